/*
 * Edits a text file of rule file names arranged in groups, where a blank line ends a group and
 * lines starting with '#' are comments, and re-checks the entries as the user works. The file is
 * read into the main text area, and each editing path (click, delayed key release, undo or redo,
 * paste, drop, tidy, reload, list double-click) runs highlightDisplay. That method clears every
 * highlight and checks each name line against the disk and the active names. Only when no line
 * fails does it run validateEntries for the group-level checks, sending messages to the lower
 * read-only pane and failing line numbers to the red button panel. Two lists of active names flank
 * the text: a double-click inserts a name at the caret, and the name on the caret's line is
 * selected in both lists. originalRulesText is the baseline for reload, close and the border '*';
 * errorsSB and fileErrors are shared by highlightDisplay, validateEntries and saveAction, and
 * inHighlighter stops highlightDisplay from re-entering itself.
 */
package rallevan;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.system.SystemConstants;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindFirstButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindLastButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindNextButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindPreviousButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.jlists.FindDuplicatesRuleFilesJList;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesTidyDisplayJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewToolTipsJCheckBoxMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.FindHelperFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions;
import genericfunctions.MessageLogger;

import cyvotia.RedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class PrioritiseRuleFilesDialog extends FindDuplicatesJDialog {
   /**
    * Title shared by the three failure dialogs in saveAction; the constant below is the opening
    * sentence of each of their messages.
    */
   private final static String ERROR_WRITING_TO_FILE = "Error Writing To File";

   private final static String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";

   /**
    * ViewLeftFunctionWindowItemListener class.
    */
   private final class ViewLeftFunctionWindowItemListener implements ItemListener {

      /**
       * Method itemStateChanged.
       * 
       * @param itemEvent
       */
      @Override
      public void itemStateChanged(final ItemEvent itemEvent) {
         // The check box's current state is read rather than the event's, so the panel always ends
         // up matching the menu item whichever way it was toggled.
         westPanel.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem.isSelected());
         // Hiding or showing a side panel changes the space the split panes share, so the dividers
         // are put back at their screen-derived defaults straight away.
         resetDividers();
      }
   }

   /**
    * ViewRightFunctionWindowItemListener class.
    */
   private final class ViewRightFunctionWindowItemListener implements ItemListener {

      /**
       * Method itemStateChanged.
       * 
       * @param itemEvent
       */
      @Override
      public void itemStateChanged(final ItemEvent itemEvent) {
         // Same as the left listener, for the right-hand list panel; the shared resetDividers call
         // restores both dividers, not only the east one.
         eastPanel.setVisible(viewRightFunctionWindowsCheckBoxMenuItem.isSelected());
         resetDividers();
      }
   }

   /**
    * RuleFilesJListFocusListener class.
    */
   private final class RuleFilesJListFocusListener implements FocusListener {

      /**
       * Method focusGained.
       * 
       * @param focusEvent
       */
      @Override
      public void focusGained(final FocusEvent focusEvent) {
      }

      /**
       * Method focusLost.
       * 
       * @param focusEvent
       */
      @Override
      public void focusLost(final FocusEvent focusEvent) {
         // A snapshot of the text area's selection and caret, taken whenever a rule-file list
         // loses focus. The double-click handler refreshes these fields from the text area
         // before using them.
         prioritiseRuleFilesTextAreaSelectionStart = prioritiseRuleFilesTextArea.getSelectionStart();
         prioritiseRuleFilesTextAreaSelectionEnd = prioritiseRuleFilesTextArea.getSelectionEnd();
         prioritiseRuleFilesTextAreaCaretPosition = prioritiseRuleFilesTextArea.getCaretPosition();
      }
   }

   /**
    * RuleFilesJListMouseAdapter class.
    */
   private final class RuleFilesJListMouseAdapter extends MouseAdapter {
      /**
       * Method mouseClicked.
       * 
       * @param mouseEvent
       */
      @Override
      public void mouseClicked(final MouseEvent mouseEvent) {
         String functionName;
         // Only a double click inserts a name; a single click just changes the list selection. The
         // two position checks below both run before any text is touched, and each refusal hands
         // focus back to the text area so typing can continue.
         if (mouseEvent.getClickCount() == 2) {
            // The caret and the selection bounds are read fresh here.
            prioritiseRuleFilesTextAreaSelectionStart = prioritiseRuleFilesTextArea.getSelectionStart();
            prioritiseRuleFilesTextAreaSelectionEnd = prioritiseRuleFilesTextArea.getSelectionEnd();
            prioritiseRuleFilesTextAreaCaretPosition = prioritiseRuleFilesTextArea.getCaretPosition();

            // A line counts as a comment when its first non-whitespace character is '#', checked
            // from the start of the caret's line, not from the caret itself.
            if (isCaretPositionOnACommentLine(prioritiseRuleFilesTextArea.getText(), prioritiseRuleFilesTextAreaCaretPosition)) {
               MessageLogger.showMessage(
                  PrioritiseRuleFilesDialog.this,
                  "This operation cannot be performed when the cursor is on a comment line.",
                  "Operation Not Possible At Current Cursor Position",
                  JOptionPane.INFORMATION_MESSAGE);
               prioritiseRuleFilesTextArea.requestFocus();
               return;
            }

            // isCaretPositionInAnotherFunction refuses offset 0, offsets past the end, and any
            // caret directly after a character that is neither whitespace nor ')'. In 'ab|c' the
            // caret follows 'b' and is refused; after a space or a newline it is allowed. The
            // check uses the caret, not the selection start.
            if (isCaretPositionInAnotherFunction(prioritiseRuleFilesTextArea.getText(), prioritiseRuleFilesTextAreaCaretPosition)) {
               MessageLogger.showMessage(
                  PrioritiseRuleFilesDialog.this,
                  "This operation cannot be performed at the current cursor position.",
                  "Operation Not Possible At Current Cursor Position",
                  JOptionPane.INFORMATION_MESSAGE);
               prioritiseRuleFilesTextArea.requestFocus();
               return;
            }

            String text;
            text = prioritiseRuleFilesTextArea.getText();
            // A captured selection is cut out of the text before the insertion.
            if (prioritiseRuleFilesTextAreaSelectionStart < prioritiseRuleFilesTextAreaSelectionEnd) {
               // The cut removes indices start up to but not including end. With start 10 and end
               // 15, characters 10 to 14 go, which is five characters, so a '\n' just after the
               // selection is kept.
               text = text.substring(0, prioritiseRuleFilesTextAreaSelectionStart) + text.substring(prioritiseRuleFilesTextAreaSelectionEnd);
               // The caret moves to the selection start, where the name replaces the selection.
               prioritiseRuleFilesTextAreaCaretPosition = prioritiseRuleFilesTextAreaSelectionStart;
            }

            // Both the east and west lists share this adapter, so the event source decides which
            // list's selection supplies the name; surrounding spaces are trimmed off.
            functionName = ((FindDuplicatesRuleFilesJList) mouseEvent.getSource()).getSelectedValue().toString().trim();
            // The name is asked for at two characters more than its own length with ' ' as the
            // fill argument. The caret is later moved past the whole result, so the next insertion
            // lands after that padding.
            functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');

            // Worked example: text 'A\n' with caret 2 and the name 'X' extended to three
            // characters gives 'A\nX' plus the fill. When a selection was cut above, the caret
            // here is the selection start, so the name takes the selection's place.
            text =
               text.substring(0, prioritiseRuleFilesTextAreaCaretPosition)
                  + functionName
                  + text.substring(prioritiseRuleFilesTextAreaCaretPosition);
            // setText replaces the whole document, which also drops every highlight; that is why
            // highlightDisplay must run after it. The caret goes to the end of the inserted
            // string.
            prioritiseRuleFilesTextArea.setText(text);
            prioritiseRuleFilesTextArea.setCaretPosition(prioritiseRuleFilesTextAreaCaretPosition + functionName.length());
            highlightDisplay();
            prioritiseRuleFilesTextArea.requestFocus();
         }
      }

      /**
       * Method mouseReleased.
       * 
       * @param mouseEvent
       */
      @Override
      public void mouseReleased(final MouseEvent mouseEvent) {
         // Either the platform popup trigger or a right-button release opens the menu; when no
         // list entry is selected, there is no name to offer and nothing is shown.
         if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
            if (((FindDuplicatesRuleFilesJList) mouseEvent.getSource()).getSelectedValue() == null) {
               return;
            }

            // The name is read now and stored in the listener, so changing the list selection
            // before clicking the menu item does not change which file is opened.
            String functionName = ((FindDuplicatesRuleFilesJList) mouseEvent.getSource()).getSelectedValue().toString().trim();
            ClassLoader classLoader = this.getClass().getClassLoader();

            final JPopupMenu popupMenu = new JPopupMenu();
            FindDuplicatesJMenuItem editRuleFileMenuItem = new FindDuplicatesJMenuItem("Edit Rule File : '" + functionName + "'");
            editRuleFileMenuItem.addActionListener(new EditRuleFileActionListener(functionName));
            editRuleFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditRuleFile16.gif"));
            popupMenu.add(editRuleFileMenuItem);

            // The menu is shown at the click point relative to the list that raised the event.
            final JComponent component = (JComponent) mouseEvent.getSource();
            popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
         }
      }
   }

   /**
    * EditRuleFileActionListener class.
    */
   private final class EditRuleFileActionListener implements ActionListener {
      /**
       * Bare file name, joined to the rule-files directory only when the action runs.
       */
      private String editRuleFileName;

      /**
       * Constructor for EditRuleFileActionListener.
       * 
       * @param editRuleFileName
       */
      public EditRuleFileActionListener(final String editRuleFileName) {
         this.editRuleFileName = editRuleFileName;
      }

      /**
       * Method actionPerformed.
       * 
       * @param actionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         // The path is built as directory + '/' + name. The editor dialog is constructed and no
         // reference is kept, so this dialog does not wait on or read anything from it.
         new EditRuleFileDialog(parentFrame, parentFrame.systemRuleFilesDirectory + "/" + editRuleFileName);
      }
   }

   /**
    * HighlightsOnItemListener class.
    */
   private final class HighlightsOnItemListener implements ItemListener {

      /**
       * Method itemStateChanged.
       * 
       * @param itemEvent
       */
      @Override
      public void itemStateChanged(final ItemEvent itemEvent) {
         // The source can be the edit-menu item or the popup's local copy. The local copy's state
         // is written back to the menu item, because highlightDisplay reads only
         // highlightingOnCheckBoxMenuItem to decide whether valid lines get a background.
         highlightingOnCheckBoxMenuItem.setSelected(((FindDuplicatesJCheckBoxMenuItem) itemEvent.getSource()).isSelected());
         highlightsOnAction();
      }
   }

   /**
    * Replaces the text area's default transfer behaviour: drops insert the text plus two spaces,
    * pastes replace the selection, and a moved selection is later removed from its old place
    * through tracked document Positions.
    */
   private final class DNDTransferHandler extends TransferHandler {

      /**
       * Document Positions rather than plain ints, because they shift with edits. A drop earlier
       * in the same area moves the exported text, and exportDone still needs its current span.
       * Both stay null until the first export that has a selection.
       */
      Position startPosition = null;

      Position endPosition = null;

      /**
       * Method canImport.
       * 
       * @param support TransferHandler.TransferSupport
       * 
       * @return boolean
       */
      @Override
      public boolean canImport(final TransferHandler.TransferSupport support) {
         // Only plain string data is accepted, both for drops and for keyboard paste.
         return support.isDataFlavorSupported(DataFlavor.stringFlavor);
      }

      /**
       * Method getSourceActions.
       * 
       * @param c JComponent
       * 
       * @return int
       */
      @Override
      public int getSourceActions(final JComponent c) {
         // Copy and move are both offered; a move is finished in exportDone by deleting the
         // original span.
         return COPY_OR_MOVE;
      }

      /**
       * Method createTransferable.
       * 
       * @param c JComponent
       * 
       * @return Transferable
       */
      @Override
      protected Transferable createTransferable(final JComponent c) {
         JTextArea source = (JTextArea) c;
         int start = source.getSelectionStart();
         int end = source.getSelectionEnd();
         Document doc = source.getDocument();

         // With no selection there is nothing to export; returning null means no transfer starts
         // and the Positions keep whatever they held before.
         if (start == end) {
            return null;
         }

         try {
            // Both offsets come from the same selection, so the end Position marks exactly where
            // the exported text stops.
            startPosition = doc.createPosition(start);
            endPosition = doc.createPosition(end);
         }
         catch (BadLocationException e) {
         }

         String data = source.getSelectedText();
         return new StringSelection(data);
      }

      /**
       * Method exportDone.
       * 
       * @param c JComponent
       * @param data Transferable
       * @param action int
       */
      @Override
      protected void exportDone(final JComponent c, final Transferable data, final int action) {
         // Without recorded Positions there is no span to remove.
         if (startPosition == null || endPosition == null) {
            return;
         }

         // Worked example: export offsets 10 to 15, then drop the 5 characters at offset 2. The
         // insert adds 7 characters (data plus two spaces) before them, so the Positions read 17
         // and 22 and exactly those 5 original characters are removed. A COPY leaves the source
         // text in place.
         if (startPosition.getOffset() != endPosition.getOffset()) {
            try {
               JTextComponent textComponent = (JTextComponent) c;
               if (action == TransferHandler.MOVE) {
                  textComponent.getDocument().remove(startPosition.getOffset(), endPosition.getOffset() - startPosition.getOffset());
               }
            }
            catch (BadLocationException e) {
            }
         }
      }

      /**
       * Method importData.
       * 
       * @param info TransferHandler.TransferSupport
       * 
       * @return boolean
       */
      @Override
      public boolean importData(final TransferHandler.TransferSupport info) {
         // Rejects anything that is not string data before reading it, so no text is changed.
         if (!canImport(info)) {
            return false;
         }

         String data = null;
         Transferable transferable = info.getTransferable();

         try {
            // Reading can fail with an IO or flavour error; each is printed and false is returned
            // with the text unchanged.
            data = (String) transferable.getTransferData(DataFlavor.stringFlavor);
         }
         catch (IOException e) {
            e.printStackTrace();
            return false;
         }
         catch (UnsupportedFlavorException e) {
            e.printStackTrace();
            return false;
         }

         // A drop inserts the data and two spaces at the drop index. A paste only replaces the
         // current selection.
         if (info.isDrop()) {
            JTextComponent.DropLocation dropLocation = (JTextComponent.DropLocation) info.getDropLocation();

            // The two trailing spaces match the spacing the list double-click adds. The caret is
            // left at the drop index, the start of the inserted text, not after it.
            prioritiseRuleFilesTextArea.insert(data + "  ", dropLocation.getIndex());
            prioritiseRuleFilesTextArea.setCaretPosition(dropLocation.getIndex());

            highlightDisplay();
         }
         else {
            // The paste target is the component from the transfer support. replaceSelection
            // inserts at the caret when nothing is selected.
            JTextArea textArea = (JTextArea) info.getComponent();
            textArea.replaceSelection(data);

            highlightDisplay();
         }

         // Returning true reports the import done, which lets a move finish in exportDone.
         return true;
      }
   }

   private final class MainTextAreaMouseListener extends MouseAdapter {

      /**
       * Method mouseClicked.
       * 
       * @param mouseEvent MouseEvent
       */
      @Override
      public void mouseClicked(final MouseEvent mouseEvent) {
         // Every click re-runs the whole validation, then the rule file on the caret's line is
         // selected in both lists.
         highlightDisplay();
         selectAndScrollToListValueIfCaretOnRuleFile();
      }
   }

   /**
    * Flag shared between the typing-delay timer and highlightDisplay. A key release clears it and
    * restarts the 2000 ms timer, which highlights only if it is still clear. A finished highlight
    * during the wait sets it again, which cancels the timer's highlight.
    */
   public boolean isInDelay = false;

   /**
    * A single Swing timer reused for every key release. Repeats are turned off in the key
    * listener, so each restart produces at most one firing, on the event thread.
    */
   private final Timer highlightDelayTimer =
      new Timer(2000, new ActionListener() {
         @Override
         public void actionPerformed(final ActionEvent actionEvent) {
            if (!isInDelay) {
               highlightDisplay();
            }
         }
      });

   /**
    * PrioritiseRuleFilesTextAreaKeyListener class.
    */
   private final class PrioritiseRuleFilesTextAreaKeyListener extends KeyAdapter {

      /**
       * Method keyReleased.
       * 
       * @param keyEvent KeyEvent
       */
      @Override
      public void keyReleased(final KeyEvent keyEvent) {
         // Caret-moving and modifier keys leave the text unchanged, so they do not start the
         // delayed re-highlight. Every other key, including Delete, Backspace and Enter, clears
         // isInDelay and restarts the timer.
         if (keyEvent.getKeyCode() != KeyEvent.VK_HOME
            && keyEvent.getKeyCode() != KeyEvent.VK_END
            && keyEvent.getKeyCode() != KeyEvent.VK_RIGHT
            && keyEvent.getKeyCode() != KeyEvent.VK_LEFT
            && keyEvent.getKeyCode() != KeyEvent.VK_UP
            && keyEvent.getKeyCode() != KeyEvent.VK_DOWN
            && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_UP
            && keyEvent.getKeyCode() != KeyEvent.VK_PAGE_DOWN
            && keyEvent.getKeyCode() != KeyEvent.VK_ALT
            && keyEvent.getKeyCode() != KeyEvent.VK_CONTROL
            && keyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK
            && keyEvent.getKeyCode() != KeyEvent.VK_INSERT
            && keyEvent.getKeyCode() != KeyEvent.VK_SHIFT
            && keyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK) {
            isInDelay = false;
            // re-highlight after a pause, unless further typing or a highlight intervened
            highlightDelayTimer.setRepeats(false);
            highlightDelayTimer.restart();
         }
         // Runs for every released key, including arrows, so moving the caret with the keyboard
         // also keeps the list selection in step with the current line.
         selectAndScrollToListValueIfCaretOnRuleFile();
      }
   }

   /**
    * PrioritiseRuleFilesTextAreaFocusListener class.
    */
   private final class PrioritiseRuleFilesTextAreaFocusListener implements FocusListener {

      /**
       * Method focusGained.
       * 
       * @param focusEvent FocusEvent
       */
      @Override
      public void focusGained(final FocusEvent focusEvent) {
      }

      /**
       * Method focusLost.
       * 
       * @param focusEvent FocusEvent
       */
      @Override
      public void focusLost(final FocusEvent focusEvent) {
         if (prioritiseRuleFilesTextArea == null) {
            return;
         }
      }
   }

   /**
    * TidyButtonActionListener class.
    */
   private final class TidyButtonActionListener implements ActionListener {

      /**
       * Method actionPerformed.
       * 
       * @param actionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         tidyButtonAction();
      }
   }

   /**
    * WindowClosingWindowAdapter class.
    */
   private final class WindowClosingWindowAdapter extends WindowAdapter {
      /**
       * Method windowClosing.
       * 
       * @param windowEvent
       */
      @Override
      public void windowClosing(final WindowEvent windowEvent) {
         // Closing from the title bar goes through the same discard-changes prompt as the Close
         // button. The constructor sets DO_NOTHING_ON_CLOSE, so a No answer leaves the dialog
         // open.
         disposeRoutine();
      }
   }

   /**
    * UndoAllActionListener class.
    */
   private final class UndoAllActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         try {
            // Undo is repeated until the manager reports nothing left; a CannotUndoException ends
            // the loop and skips the refresh below.
            while (prioritiseRuleFilesTextArea.getUndoManager().canUndo()) {
               prioritiseRuleFilesTextArea.getUndoManager().undo();
            }

            // Undo changes the text without a key release, so the timer never starts; highlights,
            // errors and the menu enablement are refreshed here instead.
            highlightDisplay();
            updateEditMenuUndoRedoMenuItems();
         }
         catch (CannotUndoException canntUndoExcept) {
         }
      }
   }

   /**
    * RedoAllActionListener class.
    */
   private final class RedoAllActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         try {
            // Mirror of Undo All: redo until none remain, then refresh highlights and menu
            // enablement.
            while (prioritiseRuleFilesTextArea.getUndoManager().canRedo()) {
               prioritiseRuleFilesTextArea.getUndoManager().redo();
            }

            highlightDisplay();
            updateEditMenuUndoRedoMenuItems();
         }
         catch (CannotRedoException canntUndoExcept) {
         }
      }
   }

   /**
    * InitialiseUndoActionListener class.
    */
   private final class InitialiseUndoActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         // Discards the whole history without touching the text; afterwards none of the undo, redo
         // or clear items are enabled.
         prioritiseRuleFilesTextArea.getUndoManager().discardAllEdits();
         updateEditMenuUndoRedoMenuItems();
      }
   }

   /**
    * UndoActionListener class.
    */
   private final class UndoActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         try {
            // One step only, guarded by canUndo, so an empty history just refreshes the display.
            if (prioritiseRuleFilesTextArea.getUndoManager().canUndo()) {
               prioritiseRuleFilesTextArea.getUndoManager().undo();
            }

            highlightDisplay();
            updateEditMenuUndoRedoMenuItems();
         }
         catch (CannotRedoException canntUndoExcept) {
         }
      }
   }

   /**
    * RedoActionListener class.
    */
   private final class RedoActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         try {
            // One redo step, guarded by canRedo, followed by the same refresh as undo.
            if (prioritiseRuleFilesTextArea.getUndoManager().canRedo()) {
               prioritiseRuleFilesTextArea.getUndoManager().redo();
            }

            highlightDisplay();
            updateEditMenuUndoRedoMenuItems();
         }
         catch (CannotRedoException canntUndoExcept) {
         }
      }
   }

   /**
    * FindActionListener class.
    */
   private final class FindActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         // The find helpers get the text field, the case check box and the main area, so matching
         // works on the area's current text.
         FindHelperFunctions.findAction(
            parentFrame,
            findTextField,
            matchCaseCheckBox,
            prioritiseRuleFilesTextArea);
      }
   }

   /**
    * FindNextActionListener class.
    */
   private final class FindNextActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         // Find Next makes the same findAction call as the Find button.
         FindHelperFunctions.findAction(
            parentFrame,
            findTextField,
            matchCaseCheckBox,
            prioritiseRuleFilesTextArea);
      }
   }

   /**
    * FindPreviousActionListener class.
    */
   private final class FindPreviousActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         // Previous, first and last each use their own helper with the same four arguments.
         FindHelperFunctions.findPreviousAction(
            parentFrame,
            findTextField,
            matchCaseCheckBox,
            prioritiseRuleFilesTextArea);
      }
   }

   /**
    * FindFirstActionListener class.
    */
   private final class FindFirstActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         FindHelperFunctions.findFirstAction(
            parentFrame,
            findTextField,
            matchCaseCheckBox,
            prioritiseRuleFilesTextArea);
      }
   }

   /**
    * FindLastActionListener class.
    */
   private final class FindLastActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         FindHelperFunctions.findLastAction(
            parentFrame,
            findTextField,
            matchCaseCheckBox,
            prioritiseRuleFilesTextArea);
      }
   }

   /**
    * CloseActionListener class.
    */
   private final class CloseActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         disposeRoutine();
      }
   }

   /**
    * SaveActionListener class.
    */
   private final class SaveActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         saveAction();
      }
   }

   /**
    * ReloadFileActionListener class.
    */
   private final class ReloadFileActionListener implements ActionListener {
      /**
       * Method actionPerformed.
       * 
       * @param actionEvent ActionEvent
       */
      @Override
      public void actionPerformed(final ActionEvent actionEvent) {
         int optionChosen;

         // The prompt appears only when the text differs from the last loaded or saved text. Only
         // an explicit Yes goes on with the reload.
         if (!prioritiseRuleFilesTextArea.getText().equals(originalRulesText)) {
            optionChosen =
               MessageLogger.logAndShowJOptionPaneConfirmDialog(
                  PrioritiseRuleFilesDialog.this,
                  "Discard changes ?",
                  "Discard Changes ?",
                  JOptionPane.YES_NO_OPTION);

            if (optionChosen != JOptionPane.YES_OPTION) {
               return;
            }
         }

         // A timed notice is shown before reading. openRuleFilesPrioritisationFileAction shows its
         // own message on any failure and returns false, which ends the reload with the text as it
         // was.
         MessageLogger.showTimedMessage(parentFrame, "File reloading ...", "File Reloading ...");

         if (!openRuleFilesPrioritisationFileAction(parentFrame.systemPrioritiseRuleFilesFile)) {
            return;
         }
         // Cleared so that the following highlightDisplay is not skipped by its re-entry guard.
         inHighlighter = false;

         // The reload replaced the whole text, so highlights, the error pane and the red buttons
         // are rebuilt from scratch.
         highlightDisplay();

         MessageLogger.showTimedMessage(parentFrame, "File reloaded ok.", "File Reloaded Ok");
      }
   }

   /**
    * PrioritiseRuleFilesTextAreaMouseListener class.
    */
   private final class PrioritiseRuleFilesTextAreaMouseListener extends MouseAdapter {
      /**
       * Method mouseReleased.
       * 
       * @param mouseEvent MouseEvent
       */
      @Override
      public void mouseReleased(final MouseEvent mouseEvent) {
         // The popup is rebuilt on every right click, so each item's enabled state reflects the
         // undo history and selection at that moment.
         if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
            ClassLoader classLoader = this.getClass().getClassLoader();

            final JPopupMenu popupMenu = new JPopupMenu();

            FindDuplicatesJMenuItem menuItem = new FindDuplicatesJMenuItem("Undo");
            menuItem.addActionListener(new UndoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK));
            menuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canUndo());
            popupMenu.add(menuItem);
            // Kept so Clear Undo's enabled state can be derived from the Undo and Redo items
            // below.
            FindDuplicatesJMenuItem undoMenuItem = menuItem;

            popupMenu.add(new FindDuplicatesMenuSeparator());

            menuItem = new FindDuplicatesJMenuItem("Undo All");
            menuItem.addActionListener(new UndoAllActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
            menuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canUndo());
            popupMenu.add(menuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            menuItem = new FindDuplicatesJMenuItem("Redo");
            menuItem.addActionListener(new RedoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK));
            menuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canRedo());
            popupMenu.add(menuItem);
            FindDuplicatesJMenuItem redoMenuItem = menuItem;

            popupMenu.add(new FindDuplicatesMenuSeparator());

            menuItem = new FindDuplicatesJMenuItem("Redo All");
            menuItem.addActionListener(new RedoAllActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
            menuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canRedo());
            popupMenu.add(menuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            menuItem = new FindDuplicatesJMenuItem("Clear Undo");
            menuItem.addActionListener(new InitialiseUndoActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK));
            // Clear Undo is useful whenever either history has entries, matching
            // updateEditMenuUndoRedoMenuItems.
            menuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
            popupMenu.add(menuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            menuItem = new FindDuplicatesJMenuItem("Reload File");
            menuItem.addActionListener(new ReloadFileActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
            popupMenu.add(menuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            menuItem = new FindDuplicatesJMenuItem("Save");
            menuItem.addActionListener(new SaveActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));
            popupMenu.add(menuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            FindDuplicatesTidyDisplayJMenuItem tidyDisplayPopupMenuItem = new FindDuplicatesTidyDisplayJMenuItem();
            popupMenu.add(tidyDisplayPopupMenuItem);
            tidyDisplayPopupMenuItem.addActionListener(new TidyButtonActionListener());
            tidyDisplayPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, KeyEvent.CTRL_MASK));

            popupMenu.add(new FindDuplicatesMenuSeparator());

            // A local check box built from the edit-menu item's current state; its listener copies
            // any change back to that item, which is the one highlightDisplay reads.
            FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem =
               new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", highlightingOnCheckBoxMenuItem.isSelected());
            localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            localHighlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif"));
            localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK));
            popupMenu.add(localHighlightingOnCheckBoxMenuItem);
            localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

            // External editing items appear only when an editor name is defined. The selected-text
            // item also needs a selection that is not just whitespace.
            if (!parentFrame.definedExternalEditorName.equals("")) {
               if (prioritiseRuleFilesTextArea.getSelectedText() != null && !prioritiseRuleFilesTextArea.getSelectedText().trim().equals("")) {
                  popupMenu.add(new FindDuplicatesMenuSeparator());
                  FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem =
                     new FindDuplicatesExternallyEditSelectedTextJMenuItem();
                  externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame,
                     prioritiseRuleFilesTextArea));
                  externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK));
                  popupMenu.add(externallyEditSelectedTextMenuItem);
               }

               popupMenu.add(new FindDuplicatesMenuSeparator());
               FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
               externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame,
                  prioritiseRuleFilesTextArea));
               externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK));
               popupMenu.add(externallyEditTextMenuItem);
            }

            // Edit Rule File is offered only when the caret's line holds a name from the list
            // loaded at construction; an empty or unknown line adds nothing.
            String ruleFileCaretIsIn = getRuleFileCaretIsIn().trim();
            if (!ruleFileCaretIsIn.equals("") && isValidRuleFileName(ruleFileCaretIsIn)) {
               popupMenu.add(new FindDuplicatesMenuSeparator());
               FindDuplicatesJMenuItem editRuleFileMenuItem = new FindDuplicatesJMenuItem("Edit Rule File : '" + ruleFileCaretIsIn + "'");
               editRuleFileMenuItem.addActionListener(new EditRuleFileActionListener(ruleFileCaretIsIn));
               editRuleFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditRuleFile16.gif"));
               popupMenu.add(editRuleFileMenuItem);
            }

            popupMenu.add(new FindDuplicatesMenuSeparator());
            menuItem = new FindDuplicatesJMenuItem("Close");
            menuItem.addActionListener(new CloseActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK));
            popupMenu.add(menuItem);

            if (popupMenu.getComponentCount() < 1) {
               return;
            }

            final JComponent popupSource = (JComponent) mouseEvent.getSource();
            popupMenu.show(popupSource, mouseEvent.getX(), mouseEvent.getY());
         }
      }
   }

   /**
    * Static, so one value is shared by every instance. Each construction sets it true, and only a
    * completed saveAction sets it false, so callers can read it after the dialog closes to learn
    * whether anything was saved.
    */
   public static boolean isCancelled = true;

   /**
    * The editable text holding the prioritisation file; its undo manager drives every undo, redo
    * and menu-enablement step in this class.
    */
   private FindDuplicatesTextArea prioritiseRuleFilesTextArea = null;

   /**
    * Baseline text, set by a load and by a successful save. Any difference from the area's text
    * shows ' *' on the border and makes reload and close ask before discarding.
    */
   private String originalRulesText;

   private FindDuplicatesTextField findTextField;

   private FindDuplicatesCheckBox matchCaseCheckBox;

   private final FindDuplicatesJFrame parentFrame;

   /**
    * Right-hand list; it holds the same snapshot of names as the west list, and both are selected
    * together.
    */
   private final FindDuplicatesRuleFilesJList ruleFileNamesEastJList;

   /**
    * Names fetched once at construction. isValidRuleFileName compares against this snapshot,
    * whereas isActiveRuleFileName fetches a fresh list on each call.
    */
   private final String[] ruleFileNamesStringArray;

   private final FindDuplicatesJScrollPane prioritiseRuleFilesScrollPane;

   /**
    * Used only by getBrowseForEquivalentsFileNames, as the chooser's start folder and to derive
    * the base path.
    */
   private String equivalentsDirectory;

   private FindDuplicatesRuleFilesJList ruleFileNamesWestJList;

   /**
    * Read-only pane that shows errorsSB after each highlightDisplay run.
    */
   private FindDuplicatesTextArea prioritiseRuleFilesTestTextArea;

   private FindDuplicatesJScrollPane prioritiseRuleFilesTestScrollPane;

   /**
    * Re-entry guard for highlightDisplay: set at its start and cleared at its end, so a nested
    * call returns at once.
    */
   private boolean inHighlighter;

   /**
    * Recreated at the start of each highlightDisplay run; validateEntries appends to the same
    * buffer before it is shown.
    */
   private StringBuffer errorsSB;

   /**
    * Reset by highlightDisplay, incremented by both passes, and read by saveAction to choose its
    * confirmation text.
    */
   private int fileErrors;

   private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;

   private FindDuplicatesJMenuItem undoAllMenuItem;

   private FindDuplicatesJMenuItem redoAllMenuItem;

   private FindDuplicatesJMenuItem initialiseUndoMenuItem;

   private FindDuplicatesJMenuItem redoMenuItem;

   private FindDuplicatesJMenuItem undoMenuItem;

   /**
    * A label created only so its foreground colour can be used for the titled borders.
    */
   private FindDuplicatesJLabel labelForBorderTitleFont;

   private RedButtonPanel redButtonPanel;

   private FindDuplicatesJCheckBoxMenuItem viewLeftFunctionWindowsCheckBoxMenuItem;

   private FindDuplicatesJCheckBoxMenuItem viewRightFunctionWindowsCheckBoxMenuItem;

   private FindDuplicatesViewToolTipsJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;

   private JSplitPane eastSplitPane;

   private JSplitPane westSplitPane;

   /**
    * These three hold a copy of the text area's selection and caret, refreshed on list focus loss
    * and again on a double-click before insertion.
    */
   public int prioritiseRuleFilesTextAreaSelectionStart;

   public int prioritiseRuleFilesTextAreaSelectionEnd;

   public int prioritiseRuleFilesTextAreaCaretPosition;

   private JPanel westPanel;

   private JPanel eastPanel;

   /**
    * Constructor for PrioritiseRuleFilesDialog.
    * 
    * @param parentFrame -
    *           the parent frame.
    * @param equivalentsDirectory -
    *           the equivalents directory.
    */
   public PrioritiseRuleFilesDialog(final FindDuplicatesJFrame parentFrame, final String equivalentsDirectory) {
      super(parentFrame, "Prioritise Active Rule Files", true);

      // parentFrame must be assigned before getActiveRuleFileNames, which reads it.
      this.parentFrame = parentFrame;
      this.equivalentsDirectory = equivalentsDirectory;

      // The names are loaded before either list is filled below, because the same array populates
      // both lists and is used for every validity check.
      ruleFileNamesStringArray = getActiveRuleFileNames();

      // Reset on every construction, so a dialog that closes without a successful save leaves it
      // true.
      isCancelled = true;

      // layout frame components
      setLayout(new BorderLayout());

      FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
      FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
      FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();

      JMenuBar menuBar = new JMenuBar();

      ClassLoader classLoader = this.getClass().getClassLoader();

      FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
      reloadMenuItem.addActionListener(new ReloadFileActionListener());
      reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
      reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
      fileMenu.add(reloadMenuItem);

      fileMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
      fileMenu.add(saveMenuItem);
      saveMenuItem.addActionListener(new SaveActionListener());
      saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));
      saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));

      fileMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
      closeMenuItem.addActionListener(new CloseActionListener());
      closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
      closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK));
      fileMenu.add(closeMenuItem);

      undoMenuItem = new FindDuplicatesJMenuItem("Undo");
      undoMenuItem.addActionListener(new UndoActionListener());
      undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
      undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK));
      editMenu.add(undoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
      undoAllMenuItem.addActionListener(new UndoAllActionListener());
      undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
      undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
      editMenu.add(undoAllMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      redoMenuItem = new FindDuplicatesJMenuItem("Redo");
      redoMenuItem.addActionListener(new RedoActionListener());
      redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
      redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK));
      editMenu.add(redoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
      redoAllMenuItem.addActionListener(new RedoAllActionListener());
      redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
      redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
      editMenu.add(redoAllMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
      initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
      initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
      initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK));
      editMenu.add(initialiseUndoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesTidyDisplayJMenuItem tidyDisplayMenuItem;
      editMenu.add(tidyDisplayMenuItem = new FindDuplicatesTidyDisplayJMenuItem());
      tidyDisplayMenuItem.addActionListener(new TidyButtonActionListener());
      tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, KeyEvent.CTRL_MASK));

      editMenu.add(new FindDuplicatesMenuSeparator());

      // Starts selected. When off, valid lines get no background, but failing lines are still
      // marked red.
      highlightingOnCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", true);
      highlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
      highlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif"));
      highlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK));
      editMenu.add(highlightingOnCheckBoxMenuItem);
      highlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

      viewMenu.add(viewLeftFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Left Function Window", true));
      viewLeftFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));
      viewLeftFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewLeftFunctionWindowItemListener());
      viewLeftFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
      viewMenu.add(new FindDuplicatesMenuSeparator());

      viewMenu.add(viewRightFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Right Function Window", true));
      viewRightFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));
      viewRightFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewRightFunctionWindowItemListener());
      viewRightFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK));

      viewMenu.add(new FindDuplicatesMenuSeparator());
      viewMenu.add(viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem());
      viewMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem viewControlToolTipsMenuItem;
      viewMenu.add(viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips"));
      viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));
      viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
         "com/cydario/ui/icons/ControlToolTips16.gif"));
      viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
      viewMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem;
      viewMenu.add(viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(parentFrame));

      menuBar.add(fileMenu);
      menuBar.add(editMenu);
      menuBar.add(viewMenu);

      setJMenuBar(menuBar);

      JPanel centerPanel = new JPanel(new GridLayout(1, 1));
      labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");

      // The main editable area; its listeners, transfer handler and red button panel are all
      // attached below, before the file is loaded into it.
      prioritiseRuleFilesTextArea = new FindDuplicatesTextArea("", 15, 15);
      prioritiseRuleFilesTextArea.setToolTipText("Right click for options");
      prioritiseRuleFilesScrollPane =
         new FindDuplicatesJScrollPane(prioritiseRuleFilesTextArea);
      prioritiseRuleFilesTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      prioritiseRuleFilesTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

      prioritiseRuleFilesScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
         ""),
         "Prioritise Active Rule Files",
         TitledBorder.LEFT,
         TitledBorder.TOP,
         new Font(
            prioritiseRuleFilesScrollPane.getFont().getFontName(),
            Font.BOLD,
            SystemPreferences.getLabelFontSize()),
         labelForBorderTitleFont.getForeground()));

      prioritiseRuleFilesTextArea.setEditable(true);

      // Two mouse listeners are added: this one opens the popup on release, and
      // MainTextAreaMouseListener re-highlights on click.
      prioritiseRuleFilesTextArea.addMouseListener(new PrioritiseRuleFilesTextAreaMouseListener());
      prioritiseRuleFilesTextArea.addFocusListener(new PrioritiseRuleFilesTextAreaFocusListener());
      prioritiseRuleFilesTextArea.addKeyListener(new PrioritiseRuleFilesTextAreaKeyListener());
      prioritiseRuleFilesTextArea.addMouseListener(new MainTextAreaMouseListener());
      prioritiseRuleFilesTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
      prioritiseRuleFilesTextArea.setCaretPosition(0);

      JPanel listAndButtonPanel = new JPanel(new BorderLayout());
      // The red button panel is bound to the main area and later receives the failing line numbers
      // and the line count from highlightDisplay.
      redButtonPanel = new RedButtonPanel(prioritiseRuleFilesTextArea);
      FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane =
         new FindDuplicatesJScrollPane(redButtonPanel);
      listAndButtonPanel.add("Center", prioritiseRuleFilesScrollPane);
      listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

      prioritiseRuleFilesTestTextArea = new FindDuplicatesTextArea("", 15, 5);

      prioritiseRuleFilesTestScrollPane =
         new FindDuplicatesJScrollPane(prioritiseRuleFilesTestTextArea);
      prioritiseRuleFilesTestTextArea.setForeground(Color.orange.darker());
      prioritiseRuleFilesTestTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

      prioritiseRuleFilesTestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
         ""),
         "Prioritise Active Rule Files",
         TitledBorder.LEFT,
         TitledBorder.TOP,
         new Font(
            prioritiseRuleFilesTestScrollPane.getFont().getFontName(),
            Font.BOLD,
            SystemPreferences.getLabelFontSize()),
         labelForBorderTitleFont.getForeground()));

      // The error pane is output only; highlightDisplay replaces its whole text on every run.
      prioritiseRuleFilesTestTextArea.setEditable(false);

      prioritiseRuleFilesTestTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
      prioritiseRuleFilesTestTextArea.setCaretPosition(0);

      // Installs the custom transfer handler, which replaces the area's default paste and drag
      // behaviour.
      prioritiseRuleFilesTextArea.setTransferHandler(new DNDTransferHandler());

      ruleFileNamesEastJList = new FindDuplicatesRuleFilesJList();
      ruleFileNamesEastJList.setListData(ruleFileNamesStringArray);
      ruleFileNamesEastJList.addMouseListener(new RuleFilesJListMouseAdapter());
      ruleFileNamesEastJList.addFocusListener(new RuleFilesJListFocusListener());
      FindDuplicatesJScrollPane ruleFilesEastJListScrollPane =
         new FindDuplicatesJScrollPane(ruleFileNamesEastJList);

      // The count in the title is the list size at construction and is not updated afterwards.
      ruleFilesEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
         ""),
         "Active Rule File Names ("
            + ruleFileNamesEastJList.getModel().getSize()
            + ")",
         TitledBorder.LEFT,
         TitledBorder.TOP,
         new Font(
            ruleFilesEastJListScrollPane.getFont().getFontName(),
            Font.BOLD,
            SystemPreferences.getLabelFontSize()),
         labelForBorderTitleFont.getForeground()));

      eastPanel = new JPanel(new GridLayout(1, 1));
      eastPanel.add(ruleFilesEastJListScrollPane);

      // Sizes derive from the screen less 40 pixels. A 1080-pixel screen gives 1040, and the
      // vertical divider sits at (1040 / 6) * 4 = 173 * 4 = 692; integer division truncates before
      // the multiply.
      int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
      JSplitPane centerPanelSplitPane =
         new JSplitPane(JSplitPane.VERTICAL_SPLIT, listAndButtonPanel, prioritiseRuleFilesTestScrollPane);

      centerPanelSplitPane.setDividerLocation((frameHeight / 6) * 4);

      eastSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, centerPanelSplitPane, eastPanel);

      ruleFileNamesWestJList = new FindDuplicatesRuleFilesJList();
      ruleFileNamesWestJList.setListData(ruleFileNamesStringArray);
      ruleFileNamesWestJList.addMouseListener(new RuleFilesJListMouseAdapter());
      ruleFileNamesWestJList.addFocusListener(new RuleFilesJListFocusListener());
      FindDuplicatesJScrollPane ruleFilesWestJListScrollPane =
         new FindDuplicatesJScrollPane(ruleFileNamesWestJList);

      ruleFilesWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
         ""),
         "Active Rule File Names ("
            + ruleFileNamesWestJList.getModel().getSize()
            + ")",
         TitledBorder.LEFT,
         TitledBorder.TOP,
         new Font(
            ruleFilesWestJListScrollPane.getFont().getFontName(),
            Font.BOLD,
            SystemPreferences.getLabelFontSize()),
         labelForBorderTitleFont.getForeground()));

      westPanel = new JPanel(new GridLayout(1, 1));
      westPanel.add(ruleFilesWestJListScrollPane);

      // Nesting: the west split holds the left list and the east split, which holds the centre
      // split and the right list.
      westSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, westPanel, eastSplitPane);
      centerPanel.add("Center", westSplitPane);

      int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;

      // For a 1920-pixel screen the width is 1880, giving an east divider of (1880 / 5) * 3 = 1128
      // within its own pane and a west divider of 1880 / 6 = 313.
      eastSplitPane.setDividerLocation((frameWidth / 5) * 3);
      westSplitPane.setDividerLocation(frameWidth / 6);

      // Wait cursor while the file is read; it is restored only when loading succeeds.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));

      // On a failed load the constructor returns here, so the find bar, close handling, sizing and
      // setVisible below never run and the cursor stays as the wait cursor.
      if (!openRuleFilesPrioritisationFileAction(parentFrame.systemPrioritiseRuleFilesFile)) {
         return;
      }

      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

      JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      southPanel.setBorder(BorderFactory.createTitledBorder(""));

      southPanel.add(new FindDuplicatesBoldJLabel("Find"));
      findTextField = new FindDuplicatesTextField("", 20);
      southPanel.add(findTextField);

      matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
      southPanel.add(matchCaseCheckBox);
      matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
      matchCaseCheckBox.setBackground(southPanel.getBackground());

      FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
      findButton.setMnemonic('I');
      findButton.addActionListener(new FindActionListener());
      southPanel.add(findButton);

      FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
      findNextButton.addActionListener(new FindNextActionListener());
      southPanel.add(findNextButton);

      FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
      findPreviousButton.addActionListener(new FindPreviousActionListener());
      southPanel.add(findPreviousButton);

      FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
      findFirstButton.addActionListener(new FindFirstActionListener());
      southPanel.add(findFirstButton);

      FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
      findLastButton.addActionListener(new FindLastActionListener());
      southPanel.add(findLastButton);

      southPanel.add(new FindDuplicatesJLabel("  |  "));

      FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
      saveButton.setMnemonic('S');
      saveButton.addActionListener(new SaveActionListener());
      southPanel.add(saveButton);

      FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
      closeButton.setMnemonic('C');
      closeButton.addActionListener(new CloseActionListener());
      southPanel.add(closeButton);

      add("Center", centerPanel);
      add("South", southPanel);

      // The default close is disabled so every close goes through disposeRoutine's unsaved-changes
      // check.
      setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

      addWindowListener(new WindowClosingWindowAdapter());

      // The dialog is 20 pixels smaller each way than the screen-derived sizes used for the
      // dividers.
      setSize(frameWidth - 20, frameHeight - 20);

      setLocationRelativeTo(parentFrame);

      // The first validation runs before the dialog is shown, so it appears with highlights,
      // errors and list selection already filled in; setVisible comes last.
      highlightDisplay();
      selectAndScrollToListValueIfCaretOnRuleFile();
      setVisible(true);
   }

   /**
    * Saves the text even when errors exist, and only the confirmation message differs. Order:
    * highlight and validate, check the file is writable and readable, replace the file
    * with the text, then tidy and take the new baseline.
    */
   private void saveAction() {
      highlightDisplay(); // validation is done here ...

      // The writable and readable checks apply only when the file exists; a missing file goes
      // straight to the write below.
      if (new File(parentFrame.systemPrioritiseRuleFilesFile).exists()
         && !new File(parentFrame.systemPrioritiseRuleFilesFile).canWrite()) {
         MessageLogger.showMessage(
            PrioritiseRuleFilesDialog.this,
            THERE_WAS_A_PROBLEM_WRITING_TO_FILE
               + "\n\n"
               + "'"
               + parentFrame.systemPrioritiseRuleFilesFile
               + "'"
               + "."
               + "\n\n"
               + "The file is not writable.",
            ERROR_WRITING_TO_FILE,
            JOptionPane.ERROR_MESSAGE);
         return;
      }

      if (new File(parentFrame.systemPrioritiseRuleFilesFile).exists()
         && !new File(parentFrame.systemPrioritiseRuleFilesFile).canRead()) {
         MessageLogger.showMessage(
            PrioritiseRuleFilesDialog.this,
            THERE_WAS_A_PROBLEM_WRITING_TO_FILE
               + "\n\n"
               + "'"
               + parentFrame.systemPrioritiseRuleFilesFile
               + "'"
               + "."
               + "\n\n"
               + "The file is not readable.",
            ERROR_WRITING_TO_FILE,
            JOptionPane.ERROR_MESSAGE);
         return;
      }

      // The write's boolean result decides success. On false the method returns, leaving the
      // baseline and isCancelled unchanged, so the text still counts as changed.
      if (!BossCatWriteFile.replaceTextInFile(parentFrame.systemPrioritiseRuleFilesFile, prioritiseRuleFilesTextArea.getText())) {
         MessageLogger.showMessage(
            PrioritiseRuleFilesDialog.this,
            THERE_WAS_A_PROBLEM_WRITING_TO_FILE
               + "\n\n"
               + "'"
               + parentFrame.systemPrioritiseRuleFilesFile
               + "'"
               + ".",
            ERROR_WRITING_TO_FILE,
            JOptionPane.ERROR_MESSAGE);
         return;
      }

      // fileErrors comes from the highlightDisplay run at the top of this method, so the message
      // reflects the text that was just written.
      if (fileErrors == 0) {
         MessageLogger.showTimedMessage(parentFrame, "Active Rule Files Prioritisation file saved ok.", "File Saved Ok");
      }
      else {
         MessageLogger.showTimedMessage(
            parentFrame,
            "Active Rule Files Prioritisation file saved ok. (Errors exist).",
            "File Saved Ok",
            4);
      }

      // Tidy runs after the write, and the baseline is then taken from the tidied text, so the
      // border loses its '*' marker.
      tidyButtonAction();
      originalRulesText = prioritiseRuleFilesTextArea.getText();

      updateBorderCount();
      isCancelled = false;
   }

   /**
    * Group-level checks, called by highlightDisplay only when no line failed there. A blank line
    * closes a group; a '#' line empties the set and records a boundary but does not check the
    * group's size. Each failure adds a red highlight, a message in errorsSB, a 1-based line number
    * for the red buttons, and one to fileErrors.
    */
   private void validateEntries(ArrayList<Integer> errorsAtLinesArrayList) {
      // Offsets below assume each line is followed by exactly one separator character.
      String[] lines = BossCatStrings.getAllFields(prioritiseRuleFilesTextArea.getText(), "\r\n");
      String ruleFileName;

      HashSet<String> ruleFileNameHashSet = new HashSet<String>();

      Highlighter columnNameLabelHighlighter = prioritiseRuleFilesTextArea.getHighlighter();

      int indexOfTextToHighlightFrom;
      int indexOfTextToHighlightTo;
      String trimmedLine;
      int numberOfRuleFiles = 0;
      int lastGap = 0;
      int pos = 0;

      // reports an error if :
      // 1. More than one copy of the same named file is listed in a block.
      // 2. A block only contains one file.
      // 3. The same two named files are listed in more than one block.
      indexOfTextToHighlightFrom = 0;
      indexOfTextToHighlightTo = 0;
      for (int i = 0; i < lines.length; i++) {
         if (i > 0) {
            // pos is the offset where line i starts: the sum of every earlier line's length plus
            // one. Lines 'a', 'bb', 'c' start at 0, 2 and 5.
            pos += lines[i - 1].length() + 1;
         }

         indexOfTextToHighlightFrom = pos;
         indexOfTextToHighlightTo = pos + lines[i].length();

         trimmedLine = lines[i].trim();
         if (trimmedLine.equals("")) {
            // A blank line closing a one-name group is reported and validation stops at once, so
            // later groups are not checked in this run.
            if (ruleFileNameHashSet.size() == 1) {
               try {
                  // The highlight runs from the nearest earlier RuleFileDefines_ line, found by
                  // getAdjustment, up to just before the blank line's preceding separator.
                  columnNameLabelHighlighter.addHighlight(
                     indexOfTextToHighlightFrom
                        - getAdjustment(i, lines),
                     indexOfTextToHighlightFrom - 1,
                     new DefaultHighlighter.DefaultHighlightPainter(Color.red));
               }
               catch (BadLocationException e) {
                  e.printStackTrace();
               }

               errorsSB.append("Error : At least one group of rule files has only one member.\n" + "    Rule groups should contain two or more members.\n");
               errorsAtLinesArrayList.add(i + 1);
               fileErrors++;
               return;
            }
            ruleFileNameHashSet.clear();
            // lastGap is the latest blank or comment line. Check 3 scans only lines above it, that
            // is, earlier groups and never the group being built.
            lastGap = i;
         }
         else if (trimmedLine.startsWith("#")) {
            ruleFileNameHashSet.clear();
            lastGap = i;
         }
         else {
            // Counts every name line across all groups; the total is compared with the maximum
            // after the loop.
            numberOfRuleFiles++;
            // check 1
            ruleFileName = trimmedLine.trim();
            // A repeated name inside the same group is flagged but not added again; scanning
            // continues with the next line.
            if (ruleFileNameHashSet.contains(ruleFileName)) {
               try {
                  columnNameLabelHighlighter.addHighlight(
                     indexOfTextToHighlightFrom,
                     indexOfTextToHighlightTo,
                     new DefaultHighlighter.DefaultHighlightPainter(Color.red));
               }
               catch (BadLocationException e) {
                  e.printStackTrace();
               }

               errorsSB.append("Error : '" + ruleFileName + "' has already been used in the current group.\n" + "    It can only be used once in any group.\n");
               errorsAtLinesArrayList.add(i + 1);
               fileErrors++;
            }
            else {
               // After adding, the set holds every name seen so far in this group, and any two of
               // them appearing together in an earlier group is an error.
               ruleFileNameHashSet.add(ruleFileName);

               // check 3
               if (hasSameTwoRulesInCurrentGroupBeenUsedSoFar(ruleFileNameHashSet, lastGap, lines)) {
                  try {
                     columnNameLabelHighlighter.addHighlight(
                        indexOfTextToHighlightFrom,
                        indexOfTextToHighlightTo,
                        new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                  }
                  catch (BadLocationException e) {
                     e.printStackTrace();
                  }

                  errorsSB.append("Error : '"
                      + ruleFileName
                      + "' and one other rule have been used together in another group.\n"
                      + "    They can only exist together in one group.\n");
                  errorsAtLinesArrayList.add(i + 1);
                  fileErrors++;
               }
            }
         }
      }

      if (ruleFileNameHashSet.size() == 1) {
         // check 2
         try {
            columnNameLabelHighlighter.addHighlight(
               indexOfTextToHighlightFrom,
               indexOfTextToHighlightTo,
               new DefaultHighlighter.DefaultHighlightPainter(Color.red));
         }
         catch (BadLocationException e) {
            e.printStackTrace();
         }

         errorsSB.append("Error : At least one group of rule files has only one member.\n" + "    Rule groups should contain two or more members.\n");
         fileErrors++;
         errorsAtLinesArrayList.add(1);
         return;
      }

      // check the maximum number of rule files
      if (numberOfRuleFiles > SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_RULE_FILES) {
         try {
            columnNameLabelHighlighter.addHighlight(
               indexOfTextToHighlightFrom,
               indexOfTextToHighlightTo,
               new DefaultHighlighter.DefaultHighlightPainter(Color.red));
         }
         catch (BadLocationException e) {
            e.printStackTrace();
         }

         errorsSB.append("Error : The number of rule files specified defined exceeds the maximum allowed (512).\n");
         errorsAtLinesArrayList.add(1);
         fileErrors++;
         return;
      }
   }

   /**
    * Method getAdjustment.
    * 
    * @param indexOfBlankLine int
    * @param lines String[]
    * 
    * @return int
    */
   private int getAdjustment(final int indexOfBlankLine, final String[] lines) {
      // Used by validateEntries to find how far back the one-name group's highlight should start.
      int adjustment = 0;

      // Walks back from the line above the blank line, adding each line's length plus one, and
      // stops after including the first line that starts with RuleFileDefines_, ignoring case.
      // With 'RuleFileDefines_A' (17 characters) at index 0 and a blank at index 1, the result is
      // 18, so the highlight covers 0 to 17, exactly that line. With no such line the walk sums
      // back to the start.
      for (int i = indexOfBlankLine - 1; i >= 0; i--) {
         adjustment += lines[i].length() + 1;
         if (lines[i].trim().toUpperCase().startsWith("RuleFileDefines_".toUpperCase())) {
            break;
         }
      }

      return adjustment;
   }

   /**
    * Method hasSameTwoRulesInCurrentGroupBeenUsedSoFar.
    * 
    * @param ruleFileNameHashSet HashSet<String>
    * @param topIndex int
    * @param lines String[]
    * 
    * @return boolean
    */
   private boolean hasSameTwoRulesInCurrentGroupBeenUsedSoFar(
      final HashSet<String> ruleFileNameHashSet, final int topIndex, final String lines[])
    {
      // A single name cannot form a pair, so the scan is skipped.
      if (ruleFileNameHashSet.size() < 2) {
         return false;
      }

      Object[] ruleFileNames = ruleFileNameHashSet.toArray();
      int noRules = 0;
      String trimmedLine;

      // Scans lines above topIndex. noRules counts how many names from the current set occur
      // within one earlier group and resets at every blank or '#' line. Earlier group {A, B} and
      // current set {B, A} returns true on reaching B; earlier {A, C} only reaches 1.
      for (int i = 0; i < topIndex && i < lines.length; i++) {
         trimmedLine = lines[i].trim();

         if (trimmedLine.equals("")) {
            noRules = 0;
         }
         else if (trimmedLine.startsWith("#")) {
            noRules = 0;
         }
         else {
            // Membership is tested with BossCatArrays.contains against the set's array of trimmed
            // names.
            if (BossCatArrays.contains(ruleFileNames, trimmedLine)) {
               noRules++;
               if (noRules >= 2) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Exact, case-sensitive comparison with the construction-time snapshot. The loop scans every
    * entry even after a match and returns whether any matched.
    */
   private boolean isValidRuleFileName(String ruleFileName) {
      boolean isValidRuleFileName = false;

      for (int j = 0; j < ruleFileNamesStringArray.length; j++) {
         if (ruleFileName.equals(ruleFileNamesStringArray[j])) {
            isValidRuleFileName = true;
         }
      }

      return isValidRuleFileName;
   }

   /**
    * Method isActiveRuleFileName.
    * 
    * @param ruleFileName String
    * 
    * @return boolean
    */
   private boolean isActiveRuleFileName(String ruleFileName) {
      // Fetches the active list from the parent frame on each call, so a file that stopped being
      // active after the dialog opened is caught here even though isValidRuleFileName still
      // accepts it.
      boolean isActiveRuleFileName = false;

      String[] activeRuleFileNames = IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.getActiveDataClassFiles(parentFrame);

      for (int j = 0; j < activeRuleFileNames.length; j++) {
         if (ruleFileName.equals(activeRuleFileNames[j])) {
            isActiveRuleFileName = true;
         }
      }

      return isActiveRuleFileName;
   }

   /**
    * Method disposeRoutine.
    */
   private void disposeRoutine() {
      int optionChosen;

      // Same rule as reload: a prompt only when the text differs from the baseline, and only an
      // explicit Yes closes the dialog.
      if (!prioritiseRuleFilesTextArea.getText().equals(originalRulesText)) {
         optionChosen =
            MessageLogger.logAndShowJOptionPaneConfirmDialog(
               PrioritiseRuleFilesDialog.this,
               "Discard changes ?",
               "Discard Changes ?",
               JOptionPane.YES_NO_OPTION);

         if (optionChosen != JOptionPane.YES_OPTION) {
            return;
         }
      }

      // The timer is stopped before dispose so a pending delayed highlight does not fire after the
      // dialog is gone.
      highlightDelayTimer.stop();
      dispose();
   }

   /**
    * Method openRuleFilesPrioritisationFileAction.
    * 
    * @param prioritiseRuleFilesFileName String
    * 
    * @return boolean
    */
   private boolean openRuleFilesPrioritisationFileAction(final String prioritiseRuleFilesFileName) {
      // The checks run in order: exists, readable, not a directory. Each shows a message and
      // returns false with the text area untouched.
      File rulesToMatchFunctionsFile = new File(prioritiseRuleFilesFileName);

      // if file does not exist, inform and return
      if (!rulesToMatchFunctionsFile.exists()) {
         MessageLogger.showMessage(
            PrioritiseRuleFilesDialog.this,
            "File :-" + "\n\n" + prioritiseRuleFilesFileName + "\n\n" + " does not exist.",
            BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()),
            JOptionPane.INFORMATION_MESSAGE);
         return false;
      }

      if (!rulesToMatchFunctionsFile.canRead()) {
         MessageLogger.showMessage(
            PrioritiseRuleFilesDialog.this,
            "File :-" + "\n\n" + prioritiseRuleFilesFileName + "\n\n" + "exists but cannot be read.",
            "File Cannot Be Read",
            JOptionPane.INFORMATION_MESSAGE);
         return false;
      }

      if (rulesToMatchFunctionsFile.isDirectory()) {
         MessageLogger.showMessage(
            PrioritiseRuleFilesDialog.this,
            "File :-" + "\n\n" + prioritiseRuleFilesFileName + "\n\n" + "Is a directory, not a file.",
            "Directory Not File",
            JOptionPane.INFORMATION_MESSAGE);
         return false;
      }

      // Files above this byte size only get a warning, and loading goes on.
      if (rulesToMatchFunctionsFile.length() > 128000000L) {
         MessageLogger.showMessage(
            PrioritiseRuleFilesDialog.this,
            "File :-"
               + "\n\n"
               + prioritiseRuleFilesFileName
               + "\n\n"
               + "might be too big to load.\n\n"
               + "You might wish to view the file with another program, such as a file viewer,\n"
               + "editor or word processor.\n\n"
               + "However, "
               + "FindDuplicateRecords"
               + " will try to load the file.\n\n",
            "Large Rule Files Prioritisation File",
            JOptionPane.INFORMATION_MESSAGE);
      }

      // The file's text becomes the new baseline before truncation, so any appended notice also
      // counts as unchanged text.
      originalRulesText = BossCatReadFile.readWholeFileIntoString(prioritiseRuleFilesFileName);

      if (originalRulesText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
         // Text beyond the maximum readable size is cut off, and a notice is appended; that notice
         // then shows as an invalid line.
         originalRulesText = originalRulesText.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n\n" + "Further match aliases exist, but cannot be loaded.\n";
      }

      prioritiseRuleFilesTextArea.setText(originalRulesText);

      prioritiseRuleFilesTextArea.setCaretPosition(0);
      // History is cleared after setText, so the load itself cannot be undone back to the previous
      // text.
      prioritiseRuleFilesTextArea.getUndoManager().discardAllEdits();
      prioritiseRuleFilesTextArea.requestFocus();

      return true;
   }

   /**
    * Method highlightDisplay.
    */
   private void highlightDisplay() {
      // A nested call, for example from a listener fired during this run, returns here without
      // doing anything.
      if (inHighlighter) {
         return;
      }

      ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();

      inHighlighter = true;

      prioritiseRuleFilesTestTextArea.setText("");

      errorsSB = new StringBuffer("");
      fileErrors = 0;

      int indexOfTextToHighlightFrom;
      int indexOfTextToHighlightTo;

      Highlighter columnNameLabelHighlighter = prioritiseRuleFilesTextArea.getHighlighter();
      // All highlights are removed, including last run's red marks, and each line is marked again
      // below.
      columnNameLabelHighlighter.removeAllHighlights();

      // do the work
      String text = prioritiseRuleFilesTextArea.getText();

      // The offsets assume one separator character per line. Each line adds its length plus one to
      // pos, even when the line is skipped.
      String[] linesArray = BossCatStrings.getAllFields(text, "\n\r");

      int pos = 0;
      boolean isValidRuleFileName;
      String ruleFileName;
      boolean isActiveRuleFileName;
      File file;

      for (int i = 0; i < linesArray.length; i++) {
         // Blank and comment lines are skipped here but still advance pos, so later highlights
         // land on the right characters.
         if (linesArray[i].trim().equals("") // skip blank lines (but count position)
            || linesArray[i].trim().startsWith("#")) // skip comment lines (but count position)
         {
            pos += linesArray[i].length() + 1;
            continue;
         }

         indexOfTextToHighlightFrom = pos;
         indexOfTextToHighlightTo = pos + linesArray[i].length();
         pos += linesArray[i].length() + 1;

         try {
            // Only lines starting with RuleFileDefines_ (case-sensitive here) are checked as
            // names; any other text is reported in the else branch.
            if (linesArray[i].trim().startsWith("RuleFileDefines_")) {
               ruleFileName = linesArray[i].trim();
               file = new File(parentFrame.systemRuleFilesDirectory + "/" + ruleFileName);

               // The checks run in order: file exists, readable, writable, in the
               // construction-time list, currently active. The first failure marks the line red
               // and moves to the next line. The disk checks are worded as warnings but still
               // count in fileErrors, which stops validateEntries.
               if (!file.exists()) {
                  columnNameLabelHighlighter.addHighlight(
                     indexOfTextToHighlightFrom,
                     indexOfTextToHighlightTo,
                     new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                  errorsSB.append("Warning : Rule file '"
                      + ruleFileName
                      + "' does not exist in line : "
                      + "\n\n"
                      + linesArray[i].trim()
                      + ".\n");
                  errorsAtLinesArrayList.add(i + 1);
                  fileErrors++;
                  continue;
               }
               if (!file.canRead()) {
                  columnNameLabelHighlighter.addHighlight(
                     indexOfTextToHighlightFrom,
                     indexOfTextToHighlightTo,
                     new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                  errorsSB.append("Warning : Rule file '"
                      + ruleFileName
                      + "' cannot be read in line : "
                      + "\n\n"
                      + linesArray[i].trim()
                      + ".\n");
                  errorsAtLinesArrayList.add(i + 1);
                  fileErrors++;
                  continue;
               }
               if (!file.canWrite()) {
                  columnNameLabelHighlighter.addHighlight(
                     indexOfTextToHighlightFrom,
                     indexOfTextToHighlightTo,
                     new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                  errorsSB.append("Warning : Rule file '"
                      + ruleFileName
                      + "' is not writable in line : "
                      + "\n\n"
                      + linesArray[i].trim()
                      + ".\n");
                  errorsAtLinesArrayList.add(i + 1);
                  fileErrors++;
                  continue;
               }

               // check the rule file is one of the names listed when the dialog opened
               isValidRuleFileName = isValidRuleFileName(ruleFileName);
               if (!isValidRuleFileName) {
                  try {
                     columnNameLabelHighlighter.addHighlight(
                        indexOfTextToHighlightFrom,
                        indexOfTextToHighlightTo,
                        new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                  }
                  catch (BadLocationException e) {
                     e.printStackTrace();
                  }

                  errorsSB.append("Error : '" + ruleFileName + "' is not a valid rule file name.\n");
                  errorsAtLinesArrayList.add(i + 1);
                  fileErrors++;

                  continue;
               }

               // check the rule file is currently active
               isActiveRuleFileName = isActiveRuleFileName(ruleFileName);

               if (!isActiveRuleFileName) {
                  try {
                     columnNameLabelHighlighter.addHighlight(
                        indexOfTextToHighlightFrom,
                        indexOfTextToHighlightTo,
                        new DefaultHighlighter.DefaultHighlightPainter(Color.RED));
                  }
                  catch (BadLocationException e) {
                     e.printStackTrace();
                  }

                  errorsSB.append("Error : '" + ruleFileName + "' is not currently an active rule file name.\n");
                  errorsAtLinesArrayList.add(i + 1);
                  fileErrors++;
                  continue;
               }

               // A valid line gets the rule-file background only when highlighting is switched on;
               // otherwise it is left plain.
               if (highlightingOnCheckBoxMenuItem.isSelected()) {
                  columnNameLabelHighlighter.addHighlight(
                     indexOfTextToHighlightFrom,
                     indexOfTextToHighlightTo,
                     new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RULE_FILE_FUNCTION_BACKGROUND_COLOUR));
               }
            }
            else {
               // Any non-blank, non-comment line without the RuleFileDefines_ prefix is counted as
               // an error.
               columnNameLabelHighlighter.addHighlight(
                  indexOfTextToHighlightFrom,
                  indexOfTextToHighlightTo,
                  new DefaultHighlighter.DefaultHighlightPainter(Color.red));
               errorsSB.append("Warning : Line '"
                   + linesArray[i].trim()
                   + "' does not contain a valid Rule File Name.\n");
               errorsAtLinesArrayList.add(i + 1);
               fileErrors++;
               continue;
            }
         }
         catch (BadLocationException badLocationException) {
            badLocationException.printStackTrace();
         }
      }

      // The border count and the '*' marker are refreshed on every run, even when errors were
      // found.
      updateBorderCount();

      // Group checks run only when every line passed, so group errors are never listed alongside
      // per-line errors in the same run.
      if (fileErrors == 0) {
         validateEntries(errorsAtLinesArrayList);
      }

      // The red buttons receive the 1-based failing line numbers and the total line count.
      redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList, linesArray.length);

      prioritiseRuleFilesTestTextArea.setText(errorsSB.toString());
      prioritiseRuleFilesTestTextArea.setCaretPosition(0);
      updateEditMenuUndoRedoMenuItems();

      prioritiseRuleFilesTestScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
         ""),
         "Prioritise Active Rule Files"
            + " - Errors "
            + "("
            + fileErrors
            + ")",
         TitledBorder.LEFT,
         TitledBorder.TOP,
         new Font(
            prioritiseRuleFilesTestScrollPane.getFont().getFontName(),
            Font.BOLD,
            SystemPreferences.getLabelFontSize()),
         labelForBorderTitleFont.getForeground()));

      isInDelay = true;
      inHighlighter = false;

      // Focus goes back to the text area after each run, so clicks on menus and lists do not leave
      // it elsewhere.
      prioritiseRuleFilesTextArea.requestFocus();
   }

   /**
    * Method tidyButtonAction.
    */
   private void tidyButtonAction() {
      try {
         // Collapsing repeats until no run of three newlines remains. A single pass over four
         // newlines leaves three, and the next pass leaves two, so any number of blank lines
         // becomes one.
         while (prioritiseRuleFilesTextArea.getText().indexOf("\n\n\n") >= 0) {
            prioritiseRuleFilesTextArea.setText(BossCatStrings.replace(
               prioritiseRuleFilesTextArea.getText(),
               "\n\n\n",
               "\n\n"));
         }

         // The whole text is trimmed, then each line is trimmed and given one '\n'. '  a  \n b '
         // becomes 'a\nb\n'.
         String[] lines =
            BossCatStrings.getAllFields(prioritiseRuleFilesTextArea.getText().trim(), "\n\r");

         StringBuffer sb = new StringBuffer("");
         for (int i = 0; i < lines.length; i++) {
            sb.append(lines[i].trim() + "\n");
         }

         prioritiseRuleFilesTextArea.setText(sb.toString());
         // The display is rebuilt before the caret is set to 0, and the list selection then
         // follows the first line.
         highlightDisplay();
         prioritiseRuleFilesTextArea.setCaretPosition(0);
         selectAndScrollToListValueIfCaretOnRuleFile();
      }
      catch (Exception e) {
         // Any failure during tidying is printed and the text is left as it was after the last
         // completed setText.
         e.printStackTrace();
      }
      prioritiseRuleFilesTextArea.requestFocus();
   }

   /**
    * Method getRuleFileCaretIsIn.
    * 
    * @return String
    */
   private String getRuleFileCaretIsIn() {
      String text = prioritiseRuleFilesTextArea.getText();
      int caretPosition = prioritiseRuleFilesTextArea.getCaretPosition();

      // A caret at or past the end returns empty, so the final character position never names a
      // file.
      if ((caretPosition < 0) || (caretPosition >= text.length())) {
         return "";
      }

      // A caret sitting on a space returns empty even when the line holds a name.
      if (text.charAt(caretPosition) == ' ') {
         return "";
      }

      // Moves back to the first character after the previous '\n', or to offset 0.
      while (caretPosition > 0) {
         if (text.charAt(caretPosition - 1) == '\n') {
            break;
         }

         --caretPosition;
      }

      if (text.length() > caretPosition) {
         // This fires only when the line start is itself a '\n', which means an empty line; the
         // scan then reads the following line instead.
         if (text.charAt(caretPosition) == '\n') {
            ++caretPosition;
         }
      }

      StringBuilder sb = new StringBuilder("");
      // Collects characters up to the next '\n' or the end of the text; the result is trimmed.
      while (caretPosition < text.length()) {
         if (text.charAt(caretPosition) != '\n') {
            sb.append(text.charAt(caretPosition));
           ++caretPosition;
         }
         else {
            break;
         }
      }

      return sb.toString().trim();
   }

   /**
    * Method selectAndScrollToListValueIfCaretOnRuleFile.
    */
   private void selectAndScrollToListValueIfCaretOnRuleFile() {
      String ruleFileCaretIsIn = getRuleFileCaretIsIn().trim();

      // Only names in the construction-time list are selected, so an unknown or empty line leaves
      // both lists as they are.
      if ((ruleFileCaretIsIn.equals("")) || !isValidRuleFileName(ruleFileCaretIsIn)) {
         return;
      }
      // The true argument scrolls each list so the selected name is visible.
      ruleFileNamesEastJList.setSelectedValue(ruleFileCaretIsIn, true);
      ruleFileNamesWestJList.setSelectedValue(ruleFileCaretIsIn, true);
   }

   /**
    * Method isCaretPositionAtBeginningOfLine.
    * 
    * @param text String
    * @param caretPosition int
    * 
    * @return boolean
    */
   boolean isCaretPositionAtBeginningOfLine(final String text, final int caretPosition) {
      // True at offset 0 or directly after a '\n'; in 'ab\ncd', offset 3 is a line start.
      if (caretPosition == 0) {
         return true;
      }

      if (text.charAt(caretPosition - 1) == '\n') {
         return true;
      }

      return false;
   }

   /**
    * Method isCaretPositionOnACommentLine.
    * 
    * @param text String
    * @param caretPosition int
    * 
    * @return boolean
    */
   boolean isCaretPositionOnACommentLine(final String text, final int caretPosition) {
      // scan back to the start of the line, then skip leading whitespace looking for a '#'
      int localCaretPosition = caretPosition;
      while ((localCaretPosition > 0) && (localCaretPosition <= text.length())) {
         if (text.charAt(localCaretPosition - 1) != '\n') {
            --localCaretPosition;
         }
         else {
            break;
         }
      }

      // Skips spaces and tabs, but not the newline, from the line start. '  # x' with caret 4 goes
      // back to 0, skips to 2, and finds '#', so it returns true.
      while ((localCaretPosition < text.length() - 1)
         && Character.isWhitespace(text.charAt(localCaretPosition))
         && text.charAt(localCaretPosition) != '\n'
         && text.charAt(localCaretPosition) != '#') {
         ++localCaretPosition;
      }

      if (localCaretPosition < text.length() && text.charAt(localCaretPosition) == '#') {
         return true;
      }

      return false;
   }

   /**
    * Method isCaretPositionInAnotherFunction.
    * 
    * @param text String
    * @param caretPosition int
    * 
    * @return boolean
    */
   boolean isCaretPositionInAnotherFunction(final String text, final int caretPosition) {
      // Offset 0 is always refused, so a name can never be inserted at the very start of the text
      // by double-click.
      if (caretPosition > text.length() || caretPosition == 0) {
         return true;
      }

      // Offsets after whitespace or ')' are accepted; any other preceding character counts as
      // being inside another entry.
      if (caretPosition > 0
         && !Character.isWhitespace(text.charAt(caretPosition - 1))
         && text.charAt(caretPosition - 1) != ')') {
         return true;
      }

      return false;
   }

   /**
    * Method getBrowseForEquivalentsFileNames.
    * 
    * @return String
    */
   String getBrowseForEquivalentsFileNames() {
      // The base is equivalentsDirectory with backslashes turned into slashes and the last segment
      // removed: 'C:\data\eq' becomes 'C:/data'.
      String baseDirectoryName = BossCatStrings.replace(equivalentsDirectory, "\\", "/");

      if (baseDirectoryName.indexOf("/") >= 0) {
         baseDirectoryName = baseDirectoryName.substring(0, baseDirectoryName.lastIndexOf("/"));
      }

      JFileChooser chooser = new JFileChooser(equivalentsDirectory);

      LenientFileFilter lenientFileFilter = new LenientFileFilter();
      chooser.setFileFilter(lenientFileFilter);

      int returnVal = chooser.showOpenDialog(PrioritiseRuleFilesDialog.this);
      if (returnVal == JFileChooser.APPROVE_OPTION) {
         String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
         // The base prefix is replaced by "('" and "')" is appended. Selecting C:/data/eq/x.txt
         // yields ('/eq/x.txt'). A cancelled chooser returns an empty string.
         fileName = BossCatStrings.replace(fileName, baseDirectoryName, "('");
         return fileName + "')";
      }
      return "";
   }

   /**
    * Method getActiveRuleFileNames.
    * 
    * @return String[]
    */
   private String[] getActiveRuleFileNames() {
      // Same source as isActiveRuleFileName, but called once, in the constructor, to fill the
      // snapshot.
      return IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.getActiveDataClassFiles(parentFrame);
   }

   /**
    * Method updateBorderCount.
    */
   private void updateBorderCount() {
      // The ' *' suffix shows whenever the text differs from the last loaded or saved baseline.
      boolean isChanged = !prioritiseRuleFilesTextArea.getText().equals(originalRulesText);

      prioritiseRuleFilesScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
         ""),
         "Prioritise Active Rule Files. (Count : "
            + getCountOfRuleFiles()
            + "   Max : "
            + SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_RULE_FILES
            + ")"
            + (isChanged ? " *" : ""),
         TitledBorder.LEFT,
         TitledBorder.TOP,
         new Font(
            prioritiseRuleFilesScrollPane.getFont().getFontName(),
            Font.BOLD,
            SystemPreferences.getLabelFontSize()),
         new FindDuplicatesJLabel("").getForeground()));
   }

   /**
    * Method getCountOfRuleFiles.
    * 
    * @return int
    */
   private int getCountOfRuleFiles() {
      String s = prioritiseRuleFilesTextArea.getText();
      String[] lines = BossCatStrings.getAllFields(s, "\n\r");

      int count = 0;
      for (int i = 0; i < lines.length; i++) {
         // Every non-blank, non-comment line counts, valid or not; 'A\n\n# c\nB' gives 2.
         if (!lines[i].trim().equals("") && !lines[i].trim().startsWith("#")) {
            count++;
         }
      }

      return count;
   }

   /**
    * Method highlightsOnAction.
    */
   public void highlightsOnAction() {
      highlightDisplay();
   }

   private void updateEditMenuUndoRedoMenuItems() {
      // Undo All shares Undo's condition and Redo All shares Redo's; Clear Undo is enabled when
      // either history has entries.
      undoMenuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canUndo());
      redoMenuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canRedo());
      undoAllMenuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canUndo());
      redoAllMenuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canRedo());
      initialiseUndoMenuItem.setEnabled(prioritiseRuleFilesTextArea.getUndoManager().canUndo()
          || prioritiseRuleFilesTextArea.getUndoManager().canRedo());
   }

   /**
    * Method resetDividers.
    */
   public void resetDividers() {
      // Same screen-derived arithmetic as the constructor, so the dividers return to their initial
      // positions.
      int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;

      eastSplitPane.setDividerLocation((frameWidth / 5) * 3);
      westSplitPane.setDividerLocation(frameWidth / 6);
      repaint();
   }
}
