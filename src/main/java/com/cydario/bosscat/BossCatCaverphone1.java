package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;
import org.apache.commons.codec.language.Caverphone1;

/**
 * Caverphone 1.0 codes, handed on to commons-codec's Caverphone1 (six characters padded with '1',
 * e.g. "Smith" gives "SMT111"; a word with no letters gives "111111").
 */
public class BossCatCaverphone1 {

    private static final Caverphone1 CAVERPHONE1 = new Caverphone1();

    /**
     * Returns the code of a value taken as one word. The codec ignores case and drops
     * characters that are not letters.
     *
     * @param  originalString  Original String.
     *
     * @return  the code for 'originalString', or "" when it is null or blank.
     */
    public static String caverphone1(String originalString) {
        if (originalString == null || originalString.trim().equals("")) {
            return "";
        }
        return CAVERPHONE1.encode(originalString);
    }

    /**
     * Returns the codes of the words of a value (split at the defined word boundary characters),
     * joined by single spaces, e.g. "John Smith" gives the code of "JOHN", a space, and the code
     * of "SMITH". A one-word value gives the same as caverphone1.
     *
     * @param  originalString  Original String, must be non-null.
     *
     * @return  the codes for the words of 'originalString'.
     */
    public static String caverphone1Match(String originalString) {
        String[] wordsArray = BossCatStrings.getAllWords(originalString.toUpperCase().trim(), SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int j = 0; j < wordsArray.length; j++) {
            wordsArray[j] = caverphone1(wordsArray[j]);
        }
        return String.join(" ", wordsArray);
    }
}
