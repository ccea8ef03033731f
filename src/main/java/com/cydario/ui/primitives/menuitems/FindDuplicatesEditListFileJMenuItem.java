/*
 * Builds the Edit List File menu item with its icon and binds plain F4 as its accelerator, since a
 * modifier value of 0 means no modifier key.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditListFileJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditListFileJMenuItem()
  {
    super( "Edit List File" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditListFile16.gif"
    ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_F4, 0 ) );
  }
}
