/*
 * Builds the menu item captioned Create A New Stored Connection and loads its icon through the
 * class loader; no listener or accelerator is set here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesCreateStoredConnectionJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesCreateStoredConnectionJMenuItem()
  {
    super( "Create A New Stored Connection" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/CreateStoredConnection16.gif"
    ) );
  }
}
