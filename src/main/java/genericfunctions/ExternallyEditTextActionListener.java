/*
 * Action that opens the whole text of one fixed text component in the external editor. The
 * constructor stores the frame and component, and each event, whose details go unused, calls
 * ExternalEditor.editTextAreaPaneText with them.
 */
package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

public final class ExternallyEditTextActionListener implements ActionListener {
  private FindDuplicatesJFrame parentFrame;
  private JTextComponent textComponent;

  public ExternallyEditTextActionListener(FindDuplicatesJFrame parentFrame, JTextComponent textComponent) {
    this.parentFrame = parentFrame;
    this.textComponent = textComponent;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ExternalEditor.editTextAreaPaneText(parentFrame, textComponent);
  }

}
