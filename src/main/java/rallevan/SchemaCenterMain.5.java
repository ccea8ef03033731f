package rallevan;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveSchemaCenterFileButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewToolTipsJCheckBoxMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ClearOldExternalEditorFilesArea;
import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.FileUtilityFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.SystemUtilities;

import renmera.FindDuplicatesProcessObject;
import renmera.InsetsStaticObjects;

import cyvotia.DSBObjectFiltersPanel;
import cyvotia.RedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;

public class SchemaCenterMain extends FindDuplicatesJDialog {

    private String originalColumnNameEquivalentsTextAreaText = "";
    private FindDuplicatesJCheckBoxMenuItem columnHighlightingCheckBoxMenuItem;

    private int schemaCenterFileErrors;

    /**
     * Undoes every edit on the applicable text area in one action. If an undo throws, the loop
     * stops and the catch is reached before the re-render and the menu refresh, so neither runs.
     */
    private final class UndoAllActionListener implements ActionListener {

        public void actionPerformed(ActionEvent actionEvent) {
            try {
                while (getApplicableTextArea().getUndoManager().canUndo()) {
                    getApplicableTextArea().getUndoManager().undo();
                }
                // The pane is rendered once after the whole loop rather than after each step.
                renderApplicableTextPane();
                updateEditMenuUndoRedoMenuItems();
            }
            catch (javax.swing.undo.CannotUndoException cue) {
                // do nothing
            }
        }
    }

    /**
     * Mirror of UndoAllActionListener: redoes until canRedo is false. A CannotRedoException skips
     * the re-render and the menu refresh.
     */
    private final class RedoAllActionListener implements ActionListener {

        public void actionPerformed(ActionEvent actionEvent) {
            try {
                while (getApplicableTextArea().getUndoManager().canRedo()) {
                    getApplicableTextArea().getUndoManager().redo();
                }
                renderApplicableTextPane();
                updateEditMenuUndoRedoMenuItems();
            }
            catch (javax.swing.undo.CannotRedoException cue) {
                // do nothing
            }
        }
    }

    private final class InitialiseUndoActionListener implements ActionListener {

        public void actionPerformed(ActionEvent actionEvent) {
            // discardAllEdits clears both undo and redo history, so the edit menu items must be
            // refreshed afterwards.
            getApplicableTextArea().getUndoManager().discardAllEdits();
            updateEditMenuUndoRedoMenuItems();
        }
    }

    /**
     * Fires on both select and deselect, so highlighting is reapplied whichever way the box is
     * toggled.
     */
    private final class ColumnHighlightingCheckBoxMenuItemListener implements ItemListener {

        public void itemStateChanged(ItemEvent itemEvent) {
            highlightDisplay();
        }
    }

    private final class ViewColumnNameEquivalentsSuggestionsActionListener implements ActionListener {

        public void actionPerformed(ActionEvent actionEvent) {
            viewColumnNameEquivalentsSuggestionsAction();
        }
    }
    private final FindDuplicatesTextArea columnNameEquivalentsTextArea;
    private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable;
    private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesUnFilteredJListJTable;

    private FindDuplicatesBoldJLabel matchingTablesAndColumnsLabel = new FindDuplicatesBoldJLabel("");
    private JScrollPane tablesWithSameStructureScrollPane;
    private JScrollPane tablesWithSamePrimaryKeyScrollPane;
    private JScrollPane tablesWithSameColumnNameScrollPane;
    private JScrollPane databaseModelSummaryScrollPane;
    private JScrollPane abbreviatedTableEntriesInDatabaseModelScrollPane;
    private JScrollPane otherTableDetailsScrollPane;
    private String definedColumnNameEquivalents = "";
    private FindDuplicatesPlainJListJTable tablesWithIdenticalStructureJTable;
    private FindDuplicatesPlainJListJTable tablesWithSamePrimaryKeyJTable;
    private FindDuplicatesPlainJListJTable tablesWithSameColumnNameJTable;
    private FindDuplicatesPlainJListJTable databaseModelSummaryJTable;
    private FindDuplicatesPlainJListJTable abbreviatedTableEntriesInDatabaseModelJTable;
    private FindDuplicatesPlainJListJTable otherTableDetailsJTable;
    private String[] columnTitles = {"Schema",
        "Table",
        "Column",
        "Type",
        "Length",
        "Decimal Places",
        "Nulls",
        "Default Value",
        "AutoIncrement",
        "PK Column",
        "Remarks",
        "Position",
        "Data Class",
        "Min Value",
        "Max Value"};
    private JSplitPane summaryCenterSplitPane;
    private JPanel infoCenterPanel;
    private FindDuplicatesUISaveSchemaCenterFileButton saveSchemaCenterFileButton;
    private FindDuplicatesJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
    private DSBObjectFiltersPanel dsbFiltersPanel;
    private JScrollPane genericFiltersScrollPane;
    private JScrollPane columnNameEquivalentsScrollPane;
    private FindDuplicatesJFrame parentFrame;
    private FindDuplicatesJTabbedPane tabbedPane;
    private FindDuplicatesJMenuItem undoMenuItem;
    private FindDuplicatesJMenuItem undoAllMenuItem;
    private FindDuplicatesJMenuItem redoMenuItem;
    private FindDuplicatesJMenuItem redoAllMenuItem;
    private FindDuplicatesJMenuItem initialiseUndoMenuItem;
    private FindDuplicatesTextArea coverageTextArea;
    private JScrollPane coverageScrollPane;
    private RedButtonPanel redButtonPanel;

    public SchemaCenterMain(FindDuplicatesJFrame parentFrame) {
        // The third argument makes the dialog modal over parentFrame.
        super(parentFrame, "Database Schema Center 2.00", true);

        JMenuBar menuBar;
        FindDuplicatesJMenuItem menuItem;

        this.parentFrame = parentFrame;

        // Called before any file helper is used below or in runProcess.
        FileUtilityFunctions.initialise();

        getContentPane().setLayout(new BorderLayout());

        //set menus and menu items
        FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
        FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
        FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();

        menuBar = new JMenuBar();
        ClassLoader classLoader = getClass().getClassLoader();


		//file menu items
        //reload Schema Center file
        final FindDuplicatesJMenuItem reloadSchemaCenterFileMenuItem = new FindDuplicatesJMenuItem("Reload Schema Center File");
        reloadSchemaCenterFileMenuItem.addActionListener(new LoadSchemaCenterFileActionListener());
        reloadSchemaCenterFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
        // This is evaluated before the background load, from the parent frame's connection
        // details. It is refreshed after the load.
        reloadSchemaCenterFileMenuItem.setEnabled(SchemaCenterHelper.isSchemaCenterFileExistAndWritable(parentFrame.hostURL, parentFrame.hostDatabaseType, parentFrame.userName, parentFrame.isConnectedToDatabase, parentFrame.systemSchemaCenterFilesDirectory));
        reloadSchemaCenterFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_L,
                java.awt.event.InputEvent.CTRL_MASK));
        fileMenu.add(reloadSchemaCenterFileMenuItem);

        //add menu separator
        fileMenu.add(new FindDuplicatesMenuSeparator());

        //save Schema Center file
        menuItem = new FindDuplicatesJMenuItem("Save Schema Center File");
        menuItem.addActionListener(new SaveSchemaCenterFileActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S,
                java.awt.event.InputEvent.CTRL_MASK));
        fileMenu.add(menuItem);

        //add menu separator
        fileMenu.add(new FindDuplicatesMenuSeparator());

        //close form
        fileMenu.add(menuItem = new FindDuplicatesJMenuItem("Close"));
        menuItem.addActionListener(new CloseActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,
                java.awt.event.InputEvent.CTRL_MASK));


        //edit menu items
        //undo menu item
        undoMenuItem = new FindDuplicatesJMenuItem("Undo");
        undoMenuItem.addActionListener(new UndoActionListener());
        undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
        undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(undoMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //undo all menu item
        undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
        undoAllMenuItem.addActionListener(new UndoAllActionListener());
        undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
        undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z,
                java.awt.event.InputEvent.CTRL_MASK + java.awt.event.InputEvent.SHIFT_MASK));
        editMenu.add(undoAllMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //redo menu item
        redoMenuItem = new FindDuplicatesJMenuItem("Redo");
        redoMenuItem.addActionListener(new RedoActionListener());
        redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
        redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Y,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(redoMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //redo all menu item
        redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
        redoAllMenuItem.addActionListener(new RedoAllActionListener());
        redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
        redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Y,
                java.awt.event.InputEvent.CTRL_MASK + java.awt.event.InputEvent.SHIFT_MASK));
        editMenu.add(redoAllMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //initialise undo menu item
        initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Initialise Undo");
        initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
        initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
        initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_U,
                java.awt.event.InputEvent.CTRL_MASK + java.awt.event.InputEvent.SHIFT_MASK + java.awt.event.InputEvent.ALT_MASK));
        editMenu.add(initialiseUndoMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //populate display with default Schema Center entries
        menuItem = new FindDuplicatesJMenuItem("Populate Display With Default Schema Center Entries");
        menuItem.addActionListener(new PopulateWithDefaultSchemaCenterEntriesActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/PopulateWithDefaultSchemaCenterEntries16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);
        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //refresh database (imported and exported keys) section of SchemaCenter entries
        menuItem = new FindDuplicatesJMenuItem("Refresh Imported And Exported Keys Section");
        menuItem.addActionListener(new RefreshDatabaseImportedExportedKeysSectionActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UpdateFromDatabase16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_U,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        // This menu item exists only when the dialog is opened from the "Database Table
        // Relationships Bugs" module, the same module that gets the extra info panes.
        if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")) {
            //add menu separator
            editMenu.add(new FindDuplicatesMenuSeparator());

            //refresh entries derived from database model section of SchemaCenter entries
            menuItem = new FindDuplicatesJMenuItem("Refresh Entries Derived From Database Model Section");
            menuItem.addActionListener(new RefreshEntriesDerivedFromDatabaseModelSectionActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UpdateFromModel16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A,
                    java.awt.event.InputEvent.CTRL_MASK));
            editMenu.add(menuItem);
        }
        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //refresh entries derived from database based on identical column names section of SchemaCenter entries
        menuItem = new FindDuplicatesJMenuItem("Refresh Entries Based On Identical Column Names Section");
        menuItem.addActionListener(new RefreshDefaultEntriesBasedOnIdenticalColumnNamesSectionActionListener());
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D,
                java.awt.event.InputEvent.CTRL_MASK));
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RefreshEntriesBaseOnIdenticalColumnNames16.gif"));
        editMenu.add(menuItem);
        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //remove all entries
        menuItem = new FindDuplicatesJMenuItem("Remove All Entries");
        menuItem.addActionListener(new RemoveAllEntriesActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ClearField16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());


        //tidy display
        menuItem = new FindDuplicatesJMenuItem("Tidy Display");
        menuItem.addActionListener(new TidyDisplayActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TidyDisplay16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);
        if (schemaCenterFileErrors > 0) {
            menuItem.setEnabled(false);
        }

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //discard changes
        menuItem = new FindDuplicatesJMenuItem("Discard Changes");
        menuItem.addActionListener(new DiscardChangesActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Cancel16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //column name equivalents suggestions
        FindDuplicatesJMenuItem viewColumnNameEquivalentsSuggestionsMenuItem = new FindDuplicatesJMenuItem("Column Name Equivalents Suggestions");
        viewColumnNameEquivalentsSuggestionsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ColumnNameEquivalentsSuggestions16.gif"));
        editMenu.add(viewColumnNameEquivalentsSuggestionsMenuItem);
        viewColumnNameEquivalentsSuggestionsMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I,
                java.awt.event.InputEvent.CTRL_MASK));
        viewColumnNameEquivalentsSuggestionsMenuItem.addActionListener(new ViewColumnNameEquivalentsSuggestionsActionListener());

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //expand Schema Center file window
        menuItem = new FindDuplicatesJMenuItem("Expand Schema Center File Window");
        menuItem.addActionListener(new ExpandWindowActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExpandWindow16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //shrink Schema Center file window
        menuItem = new FindDuplicatesJMenuItem("Shrink Schema Center File Window");
        menuItem.addActionListener(new ShrinkWindowActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ShrinkWindow16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_K,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        // The initial checked state is set before the listener is added, so no highlight call
        // fires during construction.
        columnHighlightingCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Column Highlighting", true);
        columnHighlightingCheckBoxMenuItem.addItemListener(new ColumnHighlightingCheckBoxMenuItemListener());
        viewMenu.add(columnHighlightingCheckBoxMenuItem);

        //add menu separator
        viewMenu.add(new FindDuplicatesMenuSeparator());

		//view tooltips
        viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem();
        viewMenu.add(viewToolTipsCheckBoxMenuItem);

        //add menu separator
        viewMenu.add(new FindDuplicatesMenuSeparator());

        //control tooltips
        FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips");
        viewMenu.add(viewControlToolTipsMenuItem);
        viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));
        viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ControlToolTips16.gif"));
        viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E,
                java.awt.event.InputEvent.CTRL_MASK + java.awt.event.InputEvent.SHIFT_MASK));

        //add menu separator
        viewMenu.add(new FindDuplicatesMenuSeparator());

        //repaint screen
        FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(parentFrame);
        viewMenu.add(viewRepaintScreenMenuItem);


        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(viewMenu);

        setJMenuBar(menuBar);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;

        //do insets
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        //SOUTH PANEL
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        southPanel.setBorder(BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(southPanel.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));


        //save schema center file button
        gridBagConstraints.gridx++;
        saveSchemaCenterFileButton = new FindDuplicatesUISaveSchemaCenterFileButton();
        saveSchemaCenterFileButton.addActionListener(new SaveSchemaCenterFileActionListener());
        saveSchemaCenterFileButton.setMnemonic('S');
        southPanel.add(saveSchemaCenterFileButton);

        //close button
        gridBagConstraints.gridx++;
        FindDuplicatesUICloseButton closeApplicationButton = new FindDuplicatesUICloseButton();
        closeApplicationButton.setMnemonic('C');
        closeApplicationButton.addActionListener(new CloseActionListener());
        southPanel.add(closeApplicationButton);


        //CENTER PANEL
        gridBagConstraints.gridy++;

        //column names equivalents text area
        columnNameEquivalentsTextArea = new FindDuplicatesTextArea("", 15, 15);
        // The Schema Center file text is edited here directly. Line wrap is off, so each entry
        // stays on its own line.
        columnNameEquivalentsTextArea.setEditable(true);
        columnNameEquivalentsTextArea.setLineWrap(false);
        columnNameEquivalentsTextArea.setFont(new java.awt.Font("Courier New",
                Font.BOLD,
                SystemPreferences.getFieldFontSize()));
        columnNameEquivalentsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
        columnNameEquivalentsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        columnNameEquivalentsTextArea.addMouseListener(new ColumnNameEquivalentsTextPaneMouseListener());
        columnNameEquivalentsTextArea.setTransferHandler(new DNDTransferHandler());
        columnNameEquivalentsTextArea.addKeyListener(new ColumnNameEquivalentsTextPaneKeyListener());
        // definedColumnNameEquivalents is still "" here, so the text area starts empty. Its
        // content comes from loadSchemaCenterFileAction inside the background process.
        columnNameEquivalentsTextArea.setText(definedColumnNameEquivalents);
        columnNameEquivalentsTextArea.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        coverageTextArea = new FindDuplicatesTextArea("", 15, 15);
        // The errors pane is read-only and shown in red beneath the editable file text.
        coverageTextArea.setEditable(false);
        coverageTextArea.setLineWrap(false);
        coverageTextArea.setFont(new java.awt.Font("Courier New",
                Font.BOLD,
                SystemPreferences.getFieldFontSize()));
        coverageTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
        coverageTextArea.setForeground(Color.red);
        coverageTextArea.setText("");
        coverageTextArea.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        coverageScrollPane = new JScrollPane(coverageTextArea);
        coverageScrollPane.setBorder(BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "Schema Center File - Errors",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(coverageScrollPane.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));

        //INFO CENTER PANEL
        if (parentFrame.systemCalledByModuleName.equals("Database Schema Bugs")) {
            // With a non-zero row count, GridLayout works out the columns from how many panes are
            // added. The "Database Table Relationships Bugs" module adds 6 panes, giving 2 x 3.
            // Every other module adds 4, giving 2 x 2, even under the 2 x 3 constraint.
            infoCenterPanel = new JPanel(new GridLayout(2, 2));
        } else {
            infoCenterPanel = new JPanel(new GridLayout(2, 3));
        }

        // Each table starts with a single empty cell and its header titles. This gives it a column
        // model before runProcess supplies the real data.
        tablesWithIdenticalStructureJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Tables"}, null, null, null);
        tablesWithSamePrimaryKeyJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Tables"}, null, null, null);
        tablesWithSameColumnNameJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Table"}, null, null, null);
        databaseModelSummaryJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Table Relationships"}, null, null, null);
        abbreviatedTableEntriesInDatabaseModelJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Abbreviated Table Relationships Entries"}, null, null, null);
        // The only two-column info table: Key and Value.
        otherTableDetailsJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{"", ""}}, new String[]{"Key", "Value"}, null, null, null);

		//do not show horizontal grid lines
        tablesWithIdenticalStructureJTable.setShowHorizontalLines(false);
        tablesWithSamePrimaryKeyJTable.setShowHorizontalLines(false);
        tablesWithSameColumnNameJTable.setShowHorizontalLines(false);
        databaseModelSummaryJTable.setShowHorizontalLines(false);
        abbreviatedTableEntriesInDatabaseModelJTable.setShowHorizontalLines(false);
        otherTableDetailsJTable.setShowHorizontalLines(false);

        tablesWithSameStructureScrollPane = new JScrollPane(tablesWithIdenticalStructureJTable);
        tablesWithSamePrimaryKeyScrollPane = new JScrollPane(tablesWithSamePrimaryKeyJTable);
        tablesWithSameColumnNameScrollPane = new JScrollPane(tablesWithSameColumnNameJTable);
        databaseModelSummaryScrollPane = new JScrollPane(databaseModelSummaryJTable);
        abbreviatedTableEntriesInDatabaseModelScrollPane = new JScrollPane(abbreviatedTableEntriesInDatabaseModelJTable);
        otherTableDetailsScrollPane = new JScrollPane(otherTableDetailsJTable);


        // Every info pane asks for the same 200 x 100 size, so GridLayout gives them equal cells.
        tablesWithSameStructureScrollPane.setPreferredSize(new Dimension((int) 200, (int) 100));
        tablesWithSamePrimaryKeyScrollPane.setPreferredSize(new Dimension((int) 200, (int) 100));
        tablesWithSameColumnNameScrollPane.setPreferredSize(new Dimension((int) 200, (int) 100));
        databaseModelSummaryScrollPane.setPreferredSize(new Dimension((int) 200, (int) 100));
        abbreviatedTableEntriesInDatabaseModelScrollPane.setPreferredSize(new Dimension((int) 200, (int) 100));
        otherTableDetailsScrollPane.setPreferredSize(new Dimension((int) 200, (int) 100));

        //set info panel borders
        updateInfoPanelBorders();
        infoCenterPanel.add(tablesWithSameStructureScrollPane);
        infoCenterPanel.add(tablesWithSamePrimaryKeyScrollPane);
        infoCenterPanel.add(tablesWithSameColumnNameScrollPane);

        // GridLayout fills cells row by row in the order panes are added. These two must come
        // before otherTableDetailsScrollPane, which is always placed last.
        if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")) {
            infoCenterPanel.add(databaseModelSummaryScrollPane);
            infoCenterPanel.add(abbreviatedTableEntriesInDatabaseModelScrollPane);
        }
        infoCenterPanel.add(otherTableDetailsScrollPane);

        columnNameEquivalentsScrollPane = new JScrollPane(columnNameEquivalentsTextArea);

        columnNameEquivalentsScrollPane.setBorder(BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(columnNameEquivalentsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));

        redButtonPanel = new RedButtonPanel(columnNameEquivalentsTextArea);
        FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanel);

        JPanel listAndButtonPanel = new JPanel(new BorderLayout());
        listAndButtonPanel.add("Center", columnNameEquivalentsScrollPane);
        listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

        tabbedPane = new FindDuplicatesJTabbedPane();
        tabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        tabbedPane.setFont(new Font(tabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

        JPanel mainPanel = new JPanel(new BorderLayout());
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                listAndButtonPanel,
                coverageScrollPane);
        // The divider sits at two thirds of the screen height. For example, 1080 / 3 * 2 gives 720
        // pixels for the file text above the errors pane.
        splitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() / (double) 3 * (double) 2));

        mainPanel.add("Center", splitPane);
        tabbedPane.addTab("Schema Center File", mainPanel);
        tabbedPane.setFocusable(false);

        //add split pane to combine infocenterpanel and tabbedpane
        summaryCenterSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                infoCenterPanel,
                tabbedPane);
        // The divider is at half the screen height (1080 / 3 * 1.5 = 540), giving the info grid
        // the top half above the tabbed pane.
        summaryCenterSplitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() / (double) 3 * 1.5));


        //EAST PANEL
        JPanel eastPanel = new JPanel(new BorderLayout());

        // Uses the fifteen columnTitles. The unfiltered copy created in runProcess uses the same
        // titles, so rows can pass between the two unchanged.
        columnsViewSchemaInconsistenciesJListJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, columnTitles, null, null, null);
        columnsViewSchemaInconsistenciesJListJTable.setRowSelectionAllowed(true);
        columnsViewSchemaInconsistenciesJListJTable.setColumnSelectionAllowed(false);
        // Only one row can be selected at a time, so the selection listener deals with a single
        // row.
        columnsViewSchemaInconsistenciesJListJTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        JScrollPane eastPanelScrollPane = new JScrollPane(columnsViewSchemaInconsistenciesJListJTable);

        //add function to add listselectionlistener to columnsviewschemainconsistenciesjlist
        javax.swing.ListSelectionModel listSelectionModel = columnsViewSchemaInconsistenciesJListJTable.getSelectionModel();

        //add mouse listener
        columnsViewSchemaInconsistenciesJListJTable.addMouseListener(new ColumnsViewSchemaInconsistenciesJListJTableMouseListener());

        listSelectionModel.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent) {
                addListSelectionListenerAction(listSelectionEvent);
            }
        });

        // Rows can be dragged from this table. The text area's DNDTransferHandler is what receives
        // a drop.
        columnsViewSchemaInconsistenciesJListJTable.setDragEnabled(true);

        dsbFiltersPanel = new DSBObjectFiltersPanel(parentFrame, this);
        // The filter panel's table count label is hidden in this dialog. Matching counts are shown
        // in matchingTablesAndColumnsLabel instead.
        dsbFiltersPanel.tableCountBoldJLabel.setVisible(false);

        genericFiltersScrollPane = new JScrollPane(dsbFiltersPanel);
        genericFiltersScrollPane.setBorder(BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "Filters",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(genericFiltersScrollPane.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));

        // From here on, the shared constraints centre components instead of anchoring them WEST.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;

        JPanel eastSouthNorthPanel = new JPanel(new GridBagLayout());
        eastSouthNorthPanel.setBorder(BorderFactory.createTitledBorder(""));
        // gridx and gridy were advanced while building the south panel, so they are reset before
        // placing the label in its own panel.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        eastSouthNorthPanel.add(matchingTablesAndColumnsLabel, gridBagConstraints);

        JSplitPane eastPanelSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, genericFiltersScrollPane, eastPanelScrollPane);

        eastPanel.add("Center", eastPanelSplitPane);
        eastPanel.add("South", eastSouthNorthPanel);

        eastPanelScrollPane.setBorder((javax.swing.border.Border) BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "Tables And Columns",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(eastPanelScrollPane.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));
        // A Swing component has only one parent. Adding eastPanel to mainCentralSplitPane below
        // moves it out of this East slot, so it is displayed only inside the split pane.
        add("East", eastPanel);

        //combine main central panel and east panel using a split pane
        JSplitPane mainCentralSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                summaryCenterSplitPane,
                eastPanel);
        // The int cast applies to width / 3 before the doubling, so the result is always even. For
        // example, a 1366-wide screen gives 455.33, truncated to 455, then 910 rather than 910.
        // Both panes are sized from the screen, not from this dialog.
        mainCentralSplitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() / (double) 3) * 2);
        add("Center", mainCentralSplitPane);

        add("South", southPanel);

        // Closing the window goes only through WindowClosingWindowAdapter. The default hide or
        // dispose behaviour is switched off.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());

        // The dialog is 40 pixels narrower and 30 shorter than the parent frame. For example, a
        // 1280 x 800 frame gives 1240 x 770.
        final int frameWidth = (int) parentFrame.getWidth() - 40;
        final int frameHeight = (int) parentFrame.getHeight() - 30;
        setSize(frameWidth, frameHeight);

        //hide info tables until they are populated
        tablesWithIdenticalStructureJTable.setVisible(false);
        tablesWithSamePrimaryKeyJTable.setVisible(false);
        tablesWithSameColumnNameJTable.setVisible(false);
        databaseModelSummaryJTable.setVisible(false);
        abbreviatedTableEntriesInDatabaseModelJTable.setVisible(false);
        otherTableDetailsJTable.setVisible(false);
        tablesWithIdenticalStructureJTable.getTableHeader().setVisible(false);
        tablesWithSamePrimaryKeyJTable.getTableHeader().setVisible(false);
        tablesWithSameColumnNameJTable.getTableHeader().setVisible(false);
        databaseModelSummaryJTable.getTableHeader().setVisible(false);
        abbreviatedTableEntriesInDatabaseModelJTable.getTableHeader().setVisible(false);
        otherTableDetailsJTable.getTableHeader().setVisible(false);

        columnNameEquivalentsTextArea.requestFocus();

        //minimum memory and Java version checks
        SystemUtilities.minimumHeapCheck(parentFrame.systemCalledByModuleName);

        // The heap and Java version checks run before the background load starts.
        SystemUtilities.javaVersionCheck(parentFrame.systemCalledByModuleName);

        //clear old external editor temp files
        ClearOldExternalEditorFilesArea.clearOldExternalEditorFiles(parentFrame.systemExternalEditorFilesDirectory);

        // Runs inside ProcessInProgressDialog. The order matters: the columns table is filled and
        // selected first, the info tables are then made visible, and only then is the Schema
        // Center file created if needed and loaded. The snapshot and the reload menu state are
        // taken after the load.
        FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {

            public void runProcess() {
                columnsViewSchemaInconsistenciesJListJTable.setData(populateColumnsJListJTable(true), columnTitles);

                // The unfiltered copy is built only on the first run. It holds the rows as they
                // were before any filter from dsbFiltersPanel is applied, and later runs leave it
                // unchanged.
                if (columnsViewSchemaInconsistenciesUnFilteredJListJTable == null) {
                    //create table for unfiltered version of matching tables and columns
                    columnsViewSchemaInconsistenciesUnFilteredJListJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, columnTitles, null, null, null);
                    //populate table with column/table object data
                    columnsViewSchemaInconsistenciesUnFilteredJListJTable.setData(columnsViewSchemaInconsistenciesJListJTable.getData(), columnTitles);

                }

                //set preferred column widths
                SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(columnsViewSchemaInconsistenciesJListJTable);

                // JTable.addRowSelectionInterval throws IllegalArgumentException for a row outside
                // the table. The guard keeps an empty result from failing the whole load process.
                if (columnsViewSchemaInconsistenciesJListJTable.getRowCount() > 0) {
                    columnsViewSchemaInconsistenciesJListJTable.addRowSelectionInterval(0, 0);
                }

                //update border for info table and cmdt
                updateInfoPanelBorders();
                //set column widths
                resizeTableColumns();

                tablesWithIdenticalStructureJTable.setVisible(true);
                tablesWithSamePrimaryKeyJTable.setVisible(true);
                tablesWithSameColumnNameJTable.setVisible(true);
                databaseModelSummaryJTable.setVisible(true);
                abbreviatedTableEntriesInDatabaseModelJTable.setVisible(true);

                otherTableDetailsJTable.setVisible(true);
                tablesWithIdenticalStructureJTable.getTableHeader().setVisible(true);
                tablesWithSamePrimaryKeyJTable.getTableHeader().setVisible(true);
                tablesWithSameColumnNameJTable.getTableHeader().setVisible(true);
                databaseModelSummaryJTable.getTableHeader().setVisible(true);
                abbreviatedTableEntriesInDatabaseModelJTable.getTableHeader().setVisible(true);

                otherTableDetailsJTable.getTableHeader().setVisible(true);

                // The wait cursor covers default file creation and loading. It is reset to the
                // default cursor once the load completes.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));

                //create default Schema Center file stored in the system if it does not already exist
                if (!isSchemaCenterFileExist()) {
                    parentFrame.setCurrentProcessPhase("Creating default Schema Center file (Column Name Equivalents) ...");
                    SchemaCenterHelper.isCreateDefaultSchemaCenterFile(parentFrame);
                }
                loadSchemaCenterFileAction();
                // This snapshot is taken straight after the load and before any user edit. Unlike
                // definedColumnNameEquivalents, it keeps leading and trailing whitespace.
                originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();

                // The enabled state is worked out again here. At construction the file might not
                // have existed yet, and it may have just been created above.
                reloadSchemaCenterFileMenuItem.setEnabled(SchemaCenterHelper.isSchemaCenterFileExistAndWritable(parentFrame.hostURL, parentFrame.hostDatabaseType, parentFrame.userName, parentFrame.isConnectedToDatabase, parentFrame.systemSchemaCenterFilesDirectory));

                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // This is a trimmed copy of the loaded text. It is separate from
                // originalColumnNameEquivalentsTextAreaText, which keeps the text as loaded.
                definedColumnNameEquivalents = columnNameEquivalentsTextArea.getText().trim();

                setTitle("Database Schema Center 2.00"
                        + "   Connected To Database :    "
                        + parentFrame.hostURL
                        + "    As User :    "
                        + parentFrame.userName);

                // For "Database Schema Bugs" the whole info panel is hidden once loading is done,
                // so only the Schema Center file tab and the east panel remain.
                if (parentFrame.systemCalledByModuleName.equals("Database Schema Bugs")) {
                    infoCenterPanel.setVisible(false);
                }

                formListOfImportedAndExportedKeys();
            }

            // Any exception from runProcess is passed to processException, so a failed load does
            // not stop the constructor directly.
            public void handleProcessException(java.lang.Exception exception) {
                processException(exception);
            }
        };

        ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, true);
        processInProgressDialog.go();

        // If the user cancels the progress dialog, this dialog is disposed before it is ever
        // shown. In that case highlightDisplay is never called.
        if (parentFrame.isProcessCancelledByUser()) {

            dispose();
            return;
        }

        // Highlighting runs only after the load has filled the text area. A cancelled load returns
        // before this point.
        highlightDisplay();

        setLocationRelativeTo(parentFrame);
        // The dialog is modal (see the super call), so this call blocks until the dialog is
        // closed. The constructor only returns after that.
        setVisible(true);
    }
}
