// Stand-in for Minecraft's CreativeModeTab: only named through keys.
package net.minecraft.world.item;

public final class CreativeModeTab {
}
