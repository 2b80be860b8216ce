package iras.textures.generators;

import java.io.Serializable;
import java.util.Random;

/**
 * Sparse convolution noise: each lattice cell holds a few random impulses, and the noise at a
 * point is their weighted sum through a smooth kernel of radius 1.
 */
public class SCNoiseGenerator implements Serializable
{
    private static final long serialVersionUID = 1L;
    private static final int IMPULSES_PER_CELL = 3;

    /**
     * @return the noise at the point, in [-1, 1]; the same point always gives the same value
     */
    public double SCNoise(double x, double y, double z)
    {
        int ix = (int)Math.floor(x), iy = (int)Math.floor(y), iz = (int)Math.floor(z);
        double sum = 0;
        for(int i = ix - 1; i <= ix + 1; i++)
            for(int j = iy - 1; j <= iy + 1; j++)
                for(int k = iz - 1; k <= iz + 1; k++)
                {
                    // the cell's impulses come from a generator seeded by the cell
                    Random random = new Random(i*73856093L ^ j*19349663L ^ k*83492791L);
                    for(int n = 0; n < IMPULSES_PER_CELL; n++)
                    {
                        double dx = i + random.nextDouble() - x;
                        double dy = j + random.nextDouble() - y;
                        double dz = k + random.nextDouble() - z;
                        double weight = 2*random.nextDouble() - 1;
                        double r2 = dx*dx + dy*dy + dz*dz;
                        if(r2 < 1)
                            sum += weight*(1 - r2)*(1 - r2);
                    }
                }
        return Math.max(-1.0, Math.min(1.0, sum/2));
    }
}
