package rallevan;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Dialog for editing column name equivalents in a text area. A split pane holds an info panel that
 * can be collapsed. A right-click menu offers undo/redo, section refreshes, external editing and
 * layout controls.
 */
public class SchemaCenterMain extends FindDuplicatesJDialog {
  private JSplitPane summaryCenterSplitPane;
  private JPanel infoCenterPanel;
  private FindDuplicatesJFrame parentFrame;
  private FindDuplicatesJMenuItem undoMenuItem;
  private FindDuplicatesJMenuItem undoAllMenuItem;
  private FindDuplicatesJMenuItem redoMenuItem;
  private FindDuplicatesJMenuItem redoAllMenuItem;
  private FindDuplicatesJMenuItem initialiseUndoMenuItem;
  /**
   * A positive count marks the loaded file as having errors and disables Tidy Display.
   */
  private int schemaCenterFileErrors;
  
  boolean isKeepDifferentSchemasSeparate = false;
  boolean isDoCreateInitialHeaderComments = true;
  
  private final FindDuplicatesTextArea columnNameEquivalentsTextArea;

  private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable;
  private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesUnFilteredJListJTable;  
  
  private final class ExpandWindowActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // Toggles the info panel, then resizes its table columns to fit the new visibility.
      infoCenterPanel.setVisible(! infoCenterPanel.isVisible());
      resizeInfoPanelTableColumns();
    }
  }

  private final class ShrinkWindowActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // Always shows the panel, whatever its current state, before resetting the divider.
      infoCenterPanel.setVisible(true);
      resizeInfoPanelTableColumns();
      // Screen height / 3 * 1.5 puts the divider at half the screen height; on a 1080-pixel screen
      // that is 540. The int cast drops any fraction.
      summaryCenterSplitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 3 * 1.5));
    }
  }

  private final class TidyDisplayActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      tidyDisplayAction();
    }
  }

  private final class RemoveAllEntriesActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // Confirmation is asked only on the first tab and only when the trimmed text differs from
      // definedColumnNameEquivalents. An unchanged display is cleared without a prompt.
      if (tabbedPane.getSelectedIndex() == 0 &&
        ! definedColumnNameEquivalents.trim().equals(columnNameEquivalentsTextArea.getText().trim())) {
        int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
          (SchemaCenterMain.this, "Remove all entries ?", "Remove All Entries ?", JOptionPane.YES_NO_OPTION);

        // JOptionPane.NO_OPTION is 1, so only an explicit No keeps the entries.
        if (optionChosen == 1) { // No
          return;
        }
      }

      clearAllEntriesAction();
    }
  }

  private final class ColumnNameEquivalentsTextPaneMouseListener extends MouseAdapter {
    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
      // A single click only highlights. A double click also toggles the info panel, and when that
      // shows the panel the divider is reset to half the screen height.
      if (mouseEvent.getClickCount() == 1) {
        highlightDisplay();
      }
      else if (mouseEvent.getClickCount() == 2) {
        infoCenterPanel.setVisible(! infoCenterPanel.isVisible());
        
        if (infoCenterPanel.isVisible()) {
          summaryCenterSplitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 3 * 1.5));
        }
        
        highlightDisplay();
      }
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
      // The menu is built only when the release event is the platform's popup trigger.
      if (mouseEvent.isPopupTrigger()) {
        ClassLoader classLoader = getClass().getClassLoader();
        JPopupMenu popupMenu = new JPopupMenu();

        // The popup is rebuilt on every trigger, so each item's enabled state matches the undo
        // manager at that moment. These locals shadow the fields of the same names, which this
        // menu leaves untouched.
        FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
        undoMenuItem.addActionListener(new UndoActionListener());
        undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
        undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
        undoMenuItem.setEnabled(columnNameEquivalentsTextArea.getUndoManager().canUndo());
        popupMenu.add(undoMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
        undoAllMenuItem.addActionListener(new UndoAllActionListener());
        undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
        undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        undoAllMenuItem.setEnabled(columnNameEquivalentsTextArea.getUndoManager().canUndo());
        popupMenu.add(undoAllMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
        redoMenuItem.addActionListener(new RedoActionListener());
        redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
        redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
        redoMenuItem.setEnabled(columnNameEquivalentsTextArea.getUndoManager().canRedo());
        popupMenu.add(redoMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
        redoAllMenuItem.addActionListener(new RedoAllActionListener());
        redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
        redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        redoAllMenuItem.setEnabled(columnNameEquivalentsTextArea.getUndoManager().canRedo());
        popupMenu.add(redoAllMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
        initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
        initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
        initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.ALT_MASK + ActionEvent.SHIFT_MASK));
        // Enablement reads the local Undo and Redo items built just above, so those two must be
        // created and set before this line, or Clear Undo would reflect stale state.
        initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
        popupMenu.add(initialiseUndoMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        FindDuplicatesJMenuItem populateDefaultSetOfEntriesMenuItem =
          new FindDuplicatesJMenuItem("Populate Display With Default Schema Center Entries");

        populateDefaultSetOfEntriesMenuItem.addActionListener(new PopulateWithDefaultSchemaCenterEntriesActionListener());
        populateDefaultSetOfEntriesMenuItem.setIcon(
          GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/PopulateWithDefaultSchemaCenterEntries16.gif"));
        populateDefaultSetOfEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
        popupMenu.add(populateDefaultSetOfEntriesMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        FindDuplicatesJMenuItem refreshDatabaseImportedExportedKeysSectionMenuItem =
          new FindDuplicatesJMenuItem("Refresh Imported And Exported Keys Section");

        refreshDatabaseImportedExportedKeysSectionMenuItem.addActionListener(new RefreshDatabaseImportedExportedKeysSectionActionListener());
        refreshDatabaseImportedExportedKeysSectionMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK));
        refreshDatabaseImportedExportedKeysSectionMenuItem.setIcon(
          GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UpdateFromDatabase16.gif"));
        popupMenu.add(refreshDatabaseImportedExportedKeysSectionMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        // This item is offered only when the parent frame was opened from that module; its name
        // must match the string exactly. An extra separator is added before it.
        if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")) {
          popupMenu.add(new FindDuplicatesMenuSeparator());

          FindDuplicatesJMenuItem refreshEntriesDerivedFromDatabaseModelSectionMenuItem =
            new FindDuplicatesJMenuItem("Refresh Entries Derived From Database Model Section");

          refreshEntriesDerivedFromDatabaseModelSectionMenuItem.addActionListener
            (new RefreshEntriesDerivedFromDatabaseModelSectionActionListener());
          
          refreshEntriesDerivedFromDatabaseModelSectionMenuItem.setIcon(
            GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UpdateFromModel16.gif"));

          refreshEntriesDerivedFromDatabaseModelSectionMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
          popupMenu.add(refreshEntriesDerivedFromDatabaseModelSectionMenuItem);
        }
        
        FindDuplicatesJMenuItem refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem    =
          new FindDuplicatesJMenuItem("Refresh Entries Based On Identical Column Names Section");

        refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem.addActionListener
          (new RefreshDefaultEntriesBasedOnIdenticalColumnNamesSectionActionListener());
        
        refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem.setAccelerator
          (KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
        
        refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem.setIcon(
          GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RefreshEntriesBaseOnIdenticalColumnNames16.gif"));

        popupMenu.add(refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        FindDuplicatesJMenuItem removeAllEntriesMenuItem = new FindDuplicatesJMenuItem("Remove All Entries");
        removeAllEntriesMenuItem.addActionListener(new RemoveAllEntriesActionListener());
        removeAllEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ClearField16.gif"));
        removeAllEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        popupMenu.add(removeAllEntriesMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem tidyDisplayMenuItem = new FindDuplicatesJMenuItem("Tidy Display");
        tidyDisplayMenuItem.addActionListener(new TidyDisplayActionListener());
        tidyDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TidyDisplay16.gif"));
        tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
        popupMenu.add(tidyDisplayMenuItem);

        // Tidy Display stays disabled while the loaded schema center file has any errors.
        if (schemaCenterFileErrors > 0) {
          tidyDisplayMenuItem.setEnabled(false);
        }

        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem discardChangesMenuItem = new FindDuplicatesJMenuItem("Discard Changes");
        discardChangesMenuItem.addActionListener(new DiscardChangesActionListener());
        discardChangesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Cancel16.gif"));
        discardChangesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));

        popupMenu.add(discardChangesMenuItem);

        // External editing is offered only when an external editor name is configured. The
        // selected-text variant also needs a non-null, non-empty selection.
        if (! parentFrame.definedExternalEditorName.equals("")) {
          if (columnNameEquivalentsTextArea.getSelectedText() != null &&
            ! columnNameEquivalentsTextArea.getSelectedText().equals("")) {
            popupMenu.add(new FindDuplicatesMenuSeparator());
            FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem =
              new FindDuplicatesExternallyEditSelectedTextJMenuItem();
            
            externallyEditSelectedTextMenuItem.addActionListener
              (new ExternallyEditSelectedTextActionListener(parentFrame, columnNameEquivalentsTextArea));
            
            externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK + ActionEvent.ALT_MASK));
            popupMenu.add(externallyEditSelectedTextMenuItem);
          }

          popupMenu.add(new FindDuplicatesMenuSeparator());
          FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
          externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, columnNameEquivalentsTextArea));
          externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
          popupMenu.add(externallyEditTextMenuItem);
        }
                
        popupMenu.add(new FindDuplicatesMenuSeparator());

        // With the info panel visible, Expand is offered, and it hides the panel. Otherwise Shrink
        // is offered, and it shows the panel again.
        if (infoCenterPanel.isVisible()) {
          FindDuplicatesJMenuItem expandWindowMenuItem = new FindDuplicatesJMenuItem("Expand Schema Center File Window");
          expandWindowMenuItem.addActionListener(new ExpandWindowActionListener());
          expandWindowMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExpandWindow16.gif"));
          expandWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
          popupMenu.add(expandWindowMenuItem);
        }
        else {
          FindDuplicatesJMenuItem shrinkWindowMenuItem = new FindDuplicatesJMenuItem("Shrink Schema Center File Window");
          shrinkWindowMenuItem.addActionListener(new ShrinkWindowActionListener());
          shrinkWindowMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ShrinkWindow16.gif"));
          shrinkWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, ActionEvent.CTRL_MASK));
          popupMenu.add(shrinkWindowMenuItem);
        }

        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem viewColumnNameEquivalentsSuggestionsMenuItem =
          new FindDuplicatesJMenuItem("Column Name Equivalents Suggestions");
        viewColumnNameEquivalentsSuggestionsMenuItem.setIcon(
          GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ColumnNameEquivalentsSuggestions16.gif"));
        popupMenu.add(viewColumnNameEquivalentsSuggestionsMenuItem);
        viewColumnNameEquivalentsSuggestionsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
        viewColumnNameEquivalentsSuggestionsMenuItem.addActionListener(new ViewColumnNameEquivalentsSuggestionsActionListener());

        if (popupMenu.getComponentCount() < 1) {
          return;
        }

        // The popup is anchored to the component that received the click, at the click position.
        JComponent sourceComponent = (JComponent) mouseEvent.getSource();
        popupMenu.show(sourceComponent, mouseEvent.getX(), mouseEvent.getY());
      }
    }
  }

  private final class ViewColumnNameEquivalentsSuggestionsActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      viewColumnNameEquivalentsSuggestionsAction();
    }
  }

  private final class UndoAllActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      try {
        // Keeps undoing until the manager reports nothing left, so one click unwinds the whole
        // history of the applicable text area. If an undo throws, the catch skips the re-render
        // and the menu update.
        while (getApplicableTextArea().getUndoManager().canUndo()) {
          getApplicableTextArea().getUndoManager().undo();
        }
        
        renderApplicableTextPane();
        // Refreshes the edit menu's Undo and Redo items after the history has changed.
        updateEditMenuUndoRedoMenuItems();
      }
      catch (CannotUndoException e) {
        // Ignore
      }
    }
  }

  private final class RedoAllActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      try {
        // Mirrors Undo All: redo until nothing remains, then re-render once and refresh the menu
        // items.
        while (getApplicableTextArea().getUndoManager().canRedo()) {
          getApplicableTextArea().getUndoManager().redo();
        }
        
        renderApplicableTextPane();
        updateEditMenuUndoRedoMenuItems();
      }
      catch (CannotRedoException e) {
        // Ignore
      }
    }
  }

  private final class InitialiseUndoActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      // discardAllEdits empties both the undo and the redo history, so every Undo and Redo item is
      // disabled after the update.
      getApplicableTextArea().getUndoManager().discardAllEdits();
      updateEditMenuUndoRedoMenuItems();
    }
  }

  private final class UndoActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      try {
        // Acts on getApplicableTextArea(), while the popup's enabled states come from
        // columnNameEquivalentsTextArea; both must refer to the same area for the menu to match
        // what this does. The display is re-rendered even when there was nothing to undo.
        if (getApplicableTextArea().getUndoManager().canUndo()) {
          getApplicableTextArea().getUndoManager().undo();
        }
        
        renderApplicableTextPane();
        updateEditMenuUndoRedoMenuItems();
      }
      catch (CannotRedoException e) {
        // Ignore
      }
    }
  }

  private final class RedoActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      try {
        // The display is re-rendered and the menu items refreshed even when there was nothing to
        // redo.
        if (getApplicableTextArea().getUndoManager().canRedo()) {
          getApplicableTextArea().getUndoManager().redo();
        }
        
        renderApplicableTextPane();
        updateEditMenuUndoRedoMenuItems();
      }
      catch (CannotRedoException e) {
        // Ignore
      }
    }
  }
}
