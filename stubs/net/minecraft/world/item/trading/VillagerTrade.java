// Stand-in for Minecraft's VillagerTrade: what a trade wants and gives; getOffer adds the result's ADDITIONAL_TRADE_COST.
package net.minecraft.world.item.trading;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.jetbrains.annotations.Nullable;

public record VillagerTrade(ItemStack wants, Optional<ItemStack> additionalWants, ItemStack gives, List<LootItemFunction> givenItemModifiers, int maxUses, int xp) {
    public static final Codec<VillagerTrade> CODEC = json -> {
        JsonObject obj = json.getAsJsonObject();
        return new VillagerTrade(ItemStack.CODEC.fieldOf("wants").decode(obj), ItemStack.CODEC.optionalFieldOf("additional_wants").decode(obj),
                ItemStack.CODEC.fieldOf("gives").decode(obj), LootItemFunctions.CODEC.listOf().optionalFieldOf("given_item_modifiers", List.of()).decode(obj),
                Codec.INT.optionalFieldOf("max_uses", 4).decode(obj), Codec.INT.optionalFieldOf("xp", 1).decode(obj));
    };

    public @Nullable MerchantOffer getOffer(LootContext context) {
        ItemStack result = gives.copy();
        for (LootItemFunction modifier : givenItemModifiers) result = modifier.apply(result, context);
        if (result.isEmpty()) return null;
        ItemStack cost = wants.copy();
        if (context.hasParameter(LootContextParams.ADDITIONAL_COST_COMPONENT_ALLOWED))
            cost.grow(result.getOrDefault(DataComponents.ADDITIONAL_TRADE_COST, 0));
        return new MerchantOffer(cost, additionalWants.map(ItemStack::copy).orElse(ItemStack.EMPTY), result, 0, maxUses);
    }
}
