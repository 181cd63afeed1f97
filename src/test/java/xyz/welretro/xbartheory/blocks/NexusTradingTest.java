/*
 * Tests the Celestial Nexus trades and the two loot functions that build its wares. Offers are
 * read by using the block with an empty hand and come back as a copied list of the same
 * MerchantOffer objects, so notifyTrade on one of them changes what later checks see. The trade
 * tests cover the order of the five trade sets, the refresh interval, unlimited trades, saving and
 * loading, and a registry with one set missing. The loot function tests decode JSON definitions
 * and apply them with seeded contexts, checking potion effects, names, affixed modifiers and
 * prices.
 */
package xyz.welretro.xbartheory.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.welretro.xbartheory.TestWorld;
import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.XbtConfig;
import xyz.welretro.xbartheory.XbtRegistries;
import xyz.welretro.xbartheory.equipment.AffixPools;
import xyz.welretro.xbartheory.items.XbtItems;

class NexusTradingTest {
    /**
     * Every test places its nexus at this position.
     */
    private static final BlockPos NEXUS = new BlockPos(10, 64, 10);

    @BeforeEach
    void defaults() {
        // Boots; the config fields are statics that some tests change, so each test starts with
        // limited trades and a refresh interval of 72000 ticks.
        TestWorld.level();
        XbtConfig.unlimitedTrades = false;
        XbtConfig.tradeRefreshInterval = 72000;
    }

    private static CelestialNexusBlockEntity placeNexus(ServerLevel level) {
        level.setBlockAndUpdate(NEXUS, XbtBlocks.CELESTIAL_NEXUS.defaultBlockState());
        return (CelestialNexusBlockEntity) level.getBlockEntity(NEXUS);
    }

    /**
     * Each use gets a new player, and the offers are copied out of its menu as an immutable list
     * that holds the same offer objects.
     */
    private static List<MerchantOffer> use(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        assertEquals(InteractionResult.SUCCESS, level.getBlockState(NEXUS).useWithoutItem(level, player, TestWorld.hit(NEXUS)));
        return List.copyOf(player.containerMenu.getOffers());
    }

    /**
     * Sorts an offer into a group. An ominous_bottle or potion result gives that name; an offer
     * paid with Auroran tokens is tier_3; otherwise a result whose path starts with diamond is
     * tier_2 and anything else is tier_1. For example, a diamond_sword paid with Celestial tokens
     * is tier_2.
     */
    private static String kind(MerchantOffer offer) {
        String result = BuiltInRegistries.ITEM.getKey(offer.getResult().getItem()).getPath();
        if (result.equals("ominous_bottle") || result.equals("potion")) return result;
        if (offer.getCostA().getItem() == XbtItems.AURORAN_TOKEN) return "tier_3";
        return result.startsWith("diamond") ? "tier_2" : "tier_1";
    }

    @Test
    void usingTheNexusOffersTradesFromTheFiveSetsInOrder() {
        ServerLevel level = TestWorld.level();
        placeNexus(level);
        List<MerchantOffer> offers = use(level);

        List<String> kinds = offers.stream().map(NexusTradingTest::kind).toList();
        List<String> order = new ArrayList<>();
        // Collapses runs of equal kinds so the list records the order in which groups appear; a
        // group that turned up twice, apart, would be listed twice and fail the check.
        kinds.forEach(k -> { if (order.isEmpty() || !order.getLast().equals(k)) order.add(k); });
        assertEquals(List.of("ominous_bottle", "potion", "tier_1", "tier_2", "tier_3"), order);
        // Leaving potions out, the count must be 1 ominous bottle, 3 tier 1, 2 tier 2 and 1 tier 3
        // offers; the number of potions is left free.
        assertEquals(1 + 3 + 2 + 1, kinds.size() - kinds.stream().filter("potion"::equals).count());
        // Every offer after the ominous bottle at index 0 must cost 1 plus the
        // ADDITIONAL_TRADE_COST on its result; an extra cost of 9 means 10 of the first cost item.
        for (MerchantOffer offer : offers.subList(1, offers.size())) {
            int additional = offer.getResult().get(DataComponents.ADDITIONAL_TRADE_COST);
            assertEquals(1 + additional, offer.getCostA().getCount(), offer.toString());
        }
        // Every tier offer costs at least 5 of its first cost item.
        assertTrue(offers.stream().filter(o -> kind(o).startsWith("tier")).allMatch(o -> o.getCostA().getCount() >= 5));
    }

    @Test
    void offersLastUntilTheRefreshIntervalHasPassed() {
        // With a 20 tick interval, 19 ticks keep the same offers and the recorded trade, and the
        // 20th tick makes the next use hand out new offers.
        XbtConfig.tradeRefreshInterval = 20;
        ServerLevel level = TestWorld.level();
        CelestialNexusBlockEntity nexus = placeNexus(level);
        List<MerchantOffer> first = use(level);
        nexus.notifyTrade(first.get(0));
        for (int i = 0; i < 19; i++) level.tick();
        List<MerchantOffer> second = use(level);
        // After 19 ticks the offers are the same, and the one recorded use is kept.
        assertEquals(first, second);
        assertEquals(1, second.get(0).getUses());

        level.tick();
        List<MerchantOffer> third = use(level);
        // After the interval no new offer equals an old one, and the first offer's uses start
        // again at 0.
        assertTrue(third.stream().noneMatch(first::contains));
        assertEquals(0, third.get(0).getUses());
    }

    @Test
    void aFinishedTradeUsesTheOfferUpUnlessTradesAreUnlimited() {
        ServerLevel level = TestWorld.level();
        CelestialNexusBlockEntity nexus = placeNexus(level);
        MerchantOffer bottle = use(level).get(0);
        // Trading the bottle as many times as its maxUses must leave it out of stock.
        for (int i = 0; i < bottle.getMaxUses(); i++) nexus.notifyTrade(bottle);
        assertTrue(bottle.isOutOfStock());

        // With unlimitedTrades on, ten trades on a potion offer record no use at all.
        XbtConfig.unlimitedTrades = true;
        MerchantOffer potion = use(level).get(1);
        for (int i = 0; i < 10; i++) nexus.notifyTrade(potion);
        assertEquals(0, potion.getUses());
        assertFalse(potion.isOutOfStock());
    }

    @Test
    void savedOffersAndTimesAreLoadedBackAndMissingOnesRefresh() {
        ServerLevel level = TestWorld.level();
        CelestialNexusBlockEntity nexus = placeNexus(level);
        List<MerchantOffer> offers = use(level);
        nexus.notifyTrade(offers.get(0));
        Map<String, Object> saved = new HashMap<>();
        // The saved map is checked directly: issued_time is 0, and expiry_time is 72000, the
        // default interval, since no tick has run.
        nexus.saveCustomOnly(new ValueOutput(saved));
        assertEquals(0L, saved.get("issued_time"));
        assertEquals(72000L, saved.get("expiry_time"));

        // A fresh block entity loaded from the saved map replaces the placed one; its offers must
        // equal the earlier ones, with the recorded use kept.
        CelestialNexusBlockEntity loaded = new CelestialNexusBlockEntity(NEXUS, level.getBlockState(NEXUS));
        loaded.loadCustomOnly(new ValueInput(saved));
        level.setBlockEntity(loaded);
        List<MerchantOffer> reloaded = use(level);
        assertEquals(offers, reloaded);
        assertEquals(1, reloaded.get(0).getUses());

        CelestialNexusBlockEntity empty = new CelestialNexusBlockEntity(NEXUS, level.getBlockState(NEXUS));
        // Loading from an empty map gives no saved offers or times, so the next use builds a new,
        // non-empty list that shares no offer with the old one.
        empty.loadCustomOnly(new ValueInput(new HashMap<>()));
        level.setBlockEntity(empty);
        List<MerchantOffer> refreshed = use(level);
        assertFalse(refreshed.isEmpty());
        assertTrue(refreshed.stream().noneMatch(offers::contains));
    }

    @Test
    void aMissingTradeSetIsSkipped() {
        // Wraps the registry access so that only the trade set lookup changes: it returns a new
        // registry holding every set from ROOT except the potion set, and any other key goes to
        // the default lookup.
        RegistryAccess withoutPotions = new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                if (!key.equals(Registries.TRADE_SET)) return super.lookup(key);
                MappedRegistry<TradeSet> sets = new MappedRegistry<>(Registries.TRADE_SET, Lifecycle.stable());
                ROOT.lookupOrThrow(Registries.TRADE_SET).listElements()
                        .filter(set -> !set.key().equals(NexusTradeOffers.POTION_TRADE_SET))
                        .forEach(set -> Registry.register(sets, set.key(), (TradeSet) set.value()));
                // The double cast through Registry<?> turns the trade set registry into the
                // generic Registry<T> that the method returns.
                return Optional.of((Registry<T>) (Registry<?>) sets);
            }
        };
        // A level with seed 11 that hands out the wrapped access, so the nexus placed in it builds
        // its offers without the potion set.
        ServerLevel level = new ServerLevel(11L) {
            @Override
            public RegistryAccess registryAccess() {
                return withoutPotions;
            }
        };
        placeNexus(level);
        List<String> kinds = use(level).stream().map(NexusTradingTest::kind).toList();
        assertFalse(kinds.contains("potion"));
        // The four other groups must all still appear, and no other kind may.
        assertEquals(new HashSet<>(List.of("ominous_bottle", "tier_1", "tier_2", "tier_3")), new HashSet<>(kinds));
    }

    private static LootItemFunction function(String json) {
        // Decodes a loot function from its JSON definition with the game's codec.
        return LootItemFunctions.CODEC.decode(JsonParser.parseString(json));
    }

    /**
     * Each seed builds its own level for the context, with the origin at the nexus centre and the
     * villager trade parameter set.
     */
    private static LootContext context(long seed) {
        return new LootContext.Builder(new LootParams.Builder(new ServerLevel(seed))
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(NEXUS))
                .create(LootContextParamSets.VILLAGER_TRADE)).create(Optional.empty());
    }

    /**
     * Longest duration in ticks that each effect may have at amplifier 0, keyed by path;
     * instant_health allows 0.
     */
    private static final Map<String, Integer> MAX_DURATIONS = Map.ofEntries(Map.entry("strength", 8000), Map.entry("speed", 8000), Map.entry("haste", 8000),
            Map.entry("resistance", 4000), Map.entry("fire_resistance", 8000), Map.entry("health_boost", 8000), Map.entry("absorption", 8000),
            Map.entry("instant_health", 0), Map.entry("regeneration", 1000), Map.entry("slowness", 4000), Map.entry("weakness", 4000),
            Map.entry("nausea", 4000), Map.entry("poison", 300), Map.entry("infested", 4000));

    @Test
    void nexusPotionsDrawDistinctEffectsANameAndAPrice() {
        LootItemFunction potion = function("{\"function\": \"x-bar-theory:nexus_potion\"}");
        boolean sawCut = false;
        for (long seed = 0; seed < 40; seed++) {
            ItemStack stack = potion.apply(new ItemStack(Items.POTION), context(seed));
            var effects = stack.get(DataComponents.POTION_CONTENTS).customEffects();
            // No effect may appear twice on one potion.
            assertEquals(effects.size(), effects.stream().map(e -> e.getEffect()).distinct().count(), "no repeated effect");
            for (var effect : effects) {
                int max = MAX_DURATIONS.get(effect.getEffect().unwrapKey().orElseThrow().identifier().getPath());
                // Each amplifier level cuts the allowed duration to 0.6 times; strength at
                // amplifier 2 allows 8000 × 0.36 = 2880 ticks.
                assertTrue(effect.getDuration() <= max * Math.pow(0.6, effect.getAmplifier()), effect.getDuration() + " at amplifier " + effect.getAmplifier());
                // sawCut needs at least one amplified effect with a positive duration over all 40
                // seeds, so the cut rule is really exercised.
                sawCut |= effect.getAmplifier() > 0 && effect.getDuration() > 0;
            }
            // With its fixed prefix removed, the custom name must be 4 to 9 characters long.
            String name = stack.get(DataComponents.CUSTOM_NAME).getString().replace("Celestial Potion of ", "");
            assertTrue(name.length() >= 4 && name.length() <= 9, name);
            int cost = stack.get(DataComponents.ADDITIONAL_TRADE_COST);
            // The extra cost runs from 0 to 63, so the full price, 1 plus the extra, runs from 1
            // to 64.
            assertTrue(cost >= 0 && cost <= 63, "price " + (cost + 1));
        }
        assertTrue(sawCut);
    }

    @Test
    void affixedItemsKeepTheirModifiersAddRolledOnesAndClampThePrice() {
        LootItemFunction melee = function("{\"function\": \"x-bar-theory:affix_item\", \"affix_pool\": \"x-bar-theory:melee\", \"slot\": \"mainhand\", \"base_price\": 10}");
        // Looks up the affix pool registry and flattens the melee pool's weighted affixes into
        // their entries, which the rolled modifiers are checked against.
        var pool = BuiltInRegistries.REGISTRY.getValue(XbtRegistries.AFFIX_POOL_KEY.identifier());
        var entries = ((Registry<xyz.welretro.xbartheory.equipment.AffixPool>) pool).getValue(AffixPools.MELEE).affixes().unwrap().stream()
                .flatMap(w -> w.value().entries().stream()).toList();
        List<ItemAttributeModifiers.Entry> defaults = new ItemStack(Items.IRON_SWORD).get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers();
        for (long seed = 0; seed < 20; seed++) {
            ItemStack sword = melee.apply(new ItemStack(Items.IRON_SWORD), context(seed));
            List<ItemAttributeModifiers.Entry> modifiers = sword.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers();
            // The iron sword's own modifiers must stay at the front in their original order, with
            // at least one rolled modifier after them.
            assertEquals(defaults, modifiers.subList(0, defaults.size()));
            assertTrue(modifiers.size() > defaults.size());
            for (ItemAttributeModifiers.Entry rolled : modifiers.subList(defaults.size(), modifiers.size())) {
                AttributeModifier modifier = rolled.modifier();
                // Each rolled id is affix.mainhand/ followed by one digit from 0 to 4, in the
                // mod's namespace, and sits in the main hand slot. Each must also match some pool
                // entry's attribute and operation, with an amount inside that entry's range.
                assertTrue(modifier.id().toString().matches("x-bar-theory:affix\\.mainhand/[0-4]"), modifier.id().toString());
                assertEquals(EquipmentSlotGroup.MAINHAND, rolled.slot());
                assertTrue(entries.stream().anyMatch(e -> e.attribute().equals(rolled.attribute()) && e.operation() == modifier.operation()
                        && modifier.amount() >= e.minValue() && modifier.amount() <= e.maxValue()), modifier.toString());
            }
            // No trim is added unless addTrims is set.
            assertNull(sword.get(DataComponents.TRIM));
            int price = sword.get(DataComponents.ADDITIONAL_TRADE_COST) + 1;
            // With a base price of 10, the full price stays between 5 and 64.
            assertTrue(price >= 5 && price <= 64, "price " + price);
        }

        // A helmet at base price 1 with addTrims gets a trim and an extra cost of 4, a full price
        // of 5, which matches the floor of 5 seen for the swords.
        ItemStack helmet = function("{\"function\": \"x-bar-theory:affix_item\", \"affix_pool\": \"x-bar-theory:armor\", \"slot\": \"head\", \"base_price\": 1, \"addTrims\": true}")
                .apply(new ItemStack(Items.IRON_HELMET), context(1));
        assertNotNull(helmet.get(DataComponents.TRIM));
        assertEquals(4, helmet.get(DataComponents.ADDITIONAL_TRADE_COST));
        // A bow at base price 1000 is clamped to an extra cost of 63, a full price of 64, and its
        // first modifier must be the rolled one numbered 0.
        ItemStack dear = function("{\"function\": \"x-bar-theory:affix_item\", \"affix_pool\": \"x-bar-theory:bow\", \"slot\": \"mainhand\", \"base_price\": 1000}")
                .apply(new ItemStack(Items.BOW), context(2));
        assertEquals(63, dear.get(DataComponents.ADDITIONAL_TRADE_COST));
        assertEquals(XBarTheory.id("affix.mainhand/0"), dear.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().getFirst().modifier().id());
    }
}
