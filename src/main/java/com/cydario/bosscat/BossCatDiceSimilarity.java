/*
 * Gives 100 minus the Dice coefficient, as a percentage, of two strings' distinct case-sensitive
 * tokens, so 0 means the same token sets and 100 means none are shared. Tokenizing and the
 * shared-token count follow the same steps as the cosine class; only the closing formula differs.
 */
package com.cydario.bosscat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class BossCatDiceSimilarity {

  private static final String delimiters = "\r\n\t " + ((char) 160);

  private static final ArrayList<String> tokenizeToArrayListForDiceSimilarity(String input) {
    ArrayList<String> returnVect = new ArrayList<String>();
    int curPos = 0;

    // Each pass skips at most one delimiter, then takes everything up to the nearest delimiter
    // from curPos. If the skip reaches the end, indexOf returns -1 and the empty remainder is
    // dropped.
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

  public static double getDiceSimilarity(String field1, String field2) {
	ArrayList<String> tokensInString1ArrayList = tokenizeToArrayListForDiceSimilarity(field1);
	ArrayList<String> tokensInString2ArrayList = tokenizeToArrayListForDiceSimilarity(field2);

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(tokensInString1ArrayList);

    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(tokensInString2ArrayList);

    int termsInString2 = secondStringTokens.size();

    //Union the second string tokens with the first string tokens
    allTokens.addAll(secondStringTokens);

    int commonTerms = ( termsInString1 + termsInString2 ) - allTokens.size();
    
    // Two empty inputs give 0. One empty input reaches the no-common branch and gives 100, so the
    // divisor below is never zero.
    if(termsInString1 == 0 && termsInString2 == 0){
    	return 0;
    }
    
    if(commonTerms == 0){
    	return 100d;
    }
    
	// For "a b c" and "c d": 2·1/(3+2) = 0.4, so the result is 100 - 40 = 60.
	return 100d - ((2d * (double)commonTerms / (double)(termsInString1 + termsInString2))*100d);
  }


}
