/*
 * Defines a function by 2D points. It evaluates by binary search over points kept in x order and,
 * between two points, by linear or Bezier interpolation using their control points. The class
 * serves as its own comparator, ordering by x only, for both sorting and searching. getY needs the
 * list sorted, so importData, setPoints, setData and load sort after filling it, while addPoint
 * alone does not. readResolve moves the older pointList field into points.
 */
package iras.mathparser.functions;

import iras.chart.calculators.BezierCalculator;
import iras.chart.data.PointData;
import iras.error.ErrorHandler;
import iras.graph.data.GraphData;
import iras.io.IrasFileReader;
import iras.math.components.PointPanel;
import iras.misc.IrasString;
import iras.misc.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JPanel;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;

public class PointFunction extends Function implements Comparator,
		Serializable {
	private static final long serialVersionUID = -2368122724157672525L;

	/**
	 * Read only by readResolve to migrate older serialized data, then nulled.
	 */
	private ArrayList<Point2d> pointList = null;
	private ArrayList<FunctionPoint> points = new ArrayList<FunctionPoint>();
	private transient PointPanel panel = null;
	/**
	 * When true, interpolation follows a Bezier curve through the neighbouring control points
	 * instead of a straight line.
	 */
	private boolean useControl = false;

	public void importData(PointData data) {
		removePoints();

		if (data == null)
			return;

		for (int i = 0; i < data.size(); i++) {
			Point3d dPoint = data.getPoint(i);
			Point2d p = new Point2d(dPoint.getX(), dPoint.getY());
			addPoint(p);
		}
		sort();
	}

	@Override
	public void copy(Function f) {
		if (!(f instanceof PointFunction))
			return;
		PointFunction aF = (PointFunction) f;
		useControl = aF.useControl;

		points.clear();
		for (int i = 0; i < aF.points.size(); i++) {
			FunctionPoint point = aF.points.get(i);
			// Copies keep the source's order, and no update is fired.
			points.add(point.copy());
		}
	}

	public ArrayList<FunctionPoint> getPoints() {
		return points;
	}

	public FunctionPoint getPoint(double x) {
		for (int i = 0; i < points.size(); i++) {
			// Exact double comparison, returning the first point with that x, or null.
			if (points.get(i).getX() == x)
				return points.get(i);
		}
		return null;
	}

	public FunctionPoint addPoint(Point2d p) {
		FunctionPoint fP = new FunctionPoint(p);
		// The point is appended unsorted, so callers must sort before relying on getY.
		points.add(fP);
		update();
		return fP;
	}

	public void removePoint(Point2d p) {
		points.remove(p);
		update();
	}

	public void removePoints() {
		points.clear();
		update();
	}

	public void setPoints(ArrayList<Point2d> pList) {
		points.clear();
		for (int i = 0; i < pList.size(); i++) {
			addPoint(pList.get(i));
		}
		sort();
	}

	public void setData(GraphData data) {
		points.clear();
		// Points are added directly rather than through addPoint, so no update is fired.
		for (int i = 0; i < data.size(); i++)
			points.add(new FunctionPoint(data.get(i)));
		sort();
	}

	@Override
	public int compare(Object o1, Object o2) {
		Point2d p1 = (Point2d) o1;
		Point2d p2 = (Point2d) o2;

		// Only x is compared, so points with equal x compare as equal.
		if (p1.x > p2.x)
			return 1;
		else if (p1.x < p2.x)
			return -1;
		else
			return 0;
	}

	public void sort() {
		Collections.sort(points, this);
	}

	public synchronized double getY(double x) {
		Point2d p = new Point2d(x, 0.0);
		int retVal = Collections.binarySearch(points, p, this);

		if (retVal >= 0) {
			// Found equal value
			return points.get(retVal).y;
		} else {
			// binarySearch returns -(insertion index) - 1 when x is absent. For example, -3 means
			// x belongs at index 2, between points 1 and 2.
			int insertionIndex = -(1 + retVal);
			return interpolate(insertionIndex, x);
		}
	}

	/**
	 * Interpolates between the neighbouring points, linearly or along a
	 * Bezier curve.
	 * 
	 * @param index
	 *            insertion index of {@code x}
	 * @param x
	 *            position to evaluate
	 * @return interpolated value
	 */
	protected double interpolate(int index, double x) {
		// An empty list gives 0. An x before the first or after the last point is clamped to that
		// end point's y.
		if (points.size() <= 0) {
			return 0.0;
		} else if (index - 1 < 0) {
			return points.get(0).y;
		} else if (index >= points.size()) {
			return points.get(points.size() - 1).y;
		}

		FunctionPoint p1 = points.get(index - 1);
		FunctionPoint p2 = points.get(index);

		if (isUseControl()) {
			// Bezier curve
			BezierCalculator bCalc = new BezierCalculator();
			bCalc.setP1(p1);
			bCalc.setP2(p2);
			bCalc.setC1(p1.getC2());
			bCalc.setC2(p2.getC1());

			// t is the fraction of the way from p1.x to p2.x: with p1.x 2, p2.x 6 and x 3, t is
			// 0.25.
			double t = (x - p1.x) / (p2.x - p1.x);
			Point2d p = bCalc.calculate(t);
			return p.y;
		} else {
			// Linear
			double m = (p2.y - p1.y) / (p2.x - p1.x);
			// Line through p1 and p2: with (0,1), (2,5) and x 1, m is 2 and the result is 3.
			return m * (x - p1.x) + p1.y;
		}
	}

	public String toString() {
		return "[ Point Function ]";
	}

	/**
	 * Loads two-column point data from a file, skipping lines starting with
	 * '#'.
	 * 
	 * @param filename
	 *            file to read
	 */
	public void load(String filename) {
		try {
			ArrayList<Point2d> pList = new ArrayList<Point2d>();

			IrasFileReader reader = new IrasFileReader();
			reader.open(filename);

			points.clear();

			try {
				while (true) {
					String buffer = reader.nextLine();
					if (buffer == null)
						break; // EOF reached
					if (buffer.startsWith("#"))
						continue;

					// Separate columns
					String[] s = IrasString.split(buffer,
							new String[] { "\t", " " });

					// Lines that do not split into exactly two columns are skipped.
					if (s != null && s.length == 2) {
						// ParseData
						Point2d point = new Point2d(NumberUtils
								.getDoubleValue(s[0]), NumberUtils
								.getDoubleValue(s[1]));
						pList.add(point);
					}
				}
			} catch (Exception e) {
			}

			// A read or parse error ends the loop early, but the points gathered so far are still
			// applied.
			reader.close();

			// setPoints clears the list again, adds each point and sorts.
			setPoints(pList);
			update();

		} catch (Exception e) {
			ErrorHandler.display(e);
		}
	}

	@Override
	public JPanel getPanel() {
		if (panel == null)
			panel = new PointPanel(this);
		return panel;
	}

	protected Object readResolve() {
		// Recreates the list if deserialization left it null.
		if (points == null)
			points = new ArrayList<FunctionPoint>();

		if (pointList != null) {
			setPoints(pointList);
			pointList = null;
		}

		return this;
	}

	public boolean isUseControl() {
		return useControl;
	}

	public void setUseControl(boolean useControl) {
		this.useControl = useControl;
	}

}
