/*
 * Caches help text read from a file, rereading it unless the last read happened after the file's
 * modification time, and separately caches that text split into lines.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;

import java.io.File;

public class LegalIfFunctionsHelpText
{
	private static String mainHelpTextForLegalIfFunctions;
	private static long mainHelpTextForLegalIfFunctionsLastReadMillis;
	public static String[] helpTextEntriesForLegalIfFunctions;

	public static String getHelpTextForLegalIfFunctions( String helpFileForLegalIfFunctions )
	{
		// reuse the cached text unless the file changed since it was read
		if (mainHelpTextForLegalIfFunctions != null)
		{
			String mainHelpTextForLegalIfFunctionsPath = helpFileForLegalIfFunctions;

			// File.lastModified gives 0 for a missing file, so a cached copy is then kept. A
			// change made in the same millisecond as the read also forces a reread, because the
			// test is strict.
			if (mainHelpTextForLegalIfFunctionsLastReadMillis > (new File(mainHelpTextForLegalIfFunctionsPath)).lastModified())
			{
				return mainHelpTextForLegalIfFunctions;
			}
		}

		// The time is taken before reading, so a change made during the read is picked up next
		// time.
		mainHelpTextForLegalIfFunctionsLastReadMillis = System.currentTimeMillis();

		mainHelpTextForLegalIfFunctions = BossCatReadFile.readWholeFileIntoString(helpFileForLegalIfFunctions);

		return mainHelpTextForLegalIfFunctions;
	}

	public static String[] getHelpTextEntriesForLegalIfFunctions( String fileName )
	{
		// Built once only; later calls ignore fileName and do not reflect a reloaded text.
		if (helpTextEntriesForLegalIfFunctions == null)
		{
			helpTextEntriesForLegalIfFunctions = BossCatStrings.getAllFields(getHelpTextForLegalIfFunctions(fileName), "\n");
		}
		
		// A clone is returned so callers cannot reorder or replace the cached entries.
		return(helpTextEntriesForLegalIfFunctions.clone());
	}
}
