// Stand-in for Minecraft's MobEffect: a status effect, known by its registry id.
package net.minecraft.world.effect;

public final class MobEffect {
}
