/*
 * Holds the module's fixed settings as static constants: file and directory paths, numeric limits
 * and defaults, matching-mode codes and an HTML note on how matching treats identical values. Each
 * path constant is built by appending a relative name to the base directory, directly or through
 * the help files directory. So all paths move together when the working directory or the base name
 * changes. Static final fields are initialised in declaration order, so each constant may only
 * build on constants declared above it.
 */
package priritec.constants;

import com.cydario.bosscat.BossCatStrings;

/**
 * Constants for the Find Duplicate Records module
 *
 *
 */
public class FindDuplicateRecordsConstants {
    /**
     * Resolved once, when the class loads, from the working directory, so later changes to
     * user.dir are not seen. Backslashes become forward slashes so every path below can be joined
     * with "/". For example, a working directory of C:\apps\fdr gives
     * C:/apps/fdr/priritec/. The trailing slash lets the constants below append
     * names with no separator.
     */
    public static final String FIND_DUPLICATE_RECORDS_BASE_DIRECTORY = BossCatStrings.replace(System.getProperty ("user.dir"), "\\", "/") + "/" + "priritec/";
    /**
     * Holds a full file path, subdirectory included, rather than a directory. With a working
     * directory of C:\apps\fdr it resolves to
     * C:/apps/fdr/priritec/ApplicationPreferences/ApplicationPreferences.txt.
     */
    public static final String FIND_DUPLICATE_RECORDS_APPLICATION_PREFERENCES_FILE = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "ApplicationPreferences/ApplicationPreferences.txt";
    public static final String FIND_DUPLICATE_RECORDS_TIPS_OF_THE_DAY_FILE = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "TipsOfTheDay/TipsOfTheDay.txt";
    /**
     * Ends with a slash, unlike most directory constants here, so file names can be appended with
     * no separator. The help contents file and the two function help index files are built that
     * way.
     */
    public static final String FIND_DUPLICATE_RECORDS_HELP_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "HelpFiles/";
    /**
     * Has no trailing slash and resolves to, for example,
     * C:/apps/fdr/priritec/HelpFiles/ScreenPrints, so a file name joined to it needs its own
     * separator.
     */
    public static final String FIND_DUPLICATE_RECORDS_HELP_FILES_SCREEN_PRINTS_DIRECTORY = FIND_DUPLICATE_RECORDS_HELP_FILES_DIRECTORY + "ScreenPrints";
    /**
     * Holds exactly the base directory, trailing slash included, not a subdirectory of it.
     */
    public static final String FIND_DUPLICATE_RECORDS_APPLICATION_STARTUP_PARAMETERS_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;
    /**
     * Like most directory constants below, this one has no trailing slash. A caller joining a file
     * name must add "/" itself, or the name runs into the directory name.
     */
    public static final String FIND_DUPLICATE_RECORDS_MATCH_CRITERIA_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "MatchCriteria";
    public static final String FIND_DUPLICATE_RECORDS_MATCH_CRITERIA_OPTIONS_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "MatchCriteriaOptions";
    public static final String FIND_DUPLICATE_RECORDS_STATISTICS_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "StatisticsFiles";
    public static final String FIND_DUPLICATE_RECORDS_SOURCE_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY +"SourceFiles";
    public static final String FIND_DUPLICATE_RECORDS_SOURCE_FILE_DEFINITIONS_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY +"SourceFileDefinitions";
    public static final String FIND_DUPLICATE_RECORDS_FILTER_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY +"Filters";
    public static final String FIND_DUPLICATE_RECORDS_RULE_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "RuleFiles";
    public static final String FIND_DUPLICATE_RECORDS_LIST_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "ListFiles";
    public static final String FIND_DUPLICATE_RECORDS_EQUIVALENTS_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "EquivalentsFiles";
    public static final String FIND_DUPLICATE_RECORDS_DELETED_RECORDS_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "DeletedRecords";
    public static final String FIND_DUPLICATE_RECORDS_EXPORTED_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "ExportedFiles";
    /**
     * Holds a full file path, not a directory, like the other constants here whose value ends in
     * .txt.
     */
    public static final String FIND_DUPLICATE_RECORDS_MATCH_ALIAS_FILE = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "MatchAliases/MatchAliases.txt";
    public static final String FIND_DUPLICATE_RECORDS_CONVERSION_ALIAS_FILE = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "ConversionAliases/ConversionAliases.txt";
    public static final String FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "RulesToMatchFunctions/RulesToMatchFunctions.txt";
    public static final String FIND_DUPLICATE_RECORDS_PRIORITISE_RULE_FILES_FILE = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "PrioritiseRuleFiles/PrioritiseRuleFiles.txt";
    public static final String FIND_DUPLICATE_RECORDS_GENERATED_SQL_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "SQLFilesGenerated";
    public static final String FIND_DUPLICATE_RECORDS_EXTERNAL_EDITOR_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "ExternalEditorFiles";
    public static final String FIND_DUPLICATE_RECORDS_SUPPORTED_DATABASE_FORMATS_FILE = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "SupportedDatabaseFormats/SupportedDatabaseFormats.txt";
    /**
     * Resolves under the help files directory, for example to
     * C:/apps/fdr/priritec/HelpFiles/Contents.txt.
     */
    public static final String FIND_DUPLICATE_RECORDS_HELP_FILES_CONTENT_FILE = FIND_DUPLICATE_RECORDS_HELP_FILES_DIRECTORY + "Contents.txt";
    public static final String FIND_DUPLICATE_RECORDS_ADDITIONAL_SQL_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "SQLFilesAdditionalDataManipulation";
    public static final String FIND_DUPLICATE_RECORDS_ROW_COUNTS_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "RowCounts";
    public static final String FIND_DUPLICATE_RECORDS_BUG_COUNTS_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "BugCounts";
    public static final String FIND_DUPLICATE_RECORDS_SORT_INFORMATION_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "SortInformation";
    public static final String FIND_DUPLICATE_RECORDS_SORT_AREA_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "SortArea";
    /**
     * These help frame names are bare file names with no directory. Unlike the path constants they
     * do not depend on the working directory, and whoever opens them must resolve them against a
     * directory.
     */
    public static final String FIND_DUPLICATE_RECORDS_MAIN_HELP_FRAME_NAME = "FindDuplicateRecords.html";
    public static final String FIND_DUPLICATE_RECORDS_A_TYPICAL_SESSION_HELP_FRAME_NAME = "SettingUpASearchForDuplicateRecords.html";
    public static final String FIND_DUPLICATE_RECORDS_CHANGELOG_HELP_FRAME_NAME = "ChangeLog.html";
    public static final String FIND_DUPLICATE_RECORDS_RELEASE_NOTES_HELP_FRAME_NAME = "ReleaseNotes.html";
    /**
     * Despite the FILE_NAME suffix, holds a full path under the InternalTests subdirectory of the
     * base directory, as do the next two constants.
     */
    public static final String FIND_DUPLICATE_RECORDS_RULE_FILE_FUNCTIONS_FILE_NAME = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "InternalTests/RuleFileFunctionsTests.txt";
    public static final String FIND_DUPLICATE_RECORDS_CONVERSION_FUNCTIONS_FILE_NAME = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "InternalTests/ConversionFunctionsTests.txt";
    public static final String FIND_DUPLICATE_RECORDS_MATCHING_FUNCTIONS_FILE_NAME = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "InternalTests/MatchingFunctionsTests.txt";
    /**
     * Appended straight onto the help files directory, which already ends in a slash, giving for
     * example C:/apps/fdr/priritec/HelpFiles/MatchingFunctionsHelp.txt.
     */
    public static final String FIND_DUPLICATE_RECORDS_MATCHING_FUNCTIONS_INDEX_HELP_FILE_NAME = FIND_DUPLICATE_RECORDS_HELP_FILES_DIRECTORY + "MatchingFunctionsHelp.txt";
    public static final String FIND_DUPLICATE_RECORDS_CONVERSION_FUNCTIONS_INDEX_HELP_FILE_NAME = FIND_DUPLICATE_RECORDS_HELP_FILES_DIRECTORY + "ConversionsFunctionsHelp.txt";
    public static final String FIND_DUPLICATE_RECORDS_SCHEMA_CENTER_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "SchemaCenterFiles";
    public static final String FIND_DUPLICATE_RECORDS_CONNECTION_CENTER_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "ConnectionCenterFiles";
    public static final String FIND_DUPLICATE_RECORDS_DATABASE_MODEL_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "DatabaseModelFiles";
    public static final String FIND_DUPLICATE_RECORDS_RULE_FILES_ACTIVE_LIST_FILE = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "RuleFilesActiveList/RuleFilesActiveList.txt";
    /**
     * This constant and the two later ones set to 500 are separate fields, so changing one leaves
     * the others at 500.
     */
    public static final int DEFAULT_NUMBER_OF_RECORDS_TO_PREVIEW_TO_ANALYSE_DATA_CLASS = 500;
    public static final int MAXIMUM_NUMBER_OF_SOURCE_FILE_FIELDS = 500;
    public static final int MAIN_SCREEN_DIVIDER_LOCATION = 300;
    public static final int DEFAULT_TIMED_MESSAGE_DURATION_SECONDS = 2;
    /**
     * Stays well inside int range, as do the other numeric limits here; the largest, 999999, is
     * far below Integer.MAX_VALUE.
     */
    public static final int MAXIMUM_NUMBER_OF_DIFFERENT_ALIASES = 512;
    public static final int DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE = 120;
     public static final int DEFAULT_NUMBER_OF_RECORDS_TO_INITIALLY_PREVIEW = 500;
     /**
      * At 999999 it fits in six decimal digits.
      */
     public static final int MAXIMUM_NUMBER_OF_DUPLICATE_RECORDS_TO_FIND_BEFORE_SEARCH_STOPS = 999999;
     /**
      * Given as a record count, fifty thousand.
      */
     public static final int MAXIMUM_NUMBER_OF_RECORDS_BEFORE_MANDATORY_FILE_SORT = 50000;
     /**
      * Ends with a slash, so the default stop word file can be built by direct concatenation,
      * giving for example C:/apps/fdr/priritec/StopWordFiles/StopWords.txt.
      */
     public static final String FIND_DUPLICATE_RECORDS_STOP_WORD_FILES_DIRECTORY = FIND_DUPLICATE_RECORDS_BASE_DIRECTORY + "StopWordFiles/";
     public static final String DEFAULT_STOP_WORD_FILE = FIND_DUPLICATE_RECORDS_STOP_WORD_FILES_DIRECTORY + "StopWords.txt";

    //Matching modes
    public static final int BASIC_MATCHING_MODE = 0;
    /**
     * The matching-mode codes are consecutive ints starting at zero, basic being 0. A new mode
     * given the next free value, 4, keeps that sequence unbroken.
     */
    public static final int INTERMEDIATE_MATCHING_MODE = 1;
    public static final int ADVANCED_MATCHING_MODE = 2;
    /**
     * The highest mode code, 3.
     */
    public static final int OTHER_MATCHING_CRITERIA_MODE = 3;
    //Underlying matching principles
    public static final String UNDERLYING_MATCHING_PRINCIPLES = "Note that most matching functions will match identical values, no matter what their type or name.<BR><BR>However, the following functions are exceptions to this.<BR><BR><UL><LI>A <B>IF_DIFFERENT_MATCH()</B> A    = FALSE</LI><LI>A <B>IF_DIFFERENT_MATCH_IC()</B> A    = FALSE</LI><LI>A <B>!<B>=()</B> A    = FALSE</LI><LI>A <B>!=IC()</B> A    = FALSE</LI><LI>A <B>NOT_BOTH_EMPTY_MATCH()</B> A    = FALSE</LI><LI>A <B>NEVER_MATCH()</B> A    = FALSE</LI></UL><BR><BR>";
}
