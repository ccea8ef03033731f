/*
 * Builds the menu item captioned Test GUI with its TestGUI16 icon; no listener is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditTestGUIJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditTestGUIJMenuItem()
  {
    super( "Test GUI" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/TestGUI16.gif"
    ) );
  }
}
