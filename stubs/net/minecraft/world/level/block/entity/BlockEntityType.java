// Stand-in for Minecraft's BlockEntityType: a kind of block entity and the blocks that may hold it.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record BlockEntityType<T extends BlockEntity>(java.util.function.BiFunction<BlockPos, BlockState, ? extends T> factory, Set<Block> validBlocks) {
    public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>(ChestBlockEntity::new, Set.of(Blocks.CHEST));
    public static final BlockEntityType<BarrelBlockEntity> BARREL = new BlockEntityType<>(BarrelBlockEntity::new, Set.of(Blocks.BARREL));
    public static final BlockEntityType<TrialSpawnerBlockEntity> TRIAL_SPAWNER = new BlockEntityType<>(TrialSpawnerBlockEntity::new, Set.of(Blocks.TRIAL_SPAWNER));

    public boolean isValid(BlockState state) {
        return validBlocks.contains(state.getBlock());
    }
}
