/*
 * Renders record number cells of deleted slave records using the column name label colours, which
 * are swapped when a cell is selected. Blank cells get no tooltip; any other cell's tooltip names
 * it as a deleted slave record number.
 */
package priritec.renderers;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.renderers.FindDuplicatesDefaultTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public final class ResultsRecordNumberDeletedSlaveTableCellRenderer
    extends FindDuplicatesDefaultTableCellRenderer {

    /**
     * Each selected colour is the opposite unselected colour, so selection inverts the cell.
     */
    private static final Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.COLUMN_NAME_LABEL_BACKGROUND_COLOR;
    private static final Color SELECTED_BACKGROUND_COLOUR = SystemColours.COLUMN_NAME_LABEL_FOREGROUND_COLOR;

    private static final Color UNSELECTED_FOREGROUND_COLOUR = SystemColours.COLUMN_NAME_LABEL_FOREGROUND_COLOR;
    private static final Color SELECTED_FOREGROUND_COLOUR = SystemColours.COLUMN_NAME_LABEL_BACKGROUND_COLOR;

    public ResultsRecordNumberDeletedSlaveTableCellRenderer() {

        super();

        this.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {

        // The base renderer sets the text first, and the colour choice below then replaces its
        // selection colours.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (isSelected) {
            this.setBackground(SELECTED_BACKGROUND_COLOUR);
            this.setForeground(SELECTED_FOREGROUND_COLOUR);
        } else {
            this.setBackground(UNSELECTED_BACKGROUND_COLOUR);
            this.setForeground(UNSELECTED_FOREGROUND_COLOUR);
        }

        // Whitespace-only values count as blank and clear the tooltip; the table value must be
        // non-null.
        if ((table.getValueAt(row, column).toString()).trim().equals("")) {
            this.setToolTipText(null);
        } else {
            // The tooltip shows the value untrimmed.
            this.setToolTipText("Deleted SLAVE Record Number : " + table.getValueAt(row, column).toString());
        }

        return this;
    }
}
