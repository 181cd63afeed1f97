// Stand-in for Minecraft's TrialSpawnerConfigs: the vanilla trial chamber spawner configs the mod's data names.
package net.minecraft.world.level.block.entity.trialspawner;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class TrialSpawnerConfigs {
    public static final TrialSpawnerConfig MELEE_ZOMBIE_NORMAL = register("melee/zombie/normal", 20, false);
    public static final TrialSpawnerConfig MELEE_ZOMBIE_OMINOUS = register("melee/zombie/ominous", 20, true);
    public static final TrialSpawnerConfig RANGED_SKELETON_NORMAL = register("ranged/skeleton/normal", 160, false);
    public static final TrialSpawnerConfig RANGED_SKELETON_OMINOUS = register("ranged/skeleton/ominous", 160, true);
    public static final TrialSpawnerConfig SMALL_MELEE_SPIDER_NORMAL = register("small_melee/spider/normal", 20, false);
    public static final TrialSpawnerConfig SMALL_MELEE_SPIDER_OMINOUS = register("small_melee/spider/ominous", 20, true);

    private static TrialSpawnerConfig register(String path, int ticksBetweenSpawn, boolean ominous) {
        TrialSpawnerConfig config = new TrialSpawnerConfig(4, ominous ? 8.0F : 6.0F, ominous ? 3.0F : 2.0F, ticksBetweenSpawn);
        return Registry.register(BuiltInRegistries.TRIAL_SPAWNER_CONFIG, "trial_chamber/" + path, config);
    }
}
