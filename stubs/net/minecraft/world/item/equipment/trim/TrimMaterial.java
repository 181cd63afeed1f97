// Stand-in for Minecraft's TrimMaterial: an armour trim material, known by its registry id.
package net.minecraft.world.item.equipment.trim;

public final class TrimMaterial {
}
