// Stand-in for Minecraft's BlockEntityRenderState: what a frame knows of a block entity (position, light, breaking).
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.core.BlockPos;

public class BlockEntityRenderState {
    public BlockPos blockPos = BlockPos.ZERO;
    public int lightCoords;
    public ModelFeatureRenderer.CrumblingOverlay breakProgress;
}
