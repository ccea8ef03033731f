/*
 * Builds the Edit Active Rule File List menu item with its icon and an accelerator of
 * Shift+Alt+F4; the two masks are combined with a bitwise OR, so both modifiers must be held.
 */
package com.cydario.ui.primitives.menuitems;

public final class FindDuplicatesEditActiveRuleFileListJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditActiveRuleFileListJMenuItem()
  {
    super( "Edit Active Rule File List" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditRuleFileActiveList16.gif"
    ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.ALT_MASK ) );
  }
}
