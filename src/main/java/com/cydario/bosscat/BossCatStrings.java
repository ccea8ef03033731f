package com.cydario.bosscat;

import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.systempreferences.SystemPreferences;
import java.util.StringTokenizer;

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

/** The test results info string buffer. */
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
				if( i % 2 == 0 ) chr1Lat/=2;
				chr1Found = true;
				chr1Long = x;
			}
			
			if( !chr2Found && Character.toUpperCase(c2) == keyBoardMap[i].charAt(x))
			{
				chr2Lat = i;
				if( i % 2 == 0 )chr2Lat/=2;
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
		// Like getAllFields, this receives only the first two inputs, so the enclosing characters
		// column appears only in the report.
		Object[] actualOutputs = getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(functionInputs[0],functionInputs[1]);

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

}
