/*
 * Builds the menu item captioned Edit Tests with its icon; no listener is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditTestsJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditTestsJMenuItem()
  {
    super( "Edit Tests" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditTests16.gif"
    ) );
  }
}
