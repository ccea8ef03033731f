/*
 * Computes a Jaro distance between two strings as an integer, from the characters each string has
 * in common with the other inside a matching window.
 */
package com.cydario.bosscat;

/**
 * Jaro distance as a percentage, 0 meaning identical and 100 completely different.
 * 
 */
public class BossCatJaro {

	public static int getJaroSimilarity(String s1, String s2){
		
		// The window half-width comes from the shorter length; lengths 5 and 7 give 5 / 2 + 1 = 3.
		int halfLength = Math.min(s1.length(),s2.length())/2 + 1;

		StringBuffer commonCharacters1 = BossCatStrings.getCommonCharacters(
				s1, s2, halfLength);
		StringBuffer commonCharacters2 = BossCatStrings.getCommonCharacters(
				s2, s1, halfLength);

		// check for zero in common
		if (commonCharacters1.length()==0 || commonCharacters2.length()==0)
			return 100;

		double commonChars = commonCharacters1.length();
		// Unequal common counts also return 100, so the transposition loop can index both buffers
		// up to the same length.
		if (commonCharacters1.length() != commonCharacters2.length()) {
			return 100;
		}

		// count the transpositions
		int transpositions = 0;
		for (int i = 0; i < commonCharacters1.length(); i++) {
			if (commonCharacters1.charAt(i) != commonCharacters2.charAt(i)) {
				transpositions++;
			}
		}
		// Half the mismatched positions, truncated, so 3 becomes 1.
		transpositions = (int) (transpositions / 2.0);

		double returnVector = 0d;
		returnVector = ((commonChars / (double)s1.length())
				+ ((double)commonCharacters2.length() / (double)s2.length()) + ((double)(commonCharacters1
				.length() - transpositions) / (double)commonCharacters1.length()));

		returnVector = (returnVector / (double) 3) * 100D;

		// With 6 common characters in two 6-character strings and 1 transposition, (1 + 1 + 5/6) /
		// 3 · 100 = 94.4, which is cast to 94, so the method returns 6.
		return 100 - (int) returnVector;

	}

}
