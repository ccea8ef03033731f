package com.cydario.bosscat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Q Grams Distance class - computes a q-grams based score between two
 *  strings.
 */
public final class BossCatQGramsDistance {

    /**
     * Shared by qGramsDistance and the helper below, which reads this field too.
     */
    private static TokeniserQGram3 tokeniser = new TokeniserQGram3();


    /** Method that gets the q grams distance between two strings.
     *
     * @param field1
     * @param field2
     * @return The distance between the two strings.
     */
    public final static double qGramsDistance(final String field1,
                                              final String field2) {

        // Replaced on every call before the helper runs; all callers share the field.
        tokeniser = new TokeniserQGram3();

        final ArrayList<String> tokensInString1ArrayList = tokeniser.tokenizeToArrayList(field1);
        final ArrayList<String> tokensInString2ArrayList = tokeniser.tokenizeToArrayList(field2);

        // The total number of q-grams in both strings, duplicates included.
        final int maxQGramsMatching = tokensInString1ArrayList.size()
                                      + tokensInString2ArrayList.size();

        // Two inputs without any q-grams give the maximum distance of 100, not 0.
        if (maxQGramsMatching == 0) {
            return 100.0;
        }

        // This works out to difference / total * 100; e.g. a total of 10 with a difference of 4
        // gives 40. Identical q-gram counts give 0.
        return Math.min(100.0, (100.0 - (((maxQGramsMatching - getUnNormalisedSimilarity(field1, field2)) / maxQGramsMatching) * 100.0)));
    }


    /** Method that sums, over all distinct q-grams, the difference between
     *  how often each q-gram occurs in the two strings.
     *
     * @param s1
     * @param s2
     * @return The total difference in q-gram counts.
     */
    private final static double getUnNormalisedSimilarity(final String s1,
                                                          final String s2) {
        // The q-grams are computed again here with the shared tokeniser.
        final ArrayList<String> tokensInString1ArrayList = tokeniser.tokenizeToArrayList(s1);
        final ArrayList<String> tokensInString2ArrayList = tokeniser.tokenizeToArrayList(s2);
        final Set<String> allTokens = new HashSet<String>();
        allTokens.addAll(tokensInString1ArrayList);
        allTokens.addAll(tokensInString2ArrayList);
        final Iterator<String> allTokensIt = allTokens.iterator();
        int difference = 0;
        String token;
        // For each distinct q-gram, adds |count1 - count2|; e.g. a q-gram found twice in one
        // string and once in the other adds 1. The cost is distinct q-grams times list sizes.
        while (allTokensIt.hasNext()) {
            token = allTokensIt.next();
            int matchingQGrams1 = 0;
            for (String str1Token : tokensInString1ArrayList) {
                if (str1Token.equals(token)) {
                    matchingQGrams1++;
                }
            }
            int matchingQGrams2 = 0;
            for (String str2Token : tokensInString2ArrayList) {
                if (str2Token.equals(token)) {
                    matchingQGrams2++;
                }
            }
            if (matchingQGrams1 > matchingQGrams2) {
                difference += (matchingQGrams1 - matchingQGrams2);
            } else {
                difference += (matchingQGrams2 - matchingQGrams1);
            }
        }
        return difference;
    }

}
