package com.cydario.bosscat;

import com.cydario.caches.CachedTextFileValuesInFileStaticResourcesHashMap;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

public final class BossCatStrings {

    public static String removeAdditionalRepeatingWords(String originalString, String wordBoundaryCharacters) {
		if (originalString == null || originalString.length() == 0) return originalString;
		
		String lastWord = "";
		StringBuilder returnStringBuffer = new StringBuilder("");
		StringTokenizer stringTokenizer = null;
		stringTokenizer = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		boolean isLastTokenASpace = false;
		String token = null;
		int wordsMissedSoFar = 0;
		while (stringTokenizer.hasMoreTokens()) {
			token = stringTokenizer.nextToken();
			// With returnDelims true, boundary characters come back as one-character tokens. Here
			// they are passed through rather than treated as words.
			if (token.length() == 1 && BossCatStrings.count(wordBoundaryCharacters, token.charAt(0)) == 1) {
				/* word is a single space or some other wordBoundaryCharacter. */
				if (isLastTokenASpace && token.equals(" ")) continue;
				else {
					if (token.equals(" "))
						isLastTokenASpace = true;
					else
						isLastTokenASpace = false;
					returnStringBuffer.append(token);
				}
			} else {
				isLastTokenASpace = false;
				/* word is not just a single space. */
				if (token.equals(lastWord) && !lastWord.equals("")) {
					/* word is repeating, so miss it. */
					if (!token.equals(lastWord))
						returnStringBuffer.append(token);
					else { wordsMissedSoFar++; isLastTokenASpace = true; }
				} else
					returnStringBuffer.append(token);
				lastWord = token;
			}
		}
		// Trimming only happens when a word was dropped. With no repeats, the string keeps its
		// leading and trailing spaces, though runs of spaces are still collapsed.
		if (returnStringBuffer.toString().endsWith(" ") && wordsMissedSoFar > 0)
			returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
		if (wordsMissedSoFar > 0)
			return BossCatStrings.replace(returnStringBuffer.toString(),"  "," ").trim();
		else
			return returnStringBuffer.toString();
	}

    public static String removeAccentsFromLetters(final String s)
    {
    	char[][] charsWithAccentsArray = new char[][] {
    		{ 'A', '\u00C0', '\u00C1', '\u00C2', '\u00C3', '\u00C4', '\u00C5' },
    		{ 'E', '\u00C8', '\u00C9', '\u00CA', '\u00CB' },
    		{ 'I', '\u00CC', '\u00CD', '\u00CE', '\u00CF' },
    		{ 'O', '\u00D2', '\u00D3', '\u00D4', '\u00D5', '\u00D6', '\u00D8' },
    		{ 'U', '\u00D9', '\u00DA', '\u00DB', '\u00DC' },
    		{ 'a', '\u00E0', '\u00E1', '\u00E2', '\u00E3', '\u00E4', '\u00E5' },
    		{ 'e', '\u00E8', '\u00E9', '\u00EA', '\u00EB' },
    		{ 'i', '\u00EC', '\u00ED', '\u00EE', '\u00EF' },
    		{ 'o', '\u00F0', '\u00F2', '\u00F3', '\u00F4', '\u00F5', '\u00F6', '\u00F8' },
    		{ 'u', '\u00F9', '\u00FA', '\u00FB', '\u00FC' },
    		{ 'C', '\u00C7' },
    		{ 'c', '\u00E7' },
    		{ 'N', '\u00D1' },
    		{ 'n', '\u00F1' },
    		{ 'Y', '\u00DD' },
    		{ 'y', '\u00FD', '\u00FF' },
    		{ 'x', '\u00D7' }
    	};
    	StringBuilder sb = new StringBuilder("");
    	int i, j, x;
    	boolean isFoundLetterWithAccent;
    	
    	// Characters not in the table are copied unchanged. A null s throws here.
    	for (x=0; x<s.length(); ) {
    		isFoundLetterWithAccent = false;
    		for(i=0; i<charsWithAccentsArray.length; i++) {
	    		for(j=1; j<charsWithAccentsArray[i].length; j++) {
	    			// Each accented character appears in only one row, so at most one replacement
	    			// is appended per input character. Column 0 is the replacement, and columns 1
	    			// onward are the characters it replaces.
	    			if(s.charAt(x) == charsWithAccentsArray[i][j]) {
		    			sb.append(charsWithAccentsArray[i][0]);
	    				isFoundLetterWithAccent = true;
	    			}
	    		}
    		}
    		if(isFoundLetterWithAccent == false)
    			sb.append(s.charAt(x));
    		x++;
    	}
	
    	return sb.toString();
    }

    public static String[] getAllFixedLengthFieldsFromString(String token, int[] fixedFieldStartPositionsIntArray) {
    	String[] returnStringArray = new String[fixedFieldStartPositionsIntArray.length];
    	// Start positions must be ascending and non-empty. Field i spans from start[i] up to
    	// start[i+1], and the last field runs to the end of token. Example: "AB  CD" with starts
    	// {0,3} gives "AB" and "CD".
    	for (int i=0; i < fixedFieldStartPositionsIntArray.length-1; i++) {
    		if (token.length() < fixedFieldStartPositionsIntArray[i])
    			returnStringArray[i] = "";
    		else if (token.length() < fixedFieldStartPositionsIntArray[i+1])
    			returnStringArray[i] = token.substring(fixedFieldStartPositionsIntArray[i]);
    		else
    			returnStringArray[i] = token.substring(fixedFieldStartPositionsIntArray[i],fixedFieldStartPositionsIntArray[i+1]).trim();
    	}
		if (token.length() < fixedFieldStartPositionsIntArray[fixedFieldStartPositionsIntArray.length-1])
			returnStringArray[fixedFieldStartPositionsIntArray.length-1] = "";
		else
	    	returnStringArray[fixedFieldStartPositionsIntArray.length-1] = token.substring(fixedFieldStartPositionsIntArray[fixedFieldStartPositionsIntArray.length-1]).trim();
		return returnStringArray;
    }

    public static int count(String originalString, String subString) {
        return count(originalString, subString, true, 0, originalString.length()-1);
    }

    public static String replaceWord(String originalString, String fromWord, String toWord, String wordBoundaryCharacters, boolean isCaseSensitive) {
		if (originalString == null || originalString.length() == 0) return originalString;
    	// An empty fromWord could never equal a token, so the input is returned as it is.
    	if (fromWord.equals("")) return originalString;
		StringBuilder returnString = new StringBuilder("");
		StringTokenizer stringTokenizer = null;
		stringTokenizer = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		String theToken = null;
		while (stringTokenizer.hasMoreTokens()) {
			theToken = stringTokenizer.nextToken();
			// Boundary tokens are single characters from wordBoundaryCharacters and are copied
			// unchanged.
			if (wordBoundaryCharacters.contains(theToken)) {
				returnString.append(theToken);
				continue;
			}
			if (isCaseSensitive) {
				// Only whole tokens are replaced, so "cat" inside "cats" is left alone.
				if (theToken.equals(fromWord))
					returnString.append(toWord);
				else
					returnString.append(theToken);
			} else {
				if (theToken.toUpperCase().equals(fromWord.toUpperCase()))
					returnString.append(toWord);
				else
					returnString.append(theToken);
			}
		}
		return returnString.toString();
	}
    
    /**
     * @param originalNumberAsString the original number to check.
     * @return the scale (the number of digits to the right of the decimal point). Requires originalNumberAsString not be null.
     *   Returns 0 if the value is not a string that would parse to a double.
     */
    public static int getScaleOfNumber(String originalNumberAsString) {
		/* local variables */
		final String localString = originalNumberAsString.trim();
	
		/* only values that parse to a double have a scale. */
		if (! BossCatStrings.parsesToDouble(localString)) return 0;
		
		/* return result */
		if (localString.contains("."))
			return localString.length() - localString.indexOf(".") - 1;
		else
			return 0;
		
    }
    
	/**
	 * returns whether originalString contains at least a number of repeating characters.
	 * @param originalString is the original string to search.
	 * @param howMany is the number of repeating characters to perform a repeating against (min occurrences before duplicate).
	 * @return true if originalString contains a repeating string of character repeated at least howMany times.
	 */
	public static boolean containsMultipleRepeatingCharacters(String originalString, int howMany) {
		if (originalString == null) return false;
		if (originalString.length() < howMany) return false;
		if (originalString.length() <= 1) return false;
	
		/* for each character in originalString we check the next howMany characters for duplicates. */
		char thisChar;
		char nextChar;
		int countOfSameCharacter;
		// A run of howMany characters must start no later than length minus howMany, so later
		// start positions are not examined.
		for (int i=0; i <= originalString.length()-Math.max(howMany, 1); i++) {
			thisChar = originalString.charAt(i);
			countOfSameCharacter = 1;
	
			for (int j=i+1; j < originalString.length(); j++) {
				nextChar = originalString.charAt(j);
				if (nextChar != thisChar) {
					// Skips the rest of the run so that, after the loop's own increment, i lands
					// on the first differing character: for "aab", i goes 0, then 1, then 2.
					i = i + countOfSameCharacter - 1;
					break;
				} else {
					countOfSameCharacter = countOfSameCharacter + 1;
					// Example: "abbbc" with howMany 3 returns true at the third 'b', counting from
					// the run's first character.
					if (countOfSameCharacter >= howMany) return true;
				}
			} /* end for j */
		} /* end for i */
		return false;
	}

    /**
     * Performs a simple test for the balancing of brackets in originalString.
     * @param originalString The string to check closing brackets against opening brackets.
     * @param definedCharacterPair The pair of characters to check.
     * @return whether the string contains unbalanced Brackets between it, such as "{{}".
     */
	public static boolean isContainsUnbalancedBracketCharacters(String originalString, String definedCharacterPair) {
		if (originalString == null) return false;
		if (originalString.length() <= 1) return false;
		if (definedCharacterPair.length() != 2) return false;
		if (! (definedCharacterPair.equals("()") || definedCharacterPair.equals("[]")
			|| definedCharacterPair.equals("<>") || definedCharacterPair.equals("{}")
			|| definedCharacterPair.equals("''") || definedCharacterPair.equals("``")
			|| definedCharacterPair.equals("\"\"")))
			{ MessageLogger.showMessage(null,"BossCatContainsCharacterTypes().containsUnbalancedBrackets() expecting definedCharacterPair to be one of : (), [], <>, {} \"\", `` or '', but received definedCharacterPair='"+definedCharacterPair+"'","Internal Error",0); return false; }
		
		if (! BossCatContainsCharacterTypes.containsAny(originalString, definedCharacterPair.toCharArray(), true)) return false;
		
		int numberOfOpeningCharacters = 0;
		int numberOfClosingCharacters = 0;
		char openingChar = definedCharacterPair.charAt(0);
		char closingChar = definedCharacterPair.charAt(1);
		for (int i=0; i<originalString.length(); i++) {
			if (originalString.charAt(i) == openingChar)
				numberOfOpeningCharacters++;
			else if (originalString.charAt(i) == closingChar) {
				numberOfClosingCharacters++;
				// Returns as soon as closers outnumber openers so far, so ")(" counts as
				// unbalanced even though both counts are equal.
				if (numberOfClosingCharacters > numberOfOpeningCharacters)
					return true;
			}
		}
		// A string holding only closing characters never reaches here, because the earlier return
		// catches it first.
		if (numberOfOpeningCharacters > 0 && numberOfOpeningCharacters != numberOfClosingCharacters)
			return true;
		else
			return false;
	}

	/**
	 * @param originalString the original string to check for characters not in range ' ' to 'z'.
	 * @return whether originalString contains characters not within the acceptable range of ' ' to 'z' inclusive.
	 */
	public static boolean containsCharactersNotInRange(String originalString) {
		if (originalString == null || originalString.length() == 0) return false;
		char c;
		for (int i=0; i<originalString.length(); i++) {
			c = originalString.charAt(i);
			// Allowed characters are space through 'z' inclusive. So '{', '|', '}', '~', control
			// characters and anything non-ASCII all count as out of range.
			if (c < 32 || c > 122) return true;
		}
		return false;
	}

	/**
	 * @param originalString the string to check for adjacent numbers and letters.
	 * @return whether originalString contains a digit directly next to a letter.
	 */
	public static boolean isContainsAdjacentNumbersAndLetters(String originalString) {
		if (originalString == null || originalString.length() == 0) return false;
		// lastChar starts as a space, so the first character never counts as adjacent to anything.
		char c, lastChar = ' ';
		for (int i=0; i<originalString.length(); i++) {
			c = originalString.charAt(i);
			// Character.isLetter and isDigit accept non-ASCII letters and digits, not just A-Z and
			// 0-9.
			if (Character.isDigit(c) && Character.isLetter(lastChar)
			|| Character.isDigit(lastChar) && Character.isLetter(c))
				return true;
			lastChar = originalString.charAt(i);
		}
		return false;
	}

	public static String[] getAllMispeltWords(String record, String wordBoundaryCharacters, String dictionaryFileName, boolean ignoreUpperCaseWords, boolean ignoreWordsWithNumbers) {
		if (record == null || record.trim().equals("")) return new String[0];
	
		ArrayList<String> misSpelledWordsArrayList = new ArrayList<String>(10);
		/* read all words from record and check them against dictionaryFileName */
		String[] wordsStringArray = getAllWords(record, wordBoundaryCharacters);
		for (int i=0; i<wordsStringArray.length; i++) {
			// Also true for words with no letters, such as "123", so these are skipped too.
			if (ignoreUpperCaseWords && wordsStringArray[i].equals(wordsStringArray[i].toUpperCase())) continue;
			if (ignoreWordsWithNumbers && BossCatContainsCharacterTypes.containsNumber0To9(wordsStringArray[i])) continue;
			// The dictionary check is always case-insensitive here.
			if (!BossCatStrings.doesWordExistInTextFile(wordsStringArray[i], dictionaryFileName, false, wordBoundaryCharacters))
				misSpelledWordsArrayList.add(wordsStringArray[i]);
		}
		return BossCatArrays.toStringArray(misSpelledWordsArrayList);
	}

	/**
	 * @param word the word to check its existence in fileName.
	 * @param fileName the file to use to check the existence of word.
	 * @param isCaseSensitive whether to perform a case sensitive check.
	 * @param definedWordBoundaryCharacters the characters we use to define word boundaries.
	 * @return  whether word exists in fileName. Tokens in fileName will be parsed on word boundaries.
	 */
	private static boolean doesWordExistInTextFile(String word, String fileName, boolean isCaseSensitive, String definedWordBoundaryCharacters) {
		if (word == null || word.trim().equals("")) return false;
	
		if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName+"_"+"doesValueExistInTextFile")) {
			TreeSet<String> wordsInFileTreeSet = null;
			if (isCaseSensitive)
				wordsInFileTreeSet = BossCatReadFile.readWholeFileWordsIntoStringTreeSet(fileName, definedWordBoundaryCharacters);
			else
				wordsInFileTreeSet = BossCatReadFile.readWholeFileWordsIgnoreCaseIntoStringTreeSet(fileName, definedWordBoundaryCharacters);
			CachedTextFileValuesInFileStaticResourcesHashMap.add(fileName+"_"+"doesValueExistInTextFile", wordsInFileTreeSet);	
		}
		// The word set is read from the file once per file name. Later calls reuse the cached set.
		TreeSet<String> wordsInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(fileName+"_"+"doesValueExistInTextFile");
	
	
		if (isCaseSensitive) {
			return wordsInFileTreeSet.contains(word);
		} else {				
			// Case-insensitive lookup upper-cases the word, so this relies on the ignore-case
			// reader storing its words in upper case.
			return wordsInFileTreeSet.contains(word.toUpperCase());
		}
	}

	/**
	 * @param value the value to begin a matching against keys in fileName.
	 * @param fileName the file with key and values as comma delimited list.
	 * @param isCaseSensitive whether to ignore case when looking for a match of value in the first field of fileName.
	 * @return the value (in keys of file) will be remove all spaces and compared to each line in file until a match is found. The first matching line found's explanation will be returned.
	 */
	public static String getExplanationFromValueExistingInTextFileAsValueWithAnExplanation(String value, String fileName, boolean isCaseSensitive) {
		// Values containing a comma are rejected, because the file uses commas to separate each
		// key from its explanation.
		if (value == null || value.trim().equals("") || value.trim().contains(",")) return "No explanation available.";
	
		if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation")) {
			TreeMap<String, String> valuesInFileTreeMap = null;
			if (isCaseSensitive)
				valuesInFileTreeMap = BossCatReadFile.readWholeFileIntoStringTreeMapIncludingExplanations(fileName);
			else
				valuesInFileTreeMap = BossCatReadFile.readWholeFileIgnoreCaseIntoStringTreeMapIncludingExplanations(fileName);
			
			CachedTextFileValuesInFileStaticResourcesHashMap.addTreeMap(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation", valuesInFileTreeMap);	
		}
		TreeMap<String, String> valuesInFileTreeMap = CachedTextFileValuesInFileStaticResourcesHashMap.getTreeMap(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation");
	
		Iterator<?> it = valuesInFileTreeMap.entrySet().iterator(); // Get an iterator
		Map.Entry<?, ?> entryKeyValuePair = null;
		String treeSetEntryKey = null;
		String treeSetEntryValue = null;
	
		String valueToMatch = value;
		/* case sensitivity */
		if (!isCaseSensitive) valueToMatch = value.toUpperCase();
	
		/* prepare values with no spaces, with no punctuation, and with neither */
		String valueToMatchWithoutSpace = BossCatRemoveCharactersFromString.removeAllWhiteSpace(valueToMatch);
		String valueToMatchWithoutPunctuation = BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(valueToMatch, SystemPreferences.getDefinedPunctuationCharacters());
		String valueToMatchWithoutSpaceOrPunctuation = BossCatRemoveCharactersFromString.removeAllWhiteSpace(BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(valueToMatch, SystemPreferences.getDefinedPunctuationCharacters()));
	
		// Entries are tried in the map's sorted key order, and the first key matching any of the
		// three forms wins. Every entry may be scanned, so the cost grows with the file size.
		while (it.hasNext()) {
			entryKeyValuePair = (Map.Entry<?, ?>) it.next();
			treeSetEntryKey = (String)entryKeyValuePair.getKey();
			treeSetEntryValue = (String)entryKeyValuePair.getValue();
			
			/* key is the value, the entry value is the explanation. */
			/* case sensitivity */
			if (!isCaseSensitive) treeSetEntryKey = treeSetEntryKey.toUpperCase();
			
			/* check for values with no spaces */
			if (BossCatRemoveCharactersFromString.removeAllWhiteSpace(treeSetEntryKey).equals(valueToMatchWithoutSpace)) {
				return treeSetEntryValue;
			}
			/* check for values with no punctuation */
			if (BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(treeSetEntryKey, SystemPreferences.getDefinedPunctuationCharacters()).equals(valueToMatchWithoutPunctuation)) {
				return treeSetEntryValue;
			}
			/* check for values with no space or punctuation */
			if (BossCatRemoveCharactersFromString.removeAllWhiteSpace(BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(treeSetEntryKey, SystemPreferences.getDefinedPunctuationCharacters())).equals(valueToMatchWithoutSpaceOrPunctuation)) {
				return treeSetEntryValue;
			}
		}
		return "No explanation available."; 
	}

	/**
	 * @param value the value to begin a REGEX pattern matching against keys in fileName.
	 * @param fileName the file with key and values as comma delimited list (key will be a REGEX pattern).
	 * @param isCaseSensitive whether to ignore case when looking for a REGEX pattern match of value in the first field of fileName.
	 * @return the value (in keys of file) will be remove all spaces and compared to each line in file until a match is found. The first matching line found's explanation will be returned, or a forced value if none is present.
	 */
	public static String getExplanationFromPatternExistingInTextFileAsValueWithAnExplanation(String value, String fileName, boolean isCaseSensitive) {
		if (value == null || value.trim().equals("") || value.trim().contains(",")) return "No explanation available.";
	
		if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation")) {
			TreeMap<String, String> valuesInFileTreeMap = null;
			if (isCaseSensitive)
				valuesInFileTreeMap = BossCatReadFile.readWholeFileIntoStringTreeMapIncludingExplanations(fileName);
			else
				valuesInFileTreeMap = BossCatReadFile.readWholeFileIgnoreCaseIntoStringTreeMapIncludingExplanations(fileName);
			
			CachedTextFileValuesInFileStaticResourcesHashMap.addTreeMap(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation", valuesInFileTreeMap);	
		}
		TreeMap<String, String> valuesInFileTreeMap = CachedTextFileValuesInFileStaticResourcesHashMap.getTreeMap(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation");
	
		Iterator<?> it = valuesInFileTreeMap.entrySet().iterator(); // Get an iterator
		Map.Entry<?, ?> entryKeyValuePair = null;
		String treeSetEntryKey = null;
		String treeSetEntryValue = null;
	
		String valueToMatch = value;
		/* case sensitivity */
		if (!isCaseSensitive) valueToMatch = value.toUpperCase();
	
		/* prepare values with no spaces, with no punctuation, and with neither */
		String valueToMatchWithoutSpace = BossCatRemoveCharactersFromString.removeAllWhiteSpace(valueToMatch);
		String valueToMatchWithoutPunctuation = BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(valueToMatch, SystemPreferences.getDefinedPunctuationCharacters());
		String valueToMatchWithoutSpaceOrPunctuation = BossCatRemoveCharactersFromString.removeAllWhiteSpace(BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(valueToMatch, SystemPreferences.getDefinedPunctuationCharacters()));
	
		while (it.hasNext()) {
			entryKeyValuePair = (Map.Entry<?, ?>) it.next();
			treeSetEntryKey = (String)entryKeyValuePair.getKey();
			treeSetEntryValue = (String)entryKeyValuePair.getValue();
			
			/* key is the pattern, the entry value is the explanation. */
			/* case sensitivity */
			if (!isCaseSensitive) treeSetEntryKey = treeSetEntryKey.toUpperCase();
			
			/* check for values with no spaces */
			if (valueToMatchWithoutSpace.matches(treeSetEntryKey)) {
				// An entry with an empty explanation still matches. A generated message naming the
				// pattern and file is returned instead.
				if (treeSetEntryValue != null && treeSetEntryValue.length() > 0)
					return treeSetEntryValue;
				else
					return "Value (without spaces) matched pattern '"+treeSetEntryKey+"'"+" in file"+" "+"'"+fileName+"'"+".";
			}
			/* check for values with no punctuation */
			if (valueToMatchWithoutPunctuation.matches(treeSetEntryKey)) {
				if (treeSetEntryValue != null && treeSetEntryValue.length() > 0)
					return treeSetEntryValue;
				else
					return "Value (without punctuation) matched pattern '"+treeSetEntryKey+"'"+" in file"+" "+"'"+fileName+"'"+".";
			}
			/* check for values with no space or punctuation */
			if (valueToMatchWithoutSpaceOrPunctuation.matches(treeSetEntryKey)) {
				if (treeSetEntryValue != null && treeSetEntryValue.length() > 0)
					return treeSetEntryValue;
				else
					return "Value (without spaces and punctuation) matched pattern '"+treeSetEntryKey+"'"+" in file"+" "+"'"+fileName+"'"+".";
			}
		}
		return "No explanation available."; 
	}

}
