/*
 * Static helpers with no shared state: loading an icon from class-loader resources, comparing two
 * date or timestamp strings under one format, checking that both of two strings parse as a long,
 * double, date or timestamp, cutting a message into fixed-size chunks joined by a delimiter, and
 * reordering comma-separated column lists.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatStrings;

import java.net.URL;
import java.util.Arrays;

import javax.swing.ImageIcon;

public final class GeneralUseFunctions
{
	/**
	 * Returns null when classLoader is null or the resource is not found; otherwise builds the
	 * icon from the resource URL.
	 */
	public static ImageIcon getIcon( ClassLoader classLoader, String iconFileName ) // Note the iconFileName should be a relative path from the base of the jar or .class structure
	{
		if (classLoader != null)
		{
			URL url = classLoader.getResource(iconFileName);
			
			if (url == null)
			{
				return null;
			}
			
			return new ImageIcon(url);
		}
		
		return null;
	}
	
	public static int compareDates( String dateValue1, String dateValue2, String dateFormat )
	{
		// Both values are trimmed and parsed with the same format, and the sign of the result
		// follows compareTo on the parsed values; a null value throws NullPointerException at
		// trim.
		return BossCatDatesAndTimes.toDate(dateValue1.trim(), dateFormat).compareTo(BossCatDatesAndTimes.toDate(dateValue2.trim(), dateFormat));
	}
	
	public static int compareTimeStamps( String dateValue1, String dateValue2, String dateFormat )
	{
		return BossCatDatesAndTimes.toTimeStamp(dateValue1.trim(), dateFormat).compareTo(BossCatDatesAndTimes.toTimeStamp(dateValue2.trim(), dateFormat));
	}
	
	public static boolean isBothValuesParseToLong( String longValue1, String longValue2 )
	{
		// Unlike the other checks here, the values are passed on untrimmed.
		if ((BossCatStrings.parsesToLong(longValue1) && BossCatStrings.parsesToLong(longValue2)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public static boolean isBothValuesParseToDouble( String doubleValue1, String doubleValue2 )
	{
		if ((BossCatStrings.parsesToDouble(doubleValue1.trim()) && BossCatStrings.parsesToDouble(doubleValue2.trim())))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public static boolean isBothValuesParseToDate( String dateValue1, String dateValue2, String[] dateFormatsArray )
	{
		// Each value is checked against the whole array of formats rather than one fixed format.
		if ((BossCatDatesAndTimes.parsesToDate(dateValue1.trim(), dateFormatsArray) && BossCatDatesAndTimes.parsesToDate(dateValue2.trim(), dateFormatsArray)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public static boolean isBothValuesParseToTimeStamp( String dateValue1, String dateValue2, String[] dateFormatsArray )
	{
		if ((BossCatDatesAndTimes.parsesToTimeStamp(dateValue1.trim(), dateFormatsArray) && BossCatDatesAndTimes.parsesToTimeStamp(dateValue2.trim(), dateFormatsArray)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Example: "abcdefghij" with N=4 and "<br>" gives "abcd<br>efgh<br>ij". Each chunk is trimmed,
	 * so chunks may come out shorter than N. splitupEveryNCharacters must be positive for the loop
	 * to advance.
	 */
	public static String splitUpMessage( String message, int splitupEveryNCharacters, String delimitWithString )
	{
		// used to split up a message in to N character blocks appending an additional string after each block (so for instance you can wrap text in a tooltip provide <br>)
		if (message == null || message.equals(""))
		{
			return message;
		}
		
		StringBuilder splitMessage = new StringBuilder("");
		
		int offset = 0;
		// The strict < means a message exactly N characters long gets no delimiter at all.
		while((offset + splitupEveryNCharacters) < message.length())
		{
			splitMessage.append(message.substring(offset, (offset + splitupEveryNCharacters)).trim()).append(delimitWithString);
			offset += splitupEveryNCharacters;
		}
		
		splitMessage.append(message.substring(offset).trim());
		
		return splitMessage.toString();
	}
	
	/**
	 * Input is alternating name,index pairs. Example: "B,2,A,1,C,3" lowercases to b,2,a,1,c,3;
	 * slots 1..3 become a,b,c; number=2 returns "a,b". An index with no matching pair leaves its
	 * slot null.
	 */
	public static String sortFirstNIndexedColumns( String unsortedColumns, int number )
	{
		String[] fields = BossCatStrings.getAllFields(unsortedColumns, ",");
		
		String returnString = "";
		
		for (int i = 0; i < fields.length; i++)
		{
			fields[i] = fields[i].toLowerCase().trim();
		}
		
		// Integer division ignores a trailing unpaired field.
		String[] copyFields = new String[fields.length / 2];
		
		int indexToLookFor = 1;
		
		for (indexToLookFor = 1; indexToLookFor <= copyFields.length; indexToLookFor++)
		{
			// The first pair carrying the wanted index wins, so a duplicate index is ignored.
			for( int i = 1; i < fields.length; i+=2 )
			{
				if (fields[i].trim().equals(Integer.toString(indexToLookFor)))
				{
					copyFields[indexToLookFor - 1] = fields[i - 1].trim();
					break;
				}
			}
		}
		
		for (int i = 0; (i < copyFields.length && i < number); i++)
		{
			returnString += copyFields[i] + ",";
		}
		
		// Removes the final separator; the result is empty when number is zero or less.
		if (returnString.endsWith(","))
		{
			returnString = returnString.substring(0, (returnString.length() - 1));
		}
		
		return returnString;
	}
	
	/**
	 * Lowercases, trims and sorts the fields as text, so " b, A ,c" becomes "a,b,c" and "10" sorts
	 * before "2".
	 */
	public static String sortIndexColumns( String unsortedColumns )
	{
		String[] fields = BossCatStrings.getAllFields(unsortedColumns, ",");
		
		String returnString = "";
		
		for( int i = 0; i < fields.length; i++ )
		{
			fields[i] = fields[i].toLowerCase().trim();
		}
		
		Arrays.sort(fields);
		
		for( int i = 0; i < fields.length; i++ )
		{
			returnString += fields[i] + ",";
		}
		
		if (returnString.endsWith(","))
		{
			returnString = returnString.substring(0, returnString.length() - 1);
		}

		return returnString;
	}
}
