/*
 * A block that wears down when walked on. Each step that counts raises breakage by one and locks
 * the block, and a scheduled tick 20 to 50 ticks later unlocks it. A step at full breakage
 * replaces it with the restitution block instead, and schedules a 300 to 600 tick delay on that
 * block. Careful movement never wears it down.
 */
package xyz.welretro.xbartheory.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CrumblingBlock extends Block {
    /**
     * The upper bound of BREAKAGE, read once when the property below is created.
     */
    public static int MAX_PROGRESS = 3;
    public static final IntegerProperty BREAKAGE = IntegerProperty.create("breakage", 0, MAX_PROGRESS);
    public static final BooleanProperty LOCKED = BlockStateProperties.LOCKED;

    /**
     * The block that replaces this one at full breakage. It also receives the long scheduled tick.
     */
    Block restitution = null;

    public CrumblingBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState().setValue(BREAKAGE, 0).setValue(LOCKED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(BREAKAGE);
        builder.add(LOCKED);
    }

    @Override
    public void stepOn(Level world, BlockPos pos, BlockState state, Entity entity) {
        int breakage = state.getValue(BREAKAGE);
        // While the block is locked, only an entity moving down by more than 0.1 blocks this tick
        // wears it further. For example, y falling from 65.3 to 65.0 gives -0.3, which passes the
        // check. An unlocked block wears on any step that isn't careful.
        if (!entity.isSteppingCarefully() && (entity.getY() - entity.yo < -0.1 || !state.getValue(LOCKED))) {
            // Breakage climbs 0, 1, 2, 3 over three steps that count. The fourth such step, at 3,
            // breaks the block.
            boolean broken = breakage >= MAX_PROGRESS;
            world.setBlockAndUpdate(pos, broken ? restitution.defaultBlockState() : state.setValue(BREAKAGE, breakage + 1).setValue(LOCKED, true));
            // The broken case schedules the tick on the restitution block, with a much longer
            // delay. Otherwise this block gets the short unlock delay.
            world.scheduleTick(pos, broken ? restitution : this, broken ?
                    world.getRandom().nextIntBetweenInclusive(300, 600) :
                    world.getRandom().nextIntBetweenInclusive(20, 50));
            world.playSound(entity, pos, broken ? SoundEvents.IRON_GOLEM_DAMAGE : SoundEvents.STONE_BREAK, SoundSource.BLOCKS);
            // Break particles use the state from before the change.
            world.addDestroyBlockEffect(pos, state);
        }
        super.stepOn(world, pos, state, entity);
    }

    // Scheduled tick: unlocks the block so it can crumble further.
    @Override
    protected void tick(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Only the lock is cleared and breakage is kept, so the next ordinary step advances it
        // again.
        world.setBlockAndUpdate(pos, state.setValue(LOCKED, false));
    }
}
