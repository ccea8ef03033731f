package priritec.functions;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import priritec.dialogs.FindDuplicatesUI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Static helpers that list the column conversion functions and user-defined conversion aliases,
 * and tell whether a typed entry names one of them.
 */
public class ColumnConversionFunctionsForFindDuplicateRecords {
    /**
     * Holds only the text before "(" of each known function, so argument values never affect
     * membership; isConversionFunction fills it the first time it runs.
     */
    private static final HashSet<String> isConversionFunctionHashSet = new HashSet<>();

    /**
     * Each entry is a function name followed by sample arguments in brackets. Some names repeat,
     * such as NONE(), REMOVE_NON_WHITESPACE() and IF_NULL with two different arguments.
     */
    private static final String[] columnConversionFunctionsWithDefaultValuesSet = {
        "APPEND_IF_NOT_PRESENT('xxx')",
        "APPEND_IF_NOT_PRESENT_IC('xxx')",
        "BIT_AND(1)",
        "BIT_NOT()",
        "BIT_OR(1)",
        "BIT_SET(1)",
        "BIT_UNSET(1)",
        "BIT_XOR(1)",
        "CASE_IF('1','2','3','4','5')",
        "CASE_IF_IC('1','2','3','4','5')",
        "CASE_LOWER()",
        "CASE_SENTENCE()",
        "CASE_TITLE()",
        "CASE_UPPER()",
        "CHARACTERS_AT(1,2)",
        "CHARACTERS_NOT_AT(1,2)",
        "CONVERT_SIMILAR_LOOKING_CHARACTERS()",
        "DATE_DAY_OF_WEEK('dd-MM-yyyy')",
        "DATE_ERA('dd-MM-yyyy')",
        "DATE_HALF_YEAR_NUMBER('dd-MM-yyyy')",
        "DATE_PART_ISOLATE(HOUR,'dd-MM-yyyy HH:mm:ss')",
        "DATE_PART_SET(DAY,'dd-MM-yyyy', 08)",
        "DATE_QUARTER_NUMBER('dd-MM-yyyy')",
        "DATE_ROUND_IN_FORMAT_DOWN_TO_UNIT('dd-MM-yyyy HH:mm:ss', CENTURY)",
        "DATE_ROUND_IN_FORMAT_TO_UNIT('dd-MM-yyyy HH:mm:ss', CENTURY)",
        "DATE_ROUND_IN_FORMAT_UP_TO_UNIT('dd-MM-yyyy HH:mm:ss', CENTURY)",
        "DATE_WEEK_OF_MONTH('dd-MM-yyyy')",
        "DATE_WEEK_OF_YEAR('dd-MM-yyyy')",
        "DELETE_CHARACTERS_AT(1,1)",
        "EQUIVALENTS_FILE(PersonNames_English.txt)",
        "EQUIVALENTS_FILE_PSE(PartialStringEquivalentsExample.txt)",
        "EQUIVALENTS_FILE_WE(PersonNames_English.txt)",
        "EQUIVALENTS_FILE_WSE(PersonNames_English.txt)",
        "EQUIVALENTS_PSE(AARON,ARON,ARRON,ARAN,ARRAN,AARAN,AARRON)",
        "EQUIVALENTS_PSE(STEPHEN,STEVE)",
        "EQUIVALENTS_WE(STEPHEN,STEVEN,STEVE)",
        "EQUIVALENTS_WSE(STEPHEN,STEVEN,STEVE)",
        "EXPAND_SCIENTIFIC_NOTATION()",
        "FORMAT_NUMBERS()",
        "HH_MM_SS_TO_MM_SS()",
        "HH_MM_TO_HH_MM_SS()",
        "IF_DATE_IN_FORMAT('dd-MM-yyyy', '01/01/01')",
        "IF_NOT_DATE_IN_FORMAT('dd-MM-yyyy', '01/01/01')",
        "IF_NOT_NULL(S)",
        "IF_NOT_NULL(XX)",
        "IF_NOT_REAL_NUMBER(0)",
        "IF_NOT_RECOGNISED_DATE(S)",
        "IF_NOT_THEN(A,B)",
        "IF_NOT_THEN_ELSE(A,B,C)",
        "IF_NOT_THEN_ELSE_IC(A,B,C)",
        "IF_NOT_THEN_IC(A,B)",
        "IF_NOT_WHOLE_NUMBER(0)",
        "IF_NOT_ZERO(0)",
        "IF_NOT_ZERO_OR_NEGATIVE(0)",
        "IF_NOT_ZERO_OR_POSITIVE(0)",
        "IF_NULL(S)",
        "IF_NULL(STEVE)",
        "IF_ONE_OF_THEN(1,2,3,1)",
        "IF_ONE_OF_THEN_ELSE(1,2,3,4,5)",
        "IF_ONE_OF_THEN_ELSE_IC(A,B,C,D,E)",
        "IF_ONE_OF_THEN_IC(A,B,C,D)",
        "IF_REAL_NUMBER(0)",
        "IF_RECOGNISED_DATE(S)",
        "IF_THEN(A,B,C,D)",
        "IF_THEN_ELSE(A,B,C,D,E)",
        "IF_THEN_ELSE_IC(A,B,C,D,E)",
        "IF_THEN_IC(A,B,C,D)",
        "IF_WHOLE_NUMBER(0)",
        "IF_ZERO(0.00)",
        "IF_ZERO_OR_NEGATIVE(0)",
        "IF_ZERO_OR_POSITIVE(1)",
        "INSERT_CHARACTERS_AT_IF_NOT_PRESENT(1,TOP,SHOP)",
        "INSERT_CHARACTERS_AT_IF_NOT_PRESENT_IC(1,top,SHOP)",
        "INSERT_CHARACTERS_AT(1,A)",
        "INTEGER_ABS()",
        "INTEGER_MAX(10)",
        "INTEGER_MIN(0)",
        "INTEGER_MOD(10)",
        "ISOLATE_MIXED_TYPES()",
        "JOIN_CHARACTERS('XY')",
        "JOIN_MIXED_TYPES()",
        "JUSTIFY_CENTER()",
        "JUSTIFY_LEFT()",
        "JUSTIFY_RIGHT()",
        "LEFT(2)",
        "LEFT_PAD_TO(5,'X')",
        "LEFT_TRIM()",
        "LEFT_TRIM_ZEROS()",
        "MAX('999')",
        "MID(1,2)",
        "MIN('X')",
        "NONE()",
        "NONE()",
        "NUMBERS_TO_WORDS()",
        "PREPEND_IF_NOT_PRESENT(YY_)",
        "PREPEND_IF_NOT_PRESENT_IC(YY_)",
        "REAL_ABS()",
        "REAL_MAX(10)",
        "REAL_MIN(0)",
        "REAL_MOD(10)",
        "REMOVE_ACCENTS_FROM_LETTERS()",
        "REMOVE_ADDITIONAL_REPEATING_CHARACTERS()",
        "REMOVE_ADDITIONAL_REPEATING_CHARACTERS_IC()",
        "REMOVE_ADDITIONAL_REPEATING_WORDS()",
        "REMOVE_ADDITIONAL_REPEATING_WORDS_IC()",
        "REMOVE_ADDITIONAL_WHITESPACE()",
        "REMOVE_ALL_CHARACTERS_EXCEPT(S)",
        "REMOVE_ALPHAS()",
        "REMOVE_ALPHAS_EXCEPT(S)",
        "REMOVE_ALPHA_NUMERICS()",
        "REMOVE_ALPHA_NUMERICS_EXCEPT(S)",
        "REMOVE_CHARACTERS('XY')",
        "REMOVE_CHARACTERS_AFTER(A)",
        "REMOVE_CHARACTERS_AFTER_IC(AAaA)",
        "REMOVE_CHARACTERS_AFTER_INCLUSIVE(A)",
        "REMOVE_CHARACTERS_AFTER_INCLUSIVE_IC(A)",
        "REMOVE_CHARACTERS_AFTER_LAST(A)",
        "REMOVE_CHARACTERS_AFTER_LAST_IC(a)",
        "REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE(A)",
        "REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(a)",
        "REMOVE_CHARACTERS_BEFORE(Z)",
        "REMOVE_CHARACTERS_BEFORE_IC(z)",
        "REMOVE_CHARACTERS_BEFORE_INCLUSIVE(Z)",
        "REMOVE_CHARACTERS_BEFORE_INCLUSIVE_IC(z)",
        "REMOVE_CHARACTERS_BEFORE_LAST(Z)",
        "REMOVE_CHARACTERS_BEFORE_LAST_IC(z)",
        "REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE(Z)",
        "REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(z)",
        "REMOVE_CHARACTERS_BETWEEN('[',']')",
        "REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE('[',']')",
        "REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE_IC('[',']')",
        "REMOVE_CHARACTERS_BETWEEN_IC('[',']')",
        "REMOVE_CHARACTERS_GREATER_THAN(A)",
        "REMOVE_CHARACTERS_GREATER_THAN_ASCII(66)",
        "REMOVE_CHARACTERS_IN_RANGE(B,C)",
        "REMOVE_CHARACTERS_LESS_THAN(C)",
        "REMOVE_CHARACTERS_LESS_THAN_ASCII(66)",
        "REMOVE_CHARACTERS_OUTSIDE('[',']')",
        "REMOVE_CHARACTERS_OUTSIDE_ASCII_RANGE(66,67)",
        "REMOVE_CHARACTERS_OUTSIDE_IC('[',']')",
        "REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE('[',']')",
        "REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE_IC('[',']')",
        "REMOVE_CHARACTERS_OUTSIDE_RANGE(B,C)",
        "REMOVE_COMMON_DIFFERENCES()",
        "REMOVE_CONSONANTS()",
        "REMOVE_DATE_ANOMALIES()",
        "REMOVE_ENCLOSING_ANGLE_BRACKETS()",
        "REMOVE_ENCLOSING_BRACKETS()",
        "REMOVE_ENCLOSING_CHARACTERS(X)",
        "REMOVE_ENCLOSING_CHARACTERS_IC('a')",
        "REMOVE_ENCLOSING_CURLY_BRACKETS()",
        "REMOVE_ENCLOSING_QUOTES()",
        "REMOVE_ENCLOSING_ROUND_BRACKETS()",
        "REMOVE_ENCLOSING_SQUARE_BRACKETS()",
        "REMOVE_LEADING_PLUS_SIGN()",
        "REMOVE_LEADING_ZEROS()",
        "REMOVE_NON_ALPHA_NUMERICS()",
        "REMOVE_NON_ALPHA_NUMERICS_EXCEPT(S)",
        "REMOVE_NON_ALPHAS()",
        "REMOVE_NON_ALPHAS_EXCEPT(S)",
        "REMOVE_NON_CONSONANTS()",
        "REMOVE_NON_CONSONANTS_EXCEPT(S)",
        "REMOVE_NON_NUMERICS()",
        "REMOVE_NON_NUMERICS_EXCEPT(S)",
        "REMOVE_NON_PUNCTUATION()",
        "REMOVE_NON_PUNCTUATION_EXCEPT(S)",
        "REMOVE_NON_VOWELS()",
        "REMOVE_NON_VOWELS_EXCEPT(S)",
        "REMOVE_NON_WHITESPACE()",
        "REMOVE_NON_WHITESPACE_EXCEPT(S)",
        "REMOVE_NON_WHITESPACE()",
        "REMOVE_NUMERICS()",
        "REMOVE_PUNCTUATION()",
        "REMOVE_REGULAR_EXPRESSION(.*)",
        "REMOVE_REGULAR_EXPRESSION_IC(.*)",
        "REMOVE_REGULAR_EXPRESSION_ONCE(.*girl)",
        "REMOVE_REGULAR_EXPRESSION_ONCE_IC(.*GIRL)",
        "REMOVE_SENTENCES_NUMBERS(1)",
        "REMOVE_SENTENCES_NUMBERS_IN_RANGE(1,1)",
        "REMOVE_STOP_WORDS()",
        "REMOVE_STOP_WORDS_IC()",
        "REMOVE_STRINGS(XXX)",
        "REMOVE_STRINGS_IC(XXX)",
        "REMOVE_TRAILING_CHARACTERS(X)",
        "REMOVE_TRAILING_CHARACTERS_IC(x)",
        "REMOVE_TRAILING_CHARACTERS_REPEATEDLY(X)",
        "REMOVE_TRAILING_CHARACTERS_RPT_IC(x)",
        "REMOVE_VOWELS()",
        "REMOVE_WHITESPACE()",
        "REMOVE_WORDS(Steve, and)",
        "REMOVE_WORDS_IC(Steve, and)",
        "REMOVE_WORDS_LOWER_CASE()",
        "REMOVE_WORDS_NUMBERS(1,1)",
        "REMOVE_WORDS_NUMBERS_IN_RANGE(1,1)",
        "REMOVE_WORDS_TITLE_CASE()",
        "REMOVE_WORDS_UPPER_CASE()",
        "REPLACE(A,B)",
        "REPLACE_CHARACTERS_AFTER('!', '')",
        "REPLACE_CHARACTERS_AFTER_IC('!', '')",
        "REPLACE_CHARACTERS_AFTER_INCLUSIVE('!', 'XX')",
        "REPLACE_CHARACTERS_AFTER_INCLUSIVE_IC('!', 'XX')",
        "REPLACE_CHARACTERS_AFTER_LAST('!', 'XX')",
        "REPLACE_CHARACTERS_AFTER_LAST_IC('!', 'XX')",
        "REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE('!', 'XX')",
        "REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC('!', 'XX')",
        "REPLACE_CHARACTERS_BEFORE('!', 'XX')",
        "REPLACE_CHARACTERS_BEFORE_IC(A, 'XX')",
        "REPLACE_CHARACTERS_BEFORE_INCLUSIVE('!', 'XX')",
        "REPLACE_CHARACTERS_BEFORE_INCLUSIVE_IC('!', 'XX')",
        "REPLACE_CHARACTERS_BEFORE_LAST('!', 'XX')",
        "REPLACE_CHARACTERS_BEFORE_LAST_IC('!', 'XX')",
        "REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE('!', 'XX')",
        "REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC('!', 'XX')",
        "REPLACE_CONTINUALLY(A,B)",
        "REPLACE_CONTINUALLY_IC(a,b)",
        "REPLACE_IC(a,b)",
        "REPLACE_AT_IF_PRESENT(3,A,I)",
        "REPLACE_AT_IF_PRESENT_IC(3,A,I)",
        "REPLACE_LAST_WORD('Dog')",
        "REPLACE_LAST_WORD_RETAIN_CASE('Dog')",
        "REPLACE_NTH_WORD(1, 'Dog')",
        "REPLACE_NTH_WORD_RETAIN_CASE(1, 'Dog')",
        "REPLACE_ONCE('A','Z')",
        "REPLACE_ONCE_IC('a','Z')",
        "REPLACE_ONCE_RETAIN_CASE('a','ZA')",
        "REPLACE_PERSON_FORENAMES(FORENAME)",
        "REPLACE_PERSON_FORENAMES_FEMALE(FORENAME)",
        "REPLACE_PERSON_FORENAMES_MALE(FORENAME)",
        "REPLACE_PERSON_NAMES(XXX)",
        "REPLACE_PERSON_SURNAMES(XXX)",
        "REPLACE_REGULAR_EXPRESSION('AAA','DD')",
        "REPLACE_REGULAR_EXPRESSION_IC('AA[a-c]','DD')",
        "REPLACE_REGULAR_EXPRESSION_ONCE('AAA','DD')",
        "REPLACE_REGULAR_EXPRESSION_ONCE_IC('aAA','DD')",
        "REPLACE_RETAIN_CASE('DOG', 'CAT')",
        "REPLACE_RETAIN_CASE_ONCE('DOG', 'CAT')",
        "REPLACE_WORD('Cat','Dog')",
        "REPLACE_WORD_IC('Cat','Dog')",
        "REPLACE_WORD_ONCE('Cat','Dog')",
        "REPLACE_WORD_ONCE_IC('Cat','Dog')",
        "REPLACE_WORD_ONCE_RETAIN_CASE('Cat','Dog')",
        "REPLACE_WORD_RETAIN_CASE('Cat','Dog')",
        "RIGHT(2)",
        "RIGHT_PAD_TO(1, 'X')",
        "RIGHT_TRIM()",
        "RIGHT_TRIM_ZEROS()",
        "TIME_TO_HOURS()",
        "TIME_TO_MINUTES()",
        "TIME_TO_SECONDS()",
        "TO_CAVERPHONE1()",
        "TO_CAVERPHONE2()",
        "TO_CONSONANTS()",
        "TO_DAITCH_MOKOTOFF_SOUNDEX()",
        "TO_DOUBLE_METAPHONE()",
        "TO_HEX()",
        "TO_LENGTH()",
        "TO_METAPHONE()",
        "TO_NUMBERS()",
        "TO_OCTAL()",
        "TO_REFINED_SOUNDEX()",
        "TO_REVERSE_SOUNDEX()",
        "TO_SOUNDEX()",
        "TO_VALUE('XX')",
        "TO_VOWELS()",
        "TO_WORD_COUNT()",
        "TRANSLATE(' ', 'X')",
        "TRANSLATE_IC(' ', 'X')",
        "TRIM()",
        "TRIM_ZEROS()",
        "TRUNCATE_TO('3')"
    };
    /**
     * Returns a fresh copy of the array, so a caller that sorts or overwrites the result leaves
     * the shared list unchanged.
     */
    public static String[] getColumnConversionFunctions() {
        return columnConversionFunctions.clone();
    }
    /**
     * Builds the list offered to the user, with aliases first in table order and then every
     * function. Alias rows with a blank or whitespace-only name are left out; function entries are
     * always added, duplicates included.
     */
    public static String[] getColumnConversionFunctionsAndConversionAliases(FindDuplicatesJFrame findDuplicateRecordsUI) {
        ArrayList<String> arrayList = new ArrayList<>();

        // The first cell of every alias row must be non-null, because trim() is called on it.
        for (int i = 0; i < findDuplicateRecordsUI.getConversionAliasesArray().length; i++) {
            if (!findDuplicateRecordsUI.getConversionAliasesArray()[i][0].trim().equals("")) {
                arrayList.add(findDuplicateRecordsUI.getConversionAliasesArray()[i][0]);
            }
        }

        // Each call to getColumnConversionFunctions() returns a new copy, so this loop copies the
        // whole array on every pass.
        for (int i = 0; i < getColumnConversionFunctions().length; i++) {
            arrayList.add(getColumnConversionFunctions()[i]);
        }

        return BossCatArrays.toStringArray(arrayList);
    }
    /**
     * True only when some alias row's first cell equals the upper-cased, trimmed input. A stored
     * alias containing lower-case letters or surrounding spaces therefore never matches.
     */
    public static boolean isConversionAlias(FindDuplicatesUI parentFrame, String function) {
        String localFunction = function.toUpperCase().trim();

        for (int i = 0; i < parentFrame.getConversionAliasesArray().length; i++) {
            // Rows with blank names are skipped, so an empty input never matches a blank row.
            if (!parentFrame.getConversionAliasesArray()[i][0].trim().equals("")) {
                if (localFunction.equals(parentFrame.getConversionAliasesArray()[i][0])) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Decides by name alone. " left(9 " yields "LEFT" and returns true, even though the arguments
     * are unchecked and the bracket is never closed. Input must be non-null.
     */
    public static boolean isConversionFunction(String function) {
        String localFunction = function.toUpperCase().trim();

        // Without a bracket there is no name to extract, and substring(0, -1) below would throw,
        // so the method returns false first.
        if (localFunction.indexOf("(") < 0) {
            return false;
        }

        // Build the set of function names (text before the bracket) on first use
        if (isConversionFunctionHashSet.isEmpty()) {
            for (int i = 0; i < getColumnConversionFunctions().length; i++) {
                // Every entry must contain "(", otherwise indexOf gives -1 and substring throws.
                // Repeated names such as NONE collapse to one set element.
                isConversionFunctionHashSet.add(getColumnConversionFunctions()[i].substring(0, getColumnConversionFunctions()[i].indexOf("(")));
            }
        }

        // Keeps the text before the first bracket, for example "CASE_UPPER()" becomes
        // "CASE_UPPER".
        localFunction = localFunction.substring(0, localFunction.indexOf("("));

        return isConversionFunctionHashSet.contains(localFunction);
    }
    /**
     * One map per slot, all created together by initialiseEquivalents.
     */
    private static HashMap<String, String>[] equivalentsValuesHashMapArray;
    private static HashMap<String, Integer> equivalentsHashMap;
    /**
     * Replaces both the per-slot maps and the shared map, discarding any equivalents loaded
     * earlier. A size of 0 gives an empty array, and a negative size throws
     * NegativeArraySizeException.
     */
    public static void initialiseEquivalents(int hashMapSize) {
        // Java cannot create an array of a generic type, so a raw HashMap array is created here,
        // which causes an unchecked conversion warning.
        equivalentsValuesHashMapArray = new HashMap[hashMapSize];
        for (int i = 0; i < equivalentsValuesHashMapArray.length; i++) {
            // Each slot gets its own empty map, so no slot is left null and no map is shared
            // between slots.
            equivalentsValuesHashMapArray[i] = new HashMap<>();
        }
        equivalentsHashMap = new HashMap<>();
    }
    private static ArrayList<String> defaultStopWordsArrayList;
}
