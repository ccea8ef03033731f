/*
 * Builds the menu item captioned Analyse Data and loads its icon through this class's own class
 * loader; no action listener is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesAnalyseDataJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesAnalyseDataJMenuItem()
  {
    super( "Analyse Data" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/AnalyseColumnData16.gif"
    ) );
  }
}
