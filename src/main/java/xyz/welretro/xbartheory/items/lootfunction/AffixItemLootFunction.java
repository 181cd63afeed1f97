/*
 * Loot function that turns an item into priced, randomly affixed equipment. Each run draws a few
 * affixes from a registry-backed pool. Their attribute modifiers for the configured slot group are
 * added after the stack's existing ones. A random armor trim can be added as well. A trade cost is
 * then stored, taken from the base price scaled by random jitter and the summed affix quality.
 */
package xyz.welretro.xbartheory.items.lootfunction;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.trim.ArmorTrim;
import net.minecraft.world.item.equipment.trim.TrimMaterial;
import net.minecraft.world.item.equipment.trim.TrimPattern;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.jetbrains.annotations.NotNull;

import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.XbtRegistries;
import xyz.welretro.xbartheory.equipment.Affix;
import xyz.welretro.xbartheory.equipment.AffixPool;

public class AffixItemLootFunction extends LootItemConditionalFunction {
    /**
     * Decodes the shared condition list plus the pool reference, slot group, base price and a trim
     * flag that defaults to false when absent; the field order matches the constructor's
     * parameters.
     */
    public static final MapCodec<AffixItemLootFunction> CODEC = RecordCodecBuilder.mapCodec(instance -> commonFields(instance).and(instance.group(
                    RegistryFixedCodec.create(XbtRegistries.AFFIX_POOL_KEY).fieldOf("affix_pool").forGetter(f -> f.affixPool),
                    EquipmentSlotGroup.CODEC.fieldOf("slot").forGetter(f -> f.slot),
                    Codec.DOUBLE.fieldOf("base_price").forGetter(f -> f.basePrice),
                    Codec.BOOL.optionalFieldOf("addTrims", false).forGetter(f -> f.addTrims)))
            .apply(instance, AffixItemLootFunction::new));
    private final Holder<AffixPool> affixPool;
    private final EquipmentSlotGroup slot;
    private final String prefix;
    private final double basePrice;
    private final boolean addTrims;

    protected AffixItemLootFunction(List<LootItemCondition> list, Holder<AffixPool> affixPool, EquipmentSlotGroup slot, double basePrice, boolean addTrims) {
        super(list);
        this.affixPool = affixPool;
        this.slot = slot;
        // Built once per instance, so every generated modifier id has the form affix.<slot
        // serialized name>/<roll index>.
        this.prefix = "affix." + slot.getSerializedName() + "/";
        this.basePrice = basePrice;
        this.addTrims = addTrims;
    }

    @Override
    public MapCodec<? extends LootItemConditionalFunction> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull ItemStack run(@NotNull ItemStack stack, @NotNull LootContext context) {
        var registryManager = context.getLevel().registryAccess();
        var random = context.getRandom();
        var pool = affixPool.value();
        // Random jitter of plus or minus 15 percent: a base price of 20 becomes a value in [17,
        // 23).
        double price = basePrice * (0.85 + 0.3 * random.nextDouble());

        // Used as an identity set whose values are always null, so the same affix object is
        // applied at most once per item.
        Map<Affix, Object> addedAffixes = new IdentityHashMap<>();
        ImmutableList.Builder<ItemAttributeModifiers.@NotNull Entry> attributeModifiers = ImmutableList.builder();
        // Existing modifiers go first, so affixes add to the item's attributes rather than replace
        // them.
        attributeModifiers.addAll(stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers());

        // Taking the smaller of two 1–5 rolls skews toward few affixes: 1 comes up with
        // probability 1 - (4/5)^2 = 9/25, and 5 only 1/25. Repeated picks are skipped below, so an
        // item can end up with fewer affixes.
        int numAffixes = Math.min(random.nextIntBetweenInclusive(1, 5), random.nextIntBetweenInclusive(1, 5));

        double quality = 0;
        for (int i = 0; i < numAffixes; i++) {
            Affix chosenAffix = pool.affixes().getRandomOrThrow(random);
            if (!addedAffixes.containsKey(chosenAffix)) {
                addedAffixes.put(chosenAffix, null);
                quality += chosenAffix.quality();
                for (var e : chosenAffix.entries()) {
                    // Each affix entry gets its own uniform value between its min and max; the
                    // modifier id uses the roll index i.
                    double value = Mth.lerp(random.nextDouble(), e.minValue(), e.maxValue());
                    attributeModifiers.add(new ItemAttributeModifiers.Entry(
                            e.attribute(),
                            new AttributeModifier(XBarTheory.id(prefix + i), value, e.operation()),
                            slot
                    ));
                }
            }
        }
        stack.set(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(attributeModifiers.build()));
        // Quality acts as a fractional bonus: a jittered price of 20 with total quality 0.5
        // becomes 30.
        price *= 1 + quality;
        if (addTrims) {
            // get() throws if either trim registry is empty.
            Holder.Reference<TrimMaterial> material = registryManager.lookupOrThrow(Registries.TRIM_MATERIAL).getRandom(random).get();
            Holder.Reference<TrimPattern> pattern = registryManager.lookupOrThrow(Registries.TRIM_PATTERN).getRandom(random).get();
            ArmorTrim armorTrim = new ArmorTrim(material, pattern);
            stack.set(DataComponents.TRIM, armorTrim);
        }

        // Truncates, then keeps the cost between 5 and the default maximum stack size; the
        // component stores one less than this value.
        int finalPrice = Mth.clamp((int) price, 5, Items.AIR.getDefaultMaxStackSize());
        stack.set(DataComponents.ADDITIONAL_TRADE_COST, finalPrice - 1);

        return stack;
    }
}
