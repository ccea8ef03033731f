/*
 * Builds the menu item captioned Edit Stop Word File with its icon; no listener is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditStopWordFileJMenuItem extends FindDuplicatesJMenuItem
{
	//Constructors:
	public FindDuplicatesEditStopWordFileJMenuItem()
	{
		super( "Edit Stop Word File" );

		setIcon( genericfunctions.GeneralUseFunctions.getIcon
		(
			this.getClass().getClassLoader(),
			"com/cydario/ui/icons/EditStopWordFile16.gif"
		) );
	}
}
