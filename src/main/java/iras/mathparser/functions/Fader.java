package iras.mathparser.functions;

/**
 * Blends linearly from the default value at the outer bound of a fade range
 * to the value at its inner bound. An empty range gives the value.
 */
public class Fader {
	private double fadeIn0, fadeIn1, fadeOut0, fadeOut1;
	private double defaultValue, value;

	public Fader(double fadeIn0, double fadeIn1, double fadeOut0,
			double fadeOut1, double defaultValue, double value) {
		this.fadeIn0 = fadeIn0;
		this.fadeIn1 = fadeIn1;
		this.fadeOut0 = fadeOut0;
		this.fadeOut1 = fadeOut1;
		this.defaultValue = defaultValue;
		this.value = value;
	}

	public double getFadeInFactor(double x) {
		return blend(fadeIn0, fadeIn1, x);
	}

	public double getFadeOutFactor(double x) {
		return blend(fadeOut1, fadeOut0, x);
	}

	private double blend(double outer, double inner, double x) {
		if (outer == inner)
			return value;
		double t = (x - outer) / (inner - outer);
		return defaultValue + t * (value - defaultValue);
	}
}
