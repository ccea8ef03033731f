package com.cydario.bosscat;

import org.apache.commons.text.similarity.DamerauLevenshteinDistance;

/**
 * Damerau edit distances: insertions, deletions, substitutions and swaps of two adjacent
 * characters (the restricted form, in which no part of the text is edited twice). Case counts;
 * the _IC callers upper-case both values.
 *
 * getDamerauDistance is the plain count of edits, e.g. "Smith" and "Smtih" give 1.
 *
 * The two weighted forms are read on a wider scale, which is why DAMERAU_KB_MATCH and
 * DAMERAU_WBL_MATCH default to 10 where DAMERAU_MATCH defaults to 1 (BossCatLevenschtein uses the
 * same weights without swaps):
 * - getDamerauDistanceWeightByKeyBoardKeyProximity: each insertion, deletion, swap or substitution
 *   costs 10, except a substitution of keys that BossCatStrings.getKeyboardDistanceFor finds
 *   adjacent (1, also given for the same letter in the other case), which costs 5, and of a key
 *   and its shifted character (0), which costs nothing.
 *   "Smith" and "Smoth" (I and O are neighbours) give 5, "Smith" and "Smath" give 10.
 * - getDamerauDistanceWeightByLengthOfShortestString: the plain count as a percentage of the
 *   length of the shorter value, at most 100; 0 when both are empty, 100 when only one is.
 *   "Smith" and "Smyth" give 20.
 */
public final class BossCatDamerau {

	private static final DamerauLevenshteinDistance DAMERAU = new DamerauLevenshteinDistance();

	/**
	 * The weight of one ordinary edit in the weighted forms.
	 */
	private static final int EDIT_WEIGHT = 10;

	public static int getDamerauDistance(String field1, String field2) {
		return DAMERAU.apply(field1, field2);
	}

	public static int getDamerauDistanceWeightByKeyBoardKeyProximity(String field1, String field2) {
		return getKeyBoardKeyProximityDistance(field1, field2, true);
	}

	public static double getDamerauDistanceWeightByLengthOfShortestString(String field1, String field2) {
		return weightByLengthOfShortestString(getDamerauDistance(field1, field2), field1, field2);
	}

	/**
	 * The keyboard-weighted distance described above, with or without swaps of adjacent characters.
	 */
	static int getKeyBoardKeyProximityDistance(String field1, String field2, boolean isSwapAnEdit) {
		int[][] d = new int[field1.length() + 1][field2.length() + 1];
		for (int i = 0; i <= field1.length(); i++) {
			d[i][0] = i * EDIT_WEIGHT;
		}
		for (int j = 0; j <= field2.length(); j++) {
			d[0][j] = j * EDIT_WEIGHT;
		}
		for (int i = 1; i <= field1.length(); i++) {
			for (int j = 1; j <= field2.length(); j++) {
				char c1 = field1.charAt(i - 1);
				char c2 = field2.charAt(j - 1);
				int substitutionWeight = (c1 == c2) ? 0 : Math.min(EDIT_WEIGHT, 5 * BossCatStrings.getKeyboardDistanceFor(c1, c2));
				d[i][j] = Math.min(Math.min(d[i - 1][j], d[i][j - 1]) + EDIT_WEIGHT, d[i - 1][j - 1] + substitutionWeight);
				if (isSwapAnEdit && i > 1 && j > 1 && c1 == field2.charAt(j - 2) && field1.charAt(i - 2) == c2) {
					d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + EDIT_WEIGHT);
				}
			}
		}
		return d[field1.length()][field2.length()];
	}

	/**
	 * A plain edit count as a percentage of the length of the shorter value, as described above.
	 */
	static double weightByLengthOfShortestString(int distance, String field1, String field2) {
		int shortestLength = Math.min(field1.length(), field2.length());
		if (shortestLength == 0) {
			return (distance == 0) ? 0d : 100d;
		}
		return Math.min(100d, 100d * distance / shortestLength);
	}
}
