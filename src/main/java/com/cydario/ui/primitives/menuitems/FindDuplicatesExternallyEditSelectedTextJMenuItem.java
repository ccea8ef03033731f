/*
 * Builds the menu item captioned Export Selection To External Editor with its icon; no listener or
 * accelerator is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesExternallyEditSelectedTextJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesExternallyEditSelectedTextJMenuItem()
  {
    super( "Export Selection To External Editor" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/ExternallyEditSelection16.gif"
    ) );
  }
}
