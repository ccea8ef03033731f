package com.cydario.bosscat;

import java.util.ArrayList;

/**
 * Splits a String up into a set of Q-Grams of 3 characters.
 */
final class TokeniserQGram3
{
	/**
	 * Pads the start of the String with the hash (#) character.
	 */
	private static final char QGRAMSTARTPADDING = '#';
	/**
	 * Pads the end of the String with the hash (#) character.
	 */
	private static final char QGRAMENDPADDING = '#';
	/**
	 * Splits the supplied String up into a set of Q-grams of 3 characters. For example, 
	 * "acaacg" becomes
	 * "##a","#ac","aca","caa","aac","acg","cg#","g##"
	 * @param input The String to convert to Q-Grams.
	 * @return A list where each element represents one Q-gram of 3 characters.
	 */
	public final ArrayList<String> tokenizeToArrayList(String input)
	{
		final ArrayList<String> returnVect= new ArrayList<String>();
		final StringBuilder adjustedString = new StringBuilder();
		// Two padding characters on each side put every input character in three grams. An input
		// of length n gives n+2 grams: "acaacg" gives 8, and "" gives "###" twice.
		adjustedString.append(QGRAMSTARTPADDING);
		adjustedString.append(QGRAMSTARTPADDING);
		adjustedString.append(input);
		adjustedString.append(QGRAMENDPADDING);
		adjustedString.append(QGRAMENDPADDING);
		// Stopping two short of the end keeps the last three-character substring in bounds.
		for (int curPos = 0 , length = adjustedString.length() - 2; curPos < length; curPos++) 
		{
			final String term1 = adjustedString.substring(curPos, curPos + 3);
			returnVect.add(term1);		   
		}
		return returnVect;
	}
}
