package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;
import org.apache.commons.codec.language.Metaphone;

/**
 * Metaphone codes, handed on to commons-codec's Metaphone (codes of at most four characters,
 * e.g. "Smith" gives "SM0").
 */
public class BossCatMetaphone {

    private static final Metaphone METAPHONE = new Metaphone();

    /**
     * Returns the code of a value taken as one word. The codec ignores case and drops
     * characters that are not letters.
     *
     * @param  originalString  Original String.
     *
     * @return  the code for 'originalString', or "" when it is null or blank.
     */
    public static String metaphone(String originalString) {
        // The codec returns " " for " ", so blank values are answered here.
        if (originalString == null || originalString.trim().equals("")) {
            return "";
        }
        return METAPHONE.metaphone(originalString.trim());
    }

    /**
     * Returns the codes of the words of a value (split at the defined word boundary characters),
     * joined by single spaces, e.g. "John Smith" gives the code of "JOHN", a space, and the code
     * of "SMITH". A one-word value gives the same as metaphone.
     *
     * @param  originalString  Original String, must be non-null.
     *
     * @return  the codes for the words of 'originalString'.
     */
    public static String metaphoneMatch(String originalString) {
        String[] wordsArray = BossCatStrings.getAllWords(originalString.toUpperCase().trim(), SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int j = 0; j < wordsArray.length; j++) {
            wordsArray[j] = metaphone(wordsArray[j]);
        }
        return String.join(" ", wordsArray);
    }
}
