/*
 * Holds a sparse convolution texture's settings on top of the inherited bias: per-axis offsets and
 * scales, the top frequency, an exponent, and invert and seamless flags. Six of the ten values are
 * public fields and four are private behind getters and setters. copy always lets the superclass
 * copy first and then copies all ten values, but only when the source is also of this class.
 */
package iras.textures.parameters;

import iras.parameters.Parameters;

/**
 * Offsets and scales are in hundreds of units; the top octave is 2^highFreq.
 */
public class SCNoiseParameters extends TextureParameters
{
    private static final long serialVersionUID = 1L;
    public double xOffset = 0.0;
    public double yOffset = 0.0;
    public double zOffset = 0.0;
    public double highFreq = 1.0;
    public double exponent = 1.0;
    public boolean invert = false;
    private double xScale = 1.0;
    private double yScale = 1.0;
    private double zScale = 1.0;
    private boolean seamless = false;

    @Override
    public void copy(Parameters p)
    {
        super.copy(p);

        // A source that is a plain TextureParameters stops here, so only the inherited values,
        // such as the bias, are taken from it.
        if(!(p instanceof SCNoiseParameters))
            return;

        SCNoiseParameters c = (SCNoiseParameters)p;
        xOffset = c.xOffset;
        yOffset = c.yOffset;
        zOffset = c.zOffset;
        highFreq = c.highFreq;
        exponent = c.exponent;
        invert = c.invert;
        xScale = c.xScale;
        yScale = c.yScale;
        zScale = c.zScale;
        seamless = c.seamless;
    }

    public double getXScale()
    { return xScale; }

    public void setXScale(double s)
    { xScale = s; }

    public double getYScale()
    { return yScale; }

    public void setYScale(double s)
    { yScale = s; }

    public double getZScale()
    { return zScale; }

    public void setZScale(double s)
    { zScale = s; }

    public boolean isSeamless()
    { return seamless; }

    public void setSeamless(boolean seamless)
    { this.seamless = seamless; }
}
