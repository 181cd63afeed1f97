// Stand-in for Minecraft's TrialSpawner: holds the config; carries the accessors the mod's mixin adds in the game.
package net.minecraft.world.level.block.entity.trialspawner;

import net.minecraft.core.Holder;

import xyz.welretro.xbartheory.mixin.TrialSpawnerLogicAccessor;

public class TrialSpawner implements TrialSpawnerLogicAccessor {
    private FullConfig config = new FullConfig(Holder.direct(TrialSpawnerConfig.DEFAULT), Holder.direct(TrialSpawnerConfig.DEFAULT), 36000, 14);

    @Override
    public void setFullConfig(FullConfig config) {
        this.config = config;
    }

    @Override
    public FullConfig getFullConfig() {
        return config;
    }

    public record FullConfig(Holder<TrialSpawnerConfig> normal, Holder<TrialSpawnerConfig> ominous, int targetCooldownLength, int requiredPlayerRange) {}
}
