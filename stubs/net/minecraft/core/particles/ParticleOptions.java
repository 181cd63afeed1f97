// Stand-in for Minecraft's ParticleOptions: what kind of particle to add, and how it looks.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
