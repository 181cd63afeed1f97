/*
 * Pairs an interior kind with the map codec that decodes it, and owns the registry whose ids
 * TowerInterior.CODEC dispatches on.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import com.mojang.serialization.Lifecycle;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

import xyz.welretro.xbartheory.XBarTheory;

public record TowerInteriorType<T extends TowerInterior>(MapCodec<T> codec) {
	public static final Registry<TowerInteriorType<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(
		XBarTheory.id("tower_interior_type")
	), Lifecycle.stable());
}
