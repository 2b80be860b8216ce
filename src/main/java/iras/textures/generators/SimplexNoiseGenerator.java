package iras.textures.generators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Simplex noise in three dimensions: the lattice is skewed into tetrahedra, and each of the four
 * corners around a point adds its gradient's ramp, faded out with distance.
 */
public class SimplexNoiseGenerator
{
    private static final int[][] GRADIENTS = { {1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0},
        {1, 0, 1}, {-1, 0, 1}, {1, 0, -1}, {-1, 0, -1}, {0, 1, 1}, {0, -1, 1}, {0, 1, -1},
        {0, -1, -1} };
    private static final int[] PERM = new int[512];

    static
    {
        // a fixed shuffle of 0..255, repeated, so the noise is the same in every run
        ArrayList<Integer> list = new ArrayList<Integer>();
        for(int i = 0; i < 256; i++)
            list.add(i);
        Collections.shuffle(list, new Random(0));
        for(int i = 0; i < 512; i++)
            PERM[i] = list.get(i & 255);
    }

    /**
     * @return the noise at the point, in [-1, 1]
     */
    public static double noise(double x, double y, double z)
    {
        double skew = (x + y + z)/3.0;
        int[] cell = { (int)Math.floor(x + skew), (int)Math.floor(y + skew), (int)Math.floor(z + skew) };
        double unskew = (cell[0] + cell[1] + cell[2])/6.0;
        double[] d = { x - cell[0] + unskew, y - cell[1] + unskew, z - cell[2] + unskew };

        // Corners from the cell's origin, stepping along the axes in order of the largest offset.
        int[] corner = new int[3];
        double n = 0;
        for(int c = 0; c < 4; c++)
        {
            if(c > 0)
            {
                int a = -1;
                for(int q = 0; q < 3; q++)
                    if(corner[q] == 0 && (a < 0 || d[q] > d[a]))
                        a = q;
                corner[a] = 1;
            }
            double dx = d[0] - corner[0] + c/6.0;
            double dy = d[1] - corner[1] + c/6.0;
            double dz = d[2] - corner[2] + c/6.0;
            double t = 0.6 - dx*dx - dy*dy - dz*dz;
            if(t > 0)
            {
                int[] g = GRADIENTS[PERM[((cell[0] + corner[0]) & 255)
                    + PERM[((cell[1] + corner[1]) & 255) + PERM[(cell[2] + corner[2]) & 255]]] % 12];
                n += t*t*t*t*(g[0]*dx + g[1]*dy + g[2]*dz);
            }
        }
        return Math.max(-1.0, Math.min(1.0, 32.0*n));
    }
}
