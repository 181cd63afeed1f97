// Stand-in for Minecraft's DataComponentType: the typed key of an item stack component.
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;

public record DataComponentType<T>(Identifier id) {
}
