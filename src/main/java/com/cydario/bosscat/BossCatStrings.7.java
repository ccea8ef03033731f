package com.cydario.bosscat;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.systempreferences.SystemPreferences;
import java.util.StringTokenizer;

/**
 * A utility class of static string helpers. It also holds the results of the internal parsing
 * self-test as shared static state.
 */
public final class BossCatStrings {

    /**
     * Shared by every caller of the test routine and replaced at the start of each run.
     */
    private static StringBuffer testResultsInfoStringBuffer = new StringBuffer("");

    /**
     * @param  originalString The string to remove repeating words from.
     * @return                The specified string with all repeating words
     *                        removed.
     */
    public static String removeRepeatingWords(String originalString) {
    
        // The tokenizer returns each boundary character as its own one-character token, and these
        // are copied to the output. This is what lets the repeat branch remove the boundary just
        // before a dropped word.
        StringTokenizer stringTokenizer = new StringTokenizer(originalString, SystemPreferences.getDefinedWordBoundaryCharacters(), true);
        StringBuilder sb = new StringBuilder("");

        String lastToken = null;
        
        while (stringTokenizer.hasMoreTokens()) {
            
            String token = stringTokenizer.nextToken();
            
            // The first token is always kept, even if it is a boundary character; lastToken then
            // holds that character. Empty input yields no tokens and returns "".
            if (lastToken == null) {
                sb.append(token);
                lastToken = token;
            }
            else if (token.length() == 1 && SystemPreferences.getDefinedWordBoundaryCharacters().contains(token)) {
                // lastToken is left unchanged for boundary tokens, so it always holds the previous
                // word. Only adjacent repeats are caught: "the cat the" is returned unchanged.
                sb.append(token);
            }
            else if (!token.equals(lastToken) || token.equals(lastToken) && token.length() == 1) {                
                sb.append(token);
                lastToken = token;
            }
           else {
                // drop the boundary character appended before the repeated word
                sb.deleteCharAt(sb.length()-1);
            }
        }
        
        return sb.toString();
    }


    /**
     * @param  originalString The string to remove repeating sentences from.
     * @return                The specified string with all repeating sentences
     *                        removed.
     */
    public static String removeRepeatingSentences(String originalString) {
    
        StringTokenizer stringTokenizer = new StringTokenizer(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true);
        StringBuilder sb = new StringBuilder("");

        String lastToken = null;
        
        while (stringTokenizer.hasMoreTokens()) {
            
            String token = stringTokenizer.nextToken();
            
            if (lastToken == null) {
                sb.append(token);
                lastToken = token;
            }
            else if (token.length() == 1 && SystemPreferences.getDefinedSentenceBoundaryCharacters().contains(token)) {
                sb.append(token);
            }
            else if (!token.trim().equals(lastToken.trim())) {                
                sb.append(token);
                lastToken = token;
            }
           else {
                // drop the boundary character appended before the repeated sentence
                sb.deleteCharAt(sb.length()-1);
            }
        }
        
        return sb.toString();
    }    
    
    
    /**
     * Test the system's internal parsing function results.
     * 
     * @param fdjf  self frame reference needed for progress bar updates
     * @param isConnectedToDatabase Indicates whether currently connected to database or not.
     * @param maxWidthsIntArrays    offline max widths as saved by the import flat
     *                              file process within the current project's Project Preference info 
     */
    public static void testInternalParsingFunctions(final FindDuplicatesJFrame fdjf, boolean isConnectedToDatabase, int[] maxWidthsIntArrays) {
        
        // This replaces the shared buffer object rather than clearing it. A reference obtained
        // from the getter before this call keeps the previous run's text.
        setTestResultsInfoStringBuffer(new StringBuffer("Test Of Internal Parsing Functions\n----------------------------------\n\n"));        
        
        // Each row is: function name, input string, delimiter characters, field enclosing
        // characters, a column that is never read, and then the expected output array. The
        // expected array must stay in the last column, and the inputs must sit between the name
        // and the unread column.
        Object[][] testInternalParsingFunctions = 
        {
            {"getAllFields()", "a|a|a", "|", "", "=", (Object[])new String[] {"a", "a", "a"}},
            {"getAllFields()", "a\ta\ta", "\t", "", "=", (Object[])new String[] {"a", "a", "a"}},
            {"getAllFields()", "a\ta\ta|a|a|a", "\t|", "", "=", (Object[])new String[] {"a", "a", "a", "a", "a", "a"}},
            {"getAllFields()", "a.a a\ta,a'a!a\"a?a", SystemPreferences.getDefinedWordBoundaryCharacters(), "", "=", (Object[])new String[] {"a", "a", "a", "a", "a", "a", "a","a", "a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'STEVE', 'DAVE'", ",", "'", "=", (Object[])new String[] {"STEVE", "DAVE"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'STEVE','DAVE'", ",", "'", "=", (Object[])new String[] {"STEVE", "DAVE"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'STEVE','DAVE'    ,      'STEVE'", ",", "'", "=", (Object[])new String[] {"STEVE", "DAVE", "STEVE"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'STE'VE','DAVE'    ,      'STEVE'", ",", "'", "=", (Object[])new String[] {"STE'VE", "DAVE", "STEVE"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a", ",", "'\"`", "=", (Object[])new String[] {"a", "a", "a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "' '", ",", "'\"`", "=", (Object[])new String[] {" "}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a", ",", "'", "=", (Object[])new String[] {"a", "a", "a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a", ",", "", "=", (Object[])new String[] {"a", "a", "a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a','a','a'", ",", "", "=", (Object[])new String[] {"'a'", "'a'", "'a'"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,','a,'", ",", "'", "=", (Object[])new String[] {"a,", "a,", "a,"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t','a\t','a\t'", ",", "'", "=", (Object[])new String[] {"a\t", "a\t", "a\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\t'\t'a\t'", "\t", "'", "=", (Object[])new String[] {"a\t", "a\t", "a\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", " a , a , a ", ",", "'\"`", "=", (Object[])new String[] {"a", "a", "a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,a,a'", ",", "'\"`", "=", (Object[])new String[] {"a,a,a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a','a','a'", ",", "'\"`", "=", (Object[])new String[] {"a", "a", "a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a''','''a','a'", ",", "'\"`", "=", (Object[])new String[] {"a''", "''a", "a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,',',a'", ",", "'\"`", "=", (Object[])new String[] {"a,", "a,", ",a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "',a,,',',,a,',',,,a'", ",", "'\"`", "=", (Object[])new String[] {",a,,", ",,a,", ",,,a"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t\t\t'\t'a\t\t\t'\t'a\t\t\t'", "\t", "'", "=", (Object[])new String[] {"a\t\t\t", "a\t\t\t", "a\t\t\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\t\t\t'\t'\t\t\t'\t'\t\t\t'", "\t", "'", "=", (Object[])new String[] {"\t\t\t", "\t\t\t", "\t\t\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\t\t\t'\t\"\t\t\t\"\t'\t\t\t'", "\t", "\"'", "=", (Object[])new String[] {"\t\t\t", "\t\t\t", "\t\t\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\ta\t'\t'\ta\t'\t'\ta\t'", "\t", "'", "=", (Object[])new String[] {"\ta\t", "\ta\t", "\ta\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t\"a\t\"\t`a\t`", "\t", "'\"`", "=", (Object[])new String[] {"a\t", "a\t", "a\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\\t'\t'a\t'\t'a\t'", "\t", "'", "=", (Object[])new String[] {"a\\t", "a\t", "a\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\\t'\t'a\t'", "\t", "'", "=", (Object[])new String[] {"a\t", "a\\t", "a\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\t'\t'a\\t'", "\t", "'", "=", (Object[])new String[] {"a\t", "a\t", "a\\t"}},
            {"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,',',a'", ",", "'\"`", "=", (Object[])new String[] {"a,", "a,", ",a"}}
        };

        fdjf.setCurrentProcessPhase("Test Of Internal Parsing Functions ...");        
        fdjf.setCurrentProcessTotal(testInternalParsingFunctions.length);
        
        int failCount = 0;
        int passCount = 0;
        
        for (int i=0; i < testInternalParsingFunctions.length; i ++) {           
            // The 100 ms pause comes before the cancel check on every row. Cancelling returns at
            // once without the totals line, leaving partial failure details in the shared buffer.
            BossCatSleep.sleep(100L);
            if (fdjf.isProcessCancelledByUser()) {
                return;
            }
            
            fdjf.setCurrentProcessNumber(i+1);
            
            String functionToTest = testInternalParsingFunctions[i][0].toString();
            // With six columns this gives three inputs, taken from columns 1 to 3. The
            // second-to-last column is excluded by the length - 3, and the last is the expected
            // output.
            String[] functionInputs = new String[testInternalParsingFunctions[i].length-3];
            Object[] expectedFunctionOutputs = (Object[])testInternalParsingFunctions[i][testInternalParsingFunctions[i].length-1];
            StringBuilder sb = new StringBuilder("");
            sb.append(functionToTest).append(" : ");
            sb.append("\nInputs          : ");
            for (int j=0; j < functionInputs.length; j ++) {
                functionInputs[j] = testInternalParsingFunctions[i][j+1].toString();
                sb.append("\"").append(functionInputs[j]).append("\"");
                if (j < functionInputs.length-1) {
                    sb.append(", ");
                }
                else {
                    sb.append("\n");
                }
            }
            sb.append("Expected Output : ");
            // Only the last column is acted on here; the loop over the other columns does nothing.
            for (int j=0; j < testInternalParsingFunctions[i].length; j ++) {
                if (j == testInternalParsingFunctions[i].length-1) {
                    for (int k=0; k < expectedFunctionOutputs.length; k ++) {
                        sb.append("\"").append(expectedFunctionOutputs[k].toString()).append("\"");
                        if (k < expectedFunctionOutputs.length-1) {
                            sb.append(", ");
                        }
                        else {
                            sb.append("\n");
                        }
                    }
                }
            }

            Object[] actualOutputs = null;          
            
            if (functionToTest.equals("getAllFields()")) {
                actualOutputs = (Object[])(getAllFields(functionInputs[0], functionInputs[1]));
            }

            else if (functionToTest.equals("getAllFieldsIgnoringFieldEnclosingCharacters()")) {
                actualOutputs = (Object[])getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(functionInputs[0], 
                                                                                                            functionInputs[1], 
                                                                                                            functionInputs[2], 
                                                                                                            isConnectedToDatabase, 
                                                                                                            maxWidthsIntArrays);
            }

            else {
                // A row with an unrecognised function name is skipped. It counts toward the total
                // but is neither passed nor failed.
                continue;
            }

            
            sb.append("Actual Output   : ");
            
            for (int k=0; k < actualOutputs.length; k ++) {
                sb.append("\"").append(actualOutputs[k]).append("\"");
                if (k < actualOutputs.length-1) {
                    sb.append(", ");
                }
                else {
                    sb.append("\n");
                }
            }

            // Passing rows write nothing to the results buffer. Only failures are logged, together
            // with their inputs and outputs.
            if (actualOutputs.length != expectedFunctionOutputs.length) { 
                failCount ++;
                getTestResultsInfoStringBuffer().append(sb.toString());
                getTestResultsInfoStringBuffer().append("Result          : Fail. (Output Length).\n\n");
                continue;
            }
            
            
            boolean isFail = false;
            for (int j=0; j < actualOutputs.length; j ++) {                
                // Elements are compared by their string form. The loop stops at the first
                // mismatch, so a failing row is counted only once.
                if (!actualOutputs[j].toString().equals(expectedFunctionOutputs[j].toString())) {                    
                    failCount ++;
                    getTestResultsInfoStringBuffer().append(sb.toString());
                    isFail = true;
                    getTestResultsInfoStringBuffer().append("Result          : Fail. (Output).\n\n");
                    break;
                }
            }
            
            if (!isFail) {
                passCount ++;
            }
        }
        
        // The total is the row count, so Pass + Fail is less than Total when rows were skipped.
        getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(testInternalParsingFunctions.length).append("   Pass : ").append(BossCatStrings.setLength(Integer.toString(passCount), 5, ' ')).append(" Fail : ").append(BossCatStrings.setLength(Integer.toString(failCount), 5, ' ')).append(".\n\n\n");
    }
    

    public static void setTestResultsInfoStringBuffer (StringBuffer testResultsInfoStringBuffer) {
        BossCatStrings.testResultsInfoStringBuffer = testResultsInfoStringBuffer;
    }
    /**
     * This returns the live buffer, so appends made through it change the shared results.
     */
    public static StringBuffer getTestResultsInfoStringBuffer() { 
        return testResultsInfoStringBuffer;
    }    
    
    
    /**
     * Remove enclosing single quotes from the specified value.
     * 
     * @param fieldValue    Value to remove quotes from
     * @return fieldValue   passed in value with quotes removed.
     */
    public static String removeSurroundingSingleQuotesIfPresent(String fieldValue) {
        String localFieldValue = fieldValue;
        // Quotes are detected on the trimmed value. When they are found, the result is trimmed and
        // unquoted: "  'abc'  " becomes "abc". Inner spaces stay: "' a '" becomes " a ". Unquoted
        // input is returned as passed, including surrounding spaces.
        if (localFieldValue.trim().startsWith("\'") && localFieldValue.trim().endsWith("\'")) {
            localFieldValue = localFieldValue.trim().substring(1,localFieldValue.trim().length()-1);
        }
        return localFieldValue;
    }


    /**
     * Indicates whether the specified string contains any word shorter than
     * the specified minimum length.
     * 
     * @return            true if any word is shorter than allowedMinimumLength
     */
    public static boolean isContainsWordsLessThanNCharsLong(String s, int allowedMinimumLength) {
        String[] wordsArray = getAllWords(s, SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int i=0; i < wordsArray.length; i ++) {
            // With allowedMinimumLength of 0 this is never true. Input with no words returns
            // false.
            if (wordsArray[i].length() < allowedMinimumLength) {
                return true;
            }
        }
        return false;
    }    
    
    
    /**
     * Indicates whether the specified string contains any word longer than
     * the specified maximum length.
     * 
     * @return            true if any word is longer than allowedMaximumLength
     */
    public static boolean isContainsWordsMoreThanNCharsLong(String s, int allowedMaximumLength) {
        String[] wordsArray = getAllWords(s, SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int i=0; i < wordsArray.length; i ++) {
            if (wordsArray[i].length() > allowedMaximumLength) {
                return true;
            } 
        }
        
        return false;
    }
        

    /**
     * Indicates whether the specified string contains any sentence with fewer
     * words than the specified minimum.
     * 
     * @return            true if any sentence has fewer than allowedMinimumLength words
     */
    public static boolean isContainsSentencesLessThanNWordsLong(String s, int allowedMinimumLength) {
        // Sentences are split with getAllWords using the sentence boundaries, and each is then
        // split into words.
        String[] sentencesArray = getAllWords(s, SystemPreferences.getDefinedSentenceBoundaryCharacters());
        for (int j=0; j < sentencesArray.length; j ++) {
            String[] wordsArray = getAllWords(sentencesArray[j], SystemPreferences.getDefinedWordBoundaryCharacters());
            // With allowedMinimumLength of 0 this is never true. Input with no sentences returns
            // false.
            if (wordsArray.length < allowedMinimumLength) {
                return true;
            }
            
        }
        return false;
    }    
    
    
    /**
     * Indicates whether the specified string contains any sentence with more
     * words than the specified maximum.
     * 
     * @return            true if any sentence has more than allowedMaximumLength words
     */
    public static boolean isContainsSentencesMoreThanNWordsLong(String s, int allowedMaximumLength) {
        String[] sentencesArray = getAllWords(s, SystemPreferences.getDefinedSentenceBoundaryCharacters());
        for (int j=0; j < sentencesArray.length; j ++) {
            String[] wordsArray = getAllWords(sentencesArray[j], SystemPreferences.getDefinedWordBoundaryCharacters());            
            if (wordsArray.length > allowedMaximumLength) {
                return true;
            }
        }
        return false;
    }        
    
    
    /**
     * Indicates whether the specified searchValue is fully contained within the
     * specified targetValue. Note that the order of words is not considered when
     * valuating for matches.
     * 
     * @param targetValue       string to determine  whether full containment of searchValue
     * @param searchValue       string to determine full containment of
     * @return                  true if searchValue fully contained in
     *                          targetValue, otherwise false
     */
    public static boolean isAllWordsContained(String targetValue, String searchValue) {
        String[] wordsS1 = getAllWords(targetValue, SystemPreferences.getDefinedWordBoundaryCharacters());
        String[] wordsS2 = getAllWords(searchValue, SystemPreferences.getDefinedWordBoundaryCharacters());
        
        // Order and repeat counts are ignored: "a a" is contained in "a". An empty search value is
        // always contained. Matching is case-sensitive.
        for (int i=0; i < wordsS2.length; i ++) {
            boolean isMatch = false;
            for (int j=0; j < wordsS1.length; j ++) {                
                if (wordsS2[i].equals(wordsS1[j])) {
                    isMatch = true;
                    break;
                }
            }
            if (!isMatch) {
                return false;
            }
        }
        return true;
    }    
    
    
    /**
     * Remove all currently defined bracket characters from the 
     * specified string.
     * 
     * @param s specified string to remove bracket characters from 
     * @return modified string
     */
    public static String removeBracketCharacters(String s) {
        return BossCatRemoveCharactersFromString.removeAllNominatedCharacters(s, SystemPreferences.getDefinedBracketCharacters());
    }

    /**
     * Indicates whether there is an uneven number of single quotes within the specified
     * string. Single quotes preceded by a backslash are not counted.
     *  
     * @param s         text to determine whether there is an uneven number of
     *                  single quotes contained therein
     * @return          true is there is an uneven number of single quotes
     *                  within the specified string, otherwise false     
     */    
    public static boolean isUnbalancedSingleQuotes(String s) {
        int count = 0;
        for (int i=0; i < s.length(); i ++) {
            // A quote at index 0 always counts. A later quote counts unless the single character
            // before it is a backslash. For example, "it\'s 'x'" counts 2 and is balanced, and
            // empty input returns false.
            if (s.charAt(i) == '\'' && i == 0) {
                count ++;
            }
            else if (s.charAt(i) == '\'' && i > 0 && s.charAt(i-1) != '\\') {
                count ++;
            }            
        }
        if (count % 2 != 0) {
            return true;
        }
        return false;
    }
    
    
    
    /**
     * Indicates whether the brackets within the specified String are unbalanced.
     * Note that text within single quotes is ignored, as are brackets preceded
     * by a backslash.
     *  
     * @param s         text to determine whether the brackets contained
     *                  therein are unbalanced
     * @return          true if the brackets are unbalanced within the
     *                  specified string, otherwise false
     */
    public static boolean isUnbalancedFunctionBrackets(String s) {

        int countOpenBrackets     = 0;
        int countClosedBrackets   = 0;
        boolean isInSingleQuotes  = false;
        
        for (int i=0; i < s.length(); i ++) {
            
            // A quote at index 0 opens a quoted section; later unescaped quotes toggle it. The
            // closing quote itself falls through to the bracket checks, which ignore it. An
            // unterminated quote hides every bracket after it, so "('" returns true.
            if (s.charAt(i) == '\'' && i == 0) {
                isInSingleQuotes = true;
            }
            else if (s.charAt(i) == '\'' && i > 0 && s.charAt(i-1) != '\\') {
                isInSingleQuotes = !isInSingleQuotes;
            }                
            
            if (isInSingleQuotes) {
                continue;
            }       
                
            // Only '(' and ')' are counted, and a bracket directly after a backslash is ignored.
            // For example, "f('(')" counts one of each and returns false.
            if (s.charAt(i) == '(' && i == 0) {
                countOpenBrackets++;
            }
            else if (s.charAt(i) == '(' && i > 0) {
                if (s.charAt(i-1) != '\\') {
                    countOpenBrackets ++;
                }
            }
            else if (s.charAt(i) == ')' && i == 0) {            
                countClosedBrackets ++;
                // The method returns as soon as closes outnumber opens, so ")(" is unbalanced even
                // though the counts end equal.
                if (countClosedBrackets > countOpenBrackets) {
                    return true;
                }
            }
            else if (s.charAt(i) == ')' && i > 0 && s.charAt(i-1) != '\\') {
                countClosedBrackets ++;
                if (countClosedBrackets > countOpenBrackets) {
                    return true;
                }
            }
        }
        if (countOpenBrackets != countClosedBrackets) {
            return true;
        }
        return false;
    }


    /**
     * Return the word index of the specified search word in the specified
     * string field.  Words are upper-cased before comparison, so the search
     * word is expected in upper case.
     * 
     * @param s         string to get the specified word index of
     * @param word      word to get the index value of
     * @return          numerical index (0 being first word) or -1 if word not
     *                  found.
     */
    public static int getWordIndexOfWord(String s, String word) {
        String[] wordsArray = getAllWords(s, SystemPreferences.getDefinedWordBoundaryCharacters());
        for (int i=0; i < wordsArray.length; i ++) {
            // Only the words are upper-cased, not the search word, so a search word containing
            // lower-case letters never matches. The first occurrence's index is returned.
            if (wordsArray[i].toUpperCase().equals(word)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Indicates whether any word is duplicated within the specified string
     * 
     * @param s     string to return whether any word is duplicated within
     * @param definedWordBoundaryCharacters currently defined word boundary characters used
     *                      when deciding what is a word and what isn't
     * @return      true if any word is duplicated in the specified string, false
     *              if no words are duplicated
     */
    public static boolean isContainsDuplicatedWords(String s, String definedWordBoundaryCharacters) {
        String[] wordsArray = getAllWords(s, definedWordBoundaryCharacters);
        for (int i=0; i < wordsArray.length; i ++) {
            for (int j=i+1; j < wordsArray.length; j ++) {
                // Pairs are compared exactly and case-sensitively; the cost grows with the square
                // of the word count.
                if (wordsArray[i].equals(wordsArray[j])) {
                    return true;
                }
            }
        }        
        return false;
    }


    /**
     * Indicates whether the specified string contains duplicated sentences
     * 
     * @param s     string to return whether any sentence is duplicated within
     * @param definedSentenceBoundaryCharacters currently defined sentence boundary characters used
     *                      when deciding what is a sentence and what isn't
     * @return      true if any sentence is duplicated in the specified string, false
     *              if no sentences are duplicated
     */
    public static boolean isContainsDuplicatedSentences(String s, String definedSentenceBoundaryCharacters) {
        String[] sentencesArray = getAllWords(s, definedSentenceBoundaryCharacters);
        for (int i=0; i < sentencesArray.length; i ++) {
            for (int j=i+1; j < sentencesArray.length; j ++) {
                // Sentences are compared after trimming, so a leading space after a boundary does
                // not prevent a match.
                if (sentencesArray[i].trim().equals(sentencesArray[j].trim())) {
                    return true;
                }
            }
        }        
        return false;
    }
    
    
    /**
     * Indicates whether any character is duplicated within the specified string.
     * This method makes no distinction between "words" in the specified string.
     * 
     * @param s     string to return whether any character is duplicated within
     * @return      true if any character is duplicated in the specified string, false
     *              if no characters are duplicated
     */
    public static boolean isContainsDuplicatedChars(String s) {
        for (int i=0; i < s.length(); i ++) {
            for (int j=i+1; j < s.length(); j ++) {
                // Characters are compared as UTF-16 units, case-sensitively, so "Aa" has no
                // duplicate.
                if (s.charAt(i) == s.charAt(j)) {
                    return true;
                }
            }
        }        
        return false;
    }    

    
 
    /**
     * Return a new string with all characters not in the specified set of
     * permitted characters removed. The set is read up to its first empty entry.
     * 
     * @param dataItem               string to remove non permitted characters
     *                               from
     * @param permittedCharacters    case insensitive set of permitted
     *                               characters to be kept in the
     *                               returned result
     * @return                       new string with all characters not
     *                               in the specified set of permitted
     *                               characters removed
     */
    public static String removeNonMandatoryCharacters(String dataItem, String[] permittedCharacters) {

        StringBuilder sb = new StringBuilder("");
        
        for (int i=0; i < dataItem.length(); i ++) {
            char c = dataItem.charAt(i);
            for (int j=0; j < permittedCharacters.length; j ++) {
                // The first empty entry ends the permitted list; any entries after it are ignored.
                // Only the first character of each entry is used.
                if (permittedCharacters[j].equals("")) {
                    break;
                }
                // The match ignores case, but the original character is kept. With permitted {"a",
                // "B"}, "AbcBa" becomes "AbBa". An empty permitted array returns "".
                if (Character.toUpperCase(c) == Character.toUpperCase(permittedCharacters[j].charAt(0))) {
                    sb.append(c);
                    break;
                }
            }
        }    
        return sb.toString();
    }
    
    
    /**
     * Return a new string with all words not in the specified set of
     * permitted words removed.
     * 
     * @param dataItem          string to remove non permitted words from
     * @param permittedWords    case insensitive set of permitted
     *                          words to be kept in the
     *                          returned result
     * @return                  new string with all words not
     *                          in the specified set of permitted
     *                          words removed
     */
    public static String removeNonMandatoryWords(String dataItem, String[] permittedWords) {
        String[] wordsArray = getAllWords(dataItem, SystemPreferences.getDefinedWordBoundaryCharacters());
        String localDataItem = dataItem;
        for (int i=0; i < wordsArray.length; i ++) {
            boolean isPermittedWord = false;
            for (int j=0; j < permittedWords.length; j ++) {
                // Words are compared case-insensitively. Each rejected word is replaced in the
                // progressively edited string, not in the original.
                if (wordsArray[i].toUpperCase().equals(permittedWords[j].toUpperCase())) {
                    isPermittedWord = true;
                    break;
                    
                }
            }
            if (!isPermittedWord) {
                localDataItem = replaceWord(localDataItem, wordsArray[i], "", SystemPreferences.getDefinedWordBoundaryCharacters(), false);
            }
        }
        return localDataItem;
    }    
    

    /**
     * Determine if a string contains any non-alphanumeric characters.
     *
     * @param candidateValue the value to be tested
     * @return false if candidate value is null, true if it contains
     *               non-alphanumeric characters
     */
    public static boolean containsNonAlphaNumericCharacters(String candidateValue) {

        // Null and empty input both return false.
        if (candidateValue == null) {
            return false;
        }

        for (int i = 0; i < candidateValue.length(); i++) {
            char c = candidateValue.charAt(i);
            // Letters and digits are judged by Unicode, so "é" counts as alphanumeric. A space
            // counts as non-alphanumeric, and a single surrogate char is neither a letter nor a
            // digit.
            if (!(Character.isLetter(c) || Character.isDigit(c))) {
                return true;
            }
        }

        return false;

    }


    /**
     * Determine if a string contains any characters other than alphanumeric and
     * white space.
     *
     * @param candidateValue the value to be tested
     * @return false if candidate value is null, true if it contains other
     *               characters
     */
    public static boolean containsNonAlphaNumericWhiteSpaceCharacters(String candidateValue) {
        if (candidateValue == null) {
            return false;
        }

        for (int i = 0; i < candidateValue.length(); i++) {
            char c = candidateValue.charAt(i);
            // Whitespace here includes tabs and line breaks as well as spaces.
            if (!(Character.isLetter(c) || Character.isDigit(c) || Character.isWhitespace(c)))  {
               return true;
            }
        }

        return false;
    }


    /**
     * Determine if a string contains any characters other than alpha and
     * white space.
     *
     * @param candidateValue the value to be tested
     * @return false if candidate value is null, true if it contains other
     *               characters
     */
    public static boolean containsNonAlphaWhiteSpaceCharacters(String candidateValue) {
        if (candidateValue == null) {
            return false;
        }

        for (int i = 0; i < candidateValue.length(); i++) {
            char c = candidateValue.charAt(i);
            if (!(Character.isLetter(c) || Character.isWhitespace(c)))  {
               return true;
            }
        }

        return false;
    }    
}
