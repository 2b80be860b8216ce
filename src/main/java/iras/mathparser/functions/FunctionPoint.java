package iras.mathparser.functions;

import javax.vecmath.Point2d;

/**
 * A point of a PointFunction with the two Bezier control points on either
 * side of it, both starting at the point itself.
 */
public class FunctionPoint extends Point2d {
	private static final long serialVersionUID = 1L;

	private Point2d c1;
	private Point2d c2;

	public FunctionPoint(Point2d p) {
		super(p);
		c1 = new Point2d(p);
		c2 = new Point2d(p);
	}

	public FunctionPoint copy() {
		FunctionPoint p = new FunctionPoint(this);
		p.c1.set(c1);
		p.c2.set(c2);
		return p;
	}

	/**
	 * Control point towards the previous point.
	 */
	public Point2d getC1() {
		return c1;
	}

	/**
	 * Control point towards the next point.
	 */
	public Point2d getC2() {
		return c2;
	}
}
