package com.cydario.database;

import com.cydario.constants.supported.AvailableDatabaseTypes;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

/**
 * Database Utility Functions
 * 
 * 
 */
public class DatabaseUtilityFunctions
{
	/**
	 * is Database Ingres
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Ingres
	 */
	public static boolean isAnIngresDatabase(final FindDuplicatesJFrame parentFrame)
	{
		// The URL prefix is matched case-insensitively and is enough on its own. The type name
		// below must match exactly, case included, and must also be reported as internally
		// supported. Either test alone returns true, so one frame can satisfy two of these methods
		// when its URL and type disagree. A null parentFrame throws NullPointerException here.
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:ingres")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("Ingres")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Ingres")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database My SQL
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database My SQL
	 */
	public static boolean isAMySQLDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:mysql")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("MySQL")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("MySQL")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Oracle
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Oracle
	 */
	public static boolean isAnOracleDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:oracle")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("Oracle")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Oracle")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database SQL Server
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database SQL Server
	 */
	public static boolean isASQLServerDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:sqlserver")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("Microsoft SQL Server")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Microsoft SQL Server")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database PostgreSQL
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database PostgreSQL
	 */
	public static boolean isAPostgreSQLDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:postgresql")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("PostgreSQL")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("PostgreSQL")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Derby
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Derby
	 */
	public static boolean isADerbyDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:derby")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("Derby")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Derby")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database MariaDB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database MariaDB
	 */
	public static boolean isAMariaDBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:mariadb")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("MariaDB")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("MariaDB")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database DB2
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database DB2
	 */
	public static boolean isADB2Database(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:db2")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("DB2")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("DB2")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Progress
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Progress
	 */
	public static boolean isAProgressDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:progress")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && (parentFrame.hostDatabaseType.equals("Progress")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Progress")))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Informix
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Informix
	 */
	public static boolean isAnInformixDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:informix")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("Informix")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Informix"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Sybase
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Sybase
	 */
	public static boolean isASybaseDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:sybase")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("Sybase")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Sybase"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Simple DB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Simple DB
	 */
	public static boolean isASimpleDBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:simpledb")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("SimpleDB")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("SimpleDB"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Firebird
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Firebird
	 */
	public static boolean isAFirebirdDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:firebird")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("Firebird")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Firebird"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database SQL Lite
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database SQL Lite
	 */
	public static boolean isAnSQLLiteDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:sqllite")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("SQLLite")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("SQLLite"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Mongo DB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Mongo DB
	 */
	public static boolean isAMongoDBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:mongodb")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("MongoDB")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("MongoDB"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database HSQLDB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database HSQLDB
	 */
	public static boolean isAnHSQLDBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:hsqldb")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("HSQLDB")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("HSQLDB"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Mc Koi SQL DB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Mc Koi SQL DB
	 */
	public static boolean isAMckoiSQLDBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:mckoisqldb")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("McKoiSQLDB")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("McKoiSQLDB"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Quad Cap Embeddable Database
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Quad Cap Embeddable Database
	 */
	public static boolean isAQuadcapEmbeddableDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:quadcap_embeddable")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("QuadCap_Embeddable")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("QuadCap_Embeddable"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Axion
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Axion
	 */
	public static boolean isAnAxionDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:axion")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("Axion")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Axion"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database YA RDB MS
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database YA RDB MS
	 */
	public static boolean isAyaRDBMSDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:ya_rdbms")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("YA_RDBMS")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("YA_RDBMS"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Tiny SQL
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Tiny SQL
	 */
	public static boolean isATinySQLDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:tinysql")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("TinySQL")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("TinySQL"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Ashpool
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Ashpool
	 */
	public static boolean isAnAshpoolDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:ashpool")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("AshPool")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("AshPool"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Excel JDBC Driver
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Excel JDBC Driver
	 */
	public static boolean isAnExcelJDBCDriverDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:exceljdbc")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("ExcelJDBC")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("ExcelJDBC"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database db4o
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database db4o
	 */
	public static boolean isAdb4oDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:db40")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("DB40")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("DB40"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database One Dollar DB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database One Dollar DB
	 */
	public static boolean isAOneDollarDBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:onedollar")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("OneDollar")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("OneDollar"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Neo4j
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Neo4j
	 */
	public static boolean isAnNeo4jDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:neo4j")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("NEO4J")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("NEO4J"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Ozone
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Ozone
	 */
	public static boolean isAnOzoneDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:ozone")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("Ozone")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Ozone"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database H2
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database H2
	 */
	public static boolean isAnH2Database(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:h2")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("H2")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("H2"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Small SQL
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Small SQL
	 */
	public static boolean isASmallSQLDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:smallsql")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("SmallSQL")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("SmallSQL"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database JIQL
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database JIQL
	 */
	public static boolean isAjiqlDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:jiql")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("JIQL")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("JIQL"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Jalisto
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Jalisto
	 */
	public static boolean isAJalistoDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:jalisto")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("Jalisto")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Jalisto"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Meta Notion Block File database
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Meta Notion Block File database
	 */
	public static boolean isAMetanotionBlockFileDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:metanotion_blockfile")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("MetaNotion_BlockFile")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("MetaNotion_BlockFile"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database JODB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database JODB
	 */
	public static boolean isAJODBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:jodb")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("JODB")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("JODB"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Acorn DB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Acorn DB
	 */
	public static boolean isAnAcornDBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:acorn")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("Acorn")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("Acorn"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * is Database Blob DB
	 * 
	 * @param parentFrame
	 *            parent frame
	 * 
	 * @return whetheer is Database Blob DB
	 */
	public static boolean isABlobDBDatabase(final FindDuplicatesJFrame parentFrame)
	{
		if ((parentFrame.hostURL != null) && (parentFrame.hostURL.toLowerCase().startsWith("jdbc:blobdb")))
		{
			return true;
		}
		else if ((parentFrame.hostDatabaseType != null) && ((parentFrame.hostDatabaseType.equals("BlobDB")) && (AvailableDatabaseTypes.isDatabaseTypeInternallySupported("BlobDB"))))
		{
			return true;
		}

		return false;
	}

	/**
	 * get Database Name From Host URL
	 * 
	 * @param hostURL
	 *            host URL
	 * 
	 * @return String database name
	 */
	public static String getDatabaseNameFromHostURL(final String hostURL)
	{
		// A null URL gives null, while a non-null URL with an unrecognised prefix gives the empty
		// string at the end.
		if (hostURL == null)
		{
			return null;
		}

		if (hostURL.toLowerCase().startsWith("jdbc:ingres"))
		{
			return hostURL.substring(hostURL.lastIndexOf("/") + 1);
		}

		if (hostURL.toLowerCase().startsWith("jdbc:mysql"))
		{
			return hostURL.substring(hostURL.lastIndexOf("/") + 1);
		}

		if (hostURL.toLowerCase().startsWith("jdbc:sqlserver"))
		{
			String databaseName = hostURL.substring(hostURL.lastIndexOf("databaseName=") + "databaseName=".length());

			if (databaseName.contains(";"))
			{
				// Any further properties are dropped here, leaving Sales in the example above.
				databaseName = databaseName.substring(0, databaseName.indexOf(";"));
			}

			databaseName = databaseName.trim();

			return databaseName;
		}

		if (hostURL.toLowerCase().startsWith("jdbc:oracle"))
		{
			// Only the form with a '/' is split, so jdbc:oracle:thin:@//db:1521/ORCL gives ORCL.
			return hostURL.substring(hostURL.lastIndexOf("/") + 1);
		}

		if (hostURL.toLowerCase().startsWith("jdbc:postgresql"))
		{
			return hostURL.substring(hostURL.lastIndexOf("/") + 1);
		}

		return "";
	}

	/**
	 * is Table Exluded Check
	 * 
	 * @param parentFrame
	 *            parent frame
	 * @param excludeSystemTablesCheckBox
	 *            exclude System Tables Check Box
	 * @param currentListOfTablesLists
	 *            current List Of Tables Lists
	 * @param index
	 *            index
	 * @param startIndex
	 *            start Index
	 * 
	 * @return whetheer is Table Exluded Check
	 */
	public static boolean isTableExludedCheck(final FindDuplicatesJFrame parentFrame, final FindDuplicatesCheckBox excludeSystemTablesCheckBox, final String[][] currentListOfTablesLists,
			final int index, final int startIndex)
	{
		// A row holding the DatabaseMetaData column labels TABLE_SCHEM and TABLE_NAME instead of
		// data is always excluded. Both startIndex and startIndex + 1 must be valid in that row
		// and their entries non-null, or this throws.
		if ((currentListOfTablesLists[index][startIndex].equals("TABLE_SCHEM")) && (currentListOfTablesLists[index][startIndex + 1].equals("TABLE_NAME")))
		{
			return true;
		}

		// System schemas are dropped only while the checkbox is ticked; the overload below drops
		// them every time.
		if (excludeSystemTablesCheckBox.isSelected())
		{
			// The key is hostDatabaseType, then '::', then the schema column lowercased and
			// trimmed. For example, PostgreSQL with ' PG_Catalog ' gives PostgreSQL::pg_catalog.
			// The type part keeps its case, so it must be spelled exactly as in the exclusion
			// list. A null type gives null::..., which matches nothing.
			String formedTableName = parentFrame.hostDatabaseType + "::" + currentListOfTablesLists[index][startIndex].toLowerCase().trim();

			if (isTableExcludedBecauseItIsASystemTable(parentFrame, formedTableName) == true)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * is Table Exluded Check
	 * 
	 * @param parentFrame
	 *            parent frame
	 * @param currentListOfTablesLists
	 *            current List Of Tables Lists
	 * @param index
	 *            index
	 * @param startIndex
	 *            start Index
	 * 
	 * @return whetheer is Table Exluded Check
	 */
	public static boolean isTableExludedCheck(final FindDuplicatesJFrame parentFrame, final String[][] currentListOfTablesLists, final int index, final int startIndex)
	{
		if ((currentListOfTablesLists[index][startIndex].equals("TABLE_SCHEM")) && (currentListOfTablesLists[index][startIndex + 1].equals("TABLE_NAME")))
		{
			return true;
		}

		// This builds the same key as the checkbox overload but applies it unconditionally.
		String formedTableName = parentFrame.hostDatabaseType + "::" + currentListOfTablesLists[index][startIndex].toLowerCase().trim();

		if (isTableExcludedBecauseItIsASystemTable(parentFrame, formedTableName) == true)
		{
			return true;
		}

		return false;
	}

	/**
	 * is Table Excluded Because It Is A System Table
	 * 
	 * @param parentFrame
	 *            parent frame
	 * @param formedTableName
	 *            formed Table Name
	 * 
	 * @return whetheer is Table Excluded Because It Is A System Table
	 */
	public static boolean isTableExcludedBecauseItIsASystemTable(final FindDuplicatesJFrame parentFrame, final String formedTableName)
	{
		// E.g. Ingres::$ingres

		String[] excludedSystemTablesStringArray = { "Ingres::$ingres", "MySQL::information_schema", "MySQL::mysql", "Microsoft SQL Server::information_schema", "Microsoft SQL Server::sys",
				"Oracle::sys", "Oracle::system", "Oracle::information_schema", "PostgreSQL::information_schema", "PostgreSQL::pg_catalog", "PostgreSQL::pg_toast" };

		// This is a whole-string, case-sensitive match, so a schema such as sys_extra is kept.
		// Entries are lowercase after '::' to meet the lowercased schema, and new entries must be
		// written the same way.
		for (int i = 0; i < excludedSystemTablesStringArray.length; i++)
		{
			if (formedTableName.equals(excludedSystemTablesStringArray[i]))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * is Table Not A Table Or Index Or Is A Table With No Read Permission
	 * 
	 * @param parentFrame
	 *            parent frame
	 * @param currentListOfTablesLists
	 *            current List Of Tables Lists
	 * @param index
	 *            index
	 * @param startIndex
	 *            start Index
	 * 
	 * @return whetheer is Table Not A Table Or Index Or Is A Table With No Read Permission
	 */
	public static boolean isTableNotATableOrIndexOrIsATableWithNoReadPermission(final FindDuplicatesJFrame parentFrame, final String[][] currentListOfTablesLists, final int index,
			final int startIndex)
	{
		// The label row counts as not a table, the same as in the exclusion checks above.
		if ((currentListOfTablesLists[index][startIndex].equals("TABLE_SCHEM")) && (currentListOfTablesLists[index][startIndex + 1].equals("TABLE_NAME")))
		{
			return true;
		}

		// A name containing '.' returns false before any permission check, so such a table is kept
		// without being checked.
		if (currentListOfTablesLists[index][startIndex + 1].indexOf(".") >= 0)
		{
			return false;
		}

		// Only a false answer from the permission check marks the table.
		if (isUserAuthorisedToReadTable(parentFrame, currentListOfTablesLists[index][startIndex], currentListOfTablesLists[index][startIndex + 1]) == false)
		{
			return true;
		}

		return false;
	}

	/**
	 * is User Authorised To Read Table
	 * 
	 * @param parentFrame
	 *            parent frame
	 * @param schemaName
	 *            schema name
	 * @param tableName
	 *            table name
	 * 
	 * @return Boolean is User Authorised To Read Table
	 */
	public static boolean isUserAuthorisedToReadTable(final FindDuplicatesJFrame parentFrame, final String schemaName, final String tableName)
	{
		return ExecuteSQLRunner.isDoesUserHasReadPermissionOnTable(parentFrame, schemaName, tableName);
	}

	/**
	 * get Row Count From Table As String
	 * 
	 * @param parentFrame
	 *            parent frame
	 * @param schemaName
	 *            schema name
	 * @param tableName
	 *            table name
	 * 
	 * @return String row count
	 */
	public static String getRowCountFromTableAsString(final FindDuplicatesJFrame parentFrame, final String schemaName, final String tableName)
	{
		// This unquoted form is used for every database not matched below, e.g. sales.orders. The
		// branches run in order and the first match decides, which matters when the URL and the
		// type point to different databases.
		String sql = "SELECT COUNT(*) FROM " + schemaName + "." + tableName;

		// quoted identifiers have their closing delimiter doubled so a name cannot end the identifier early
		if (isASQLServerDatabase(parentFrame))
		{
			// Names go in brackets with ']' doubled, so schema dbo and table a]b give
			// [dbo].[a]]b]. String.valueOf turns a null name into the text null rather than
			// throwing.
			sql = "SELECT COUNT(*) FROM [" + String.valueOf(schemaName).replace("]", "]]") + "].[" + String.valueOf(tableName).replace("]", "]]") + "]";
		}
		else if (isAnOracleDatabase(parentFrame))
		{
			// Quoted names are case-sensitive in Oracle, so they must arrive in their stored case.
			// Embedded quotes are doubled, so a table named my"t becomes "my""t".
			sql = "SELECT COUNT(*) FROM \"" + String.valueOf(schemaName).replace("\"", "\"\"") + "\".\"" + String.valueOf(tableName).replace("\"", "\"\"") + "\"";
		}
		else if (isAPostgreSQLDatabase(parentFrame))
		{
			// PostgreSQL uses the same double-quote rule as Oracle and also treats quoted names as
			// case-sensitive.
			sql = "SELECT COUNT(*) FROM \"" + String.valueOf(schemaName).replace("\"", "\"\"") + "\".\"" + String.valueOf(tableName).replace("\"", "\"\"") + "\"";
		}

		return ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame, sql);
	}
}
