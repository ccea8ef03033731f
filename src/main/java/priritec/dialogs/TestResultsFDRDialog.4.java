package priritec.dialogs;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAllButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveAllJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.GeneralUseFunctions;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Dialog for viewing and editing test files in tabs, with a right-click menu, undo and redo, save
 * actions and delayed re-highlighting while typing.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog {

   
   /**
    * Set on each key release that starts a delayed highlight and cleared by that highlight thread,
    * which highlights only if the flag is still false when its 2 second wait ends.
    */
   public boolean isInDelay = false;

   /**
    * Undoes every recorded edit, one at a time, until the undo manager has nothing left to undo.
    */
   private final class UndoAllActionListener implements ActionListener {
      public void actionPerformed(ActionEvent aActionEvent) {
         try {
            while (getApplicableTextArea().getUndoManager().canUndo()) {
               getApplicableTextArea().getUndoManager().undo();
            }          
            // Highlighting, menu state and save buttons are refreshed only after the whole undo
            // loop finishes; an exception from the loop skips all three.
            highlightApplicableTextArea();
            updateEditMenuUndoRedoMenuItems();
            setSaveAndSaveAsButtonEnabled();
         } catch (CannotUndoException exception) {
            // Nothing to do
         }
      }
   }

   /**
    * Redoes every undone edit, one at a time, until the undo manager has nothing left to redo.
    */
   private final class RedoAllActionListener implements ActionListener {
      public void actionPerformed(ActionEvent aActionEvent) {
         try {
            while (getApplicableTextArea().getUndoManager().canRedo()) {
               getApplicableTextArea().getUndoManager().redo();
            }          
            highlightApplicableTextArea();
            updateEditMenuUndoRedoMenuItems();
            setSaveAndSaveAsButtonEnabled();
         } catch (CannotRedoException exception) {
            // Nothing to do
         }
      }
   }

   /**
    * Discards the undo history without changing the text, so undo and redo both become
    * unavailable.
    */
   private final class InitialiseUndoActionListener implements ActionListener {
      public void actionPerformed(ActionEvent aActionEvent) {
         // clear the undos
                  getApplicableTextArea().getUndoManager().discardAllEdits();
         // update menu items
         updateEditMenuUndoRedoMenuItems();
         // update save buttons
         setSaveAndSaveAsButtonEnabled();
      }
   }

   /**
    * Undoes a single edit if one is available; the refresh steps still run when there is nothing
    * to undo.
    */
   private final class UndoActionListener implements ActionListener {
      public void actionPerformed(ActionEvent aActionEvent) {
         try {
            if (getApplicableTextArea().getUndoManager().canUndo()) {
               getApplicableTextArea().getUndoManager().undo();
            }
            highlightApplicableTextArea();
            updateEditMenuUndoRedoMenuItems();
            setSaveAndSaveAsButtonEnabled();
         } catch (CannotRedoException exception) {
            // Nothing to do
         }
      }
   }

      /**
       * Redoes a single edit if one is available; the refresh steps still run when there is
       * nothing to redo.
       */
      private final class RedoActionListener implements ActionListener {
         public void actionPerformed(ActionEvent aActionEvent) {
            try {
               if (getApplicableTextArea().getUndoManager().canRedo()) {
                  getApplicableTextArea().getUndoManager().redo();
               }
               highlightApplicableTextArea();
               updateEditMenuUndoRedoMenuItems();
               setSaveAndSaveAsButtonEnabled();
            } catch (CannotRedoException exception) {
               // Nothing to do
            }
         }
      }    
 
   private final class SaveActionListener implements ActionListener {
      public void actionPerformed(ActionEvent aActionEvent) {
         // Only tabs 1, 2 and 3 are saved; on any other tab this action does nothing.
         if (tabbedPane.getSelectedIndex() == 1 || 
             tabbedPane.getSelectedIndex() == 2 || 
                tabbedPane.getSelectedIndex() == 3) {
            saveAction(getApplicableTestFileName(),getApplicableTextArea());
         }
      }
   }

   /**
    * The popup check box is rebuilt each time the menu opens, so its state is copied into the
    * lasting check box item, which supplies the starting state of the next popup.
    */
   private final class HighlightsOnItemListener implements ItemListener {
      public void itemStateChanged(ItemEvent aItemEvent) {
         highlightingOnCheckBoxMenuItem.setSelected(((FindDuplicatesJCheckBoxMenuItem)aItemEvent.getSource()).isSelected()); 
         highlightsOnAction();
      }
   }

   private final FindDuplicatesJFrame parentFrame;
   private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
   private FindDuplicatesUISaveButton saveButton;
   /**
    * Baseline that the tab 2 text is compared with to add or remove the " *" changed marker.
    */
   private String originalConversionFunctionsText = "";
   private FindDuplicatesUISaveAllButton saveAllButton;
   private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
   private FindDuplicatesJMenuItem undoMenuItem;
   private FindDuplicatesJMenuItem undoAllMenuItem;
   private FindDuplicatesJMenuItem redoMenuItem;
   private FindDuplicatesJMenuItem redoAllMenuItem;
   private FindDuplicatesJMenuItem initialiseUndoMenuItem;
   private FindDuplicatesSaveAllJMenuItem saveAllMenuItem;
   private FindDuplicatesSaveJMenuItem saveMenuItem;

   /**
    * Builds a new popup menu on every popup trigger, so enabled states match the current undo
    * history and save buttons when the menu opens.
    */
   private final class RuleFileFunctionsDisplayMouseListener extends MouseAdapter {
      public void mouseReleased(MouseEvent aMouseEvent) {
         // Only the mouse release is checked for the popup trigger.
         if (aMouseEvent.isPopupTrigger()) {
            ClassLoader loader = getClass().getClassLoader();
            JPopupMenu ruleFileFunctionsMenu = new JPopupMenu();
            FindDuplicatesJMenuItem menuItem = new FindDuplicatesJMenuItem("Undo");
            menuItem.addActionListener(new UndoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Undo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,KeyEvent.CTRL_MASK)); 
            // Undo and Undo All are enabled only while the undo manager can undo.
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canUndo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Undo All");
            menuItem.addActionListener(new UndoAllActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/UndoAll16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK)); 
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canUndo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Redo");
            menuItem.addActionListener(new RedoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Redo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y,KeyEvent.CTRL_MASK)); 
            // Redo and Redo All are enabled only while the undo manager can redo.
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canRedo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Redo All");
            menuItem.addActionListener(new RedoAllActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RedoAll16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y,KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK)); 
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canRedo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Clear Undo");
            menuItem.addActionListener(new InitialiseUndoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/InitialiseUndo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U,KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK + KeyEvent.ALT_MASK)); 
            // enabled when the undo or the redo item above is enabled
            menuItem.setEnabled(ruleFileFunctionsTestsTextArea.getUndoManager().canUndo()||ruleFileFunctionsTestsTextArea.getUndoManager().canRedo());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
            menuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,KeyEvent.CTRL_MASK));
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
            menuItem.addActionListener(new RemoveBlankEntriesActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RemoveBlankEntries16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Sort Entries");
            menuItem.addActionListener(new SortActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Sort16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Tidy Display");
            menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/TidyDisplay16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            menuItem.addActionListener(new FormatRuleFileFunctionsDisplayActionListener());
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Condense Display");
            menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/CondenseDisplay16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            menuItem.addActionListener(new CondenseDisplayActionListener());
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            // Starts from the lasting check box state rather than a fixed value, so the popup
            // shows the current highlighting setting.
            FindDuplicatesJCheckBoxMenuItem checkBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text",highlightingOnCheckBoxMenuItem.isSelected());
            checkBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            checkBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/HighlightsOn16.gif"));
            checkBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(checkBoxMenuItem);
            checkBoxMenuItem.addItemListener(new HighlightsOnItemListener());
            // if an external editor has been defined then add menu options
            if (!parentFrame.definedExternalEditorName.equals("")) {
               // only add this if some text is selected
               if (ruleFileFunctionsTestsTextArea.getSelectedText() != null && !ruleFileFunctionsTestsTextArea.getSelectedText().equals("")){
                  // add a separator
                  ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
                  FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
                  externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,KeyEvent.CTRL_MASK));
                  externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame,ruleFileFunctionsTestsTextArea));
                  ruleFileFunctionsMenu.add(externallyEditSelectedTextMenuItem);
               }
               // add a separator
               ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
               // open text in external editor
               FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
               externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,KeyEvent.CTRL_MASK));
               externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame,ruleFileFunctionsTestsTextArea));
               ruleFileFunctionsMenu.add(externallyEditTextMenuItem);               
            }
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Reload File");
            menuItem.addActionListener(new ReloadFileActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/ReloadSourceFile16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Save");
            menuItem.addActionListener(new SaveActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Save16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,KeyEvent.CTRL_MASK)); 
            // Save and Save All follow the enabled state of their buttons, so the menu offers no
            // save that the buttons would refuse.
            menuItem.setEnabled(saveButton.isEnabled());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Save All");
            menuItem.addActionListener(new SaveAllActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/SaveAll16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,KeyEvent.CTRL_MASK)); 
            menuItem.setEnabled(saveAllButton.isEnabled());
            ruleFileFunctionsMenu.add(menuItem);
            ruleFileFunctionsMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Close");
            menuItem.addActionListener(new CloseActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Close16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_MASK)); 
            ruleFileFunctionsMenu.add(menuItem);
            if(ruleFileFunctionsMenu == null || ruleFileFunctionsMenu.getComponentCount() < 1) {
               return;
            }
            // The listener must be attached to a JComponent; the popup is shown where the mouse
            // was released, in that component's coordinates.
            JComponent component = (JComponent)aMouseEvent.getSource();
            ruleFileFunctionsMenu.show(component,aMouseEvent.getX(),aMouseEvent.getY());
         }
      }
   }

   private final class ConversionFunctionsDisplayKeyListener extends KeyAdapter  {

      //============================================================================================
      // Call methods required to set the buttons as necessary
      //============================================================================================
      public void keyReleased(KeyEvent aKeyEvent) {
         // Navigation, modifier, lock, insert and space keys never start the delayed re-highlight;
         // the title, save button and undo menu updates below still run for every key.
         if (aKeyEvent.getKeyCode() != KeyEvent.VK_HOME && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_END && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_RIGHT && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_LEFT && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_UP && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_DOWN && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_PAGE_UP && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_PAGE_DOWN && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_SPACE && 
             aKeyEvent.getKeyCode() != KeyEvent.VK_ALT &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_CONTROL &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_INSERT &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_SHIFT &&  
             aKeyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK) {  
            isInDelay = true;
            // Highlighting runs on a separate thread after a 2 second wait, so typing is not held
            // up by re-highlighting after each key.
            Thread thread = new Thread() {
               public synchronized void run() {
                  //================================================
                  // Set the flag
                  //================================================
                  isInDelay = false;
                  BossCatSleep.sleep(2000L);
                  if (!isInDelay) {
                        highlightApplicableTextArea();
                  }
                
               }
            };
            thread.start();                                                          
         }
         // Tab 2 is marked as changed while its text differs from the baseline text; the baseline
         // starts empty, so any text counts as changed until the baseline is set.
         if (!originalConversionFunctionsText.equals(conversionFunctionsTestsTextArea.getText())) {
            // The check keeps the marker from being added twice on repeated key releases.
            if (!tabbedPane.getTitleAt(2).endsWith(" *")) {
               tabbedPane.setTitleAt(2,tabbedPane.getTitleAt(2)+" *");
            }
         } else {
            if (tabbedPane.getTitleAt(2).endsWith(" *")) {
               // Drops the two characters of the " *" marker, so "Functions *" becomes
               // "Functions".
               tabbedPane.setTitleAt(2,tabbedPane.getTitleAt(2).substring(0,tabbedPane.getTitleAt(2).length()-2));
            }
         }
         // Save buttons and undo menu items are refreshed on every key release, including
         // navigation keys.
         setSaveAndSaveAsButtonEnabled();
         // Update the undo/redo menu buttons
         updateEditMenuUndoRedoMenuItems();

      }      
   }        

}
