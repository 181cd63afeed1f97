/*
 * Mixin accessor that exposes the private trialSpawner field of a trial spawner block entity, so
 * worldgen code can reach its spawner logic.
 */
package xyz.welretro.xbartheory.mixin;

import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(TrialSpawnerBlockEntity.class)
public interface TrialSpawnerBlockEntityAccessor {
    @Accessor("trialSpawner")
    TrialSpawner getLogic();
}
