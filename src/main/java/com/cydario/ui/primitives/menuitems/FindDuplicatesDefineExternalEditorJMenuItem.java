/*
 * Builds a menu item whose caption shows the external editor name the parent frame currently
 * holds, with Ctrl+F9 as its accelerator. Choosing it opens a dialog on that frame, then rebuilds
 * the caption from the frame's name again. The frame is the shared state: the item only reads
 * definedExternalEditorName and never writes it, and that field must be non-null because equals is
 * called on it.
 */
package com.cydario.ui.primitives.menuitems;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

public final class FindDuplicatesDefineExternalEditorJMenuItem extends FindDuplicatesJMenuItem
{
  //Constructors:
  public FindDuplicatesDefineExternalEditorJMenuItem( FindDuplicatesJFrame parentFrame )
  {
    // The caption depends on the name: an empty name gives "Define External Editor (Not Yet
    // Defined)", while the name "myeditor" gives "Define External Editor: ( myeditor )".
    super( "Define External Editor" + (!parentFrame.definedExternalEditorName.equals( "" ) ? ": ( " + parentFrame.definedExternalEditorName + " )" : " (Not Yet Defined)") );

    setIcon( genericfunctions.GeneralUseFunctions.getIcon
    (
      this.getClass().getClassLoader(),
      "com/cydario/ui/icons/DefineExternalEditor16.gif"
    ) );

    setAccelerator( javax.swing.KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_F9, java.awt.event.InputEvent.CTRL_MASK ) );

    addActionListener( new EditDefineExternalEditorActionListener( parentFrame ) );
  }

  //Inner-Classes:
  private final class EditDefineExternalEditorActionListener implements java.awt.event.ActionListener
  {
    //Fields:
    private FindDuplicatesJFrame parentFrame;

    //Constructors:
    public EditDefineExternalEditorActionListener( FindDuplicatesJFrame parentFrame )
    {
      this.parentFrame = parentFrame;
    }

    public void actionPerformed( java.awt.event.ActionEvent ae )
    {
      // The dialog is built first and the caption second, so the caption shows whatever name the
      // frame holds once the dialog constructor returns.
      new rallevan.DefineExternalEditorDialog( parentFrame );

      // setText resolves to the enclosing menu item, because the listener has no such method; the
      // text must use the same format as the constructor or the two captions will differ.
      setText( "Define External Editor" + (!parentFrame.definedExternalEditorName.equals( "" ) ? ": ( " + parentFrame.definedExternalEditorName + " )" : " (Not Yet Defined)") );
    }
  }
}
