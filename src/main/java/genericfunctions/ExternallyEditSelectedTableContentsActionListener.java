/*
 * Action that sends the selected cells of one fixed table to the external editor. The constructor
 * keeps the frame and table, and each event, whose contents are ignored, calls
 * ExternalEditor.editSelectedTableContents with them.
 */
package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

public class ExternallyEditSelectedTableContentsActionListener implements ActionListener {
  private FindDuplicatesJFrame parentFrame;
  private JTable table;

  public ExternallyEditSelectedTableContentsActionListener(FindDuplicatesJFrame parentFrame, JTable table) {
    this.parentFrame = parentFrame;
    this.table = table;
  }

  @Override
  public void actionPerformed(ActionEvent e) {

    ExternalEditor.editSelectedTableContents(parentFrame, table);

  }
}
