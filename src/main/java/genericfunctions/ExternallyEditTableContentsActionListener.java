/*
 * Action that sends every heading and cell of one fixed table to the external editor. Each event,
 * whose contents are ignored, calls ExternalEditor.editTableContents with the frame and table
 * stored by the constructor.
 */
package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

public class ExternallyEditTableContentsActionListener implements ActionListener {
  private FindDuplicatesJFrame parentFrame;
  private JTable table;

  public ExternallyEditTableContentsActionListener(FindDuplicatesJFrame parentFrame, JTable table) {
    this.parentFrame = parentFrame;
    this.table = table;
  }

  @Override
  public void actionPerformed(ActionEvent e) {

    ExternalEditor.editTableContents(parentFrame, table);

  }
}
