// Stand-in for Minecraft's Unit: the single value of a type that carries no data.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
