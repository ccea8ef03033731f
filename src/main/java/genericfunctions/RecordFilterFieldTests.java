/*
 * Comparison tests for record filtering: equality, greater than and less than chosen by column
 * type, and membership in a comma list. The right-hand operand always has surrounding single
 * quotes removed first. STRING, BOOLEAN and unknown types compare as text, while numeric, DATE and
 * TIMESTAMP types parse both sides; a typed comparison whose operands fail to parse yields false.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;

class RecordFilterFieldTests
{
	/**
	 * Both null gives true and exactly one null gives false; otherwise both sides are trimmed, so
	 * "  abc" equals "'abc '".
	 */
	public static boolean testEquals( String columnValue1, String columnValue2 )
	{
		if (columnValue1 == null && columnValue2 == null)
		{
			return true;
		}
		else
		{
			if (columnValue1 == null || columnValue2 == null)
			{
				return false;
			}
		}

		String dequotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(columnValue2);

		return columnValue1.trim().equals(dequotedValue.trim());
	}


	/**
	 * A null field value is never greater.
	 */
	public static boolean testGreaterThan( String fieldValue1, String fieldValue2, String columnType, String columnFormat )
	{
		if (fieldValue1 == null)
		{
			return false;
		}

		String dequotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(fieldValue2);

		if (columnType.equals("STRING") || columnType.equals("BOOLEAN"))
		{
			// Compares untrimmed and case-sensitively by character code, so "Zebra" is less than
			// "apple", and BOOLEAN "true" is greater than "false".
			if (fieldValue1.compareTo(dequotedValue) > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else if (columnType.equals("WHOLE_NUMBER") || columnType.equals("SIGNED_WHOLE_NUMBER"))
		{
			// Example: "10" against "'9'" gives 10 > 9 and returns true, where a text comparison
			// would put "10" before "9".
			if (BossCatStrings.parsesToLong(fieldValue1) && BossCatStrings.parsesToLong(dequotedValue))
			{
				if (Long.parseLong(fieldValue1.trim()) > Long.parseLong(dequotedValue.trim()))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else if (columnType.equals("REAL_NUMBER") || columnType.equals("SIGNED_REAL_NUMBER"))
		{
			if (BossCatStrings.parsesToDouble(fieldValue1.trim()) && BossCatStrings.parsesToDouble(dequotedValue.trim()))
			{
				if (Double.parseDouble(fieldValue1.trim()) > Double.parseDouble(dequotedValue.trim()))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else if (columnType.equals("DATE"))
		{
			// Unlike the GeneralUseFunctions checks, dates here are untrimmed and use the single
			// column format.
			if (BossCatDatesAndTimes.parsesToDate(fieldValue1, columnFormat) && BossCatDatesAndTimes.parsesToDate(dequotedValue, columnFormat))
			{
				if (BossCatDatesAndTimes.toDate(fieldValue1, columnFormat).compareTo(BossCatDatesAndTimes.toDate(dequotedValue, columnFormat)) > 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else if (columnType.equals("TIMESTAMP"))
		{
			if (BossCatDatesAndTimes.parsesToTimeStamp(fieldValue1, columnFormat) && BossCatDatesAndTimes.parsesToTimeStamp(dequotedValue, columnFormat))
			{
				if (BossCatDatesAndTimes.toTimeStamp(fieldValue1, columnFormat).compareTo(BossCatDatesAndTimes.toTimeStamp(dequotedValue, columnFormat)) > 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else
		{
			// treat it as a string anyway
			if (fieldValue1.compareTo(dequotedValue) > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}


	/**
	 * Mirrors testGreaterThan with a strict <; equal values fail both tests.
	 */
	public static boolean testLessThan( String fieldValue1, String fieldValue2, String columnType, String columnFormat )
	{
		if (fieldValue1 == null)
		{
			return false;
		}

		String dequotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(fieldValue2);

		if (columnType.equals("STRING") || columnType.equals("BOOLEAN"))
		{
			if (fieldValue1.compareTo(dequotedValue) < 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else if (columnType.equals("WHOLE_NUMBER") || columnType.equals("SIGNED_WHOLE_NUMBER"))
		{
			if (BossCatStrings.parsesToLong(fieldValue1) && BossCatStrings.parsesToLong(dequotedValue))
			{
				if (Long.parseLong(fieldValue1.trim()) < Long.parseLong(dequotedValue.trim()))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else if (columnType.equals("REAL_NUMBER") || columnType.equals("SIGNED_REAL_NUMBER"))
		{
			if (BossCatStrings.parsesToDouble(fieldValue1.trim()) && BossCatStrings.parsesToDouble(dequotedValue.trim()))
			{
				if (Double.parseDouble(fieldValue1.trim()) < Double.parseDouble(dequotedValue.trim()))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else if (columnType.equals("DATE"))
		{
			if (BossCatDatesAndTimes.parsesToDate(fieldValue1, columnFormat) && BossCatDatesAndTimes.parsesToDate(dequotedValue, columnFormat))
			{
				if (BossCatDatesAndTimes.toDate(fieldValue1, columnFormat).compareTo(BossCatDatesAndTimes.toDate(dequotedValue, columnFormat)) < 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else if (columnType.equals("TIMESTAMP"))
		{
			if (BossCatDatesAndTimes.parsesToTimeStamp(fieldValue1, columnFormat) && BossCatDatesAndTimes.parsesToTimeStamp(dequotedValue, columnFormat))
			{
				if (BossCatDatesAndTimes.toTimeStamp(fieldValue1, columnFormat).compareTo(BossCatDatesAndTimes.toTimeStamp(dequotedValue, columnFormat)) < 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else
		{
			// default is to treat it as a string anyway
			if (fieldValue1.compareTo(dequotedValue) < 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}


	/**
	 * Example: field "b" with list "'a', 'b'" splits into two tokens, trims and dequotes each, and
	 * matches "b". testEquals dequotes and trims again.
	 */
	public static boolean testsIN( String fieldValue1, String fieldValue2 )
	{
		if (fieldValue1 == null)
		{
			return false;
		}

		String[] tokensArray = BossCatStrings.getAllFields(fieldValue2, ",");

		for( int j = 0; j < tokensArray.length; j++ )
		{
			String dequotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(tokensArray[j].trim());

			if (testEquals(fieldValue1, dequotedValue))
			{
				return true;
			}
		}

		return false;
	}
}
