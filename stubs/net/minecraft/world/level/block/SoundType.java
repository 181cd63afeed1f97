// Stand-in for Minecraft's SoundType: the sounds of a block's material.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public record SoundType(SoundEvent breakSound) {
    public static final SoundType STONE = new SoundType(SoundEvents.STONE_BREAK);
}
