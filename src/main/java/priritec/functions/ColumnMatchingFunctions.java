/*
 * Decides whether two column values match under a named matching function, and supplies the
 * catalogue, sample arguments, argument validation and help text for those functions. A caller
 * passes two values and a function text such as "DAMERAU_MATCH(1)" to isColumnMatch. It applies
 * shared equality shortcuts, then branches on the first letter and on name prefixes. AND, OR and
 * ANY_n functions split out their bracketed sub-functions and call it again for each one.
 * isArgumentsCountAndTypeCorrect checks the argument count and types for the same names before
 * matching runs. State is static: lookup sets and a help map filled on first use, and an
 * equivalents-file cache that initialiseEquivalents must set up before any EQUIVALENTS_FILE_MATCH
 * is evaluated.
 */
package priritec.functions;

import static com.cydario.bosscat.BossCatArrays.contains;
import static com.cydario.bosscat.BossCatArrays.toStringArray;
import static com.cydario.bosscat.BossCatStrings.count;
import static com.cydario.bosscat.BossCatStrings.getAllFields;
import static com.cydario.bosscat.BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes;
import static com.cydario.bosscat.BossCatStrings.getAllWords;
import static com.cydario.bosscat.BossCatStrings.getNumberOfTranspositions;
import static com.cydario.bosscat.BossCatStrings.parsesToDouble;
import static com.cydario.bosscat.BossCatStrings.parsesToInteger;
import static com.cydario.bosscat.BossCatStrings.replace;
import static com.cydario.bosscat.BossCatStrings.replaceOnceOnly;
import static com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats.getMaxLengthOfDateFormat;
import static com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats.getMaxLengthOfTimeStampFormat;
import static com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats.getMinLengthOfDateFormat;
import static com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats.getMinLengthOfTimeStampFormat;
import static com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray;
import static com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedTimeStampFormatAttemptsArray;
import static com.cydario.ui.systempreferences.SystemPreferences.getDefinedSentenceBoundaryCharacters;
import static com.cydario.ui.systempreferences.SystemPreferences.getDefinedWordBoundaryCharacters;
import static genericfunctions.MessageLogger.showMessage;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatCaverphone1;
import com.cydario.bosscat.BossCatCaverphone2;
import com.cydario.bosscat.BossCatCosineSimilarity;
import com.cydario.bosscat.BossCatDMSoundex;
import com.cydario.bosscat.BossCatDamerau;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatDiceSimilarity;
import com.cydario.bosscat.BossCatDoubleMetaphone;
import com.cydario.bosscat.BossCatEuclideanDistance;
import com.cydario.bosscat.BossCatJaccard;
import com.cydario.bosscat.BossCatJaro;
import com.cydario.bosscat.BossCatJaroWinkler;
import com.cydario.bosscat.BossCatLetterPairSimilarity;
import com.cydario.bosscat.BossCatLevenschtein;
import com.cydario.bosscat.BossCatMatchingCoefficient;
import com.cydario.bosscat.BossCatMetaphone;
import com.cydario.bosscat.BossCatMongeElkan;
import com.cydario.bosscat.BossCatNeedlemanWunch;
import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatNysiis;
import com.cydario.bosscat.BossCatOverlapCoefficient;
import com.cydario.bosscat.BossCatQGramsDistance;
import com.cydario.bosscat.BossCatRefinedSoundex;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatReverseSoundex;
import com.cydario.bosscat.BossCatSmithWaterman;
import com.cydario.bosscat.BossCatSmithWatermanGotoh;
import com.cydario.bosscat.BossCatSoundex;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.DateRoundingFunctions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class ColumnMatchingFunctions {

	/**
	 * Cache of finished HTML help, keyed by a function's name up to and including "(", such as
	 * "DAMERAU_MATCH(". getHelpTextForMatchingFunction fills it in one pass the first time it
	 * finds it empty, and only reads it after that.
	 */
	private static final HashMap<String, String> columnMatchingFunctionsHelpHashMap = new HashMap<String, String>();
	/**
	 * Upper-case base names (the text before "(") of the catalogue entries. It is filled on the
	 * first isMatchingFunction call, so later membership tests are hash lookups rather than scans
	 * of the long catalogue.
	 */
	private static final HashSet<String> isMatchingFunctionHashSet = new HashSet<String>();
		
	/**
	 * The same kind of lookup set as the one above, limited to the cumulative functions that
	 * combine bracketed sub-functions; it is filled on first use by isCumulativeMatchingFunction.
	 */
	private static final HashSet<String> isCumulativeMatchingFunctionHashSet = new HashSet<String>();

	/**
	 * Splits the frame's help text into lines. The help-map builder walks these lines in order, so
	 * this must run before that walk; getHelpTextForMatchingFunction calls it only when the map is
	 * empty.
	 */
	private static void initialiseHelpForMatchingFunctions(FindDuplicatesJFrame parentFrame) {
		helpTextEntriesForMatchingFunctions = BossCatStrings.getAllFields(ColumnMatchingFunctionsHelpText.getHelpText(parentFrame), "\n");
	}

	/**
	 * Help text split at newlines. An entry line starts with a function name and "(", and its
	 * continuation lines start with a space or are blank.
	 */
	private static String[] helpTextEntriesForMatchingFunctions;

	/**
	 * Slots of the equivalents cache, each holding the key-to-value map read from one equivalents
	 * file. initialiseEquivalents sizes it, and the field stays null until that call, so
	 * EQUIVALENTS_FILE_MATCH needs that call first.
	 */
	@SuppressWarnings("unchecked")
	private static HashMap<String, String>[] equivalentsValuesHashMapArray;
	/**
	 * Maps an equivalents file name, as written in the function argument, to the slot index above
	 * that holds its contents. Its size also serves as the index of the next free slot.
	 */
	private static HashMap<String, Integer> equivalentsHashMap;

	/**
	 * Catalogue of function templates: each name with placeholders in its parentheses, where N is
	 * an integer, D a decimal, S a pattern or list of strings, F a file, and MATCHn[] a
	 * sub-function. isMatchingFunction, the help builder, getFullNameForFunction,
	 * getFirstMatchingFunctionStartingWith and the validator's no-argument shortcut all scan it.
	 * The help builder searches the help lines in this array's order, so a new function needs an
	 * entry here.
	 */
	private static final String[] columnMatchingFunctions = {"=()","!=()","=IC()","!=IC()","ALPHAS_MATCH()","ALPHAS_MATCH_IC()","ALPHA_NUMERICS_MATCH()","ALPHA_NUMERICS_MATCH_IC()","ALWAYS_MATCH()","AND_MATCH(MATCH1[],MATCH2[],...)","ANY_ONE_MATCH(MATCH1[],MATCH2[],...)","ANY_TWO_MATCH(MATCH1[],MATCH2[],...)","ANY_THREE_MATCH(MATCH1[],MATCH2[],...)","ANY_FOUR_MATCH(MATCH1[],MATCH2[],...)","ANY_FIVE_MATCH(MATCH1[],MATCH2[],...)","BOOLEAN_MATCH()","CAVERPHONE1_MATCH()","CAVERPHONE2_MATCH()","CONSONANTS_VOWELS_MATCH()","CONSONANTS_VOWELS_MATCH_IC()","CONSONANTS_MATCH()","CONSONANTS_MATCH_IC()","COSINE_SIMILARITY_MATCH(N)","DAITCH_MOKOTOFF_SOUNDEX_MATCH()","DAMERAU_MATCH(N)","DAMERAU_MATCH_IC(N)","DAMERAU_KB_MATCH(N)","DAMERAU_KB_MATCH_IC(N)","DAMERAU_WBL_MATCH(N)","DAMERAU_WBL_MATCH_IC(N)","DATE_IN_FORMAT_MATCH(S)","DATE_MATCH()","DATE_SAME_CENTURY_MATCH(S)","DATE_SAME_DAY_MATCH(S)","DATE_SAME_DECADE_MATCH(S)","DATE_SAME_HOUR_MATCH(S)","DATE_SAME_MILLENIUM_MATCH(S)","DATE_SAME_MILLISECOND_MATCH(S)","DATE_SAME_MINUTE_MATCH(S)","DATE_SAME_MONTH_MATCH(S)","DATE_SAME_SECOND_MATCH(S)","DATE_SAME_WEEK_MATCH(S)","DATE_SAME_YEAR_MATCH(S)","DATE_SAME_CENTURY_PART_MATCH(S)","DATE_SAME_DAY_PART_MATCH(S)","DATE_SAME_DECADE_PART_MATCH(S)","DATE_SAME_HOUR_PART_MATCH(S)","DATE_SAME_MILLENIUM_PART_MATCH(S)","DATE_SAME_MILLISECOND_PART_MATCH(S)","DATE_SAME_MINUTE_PART_MATCH(S)","DATE_SAME_MONTH_PART_MATCH(S)","DATE_SAME_SECOND_PART_MATCH(S)","DATE_SAME_WEEK_PART_MATCH(S)","DATE_SAME_YEAR_PART_MATCH(S)","DATE_WITHIN_A_CENTURY_MATCH(S)","DATE_WITHIN_A_DAY_MATCH(S)","DATE_WITHIN_A_DECADE_MATCH(S)","DATE_WITHIN_A_HOUR_MATCH(S)","DATE_WITHIN_A_MILLENIUM_MATCH(S)","DATE_WITHIN_A_MILLISECOND_MATCH(S)","DATE_WITHIN_A_MINUTE_MATCH(S)","DATE_WITHIN_A_MONTH_MATCH(S)","DATE_WITHIN_A_SECOND_MATCH(S)","DATE_WITHIN_A_WEEK_MATCH(S)","DATE_WITHIN_A_YEAR_MATCH(S)","DATE_WITHIN_N_UNITS_OF_MATCH(N,S1,S2)","DICE_SIMILARITY_MATCH(N)","DOUBLE_METAPHONE_MATCH()","EITHER_IS_EMPTY_MATCH()","EQUIVALENTS_FILE_MATCH(F)","EQUIVALENTS_ONE_OF_MATCH(S1,S2,...)","EQUIVALENTS_ONE_OF_MATCH_IC(S1,S2,...)","EUCLIDEAN_DISTANCE_MATCH(N)","FIRST_N_CHARACTERS_MATCH(N)","FIRST_N_CHARACTERS_MATCH_IC(N)","FIRST_N_WORDS_MATCH(N)","FIRST_N_WORDS_MATCH_IC(N)","IF_DIFFERENT_MATCH()","IF_DIFFERENT_MATCH_IC()","INITIAL_LETTER_MATCH()","INITIAL_LETTER_MATCH_IC()","JACCARD_MATCH(N)","JARO_MATCH(N)","JARO_WINKLER_MATCH(N)","LAST_N_CHARACTERS_MATCH(N)","LAST_N_CHARACTERS_MATCH_IC(N)","LAST_N_WORDS_MATCH(N)","LAST_N_WORDS_MATCH_IC(N)","LETTER_PAIR_SIMILARITY_MATCH(N)","LEVENSCHTEIN_MATCH(N)","LEVENSCHTEIN_MATCH_IC(N)","LEVENSCHTEIN_KB_MATCH(N)","LEVENSCHTEIN_KB_MATCH_IC(N)","LEVENSCHTEIN_WBL_MATCH(N)","LEVENSCHTEIN_WBL_MATCH_IC(N)","MATCHING_COEFFICIENT_MATCH(N)","METAPHONE_MATCH()","MINOR_DIFFERENCES_MATCH()","MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH(N)","MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH_IC(N)","MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH(N)","MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH_IC(N)","MINIMUM_NUMBER_OF_WORDS_CAVERPHONE_IN_ORDER_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_CAVERPHONE_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_DOUBLE_METAPHONE_IN_ORDER_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_DOUBLE_METAPHONE_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_IN_ORDER_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_METAPHONE_IN_ORDER_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_METAPHONE_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_SOUNDEX_IN_ORDER_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_SOUNDEX_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_REFINED_SOUNDEX_IN_ORDER_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_REFINED_SOUNDEX_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_REVERSE_SOUNDEX_IN_ORDER_MATCH(N)","MINIMUM_NUMBER_OF_WORDS_REVERSE_SOUNDEX_MATCH(N)","MONGE_ELKAN_MATCH(N)","NEEDLEMAN_WUNSCH_MATCH(N)","NOT_BOTH_EMPTY_MATCH()","NEVER_MATCH()","NUMBER_ROUNDED_MATCH(N)","NUMBER_ROUNDED_DOWN_MATCH(N)","NUMBER_ROUNDED_UP_MATCH(N)","NUMBER_SAME_UNIT_OF_N_MATCH(N)","NUMBER_WITHIN_MATCH(D)","NUMERICALLY_MATCH()","NUMERICS_MATCH()","NYSIIS_MATCH()","OR_MATCH(MATCH1[],MATCH2[],...)","OVERLAP_COEFFICIENT_MATCH(N)","PARSES_TO_DATE_IN_FORMAT(S)","PARSES_TO_NEGATIVE_REAL_NUMBER_MATCH()","PARSES_TO_POSITIVE_REAL_NUMBER_MATCH()","PARSES_TO_REAL_NUMBER_MATCH()","PARSES_TO_NEGATIVE_WHOLE_NUMBER_MATCH()","PARSES_TO_POSITIVE_WHOLE_NUMBER_MATCH()","PARSES_TO_WHOLE_NUMBER_MATCH()","QGRAMS_DISTANCE_MATCH(N)","QGRAMS_DISTANCE_MATCH_IC(N)","REFINED_SOUNDEX_MATCH()","REVERSE_SOUNDEX_MATCH()","SAME_CHARACTERS_MATCH()","SAME_CHARACTERS_MATCH_IC()","SAME_LENGTH_MATCH()","SAME_TRIMMED_LENGTH_MATCH()","SAME_SENTENCE_COUNT_MATCH()","SAME_WORD_COUNT_MATCH()","SAME_WORDS_MATCH()","SAME_WORDS_MATCH_IC()","SMITH_WATERMAN_GOTOH_MATCH(N)","SMITH_WATERMAN_MATCH(N)","SQUEEZED_MATCH()","SQUEEZED_MATCH_IC()","SOUNDEX_MATCH()","TRANSPOSITIONS_MATCH(N)","TRANSPOSITIONS_MATCH_IC(N)","TRIMMED_MATCH()","TRIMMED_MATCH_IC()","VOWELS_MATCH()","VOWELS_MATCH_IC()","WHOLLY_CONTAINED_MATCH()","WHOLLY_CONTAINED_MATCH_IC()","WORDS_INITIAL_LETTER_MATCH()","WORDS_INITIAL_LETTER_MATCH_IC()"};

	/**
	 * The same functions with sample arguments filled in, such as "DAMERAU_MATCH(1)" or
	 * "DATE_SAME_DAY_MATCH(dd.MM.yyyy)". Cumulative entries show the form their sub-functions
	 * take, with "[" and "]" in place of parentheses. The order differs slightly from the
	 * catalogue (QGRAMS and SOUNDEX sit elsewhere), so entries must not be paired with the
	 * catalogue by index.
	 */
	private final static String[] columnMatchingFunctionsWithDefaultValuesSet = {"=()","!=()","=IC()","!=IC()","ALPHAS_MATCH()","ALPHAS_MATCH_IC()","ALPHA_NUMERICS_MATCH()","ALPHA_NUMERICS_MATCH_IC()","ALWAYS_MATCH()","AND_MATCH(DAMERAU_MATCH[1],SOUNDEX_MATCH[])","ANY_ONE_MATCH(DAMERAU_MATCH[1],SOUNDEX_MATCH[])","ANY_TWO_MATCH(DAMERAU_MATCH[1],SOUNDEX_MATCH[], DOUBLE_METAPHONE_MATCH[])","ANY_THREE_MATCH(DAMERAU_MATCH[1],SOUNDEX_MATCH[], DOUBLE_METAPHONE_MATCH[], METAPHONE_MATCH[])","ANY_FOUR_MATCH(=IC[], DAMERAU_MATCH[1],SOUNDEX_MATCH[], DOUBLE_METAPHONE_MATCH[], METAPHONE_MATCH[])","ANY_FIVE_MATCH(=[], =IC[], DAMERAU_MATCH[1],SOUNDEX_MATCH[], DOUBLE_METAPHONE_MATCH[], METAPHONE_MATCH[])","BOOLEAN_MATCH()","CAVERPHONE1_MATCH()","CAVERPHONE2_MATCH()","CONSONANTS_VOWELS_MATCH()","CONSONANTS_VOWELS_MATCH_IC()","CONSONANTS_MATCH()","CONSONANTS_MATCH_IC()","COSINE_SIMILARITY_MATCH(10)","DAITCH_MOKOTOFF_SOUNDEX_MATCH()","DAMERAU_MATCH(1)","DAMERAU_MATCH_IC(1)","DAMERAU_KB_MATCH(10)","DAMERAU_KB_MATCH_IC(10)","DAMERAU_WBL_MATCH(10)","DAMERAU_WBL_MATCH_IC(10)","DATE_IN_FORMAT_MATCH(S)","DATE_MATCH()","DATE_SAME_CENTURY_MATCH(dd.MM.yyyy)","DATE_SAME_DAY_MATCH(dd.MM.yyyy)","DATE_SAME_DECADE_MATCH(dd.MM.yyyy)","DATE_SAME_HOUR_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_SAME_MILLENIUM_MATCH(dd.MM.yyyy)","DATE_SAME_MILLISECOND_MATCH(dd.MM.yyyy)","DATE_SAME_MINUTE_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_SAME_MONTH_MATCH(dd.MM.yyyy)","DATE_SAME_SECOND_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_SAME_WEEK_MATCH(dd.MM.yyyy)","DATE_SAME_YEAR_MATCH(dd.MM.yyyy)","DATE_SAME_CENTURY_PART_MATCH(dd.MM.yyyy)","DATE_SAME_DAY_PART_MATCH(dd.MM.yyyy)","DATE_SAME_DECADE_PART_MATCH(dd.MM.yyyy)","DATE_SAME_HOUR_PART_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_SAME_MILLENIUM_PART_MATCH(dd.MM.yyyy)","DATE_SAME_MILLISECOND_PART_MATCH(dd.MM.yyyy)","DATE_SAME_MINUTE_PART_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_SAME_MONTH_PART_MATCH(dd.MM.yyyy)","DATE_SAME_SECOND_PART_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_SAME_WEEK_PART_MATCH(dd.MM.yyyy)","DATE_SAME_YEAR_PART_MATCH(dd.MM.yyyy)","DATE_WITHIN_A_CENTURY_MATCH(dd.MM.yyyy)","DATE_WITHIN_A_DAY_MATCH(dd.MM.yyyy)","DATE_WITHIN_A_DECADE_MATCH(dd.MM.yyyy)","DATE_WITHIN_A_HOUR_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_WITHIN_A_MILLENIUM_MATCH(dd.MM.yyyy)","DATE_WITHIN_A_MILLISECOND_MATCH(dd.MM.yyyy)","DATE_WITHIN_A_MINUTE_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_WITHIN_A_MONTH_MATCH(dd.MM.yyyy)","DATE_WITHIN_A_SECOND_MATCH(dd.MM.yyyy HH:mm:ss)","DATE_WITHIN_A_WEEK_MATCH(dd.MM.yyyy)","DATE_WITHIN_A_YEAR_MATCH(dd.MM.yyyy)","DATE_WITHIN_N_UNITS_OF_MATCH(1, YEAR, dd.MM.yyyy)","DICE_SIMILARITY_MATCH(10)","DOUBLE_METAPHONE_MATCH()","EITHER_IS_EMPTY_MATCH()","EQUIVALENTS_FILE_MATCH(PersonNames_English.txt)","EQUIVALENTS_ONE_OF_MATCH(S1,S2,...)","EQUIVALENTS_ONE_OF_MATCH_IC(S1,S2,...)","EUCLIDEAN_DISTANCE_MATCH(10)","FIRST_N_CHARACTERS_MATCH(10)","FIRST_N_CHARACTERS_MATCH_IC(10)","FIRST_N_WORDS_MATCH(10)","FIRST_N_WORDS_MATCH_IC(10)","IF_DIFFERENT_MATCH()","IF_DIFFERENT_MATCH_IC()","INITIAL_LETTER_MATCH()","INITIAL_LETTER_MATCH_IC()","JACCARD_MATCH(10)","JARO_MATCH(10)","JARO_WINKLER_MATCH(10)","LAST_N_CHARACTERS_MATCH(10)","LAST_N_CHARACTERS_MATCH_IC(10)","LAST_N_WORDS_MATCH(10)","LAST_N_WORDS_MATCH_IC(10)","LETTER_PAIR_SIMILARITY_MATCH(10)","LEVENSCHTEIN_MATCH(1)","LEVENSCHTEIN_MATCH_IC(1)","LEVENSCHTEIN_KB_MATCH(10)","LEVENSCHTEIN_KB_MATCH_IC(10)","LEVENSCHTEIN_WBL_MATCH(10)","LEVENSCHTEIN_WBL_MATCH_IC(10)","MATCHING_COEFFICIENT_MATCH(10)","METAPHONE_MATCH()","MINOR_DIFFERENCES_MATCH()","MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH(1)","MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH_IC(1)","MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH(1)","MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH_IC(1)","MINIMUM_NUMBER_OF_WORDS_CAVERPHONE_IN_ORDER_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_CAVERPHONE_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_DOUBLE_METAPHONE_IN_ORDER_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_DOUBLE_METAPHONE_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_IN_ORDER_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_METAPHONE_IN_ORDER_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_METAPHONE_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_SOUNDEX_IN_ORDER_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_SOUNDEX_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_REFINED_SOUNDEX_IN_ORDER_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_REFINED_SOUNDEX_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_REVERSE_SOUNDEX_IN_ORDER_MATCH(1)","MINIMUM_NUMBER_OF_WORDS_REVERSE_SOUNDEX_MATCH(1)","MONGE_ELKAN_MATCH(10)","NEEDLEMAN_WUNSCH_MATCH(10)","NOT_BOTH_EMPTY_MATCH()","NEVER_MATCH()","NUMBER_ROUNDED_MATCH(1)","NUMBER_ROUNDED_DOWN_MATCH(1)","NUMBER_ROUNDED_UP_MATCH(1)","NUMBER_SAME_UNIT_OF_N_MATCH(10)","NUMBER_WITHIN_MATCH(1.00)","NUMERICALLY_MATCH()","NUMERICS_MATCH()","NYSIIS_MATCH()","OR_MATCH(DAMERAU_MATCH[1],SOUNDEX_MATCH[])","OVERLAP_COEFFICIENT_MATCH(10)","PARSES_TO_DATE_IN_FORMAT(dd.MM.yyyy HH:mm:ss)","QGRAMS_DISTANCE_MATCH(10)","QGRAMS_DISTANCE_MATCH_IC(10)","PARSES_TO_NEGATIVE_REAL_NUMBER_MATCH()","PARSES_TO_POSITIVE_REAL_NUMBER_MATCH()","PARSES_TO_REAL_NUMBER_MATCH()","PARSES_TO_NEGATIVE_WHOLE_NUMBER_MATCH()","PARSES_TO_POSITIVE_WHOLE_NUMBER_MATCH()","PARSES_TO_WHOLE_NUMBER_MATCH()","REFINED_SOUNDEX_MATCH()","REVERSE_SOUNDEX_MATCH()","SAME_CHARACTERS_MATCH()","SAME_CHARACTERS_MATCH_IC()","SAME_LENGTH_MATCH()","SAME_TRIMMED_LENGTH_MATCH()","SAME_SENTENCE_COUNT_MATCH()","SAME_WORD_COUNT_MATCH()","SAME_WORDS_MATCH()","SAME_WORDS_MATCH_IC()","SMITH_WATERMAN_GOTOH_MATCH(10)","SMITH_WATERMAN_MATCH(10)","SOUNDEX_MATCH()","SQUEEZED_MATCH()","SQUEEZED_MATCH_IC()","TRANSPOSITIONS_MATCH(1)","TRANSPOSITIONS_MATCH_IC(1)","TRIMMED_MATCH()","TRIMMED_MATCH_IC()","VOWELS_MATCH()","VOWELS_MATCH_IC()","WHOLLY_CONTAINED_MATCH()","WHOLLY_CONTAINED_MATCH_IC()","WORDS_INITIAL_LETTER_MATCH()","WORDS_INITIAL_LETTER_MATCH_IC()"};
																										  
	/**
	 * A subset of the scoring functions with a limit of 0. Because isColumnMatch tests score <=
	 * limit, a pair matches under these only when the scorer returns 0 or less.
	 */
	private final static String[] approximateColumnMatchingFunctionsWithDefaultValuesSet = {"DICE_SIMILARITY_MATCH(0)","EUCLIDEAN_DISTANCE_MATCH(0)","JACCARD_MATCH(0)","JARO_MATCH(0)","JARO_WINKLER_MATCH(0)","MATCHING_COEFFICIENT_MATCH(0)","MONGE_ELKAN_MATCH(0)","NEEDLEMAN_WUNSCH_MATCH(0)","OVERLAP_COEFFICIENT_MATCH(0)","QGRAMS_DISTANCE_MATCH(0)","QGRAMS_DISTANCE_MATCH_IC(0)","SMITH_WATERMAN_GOTOH_MATCH(0)","SMITH_WATERMAN_MATCH(0)"};
																											
	/**
	 * Templates of the functions that take bracketed sub-functions. isCumulativeMatchingFunction
	 * builds its name set from these.
	 */
	private final static String[] columnCumulativeMatchingFunctions = {"AND_MATCH(MATCH1[],MATCH2[],...)","ANY_ONE_MATCH(MATCH1[],MATCH2[],...)","ANY_TWO_MATCH(MATCH1[],MATCH2[],...)","ANY_THREE_MATCH(MATCH1[],MATCH2[],...)","ANY_FOUR_MATCH(MATCH1[],MATCH2[],...)","ANY_FIVE_MATCH(MATCH1[],MATCH2[],...)","OR_MATCH(MATCH1[],MATCH2[],...)"};
	
	/**
	 * Returns a copy, so callers cannot reorder or overwrite the shared catalogue that the lookups
	 * in this class depend on.
	 */
	public static String[] getColumnMatchingFunctions() {
		
		return columnMatchingFunctions.clone();
		
	}//getColumnMatchingFunctions()

	/**
	 * Returns a copy of the cumulative templates, for the same reason.
	 */
	public static String[] getColumnCumulativeMatchingFunctions() {
		
		return columnCumulativeMatchingFunctions.clone();
		
	}//getColumnCumulativeMatchingFunctions()

	/**
	 * Resets the equivalents cache to hashMapSize empty slots and forgets which file was in which
	 * slot, so each file is read again on its next use. The size must be at least one, because
	 * eviction in isColumnMatch indexes slot length - 1.
	 */
	public static void initialiseEquivalents(int hashMapSize) {
		
		// Java cannot create an array of a generic type directly. A raw HashMap array is created
		// and cast instead, which is the unchecked conversion here.
		equivalentsValuesHashMapArray = (HashMap<String, String>[]) new HashMap[hashMapSize];
		
		// Every slot gets its own empty map, so isColumnMatch can clear and refill a slot without
		// testing it for null.
		for (int i = 0; i < equivalentsValuesHashMapArray.length; i++) {
			equivalentsValuesHashMapArray[i] = new HashMap<String, String>();
		}
		equivalentsHashMap = new HashMap<String, Integer>();
		
	}//initialiseEquivalents()
	
	/**
	 * Builds a fresh array of the catalogue entries in catalogue order. It holds none of the
	 * frame's match aliases that getColumnMatchingFunctionsAndMatchAliases adds.
	 */
	public static String[] getOnlyColumnMatchingFunctions() {

		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 0; i < ColumnMatchingFunctions.getColumnMatchingFunctions().length; i++) {

			arrayList.add(ColumnMatchingFunctions.getColumnMatchingFunctions()[i]);

		}//for

		return toStringArray(arrayList);
		
	}//getOnlyColumnMatchingFunctions()

	/**
	 * True when the text, upper-cased and trimmed, ends in "()" and equals the first column of
	 * some row in the frame's alias table. The comparison uses the upper-cased input exactly, so
	 * an alias stored with lower-case letters is never found.
	 */
	public static boolean isMatchingAlias(FindDuplicatesJFrame parentFrame, String function) {

		String localFunction = function.toUpperCase().trim();
		
		// Aliases take no arguments: "MY_ALIAS()" goes on to the table search, but "MY_ALIAS(1)"
		// returns false before the table is read.
		if (!localFunction.endsWith("()")) {
			return false;
		}//if
		
		for (int i = 0; i < parentFrame.getMatchAliasesArray().length; i++) {
			if (localFunction.equals(parentFrame.getMatchAliasesArray()[i][0])) {
				return true;
			}//if
		}//for
		
		return false;

	}//isMatchingAlias()

	/**
	 * Checks only the name before the first "(", not the arguments. For example, "
	 * damerau_match(99) " is upper-cased and trimmed, its name "DAMERAU_MATCH" is in the
	 * catalogue, and the result is true whatever the argument.
	 */
	public static boolean isMatchingFunction(String function) {
		
		String localFunction = function.toUpperCase().trim();
		
		// Text without "(" cannot be a function call, and indexOf would return -1 for the
		// substring below.
		if (localFunction.indexOf("(") < 0) {
			return false;
		}//if
		
		localFunction = localFunction.substring(0, localFunction.indexOf("("));
	
		// Filled on first use. The catalogue is a constant, so the set never needs rebuilding once
		// filled.
		if (isMatchingFunctionHashSet.isEmpty()) {
			for (int i = 0; i < getColumnMatchingFunctions().length; i++) {
				isMatchingFunctionHashSet.add(getColumnMatchingFunctions()[i].substring(0, getColumnMatchingFunctions()[i].indexOf("(")));
			}//for
		}//if
		
		return isMatchingFunctionHashSet.contains(localFunction);
		
	}//isMatchingFunction()
	
	/**
	 * The same name-only test as isMatchingFunction, against the cumulative functions. For
	 * example, "or_match(x[],y[])" gives the name "OR_MATCH" and returns true.
	 */
	public static boolean isCumulativeMatchingFunction(String function) {
		
		String localFunction = function.toUpperCase().trim();
		
		if (localFunction.indexOf("(") < 0) {
			return false;
		}//if
		
		localFunction = localFunction.substring(0, localFunction.indexOf("("));
	
		if (isCumulativeMatchingFunctionHashSet.isEmpty()) {
			for (int i = 0; i < getColumnCumulativeMatchingFunctions().length; i++) {
				isCumulativeMatchingFunctionHashSet.add(getColumnCumulativeMatchingFunctions()[i].substring(0, getColumnCumulativeMatchingFunctions()[i].indexOf("(")));
			}//for
		}//if
		
		return isCumulativeMatchingFunctionHashSet.contains(localFunction);
		
	}//isCumulativeMatchingFunction()
	
	/**
	 * Main evaluator. Names are compared case-sensitively with the catalogue spellings, so callers
	 * pass them in upper case. Values are used as given; trimming or case folding happens only in
	 * the branches that do it. Text that no branch recognises gives false. The flag turns on a
	 * case-insensitive equality shortcut for the no-argument _IC functions and is passed unchanged
	 * to sub-functions.
	 */
	public static boolean isColumnMatch(FindDuplicatesJFrame parentFrame, String field1,String field2,String columnMatchingFunction,boolean is_MATCH_IC_FunctionPresent) {

		// Exact equality is handled first and on its own, so "=()" never depends on the shortcuts
		// or the letter branches below.
		if (columnMatchingFunction.equals("=()")) {
			return field1.equals(field2);
		}//if
		
		// Shared shortcut: identical values match at once, except under the six listed names,
		// which go on to their own branches so that identical values can still give false. For
		// example, "abc" against "abc" under "SOUNDEX_MATCH()" returns true here without any
		// encoding. A new function that must not match identical values has to be added to this
		// list.
		if ((field1.equals(field2)) &&
				!columnMatchingFunction.equals("IF_DIFFERENT_MATCH()") &&
				!columnMatchingFunction.equals("IF_DIFFERENT_MATCH_IC()") &&
				!columnMatchingFunction.equals("!=()") &&
				!columnMatchingFunction.equals("!=IC()") &&
				!columnMatchingFunction.equals("NOT_BOTH_EMPTY_MATCH()") &&
				!columnMatchingFunction.equals("NEVER_MATCH()")) {
			return true;
		}//if
			
		// With the flag set, a function ending exactly in "_MATCH_IC()" accepts values that are
		// equal ignoring case. Only argument-less IC names end that way: "VOWELS_MATCH_IC()"
		// qualifies, "DAMERAU_MATCH_IC(1)" does not. IF_DIFFERENT_MATCH_IC() is excluded because
		// case-equal values must give false there.
		if (is_MATCH_IC_FunctionPresent) {
			
			if ((columnMatchingFunction.endsWith("_MATCH_IC()")) && !columnMatchingFunction.equals("IF_DIFFERENT_MATCH_IC()")) {
				if (field1.toUpperCase().equals(field2.toUpperCase())) {
					return true;
				}//if
			}//if
			
		}//if

		// Branch key; an empty function text throws here. Characters before 'A', such as '=' and
		// '!', fail the A-to-M test and fall into the N-to-Z tree. No branch there matches them,
		// so they reach the operator checks at the end of the method.
		char firstCharOfFunction = columnMatchingFunction.charAt(0);

		// The A-to-M half narrows through nested ranges (A-C, D, E-G, H-J, K-L, M) before any name
		// is compared, which keeps the number of string tests per call small.
		if ((firstCharOfFunction >= 'A') && (firstCharOfFunction <= 'M')) {
		
			if (firstCharOfFunction <= 'G') {

				if (firstCharOfFunction <= 'C') {

					// "AL" covers ALPHAS, ALPHA_NUMERICS and ALWAYS. Any other name starting "AL"
					// skips every branch and ends at the final false.
					if (columnMatchingFunction.startsWith("AL")) {
						
						if (columnMatchingFunction.equals("ALPHAS_MATCH()")) {
							return BossCatStrings.doFieldsAlphasMatch(field1, field2);
						}

						if (columnMatchingFunction.equals("ALPHAS_MATCH_IC()")) {
							return BossCatStrings.doFieldsAlphasMatch(field1.toUpperCase(), field2.toUpperCase());
						}

						if (columnMatchingFunction.equals("ALPHA_NUMERICS_MATCH()")) {
							return BossCatStrings.doFieldsAlphaNumericsMatch(field1, field2);
						}

						if (columnMatchingFunction.equals("ALPHA_NUMERICS_MATCH_IC()")) {
							return BossCatStrings.doFieldsAlphaNumericsMatch(field1.toUpperCase(), field2.toUpperCase());
						}

						if (columnMatchingFunction.equals("ALWAYS_MATCH()")) {
							return true;
						}
						
					}
					else if (columnMatchingFunction.startsWith("AND_MATCH(")) {
						
						// AND_MATCH: every sub-function must match, and the first failure returns
						// false without evaluating the rest.
						String[] andFunctions;
						int j;
						String argumentText;
						
						argumentText = columnMatchingFunction;
						// Takes the text between the first "(" and the last ")", so the
						// sub-functions' own brackets survive. For example,
						// "AND_MATCH(DAMERAU_MATCH[1],SOUNDEX_MATCH[])" gives
						// "DAMERAU_MATCH[1],SOUNDEX_MATCH[]".
						argumentText = argumentText.substring(argumentText.indexOf("(") + 1,argumentText.lastIndexOf(")"));
						// One sub-function per "]", so a sub-function cannot itself contain "]".
						// Any text after the last "]" is ignored.
						andFunctions = new String[count(argumentText,"]")];
						
						// Cuts sub-functions off the front one at a time. With the text above, j=0
						// takes "DAMERAU_MATCH[1]", and the rest ",SOUNDEX_MATCH[]" loses its
						// leading comma. j=1 then takes "SOUNDEX_MATCH[]". The rest is not
						// advanced after the last piece, since nothing follows it.
						for (j = 0; j < andFunctions.length; j++) {
							andFunctions[j] = argumentText.substring(0,argumentText.indexOf("]") + 1).trim();
							// Drops a comma still at the front of the piece. For example, after a
							// doubled separator ",," the rest keeps one comma after the strip
							// below, and it is removed here.
							if (andFunctions[j].startsWith(",")) {
								andFunctions[j] = andFunctions[j].substring(1).trim();	
							}//if
							if (j < andFunctions.length - 1) {
								argumentText = argumentText.substring(argumentText.indexOf("]") + 1).trim();
								if (argumentText.startsWith(",")) {
									argumentText = argumentText.substring(1).trim();	
								}//if
							}//if
							
						}//for

						for (j = 0; j < andFunctions.length; j++) {
							// Turns each piece back into call form by replacing "[" with "(" and
							// "]" with ")" once each, so "DAMERAU_MATCH[1]" becomes
							// "DAMERAU_MATCH(1)". The result is evaluated recursively with the
							// same values and flag.
							if (!isColumnMatch(parentFrame,field1,field2,replaceOnceOnly(replaceOnceOnly(andFunctions[j],"[","(",false),"]",")",false),is_MATCH_IC_FunctionPresent)) {
								return false;
							}//if
						}//for
						
						return true;
						
					}
					else if (columnMatchingFunction.startsWith("ANY_ONE_MATCH(")) {
						
						// ANY_ONE_MATCH parses its sub-functions exactly as AND_MATCH does, but
						// one matching sub-function is enough, so it behaves like OR_MATCH.
						String[] andFunctions;
						int j;
						String argumentText;

						argumentText = columnMatchingFunction;
						argumentText = argumentText.substring(argumentText.indexOf("(") + 1,argumentText.lastIndexOf(")"));
						andFunctions = new String[count(argumentText,"]")];
						
						for (j = 0; j < andFunctions.length; j++) {
							andFunctions[j] = argumentText.substring(0,argumentText.indexOf("]") + 1).trim();
							if (andFunctions[j].startsWith(",")) {
								andFunctions[j] = andFunctions[j].substring(1).trim();	
							}
							if (j < andFunctions.length - 1) {
								argumentText = argumentText.substring(argumentText.indexOf("]") + 1).trim();
								if (argumentText.startsWith(",")) {
									argumentText = argumentText.substring(1).trim();	
								}
							}
							
						}//for
						
						// Returns at the first sub-function that matches; the later ones are not
						// evaluated.
						for (j = 0; j < andFunctions.length; j++) {
							if (isColumnMatch(parentFrame,field1,field2,replaceOnceOnly(replaceOnceOnly(andFunctions[j],"[","(",false),"]",")",false),is_MATCH_IC_FunctionPresent)) {
								return true;
							}//if
						}//for
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("ANY_TWO_MATCH(") || columnMatchingFunction.startsWith("ANY_THREE_MATCH(") || columnMatchingFunction.startsWith("ANY_FOUR_MATCH(") || columnMatchingFunction.startsWith("ANY_FIVE_MATCH(")) {
						
						// ANY_TWO to ANY_FIVE evaluate every sub-function, without stopping early,
						// and count how many match.
						String[] andFunctions;
						int j;
						int numberOfMatches = 0;
						String argumentText;

						argumentText = columnMatchingFunction;
						argumentText = argumentText.substring(argumentText.indexOf("(") + 1,argumentText.lastIndexOf(")"));
						andFunctions = new String[count(argumentText,"]")];
						
						for (j = 0; j < andFunctions.length; j++) {
							andFunctions[j] = argumentText.substring(0,argumentText.indexOf("]") + 1).trim();
							if (andFunctions[j].startsWith(",")) {
								andFunctions[j] = andFunctions[j].substring(1).trim();	
							}
							if (j < andFunctions.length - 1) {
								argumentText = argumentText.substring(argumentText.indexOf("]") + 1).trim();
								if (argumentText.startsWith(",")) {
									argumentText = argumentText.substring(1).trim();	
								}
							}
							
						}//for
						
						for (j = 0; j < andFunctions.length; j++) {
							if (isColumnMatch(parentFrame,field1,field2,replaceOnceOnly(replaceOnceOnly(andFunctions[j],"[","(",false),"]",")",false),is_MATCH_IC_FunctionPresent)) {
								numberOfMatches++;
							}//if
						}//for
						
						// The required count comes from the name: five, four, three, or two
						// otherwise. For example, ANY_TWO_MATCH with three sub-functions where
						// DAMERAU and SOUNDEX match gives numberOfMatches 2, which is at least 2,
						// so true. The validator rejects lists too short to ever reach the count.
						if (columnMatchingFunction.startsWith("ANY_FIVE_MATCH(")) {
							if (numberOfMatches >= 5) {
								return true;
							}
							else {
								return false;
							}
						}
						else if (columnMatchingFunction.startsWith("ANY_FOUR_MATCH(")) {
							if (numberOfMatches >= 4) {
								return true;
							}
							else {
								return false;
							}//if
						}
						else if (columnMatchingFunction.startsWith("ANY_THREE_MATCH(")) {
							if (numberOfMatches >= 3) {
								return true;
							}
							else {
								return false;
							}//if
						}
						else {
							if (numberOfMatches >= 2) {
								return true;
							}
							else {
								return false;
							}//if
						}//if
						
					}//if
					else if (columnMatchingFunction.equals("BOOLEAN_MATCH()")) {
						// The whole Boolean comparison is delegated to the string helper.
						return BossCatStrings.isBooleanMatch(field1, field2);
					}
					else if (columnMatchingFunction.equals("CAVERPHONE1_MATCH()")) {
						
						// Values equal ignoring case match before any encoding, since the
						// identical-value shortcut above does not cover case differences. The
						// other whole-value phonetic branches repeat this check, except
						// Daitch-Mokotoff.
						if (field1.toUpperCase().equals(field2.toUpperCase())) {
							return true;
						}//if
						
						// Encodes both values with the helper and compares the codes as strings.
						return BossCatCaverphone1.caverphone1Match(field1).equals(BossCatCaverphone1.caverphone1Match(field2));
						
					}
					else if (columnMatchingFunction.equals("CAVERPHONE2_MATCH()")) {
						
						if (field1.toUpperCase().equals(field2.toUpperCase())) {
							return true;
						}//if
						
						return BossCatCaverphone2.caverphone2Match(field1).equals(BossCatCaverphone2.caverphone2Match(field2));
						
					}
					else if (columnMatchingFunction.equals("CONSONANTS_VOWELS_MATCH()")) {
						// Delegated as is. The _IC twin below upper-cases both values first, which
						// is how each _IC delegate in this method gets case-insensitivity.
						return BossCatStrings.doFieldsConsonantsVowelsMatch(field1, field2);
					}
					else if (columnMatchingFunction.equals("CONSONANTS_VOWELS_MATCH_IC()")) {
						return BossCatStrings.doFieldsConsonantsVowelsMatch(field1.toUpperCase(),field2.toUpperCase());
					}
					else if (columnMatchingFunction.equals("CONSONANTS_MATCH()")) {
						return BossCatStrings.doFieldsConsonantsMatch(field1, field2);
					}
					else if (columnMatchingFunction.equals("CONSONANTS_MATCH_IC()")) {
						return BossCatStrings.doFieldsConsonantsMatch(field1.toUpperCase(),field2.toUpperCase());
					}
					else if (columnMatchingFunction.startsWith("COSINE_SIMILARITY_MATCH(")) {

						// The scoring branches share one shape: parse the first argument as an int
						// limit and match when the helper's score is at most that limit.
						// Integer.parseInt throws NumberFormatException on a non-integer, and the
						// validator rejects that for these names beforehand.
						int maxCosineSimilarityLimit;
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						maxCosineSimilarityLimit = Integer.parseInt(argument0.trim());
						
						// For example, under "COSINE_SIMILARITY_MATCH(10)" a score of 7 matches
						// and a score of 11 does not.
						if (BossCatCosineSimilarity.getCosineSimilarity(field1, field2) <= maxCosineSimilarityLimit) {
							return true;
						}//if
						
						return false;
						
					}//if

				}
				else if (firstCharOfFunction <= 'D') {

					// Compares Daitch-Mokotoff codes. There is no case-insensitive pre-check here,
					// so values differing only in case depend on the helper's encoding.
					if (columnMatchingFunction.equals("DAITCH_MOKOTOFF_SOUNDEX_MATCH()")) {
						return BossCatDMSoundex.dmSoundexMatch(field1).equals(BossCatDMSoundex.dmSoundexMatch(field2));
					}
					else if (columnMatchingFunction.startsWith("DAMERAU_")) {

						// The limit is read once and serves all six DAMERAU variants below.
						int maxDamerauLimit;
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						
						// The "(" in each prefix keeps the variants apart: "DAMERAU_MATCH_IC(1)"
						// does not start with "DAMERAU_MATCH(", so each name reaches only its own
						// branch. For example, "Smith" and "Smtih" match under DAMERAU_MATCH(1) if
						// the helper's distance for them is at most 1.
						if (columnMatchingFunction.startsWith("DAMERAU_MATCH(")) {
							maxDamerauLimit = Integer.parseInt(argument0.trim());
							
							if (BossCatDamerau.getDamerauDistance(field1, field2) <= maxDamerauLimit) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else if (columnMatchingFunction.startsWith("DAMERAU_MATCH_IC(")) {
							maxDamerauLimit = Integer.parseInt(argument0.trim());
							
							if (BossCatDamerau.getDamerauDistance(field1.toUpperCase(), field2.toUpperCase()) <= maxDamerauLimit) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else {
							
							// The KB and WBL variants call weighted helpers and then apply the
							// same at-most-the-limit test. Each has an _IC form that upper-cases
							// both values.
							int maxDamerauKBLimit;
							
							if (columnMatchingFunction.startsWith("DAMERAU_KB_MATCH(")) {
								maxDamerauKBLimit = Integer.parseInt(argument0.trim());
								
								if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(field1,field2) <= maxDamerauKBLimit) {
									return true;
								}
								else {
									return false;
								}//if
								
							}
							else if (columnMatchingFunction.startsWith("DAMERAU_KB_MATCH_IC(")) {
								maxDamerauKBLimit = Integer.parseInt(argument0.trim());
								
								if (BossCatDamerau.getDamerauDistanceWeightByKeyBoardKeyProximity(field1.toUpperCase(),field2.toUpperCase()) <= maxDamerauKBLimit) {
									return true;
								}
								else {
									return false;
								}//if
								
							}
							else {
								
								int maxDamerauWBLLimit;
								
								if (columnMatchingFunction.startsWith("DAMERAU_WBL_MATCH(")) {
									maxDamerauWBLLimit = Integer.parseInt(argument0.trim());
									
									if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(field1,field2) <= maxDamerauWBLLimit) {
										return true;
									}
									else {
										return false;
									}//if
									
								}
								else if (columnMatchingFunction.startsWith("DAMERAU_WBL_MATCH_IC(")) {
									maxDamerauWBLLimit = Integer.parseInt(argument0.trim());
									
									if (BossCatDamerau.getDamerauDistanceWeightByLengthOfShortestString(field1.toUpperCase(),field2.toUpperCase()) <= maxDamerauWBLLimit) {
										return true;
									}
									else {
										return false;
									}//if
									
								}//if
								
							}//if
							
						}//if
						
					}
					else if (columnMatchingFunction.startsWith("DATE_")) {
						
						String dateFormat;
						String argument0;
						
						// Values equal ignoring case match at once. Otherwise both must parse in
						// the given pattern and convert to the same long, so differently written
						// values can match when the helper converts them to the same instant.
						if (columnMatchingFunction.startsWith("DATE_IN_FORMAT_MATCH(")) {

							if (field1.toUpperCase().equals(field2.toUpperCase())) {
								return true;
							}//if

							argument0 = getArgument(columnMatchingFunction.trim(), 0);

							dateFormat = argument0.trim();
							
							// If either value fails to parse, the result is false, even when the
							// other value parses.
							if (BossCatDatesAndTimes.parsesToDate(field1.trim(), dateFormat)) {
								if (BossCatDatesAndTimes.parsesToDate(field2.trim(), dateFormat)) {
									if (BossCatDatesAndTimes.toLong(field1.trim(),dateFormat) == BossCatDatesAndTimes.toLong(field2.trim(),dateFormat)) {
										return true;
									}
									else {
										return false;
									}//if
								}
								else {
									return false;
								}//if
							}
							else {
								return false;
							}//if
							
						}//if
						else if (columnMatchingFunction.equals("DATE_MATCH()")) {

							// DATE_MATCH takes no pattern and normalises the text instead. If
							// either value is empty, normalisation is skipped and the raw values
							// are compared.
							String localField1 = field1;
							String localField2 = field2;
							
							// Each value is split at the listed separator characters, each
							// one-character part gets a leading zero, and the parts are joined
							// with no separator. "1/2/2020" and "01-02-2020" both become
							// "01022020" and match. "2020/2/1" becomes "20200201" and does not,
							// because part order is kept.
							if ((localField1.length() > 0) && (localField2.length() > 0)) {

								localField1 = localField1.trim();
								StringBuffer sb = new StringBuffer("");
								String[] portions = getAllFields(localField1,"/.-: ");
								for (int i = 0; i < portions.length; i++) {
									if (portions[i].length() == 1) {
										portions[i] = "0" + portions[i];
									}//if
									sb.append(portions[i]);
								}//for
								
								localField1 = sb.toString();
								
								localField2 = localField2.trim();
								sb = new StringBuffer("");
								portions = getAllFields(localField2,"/.-: ");
								for (int i = 0; i < portions.length; i++) {
									if (portions[i].length() == 1) {
										portions[i] = "0" + portions[i];
									}//if
									sb.append(portions[i]);
								}//for
								localField2 = sb.toString();
								
							}//if

							return localField1.equals(localField2);
							
						}//if
						else {

							String dateDateFormat;
							String dateUnit;
							argument0 = getArgument(columnMatchingFunction.trim(), 0);

							// PART names are tested first because they also contain "_MATCH(", and
							// the plain branch below would otherwise take them. The unit is the
							// text between "DATE_SAME_" and "_PART_MATCH", such as "MONTH".
							if (columnMatchingFunction.startsWith("DATE_SAME_") && (columnMatchingFunction.indexOf("_PART_MATCH(") > 0)) {

								dateDateFormat = argument0;
								dateUnit = columnMatchingFunction.substring("DATE_SAME_".length(), columnMatchingFunction.lastIndexOf("_PART_MATCH"));

								return sameDateUnit(field1,field2,dateDateFormat,dateUnit.toUpperCase());
								
							}
							else if (columnMatchingFunction.startsWith("DATE_SAME_") && (columnMatchingFunction.indexOf("_MATCH(") > 0)) {
								
								dateDateFormat = argument0;
								// For "DATE_SAME_WEEK_MATCH(dd.MM.yyyy)", lastIndexOf("_MATCH")
								// lands just before "(", giving "WEEK". These values are compared
								// after rounding down to that unit, not by a single component.
								dateUnit = columnMatchingFunction.substring("DATE_SAME_".length(), columnMatchingFunction.lastIndexOf("_MATCH"));	
								
								return sameDateRoundedDownToUnit(field1,field2,dateDateFormat,dateUnit.toUpperCase());

							}
							else if (columnMatchingFunction.startsWith("DATE_WITHIN_A_")) {

								dateFormat = argument0;
								// The unit runs from after "DATE_WITHIN_A_" to the last
								// underscore, giving "HOUR" from
								// "DATE_WITHIN_A_HOUR_MATCH(dd.MM.yyyy HH:mm:ss)". An underscore
								// inside the pattern argument would move that last underscore, so
								// the pattern must contain none. The allowed interval is fixed at
								// one unit.
								dateUnit = columnMatchingFunction.substring("DATE_WITHIN_A_".length(), columnMatchingFunction.lastIndexOf("_"));								

								return compareDates(field1,field2,1,dateFormat,dateUnit.toUpperCase());
								
							}
							else if (columnMatchingFunction.startsWith("DATE_WITHIN_N_UNITS_OF_MATCH(")) {

								// The arguments are n, unit and pattern in that order. For
								// example, "(3, DAY, dd.MM.yyyy)" matches dates up to three days
								// apart.
								int nUnits = Integer.parseInt(argument0.trim());								

								String units = getArgument(columnMatchingFunction.trim(), 1);
								String dateFormat1 = getArgument(columnMatchingFunction.trim(), 2);

								return compareDates(field1,field2,nUnits,dateFormat1,units.toUpperCase());
								
							}//if
							
						}//if
						
					}
					else if (columnMatchingFunction.startsWith("DICE_SIMILARITY_MATCH(")) {
						
						int maxDiceSimilarityLimit;
						
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);

						maxDiceSimilarityLimit = Integer.parseInt(argument0.trim());
						
						// Dice uses the same score-at-most-the-limit test as the other scorers.
						if (BossCatDiceSimilarity.getDiceSimilarity(field1, field2) <= maxDiceSimilarityLimit) {
							return true;
						}//if
						
						return false;

					}
					else if (columnMatchingFunction.equals("DOUBLE_METAPHONE_MATCH()")) {
						
						// Compares Double Metaphone codes, after the case-insensitive pre-check.
						if (field1.toUpperCase().equals(field2.toUpperCase())) {
							return true;
						}//if

						return BossCatDoubleMetaphone.doubleMetaphoneMatch(field1).equals(BossCatDoubleMetaphone.doubleMetaphoneMatch(field2));
						
					}//if
					
				}
				else {
					
					// An empty value matches anything, so "" against "Smith" gives true. A value
					// holding only a space is not empty here, because nothing is trimmed.
					if (columnMatchingFunction.equals("EITHER_IS_EMPTY_MATCH()")) {

						if ((field1.equals("")) || (field2.equals("")) || (field1.equals(field2))) {
							return true;
						}
						else {
							return false;
						}//if
						
					}
					else if (columnMatchingFunction.startsWith("EQUIVALENTS_FILE_MATCH(")) {

						// Each value, trimmed and upper-cased, must be a key in the file's map,
						// and the values they map to must be equal. Each file is read once and
						// kept in a slot for as long as it stays cached.
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);

						String equivalentsFileName;
						String localField1;
						String localField2;
						int arrayIndexToUse;
						
						equivalentsFileName = argument0.trim();
						
						// A new file gets the next free slot, whose index equals the number of
						// files already recorded.
						arrayIndexToUse = equivalentsHashMap.size();
						
						if (equivalentsHashMap.containsKey(equivalentsFileName)) {
							
							arrayIndexToUse = equivalentsHashMap.get(equivalentsFileName).intValue();
							
						}
						else {
							
							// When all slots are taken, the last slot is reused and one name entry
							// pointing at it is removed, so files in lower slots stay cached. For
							// example, with two slots, A goes to slot 0 and B to slot 1. C then
							// finds size 2, takes slot 1, and B is read again on its next use.
							if (arrayIndexToUse >= equivalentsValuesHashMapArray.length) {
								arrayIndexToUse = equivalentsValuesHashMapArray.length - 1;
								equivalentsHashMap.values().remove(Integer.valueOf(arrayIndexToUse));
							}//if

							// The reused slot is emptied before loading, so keys from the evicted
							// file cannot remain beside the new file's keys.
							equivalentsValuesHashMapArray[arrayIndexToUse].clear();
							ColumnConversionFunctionsForFindDuplicateRecords.readEquivalentsFileAndProcessIntoHashMap(parentFrame,equivalentsFileName,equivalentsValuesHashMapArray[arrayIndexToUse]);
							
							// Under the test flag the name map is emptied before the new name is
							// recorded, so the file just loaded is the only one registered.
							if (ColumnConversionFunctionsTest.inTest) {
								equivalentsHashMap.clear();
							}//if
							
							equivalentsHashMap.put(equivalentsFileName,arrayIndexToUse);
						
						}//if
							
						// A value absent from the file gives false. Identical values never reach
						// this point, because the shared shortcut already returned true for them.
						if (!equivalentsValuesHashMapArray[arrayIndexToUse].containsKey(field1.trim().toUpperCase())) {
							return false;
						}//if

						if (!equivalentsValuesHashMapArray[arrayIndexToUse].containsKey(field2.trim().toUpperCase())) {
							return false;
						}//if
							
						localField1 = field1.trim().toUpperCase();
						localField2 = field2.trim().toUpperCase();
						
						// Replacing the whole key with its mapped value turns each field into that
						// value. If the file maps "BOB" and "ROBERT" to the same value, the two
						// fields then compare equal.
						localField1 = replace(localField1,localField1,equivalentsValuesHashMapArray[arrayIndexToUse].get(localField1).toString(),false);
						localField2 = replace(localField2,localField2,equivalentsValuesHashMapArray[arrayIndexToUse].get(localField2).toString(),false);
						return localField1.equals(localField2);

						
					}//if
					else {

						// Read once for the rest of the E-to-G group. Each name handled below
						// takes at least one argument.
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);

						if (columnMatchingFunction.startsWith("EQUIVALENTS_ONE_OF_MATCH(") || columnMatchingFunction.startsWith("EQUIVALENTS_ONE_OF_MATCH_IC(")) {
							
							// Each value must equal one of the listed arguments, though not
							// necessarily the same one. With arguments Bob,Robert,Rob, the values
							// "Bob" and "Rob" match, while "Bob" and "Bill" do not. The _IC form
							// compares upper-cased copies.
							boolean isMatch1 = false;
							boolean isMatch2 = false;
							// The argument list is split again by each getArgument call inside the
							// loop.
							int argumentCount = getArgumentCount(columnMatchingFunction.trim());
							
							for (int i = 0; i < argumentCount; i++) {

								if (columnMatchingFunction.startsWith("EQUIVALENTS_ONE_OF_MATCH(")) {
									
									if (field1.equals(getArgument(columnMatchingFunction.trim(), i))) {
										isMatch1 = true;
									}//if
									
									if (field2.equals(getArgument(columnMatchingFunction.trim(), i))) {
										isMatch2 = true;
									}//if
									
								} 
								else {
									
									if (field1.toUpperCase().equals(getArgument(columnMatchingFunction.trim(), i).toUpperCase())) {
										isMatch1 = true;
									}//if
									
									if (field2.toUpperCase().equals(getArgument(columnMatchingFunction.trim(), i).toUpperCase())) {
										isMatch2 = true;
									}//if
									
								}//if
								
							}//for
							
							if (isMatch1 && isMatch2) {
								return true;
							}//if
							
							return false;
							
						}
						else if (columnMatchingFunction.startsWith("EUCLIDEAN_DISTANCE_MATCH(")) {
							
							// Same int-limit test as the other scorers.
							int maxEuclideanDistanceLimit;
							maxEuclideanDistanceLimit = Integer.parseInt(argument0.trim());
							
							if (BossCatEuclideanDistance.getEuclideanDistance(field1, field2) <= maxEuclideanDistanceLimit) {
								return true;
							}//if
							
							return false;
							
						}
						else if (columnMatchingFunction.startsWith("FIRST_N_CHARACTERS_MATCH(")) {
							
							// An empty value never matches on leading characters.
							if ((field1.length() == 0) || (field2.length() == 0)) {
								return false;
							}//if
							
							int substringLength = Integer.parseInt(argument0);
							
							// Both values need at least n characters. With n = 3, "Smithson" and
							// "Smyth" compare "Smi" with "Smy" and fail, and "Jo" is too short and
							// fails without any comparison.
							if (field1.length() > substringLength - 1 && (field2.length() > substringLength - 1)) {
								
								if (field1.substring(0, substringLength).equals(field2.substring(0, substringLength))) {
									return true;
								}//if
								
							}//if
							
							return false;
							
						}
						else if (columnMatchingFunction.startsWith("FIRST_N_CHARACTERS_MATCH_IC(")) {
							
							if ((field1.length() == 0) || (field2.length() == 0)) {
								return false;
							}//if
							
							int substringLength = Integer.parseInt(argument0);
							
							if (field1.length() > substringLength - 1 && (field2.length() > substringLength - 1)) {
								
								if (field1.substring(0, substringLength).toUpperCase().equals(field2.substring(0, substringLength).toUpperCase())) {
									return true;
								}//if
								
							}//if
							
							return false;
							
						}
						else if (columnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH(") || columnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH_IC(")) {
							
							// Empty values never match on leading words.
							if ((field1.length() == 0) || (field2.length() == 0)) {
								return false;
							}//if
							
							int wordCountToMatch = Integer.parseInt(argument0);
							String[] wordsFromField1StringArray = getAllFields(field1,getDefinedWordBoundaryCharacters());
							String[] wordsFromField2StringArray = getAllFields(field2,getDefinedWordBoundaryCharacters());
							
							// Three cases are tried in order. Equal word counts of at least n:
							// compare the first n words. Equal counts below n: compare all words.
							// Different counts, both at least n: compare the first n words. Any
							// other pair gives false. With n = 2, "John Paul Smith" and "John
							// Paul" compare "John" and "Paul" and match, but "John" and "John
							// Paul" do not.
							if ((wordsFromField1StringArray.length >= wordCountToMatch) && (wordsFromField2StringArray.length >= wordCountToMatch) && (wordsFromField1StringArray.length == wordsFromField2StringArray.length)) {
								for (int i = 0; i < wordCountToMatch; i++) {
									if (columnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH(")) {
										if (!wordsFromField1StringArray[i].equals(wordsFromField2StringArray[i])) {
											return false;
										}//if
									}
									else {
										if (!wordsFromField1StringArray[i].toUpperCase().equals(wordsFromField2StringArray[i].toUpperCase())) {
											return false;
										}//if
									}//if
								}//for
								return true;
							}//if
							
							// Reached only when the counts are equal but below n, so every word is
							// compared.
							if (wordsFromField1StringArray.length == wordsFromField2StringArray.length) {
								for (int i = 0; i < wordsFromField1StringArray.length; i++) {
									if (columnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH(")) {
										if (!wordsFromField1StringArray[i].equals(wordsFromField2StringArray[i])) {
											return false;
										}//if
									}
									else {
										if (!wordsFromField1StringArray[i].toUpperCase().equals(wordsFromField2StringArray[i].toUpperCase())) {
											return false;
										}//if
									}//if
								}//for
								return true;
							}//if
							
							// The counts differ here, but both values still have at least n words,
							// so only the first n words decide.
							if ((wordsFromField1StringArray.length >= wordCountToMatch) && (wordsFromField2StringArray.length >= wordCountToMatch) && (wordsFromField1StringArray.length != wordsFromField2StringArray.length)) {
								for (int i = 0; i < wordCountToMatch; i++) {
									if (columnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH(")) {
										if (!wordsFromField1StringArray[i].equals(wordsFromField2StringArray[i])) {
											return false;
										}//if
									}
									else {
										if (!wordsFromField1StringArray[i].toUpperCase().equals(wordsFromField2StringArray[i].toUpperCase())) {
											return false;
										}//if
									}//if
								}//for
								return true;
							}//if
							
							return false;
							
						}//if
						
					}//if
					
				}//if
				
			}
			else if (firstCharOfFunction <= 'J') {
				
				// Identical values reach this branch, because the shared shortcut excludes this
				// name, and give false.
				if (columnMatchingFunction.equals("IF_DIFFERENT_MATCH()")) {
					return !field1.equals(field2);
				}
				else if (columnMatchingFunction.equals("IF_DIFFERENT_MATCH_IC()")) {
					return !field1.toUpperCase().equals(field2.toUpperCase());
				}
				else if (columnMatchingFunction.equals("INITIAL_LETTER_MATCH()")) {
					
					// Compares the first character of any kind, not only letters. An empty value
					// fails.
					if ((field1.length() == 0) || (field2.length() == 0)) {
						return false;
					}//if
					
					if (field1.charAt(0) == field2.charAt(0)) {
						return true;
					}//if
					
					return false;
					
				}
				else if (columnMatchingFunction.equals("INITIAL_LETTER_MATCH_IC()")) {
					
					if ((field1.length() == 0) || (field2.length() == 0)) {
						return false;
					}//if
					
					// Case is folded one character at a time with Character.toUpperCase.
					if (Character.toUpperCase(field1.charAt(0)) == Character.toUpperCase(field2.charAt(0))) {
						return true;
					}//if
					
					return false;
					
				}
				else {
					
					// The first argument is read once for the J functions. JACCARD and JARO parse
					// it without trimming; JARO_WINKLER trims it.
					int x;
					String argument0 = getArgument(columnMatchingFunction.trim(), 0);
					
					if (columnMatchingFunction.startsWith("JACCARD_MATCH(")) {
						
						x = Integer.parseInt(argument0);
						
						// Jaccard is computed over words split at the configured word-boundary
						// characters.
						if (BossCatJaccard.getJaccardSimilarity(field1, field2, getDefinedWordBoundaryCharacters()) <= x) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("JARO_MATCH(")) {
						
						x = Integer.parseInt(argument0);
						
						if (BossCatJaro.getJaroSimilarity(field1, field2) <= x) {
							return true;
						}//if
							
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("JARO_WINKLER_MATCH(")) {
						
						x = Integer.parseInt(argument0.trim());
						
						if (BossCatJaroWinkler.getJaroWinkler(field1, field2) <= x) {
							return true;
						}//if
							
						return false;
						
					}//if
					
				}//if
				
			}//if
			else if (firstCharOfFunction <= 'L') {

				// Each L function takes one argument, so it is read once for the whole group.
				String argument0 = getArgument(columnMatchingFunction.trim(), 0);
				
				if (columnMatchingFunction.startsWith("LAST_N_CHARACTERS_MATCH(")) {
					
					int substringLength = Integer.parseInt(argument0);
					
					// Both values need at least n characters. With n = 3, "Johnson" and "Jackson"
					// both end in "son" and match.
					if (field1.length() > substringLength - 1 && (field2.length() > substringLength - 1)) {
						
						if (field1.substring(field1.length() - substringLength).equals(field2.substring(field2.length() - substringLength))) {
							return true;
						}//if
						
					}//if
					
					return false;
					
				}
				else if (columnMatchingFunction.startsWith("LAST_N_CHARACTERS_MATCH_IC(")) {
					
					int substringLength = Integer.parseInt(argument0);
					
					if (field1.length() > substringLength - 1 && (field2.length() > substringLength - 1)) {
						
						if (field1.substring(field1.length() - substringLength).toUpperCase().equals(field2.substring(field2.length() - substringLength).toUpperCase())) {
							return true;
						}//if
						
					}//if
					
					return false;
					
				}
				else if (columnMatchingFunction.startsWith("LAST_N_WORDS_MATCH(") || columnMatchingFunction.startsWith("LAST_N_WORDS_MATCH_IC(")) {
					
					// Up to three blocks run. The first two return only on a mismatch and
					// otherwise fall through, so the count test on the last line decides for equal
					// counts.
					int wordCountToMatch = Integer.parseInt(argument0);
					String[] wordsFromField1StringArray = getAllFields(field1,getDefinedWordBoundaryCharacters());
					String[] wordsFromField2StringArray = getAllFields(field2,getDefinedWordBoundaryCharacters());
					
					// Equal counts of at least n: a mismatch among the last n words gives false.
					if ((wordsFromField1StringArray.length >= wordCountToMatch) && (wordsFromField2StringArray.length >= wordCountToMatch) && (wordsFromField1StringArray.length == wordsFromField2StringArray.length)) {

						for (int i = wordsFromField1StringArray.length - 1; i > wordsFromField1StringArray.length - 1 - wordCountToMatch; i--) {
							if (columnMatchingFunction.startsWith("LAST_N_WORDS_MATCH(")) {
								if (!wordsFromField1StringArray[i].equals(wordsFromField2StringArray[i])) {
									return false;
								}//if
							}
							else {
								if (!wordsFromField1StringArray[i].toUpperCase().equals(wordsFromField2StringArray[i].toUpperCase())) {
									return false;
								}//if
							}//if
						}//for
						
					}//if
					
					if (wordsFromField1StringArray.length == wordsFromField2StringArray.length) {

						// Equal counts: compares the last n words, or every word when there are
						// fewer than n. The i >= 0 test stops the loop at the first word.
						for (int i = wordsFromField1StringArray.length - 1; (i >= 0) && (i > wordsFromField1StringArray.length - 1 - wordCountToMatch); i--) {
							if (columnMatchingFunction.startsWith("LAST_N_WORDS_MATCH(")) {
								if (!wordsFromField1StringArray[i].equals(wordsFromField2StringArray[i])) {
									return false;
								}//if
							}
							else {
								if (!wordsFromField1StringArray[i].toUpperCase().equals(wordsFromField2StringArray[i].toUpperCase())) {
									return false;
								}//if
							}//if
						}//for
						
					}//if
					
					// Different counts, both at least n: the last n words of each are copied last
					// word first, so index 0 pairs the two final words. With n = 1, "Mary Ann
					// Smith" and "Ann Smith" both give "Smith" and match.
					if ((wordsFromField1StringArray.length >= wordCountToMatch) && (wordsFromField2StringArray.length >= wordCountToMatch) && (wordsFromField1StringArray.length != wordsFromField2StringArray.length)) {
						
						String[] lastNWordsFromField1StringArray = new String[wordCountToMatch];
						int index = 0;
						
						for (int i = wordsFromField1StringArray.length - 1; i > wordsFromField1StringArray.length - 1 - wordCountToMatch; i--) {
							lastNWordsFromField1StringArray[index++] = wordsFromField1StringArray[i];
						}//for
						
						String[] lastNWordsFromField2StringArray = new String[wordCountToMatch];
						index = 0;
						
						for (int i = wordsFromField2StringArray.length - 1; i > wordsFromField2StringArray.length - 1 - wordCountToMatch; i--) {
							lastNWordsFromField2StringArray[index++] = wordsFromField2StringArray[i];
						}//for
						
						for (int i = 0; i < wordCountToMatch; i++) {
							
							if (columnMatchingFunction.startsWith("LAST_N_WORDS_MATCH(")) {
								if (!lastNWordsFromField1StringArray[i].equals(lastNWordsFromField2StringArray[i])) {
									return false;
								}//if
							}
							else {
								if (!lastNWordsFromField1StringArray[i].toUpperCase().equals(lastNWordsFromField2StringArray[i].toUpperCase())) {
									return false;
								}//if
							}//if
							
						}//for
						
						return true;
						
					}//if
					
					// Equal counts whose compared words all matched give true. Different counts
					// where one value has fewer than n words give false.
					return wordsFromField1StringArray.length == wordsFromField2StringArray.length;
					
				}
				else if (columnMatchingFunction.startsWith("LETTER_PAIR_SIMILARITY_MATCH(")) {
					
					double lps;
					
					// Unlike the other scorers, the limit here is parsed as a double.
					lps = Double.parseDouble(argument0);
					
					if (BossCatLetterPairSimilarity.getLetterPairSimilarity(field1, field2) <= lps) {
						return true;
					}//if
					
					return false;
					
				}
				else if (columnMatchingFunction.startsWith("LEVENSCHTEIN_MATCH(")) {
					
					int maxLevenschteinLimit;
					
					// The "(" in "LEVENSCHTEIN_MATCH(" keeps "LEVENSCHTEIN_MATCH_IC(" out of this
					// branch, even though both names share the text before it.
					maxLevenschteinLimit = Integer.parseInt(argument0.trim());
					
					if (BossCatLevenschtein.getLevenschteinDistance(field1, field2) <= maxLevenschteinLimit) {
						return true;
					}
					else {
						return false;
					}//if
					
				}
				else if (columnMatchingFunction.startsWith("LEVENSCHTEIN_MATCH_IC(")) {
					
					int maxLevenschteinLimit;
					
					maxLevenschteinLimit = Integer.parseInt(argument0.trim());
					
					if (BossCatLevenschtein.getLevenschteinDistance(field1.toUpperCase(), field2.toUpperCase()) <= maxLevenschteinLimit) {
						return true;
					}
					else {
						return false;
					}//if
					
				}
				else {
					
					// The KB and WBL variants follow, each with an _IC form and the same
					// score-at-most-the-limit test.
					int maxLevenschteinLimit;
					
					if (columnMatchingFunction.startsWith("LEVENSCHTEIN_KB_MATCH(")) {
						maxLevenschteinLimit = Integer.parseInt(argument0.trim());
						
						if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(field1,field2) <= maxLevenschteinLimit) {
							return true;
						}
						else {
							return false;
						}//if
						
					}
					else if (columnMatchingFunction.startsWith("LEVENSCHTEIN_KB_MATCH_IC(")) {
						maxLevenschteinLimit = Integer.parseInt(argument0.trim());
						
						if (BossCatLevenschtein.getLevenschteinDistanceWeightByKeyBoardKeyProximity(field1.toUpperCase(),field2.toUpperCase()) <= maxLevenschteinLimit) {
							return true;
						}
						else {
							return false;
						}//if
						
					}
					else {
						
						int maxLevenschteinWBLLimit;
						
						if (columnMatchingFunction.startsWith("LEVENSCHTEIN_WBL_MATCH(")) {
							maxLevenschteinWBLLimit = Integer.parseInt(argument0.trim());
							
							if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(field1,field2) <= maxLevenschteinWBLLimit) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else if (columnMatchingFunction.startsWith("LEVENSCHTEIN_WBL_MATCH_IC(")) {
							maxLevenschteinWBLLimit = Integer.parseInt(argument0.trim());
							
							if (BossCatLevenschtein.getLevenschteinDistanceWeightByLengthOfShortestString(field1.toUpperCase(),field2.toUpperCase()) <= maxLevenschteinWBLLimit) {
								return true;
							}
							else {
								return false;
							}//if
							
						}//if
					
					}
					
				}//if
				
			}
			else {
				
				// M group. MATCHING_COEFFICIENT and METAPHONE are tested first, then names
				// starting "MINIMUM_" go to their own sub-chain, and only then MONGE_ELKAN and
				// MINOR_DIFFERENCES.
				if (columnMatchingFunction.startsWith("MATCHING_COEFFICIENT_MATCH(")) {
					
					int x;
					String argument0 = getArgument(columnMatchingFunction.trim(), 0);
					x = Integer.parseInt(argument0.trim());
					
					if (BossCatMatchingCoefficient.getMatchingCoefficient(field1, field2) <= x) {
						return true;
					}//if
						
					return false;
					
				}
				else if (columnMatchingFunction.equals("METAPHONE_MATCH()")) {

					if (field1.toUpperCase().equals(field2.toUpperCase())) {
						return true;
					}//if
					
					return BossCatMetaphone.metaphoneMatch(field1).equals(BossCatMetaphone.metaphoneMatch(field2));

				}
				else if (columnMatchingFunction.startsWith("MINIMUM_")) {
					
					String argument0 = getArgument(columnMatchingFunction.trim(), 0);

					// In-order common words: words at the same position are compared, up to the
					// shorter word count. With minimum 2, "John Paul Smith" against "John Peter
					// Smith" matches at positions 0 and 2, counts 2 and returns true.
					if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH(") || columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH_IC(")) {

						int minimumNumberOfCommonWords = Integer.parseInt(argument0.trim());
						int actualNumberOfCommonWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());

						// Only the _IC name upper-cases the word arrays; the plain name compares
						// words case-sensitively.
						if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH_IC(")) {
							words1 = BossCatArrays.toUpperCase(words1);
							words2 = BossCatArrays.toUpperCase(words2);
						}//if
						
						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							if (words1[i].equals(words2[i])) {
								actualNumberOfCommonWords++;
							}//if
						}//for
						
						if (actualNumberOfCommonWords >= minimumNumberOfCommonWords) {
							return true;
						}//if
						
						return false;
						
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH(") || columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH_IC(")) {

						int minimumNumberOfCommonWords = Integer.parseInt(argument0.trim());
						int actualNumberOfCommonWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());

						if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH_IC(")) {
							words1 = BossCatArrays.toUpperCase(words1);
							words2 = BossCatArrays.toUpperCase(words2);
						}//if
						
						// Sorting puts duplicate words side by side, so each distinct word of the
						// first value is looked up only once in the second.
						Arrays.sort(words1);
						Arrays.sort(words2);

						// The loop stops at the smaller word count, so at most that many of the
						// first value's sorted words are examined.
						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							// Skips a word equal to the one before it. The break stops after the
							// first hit, so a word counts once however often it appears in the
							// second value.
							if ((i <= 0) || (!words1[i - 1].equals(words1[i]))) {
								for (int j = 0; j < words2.length; j++) {
									if (words1[i].equals(words2[j])) {
										actualNumberOfCommonWords++;
										break;
									}//if
								}//for
							}//if
						}//for
						
						if (actualNumberOfCommonWords >= minimumNumberOfCommonWords) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_CAVERPHONE_MATCH(")) {

						// Any-order phonetic count: each distinct word of the first value counts
						// once if some word of the second value has the same Caverphone 2 code.
						int minimumNumberOfCaverphoneWords = Integer.parseInt(argument0.trim());
						int actualNumberOfCaverphoneWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());
						
						Arrays.sort(words1);
						Arrays.sort(words2);

						for (int i = 0; i < words1.length; i++) {
							if ((i <= 0) || (!words1[i - 1].equals(words1[i]))) {
								for (int j = 0; j < words2.length; j++) {
									if (BossCatCaverphone2.caverphone2(words1[i]).equals(BossCatCaverphone2.caverphone2(words2[j]))) {
										actualNumberOfCaverphoneWords++;
										break;
									}//if
								}//for
							}//if
						}//for
						
						// Two ways to match: the count reaches the minimum, or both values have
						// the same word count and each word of the first value found a partner.
						// With minimum 3, the two-word values "Jon Smyth" and "John Smith" can
						// still match through the second test if both words pair up.
						if ((actualNumberOfCaverphoneWords >= minimumNumberOfCaverphoneWords) || ((words1.length == words2.length) && (actualNumberOfCaverphoneWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_CAVERPHONE_IN_ORDER_MATCH(")) {
						
						int minimumNumberOfCaverphoneWords = Integer.parseInt(argument0.trim());
						int actualNumberOfCaverphoneWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());

						// Positional variant: word i of each value is encoded and compared, up to
						// the smaller word count, and the same two-way test decides.
						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							if (BossCatCaverphone2.caverphone2(words1[i]).equals(BossCatCaverphone2.caverphone2(words2[i]))) {
								actualNumberOfCaverphoneWords++;
							}//if
						}//for
						
						if ((actualNumberOfCaverphoneWords >= minimumNumberOfCaverphoneWords) || ((words1.length == words2.length) && (actualNumberOfCaverphoneWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_DOUBLE_METAPHONE_MATCH(")) {

						// The same any-order scheme as the Caverphone branch, using Double
						// Metaphone codes.
						int minimumNumberOfDoubleMetaphoneWords = Integer.parseInt(argument0.trim());
						int actualNumberOfDoubleMetaphoneWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());
						
						Arrays.sort(words1);
						Arrays.sort(words2);

						for (int i = 0; i < words1.length; i++) {
							if ((i <= 0) || (!words1[i - 1].equals(words1[i]))) {
								for (int j = 0; j < words2.length; j++) {
									if (BossCatDoubleMetaphone.doubleMetaphone(words1[i]).equals(BossCatDoubleMetaphone.doubleMetaphone(words2[j]))) {
										actualNumberOfDoubleMetaphoneWords++;
										break;
									}//if
								}//for
							}//if
						}//for
						
						if ((actualNumberOfDoubleMetaphoneWords >= minimumNumberOfDoubleMetaphoneWords) || ((words1.length == words2.length) && (actualNumberOfDoubleMetaphoneWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_DOUBLE_METAPHONE_IN_ORDER_MATCH(")) {
						
						// Positional Double Metaphone variant; the words are not sorted, so
						// position i pairs with position i.
						int minimumNumberOfDoubleMetaphoneWords = Integer.parseInt(argument0.trim());
						int actualNumberOfDoubleMetaphoneWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());

						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							if (BossCatDoubleMetaphone.doubleMetaphone(words1[i]).equals(BossCatDoubleMetaphone.doubleMetaphone(words2[i]))) {
								actualNumberOfDoubleMetaphoneWords++;
							}//if
						}//for
						
						if ((actualNumberOfDoubleMetaphoneWords >= minimumNumberOfDoubleMetaphoneWords) || ((words1.length == words2.length) && (actualNumberOfDoubleMetaphoneWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_METAPHONE_MATCH(")) {

						// The same any-order scheme, using Metaphone codes.
						int minimumNumberOfMetaphoneWords = Integer.parseInt(argument0.trim());
						int actualNumberOfMetaphoneWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());
						
						Arrays.sort(words1);
						Arrays.sort(words2);

						for (int i = 0; i < words1.length; i++) {
							if ((i <= 0) || (!words1[i - 1].equals(words1[i]))) {
								for (int j = 0; j < words2.length; j++) {
									if (BossCatMetaphone.metaphone(words1[i]).equals(BossCatMetaphone.metaphone(words2[j]))) {
										actualNumberOfMetaphoneWords++;
										break;
									}//if
								}//for
							}//if
						}//for
						
						if ((actualNumberOfMetaphoneWords >= minimumNumberOfMetaphoneWords) || ((words1.length == words2.length) && (actualNumberOfMetaphoneWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_METAPHONE_IN_ORDER_MATCH(")) {

						// Positional Metaphone variant.
						int minimumNumberOfMetaphoneWords = Integer.parseInt(argument0.trim());
						int actualNumberOfMetaphoneWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());
						
						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							if (BossCatMetaphone.metaphone(words1[i]).equals(BossCatMetaphone.metaphone(words2[i]))) {
								actualNumberOfMetaphoneWords++;
							}//if
						}//for
						
						if ((actualNumberOfMetaphoneWords >= minimumNumberOfMetaphoneWords) || ((words1.length == words2.length) && (actualNumberOfMetaphoneWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_SOUNDEX_MATCH(")) {

						// The same any-order scheme, using Soundex codes.
						int minimumNumberOfSoundexWords = Integer.parseInt(argument0.trim());
						int actualNumberOfSoundexWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());
						
						Arrays.sort(words1);
						Arrays.sort(words2);
						
						for (int i = 0; i < words1.length; i++) {
							if ((i <= 0) || (!words1[i - 1].equals(words1[i]))) {
								for (int j = 0; j < words2.length; j++) {
									if (BossCatSoundex.soundex(words1[i]).equals(BossCatSoundex.soundex(words2[j]))) {
										actualNumberOfSoundexWords++;
										break;
									}//if
								}//for
							}//if
						}//for
						
						if ((actualNumberOfSoundexWords >= minimumNumberOfSoundexWords) || ((words1.length == words2.length) && (actualNumberOfSoundexWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_SOUNDEX_IN_ORDER_MATCH(")) {

						// Positional Soundex variant.
						int minimumNumberOfSoundexWords = Integer.parseInt(argument0.trim());
						int actualNumberOfSoundexWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());

						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							if (BossCatSoundex.soundex(words1[i]).equals(BossCatSoundex.soundex(words2[i]))) {
								actualNumberOfSoundexWords++;
							}//if
						}//for
						
						if ((actualNumberOfSoundexWords >= minimumNumberOfSoundexWords) || ((words1.length == words2.length) && (actualNumberOfSoundexWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_MATCH(")) {
						
						// The same any-order scheme, using Daitch-Mokotoff codes.
						int minimumNumberOfSoundexWords = Integer.parseInt(argument0.trim());
						int actualNumberOfSoundexWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());
						
						Arrays.sort(words1);
						Arrays.sort(words2);
						
						for (int i = 0; i < words1.length; i++) {
							if ((i <= 0) || (!words1[i - 1].equals(words1[i]))) {
								for (int j = 0; j < words2.length; j++) {
									if (BossCatDMSoundex.dmSoundex(words1[i]).equals(BossCatDMSoundex.dmSoundex(words2[j]))) {
										actualNumberOfSoundexWords++;
										break;
									}//if
								}//for
							}//if
						}//for
						
						if ((actualNumberOfSoundexWords >= minimumNumberOfSoundexWords) || ((words1.length == words2.length) && (actualNumberOfSoundexWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_IN_ORDER_MATCH(")) {

						// Positional Daitch-Mokotoff variant.
						int minimumNumberOfSoundexWords = Integer.parseInt(argument0.trim());
						int actualNumberOfSoundexWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());

						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							if (BossCatDMSoundex.dmSoundex(words1[i]).equals(BossCatDMSoundex.dmSoundex(words2[i]))) {
								actualNumberOfSoundexWords++;
							}//if
						}//for
						
						if ((actualNumberOfSoundexWords >= minimumNumberOfSoundexWords) || ((words1.length == words2.length) && (actualNumberOfSoundexWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_REFINED_SOUNDEX_MATCH(")) {

						// The same any-order scheme, using Refined Soundex codes.
						int minimumNumberOfRefinedSoundexWords = Integer.parseInt(argument0.trim());
						int actualNumberOfRefinedSoundexWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());
						
						Arrays.sort(words1);
						Arrays.sort(words2);

						for (int i = 0; i < words1.length; i++) {
							if ((i <= 0) || (!words1[i - 1].equals(words1[i]))) {
								for (int j = 0; j < words2.length; j++) {
									if (BossCatRefinedSoundex.refinedSoundex(words1[i]).equals(BossCatRefinedSoundex.refinedSoundex(words2[j]))) {
										actualNumberOfRefinedSoundexWords++;
										break;
									}//if
								}//for
							}//if
						}//for
						
						if ((actualNumberOfRefinedSoundexWords >= minimumNumberOfRefinedSoundexWords) || ((words1.length == words2.length) && (actualNumberOfRefinedSoundexWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_REFINED_SOUNDEX_IN_ORDER_MATCH(")) {

						// Positional Refined Soundex variant.
						int minimumNumberOfRefinedSoundexWords = Integer.parseInt(argument0.trim());
						int actualNumberOfRefinedSoundexWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());

						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							if (BossCatRefinedSoundex.refinedSoundex(words1[i]).equals(BossCatRefinedSoundex.refinedSoundex(words2[i]))) {
								actualNumberOfRefinedSoundexWords++;
							}//if
						}//for
						
						if ((actualNumberOfRefinedSoundexWords >= minimumNumberOfRefinedSoundexWords) || ((words1.length == words2.length) && (actualNumberOfRefinedSoundexWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_REVERSE_SOUNDEX_MATCH(")) {

						// The same any-order scheme, using Reverse Soundex codes.
						int minimumNumberOfReverseSoundexWords = Integer.parseInt(argument0.trim());
						int actualNumberOfReverseSoundexWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());
						
						Arrays.sort(words1);
						Arrays.sort(words2);

						for (int i = 0; i < words1.length; i++) {
							if ((i <= 0) || (!words1[i - 1].equals(words1[i]))) {
								for (int j = 0; j < words2.length; j++) {
									if (BossCatReverseSoundex.reverseSoundex(words1[i]).equals(BossCatReverseSoundex.reverseSoundex(words2[j]))) {
										actualNumberOfReverseSoundexWords++;
										break;
									}//if
								}//for
							}//if
						}//for
						
						if ((actualNumberOfReverseSoundexWords >= minimumNumberOfReverseSoundexWords) || ((words1.length == words2.length) && (actualNumberOfReverseSoundexWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_REVERSE_SOUNDEX_IN_ORDER_MATCH(")) {

						// Positional Reverse Soundex variant.
						int minimumNumberOfReverseSoundexWords = Integer.parseInt(argument0.trim());
						int actualNumberOfReverseSoundexWords = 0;
						
						String[] words1 = getAllWords(field1,getDefinedWordBoundaryCharacters());
						String[] words2 = getAllWords(field2,getDefinedWordBoundaryCharacters());

						for (int i = 0; (i < words1.length) && (i < words2.length); i++) {
							if (BossCatReverseSoundex.reverseSoundex(words1[i]).equals(BossCatReverseSoundex.reverseSoundex(words2[i]))) {
								actualNumberOfReverseSoundexWords++;
							}//if
						}//for
						
						if ((actualNumberOfReverseSoundexWords >= minimumNumberOfReverseSoundexWords) || ((words1.length == words2.length) && (actualNumberOfReverseSoundexWords == words1.length))) {
							return true;
						}//if
						
						return false;
						
					}//if
					
				}
				else if (columnMatchingFunction.startsWith("MONGE_ELKAN_MATCH(")) {

					int maxMongeElkanLimit;
					String argument0 = getArgument(columnMatchingFunction.trim(), 0);
					maxMongeElkanLimit = Integer.parseInt(argument0.trim());
					
					// Monge-Elkan uses the same int-limit test.
					if (BossCatMongeElkan.getMongeElkan(field1, field2) <= maxMongeElkanLimit) {
						return true;
					}//if
					
					return false;
					
				}
				else if (columnMatchingFunction.startsWith("MINOR_DIFFERENCES_MATCH(")) {
					
					// The checks run in a fixed order, and the first type that both values fit
					// decides: whole numbers within 1, then real numbers within 0.10, then dates,
					// then timestamps within one day, and otherwise a Damerau distance of at most
					// 1. Whole numbers come first because "10" also parses as a double. Examples:
					// "10" and "11" match, but "1.0" and "1.15" do not, being 0.15 apart. The five
					// arguments, when given, replace these limits in that order: (1, 0.10, 1, DAY, 1).
					boolean hasArguments = !columnMatchingFunction.endsWith("()");
					// When arguments are present, all five are read by index, so fewer than five
					// throws ArrayIndexOutOfBoundsException. The validator requires exactly five.
					int maxWholeNumberDifference = hasArguments ? Integer.parseInt(getArgument(columnMatchingFunction.trim(), 0).trim()) : 1;
					double maxNumberDifference = hasArguments ? Double.parseDouble(getArgument(columnMatchingFunction.trim(), 1).trim()) : 0.10;
					int maxDateDifference = hasArguments ? Integer.parseInt(getArgument(columnMatchingFunction.trim(), 2).trim()) : 1;
					String dateDifferenceUnit = hasArguments ? getArgument(columnMatchingFunction.trim(), 3).trim().toUpperCase() : "DAY";
					int maxDamerauDistance = hasArguments ? Integer.parseInt(getArgument(columnMatchingFunction.trim(), 4).trim()) : 1;
					if (BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2)) {
						
						// For example, "10" and "12" differ by 2, which exceeds the default of 1,
						// so the result is false without trying the later checks.
						if (Math.abs(Long.parseLong(field1.trim()) - Long.parseLong(field2.trim())) <= maxWholeNumberDifference) {
							return true;
						}//if
						
						return false;
						
					}//if
					
					if (BossCatStrings.parsesToDouble(field1.trim()) && BossCatStrings.parsesToDouble(field2.trim())) {
						
						if (Math.abs(Double.parseDouble(field1.trim()) - Double.parseDouble(field2.trim())) <= maxNumberDifference) {
							return true;
						}//if
						
						return false;
						
					}//if
					
					// The length window of the supported date formats lets text that is too short
					// or too long skip the date parse attempts entirely.
					if ((field1.trim().length() >= getMinLengthOfDateFormat()) &&
							(field2.trim().length() >= getMinLengthOfDateFormat()) &&
							(field1.trim().length() <= getMaxLengthOfDateFormat()) &&
							(field2.trim().length() <= getMaxLengthOfDateFormat())) {
						
						// Formats are tried in array order. The first format that both values
						// parse in decides the result, whether or not the pair is within the
						// limit. A format that fits only one value is passed over.
						for (int i = 0; i < getSupportedDateFormatAttemptsArray().length; i++) {
							
							if (BossCatDatesAndTimes.parsesToDate(field1.trim(),getSupportedDateFormatAttemptsArray()[i])) {
								
								if (BossCatDatesAndTimes.parsesToDate(field2.trim(),getSupportedDateFormatAttemptsArray()[i])) {

									if (BossCatDatesAndTimes.interval(field1.trim(),getSupportedDateFormatAttemptsArray()[i],field2.trim(),getSupportedDateFormatAttemptsArray()[i],dateDifferenceUnit) <= maxDateDifference) {
										return true;
									}//if
										
									return false;
										
								}//if
								
							}//if
						
						}//for
						
					}//if
					
					// Same search over the supported timestamp formats, with their own length
					// window.
					if ((field1.trim().length() >= getMinLengthOfTimeStampFormat()) &&
							(field2.trim().length() >= getMinLengthOfTimeStampFormat()) &&
							(field1.trim().length() <= getMaxLengthOfTimeStampFormat()) &&
							(field2.trim().length() <= getMaxLengthOfTimeStampFormat())) {
						
						for (int i = 0; i < getSupportedTimeStampFormatAttemptsArray().length; i++) {
							
							if (BossCatDatesAndTimes.parsesToTimeStamp(field1.trim(),getSupportedTimeStampFormatAttemptsArray()[i])) {
								
								if (BossCatDatesAndTimes.parsesToDate(field2.trim(),getSupportedTimeStampFormatAttemptsArray()[i])) {

									if (BossCatDatesAndTimes.interval(field1.trim(),getSupportedTimeStampFormatAttemptsArray()[i],field2.trim(),getSupportedTimeStampFormatAttemptsArray()[i],dateDifferenceUnit) <= maxDateDifference) {
										return true;
									}//if
										
									return false;
										
								}//if
								
							}//if
						
						}//for
						
					}//if
					
					// Text that fits none of the types above falls back to edit distance. For
					// example, "Smith" and "Smyth" match if the helper's distance is at most the
					// limit.
					if (BossCatDamerau.getDamerauDistance(field1, field2) <= maxDamerauDistance) {
						return true;
					}//if
					
					return false;
					
				}//if
				
			}//if
			
		}
		else {
			
			if (firstCharOfFunction <= 'R') {

				if (firstCharOfFunction <= 'N') {

					// N branch. Besides the N names, the '=' and '!' operator functions reach this
					// branch, find no match, and fall through to the end of the method.
					if (columnMatchingFunction.equals("NUMERICALLY_MATCH()")) {
						
						try {
							
							// Parses both trimmed values as doubles and compares them with ==, so
							// "1.0" and "1" match. A value that does not parse throws
							// NumberFormatException, which is caught and gives false.
							if (Double.parseDouble(field1.trim()) == Double.parseDouble(field2.trim())) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						catch (NumberFormatException numberFormatException) {
						}//try/catch
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("NEEDLEMAN_WUNSCH_MATCH(")) {
						
						int x;
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						x = Integer.parseInt(argument0.trim());
						
						if (BossCatNeedlemanWunch.getNeedlemanWunch(field1,field2) <= x) {
							return true;
						}//if
						
						return false;

					}
					else if (columnMatchingFunction.equals("NEVER_MATCH()")) {

						// False even for identical values, because the shared shortcut excludes
						// this name.
						return false;
						
					}
					else if (columnMatchingFunction.equals("NOT_BOTH_EMPTY_MATCH()")) {

						// Only two empty values fail. Identical non-empty values also pass here,
						// since at least one of them is non-empty.
						return !(field1.equals("")) || !(field2.equals(""));
						
					}
					else {
						
						// Holds the number of decimal places, or the unit size, for the NUMBER_
						// functions below.
						int rndTo;
						
						if (columnMatchingFunction.startsWith("NUMBER_ROUNDED_MATCH(")) {
						
							String argument0 = getArgument(columnMatchingFunction.trim(), 0);
							rndTo = Integer.parseInt(argument0.trim());

							// Each NUMBER_ function returns false unless both trimmed values parse
							// as doubles, before any arithmetic.
							if (!BossCatStrings.parsesToDouble(field1.trim())) {
								return false;
							}//if

							if (!BossCatStrings.parsesToDouble(field2.trim())) {
								return false;
							}//if
							
							// The two rounded results are compared with equals, so equality
							// follows the helper's return type.
							if (BossCatNumbers.roundToNDecimalPlaces(Double.parseDouble(field1.trim()), rndTo).equals(BossCatNumbers.roundToNDecimalPlaces(Double.parseDouble(field2.trim()), rndTo))) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else if (columnMatchingFunction.startsWith("NUMBER_ROUNDED_DOWN_MATCH(")) {
							
							String argument0 = getArgument(columnMatchingFunction.trim(), 0);
							rndTo = Integer.parseInt(argument0.trim());

							if (!BossCatStrings.parsesToDouble(field1.trim())) {
								return false;
							}//if

							if (!BossCatStrings.parsesToDouble(field2.trim())) {
								return false;
							}//if
							
							if (BossCatNumbers.roundDownToNDecimalPlaces(Double.parseDouble(field1.trim()), rndTo).equals(BossCatNumbers.roundDownToNDecimalPlaces(Double.parseDouble(field2.trim()), rndTo))) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else if (columnMatchingFunction.startsWith("NUMBER_ROUNDED_UP_MATCH(")) {
							
							String argument0 = getArgument(columnMatchingFunction.trim(), 0);
							rndTo = Integer.parseInt(argument0.trim());

							if (!BossCatStrings.parsesToDouble(field1.trim())) {
								return false;
							}//if

							if (!BossCatStrings.parsesToDouble(field2.trim())) {
								return false;
							}//if
							
							if (BossCatNumbers.roundUpToNDecimalPlaces(Double.parseDouble(field1.trim()), rndTo).equals(BossCatNumbers.roundUpToNDecimalPlaces(Double.parseDouble(field2.trim()), rndTo))) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else if (columnMatchingFunction.startsWith("NUMBER_SAME_UNIT_OF_N_MATCH(")) {
							
							String argument0 = getArgument(columnMatchingFunction.trim(), 0);
							rndTo = Integer.parseInt(argument0.trim());
							
							if (!BossCatStrings.parsesToDouble(field1.trim())) {
								return false;
							}//if

							if (!BossCatStrings.parsesToDouble(field2.trim())) {
								return false;
							}//if
							
							// The (long) cast drops the fraction toward zero before grouping, so
							// 17.9 becomes 17 and -2.5 becomes -2. Values that the helper puts in
							// the same multiple-of-N group match.
							if (BossCatNumbers.roundDownToNearestMultipleOfN((long) (Double.parseDouble(field1.trim())), rndTo) == BossCatNumbers.roundDownToNearestMultipleOfN((long) (Double.parseDouble(field2.trim())), rndTo)) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else if (columnMatchingFunction.startsWith("NUMBER_SAME_UNIT_OF_")) {
							
							// N is taken from the name itself, so
							// "NUMBER_SAME_UNIT_OF_100_MATCH()" gives 100. The "_N_MATCH(" form is
							// tested first because it also starts with this prefix. Non-numeric
							// text in that position throws NumberFormatException.
							rndTo = Integer.parseInt(columnMatchingFunction.substring(columnMatchingFunction.lastIndexOf("_OF_") + "_OF_".length(), columnMatchingFunction.lastIndexOf("_MATCH()")));
							
							if (!BossCatStrings.parsesToDouble(field1.trim())) {
								return false;
							}//if

							if (!BossCatStrings.parsesToDouble(field2.trim())) {
								return false;
							}//if
							
							if (BossCatNumbers.roundDownToNearestMultipleOfN((long) (Double.parseDouble(field1.trim())), rndTo) == BossCatNumbers.roundDownToNearestMultipleOfN((long) (Double.parseDouble(field2.trim())), rndTo)) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else if (columnMatchingFunction.startsWith("NUMBER_WITHIN_MATCH(")) {
							
							double within;
							
							String argument0 = getArgument(columnMatchingFunction.trim(), 0);
							within = Double.parseDouble(argument0.trim());
							
							if (!BossCatStrings.parsesToDouble(field1.trim())) {
								return false;
							}//if

							if (!BossCatStrings.parsesToDouble(field2.trim())) {
								return false;
							}//if
							
							// Absolute difference against a decimal limit. Under
							// NUMBER_WITHIN_MATCH(1.00), 10.0 and 10.75 differ by 0.75 and match.
							if (Math.abs(Double.parseDouble(field1.trim()) - Double.parseDouble(field2.trim())) <= within) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else if (columnMatchingFunction.startsWith("NUMERICS_MATCH(")) {
							// Matched by the prefix "NUMERICS_MATCH(", so the catalogue form
							// "NUMERICS_MATCH()" qualifies.
							return BossCatStrings.doFieldsNumericsMatch(field1, field2);
						}//if
						else if (columnMatchingFunction.equals("NYSIIS_MATCH()")) {
							
							// NYSIIS codes are compared after the case-insensitive pre-check.
							if (field1.toUpperCase().equals(field2.toUpperCase())) {
								return true;
							}//if
							
							return BossCatNysiis.nysiisMatch(field1).equals(BossCatNysiis.nysiisMatch(field2));
							
						}//if
						
					}//if
					
				}
				else if (firstCharOfFunction <= 'P') {
					
					// O and P share this branch: 'O' covers OR_MATCH and OVERLAP_COEFFICIENT, and
					// the else covers the PARSES_TO names.
					if (firstCharOfFunction == 'O') {

						if (columnMatchingFunction.startsWith("OR_MATCH(")) {
							
							// Parses the sub-functions exactly as AND_MATCH does and returns true
							// at the first one that matches.
							String[] andFunctions;
							int j;
							String argumentText;

							argumentText = columnMatchingFunction;
							argumentText = argumentText.substring(argumentText.indexOf("(") + 1, argumentText.lastIndexOf(")"));
							andFunctions = new String[count(argumentText,"]")];
							
							for (j = 0; j < andFunctions.length; j++) {
								andFunctions[j] = argumentText.substring(0,argumentText.indexOf("]") + 1).trim();
								if (andFunctions[j].startsWith(",")) {
									andFunctions[j] = andFunctions[j].substring(1).trim();	
								}//if
								if (j < andFunctions.length - 1) {
									argumentText = argumentText.substring(argumentText.indexOf("]") + 1).trim();
									if (argumentText.startsWith(",")) {
										argumentText = argumentText.substring(1).trim();	
									}//if
								}//if
								
							}//for
							
							for (j = 0; j < andFunctions.length; j++) {
								if (isColumnMatch(parentFrame,field1,field2,replaceOnceOnly(replaceOnceOnly(andFunctions[j],"[","(",false),"]",")",false),is_MATCH_IC_FunctionPresent)) {
									return true;
								}//if
							}//for
							
							return false;
							
						}
						else if (columnMatchingFunction.startsWith("OVERLAP_COEFFICIENT_MATCH(")) {
							
							int x;
							String argument0 = getArgument(columnMatchingFunction.trim(), 0);
							x = Integer.parseInt(argument0.trim());
							
							if (BossCatOverlapCoefficient.getOverlapCoefficient(field1, field2) <= x) {
								return true;
							}//if
								
							return false;
							
						}//if
					
					}
					else {

						String dateFormat;

						// Only requires both values to parse in the pattern; their dates may
						// differ. "01.01.2020" and "31.12.1999" match under "dd.MM.yyyy", while a
						// value that fails to parse gives false.
						if (columnMatchingFunction.startsWith("PARSES_TO_DATE_IN_FORMAT(")) {
							
							dateFormat = getArgument(columnMatchingFunction.trim(), 0);
							
							if (BossCatDatesAndTimes.parsesToDate(field1.trim(), dateFormat)) {
								if (BossCatDatesAndTimes.parsesToDate(field2.trim(), dateFormat)) {
									return true;
								}
								else {
									return false;
								}//if
							}
							else {
								return false;
							}//if
							
						}
						else {
							
							if (columnMatchingFunction.equals("PARSES_TO_NEGATIVE_REAL_NUMBER_MATCH()")) {
								
								if (!BossCatStrings.parsesToDouble(field1.trim())) {
									return false;
								}//if
								
								if (!BossCatStrings.parsesToDouble(field2.trim())) {
									return false;
								}//if
								
								// Both values must be strictly below zero; zero fails.
								if ((Double.parseDouble(field1.trim()) < 0) && (Double.parseDouble(field2.trim()) < 0)) {
									return true;
								}//if
								
								return false;
								
							}
							else if (columnMatchingFunction.equals("PARSES_TO_POSITIVE_REAL_NUMBER_MATCH()")) {
								
								if (!BossCatStrings.parsesToDouble(field1.trim())) {
									return false;
								}//if
								
								if (!BossCatStrings.parsesToDouble(field2.trim())) {
									return false;
								}//if
								
								// Zero counts as positive here, so "0" and "5" match.
								if ((Double.parseDouble(field1.trim()) >= 0) && (Double.parseDouble(field2.trim()) >= 0)) {
									return true;
								}//if
								
								return false;
								
							}
							else if (columnMatchingFunction.equals("PARSES_TO_REAL_NUMBER_MATCH()")) {
								
								if (!BossCatStrings.parsesToDouble(field1.trim())) {
									return false;
								}//if
								
								if (!BossCatStrings.parsesToDouble(field2.trim())) {
									return false;
								}//if
																
								return true;
								
							}
							else if (columnMatchingFunction.equals("PARSES_TO_NEGATIVE_WHOLE_NUMBER_MATCH()")) {
								
								if (!BossCatStrings.parsesToLong(field1)) {
									return false;
								}//if
								
								if (!BossCatStrings.parsesToLong(field2)) {
									return false;
								}//if
								
								// Negative whole numbers need both values strictly below zero, as
								// with the real-number form.
								if ((Long.parseLong(field1.trim()) < 0) && (Long.parseLong(field2.trim()) < 0)) {
									return true;
								}//if
								
								return false;
								
							}
							else if (columnMatchingFunction.equals("PARSES_TO_POSITIVE_WHOLE_NUMBER_MATCH()")) {
								
								if (!BossCatStrings.parsesToLong(field1)) {
									return false;
								}//if
								
								if (!BossCatStrings.parsesToLong(field2)) {
									return false;
								}//if
								
								if ((Long.parseLong(field1.trim()) >= 0) && (Long.parseLong(field2.trim()) >= 0)) {
									return true;
								}//if
								
								return false;
								
							}
							else if (columnMatchingFunction.equals("PARSES_TO_WHOLE_NUMBER_MATCH()")) {
								
								if (!BossCatStrings.parsesToLong(field1)) {
									return false;
								}//if
								
								if (!BossCatStrings.parsesToLong(field2)) {
									return false;
								}//if
								
								return true;
								
							}//if
							
						}//if
						
					}//if
					
				}
				else {
					
					// Q and R branch. The "(" in each prefix separates QGRAMS_DISTANCE_MATCH from
					// its _IC form.
					if (columnMatchingFunction.startsWith("QGRAMS_DISTANCE_MATCH(")) {
	
						int x;
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						x = Integer.parseInt(argument0.trim());
						
						if (BossCatQGramsDistance.qGramsDistance(field1, field2) <= x) {
							return true;
						}//if
							
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("QGRAMS_DISTANCE_MATCH_IC(")) {
	
						int x;
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						x = Integer.parseInt(argument0.trim());
						
						if (BossCatQGramsDistance.qGramsDistance(field1.toUpperCase(), field2.toUpperCase()) <= x) {
							return true;
						}//if
							
						return false;
						
					}
					else if (columnMatchingFunction.equals("REFINED_SOUNDEX_MATCH()")) {
	
						// Refined Soundex codes are compared after the case-insensitive pre-check.
						if (field1.toUpperCase().equals(field2.toUpperCase())) {
							return true;
						}//if
						
						return BossCatRefinedSoundex.refinedSoundexMatch(field1).equals(BossCatRefinedSoundex.refinedSoundexMatch(field2));
						
					}
					else if (columnMatchingFunction.equals("REVERSE_SOUNDEX_MATCH()")) {
	
						if (field1.toUpperCase().equals(field2.toUpperCase())) {
							return true;
						}//if
	
						return BossCatReverseSoundex.reverseSoundex(field1).equals(BossCatReverseSoundex.reverseSoundex(field2));
						
					}
					
				}//if
				
			}
			else if (firstCharOfFunction <= 'S') {
			
				// SAME_ functions compare one property of each value, such as length or word
				// count, rather than the text itself.
				if (columnMatchingFunction.startsWith("SAME_")) {
					
					if (columnMatchingFunction.equals("SAME_CHARACTERS_MATCH()")) {
						
						return BossCatStrings.doFieldsContainTheSameCharacters(field1, field2);

					}//if
					else if (columnMatchingFunction.equals("SAME_CHARACTERS_MATCH_IC()")) {

						return BossCatStrings.doFieldsContainTheSameCharacters(field1.toUpperCase(),field2.toUpperCase());
						
					}//if
					else if (columnMatchingFunction.equals("SAME_LENGTH_MATCH()")) {

						// Raw lengths, so surrounding spaces count. SAME_TRIMMED_LENGTH_MATCH
						// below ignores them.
						if (field1.length() == field2.length()) {
							return true;
						}
						else {
							return false;
						}//if

					}
					else if (columnMatchingFunction.equals("SAME_TRIMMED_LENGTH_MATCH()")) {

						if (field1.trim().length() == field2.trim().length()) {
							return true;
						}
						else {
							return false;
						}//if

					}
					else if (columnMatchingFunction.equals("SAME_WORDS_MATCH()")) {
						
						return BossCatStrings.doFieldsContainTheSameWords(field1, field2, getDefinedWordBoundaryCharacters());

					}//if
					else if (columnMatchingFunction.equals("SAME_WORDS_MATCH_IC()")) {
						
						return BossCatStrings.doFieldsContainTheSameWords(field1.toUpperCase(), field2.toUpperCase(), getDefinedWordBoundaryCharacters());

					}//if
					else if (columnMatchingFunction.equals("SAME_SENTENCE_COUNT_MATCH()")) {
						
						// Counts segments split at the configured sentence-boundary characters,
						// using the word counter with those characters as separators.
						if (BossCatStrings.getWordCount(field1, getDefinedSentenceBoundaryCharacters()) == BossCatStrings.getWordCount(field2, getDefinedSentenceBoundaryCharacters())) {
							return true;
						}
						else {
							return false;
						}//if

					}
					else if (columnMatchingFunction.equals("SAME_WORD_COUNT_MATCH()")) {
						
						if (BossCatStrings.getWordCount(field1, getDefinedWordBoundaryCharacters()) == BossCatStrings.getWordCount(field2, getDefinedWordBoundaryCharacters())) {
							return true;
						}
						else {
							return false;
						}//if

					}//if
					
				}
				else {
					
					// The remaining S functions, which do not start with "SAME_".
					if (columnMatchingFunction.startsWith("SMITH_WATERMAN_MATCH(")) {
	
						int x;
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						x = Integer.parseInt(argument0.trim());
						
						if (BossCatSmithWaterman.getSmithWaterman(field1, field2) <= x) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("SMITH_WATERMAN_GOTOH_MATCH(")) {
						
						int x;
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						x = Integer.parseInt(argument0.trim());
						
						if (BossCatSmithWatermanGotoh.getSmithWatermanGotoh(field1, field2) <= x) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.equals("SQUEEZED_MATCH()")) {

						// Whitespace is removed everywhere, not only at the ends, so "New York"
						// and "NewYork" match.
						return BossCatRemoveCharactersFromString.removeAllWhiteSpace(field1.trim()).equals(BossCatRemoveCharactersFromString.removeAllWhiteSpace(field2.trim()));
						
					}
					else if (columnMatchingFunction.equals("SQUEEZED_MATCH_IC()")) {

						return BossCatRemoveCharactersFromString.removeAllWhiteSpace(field1.trim().toUpperCase()).equals(BossCatRemoveCharactersFromString.removeAllWhiteSpace(field2.trim().toUpperCase()));
						
					}
					else if (columnMatchingFunction.equals("SOUNDEX_MATCH()")) {

						if (field1.toUpperCase().equals(field2.toUpperCase())) {
							return true;
						}//if
						
						return BossCatSoundex.soundex(field1).equals(BossCatSoundex.soundex(field2));
						
					}//if
					
				}//if
				
			}
			else if (firstCharOfFunction <= 'T') {
				
				if (columnMatchingFunction.startsWith("TRANS")) {
					
					if (columnMatchingFunction.startsWith("TRANSPOSITIONS_MATCH(")) {

						int x;
						
						// Values of different length never match here, and the argument is not
						// read in that case.
						if (field1.length() != field2.length()) {
							return false;
						}//if
						
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						x = Integer.parseInt(argument0.trim());
						
						if (getNumberOfTranspositions(field1, field2,true) <= x) {
							return true;
						}//if
						
						return false;
						
					}
					else if (columnMatchingFunction.startsWith("TRANSPOSITIONS_MATCH_IC(")) {

						int x;
						
						if (field1.length() != field2.length()) {
							return false;
						}//if
						
						String argument0 = getArgument(columnMatchingFunction.trim(), 0);
						x = Integer.parseInt(argument0.trim());
						
						if (getNumberOfTranspositions(field1.toUpperCase(), field2.toUpperCase(),true) <= x) {
							return true;
						}//if
						
						return false;
						
					}//if
					
				}
				else {
					
					if (columnMatchingFunction.equals("TRIMMED_MATCH()")) {
						
						// Only leading and trailing whitespace is ignored, so "Smith " and "Smith"
						// match.
						return field1.trim().equals(field2.trim());
						
						
					}
					else if (columnMatchingFunction.equals("TRIMMED_MATCH_IC()")) {
						
						return field1.toUpperCase().trim().equals(field2.toUpperCase().trim());
						
					}//if
					
				}//if
				
			}
			else {
				
				if (columnMatchingFunction.equals("VOWELS_MATCH()")) {
					return BossCatStrings.doFieldsVowelsMatch(field1, field2);
				}
				else if (columnMatchingFunction.equals("VOWELS_MATCH_IC()")) {
					return BossCatStrings.doFieldsVowelsMatch(field1.toUpperCase(),field2.toUpperCase());
				}
				else if (columnMatchingFunction.equals("WHOLLY_CONTAINED_MATCH()")) {
					
					// True when either value contains the other. An empty value is contained in
					// any string, because indexOf("") is 0, so "" and "Smith" match.
					if ((field1.toString().indexOf(field2.toString()) < 0) && (field2.toString().indexOf(field1.toString()) < 0)) {
						return false;
					}//if
					
					return true;
					
				}
				else if (columnMatchingFunction.equals("WHOLLY_CONTAINED_MATCH_IC()")) {
					
					if ((field1.toString().toUpperCase().indexOf(field2.toString().toUpperCase()) < 0) && (field2.toString().toUpperCase().indexOf(field1.toString().toUpperCase()) < 0)) {
						return false;
					}//if
					
					return true;
					
				}
				else if (columnMatchingFunction.equals("WORDS_INITIAL_LETTER_MATCH()")) {
					
					// Delegated with the configured word-boundary characters; the _IC form
					// upper-cases both values first.
					return BossCatStrings.doFieldsContainWordsBeginningWithSameLetter(field1, field2, getDefinedWordBoundaryCharacters());

				}
				else if (columnMatchingFunction.equals("WORDS_INITIAL_LETTER_MATCH_IC()")) {
					
					return BossCatStrings.doFieldsContainWordsBeginningWithSameLetter(field1.toUpperCase(), field2.toUpperCase(), getDefinedWordBoundaryCharacters());
					
				}
				
			}//if
			
		}//if
		
		// Reached after every branch tree falls through. The operator functions begin with
		// characters below 'A' and end up here, as does any name not handled above.
		if (columnMatchingFunction.equals("=IC()")) {
			return field1.toUpperCase().equals(field2.toUpperCase());
		}//if

		// Identical values reach here, because the shared shortcut excludes this name, and give
		// false.
		if (columnMatchingFunction.equals("!=()")) {
			return !field1.equals(field2);
		}//if

		if (columnMatchingFunction.equals("!=IC()")) {
			return !field1.toUpperCase().equals(field2.toUpperCase());
		}//if

		// Unrecognised or unhandled function text counts as a non-match rather than an error.
		return false;
		
	}//isColumnMatch()
	
	/**
	 * Converts the allowed interval to milliseconds using fixed unit lengths and normalises
	 * separators in the values. It returns true when both values parse in the pattern and the
	 * absolute interval is within the limit.
	 */
	private static boolean compareDates(String field1,String field2,int dateInterval,String dateFormat,String intervalUnits) {
		
		//Need to convert the strings to comparable values
		
		String localField1 = field1;
		String localField2 = field2;
		
		// Widened to long before multiplying, so each product below uses long arithmetic; the
		// leading L literals keep the constant products in long as well.
		long localDateInterval = dateInterval;
		
		// Unit lengths are fixed: a month is 30 days, a year 365 days, and a decade, century or
		// millennium is 10, 100 or 1000 such years. MILLISECOND, and any unit not listed, keeps
		// the multiplier 1. For example, 2 DAY gives 2 x 86,400,000 = 172,800,000 ms.
		if (intervalUnits.equals("SECOND")) {
			localDateInterval *= 1000L;
		}//if
		else
			if (intervalUnits.equals("MINUTE")) {
				localDateInterval *= 60L * 1000;
			}//if
			else
				if (intervalUnits.equals("HOUR")) {
					localDateInterval *= 60L * 60 * 1000;
				}//if
				else
					if (intervalUnits.equals("DAY")) {
						localDateInterval *= 24L * 60 * 60 * 1000;
					}//if
					else
						if (intervalUnits.equals("WEEK")) {
							localDateInterval *= 7L * 24 * 60 * 60 * 1000;
						}//if
						else
							if (intervalUnits.equals("MONTH")) {
								localDateInterval *= 30L * 24 * 60 * 60 * 1000;
							}//if
							else
								if (intervalUnits.equals("YEAR")) {
									localDateInterval *= 365L * 24 * 60 * 60 * 1000;
								}//if
								else
									if (intervalUnits.equals("CENTURY")) {
										localDateInterval *= 100L * 365 * 24 * 60 * 60 * 1000;
									}//if
									else
										if (intervalUnits.equals("MILLENIUM")) {
											// One millennium is 31,536,000,000,000 ms, so an n
											// above about 292,000 exceeds the long range and
											// wraps.
											localDateInterval *= 1000L * 365 * 24 * 60 * 60 * 1000;
										}//if
										else
											if (intervalUnits.equals("DECADE")) {
												localDateInterval *= 10L * 365 * 24 * 60 * 60 * 1000;
											}//if
		
		// "/", "-" and "_" in the values become ".", so "01/02/2020" reads as "01.02.2020". The
		// pattern is not rewritten here, so it must already use "." wherever the values use any of
		// those separators.
		localField1 = replace(localField1, "/", ".");
		localField1 = replace(localField1, "-", ".");
		localField1 = replace(localField1, "_", ".");
		localField2 = replace(localField2, "/", ".");
		localField2 = replace(localField2, "-", ".");
		localField2 = replace(localField2, "_", ".");
		
		if (BossCatDatesAndTimes.parsesToDate(localField1.trim(), dateFormat)) {
			if (BossCatDatesAndTimes.parsesToDate(localField2.trim(), dateFormat)) {
				// The absolute value makes the order of the two fields irrelevant.
				if (Math.abs(BossCatDatesAndTimes.intervalInMillis(localField1.trim(),dateFormat,localField2.trim(),dateFormat,intervalUnits)) <= localDateInterval) {
					return true;
				}
				else {
					return false;
				}//if
			}
			else {
				return false;
			}//if
		}
		else {
			return false;
		}//if
	
	}//compareDates()
	
	/**
	 * Compares one extracted component of each date and ignores the larger units. Under YEAR only
	 * the years are compared; under CENTURY, MILLENIUM or DECADE the years are compared after
	 * integer division. Unlike compareDates, this normalises the pattern's separators as well as
	 * the values'.
	 */
	private static boolean sameDateUnit(String field1,String field2,String dateFormat,String intervalUnits) {
		
		//Need to convert the strings to comparable values

		String localField1 = field1;
		String localField2 = field2;
		
		localField1 = replace(localField1, "/", ".");
		localField1 = replace(localField1, "-", ".");
		localField1 = replace(localField1, "_", ".");
		localField2 = replace(localField2, "/", ".");
		localField2 = replace(localField2, "-", ".");
		localField2 = replace(localField2, "_", ".");

		String localDateFormat = replace(dateFormat, "/", ".");
		localDateFormat = replace(localDateFormat, "-", ".");
		localDateFormat = replace(localDateFormat, "_", ".");

		// From here on, dateFormat holds the normalised pattern used for both parsing and
		// extraction.
		dateFormat = localDateFormat;
		if (BossCatDatesAndTimes.parsesToDate(localField1.trim(), dateFormat)) {
			if (BossCatDatesAndTimes.parsesToDate(localField2.trim(), dateFormat)) {
				
				// Each unit compares the helper's extracted int for both values, and the first
				// unit name that matches decides.
				if (intervalUnits.equals("SECOND")) {
					
					int val1 = BossCatDatesAndTimes.getSecond(localField1,dateFormat);
					int val2 = BossCatDatesAndTimes.getSecond(localField2,dateFormat);
					
					if (val1 == val2) {
						return true;
					}
					else {
						return false;
					}//if
					
				}
				else
					if (intervalUnits.equals("MINUTE")) {
						
						int val1 = BossCatDatesAndTimes.getMinute(localField1,dateFormat);
						int val2 = BossCatDatesAndTimes.getMinute(localField2,dateFormat);
						
						if (val1 == val2) {
							return true;
						}
						else {
							return false;
						}//if
						
					}
					else
						if (intervalUnits.equals("HOUR")) {
							
							int val1 = BossCatDatesAndTimes.getHour(localField1,dateFormat);
							int val2 = BossCatDatesAndTimes.getHour(localField2,dateFormat);
							
							if (val1 == val2) {
								return true;
							}
							else {
								return false;
							}//if
							
						}
						else
							if (intervalUnits.equals("DAY")) {
								
								int val1 = BossCatDatesAndTimes.getDay(localField1,dateFormat);
								int val2 = BossCatDatesAndTimes.getDay(localField2,dateFormat);
								
								if (val1 == val2) {
									return true;
								}
								else {
									return false;
								}//if
							
							}
							else
								if (intervalUnits.equals("WEEK")) {
									
									int val1 = BossCatDatesAndTimes.getWeekInYearNumber(localField1,dateFormat);
									int val2 = BossCatDatesAndTimes.getWeekInYearNumber(localField2,dateFormat);
									
									if (val1 == val2) {
										return true;
									}
									else {
										return false;
									}//if
								
								}
								else
									if (intervalUnits.equals("MONTH")) {
										
										int val1 = BossCatDatesAndTimes.getMonth(localField1,dateFormat);
										int val2 = BossCatDatesAndTimes.getMonth(localField2,dateFormat);
										
										if (val1 == val2) {
											return true;
										}
										else {
											return false;
										}//if
									
									}
									else
										if (intervalUnits.equals("YEAR")) {
											
											int val1 = BossCatDatesAndTimes.getYear(localField1,dateFormat);
											int val2 = BossCatDatesAndTimes.getYear(localField2,dateFormat);
											
											if (val1 == val2) {
												return true;
											}
											else {
												return false;
											}//if
										
										}
										else
											if (intervalUnits.equals("CENTURY")) {
												
												// Integer division groups years by century: 1999 /
												// 100 = 19 and 2000 / 100 = 20, so those years fall
												// in different centuries.
												int val1 = BossCatDatesAndTimes.getYear(localField1,dateFormat);
												val1 /= 100;
												int val2 = BossCatDatesAndTimes.getYear(localField2,dateFormat);
												val2 /= 100;
												
												if (val1 == val2) {
													return true;
												}
												else {
													return false;
												}//if
											
											}
											else
												if (intervalUnits.equals("MILLENIUM")) {
													
													int val1 = BossCatDatesAndTimes.getYear(localField1,dateFormat);
													// Integer division groups years by millennium: 2001
													// / 1000 and 2999 / 1000 both give 2, so those years
													// match.
													val1 /= 1000;
													int val2 = BossCatDatesAndTimes.getYear(localField2,dateFormat);
													val2 /= 1000;
													
													if (val1 == val2) {
														return true;
													}
													else {
														return false;
													}//if
												
												}
												else
													if (intervalUnits.equals("DECADE")) {
														
														int val1 = BossCatDatesAndTimes.getYear(localField1,dateFormat);
														// Integer division groups years by decade: 2011 / 10
														// and 2019 / 10 both give 201, while 2020 gives 202.
														val1 /= 10;
														int val2 = BossCatDatesAndTimes.getYear(localField2,dateFormat);
														val2 /= 10;
														
														if (val1 == val2) {
															return true;
														}
														else {
															return false;
														}//if
													
													}
													else {
														// MILLISECOND, and any unit not listed above, gives
														// false.
														return false;
													}//if
				
			}
			else {
				return false;
			}//if
		}
		else {
			return false;
		}//if
	
	}//sameDateUnit()
	
	/**
	 * Normalises separators in both values and the pattern, requires both values to parse, then
	 * compares the strings that DateRoundingFunctions returns for the unit.
	 */
	private static boolean sameDateRoundedDownToUnit(String field1,String field2,String dateFormat,String intervalUnits) {
		
		//Need to convert the strings to comparable values

		String localField1 = field1;
		String localField2 = field2;
		
		localField1 = replace(localField1, "/", ".");
		localField1 = replace(localField1, "-", ".");
		localField1 = replace(localField1, "_", ".");
		localField2 = replace(localField2, "/", ".");
		localField2 = replace(localField2, "-", ".");
		localField2 = replace(localField2, "_", ".");

		String localDateFormat = replace(dateFormat, "/", ".");
		localDateFormat = replace(localDateFormat, "-", ".");
		localDateFormat = replace(localDateFormat, "_", ".");
		
		if (BossCatDatesAndTimes.parsesToDate(localField1.trim(), localDateFormat)) {
			if (BossCatDatesAndTimes.parsesToDate(localField2.trim(), localDateFormat)) {

				// Both values are rounded with the same unit and pattern, so equal strings mean
				// the two dates fall in the same rounded unit.
				String localConvertedField1 = DateRoundingFunctions.roundFormattedDateValuesForFDR(localField1, intervalUnits, localDateFormat);
				String localConvertedField2 = DateRoundingFunctions.roundFormattedDateValuesForFDR(localField2, intervalUnits, localDateFormat);
				
				return localConvertedField1.equals(localConvertedField2);
				
			}
			else {
				return false;
			}//if
		}
		else {
			return false;
		}//if
	
	}//sameDateRoundedDownToUnit()
	
	/**
	 * Returns the zero-based argument from the text between the first "(" and the last ")". Commas
	 * inside single quotes do not split, so one argument may hold a comma. The text must contain
	 * both brackets, or substring throws.
	 */
	private static String getArgument(String localColumnMatchingFunction, int argumentNumber) {
		
		String argumentText;
		
		argumentText = localColumnMatchingFunction.substring(localColumnMatchingFunction.indexOf("(") + 1,localColumnMatchingFunction.lastIndexOf(")")).trim();
		
		String[] argumentsArray = getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(argumentText,',');
				
		// An index past the last argument throws ArrayIndexOutOfBoundsException; callers depend on
		// the validator having checked the count.
		return argumentsArray[argumentNumber];
		
	}//getArgument()
	
	/**
	 * Counts arguments with the same quote-aware split as getArgument, so the two always agree on
	 * what an argument is.
	 */
	private static int getArgumentCount(String localColumnMatchingFunction) {
		
		String argumentText;
		
		argumentText = localColumnMatchingFunction.substring(localColumnMatchingFunction.indexOf("(") + 1,localColumnMatchingFunction.lastIndexOf(")")).trim();
		
		String[] argumentsArray = getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(argumentText,',');
		
		return argumentsArray.length;
		
	}//getArgumentCount()
	
	/**
	 * True when the argument count and types suit the named function. getArgument runs before any
	 * name test, so the text must contain "(" and ")". isKeyingMatchFunction suppresses the
	 * unknown-function dialog.
	 */
	public static boolean isArgumentsCountAndTypeCorrect(FindDuplicatesJFrame parentFrame,String matchingFunction,boolean isKeyingMatchFunction) {

		String localColumnMatchingFunction;
		
		// Upper-cases only the name and "(". Arguments keep their case, because patterns such as
		// "dd.MM.yyyy" depend on it.
		localColumnMatchingFunction = matchingFunction.substring(0,matchingFunction.indexOf("(") + 1).toUpperCase().trim() + matchingFunction.substring(matchingFunction.indexOf("(") + 1).trim();
		
		// An exact catalogue entry ending in "()" needs no argument checks; this is how
		// "MINOR_DIFFERENCES_MATCH()" passes. Templates such as "DAMERAU_MATCH(N)" end otherwise
		// and are not accepted here.
		for (int i = 0; i < columnMatchingFunctions.length; i++) {
			if (localColumnMatchingFunction.equals(columnMatchingFunctions[i]) && localColumnMatchingFunction.endsWith("()")) {
				return true;
			}//if
		}//for
		
		String dateFormat;

		String dateUnits;
		String argument0 = getArgument(localColumnMatchingFunction,0);
		
		int j;
		int argumentCount = getArgumentCount(localColumnMatchingFunction);
		
		// Needs exactly three arguments: an integer of at least 0, a unit from the listed names,
		// and a pattern that SimpleDateFormat accepts.
		if (localColumnMatchingFunction.startsWith("DATE_WITHIN_N_UNITS_OF_MATCH(")) {
			if (argumentCount != 3) {
				return false;
			}//if
			if (!parsesToInteger(argument0.trim())) {
				return false;
			}//if
			int nUnits = Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim());
			if (nUnits < 0) {
				return false;
			}//if
			dateUnits = getArgument(localColumnMatchingFunction,1).toUpperCase();
			dateFormat = getArgument(localColumnMatchingFunction,2).trim();
			if (!contains(new String[] {"DECADE","CENTURY","MILLENIUM","MILLISECOND","SECOND","MINUTE","HOUR","DAY","WEEK","MONTH","YEAR"}, dateUnits, true)) {
				return false;
			}//if
			// SimpleDateFormat's constructor throws IllegalArgumentException on a malformed
			// pattern, so building one and discarding it is the check. It does not show that the
			// data fits the pattern.
			try {
				new SimpleDateFormat(dateFormat);
				return true;
			}
			catch (Exception e) {
				return false;
			}
		}//if
		
		// Needs exactly five arguments, in order: a non-negative integer, a non-negative decimal,
		// a non-negative integer, a unit from the eight listed (DECADE and longer are excluded),
		// and a non-negative integer.
		if (localColumnMatchingFunction.startsWith("MINOR_DIFFERENCES_MATCH(")) {
			if ((argumentCount != 5) || !parsesToInteger(argument0.trim()) || (Integer.parseInt(argument0.trim()) < 0) || !parsesToDouble(getArgument(localColumnMatchingFunction,1).trim()) || (Double.parseDouble(getArgument(localColumnMatchingFunction,1).trim()) < 0) || !parsesToInteger(getArgument(localColumnMatchingFunction,2).trim()) || (Integer.parseInt(getArgument(localColumnMatchingFunction,2).trim()) < 0) || !contains(new String[] {"MILLISECOND","SECOND","MINUTE","HOUR","DAY","WEEK","MONTH","YEAR"},getArgument(localColumnMatchingFunction,3).trim().toUpperCase(), true) || !parsesToInteger(getArgument(localColumnMatchingFunction,4).trim()) || (Integer.parseInt(getArgument(localColumnMatchingFunction,4).trim()) < 0)) {
				return false;
			}//if
			return true;
		}//if

		// Each date name except DATE_MATCH and DATE_WITHIN_N_UNITS_OF_MATCH skips to the final
		// else, which checks for one pattern argument.
		if (!localColumnMatchingFunction.startsWith("DATE_SAME_CENTURY_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_DAY_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_DECADE_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_HOUR_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_MILLENIUM_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_MILLISECOND_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_MINUTE_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_MONTH_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_SECOND_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_WEEK_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_YEAR_PART_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_CENTURY_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_DAY_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_DECADE_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_HOUR_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_MILLENIUM_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_MILLISECOND_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_MINUTE_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_MONTH_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_SECOND_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_WEEK_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_WITHIN_A_YEAR_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_IN_FORMAT_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_CENTURY_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_DAY_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_DECADE_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_HOUR_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_MILLENIUM_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_MILLISECOND_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_MINUTE_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_MONTH_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_SECOND_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_WEEK_MATCH(") &&
				!localColumnMatchingFunction.startsWith("DATE_SAME_YEAR_MATCH(") &&
				!localColumnMatchingFunction.startsWith("PARSES_TO_DATE_IN_FORMAT(")) {
			
			// Needs exactly one non-empty argument naming a file that exists, is readable and is
			// not a directory.
			if (localColumnMatchingFunction.startsWith("EQUIVALENTS_FILE_MATCH(")) {
				if ((argumentCount != 1) || (argument0 == null) || (argument0.length() == 0)) {
					return false;
				}//if

				String localArg0 = argument0;
				
				// A name without "/" is resolved in the frame's equivalents directory, so
				// "PersonNames_English.txt" is looked up there.
				if (localArg0.indexOf("/") < 0) {
					localArg0 = parentFrame.systemEquivalentsFileDirectory + "/" + localArg0;
				}//if
				
				File file = new File(localArg0);
		
				if (!file.exists()) {
					return false;
				}//if
				
				if (file.exists() && !file.canRead()) {
					return false;
				}//if
				
				if (file.isDirectory()) {
					return false;
				}//if
			
				return true;
				
			}//if
			else {
				
				// At least two listed values are needed for these names to pass.
				if (localColumnMatchingFunction.startsWith("EQUIVALENTS_ONE_OF_MATCH(") || localColumnMatchingFunction.startsWith("EQUIVALENTS_ONE_OF_MATCH_IC(")) {
					if (argumentCount < 2) {
						return false;
					}//if
					return true;
					
				}//if
				else {
				
					// Cumulative functions: checks the sub-function count first, then validates
					// each sub-function.
					if (localColumnMatchingFunction.startsWith("AND_MATCH(") ||
							localColumnMatchingFunction.startsWith("OR_MATCH(") ||
							localColumnMatchingFunction.startsWith("ANY_ONE_MATCH(") ||
							localColumnMatchingFunction.startsWith("ANY_TWO_MATCH(") ||
							localColumnMatchingFunction.startsWith("ANY_THREE_MATCH(") ||
							localColumnMatchingFunction.startsWith("ANY_FOUR_MATCH(") ||
							localColumnMatchingFunction.startsWith("ANY_FIVE_MATCH(")) {
						
						String[] andFunctions;
						String argumentText;
						
						argumentText = localColumnMatchingFunction;
						argumentText = argumentText.substring(argumentText.indexOf("(") + 1,argumentText.lastIndexOf(")"));
						// Counting "]" gives the number of sub-functions, which is checked against
						// the name's minimum before any parsing.
						andFunctions = new String[count(argumentText,"]")];
						
						if (localColumnMatchingFunction.startsWith("ANY_FIVE_MATCH(")) {
							if (andFunctions.length < 5) {
								return false;
							}//if
						}//if
						else
							if (localColumnMatchingFunction.startsWith("ANY_FOUR_MATCH(")) {
								if (andFunctions.length < 4) {
									return false;
								}//if
							}//if
							else
								if (localColumnMatchingFunction.startsWith("ANY_THREE_MATCH(")) {
									if (andFunctions.length < 3) {
										return false;
									}//if
								}//if
								else {
									// AND, OR, ANY_ONE and ANY_TWO need at least two
									// sub-functions.
									if (andFunctions.length < 2) {
										return false;
									}//if
								}//if
						
						for (j = 0; j < andFunctions.length; j++) {
							andFunctions[j] = argumentText.substring(0,argumentText.indexOf("]") + 1).trim();
							if (andFunctions[j].startsWith(",")) {
								andFunctions[j] = andFunctions[j].substring(1).trim();	
							}//if
							if (j < andFunctions.length - 1) {
								argumentText = argumentText.substring(argumentText.indexOf("]") + 1).trim();
								if (argumentText.startsWith(",")) {
									argumentText = argumentText.substring(1).trim();	
								}//if
							}//if
							
						}//for

						// Each sub-function is validated recursively in call form, and one failure
						// rejects the whole function.
						for (j = 0; j < andFunctions.length; j++) {
							if (!isArgumentsCountAndTypeCorrect(parentFrame,replaceOnceOnly(replaceOnceOnly(andFunctions[j],"[","(",false),"]",")",false),isKeyingMatchFunction)) {
								return false;
							}//if
						}//for
						
						return true;
						
					}//if
				
				}//if
				
			}//if
			
			// Scorers and word-count thresholds need exactly one integer argument, and 0 is
			// allowed.
			if (localColumnMatchingFunction.startsWith("DAMERAU_MATCH(") ||
					localColumnMatchingFunction.startsWith("DAMERAU_KB_MATCH(") ||
					localColumnMatchingFunction.startsWith("DAMERAU_WBL_MATCH(") ||
					localColumnMatchingFunction.startsWith("DAMERAU_MATCH_IC(") ||
					localColumnMatchingFunction.startsWith("DAMERAU_KB_MATCH_IC(") ||
					localColumnMatchingFunction.startsWith("DAMERAU_WBL_MATCH_IC(") ||
					localColumnMatchingFunction.startsWith("COSINE_SIMILARITY_MATCH(") ||
					localColumnMatchingFunction.startsWith("DICE_SIMILARITY_MATCH(") ||
					localColumnMatchingFunction.startsWith("EUCLIDEAN_DISTANCE_MATCH(") ||
					localColumnMatchingFunction.startsWith("LEVENSCHTEIN_MATCH(") ||
					localColumnMatchingFunction.startsWith("LEVENSCHTEIN_KB_MATCH(") ||
					localColumnMatchingFunction.startsWith("LEVENSCHTEIN_WBL_MATCH(") ||
					localColumnMatchingFunction.startsWith("LEVENSCHTEIN_MATCH_IC(") ||
					localColumnMatchingFunction.startsWith("LEVENSCHTEIN_KB_MATCH_IC(") ||
					localColumnMatchingFunction.startsWith("LEVENSCHTEIN_WBL_MATCH_IC(") ||
					localColumnMatchingFunction.startsWith("MATCHING_COEFFICIENT_MATCH(") ||
					localColumnMatchingFunction.startsWith("OVERLAP_COEFFICIENT_MATCH(") ||
					localColumnMatchingFunction.startsWith("NEEDLEMAN_WUNSCH_MATCH(") ||
					localColumnMatchingFunction.startsWith("SMITH_WATERMAN_MATCH(") ||
					localColumnMatchingFunction.startsWith("SMITH_WATERMAN_GOTOH_MATCH(") ||
					localColumnMatchingFunction.startsWith("MONGE_ELKAN_MATCH(") ||
					localColumnMatchingFunction.startsWith("JACCARD_MATCH(") ||
					localColumnMatchingFunction.startsWith("JARO_MATCH(") ||
					localColumnMatchingFunction.startsWith("JARO_WINKLER_MATCH(") ||
					localColumnMatchingFunction.startsWith("LETTER_PAIR_SIMILARITY_MATCH(") ||
					localColumnMatchingFunction.startsWith("QGRAMS_DISTANCE_MATCH(") ||
					localColumnMatchingFunction.startsWith("QGRAMS_DISTANCE_MATCH_IC(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_CAVERPHONE_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_DOUBLE_METAPHONE_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_METAPHONE_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_REFINED_SOUNDEX_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_REVERSE_SOUNDEX_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_SOUNDEX_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_CAVERPHONE_IN_ORDER_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_DOUBLE_METAPHONE_IN_ORDER_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_METAPHONE_IN_ORDER_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_REFINED_SOUNDEX_IN_ORDER_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_DM_SOUNDEX_IN_ORDER_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_SOUNDEX_IN_ORDER_MATCH(") ||
					localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_WORDS_REVERSE_SOUNDEX_IN_ORDER_MATCH(")) {
				
				// parsesToInteger runs before Integer.parseInt in the same condition, and || stops
				// at the first true, so parseInt never sees bad text.
				if ((argumentCount != 1) || !parsesToInteger(argument0.trim()) || (Integer.parseInt(argument0.trim()) < 0)) {
					return false;
				}//if
				
				return true;

			}
			else {
				
				if (localColumnMatchingFunction.startsWith("FIRST_N_CHARACTERS_MATCH(") ||
						localColumnMatchingFunction.startsWith("FIRST_N_CHARACTERS_MATCH_IC(") ||
						localColumnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH(") ||
						localColumnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH_IC(") ||
						localColumnMatchingFunction.startsWith("LAST_N_CHARACTERS_MATCH(") ||
						localColumnMatchingFunction.startsWith("LAST_N_CHARACTERS_MATCH_IC(") ||
						localColumnMatchingFunction.startsWith("LAST_N_WORDS_MATCH(") ||
						localColumnMatchingFunction.startsWith("LAST_N_WORDS_MATCH_IC(") ||
						localColumnMatchingFunction.startsWith("NUMBER_ROUNDED_MATCH(") ||
						localColumnMatchingFunction.startsWith("NUMBER_ROUNDED_DOWN_MATCH(") ||
						localColumnMatchingFunction.startsWith("NUMBER_ROUNDED_UP_MATCH(") ||
						localColumnMatchingFunction.startsWith("NUMBER_SAME_UNIT_OF_N_MATCH(") ||
						localColumnMatchingFunction.startsWith("TRANSPOSITIONS_MATCH(") ||
						localColumnMatchingFunction.startsWith("TRANSPOSITIONS_MATCH_IC(") ||
						localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH(") ||
						localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH_IC(") ||
						localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH(") ||
						localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH_IC(")) {
					
					if (localColumnMatchingFunction.startsWith("FIRST_N_CHARACTERS_MATCH(") ||
							localColumnMatchingFunction.startsWith("FIRST_N_CHARACTERS_MATCH_IC(") ||
							localColumnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH(") ||
							localColumnMatchingFunction.startsWith("FIRST_N_WORDS_MATCH_IC(") ||
							localColumnMatchingFunction.startsWith("LAST_N_CHARACTERS_MATCH(") ||
							localColumnMatchingFunction.startsWith("LAST_N_CHARACTERS_MATCH_IC(") ||
							localColumnMatchingFunction.startsWith("LAST_N_WORDS_MATCH(") ||
							localColumnMatchingFunction.startsWith("LAST_N_WORDS_MATCH_IC(")) {
						
						// Character and word counts must be positive, so 0 is rejected.
						if ((argumentCount != 1) || !parsesToInteger(argument0.trim()) || (Integer.parseInt(argument0.trim()) <= 0)) {
							return false;
						}//if
						
					}//if
					else {
					
						if (localColumnMatchingFunction.startsWith("NUMBER_ROUNDED_MATCH(") ||
								localColumnMatchingFunction.startsWith("NUMBER_ROUNDED_DOWN_MATCH(") ||
								localColumnMatchingFunction.startsWith("NUMBER_ROUNDED_UP_MATCH(") ||
								localColumnMatchingFunction.startsWith("NUMBER_SAME_UNIT_OF_N_MATCH(")) {
							// The rounding and unit-size functions also need a positive integer.
							if ((argumentCount != 1) || !parsesToInteger(argument0.trim()) || (Integer.parseInt(argument0.trim()) <= 0)) {
								return false;
							}//if
						}//if
						else {
							if (localColumnMatchingFunction.startsWith("TRANSPOSITIONS_MATCH(") ||
									localColumnMatchingFunction.startsWith("TRANSPOSITIONS_MATCH_IC(") ||
									localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH(") ||
									localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_IN_ORDER_MATCH_IC(") ||
									localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH(") ||
									localColumnMatchingFunction.startsWith("MINIMUM_NUMBER_OF_COMMON_WORDS_MATCH_IC(")) {
								
								// Transposition limits and common-word minimums must be at least
								// 1.
								if ((argumentCount != 1) || !parsesToInteger(argument0.trim()) || (Integer.parseInt(argument0.trim()) < 1)) {
									return false;
								}//if
							}//if
						}//if
					}//if
					
					return true;
					
				}//if
				else {
				
					// Needs exactly one decimal of at least 0; "1.00" passes and "-0.5" fails.
					if (localColumnMatchingFunction.startsWith("NUMBER_WITHIN_MATCH(")) {
						if ((argumentCount != 1) || !parsesToDouble(argument0.trim()) || (Double.parseDouble(argument0.trim()) < 0)) {
							return false;
						}//if
						return true;
					}//if
					else {
						
						// An unrecognised name shows a dialog unless the test flag is set or a
						// keying function is being checked, then falls through to the final false.
						if (!ColumnMatchingFunctionsTest.inTest && !isKeyingMatchFunction) {
							showMessage(null,"Unknown function (or bug) encountered processing line containing : \n\n '" + localColumnMatchingFunction + "'.\n\n","Unknown Function Error",javax.swing.JOptionPane.INFORMATION_MESSAGE);	
						}//if
						
					}//if
					
				}//if

			}//if
			
		}
		else {
			
			// Date names with one pattern: exactly one argument, which SimpleDateFormat must
			// accept.
			if (argumentCount != 1) {
				return false;
			}//if

			dateFormat = argument0.trim();
			
			try {
				new SimpleDateFormat(dateFormat);
				return true;
			}
			catch (Exception e) {
				return false;
			}
			
		}//if
		
		return false;
		
	}//isArgumentsCountAndTypeCorrect()
	
	/**
	 * Returns the frame's alias names first, then the catalogue entries, in that order.
	 */
	public static String[] getColumnMatchingFunctionsAndMatchAliases(FindDuplicatesJFrame parentFrame) {

		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 0; i < parentFrame.getMatchAliasesArray().length; i++) {
			arrayList.add(parentFrame.getMatchAliasesArray()[i][0]);
		}//for
		
		for (int i = 0; i < getColumnMatchingFunctions().length; i++) {

			arrayList.add(getColumnMatchingFunctions()[i]);

		}//for
		
		return toStringArray(arrayList);

	}//getColumnMatchingFunctionsAndMatchAliases()
	
	/**
	 * Returns HTML help for the function the caret is in, or "" when there is none. The first call
	 * builds the whole help map.
	 */
	public static String getHelpTextForMatchingFunction(FindDuplicatesJFrame parentFrame,String functionCaretIsIn) {

		String helpKey;
		
		// Empty text or text starting with "#" gets no help.
		if (functionCaretIsIn.equals("") || functionCaretIsIn.startsWith("#")) {
			return "";
		}//if

		int startPoint;
		
		// The map is built in a single pass the first time it is found empty.
		if (columnMatchingFunctionsHelpHashMap.isEmpty()) {
			
			initialiseHelpForMatchingFunctions(parentFrame);

			startPoint = 0;
			// Walks the catalogue in order and searches the help lines from startPoint, so help
			// entries must appear in catalogue order. An entry placed before the previous match is
			// never found.
			for (int k = 0; k < columnMatchingFunctions.length; k++) {

				String prefixOfOtherFunction = columnMatchingFunctions[k].substring(0, columnMatchingFunctions[k].indexOf("(") + 1);
				
				for (int i = startPoint; i < helpTextEntriesForMatchingFunctions.length; i++) {

					StringBuffer returnString;

					if (helpTextEntriesForMatchingFunctions[i].startsWith(prefixOfOtherFunction)) {
						
						// The body is the text after the first "-" on the entry line, so
						// "DAMERAU_MATCH(N) - text" gives "text".
						returnString = new StringBuffer(helpTextEntriesForMatchingFunctions[i].substring(helpTextEntriesForMatchingFunctions[i].indexOf("-") + 1).trim());
						
						int j = i + 1;
						// Continuation lines start with a space or are blank. Each is trimmed and
						// joined with "<BR>".
						while ((j < helpTextEntriesForMatchingFunctions.length) && (helpTextEntriesForMatchingFunctions[j].startsWith(" ") || helpTextEntriesForMatchingFunctions[j].trim().equals(""))) {
								returnString.append("<BR>" + helpTextEntriesForMatchingFunctions[j++].trim());
						}//while
						// The next search resumes after this entry's continuation lines. A
						// function with no entry leaves startPoint unchanged, so later functions
						// are still searched from the same place.
						startPoint = j;
						
						// Wraps the catalogue template in bold, the body in coloured text, and a
						// fixed note about functions that do not match identical values, keyed by
						// the name up to "(".
						columnMatchingFunctionsHelpHashMap.put(prefixOfOtherFunction, "<HTML><B>" + columnMatchingFunctions[k] + "</B>" + "<BR><BR>" + "<FONT COLOR=\"#3737FF\">" + returnString.toString() + "<FONT COLOR=\"#000000\">" + "<BR><BR><B>Note that most matching functions will match identical values, no matter what their type or name.<BR><BR>However, the following functions are exceptions to this.<BR><BR><UL><LI>A <B>IF_DIFFERENT_MATCH()</B> A    = FALSE</LI><LI>A <B>IF_DIFFERENT_MATCH_IC()</B> A    = FALSE</LI><LI>A <B>!<B>=()</B> A    = FALSE</LI><LI>A <B>!=IC()</B> A    = FALSE</LI><LI>A <B>NOT_BOTH_EMPTY_MATCH()</B> A    = FALSE</LI><LI>A <B>NEVER_MATCH()</B> A    = FALSE</LI></UL><BR><BR>" + "</B>" + "<BR><BR>" + "<B>For examples of this function in use, see the 'Edit Tests' menu option under the 'Test' menu.</B>" + "<BR><BR></HTML>");
							
						break;
						
					}//if

				}//for

			}//for

		}//if

		helpKey = "";
		// The lookup key is the text up to and including "(", compared case-sensitively, so
		// lower-case names find no help.
		if (functionCaretIsIn.indexOf("(") >= 0) {
			helpKey = functionCaretIsIn.substring(0, functionCaretIsIn.indexOf("(") + 1);
			
			if (columnMatchingFunctionsHelpHashMap.containsKey(helpKey)) {
				return columnMatchingFunctionsHelpHashMap.get(helpKey).toString();
			}//if
			
		}//if

		return "";

	}//getHelpTextForMatchingFunction()
	
	/**
	 * Returns the first catalogue template whose name prefix, including "(", matches the caret
	 * text. For example, "DAMERAU_MATCH(3" gives "DAMERAU_MATCH(N)", not the _IC template.
	 */
	public static String getFullNameForFunction(String functionCaretIsIn) {
	
		if (functionCaretIsIn.indexOf("(") < 0) {
			return "";
		}//if

		for (int i = 0; i < columnMatchingFunctions.length; i++) {
			
			// The prefix comes from the caret text, so "JARO_MATCH(" does not select
			// "JARO_WINKLER_MATCH(N)".
			if (columnMatchingFunctions[i].startsWith(functionCaretIsIn.substring(0,functionCaretIsIn.indexOf("(") + 1))) {
				return columnMatchingFunctions[i];
			}//if
			
		}//for
		
		return "";
		
	}//getFullNameForFunction()
	
	/**
	 * Returns the first catalogue entry starting with the given text; "LEVENSCHTEIN_K" gives
	 * "LEVENSCHTEIN_KB_MATCH(N)". Empty text gives "=()", because every string starts with "".
	 */
	public static String getFirstMatchingFunctionStartingWith(String functionCaretIsIn) {
		
		for (int i = 0; i < columnMatchingFunctions.length; i++) {
			
			if (columnMatchingFunctions[i].startsWith(functionCaretIsIn)) {
				return columnMatchingFunctions[i];
			}//if
			
		}//for
		
		// Fallback in catalogue order: the first entry that is lexicographically not less than the
		// text. For example, "LEVX" skips each earlier entry and returns
		// "MATCHING_COEFFICIENT_MATCH(N)".
		for (int i = 0; i < columnMatchingFunctions.length; i++) {
			
			if (columnMatchingFunctions[i].compareTo(functionCaretIsIn) >= 0) {
				return columnMatchingFunctions[i];
			}//if
			
		}//for
		
		return "";
		
	}//getFirstMatchingFunctionStartingWith()
	
	/**
	 * Returns the shared array itself rather than a copy, so callers must not modify its entries.
	 */
	public static String[] getColumnMatchingFunctionsWithDefaultValuesSet() {
		return columnMatchingFunctionsWithDefaultValuesSet;
	}//getColumnMatchingFunctionsWithDefaultValuesSet()
	
	/**
	 * Returns the shared array itself, as above, so callers must not write into it.
	 */
	public static String[] getApproximateColumnMatchingFunctionsWithDefaultValuesSet() {
		return approximateColumnMatchingFunctionsWithDefaultValuesSet;
	}//getApproximateColumnMatchingFunctionsWithDefaultValuesSet()
	
}//class
