/*
 * Builds the Functions Help menu item with its icon and a tool tip equal to its caption; unlike
 * its siblings, the class is not final.
 */
package com.cydario.ui.primitives.menuitems;

public class FindDuplicatesFunctionsHelpJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesFunctionsHelpJMenuItem()
  {
    super( "Functions Help" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/FunctionsHelp16.gif"
    ) );

    setToolTipText( "Functions Help" );
  }
}
