// Stand-in for Minecraft's SimplexNoise: 2D and 3D simplex noise (Perlin/Gustavson algorithm) over a shuffled permutation.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public class SimplexNoise {
    private static final int[][] GRADIENT = {
            {1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0},
            {1, 0, 1}, {-1, 0, 1}, {1, 0, -1}, {-1, 0, -1},
            {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};
    private static final double F2 = 0.5 * (Math.sqrt(3.0) - 1.0);
    private static final double G2 = (3.0 - Math.sqrt(3.0)) / 6.0;
    private static final double F3 = 1.0 / 3.0;
    private static final double G3 = 1.0 / 6.0;

    private final int[] p = new int[512];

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

    private static double corner(int gradient, double x, double y, double z, double radiusSquared) {
        double t = radiusSquared - x * x - y * y - z * z;
        if (t < 0.0) return 0.0;
        t *= t;
        int[] g = GRADIENT[gradient];
        return t * t * (g[0] * x + g[1] * y + g[2] * z);
    }

    public double getValue(double x, double y) {
        double s = (x + y) * F2;
        int i = Mth.floor(x + s);
        int j = Mth.floor(y + s);
        double t = (i + j) * G2;
        double x0 = x - (i - t);
        double y0 = y - (j - t);
        int i1 = x0 > y0 ? 1 : 0;
        int j1 = 1 - i1;
        double x1 = x0 - i1 + G2;
        double y1 = y0 - j1 + G2;
        double x2 = x0 - 1.0 + 2.0 * G2;
        double y2 = y0 - 1.0 + 2.0 * G2;
        int ii = i & 255;
        int jj = j & 255;
        double n = corner(p[ii + p[jj]] % 12, x0, y0, 0.0, 0.5)
                + corner(p[ii + i1 + p[jj + j1]] % 12, x1, y1, 0.0, 0.5)
                + corner(p[ii + 1 + p[jj + 1]] % 12, x2, y2, 0.0, 0.5);
        return 70.0 * n;
    }

    public double getValue(double x, double y, double z) {
        double s = (x + y + z) * F3;
        int i = Mth.floor(x + s);
        int j = Mth.floor(y + s);
        int k = Mth.floor(z + s);
        double t = (i + j + k) * G3;
        double x0 = x - (i - t);
        double y0 = y - (j - t);
        double z0 = z - (k - t);
        int i1, j1, k1, i2, j2, k2;
        if (x0 >= y0) {
            if (y0 >= z0) {
                i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 1; k2 = 0;
            } else if (x0 >= z0) {
                i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 0; k2 = 1;
            } else {
                i1 = 0; j1 = 0; k1 = 1; i2 = 1; j2 = 0; k2 = 1;
            }
        } else if (y0 < z0) {
            i1 = 0; j1 = 0; k1 = 1; i2 = 0; j2 = 1; k2 = 1;
        } else if (x0 < z0) {
            i1 = 0; j1 = 1; k1 = 0; i2 = 0; j2 = 1; k2 = 1;
        } else {
            i1 = 0; j1 = 1; k1 = 0; i2 = 1; j2 = 1; k2 = 0;
        }
        double x1 = x0 - i1 + G3, y1 = y0 - j1 + G3, z1 = z0 - k1 + G3;
        double x2 = x0 - i2 + 2.0 * G3, y2 = y0 - j2 + 2.0 * G3, z2 = z0 - k2 + 2.0 * G3;
        double x3 = x0 - 1.0 + 3.0 * G3, y3 = y0 - 1.0 + 3.0 * G3, z3 = z0 - 1.0 + 3.0 * G3;
        int ii = i & 255;
        int jj = j & 255;
        int kk = k & 255;
        double n = corner(p[ii + p[jj + p[kk]]] % 12, x0, y0, z0, 0.6)
                + corner(p[ii + i1 + p[jj + j1 + p[kk + k1]]] % 12, x1, y1, z1, 0.6)
                + corner(p[ii + i2 + p[jj + j2 + p[kk + k2]]] % 12, x2, y2, z2, 0.6)
                + corner(p[ii + 1 + p[jj + 1 + p[kk + 1]]] % 12, x3, y3, z3, 0.6);
        return 32.0 * n;
    }
}
