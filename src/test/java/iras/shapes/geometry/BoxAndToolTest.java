/*
 * Checks the box geometry and the base tool. box builds a box from parameters, asserts that the
 * largest absolute coordinate on each axis is half the matching size, which makes the box centred
 * at the origin, and returns the coordinates. tool checks name, cursor, selection, adding and
 * removing listeners, and what serialization keeps.
 */
package iras.shapes.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import iras.TestUtil;
import iras.events.ToolChangedEvent;
import iras.events.ToolChangedListener;
import iras.shapes.parameters.BoxParameters;
import iras.tools.Tool;

import java.awt.Cursor;

import javax.swing.JPanel;
import javax.vecmath.Point3f;

import org.junit.Test;

public class BoxAndToolTest
{
    private static Point3f[] box(int segments, double width, double height, double depth)
    {
        BoxParameters p = new BoxParameters();
        p.width = width;
        p.height = height;
        p.depth = depth;
        p.segments = segments;
        Point3f[] c = new IrasBoxGeometry(p).getGeometryInfo().getCoordinates();
        Point3f max = new Point3f(c[0]);
        for(int i = 0; i < c.length; i++)
        {
            max.x = Math.max(max.x, Math.abs(c[i].x));
            max.y = Math.max(max.y, Math.abs(c[i].y));
            max.z = Math.max(max.z, Math.abs(c[i].z));
        }
        assertEquals(new Point3f((float)width/2, (float)height/2, (float)depth/2), max);
        return c;
    }

    @Test
    public void boxGeometry()
    {
        // One segment gives six faces of one quad of four vertices, 24 in all; three segments give
        // 6*3*3*4 = 216.
        assertEquals(24, box(1, 2, 4, 6).length);
        Point3f[] c = box(3, 2, 4, 6);
        assertEquals(216, c.length);
        // the first quad of the split face is a third of it
        assertEquals(new Point3f(-1, -2, 3), c[0]);
        // The second vertex lies a third of the height 4 above -2: -2 + 4/3 = -2/3.
        assertTrue(new Point3f(-1, -2/3f, 3).epsilonEquals(c[1], 1e-6f));
        // Segment counts of 201 and 0 both give the 24 vertices of an unsplit box, and so does a
        // box with default parameters.
        assertEquals(24, box(201, 2, 4, 6).length);
        assertEquals(24, box(0, 2, 4, 6).length);
        assertEquals(24, new IrasBoxGeometry().getGeometryInfo().getCoordinates().length);
    }

    static class TestTool extends Tool
    {
        private static final long serialVersionUID = 1L;

        TestTool()
        {
            setName("Test");
        }

        public JPanel createPanel()
        {
            return new JPanel();
        }
    }

    @Test
    public void tool() throws Exception
    {
        Tool tool = new TestTool();
        assertEquals("Test", tool.getName());
        // A tool that sets no cursor gets the crosshair.
        assertEquals(Cursor.CROSSHAIR_CURSOR, tool.getCursor().getType());
        tool.selected(true);
        assertTrue(tool.isSelected());
        final int[] count = { 0 };
        ToolChangedListener l = new ToolChangedListener()
        {
            public void toolChanged(ToolChangedEvent evt)
            {
                count[0]++;
            }
        };
        tool.addChangedListener(l);
        tool.fireChangedEvent();
        tool.removeChangedListener(l);
        tool.fireChangedEvent();
        // After removal the listener receives nothing, so the second fire leaves the count at 1.
        assertEquals(1, count[0]);

        Tool saved = TestUtil.roundTrip(tool);
        // Serialization keeps the name but not the selection, and a listener added after reading
        // receives events.
        assertFalse(saved.isSelected());
        assertEquals("Test", saved.getName());
        saved.addChangedListener(l);
        saved.fireChangedEvent();
        assertEquals(2, count[0]);
    }
}
