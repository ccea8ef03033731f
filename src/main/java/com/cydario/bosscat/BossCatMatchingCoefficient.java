/*
 * Scores how many whitespace-delimited tokens of the first string also occur in the second,
 * compared case-sensitively, as a 0 to 100 distance. getUnNormalisedMatchingCoefficient counts the
 * first string's tokens, duplicates included, that appear anywhere in the second.
 * getMatchingCoefficient divides that count by the length of the longer token list. Only the first
 * string's tokens are counted, so swapping the arguments can change the result.
 */
package com.cydario.bosscat;

import java.util.ArrayList;
import java.util.Iterator;

public final class BossCatMatchingCoefficient {

  private static final String delimiters = "\r\n\t " + ((char) 160);

  private static final ArrayList<String> tokenizeToArrayListForMatchingCoefficient(String input) {
    ArrayList<String> returnVect = new ArrayList<String>();
    int curPos = 0;

    while (curPos < input.length()) {
      char ch = input.charAt(curPos);
      if (Character.isWhitespace(ch) || delimiters.indexOf(ch) != -1) {
        curPos++;
      }
      
      int nextGapPos = input.length();
      for (int i = 0; i < delimiters.length(); i++) {
        int testPos = input.indexOf( delimiters.charAt(i), curPos);
        if (testPos < nextGapPos && testPos != -1) nextGapPos = testPos;
      }

      String term = input.substring( curPos, nextGapPos );
      curPos = nextGapPos;
      if (! term.trim().equals( "" )){
        returnVect.add( term );
      }
    }
    return returnVect;
  }
  
  
  public static double getMatchingCoefficient(String field1, String field2) {
	ArrayList<String> tokensInString1ArrayList = tokenizeToArrayListForMatchingCoefficient(field1);
	ArrayList<String> tokensInString2ArrayList = tokenizeToArrayListForMatchingCoefficient(field2);

    // Both lists empty returns 0, which keeps totalPossible from being zero. If only one side is
    // empty, 0 tokens are found over a positive maximum, giving 100.
    if(tokensInString1ArrayList.size() == 0 && tokensInString2ArrayList.size() == 0){
    	return 0d;
    }

    int totalPossible = Math.max(tokensInString1ArrayList.size(), tokensInString2ArrayList.size());
    
	// The count is a double, so the division is not truncated. For "a a b" and "a c", 2 / 3 gives
	// 33.33; the swapped call gives 1 / 3 and 66.67.
	return 100d - (getUnNormalisedMatchingCoefficient(field1, field2) / totalPossible * 100d);
  }
  
  public static double getUnNormalisedMatchingCoefficient(String field1, String field2) {
	ArrayList<String> tokensInString1ArrayList = tokenizeToArrayListForMatchingCoefficient(field1);
	ArrayList<String> tokensInString2ArrayList = tokenizeToArrayListForMatchingCoefficient(field2);
	
	int totalFound = 0;
	boolean found;
	for (Iterator<?> iterator1 = tokensInString1ArrayList.iterator(); iterator1.hasNext();) {
		String sToken = (String) iterator1.next();
		found = false;
		// The inner scan does not stop on a match, but found only records presence, so each
		// first-string token adds at most 1.
		for (Iterator<?> iterator2 = tokensInString2ArrayList.iterator(); iterator2.hasNext();) {
			String tToken = (String) iterator2.next();
			if(sToken.equals(tToken)){
				found = true;
			}
		}
		
		if(found){
			totalFound++;
		}
	}
	return (double) totalFound;
  }



}
