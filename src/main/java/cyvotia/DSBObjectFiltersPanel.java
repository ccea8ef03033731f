/*
 * Builds a Swing form on one GridBagLayout with three name-pattern text fields, each with a browse
 * button, plus apply and clear buttons, a table count label and a check box for excluding system
 * tables. Edits to a text field (other than cursor-movement keys) and toggles of the check box
 * turn the apply and clear buttons red; setAllFilterColours or resetToFactoryValues turn them dark
 * green. Apply and clear clicks go straight to the SchemaCenterMain given to the constructor. Each
 * browse button builds a BrowseDatabaseObjectTypesDialog bound to its own text field.
 */
package cyvotia;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIApplyFilterButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearFilterButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFilterBrowseButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import rallevan.BrowseDatabaseObjectTypesDialog;
import rallevan.SchemaCenterMain;

import renmera.InsetsStaticObjects;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;

public class DSBObjectFiltersPanel extends javax.swing.JPanel
{

    /**
     * Keys passed to BrowseDatabaseObjectTypesDialog with the matching text field; compare against
     * the constants rather than retyped text, since COLUMN_NAMES holds a space where the other two
     * hold underscores.
     */
    public static final String SCHEMA_NAMES = "SCHEMA_NAMES";
    public static final String TABLE_NAMES = "TABLE_NAMES";
    public static final String COLUMN_NAMES = "COLUMN NAMES";

    /**
     * Receives every apply and clear click; assigned only in the constructor.
     */
    private SchemaCenterMain dsbDialog;

    /**
     * Starts selected, and selected is the factory state that isAtFactoryValues checks and
     * resetToFactoryValues restores.
     */
    public final FindDuplicatesCheckBox excludeSystemTablesCheckBox;
    public final FindDuplicatesTextField schemaNameFilterTextField;
    public final FindDuplicatesTextField tableNameFilterTextField;
    public final FindDuplicatesTextField columnNameFilterTextField;
    public final FindDuplicatesUIApplyFilterButton applySchemaNameFilterButton;
    private final FindDuplicatesUIClearFilterButton clearSchemaNameFilterButton;
    /**
     * This class only ever sets it to "Tables : 0, Selected : 0.", at construction and in
     * resetToFactoryValues.
     */
    public final FindDuplicatesBoldJLabel tableCountBoldJLabel;

    /**
     * Passed as the owner of every browse dialog.
     */
    private final FindDuplicatesJFrame parentFrame;


    /**
     * The three browse listeners differ only in the text field and key constant they pass, and
     * each click constructs a new dialog.
     */
    private final class BrowseSchemaNamesActionListener implements java.awt.event.ActionListener
    {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            new BrowseDatabaseObjectTypesDialog(parentFrame, DSBObjectFiltersPanel.this, schemaNameFilterTextField, SCHEMA_NAMES);
        }

    }
    private final class BrowseTableNamesActionListener implements java.awt.event.ActionListener
    {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            new BrowseDatabaseObjectTypesDialog(parentFrame, DSBObjectFiltersPanel.this, tableNameFilterTextField, TABLE_NAMES);
        }

    }

    private final class BrowseColumnNamesActionListener implements java.awt.event.ActionListener
    {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            new BrowseDatabaseObjectTypesDialog(parentFrame, DSBObjectFiltersPanel.this, columnNameFilterTextField, COLUMN_NAMES);
        }

    }

    /**
     * Only forwards the click; the button colours are not reset here.
     */
    private final class ApplyFilterActionListener implements java.awt.event.ActionListener
    {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            dsbDialog.applyObjectFilterAction();
        }
    }

    /**
     * Only forwards the click, like the apply listener.
     */
    private final class ClearFilterActionListener implements java.awt.event.ActionListener
    {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            dsbDialog.clearObjectFilterAction();
        }
    }

    /**
     * All three callbacks route to processThisKeyEvent, so one keystroke reaches it up to three
     * times.
     */
    private final class FilterTextFieldKeyListener extends java.awt.event.KeyAdapter
    {

        /**
         * Cursor movement keys are ignored by processThisKeyEvent, as they should not fire off a setting
         * of filter button colours.
         */
        @Override
        public void keyPressed(KeyEvent e)
        {
            processThisKeyEvent(e);
        }

        @Override
        public void keyReleased(KeyEvent e)
        {
            processThisKeyEvent(e);
        }

        @Override
        public void keyTyped(KeyEvent e)
        {
            // Typed events carry VK_UNDEFINED as their key code, so this call always reaches the
            // red-marking branch; navigation keys fire no typed event, so they are not affected.
            processThisKeyEvent(e);
        }
    }

    /**
     * A change in either direction marks the buttons red.
     */
    private final class ExcludeCheckBoxItemListener implements java.awt.event.ItemListener
    {

        @Override
        public void itemStateChanged(java.awt.event.ItemEvent e)
        {
            processThisEvent();
        }

    }

    /**
     * Rows 1 to 3 hold label, pattern field and browse button in columns 0 to 2, row 5 the apply
     * and clear pair, then spacer and count rows, with the exclude block in column 4 at rows 0 and
     * 1. One constraints object is reused, so every change to gridx, gridy or anchor carries into
     * each later add.
     */
    public DSBObjectFiltersPanel(FindDuplicatesJFrame parentFrame, SchemaCenterMain dsbDialog)
    {

        this.parentFrame = parentFrame;
        this.dsbDialog = dsbDialog;

        //Set the basic layout manager of the pane.
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        // Every cell shares the same one-pixel insets.
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        add(new FindDuplicatesBoldJLabel("Schema Name Pattern(s)"), gridBagConstraints);

        gridBagConstraints.gridx++; //1                
        schemaNameFilterTextField = new FindDuplicatesTextField("", 22);
        schemaNameFilterTextField.setToolTipText("<HTML>Enter one or more schema patterns (as regular expressions), separated by commas.</HTML>");
        add(schemaNameFilterTextField, gridBagConstraints);
        // Each field gets its own listener instance, but all three report to the same
        // processThisKeyEvent.
        schemaNameFilterTextField.addKeyListener(new FilterTextFieldKeyListener());
        schemaNameFilterTextField.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        schemaNameFilterTextField.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        gridBagConstraints.gridx++; //2
        FindDuplicatesUIFilterBrowseButton schemaNameFilterBrowseButton = new FindDuplicatesUIFilterBrowseButton();
        schemaNameFilterBrowseButton.addActionListener(new BrowseSchemaNamesActionListener());
        add(schemaNameFilterBrowseButton, gridBagConstraints);

        // Row 2 holds the table pattern.
        gridBagConstraints.gridx = 0; // 0
        gridBagConstraints.gridy++;  // 2
        add(new FindDuplicatesBoldJLabel("Table Name Pattern(s)"), gridBagConstraints);

        gridBagConstraints.gridx++; //1                 
        tableNameFilterTextField = new FindDuplicatesTextField("", 22);
        tableNameFilterTextField.setToolTipText("<HTML>Enter one or more table patterns (as regular expressions), separated by commas.</HTML>");
        add(tableNameFilterTextField, gridBagConstraints);
        tableNameFilterTextField.addKeyListener(new FilterTextFieldKeyListener());
        tableNameFilterTextField.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        tableNameFilterTextField.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        gridBagConstraints.gridx++; //2
        FindDuplicatesUIFilterBrowseButton tableNameFilterBrowseButton = new FindDuplicatesUIFilterBrowseButton();
        tableNameFilterBrowseButton.addActionListener(new BrowseTableNamesActionListener());
        add(tableNameFilterBrowseButton, gridBagConstraints);

        // Row 3 holds the column pattern.
        gridBagConstraints.gridx = 0; //0
        gridBagConstraints.gridy++;   // 3

        // The field is created before the label is added, but grid position comes only from gridx
        // and gridy, so the row matches the two above.
        columnNameFilterTextField = new FindDuplicatesTextField("", 22);
        add(new FindDuplicatesBoldJLabel("Column Name Pattern(s)"), gridBagConstraints);
        gridBagConstraints.gridx++;   //1
        columnNameFilterTextField.setToolTipText("<HTML>Enter one or more column patterns (as regular expressions), separated by commas.</HTML>");
        add(columnNameFilterTextField, gridBagConstraints);
        columnNameFilterTextField.addKeyListener(new FilterTextFieldKeyListener());
        columnNameFilterTextField.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        columnNameFilterTextField.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        gridBagConstraints.gridx++; //2
        FindDuplicatesUIFilterBrowseButton columnNameFilterBrowseButton = new FindDuplicatesUIFilterBrowseButton();
        columnNameFilterBrowseButton.addActionListener(new BrowseColumnNamesActionListener());

        add(columnNameFilterBrowseButton, gridBagConstraints);

        gridBagConstraints.gridx = 0; // 0
        gridBagConstraints.gridy++;  // 4
        gridBagConstraints.gridx++;

        // Row 5, column 1: apply and clear share a nested FlowLayout panel so both sit in one grid
        // cell under the pattern fields.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy++;
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        applySchemaNameFilterButton = new FindDuplicatesUIApplyFilterButton();
        applySchemaNameFilterButton.addActionListener(new ApplyFilterActionListener());
        buttonsPanel.add(applySchemaNameFilterButton);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;

        clearSchemaNameFilterButton = new FindDuplicatesUIClearFilterButton();
        clearSchemaNameFilterButton.addActionListener(new ClearFilterActionListener());
        buttonsPanel.add(clearSchemaNameFilterButton);
        add(buttonsPanel, gridBagConstraints);

        // Row 6 holds a blank label as vertical spacing.
        gridBagConstraints.gridy++;

        add(new FindDuplicatesBoldJLabel("   "), gridBagConstraints);

        gridBagConstraints.gridx = 1;           // 1
        gridBagConstraints.gridy++;                // 7

        // Row 7, column 1; this is the same text resetToFactoryValues writes.
        tableCountBoldJLabel = new FindDuplicatesBoldJLabel("Tables : 0, Selected : 0.");
        add(tableCountBoldJLabel, gridBagConstraints);
        gridBagConstraints.gridx = 0;           // 0
        gridBagConstraints.gridy++;              // 8

        // Row 8 holds another blank spacer, in column 0.
        add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);

        // A blank label in column 3 of row 0 separates the exclude block from the browse buttons.
        gridBagConstraints.gridx = 3;           // 3
        gridBagConstraints.gridy = 0;                // 0

        add(new FindDuplicatesBoldJLabel("     "), gridBagConstraints);

        // The anchor switches to WEST here and stays so for the check box, left-aligning both in
        // column 4.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridx = 4;           // 4
        gridBagConstraints.gridy = 0;                // 0
        add(new FindDuplicatesBoldJLabel("  Exclude Tables ... "), gridBagConstraints);

        gridBagConstraints.gridy++;               //1
        // Constructed selected, the factory state.
        excludeSystemTablesCheckBox = new FindDuplicatesCheckBox("Internal (System)", true);
        excludeSystemTablesCheckBox.setToolTipText("Select if you wish to exclude system tables from the display.");
        excludeSystemTablesCheckBox.addItemListener(new ExcludeCheckBoxItemListener());
        add(excludeSystemTablesCheckBox, gridBagConstraints);
        // Takes the panel's background so the box matches the form.
        excludeSystemTablesCheckBox.setBackground(getBackground());

        gridBagConstraints.gridy++;               //2

    }

    /**
     * Marks the filter buttons as changed, unless the key only moves the cursor.
     */
    void processThisKeyEvent(KeyEvent keyEvent)
    {
        // The key code is tested against nine navigation keys, and each empty branch leaves the
        // colours untouched. For example, typing 'a' fires pressed, typed and released, and all
        // three turn the buttons red, while Left Arrow fires only pressed and released, and
        // neither does.
        if (keyEvent.getKeyCode() == KeyEvent.VK_LEFT) // Going left does not change anything
        {
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_RIGHT) // Going right does not change anything.
        {
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_UP) // Going up does not change anything.
        {
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) // Going down does not change anything.
        {
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_HOME) // Pressing Home - does not change anything.
        {
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_END) // Pressing End - does not change anything.
        {
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_PAGE_UP) // Pressing Page Up - does not change anything.
        {
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_PAGE_DOWN) // Pressing Pade Down - does not change anything.
        {
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_INSERT) // Pressing Insert - does not change anything - in our case, anyway.
        {
        } else // Anything else ...
        {
            // Every other key lands here, including Backspace, Delete, Tab and modifiers such as
            // Shift.
            applySchemaNameFilterButton.setForeground(Color.red);
            clearSchemaNameFilterButton.setForeground(Color.red);
        }
    }

    /**
     * Unconditional form of the red marker; the check box listener calls it, and as a public
     * method it is open to other callers.
     */
    public void processThisEvent()
    {
        applySchemaNameFilterButton.setForeground(Color.red);
        clearSchemaNameFilterButton.setForeground(Color.red);
    }

    /**
     * Resets the filter buttons to their default colour.
     */
    public void setAllFilterColours()
    {
        // The same dark green resetToFactoryValues uses, replacing the red set by processThisEvent
        // or processThisKeyEvent.
        applySchemaNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        clearSchemaNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }

    /**
     * Indicates whether the filters panel is at factory values.
     */
    public boolean isAtFactoryValues()
    {
        // A field counts only while visible, so a hidden field holding text still reads as
        // factory. Text is not trimmed: a field holding "  " returns false here, yet
        // isDoFiltersExist trims it and treats it as empty.
        if ((schemaNameFilterTextField.isVisible() == true)
                && (schemaNameFilterTextField.getText().equals("") == false))
        {
            return false;
        }

        if ((tableNameFilterTextField.isVisible() == true)
                && (tableNameFilterTextField.getText().equals("") == false))
        {
            return false;
        }
        if ((columnNameFilterTextField.isVisible() == true)
                && (columnNameFilterTextField.getText().equals("") == false))
        {
            return false;
        }

        // The factory state is selected, so an unselected visible box means the panel has changed.
        if ((excludeSystemTablesCheckBox.isVisible() == true)
                && (excludeSystemTablesCheckBox.isSelected() == false))
        {
            return false;
        }

        // If we get this far, the filters panel is at factory values.
        return true;
    }

    /**
     * Reset values to factory values.
     */
    public void resetToFactoryValues()
    {
        // setText produces no key events, so clearing the fields does not trigger the red marker.
        schemaNameFilterTextField.setText("");
        tableNameFilterTextField.setText("");
        columnNameFilterTextField.setText("");

        // Same count text the constructor shows.
        tableCountBoldJLabel.setText("Tables : 0, Selected : 0.");

        applySchemaNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        clearSchemaNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        // Matches the constructor default and the state isAtFactoryValues expects.
        excludeSystemTablesCheckBox.setSelected(true);
    }

    /**
     * Indicate if there are any filter strings to apply.
     */
    public boolean isDoFiltersExist()
    {
        // Only the three texts matter, trimmed and regardless of visibility. The check box is
        // ignored, so with all fields blank this returns false even when the box is unselected.
        if (schemaNameFilterTextField.getText().trim().equals("")
                && tableNameFilterTextField.getText().trim().equals("")
                && columnNameFilterTextField.getText().trim().equals(""))
        {
            return false;
        } else
        {
            return true;
        }
    }
}
