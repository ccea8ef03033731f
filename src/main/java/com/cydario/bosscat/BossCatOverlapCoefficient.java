package com.cydario.bosscat;

import java.util.ArrayList;
import java.util.HashSet;

/** Computes an overlap coefficient based distance between two strings. */
public final class BossCatOverlapCoefficient {

    /** These are our allowed token delimiters. */
    private final static String delimiters = "\r\n\t \u00A0";


    /** Method to tokenise this field to an AL<String> using the delimiters
     *  specified in the "delimiters" String.
     *
     *  @param input
     *  @return The ArrayList of tokens.
     */
    private final static ArrayList<String> tokenizeToArrayListForOverlapCoefficient(final String input) {
        // Splits on the delimiters only. A run of delimiters yields empty terms, which are dropped
        // below.
        final ArrayList<String> returnVect = new ArrayList<String>();
        int curPos = 0;
        while(curPos < input.length()) {
            final char ch = input.charAt(curPos);
            // Steps over the delimiter that ended the previous term, or over leading whitespace.
            if (Character.isWhitespace(ch) || delimiters.indexOf(ch) >= 0) {
                curPos++;
            }
            // The term ends at the nearest delimiter from curPos, or at the end of the input.
            int nextGapPos = input.length();
            for(int i=0; i<delimiters.length(); i++) {
                final int testPos = input.indexOf(delimiters.charAt(i), curPos);
                if((testPos < nextGapPos) && (testPos != -1)) {
                    nextGapPos = testPos;
                }
            }
            final String term = input.substring(curPos, nextGapPos);
            // Whitespace-only terms are skipped, so they never count as terms.
            if(!(term.trim().equals(""))) {
                returnVect.add(term);
            }
            curPos = nextGapPos;
        }
        return returnVect;
    }


    /** Method to get the overlap coefficient distance between two strings,
     *  based on the ratio of the count of common terms to the number of
     *  terms in the smaller term set.
     *
     * @param field1
     * @param field2
     * @return 100 minus the overlap coefficient as a percentage.
     */
    public static double getOverlapCoefficient(final String field1,
                                               final String field2) {

        final ArrayList<String> tokensInString1ArrayList = tokenizeToArrayListForOverlapCoefficient(field1);
        final ArrayList<String> tokensInString2ArrayList = tokenizeToArrayListForOverlapCoefficient(field2);

        // ArrayList objects don't honour set contraints, so let's add them both to a Set...
        final HashSet<String> allTokensHashSet = new HashSet<String>();
        allTokensHashSet.addAll(tokensInString1ArrayList);
        // Counts are of distinct terms, so duplicates count once, and matching is case-sensitive.
        final int countOfTermsInString1 = allTokensHashSet.size();
        final HashSet<String> secondStringTokensHashSet = new HashSet<String>();
        secondStringTokensHashSet.addAll(tokensInString2ArrayList);
        final int countOfTermsInString2 = secondStringTokensHashSet.size();

        // Two inputs without any terms are treated as identical.
        if (countOfTermsInString1 == 0
            && countOfTermsInString2 == 0) {
            return 0.0;
        }

        // The common terms are the ones lost when merging both sets.
        allTokensHashSet.addAll(secondStringTokensHashSet);
        // The overlap is |A| + |B| - |A ∪ B|; e.g. "a b c" and "b c d e" give 3 + 4 - 5 = 2 and a
        // result of 100 - 2/3*100 = 33.33.
        final int commonTerms = (countOfTermsInString1 + countOfTermsInString2) - allTokensHashSet.size();

        if (commonTerms == 0) {
            // No common terms, so the strings are entirely different.
            return 100.0;
        }

        if (Math.min(countOfTermsInString1, countOfTermsInString2) == 0) {
            return 100.0;
        }

        // We subtract from 100% so that the result is a distance, not a similarity.
        return (100.0 - (((double)commonTerms / (double)Math.min(countOfTermsInString1, countOfTermsInString2)) * 100.0));
    }

}
