/*
 * Utility button for the screen column, showing an icon and a tooltip about resetting matching
 * functions.
 */
package priritec.buttons;

import com.cydario.ui.primitives.buttons.FindDuplicatesUIUtilityButtons;

/**
 * Programmed to serve as a utility button.
 */
public class FindDuplicatesUISetAllMatchingFunctionsToEqualsInScreenColumnButton extends FindDuplicatesUIUtilityButtons {

	public FindDuplicatesUISetAllMatchingFunctionsToEqualsInScreenColumnButton()
	{
		// The second argument is the icon resource path under com/cydario/ui/icons.
		super( "", "com/cydario/ui/icons/EqualsMatchingFunction16.gif" );
		setToolTipText( "Set all matching functions to =()." );
	}
}
