/*
 * Builds one tower into a placement buffer and commits it only if the obstruction check passes or
 * is skipped. generate runs in a fixed order. First the trunk pass lays wall, window, air and
 * lantern blocks layer by layer upward from the origin. Then the interior fills the hollow through
 * the same buffer, trunk config and palette. Finally the buffered positions are tested. Two
 * simplex noise fields, seeded from the shared random source, shape the wall thickness and the
 * window pattern.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import it.unimi.dsi.fastutil.longs.LongList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.SampledFloat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

import org.joml.Vector3d;
import org.joml.Vector3dc;

import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.worldgen.BlockPlacementBuffer;
import xyz.welretro.xbartheory.worldgen.GenerateResult;

public class TowerPlacer {
	private final BlockPlacementBuffer world;
	private final BlockPos origin;
	private final RandomSource random;
	private final SimplexNoise thicknessModulator;
	private final TrunkConfig trunkConfig;
	private final SimplexNoise windowNoise;
	private final DecorationConfig decorationConfig;
	private final BlockPalette palette;
	private final TowerInterior interior;
	private final boolean skipObstructionChecks;

	public TowerPlacer(Level world, BlockPos origin, RandomSource random, TrunkConfig trunkConfig,
			DecorationConfig decorationConfig, BlockPalette palette, TowerInterior interior, boolean skipObstructionChecks) {
		this.world = new BlockPlacementBuffer(world);
		this.origin = origin;
		this.random = random;

		// Both noise fields take their seeds from random in this order, so swapping these lines
		// changes every tower built from a given random state.
		this.thicknessModulator = new SimplexNoise(random);
		this.trunkConfig = trunkConfig;

		this.windowNoise = new SimplexNoise(random);
		this.decorationConfig = decorationConfig;
		this.palette = palette;
		this.interior = interior;
		this.skipObstructionChecks = skipObstructionChecks;
	}

	public GenerateResult generate() {
		generateTrunk();
		generateInterior();
		if (!skipObstructionChecks) {
			LongList obstructions = world.getObstructions((pos, state) -> {
				// The origin itself is exempt from the check. Positions below the origin's Y use a
				// separate floor tag, because the bottom floor sits one block under the origin.
				if (pos.equals(origin)) return false;
				TagKey<Block> replaceableTag = pos.getY() < origin.getY() ? XbtBlocks.FLOOR_REPLACEABLE : XbtBlocks.REPLACEABLE;
				return !state.is(replaceableTag);
			});
			if (!obstructions.isEmpty()) {
				return GenerateResult.obstructed(obstructions);
			}
		}
		world.commit();
		return GenerateResult.SUCCESS;
	}

	/**
	 * Cosines of the entrance wedge's half-angles for the bottom four layers. The opening is 20
	 * degrees wide at the ground and narrows to 8 degrees on the fourth layer, and layers from 4
	 * upward have no entrance.
	 */
	private static final double[] ENTRANCE_DOT_THRESHOLD = new double[] {
		Math.cos(Math.toRadians(10.0)),
		Math.cos(Math.toRadians(8.5)),
		Math.cos(Math.toRadians(7.0)),
		Math.cos(Math.toRadians(4.0)),
	};

	private void generateTrunk() {
		BlockPos.MutableBlockPos currentPos = origin.mutable();

		double entranceAngle = 2.0 * Math.PI * random.nextDouble();
		double entranceDx = Math.cos(entranceAngle);
		double entranceDz = Math.sin(entranceAngle);

		for (int dy = 0; dy < trunkConfig.trunkHeight; ++dy) {
			double radius = trunkConfig.radiusAtHeight(dy);
			int curY = origin.getY() + dy;
			currentPos.setY(curY);
			// The square reaches twice the nominal radius, so wall that the noise pushes outward
			// still falls inside it. A base radius of 12 gives a range of 24, which is a 49 by 49
			// square.
			int range = trunkConfig.maxHorizontalRange(dy);
			double modifiedWindowScaleXZ = decorationConfig.getWindowScaleXZAtHeight(dy);
			for (int dz = -range; dz <= range; ++dz) {
				for (int dx = -range; dx <= range; ++dx) {
					double distance = Math.sqrt(dx * dx + dz * dz);
					boolean entrance = false;
					if (dy < ENTRANCE_DOT_THRESHOLD.length) {
						double dot = entranceDx * dx + entranceDz * dz;
						// Comparing the dot product with threshold times distance tests the
						// column's angle without dividing. The centre column has dot 0 and
						// distance 0, so it is never part of the entrance.
						if (dot > ENTRANCE_DOT_THRESHOLD[dy] * distance) {
							entrance = true;
						}
					}
					// Density is the distance past the nominal radius, shifted by noise. Values
					// within 1 of zero form a shell about two blocks thick, negative values are
					// the hollow, and larger values are left untouched.
					double density = distance - radius + thicknessModulator.getValue(
							dx * trunkConfig.thicknessModulationScaleXZ,
							dy * trunkConfig.thicknessModulationScaleY,
							dz * trunkConfig.thicknessModulationScaleXZ);
					currentPos.setX(origin.getX() + dx);
					currentPos.setZ(origin.getZ() + dz);
					if (Math.abs(density) <= 1.0 && !entrance) {
						// Dividing the offsets by the distance makes the window pattern depend on
						// the direction around the axis rather than on distance from the centre.
						// The tiny constant keeps the divisor above zero at the centre.
						double windowVal = windowNoise.getValue(
								dx * modifiedWindowScaleXZ / (distance + 1.0e-5),
								dy * decorationConfig.windowScaleY,
								dz * modifiedWindowScaleXZ / (distance + 1.0e-5));
						// The threshold falls from 1.0 at the ground toward 0.5, reaching about
						// 0.68 at layer 40, so windows grow rarer toward the base.
						boolean isWindow = windowVal >= 0.5 + 0.5 * Math.exp(-dy / 40.0);
						world.setBlockState(currentPos, isWindow ? palette.window : palette.exterior);
						if (!isWindow && random.nextDouble() < decorationConfig.lanternChance) {
							// Lanterns hang into layers beneath this one, which are already placed
							// because layers are built from the bottom up.
							generateLantern(currentPos, curY);
						}
					} else if (density < 0.0) {
						world.setBlockState(currentPos, palette.air);
						if (dy == 0) {
							currentPos.setY(curY - 1);
							world.setBlockState(currentPos, palette.bottomFloor);
							currentPos.setY(curY);
						}
					}
				}
			}
		}
	}

	private void generateInterior() {
		interior.generateInterior(world, origin, trunkConfig, palette, random);
	}

	private void generateLantern(BlockPos.MutableBlockPos currentPos, int curY) {
		int depth = 0;
		for (; depth < 8; ++depth) {
			currentPos.setY(curY - depth - 1);
			if (currentPos.getY() < origin.getY() || !world.getBlockState(currentPos).isAir()) {
				break;
			}
		}
		if (depth > 0) {
			// Picks a drop within the free air below, and half the time draws again from 1 to that
			// value, which favours short chains.
			depth = random.nextIntBetweenInclusive(1, depth);
			if (random.nextBoolean()) {
				depth = random.nextIntBetweenInclusive(1, depth);
			}
			for (int down = 1; down < depth; ++down) {
				currentPos.setY(curY - down);
				world.setBlockState(currentPos, palette.chain);
			}
			currentPos.setY(curY - depth);
			world.setBlockState(currentPos, palette.lantern);
		}
		currentPos.setY(curY);
	}

	public record TrunkConfig(double thicknessModulationScaleXZ, double thicknessModulationScaleY,
			double baseRadius, double rootRadiusIncrease, int trunkHeight) {
		public double radiusAtHeight(double height) {
			// With a base radius of 7 and an increase of 5, the radius is 12 at the ground and
			// about 8.84 at height 32, where e^-1 of the extra width remains.
			return baseRadius + rootRadiusIncrease * Math.exp(-height / 32.0);
		}

		public int maxHorizontalRange(double height) {
			return (int) Math.ceil(2.0 * radiusAtHeight(height));
		}
	}

	public record BranchConfig(int maxDepth, double minInitialDotProduct, double minSuccessiveDotProduct,
			SampledFloat initialBranchLength, SampledFloat branchLengthDecay, SampledFloat initialBranchRadius,
			SampledFloat branchRadiusDecay) {
		public Vector3d sampleBranchingVector(Vector3dc parent, RandomSource random, boolean initial) {
			return sampleBranchingVector(parent, random, initial ? minInitialDotProduct : minSuccessiveDotProduct)
					.mul(branchLengthDecay.sample(random));
		}

		private static Vector3d sampleBranchingVector(Vector3dc parent, RandomSource random, double minDotProduct) {
			double r = parent.length();
			// A uniform z in [minDotProduct, 1] spreads directions evenly over the spherical cap,
			// and z is the cosine of each direction's angle to the parent.
			double z = random.nextDouble() * (1.0 - minDotProduct) + minDotProduct;
			double uSinTheta = r * Math.sqrt(1.0 - z * z);
			double phi = random.nextDouble() * 2.0 * Math.PI;
			double x = uSinTheta * Math.cos(phi);
			double y = uSinTheta * Math.sin(phi);
			// n1 = [0, 1, 0] made orthogonal to p, n2 = p × n1
			Vector3d n1 = new Vector3d(0.0, 1.0, 0.0);
			n1.orthogonalize(parent);
			Vector3d n2 = new Vector3d();
			parent.cross(n1, n2);
			n2.normalize();
			// The result is z times the parent plus a perpendicular part of length r·sin. It
			// therefore keeps the parent's length, and its cosine with the parent is exactly z.
			n1.mul(x);
			n2.mul(y);
			n1.add(n2);
			n2.set(parent);
			n2.mul(z);
			n2.add(n1);
			return n2;
		}
	}

	public record DecorationConfig(double windowScaleXZ, double windowScaleY,
			double lanternChance) {
		public double getWindowScaleXZAtHeight(double height) {
			// The horizontal window frequency grows 1 percent per block, doubling by height 100.
			return windowScaleXZ * (1.0 + 0.01 * height);
		}
	}

	/**
	 * Mapping from roles to block types.
	 */
	public record BlockPalette(BlockState exterior, BlockState air, BlockState window, BlockState chain, BlockState lantern,
			BlockState floor, BlockState crumblingFloor, BlockState bottomFloor, BlockState[] ladders) {
		public BlockPalette(Block log, Block floor, Block crumblingFloor, Block bottomFloor) {
			this(
					log.defaultBlockState(),
					Blocks.AIR.defaultBlockState(),
					Blocks.GLASS.defaultBlockState(),
					Blocks.IRON_CHAIN.defaultBlockState().setValue(BlockStateProperties.AXIS, Direction.Axis.Y),
					Blocks.LANTERN.defaultBlockState().setValue(BlockStateProperties.HANGING, true),
					floor.defaultBlockState(),
					crumblingFloor.defaultBlockState(),
					bottomFloor.defaultBlockState(),
					new BlockState[] {
						Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.NORTH),
						Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.EAST),
						Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.SOUTH),
						Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.WEST),
					}
			);
		}
	}
}
