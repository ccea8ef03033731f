/*
 * Holds the keywords of the rule file as private constants and exposes them only as a copied
 * array. The two section markers begin with a colon, and the rest name legal value and pattern
 * directives.
 */
package com.cydario.constants;

/**
 * Contains the key words used in the rule file.
 */
public class RuleFileConstants
{    
    final private static String MANDATORY_SECTION = ":MANDATORY_SECTION";
    final private static String OPTIONAL_SECTION = ":OPTIONAL_SECTION";
    
    final private static String LEGAL_PATTERN = "LEGAL_PATTERN";
    final private static String LEGAL_PATTERN_IGNORE_CASE = "LEGAL_PATTERN_IGNORE_CASE";
    final private static String LEGAL_PATTERN_FILE = "LEGAL_PATTERN_FILE";
    final private static String LEGAL_PATTERN_FILE_IGNORE_CASE = "LEGAL_PATTERN_FILE_IGNORE_CASE";
    final private static String LEGAL_VALUE = "LEGAL_VALUE";
    final private static String LEGAL_VALUE_IGNORE_CASE = "LEGAL_VALUE_IGNORE_CASE";
    final private static String LEGAL_VALUE_FILE = "LEGAL_VALUE_FILE";
    final private static String LEGAL_VALUE_FILE_IGNORE_CASE = "LEGAL_VALUE_FILE_IGNORE_CASE";

    /**
     * The array order is the order that callers of getRuleFileKeyWords receive.
     */
    private static String[] keyWords = {MANDATORY_SECTION, OPTIONAL_SECTION, 
        LEGAL_PATTERN, LEGAL_PATTERN_IGNORE_CASE, LEGAL_PATTERN_FILE, 
        LEGAL_PATTERN_FILE_IGNORE_CASE, LEGAL_VALUE, LEGAL_VALUE_IGNORE_CASE, 
        LEGAL_VALUE_FILE, LEGAL_VALUE_FILE_IGNORE_CASE
        };
    
    /**
     * Gets a list of the recognised key words in the rule file. 
     */
    public static String[] getRuleFileKeyWords()
    {
        // Cloning gives each caller its own array, so changes made by a caller do not alter
        // keyWords.
        return keyWords.clone();
    }
}
