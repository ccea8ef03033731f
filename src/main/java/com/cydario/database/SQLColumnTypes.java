/*
 * Maps database column types to the application's own column-type categories and looks up value
 * bounds for vendor-specific column types. Two lookup paths use the tables here:
 * getFindDuplicatesDataType scans the generic JDBC table first and then, for Ingres only, a
 * per-vendor table whose rows hold {java.sql.Types code, category name, type name}. The boundary
 * getters pick a per-vendor {key, lower, upper} string list and return one of its bounds. The
 * isAValid*Type and isAVendor*Column checks strip a bracketed suffix from a type name before
 * testing it. Every vendor decision asks DatabaseUtilityFunctions about the parentFrame, with
 * Ingres tested first and PostgreSQL last.
 */
package com.cydario.database;

import java.sql.Types;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.ColumnTypeConstants;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

/**
 * Static-only holder: every field is a static final table or constant, and every method reads
 * these tables without changing them, so results depend only on the arguments and on what the
 * vendor checks report for the given frame.
 */
public class SQLColumnTypes {


    // Ingres Bounds
    private static final String INGRES_NCHAR_MIN            = "";
    /**
     * Ingres text, time, date and byte bounds are kept as strings and copied into ingresVendorList
     * when the class loads; the boundary getters return them unchanged and nothing here parses
     * them.
     */
    private static final String INGRES_NCHAR_MAX            = "";
    private static final String INGRES_NVARCHAR_MIN         = "";
    private static final String INGRES_NVARCHAR_MAX         = "";
    private static final String INGRES_LONG_NVARCHAR_MIN    = "";
    private static final String INGRES_LONG_NVARCHAR_MAX    = "";

    /**
     * Time bounds are kept in hours:minutes:seconds text form, and the boundary getters hand them
     * back exactly as written.
     */
    private static final String INGRES_TIME_MIN             = "00:00:00";
    private static final String INGRES_TIME_MAX             = "24:00:00";

    private static final String INGRES_TIMESTAMP_MIN        = "0001-01-01 00:00:00";  /** First of January 0001 **/
    private static final String INGRES_TIMESTAMP_MAX        = "9999-12-31 24:00:00";  /** Last of December 9999  **/

    private static final String INGRES_INGRES_DATE_MIN      = "0001-01-01 00:00:00";  /** First of January 0001 **/
    private static final String INGRES_INGRES_DATE_MAX      = "9999-12-31 24:00:00";  /** Last of December 9999 **/

    private static final String INGRES_BYTE_MIN             = "";
    private static final String INGRES_BYTE_MAX             = "";
    private static final String INGRES_BYTE_VARYING_MIN     = "";
    private static final String INGRES_BYTE_VARYING_MAX     = "";
    private static final String INGRES_LONG_BYTE_MIN        = "";
    private static final String INGRES_LONG_BYTE_MAX        = "";

    /**
     * These doubles reach ingresVendorList through Double.toString, which uses scientific notation
     * for magnitudes of 10^7 or more, so the MONEY row holds 9.9999999999999E11 and
     * -9.9999999999999E11 rather than the grouped literal form written here.
     */
    private static final double INGRES_MONEY_MIN            = -999_999_999_999.99;
    private static final double INGRES_MONEY_MAX            = 999_999_999_999.99;

    private static final String INGRES_ANSIDATE_MIN         = "0001-01-01";
    private static final String INGRES_ANSIDATE_MAX         = "9999-12-31";

    /**
     * Public integer ranges for Ingres; the TINYINT, SMALLINT, INT, INTEGER and BOOLEAN rows of
     * ingresVendorList hold them as Long.toString text, so TINYINT's lower bound is returned as
     * -128.
     */
    public static final long INGRES_TINYINT_MIN             = -128L;
    public static final long INGRES_TINYINT_MAX             = 127L;
    public static final long INGRES_SMALLINT_MIN            = -32768L;
    public static final long INGRES_SMALLINT_MAX            = 32767L;
    public static final long INGRES_INT_MIN                 = -2147483648L;
    public static final long INGRES_INT_MAX                 = 2147483647L;
    public static final long INGRES_BOOLEAN_MIN             = 0L;
    public static final long INGRES_BOOLEAN_MAX             = 1L;
    /**
     * Public length limits, held as long values; the CHAR and VARCHAR rows of the vendor lists
     * carry no length themselves.
     */
    public static final long INGRES_VARCHAR_MAX_LENGTH      = 2000;
    public static final long INGRES_NVARCHAR_MAX_LENGTH     = 2000;
    public static final long INGRES_CHAR_MAX_LENGTH         = 255;
    public static final long INGRES_NCHAR_MAX_LENGTH        = 255;


    // MySQL bounds
    private static final String MYSQL_DATE_MIN          = "1000-01-01";
    /**
     * MySQL date-time bounds use dashes between date parts, while the SQL Server, Oracle and
     * PostgreSQL date bounds further down use dots, so a caller parsing a returned bound has to
     * know which vendor produced it.
     */
    private static final String MYSQL_DATE_MAX          = "9999-12-31";
    private static final String MYSQL_DATETIME_MIN      = "1000-01-01 00:00:00";
    private static final String MYSQL_DATETIME_MAX      = "9999-12-31 23:59:59";
    private static final String MYSQL_TIMESTAMP_MIN     = "1970-01-01 00:00:01";
    private static final String MYSQL_TIMESTAMP_MAX     = "2038-01-09 03:14:07";
    private static final String MYSQL_TIME_MIN          = "-838:59:59";
    private static final String MYSQL_TIME_MAX          = "838:59:59";
    /**
     * Held as int and turned into text by concatenation with an empty string when mysqlVendorList
     * is built, so the YEAR row holds 1901 and 2155 as strings.
     */
    private static final int MYSQL_YEAR_MIN             = 1901;
    private static final int MYSQL_YEAR_MAX             = 2155;

    /**
     * Signed MySQL integer ranges; mysqlVendorList stores them with Long.toString, and INT and
     * INTEGER share MYSQL_INT_MIN and MYSQL_INT_MAX.
     */
    public static final long MYSQL_TINYINT_MIN          = -128L;
    public static final long MYSQL_TINYINT_MAX          = 127L;
    public static final long MYSQL_SMALLINT_MIN         = -32768L;
    public static final long MYSQL_SMALLINT_MAX         = 32767L;
    public static final long MYSQL_MEDIUMINT_MIN        = -8388608L;
    public static final long MYSQL_MEDIUMINT_MAX        = 8388607L;
    public static final long MYSQL_INT_MIN              = -2147483648L;
    public static final long MYSQL_INT_MAX              = 2147483647L;

    /**
     * Unsigned counterparts to the signed MySQL ranges, exposed publicly;
     * mySQLDataTypesStringArray lists matching names ending in _UNSIGNED.
     */
    public static final long MYSQL_TINYINT_MIN_UNSIGNED         = 0L;
    public static final long MYSQL_TINYINT_MAX_UNSIGNED         = 255L;
    public static final long MYSQL_SMALLINT_MIN_UNSIGNED        = 0L;
    public static final long MYSQL_SMALLINT_MAX_UNSIGNED        = 65535L;
    public static final long MYSQL_MEDIUMINT_MIN_UNSIGNED       = 0L;
    public static final long MYSQL_MEDIUMINT_MAX_UNSIGNED       = 16777215L;
    public static final long MYSQL_INT_MIN_UNSIGNED             = 0L;
    public static final long MYSQL_INT_MAX_UNSIGNED             = 2147483647L;

    public static final long MYSQL_BOOLEAN_MIN          = 0L;
    public static final long MYSQL_BOOLEAN_MAX          = 1L;
    public static final long MYSQL_VARCHAR_MAX_LENGTH   = 2000;
    public static final long MYSQL_NVARCHAR_MAX_LENGTH  = 2000;
    public static final long MYSQL_CHAR_MAX_LENGTH      = 255;
    public static final long MYSQL_NCHAR_MAX_LENGTH     = 255;


    // SQL Server bounds
    public static final long SQLSERVER_BITINT_MIN           = 0L;
    public static final long SQLSERVER_BITINT_MAX           = 1L;
    public static final long SQLSERVER_TINYINT_MIN          = 0L;
    public static final long SQLSERVER_TINYINT_MAX          = 255L;
    public static final long SQLSERVER_SMALLINT_MIN         = -32768L;
    public static final long SQLSERVER_SMALLINT_MAX         = 32767L;

    /**
     * These equal Long.MIN_VALUE and Long.MAX_VALUE, so the BIGINT row holds -9223372036854775808
     * and 9223372036854775807 exactly as Long.toString writes them.
     */
    private static final long SQLSERVER_BIGINT_MIN          = -9223372036854775808L;
    private static final long SQLSERVER_BIGINT_MAX          = 9223372036854775807L;
    public static final long SQLSERVER_INT_MIN              = -2147483648L;
    public static final long SQLSERVER_INT_MAX              = 2147483647L;
    /**
     * Aliased to the bit bounds rather than written out, so changing SQLSERVER_BITINT_MIN or
     * SQLSERVER_BITINT_MAX moves the BOOLEAN bounds too.
     */
    public static final long SQLSERVER_BOOLEAN_MIN          = SQLSERVER_BITINT_MIN;
    public static final long SQLSERVER_BOOLEAN_MAX          = SQLSERVER_BITINT_MAX;
    public static final long SQLSERVER_VARCHAR_MAX_LENGTH   = 2000;
    public static final long SQLSERVER_NVARCHAR_MAX_LENGTH  = 2000;
    public static final long SQLSERVER_CHAR_MAX_LENGTH      = 255;
    public static final long SQLSERVER_NCHAR_MAX_LENGTH     = 255;
    /**
     * Like the Ingres money values, these pass through Double.toString, so the SQL Server MONEY
     * row holds scientific-notation text with an E11 exponent.
     */
    private static final double SQLSERVER_MONEY_MIN         = -999_999_999_999.99;
    private static final double SQLSERVER_MONEY_MAX         = 999_999_999_999.99;
    /**
     * These stay below 10^7 in magnitude, so Double.toString writes them in plain decimal form and
     * the SMALLMONEY row holds -214748.3648 and 214748.3647.
     */
    private static final double SQLSERVER_SMALLMONEY_MIN    = -214_748.3648;
    private static final double SQLSERVER_SMALLMONEY_MAX    = 214_748.3647;
    /**
     * FLOAT and REAL share one range; its magnitude is above 10^7, so both rows hold
     * Double.toString text in scientific notation with an E8 exponent.
     */
    private static final double SQLSERVER_FLOAT_MIN         = -999_999_999.999_999;
    private static final double SQLSERVER_FLOAT_MAX         = 999_999_999.999_999;
    private static final double SQLSERVER_REAL_MIN          = -999_999_999.999_999;
    private static final double SQLSERVER_REAL_MAX          = 999_999_999.999_999;
    /**
     * SQL Server date bounds are dot-separated year.month.day text with no time part, even for
     * DATETIME and TIMESTAMP; they are returned verbatim.
     */
    private static final String SQLSERVER_DATETIME_MIN      = "1753.01.01";
    private static final String SQLSERVER_DATETIME_MAX      = "9999.12.31";
    private static final String SQLSERVER_DATETIME2_MIN     = "0000.01.01";
    private static final String SQLSERVER2_DATETIME_MAX     = "9999.12.31";
    private static final String SQLSERVER_SMALLDATETIME_MIN = "1900.01.01";
    private static final String SQLSERVER_SMALLDATETIME_MAX = "2079.06.06";
    private static final String SQLSERVER_DATE_MIN          = "0000.01.01";
    private static final String SQLSERVER_DATE_MAX          = "9999.12.31";
    /**
     * Time bounds for SQL Server are colon-separated hours, minutes and seconds, unlike the
     * dot-separated dates around them.
     */
    private static final String SQLSERVER_TIME_MIN          = "00:00:00";
    private static final String SQLSERVER_TIME_MAX          = "23:59:59";
    private static final String SQLSERVER_TIMESTAMP_MIN     = "0000.01.01";
    private static final String SQLSERVER_TIMESTAMP_MAX     = "9999.12.31";


    // Oracle bounds
    public static final long ORACLE_BOOLEAN_MIN                     = 1;
    public static final long ORACLE_BOOLEAN_MAX                     = 1;
    public static final long ORACLE_VARCHAR_MAX_LENGTH              = 2000;
    public static final long ORACLE_NVARCHAR_MAX_LENGTH             = 2000;
    public static final long ORACLE_CHAR_MAX_LENGTH                 = 255;
    public static final long ORACLE_NCHAR_MAX_LENGTH                = 255;
    /**
     * Oracle date and timestamp bounds carry a leading minus sign on the year, so any consumer of
     * these strings must accept a signed year.
     */
    private static final String ORACLE_DATE_MIN                     = "-4712.01.01";
    private static final String ORACLE_DATE_MAX                     = "9999.12.31";
    private static final String ORACLE_TIMESTAMP_MIN                = "-4712.01.01";
    private static final String ORACLE_TIMESTAMP_MAX                = "9999.12.31";


    // PostgreSQL bounds
    private static final double POSTGRESQL_MONEY_MIN            = -9.223372036854776E16;
    private static final double POSTGRESQL_MONEY_MAX            = 9.223372036854776E16;
    public static final long POSTGRESQL_SMALLINT_MIN            = -32768L;
    public static final long POSTGRESQL_SMALLINT_MAX            = 32767L;
    public static final long POSTGRESQL_INT_MIN                 = -2147483648L;
    public static final long POSTGRESQL_INT_MAX                 = 2147483647L;
    public static final long POSTGRESQL_BOOLEAN_MIN             = 0L;
    public static final long POSTGRESQL_BOOLEAN_MAX             = 1L;

    /**
     * PostgreSQL date and timestamp bounds use signed years and years with more than four digits,
     * such as 294276 and 5874897, held as plain dot-separated text.
     */
    private static final String POSTGRESQL_TIMESTAMP_MIN        = "-4713.01.01";
    private static final String POSTGRESQL_TIMESTAMP_MAX        = "294276.01.01";
    private static final String POSTGRESQL_DATE_MIN             = "-4713.01.01";
    private static final String POSTGRESQL_DATE_MAX             = "5874897.01.01";
    private static final String POSTGRESQL_TIME_MIN             = "00:00:00";
    private static final String POSTGRESQL_TIME_MAX             = "24:00:00";

    /**
     * SERIAL bounds are longs converted with Long.toString, while the BIGSERIAL bounds below are
     * already strings and go into postgresVendorList as they are.
     */
    private static final long POSTGRESQL_SERIAL_MIN             = 1L;
    private static final long POSTGRESQL_SERIAL_MAX             = 2147483647L;
    /**
     * Kept as text, so the BIGSERIAL upper bound is stored as the decimal string of Long.MAX_VALUE
     * with no conversion step.
     */
    private static final String POSTGRESQL_BIGSERIAL_MIN        = "1";
    private static final String POSTGRESQL_BIGSERIAL_MAX        = "9223372036854775807";

    public static final long POSTGRESQL_VARCHAR_MAX_LENGTH      = 2000;
    public static final long POSTGRESQL_NVARCHAR_MAX_LENGTH     = 2000;
    public static final long POSTGRESQL_CHAR_MAX_LENGTH         = 255;
    public static final long POSTGRESQL_NCHAR_MAX_LENGTH        = 255;


    /**
     * Type names that fill the third column of sqlColumnTypesObjectArray; the String overload of
     * getFindDuplicatesDataType compares a caller's type name against these after trimming and
     * uppercasing both sides.
     */
    private static final String ARRAY               = "ARRAY";
    private static final String BIGINT              = "BIGINT";
    private static final String BINARY              = "BINARY";
    private static final String BIT                 = "BIT";
    private static final String BLOB                = "BLOB";
    private static final String BOOLEAN             = "BOOLEAN";
    private static final String CHAR                = "CHAR";
    private static final String CLOB                = "CLOB";
    private static final String DATALINK            = "DATALINK";
    private static final String DATE                = "DATE";
    private static final String DECIMAL             = "DECIMAL";
    private static final String DISTINCT            = "DISTINCT";
    private static final String DOUBLE              = "DOUBLE";
    private static final String FLOAT               = "FLOAT";
    private static final String INTEGER             = "INTEGER";
    /**
     * INT is a second spelling kept so that a type name of INT matches as well as INTEGER; both
     * rows carry Types.INTEGER.
     */
    private static final String INT                 = "INT";
    private static final String JAVA_OBJECT         = "JAVA_OBJECT";
    private static final String LONGVARBINARY       = "LONGVARBINARY";
    private static final String LONGVARCHAR         = "LONGVARCHAR";
    private static final String NUMERIC             = "NUMERIC";
    private static final String OTHER               = "OTHER";
    private static final String REAL                = "REAL";
    private static final String REF                 = "REF";
    private static final String SMALLINT            = "SMALLINT";
    private static final String MEDIUMINT           = "MEDIUMINT";
    private static final String STRUCT              = "STRUCT";
    private static final String TIME                = "TIME";
    private static final String TIMESTAMP           = "TIMESTAMP";
    private static final String TINYINT             = "TINYINT";
    private static final String VARBINARY           = "VARBINARY";
    private static final String VARCHAR             = "VARCHAR";

    /**
     * Generic lookup table, each row {java.sql.Types code boxed as Integer, category name, type
     * name}. Both getFindDuplicatesDataType overloads scan it top-down and stop at the first
     * match, so row order decides duplicates. Types.INTEGER appears three times (INTEGER, INT,
     * MEDIUMINT), all mapping to SIGNED_WHOLE_NUMBER, so the int lookup gives the same answer
     * whichever row it hits. The Types.NULL row uses the literal text null as its name, which a
     * String lookup only matches when given the four letters null.
     */
    private static final Object[][] sqlColumnTypesObjectArray =
            {
                    {Types.ARRAY            , "UNSUPPORTED_COLUMN_TYPE"     , ARRAY         },
                    {Types.BIGINT           , "SIGNED_WHOLE_NUMBER"         , BIGINT        },
                    {Types.BINARY           , "UNSUPPORTED_COLUMN_TYPE"     , BINARY        },
                    {Types.BIT              , "UNSUPPORTED_COLUMN_TYPE"     , BIT           },
                    {Types.BLOB             , "UNSUPPORTED_COLUMN_TYPE"     , BLOB          },
                    {Types.BOOLEAN          , "UNSUPPORTED_COLUMN_TYPE"     , BOOLEAN       },
                    {Types.CHAR             , "STRING"                      , CHAR          },
                    {Types.CLOB             , "UNSUPPORTED_COLUMN_TYPE"     , CLOB          },
                    {Types.DATALINK         , "UNSUPPORTED_COLUMN_TYPE"     , DATALINK      },
                    {Types.DATE             , "DATE"                        , DATE          },
                    {Types.DECIMAL          , "SIGNED_REAL_NUMBER"          , DECIMAL       },
                    {Types.DISTINCT         , "UNSUPPORTED_COLUMN_TYPE"     , DISTINCT      },
                    {Types.DOUBLE           , "SIGNED_REAL_NUMBER"          , DOUBLE        },
                    {Types.FLOAT            , "SIGNED_REAL_NUMBER"          , FLOAT         },
                    {Types.INTEGER          , "SIGNED_WHOLE_NUMBER"         , INTEGER       },
                    {Types.INTEGER          , "SIGNED_WHOLE_NUMBER"         , INT           },
                    {Types.JAVA_OBJECT      , "UNSUPPORTED_COLUMN_TYPE"     , JAVA_OBJECT   },
                    {Types.LONGVARBINARY    , "UNSUPPORTED_COLUMN_TYPE"     , LONGVARBINARY },
                    {Types.LONGVARCHAR      , "STRING"                      , LONGVARCHAR   },
                    {Types.NULL             , "UNSUPPORTED_COLUMN_TYPE"     , "null"        },
                    {Types.NUMERIC          , "SIGNED_REAL_NUMBER"          , NUMERIC       },
                    {Types.OTHER            , "UNSUPPORTED_COLUMN_TYPE"     , OTHER         },
                    {Types.REAL             , "SIGNED_REAL_NUMBER"          , REAL          },
                    {Types.REF              , "UNSUPPORTED_COLUMN_TYPE"     , REF           },
                    {Types.SMALLINT         , "SIGNED_WHOLE_NUMBER"         , SMALLINT      },
                    {Types.INTEGER          , "SIGNED_WHOLE_NUMBER"         , MEDIUMINT     },
                    {Types.STRUCT           , "UNSUPPORTED_COLUMN_TYPE"     , STRUCT        },
                    {Types.TIME             , "UNSUPPORTED_COLUMN_TYPE"     , TIME          },
                    {Types.TIMESTAMP        , "TIMESTAMP"                   , TIMESTAMP     },
                    {Types.TINYINT          , "SIGNED_WHOLE_NUMBER"         , TINYINT       },
                    {Types.VARBINARY        , "UNSUPPORTED_COLUMN_TYPE"     , VARBINARY     },
                    {Types.VARCHAR          , "STRING"                      , VARCHAR       },
            };

    /**
     * Declared as Object but holding strings, so the toString calls in the Ingres lookup give back
     * these literal names.
     */
    private static final Object ANSIDATE  = "ANSIDATE";
    private static final Object INGRESDATE  = "INGRESDATE";
    private static final Object MONEY       = "MONEY";

    /**
     * Ingres-only rows, consulted only after the generic table finds no match. With an Ingres
     * frame, ANSIDATE and INGRESDATE map to DATE and MONEY maps to SIGNED_REAL_NUMBER under
     * Types.REAL; for other vendors these names fall through to UNSUPPORTED_COLUMN_TYPE.
     */
    private static final Object[][] ingresSqlColumnTypesObjectArray =
            {
                    {Types.DATE             , "DATE"                        , ANSIDATE      },
                    {Types.DATE             , "DATE"                        , INGRESDATE    },
                    {Types.REAL             , "SIGNED_REAL_NUMBER"          , MONEY         }
            };

    /**
     * Empty per-vendor tables: their lookup loops run zero times, so for MySQL, SQL Server, Oracle
     * and PostgreSQL any name absent from the generic table comes back as UNSUPPORTED_COLUMN_TYPE.
     */
    private static final Object[][] mySQLSqlColumnTypesObjectArray      = {};
    private static final Object[][] sqlServerSqlColumnTypesObjectArray  = {};
    private static final Object[][] oracleSqlColumnTypesObjectArray     = {};
    private static final Object[][] postgreSQLSqlColumnTypesObjectArray = {};


    /**
     * Ingres bounds list, each row {type key, lower bound, upper bound}, all text;
     * getLowerBoundaryValueFromVendorList returns column 1 and getUpperBoundaryValueFromVendorList
     * column 2. The DECIMAL_a_b rows cover a from 1 to 14 and b from 0 to 5, 84 rows in all,
     * matching the key the helpers build from scale and precision; any pair outside that grid
     * finds no row.
     */
    private static final String[][] ingresVendorList                = new String[][]
            {
                    {"NCHAR", INGRES_NCHAR_MIN, INGRES_NCHAR_MAX},
                    {"NVARCHAR", INGRES_NVARCHAR_MIN, INGRES_NVARCHAR_MAX},
                    {"LONG NVARCHAR", INGRES_LONG_NVARCHAR_MIN, INGRES_LONG_NVARCHAR_MAX},
                    {"TIME", INGRES_TIME_MIN, INGRES_TIME_MAX},
                    {"TIMESTAMP", INGRES_TIMESTAMP_MIN, INGRES_TIMESTAMP_MAX},
                    {"INGRESDATE", INGRES_INGRES_DATE_MIN, INGRES_INGRES_DATE_MAX},
                    {"BYTE", INGRES_BYTE_MIN, INGRES_BYTE_MAX},
                    {"BYTEVARYING", INGRES_BYTE_VARYING_MIN, INGRES_BYTE_VARYING_MAX},
                    {"LONGBYTE", INGRES_LONG_BYTE_MIN, INGRES_LONG_BYTE_MAX},
                    {"CHAR", "", ""},
                    {"VARCHAR", "", ""},
                    {"MONEY", Double.toString(INGRES_MONEY_MIN), Double.toString(INGRES_MONEY_MAX)},
                    {"ANSIDATE", INGRES_ANSIDATE_MIN, INGRES_ANSIDATE_MAX},
                    {"TINYINT", Long.toString(INGRES_TINYINT_MIN), Long.toString(INGRES_TINYINT_MAX)},
                    {"SMALLINT", Long.toString(INGRES_SMALLINT_MIN), Long.toString(INGRES_SMALLINT_MAX)},
                    {"INT", Long.toString(INGRES_INT_MIN), Long.toString(INGRES_INT_MAX)},
                    {"INTEGER", Long.toString(INGRES_INT_MIN), Long.toString(INGRES_INT_MAX)},
                    {"BOOLEAN", Long.toString(INGRES_BOOLEAN_MIN), Long.toString(INGRES_BOOLEAN_MAX)},
                    {"DECIMAL_1_0", "-9", "9"},
                    {"DECIMAL_1_1", "-9.9", "9.9"},
                    {"DECIMAL_1_2", "-9.99", "9.99"},
                    {"DECIMAL_1_3", "-9.999", "9.999"},
                    {"DECIMAL_1_4", "-9.9999", "9.9999"},
                    {"DECIMAL_1_5", "-9.99999", "9.99999"},
                    {"DECIMAL_2_0", "-99", "99"},
                    {"DECIMAL_2_1", "-99.9", "99.9"},
                    {"DECIMAL_2_2", "-99.99", "99.99"},
                    {"DECIMAL_2_3", "-99.999", "99.999"},
                    {"DECIMAL_2_4", "-99.9999", "99.9999"},
                    {"DECIMAL_2_5", "-99.99999", "99.99999"},
                    {"DECIMAL_3_0", "-999", "999"},
                    {"DECIMAL_3_1", "-999.9", "999.9"},
                    {"DECIMAL_3_2", "-999.99", "999.99"},
                    {"DECIMAL_3_3", "-999.999", "999.999"},
                    {"DECIMAL_3_4", "-999.9999", "999.9999"},
                    {"DECIMAL_3_5", "-999.99999", "999.99999"},
                    {"DECIMAL_4_0", "-9999", "9999"},
                    {"DECIMAL_4_1", "-9999.9", "9999.9"},
                    {"DECIMAL_4_2", "-9999.99", "9999.99"},
                    {"DECIMAL_4_3", "-9999.999", "9999.999"},
                    {"DECIMAL_4_4", "-9999.9999", "9999.9999"},
                    {"DECIMAL_4_5", "-9999.99999", "9999.99999"},
                    {"DECIMAL_5_0", "-99999", "99999"},
                    {"DECIMAL_5_1", "-99999.9", "99999.9"},
                    {"DECIMAL_5_2", "-99999.99", "99999.99"},
                    {"DECIMAL_5_3", "-99999.999", "99999.999"},
                    {"DECIMAL_5_4", "-99999.9999", "99999.9999"},
                    {"DECIMAL_5_5", "-99999.99999", "99999.99999"},
                    {"DECIMAL_6_0", "-999999", "999999"},
                    {"DECIMAL_6_1", "-999999.9", "999999.9"},
                    {"DECIMAL_6_2", "-999999.99", "999999.99"},
                    {"DECIMAL_6_3", "-999999.999", "999999.999"},
                    {"DECIMAL_6_4", "-999999.9999", "999999.9999"},
                    {"DECIMAL_6_5", "-999999.99999", "999999.99999"},
                    {"DECIMAL_7_0", "-9999999", "9999999"},
                    {"DECIMAL_7_1", "-9999999.9", "9999999.9"},
                    {"DECIMAL_7_2", "-9999999.99", "9999999.99"},
                    {"DECIMAL_7_3", "-9999999.999", "9999999.999"},
                    {"DECIMAL_7_4", "-9999999.9999", "9999999.9999"},
                    {"DECIMAL_7_5", "-9999999.99999", "9999999.99999"},
                    {"DECIMAL_8_0", "-99999999", "99999999"},
                    {"DECIMAL_8_1", "-99999999.9", "99999999.9"},
                    {"DECIMAL_8_2", "-99999999.99", "99999999.99"},
                    {"DECIMAL_8_3", "-99999999.999", "99999999.999"},
                    {"DECIMAL_8_4", "-99999999.9999", "99999999.9999"},
                    {"DECIMAL_8_5", "-99999999.99999", "99999999.99999"},
                    {"DECIMAL_9_0", "-999999999", "999999999"},
                    {"DECIMAL_9_1", "-999999999.9", "999999999.9"},
                    {"DECIMAL_9_2", "-999999999.99", "999999999.99"},
                    {"DECIMAL_9_3", "-999999999.999", "999999999.999"},
                    {"DECIMAL_9_4", "-999999999.9999", "999999999.9999"},
                    {"DECIMAL_9_5", "-999999999.99999", "999999999.99999"},
                    {"DECIMAL_10_0", "-9999999999", "9999999999"},
                    {"DECIMAL_10_1", "-9999999999.9", "9999999999.9"},
                    {"DECIMAL_10_2", "-9999999999.99", "9999999999.99"},
                    {"DECIMAL_10_3", "-9999999999.999", "9999999999.999"},
                    {"DECIMAL_10_4", "-9999999999.9999", "9999999999.9999"},
                    {"DECIMAL_10_5", "-9999999999.99999", "9999999999.99999"},
                    {"DECIMAL_11_0", "-99999999999", "99999999999"},
                    {"DECIMAL_11_1", "-99999999999.9", "99999999999.9"},
                    {"DECIMAL_11_2", "-99999999999.99", "99999999999.99"},
                    {"DECIMAL_11_3", "-99999999999.999", "99999999999.999"},
                    {"DECIMAL_11_4", "-99999999999.9999", "99999999999.9999"},
                    {"DECIMAL_11_5", "-99999999999.99999", "99999999999.99999"},
                    {"DECIMAL_12_0", "-999999999999", "999999999999"},
                    {"DECIMAL_12_1", "-999999999999.9", "999999999999.9"},
                    {"DECIMAL_12_2", "-999999999999.99", "999999999999.99"},
                    {"DECIMAL_12_3", "-999999999999.999", "999999999999.999"},
                    {"DECIMAL_12_4", "-999999999999.9999", "999999999999.9999"},
                    {"DECIMAL_12_5", "-999999999999.99999", "999999999999.99999"},
                    {"DECIMAL_13_0", "-9999999999999", "9999999999999"},
                    {"DECIMAL_13_1", "-9999999999999.9", "9999999999999.9"},
                    {"DECIMAL_13_2", "-9999999999999.99", "9999999999999.99"},
                    {"DECIMAL_13_3", "-9999999999999.999", "9999999999999.999"},
                    {"DECIMAL_13_4", "-9999999999999.9999", "9999999999999.9999"},
                    {"DECIMAL_13_5", "-9999999999999.99999", "9999999999999.99999"},
                    {"DECIMAL_14_0", "-99999999999999", "99999999999999"},
                    {"DECIMAL_14_1", "-99999999999999.9", "99999999999999.9"},
                    {"DECIMAL_14_2", "-99999999999999.99", "99999999999999.99"},
                    {"DECIMAL_14_3", "-99999999999999.999", "99999999999999.999"},
                    {"DECIMAL_14_4", "-99999999999999.9999", "99999999999999.9999"},
                    {"DECIMAL_14_5", "-99999999999999.99999", "99999999999999.99999"},
            };

    /**
     * MySQL bounds list in the same {key, lower, upper} layout; its DECIMAL grid is the same 84
     * rows as Ingres, and the YEAR row is built from int constants by string concatenation.
     */
    private static final String[][] mysqlVendorList                 = new String[][]
            {
                    {"CHAR", "", ""},
                    {"VARCHAR", "", ""},
                    {"BINARY", "", ""},
                    {"VARBINARY", "", ""},
                    {"TINYTEXT", "", ""},
                    {"MEDIUMTEXT", "", ""},
                    {"TEXT", "", ""},
                    {"LONGTEXT", "", ""},
                    {"DATE", MYSQL_DATE_MIN, MYSQL_DATE_MAX},
                    {"DATETIME", MYSQL_DATETIME_MIN, MYSQL_DATETIME_MAX},
                    {"TIMESTAMP", MYSQL_TIMESTAMP_MIN, MYSQL_TIMESTAMP_MAX},
                    {"TIME", MYSQL_TIME_MIN, MYSQL_TIME_MAX},
                    {"YEAR", MYSQL_YEAR_MIN + "", MYSQL_YEAR_MAX + ""},
                    {"TINYINT", Long.toString(MYSQL_TINYINT_MIN), Long.toString(MYSQL_TINYINT_MAX)},
                    {"SMALLINT", Long.toString(MYSQL_SMALLINT_MIN), Long.toString(MYSQL_SMALLINT_MAX)},
                    {"MEDIUMINT", Long.toString(MYSQL_MEDIUMINT_MIN), Long.toString(MYSQL_MEDIUMINT_MAX)},
                    {"INT", Long.toString(MYSQL_INT_MIN), Long.toString(MYSQL_INT_MAX)},
                    {"INTEGER", Long.toString(MYSQL_INT_MIN), Long.toString(MYSQL_INT_MAX)},
                    {"BOOLEAN", Long.toString(MYSQL_BOOLEAN_MIN), Long.toString(MYSQL_BOOLEAN_MAX)},
                    {"DECIMAL_1_0", "-9", "9"},
                    {"DECIMAL_1_1", "-9.9", "9.9"},
                    {"DECIMAL_1_2", "-9.99", "9.99"},
                    {"DECIMAL_1_3", "-9.999", "9.999"},
                    {"DECIMAL_1_4", "-9.9999", "9.9999"},
                    {"DECIMAL_1_5", "-9.99999", "9.99999"},
                    {"DECIMAL_2_0", "-99", "99"},
                    {"DECIMAL_2_1", "-99.9", "99.9"},
                    {"DECIMAL_2_2", "-99.99", "99.99"},
                    {"DECIMAL_2_3", "-99.999", "99.999"},
                    {"DECIMAL_2_4", "-99.9999", "99.9999"},
                    {"DECIMAL_2_5", "-99.99999", "99.99999"},
                    {"DECIMAL_3_0", "-999", "999"},
                    {"DECIMAL_3_1", "-999.9", "999.9"},
                    {"DECIMAL_3_2", "-999.99", "999.99"},
                    {"DECIMAL_3_3", "-999.999", "999.999"},
                    {"DECIMAL_3_4", "-999.9999", "999.9999"},
                    {"DECIMAL_3_5", "-999.99999", "999.99999"},
                    {"DECIMAL_4_0", "-9999", "9999"},
                    {"DECIMAL_4_1", "-9999.9", "9999.9"},
                    {"DECIMAL_4_2", "-9999.99", "9999.99"},
                    {"DECIMAL_4_3", "-9999.999", "9999.999"},
                    {"DECIMAL_4_4", "-9999.9999", "9999.9999"},
                    {"DECIMAL_4_5", "-9999.99999", "9999.99999"},
                    {"DECIMAL_5_0", "-99999", "99999"},
                    {"DECIMAL_5_1", "-99999.9", "99999.9"},
                    {"DECIMAL_5_2", "-99999.99", "99999.99"},
                    {"DECIMAL_5_3", "-99999.999", "99999.999"},
                    {"DECIMAL_5_4", "-99999.9999", "99999.9999"},
                    {"DECIMAL_5_5", "-99999.99999", "99999.99999"},
                    {"DECIMAL_6_0", "-999999", "999999"},
                    {"DECIMAL_6_1", "-999999.9", "999999.9"},
                    {"DECIMAL_6_2", "-999999.99", "999999.99"},
                    {"DECIMAL_6_3", "-999999.999", "999999.999"},
                    {"DECIMAL_6_4", "-999999.9999", "999999.9999"},
                    {"DECIMAL_6_5", "-999999.99999", "999999.99999"},
                    {"DECIMAL_7_0", "-9999999", "9999999"},
                    {"DECIMAL_7_1", "-9999999.9", "9999999.9"},
                    {"DECIMAL_7_2", "-9999999.99", "9999999.99"},
                    {"DECIMAL_7_3", "-9999999.999", "9999999.999"},
                    {"DECIMAL_7_4", "-9999999.9999", "9999999.9999"},
                    {"DECIMAL_7_5", "-9999999.99999", "9999999.99999"},
                    {"DECIMAL_8_0", "-99999999", "99999999"},
                    {"DECIMAL_8_1", "-99999999.9", "99999999.9"},
                    {"DECIMAL_8_2", "-99999999.99", "99999999.99"},
                    {"DECIMAL_8_3", "-99999999.999", "99999999.999"},
                    {"DECIMAL_8_4", "-99999999.9999", "99999999.9999"},
                    {"DECIMAL_8_5", "-99999999.99999", "99999999.99999"},
                    {"DECIMAL_9_0", "-999999999", "999999999"},
                    {"DECIMAL_9_1", "-999999999.9", "999999999.9"},
                    {"DECIMAL_9_2", "-999999999.99", "999999999.99"},
                    {"DECIMAL_9_3", "-999999999.999", "999999999.999"},
                    {"DECIMAL_9_4", "-999999999.9999", "999999999.9999"},
                    {"DECIMAL_9_5", "-999999999.99999", "999999999.99999"},
                    {"DECIMAL_10_0", "-9999999999", "9999999999"},
                    {"DECIMAL_10_1", "-9999999999.9", "9999999999.9"},
                    {"DECIMAL_10_2", "-9999999999.99", "9999999999.99"},
                    {"DECIMAL_10_3", "-9999999999.999", "9999999999.999"},
                    {"DECIMAL_10_4", "-9999999999.9999", "9999999999.9999"},
                    {"DECIMAL_10_5", "-9999999999.99999", "9999999999.99999"},
                    {"DECIMAL_11_0", "-99999999999", "99999999999"},
                    {"DECIMAL_11_1", "-99999999999.9", "99999999999.9"},
                    {"DECIMAL_11_2", "-99999999999.99", "99999999999.99"},
                    {"DECIMAL_11_3", "-99999999999.999", "99999999999.999"},
                    {"DECIMAL_11_4", "-99999999999.9999", "99999999999.9999"},
                    {"DECIMAL_11_5", "-99999999999.99999", "99999999999.99999"},
                    {"DECIMAL_12_0", "-999999999999", "999999999999"},
                    {"DECIMAL_12_1", "-999999999999.9", "999999999999.9"},
                    {"DECIMAL_12_2", "-999999999999.99", "999999999999.99"},
                    {"DECIMAL_12_3", "-999999999999.999", "999999999999.999"},
                    {"DECIMAL_12_4", "-999999999999.9999", "999999999999.9999"},
                    {"DECIMAL_12_5", "-999999999999.99999", "999999999999.99999"},
                    {"DECIMAL_13_0", "-9999999999999", "9999999999999"},
                    {"DECIMAL_13_1", "-9999999999999.9", "9999999999999.9"},
                    {"DECIMAL_13_2", "-9999999999999.99", "9999999999999.99"},
                    {"DECIMAL_13_3", "-9999999999999.999", "9999999999999.999"},
                    {"DECIMAL_13_4", "-9999999999999.9999", "9999999999999.9999"},
                    {"DECIMAL_13_5", "-9999999999999.99999", "9999999999999.99999"},
                    {"DECIMAL_14_0", "-99999999999999", "99999999999999"},
                    {"DECIMAL_14_1", "-99999999999999.9", "99999999999999.9"},
                    {"DECIMAL_14_2", "-99999999999999.99", "99999999999999.99"},
                    {"DECIMAL_14_3", "-99999999999999.999", "99999999999999.999"},
                    {"DECIMAL_14_4", "-99999999999999.9999", "99999999999999.9999"},
                    {"DECIMAL_14_5", "-99999999999999.99999", "99999999999999.99999"},
            };

    /**
     * SQL Server bounds list, same layout. Keys such as SMALL DATETIME contain a space; the
     * helpers push both the key and the requested name through the same space replacement and
     * lowercasing, so the caller's spelling of that space does not have to match the key's.
     */
    private static final String[][] sqlServerVendorList             = new String[][]
            {
                    {"BITINT", Long.toString(SQLSERVER_BITINT_MIN), Long.toString(SQLSERVER_BITINT_MAX)},
                    {"TINYINT", Long.toString(SQLSERVER_TINYINT_MIN), Long.toString(SQLSERVER_TINYINT_MAX)},
                    {"SMALLINT", Long.toString(SQLSERVER_SMALLINT_MIN), Long.toString(SQLSERVER_SMALLINT_MAX)},
                    {"INT", Long.toString(SQLSERVER_INT_MIN), Long.toString(SQLSERVER_INT_MAX)},
                    {"BIGINT", Long.toString(SQLSERVER_BIGINT_MIN), Long.toString(SQLSERVER_BIGINT_MAX)},
                    {"BOOLEAN", Long.toString(SQLSERVER_BOOLEAN_MIN), Long.toString(SQLSERVER_BOOLEAN_MAX)},
                    {"DECIMAL_1_0", "-9", "9"},
                    {"DECIMAL_1_1", "-9.9", "9.9"},
                    {"DECIMAL_1_2", "-9.99", "9.99"},
                    {"DECIMAL_1_3", "-9.999", "9.999"},
                    {"DECIMAL_1_4", "-9.9999", "9.9999"},
                    {"DECIMAL_1_5", "-9.99999", "9.99999"},
                    {"DECIMAL_2_0", "-99", "99"},
                    {"DECIMAL_2_1", "-99.9", "99.9"},
                    {"DECIMAL_2_2", "-99.99", "99.99"},
                    {"DECIMAL_2_3", "-99.999", "99.999"},
                    {"DECIMAL_2_4", "-99.9999", "99.9999"},
                    {"DECIMAL_2_5", "-99.99999", "99.99999"},
                    {"DECIMAL_3_0", "-999", "999"},
                    {"DECIMAL_3_1", "-999.9", "999.9"},
                    {"DECIMAL_3_2", "-999.99", "999.99"},
                    {"DECIMAL_3_3", "-999.999", "999.999"},
                    {"DECIMAL_3_4", "-999.9999", "999.9999"},
                    {"DECIMAL_3_5", "-999.99999", "999.99999"},
                    {"DECIMAL_4_0", "-9999", "9999"},
                    {"DECIMAL_4_1", "-9999.9", "9999.9"},
                    {"DECIMAL_4_2", "-9999.99", "9999.99"},
                    {"DECIMAL_4_3", "-9999.999", "9999.999"},
                    {"DECIMAL_4_4", "-9999.9999", "9999.9999"},
                    {"DECIMAL_4_5", "-9999.99999", "9999.99999"},
                    {"DECIMAL_5_0", "-99999", "99999"},
                    {"DECIMAL_5_1", "-99999.9", "99999.9"},
                    {"DECIMAL_5_2", "-99999.99", "99999.99"},
                    {"DECIMAL_5_3", "-99999.999", "99999.999"},
                    {"DECIMAL_5_4", "-99999.9999", "99999.9999"},
                    {"DECIMAL_5_5", "-99999.99999", "99999.99999"},
                    {"DECIMAL_6_0", "-999999", "999999"},
                    {"DECIMAL_6_1", "-999999.9", "999999.9"},
                    {"DECIMAL_6_2", "-999999.99", "999999.99"},
                    {"DECIMAL_6_3", "-999999.999", "999999.999"},
                    {"DECIMAL_6_4", "-999999.9999", "999999.9999"},
                    {"DECIMAL_6_5", "-999999.99999", "999999.99999"},
                    {"DECIMAL_7_0", "-9999999", "9999999"},
                    {"DECIMAL_7_1", "-9999999.9", "9999999.9"},
                    {"DECIMAL_7_2", "-9999999.99", "9999999.99"},
                    {"DECIMAL_7_3", "-9999999.999", "9999999.999"},
                    {"DECIMAL_7_4", "-9999999.9999", "9999999.9999"},
                    {"DECIMAL_7_5", "-9999999.99999", "9999999.99999"},
                    {"DECIMAL_8_0", "-99999999", "99999999"},
                    {"DECIMAL_8_1", "-99999999.9", "99999999.9"},
                    {"DECIMAL_8_2", "-99999999.99", "99999999.99"},
                    {"DECIMAL_8_3", "-99999999.999", "99999999.999"},
                    {"DECIMAL_8_4", "-99999999.9999", "99999999.9999"},
                    {"DECIMAL_8_5", "-99999999.99999", "99999999.99999"},
                    {"DECIMAL_9_0", "-999999999", "999999999"},
                    {"DECIMAL_9_1", "-999999999.9", "999999999.9"},
                    {"DECIMAL_9_2", "-999999999.99", "999999999.99"},
                    {"DECIMAL_9_3", "-999999999.999", "999999999.999"},
                    {"DECIMAL_9_4", "-999999999.9999", "999999999.9999"},
                    {"DECIMAL_9_5", "-999999999.99999", "999999999.99999"},
                    {"DECIMAL_10_0", "-9999999999", "9999999999"},
                    {"DECIMAL_10_1", "-9999999999.9", "9999999999.9"},
                    {"DECIMAL_10_2", "-9999999999.99", "9999999999.99"},
                    {"DECIMAL_10_3", "-9999999999.999", "9999999999.999"},
                    {"DECIMAL_10_4", "-9999999999.9999", "9999999999.9999"},
                    {"DECIMAL_10_5", "-9999999999.99999", "9999999999.99999"},
                    {"DECIMAL_11_0", "-99999999999", "99999999999"},
                    {"DECIMAL_11_1", "-99999999999.9", "99999999999.9"},
                    {"DECIMAL_11_2", "-99999999999.99", "99999999999.99"},
                    {"DECIMAL_11_3", "-99999999999.999", "99999999999.999"},
                    {"DECIMAL_11_4", "-99999999999.9999", "99999999999.9999"},
                    {"DECIMAL_11_5", "-99999999999.99999", "99999999999.99999"},
                    {"DECIMAL_12_0", "-999999999999", "999999999999"},
                    {"DECIMAL_12_1", "-999999999999.9", "999999999999.9"},
                    {"DECIMAL_12_2", "-999999999999.99", "999999999999.99"},
                    {"DECIMAL_12_3", "-999999999999.999", "999999999999.999"},
                    {"DECIMAL_12_4", "-999999999999.9999", "999999999999.9999"},
                    {"DECIMAL_12_5", "-999999999999.99999", "999999999999.99999"},
                    {"DECIMAL_13_0", "-9999999999999", "9999999999999"},
                    {"DECIMAL_13_1", "-9999999999999.9", "9999999999999.9"},
                    {"DECIMAL_13_2", "-9999999999999.99", "9999999999999.99"},
                    {"DECIMAL_13_3", "-9999999999999.999", "9999999999999.999"},
                    {"DECIMAL_13_4", "-9999999999999.9999", "9999999999999.9999"},
                    {"DECIMAL_13_5", "-9999999999999.99999", "9999999999999.99999"},
                    {"DECIMAL_14_0", "-99999999999999", "99999999999999"},
                    {"DECIMAL_14_1", "-99999999999999.9", "99999999999999.9"},
                    {"DECIMAL_14_2", "-99999999999999.99", "99999999999999.99"},
                    {"DECIMAL_14_3", "-99999999999999.999", "99999999999999.999"},
                    {"DECIMAL_14_4", "-99999999999999.9999", "99999999999999.9999"},
                    {"DECIMAL_14_5", "-99999999999999.99999", "99999999999999.99999"},
                    {"MONEY", Double.toString(SQLSERVER_MONEY_MIN), Double.toString(SQLSERVER_MONEY_MAX)},
                    {"SMALLMONEY", Double.toString(SQLSERVER_SMALLMONEY_MIN), Double.toString(SQLSERVER_SMALLMONEY_MAX)},
                    {"FLOAT", Double.toString(SQLSERVER_FLOAT_MIN), Double.toString(SQLSERVER_FLOAT_MAX)},
                    {"REAL", Double.toString(SQLSERVER_REAL_MIN), Double.toString(SQLSERVER_REAL_MAX)},
                    {"DATETIME", SQLSERVER_DATETIME_MIN, SQLSERVER_DATETIME_MAX},
                    {"DATETIME2", SQLSERVER_DATETIME2_MIN, SQLSERVER2_DATETIME_MAX},
                    {"SMALL DATETIME", SQLSERVER_SMALLDATETIME_MIN, SQLSERVER_SMALLDATETIME_MAX},
                    {"DATE", SQLSERVER_DATE_MIN, SQLSERVER_DATE_MAX},
                    {"TIME", SQLSERVER_TIME_MIN, SQLSERVER_TIME_MAX},
                    {"CHAR", "", ""},
                    {"VARCHAR", "", ""},
                    {"TEXT", "", ""},
                    {"NCHAR", "", ""},
                    {"NVARCHAR", "", ""},
                    {"NTEXT", "", ""},
                    {"BINARY", "", ""},
                    {"VARBINARY", "", ""},
                    {"IMAGE", "", ""},
                    {"TIMESTAMP", SQLSERVER_TIMESTAMP_MIN, SQLSERVER_TIMESTAMP_MAX},
            };

    /**
     * Oracle bounds list; its fixed-point rows use a NUMBER_a_b prefix because the helpers rewrite
     * both number and numeric to a number_ key for Oracle. For example, NUMBER with scale 3 and
     * precision 1 becomes number_3_1 and yields -999.9 and 999.9.
     */
    private static final String[][] oracleVendorList                = new String[][]
            {
                    {"BOOLEAN", Long.toString(ORACLE_BOOLEAN_MIN), Long.toString(ORACLE_BOOLEAN_MAX)},
                    {"NUMBER_1_0", "-9", "9"},
                    {"NUMBER_1_1", "-9.9", "9.9"},
                    {"NUMBER_1_2", "-9.99", "9.99"},
                    {"NUMBER_1_3", "-9.999", "9.999"},
                    {"NUMBER_1_4", "-9.9999", "9.9999"},
                    {"NUMBER_1_5", "-9.99999", "9.99999"},
                    {"NUMBER_2_0", "-99", "99"},
                    {"NUMBER_2_1", "-99.9", "99.9"},
                    {"NUMBER_2_2", "-99.99", "99.99"},
                    {"NUMBER_2_3", "-99.999", "99.999"},
                    {"NUMBER_2_4", "-99.9999", "99.9999"},
                    {"NUMBER_2_5", "-99.99999", "99.99999"},
                    {"NUMBER_3_0", "-999", "999"},
                    {"NUMBER_3_1", "-999.9", "999.9"},
                    {"NUMBER_3_2", "-999.99", "999.99"},
                    {"NUMBER_3_3", "-999.999", "999.999"},
                    {"NUMBER_3_4", "-999.9999", "999.9999"},
                    {"NUMBER_3_5", "-999.99999", "999.99999"},
                    {"NUMBER_4_0", "-9999", "9999"},
                    {"NUMBER_4_1", "-9999.9", "9999.9"},
                    {"NUMBER_4_2", "-9999.99", "9999.99"},
                    {"NUMBER_4_3", "-9999.999", "9999.999"},
                    {"NUMBER_4_4", "-9999.9999", "9999.9999"},
                    {"NUMBER_4_5", "-9999.99999", "9999.99999"},
                    {"NUMBER_5_0", "-99999", "99999"},
                    {"NUMBER_5_1", "-99999.9", "99999.9"},
                    {"NUMBER_5_2", "-99999.99", "99999.99"},
                    {"NUMBER_5_3", "-99999.999", "99999.999"},
                    {"NUMBER_5_4", "-99999.9999", "99999.9999"},
                    {"NUMBER_5_5", "-99999.99999", "99999.99999"},
                    {"NUMBER_6_0", "-999999", "999999"},
                    {"NUMBER_6_1", "-999999.9", "999999.9"},
                    {"NUMBER_6_2", "-999999.99", "999999.99"},
                    {"NUMBER_6_3", "-999999.999", "999999.999"},
                    {"NUMBER_6_4", "-999999.9999", "999999.9999"},
                    {"NUMBER_6_5", "-999999.99999", "999999.99999"},
                    {"NUMBER_7_0", "-9999999", "9999999"},
                    {"NUMBER_7_1", "-9999999.9", "9999999.9"},
                    {"NUMBER_7_2", "-9999999.99", "9999999.99"},
                    {"NUMBER_7_3", "-9999999.999", "9999999.999"},
                    {"NUMBER_7_4", "-9999999.9999", "9999999.9999"},
                    {"NUMBER_7_5", "-9999999.99999", "9999999.99999"},
                    {"NUMBER_8_0", "-99999999", "99999999"},
                    {"NUMBER_8_1", "-99999999.9", "99999999.9"},
                    {"NUMBER_8_2", "-99999999.99", "99999999.99"},
                    {"NUMBER_8_3", "-99999999.999", "99999999.999"},
                    {"NUMBER_8_4", "-99999999.9999", "99999999.9999"},
                    {"NUMBER_8_5", "-99999999.99999", "99999999.99999"},
                    {"NUMBER_9_0", "-999999999", "999999999"},
                    {"NUMBER_9_1", "-999999999.9", "999999999.9"},
                    {"NUMBER_9_2", "-999999999.99", "999999999.99"},
                    {"NUMBER_9_3", "-999999999.999", "999999999.999"},
                    {"NUMBER_9_4", "-999999999.9999", "999999999.9999"},
                    {"NUMBER_9_5", "-999999999.99999", "999999999.99999"},
                    {"NUMBER_10_0", "-9999999999", "9999999999"},
                    {"NUMBER_10_1", "-9999999999.9", "9999999999.9"},
                    {"NUMBER_10_2", "-9999999999.99", "9999999999.99"},
                    {"NUMBER_10_3", "-9999999999.999", "9999999999.999"},
                    {"NUMBER_10_4", "-9999999999.9999", "9999999999.9999"},
                    {"NUMBER_10_5", "-9999999999.99999", "9999999999.99999"},
                    {"NUMBER_11_0", "-99999999999", "99999999999"},
                    {"NUMBER_11_1", "-99999999999.9", "99999999999.9"},
                    {"NUMBER_11_2", "-99999999999.99", "99999999999.99"},
                    {"NUMBER_11_3", "-99999999999.999", "99999999999.999"},
                    {"NUMBER_11_4", "-99999999999.9999", "99999999999.9999"},
                    {"NUMBER_11_5", "-99999999999.99999", "99999999999.99999"},
                    {"NUMBER_12_0", "-999999999999", "999999999999"},
                    {"NUMBER_12_1", "-999999999999.9", "999999999999.9"},
                    {"NUMBER_12_2", "-999999999999.99", "999999999999.99"},
                    {"NUMBER_12_3", "-999999999999.999", "999999999999.999"},
                    {"NUMBER_12_4", "-999999999999.9999", "999999999999.9999"},
                    {"NUMBER_12_5", "-999999999999.99999", "999999999999.99999"},
                    {"NUMBER_13_0", "-9999999999999", "9999999999999"},
                    {"NUMBER_13_1", "-9999999999999.9", "9999999999999.9"},
                    {"NUMBER_13_2", "-9999999999999.99", "9999999999999.99"},
                    {"NUMBER_13_3", "-9999999999999.999", "9999999999999.999"},
                    {"NUMBER_13_4", "-9999999999999.9999", "9999999999999.9999"},
                    {"NUMBER_13_5", "-9999999999999.99999", "9999999999999.99999"},
                    {"NUMBER_14_0", "-99999999999999", "99999999999999"},
                    {"NUMBER_14_1", "-99999999999999.9", "99999999999999.9"},
                    {"NUMBER_14_2", "-99999999999999.99", "99999999999999.99"},
                    {"NUMBER_14_3", "-99999999999999.999", "99999999999999.999"},
                    {"NUMBER_14_4", "-99999999999999.9999", "99999999999999.9999"},
                    {"NUMBER_14_5", "-99999999999999.99999", "99999999999999.99999"},
                    {"VARCHAR2", "", ""},
                    {"VARCHAR", "", ""},
                    {"NVARCHAR", "", ""},
                    {"CHAR", "", ""},
                    {"NCHAR", "", ""},
                    {"LONG", "", ""},
                    {"DATE", ORACLE_DATE_MIN, ORACLE_DATE_MAX},
                    {"TIMESTAMP", ORACLE_TIMESTAMP_MIN, ORACLE_TIMESTAMP_MAX},
                    {"RAW", "", ""},
                    {"LONG RAW", "", ""},
                    {"CLOB", "", ""},
                    {"NCLOB", "", ""},
                    {"BLOB", "", ""},
                    {"NBLOB", "", ""},
            };

    /**
     * PostgreSQL bounds list; decimal and numeric are both rewritten to a decimal_ key, so either
     * name reaches the same DECIMAL_a_b rows. CHARACTER VARYING is one multi-word key matched
     * through the helpers' space replacement.
     */
    private static final String[][] postgresVendorList              = new String[][]
            {
                    {"CHARACTER", "", ""},
                    {"CHARACTER VARYING", "", ""},
                    {"VARCHAR", "", ""},
                    {"CHAR", "", ""},
                    {"TEXT", "", ""},
                    {"BYTEA", "", ""},
                    {"TIMESTAMP", POSTGRESQL_TIMESTAMP_MIN, POSTGRESQL_TIMESTAMP_MAX},
                    {"DATE", POSTGRESQL_DATE_MIN, POSTGRESQL_DATE_MAX},
                    {"TIME", POSTGRESQL_TIME_MIN, POSTGRESQL_TIME_MAX},
                    {"SERIAL", Long.toString(POSTGRESQL_SERIAL_MIN), Long.toString(POSTGRESQL_SERIAL_MAX)},
                    {"BIGSERIAL", POSTGRESQL_BIGSERIAL_MIN, POSTGRESQL_BIGSERIAL_MAX},
                    {"MONEY", Double.toString(POSTGRESQL_MONEY_MIN), Double.toString(POSTGRESQL_MONEY_MAX)},
                    {"SMALLINT", Long.toString(POSTGRESQL_SMALLINT_MIN), Long.toString(POSTGRESQL_SMALLINT_MAX)},
                    {"INT", Long.toString(POSTGRESQL_INT_MIN), Long.toString(POSTGRESQL_INT_MAX)},
                    {"BOOLEAN", Long.toString(POSTGRESQL_BOOLEAN_MIN), Long.toString(POSTGRESQL_BOOLEAN_MAX)},
                    {"DECIMAL_1_0", "-9", "9"},
                    {"DECIMAL_1_1", "-9.9", "9.9"},
                    {"DECIMAL_1_2", "-9.99", "9.99"},
                    {"DECIMAL_1_3", "-9.999", "9.999"},
                    {"DECIMAL_1_4", "-9.9999", "9.9999"},
                    {"DECIMAL_1_5", "-9.99999", "9.99999"},
                    {"DECIMAL_2_0", "-99", "99"},
                    {"DECIMAL_2_1", "-99.9", "99.9"},
                    {"DECIMAL_2_2", "-99.99", "99.99"},
                    {"DECIMAL_2_3", "-99.999", "99.999"},
                    {"DECIMAL_2_4", "-99.9999", "99.9999"},
                    {"DECIMAL_2_5", "-99.99999", "99.99999"},
                    {"DECIMAL_3_0", "-999", "999"},
                    {"DECIMAL_3_1", "-999.9", "999.9"},
                    {"DECIMAL_3_2", "-999.99", "999.99"},
                    {"DECIMAL_3_3", "-999.999", "999.999"},
                    {"DECIMAL_3_4", "-999.9999", "999.9999"},
                    {"DECIMAL_3_5", "-999.99999", "999.99999"},
                    {"DECIMAL_4_0", "-9999", "9999"},
                    {"DECIMAL_4_1", "-9999.9", "9999.9"},
                    {"DECIMAL_4_2", "-9999.99", "9999.99"},
                    {"DECIMAL_4_3", "-9999.999", "9999.999"},
                    {"DECIMAL_4_4", "-9999.9999", "9999.9999"},
                    {"DECIMAL_4_5", "-9999.99999", "9999.99999"},
                    {"DECIMAL_5_0", "-99999", "99999"},
                    {"DECIMAL_5_1", "-99999.9", "99999.9"},
                    {"DECIMAL_5_2", "-99999.99", "99999.99"},
                    {"DECIMAL_5_3", "-99999.999", "99999.999"},
                    {"DECIMAL_5_4", "-99999.9999", "99999.9999"},
                    {"DECIMAL_5_5", "-99999.99999", "99999.99999"},
                    {"DECIMAL_6_0", "-999999", "999999"},
                    {"DECIMAL_6_1", "-999999.9", "999999.9"},
                    {"DECIMAL_6_2", "-999999.99", "999999.99"},
                    {"DECIMAL_6_3", "-999999.999", "999999.999"},
                    {"DECIMAL_6_4", "-999999.9999", "999999.9999"},
                    {"DECIMAL_6_5", "-999999.99999", "999999.99999"},
                    {"DECIMAL_7_0", "-9999999", "9999999"},
                    {"DECIMAL_7_1", "-9999999.9", "9999999.9"},
                    {"DECIMAL_7_2", "-9999999.99", "9999999.99"},
                    {"DECIMAL_7_3", "-9999999.999", "9999999.999"},
                    {"DECIMAL_7_4", "-9999999.9999", "9999999.9999"},
                    {"DECIMAL_7_5", "-9999999.99999", "9999999.99999"},
                    {"DECIMAL_8_0", "-99999999", "99999999"},
                    {"DECIMAL_8_1", "-99999999.9", "99999999.9"},
                    {"DECIMAL_8_2", "-99999999.99", "99999999.99"},
                    {"DECIMAL_8_3", "-99999999.999", "99999999.999"},
                    {"DECIMAL_8_4", "-99999999.9999", "99999999.9999"},
                    {"DECIMAL_8_5", "-99999999.99999", "99999999.99999"},
                    {"DECIMAL_9_0", "-999999999", "999999999"},
                    {"DECIMAL_9_1", "-999999999.9", "999999999.9"},
                    {"DECIMAL_9_2", "-999999999.99", "999999999.99"},
                    {"DECIMAL_9_3", "-999999999.999", "999999999.999"},
                    {"DECIMAL_9_4", "-999999999.9999", "999999999.9999"},
                    {"DECIMAL_9_5", "-999999999.99999", "999999999.99999"},
                    {"DECIMAL_10_0", "-9999999999", "9999999999"},
                    {"DECIMAL_10_1", "-9999999999.9", "9999999999.9"},
                    {"DECIMAL_10_2", "-9999999999.99", "9999999999.99"},
                    {"DECIMAL_10_3", "-9999999999.999", "9999999999.999"},
                    {"DECIMAL_10_4", "-9999999999.9999", "9999999999.9999"},
                    {"DECIMAL_10_5", "-9999999999.99999", "9999999999.99999"},
                    {"DECIMAL_11_0", "-99999999999", "99999999999"},
                    {"DECIMAL_11_1", "-99999999999.9", "99999999999.9"},
                    {"DECIMAL_11_2", "-99999999999.99", "99999999999.99"},
                    {"DECIMAL_11_3", "-99999999999.999", "99999999999.999"},
                    {"DECIMAL_11_4", "-99999999999.9999", "99999999999.9999"},
                    {"DECIMAL_11_5", "-99999999999.99999", "99999999999.99999"},
                    {"DECIMAL_12_0", "-999999999999", "999999999999"},
                    {"DECIMAL_12_1", "-999999999999.9", "999999999999.9"},
                    {"DECIMAL_12_2", "-999999999999.99", "999999999999.99"},
                    {"DECIMAL_12_3", "-999999999999.999", "999999999999.999"},
                    {"DECIMAL_12_4", "-999999999999.9999", "999999999999.9999"},
                    {"DECIMAL_12_5", "-999999999999.99999", "999999999999.99999"},
                    {"DECIMAL_13_0", "-9999999999999", "9999999999999"},
                    {"DECIMAL_13_1", "-9999999999999.9", "9999999999999.9"},
                    {"DECIMAL_13_2", "-9999999999999.99", "9999999999999.99"},
                    {"DECIMAL_13_3", "-9999999999999.999", "9999999999999.999"},
                    {"DECIMAL_13_4", "-9999999999999.9999", "9999999999999.9999"},
                    {"DECIMAL_13_5", "-9999999999999.99999", "9999999999999.99999"},
                    {"DECIMAL_14_0", "-99999999999999", "99999999999999"},
                    {"DECIMAL_14_1", "-99999999999999.9", "99999999999999.9"},
                    {"DECIMAL_14_2", "-99999999999999.99", "99999999999999.99"},
                    {"DECIMAL_14_3", "-99999999999999.999", "99999999999999.999"},
                    {"DECIMAL_14_4", "-99999999999999.9999", "99999999999999.9999"},
                    {"DECIMAL_14_5", "-99999999999999.99999", "99999999999999.99999"},
            };


    /**
     * Retrieves the Find Duplicates column type name for a given JDBC type code.
     * @param rawDataType JDBC type code (see java.sql.Types).
     * @return name of the matching Find Duplicates column type, or UNSUPPORTED_COLUMN_TYPE.
     */
    public static String getFindDuplicatesDataType(int rawDataType)
    {
        // Linear scan of the generic table by JDBC code; for example, Types.VARCHAR reaches the
        // VARCHAR row and returns STRING, while Types.TIME is listed but maps to
        // UNSUPPORTED_COLUMN_TYPE.
        for (int i = 0; i < getSqlColumnTypesObjectArray().length; i++)
        {
            // The first column holds autoboxed Integer values, so the cast and unboxing cannot
            // fail for any row of this table; a row with a non-Integer there would throw
            // ClassCastException.
            if (rawDataType == (Integer) getSqlColumnTypesObjectArray()[i][0])
            {
                return getSqlColumnTypesObjectArray()[i][1].toString();
            }
        }

        // Reached for any code with no row, for example Types.NCHAR, which the table does not
        // list; no vendor-specific table is consulted on this int path.
        return "UNSUPPORTED_COLUMN_TYPE";


    }

    /**
     * Maps a type name to a category by trying the generic table first and then, only for an
     * Ingres frame, the Ingres table. Each table is compared after trimming and uppercasing both
     * sides, so a name such as " varchar " matches the VARCHAR row and yields STRING. A null
     * rawDataType throws NullPointerException at the first trim call.
     */
    public static String getFindDuplicatesDataType(String rawDataType, FindDuplicatesJFrame parentFrame)
    {
        for (int i = 0; i < getSqlColumnTypesObjectArray().length; i++)
        {
            // The comparison ignores surrounding whitespace and letter case on both sides, but no
            // bracketed suffix is removed here; the isAVendor*Column callers strip text from the
            // first bracket before calling, so VARCHAR[50] arrives as VARCHAR.
            if
            (
                rawDataType.trim().toUpperCase().equals(
                getSqlColumnTypesObjectArray()[i][2].toString().trim().toUpperCase()))
            {
                return getSqlColumnTypesObjectArray()[i][1].toString();
            }
        }

        // The vendor branches are reached only on a generic-table miss and are tried in a fixed
        // order; the first vendor check that answers true decides which table is searched, and
        // later branches are skipped.
        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
        {
            // For example, an Ingres frame asking for ansidate misses the generic table, finds the
            // ANSIDATE row here and returns DATE.
            for (int i = 0; i < getIngresSqlColumnTypesObjectArray().length; i++)
            {
                if
                (
                    rawDataType.trim().toUpperCase().equals(
                    getIngresSqlColumnTypesObjectArray()[i][2].toString().trim().toUpperCase()))
                {
                    return getIngresSqlColumnTypesObjectArray()[i][1].toString();
                }
            }

            // An Ingres miss returns here at once, so the remaining vendor checks are never
            // evaluated for an Ingres frame.
            return "UNSUPPORTED_COLUMN_TYPE";
        }
        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
        {
            // mySQLSqlColumnTypesObjectArray has no rows, so this loop body never runs and a MySQL
            // frame always falls through to the return below.
            for (int i = 0; i < getMySQLSqlColumnTypesObjectArray().length; i++)
            {
                if
                (
                    rawDataType.trim().toUpperCase().equals(
                    getMySQLSqlColumnTypesObjectArray()[i][2].toString().trim().toUpperCase()))
                {
                    return getMySQLSqlColumnTypesObjectArray()[i][1].toString();
                }
            }

            return "UNSUPPORTED_COLUMN_TYPE";
        }
        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
        {
            // Same pattern for SQL Server; its table is also empty, so only the generic table can
            // produce a category for this vendor.
            for (int i = 0; i < getSQLServerSqlColumnTypesObjectArray().length; i++)
            {
                if
                (
                    rawDataType.trim().toUpperCase().equals(
                    getSQLServerSqlColumnTypesObjectArray()[i][2].toString().trim().toUpperCase()))
                {
                    return getSQLServerSqlColumnTypesObjectArray()[i][1].toString();
                }
            }

            return "UNSUPPORTED_COLUMN_TYPE";
        }
        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
        {
            // Same pattern for Oracle; with an empty table, Oracle names such as NUMBER or
            // VARCHAR2 give UNSUPPORTED_COLUMN_TYPE, because neither appears in the generic table.
            for (int i = 0; i < getOracleSqlColumnTypesObjectArray().length; i++)
            {
                if
                (
                    rawDataType.trim().toUpperCase().equals(
                    getOracleSqlColumnTypesObjectArray()[i][2].toString().trim().toUpperCase()))
                {
                    return getOracleSqlColumnTypesObjectArray()[i][1].toString();
                }
            }

            return "UNSUPPORTED_COLUMN_TYPE";
        }
        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
        {
            // Same pattern for PostgreSQL; the empty table means only generic names such as
            // VARCHAR or INTEGER resolve to a category.
            for (int i = 0; i < getPostgreSQLSqlColumnTypesObjectArray().length; i++)
            {
                if
                (
                    rawDataType.trim().toUpperCase().equals(
                    getPostgreSQLSqlColumnTypesObjectArray()[i][2].toString().trim().toUpperCase()))
                {
                    return getPostgreSQLSqlColumnTypesObjectArray()[i][1].toString();
                }
            }

            return "UNSUPPORTED_COLUMN_TYPE";
        }

        // Reached when the generic table misses and none of the five vendor checks answers true
        // for the frame.
        return "UNSUPPORTED_COLUMN_TYPE";
    }

    /**
     * Package-visible accessor returning the field itself rather than a copy, so any caller that
     * writes into the returned rows changes what every later lookup sees.
     */
    static Object[][] getSqlColumnTypesObjectArray()
    {
        return sqlColumnTypesObjectArray;
    }

    /**
     * Private accessors, each returning its table field directly; the lookup method calls them on
     * every loop test and access, and each call yields the same array.
     */
    private static Object[][] getIngresSqlColumnTypesObjectArray()
    {
        return ingresSqlColumnTypesObjectArray;
    }

    private static Object[][] getMySQLSqlColumnTypesObjectArray()
    {
        return mySQLSqlColumnTypesObjectArray;
    }

    private static Object[][] getSQLServerSqlColumnTypesObjectArray()
    {
        return sqlServerSqlColumnTypesObjectArray;
    }

    private static Object[][] getOracleSqlColumnTypesObjectArray()
    {
        return oracleSqlColumnTypesObjectArray;
    }

    private static Object[][] getPostgreSQLSqlColumnTypesObjectArray()
    {
        return postgreSQLSqlColumnTypesObjectArray;
    }


    /**
     * Gets the lowest valid value for a vendor specific column.
     * @param parentFrame - JFrame executing this command
     * @param vendorColumnType - vendor column type name
     * @param scale - first number of the DECIMAL/NUMBER lookup key
     * @param precision - second number of the DECIMAL/NUMBER lookup key
     * @return - the lowest valid value for a vendor specific column.
     */
    public static String getVendorLowerBoundaryForType(FindDuplicatesJFrame parentFrame,
                                                       String vendorColumnType, int scale, int precision)
    {
        // Picks the vendor list for the frame in the same order as the other vendor checks and
        // hands it to the lower-bound helper. When no check matches, the literal text Unknown
        // Vendor is returned in place of a bound, so callers must not treat every result as a
        // number or date.
        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
        {
            return getLowerBoundaryValueFromVendorList(parentFrame, vendorColumnType, ingresVendorList, scale, precision);
        }
        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
        {
            return getLowerBoundaryValueFromVendorList(parentFrame, vendorColumnType, mysqlVendorList, scale, precision);
        }
        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
        {
            return getLowerBoundaryValueFromVendorList(parentFrame, vendorColumnType, sqlServerVendorList, scale, precision);
        }
        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
        {
            return getLowerBoundaryValueFromVendorList(parentFrame, vendorColumnType, oracleVendorList, scale, precision);
        }
        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
        {
            return getLowerBoundaryValueFromVendorList(parentFrame, vendorColumnType, postgresVendorList, scale, precision);
        }

        // The lower-bound getter and the upper-bound getter return different sentinel strings when
        // no vendor matches: Unknown Vendor here and Unknown in the upper getter.
        return "Unknown Vendor";
    }


    /**
     * Gets the highest valid value for a vendor specific column.
     * @param parentFrame - JFrame executing this command
     * @param columnTypeName - vendor column type name
     * @param scale - first number of the DECIMAL/NUMBER lookup key
     * @param precision - second number of the DECIMAL/NUMBER lookup key
     * @return - the largest valid value for a vendor specific column.
     */
    public static String getVendorUpperBoundaryForType(FindDuplicatesJFrame parentFrame,
                                                       String columnTypeName, int scale, int precision)
    {
        // Mirrors getVendorLowerBoundaryForType with the same vendor order and list choice, but
        // asks the helper for the upper bound in column 2 of the matched row.
        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
        {
            return getUpperBoundaryValueFromVendorList(parentFrame, columnTypeName, ingresVendorList, scale, precision);
        }
        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
        {
            return getUpperBoundaryValueFromVendorList(parentFrame, columnTypeName, mysqlVendorList, scale, precision);
        }
        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
        {
            return getUpperBoundaryValueFromVendorList(parentFrame, columnTypeName, sqlServerVendorList, scale, precision);
        }
        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
        {
            return getUpperBoundaryValueFromVendorList(parentFrame, columnTypeName, oracleVendorList, scale, precision);
        }
        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
        {
            return getUpperBoundaryValueFromVendorList(parentFrame, columnTypeName, postgresVendorList, scale, precision);
        }

        // This sentinel is Unknown rather than the Unknown Vendor returned by the lower-bound
        // getter, so callers comparing against a sentinel need to check each getter's own text.
        return "Unknown";
    }

    /**
     * Builds a lookup key and returns column 1 of the first matching row. The vendor check is
     * repeated here only to decide how a fixed-point type name is rewritten into a DECIMAL_a_b or
     * NUMBER_a_b key, so scale and precision matter only for those names.
     */
    private static String getLowerBoundaryValueFromVendorList(FindDuplicatesJFrame parentFrame,
                                                              String vendorColumnType, String[][] vendorList, int scale, int precision)
    {
        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
        {
            // The rewrite applies only when the name is exactly decimal in any letter case; a name
            // with spaces or a suffix such as DECIMAL[10,2] is not rewritten and is looked up
            // unchanged.
            if (vendorColumnType.toLowerCase().equals("decimal"))
            {
                // For example, DECIMAL with scale 5 and precision 2 becomes decimal_5_2, which
                // matches the DECIMAL_5_2 row after lowercasing and returns -99999.99.
                vendorColumnType = "decimal" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }
        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
        {
            // MySQL rewrites only decimal, so numeric keeps its name and finds no row in
            // mysqlVendorList.
            if (vendorColumnType.toLowerCase().equals("decimal"))
            {
                vendorColumnType = "decimal" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }
        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
        {
            // SQL Server also rewrites only decimal; numeric is not mapped onto the DECIMAL rows
            // for this vendor.
            if (vendorColumnType.toLowerCase().equals("decimal"))
            {
                vendorColumnType = "decimal" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }
        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
        {
            // Oracle accepts both number and numeric and builds a number_ key, matching the
            // NUMBER_a_b rows of oracleVendorList; for example, numeric with scale 14 and
            // precision 5 gives -99999999999999.99999.
            if (vendorColumnType.toLowerCase().equals("number") || vendorColumnType.toLowerCase().equals("numeric"))
            {
                vendorColumnType = "number" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }
        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
        {
            // PostgreSQL folds both decimal and numeric onto a decimal_ key, so either name
            // reaches the same DECIMAL_a_b rows.
            if (vendorColumnType.toLowerCase().equals("decimal") || vendorColumnType.toLowerCase().equals("numeric"))
            {
                vendorColumnType = "decimal" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }

        // Top-down scan with the first match winning; each row is compared once, and the loop
        // gives up when it reaches the last row without a match.
        for (int i = 0; i < vendorList.length; i++)
        {
            // Both sides go through the same BossCatStrings.replace call on a space and then
            // lowercase before comparing, so the case of the rewritten key and of the list key
            // never matters.
            if (BossCatStrings.replace(vendorColumnType," ","").toLowerCase().equals(
                    BossCatStrings.replace(vendorList[i][0]," ","").toLowerCase()))
            {
                // Column 1 is the lower bound. It is returned exactly as stored, whether it is a
                // number, a date in the vendor's own format, or an empty string.
                return vendorList[i][1];
            }
            else
            {
                // On the final row without a match the method answers with text naming the key it
                // tried; for example, DECIMAL with scale 15 and precision 2 yields Unknown Type
                // decimal_15_2, because the grid stops at 14.
                if (i == vendorList.length - 1)
                {
                    return "Unknown Type " +  vendorColumnType.toLowerCase();
                }
            }
        }

        // Reached only when vendorList has no rows, because a non-empty list always returns from
        // inside the loop; each of the five lists passed by getVendorLowerBoundaryForType has
        // rows.
        return "Unknown";
    }

    /**
     * Same key building and scan as the lower-bound helper, returning column 2 of the matched row;
     * the two helpers must build identical keys so that lower and upper bounds come from the same
     * row.
     */
    private static String getUpperBoundaryValueFromVendorList(FindDuplicatesJFrame parentFrame,
                                                              String vendorColumnType, String[][] vendorList, int scale, int precision)
    {
        if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
        {
            // As in the lower-bound helper, only an exact decimal in any letter case is rewritten
            // for Ingres.
            if (vendorColumnType.toLowerCase().equals("decimal"))
            {
                // For example, scale 2 and precision 3 gives decimal_2_3, whose row yields 99.999
                // here and -99.999 from the lower-bound helper.
                vendorColumnType = "decimal" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }
        else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
        {
            // MySQL rewrites only decimal, matching the lower-bound helper.
            if (vendorColumnType.toLowerCase().equals("decimal"))
            {
                vendorColumnType = "decimal" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }
        else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
        {
            // SQL Server rewrites only decimal, matching the lower-bound helper.
            if (vendorColumnType.toLowerCase().equals("decimal"))
            {
                vendorColumnType = "decimal" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }
        else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
        {
            // As in the lower-bound helper, "number" and "numeric" are both rewritten to the
            // "number_" prefix.
            if (vendorColumnType.toLowerCase().equals("number") || vendorColumnType.toLowerCase().equals("numeric"))
            {
                vendorColumnType = "number" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }
        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
        {
            // PostgreSQL folds decimal and numeric onto the same decimal_ key, as the lower-bound
            // helper does.
            if (vendorColumnType.toLowerCase().equals("decimal") || vendorColumnType.toLowerCase().equals("numeric"))
            {
                vendorColumnType = "decimal" + "_" + Integer.toString(scale) + "_"  + Integer.toString(precision) ;
            }
        }

        // Identical scan to the lower-bound helper, so a name that misses there misses here as
        // well.
        for (int i = 0; i < vendorList.length; i++)
        {
            if (BossCatStrings.replace(vendorColumnType," ","").toLowerCase().equals(
                    BossCatStrings.replace(vendorList[i][0]," ","").toLowerCase()))
            {
                // Column 2 of the matched row is the upper bound, returned as stored text.
                return vendorList[i][2];
            }
            else
            {
                if (i == vendorList.length - 1)
                {
                    // Gives the same Unknown Type text and key as the lower-bound helper, so a
                    // caller sees matching failure messages for both bounds.
                    return "Unknown Type " + vendorColumnType.toLowerCase();
                }
            }
        }

        // Reached only for a list with no rows; unlike the lower-bound helper's Unknown, this path
        // answers Unknown Vendor.
        return "Unknown Vendor";
    }

    /**
     * Extra names accepted by isAValidIngresType alongside whatever the connector's getTypeInfo
     * reports.
     */
    private static final String[] ingresDataTypesStringArray =
            {
                    "INGRES_TINYINT",
                    "INGRES_SMALLINT",
                    "INGRES_INT"
            };

    /**
     * Check if the type is a vendor type that is valid for this vendor.
     * @param parentFrame - JFrame executing this command
     * @param dataType - DBMS column type
     * @return <i>true</i> if this is an Ingres DBMS type
     */
    public static boolean isAValidIngresType(FindDuplicatesJFrame parentFrame, String dataType)
    {

        // Works on a local copy so the bracket stripping below does not touch the caller's
        // reference; a null dataType throws NullPointerException at the contains call.
        String localDataType = dataType;

        if (localDataType.contains("["))
        {
            // Keeps the text before the first bracket, so INT[4] becomes INT and a name starting
            // with a bracket becomes an empty string.
            localDataType = localDataType.substring(0, localDataType.indexOf("["));
        }

        // The type is accepted if any of three tests passes: it is in ingresDataTypesStringArray,
        // it is in what the connector's getTypeInfo returns, or it equals MONEY ignoring case. The
        // false answer needs all three to fail, and the getTypeInfo call is evaluated only when
        // the first test fails.
        if
        (
            !BossCatArrays.contains(ingresDataTypesStringArray, localDataType, false) &&
            !BossCatArrays.contains(parentFrame.databaseConnector.getTypeInfo(),  localDataType, false) &&
            !localDataType.toUpperCase().equals("MONEY")
        )
        {
            return false;

        }
        else
        {
            return true;
        }

    }

    /**
     * Extra names accepted by isAValidMySQLType, covering both the signed and unsigned integer
     * constant names.
     */
    private static final String[] mySQLDataTypesStringArray          =
            {
                    "MYSQL_TINYINT",
                    "MYSQL_SMALLINT",
                    "MYSQL_MEDIUMINT",
                    "MYSQL_INT",
                    "MYSQL_TINYINT_UNSIGNED",
                    "MYSQL_SMALLINT_UNSIGNED",
                    "MYSQL_MEDIUMINT_UNSIGNED",
                    "MYSQL_INT_UNSIGNED"
            };

    /**
     * Check if the type is a vendor type that is valid for this vendor.
     * @param parentFrame - JFrame executing this command
     * @param dataType - DBMS column type
     * @return <i>true</i> if this is a MySQL DBMS type
     */
    public static boolean isAValidMySQLType(FindDuplicatesJFrame parentFrame, String dataType)
    {

        String localDataType = dataType;

        // Same bracket stripping as the other checks, so a name such as INT[11] is tested as INT.
        if (localDataType.contains("["))
        {
            localDataType = localDataType.substring(0, localDataType.indexOf("["));
        }

        // Valid when either the fixed name list or the connector's getTypeInfo contains the name;
        // unlike the Ingres check, there is no separate MONEY test here.
        if
        (
            !BossCatArrays.contains(mySQLDataTypesStringArray, localDataType, false) &&
            !BossCatArrays.contains(parentFrame.databaseConnector.getTypeInfo(),  localDataType, false)
        )
        {
            return false;

        }
        else
        {
            return true;
        }

    }

    /**
     * Names accepted by isAValidSQLServerType in addition to getTypeInfo; SQLSERVER_BITINT appears
     * twice, and membership is unaffected by the repeat.
     */
    private static final String[] sQLServerDataTypesStringArray      =
            {
                    "SQLSERVER_BITINT",
                    "SQLSERVER_BITINT",
                    "SQLSERVER_TINYINT",
                    "SQLSERVER_SMALLINT",
                    "SQLSERVER_INT"
            };

    /**
     * Check if the type is a vendor type that is valid for this vendor.
     * @param parentFrame - JFrame executing this command
     * @param dataType - DBMS column type
     * @return <i>true</i> if this is a SQL Server DBMS type
     */
    public static boolean isAValidSQLServerType(FindDuplicatesJFrame parentFrame, String dataType)
    {

        String localDataType = dataType;

        // Bracket stripping identical to the other vendor checks.
        if (localDataType.contains("["))
        {
            localDataType = localDataType.substring(0, localDataType.indexOf("["));
        }

        // Valid when either source contains the name; the getTypeInfo call is made only if the
        // fixed list misses.
        if
        (
            !BossCatArrays.contains(sQLServerDataTypesStringArray, localDataType, false) &&
            !BossCatArrays.contains(parentFrame.databaseConnector.getTypeInfo(),  localDataType, false)
        )
        {
            return false;

        }
        else
        {
            return true;
        }

    }

    /**
     * Empty list, so for Oracle the outcome depends entirely on the connector's getTypeInfo.
     */
    private static final String[] oracleDataTypesStringArray         =
            {

            };

    /**
     * Check if the type is a vendor type that is valid for this vendor.
     * @param parentFrame - JFrame executing this command
     * @param dataType - DBMS column type
     * @return <i>true</i> if this is an Oracle DBMS type
     */
    public static boolean isAValidOracleType(FindDuplicatesJFrame parentFrame, String dataType)
    {

        String localDataType = dataType;

        // Bracket stripping identical to the other vendor checks.
        if (localDataType.contains("["))
        {
            localDataType = localDataType.substring(0, localDataType.indexOf("["));
        }

        // With oracleDataTypesStringArray empty, the first test is always true and the result is
        // whatever the getTypeInfo membership test gives.
        if
        (
            !BossCatArrays.contains(oracleDataTypesStringArray, localDataType, false) &&
            !BossCatArrays.contains(parentFrame.databaseConnector.getTypeInfo(),  localDataType, false)
        )
        {
            return false;

        }
        else
        {
            return true;
        }

    }

    /**
     * Names accepted by isAValidPostgreSQLType alongside getTypeInfo.
     */
    private static final String[] postgreSQLDataTypesStringArray     =
            {
                    "POSTGRESQL_SMALLINT",
                    "POSTGRESQL_INT"
            };

    /**
     * Check if the type is a vendor type that is valid for this vendor.
     * @param parentFrame - JFrame executing this command
     * @param dataType - DBMS column type
     * @return <i>true</i> if this is a PostgreSQL DBMS type
     */
    public static boolean isAValidPostgreSQLType(FindDuplicatesJFrame parentFrame, String dataType)
    {

        String localDataType = dataType;

        // Bracket stripping identical to the other vendor checks.
        if (localDataType.contains("["))
        {
            localDataType = localDataType.substring(0, localDataType.indexOf("["));
        }

        // Valid when either the fixed list or the connector's getTypeInfo contains the name.
        if
        (
            !BossCatArrays.contains(postgreSQLDataTypesStringArray, localDataType, false) &&
            !BossCatArrays.contains(parentFrame.databaseConnector.getTypeInfo(),  localDataType, false)
        )
        {
            return false;

        }
        else
        {
            return true;
        }

    }

    /**
     * Check if the given vendor column type maps to a numeric column type, or is MONEY.
     * @param dataType - DBMS column type
     * @param parentFrame - JFrame executing this command
     * @return <i>true</i> if the given vendor column type is a numeric column
     */
    public static boolean isAVendorNumericColumn(String dataType, FindDuplicatesJFrame parentFrame)
    {
        // Strips any bracketed suffix, then asks the String overload of getFindDuplicatesDataType
        // for the category and tests that category with ColumnTypeConstants.isANumericColumn.
        String localDataType = dataType;

        if (localDataType.contains("["))
        {
            localDataType = localDataType.substring(0, localDataType.indexOf("["));
        }

        // MONEY is accepted by name, which matters for non-Ingres frames: the generic table has no
        // MONEY row and their vendor tables are empty, so the lookup gives
        // UNSUPPORTED_COLUMN_TYPE. For an Ingres frame, MONEY already maps to SIGNED_REAL_NUMBER.
        if (!ColumnTypeConstants.isANumericColumn(getFindDuplicatesDataType(localDataType, parentFrame)) &&
                !localDataType.toUpperCase().equals("MONEY"))
        {
            return false;

        }
        else
        {
            return true;
        }
    }

    /**
     * Check if the given vendor column type maps to a date column type.
     * @param dataType - DBMS column type
     * @param parentFrame - JFrame executing this command
     * @return <i>true</i> if the given vendor column type is a date column
     */
    public static boolean isAVendorDateOrTimeColumn(String dataType, FindDuplicatesJFrame parentFrame)
    {
        // Strips any bracketed suffix the same way as the numeric check before looking up the
        // category.
        String localDataType = dataType;

        if (localDataType.contains("["))
        {
            localDataType = localDataType.substring(0, localDataType.indexOf("["));
        }

        // Uses the frame-dependent String lookup, so INGRESDATE and ANSIDATE reach the DATE
        // category only for an Ingres frame, while DATE and TIMESTAMP come from the generic table
        // for every vendor.
        return ColumnTypeConstants.isADateColumn(getFindDuplicatesDataType(localDataType, parentFrame));
    }

}
