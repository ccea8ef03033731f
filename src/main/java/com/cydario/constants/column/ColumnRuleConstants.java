package com.cydario.constants.column;

/**
 * Each NOT_ name contains its positive name as a substring, so a plain substring test for CONTAINS
 * also matches NOT_CONTAINS, and the same holds for STARTSWITH and ENDSWITH.
 */
public class ColumnRuleConstants {

    //Constants - used in the processing of the column rules.
    public static final String STARTSWITH = "STARTSWITH";
    public static final String ENDSWITH = "ENDSWITH";
    public static final String CONTAINS = "CONTAINS";
    public static final String NOT_IN = "NOT_IN";
    public static final String IN = "IN";
    public static final String NOT_CONTAINS = "NOT_CONTAINS";
    public static final String NOT_ENDSWITH = "NOT_ENDSWITH";
    public static final String NOT_STARTSWITH = "NOT_STARTSWITH";

    //Comparison signs; signs that contain other signs come before them.
    public static final String NOT_EQUALS_SIGN = "!=";
    public static final String LESS_THAN_EQUAL_TO_SIGN = "<=";
    public static final String LESS_THAN_SIGN =  "<";
    public static final String GREATER_THAN_EQUAL_TO_SIGN = ">=";
    public static final String GREATER_THAN_SIGN = ">";
    public static final String EQUALS_SIGN = "=";
}
