/*
 * Interprets the list of supported formats that initialise reads from the frame's format file into
 * parentFrame.supportedDatabaseFormatsStringArray, the state that every method here shares.
 * initialise must run first: it exits with status 1 unless the list has at least one entry that is
 * a file format ("Fixed Length Records" or "Delimited Files") or one of the five RDBMS names from
 * AvailableDatabaseTypes. The other methods test the list for those two kinds, build selection
 * lists from it, or join a slice of it into text, and each treats a null list as empty.
 */
package com.cydario.constants.supported;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.util.ArrayList;

public class SupportedDatabaseFormats 
{
  private static final String ERROR_THERE_ARE_NO_SUPPORTED_DATABASE_FORMATS_AVAILABLE_EXITING = "Error : There are no supported database formats available. Exiting.";

	 public static void initialise(FindDuplicatesJFrame parentFrame) 
	 {
		 // Replaces any list the frame already holds, so calling this again reloads the file.
		 parentFrame.supportedDatabaseFormatsStringArray = BossCatReadFile.readWholeFileIntoStringArray(parentFrame.systemSupportedDatabaseFormatsFile);
		
		// Null and empty reads are caught here; a non-empty list can still fail the test in the
		// else branch, e.g. a file that holds only "Excel".
		if((parentFrame.supportedDatabaseFormatsStringArray == null)||(parentFrame.supportedDatabaseFormatsStringArray.length == 0))
		{
			System.err.println(ERROR_THERE_ARE_NO_SUPPORTED_DATABASE_FORMATS_AVAILABLE_EXITING);
			System.exit(1);
		}
		else
		{
			if(!(isAtLeastOneSupportedFormatAvailable(parentFrame)))
			{
				System.err.println(ERROR_THERE_ARE_NO_SUPPORTED_DATABASE_FORMATS_AVAILABLE_EXITING);
				System.exit(1);
			}
		}
	}
	 
	public static boolean isADatabaseConnectionFeasible(FindDuplicatesJFrame parentFrame)
	{
		boolean isADatabaseConnectionFeasible = false;
		
		// Matches are exact and case-sensitive, unlike
		// AvailableDatabaseTypes.isDatabaseTypeInternallySupported; e.g. "oracle" in the file does
		// not count.
		for(int i = 0; ((parentFrame.supportedDatabaseFormatsStringArray != null) && (i < parentFrame.supportedDatabaseFormatsStringArray.length)); i = i + 1)
		{
			for(int j = 0; j < AvailableDatabaseTypes.getAvailableRDBMSDatabaseTypes(parentFrame).length; j = j + 1)
			{
				if((parentFrame.supportedDatabaseFormatsStringArray[i].equals(AvailableDatabaseTypes.getAvailableRDBMSDatabaseTypes(parentFrame)[j])))
				{
					isADatabaseConnectionFeasible = true;
					// This break leaves only the inner loop; the outer loop carries on, but the
					// flag stays true once it is set.
					break;
				}
			}
		}
		
		return isADatabaseConnectionFeasible;
	}
	
	public static boolean isAFileConnectionFeasible(FindDuplicatesJFrame parentFrame)
	{
		boolean isAFileConnectionFeasible = false;
	
		for(int i = 0; ((parentFrame.supportedDatabaseFormatsStringArray != null) && (i < parentFrame.supportedDatabaseFormatsStringArray.length)); i = i + 1)
		{
			// Either of these two exact strings makes a file connection feasible, and the first
			// one found ends the scan.
			if((parentFrame.supportedDatabaseFormatsStringArray[i].equals("Fixed Length Records")))
			{
				isAFileConnectionFeasible = true;
				break;
			}
			else
			{
				if((parentFrame.supportedDatabaseFormatsStringArray[i].equals("Delimited Files")))
				{
					isAFileConnectionFeasible = true;
					break;
				}
			}
		}
		
		return isAFileConnectionFeasible;
	}
		
	 public static boolean isAtLeastOneSupportedFormatAvailable(FindDuplicatesJFrame parentFrame)
	 {
		 boolean atLeastOneSupportedFormatAvailable = true;
		 
		 // The result is true when the list holds a file format or an RDBMS name, and false only
		 // when both scans fail.
		 if((isAFileConnectionFeasible(parentFrame) == false)&&(isADatabaseConnectionFeasible(parentFrame) == false))
		 {
			 atLeastOneSupportedFormatAvailable = false;
		 }
		 
		 return atLeastOneSupportedFormatAvailable;
	 }
	 
	 public static String[] getDatabasesSupported(FindDuplicatesJFrame parentFrame)
	 {
		 ArrayList<String> databasesAvailableAsArrayList = new ArrayList<String>();
		 // The empty first element gives the list a blank choice; e.g. a loaded list {"Oracle",
		 // "Delimited Files"} yields {"", "Oracle", "Delimited Files"}.
		 databasesAvailableAsArrayList.add(""); 
		 
		 for(int i = 0; ((parentFrame.supportedDatabaseFormatsStringArray != null)&&(i < parentFrame.supportedDatabaseFormatsStringArray.length)); i = i + 1)
		 {
			 databasesAvailableAsArrayList.add(parentFrame.supportedDatabaseFormatsStringArray[i]);
		 }
		 
		 return BossCatArrays.toStringArray(databasesAvailableAsArrayList);	
		 
	 }
	 
	 public static String[] getPureDatabasesSupported(FindDuplicatesJFrame parentFrame)
	 {
		 ArrayList<String> databasesAvailableAsArrayList = new ArrayList<String>();
		 databasesAvailableAsArrayList.add(""); 
		 
		 for(int i = 0; ((parentFrame.supportedDatabaseFormatsStringArray != null)&&(i < parentFrame.supportedDatabaseFormatsStringArray.length)); i = i + 1)
		 {
			 // Drops the two file formats and keeps every other entry, including names outside the
			 // RDBMS list; with the example above, the result is {"", "Oracle"}.
			 if(!((parentFrame.supportedDatabaseFormatsStringArray[i].equals("Fixed Length Records")))&&
					!((parentFrame.supportedDatabaseFormatsStringArray[i].equals("Delimited Files"))))
			 {
				 databasesAvailableAsArrayList.add(parentFrame.supportedDatabaseFormatsStringArray[i]);
			 }
			 
		 }
		 
		 return BossCatArrays.toStringArray(databasesAvailableAsArrayList);	
		 
	 }
	
	public static String getNextFourSupportedDatabaseFormats(FindDuplicatesJFrame parentFrame, int startIndex, int untilIndex)
	{
		String formatsAvailable = "";
    
		// Covers indexes from startIndex up to, but not including, untilIndex, cut off at the list
		// length, so an untilIndex past the end just stops at the last entry.
		for(int i = startIndex; ((parentFrame.supportedDatabaseFormatsStringArray != null)&&(i < parentFrame.supportedDatabaseFormatsStringArray.length)&&(i < untilIndex)); i = i + 1)
		{
			// A separator goes before every entry except the first; e.g. entries "Oracle" and
			// "MySQL" at 0 and 1, with startIndex 0 and untilIndex 2, give "Oracle, MySQL.".
			if(i > startIndex)
			{
				formatsAvailable = formatsAvailable + ", ";
			}
			
			formatsAvailable = formatsAvailable + parentFrame.supportedDatabaseFormatsStringArray[i];
		}
    
		// The closing period is added only when the joined text is not empty, so an empty range
		// returns an empty string.
		if(!(formatsAvailable.equals("")))
		{
			formatsAvailable = formatsAvailable + ".";
		}
	    
		return formatsAvailable;
	}


}
