package com.cydario.bosscat;

import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.systempreferences.SystemPreferences;
import java.util.StringTokenizer;
import java.util.ArrayList;
import java.util.Arrays;
import com.cydario.caches.CachedTextFileValuesInFileStaticResourcesHashMap;
import genericfunctions.MessageLogger;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.HashSet;

/**
 * BossCat Special Strings Routines.
 * 
 * <br><br> Some methods rely on {@link BossCatRemoveCharactersFromString} for
 * creating strings via removing unwanted characters
 * 
 */
public final class BossCatStrings {
/** The single underscore character string. */
private static final String SINGLE_UNDERSCORE_CHARACTER = "_";

private static final String IN_FILE = " in file";

/** The single comma character string. */
private static final String SINGLE_COMMA_CHARACTER = ",";

/** The does value exist in text file constant. */
private static final String DOES_VALUE_EXIST_IN_TEXT_FILE = "doesValueExistInTextFile";

/** The does pattern exist in text file constant. */
private static final String DOES_PATTERN_EXIST_IN_TEXT_FILE = "doesPatternExistInTextFile";

/** The does value exist in text file as value with an explanation constant. */
private static final String DOES_VALUE_EXIST_IN_TEXT_FILE_AS_VALUE_WITH_AN_EXPLANATION = "doesValueExistInTextFileAsValueWithAnExplanation";

private static final String VALUE_WITHOUT_SPACES_AND_PUNCTUATION_MATCHED_PATTERN = "Value (without spaces and punctuation) matched pattern";

private static final String VALUE_WITHOUT_PUNCTUATION_MATCHED_PATTERN = "Value (without punctuation) matched pattern";

private static final String VALUE_WITHOUT_SPACES_MATCHED_PATTERN = "Value (without spaces) matched pattern";

/** The single space character string. */
private static final String SINGLE_SPACE_CHARACTER = " ";

/** The single full stop character string. */
private static final String SINGLE_FULL_STOP_CHARACTER = ".";

    /**
     * Shared by every caller of the test routine and replaced at the start of each run.
     */
    private static StringBuffer testResultsInfoStringBuffer = new StringBuffer("");

/**
 * Lookup table for stripping accents: each row starts with the plain
 * character, followed by the accented characters that map to it.
 * e.g. Ç and ç are treated as accented versions of C and c,
 * Ø and ø as accented versions of O and o.
 */
private final static char[][] charsWithAccentsArray = {
{ 'A', 'À', 'Á', 'Â', 'Ã', 'Ä', 'Å' },	
{ 'E', 'È', 'É', 'Ê', 'Ë' },		
{ 'I', 'Ì', 'Í', 'Î', 'Ï' },		
{ 'O', 'Ò', 'Ó', 'Ô', 'Õ', 'Ö' , 'Ø'},		
{ 'U', 'Ù', 'Ú', 'Û', 'Ü' },		
{ 'a', 'à', 'á', 'â', 'ã', 'ä', 'å' },
{ 'e', 'è', 'é', 'ê', 'ë' },		
{ 'i', 'ì', 'í', 'î', 'ï' },	
{ 'o', 'ð', 'ò', 'ó', 'ô', 'õ', 'ö' , 'ø'},	
{ 'u', 'ù', 'ú', 'û', 'ü' },	
{ 'C', 'Ç' },
{ 'c', 'ç' }, 
{ 'N', 'Ñ' },		
{ 'n', 'ñ' },		
{ 'Y', 'Ý' },		
{ 'y', 'ý', 'ÿ' },
{ 'x', '×' }
} ;


	
static int getKeyboardDistanceFor( final char c1, final char c2 )
{
	
// check the shift map first: a key and its shifted character count as distance 0
	String shiftMapString = "1!2\"3£4$5%6^7&8*9(0)-_=+`¬\\|,<.>/?;:'@#~[{]}";
				
	// The shift map holds pairs at even offsets, a key followed by its shifted character, so z+1
	// stays inside the 44-character string.
	for(int z = 0; z < shiftMapString.length(); z+=2){
		if( shiftMapString.charAt(z) == c1 && shiftMapString.charAt(z+1) == c2) return 0;
		else if( shiftMapString.charAt(z) == c2 && shiftMapString.charAt(z+1) == c1) return 0;
	}			
				
	// rows come in pairs: shifted row followed by the unshifted row
	final String[] keyBoardMap = {"!\"£$%^&*()_+", "1234567890-=", "QWERTYUIOP{}", "QWERTYUIOP[]", "ASDFGHJKL:@~", "ASDFGHJKL;'#", "|ZXCVBNM<>?", "\\ZXCVBNM,./"};
	int chr1Lat = -1;
	int chr1Long = -1;
	int chr2Lat = -1;
	int chr2Long = -1;
	boolean chr2Found = false;
	boolean chr1Found = false;
	
	for( int i = 0;i < keyBoardMap.length; i++ )
	{
		for( int x = 0; x < keyBoardMap[i].length(); x++ )
		{
			// Only the first row holding a character is used, and lookups are upper-cased, so 'q'
			// and 'Q' land on the same key.
			if( !chr1Found && Character.toUpperCase(c1) == keyBoardMap[i].charAt(x))
			{
				chr1Lat = i;
				chr1Lat/=2;
				chr1Found = true;
				chr1Long = x;
			}
			
			if( !chr2Found && Character.toUpperCase(c2) == keyBoardMap[i].charAt(x))
			{
				chr2Lat = i;
				chr2Lat/=2;
				chr2Found = true;
				chr2Long = x;
			}
		}
		
		// Scanning stops once both characters have a position.
		if( chr1Found && chr2Found)break;
	}

	// With 'Q' and 'W' (same row, columns 0 and 1) this returns 1; with 'Q' and 'E' (columns 0 and
	// 2) it returns 2.
	if( Math.abs(chr1Lat-chr2Lat) <= 1 && Math.abs(chr1Long-chr2Long) <= 1 )
	{
		// adjacent keys
		return 1;
	}
	else if( Math.abs(chr1Lat-chr2Lat) <= 2 && Math.abs(chr1Long-chr2Long) <= 2 )
	{
		// keys one key apart
		return 2;	
	}
	else
	{
		return 3;	
	}
}
	
	
/**
 * searches within line for charToFind and returns the characters at
 * index position of the nth occurance
 * Pass: <br>
 * String line <br>
 * char charToFind <br>
 * #nth occurrence <br><br>
 * Returns: <br><br>
 * index position of the nth occurence , or -1 if not found
 */
public static int getNthIndexOfChar( final String line,
                                     final char charToFind,
                                     final int nth )
{
	int nthTimes = 0;
	
	for(int z = 0; z < line.length(); z++){
		if( line.charAt(z) == charToFind) {
			// The pre-increment makes nth 1-based, so nth of 0 or less never matches and gives -1.
			if( ++nthTimes == nth ) return z;
		}
	}
	
	return -1;
}


/**
 * searches within line for charToFind and returns the characters at
 * index position of the nth occurence ignore case
 * Pass: <br>
 * String line <br>
 * char charToFind <br>
 * #nth occurence <br><br>
 * Returns: <br><br>
 * index position of the nth occurence , or -1 if not found <br> 
 */
public static int getNthIndexOfCharIgnoreCase( final String line,
                                               final char charToFind,
                                               final int nth )
{
	int nthTimes = 0;
	
	for(int z = 0; z < line.length(); z++){
		// Each char is upper-cased on its own, so the index always refers to the original line.
		if( Character.toUpperCase(line.charAt(z)) == Character.toUpperCase(charToFind)) {
			if( ++nthTimes == nth ) return z;
		}
	}
	
	return -1;
}

/**
 * searches within line for stringToFind and returns the characters at
 * index position of the nth occurence 
 * Pass: <br>
 * String line <br>
 * String stringToFind <br>
 * #nth occurrence  <br><br>
 * Returns: <br>
 * index position of the nth occurence , or -1 if not found
 */
public static int getNthIndexOfString( final String line,
                                       final String stringToFind,
                                       final int nth )
{
	int nthTimes = 0;
	
	int x = 0;
	int i = 0;
	// An empty line never enters the loop and always returns -1.
	for( i = 0; i < line.length();  ){
		// The next search starts one past the last match, so overlapping matches count: in "aaa",
		// the 2nd "aa" is at index 1.
		x = line.indexOf(stringToFind, i);
		if( x < 0 )return -1;
		
		if( ++nthTimes == nth ) return x;
		
		i=x+1;
	}

	return -1;
}


/**
 * searches within line for stringToFind and returns the characters at
 * index position of the nth occurence ignore case.
 * <p>
 * <b>Passed:</b><br>
 * <li>String line </li>
 * <li>String stringToFind </li>
 * <li>#nth occurrence </li>
 * <p>
 * <b>Returns:</b><br>
 * <li>index position of the nth occurence , or -1 if not found</li>
 */
public static int getNthIndexOfStringIgnoreCase( final String line,
                                                 final String stringToFind,
                                                 final int nth )
{
	int nthTimes = 0;
	
	int x = 0;
	int i = 0;
	for( i = 0; i < line.length();  ){
		// The index returned is a position in the upper-cased copy of line, not in line itself.
		x = line.toUpperCase().indexOf(stringToFind.toUpperCase(), i);
		if( x < 0 )return -1;
		
		if( ++nthTimes == nth ) return x;
		
		i=x+1;
	}
	
	return -1;
}



/**
 * Runs a fixed set of test cases against the internal field parsing methods
 * and appends the results, with pass and fail totals, to the test results
 * info string buffer.
 * 
 * @param parentFrame the parent frame
 */
public static void testInternalParsingFunctionsForGenerateData(final FindDuplicatesJFrame parentFrame){
	
// This replaces the whole buffer, so results from any earlier run are discarded.
setTestResultsInfoStringBuffer( new StringBuffer("Test Of Internal Parsing Functions\n"
	+ "----------------------------------\n\n"));


// each row: function name, input string, delimiter characters, field enclosing characters, "=", expected outputs
Object[][] testInternalParsingFunctions = {
		
{"getAllFields()", "a|a|a", "|" ,  "" ,"=",  new String[]{ "a", "a", "a"}},
{"getAllFields()", "a\ta\ta", "\t" ,  "" ,"=",  new String[]{ "a", "a", "a"}},
{"getAllFields()", "a\ta\ta|a|a|a", "\t|" ,  "" ,"=",  new String[]{ "a", "a", "a", "a", "a", "a"}},
		
{"getAllFields()", "a.a a\ta,a'a!a\"a?a", SystemPreferences.getDefinedWordBoundaryCharacters() ,  "" ,"=",  new String[]{ "a", "a", "a", "a", "a", "a", "a", "a", "a"}},
		 
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'STEVE', 'DAVE'",  ",", "'" ,"=",  new String[]{ "STEVE", "DAVE"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'STEVE','DAVE'",  ",", "'" ,"=",  new String[]{ "STEVE", "DAVE"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'STEVE','DAVE'    ,      'STEVE'",  ",", "'" ,"=",  new String[]{ "STEVE", "DAVE", "STEVE"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'STE'VE','DAVE'    ,      'STEVE'",  ",", "'" ,"=",  new String[]{ "STE'VE", "DAVE", "STEVE"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a",  ",", "'\"`" ,"=",  new String[]{ "a", "a", "a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "' '",  ",", "'\"`" ,"=",  new String[]{ " "}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a",  ",", "'" ,"=",  new String[]{ "a", "a", "a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "a,a,a",  ",", "" ,"=",  new String[]{ "a", "a", "a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a','a','a'",  ",", "" ,"=",  new String[]{ "'a'", "'a'", "'a'"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,','a,'",  ",", "'" ,"=",  new String[]{ "a,", "a,", "a,"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t','a\t','a\t'",  ",", "'" ,"=",  new String[]{ "a\t", "a\t", "a\t"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\t'\t'a\t'",  "\t", "'" ,"=",  new String[]{ "a\t", "a\t", "a\t"}},

{"getAllFieldsIgnoringFieldEnclosingCharacters()", " a , a , a ",  ",", "'\"`" ,"=",  new String[]{ "a", "a", "a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,a,a'",  ",", "'\"`" ,"=",  new String[]{ "a,a,a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a','a','a'",  ",", "'\"`" ,"=",  new String[]{ "a", "a", "a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a''','''a','a'",  ",", "'\"`" ,"=",  new String[]{ "a''", "''a", "a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,',',a'",  ",", "'\"`" ,"=",  new String[]{ "a,", "a,", ",a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "',a,,',',,a,',',,,a'",  ",", "'\"`" ,"=",  new String[]{ ",a,,", ",,a,", ",,,a"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t\t\t'\t'a\t\t\t'\t'a\t\t\t'",  "\t", "'" ,"=",  new String[]{ "a\t\t\t", "a\t\t\t", "a\t\t\t"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\t\t\t'\t'\t\t\t'\t'\t\t\t'",  "\t", "'" ,"=",  new String[]{ "\t\t\t", "\t\t\t", "\t\t\t"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\t\t\t'\t\"\t\t\t\"\t'\t\t\t'",  "\t", "\"'" ,"=",  new String[]{ "\t\t\t", "\t\t\t", "\t\t\t"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'\ta\t'\t'\ta\t'\t'\ta\t'",  "\t", "'" ,"=",  new String[]{ "\ta\t", "\ta\t", "\ta\t"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t\"a\t\"\t`a\t`",  "\t", "'\"`" ,"=",  new String[]{ "a\t", "a\t", "a\t"}},

{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\\t'\t'a\t'\t'a\t'",  "\t", "'" ,"=",  new String[]{ "a\\t", "a\t", "a\t"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\\t'\t'a\t'",  "\t", "'" ,"=",  new String[]{ "a\t", "a\\t", "a\t"}},
{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a\t'\t'a\t'\t'a\\t'",  "\t", "'" ,"=",  new String[]{ "a\t", "a\t", "a\\t"}},

{"getAllFieldsIgnoringFieldEnclosingCharacters()", "'a,','a,',',a'",  ",", "'\"`" ,"=",  new String[]{ "a,", "a,", ",a"}},

				} ;


int failCount = 0, passCount = 0;
parentFrame.setCurrentProcessPhase("Test Of Internal Parsing Functions ...");
parentFrame.setCurrentProcessTotal( testInternalParsingFunctions.length);


for(int testNo = 0;testNo<testInternalParsingFunctions.length;testNo++)
{
	BossCatSleep.sleep(50);
	
	// A cancel returns straight away, so the totals line is never appended for a cancelled run.
	if( parentFrame.isProcessCancelledByUser() )return;
	
	parentFrame.setCurrentProcessNumber(testNo+1);
	
	String functionToTest = testInternalParsingFunctions[testNo][0].toString();

	// Each test row holds the function name, then the inputs, then the "=" marker, then the
	// expected array, so length minus 3 leaves only the inputs. A 6-element row gives 3 inputs:
	// input string, delimiters, enclosing characters.
	String[] functionInputs = new String[testInternalParsingFunctions[testNo].length-3];
	
	// The expected outputs are always the last element of the row, held as an Object array.
	Object[] expectedFunctionOutputs = (Object[])testInternalParsingFunctions[testNo][testInternalParsingFunctions[testNo].length-1];
	
	
	StringBuilder sb = new StringBuilder("");
	sb.append(functionToTest).append(" : ");
	
	sb.append("\nInputs          : ");
	for(int x=0;x<functionInputs.length;x++)
	{
		functionInputs[x] = testInternalParsingFunctions[testNo][x+1].toString();
		sb.append("\"").append(functionInputs[x]).append("\"");
		if( x < functionInputs.length -1) sb.append(", ");
		else sb.append("\n");
	}

	sb.append("Expected Output : ");
	// Only the last index does any work here; earlier indexes are skipped.
	for(int x=0;x<testInternalParsingFunctions[testNo].length;x++)
	{
		
		if( x == testInternalParsingFunctions[testNo].length-1 ) 
		{
			// print out the expected outputs
			for(int i =0;i<expectedFunctionOutputs.length; i++)
			{
				sb.append("\"").append(expectedFunctionOutputs[i].toString()).append("\"");
				if( i < expectedFunctionOutputs.length -1) sb.append(", ");
				else sb.append("\n");
			}
		}
	}
	
	if( functionToTest.equals("getAllFields()"))
	{	
		// Only the input string and the delimiters are passed; the enclosing characters column
		// appears only in the report.
		Object[] actualOutputs = getAllFields(functionInputs[0], functionInputs[1]);

		sb.append("Actual Output   : ");
		for(int i =0;i<actualOutputs.length; i++)
		{
			sb.append("\"").append(actualOutputs[i]).append("\"");
			if( i < actualOutputs.length -1) sb.append(", ");
			else sb.append("\n");
		}

		// Only failing tests are written to the results buffer in full; passing tests only add to
		// passCount.
		if( actualOutputs.length != expectedFunctionOutputs.length )
		{
			++failCount;
			getTestResultsInfoStringBuffer().append(sb.toString());
			getTestResultsInfoStringBuffer().append("Result          : Fail. (Output Length).\n\n");	
		}
		else
		{
			boolean isFail = false;
			for(int i =0;i<actualOutputs.length; i++)
			{
				// Outputs are compared by their toString values, element by element; the first
				// mismatch fails the test.
				if( !(actualOutputs[i].toString().equals(expectedFunctionOutputs[i].toString()))) 
				{
					++failCount;
					getTestResultsInfoStringBuffer().append(sb.toString());
					isFail = true;
					getTestResultsInfoStringBuffer().append("Result          : Fail. (Output).\n\n");
					break;
				}
			}
			if( !isFail )++passCount;
		}
		
		continue;
	}
	
	if( functionToTest.equals("getAllFieldsIgnoringFieldEnclosingCharacters()"))
	{
		// Unlike getAllFields, this also receives the enclosing characters column.
		Object[] actualOutputs = getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(functionInputs[0],functionInputs[1],functionInputs[2],false,null);

		sb.append("Actual Output   : ");
		for(int i =0;i<actualOutputs.length; i++)
		{
			sb.append("\"").append(actualOutputs[i]).append("\"");
			if( i < actualOutputs.length -1) sb.append(", ");
			else sb.append("\n");
		}

		if( actualOutputs.length != expectedFunctionOutputs.length )
		{
			++failCount;
			getTestResultsInfoStringBuffer().append(sb.toString());
			getTestResultsInfoStringBuffer().append("Result          : Fail. (Output Length).\n\n");	
		}
		else
		{
			boolean isFail = false;
			for(int i =0;i<actualOutputs.length; i++)
			{
				if( !(actualOutputs[i].toString().equals(expectedFunctionOutputs[i].toString()))) 
				{
					++failCount;
					getTestResultsInfoStringBuffer().append(sb.toString());
					isFail = true;
					getTestResultsInfoStringBuffer().append("Result          : Fail. (Output).\n\n");
					break;
				}
			}
			if( !isFail )++passCount;
		}
		continue;
	}
}



// The total counts every row, including any whose function name matches neither branch.
getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append( testInternalParsingFunctions.length).append("   Pass : ").append( setLength(Integer.toString(passCount),5,' ')).append(" Fail : ").append( setLength(Integer.toString(failCount),5,' ')).append(".\n\n\n");	

}

	
public static String reverse(final String originalString) {
	// A null originalString makes the StringBuffer constructor throw NullPointerException.
	StringBuffer sb = new StringBuffer(originalString);
	return sb.reverse().toString();
}

/**
 * checks to see if this is a valid hexadecimal number
 */
public static boolean parsesToHexNumber(final String originalString) {
	// An empty string has no characters to reject and returns true; a sign or "0x" prefix returns
	// false.
	for(int x = 0; x < originalString.length(); x++){
		char c = originalString.charAt(x);
		if( !Character.isDigit(c) && !BossCatArrays.contains(new String[]{"A","B","C","D","E","F"}, ""+ c, true )) return false; 
	}
return true;
}



/**
 * returns a randomly chosen one of the passed options
 * @param options the options to choose from
 * @return the chosen option
 */
public static String getRandomOneOf(final String[] options) {
	int rand = BossCatNumbers.getRandomIntegerInRange(0, options.length-1);
return options[rand];
}



/**
 * strips of any none alpha numeric characters
 * leaving just alphabetical and numericals
 * @param originalString
 * @return the string with only letters and digits, or the original string if null or empty
 */
public static String removeNonAlphaNumerics(final String originalString) {

	// Null and empty input come back as passed in, so a null result is possible.
	if ( originalString == null || originalString.length() == 0 ) return originalString;
	StringBuilder returnString = new StringBuilder("");
	
	for(int x = 0;x < originalString.length(); x++ )
	{
		char c = originalString.charAt(x);
		
		// Character.isLetter and isDigit accept non-ASCII letters and digits too, so accented
		// letters are kept.
		if( Character.isLetter(c) || Character.isDigit(c)) returnString.append(c);
	}
		
return returnString.toString();
}



/**
 * remove any sentences where the sentence is in the array passed

 * @return the string that now has the sentences parsed in the array removed
 */
public static String removeSentencesAtIndexes(final String originalString,
                                              final int[] sentenceNumbersArray) {
	String s = "";
	
	// Passing true makes the boundary characters come back as tokens of their own, so they can be
	// kept or dropped.
	StringTokenizer document = new StringTokenizer( originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true );

	StringBuilder sb = new StringBuilder("");
	int plc = 0;
	
	boolean isJustRemovedASentence=false;
	while (document.hasMoreTokens()) {	
	    s = document.nextToken();
	   
		// a boundary character is dropped when it ends a removed sentence
		if( s.length() == 1 && SystemPreferences.getDefinedSentenceBoundaryCharacters().contains(s)){
			// Only the first boundary character after a removed sentence is dropped; in "A?! B"
			// with sentence 1 removed, the "!" stays. Removing 2 from "A. B. C." drops " B" and
			// its ".", giving "A. C.".
			if( !isJustRemovedASentence) sb.append(s);
			isJustRemovedASentence = false;
		}
		else{
			// Sentence numbers are 1-based and count every token that is not a single boundary
			// character, including the text after the last boundary. Whitespace between sentences
			// belongs to the following token.
			++plc;
			if( !BossCatArrays.contains( sentenceNumbersArray  , plc)) 
			{
				sb.append(s);		
				isJustRemovedASentence = false;
			}
			else
			{
				isJustRemovedASentence = true;
			}
		}
	}
	return BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(sb.toString());
}



/**
 * remove any sentences whose number lies within the passed range (inclusive)

 * @return the string that now has the sentences in the range removed
 */
public static String removeSentencesAtIndexesInRange(final String originalString,
                                                     final int startIndex,
                                                     final int endIndex) {
	String s = "";
	
	StringTokenizer document = new StringTokenizer( originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true );

	StringBuilder sb = new StringBuilder("");
	int plc = 0;
	
	boolean isJustRemovedASentence=false;
	while (document.hasMoreTokens()) {	
	    s = document.nextToken();
	   
		// a boundary character is dropped when it ends a removed sentence
		if( s.length() == 1 && SystemPreferences.getDefinedSentenceBoundaryCharacters().contains(s)){
			if( !isJustRemovedASentence) sb.append(s);
			isJustRemovedASentence = false;
		}
		else{
			++plc;
			// The range is 1-based and inclusive at both ends; a start above the end removes
			// nothing.
			if( plc >= startIndex && plc <= endIndex) 
			{
				isJustRemovedASentence = true;
			}
			else
			{
				sb.append(s);		
				isJustRemovedASentence = false;
			}
		}
	}
	return BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(sb.toString());
}



/**
 * remove any words where the word is in the array passed

 * @return the string that now has the words parsed in the array removed
 */
public static String removeWordsAtIndexes(final String originalString,
                                          final int[] wordNumbersArray) {
	String s = "";
	
	StringTokenizer document = new StringTokenizer( originalString, SystemPreferences.getDefinedWordBoundaryCharacters(), true );

	StringBuilder sb = new StringBuilder("");
	int plc = 0;
	while (document.hasMoreTokens()) {	
	    s = document.nextToken();
	   
		if( s.length() == 1 && SystemPreferences.getDefinedWordBoundaryCharacters().contains(s)){
			// Word boundary characters are always kept, so removing 2 from "a b c" leaves "a  c"
			// before the final whitespace pass.
			sb.append(s);
		}
		else{
			++plc;
			if( !BossCatArrays.contains( wordNumbersArray  , plc)) sb.append(s);
		}
	}
	return BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(sb.toString());
}

	
	
	/**
	 * Removes all of the words in a specified range from the original string.
	 * @param originalString the string whose words in range will be removed
	 * @param startWordIndex index of first word to remove
	 * @param endWordIndex index of last word to remove
	 * @return original string with all of the words in specified range removed
	 */
	public static String removeWordsAtIndexesInRange(String originalString, int startWordIndex, int endWordIndex) {
		
		StringTokenizer st = new StringTokenizer(originalString, SystemPreferences.getDefinedWordBoundaryCharacters(), true);
		StringBuilder sb = new StringBuilder("");
		int index = 0;

		while (st.hasMoreTokens()) {
			String token = st.nextToken();
				
			// With returnDelims true, each boundary character comes back as its own one-character
			// token, so a length of 1 plus membership identifies a delimiter.
			if (token.length()==1 && SystemPreferences.getDefinedWordBoundaryCharacters().contains(token)) {
				// this token is a word boundary character
				sb.append(token);
			} else {
				// it is a word
				if (++index < startWordIndex || index > endWordIndex) {
					sb.append(token);
				}
			} 
		}
		
		return BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(sb.toString());

	}
	
	
	
	
	/**
	 * Returns all of the consonants in a field.
	 * 
	 * @param localConvertedField - The String version of the Object to work on
	 * @return All of the consonants only
	 */
	public static String toConsonants(String localConvertedField) {

		StringBuilder sb = new StringBuilder("");
		String consonants = "BCDFGHJKLMNPQRSTVWXYZ";

		for (int i = 0; i < localConvertedField.length(); i++) {

			for (int j = 0; j < consonants.length(); j++) {
				// The match ignores case, but the original character is appended, so its case is
				// kept. Only the ASCII letters listed count, with Y treated as a consonant.
				if (Character.toUpperCase(localConvertedField.charAt(i)) == consonants.charAt(j)) {
					sb.append(localConvertedField.charAt(i));
					break;
				}
			}

		}

		return sb.toString();

	}


	/**
	 * Returns all of the vowels in a string.
	 * 
	 * @param localConvertedField
	 *            - The String version of the Object to work on
	 * @return a string having all of the vowels only
	 */
	public static String toVowels(String localConvertedField) {

		StringBuilder sb = new StringBuilder("");
		// This string holds the vowels, and Y is not among them, so "sky" gives an empty string.
		String consonants = "AEIOU";

		for (int i = 0; i < localConvertedField.length(); i++) {

			for (int j = 0; j < consonants.length(); j++) {
				if (Character.toUpperCase(localConvertedField.charAt(i)) == consonants.charAt(j)) {
					sb.append(localConvertedField.charAt(i));
					break;
				}
			}

		}

		return sb.toString();

	}


	/**
	 * Returns <code>true</code> if any one of the characters in
	 * <code>searchChars</code> is the start character of <code>originalString</code>,
	 * <code>false</code> if not.
	 * 
	 * @param originalString The String to examine
	 * @param searchChars    The characters to check against the start of the string
	 * @param isCaseSensitive whether to use case-sensitivity during the search
	 */
	public static boolean startsWithAny(String originalString, String searchChars, boolean isCaseSensitive) {

		// Each character of searchChars is tested on its own. An empty searchChars, or an empty
		// originalString, gives false.
		for (int i = 0; i < searchChars.length(); i++) {
			if (isCaseSensitive) {
				if (originalString.startsWith(searchChars.charAt(i) + "")) {
					return true;
				}
			} else {
				if (originalString.toUpperCase()
						.startsWith(Character.toUpperCase(searchChars.charAt(i)) + "")) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * Returns <code>true</code> if any one of the characters from
	 * <code>searchChars</code> is the end character of <code>originalString</code>,
	 * <code>false</code> if not.
	 * 
	 * @param originalString the String to examine
	 * @param searchChars the series of characters to check against the end of the
	 *                    string
	 * @param isCaseSensitive whether to use case-sensitivity during the search
	 */
	public static boolean endsWithAny(String originalString, String searchChars, boolean isCaseSensitive) {

		// Same rules as startsWithAny, applied to the last character.
		for (int i = 0; i < searchChars.length(); i++) {
			if (isCaseSensitive) {
				if (originalString.endsWith(searchChars.charAt(i) + "")) {
					return true;
				}
			} else {
				if (originalString.toUpperCase()
						.endsWith(Character.toUpperCase(searchChars.charAt(i)) + "")) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * Returns all of the characters in a string in reverse order.
	 * 
	 * @param localConvertedField - The String version of the Object to work on
	 * @return a string, in reverse order
	 */
	public static String toChrRev(String localConvertedField) {

		StringBuilder sb = new StringBuilder("");
		for (int i = localConvertedField.length() - 1; i >= 0; i--) {
			sb.append(localConvertedField.charAt(i));
		}
		return sb.toString();

	}

	/**
	 * Constructs and returns a string containing only the numeric characters contained in <code>originalString</code>
	 * 
	 * @param originalString - The String version of the Object to work on
	 * @return a string, containing only digits
	 */
	public static String toNums(String originalString) {
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < originalString.length(); i++) {
			// Character.isDigit also accepts non-ASCII Unicode digits, so those are kept as well.
			if (Character.isDigit(originalString.charAt(i))) {
				sb.append(originalString.charAt(i));
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the input string without any HTML tags, as delimited by &lt; and &gt;
	 * 
	 * @param originalString the string that may have tags in it
	 * @return the input string without any HTML tags, as delimited by &lt; and &gt;
	 */
	public static String removeHTML_XML_Tags(String originalString) {

		StringBuilder sb = new StringBuilder("");
		boolean inTag = false;

		for (int x=0;x<originalString.length();x++) {
			char c = originalString.charAt(x);
			// A '<' opens a tag only if some '>' follows it. Index 0 of the substring is the '<'
			// itself, so any later '>' gives a positive index. An unmatched '<' and a stray '>'
			// outside a tag stay as text: "a<b>c" gives "ac", and "1 < 2" is unchanged.
			if (!inTag && (c == '<') && originalString.substring(x).indexOf(">")>0) {
				inTag = true;
			} else
			if (inTag && c == '>') {
				inTag = false;
			}
			else
				// append only if we aren't in a tag
				if (!inTag)
					sb.append(c);
		}
		
		return sb.toString();

	}

	
	/**
	 * Replaces the last word in the string <code>originalString</code>  with <code>word</code> and returns 
	 * the string.   
	 * @param originalString the string whose last word is to be replaced
	 * @param word the word to replace the last word in <code>originalString</code>
	 * @param wordBoundaryCharacters the characters that delineate the end of a word
	 * @return the string with the last word replaced<br>
	 * 		or
	 * <code>originalString</code> if there are no words in the string
	 */
	public static String replaceLastWord(String originalString, String word, String wordBoundaryCharacters) {

		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		ArrayList<String> al = new ArrayList<String>();

		while (st.hasMoreTokens()) {
			al.add(st.nextToken());
		}

		// find last non-delimiter to replace
		for (int i = al.size() - 1; i >= 0; i--) {
			// A word token holds no boundary character, so it can never be found inside
			// wordBoundaryCharacters; only delimiters pass this test. If the string has no word,
			// nothing is replaced and the original text is rebuilt.
			if (!(wordBoundaryCharacters.contains(al.get(i)))) {
				al.set(i, word);
				break;
			}
		}

		StringBuilder returnString = new StringBuilder("");

		for (int i = 0; i < al.size(); i++) {
			returnString.append(al.get(i));
		}

		return returnString.toString();

	}

	

	/**
	 * Replaces the last word in the string <code>originalString</code> with <code>word</code>
	 * retaining case, and returns the string.   Each word in <code>originalString</code> is 
	 * set off by the characters in <code>wordBoundaryCharacters</code>.
	 * 
	 * @param originalString the string whose last word is to be replaced
	 * @param word the word to replace the last word in <code>originalString</code> in the same case
	 * @param wordBoundaryCharacters the characters that delineate the end of a word
	 * @return the string with the last word replaced<br>
	 * 		or
	 * <code>originalString</code> if there are no words in the string
	 */
	public static String replaceLastWordRetainCase(String originalString, String word, String wordBoundaryCharacters) {

		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		ArrayList<String> al = new ArrayList<String>();

		while (st.hasMoreTokens()) {
			al.add(st.nextToken());
		}
		
		for (int i = al.size() - 1; i >= 0; i--) {
			if (wordBoundaryCharacters.contains(al.get(i))) {
				// skip word boundary characters until the last word is reached
				continue;
			} else {
				String token = al.get(i);
				// The case checks run in this order, so a token without cased letters, such as
				// "42", passes the uppercase test and the replacement is upper-cased. A one-letter
				// capital such as "I" also takes this branch.
				if (token.equals(token.toUpperCase())) {
					// all uppercase
					al.set(i, word.toUpperCase()); 
				} else if (token.equals(token.toLowerCase())) {
					// all lowercase
					al.set(i, word.toLowerCase()); 
				} else if (token.equals(toTitleCase(token, wordBoundaryCharacters))) {
					al.set(i, toTitleCase(word, wordBoundaryCharacters));
				} else {
					al.set(i, word);	
				}
				break;
			}
		}

		StringBuilder returnString = new StringBuilder("");

		for (int i = 0; i < al.size(); i++) {
			returnString.append(al.get(i));
		}

		return returnString.toString();

	}
	
	/**
	 * Returns <code>originalString</code> with the <code>position</code> word
	 * changed to be <code>word</code>.   Words are delimited by the 
	 * characters in <code>wordBoundaryCharacters</code>.
	 * 
	 * @param originalString the string to operate on
	 * @param wordBoundaryCharacters the characters that delimit words
	 * @param word the word to replace the word that currently occupies position <code>position</code> in the string
	 * @param position the ordinal position of the word to replace
	 * @return <code>originalString</code> with the <code>position</code> word
	 * changed to be <code>word</code>.
	 */
	public static String replaceNthWord(String originalString,  String word, int position, String wordBoundaryCharacters) {
		
		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}

		if (position < 0) {
			return originalString;
		}

		StringBuilder sb = new StringBuilder("");
		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		// Positions are 1-based. Position 0 matches no word, and a position past the last word
		// leaves the string unchanged, as a negative position does above.
		int wordsSoFar = 1;

		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				sb.append(token);
			} else {
				if (wordsSoFar == position) {
					sb.append(word);
				} else {
					sb.append(token);
				}
				wordsSoFar++;
			}
		}
		
		return sb.toString();
		
	}
	
	/**
	 * Returns <code>originalString</code> with the <code>position</code> word
	 * changed to be <code>word</code> in the same case as the word being replaced.   Words are delimited by the 
	 * characters in <code>wordBoundaryCharacters</code>.
	 * 
	 * @param originalString the string to operate on
	 * @param wordBoundaryCharacters the characters that delimit words
	 * @param word the word to replace the word that currently occupies position <code>position</code> in the string
	 * @param position the ordinal position of the word to replace
	 * @return <code>originalString</code> with the <code>position</code> word
	 * changed to be <code>word</code> in the same case as the word being replaced.
	 */
	public static String replaceNthWordRetainCase(String originalString,  String word, int position, String wordBoundaryCharacters) {
		
		if (originalString == null || originalString.length() == 0) {
			return originalString;
		}

		if (position < 0) {
			return originalString;
		}

		StringBuilder sb = new StringBuilder("");
		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		// Same 1-based counting as replaceNthWord: 0, or a position past the last word, changes
		// nothing.
		int wordsSoFar = 1;

		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				sb.append(token);
			} else {
				if (wordsSoFar == position) {
					
					// Same check order as the other retain-case methods: a token with no cased
					// letters takes the uppercase branch.
					if (token.equals(token.toUpperCase()) ) {
						// all uppercase
						sb.append(word.toUpperCase()); 
					} else if (token.equals(token.toLowerCase())) {
						// all lowercase
						sb.append(word.toLowerCase()); 
					} else if (token.equals(toTitleCase(token, wordBoundaryCharacters))) {
						sb.append(toTitleCase(word, wordBoundaryCharacters));
					}  else {
						sb.append(word);
					}
				
					
				} else {
					sb.append(token);
				}
				wordsSoFar++;
			}
		}

		return sb.toString();
		
	}

	/**
	 * Searches for string <code>fromString</code> in <code>originalString</code>
	 * and if found replaces the found string with <code>toString</code>
	 * retaining the format of the string as it was found.  Replaces only the first
	 * occurrence of <code>fromString</code>, and only if it was found.
	 * 
	 * @param originalString the string to search
	 * @param fromString the string to search for
	 * @param toString the string to replace the found string
	 * @return the string <code>originalString</code> with 
	 * the <code>toString</code> replacing the first occurrence
	 * of <code>fromString</code> (in the same case as <code>fromString</code> was found)
	 */
	public static String replaceOnceOnlyRetainCase(String originalString, String fromString, String toString) {

		String localFromString, localToString;

		// An empty fromString would match at index 0 and put toString in front of the whole
		// string.
		if (fromString.equals("")) {
			return originalString;
		}

		String originalStringLocal = originalString;

		// Case is ignored by upper-casing both sides. The found index is then applied to the
		// original string to read the matched text as it was written.
		int characterPosition = originalStringLocal.toUpperCase().indexOf(fromString.toUpperCase());
			
		if (characterPosition>=0) {
			
			localFromString = originalStringLocal.substring(characterPosition,
					characterPosition+fromString.length());
			
			localToString = toString;
			// The checks run uppercase, lowercase, title, then sentence case. If none matches,
			// toString is inserted exactly as given.
			if (localFromString.equals(localFromString.toUpperCase())) {
				// string was all uppercase 
				localToString = localToString.toUpperCase();
			}
			else if (localFromString.equals(localFromString.toLowerCase())) {
				
				// string was all lower case 
				localToString = localToString.toLowerCase();
			}
			else if (localFromString.equals(toTitleCase(localFromString, 
					SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				
				// string was in initial caps (title case)
				localToString = toTitleCase(localToString, 
						SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (localFromString.equals(toSentenceCase(localFromString,
					SystemPreferences.getDefinedSentenceBoundaryCharacters()))) {
				
				// string started with initial cap (sentence case)
				localToString = toSentenceCase(localToString, 
						SystemPreferences.getDefinedSentenceBoundaryCharacters());
			} 
			
			// create string after replacement
			originalStringLocal = originalStringLocal.substring(0, characterPosition) + localToString +
					originalStringLocal.substring(characterPosition + fromString.length());
			 

		} 
		return originalStringLocal;
	}
	
	
	/**
	 * Searches the string <code>originalString</code> for the
	 * first occurrence of <code>regExp</code> and if found replaces 
	 * the found string with <code>toString</code> and returns the string.
	 * 
	 * @param originalString
	 *            the string to search
	 * @param regExp
	 *            the regular expression to search for
	 * @param toString
	 *            the string to replace the found regular expression
	 * @param isCaseSensitive
	 * 			  whether to assume case-sensitive searching
	 * @return the string <code>originalString</code> with the <code>regExp</code>
	 * 		replaced with <code>toString</code>.  The first occurrence only
	 * 		will be replaced.   If not found, original string is returned 
	 * 		unaltered.
	 */
	public static String replaceRegExpOnceOnly(String originalString,  String regExp, String toString, 
			boolean isCaseSensitive) {
		
		String localS = originalString; 
		int indexOfRegExp = -1;
		
		// attempt to locate the regular expression
		if ((indexOfRegExp = BossCatIndexOf.indexOfRegularExpression(localS, regExp, 0, isCaseSensitive)) >= 0) {
			// we found the regexp
			int lengthOfStringPortionMatchingRegExp = lengthOfStringPortionMatchingRegularExpression(localS,regExp,0,isCaseSensitive);
			// Only the matched portion is replaced; the text before and after it is kept.
			localS = localS.substring(0, indexOfRegExp) + toString + localS.substring(indexOfRegExp + lengthOfStringPortionMatchingRegExp);
		} 

		return localS; 
	}
	

	/**
	 * Searches <code>originalString</code> for all occurrences of
	 * <code>fromString</code>
	 * and replaces them with <code>toString</code>
	 * retaining the format of the string as it was found.  
	 * 
	 * @param originalString the string to search
	 * @param fromString the string to search for
	 * @param toString the string to replace the found string
	 * @return the string <code>originalString</code> with 
	 * the <code>toString</code> replacing every occurrence
	 * of <code>fromString</code> (in the same case as each <code>fromString</code> was found)
	 */
	public static String replaceRetainCase(String originalString, String fromString, String toString) {

		String localFromString, localToString;

		// An empty fromString matches at every index. Without this return, the loop would keep
		// inserting toString, and with an empty toString the search position would never advance.
		if (fromString.equals("")) {
			return originalString;
		}

		String originalStringLocal = originalString;

		StringBuffer tmpString = new StringBuffer("");

		int pos = 0;
		int characterPosition = 0;
		
		while ((characterPosition = originalStringLocal.toUpperCase().indexOf(fromString.toUpperCase(), pos)) >=0) {
			
			// The matched text is taken from the current string, so its case decides how this
			// occurrence of toString is cased.
			localFromString = originalStringLocal.substring(characterPosition,
					characterPosition+fromString.length());
			
			localToString = toString;
			if (localFromString.equals(localFromString.toUpperCase())) {
				// string was all uppercase 
				localToString = localToString.toUpperCase();
			}
			else if (localFromString.equals(localFromString.toLowerCase())) {
				// string was all lower case 
				localToString = localToString.toLowerCase();
			}
			else if (localFromString.equals(toTitleCase(localFromString, 
					SystemPreferences.getDefinedWordBoundaryCharacters()))) {
				// string was in initial caps (title case)
				localToString = toTitleCase(localToString, 
						SystemPreferences.getDefinedWordBoundaryCharacters());
			}
			else if (localFromString.equals(toSentenceCase(localFromString, 
					SystemPreferences.getDefinedSentenceBoundaryCharacters()))) {
				// string started with initial cap (sentence case)
				localToString = toSentenceCase(localToString, 
						SystemPreferences.getDefinedSentenceBoundaryCharacters());
			} 
			
			tmpString.append(originalStringLocal.substring(0, characterPosition));
			tmpString.append(localToString);
			// Searching resumes after the inserted replacement, so a toString that contains
			// fromString is not matched again. Replacing "a" with "aa" in "a" yields "aa" instead
			// of growing without end.
			pos = characterPosition + toString.length();
			tmpString.append(originalStringLocal.substring(characterPosition + fromString
				.length()));
			originalStringLocal = tmpString.toString();
			tmpString = new StringBuffer("");
		}
		
		tmpString=new StringBuffer(originalStringLocal);
		
		return tmpString.toString();
	}

	/**
	 * Searches <code>originalString</code> for the first occurrence
	 * of the word <code>fromWord</code>
	 * and replaces that word with word <code>toWord</code> returning
	 * the string.  Words in the string are delimited by the 
	 * characters in <code>wordBoundaryCharacters</code>
	 * 
	 * @param originalString the string to search
	 * @param fromWord the string to search for
	 * @param toWord the string to replace the found word
	 * @param wordBoundaryCharacters the characters that delimit words in the string
	 * @param isCaseSensitive whether word matches should be based on a case-sensitive comparison
	 * @return the string <code>originalString</code> with 
	 * the first occurrence of the word <code>fromWord</code>
	 * replaced with <code>toWord</code>.  If no occurrence of 
	 * <code>fromWord</code> is found, returns <code>originalString</code>.
	 */
	public static String replaceWordOnceOnly(String originalString, String fromWord, String toWord, 
			String wordBoundaryCharacters, boolean isCaseSensitive) {
		
		// A null or empty string is returned as is. A null fromWord throws NullPointerException at
		// the next check.
		if (originalString==null||originalString.length()==0) {
			return originalString;
		}

		if (fromWord.equals("")) {
			return originalString;
		}

		StringBuilder returnString = new StringBuilder("");

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		boolean isDone = false;

		// parse each token from string
		while (st.hasMoreTokens()) {

			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				returnString.append(token);
				continue;
			}
			
			// Once isDone is set, later tokens, including further matching words, are copied
			// unchanged.
			if (!isDone) {
				// replace first word occurrence only
				if (isCaseSensitive) {
					// Only whole tokens match, so "cat" does not match inside "cats".
					if (token.equals(fromWord)) {
						// if token is equal to one we are replacing
						// append toWord
						returnString.append(toWord);
						isDone = true;
					} else {
						// append original string token
						returnString.append(token);
					}
				} else {
					if (token.toUpperCase().equals(fromWord.toUpperCase())) {
						// if token is equal to one we are replacing
						// append toWord
						returnString.append(toWord);
						isDone = true;
					} else {
						// append original string token
						returnString.append(token);
					}	
				}
			} else {
				// keep appending original string token
				returnString.append(token);
			}
		}

		return returnString.toString();
	}
	

	
	/**
	 * Similar to the <code>replaceWord</code> methods except that this replaces only once at most,
	 * retains the case of the substituted word (as occurred in <code>originalString</code>) if 
	 * possible, and is assumed to be case insensitive.  
	 * Returns the string.  
	 * 
	 * @param originalString the string to operate on
	 * @param fromWord the word to replace and retain the case of
	 * @param toWord the word to substitute for <code>fromWord</code> 
	 * @param wordBoundaryCharacters the characters that delimit end of words
	 * @return original string with the occurrence of <code>fromWord</code> 
	 * replaced with <code>toWord</code> retaining as much case as possible. 
	 */
	public static String replaceWordOnceRetainCase(String originalString, String fromWord, String toWord, String wordBoundaryCharacters) {
		
		if (originalString==null||originalString.length()==0) {
			return originalString;
		}

		if (fromWord.equals("")) {
			return originalString;
		}

		StringBuilder returnString = new StringBuilder("");

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		boolean isDone = false;

		// parse each token from string
		while (st.hasMoreTokens()) {

			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				returnString.append(token);
				continue;
			}
			
			if (!isDone) {
				// replace first word occurrence only
				if (token.toUpperCase().equals(fromWord.toUpperCase())) {
					// All-uppercase is tested before title case, so a one-letter capital such as
					// "A" produces an upper-cased toWord.
					if (token.equals(token.toUpperCase())) {
						// all uppercase
						returnString.append(toWord.toUpperCase());
					} else
					if (token.equals(token.toLowerCase())) {
						// all lowercase
						returnString.append(toWord.toLowerCase());
					} else 
					// check for capitalize word
					if (token.equals(toTitleCase(token, wordBoundaryCharacters))) {
						returnString.append(toTitleCase(toWord, wordBoundaryCharacters));
					}  else {
						returnString.append(toWord);
					}
					isDone = true;
				} else {
					// append original string token
					returnString.append(token);
				}
			} else {
				// keep appending original string token
				returnString.append(token);
			}
		}

		return returnString.toString();

	}
	
	
	/**
	 * Similar to the <code>replaceWord</code> methods except that this replaces all
	 * occurrences of the string, and retains the case of the substituted word (as occurred in 
	 * <code>originalString</code>) if 
	 * possible, and is assumed to be case insensitive.  
	 * Returns the string.  
	 * 
	 * @param originalString the string to operate on
	 * @param fromWord the word to replace and retain the case of
	 * @param toWord the word to substitute for <code>fromWord</code> 
	 * @param wordBoundaryCharacters the characters that delimit end of words
	 * @return original string with every occurrence of <code>fromWord</code> 
	 * replaced with <code>toWord</code> retaining as much case as possible.  
	 */
	public static String replaceWordRetainCase(String originalString, String fromWord, String toWord, String wordBoundaryCharacters) {
		
		if (originalString==null||originalString.length()==0) {
			return originalString;
		}

		if (fromWord.equals("")) {
			return originalString;
		}

		StringBuilder returnString = new StringBuilder("");

		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);

		// parse each token from string
		while (st.hasMoreTokens()) {

			String token = st.nextToken();

			if (wordBoundaryCharacters.contains(token)) {
				returnString.append(token);
				continue;
			}
			
			// Every whole-word match is replaced, each cased after its own occurrence.
			if (token.toUpperCase().equals(fromWord.toUpperCase())) {
				if (token.equals(token.toUpperCase())) {
					// all uppercase
					returnString.append(toWord.toUpperCase());
				} else
				if (token.equals(token.toLowerCase())) {
					// all lowercase
					returnString.append(toWord.toLowerCase());
				} else 
				// check for capitalize word
				if (token.equals(toTitleCase(token, wordBoundaryCharacters))) {
					returnString.append(toTitleCase(toWord, wordBoundaryCharacters));
				}  else {
					returnString.append(toWord);
				}
			} else {
				// append original string token
				returnString.append(token);
			}
		}

		return returnString.toString();

	}	
	

	
	
	


	/**
	 * Removes all contiguous repeating characters in a string, ignoring case,
	 * returning the string.
	 * 
	 * @return String
	 * @param originalString
	 *            java.lang.String
	 */
	public static String removeAdditionalRepeatingCharactersIgnoringCase(
			String originalString) {

		if (originalString == null || originalString.length() <= 1) {
			return originalString;
		}

		// Seeding with the first character gives the loop a previous character to compare against.
		// Strings of length 0 or 1 were already returned above.
		StringBuilder sb = new StringBuilder(originalString.charAt(0) + "");

		for (int i = 1; i < originalString.length(); i++) {
			// Each character is compared with the last kept character, so a run collapses to its
			// first character in that character's case: "aAab" gives "ab".
			if (!(Character.toUpperCase(originalString.charAt(i)) == Character
					.toUpperCase(sb.charAt(sb.length() - 1)))) {
				sb.append(originalString.charAt(i));
			}
		}

		return sb.toString();
	}


	/**
	 * Removes all contiguous repeating occurrences of any character in 
	 * <code>charactersToCull</code> from <code>originalString</code>
	 * 
	 * @param originalString the string to operate on
	 * @param charactersToCull the characters that will be sought, and removed from the 
	 * repeating occurrences in <code>originalString</code>
	 * @return <code>originalString</code> with all repeating occurrences of the 
	 * characters in <code>charactersToCull</code> removed
	 */
	public static String removeAdditionalRepeatingCharacters(String originalString, String charactersToCull) {

		if (originalString == null || originalString.length() <= 1) {
			return originalString;
		}

		if (charactersToCull == null || charactersToCull.length()==0) {
			return originalString;
		}

		StringBuilder sb = new StringBuilder(originalString.charAt(0) + "");

		outerloop:
		for (int i = 1; i < originalString.length(); i++) {
			
			for (int j=0;j<charactersToCull.length();j++) {
				// Only characters listed in charactersToCull are collapsed, and case must match.
				// With cull " ", "aa  bb" becomes "aa bb", while the doubled letters stay.
				if (originalString.charAt(i) == charactersToCull.charAt(j) && originalString.charAt(i) == sb.charAt(
					sb.length() - 1)) {
					continue outerloop;
				} 
			}
			sb.append(originalString.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * Removes all contiguous repeating occurrences of any character in 
	 * <code>charactersToCull</code> from <code>originalString</code>
	 * (whether lowercase or uppercase) and returns the string.  
	 * 
	 * @param originalString the string to operate on
	 * @param charactersToCull the characters that will be sought, and removed from the 
	 * repeating occurrences in <code>originalString</code> (both lowercase and uppercase
	 * matches count)
	 * @return <code>originalString</code> with all repeating occurrences of the 
	 * characters in <code>charactersToCull</code> removed
	 */
	public static String removeAdditionalRepeatingCharactersIgnoringCase(String originalString, String charactersToCull) {

		if (originalString == null || originalString.length() <= 1) {
			return originalString;
		}

		if (charactersToCull == null || charactersToCull.length()==0) {
			return originalString;
		}

		StringBuilder sb = new StringBuilder(originalString.charAt(0) + "");

		outerloop:
		for (int i = 1; i < originalString.length(); i++) {
			
			for (int j=0;j<charactersToCull.length();j++) {
				// Case is ignored both for membership in charactersToCull and for the repeat test,
				// so with cull "x", "xXx" becomes "x".
				if (Character.toUpperCase(originalString.charAt(i)) == Character.toUpperCase(charactersToCull.charAt(j)) && Character.toUpperCase(originalString.charAt(i)) == Character.toUpperCase(sb.charAt(
					sb.length() - 1))) {
					continue outerloop;
				} 
			}
			sb.append(originalString.charAt(i));
		}
		return sb.toString();
	}

	/**
		 * Returns the string <code>originalString</code> with all repeating sentences in it
		 * removed.   Sentences are terminated by characters in 
		 * <code>definedSentenceBoundaryCharacters</code>
		 * 
		 * @param originalString java.lang.String
		 * @return java.lang.String
		 */
		public static String removeAdditionalRepeatingSentences(
				String originalString) {

			StringTokenizer st = new StringTokenizer(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true);

			String lastToken = null;
			StringBuilder sb = new StringBuilder("");

			while (st.hasMoreTokens()) {
				String token = st.nextToken();

				// The first token becomes the comparison base even when it is a boundary
				// character.
				if (lastToken == null) {
					sb.append(token);
					lastToken = token;
					continue;
				} 
				
				else if (token.length()==1 && SystemPreferences.getDefinedSentenceBoundaryCharacters().contains(token)) {
					sb.append(token);
					continue;
				} 
				
				else if (!(token.trim().equals(lastToken.trim()))) {
					sb.append(token);
					lastToken = token;
				} else {
					// Drops the repeated sentence and also the boundary character appended just
					// before it, so "Hi. Hi. Bye." becomes "Hi. Bye.". lastToken is left
					// unchanged, so a run of any length collapses to its first sentence.
					sb.deleteCharAt(sb.length() - 1);

					/*
					 * there is an additional character as a previous character - delete it (even if it
					 * is a white space character)
					 */
				}
			}

			return sb.toString();
		}


	/**
	 * Removes all contiguous repeating sentences in a string, ignoring case,
	 * leaving only one of the repeated sentences.  Sentences are terminated by 
	 * characters in <code>definedSentenceBoundaryCharacters</code>
	 * 
	 * @return String a String that has no repeating sentences
	 * @param originalString
	 *            java.lang.String
	 */
	public static String removeAdditionalRepeatingSentencesIgnoringCase(
			String originalString) {

		StringTokenizer st = new StringTokenizer(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters(), true);

		String lastToken = null;
		StringBuilder sb = new StringBuilder("");

		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			if (lastToken == null) {
				sb.append(token);
				lastToken = token;
				continue;
			} else 
				
				if (token.length()==1 && SystemPreferences.getDefinedSentenceBoundaryCharacters().contains(token)) {
					sb.append(token);
					continue;
				} else if (!(token.trim().toUpperCase().equals(lastToken.trim()
					.toUpperCase()))) {
				sb.append(token);
				lastToken = token;
				continue;
			} else {
				// As in the case-sensitive version, the boundary character before the repeat is
				// removed with it. lastToken stays put, so longer runs also collapse to the first
				// sentence.
				sb.deleteCharAt(sb.length() - 1);

				/*
				 * there is an additional character as a previous character -
				 * delete it (even if it is a white space character)
				 */
			}
		}

		return sb.toString();
	}

	
	/**
	 * Removes all consecutive repeating words (ignoring case) in the string, 
	 * <code>originalString</code>, returning the string.
	 * 
	 * @param originalString the string to operate on
	 * @param wordBoundaryCharacters the characters that delineate words
	 * @return the string with all repeating words removed, retaining only
	 * the first occurrence.
	 */
	public static String removeAdditionalRepeatingWordsIgnoringCase(String originalString, String wordBoundaryCharacters) {

		if (originalString==null||originalString.length()==0) {
			return originalString;
		}

		String lastWord = "";
		StringBuilder returnStringBuffer = new StringBuilder("");
		StringTokenizer st = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		
		while (st.hasMoreTokens()) {
			
			String token = st.nextToken();
			
			if (token.length()==1 && count(wordBoundaryCharacters, token.charAt(0))>=1) {
				returnStringBuffer.append(token);
			} else {
				// lastWord starts empty, so the first word is always kept. Only a word equal,
				// ignoring case and surrounding whitespace, to the word just before it is dropped.
				if(token.toUpperCase().trim().equals(lastWord.toUpperCase().trim()) && !lastWord.equals("")) {
					if(token.toUpperCase().trim().equals(lastWord.toUpperCase().trim())) {
						// discard
					} else {
						returnStringBuffer.append(token);
					}
				} else {
					returnStringBuffer.append(token);
				}
				// lastWord advances on every word, including discarded ones, so "the The THE cat"
				// keeps only the first "the".
				lastWord = token;
			}
			
		}
		
		// Dropped words leave their surrounding boundary characters behind, so extra whitespace is
		// collapsed here.
		return BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(returnStringBuffer.toString());

	}

  /**
   * Replace in originalString, fromString with toString, but replace only once. Case sensitivity
   * <P>is enabled via flag isCaseSensitive</P>
   * 
   * @param originalString
   * @param fromString
   * @param toString
   * @param isCaseSensitive true if case sensitive
   * @return string
   */
  public static String replaceOnceOnly( String originalString, String fromString, String toString, boolean isCaseSensitive )
  {
    // indexOf("") finds a match at 0, so without this check toString would be prepended to the
    // original string.
    if( fromString.equals( "" ))
    {
      return originalString;
    }
    int characterPosition;
    if( isCaseSensitive )
    {
      characterPosition = originalString.indexOf( fromString );
    }
    else
    {
      // In case-insensitive mode the match is found in upper-cased copies, but the splice below is
      // made on the original, so the original's case is kept outside the replaced part.
      characterPosition = originalString.toUpperCase().indexOf( fromString.toUpperCase());
    }
    String originalStringLocal = originalString;
    if( characterPosition >= 0 )
    {
      // Only the first occurrence is replaced, e.g. "a-b-c" with "-" to "+" gives "a+b-c".
      originalStringLocal = originalStringLocal.substring( 0, characterPosition ) + toString
          + originalStringLocal.substring( characterPosition + fromString.length());
    }
    return originalStringLocal;
  }

  /**
   * Returns a String representation of the passed in numeric character in the hundreds column
   * <P>of a number</P>
   * 
   * @param numericCharacter
   * @return string
   */
  private static String numericCharacterInHundredsAsWord( char numericCharacter )
  {
    switch( numericCharacter )
    {
      case '1' :
        return "one";

      case '2' :
        return "two";

      case '3' :
        return "three";

      case '4' :
        return "four";

      case '5' :
        return "five";

      case '6' :
        return "six";

      case '7' :
        return "seven";

      case '8' :
        return "eight";

      case '9' :
        return "nine";

      default :
        return "";
    }
  }

  /**
   * Converts the number passed in to a String representation, designed to be used when number is
   * <P>less than 20</P>
   * 
   * @param number
   * @return string
   */
  private static String numericUnderTwentyAsWord( int number )
  {
    switch( number )
    {
      case 1 :
        // Each word is padded with a space on both sides; the number converter collapses the
        // double spaces and trims the result afterwards.
        return " one ";

      case 2 :
        return " two ";

      case 3 :
        return " three ";

      case 4 :
        return " four ";

      case 5 :
        return " five ";

      case 6 :
        return " six ";

      case 7 :
        return " seven ";

      case 8 :
        return " eight ";

      case 9 :
        return " nine ";

      case 10 :
        return " ten ";

      case 11 :
        return " eleven ";

      case 12 :
        return " twelve ";

      case 13 :
        return " thirteen ";

      case 14 :
        return " fourteen ";

      case 15 :
        return " fifteen ";

      case 16 :
        return " sixteen ";

      case 17 :
        return " seventeen ";

      case 18 :
        return " eighteen ";

      case 19 :
        return " nineteen ";

      default :
        return "";
    }
  }

  /**
   * Converts the passed in numeric character to a String representation in the tens column
   * 
   * @param firstNumericCharacter
   * @param secondCharacter
   * @return string
   */
  private static String numericCharacterInTensAsWord( char firstNumericCharacter, char secondCharacter )
  {
    switch( firstNumericCharacter )
    {
      case '0' :
        return "";

      case '1' :
        // A '1' in the tens column means the value is a teen, so both digits are read as one
        // number and worded from the under-twenty table, e.g. '1','3' gives 13, " thirteen ". The
        // units method then returns "" for that digit so the teen is not worded twice.
        return numericUnderTwentyAsWord(Integer.parseInt(firstNumericCharacter + ""
            + secondCharacter + ""));

      case '2' :
        // Only the tens are named here; the units column supplies the rest, e.g. '4','2' gives
        // "forty " and the units call adds "two".
        return "twenty ";

      case '3' :
        return "thirty ";

      case '4' :
        return "forty ";

      case '5' :
        return "fifty ";

      case '6' :
        return "sixty ";

      case '7' :
        return "seventy ";

      case '8' :
        return "eighty ";

      case '9' :
        return "ninety ";

      default :
        return "";
    }
  }

  /**
   * Converts the passed in numeric character held in the units column to a String representation.
   * <P>Returns an empty String when precedingCharacter is '1', as the teens are worded by the tens column</P>
   * 
   * @param numericCharacter
   * @param precedingCharacter
   * @return string
   */
  private static String numericCharacterInUnitsAsWord( char numericCharacter, char precedingCharacter )
  {
    // The teens are already fully worded by the tens column, so a units digit after '1' must add
    // nothing. Callers pass ' ' when there is no preceding digit, so this guard only fires for a
    // real '1'.
    if( precedingCharacter == '1' )
    {
      return "";
    }
    switch( numericCharacter )
    {
      case '0' :
        // After a tens digit of two or more the tens word stands alone, e.g. "twenty".
        return precedingCharacter >= '2' && precedingCharacter <= '9' ? "" : "zero";

      case '1' :
        return "one";

      case '2' :
        return "two";

      case '3' :
        return "three";

      case '4' :
        return "four";

      case '5' :
        return "five";

      case '6' :
        return "six";

      case '7' :
        return "seven";

      case '8' :
        return "eight";

      case '9' :
        return "nine";

      default :
        return "";
    }
  }

  /**
   * Converts all whole numbers in the string originalString to words. Tokens are split on any of
   * <P>the definedWordBoundaryCharacters, which are kept in the output</P>
   * 
   * @param originalString
   * @param definedWordBoundaryCharacters
   * @return string
   */
  public static String convertWholeNumbersToWords( String originalString, String definedWordBoundaryCharacters )
  {
    StringBuilder returnString = new StringBuilder("");
    // Split the original string to process each 'number' separately
    StringTokenizer stringTokenizer = new StringTokenizer(originalString, definedWordBoundaryCharacters, true);
    while( stringTokenizer.hasMoreTokens())
    {
      String token = stringTokenizer.nextToken();
      String sign = "";
      // Tokens that are not numbers are output unchanged
      StringBuffer outToken = new StringBuffer(token);
      if( parsesToLong(token))
      {
        // Clear the output token, ready to hold the number in words
        outToken = new StringBuffer("");
        // Info. If a minus symbol exist, get a notation for later, and remove it
        if( token.charAt(0) == '-' )
        {
          sign = "minus ";
          token = token.substring(1);
        }
        // Remove any leading zero's
        while( token.length() > 1 && token.charAt(0) == '0' )
        {
          token = token.substring(1);
        }
        // Information. Leading zero's have been removed. If reached a length of 0, it's zero
        if( token.length() == 0 )
        {
          return "zero ";
        }
        // Too many digits to word, so the digits are kept as they are
        if( token.length() > 9 )
        {
          outToken.append(token);
        }
        // Theres a hundredPrefix digit
        if( token.length() == 9 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInHundredsAsWord(token.charAt(0)) + " hundred and ");
          word.append(numericCharacterInTensAsWord(token.charAt(1), token.charAt(2))).append("");
          word.append(numericCharacterInUnitsAsWord(token.charAt(2), token.charAt(1))).append(" million ");
          outToken.append(word);
          // Trim the token to remove processed elements
          token = token.substring(3);
        }
        // Theres a tensPrefix digit
        else if( token.length() == 8 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInTensAsWord(token.charAt(0), token.charAt(1)) + "");
          word.append(numericCharacterInUnitsAsWord(token.charAt(1), token.charAt(0))).append(" million ");
          outToken.append(word);
          // Trim the token to remove processed elements
          token = token.substring(2);
        }
        // Theres one digit
        else if( token.length() == 7 )
        {
          outToken.append(numericCharacterInUnitsAsWord(token.charAt(0), ' ')).append(" million ");
          // Trim the token to remove processed elements
          token = token.substring(1);
        }
        // Theres a hundredPrefix digit
        if( token.length() == 6 )
        {
          StringBuilder word = new StringBuilder(token.charAt(0) == '0' ? " and " : numericCharacterInHundredsAsWord(token.charAt(0)) + " hundred and ");
          word.append(numericCharacterInTensAsWord(token.charAt(1), token.charAt(2))).append("");
          word.append(numericCharacterInUnitsAsWord(token.charAt(2), token.charAt(1)));
          // As below, trim " and zero"; three zeros after the millions name no thousands
          if(word.toString().endsWith( " and zero" )) word = new StringBuilder(word.substring(0, word.length() - " and zero".length()));
          if(word.length() > 0) word.append(" thousand ");
          outToken.append(word);
          // Trim the token to remove processed elements
          token = token.substring(3);
        }
        // Theres a tensPrefix digit
        else if( token.length() == 5 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInTensAsWord(token.charAt(0), token.charAt(1)) + "");
          word.append(numericCharacterInUnitsAsWord(token.charAt(1), token.charAt(0))).append(" thousand ");
          outToken.append(word);
          // Trim the token to remove processed elements
          token = token.substring(2);
        }
        // Theres one digit
        else if( token.length() == 4 )
        {
          outToken.append(numericCharacterInUnitsAsWord(token.charAt(0), ' ')).append(" thousand ");
          // Trim the token to remove processed elements
          token = token.substring(1);
        }
        // Theres a hundredPrefix digit
        if( token.length() == 3 )
        {
          StringBuilder word = new StringBuilder(token.charAt(0) == '0' ? " and " : numericCharacterInHundredsAsWord(token.charAt(0)) + " hundred and ");
          word.append(numericCharacterInTensAsWord(token.charAt(1), token.charAt(2))).append("");
          word.append(numericCharacterInUnitsAsWord(token.charAt(2), token.charAt(1))).append("");
          // Trim off the conveying suffix, particularly from hundred and xx and zero...
          if(word.toString().endsWith( " and zero" ))
          {
            // Trim " and zero" when the last two digits are both zero, so "100" becomes "one
            // hundred" instead of "one hundred and zero".
            word = new StringBuilder(word.substring(0, word.length() - " and zero".length()));
          }
          // Collapse double spaces
          word = new StringBuilder(replace(word.toString(), "  ", " "));
          outToken.append(word);
        }
        // Theres a tensPrefix digit
        else if( token.length() == 2 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInTensAsWord(token.charAt(0), token.charAt(1)) + "");
          word.append(numericCharacterInUnitsAsWord(token.charAt(1), token.charAt(0)));
          word.append("");
          outToken.append(word);
        }
        // Theres one digit
        else if( token.length() == 1 )
        {
          outToken.append(numericCharacterInUnitsAsWord(token.charAt(0), ' '));
          outToken.append("");
        }
        // Lets cut out double spaces!!!
        outToken = new StringBuffer(replace(outToken.toString(), "  ", " "));
        // Lets get rid of any leading and trailing spaces!!
        outToken = new StringBuffer(outToken.toString().trim());
      }
      returnString.append(sign).append(outToken);
    }
    return returnString.toString();
  }

  /**
   * Pads the String originalString on the left with padWithChar creating a String of the required lPadToLength
   * 
   * @param originalString
   * @param lPadToLength
   * @param padWithChar
   * @return string
   */
  public static String lPad( String originalString, int lPadToLength, String padWithChar )
  {
    String paddedString = originalString;
    // Only the first character of padWithChar is used, and only when padding is needed. A string
    // already at or above the length is returned unchanged, never truncated. For example,
    // lPad("7", 3, "0") gives "007".
    while( paddedString.length() < lPadToLength )
    {
      paddedString = Character.toString(padWithChar.charAt(0)) + paddedString;
    }
    return paddedString;
  }

  /**
   * Pads the String originalString on the right with padWithChar creating a String of the required lPadToLength
   * 
   * @param originalString
   * @param lPadToLength
   * @param padWithChar
   * @return string
   */
  public static String rPad( String originalString, int lPadToLength, String padWithChar )
  {
    StringBuilder sb = new StringBuilder(originalString);
    // The same rule applies on the right: rPad("ab", 4, "*") gives "ab**", and a longer string is
    // returned as is.
    while( sb.length() < lPadToLength )
    {
      sb.append(Character.toString(padWithChar.charAt(0)));
    }
    return sb.toString();
  }

  /**
   * Returns a randomly selected character in the range lower to upper
   * 
   * @param lower
   * @param upper
   * @return character
   */
  public static char getRandomCharacterInRange( char lower, char upper )
  {
    char localLower = lower;
    char localUpper = upper;
    // The bounds are swapped when given in reverse order, so ('z', 'a') draws from the same range
    // as ('a', 'z').
    if( localLower > localUpper )
    {
      char temporaryCharacter = localLower;
      localLower = localUpper;
      localUpper = temporaryCharacter;
    }
    return (char) BossCatNumbers.getRandomIntegerInRange(localLower, localUpper);
  }

  /**
   * Returns a randomly selected upper case consonant
   *
   * @return string
   */
  public static String getRandomConsonant()
  {
    // Y is counted as a consonant, and only upper-case letters are produced.
    String consonants = "BCDFGHJKLMNPQRSTVWXYZ";
    return "" + consonants.charAt(BossCatNumbers.getRandomIntegerInRange(0, consonants.length() - 1));
  }

  /**
   * Returns a randomly selected upper case vowel
   *
   * @return string
   */
  public static String getRandomVowel()
  {
    String vowels = "AEIOU";
    return "" + vowels.charAt(BossCatNumbers.getRandomIntegerInRange(0, vowels.length() - 1));
  }

  /** Returns true if the letters in fieldValue1 and fieldValue2 match, ignoring case
   * @param fieldValue1
   * @param fieldValue2
   * @return boolean */
  public static boolean doFieldsAlphasMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1.toUpperCase();
    final StringBuilder alphasFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2.toUpperCase();
    final StringBuilder alphasFromField2 = new StringBuilder("");
    // Letters are kept in their original order, so "O'Neil" matches "oneil" but "neil o" does not.
    // Two fields with no letters match.
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      if( Character.isLetter(localFieldValue1.charAt(i)))
      {
        alphasFromField1.append(localFieldValue1.charAt(i));
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      if( Character.isLetter(localFieldValue2.charAt(i)))
      {
        alphasFromField2.append(localFieldValue2.charAt(i));
      }
    }
    return alphasFromField1.toString().equals(alphasFromField2.toString());
  }

  /**
   * Returns a String with each letter that appears being randomly upper or lower case
   *
   * @param originalString
   * @return string
   */
  public static String toRandomCase( String originalString )
  {
    StringBuilder localString = new StringBuilder("");
    for( int i = 0; i < originalString.length(); i++ )
    {
      if( Character.isLetter(originalString.charAt(i)))
      {
        // Each letter is chosen independently; non-letters are copied as they are.
        if( BossCatNumbers.getRandomInteger() % 2 == 0 )
        {
          // lower case
          localString.append(Character.toLowerCase(originalString.charAt(i)));
        }
        else
        {
          // Upper case
          localString.append(Character.toUpperCase(originalString.charAt(i)));
        }
      }
      else
      {
        localString.append(originalString.charAt(i));
      }
    }
    return localString.toString();
  }

  /**
   * Returns a new String with case having been toggled, i.e. lower to upper and upper to lower
   *
   * @param originalString
   * @return string
   */
  public static String toToggleCase( String originalString )
  {
    StringBuilder localString = new StringBuilder("");
    for( int i = 0; i < originalString.length(); i++ )
    {
      // Letters that are neither upper nor lower case fall through to the else branch and are
      // copied unchanged.
      if( Character.isLetter(originalString.charAt(i)) && Character.isUpperCase(originalString.charAt(i)))
      {
        // Upper case, so Lower
        localString.append(Character.toLowerCase(originalString.charAt(i)));
      }
      else if( Character.isLetter(originalString.charAt(i)) && Character.isLowerCase(originalString.charAt(i)))
      {
        // Lower case. so Upper
        localString.append(Character.toUpperCase(originalString.charAt(i)));
      }
      else
      {
        localString.append(originalString.charAt(i));
      }
    }
    return localString.toString();
  }

  /** Returns true if the letters and digits in fieldValue1 and fieldValue2 match.
   * <P>Note: the strings are first UpperCased, hence not a case sensitive character matching</P>
   * @param fieldValue1
   * @param fieldValue2
   * @return boolean */
  public static boolean doFieldsAlphaNumericsMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1.toUpperCase();
    StringBuilder alphaNumericsFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2.toUpperCase();
    StringBuilder alphaNumericsFromField2 = new StringBuilder("");
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      // Letters and digits are kept in order with all else dropped, so "AB-12" matches "ab12".
      if( Character.isLetterOrDigit(localFieldValue1.charAt(i)))
      {
        alphaNumericsFromField1.append(localFieldValue1.charAt(i));
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      if( Character.isLetterOrDigit(localFieldValue2.charAt(i)))
      {
        alphaNumericsFromField2.append(localFieldValue2.charAt(i));
      }
    }
    return alphaNumericsFromField1.toString().equals(alphaNumericsFromField2.toString());
  }

  /** Performs an english parse of the data in String values field1 and field2.
   * <P>
   * Returns true only if both parse to true or both parse to false; values that parse to different
   * states, or that do not parse, do not match.
   * @param field1
   * @param field2
   * @return boolean */
  public static boolean isBooleanMatch( final String field1, final String field2 )
  {
    // Both fields are trimmed and upper-cased first, so " y" matches "True".
    final String localField1 = field1.toUpperCase().trim();
    final String localField2 = field2.toUpperCase().trim();
    // Valid representations for true- yes | y | true | t
    if( (localField1.equals( "YES" ) || localField1.equals( "Y" ) || localField1.equals( "TRUE" ) || localField1.equals( "T" )) && ((localField2.equals( "YES" ) || localField2.equals( "Y" ) || localField2.equals( "TRUE" ) || localField2.equals( "T" )) ))
    {
      // They are two things that parse to true
      return true;
    }
    // Valid representations for false- no | n | false | f
    if(! ((localField1.equals( "NO" ) || localField1.equals( "N" ) || localField1.equals( "FALSE" ) || localField1.equals( "F" )) && ((localField2.equals( "NO" ) || localField2.equals( "N" ) || localField2.equals( "FALSE" ) || localField2.equals( "F" )) )))
    {
      // They do not both parse to false
      return false;
    }
    // They both parsed to false so they are equivilant!
    return true;
  }

  /** Returns true if both the consonants and the vowels of fieldValue1 and fieldValue2 match.<p/> */
  public static boolean doFieldsConsonantsVowelsMatch( String fieldValue1, String fieldValue2 )
  {
    // Consonants and vowels are compared as separate sequences, so "TAB" against "BAT" fails on
    // the consonants even though the vowels match.
    if( doFieldsConsonantsMatch(fieldValue1, fieldValue2) && doFieldsVowelsMatch(fieldValue1, fieldValue2))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /** Returns true if the same number of words exist in both fieldValue1 and fieldValue2.
   * <p>The method also requires that each of these words must begin with the same character.
   * <p>Words divide when the Strings hold any of the passed in definedWordBoundaryCharacters</p>
   * @param fieldValue1
   * @param fieldValue2
   * @param definedWordBoundaryCharacters
   * @return boolean true if the words of both Strings start on the same characters
   */
  public static boolean doFieldsContainWordsBeginningWithSameLetter( final String fieldValue1, final String fieldValue2, final String definedWordBoundaryCharacters )
  {
    final String[] wordsStringArray1 = getAllWords( fieldValue1, definedWordBoundaryCharacters );
    final String[] wordsStringArray2 = getAllWords( fieldValue2, definedWordBoundaryCharacters );
    // First catch, incase there are not the same number of words
    if( wordsStringArray1.length != wordsStringArray2.length )
    {
      return false;
    }
    for( int i = 0; i < wordsStringArray1.length; i++ )
    {
      // An empty word has no first character to compare, so it counts as a mismatch instead of
      // being skipped.
      if( wordsStringArray1[i].length() == 0 || wordsStringArray2[i].length() == 0 )
      {
        return false;
      }
      // The comparison is case sensitive and follows word order: "Big Dog" against "bad dig" is
      // false.
      if( wordsStringArray1[i].charAt( 0 ) != wordsStringArray2[i].charAt( 0 ) )
      {
        return false;
      }
    }
    // If it has got this far, its a match
    return true;
  }

  /** Returns the number of transpositions (swapped adjacent characters) between field1 and field2.
   * <P>Returns Integer.MAX_VALUE when the lengths differ or when the strings differ by anything
   * <P>other than transpositions
   * @param field1
   * @param field2
   * @param isCaseSensitive
   * @return int */
  public static int getNumberOfTranspositions( String field1, String field2, boolean isCaseSensitive )
  {
    if( field1.length() != field2.length() )
    {
      // Integer.MAX_VALUE is the "not transpositions only" result, so callers can treat any value
      // below it as a count.
      return Integer.MAX_VALUE;
    }
    int numberOfTranspositions = 0;
    // A matched swap advances i past its second character, so a character is never counted in two
    // swaps. For example "abcd" against "badc" counts 2, and equal strings give 0.
    for( int i = 0; i < field1.length(); i++ )
    {
      if( isCaseSensitive )
      {
        if( field1.charAt( i ) != field2.charAt( i ) )
        {
          // Not a perfect match, do they differ by a transposition
          if( i + 1 < field1.length() && field1.charAt( i ) == field2.charAt( i + 1 ) && field1.charAt( i + 1 ) == field2.charAt( i ) )
          {
            // They differ by a transposition, so
            numberOfTranspositions++;
            // Skip the second, it's correct AND part of this transposition
            i++;
          }
          else
          {
            // String already differ by more than one transposition, quit now!
            return Integer.MAX_VALUE;
          }
        }
      }
      else
      // Ignore the case
      {
        if( Character.toUpperCase( field1.charAt( i ) ) != Character.toUpperCase( field2.charAt( i ) ) )
        {
          // Not a perfect match, do they differ by a transposition
          if( i + 1 < field1.length() && Character.toUpperCase( field1.charAt( i ) ) == Character.toUpperCase( field2.charAt( i + 1 ) ) && Character.toUpperCase( field1.charAt( i + 1 ) ) == Character.toUpperCase( field2.charAt( i ) ) )
          {
            // They differ by a transposition, so
            numberOfTranspositions++;
            // Skip the second, it's correct AND part of this transposition
            i++;
          }
          else
          {
            // String already differ by more than one transposition, quit now!
            return Integer.MAX_VALUE;
          }
        }
      }
    }
    return numberOfTranspositions;
  }

  /** Returns the computed word count of the String fieldValue, where words are separated by
   *  definedWordBoundaryCharacters.
   * @param fieldValue
   * @param definedWordBoundaryCharacters
   * @return int The number of words, 0 for a null or empty String */
  public static int getWordCount( String fieldValue, String definedWordBoundaryCharacters )
  {
    // Null or empty input is answered here before getAllWords is reached.
    if( fieldValue != null && !fieldValue.equals( "" ))
    {
      return getAllWords( fieldValue, definedWordBoundaryCharacters ).length;
    }
    else
    {
      return 0;
    }
  }

  /** Returns the computed sentence count of the String fieldValue, where sentences are separated by
   *  definedSentenceBoundaryCharacters.
   * @param fieldValue
   * @param definedSentenceBoundaryCharacters
   * @return int The number of sentences, 0 for a null or empty String */
  public static int getSentenceCount( String fieldValue, String definedSentenceBoundaryCharacters )
  {
    if( fieldValue != null && !fieldValue.equals( "" ))
    {
      // Sentences are split by the same helper as words, only with sentence boundary characters.
      return getAllWords( fieldValue, definedSentenceBoundaryCharacters ).length;
    }
    else
    {
      return 0;
    }
  }

  /** Returns true if fieldValue1 contains the same words as fieldValue2, in any order.
   * <P>Words are delimited by any of the definedWordBoundaryCharacters; the comparison is case sensitive
   * @param fieldValue1
   * @param fieldValue2
   * @param definedWordBoundaryCharacters
   * @return boolean */
  public static boolean doFieldsContainTheSameWords( String fieldValue1, String fieldValue2, String definedWordBoundaryCharacters )
  {
    // Lets parse the words from each backing field into String Arrays
    final String[] allWords1 = getAllWords( fieldValue1, "[" + definedWordBoundaryCharacters + "]" );
    final String[] allWords2 = getAllWords( fieldValue2, "[" + definedWordBoundaryCharacters + "]" );
    if( allWords1.length != allWords2.length )
    {
      return false;
    }
    // Sorting puts equal words at the same index, so a duplicate must appear the same number of
    // times in both fields. "b a a" matches "a b a", but "a a b" does not match "a b b".
    String[] allWords1ClonedStringArray = allWords1.clone();
    String[] allWords2ClonedStringArray = allWords2.clone();
    Arrays.sort( allWords1ClonedStringArray );
    Arrays.sort( allWords2ClonedStringArray );
    for( int i = 0; i < allWords1ClonedStringArray.length; i++ )
    {
      if(! allWords1ClonedStringArray[i].equals( allWords2ClonedStringArray[i] ))
      {
        return false;
      }
    }
    return true;
  }

  /** Returns true if fieldValue1 contains the same characters as fieldValue2, in any order.
   * <P>The comparison is case sensitive</P>
   * @param fieldValue1
   * @param fieldValue2
   * @return boolean */
  public static boolean doFieldsContainTheSameCharacters( String fieldValue1, String fieldValue2 )
  {
    // The length test must come first, since the index loop below reads charArray2 at every index
    // of charArray1.
    if( fieldValue1.length() != fieldValue2.length() )
    {
      return false;
    }
    char[] charArray1 = fieldValue1.toCharArray();
    char[] charArray2 = fieldValue2.toCharArray();
    // After sorting, the same characters in any order line up, e.g. "listen" and "silent". Case
    // counts, so 'A' and 'a' differ.
    Arrays.sort( charArray1 );
    Arrays.sort( charArray2 );
    for( int i = 0; i < charArray1.length; i++ )
    {
      if( charArray1[i] != charArray2[i] )
      {
        return false;
      }
    }
    return true;
  }

  /** Returns true if the digits in fieldValue1 and fieldValue2 match.<p/> */
  public static boolean doFieldsNumericsMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1.toUpperCase();
    final StringBuilder numbersFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2.toUpperCase();
    final StringBuilder numbersFromField2 = new StringBuilder("");
    // Only the ASCII digits 0 to 9 are kept, in order, so "12-34" matches "1234".
    final String numbers = "0123456789";
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      for( int j = 0; j < numbers.length(); j++ )
      {
        if( localFieldValue1.charAt(i) == numbers.charAt(j))
        {
          numbersFromField1.append(localFieldValue1.charAt(i));
        }
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      for( int j = 0; j < numbers.length(); j++ )
      {
        if( localFieldValue2.charAt(i) == numbers.charAt(j))
        {
          numbersFromField2.append(localFieldValue2.charAt(i));
        }
      }
    }
    return numbersFromField1.toString().equals(numbersFromField2.toString());
  }

  /** Returns true if the vowels in fieldValue1 and fieldValue2 match.<p/> */
  public static boolean doFieldsVowelsMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1;
    StringBuilder vowelsFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2;
    StringBuilder vowelsFromField2 = new StringBuilder("");
    // Both cases are listed and compared as written, so the vowel match is case sensitive: "A"
    // against "a" is false. Y is not a vowel here.
    String vowels = "AEIOUaeiou";
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      for( int j = 0; j < vowels.length(); j++ )
      {
        if( localFieldValue1.charAt(i) == vowels.charAt(j))
        {
          vowelsFromField1.append(localFieldValue1.charAt(i));
        }
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      for( int j = 0; j < vowels.length(); j++ )
      {
        if( localFieldValue2.charAt(i) == vowels.charAt(j))
        {
          vowelsFromField2.append(localFieldValue2.charAt(i));
        }
      }
    }
    return vowelsFromField1.toString().equals(vowelsFromField2.toString());
  }

  /** Returns true if the consonants in fieldValue1 and fieldValue2 match.<p/> */
  public static boolean doFieldsConsonantsMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1;
    StringBuilder consonantsFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2;
    StringBuilder consonantsFromField2 = new StringBuilder("");
    // Y is a consonant here, and the match is case sensitive, as for vowels.
    String consonants = "BCDFGHJKLMNPQRSTVWXYZbcdfghjklmnpqrstvwxyz";
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      for( int j = 0; j < consonants.length(); j++ )
      {
        if( localFieldValue1.charAt(i) == consonants.charAt(j))
        {
          consonantsFromField1.append(localFieldValue1.charAt(i));
        }
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      for( int j = 0; j < consonants.length(); j++ )
      {
        if( localFieldValue2.charAt(i) == consonants.charAt(j))
        {
          consonantsFromField2.append(localFieldValue2.charAt(i));
        }
      }
    }
    return consonantsFromField1.toString().equals(consonantsFromField2.toString());
  }

    public static String removeAdditionalRepeatingWords(String originalString, String wordBoundaryCharacters) {
		if (originalString == null || originalString.length() == 0) return originalString;
		
		String lastWord = "";
		StringBuilder returnStringBuffer = new StringBuilder("");
		StringTokenizer stringTokenizer = null;
		stringTokenizer = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		boolean isLastTokenASpace = false;
		String token = null;
		int wordsMissedSoFar = 0;
		while (stringTokenizer.hasMoreTokens()) {
			token = stringTokenizer.nextToken();
			// With returnDelims true, boundary characters come back as one-character tokens. Here
			// they are passed through rather than treated as words.
			if (token.length() == 1 && BossCatStrings.count(wordBoundaryCharacters, token.charAt(0)) == 1) {
				/* word is a single space or some other wordBoundaryCharacter. */
				if (isLastTokenASpace && token.equals(" ")) continue;
				else {
					if (token.equals(" "))
						isLastTokenASpace = true;
					else
						isLastTokenASpace = false;
					returnStringBuffer.append(token);
				}
			} else {
				isLastTokenASpace = false;
				/* word is not just a single space. */
				if (token.equals(lastWord) && !lastWord.equals("")) {
					/* word is repeating, so miss it. */
					if (!token.equals(lastWord))
						returnStringBuffer.append(token);
					else { wordsMissedSoFar++; isLastTokenASpace = true; }
				} else
					returnStringBuffer.append(token);
				lastWord = token;
			}
		}
		// Trimming only happens when a word was dropped. With no repeats, the string keeps its
		// leading and trailing spaces, though runs of spaces are still collapsed.
		if (returnStringBuffer.toString().endsWith(" ") && wordsMissedSoFar > 0)
			returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
		if (wordsMissedSoFar > 0)
			return BossCatStrings.replace(returnStringBuffer.toString(),"  "," ").trim();
		else
			return returnStringBuffer.toString();
	}

    public static String removeAccentsFromLetters(final String s)
    {
    	char[][] charsWithAccentsArray = new char[][] {
    		{ 'A', '\u00C0', '\u00C1', '\u00C2', '\u00C3', '\u00C4', '\u00C5' },
    		{ 'E', '\u00C8', '\u00C9', '\u00CA', '\u00CB' },
    		{ 'I', '\u00CC', '\u00CD', '\u00CE', '\u00CF' },
    		{ 'O', '\u00D2', '\u00D3', '\u00D4', '\u00D5', '\u00D6', '\u00D8' },
    		{ 'U', '\u00D9', '\u00DA', '\u00DB', '\u00DC' },
    		{ 'a', '\u00E0', '\u00E1', '\u00E2', '\u00E3', '\u00E4', '\u00E5' },
    		{ 'e', '\u00E8', '\u00E9', '\u00EA', '\u00EB' },
    		{ 'i', '\u00EC', '\u00ED', '\u00EE', '\u00EF' },
    		{ 'o', '\u00F0', '\u00F2', '\u00F3', '\u00F4', '\u00F5', '\u00F6', '\u00F8' },
    		{ 'u', '\u00F9', '\u00FA', '\u00FB', '\u00FC' },
    		{ 'C', '\u00C7' },
    		{ 'c', '\u00E7' },
    		{ 'N', '\u00D1' },
    		{ 'n', '\u00F1' },
    		{ 'Y', '\u00DD' },
    		{ 'y', '\u00FD', '\u00FF' },
    		{ 'x', '\u00D7' }
    	};
    	StringBuilder sb = new StringBuilder("");
    	int i, j, x;
    	boolean isFoundLetterWithAccent;
    	
    	// Characters not in the table are copied unchanged. A null s throws here.
    	for (x=0; x<s.length(); ) {
    		isFoundLetterWithAccent = false;
    		for(i=0; i<charsWithAccentsArray.length; i++) {
	    		for(j=1; j<charsWithAccentsArray[i].length; j++) {
	    			// Each accented character appears in only one row, so at most one replacement
	    			// is appended per input character. Column 0 is the replacement, and columns 1
	    			// onward are the characters it replaces.
	    			if(s.charAt(x) == charsWithAccentsArray[i][j]) {
		    			sb.append(charsWithAccentsArray[i][0]);
	    				isFoundLetterWithAccent = true;
	    			}
	    		}
    		}
    		if(isFoundLetterWithAccent == false)
    			sb.append(s.charAt(x));
    		x++;
    	}
	
    	return sb.toString();
    }

    public static String[] getAllFixedLengthFieldsFromString(String token, int[] fixedFieldStartPositionsIntArray) {
    	String[] returnStringArray = new String[fixedFieldStartPositionsIntArray.length];
    	// Start positions must be ascending and non-empty. Field i spans from start[i] up to
    	// start[i+1], and the last field runs to the end of token. Example: "AB  CD" with starts
    	// {0,3} gives "AB" and "CD".
    	for (int i=0; i < fixedFieldStartPositionsIntArray.length-1; i++) {
    		if (token.length() < fixedFieldStartPositionsIntArray[i])
    			returnStringArray[i] = "";
    		else if (token.length() < fixedFieldStartPositionsIntArray[i+1])
    			returnStringArray[i] = token.substring(fixedFieldStartPositionsIntArray[i]);
    		else
    			returnStringArray[i] = token.substring(fixedFieldStartPositionsIntArray[i],fixedFieldStartPositionsIntArray[i+1]).trim();
    	}
		if (token.length() < fixedFieldStartPositionsIntArray[fixedFieldStartPositionsIntArray.length-1])
			returnStringArray[fixedFieldStartPositionsIntArray.length-1] = "";
		else
	    	returnStringArray[fixedFieldStartPositionsIntArray.length-1] = token.substring(fixedFieldStartPositionsIntArray[fixedFieldStartPositionsIntArray.length-1]).trim();
		return returnStringArray;
    }

    public static int count(String originalString, String subString) {
        return count(originalString, subString, true, 0, originalString.length()-1);
    }

    public static String replaceWord(String originalString, String fromWord, String toWord, String wordBoundaryCharacters, boolean isCaseSensitive) {
		if (originalString == null || originalString.length() == 0) return originalString;
    	// An empty fromWord could never equal a token, so the input is returned as it is.
    	if (fromWord.equals("")) return originalString;
		StringBuilder returnString = new StringBuilder("");
		StringTokenizer stringTokenizer = null;
		stringTokenizer = new StringTokenizer(originalString, wordBoundaryCharacters, true);
		String theToken = null;
		while (stringTokenizer.hasMoreTokens()) {
			theToken = stringTokenizer.nextToken();
			// Boundary tokens are single characters from wordBoundaryCharacters and are copied
			// unchanged.
			if (wordBoundaryCharacters.contains(theToken)) {
				returnString.append(theToken);
				continue;
			}
			if (isCaseSensitive) {
				// Only whole tokens are replaced, so "cat" inside "cats" is left alone.
				if (theToken.equals(fromWord))
					returnString.append(toWord);
				else
					returnString.append(theToken);
			} else {
				if (theToken.toUpperCase().equals(fromWord.toUpperCase()))
					returnString.append(toWord);
				else
					returnString.append(theToken);
			}
		}
		return returnString.toString();
	}
    
    /**
     * @param originalNumberAsString the original number to check.
     * @return the scale (the number of digits to the right of the decimal point). Requires originalNumberAsString not be null.
     *   Returns 0 if the value is not a string that would parse to a double.
     */
    public static int getScaleOfNumber(String originalNumberAsString) {
		/* local variables */
		final String localString = originalNumberAsString.trim();
	
		/* only values that parse to a double have a scale. */
		if (! BossCatStrings.parsesToDouble(localString)) return 0;
		
		/* return result */
		if (localString.contains("."))
			return localString.length() - localString.indexOf(".") - 1;
		else
			return 0;
		
    }
    
	/**
	 * returns whether originalString contains at least a number of repeating characters.
	 * @param originalString is the original string to search.
	 * @param howMany is the number of repeating characters to perform a repeating against (min occurrences before duplicate).
	 * @return true if originalString contains a repeating string of character repeated at least howMany times.
	 */
	public static boolean containsMultipleRepeatingCharacters(String originalString, int howMany) {
		if (originalString == null) return false;
		if (originalString.length() < howMany) return false;
		if (originalString.length() <= 1) return false;
	
		/* for each character in originalString we check the next howMany characters for duplicates. */
		char thisChar;
		char nextChar;
		int countOfSameCharacter;
		// A run of howMany characters must start no later than length minus howMany, so later
		// start positions are not examined.
		for (int i=0; i <= originalString.length()-Math.max(howMany, 1); i++) {
			thisChar = originalString.charAt(i);
			countOfSameCharacter = 1;
	
			for (int j=i+1; j < originalString.length(); j++) {
				nextChar = originalString.charAt(j);
				if (nextChar != thisChar) {
					// Skips the rest of the run so that, after the loop's own increment, i lands
					// on the first differing character: for "aab", i goes 0, then 1, then 2.
					i = i + countOfSameCharacter - 1;
					break;
				} else {
					countOfSameCharacter = countOfSameCharacter + 1;
					// Example: "abbbc" with howMany 3 returns true at the third 'b', counting from
					// the run's first character.
					if (countOfSameCharacter >= howMany) return true;
				}
			} /* end for j */
		} /* end for i */
		return false;
	}

    /**
     * Performs a simple test for the balancing of brackets in originalString.
     * @param originalString The string to check closing brackets against opening brackets.
     * @param definedCharacterPair The pair of characters to check.
     * @return whether the string contains unbalanced Brackets between it, such as "{{}".
     */
	public static boolean isContainsUnbalancedBracketCharacters(String originalString, String definedCharacterPair) {
		if (originalString == null) return false;
		if (originalString.length() <= 1) return false;
		if (definedCharacterPair.length() != 2) return false;
		if (! (definedCharacterPair.equals("()") || definedCharacterPair.equals("[]")
			|| definedCharacterPair.equals("<>") || definedCharacterPair.equals("{}")
			|| definedCharacterPair.equals("''") || definedCharacterPair.equals("``")
			|| definedCharacterPair.equals("\"\"")))
			{ MessageLogger.showMessage(null,"BossCatContainsCharacterTypes().containsUnbalancedBrackets() expecting definedCharacterPair to be one of : (), [], <>, {} \"\", `` or '', but received definedCharacterPair='"+definedCharacterPair+"'","Internal Error",0); return false; }
		
		if (! BossCatContainsCharacterTypes.containsAny(originalString, definedCharacterPair.toCharArray(), true)) return false;
		
		int numberOfOpeningCharacters = 0;
		int numberOfClosingCharacters = 0;
		char openingChar = definedCharacterPair.charAt(0);
		char closingChar = definedCharacterPair.charAt(1);
		// A same-character pair cannot tell openers from closers, so only an odd count is unbalanced.
		if (openingChar == closingChar) return count(originalString, Character.toString(openingChar), true) % 2 != 0;
		for (int i=0; i<originalString.length(); i++) {
			if (originalString.charAt(i) == openingChar)
				numberOfOpeningCharacters++;
			else if (originalString.charAt(i) == closingChar) {
				numberOfClosingCharacters++;
				// Returns as soon as closers outnumber openers so far, so ")(" counts as
				// unbalanced even though both counts are equal.
				if (numberOfClosingCharacters > numberOfOpeningCharacters)
					return true;
			}
		}
		// A string holding only closing characters never reaches here, because the earlier return
		// catches it first.
		if (numberOfOpeningCharacters > 0 && numberOfOpeningCharacters != numberOfClosingCharacters)
			return true;
		else
			return false;
	}

	/**
	 * @param originalString the original string to check for characters not in range ' ' to 'z'.
	 * @return whether originalString contains characters not within the acceptable range of ' ' to 'z' inclusive.
	 */
	public static boolean containsCharactersNotInRange(String originalString) {
		if (originalString == null || originalString.length() == 0) return false;
		char c;
		for (int i=0; i<originalString.length(); i++) {
			c = originalString.charAt(i);
			// Allowed characters are space through 'z' inclusive. So '{', '|', '}', '~', control
			// characters and anything non-ASCII all count as out of range.
			if (c < 32 || c > 122) return true;
		}
		return false;
	}

	/**
	 * @param originalString the string to check for adjacent numbers and letters.
	 * @return whether originalString contains a digit directly next to a letter.
	 */
	public static boolean isContainsAdjacentNumbersAndLetters(String originalString) {
		if (originalString == null || originalString.length() == 0) return false;
		// lastChar starts as a space, so the first character never counts as adjacent to anything.
		char c, lastChar = ' ';
		for (int i=0; i<originalString.length(); i++) {
			c = originalString.charAt(i);
			// Character.isLetter and isDigit accept non-ASCII letters and digits, not just A-Z and
			// 0-9.
			if (Character.isDigit(c) && Character.isLetter(lastChar)
			|| Character.isDigit(lastChar) && Character.isLetter(c))
				return true;
			lastChar = originalString.charAt(i);
		}
		return false;
	}

	public static String[] getAllMispeltWords(String record, String wordBoundaryCharacters, String dictionaryFileName, boolean ignoreUpperCaseWords, boolean ignoreWordsWithNumbers) {
		if (record == null || record.trim().equals("")) return new String[0];
	
		ArrayList<String> misSpelledWordsArrayList = new ArrayList<String>(10);
		/* read all words from record and check them against dictionaryFileName */
		String[] wordsStringArray = getAllWords(record, wordBoundaryCharacters);
		for (int i=0; i<wordsStringArray.length; i++) {
			// Also true for words with no letters, such as "123", so these are skipped too.
			if (ignoreUpperCaseWords && wordsStringArray[i].equals(wordsStringArray[i].toUpperCase())) continue;
			if (ignoreWordsWithNumbers && BossCatContainsCharacterTypes.containsNumber0To9(wordsStringArray[i])) continue;
			// The dictionary check is always case-insensitive here.
			if (!BossCatStrings.doesWordExistInTextFile(wordsStringArray[i], dictionaryFileName, false, wordBoundaryCharacters))
				misSpelledWordsArrayList.add(wordsStringArray[i]);
		}
		return BossCatArrays.toStringArray(misSpelledWordsArrayList);
	}

	/**
	 * @param word the word to check its existence in fileName.
	 * @param fileName the file to use to check the existence of word.
	 * @param isCaseSensitive whether to perform a case sensitive check.
	 * @param definedWordBoundaryCharacters the characters we use to define word boundaries.
	 * @return  whether word exists in fileName. Tokens in fileName will be parsed on word boundaries.
	 */
	private static boolean doesWordExistInTextFile(String word, String fileName, boolean isCaseSensitive, String definedWordBoundaryCharacters) {
		if (word == null || word.trim().equals("")) return false;
	
		if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName+"_"+"doesWordExistInTextFile")) {
			TreeSet<String> wordsInFileTreeSet = null;
			if (isCaseSensitive)
				wordsInFileTreeSet = BossCatReadFile.readWholeFileWordsIntoStringTreeSet(fileName, definedWordBoundaryCharacters);
			else
				wordsInFileTreeSet = BossCatReadFile.readWholeFileWordsIgnoreCaseIntoStringTreeSet(fileName, definedWordBoundaryCharacters);
			CachedTextFileValuesInFileStaticResourcesHashMap.add(fileName+"_"+"doesWordExistInTextFile", wordsInFileTreeSet);	
		}
		// The word set is read from the file once per file name. Later calls reuse the cached set.
		TreeSet<String> wordsInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(fileName+"_"+"doesWordExistInTextFile");
	
	
		if (isCaseSensitive) {
			return wordsInFileTreeSet.contains(word);
		} else {				
			// Case-insensitive lookup upper-cases the word, so this relies on the ignore-case
			// reader storing its words in upper case.
			return wordsInFileTreeSet.contains(word.toUpperCase());
		}
	}

	/**
	 * @param value the value to begin a matching against keys in fileName.
	 * @param fileName the file with key and values as comma delimited list.
	 * @param isCaseSensitive whether to ignore case when looking for a match of value in the first field of fileName.
	 * @return the value (in keys of file) will be remove all spaces and compared to each line in file until a match is found. The first matching line found's explanation will be returned.
	 */
	public static String getExplanationFromValueExistingInTextFileAsValueWithAnExplanation(String value, String fileName, boolean isCaseSensitive) {
		// Values containing a comma are rejected, because the file uses commas to separate each
		// key from its explanation.
		if (value == null || value.trim().equals("") || value.trim().contains(",")) return "No explanation available.";
	
		if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation")) {
			// Keys are kept as written, whatever the case flag; the loop below converts them for a
			// case-insensitive lookup.
			TreeMap<String, String> valuesInFileTreeMap = BossCatReadFile.readWholeFileIntoStringTreeMapIncludingExplanations(fileName);
			
			CachedTextFileValuesInFileStaticResourcesHashMap.addTreeMap(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation", valuesInFileTreeMap);	
		}
		TreeMap<String, String> valuesInFileTreeMap = CachedTextFileValuesInFileStaticResourcesHashMap.getTreeMap(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation");
	
		Iterator<?> it = valuesInFileTreeMap.entrySet().iterator(); // Get an iterator
		Map.Entry<?, ?> entryKeyValuePair = null;
		String treeSetEntryKey = null;
		String treeSetEntryValue = null;
	
		String valueToMatch = value;
		/* case sensitivity */
		if (!isCaseSensitive) valueToMatch = value.toUpperCase();
	
		/* prepare values with no spaces, with no punctuation, and with neither */
		String valueToMatchWithoutSpace = BossCatRemoveCharactersFromString.removeAllWhiteSpace(valueToMatch);
		String valueToMatchWithoutPunctuation = BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(valueToMatch, SystemPreferences.getDefinedPunctuationCharacters());
		String valueToMatchWithoutSpaceOrPunctuation = BossCatRemoveCharactersFromString.removeAllWhiteSpace(BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(valueToMatch, SystemPreferences.getDefinedPunctuationCharacters()));
	
		// Entries are tried in the map's sorted key order, and the first key matching any of the
		// three forms wins. Every entry may be scanned, so the cost grows with the file size.
		while (it.hasNext()) {
			entryKeyValuePair = (Map.Entry<?, ?>) it.next();
			treeSetEntryKey = (String)entryKeyValuePair.getKey();
			treeSetEntryValue = (String)entryKeyValuePair.getValue();
			
			/* key is the value, the entry value is the explanation. */
			/* case sensitivity */
			if (!isCaseSensitive) treeSetEntryKey = treeSetEntryKey.toUpperCase();
			
			/* check for values with no spaces */
			if (BossCatRemoveCharactersFromString.removeAllWhiteSpace(treeSetEntryKey).equals(valueToMatchWithoutSpace)) {
				return treeSetEntryValue;
			}
			/* check for values with no punctuation */
			if (BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(treeSetEntryKey, SystemPreferences.getDefinedPunctuationCharacters()).equals(valueToMatchWithoutPunctuation)) {
				return treeSetEntryValue;
			}
			/* check for values with no space or punctuation */
			if (BossCatRemoveCharactersFromString.removeAllWhiteSpace(BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(treeSetEntryKey, SystemPreferences.getDefinedPunctuationCharacters())).equals(valueToMatchWithoutSpaceOrPunctuation)) {
				return treeSetEntryValue;
			}
		}
		return "No explanation available."; 
	}

	/**
	 * @param value the value to begin a REGEX pattern matching against keys in fileName.
	 * @param fileName the file with key and values as comma delimited list (key will be a REGEX pattern).
	 * @param isCaseSensitive whether to ignore case when looking for a REGEX pattern match of value in the first field of fileName.
	 * @return the value (in keys of file) will be remove all spaces and compared to each line in file until a match is found. The first matching line found's explanation will be returned, or a forced value if none is present.
	 */
	public static String getExplanationFromPatternExistingInTextFileAsValueWithAnExplanation(String value, String fileName, boolean isCaseSensitive) {
		if (value == null || value.trim().equals("") || value.trim().contains(",")) return "No explanation available.";
	
		if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation")) {
			// Keys are kept as written, whatever the case flag; the loop below converts them for a
			// case-insensitive lookup.
			TreeMap<String, String> valuesInFileTreeMap = BossCatReadFile.readWholeFileIntoStringTreeMapIncludingExplanations(fileName);
			
			CachedTextFileValuesInFileStaticResourcesHashMap.addTreeMap(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation", valuesInFileTreeMap);	
		}
		TreeMap<String, String> valuesInFileTreeMap = CachedTextFileValuesInFileStaticResourcesHashMap.getTreeMap(fileName+"_"+"doesValueExistInTextFileAsValueWithAnExplanation");
	
		Iterator<?> it = valuesInFileTreeMap.entrySet().iterator(); // Get an iterator
		Map.Entry<?, ?> entryKeyValuePair = null;
		String treeSetEntryKey = null;
		String treeSetEntryValue = null;
	
		String valueToMatch = value;
		/* case sensitivity */
		if (!isCaseSensitive) valueToMatch = value.toUpperCase();
	
		/* prepare values with no spaces, with no punctuation, and with neither */
		String valueToMatchWithoutSpace = BossCatRemoveCharactersFromString.removeAllWhiteSpace(valueToMatch);
		String valueToMatchWithoutPunctuation = BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(valueToMatch, SystemPreferences.getDefinedPunctuationCharacters());
		String valueToMatchWithoutSpaceOrPunctuation = BossCatRemoveCharactersFromString.removeAllWhiteSpace(BossCatRemoveCharactersFromString.removeAllPunctuationCharacters(valueToMatch, SystemPreferences.getDefinedPunctuationCharacters()));
	
		while (it.hasNext()) {
			entryKeyValuePair = (Map.Entry<?, ?>) it.next();
			treeSetEntryKey = (String)entryKeyValuePair.getKey();
			treeSetEntryValue = (String)entryKeyValuePair.getValue();
			
			/* key is the pattern, the entry value is the explanation. */
			/* case sensitivity */
			if (!isCaseSensitive) treeSetEntryKey = BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(treeSetEntryKey);
			
			/* check for values with no spaces */
			if (valueToMatchWithoutSpace.matches(treeSetEntryKey)) {
				// An entry with an empty explanation still matches. A generated message naming the
				// pattern and file is returned instead.
				if (treeSetEntryValue != null && treeSetEntryValue.length() > 0)
					return treeSetEntryValue;
				else
					return "Value (without spaces) matched pattern '"+treeSetEntryKey+"'"+" in file"+" "+"'"+fileName+"'"+".";
			}
			/* check for values with no punctuation */
			if (valueToMatchWithoutPunctuation.matches(treeSetEntryKey)) {
				if (treeSetEntryValue != null && treeSetEntryValue.length() > 0)
					return treeSetEntryValue;
				else
					return "Value (without punctuation) matched pattern '"+treeSetEntryKey+"'"+" in file"+" "+"'"+fileName+"'"+".";
			}
			/* check for values with no space or punctuation */
			if (valueToMatchWithoutSpaceOrPunctuation.matches(treeSetEntryKey)) {
				if (treeSetEntryValue != null && treeSetEntryValue.length() > 0)
					return treeSetEntryValue;
				else
					return "Value (without spaces and punctuation) matched pattern '"+treeSetEntryKey+"'"+" in file"+" "+"'"+fileName+"'"+".";
			}
		}
		return "No explanation available."; 
	}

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
        // The key includes the case flag, so each casing has its own cached set.
        String cacheKey = fileName + "_" + "doesPatternExistInTextFile" + (isCaseSensitive ? "" : "_IgnoreCase");
        if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(cacheKey)) {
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
            CachedTextFileValuesInFileStaticResourcesHashMap.add(cacheKey, valuesInFileTreeSet);
        }
        valuesInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(cacheKey);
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
                // In case-insensitive mode each cached pattern is converted to upper case on every
                // call, keeping its escape classes, before matching against the upper-cased value.
                regularPatternToBeant = BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(treeSetEntry);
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
        // The key includes the case flag, so each casing has its own cached set.
        String cacheKey = fileName + "_" + "doesValueExistInTextFile" + (isCaseSensitive ? "" : "_IgnoreCase");
        if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(cacheKey)) {
            if (isCaseSensitive == true) {
                valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
            }
            else {
                valuesInFileTreeSet = BossCatReadFile.readWholeFileIgnoreCaseIntoStringTreeSet(fileName);
            }
            CachedTextFileValuesInFileStaticResourcesHashMap.add(cacheKey, valuesInFileTreeSet);
        }
        valuesInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(cacheKey);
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

	/**
	 * Returns all fields, delimited by fieldBoundaryCharacters, beginning with a string of characters.
	 * A boundary character preceded by a backslash does not split a field.
	 * 
	 * @param originalString The original string
	 * @param beginning The beginning of String to search for
	 * @param fieldBoundaryCharacters The field boundary delimiters (separator characters, such as space or tab)
	 * @return Delimited Strings beginning with a string of characters
	 */
	public static String[] getAllBeginningFields (String originalString, String beginning, String fieldBoundaryCharacters) {
		// With no boundary characters the whole string comes back as one field, and the beginning
		// filter is not applied.
		if (fieldBoundaryCharacters.length()==0) return new String[] {originalString};
		ArrayList<String> arrayList = new ArrayList<String>(10);
		StringBuffer stringBuffer = new StringBuffer("");
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			// A boundary character splits only at index 0 or when the character before it is not a
			// backslash. An escaped boundary stays in the field together with its backslash.
			// Example: "a\ b c" split on space gives "a\ b" and "c".
			if (fieldBoundaryCharacters.indexOf(c) < 0 || !(((i>0) && (originalString.charAt(i-1)!='\\')) || (i==0))) {
				stringBuffer.append(c);
				continue;
			}
			else {
				arrayList.add(stringBuffer.toString());
				stringBuffer = new StringBuffer("");
			}
		}
		// The last field is added even when it is empty. A leading or trailing boundary, or an
		// empty originalString, therefore yields an empty field, which survives only an empty
		// beginning.
		arrayList.add(stringBuffer.toString());
		for (int i = 0; i < arrayList.size(); i++) {
			if (!arrayList.get(i).startsWith(beginning)) {
				// Removing shifts later elements down, so i steps back to test the element that
				// moved into this slot.
				arrayList.remove(i);
				i--;
			}
		}
		return BossCatArrays.toStringArray(arrayList);
	}

	/**
	  * Returns an array of all words found in a String.
	  * A Word is any non-blank field delimited by fieldBoundaryCharacters.
	  * @param originalString The String from which to extract words
	  * @param fieldBoundaryCharacters The field boundary delimiters (separator characters, such as space or tab)
	  * @return an String[] array containing all words found in a String
	  */
	public static String[] getAllWords (String originalString, String fieldBoundaryCharacters) {
		// first separate all words from fieldBoundaryCharacters
		String[] fieldsStringArray = getAllFields(originalString, fieldBoundaryCharacters);
		// put from fieldsStringArray all fields that are not empty into dynamically sized ArrayList
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 0; i < fieldsStringArray.length; i++) {
			// Fields are trimmed only for this test; a kept word retains any surrounding
			// whitespace it had.
			if (!fieldsStringArray[i].trim().equals("")) {
				arrayList.add(fieldsStringArray[i]);
			}
		}
		return BossCatArrays.toStringArray(arrayList);
	}

	/**
	 * Gets an array of column widths based on fieldSeparationChar for String that ignores where fieldSeparationChar
	 * is between single quotes.
	 * 
	 * @param originalString The String for which to determine field widths
	 * @param fieldSeparationChar The character separating fields
	 * @return an array of column widths for String
	 */
	public static int[] getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes (String originalString, char fieldSeparationChar) {
		// Each width is the length of one field as split by the quote-aware splitter.
		return getFieldWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(originalString, fieldSeparationChar, false, null));
	}

	/**
	 * Returns the length of each String in stringArray, overwriting any null
	 * values with 0.  Used to determine the size of each field in String
	 * array.
	 * 
	 * @param fieldsStringArray An array of input Strings found on each line of the file
	 * @return field widths
	 */
	private static int[] getFieldWidthsIgnoreWhereDelimiterIsWithinSingleQuotes (String[] fieldsStringArray) {
		int[] returnIntArray = new int[fieldsStringArray.length];
		for (int i = 0; i < fieldsStringArray.length; i++) {
			// A null field counts as width 0.
			returnIntArray[i] = ((fieldsStringArray [i]==null) ? 0 : fieldsStringArray[i].length());
		}
		return returnIntArray;
	}

	/**
	  * Determines if String consists of integer(s) only (0 which may appear first).
	 * Empty String, null, and "+" and "-" are _not_ parsable as an integer.
	 * 
	  * @param originalString The subject String to parse
	  * @return true if String integer; false otherwise
	  */
	public static boolean parsesToInteger (String originalString) {
		// NOTE: integer is a 32-bit quantity, while a long is a 64-bit quantity
		if (originalString==null) return false;
		// Whitespace-only input counts as empty.
		if (originalString.trim().equals("")) return false;
		String localOriginalString = originalString.trim();
		// Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
		for (int i = 0; i < localOriginalString.length(); i++) {
			char c = localOriginalString.charAt(i);
			// A sign is accepted only as the first character after trimming: "+5" and "-5" pass,
			// while "5-" fails.
			if (i==0 && (c=='+' || c=='-')) {
				continue;
			}
			else if (!Character.isDigit(c)) {
				return false;
			}
		}
		// must also disallow simple "+" and "-" as being parseable
		if (localOriginalString.equals("+") || localOriginalString.equals("-")) return false;
		return true;
	}

	/**
	 * Determines if String consists of integers (0 which may appear first) greater than or equal to zero.
	 * 
	 * @param originalString The subject String to parse
	 * @return true if String integer; false otherwise.
	 */
	public static boolean parsesToZeroOrPositiveInteger (String originalString) {
		try {
			// Integer.parseInt does not trim, so " 5" gives false. Null and values outside the int
			// range also throw NumberFormatException and give false.
			int x = Integer.parseInt(originalString);
			if (x < 0) return false;
			else return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Function determines if String consists of integers (0 or 0's which may appear first) greater than zero.
	 * 
	 * @param originalString The subject String to parse
	 * @return true if String integer; false otherwise
	 */
	public static boolean parsesToPositiveInteger (String originalString) {
		try {
			int x = Integer.parseInt(originalString);
			// "0" and "000" give false here, while parsesToZeroOrPositiveInteger accepts them.
			if (x < 1) return false;
			else return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Replaces all instances of fromString in originalString to toString.
	 * 
	 * @param originalString The subject String which may contain fromString(s)
	 * @param fromString The String in originalString to be replaces
	 * @param toString The String to replace fromString
	 * @return the original String with fromString replaced with toString
	 */
	public static String replace (String originalString, String fromString, String toString) {
		return replace(originalString, fromString, toString, true);
	}

	/**
	 * Replaces all instances of fromString in originalString to toString.
	 * 
	 * @param originalString The subject String which may contain fromString(s)
	 * @param fromString The String in originalString to be replaces
	 * @param toString The String to replace fromString
	 * @param isCaseSensitive true to match fromString case sensitively; false otherwise
	 * @return the original String with fromString replaced with toString
	 */
	public static String replace (String originalString, String fromString, String toString, boolean isCaseSensitive) {
		// An empty fromString matches at every position, so without this return the loop would
		// never end.
		if (fromString.equals("")) return originalString;
		// Replacing a string with itself is a no-op only when matching is case sensitive. Without
		// case sensitivity the loop must still run, because it rewrites the case of each match:
		// "Abc" with "abc" to "abc" gives "abc".
		if (isCaseSensitive && (fromString.equals(toString))) return originalString;
		String originalStringLocal = originalString;
		StringBuffer tmpString = new StringBuffer("");
		int pos = 0;
		while (true) {
			int characterPosition;
			if (isCaseSensitive == true) {
				characterPosition = originalStringLocal.indexOf(fromString, pos);
			}
			else {
				characterPosition = originalStringLocal.toUpperCase().indexOf(fromString.toUpperCase(), pos);
			}
			if (characterPosition < 0) break;
			tmpString.append(originalStringLocal.substring(0 , characterPosition));
			tmpString.append(toString);
			// Searching resumes after the inserted toString, so text inside the replacement is
			// never matched again; with "a" to "aa", restarting at the match would loop forever.
			// Example: replace("abab", "ab", "x") gives "xab", then resumes at 1 and gives "xx".
			pos = characterPosition + toString.length();
			tmpString.append(originalStringLocal.substring(characterPosition  + fromString.length()));
			originalStringLocal = tmpString.toString();
			tmpString = new StringBuffer("");
	 	}
		tmpString = new StringBuffer(originalStringLocal);
		return tmpString.toString();
	}

	/**
	 * Method pads or trims a String for use in field sizing.
	 * 
	 * @param originalString The subject String to be set at desired length
	 * @param length The desired length of the returned String
	 * @param paddingCharacter The single character used to right pad the String.
	 * @return a String object which originalString length equals length
	 */

	public static String setLength (String originalString, int length, char paddingCharacter) {
		// Pads on the right up to length, then cuts anything beyond it: ("ab", 4, '.') gives
		// "ab.." and ("abcdef", 3, '.') gives "abc". length must not be negative, or substring
		// throws.
		StringBuilder stringBuffer = new StringBuilder(originalString); 
		while (length > stringBuffer.length()) {
			stringBuffer.append(paddingCharacter);
		}
		if (length == stringBuffer.length()) {
			return stringBuffer.toString();
		}
		else {
			return stringBuffer.substring(0,length);
		}
	}

	/**
	 * Determines if String consists of a decimal number.
	 * 
	 * @param originalString The subject String to parse
	 * @return true if String is a float number; false otherwise
	 */
	public static boolean parsesToDouble (String originalString) {
		if (parsesToLong(originalString)) return true;
		// Double.parseDouble throws NullPointerException, not NumberFormatException, for null, so
		// null is rejected before the try.
		if (originalString==null) return false;
		try {
			// Double.parseDouble trims whitespace and also accepts forms such as "1e5", "NaN" and
			// "Infinity", all of which give true.
			double d = Double.parseDouble(originalString);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Returns true if originalString parses as a double that is not less than zero; "-0.0" counts
	 * as zero. Null gives false.
	 */
	public static boolean parsesToZeroOrPositiveDouble (String originalString) {
		// Null is rejected here because Double.parseDouble throws NullPointerException for it,
		// which the catch does not handle.
		if (originalString==null) return false;
		try {
			double d = Double.parseDouble(originalString);
			if (d < 0) return false;
			else return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	  * Determines if String is a long integer (standard integer is 4 byte, Long is 8 byte).
	 * An empty String, null, "+", and "-" are false.
	  *
	  * @param originalString The subject String to parse
	  * @return true if String is numeric integer; false otherwise
	  */
	public static boolean parsesToLong (String originalString) {
		if (originalString==null) return false;
		if (originalString.trim().equals("")) return false;
		String localOriginalString = originalString.trim();
		for (int i = 0; i < localOriginalString.length(); i++) {
			char c = localOriginalString.charAt(i);
			if (i==0 && (c=='+' || c=='-')) {
				continue;
			} else if (!Character.isDigit(c)) {
				return false;
			}
		}
		// must also disallow simple "+" and "-" as being parseable
		if (localOriginalString.equals("+") || localOriginalString.equals("-")) return false;
		return true;
	}

	/**
	 * Returns true for an optionally signed digit string, with surrounding whitespace allowed,
	 * whose value is greater than zero.
	 */
	public static boolean parsesToPositiveLong (String originalString) {
		if (parsesToLong(originalString)) {
			// parsesToLong checked the trimmed string, but Long.parseLong does not trim, so the
			// same trim is applied here.
			long l = Long.parseLong(originalString.trim());
			if (l <= 0) return false;
			return true;
		}
		return false;
	}

	/**
	 * Returns true for an optionally signed digit string, with surrounding whitespace allowed,
	 * whose value is zero or greater.
	 */
	public static boolean parsesToZeroOrPositiveLong (String originalString) {
		if (parsesToLong(originalString)) {
			long l = Long.parseLong(originalString.trim());
			if (l < 0) return false;
			return true;
		}
		return false;
	}

	/**
	 * Returns true for an optionally signed digit string, with surrounding whitespace allowed,
	 * whose value is less than zero.
	 */
	public static boolean parsesToNegativeLong (String originalString) {
		if (parsesToLong(originalString)) {
			long l = Long.parseLong(originalString.trim());
			if (l < 0) return true;
		}
		return false;
	}

	/**
	 * Prevents construction of this class.
	 */
	private BossCatStrings() {
		// constructor does nothing
	}

	/**
	 * Removes redundant repeating character from a String, returning repeating character as one character.
	 * 
	 * @param originalString The input String to evaluate
	 * @param isCaseSensitive true to consider case when removing repeating character; false otherwise
	 * @return The String including only one repeating character
	 */
	public static String removeAdditionalRepeatingCharacters (String originalString, boolean isCaseSensitive) {
		// null, empty and single-character Strings are returned unchanged
		if (originalString==null || originalString.length() <= 1) return originalString;
		// set additional repeating chars to be removed	
		StringBuilder sb = new StringBuilder(originalString.charAt(0) + "");
		// Each character is compared with the last character kept, so a whole run collapses to its
		// first character: "aaabbc" gives "abc".
		for (int i = 1; i < originalString.length(); i++) {
			if (isCaseSensitive) {
				if (originalString.charAt(i) != sb.charAt(sb.length()-1))
					sb.append(originalString.charAt(i));
			}
			else  {
				// Ignoring case keeps the case of the first character of a run: "aAb" gives "ab".
				if (Character.toUpperCase(originalString.charAt(i)) != Character.toUpperCase(sb.charAt(sb.length()-1)))
					sb.append(originalString.charAt(i));
			}
		}
		return sb.toString();
	}

	/**
	 * Returns desired number of character c.
	 * 
	 * @param c The character to repeat
	 * @param repeatTimes The number of times to repeat character
	 * @return a String of c repeated repeatTimes times
	 */
	public static String repeatChar (char c, int repeatTimes) {
		StringBuilder sb = new StringBuilder("");
		// A repeatTimes of zero or less yields an empty String.
		for (int i = 0; i < repeatTimes; i++) {
			sb.append("" + c);
		}
		return sb.toString();
	}

	/**
	 * Returns an array of all words with surrounding single quotes removed.
	 * Function does not remove any other surrounding characters.
	 * 
	 * @param originalString The String from which to extract words
	 * @param wordBoundaryCharacters The word boundary delimiters
	 * @return The words of the String, each stripped of surrounding single quotes
	 */
	public static String[] getAllWordsRemoveSurroundingSingleQuotesIfPresent (String originalString, String wordBoundaryCharacters) {
		String[] wordsStringArray = getAllWords(originalString, wordBoundaryCharacters);
		for (int i = 0; i < wordsStringArray.length; i++) {
			// Overwrites the fresh array returned by getAllWords in place.
			wordsStringArray[i] = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(wordsStringArray[i]);
		}
		return wordsStringArray;
	}

	/**
	  * Returns true if String contains one or more letter characters.
	  * Returns false if input String is null or empty.
	  * 
	  * @param originalString The subject String to evaluate
	  * @return true if String contains a letter; false otherwise
	  */
	public static boolean containsAlphaCharacters (String originalString) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			if (Character.isLetter(originalString.charAt(i))) return true;
		}
		return false;
	}
	
	/**
	  * Determines if String contains one or more of the given punctuation characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedPunctuationCharacters The punctuation characters to compare against
	  * @return <code>true</code> if String contains a punctuation character; <code>false</code> otherwise.
	  */
	public static boolean isContainsPunctuationCharacters (String originalString, String definedPunctuationCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			// definedPunctuationCharacters must not be null; an empty set always gives false. The
			// four methods below follow the same rules.
			if (definedPunctuationCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given bracket characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedBracketCharacters The bracket characters to compare against
	  * @return <code>true</code> if String contains a bracket character; <code>false</code> otherwise.
	  */
	public static boolean isContainsBracketCharacters (String originalString, String definedBracketCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedBracketCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given quotation characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedQuotationCharacters The quotation characters to compare against
	  * @return <code>true</code> if String contains a quotation character; <code>false</code> otherwise.
	  */
	public static boolean isContainsQuotationCharacters (String originalString, String definedQuotationCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedQuotationCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given ampersand characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedAmpersandCharacters The ampersand characters to compare against
	  * @return <code>true</code> if String contains an ampersand character; <code>false</code> otherwise.
	  */
	public static boolean isContainsAmpersandCharacters (String originalString, String definedAmpersandCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedAmpersandCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given fraction characters.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedFractionCharacters The fraction characters to compare against
	  * @return <code>true</code> if String contains a fraction character; <code>false</code> otherwise.
	  */
	public static boolean isContainsFractionCharacters (String originalString, String definedFractionCharacters) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedFractionCharacters.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Determines if String contains one or more of the given currency symbols.
	  * Returns <code>false</code> if the input String is null or empty.
	  * @param originalString The subject String to evaluate.
	  * @param definedCurrencySymbols The currency characters to compare against
	  * @return <code>true</code> if String contains a currency symbol; <code>false</code> otherwise.
	  */
	public static boolean isContainsCurrencySymbols (String originalString, String definedCurrencySymbols) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			char c = originalString.charAt(i);
			if (definedCurrencySymbols.indexOf(c) >= 0)
				return true;
		}
		return false;
	}

	/**
	  * Returns true if String contains one or more digit characters.
	  * Returns false if input String is null or empty.
	  * 
	  * @param originalString The subject String to evaluate
	  * @return true if String contains a digit; false otherwise
	  */
	public static boolean containsNumericCharacters (String originalString) {
		if (originalString==null || originalString.length()==0) return false;
		for (int i = 0; i < originalString.length(); i++) {
			if (Character.isDigit(originalString.charAt(i))) return true;
		}
		return false;
	}

	/**
	  * Returns <code>true</code> if text contains possible punctuation errors; <code>false</code> otherwise.
	  * Requires SystemPreferences be first instantiated.
	  * @param text The text to be evaluated for punctuation errors
	  * @return <code>true</code> if input text contains one or more punctuation errors; else <code>false</code>; <code>false</code> if input text is empty.
	  */
	public static boolean isContainsPunctuationErrors (String text) {
		// check for punctuation characters appearing in succession
		for (int i = 1; i < text.length(); i++) {
			// Two defined punctuation characters side by side are an error, so "..." and "?!" are
			// flagged. A null text throws; an empty text skips every check and gives false.
			if (SystemPreferences.getDefinedPunctuationCharacters().indexOf(text.charAt(i-1)) >= 0
				&& SystemPreferences.getDefinedPunctuationCharacters().indexOf(text.charAt(i)) >= 0) {
				return true;
			}
		}

		// check for .
		for (int i = 0; i < text.length(); i ++) {
			// A period that is not last must be followed by a space or tab, so "3.14" is flagged
			// while a final period is allowed. The checks for '!' and '?' below follow the same
			// rule, and all these checks use fixed characters regardless of the preference set.
			if (text.charAt(i)=='.' && i < text.length() - 1 ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		// Whitespace directly before a period is also an error.
		if (text.contains(" .") || text.contains("\t.")) return true;
		if (text.trim().startsWith(".")) return true;

		// check for !
		for (int i = 0; i < text.length(); i ++) {
			if (text.charAt(i)=='!' && i < text.length() - 1 ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		if (text.contains(" !") || text.contains("\t!")) return true;
		if (text.trim().startsWith("!")) return true;

		// check for ?
		for (int i = 0; i < text.length(); i ++) {
			if (text.charAt(i)=='?' && i < text.length() - 1 ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		if (text.contains(" ?") || text.contains("\t?")) return true;
		if (text.trim().startsWith("?")) return true;

		// check for ,
		for (int i = 0; i < text.length() - 1; i ++) {
			if (text.charAt(i)==',' ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		if (text.contains(" ,") || text.contains("\t,")) return true;
		// Unlike a period, a comma at the end of the trimmed text is an error.
		if (text.trim().startsWith(",") || text.trim().endsWith(",")) return true;

		// check for :
		for (int i = 0; i < text.length() - 1; i ++) {
			if (text.charAt(i)==':' ) {
				// A hyphen may also follow a colon, as in ":-".
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t' && text.charAt(i+1) != '-')
					return true;
			}
		}
		if (text.trim().startsWith(":") || text.trim().endsWith(":")) return true;

		// check for ;
		for (int i = 0; i < text.length() - 1; i ++) {
			if (text.charAt(i)==';' ) {
				if (text.charAt(i+1) != ' ' && text.charAt(i+1) != '\t')
					return true;
			}
		}
		if (text.trim().startsWith(";") || text.trim().endsWith(";")) return true;

		return false;
	}

	/**
	  * Returns <code>true</code> if text contains possible quotation errors; <code>false</code> otherwise.
	  * @param text The text to be evaluated for quotation errors
	  * @return <code>true</code> if input text contains one or more quotation errors; else <code>false</code>; <code>false</code> if input text is empty.
	  */
	public static boolean isContainsQuotationErrors (String text) {
		// check for quotation characters appearing in succession:
		for (int i = 1; i < text.length(); i++) {
			// Two defined quotation characters side by side are an error, so "''" is flagged.
			if (SystemPreferences.getDefinedQuotationCharacters().indexOf(text.charAt(i-1)) >= 0
				&& SystemPreferences.getDefinedQuotationCharacters().indexOf(text.charAt(i)) >= 0) {
				return true;
			}
		}
		// check for quotes by counting the number
		int countSingleQuotes = 0;
		int countDoubleQuotes = 0;
		int countBackQuotes = 0;

		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only ', " and ` are counted, whatever the preference set holds. An odd count of any
			// one is an error, so one apostrophe as in "don't" flags the text.
			if (c=='\'') countSingleQuotes++;
			else if (c=='\"') countDoubleQuotes++;
			else if (c=='`') countBackQuotes++;
		}
		if (BossCatNumbers.isOdd(countSingleQuotes) || BossCatNumbers.isOdd(countDoubleQuotes) || BossCatNumbers.isOdd(countBackQuotes)) {
			return true;
		}
		return false;
	}

	/**
	  * Removes multiple repeating characters in a String.
	  * Runs of three or more identical characters are reduced to two.
	  * 
	  * @param text The text to be evaluated for multiplies.
	  * @return The String with multiplies removed.
	  */
	public static String removeMultipleAdditionalCharacters (String text) {
		// A String under three characters cannot hold a run of three; this return also keeps
		// substring(0,2) in range. A null text throws.
		if (text.length() < 3) return text;
		StringBuilder sb = new StringBuilder(text.substring(0,2));
		for (int i = 2; i < text.length(); i++) {
			// The last two kept characters plus the next one are tested, so runs of three or more
			// stop at two: "aaaab" gives "aab".
			if (! isAllSameCharacter((sb.toString().substring(sb.length()-2)) + text.charAt(i))) {
				sb.append(text.charAt(i));
			}
		}
		return sb.toString();
	}

	/**
	  * Returns true if all characters in String are the same.
	  * Returns false if input String is null or empty.
	  * 
	  * @param s The String to evaluate
	  * @return true if every character equals the first; false otherwise
	  */
	private static boolean isAllSameCharacter (String s) {
		if (s==null || s.length()==0) return false;
		char c = s.charAt(0);
		for (int i = 1; i < s.length(); i++) {
			if (c!=s.charAt(i)) return false;
		}
		return true;
	}

	/**
	  * Returns the input String with conjoined mixed types split apart with a single space character.
	  * Case is preserved.
	  * Conjoined mixed types are consecutive characters that consist of a mixture of numbers and alpha characters.
	  * Example: 123ABC -> 123 ABC
	  * 
	  * @param text The String that contains conjoined mixed types
	  * @return The input String with the conjoined mixed types split apart
	  */
	public static String splitApartConjoinedMixedTypes (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		// The space sentinel is neither a letter nor a digit, so no space is inserted before the
		// first character.
		char lastChar = ' ';
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only a letter next to a digit splits. Any other character breaks the pair, so "1-a"
			// is unchanged, while "A1B" gives "A 1 B".
			if ((Character.isDigit(c) && Character.isLetter(lastChar)) || (Character.isDigit(lastChar) && Character.isLetter(c))) {
				returnStringBuffer.append(" ");
			}
			returnStringBuffer.append(Character.toString(c));
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String with the single whitespace character between a letter and a digit removed.
	  * Case is preserved.
	  * Example: abc 123 -> abc123
	  * 
	  * @param text The String that contains isolated mixed types
	  * @return The input String with the isolated mixed types joined together
	  */
	public static String joinIsolatedMixedTypes (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		char lastChar = ' ';
		char secondLastChar = ' ';

		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Both trackers follow the input, and the buffer always ends with lastChar, so the
			// deletion removes exactly that whitespace. Only a single whitespace character is
			// joined over; with two spaces between a letter and a digit nothing changes.
			if (Character.isDigit(c) && Character.isWhitespace(lastChar) && Character.isLetter(secondLastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			else if (Character.isLetter(c) && Character.isWhitespace(lastChar) && Character.isDigit(secondLastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			returnStringBuffer.append(Character.toString(c));
			secondLastChar = lastChar;
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String with whitespace around isolated letters removed.
	  * Case is preserved.
	  * Example: a b c -> abc.
	  * 
	  * @param text The String that contains isolated letters
	  * @return The input String with the isolated letters joined together
	  */
	public static String joinIsolatedLetters (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		char lastChar = ' ';
		char secondLastChar = ' ';
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// A whitespace character is removed when it follows a letter and something comes after
			// it, or when it comes right before a letter. This joins whole words too, so "hello
			// world" gives "helloworld". In "a   b" the middle space is kept, giving "a b".
			if (Character.isWhitespace(lastChar) && Character.isLetter(secondLastChar) ) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			else if (i > 0 && Character.isLetter(c) && Character.isWhitespace(lastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			returnStringBuffer.append(Character.toString(c));
			secondLastChar = lastChar;
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String with whitespace around isolated digits removed.
	  * Case is preserved.
	  * Example: 1 2 3 -> 123.
	  * 
	  * @param text The String that contains isolated numbers
	  * @return The input String with the isolated numbers joined together
	  */
	public static String joinIsolatedNumbers (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		char lastChar = ' ';
		char secondLastChar = ' ';
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Same rule with digits: "12 34" gives "1234", and "12 ab" also gives "12ab" because
			// the space follows a digit.
			if (Character.isWhitespace(lastChar) && Character.isDigit(secondLastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			else if (i > 0 && Character.isDigit(c) && Character.isWhitespace(lastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			returnStringBuffer.append(Character.toString(c));
			secondLastChar = lastChar;
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String with whitespace around isolated punctuation removed.
	  * Case is preserved.
	  * Example: he ' s -> he's.
	  * 
	  * @param text The String that contains isolated punctuation characters
	  * @return The input String with the isolated punctuation characters joined together
	  */
	public static String joinIsolatedPunctuation (String text) {
		StringBuilder returnStringBuffer = new StringBuilder("");
		char lastChar = ' ';
		char secondLastChar = ' ';
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Same rule with the defined punctuation characters; "he ' s" gives "he's" only when
			// the apostrophe is in that set.
			if (Character.isWhitespace(lastChar) && BossCatArrays.contains(SystemPreferences.getDefinedPunctuationCharacters().toCharArray(), secondLastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			else if (i > 0 && BossCatArrays.contains(SystemPreferences.getDefinedPunctuationCharacters().toCharArray(), c) && Character.isWhitespace(lastChar)) {
				returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
			}
			returnStringBuffer.append(Character.toString(c));
			secondLastChar = lastChar;
			lastChar = c;
		}
		return returnStringBuffer.toString();
	}

	/**
	  * Returns the input String keeping only characters from space through <code>z</code> inclusive;
	  * other characters are removed.
	  * Case is preserved.
	  * Example: '¢hello' -> 'hello'.
	  * 
	  * @param text The input String subject to processing
	  * @return The String with only characters between space and <code>z</code> inclusive
	  */
	public static String removeCharsNotInRange (String text) {
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < text.length(); i++) {
			// 32 is space and 122 is 'z', so tab, newline, '{', '|', '}', '~' and all non-ASCII
			// characters are dropped.
			if (text.charAt(i) >= 32 && text.charAt(i) <= 122)
				sb.append(text.charAt(i));
		}
		return sb.toString();
	}

	/**
	  * Return true if String consists of two or more repeating words.
	  * 
	  * @param originalString The Strings which may contain repeating words
	  * @return true if String contains two or more contiguous repeating words.
	  */
	public static boolean isContainsRepeatingWords (String originalString) {
		if (originalString==null || originalString.length()==0) return false;
		String[] wordsStringArray = BossCatStrings.getAllWords(originalString, SystemPreferences.getDefinedWordBoundaryCharacters());
		if (wordsStringArray.length <= 1) return false;
		for (int i = 1; i < wordsStringArray.length; i++) {
			// One-character words are skipped, so "a a" is not a repeat. The comparison is case
			// sensitive.
			if (wordsStringArray[i].length() > 1) {
				if (wordsStringArray[i].equals(wordsStringArray[i-1])) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	  * Return true if String consists of two or more repeating sentences.
	  * 
	  * @param originalString The Strings which may contain repeating sentences
	  * @return true if String contains two or more contiguous repeating sentences.
	  */
	public static boolean isContainsRepeatingSentences (String originalString) {
		if (originalString==null || originalString.length()==0) return false;
		String[] sentencesStringArray = BossCatStrings.getAllWords(originalString, SystemPreferences.getDefinedSentenceBoundaryCharacters());
		if (sentencesStringArray.length <= 1) return false;
		for (int i = 1; i < sentencesStringArray.length; i++) {
			// One-character sentences are likewise skipped, and the comparison is case sensitive.
			if (sentencesStringArray[i].length() > 1) {
				if (sentencesStringArray[i].equals(sentencesStringArray[i-1])) {
					return true;
				}
			}
		}
		return false;
	}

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
        return !s.equals(joinIsolatedLetters(s));
    }

    public static boolean isContainsIsolatedNumbers (String s)
    {
        return !s.equals(joinIsolatedNumbers(s));
    }

    public static boolean isContainsIsolatedPunctuation (String s)
    {
        return !s.equals(joinIsolatedPunctuation(s));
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
            for (int i = startAtCharacterPosition; i < originalString.length() && (i == startAtCharacterPosition || !regExp.startsWith("^")); i++)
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
            for (int i = startAtCharacterPosition; i < originalString.length() && (i == startAtCharacterPosition || !regExp.startsWith("^")); i++)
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
            for (int i = startAtCharacterPosition; i < originalString.length() && (i == startAtCharacterPosition || !regExp.startsWith("^")); i++)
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

            for (int i = startAtCharacterPosition; i < originalString.length() && (i == startAtCharacterPosition || !regExp.startsWith("^")); i++)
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
        int searchFrom = 0;
        // Each pass searches from just after the previous replacement, so the replacement text is
        // never searched again.
        while ((indexOfRegExp = (BossCatIndexOf.indexOfRegularExpression(localS, regExp, searchFrom, isCaseSensitive))) >= 0)
        {
            // The splice relies on this length belonging to the match found at indexOfRegExp; both
            // searches start at the same position of localS.
            lengthOfStringPortionMatchingRegExp = (lengthOfStringPortionMatchingRegularExpression(localS, regExp, searchFrom, isCaseSensitive));
            localS = localS.substring(0, indexOfRegExp) + toString + localS.substring(indexOfRegExp + lengthOfStringPortionMatchingRegExp);
            searchFrom = indexOfRegExp + toString.length();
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
