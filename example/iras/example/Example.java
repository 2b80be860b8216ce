/*
 * Runs the library on sample input: parses a formula (the first argument, or a default), tries to
 * set a to 2, and prints the function and its values at x = -2 to 2. It then prints each texture's
 * value at one point for seeds 1 and 2, and the vertex count of a box with two segments.
 */
package iras.example;

import iras.mathparser.functions.AnalyticFunction;
import iras.shapes.geometry.IrasBoxGeometry;
import iras.shapes.parameters.BoxParameters;
import iras.textures.Texture;

import java.util.ArrayList;

/**
 * Uses the library as a caller would: a formula, the textures and a box.
 */
public class Example {

	public static void main(String[] args) {
		String formula = args.length > 0 ? args[0] : "a*x^2 + sin(x)";
		AnalyticFunction f = new AnalyticFunction(formula);
		System.out.println(f);
		if (f.setVariable("a", 2))
			System.out.println("  with a = 2");
		for (int x = -2; x <= 2; x++)
			System.out.println("  f(" + x + ") = " + f.getY(x));

		ArrayList<Texture> textures = Texture.getTypes();
		for (int i = 0; i < textures.size(); i++) {
			Texture t = textures.get(i);
			System.out.println(t + " at (10, 20, 30): seed 1 gives "
					+ t.apply(10, 20, 30, new double[] { 1 }) + ", seed 2 gives "
					+ t.apply(10, 20, 30, new double[] { 2 }));
		}

		BoxParameters box = new BoxParameters();
		box.segments = 2;
		System.out.println("Box with 2 segments: "
				+ new IrasBoxGeometry(box).getGeometryInfo().getCoordinates().length
				+ " vertices");
	}
}
