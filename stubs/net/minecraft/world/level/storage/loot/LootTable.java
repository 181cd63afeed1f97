// Stand-in for Minecraft's LootTable: pools of weighted item entries, rolled into stacks.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

public record LootTable(List<LootPool> getPools) {
    public static final Codec<LootTable> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            LootPool.CODEC.listOf().optionalFieldOf("pools", List.of()).forGetter(LootTable::getPools)
    ).apply(instance, LootTable::new));

    /**
     * Minecraft also runs table functions and splits stacks over their max size. Here each pool's
     * stacks come back as rolled.
     */
    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> items = new ArrayList<>();
        for (LootPool pool : getPools) pool.addRandomItems(items::add, context);
        return items;
    }

    public Builder toBuilder() {
        return new Builder(getPools.stream().map(LootPool.Builder::new).toList());
    }

    public record Builder(List<LootPool.Builder> pools) {
        public Builder modifyPools(Consumer<? super LootPool.Builder> modifier) {
            pools.forEach(modifier);
            return this;
        }

        public LootTable build() {
            return new LootTable(pools.stream().map(LootPool.Builder::build).toList());
        }
    }
}
