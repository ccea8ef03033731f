package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;
import org.apache.commons.codec.language.DoubleMetaphone;

/**
 * Double Metaphone primary codes, handed on to commons-codec's DoubleMetaphone (e.g. "Schmidt"
 * gives "XMT").
 */
public class BossCatDoubleMetaphone {

    private static final DoubleMetaphone DOUBLE_METAPHONE = new DoubleMetaphone();

    /**
     * Returns the code of a value taken as one word. The codec ignores case and drops
     * characters that are not letters.
     *
     * @param  originalString  Original String.
     *
     * @return  the code for 'originalString', or "" when it is null or blank.
     */
    public static String doubleMetaphone(String originalString) {
        // The codec returns null for a blank value, so blank values are answered here.
        if (originalString == null || originalString.trim().equals("")) {
            return "";
        }
        return DOUBLE_METAPHONE.doubleMetaphone(originalString);
    }

    /**
     * Returns the codes of the words of a value (split at the defined word boundary characters),
     * joined by single spaces, e.g. "John Smith" gives the code of "JOHN", a space, and the code
     * of "SMITH". A one-word value gives the same as doubleMetaphone.
     *
     * @param  originalString  Original String, must be non-null.
     *
     * @return  the codes for the words of 'originalString'.
     */
    public static String doubleMetaphoneMatch(String originalString) {
        String[] wordsArray = BossCatStrings.getAllWords(originalString.toUpperCase().trim(), SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int j = 0; j < wordsArray.length; j++) {
            wordsArray[j] = doubleMetaphone(wordsArray[j]);
        }
        return String.join(" ", wordsArray);
    }
}
