package com.cydario.bosscat;

/**
 * Finds where a regular expression matches within a string.
 */
public final class BossCatIndexOf {

	/**
	 * Returns the start of the first portion of the string, at or after startAtCharacterPosition,
	 * that the regular expression matches as a whole; -1 if none does. The search is the one
	 * BossCatStrings.lengthOfStringPortionMatchingRegularExpression makes, so the callers can
	 * splice out the portion it measures: portions of at least one character first, each start
	 * in turn, then, only if none matched, the empty portion as well. An expression ending in "$"
	 * is only tried on portions that reach the end of the string, and one starting with "^" only
	 * from position 0. Without case sensitivity, the upper-cased portion is matched against
	 * BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regExp).
	 */
	public static int indexOfRegularExpression(String originalString, String regExp, int startAtCharacterPosition, boolean isCaseSensitive) {
		if (regExp.startsWith("^") && startAtCharacterPosition > 0) {
			return -1;
		}
		int startAt = Math.max(0, startAtCharacterPosition);
		String pattern = isCaseSensitive ? regExp : BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regExp);
		for (int i = startAt; i < originalString.length() && (i == startAt || !regExp.startsWith("^")); i++) {
			for (int j = originalString.length(); j > i; j--) {
				if (j < originalString.length() && regExp.endsWith("$")) {
					break;
				}
				String portion = originalString.substring(i, j);
				if ((isCaseSensitive ? portion : portion.toUpperCase()).matches(pattern)) {
					return i;
				}
			}
		}
		// No portion of at least one character matched, so only the empty one at the start is left.
		if (startAt < originalString.length() && !regExp.endsWith("$") && "".matches(pattern)) {
			return startAt;
		}
		return -1;
	}
}
