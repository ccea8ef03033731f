package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesDarkGreenBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveCurrentMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;

import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMergeFunctions;
import priritec.renderers.MatchAliasFunctionComboBoxRenderer;
import genericfunctions.ExternallyEditSelectedTableContentsActionListener;
import genericfunctions.ExternallyEditTableContentsActionListener;
import genericfunctions.GeneralUseFunctions;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

    String columnConversionAndMatchingCriteriaString;

    /**
     * Forwards the menu action to viewConvertedFieldsAction on the enclosing frame.
     */
    private final class ViewConvertedFieldsActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {
            viewConvertedFieldsAction();
        }
    }

    /**
     * Forwards the menu action to removeSourceRecordsFiltersAction on the enclosing frame.
     */
    private final class RemoveSourceRecordsFiltersActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {
            removeSourceRecordsFiltersAction();
        }
    }

    /**
     * Shared by the "Filter Source Records" and "Edit Source Record Filters" items.
     */
    private final class FilterSourceRecordsActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {
            filterSourceRecordsAction();
        }
    }

    private final class ReloadSourceDataActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {
            // The wait cursor covers the reload only because reloadSourceFileAction runs to
            // completion on this thread before the default cursor is restored.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            reloadSourceFileAction(false);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private boolean isFocusGainedOperational = true;
    private FindDuplicatesJMenuItem showConvertedRecordsMenuItem;

    /**
     * One instance is attached to each column's matching function combo box. It fills placeholder
     * arguments with defaults, flags invalid entries in red and syncs the table and tool tips.
     */
    private final class AdvancedMainScreenComboBoxItemListener implements ItemListener {
        private final int columnNumber;

        public AdvancedMainScreenComboBoxItemListener(final int columnNumber) {
            this.columnNumber = columnNumber;
        }

        public void itemStateChanged(final ItemEvent ie) {
            // columnNumber is 1-based, while the per-column component arrays are 0-based. Column 1
            // uses index 0.
            final int columnMinus1 = columnNumber - 1;

            /*
             * Update the tool tips of this column's matching and merge
             * function combo boxes.
             */
            if (advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem() != null) {
                // The merge tool tip is refreshed alongside the matching tool tip for the same
                // column index.
                advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(FindDuplicatesUI.this,
                        advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem().toString()));
                advancedMainScreenMergeFunctionComboBoxArrays[columnMinus1].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(advancedMainScreenMergeFunctionComboBoxArrays[columnMinus1].getSelectedItem().toString()));
            }

            if (((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem() != null) {
                String selectedText = ((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem().toString();

                /*
                 * Fill the placeholder arguments of a newly chosen function
                 * with default values.
                 */
                if ((selectedText.startsWith("DATE_")) && (selectedText.endsWith("(S)"))) {
                    String replacedText = BossCatStrings.replace(selectedText, "(S)", "yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.equals("DATE_WITHIN_N_UNITS_OF_MATCH(N,S1,S2)")) {
                    String replacedText = BossCatStrings.replace(selectedText, "N,S1,S2", "1,YEAR,yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(N1,N2") > 0) {
                    String replacedText = BossCatStrings.replace(selectedText,"(N1,N2","(1,2");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(N)") > 0) {
                    String replacedText = BossCatStrings.replace(selectedText,"(N)","(1)");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(N,") > 0) {
                    String replacedText = BossCatStrings.replace(selectedText,"(N,","(1,");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf(",N)") > 0) {
                    String replacedText = BossCatStrings.replace(selectedText,",N)",",1)");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(D)") > 0) {
                    // "(D)" is filled as "(1.00)", "(N)" as "(1)", and a leading "(N," or trailing
                    // ",N)" as 1.
                    String replacedText = BossCatStrings.replace(selectedText,"(D)","(1.00)");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(F)") > 0) {
                    // "(F)" is filled with PersonNames_English.txt as the default file argument.
                    String replacedText = BossCatStrings.replace(selectedText,"(F)","(PersonNames_English.txt)");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("MATCH1[],MATCH2[],...") > 0) {
                    // The argument count depends on the function name. ANY_THREE, ANY_FOUR and
                    // ANY_FIVE get 3, 4 and 5 copies of DAMERAU_MATCH[1], and any other name gets
                    // 2. For example, "ANY_THREE_MATCH(MATCH1[],MATCH2[],...)" becomes
                    // "ANY_THREE_MATCH(DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1])".
                    // Because ",..." is replaced as well, the later ",..." step has nothing left
                    // to remove.
                    String replacedText = "";
                    if (selectedText.startsWith("ANY_THREE_MATCH(")) {
                        replacedText = BossCatStrings.replace(selectedText, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (selectedText.startsWith("ANY_FOUR_MATCH(")) {
                        replacedText = BossCatStrings.replace(selectedText, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (selectedText.startsWith("ANY_FIVE_MATCH(")) {
                        replacedText = BossCatStrings.replace(selectedText, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else {
                        replacedText = BossCatStrings.replace(selectedText, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    }
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                }

                // The selection is read again because one of the branches above may have replaced
                // it through setSelectedItem. If that replacement raises another item event, the
                // new text no longer holds the placeholder, so the filling does not repeat.
                selectedText = ((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem().toString();

                // Drop a trailing ",..." left over from a variable-argument function.
                if ((selectedText.indexOf(",...")) > 0) {
                    String replacedText = BossCatStrings.replace(selectedText, ",...", "");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                    selectedText = ((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem().toString();
                }
            }

            // Show an unknown alias or a malformed function in red.
            if (((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem() != null) {
                final String matchingFunctionOrAlias = ((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem().toString();

                // Aliases are checked by name lookup only, and everything else by argument count
                // and type. This listener only sets the editor text to red and never sets it back
                // to another colour.
                if (matchingFunctionOrAlias.startsWith("ALIAS_")) {
                    if (!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias)) {
                        ((FindDuplicatesEditableComboBox) ie.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                    }
                } else if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true)) {
                    ((FindDuplicatesEditableComboBox) ie.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                }
            }
            // These steps run on every item event, even when the selection is null, so the
            // matching table column and the conversion boxes for this column always follow the
            // combo box.
            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Changing the merge function only moves the table selection to this column and repaints.
     */
    private final class AdvancedMainScreenMergeComboBoxItemListener implements ItemListener {
        private final int columnNumber;

        public AdvancedMainScreenMergeComboBoxItemListener(final int columnNumber) {
            this.columnNumber = columnNumber;
        }

        public void itemStateChanged(final ItemEvent ie) {
            selectTableColumn(columnNumber);
            repaint();
        }
    }

    private final class ResizeTableActionListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            // Each use switches between auto resizing all columns and manual widths.
            if (dataPreviewJTable.getAutoResizeMode() == JTable.AUTO_RESIZE_OFF) {
                dataPreviewJTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            } else {
                /*
                 * When setting back to manual resize, the preferred width of
                 * each column needs to be recalculated.
                */
                dataPreviewJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                // With auto resize off, columns keep whatever widths the auto mode left, so
                // preferred widths are set again here.
                SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
            }
        }
    }

    /**
     * The menu is built again on every popup trigger, so its items reflect whether source record
     * filters exist at that moment.
     */
    private final class SourceRecordFilterJTableMouseListener extends MouseAdapter {
        public void mouseReleased(final MouseEvent me) {
            if (me.isPopupTrigger()) {
                final ClassLoader classLoader = this.getClass().getClassLoader();
                final JPopupMenu popup = new JPopupMenu();
                FindDuplicatesJMenuItem menuItem;
                popup.add(menuItem = new FindDuplicatesJMenuItem("Resize Table"));
                menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ResizeTable16.gif"));
                menuItem.addActionListener(new ResizeTableActionListener());

                popup.add(new FindDuplicatesMenuSeparator());

                // In this menu the filter items appear only when filters already exist. The data
                // preview menu always offers "Edit Source Record Filters".
                if (isSourceRecordFiltersExist()) {
                    popup.add(menuItem = new FindDuplicatesJMenuItem("Filter Source Records"));
                    menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/FilterSourceRecords16.gif"));
                    menuItem.addActionListener(new FilterSourceRecordsActionListener());

                    popup.add(new FindDuplicatesMenuSeparator());

                    popup.add(menuItem = new FindDuplicatesJMenuItem("Remove Source Record Filters"));
                    menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveSourceRecordsFilters16.gif"));
                    menuItem.addActionListener(new RemoveSourceRecordsFiltersActionListener());
                }

                if ((popup == null) || (popup.getComponentCount() < 1)) {
                    return;
                }
                final JComponent component = (JComponent) me.getSource();
                popup.show(component, me.getX(), me.getY());
            }
        }
    }

    private final class DataPreviewMouseListener extends MouseAdapter {
        public void mouseClicked(final MouseEvent me) {
            // Any click in the preview table turns focus gained handling back on.
            isFocusGainedOperational = true;
            /*
             * A single click highlights the selected column in the main
             * screen panel.
            */
            if (me.getClickCount() == 1) {
                final int columnNumber = dataPreviewJTable.getSelectedColumn();
                // getSelectedColumn() returns -1 when nothing is selected. The > 0 test skips that
                // case and also the first preview column, which has no main screen row. Preview
                // column 3 highlights row index 2.
                if (columnNumber > 0) {
                    highlightRowsInMainScreenPanel(columnNumber - 1);
                }
            }
        }

        public void mouseReleased(final MouseEvent me) {
            if (me.isPopupTrigger()) {
                final ClassLoader classLoader = this.getClass().getClassLoader();

                final JPopupMenu popup = new JPopupMenu();

                FindDuplicatesJMenuItem menuItem;
                popup.add(menuItem = new FindDuplicatesJMenuItem("Resize Table"));
                menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

                menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ResizeTable16.gif"));

                menuItem.addActionListener(new ResizeTableActionListener());

                popup.add(new FindDuplicatesMenuSeparator());

                final FindDuplicatesReloadSourceDataJMenuItem reloadSourceDataMenuItem;
                popup.add(reloadSourceDataMenuItem = new FindDuplicatesReloadSourceDataJMenuItem());
                reloadSourceDataMenuItem.addActionListener(new ReloadSourceDataActionListener());

                popup.add(new FindDuplicatesMenuSeparator());

                // This item is always offered so that filters can be created, not only edited.
                popup.add(menuItem = new FindDuplicatesJMenuItem("Edit Source Record Filters"));
                menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/FilterSourceRecords16.gif"));
                menuItem.addActionListener(new FilterSourceRecordsActionListener());

                if (isSourceRecordFiltersExist()) {

                    popup.add(new FindDuplicatesMenuSeparator());
                    popup.add(menuItem = new FindDuplicatesJMenuItem("Remove Source Record Filters"));
                    menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveSourceRecordsFilters16.gif"));
                    menuItem.addActionListener(new RemoveSourceRecordsFiltersActionListener());

                }

                /*
                 * Only offered when the functions are not at their default
                 * values.
                */
                if (isFunctionsNotAtDefaultValues()) {
                    popup.add(new FindDuplicatesMenuSeparator());
                    popup.add(menuItem = new FindDuplicatesJMenuItem("Show Records After Data Conversion"));
                    menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ShowConvertedRecords16.gif"));
                    menuItem.addActionListener(new ViewConvertedFieldsActionListener());
                }

                /*
                 * Only offered when an external editor has been defined.
                */
                if (!definedExternalEditorName.equals("")) {
                    popup.add(new FindDuplicatesMenuSeparator());

                    // The "selected text" item is only added when some rows or columns are
                    // selected. The whole-table item below is always added.
                    if ((dataPreviewJTable.getSelectedRowCount() > 0) || (dataPreviewJTable.getSelectedColumnCount() > 0)) {
                        final FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
                        final ExternallyEditSelectedTableContentsActionListener keyPressedExternallyEditSelectedPopupTextActionListener =
                                new ExternallyEditSelectedTableContentsActionListener(FindDuplicatesUI.this, dataPreviewJTable);

                        externallyEditSelectedTextMenuItem.addActionListener(keyPressedExternallyEditSelectedPopupTextActionListener);

                        popup.add(externallyEditSelectedTextMenuItem);
                    }

                    popup.add(new FindDuplicatesMenuSeparator());

                    final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                    final ExternallyEditTableContentsActionListener keyPressedExternallyEditPopupTextActionListener = new ExternallyEditTableContentsActionListener(FindDuplicatesUI.this, dataPreviewJTable);

                    externallyEditTextMenuItem.addActionListener(keyPressedExternallyEditPopupTextActionListener);

                    popup.add(externallyEditTextMenuItem);
                }

                if ((popup == null) || (popup.getComponentCount() < 1)) {
                    return;
                }
                final JComponent component = (JComponent) me.getSource();
                popup.show(component, me.getX(), me.getY());
            }
        }
    }

    private int currentlySelectedMiddleTabbedPanePanel = 0;
    private int columnCount = 0;

    private String[] columnConversionFunctionsStringArray;
    private String[] columnMatchingFunctionsStringArray;
    /**
     * Filled while the field is initialised, before the constructor body runs, and never
     * reassigned.
     */
    private final String[] columnMergingFunctionsStringArray = getColumnMergingFunctions();

    private FindDuplicatesPlainJTable sourceRecordFilterJTable = null;
    public FindDuplicatesPlainJTable dataPreviewJTable = null;
    private final JPanel centerPanel;
    public final FindDuplicatesUIFindDuplicatesButton advancedFindDuplicatesButton;

    private int recordsWithErrors;
    private String[] columnMatchingCriteriaStringArray;
    private String[][] columnConversionCriteriaStringArray;
    private int[] maxWidthsIntArrays;

    private final FindDuplicatesSaveCurrentMatchCriteriaJMenuItem saveCurrentMatchCriteriaMenuItem;
    private final FindDuplicatesDeleteMatchCriteriaJMenuItem deleteMatchCriteriaMenuItem;
    private final FindDuplicatesLoadPreviousMatchCriteriaJMenuItem loadPreviousMatchCriteriaMenuItem;

    /**
     * Default cap on the number of matching records before processing stops.
     */
    private int stopProcessingAfterNRecordsFound = 999999;

    private boolean isThereAnyConversionsAtAll;
    private boolean[] isConvertColumnBooleanArray;
    private boolean[] isMustMatchColumnBooleanArray;

    private int matchingRecords;
    private boolean isSearchErrorOccurred;

    private final FindDuplicatesJScrollPane dataPreviewScrollPane;
    private final FindDuplicatesJScrollPane sourceRecordFilterScrollPane;
    private final FindDuplicatesJScrollPane advancedMainScreenMatchCriteriaScrollPane;
    private final FindDuplicatesJScrollPane mainScreenOtherCriteriaScrollPane;
    private final JPanel advancedMainScreenMatchCriteriaPanel;
    private final JPanel mainScreenOtherCriteriaPanel;

    private FindDuplicatesBoldJLabel[] advancedMainScreenColumnMatchJLabelLeftArrays;
    private FindDuplicatesBoldJLabel[] advancedMainScreenColumnMatchJLabelRightArrays;
    private FindDuplicatesDarkGreenBoldJLabel[] advancedMainScreenColumnAliasTitleTextLabelArrays;
    public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays;
    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;
    private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays;
    public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
}
