/*
 * String helper whose split quotes each separator and joins them into one alternation regex, so
 * the separators match literally, then drops the empty pieces.
 */
package iras.misc;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class IrasString {

	/**
	 * Splits at any of the separators; empty pieces are dropped.
	 */
	public static String[] split(String s, String[] separators) {
		String regex = "";
		for (int i = 0; i < separators.length; i++)
			regex += (i > 0 ? "|" : "") + Pattern.quote(separators[i]);
		ArrayList<String> pieces = new ArrayList<String>();
		// With the separators "," and ";", the string "a,,b;c" gives a, b and c.
		for (String piece : s.split(regex))
			if (!piece.isEmpty())
				pieces.add(piece);
		return pieces.toArray(new String[pieces.size()]);
	}
}
