/*
 * Loot function that fills a potion with a random mix of effects, gives it a random color and a
 * generated name, and sets a trade cost. It first decides how many beneficial and harmful effects
 * to draw, then picks them from two weighted tables. Duration and amplifier are rolled within each
 * effect's limits while a quality score is summed. Only beneficial entries have a nonzero quality
 * weight, so harmful effects never raise the cost.
 */
package xyz.welretro.xbartheory.items.lootfunction;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.jetbrains.annotations.NotNull;

public class NexusPotionLootFunction extends LootItemConditionalFunction {
    public static final MapCodec<NexusPotionLootFunction> CODEC = RecordCodecBuilder.mapCodec(instance -> commonFields(instance).apply(instance, NexusPotionLootFunction::new));

    protected NexusPotionLootFunction(List<LootItemCondition> list) {
        super(list);
    }

    @Override
    public MapCodec<? extends LootItemConditionalFunction> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull ItemStack run(@NotNull ItemStack stack, @NotNull LootContext context) {
        RandomSource random = context.getRandom();
        Set<Effect> addedEffectTypes = new HashSet<>();
        ImmutableList.Builder<MobEffectInstance> addedEffects = ImmutableList.builder();
        double quality = 0;
        // Starts at 1 or 2 and gains one for each 20 percent success over 4–6 extra trials, so the
        // count ranges from 1 to 8.
        int numBeneficial = random.nextIntBetweenInclusive(1, 2);
        int passes = random.nextIntBetweenInclusive(4, 6);
        for (int i = 0; i < passes; i++) {
            if (random.nextDouble() < 0.2) {
                numBeneficial++;
            }
        }
        // Each of the numBeneficial + 4 trials adds a harmful effect with 10 percent chance; with
        // 3 beneficial effects that is 7 trials, about 0.7 harmful on average.
        int numHarmful = 0;
        for (int i = 0; i < numBeneficial + 4; i++) {
            if (random.nextDouble() < 0.1) {
                numHarmful++;
            }
        }
        for (int i = 0; i < numBeneficial + numHarmful; i++) {
            // The first numBeneficial draws use the beneficial table and the rest use the harmful
            // one; a type already added is skipped, so the potion can hold fewer effects than
            // drawn.
            Effect effect = (i < numBeneficial ? BENEFICIAL_EFFECTS : HARMFUL_EFFECTS).getRandomOrThrow(random);
            if (addedEffectTypes.contains(effect)) {
                continue;
            }
            addedEffectTypes.add(effect);
            int duration = random.nextIntBetweenInclusive(effect.minDuration, effect.maxDuration);
            int amplifier = random.nextIntBetweenInclusive(0, effect.maxAmplifier);
            // Quality is computed before the duration is shortened below, and zero-length instant
            // effects count as one tick. Strength at 1800 ticks and amplifier 1 scores 1/1800 ×
            // 1800 × 1.1 = 1.1, while Instant Health at amplifier 3 scores 2.0 × 1.3 = 2.6.
            quality += effect.quality * Math.max(duration, 1) * (1 + 0.1 * amplifier);
            // Each amplifier level cuts the duration to 3/5 with integer division, so 1800 ticks
            // at amplifier 2 become 1080 and then 648.
            for (int j = 0; j < amplifier; j++) {
                duration = 3 * duration / 5;
            }
            addedEffects.add(new MobEffectInstance(effect.effect, duration, amplifier));
        }
        int color = generateColor(random);
        String name = generateName(random);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.of(color), addedEffects.build(), Optional.empty()));
        // The generated name fills the translation's argument; the styling resets inherited
        // formatting and then applies a fixed color.
        stack.set(DataComponents.CUSTOM_NAME, Component.translatable("item.x-bar-theory.celestial_potion", name).withStyle(ChatFormatting.RESET).withColor(0xFF10A0FF));

        // Jitters quality by plus or minus 15 percent, truncates, and clamps between 1 and the
        // default maximum stack size. A quality of 2.6 with a jitter factor of 1.0 gives 2, stored
        // as a trade cost of 1.
        int price = Mth.clamp((int) (quality * (0.85 + 0.3 * random.nextDouble())), 1, Items.AIR.getDefaultMaxStackSize());
        stack.set(DataComponents.ADDITIONAL_TRADE_COST, price - 1);
        return stack;
    }

    private static int generateColor(RandomSource random) {
        // Random hue, saturation between 0.8 and 1.0, full brightness and full opacity.
        return Mth.hsvToArgb(random.nextFloat(), 0.8f + 0.2f * random.nextFloat(), 1f, 255);
    }

    // Letter sequences masked out of generated names
    private static final Pattern BAD_PATTERNS = Pattern.compile("n[gijqy][gq]|n[gq][ar]|[gw]o[gpy]|y(id|ao)|[ck]r[ijy]*p+|spa*z|[ck](ck|x)|[ck][uvw][ckx]|fag|tr([ae]*n+[ijy]|[ouvw]+n|o[iy]d)|ta*rd", Pattern.CASE_INSENSITIVE);
    private static String generateName(RandomSource random) {
        StringBuilder name = new StringBuilder();
        // Names are one capital letter followed by 3–8 lowercase letters, 4 to 9 characters in
        // all.
        name.append((char) random.nextIntBetweenInclusive('A', 'Z'));
        int subsequent = random.nextIntBetweenInclusive(3, 8);
        for (int i = 0; i < subsequent; i++) {
            name.append((char) random.nextIntBetweenInclusive('a', 'z'));
        }
        // Each matched character becomes a snowman, so masked names keep their length.
        return BAD_PATTERNS.matcher(name.toString()).replaceAll(match -> "☃".repeat(match.end() - match.start()));
    }

    /**
     * Durations are in ticks and quality is a score per tick of duration.
     */
    private record Effect(Holder<MobEffect> effect, int minDuration, int maxDuration, int maxAmplifier, double quality) {}
    private static final WeightedList<Effect> BENEFICIAL_EFFECTS = WeightedList.<Effect>builder()
            .add(new Effect(MobEffects.STRENGTH,              1000,  8000, 2, 1 / 1800.0), 1)
            .add(new Effect(MobEffects.SPEED,                 1000,  8000, 2, 1 / 1800.0), 1)
            .add(new Effect(MobEffects.HASTE,                 1000,  8000, 2, 1 / 1800.0), 1)
            .add(new Effect(MobEffects.RESISTANCE,             500,  4000, 1, 1 /  900.0), 1)
            .add(new Effect(MobEffects.FIRE_RESISTANCE,       1000,  8000, 0, 1 / 1800.0), 1)
            .add(new Effect(MobEffects.HEALTH_BOOST,          1000,  8000, 3, 1 /  900.0), 1)
            .add(new Effect(MobEffects.ABSORPTION,            1000,  8000, 3, 1 / 1440.0), 1)
            .add(new Effect(MobEffects.INSTANT_HEALTH,           0,     0, 3, 2.0), 1)
            .add(new Effect(MobEffects.REGENERATION,           200,  1000, 1, 7 / 1800.0), 1)
            .build();

    private static final WeightedList<Effect> HARMFUL_EFFECTS = WeightedList.<Effect>builder()
            .add(new Effect(MobEffects.SLOWNESS, 400, 4000, 1, 0), 1)
            .add(new Effect(MobEffects.WEAKNESS, 400, 4000, 1, 0), 1)
            .add(new Effect(MobEffects.NAUSEA, 400, 4000, 3, 0), 1)
            .add(new Effect(MobEffects.POISON, 60, 300, 2, 0), 1)
            .add(new Effect(MobEffects.INFESTED, 400, 4000, 0, 0), 1)
            .build();
}
