/*
 * Builds the menu item captioned Edit Statistics (Care!) with its icon; no listener or accelerator
 * is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditStatisticsJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditStatisticsJMenuItem()
  {
    super( "Edit Statistics (Care!)" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditStatistics16.gif"
    ) );
  }
}
