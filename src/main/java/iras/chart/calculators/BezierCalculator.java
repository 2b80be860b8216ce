package iras.chart.calculators;

import javax.vecmath.Point2d;

/**
 * Cubic Bezier curve from p1 to p2 with the control points c1 and c2.
 */
public class BezierCalculator {
	private Point2d p1, p2, c1, c2;

	public void setP1(Point2d p) {
		p1 = p;
	}

	public void setP2(Point2d p) {
		p2 = p;
	}

	public void setC1(Point2d p) {
		c1 = p;
	}

	public void setC2(Point2d p) {
		c2 = p;
	}

	/**
	 * @return the point of the curve at t, p1 at 0 and p2 at 1
	 */
	public Point2d calculate(double t) {
		double s = 1 - t;
		double a = s * s * s, b = 3 * s * s * t, c = 3 * s * t * t, d = t * t * t;
		return new Point2d(a * p1.x + b * c1.x + c * c2.x + d * p2.x, a * p1.y
				+ b * c1.y + c * c2.y + d * p2.y);
	}
}
