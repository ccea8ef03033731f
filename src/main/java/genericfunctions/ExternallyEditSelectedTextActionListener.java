/*
 * Action that opens the selected text of one fixed text component in the external editor. The
 * frame and component are kept at construction, and each event calls
 * ExternalEditor.editSelectedTextAreaPaneText, which does nothing when no text is selected.
 */
package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

public final class ExternallyEditSelectedTextActionListener implements ActionListener {
  private FindDuplicatesJFrame parentFrame;
  private JTextComponent textComponent;

  public ExternallyEditSelectedTextActionListener(FindDuplicatesJFrame parentFrame, JTextComponent textComponent) {
    this.parentFrame = parentFrame;
    this.textComponent = textComponent;
  }

  @Override
  public void actionPerformed(ActionEvent e) {

    ExternalEditor.editSelectedTextAreaPaneText(parentFrame, textComponent);

  }

}
