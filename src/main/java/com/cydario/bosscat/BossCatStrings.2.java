package com.cydario.bosscat;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class BossCatStrings {

	
	
	/**
	 * Removes all of the words in a specified range from the original string.
	 * @param originalString the string whose words in range will be removed
	 * @param startWordIndex index of first word to remove
	 * @param endWordIndex index of last word to remove
	 * @return original string with all of the words in specified range removed
	 */
	public static String removeWordsAtIndexesInRange(String originalString, int startWordIndex, int endWordIndex) {
		
		StringTokenizer st = new StringTokenizer(originalString, SystemPreferences.getDefinedWordBoundaryCharacters(), true);
		StringBuilder sb = new StringBuilder("");
		int index = 0;

		while (st.hasMoreTokens()) {
			String token = st.nextToken();
				
			// With returnDelims true, each boundary character comes back as its own one-character
			// token, so a length of 1 plus membership identifies a delimiter.
			if (token.length()==1 && SystemPreferences.getDefinedWordBoundaryCharacters().contains(token)) {
				// this token is a word boundary character
				sb.append(token);
			} else {
				// it is a word
				if (++index < startWordIndex || index > endWordIndex) {
					sb.append(token);
				}
			} 
		}
		
		return BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(sb.toString());

	}
	
	
	
	
	/**
	 * Returns all of the consonants in a field.
	 * 
	 * @param localConvertedField - The String version of the Object to work on
	 * @return All of the consonants only
	 */
	public static String toConsonants(String localConvertedField) {

		StringBuilder sb = new StringBuilder("");
		String consonants = "BCDFGHJKLMNPQRSTVWXYZ";

		for (int i = 0; i < localConvertedField.length(); i++) {

			for (int j = 0; j < consonants.length(); j++) {
				// The match ignores case, but the original character is appended, so its case is
				// kept. Only the ASCII letters listed count, with Y treated as a consonant.
				if (Character.toUpperCase(localConvertedField.charAt(i)) == consonants.charAt(j)) {
					sb.append(localConvertedField.charAt(i));
					break;
				}
			}

		}

		return sb.toString();

	}


	/**
	 * Returns all of the vowels in a string.
	 * 
	 * @param localConvertedField
	 *            - The String version of the Object to work on
	 * @return a string having all of the vowels only
	 */
	public static String toVowels(String localConvertedField) {

		StringBuilder sb = new StringBuilder("");
		// This string holds the vowels, and Y is not among them, so "sky" gives an empty string.
		String consonants = "AEIOU";

		for (int i = 0; i < localConvertedField.length(); i++) {

			for (int j = 0; j < consonants.length(); j++) {
				if (Character.toUpperCase(localConvertedField.charAt(i)) == consonants.charAt(j)) {
					sb.append(localConvertedField.charAt(i));
					break;
				}
			}

		}

		return sb.toString();

	}


	/**
	 * Returns <code>true</code> if any one of the characters in
	 * <code>searchChars</code> is the start character of <code>originalString</code>,
	 * <code>false</code> if not.
	 * 
	 * @param originalString The String to examine
	 * @param searchChars    The characters to check against the start of the string
	 * @param isCaseSensitive whether to use case-sensitivity during the search
	 */
	public static boolean startsWithAny(String originalString, String searchChars, boolean isCaseSensitive) {

		// Each character of searchChars is tested on its own. An empty searchChars, or an empty
		// originalString, gives false.
		for (int i = 0; i < searchChars.length(); i++) {
			if (isCaseSensitive) {
				if (originalString.startsWith(searchChars.charAt(i) + "")) {
					return true;
				}
			} else {
				if (originalString.toUpperCase()
						.startsWith(Character.toUpperCase(searchChars.charAt(i)) + "")) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * Returns <code>true</code> if any one of the characters from
	 * <code>searchChars</code> is the end character of <code>originalString</code>,
	 * <code>false</code> if not.
	 * 
	 * @param originalString the String to examine
	 * @param searchChars the series of characters to check against the end of the
	 *                    string
	 * @param isCaseSensitive whether to use case-sensitivity during the search
	 */
	public static boolean endsWithAny(String originalString, String searchChars, boolean isCaseSensitive) {

		// Same rules as startsWithAny, applied to the last character.
		for (int i = 0; i < searchChars.length(); i++) {
			if (isCaseSensitive) {
				if (originalString.endsWith(searchChars.charAt(i) + "")) {
					return true;
				}
			} else {
				if (originalString.toUpperCase()
						.endsWith(Character.toUpperCase(searchChars.charAt(i)) + "")) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * Returns all of the characters in a string in reverse order.
	 * 
	 * @param localConvertedField - The String version of the Object to work on
	 * @return a string, in reverse order
	 */
	public static String toChrRev(String localConvertedField) {

		StringBuilder sb = new StringBuilder("");
		for (int i = localConvertedField.length() - 1; i >= 0; i--) {
			sb.append(localConvertedField.charAt(i));
		}
		return sb.toString();

	}

	/**
	 * Constructs and returns a string containing only the numeric characters contained in <code>originalString</code>
	 * 
	 * @param originalString - The String version of the Object to work on
	 * @return a string, containing only digits
	 */
	public static String toNums(String originalString) {
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < originalString.length(); i++) {
			// Character.isDigit also accepts non-ASCII Unicode digits, so those are kept as well.
			if (Character.isDigit(originalString.charAt(i))) {
				sb.append(originalString.charAt(i));
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the input string without any HTML tags, as delimited by &lt; and &gt;
	 * 
	 * @param originalString the string that may have tags in it
	 * @return the input string without any HTML tags, as delimited by &lt; and &gt;
	 */
	public static String removeHTML_XML_Tags(String originalString) {

		StringBuilder sb = new StringBuilder("");
		boolean inTag = false;

		for (int x=0;x<originalString.length();x++) {
			char c = originalString.charAt(x);
			// A '<' opens a tag only if some '>' follows it. Index 0 of the substring is the '<'
			// itself, so any later '>' gives a positive index. An unmatched '<' and a stray '>'
			// outside a tag stay as text: "a<b>c" gives "ac", and "1 < 2" is unchanged.
			if (!inTag && (c == '<') && originalString.substring(x).indexOf(">")>0) {
				inTag = true;
			} else
			if (inTag && c == '>') {
				inTag = false;
			}
			else
				// append only if we aren't in a tag
				if (!inTag)
					sb.append(c);
		}
		
		return sb.toString();

	}

	
	/**
	 * Replaces the last word in the string <code>originalString</code>  with <code>word</code> and returns 
	 * the string.   
	 * @param originalString the string whose last word is to be replaced
	 * @param word the word to replace the last word in <code>originalString</code>
	 * @param wordBoundaryCharacters the characters that delineate the end of a word
	 * @return the string with the last word replaced<br>
	 * 		or
	 * <code>originalString</code> if there are no words in the string
	 */
	public static String replaceLastWord(String originalString, String word, String wordBoundaryCharacters) {

		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		ArrayList<String> al = new ArrayList<String>();

		while (st.hasMoreTokens()) {
			al.add(st.nextToken());
		}

		// find last non-delimiter to replace
		for (int i = al.size() - 1; i >= 0; i--) {
			// A word token holds no boundary character, so it can never be found inside
			// wordBoundaryCharacters; only delimiters pass this test. If the string has no word,
			// nothing is replaced and the original text is rebuilt.
			if (!(wordBoundaryCharacters.contains(al.get(i)))) {
				al.set(i, word);
				break;
			}
		}

		StringBuilder returnString = new StringBuilder("");

		for (int i = 0; i < al.size(); i++) {
			returnString.append(al.get(i));
		}

		return returnString.toString();

	}

	

	/**
	 * Replaces the last word in the string <code>originalString</code> with <code>word</code>
	 * retaining case, and returns the string.   Each word in <code>originalString</code> is 
	 * set off by the characters in <code>wordBoundaryCharacters</code>.
	 * 
	 * @param originalString the string whose last word is to be replaced
	 * @param word the word to replace the last word in <code>originalString</code> in the same case
	 * @param wordBoundaryCharacters the characters that delineate the end of a word
	 * @return the string with the last word replaced<br>
	 * 		or
	 * <code>originalString</code> if there are no words in the string
	 */
	public static String replaceLastWordRetainCase(String originalString, String word, String wordBoundaryCharacters) {

		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		ArrayList<String> al = new ArrayList<String>();

		while (st.hasMoreTokens()) {
			al.add(st.nextToken());
		}
		
		for (int i = al.size() - 1; i >= 0; i--) {
			if (wordBoundaryCharacters.contains(al.get(i))) {
				// skip word boundary characters until the last word is reached
				continue;
			} else {
				String token = al.get(i);
				// The case checks run in this order, so a token without cased letters, such as
				// "42", passes the uppercase test and the replacement is upper-cased. A one-letter
				// capital such as "I" also takes this branch.
				if (token.equals(token.toUpperCase())) {
					// all uppercase
					al.set(i, word.toUpperCase()); 
				} else if (token.equals(token.toLowerCase())) {
					// all lowercase
					al.set(i, word.toLowerCase()); 
				} else if (token.equals(toTitleCase(token, wordBoundaryCharacters))) {
					al.set(i, toTitleCase(word, wordBoundaryCharacters));
				} else {
					al.set(i, word);	
				}
				break;
			}
		}

		StringBuilder returnString = new StringBuilder("");

		for (int i = 0; i < al.size(); i++) {
			returnString.append(al.get(i));
		}

		return returnString.toString();

	}
	
	/**
	 * Returns <code>originalString</code> with the <code>position</code> word
	 * changed to be <code>word</code>.   Words are delimited by the 
	 * characters in <code>wordBoundaryCharacters</code>.
	 * 
	 * @param originalString the string to operate on
	 * @param wordBoundaryCharacters the characters that delimit words
	 * @param word the word to replace the word that currently occupies position <code>position</code> in the string
	 * @param position the ordinal position of the word to replace
	 * @return <code>originalString</code> with the <code>position</code> word
	 * changed to be <code>word</code>.
	 */
	public static String replaceNthWord(String originalString,  String word, int position, String wordBoundaryCharacters) {
		
		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}

		if (position < 0) {
			return originalString;
		}

		StringBuilder sb = new StringBuilder("");
		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		// Positions are 1-based. Position 0 matches no word, and a position past the last word
		// leaves the string unchanged, as a negative position does above.
		int wordsSoFar = 1;

		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				sb.append(token);
			} else {
				if (wordsSoFar == position) {
					sb.append(word);
				} else {
					sb.append(token);
				}
				wordsSoFar++;
			}
		}
		
		return sb.toString();
		
	}
	
	/**
	 * Returns <code>originalString</code> with the <code>position</code> word
	 * changed to be <code>word</code> in the same case as the word being replaced.   Words are delimited by the 
	 * characters in <code>wordBoundaryCharacters</code>.
	 * 
	 * @param originalString the string to operate on
	 * @param wordBoundaryCharacters the characters that delimit words
	 * @param word the word to replace the word that currently occupies position <code>position</code> in the string
	 * @param position the ordinal position of the word to replace
	 * @return <code>originalString</code> with the <code>position</code> word
	 * changed to be <code>word</code> in the same case as the word being replaced.
	 */
	public static String replaceNthWordRetainCase(String originalString,  String word, int position, String wordBoundaryCharacters) {
		
		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}

		if (position < 0) {
			return originalString;
		}

		StringBuilder sb = new StringBuilder("");
		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		// Same 1-based counting as replaceNthWord: 0, or a position past the last word, changes
		// nothing.
		int wordsSoFar = 1;

		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				sb.append(token);
			} else {
				if (wordsSoFar == position) {
					
					// Same check order as the other retain-case methods: a token with no cased
					// letters takes the uppercase branch.
					if (token.equals(token.toUpperCase()) ) {
						// all uppercase
						sb.append(word.toUpperCase()); 
					} else if (token.equals(token.toLowerCase())) {
						// all lowercase
						sb.append(word.toLowerCase()); 
					} else if (token.equals(toTitleCase(token, wordBoundaryCharacters))) {
						sb.append(toTitleCase(word, wordBoundaryCharacters));
					}  else {
						sb.append(word);
					}
				
					
				} else {
					sb.append(token);
				}
				wordsSoFar++;
			}
		}

		return sb.toString();
		
	}

	/**
	 * Searches for string <code>fromString</code> in <code>originalString</code>
	 * and if found replaces the found string with <code>toString</code>
	 * retaining the format of the string as it was found.  Replaces only the first
	 * occurrence of <code>fromString</code>, and only if it was found.
	 * 
	 * @param originalString the string to search
	 * @param fromString the string to search for
	 * @param toString the string to replace the found string
	 * @return the string <code>originalString</code> with 
	 * the <code>toString</code> replacing the first occurrence
	 * of <code>fromString</code> (in the same case as <code>fromString</code> was found)
	 */
	public static String replaceOnceOnlyRetainCase(String originalString, String fromString, String toString) {

		String localFromString, localToString;

		// An empty fromString would match at index 0 and put toString in front of the whole
		// string.
		if (fromString.equals("")) {
			return originalString;
		}

		String originalStringLocal = originalString;

		// Case is ignored by upper-casing both sides. The found index is then applied to the
		// original string to read the matched text as it was written.
		int characterPosition = originalStringLocal.toUpperCase().indexOf(fromString.toUpperCase());
			
		if (characterPosition>=0) {
			
			localFromString = originalStringLocal.substring(characterPosition,
					characterPosition+fromString.length());
			
			localToString = toString;
			// The checks run uppercase, lowercase, title, then sentence case. If none matches,
			// toString is inserted exactly as given.
			if (localFromString.equals(localFromString.toUpperCase())) {
				// string was all uppercase 
				localToString = localToString.toUpperCase();
			}
			else if (localFromString.equals(localFromString.toLowerCase())) {
				
				// string was all lower case 
				localToString = localToString.toLowerCase();
			}
			else if (localFromString.equals(toTitleCase(localFromString, 
					SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				
				// string was in initial caps (title case)
				localToString = toTitleCase(localToString, 
						SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (localFromString.equals(toSentenceCase(localFromString,
					SystemPreferences.getDefinedSentenceBoundaryCharacters()))) {
				
				// string started with initial cap (sentence case)
				localToString = toSentenceCase(localToString, 
						SystemPreferences.getDefinedSentenceBoundaryCharacters());
			} 
			
			// create string after replacement
			originalStringLocal = originalStringLocal.substring(0, characterPosition) + localToString +
					originalStringLocal.substring(characterPosition + fromString.length());
			 

		} 
		return originalStringLocal;
	}
	
	
	/**
	 * Searches the string <code>originalString</code> for the
	 * first occurrence of <code>regExp</code> and if found replaces 
	 * the found string with <code>toString</code> and returns the string.
	 * 
	 * @param originalString
	 *            the string to search
	 * @param regExp
	 *            the regular expression to search for
	 * @param toString
	 *            the string to replace the found regular expression
	 * @param isCaseSensitive
	 * 			  whether to assume case-sensitive searching
	 * @return the string <code>originalString</code> with the <code>regExp</code>
	 * 		replaced with <code>toString</code>.  The first occurrence only
	 * 		will be replaced.   If not found, original string is returned 
	 * 		unaltered.
	 */
	public static String replaceRegExpOnceOnly(String originalString,  String regExp, String toString, 
			boolean isCaseSensitive) {
		
		String localS = originalString; 
		int indexOfRegExp = -1;
		
		// attempt to locate the regular expression
		if ((indexOfRegExp = BossCatIndexOf.indexOfRegularExpression(localS, regExp, 0, isCaseSensitive)) >= 0) {
			// we found the regexp
			int lengthOfStringPortionMatchingRegExp = lengthOfStringPortionMatchingRegularExpression(localS,regExp,0,isCaseSensitive);
			// Only the matched portion is replaced; the text before and after it is kept.
			localS = localS.substring(0, indexOfRegExp) + toString + localS.substring(indexOfRegExp + lengthOfStringPortionMatchingRegExp);
		} 

		return localS; 
	}
	

	/**
	 * Searches <code>originalString</code> for all occurrences of
	 * <code>fromString</code>
	 * and replaces them with <code>toString</code>
	 * retaining the format of the string as it was found.  
	 * 
	 * @param originalString the string to search
	 * @param fromString the string to search for
	 * @param toString the string to replace the found string
	 * @return the string <code>originalString</code> with 
	 * the <code>toString</code> replacing every occurrence
	 * of <code>fromString</code> (in the same case as each <code>fromString</code> was found)
	 */
	public static String replaceRetainCase(String originalString, String fromString, String toString) {

		String localFromString, localToString;

		// An empty fromString matches at every index. Without this return, the loop would keep
		// inserting toString, and with an empty toString the search position would never advance.
		if (fromString.equals("")) {
			return originalString;
		}

		String originalStringLocal = originalString;

		StringBuffer tmpString = new StringBuffer("");

		int pos = 0;
		int characterPosition = 0;
		
		while ((characterPosition = originalStringLocal.toUpperCase().indexOf(fromString.toUpperCase(), pos)) >=0) {
			
			// The matched text is taken from the current string, so its case decides how this
			// occurrence of toString is cased.
			localFromString = originalStringLocal.substring(characterPosition,
					characterPosition+fromString.length());
			
			localToString = toString;
			if (localFromString.equals(localFromString.toUpperCase())) {
				// string was all uppercase 
				localToString = localToString.toUpperCase();
			}
			else if (localFromString.equals(localFromString.toLowerCase())) {
				// string was all lower case 
				localToString = localToString.toLowerCase();
			}
			else if (localFromString.equals(toTitleCase(localFromString, 
					SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				// string was in initial caps (title case)
				localToString = toTitleCase(localToString, 
						SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (localFromString.equals(toSentenceCase(localFromString, 
					SystemPreferences.getDefinedSentenceBoundaryCharacters()))) {
				// string started with initial cap (sentence case)
				localToString = toSentenceCase(localToString, 
						SystemPreferences.getDefinedSentenceBoundaryCharacters());
			} 
			
			tmpString.append(originalStringLocal.substring(0, characterPosition));
			tmpString.append(localToString);
			// Searching resumes after the inserted replacement, so a toString that contains
			// fromString is not matched again. Replacing "a" with "aa" in "a" yields "aa" instead
			// of growing without end.
			pos = characterPosition + toString.length();
			tmpString.append(originalStringLocal.substring(characterPosition + fromString
				.length()));
			originalStringLocal = tmpString.toString();
			tmpString = new StringBuffer("");
		}
		
		tmpString=new StringBuffer(originalStringLocal);
		
		return tmpString.toString();
	}

	/**
	 * Searches <code>originalString</code> for the first occurrence
	 * of the word <code>fromWord</code>
	 * and replaces that word with word <code>toWord</code> returning
	 * the string.  Words in the string are delimited by the 
	 * characters in <code>wordBoundaryCharacters</code>
	 * 
	 * @param originalString the string to search
	 * @param fromWord the string to search for
	 * @param toWord the string to replace the found word
	 * @param wordBoundaryCharacters the characters that delimit words in the string
	 * @param isCaseSensitive whether word matches should be based on a case-sensitive comparison
	 * @return the string <code>originalString</code> with 
	 * the first occurrence of the word <code>fromWord</code>
	 * replaced with <code>toWord</code>.  If no occurrence of 
	 * <code>fromWord</code> is found, returns <code>originalString</code>.
	 */
	public static String replaceWordOnceOnly(String originalString, String fromWord, String toWord, 
			String wordBoundaryCharacters, boolean isCaseSensitive) {
		
		// A null or empty string is returned as is. A null fromWord throws NullPointerException at
		// the next check.
		if (originalString==null||originalString.length()==0) {
			return originalString;
		}

		if (fromWord.equals("")) {
			return originalString;
		}

		StringBuilder returnString = new StringBuilder("");

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		boolean isDone = false;

		// parse each token from string
		while (st.hasMoreTokens()) {

			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				returnString.append(token);
				continue;
			}
			
			// Once isDone is set, later tokens, including further matching words, are copied
			// unchanged.
			if (!isDone) {
				// replace first word occurrence only
				if (isCaseSensitive) {
					// Only whole tokens match, so "cat" does not match inside "cats".
					if (token.equals(fromWord)) {
						// if token is equal to one we are replacing
						// append toWord
						returnString.append(toWord);
						isDone = true;
					} else {
						// append original string token
						returnString.append(token);
					}
				} else {
					if (token.toUpperCase().equals(fromWord.toUpperCase())) {
						// if token is equal to one we are replacing
						// append toWord
						returnString.append(toWord);
						isDone = true;
					} else {
						// append original string token
						returnString.append(token);
					}	
				}
			} else {
				// keep appending original string token
				returnString.append(token);
			}
		}

		return returnString.toString();
	}
	

	
	/**
	 * Similar to the <code>replaceWord</code> methods except that this replaces only once at most,
	 * retains the case of the substituted word (as occurred in <code>originalString</code>) if 
	 * possible, and is assumed to be case insensitive.  
	 * Returns the string.  
	 * 
	 * @param originalString the string to operate on
	 * @param fromWord the word to replace and retain the case of
	 * @param toWord the word to substitute for <code>fromWord</code> 
	 * @param wordBoundaryCharacters the characters that delimit end of words
	 * @return original string with the occurrence of <code>fromWord</code> 
	 * replaced with <code>toWord</code> retaining as much case as possible. 
	 */
	public static String replaceWordOnceRetainCase(String originalString, String fromWord, String toWord, String wordBoundaryCharacters) {
		
		if (originalString==null||originalString.length()==0) {
			return originalString;
		}

		if (fromWord.equals("")) {
			return originalString;
		}

		StringBuilder returnString = new StringBuilder("");

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		boolean isDone = false;

		// parse each token from string
		while (st.hasMoreTokens()) {

			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				returnString.append(token);
				continue;
			}
			
			if (!isDone) {
				// replace first word occurrence only
				if (token.toUpperCase().equals(fromWord.toUpperCase())) {
					// All-uppercase is tested before title case, so a one-letter capital such as
					// "A" produces an upper-cased toWord.
					if (token.equals(token.toUpperCase())) {
						// all uppercase
						returnString.append(toWord.toUpperCase());
					} else
					if (token.equals(token.toLowerCase())) {
						// all lowercase
						returnString.append(toWord.toLowerCase());
					} else 
					// check for capitalize word
					if (token.equals(toTitleCase(token, wordBoundaryCharacters))) {
						returnString.append(toTitleCase(toWord, wordBoundaryCharacters));
					}  else {
						returnString.append(toWord);
					}
					isDone = true;
				} else {
					// append original string token
					returnString.append(token);
				}
			} else {
				// keep appending original string token
				returnString.append(token);
			}
		}

		return returnString.toString();

	}
	
	
	/**
	 * Similar to the <code>replaceWord</code> methods except that this replaces all
	 * occurrences of the string, and retains the case of the substituted word (as occurred in 
	 * <code>originalString</code>) if 
	 * possible, and is assumed to be case insensitive.  
	 * Returns the string.  
	 * 
	 * @param originalString the string to operate on
	 * @param fromWord the word to replace and retain the case of
	 * @param toWord the word to substitute for <code>fromWord</code> 
	 * @param wordBoundaryCharacters the characters that delimit end of words
	 * @return original string with every occurrence of <code>fromWord</code> 
	 * replaced with <code>toWord</code> retaining as much case as possible.  
	 */
	public static String replaceWordRetainCase(String originalString, String fromWord, String toWord, String wordBoundaryCharacters) {
		
		if (originalString==null||originalString.length()==0) {
			return originalString;
		}

		if (fromWord.equals("")) {
			return originalString;
		}

		StringBuilder returnString = new StringBuilder("");

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		// parse each token from string
		while (st.hasMoreTokens()) {

			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				returnString.append(token);
				continue;
			}
			
			// Every whole-word match is replaced, each cased after its own occurrence.
			if (token.toUpperCase().equals(fromWord.toUpperCase())) {
				if (token.equals(token.toUpperCase())) {
					// all uppercase
					returnString.append(toWord.toUpperCase());
				} else
				if (token.equals(token.toLowerCase())) {
					// all lowercase
					returnString.append(toWord.toLowerCase());
				} else 
				// check for capitalize word
				if (token.equals(toTitleCase(token, wordBoundaryCharacters))) {
					returnString.append(toTitleCase(toWord, wordBoundaryCharacters));
				}  else {
					returnString.append(toWord);
				}
			} else {
				// append original string token
				returnString.append(token);
			}
		}

		return returnString.toString();

	}	
	

	
	
	


	/**
	 * Removes all contiguous repeating characters in a string, ignoring case,
	 * returning the string.
	 * 
	 * @return String
	 * @param originalString
	 *            java.lang.String
	 */
	public static String removeAdditionalRepeatingCharactersIgnoringCase(
			String originalString) {

		if (originalString == null || originalString.length() <= 1) {
			return originalString;
		}

		// Seeding with the first character gives the loop a previous character to compare against.
		// Strings of length 0 or 1 were already returned above.
		StringBuilder sb = new StringBuilder(originalString.charAt(0) + "");

		for (int i = 1; i < originalString.length(); i++) {
			// Each character is compared with the last kept character, so a run collapses to its
			// first character in that character's case: "aAab" gives "ab".
			if (!(Character.toUpperCase(originalString.charAt(i)) == Character
					.toUpperCase(sb.charAt(sb.length() - 1)))) {
				sb.append(originalString.charAt(i));
			}
		}

		return sb.toString();
	}


	/**
	 * Removes all contiguous repeating occurrences of any character in 
	 * <code>charactersToCull</code> from <code>originalString</code>
	 * 
	 * @param originalString the string to operate on
	 * @param charactersToCull the characters that will be sought, and removed from the 
	 * repeating occurrences in <code>originalString</code>
	 * @return <code>originalString</code> with all repeating occurrences of the 
	 * characters in <code>charactersToCull</code> removed
	 */
	public static String removeAdditionalRepeatingCharacters(String originalString, String charactersToCull) {

		if (originalString == null || originalString.length() <= 1) {
			return originalString;
		}

		if (charactersToCull == null || charactersToCull.length()==0) {
			return originalString;
		}

		StringBuilder sb = new StringBuilder(originalString.charAt(0) + "");

		outerloop:
		for (int i = 1; i < originalString.length(); i++) {
			
			for (int j=0;j<charactersToCull.length();j++) {
				// Only characters listed in charactersToCull are collapsed, and case must match.
				// With cull " ", "aa  bb" becomes "aa bb", while the doubled letters stay.
				if (originalString.charAt(i) == charactersToCull.charAt(j) && originalString.charAt(i) == sb.charAt(
					sb.length() - 1)) {
					continue outerloop;
				} 
			}
			sb.append(originalString.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * Removes all contiguous repeating occurrences of any character in 
	 * <code>charactersToCull</code> from <code>originalString</code>
	 * (whether lowercase or uppercase) and returns the string.  
	 * 
	 * @param originalString the string to operate on
	 * @param charactersToCull the characters that will be sought, and removed from the 
	 * repeating occurrences in <code>originalString</code> (both lowercase and uppercase
	 * matches count)
	 * @return <code>originalString</code> with all repeating occurrences of the 
	 * characters in <code>charactersToCull</code> removed
	 */
	public static String removeAdditionalRepeatingCharactersIgnoringCase(String originalString, String charactersToCull) {

		if (originalString == null || originalString.length() <= 1) {
			return originalString;
		}

		if (charactersToCull == null || charactersToCull.length()==0) {
			return originalString;
		}

		StringBuilder sb = new StringBuilder(originalString.charAt(0) + "");

		outerloop:
		for (int i = 1; i < originalString.length(); i++) {
			
			for (int j=0;j<charactersToCull.length();j++) {
				// Case is ignored both for membership in charactersToCull and for the repeat test,
				// so with cull "x", "xXx" becomes "x".
				if (Character.toUpperCase(originalString.charAt(i)) == Character.toUpperCase(charactersToCull.charAt(j)) && Character.toUpperCase(originalString.charAt(i)) == Character.toUpperCase(sb.charAt(
					sb.length() - 1))) {
					continue outerloop;
				} 
			}
			sb.append(originalString.charAt(i));
		}
		return sb.toString();
	}

	/**
		 * Returns the string <code>originalString</code> with all repeating sentences in it
		 * removed.   Sentences are terminated by characters in 
		 * <code>definedSentenceBoundaryCharacters</code>
		 * 
		 * @param originalString java.lang.String
		 * @return java.lang.String
		 */
		public static String removeAdditionalRepeatingSentences(
				String originalString) {

			StringTokenizer st = new StringTokenizer(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true);

			String lastToken = null;
			StringBuilder sb = new StringBuilder("");

			while (st.hasMoreTokens()) {
				String token = st.nextToken();

				// The first token becomes the comparison base even when it is a boundary
				// character.
				if (lastToken == null) {
					sb.append(token);
					lastToken = token;
					continue;
				} 
				
				else if (token.length()==1 && SystemPreferences.getDefinedSentenceBoundaryCharacters().contains(token)) {
					sb.append(token);
					continue;
				} 
				
				else if (!(token.trim().equals(lastToken.trim()))) {
					sb.append(token);
					lastToken = token;
				} else {
					// Drops the repeated sentence and also the boundary character appended just
					// before it, so "Hi. Hi. Bye." becomes "Hi. Bye.". lastToken is left
					// unchanged, so a run of any length collapses to its first sentence.
					sb.deleteCharAt(sb.length() - 1);

					/*
					 * there is an additional character as a previous character - delete it (even if it
					 * is a white space character)
					 */
				}
			}

			return sb.toString();
		}


	/**
	 * Removes all contiguous repeating sentences in a string, ignoring case,
	 * leaving only one of the repeated sentences.  Sentences are terminated by 
	 * characters in <code>definedSentenceBoundaryCharacters</code>
	 * 
	 * @return String a String that has no repeating sentences
	 * @param originalString
	 *            java.lang.String
	 */
	public static String removeAdditionalRepeatingSentencesIgnoringCase(
			String originalString) {

		StringTokenizer st = new StringTokenizer(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true);

		String lastToken = null;
		StringBuilder sb = new StringBuilder("");

		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (lastToken == null) {
				sb.append(token);
				lastToken = token;
				continue;
			} else 
				
				if (token.length()==1 && SystemPreferences.getDefinedSentenceBoundaryCharacters().contains(token)) {
					sb.append(token);
					continue;
				} else if (!(token.trim().toUpperCase().equals(lastToken.trim()
					.toUpperCase()))) {
				sb.append(token);
				lastToken = token;
				continue;
			} else {
				// As in the case-sensitive version, the boundary character before the repeat is
				// removed with it. lastToken stays put, so longer runs also collapse to the first
				// sentence.
				sb.deleteCharAt(sb.length() - 1);

				/*
				 * there is an additional character as a previous character -
				 * delete it (even if it is a white space character)
				 */
			}
		}

		return sb.toString();
	}

	
	/**
	 * Removes all consecutive repeating words (ignoring case) in the string, 
	 * <code>originalString</code>, returning the string.
	 * 
	 * @param originalString the string to operate on
	 * @param wordBoundaryCharacters the characters that delineate words
	 * @return the string with all repeating words removed, retaining only
	 * the first occurrence.
	 */
	public static String removeAdditionalRepeatingWordsIgnoringCase(String originalString, String wordBoundaryCharacters) {

		if (originalString==null||originalString.length()==0) {
			return originalString;
		}

		String lastWord = "";
		StringBuilder returnStringBuffer = new StringBuilder("");
		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		
		while (st.hasMoreTokens()) {
			
			String token = st.nextToken();
			
			if (token.length()==1 && count(wordBoundaryCharacters, token.charAt(0))>=1) {
				returnStringBuffer.append(token);
			} else {
				// lastWord starts empty, so the first word is always kept. Only a word equal,
				// ignoring case and surrounding whitespace, to the word just before it is dropped.
				if(token.toUpperCase().trim().equals(lastWord.toUpperCase().trim()) && !lastWord.equals("")) {
					if(token.toUpperCase().trim().equals(lastWord.toUpperCase().trim())) {
						// discard
					} else {
						returnStringBuffer.append(token);
					}
				} else {
					returnStringBuffer.append(token);
				}
				// lastWord advances on every word, including discarded ones, so "the The THE cat"
				// keeps only the first "the".
				lastWord = token;
			}
			
		}
		
		// Dropped words leave their surrounding boundary characters behind, so extra whitespace is
		// collapsed here.
		return BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(returnStringBuffer.toString());

	}
	

}
