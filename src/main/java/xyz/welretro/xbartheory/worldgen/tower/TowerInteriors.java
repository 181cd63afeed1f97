/*
 * Names the data registry entry that the default tower generator loads as its classic interior.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import net.minecraft.resources.ResourceKey;

import xyz.welretro.xbartheory.XBarTheory;
import xyz.welretro.xbartheory.XbtRegistries;

public class TowerInteriors {
	public static final ResourceKey<TowerInterior> DEFAULT_CLASSIC = ResourceKey.create(
		XbtRegistries.TOWER_INTERIOR_KEY,
		XBarTheory.id("default_tower/classic")
	);
}
