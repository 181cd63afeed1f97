// Stand-in for Minecraft's VoxelShape: a shape made of boxes.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public record VoxelShape(java.util.List<AABB> boxes) {
    public VoxelShape move(BlockPos pos) {
        return new VoxelShape(boxes.stream().map(box -> box.move(pos)).toList());
    }
}
