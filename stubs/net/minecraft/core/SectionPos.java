// Stand-in for Minecraft's SectionPos: 16x16x16 section coordinates, packed into a long as x 22, z 22, y 20 bits.
package net.minecraft.core;

public final class SectionPos {
    private static final long MASK_XZ = (1L << 22) - 1;
    private static final long MASK_Y = (1L << 20) - 1;

    private SectionPos() {
    }

    public static int blockToSectionCoord(int block) {
        return block >> 4;
    }

    public static long asLong(int x, int y, int z) {
        return (x & MASK_XZ) << 42 | (z & MASK_XZ) << 20 | (y & MASK_Y);
    }

    public static long blockToSection(long blockPos) {
        return asLong(blockToSectionCoord(BlockPos.getX(blockPos)), blockToSectionCoord(BlockPos.getY(blockPos)),
                blockToSectionCoord(BlockPos.getZ(blockPos)));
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
