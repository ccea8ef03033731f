package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;
import org.apache.commons.codec.language.RefinedSoundex;

/**
 * Refined soundex codes, handed on to commons-codec's RefinedSoundex (e.g. "Smith" gives
 * "S38060").
 */
public class BossCatRefinedSoundex {

    private static final RefinedSoundex REFINED_SOUNDEX = RefinedSoundex.US_ENGLISH;

    /**
     * Returns the code of a value taken as one word. The codec ignores case and drops
     * characters that are not letters.
     *
     * @param  originalString  Original String.
     *
     * @return  the code for 'originalString', or "" when it is null or blank.
     */
    public static String refinedSoundex(String originalString) {
        if (originalString == null || originalString.trim().equals("")) {
            return "";
        }
        return REFINED_SOUNDEX.soundex(originalString);
    }

    /**
     * Returns the codes of the words of a value (split at the defined word boundary characters),
     * joined by single spaces, e.g. "John Smith" gives the code of "JOHN", a space, and the code
     * of "SMITH". A one-word value gives the same as refinedSoundex.
     *
     * @param  originalString  Original String, must be non-null.
     *
     * @return  the codes for the words of 'originalString'.
     */
    public static String refinedSoundexMatch(String originalString) {
        String[] wordsArray = BossCatStrings.getAllWords(originalString.toUpperCase().trim(), SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int j = 0; j < wordsArray.length; j++) {
            wordsArray[j] = refinedSoundex(wordsArray[j]);
        }
        return String.join(" ", wordsArray);
    }
}
