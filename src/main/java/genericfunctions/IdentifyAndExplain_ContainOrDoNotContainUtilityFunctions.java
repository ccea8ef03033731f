/*
 * Runs a value against each active rule file in the frame's rule directory, adding every extracted
 * row to the caller's list. The active file names are listed once through a filter and cached in
 * public static fields, so later calls reuse the same names and filter until those fields are
 * reset.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatStringsContainExtractExplanations;
import com.cydario.filefilters.RuleFilesThatAreActiveFilter;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions
{
	// Class static fields.....
	public static RuleFilesThatAreActiveFilter ruleFilesThatAreActiveFilter;
	/**
	 * Cached sorted names of the active rule files; null means the directory has not been listed
	 * yet.
	 */
	public static String[] rulesFilesThatAreActiveArray;
	
	public static void callValuesContainOrDoNotContainUtilityClasses( FindDuplicatesJFrame parentFrame, ArrayList<String[]> identifyAndExplainResultsArrayList, final String value, final int actualColumnNumberInObject )
	{
		String[] activeRuleFileNames = getActiveDataClassFiles(parentFrame);
		
		String[][] itemsExtractedStringArray;
		
		for( int i = 0; i < activeRuleFileNames.length; i++ )
		{
			// Cancellation is checked before each file, and rows already added stay in the
			// caller's list.
			if (parentFrame.isProcessCancelledByUser()) { return; }
			
			// The rule file path is the rule directory, a slash and the file name; a null result
			// for a file is skipped.
			itemsExtractedStringArray = BossCatStringsContainExtractExplanations.extractExplanationsForDataObjectTypeNames(parentFrame, value, new StringBuilder(String.valueOf(parentFrame.systemRuleFilesDirectory)).append("/").append(activeRuleFileNames[i]).toString(), actualColumnNumberInObject);
			
			if (itemsExtractedStringArray != null)
			{
				addToListOfItemsExtracted(identifyAndExplainResultsArrayList, itemsExtractedStringArray);
			}
		}
	}
	
	private static void addToListOfItemsExtracted( ArrayList<String[]> identifyAndExplainResultsArrayList, String[][] itemsExtractedStringArray )
	{
		if (itemsExtractedStringArray != null)
		{
			identifyAndExplainResultsArrayList.addAll(Arrays.asList(itemsExtractedStringArray));
		}
	}
	
	/**
	 * The filter is built once from the first frame passed in. A null listing is retried on the
	 * next call, while an empty listing stays cached and is not retried.
	 */
	public static String[] getActiveDataClassFiles( FindDuplicatesJFrame parentFrame )
	{
		if (ruleFilesThatAreActiveFilter == null)
		{
			ruleFilesThatAreActiveFilter = new RuleFilesThatAreActiveFilter(parentFrame);
		}
		
		if (rulesFilesThatAreActiveArray == null)
		{
			rulesFilesThatAreActiveArray = new File(parentFrame.systemRuleFilesDirectory).list(ruleFilesThatAreActiveFilter);
			
			if ((rulesFilesThatAreActiveArray != null) && (rulesFilesThatAreActiveArray.length > 0))
			{
				Arrays.sort(rulesFilesThatAreActiveArray);
				
				return rulesFilesThatAreActiveArray;
			}
		}
		else
		{
			if (rulesFilesThatAreActiveArray.length > 0)
			{
				return rulesFilesThatAreActiveArray;
			}
		}
		
		// One empty name is returned when no active file is found, so the caller's loop still runs
		// once.
		return new String[]{""};
	}
}
