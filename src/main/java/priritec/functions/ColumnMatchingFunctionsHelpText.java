package priritec.functions;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;

/**
 * Static class for getting the text to be displayed for column matching functions help information.
 */
public class ColumnMatchingFunctionsHelpText 
{
    /**
     * Default constructor.
     */
    public ColumnMatchingFunctionsHelpText() 
    {
        super();
    }  
    
    /**
     * Method to get the display help text for the column matching functions.
     * @param parentFrame  Application main frame.
     * @return The text to be displayed for column matching functions help information.
     */
    public static String getHelpText(FindDuplicatesJFrame parentFrame)
    {
        // Get Matching Functions help from releveant file.
        File matchingFunctionsHelpFile = new File(parentFrame.systemMatchingFunctionsIndexHelpFileName);
        // All three checks must pass before reading. A missing path, an unreadable file or a
        // directory gives the fixed text instead.
        if (matchingFunctionsHelpFile.exists() && matchingFunctionsHelpFile.canRead() && matchingFunctionsHelpFile.isFile())
        {
            return BossCatReadFile.readWholeFileIntoString(parentFrame.systemMatchingFunctionsIndexHelpFileName);
        }
        else
        {
            // Callers always get a displayable string, never null, even when no help file is
            // usable.
            return "No Help Available";
        }
    }
}
