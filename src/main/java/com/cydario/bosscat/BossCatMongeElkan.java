/*
 * Computes a Monge-Elkan style distance. Each delimiter-separated token of the first string is
 * scored against every token of the second with BossCatSmithWatermanGotoh, its best score is kept,
 * and the average of those best scores becomes a 0 to 100 distance. Only the first string's tokens
 * are averaged, so the measure is not symmetric.
 */
package com.cydario.bosscat;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Monge-Elkan distance using Smith-Waterman-Gotoh for the token comparisons.
 * 
 */
public class BossCatMongeElkan {

	private static final String delimiters = "\r\n\t " + ((char) 160);

	private static final ArrayList<String> tokenizeToArrayListForMongeElkan(String s) {
		ArrayList<String> returnVect = new ArrayList<String>();
		int curPos = 0;

		while (curPos < s.length()) {
			char ch = s.charAt(curPos);
			if (Character.isWhitespace(ch) || delimiters.indexOf(ch) != -1) {
				curPos++;
			}

			int nextGapPos = s.length();
			for (int i = 0; i < delimiters.length(); i++) {
				int testPos = s.indexOf( delimiters.charAt(i), curPos);
				if (testPos < nextGapPos && testPos != -1) nextGapPos = testPos;
			}

			String term = s.substring( curPos, nextGapPos );
			curPos = nextGapPos;
			if (! term.trim().equals( "" )){
				returnVect.add( term );
			}
		}
		return returnVect;
	}

	public static final double getMongeElkan(String field1, String field2){

		// Only two empty strings take this shortcut; other inputs without tokens are handled after
		// the loop.
		if(field1.length() == 0 && field2.length() == 0){
			return 0;
		}

		ArrayList<String> tokensInString1ArrayList = tokenizeToArrayListForMongeElkan(field1);
		ArrayList<String> tokensInString2ArrayList = tokenizeToArrayListForMongeElkan(field2);

		double sumMatches = 0f;
		double maxFound = 0f;
		double found;

		for (Iterator<?> iterator1 = tokensInString1ArrayList.iterator(); iterator1.hasNext();) {
			String str1Token = (String) iterator1.next();
			// This is reset for each first-string token so one token's best match does not carry
			// into the next. When the second string has no tokens, every token adds 0.
			maxFound = 0;
			for (Iterator<?> iterator2 = tokensInString2ArrayList.iterator(); iterator2.hasNext();) {
				String str2Token = (String) iterator2.next();
				found = BossCatSmithWatermanGotoh.getSmithWatermanGotoh(str1Token, str2Token) / 100d;
				// Dividing by 100 and subtracting from 1 makes higher mean closer, so the maximum
				// keeps the best match; returned values 20 and 60 become 0.8 and 0.4, and 0.8 is
				// kept.
				found = 1d - found;
				if(found > maxFound){
					maxFound = found;
				}
			}
			sumMatches += maxFound;
		}
		// Checked before the division so that a first string made only of delimiters returns 100
		// instead of dividing by zero.
		if(tokensInString1ArrayList.size() == 0){
			return 100d;
		}
		// Two tokens with best scores 0.8 and 0.4 average 0.6, giving 40.
		return 100d - (sumMatches / (double) tokensInString1ArrayList.size() * 100d);
	}
}
