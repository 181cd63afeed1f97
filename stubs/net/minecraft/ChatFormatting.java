// Stand-in for Minecraft's ChatFormatting: the chat colours (RGB) in use, and RESET.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public enum ChatFormatting {
    GOLD(0xFFAA00), AQUA(0x55FFFF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55), WHITE(0xFFFFFF), RESET(null);

    private final @Nullable Integer color;

    ChatFormatting(@Nullable Integer color) {
        this.color = color;
    }

    public @Nullable Integer getColor() {
        return color;
    }
}
