/*
 * Stages block placements in memory over a parent level, so a structure can be checked for
 * obstructions and then placed all at once. Block states are interned into a palette of at most
 * 255 entries. Each touched 16×16×16 section gets a byte array where 0 means unset and any other
 * value is the palette index plus one. Reads fall through to the parent level wherever nothing is
 * staged. Callers stage blocks and block entities, may call getObstructions to find staged
 * positions that the check rejects, and then call commit, which writes blocks first and block
 * entities after.
 */
package xyz.welretro.xbartheory.worldgen;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.Nullable;

import xyz.welretro.xbartheory.mixin.TrialSpawnerBlockEntityAccessor;
import xyz.welretro.xbartheory.mixin.TrialSpawnerLogicAccessor;

public class BlockPlacementBuffer {
    private final Level parent;
    // Each section stores one byte per block: 0 means unset, otherwise ordinal + 1
    private final Long2ObjectMap<byte[]> contentsBySectionPos = new Long2ObjectOpenHashMap<>();
    /**
     * Palette: index i holds the state that is stored in a section as byte i + 1.
     */
    private final List<BlockState> blockStatesByOrdinal = new ArrayList<>();
    /**
     * Reverse palette lookup used by computeOrdinal, so each distinct state gets exactly one
     * entry.
     */
    private final Object2IntMap<BlockState> ordinalsByBlockState = new Object2IntOpenHashMap<>();
    /**
     * Block entities keyed by packed position; adding a second one at the same position replaces
     * the first.
     */
    private final Long2ObjectMap<BlockEntity> blockEntitiesByBlockPos = new Long2ObjectOpenHashMap<>();

    public BlockPlacementBuffer(Level parent) {
        this.parent = parent;
    }

    /**
     * Exclusive top of the parent dimension, minY plus height; for example, minY -64 and height
     * 384 give 320.
     */
    public int getMaxY() {
        var dim = this.parent.dimensionType();
        return dim.minY() + dim.height();
    }

    public @Nullable BlockState getExplicitBlockState(BlockPos pos) {
        var section = this.contentsBySectionPos.get(SectionPos.blockToSection(pos.asLong()));
        if (section == null) {
            return null;
        }
        // The low four bits give the offset within the section, negative coordinates included; for
        // example, x = -1 gives 15.
        int localX = pos.getX() & 15;
        int localY = pos.getY() & 15;
        int localZ = pos.getZ() & 15;
        // The index runs y, then z, then x, so local x=1, y=2, z=3 gives 2*256 + 3*16 + 1 = 561.
        // The byte is read unsigned so that stored values up to 255 come back intact.
        int id = Byte.toUnsignedInt(section[localY << 8 | localZ << 4 | localX]);
        if (id == 0) {
            return null;
        }
        return this.blockStatesByOrdinal.get(id - 1);
    }

    public BlockState getBlockState(BlockPos pos) {
        var state = this.getExplicitBlockState(pos);
        if (state != null) {
            return state;
        }
        // Nothing is staged at this position, so the parent level's current block is returned.
        return this.parent.getBlockState(pos);
    }

    private int computeOrdinal(BlockState state) {
        return this.ordinalsByBlockState.computeIfAbsent(state, ($) -> {
            var ordinal = this.blockStatesByOrdinal.size();
            // Ordinals 0 to 254 are allowed because the stored byte is ordinal + 1 and must fit 1
            // to 255, with 0 reserved for unset; the 256th distinct state throws.
            if (ordinal > 254) {
                throw new UnsupportedOperationException("Too many block states :(");
            }
            this.blockStatesByOrdinal.add(state);
            return ordinal;
        });
    }

    public void setBlockState(BlockPos pos, BlockState state) {
        long sectionPos = SectionPos.blockToSection(pos.asLong());
        // A section array is created on the first write into that section, with all bytes 0,
        // meaning unset.
        var section = this.contentsBySectionPos.computeIfAbsent(sectionPos, ($) -> new byte[16 * 16 * 16]);
        int ordinal = this.computeOrdinal(state);
        int localX = pos.getX() & 15;
        int localY = pos.getY() & 15;
        int localZ = pos.getZ() & 15;
        // A later call at the same position overwrites the earlier state, and a staged position
        // cannot be set back to unset.
        section[localY << 8 | localZ << 4 | localX] = (byte) (ordinal + 1);
    }

    public void addBlockEntity(BlockEntity entity) {
        this.blockEntitiesByBlockPos.put(entity.getBlockPos().asLong(), entity);
        // The entity gets the parent level now, but it is only placed into that level by commit.
        entity.setLevel(this.parent);
    }

    public void addLootContainer(BlockPos pos, BlockState state, ResourceKey<LootTable> lootTable, RandomSource random) {
        this.setBlockState(pos, state);
        // The block must be a BaseEntityBlock whose entity is a RandomizableContainerBlockEntity,
        // or the casts here and below fail.
        var blockEntity = ((BaseEntityBlock)state.getBlock()).newBlockEntity(pos, state);
        assert blockEntity != null;
        this.addBlockEntity(blockEntity);
        // Unconditionally overwrite the loot table
        ((RandomizableContainerBlockEntity)blockEntity).setLootTable(lootTable, random.nextLong());
    }

    public void addChest(BlockPos pos, ResourceKey<LootTable> lootTable, RandomSource random) {
        var facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        this.addChest(pos, lootTable, random, facing);
    }

    public void addChest(BlockPos pos, ResourceKey<LootTable> lootTable, RandomSource random, Direction facing) {
        this.addLootContainer(
                pos,
                Blocks.CHEST.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, facing),
                lootTable,
                random
        );
    }

    /**
     * Unlike chests, barrels take any of the six directions, up and down included.
     */
    public void addBarrel(BlockPos pos, ResourceKey<LootTable> lootTable, RandomSource random) {
        this.addLootContainer(
                pos,
                Blocks.BARREL.defaultBlockState()
                        .setValue(BlockStateProperties.FACING, Direction.getRandom(random)),
                lootTable,
                random
        );
    }

    public void addTrialSpawner(BlockPos pos, ConfigKeyPair trialConfigs) {
        this.setBlockState(pos, Blocks.TRIAL_SPAWNER.defaultBlockState());
        // The entity is built directly, and its logic's config is then swapped through the mixin
        // accessors.
        var blockEntity = new TrialSpawnerBlockEntity(pos, Blocks.TRIAL_SPAWNER.defaultBlockState());
        this.addBlockEntity(blockEntity);
        var logic = (TrialSpawnerLogicAccessor)((TrialSpawnerBlockEntityAccessor)blockEntity).getLogic();
        var original = logic.getFullConfig();
        // Only the normal and ominous configs are replaced; target cooldown length and required
        // player range keep the values the new entity started with.
        logic.setFullConfig(new TrialSpawner.FullConfig(trialConfigs.normal(), trialConfigs.ominous(), original.targetCooldownLength(), original.requiredPlayerRange()));
    }

    /**
     * Tests each staged position against the parent level's current state, not against the staged
     * one, and returns the failing positions packed as longs.
     */
    public LongList getObstructions(ObstructionCheck obstructionCheck) {
        LongList obstructions = new LongArrayList();
        var pos = new BlockPos.MutableBlockPos();
        for (var e : this.contentsBySectionPos.long2ObjectEntrySet()) {
            long sectionPos = e.getLongKey();
            int sectionX = SectionPos.x(sectionPos);
            int sectionY = SectionPos.y(sectionPos);
            int sectionZ = SectionPos.z(sectionPos);
            var section = e.getValue();
            for (int localY = 0; localY < 16; localY++) {
                for (int localZ = 0; localZ < 16; localZ++) {
                    for (int localX = 0; localX < 16; localX++) {
                        int id = Byte.toUnsignedInt(section[localY << 8 | localZ << 4 | localX]);
                        if (id > 0) {
                            // The section coordinate shifted left by 4 and ORed with the local
                            // offset restores the world coordinate; for example, section x -1 with
                            // local 15 gives -16 | 15 = -1.
                            pos.set(sectionX << 4 | localX, sectionY << 4 | localY, sectionZ << 4 | localZ);
                            var state = this.parent.getBlockState(pos);
                            if (obstructionCheck.obstructs(pos, state)) {
                                // asLong packs the current coordinates, so reusing the one mutable
                                // position across iterations loses nothing.
                                obstructions.add(pos.asLong());
                            }
                        }
                    }
                }
            }
        }
        // Sections come out of the hash map in no fixed order, so sorting gives the ascending
        // order that the delta codec in BuildObstructedS2CPayload expects.
        obstructions.sort(Long::compare);
        return obstructions;
    }

    /**
     * Writes every staged block with setBlockAndUpdate, then registers the block entities, so each
     * entity lands on a block already placed. The buffer is not cleared, so a second call writes
     * everything again.
     */
    public void commit() {
        var pos = new BlockPos.MutableBlockPos();
        for (var e : this.contentsBySectionPos.long2ObjectEntrySet()) {
            long sectionPos = e.getLongKey();
            int sectionX = SectionPos.x(sectionPos);
            int sectionY = SectionPos.y(sectionPos);
            int sectionZ = SectionPos.z(sectionPos);
            var section = e.getValue();
            for (int localY = 0; localY < 16; localY++) {
                for (int localZ = 0; localZ < 16; localZ++) {
                    for (int localX = 0; localX < 16; localX++) {
                        int id = Byte.toUnsignedInt(section[localY << 8 | localZ << 4 | localX]);
                        if (id > 0) {
                            var state = this.blockStatesByOrdinal.get(id - 1);
                            this.parent.setBlockAndUpdate(pos.set(sectionX << 4 | localX, sectionY << 4 | localY, sectionZ << 4 | localZ), state);
                        }
                    }
                }
            }
        }
        for (var e : this.blockEntitiesByBlockPos.long2ObjectEntrySet()) {
            this.parent.setBlockEntity(e.getValue());
        }
    }

    /**
     * Decides, for one staged position and the block currently in the parent level there, whether
     * that block blocks the build.
     */
    @FunctionalInterface
    public interface ObstructionCheck {
        boolean obstructs(BlockPos pos, BlockState state);
    }
}
