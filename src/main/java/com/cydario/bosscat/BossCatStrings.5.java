package com.cydario.bosscat;

import com.cydario.caches.CachedTextFileValuesInFileStaticResourcesHashMap;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Includes all java.lang.String extensions
 */
public final class BossCatStrings {

    /**
     * Checks whether value matches any of the regular expression patterns read from the text file.
     * The patterns of each file are cached after the first read.
     */
    public static boolean doesPatternExistInTextFile(String value, String fileName, boolean isCaseSensitive) {
        //preliminary checks
        if (value == null || value.trim().equals("") || value.trim().contains(",")) {
            // Blank values and values containing a comma never match.
            return false;
        }
        String localValue = value;
        //check for existence in Cached Data structure
        TreeSet<String> valuesInFileTreeSet = null;
        // The cache key holds only the file name, so the set cached by the first call for a file
        // is reused by later calls whatever their case flag.
        if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName + "_" + "doesPatternExistInTextFile")) {
            if (isCaseSensitive == false) {
                valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
                TreeSet<String> tempTreeSet = new TreeSet<>();
                Iterator<String> iterator = valuesInFileTreeSet.iterator();
                String treeSetEntry = null;
                while (iterator.hasNext()) {
                    treeSetEntry = iterator.next();
                    tempTreeSet.add(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(treeSetEntry));
                }
                // The set read from the file is refilled in place with the converted patterns. The
                // same object is then cached.
                valuesInFileTreeSet.clear();
                valuesInFileTreeSet.addAll(tempTreeSet);
            }
            else {
                valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
            }
            CachedTextFileValuesInFileStaticResourcesHashMap.add(fileName + "_" + "doesPatternExistInTextFile", valuesInFileTreeSet);
        }
        valuesInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(fileName + "_" + "doesPatternExistInTextFile");
        Iterator<String> iterator = valuesInFileTreeSet.iterator();
        String treeSetEntry = null;
        boolean match = false;
        //convert value to upper case for comparison
        if (!isCaseSensitive) {
            localValue = value.toUpperCase();
        }
        String regularPatternToBeant = null;
        while (iterator.hasNext()) {
            //get next value from text file
            treeSetEntry = iterator.next();
            if (!isCaseSensitive) {
                // In case-insensitive mode each cached pattern is upper-cased again on every call
                // before matching against the upper-cased value.
                regularPatternToBeant = treeSetEntry.toUpperCase();
            }
            else {
                regularPatternToBeant = treeSetEntry;
            }

            // String.matches needs the whole value to match the pattern, not just a part of it.
            // The value is used untrimmed.
            match = localValue.matches(regularPatternToBeant);
            if (match == true) {
                break;
            }
        }
        return match;
    }

    /**
     * Base case
     */
    public static String flipBoolean(String originalString, String caseOf) {
        String returnValue = originalString;
        String booleanValues[] =  {
            "Y", "N",
            "YES", "NO",
            "T", "F",
            "TRUE", "FALSE",
            "0", "1",
            "ON", "OFF",
            "SET", "UNSET"};
        boolean isBoolean = false;
        //values are stored in pairs of opposites
        for (int i=0; i < booleanValues.length; i+=2) {
            if (originalString.trim().toUpperCase().equals(booleanValues[i])) {
                returnValue = booleanValues[i+1];
                isBoolean = true;
                break;
            }
            else if (originalString.trim().toUpperCase().equals(booleanValues[i+1])){
                returnValue = booleanValues[i];
                isBoolean = true;
                break;
            }
        }
        // Values not in the table come back unchanged. A flipped value is taken from the table in
        // upper case unless caseOf is UPPER, LOWER or TITLE.
        if (isBoolean == true) {
            if (caseOf.equals("UPPER")) {
                returnValue = returnValue.toUpperCase();
            }
            else if (caseOf.equals("LOWER")) {
                returnValue = returnValue.toLowerCase();
            }
            else if (caseOf.equals("TITLE")) {
                returnValue = BossCatStrings.toTitleCase(returnValue, SystemPreferences.getDefinedWordBoundaryCharacters());
            }
        }
        return returnValue;
    }

    public static String formatNumbers(String originalString) {
        //are you a number?
        if (!BossCatStrings.parsesToDouble(originalString.trim())) {
            // Non-numbers are returned untrimmed, while numbers come back trimmed.
            return originalString;
        }
        String localS = originalString.trim();
        String numberSign = "";
        if (localS.startsWith("+") || localS.startsWith("-")) {
            numberSign = localS.substring(0,1);
            localS = localS.substring(1);
        }
        String numberPrefix = localS;
        String numberSuffix = "";
        if (localS.contains(".")) {
            //split into 2
            numberPrefix = localS.substring(0, localS.indexOf("."));
            numberSuffix = localS.substring(localS.indexOf(".") + 1);
        }
        StringBuilder returnStringBuffer = new StringBuilder("");
        int x = 0;
        for (int i=numberPrefix.length() - 1; i >= 0; i--){
            returnStringBuffer.insert(0, Character.toString(numberPrefix.charAt(i)));
            x++;
            // The i > 0 check stops a comma before the first digit. For example "123456" gives
            // "123,456", and "-1234567.89" gives "-1,234,567.89".
            if (x == 3 && i > 0) {
                //reset count
                x = 0;
                returnStringBuffer.insert(0, ",");
            }
        }
        if (!numberSign.equals("")) {
            returnStringBuffer.insert(0, numberSign);
        }
        if (!numberSuffix.equals("")) {
            returnStringBuffer.insert(returnStringBuffer.length(), "." + numberSuffix);
        }
        return returnStringBuffer.toString();
    }

    public static String getCaseOf(String originalString) {
        // A string with no letters equals both its upper and lower case, so it reports "UPPER".
        // This test must therefore stay first.
        if (originalString.equals(originalString.toUpperCase())) {
            return "UPPER";
        }
        if (originalString.equals(originalString.toLowerCase())) {
            return "LOWER";
        }
        if (originalString.equals(BossCatStrings.toTitleCase(originalString, SystemPreferences.getDefinedWordBoundaryCharacters()))) {
            return "TITLE";
        }
        return "MIXED";
    }

    /**
     * Base case
     */
    public static boolean parsesToBoolean(String originalString) {
        if (originalString == null) {
            return false;
        }
        String booleanValues[] =  {
            "Y", "N",
            "YES", "NO",
            "T", "F",
            "TRUE", "FALSE",
            "0", "1",
            "ON", "OFF",
            "SET", "UNSET"};
        // Both members of every pair are accepted, including "0" and "1". The test ignores case
        // and surrounding spaces.
        for (int i=0; i < booleanValues.length; i++) {
            if (originalString.trim().toUpperCase().equals(booleanValues[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean doesValueExistInTextFile(String value, String fileName, boolean isCaseSensitive) {
        //preliminary checks
        if (value == null || value.trim().equals("") || value.trim().contains(",")) {
            // Blank values and values containing a comma are never found.
            return false;
        }
        //check for existence in Cached Data structure
        TreeSet<String> valuesInFileTreeSet = null;
        // As with the pattern check, the key ignores the case flag, so the first call for a file
        // decides which set is cached.
        if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName + "_" + "doesValueExistInTextFile")) {
            if (isCaseSensitive == true) {
                valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
            }
            else {
                valuesInFileTreeSet = BossCatReadFile.readWholeFileIgnoreCaseIntoStringTreeSet(fileName);
            }
            CachedTextFileValuesInFileStaticResourcesHashMap.add(fileName + "_" + "doesValueExistInTextFile", valuesInFileTreeSet);
        }
        valuesInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(fileName + "_" + "doesValueExistInTextFile");
        // The value is looked up untrimmed. In case-insensitive mode it is upper-cased to match
        // the set loaded by the ignore-case reader.
        return isCaseSensitive == true
                ?
            valuesInFileTreeSet.contains(value)
                :
            valuesInFileTreeSet.contains(value.toUpperCase());
    }

    public static String[] getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(String originalString, char fieldBoundaryCharacter) {
        // Uses the single quote as the only enclosing character.
        return BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(originalString, Character.toString(fieldBoundaryCharacter), "\'", false, null);
    }

    public static String[] getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(String originalString, char fieldBoundaryString, boolean isConnectedToDatabase, int[] maxWidthsIntArrays) {
        return BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(originalString, Character.toString(fieldBoundaryString), "\'", isConnectedToDatabase, maxWidthsIntArrays);
    }

    public static String[] getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(String originalString, String fieldBoundaryString) {
        return BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(originalString, String.valueOf(fieldBoundaryString), "\'", false, null);
    }

    //need to take in to account 3 possibilities for each field:
    //1st char is a space - this needs to be trimmed
    //1st char is a field enclosing character - all characters till the next one are included, delimiters between them do not split the field
    //1st char is a delimiter character - therefore the field is empty
    //implement a state machine that loops over each char and sets state based on each char
    public static String[] getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(String originalString, String fieldBoundaryString, String fieldEnclosingCharacters, boolean isConnectedToDatabase, int[] maxWidthsIntArrays) {
        //checks
        if (isConnectedToDatabase) {
            // In this mode fixed widths replace delimiters and enclosing characters, and fields
            // are not trimmed. maxWidthsIntArrays must be non-null, and the record must be at
            // least as long as all widths but the last. Otherwise substring throws. For example,
            // widths {3,2,4} on "abcdeXYZ12" give "abc", "de", "XYZ12".
            String allFields[] = new String[maxWidthsIntArrays.length];
            String record = originalString;
            //need to extract fields manually
            int pos = 0;
            for (int j=0; j < maxWidthsIntArrays.length; j++) {
                if (j < maxWidthsIntArrays.length-1) {
                    //fixed width column
                    allFields[j] = record.substring(pos, pos+maxWidthsIntArrays[j]);
                    pos +=maxWidthsIntArrays[j];
                }
                else {
                    //last column takes the rest of the record
                    allFields[j] = record.substring(pos);
                }
            }
            return allFields;
        }
        if (fieldBoundaryString == null || fieldBoundaryString.equals("")) {
            // With no delimiter the whole trimmed string is the single field.
            return new String[] {originalString.trim()};
        }
        // Only the first character is used as the delimiter, except for the two-character texts
        // \t, \n and \r, which stand for the control characters.
        char delimiter = fieldBoundaryString.charAt(0);
        if (fieldBoundaryString.equals("\\t")) {
            delimiter = '\t';
        }
        else if (fieldBoundaryString.equals("\\n")) {
            delimiter = '\n';
        }
        else if (fieldBoundaryString.equals("\\r")) {
            delimiter = '\r';
        }
        ArrayList<String> arrayList = new ArrayList<>();
        StringBuilder stringBuffer = new StringBuilder("");
        int originalStringLength = originalString.length();
        // With no enclosing characters every unescaped delimiter splits and each field is trimmed.
        // A trailing delimiter yields an empty last field, for example "a,b," gives {"a","b",""}.
        if (fieldEnclosingCharacters.length() == 0) {
            for (int i=0; i < originalStringLength; i++) {
                if (delimiter == originalString.charAt(i)
                        &&
                    (i > 0 && originalString.charAt(i-1) != '\\' || i == 0)) {
                    arrayList.add(stringBuffer.toString().trim());
                    stringBuffer.delete(0, stringBuffer.length());
                }
                else {
                    stringBuffer.append(originalString.charAt(i));
                }
            }
            arrayList.add(stringBuffer.toString().trim());
            return BossCatArrays.toStringArray(arrayList);
        }
        String localOriginalString = originalString;
        // With a whitespace delimiter only spaces are trimmed at the ends. A leading or trailing
        // tab, CR or LF therefore still acts as a delimiter.
        if (delimiter == '\t' || delimiter == '\r' || delimiter == '\n') {
            //only spaces are trimmed at start and end, so that a whitespace delimiter is not lost
            //trim at start
            StringBuffer sb = new StringBuffer("");
            int i=0;
            while (i < localOriginalString.length() && localOriginalString.charAt(i) == ' ') i++;
            for (int j=i; j < localOriginalString.length(); j++) {
                sb.append(localOriginalString.charAt(j));
            }
            localOriginalString = sb.toString();
            //trim at end
            sb = new StringBuffer("");
            i = localOriginalString.length()-1;
            while (i > 0 && localOriginalString.charAt(i) == ' ') i--;
            for (int j=0 ; j <= i; j++) {
                sb.append(localOriginalString.charAt(j));
            }
            localOriginalString = sb.toString();
        }
        else {
            localOriginalString = originalString.trim();
        }


        boolean isAtStartOfField = true;
        StringBuffer sb = new StringBuffer("");
        //NOTE: we can have multiple enclosing characters, but each field can only use a single enclosing character
        for (int i=0; i < localOriginalString.length(); i++) {
            if (isAtStartOfField) {
                //check what the char at i is
                if (Character.isWhitespace(localOriginalString.charAt(i))) {
                    //leading whitespace of a field is skipped
                }
                else if (isFieldEnclosingCharacter(fieldEnclosingCharacters, localOriginalString.charAt(i))) {
                    //keep adding to next occurrence of the same char as that one
                    sb = new StringBuffer("");
                    int j=i+1;
                    // Only the same character that opened the field closes it. Other enclosing
                    // characters and delimiters inside are kept as text.
                    while (j < localOriginalString.length() && localOriginalString.charAt(j) != localOriginalString.charAt(i)) {
                        sb.append(localOriginalString.charAt(j));
                        j++;
                    }
                    //closing enclosing character missing or last in the String
                    if (j >= localOriginalString.length()-1) {
                        arrayList.add(sb.toString());
                        sb = null;
                        break;
                    }
                    else {
                        //store field enclosing character
                        char storedFieldEnclosingCharacter = localOriginalString.charAt(j);
                        //OK append closing enclosing character
                        sb.append(storedFieldEnclosingCharacter);
                        //increment j because it currently points to the closing enclosing character
                        j = j + 1;
                        //continue on until we get to the next delimiter
                        while (j < localOriginalString.length() && localOriginalString.charAt(j) != delimiter) {
                            sb.append(localOriginalString.charAt(j));
                            j++;
                        }
                        //assuming we have not reached the end of the String, increment j, as it is currently pointing to a delimiter
                        if (j < localOriginalString.length()) {
                            j++;
                        }
                        //if this is not a tab jump over any whitespace characters if this is a tab jump only over spaces
                        if (delimiter != '\t') {
                            while (j < localOriginalString.length() && Character.isWhitespace(localOriginalString.charAt(j))) {
                                j++;
                            }
                        }
                        else {
                            while (j < localOriginalString.length() && localOriginalString.charAt(j) == ' ') {
                                j++;
                            }
                        }
                        //step back as the loop increments i, then drop trailing spaces
                        j--;
                        // sb always ends with at least the closing enclosing character, which is
                        // never a space because whitespace is tested before enclosing characters.
                        // So this loop and the next check never read an empty buffer.
                        while (sb.charAt(sb.length()-1) == ' ') {
                            sb.deleteCharAt(sb.length()-1);
                        }
                        //remove trailing storedFieldEnclosingCharacter if it exists
                        if (sb.charAt(sb.length()-1) == storedFieldEnclosingCharacter) {
                            sb.deleteCharAt(sb.length()-1);
                        }
                        //we have a field
                        arrayList.add(sb.toString());
                        sb = new StringBuffer("");
                        //get new start point for next iteration
                        i = j;
                        isAtStartOfField = true;
                    }
                }
                //not whitespace and not a field enclosing character
                else if (delimiter == localOriginalString.charAt(i)
                        &&
                        (i > 0 && localOriginalString.charAt(i-1) != '\\' || i == 0)) {
                    arrayList.add(sb.toString().trim());
                    //we still assume we are at start of field
                    isAtStartOfField = true;
                    //create new StringBuffer
                    sb = new StringBuffer("");
                }
                //append the char
                else {
                    sb.append(localOriginalString.charAt(i));
                    isAtStartOfField = false;
                }
            }
            else if (delimiter == localOriginalString.charAt(i)
                    &&
                    (i > 0 && localOriginalString.charAt(i-1) != '\\' || i == 0)) {
                arrayList.add(sb.toString().trim());
                //we still assume we are at start of field
                isAtStartOfField = true;
                //create new StringBuffer
                sb = new StringBuffer("");
            }
            //append the char
            else {
                sb.append(localOriginalString.charAt(i));
                isAtStartOfField = false;
            }
        }
        // sb is null only after an unterminated or final quoted field has already been added.
        if (sb != null) {
            //remove all field enclosing characters if they exist
            for (int i=0; i < fieldEnclosingCharacters.length(); i++) {
                if (sb.toString().endsWith(Character.toString(fieldEnclosingCharacters.charAt(i)))) {
                    sb.deleteCharAt(sb.length()-1);
                }

            }
            arrayList.add(sb.toString().trim());
        }
        return BossCatArrays.toStringArray(arrayList);
    }

    private static boolean isFieldEnclosingCharacter(String fieldEnclosingCharacters, char character) {
        for (int i=0; i < fieldEnclosingCharacters.length(); i++) {
            if (character == fieldEnclosingCharacters.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     *
     * Base case
     *
     */
    public static String toSentenceCase(String originalString, String sentenceBoundaryCharacters) {
        // Each piece between sentence boundary characters gets a capital first letter and the rest
        // is lower-cased.
        return BossCatStrings.capitaliseFirstLetterOfEachWord(originalString, sentenceBoundaryCharacters);
    }

    /**
     * Base case
     *
     */
    public static String toTitleCase(String originalString, String wordBoundaryCharacters) {
        return BossCatStrings.capitaliseFirstLetterOfEachWord(originalString, wordBoundaryCharacters);
    }

    /**
     * Base case
     *
     */
    private static String capitaliseFirstLetterOfEachWord(String originalString, String wordBoundaryCharacters) {
        StringBuilder returnStringBuffer = new StringBuilder("");
        //match on each word BOUNDARY in Sentence
        StringTokenizer stringTokenizer = new StringTokenizer(originalString, wordBoundaryCharacters, true);
        String tempToken = null;
        while (stringTokenizer.hasMoreTokens()) {
            //capitalize 1st letter
            tempToken = stringTokenizer.nextToken().toLowerCase();
            boolean isCapitalisedFirstLetter = false;
            for (int i=0; i < tempToken.length(); i++) {
                //test for first letter
                if (Character.isLetter(tempToken.charAt(i)) && isCapitalisedFirstLetter == false) {
                    returnStringBuffer.append(Character.toString(tempToken.charAt(i)).toUpperCase());
                    isCapitalisedFirstLetter = true;
                }
                //append rest following 1st capitalized letter
                else if (isCapitalisedFirstLetter) {
                    returnStringBuffer.append(tempToken.substring(i));
                    break;
                }
                else {
                    returnStringBuffer.append(tempToken.charAt(i));
                }
            }
        }
        //special case - if the result contains "'S " replace by "'s "
        if (returnStringBuffer.toString().indexOf("'S ") > 0) {
            return replace(returnStringBuffer.toString(), "'S ", "'s ");
        }
        return returnStringBuffer.toString();
    }

    /**
     * Counts the occurrences of the character, ignoring case.
     */
    public static int count(String originalString, char character) {
        // Both sides are upper-cased here, so the case-sensitive path gives a case-insensitive
        // count.
        return count(originalString.toUpperCase(), Character.toString(character).toUpperCase(), true);
    }

    /*
     * Base case
     */
    public static int count(String originalString, String subString, boolean isCaseSensitive) {
        return count(originalString, subString, isCaseSensitive, 0, originalString.length()-1);
    }

    /**
     * Counts the non-overlapping occurrences of subString that start between fromPosn and toPosn.
     */
    private static int count(String originalString, String subString, boolean isCaseSensitive, int fromPosn, int toPosn) {
        if (originalString.equals("") || subString.equals("")) {
            return 0;
        }
        int posn = fromPosn;
        int numberOfInstancesFound = 0;
        if (isCaseSensitive) {
            // Counting is non-overlapping, so "aaaa" holds "aa" twice. A match must start between
            // fromPosn and toPosn, and indexOf returning -1 falls below fromPosn and ends the
            // loop.
            while (posn >= 0 && posn >= fromPosn && posn <= toPosn) {
                posn = originalString.indexOf(subString, posn);
                if (posn < fromPosn || posn > toPosn) {
                    break;
                }
                numberOfInstancesFound++;
                //increment to fromPosn of next instance of subString
                posn+=subString.length();
            }
        }
        else {
            while (posn >= 0 && posn >= fromPosn && posn <= toPosn) {
                posn = originalString.toUpperCase().indexOf(subString.toUpperCase(), posn);
                if (posn < fromPosn || posn > toPosn) {
                    break;
                }
                numberOfInstancesFound++;
                //increment to fromPosn of next instance of subString
                posn+=subString.length();
            }
        }
        return numberOfInstancesFound;
    }

    public static int[] getIndexesOf(String originalString, String subString, boolean isCaseSensitive) {
        if (originalString.equals("") || subString.equals("")) {
            // Empty input returns a one-element array holding 0, not an empty array.
            return new int[1];
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        int fromPosn = 0;
        int toPosn = originalString.length()-1;
        int posn = 0;
        if (isCaseSensitive) {
            // Matches are non-overlapping because the search resumes after each one.
            while (posn >= 0 && posn <= toPosn) {
                posn = originalString.indexOf(subString, posn);
                if (posn >= 0 && posn <= toPosn) {
                    arrayList.add(posn);
                }
                else {
                    break;
                }
                //increment to fromPosn of next instance of subString
                posn+=subString.length();
            }
        }
        else {
            while (posn >= 0 && posn <= toPosn) {
                posn = originalString.toUpperCase().indexOf(subString.toUpperCase(), posn);
                if (posn >= 0 && posn <= toPosn) {
                    arrayList.add(posn);
                }
                else {
                    break;
                }
                //increment to fromPosn of next instance of subString
                posn+=subString.length();
            }
        }
        int[] returnIntArray = new int[arrayList.size()];
        for (int i=0; i < arrayList.size(); i++) {
            returnIntArray[i] = arrayList.get(i).intValue();
        }
        return returnIntArray;
    }

    /**
     * Base case
     * Splits originalString at any of the fieldBoundaryCharacters.
     * A boundary character preceded by a '\' does not split the String; both characters stay in the field.
     * E.g.
     * Field1|Field2|Field3
     * will return array {"Field1", "Field2", "Field3"}
     * while
     * Field1|Field2\|Field3
     * will return an array {"Field1", "Field2\|Field3"}
     * @param originalString
     * @param fieldBoundaryCharacters
     * @return
     */
    public static String[] getAllFields(String originalString, String fieldBoundaryCharacters) {
        if (fieldBoundaryCharacters.length() == 0) {
            return new String[] {originalString};
        }
        ArrayList<String> arrayList = new ArrayList<>(10);
        StringBuffer stringBuffer = new StringBuffer("");
        char c;
        for (int i=0; i < originalString.length(); i++) {
            c = originalString.charAt(i);
            //boundary character not escaped by a preceding '\'
            if (fieldBoundaryCharacters.indexOf(c) >= 0
                    &&
                (i > 0 && originalString.charAt(i-1) != '\\' || i == 0) ) {
                arrayList.add(stringBuffer.toString());
                stringBuffer = new StringBuffer("");
            }
            else {
                stringBuffer.append(c);
            }
        }
        //add last field
        arrayList.add(stringBuffer.toString());
        return BossCatArrays.toStringArray(arrayList);
    }

    public static String[] getAllNotBeginningFields(String originalString, String notBeginning, String fieldBoundaryCharacters) {
        if (fieldBoundaryCharacters.length() == 0) {
            return new String[] {originalString};
        }
        ArrayList<String> arrayList = new ArrayList<>(10);
        StringBuffer stringBuffer = new StringBuffer("");
        char c;
        for (int i=0; i < originalString.length(); i++) {
            c = originalString.charAt(i);
            //boundary character not escaped by a preceding '\'
            if (fieldBoundaryCharacters.indexOf(c) >= 0
                    &&
                (i > 0 && originalString.charAt(i-1) != '\\' || i == 0) ) {
                arrayList.add(stringBuffer.toString());
                stringBuffer = new StringBuffer("");
            }
            else {
                stringBuffer.append(c);
            }
        }
        //add last field
        arrayList.add(stringBuffer.toString());
        //remove fields that start with notBeginning String
        for (int i=0; i < arrayList.size(); i++) {
            // An empty notBeginning matches every field, which gives an empty array.
            if (arrayList.get(i).startsWith(notBeginning)) {
                arrayList.remove(i);
                // Stepping back rechecks the element that moved into the removed slot.
                i--;
            }
        }
        return BossCatArrays.toStringArray(arrayList);
    }

}
