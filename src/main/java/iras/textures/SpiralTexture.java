package iras.textures;

import iras.textures.parameters.TextureParameters;

/**
 * Bands winding out from the z axis, one turn every 2 pi * 10 units of radius; each seed turns
 * the spiral.
 */
public class SpiralTexture extends Texture
{
    private static final long serialVersionUID = 1L;
    private TextureParameters param = new TextureParameters();

    public SpiralTexture()
    {
        param.addChangedListener(this);
        setTypeName("Spiral");
    }

    @Override
    public TextureParameters getParameters()
    {
        return param;
    }

    @Override
    public double applyChild(double x, double y, double z, double seed)
    {
        return (1 + Math.sin(Math.atan2(y, x) + Math.sqrt(x*x + y*y)/10.0 + seed))/2;
    }

    @Override
    public void copy(Texture t)
    {
        super.copy(t);

        if(t instanceof SpiralTexture)
            param.copy(t.getParameters());
    }
}
