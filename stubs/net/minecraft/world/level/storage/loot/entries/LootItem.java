// Stand-in for Minecraft's LootItem: a weighted pool entry giving one item.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record LootItem(Item item, int weight) {
    public static final Codec<LootItem> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("name").forGetter(LootItem::item),
            Codec.INT.optionalFieldOf("weight", 1).forGetter(LootItem::weight)
    ).apply(instance, LootItem::new));

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem(), 1);
    }

    public record Builder(Item item, int weight) {
        /**
         * Returns a copy and leaves this builder unchanged, while Minecraft's setWeight changes
         * the builder itself.
         */
        public Builder setWeight(int weight) {
            return new Builder(item, weight);
        }

        public LootItem build() {
            return new LootItem(item, weight);
        }
    }
}
