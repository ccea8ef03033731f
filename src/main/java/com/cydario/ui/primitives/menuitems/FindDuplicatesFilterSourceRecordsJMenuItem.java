/*
 * Builds the Filter Source Records menu item with its icon, then passes null to setToolTipText so
 * that no tool tip is shown.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesFilterSourceRecordsJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesFilterSourceRecordsJMenuItem()
  {
    super( "Filter Source Records" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/FilterSourceRecords16.gif"
    ) );

    setToolTipText( null );
  }
}
