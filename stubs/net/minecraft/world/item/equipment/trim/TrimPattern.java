// Stand-in for Minecraft's TrimPattern: an armour trim pattern with its asset id and description.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public record TrimPattern(Identifier assetId, Component description) {
}
