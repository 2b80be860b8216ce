/*
 * An ArrayList of Point3d; getPoint(i) is just get(i) under another name.
 */
package iras.chart.data;

import java.util.ArrayList;

import javax.vecmath.Point3d;

/**
 * A series of data points.
 */
public class PointData extends ArrayList<Point3d> {
	private static final long serialVersionUID = 1L;

	public Point3d getPoint(int i) {
		return get(i);
	}
}
