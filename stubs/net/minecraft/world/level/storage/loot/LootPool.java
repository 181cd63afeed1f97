// Stand-in for Minecraft's LootPool: rolls a number of times, each roll picking one entry by weight.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.*;

public record LootPool(NumberProvider rolls, List<LootItem> entries) {
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            NumberProviders.CODEC.fieldOf("rolls").forGetter(LootPool::rolls),
            ExtraCodecs.nonEmptyList(LootItem.CODEC.listOf()).fieldOf("entries").forGetter(LootPool::entries)
    ).apply(instance, LootPool::new));

    /**
     * Minecraft also adds bonus rolls scaled by luck, adjusts weights by quality and luck, and
     * checks pool conditions and functions. This does a plain weighted pick per roll.
     */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        int total = entries.stream().mapToInt(LootItem::weight).sum();
        for (int roll = rolls.getInt(context); roll > 0 && total > 0; roll--) {
            int pick = context.getRandom().nextInt(total);
            for (LootItem entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    output.accept(new ItemStack(entry.item()));
                    break;
                }
            }
        }
    }

    public record Builder(NumberProvider rolls, List<LootItem> entries) {
        Builder(LootPool pool) {
            this(pool.rolls, new ArrayList<>(pool.entries));
        }

        public Builder add(LootItem.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, List.copyOf(entries));
        }
    }
}
