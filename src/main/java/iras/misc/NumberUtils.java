package iras.misc;

public class NumberUtils {

	/**
	 * @throws NumberFormatException
	 *             if the text is not a number
	 */
	public static double getDoubleValue(String s) {
		return Double.parseDouble(s.trim());
	}
}
