/*
 * Provides a modal editor for the match alias definitions file. It loads the file into an editable
 * text area, lets the user insert alias templates, conversion functions and matching functions
 * from lists on both sides, tidies or sorts the text, and writes it back. Nearly every edit path
 * ends in highlightDisplay, which re-parses all lines in two passes, paints names and functions,
 * lists errors in a read-only area and passes the error line numbers to the red button panel.
 * Selection and caret offsets are saved on focus loss so that the list double-click handlers,
 * which take focus away, can still insert at the caret. Package-private hooks such as
 * getAliasKind, getAliasFileName and setInTest supply the alias kind, the file and the test mode;
 * they run from field initialisers and the constructor, so an override must not depend on its own
 * instance fields.
 */
package priritec.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.system.SystemConstants;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindFirstButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindLastButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindNextButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFindPreviousButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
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

import priritec.constants.FindDuplicateRecordsConstants;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMatchingFunctionsTest;
import priritec.jlists.FindDuplicatesColumnMatchingHelpFunctionsJList;
import priritec.jlists.FindDuplicatesConversionFunctionsJList;
import priritec.jlists.FindDuplicatesMatchAliasFunctionsJList;
import priritec.jlists.FindDuplicatesMatchingFunctionsJList;

import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.FindHelperFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.RemoveBlankEntriesFromTextArea;
import genericfunctions.RemoveDuplicatedEntries;

import cyvotia.RedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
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
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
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
import javax.swing.ToolTipManager;
import javax.swing.TransferHandler;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * The Swing Timer below fires its listener on the event dispatch thread, the same thread that
 * delivers the UI events, so the highlighter and the listeners never run at the same time and the
 * plain boolean flags need no locking.
 */
class EditMatchAliasesDialog extends FindDuplicatesJDialog
{
   /**
    * Title and message prefix shared by the three save failure messages in saveAction.
    */
   private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
   private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";

   /**
    * Shows or hides the left panel of function lists to match the View menu check box, then puts
    * both split dividers back to their screen-based default positions through resetDividers.
    */
   private final class ViewLeftFunctionWindowItemListener implements ItemListener
   {
      public void itemStateChanged(final ItemEvent itemEvent)
      {
         westPanel.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem.isSelected());
         resetDividers();
      }
   }

   /**
    * Right-hand twin of the listener above, driven by the second View menu check box and toggling
    * the east panel instead.
    */
   private final class ViewRightFunctionWindowItemListener implements ItemListener
   {
      public void itemStateChanged(final ItemEvent itemEvent)
      {
         eastPanel.setVisible(viewRightFunctionWindowsCheckBoxMenuItem.isSelected());
         resetDividers();
      }
   }

   /**
    * Drag, drop and paste handler for the alias text area that carries plain strings.
    * createTransferable records Swing document Positions for the dragged range, and a Position
    * moves with later inserts and removals, so exportDone can still delete the original text after
    * a MOVE even when the drop landed earlier in the same document.
    */
   private final class DNDTransferHandler extends TransferHandler
   {
      /**
       * Hold the dragged range between createTransferable and exportDone; they stay null until the
       * first drag that starts with a selection.
       */
      Position startPosition = null;
      Position endPosition = null;

      public boolean canImport(final TransferHandler.TransferSupport support)
      {
         // Any transfer that offers plain text is accepted; every other flavour is refused, so
         // importData never sees non-string data.
         return support.isDataFlavorSupported(DataFlavor.stringFlavor);
      }

      public int getSourceActions(final JComponent c)
      {
         // Offering both actions lets the drop decide; exportDone removes the source text only
         // when the final action is MOVE.
         return COPY_OR_MOVE;
      }

      protected Transferable createTransferable(final JComponent c)
      {
         final JTextArea source = (JTextArea) c;
         final int start = source.getSelectionStart();
         final int end = source.getSelectionEnd();
         final Document doc = source.getDocument();

         // With an empty selection there is nothing to drag, and returning null tells Swing that
         // no transfer takes place.
         if (start == end)
         {
            return null;
         }

         // Positions rather than plain offsets, so that text inserted before the range shifts them
         // too. The offsets come from the live selection, so they lie within the document.
         try
         {
            startPosition = doc.createPosition(start);
            endPosition = doc.createPosition(end);
         }
         catch (final BadLocationException e) {}

         final String data = source.getSelectedText();

         return new StringSelection(data);
      }

      protected void exportDone(final JComponent c, final Transferable data, final int action)
      {
         // Nothing recorded means no drag has started from this area, so there is nothing to
         // remove.
         if (startPosition == null || endPosition == null)
         {
            return;
         }

         // Equal offsets mean the recorded range has collapsed, so nothing is left to delete.
         if (startPosition.getOffset() == endPosition.getOffset())
         {
            return;
         }

         try
         {
            final JTextComponent tc = (JTextComponent) c;

            // Example: dragging 'ABC' from offsets 10 to 13 and dropping at offset 2 inserts 'ABC'
            // plus two spaces (5 characters) in importData, the Positions move to 15 and 18, and
            // remove(15, 3) deletes the original copy.
            if (action == MOVE)
            {
               tc.getDocument().remove(startPosition.getOffset(), endPosition.getOffset() - startPosition.getOffset());
            }
         }
         catch (final BadLocationException e) {}
      }

      /**
       * Inserts dropped or pasted text into the alias editor and re-runs the highlighter, because
       * any text change leaves the old marks and the error list stale.
       */
      public boolean importData(final TransferHandler.TransferSupport info)
      {
         if (!canImport(info))
         {
            return false;
         }

         final Transferable t = info.getTransferable();

         String data;

         try
         {
            // Reads the plain-text payload; an I/O or flavour failure prints its stack trace and
            // refuses the import, leaving the text unchanged.
            data = (String) t.getTransferData(DataFlavor.stringFlavor);
         }
         catch (final IOException e)
         {
            e.printStackTrace();
            return false;
         }
         catch (final UnsupportedFlavorException e)
         {
            e.printStackTrace();
            return false;
         }

         // A drop goes in at the drop index with two trailing spaces, which leaves a gap before
         // whatever follows, and the caret is left at the drop point. A paste replaces the current
         // selection of the target area with the text exactly as received.
         if (info.isDrop())
         {
            final JTextComponent.DropLocation dl = (JTextComponent.DropLocation) info.getDropLocation();

            matchAliasesTextArea.insert(data + "  ", dl.getIndex());
            matchAliasesTextArea.setCaretPosition(dl.getIndex());

            highlightDisplay();
         }
         else
         {
            final JTextArea tc = (JTextArea) info.getComponent();

            tc.replaceSelection(data);

            highlightDisplay();
         }
         return true;
      }
   }

   public boolean isInDelay = false;

   /**
    * Created with repeats on; the key listener turns repeats off before every restart, so each
    * pause in typing triggers at most one run of the timer.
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
    * After every key release, updates the tool tip and the selected entry in the function lists
    * for the caret position. Navigation, lock and modifier keys cannot change the text, so they
    * skip the delayed re-highlight.
    */
   private final class MatchAliasDefinitionsTextAreaKeyListener extends KeyAdapter
   {
      @Override
      public void keyReleased(final KeyEvent keyEvent)
      {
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
               && keyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK)
         {
            // Delays re-highlighting while the user types. Each keystroke that can change the text
            // clears isInDelay and restarts the 2000 ms timer, which highlights on the event
            // thread only if the flag is still clear. highlightDisplay sets the flag at its end,
            // so a highlight finished during the wait cancels the timer's run.
            isInDelay = false;
            highlightDelayTimer.setRepeats(false);
            highlightDelayTimer.restart();
         }
         setToolTipIfCaretInFunction();
         selectAndScrollToListValueIfCaretInFunction();
         // Keeps keyboard focus on the editor after the function lists have been scrolled and
         // selected.
         matchAliasesTextArea.requestFocus();
      }
   }

   /**
    * Records the selection and caret each time the editor loses focus. A double-click in a
    * function list moves focus away first, so the three list handlers insert at these saved
    * offsets rather than at the live caret. Gaining focus changes nothing.
    */
   private final class MatchAliasesTextAreaFocusListener implements FocusListener
   {
      public void focusGained(final FocusEvent focusEvent) {}

      public void focusLost(final FocusEvent focusEvent)
      {
         if (matchAliasesTextArea == null)
         {
            return;
         }
         matchAliasesTextAreaSelectionStart = matchAliasesTextArea.getSelectionStart();
         matchAliasesTextAreaSelectionEnd = matchAliasesTextArea.getSelectionEnd();
         matchAliasesTextAreaCaretPosition = matchAliasesTextArea.getCaretPosition();
      }
   }

   /**
    * Double-clicking a matching function inserts a sample call at the saved caret. The insert is
    * refused at the start of a line, where pass one of highlightDisplay expects an alias name, on
    * a comment line, and directly after a character that is neither whitespace nor ')', which is
    * inside or right after another word.
    */
   private final class MatchingFunctionsJListMouseAdapter extends MouseAdapter
   {
      @Override
      public void mouseClicked(final MouseEvent mouseEvent)
      {
         if (mouseEvent.getClickCount() == 2)
         {
            if (isCaretPositionAtBeginningOfLine(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this,
                     "This operation cannot be performed when the cursor is at the beginning" + "\n"
                           + "of a line.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            if (isCaretPositionOnACommentLine(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this,
                     "This operation cannot be performed when the cursor is on a comment line.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            if (isCaretPositionInAnotherFunction(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this, "This operation cannot be performed at the current cursor position.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            String s = matchAliasesTextArea.getText();

            // Removes the saved selection before inserting. The cut runs from selectionStart up to
            // but not including selectionEnd. Example: in "AB CD" with "AB" selected (0 to 2), the
            // text becomes " CD".
            if (matchAliasesTextAreaSelectionStart < matchAliasesTextAreaSelectionEnd)
            {
               s = s.substring(0, matchAliasesTextAreaSelectionStart) + s.substring(matchAliasesTextAreaSelectionEnd);

               // The caret moves to the selection start, where the name replaces the selection.
               matchAliasesTextAreaCaretPosition = matchAliasesTextAreaSelectionStart;
            }
            // The list entry is a template; each placeholder argument list below becomes sample
            // literals. Every pattern includes both brackets, so '(S)' can never match inside
            // '(S1,S2)' and the order of the replacements does not matter. Example: an entry
            // 'ABC(N1,N2)' becomes 'ABC(1, 1)'.
            String functionName = ((FindDuplicatesMatchingFunctionsJList) mouseEvent.getSource()).getSelectedValue().toString().trim();

            functionName = BossCatStrings.replace(functionName, "(C1,C2)", "('a', 'b')");
            functionName = BossCatStrings.replace(functionName, "(N1,N2)", "(1, 1)");
            functionName = BossCatStrings.replace(functionName, "(D1,D2)", "(1.0, 1.0)");
            functionName = BossCatStrings.replace(functionName, "(S1,S2)", "('aa', 'bb')");

            functionName = BossCatStrings.replace(functionName, "(S1,...)", "('aa', 'bb')");
            functionName = BossCatStrings.replace(functionName, "(S1,S2,...)", "('aa', 'bb')");
            functionName = BossCatStrings.replace(functionName, "(C)", "('a')");
            functionName = BossCatStrings.replace(functionName, "(N)", "(1)");
            functionName = BossCatStrings.replace(functionName, "(D)", "(1.0)");
            functionName = BossCatStrings.replace(functionName, "(S)", "('aa')");

            // '(F)' marks a file argument: the user picks a file and the returned quoted path
            // replaces it. Cancelling the chooser returns an empty string, and '(F)' then stays in
            // the inserted text as it is.
            if (functionName.contains("(F)"))
            {
               final String otherFileName = getBrowseForEquivalentsFileNames();

               if (!otherFileName.equals(""))
               {
                  functionName = BossCatStrings.replace(functionName, "(F)", otherFileName);
               }
            }
            // Setting the length to two more than the current length pads with two spaces.
            // Example: 'ABC(1)' (6 characters) becomes 'ABC(1)  ' (8 characters).
            functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
            // Splices the name in at the saved caret; when a selection was removed above, that
            // caret is the selection start, so the name takes the selection's place.
            s = s.substring(0, matchAliasesTextAreaCaretPosition) + functionName
                  + s.substring(matchAliasesTextAreaCaretPosition);

            matchAliasesTextArea.setText(s);
            // The caret lands just after the inserted text and its two padding spaces, ready for
            // the next insert.
            matchAliasesTextArea.setCaretPosition(matchAliasesTextAreaCaretPosition + functionName.length());

            setToolTipIfCaretInFunction();
            highlightDisplay();
            matchAliasesTextArea.requestFocus();
         }
      }
   }

   /**
    * Inserts the alias template from the alias list. The first check is the reverse of the
    * function lists: an alias name may only go at the start of a line.
    * isCaretPositionInAnotherFunction reports true at offset 0, so the insert is still refused at
    * the very start of the text even though that is the start of a line.
    */
   private final class MatchAliasFunctionsJListMouseAdapter extends MouseAdapter
   {
      @Override
      public void mouseClicked(final MouseEvent mouseEvent)
      {
         if (mouseEvent.getClickCount() == 2)
         {
            if (!isCaretPositionAtBeginningOfLine(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this,
                     "This operation cannot be performed when the cursor is not at the beginning" +
                        "\n"
                        + "of a line.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            if (isCaretPositionOnACommentLine(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this,
                     "This operation cannot be performed when the cursor is on a comment line.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            if (isCaretPositionInAnotherFunction(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this, "This operation cannot be performed at the current cursor position.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            String s = matchAliasesTextArea.getText();

            if (matchAliasesTextAreaSelectionStart < matchAliasesTextAreaSelectionEnd)
            {
               s = s.substring(0, matchAliasesTextAreaSelectionStart) + s.substring(matchAliasesTextAreaSelectionEnd);

               matchAliasesTextAreaCaretPosition = matchAliasesTextAreaSelectionStart;
            }
            // Alias template entries are inserted exactly as listed, with no placeholder
            // replacement; only the two padding spaces are added.
            String functionName = ((FindDuplicatesMatchAliasFunctionsJList) mouseEvent.getSource()).getSelectedValue().toString().trim();

            functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
            s = s.substring(0, matchAliasesTextAreaCaretPosition) + functionName
                  + s.substring(matchAliasesTextAreaCaretPosition);

            matchAliasesTextArea.setText(s);
            matchAliasesTextArea.setCaretPosition(matchAliasesTextAreaCaretPosition + functionName.length());

            setToolTipIfCaretInFunction();
            highlightDisplay();
            matchAliasesTextArea.requestFocus();
         }
      }
   }

   /**
    * Inserts a conversion function at the saved caret, with the same three position checks, the
    * same selection removal and the same placeholder replacement as the matching function handler.
    */
   private final class ConversionFunctionsJListMouseAdapter extends MouseAdapter
   {
      @Override
      public void mouseClicked(final MouseEvent mouseEvent)
      {
         if (mouseEvent.getClickCount() == 2)
         {
            if (isCaretPositionAtBeginningOfLine(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this,
                     "This operation cannot be performed when the cursor is at the beginning" +
                        "\n"
                        + "of a line.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            if (isCaretPositionOnACommentLine(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this,
                     "This operation cannot be performed when the cursor is on a comment line.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            if (isCaretPositionInAnotherFunction(matchAliasesTextArea.getText(), matchAliasesTextAreaCaretPosition))
            {
               MessageLogger.showMessage(EditMatchAliasesDialog.this, "This operation cannot be performed at the current cursor position.",
                     "Operation Not Possible At Current Cursor Position",
                     JOptionPane.INFORMATION_MESSAGE);

               matchAliasesTextArea.requestFocus();
               return;
            }
            String s = matchAliasesTextArea.getText();

            if (matchAliasesTextAreaSelectionStart < matchAliasesTextAreaSelectionEnd)
            {
               s = s.substring(0, matchAliasesTextAreaSelectionStart) + s.substring(matchAliasesTextAreaSelectionEnd);

               matchAliasesTextAreaCaretPosition = matchAliasesTextAreaSelectionStart;
            }
            String functionName = ((FindDuplicatesConversionFunctionsJList) mouseEvent.getSource()).getSelectedValue().toString().trim();

            functionName = BossCatStrings.replace(functionName, "(C1,C2)", "('a', 'b')");
            functionName = BossCatStrings.replace(functionName, "(N1,N2)", "(1, 1)");
            functionName = BossCatStrings.replace(functionName, "(D1,D2)", "(1.0, 1.0)");
            functionName = BossCatStrings.replace(functionName, "(S1,S2)", "('aa', 'bb')");

            functionName = BossCatStrings.replace(functionName, "(S1,...)", "('aa', 'bb')");
            functionName = BossCatStrings.replace(functionName, "(S1,S2,...)", "('aa', 'bb')");
            functionName = BossCatStrings.replace(functionName, "(C)", "('a')");
            functionName = BossCatStrings.replace(functionName, "(N)", "(1)");
            functionName = BossCatStrings.replace(functionName, "(D)", "(1.0)");
            functionName = BossCatStrings.replace(functionName, "(S)", "('aa')");

            // Both branches open the same chooser, which starts in the system equivalents
            // directory, and both replace '(F)' with the quoted path it returns; a cancelled
            // chooser leaves '(F)' unchanged in either case.
            if ((functionName.startsWith("EQUIVALENTS_FILE(") ||
                  functionName.startsWith("EQUIVALENTS_FILE_WE(") ||
                  functionName.startsWith("EQUIVALENTS_FILE_PSE(") ||
                  functionName.startsWith("EQUIVALENTS_FILE_WSE("))
                  &&
                  functionName.contains("(F)"))
            {
               final String equivsFileName = getBrowseForEquivalentsFileNames();

               if (!equivsFileName.equals(""))
               {
                  functionName = BossCatStrings.replace(functionName, "(F)", equivsFileName);
               }
            }
            else
            {
               if (functionName.contains("(F)"))
               {
                  final String dataSeedFileName = getBrowseForEquivalentsFileNames();

                  if (!dataSeedFileName.equals(""))
                  {
                     functionName = BossCatStrings.replace(functionName, "(F)", dataSeedFileName);
                  }
               }
            }
            functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
            s = s.substring(0, matchAliasesTextAreaCaretPosition) + functionName
                  + s.substring(matchAliasesTextAreaCaretPosition);

            matchAliasesTextArea.setText(s);
            matchAliasesTextArea.setCaretPosition(matchAliasesTextAreaCaretPosition + functionName.length());

            setToolTipIfCaretInFunction();
            highlightDisplay();
            matchAliasesTextArea.requestFocus();
         }
      }
   }

   /**
    * Rebuilds the editor tool tip from the help text of the function under the mouse, using the
    * hover offset rather than the caret, and adds a hint about the right-click menu.
    */
   private final class TextAreaMouseMotionListener implements MouseMotionListener
   {
      public void mouseDragged(final MouseEvent mouseEvent) {}

      public void mouseMoved(final MouseEvent mouseEvent)
      {
         // With tool tips switched off globally nothing is computed, and the previous tip text
         // stays on the component.
         if (!ToolTipManager.sharedInstance().isEnabled())
         {
            return;
         }
         final Point p = mouseEvent.getPoint();
         // Converts the mouse point to a text offset; an offset outside the text gives an empty
         // function name and so an empty help text.
         final int currentCursorLocation = matchAliasesTextArea.viewToModel(p);

         final String currentFunction = getFunctionMousePointerIsHoveringOver(currentCursorLocation).trim();

         String toolTipText = getToolTipForFunctionRegardlessOfLevel(currentFunction);

         // HTML help gets the hint inside its closing tag so it still renders as HTML. Example:
         // '<HTML>help</HTML>' becomes '<HTML>help<BR><BR><B>Right click for options.</HTML>'.
         // Plain help gets the hint after a blank line instead.
         if (toolTipText.endsWith("</HTML>"))
         {
            toolTipText = toolTipText.substring(0, toolTipText.lastIndexOf("</HTML>"));
            toolTipText += "<BR><BR><B>Right click for options.</HTML>";
         }
         else
         {
            toolTipText += "\n\nRight click for options.";
         }
         if (!toolTipText.equals(""))
         {
            matchAliasesTextArea.setToolTipText(toolTipText);
         }
         else
         {
            matchAliasesTextArea.setToolTipText("Right click for options.");
         }
      }
   }

   private final class TidyButtonActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         tidyButtonAction();
      }
   }

   /**
    * The window close box goes through the same discard check as the Close button; the constructor
    * sets the default close action to do nothing so that this adapter decides.
    */
   private final class WindowClosingWindowAdapter extends WindowAdapter
   {
      @Override
      public void windowClosing(final WindowEvent windowEvent)
      {
         disposeRoutine();
      }
   }

   /**
    * Undoes every edit held by the undo manager, then re-highlights, since highlights are painter
    * state and not document edits, and refreshes the Edit menu enablement.
    */
   private final class UndoAllActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         try
         {
            while (matchAliasesTextArea.getUndoManager().canUndo())
            {
               matchAliasesTextArea.getUndoManager().undo();
            }
            highlightDisplay();
            updateEditMenuUndoRedoMenuItems();
         }
         catch (final CannotUndoException e) {}
      }
   }

   /**
    * Mirror of Undo All: redoes every available edit, re-highlights the restored text and
    * refreshes the menu items.
    */
   private final class RedoAllActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         try
         {
            while (matchAliasesTextArea.getUndoManager().canRedo())
            {
               matchAliasesTextArea.getUndoManager().redo();
            }
            highlightDisplay();
            updateEditMenuUndoRedoMenuItems();
         }
         catch (final CannotRedoException e) {}
      }
   }

   /**
    * Empties the undo history without touching the text, so neither undo nor redo can reach
    * earlier states afterwards.
    */
   private final class InitialiseUndoActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         matchAliasesTextArea.getUndoManager().discardAllEdits();
         updateEditMenuUndoRedoMenuItems();
      }
   }

   /**
    * Undoes a single edit when one is available; the highlight and menu refresh run in either
    * case.
    */
   private final class UndoActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         try
         {
            if (matchAliasesTextArea.getUndoManager().canUndo())
            {
               matchAliasesTextArea.getUndoManager().undo();
            }
            highlightDisplay();
            updateEditMenuUndoRedoMenuItems();
         }
         catch (final CannotRedoException e) {}
      }
   }

   /**
    * Redoes a single edit when one is available; the highlight and menu refresh run in either
    * case.
    */
   private final class RedoActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         try
         {
            if (matchAliasesTextArea.getUndoManager().canRedo())
            {
               matchAliasesTextArea.getUndoManager().redo();
            }
            highlightDisplay();
            updateEditMenuUndoRedoMenuItems();
         }
         catch (final CannotRedoException e) {}
      }
   }

   /**
    * Find and Find Next make the identical helper call, so the two buttons behave alike; Previous,
    * First and Last use their own helpers.
    */
   private final class FindActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, matchAliasesTextArea);
      }
   }

   private final class FindNextActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, matchAliasesTextArea);
      }
   }

   private final class FindPreviousActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         FindHelperFunctions.findPreviousAction(parentFrame, findTextField, matchCaseCheckBox, matchAliasesTextArea);
      }
   }

   private final class FindFirstActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         FindHelperFunctions.findFirstAction(parentFrame, findTextField, matchCaseCheckBox, matchAliasesTextArea);
      }
   }

   private final class FindLastActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         FindHelperFunctions.findLastAction(parentFrame, findTextField, matchCaseCheckBox, matchAliasesTextArea);
      }
   }

   private final class CloseActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         disposeRoutine();
      }
   }

   private final class SaveActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         saveAction();
      }
   }

   /**
    * Both clean-ups edit the text area in place and are followed by a highlight run, because their
    * changes make the old marks and error list stale.
    */
   private final class RemoveDuplicatedEntriesActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         RemoveDuplicatedEntries.removeDuplicatedEntries(matchAliasesTextArea);
         highlightDisplay();
      }
   }

   private final class RemoveBlankEntriesActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(matchAliasesTextArea);
         highlightDisplay();
      }
   }

   private final class SortActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         sortAction();
      }
   }

   /**
    * Appends a template line made of ALIAS_NEW(), padding spaces and the definition from
    * getNewAliasDefinition, starting a new line if needed. The caret goes to the old text length.
    * Example: for 'A\n' (length 2) the caret lands at the start of the new line; for 'A' (length
    * 1) a newline is appended at offset 1 and the caret sits before it, at the end of the old last
    * line.
    */
   private final class AddNewAliasActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         String s = matchAliasesTextArea.getText();
         final int caretPosition = s.length();

         if (!s.endsWith("\n"))
         {
            s += "\n";
         }

         s += "ALIAS_NEW()                                         " + getNewAliasDefinition();

         matchAliasesTextArea.setText(s);
         matchAliasesTextArea.setCaretPosition(caretPosition);

         highlightDisplay();
      }
   }

   /**
    * Shared by the Edit menu check box and each popup copy. Copying the source state onto the menu
    * item keeps the two in step, and highlightDisplay reads only the menu item; when the source is
    * the menu item itself, setSelected gets the value it already has, so no second event fires.
    */
   private final class HighlightsOnItemListener implements ItemListener
   {
      public void itemStateChanged(final ItemEvent itemEvent)
      {
         highlightingOnCheckBoxMenuItem.setSelected(((FindDuplicatesJCheckBoxMenuItem) itemEvent.getSource()).isSelected());

         highlightsOnAction();
      }
   }

   /**
    * Attached to both the editor and the error area. A click syncs the function lists to the
    * caret; a right-click or the platform popup trigger builds a fresh popup menu each time, so
    * its enablement reflects the current undo history. Every popup action works on the main
    * editor, even when the menu is opened over the error area.
    */
   private final class EditMatchAliasesFileTextAreaMouseListener extends MouseAdapter
   {
      @Override
      public void mouseClicked(final MouseEvent mouseEvent)
      {
         selectAndScrollToListValueIfCaretInFunction();
      }

      @Override
      public void mouseReleased(final MouseEvent mouseEvent)
      {
         if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent))
         {
            final ClassLoader classLoader = getClass().getClassLoader();

            final JPopupMenu popupMenu = new JPopupMenu();

            final FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
            undoMenuItem.addActionListener(new UndoActionListener());
            undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
            undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
            // Enablement is read now from the undo manager; the menu is rebuilt on the next
            // right-click, so it cannot go stale while closed.
            undoMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canUndo());
            popupMenu.add(undoMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
            undoAllMenuItem.addActionListener(new UndoAllActionListener());
            undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
            undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
            undoAllMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canUndo());
            popupMenu.add(undoAllMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
            redoMenuItem.addActionListener(new RedoActionListener());
            redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
            redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
            redoMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canRedo());
            popupMenu.add(redoMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
            redoAllMenuItem.addActionListener(new RedoAllActionListener());
            redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
            redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
            redoAllMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canRedo());
            popupMenu.add(redoAllMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
            initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
            initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
            initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U,
                  ActionEvent.ALT_MASK + ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
            // Clear Undo is offered whenever there is anything to undo or redo.
            initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
            popupMenu.add(initialiseUndoMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem addNewAliasMenuItem = new FindDuplicatesJMenuItem("Add New Alias");
            addNewAliasMenuItem.addActionListener(new AddNewAliasActionListener());
            addNewAliasMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/AddToListFile16.gif"));
            addNewAliasMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
            popupMenu.add(addNewAliasMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
            removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
            removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
            removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
            popupMenu.add(removeDuplicatedEntriesMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
            removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
            removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
            removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
            popupMenu.add(removeBlankEntriesMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
            sortEntriesMenuItem.addActionListener(new SortActionListener());
            sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));
            sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
            popupMenu.add(sortEntriesMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
            reloadMenuItem.addActionListener(new ReloadFileActionListener());
            reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
            reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
            popupMenu.add(reloadMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            // A local check box created with the menu item's current state; the listener added
            // below copies any change back to the shared menu item and re-highlights.
            final FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem(
                  "Highlight Main Text", highlightingOnCheckBoxMenuItem.isSelected());
            localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            localHighlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif"));
            localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK));
            popupMenu.add(localHighlightingOnCheckBoxMenuItem);

            localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

            popupMenu.add(new FindDuplicatesMenuSeparator());
            final FindDuplicatesTidyDisplayJMenuItem tidyDisplayPopupMenuItem = new FindDuplicatesTidyDisplayJMenuItem();
            popupMenu.add(tidyDisplayPopupMenuItem);

            tidyDisplayPopupMenuItem.addActionListener(new TidyButtonActionListener());
            tidyDisplayPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));

            // External editing entries appear only when an external editor name is defined. The
            // selected-text entry also needs a selection that is not blank after trimming.
            if (!parentFrame.definedExternalEditorName.equals(""))
            {
               if (matchAliasesTextArea.getSelectedText() != null && !matchAliasesTextArea.getSelectedText().trim().equals(""))
               {
                  popupMenu.add(new FindDuplicatesMenuSeparator());

                  final FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
                  externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame,
                        matchAliasesTextArea));
                  externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
                  popupMenu.add(externallyEditSelectedTextMenuItem);
               }
               popupMenu.add(new FindDuplicatesMenuSeparator());

               final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
               externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, matchAliasesTextArea));
               externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
               popupMenu.add(externallyEditTextMenuItem);
            }
            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
            saveMenuItem.addActionListener(new SaveActionListener());
            saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
            saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
            popupMenu.add(saveMenuItem);

            popupMenu.add(new FindDuplicatesMenuSeparator());

            final FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
            closeMenuItem.addActionListener(new CloseActionListener());
            closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
            closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
            popupMenu.add(closeMenuItem);

            if (popupMenu.getComponentCount() < 1)
            {
               return;
            }
            // Shown at the click point on whichever text area received the right-click.
            final JComponent popupInvoker = (JComponent) mouseEvent.getSource();

            popupMenu.show(popupInvoker, mouseEvent.getX(), mouseEvent.getY());
         }
      }
   }

   private final class ReloadFileActionListener implements ActionListener
   {
      public void actionPerformed(final ActionEvent actionEvent)
      {
         // Asks for confirmation only when the text differs from what was last loaded or saved.
         // Only YES_OPTION goes ahead with the reload.
         if (!matchAliasesTextArea.getText().equals(originalMatchAliasesText))
         {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditMatchAliasesDialog.this,
                  "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);

            if (optionChosen != JOptionPane.YES_OPTION)
            {
               return;
            }
         }
         MessageLogger.showTimedMessage(parentFrame, "File reloading ...", "File Reloading ...");

         // If the file is missing, unreadable or a directory, openMatchAliasesFileAction has
         // already shown why, and the current text is kept.
         if (!openMatchAliasesFileAction(getAliasFileName()))
         {
            return;
         }
         // Clearing the guard first ensures this highlight run is not skipped if an earlier run
         // ended without resetting inHighlighter.
         inHighlighter = false;
         highlightDisplay();

         MessageLogger.showTimedMessage(parentFrame, "File reloaded ok.",
               "File Reloaded Ok");
      }
   }

   /**
    * Static, so every dialog instance shares it: each construction sets it to true and only a
    * completed save sets it to false, leaving a caller a way to tell whether this session saved
    * anything.
    */
   public static boolean isCancelled = true;
   /**
    * The editor whose text is the alias definitions; every handler, the highlighter and the tidy
    * work on it.
    */
   private FindDuplicatesTextArea matchAliasesTextArea = null;
   /**
    * Text as last loaded, reloaded or saved. Comparing the live text with it drives the ' *' in
    * the border and the discard prompts on reload and close.
    */
   private String originalMatchAliasesText;
   private FindDuplicatesTextField findTextField;
   private FindDuplicatesCheckBox matchCaseCheckBox;
   /**
    * Owner frame; supplies the equivalents directory, the external editor name and the context for
    * argument checks and help texts.
    */
   private final FindDuplicatesUI parentFrame;
   /**
    * Snapshot taken by the focus listener each time the editor loses focus; the list double-click
    * handlers read and adjust these three values.
    */
   private int matchAliasesTextAreaSelectionStart;
   private int matchAliasesTextAreaSelectionEnd;
   private int matchAliasesTextAreaCaretPosition;
   /**
    * East and west copies of each list hold the same entries;
    * selectAndScrollToListValueIfCaretInFunction always updates both.
    */
   private final FindDuplicatesConversionFunctionsJList conversionFunctionsEastJList;
   /**
    * Filled during field initialisation through the overridable getters, before the constructor
    * body runs. Shared by both list copies, the upper-casing step in tidyButtonAction and the
    * no-matching-function rule in highlightDisplay.
    */
   private final String[] conversionFunctionsStringArray = getConversionFunctions();
   private final String[] matchingFunctionsStringArray = getMatchingFunctions();
   private final FindDuplicatesMatchingFunctionsJList matchingFunctionsEastJList;
   private final FindDuplicatesJScrollPane aliasScrollPane;
   private FindDuplicatesMatchAliasFunctionsJList matchAliasFunctionsEastJList;
   private FindDuplicatesMatchAliasFunctionsJList matchAliasFunctionsWestJList;
   private FindDuplicatesConversionFunctionsJList conversionFunctionsWestJList;
   private FindDuplicatesMatchingFunctionsJList matchingFunctionsWestJList;
   private FindDuplicatesTextArea matchAliasesTestTextArea;
   private FindDuplicatesJScrollPane aliasTestScrollPane;
   /**
    * True while highlightDisplay runs; a nested call returns at once instead of rebuilding the
    * marks again.
    */
   private boolean inHighlighter;
   /**
    * Error count from the latest highlight run; shown in the error border and used by saveAction
    * to choose its message.
    */
   private int fileErrors;
   /**
    * Error text collected by the latest highlight run and then copied into the read-only error
    * area.
    */
   private StringBuffer errorsSB;
   private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
   private FindDuplicatesJMenuItem undoMenuItem;
   private FindDuplicatesJMenuItem redoMenuItem;
   private FindDuplicatesJMenuItem undoAllMenuItem;
   private FindDuplicatesJMenuItem redoAllMenuItem;
   private FindDuplicatesJMenuItem initialiseUndoMenuItem;
   /**
    * Receives the error line numbers and the total line count after each highlight run.
    */
   private RedButtonPanel redButtonPanel;
   /**
    * Only its foreground colour is used, as the title colour of the error border in
    * updateBorderCount.
    */
   private FindDuplicatesJLabel labelForBorderTitleFont;
   private FindDuplicatesJCheckBoxMenuItem viewLeftFunctionWindowsCheckBoxMenuItem;
   private FindDuplicatesJCheckBoxMenuItem viewRightFunctionWindowsCheckBoxMenuItem;
   private FindDuplicatesViewToolTipsJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
   /**
    * Kept as fields so the View menu listeners can hide and show them and resetDividers can move
    * the dividers.
    */
   private JPanel westPanel;
   private JPanel eastPanel;
   private JSplitPane eastSplitPane;
   private JSplitPane westSplitPane;

   public EditMatchAliasesDialog(final FindDuplicatesUI parentFrame)
   {
      // Modal, so the setVisible call at the end of this constructor blocks until the dialog is
      // disposed. The fixed title passed to super is replaced at once by one built from
      // getAliasKind.
      super(parentFrame, "Match Alias Definitions", true);
      setTitle(getAliasKind() + " Alias Definitions");

      this.parentFrame = parentFrame;

      // Reset on every open so that a later read reflects only saves made during this session.
      isCancelled = true;

      // Test mode is switched on for the dialog's lifetime; disposeRoutine switches it off when
      // the dialog closes.
      setInTest(true);

      setLayout(new BorderLayout());

      final FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
      final FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
      final FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();

      final JMenuBar menuBar = new JMenuBar();

      final ClassLoader classLoader = getClass().getClassLoader();

      FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
      reloadMenuItem.addActionListener(new ReloadFileActionListener());
      reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
      reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
      fileMenu.add(reloadMenuItem);

      fileMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
      fileMenu.add(saveMenuItem);
      saveMenuItem.addActionListener(new SaveActionListener());
      saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
      saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));

      fileMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
      closeMenuItem.addActionListener(new CloseActionListener());
      closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
      closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
      fileMenu.add(closeMenuItem);

      undoMenuItem = new FindDuplicatesJMenuItem("Undo");
      undoMenuItem.addActionListener(new UndoActionListener());
      undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
      undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
      editMenu.add(undoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
      undoAllMenuItem.addActionListener(new UndoAllActionListener());
      undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
      undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
      editMenu.add(undoAllMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      redoMenuItem = new FindDuplicatesJMenuItem("Redo");
      redoMenuItem.addActionListener(new RedoActionListener());
      redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
      redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
      editMenu.add(redoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
      redoAllMenuItem.addActionListener(new RedoAllActionListener());
      redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
      redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
      editMenu.add(redoAllMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
      initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
      initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
      initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U,
            ActionEvent.ALT_MASK + ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
      editMenu.add(initialiseUndoMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
      removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
      removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
      removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
      editMenu.add(removeDuplicatedEntriesMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
      removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
      removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
      removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
      editMenu.add(removeBlankEntriesMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
      sortEntriesMenuItem.addActionListener(new SortActionListener());
      sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));
      sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
      editMenu.add(sortEntriesMenuItem);

      editMenu.add(new FindDuplicatesMenuSeparator());

      final FindDuplicatesTidyDisplayJMenuItem tidyDisplayMenuItem;
      editMenu.add(tidyDisplayMenuItem = new FindDuplicatesTidyDisplayJMenuItem());

      tidyDisplayMenuItem.addActionListener(new TidyButtonActionListener());
      tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));

      editMenu.add(new FindDuplicatesMenuSeparator());

      highlightingOnCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", true);
      highlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
      highlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif"));
      highlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK));
      editMenu.add(highlightingOnCheckBoxMenuItem);

      highlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

      // Both side panels start visible; Ctrl+F toggles the left one and Ctrl+Alt+F the right one.
      viewMenu.add(viewLeftFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Left Function Window", true));
      viewLeftFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));
      viewLeftFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewLeftFunctionWindowItemListener());
      viewLeftFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK));

      viewMenu.add(new FindDuplicatesMenuSeparator());

      viewMenu.add(viewRightFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Right Function Window",
            true));
      viewRightFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));
      viewRightFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewRightFunctionWindowItemListener());
      viewRightFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK + ActionEvent.ALT_MASK));

      viewMenu.add(new FindDuplicatesMenuSeparator());

      viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem();
      viewMenu.add(viewToolTipsCheckBoxMenuItem);

      viewMenu.add(new FindDuplicatesMenuSeparator());

      FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips");
      viewMenu.add(viewControlToolTipsMenuItem);

      viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));
      viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(),
            "com/cydario/ui/icons/ControlToolTips16.gif"));

      viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,
            ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));

      viewMenu.add(new FindDuplicatesMenuSeparator());

      final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(
            parentFrame);
      viewMenu.add(viewRepaintScreenMenuItem);

      menuBar.add(fileMenu);
      menuBar.add(editMenu);
      menuBar.add(viewMenu);

      setJMenuBar(menuBar);

      final JPanel centerPanel = new JPanel(new GridLayout(1, 1));
      // This label is never shown; its foreground colour becomes the title colour of the borders.
      FindDuplicatesJLabel regularFontJLabel = new FindDuplicatesJLabel("dummy");
      labelForBorderTitleFont = regularFontJLabel;

      matchAliasesTextArea = new FindDuplicatesTextArea("", 15, 15);
      matchAliasesTextArea.setToolTipText("Right click for options");
      aliasScrollPane = new FindDuplicatesJScrollPane(matchAliasesTextArea);

      matchAliasesTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      matchAliasesTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

      aliasScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""), getAliasKind() + " Alias Definitions", TitledBorder.LEFT, TitledBorder.TOP,
            new Font(aliasScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
            regularFontJLabel
                  .getForeground()));

      matchAliasesTextArea.setEditable(true);

      matchAliasesTextArea.addMouseListener(new EditMatchAliasesFileTextAreaMouseListener());

      matchAliasesTextArea.addFocusListener(new MatchAliasesTextAreaFocusListener());

      matchAliasesTextArea.addKeyListener(new MatchAliasDefinitionsTextAreaKeyListener());

      matchAliasesTextArea.addMouseMotionListener(new TextAreaMouseMotionListener());

      // A monospaced font, so the columns padded by tidyButtonAction line up on screen.
      matchAliasesTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
      matchAliasesTextArea.setCaretPosition(0);

      // Installs the handler above, which replaces the default text transfer for drag, drop and
      // paste in this area.
      matchAliasesTextArea.setTransferHandler(new DNDTransferHandler());

      final JPanel matchAliasesAndButtonPanel = new JPanel(new BorderLayout());

      // The red button panel is built around the editor and sits to its right in its own scroll
      // pane.
      redButtonPanel = new RedButtonPanel(matchAliasesTextArea);

      final FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanel);

      matchAliasesAndButtonPanel.add("Center", aliasScrollPane);
      matchAliasesAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

      // Read-only area that displays the error text from highlightDisplay under the editor.
      matchAliasesTestTextArea = new FindDuplicatesTextArea("", 15, 5);
      aliasTestScrollPane = new FindDuplicatesJScrollPane(matchAliasesTestTextArea);

      matchAliasesTestTextArea.setForeground(Color.orange.darker());
      matchAliasesTestTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

      aliasTestScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""), getAliasKind() + " Alias Definitions - Errors", TitledBorder.LEFT,
            TitledBorder.TOP,
            new Font(aliasTestScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
            regularFontJLabel
                  .getForeground()));

      matchAliasesTestTextArea.setEditable(false);

      // The error area shares the editor's mouse listener, so its right-click menu also acts on
      // the main text.
      matchAliasesTestTextArea.addMouseListener(new EditMatchAliasesFileTextAreaMouseListener());

      matchAliasesTestTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
      matchAliasesTestTextArea.setCaretPosition(0);

      matchAliasFunctionsEastJList = new FindDuplicatesMatchAliasFunctionsJList(parentFrame);
      // The alias list holds only the ALIAS_NEW() template, so its border title shows a count of
      // 1.
      matchAliasFunctionsEastJList.setListData(new String[] {"ALIAS_NEW()"});

      matchAliasFunctionsEastJList.addMouseListener(new MatchAliasFunctionsJListMouseAdapter());

      final FindDuplicatesJScrollPane dataMatchAliasFunctionsEastJListScrollPane = new FindDuplicatesJScrollPane(matchAliasFunctionsEastJList);
      dataMatchAliasFunctionsEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""),
            getAliasKind() + " Alias Functions (" + matchAliasFunctionsEastJList.getModel().getSize() + ")", TitledBorder.LEFT,
            TitledBorder.TOP,
            new Font(dataMatchAliasFunctionsEastJListScrollPane.getFont().getFontName(), Font.BOLD,
                  SystemPreferences.getLabelFontSize()),
            regularFontJLabel.getForeground()));

      // A short preferred height that fits the single alias entry and leaves room for the lists
      // below.
      dataMatchAliasFunctionsEastJListScrollPane.setPreferredSize(new Dimension(100, 38));

      conversionFunctionsEastJList = new FindDuplicatesConversionFunctionsJList(parentFrame);
      conversionFunctionsEastJList.setListData(conversionFunctionsStringArray);

      conversionFunctionsEastJList.addMouseListener(new ConversionFunctionsJListMouseAdapter());

      final FindDuplicatesJScrollPane dataConversionFunctionsEastJListScrollPane = new FindDuplicatesJScrollPane(conversionFunctionsEastJList);

      dataConversionFunctionsEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""),
            "Conversion Functions (" + conversionFunctionsEastJList.getModel().getSize() + ")",
            TitledBorder.LEFT,
            TitledBorder.TOP,
            new Font(dataConversionFunctionsEastJListScrollPane.getFont().getFontName(), Font.BOLD,
                  SystemPreferences.getLabelFontSize()),
            regularFontJLabel.getForeground()));

      matchingFunctionsEastJList = new FindDuplicatesMatchingFunctionsJList(parentFrame);
      matchingFunctionsEastJList.setListData(matchingFunctionsStringArray);

      matchingFunctionsEastJList.addMouseListener(new MatchingFunctionsJListMouseAdapter());

      final FindDuplicatesJScrollPane dataMatchingFunctionsEastJListScrollPane = new FindDuplicatesJScrollPane(matchingFunctionsEastJList);

      dataMatchingFunctionsEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""),
            "Matching Functions (" + matchingFunctionsEastJList.getModel().getSize() + ")",
            TitledBorder.LEFT,
            TitledBorder.TOP,
            new Font(dataMatchingFunctionsEastJListScrollPane.getFont().getFontName(), Font.BOLD,
                  SystemPreferences.getLabelFontSize()),
            regularFontJLabel.getForeground()));

      eastPanel = new JPanel(new BorderLayout());
      eastPanel.add("North", dataMatchAliasFunctionsEastJListScrollPane);

      final JPanel dataConversionAndMatchingFunctionEastPanel = new JPanel(new GridLayout(0, 1));
      dataConversionAndMatchingFunctionEastPanel.add(dataConversionFunctionsEastJListScrollPane);
      // The matching list is added only when matching functions exist; GridLayout(0, 1) then gives
      // the conversion list the whole height. highlightDisplay likewise drops the rule that each
      // line needs a matching function in that case.
      if (matchingFunctionsStringArray.length > 0)
      {
         dataConversionAndMatchingFunctionEastPanel.add(dataMatchingFunctionsEastJListScrollPane);
      }

      eastPanel.add("Center", dataConversionAndMatchingFunctionEastPanel);

      matchAliasFunctionsWestJList = new FindDuplicatesMatchAliasFunctionsJList(parentFrame);
      matchAliasFunctionsWestJList.setListData(new String[] {"ALIAS_NEW()"});

      matchAliasFunctionsWestJList.addMouseListener(new MatchAliasFunctionsJListMouseAdapter());

      final FindDuplicatesJScrollPane dataMatchAliasFunctionsWestJListScrollPane = new FindDuplicatesJScrollPane(matchAliasFunctionsWestJList);
      dataMatchAliasFunctionsWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""),
            getAliasKind() + " Alias Functions (" + matchAliasFunctionsWestJList.getModel().getSize() + ")", TitledBorder.LEFT,
            TitledBorder.TOP,
            new Font(dataMatchAliasFunctionsWestJListScrollPane.getFont().getFontName(), Font.BOLD,
                  SystemPreferences.getLabelFontSize()),
            regularFontJLabel.getForeground()));

      dataMatchAliasFunctionsWestJListScrollPane.setPreferredSize(new Dimension(100, 38));

      conversionFunctionsWestJList = new FindDuplicatesConversionFunctionsJList(parentFrame);
      conversionFunctionsWestJList.setListData(conversionFunctionsStringArray);

      conversionFunctionsWestJList.addMouseListener(new ConversionFunctionsJListMouseAdapter());

      final FindDuplicatesJScrollPane dataConversionFunctionsWestJListScrollPane = new FindDuplicatesJScrollPane(conversionFunctionsWestJList);

      dataConversionFunctionsWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""),
            "Conversion Functions (" + conversionFunctionsWestJList.getModel().getSize() + ")",
            TitledBorder.LEFT,
            TitledBorder.TOP,
            new Font(dataConversionFunctionsWestJListScrollPane.getFont().getFontName(), Font.BOLD,
                  SystemPreferences.getLabelFontSize()),
            regularFontJLabel.getForeground()));

      matchingFunctionsWestJList = new FindDuplicatesMatchingFunctionsJList(parentFrame);
      matchingFunctionsWestJList.setListData(matchingFunctionsStringArray);

      matchingFunctionsWestJList.addMouseListener(new MatchingFunctionsJListMouseAdapter());

      final FindDuplicatesJScrollPane dataMatchingFunctionsWestJListScrollPane = new FindDuplicatesJScrollPane(matchingFunctionsWestJList);

      dataMatchingFunctionsWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""),
            "Matching Functions (" + matchingFunctionsWestJList.getModel().getSize() + ")",
            TitledBorder.LEFT,
            TitledBorder.TOP,
            new Font(dataMatchingFunctionsWestJListScrollPane.getFont().getFontName(), Font.BOLD,
                  SystemPreferences.getLabelFontSize()),
            regularFontJLabel.getForeground()));

      westPanel = new JPanel(new BorderLayout());
      westPanel.add("North", dataMatchAliasFunctionsWestJListScrollPane);

      final JPanel dataConversionAndMatchingFunctionWestPanel = new JPanel(new GridLayout(0, 1));
      dataConversionAndMatchingFunctionWestPanel.add(dataConversionFunctionsWestJListScrollPane);
      if (matchingFunctionsStringArray.length > 0)
      {
         dataConversionAndMatchingFunctionWestPanel.add(dataMatchingFunctionsWestJListScrollPane);
      }

      westPanel.add("Center", dataConversionAndMatchingFunctionWestPanel);

      // Sizes come from the screen less 40 pixels. Example: on a screen 1080 pixels high,
      // frameHeight is 1040 and the editor/error divider sits at 1040 / 6 * 4 = 173 * 4 = 692,
      // since the integer division runs first.
      final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

      final JSplitPane centerPanelSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, matchAliasesAndButtonPanel,
            aliasTestScrollPane);
      centerPanelSplitPane.setDividerLocation(frameHeight / 6 * 4);

      eastSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, centerPanelSplitPane, eastPanel);
      // Nesting: the west split holds the left lists and the east split; the east split holds the
      // editor/error column and the right lists.
      westSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, westPanel, eastSplitPane);

      centerPanel.add("Center", westSplitPane);

      // Example for a screen 1920 pixels wide: frameWidth is 1880, the east divider goes at 1880 /
      // 5 * 3 = 376 * 3 = 1128 and the west divider at 1880 / 6 = 313.
      final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
      eastSplitPane.setDividerLocation(frameWidth / 5 * 3);
      westSplitPane.setDividerLocation(frameWidth / 6);

      // Wait cursor while the file loads. If loading fails the constructor returns here, before
      // the find bar and window setup, and the dialog is never shown.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));

      if (!openMatchAliasesFileAction(getAliasFileName()))
      {
         return;
      }
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

      final JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      southPanel2.setBorder(BorderFactory.createTitledBorder(""));

      final FindDuplicatesBoldJLabel findJLabel = new FindDuplicatesBoldJLabel("Find");
      southPanel2.add(findJLabel);

      findTextField = new FindDuplicatesTextField("", 20);
      southPanel2.add(findTextField);

      matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
      southPanel2.add(matchCaseCheckBox);
      matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
      matchCaseCheckBox.setBackground(southPanel2.getBackground());

      final FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
      findButton.setMnemonic('I');
      findButton.addActionListener(new FindActionListener());
      southPanel2.add(findButton);

      final FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
      findNextButton.addActionListener(new FindNextActionListener());
      southPanel2.add(findNextButton);

      final FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
      findPreviousButton.addActionListener(new FindPreviousActionListener());
      southPanel2.add(findPreviousButton);

      final FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
      findFirstButton.addActionListener(new FindFirstActionListener());
      southPanel2.add(findFirstButton);

      final FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
      findLastButton.addActionListener(new FindLastActionListener());
      southPanel2.add(findLastButton);

      southPanel2.add(new FindDuplicatesJLabel("  |  "));

      final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
      saveButton.setMnemonic('S');
      saveButton.addActionListener(new SaveActionListener());
      southPanel2.add(saveButton);

      final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
      closeButton.setMnemonic('C');
      closeButton.addActionListener(new CloseActionListener());
      southPanel2.add(closeButton);

      add("Center", centerPanel);
      add("South", southPanel2);

      // Closing through the window frame goes to the window adapter, so unsaved changes are asked
      // about first.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      addWindowListener(new WindowClosingWindowAdapter());

      // The window is 20 pixels smaller than the computed frame size in each direction and is
      // centred on the owner frame.
      setSize(frameWidth - 20, frameHeight - 20);
      setLocationRelativeTo(parentFrame);

      // Validates and highlights the loaded text before the modal dialog shows, so errors in the
      // file appear straight away.
      highlightDisplay();

      setVisible(true);
   }

   /**
    * Re-runs highlightDisplay, which reads the check box state to decide whether valid names and
    * functions get coloured backgrounds.
    */
   public void highlightsOnAction()
   {
      highlightDisplay();
   }

   /**
    * Validates first so that fileErrors is current, then refuses an existing file that is not
    * writable or not readable and otherwise writes the whole text. Errors in the definitions do
    * not block the save; they only change the message and lengthen its display time.
    */
   private void saveAction()
   {
      highlightDisplay();

      if (new File(getAliasFileName()).exists()
            && !new File(getAliasFileName()).canWrite())
      {
         MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE
               + "\n\n" + "'"
               + getAliasFileName() + "'" + "."
               + "\n\n"
               + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
         return;
      }
      else if (new File(getAliasFileName()).exists()
            && !new File(getAliasFileName()).canRead())
      {
         MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE
               + "\n\n" + "'"
               + getAliasFileName() + "'" + "."
               + "\n\n"
               + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
         return;
      }
      else if (!BossCatWriteFile.replaceTextInFile(getAliasFileName(),
            matchAliasesTextArea.getText()))
      {
         MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE
               + "\n\n" + "'"
               + getAliasFileName() + "'" + ".",
               ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);

         return;
      }

      if (fileErrors == 0)
      {
         MessageLogger.showTimedMessage(parentFrame, getAliasKind() + " Aliases file saved ok.", getAliasKind() + " Aliases File Saved Ok");
      }
      else
      {
         MessageLogger.showTimedMessage(parentFrame, getAliasKind() + " Aliases file saved ok. (Errors exist).", getAliasKind() + " Aliases File Saved Ok", 4);
      }
      // The tidy runs after the write, so the file keeps the text as it was before tidying, while
      // originalMatchAliasesText records the tidied text shown in the editor.
      tidyButtonAction();

      originalMatchAliasesText = matchAliasesTextArea.getText();
      EditMatchAliasesDialog.isCancelled = false;
   }

   /**
    * Returns false only for names that start with ALIAS_, end with '()', are not the bare
    * 'ALIAS_()', and whose characters between the first one and the '()' are letters, digits or
    * '_'. Example: 'ALIAS_NAME_2()' passes; 'ALIAS_A-B()' fails at '-'. Character.isLetter accepts
    * any Unicode letter, not only A to Z.
    */
   private boolean isAliasNameInvalid(final String aliasName)
   {
      if (aliasName.startsWith("ALIAS_") && aliasName.endsWith("()") && !aliasName.equals("ALIAS_()")
            && aliasName.charAt(0) >= 'A' && aliasName.charAt(0) <= 'Z')
      {
         for (int i = 1; i < aliasName.length() - 2; i++)
         {
            if (!Character.isLetter(aliasName.charAt(i)) && !Character.isDigit(aliasName.charAt(i)) && aliasName.charAt(i) != '_')
            {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   private void disposeRoutine()
   {
      // Only YES_OPTION discards the changes and closes the dialog.
      if (!matchAliasesTextArea.getText().equals(originalMatchAliasesText))
      {
         final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?",
               "Discard Changes ?",
               JOptionPane.YES_NO_OPTION);

         if (optionChosen != JOptionPane.YES_OPTION)
         {
            return;
         }
      }

      // Test mode ends only when the dialog really closes; a refused discard returns above and
      // leaves it on.
      setInTest(false);
      dispose();
   }

   /**
    * Checks existence, readability and whether the path is a directory; each failure shows a
    * message, returns false and leaves the editor untouched. A file over 128,000,000 bytes only
    * triggers a warning and loading carries on. The text read becomes the baseline for change
    * detection.
    */
   private boolean openMatchAliasesFileAction(final String aliasesFileName)
   {
      final File aliasesFile = new File(aliasesFileName);

      if (!aliasesFile.exists())
      {
         MessageLogger.showMessage(this, "File :-" + "\n\n" + aliasesFileName
               + "\n\n" + " does not exist.", BossCatStrings.toTitleCase("File Does Not Exist",
                     SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);

         return false;
      }
      else if (!aliasesFile.canRead())
      {
         MessageLogger.showMessage(this, "File :-" + "\n\n" + aliasesFileName
               + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);

         return false;
      }
      else if (aliasesFile.isDirectory())
      {
         MessageLogger.showMessage(this, "File :-" + "\n\n" + aliasesFileName
               + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE);

         return false;
      }
      else if (aliasesFile.length() > 128000000l)
      {
         MessageLogger.showMessage(this, "File :-" + "\n\n" + aliasesFileName
               + "\n\n" + "might be too big to load." + "\n\n"
               + "You might wish to view the file with another program, such as a file viewer,"
               + "\n"
               + "editor or word processor." + "\n\n" + "However, "
               + "FindDuplicateRecords"
               + " will try to load the file." + "\n\n",
               "Large " + getAliasKind() + " Aliases File",
               JOptionPane.INFORMATION_MESSAGE);
      }
      // Text longer than the maximum readable size is cut to that size and a note is appended, so
      // a later save writes the shortened text plus the note.
      originalMatchAliasesText = BossCatReadFile.readWholeFileIntoString(aliasesFileName);

      if (originalMatchAliasesText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
      {
         originalMatchAliasesText = originalMatchAliasesText.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
               + "\n\n" + "Further " + getAliasKind().toLowerCase() + " aliases exist, but cannot be loaded." + "\n";
      }
      matchAliasesTextArea.setText(originalMatchAliasesText);
      matchAliasesTextArea.setCaretPosition(0);

      // Clears the history so Undo cannot step back past the freshly loaded text, such as to the
      // empty editor or the text before a reload.
      matchAliasesTextArea.getUndoManager().discardAllEdits();

      matchAliasesTextArea.requestFocus();

      return true;
   }

   /**
    * Rebuilds the text as all comment lines in their original order, two blank lines, then the
    * definition lines sorted in String order, which is case-sensitive and by UTF-16 code. Every
    * kept line is trimmed and blank lines are dropped. Example: '# c\nALIAS_B() x\n\nALIAS_A() y'
    * becomes '# c\n\n\nALIAS_A() y\nALIAS_B() x\n'.
    */
   private void sortAction()
   {
      final int caretPosition = matchAliasesTextArea.getCaretPosition();

      String[] s = BossCatStrings.getAllFields(matchAliasesTextArea.getText(), "\r\n");

      final ArrayList<String> arrayListComments = new ArrayList<String>();
      final ArrayList<String> arrayListNonComments = new ArrayList<String>();

      for (int i = 0; i < s.length; i++)
      {
         if (!s[i].trim().equals("") && !s[i].trim().startsWith("#"))
         {
            arrayListNonComments.add(s[i].trim());
         }
         else if (s[i].trim().startsWith("#"))
         {
            arrayListComments.add(s[i].trim());
         }
      }
      s = new String[arrayListNonComments.size()];

      for (int i = 0; i < arrayListNonComments.size(); i++)
      {
         s[i] = arrayListNonComments.get(i);
      }
      Arrays.sort(s);

      final StringBuilder sb = new StringBuilder("");

      for (int i = 0; i < arrayListComments.size(); i++)
      {
         sb.append(arrayListComments.get(i) + "\n");
      }
      sb.append("\n\n");

      for (int i = 0; i < s.length; i++)
      {
         sb.append(s[i] + "\n");
      }
      matchAliasesTextArea.setText(sb.toString());

      // The old caret offset is kept if it still fits the shorter or longer new text; otherwise
      // the caret goes to 0.
      if (caretPosition >= 0 && caretPosition <= matchAliasesTextArea.getText().length())
      {
         matchAliasesTextArea.setCaretPosition(caretPosition);
      }
      else
      {
         matchAliasesTextArea.setCaretPosition(0);
      }

      highlightDisplay();
   }

   /**
    * Validates every line and rebuilds all highlights and the error list from scratch. Pass one
    * checks the alias name before the first space; pass two walks the functions after it. Text
    * offsets are the running sum of line lengths plus one per line, so each line is taken to end
    * with exactly one break character.
    */
   private void highlightDisplay()
   {
      if (inHighlighter)
      {
         return;
      }
      final ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();

      // Clearing the error area first means a run stopped by the guard or by an exception never
      // shows stale errors alongside new ones.
      matchAliasesTestTextArea.setText("");

      inHighlighter = true;

      errorsSB = new StringBuffer("");
      fileErrors = 0;
      int numberOAliases = 0;

      final HashSet<String> aliasNameHashSet = new HashSet<String>();

      final Highlighter aliasNameHighlighter = matchAliasesTextArea.getHighlighter();
      // Every old mark is removed, so valid and error marks reflect only the current text.
      aliasNameHighlighter.removeAllHighlights();

      // Upper-casing makes the ALIAS_ prefix and duplicate checks case-insensitive. Offsets still
      // match the live text only when upper-casing keeps the length, as it does for ASCII letters.
      final String text = matchAliasesTextArea.getText().toUpperCase();

      final String[] linesArray = BossCatStrings.getAllFields(text, "\n\r");

      int pos = 0;

      // First pass: check the alias name at the start of each line.
      for (int i = 0; i < linesArray.length; i++)
      {
         // Example: lines 'ALIAS_A() x' (11 characters) and 'ALIAS_B() y' start at pos 0 and pos
         // 12.
         if (i > 0)
         {
            pos += linesArray[i - 1].length() + 1;
         }
         if (!linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#"))
         {
            // The name mark spans from the line start to the first space, or the whole line when
            // there is no space; a line that begins with a space gets an empty range, since its
            // first space is at offset 0.
            int indexOfTextToHighlightFrom = pos;
            int indexOfTextToHighlightTo = pos
                  + (linesArray[i].indexOf(" ") >= 0 ? linesArray[i].indexOf(" ") : linesArray[i].length());

            try
            {
               final String t = linesArray[i].trim();

               if (!t.equals("") && !t.startsWith("#"))
               {
                  // The rules are tried in order, so each line gets at most one name error from
                  // this pass.
                  if (!t.startsWith("ALIAS_"))
                  {
                     aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                           new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                     errorsSB
                           .append("Error : There is an error in the " + getAliasKind().toLowerCase() + " alias definitions in the line :-" + "\n"
                                 + GeneralUseFunctions.splitUpMessage(t, FindDuplicateRecordsConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, " ") + "\n"
                                 + "    The alias name must start with 'ALIAS_'." +
                                 "\n");

                     errorsAtLinesArrayList.add(i + 1);

                     fileErrors++;
                  }
                  else if (linesArray[i].indexOf("()") >= SystemConstants.MAX_LENGTH_OF_A_COLUMN_ALIAS_OR_FUNCTION)
                  {
                     // Measured on the untrimmed line; a line without '()' has indexOf -1 and
                     // passes this length test.
                     aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                           new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                     errorsSB
                           .append("Error : There is an error in the " + getAliasKind().toLowerCase() + " alias definitions in the line :-" + "\n"
                                 + GeneralUseFunctions.splitUpMessage(t, FindDuplicateRecordsConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, " ") + "\n"
                                 + "    The alias name must not be longer than "
                                 + SystemConstants.MAX_LENGTH_OF_A_COLUMN_ALIAS_OR_FUNCTION + " characters." +
                                 "\n");

                     errorsAtLinesArrayList.add(i + 1);

                     fileErrors++;
                  }
                  else if (linesArray[i].indexOf("()") < SystemConstants.MAX_LENGTH_OF_A_COLUMN_ALIAS_OR_FUNCTION
                        && (!t.contains(" ") || t.indexOf(" ") >= t.indexOf("()"))
                        && (!t.contains("\t") || t.indexOf("\t") >= t.indexOf("()")))
                  {
                     // Reached when '()' is before the length limit and no space or tab comes
                     // before it; a line with no '()' also gets here and then fails the endsWith
                     // test below.
                     String aliasName = "";

                     // The name ends at the first space if there is one, else at the first tab,
                     // else it is the whole trimmed line.
                     if (t.contains(" "))
                     {
                        aliasName = t.substring(0, t.indexOf(" "));
                     }
                     else if (t.contains("\t"))
                     {
                        aliasName = t.substring(0, t.indexOf("\t"));
                     }
                     else
                     {
                        aliasName = t;
                     }
                     aliasName = aliasName.toUpperCase();

                     if (!aliasName.endsWith("()"))
                     {
                        aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                        errorsSB.append("Error : Alias '" + aliasName + "' does not end with '()'." +
                              "\n");

                        errorsAtLinesArrayList.add(i + 1);

                        fileErrors++;
                     }
                     else if (aliasName.equals("ALIAS_()"))
                     {
                        aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                        errorsSB.append("Error : Alias '" + aliasName + "' is an incomplete name." + "\n");

                        errorsAtLinesArrayList.add(i + 1);

                        fileErrors++;
                     }
                     else if (isAliasNameInvalid(aliasName))
                     {
                        aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                        errorsSB.append("Error : Alias '" + aliasName + "' has an incomplete or invalid name." + "\n");

                        errorsAtLinesArrayList.add(i + 1);

                        fileErrors++;
                     }
                     else if (linesArray[i].trim().startsWith("ALIAS_") &&
                           !linesArray[i].trim().startsWith("ALIAS_()") &&
                           linesArray[i].indexOf(" ") >= 0 &&
                           linesArray[i].substring(0, linesArray[i].indexOf(" ")).endsWith("()"))
                     {
                        // Reached only by a complete, valid name followed by a space. Because the
                        // whole text was upper-cased, names that differ only in case count as
                        // duplicates, and the first occurrence is the one kept as valid.
                        aliasName = linesArray[i].trim()
                              .substring(0,
                              linesArray[i].trim().indexOf(" ") >= 0 ? linesArray[i].trim().indexOf(" ") : linesArray[i].trim()
                                    .length())
                              .toUpperCase();

                        if (aliasNameHashSet.contains(aliasName))
                        {
                           aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                 new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                           errorsSB.append(
                                 "Error : Alias '" + aliasName + "' occurs more than once in the " + getAliasKind().toLowerCase() + " alias file." +
                                       "\n");

                           errorsAtLinesArrayList.add(i + 1);

                           fileErrors++;
                        }
                        else if (!aliasNameHashSet.contains(aliasName) && !isAliasNameInvalid(aliasName))
                        {
                           if (highlightingOnCheckBoxMenuItem.isSelected())
                           {
                              aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                    new DefaultHighlighter.DefaultHighlightPainter(
                                          SystemColours.COLUMN_LEVEL_DATA_ALIAS_FUNCTION_BACKGROUND_COLOUR));
                           }
                           aliasNameHashSet.add(aliasName);
                        }
                        else
                        {
                           aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                 new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                           errorsSB.append("Error : Alias '" + aliasName + "' is not a valid alias name in line :" + "\n"
                                 + "    "
                                 + linesArray[i].trim() + "." + "\n");

                           errorsAtLinesArrayList.add(i + 1);

                           fileErrors++;
                        }
                     }
                     else if (linesArray[i].trim().startsWith("ALIAS_") &&
                           !linesArray[i].trim().startsWith("ALIAS_()"))
                     {
                        // A valid name with no space after it lands here and is reported as
                        // malformed; tab-separated definitions land here too, since only a space
                        // is looked for.
                        if (linesArray[i].indexOf(" ") < 0)
                        {
                           aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                 new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                           errorsSB.append("Error : Line '" + linesArray[i].trim() + " is malformed or incomplete." +
                                 "\n");

                           errorsAtLinesArrayList.add(i + 1);

                           fileErrors++;
                        }
                        else if (linesArray[i].indexOf(" ") >= 0 &&
                              linesArray[i].substring(0, linesArray[i].indexOf(" ")).endsWith("()"))
                        {
                           aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                 new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                           errorsSB.append("Error : The Alias name in line : '" + linesArray[i].trim() + " is malformed or incomplete." +
                                 "\n");

                           errorsAtLinesArrayList.add(i + 1);

                           fileErrors++;
                        }
                     }
                     else
                     {
                        aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                        errorsSB.append("Error : Line '" + linesArray[i].trim() + " does not start with a valid alias name." +
                              "\n");

                        errorsAtLinesArrayList.add(i + 1);

                        fileErrors++;
                     }
                  }
                  else
                  {
                     // Covers a space or tab before the '()', as in 'ALIAS_ A()', because a
                     // too-long name was handled earlier.
                     aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                           new DefaultHighlighter.DefaultHighlightPainter(Color.red));

                     errorsSB
                           .append("Error : There is an error in the " + getAliasKind().toLowerCase() + " alias definitions in the line :-" + "\n"
                                 + GeneralUseFunctions.splitUpMessage(t, FindDuplicateRecordsConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, " ") + "\n");

                     errorsAtLinesArrayList.add(i + 1);

                     fileErrors++;
                  }
               }
            }
            catch (final BadLocationException badLocationException)
            {
               badLocationException.printStackTrace();
            }
         }
      }
      // Both names refer to the same highlighter object as aliasNameHighlighter; the separate
      // variables only label which kind of mark is added.
      final Highlighter columnLevelDataConversionFunctionsHighlighter = matchAliasesTextArea.getHighlighter();

      final Highlighter columnLevelDataMatchingFunctionsHighlighter = matchAliasesTextArea.getHighlighter();

      pos = 0;

      // Second pass: check the conversion and matching functions following each alias name.
      for (int i = 0; i < linesArray.length; i++)
      {
         // Same running offset as in pass one, restarted from zero for this pass.
         if (i > 0)
         {
            pos += linesArray[i - 1].length() + 1;
         }
         if (!linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#"))
         {
            int numberOfMatchingFunctionsInLine = 0;

            // Start of the function area: the first space, or the line end when the line has no
            // space.
            int indexOfTextToHighlightFrom = pos
                  + (linesArray[i].indexOf(" ") >= 0 ? linesArray[i].indexOf(" ") : linesArray[i].length());

            // Lines with a space and the ALIAS_ prefix are checked function by function. Any other
            // non-blank, non-comment line is reported as invalid in the else branch below, on top
            // of any name error from pass one.
            if (linesArray[i].indexOf(" ") >= 0 &&
                  linesArray[i].trim().startsWith("ALIAS_"))
            {
               // Scans characters after the first space: each run starting at a non-space and
               // ending at the next ')' is one call, classified from the live text rather than the
               // upper-cased copy. Example: in 'ALIAS_A()  F()  G()' it skips the spaces, takes
               // 'F()', resumes after its ')' and then takes 'G()'. A ')' inside a quoted argument
               // ends the call early.
               charLoop: for (int j = linesArray[i].indexOf(" ") + 1; j < linesArray[i].length(); j++)
               {
                  if (linesArray[i].charAt(j) != ' ')
                  {
                     indexOfTextToHighlightFrom = pos + j;

                     for (int k = j + 1; k < linesArray[i].length(); k++)
                     {
                        if (linesArray[i].charAt(k) == ')')
                        {
                           int indexOfTextToHighlightTo = pos + k + 1;

                           // When the ')' is the last character of the whole text, the end is
                           // pulled back by one, so the examined string loses its ')'.
                           if (indexOfTextToHighlightTo >= matchAliasesTextArea.getText().length())
                           {
                              indexOfTextToHighlightTo--;
                           }
                           try
                           {
                              if (ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(
                                    matchAliasesTextArea.getText()
                                          .substring(indexOfTextToHighlightFrom, indexOfTextToHighlightTo)))
                              {
                                 if (highlightingOnCheckBoxMenuItem.isSelected())
                                 {
                                    columnLevelDataConversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                          indexOfTextToHighlightTo,
                                          new DefaultHighlighter.DefaultHighlightPainter(
                                                SystemColours.COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR));
                                 }
                              }
                              else if (isMatchingFunction(
                                    matchAliasesTextArea.getText()
                                          .substring(indexOfTextToHighlightFrom, indexOfTextToHighlightTo))
                                    && numberOfMatchingFunctionsInLine == 0)
                              {
                                 // The first matching function on the line takes the matching
                                 // colour.
                                 if (highlightingOnCheckBoxMenuItem.isSelected())
                                 {
                                    columnLevelDataMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                          indexOfTextToHighlightTo,
                                          new DefaultHighlighter.DefaultHighlightPainter(
                                                SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR));

                                    numberOfMatchingFunctionsInLine++;
                                 }
                              }
                              else if (isMatchingFunction(
                                    matchAliasesTextArea.getText()
                                          .substring(indexOfTextToHighlightFrom, indexOfTextToHighlightTo))
                                    && numberOfMatchingFunctionsInLine > 0)
                              {
                                 // When highlighting is on, a further matching function on the
                                 // line is marked red and reported; in either case the scan of
                                 // this line stops.
                                 if (highlightingOnCheckBoxMenuItem.isSelected())
                                 {
                                    columnLevelDataMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                          indexOfTextToHighlightTo,
                                          new DefaultHighlighter.DefaultHighlightPainter(Color.RED));

                                    errorsSB.append("Error : Line : " + "\n" + "    " + linesArray[i].trim()
                                          + "\n" + "    contains more than one matching function. Only one is allowed."
                                          + "\n");

                                    errorsAtLinesArrayList.add(i + 1);

                                    fileErrors++;
                                 }
                                 break charLoop;
                              }
                              else
                              {
                                 // A call that is neither a conversion nor a matching function is
                                 // marked red, reported with its text, and ends the scan of the
                                 // line.
                                 columnLevelDataMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                       indexOfTextToHighlightTo,
                                       new DefaultHighlighter.DefaultHighlightPainter(Color.RED));

                                 errorsSB.append("Error : Line : '" + linesArray[i].trim() + " contains an invalid entry '" +
                                       matchAliasesTextArea.getText()
                                             .substring(indexOfTextToHighlightFrom, indexOfTextToHighlightTo)
                                       + "'." + "\n");

                                 errorsAtLinesArrayList.add(i + 1);

                                 fileErrors++;
                                 break charLoop;
                              }
                           }
                           catch (final BadLocationException badLocationException)
                           {
                              badLocationException.printStackTrace();
                           }
                           // Resumes the outer scan after the ')' just handled; the loop increment
                           // then moves one past it.
                           j = k;
                           break;
                        }
                        else if (k == linesArray[i].length() - 1)
                        {
                           // A call with no closing ')' before the line ends is marked red from
                           // its start to the line end.
                           final int indexOfTextToHighlightTo = pos + linesArray[i].length();

                           try
                           {
                              columnLevelDataMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                    indexOfTextToHighlightTo,
                                    new DefaultHighlighter.DefaultHighlightPainter(Color.RED));

                              errorsSB.append("Error : Line : '" + linesArray[i].trim() + " contains an invalid entry."
                                    + "\n");

                              errorsAtLinesArrayList.add(i + 1);

                              fileErrors++;
                              break charLoop;
                           }
                           catch (final BadLocationException badLocationException)
                           {
                              badLocationException.printStackTrace();
                           }
                        }
                     }
                  }
               }
               // Second check of the same line on the upper-cased copy: removes the alias name and
               // then each call in turn. It stops at the first problem: a conversion function
               // after a matching function, a conversion or matching call whose argument check
               // fails, or an unknown function.
               String t = linesArray[i].trim();

               int numberOfMatchingFunctions = 0;

               indexOfTextToHighlightFrom = pos
                     + (linesArray[i].indexOf(" ") >= 0 ? linesArray[i].indexOf(" ") : linesArray[i].length());

               int indexOfTextToHighlightTo = indexOfTextToHighlightFrom + linesArray[i].length();

               do
               {
                  if (t.contains(" "))
                  {
                     // Drops everything up to the first space, or the first tab when there is no
                     // space, and trims the rest.
                     t = t.substring(t.indexOf(" ") + 1).trim();
                  }
                  else if (t.contains("\t"))
                  {
                     t = t.substring(t.indexOf("\t") + 1).trim();
                  }
                  // The next call is everything up to and including the first ')'; when no ')' is
                  // left, indexOf gives -1 and the substring is empty.
                  final String nextConversionOrMatchingFunction = t.substring(0, t.indexOf(")") + 1);

                  // A matching alias may only end in its matching function: any conversion
                  // function after one is an error.
                  if (ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(nextConversionOrMatchingFunction)
                        && numberOfMatchingFunctions > 0)
                  {
                     indexOfTextToHighlightFrom += linesArray[i].indexOf(nextConversionOrMatchingFunction);

                     indexOfTextToHighlightTo = indexOfTextToHighlightFrom + nextConversionOrMatchingFunction.length();

                     try
                     {
                        aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                     }
                     catch (final BadLocationException badLocationException)
                     {
                        badLocationException.printStackTrace();
                     }

                     errorsSB.append("Error : A matching alias must not define any conversion functions"
                           + " after the matching function in line" + "\n" + linesArray[i] + "." + "\n");

                     errorsAtLinesArrayList.add(i + 1);

                     fileErrors++;
                     break;
                  }
                  if (isMatchingFunction(nextConversionOrMatchingFunction))
                  {
                     numberOfMatchingFunctions++;
                  }

                  if (ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(nextConversionOrMatchingFunction)
                        &&
                        !ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(parentFrame,
                              nextConversionOrMatchingFunction, false))
                  {
                     // The equivalents-file variants get a longer message that adds a missing or
                     // unreadable file as a possible cause.
                     if (nextConversionOrMatchingFunction.startsWith("EQUIVALENTS_FILE(") ||
                           nextConversionOrMatchingFunction
                                 .startsWith("EQUIVALENTS_FILE_WE(")
                           ||
                           nextConversionOrMatchingFunction
                                 .startsWith("EQUIVALENTS_FILE_WSE(")
                           ||
                           nextConversionOrMatchingFunction
                                 .startsWith("EQUIVALENTS_FILE_PSE("))
                     {
                        indexOfTextToHighlightFrom += linesArray[i].indexOf(nextConversionOrMatchingFunction);

                        indexOfTextToHighlightTo = indexOfTextToHighlightFrom + nextConversionOrMatchingFunction.length();

                        try
                        {
                           aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                 new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                        }
                        catch (final BadLocationException badLocationException)
                        {
                           badLocationException.printStackTrace();
                        }

                        errorsSB.append("Error : The conversion function '" + nextConversionOrMatchingFunction + "' in line :" +
                              "\n" + "    "
                              + linesArray[i].trim() + "\n"
                              + "    is invalid, has an incorrect argument count or type or the Equivalents File does not exist or is unreadable." +
                              "\n");

                        errorsAtLinesArrayList.add(i + 1);

                        fileErrors++;
                     }
                     else
                     {
                        indexOfTextToHighlightFrom += linesArray[i].indexOf(nextConversionOrMatchingFunction);

                        indexOfTextToHighlightTo = indexOfTextToHighlightFrom + nextConversionOrMatchingFunction.length();

                        try
                        {
                           aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                 new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                        }
                        catch (final BadLocationException badLocationException)
                        {
                           badLocationException.printStackTrace();
                        }

                        errorsSB.append("Error : The conversion function '" + nextConversionOrMatchingFunction + "' in line :" +
                              "\n"
                              + linesArray[i].trim() + "\n"
                              + "    is invalid or has an incorrect argument count or type." +
                              "\n");

                        errorsAtLinesArrayList.add(i + 1);

                        fileErrors++;
                     }
                     break;
                  }
                  else if (isMatchingFunction(nextConversionOrMatchingFunction) &&
                        !ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(parentFrame, nextConversionOrMatchingFunction,
                              false))
                  {
                     indexOfTextToHighlightFrom += linesArray[i].indexOf(nextConversionOrMatchingFunction);

                     indexOfTextToHighlightTo = indexOfTextToHighlightFrom + nextConversionOrMatchingFunction.length();

                     try
                     {
                        aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                     }
                     catch (final BadLocationException badLocationException)
                     {
                        badLocationException.printStackTrace();
                     }
                     errorsSB.append("Error : The matching function '" + nextConversionOrMatchingFunction + "' in line :" +
                           "\n" + "    "
                           + linesArray[i].trim() + "\n"
                           + "    is invalid or has an incorrect argument count or type." +
                           "\n");

                     errorsAtLinesArrayList.add(i + 1);

                     fileErrors++;
                     break;
                  }
                  else if (!ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(nextConversionOrMatchingFunction)
                        &&
                        !isMatchingFunction(nextConversionOrMatchingFunction))
                  {
                     indexOfTextToHighlightFrom += linesArray[i].indexOf(nextConversionOrMatchingFunction);

                     indexOfTextToHighlightTo = indexOfTextToHighlightFrom + nextConversionOrMatchingFunction.length();

                     try
                     {
                        aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                              new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                     }
                     catch (final BadLocationException badLocationException)
                     {
                        badLocationException.printStackTrace();
                     }
                     errorsSB.append("Error : The function '" + nextConversionOrMatchingFunction + "' in line :" +
                           "\n" + "    "
                           + linesArray[i].trim() + "\n"
                           + "    is invalid or has an incorrect argument count or type or the line is incomplete." +
                           "\n");

                     errorsAtLinesArrayList.add(i + 1);

                     fileErrors++;
                     break;
                  }
                  // Removes the call just checked; the loop ends when only spaces remain.
                  t = t.substring(nextConversionOrMatchingFunction.length());
               }
               while (!t.trim().equals(""));

               // Every line needs a matching function unless no matching functions exist at all. A
               // line failing this rule skips the alias count below.
               if (numberOfMatchingFunctions == 0 && matchingFunctionsStringArray.length > 0)
               {
                  try
                  {
                     aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                           new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                  }
                  catch (final BadLocationException badLocationException)
                  {
                     badLocationException.printStackTrace();
                  }
                  errorsSB.append("Error : The line '" + linesArray[i].trim() + "'" + "\n"
                        + "    does not contain a matching function." +
                        "\n");

                  errorsAtLinesArrayList.add(i + 1);

                  fileErrors++;
                  continue;
               }
               if (++numberOAliases > SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_ALIASES)
               {
                  try
                  {
                     aliasNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                           new DefaultHighlighter.DefaultHighlightPainter(Color.red));
                  }
                  catch (final BadLocationException badLocationException)
                  {
                     badLocationException.printStackTrace();
                  }
                  errorsSB.append("Error : The number of aliases defined exceeds the maximum allowed ("
                        + SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_ALIASES + ")."
                        + "\n");

                  errorsAtLinesArrayList.add(1);

                  fileErrors++;
               }
            }
            else
            {
               // Covers lines without a space or without the ALIAS_ prefix: the part after the
               // first space is marked red, which is an empty range at the line end when there is
               // no space.
               final int indexOfTextToHighlightTo = pos + linesArray[i].length();

               try
               {
                  columnLevelDataMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                        new DefaultHighlighter.DefaultHighlightPainter(Color.RED));

                  errorsSB.append("Error : Line '" + linesArray[i].trim() + "' is invalid." + "\n");

                  errorsAtLinesArrayList.add(i + 1);

                  fileErrors++;
               }
               catch (final BadLocationException badLocationException)
               {
                  badLocationException.printStackTrace();
               }
            }
         }
      }
      // Border titles, red button markers and the error area are refreshed from the counts and
      // errors gathered above.
      updateBorderCount();
      redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList, linesArray.length);

      matchAliasesTestTextArea.setText(errorsSB.toString());
      matchAliasesTestTextArea.setCaretPosition(0);
      updateEditMenuUndoRedoMenuItems();

      // Setting isInDelay here makes a delayed highlight that is already waiting skip its run.
      isInDelay = true;

      inHighlighter = false;

      matchAliasesTextArea.requestFocus();
   }

   /**
    * Reformats the text into aligned columns: alias names upper-cased and padded, whitespace
    * before each '(' removed, each function but the last padded to the widest function in its
    * position plus 4, function names upper-cased, and blank lines reduced. Any exception is
    * printed, and the caret is still reset afterwards.
    */
   private void tidyButtonAction()
   {
      int iterations = 0;
      boolean anotherTidyRequired;

      do
      {
         iterations++;
         anotherTidyRequired = false;

         try
         {
            String unformattedText = matchAliasesTextArea.getText().trim();
            String[] unformattedTextArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(
                  unformattedText, '\n');

            // Get maximum lengths of each function within the conversion and/or matching functions.
            // unformattedTextArray is the rows.

            int[] lengthOfFunctions = new int[500];
            // Slot 0 is the width of the alias name column; slot k+1 holds the widest k-th
            // function found in any row. A row that splits into more than 499 pieces throws an
            // ArrayIndexOutOfBoundsException, which the catch below prints, and the text is then
            // left as it was.
            lengthOfFunctions[0] = 52;

            for (int i = 0; i < unformattedTextArray.length; i++)
            {
               if (!unformattedTextArray[i].trim().equals("") && !unformattedTextArray[i].trim().startsWith("#")
                     && unformattedTextArray[i].trim().indexOf(" ") >= 0)
               {
                  // Upper-cases the alias name, the part before the first space of the trimmed
                  // row, and keeps the rest of the row as it was.
                  unformattedTextArray[i] = unformattedTextArray[i].trim()
                        .substring(0, unformattedTextArray[i].trim().indexOf(" ")).toUpperCase()
                        + unformattedTextArray[i].substring(unformattedTextArray[i].trim().indexOf(" "));

                  // Replace any tabs with spaces.

                  while (unformattedTextArray[i].indexOf("\t") > 0)
                  {
                     // Swaps the tabs for spaces before the row is split into its functions.
                     unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "\t", " ");
                  }
                  // Split the functions on ')' characters, ignoring those within single quotes.
                  String[] fieldsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(
                        unformattedTextArray[i]
                              .substring(unformattedTextArray[i].indexOf(" ")),
                        ')');

                  // Each piece gets back the ')' lost in the split, then the spaces before its '('
                  // are dropped while the text after '(' is kept as it is. Example: the piece " F
                  // ( 'a' " becomes "F( 'a' )".
                  for (int k = 0; k < fieldsArray.length; k++)
                  {
                     if (!fieldsArray[k].trim().equals(""))
                     {
                        fieldsArray[k] = fieldsArray[k] + ")";
                        fieldsArray[k] = fieldsArray[k].trim();

                        StringBuilder sb = new StringBuilder("");
                        boolean isAtOpeningBracket = false;
                        boolean isWithinSingleQuotes = false;

                        for (int l = 0; l < fieldsArray[k].length(); l++)
                        {
                           final char c = fieldsArray[k].charAt(l);

                           if (!isAtOpeningBracket && c == '(')
                           {
                              isAtOpeningBracket = true;
                              sb.append(c);
                           }
                           else if (!isAtOpeningBracket && Character.isWhitespace(c))
                           {
                              // ignore character.
                           }
                           else
                           {
                              if (!isAtOpeningBracket)
                              {
                                 sb.append(c);
                              }
                              else if (isAtOpeningBracket)
                              {
                                 if (c == '\'')
                                 {
                                    isWithinSingleQuotes = !isWithinSingleQuotes;
                                 }
                                 sb.append(c);
                              }
                           }
                        }
                        fieldsArray[k] = sb.toString();
                        // Widest so far in this position. Example: rows whose first functions are
                        // 'A(1)' and 'BBB(1)' give lengthOfFunctions[1] = 6.
                        lengthOfFunctions[k + 1] = Math.max(fieldsArray[k].length(), lengthOfFunctions[k + 1]);
                     }
                  }
               }
            }
            // Do main reformatting of each row.

            for (int i = 0; i < unformattedTextArray.length; i++)
            {
               // Second pass over the rows: the upper-cased alias name is padded to
               // lengthOfFunctions[0], which is 52, and the functions are cleaned in the same way
               // as in the width pass.
               if (!unformattedTextArray[i].trim().equals("") && !unformattedTextArray[i].trim().startsWith("#"))
               {
                  // Get column name.

                  final String columnName = unformattedTextArray[i].trim().toUpperCase()
                        .substring(0,
                              unformattedTextArray[i].indexOf(" ") >= 0 ? unformattedTextArray[i].indexOf(" ")
                                    : unformattedTextArray[i].length())
                        .trim();

                  // Split the functions on ')' characters, ignoring those within single quotes.
                  final String[] fieldsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(unformattedTextArray[i]
                        .substring(unformattedTextArray[i].indexOf(" ") >= 0 ? unformattedTextArray[i].indexOf(" ")
                              : unformattedTextArray[i].length()),
                        ')');

                  final StringBuilder formattedRecord = new StringBuilder(
                        BossCatStrings.setLength(columnName, lengthOfFunctions[0], ' '));

                  // Remove any whitespace before the opening bracket of each function.

                  for (int k = 0; k < fieldsArray.length; k++)
                  {
                     if (!fieldsArray[k].trim().equals(""))
                     {
                        fieldsArray[k] = fieldsArray[k] + ")";
                        fieldsArray[k] = fieldsArray[k].trim();

                        StringBuilder sb = new StringBuilder("");
                        boolean isAtOpeningBracket = false;
                        boolean isWithinSingleQuotes = false;

                        for (int l = 0; l < fieldsArray[k].length(); l++)
                        {
                           final char c = fieldsArray[k].charAt(l);

                           if (!isAtOpeningBracket && c == '(')
                           {
                              isAtOpeningBracket = true;
                              sb.append(c);
                           }
                           else if (!isAtOpeningBracket && Character.isWhitespace(c))
                           {
                              // ignore character.
                           }
                           else
                           {
                              if (!isAtOpeningBracket)
                              {
                                 sb.append(c);
                              }
                              else if (isAtOpeningBracket)
                              {
                                 if (c == '\'')
                                 {
                                    isWithinSingleQuotes = !isWithinSingleQuotes;
                                 }
                                 sb.append(c);
                              }
                           }
                        }
                        fieldsArray[k] = sb.toString();
                     }
                  }

                  for (int k = 0; k < lengthOfFunctions.length && k < fieldsArray.length; k++)
                  {
                  }

                  // Pad each function except the last to the widest width found in its position.
                  for (int k = 0; k < fieldsArray.length - 1; k++)
                  {
                     // Example: with lengthOfFunctions[1] = 6, a first function 'A(1)' is padded
                     // to 10 characters, 'A(1)' plus six spaces.
                     fieldsArray[k] = BossCatStrings.setLength(fieldsArray[k], lengthOfFunctions[k + 1] + 4, ' ');
                  }

                  for (int k = 0; k < fieldsArray.length; k++)
                  {
                     formattedRecord.append(fieldsArray[k]);
                  }
                  unformattedTextArray[i] = formattedRecord.toString();
               }
            }
            // Upper-case any function names entered in lower or mixed case.

            for (int i = 0; i < unformattedTextArray.length; i++)
            {
               // Only rows that are not already fully upper case change, and each function name is
               // upper-cased at most 5 times per row; only the name and its '(' are replaced, so
               // the arguments keep their case.
               for (int j = 0; j < conversionFunctionsStringArray.length; j++)
               {
                  final String function = conversionFunctionsStringArray[j]
                        .substring(0, conversionFunctionsStringArray[j].indexOf("(") + 1);

                  int k = 0;

                  while (k < 5
                        &&
                        !unformattedTextArray[i].trim().equals(unformattedTextArray[i].trim().toUpperCase())
                        &&
                        unformattedTextArray[i].trim().toUpperCase().contains(function))
                  {
                     k++;

                     unformattedTextArray[i] = unformattedTextArray[i].trim()
                           .substring(0, unformattedTextArray[i].trim().toUpperCase().indexOf(function))
                           + function
                           + unformattedTextArray[i].trim()
                                 .substring(unformattedTextArray[i].toUpperCase().indexOf(function) + function.length());
                  }
               }
               for (int j = 0; j < matchingFunctionsStringArray.length; j++)
               {
                  final String function = matchingFunctionsStringArray[j]
                        .substring(0, matchingFunctionsStringArray[j].indexOf("(") + 1);

                  int k = 0;

                  while (k < 5
                        &&
                        !unformattedTextArray[i].trim().equals(unformattedTextArray[i].trim().toUpperCase())
                        &&
                        unformattedTextArray[i].trim().toUpperCase().contains(function))
                  {
                     k++;

                     unformattedTextArray[i] = unformattedTextArray[i].trim()
                           .substring(0, unformattedTextArray[i].trim().toUpperCase().indexOf(function))
                           + function
                           + unformattedTextArray[i].trim()
                                 .substring(unformattedTextArray[i].toUpperCase().indexOf(function) + function.length());
                  }
               }
            }
            // Leading blank rows are dropped, and a blank line is inserted wherever a comment row
            // meets a definition row. Rows reaching the last branch get four trailing spaces.
            final StringBuilder formattedText = new StringBuilder("");

            boolean isLastRecordBlank = false;

            for (int i = 0; i < unformattedTextArray.length; i++)
            {
               if (!formattedText.toString().trim().equals("") || !unformattedTextArray[i].trim().equals(""))
               {
                  if (i > 0 && unformattedTextArray[i - 1].trim().startsWith("#")
                        && !unformattedTextArray[i].trim().startsWith("#"))
                  {
                     formattedText.append("\n")
                           .append(
                                 unformattedTextArray[i].trim() + "\n");
                  }
                  else if (i > 0 && !unformattedTextArray[i - 1].trim().startsWith("#")
                        && unformattedTextArray[i].trim().startsWith("#"))
                  {
                     formattedText.append("\n")
                           .append(
                                 unformattedTextArray[i].trim() + "\n");
                  }
                  else if (!isLastRecordBlank || !unformattedTextArray[i].trim().equals(""))
                  {
                     // Once a blank row has been written, isLastRecordBlank stays true, so further
                     // blank rows reaching this branch are dropped.
                     if (unformattedTextArray[i].trim().equals(""))
                     {
                        isLastRecordBlank = true;
                        formattedText.append(unformattedTextArray[i].trim() + "\n");
                     }
                     else if (i > 0)
                     {
                        formattedText.append(unformattedTextArray[i].trim() + "    " + "\n");
                     }
                     else
                     {
                        isLastRecordBlank = false;
                        formattedText.append(unformattedTextArray[i].trim() + "    " + "\n");
                     }
                  }
               }
            }
            // The tidied text replaces the editor content, then it is re-highlighted and the caret
            // goes to the top.
            matchAliasesTextArea.setText(formattedText.toString());
            highlightDisplay();
            matchAliasesTextArea.setCaretPosition(0);
            setToolTipIfCaretInFunction();
            selectAndScrollToListValueIfCaretInFunction();
         }
         catch (final Exception e)
         {
            e.printStackTrace();
         }
         matchAliasesTextArea.setCaretPosition(0);
         setToolTipIfCaretInFunction();
         selectAndScrollToListValueIfCaretInFunction();

         matchAliasesTextArea.requestFocus();
      }
      while (anotherTidyRequired && iterations < 2);
   }

   /**
    * Shows the help for the function at the caret as the tool tip, falling back to the right-click
    * hint when there is no help.
    */
   private void setToolTipIfCaretInFunction()
   {
      final String functionCaretIsIn = getFunctionCaretIsIn();

      final String toolTipText = getToolTipForFunctionRegardlessOfLevel(functionCaretIsIn);

      if (!toolTipText.equals(""))
      {
         matchAliasesTextArea.setToolTipText(toolTipText);
      }
      else
      {
         matchAliasesTextArea.setToolTipText("Right click for options.");
      }
   }

   /**
    * Walks back to just after the previous newline or ')', then forward to the next ')' or
    * newline; the ')' itself is excluded. A known function containing a space keeps only the part
    * after that space. Example: in 'ALIAS_A() F(1)' with the caret on F, the scan starts at offset
    * 9 and collects ' F(1', returned trimmed as 'F(1'.
    */
   private String getFunctionCaretIsIn()
   {
      final String text = matchAliasesTextArea.getText();

      int caretPosition = matchAliasesTextArea.getCaretPosition();

      // No function when the caret is outside the text.

      if (caretPosition < 0 || caretPosition >= text.length())
      {
         return "";
      }
      else if (text.charAt(caretPosition) == ' ')
      {
         return "";
      }
      while (caretPosition > 0 && text.charAt(caretPosition - 1) != '\n' &&
            text.charAt(caretPosition - 1) != ')')
      {
         caretPosition--;
      }

      // At offset 0 the backward walk stops on the first character itself, so a leading newline or
      // ')' is stepped over here.
      if (text.length() > caretPosition &&
            (text.charAt(caretPosition) == '\n' || text.charAt(caretPosition) == ')'))
      {
         caretPosition++;
      }

      final StringBuilder sb = new StringBuilder("");

      while (caretPosition < text.length() &&
            text.charAt(caretPosition) != ')' &&
            text.charAt(caretPosition) != '\n')
      {
         sb.append(text.charAt(caretPosition));
         caretPosition++;
      }

      if ((ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(sb.toString()) ||
            ColumnMatchingFunctions.isMatchingFunction(sb.toString()))
            &&
            sb.toString().contains(" "))
      {
         return sb.toString().substring(sb.toString().indexOf(" ")).trim();
      }
      else
      {
         return sb.toString().trim();
      }
   }

   /**
    * Conversion help comes first; the matching help lookup runs only when the conversion help is
    * empty, and its result is returned as given, possibly empty.
    */
   private String getToolTipForFunctionRegardlessOfLevel(final String functionCaretIsIn)
   {
      String s = ColumnConversionFunctionsForFindDuplicateRecords.getHelpTextForConversionFunction(functionCaretIsIn,
            parentFrame);

      if (!s.equals(""))
      {
         return s;
      }
      s = FindDuplicatesColumnMatchingHelpFunctionsJList.getHelpTextForColumnMatchFunction(parentFrame, functionCaretIsIn);

      return s;
   }

   /**
    * Selects and scrolls to the caret's function in both copies of the matching list. An exact
    * function match selects its full list entry; otherwise the first entry starting with the typed
    * text is selected in each list that has one, possibly both.
    */
   private void selectAndScrollToListValueIfCaretInFunction()
   {
      final String functionCaretIsIn = getFunctionCaretIsIn();

      if (functionCaretIsIn.trim().equals(""))
      {
         return;
      }

      if (ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(functionCaretIsIn))
      {
         conversionFunctionsEastJList.setSelectedValue(
               ColumnConversionFunctionsForFindDuplicateRecords.getFullNameForFunction(functionCaretIsIn), true);
         conversionFunctionsWestJList.setSelectedValue(
               ColumnConversionFunctionsForFindDuplicateRecords.getFullNameForFunction(functionCaretIsIn), true);
      }
      else if (isMatchingFunction(functionCaretIsIn))
      {
         matchingFunctionsEastJList
               .setSelectedValue(
                     ColumnMatchingFunctions.getFullNameForFunction(functionCaretIsIn), true);
         matchingFunctionsWestJList
               .setSelectedValue(
                     ColumnMatchingFunctions.getFullNameForFunction(functionCaretIsIn), true);
      }
      else
      {
         String s = ColumnConversionFunctionsForFindDuplicateRecords.getFirstConversionFunctionStartingWith(functionCaretIsIn);

         if (!s.equals(""))
         {
            conversionFunctionsEastJList.setSelectedValue(s, true);
            conversionFunctionsWestJList.setSelectedValue(s, true);
         }
         s = ColumnMatchingFunctions.getFirstMatchingFunctionStartingWith(functionCaretIsIn);

         if (!s.equals(""))
         {
            matchingFunctionsEastJList.setSelectedValue(s, true);
            matchingFunctionsWestJList.setSelectedValue(s, true);
         }
      }
   }

   /**
    * True at offset 0 or just after a newline. For offsets above 0, caretPosition must not exceed
    * the text length, or charAt throws.
    */
   boolean isCaretPositionAtBeginningOfLine(final String text, final int caretPosition)
   {
      if (caretPosition == 0)
      {
         return true;
      }
      if (text.charAt(caretPosition - 1) == '\n')
      {
         return true;
      }
      return false;
   }

   /**
    * Reports whether the first non-blank character of the caret's line is '#'. Example: for '  #
    * note' with the caret at the end, the walk back reaches offset 0, the walk forward skips two
    * spaces and finds '#', so the result is true.
    */
   boolean isCaretPositionOnACommentLine(final String text, final int caretPosition)
   {
      int localCaretPosition = caretPosition;

      // Move to the start of the text line.
      while (localCaretPosition > 0 && localCaretPosition <= text.length() &&
            text.charAt(localCaretPosition - 1) != '\n')
      {
         localCaretPosition--;
      }
      // Skip leading whitespace on the line.
      while (localCaretPosition < text.length() - 1 && Character.isWhitespace(text.charAt(localCaretPosition)) &&
            text.charAt(localCaretPosition) != '\n' &&
            text.charAt(localCaretPosition) != '#')
      {
         localCaretPosition++;
      }
      if (localCaretPosition < text.length() && text.charAt(localCaretPosition) == '#')
      {
         return true;
      }
      return false;
   }

   /**
    * True when the caret is past the end, at offset 0, or directly after a character that is
    * neither whitespace nor ')'. Example: in 'ALIAS_A() X', offsets 9 and 10 give false, while
    * offset 11, just after X, gives true.
    */
   boolean isCaretPositionInAnotherFunction(final String text, final int caretPosition)
   {
      if (caretPosition > text.length() || caretPosition == 0)
      {
         return true;
      }
      else if (caretPosition > 0 && !Character.isWhitespace(text.charAt(caretPosition - 1)) &&
            text.charAt(caretPosition - 1) != ')')
      {
         return true;
      }
      return false;
   }

   /**
    * Opens a chooser in the system equivalents directory and, on approval, returns the absolute
    * path with forward slashes, the base directory replaced by "('" and "')" appended. Example:
    * with base directory B, the path B + 'eq.txt' becomes ('eq.txt'). A path outside B gets only
    * the closing "')". Cancelling returns an empty string.
    */
   String getBrowseForEquivalentsFileNames()
   {
      final JFileChooser chooser = new JFileChooser(parentFrame.systemEquivalentsFileDirectory);

      final LenientFileFilter lenientFileFilter = new LenientFileFilter();

      chooser.setFileFilter(lenientFileFilter);

      final int returnVal = chooser.showOpenDialog(this);

      if (returnVal == JFileChooser.APPROVE_OPTION)
      {
         // Use forward slashes in the file name.

         String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");

         // The base directory is matched after the backslashes have become slashes, so the
         // constant is compared with the forward-slash form of the path.
         fileName = BossCatStrings.replace(fileName, FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY, "('");

         fileName += "')";

         return fileName;
      }
      else
      {
         return "";
      }
   }

   /**
    * Works on the hover offset: walks back to a ')' or newline, collects up to the next ')',
    * restores that ')' when an '(' follows the first character, then keeps only the word just
    * before '('. Example: hovering over F in 'ALIAS_A() F(1)' collects ' F(1', appends ')' and
    * returns 'F(1)'. The last character of the text is never collected.
    */
   private String getFunctionMousePointerIsHoveringOver(int localCaretPosition)
   {
      final String text = matchAliasesTextArea.getText();

      if (localCaretPosition < 0 || localCaretPosition >= text.length())
      {
         return "";
      }
      else if (text.charAt(localCaretPosition) == ' ')
      {
         return "";
      }
      while (localCaretPosition > 0 && localCaretPosition < text.length() - 1 &&
            text.charAt(localCaretPosition) != ')' &&
            text.charAt(localCaretPosition) != '\n')
      {
         localCaretPosition--;
      }

      if (localCaretPosition < text.length() - 1 &&
            (localCaretPosition < 0 || text.charAt(localCaretPosition) == ')'))
      {
         localCaretPosition++;
      }

      final StringBuilder sb = new StringBuilder("");

      while (localCaretPosition < text.length() - 1 && text.charAt(localCaretPosition) != ')')
      {
         sb.append(text.charAt(localCaretPosition));
         localCaretPosition++;
      }

      if (!sb.toString().equals("") && sb.toString().indexOf("(") > 0)
      {
         sb.append(')');
      }

      String s = sb.toString();
      String t = s;

      if (s.indexOf("(") > 0)
      {
         t = s.substring(s.indexOf("("));

         for (int i = s.indexOf("(") - 1; i >= 0; i--)
         {
            if (s.charAt(i) == ' ' || s.charAt(i) == '\t')
            {
               break;
            }
            else
            {
               t = s.charAt(i) + t;
            }
         }
         return t;
      }
      else
      {
         return t;
      }
   }

   /**
    * Overridable hook; called from a field initialiser, so it runs before the constructor body.
    */
   String[] getConversionFunctions()
   {
      return ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions();
   }

   String[] getMatchingFunctions()
   {
      return ColumnMatchingFunctions.getColumnMatchingFunctions();
   }

   /**
    * Used by both highlight passes and by the list syncing; getFunctionCaretIsIn and the argument
    * check in the second pass call the matching library directly rather than this hook.
    */
   boolean isMatchingFunction(final String function)
   {
      return ColumnMatchingFunctions.isMatchingFunction(function);
   }

   /**
    * The word naming the aliases in titles and messages. This and the methods below are what
    * EditConversionAliasesDialog overrides; it is called from the constructor.
    */
   String getAliasKind()
   {
      return "Match";
   }

   /**
    * Read on every load, reload and save, and again for each message that names the file; nothing
    * caches it.
    */
   String getAliasFileName()
   {
      return FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCH_ALIAS_FILE;
   }

   /**
    * The definition that Add New Alias puts after the template name.
    */
   String getNewAliasDefinition()
   {
      return "=()";
   }

   /**
    * Switches the matching functions' test mode; the constructor turns it on and disposeRoutine
    * turns it off.
    */
   void setInTest(final boolean inTest)
   {
      ColumnMatchingFunctionsTest.setInTest(inTest);
   }

   /**
    * Rebuilds both border titles. The editor shows the definition count, the maximum and ' *' when
    * the text differs from the last load or save. Example: three definitions, unsaved, give 'Match
    * Alias Definitions. (Count : 3   Max : M) *', where M is the maximum. The error border shows
    * fileErrors from the latest run.
    */
   private void updateBorderCount()
   {
      final boolean isChanged = !matchAliasesTextArea.getText().equals(originalMatchAliasesText);

      aliasScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""),
            getAliasKind() + " Alias Definitions. (Count : " + getCountOfAliasDefinitions() +
                  "   Max : " + SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_ALIASES + ")" +
                  (isChanged ? " *" : ""),
            TitledBorder.LEFT,
            TitledBorder.TOP,
            new Font(aliasScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
            new FindDuplicatesJLabel("").getForeground()));

      aliasTestScrollPane.setBorder(BorderFactory.createTitledBorder(
            new TitledBorder(""), getAliasKind() + " Alias Definitions - Errors (" + fileErrors + ")",
            TitledBorder.LEFT, TitledBorder.TOP,
            new Font(aliasTestScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
            labelForBorderTitleFont
                  .getForeground()));
   }

   /**
    * Counts non-blank lines that do not start with '#', whether valid or not. Example: '#
    * c\n\nALIAS_A() x\nbad' counts 2.
    */
   private int getCountOfAliasDefinitions()
   {
      final String s = matchAliasesTextArea.getText();

      final String lines[] = BossCatStrings.getAllFields(s, "\n\r");

      int count = 0;

      for (int i = 0; i < lines.length; i++)
      {
         if (!lines[i].trim().equals("") && !lines[i].trim().startsWith("#"))
         {
            count++;
         }
      }
      return count;
   }

   /**
    * Mirrors the undo manager in the Edit menu; highlightDisplay calls it at the end of each run,
    * so typed edits keep the menu current too.
    */
   private void updateEditMenuUndoRedoMenuItems()
   {
      undoMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canUndo());
      redoMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canRedo());

      undoAllMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canUndo());
      redoAllMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canRedo());

      initialiseUndoMenuItem.setEnabled(matchAliasesTextArea.getUndoManager().canUndo() ||
            matchAliasesTextArea.getUndoManager().canRedo());
   }

   /**
    * Applies the same screen-based divider positions as the constructor, recomputed from the
    * current screen size, then repaints.
    */
   public void resetDividers()
   {
      final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
      eastSplitPane.setDividerLocation(frameWidth / 5 * 3);
      westSplitPane.setDividerLocation(frameWidth / 6);
      repaint();
   }
}
