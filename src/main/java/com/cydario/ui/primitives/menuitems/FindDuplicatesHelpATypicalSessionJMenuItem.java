/*
 * Builds the Help - A Typical Session menu item with a Ctrl+T accelerator, plus a listener that
 * holds the parent frame. Each time the item is chosen, the listener builds a new help viewer
 * dialog on that frame.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

public final class FindDuplicatesHelpATypicalSessionJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesHelpATypicalSessionJMenuItem( FindDuplicatesJFrame parentFrame )
  {
    super( "Help - A Typical Session" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/ATypicalSession16.gif"
    ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_T, java.awt.event.InputEvent.CTRL_MASK ) );

    addActionListener( new HelpATypicalSessionActionListener( parentFrame ) );
  }

  //Inner Classes:
  private final class HelpATypicalSessionActionListener implements java.awt.event.ActionListener
  {
    //Fields:
    private FindDuplicatesJFrame parentFrame;

    //Constructors:
    public HelpATypicalSessionActionListener( FindDuplicatesJFrame parentFrame )
    {
      this.parentFrame = parentFrame;
    }

    public void actionPerformed( java.awt.event.ActionEvent ae )
    {
      // The dialog gets the frame's systemATypicalSessionHelpFrame field, so what it shows depends
      // on the value that field holds at the moment of the click.
      new rallevan.SuperHelpViewerDialog( parentFrame, parentFrame.systemATypicalSessionHelpFrame );
    }
  }
}
