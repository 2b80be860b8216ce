package iras.textures;

/**
 * A texture whose value at a point comes from a noise function.
 */
public abstract class NoiseTexture extends Texture
{
    private static final long serialVersionUID = 1L;

    @Override
    public double applyChild(double x, double y, double z, double seed)
    {
        return applyNoise(x, y, z, seed);
    }

    public abstract double applyNoise(double x, double y, double z, double seed);
}
