package com.cydario.bosscat;

import java.util.StringTokenizer;

/**
 * Replaces or removes whole words of a string. Words are the tokens between word boundary
 * characters; the boundary characters themselves are kept as they are.
 */
public final class BossCatReplaceWordsInString {

	/**
	 * Replaces every whole word equal to fromWord by toWord, as BossCatStrings.replaceWord does.
	 */
	public static String replaceWord(String originalString, String fromWord, String toWord, String wordBoundaryCharacters, boolean isCaseSensitive) {
		return BossCatStrings.replaceWord(originalString, fromWord, toWord, wordBoundaryCharacters, isCaseSensitive);
	}

	/**
	 * Removes the words written all in lower case, e.g. "van der Berg" gives "  Berg" (both spaces stay).
	 */
	public static String removeLowerCaseWords(String originalString, String wordBoundaryCharacters) {
		return removeWordsWrittenAs(originalString, wordBoundaryCharacters, "L");
	}

	/**
	 * Removes the words written in title case, a capital followed only by lower case, e.g.
	 * "Mr John SMITH" gives "  SMITH". A word of one capital counts as title case.
	 */
	public static String removeTitleCaseWords(String originalString, String wordBoundaryCharacters) {
		return removeWordsWrittenAs(originalString, wordBoundaryCharacters, "T");
	}

	/**
	 * Removes the words written all in upper case, e.g. "John SMITH" gives "John ".
	 */
	public static String removeUpperCaseWords(String originalString, String wordBoundaryCharacters) {
		return removeWordsWrittenAs(originalString, wordBoundaryCharacters, "U");
	}

	/**
	 * Removes each word written in the case given ("L" lower, "T" title, "U" upper). Only words
	 * holding a letter are removed, so numbers stay.
	 */
	private static String removeWordsWrittenAs(String originalString, String wordBoundaryCharacters, String caseOf) {
		StringBuilder returnString = new StringBuilder("");
		StringTokenizer stringTokenizer = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		while (stringTokenizer.hasMoreTokens()) {
			String theToken = stringTokenizer.nextToken();
			boolean isWrittenAs;
			if (caseOf.equals("L")) {
				isWrittenAs = theToken.equals(theToken.toLowerCase());
			}
			else if (caseOf.equals("U")) {
				isWrittenAs = theToken.equals(theToken.toUpperCase());
			}
			else {
				isWrittenAs = theToken.equals(BossCatStrings.toTitleCase(theToken, wordBoundaryCharacters));
			}
			// Boundary tokens and words without a letter are neither case, so they are kept.
			if (isWrittenAs && !theToken.toUpperCase().equals(theToken.toLowerCase())) {
				continue;
			}
			returnString.append(theToken);
		}
		return returnString.toString();
	}
}
