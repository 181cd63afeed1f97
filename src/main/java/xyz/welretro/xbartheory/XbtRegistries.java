/*
 * Declares the mod's registry keys and wires them up. Tower interiors and affix pools are dynamic
 * registries, whose entries are decoded from data packs with each type's codec. Tower generators
 * live in a static registry that is filled in code. initialize runs during mod startup, before
 * items and blocks are set up.
 */
package xyz.welretro.xbartheory;

import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.fabric.api.event.registry.FabricRegistryBuilder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import xyz.welretro.xbartheory.equipment.AffixPool;
import xyz.welretro.xbartheory.worldgen.TowerGenerator;
import xyz.welretro.xbartheory.worldgen.tower.DefaultTowerGenerator;
import xyz.welretro.xbartheory.worldgen.tower.TowerInterior;
import xyz.welretro.xbartheory.worldgen.tower.TowerInteriorTypes;

public class XbtRegistries {
    public static final ResourceKey<Registry<TowerInterior>> TOWER_INTERIOR_KEY = ResourceKey.createRegistryKey(XBarTheory.id("tower_interior"));
    public static final ResourceKey<Registry<AffixPool>> AFFIX_POOL_KEY = ResourceKey.createRegistryKey(XBarTheory.id("affix_pool"));

    public static final ResourceKey<Registry<TowerGenerator>> TOWER_GENERATOR_KEY = ResourceKey.createRegistryKey(XBarTheory.id("tower_generator"));
    /**
     * Built when the class loads, so the registry already exists when initialize adds the default
     * generator.
     */
    public static final Registry<TowerGenerator> TOWER_GENERATORS = FabricRegistryBuilder.create(TOWER_GENERATOR_KEY).buildAndRegister();

    public static void initialize() {
        DynamicRegistries.register(TOWER_INTERIOR_KEY, TowerInterior.CODEC);
        DynamicRegistries.register(AFFIX_POOL_KEY, AffixPool.CODEC);

        // Identifier.parse of a bare path with no colon puts this entry in the minecraft
        // namespace, not the mod's.
        Registry.register(TOWER_GENERATORS, Identifier.parse("stone_bricks"), new DefaultTowerGenerator());

        // Runs after the dynamic registries are declared.
        TowerInteriorTypes.initialize();
    }
}
