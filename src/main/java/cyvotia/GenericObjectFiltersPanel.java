/*
 * Builds a Swing panel for filtering database tables, with schema, table and column name pattern
 * fields, a row-count comparator and spinner, apply and clear buttons, a table-count label and a
 * column of "Exclude Tables" checkboxes, all placed with a GridBagLayout. The constructor flags
 * decide which column-name row and which checkboxes are added, but every control is created either
 * way, so each public field is non-null. Editing any added control turns the apply and clear
 * buttons red, and setAllFilterColours or resetToFactoryValues turns them back to dark green.
 * Browse buttons open a BrowseDatabaseObjectTypesDialog bound to one text field, while apply and
 * clear are passed on to the parent frame.
 */
package cyvotia;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIApplyFilterButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearFilterButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFilterBrowseButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import rallevan.BrowseDatabaseObjectTypesDialog;

import renmera.InsetsStaticObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GenericObjectFiltersPanel extends JPanel {

    /**
     * Type keys handed to BrowseDatabaseObjectTypesDialog to say which object kind to list; the
     * strings are passed unchanged, so a receiver should compare against these constants rather
     * than literals.
     */
    public static final String SCHEMA_NAMES = "SCHEMA_NAMES";
    public static final String TABLE_NAMES = "TABLE_NAMES";
    public static final String COLUMN_NAMES = "COLUMN NAMES";

    /**
     * Per the tooltips these hold comma-separated regular expressions; the column field exists
     * even when its row is not added to the panel.
     */
    public final FindDuplicatesTextField schemaNameFilterTextField;
    public final FindDuplicatesTextField tableNameFilterTextField;
    public final FindDuplicatesTextField columnNameFilterTextField;
    
    /**
     * Starts selected, and selected is its factory value, unlike every other exclude checkbox.
     */
    public final FindDuplicatesCheckBox excludeSystemTablesCheckBox;
    
    public final FindDuplicatesCheckBox excludeTablesWithModelEntriesCheckBox;

    public final FindDuplicatesCheckBox excludeTablesWithCustomSQLsCheckBox;
    
    public final FindDuplicatesCheckBox excludeTablesAlreadyModelledCheckBox;
    
    public final FindDuplicatesCheckBox excludeTablesAlreadyCheckedCheckBox;

    public final FindDuplicatesCheckBox excludeTablesWithBugsCheckBox;
    
    /**
     * Together with the clear button, its foreground colour marks whether the filter controls were
     * edited since the colours were last reset: red for edited, dark green otherwise.
     */
    public final FindDuplicatesUIApplyFilterButton applySchemaNameFilterButton;
    private final FindDuplicatesUIClearFilterButton clearSchemaNameFilterButton;
    
    /**
     * Shows "Tables : 0, Selected : 0." at construction and after resetToFactoryValues.
     */
    public final FindDuplicatesBoldJLabel tableCountBoldJLabel;
    
    /**
     * Owns the browse dialogs and carries out the apply and clear actions.
     */
    private final FindDuplicatesJFrame parentFrame;

    /**
     * Comparator choices, in order ">=", "<=", "="; index 0 is the factory value.
     */
    public final FindDuplicatesComboBox rowCountComboBox;
    public final FindDuplicatesJSpinner rowCountSpinner;
    public final FindDuplicatesBoldJLabel rowCountBoldJLabel;

    /**
     * Each browse listener builds a new dialog from the frame, this panel, the text field it
     * should fill and the matching type key, without keeping a reference to it.
     */
    private final class BrowseSchemaNamesActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            new BrowseDatabaseObjectTypesDialog(parentFrame,
                    GenericObjectFiltersPanel.this,
                    schemaNameFilterTextField,
                    SCHEMA_NAMES);
        }
    }
    
    private final class BrowseTableNamesActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            new BrowseDatabaseObjectTypesDialog(parentFrame,
                    GenericObjectFiltersPanel.this,
                    tableNameFilterTextField,
                    TABLE_NAMES);
        }
    }
    
    private final class BrowseColumnNamesActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            new BrowseDatabaseObjectTypesDialog(parentFrame,
                    GenericObjectFiltersPanel.this,
                    columnNameFilterTextField,
                    COLUMN_NAMES);
        }
    }
    
    /**
     * Applying and clearing are done entirely by the parent frame; this panel only forwards the
     * clicks.
     */
    private final class ApplyFilterActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            parentFrame.applyObjectFilterAction();
        }
    }
    
    private final class ClearFilterActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            parentFrame.clearObjectFilterAction();
        }
    }
    
    /**
     * Item events fire on both select and deselect, so every toggle marks the filters as edited.
     */
    private final class ExcludeCheckBoxItemListener implements ItemListener {

        public void itemStateChanged(ItemEvent e) {            
            processThisEvent();
        }
    }
    
    /**
     * Forwards pressed, released and typed events, so one keystroke can recolour the buttons up to
     * three times; this is harmless because processThisKeyEvent only sets colours.
     */
    private final class FilterTextFieldKeyListener extends KeyAdapter {

        public void keyPressed(KeyEvent e) {
            processThisKeyEvent(e);
        }
        
        public void keyReleased(KeyEvent e) {
            processThisKeyEvent(e);
        }
        
        public void keyTyped(KeyEvent e) {
            processThisKeyEvent(e);
        }
    }
    
    private final class RowCountComparatorComboBoxItemListener implements ItemListener {

        public void itemStateChanged(ItemEvent e) {
            processThisEvent();
        }
    }
    
    /**
     * Fires on every spinner value change, including changes typed into its editor once committed.
     */
    private final class RowCountComparatorSpinnerChangeListener implements ChangeListener {

        public void stateChanged(ChangeEvent e) {
            processThisEvent();
        }
    }
    
    /**
     * isDatabaseCapacityBugsMain drops the column row; isModelBugsMain adds the parent-entries,
     * already-modelled and bugs checkboxes; Already Checked is added when isModelBugsMain or
     * isSchemaBugsMain is true; With Custom SQLs is never added here.
     */
    public GenericObjectFiltersPanel(FindDuplicatesJFrame newParentFrame,
            boolean isModelBugsMain,
            boolean isMatchCriteriaCenter,
            boolean isSchemaBugsMain,
            boolean isDatabaseCapacityBugsMain) {
        
        parentFrame = newParentFrame;
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 0;
        // The left block starts at row 1 because row 0 holds only the exclude header, which sits
        // in columns 3 and 4, so the first checkbox lines up with the schema row.
        gridBagConstraints.gridy = 1;
        
        // schema name label and textfield
        add(new FindDuplicatesBoldJLabel("Schema Name Pattern(s)"), gridBagConstraints);
        // Columns on the left are 0 for the label, 1 for the field and 2 for the browse button.
        ++gridBagConstraints.gridx;
        schemaNameFilterTextField = new FindDuplicatesTextField("",22);
        schemaNameFilterTextField.setToolTipText("<HTML>Enter one or more schema patterns (as regular expressions), separated by commas.</HTML>");
        add(schemaNameFilterTextField, gridBagConstraints);
        schemaNameFilterTextField.addKeyListener(new FilterTextFieldKeyListener());
        schemaNameFilterTextField.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        schemaNameFilterTextField.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        ++gridBagConstraints.gridx;
        
        FindDuplicatesUIFilterBrowseButton schemaNameFilterBrowseButton = new FindDuplicatesUIFilterBrowseButton();
        schemaNameFilterBrowseButton.addActionListener(new BrowseSchemaNamesActionListener());
        add(schemaNameFilterBrowseButton, gridBagConstraints);
        
        // table name label and textfield
        gridBagConstraints.gridx = 0;
        ++gridBagConstraints.gridy;
        add(new FindDuplicatesBoldJLabel("Table Name Pattern(s)"), gridBagConstraints);
        ++gridBagConstraints.gridx;
        tableNameFilterTextField = new FindDuplicatesTextField("",22);
        tableNameFilterTextField.setToolTipText("<HTML>Enter one or more table patterns (as regular expressions), separated by commas.</HTML>");
        add(tableNameFilterTextField, gridBagConstraints);
        tableNameFilterTextField.addKeyListener(new FilterTextFieldKeyListener());
        tableNameFilterTextField.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        tableNameFilterTextField.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        ++gridBagConstraints.gridx;
        
        FindDuplicatesUIFilterBrowseButton tableNameFilterBrowseButton = new FindDuplicatesUIFilterBrowseButton();
        tableNameFilterBrowseButton.addActionListener(new BrowseTableNamesActionListener());
        add(tableNameFilterBrowseButton, gridBagConstraints);
        
        // column name label and textfield
        gridBagConstraints.gridx = 0;
        ++gridBagConstraints.gridy;
        // Created before the condition so the final field is assigned on every path, even when the
        // row is left out.
        columnNameFilterTextField = new FindDuplicatesTextField("",22);

        // The row index was already advanced above, so leaving this row out leaves an empty grid
        // row, which GridBagLayout gives no height.
        if (!isDatabaseCapacityBugsMain) {
            add(new FindDuplicatesBoldJLabel("Column Name Pattern(s)"), gridBagConstraints);
            ++gridBagConstraints.gridx;
            columnNameFilterTextField.setToolTipText("<HTML>Enter one or more column patterns (as regular expressions), separated by commas.</HTML>");
            add(columnNameFilterTextField, gridBagConstraints);
            columnNameFilterTextField.addKeyListener(new FilterTextFieldKeyListener());
            columnNameFilterTextField.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            columnNameFilterTextField.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            ++gridBagConstraints.gridx;

            FindDuplicatesUIFilterBrowseButton columnNameFilterBrowseButton = new FindDuplicatesUIFilterBrowseButton();
            columnNameFilterBrowseButton.addActionListener(new BrowseColumnNamesActionListener());
            add(columnNameFilterBrowseButton, gridBagConstraints);
        }
        
        gridBagConstraints.gridx = 0;
        ++gridBagConstraints.gridy;
            
        rowCountBoldJLabel = new FindDuplicatesBoldJLabel("Row Count");
        add(rowCountBoldJLabel, gridBagConstraints);
        ++gridBagConstraints.gridx;
        // A nested FlowLayout panel lets the comparator and spinner share the single grid cell in
        // column 1.
        JPanel rowCountPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        rowCountComboBox = new FindDuplicatesComboBox(
                new String [] {">=", "<=", "="});
        rowCountPanel.add(rowCountComboBox);
        rowCountComboBox.addItemListener(new RowCountComparatorComboBoxItemListener());
        rowCountComboBox.setPreferredSize(new Dimension(80, 20));
        
        rowCountSpinner = new FindDuplicatesJSpinner(
                new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
        rowCountPanel.add(rowCountSpinner);
        rowCountSpinner.addChangeListener(new RowCountComparatorSpinnerChangeListener());
        add(rowCountPanel, gridBagConstraints);
        
        // The buttons go under the text fields in column 1, leaving column 0 empty on this row.
        gridBagConstraints.gridx = 1;
        ++gridBagConstraints.gridy;
        
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        applySchemaNameFilterButton = new FindDuplicatesUIApplyFilterButton();
        applySchemaNameFilterButton.addActionListener(new ApplyFilterActionListener());
        buttonsPanel.add(applySchemaNameFilterButton);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        clearSchemaNameFilterButton = new FindDuplicatesUIClearFilterButton();
        clearSchemaNameFilterButton.addActionListener(new ClearFilterActionListener());
        buttonsPanel.add(clearSchemaNameFilterButton);
        add(buttonsPanel, gridBagConstraints);
        ++gridBagConstraints.gridy;
        // Blank labels act as vertical spacers between rows.
        add(new FindDuplicatesBoldJLabel("   "), gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        ++gridBagConstraints.gridy;
        tableCountBoldJLabel = new FindDuplicatesBoldJLabel("Tables : 0, Selected : 0.");
        add(tableCountBoldJLabel, gridBagConstraints);
        gridBagConstraints.gridx = 0;
        ++gridBagConstraints.gridy;
        add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
        
        // Exclude Tables checkboxes
        
        gridBagConstraints.gridx = 3;
        // Exclusions go in column 4 from row 0 upward; the blank label in column 3 separates them
        // from the browse-button column.
        gridBagConstraints.gridy = 0;
        add(new FindDuplicatesBoldJLabel("     "), gridBagConstraints);
        
        // Set only after the left block is placed, so the fields stay centred while the checkboxes
        // are left-aligned.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        ++gridBagConstraints.gridx;
        
        add(new FindDuplicatesBoldJLabel("  Exclude Tables ... "), gridBagConstraints);
        ++gridBagConstraints.gridy;
        
        excludeSystemTablesCheckBox = new FindDuplicatesCheckBox("Internal (System)", true);
        excludeSystemTablesCheckBox.setToolTipText("Select if you wish to exclude system tables from the display.");
        excludeSystemTablesCheckBox.addItemListener(new ExcludeCheckBoxItemListener());
        add(excludeSystemTablesCheckBox, gridBagConstraints);
        // Copies the panel background so the checkbox does not show a different fill.
        excludeSystemTablesCheckBox.setBackground(getBackground());
        ++gridBagConstraints.gridy;
        // Created unconditionally to keep the final field assigned; the row index only advances
        // when it is added, so added checkboxes stack without gaps.
        excludeTablesWithModelEntriesCheckBox = new FindDuplicatesCheckBox("With Parent Entries", false);
        if (isModelBugsMain) {
            excludeTablesWithModelEntriesCheckBox.setToolTipText("Select if you wish to exclude tables with table relationships entries from the display.");
            excludeTablesWithModelEntriesCheckBox.addItemListener(new ExcludeCheckBoxItemListener());
            excludeTablesWithModelEntriesCheckBox.setBackground(getBackground());
            add(excludeTablesWithModelEntriesCheckBox, gridBagConstraints);
            ++gridBagConstraints.gridy;
            
        }
        
        // Never added or given a listener in this constructor, so it stays unselected unless set
        // from outside.
        excludeTablesWithCustomSQLsCheckBox = new FindDuplicatesCheckBox("With Custom SQLs", false);
        
        excludeTablesAlreadyModelledCheckBox = new FindDuplicatesCheckBox("Already Modelled", false);
        if (isModelBugsMain) {
            excludeTablesAlreadyModelledCheckBox.setToolTipText("Select if you wish to exclude tables already modelled from the display.");
            excludeTablesAlreadyModelledCheckBox.addItemListener(new ExcludeCheckBoxItemListener());
            excludeTablesAlreadyModelledCheckBox.setBackground(getBackground());
            add(excludeTablesAlreadyModelledCheckBox, gridBagConstraints);
            ++gridBagConstraints.gridy;
            
        }
        
        excludeTablesAlreadyCheckedCheckBox = new FindDuplicatesCheckBox("Already Checked", false);
            if (isModelBugsMain || isSchemaBugsMain) {
                excludeTablesAlreadyCheckedCheckBox.setToolTipText("Select if you wish to exclude tables already checked from the display.");
                excludeTablesAlreadyCheckedCheckBox.addItemListener(new ExcludeCheckBoxItemListener());
                excludeTablesAlreadyCheckedCheckBox.setBackground(getBackground());
                add(excludeTablesAlreadyCheckedCheckBox, gridBagConstraints);
            }
        
        // Advances whether or not Already Checked was added; With Bugs is only added in model
        // mode, where Already Checked is also present, so no gap appears in practice.
        ++gridBagConstraints.gridy;

        excludeTablesWithBugsCheckBox = new FindDuplicatesCheckBox("With Bugs", false);
        if (isModelBugsMain) {
            excludeTablesWithBugsCheckBox.setToolTipText("Select if you wish to exclude tables with bugs from the display.");
            excludeTablesWithBugsCheckBox.addItemListener(new ExcludeCheckBoxItemListener());
            excludeTablesWithBugsCheckBox.setBackground(getBackground());
            add(excludeTablesWithBugsCheckBox, gridBagConstraints);
        }
    }
    
    
    /**
     * Navigation keys return early, while any other key, including modifiers such as Shift, marks
     * the filters as edited. Typed events report VK_UNDEFINED as their key code, so they never
     * match the list. For example, pressing Left sends a press and a release that both return,
     * while typing "a" sends a press, a typed event and a release, and each one recolours the
     * buttons.
     */
    void processThisKeyEvent(KeyEvent e) {
        // navigation keys and Insert (155) do not change the filter text
        if (e.getKeyCode() == KeyEvent.VK_LEFT  ||
                e.getKeyCode() == KeyEvent.VK_RIGHT ||
                e.getKeyCode() == KeyEvent.VK_UP    ||
                e.getKeyCode() == KeyEvent.VK_DOWN  ||
                e.getKeyCode() == KeyEvent.VK_HOME  ||
                e.getKeyCode() == KeyEvent.VK_END   ||
                e.getKeyCode() == KeyEvent.VK_PAGE_UP      ||
                e.getKeyCode() == KeyEvent.VK_PAGE_DOWN ||
                e.getKeyCode() == 155 ) {
            return;
        }
        // Red tells the user the filters have changed and have not yet been applied.
        applySchemaNameFilterButton.setForeground(Color.red);
        clearSchemaNameFilterButton.setForeground(Color.red);
    }
    
    /**
     * Shared by the checkbox, comparator and spinner listeners, and public so outside code can
     * flag pending changes too.
     */
    public void processThisEvent() {
        applySchemaNameFilterButton.setForeground(Color.red);
        clearSchemaNameFilterButton.setForeground(Color.red);
    }

    /**
     * Restores the same dark green that resetToFactoryValues uses.
     */
    public void setAllFilterColours() {
        applySchemaNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        clearSchemaNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }

    /**
     * Returns false at the first control that differs from its default. A control is checked only
     * when isVisible reports true. Text is compared untrimmed, so a field holding just " " counts
     * as changed here, while isDoFiltersExist, which trims, treats it as empty.
     */
    public boolean isAtFactoryValues() {
        if (schemaNameFilterTextField.isVisible() && !schemaNameFilterTextField.getText().equals("")) {
            return false;
        }
        if (tableNameFilterTextField.isVisible() && !tableNameFilterTextField.getText().equals("")) {
            return false;
        }
        if (columnNameFilterTextField.isVisible() && !columnNameFilterTextField.getText().equals("")) {
            return false;
        }
        // An index above 0 means "<=" or "=" was chosen.
        if (rowCountComboBox.isVisible() && rowCountComboBox.getSelectedIndex() > 0) {
            return false;
        }
        if (rowCountSpinner.isVisible() && ((Integer) rowCountSpinner.getValue()).intValue() > 0) {
            return false;
        }
        
        
        // The system checkbox defaults to selected, so here it is the unselected state that
        // differs from the default.
        if (excludeSystemTablesCheckBox.isVisible() && !excludeSystemTablesCheckBox.isSelected()) {
            return false;
        }
        
        if (excludeTablesWithModelEntriesCheckBox.isVisible() && excludeTablesWithModelEntriesCheckBox.isSelected()) {
            return false;
        }
        
        if (excludeTablesWithCustomSQLsCheckBox.isVisible() && excludeTablesWithCustomSQLsCheckBox.isSelected()) {
            return false;
        }
        
        if (excludeTablesAlreadyModelledCheckBox.isVisible() && excludeTablesAlreadyModelledCheckBox.isSelected()) {
            return false;
        }
        
        if (excludeTablesAlreadyCheckedCheckBox.isVisible() && excludeTablesAlreadyCheckedCheckBox.isSelected()) {
            return false;
        }
        
        if (excludeTablesWithBugsCheckBox.isVisible() && excludeTablesWithBugsCheckBox.isSelected()) {
            return false;
        }
        
        return true;
    }

    /**
     * Sets every control, whether added or not. Changing a checkbox, the combo selection or the
     * spinner value fires their listeners, which turn the buttons red, so the green colours must
     * be set last, after all values are restored.
     */
    public void resetToFactoryValues() {
        schemaNameFilterTextField.setText("");
        tableNameFilterTextField.setText("");
        columnNameFilterTextField.setText("");
        
        rowCountComboBox.setSelectedIndex(0);
        rowCountSpinner.setValue(0);
        
        excludeSystemTablesCheckBox.setSelected(true);
        
        excludeTablesWithModelEntriesCheckBox.setSelected(false);
        excludeTablesWithCustomSQLsCheckBox.setSelected(false);
        excludeTablesAlreadyModelledCheckBox.setSelected(false);
        excludeTablesAlreadyCheckedCheckBox.setSelected(false);
        excludeTablesWithBugsCheckBox.setSelected(false);
        
        // Uses the same text as in the constructor.
        tableCountBoldJLabel.setText("Tables : 0, Selected : 0.");
        applySchemaNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        clearSchemaNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }
    
    /**
     * True when any of the three pattern fields holds non-whitespace text, whether or not the
     * field is visible; row count and checkboxes are ignored. For example, a table field of "  "
     * with the other two empty gives false.
     */
    public boolean isDoFiltersExist() {
        if (schemaNameFilterTextField.getText().trim().equals("") && 
                tableNameFilterTextField.getText().trim().equals("") && 
                columnNameFilterTextField.getText().trim().equals("")) {
            return false;
        } else {
            return true;
        }
    }
}
