package priritec.buttons;

import com.cydario.ui.primitives.buttons.FindDuplicatesUIUtilityButtons;

/**
 * Programmed to serve as a utility button.
 */
public class FindDuplicatesUIFindDuplicatesButton extends FindDuplicatesUIUtilityButtons {

	public FindDuplicatesUIFindDuplicatesButton()
	{
		// The label text and the icon resource path are passed to the utility button base class.
		super( "FindDuplicateRecords!", "com/cydario/ui/icons/DataMedicSystemIcon16.gif" );
	}
}
