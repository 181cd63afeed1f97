// Stand-in for Minecraft's TrialSpawnerConfigs: registers the trial chamber configs the mod's data names.
package net.minecraft.world.level.block.entity.trialspawner;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class TrialSpawnerConfigs {
    static {
        for (String mob : new String[] {"melee/zombie", "ranged/skeleton", "small_melee/spider"}) {
            int ticksBetweenSpawn = mob.startsWith("ranged") ? 160 : 20;
            Registry.register(BuiltInRegistries.TRIAL_SPAWNER_CONFIG, "trial_chamber/" + mob + "/normal", new TrialSpawnerConfig(6, ticksBetweenSpawn));
            Registry.register(BuiltInRegistries.TRIAL_SPAWNER_CONFIG, "trial_chamber/" + mob + "/ominous", new TrialSpawnerConfig(8, ticksBetweenSpawn));
        }
    }
}
