/*
 * Tells whether a String begins with any of several prefixes, either exactly or ignoring case.
 */
package com.cydario.bosscat;

public class BossCatStartsWith {

    public static boolean startsWithAny(String originalString, String[] alternativesStringArray, boolean isCaseSensitive) {
        // A null or empty string never matches, even against an empty prefix.
        if (originalString == null || originalString.length() == 0) {
            return false;
        }
        for (int i = 0; i < alternativesStringArray.length; i++) {
            if (isCaseSensitive) {
                if (originalString.startsWith(alternativesStringArray[i])) {
                    return true;
                }
            } else {
                // Both sides are upper-cased, so "Mr Smith" matches the prefix "MR" when case is
                // ignored.
                if (originalString.toUpperCase().startsWith(alternativesStringArray[i].toUpperCase())) {
                    return true;
                }
            }
        }

        return false;

    }
}
