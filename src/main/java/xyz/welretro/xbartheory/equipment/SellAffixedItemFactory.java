/*
 * Builds a one-use offer that sells a copy of sellItem for a random amount of buyItem, adding
 * attribute modifiers rolled from an AffixPool and, if asked, a random trim. The two static
 * constructors set the slot and modifier id prefix: ofEquippable reads them from a component the
 * sold item must carry, while ofMelee uses fixed values. method_7246 looks the pool up through the
 * entity's registries, varies basePrice at random, raises it by the summed quality of the affixes
 * it applies, and clamps the final count.
 */
package xyz.welretro.xbartheory.equipment;

import com.google.common.collect.ImmutableList;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_10192;
import net.minecraft.class_1297;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2378;
import net.minecraft.class_3532;
import net.minecraft.class_3853;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8053;
import net.minecraft.class_8054;
import net.minecraft.class_8056;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.XbtRegistries;

/**
 * prefix is joined with the affix loop index to form each modifier id, and addTrims decides
 * whether a random trim is attached.
 */
public record SellAffixedItemFactory(
        class_1792 buyItem,
        class_1792 sellItem,
        class_5321<AffixPool> affixPool,
        double basePrice,
        class_9274 slot,
        String prefix,
        boolean addTrims)
        implements class_3853.class_1652 {
    public static SellAffixedItemFactory ofEquippable(
            class_1792 buyItem, class_1792 sellItem, class_5321<AffixPool> affixPool, double basePrice) {
        // requireNonNull makes this throw at construction time if sellItem lacks the component, so
        // no factory is built without a slot.
        class_10192 equippable = Objects.requireNonNull(sellItem.method_57347().method_58694(class_9334.field_54196));
        return new SellAffixedItemFactory(buyItem, sellItem, affixPool, basePrice, class_9274.method_59524(equippable.comp_3174()), "affix." + equippable.comp_3174().method_5923() + "/", true);
    }

    public static SellAffixedItemFactory ofMelee(class_1792 buyItem, class_1792 sellItem, class_5321<AffixPool> affixPool, double basePrice) {
        return new SellAffixedItemFactory(buyItem, sellItem, affixPool, basePrice, class_9274.field_49217, "affix.main_hand/", false);
    }

    @Override
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        class_5455 registryManager = entity.method_73183().method_30349();
        @SuppressWarnings("deprecation")
        Optional<class_6880.class_6883<AffixPool>> poolOption = registryManager.method_30530(XbtRegistries.AFFIX_POOL_KEY).method_46746(affixPool);

        // The random factor runs from 0.85 up to 1.15, so a basePrice of 20 gives a price between
        // 17 and 23 before quality is applied.
        double price = basePrice * (0.85 + 0.3 * random.method_43058());

        class_1799 soldItem = new class_1799(sellItem);

        if (poolOption.isPresent()) {
            AffixPool pool = poolOption.get().comp_349();

            // IdentityHashMap compares keys by reference, so it serves as an identity set of
            // affixes already applied; its values stay null.
            Map<Affix, Object> addedAffixes = new IdentityHashMap<>();
            ImmutableList.Builder<class_9285.class_9287> attributeModifiers = ImmutableList.builder();
            // The item's existing modifiers are copied in first, because setting the component
            // later replaces the whole list rather than adding to it.
            attributeModifiers.addAll(soldItem.method_58695(class_9334.field_49636, class_9285.field_49326).comp_2393());
            // Taking the smaller of two draws makes small affix counts more likely; draws of 4 and
            // 2 give 2 rolls.
            int numAffixes = Math.min(random.method_39332(1, 5), random.method_39332(1, 5));
            double quality = 0.0;

            for (int i = 0; i < numAffixes; ++i) {
                Affix chosenAffix = pool.affixes().method_66216(random);
                // A repeated pick is skipped, so the real number of affixes can be lower than
                // numAffixes, and each affix adds its quality only once.
                if (!addedAffixes.containsKey(chosenAffix)) {
                    addedAffixes.put(chosenAffix, null);

                    quality += chosenAffix.quality();

                    for (Affix.Entry e : chosenAffix.entries()) {
                        // Each entry's value is spread uniformly between minValue and maxValue by
                        // the random fraction.
                        double value = class_3532.method_16436(random.method_43058(), e.minValue(), e.maxValue());
                        // The id comes from prefix plus the loop index i, so skipped duplicates
                        // leave gaps in the numbering.
                        attributeModifiers.add(new class_9285.class_9287(
                                e.attribute(),
                                new class_1322(XBarTheory.id(prefix + i), value, e.operation()),
                                slot));
                    }
                }
            }

            soldItem.method_57379(class_9334.field_49636, new class_9285(attributeModifiers.build()));

            // With a summed quality of 0.5, a price of 20 becomes 30.
            price *= 1.0 + quality;
        } else {
            // Without the pool the item is sold unchanged and the price keeps only the random
            // factor.
            XBarTheory.LOGGER.warn("Could not find affix pool {}", affixPool);
        }

        if (addTrims) {
            class_2378<class_8054> materialRegistry = registryManager.method_30530(class_7924.field_42083);
            // get() throws if the registry is empty; the pattern lookup below behaves the same
            // way.
            class_6880.class_6883<class_8054> material = materialRegistry.method_10240(random).get();

            class_2378<class_8056> patternRegistry = registryManager.method_30530(class_7924.field_42082);
            class_6880.class_6883<class_8056> pattern = patternRegistry.method_10240(random).get();

            class_8053 armorTrim = new class_8053(material, pattern);
            soldItem.method_57379(class_9334.field_49607, armorTrim);
        }

        // The price is truncated to an int and clamped between 5 and the bound read from
        // class_1802.field_8162, so 4.9 becomes 5.
        class_9306 boughtItem = new class_9306(buyItem, class_3532.method_15340((int) price, 5, class_1802.field_8162.method_7882()));

        return new class_1914(boughtItem, soldItem, 1, 0, 0);
    }
}
