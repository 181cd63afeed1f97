// Stand-in for Minecraft's ColumnPos: a block column (x, z), packed as x in the high and z in the low 32 bits.
package net.minecraft.server.level;

public record ColumnPos(int x, int z) {
    public static long asLong(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }

    public static int getX(long packed) {
        return (int) (packed >> 32);
    }

    public static int getZ(long packed) {
        return (int) packed;
    }
}
