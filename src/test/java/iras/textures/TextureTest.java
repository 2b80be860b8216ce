/*
 * Tests the texture classes through their public behaviour: every registered texture type must
 * give values in zero to one, vary with position, survive copying and serialization, and fire
 * change events. Other tests check how several seeds and a bias combine, how transform modifiers
 * and axis functions reshape the sample point, and that both noise generators are repeatable and
 * spread over most of minus one to one.
 */
package iras.textures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import iras.TestUtil;
import iras.events.GenericEvent;
import iras.events.GenericEventListener;
import iras.textures.generators.SCNoiseGenerator;
import iras.textures.generators.SimplexNoiseGenerator;

import java.util.ArrayList;

import javax.media.j3d.Transform3D;
import javax.vecmath.Vector3d;

import org.junit.Test;

public class TextureTest
{
    /**
     * Two seeds, so each texture is sampled once per seed and the results are combined.
     */
    private static final double[] SEEDS = { 1, 2 };

    /**
     * Returns a one-element array because the anonymous listener can only change captured state
     * through an effectively final reference.
     */
    private static int[] counter(Texture t)
    {
        final int[] count = { 0 };
        t.addChangedListener(new GenericEventListener()
        {
            public void eventFired(GenericEvent evt)
            {
                count[0]++;
            }
        });
        return count;
    }

    private static Transform3D translation(double x, double y, double z)
    {
        Transform3D t = new Transform3D();
        t.setTranslation(new Vector3d(x, y, z));
        return t;
    }

    @Test
    public void texturesGiveValues() throws Exception
    {
        ArrayList<Texture> types = Texture.getTypes();
        assertEquals(4, types.size());
        for(int i = 0; i < types.size(); i++)
        {
            Texture t = types.get(i);
            double a = t.apply(10, 20, 30, SEEDS);
            assertTrue(t + " " + a, a >= 0 && a <= 1);
            // A delta of 1e-9 asserts the texture really varies with position rather than
            // returning a constant.
            assertNotEquals(t.toString(), a, t.apply(70, -20, 45, SEEDS), 1e-9);
            Texture[] copies = { t.copy(), TestUtil.roundTrip(t) };
            for(int c = 0; c < copies.length; c++)
                assertEquals(a, copies[c].apply(10, 20, 30, SEEDS), 0);

            // Events are counted on the round-tripped copy, so its listeners must be usable after
            // deserialization.
            int[] count = counter(copies[1]);
            copies[1].getParameters().setBias(1);
            copies[1].getParameters().update();
            assertEquals(1, copies[1].apply(10, 20, 30, SEEDS), 0);
            copies[1].getModifiers().add(translation(1, 2, 3));
            // Two events are expected across setBias, update and the modifier add.
            assertEquals(2, count[0]);
        }
    }

    @Test
    public void seedsAndBias()
    {
        Texture t = new PathTexture();
        double one = t.apply(5, 6, 7, new double[] { 1 });
        double two = t.apply(5, 6, 7, new double[] { 2 });
        assertEquals(Math.max(one, two), t.apply(5, 6, 7, SEEDS), 0);
        t.getParameters().setBias(0.2);
        // A bias b maps a value v to b + (1 - b)v; with v = 0.5 this gives 0.6, and b = 1 always
        // gives 1, as asserted above.
        assertEquals(0.2 + 0.8*Math.max(one, two), t.apply(5, 6, 7, SEEDS), 1e-12);
    }

    @Test
    public void modifiersAndAxisFunctions() throws Exception
    {
        Texture t = new PerlinNoiseTexture();
        Texture plain = new PerlinNoiseTexture();
        t.getModifiers().add(translation(40, 0, 0));
        // Moving by 40 along x makes input x = 10 sample the plain texture at 50.
        assertEquals(plain.apply(50, 20, 30, SEEDS), t.apply(10, 20, 30, SEEDS), 1e-12);
        // the first modifier acts first: scale by 2, then move by 40
        Transform3D scale = new Transform3D();
        scale.setScale(2);
        // Dropping the earlier translation leaves only the scale and then the new translation.
        t.getModifiers().remove(0);
        t.getModifiers().add(scale);
        t.getModifiers().add(translation(40, 0, 0));
        // (10, 20, 30) scaled by 2 is (20, 40, 60); moving 40 along x gives (60, 40, 60).
        assertEquals(plain.apply(60, 40, 60, SEEDS), t.apply(10, 20, 30, SEEDS), 1e-12);

        // Setting function 0 to 2*x doubles the x input, so 10 samples where a fresh texture
        // samples 20.
        plain.getFunction().getFunction(0).getAnalytic().setFunctionString("2*x");
        assertEquals(new PerlinNoiseTexture().apply(20, 20, 30, SEEDS),
            plain.apply(10, 20, 30, SEEDS), 1e-12);
    }

    @Test
    public void noiseGenerators()
    {
        SCNoiseGenerator sc = new SCNoiseGenerator();
        double first = SimplexNoiseGenerator.noise(0.3, 1.7, 2.2);
        double firstSC = sc.SCNoise(0.3, 1.7, 2.2);
        assertEquals(first, SimplexNoiseGenerator.noise(0.3, 1.7, 2.2), 0);
        assertEquals(firstSC, new SCNoiseGenerator().SCNoise(0.3, 1.7, 2.2), 0);
        // The minimums start at 1 and the maximums at -1, so the first sample replaces both.
        double min = 1, max = -1, minSC = 1, maxSC = -1;
        for(double x = 0; x < 20; x += 0.37)
        {
            double n = SimplexNoiseGenerator.noise(x, 1.3*x, 2.6 - x);
            double s = sc.SCNoise(x, 1.3*x, 2.6 - x);
            min = Math.min(min, n);
            max = Math.max(max, n);
            minSC = Math.min(minSC, s);
            maxSC = Math.max(maxSC, s);
        }
        // About 55 samples must stay within minus one to one and reach past -0.3 and 0.3.
        assertTrue(min >= -1 && min < -0.3 && max <= 1 && max > 0.3);
        assertTrue(minSC >= -1 && minSC < -0.3 && maxSC <= 1 && maxSC > 0.3);
    }
}
