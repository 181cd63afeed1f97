// Stand-in for Minecraft's TrialSpawnerConfig: how a trial spawner spawns; its codec takes ids.
package net.minecraft.world.level.block.entity.trialspawner;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public record TrialSpawnerConfig(float totalMobs, int ticksBetweenSpawn) {
    public static final TrialSpawnerConfig DEFAULT = new TrialSpawnerConfig(6, 40);
    public static final Codec<Holder<TrialSpawnerConfig>> CODEC = BuiltInRegistries.TRIAL_SPAWNER_CONFIG.holderByNameCodec();
}
