/*
 * Builds the Delete Analysis menu item with its icon, then sets a null tool tip text, which turns
 * the tool tip off in Swing.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesDeleteAnalysisJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesDeleteAnalysisJMenuItem()
  {
    super( "Delete Analysis" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/DeleteAnalysis16.gif"
    ) );

    setToolTipText( null );
  }
}
