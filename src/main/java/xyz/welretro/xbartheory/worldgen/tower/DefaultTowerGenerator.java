/*
 * Draws one random set of tower dimensions and window and lantern settings from the level's random
 * source. It loads the default classic interior from the data registry, hands everything to a
 * TowerPlacer, and returns that placer's result unchanged.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import xyz.welretro.xbartheory.XbtRegistries;
import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.worldgen.GenerateResult;
import xyz.welretro.xbartheory.worldgen.TowerGenerator;

public class DefaultTowerGenerator implements TowerGenerator {
	@Override
	public int requiredHeight() {
		// Matches the largest trunk height drawn in generate, so the reserved space covers the
		// tallest possible trunk.
		return 192;
	}

	@Override
	public GenerateResult generate(Level world, BlockPos origin, boolean skipObstructionChecks) {
		RandomSource random = world.getRandom();
		double thicknessModulationScaleXZ = random.triangle(0.15, 0.02);
		// The vertical noise scale is 0.25 to 0.35 of the horizontal one, so thickness bumps come
		// out roughly three times taller than they are wide.
		double thicknessModulationScaleY = thicknessModulationScaleXZ * random.triangle(0.3, 0.05);
		double baseRadius = random.triangle(7.0, 3.0);
		// Given these spreads, the radius at ground level falls between 6.8 and 17.2 blocks and
		// eases toward 4 to 10 blocks higher up.
		double rootRadiusIncrease = random.triangle(5.0, 2.2);
		int trunkHeight = random.nextIntBetweenInclusive(128, 192);
		double windowScaleXZ = random.triangle(0.45, 0.05);
		double windowScaleY = random.triangle(0.04, 0.01);
		double lanternChance = random.triangle(0.15, 0.05);

		TowerInterior interior = world.registryAccess().lookupOrThrow(XbtRegistries.TOWER_INTERIOR_KEY).getValue(TowerInteriors.DEFAULT_CLASSIC);

		TowerPlacer towerPlacer = new TowerPlacer(world, origin, random,
			new TowerPlacer.TrunkConfig(thicknessModulationScaleXZ, thicknessModulationScaleY, baseRadius, rootRadiusIncrease, trunkHeight),
			new TowerPlacer.DecorationConfig(windowScaleXZ, windowScaleY, lanternChance),
			new TowerPlacer.BlockPalette(Blocks.STONE_BRICKS, Blocks.SMOOTH_STONE, XbtBlocks.CRUMBLING_SMOOTH_STONE, Blocks.DEEPSLATE_TILES),
			interior, skipObstructionChecks);
		return towerPlacer.generate();
	}
}
