// Stand-in for Minecraft's Style: a text colour (RGB), none when empty.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public record Style(@Nullable Integer color) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(int rgb) {
        return new Style(rgb & 0xFFFFFF);
    }

    public Style applyFormat(ChatFormatting format) {
        return format.getColor() == null ? EMPTY : withColor(format.getColor());
    }
}
