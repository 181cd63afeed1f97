// Stand-in for Minecraft's TrialSpawnerBlockEntity: carries the accessor the mod's mixin adds in the game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;
import net.minecraft.world.level.block.state.BlockState;

import xyz.welretro.xbartheory.mixin.TrialSpawnerBlockEntityAccessor;

public class TrialSpawnerBlockEntity extends BlockEntity implements TrialSpawnerBlockEntityAccessor {
    private final TrialSpawner trialSpawner = new TrialSpawner();

    public TrialSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.TRIAL_SPAWNER, pos, state);
    }

    @Override
    public TrialSpawner getLogic() {
        return trialSpawner;
    }
}
