/*
 * Measures how far apart two strings' token frequency vectors are, with tokens split at the
 * delimiters, compared case-sensitively and counted with duplicates.
 * getUnNormalisedEuclideanDistance counts each distinct token in both lists and returns the square
 * root of the summed squared differences. getEuclideanDistance divides that by the root of the two
 * squared token totals to get a 0 to 100 figure. Each public call tokenizes both strings itself,
 * so the normalised call tokenizes every input twice.
 */
package com.cydario.bosscat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class BossCatEuclideanDistance {

  private static final String delimiters = "\r\n\t " + ((char) 160);

  private static final ArrayList<String> tokenizeToArrayListForEuclideanDistance(String input) {
    ArrayList<String> returnVect = new ArrayList<String>();
    int curPos = 0;

    while (curPos < input.length()) {
      char ch = input.charAt(curPos);
      // Whitespace outside delimiters is skipped when it starts a term but never ends one, so it
      // can remain inside a token.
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
  
  /**
   * Euclidean distance between the token counts of both fields, normalised to a percentage.
   * 
   * @param field1
   * @param field2
   * @return
   */
  public static double getEuclideanDistance(String field1, String field2) {
	ArrayList<String> tokensInString1ArrayList = tokenizeToArrayListForEuclideanDistance(field1);
	ArrayList<String> tokensInString2ArrayList = tokenizeToArrayListForEuclideanDistance(field2);
	
	// Two inputs without tokens return 0 here, which also keeps totalPossible from being zero in
	// the division below.
	if(tokensInString1ArrayList.size() == 0 && tokensInString2ArrayList.size() == 0){
		return 0;
	}
	
	double totalPossible = Math.sqrt((tokensInString1ArrayList.size() * tokensInString1ArrayList.size()) + (tokensInString2ArrayList.size() * tokensInString2ArrayList.size()));
	double totalDistance = getUnNormalisedEuclideanDistance(field1, field2);
	
	// This reduces to totalDistance / totalPossible · 100. For "a b" and "b c", √2 / √8 · 100 =
	// 50; for "a" and "b", √2 / √2 · 100 = 100.
	return 100d - (((totalPossible - totalDistance) / totalPossible) * 100d);
  }
  
  /**
   * Euclidean distance between the token counts of both fields.
   * 
   * @param field1
   * @param field2
   * @return
   */
  public static double getUnNormalisedEuclideanDistance(String field1, String field2) {
		ArrayList<String> tokensInString1ArrayList = tokenizeToArrayListForEuclideanDistance(field1);
		ArrayList<String> tokensInString2ArrayList = tokenizeToArrayListForEuclideanDistance(field2);
		
	    // The set only fixes which tokens are visited. Counts come from the original lists, so
	    // repeated tokens weigh more.
	    Set<String> allTokens = new HashSet<String>();
	    allTokens.addAll(tokensInString1ArrayList);
	    
	    allTokens.addAll(tokensInString2ArrayList);

	    int countInString1;
	    int countInString2;
	    double totalDistance = 0;
	    for (Iterator<String> allTokensIterator = allTokens.iterator(); allTokensIterator.hasNext();) {
			String token = allTokensIterator.next();
			countInString1 = 0;
			countInString2 = 0;
			for (Iterator<String> tokensInString1Iterator = tokensInString1ArrayList.iterator(); tokensInString1Iterator.hasNext();) {
				String sToken = tokensInString1Iterator.next();
				if(sToken.equals(token)){
					countInString1++;
					
				}
			}
			for (Iterator<String> tokensInString2Iterator = tokensInString2ArrayList.iterator(); tokensInString2Iterator.hasNext();) {
				String sToken = tokensInString2Iterator.next();
				if(sToken.equals(token)){
					countInString2++;
				}
			}
			// For "a a" against "a", the token a adds (2 - 1)² = 1.
			totalDistance += ( (countInString1 - countInString2) * (countInString1 - countInString2));
		}
	    // If both lists are empty, the sum stays 0.
	    totalDistance = Math.sqrt(totalDistance);
	    
	    return totalDistance;
  }



}
