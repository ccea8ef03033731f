/*
 * Builds the Edit Match Criteria menu item, reusing the EditAnalysis16 icon; no listener or
 * accelerator is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditMatchCriteriaJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditMatchCriteriaJMenuItem()
  {
    super( "Edit Match Criteria" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditAnalysis16.gif"
    ) );
  }
}
