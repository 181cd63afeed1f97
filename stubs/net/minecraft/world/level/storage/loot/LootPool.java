// Stand-in for Minecraft's LootPool: rolls a number of times, each roll picking one entry by weight.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public record LootPool(NumberProvider rolls, List<LootItem> entries) {
    public static final Codec<LootPool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            NumberProviders.CODEC.fieldOf("rolls").forGetter(LootPool::rolls),
            ExtraCodecs.nonEmptyList(LootItem.CODEC.listOf()).fieldOf("entries").forGetter(LootPool::entries)
    ).apply(instance, LootPool::new));

    public static Builder lootPool() {
        return new Builder();
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        int total = entries.stream().mapToInt(LootItem::weight).sum();
        for (int roll = rolls.getInt(context); roll > 0 && total > 0; roll--) {
            int pick = context.getRandom().nextInt(total);
            for (LootItem entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    ItemStack stack = entry.createItemStack(context);
                    if (!stack.isEmpty()) output.accept(stack);
                    break;
                }
            }
        }
    }

    Builder toBuilder() {
        Builder builder = new Builder().setRolls(rolls);
        builder.entries.addAll(entries);
        return builder;
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.exactly(1);
        private final List<LootItem> entries = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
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
