/*
 * Renders merge function names in a list as labels whose tooltip comes from the merge function
 * helper. Text is dark green on the preview background, and the two colours swap when the entry is
 * selected.
 */
package priritec.renderers;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;

import priritec.functions.ColumnMergeFunctions;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public final class MergeAliasFunctionComboBoxRenderer
    extends FindDuplicatesJLabel
    implements ListCellRenderer<Object> {

    public MergeAliasFunctionComboBoxRenderer() {
        super("");
    }

    @Override
    public Component getListCellRendererComponent(final JList<?> list,
                                                  final Object value,
                                                  final int index,
                                                  final boolean isSelected,
                                                  final boolean cellHasFocus) {

        // The value must be non-null; its text is both the label and the tooltip key.
        final String mergeFunction = value.toString();

        this.setText(mergeFunction);
        // Clears any icon left over from an earlier use of this shared label.
        this.setIcon(null);

        // The tooltip is looked up by the same text that is displayed.
        this.setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(mergeFunction));

        if (isSelected) {
            this.setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            this.setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        } else {
            this.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            this.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        }

        // Copies the list's enabled state and font, and stays opaque so the chosen background is
        // painted.
        this.setEnabled(list.isEnabled());

        this.setFont(list.getFont());

        this.setOpaque(true);

        return this;
    }
}
