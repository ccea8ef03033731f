package priritec.functions;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;

/**
 * Static class for getting the text to be displayed for column conversion functions help information.
 */
public class ColumnConversionFunctionsHelpText 
{
    /**
     * Default constructor.
     */
    public ColumnConversionFunctionsHelpText() 
    {
        super();
    }  
    
    /**
     * Method to get the display help text for the column conversion functions.
     * @param parentFrame  Application main frame.
     * @return The text to be displayed for column conversion functions help information.
     */
    public static String getHelpText(FindDuplicatesJFrame parentFrame)
    {
        // Get Conversion Functions help from relevant file.
        File conversionFunctionsHelpFile = new File(parentFrame.systemConversionFunctionsIndexHelpFileName);
        // All three checks must pass before reading. A missing path, an unreadable file or a
        // directory falls through to the fixed text instead of being read.
        if (conversionFunctionsHelpFile.exists() && conversionFunctionsHelpFile.canRead() && conversionFunctionsHelpFile.isFile())
        {
            return BossCatReadFile.readWholeFileIntoString(parentFrame.systemConversionFunctionsIndexHelpFileName);
        }
        else 
        {
            // Callers always get a displayable string, never null, even when no help file is
            // usable.
            return "No Help Available";
        }
    }
}
