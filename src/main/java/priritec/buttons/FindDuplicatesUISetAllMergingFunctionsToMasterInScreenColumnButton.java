/*
 * Utility button for the screen column, showing an icon and a tooltip about resetting merging
 * functions.
 */
package priritec.buttons;

import com.cydario.ui.primitives.buttons.FindDuplicatesUIUtilityButtons;

/**
 * Programmed to serve as a utility button.
 */
public class FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton extends FindDuplicatesUIUtilityButtons {

	public FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton() 
	{
		// The second argument is the icon resource path under com/cydario/ui/icons.
		super( "", "com/cydario/ui/icons/MasterMergingFunction16.gif" );
		setToolTipText( "Set all merging functions to MASTER()." );
	}
}
