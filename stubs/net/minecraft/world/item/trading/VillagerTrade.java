// Stand-in for Minecraft's VillagerTrade: what a trade wants and gives; getOffer copies the result, runs its modifiers and adds its ADDITIONAL_TRADE_COST to the price.
package net.minecraft.world.item.trading;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.jetbrains.annotations.Nullable;

public record VillagerTrade(ItemStack wants, Optional<ItemStack> additionalWants, ItemStack gives, List<LootItemFunction> givenItemModifiers, int maxUses, int xp) {
    private static final MapCodec<ItemStack> WANTS = ItemStack.CODEC.fieldOf("wants");
    private static final MapCodec<Optional<ItemStack>> ADDITIONAL_WANTS = ItemStack.CODEC.optionalFieldOf("additional_wants");
    private static final MapCodec<ItemStack> GIVES = ItemStack.CODEC.fieldOf("gives");
    private static final MapCodec<List<LootItemFunction>> MODIFIERS = LootItemFunctions.CODEC.listOf().optionalFieldOf("given_item_modifiers", List.of());
    private static final MapCodec<Integer> MAX_USES = Codec.INT.optionalFieldOf("max_uses", 4);
    private static final MapCodec<Integer> XP = Codec.INT.optionalFieldOf("xp", 1);
    public static final Codec<VillagerTrade> CODEC = (JsonElement json) -> {
        if (!json.isJsonObject()) throw new Codec.DecodeException("not an object: " + json);
        JsonObject obj = json.getAsJsonObject();
        return new VillagerTrade(WANTS.decode(obj), ADDITIONAL_WANTS.decode(obj), GIVES.decode(obj), MODIFIERS.decode(obj), MAX_USES.decode(obj), XP.decode(obj));
    };

    public @Nullable MerchantOffer getOffer(LootContext context) {
        ItemStack result = gives.copy();
        for (LootItemFunction modifier : givenItemModifiers) result = modifier.apply(result, context);
        if (result.isEmpty()) return null;
        ItemStack cost = wants.copy();
        if (context.hasParameter(LootContextParams.ADDITIONAL_COST_COMPONENT_ALLOWED))
            cost.grow(result.getOrDefault(DataComponents.ADDITIONAL_TRADE_COST, 0));
        return new MerchantOffer(cost, additionalWants.map(ItemStack::copy).orElse(ItemStack.EMPTY), result, 0, maxUses, xp);
    }
}
