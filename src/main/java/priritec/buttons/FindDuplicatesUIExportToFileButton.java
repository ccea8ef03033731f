package priritec.buttons;

import com.cydario.ui.primitives.buttons.FindDuplicatesUIUtilityButtons;

/**
 * Programmed to serve as a utility button.
 */
public class FindDuplicatesUIExportToFileButton extends FindDuplicatesUIUtilityButtons {

	public FindDuplicatesUIExportToFileButton()
	{
		// The second argument is the icon's resource path under com/cydario/ui/icons.
		super( "Export", "com/cydario/ui/icons/ExportMatchResultsToFile16.gif" );
	}
}
