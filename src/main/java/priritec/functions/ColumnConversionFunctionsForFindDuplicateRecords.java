/*
 * Implements a small text language of column conversion functions, each written as
 * NAME(arguments), and applies one function at a time to a single field value. A caller checks
 * typed text with isArgumentsCountAndTypeCorrect and then passes each field and function to
 * convertField. convertField splits the arguments with getArgument and getArgumentCount and picks
 * a branch by the function's first letter and then its name. The placeholder list drives name
 * checks, name completion and help lookup. Static caches are built on demand and shared by all
 * callers: a name set, a help map, a stop-word list and a pool of equivalents files, which
 * initialiseEquivalents must create first.
 */
package priritec.functions;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import priritec.dialogs.FindDuplicatesUI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import com.cydario.bosscat.BossCatCaverphone1;
import com.cydario.bosscat.BossCatCaverphone2;
import com.cydario.bosscat.BossCatDMSoundex;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatDoubleMetaphone;
import com.cydario.bosscat.BossCatMetaphone;
import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatRefinedSoundex;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatReplaceWordsInString;
import com.cydario.bosscat.BossCatReverseSoundex;
import com.cydario.bosscat.BossCatSoundex;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats;
import com.cydario.ui.systempreferences.SystemPreferences;
import priritec.constants.FindDuplicateRecordsConstants;
import genericfunctions.DateRoundingFunctions;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import genericfunctions.MessageLogger;

public class ColumnConversionFunctionsForFindDuplicateRecords {
    /**
     * Holds the bare names, such as LEFT or REPLACE_IC, cut from the placeholder list at the first
     * bracket. isConversionFunction fills it on its first call and never clears it, so each later
     * membership test costs one hash lookup instead of a scan of the list.
     */
    private static final HashSet<String> isConversionFunctionHashSet = new HashSet<>();

    /**
     * Sample calls with concrete arguments instead of placeholders. A name can appear more than
     * once with different samples, for example IF_NULL(S) and IF_NULL(STEVE), and some arguments
     * are wrapped in single quotes.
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
     * Every conversion function once, sorted, each name followed by its argument placeholders:
     * S a string, N a whole number, D a real number, F a file name, S1,S2,... a list. Functions
     * without arguments are written NAME() exactly, as isArgumentsCountAndTypeCorrect expects.
     */
    private static final String[] columnConversionFunctions = {
        "APPEND_IF_NOT_PRESENT(S)",
        "APPEND_IF_NOT_PRESENT_IC(S)",
        "BIT_AND(N)",
        "BIT_NOT()",
        "BIT_OR(N)",
        "BIT_SET(N)",
        "BIT_UNSET(N)",
        "BIT_XOR(N)",
        "CASE_IF(S1,S2,...)",
        "CASE_IF_IC(S1,S2,...)",
        "CASE_LOWER()",
        "CASE_SENTENCE()",
        "CASE_TITLE()",
        "CASE_UPPER()",
        "CHARACTERS_AT(N1,N2,...)",
        "CHARACTERS_NOT_AT(N1,N2,...)",
        "CONVERT_SIMILAR_LOOKING_CHARACTERS()",
        "DATE_DAY_OF_WEEK(S)",
        "DATE_ERA(S)",
        "DATE_HALF_YEAR_NUMBER(S)",
        "DATE_PART_ISOLATE(S1,S2)",
        "DATE_PART_SET(S1,S2,N)",
        "DATE_QUARTER_NUMBER(S)",
        "DATE_ROUND_IN_FORMAT_DOWN_TO_UNIT(S1,S2)",
        "DATE_ROUND_IN_FORMAT_TO_UNIT(S1,S2)",
        "DATE_ROUND_IN_FORMAT_UP_TO_UNIT(S1,S2)",
        "DATE_WEEK_OF_MONTH(S)",
        "DATE_WEEK_OF_YEAR(S)",
        "DELETE_CHARACTERS_AT(N1,N2)",
        "EQUIVALENTS_FILE(F)",
        "EQUIVALENTS_FILE_PSE(F)",
        "EQUIVALENTS_FILE_WE(F)",
        "EQUIVALENTS_FILE_WSE(F)",
        "EQUIVALENTS_PSE(S1,S2,...)",
        "EQUIVALENTS_WE(S1,S2,...)",
        "EQUIVALENTS_WSE(S1,S2,...)",
        "EXPAND_SCIENTIFIC_NOTATION()",
        "FORMAT_NUMBERS()",
        "HH_MM_SS_TO_MM_SS()",
        "HH_MM_TO_HH_MM_SS()",
        "IF_DATE_IN_FORMAT(S1,S2)",
        "IF_NOT_DATE_IN_FORMAT(S1,S2)",
        "IF_NOT_NULL(S)",
        "IF_NOT_ONE_OF_THEN(S1,S2,...)",
        "IF_NOT_ONE_OF_THEN_ELSE(S1,S2,...)",
        "IF_NOT_ONE_OF_THEN_ELSE_IC(S1,S2,...)",
        "IF_NOT_ONE_OF_THEN_IC(S1,S2,...)",
        "IF_NOT_REAL_NUMBER(S)",
        "IF_NOT_RECOGNISED_DATE(S)",
        "IF_NOT_THEN(S1,S2)",
        "IF_NOT_THEN_ELSE(S1,S2,S3)",
        "IF_NOT_THEN_ELSE_IC(S1,S2,S3)",
        "IF_NOT_THEN_IC(S1,S2)",
        "IF_NOT_WHOLE_NUMBER(S)",
        "IF_NOT_ZERO(S)",
        "IF_NOT_ZERO_OR_NEGATIVE(S)",
        "IF_NOT_ZERO_OR_POSITIVE(S)",
        "IF_NULL(S)",
        "IF_ONE_OF_THEN(S1,S2,...)",
        "IF_ONE_OF_THEN_ELSE(S1,S2,...)",
        "IF_ONE_OF_THEN_ELSE_IC(S1,S2,...)",
        "IF_ONE_OF_THEN_IC(S1,S2,...)",
        "IF_REAL_NUMBER(S)",
        "IF_RECOGNISED_DATE(S)",
        "IF_THEN(S1,S2,...)",
        "IF_THEN_ELSE(S1,S2,...)",
        "IF_THEN_ELSE_IC(S1,S2,...)",
        "IF_THEN_IC(S1,S2,...)",
        "IF_WHOLE_NUMBER(S)",
        "IF_ZERO(S)",
        "IF_ZERO_OR_NEGATIVE(S)",
        "IF_ZERO_OR_POSITIVE(S)",
        "INSERT_CHARACTERS_AT(N,S)",
        "INSERT_CHARACTERS_AT_IF_NOT_PRESENT(N,S1,S2)",
        "INSERT_CHARACTERS_AT_IF_NOT_PRESENT_IC(N,S1,S2)",
        "INTEGER_ABS()",
        "INTEGER_MAX(N)",
        "INTEGER_MIN(N)",
        "INTEGER_MOD(N)",
        "ISOLATE_MIXED_TYPES()",
        "JOIN_CHARACTERS(S)",
        "JOIN_MIXED_TYPES()",
        "JUSTIFY_CENTER()",
        "JUSTIFY_LEFT()",
        "JUSTIFY_RIGHT()",
        "LEFT(N)",
        "LEFT_PAD_TO(N,S)",
        "LEFT_TRIM()",
        "LEFT_TRIM_ZEROS()",
        "MAX(S)",
        "MID(N1,N2)",
        "MIN(S)",
        "NONE()",
        "NUMBERS_TO_WORDS()",
        "PREPEND_IF_NOT_PRESENT(S)",
        "PREPEND_IF_NOT_PRESENT_IC(S)",
        "REAL_ABS()",
        "REAL_MAX(D)",
        "REAL_MIN(D)",
        "REAL_MOD(D)",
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
        "REMOVE_CHARACTERS(S)",
        "REMOVE_CHARACTERS_AFTER(S)",
        "REMOVE_CHARACTERS_AFTER_IC(S)",
        "REMOVE_CHARACTERS_AFTER_INCLUSIVE(S)",
        "REMOVE_CHARACTERS_AFTER_INCLUSIVE_IC(S)",
        "REMOVE_CHARACTERS_AFTER_LAST(S)",
        "REMOVE_CHARACTERS_AFTER_LAST_IC(S)",
        "REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE(S)",
        "REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(S)",
        "REMOVE_CHARACTERS_BEFORE(S)",
        "REMOVE_CHARACTERS_BEFORE_IC(S)",
        "REMOVE_CHARACTERS_BEFORE_INCLUSIVE(S)",
        "REMOVE_CHARACTERS_BEFORE_INCLUSIVE_IC(S)",
        "REMOVE_CHARACTERS_BEFORE_LAST(S)",
        "REMOVE_CHARACTERS_BEFORE_LAST_IC(S)",
        "REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE(S)",
        "REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(S)",
        "REMOVE_CHARACTERS_BETWEEN(S1,S2)",
        "REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE(S1,S2)",
        "REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE_IC(S1,S2)",
        "REMOVE_CHARACTERS_BETWEEN_IC(S1,S2)",
        "REMOVE_CHARACTERS_GREATER_THAN(S)",
        "REMOVE_CHARACTERS_GREATER_THAN_ASCII(N)",
        "REMOVE_CHARACTERS_IN_RANGE(S1,S2)",
        "REMOVE_CHARACTERS_LESS_THAN(S)",
        "REMOVE_CHARACTERS_LESS_THAN_ASCII(N)",
        "REMOVE_CHARACTERS_OUTSIDE(S1,S2)",
        "REMOVE_CHARACTERS_OUTSIDE_ASCII_RANGE(N1,N2)",
        "REMOVE_CHARACTERS_OUTSIDE_IC(S1,S2)",
        "REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE(S1,S2)",
        "REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE_IC(S1,S2)",
        "REMOVE_CHARACTERS_OUTSIDE_RANGE(S1,S2)",
        "REMOVE_COMMON_DIFFERENCES()",
        "REMOVE_CONSONANTS()",
        "REMOVE_DATE_ANOMALIES()",
        "REMOVE_ENCLOSING_ANGLE_BRACKETS()",
        "REMOVE_ENCLOSING_BRACKETS()",
        "REMOVE_ENCLOSING_CHARACTERS(S)",
        "REMOVE_ENCLOSING_CHARACTERS_IC(S)",
        "REMOVE_ENCLOSING_CURLY_BRACKETS()",
        "REMOVE_ENCLOSING_QUOTES()",
        "REMOVE_ENCLOSING_ROUND_BRACKETS()",
        "REMOVE_ENCLOSING_SQUARE_BRACKETS()",
        "REMOVE_LEADING_PLUS_SIGN()",
        "REMOVE_LEADING_ZEROS()",
        "REMOVE_NON_ALPHAS()",
        "REMOVE_NON_ALPHAS_EXCEPT(S)",
        "REMOVE_NON_ALPHA_NUMERICS()",
        "REMOVE_NON_ALPHA_NUMERICS_EXCEPT(S)",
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
        "REMOVE_NUMERICS()",
        "REMOVE_PUNCTUATION()",
        "REMOVE_REGULAR_EXPRESSION(S)",
        "REMOVE_REGULAR_EXPRESSION_IC(S)",
        "REMOVE_REGULAR_EXPRESSION_ONCE(S)",
        "REMOVE_REGULAR_EXPRESSION_ONCE_IC(S)",
        "REMOVE_SENTENCES_NUMBERS(N1,N2,...)",
        "REMOVE_SENTENCES_NUMBERS_IN_RANGE(N1,N2)",
        "REMOVE_STOP_WORDS()",
        "REMOVE_STOP_WORDS_IC()",
        "REMOVE_STRINGS(S1,S2,...)",
        "REMOVE_STRINGS_IC(S1,S2,...)",
        "REMOVE_TRAILING_CHARACTERS(S)",
        "REMOVE_TRAILING_CHARACTERS_IC(S)",
        "REMOVE_TRAILING_CHARACTERS_REPEATEDLY(S)",
        "REMOVE_TRAILING_CHARACTERS_RPT_IC(S)",
        "REMOVE_VOWELS()",
        "REMOVE_WHITESPACE()",
        "REMOVE_WORDS(S1,S2,...)",
        "REMOVE_WORDS_IC(S1,S2,...)",
        "REMOVE_WORDS_LOWER_CASE()",
        "REMOVE_WORDS_NUMBERS(N1,N2,...)",
        "REMOVE_WORDS_NUMBERS_IN_RANGE(N1,N2)",
        "REMOVE_WORDS_TITLE_CASE()",
        "REMOVE_WORDS_UPPER_CASE()",
        "REPLACE(S1,S2)",
        "REPLACE_AT_IF_PRESENT(N,S1,S2)",
        "REPLACE_AT_IF_PRESENT_IC(N,S1,S2)",
        "REPLACE_CHARACTERS_AFTER(S1,S2)",
        "REPLACE_CHARACTERS_AFTER_IC(S1,S2)",
        "REPLACE_CHARACTERS_AFTER_INCLUSIVE(S1,S2)",
        "REPLACE_CHARACTERS_AFTER_INCLUSIVE_IC(S1,S2)",
        "REPLACE_CHARACTERS_AFTER_LAST(S1,S2)",
        "REPLACE_CHARACTERS_AFTER_LAST_IC(S1,S2)",
        "REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE(S1,S2)",
        "REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(S1,S2)",
        "REPLACE_CHARACTERS_BEFORE(S1,S2)",
        "REPLACE_CHARACTERS_BEFORE_IC(S1,S2)",
        "REPLACE_CHARACTERS_BEFORE_INCLUSIVE(S1,S2)",
        "REPLACE_CHARACTERS_BEFORE_INCLUSIVE_IC(S1,S2)",
        "REPLACE_CHARACTERS_BEFORE_LAST(S1,S2)",
        "REPLACE_CHARACTERS_BEFORE_LAST_IC(S1,S2)",
        "REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE(S1,S2)",
        "REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(S1,S2)",
        "REPLACE_CONTINUALLY(S1,S2)",
        "REPLACE_CONTINUALLY_IC(S1,S2)",
        "REPLACE_IC(S1,S2)",
        "REPLACE_LAST_WORD(S)",
        "REPLACE_LAST_WORD_RETAIN_CASE(S)",
        "REPLACE_NTH_WORD(N,S)",
        "REPLACE_NTH_WORD_RETAIN_CASE(N,S)",
        "REPLACE_ONCE(S1,S2)",
        "REPLACE_ONCE_IC(S1,S2)",
        "REPLACE_ONCE_RETAIN_CASE(S1,S2)",
        "REPLACE_PERSON_FORENAMES(S)",
        "REPLACE_PERSON_FORENAMES_FEMALE(S)",
        "REPLACE_PERSON_FORENAMES_MALE(S)",
        "REPLACE_PERSON_NAMES(S)",
        "REPLACE_PERSON_SURNAMES(S)",
        "REPLACE_REGULAR_EXPRESSION(S1,S2)",
        "REPLACE_REGULAR_EXPRESSION_IC(S1,S2)",
        "REPLACE_REGULAR_EXPRESSION_ONCE(S1,S2)",
        "REPLACE_REGULAR_EXPRESSION_ONCE_IC(S1,S2)",
        "REPLACE_RETAIN_CASE(S1,S2)",
        "REPLACE_RETAIN_CASE_ONCE(S1,S2)",
        "REPLACE_WORD(S1,S2)",
        "REPLACE_WORD_IC(S1,S2)",
        "REPLACE_WORD_ONCE(S1,S2)",
        "REPLACE_WORD_ONCE_IC(S1,S2)",
        "REPLACE_WORD_ONCE_RETAIN_CASE(S1,S2)",
        "REPLACE_WORD_RETAIN_CASE(S1,S2)",
        "RIGHT(N)",
        "RIGHT_PAD_TO(N,S)",
        "RIGHT_TRIM()",
        "RIGHT_TRIM_ZEROS()",
        "ROUND_NUMBER()",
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
        "TO_VALUE(S)",
        "TO_VOWELS()",
        "TO_WORD_COUNT()",
        "TRANSLATE(S1,S2)",
        "TRANSLATE_IC(S1,S2)",
        "TRIM()",
        "TRIM_ZEROS()",
        "TRUNCATE_TO(N)"
    };
    /**
     * Returns a copy made by clone, so a caller can sort or change its array without touching the
     * master list. Each call copies every entry, including the calls made inside loops in this
     * class.
     */
    public static String[] getColumnConversionFunctions() {
        return columnConversionFunctions.clone();
    }
    /**
     * Builds the list of names a user can pick from: first every alias name from column 0 of the
     * alias table whose trimmed text is not blank, in table order, then every placeholder entry.
     * With aliases MYTRIM and a blank row, the result starts MYTRIM, APPEND_IF_NOT_PRESENT(S),
     * APPEND_IF_NOT_PRESENT_IC(S).
     */
    public static String[] getColumnConversionFunctionsAndConversionAliases(FindDuplicatesJFrame findDuplicateRecordsUI) {
        ArrayList<String> arrayList = new ArrayList<>();

        for (int i = 0; i < findDuplicateRecordsUI.getConversionAliasesArray().length; i++) {
            // Blankness is tested on the trimmed name, but the name is added as stored, so spaces
            // around an alias name stay in the result.
            if (!findDuplicateRecordsUI.getConversionAliasesArray()[i][0].trim().equals("")) {
                arrayList.add(findDuplicateRecordsUI.getConversionAliasesArray()[i][0]);
            }
        }

        for (int i = 0; i < getColumnConversionFunctions().length; i++) {
            arrayList.add(getColumnConversionFunctions()[i]);
        }

        return BossCatArrays.toStringArray(arrayList);
    }
    /**
     * The input is upper-cased and trimmed but each stored name is compared unchanged, so '
     * myAlias ' matches a stored MYALIAS and never a stored MyAlias. Rows with a blank name are
     * skipped, and the first match returns true.
     */
    public static boolean isConversionAlias(FindDuplicatesUI parentFrame, String function) {
        String localFunction = function.toUpperCase().trim();

        for (int i = 0; i < parentFrame.getConversionAliasesArray().length; i++) {
            if (!parentFrame.getConversionAliasesArray()[i][0].trim().equals("")) {
                if (localFunction.equals(parentFrame.getConversionAliasesArray()[i][0])) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Checks only the function name, not its arguments: 'left(99)' and 'LEFT(x,y,z)' both give
     * true because LEFT is a known name. Argument count and type are left to
     * isArgumentsCountAndTypeCorrect.
     */
    public static boolean isConversionFunction(String function) {
        String localFunction = function.toUpperCase().trim();

        // Text without an opening bracket, such as TRIM, is never treated as a call. Returning
        // here also keeps the later substring from running with index -1.
        if (localFunction.indexOf("(") < 0) {
            return false;
        }

        // Build the set of function names (text before the bracket) on first use
        if (isConversionFunctionHashSet.isEmpty()) {
            // Each entry is cut before its bracket, so REPLACE_IC(S1,S2) stores REPLACE_IC. The
            // set is filled only while it is empty, which happens on the first call.
            for (int i = 0; i < getColumnConversionFunctions().length; i++) {
                isConversionFunctionHashSet.add(getColumnConversionFunctions()[i].substring(0, getColumnConversionFunctions()[i].indexOf("(")));
            }
        }

        // The input is cut the same way, so 'replace_ic( a , b )' becomes REPLACE_IC before the
        // lookup.
        localFunction = localFunction.substring(0, localFunction.indexOf("("));

        return isConversionFunctionHashSet.contains(localFunction);
    }

	/**
	 * Fixed pool of lookup tables, one per loaded equivalents file. Each maps an upper-cased value
	 * to the upper-cased equivalent from the same line. The pool size set by initialiseEquivalents
	 * caps how many files are held at once.
	 */
	private static HashMap<String, String>[] equivalentsValuesHashMapArray;
	/**
	 * Maps an equivalents file name, as written in the function, to its slot in the pool. Its size
	 * doubles as the next free slot, since slots are handed out from 0 upward.
	 */
	private static HashMap<String, Integer> equivalentsHashMap;
    /**
     * Creates an empty pool of hashMapSize tables and an empty file index. It has to run before
     * any EQUIVALENTS_FILE function reaches convertField, because both fields are null until then.
     * Calling it again throws away every loaded file.
     */
    public static void initialiseEquivalents(int hashMapSize) {
        equivalentsValuesHashMapArray = new HashMap[hashMapSize];
        for (int i = 0; i < equivalentsValuesHashMapArray.length; i++) {
            equivalentsValuesHashMapArray[i] = new HashMap<>();
        }
        equivalentsHashMap = new HashMap<>();
    }
	/**
	 * Stop words read from the default stop-word file the first time a REMOVE_STOP_WORDS function
	 * runs. The file is read again on each such call for as long as the list is null or empty.
	 */
	private static ArrayList<String> defaultStopWordsArrayList;

	/**
	* This method converts the column data passed in according to the specified conversion function.
	* @param	parentFrame	The base JFrame of the application.
	* @param	unConvertedField	The column data to be converted.
	* @param	conversionFunction	The name of the conversion function to be applied to the data.
	* @param	fieldNumber	The column number of the data currently being converted.
	* @return	The converted data.
	*/
	public static String convertField(FindDuplicatesJFrame parentFrame, String unConvertedField, String conversionFunction, int fieldNumber)	{
		//Strip out the various possible arguments found in the conversion function.
		String argument0 = null, argument1 = null, argument2 = null;
		// The count comes from the text between the first opening and the last closing bracket.
		// Arguments are fetched only up to that count, since getArgument indexes straight into the
		// split array and throws past its end. argument2 is trimmed here, while argument0 and
		// argument1 are kept as getArgument returns them, and each branch trims wherever it needs
		// a number.
		int argumentCount = getArgumentCount(conversionFunction);
		if (argumentCount >= 1)	{
			argument0 = getArgument(conversionFunction, 0);
		}
		if (argumentCount >= 2)	{
			argument1 = getArgument(conversionFunction, 1);
		}
		if (argumentCount >= 3)	{
			argument2 = getArgument(conversionFunction, 2).trim();
		}

		// Starts as the input, so a function name that no branch recognises, or a branch whose
		// test fails, returns the field unchanged. Names are matched case-sensitively with equals
		// or startsWith, so the function text must already be upper case: 'case_upper()' changes
		// nothing. First letters outside A to P, R and T have no branch at all.
		String localConvertedField = unConvertedField;
		// Scratch variables reused by many branches; none carries a value from one branch to
		// another.
		int i, j, pos, start, end;
		long x;
		char c;
		String s;
		/**
		 * Dispatch on the first character of the conversion function name.
		 */
		char firstCharOfFunction = conversionFunction.charAt(0);

		/**
		 * A to P conversion functions
		 */
		if (firstCharOfFunction >= 'A' && firstCharOfFunction <= 'P')	{

			/**
			 * A conversion functions
			 */
			if (firstCharOfFunction == 'A')	{
				// Case-sensitive suffix test: APPEND_IF_NOT_PRESENT(LTD) turns WIDGETS into
				// WIDGETSLTD and leaves WIDGETSLTD as it is.
				if (conversionFunction.startsWith("APPEND_IF_NOT_PRESENT("))	{ // Syntax: APPEND_IF_NOT_PRESENT(text to append if not present)
					if (!localConvertedField.endsWith(argument0))	{
						localConvertedField += argument0;
					}
				}
				else if (conversionFunction.startsWith("APPEND_IF_NOT_PRESENT_IC("))	{ // Syntax: APPEND_IF_NOT_PRESENT_IC(text to append if not present)
					// Both sides are upper-cased only for the test, so widgetsltd is left alone.
					// The appended text keeps the case written in the argument.
					if (!localConvertedField.toUpperCase().endsWith(argument0.toUpperCase()))	{
						localConvertedField += argument0;
					}
				}
			}   /** A conversion functions end.*/

			/**
			 * B conversion functions.
			 */
			else if (firstCharOfFunction == 'B')	{
				// Fields that parsesToLong rejects pass through unchanged. The argument is parsed
				// without a check, so this relies on validation having accepted it. BIT_AND(10) on
				// 12 gives 8, because 1100 AND 1010 is 1000.
				if (conversionFunction.startsWith("BIT_AND("))	{ // Syntax: BIT_AND(long value to AND with)
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						long l = Long.parseLong(argument0.trim());
						localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) & l);
					}
				}
				else if (conversionFunction.equals("BIT_NOT()"))	{ // Syntax: BIT_NOT()
					// Inverts only the binary digits the number actually has, not all 64 bits of a
					// long. Taking convertNumberBase to give 101 for 5, the flipped 010 comes back
					// as 2.
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						localConvertedField = BossCatNumbers.convertNumberBase(localConvertedField, 10, 2);
						StringBuffer sb = new StringBuffer("");
						// Each 0 becomes 1 and every other character becomes 0, building the
						// inverted digit string before it is converted back to base 10.
						for (i = 0; i < localConvertedField.length(); i++)	{
							if (localConvertedField.charAt(i) == '0')	{
								sb.append("1");
							}
							else	{
								sb.append("0");
							}
						}
						localConvertedField = BossCatNumbers.convertNumberBase(sb.toString(), 2, 10);
					}
				}
				else if (conversionFunction.startsWith("BIT_OR("))	{ // Syntax: BIT_OR(long value to OR with)
					// BIT_OR(3) on 12 gives 15, because 1100 OR 0011 is 1111. Non-numeric fields
					// are untouched.
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						long l = Long.parseLong(argument0.trim());
						localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) | l);
					}
				}
				else if (conversionFunction.startsWith("BIT_SET("))	{ // Syntax: BIT_SET(number of bit to set, counting from 1)
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						long l = Long.parseLong(argument0.trim());
						// Builds the mask 2 to the power n-1 by doubling from 1, since bits are
						// counted from 1. BIT_SET(3) gives mask 4, so 8 becomes 12. A bit number
						// of 1 or less leaves the mask at 1, and 64, the highest the validator
						// accepts, reaches the sign bit.
						x = 1;
						j = 1;
						while (j < l)	{
							x *= 2;
							j++;
						}
						localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) | x );
					}
				}
				else if (conversionFunction.startsWith("BIT_UNSET("))	{ // Syntax: BIT_UNSET(number of bit to unset, counting from 1)
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						long l = Long.parseLong(argument0.trim());
						// Same mask as BIT_SET, then cleared with AND NOT. BIT_UNSET(4) builds 8,
						// so 12 becomes 12 & ~8 = 4, and 5 stays 5 because bit 4 was already
						// clear.
						x = 1;
						j = 1;
						while (j < l)	{
							x *= 2;
							j++;
						}
						localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) & ~x);
					}
				}
				else if (conversionFunction.startsWith("BIT_XOR("))	{ // Syntax: BIT_XOR(long value to XOR with)
					// BIT_XOR(10) on 12 gives 6 (1100 XOR 1010 = 0110); applying the same XOR
					// again restores 12.
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						long l = Long.parseLong(argument0.trim());
						localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) ^ l);
					}
				}
			}   /** B conversion functions end.*/

			/**
			 * C conversion functions.
			 */
			else if (firstCharOfFunction == 'C')	{
				if (conversionFunction.startsWith("CASE_IF("))	{ // Syntax: CASE_IF(value to check ~ value to replace with if value matches ~ value to check ~ value to replace with if value matches ~ ... ~ last alternative value to replace with if value to check matches nothing)
					// The last argument is the default. The loop reads (value, replacement) pairs
					// at even indexes and stops before the last argument, so the default is never
					// compared. CASE_IF(1,2,3,4,5) turns 3 into 4, 1 into 2, and 9 into the
					// default 5.
					String s2 = getArgument(conversionFunction, argumentCount - 1).trim();
					boolean t = false;
					for (i = 0; i < argumentCount - 1; i += 2 )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.equals(s3))	{
							localConvertedField = getArgument(conversionFunction, i + 1).trim();
							t = true;
							break;
						}
					}
					if (!t)	{ // if no match found - set result to last argument
						localConvertedField = s2;
					}
					// Every path of this branch has already set the result, so it returns at once
					// instead of passing the rest of the chain.
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("CASE_IF_IC("))	{ // Syntax: CASE_IF_IC(value to check ~ value to replace with if value matches ~ value to check ~ value to replace with if value matches ~ ... ~ last alternative value to replace with if value to check matches nothing)
					// Same pairing as CASE_IF, but both sides are upper-cased before comparing, so
					// a and A match. The replacement keeps the case written in the argument.
					String s2 = getArgument(conversionFunction, argumentCount - 1).trim();
					boolean t = false;
					for (i = 0; i < argumentCount - 1; i += 2 )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.toUpperCase().equals(s3.toUpperCase()))	{
							localConvertedField = getArgument(conversionFunction, i + 1).trim();
							t = true;
							break;
						}
					}
					if (!t)	{ // if no match found - set result to last argument
						localConvertedField = s2;
					}
					return localConvertedField;
				}
				else if (conversionFunction.equals("CASE_LOWER()"))	{ // Syntax: CASE_LOWER()
					// String.toLowerCase() maps case by the JVM default locale.
					localConvertedField = localConvertedField.toLowerCase();
				}
				else if (conversionFunction.equals("CASE_SENTENCE()"))	{ // Syntax: CASE_SENTENCE()
					// Sentence boundaries come from SystemPreferences, so changing those
					// preferences changes where capitals are placed.
					localConvertedField = BossCatStrings.toSentenceCase(localConvertedField, SystemPreferences.getDefinedSentenceBoundaryCharacters());
				}
				else if (conversionFunction.equals("CASE_TITLE()"))	{ // Syntax: CASE_TITLE()
					// Word boundaries also come from SystemPreferences, and every word-based
					// function in this method reads the same set.
					localConvertedField = BossCatStrings.toTitleCase(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				}
				else if (conversionFunction.equals("CASE_UPPER()"))	{ // Syntax: CASE_UPPER()
					localConvertedField = localConvertedField.toUpperCase();
				}
				else if (conversionFunction.startsWith("CHARACTERS_AT("))	{ // Syntax: CHARACTERS_AT(position of character to keep ~ position of character to keep ~ ...)
					// Positions count from 1 and are read in argument order, so order and repeats
					// shape the output: CHARACTERS_AT(3,1) on ABC gives CA, and CHARACTERS_AT(1,1)
					// on AB gives AA.
					s = localConvertedField;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < argumentCount; i++)	{
						pos = Integer.parseInt(getArgument(conversionFunction, i).trim());
						// A position past the end is skipped rather than failing, so
						// CHARACTERS_AT(2,9) on AB gives B.
						if (s.length() >= pos)	{
							sb.append(s.charAt(pos - 1));
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("CHARACTERS_NOT_AT("))	{ // Syntax: CHARACTERS_NOT_AT(position of character to exclude ~ position of character to exclude ~ ...)
					// Walks the field and drops each character whose 1-based position is in the
					// list; the argument list is re-parsed for every character.
					// CHARACTERS_NOT_AT(2) on ABC gives AC, and positions past the end have no
					// effect.
					s = localConvertedField;
					StringBuffer sb = new StringBuffer("");
					for (j = 0; j < s.length(); j++)	{
						boolean t = false;
						for (i = 0; i < argumentCount; i++)	{
							pos = Integer.parseInt(getArgument(conversionFunction, i).trim());
							if ((pos - 1) == j)	{
								t = true;
								break;
							}
						}
						if (!t)	{
							sb.append(s.charAt(j));
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("CONVERT_SIMILAR_LOOKING_CHARACTERS()"))	{ // Syntax: CONVERT_SIMILAR_LOOKING_CHARACTERS()
					localConvertedField = BossCatStrings.replace(localConvertedField, "1", "I", false);
					localConvertedField = BossCatStrings.replace(localConvertedField, "0", "O", false);
				}
			}   /** C conversion functions end.*/

			/**
			 * D conversion functions.
			 */
			else if (firstCharOfFunction == 'D')	{
				if (conversionFunction.startsWith("DATE_DAY_OF_WEEK("))	{ // Syntax: DATE_DAY_OF_WEEK(date format)
					s = argument0.trim();
					// A value that does not parse in the given format is left unchanged. The same
					// guard opens every date branch below.
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						// The value is rewritten into one fixed pattern so that toDate can always
						// read it with that same pattern, whatever format the user gave.
						String ddMMyyyyHHmmssSSSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", s);
						Calendar cal = Calendar.getInstance();
						cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));
						// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and
						// subtracting one passes 0 to 6 to translateToDayOfWeekName.
						localConvertedField = BossCatDatesAndTimes.translateToDayOfWeekName(cal.get(Calendar.DAY_OF_WEEK) - 1);
					}
				}
				else if (conversionFunction.startsWith("DATE_ERA("))	{ // Syntax: DATE_ERA(date format)
					s = argument0.trim();
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						String ddMMyyyyHHmmssSSSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", s);
						Calendar cal = Calendar.getInstance();
						cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));
						// For a Gregorian calendar Calendar.ERA is 1 for AD and 0 for BC, so the
						// result is 0 for AD values and -1 for BC values.
						localConvertedField = Integer.toString(cal.get(Calendar.ERA) - 1);
					}
				}
				else if (conversionFunction.startsWith("DATE_HALF_YEAR_NUMBER("))	{ // Syntax: DATE_HALF_YEAR_NUMBER(date format)
					s = argument0.trim();
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						// The half-year number comes from getHalfYear; the field is replaced only
						// when it parses in the given format.
						localConvertedField = Integer.toString(BossCatDatesAndTimes.getHalfYear(localConvertedField, s));
					}
				}
				else if (conversionFunction.startsWith("DATE_PART_ISOLATE("))	{ // Syntax: DATE_PART_ISOLATE(date part [YEAR, MONTH, DAY, HOUR, MINUTE, SECOND, MILLISECOND] ~ date format)
					// The part name is compared exactly as written, so any name other than the
					// seven listed leaves the field unchanged even when it is a valid date.
					s = argument0.trim();
					String s2 = argument1.trim();
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s2, false))	{
						String ddMMyyyyHHmmssSSSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", s2);
						Calendar cal = Calendar.getInstance();
						cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));
						if (s.equals("YEAR"))	{
							localConvertedField = Integer.toString(cal.get(Calendar.YEAR));
							localConvertedField = BossCatStrings.lPad(localConvertedField, 4, "0");
						}
						else if (s.equals("MONTH"))	{
							// Calendar months count from 0, hence the added one: a March value
							// gives 2 + 1 = 3, padded to 03.
							localConvertedField = Integer.toString(cal.get(Calendar.MONTH) + 1);
							localConvertedField = BossCatStrings.lPad(localConvertedField, 2, "0");
						}
						else if (s.equals("DAY"))	{
							// Calendar.DATE is the day of the month, padded to two digits, so the
							// 5th gives 05.
							localConvertedField = Integer.toString(cal.get(Calendar.DATE));
							localConvertedField = BossCatStrings.lPad(localConvertedField, 2, "0");
						}
						else if (s.equals("HOUR"))	{
							// HOUR_OF_DAY is on the 24-hour clock, 0 to 23, so 3 pm gives 15
							// rather than 03.
							localConvertedField = Integer.toString(cal.get(Calendar.HOUR_OF_DAY));
							localConvertedField = BossCatStrings.lPad(localConvertedField, 2, "0");
						}
						else if (s.equals("MINUTE"))	{
							localConvertedField = Integer.toString(cal.get(Calendar.MINUTE));
							localConvertedField = BossCatStrings.lPad(localConvertedField, 2, "0");
						}
						else if (s.equals("SECOND"))	{
							localConvertedField = Integer.toString(cal.get(Calendar.SECOND));
							localConvertedField = BossCatStrings.lPad(localConvertedField, 2, "0");
						}
						else if (s.equals("MILLISECOND"))	{
							localConvertedField = Integer.toString(cal.get(Calendar.MILLISECOND));
							// Milliseconds are padded to four characters with lPad, so 45 ms gives
							// 0045.
							localConvertedField = BossCatStrings.lPad(localConvertedField, 4, "0");
						}
					}
				}
				else if (conversionFunction.startsWith("DATE_PART_SET("))	{ // Syntax: DATE_PART_SET(date part [YEAR, MONTH, DAY, HOUR, MINUTE, SECOND, MILLISECOND] ~ date format ~ new date part value)
					s = argument0.trim();
					String s2 = argument1.trim();
					// The new value is parsed before the date check, so a non-numeric value throws
					// even when the field is not a date. Calendar.MONTH counts from 0, so one is
					// taken off a month value and 3 gives March. The default Calendar is lenient, so out-of-range values
					// roll over: DAY 32 on a January date gives 1 February. The result is written
					// back in the input format.
					int i2 = Integer.parseInt(argument2.trim());
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s2, false))	{
						String ddMMyyyyHHmmssSSSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", s2);
						Calendar cal = Calendar.getInstance();
						cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));
						// A part name other than the seven listed sets nothing, and the date is
						// simply written back in its own format.
						if (s.equals("YEAR"))	{
							cal.set(Calendar.YEAR, i2);
						}
						else if (s.equals("MONTH"))	{
							cal.set(Calendar.MONTH, i2 - 1);
						}
						else if (s.equals("DAY"))	{
							cal.set(Calendar.DATE, i2);
						}
						else if (s.equals("HOUR"))	{
							cal.set(Calendar.HOUR_OF_DAY, i2);
						}
						else if (s.equals("MINUTE"))	{
							cal.set(Calendar.MINUTE, i2);
						}
						else if (s.equals("SECOND"))	{
							cal.set(Calendar.SECOND, i2);
						}
						else if (s.equals("MILLISECOND"))	{
							cal.set(Calendar.MILLISECOND, i2);
						}
						// Writing back in the user's format hides parts the format lacks. Setting
						// HOUR on a dd-MM-yyyy value shows no change unless the lenient calendar
						// rolls it into another day.
						localConvertedField = BossCatDatesAndTimes.getDateInSpecifiedFormat(cal.getTime(), s2);
					}
				}
				else if (conversionFunction.startsWith("DATE_QUARTER_NUMBER("))	{ // Syntax: DATE_QUARTER_NUMBER(date format)
					s = argument0.trim();
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						// The quarter number comes from getQuarter; values that are not dates in
						// this format pass through.
						localConvertedField = Integer.toString(BossCatDatesAndTimes.getQuarter(localConvertedField, s));
					}
				}
				else if (conversionFunction.startsWith("DATE_ROUND_IN_FORMAT_DOWN_TO_UNIT("))	{ // Syntax: DATE_ROUND_IN_FORMAT_DOWN_TO_UNIT(date format ~ date unit to round down to [SECOND, MINUTE, etc.])
					s = argument0.trim();
					// The unit is upper-cased and spliced into a function-style name.
					// DATE_ROUND_IN_FORMAT_DOWN_TO_UNIT('dd-MM-yyyy HH:mm:ss', century) hands
					// DATE_ROUND_IN_FORMAT_DOWN_TO_CENTURY( to roundFormattedDateValues together
					// with the format and the direction DOWN.
					String s2 = "DATE_ROUND_IN_FORMAT_DOWN_TO_" + getArgument(conversionFunction, 1).trim().toUpperCase() + "(";
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, s2, s, "DOWN");
					}
				}
				else if (conversionFunction.startsWith("DATE_ROUND_IN_FORMAT_UP_TO_UNIT("))	{ // Syntax: DATE_ROUND_IN_FORMAT_UP_TO_UNIT(date format ~ date unit to round up to [SECOND, MINUTE, etc.])
					s = argument0.trim();
					// Same splicing as the DOWN form, with UP both in the name and as the
					// direction.
					String s2 = "DATE_ROUND_IN_FORMAT_UP_TO_" + getArgument(conversionFunction, 1).trim().toUpperCase() + "(";
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, s2, s, "UP");
					}
				}
				else if (conversionFunction.startsWith("DATE_ROUND_IN_FORMAT_TO_UNIT("))	{ // Syntax: DATE_ROUND_IN_FORMAT_TO_UNIT(date format ~ date unit to round to [SECOND, MINUTE, etc.])
					s = argument0.trim();
					// Same splicing, with no direction word in the name and TO as the direction.
					String s2 = "DATE_ROUND_IN_FORMAT_TO_" + getArgument(conversionFunction, 1).trim().toUpperCase() + "(";
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, s2, s, "TO");
					}
				}
				else if (conversionFunction.startsWith("DATE_WEEK_OF_MONTH("))	{ // Syntax: DATE_WEEK_OF_MONTH(date format)
					s = argument0.trim();
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						String ddMMyyyyHHmmssSSSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", s);
						Calendar cal = Calendar.getInstance();
						cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));
						// WEEK_OF_MONTH depends on the default Calendar's first day of the week
						// and its minimal days in the first week, so the same value can give
						// different numbers under different locales.
						localConvertedField = Integer.toString(cal.get(Calendar.WEEK_OF_MONTH));
					}
				}
				else if (conversionFunction.startsWith("DATE_WEEK_OF_YEAR("))	{ // Syntax: DATE_WEEK_OF_YEAR(date format)
					s = argument0.trim();
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField, s, false))	{
						String ddMMyyyyHHmmssSSSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", s);
						Calendar cal = Calendar.getInstance();
						cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));
						// WEEK_OF_YEAR follows the same locale rules, so a late-December value can
						// report week 1 of the following year.
						localConvertedField = Integer.toString(cal.get(Calendar.WEEK_OF_YEAR));
					}
				}
				else if (conversionFunction.startsWith("DELETE_CHARACTERS_AT("))	{ // Syntax: DELETE_CHARACTERS_AT(position to delete from ~ number of characters to delete)
					// The position counts from 1. DELETE_CHARACTERS_AT(2,2) on ABCDE removes BC
					// and gives ADE.
					pos = Integer.parseInt(argument0.trim());
					int occurrencesToDelete = Integer.parseInt(argument1.trim());
					// When the whole span fits it is cut out. When only the start fits, everything
					// from the start is dropped, so (4,5) on ABCDE gives ABC. A start past the end
					// leaves the field unchanged.
					if (localConvertedField.length() >= (pos + occurrencesToDelete))	{
						localConvertedField = localConvertedField.substring(0, pos - 1) + localConvertedField.substring((pos - 1) + occurrencesToDelete);
					}
					else if (localConvertedField.length() >= pos)	{
						localConvertedField = localConvertedField.substring(0, pos - 1);
					}
				}
			}   /** D conversion functions end.*/

			/**
			 * E conversion functions.
			 */
			else if (firstCharOfFunction == 'E')	{
				// The four file-based forms share the loading step below; the exact name then
				// decides which lookup is applied.
				if (conversionFunction.startsWith("EQUIVALENTS_FILE(") || conversionFunction.startsWith("EQUIVALENTS_FILE_WE(") || conversionFunction.startsWith("EQUIVALENTS_FILE_WSE(") || conversionFunction.startsWith("EQUIVALENTS_FILE_PSE("))	{
					// EQUIVALENTS_FILE Syntax: EQUIVALENTS_FILE(name of file containing equivalents to load)
					// EQUIVALENTS_FILE_WE Syntax: EQUIVALENTS_FILE_WE(name of file containing equivalents to load)
					// EQUIVALENTS_FILE_WSE Syntax: EQUIVALENTS_FILE_WSE(name of file containing equivalents to load)
					// EQUIVALENTS_FILE_PSE Syntax: EQUIVALENTS_FILE_PSE(name of file containing equivalents to load)
					// equivalentsValuesHashMapArray holds equivalents loaded from the files
					String equivalentsFileName = argument0.trim();
					// Picks a pool slot. A file already loaded keeps its slot and is not read
					// again, and a new file takes the next free slot, which is the current number
					// of indexed files.
					i = equivalentsHashMap.size();
					if (equivalentsHashMap.containsKey(equivalentsFileName))	{
						i = equivalentsHashMap.get(equivalentsFileName);
					}
					else	{
						// When the pool is full the last slot is reused. values().remove(i) drops
						// one file-name entry whose slot is i, so the file previously held there
						// is read afresh the next time it is named. With a pool of 3 holding A, B
						// and C in slots 0 to 2, a fourth file D takes slot 2 and C leaves the
						// index.
						if (i >= equivalentsValuesHashMapArray.length)	{
							i = equivalentsValuesHashMapArray.length - 1;
							equivalentsHashMap.values().remove(i);
						}
						// Clearing first keeps entries of the file that owned this slot from
						// mixing with the new file's entries.
						equivalentsValuesHashMapArray[i].clear();
						readEquivalentsFileAndProcessIntoHashMap(parentFrame, equivalentsFileName, equivalentsValuesHashMapArray[i]);
						if (ColumnConversionFunctionsTest.inTest)	{
							// Under test the index is emptied before the new name goes in, so only
							// the most recently loaded file is remembered between calls.
							equivalentsHashMap.clear();
						}
						equivalentsHashMap.put(equivalentsFileName, i);
					}
					if (conversionFunction.startsWith("EQUIVALENTS_FILE(") || conversionFunction.startsWith("EQUIVALENTS_FILE_WE("))	{ // Syntax: EQUIVALENTS_FILE or EQUIVALENTS_FILE_WE(name of file containing equivalents to load)
						// Word mode: each word found with the preferred word boundaries is looked
						// up upper-cased and replaced by its upper-case equivalent. With a file
						// line STEPHEN,STEVE, 'Steve Smith' becomes 'STEPHEN Smith'. A word equal
						// to a line's first value maps to itself.
						String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
						for (j = 0; j < wr.length; j++)	{
							if (equivalentsValuesHashMapArray[i].containsKey(wr[j].toUpperCase()))	{
								localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, wr[j], equivalentsValuesHashMapArray[i].get(wr[j].toUpperCase()).toString(),
										SystemPreferences.getDefinedWordBoundaryCharacters(), false);
							}
						}
					}
					if (conversionFunction.startsWith("EQUIVALENTS_FILE_WSE("))	{ // Syntax: EQUIVALENTS_FILE_WSE(name of file containing equivalents to load)
						// Whole-field mode: the trimmed, upper-cased field must itself be a key,
						// and then the whole field text, surrounding spaces included, is replaced.
						// ' steve ' becomes STEPHEN, while 'steve smith' is unchanged.
						if (equivalentsValuesHashMapArray[i].containsKey(localConvertedField.trim().toUpperCase()))	{
							localConvertedField = BossCatStrings.replace(localConvertedField, localConvertedField, equivalentsValuesHashMapArray[i].get(localConvertedField.trim().toUpperCase()).toString(), false);
						}
					}
					else if (conversionFunction.startsWith("EQUIVALENTS_FILE_PSE("))	{ // Syntax: EQUIVALENTS_FILE_PSE(name of file containing equivalents to load)
						// Substring mode: every key found anywhere in the upper-cased field is
						// replaced by its equivalent. HashMap iteration order is not defined, so
						// when keys overlap, such as ARON inside AARON, which one is replaced
						// first is not fixed.
						for (Iterator<Map.Entry<String, String>> iter = equivalentsValuesHashMapArray[i].entrySet().iterator(); iter.hasNext();)	{
							Map.Entry<String, String> entry = iter.next();
							String fromValue = entry.getKey();
							String toValue = entry.getValue();
							if (localConvertedField.toUpperCase().indexOf(fromValue) >= 0)	{
								localConvertedField = BossCatStrings.replace(localConvertedField, fromValue, toValue, false);
							}
						}
					}
				}

				// EQUIVALENTS_PSE Syntax: EQUIVALENTS_PSE(equivalent ~ string snippet to convert to equivalent ~ string snippet to convert to equivalent ~ ...)
				// EQUIVALENTS_WE Syntax: EQUIVALENTS_WE(equivalent ~ word to convert to equivalent ~ word to convert to equivalent ~ ...)
				// EQUIVALENTS_WSE Syntax: EQUIVALENTS_WSE(equivalent ~ word to convert to equivalent ~ word to convert to equivalent ~ ...)
				else if (conversionFunction.startsWith("EQUIVALENTS_WE("))	{
					// Every argument, the first included, is compared with each word ignoring
					// case, and a matching word becomes the first argument as written.
					// EQUIVALENTS_WE(STEPHEN,STEVEN,STEVE) turns 'steve jones' into 'STEPHEN
					// jones'.
					String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
					String[] eqv = getAllArguments(conversionFunction);
					for (i = 0; i < wr.length; i++)   {
						for (j = 0; j < eqv.length; j++)	{
							if (wr[i].toUpperCase().equals(eqv[j].toUpperCase()))  {
								localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, wr[i], eqv[0],
										SystemPreferences.getDefinedWordBoundaryCharacters(), false);
							}
						}
					}
				}
				// The whole field must equal one argument, ignoring case, to be replaced by the
				// first argument, and the loop stops at the first hit.
				// EQUIVALENTS_WSE(STEPHEN,STEVEN,STEVE) turns 'Steven' into STEPHEN but leaves
				// 'Steven Smith'.
				if (conversionFunction.startsWith("EQUIVALENTS_WSE("))	{ // Syntax: EQUIVALENTS_WSE(equivalent ~ word to convert to equivalent ~ word to convert to equivalent ~ ...)
					String[] eqv = getAllArguments(conversionFunction);
					for (j = 0; j < eqv.length; j++)	{
						if (localConvertedField.toUpperCase().equals(eqv[j].toUpperCase()))  {
							localConvertedField = BossCatStrings.replace(localConvertedField, localConvertedField, eqv[0], false);
							break;
						}
					}
				}
				else if (conversionFunction.startsWith("EQUIVALENTS_PSE("))	{ // Syntax: EQUIVALENTS_PSE(equivalent ~ string snippet to convert to equivalent ~ string snippet to convert to equivalent ~ ...)
					String[] eqv = getAllArguments(conversionFunction);
					// sort the arguments into ascending order of length
					// replace shortest items first
					for (j = 0; j < eqv.length; j++)	{
						// The swap sort orders all arguments, the first included, by length, so
						// afterwards eqv[0] holds the shortest argument and that becomes the
						// replacement. EQUIVALENTS_PSE(STEPHEN,STEVE) sorts to STEVE, STEPHEN, so
						// STEPHENSON becomes STEVESON.
						for (i = j + 1; i < eqv.length; i++)  {
							if (eqv[i].length() < eqv[j].length())  {
								String s2 = eqv[j];
								eqv[j] = eqv[i];
								eqv[i] = s2;
							}
						}
					}
					for (j = 1; j < eqv.length; j++)	{
						// The field is upper-cased for the test but each argument is used as
						// written, so an argument containing lower-case letters is never found.
						if (localConvertedField.toUpperCase().indexOf(eqv[j]) >= 0)    {
							localConvertedField = BossCatStrings.replace(localConvertedField, eqv[j], eqv[0], false);
						}
					}
					return localConvertedField;
				}
				else if (conversionFunction.equals("EXPAND_SCIENTIFIC_NOTATION()"))	{ // Syntax: EXPAND_SCIENTIFIC_NOTATION() - e.g., 1.234E-3 to 0.001234
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						// NumberFormat.getInstance uses the default locale, with grouping on and
						// at most 3 fraction digits. Raising both limits to 500 keeps the digits,
						// so 1.234E-3 gives 0.001234 instead of 0.001, while 1.234E3 gives 1,234
						// in an English locale because grouping stays on.
						NumberFormat nf = NumberFormat.getInstance();
						nf.setMaximumIntegerDigits(500);
						nf.setMaximumFractionDigits(500);
						localConvertedField = nf.format(Double.parseDouble(localConvertedField.trim()));
					}
				}
			}   /** E conversion functions end.*/

			/**
			 * F conversion functions.
			 */
			else if (firstCharOfFunction == 'F')	{
				if (conversionFunction.equals("FORMAT_NUMBERS()"))	{ // Syntax: FORMAT_NUMBERS()
					// Only text that parsesToDouble accepts after trimming reaches formatNumbers;
					// anything else passes through.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						localConvertedField = BossCatStrings.formatNumbers(localConvertedField);
					}
				}
			}   /** F conversion functions end.*/

			/**
			 * H conversion functions.
			 */
			else if (firstCharOfFunction == 'H')	{
				if (conversionFunction.equals("HH_MM_SS_TO_MM_SS()"))	{ // Syntax: HH_MM_SS_TO_MM_SS() - converts the hours into minutes
					if (BossCatStrings.count(localConvertedField, ':') == 2)	{
						// Exactly two colons are required, and all three parts must be integers,
						// or nothing changes.
						String[] hms = BossCatStrings.getAllFields(localConvertedField, ":");
						if (BossCatStrings.parsesToInteger(hms[0].trim()) && BossCatStrings.parsesToInteger(hms[1].trim()) && BossCatStrings.parsesToInteger(hms[2].trim()))	{
							// Hours fold into minutes and the seconds are kept as written:
							// 01:30:15 gives 60 + 30 = 90, so 90:15.
							i = Integer.parseInt(hms[0].trim()) * 60;   // get hour number, turn it into minutes
							i += Integer.parseInt(hms[1].trim());       // add minute number
							// A leading zero is added only below 10, so 00:05:07 gives 05:07 while
							// 00:45:07 gives 45:07.
							localConvertedField = (i < 10 ? "0" : "") + Integer.toString(i) + ":" + hms[2].trim();
						}
					}
				}
				else if (conversionFunction.equals("HH_MM_TO_HH_MM_SS()"))	{ // Syntax: HH_MM_TO_HH_MM_SS() - appends zero seconds
					// Needs exactly one colon and two integer parts. Zero seconds are appended
					// without padding the rest, so 9:30 gives 9:30:00.
					if (BossCatStrings.count(localConvertedField, ':') == 1)	{
						String[] hms = BossCatStrings.getAllFields(localConvertedField, ":");
						if (BossCatStrings.parsesToInteger(hms[0].trim()) && BossCatStrings.parsesToInteger(hms[1].trim()))	{
							localConvertedField += ":00";
						}
					}
				}
			}   /** H conversion functions end.*/

			/**
			 * I conversion functions.
			 */
			else if (firstCharOfFunction == 'I')	{
				if (conversionFunction.startsWith("IF_DATE_IN_FORMAT("))	{ // Syntax: IF_DATE_IN_FORMAT(date format ~ alternative value)
					s = argument0.trim();
					String s2 = argument1;
					// The trimmed field is tested against the format, and on success the whole
					// field becomes the second argument, untrimmed.
					if (BossCatDatesAndTimes.parsesToDate(localConvertedField.trim(), s, false))	{
						localConvertedField = s2;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_DATE_IN_FORMAT("))	{ // Syntax: IF_NOT_DATE_IN_FORMAT(date format ~ alternative value)
					s = argument0.trim();
					String s2 = argument1;
					// The reverse test: anything that does not parse in the format becomes the
					// second argument, and matching values are kept.
					if (!BossCatDatesAndTimes.parsesToDate(localConvertedField.trim(), s, false))	{
						localConvertedField = s2;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_THEN("))	{ // Syntax: IF_NOT_THEN(value to check ~ alternative value to replace if not match)
					// Exact, case-sensitive comparison with the first argument as given.
					// IF_NOT_THEN(A,B) keeps A and turns C into B.
					if (!localConvertedField.equals(argument0))	{
						localConvertedField = argument1;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_THEN_ELSE("))	{ // Syntax: IF_NOT_THEN_ELSE(value to check ~ alternative value to replace if not match ~ value to replace if match)
					// IF_NOT_THEN_ELSE(A,B,C) turns A into C and anything else into B.
					if (!localConvertedField.equals(argument0))	{
						localConvertedField = argument1;
					}
					else	{
						localConvertedField = argument2;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_ONE_OF_THEN("))	{ // Syntax: IF_NOT_ONE_OF_THEN(value to check against ~ value to check against ~ ... ~ alternative value to replace if value does not match any of the above)
					boolean t = false;
					// All arguments except the last are the values to keep.
					// IF_NOT_ONE_OF_THEN(1,2,3,X) keeps 2 and turns 5 into X.
					for (i = 0; i < argumentCount - 1; i++ )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.equals(s3))	{
							t = true;
							break;
						}
					}
					if (!t)	{ // if no match found - set result to last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 1).trim();
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_NOT_ONE_OF_THEN_ELSE("))	{ // Syntax: IF_NOT_ONE_OF_THEN_ELSE(value to check against ~ value to check against ~ ... ~ replacement value for values not matched ~ replacement value for values matched)
					boolean t = false;
					// The last two arguments are the outcomes, so only the earlier ones are
					// compared. IF_NOT_ONE_OF_THEN_ELSE(1,2,Y,N) turns 1 into N and 5 into Y.
					for (i = 0; i < argumentCount - 2; i++ )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.equals(s3))	{
							t = true;
							break;
						}
					}
					if (!t)	{ // if no match found - set result to second last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 2).trim();
					}
					else	{ // if match found - set result to last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 1).trim();
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_NOT_ONE_OF_THEN_ELSE_IC("))	{ // Syntax: IF_NOT_ONE_OF_THEN_ELSE_IC(value to check against ~ value to check against ~ ... ~ replacement value for values not matched ~ replacement value for values matched)
					boolean t = false;
					// Same as IF_NOT_ONE_OF_THEN_ELSE with both sides upper-cased before
					// comparing.
					for (i = 0; i < argumentCount - 2; i++ )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.toUpperCase().equals(s3.toUpperCase()))	{
							t = true;
							break;
						}
					}
					if (!t)	{ // if no match found - set result to second last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 2).trim();
					}
					else	{ // if match found - set result to last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 1).trim();
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_NOT_ONE_OF_THEN_IC("))	{ // Syntax: IF_NOT_ONE_OF_THEN_IC(value to check against ~ value to check against ~ ... ~ alternative value to replace if value does not match any of the above)
					boolean t = false;
					// Same as IF_NOT_ONE_OF_THEN with both sides upper-cased before comparing.
					for (i = 0; i < argumentCount - 1; i++ )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.toUpperCase().equals(s3.toUpperCase()))	{
							t = true;
							break;
						}
					}
					if (!t)	{ // if no match found - set result to last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 1).trim();
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_NOT_NULL("))	{ // Syntax: IF_NOT_NULL(alternative value to replace unless null)
					// A field of only spaces counts as null after trimming and is kept; any other
					// field becomes the argument.
					if (!localConvertedField.trim().equals(""))	{
						localConvertedField = argument0;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_REAL_NUMBER("))	{ // Syntax: IF_NOT_REAL_NUMBER(replacement value for any non-real-number)
					s = argument0.trim();
					// The field is trimmed before the numeric test, and the replacement is the
					// trimmed argument.
					if (!BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						localConvertedField = s;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_RECOGNISED_DATE("))	{ // Syntax: IF_NOT_RECOGNISED_DATE(replacement value for any non-recognised date)
					String s2 = argument0.trim();
					boolean t2 = false;
					// Tries each supported format from the last entry back to the first and stops
					// at the first that parses. Only when none parses is the field replaced.
					for (i = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray().length - 1; i >= 0; i--)	{
						s = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[i];
						if (BossCatDatesAndTimes.parsesToDate(localConvertedField.trim(), s, false))	{
							if (BossCatDatesAndTimes.parsesToDate(localConvertedField.trim(), s, false))	{
								t2 = true;
								break;
							}
						}
					}
					if (!t2)	{
						localConvertedField = s2;
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_NOT_THEN_IC("))	{ // Syntax: IF_NOT_THEN_IC(value to check ~ alternative value to replace if not match)
					// Both sides are upper-cased for the test; the replacement keeps the
					// argument's own case.
					if (!localConvertedField.toUpperCase().equals(argument0.toUpperCase()))	{
						localConvertedField = argument1;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_THEN_ELSE_IC("))	{ // Syntax: IF_NOT_THEN_ELSE_IC(value to check ~ alternative value to replace if not match ~ value to replace if match)
					// A case-insensitive match gives the third argument, anything else the second.
					if (!localConvertedField.toUpperCase().equals(argument0.toUpperCase()))	{
						localConvertedField = argument1;
					}
					else	{
						localConvertedField = argument2;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_WHOLE_NUMBER("))	{ // Syntax: IF_NOT_WHOLE_NUMBER(replacement value for any non-whole-number)
					// The untrimmed field is tested, and anything parsesToLong rejects, such as
					// 1.5 or abc, becomes the argument.
					if (!BossCatStrings.parsesToLong(localConvertedField))	{
						localConvertedField = argument0;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_ZERO("))	{ // Syntax: IF_NOT_ZERO(new value to store if not zero or if existing value is not numeric)
					// Only a value that parses as a number equal to zero survives: 0.00 is kept,
					// while 5 and abc both become the argument. A value parsing to negative zero
					// is kept too, since -0.0 != 0 is false.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()) && (Double.parseDouble(localConvertedField.trim()) != 0))	{
						localConvertedField = argument0;
					}
					else if (!BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						localConvertedField = argument0;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_ZERO_OR_NEGATIVE("))	{ // Syntax: IF_NOT_ZERO_OR_NEGATIVE(new value to store if not zero or negative)
					// Positive numbers and non-numbers are replaced; 0 and -3 are kept.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()) && (Double.parseDouble(localConvertedField.trim()) > 0))	{
						localConvertedField = argument0;
					}
					else if (!BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						localConvertedField = argument0;
					}
				}
				else if (conversionFunction.startsWith("IF_NOT_ZERO_OR_POSITIVE("))	{ // Syntax: IF_NOT_ZERO_OR_POSITIVE(new value to store if not zero or positive)
					// Negative numbers and non-numbers are replaced; 0 and 7 are kept.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()) && (Double.parseDouble(localConvertedField.trim()) < 0))	{
						localConvertedField = argument0;
					}
					else if (!BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						localConvertedField = argument0;
					}
				}
				else if (conversionFunction.startsWith("IF_NULL("))	{ // Syntax: IF_NULL(alternative value to replace if null)
					// Empty or all-space fields become the argument, as given.
					if (localConvertedField.trim().equals(""))	{
						localConvertedField = argument0;
					}
				}
				else if (conversionFunction.startsWith("IF_ONE_OF_THEN("))	{ // Syntax: IF_ONE_OF_THEN(value to check against ~ value to check against ~ ... ~ alternative value to replace if value matches one of the above)
					boolean t = false;
					// All arguments but the last are the values to look for.
					// IF_ONE_OF_THEN(1,2,3,X) turns 2 into X and keeps 5.
					for (i = 0; i < argumentCount - 1; i++ )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.equals(s3))	{
							t = true;
							break;
						}
					}
					if (t)	{ // if match found - set result to last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 1).trim();
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_ONE_OF_THEN_ELSE("))	{ // Syntax: IF_ONE_OF_THEN_ELSE(value to check against ~ value to check against ~ ... ~ replacement value for values matched ~ replacement value for values not matched)
					boolean t = false;
					// The last two arguments are the outcomes. IF_ONE_OF_THEN_ELSE(1,2,3,4,5)
					// compares with 1, 2 and 3, so 2 gives 4 and 9 gives 5.
					for (i = 0; i < argumentCount - 2; i++ )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.equals(s3))	{
							t = true;
							break;
						}
					}
					if (t)	{ // if match found - set result to second last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 2).trim();
					}
					else	{ // if no match found - set result to last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 1).trim();
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_ONE_OF_THEN_IC("))	{ // Syntax: IF_ONE_OF_THEN_IC(value to check against ~ value to check against ~ ... ~ alternative value to replace if value matches one of the above)
					boolean t = false;
					// Case-insensitive form of IF_ONE_OF_THEN.
					for (i = 0; i < argumentCount - 1; i++ )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.toUpperCase().equals(s3.toUpperCase()))	{
							t = true;
							break;
						}
					}
					if (t)	{ // if match found - set result to last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 1).trim();
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_ONE_OF_THEN_ELSE_IC("))	{ // Syntax: IF_ONE_OF_THEN_ELSE_IC(value to check against ~ value to check against ~ ... ~ replacement value for values matched ~ replacement value for values not matched)
					boolean t = false;
					// Case-insensitive form of IF_ONE_OF_THEN_ELSE.
					for (i = 0; i < argumentCount - 2; i++ )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.toUpperCase().equals(s3.toUpperCase()))	{
							t = true;
							break;
						}
					}
					if (t)	{ // if match found - set result to second last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 2).trim();
					}
					else	{ // if no match found - set result to last argument
						localConvertedField = getArgument(conversionFunction, argumentCount - 1).trim();
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_REAL_NUMBER("))	{ // Syntax: IF_REAL_NUMBER(replacement value for any real number)
					s = argument0.trim();
					// Any value that parses as a double after trimming becomes the trimmed
					// argument.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						localConvertedField = s;
					}
				}
				else if (conversionFunction.startsWith("IF_RECOGNISED_DATE("))	{ // Syntax: IF_RECOGNISED_DATE(replacement value for any recognised date)
					String s2 = argument0.trim();
					boolean t2 = false;
					// Same search over the supported formats as IF_NOT_RECOGNISED_DATE, with the
					// outcome reversed: a value any format accepts is replaced.
					for (i = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray().length - 1; i >= 0; i--)	{
						s = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[i];
						if (BossCatDatesAndTimes.parsesToDate(localConvertedField.trim(), s, false))	{
							if (BossCatDatesAndTimes.parsesToDate(localConvertedField.trim(), s, false))	{
								t2 = true;
								break;
							}
						}
					}
					if (t2)	{
						localConvertedField = s2;
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_THEN("))	{ // Syntax: IF_THEN(value to check ~ value to replace with if value matches ~ value to check ~ value to replace if value matches ~ ...)
					// Pairs of (value, replacement) with no default; the first match wins and
					// returns at once. IF_THEN(A,B,C,D) turns C into D and keeps E. With an odd
					// count the last argument is never read, since the loop stops before it.
					for (i = 0; i < argumentCount - 1; i += 2 )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.equals(s3))	{
							localConvertedField = getArgument(conversionFunction, i + 1).trim();
							return localConvertedField;
						}
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_THEN_ELSE("))	{ // Syntax: IF_THEN_ELSE(value to check ~ value to replace with if value matches ~ ... ~ value to replace if value does not match any of the above)
					// Pairs plus a final default. IF_THEN_ELSE(A,B,C,D,E) turns C into D and Z
					// into E.
					String s2 = getArgument(conversionFunction, argumentCount - 1).trim();
					boolean t = false;
					for (i = 0; i < argumentCount - 1; i += 2 )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.equals(s3))	{
							localConvertedField = getArgument(conversionFunction, i + 1).trim();
							t = true;
							break;
						}
					}
					if (!t)	{ // if no match found - set result to last argument
						localConvertedField = s2;
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_THEN_ELSE_IC("))	{ // Syntax: IF_THEN_ELSE_IC(value to check ~ value to replace with if value matches ~ ... ~ value to replace if value does not match any of the above)
					// Case-insensitive form of IF_THEN_ELSE; replacements keep their written case.
					String s2 = getArgument(conversionFunction, argumentCount - 1).trim();
					boolean t = false;
					for (i = 0; i < argumentCount - 1; i += 2 )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.toUpperCase().equals(s3.toUpperCase()))	{
							localConvertedField = getArgument(conversionFunction, i + 1).trim();
							t = true;
							break;
						}
					}
					if (!t)	{ // if no match found - set result to last argument
						localConvertedField = s2;
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_THEN_IC("))	{ // Syntax: IF_THEN_IC(value to check ~ value to replace with if value matches ~ value to check ~ value to replace if value matches (ignoring case) ~ ...)
					// Case-insensitive form of IF_THEN.
					for (i = 0; i < argumentCount - 1; i += 2 )	{
						String s3 = getArgument(conversionFunction, i).trim();
						if (localConvertedField.toUpperCase().equals(s3.toUpperCase()))	{
							localConvertedField = getArgument(conversionFunction, i + 1).trim();
							return localConvertedField;
						}
					}
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("IF_WHOLE_NUMBER("))	{ // Syntax: IF_WHOLE_NUMBER(replacement value for any whole number)
					s = argument0.trim();
					// The field becomes the argument only when parsesToLong accepts it, so 12 is
					// replaced and 1.5 is kept.
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						localConvertedField = s;
					}
				}
				else if (conversionFunction.startsWith("IF_ZERO("))	{ // Syntax: IF_ZERO(new value to store if zero)
					s = argument0.trim();
					// Only a numeric zero is replaced: 0.00 becomes the argument, while abc and 3
					// stay.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()) && (Double.parseDouble(localConvertedField.trim()) == 0))	{
						localConvertedField = s;
					}
				}
				else if (conversionFunction.startsWith("IF_ZERO_OR_NEGATIVE("))	{ // Syntax: IF_ZERO_OR_NEGATIVE(new value to store if zero or negative)
					s = argument0.trim();
					// Zero and negative numbers are replaced: -2 becomes the argument, while 4 and
					// abc stay.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()) && (Double.parseDouble(localConvertedField.trim()) <= 0))	{
						localConvertedField = s;
					}
				}
				else if (conversionFunction.startsWith("IF_ZERO_OR_POSITIVE("))	{ // Syntax: IF_ZERO_OR_POSITIVE(new value to store if zero or positive)
					s = argument0.trim();
					// Zero and positive numbers are replaced: 4 becomes the argument, while -2 and
					// abc stay.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()) && (Double.parseDouble(localConvertedField.trim()) >= 0))	{
						localConvertedField = s;
					}
				}
				else if (conversionFunction.startsWith("INSERT_CHARACTERS_AT("))	{ // Syntax: INSERT_CHARACTERS_AT(position to insert at ~ text to insert at the position)
					// The position counts from 1 and the text goes in before that character, so
					// INSERT_CHARACTERS_AT(3,X) on ABCD gives ABXCD. A position past the end
					// appends, so (9,X) on AB gives ABX.
					pos = Integer.parseInt(argument0.trim());
					String s2 = argument1;
					if (localConvertedField.length() >= pos)	{
						localConvertedField = localConvertedField.substring(0, pos - 1) + s2 + localConvertedField.substring(pos - 1);
					}
					else	{
						// append to end
						localConvertedField += s2;
					}
				}
				else if (conversionFunction.startsWith("INSERT_CHARACTERS_AT_IF_NOT_PRESENT("))	{ // Syntax: INSERT_CHARACTERS_AT_IF_NOT_PRESENT(position to insert at ~ text to find ~ text to insert at the position if find text is not present at the position)
					// The position becomes a 0-based index. If the text there does not start with
					// the match text, the insert text goes in at that index: (1,TOP,SHOP) leaves
					// TOPAZ alone and turns CAT into SHOPCAT. A field shorter than the index is
					// unchanged.
					pos = Integer.parseInt(argument0.trim()) - 1;
					String s2 = argument1; // str to match
					String s3 = argument2; // str to add
					if (localConvertedField.length() >= pos)    {
						// Math.min clips the compared slice at the end of the field, so a match
						// text running past the end compares only the tail: TO against TOP
						// differs, and the insert happens.
						if (!localConvertedField.substring(pos, Math.min(pos + s2.length(), localConvertedField.length())).equals(s2))    {
							localConvertedField = localConvertedField.substring(0, pos) + s3 + localConvertedField.substring(pos);
						}
					}
				}
				else if (conversionFunction.startsWith("INSERT_CHARACTERS_AT_IF_NOT_PRESENT_IC("))	{ // Syntax: INSERT_CHARACTERS_AT_IF_NOT_PRESENT_IC(position to insert at ~ text to find ~ text to insert at the position if find text is not present at the position ignoring case)
					pos = Integer.parseInt(argument0.trim()) - 1;
					String s2 = argument1; // str to match
					String s3 = argument2; // str to add
					if (localConvertedField.length() >= pos)    {
						// Case-insensitive comparison of the slice; the inserted text keeps its
						// own case.
						if (!localConvertedField.substring(pos, Math.min(pos + s2.length(), localConvertedField.length())).toUpperCase().equals(s2.toUpperCase()))    {
							localConvertedField = localConvertedField.substring(0, pos) + s3 + localConvertedField.substring(pos);
						}
					}
				}
				else if (conversionFunction.equals("INTEGER_ABS()"))    { // Syntax: INTEGER_ABS()
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						// Math.abs of the smallest long overflows and returns it unchanged, so
						// -9223372036854775808 stays negative; every other whole number loses its
						// sign.
						localConvertedField = Long.toString(Math.abs(Long.parseLong(localConvertedField.trim())));
					}
				}
				else if (conversionFunction.startsWith("INTEGER_MAX("))	{ // Syntax: INTEGER_MAX(save maximum)
					// Raises the value to at least the argument, giving the larger of the two:
					// INTEGER_MAX(10) turns 7 into 10 and keeps 12. The argument is written back
					// trimmed.
					if (BossCatStrings.parsesToLong(localConvertedField) && (Long.parseLong(localConvertedField.trim()) < Long.parseLong(argument0.trim())))	{
						localConvertedField = argument0.trim();
					}
				}
				else if (conversionFunction.startsWith("INTEGER_MIN("))	{ // Syntax: INTEGER_MIN(save minimum)
					// Lowers the value to at most the argument: INTEGER_MIN(0) turns 5 into 0 and
					// keeps -3.
					if (BossCatStrings.parsesToLong(localConvertedField) && (Long.parseLong(localConvertedField.trim()) > Long.parseLong(argument0.trim())))	{
						localConvertedField = argument0.trim();
					}
				}
				else if (conversionFunction.startsWith("INTEGER_MOD("))	{ // Syntax: INTEGER_MOD(mod by)
					if (BossCatStrings.parsesToLong(localConvertedField))	{
						// Java's remainder takes the sign of the dividend: INTEGER_MOD(3) gives 1
						// for 7 and -1 for -7.
						localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) % Long.parseLong(argument0.trim()));
					}
				}
				else if (conversionFunction.equals("ISOLATE_MIXED_TYPES()"))	{ // Syntax: ISOLATE_MIXED_TYPES()
					localConvertedField = BossCatStrings.isolateMixedTypes(localConvertedField);
				}
			}   /** I conversion functions end.*/

			/**
			 * J conversion functions.
			 */
			else if (firstCharOfFunction == 'J')	{
				if (conversionFunction.startsWith("JOIN_CHARACTERS("))	{ // Syntax: JOIN_CHARACTERS(characters to join)
					String charactersToJoin = argument0;
					// For each listed character that is not whitespace, one space or tab right
					// before or after it is removed. JOIN_CHARACTERS(-) turns 'A - B' into 'A- B'
					// and then 'A-B'.
					for (i = 0; i < charactersToJoin.length(); i++)	{
						c = charactersToJoin.charAt(i);
						if (!Character.isWhitespace(c))	{	// ignore whitespace characters
							localConvertedField = BossCatStrings.replace(localConvertedField, " " + c, c + "");
							localConvertedField = BossCatStrings.replace(localConvertedField, "\t" + c, c + "");
							localConvertedField = BossCatStrings.replace(localConvertedField, c + " ", c + "");
							localConvertedField = BossCatStrings.replace(localConvertedField, c + "\t", c + "");
						}
					}
					return localConvertedField;
				}
				else if (conversionFunction.equals("JOIN_MIXED_TYPES()"))	{ // Syntax: JOIN_MIXED_TYPES()
					localConvertedField = BossCatStrings.joinMixedTypes(localConvertedField);
				}
				else if (conversionFunction.equals("JUSTIFY_LEFT()"))	{ // Syntax: JUSTIFY_LEFT()
					i = localConvertedField.length();
					// Keeps the original length: trimming moves the text to the start and
					// setLength fills the end back with spaces, so '  AB' becomes 'AB  '.
					localConvertedField = BossCatStrings.setLength(localConvertedField.trim(), i, ' ');
				}
				else if (conversionFunction.equals("JUSTIFY_CENTER()"))	{ // Syntax: JUSTIFY_CENTER()
					// Adds a space on both sides until the original length is reached or passed,
					// then drops one leading space if it overshot, so odd spare space goes to the
					// right. '  AB ' (5) trims to AB, grows to ' AB ' and '  AB  ' (6), and ends
					// as ' AB  '.
					i = localConvertedField.length();
					localConvertedField = localConvertedField.trim();
					while (localConvertedField.length() < i)	{
						localConvertedField = " " + localConvertedField + " ";
					}
					if (localConvertedField.length() > i)	{
						localConvertedField = localConvertedField.substring(1);
					}
					return localConvertedField;
				}
				else if (conversionFunction.equals("JUSTIFY_RIGHT()"))	{ // Syntax: JUSTIFY_RIGHT()
					i = localConvertedField.length();
					localConvertedField = localConvertedField.trim();
					// Left-pads the trimmed text with spaces back to the original length, so 'AB
					// ' becomes '  AB'.
					while (localConvertedField.length() < i)	{
						localConvertedField = " " + localConvertedField;
					}
					return localConvertedField;
				}
			}  /** J conversion functions end.*/

			/**
			 * L conversion functions.
			 */
			else if (firstCharOfFunction == 'L')	{
				if (conversionFunction.startsWith("LEFT("))	{ // Syntax: LEFT(number of characters to return)
					// A field shorter than the count is left whole: LEFT(2) gives AB for ABC and
					// leaves A alone.
					if (localConvertedField.length() >= Integer.parseInt(argument0.trim()))	{
						localConvertedField = localConvertedField.substring(0, Integer.parseInt(argument0.trim()));
					}
				}
				else if (conversionFunction.startsWith("LEFT_PAD_TO("))	{ // Syntax: LEFT_PAD_TO(length to pad to ~ character to pad with)
					i = Integer.parseInt(argument0.trim());
					// Only the first character of the second argument is used as padding, read
					// without trimming. LEFT_PAD_TO(5,X) on AB gives XXXAB through lPad.
					String s2 = Character.toString(getArgument(conversionFunction, 1).charAt(0));
					localConvertedField = BossCatStrings.lPad(localConvertedField, i, s2);
				}
				else if (conversionFunction.equals("LEFT_TRIM()"))	{ // Syntax: LEFT_TRIM()
					localConvertedField = BossCatRemoveCharactersFromString.removeLeadingWhiteSpace(localConvertedField);
				}
				else if (conversionFunction.equals("LEFT_TRIM_ZEROS()"))	{ // Syntax: LEFT_TRIM_ZEROS()
					localConvertedField = BossCatRemoveCharactersFromString.removeLeadingZeros(localConvertedField);
				}
			}   /** L conversion functions end.*/

			/**
			 * M conversion functions.
			 */
			else if (firstCharOfFunction == 'M')	{
				if (conversionFunction.startsWith("MAX("))	{ // Syntax: MAX(save maximum)
					// String.compareTo orders by character code, not numeric value, so MAX(10)
					// keeps 9, because 9 sorts after 10, and raises 05 to 10.
					if (localConvertedField.compareTo(argument0.trim()) < 0)	{
						localConvertedField = argument0.trim();
					}
				}
				else if (conversionFunction.startsWith("MID("))	{ // Syntax: MID(from number of characters to extract from ~ to number of characters to extract to)
					// Start and end count from 1, are inclusive, and may come in either order:
					// MID(2,4) and MID(4,2) both give BCD for ABCDE.
					if (localConvertedField.length() >= Math.max(Integer.parseInt(argument0.trim()), Integer.parseInt(argument1.trim())))	{
						start = Integer.parseInt(argument0.trim());
						end = Integer.parseInt(argument1.trim());
						if (start > end)	{
							int temp = start;
							start = end;
							end = temp;
						}
						localConvertedField = localConvertedField.substring(start - 1, end);
					}
					else if (localConvertedField.length() >= Math.min(Integer.parseInt(argument0.trim()), Integer.parseInt(argument1.trim())))	{
						start = Math.min(Integer.parseInt(argument0.trim()), Integer.parseInt(argument1.trim()));
						localConvertedField = localConvertedField.substring(start - 1);
					}
				}
				else if (conversionFunction.startsWith("MIN("))	{ // Syntax: MIN(save minimum)
					// Character-code order again: MIN(X) lowers Y to X and also lowers a to X,
					// since lower-case letters have higher codes than capitals.
					if (localConvertedField.compareTo(argument0.trim()) > 0)	{
						localConvertedField = argument0.trim();
					}
				}
			}   /** M conversion functions end.*/

			/**
			 * N conversion functions.
			 */
			else if (firstCharOfFunction == 'N')	{
				// Explicit no-op, so NONE() returns the field as given.
				if (conversionFunction.equals("NONE()"))	{ // Syntax: NONE()
					// no operation
				}
				else if (conversionFunction.equals("NUMBERS_TO_WORDS()"))	{ // Syntax: NUMBERS_TO_WORDS()
					// Handed to convertWholeNumbersToWords with the preferred word boundaries.
					localConvertedField = BossCatStrings.convertWholeNumbersToWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				}
			}   /** N conversion functions end.*/

			/**
			 * P conversion functions.
			 */
			else if (firstCharOfFunction == 'P')	{
				if (conversionFunction.startsWith("PREPEND_IF_NOT_PRESENT("))	{ // Syntax: PREPEND_IF_NOT_PRESENT(text to prepend if not present)
					// Case-sensitive prefix test: PREPEND_IF_NOT_PRESENT(YY_) turns ABC into
					// YY_ABC and leaves YY_ABC alone.
					if (!localConvertedField.startsWith(argument0))	{
						localConvertedField = argument0 + localConvertedField;
					}
				}
				else if (conversionFunction.startsWith("PREPEND_IF_NOT_PRESENT_IC("))	{ // Syntax:PREPEND_IF_NOT_PRESENT_IC(text to prepend if not present)
					// yy_abc counts as already prefixed, because both sides are upper-cased for
					// the test.
					if (!localConvertedField.toUpperCase().startsWith(argument0.toUpperCase()))	{
						localConvertedField = argument0 + localConvertedField;
					}
				}
			}   /** P conversion functions end.*/

		}

		/**
		 * R conversion functions.
		 */
		else if (firstCharOfFunction == 'R')	{
			// R names are split by family first, REAL_ and then REMOVE_, before the REPLACE forms
			// and the remaining R names, so each inner chain sees only its own family.
			if (conversionFunction.startsWith("REAL_"))	{
				if (conversionFunction.equals("REAL_ABS()"))    { // Syntax: REAL_ABS()
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						// Double.toString always writes a decimal point and switches to E notation
						// from 10^7 upward, so -3 gives 3.0 and -12345678 gives 1.2345678E7.
						localConvertedField = Double.toString(Math.abs(Double.parseDouble(localConvertedField.trim())));
					}
				}
				else if (conversionFunction.startsWith("REAL_MAX("))	{ // Syntax: REAL_MAX(save maximum - expects real data)
					// REAL_MAX(10) raises 7.5 to 10, written as the trimmed argument, and keeps 12
					// as written.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()) && (Double.parseDouble(localConvertedField.trim()) < Double.parseDouble(argument0.trim())))	{
						localConvertedField = argument0.trim();
					}
				}
				else if (conversionFunction.startsWith("REAL_MIN("))	{ // Syntax: REAL_MIN(save minimum - expects real data)
					// REAL_MIN(0) lowers 2.5 to 0 and keeps -1.
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()) && (Double.parseDouble(localConvertedField.trim()) > Double.parseDouble(argument0.trim())))	{
						localConvertedField = argument0.trim();
					}
				}
				else if (conversionFunction.startsWith("REAL_MOD("))	{ // Syntax: REAL_MOD(mod by - expects real data)
					if (BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
						// Floating remainder with the sign of the dividend, written by
						// Double.toString: REAL_MOD(2) gives 1.5 for 7.5 and -1.5 for -7.5.
						localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) % Double.parseDouble(argument0.trim()));
					}
				}
			}
			else if (conversionFunction.startsWith("REMOVE_"))	{
				if (conversionFunction.equals("REMOVE_ACCENTS_FROM_LETTERS()"))	{ // Syntax: REMOVE_ACCENTS_FROM_LETTERS()
					localConvertedField = BossCatStrings.removeAccentsFromLetters(localConvertedField);
				}
				else if (conversionFunction.equals("REMOVE_ADDITIONAL_REPEATING_CHARACTERS()"))	{ // Syntax: REMOVE_ADDITIONAL_REPEATING_CHARACTERS()
					// The plain form passes true and the IC form false to the same helper.
					localConvertedField = BossCatStrings.removeAdditionalRepeatingCharacters(localConvertedField, true);
				}
				else if (conversionFunction.equals("REMOVE_ADDITIONAL_REPEATING_CHARACTERS_IC()"))	{ // Syntax: REMOVE_ADDITIONAL_REPEATING_CHARACTERS_IC()
					localConvertedField = BossCatStrings.removeAdditionalRepeatingCharacters(localConvertedField, false);
				}
				else if (conversionFunction.equals("REMOVE_ADDITIONAL_REPEATING_WORDS()"))	{ // Syntax: REMOVE_ADDITIONAL_REPEATING_WORDS()
					// Repeated words are found with the preferred word boundaries; the IC form
					// calls a separate helper.
					localConvertedField = BossCatStrings.removeAdditionalRepeatingWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				}
				else if (conversionFunction.equals("REMOVE_ADDITIONAL_REPEATING_WORDS_IC()"))	{ // Syntax: REMOVE_ADDITIONAL_REPEATING_WORDS_IC()
					localConvertedField = BossCatStrings.removeAdditionalRepeatingWordsIgnoringCase(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				}
				else if (conversionFunction.equals("REMOVE_ADDITIONAL_WHITESPACE()"))	{ // Syntax: REMOVE_ADDITIONAL_WHITESPACE()
					localConvertedField = BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(localConvertedField);
				}
				else if (conversionFunction.startsWith("REMOVE_ALL_CHARACTERS_EXCEPT("))	{ // Syntax: REMOVE_ALL_CHARACTERS_EXCEPT(characters to leave behind)
					// Keeps only characters listed in the argument, through the helper.
					localConvertedField = BossCatRemoveCharactersFromString.removeAllCharactersExcept(localConvertedField, argument0);
				}
				else if (conversionFunction.equals("REMOVE_ALPHAS()"))	{ // Syntax: REMOVE_ALPHAS()
					// Character.isLetter covers all Unicode letters, accented ones included, so
					// 'Café 12' becomes ' 12'.
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (!Character.isLetter(c))	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_ALPHAS_EXCEPT("))	{ // Syntax: REMOVE_ALPHAS_EXCEPT(characters to leave behind)
					// Letters survive only if listed; everything else always survives.
					// REMOVE_ALPHAS_EXCEPT(S) turns 'SAM 1' into 'S 1'.
					String exceptions = argument0;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (Character.isLetter(c))	{
							if (exceptions.indexOf(c) < 0)	{
								continue;
							}
						}
						sb.append(c);
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_ALPHA_NUMERICS()"))	{ // Syntax: REMOVE_ALPHA_NUMERICS()
					// Keeps only characters that are neither letters nor digits, so 'A-1 B'
					// becomes '- '.
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (!Character.isLetterOrDigit(c))	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_ALPHA_NUMERICS_EXCEPT("))	{ // Syntax: REMOVE_ALPHA_NUMERICS_EXCEPT(characters to leave behind)
					// Letters and digits survive only if listed in the argument; all other
					// characters survive regardless.
					String exceptions = argument0;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (Character.isLetterOrDigit(c))	{
							if (exceptions.indexOf(c) < 0)	{
								continue;
							}
						}
						sb.append(c);
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS("))	{ // Syntax: REMOVE_CHARACTERS(characters to remove)
					// The untrimmed argument is handed to removeCharactersSpecified.
					localConvertedField = BossCatRemoveCharactersFromString.removeCharactersSpecified(localConvertedField, argument0);
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_AFTER("))	{ // Syntax: REMOVE_CHARACTERS_AFTER(str)
					// Keeps everything up to and including the first occurrence: with marker A,
					// BANANAS becomes BA. A missing marker leaves the field unchanged.
					if (localConvertedField.indexOf(argument0) >= 0)	{
						localConvertedField = localConvertedField.substring(0, localConvertedField.indexOf(argument0) + argument0.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_IC("))	{ // Syntax: REMOVE_CHARACTERS_AFTER_IC(str)
					// The marker is found in the upper-cased copy and the cut is applied to the
					// original, so the kept text keeps its case.
					if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) + argument0.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_INCLUSIVE("))	{ // Syntax: REMOVE_CHARACTERS_AFTER_INCLUSIVE(str)
					// The INCLUSIVE forms also drop the marker: with A, BANANAS becomes B.
					if (localConvertedField.indexOf(argument0) >= 0)	{
						localConvertedField = localConvertedField.substring(0, localConvertedField.indexOf(argument0));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_INCLUSIVE_IC("))	{ // Syntax: REMOVE_CHARACTERS_AFTER_INCLUSIVE_IC(str)
					// Case-insensitive search; the cut keeps the original case.
					if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST("))	{ // Syntax: REMOVE_CHARACTERS_AFTER_LAST(str)
					// Cuts after the last occurrence: with A, BANANAS becomes BANANA.
					if (localConvertedField.indexOf(argument0) >= 0)	{
						localConvertedField = localConvertedField.substring(0, localConvertedField.lastIndexOf(argument0) + argument0.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_IC("))	{ // Syntax: REMOVE_CHARACTERS_AFTER_LAST_IC(str)
					// Case-insensitive search for the last occurrence; the cut keeps the original
					// case.
					if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().lastIndexOf(argument0.toUpperCase()) + argument0.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE("))	{ // Syntax: REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE(str)
					// With A, BANANAS becomes BANAN.
					if (localConvertedField.indexOf(argument0) >= 0)	{
						localConvertedField = localConvertedField.substring(0, localConvertedField.lastIndexOf(argument0));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC("))	{ // Syntax: REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(str)
					// Case-insensitive form; the marker is searched in the upper-cased copy.
					if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().lastIndexOf(argument0.toUpperCase()));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE("))	{ // Syntax: REMOVE_CHARACTERS_BEFORE(str)
					// Keeps the first occurrence and what follows: with A, BANANAS becomes ANANAS.
					if (localConvertedField.indexOf(argument0) >= 0)	{
						localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument0));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_IC("))	{ // Syntax: REMOVE_CHARACTERS_BEFORE_IC(str)
					// Case-insensitive search; the kept tail keeps its case.
					if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_INCLUSIVE("))	{ // Syntax: REMOVE_CHARACTERS_BEFORE_INCLUSIVE(str)
					// With A, BANANAS becomes NANAS.
					if (localConvertedField.indexOf(argument0) >= 0)	{
						localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument0) + argument0.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_INCLUSIVE_IC("))	{ // Syntax: REMOVE_CHARACTERS_BEFORE_INCLUSIVE_IC(str)
					// Case-insensitive form of BEFORE_INCLUSIVE.
					if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) + argument0.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST("))	{ // Syntax: REMOVE_CHARACTERS_BEFORE_LAST(str)
					// Keeps from the last occurrence: with A, BANANAS becomes AS.
					if (localConvertedField.indexOf(argument0) >= 0)	{
						localConvertedField = localConvertedField.substring(localConvertedField.lastIndexOf(argument0));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_IC("))	{ // Syntax: REMOVE_CHARACTERS_BEFORE_LAST_IC(str)
					// Case-insensitive form of BEFORE_LAST.
					if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument0.toUpperCase()));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE("))	{ // Syntax: REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE(str)
					// With A, BANANAS becomes S.
					if (localConvertedField.indexOf(argument0) >= 0)	{
						localConvertedField = localConvertedField.substring(localConvertedField.lastIndexOf(argument0) + argument0.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC("))	{ // Syntax: REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(str)
					// Case-insensitive form of BEFORE_LAST_INCLUSIVE.
					if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument0.toUpperCase()) + argument0.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN("))	{ // Syntax: REMOVE_CHARACTERS_BETWEEN(startstr ~ endstr)
					// Repeatedly removes the first start marker through the first end marker, both
					// included, while the end lies beyond the start. A[B]C[D]E becomes AC[D]E,
					// then ACE. An empty pair [] stops the loop, since the end must lie strictly
					// past start plus its length, and so does an end marker placed before the
					// first start.
					while ((localConvertedField.indexOf(argument0) >= 0) && (localConvertedField.indexOf(argument1) > (localConvertedField.indexOf(argument0) + argument0.length())))    {
						localConvertedField = localConvertedField.substring(0, localConvertedField.indexOf(argument0))
								+ localConvertedField.substring(localConvertedField.indexOf(argument1) + argument1.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_IC("))	{ // Syntax: REMOVE_CHARACTERS_BETWEEN_IC(startstr ~ endstr)
					// Same loop with both markers searched in the upper-cased copy; the removed
					// span is cut from the original text.
					while ((localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)
							&& (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) > (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) + argument0.length())))    {
						localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()))
								+ localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE("))	{ // Syntax: REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE(startstr ~ endstr)
					// Walks the text keeping both markers but nothing between them, so A[BC]D
					// becomes A[]D. At each position that starts with the start marker, the end
					// marker must occur later in the rest of the text, or the character is copied
					// as is.
					String s2 = localConvertedField;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < s2.length(); i++)	{
						boolean isEnclosed;
						if (s2.substring(i).startsWith(argument0))  {
							// indexOf > 0 means the end marker starts after the first character of
							// the remainder, so it can never be the start marker's own first
							// character.
							isEnclosed = (s2.substring(i).indexOf(argument1) > 0);
						}
						else    {
							isEnclosed = false;
						}
						if (isEnclosed)  {
							sb.append(argument0 + argument1);
							// Advance for A[BC]D at i = 1: the end marker is 3 characters on, so i
							// becomes 4, then 5 after adding its length, then 4, so that the
							// loop's i++ lands on D at 5.
							i += s2.substring(i, i + s2.substring(i).indexOf(argument1)).length();
							i += argument1.length();
							i--;
						}
						else    {
							sb.append(s2.charAt(i));
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE_IC("))	{ // Syntax:  REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE_IC(startstr ~ endstr)
					// Case-insensitive form that copies both markers as they appear in the text,
					// not as written in the arguments: with markers s and e, aSbcEd becomes aSEd.
					String s2 = localConvertedField;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < s2.length(); i++)	{
						boolean t = s2.toUpperCase().substring(i).startsWith(argument0.toUpperCase());
						boolean isEnclosed;
						if (t)
						{
							isEnclosed = (s2.toUpperCase().substring(i).indexOf(argument1.toUpperCase()) > 0);
						}
						else
						{
							isEnclosed = false;
						}
						if (isEnclosed)
						{
							sb.append(s2.substring(i).substring(0, argument0.length()));
							j = s2.substring(i).toUpperCase().indexOf(argument1.toUpperCase());
							sb.append(s2.substring(i).substring(j, j + argument1.length()));
							i += s2.substring(i, i + s2.substring(i).toUpperCase().indexOf(argument1.toUpperCase())).length();
							i += argument1.length();
							i--;
						}
						else
						{
							sb.append(s2.charAt(i));
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE("))	{ // Syntax: REMOVE_CHARACTERS_OUTSIDE(startstr ~ endstr)
					// Runs once: keeps the first start marker through the first end marker, both
					// included, so X[AB]Y[C]Z becomes [AB].
					if ((localConvertedField.indexOf(argument0) >= 0) && (localConvertedField.indexOf(argument1) > (localConvertedField.indexOf(argument0) + argument0.length())))    {
						localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument0), localConvertedField.indexOf(argument1) + argument1.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_IC("))	{ // Syntax: REMOVE_CHARACTERS_OUTSIDE_IC(startstr ~ endstr)
					// Case-insensitive search; the kept span keeps its case.
					if ((localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)
							&& (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) > (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) + argument0.length())))    {
						localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()), localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length());
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE("))	{ // Syntax: REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE(startstr ~ endstr)
					// Keeps only what lies between the first pair, markers excluded, so X[AB]Y
					// becomes AB.
					if ((localConvertedField.indexOf(argument0) >= 0) && (localConvertedField.indexOf(argument1) > (localConvertedField.indexOf(argument0) + argument0.length())))    {
						localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument0) + argument0.length(), localConvertedField.indexOf(argument1));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE_IC("))	{ // Syntax: REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE_IC(startstr ~ endstr)
					// Case-insensitive form of OUTSIDE_INCLUSIVE.
					if ((localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)
							&& (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) > (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) + argument0.length())))    {
						localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) + argument0.length(), localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()));
					}
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_GREATER_THAN("))	{ // Syntax: REMOVE_CHARACTERS_GREATER_THAN(character)
					StringBuffer sb = new StringBuffer("");
					// Keeps characters whose code is at most that of the argument's first
					// character: with M, AZMB becomes AMB.
					char maxChar = argument0.charAt(0);
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (c <= maxChar)	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_GREATER_THAN_ASCII("))	{ // Syntax: REMOVE_CHARACTERS_GREATER_THAN_ASCII(ASCII value)
					StringBuffer sb = new StringBuffer("");
					// The argument is a character code: 66 keeps codes up to 66, so ABCD becomes
					// AB.
					int maxChar = Integer.parseInt(argument0.trim());
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (c <= maxChar)   {
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_LESS_THAN("))	{ // Syntax: REMOVE_CHARACTERS_LESS_THAN(character)
					StringBuffer sb = new StringBuffer("");
					// Keeps characters whose code is at least that of the first character: with C,
					// ABCD becomes CD.
					char minChar = argument0.charAt(0);
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (c >= minChar)	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_LESS_THAN_ASCII("))	{ // Syntax: REMOVE_CHARACTERS_LESS_THAN_ASCII(ASCII value)
					StringBuffer sb = new StringBuffer("");
					// With 66, ABCD becomes BCD.
					int minChar = Integer.parseInt(argument0.trim());
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (c >= minChar)   {
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_ASCII_RANGE("))	{ // Syntax: REMOVE_CHARACTERS_OUTSIDE_ASCII_RANGE(start ASCII value ~ end ASCII value)
					StringBuffer sb = new StringBuffer("");
					// Keeps codes inside the inclusive range; reversed bounds are swapped, so
					// (67,66) and (66,67) both turn ABCD into BC.
					int minChar = Integer.parseInt(argument0.trim());
					int maxChar = Integer.parseInt(argument1.trim());
					if (minChar > maxChar)   {
						int temp = minChar;
						minChar = maxChar;
						maxChar = temp;
					}
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (!((c < minChar) || (c > maxChar)))   {
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_RANGE("))	{ // Syntax: REMOVE_CHARACTERS_OUTSIDE_RANGE(start character ~ end character)
					StringBuffer sb = new StringBuffer("");
					// Same inclusive range test using the first character of each argument: (B,C)
					// turns ABCD into BC.
					char minChar = argument0.charAt(0);
					char maxChar = argument1.charAt(0);
					if (minChar > maxChar)   {
						char temp = minChar;
						minChar = maxChar;
						maxChar = temp;
					}
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (!((c < minChar) || (c > maxChar)))   {
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_CHARACTERS_IN_RANGE("))	{ // Syntax: REMOVE_CHARACTERS_IN_RANGE(start character ~ end character)
					StringBuffer sb = new StringBuffer("");
					// The opposite test drops characters inside the range: (B,C) turns ABCD into
					// AD.
					char minChar = argument0.charAt(0);
					char maxChar = argument1.charAt(0);
					if (minChar > maxChar)   {
						char temp = minChar;
						minChar = maxChar;
						maxChar = temp;
					}
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (!((c >= minChar) && (c <= maxChar)))   {
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_COMMON_DIFFERENCES()"))	{ // Syntax: REMOVE_COMMON_DIFFERENCES()
					// The order matters: upper-casing first lets repeated letters and words match
					// whatever their case, and whitespace is collapsed last so gaps left where
					// punctuation was removed are closed as well.
					localConvertedField = localConvertedField.toUpperCase(); // Makes all values uppercase
					localConvertedField = BossCatStrings.removeAccentsFromLetters(localConvertedField); // Removes accents from letters
					localConvertedField = BossCatStrings.removeAdditionalRepeatingCharacters(localConvertedField, false); // Removes repeating characters e.g. AA = A, SS = S, etc.
					localConvertedField = BossCatStrings.removeAdditionalRepeatingWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters()); // Removes repeating words i.e. JOHN JOHN = JOHN
					// Removes punctuation characters
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						// A character counts as punctuation when it occurs in the preferred
						// punctuation string.
						if (!(SystemPreferences.getDefinedPunctuationCharacters().indexOf(c + "") >= 0))	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					localConvertedField = BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(localConvertedField); // Removes additional whitespace
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_CONSONANTS()"))	{ // Syntax: REMOVE_CONSONANTS()
					localConvertedField = BossCatRemoveCharactersFromString.removeConsonantCharacters(localConvertedField);
				}
				else if (conversionFunction.equals("REMOVE_DATE_ANOMALIES()"))	{ // Syntax: REMOVE_DATE_ANOMALIES()
					// Trims, splits at the listed separator characters, pads each one-character
					// part with a leading zero and joins the parts with no separator at all.
					localConvertedField = localConvertedField.trim();
					StringBuffer sb = new StringBuffer("");
					// add 0 before any single digits
					String[] portions = BossCatStrings.getAllFields(localConvertedField, "/.-: ");
					// If getAllFields splits at each of those characters, 1:5 becomes 0105 and
					// 12-3 becomes 1203.
					for (i = 0; i < portions.length; i++)	{
						if (portions[i].length() == 1)	{
							portions[i] = "0" + portions[i];
						}
						sb.append(portions[i]);
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_NON_ALPHA_NUMERICS()"))	{ // Syntax: REMOVE_NON_ALPHA_NUMERICS()
					// Character.isLetterOrDigit is Unicode-aware, so accented letters and
					// non-Latin digits survive.
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (Character.isLetterOrDigit(c))	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_NON_ALPHA_NUMERICS_EXCEPT("))	{ // Syntax: REMOVE_NON_ALPHA_NUMERICS_EXCEPT(characters to leave behind)
					// Letters and digits always survive; other characters survive only if listed.
					String exceptions = argument0;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (Character.isLetterOrDigit(c))	{
							sb.append(c);
						}
						else    {
							if (exceptions.indexOf(c) >= 0)	{
								sb.append(c);
							}
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_NON_ALPHAS()"))	{ // Syntax: REMOVE_NON_ALPHAS()
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (Character.isLetter(c))	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_NON_ALPHAS_EXCEPT("))	{ // Syntax: REMOVE_NON_ALPHAS_EXCEPT(characters to leave behind)
					String exceptions = argument0;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (Character.isLetter(c))	{
							sb.append(c);
						}
						else    {
							if (exceptions.indexOf(c) >= 0)	{
								sb.append(c);
							}
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_NON_CONSONANTS()"))	{ // Syntax: REMOVE_NON_CONSONANTS()
					localConvertedField = BossCatRemoveCharactersFromString.removeNonConsonantCharacters(localConvertedField);
				}
				else if (conversionFunction.startsWith("REMOVE_NON_CONSONANTS_EXCEPT("))	{ // Syntax: REMOVE_NON_CONSONANTS_EXCEPT(characters to leave behind)
					String exceptions = argument0;
					localConvertedField = BossCatRemoveCharactersFromString.removeNonConsonantCharactersExcept(localConvertedField, exceptions);
				}
				else if (conversionFunction.equals("REMOVE_NON_NUMERICS()"))	{ // Syntax: REMOVE_NON_NUMERICS()
					// Keeps digits only, so '+44 (0) 12' becomes 44012.
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (Character.isDigit(c))	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_NON_NUMERICS_EXCEPT("))	{ // Syntax: REMOVE_NON_NUMERICS_EXCEPT(characters to leave behind)
					// With exception +, '+44 (0) 12' becomes +44012.
					String exceptions = argument0;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (Character.isDigit(c))	{
							sb.append(c);
						}
						else    {
							if (exceptions.indexOf(c) >= 0)	{
								sb.append(c);
							}
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_NON_PUNCTUATION()"))	{ // Syntax: REMOVE_NON_PUNCTUATION()
					// Keeps only characters found in the preferred punctuation string.
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (SystemPreferences.getDefinedPunctuationCharacters().indexOf(c + "") >= 0)	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.startsWith("REMOVE_NON_PUNCTUATION_EXCEPT("))	{ // Syntax: REMOVE_NON_PUNCTUATION_EXCEPT(characters to leave behind)
					String exceptions = argument0;
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (SystemPreferences.getDefinedPunctuationCharacters().indexOf(c + "") >= 0)	{
							sb.append(c);
						}
						else    {
							if (exceptions.indexOf(c) >= 0)	{
								sb.append(c);
							}
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_NON_VOWELS()"))	{ // Syntax: REMOVE_NON_VOWELS()
					localConvertedField = BossCatRemoveCharactersFromString.removeNonVowelCharacters(localConvertedField);
				}
				else if (conversionFunction.startsWith("REMOVE_NON_VOWELS_EXCEPT("))	{ // Syntax: REMOVE_NON_VOWELS_EXCEPT(characters to leave behind)
					String exceptions = argument0;
					localConvertedField = BossCatRemoveCharactersFromString.removeNonVowelCharactersExcept(localConvertedField, exceptions);
				}
				else if (conversionFunction.equals("REMOVE_NON_WHITESPACE()"))	{ // Syntax: REMOVE_NON_WHITESPACE()
					localConvertedField = BossCatRemoveCharactersFromString.removeAllNonWhiteSpace(localConvertedField);
				}
				else if (conversionFunction.startsWith("REMOVE_NON_WHITESPACE_EXCEPT("))	{ // Syntax: REMOVE_NON_WHITESPACE_EXCEPT(characters to leave behind)
					String exceptions = argument0;
					localConvertedField = BossCatRemoveCharactersFromString.removeAllNonWhiteSpaceExcept(localConvertedField, exceptions);
				}
				else if (conversionFunction.equals("REMOVE_NUMERICS()"))	{ // Syntax: REMOVE_NUMERICS()
					// Drops every Unicode digit, so A1B2 becomes AB.
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (!Character.isDigit(c))	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_PUNCTUATION()"))	{ // Syntax: REMOVE_PUNCTUATION()
					// Drops every character found in the preferred punctuation string.
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < localConvertedField.length(); i++)	{
						c = localConvertedField.charAt(i);
						if (!(SystemPreferences.getDefinedPunctuationCharacters().indexOf(c + "") >= 0))	{
							sb.append(c);
						}
					}
					localConvertedField = sb.toString();
					return localConvertedField;
				}
				else if (conversionFunction.equals("REMOVE_VOWELS()"))	{ // Syntax: REMOVE_VOWELS()
					localConvertedField = BossCatRemoveCharactersFromString.removeVowelCharacters(localConvertedField);
				}
				else if (conversionFunction.equals("REMOVE_WHITESPACE()"))	{ // Syntax: REMOVE_WHITESPACE()
					localConvertedField = BossCatRemoveCharactersFromString.removeAllWhiteSpace(localConvertedField);
				}
				else if (conversionFunction.equals("REMOVE_ENCLOSING_ANGLE_BRACKETS()"))	{ // Syntax: REMOVE_ENCLOSING_ANGLE_BRACKETS()
					localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharacters(localConvertedField, "<", ">");
				}
				else if (conversionFunction.equals("REMOVE_ENCLOSING_BRACKETS()"))	{ // Syntax: REMOVE_ENCLOSING_BRACKETS()
					localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharacters(localConvertedField);
				}
				else if (conversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS("))	{ // Syntax: REMOVE_ENCLOSING_CHARACTERS(characters to remove if they encompass the string)
					// The plain form passes true and the IC form false; the argument is passed
					// untrimmed.
					localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharacters(localConvertedField, argument0, true);
				}
				else if (conversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_IC("))	{ // Syntax: REMOVE_ENCLOSING_CHARACTERS_IC(characters to remove if they encompass the string)
					localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharacters(localConvertedField, argument0, false);
				}
				else if (conversionFunction.equals("REMOVE_ENCLOSING_CURLY_BRACKETS()"))	{ // Syntax: REMOVE_ENCLOSING_CURLY_BRACKETS()
					localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharacters(localConvertedField, "{", "}");
				}
				else if (conversionFunction.equals("REMOVE_ENCLOSING_QUOTES()"))	{ // Syntax: REMOVE_ENCLOSING_QUOTES()
					localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingQuoteCharacters(localConvertedField);
				}
				else if (conversionFunction.equals("REMOVE_ENCLOSING_ROUND_BRACKETS()"))	{ // Syntax: REMOVE_ENCLOSING_ROUND_BRACKETS()
					localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharacters(localConvertedField, "(", ")");
				}
				else if (conversionFunction.equals("REMOVE_ENCLOSING_SQUARE_BRACKETS()"))	{ // Syntax: REMOVE_ENCLOSING_SQUARE_BRACKETS()
					localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharacters(localConvertedField, "[", "]");
				}
				else if (conversionFunction.equals("REMOVE_LEADING_PLUS_SIGN()"))	{ // Syntax: REMOVE_LEADING_PLUS_SIGN()
					// Leading plus signs and leading zeros share one helper, each called with
					// true.
					localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, "+", true);
				}
				else if (conversionFunction.equals("REMOVE_LEADING_ZEROS()"))	{ // Syntax: REMOVE_LEADING_ZEROS()
					localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, "0", true);
				}
				else if (conversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION("))	{ // Syntax: REMOVE_REGULAR_EXPRESSION(regular expression)
					// Every match of the pattern is replaced by an empty string; the IC form
					// passes false.
					localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, argument0, "", true);
				}
				else if (conversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_IC("))	{ // Syntax: REMOVE_REGULAR_EXPRESSION_IC(regular expression)
					localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, argument0, "", false);
				}
				else if (conversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_ONCE("))	{ // Syntax: REMOVE_REGULAR_EXPRESSION_ONCE(regular expression)
					// Only the first match is removed.
					localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, argument0, "", true);
				}
				else if (conversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_ONCE_IC("))	{ // Syntax: REMOVE_REGULAR_EXPRESSION_ONCE_IC(regular expression)
					localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, argument0, "", false);
				}
				else if (conversionFunction.startsWith("REMOVE_SENTENCES_NUMBERS("))	{ // Syntax: REMOVE_SENTENCES_NUMBERS(number of sentence to remove ~ number of sentence to remove ~ ...)
					// Each argument is parsed as a sentence number. An empty field skips this
					// block and reaches the final return unchanged.
					if (localConvertedField.length() > 0)	{
						int[] w = new int[argumentCount];
						for (i = 0; i < w.length; i++)  {
							w[i] = Integer.parseInt(getArgument(conversionFunction, i).trim());
						}
						localConvertedField = BossCatStrings.removeSentencesAtIndexes(localConvertedField, w);
						return localConvertedField;
					}
				}
				else if (conversionFunction.startsWith("REMOVE_SENTENCES_NUMBERS_IN_RANGE("))	{ // Syntax: REMOVE_SENTENCES_NUMBERS_IN_RANGE(number of sentence to remove in range from ~ number of sentence to remove in range to)
					if (localConvertedField.length() > 0)	{
						int from = Integer.parseInt(argument0.trim());
						int to = Integer.parseInt(argument1.trim());
						// Reversed bounds are swapped, so (5,2) acts as (2,5).
						if (from > to)  {
							int temp = to;
							to = from;
							from = temp;
						}
						localConvertedField = BossCatStrings.removeSentencesAtIndexesInRange(localConvertedField, from, to);
					}
				}
				else if (conversionFunction.equals("REMOVE_STOP_WORDS()"))	{ // Syntax: REMOVE_STOP_WORDS()
					if (localConvertedField.length() > 0)	{
						// Get the stop word array list into memory, if not already loaded.
						if ((defaultStopWordsArrayList == null) || defaultStopWordsArrayList.isEmpty())	{
							// The default stop-word file is read into the shared list, which later
							// calls reuse.
							defaultStopWordsArrayList = BossCatReadFile.readDefaultStopWordFile(FindDuplicateRecordsConstants.DEFAULT_STOP_WORD_FILE);
						}
						// Process all stop words in the ArrayList in order.
						for (j = 0; j < defaultStopWordsArrayList.size(); j++)	{
							// Each stop word is removed as a whole word, one at a time in file
							// order; this form passes true and the IC form false.
							localConvertedField = BossCatStrings.replaceWord(localConvertedField, defaultStopWordsArrayList.get(j), "",
									SystemPreferences.getDefinedWordBoundaryCharacters(), true);
						}
						return localConvertedField;
					}
				}
				else if (conversionFunction.equals("REMOVE_STOP_WORDS_IC()"))	{ // Syntax: REMOVE_STOP_WORDS_IC()
					if (localConvertedField.length() > 0)	{
						// Get the stop word array list into memory, if not already loaded.
						if ((defaultStopWordsArrayList == null) || defaultStopWordsArrayList.isEmpty())	{
							defaultStopWordsArrayList = BossCatReadFile.readDefaultStopWordFile(FindDuplicateRecordsConstants.DEFAULT_STOP_WORD_FILE);
						}
						// Process all stop words in the ArrayList in order.
						for (j = 0; j < defaultStopWordsArrayList.size(); j++)	{
							localConvertedField = BossCatStrings.replaceWord(localConvertedField, defaultStopWordsArrayList.get(j), "",
									SystemPreferences.getDefinedWordBoundaryCharacters(), false);
						}
						return localConvertedField;
					}
				}
				else if (conversionFunction.startsWith("REMOVE_STRINGS("))	{ // Syntax: REMOVE_STRINGS(str to remove ~ str to remove ~ ...)
					if (localConvertedField.length() > 0)	{
						// Arguments are removed in order, each as a substring anywhere, so earlier
						// removals change what later ones see: REMOVE_STRINGS(AB,C) turns ACB into
						// AB, while REMOVE_STRINGS(C,AB) turns it into an empty string.
						for (i = 0; i < argumentCount; i++)	{
							localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, i), "");
						}
						return localConvertedField;
					}
				}
				else if (conversionFunction.startsWith("REMOVE_STRINGS_IC("))	{ // Syntax: REMOVE_STRINGS_IC(str to remove ~ str to remove ~ ...)
					if (localConvertedField.length() > 0)	{
						// Case-insensitive form, passing false to replace.
						for (i = 0; i < argumentCount; i++)	{
							localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, i), "", false);
						}
						return localConvertedField;
					}
				}
				else if (conversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS("))	{ // Syntax: REMOVE_TRAILING_CHARACTERS(characters to remove if they end the string)
					if (localConvertedField.length() > 0)	{
						// Empty fields are skipped; the helper decides what counts as trailing,
						// and the IC form passes false.
						localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharacters(localConvertedField, argument0, true);
					}
				}
				else if (conversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_IC("))	{ // Syntax: REMOVE_TRAILING_CHARACTERS_IC(characters to remove if they end the string)
					if (localConvertedField.length() > 0)	{
						localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharacters(localConvertedField, argument0, false);
					}
				}
				else if (conversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_REPEATEDLY("))	{ // Syntax: REMOVE_TRAILING_CHARACTERS_REPEATEDLY(characters to remove if they end the string, repeatedly)
					if (localConvertedField.length() > 0)	{
						// The REPEATEDLY and RPT_IC forms call a separate helper from the
						// single-pass forms.
						localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharactersRepeatedly(localConvertedField, argument0, true);
					}
				}
				else if (conversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_RPT_IC("))	{ // Syntax: REMOVE_TRAILING_CHARACTERS_RPT_IC(characters to remove if they end the string, repeatedly)
					if (localConvertedField.length() > 0)	{
						localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharactersRepeatedly(localConvertedField, argument0, false);
					}
				}
				else if (conversionFunction.startsWith("REMOVE_WORDS("))	{ // Syntax: REMOVE_WORDS(word to remove ~ word to remove ~ ...)
					if (localConvertedField.length() > 0)	{
						// Unlike REMOVE_STRINGS, each argument is removed only as a whole word
						// found with the preferred word boundaries.
						for (i = 0; i < argumentCount; i++)	{
							localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, getArgument(conversionFunction, i), "",
									SystemPreferences.getDefinedWordBoundaryCharacters(), true);
						}
						return localConvertedField;
					}
				}
				else if (conversionFunction.startsWith("REMOVE_WORDS_IC("))	{ // Syntax: REMOVE_WORDS_IC(word to remove ~ word to remove ~ ...)
					if (localConvertedField.length() > 0)	{
						for (i = 0; i < argumentCount; i++)	{
							localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, getArgument(conversionFunction, i), "",
									SystemPreferences.getDefinedWordBoundaryCharacters(), false);
						}
						return localConvertedField;
					}
				}
				else if (conversionFunction.equals("REMOVE_WORDS_LOWER_CASE()"))	{ // Syntax:REMOVE_WORDS_LOWER_CASE()
					// What counts as a lower, title or upper case word is left to the helpers,
					// which use the preferred word boundaries.
					localConvertedField = BossCatReplaceWordsInString.removeLowerCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				}
				else if (conversionFunction.equals("REMOVE_WORDS_TITLE_CASE()"))	{ // Syntax:REMOVE_WORDS_TITLE_CASE()
					localConvertedField = BossCatReplaceWordsInString.removeTitleCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				}
				else if (conversionFunction.equals("REMOVE_WORDS_UPPER_CASE()"))	{ // Syntax:REMOVE_WORDS_UPPER_CASE()
					localConvertedField = BossCatReplaceWordsInString.removeUpperCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				}
				else if (conversionFunction.startsWith("REMOVE_WORDS_NUMBERS("))	{ // Syntax: REMOVE_WORDS_NUMBERS(number of word to remove ~ number of word to remove ~ ...)
					if (localConvertedField.length() > 0)	{
						// Word numbers are parsed from every argument and passed together to
						// removeWordsAtIndexes.
						int[] w = new int[argumentCount];
						for (i = 0; i < w.length; i++)  {
							w[i] = Integer.parseInt(getArgument(conversionFunction, i).trim());
						}
						localConvertedField = BossCatStrings.removeWordsAtIndexes(localConvertedField, w);
						return localConvertedField;
					}
				}
				else if (conversionFunction.startsWith("REMOVE_WORDS_NUMBERS_IN_RANGE("))	{ // Syntax: REMOVE_WORDS_NUMBERS_IN_RANGE(number of word to remove in range from ~ number of word to remove in range to)
					if (localConvertedField.length() > 0)	{
						int from = Integer.parseInt(argument0.trim());
						int to = Integer.parseInt(argument1.trim());
						// Reversed bounds are swapped here too.
						if (from > to)  {
							int temp = to;
							to = from;
							from = temp;
						}
						localConvertedField = BossCatStrings.removeWordsAtIndexesInRange(localConvertedField, from, to);
					}
				}
			}   /** REMOVE_ conversion functions end.*/
			else if (conversionFunction.startsWith("REPLACE("))	{   // Syntax: REPLACE(str to find ~ str to replace with)
				// Plain replacement through the three-argument replace.
				localConvertedField = BossCatStrings.replace(localConvertedField, argument0, argument1);
			}
			else if (conversionFunction.startsWith("REPLACE_AT_IF_PRESENT("))	{  // Syntax: REPLACE_AT_IF_PRESENT(position to replace at ~ text to find ~ text to replace with if found at the position)
				// Turns the 1-based position into an index and replaces only when the find text
				// sits exactly there: REPLACE_AT_IF_PRESENT(3,A,I) turns CHAT into CHIT and leaves
				// CHEAP unchanged.
				pos = Integer.parseInt(argument0.trim()) - 1;
				String s2 = argument1; // str to find
				String s3 = argument2; // str to replace with
				// The find text must fit wholly inside the field, so a field too short is left
				// unchanged.
				if (localConvertedField.length() >= pos + s2.length())	{
					if (localConvertedField.substring(pos, pos + s2.length()).equals(s2))    {
						localConvertedField = localConvertedField.substring(0, pos) + s3 + localConvertedField.substring(pos + s2.length());
					}
				}
			}
			else if (conversionFunction.startsWith("REPLACE_AT_IF_PRESENT_IC("))	{ // Syntax: REPLACE_AT_IF_PRESENT_IC(position to replace at ~ text to find ~ text to replace with if found at the position)
				pos = Integer.parseInt(argument0.trim()) - 1;
				String s2 = argument1; // str to find
				String s3 = argument2; // str to replace with
				if (localConvertedField.length() >= pos + s2.length())	{
					// Case-insensitive test; the replacement keeps its own case.
					if (localConvertedField.substring(pos, pos + s2.length()).toUpperCase().equals(s2.toUpperCase()))    {
						localConvertedField = localConvertedField.substring(0, pos) + s3 + localConvertedField.substring(pos + s2.length());
					}
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_AFTER("))	{ // Syntax: REPLACE_CHARACTERS_AFTER(str ~ replaceWith)
				// The REPLACE_CHARACTERS forms cut like the matching REMOVE_CHARACTERS forms and
				// put the second argument where text was removed. With marker A and XX, BANANAS
				// becomes BAXX.
				String s2 = argument1;
				if (localConvertedField.indexOf(argument0) >= 0)	{
					localConvertedField = localConvertedField.substring(0, localConvertedField.indexOf(argument0) + argument0.length()) + s2;
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_IC("))	{ // Syntax: REPLACE_CHARACTERS_AFTER_IC(str ~ replaceWith)
				// Case-insensitive search; the kept part keeps its case.
				String s2 = argument1;
				if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
					localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) + argument0.length()) + s2;
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_INCLUSIVE("))	{ // Syntax: REPLACE_CHARACTERS_AFTER_INCLUSIVE(str ~ replaceWith)
				// BANANAS becomes BXX.
				String s2 = argument1;
				if (localConvertedField.indexOf(argument0) >= 0)	{
					localConvertedField = localConvertedField.substring(0, localConvertedField.indexOf(argument0)) + s2;
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_INCLUSIVE_IC("))	{ // Syntax: REPLACE_CHARACTERS_AFTER_INCLUSIVE_IC(str ~ replaceWith)
				String s2 = argument1;
				if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
					localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument0.toUpperCase())) + s2;
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST("))	{ // Syntax: REPLACE_CHARACTERS_AFTER_LAST(str ~ replaceWith)
				// BANANAS becomes BANANAXX.
				String s2 = argument1;
				if (localConvertedField.indexOf(argument0) >= 0)	{
					localConvertedField = localConvertedField.substring(0, localConvertedField.lastIndexOf(argument0) + argument0.length()) + s2;
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_IC("))	{ // Syntax: REPLACE_CHARACTERS_AFTER_LAST_IC(str ~ replaceWith)
				String s2 = argument1;
				if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
					localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().lastIndexOf(argument0.toUpperCase()) + argument0.length()) + s2;
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE("))	{ // Syntax: REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE(str ~ replaceWith)
				// BANANAS becomes BANANXX.
				String s2 = argument1;
				if (localConvertedField.indexOf(argument0) >= 0)	{
					localConvertedField = localConvertedField.substring(0, localConvertedField.lastIndexOf(argument0)) + s2;
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC("))	{ // Syntax: REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(str ~ replaceWith)
				String s2 = argument1;
				if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
					localConvertedField = localConvertedField.substring(0, localConvertedField.toUpperCase().lastIndexOf(argument0.toUpperCase())) + s2;
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE("))	{ // Syntax: REPLACE_CHARACTERS_BEFORE(str ~ replaceWith)
				// The replacement goes in front: BANANAS becomes XXANANAS.
				String s2 = argument1;
				if (localConvertedField.indexOf(argument0) >= 0)	{
					localConvertedField = s2 + localConvertedField.substring(localConvertedField.indexOf(argument0));
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_IC("))	{ // Syntax: REPLACE_CHARACTERS_BEFORE_IC(str ~ replaceWith)
				String s2 = argument1;
				if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
					localConvertedField = s2 + localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()));
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_INCLUSIVE("))	{ // Syntax: REPLACE_CHARACTERS_BEFORE_INCLUSIVE(str ~ replaceWith)
				// BANANAS becomes XXNANAS.
				String s2 = argument1;
				if (localConvertedField.indexOf(argument0) >= 0)	{
					localConvertedField = s2 + localConvertedField.substring(localConvertedField.indexOf(argument0) + argument0.length());
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_INCLUSIVE_IC("))	{ // Syntax: REPLACE_CHARACTERS_BEFORE_INCLUSIVE_IC(str ~ replaceWith)
				String s2 = argument1;
				if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
					localConvertedField = s2 + localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) + argument0.length());
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST("))	{ // Syntax: REPLACE_CHARACTERS_BEFORE_LAST(str ~ replaceWith)
				// BANANAS becomes XXAS.
				String s2 = argument1;
				if (localConvertedField.indexOf(argument0) >= 0)	{
					localConvertedField = s2 + localConvertedField.substring(localConvertedField.lastIndexOf(argument0));
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_IC("))	{ // Syntax: REPLACE_CHARACTERS_BEFORE_LAST_IC(str ~ replaceWith)
				String s2 = argument1;
				if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
					localConvertedField = s2 + localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument0.toUpperCase()));
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE("))	{ // Syntax: REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE(str ~ replaceWith)
				// BANANAS becomes XXS.
				String s2 = argument1;
				if (localConvertedField.indexOf(argument0) >= 0)	{
					localConvertedField = s2 + localConvertedField.substring(localConvertedField.lastIndexOf(argument0) + argument0.length());
				}
			}
			else if (conversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC("))	{ // Syntax: REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(str ~ replaceWith)
				String s2 = argument1;
				if (localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
					localConvertedField = s2 + localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument0.toUpperCase()) + argument0.length());
				}
			}
			else if (conversionFunction.startsWith("REPLACE_IC("))	{ // Syntax: REPLACE_IC(str to find ~ str to replace with)
				// Case-insensitive replacement, through replace with false.
				localConvertedField = BossCatStrings.replace(localConvertedField, argument0, argument1, false);
			}
			else if (conversionFunction.startsWith("REPLACE_CONTINUALLY("))	{ // Syntax: REPLACE_CONTINUALLY(str to find ~ str to replace with)
				// Repeats while the search text is still present, because one pass can create new
				// matches: REPLACE_CONTINUALLY(AA,A) turns AAA into AA and then A.
				while(localConvertedField.indexOf(argument0) >= 0 )
				{
					localConvertedField = BossCatStrings.replace(localConvertedField, argument0, argument1, true);
					// If the replacement itself contains the search text, that text could never
					// disappear, so only one pass is made: (A,AA) turns A into AA and stops.
					if (argument1.indexOf(argument0) >= 0)	{
						break;
					}
				}
				return localConvertedField;
			}
			else if (conversionFunction.startsWith("REPLACE_CONTINUALLY_IC("))	{ // Syntax: REPLACE_CONTINUALLY_IC(str to find ~ str to replace with)
				// Same loop, ignoring case both in the test and in the stop check.
				while(localConvertedField.toUpperCase().indexOf(argument0.toUpperCase()) >= 0 )
				{
					localConvertedField = BossCatStrings.replace(localConvertedField, argument0, argument1, false);
					if (argument1.toUpperCase().indexOf(argument0.toUpperCase()) >= 0)	{
						break;
					}
				}
				return localConvertedField;
			}
			else if (conversionFunction.startsWith("REPLACE_LAST_WORD("))	{ // Syntax: REPLACE_LAST_WORD(str)
				// Handed to replaceLastWord with the preferred word boundaries.
				localConvertedField = BossCatStrings.replaceLastWord(localConvertedField, argument0, SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (conversionFunction.startsWith("REPLACE_LAST_WORD_RETAIN_CASE("))	{ // Syntax: REPLACE_LAST_WORD_RETAIN_CASE(str)
				localConvertedField = BossCatStrings.replaceLastWordRetainCase(localConvertedField, argument0, SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (conversionFunction.startsWith("REPLACE_NTH_WORD("))	{ // Syntax: REPLACE_NTH_WORD(number of word to replace ~ str)
				// The word number comes first in the function but second in the helper call, so
				// the arguments are swapped here.
				localConvertedField = BossCatStrings.replaceNthWord(localConvertedField, argument1, Integer.parseInt(argument0.trim()), SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (conversionFunction.startsWith("REPLACE_NTH_WORD_RETAIN_CASE("))	{ // Syntax: REPLACE_NTH_WORD_RETAIN_CASE(number of word to replace ~ str)
				localConvertedField = BossCatStrings.replaceNthWordRetainCase(localConvertedField, argument1, Integer.parseInt(argument0.trim()), SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (conversionFunction.startsWith("REPLACE_ONCE("))	{ // Syntax: REPLACE_ONCE(str ~ replaceWith)
				// Only the first occurrence is replaced; the IC form passes false.
				localConvertedField = BossCatStrings.replaceOnceOnly(localConvertedField, argument0, argument1, true);
			}
			else if (conversionFunction.startsWith("REPLACE_ONCE_IC("))	{   // Syntax: REPLACE_ONCE_IC(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceOnceOnly(localConvertedField, argument0, argument1, false);
			}
			else if (conversionFunction.startsWith("REPLACE_ONCE_RETAIN_CASE("))	{ // Syntax: REPLACE_ONCE_RETAIN_CASE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceOnceOnlyRetainCase(localConvertedField, argument0, argument1);
			}
			else if (conversionFunction.startsWith("REPLACE_PERSON_FORENAMES(")
					|| conversionFunction.startsWith("REPLACE_PERSON_FORENAMES_FEMALE(")
					|| conversionFunction.startsWith("REPLACE_PERSON_FORENAMES_MALE(")
					|| conversionFunction.startsWith("REPLACE_PERSON_NAMES(")
					|| conversionFunction.startsWith("REPLACE_PERSON_SURNAMES("))	{ // Syntax: REPLACE_PERSON_FORENAMES(replaceWith)
				// Each variant picks its own list file under systemListFilesDirectory;
				// REPLACE_PERSON_FORENAMES keeps the default.
				String listFileName = parentFrame.systemListFilesDirectory + "/" + "PersonForenamesEnglish.txt";
				if (conversionFunction.startsWith("REPLACE_PERSON_FORENAMES_FEMALE("))	{ // Syntax: REPLACE_PERSON_FORENAMES_FEMALE(replaceWith)
					listFileName = parentFrame.systemListFilesDirectory + "/" + "PersonForenamesFemaleEnglish.txt";
				}
				else if (conversionFunction.startsWith("REPLACE_PERSON_FORENAMES_MALE("))	{ // Syntax: REPLACE_PERSON_FORENAMES_MALE(replaceWith)
					listFileName = parentFrame.systemListFilesDirectory + "/" + "PersonForenamesMaleEnglish.txt";
				}
				else if (conversionFunction.startsWith("REPLACE_PERSON_NAMES("))	{ // Syntax: REPLACE_PERSON_NAMES(replaceWith)
					listFileName = parentFrame.systemListFilesDirectory + "/" + "PersonNamesEnglish.txt";
				}
				else if (conversionFunction.startsWith("REPLACE_PERSON_SURNAMES("))	{ // Syntax: REPLACE_PERSON_SURNAMES(replaceWith)
					listFileName = parentFrame.systemListFilesDirectory + "/" + "PersonSurnamesEnglish.txt";
				}
				StringBuffer sb = new StringBuffer("");
				// With returnDelims true, boundary characters come back as one-character tokens,
				// so the output is rebuilt with spacing and punctuation intact.
				StringTokenizer st = new StringTokenizer(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters(), true);
				while (st.hasMoreTokens())	{
					s = st.nextToken();
					// A word token never contains a boundary character, so only delimiter tokens
					// are found in the boundary string and copied as they are.
					if (SystemPreferences.getDefinedWordBoundaryCharacters().indexOf(s) >= 0)	{
						sb.append(s);
						continue;
					}
					// Each word is looked up in the list file, passing false; words not in the
					// list are copied unchanged.
					if (BossCatStrings.doesValueExistInTextFile(s, listFileName, false))	{
						String s3 = argument0;
						// The replacement copies the word's case pattern: all capitals, all lower
						// case or title case. REPLACE_PERSON_FORENAMES(FORENAME) turns 'john
						// SMITH' into 'forename SMITH' when JOHN is listed; a mixed word such as
						// jOhN takes the argument as written.
						if (s.equals(s.toUpperCase()))	{
							s3 = s3.toUpperCase();
						}
						else if (s.equals(s.toLowerCase()))	{
							s3 = s3.toLowerCase();
						}
						else if (s.equals(BossCatStrings.toTitleCase(s, SystemPreferences.getDefinedWordBoundaryCharacters())))	{
							s3 = BossCatStrings.toTitleCase(s3, SystemPreferences.getDefinedWordBoundaryCharacters());
						}
						sb.append(s3);
					}
					else
					{
						sb.append(s);
					}
				}
				localConvertedField = sb.toString();
				return localConvertedField;
			}
			else if (conversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION("))	{ // Syntax: REPLACE_REGULAR_EXPRESSION(REGEXP ~ replaceWith)
				// Every match is replaced; the IC form passes false.
				localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, argument0, argument1, true);
			}
			else if (conversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_IC("))	{ // Syntax: REPLACE_REGULAR_EXPRESSION_IC(REGEXP ~ replaceWith)
				localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, argument0, argument1, false);
			}
			else if (conversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_ONCE("))	{ // Syntax: REPLACE_REGULAR_EXPRESSION_ONCE(REGEXP ~ replaceWith)
				// Only the first match is replaced; the IC form passes false.
				localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, argument0, argument1, true);
			}
			else if (conversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_ONCE_IC("))	{ // Syntax: REPLACE_REGULAR_EXPRESSION_ONCE_IC(REGEXP ~ replaceWith)
				localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, argument0, argument1, false);
			}
			else if (conversionFunction.startsWith("REPLACE_RETAIN_CASE("))	{ // Syntax: REPLACE_RETAIN_CASE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceRetainCase(localConvertedField, argument0, argument1);
			}
			else if (conversionFunction.startsWith("REPLACE_RETAIN_CASE_ONCE("))	{ // Syntax: REPLACE_RETAIN_CASE_ONCE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceOnceOnlyRetainCase(localConvertedField, argument0, argument1);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD("))	{ // Syntax: REPLACE_WORD(str ~ replaceWith)
				// Whole-word replacement with the preferred word boundaries; the IC form passes
				// false.
				localConvertedField = BossCatStrings.replaceWord(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters(), true);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD_IC("))	{ // Syntax: REPLACE_WORD_IC(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWord(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters(), false);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD_ONCE("))	{ // Syntax: REPLACE_WORD_ONCE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWordOnceOnly(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters(), true);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD_ONCE_IC("))	{ // Syntax: REPLACE_WORD_ONCE_IC(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWordOnceOnly(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters(), false);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD_ONCE_RETAIN_CASE("))	{ // Syntax: REPLACE_WORD_ONCE_RETAIN_CASE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWordOnceRetainCase(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (conversionFunction.startsWith("REPLACE_WORD_RETAIN_CASE("))	{ // Syntax: REPLACE_WORD_RETAIN_CASE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWordRetainCase(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters());
			}

			else if (conversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION("))	{ // Syntax: REPLACE_REGULAR_EXPRESSION(REGEXP ~ replaceWith)
				localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, argument0, argument1, true);
			}
			else if (conversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_IC("))	{ // Syntax: REPLACE_REGULAR_EXPRESSION_IC(REGEXP ~ replaceWith)
				localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, argument0, argument1, false);
			}
			else if (conversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_ONCE("))	{ // Syntax: REPLACE_REGULAR_EXPRESSION_ONCE(REGEXP ~ replaceWith)
				localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, argument0, argument1, true);
			}
			else if (conversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_ONCE_IC("))	{ // Syntax: REPLACE_REGULAR_EXPRESSION_ONCE_IC(REGEXP ~ replaceWith)
				localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, argument0, argument1, false);
			}
			else if (conversionFunction.startsWith("REPLACE_RETAIN_CASE("))	{ // Syntax: REPLACE_RETAIN_CASE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceRetainCase(localConvertedField, argument0, argument1);
			}
			else if (conversionFunction.startsWith("REPLACE_RETAIN_CASE_ONCE("))	{ // Syntax: REPLACE_RETAIN_CASE_ONCE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceOnceOnlyRetainCase(localConvertedField, argument0, argument1);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD("))	{ // Syntax: REPLACE_WORD(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWord(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters(), true);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD_IC("))	{ // Syntax: REPLACE_WORD_IC(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWord(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters(), false);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD_ONCE("))	{ // Syntax: REPLACE_WORD_ONCE(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWordOnceOnly(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters(), true);
			}
			else if (conversionFunction.startsWith("REPLACE_WORD_ONCE_IC("))	{ // Syntax: REPLACE_WORD_ONCE_IC(str ~ replaceWith)
				localConvertedField = BossCatStrings.replaceWordOnceOnly(localConvertedField, argument0, argument1, SystemPreferences.getDefinedWordBoundaryCharacters(), false);
			}
			else if (conversionFunction.startsWith("RIGHT("))	{ // Syntax: RIGHT(number of characters to return)
				// Keeps the last n characters when the field is long enough: RIGHT(2) gives DE for
				// ABCDE and leaves A alone.
				if (localConvertedField.length() >= Integer.parseInt(argument0.trim()))	{
					localConvertedField = localConvertedField.substring(localConvertedField.length() - Integer.parseInt(argument0.trim()));
				}
			}
			else if (conversionFunction.startsWith("RIGHT_PAD_TO("))	{ // Syntax: RIGHT_PAD_TO(length to pad to ~ character to pad with)
				i = Integer.parseInt(argument0.trim());
				// The first character of the second argument is the pad: RIGHT_PAD_TO(5,X) on AB
				// gives ABXXX through rPad.
				String s2 = Character.toString(argument1.charAt(0));
				localConvertedField = BossCatStrings.rPad(localConvertedField, i, s2);
			}
			else if (conversionFunction.equals("RIGHT_TRIM()"))	{ // Syntax: RIGHT_TRIM()
				localConvertedField = BossCatRemoveCharactersFromString.removeTrailingWhiteSpace(localConvertedField);
			}
			else if (conversionFunction.equals("RIGHT_TRIM_ZEROS()"))	{ // Syntax: RIGHT_TRIM_ZEROS()
				localConvertedField = BossCatRemoveCharactersFromString.removeTrailingZeros(localConvertedField);
			}
			else if (conversionFunction.equals("ROUND_NUMBER()"))	{ // Syntax: ROUND_NUMBER()
				if (BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
					// The cast to long drops the fraction toward zero, so 2.7 gives 2 and -2.7
					// gives -2; values beyond the long range clamp to its limits.
					localConvertedField = Long.toString((long) Double.parseDouble(localConvertedField.trim()));
				}
			}
		}   /** R conversion functions end.*/

		/**
		 * T conversion functions.
		 */
		else if (firstCharOfFunction == 'T')    {
			if (conversionFunction.equals("TIME_TO_HOURS()"))   { // Syntax: TIME_TO_HOURS() - expects HH:MM:SS or HH:MM and returns HH
				// One or two colons with integer parts; only the hour part is kept, and
				// Integer.parseInt drops leading zeros, so 09:30 gives 9.
				i = BossCatStrings.count(localConvertedField, ":");
				if (i == 2 || i == 1)   {
					String[] fieldsArray = BossCatStrings.getAllFields(localConvertedField, ":");
					boolean t = true;   // assume all fields are integers
					// Any part that is not an integer leaves the field unchanged, so 1:xx stays as
					// it is.
					for (j = 0; j < fieldsArray.length; j++)    {
						if (!BossCatStrings.parsesToInteger(fieldsArray[j].trim())) {
							t = false;
						}
					}
					if (t)  {
						// retain only the hours
						i = Integer.parseInt(fieldsArray[0].trim());
						localConvertedField = Integer.toString(i);
					}
				}
			}
			else if (conversionFunction.equals("TIME_TO_MINUTES()"))   { // Syntax: TIME_TO_MINUTES() - expects HH:MM:SS or HH:MM and returns minutes total
				// Hours times 60 plus minutes, ignoring any seconds, so 01:30:15 and 01:30 both
				// give 90.
				i = BossCatStrings.count(localConvertedField, ":");
				if (i == 2 || i == 1)   {
					String[] fieldsArray = BossCatStrings.getAllFields(localConvertedField, ":");
					boolean t = true;   // assume all fields are integers
					for (j = 0; j < fieldsArray.length; j++)    {
						if (!BossCatStrings.parsesToInteger(fieldsArray[j].trim())) {
							t = false;
						}
					}
					if (t)  {
						// total of the hours and minutes, in minutes
						i = Integer.parseInt(fieldsArray[0].trim()) * 60;
						i += Integer.parseInt(fieldsArray[1].trim());
						localConvertedField = Integer.toString(i);
					}
				}
			}
			else if (conversionFunction.equals("TIME_TO_SECONDS()"))   { // Syntax: TIME_TO_SECONDS() - expects HH:MM:SS or MM:SS and returns seconds total
				// Two colons are read as HH:MM:SS: 01:02:03 gives 3600 + 120 + 3 = 3723.
				i = BossCatStrings.count(localConvertedField, ":");
				if (i == 2)   {
					String[] fieldsArray = BossCatStrings.getAllFields(localConvertedField, ":");
					boolean t = true;   // assume all fields are integers
					for (j = 0; j < fieldsArray.length; j++)    {
						if (!BossCatStrings.parsesToInteger(fieldsArray[j].trim())) {
							t = false;
						}
					}
					if (t)  {
						i = Integer.parseInt(fieldsArray[0].trim()) * 3600;
						i += Integer.parseInt(fieldsArray[1].trim()) * 60;
						i += Integer.parseInt(fieldsArray[2].trim());
						localConvertedField = Integer.toString(i);
					}
				}
				else if (i == 1)   {
					String[] fieldsArray = BossCatStrings.getAllFields(localConvertedField, ":");
					boolean t = true;   // assume all fields are integers
					for (j = 0; j < fieldsArray.length; j++)    {
						if (!BossCatStrings.parsesToInteger(fieldsArray[j].trim())) {
							t = false;
						}
					}
					if (t)  {
						i = Integer.parseInt(fieldsArray[0].trim()) * 60;
						i += Integer.parseInt(fieldsArray[1].trim());
						localConvertedField = Integer.toString(i);
					}
				}
			}
			else if (conversionFunction.equals("TO_CAVERPHONE1()"))	{ // Syntax: TO_CAVERPHONE1()
				// Each word is encoded separately and the codes are joined with single spaces; the
				// final trim removes the trailing space, and an empty field gives an empty string.
				String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				StringBuffer sb = new StringBuffer("");
				for (i = 0; i < wr.length; i++) {
					sb.append(BossCatCaverphone1.caverphone1(wr[i])).append(" ");
				}
				return sb.toString().trim();
			}
			else if (conversionFunction.equals("TO_CAVERPHONE2()"))	{ // Syntax: TO_CAVERPHONE2()
				// Same word-by-word encoding with the second Caverphone helper.
				String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				StringBuffer sb = new StringBuffer("");
				for (i = 0; i < wr.length; i++) {
					sb.append(BossCatCaverphone2.caverphone2(wr[i])).append(" ");
				}
				return sb.toString().trim();
			}
			else if (conversionFunction.equals("TO_CONSONANTS()"))	{ // Syntax: TO_CONSONANTS()
				localConvertedField = BossCatStrings.toConsonants(localConvertedField);
			}
			else if (conversionFunction.equals("TO_DAITCH_MOKOTOFF_SOUNDEX()"))	{ // Syntax: TO_DAITCH_MOKOTOFF_SOUNDEX() - Daitch-Mokotoff soundex
				// An empty field skips the encoding and falls through to the final return
				// unchanged.
				if (localConvertedField.length() > 0)   {
					String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
					StringBuffer sb = new StringBuffer("");
					for (i = 0; i < wr.length; i++) {
						sb.append(BossCatDMSoundex.dmSoundexMatch(wr[i])).append(" ");
					}
					return sb.toString().trim();
				}
			}
			else if (conversionFunction.equals("TO_DOUBLE_METAPHONE()"))	{ // Syntax: TO_DOUBLE_METAPHONE()
				// Same word-by-word pattern with doubleMetaphone.
				String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				StringBuffer sb = new StringBuffer("");
				for (i = 0; i < wr.length; i++) {
					sb.append(BossCatDoubleMetaphone.doubleMetaphone(wr[i])).append(" ");
				}
				return sb.toString().trim();
			}
			else if (conversionFunction.equals("TO_HEX()"))	{ // Syntax: TO_HEX()
				if (BossCatStrings.parsesToLong(localConvertedField))	{
					// Whole numbers become upper-case hexadecimal, with negatives in 64-bit two's
					// complement: 255 gives FF and -1 gives FFFFFFFFFFFFFFFF.
					localConvertedField = Long.toHexString(Long.parseLong(localConvertedField.trim())).toUpperCase();
				}
				else if (BossCatStrings.parsesToDouble(localConvertedField.trim()))	{
					// Other numbers go through Double.toHexString and are upper-cased, so 1.5
					// gives 0X1.8P0.
					localConvertedField = Double.toHexString(Double.parseDouble(localConvertedField.trim())).toUpperCase();
				}
			}
			else if (conversionFunction.equals("TO_LENGTH()"))	{ // Syntax: TO_LENGTH()
				// Counts UTF-16 code units, spaces included, so '  AB' gives 4.
				localConvertedField = Integer.toString(localConvertedField.length());
			}
			else if (conversionFunction.equals("TO_METAPHONE()"))	{ // Syntax: TO_METAPHONE()
				String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				StringBuffer sb = new StringBuffer("");
				for (i = 0; i < wr.length; i++) {
					sb.append(BossCatMetaphone.metaphone(wr[i])).append(" ");
				}
				return sb.toString().trim();
			}
			else if (conversionFunction.equals("TO_NUMBERS()"))	{ // Syntax: TO_NUMBERS()
				localConvertedField = BossCatStrings.toNums(localConvertedField);
			}
			else if (conversionFunction.equals("TO_OCTAL()"))	{ // Syntax: TO_OCTAL()
				if (BossCatStrings.parsesToLong(localConvertedField))	{
					// 8 gives 10, and a negative long gives its two's complement in octal, so -1
					// gives 1777777777777777777777.
					localConvertedField = Long.toOctalString(Long.parseLong(localConvertedField.trim()));
				}
			}
			else if (conversionFunction.equals("TO_REFINED_SOUNDEX()"))	{ // Syntax: TO_REFINED_SOUNDEX()
				String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				StringBuffer sb = new StringBuffer("");
				for (i = 0; i < wr.length; i++) {
					sb.append(BossCatRefinedSoundex.refinedSoundex(wr[i])).append(" ");
				}
				return sb.toString().trim();
			}
			else if (conversionFunction.equals("TO_REVERSE_SOUNDEX()"))	{ // Syntax: TO_REVERSE_SOUNDEX()
				String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				StringBuffer sb = new StringBuffer("");
				for (i = 0; i < wr.length; i++) {
					sb.append(BossCatReverseSoundex.reverseSoundex(wr[i])).append(" ");
				}
				return sb.toString().trim();
			}
			else if (conversionFunction.equals("TO_SOUNDEX()"))	{ // Syntax: TO_SOUNDEX()
				String[] wr = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
				StringBuffer sb = new StringBuffer("");
				for (i = 0; i < wr.length; i++) {
					sb.append(BossCatSoundex.soundex(wr[i])).append(" ");
				}
				return sb.toString().trim();
			}
			else if (conversionFunction.equals("TO_VALUE("))	{ // Syntax: TO_VALUE()
				localConvertedField = "";
			}
			else if (conversionFunction.startsWith("TO_VALUE("))	{ // Syntax: TO_VALUE(replaceWithString)
				// Every value becomes the first argument as given, which makes the column
				// constant.
				localConvertedField = argument0;
			}
			else if (conversionFunction.equals("TO_VOWELS()"))	{ // Syntax: TO_VOWELS()
				localConvertedField = BossCatStrings.toVowels(localConvertedField);
			}
			else if (conversionFunction.equals("TO_WORD_COUNT()"))	{ // Syntax: TO_WORD_COUNT()
				// Counts the words getAllWords finds with the preferred boundaries.
				localConvertedField = Integer.toString(BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters()).length);
			}
			else if (conversionFunction.startsWith("TRANSLATE("))	{ // Syntax: TRANSLATE(chars to change ~ var to convert to)
				s = argument0;
				String s2 = argument1;
				// Each character of the first argument is replaced everywhere by the whole second
				// argument: TRANSLATE(AB,X) turns CAB into CXX.
				for (i = 0; i < s.length(); i++)	{
					localConvertedField = BossCatStrings.replace(localConvertedField, Character.toString(s.charAt(i)), s2, true);
				}
				return localConvertedField;
			}
			else if (conversionFunction.startsWith("TRANSLATE_IC("))	{ // Syntax: TRANSLATE_IC(chars to change ~ var to convert to)
				s = argument0;
				String s2 = argument1;
				// Case-insensitive form, passing false to replace.
				for (i = 0; i < s.length(); i++)	{
					localConvertedField = BossCatStrings.replace(localConvertedField, Character.toString(s.charAt(i)), s2, false);
				}
				return localConvertedField;
			}
			else if (conversionFunction.equals("TRIM()"))	{ // Syntax: TRIM()
				// Leading and then trailing whitespace are removed by the helpers, not by
				// String.trim.
				localConvertedField = BossCatRemoveCharactersFromString.removeLeadingWhiteSpace(localConvertedField);
				localConvertedField = BossCatRemoveCharactersFromString.removeTrailingWhiteSpace(localConvertedField);
			}
			else if (conversionFunction.equals("TRIM_ZEROS()"))	{ // Syntax: TRIM_ZEROS()
				// Leading and then trailing zeros go, so a whole number ending in zero changes
				// too: if the helpers strip every such zero, 00100 becomes 1.
				localConvertedField = BossCatRemoveCharactersFromString.removeLeadingZeros(localConvertedField);
				localConvertedField = BossCatRemoveCharactersFromString.removeTrailingZeros(localConvertedField);
			}
			else if (conversionFunction.startsWith("TRUNCATE_TO("))	{ // Syntax: TRUNCATE_TO(length to truncate text to)
				// TRUNCATE_TO(3) gives ABC for ABCDE and leaves AB alone; TRUNCATE_TO(0) empties
				// any non-empty field.
				i = Integer.parseInt(getArgument(conversionFunction, 0).trim());
				if (localConvertedField.length() > i)   {
					localConvertedField = localConvertedField.substring(0, i);
				}
			}
		}   /** T conversion functions end.*/
		// Branches that did not return early, and names no branch matched, end here with the
		// current value.
		return localConvertedField;
	}

	/**
	* This method will read an equivalents file such as FirstnamesDifferences.txt into a hashmap in memory.
	* Each (unique file) has its own hashmap, each of which is lookedup by a hashmap of unique filenames.
	* A file name without a "/" is looked for in the system equivalents file directory.
	* Every value on a line is mapped, in upper case, to the first value on that line.
	* @param	parentFrame	The base JFrame of the application.
	* @param	equivalentsFileName	The name of the file holding the equivalents e.g., Firstnames.txt.
	* @param	hashMap	The hash map to read the file into.
	*/
	static void readEquivalentsFileAndProcessIntoHashMap(FindDuplicatesJFrame parentFrame, String equivalentsFileName, HashMap<String, String> hashMap)	{
		String localEquivalentsFileName = equivalentsFileName;
		// Only a forward slash marks a path, so a name without one, a backslash path included, is
		// looked up under systemEquivalentsFileDirectory.
		if (localEquivalentsFileName.indexOf("/") < 0)	{
			localEquivalentsFileName = parentFrame.systemEquivalentsFileDirectory + "/" + localEquivalentsFileName;
		}
		// Each array element is one line of the file.
		String[] equivsFileContentArray = BossCatReadFile.readWholeFileIntoStringArray(localEquivalentsFileName);
		for (int i = 0; i < equivsFileContentArray.length; i++)	{
			// Each line is split at commas into its values.
			String[] fieldsOnLine = BossCatStrings.getAllFields(equivsFileContentArray[i], ",");
			// Later lines overwrite earlier ones for the same value: with lines STEPHEN,STEVE and
			// STEVEN,STEVE, STEVE ends up mapped to STEVEN.
			for (int j = 0; j < fieldsOnLine.length; j++)	{
				// The first value on the line is the equivalent value.
				hashMap.put(fieldsOnLine[j].toUpperCase().trim(), fieldsOnLine[0].toUpperCase().trim());
			}
		}
	}

  /**
   * Checks a column conversion function for the correct number and type of arguments.
   * Functions without arguments that appear in the list of column conversion functions
   * are accepted directly. For each other function that is matched, a test decides
   * whether the passed string's arguments conform to that function's requirements.
   * An unknown function is reported to the user unless testing or keying.
   */
  public static boolean isArgumentsCountAndTypeCorrect(FindDuplicatesJFrame pFrame,
      String pColumnConversionFunction,
      boolean pIsKeyingFunction)
  {
    // Switch to Uppercase the function name only
    String localConversionFunction = pColumnConversionFunction.substring(0,pColumnConversionFunction.indexOf("(")+1);
    // Only the name is upper-cased; the argument text keeps its case but loses outer spaces.
    // 'left( 3 )' becomes LEFT( joined with '3 )', giving LEFT(3 ).
    localConversionFunction = localConversionFunction.toUpperCase().trim();
    localConversionFunction += pColumnConversionFunction.substring(pColumnConversionFunction.indexOf("(")+1).trim();

    // Count and arguments are read from the original text; only the name part differs, so they
    // equal those of the normalised text.
    int argumentCount = getArgumentCount(pColumnConversionFunction);
    String argument0 = null;
    String argument1 = null;
    if (argumentCount >= 1) argument0 = getArgument(pColumnConversionFunction,0);
    if (argumentCount >= 2) argument1 = getArgument(pColumnConversionFunction,1);

    // A no-argument function is valid only when written as NAME(), spaces inside allowed, so
    // 'trim( )' passes, while TRIM(X) matches no rule and reaches the unknown-function report.
    for (int i=0; i<getColumnConversionFunctions().length; i++)
    {
      if (localConversionFunction.equals(getColumnConversionFunctions()[i])
          && localConversionFunction.endsWith("()") ) return true;
    }

    // ---------------------------------------
    // Check argument counts
    // ---------------------------------------
    if (localConversionFunction.startsWith("APPEND_IF_NOT_PRESENT(")
      || localConversionFunction.startsWith("APPEND_IF_NOT_PRESENT_IC(") )
    {
      // Exactly one argument, of any content.
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("BIT_AND(")
      || localConversionFunction.startsWith("BIT_OR(")
      || localConversionFunction.startsWith("BIT_XOR(") )
    {
      // One argument that parsesToLong accepts.
      if (argumentCount == 1
          && BossCatStrings.parsesToLong(argument0) )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("BIT_SET(")
      || localConversionFunction.startsWith("BIT_UNSET(") )
    {
      // A bit number from 1 to 64, matching the mask loop in convertField, where 64 reaches the
      // sign bit of a long.
      if (argumentCount==1
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1
          && Integer.parseInt(argument0.trim()) <= 64 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("CASE_IF(")
      || localConversionFunction.startsWith("CASE_IF_IC(") )
    {
      // An odd count of at least 3, pairs plus a default, as in CASE_IF(1,2,3,4,5).
      if (argumentCount%2 != 0
          && argumentCount >= 3 )
        return true;
      else return false;
    }

    // ---------------------------------------
    // Check for integer arguments
    // ---------------------------------------
    if (localConversionFunction.startsWith("CHARACTERS_AT(")
      || localConversionFunction.startsWith("CHARACTERS_NOT_AT(") )
    {
      // At least one position, and every one must parse as an integer.
      if (argumentCount == 0)
        return false;

      for (int i=0; i<argumentCount; i++)
      {
        if (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()) )
          return false;
      }
      return true;
    }

    // ---------------------------------------
    // Check for date/time format argument
    // ---------------------------------------
    if (localConversionFunction.startsWith("DATE_HALF_YEAR_NUMBER(")
      || localConversionFunction.startsWith("DATE_QUARTER_NUMBER(")
      || localConversionFunction.startsWith("DATE_DAY_OF_WEEK(")
      || localConversionFunction.startsWith("DATE_ERA(")
      || localConversionFunction.startsWith("DATE_WEEK_OF_MONTH(")
      || localConversionFunction.startsWith("DATE_WEEK_OF_YEAR(") )
    {
      // Exactly one argument, which must build a SimpleDateFormat; the constructor throws for
      // unknown pattern letters, so dd-QQ fails while dd-MM-yyyy passes.
      if (argumentCount != 1) return false;
      String dateFormat = argument0.trim();
      try
      {
        java.text.SimpleDateFormat fmt_ = new java.text.SimpleDateFormat(dateFormat);
        return true;
      }
      catch (Exception e)
      { return false; }
    }

    if (localConversionFunction.startsWith("DATE_PART_ISOLATE("))
    {
      if (argumentCount != 2) return false;
      String datePartName = argument0.trim().toUpperCase();
      String dateFormat1 = argument1.trim();
      // Part names are upper-cased for this check, so hour passes here. Only the seven listed
      // names are accepted, and the format must also build a SimpleDateFormat.
      if (! datePartName.equals("YEAR")
          && ! datePartName.equals("MONTH")
          && ! datePartName.equals("DAY")
          && ! datePartName.equals("HOUR")
          && ! datePartName.equals("MINUTE")
          && ! datePartName.equals("SECOND")
          && ! datePartName.equals("MILLISECOND") )
      {
        return false;
      }
      try
      {
        java.text.SimpleDateFormat fmt_ = new java.text.SimpleDateFormat(dateFormat1);
        return true;
      }
      catch (Exception e)
      { return false; }
    }

    if (localConversionFunction.startsWith("DATE_PART_SET("))
    {
      // Three arguments: a part name, a format and a non-negative whole number within that part's
      // range.
      if (argumentCount != 3) return false;
      String datePartName = argument0.trim().toUpperCase();
      String dateFormat1 = argument1.trim();
      String dateSetAmount = getArgument(localConversionFunction,2).trim();
      if (! datePartName.equals("YEAR")
          && ! datePartName.equals("MONTH")
          && ! datePartName.equals("DAY")
          && ! datePartName.equals("HOUR")
          && ! datePartName.equals("MINUTE")
          && ! datePartName.equals("SECOND")
          && ! datePartName.equals("MILLISECOND") )
      {
        return false;
      }
      try
      {
        java.text.SimpleDateFormat fmt_ = new java.text.SimpleDateFormat(dateFormat1);
      }
      catch (Exception e)
      { return false; }

      if (BossCatStrings.parsesToInteger(dateSetAmount) )
      {
        if (Integer.parseInt(dateSetAmount) >= 0)
        {
          int dt = Integer.parseInt(dateSetAmount);
          // Ranges per part: MONTH 1 to 12, DAY 1 to 31, HOUR up to 23, MINUTE and SECOND up to
          // 59, MILLISECOND up to 9999, and YEAR only the lower bound of 0.
          // DATE_PART_SET(DAY,'dd-MM-yyyy',32) fails.
          if (datePartName.equals("MONTH") && (dt < 1 || dt > 12)) return false;
          if (datePartName.equals("DAY") && (dt < 1 || dt > 31)) return false;
          if (datePartName.equals("HOUR") && dt > 23) return false;
          if (datePartName.equals("MINUTE") && dt > 59) return false;
          if (datePartName.equals("SECOND") && dt > 59) return false;
          if (datePartName.equals("MILLISECOND") && dt > 9999) return false;
          return true;
        }
      }
      // Negative and non-integer amounts reach this return.
      return false;
    }

    if (localConversionFunction.startsWith("DATE_ROUND_IN_FORMAT_DOWN_TO_UNIT(")
      || localConversionFunction.startsWith("DATE_ROUND_IN_FORMAT_UP_TO_UNIT(")
      || localConversionFunction.startsWith("DATE_ROUND_IN_FORMAT_TO_UNIT(") )
    {
      if (argumentCount != 2) return false;
      String dateFormat = argument0.trim();
      try
      {
        java.text.SimpleDateFormat fmt_ = new java.text.SimpleDateFormat(dateFormat);
      }
      catch (Exception e)
      { return false; }
      String dateUnit = argument1.trim().toUpperCase();
      // The unit must be one of these names; BossCatArrays.contains is called with false.
      String[] dateUnits = {"DECADE", "HALF_YEAR", "MILLENIUM", "YEAR", "WEEK", "FORTNIGHT", "QUARTER", "CENTURY", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND"};
      if (! com.cydario.bosscat.BossCatArrays.contains(dateUnits,dateUnit,false) )
        return false;
      return true;
    }

    if (localConversionFunction.startsWith("DELETE_CHARACTERS_AT("))
    {
      // Both the start position and the count must be integers of at least 1.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1
          && BossCatStrings.parsesToInteger(argument1.trim())
          && Integer.parseInt(argument1.trim()) >= 1 )
        return true;
      else return false;
    }

    // ---------------------------------------
    // Check for one readable equivalents file argument
    // ---------------------------------------
    if (localConversionFunction.startsWith("EQUIVALENTS_FILE(")
      || localConversionFunction.startsWith("EQUIVALENTS_FILE_WE(")
      || localConversionFunction.startsWith("EQUIVALENTS_FILE_PSE(")
      || localConversionFunction.startsWith("EQUIVALENTS_FILE_WSE(") )
    {
      // One non-empty file name, resolved the way readEquivalentsFileAndProcessIntoHashMap
      // resolves it, must name an existing readable file that is not a directory.
      if (argumentCount == 1 && argument0 != null && argument0.length() != 0)
      {
        String localArg0 = argument0;
        if (localArg0.indexOf("/") < 0) localArg0 = pFrame.systemEquivalentsFileDirectory + "/" + localArg0;
        java.io.File file = new java.io.File(localArg0);
        if (file.exists()
            && file.canRead()
          )
          if ( ! file.isDirectory()) return true;
      }
      return false;
    }

    // ---------------------------------------
    // Check for at least one argument
    // ---------------------------------------
    if (localConversionFunction.startsWith("EQUIVALENTS_WE(")
      || localConversionFunction.startsWith("EQUIVALENTS_PSE(")
      || localConversionFunction.startsWith("EQUIVALENTS_WSE(") )
    {
      // Any number of arguments above zero.
      if (argumentCount > 0) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_DATE_IN_FORMAT(")
      || localConversionFunction.startsWith("IF_DATE_IN_FORMAT(") )
    {
      // Exactly two arguments; the format itself is not checked here.
      if (argumentCount == 2) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_NULL("))
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_ONE_OF_THEN(")
      || localConversionFunction.startsWith("IF_NOT_ONE_OF_THEN_IC(") )
    {
      // At least one value to compare plus the replacement.
      if (argumentCount >= 2) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_ONE_OF_THEN_ELSE(")
      || localConversionFunction.startsWith("IF_NOT_ONE_OF_THEN_ELSE_IC(") )
    {
      // At least one value plus the two outcomes.
      if (argumentCount >= 3) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_REAL_NUMBER(")
      || localConversionFunction.startsWith("IF_REAL_NUMBER(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_RECOGNISED_DATE(")
      || localConversionFunction.startsWith("IF_RECOGNISED_DATE(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_THEN(")
      || localConversionFunction.startsWith("IF_NOT_THEN_IC(") )
    {
      if (argumentCount == 2) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_THEN_ELSE(")
      || localConversionFunction.startsWith("IF_NOT_THEN_ELSE_IC(") )
    {
      if (argumentCount == 3) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_WHOLE_NUMBER(")
      || localConversionFunction.startsWith("IF_WHOLE_NUMBER(")
      || localConversionFunction.startsWith("IF_ZERO(")
      || localConversionFunction.startsWith("IF_NOT_ZERO(")
      || localConversionFunction.startsWith("IF_ZERO_OR_NEGATIVE(")
      || localConversionFunction.startsWith("IF_ZERO_OR_POSITIVE(")
      || localConversionFunction.startsWith("IF_NOT_ZERO_OR_NEGATIVE(")
      || localConversionFunction.startsWith("IF_NOT_ZERO_OR_POSITIVE(") )
    {
      // These each take one replacement argument.
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NULL("))
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_ONE_OF_THEN(")
      || localConversionFunction.startsWith("IF_ONE_OF_THEN_IC(") )
    {
      if (argumentCount >= 2) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_ONE_OF_THEN_ELSE(")
      || localConversionFunction.startsWith("IF_ONE_OF_THEN_ELSE_IC(") )
    {
      if (argumentCount >= 3) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_THEN(")
      || localConversionFunction.startsWith("IF_THEN_IC(") )
    {
      // An even count of at least 2: pairs only, no default.
      if (argumentCount%2 == 0
          && argumentCount >= 2 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_THEN_ELSE(")
      || localConversionFunction.startsWith("IF_THEN_ELSE_IC(") )
    {
      // An odd count of at least 3: pairs plus a default.
      if (argumentCount%2 != 0
          && argumentCount >= 3 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("INSERT_CHARACTERS_AT_IF_NOT_PRESENT(")
      || localConversionFunction.startsWith("INSERT_CHARACTERS_AT_IF_NOT_PRESENT_IC(") )
    {
      // Three arguments, a non-empty match text and a position that parsesToPositiveInteger
      // accepts.
      if (argumentCount == 3
          && !argument1.equals("")
          && BossCatStrings.parsesToPositiveInteger(argument0.trim()) )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("INSERT_CHARACTERS_AT("))
    {
      // Two arguments with a position of at least 1.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1)
      {return true;}
      else return false;
    }

    if (localConversionFunction.startsWith("INTEGER_MAX(")
      || localConversionFunction.startsWith("INTEGER_MIN(")
      || localConversionFunction.startsWith("INTEGER_MOD(") )
    {
      // One argument that parsesToLong accepts.
      if (argumentCount == 1
          && BossCatStrings.parsesToLong(argument0) )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("JOIN_CHARACTERS("))
    {
      // One non-empty argument.
      if (argumentCount == 1
          && ! argument0.equals("") )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("LEFT(")
      || localConversionFunction.startsWith("RIGHT(") )
    {
      // A count of at least 1.
      if (argumentCount == 1
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("LEFT_PAD_TO("))
    {
      // A positive length and a pad argument exactly one character long.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(getArgument(localConversionFunction,0).trim())
          && Integer.parseInt(argument0.trim()) > 0
          && argument1.length() == 1)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("MAX("))
    {
      // One argument that is not blank after trimming.
      if (argumentCount == 1
          && ! argument0.trim().equals("") )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("MID("))
    {
      // Both positions positive integers; their order is free, since convertField swaps them.
      if(argumentCount == 2
         && BossCatStrings.parsesToInteger(argument0.trim())
         && Integer.parseInt(argument0.trim()) > 0
         && BossCatStrings.parsesToInteger(argument1.trim())
         && Integer.parseInt(argument1.trim()) > 0)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("MIN(")
      || localConversionFunction.startsWith("PREPEND_IF_NOT_PRESENT(")
      || localConversionFunction.startsWith("PREPEND_IF_NOT_PRESENT_IC(") )
    {
      // Exactly one argument, of any content.
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REAL_MAX(")
      || localConversionFunction.startsWith("REAL_MIN(") )
    {
      // One argument that parses as a double.
      if (argumentCount==1
          && BossCatStrings.parsesToDouble(argument0.trim()) )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REAL_MOD("))
    {
      // A divisor that parses as a double and is greater than zero.
      if (argumentCount==1
          && BossCatStrings.parsesToDouble(argument0.trim())
          && Double.parseDouble(argument0) > 0)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_ALL_CHARACTERS_EXCEPT(") )
    {
      // One non-empty argument.
      if (argumentCount == 1 && ! argument0.equals(""))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_NON_ALPHA_NUMERICS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_ALPHAS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_CONSONANTS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_NUMERICS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_PUNCTUATION_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_VOWELS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_WHITESPACE_EXCEPT(") )
    {
      // One non-empty list of characters to keep.
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_ALPHAS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_ALPHA_NUMERICS_EXCEPT(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_REPEATEDLY(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_IC(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_RPT_IC(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REPLACE(")
      || localConversionFunction.startsWith("REPLACE_IC(")
      || localConversionFunction.startsWith("REPLACE_CONTINUALLY(")
      || localConversionFunction.startsWith("REPLACE_CONTINUALLY_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_INCLUSIVE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_INCLUSIVE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(") )
    {
      // Two arguments with a non-empty search text; the replacement may be empty.
      if (argumentCount == 2 && ! argument0.equals("") )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_AT_IF_PRESENT(")
      || localConversionFunction.startsWith("REPLACE_AT_IF_PRESENT_IC(") )
    {
      // Three arguments, a non-empty find text and a position that parsesToPositiveInteger
      // accepts.
      if (argumentCount == 3
          && !argument1.equals("")
          && BossCatStrings.parsesToPositiveInteger(argument0.trim()) )
        { return true; }
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_LAST_WORD(")
      || localConversionFunction.startsWith("REPLACE_LAST_WORD_RETAIN_CASE(") )
    {
      // Exactly one argument.
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_NTH_WORD(")
      || localConversionFunction.startsWith("REPLACE_NTH_WORD_RETAIN_CASE(") )
    {
      // A word number of at least 1, plus the replacement.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_ONCE(")
      || localConversionFunction.startsWith("REPLACE_ONCE_IC(")
      || localConversionFunction.startsWith("REPLACE_ONCE_RETAIN_CASE(") )
    {
      // Two arguments with a non-empty search text.
      if (argumentCount==2
          && ! argument0.equals("") )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_PERSON_FORENAMES(")
      || localConversionFunction.startsWith("REPLACE_PERSON_FORENAMES_FEMALE(")
      || localConversionFunction.startsWith("REPLACE_PERSON_FORENAMES_MALE(")
      || localConversionFunction.startsWith("REPLACE_PERSON_NAMES(")
      || localConversionFunction.startsWith("REPLACE_PERSON_SURNAMES(") )
    {
      // Exactly one replacement argument.
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION(")
      || localConversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_IC(")
      || localConversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_ONCE(")
      || localConversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_ONCE_IC(") )
    {
      if (argumentCount!=2) return false;
        try
        {
          "AAA".matches(argument1);
          return true;
        }
        catch (java.util.regex.PatternSyntaxException pse)
        {
          return false;
        }
    }

    if (localConversionFunction.startsWith("REPLACE_RETAIN_CASE(")
      || localConversionFunction.startsWith("REPLACE_RETAIN_CASE_ONCE(")
      || localConversionFunction.startsWith("REPLACE_WORD(")
      || localConversionFunction.startsWith("REPLACE_WORD_IC(")
      || localConversionFunction.startsWith("REPLACE_WORD_ONCE(")
      || localConversionFunction.startsWith("REPLACE_WORD_ONCE_IC(")
      || localConversionFunction.startsWith("REPLACE_WORD_ONCE_RETAIN_CASE(")
      || localConversionFunction.startsWith("REPLACE_WORD_RETAIN_CASE(") )
    {
      // Two arguments with a non-empty search text.
      if (argumentCount == 2
          && ! argument0.equals(""))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("RIGHT_PAD_TO("))
    {
      // A positive length and a pad argument exactly one character long, as for LEFT_PAD_TO.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) > 0
          && argument1.length() == 1)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_INCLUSIVE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_INCLUSIVE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(") )
    {
      // One non-empty marker.
      if (argumentCount == 1 && !argument0.equals(""))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN("))
    {
      // Two non-empty markers that differ; the IC form below also requires them to differ ignoring
      // case.
      if (argumentCount==2
          && !argument0.equals("")
          && !argument1.equals("")
          && ! argument0.equals(argument1))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_IC("))
    {
      if (argumentCount==2
          && !argument0.equals("")
          && !argument1.equals("")
          && ! argument0.toUpperCase().equals(argument1.toUpperCase()))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE("))
    {
      // Two non-empty markers that differ exactly.
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.equals(argument1))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE_IC("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.toUpperCase().equals(argument1.toUpperCase()))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.equals(argument1))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_IC("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.toUpperCase().equals(argument1.toUpperCase()))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.equals(argument1))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE_IC("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.toUpperCase().equals(argument1.toUpperCase()))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_GREATER_THAN(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_LESS_THAN(") )
    {
      // One argument exactly one character long.
      if (argumentCount == 1
          && argument0.length() == 1 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_GREATER_THAN_ASCII(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_LESS_THAN_ASCII(") )
    {
      // A character code from 0 to 255.
      if (argumentCount == 1
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 0)
        if (Integer.parseInt(argument0.trim()) < 256)
          return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_ASCII_RANGE("))
    {
      // Both codes from 0 to 255, in either order.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && BossCatStrings.parsesToInteger(argument1.trim())
          && Integer.parseInt(argument0.trim()) >= 0)
        if (Integer.parseInt(argument0.trim()) < 256
            && Integer.parseInt(argument1.trim())>=0
            && Integer.parseInt(argument1.trim())<256)
          return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_RANGE("))
    {
      // Two single-character bounds.
      if (argumentCount == 2
          && argument0.length() == 1
          && argument1.length() == 1 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_IN_RANGE("))
    {
      // Two single-character bounds, in either order, since convertField swaps them.
      if (argumentCount == 2
          && argument0.length() == 1
          && argument1.length() == 1 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_REPEATEDLY(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_IC(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_RPT_IC(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_LEADING_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_LEADING_CHARACTERS_REPEATEDLY(")
      || localConversionFunction.startsWith("REMOVE_LEADING_CHARACTERS_IC(")
      || localConversionFunction.startsWith("REMOVE_LEADING_CHARACTERS_RPT_IC(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION(")
      || localConversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_IC(")
      || localConversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_ONCE(")
      || localConversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_ONCE_IC(") )
    {
      // Exactly one argument, checked by running it as a pattern: String.matches compiles it, and
      // a PatternSyntaxException, for example from an unclosed [, fails the check.
      if (argumentCount!=1) return false;
        try
        {
          "AAA".matches(argument0);
          return true;
        }
        catch (java.util.regex.PatternSyntaxException pse)
        {
          return false;
        }
    }

    if (localConversionFunction.startsWith("REMOVE_SENTENCES_NUMBERS("))
    {
      // Each number must be a positive integer, so REMOVE_SENTENCES_NUMBERS(1,0) fails.
      if (argumentCount == 0) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if ( (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()))
             || ( (Integer.parseInt(getArgument(localConversionFunction,i).trim())
                 <= 0))
           )
          return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_SENTENCES_NUMBERS_IN_RANGE("))
    {
      // Exactly two positive integers, in either order.
      if (argumentCount != 2) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if ( (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()))
             || ( (Integer.parseInt(getArgument(localConversionFunction,i).trim())
                 <= 0))
           )
          return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_STRINGS(")
      || localConversionFunction.startsWith("REMOVE_STRINGS_IC(") )
    {
      // At least one argument, none of them empty.
      if (argumentCount == 0) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if (getArgument(localConversionFunction,i).equals("")) return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_REPEATEDLY(")
      || localConversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_IC(")
      || localConversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_RPT_IC(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_WORDS(")
      || localConversionFunction.startsWith("REMOVE_WORDS_IC(") )
    {
      // At least one word, none of them empty.
      if (argumentCount == 0) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if (getArgument(localConversionFunction,i).equals("")) return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_WORDS_NUMBERS("))
    {
      // Positive integers only.
      if (argumentCount == 0) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if ( (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()))
             || ( (Integer.parseInt(getArgument(localConversionFunction,i).trim())
                 <= 0))
           )
          return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_WORDS_NUMBERS_IN_RANGE("))
    {
      // Two positive integers.
      if (argumentCount != 2) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if ( (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()))
             || ( (Integer.parseInt(getArgument(localConversionFunction,i).trim())
                 <= 0))
           )
          return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("TO_VALUE("))
    {
      // Exactly one argument.
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("TRANSLATE(")
      || localConversionFunction.startsWith("TRANSLATE_IC(") )
    {
      // Two arguments with the second exactly one character long; the first may hold any number of
      // characters.
      if (argumentCount == 2
          && argument1.length() == 1 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("TRUNCATE_TO("))
    {
      // A length of 0 or more.
      if (argumentCount == 1
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 0)
        return true;
      else return false;
    }

    // ---------------------------------------
    // If we're here, we haven't been able to match the user's entry
    // ---------------------------------------
    if (!ColumnConversionFunctionsTest.inTest && !pIsKeyingFunction) MessageLogger.showMessage(null,"Unknown or invalid function encountered processing the entry containing : \n\n '" + localConversionFunction + "'.\n\n","Unknown Or Invalid Function Error",1);
    // Reached for unknown names and for no-argument names written with arguments.
    return false;
  }

    /**
     * Maps a name prefix with its opening bracket, such as LEFT(, to the HTML help shown for it.
     * It is filled on the first help request and kept for the rest of the run.
     */
    private static final HashMap<String, String> columnConversionFunctionsHelpHashMap = new HashMap<String, String>();
    /**
     * The help text split into lines, kept after the map is built.
     */
    private static String[] helpTextEntriesForConversionFunctions;

    /**
     * Returns argument number argumentNumber, counting from 0, from the text between the first
     * opening and the last closing bracket, trimmed and split at commas by
     * getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes. For REPLACE(A,B) index 1 gives B.
     * Callers must stay below getArgumentCount, since a higher index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String getArgument(String localColumnConversionFunction, int argumentNumber) {
        // Cutting at the last closing bracket keeps brackets inside arguments, so
        // REMOVE_CHARACTERS_BETWEEN('(',')') still ends at the function's own bracket.
        String s = localColumnConversionFunction
                .substring(localColumnConversionFunction.indexOf("(") + 1,
                localColumnConversionFunction.lastIndexOf(")")).trim();
        String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');
        return argumentsArray[argumentNumber];
    }

    /**
     * Same split as getArgument, returning every argument, for functions that take a list of any
     * length.
     */
    private static String[] getAllArguments(String localColumnConversionFunction) {
        String s = localColumnConversionFunction
                .substring(localColumnConversionFunction.indexOf("(") + 1, localColumnConversionFunction.lastIndexOf(")")).trim();
        String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');
        return argumentsArray;
    }

    /**
     * The count uses the same split, redone on each call.
     */
    private static int getArgumentCount(String localColumnConversionFunction) {
        String s = localColumnConversionFunction.substring(localColumnConversionFunction.indexOf("(") + 1,
                localColumnConversionFunction.lastIndexOf(")")).trim();
        String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');
        return argumentsArray.length;
    }

    /**
     * Case-insensitive search anywhere in the token for any of the four file-based names. Each is
     * listed because EQUIVALENTS_FILE( is not a substring of EQUIVALENTS_FILE_WE( and the other
     * longer forms.
     */
    public static boolean isEquivsFunctionPresent(String token) {
        String tokenInUpperCase = token.toUpperCase();
        if ((tokenInUpperCase.indexOf("EQUIVALENTS_FILE(") < 0) && (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WE(") < 0) &&
                (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WSE(") < 0) &&
                (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_PSE(") < 0)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the file name inside the first matching file-based call, or an empty string:
     * equivalents_file_we('names.txt') gives names.txt.
     */
    public static String getEquivalentsFileFromToken(String token) {
        int pos = -1;
        String tokenInUpperCase = token.toUpperCase();

        // The bracket is part of each pattern, so the plain name cannot match inside the longer
        // forms.
        if (tokenInUpperCase.indexOf("EQUIVALENTS_FILE(") >= 0) {
            pos = tokenInUpperCase.indexOf("EQUIVALENTS_FILE(") + "EQUIVALENTS_FILE(".length();
        } else if (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WE(") >= 0) {
            pos = tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WE(") + "EQUIVALENTS_FILE_WE(".length();
        } else if (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WSE(") >= 0) {
            pos = tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WSE(") + "EQUIVALENTS_FILE_WSE(".length();
        } else if (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_PSE(") >= 0) {
            pos = tokenInUpperCase.indexOf("EQUIVALENTS_FILE_PSE(") + "EQUIVALENTS_FILE_PSE(".length();
        }

        StringBuffer sb = new StringBuffer("");
        // pos is at least the length of a matched prefix, so any positive value means a match was
        // found.
        if (pos > 0) {
            // Copies up to the first closing bracket or the end of the token, so a file name
            // containing ) is cut there.
            for (int i = pos; (i < token.length()) && (token.charAt(i) != ')'); i++) {
                sb.append(token.charAt(i));
            }

            // In case equivalents file is a quoted parameter, strip quotes.
            String possiblyQuotedFileName = sb.toString().trim();
            // Only one pair of enclosing single quotes is stripped.
            if (possiblyQuotedFileName.startsWith("'") && possiblyQuotedFileName.endsWith("'")) {
                possiblyQuotedFileName = possiblyQuotedFileName.substring(1, possiblyQuotedFileName.length() - 1);
            }
            return possiblyQuotedFileName;
        }

        return "";
    }

    /**
     * Returns HTML help for a built-in function or an alias, or an empty string for empty input,
     * text starting with #, and unknown names.
     */
    public static String getHelpTextForConversionFunction(String s, FindDuplicatesUI findDuplicateRecordsUI) {
        if (s.equals("") || s.startsWith("#")) {
            return "";
        }
        // Built once: the help text is read through ColumnConversionFunctionsHelpText on the first
        // call, and later calls reuse the map whatever UI they pass.
        if (columnConversionFunctionsHelpHashMap.isEmpty()) {
            helpTextEntriesForConversionFunctions = BossCatStrings.getAllFields(
                    ColumnConversionFunctionsHelpText.getHelpText(findDuplicateRecordsUI), "\n");
            // each entry will look like, e.g.:
            // LEFT(               -  LEFT(<column reference>,<length>)
            int startPoint = 0;
            // Walks the placeholder list in order and searches the help lines from where the
            // previous match ended, so the help text must list functions in the same order; an
            // entry placed before its turn is not found.
            for (int k = 0; k < columnConversionFunctions.length; k++) {
                // The prefix keeps the opening bracket, so REPLACE( never matches a REPLACE_IC(
                // help line.
                String prefixOfOtherFunction = columnConversionFunctions[k].substring(0, columnConversionFunctions[k].indexOf("(") + 1);
                for (int i = startPoint; i < helpTextEntriesForConversionFunctions.length; i++) {
                    if (helpTextEntriesForConversionFunctions[i].startsWith(prefixOfOtherFunction)) {
                        // Only the text after the first hyphen on the line is kept, trimmed and
                        // set in bold.
                        StringBuffer returnString = new StringBuffer(new StringBuilder("<B>").append(helpTextEntriesForConversionFunctions[i].substring(helpTextEntriesForConversionFunctions[i].indexOf("-") + 1).trim()).append("</B>").toString());
                        int j;
                        // Following lines that start with a space, or are blank, belong to the
                        // same entry and are added on new lines; the first other line ends the
                        // entry.
                        for (j = i + 1; j < helpTextEntriesForConversionFunctions.length; ++j) {
                            if (!helpTextEntriesForConversionFunctions[j].startsWith(" ") && !helpTextEntriesForConversionFunctions[j].trim().equals("")) {
                                break;
                            }

                            returnString.append("<BR>").append(new StringBuilder("<B>").append(helpTextEntriesForConversionFunctions[j].trim()).append("</B>").toString());
                        }
                        // The next function's search resumes at the line that ended this entry.
                        startPoint = j;
                        // Stored under the bracketed prefix: the placeholder form in bold, then
                        // the description, then a pointer to the test examples.
                        columnConversionFunctionsHelpHashMap.put(prefixOfOtherFunction, new StringBuilder("<HTML><B>").append(columnConversionFunctions[k]).append("</B>").append("<BR><BR>").append("<FONT COLOR=\"#3737FF\">").append(returnString.toString()).append("<FONT COLOR=\"#000000\">").append("<BR><BR><B>For examples of this function in use, see the 'Edit Tests' menu option under the 'Test' menu.</B><BR><BR></HTML>").toString());
                        break;
                    }
                }
            }
        }
        // Looks up the text up to and including its first bracket, so 'LEFT(3' finds the LEFT(
        // entry; the case of the input is not changed.
        if (s.indexOf("(") >= 0) {
            String t = s.substring(0, s.indexOf("(") + 1);
            if (columnConversionFunctionsHelpHashMap.containsKey(t)) {
                return columnConversionFunctionsHelpHashMap.get(t).toString();
            }

        }

        // Aliases are scanned only until the first null or empty name, so rows after a gap are
        // never reached; the upper-cased input must equal the stored name.
        for (int i = 0; (i < findDuplicateRecordsUI.getConversionAliasesArray().length) && (findDuplicateRecordsUI.getConversionAliasesArray()[i][0] != null) && !findDuplicateRecordsUI.getConversionAliasesArray()[i][0].equals(""); i++) {
            if (s.toUpperCase().equals(findDuplicateRecordsUI.getConversionAliasesArray()[i][0])) {
                // Alias help shows the alias name and its definition from column 1.
                return new StringBuilder("<HTML><B>").append(findDuplicateRecordsUI.getConversionAliasesArray()[i][0]).append("</B>").append("<BR><BR>").append("<FONT COLOR=\"#FF0000\">").append("<B>This is an ALIAS function. See Edit -> Aliases.</B>").append("<BR><BR>").append("<FONT COLOR=\"#3737FF\">").append("<B>").append(findDuplicateRecordsUI.getConversionAliasesArray()[i][1]).append("</B>").append("<FONT COLOR=\"#000000\">").append("</HTML>").toString();
            }
        }

        return "";
    }

    /**
     * Completes a name typed up to its bracket into the placeholder form, so 'LEFT(3' gives
     * LEFT(N). The test is case-sensitive, and text without a bracket gives an empty string.
     */
    public static String getFullNameForFunction(String functionCaretIsIn) {
        if (functionCaretIsIn.indexOf("(") < 0) {
            return "";
        }
        for (int i = 0; i < columnConversionFunctions.length; i++) {
            // The bracket in the prefix stops REPLACE( from matching REPLACE_IC(S1,S2).
            if (columnConversionFunctions[i].startsWith(functionCaretIsIn.substring(0, functionCaretIsIn.indexOf("(") + 1))) {
                return columnConversionFunctions[i];
            }
        }

        return "";
    }

    /**
     * Returns the first placeholder entry starting with the text, or else the first entry that
     * does not sort before it.
     */
    public static String getFirstConversionFunctionStartingWith(String functionCaretIsIn) {
        for (int i = 0; i < columnConversionFunctions.length; i++) {
            // Prefix search: REPLACE_W gives REPLACE_WORD(S1,S2), the first of the REPLACE_WORD
            // forms.
            if (columnConversionFunctions[i].startsWith(functionCaretIsIn)) {
                return columnConversionFunctions[i];
            }
        }

        // no prefix match: fall back to the first function that sorts
        // at or after the given text
        for (int i = 0; i < columnConversionFunctions.length; i++) {
            // REMOVE_Z matches no prefix, and the first entry not sorting before it is
            // REPLACE(S1,S2); text beyond the last entry, such as ZZZ, gives an empty string.
            if (columnConversionFunctions[i].compareTo(functionCaretIsIn) >= 0) {
                return columnConversionFunctions[i];
            }
        }

        return "";
    }

    /**
     * Returns the shared sample array itself rather than a copy, so callers must treat it as
     * read-only; a change would be seen by every later caller.
     */
    public static String[] getColumnConversionFunctionsWithDefaultValuesSet() {
        return columnConversionFunctionsWithDefaultValuesSet;
    }
}
