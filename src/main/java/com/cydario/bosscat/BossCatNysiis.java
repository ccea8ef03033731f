package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;
import org.apache.commons.codec.language.Nysiis;

/**
 * NYSIIS codes, handed on to commons-codec's Nysiis in its strict form (at most six characters,
 * e.g. "Smith" gives "SNAT").
 */
public class BossCatNysiis {

    private static final Nysiis NYSIIS = new Nysiis();

    /**
     * Returns the code of a value taken as one word. The codec ignores case and drops
     * characters that are not letters.
     *
     * @param  originalString  Original String.
     *
     * @return  the code for 'originalString', or "" when it is null or blank.
     */
    public static String nysiis(String originalString) {
        if (originalString == null || originalString.trim().equals("")) {
            return "";
        }
        return NYSIIS.nysiis(originalString);
    }

    /**
     * Returns the codes of the words of a value (split at the defined word boundary characters),
     * joined by single spaces, e.g. "John Smith" gives the code of "JOHN", a space, and the code
     * of "SMITH". A one-word value gives the same as nysiis.
     *
     * @param  originalString  Original String, must be non-null.
     *
     * @return  the codes for the words of 'originalString'.
     */
    public static String nysiisMatch(String originalString) {
        String[] wordsArray = BossCatStrings.getAllWords(originalString.toUpperCase().trim(), SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int j = 0; j < wordsArray.length; j++) {
            wordsArray[j] = nysiis(wordsArray[j]);
        }
        return String.join(" ", wordsArray);
    }
}
