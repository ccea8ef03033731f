package priritec.dialogs;
import priritec.tablesandmodels.FindDuplicatesPlainDuplicateRecordsResultsJTable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JPanel;

/**
 * Groups of matched records are told apart only by the text in column 0. A blank cell there marks
 * a separator row between one group and the next.
 */
public class MatchResultsPanel extends JPanel {

  // Object Globals
  FindDuplicatesPlainDuplicateRecordsResultsJTable matchResultsJTable = null;

  private final class SelectAllMasterRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // select all the master rows
      for (int i = 0; i < matchResultsJTable.getRowCount(); i++) {
        // A row is a master when it is row 0 or comes right after a blank separator row.
        if (i == 0 || (i > 0 && matchResultsJTable.getValueAt(i - 1, 0).toString().equals(""))) {
          matchResultsJTable.addRowSelectionInterval(i, i);
        }
      }
      // Selects every column too, so that whole rows show as selected.
      matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() - 1);
    }
  }

  private final class SelectAllSlaveRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // select all the slave rows
      for (int i = 1; i < matchResultsJTable.getRowCount(); i++) {
        // A slave row follows a non-blank row, so it is not a master, and is neither the "Merged"
        // row nor a separator. The loop starts at 1 because row 0 is always a master.
        if (!matchResultsJTable.getValueAt(i - 1, 0).toString().equals("") &&
                !(matchResultsJTable.getValueAt(i, 0).toString().equals("Merged") ||
                        matchResultsJTable.getValueAt(i, 0).toString().equals(""))) {
          matchResultsJTable.addRowSelectionInterval(i, i);
        }
      }
      matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() - 1);
    }
  }

  private final class SelectAllMergedRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // select all the merged rows
      for (int i = 2; i < matchResultsJTable.getRowCount() - 1; i++) {
        // A merged row is the one right before a blank separator. The loop starts at 2 so that a
        // master and a slave come before it. It stops one short of the end so that i + 1 stays in
        // range.
        if ((matchResultsJTable.getValueAt(i + 1, 0).toString()).equals("")) {
          matchResultsJTable.addRowSelectionInterval(i, i);
        }
      }
      matchResultsJTable.addColumnSelectionInterval(0, matchResultsJTable.getColumnCount() - 1);
    }
  }

  private final class UnSelectAllMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // unselect all the rows
      matchResultsJTable.clearSelection();

    }
  }

  private final class UnSelectAllMasterRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // unselect all the master, group rows
      for (int i = 0; i < matchResultsJTable.getRowCount(); i++) {
        // Keep this test the same as the one in the select-masters listener.
        if (i == 0 || (i > 0 && matchResultsJTable.getValueAt(i - 1, 0).toString().equals(""))) {
          matchResultsJTable.removeRowSelectionInterval(i, i);
        }
      }
    }
  }

  private final class UnSelectAllSlaveRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // unselect all the slave rows
      for (int i = 1; i < matchResultsJTable.getRowCount(); i++) {
        // Keep this test the same as the one in the select-slaves listener.
        if (!matchResultsJTable.getValueAt(i - 1, 0).toString().equals("") &&
                !(matchResultsJTable.getValueAt(i, 0).toString().equals("Merged") ||
                        matchResultsJTable.getValueAt(i, 0).toString().equals(""))) {
          matchResultsJTable.removeRowSelectionInterval(i, i);
        }
      }
    }
  }

  private final class UnSelectAllMergedRecordsMenuItemListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // unselect all the merged rows
      for (int i = 2; i < matchResultsJTable.getRowCount() - 1; i++) {
        if ((matchResultsJTable.getValueAt(i + 1, 0).toString()).equals("")) {
          matchResultsJTable.removeRowSelectionInterval(i, i);
        }
      }
    }
  }
}
