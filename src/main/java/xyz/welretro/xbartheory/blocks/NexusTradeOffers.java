/*
 * Fixed registry keys naming five trade sets, all with paths under celestial_nexus and the
 * equipment ones split into three tiers.
 */
package xyz.welretro.xbartheory.blocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.trading.TradeSet;

import xyz.welretro.xbartheory.XBarTheory;

public class NexusTradeOffers {
    public static final ResourceKey<TradeSet> OMINOUS_BOTTLE_TRADE_SET = tradeSet("celestial_nexus/ominous_bottle");
    public static final ResourceKey<TradeSet> POTION_TRADE_SET = tradeSet("celestial_nexus/potion");
    public static final ResourceKey<TradeSet> TIER_1_EQUIPMENT_TRADE_SET = tradeSet("celestial_nexus/equipment/tier_1");
    public static final ResourceKey<TradeSet> TIER_2_EQUIPMENT_TRADE_SET = tradeSet("celestial_nexus/equipment/tier_2");
    public static final ResourceKey<TradeSet> TIER_3_EQUIPMENT_TRADE_SET = tradeSet("celestial_nexus/equipment/tier_3");

    /**
     * Only builds a key that pairs the trade set registry with the id XBarTheory.id gives for the
     * path. Creating the key does not check that such a trade set exists.
     */
    public static ResourceKey<TradeSet> tradeSet(String path) {
        return ResourceKey.create(Registries.TRADE_SET, XBarTheory.id(path));
    }
}
