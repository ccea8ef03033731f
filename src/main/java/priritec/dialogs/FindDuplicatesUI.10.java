package priritec.dialogs;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesDarkGreenBoldJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMergeFunctions;
import priritec.renderers.MatchAliasFunctionComboBoxRenderer;
import priritec.renderers.MergeAliasFunctionComboBoxRenderer;
import renmera.InsetsStaticObjects;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import javax.swing.JPanel;

/**
 * Frame for finding duplicate records. The basic match criteria panel holds one row of controls
 * per field, and entry i of each control array belongs to preview table column i + 1.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {
    public FindDuplicatesPlainJTable dataPreviewJTable = null;
    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
    private JPanel basicMainScreenMatchCriteriaPanel;
    boolean[] isUnSupportedColumnTypes;

    private FindDuplicatesBoldJLabel[] basicMainScreenColumnMatchJLabelLeftArrays;
    private FindDuplicatesBoldJLabel[] basicMainScreenColumnMatchJLabelRightArrays;
    private FindDuplicatesDarkGreenBoldJLabel[] basicMainScreenColumnAliasTitleTextLabelArrays;
    public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays;

    public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;
    private FindDuplicatesComboBox[] basicMainScreenMergeFunctionComboBoxArrays;
    private FindDuplicatesBoldJLabel basicMainScreenMergeFunctionLabel;
    private FindDuplicatesBoldJLabel basicMainScreenMergeLabel;

    private final class MainScreenFocusListener implements FocusListener {

        /**
         * A one-based preview table column, the same index the row controls pass as i + 1.
         */
        private final int columnNumber;

        public MainScreenFocusListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        @Override
        public void focusGained(FocusEvent focusEvent) {
            // Nothing happens unless isFocusGainedOperational is true. Then the table column is
            // selected and the conversion combo box is updated for it.
            if (isFocusGainedOperational) {
                selectTableColumn(columnNumber);
                setConversionComboBoxVisibilityAndToolTips(columnNumber);
                repaint();
            }
        }

        @Override
        public void focusLost(FocusEvent focusEvent) {
        }
    }

    /**
     * Rebuilds the whole panel, so it may be called again. Every control array is reallocated, and
     * removeAll drops the old components along with their listeners.
     */
    private void setDefaultsForBasicMatchCriteriaPanel() {
        basicMainScreenColumnMatchJLabelLeftArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenColumnMatchJLabelRightArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenColumnAliasTitleTextLabelArrays = new FindDuplicatesDarkGreenBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenColumnMatchCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenMatchingFunctionEditableComboBox = new FindDuplicatesEditableComboBox[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenMergeFunctionComboBoxArrays = new FindDuplicatesComboBox[Integer.valueOf(getFieldCount()).intValue()];

        basicMainScreenMatchCriteriaPanel.removeAll();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel("Column"), gridBagConstraints);
        gridBagConstraints.gridx++;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel("Match"), gridBagConstraints);
        gridBagConstraints.gridx++;
        FindDuplicatesBoldJLabel mainScreenMatchingFunctionLabel = new FindDuplicatesBoldJLabel("Matching");
        basicMainScreenMatchCriteriaPanel.add(mainScreenMatchingFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        basicMainScreenMergeFunctionLabel = new FindDuplicatesBoldJLabel("Merge");
        basicMainScreenMergeFunctionLabel.setEnabled(false);
        // The merge headers and combo boxes show only when the merge records check box exists and
        // is selected. The null test lets this run before that check box is built.
        basicMainScreenMergeFunctionLabel.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
        basicMainScreenMatchCriteriaPanel.add(basicMainScreenMergeFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 1;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Name"), gridBagConstraints);
        gridBagConstraints.gridx++;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Column"), gridBagConstraints);
        gridBagConstraints.gridx++;
        FindDuplicatesBoldJLabel mainScreenMatchToleranceLowHighLabel = new FindDuplicatesBoldJLabel("Function");
        basicMainScreenMatchCriteriaPanel.add(mainScreenMatchToleranceLowHighLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        basicMainScreenMergeLabel = new FindDuplicatesBoldJLabel("Function");
        basicMainScreenMergeLabel.setEnabled(false);
        basicMainScreenMergeLabel.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
        basicMainScreenMatchCriteriaPanel.add(basicMainScreenMergeLabel, gridBagConstraints);
        // Header rows 1 and 2 are centred, and the field rows below are left-aligned. A spacer
        // fills row 3, so field i sits at gridy 4 + 2i (field 0 at 4, field 1 at 6), with a blank
        // row after each.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
        gridBagConstraints.gridy++;

        // Indexed by table column, not by field, so column 0 is never flagged. The table must have
        // at least getFieldCount() + 1 columns, since each field row reads the entry at i + 1.
        isUnSupportedColumnTypes = new boolean[dataPreviewJTable.getColumnCount()];
        Arrays.fill(isUnSupportedColumnTypes, false);

        // Flag columns whose first preview row reports an unsupported column type
        for (int i = 1; i < dataPreviewJTable.getColumnCount(); i++) {
            // Cells are read with toString, so row 0 must hold no null values. Nothing is flagged
            // when the table has no rows or cell (0, 0) is an empty string.
            if (dataPreviewJTable.getRowCount() > 0
                    && !dataPreviewJTable.getValueAt(0, 0).toString().equals("")
                    && dataPreviewJTable.getValueAt(0, i).toString().equals("UNSUPPORTED_COLUMN_TYPE")) {
                isUnSupportedColumnTypes[i] = true;
            }
        }

        String[] matchingAndMatchingAliasFunctions = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
        for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
            basicMainScreenColumnMatchJLabelLeftArrays[i] = new FindDuplicatesBoldJLabel("       ");
            basicMainScreenColumnMatchJLabelLeftArrays[i].setFont(new Font(basicMainScreenColumnMatchJLabelLeftArrays[i].getFont().getFontName(), Font.BOLD, 16));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenColumnMatchJLabelLeftArrays[i], gridBagConstraints);
            // A row is shown only if its column type is supported and it passes
            // isPassSpecificDBMSChecks. Every control in the row repeats this test, so hidden
            // columns leave no stray widgets.
            basicMainScreenColumnMatchJLabelLeftArrays[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            gridBagConstraints.gridx++;
            basicMainScreenColumnAliasTitleTextLabelArrays[i] = new FindDuplicatesDarkGreenBoldJLabel(getAliasForColumnNName("COLUMN_" + (i + 1)));
            basicMainScreenColumnAliasTitleTextLabelArrays[i].setToolTipText(null);
            basicMainScreenColumnAliasTitleTextLabelArrays[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenColumnAliasTitleTextLabelArrays[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            basicMainScreenColumnMatchCheckBoxArrays[i] = new FindDuplicatesCheckBox("", true);
            basicMainScreenColumnMatchCheckBoxArrays[i].setFocusable(false);
            basicMainScreenColumnMatchCheckBoxArrays[i].setBackground(basicMainScreenMatchCriteriaPanel.getBackground());
            basicMainScreenColumnMatchCheckBoxArrays[i].setToolTipText("Select if you wish to match on this column.");
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenColumnMatchCheckBoxArrays[i], gridBagConstraints);
            basicMainScreenColumnMatchCheckBoxArrays[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            // Hidden columns start unselected, so they take no part in matching by default. The
            // item listener is attached after this, so the initial selection fires no event.
            basicMainScreenColumnMatchCheckBoxArrays[i].setSelected((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            basicMainScreenColumnMatchCheckBoxArrays[i].addItemListener(new BasicMainScreenCheckBoxItemListener(i + 1, true));
            gridBagConstraints.gridx++;
            basicMainScreenMatchingFunctionEditableComboBox[i] = new FindDuplicatesEditableComboBox(matchingAndMatchingAliasFunctions);
            // Set before the item listener is added, so the default "=()" fires no event, and the
            // tooltip set below describes it.
            basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            basicMainScreenMatchingFunctionEditableComboBox[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            basicMainScreenMatchingFunctionEditableComboBox[i].addItemListener(new BasicMainScreenComboBoxItemListener(i + 1));
            // The focus listener goes on the editor component because an editable combo box takes
            // focus in its text editor, not in the box itself.
            basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
            basicMainScreenMatchingFunctionEditableComboBox[i].setRenderer(new MatchAliasFunctionComboBoxRenderer(this));
            basicMainScreenMatchingFunctionEditableComboBox[i].setMaximumRowCount(30);
            basicMainScreenMatchingFunctionEditableComboBox[i].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(this, basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()));
            basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getEditorComponent().addKeyListener(new MainScreenBasicMatchingAliasFunctionComboBoxKeyListener(i + 1));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenMatchingFunctionEditableComboBox[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            basicMainScreenMergeFunctionComboBoxArrays[i] = new FindDuplicatesComboBox(ColumnMergeFunctions.getVoidMergeFunctions());
            basicMainScreenMergeFunctionComboBoxArrays[i].addItemListener(new BasicMainScreenComboBoxItemListener(i + 1));
            basicMainScreenMergeFunctionComboBoxArrays[i].addFocusListener(new MainScreenFocusListener(i + 1));
            basicMainScreenMergeFunctionComboBoxArrays[i].setRenderer(new MergeAliasFunctionComboBoxRenderer());
            basicMainScreenMergeFunctionComboBoxArrays[i].setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected() && (!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            // Needs a selected item, since the tooltip follows the void merge function selected at
            // start.
            basicMainScreenMergeFunctionComboBoxArrays[i].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(basicMainScreenMergeFunctionComboBoxArrays[i].getSelectedItem().toString()));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenMergeFunctionComboBoxArrays[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            basicMainScreenColumnMatchJLabelRightArrays[i] = new FindDuplicatesBoldJLabel("       ");
            basicMainScreenColumnMatchJLabelRightArrays[i].setFont(new Font(basicMainScreenColumnMatchJLabelRightArrays[i].getFont().getFontName(), Font.BOLD, 16));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenColumnMatchJLabelRightArrays[i], gridBagConstraints);
            basicMainScreenColumnMatchJLabelRightArrays[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            // gridx still points past the right label here, so the spacer lands in that column
            // before gridx returns to 0 for the next field.
            gridBagConstraints.gridy++;
            basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
            gridBagConstraints.gridy++;
            gridBagConstraints.gridx = 0;
        }
        // Components were added to a panel that may already be showing, so the layout is validated
        // and repainted.
        basicMainScreenMatchCriteriaPanel.validate();
        basicMainScreenMatchCriteriaPanel.repaint();
    }
}
