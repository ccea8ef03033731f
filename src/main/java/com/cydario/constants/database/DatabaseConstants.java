package com.cydario.constants.database;

/**
 * Oracle format strings. The ALTER SESSION entries are statement prefixes only, and a format value
 * must be appended to them.
 */
public class DatabaseConstants
{
    /** Datetime format for an Oracle Database ; YYYY-MM-DD HH24:MI:SS:FF.    */
    public static final String YYYY_MM_DD_HH24_MI_SS_FF = "YYYY-MM-DD HH24:MI:SS:FF";
    
    /** 
     * Start of the Oracle statement that sets the session date format.
     */
    public static final String ALTER_SESSION_SET_NLS_DATE_FORMAT = "ALTER SESSION SET NLS_DATE_FORMAT";
    
    /** 
     * Start of the Oracle statement that sets the session timestamp format.
     */
    public static final String ALTER_SESSION_SET_NLS_TIMESTAMP_FORMAT = "ALTER SESSION SET NLS_TIMESTAMP_FORMAT";
    
    /**
     * Date-only Oracle format, with no time part.
     */
    public static final String YYYY_MM_DD = "YYYY-MM-DD";
}
