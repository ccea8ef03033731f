/*
 * Builds the Generate Match Criteria menu item, reusing the AnalyseColumnData16 icon that the
 * Analyse Data item also loads.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesGenerateMatchCriteriaJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesGenerateMatchCriteriaJMenuItem()
  {
    super( "Generate Match Criteria" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/AnalyseColumnData16.gif"
    ) );
  }
}
