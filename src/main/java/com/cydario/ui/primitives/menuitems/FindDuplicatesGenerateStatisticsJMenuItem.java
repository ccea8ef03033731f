/*
 * Builds the Generate Statistics menu item with its icon, then passes null to setToolTipText,
 * which turns the tool tip off in Swing.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesGenerateStatisticsJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesGenerateStatisticsJMenuItem()
  {
    super( "Generate Statistics" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/GenerateStatistics16.gif"
    ) );

    setToolTipText( null );
  }
}
