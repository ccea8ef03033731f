/*
 * getJaro returns a 0 to 1 similarity built from window-limited common characters found by
 * getCommonCharacters. getJaroWinkler raises that similarity by a share tied to the common prefix
 * length and returns it as a double percentage distance.
 */
package com.cydario.bosscat;

/**
 * Jaro-Winkler distance as a percentage, 0 meaning identical and 100 completely different.
 * 
 */
public final class BossCatJaroWinkler {

	private final static double PREFIXADUSTMENTSCALE = .10f;
	/**
	 * With the 0.1 scale, a prefix capped at 6 adds at most 0.6 of the remaining gap, so the
	 * adjusted score stays at or below 1 whenever dist does.
	 */
	private final static int MINPREFIXTESTLENGTH = 6;

	public static double getJaroWinkler(String field1, String field2){

		// Equal strings, including two empty ones, return 0 at once. Two empty strings would
		// otherwise find nothing in common and score 100.
		if(field1.equals(field2)){
			return 0d;
		}

		double dist = getJaro(field1, field2);

		int prefixLength = getPrefixLength(field1, field2);

		// JaroWinkler adjustment
		dist = dist + (prefixLength * PREFIXADUSTMENTSCALE) * (1d - dist);
		// For dist 0.9 and a 3-character prefix, 0.9 + 0.3 · 0.1 = 0.93, so the method returns
		// about 7.
		return 100d - (dist*100d);
	}

	private static int getPrefixLength(String field1, String field2){
		int n = BossCatNumbers.min3(MINPREFIXTESTLENGTH,field1.length(),field2.length());

		for (int i = 0; i < n; i++)
			if (field1.charAt(i) != field2.charAt(i))
				return i;

		return n;
	}

	public static double getJaro(String field1, String field2){

		// This is the ceiling of half the shorter length: 5 gives 3, and 4 gives 2.
		int halflen = Math.min(field1.length(), field2.length()) / 2
				+ Math.min(field1.length(), field2.length()) % 2;

		StringBuffer common1 = getCommonCharacters(field1, field2, halflen);
		StringBuffer common2 = getCommonCharacters(field2, field1, halflen);

		// check for zero in common
		if (common1.length()==0||common2.length()==0)
			return 0f;

		if (common1.length() != common2.length()) {
			return 0f;
		}

		// count the transpositions
		int transpositions = 0;
		for (int i = 0; i < common1.length(); i++) {
			if (common1.charAt(i) != common2.charAt(i)) {
				transpositions++;
			}
		}
		transpositions = (int) (transpositions / 2.0);

		double returnVector =  (((double)common1.length() / (double)field1.length())
				+ ((double)common2.length() / (double)field2.length()) + ((double)(common1
						.length() - transpositions) / (double)common1.length())) / (double)3;
		
		return returnVector;
	}

	private static StringBuffer getCommonCharacters(String field1, String field2, int distanceSep) {
		StringBuffer returnCommons = new StringBuffer();
		StringBuffer copy = new StringBuffer(field2);

		for (int i = 0; i < field1.length(); i++) {
			char ch = field1.charAt(i);
			boolean foundIt = false;

			// The window runs from i - distanceSep up to, but not including, i + distanceSep,
			// clipped to field2's length, and the first match stops the scan.
			for (int j = Math.max(0, i - distanceSep); !foundIt
			&& j < Math.min(i + distanceSep, field2.length()); j++) {
				if (copy.charAt(j) == ch) {
					foundIt = true;
					returnCommons.append(ch);
					// Blanking the matched slot in the copy stops one field2 character from being
					// paired twice.
					copy.setCharAt(j, (char) 0);
				}
			}
		}

		return returnCommons;
	}
}
