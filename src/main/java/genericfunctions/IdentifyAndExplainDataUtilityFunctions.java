/*
 * Collects three-column explanation rows for a value by having the contain/do-not-contain helper
 * fill a list from the active rule files. It then returns those rows with exact duplicates
 * removed, keeping the order in which each row first appeared.
 */
package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.util.ArrayList;

public class IdentifyAndExplainDataUtilityFunctions
{
	public static String[][] getDataItemsAndExplanationsFromValue( FindDuplicatesJFrame parentFrame, String value, int actualColumnNumberInObject )
	{
		ArrayList<String[]> identifyAndExplainResultsArrayList = new ArrayList<String[]>(10);
		
		IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.callValuesContainOrDoNotContainUtilityClasses(parentFrame, identifyAndExplainResultsArrayList, value, actualColumnNumberInObject);
		
		// Sized for the worst case of no duplicates; unique rows are packed at the front and the
		// unused tail stays null.
		String[][] returnTwoDimensionalStringArray = new String[identifyAndExplainResultsArrayList.size()][3];
		
		int index = 0;
		boolean isAlreadyPresent;
		
		for( int i = 0; i < identifyAndExplainResultsArrayList.size(); i++ )
		{
			String[] resultEntry = identifyAndExplainResultsArrayList.get(i);
			isAlreadyPresent = false;
			
			// skip entries identical to one already collected
			mainLoop:
				for( int j = 0; j < returnTwoDimensionalStringArray.length; j++ )
				{
					for( int k = 0; k < returnTwoDimensionalStringArray[j].length; k++ )
					{
						// Compared against an unfilled slot, equals returns false, so the inner
						// loop breaks; a row counts as present only when all three columns match
						// an earlier row.
						if (resultEntry[k].equals(returnTwoDimensionalStringArray[j][k]))
						{
							if (k == returnTwoDimensionalStringArray[j].length - 1)
							{
								isAlreadyPresent = true;
								break mainLoop;
							}
						}
						else
						{
							break;
						}
					}
				}
			
			if (isAlreadyPresent == false)
			{
				// Stores the list's own row array, not a copy of it.
				returnTwoDimensionalStringArray[index++] = identifyAndExplainResultsArrayList.get(i);
			}
		}
		
		int numberLeft = 0;
		
		for( int i = 0; i < returnTwoDimensionalStringArray.length; i++ )
		{
			// Counting stops at the first row whose first column is null, which is where the
			// unfilled tail begins.
			if (returnTwoDimensionalStringArray[i][0] != null)
			{
				numberLeft++;
			}
			else
			{
				break;
			}
		}
		
		String[][] returnLeftTwoDimensionalStringArray = new String[numberLeft][3];
		
		for( int i = 0; i < numberLeft; i++ )
		{
			// Copies the three columns of each kept row into a fresh array of exact length.
			System.arraycopy(returnTwoDimensionalStringArray[i], 0, returnLeftTwoDimensionalStringArray[i], 0, returnLeftTwoDimensionalStringArray[i].length);
		}
		
		return returnLeftTwoDimensionalStringArray;
	}
}
