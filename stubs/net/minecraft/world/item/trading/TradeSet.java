// Stand-in for Minecraft's TradeSet: villager trade ids to draw from, how many offers to draw and the random sequence to draw with.
package net.minecraft.world.item.trading;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

public record TradeSet(HolderSet<VillagerTrade> trades, NumberProvider amount, Optional<Identifier> randomSequence) {
    public static final Codec<TradeSet> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.VILLAGER_TRADE.holderByNameCodec().listOf().<HolderSet<VillagerTrade>>xmap(HolderSet::direct, set -> set.stream().toList())
                    .fieldOf("trades").forGetter(TradeSet::trades),
            NumberProviders.CODEC.fieldOf("amount").forGetter(TradeSet::amount),
            Identifier.CODEC.optionalFieldOf("random_sequence").forGetter(TradeSet::randomSequence)
    ).apply(instance, TradeSet::new));

    public HolderSet<VillagerTrade> getTrades() {
        return trades;
    }

    public int calculateNumberOfTrades(LootContext context) {
        return amount.getInt(context);
    }
}
