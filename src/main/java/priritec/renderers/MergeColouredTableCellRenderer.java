/*
 * Paints table cells of merged records in blue on the preview background, swapping the two colours
 * when a cell is selected. The tooltip marks the cell as merged and shows its value, shortened
 * when long, and the alignment is left to the base renderer.
 */
package priritec.renderers;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.renderers.FindDuplicatesDefaultTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public final class MergeColouredTableCellRenderer
    extends FindDuplicatesDefaultTableCellRenderer {

    /**
     * The selected pair is the unselected pair swapped, so selection inverts the cell.
     */
    private static final Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR;
    private static final Color SELECTED_BACKGROUND_COLOUR = Color.blue;

    private static final Color UNSELECTED_FOREGROUND_COLOUR = Color.blue;
    private static final Color SELECTED_FOREGROUND_COLOUR = SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR;

    public MergeColouredTableCellRenderer() {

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

        // The base renderer sets the text first, and the colours below then override its selection
        // colours.
        super.getTableCellRendererComponent(table,
                                            value,
                                            isSelected,
                                            hasFocus,
                                            row,
                                            column);

        if (isSelected) {
            this.setBackground(SELECTED_BACKGROUND_COLOUR);
            this.setForeground(SELECTED_FOREGROUND_COLOUR);
        } else {
            this.setBackground(UNSELECTED_BACKGROUND_COLOUR);
            this.setForeground(UNSELECTED_FOREGROUND_COLOUR);
        }

        // Reads the table's value, which must be non-null, rather than using the value argument.
        String displayValue = table.getValueAt(row, column).toString();

        // For example, a 100-character value becomes its first 59 characters plus " ...", which is
        // 63 characters; 60 characters or fewer are kept whole.
        if (displayValue.length() > 60) {
            displayValue = (displayValue.substring(0, 59) + " ...");
        }

        this.setToolTipText("<HTML><B>This is a MERGED record.<BR><BR>Right click for options. Value : <BR><BR>" + displayValue + "</B></HTML>");

        return this;
    }
}
