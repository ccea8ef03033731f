package com.cydario.bosscat;

import com.cydario.ui.systempreferences.SystemPreferences;
import java.util.Arrays;
import java.util.HashSet;

public final class BossCatStrings
{

    /**
     * Null and empty text return false; Character.isLetter accepts letters of any script, so only
     * non-letters such as blanks, digits or punctuation make this true.
     */
    public static boolean containsNonAlphaCharacters (String candidateValue)
    {
        if (candidateValue == null)
        {
            return false;
        }
        for (int i = 0; i < candidateValue.length(); i++)
        {
            char c = candidateValue.charAt(i);
            if (Character.isLetter(c) == false)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Null and empty give false; "12 34" gives false, "12-34" gives true.
     */
    public static boolean containsNonNumericWhiteSpaceCharacters (String candidateValue)
    {
        if (candidateValue == null)
        {
            return false;
        }
        for (int i = 0; i < candidateValue.length(); i++)
        {
            char c = candidateValue.charAt(i);
            if (Character.isDigit(c) == false && Character.isWhitespace(c) == false)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * For example "-12.5 +3" gives false, while "1,5" gives true because of the comma.
     */
    public static boolean containsNonNumericWhiteSpaceDotDashPlusCharacters (String candidateValue)
    {
        if (candidateValue == null)
        {
            return false;
        }
        for (int i = 0; i < candidateValue.length(); i++)
        {
            char c = candidateValue.charAt(i);
            if (Character.isDigit(c) == false && Character.isWhitespace(c) == false &&
                    c != '.' && c != '-' && c != '+')
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Null and empty give false; a sign, blank or decimal point gives true.
     */
    public static boolean containsNonNumericCharacters (String candidateValue)
    {
        if (candidateValue == null)
        {
            return false;
        }
        for (int i = 0; i < candidateValue.length(); i++)
        {
            char c = candidateValue.charAt(i);
            if (Character.isDigit(c) == false)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Collapses each run of equal adjacent chars into one, e.g. "aabbbca" becomes "abca";
     * comparison is case-sensitive, and null or one-char text is returned as is.
     */
    public static String removeRepeatingChars (String s)
    {
        if (s == null || s.length() <= 1)
        {
            return s;
        }
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < s.length(); i++)
        {
            if (i == 0)
            {
                sb.append(s.charAt(i));
            }
            else
            {
                if (s.charAt(i) != sb.charAt(sb.length() - 1))
                {
                    sb.append(s.charAt(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * True only for adjacent equal chars: "abca" gives false, "abbc" gives true.
     */
    public static boolean isContainsRepeatingChars (String s)
    {
        if (s == null || s.length() <= 1)
        {
            return false;
        }
        for (int i = 1; i < s.length(); i++)
        {
            if (s.charAt(i) == s.charAt(i - 1))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the value contains more than the parameterized
     * maximum number of words/delimited fields.
     *
     * @param s text to check for the parameterized maximum number of words
     * @param maxWordsAllowed the maximum number of allowed words
     * @return true if value contains more than the parameterized
     *          number of words
     */
    public static boolean isContainsMoreThanNWords (String s, int maxWordsAllowed)
    {
        String[] wordsArray = getAllWords(s, SystemPreferences.getDefinedWordBoundaryCharacters());
        if (wordsArray.length > maxWordsAllowed)
        {
            return true;
        }
        return false;
    }

    public static boolean isContainsLessThanNWords (String s, int minWordsAllowed)
    {
        String[] wordsArray = getAllWords(s, SystemPreferences.getDefinedWordBoundaryCharacters());
        if (wordsArray.length < minWordsAllowed)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the value contains more than the parameterized
     * maximum number of sentences.
     *
     * @param s text to check for the parameterized maximum number of sentences
     * @param maxSentencesAllowed the maximum number of allowed sentences
     * @return true if value contains more than the parameterized
     *          number of sentences
     */
    public static boolean isContainsMoreThanNSentences (String s, int maxSentencesAllowed)
    {
        String[] sentencesArray = getAllWords(s, SystemPreferences.getDefinedSentenceBoundaryCharacters());
        if (sentencesArray.length > maxSentencesAllowed)
        {
            return true;
        }
        return false;
    }

    public static boolean isContainsLessThanNSentences (String s, int minSentencesAllowed)
    {
        String[] sentencesArray = getAllWords(s, SystemPreferences.getDefinedSentenceBoundaryCharacters());
        if (sentencesArray.length < minSentencesAllowed)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the value contains more than the parameterized
     * maximum number of unique words/delimited fields.
     *
     * @param s text to check for the parameterized maximum number of unique words/delimited fields
     * @param maxUniqueWordsAllowed the maximum number of allowed uniqueWords
     * @return true if value contains more than the parameterized
     *          number of unique words/delimited fields
     */
    public static boolean isContainsMoreThanNUniqueWords (String s, int maxUniqueWordsAllowed)
    {
        String[] wordsArray = getAllWords(s, SystemPreferences.getDefinedWordBoundaryCharacters());
        // Duplicates are found with String.equals, so "The" and "the" count as two different
        // words.
        HashSet<String> uniqueWordsHashSet = new HashSet();
        uniqueWordsHashSet.addAll(Arrays.asList(wordsArray));
        if (uniqueWordsHashSet.size() > maxUniqueWordsAllowed)
        {
            return true;
        }
        return false;
    }

    public static boolean isContainsLessThanNUniqueWords (String s, int minUniqueWordsAllowed)
    {
        String[] wordsArray = getAllWords(s, SystemPreferences.getDefinedWordBoundaryCharacters());
        HashSet<String> uniqueWordsHashSet = new HashSet();
        uniqueWordsHashSet.addAll(Arrays.asList(wordsArray));
        if (uniqueWordsHashSet.size() < minUniqueWordsAllowed)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the value contains more than the parameterized
     * maximum number of unique sentences.
     *
     * @param s text to check for the parameterized maximum number of unique sentences
     * @param maxUniqueSentencesAllowed the maximum number of allowed uniqueSentences
     * @return true if value contains more than the parameterized
     *          number of unique sentences
     */
    public static boolean isContainsMoreThanNUniqueSentences (String s, int maxUniqueSentencesAllowed)
    {
        String[] sentencesArray = getAllWords(s, SystemPreferences.getDefinedSentenceBoundaryCharacters());
        HashSet<String> uniqueSentencesHashSet = new HashSet();
        uniqueSentencesHashSet.addAll(Arrays.asList(sentencesArray));
        if (uniqueSentencesHashSet.size() > maxUniqueSentencesAllowed)
        {
            return true;
        }
        return false;
    }

    public static boolean isContainsLessThanNUniqueSentences (String s, int minUniqueSentencesAllowed)
    {
        String[] sentencesArray = getAllWords(s, SystemPreferences.getDefinedSentenceBoundaryCharacters());
        HashSet<String> uniqueSentencesHashSet = new HashSet();
        uniqueSentencesHashSet.addAll(Arrays.asList(sentencesArray));
        if (uniqueSentencesHashSet.size() < minUniqueSentencesAllowed)
        {
            return true;
        }
        return false;
    }

    /**
     * Counts distinct char values, case-sensitive, so "aA" has 2; a null s throws
     * NullPointerException.
     */
    public static boolean isContainsLessThanNUniqueCharacters (String s, int minAllowedChars)
    {
        HashSet<Character> uniqueCharactersHashSet = new HashSet();
        for (int i = 0; i < s.length(); i++)
        {
            uniqueCharactersHashSet.add(s.charAt(i));
        }
        if (uniqueCharactersHashSet.size() < minAllowedChars)
        {
            return true;
        }
        return false;
    }

    public static boolean isContainsMoreThanNUniqueCharacters (String s, int maxAllowedChars)
    {
        HashSet<Character> uniqueCharactersHashSet = new HashSet();
        for (int i = 0; i < s.length(); i++)
        {
            uniqueCharactersHashSet.add(s.charAt(i));
        }
        if (uniqueCharactersHashSet.size() > maxAllowedChars)
        {
            return true;
        }
        return false;
    }

    /**
     * True when some substring of at least minLength chars occurs twice in a row, e.g. "xabab"
     * with minLength 2 finds "abab". Lengths are tried from half the text downward, so the longest
     * repeat is looked for first.
     */
    public static boolean isContainsRepeatingStringsOfMinimumLength (String s, int minLength)
    {
        if (s.length() < minLength / 2)
        {
            return false;
        }
        int maxLength = s.length() / 2;
        // A minLength above half the length leaves this loop empty and the result is false; a
        // minLength of 0 or less reaches the empty substring, which every text contains.
        for (int x = maxLength; x >= minLength; x--)
        {
            for (int i = 0; i < s.length() - x; i++)
            {
                String subs = s.substring(i, i + x);
                if (s.contains(subs + subs))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the repeating check, the second copy need not follow directly; it may appear anywhere
     * after the first without overlapping it, e.g. "abXab" with minLength 2.
     */
    public static boolean isContainsDuplicatedStringsOfMinimumLength (String s, int minLength)
    {
        if (s.length() < minLength / 2)
        {
            return false;
        }
        int maxLength = s.length() / 2;
        for (int x = maxLength; x >= minLength; x--)
        {
            for (int i = 0; i < s.length() - x; i++)
            {
                String subs = s.substring(i, i + x);
                if (s.substring(i + x).contains(subs))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static String removeRepeatingStringsOfMinimumLength (String s, int minLength)
    {
        if (s.length() < minLength / 2)
        {
            return s;
        }
        int maxLength = s.length() / 2;
        for (int x = maxLength; x >= minLength; x--)
        {
            // s shrinks inside this loop, so the bound uses the current length on each pass.
            for (int i = 0; i < s.length() - x; i++)
            {
                String subs = s.substring(i, i + x);
                if (s.contains(subs + subs))
                {
                    s = replace(s, subs + subs, subs);
                    // The recursion repeats the removal on the shortened text until no doubled
                    // substring of minLength or longer is found.
                    if (isContainsRepeatingStringsOfMinimumLength(s, minLength) == true)
                    {
                        s = removeRepeatingStringsOfMinimumLength(s, minLength);
                    }
                }
            }
        }
        return s;
    }

    /**
     * Each row of charsWithAccentsArray holds the plain letter at index 0 and its accented forms
     * from index 1 on, so k starts at 1 and the plain letter never counts as accented.
     */
    public static boolean containsAlphaCharactersWithAccents (String s)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            for (int j = 0; j < charsWithAccentsArray.length; j++)
            {
                for (int k = 1; k < charsWithAccentsArray[j].length; k++)
                {
                    if (c == charsWithAccentsArray[j][k])
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String removeAllAlphaCharacterAccents (String s)
    {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            boolean isMatch = false;
            for (int j = 0; j < charsWithAccentsArray.length; j++)
            {
                for (int k = 1; k < charsWithAccentsArray[j].length; k++)
                {
                    if (c == charsWithAccentsArray[j][k])
                    {
                        // The first row containing c supplies the replacement, its plain letter at
                        // index 0.
                        sb.append(charsWithAccentsArray[j][0]);
                        isMatch = true;
                        break;
                    }
                }
                if (isMatch)
                {
                    break;
                }
            }
            if (isMatch == false)
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Unlike removeAllAlphaCharacterAccents, accented chars are dropped rather than replaced, so
     * the result can be shorter.
     */
    public static String removeAllAlphaCharactersWithAccents (String s)
    {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            boolean isMatch = false;
            for (int j = 0; j < charsWithAccentsArray.length; j++)
            {
                for (int k = 1; k < charsWithAccentsArray[j].length; k++)
                {
                    if (c == charsWithAccentsArray[j][k])
                    {
                        isMatch = true;
                        break;
                    }
                }
                if (isMatch)
                {
                    break;
                }
            }
            if (isMatch == false)
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Fields are joined with commas and no quoting, so a field holding a comma cannot be told
     * apart afterwards; a null element becomes "null" and an empty array gives "".
     */
    public static String joinStringArrayElements (String[] allFields)
    {
        String s = "";
        for (int i = 0; i < allFields.length; i++)
        {
            s += allFields[i];
            if (i < allFields.length - 1)
            {
                s += ",";
            }
        }
        return s;
    }

    public static boolean isContainsIsolatedLetters (String s)
    {
        return s.equals(joinIsolatedLetters(s));
    }

    public static boolean isContainsIsolatedNumbers (String s)
    {
        return s.equals(joinIsolatedNumbers(s));
    }

    public static boolean isContainsIsolatedPunctuation (String s)
    {
        return s.equals(joinIsolatedPunctuation(s));
    }

    /**
     * Finds the characters of the first string that also occur in the second
     * string within the given search distance of the same position. Each
     * character of the second string is matched at most once. The order of
     * the common characters is defined by the first string.
     *
     * @param s the first string
     * @param t the second string
     * @param searchDistance how many chars around the index of the first
     * string are looked at in the second string
     * @return the common characters
     */
    static StringBuffer getCommonCharacters (String s, String t, int searchDistance)
    {
        final StringBuffer returnBuffer = new StringBuffer(10);
        // A mutable copy of t lets matched positions be cleared.
        final StringBuilder stringBufferCopy = new StringBuilder(t);

        // Example: s "abc", t "bac", searchDistance 2 gives "abc". The window's upper bound is
        // exclusive, so with searchDistance 1 the char at i is compared only with t positions i-1
        // and i.
        for (int i = 0; i < s.length(); i++)
        {
            final char ch = s.charAt(i);
            boolean isMatched = false;

            // compare ch with char at Math.max(0, i-searchDistance)
            // to Math.min(i+searchDistance, t.length())
            for (int j = Math.max(0, i - searchDistance);
                    !isMatched && j < Math.min(i + searchDistance, t.length());
                    j++)
            {
                if (stringBufferCopy.charAt(j) == ch)
                {
                    isMatched = true;
                    returnBuffer.append(ch);
                    // Clearing the matched slot to char 0 keeps a later char of s from matching
                    // the same position of t.
                    stringBufferCopy.setCharAt(j, (char) 0);
                }
            }
        }
        return returnBuffer;
    }

    /**
     * Returns the trimmed data item with a check digit that is the sum of its
     * digits modulo the modulus.
     *
     * If firstOrLast is "F", the first character is dropped and the check
     * digit is put in front of the remaining characters.
     *
     * If firstOrLast is "L", the last character is dropped and the check
     * digit is appended to the remaining characters.
     *
     * @param dataItem String to calculate the check digit for
     * @param firstOrLast "F" for first or "L" for last
     * @param modulus The modulus applied to the sum of the digits
     * @return The data item with the check digit, or an empty string if
     * firstOrLast is neither "F" nor "L"
     */
    public static String getCalculatedValueForCheckDigit (String dataItem,
            String firstOrLast,
            int modulus)
    {
        String calculatedValue = "";
        // Blanks are trimmed before the end character is dropped; an empty or all-blank item
        // yields just the check digit "0".
        String localDataItem = dataItem.trim();
        int sum = 0;
        int checkDigit;
        // Only exactly "L" or "F" is accepted, case-sensitively; anything else returns an empty
        // string.
        if (firstOrLast.equals("L"))
        {
            // Example with modulus 10: "1234" gives 1+2+3 = 6 and returns "1236"; the dropped last
            // character takes no part in the sum.
            for (int i = 0; i < localDataItem.length() - 1; i++)
            {
                // Non-digit characters are kept in the result but add nothing to the sum.
                if (Character.isDigit(localDataItem.charAt(i)) == true)
                {
                    sum += (Integer.parseInt(localDataItem.charAt(i) + ""));
                }
                calculatedValue = calculatedValue + localDataItem.charAt(i);
            }
            // A modulus of 0 throws ArithmeticException; a modulus above 10 can give a two-digit
            // check value, e.g. sum 10 with modulus 11 gives "10".
            checkDigit = (sum % modulus);
            calculatedValue = calculatedValue + Integer.toString(checkDigit);
            return calculatedValue;
        }
        else
        {
            if (firstOrLast.equals("F"))
            {
                // Example with modulus 10: "1234" gives 2+3+4 = 9 and returns "9234".
                for (int i = 1; i < localDataItem.length(); i++)
                {
                    if (Character.isDigit(localDataItem.charAt(i)) == true)
                    {
                        sum += (Integer.parseInt(localDataItem.charAt(i) + ""));
                    }
                    calculatedValue = calculatedValue + localDataItem.charAt(i);
                }
                checkDigit = (sum % modulus);
                calculatedValue = Integer.toString(checkDigit) + calculatedValue;
                return calculatedValue;
            }
        }
        return calculatedValue;
    }

    /**
     * Same calculation as getCalculatedValueForCheckDigit.
     */
    public static String getCalculatedValueForCheckDigitForColumn (String dataItem,
            String firstOrLast,
            int modulus)
    {
        // Same steps as getCalculatedValueForCheckDigit; a change to one must be made in the other
        // to keep both results equal.
        String calculatedValue = "";
        String localDataItem = dataItem.trim();
        int sum = 0;
        int checkDigit;
        if (firstOrLast.equals("L"))
        {
            for (int i = 0; i < localDataItem.length() - 1; i++)
            {
                if (Character.isDigit(localDataItem.charAt(i)) == true)
                {
                    sum += (Integer.parseInt(localDataItem.charAt(i) + ""));
                }
                calculatedValue = calculatedValue + localDataItem.charAt(i);
            }
            checkDigit = (sum % modulus);
            calculatedValue = calculatedValue + Integer.toString(checkDigit);
            return calculatedValue;
        }
        else
        {
            if (firstOrLast.equals("F"))
            {
                for (int i = 1; i < localDataItem.length(); i++)
                {
                    if (Character.isDigit(localDataItem.charAt(i)) == true)
                    {
                        sum += (Integer.parseInt(localDataItem.charAt(i) + ""));
                    }
                    calculatedValue = calculatedValue + localDataItem.charAt(i);
                }
                checkDigit = (sum % modulus);
                calculatedValue = Integer.toString(checkDigit) + calculatedValue;
                return calculatedValue;
            }
        }
        return calculatedValue;
    }

    /**
     * Returns the length of the first portion of the string, at or after the
     * start position, that matches the regular expression, trying the longest
     * portion from each position first; -1 if no portion matches.
     */
    private static int lengthOfStringPortionMatchingRegularExpression (String originalString,
            String regExp,
            int startAtCharacterPosition,
            boolean isCaseSensitive)
    {
        String sourceString = "";

        // An expression anchored with ^ can only match at the start of the text, so any later
        // start position gives -1; a negative start is treated as 0.
        if (regExp.startsWith("^") == true && startAtCharacterPosition > 0)
        {
            return -1;
        }
        else
        {
            if (startAtCharacterPosition < 0)
            {
                startAtCharacterPosition = 0;
            }
        }

        if (isCaseSensitive == false)
        {
            // Longest portion first from each start, because j counts down from the end of the
            // text; for example "a+" on "aaab" from position 0 returns 3, not 1.
            for (int i = startAtCharacterPosition; i < originalString.length(); i++)
            {
                for (int j = originalString.length(); j > i; j--)
                {
                    if (j == originalString.length())
                    {
                        // include all characters from the select start-position to the
                        // end of the line
                        sourceString = originalString.substring(i);
                    }
                    else
                    {
                        // an expression anchored at end-of-line only matches up to the end
                        if (regExp.endsWith("$"))
                        {
                            break;
                        }
                        sourceString = originalString.substring(i, j);
                    }
                    if (sourceString.toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regExp)))
                    {
                        return (j - i);
                    }
                }
            }

            // This pass counts j upward from i, so it also tries the empty portion; a pattern that
            // matches empty text returns 0 here.
            for (int i = startAtCharacterPosition; i < originalString.length(); i++)
            {
                for (int j = i; j <= originalString.length(); j++)
                {
                    if (j == originalString.length())
                    {
                        // include all characters from the select start-position to the
                        // end of the line
                        sourceString = originalString.substring(i);
                        if (sourceString.toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regExp)))
                        {
                            return (j - i);
                        }
                    }
                    else
                    {
                        // an expression anchored at end-of-line only matches up to the end
                        if (regExp.endsWith("$") == false)
                        {
                            sourceString = originalString.substring(i, j);
                            if (sourceString.toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(regExp)))
                            {
                                return (j - i);
                            }
                        }
                    }
                }
            }

        }
        // case sensitive...
        else
        {
            for (int i = startAtCharacterPosition; i < originalString.length(); i++)
            {
                for (int j = originalString.length(); j > i; j--)
                {
                    if (j == originalString.length())
                    {
                        // include all characters from the select start-position to the
                        // end of the line
                        sourceString = originalString.substring(i);
                        if (sourceString.matches(regExp))
                        {
                            return (j - i);
                        }

                    }
                    else
                    {
                        // an expression anchored at end-of-line only matches up to the end
                        if (regExp.endsWith("$"))
                        {
                            break;
                        }

                        sourceString = originalString.substring(i, j);
                        if (sourceString.matches(regExp))
                        {
                            return (j - i);
                        }

                    }
                }
            }

            for (int i = startAtCharacterPosition; i < originalString.length(); i++)
            {
                for (int j = i; j <= originalString.length(); j++)
                {
                    if (j == originalString.length())
                    {
                        // include all characters from the select start-position to the
                        // end of the line
                        sourceString = originalString.substring(i);
                        if (sourceString.matches(regExp))
                        {
                            return (j - i);
                        }
                    }
                    else
                    {
                        // an expression anchored at end-of-line only matches up to the end
                        if (regExp.endsWith("$") == false)
                        {
                            sourceString = originalString.substring(i, j);
                            if (sourceString.matches(regExp))
                            {
                                return (j - i);
                            }
                        }
                    }
                }
            }
        }
        // Also reached for empty text, since neither loop runs then, even when the pattern would
        // match empty text.
        return -1;
    }

    /**
     * replaceRegExp - Perform a search to find a string that matches the
     * regular expression and replace it with a new string specified by the
     * replacementString.
     *
     * @param s The text to search
     * @param regExp The regular expression
     * @param toString A replacement string
     * @param isCaseSensitive Whether to do a case sensitive search
     * @return A new string that has replaced any token matching the regular expression
     * with the replacement string.
     */
    public static String replaceRegExp (String s,
            String regExp,
            String toString,
            boolean isCaseSensitive)
    {
        String localS = s;
        int indexOfRegExp;
        int lengthOfStringPortionMatchingRegExp;
        // Each pass searches again from position 0 of the rewritten text, so the replacement text
        // is searched too; a toString that itself matches regExp is found and replaced again, and
        // the loop keeps going.
        while ((indexOfRegExp = (BossCatIndexOf.indexOfRegularExpression(localS, regExp, 0, isCaseSensitive))) >= 0)
        {
            // The splice relies on this length belonging to the match found at indexOfRegExp; both
            // searches start at position 0 of localS.
            lengthOfStringPortionMatchingRegExp = (lengthOfStringPortionMatchingRegularExpression(localS, regExp, 0, isCaseSensitive));
            localS = localS.substring(0, indexOfRegExp) + toString + localS.substring(indexOfRegExp + lengthOfStringPortionMatchingRegExp);
        }
        return localS;
    }

    public static String charArrayToString (char[] charArray)
    {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < charArray.length; i++)
        {
            sb.append(charArray[i]);
        }
        return sb.toString();
    }

    /**
     * Trims both ends, then left-pads with blanks to the original length, e.g. " ab " (4 chars)
     * becomes "  ab"; trailing blanks thus move to the front.
     */
    public static String justifyRight (String s)
    {
        String localS = s;
        int length = localS.length();
        localS = localS.trim();
        while (localS.length() < length)
        {
            localS = " " + localS;
        }
        return localS;
    }

    /**
     * isolateMixedTypes - In cases where a value has letters and numerics,
     * separate them with at least one blank.
     *
     * @param s Text to have letters and numbers separated with at least one
     * blank
     * @return Text with letters and numbers separated with at least one blank
     */
    public static String isolateMixedTypes (String s)
    {
        StringBuffer returnStringBuffer = new StringBuffer("");
        // Starting with a blank means no separator is added before the first char.
        char lastChar = ' ';
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // Only a direct letter-digit or digit-letter change gets a blank, e.g. "AB12C" becomes
            // "AB 12 C"; text already separated is left as is.
            if (Character.isDigit(c) && Character.isLetter(lastChar) ||
                    (Character.isDigit(lastChar) && Character.isLetter(c)))
            {
                returnStringBuffer.append(' ');
            }
            returnStringBuffer.append(Character.toString(c));
            lastChar = c;
        }
        return returnStringBuffer.toString();
    }

    /**
     * Removes a single whitespace char between a letter and a digit: "AB 12 C" becomes "AB12C",
     * while "AB  12" is kept because the char before the digit's whitespace is itself whitespace.
     */
    public static String joinMixedTypes (String s)
    {
        StringBuffer returnStringBuffer = new StringBuffer("");
        char lastChar = ' ';
        // Starting both at a blank means a deletion needs two chars already read, so the buffer is
        // never empty at deleteCharAt.
        char secondLastChar = ' ';
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (Character.isDigit(c) && Character.isWhitespace(lastChar) &&
                    Character.isLetter(secondLastChar))
            {
                returnStringBuffer.deleteCharAt(returnStringBuffer.length() - 1);
            }
            else if (Character.isLetter(c) && Character.isWhitespace(lastChar) &&
                    Character.isDigit(secondLastChar))
            {
                returnStringBuffer.deleteCharAt(returnStringBuffer.length() - 1);
            }
            returnStringBuffer.append(Character.toString(c));
            // lastChar and secondLastChar follow the input, not the buffer, so a deleted blank is
            // still seen as the previous char.
            secondLastChar = lastChar;
            lastChar = c;
        }
        return returnStringBuffer.toString();
    }

    /**
     * Return the non-blank-line count of text lines that are in a string
     * (e. a section of text in a multi-line text area)
     *
     * @param text section of text to return a non-blank-line lines count for
     * @return the number of lines that are not blank
     */
    public static int getNonBlankLineCount (String text)
    {
        int nonBlankLineCount = 0;
        String[] lines = getAllFields(text, "\r\n");
        for (int i = 0; i < lines.length; i++)
        {
            // Lines holding only whitespace count as blank, since each is trimmed before the
            // comparison.
            if (lines[i].trim().equals("") == false)
            {
                nonBlankLineCount++;
            }
        }
        return nonBlankLineCount;
    }

}
