/*
 * Builds the menu item captioned Edit Generated SQL File with its icon; no listener or accelerator
 * is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditGeneratedSQLFileJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditGeneratedSQLFileJMenuItem()
  {
    super( "Edit Generated SQL File" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditGeneratedSQLFile16.gif"
    ) );
  }
}
