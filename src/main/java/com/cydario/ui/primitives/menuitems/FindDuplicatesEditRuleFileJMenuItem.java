/*
 * Builds the Edit Rule File menu item with its icon and a Shift+F4 accelerator, which is kept
 * apart from plain F4 and Shift+Alt+F4 by its modifier mask.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditRuleFileJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditRuleFileJMenuItem()
  {
    super( "Edit Rule File" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditRuleFile16.gif"
    ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.SHIFT_MASK ) );
  }
}
