/*
 * Defines an interior kind that is decoded from the shared interior config and registered under
 * the parkour type. generateInterior walks the trunk from the bottom up, asks the trunk config for
 * each layer's square reach, and passes that reach to generateLayer. generateLayer steps one
 * mutable position across every column of the square at that layer's height.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

import org.apache.commons.lang3.NotImplementedException;

import xyz.welretro.xbartheory.worldgen.BlockPlacementBuffer;

public class ParkourTowerInterior extends TowerInterior {
	public static final MapCodec<ParkourTowerInterior> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
		Config.CODEC.forGetter(TowerInterior::getConfig)
	).apply(instance, ParkourTowerInterior::new));

	public ParkourTowerInterior(Config config) {
		super(TowerInteriorTypes.PARKOUR, config);
		throw new NotImplementedException();
	}

	@Override
	public void generateInterior(BlockPlacementBuffer world, BlockPos origin, TowerPlacer.TrunkConfig trunkConfig, TowerPlacer.BlockPalette palette, RandomSource random) {
		// Uses the same per-height range as the trunk pass, so each layer's square covers every
		// column that the wall can reach on that layer.
		for (int dy = 0; dy < trunkConfig.trunkHeight(); ++dy) {
			int range = trunkConfig.maxHorizontalRange(dy);
			this.generateLayer(world, origin, dy, range, palette, random);
		}
	}

	public void generateLayer(BlockPlacementBuffer world, BlockPos origin, int dy, int range, TowerPlacer.BlockPalette palette, RandomSource random) {
		BlockPos.MutableBlockPos currentPos = origin.mutable();
		currentPos.setY(origin.getY() + dy);

		for (int dz = -range; dz <= range; ++dz) {
			for (int dx = -range; dx <= range; ++dx) {
				currentPos.setX(origin.getX() + dx);
				currentPos.setZ(origin.getZ() + dz);
			}
		}
	}
}
