// Stand-in for Minecraft's BlockEntityRenderState: what a frame knows of a block entity (position, state, light, breaking).
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntityRenderState {
    public BlockPos blockPos = BlockPos.ZERO;
    @Nullable
    public BlockState blockState;
    @Nullable
    public BlockEntityType<?> blockEntityType;
    public int lightCoords;
    @Nullable
    public ModelFeatureRenderer.CrumblingOverlay breakProgress;

    public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state, @Nullable ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        state.blockPos = blockEntity.getBlockPos();
        state.blockState = blockEntity.getBlockState();
        state.blockEntityType = blockEntity.getType();
        // The stand-in has no light engine: block light is what the block itself emits, sky light is full.
        int blockLight = blockEntity.getBlockState().getLightEmission();
        int skyLight = 15;
        state.lightCoords = blockLight << 4 | skyLight << 20;
        state.breakProgress = breakProgress;
    }
}
