/*
 * Turns the Jaccard index of two strings' distinct tokens into an integer distance from 0 to 100,
 * splitting each string with BossCatStrings.getAllFields on the supplied boundary characters.
 */
package com.cydario.bosscat;

import java.util.Arrays;
import java.util.HashSet;

public class BossCatJaccard {

	public static int getJaccardSimilarity(String fieldValue1, String fieldValue2, String definedWordBoundaryCharacters){
		String[] tokensInString1ArrayListStringArray = BossCatStrings.getAllFields(fieldValue1, new StringBuilder("[").append(definedWordBoundaryCharacters).append("]").toString());
		
		String[] tokensInString2ArrayListStringArray = BossCatStrings.getAllFields(fieldValue2, new StringBuilder("[").append(definedWordBoundaryCharacters).append("]").toString());

		HashSet<String> allTokensHashSet = new HashSet<String>(tokensInString1ArrayListStringArray.length + tokensInString2ArrayListStringArray.length);
		allTokensHashSet.addAll(Arrays.<String>asList(tokensInString1ArrayListStringArray));
		allTokensHashSet.addAll(Arrays.<String>asList(tokensInString2ArrayListStringArray));

		// Distinct token count of each field minus the distinct union size. For {a,b} and {b,c}: 4 - 3 = 1.
		int commonTerms = (new HashSet<String>(Arrays.<String>asList(tokensInString1ArrayListStringArray)).size() + new HashSet<String>(Arrays.<String>asList(tokensInString2ArrayListStringArray)).size()) - allTokensHashSet.size();

		// Any pair with no shared token returns 100 before the division, which also covers an
		// empty union.
		if(commonTerms == 0){
			return 100;
		}

		// In the {a,b} and {b,c} case, 1 / 3 gives 33.33, and the int cast below truncates 66.67
		// to 66.
		double returnValue = (double)commonTerms / (double) allTokensHashSet.size();
		returnValue = returnValue * 100d;
		
		return (int) (100d - returnValue);

	}

}
