/*
 * Holds fixed text and numeric limits as public static final fields of a final class that has no
 * methods. Fields of String or primitive type with literal initialisers are compile-time
 * constants, and Java copies them into each class that references them. Editing a value here
 * therefore reaches other classes only once they are recompiled. The groups cover contact and
 * family text, one-line purpose taglines, tool names paired with version strings, and limits on
 * records, file size, memory, indexes, aliases and rule files.
 */
package com.cydario.constants.system;

public final class SystemConstants {
	
	public static final String SYSTEM_EMAIL_ADDRESS = "support@mail.example";
	public static final String SYSTEM_WWW = "www.sourceforge.net/projects/";
	public static final String PART_OF_THE_DATA_MEDIC_FAMILY = "Part Of The DATA MED+C (c) Family";
	
	/**
	 * One-sentence taglines of free text with no format rule, so their wording can change without
	 * affecting any logic in this class.
	 */
	public static final String TO_FIND_AND_FIX_BUGS_IN_YOUR_DATA = "To Help Identify And Fix Bugs In Your Data";
	public static final String TO_MASK_DATA_HELD_WITHIN_IN_A_DELIMITED_TEXT_FILE = "To Mask Your Data To Make It Appear Fictional";
	public static final String TO_EXTRACT_SPECIFIC_DATA_TYPES_FROM_GENERAL_TEXT_FILES = "To Extract Specific Data Types From Your Data";
	public static final String TO_CONVERT_STRUCTURED_DATA_FROM_ONE_FORM_TO_ANOTHER = "To Convert Structured Data From One Form To Another";
	public static final String TO_FIND_IDENTICAL_AND_SIMILAR_RECORDS_IN_YOUR_DATA = "To Find Identical And Similar Records In Your Data And Optionally Remove Or Merge Them.";
	
	public static final String TO_GENERATE_STRUCTURED_RANDOM_FICTIONAL_TEST_DATA = "To Generate Fictional Test Data In Separate Or Referentially Consistent files.";
	public static final String TO_PRODUCE_MODELS_OF_YOUR_DATA_TO_BE_USED_BY_OTHER_PROGRAMS_IN_THE_DATA_MEDIC_FAMILY = "To Produce Models Of Your Data To Be Used By Other Programs In The Data Med+c Family";
	public static final String TO_FIND_PATTERNS_TRENDS_AND_RELATIONSHIPS_IN_DATA_AND_TO_IDENTIFY_DATA_THAT_DOES_NOT_FIT_WITHIN_THEM = "To Find Patterns, Trends And Relationships In Data And To Identify Data That Does Not Fit Within Them";
	public static final String TO_FIND_BUGS_IN_THE_CONTENT_VOLUME_AND_SPREAD_OF_DATA = "To Find Bugs In The Content, Volume And Spread Of Data";
	public static final String TO_FIND_DATA_BUGS_BY_RECONCILING_DATA_IN_TWO_OR_MORE_DATABASES = "To Find Data Bugs By Reconciling Data In Two Or More Databases";
	public static final String TO_REMEDY_DATA_BUGS_BY_REPLACING_OR_CONVERTING_ALL_OR_SUBSETS_OF_DATA = "To Remedy Data Bugs By Replacing Or Converting All Or Subsets Of Data";
	public static final String TO_FIND_AND_FIX_SPELLING_AND_GRAMMAR_BUGS_IN_YOUR_DATA = "To Find And Fix Spelling And Grammar Bugs In Your Data";
	public static final String TO_FIND_DATA_OR_DATA_ELEMENTS_THAT_APPEAR_STRUCTURALLY_INCONSISTENT_OR_IN_ERROR = "To Find Data Or Data Elements That Appear Structurally Inconsistent Or In Error";
	
	public static final String TO_IDENTIFY_INCONSISTENCIES_IN_YOUR_RDBMS_DATABASE_SCHEMAS = "To Identify And Help Correct Inconsistencies In Your RDBMS Database Schemas";
		
	/**
	 * Same literal as SystemDefaultValueConstants.DATABASE; the two compare equal with equals only
	 * while both literals stay identical.
	 */
	public static final String DATABASE = "DATABASE";
	
	
	///Program version numbers and names
	public static final String DATABASE_TABLE_RELATIONSHIPS_BUGS_SYSTEM_NAME = "Database Table Relationships Bugs";
	/**
	 * Each tool pairs a name string with a version string, and keeping versions as text preserves
	 * "2.00" exactly, where a double would print 2.0.
	 */
	public static final String DATABASE_TABLE_RELATIONSHIPS_BUGS_SYSTEM_VERSION_NUMBER = "2.00";

	public static final String DATA_BUGS_SYSTEM_NAME = "FindDataBugs";
	public static final String DATA_BUGS_SYSTEM_VERSION_NUMBER = "2.00";

	public static final String FIND_DUPLICATE_RECORDS_SYSTEM_NAME = "FindDuplicateRecords";
	public static final String FIND_DUPLICATE_RECORDS_SYSTEM_VERSION_NUMBER = "2.02";

	public static final String DATABASE_SCHEMA_BUGS_SYSTEM_NAME = "Database Schema Bugs";
	public static final String DATABASE_SCHEMA_BUGS_SYSTEM_VERSION_NUMBER = "2.00";

	public static final String SCHEMA_CENTER_SYSTEM_NAME = "Database Schema Center";
	public static final String SCHEMA_CENTER_SYSTEM_VERSION_NUMBER = "2.00";

	public static final String DATABASE_STRUCTURE_BUGS_SYSTEM_NAME = "Database Structure Bugs";
	public static final String DATABASE_STRUCTURE_BUGS_SYSTEM_VERSION_NUMBER = "2.00";

	public static final String DATABASE_TABLE_AND_INDEX_BUGS_SYSTEM_NAME = "Database Table And Index Bugs";
	public static final String DATABASE_TABLE_AND_INDEX_BUGS_SYSTEM_VERSION_NUMBER = "2.00";

	public static final String DATA_CAPACITY_PLANNER_SYSTEM_NAME = "Data Capacity Planner";
	public static final String DATA_CAPACITY_PLANNER_SYSTEM_VERSION_NUMBER = "2.00";

	public static final String DATA_PROFILER_SYSTEM_NAME = "Data Profiler";
	public static final String DATA_PROFILER_SYSTEM_VERSION_NUMBER = "2.00";
	
	public static final String GENERATE_DATA_SYSTEM_NAME = "GenerateData";
	public static final String GENERATE_DATA_SYSTEM_VERSION_NUMBER = "2.00";

	public static final String DATA_MEDIC_SYSTEM_NAME = "Data Med+c";
	public static final String DATA_MEDIC_SYSTEM_VERSION_NUMBER = "2.00";
	
	///general system related constant values:
	public static final int DEFAULT_FIRST_N_INDEX_COLUMNS_ARE_THE_SAME = 3;
	/**
	 * 99999999 is far below Integer.MAX_VALUE (2147483647), so an int counter can count up to this
	 * limit without overflowing.
	 */
	public static final int MAXIMUM_RECORDS_TO_PROCESS_BEFORE_SEARCH_STOPS = 99999999;
	public static final int DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE = 180; // chars
	
	public static final int DEFAULT_NUMBER_OF_RECORDS_TO_INITALLY_PREVIEW = 500; 
	/**
	 * Given in whole seconds; a millisecond timer needs it multiplied by 1000, which gives 2000.
	 */
	public static final int DEFAULT_TIMED_MESSAGE_DURATION_SECONDS = 2;
	/**
	 * 128000000 bytes is 128 million, about 122 MiB in units of 1048576, and still fits an int.
	 */
	public static final int MAXIMUM_READABLE_FILE_SIZE = 128000000; // ~128Mb
	
	/**
	 * Both file-type labels repeat the text of the same-named fields in
	 * SystemDefaultValueConstants.
	 */
	public static final String TEXT_FILE_WITH_DELIMITED_FIELDS =
				"Text File With Delimited Fields";
	public static final String TEXT_FILE_WITH_FIXED_LENGTH_FIELDS =
				"Text File With Fixed Length Fields";
	
	/**
	 * Given in megabytes, unlike the byte count in MAXIMUM_READABLE_FILE_SIZE, so comparing the
	 * two needs a factor of 1048576 or 1000000.
	 */
	public static final int MINIMUM_RECOMMENDED_MB_OF_HEAP_MEMORY = 128;	
  
	public static final int DEFAULT_NUMBER_OF_RECORDS_TO_PREVIEW_FOR_RELATIONSHIP_COMPARISONS = 10000;
	
	public static final int MAXIMUM_NUMBER_OF_DIFFERENT_ALIASES = 512;
	public static final int MAXIMUM_NUMBER_OF_SELECTED_COLUMNS = 1024;

	/**
	 * Declared long, unlike its int neighbours; 86400 seconds equals 24 hours (24 x 60 x 60).
	 */
	public static final long MAX_AGE_IN_SECONDS_OF_LAST_ROW_COUNT_FOR_TABLE = 86400; // older ROW COUNT figure than this is considered stale
	public static final int DEFAULT_NUMBER_OF_MAXIMUM_NUMBER_OF_COLUMNS_IN_AN_INDEX = 16;
	public static final int DEFAULT_N_INITIAL_INDEX_COLUMNS_ARE_WORTHY = 3;
	public static final int DEFAULT_MINIMUM_AVERAGE_COUNT_PER_VALUE = 3;
	/**
	 * Counted in characters.
	 */
	public static final int MAX_LENGTH_OF_A_COLUMN_ALIAS_OR_FUNCTION = 48;
	
	public static final int MAXIMUM_NUMBER_OF_DIFFERENT_RULE_FILES = 512;
}
