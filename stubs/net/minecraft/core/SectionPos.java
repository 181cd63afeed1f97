// Stand-in for Minecraft's SectionPos: 16x16x16 section coordinates, packed into a long as x 22, z 22, y 20 bits.
package net.minecraft.core;

public final class SectionPos {
    public static long blockToSection(long blockPos) {
        return (BlockPos.getX(blockPos) >> 4 & 0x3FFFFFL) << 42 | (BlockPos.getZ(blockPos) >> 4 & 0x3FFFFFL) << 20 | (BlockPos.getY(blockPos) >> 4 & 0xFFFFFL);
    }

    public static int x(long packed) {
        return (int) (packed >> 42);
    }

    public static int y(long packed) {
        return (int) (packed << 44 >> 44);
    }

    public static int z(long packed) {
        return (int) (packed << 22 >> 42);
    }
}
