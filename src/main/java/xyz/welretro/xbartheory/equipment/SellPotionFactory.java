/*
 * Creates one offer for a potion with random effects, priced in celestial tokens, through the
 * shared singleton INSTANCE. method_7246 picks how many helpful and harmful effects to roll and
 * draws each from an equal-weight table. Each new effect adds to a quality score, which sets the
 * price, and a stronger amplifier shortens the duration. A random color and a random filtered name
 * finish the item.
 */
package xyz.welretro.xbartheory.equipment;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1914;
import net.minecraft.class_2561;
import net.minecraft.class_3532;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_6012;
import net.minecraft.class_6880;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import xyz.welretro.xbartheory.items.XbtItems;

public class SellPotionFactory implements class_3853.class_1652 {
    public static final SellPotionFactory INSTANCE = new SellPotionFactory();

    private SellPotionFactory() {}

    @Nullable
    @Override
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        class_1799 sell = new class_1799(class_1802.field_8574);

        Set<Effect> addedEffectTypes = new HashSet<>();
        ImmutableList.Builder<class_1293> addedEffects = ImmutableList.builder();
        double quality = 0.0;
        
        // Starts from one or two helpful effects, then four to six 20% chances to add one more.
        int numBeneficial = random.method_39332(1, 2);

        int passes = random.method_39332(4, 6);
        for (int i = 0; i < passes; ++i) {
            if (random.method_43058() < 0.2) {
                ++numBeneficial;
            }
        }

        int numHarmful = 0;
        
        // Each of numBeneficial + 4 tries has a 10% chance, so 3 helpful effects give 7 tries and
        // about 0.7 harmful ones on average.
        for (int i = 0; i < numBeneficial + 4; ++i) {
            if (random.method_43058() < 0.1) {
                ++numHarmful;
            }
        }

        for (int i = 0; i < numBeneficial + numHarmful; ++i) {
            // The first numBeneficial rolls use the helpful table and the rest use the harmful
            // one.
            Effect effect = (i < numBeneficial ? BENEFICIAL_EFFECTS : HARMFUL_EFFECTS).method_66216(random);

            // Effect is a record, so equal table entries count as one; a repeat roll is dropped
            // and adds no quality.
            if (!addedEffectTypes.contains(effect)) {
                addedEffectTypes.add(effect);

                int duration = random.method_39332(effect.minDuration, effect.maxDuration);
                int amplifier = random.method_39332(0, effect.maxAmplifier);

                // Quality uses the duration before it is cut down. For a quality of 5/9000,
                // duration 5000 and amplifier 2, this adds 5/9000 × 5000 × 1.2 ≈ 3.33; max(…, 1)
                // keeps zero-duration entries worth their base quality.
                quality += effect.quality * Math.max(duration, 1) * (1.0 + 0.1 * amplifier);

                // Each amplifier level keeps three fifths of the duration using integer division,
                // so 5000 at amplifier 2 becomes 3000 and then 1800.
                for (int j = 0; j < amplifier; ++j) {
                    duration = duration * 3 / 5;
                }

                addedEffects.add(new class_1293(effect.effect, duration, amplifier));
            }
        }
        
        int color = generateColor(random);
        String name = generateName(random);

        sell.method_57379(class_9334.field_49651, new class_1844(Optional.empty(), Optional.of(color), addedEffects.build(), Optional.empty()));
        sell.method_57379(class_9334.field_49631, class_2561.method_43469("item.x-bar-theory.celestial_potion", name).method_27692(class_124.field_1070).method_54663(0xFF10A0FF));

        // Quality is scaled by a factor from 0.85 up to 1.15, truncated, and clamped to at least
        // 1, so a quality of 3.33 at factor 1.0 costs 3 tokens.
        int price = class_3532.method_15340((int) (quality * (0.85 + 0.3 * random.method_43058())), 1, class_1802.field_8162.method_7882());

        return new class_1914(new class_9306(XbtItems.CELESTIAL_TOKEN, price), sell, random.method_39332(4, 8), 0, 0);
    }

    private static int generateColor(class_5819 random) {
        // The first argument is a uniform random float, the second lies between 0.8 and 1.0, and
        // the third is fixed at 1 with alpha 0xFF.
        return class_3532.method_60599(random.method_43057(), 0.8f + 0.2f * random.method_43057(), 1, 0xFF);
    }

    private static final Pattern BAD_PATTERNS = Pattern.compile("n[gijqy][gq]|n[gq][ar]|[gw]o[gpy]|y(id|ao)|[ck]r[ijy]*p+|spa*z|[ck](ck|x)|[ck][uvw][ckx]|fag|tr([ae]*n+[ijy]|[ouvw]+n|o[iy]d)|ta*rd", Pattern.CASE_INSENSITIVE);
    /**
     * Builds one capital letter A–Z followed by 3 to 8 lowercase letters from ASCII code ranges.
     */
    private static String generateName(class_5819 random) {
        StringBuilder name = new StringBuilder();
        name.append((char) random.method_39332(65, 90));
        int subsequent = random.method_39332(3, 8);
        for (int i = 0; i < subsequent; ++i) {
            name.append((char) random.method_39332(97, 122));
        }
        // Each match of BAD_PATTERNS is replaced by the same number of ☃ characters, so the name
        // keeps its length.
        return BAD_PATTERNS.matcher(name.toString()).replaceAll(m -> "☃".repeat(m.end() - m.start()));
    }

    /**
     * minDuration and maxDuration bound the random duration draw, maxAmplifier bounds the
     * amplifier draw, and quality is the price weight per unit of duration.
     */
    private record Effect(class_6880<class_1291> effect, int minDuration, int maxDuration, int maxAmplifier, double quality) {}

    /**
     * Every entry has weight 1, so each effect is equally likely; the entry with 0 duration and
     * quality 2 is valued only by quality and amplifier.
     */
    private static final class_6012<Effect> BENEFICIAL_EFFECTS =
        class_6012.<Effect>method_66215()
            .method_34975(new Effect(class_1294.field_5910, 1000, 8000, 2, 5.0/9000), 1)
            .method_34975(new Effect(class_1294.field_5904, 1000, 8000, 2, 5.0/9000), 1)
            .method_34975(new Effect(class_1294.field_5917, 1000, 8000, 2, 5.0/9000), 1)
            .method_34975(new Effect(class_1294.field_5907, 500, 4000, 1, 10.0/9000), 1)
            .method_34975(new Effect(class_1294.field_5918, 1000, 8000, 0, 5.0/9000), 1)
            .method_34975(new Effect(class_1294.field_5914, 1000, 8000, 3, 10.0/9000), 1)
            .method_34975(new Effect(class_1294.field_5898, 1000, 8000, 3, 6.25/9000), 1)
            .method_34975(new Effect(class_1294.field_5915, 0, 0, 3, 2), 1)
            .method_34975(new Effect(class_1294.field_5924, 200, 1000, 1, 35.0/9000), 1)
            .method_34974();
    /**
     * A quality of 0 means harmful effects never raise the price.
     */
    private static final class_6012<Effect> HARMFUL_EFFECTS =
        class_6012.<Effect>method_66215()
            .method_34975(new Effect(class_1294.field_5909,     400, 4000, 1, 0), 1)
            .method_34975(new Effect(class_1294.field_5911,     400, 4000, 1, 0), 1)
            .method_34975(new Effect(class_1294.field_5916,     400, 4000, 3, 0), 1)
            .method_34975(new Effect(class_1294.field_5899,      60,  300, 2, 0), 1)
            .method_34975(new Effect(class_1294.field_50121,    400, 4000, 0, 0), 1)
            .method_34974();
}
