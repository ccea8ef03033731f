package priritec.dialogs;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesDarkGreenBoldJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMergeFunctions;
import priritec.renderers.ConversionAliasFunctionComboBoxRenderer;
import priritec.renderers.MatchAliasFunctionComboBoxRenderer;
import priritec.renderers.MergeAliasFunctionComboBoxRenderer;
import renmera.InsetsStaticObjects;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import javax.swing.JPanel;

/**
 * This frame finds duplicate records. The part here builds the per-column match-criteria panel.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

    /**
     * When one column's control gains focus, this selects that column in the preview table and
     * refreshes the conversion combo visibility and tooltips for it. columnNumber is the field
     * index plus one, as passed by the panel builder.
     */
    private final class MainScreenFocusListener implements FocusListener {
        private final int columnNumber;

        public MainScreenFocusListener(final int columnNumber) {
            super();
            this.columnNumber = columnNumber;
        }

        @Override
        public void focusGained(final FocusEvent focusEvent) {
            // Focus gains have no effect while isFocusGainedOperational is false.
            if (isFocusGainedOperational) {
                selectTableColumn(columnNumber);
                setConversionComboBoxVisibilityAndToolTips(columnNumber);
                repaint();
            }
        }

        /**
         * Losing focus needs no action.
         */
        @Override
        public void focusLost(final FocusEvent focusEvent) {
        }
    }

    public FindDuplicatesPlainJTable dataPreviewJTable = null;

    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;

    /**
     * Indexed by preview table column. True where row 0 of the preview holds
     * "UNSUPPORTED_COLUMN_TYPE".
     */
    boolean[] isUnSupportedColumnTypes;

    private JPanel intermediateMainScreenMatchCriteriaPanel;

    private FindDuplicatesBoldJLabel[] intermediateMainScreenColumnMatchJLabelLeftArrays;

    private FindDuplicatesBoldJLabel[] intermediateMainScreenColumnMatchJLabelRightArrays;

    private FindDuplicatesDarkGreenBoldJLabel[] intermediateMainScreenColumnAliasTitleTextLabelArrays;

    public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;

    public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox;

    public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays;

    private FindDuplicatesComboBox[] intermediateMainScreenMergeFunctionComboBoxArrays;

    private FindDuplicatesBoldJLabel intermediateMainScreenMergeFunctionLabel;

    private FindDuplicatesBoldJLabel intermediateMainScreenMergeLabel;

    private FindDuplicatesBoldJLabel intermediateConversionFileConversionLabel;

    private FindDuplicatesBoldJLabel intermediateConversionFileFunctionLabel;

    /**
     * Builds the intermediate match-criteria panel: its column headers, per-column labels, match
     * check boxes, conversion and matching function combo boxes, and merge controls.
     */
    private void setDefaultsForIntermediateMatchCriteriaPanel() {
        // Per-field arrays hold one slot per field from getFieldCount(), indexed from 0.
        intermediateMainScreenColumnMatchJLabelLeftArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenColumnMatchJLabelRightArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenColumnAliasTitleTextLabelArrays = new FindDuplicatesDarkGreenBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenColumnMatchCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenMatchingFunctionEditableComboBox = new FindDuplicatesEditableComboBox[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays = new FindDuplicatesEditableComboBox[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenMergeFunctionComboBoxArrays = new FindDuplicatesComboBox[Integer.valueOf(getFieldCount()).intValue()];
        // The panel is rebuilt from scratch on each call. Its components are removed and all
        // per-column arrays above are reallocated, so they no longer refer to earlier components.
        intermediateMainScreenMatchCriteriaPanel.removeAll();
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel("Column"), gridBagConstraints);
        gridBagConstraints.gridx++;
        gridBagConstraints.gridy = 1;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Match"), gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateConversionFileConversionLabel = new FindDuplicatesBoldJLabel(" Conversion");
        intermediateMainScreenMatchCriteriaPanel.add(intermediateConversionFileConversionLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        final FindDuplicatesBoldJLabel mainScreenMatchingFunctionLabel = new FindDuplicatesBoldJLabel("Matching");
        intermediateMainScreenMatchCriteriaPanel.add(mainScreenMatchingFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateMainScreenMergeFunctionLabel = new FindDuplicatesBoldJLabel("Merge");
        intermediateMainScreenMergeFunctionLabel.setEnabled(false);
        // The merge header is hidden when the merge-records check box is absent or unchecked. It
        // stays disabled either way.
        intermediateMainScreenMergeFunctionLabel.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
        intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenMergeFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 1;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Name"), gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Column"), gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateConversionFileFunctionLabel = new FindDuplicatesBoldJLabel(" Function");
        intermediateMainScreenMatchCriteriaPanel.add(intermediateConversionFileFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        final FindDuplicatesBoldJLabel mainScreenMatchToleranceLowHighLabel = new FindDuplicatesBoldJLabel("Function");
        intermediateMainScreenMatchCriteriaPanel.add(mainScreenMatchToleranceLowHighLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateMainScreenMergeLabel = new FindDuplicatesBoldJLabel("Function");
        intermediateMainScreenMergeLabel.setEnabled(false);
        intermediateMainScreenMergeLabel.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
        intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenMergeLabel, gridBagConstraints);
        // The headers above stay centred. WEST applies to the spacer and to every column row
        // below.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridy = 4;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx++;
        gridBagConstraints.gridx++;
        gridBagConstraints.gridy++;
        // The moves from gridy 4 net out here: the first column row starts at gridx 0, gridy 6.
        gridBagConstraints.gridx = 0;
        // This array is indexed by table column, not by field. Index 0 is never flagged.
        isUnSupportedColumnTypes = new boolean[dataPreviewJTable.getColumnCount()];
        Arrays.fill(isUnSupportedColumnTypes, false);
        for (int i = 1; i < dataPreviewJTable.getColumnCount(); i++) {
            // Types are flagged only when the table has a row and cell (0, 0) is not empty.
            // Otherwise every column counts as supported. A null in cell (0, 0), or in row 0 of a
            // scanned column, would throw here.
            if (dataPreviewJTable.getRowCount() > 0 && !dataPreviewJTable.getValueAt(0, 0).toString().equals("")) {
                if (dataPreviewJTable.getValueAt(0, i).toString().equals("UNSUPPORTED_COLUMN_TYPE")) {
                    isUnSupportedColumnTypes[i] = true;
                }
            }
        }
        final String[] columnConversionAndConversionAliasFunctionsForFindDuplicateRecords = ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsAndConversionAliases(this);
        final String[] columnMatchingAndMatchingAliasFunctions = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
        // Row i describes table column i + 1, because column 0 of the preview table is skipped by
        // the unsupported-type scan. The table needs at least getFieldCount() + 1 columns, or
        // isUnSupportedColumnTypes[i + 1] runs past its end.
        for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
            // Each column row fills gridx 0 to 6 in this order: left spacer, alias, match box,
            // conversion, matching, merge, right spacer. Cells 1 to 5 sit under the two header
            // rows.
            intermediateMainScreenColumnMatchJLabelLeftArrays[i] = new FindDuplicatesBoldJLabel("       ");
            intermediateMainScreenColumnMatchJLabelLeftArrays[i].setFont(new Font(intermediateMainScreenColumnMatchJLabelLeftArrays[i].getFont().getFontName(), Font.BOLD, 16));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenColumnMatchJLabelLeftArrays[i], gridBagConstraints);
            intermediateMainScreenColumnMatchJLabelLeftArrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            gridBagConstraints.gridx++;
            // Alias keys are 1-based, so field 0 is looked up as "COLUMN_1".
            intermediateMainScreenColumnAliasTitleTextLabelArrays[i] = new FindDuplicatesDarkGreenBoldJLabel(getAliasForColumnNName("COLUMN_" + (i + 1)));
            intermediateMainScreenColumnAliasTitleTextLabelArrays[i].setToolTipText(null);
            intermediateMainScreenColumnAliasTitleTextLabelArrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenColumnAliasTitleTextLabelArrays[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            intermediateMainScreenColumnMatchCheckBoxArrays[i] = new FindDuplicatesCheckBox("", true);
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setFocusable(false);
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setBackground(intermediateMainScreenMatchCriteriaPanel.getBackground());
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setToolTipText("Select if you wish to match on this column.");
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenColumnMatchCheckBoxArrays[i], gridBagConstraints);
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            // The selection is set before the item listener is attached, so clearing the box for a
            // hidden column does not fire the listener. A hidden column also starts unselected, so
            // it is not matched.
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setSelected(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            intermediateMainScreenColumnMatchCheckBoxArrays[i].addItemListener(new IntermediateMainScreenCheckBoxItemListener(i + 1, true));
            gridBagConstraints.gridx++;
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i] = new FindDuplicatesEditableComboBox(columnConversionAndConversionAliasFunctionsForFindDuplicateRecords);
            // The default is set before the item listener is added, so the listener does not fire
            // for the initial value.
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].addItemListener(new MainScreenConversionAliasFunctionComboBoxItemListener(i + 1));
            // Focus and key listeners go on the editor component, the part that takes focus and
            // keystrokes while the user edits.
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setRenderer(new ConversionAliasFunctionComboBoxRenderer(this));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setPreferredSize(new Dimension(300, 20));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setMaximumRowCount(30);
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i], gridBagConstraints);
            // The tooltip is read from the editor after the default is set, so it first describes
            // "NONE()".
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString()));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getEditorComponent().addKeyListener(new MainScreenIntermediateConversionAliasFunctionComboBoxKeyListener(i + 1));
            gridBagConstraints.gridx++;
            intermediateMainScreenMatchingFunctionEditableComboBox[i] = new FindDuplicatesEditableComboBox(columnMatchingAndMatchingAliasFunctions);
            // As with the conversion combo, "=()" is chosen before the listener exists, so no item
            // event reaches it.
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].addItemListener(new IntermediateMainScreenComboBoxItemListener(i + 1));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setRenderer(new MatchAliasFunctionComboBoxRenderer(this));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setMaximumRowCount(30);
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(this, intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getEditorComponent().addKeyListener(new MainScreenIntermediateMatchingAliasFunctionComboBoxKeyListener(i + 1));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenMatchingFunctionEditableComboBox[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            intermediateMainScreenMergeFunctionComboBoxArrays[i] = new FindDuplicatesComboBox(ColumnMergeFunctions.getVoidMergeFunctions());
            intermediateMainScreenMergeFunctionComboBoxArrays[i].addItemListener(new IntermediateMainScreenComboBoxItemListener(i + 1));
            intermediateMainScreenMergeFunctionComboBoxArrays[i].addFocusListener(new MainScreenFocusListener(i + 1));
            intermediateMainScreenMergeFunctionComboBoxArrays[i].setRenderer(new MergeAliasFunctionComboBoxRenderer());
            // A merge combo shows only when merge records is selected and the column itself is
            // shown.
            intermediateMainScreenMergeFunctionComboBoxArrays[i].setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected() && !isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            // This relies on the combo having a selected item, which needs getVoidMergeFunctions()
            // to return at least one entry. Otherwise getSelectedItem() gives null.
            intermediateMainScreenMergeFunctionComboBoxArrays[i].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(intermediateMainScreenMergeFunctionComboBoxArrays[i].getSelectedItem().toString()));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenMergeFunctionComboBoxArrays[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            intermediateMainScreenColumnMatchJLabelRightArrays[i] = new FindDuplicatesBoldJLabel("       ");
            intermediateMainScreenColumnMatchJLabelRightArrays[i].setFont(new Font(intermediateMainScreenColumnMatchJLabelRightArrays[i].getFont().getFontName(), Font.BOLD, 16));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenColumnMatchJLabelRightArrays[i], gridBagConstraints);
            intermediateMainScreenColumnMatchJLabelRightArrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            // Each column takes two grid rows, its controls and then a blank spacer, so field i's
            // controls sit at gridy 6 + 2i. For example, i = 2 gives gridy 10.
            gridBagConstraints.gridy++;
            intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
            gridBagConstraints.gridy++;
            gridBagConstraints.gridx = 0;
        }
        // Components were added to a panel that may already be showing, so validate lays it out
        // again and repaint redraws it.
        intermediateMainScreenMatchCriteriaPanel.validate();
        intermediateMainScreenMatchCriteriaPanel.repaint();
    }
}
