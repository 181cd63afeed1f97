/*
 * Four registry keys for the armor, melee, bow and shield affix pools, in the registry named by
 * XbtRegistries.AFFIX_POOL_KEY. The keys only name entries, and creating them does not check that
 * such pools exist.
 */
package xyz.welretro.xbartheory.equipment;

import net.minecraft.resources.ResourceKey;

import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.XbtRegistries;

public class AffixPools {
    public static final ResourceKey<AffixPool> ARMOR = ResourceKey.create(XbtRegistries.AFFIX_POOL_KEY, XBarTheory.id("armor"));
    public static final ResourceKey<AffixPool> MELEE = ResourceKey.create(XbtRegistries.AFFIX_POOL_KEY, XBarTheory.id("melee"));
    public static final ResourceKey<AffixPool> BOW = ResourceKey.create(XbtRegistries.AFFIX_POOL_KEY, XBarTheory.id("bow"));
    public static final ResourceKey<AffixPool> SHIELD = ResourceKey.create(XbtRegistries.AFFIX_POOL_KEY, XBarTheory.id("shield"));
}
