/*
 * Builds the Delete Statistics menu item with its icon, then passes null to setToolTipText, which
 * turns the tool tip off in Swing.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesDeleteStatisticsJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesDeleteStatisticsJMenuItem()
  {
    super( "Delete Statistics" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/DeleteStatistics16.gif"
    ) );
         
    setToolTipText( null );
  }
}
