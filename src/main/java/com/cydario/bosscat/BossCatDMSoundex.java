package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;
import org.apache.commons.codec.language.DaitchMokotoffSoundex;

/**
 * Daitch-Mokotoff soundex codes, handed on to commons-codec's DaitchMokotoffSoundex (six digits,
 * e.g. "Smith" gives "463000").
 */
public class BossCatDMSoundex {

    private static final DaitchMokotoffSoundex DM_SOUNDEX = new DaitchMokotoffSoundex();

    /**
     * Returns every Daitch-Mokotoff code of a value taken as one word, joined by '|' where the
     * value can be read more than one way, e.g. "John" gives "160000|460000".
     *
     * @param  originalString  Original String.
     *
     * @return  the codes for 'originalString', or "" when it is null or blank.
     */
    public static String dmSoundex(String originalString) {
        // The codec codes a blank value as "000000", so blank values are answered here.
        if (originalString == null || originalString.trim().equals("")) {
            return "";
        }
        return DM_SOUNDEX.soundex(originalString);
    }

    /**
     * Returns the primary Daitch-Mokotoff code of each word of a value (split at the defined word
     * boundary characters), joined by single spaces, e.g. "John Smith" gives "160000 463000".
     *
     * @param  originalString  Original String, must be non-null.
     *
     * @return  the codes for the words of 'originalString'.
     */
    public static String dmSoundexMatch(String originalString) {
        String[] wordsArray = BossCatStrings.getAllWords(originalString.toUpperCase().trim(), SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int j = 0; j < wordsArray.length; j++) {
            wordsArray[j] = DM_SOUNDEX.encode(wordsArray[j]);
        }
        return String.join(" ", wordsArray);
    }
}
