/*
 * Gathers shared String, char and int literals: punctuation and whitespace pieces, digits, words
 * such as Cancel, Save and Edit, file-status message fragments, and tag names for data formats.
 * The class holds no methods and no mutable state. Every field is a static final String, char or
 * int with a literal initializer, so each is a compile-time constant that the compiler copies into
 * any class using it, and a changed value reaches those classes only once they are recompiled.
 * Several fragments carry their own spaces, dots or underscores, so they can be concatenated
 * without extra separators.
 */
package com.cydario.constants.basic;

public class BasicConstants {
	
	public static final String DATABASE_ERROR="Database Error";
	
	public static final String DATABASE_WARNING="Database Warning";
	
	/**
	 * The trailing space lets text follow directly: "Catalog : " + "sales" gives "Catalog :
	 * sales".
	 */
	public static final String CATALOG_SPACE_COLON_SPACE="Catalog : ";
	
	/**
	 * This is the four-letter word null, not a null reference, so a null variable never equals it;
	 * NULL_IN_LOWER_CASE_STRING holds the same text.
	 */
	public final static String NULL_STRING="null";
	
	/**
	 * A list created with this capacity holds ten elements before its backing array must grow; ten
	 * is also the capacity the no-argument ArrayList constructor uses.
	 */
	public final static int ARRAYLIST_INITIAL_CAPACITY=10;
	
	public final static String PERCENT_SIGN_STRING="%";
	
	/**
	 * Just "" (nothing at all)
	 */
	public final static String EMPTY_STRING="";
	
	public final static String SINGLE_SPACE_STRING=" ";
	
	public final static String NEWLINE_STRING="\n";
	
	public final static String QUESTION_MARK_STRING="?";
	
	public final static String FORWARD_SLASH_STRING="/";
	
	public final static String BACKWARD_SLASH_STRING="\\";
	
	public final static String ZERO_STRING="0";
	
	public static final String CANCEL_STRING="Cancel";
	
	public static final String CLOSE_STRING="Close";
	
	public static final String SAVE_STRING="Save";
	
	/**
	 * String.equals is case-sensitive, so "yes" does not equal this value and "no" does not equal
	 * NO_IN_UPPER_CASE_STRING; equalsIgnoreCase matches both.
	 */
	public static final String YES_IN_UPPER_CASE_STRING="YES";
	
	public static final String NO_IN_UPPER_CASE_STRING="NO";
	
	/**
	 * " : "
	 */
	public final static String SPACE_COLON_SPACE_STRING=" : ";
	
	/**
	 * ":"
	 */
	public final static String COLON_STRING=":";
	
	/**
	 * Joined with TXT it makes a file extension: DOT_STRING + TXT gives ".txt".
	 */
	public final static String DOT_STRING=".";
	
	
	
	/**
	 * Placed before NEWLINE_STRING it forms the two-character line ending \r\n; on its own it is a
	 * lone carriage return.
	 */
	public final static String CARRIAGE_RETURN_STRING="\r";
	
	/**
	 * The literal \\ is one escaped backslash, so this string has length 1 and holds the same text
	 * as BACKWARD_SLASH_STRING.
	 */
	public final static String DOUBLE_BACK_SLASH_STRING="\\";
	
	public final static String TWO_SPACE_CHARACTERS_STRING="  ";
	
	/**
	 * The leading space is part of the value: "Size" + this + "3" + CLOSE_ROUND_BRACKET_STRING
	 * gives "Size (3)".
	 */
	public final static String SPACE_AND_OPEN_ROUND_BRACKET_STRING=" (";
	

	public final static String OPEN_ROUND_BRACKET_STRING="(";
	

	public final static String CLOSE_ROUND_BRACKET_STRING=")";
	
	public final static String SINGLE_QUOTE_STRING="'";
	
	/**
	 * "null" 
	 */
	public final static String NULL_IN_LOWER_CASE_STRING="null";
	
	/**
	 * "command" 
	 */
	public final static String COMMAND_IN_LOWER_CASE_STRING="command";
	
	/**
	 * "..."
	 */
	public static final String DOT_DOT_DOT_STRING="...";
	
	public static final String R_LOWER_CASE_STRING="r";
	
	
	/**
	 * '0' 
	 */
	public final static char CHARACTER_0='0';
	/**
	 * '1' 
	 */
	public final static char CHARACTER_1='1';
	/**
	 * '2' 
	 */
	public final static char CHARACTER_2='2';
	/**
	 * '3' 
	 */
	public final static char CHARACTER_3='3';
	/**
	 * '4' 
	 */
	public final static char CHARACTER_4='4';
	/**
	 * '5' 
	 */
	public final static char CHARACTER_5='5';
	/**
	 * '6' 
	 */
	public final static char CHARACTER_6='6';
	
	/**
	 * ','
	 */
	public static final char COMMA_CHARACTER=',';
	
	public static final char QUESTION_MARK_CHARACTER='?';
	
	public final static String FILE="File";
	
	public final static String FILE_DOES_NOT_EXIST="File Does Not Exist";
	
	public final static String FILE_CANNOT_BE_READ="File Cannot Be Read";
	public final static String FILE_CANNOT_BE_DELETED="File Cannot Be Deleted";
	public final static String FILE_CANNOT_BE_WRITTEN="File Cannot Be Written";
	
	/**
	 * Unlike SPACE_DOES_NOT_EXIST_DOT this has no leading space, so "File" + SINGLE_SPACE_STRING +
	 * this and "File" + SPACE_DOES_NOT_EXIST_DOT both give "File does not exist.".
	 */
	public final static String DOES_NOT_EXIST_PLUS_DOT="does not exist.";
	
	public final static String EXISTS_BUT_CANNOT_BE_READ_PLUS_DOT="exists but cannot be read.";
	public final static String EXISTS_BUT_CANNOT_BE_DELETED_PLUS_DOT="exists but cannot be deleted.";
	public final static String EXISTS_BUT_CANNOT_BE_WRITTEN_PLUS_DOT="exists but cannot be written.";
	
	public final static String ERROR_READING_FILE="Error Reading File";
	
	public final static String SPACE_DOES_NOT_EXIST_DOT=" does not exist.";
	
	/**
	 * Source File
	 */
	public final static String SOURCE_FILE="Source File";
	
	/**
	 * Data Bugs Results File
	 */
	public final static String DATA_BUGS_RESULTS_FILE="Data Bugs Results File";
	
	public final static String EDIT="Edit";
	
	/**
	 * The value ends in an underscore, so appended text follows it directly: adding "X" gives
	 * "RuleFileDefines_X".
	 */
	public final static String RULE_FILE_DEFINES_="RuleFileDefines_";
	
	public final static String EQUALS_SIGN_STRING="=";
	
	/**
	 * Same words as EXISTS_BUT_CANNOT_BE_READ_PLUS_DOT without the final dot.
	 */
	public final static String EXISTS_BUT_CANNOT_BE_READ="exists but cannot be read";
	
	public final static String HASH_SIGN_STRING="#";
	
	public static final String DOUBLE_QUOTE_STRING="\"";
	
	/**
	 * The escape \" yields one double-quote character, the same character DOUBLE_QUOTE_STRING
	 * holds as a one-character String.
	 */
	public final static char DOUBLE_QUOTE_CHARACTER='\"';

	public final static char SINGLE_QUOTE_CHARACTER='\'';
	
	public final static String UNDERSCORE_STRING="_";
	
	public final static String COMMA_STRING=",";
	
	/**
	 * "Error"
	 */
	public static final String ERROR_IN_TITLE_CASE_STRING="Error";
	
	
	
	public static final String DOUBLE_FORWARD_SLASH_STRING="//";
	
	public static final String OPEN_ANGLE_BRACKET_STRING="<";
	
	public static final String CLOSE_ANGLE_BRACKET_STRING=">";
	
	public static final String OPEN_CURLY_BRACE_STRING="{";
	
	public static final String OPEN_SQUARE_BRACKET_STRING="[";
	
	public static final String CLOSE_CURLY_BRACE_STRING="}";
	
	public static final String CLOSE_SQUARE_BRACKET_STRING="]";
	
	
	/**
	 *"\\"
	 */
	public static final char BACK_SLASH_CHARACTER='\\';
	
	public static final char SINGLE_SPACE_CHARACTER=' ';
	
	public static final char CHARACTER_Z_LOWER_CASE='z';
	
	/**
	 * CHARACTER_A and CHARACTER_Z bound the upper-case ASCII letters, codes 65 to 90, so c >=
	 * CHARACTER_A && c <= CHARACTER_Z holds exactly for 'A' to 'Z'.
	 */
	public static final char CHARACTER_A='A';
	
	public static final char CHARACTER_Z='Z';
	
	
	/**
	 * "View"
	 */
	public static final String VIEW="View";
	
	
	/**
	 * These numbers are Strings, not ints, so text ordering applies: "10".compareTo("9") is
	 * negative because '1' sorts before '9'. Integer.parseInt gives the numeric value.
	 */
	public static final String EIGHT_STRING="8";
	
	public static final String NINE_STRING="9";
	
	public static final String TEN_STRING="10";
	public static final String ELEVEN_STRING="11";
	public static final String TWELVE_STRING="12";
	public static final String THIRTEEN_STRING="13";
	public static final String FOURTEEN_STRING="14";
	public static final String FIFTEEN_STRING="15";
	public static final String SIXTEEN_STRING="16";
	
	public static final String INSTRUCTIONS="Instructions";
	
	public static final String COURIER_STRING="Courier";
	
	/**
	 * With CHARACTER_0 to CHARACTER_6 these cover all ten decimal digits; subtracting CHARACTER_0
	 * gives a digit's value, e.g. '7' - '0' = 7.
	 */
	public static final char CHARACTER_7='7';
	public static final char CHARACTER_8='8';
	public static final char CHARACTER_9='9';
	
	/**
	 * "Match Results File"
	 */
	public static final String MATCH_RESULTS_FILE="Match Results File";
	
	public static final String THIRTY_STRING="30";
	
	/**
	 * "-"
	 */
	public static final String DASH_STRING="-";
	
	/**
	 * "IsLegalAccordingtoNamedRulesFileFunction"
	 */
	public static final String IS_LEGAL_ACCORDING_TO_NAMED_RULES_FILE_FUNCTION="IsLegalAccordingtoNamedRulesFileFunction";
	
	/**
	 * "Database"
	 */
	public static final String DATABASE="Database";
	
	/**
	 * "Analysis" 
	 */
	public static final String ANALYSIS="Analysis";
	
	/**
	 * (Just a string)
	 * "Right click for options."
	 */
	public static final String RIGHT_CLICK_FOR_OPTIONS="Right click for options.";
	
	
	
	public static final String DUMMY="dummy";
	
	
	/**
	 * From here to DELIMITED_FIELDS each format tag holds text identical to its own constant name,
	 * e.g. XML holds "XML". Every tag is therefore distinct and compares under equals exactly as
	 * its name would.
	 */
	public final static String COMMA_SEPARATED_VALUES="COMMA_SEPARATED_VALUES";

	public static final String TAB_SEPARATED_VALUES="TAB_SEPARATED_VALUES";

	public static final String PIPE_SEPARATED_VALUES="PIPE_SEPARATED_VALUES";

	public static final String FIXED_LENGTH_FIELDS="FIXED_LENGTH_FIELDS";

	public static final String FREE_TEXT="FREE_TEXT";

	public static final String HTML_WITH_LINE_BREAKS="HTML_WITH_LINE_BREAKS";

	public static final String PLAIN_HTML="PLAIN_HTML";

	public static final String HTML_TABLE="HTML_TABLE";

	public static final String HTML_LIST="HTML_LIST";

	public static final String XML="XML";

	public static final String SQL_SELECT_PLAIN="SQL_SELECT_PLAIN";

	/**
	 * Each _FORMATTED tag is a separate value from the tag with the same stem, e.g.
	 * SQL_SELECT_PLAIN_FORMATTED versus SQL_SELECT_PLAIN, so equals distinguishes the two
	 * variants.
	 */
	public static final String SQL_SELECT_PLAIN_FORMATTED="SQL_SELECT_PLAIN_FORMATTED";

	public static final String SQL_SELECT_FROM_TABLE="SQL_SELECT_FROM_TABLE";

	public static final String SQL_SELECT_FROM_TABLE_FORMATTED="SQL_SELECT_FROM_TABLE_FORMATTED";

	public static final String SQL_DELETE_FROM_TABLE="SQL_DELETE_FROM_TABLE";

	public static final String SQL_DELETE_FROM_TABLE_FORMATTED="SQL_DELETE_FROM_TABLE_FORMATTED";

	public static final String SQL_INSERT_SELECT_TABLE="SQL_INSERT_SELECT_TABLE";

	public static final String SQL_INSERT_SELECT_TABLE_FORMATTED="SQL_INSERT_SELECT_TABLE_FORMATTED";

	public static final String SQL_INSERT_PLAIN_SELECT="SQL_INSERT_PLAIN_SELECT";

	public static final String SQL_INSERT_PLAIN_SELECT_FORMATTED="SQL_INSERT_PLAIN_SELECT_FORMATTED";

	public static final String SQL_INSERT_SELECT_VALUES="SQL_INSERT_SELECT_VALUES";

	public static final String SQL_INSERT_SELECT_VALUES_FORMATTED="SQL_INSERT_SELECT_VALUES_FORMATTED";

	public static final String DELIMITED_FIELDS="DELIMITED_FIELDS";
	
	/**
	 * "Export Selection To External Editor"
	 */
	public static final String EXPORT_SELECTION_TO_EXTERNAL_EDITOR="Export Selection To External Editor";
	
	/**
	 * "txt"
	 */
	public static final String TXT="txt";
	
	/**
	 * "SaveAll"
	 */
	public static final String SAVE_ALL_STRING="SaveAll";
	
	/**
	 * "Statistics"
	 */
	public final static String STATISTICS="Statistics";
	
	/**
	 * "MatchCriteria"
	 */
	public final static String MATCH_CRITERIA="MatchCriteria";
	
	
	
}
