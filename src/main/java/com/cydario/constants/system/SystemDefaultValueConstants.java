/*
 * Gathers default settings and upper limits for matching groups, data generation, output
 * formatting and profiling assertions as compile-time constants, which classes that read them hold
 * as copies until recompiled. Yes/no defaults are the one-letter strings "Y" or "N" rather than
 * booleans. Two try-hard limits and the default column delimiter are derived from other constants
 * in this class at compile time.
 */
package com.cydario.constants.system;

public class SystemDefaultValueConstants {

	///Default system value constants
	public static final int MAXIMUM_NUMBER_OF_CONVERSION_AND_MATCHING_FUNCTIONS = 500;
	public static final int MAXIMUM_NUMBER_OF_RECORDS_IN_SOURCE_FILE_BEFORE_SLOW_SEARCH_WARNING = 1000;
	public static final int MINIMUM_NUMBER_OF_DISTINCT_COLUMN_VALUES_TO_JUSTIFY_USING_A_HASH_INDEX = 3;
	public static final int DEFAULT_NUMBER_OF_RECORDS_TO_HASH_SCAN = 5000;
	
	/**
	 * Same text as the matching labels and the DATABASE value in SystemConstants.
	 */
	public static final String TEXT_FILE_WITH_DELIMITED_FIELDS =
				"Text File With Delimited Fields";
	public static final String TEXT_FILE_WITH_FIXED_LENGTH_FIELDS =
				"Text File With Fixed Length Fields";

	/**
	 * A matching group needs at least 2 records and may hold up to 99999; the default maximum
	 * further down uses the same ceiling.
	 */
	public static final int MINIMUM_SIZE_OF_A_MATCHING_GROUP = 2;
	public static final int MAXIMUM_SIZE_OF_A_MATCHING_GROUP = 99999;
	
	public static final String DATABASE = "DATABASE";
	
	// Default system values
	public static final int DEFAULT_MAXIMUM_SIZE_OF_MATCHING_GROUP = 99999;
	/**
	 * Duplicates and matching groups default to the same 99999 ceiling as group size.
	 */
	public static final int DEFAULT_MAXIMUM_NUMBER_OF_DUPLICATES_TO_FIND = 99999;
	public static final int DEFAULT_MAXIMUM_NUMBER_OF_MATCHING_GROUPS = 99999;
	public static final int MAIN_SCREEN_DIVIDER_LOCATION = 300;
	
	public static final int DEFAULT_NO_OF_RECORDS_TO_GENERATE = 500;
	public static final int COMMIT_EVERY_N_RECORDS = 1;
	
	public static final int DEFAULT_NO_OF_RECORDS_TO_GENERATE_IN_PREVIEW = 15;
	public static final int MAX_NUMBER_OF_GENERATED_DATA_COLUMNS_IN_ONE_RECORD = 500;
	public static final int MAX_NUMBER_OF_DATA_GENERATION_FUNCTIONS = 500;
	public static final int DEFAULT_NUMBER_OF_GENERATED_FIELDS_IN_ADVANCED_MODE = 6;
	public static final String PIPE_SIGN = "|";
	/**
	 * Set from PIPE_SIGN, so both are "|" and the default follows any change to PIPE_SIGN.
	 */
	public static final String DEFAULT_COLUMN_DELIMITER = PIPE_SIGN;
	/**
	 * Flags are the strings "Y" or "N"; compare them with equals, since == on strings tests
	 * identity, not content.
	 */
	public static final String DEFAULT_WARN_BEFORE_OVERWRITE = "N";
	public static final String DEFAULT_SHOW_COLUMN_HEADERS = "Y";
	public static final String DEFAULT_SAMPLE_DATA = "Y";
	public static final String DEFAULT_SAMPLE_MULTI_FILE_DATA = "Y";
	public static final String DEFAULT_SAVE_GENERATION_CRITERIA = "Y";
	public static final String DEFAULT_FORMAT_COLUMNS = "Y";
	
	//profiling related numbers
	public static final int MAX_LENGTH_OF_ASSERTED_OPTIONS_ARRAY = 50;
	public static final int MAX_NUMBER_OF_ASSERT_IN_FILE_COLUMNS = 20;
	public static final int MAX_NUMBER_OF_COLUMN_LEVEL_ASSERTION_FAILURES = 1000;
	public static final int MAX_NUMBER_OF_RECORD_LEVEL_ASSERTION_FAILURES = 1000;
	public static final int MAX_NUMBER_OF_RECORD_LEVEL_ASSERTION_STATEMENTS = 100;

	public static final int DEFAULT_FORMATTED_COLUMN_LENGTH = 20;

	public static final int MAX_NUMBER_OF_ASSERT_COLUMN_DISTRIBUTION_CASE_OPTIONS = 100;
	public static final int DEFAULT_ASSERT_COLUMN_DISTRIBUTION_MODEL_TRIAL_ATTEMPTS = 1000;

	//number of hard attempts to find assertion failures:
	// these figures effect the time taken to find column and record level
	//assertion failures:
	public static final int MAX_NUMBER_OF_COLUMN_LEVEL_TRY_HARD_ASSERTION_FAILURES =
		MAX_NUMBER_OF_COLUMN_LEVEL_ASSERTION_FAILURES * 10;
	
	/**
	 * Both try-hard limits are ten times their base values: 1000 x 10 = 10000 at column level and
	 * likewise at record level, so editing a base value changes its try-hard value too.
	 */
	public static final int MAX_NUMBER_OF_RECORD_LEVEL_TRY_HARD_ASSERTION_FAILURES =
		MAX_NUMBER_OF_RECORD_LEVEL_ASSERTION_FAILURES * 10;
	
	/**
	 * In whole seconds.
	 */
	public static final int MAX_SECONDS_TILL_PREVIEW_TIMEOUT = 5;
	public static final int DEFAULT_NUMBER_FOR_LOW_CARDINALITY = 10;
}
