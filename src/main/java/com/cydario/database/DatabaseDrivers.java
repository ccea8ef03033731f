/*
 * Loads JDBC driver classes by name through reflection and remembers each name that loaded, so
 * later calls for the same name return true without loading again. A failed load prints the stack
 * trace, shows an error dialog and returns false without recording the name, so a later call tries
 * again. A fixed array of driver class names is also exposed.
 */
package com.cydario.database;

import com.cydario.constants.system.SystemConstants;
import com.cydario.logging.LoggingFunctions;

import genericfunctions.GeneralUseFunctions;

import java.util.HashSet;

import javax.swing.JOptionPane;

/**
 * Database Drivers
 * 
 * 
 */
public final class DatabaseDrivers
{
	/**
	 * These pieces form the dialog text "The driver '<name>' could not be loaded.\n" followed by
	 * the wrapped exception message, with DRIVER_COULD_NOT_BE_LOADED as the title.
	 */
	private static final String		COULD_NOT_BE_LOADED					= "' could not be loaded.\n";
	private static final String		THE_DRIVER							= "The driver '";
	private static final String		DRIVER_COULD_NOT_BE_LOADED			= "Driver Could Not Be Loaded";
	private static final String		ORACLE_JDBC_ORACLE_DRIVER			= "oracle.jdbc.driver.OracleDriver";
	private static final String		MSSQL_JDBC_SQLSERVER_DRIVER			= "com.microsoft.sqlserver.jdbc.SQLServerDriver";
	private static final String		COM_MYSQL_JDBC_DRIVER				= "com.mysql.jdbc.Driver";
	private static final String		COM_INGRES_JDBC_DRIVER				= "com.ingres.jdbc.IngresDriver";
	private static final String		COM_FIREBIRD_JDBC_DRIVER			= "com.firebird.jdbc.Driver";
	private static final String		ORG_POSTGRESQL_DRIVER				= "org.postgresql.Driver";
	private static final String[]	listOfAvailableDriversStringArray	= { COM_FIREBIRD_JDBC_DRIVER, COM_INGRES_JDBC_DRIVER, COM_MYSQL_JDBC_DRIVER, ORACLE_JDBC_ORACLE_DRIVER,
			MSSQL_JDBC_SQLSERVER_DRIVER, ORG_POSTGRESQL_DRIVER };
	/**
	 * Holds only names whose load succeeded; entries are never removed.
	 */
	private static final HashSet<String> listOfLoadedDriversHashSet			= new HashSet<String>();

	/**
	 * is Driver Loaded
	 * 
	 * @param driverName
	 *            Driver Name
	 * 
	 * @return Is the driver loaded
	 */
	private static boolean isDriverLoaded(final String driverName)
	{
		return listOfLoadedDriversHashSet.contains(driverName);
	}

	/**
	 * load Driver
	 * 
	 * @param driverName
	 *            Driver Name
	 * 
	 * @return Was driver loaded
	 */
	public static boolean loadDriver(final String driverName)
	{
		if (isDriverLoaded(driverName) == false)
		{
			try
			{
				// Any exception from locating, initialising or instantiating the class goes to the
				// catch below.
				Class.forName(driverName).newInstance();
			}
			catch (Exception exception)
			{
				exception.printStackTrace();

				// The exception message is wrapped to the default width with newlines, and the
				// dialog has no parent component.
				LoggingFunctions.showMessage(null, THE_DRIVER + driverName + COULD_NOT_BE_LOADED + GeneralUseFunctions.splitUpMessage(exception.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), DRIVER_COULD_NOT_BE_LOADED, JOptionPane.ERROR_MESSAGE);

				return false;
			}

			// Recorded only after instantiation succeeds.
			listOfLoadedDriversHashSet.add(driverName);

			return true;
		}
		else if (isDriverLoaded(driverName))
		{
			// An already recorded name skips reflection entirely.
			return true;
		}

		return false;
	}

	/**
	 * get List Of Available Drivers
	 * 
	 * @return String[] string array of drivers
	 */
	public static String[] getListOfAvailableDrivers()
	{
		return listOfAvailableDriversStringArray;
	}
}
