package com.cydario.bosscat;

/**
 * Helpers for matching values against regular expressions.
 */
public final class BossCatPatternMatchingUtilities {

	/**
	 * Upper-cases the literal characters of a regular expression, so that an upper-cased value
	 * can be matched against it regardless of case: "[a-z]+son" gives "[A-Z]+SON". What upper-casing
	 * would change the meaning of is kept: the character after a backslash ("\d", "\s", "\b",
	 * "\Q"...), the name of a "\p{...}" or "\P{...}" class, and the flags of "(?i)" or "(?i:".
	 */
	public static String convertRegularExpressionPatternToUpperCase(String regExp) {
		StringBuilder returnString = new StringBuilder("");
		int i = 0;
		while (i < regExp.length()) {
			char c = regExp.charAt(i);
			int keepUpTo = i;
			if (c == '\\' && i + 1 < regExp.length()) {
				keepUpTo = i + 1;
				char escaped = regExp.charAt(i + 1);
				if ((escaped == 'p' || escaped == 'P') && regExp.indexOf('{', i) == i + 2 && regExp.indexOf('}', i) > 0) {
					keepUpTo = regExp.indexOf('}', i);
				}
			}
			else if (c == '(' && regExp.startsWith("(?", i)) {
				keepUpTo = i + 1;
				while (keepUpTo + 1 < regExp.length() && (Character.isLetter(regExp.charAt(keepUpTo + 1)) || regExp.charAt(keepUpTo + 1) == '-')) {
					keepUpTo++;
				}
			}
			if (keepUpTo > i) {
				returnString.append(regExp, i, keepUpTo + 1);
				i = keepUpTo + 1;
			}
			else {
				returnString.append(String.valueOf(c).toUpperCase());
				i++;
			}
		}
		return returnString.toString();
	}
}
