/*
 * Builds the menu item captioned Connect and loads its icon through this class's class loader; it
 * attaches no action listener itself.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesConnectToDatabaseJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesConnectToDatabaseJMenuItem()
  {
    super( "Connect" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/ConnectToDatabase16.gif"
    ) );
  }
}
