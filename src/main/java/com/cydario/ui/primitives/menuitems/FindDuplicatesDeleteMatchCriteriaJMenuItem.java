/*
 * Builds the Delete Match Criteria menu item, reusing the DeleteAnalysis16 icon, and sets a null
 * tool tip text so that no tool tip is shown.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesDeleteMatchCriteriaJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesDeleteMatchCriteriaJMenuItem()
  {
    super( "Delete Match Criteria" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/DeleteAnalysis16.gif"
    ) );

    setToolTipText( null );
  }
}
