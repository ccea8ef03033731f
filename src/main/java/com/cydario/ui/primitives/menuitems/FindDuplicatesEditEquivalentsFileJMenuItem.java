/*
 * Builds the Edit Equivalents File menu item, bound to Ctrl+Q with its tool tip off, in two forms.
 * The no-argument constructor gives a bare item with no listener. The frame constructor also
 * attaches a listener: it opens a file chooser in the frame's equivalents directory, and only on
 * approval passes the chosen path through BossCatStrings.replace and opens an editing dialog on
 * it, with a wait cursor around that step.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

public final class FindDuplicatesEditEquivalentsFileJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesEditEquivalentsFileJMenuItem()
  {
    super( "Edit Equivalents File" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditEquivalentsFile16.gif"
    ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_Q, java.awt.event.InputEvent.CTRL_MASK ) );

    setToolTipText( null );
  }

  /**
   * This is the only constructor that wires up behaviour; the parentFrame given here is stored in
   * the listener and used each time the item is chosen.
   */
  public FindDuplicatesEditEquivalentsFileJMenuItem( FindDuplicatesJFrame parentFrame )
  {
    super( "Edit Equivalents File" );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/EditEquivalentsFile16.gif"
    ) );

    addActionListener( new EditEquivalentsFileActionListener( parentFrame ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_Q, java.awt.event.InputEvent.CTRL_MASK ) );

    setToolTipText( null );
  }

  //Inner Classes:
  private final class EditEquivalentsFileActionListener implements java.awt.event.ActionListener
  {
    //Fields:
    private FindDuplicatesJFrame parentFrame;

    //Constructors:
    public EditEquivalentsFileActionListener( FindDuplicatesJFrame parentFrame )
    {
      this.parentFrame = parentFrame;
    }

    public void actionPerformed( java.awt.event.ActionEvent ae )
    {
      // The chooser opens in parentFrame.systemEquivalentsFileDirectory, and LenientFileFilter is
      // set as its active filter.
      javax.swing.JFileChooser chooser = new javax.swing.JFileChooser( parentFrame.systemEquivalentsFileDirectory );

      com.cydario.filefilters.LenientFileFilter lenientFileFilter = new com.cydario.filefilters.LenientFileFilter();

      chooser.setFileFilter( lenientFileFilter );

      int returnVal = chooser.showOpenDialog( parentFrame );

      // Cancelling or closing the chooser returns a value other than APPROVE_OPTION, so nothing is
      // opened.
      if( returnVal == javax.swing.JFileChooser.APPROVE_OPTION )
      {
        // The selected file's absolute path is passed to BossCatStrings.replace with a backslash
        // and a forward slash as its arguments, and the dialog gets the result.
        String fileName = com.cydario.bosscat.BossCatStrings.replace( chooser.getSelectedFile().getAbsolutePath(), "\\", "/" );

        // setCursor resolves to the enclosing menu item, so the wait cursor is set on the item
        // while the dialog constructor runs, and is reset to the default once it returns.
        setCursor( new java.awt.Cursor( java.awt.Cursor.WAIT_CURSOR ) );

        new rallevan.EditEquivalentsFileDialog( parentFrame, fileName );

        setCursor( new java.awt.Cursor( java.awt.Cursor.DEFAULT_CURSOR ) );
      }
    }
  }
}
