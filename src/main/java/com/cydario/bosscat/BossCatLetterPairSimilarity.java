package com.cydario.bosscat;

import genericfunctions.LetterPairSimilarity;

/**
 * Acts as a utility class around LetterPairSimilarity.
 * 
 *
 */
public class BossCatLetterPairSimilarity {

	/**
	 * Given two strings this method returns the letter pair similarity computed by LetterPairSimilarity.
	 * 
	 * @param s1
	 * @param s2
	 * @return
	 */
	public static double getLetterPairSimilarity(String s1, String s2) {
		// Returns compareStrings' result without rescaling.
		return LetterPairSimilarity.compareStrings(s1, s2);
	}

}
