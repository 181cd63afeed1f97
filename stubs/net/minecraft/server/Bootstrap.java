// Stand-in for Minecraft's Bootstrap: loads the vanilla content classes so their static registrations run.
package net.minecraft.server;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.trim.TrimMaterials;
import net.minecraft.world.item.equipment.trim.TrimPatterns;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerConfigs;

public class Bootstrap {
    /**
     * Only class loading happens here; Minecraft's bootStrap also freezes the built-in registries,
     * which this stub never does.
     */
    public static void bootStrap() {
        for (Class<?> content : new Class<?>[] {BuiltInRegistries.class, SoundEvents.class, Blocks.class, Items.class, MobEffects.class,
                Attributes.class, TrimMaterials.class, TrimPatterns.class, TrialSpawnerConfigs.class}) {
            try {
                Class.forName(content.getName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
