package com.cydario.constants.supported;

/**
 * This class simply provides a supported list of SQL statement terminators.
 *
 */
public class SupportedSQLStatementTerminatorConstants 
{
	/**
	 * The doubled backslashes mean each entry holds literal backslash-n text, not newlines. For
	 * example, "\\n;\\n" is five characters.
	 */
	private static String[] supportedTerminators = 
		{
			"\\n\\p\\g\\n",
			"\\n\\g\\n",
			"\\nGO\\n",
			"\\n/\\n",
			"\\n;\\n"
		};

	public static String[] getSupportedTerminators() {
		return supportedTerminators;
	}
	
	
}
