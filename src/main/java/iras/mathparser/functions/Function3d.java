package iras.mathparser.functions;

/**
 * Generic interface for 3D functions.
 * 
 */
public interface Function3d {

	/**
	 * Evaluates the function at the three coordinates u, v and w.
	 */
	public double getValue(double u, double v, double w);
}
