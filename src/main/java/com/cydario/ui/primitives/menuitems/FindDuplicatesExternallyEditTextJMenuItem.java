/*
 * Builds the menu item captioned Export To External Editor with its icon; it attaches no action
 * listener itself.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesExternallyEditTextJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesExternallyEditTextJMenuItem()
  {
    super( "Export To External Editor" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/ExternallyEdit16.gif"
    ) );
  }
}
