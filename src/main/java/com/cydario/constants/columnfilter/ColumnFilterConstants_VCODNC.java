package com.cydario.constants.columnfilter;

/**
 * This class contains column filter constants that work with VCODNC rule-files.
 * 
 */
public class ColumnFilterConstants_VCODNC
{
    /**
     * These parts are joined into compile-time constants: IS_ plus LEGAL_ACCORDING_TO_RULES_FILE
     * plus "(FILE)" gives "IS_LEGAL_ACCORDING_TO_RULES_FILE(FILE)". The two class functions below
     * give "CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE(FILE)" and the same string with a NOT_
     * prefix.
     */
    private static final String LEGAL_ACCORDING_TO_RULES_FILE = "LEGAL_ACCORDING_TO_RULES_FILE";
    private static final String FILE = "FILE";
    private static final String IS_ = "IS_";
    
    
    /** Does source column contain values that are legal according to the rules in a named rule-file.
     * (Used with VCODNC rule-files)
     */
    public static final String IS_LEGAL_ACCORDING_TO_NAMED_RULES_FILE_FUNCTION = (IS_+LEGAL_ACCORDING_TO_RULES_FILE)+"("+FILE+")";
    
    /** Does source column contain data of class according to the rules in a named rule-file.    
     * (Used with VCODNC rule-files)
     */
    public static final String CONTAINS_DATA_OF_CLASS_ACCORDING_TO_NAMED_RULES_FILE_FUNCTION = "CONTAINS_DATA_OF_CLASS"+"_ACCORDING_TO_RULES_FILE"+"("+FILE+")";
        
    /** Does source column not contain data of class according to the rules in a named rule-file.    
     * (Used with VCODNC rule-files)
     */
    public static final String NOT_CONTAINS_DATA_OF_CLASS_ACCORDING_TO_NAMED_RULES_FILE_FUNCTION = "NOT_CONTAINS_DATA_OF_CLASS"+"_ACCORDING_TO_RULES_FILE"+"("+FILE+")";
    
}
