package com.cydario.ui.systempreferences;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

/**
 * This class contains all the System Preferences variables accessible from within the system.
 */
public final class SystemPreferences {
	
	/* @@ PREFERENCES @@ */
	
	private static final int numberOfRecordsToPreview = 500;
	
	/**
	 * Returned by getNumberOfRecordsToSelectForRelationshipComparisons as the upper limit on
	 * records used.
	 */
	private static final int numberOfRecordsToPreviewForRelationshipComparisons = 10000;
	
	// ## DATA TYPES ##
	// Defines which Unicode characters are used to determine whether a word has been detected.
	private static final String definedWordBoundaryCharacters = " .,?!'\":;\t\r\n\u00A0-=({[)}]/<>";
	
	// Defines which Unicode characters are used to determine whether a sentence has ended.	
	private static final String definedSentenceBoundaryCharacters = ".!?\r\n\u00A0";
	
	// Defines which Unicode characters are regarded to be punctuation symbols.
	private static final String definedPunctuationCharacters = ".!?,:;";
	
	// Defines which Unicode characters are regarded to be quotation symbols.
	private static final String definedQuotationCharacters = "\"'`";
	
	// Internal name of the spell check dictionary being used
	private static String spellCheckDictionary = "";
	
	// Defines which Unicode characters are regarded to be ampersand symbols.
	private static final String definedAmpersandCharacters = "&";
	
	// Defines which Unicode characters are regarded to be currency symbols.
	private static final String definedCurrencySymbols =  "\u00ef\u00bf\u00bd$\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd";
	
	// Defines which Unicode characters are regarded to be fraction symbols.
	private static final String definedFractionCharacters =  "\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd";
	
	// Defines the collection of characters that are recognised as brackets in the system.
	private static final String definedBracketCharacters = "([{<>}])";
	

	/**
	 * The constructor only sets a static field. Each new instance replaces the dictionary seen by
	 * every caller, and until one is built the dictionary is "".
	 */
	public SystemPreferences( FindDuplicatesJFrame findDuplicatesJFrame )
	{	
		spellCheckDictionary = findDuplicatesJFrame.systemDefaultDictionaryFile;
	}
	
	public static int getTableCellFontSize()
	{
		// All three font size getters return the same fixed size of 11.
		int tableCellFontSize = 11;
		
		return( tableCellFontSize );
	}
	
	public static int getLabelFontSize()
	{
		int labelFontSize = 11;
		
		return( labelFontSize );
	}
	
	public static int getFieldFontSize()
	{
		int fieldFontSize = 11;
		
		return( fieldFontSize );
	}
	
	public static int getNumberOfRecordsToPreview()
	{
	    return( numberOfRecordsToPreview );
	}
	
	/**
	 * Carriage return and line feed are included, so a line break also ends a sentence.
	 */
	public static String getDefinedSentenceBoundaryCharacters()
	{
	    return( definedSentenceBoundaryCharacters );
	}
	
	public static String getDefinedWordBoundaryCharacters()
	{
	    return( definedWordBoundaryCharacters );
	}
	
	/**
	 * Retrieves the currently configured list of punctuation characters.
	 * 
	 * @return String - unicode punctuation characters to use to determine whether a punctuation character has been detected
	 */
	public static String getDefinedPunctuationCharacters()
	{
	    return( definedPunctuationCharacters );     
	}
	
	/**
	 * Retrieves the currently configured Spell Check dictionary.
	 * 
	 * @return String - the currently configured Spell Check dictionary.
	 */
	public static String getSpellCheckDictionary()
	{
		return( spellCheckDictionary );
	}
	
	/**
	 * Retrieve list of all defined quotation characters.
	 * 
	 * @return String - the list of all defined quotation characters 
	 */
	public static String getDefinedQuotationCharacters()
	{
		return( definedQuotationCharacters );
	}
	
	/**
	 * Retrieve list of all defined ampersand characters.
	 * 
	 * @return String - the list of all defined ampersand characters 
	 */
	public static String getDefinedAmpersandCharacters()
	{
		return( definedAmpersandCharacters );
	}
	
	/**
	 * Retrieve list of defined currency symbols.
	 * 
	 * @return String - the list of defined currency symbols
	 */
	public static String getDefinedCurrencySymbols()
	{
		return( definedCurrencySymbols );
	}
	
	/**
	 * Retrieve the string of all defined bracket characters
	 * 
	 * @return String - the defined bracket characters
	 */
	public static String getDefinedBracketCharacters()
	{
		return( definedBracketCharacters );
	}
	
	/**
	 * Retrieves the short name of the dictionary file
	 * 
	 * @return String - the short name of the dictionary file
	 */
	public static String getSpellCheckDictionaryShortName()
	{
	    String spellCheckDictionaryShortName = getSpellCheckDictionary();
	    // Only forward slashes are treated as separators; a path with backslashes alone is
	    // returned unchanged.
	    if( spellCheckDictionaryShortName.contains( "/" ) )
	    {
		// Keeps the text after the last slash, so "dicts/en/words.dic" gives "words.dic".
		spellCheckDictionaryShortName = spellCheckDictionaryShortName.substring( spellCheckDictionaryShortName.lastIndexOf( "/" ) + 1 );  
	    }
	    
	    return( spellCheckDictionaryShortName );
	}
	
	/**
	 * Retrieves the currently configured list of fraction characters. 
	 * 
	 * @return String - the defined fraction characters
	 */
	public static String getDefinedFractionCharacters()
	{
		return( definedFractionCharacters );	    
	}
	
	//##############################################
	// CALCULATE RELATIONSHIP CONSTRAINTS PREFERENCES
	//##############################################
	
	/**
	 * System imposed safety threshold
	 * 
	 * @return int - the number of records to select for relationship comparisons
	 */
	public static int getNumberOfRecordsToSelectForRelationshipComparisons()
	{
		return( numberOfRecordsToPreviewForRelationshipComparisons );
	}
}
