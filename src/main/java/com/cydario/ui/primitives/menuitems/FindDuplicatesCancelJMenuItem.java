/*
 * Builds the Cancel menu item, loads its icon through this class's class loader, and binds Ctrl+C
 * as its accelerator; no action listener is attached here.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesCancelJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesCancelJMenuItem()
  {
    super( "Cancel" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/Cancel16.gif"
    ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_C, java.awt.event.InputEvent.CTRL_MASK ) );
  }
}
