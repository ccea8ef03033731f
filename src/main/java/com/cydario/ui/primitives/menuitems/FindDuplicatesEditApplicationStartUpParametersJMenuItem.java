/*
 * Builds the Edit Application StartUp Parameters menu item, with Ctrl+F6 as its accelerator and
 * its tool tip turned off by a null text.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

public final class FindDuplicatesEditApplicationStartUpParametersJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditApplicationStartUpParametersJMenuItem( FindDuplicatesJFrame parentFrame )
  {
    super( "Edit Application StartUp Parameters" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditApplicationStartUpParameters16.gif"
    ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_F6, java.awt.event.InputEvent.CTRL_MASK ) );

    // The work on selection is done by a listener from the genericfunctions package, which is
    // given the parent frame.
    addActionListener( new genericfunctions.EditApplicationStartUpParametersActionListener( parentFrame ) );

    setToolTipText( null );
  }
}
