/*
 * Display names for database vendors, plus lookups that supply the database selection lists. Two
 * lookups pass straight to SupportedDatabaseFormats, which builds its lists from the formats
 * already loaded into the given frame. The RDBMS list and the internal-support check use the two
 * fixed tables kept here. Only the first five names appear in those tables; the other names appear
 * in neither.
 */
package com.cydario.constants.supported;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

public class AvailableDatabaseTypes {

	public static final String POSTGRESQL = "PostgreSQL";

	public static final String ORACLE = "Oracle";

	public static final String MYSQL = "MySQL";

	public static final String MICROSOFT_SQL_SERVER = "Microsoft SQL Server";

	public static final String INGRES = "Ingres";

	public static final String DERBY = "Derby";

	public static final String MARIADB = "MariaDB";

	public static final String DB2 = "DB2";

	public static final String PROGRESS = "Progress";

	public static final String INFORMIX = "Informix";

	public static final String SYBASE = "Sybase";

	public static final String SIMPLEDB = "SimpleDB";

	public static final String FIREBIRD = "Firebird";

	public static final String SQLLITE = "SQLLite";

	public static final String MONGODB = "MongoDB"; // Document Database not RDBMS

	public static final String HSQLDB = "HSQLDB";

	public static final String MCKOISQLDB = "McKoiSQLDB";

	public static final String QUADCAP_EMBEDDABLE = "QuadCap_Embeddable";

	public static final String AXION = "Axion";

	public static final String YA_RDBMS = "YA_RDBMS";

	public static final String TINYSQL = "TinySQL";

	public static final String ASHPOOL = "AshPool";

	public static final String EXCELJDBC = "ExcelJDBC";

	public static final String DB40 = "DB40";

	public static final String ONE_DOLLAR = "OneDollar";

	public static final String NEO4J = "NEO4J";

	public static final String OZONE = "Ozone";

	public static final String H2 = "H2";

	public static final String SMALLSQL = "SmallSQL";

	public static final String JIQL = "JIQL";

	public static final String JALISTO = "Jalisto";

	public static final String METANOTION_BLOCKFILE = "MetaNotion_BlockFile";

	public static final String JODB = "JODB";

	public static final String ACORN = "Acorn";

	public static final String BLOBDB = "BlobDB";

	/**
	 * The five vendors offered as RDBMS choices;
	 * SupportedDatabaseFormats.isADatabaseConnectionFeasible compares the loaded format names
	 * against this list by exact, case-sensitive equality.
	 */
	private static String[] supportedRDBMSDatabases = { POSTGRESQL, ORACLE, MYSQL, MICROSOFT_SQL_SERVER, INGRES };

	/**
	 * Pairs of vendor name and Boolean flag, read by isDatabaseTypeInternallySupported; every flag
	 * is false, so that method returns false for each name, whether or not it is listed.
	 */
	private static Object[][] internallySupportedRDBMSDatabases = { { POSTGRESQL, false }, { ORACLE, false },
			{ MYSQL, false }, { MICROSOFT_SQL_SERVER, false }, { INGRES, false } };

	/**
	 * Used for loading the drop-down box with the available databases.
	 */
	public static String[] getAvailableDatabaseTypes(FindDuplicatesJFrame parentFrame) {
		// Returns an empty string followed by every loaded format, the file formats included.
		return SupportedDatabaseFormats.getDatabasesSupported(parentFrame);
	}

	/**
	 * Used for loading the file redirection drop-downs, containing pure databases
	 * only.
	 */
	public static String[] getAvailablePureDatabaseTypes(FindDuplicatesJFrame parentFrame) {
		// Returns an empty string followed by the loaded formats, minus "Fixed Length Records" and
		// "Delimited Files".
		return SupportedDatabaseFormats.getPureDatabasesSupported(parentFrame);
	}

	/**
	 * Returns the fixed five-name table, whatever frame is passed in.
	 */
	public static String[] getAvailableRDBMSDatabaseTypes(FindDuplicatesJFrame parentFrame) {
		return supportedRDBMSDatabases;
	}

	public static boolean isDatabaseTypeInternallySupported(String databaseVendorType) {
		boolean internallySupported = false;

		for (int i = 0; i < internallySupportedRDBMSDatabases.length; i = i + 1) {

			// Both sides are upper-cased, so "oracle" matches "Oracle"; a null databaseVendorType
			// throws NullPointerException on the first pass.
			if ((internallySupportedRDBMSDatabases[i][0].toString().toUpperCase())
					.equals(databaseVendorType.toUpperCase())) {
				// The loop stops at the first matching name; a name not found in the table leaves
				// the result false.
				internallySupported = (Boolean) internallySupportedRDBMSDatabases[i][1];
				break;
			}
		}

		return internallySupported;
	}
}
