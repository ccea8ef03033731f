/*
 * Builds the menu item captioned Delete Previous Results Files with its icon; no listener,
 * accelerator or tool tip change is made here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesDeletePreviousResultsJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesDeletePreviousResultsJMenuItem()
  {
    super( "Delete Previous Results Files ..." );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/DeletePreviousResultsFile16.gif"
    ) );
  }
}
