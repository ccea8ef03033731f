package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;

public class BossCatReverseSoundex {

    /**
     * Returns a reverse soundex representation of a String.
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
     * @param  originalString  Original String.
     *
     * @return  the reverse soundex for 'originalString'.
     */
    public static String reverseSoundex(String originalString) {
        // originalString must be non-null. Upper-casing first keeps the 'A'..'Z' checks and the
        // map index valid.
        String originalStringLocal = originalString.toUpperCase().trim();

        char[] soundexMapCharArray = new char[]{'0', '1', '2', '3', '0', '1', '2', '0', '0', '2', '2', '4', '5', '5', '0', '1', '2', '6', '2', '3', '0', '1', '0', '2', '0', '2'};

        String[] wordsArray = BossCatStrings.getAllWords(originalStringLocal, SystemPreferences.getDefinedWordBoundaryCharacters());
        StringBuilder returnStringBuffer = new StringBuilder("");
        StringBuilder stringBuffer;
        char previousCharacter;
        char character;
        char mappedCharacter;
        int leadIndex;
        for (int j = 0; j < wordsArray.length; j++) {

            stringBuffer = new StringBuilder(10);
            previousCharacter = '?';
            leadIndex = 0;

            //get last character first, regardless of its position in the string
            for (int i = wordsArray[j].length() - 1; i >= 0; i--) {
                character = wordsArray[j].charAt(i);
                if (character < 'A' || character > 'Z') {
                    continue;
                }
                stringBuffer.append(character);
                leadIndex = i;
                break;
            }

            for (int i = leadIndex - 1; i >= 0; i--) {

                // Each word's code is capped at four characters, lead included.
                if (stringBuffer.length() >= 4) {
                    break;
                }

                character = wordsArray[j].charAt(i);
                if (character == ',') {
                    //stop at a comma
                    break;
                }
                if (character < 'A' || character > 'Z') {
                    continue;
                }
                // Only adjacent identical letters collapse. previousCharacter also updates on
                // letters that map to '0', so letters split by a vowel are both coded.
                if (character == previousCharacter) {
                    continue;
                }
                previousCharacter = character;

                mappedCharacter = soundexMapCharArray[character - 'A'];
                if (mappedCharacter == '0') {
                    continue;
                }
                stringBuffer.append(mappedCharacter);
            }

            // A word with no letters yields "0000". Shorter codes are right-padded with '0'.
            if (stringBuffer.length() == 0) {
                stringBuffer.append("0000");
            }
            while (stringBuffer.length() < 4) {
                stringBuffer.append('0');
            }

            // Word codes are joined by single spaces in word order.
            returnStringBuffer.append(stringBuffer.toString());
            if (j < wordsArray.length - 1) {
                returnStringBuffer.append(" ");
            }
        }

        return returnStringBuffer.toString();
    }
}
