/*
 * Builds an item with the same caption and icon as the Edit Equivalents File item, but with no
 * accelerator or listener; its tool tip is turned off.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEquivalentsJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEquivalentsJMenuItem()
  {
    super( "Edit Equivalents File" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditEquivalentsFile16.gif"
    ) );

    setToolTipText( null );
  }
}
