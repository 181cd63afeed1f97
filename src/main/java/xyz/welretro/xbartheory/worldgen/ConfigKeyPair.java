/*
 * Pairs the normal and ominous trial spawner configurations, decoded from fields named normal and
 * ominous; BlockPlacementBuffer.addTrialSpawner installs both into a new trial spawner.
 */
package xyz.welretro.xbartheory.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerConfig;

public record ConfigKeyPair(Holder<TrialSpawnerConfig> normal, Holder<TrialSpawnerConfig> ominous) {
    public static final Codec<ConfigKeyPair> CODEC = RecordCodecBuilder.create((function) -> {
        return function.group(
                TrialSpawnerConfig.CODEC.fieldOf("normal").forGetter(ConfigKeyPair::normal),
                TrialSpawnerConfig.CODEC.fieldOf("ominous").forGetter(ConfigKeyPair::ominous)
        ).apply(function, ConfigKeyPair::new);
    });
}
