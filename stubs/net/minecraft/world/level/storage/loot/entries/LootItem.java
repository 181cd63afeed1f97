// Stand-in for Minecraft's LootItem: a weighted pool entry giving one item, changed by its "functions".
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;

public record LootItem(Item item, int weight, List<LootItemFunction> functions) {
    private static final Identifier TYPE = Identifier.withDefaultNamespace("item");
    public static final Codec<LootItem> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Identifier.CODEC.optionalFieldOf("type", TYPE).forGetter(e -> TYPE),
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter(LootItem::item),
            Codec.INT.optionalFieldOf("weight", 1).forGetter(LootItem::weight),
            LootItemFunctions.CODEC.listOf().optionalFieldOf("functions", List.of()).forGetter(LootItem::functions)
    ).apply(instance, (type, item, weight, functions) -> {
        if (!type.equals(TYPE)) throw new Codec.DecodeException("type", "only minecraft:item entries are supported, got " + type);
        if (weight < 1) throw new Codec.DecodeException("weight", "must be at least 1, got " + weight);
        return new LootItem(item, weight, functions);
    }));

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    public ItemStack createItemStack(LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) stack = function.apply(stack, context);
        return stack;
    }

    public static class Builder {
        private final Item item;
        private int weight = 1;

        Builder(Item item) {
            this.item = item;
        }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public LootItem build() {
            return new LootItem(item, weight, List.of());
        }
    }
}
