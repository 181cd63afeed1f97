// Stand-in for Minecraft's TrimPattern: an armour trim pattern, known by its registry id.
package net.minecraft.world.item.equipment.trim;

public final class TrimPattern {
}
