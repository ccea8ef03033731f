package com.cydario.bosscat;

/**
* Supports removing characters from a given string. Most methods in this class
* return the original string if a null value or zero-length string is input.
*/
public class BossCatRemoveCharactersFromString {

/**
* Removes enclosing bracket characters from the input string if they
* exist at both the start and end of the string. If the input string
* contains a single character only (a bracket), then no characters are
* removed. This method detects the following bracket characters:<br/>
* <br/>
* round brackets ( ) <br/>
* square brackets [ ] <br/>
* angle brackets < > <br/>
* curly brackets { }
*/
public static String removeEnclosingBracketCharacters(String s) {
	// Only the outermost pair is checked, and it must be an opener with its own closer. "(a)(b)"
	// becomes "a)(b", and mixed pairs such as "(a]" are left unchanged.
	if((s.length() > 1) && ((s.startsWith("(") && s.endsWith(")")) || (s.startsWith("[") && s.endsWith("]")) || (s.startsWith("<") && s.endsWith(">")) || (s.startsWith("{") && s.endsWith("}")))) s = s.substring(1,s.length()-1);
	return s;
}

/**
* Removes enclosing bracket characters from the input string if the match
* the the specified bracket characters are found at both the start and the
* end of the string. If the input string contains a single character only
* (a bracket), then no characters are removed.
*/
public static String removeEnclosingBracketCharacters(String s, String leftBracket, String rightBracket) {
	// Exactly one character is cut from each end whatever the lengths of leftBracket and
	// rightBracket, so they are expected to be single characters. An empty bracket string matches
	// every string.
	if((s.length() > 1) && s.startsWith(leftBracket) && s.endsWith(rightBracket)) s = s.substring(1,s.length()-1);
	return s;
}

/**
* Removes enclosing HTML tag characters from the input string if the
* match the the specified HTML tag strings are found at both the start and
* the end of the string. If the input string contains a single character
* only (a bracket), then no characters are removed.
*/
public static String removeEnclosingHTMLTags(String s, String leftHTMLTag, String rightHTMLTag) {
	// The cut uses the tag lengths. "<b>bold</b>" with "<b>" and "</b>" gives substring(3, 11-4),
	// which is "bold".
	if((s.length() > 1) && s.startsWith(leftHTMLTag) && s.endsWith(rightHTMLTag)) s = s.substring(leftHTMLTag.length(),s.length()-(rightHTMLTag.length()));
	return s;
}

/**
* Removes enclosing quote characters from the input string if they exist
* at both the start and end of the string. If the input string contains a
* single character only (a quote character), then no characters are
* removed. This method detects the following quote characters:<br/>
* <br/>
* single quotes ' ' <br/>
* double quotes " " <br/>
* backquotes ` ` <br/>
*/
public static String removeEnclosingQuoteCharacters(String s) {
	// A lone quote starts and ends with itself. Without the length check, "'" would reach
	// substring(1,0) and throw, so the check returns it unchanged. "''" becomes "".
	if((s.length() > 1) && ((s.startsWith("'") && s.endsWith("'")) || (s.startsWith("\"") && s.endsWith("\"")) || (s.startsWith("`") && s.endsWith("`")))) s = s.substring(1,s.length()-1);
	return s;
}

/**
* Removes enclosing characters from the input string if they exist
* at both the start and end of the string. If the input string contains a
* single character only (an enclosing character), then that character
* is removed as well.
*/
public static String removeEnclosingingCharacters(String originalString, String enclosingStringsToRemove, boolean isCaseSensitive) {
	String localOriginalString = originalString;

	// Each listed character is tried in turn against the string as already shortened by earlier
	// characters. A character is stripped only when it sits at both ends, and all its leading
	// copies go before all its trailing copies. With "||22__foo_bar__22||" and "|_2", '|' gives
	// "22__foo_bar__22". '_' is then skipped because the string now starts with '2', and '2' gives
	// "__foo_bar__".
	if(BossCatStrings.startsWithAny(localOriginalString, enclosingStringsToRemove, isCaseSensitive) && BossCatStrings.endsWithAny(localOriginalString, enclosingStringsToRemove, isCaseSensitive)) {

		for(int i=0; i< enclosingStringsToRemove.length(); i++) {

			if(isCaseSensitive) {
				if(localOriginalString.startsWith(Character.toString(enclosingStringsToRemove.charAt(i))) && localOriginalString.endsWith(Character.toString(enclosingStringsToRemove.charAt(i)))) {

					String charToRemove = Character.toString(enclosingStringsToRemove.charAt(i));
					while(localOriginalString.startsWith(charToRemove)) {

						// A string made only of this character is emptied by this branch rather
						// than by substring, so a lone enclosing character such as "|" becomes "",
						// as the method comment says.
						if(localOriginalString.length() > 1) {localOriginalString = localOriginalString.substring(1);} else {localOriginalString = "";}
					}
					while(localOriginalString.endsWith(charToRemove)) {

						if(localOriginalString.length() > 1) {localOriginalString = localOriginalString.substring(0,localOriginalString.length()-1);} else {localOriginalString = "";}
					}

				}
			} else {
				// Both the string and the candidate character are upper-cased before comparing, so
				// "aXa" with "A" matches at both ends and gives "X".
				if((localOriginalString.toUpperCase()).startsWith((Character.toString(enclosingStringsToRemove.charAt(i))).toUpperCase()) && localOriginalString.toUpperCase().endsWith((Character.toString(enclosingStringsToRemove.charAt(i))).toUpperCase())) {
					String charToRemove = Character.toString(enclosingStringsToRemove.charAt(i));
					while((localOriginalString.toUpperCase()).startsWith(charToRemove.toUpperCase())) {

						if(localOriginalString.length() > 1) {localOriginalString = localOriginalString.substring(1);} else {localOriginalString = "";}
					}
					while((localOriginalString.toUpperCase()).endsWith(charToRemove.toUpperCase())) {

						if(localOriginalString.length() > 1) {localOriginalString = localOriginalString.substring(0,localOriginalString.length()-1);} else {localOriginalString = "";}
					}
				}
			}
		}
		return localOriginalString;
	}

	return localOriginalString;
}

/**
* Removes enclosing characters from the input string if they exist
* at both the start and end of the string. This method repeats the removal
* of enclosing characters until no more enclosing characters exist.
* For example if the input string is:<br/>
* "||22__foo_bar__22||" <br/>
* where the enclosing characters are:
* "|_2"<br/>
* the removal is repeated until no more enclosing characters
* exist:<br/>
* "foo_bar"<br/>
*/
public static String removeEnclosingingCharactersRepeatedly(String originalString, String enclosingStringsToRemove, boolean isCaseSensitive) {
	String localOriginalString = originalString;

	// Each pass re-runs the whole list, which catches characters exposed by the previous pass. The
	// "__foo_bar__" left by the first pass becomes "foo_bar" on the second.
	while(BossCatStrings.startsWithAny(localOriginalString, enclosingStringsToRemove, isCaseSensitive) && BossCatStrings.endsWithAny(localOriginalString, enclosingStringsToRemove, isCaseSensitive)) {
		String previousString = localOriginalString;
		localOriginalString = removeEnclosingingCharacters(localOriginalString, enclosingStringsToRemove, isCaseSensitive);
		if(localOriginalString.equals(previousString)) break;
	}
	return localOriginalString;
}

/**
* Removes enclosing bracket characters from the input string if they
* exist at both the start and end of the string. If the input string
* contains a single character only (a bracket), then no characters are
* removed. This method detects the following bracket characters:<br/>
* <br/>
* round brackets ( ) <br/>
* square brackets [ ] <br/>
* angle brackets < > <br/>
* curly brackets { }
* <br/>
* This method repeats the removal of enclosing brackets until no more
* enclosing brackets exist. For example if the input string is:<br/>
* "[[foo]]" <br/>
* the method is called repeatedly until no more enclosing brackets exist:<br/>
* "foo" <br/>
*/
public static String removeEnclosingBracketCharactersRpt(String s) {
	String localS = s;
	// Each pass removes one matching pair, and the pair may differ from pass to pass. "[(a)]"
	// takes two passes to become "a". "(a)(b)" stops after one pass at "a)(b".
	while((localS.length() > 1) && ((localS.startsWith("(") && localS.endsWith(")")) || (localS.startsWith("[") && localS.endsWith("]")) || (localS.startsWith("<") && localS.endsWith(">")) || (localS.startsWith("{") && localS.endsWith("}")))) {
		localS = removeEnclosingBracketCharacters(localS);
	}
	return localS;
}

/**
* Removes enclosing bracket characters from the input string if the match
* the the specified bracket characters are found at both the start and the
* end of the string. If the input string contains a single character only
* (a bracket), then no characters are removed. This method repeats the
* removal of enclosing brackets until no more enclosing brackets exist.For
* example if the input string is:<br/>
* "[[foo]]" <br/>
* and the brackets are:
* square brackets [ ] <br/>
* the method is called repeatedly until no more enclosing brackets exist:<br/>
* "foo" <br/>
*/
public static String removeEnclosingBracketCharactersRpt(String s, String leftBracket, String rightBracket) {
	String localS = s;
	// One pair is removed per pass, so "[[foo]]" with "[" and "]" takes two passes to become
	// "foo".
	while((localS.length() > 1) && localS.startsWith(leftBracket) && localS.endsWith(rightBracket)) {
		localS = removeEnclosingBracketCharacters(localS, leftBracket, rightBracket);
	}
	return localS;
}

/**
* Removes enclosing quote characters from the input string if they exist
* at both the start and end of the string. If the input string contains a
* single character only (a quote character), then no characters are
* removed. This method detects the following quote characters:<br/>
* <br/>
* single quotes ' ' <br/>
* double quotes " " <br/>
* backquotes ` ` <br/>
* <br/>
* This method repeats the removal of enclosing quotes until no more
* enclosing quotes exist. For example if the input string is:<br/>
* "'''''foo'''''" <br/>
* the method is called repeatedly until no more enclosing quotes exist: <br/>
* "foo" <br/>
*/
public static String removeEnclosingQuoteCharactersRpt(String s) {
	String localS = s;
	// Any mix of the three quote kinds is peeled, one pair per pass: "'\"a\"'" becomes "a". A
	// string of only quotes ends as "" when its length is even. When its length is odd it ends as
	// a single quote, which the length check keeps.
	while((localS.length() > 1) && ((localS.startsWith("'") && localS.endsWith("'")) || (localS.startsWith("\"") && localS.endsWith("\"")) || (localS.startsWith("`") && localS.endsWith("`")))) {
		localS = removeEnclosingQuoteCharacters(localS);
	}
	return localS;
}

/**
* Removes all upper case alphabetic characters from the input string.
* Non-alphabetic characters are not affected.
*/
public static String removeAllUpperCaseAlphaCharacters(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		// A letter with no case, such as a CJK ideograph, equals its own upper-case form, so it is
		// removed here too.
		char c = originalString.charAt(i);
		// append the character only if it isn't uppercase alpha
		if(!Character.isLetter(c) || c!=Character.toUpperCase(c) ) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all lower case alphabetic characters from the input string.
* Non-alphabetic characters are not affected.
*/
public static String removeAllLowerCaseAlphaCharacters(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		// A letter with no case, such as a CJK ideograph, equals its own lower-case form, so it is
		// removed here too.
		char c = originalString.charAt(i);
		// append the character only if it isn't lowercase alpha
		if(!Character.isLetter(c) || c!=Character.toLowerCase(c) ) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes leading characters from the input string. Each character in the
* leadingCharsToRemove parameter is removed from the start of the string
* while it leads the string. This method is useful for strings that have
* been insufficiently left padded.<br/>
*<br/>
* For example:<br/>
*<br/>
* removeLeadingCharacters("----a----", "-", true)<br/>
*<br/>
* returns:<br/>
*<br/>
* "a----"<br/>
*/
public static String removeLeadingCharacters(String originalString, String leadingCharsToRemove, boolean isCaseSensitive) {
	String localOriginalString = originalString;

	// Characters are tried in list order in a single pass, so a character exposed by a later one
	// stays. With "-+-a" and "-+", '-' gives "+-a" and '+' gives "-a".
	// removeLeadingCharactersRepeatedly then reduces this to "a".
	if(BossCatStrings.startsWithAny(localOriginalString, leadingCharsToRemove, isCaseSensitive)) {
		for(int i=0; i< leadingCharsToRemove.length(); i++) {

			if(isCaseSensitive) {
				if(localOriginalString.startsWith(Character.toString(leadingCharsToRemove.charAt(i)))) {
					String charToRemove = Character.toString(leadingCharsToRemove.charAt(i));
					while(localOriginalString.startsWith(charToRemove)) {
						if(localOriginalString.length() > 1) {localOriginalString = localOriginalString.substring(1);} else {localOriginalString = "";}
					}
				}
			} else {
				if((localOriginalString.toUpperCase()).startsWith((Character.toString(leadingCharsToRemove.charAt(i))).toUpperCase())) {
					String charToRemove = Character.toString(leadingCharsToRemove.charAt(i));
					while((localOriginalString.toUpperCase()).startsWith(charToRemove.toUpperCase())) {
						if(localOriginalString.length() > 1) {localOriginalString = localOriginalString.substring(1);} else {localOriginalString = "";}
					}
				}
			}
		}
		return localOriginalString;
	}

	return localOriginalString;
}

/**
* Removes trailing characters from the input string. Each character in the
* trailingCharsToRemove parameter is removed from the end of the string
* while it trails the string.<br/>
*<br/>
* For example:<br/>
*<br/>
* removeTrailingCharacters("----a----", "-", true)<br/>
*<br/>
* returns:<br/>
*<br/>
* "----a"<br/>
*
*/
public static String removeTrailingCharacters(String originalString, String trailingCharsToRemove, boolean isCaseSensitive) {
	String localOriginalString = originalString;

	// This is the same single pass as removeLeadingCharacters, working from the end. With "a-+-"
	// and "-+", '-' gives "a-+" and '+' gives "a-", which removeTrailingCharactersRepeatedly
	// reduces to "a".
	if(BossCatStrings.endsWithAny(localOriginalString, trailingCharsToRemove, isCaseSensitive)) {
		for(int i=0; i< trailingCharsToRemove.length(); i++) {

			if(isCaseSensitive) {
				if(localOriginalString.endsWith(Character.toString(trailingCharsToRemove.charAt(i)))) {
					String charToRemove = Character.toString(trailingCharsToRemove.charAt(i));
					while(localOriginalString.endsWith(charToRemove)) {
						if(localOriginalString.length() > 1) {localOriginalString = localOriginalString.substring(0,localOriginalString.length()-1);} else {localOriginalString = "";}
					}
				}
			} else {
				if((localOriginalString.toUpperCase()).endsWith((Character.toString(trailingCharsToRemove.charAt(i))).toUpperCase())) {
					String charToRemove = Character.toString(trailingCharsToRemove.charAt(i));
					while((localOriginalString.toUpperCase()).endsWith(charToRemove.toUpperCase())) {
						if(localOriginalString.length() > 1) {localOriginalString = localOriginalString.substring(0,localOriginalString.length()-1);} else {localOriginalString = "";}
					}
				}
			}
		}
		return localOriginalString;
	}

	return localOriginalString;
}

/**
* Removes leading characters from the input string. The leadingCharsToRemove
* parameter can contain one or more characters that should be removed from
* the start (left hand side) of the originalString parameter. <br/>
* If an input string contains leading characters that are also contained in
* the leadingCharsToRemove parameter, then the leading characters are removed
* until there are no leading characters that match characters defined in
* leadingCharsToRemove.<br/>
* <br/>
* For example:<br/>
* removeLeadingCharactersRepeatedly("----a----", "-", true)<br/>
* returns:<br/>
* "a----"<br/>
*/
public static String removeLeadingCharactersRepeatedly(String originalString, String leadingCharsToRemove, boolean isCaseSensitive) {
	String localOriginalString = originalString;
	// Passes continue until no listed character leads the string, so the order of characters in
	// leadingCharsToRemove no longer changes the result.
	while(BossCatStrings.startsWithAny(localOriginalString, leadingCharsToRemove, isCaseSensitive)) {
	localOriginalString = removeLeadingCharacters(localOriginalString, leadingCharsToRemove, isCaseSensitive);
	}
	return localOriginalString;
}

/**
* Removes trailing characters from the input string. The trailingCharsToRemove
* parameter can contain one or more characters that should be removed from
* the end (right hand side) of the originalString parameter. <br/>
* If an input string contains trailing characters that are also contained in
* the trailingCharsToRemove parameter, then the trailing characters are removed
* until there are no trailing characters that match characters defined in
* trailingCharsToRemove.<br/>
* <br/>
* For example:<br/>
* removeTrailingCharactersRepeatedly("----a----", "-", true)<br/>
* returns:<br/>
* "----a"<br/>
*/
public static String removeTrailingCharactersRepeatedly(String originalString, String trailingCharsToRemove, boolean isCaseSensitive) {
	String localOriginalString = originalString;
	// Passes continue until no listed character trails the string, so the order of characters in
	// trailingCharsToRemove no longer changes the result.
	while(BossCatStrings.endsWithAny(localOriginalString, trailingCharsToRemove, isCaseSensitive)) {
		localOriginalString = removeTrailingCharacters(localOriginalString, trailingCharsToRemove, isCaseSensitive);
	}
	return localOriginalString;
}

/**
* Removes any leading zeros in the input string. This method should be used if the input string is known to be a numeric string.
*/
public static String removeLeadingZeros(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	boolean isDone = false;
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		// Once a non-zero character is seen, isDone keeps every later character, zeros included.
		// "00700" gives "700", "0.5" gives ".5" and "000" gives "". A sign in front stops the
		// stripping, so "-007" is unchanged.
		if(isDone || c!='0') {
			isDone = true;
			returnString.append(c);
		}
	}
	return returnString.toString();
}

/**
* Removes any trailing zeros in the input string. This method should be used if the input string is known to be a numeric string, e.g. a Double.
*/
public static String removeTrailingZeros(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	// Returning early hands back the same reference when there is nothing to strip. Zeros are
	// stripped whatever precedes them: "12.500" gives "12.5", "100" gives "1" and "10.0" gives
	// "10.". A string of only zeros gives "".
	if(originalString.charAt(originalString.length()-1)!='0') return originalString;
	// The last character is already known to be '0', so offset keeps startOffset only when no
	// non-zero character is found. The all-zero test below relies on this.
	int startOffset = originalString.length()-1;
	int offset = startOffset;
	for (int i=startOffset; i >= 0; i--) {
		if(originalString.charAt(i)!='0') {
			// stop at this offset
			offset = i;
			break;
		}
	}
	// check if the whole string consist of 0's
	if(offset==startOffset) return "";
	// otherwise copy upto the last non-zero offset plus 1 for exclusive last reference
	return originalString.substring(0, offset + 1);
}

/**
* Removes a specified set of characters.
*/
public static String removeCharactersSpecified(String originalString, String specifiedCharacters) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		// Matching is done per char, so each half of a surrogate pair in specifiedCharacters is
		// removed wherever it appears on its own.
		if(specifiedCharacters.indexOf(c) < 0) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all characters from the input string except the specified characters.
*/
public static String removeAllCharactersExcept(String originalString, String specifiedCharacters) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(specifiedCharacters.indexOf(c) >= 0) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all vowel characters (AEIOU) from the input string.
*/
public static String removeVowelCharacters(String s) {
	// Only the unaccented letters AEIOU count as vowels after upper-casing, so accented letters
	// are kept. A null s throws NullPointerException because there is no null check.
	String vowels = "AEIOU";
	StringBuffer sb = new StringBuffer("");
	for(int i=0;i<s.length();i++) {
		if(vowels.indexOf(Character.toUpperCase(s.charAt(i))) < 0) { sb.append(s.charAt(i)); }
	}
	return sb.toString();
}

/**
* Removes all non-vowel characters (A,E,I,O,U) from the input string.
*/
public static String removeNonVowelCharacters(String s) {
	// Only AEIOU count as vowels, so accented vowels are removed along with everything else.
	String vowels = "AEIOU";
	StringBuffer sb = new StringBuffer("");
	for(int i=0;i<s.length();i++) {
		if(vowels.indexOf(Character.toUpperCase(s.charAt(i))) >= 0) { sb.append(s.charAt(i)); }
	}
	return sb.toString();
}

/**
* Removes all non-vowel characters (A,E,I,O,U) from the input string. However, the non-vowel characters that exist in the 'exceptions' string will NOT be removed.
*/
public static String removeNonVowelCharactersExcept(String s, String exceptions) {
	String vowels = "AEIOU";
	StringBuffer sb = new StringBuffer("");
	for(int i=0;i<s.length();i++) {
		// Vowels match case-insensitively, but exceptions are matched exactly as given, so "x" in
		// exceptions keeps 'x' and not 'X'.
		if(vowels.indexOf(Character.toUpperCase(s.charAt(i))) >= 0 || exceptions.indexOf(s.charAt(i)) >= 0 ) { sb.append(s.charAt(i)); }
	}
	return sb.toString();
}

/**
* Removes all consonant characters (BCDFGHJKLMNPQRSTVWXYZ) from the input string.
*/
public static String removeConsonantCharacters(String s) {
	// 'Y' counts as a consonant here. Accented and non-Latin letters are not in the list, so they
	// are kept.
	String consonants = "BCDFGHJKLMNPQRSTVWXYZ";
	StringBuffer sb = new StringBuffer("");
	for(int i=0;i<s.length();i++) {
		if(consonants.indexOf(Character.toUpperCase(s.charAt(i))) < 0) { sb.append(s.charAt(i)); }
	}
	return sb.toString();
}

/**
* Removes all non-consonant characters (BCDFGHJKLMNPQRSTVWXYZ) from the input string.
*/
public static String removeNonConsonantCharacters(String s) {
	String consonants = "BCDFGHJKLMNPQRSTVWXYZ";
	StringBuffer sb = new StringBuffer("");
	for(int i=0;i<s.length();i++) {
		if(consonants.indexOf(Character.toUpperCase(s.charAt(i))) >= 0) { sb.append(s.charAt(i)); }
	}
	return sb.toString();
}

/**
* Removes all non-consonant characters (BCDFGHJKLMNPQRSTVWXYZ) from the input string. However, the non-consonant characters that exist in the 'exceptions' string will NOT be removed.
*/
public static String removeNonConsonantCharactersExcept(String s, String exceptions) {
	String consonants = "BCDFGHJKLMNPQRSTVWXYZ";
	StringBuffer sb = new StringBuffer("");
	for(int i=0;i<s.length();i++) {
		// Consonants match case-insensitively, but exceptions are matched exactly as given, so "a"
		// in exceptions keeps 'a' and not 'A'.
		if(consonants.indexOf(Character.toUpperCase(s.charAt(i))) >= 0 || exceptions.indexOf(s.charAt(i)) >= 0 ) { sb.append(s.charAt(i)); }
	}
	return sb.toString();
}

/**
* Removes any trailing white space in the input string.
*/
public static String removeTrailingWhiteSpace(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	if(!Character.isWhitespace(originalString.charAt(originalString.length()-1))) return originalString;
	// The last character is already known to be white space, so offset keeps startOffset only when
	// every character is white space. The blank test below relies on this.
	int startOffset = originalString.length()-1;
	int offset = startOffset;
	for (int i=startOffset; i >= 0; i--) {
		if(!Character.isWhitespace(originalString.charAt(i))) {
			// stop at this offset
			offset = i;
			break;
		}
	}
	// check if the whole string is blank
	if(offset==startOffset) return "";
	// otherwise copy upto the last non-whitespace offset plus 1 for exclusive last reference
	return originalString.substring(0, offset + 1);
}

/**
* Removes any leading white space in the input string.
*/
public static String removeLeadingWhiteSpace(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	boolean isDone = false;
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		// Once a non-white-space character is seen, isDone keeps everything after it, so inner and
		// trailing white space survive: "  a b " gives "a b ".
		if(isDone || !Character.isWhitespace(c) ) {
			isDone = true;
			returnString.append(c);
		}
	}
	return returnString.toString();
}

/**
* Removes all alphabetic characters from the input string. This method should be used if the input string is known to be an alpha-numeric string.
*/
public static String removeAllAlphaCharacters(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(!Character.isLetter(c)) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all punctuation characters from the input string.
* This method requires the user to pass in a string containing all those characters that are to be regarded as punctuation.
*/
public static String removeAllPunctuationCharacters(String originalString, String definedPunctuationCharacters) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(definedPunctuationCharacters.indexOf(c) < 0) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all quotation characters from the input string. This method requires the user to pass in a string containing all those characters that are to be regarded as quotation characters.
*/
public static String removeAllQuotationCharacters(String originalString, String definedQuotationCharacters) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(definedQuotationCharacters.indexOf(c) < 0) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all ampersand characters from the input string. This method requires the user to pass in a string containing all those characters that are to be regarded as ampersand characters.
*/
public static String removeAllAmpersandCharacters(String originalString, String definedAmpersandCharacters) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(definedAmpersandCharacters.indexOf(c) < 0) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all fraction characters from the input string. This method requires the user to pass in a string containing all those characters that are to be regarded as fraction characters.
*/
public static String removeAllFractionCharacters(String originalString, String definedFractionCharacters) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(definedFractionCharacters.indexOf(c) < 0) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all currency symbols contained in definedCurrencySymbols from the input string.
*/
public static String removeAllCurrencySymbols(String originalString, String definedCurrencySymbols) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(definedCurrencySymbols.indexOf(c) < 0) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all numeric characters from the input string. All non-numeric characters including decimal places and negative signs are not affected.
*/
public static String removeAllNumericCharacters(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		// Character.isDigit also accepts digits from non-Latin scripts, so those are removed as
		// well.
		char c = originalString.charAt(i);
		if(!Character.isDigit(c)) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes all non-numeric characters from the input string, including decimal places and negative signs.
*/
public static String removeAllNonNumericCharacters(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		// Character.isDigit also accepts digits from non-Latin scripts, so those are kept as well.
		char c = originalString.charAt(i);
		if(Character.isDigit(c)) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes all non-numeric characters from the input string except white space. Numeric characters and white space are not affected.
*/
public static String removeAllNonNumericCharactersExceptWhiteSpace(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(Character.isDigit(c) || Character.isWhitespace(c)) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes all white space from the input string.
*/
public static String removeAllWhiteSpace(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		// Character.isWhitespace does not count non-breaking spaces such as U+00A0, so those stay
		// in the result.
		char c = originalString.charAt(i);
		if(!Character.isWhitespace(c)) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all non-white space from the input string.
*/
public static String removeAllNonWhiteSpace(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(Character.isWhitespace(c)) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all non-white space from the input string except for the characters defined in exceptions.
*/
public static String removeAllNonWhiteSpaceExcept(String originalString, String exceptions) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		// Exceptions are matched exactly, character by character, with no case folding.
		if(Character.isWhitespace(c) || exceptions.indexOf(c) >= 0) returnString.append(c);
	}
	return returnString.toString();
}

/**
* Removes all non-alphanumeric characters from the input string. For example, all punctuation and white space characters are removed.
*/
public static String removeAllNonAlphaNumericCharacters(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(Character.isDigit(c) || Character.isLetter(c)) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes any additional instances of white space characters.
*/
public static String removeAdditionalWhiteSpace(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	// Both ends are trimmed first, so only interior runs are left to collapse.
	String localOriginalString = originalString.trim();
	StringBuffer sb = new StringBuffer("");
	for(int i=0;i<localOriginalString.length();i++) {
		// The first character is appended unconditionally because sb is still empty, and
		// sb.charAt(sb.length()-1) would throw.
		if(i==0) {
			sb.append(localOriginalString.charAt(i));
		} else {
			// Each run keeps its first white-space character and drops the rest. "a \t b" gives "a
			// b", while "a\t b" gives "a\tb".
			if(!Character.isWhitespace(localOriginalString.charAt(i)) || !Character.isWhitespace(sb.charAt(sb.length()-1))) {
				sb.append(localOriginalString.charAt(i));
			}
		}
	}
	return sb.toString();
}

/**
* Removes a single quote character from both the start and the end of the
* input string if it is enclosed in single quotes.
*/
public static String removeLeadingAndTrailingSingleQuotes(String originalString) {
	// Only one pair is removed: "''a''" gives "'a'". The length check keeps a lone "'" from
	// reaching substring(1,0).
	if(originalString.length() > 1 && originalString.startsWith("'") && originalString.endsWith("'")) return originalString.substring(1, originalString.length()-1);
	return originalString;
}

/**
* Removes all non-alphabetic characters from the input string.
*/
public static String removeAllNonAlphaCharacters(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(Character.isLetter(c)) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes all non-alphabetic characters except white space from the input string.
*/
public static String removeAllNonAlphaCharactersExceptWhiteSpace(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if(Character.isLetter(c) || Character.isWhitespace(c)) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes all non-alpha-numeric characters except white space from the input string.
*/
public static String removeAllNonAlphaNumericCharactersExceptWhiteSpace(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		if((Character.isDigit(c) || Character.isLetter(c) || Character.isWhitespace(c))) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes all non-numeric characters except white space, dot, dash and plus from the input string.
*/
public static String removeAllNonNumericCharactersExceptWhiteSpaceDotDashAndPlus(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		// '+', '-' and '.' are kept at any position, so "1-2+3" is unchanged and the result need
		// not be a valid number.
		if((Character.isDigit(c) || Character.isWhitespace(c) || c=='.' || c=='-' || c=='+' )) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes all non-numeric characters except for colons, dots, dashes and forward slashes.
*/
public static String removeAllNonNumericCharactersExceptDotDashForwardSlashAndColon(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		// White space is removed too, so "12/05 10:30" gives "12/0510:30".
		if((Character.isDigit(c) || c=='.' || c=='-' || c=='/'  || c==':')) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Removes all non-numeric characters except the decimal place character and a leading dash.
*/
public static String removeAllNonNumericCharactersExceptDotAndLeadingDash(String originalString) {
	if(originalString==null || originalString.length()==0) return originalString;
	StringBuffer returnString = new StringBuffer("");
	for(int i=0;i<originalString.length();i++) {
		char c = originalString.charAt(i);
		// A dash survives only at index 0, so "-1-2" gives "-12" and " -5" gives "5". Dots are
		// kept at any position, so "1.2.3" is unchanged.
		if(Character.isDigit(c) || c=='.' || (i==0 && c=='-')) returnString.append(originalString.charAt(i));
	}
	return returnString.toString();
}

/**
* Translates all currency symbols into their appropriate currency equivalent words.
*/
public static String translateAllCurrencySymbolsToWords(String s, String definedCurrencySymbols) {

	String localS = s;
	// The word is joined directly to the text, so "$5" becomes "DOLLARS5". Only $, £ and € are
	// handled, and other entries in definedCurrencySymbols are ignored. The words contain none of
	// the symbols, so the order of the three steps does not change the result.
	if(definedCurrencySymbols.indexOf("$") >= 0) localS = BossCatStrings.replace(localS, "$", "DOLLARS");
	if(definedCurrencySymbols.indexOf("£") >= 0) localS = BossCatStrings.replace(localS, "£", "POUNDS");
	if(definedCurrencySymbols.indexOf("€") >= 0) localS = BossCatStrings.replace(localS, "€", "EUROS");
	return localS;

}

/**
* Replaces all currency symbols into their three character abbreviations.
*/
public static String translateAllCurrencySymbolsToAbbreviations(String s, String definedCurrencySymbols) {

	String localS = s;
	// The code is joined directly to the text, so "$5" becomes "USD5". Only $, £ and € are
	// handled, and other entries in definedCurrencySymbols are ignored.
	if(definedCurrencySymbols.indexOf("$") >= 0) localS = BossCatStrings.replace(localS, "$", "USD");
	if(definedCurrencySymbols.indexOf("£") >= 0) localS = BossCatStrings.replace(localS, "£", "GBP");
	if(definedCurrencySymbols.indexOf("€") >= 0) localS = BossCatStrings.replace(localS, "€", "EUR");
	return localS;

}

/**
* Removes all characters contained in the input chars from the input string.<br/>
* <br/>
* For example:<br/>
* removeAllNominatedCharacters(<br/>
* &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"/foo/bar/foobar",<br/>
* &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"/");<br/>
* <br/>
* returns the string:<br/>
* "foobarfoobar"<br/>
*/
public static String removeAllNominatedCharacters(String s, String nominatedCharsString) {
	// An empty nominatedCharsString keeps every character. A null s throws because there is no
	// null check.
	StringBuffer sb = new StringBuffer("");
	for(int i=0;i<s.length();i++) {
		boolean isNominatedCharFound = false;
		for(int j=0;j<nominatedCharsString.length();j++) {
			// compare input character with each of the characters defined
			if(s.charAt(i)==nominatedCharsString.charAt(j)) {
				// a match is found so we can escape the inner loop
				isNominatedCharFound = true;
				break;
			}
		}
		// no nominated character matches so we can append to the buffer
		if(!isNominatedCharFound) sb.append(s.charAt(i));
	}
	return sb.toString();
}

}// end class
