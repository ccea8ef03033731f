/*
 * Colours SLAVE record cells and adds a tooltip with the cell value, keeping whatever text
 * alignment the inherited renderer sets. After the superclass fills the component, the colours are
 * replaced according to selection, and the tooltip text is taken from the table at the same row
 * and column.
 */
package priritec.renderers;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.renderers.FindDuplicatesDefaultTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Use this colored for cell rendering when showing SLAVE values.
 */
@SuppressWarnings("serial")
public final class SlaveColouredTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer {

    /**
     * Selected and unselected colours are swapped pairs, so selection inverts the cell rather than
     * tinting it.
     */
    private static final Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR;
    private static final Color SELECTED_BACKGROUND_COLOUR = new Color(152, 205, 102);
    private static final Color UNSELECTED_FOREGROUND_COLOUR = new Color(152, 205, 102);
    private static final Color SELECTED_FOREGROUND_COLOUR = SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR;

    public SlaveColouredTableCellRenderer() {
        this.setOpaque(true);  // Otherwise, background colour is completely ignored.
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int visibleColumnNumber) {
        // Must run before the colour calls, or its own colour settings would win.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        if (isSelected) {
            this.setBackground(SlaveColouredTableCellRenderer.SELECTED_BACKGROUND_COLOUR);
            this.setForeground(SlaveColouredTableCellRenderer.SELECTED_FOREGROUND_COLOUR);
        } else {
            this.setBackground(SlaveColouredTableCellRenderer.UNSELECTED_BACKGROUND_COLOUR);
            this.setForeground(SlaveColouredTableCellRenderer.UNSELECTED_FOREGROUND_COLOUR);
        }

        String tooltipValueString = table.getValueAt(row, visibleColumnNumber).toString();
        // Strings over 60 characters are shortened to 59 characters followed by " ..."; for
        // example, 100 characters become 59 plus the ellipsis, while 60 or fewer pass unchanged.
        if (tooltipValueString.length() > 60) {
            tooltipValueString = tooltipValueString.substring(0, 59) + " ...";
        }
        this.setToolTipText("<HTML><B>This is a SLAVE record.<BR><BR>Right click for options. Value : <BR><BR>" + tooltipValueString + "</B></HTML>");

        return this;
    }

}
