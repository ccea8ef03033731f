package com.cydario.bosscat;

public class BossCatEndsWith {

	/**
	 * Returns true if the original string ends with any of the alternatives.
	 *
	 * @param originalString
	 * @param alternativesArray
	 * @param isCaseSensitive
	 * @return
	 */
	public static boolean endsWithAny(String originalString, String[] alternativesArray, boolean isCaseSensitive){
		// A null or empty original gives false, even when an alternative is the empty string.
		if(originalString == null){
			return false;
		}
		if(originalString.length() == 0){
			return false;
		}

		for(int x=0; x < alternativesArray.length; x++){
			if(isCaseSensitive){
				if(originalString.endsWith(alternativesArray[x])){
					return true;
				}
			}
			else{
				// Both sides are uppercased for the case-insensitive comparison.
				if(originalString.toUpperCase().endsWith(alternativesArray[x].toUpperCase())){
					return true;
				}
			}
		}
		return false;
	}



}
