/*
 * Builds the Generate Analysis menu item with the AnalyseAllData16 icon and its tool tip turned
 * off by a null text.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesGenerateAnalysisJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesGenerateAnalysisJMenuItem()
  {
    super( "Generate Analysis" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/AnalyseAllData16.gif"
    ) );

    setToolTipText( null );
  }
}
