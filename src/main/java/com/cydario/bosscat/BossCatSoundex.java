package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;

public class BossCatSoundex {

    /**
     * Returns a soundex representation of a String.
     *
     * The following diagram shows
     * how the position of each character in the alphabet maps to a soundex
     * character. The index of each character in the string 'soundexMapCharArray'
     * corresponds to the index of each character in the alphabet.

     * <pre>
     * A B C D E F G H I J K L M N O P Q R S T U V W X Y Z <-- alphabet
     * 0 1 2 3 0 1 2 0 0 2 2 4 5 5 0 1 2 6 2 3 0 1 0 2 0 2 <-- map to soundex characters
     * </pre>
     *
     * The first character of the string is always part of the soundex and this
     * first character is not mapped to the soundex alphabet.
     *
     * @param  originalString  Original String.
     *
     * @return  the soundex for 'originalString'.
     */
    public static String soundex(String originalString) {
        // originalString must be non-null. Upper-casing lets the 'A'..'Z' range check and the map
        // index work.
        String originalStringLocal = originalString.toUpperCase().trim();

        // A B C D E F G H I J K L M N O P Q R S T U V W X Y Z <-- alphabet
        // 0 1 2 3 0 1 2 0 0 2 2 4 5 5 0 1 2 6 2 3 0 1 0 2 0 2 <-- map to soundex characters
        char[] soundexMapCharArray = new char[]{'0', '1', '2', '3', '0', '1', '2', '0', '0', '2', '2', '4', '5', '5', '0', '1', '2', '6', '2', '3', '0', '1', '0', '2', '0', '2'};

        String[] wordsArray = BossCatStrings.getAllWords(originalStringLocal, SystemPreferences.getDefinedWordBoundaryCharacters());

        StringBuilder returnStringBuffer = new StringBuilder("");

        for (int j = 0; j < wordsArray.length; j++) {
            StringBuilder stringBuffer = new StringBuilder(10);

            char previousCharacter = '?';
            // Example: "ROBERT" gives R kept, O skipped, B=1, E skipped, R=6, T=3, producing
            // "R163". Output stops at four characters.
            for (int i = 0; i < wordsArray[j].length(); i++) {
                if (stringBuffer.length() >= 4) {
                    break;
                }
                char character = wordsArray[j].charAt(i);
                // Anything after a comma in a word is ignored for its code.
                if (character == ',') {
                    //stop at a comma
                    break;
                }
                if (character < 'A' || character > 'Z') {
                    continue;
                }
                // Adjacent repeats collapse, including against the first letter, so "LLOYD" keeps
                // only one L.
                if (character == previousCharacter) {
                    continue;
                }
                previousCharacter = character;

                // This tests for the first letter, so a word starting with a non-letter still
                // keeps its first letter as the lead.
                if (stringBuffer.length() == 0) {
                    //first character of name doesn't map to soundex character
                    stringBuffer.append(character);
                    continue;
                }
                char mappedCharacter = soundexMapCharArray[character - 'A'];
                if (mappedCharacter == '0') {
                    continue;
                }
                stringBuffer.append(mappedCharacter);
            }

            // A word with no letters yields "0000". Shorter codes are right-padded with '0' to
            // four characters.
            if (stringBuffer.length() == 0) {
                stringBuffer.append("0000");
            }
            while (stringBuffer.length() < 4) {
                stringBuffer.append('0');
            }

            returnStringBuffer.append(stringBuffer.toString());
            if (j < wordsArray.length - 1) {
                returnStringBuffer.append(" ");
            }
        }

        return returnStringBuffer.toString();
    }
}
