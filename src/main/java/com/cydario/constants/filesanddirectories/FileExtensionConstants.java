package com.cydario.constants.filesanddirectories;

/**
 * All four file kinds share ".txt", so the extension alone cannot tell a rule file from a list,
 * dictionary or equivalents file.
 */
public class FileExtensionConstants
{
    /** Filename extension for Rule Files */
    public static final String RULE_FILE_FILENAME_EXTENSION = ".txt";
    
    /** Filename extension for List Files */
    public static final String LIST_FILE_FILENAME_EXTENSION = ".txt";
    
    /** Filename extension for Dictionary Files */
    public static final String DICTIONARY_FILE_FILENAME_EXTENSION = ".txt";
    
    /** Filename extension for Equivalents Files */
    public static final String EQUIVALENTS_FILE_FILENAME_EXTENSION = ".txt";

}
