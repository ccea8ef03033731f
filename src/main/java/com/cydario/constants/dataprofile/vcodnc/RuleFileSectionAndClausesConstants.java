package com.cydario.constants.dataprofile.vcodnc;

/**
 * Section markers begin with a colon. Every clause key ends with '=', so its value follows
 * directly, as in LEGAL_VALUE=A,B,C. Because of that '=', no key is a prefix of another:
 * LEGAL_PATTERN= does not match LEGAL_PATTERN_IGNORE_CASE=.
 */
public class RuleFileSectionAndClausesConstants 
{

    /** Indicates the start of a section (OPTIONAL) */
    public static final String OPTIONAL_SECTION = ":OPTIONAL_SECTION";
    
    /** Indicates the start of a section (MANDATORY) */
    public static final String MANDATORY_SECTION = ":MANDATORY_SECTION";
    
    /** Regular Expression Pattern used for testing data */
    public static final String LEGAL_PATTERN = "LEGAL_PATTERN=";
    
    /** Regular Expression Pattern used for testing data - IGNORECASE */
    public static final String LEGAL_PATTERN_IGNORE_CASE = "LEGAL_PATTERN_IGNORE_CASE=";
    
    /** Name of File CONTAINING Regular Expression Pattern used for testing data */
    public static final String LEGAL_PATTERN_FILE = "LEGAL_PATTERN_FILE=";
    
    /** Name of File CONTAINING Regular Expression Pattern used for testing data - IGNORECASE */
    public static final String LEGAL_PATTERN_FILE_IGNORE_CASE = "LEGAL_PATTERN_FILE_IGNORE_CASE=";
    
    /** A comma separated list of legal values */
    public static final String LEGAL_VALUE = "LEGAL_VALUE=";
    
    /** A comma separated list of legal values
     * As LEGAL_VALUE but treat value as IGNORECASE legal
     */
    public static final String LEGAL_VALUE_IGNORE_CASE = "LEGAL_VALUE_IGNORE_CASE=";
    
    /** Name of File CONTAINING a list of legal values */
    public static final String LEGAL_VALUE_FILE = "LEGAL_VALUE_FILE=";
    
    /** Name of File CONTAINING a list of legal values
     *  As LEGAL_VALUE_FILE but treat value as IGNORECASE legal
     */
    public static final String LEGAL_VALUE_FILE_IGNORE_CASE = "LEGAL_VALUE_FILE_IGNORE_CASE=";
    
    
}
