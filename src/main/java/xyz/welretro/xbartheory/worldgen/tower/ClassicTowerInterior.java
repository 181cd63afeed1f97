/*
 * Builds the inside of a tower trunk as a stack of floors joined by ladders, each floor filled
 * according to a randomly drawn floor type. generateInterior picks floor offsets from two int
 * providers, then generateLayer lays each floor's footprint and ladders from the bottom up,
 * recording the usable columns and ladder columns in a Floor. Each floor's down-ladder list is
 * shared as the floor below's up-ladder list, so floor types run only after every layer exists.
 * The floor types then place spawners, chests, water, maze walls, stone, lava or plants over the
 * recorded columns, and several of them keep the 3x3 around each ladder clear.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongConsumer;
import it.unimi.dsi.fastutil.longs.LongIterator;
import it.unimi.dsi.fastutil.longs.LongList;
import it.unimi.dsi.fastutil.longs.LongLists;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import it.unimi.dsi.fastutil.longs.LongStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ColumnPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.IntProviders;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;
import net.minecraft.world.level.storage.loot.LootTable;

import org.apache.commons.lang3.mutable.MutableDouble;

import xyz.welretro.xbartheory.worldgen.BlockPlacementBuffer;
import xyz.welretro.xbartheory.worldgen.ConfigKeyPair;

public class ClassicTowerInterior extends TowerInterior {
    /**
     * Serialized form is the base Config plus two positive int providers: the first floor's offset
     * above the trunk base and the gap between later floors.
     */
    public static final MapCodec<ClassicTowerInterior> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Config.CODEC.forGetter(TowerInterior::getConfig),
                    IntProviders.POSITIVE_CODEC.fieldOf("initial_floor_separation").forGetter(i -> i.initialFloorSeparation),
                    IntProviders.POSITIVE_CODEC.fieldOf("subsequent_floor_separation").forGetter(i -> i.subsequentFloorSeparation)
            ).apply(instance, ClassicTowerInterior::new));

    /**
     * Sampled once, for the first floor's offset above the origin.
     */
    private final IntProvider initialFloorSeparation;
    /**
     * Resampled for each further floor, so the gaps between floors can differ within one tower.
     */
    private final IntProvider subsequentFloorSeparation;

    /**
     * Per-floor state that generateLayer builds and a floor type consumes; it is an inner class so
     * getConfig can reach the enclosing interior's config.
     */
    private class Floor {
        /**
         * y is the absolute height of the floor blocks; height is the room up to the next floor's
         * offset, or for the top floor world.getMaxY() minus the relative offset.
         */
        public int y, height;
        /**
         * Packed columns where a floor block was laid with air above it; floor types treat these
         * as usable cells and remove entries as they fill or carve them.
         */
        public LongSet floorColumnPosSet;
        /**
         * Columns of the ladders that climb from the floor below up through this floor.
         */
        public LongList laddersDown;
        /**
         * Starts as the shared empty list; generateInterior replaces it with the next floor's
         * laddersDown list, so both floors see the same ladder columns.
         */
        public LongList laddersUp;
        /**
         * Equals (floor index - 1) / (floor count - 2): 0 on the second floor, 1 on the top floor
         * and negative on the first; feeds progressFractionToLevel and the mine and lava shaping.
         */
        public double progress;
        public FloorType floorType;

        public Floor(int y, int height, double progress, FloorType floorType) {
            this.y = y;
            this.height = height;
            this.floorColumnPosSet = new LongOpenHashSet();
            this.laddersDown = new LongArrayList();
            this.laddersUp = LongLists.EMPTY_LIST;
            this.progress = progress;
            this.floorType = floorType;
        }

        /**
         * Removes the 3x3 columns centred on one ladder by shifting each 32-bit half of the packed
         * value by -1..1; removing absent entries does nothing, so overlapping ladders are fine.
         */
        private void cutout(long packed) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    floorColumnPosSet.remove(packed + ((long) dx << 32) + dz);
                }
            }
        }

        /**
         * Visits the down ladders first, then the up ladders; a column that appears in both lists
         * is visited twice.
         */
        public void forEachLadderPos(LongConsumer consumer) {
            laddersDown.forEach(consumer);
            laddersUp.forEach(consumer);
        }

        /**
         * Clears the surroundings of every ladder from the usable set, so spawners, chests and
         * plants placed later cannot sit against a ladder.
         */
        public void cutout() {
            forEachLadderPos(this::cutout);
        }

        /**
         * Lets the static floor-type records reach the enclosing interior's config through the
         * floor.
         */
        public TowerInterior.Config getConfig() {
            return ClassicTowerInterior.this.config;
        }
    }

    /**
     * Strategy for filling one floor; generate runs once per floor after every layer and ladder is
     * placed, and the defaults give full crumbling, no ladder restriction and the palette floor.
     */
    private interface FloorType {
        void generate(BlockPlacementBuffer world, Floor floor, RandomSource random, TowerPlacer.BlockPalette palette, BlockPos origin);

        default CrumblingMode getCrumblingMode() {
            return CrumblingMode.ALL;
        }

        /**
         * Receives the ladder's offset from the tower origin; returning true makes generateLayer
         * discard that candidate.
         */
        default boolean rejectLadderOffset(int dx, int dz) {
            return false;
        }

        /**
         * When this returns the palette floor, generateLayer routes it through the crumbling mode;
         * any other state is laid as it is.
         */
        default BlockState getFloorBlockState(TowerPlacer.BlockPalette palette) {
            return palette.floor();
        }
    }

    /**
     * Draws every spawner first, then every chest, from the pool at height y, choosing a fresh
     * level for each item. It stops entirely once the pool is empty, so chests run short first:
     * with 3 cells, 2 spawners and 4 chests, only 1 chest is placed. pos is scratch and is left at
     * the last placement.
     */
    private static void addSpawnersAndChests(BlockPlacementBuffer world, int numSpawners, int numChests, Config config, double progress, PositionPool pool, int y, RandomSource random, BlockPos.MutableBlockPos pos) {
        for (int i = 0; i < numSpawners; i++) {
            if (pool.isEmpty()) {
                return;
            }
            long p = pool.sample(random);
            pos.set(ColumnPos.getX(p), y, ColumnPos.getZ(p));
            int level = config.progressFractionToLevel(progress, random);
            ConfigKeyPair trialConfigs = config.levels().get(level).trialSpawners().getRandomOrThrow(random);
            world.addTrialSpawner(pos, trialConfigs);
        }
        for (int i = 0; i < numChests; i++) {
            if (pool.isEmpty()) {
                return;
            }
            long p = pool.sample(random);
            pos.set(ColumnPos.getX(p), y, ColumnPos.getZ(p));
            int level = config.progressFractionToLevel(progress, random);
            ResourceKey<LootTable> lootTable = config.levels().get(level).lootTables().getRandomOrThrow(random);
            world.addChest(pos, lootTable, random);
        }
    }

    /**
     * flood selects the flooded variant, which waterlogs the whole floor and decorates plain water
     * cells with dripleaves and lily pads.
     */
    private record RegularFloorType(boolean flood) implements FloorType {
        public static final RegularFloorType INSTANCE = new RegularFloorType(false);
        public static final RegularFloorType INSTANCE_FLOODED = new RegularFloorType(true);
        @Override
        public void generate(BlockPlacementBuffer world, Floor floor, RandomSource random, TowerPlacer.BlockPalette palette, BlockPos origin) {
            Config config = floor.getConfig();
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
            // The copy is taken before cutout, so flooding also reaches the 3x3 around each ladder
            // that spawners and chests avoid.
            LongSet floorOrig = flood ? new LongOpenHashSet(floor.floorColumnPosSet) : null;
            floor.cutout();
            PositionPool floorColumnPos = new PositionPool(floor.floorColumnPosSet);

            // Each count is a sum of two uniform draws: 1..4 spawners and 1..7 chests, weighted
            // toward the middle.
            int numSpawners = random.nextIntBetweenInclusive(1, 3) + random.nextIntBetweenInclusive(0, 1);
            int numChests = random.nextIntBetweenInclusive(1, 4) + random.nextIntBetweenInclusive(0, 3);
            addSpawnersAndChests(world, numSpawners, numChests, config, floor.progress, floorColumnPos, floor.y + 1, random, pos);
            if (flood) {
                // At floor.y + 1 of each original column, air becomes a water source and anything
                // else is waterlogged when its state has that property; trySetValue leaves other
                // states as they are, so those count as unchanged below.
                floorOrig.forEach(packedPos -> {
                    pos.set(ColumnPos.getX(packedPos), floor.y + 1, ColumnPos.getZ(packedPos));
                    BlockState blockState = world.getBlockState(pos);
                    BlockState waterloggedBlockState;
                    if (blockState.isAir()) {
                        waterloggedBlockState = Blocks.WATER.defaultBlockState();
                    } else {
                        waterloggedBlockState = blockState.trySetValue(BlockStateProperties.WATERLOGGED, true);
                    }
                    world.setBlockState(pos, waterloggedBlockState);
                    // BlockState instances are shared per state, so identity detects any change
                    // from placing water or waterlogging. One such cell in 16 gets a lily pad on
                    // top where that is air, so a ladder going up is kept.
                    if (waterloggedBlockState != blockState && random.nextInt(16) == 0) {
                        pos.setY(floor.y + 2);
                        if (world.getBlockState(pos).isAir()) {
                            world.setBlockState(pos, Blocks.LILY_PAD.defaultBlockState());
                        }
                    } else if (waterloggedBlockState.is(Blocks.WATER)) {
                        boolean setFloor = true;
                        switch (random.nextInt(64)) {
                            case 0: {
                                world.setBlockState(pos, Blocks.BIG_DRIPLEAF.defaultBlockState()
                                        .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.Plane.HORIZONTAL.getRandomDirection(random))
                                        .setValue(BlockStateProperties.WATERLOGGED, true));
                                break;
                            }
                            case 1: {
                                Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
                                world.setBlockState(pos, Blocks.BIG_DRIPLEAF_STEM.defaultBlockState()
                                        .setValue(BlockStateProperties.HORIZONTAL_FACING, facing)
                                        .setValue(BlockStateProperties.WATERLOGGED, true));
                                pos.setY(floor.y + 2);
                                world.setBlockState(pos, Blocks.BIG_DRIPLEAF.defaultBlockState()
                                        .setValue(BlockStateProperties.HORIZONTAL_FACING, facing));
                                break;
                            }
                            case 2: {
                                Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
                                world.setBlockState(pos, Blocks.SMALL_DRIPLEAF.defaultBlockState()
                                        .setValue(BlockStateProperties.HORIZONTAL_FACING, facing)
                                        .setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER)
                                        .setValue(BlockStateProperties.WATERLOGGED, true));
                                pos.setY(floor.y + 2);
                                world.setBlockState(pos, Blocks.SMALL_DRIPLEAF.defaultBlockState()
                                        .setValue(BlockStateProperties.HORIZONTAL_FACING, facing)
                                        .setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER));
                                break;
                            }
                            default: {
                                setFloor = false;
                                break;
                            }
                        }
                        // Each dripleaf cell gets clay below it in place of the floor block; pos
                        // is moved back down from wherever the case left it.
                        if (setFloor) {
                            pos.setY(floor.y);
                            world.setBlockState(pos, Blocks.CLAY.defaultBlockState());
                        }
                    }
                });
            }
        }

        @Override
        public CrumblingMode getCrumblingMode() {
            // The flooded variant uses NO_AIR for its floor blocks, the dry one ALL.
            return flood ? CrumblingMode.NO_AIR : CrumblingMode.ALL;
        }
    }

    /**
     * Fills a floor with spawners only: three draws of 1..3 give 3..9 spawners, fewer if cutout
     * leaves too few cells.
     */
    private record SpawnerFloorType() implements FloorType {
        public static final SpawnerFloorType INSTANCE = new SpawnerFloorType();
        @Override
        public void generate(BlockPlacementBuffer world, Floor floor, RandomSource random, TowerPlacer.BlockPalette palette, BlockPos origin) {
            Config config = floor.getConfig();
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
            floor.cutout();
            PositionPool floorColumnPos = new PositionPool(floor.floorColumnPosSet);
            int numSpawners = 0;
            for (int i = 0; i < 3; i++) {
                numSpawners += random.nextIntBetweenInclusive(1, 3);
            }
            addSpawnersAndChests(world, numSpawners, 0, config, floor.progress, floorColumnPos, floor.y + 1, random, pos);
        }
    }

    /**
     * Carves a maze with walls two blocks high. Nodes are usable columns whose two coordinates
     * match a chosen parity; a depth-first walk opens each visited node and the column between
     * neighbouring nodes, and whatever stays in floorColumnPosSet becomes wall.
     */
    private record MazeFloorType() implements FloorType {
        public static MazeFloorType INSTANCE = new MazeFloorType();

        /**
         * The lowest bit of each 32-bit half of a packed column, that is, the parity of both
         * coordinates.
         */
        private static final long MASK = 0x0000000100000001L;
        @Override
        public void generate(BlockPlacementBuffer world, Floor floor, RandomSource random, TowerPlacer.BlockPalette palette, BlockPos origin) {
            Config config = floor.getConfig();
            BlockPos.MutableBlockPos currentPos = new BlockPos.MutableBlockPos();
            // One of the four parity pairs, picked at random, decides which columns are nodes.
            long requestedParity = random.nextLong() & MASK;
            LongSet nodes = LongOpenHashSet.toSet(floor.floorColumnPosSet.longStream()
                    .filter(pos -> (pos & MASK) == requestedParity));
            // For a ladder off the node grid, one adjacent node is dropped from the node set (one
            // of two along the mismatched half, or one of four diagonals when both halves differ),
            // so the walk never visits it.
            floor.forEachLadderPos(ladderPos -> {
                @SuppressWarnings("PointlessBitwiseExpression")
                long parityDiff = (ladderPos & MASK) ^ requestedParity;
                if (parityDiff != 0) {
                    if (parityDiff == 0x0000000000000001L) {
                        long delendum = random.nextBoolean() ? ladderPos - 0x1L : ladderPos + 0x1L;
                        nodes.remove(delendum);
                    } else if (parityDiff == 0x0000000100000000L) {
                        long delendum = random.nextBoolean() ? ladderPos - 0x100000000L : ladderPos + 0x100000000L;
                        nodes.remove(delendum);
                    } else if (parityDiff == 0x0000000100000001L) {
                        long delendum = ladderPos + (random.nextBoolean() ? -1 : 1) + (random.nextBoolean() ? -0x100000000L : 0x100000000L);
                        nodes.remove(delendum);
                    } else {
                        // The masked XOR has only four outcomes and zero is handled above, so this
                        // branch is not reached.
                        throw new AssertionError("parityDiff is wrong; everything is wrong; crash and burn everything");
                    }
                }
            });
            // nextInt needs a positive bound, so at least one node must remain; the start node is
            // chosen uniformly by skipping i entries.
            int i = random.nextInt(nodes.size());
            {
                LongIterator it = nodes.longIterator();
                it.skip(i);
                long startNode = it.nextLong();
                // Opens the ladder surroundings and the start node before the walk; removing the
                // start from nodes marks it visited.
                floor.cutout();
                floor.floorColumnPosSet.remove(startNode);
                nodes.remove(startNode);
                // Explicit stack instead of recursion: a node is pushed back while it still has
                // unvisited neighbours two columns away, and once it has none it is dropped, which
                // backtracks the walk.
                LongStack nodeStack = new LongArrayList();
                nodeStack.push(startNode);
                LongList directions = new LongArrayList(4);
                while (!nodeStack.isEmpty()) {
                    directions.clear();
                    long nodePos = nodeStack.popLong();
                    // Neighbouring nodes lie two columns away in either half of the packed value;
                    // directions keeps the one-step offset so the wall column between them can be
                    // opened.
                    if (nodes.contains(nodePos - 0x00000002L)) {
                        directions.add( -1L);
                    }
                    if (nodes.contains(nodePos + 0x00000002L)) {
                        directions.add(   1L);
                    }
                    if (nodes.contains(nodePos - 0x200000000L)) {
                        directions.add( -1L << 32);
                    }
                    if (nodes.contains(nodePos + 0x200000000L)) {
                        directions.add(1L << 32);
                    }
                    if (directions.isEmpty()) {
                        continue;
                    }
                    nodeStack.push(nodePos);
                    // choose a direction
                    long selectedDirection = directions.getLong(random.nextInt(directions.size()));
                    // Example: direction 1 from node N opens N+1 (the wall between) and N+2 (the
                    // next node), marks N+2 visited and continues from it.
                    long neighbor = nodePos + (2L * selectedDirection);
                    floor.floorColumnPosSet.remove(nodePos + selectedDirection);
                    floor.floorColumnPosSet.remove(neighbor);
                    nodes.remove(neighbor);
                    nodeStack.push(neighbor);
                    // With 1 chance in 128, clears a rectangle 3 to 5 columns per side around the
                    // new node and adds trial spawners at that node.
                    if (random.nextInt(128) == 0) {
                        int xx = ColumnPos.getX(neighbor);
                        int zz = ColumnPos.getZ(neighbor);
                        int xMin = xx - random.nextIntBetweenInclusive(1, 2), xMax = xx + random.nextIntBetweenInclusive(1, 2);
                        int zMin = zz - random.nextIntBetweenInclusive(1, 2), zMax = zz + random.nextIntBetweenInclusive(1, 2);
                        for (int x = xMin; x <= xMax; x++) {
                            for (int z = zMin; z <= zMax; z++) {
                                floor.floorColumnPosSet.remove(ColumnPos.asLong(x, z));
                                currentPos.set(ColumnPos.getX(neighbor), floor.y + 1, ColumnPos.getZ(neighbor));
                                int level = config.progressFractionToLevel(floor.progress, random);
                                ConfigKeyPair trialConfigs = config.levels().get(level).trialSpawners().getRandomOrThrow(random);
                                world.addTrialSpawner(currentPos, trialConfigs);
                            }
                        }
                    }
                }
            }

            // Remaining columns become walls: at floor.y + 1 a trial spawner 1 time in 64,
            // otherwise the palette floor; at floor.y + 2 a chest 3 times in 128, otherwise the
            // palette floor.
            floor.floorColumnPosSet.forEach(packedPos -> {
                currentPos.set(ColumnPos.getX(packedPos), floor.y + 1, ColumnPos.getZ(packedPos));
                if (random.nextInt(64) == 0) {
                    int level = config.progressFractionToLevel(floor.progress, random);
                    ConfigKeyPair trialConfigs = config.levels().get(level).trialSpawners().getRandomOrThrow(random);
                    world.addTrialSpawner(currentPos, trialConfigs);
                }  else {
                    world.setBlockState(currentPos, palette.floor());
                }

                currentPos.setY(floor.y + 2);
                if (random.nextInt(128) < 3) {
                    int level = config.progressFractionToLevel(floor.progress, random);
                    ResourceKey<LootTable> lootTable = config.levels().get(level).lootTables().getRandomOrThrow(random);
                    world.addChest(currentPos, lootTable, random);
                } else {
                    world.setBlockState(currentPos, palette.floor());
                }
            });
        }

        @Override
        public CrumblingMode getCrumblingMode() {
            return CrumblingMode.NO_AIR;
        }
    }

    /**
     * Fills the floor with noise-shaped stone piles holding ores, with a rare barrel at the base
     * and a rare trial spawner at the top.
     */
    private record MineFloorType() implements FloorType {
        public static MineFloorType INSTANCE = new MineFloorType();

        @Override
        public void generate(BlockPlacementBuffer world, Floor floor, RandomSource random, TowerPlacer.BlockPalette palette, BlockPos origin) {
            Config config = floor.getConfig();
            BlockPos.MutableBlockPos currentPos = new BlockPos.MutableBlockPos();

            SimplexNoise blockHeightNoise = new SimplexNoise(random);

            // Noise is sampled at 1/5.5 of the block offset from the origin; the exponent grows
            // from 1 to 1.5 as progress goes from 0 to 1, which makes ores likelier higher up.
            final double scaling = 1.0 / 5.5;
            double exponent = 1.0 + 0.5 * floor.progress;
            floor.floorColumnPosSet.forEach(packedPos -> {
                int x = ColumnPos.getX(packedPos), z = ColumnPos.getZ(packedPos);
                // Noise is shifted by 0.5, clamped at 0 and raised to 0.73, then multiplied near
                // each ladder by d / (d + 1), where d is the distance minus 1, clamped at 0.
                // Distance 3 gives d = 2 and keeps two thirds; the ladder column and its four
                // direct neighbours get factor 0 and no stone.
                double noise = blockHeightNoise.getValue(scaling * (x - origin.getX()), scaling * (z - origin.getZ()));
                noise = Math.max(0.0, noise + 0.5);
                noise = Math.pow(noise, 0.73);
                MutableDouble noiseValue = new MutableDouble(noise);
                floor.forEachLadderPos(ladderPos -> {
                    int distX = x - ColumnPos.getX(ladderPos), distZ = z - ColumnPos.getZ(ladderPos);
                    double d = Math.sqrt(distX * distX + distZ * distZ);
                    d = Math.max(d - 1.0, 0.0);
                    noiseValue.setValue(noiseValue.doubleValue() * d / (d + 1.0));
                });

                // Pile height is round(noise * 4), capped at height - 1 so one block of headroom
                // remains; noise 0.9 gives round(3.6) = 4 blocks.
                int numStoneBlocks = Math.toIntExact(Math.min(Math.round(noiseValue.doubleValue() * 4.0), floor.height - 1));
                currentPos.set(x, 0, z);
                for (int i = 0; i < numStoneBlocks; i++) {
                    currentPos.setY(floor.y + 1 + i);
                    // The base block may become a barrel and the top block a trial spawner, 1 in
                    // 64 each; a one-block pile checks the barrel first.
                    if (i == 0 && random.nextInt(64) == 0) {
                        int level = config.progressFractionToLevel(floor.progress, random);
                        ResourceKey<LootTable> lootTable = config.levels().get(level).lootTables().getRandomOrThrow(random);
                        world.addBarrel(currentPos, lootTable, random);
                    } else if (i == numStoneBlocks - 1 && random.nextInt(64) == 0) {
                        int level = config.progressFractionToLevel(floor.progress, random);
                        ConfigKeyPair trialConfigs = config.levels().get(level).trialSpawners().getRandomOrThrow(random);
                        world.addTrialSpawner(currentPos, trialConfigs);
                    } else {
                        // Raising a uniform draw to the exponent pushes it toward 0 as progress
                        // grows. At progress 1 (exponent 1.5) diamond needs r^1.5 < 0.001, so r <
                        // 0.01: a 1% chance instead of 0.1% at progress 0.
                        double roll = Math.pow(random.nextDouble(), exponent);
                        BlockState state;
                        if (roll < 0.001) {
                            state = Blocks.DIAMOND_ORE.defaultBlockState();
                        } else if (roll < 0.002) {
                            state = Blocks.EMERALD_ORE.defaultBlockState();
                        } else if (roll < 0.010) {
                            state = Blocks.GOLD_ORE.defaultBlockState();
                        } else if (roll < 0.020) {
                            state = Blocks.REDSTONE_ORE.defaultBlockState();
                        } else if (roll < 0.045) {
                            state = Blocks.IRON_ORE.defaultBlockState();
                        } else if (roll < 0.065) {
                            state = Blocks.COPPER_ORE.defaultBlockState();
                        } else if (roll < 0.100) {
                            state = Blocks.COAL_ORE.defaultBlockState();
                        } else {
                            state = Blocks.STONE.defaultBlockState();
                        }
                        world.setBlockState(currentPos, state);
                    }
                }
            });
        }

        @Override
        public CrumblingMode getCrumblingMode() {
            return CrumblingMode.NO_AIR;
        }
    }

    /**
     * Covers the floor with a one-block layer of lava pools and blackstone or basalt, then places
     * spawners and chests on the solid part.
     */
    private record LavaFloorType() implements FloorType {
        public static LavaFloorType INSTANCE = new LavaFloorType();
        @Override
        public void generate(BlockPlacementBuffer world, Floor floor, RandomSource random, TowerPlacer.BlockPalette palette, BlockPos origin) {
            Config config = floor.getConfig();
            BlockPos.MutableBlockPos currentPos = new BlockPos.MutableBlockPos();

            SimplexNoise lavaNoiseSampler = new SimplexNoise(random), blackstoneNoiseSampler = new SimplexNoise(random);
            final double lavaScaling = 1.0 / 5.5, blackstoneScaling = 1.0 / 2.79;
            // The exponent falls from 0.8 to 0.5 as progress rises; a smaller power enlarges
            // values below 1, so lava pools grow higher in the tower.
            double exponent = 0.8 - 0.3 * floor.progress;
            PositionPool floorPositions = new PositionPool();
            floor.floorColumnPosSet.forEach(packedPos -> {
                int x = ColumnPos.getX(packedPos), z = ColumnPos.getZ(packedPos);
                currentPos.set(x, floor.y + 1, z);
                double lavaNoise = lavaNoiseSampler.getValue(lavaScaling * (x - origin.getX()), lavaScaling * (z - origin.getZ()));
                lavaNoise = Math.max(0.0, lavaNoise + 0.2);
                lavaNoise = Math.pow(lavaNoise, exponent);
                MutableDouble noiseValue = new MutableDouble(lavaNoise);
                floor.forEachLadderPos(ladderPos -> {
                    int distX = x - ColumnPos.getX(ladderPos), distZ = z - ColumnPos.getZ(ladderPos);
                    double d = Math.sqrt(distX * distX + distZ * distZ);
                    d = Math.max(d - 1.0, 0.0);
                    noiseValue.setValue(noiseValue.doubleValue() * d / (d + 1.0));
                });
                // Cells above 0.7 become lava, and ladder damping keeps lava away from ladders.
                // Other cells become blackstone where a second, finer noise is positive, else
                // basalt with a random axis, and only these cells join the placement pool.
                if (noiseValue.doubleValue() > 0.7) {
                    world.setBlockState(currentPos, Blocks.LAVA.defaultBlockState());
                } else {
                    double blackstoneNoise = blackstoneNoiseSampler.getValue(blackstoneScaling * (x - origin.getX()), blackstoneScaling * (z - origin.getZ()));
                    world.setBlockState(currentPos, blackstoneNoise > 0.0 ? Blocks.BLACKSTONE.defaultBlockState()
                            : Blocks.BASALT.defaultBlockState().setValue(BlockStateProperties.AXIS, Direction.Axis.getRandom(random)));
                    floorPositions.add(packedPos);
                }
            });

            // Each ladder from below is extended one block through the new layer: its pillar and
            // four ladder blocks are placed at floor.y + 1, and the 3x3 around it is removed from
            // the pool.
            floor.laddersDown.forEach(ladderPos -> {
                int x = ColumnPos.getX(ladderPos), z = ColumnPos.getZ(ladderPos);
                floorPositions.removeIf(p -> Math.abs(ColumnPos.getX(p) - x) <= 1 && Math.abs(ColumnPos.getZ(p) - z) <= 1);
                currentPos.set(x, floor.y + 1, z);
                world.setBlockState(currentPos, palette.exterior());
                currentPos.set(x, floor.y + 1, z - 1);
                world.setBlockState(currentPos, palette.ladders()[0]);
                currentPos.set(x + 1, floor.y + 1, z);
                world.setBlockState(currentPos, palette.ladders()[1]);
                currentPos.set(x, floor.y + 1, z + 1);
                world.setBlockState(currentPos, palette.ladders()[2]);
                currentPos.set(x - 1, floor.y + 1, z);
                world.setBlockState(currentPos, palette.ladders()[3]);
            });
            int numSpawners = random.nextIntBetweenInclusive(1, 2);
            int numChests = random.nextIntBetweenInclusive(1, 3);
            // Spawners and chests stand on top of the solid layer, hence floor.y + 2.
            addSpawnersAndChests(world, numSpawners, numChests, config, floor.progress, floorPositions, floor.y + 2, random, currentPos);
        }

        @Override
        public CrumblingMode getCrumblingMode() {
            return CrumblingMode.NONE;
        }
    }

    /**
     * Lays a grass floor with spawners, chests, sea lanterns and scattered plants.
     */
    private record GardenFloorType() implements FloorType {
        public static final GardenFloorType INSTANCE = new GardenFloorType();
        @Override
        public void generate(BlockPlacementBuffer world, Floor floor, RandomSource random, TowerPlacer.BlockPalette palette, BlockPos origin) {
            floor.cutout();
            Config config = floor.getConfig();
            BlockPos.MutableBlockPos currentPos = new BlockPos.MutableBlockPos();
            PositionPool floorPositions = new PositionPool(floor.floorColumnPosSet);

            int numSpawners = random.nextIntBetweenInclusive(2, 3);
            int numChests = random.nextIntBetweenInclusive(1, 4);
            addSpawnersAndChests(world, numSpawners, numChests, config, floor.progress, floorPositions, floor.y + 1, random, currentPos);

            // add sea lanterns, some covered by trapdoors
            int numSeaLanterns = random.nextIntBetweenInclusive(3, 6);
            // Each lantern replaces the floor block itself at floor.y, and each one has an even
            // chance of a trapdoor with random facing directly above it.
            for (int i = 0; i < numSeaLanterns; i++) {
                long pos = floorPositions.sample(random);
                currentPos.set(ColumnPos.getX(pos), floor.y, ColumnPos.getZ(pos));
                world.setBlockState(currentPos, Blocks.SEA_LANTERN.defaultBlockState());
                if (random.nextBoolean()) {
                    currentPos.setY(floor.y + 1);
                    world.setBlockState(currentPos, Blocks.OAK_TRAPDOOR.defaultBlockState()
                            .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.Plane.HORIZONTAL.getRandomDirection(random)));
                }
            }

            // Plants go on the columns left in the pool: 20 of 64 rolls pick a plant, and the rest
            // place air.
            floorPositions.remaining().forEachOrdered(floorPos -> {
                currentPos.set(ColumnPos.getX(floorPos), floor.y + 1, ColumnPos.getZ(floorPos));
                Block plant = switch (random.nextInt(64)) {
                    case 0, 1, 2, 3 -> Blocks.SHORT_GRASS;
                    case 4 -> Blocks.TALL_GRASS;
                    case 5, 6, 7 -> Blocks.DANDELION;
                    case 8, 9, 10 -> Blocks.POPPY;
                    case 11 -> Blocks.ALLIUM;
                    case 12, 13 -> Blocks.CORNFLOWER;
                    case 14, 15 -> Blocks.ROSE_BUSH;
                    case 16 -> Blocks.LILAC;
                    case 17 -> Blocks.PEONY;
                    case 18 -> Blocks.OXEYE_DAISY;
                    case 19 -> Blocks.LILY_OF_THE_VALLEY;
                    default -> Blocks.AIR;
                };
                // A double-tall plant needs air at floor.y + 1 before both halves are placed;
                // single plants and air are written without that check.
                if (plant instanceof DoublePlantBlock) {
                    if (!world.getBlockState(currentPos).isAir()) {
                        // no room for the lower half
                        return;
                    }
                    world.setBlockState(currentPos, plant.defaultBlockState());
                    currentPos.setY(floor.y + 2);
                    world.setBlockState(currentPos, plant.defaultBlockState().setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER));
                } else {
                    world.setBlockState(currentPos, plant.defaultBlockState());
                }
            });
        }

        @Override
        public BlockState getFloorBlockState(TowerPlacer.BlockPalette palette) {
            return Blocks.GRASS_BLOCK.defaultBlockState();
        }
    }

    /**
     * Top floor: one trial spawner on the tower axis, ringed by four chests three blocks away,
     * each facing the spawner.
     */
    private record BossFloorType() implements FloorType {
        public static final BossFloorType INSTANCE = new BossFloorType();
        @Override
        public void generate(BlockPlacementBuffer world, Floor floor, RandomSource random, TowerPlacer.BlockPalette palette, BlockPos origin) {
            Config config = floor.getConfig();
            // The boss level's spawners and loot tables are used here instead of a level chosen by
            // progress.
            var bossLevel = config.bossLevel();
            int x = origin.getX(),
                y = floor.y + 1,
                z = origin.getZ();
            BlockPos.MutableBlockPos currentPos = new BlockPos.MutableBlockPos(x, y, z);
            world.addTrialSpawner(currentPos, bossLevel.trialSpawners().getRandomOrThrow(random));
            currentPos.set(x - 3, y, z);
            world.addChest(currentPos, bossLevel.lootTables().getRandomOrThrow(random), random, Direction.EAST);
            currentPos.set(x + 3, y, z);
            world.addChest(currentPos, bossLevel.lootTables().getRandomOrThrow(random), random, Direction.WEST);
            currentPos.set(x, y, z - 3);
            world.addChest(currentPos, bossLevel.lootTables().getRandomOrThrow(random), random, Direction.SOUTH);
            currentPos.set(x, y, z + 3);
            world.addChest(currentPos, bossLevel.lootTables().getRandomOrThrow(random), random, Direction.NORTH);
        }

        @Override
        public boolean rejectLadderOffset(int dx, int dz) {
            return Math.abs(dx) <= 1 || Math.abs(dz) <= 1;
        }
    }

    public ClassicTowerInterior(Config config, IntProvider initialFloorSeparation, IntProvider subsequentFloorSeparation) {
        super(TowerInteriorTypes.CLASSIC, config);
        this.initialFloorSeparation = initialFloorSeparation;
        this.subsequentFloorSeparation = subsequentFloorSeparation;
    }

    /**
     * Weights out of 50: regular 32, spawner 6, maze 4, flooded 3, mine 2, garden 2, lava 1.
     */
    private FloorType sampleFloorType(RandomSource random) {
        FloorType type;
        switch (random.nextInt(50)) {
            case 0, 1, 2, 3, 4, 5 -> type = SpawnerFloorType.INSTANCE;
            case  6, 7, 8, 9 -> type = MazeFloorType.INSTANCE;
            case  10, 11, 12 -> type = RegularFloorType.INSTANCE_FLOODED;
            case  13, 14 -> type = MineFloorType.INSTANCE;
            case  15 -> type = LavaFloorType.INSTANCE;
            case  16, 17 -> type = GardenFloorType.INSTANCE;
            default -> type = RegularFloorType.INSTANCE;
        }
        return type;
    }

    @Override
    public void generateInterior(BlockPlacementBuffer world, BlockPos origin, TowerPlacer.TrunkConfig trunkConfig, TowerPlacer.BlockPalette palette, RandomSource random) {

        IntArrayList floorLevels = new IntArrayList();
        for (int y = initialFloorSeparation.sample(random); y < trunkConfig.trunkHeight(); y += subsequentFloorSeparation.sample(random)) {
            floorLevels.add(y);
        }

        // Layers are built bottom-up because each floor's ladders start just above the previous
        // floor; the new floor's laddersDown list then becomes the previous floor's laddersUp.
        List<Floor> floors = new ArrayList<>();
        for (int floor = 0; floor < floorLevels.size(); floor++) {
            int dy = floorLevels.getInt(floor);
            int range = trunkConfig.maxHorizontalRange(dy);
            Floor f = generateLayer(world, origin, floorLevels, floor, dy, range, palette, random);
            if (floor > 0) {
                floors.getLast().laddersUp = f.laddersDown;
            }
            floors.add(f);
        }

        // Floor types run only once every layer and ladder exists, since each one needs both
        // ladder lists.
        for (Floor floor : floors) {
            floor.floorType.generate(world, floor, random, palette, origin);
        }
    }

    /**
     * Lays one floor, then one to three ladders from the floor below up through it, and returns
     * the Floor holding its usable columns and down-ladder columns.
     */
    private Floor generateLayer(BlockPlacementBuffer world, BlockPos origin, IntList floorLevels, int floor, int dy, int range, TowerPlacer.BlockPalette palette, RandomSource random) {
        boolean last = floor == floorLevels.size() - 1;
        // With four floors, indices 0..3 give -0.5, 0, 0.5 and 1.
        double progress = (floor - 1) / (double)(floorLevels.size() - 2);
        BlockPos.MutableBlockPos currentPos = origin.mutable();
        int curY = origin.getY() + dy;
        // The gap to the next floor's offset, for example 12 - 5 = 7; the top floor uses
        // world.getMaxY() - dy instead.
        int height = floor == floorLevels.size() - 1 ? world.getMaxY() - dy : floorLevels.getInt(floor + 1) - dy;
        // The top floor is always the boss floor; all others are drawn by sampleFloorType.
        Floor result = new Floor(curY, height, progress, last ? BossFloorType.INSTANCE : sampleFloorType(random));
        BlockState floorBlock = result.floorType.getFloorBlockState(palette);
        // footprint
        currentPos.setY(curY);
        // Fills only cells of the square (2 * range + 1 wide) that are still exactly
        // palette.air(), so walls and anything already placed are kept; a column counts as usable
        // only with air above it.
        for (int dz = -range; dz <= range; dz++) {
            for (int dx = -range; dx <= range; dx++) {
                currentPos.setX(origin.getX() + dx);
                currentPos.setZ(origin.getZ() + dz);
                if (world.getExplicitBlockState(currentPos) == palette.air()) {
                    // The palette's regular floor is sampled through the floor type's crumbling
                    // mode; a floor block of the type's own is laid as it is.
                    world.setBlockState(currentPos, floorBlock == palette.floor() ? result.floorType.getCrumblingMode().sampleFloorBlock(palette, random) : floorBlock);
                    currentPos.setY(curY + 1);
                    if (world.getBlockState(currentPos).isAir()) {
                        result.floorColumnPosSet.add(ColumnPos.asLong(currentPos.getX(), currentPos.getZ()));
                    }
                    currentPos.setY(curY);
                }
            }
        }
        // ladders
        final int MAX_ATTEMPTS = 100;
        // One ladder, plus one for each of two independent 1-in-20 rolls: 1 ladder with chance
        // 0.9025, 3 ladders with chance 0.0025.
        int laddersWanted = 1;
        if (random.nextInt(20) == 0) {
            laddersWanted++;
        }
        if (random.nextInt(20) == 0) {
            laddersWanted++;
        }
        int laddersBuilt = 0;
        int prevFloorLevel = floor == 0 ? -1 : floorLevels.getInt(floor - 1);
        // Up to 101 attempts, with candidates within (range + 1) / 2 of the origin, so range 7
        // gives -4..4. A candidate must be a usable column of this floor and allowed by the floor
        // type.
        for (int attempt = 0; attempt <= MAX_ATTEMPTS; attempt++) {
            int dx = random.nextIntBetweenInclusive(-((range + 1) / 2), (range + 1) / 2);
            int dz = random.nextIntBetweenInclusive(-((range + 1) / 2), (range + 1) / 2);
            int x = origin.getX() + dx, z = origin.getZ() + dz;
            if (!result.floorColumnPosSet.contains(ColumnPos.asLong(x, z)) || result.floorType.rejectLadderOffset(dx, dz)) {
                continue;
            }
            // Normal attempts need air at the column and its four neighbours just above the
            // previous floor, and at the four neighbours above this floor, so the ladder has room
            // at both ends.
            if (attempt < MAX_ATTEMPTS) {
                currentPos.setY(origin.getY() + prevFloorLevel + 1);
                currentPos.setX(x); currentPos.setZ(z);
                if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
                currentPos.setZ(z - 1); if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
                currentPos.setZ(z + 1); if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
                currentPos.setX(x - 1); currentPos.setZ(z); if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
                currentPos.setX(x + 1); if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
                currentPos.setY(curY + 1);
                currentPos.setX(x); currentPos.setZ(z - 1);
                if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
                currentPos.setZ(z + 1); if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
                currentPos.setX(x - 1); currentPos.setZ(z); if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
                currentPos.setX(x + 1); if (world.getExplicitBlockState(currentPos) != palette.air()) {
                    continue;
                }
            } else {
                // The last attempt skips the air checks and builds only when no ladder exists yet,
                // so a floor whose last candidate is usable still gets one ladder.
                if (laddersBuilt > 0) {
                    break;
                }
            }

            result.laddersDown.add(ColumnPos.asLong(x, z));
            // The ladder runs from one block above the previous floor (the origin height on floor
            // 0, where prevFloorLevel is -1) up to and including this floor: the column becomes an
            // exterior pillar with ladders 0..3 to its north, east, south and west.
            for (int y = origin.getY() + prevFloorLevel + 1; y <= curY; y++) {
                currentPos.set(x, y, z);
                world.setBlockState(currentPos, palette.exterior());
                currentPos.set(x, y, z - 1);
                // Below this floor ladder blocks go only into air, but at this floor's level they
                // replace the floor blocks, opening the hole the ladder climbs through.
                if (y == curY || world.getExplicitBlockState(currentPos) == palette.air()) {
                    world.setBlockState(currentPos, palette.ladders()[0]);
                }
                currentPos.set(x + 1, y, z);
                if (y == curY || world.getExplicitBlockState(currentPos) == palette.air()) {
                    world.setBlockState(currentPos, palette.ladders()[1]);
                }
                currentPos.set(x, y, z + 1);
                if (y == curY || world.getExplicitBlockState(currentPos) == palette.air()) {
                    world.setBlockState(currentPos, palette.ladders()[2]);
                }
                currentPos.set(x - 1, y, z);
                if (y == curY || world.getExplicitBlockState(currentPos) == palette.air()) {
                    world.setBlockState(currentPos, palette.ladders()[3]);
                }
            }

            // Stops once the wanted count is reached; otherwise attempts continue for further
            // ladders.
            laddersBuilt++;
            if (laddersBuilt >= laddersWanted) {
                break;
            }
        }
        return result;
    }

}
