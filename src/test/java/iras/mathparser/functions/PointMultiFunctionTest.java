/*
 * Checks the combined function and the point-based function. It covers how a multi function
 * combines members by operation, integrates, passes on change events and survives copying, and how
 * point functions interpolate, clamp at the ends, bend with control points, take imported data and
 * load a text file. points builds three points given out of x order.
 */
package iras.mathparser.functions;

import static org.junit.Assert.assertEquals;
import iras.TestUtil;
import iras.chart.data.PointData;
import iras.graph.data.GraphData;
import iras.mathparser.events.FunctionChangedEvent;
import iras.mathparser.events.FunctionChangedListener;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;

import javax.vecmath.Point2d;
import javax.vecmath.Point3d;

import org.junit.Test;

public class PointMultiFunctionTest {

	private static PointFunction points() {
		PointFunction f = new PointFunction();
		f.setPoints(new ArrayList<Point2d>(Arrays.asList(new Point2d(0, 0),
				new Point2d(2, 4), new Point2d(1, 1))));
		return f;
	}

	@Test
	public void multiFunction() throws Exception {
		AnalyticFunction x = new AnalyticFunction("x");
		MultiFunction m = new MultiFunction(x);
		m.addFunction(new AnalyticFunction("2"));
		// The default operation gives 3*2 = 6; with ADD, 3 + 2 = 5, and the integral of x + 2 over
		// [0, 2] is 2 + 4 = 6.
		assertEquals(6, m.getY(3), 0);
		m.setOperation(MultiFunction.ADD);
		assertEquals(5, m.getY(3), 0);
		assertEquals(6, m.integrate(0, 2, 100), 1e-9);
		m.setOperation(MultiFunction.SCALE);
		// With SCALE the integral over [0, 2] is 4, the integral of 2x.
		assertEquals(4, m.integrate(0, 2, 100), 1e-9);
		// A multi function with no members gives 0.
		assertEquals(0, new MultiFunction().getY(1), 0);

		final int[] count = { 0 };
		FunctionChangedListener l = new FunctionChangedListener() {
			public void functionChanged(FunctionChangedEvent evt) {
				count[0]++;
			}
		};
		m.addChangedListener(l);
		// Updating a member fires the multi function's listener once.
		x.update();
		assertEquals(1, count[0]);

		MultiFunction[] copies = { (MultiFunction) m.copy(), m.shallowCopy(),
				TestUtil.roundTrip(m) };
		for (int i = 0; i < copies.length; i++) {
			assertEquals(6, copies[i].getY(3), 0);
			copies[i].addChangedListener(l);
			copies[i].getList().get(0).update();
			// count rises by exactly one per copy (to 2, 3 and then 4), so updating a copy's first
			// member reaches l once.
			assertEquals(2 + i, count[0]);
		}
	}

	@Test
	public void pointFunction() throws Exception {
		PointFunction f = points();
		assertEquals(2.5, f.getY(1.5), 1e-12);
		assertEquals(1, f.getY(1), 0);
		// Outside the points the end values hold: 0 below the first, 4 above the last; with no
		// points the result is 0.
		assertEquals(0, f.getY(-5), 0);
		assertEquals(4, f.getY(9), 0);
		assertEquals(0, new PointFunction().getY(1), 0);

		f.setUseControl(true);
		assertEquals(2.5, f.getY(1.5), 1e-12);
		// Moving both inner control points to y = 3 bends the segment between (1, 1) and (2, 4),
		// while the end points are still met exactly.
		f.getPoint(1).getC2().set(1, 3);
		f.getPoint(2).getC1().set(2, 3);
		// at t = 0.5: (1 + 3*3 + 3*3 + 4) / 8
		assertEquals(23 / 8.0, f.getY(1.5), 1e-12);
		assertEquals(1, f.getY(1), 0);

		Function[] copies = { f.copy(), f.shallowCopy(),
				TestUtil.roundTrip(f) };
		for (int i = 0; i < copies.length; i++)
			assertEquals(23 / 8.0, copies[i].getY(1.5), 1e-12);

		PointData data = new PointData();
		data.add(new Point3d(1, 3, 9));
		data.add(new Point3d(0, 1, 9));
		f = new PointFunction();
		// importData uses each point's x and y: between (0, 1) and (1, 3), x = 0.5 gives 2.
		f.importData(data);
		assertEquals(2, f.getY(0.5), 1e-12);
		GraphData graph = new GraphData();
		graph.add(new Point2d(1, 0));
		graph.add(new Point2d(0, 4));
		// setData replaces the points: between (0, 4) and (1, 0), x = 0.25 gives 3.
		f.setData(graph);
		assertEquals(3, f.getY(0.25), 1e-12);
	}

	@Test
	public void load() throws Exception {
		File file = File.createTempFile("points", ".txt");
		file.deleteOnExit();
		FileWriter w = new FileWriter(file);
		// The file has a comment line, a blank line, a row of three numbers, a word and a row with
		// mixed spaces, tabs and CRLF; only (2, 4), (0, 0) and (1, 1) load, as f(1.5) = 2.5 and
		// f(0.5) = 0.5 confirm.
		w.write("# x y\n2\t4\n\n0 0\n1 2 3\none\n1  \t 1\r\n");
		w.close();
		PointFunction f = new PointFunction();
		f.load(file.getPath());
		assertEquals(3, f.getPoints().size());
		assertEquals(2.5, f.getY(1.5), 1e-12);
		assertEquals(0.5, f.getY(0.5), 1e-12);

		// Loading a missing file throws nothing out of load and leaves the three points in place.
		f.load(file.getPath() + ".missing");
		assertEquals(3, f.getPoints().size());
	}
}
