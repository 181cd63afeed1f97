/*
 * A block that turns back into its paired crumbling block once no entity occupies its space. The
 * constructor links the pair in both directions. Each scheduled tick then either restores the
 * crumbling block with a pop sound or waits ten more ticks.
 */
package xyz.welretro.xbartheory.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;

public class RestitutionBlock extends Block {
    private final CrumblingBlock principal;

    public RestitutionBlock(BlockBehaviour.Properties settings, CrumblingBlock principal) {
        super(settings);
        this.principal = principal;
        // This back-link lets the crumbling block refer to this block, so the principal must
        // already exist (non-null) when this constructor runs.
        principal.restitution = this;
    }

    @Override
    protected void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // With a null entity, isUnobstructed tests the full block cube at pos against every entity
        // in the way.
        if (world.isUnobstructed(null, Shapes.block().move(pos))) {
            world.setBlockAndUpdate(pos, principal.defaultBlockState());
            world.playSound(null, pos, SoundEvents.BUBBLE_POP, SoundSource.BLOCKS);
        } else {
            world.scheduleTick(pos, this, 10);
        }
    }
}
