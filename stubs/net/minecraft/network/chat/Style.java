// Stand-in for Minecraft's Style: a text colour (RGB), none when empty.
package net.minecraft.network.chat;

import org.jetbrains.annotations.Nullable;

public record Style(@Nullable Integer color) {
    public static final Style EMPTY = new Style(null);
}
