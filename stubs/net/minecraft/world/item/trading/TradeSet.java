// Stand-in for Minecraft's TradeSet: villager trades to draw from and how many.
package net.minecraft.world.item.trading;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.*;

public record TradeSet(HolderSet<VillagerTrade> getTrades, NumberProvider amount, Optional<Identifier> randomSequence) {
    public static final Codec<TradeSet> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.VILLAGER_TRADE.holderByNameCodec().listOf().<HolderSet<VillagerTrade>>xmap(HolderSet::direct, set -> set.stream().toList())
                    .fieldOf("trades").forGetter(TradeSet::getTrades),
            NumberProviders.CODEC.fieldOf("amount").forGetter(TradeSet::amount),
            Identifier.CODEC.optionalFieldOf("random_sequence").forGetter(TradeSet::randomSequence)
    ).apply(instance, TradeSet::new));

    public int calculateNumberOfTrades(LootContext context) {
        return amount.getInt(context);
    }
}
