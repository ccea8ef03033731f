/*
 * Holds the column delimiters accepted for delimited data and hands them out as a copied char
 * array, as one-character strings, or as strings led by an empty entry.
 */
package com.cydario.constants.supported;

public class SupportedColumnDelimiterConstants
{
    private static final char[] SUPPORTED_COLUMN_DELIMITERS =
    {',', '|', ':', ';', '\t', '$', '~', '!', '^', '#', '.'};

    public static char[] getSUPPORTED_COLUMN_DELIMITERS() 
    {
        // clone gives each caller its own array, so a caller's changes leave the shared table
        // untouched.
        return SUPPORTED_COLUMN_DELIMITERS.clone();
    }

    public static String[] getSUPPORTED_COLUMN_DELIMITERS_AS_STRING() 
    {
    	String[] supportedDelimitersAsCharacters = new String[SUPPORTED_COLUMN_DELIMITERS.length];
    	
    	for(int i = 0; i < SUPPORTED_COLUMN_DELIMITERS.length; i = i + 1)
    	{
    		supportedDelimitersAsCharacters[i] = String.valueOf(SUPPORTED_COLUMN_DELIMITERS[i]);
    	}
    	
        return supportedDelimitersAsCharacters;
    }
    
    public static String[] getPrefixedSUPPORTED_COLUMN_DELIMITERS_AS_STRING() 
    {
    	String[] supportedDelimitersAsCharacters = new String[SUPPORTED_COLUMN_DELIMITERS.length + 1];
    	// Slot 0 holds an empty string, so slot i holds delimiter i-1: slot 1 is "," and slot 11
    	// is "." in a 12-element array.
    	supportedDelimitersAsCharacters[0] = "";
    	
    	for(int i = 1; i <= SUPPORTED_COLUMN_DELIMITERS.length; i = i + 1)
    	{
    		supportedDelimitersAsCharacters[i] = String.valueOf(SUPPORTED_COLUMN_DELIMITERS[i-1]);
    	}
    	
        return supportedDelimitersAsCharacters;
    }

}
