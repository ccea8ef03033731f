/*
 * Builds the menu item captioned Manually Edit Analysis File (Care!) with its icon; no listener or
 * accelerator is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditAnalysisJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditAnalysisJMenuItem()
  {
    super( "Manually Edit Analysis File (Care!)" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditAnalysis16.gif"
    ) );
  }
}
