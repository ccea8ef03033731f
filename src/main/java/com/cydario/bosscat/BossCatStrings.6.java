package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;

import java.util.ArrayList;

/**
 * Utilities for manipulating objects of type String.
 */
public final class BossCatStrings {

	/**
	 * Returns all fields, delimited by fieldBoundaryCharacters, beginning with a string of characters.
	 * A boundary character preceded by a backslash does not split a field.
	 * 
	 * @param originalString The original string
	 * @param beginning The beginning of String to search for
	 * @param fieldBoundaryCharacters The field boundary delimiters (separator characters, such as space or tab)
	 * @return Delimited Strings beginning with a string of characters
	 */
	public static String[] getAllBeginningFields (String originalString, String beginning, String fieldBoundaryCharacters) {
		// With no boundary characters the whole string comes back as one field, and the beginning
		// filter is not applied.
		if (fieldBoundaryCharacters.length()==0) return new String[] {originalString};
		ArrayList<String> arrayList = new ArrayList<String>(10);
		StringBuffer stringBuffer = new StringBuffer("");
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			// A boundary character splits only at index 0 or when the character before it is not a
			// backslash. An escaped boundary stays in the field together with its backslash.
			// Example: "a\ b c" split on space gives "a\ b" and "c".
			if (fieldBoundaryCharacters.indexOf(c) < 0 || !(((i>0) && (originalString.charAt(i-1)!='\\')) || (i==0))) {
				stringBuffer.append(c);
				continue;
			}
			else {
				arrayList.add(stringBuffer.toString());
				stringBuffer = new StringBuffer("");
			}
		}
		// The last field is added even when it is empty. A leading or trailing boundary, or an
		// empty originalString, therefore yields an empty field, which survives only an empty
		// beginning.
		arrayList.add(stringBuffer.toString());
		for (int i = 0; i < arrayList.size(); i++) {
			if (!arrayList.get(i).startsWith(beginning)) {
				// Removing shifts later elements down, so i steps back to test the element that
				// moved into this slot.
				arrayList.remove(i);
				i--;
			}
		}
		return BossCatArrays.toStringArray(arrayList);
	}

	/**
	  * Returns an array of all words found in a String.
	  * A Word is any non-blank field delimited by fieldBoundaryCharacters.
	  * @param originalString The String from which to extract words
	  * @param fieldBoundaryCharacters The field boundary delimiters (separator characters, such as space or tab)
	  * @return an String[] array containing all words found in a String
	  */
	public static String[] getAllWords (String originalString, String fieldBoundaryCharacters) {
		// first separate all words from fieldBoundaryCharacters
		String[] fieldsStringArray = getAllFields(originalString, fieldBoundaryCharacters);
		// put from fieldsStringArray all fields that are not empty into dynamically sized ArrayList
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 0; i < fieldsStringArray.length; i++) {
			// Fields are trimmed only for this test; a kept word retains any surrounding
			// whitespace it had.
			if (!fieldsStringArray[i].trim().equals("")) {
				arrayList.add(fieldsStringArray[i]);
			}
		}
		return BossCatArrays.toStringArray(arrayList);
	}

	/**
	 * Gets an array of column widths based on fieldSeparationChar for String that ignores where fieldSeparationChar
	 * is between single quotes.
	 * 
	 * @param originalString The String for which to determine field widths
	 * @param fieldSeparationChar The character separating fields
	 * @return an array of column widths for String
	 */
	public static int[] getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes (String originalString, char fieldSeparationChar) {
		// Each width is the length of one field as split by the quote-aware splitter.
		return getFieldWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(originalString, fieldSeparationChar, false, null));
	}

	/**
	 * Returns the length of each String in stringArray, overwriting any null
	 * values with 0.  Used to determine the size of each field in String
	 * array.
	 * 
	 * @param fieldsStringArray An array of input Strings found on each line of the file
	 * @return field widths
	 */
	private static int[] getFieldWidthsIgnoreWhereDelimiterIsWithinSingleQuotes (String[] fieldsStringArray) {
		int[] returnIntArray = new int[fieldsStringArray.length];
		for (int i = 0; i < fieldsStringArray.length; i++) {
			// A null field counts as width 0.
			returnIntArray[i] = ((fieldsStringArray [i]==null) ? 0 : fieldsStringArray[i].length());
		}
		return returnIntArray;
	}

	/**
	  * Determines if String consists of integer(s) only (0 which may appear first).
	 * Empty String, null, and "+" and "-" are _not_ parsable as an integer.
	 * 
	  * @param originalString The subject String to parse
	  * @return true if String integer; false otherwise
	  */
	public static boolean parsesToInteger (String originalString) {
		// NOTE: integer is a 32-bit quantity, while a long is a 64-bit quantity
		if (originalString==null) return false;
		// Whitespace-only input counts as empty.
		if (originalString.trim().equals("")) return false;
		String localOriginalString = originalString.trim();
		// Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
		for (int i = 0; i < localOriginalString.length(); i++) {
			char c = localOriginalString.charAt(i);
			// A sign is accepted only as the first character after trimming: "+5" and "-5" pass,
			// while "5-" fails.
			if (i==0 && (c=='+' || c=='-')) {
				continue;
			}
			else if (!Character.isDigit(c)) {
				return false;
			}
		}
		// must also disallow simple "+" and "-" as being parseable
		if (localOriginalString.equals("+") || localOriginalString.equals("-")) return false;
		return true;
	}

	/**
	 * Determines if String consists of integers (0 which may appear first) greater than or equal to zero.
	 * 
	 * @param originalString The subject String to parse
	 * @return true if String integer; false otherwise.
	 */
	public static boolean parsesToZeroOrPositiveInteger (String originalString) {
		try {
			// Integer.parseInt does not trim, so " 5" gives false. Null and values outside the int
			// range also throw NumberFormatException and give false.
			int x = Integer.parseInt(originalString);
			if (x < 0) return false;
			else return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Function determines if String consists of integers (0 or 0's which may appear first) greater than zero.
	 * 
	 * @param originalString The subject String to parse
	 * @return true if String integer; false otherwise
	 */
	public static boolean parsesToPositiveInteger (String originalString) {
		try {
			int x = Integer.parseInt(originalString);
			// "0" and "000" give false here, while parsesToZeroOrPositiveInteger accepts them.
			if (x < 1) return false;
			else return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Replaces all instances of fromString in originalString to toString.
	 * 
	 * @param originalString The subject String which may contain fromString(s)
	 * @param fromString The String in originalString to be replaces
	 * @param toString The String to replace fromString
	 * @return the original String with fromString replaced with toString
	 */
	public static String replace (String originalString, String fromString, String toString) {
		return replace(originalString, fromString, toString, true);
	}

	/**
	 * Replaces all instances of fromString in originalString to toString.
	 * 
	 * @param originalString The subject String which may contain fromString(s)
	 * @param fromString The String in originalString to be replaces
	 * @param toString The String to replace fromString
	 * @param isCaseSensitive true to match fromString case sensitively; false otherwise
	 * @return the original String with fromString replaced with toString
	 */
	public static String replace (String originalString, String fromString, String toString, boolean isCaseSensitive) {
		// An empty fromString matches at every position, so without this return the loop would
		// never end.
		if (fromString.equals("")) return originalString;
		// Replacing a string with itself is a no-op only when matching is case sensitive. Without
		// case sensitivity the loop must still run, because it rewrites the case of each match:
		// "Abc" with "abc" to "abc" gives "abc".
		if (isCaseSensitive && (fromString.equals(toString))) return originalString;
		String originalStringLocal = originalString;
		StringBuffer tmpString = new StringBuffer("");
		int pos = 0;
		while (true) {
			int characterPosition;
			if (isCaseSensitive == true) {
				characterPosition = originalStringLocal.indexOf(fromString, pos);
			}
			else {
				characterPosition = originalStringLocal.toUpperCase().indexOf(fromString.toUpperCase(), pos);
			}
			if (characterPosition < 0) break;
			tmpString.append(originalStringLocal.substring(0 , characterPosition));
			tmpString.append(toString);
			// Searching resumes after the inserted toString, so text inside the replacement is
			// never matched again; with "a" to "aa", restarting at the match would loop forever.
			// Example: replace("abab", "ab", "x") gives "xab", then resumes at 1 and gives "xx".
			pos = characterPosition + toString.length();
			tmpString.append(originalStringLocal.substring(characterPosition  + fromString.length()));
			originalStringLocal = tmpString.toString();
			tmpString = new StringBuffer("");
	 	}
		tmpString = new StringBuffer(originalStringLocal);
		return tmpString.toString();
	}

	/**
	 * Method pads or trims a String for use in field sizing.
	 * 
	 * @param originalString The subject String to be set at desired length
	 * @param length The desired length of the returned String
	 * @param paddingCharacter The single character used to right pad the String.
	 * @return a String object which originalString length equals length
	 */

	public static String setLength (String originalString, int length, char paddingCharacter) {
		// Pads on the right up to length, then cuts anything beyond it: ("ab", 4, '.') gives
		// "ab.." and ("abcdef", 3, '.') gives "abc". length must not be negative, or substring
		// throws.
		StringBuilder stringBuffer = new StringBuilder(originalString); 
		while (length > stringBuffer.length()) {
			stringBuffer.append(paddingCharacter);
		}
		if (length == stringBuffer.length()) {
			return stringBuffer.toString();
		}
		else {
			return stringBuffer.substring(0,length);
		}
	}

	/**
	 * Determines if String consists of a decimal number.
	 * 
	 * @param originalString The subject String to parse
	 * @return true if String is a float number; false otherwise
	 */
	public static boolean parsesToDouble (String originalString) {
		if (parsesToLong(originalString)) return true;
		// Double.parseDouble throws NullPointerException, not NumberFormatException, for null, so
		// null is rejected before the try.
		if (originalString==null) return false;
		try {
			// Double.parseDouble trims whitespace and also accepts forms such as "1e5", "NaN" and
			// "Infinity", all of which give true.
			double d = Double.parseDouble(originalString);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Returns true if originalString parses as a double that is not less than zero; "-0.0" counts
	 * as zero. Null gives false.
	 */
	public static boolean parsesToZeroOrPositiveDouble (String originalString) {
		// Null is rejected here because Double.parseDouble throws NullPointerException for it,
		// which the catch does not handle.
		if (originalString==null) return false;
		try {
			double d = Double.parseDouble(originalString);
			if (d < 0) return false;
			else return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	  * Determines if String is a long integer (standard integer is 4 byte, Long is 8 byte).
	 * An empty String, null, "+", and "-" are false.
	  *
	  * @param originalString The subject String to parse
	  * @return true if String is numeric integer; false otherwise
	  */
	public static boolean parsesToLong (String originalString) {
		if (originalString==null) return false;
		if (originalString.trim().equals("")) return false;
		String localOriginalString = originalString.trim();
		for (int i = 0; i < localOriginalString.length(); i++) {
			char c = localOriginalString.charAt(i);
			if (i==0 && (c=='+' || c=='-')) {
				continue;
			} else if (!Character.isDigit(c)) {
				return false;
			}
		}
		// must also disallow simple "+" and "-" as being parseable
		if (localOriginalString.equals("+") || localOriginalString.equals("-")) return false;
		return true;
	}

	/**
	 * Returns true for an optionally signed digit string, with surrounding whitespace allowed,
	 * whose value is greater than zero.
	 */
	public static boolean parsesToPositiveLong (String originalString) {
		if (parsesToLong(originalString)) {
			// parsesToLong checked the trimmed string, but Long.parseLong does not trim, so the
			// same trim is applied here.
			long l = Long.parseLong(originalString.trim());
			if (l <= 0) return false;
			return true;
		}
		return false;
	}

	/**
	 * Returns true for an optionally signed digit string, with surrounding whitespace allowed,
	 * whose value is zero or greater.
	 */
	public static boolean parsesToZeroOrPositiveLong (String originalString) {
		if (parsesToLong(originalString)) {
			long l = Long.parseLong(originalString.trim());
			if (l < 0) return false;
			return true;
		}
		return false;
	}

	/**
	 * Returns true for an optionally signed digit string, with surrounding whitespace allowed,
	 * whose value is less than zero.
	 */
	public static boolean parsesToNegativeLong (String originalString) {
		if (parsesToLong(originalString)) {
			long l = Long.parseLong(originalString.trim());
			if (l < 0) return true;
		}
		return false;
	}

	/**
	 * Prevents construction of this class.
	 */
	private BossCatStrings() {
		// constructor does nothing
	}

	/**
	 * Removes redundant repeating character from a String, returning repeating character as one character.
	 * 
	 * @param originalString The input String to evaluate
	 * @param isCaseSensitive true to consider case when removing repeating character; false otherwise
	 * @return The String including only one repeating character
	 */
	public static String removeAdditionalRepeatingCharacters (String originalString, boolean isCaseSensitive) {
		// null, empty and single-character Strings are returned unchanged
		if (originalString==null || originalString.length() <= 1) return originalString;
		// set additional repeating chars to be removed	
		StringBuilder sb = new StringBuilder(originalString.charAt(0) + "");
		// Each character is compared with the last character kept, so a whole run collapses to its
		// first character: "aaabbc" gives "abc".
		for (int i = 1; i < originalString.length(); i++) {
			if (isCaseSensitive) {
				if (originalString.charAt(i) != sb.charAt(sb.length()-1))
					sb.append(originalString.charAt(i));
			}
			else  {
				// Ignoring case keeps the case of the first character of a run: "aAb" gives "ab".
				if (Character.toUpperCase(originalString.charAt(i)) != Character.toUpperCase(sb.charAt(sb.length()-1)))
					sb.append(originalString.charAt(i));
			}
		}
		return sb.toString();
	}

	/**
	 * Returns desired number of character c.
	 * 
	 * @param c The character to repeat
	 * @param repeatTimes The number of times to repeat character
	 * @return a String of c repeated repeatTimes times
	 */
	public static String repeatChar (char c, int repeatTimes) {
		StringBuilder sb = new StringBuilder("");
		// A repeatTimes of zero or less yields an empty String.
		for (int i = 0; i < repeatTimes; i++) {
			sb.append("" + c);
		}
		return sb.toString();
	}

	/**
	 * Returns an array of all words with surrounding single quotes removed.
	 * Function does not remove any other surrounding characters.
	 * 
	 * @param originalString The String from which to extract words
	 * @param wordBoundaryCharacters The word boundary delimiters
	 * @return The words of the String, each stripped of surrounding single quotes
	 */
	public static String[] getAllWordsRemoveSurroundingSingleQuotesIfPresent (String originalString, String wordBoundaryCharacters) {
		String[] wordsStringArray = getAllWords(originalString, wordBoundaryCharacters);
		for (int i = 0; i < wordsStringArray.length; i++) {
			// Overwrites the fresh array returned by getAllWords in place.
			wordsStringArray[i] = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(wordsStringArray[i]);
		}
		return wordsStringArray;
	}

	/**
	  * Returns true if String contains one or more letter characters.
	  * Returns false if input String is null or empty.
	  * 
	  * @param originalString The subject String to evaluate
	  * @return true if String contains a letter; false otherwise
	  */
	public static boolean containsAlphaCharacters (String originalString) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			if (Character.isLetter(originalString.charAt(i))) return true;
		}
		return false;
	}
	
	/**
	  * Determines if String contains one or more of the given punctuation characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedPunctuationCharacters The punctuation characters to compare against
	  * @return <code>true</code> if String contains a punctuation character; <code>false</code> otherwise.
	  */
	public static boolean isContainsPunctuationCharacters (String originalString, String definedPunctuationCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			// definedPunctuationCharacters must not be null; an empty set always gives false. The
			// four methods below follow the same rules.
			if (definedPunctuationCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given bracket characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedBracketCharacters The bracket characters to compare against
	  * @return <code>true</code> if String contains a bracket character; <code>false</code> otherwise.
	  */
	public static boolean isContainsBracketCharacters (String originalString, String definedBracketCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedBracketCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given quotation characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedQuotationCharacters The quotation characters to compare against
	  * @return <code>true</code> if String contains a quotation character; <code>false</code> otherwise.
	  */
	public static boolean isContainsQuotationCharacters (String originalString, String definedQuotationCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedQuotationCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given ampersand characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedAmpersandCharacters The ampersand characters to compare against
	  * @return <code>true</code> if String contains an ampersand character; <code>false</code> otherwise.
	  */
	public static boolean isContainsAmpersandCharacters (String originalString, String definedAmpersandCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedAmpersandCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given fraction characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedFractionCharacters The fraction characters to compare against
	  * @return <code>true</code> if String contains a fraction character; <code>false</code> otherwise.
	  */
	public static boolean isContainsFractionCharacters (String originalString, String definedFractionCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedFractionCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given currency symbols.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedCurrencySymbols The currency characters to compare against
	  * @return <code>true</code> if String contains a currency symbol; <code>false</code> otherwise.
	  */
	public static boolean isContainsCurrencySymbols (String originalString, String definedCurrencySymbols) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedCurrencySymbols.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Returns true if String contains one or more digit characters.
	  * Returns false if input String is null or empty.
	  * 
	  * @param originalString The subject String to evaluate
	  * @return true if String contains a digit; false otherwise
	  */
	public static boolean containsNumericCharacters (String originalString) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			if (Character.isDigit(originalString.charAt(i))) return true;
		}
		return false;
	}

	/**
	  * Returns <code>true</code> if text contains possible punctuation errors; <code>false</code> otherwise.
	  * Requires SystemPreferences be first instantiated.
	  * @param text The text to be evaluated for punctuation errors
	  * @return <code>true</code> if input text contains one or more punctuation errors; else <code>false</code>; <code>false</code> if input text is empty.
	  */
	public static boolean isContainsPunctuationErrors (String text) {
		// check for punctuation characters appearing in succession
		for (int i = 1; i < text.length(); i++) {
			// Two defined punctuation characters side by side are an error, so "..." and "?!" are
			// flagged. A null text throws; an empty text skips every check and gives false.
			if (SystemPreferences.getDefinedPunctuationCharacters().indexOf(text.charAt(i-1)) >= 0
				&& SystemPreferences.getDefinedPunctuationCharacters().indexOf(text.charAt(i)) >= 0) {
				return true;
			}
		}

		// check for .
		for (int i = 0; i < text.length(); i ++) {
			// A period that is not last must be followed by a space or tab, so "3.14" is flagged
			// while a final period is allowed. The checks for '!' and '?' below follow the same
			// rule, and all these checks use fixed characters regardless of the preference set.
			if (text.charAt(i)=='.' && i < text.length() - 1 ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		// Whitespace directly before a period is also an error.
		if (text.contains(" .") || text.contains("\t.")) return true;
		if (text.trim().startsWith(".")) return true;

		// check for !
		for (int i = 0; i < text.length(); i ++) {
			if (text.charAt(i)=='!' && i < text.length() - 1 ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		if (text.contains(" !") || text.contains("\t!")) return true;
		if (text.trim().startsWith("!")) return true;

		// check for ?
		for (int i = 0; i < text.length(); i ++) {
			if (text.charAt(i)=='?' && i < text.length() - 1 ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		if (text.contains(" ?") || text.contains("\t?")) return true;
		if (text.trim().startsWith("?")) return true;

		// check for ,
		for (int i = 0; i < text.length() - 1; i ++) {
			if (text.charAt(i)==',' ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		if (text.contains(" ,") || text.contains("\t,")) return true;
		// Unlike a period, a comma at the end of the trimmed text is an error.
		if (text.trim().startsWith(",") || text.trim().endsWith(",")) return true;

		// check for :
		for (int i = 0; i < text.length() - 1; i ++) {
			if (text.charAt(i)==':' ) {
				// A hyphen may also follow a colon, as in ":-".
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t' && text.charAt(i+1) != '-')
					return true;
			}
		}
		if (text.trim().startsWith(":") || text.trim().endsWith(":")) return true;

		// check for ;
		for (int i = 0; i < text.length() - 1; i ++) {
			if (text.charAt(i)==';' ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		if (text.trim().startsWith(";") || text.trim().endsWith(";")) return true;

		return false;
	}

	/**
	  * Returns <code>true</code> if text contains possible quotation errors; <code>false</code> otherwise.
	  * @param text The text to be evaluated for quotation errors
	  * @return <code>true</code> if input text contains one or more quotation errors; else <code>false</code>; <code>false</code> if input text is empty.
	  */
	public static boolean isContainsQuotationErrors (String text) {
		// check for quotation characters appearing in succession:
		for (int i = 1; i < text.length(); i++) {
			// Two defined quotation characters side by side are an error, so "''" is flagged.
			if (SystemPreferences.getDefinedQuotationCharacters().indexOf(text.charAt(i-1)) >= 0
				&& SystemPreferences.getDefinedQuotationCharacters().indexOf(text.charAt(i)) >= 0) {
				return true;
			}
		}
		// check for quotes by counting the number
		int countSingleQuotes = 0;
		int countDoubleQuotes = 0;
		int countBackQuotes = 0;

		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only ', " and ` are counted, whatever the preference set holds. An odd count of any
			// one is an error, so one apostrophe as in "don't" flags the text.
			if (c=='\'') countSingleQuotes++;
			else if (c=='\"') countDoubleQuotes++;
			else if (c=='`') countBackQuotes++;
		}
		if (BossCatNumbers.isOdd(countSingleQuotes) || BossCatNumbers.isOdd(countDoubleQuotes) || BossCatNumbers.isOdd(countBackQuotes)) {
			return true;
		}
		return false;
	}

	/**
	  * Removes multiple repeating characters in a String.
	  * Runs of three or more identical characters are reduced to two.
	  * 
	  * @param text The text to be evaluated for multiplies.
	  * @return The String with multiplies removed.
	  */
	public static String removeMultipleAdditionalCharacters (String text) {
		// A String under three characters cannot hold a run of three; this return also keeps
		// substring(0,2) in range. A null text throws.
		if (text.length() < 3) return text;
		StringBuilder sb = new StringBuilder(text.substring(0,2));
		for (int i = 2; i < text.length(); i++) {
			// The last two kept characters plus the next one are tested, so runs of three or more
			// stop at two: "aaaab" gives "aab".
			if (! isAllSameCharacter((sb.toString().substring(sb.length()-2)) + text.charAt(i))) {
				sb.append(text.charAt(i));
			}
		}
		return sb.toString();
	}

	/**
	  * Returns true if all characters in String are the same.
	  * Returns false if input String is null or empty.
	  * 
	  * @param s The String to evaluate
	  * @return true if every character equals the first; false otherwise
	  */
	private static boolean isAllSameCharacter (String s) {
		if (s==null || s.length()==0) return false;
		char c = s.charAt(0);
		for (int i = 1; i < s.length(); i++) {
			if (c!=s.charAt(i)) return false;
		}
		return true;
	}

	/**
	  * Returns the input String with conjoined mixed types split apart with a single space character.
	  * Case is preserved.
	  * Conjoined mixed types are consecutive characters that consist of a mixture of numbers and alpha characters.
	  * Example: 123ABC -> 123 ABC
	  * 
	  * @param text The String that contains conjoined mixed types
	  * @return The input String with the conjoined mixed types split apart
	  */
	public static String splitApartConjoinedMixedTypes (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		// The space sentinel is neither a letter nor a digit, so no space is inserted before the
		// first character.
		char lastChar = ' ';
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only a letter next to a digit splits. Any other character breaks the pair, so "1-a"
			// is unchanged, while "A1B" gives "A 1 B".
			if ((Character.isDigit(c) && Character.isLetter(lastChar)) || (Character.isDigit(lastChar) && Character.isLetter(c))) {
				returnStringBuffer.append(" ");
			}
			returnStringBuffer.append(Character.toString(c));
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String with the single whitespace character between a letter and a digit removed.
	  * Case is preserved.
	  * Example: abc 123 -> abc123
	  * 
	  * @param text The String that contains isolated mixed types
	  * @return The input String with the isolated mixed types joined together
	  */
	public static String joinIsolatedMixedTypes (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		char lastChar = ' ';
		char secondLastChar = ' ';

		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Both trackers follow the input, and the buffer always ends with lastChar, so the
			// deletion removes exactly that whitespace. Only a single whitespace character is
			// joined over; with two spaces between a letter and a digit nothing changes.
			if (Character.isDigit(c) && Character.isWhitespace(lastChar) && Character.isLetter(secondLastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			else if (Character.isLetter(c) && Character.isWhitespace(lastChar) && Character.isDigit(secondLastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			returnStringBuffer.append(Character.toString(c));
			secondLastChar = lastChar;
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String with whitespace around isolated letters removed.
	  * Case is preserved.
	  * Example: a b c -> abc.
	  * 
	  * @param text The String that contains isolated letters
	  * @return The input String with the isolated letters joined together
	  */
	public static String joinIsolatedLetters (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		char lastChar = ' ';
		char secondLastChar = ' ';
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// A whitespace character is removed when it follows a letter and something comes after
			// it, or when it comes right before a letter. This joins whole words too, so "hello
			// world" gives "helloworld". In "a   b" the middle space is kept, giving "a b".
			if (Character.isWhitespace(lastChar) && Character.isLetter(secondLastChar) ) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			else if (i > 0 && Character.isLetter(c) && Character.isWhitespace(lastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			returnStringBuffer.append(Character.toString(c));
			secondLastChar = lastChar;
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String with whitespace around isolated digits removed.
	  * Case is preserved.
	  * Example: 1 2 3 -> 123.
	  * 
	  * @param text The String that contains isolated numbers
	  * @return The input String with the isolated numbers joined together
	  */
	public static String joinIsolatedNumbers (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		char lastChar = ' ';
		char secondLastChar = ' ';
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Same rule with digits: "12 34" gives "1234", and "12 ab" also gives "12ab" because
			// the space follows a digit.
			if (Character.isWhitespace(lastChar) && Character.isDigit(secondLastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			else if (i > 0 && Character.isDigit(c) && Character.isWhitespace(lastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			returnStringBuffer.append(Character.toString(c));
			secondLastChar = lastChar;
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String with whitespace around isolated punctuation removed.
	  * Case is preserved.
	  * Example: he ' s -> he's.
	  * 
	  * @param text The String that contains isolated punctuation characters
	  * @return The input String with the isolated punctuation characters joined together
	  */
	public static String joinIsolatedPunctuation (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		char lastChar = ' ';
		char secondLastChar = ' ';
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Same rule with the defined punctuation characters; "he ' s" gives "he's" only when
			// the apostrophe is in that set.
			if (Character.isWhitespace(lastChar) && BossCatArrays.contains(SystemPreferences.getDefinedPunctuationCharacters().toCharArray(), secondLastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			else if (i > 0 && BossCatArrays.contains(SystemPreferences.getDefinedPunctuationCharacters().toCharArray(), c) && Character.isWhitespace(lastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			returnStringBuffer.append(Character.toString(c));
			secondLastChar = lastChar;
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String keeping only characters from space through <code>z</code> inclusive;
	  * other characters are removed.
	  * Case is preserved.
	  * Example: '¢hello' -> 'hello'.
	  * 
	  * @param text The input String subject to processing
	  * @return The String with only characters between space and <code>z</code> inclusive
	  */
	public static String removeCharsNotInRange (String text) {
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < text.length(); i++) {
			// 32 is space and 122 is 'z', so tab, newline, '{', '|', '}', '~' and all non-ASCII
			// characters are dropped.
			if (text.charAt(i) >= 32 && text.charAt(i) <= 122)
				sb.append(text.charAt(i));
		}
		return sb.toString();
	}

	/**
	  * Return true if String consists of two or more repeating words.
	  * 
	  * @param originalString The Strings which may contain repeating words
	  * @return true if String contains two or more contiguous repeating words.
	  */
	public static boolean isContainsRepeatingWords (String originalString) {
		if (originalString==null || originalString.length()==0) return false;
		String[] wordsStringArray = BossCatStrings.getAllWords(originalString, SystemPreferences.getDefinedWordBoundaryCharacters());
		if (wordsStringArray.length <= 1) return false;
		for (int i = 1; i < wordsStringArray.length; i++) {
			// One-character words are skipped, so "a a" is not a repeat. The comparison is case
			// sensitive.
			if (wordsStringArray[i].length() > 1) {
				if (wordsStringArray[i].equals(wordsStringArray[i-1])) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	  * Return true if String consists of two or more repeating sentences.
	  * 
	  * @param originalString The Strings which may contain repeating sentences
	  * @return true if String contains two or more contiguous repeating sentences.
	  */
	public static boolean isContainsRepeatingSentences (String originalString) {
		if (originalString==null || originalString.length()==0) return false;
		String[] sentencesStringArray = BossCatStrings.getAllWords(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters());
		if (sentencesStringArray.length <= 1) return false;
		for (int i = 1; i < sentencesStringArray.length; i++) {
			// One-character sentences are likewise skipped, and the comparison is case sensitive.
			if (sentencesStringArray[i].length() > 1) {
				if (sentencesStringArray[i].equals(sentencesStringArray[i-1])) {
					return true;
				}
			}
		}
		return false;
	}
}
