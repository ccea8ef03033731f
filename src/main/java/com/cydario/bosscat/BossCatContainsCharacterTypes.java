package com.cydario.bosscat;

/**
 * Static character checks on strings; the class keeps no state.
 */
class BossCatContainsCharacterTypes {

	/**
	 * Tests that the String passed in contains only values that are letters, digits or whitespace.
	 *
	 * @param originalString
	 * @return boolean
	 */
	public static boolean containsLettersNumbersAndWhiteSpaceOnly(String originalString){
		// Null and empty both give false, so "" does not count as letters, digits or whitespace
		// only.
		if(originalString == null){
			return false;
		}
		if(originalString.length() == 0){
			return false;
		}
		for(int x=0; x < originalString.length(); x++){
			char curChar = originalString.charAt(x);
			// These are Unicode character tests, so letters and digits outside ASCII also pass.
			if(!Character.isLetter(curChar) && !Character.isDigit(curChar) && !Character.isWhitespace(curChar)){
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true if the string content contains any of the optionalCharacterValues.  If IsCaseSensitive is true it is crucial the capitalisation matches. 
	 * 
	 * @param originalString
	 * @param containsCharArray
	 * @param isCaseSensitive
	 * @return
	 */
	public static boolean containsAny(String originalString, char[] containsCharArray, boolean isCaseSensitive){
		for(int x=0; x < containsCharArray.length; x++){
			if(isCaseSensitive){
				if(originalString.indexOf(containsCharArray[x]) >= 0){
					return true;
				}
			}
			else{
				// Each char is uppercased as a one-character string before the search. The whole
				// string is uppercased again on every pass.
				if(originalString.toUpperCase().indexOf(new StringBuilder().append(containsCharArray[x]).toString().toUpperCase()) >= 0){
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Tests that the String passed in contains at least one digit.
	 *
	 * @param originalString
	 * @return boolean
	 */
	public static boolean containsNumber0To9(String originalString){
		// Null and empty both give false.
		if(originalString == null){
			return false;
		}
		if(originalString.length() == 0){
			return false;
		}
		for(int x=0; x < originalString.length(); x++){
			if(Character.isDigit(originalString.charAt(x))){
				return true;
			}
		}
		return false;
	}



}
