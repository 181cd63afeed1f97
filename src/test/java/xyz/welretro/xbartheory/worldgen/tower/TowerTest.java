/*
 * Tests the tower that a Heart of the Skies use builds, its failure cases, and several
 * tower-generation helpers. A full build is checked by scanning a box above the clicked block for
 * walls, floors, ladders, crumbling floors, chests with one loot table, and trial spawners with
 * normal and ominous configs. Each failure case must build nothing and keep the heart. Smaller
 * tests pin down CrumblingMode sampling, the level chosen at progress 0 and 1,
 * BlockPlacementBuffer's overlay, sorted obstructions and state limit, and PositionPool drawing
 * without repeats.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import static org.junit.jupiter.api.Assertions.*;
import static xyz.welretro.xbartheory.TestWorld.CLICKED;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import xyz.welretro.xbartheory.TestWorld;
import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.items.HeartOfTheSkiesItem;
import xyz.welretro.xbartheory.items.XbtItems;
import xyz.welretro.xbartheory.mixin.TrialSpawnerBlockEntityAccessor;
import xyz.welretro.xbartheory.mixin.TrialSpawnerLogicAccessor;
import xyz.welretro.xbartheory.worldgen.BlockPlacementBuffer;
import xyz.welretro.xbartheory.worldgen.XbtLootTables;

class TowerTest {
    @Test
    void heartOfTheSkiesBuildsATowerFromTheModsData() {
        ServerLevel level = TestWorld.towerSite();
        ServerPlayer player = new ServerPlayer(level);
        // Two hearts, so a count of one afterwards proves exactly one was used.
        ItemStack hearts = new ItemStack(XbtItems.HEART_OF_THE_SKIES, 2);

        assertEquals(InteractionResult.CONSUME, TestWorld.useOn(level, player, hearts, CLICKED));

        Map<Block, Integer> counts = new HashMap<>();
        Set<String> lootTables = new HashSet<>();
        Set<String> spawnerConfigs = new HashSet<>();
        // Scans 81 × 81 × 201 positions: x and z run from -40 to 40 around the clicked block and y
        // from 0 to 200 above it. For i = 6643 this gives y = 6643 / 6561 = 1, z = 82 % 81 - 40 =
        // -39 and x = 1 - 40 = -39.
        for (int i = 0; i < 81 * 81 * 201; i++) {
            BlockPos pos = CLICKED.offset(i % 81 - 40, i / (81 * 81), i / 81 % 81 - 40);
            counts.merge(level.getBlockState(pos).getBlock(), 1, Integer::sum);
            if (level.getBlockEntity(pos) instanceof RandomizableContainerBlockEntity chest) {
                lootTables.add(chest.getLootTable().identifier().toString());
            } else if (level.getBlockEntity(pos) instanceof TrialSpawnerBlockEntity spawner) {
                // The spawner's logic and full config are reached through the mod's mixin accessor
                // interfaces.
                var config = ((TrialSpawnerLogicAccessor) ((TrialSpawnerBlockEntityAccessor) spawner).getLogic()).getFullConfig();
                // orElseThrow fails the test unless both configs are registry references; each
                // pair is recorded as the normal id, a bar, then the ominous id.
                spawnerConfigs.add(config.normal().unwrapKey().orElseThrow().identifier() + "|" + config.ominous().unwrapKey().orElseThrow().identifier());
            }
        }
        assertTrue(counts.get(Blocks.STONE_BRICKS) > 1000, "walls");
        assertTrue(counts.get(Blocks.SMOOTH_STONE) > 100, "floors");
        assertTrue(counts.get(Blocks.LADDER) > 10, "ladders");
        assertTrue(counts.getOrDefault(XbtBlocks.CRUMBLING_SMOOTH_STONE, 0) > 0, "crumbling floors");
        assertTrue(counts.getOrDefault(Blocks.CHEST, 0) >= 4, "chests");
        // Every chest in the box must use the same single loot table.
        assertEquals(Set.of(XbtLootTables.SMALL_TOWER_CHEST.identifier().toString()), lootTables);
        assertFalse(spawnerConfigs.isEmpty());
        // Each pair must name a trial chamber config ending in /normal, then one ending in
        // /ominous.
        spawnerConfigs.forEach(pair -> assertTrue(pair.matches("minecraft:trial_chamber/[a-z_/]+/normal\\|minecraft:trial_chamber/[a-z_/]+/ominous"), pair));
        assertTrue(level.getBlockState(CLICKED).is(XbtBlocks.CELESTIAL_NEXUS));
        // The clicked block itself turns into the nexus, and one of the two hearts is left.
        assertEquals(1, hearts.getCount());
    }

    @Test
    void aBlockWithoutGeneratorFailsAndBuildsNothing() {
        ServerLevel level = TestWorld.towerSite();
        level.setBlockAndUpdate(CLICKED, Blocks.STONE.defaultBlockState());
        ItemStack hearts = new ItemStack(XbtItems.HEART_OF_THE_SKIES, 1);
        assertEquals(InteractionResult.FAIL, TestWorld.useOn(level, new ServerPlayer(level), hearts, CLICKED));
        assertNothingBuilt(level, CLICKED, hearts);
    }

    @Test
    void aClickTooHighSendsNotEnoughSpaceAndBuildsNothing() {
        ServerLevel level = TestWorld.level();
        BlockPos high = new BlockPos(1000, 250, 1000);
        // The stone bricks sit at y 250, where the item reports too little space for the tower.
        level.setBlockAndUpdate(high, Blocks.STONE_BRICKS.defaultBlockState());
        ServerPlayer player = new ServerPlayer(level);
        ItemStack hearts = new ItemStack(XbtItems.HEART_OF_THE_SKIES, 1);
        assertEquals(InteractionResult.FAIL, TestWorld.useOn(level, player, hearts, high));
        assertEquals(List.of(HeartOfTheSkiesItem.NOT_ENOUGH_SPACE_TEXT.getString()), player.overlayMessages.stream().map(m -> m.getString()).toList());
        assertNothingBuilt(level, high, hearts);
    }

    @Test
    void aPositionThePlayerMayNotChangeFailsAndTheClientPasses() {
        ServerLevel level = TestWorld.level();
        // The player may not modify a block at x = 30,000,000, so the server-side use fails there.
        BlockPos outside = new BlockPos(30_000_000, 64, 0);
        level.setBlockAndUpdate(outside, Blocks.STONE_BRICKS.defaultBlockState());
        ItemStack hearts = new ItemStack(XbtItems.HEART_OF_THE_SKIES, 1);
        assertEquals(InteractionResult.FAIL, TestWorld.useOn(level, new ServerPlayer(level), hearts, outside));
        assertNothingBuilt(level, outside, hearts);

        // On a client level with no player, the use passes and leaves the clicked block as it was.
        // The same hearts stack is reused and still holds one.
        ClientLevel client = new ClientLevel(1L);
        client.setBlockAndUpdate(CLICKED, Blocks.STONE_BRICKS.defaultBlockState());
        assertEquals(InteractionResult.PASS, TestWorld.useOn(client, null, hearts, CLICKED));
        assertTrue(client.getBlockState(CLICKED).is(Blocks.STONE_BRICKS));
    }

    /**
     * Checks that a failed use left no block entity anywhere in the level, air just above the
     * clicked block, no nexus on it, and the single starting heart.
     */
    private static void assertNothingBuilt(ServerLevel level, BlockPos clicked, ItemStack hearts) {
        assertTrue(level.getBlockEntities().isEmpty());
        assertTrue(level.getBlockState(clicked.offset(0, 1, 0)).isAir());
        assertFalse(level.getBlockState(clicked).is(XbtBlocks.CELESTIAL_NEXUS));
        assertEquals(1, hearts.getCount());
    }

    @Test
    void crumblingModesSampleTheirFloors() {
        // Four different blocks keep every sampled outcome apart, so each mode's set shows exactly
        // which palette entries it can return.
        TowerPlacer.BlockPalette palette = new TowerPlacer.BlockPalette(Blocks.STONE_BRICKS, Blocks.SMOOTH_STONE, XbtBlocks.CRUMBLING_SMOOTH_STONE, Blocks.DEEPSLATE_TILES);
        RandomSource random = RandomSource.create(3L);
        Map<CrumblingMode, Set<BlockState>> seen = new HashMap<>();
        for (CrumblingMode mode : CrumblingMode.values()) {
            for (int i = 0; i < 2000; i++) {
                seen.computeIfAbsent(mode, m -> new HashSet<>()).add(mode.sampleFloorBlock(palette, random));
            }
        }
        // NONE yields only the plain floor, NO_AIR also the crumbling floor but never air, and ALL
        // any of the three.
        assertEquals(Set.of(palette.floor()), seen.get(CrumblingMode.NONE));
        assertEquals(Set.of(palette.floor(), palette.crumblingFloor()), seen.get(CrumblingMode.NO_AIR));
        assertEquals(Set.of(palette.floor(), palette.crumblingFloor(), palette.air()), seen.get(CrumblingMode.ALL));
    }

    @Test
    void progressZeroGivesTheFirstLevelAndOneTheLast() {
        // The weighted lists are empty because only the returned level index is checked.
        var level = new TowerInterior.Config.Level(WeightedList.<xyz.welretro.xbartheory.worldgen.ConfigKeyPair>builder().build(), WeightedList.<net.minecraft.resources.ResourceKey<net.minecraft.world.level.storage.loot.LootTable>>builder().build());
        // Four levels sit in the list plus one more passed separately, so the last index in the
        // list is 3.
        var config = new TowerInterior.Config(List.of(level, level, level, level), level);
        RandomSource random = RandomSource.create(5L);
        // Repeated with fresh random draws to show the end points do not depend on the random
        // source.
        for (int i = 0; i < 50; i++) {
            assertEquals(0, config.progressFractionToLevel(0.0, random));
            assertEquals(3, config.progressFractionToLevel(1.0, random));
        }
    }

    @Test
    void placementBufferOverlaysTheLevelAndReportsSortedObstructions() {
        ServerLevel level = TestWorld.level();
        BlockPos a = new BlockPos(-20, 70, 5), b = new BlockPos(3, 64, -40), c = new BlockPos(40, -10, 17);
        level.setBlockAndUpdate(a, Blocks.STONE.defaultBlockState());
        BlockPlacementBuffer buffer = new BlockPlacementBuffer(level);
        assertEquals(Blocks.STONE.defaultBlockState(), buffer.getBlockState(a));
        // Reads fall through to the level for positions never set in the buffer, and
        // getExplicitBlockState is null there.
        assertNull(buffer.getExplicitBlockState(a));
        // Set in the unsorted order c, a, b to show the obstruction list comes back sorted
        // regardless.
        for (BlockPos pos : List.of(c, a, b)) {
            buffer.setBlockState(pos, Blocks.GLASS.defaultBlockState());
        }
        assertEquals(Blocks.GLASS.defaultBlockState(), buffer.getBlockState(a));
        // Writes stay in the buffer: the level still holds stone at a.
        assertTrue(level.getBlockState(a).is(Blocks.STONE));

        var all = buffer.getObstructions((pos, state) -> true);
        LongArrayList expected = new LongArrayList(new long[] {a.asLong(), b.asLong(), c.asLong()});
        expected.sort(Long::compare);
        assertEquals(expected, all);
        // The predicate receives the level's state, not the buffered glass. Only a holds a non-air
        // block there, so only a is reported.
        assertEquals(List.of(a.asLong()), buffer.getObstructions((pos, state) -> !state.isAir()));
    }

    @Test
    void placementBufferRefusesThe256thDistinctState() {
        BlockPlacementBuffer buffer = new BlockPlacementBuffer(TestWorld.level());
        List<BlockState> states = new ArrayList<>();
        for (int i = 0; i < 256; i++) {
            // Each new Block brings its own default state, giving 256 distinct states.
            states.add(new Block(BlockBehaviour.Properties.of()).defaultBlockState());
        }
        for (int i = 0; i < 255; i++) {
            buffer.setBlockState(new BlockPos(i, 0, 0), states.get(i));
        }
        assertEquals(states.get(254), buffer.getBlockState(new BlockPos(254, 0, 0)));
        assertThrows(UnsupportedOperationException.class, () -> buffer.setBlockState(new BlockPos(255, 0, 0), states.get(255)));
    }

    @Test
    void positionPoolSamplesEachPositionOnce() {
        PositionPool pool = new PositionPool(new LongArrayList(new long[] {10, 20, 30, 40, 50}));
        RandomSource random = RandomSource.create(9L);
        LongOpenHashSet drawn = new LongOpenHashSet();
        for (int i = 0; i < 5; i++) {
            // add returns false on a repeat, so each of the five draws must be new.
            assertTrue(drawn.add(pool.sample(random)));
        }
        assertEquals(new LongOpenHashSet(new long[] {10, 20, 30, 40, 50}), drawn);
        assertTrue(pool.isEmpty());
        assertThrows(NoSuchElementException.class, () -> pool.sample(random));
    }
}
