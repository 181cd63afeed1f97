// Stand-in for Minecraft's MobEffect: a status effect, beneficial or harmful.
package net.minecraft.world.effect;

public record MobEffect(boolean beneficial) {
}
