package priritec.buttons;

import com.cydario.ui.primitives.buttons.FindDuplicatesUIUtilityButtons;

/**
 * Programmed to serve as a utility button.
 */
public class FindDuplicatesUIExportToTableButton extends FindDuplicatesUIUtilityButtons {
	
	public FindDuplicatesUIExportToTableButton() {
		        // Same "Export" label as the file export button; only the icon differs.
		        super( "Export", "com/cydario/ui/icons/ExportMatchResultsToTable16.gif" );
	    }
}
