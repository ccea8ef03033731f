/*
 * Builds the menu item captioned Edit Schema Center File with its icon; no listener or accelerator
 * is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditSchemaCenterFileJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditSchemaCenterFileJMenuItem()
  {
    super( "Edit Schema Center File" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditSchemaCenterFile16.gif"
    ) );
  }
}
