/*
 * Defines the recognised column type names, sorts them into numeric and date families, and maps
 * each one to an int code. Signed and unsigned variants share one code, so SIGNED_WHOLE_NUMBER and
 * WHOLE_NUMBER both give 1. The private option list is the single source for both getters and for
 * the validity check. The getters hand out copies, so callers cannot change what
 * isAValidColumnType checks against.
 */
package com.cydario.constants.column;

import com.cydario.bosscat.BossCatArrays;

import java.util.Arrays;

public class ColumnTypeConstants {

    //Column type names.
    public static final String COLUMN_TYPE_REAL_NUMBER = "REAL_NUMBER";
    public static final String COLUMN_TYPE_SIGNED_REAL_NUMBER = "SIGNED_REAL_NUMBER";
    public static final String COLUMN_TYPE_DATE = "DATE";
    public static final String COLUMN_TYPE_TIMESTAMP = "TIMESTAMP";
    public static final String COLUMN_TYPE_STRING = "STRING";
    public static final String COLUMN_TYPE_WHOLE_NUMBER = "WHOLE_NUMBER";
    public static final String COLUMN_TYPE_SIGNED_WHOLE_NUMBER = "SIGNED_WHOLE_NUMBER";
    public static final String COLUMN_TYPE_BOOLEAN = "BOOLEAN";
    public static final String UNSUPPORTED_COLUMN_TYPE = "UNSUPPORTED_COLUMN_TYPE";
    
    //Numeric codes for the column types.
    public static final int COLUMN_TYPE_STRING_AS_NUMBER = 0;
    /**
     * Apart from the string code 0, the codes are distinct powers of two (1, 2, 4, 8).
     */
    public static final int COLUMN_TYPE_WHOLE_NUMBER_AS_NUMBER = 1;
    public static final int COLUMN_TYPE_REAL_NUMBER_AS_NUMBER = 2;
    public static final int COLUMN_TYPE_DATE_AS_NUMBER = 4;
    public static final int COLUMN_TYPE_TIMESTAMP_AS_NUMBER = 8;

    /**
     * Lists the options in declaration order; getCOLUMN_TYPES_OPTIONS returns them in this order.
     */
    private static final String[] COLUMN_TYPES_OPTIONS = {
        COLUMN_TYPE_STRING,
        COLUMN_TYPE_WHOLE_NUMBER,
        COLUMN_TYPE_SIGNED_WHOLE_NUMBER,
        COLUMN_TYPE_REAL_NUMBER,
        COLUMN_TYPE_SIGNED_REAL_NUMBER,
        COLUMN_TYPE_BOOLEAN,
        COLUMN_TYPE_DATE,
        COLUMN_TYPE_TIMESTAMP,
        UNSUPPORTED_COLUMN_TYPE
    };

    public static String[] getCOLUMN_TYPES_OPTIONS() {
        // A shallow copy is enough here, since the String elements are immutable.
        return COLUMN_TYPES_OPTIONS.clone();
    }

    /**
     * Sorts a copy by String natural order, giving BOOLEAN, DATE, REAL_NUMBER, SIGNED_REAL_NUMBER,
     * SIGNED_WHOLE_NUMBER, STRING, TIMESTAMP, UNSUPPORTED_COLUMN_TYPE, WHOLE_NUMBER, and leaves
     * the master order untouched.
     */
    public static String[] getSortedCOLUMN_TYPES_OPTIONS() {
        String[] tempSortedColumnTypesOptions = COLUMN_TYPES_OPTIONS.clone();
        Arrays.sort(tempSortedColumnTypesOptions);
        return tempSortedColumnTypesOptions;
    }


    /**
     * The match is exact and case-sensitive, and BOOLEAN does not count as numeric. Because equals
     * is called on the argument, a null columnType throws NullPointerException.
     */
    public static boolean isANumericColumn(String columnType) {
        if ( (columnType.equals(COLUMN_TYPE_REAL_NUMBER))
             || (columnType.equals(COLUMN_TYPE_SIGNED_REAL_NUMBER))
             || (columnType.equals(COLUMN_TYPE_WHOLE_NUMBER))
             || (columnType.equals(COLUMN_TYPE_SIGNED_WHOLE_NUMBER))
           ) return true;
        else return false;
    }


    public static boolean isADateColumn(String columnType) {
        if ( (columnType.equals(COLUMN_TYPE_DATE))
             || (columnType.equals(COLUMN_TYPE_TIMESTAMP))
           ) return true;
        else return false;
    }


    //Returns -1 for a column type that has no numeric code.
    public static int translateColumnTypeAsStringToColumnTypeAsNumber(String columnType) {
        // BOOLEAN and UNSUPPORTED_COLUMN_TYPE are listed options, yet they fall through to -1
        // here, as does any unknown name. A null argument throws NullPointerException.
        if (columnType.equals(COLUMN_TYPE_STRING)) {
            return COLUMN_TYPE_STRING_AS_NUMBER;
        } else if ( (columnType.equals(COLUMN_TYPE_WHOLE_NUMBER))
             || (columnType.equals(COLUMN_TYPE_SIGNED_WHOLE_NUMBER))) {
            return COLUMN_TYPE_WHOLE_NUMBER_AS_NUMBER;
        } else if ( (columnType.equals(COLUMN_TYPE_REAL_NUMBER))
             || (columnType.equals(COLUMN_TYPE_SIGNED_REAL_NUMBER))) {
            return COLUMN_TYPE_REAL_NUMBER_AS_NUMBER;
        } else if (columnType.equals(COLUMN_TYPE_DATE)) {
            return COLUMN_TYPE_DATE_AS_NUMBER;
        } else if (columnType.equals(COLUMN_TYPE_TIMESTAMP)) {
            return COLUMN_TYPE_TIMESTAMP_AS_NUMBER;
        } else {
            return -1;
        }
    }


    /**
     * Checks against the full option list, which includes UNSUPPORTED_COLUMN_TYPE. The match
     * itself is done by BossCatArrays.contains.
     */
    public static boolean isAValidColumnType(String dataType) {
        if (BossCatArrays.contains(COLUMN_TYPES_OPTIONS, dataType, false))
            return true;
        else
            return false;
    }

    
    
}
