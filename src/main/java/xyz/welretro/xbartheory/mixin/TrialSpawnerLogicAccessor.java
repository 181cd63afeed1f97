/*
 * Mixin accessor that reads and replaces the private config field of trial spawner logic;
 * BlockPlacementBuffer reads it first so unchanged values carry into the replacement.
 */
package xyz.welretro.xbartheory.mixin;

import net.minecraft.world.level.block.entity.trialspawner.TrialSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(TrialSpawner.class)
public interface TrialSpawnerLogicAccessor {
    @Accessor("config")
    void setFullConfig(TrialSpawner.FullConfig fullConfig);

    @Accessor("config")
    TrialSpawner.FullConfig getFullConfig();
}
