/*
 * Utility button for the screen column, showing an icon and a tooltip about resetting conversion
 * functions.
 */
package priritec.buttons;

import com.cydario.ui.primitives.buttons.FindDuplicatesUIUtilityButtons;

/**
 * Programmed to serve as a utility button.
 */
public class FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton extends FindDuplicatesUIUtilityButtons {

	public FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton() 
	{
		// The second argument is the icon resource path under com/cydario/ui/icons.
		super( "", "com/cydario/ui/icons/NoneConversionFunction16.gif" );
		setToolTipText( "Set all conversion functions to NONE()." );
	}
}
