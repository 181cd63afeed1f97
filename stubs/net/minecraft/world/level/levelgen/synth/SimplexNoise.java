// Stand-in for Minecraft's SimplexNoise: 2D and 3D simplex noise (Perlin/Gustavson algorithm) over a shuffled permutation.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class SimplexNoise {
    private static final int[][] GRADIENT = {{1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1}, {1, 0, -1}, {-1, 0, -1},
            {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};
    private static final double F2 = 0.5 * (Math.sqrt(3.0) - 1.0);
    private static final double G2 = (3.0 - Math.sqrt(3.0)) / 6.0;
    private static final double G3 = 1.0 / 6.0;

    private final int[] p = new int[512];

    /**
     * Minecraft first draws three random offsets (xo, yo, zo) and then shuffles forward with
     * nextInt(256 - i). This draws no offsets and shuffles backward, so the same random source
     * gives a different permutation and different noise than Minecraft.
     */
    public SimplexNoise(RandomSource random) {
        int[] perm = new int[256];
        for (int i = 0; i < 256; i++) perm[i] = i;
        for (int i = 255; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = perm[i];
            perm[i] = perm[j];
            perm[j] = swap;
        }
        for (int i = 0; i < 512; i++) p[i] = perm[i & 255];
    }

    private static double corner(int hash, double x, double y, double z, double radiusSquared) {
        double t = radiusSquared - x * x - y * y - z * z;
        if (t < 0.0) return 0.0;
        int[] g = GRADIENT[hash % 12];
        t *= t;
        return t * t * (g[0] * x + g[1] * y + g[2] * z);
    }

    public double getValue(double x, double y) {
        double s = (x + y) * F2;
        int i = Mth.floor(x + s), j = Mth.floor(y + s);
        double t = (i + j) * G2;
        double x0 = x - (i - t), y0 = y - (j - t);
        int i1 = x0 > y0 ? 1 : 0, j1 = 1 - i1;
        int ii = i & 255, jj = j & 255;
        return 70.0 * (corner(p[ii + p[jj]], x0, y0, 0.0, 0.5)
                + corner(p[ii + i1 + p[jj + j1]], x0 - i1 + G2, y0 - j1 + G2, 0.0, 0.5)
                + corner(p[ii + 1 + p[jj + 1]], x0 - 1.0 + 2.0 * G2, y0 - 1.0 + 2.0 * G2, 0.0, 0.5));
    }

    public double getValue(double x, double y, double z) {
        double s = (x + y + z) * (1.0 / 3.0);
        int i = Mth.floor(x + s), j = Mth.floor(y + s), k = Mth.floor(z + s);
        double t = (i + j + k) * G3;
        double x0 = x - (i - t), y0 = y - (j - t), z0 = z - (k - t);
        boolean xy = x0 >= y0, yz = y0 >= z0, xz = x0 >= z0;
        int i1 = xy && xz ? 1 : 0, j1 = !xy && yz ? 1 : 0, k1 = !yz && !xz ? 1 : 0;
        int i2 = xy || xz ? 1 : 0, j2 = !xy || yz ? 1 : 0, k2 = !yz || !xz ? 1 : 0;
        int ii = i & 255, jj = j & 255, kk = k & 255;
        return 32.0 * (corner(p[ii + p[jj + p[kk]]], x0, y0, z0, 0.6)
                + corner(p[ii + i1 + p[jj + j1 + p[kk + k1]]], x0 - i1 + G3, y0 - j1 + G3, z0 - k1 + G3, 0.6)
                + corner(p[ii + i2 + p[jj + j2 + p[kk + k2]]], x0 - i2 + 2.0 * G3, y0 - j2 + 2.0 * G3, z0 - k2 + 2.0 * G3, 0.6)
                + corner(p[ii + 1 + p[jj + 1 + p[kk + 1]]], x0 - 1.0 + 3.0 * G3, y0 - 1.0 + 3.0 * G3, z0 - 1.0 + 3.0 * G3, 0.6));
    }
}
