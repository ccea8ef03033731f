/*
 * Gives a 0 to 100 distance between two strings from the distinct, case-sensitive tokens they
 * share, 0 meaning the same token sets and 100 meaning none in common. Each string is split at the
 * delimiter characters and turned into a set, and the shared count is scaled by the geometric mean
 * of the two set sizes.
 */
package com.cydario.bosscat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class BossCatCosineSimilarity {

  private static final String delimiters = "\r\n\t " + ((char) 160);

  private static final ArrayList<String> tokenizeToArrayListForCosineSimilarity(String input) {
    ArrayList<String> returnVect = new ArrayList<String>();
    int curPos = 0;

    while (curPos < input.length()) {
      char ch = input.charAt(curPos);
      // Whitespace that is not in delimiters is skipped here but never ends a token. A run of
      // delimiters yields empty terms, which the trim check below drops.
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

  public static double getCosineSimilarity(String field1, String field2) {
	ArrayList<String> tokensInString1ArrayList = tokenizeToArrayListForCosineSimilarity(field1);
	ArrayList<String> tokensInString2ArrayList = tokenizeToArrayListForCosineSimilarity(field2);

    Set<String> allTokens = new HashSet<String>();
    allTokens.addAll(tokensInString1ArrayList);

    int termsInString1 = allTokens.size();

    Set<String> secondStringTokens = new HashSet<String>();
    secondStringTokens.addAll(tokensInString2ArrayList);

    int termsInString2 = secondStringTokens.size();

    //Union the second string tokens with the first string tokens
    allTokens.addAll(secondStringTokens);

    // For "a b" and "b c", 2 + 2 - 3 = 1 token is shared, giving 100 - 1/(√2·√2)·100 = 50.
    int commonTerms = ( termsInString1 + termsInString2 ) - allTokens.size();
    
    // This is checked first so that two empty inputs give 0, not 100. The no-common return below
    // then keeps a zero set size out of the divisor.
    if(termsInString1 == 0 && termsInString2 == 0){
    	return 0;
    }
    
    if(commonTerms == 0){
    	return 100d;
    }
    
	return 100d - (((double)commonTerms / ((Math.pow(termsInString1, .5)) * (Math.pow(termsInString2 , .5))))*100d);
  }


}
