/*
 * Loads the rules-to-match-functions text file into an editable text area and lets the user insert
 * rule file names and matching function calls by double-clicking entries in two pairs of side
 * lists, or by dropping text. After every edit the whole text is checked again. The key listener
 * does this through a delayed timer, while list clicks, drops, undo and redo, sort, tidy and
 * reload call highlightDisplay directly. highlightDisplay colours each line's rule file name and
 * functions, gathers messages into errorsSB and fileErrors, runs validateEntries only when nothing
 * was found so far, and passes the failing line numbers to the red button panel. Saving writes the
 * text back to the same file and takes the tidied text as the new unchanged baseline, while test
 * mode for the column matching functions stays on from construction until the dialog closes.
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

import priritec.constants.FindDuplicateRecordsConstants;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMatchingFunctionsTest;
import priritec.jlists.FindDuplicatesColumnMatchingHelpFunctionsJList;
import priritec.jlists.FindDuplicatesRulesToMatchingFunctionsJList;

import rallevan.EditRuleFileDialog;

import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.FindHelperFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.RemoveBlankEntriesFromTextArea;
import genericfunctions.RemoveDuplicatedEntries;

import cyvotia.RedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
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
import java.awt.event.InputEvent;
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
 * A modal dialog (the super call passes true), so the constructor's final setVisible blocks the
 * caller until disposeRoutine or a failed load disposes it.
 */
class EditActiveRulesToMatchFunctionsDialog extends FindDuplicatesJDialog {
	
	/**
	 * Message body and title shared by the three failure branches of saveAction.
	 */
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	
	/**
	 * Moves plain strings into and out of the main text area. The dragged selection is remembered
	 * as document Positions rather than ints, so a MOVE can still delete the right source text
	 * after the drop has inserted text ahead of it and shifted every later offset.
	 */
	private final class DNDTransferHandler extends TransferHandler {
		
		/**
		 * Written by createTransferable and read by exportDone; a Position follows later
		 * insertions and removals, so it keeps bounding the original selection.
		 */
		Position startPosition = null;
		
	    Position endPosition   = null;

	    @Override
	    public boolean canImport(TransferSupport support) {
	        // Only string-flavoured data is accepted; importData repeats this test before reading
	        // anything.
	        return support.isDataFlavorSupported(DataFlavor.stringFlavor);
	    }

	    @Override
	    public int getSourceActions(JComponent c) {
	        // Allows both copy and move; the action the user ends up with reaches exportDone,
	        // which deletes the source only for MOVE.
	        return COPY_OR_MOVE;
	    }

		@Override
	    protected Transferable createTransferable(JComponent c) {
	        JTextArea source = (JTextArea) c;
	        int start = source.getSelectionStart();
	        int end = source.getSelectionEnd();

	        Document doc = source.getDocument();

	        // An empty selection yields no Transferable, so no drag begins.
	        if (start == end) {
	            return null;
	        }

	        try {
	            // Positions are created at the selection ends so the range survives the insertion
	            // the drop makes later.
	            startPosition = doc.createPosition(start);
	            endPosition = doc.createPosition(end);
	        } catch (BadLocationException ex) {
	
	        }
	        String data = source.getSelectedText();
	        return new StringSelection(data);
	    }

	    @Override
	    protected void exportDone(JComponent c, Transferable data, int action) {
	        // Deletes the dragged source text after a MOVE, using the tracked offsets. Example:
	        // dragging "X" from "ABX" (positions 2..3) to index 0 inserts "X  " there, giving "X
	        // ABX"; the positions are now 5..6, so removal leaves "X  AB".
	        if (startPosition != null && endPosition != null
	                && startPosition.getOffset() != endPosition.getOffset()) {
	            try {
	                JTextComponent tc = (JTextComponent) c;
	                if (action == MOVE) {
	                    tc.getDocument().remove(startPosition.getOffset(), endPosition.getOffset() - startPosition.getOffset());
	                }
	            } catch (BadLocationException e) {
	            	
	            }
	        }
	    }

		@Override
	    public boolean importData(TransferSupport info) {
	        // The flavour is checked again because importData can be reached for pastes as well as
	        // drops.
	        if (!canImport(info)) {
	            return false;
	        }

	        Transferable t = info.getTransferable();
	        String data;
	        try {
	            // Read and flavour failures print a trace and refuse the import, leaving the text
	            // unchanged.
	            data = (String) t.getTransferData(DataFlavor.stringFlavor);
	        }
	        catch (IOException e) {
	            e.printStackTrace();
	            return false;
	        }
	        catch (UnsupportedFlavorException e) {
	            e.printStackTrace();
	            return false;
	        }
	        
	        // A drop adds two spaces after the data and re-highlights at once, while a paste
	        // replaces the receiving component's current selection with the bare data.
	        if (info.isDrop()) {
	            JTextComponent.DropLocation dl = (JTextComponent.DropLocation) info.getDropLocation();
	            // A drop inserts the data and two spaces at the drop index, so a dropped function
	            // stays apart from what follows. Example: text "AB", index 1, data "X" gives "AX  B".
	            try {
	                rulesToMatchFunctionsTextArea.getDocument().insertString(dl.getIndex(), data + "  ", null);
	            } catch (BadLocationException e) {
	                return false;
	            }
	            // Puts the caret at the start of the inserted text, then checks the new text
	            // without waiting for the key timer.
	            rulesToMatchFunctionsTextArea.setCaretPosition(dl.getIndex());
	            highlightDisplay();
	        } else {
	            // The handler is installed only on the main text area, so this component and the
	            // drop target are the same area.
	            JTextArea tc = (JTextArea) info.getComponent();
	            tc.replaceSelection(data);
	            highlightDisplay();
	        }
	        return true;
	    }
	}
	
	/**
	 * Shows or hides the left pair of lists to match the View menu check box, then puts both split
	 * dividers back at their screen-derived positions.
	 */
	private final class ViewLeftFunctionWindowItemListener implements ItemListener {
		
		public void itemStateChanged(ItemEvent event) {
			westPanel.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem.isSelected());
			resetDividers();
		}
	}

	/**
	 * Same as the left-window listener but for the right pair of lists in eastPanel.
	 */
	private final class ViewRightFunctionWindowItemListener implements ItemListener {
		
		public void itemStateChanged(ItemEvent event) {
			eastPanel.setVisible(viewRightFunctionWindowsCheckBoxMenuItem.isSelected());
			resetDividers();
		}
	}

    /**
     * Shared between the key listener, the delay timer and highlightDisplay. False means a delayed
     * re-highlight is still wanted; highlightDisplay sets it true when it finishes.
     */
    public boolean isInDelay = false; 

    /**
     * A Swing timer, so its action runs on the event thread alongside the listeners that change
     * the text. keyReleased makes it one-shot before each restart, and disposeRoutine stops it.
     */
    private final Timer highlightDelayTimer = new Timer(2000, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            // after the delay, if there has been no more keyboard actions, then update highlighter
            if (!isInDelay) {
                highlightDisplay();
            }
        }
    });

    /**
     * Keys that can change text schedule a delayed re-highlight, so fast typing does not re-check
     * the file on every key. Every key release, including arrow keys, then syncs the tooltip and
     * both list selections to the caret's new place.
     */
    private final class RulesToMatchFunctionsTextAreaKeyListener extends KeyAdapter {
        
        public void keyReleased(KeyEvent event) {
           
            // navigation and modifier keys do not trigger a re-highlight
            if (
            		   (event.getKeyCode() != KeyEvent.VK_HOME)
            		&& (event.getKeyCode() != KeyEvent.VK_END) 
            		&& (event.getKeyCode() != KeyEvent.VK_RIGHT)
                    && (event.getKeyCode() != KeyEvent.VK_LEFT)
                    && (event.getKeyCode() != KeyEvent.VK_UP)
                    && (event.getKeyCode() != KeyEvent.VK_DOWN)
                    && (event.getKeyCode() != KeyEvent.VK_PAGE_UP)
                    && (event.getKeyCode() != KeyEvent.VK_PAGE_DOWN)
                    && (event.getKeyCode() != KeyEvent.VK_ALT)
                    && (event.getKeyCode() != KeyEvent.VK_CONTROL)
                    && (event.getKeyCode() != KeyEvent.VK_NUM_LOCK)
                    && (event.getKeyCode() != KeyEvent.VK_INSERT)
                    && (event.getKeyCode() != KeyEvent.VK_SHIFT)
                    && (event.getKeyCode() != KeyEvent.VK_CAPS_LOCK)
               ) {
            		
                    isInDelay = false;
                    
                    // Each qualifying key release clears the flag and restarts a 2 second timer on
                    // the Swing thread. When it fires it redraws only if the flag is still clear. A
                    // finished highlightDisplay raises the flag again in the meantime.
                    highlightDelayTimer.setRepeats(false);
                    highlightDelayTimer.restart();
            }
            
            // Runs for navigation keys too, so the tooltip follows the caret as it moves between
            // functions.
            setToolTipIfCaretInFunction();
            
            // Selects the function under the caret in both function lists, scrolling them to it.
            selectAndScrollToListValueIfCaretInFunction();
            
            // Selects the rule file name at the start of the caret's line in both rule file lists.
            selectAndScrollToListValueIfCaretInRuleFile();
        }
    }
    
    /**
     * Saves the selection and caret when focus leaves the text area. Double-clicking a list takes
     * focus away, and the function list handler inserts at these saved values rather than the live
     * caret.
     */
    private final class RulesToMatchFunctionsTextAreaFocusListener implements FocusListener {

		public void focusGained(FocusEvent event) {
			
		}

		public void focusLost(FocusEvent event) {
			// The field starts out null and is set in the constructor.
			if (rulesToMatchFunctionsTextArea == null) {
				return;
			}
			rulesToMatchFunctionsTextAreaSelectionStart = rulesToMatchFunctionsTextArea.getSelectionStart();
			rulesToMatchFunctionsTextAreaSelectionEnd = rulesToMatchFunctionsTextArea.getSelectionEnd();
			rulesToMatchFunctionsTextAreaCaretPosition = rulesToMatchFunctionsTextArea.getCaretPosition();	
		}
    } 

    /**
     * Attached both to the Edit menu check box and to the fresh copy built for each popup. Copying
     * the source's state onto the menu item keeps it as the single setting the popups copy from,
     * and highlightDisplay reads it to decide whether valid items get background colours.
     */
    private final class HighlightsOnItemListener implements ItemListener {
		
		public void itemStateChanged(ItemEvent event) {
			highlightingOnCheckBoxMenuItem.setSelected(((FindDuplicatesJCheckBoxMenuItem)event.getSource()).isSelected());
			highlightsOnAction();	
		}
	}

	/**
	 * On a double-click, inserts the selected function from either function list at the caret
	 * saved on focus loss. Argument placeholders are swapped for sample values and file
	 * placeholders are filled by a file chooser.
	 */
	private final class RulesToMatchingFunctionsJListMouseAdapter extends MouseAdapter {
		public void mouseClicked(MouseEvent event) {
			
			// Checks run in order: not at the start of a line, not on a comment line, not in the
			// middle of a word. Each failure shows a message, returns focus to the text area and
			// leaves the text unchanged.
			if (event.getClickCount() == 2) {
				// check the caret position allows a function to be inserted.
				
				if (isCaretPositionAtBeginningOfLine(rulesToMatchFunctionsTextArea.getText(), rulesToMatchFunctionsTextAreaCaretPosition)) {
					MessageLogger.showMessage(EditActiveRulesToMatchFunctionsDialog.this, "This operation cannot be performed when the cursor is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
					rulesToMatchFunctionsTextArea.requestFocus();
					return;	
				}
				if (isCaretPositionOnACommentLine(rulesToMatchFunctionsTextArea.getText(), rulesToMatchFunctionsTextAreaCaretPosition)) {
					MessageLogger.showMessage(EditActiveRulesToMatchFunctionsDialog.this, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
					rulesToMatchFunctionsTextArea.requestFocus();
					return;
				}
				// Rejects an insert that would join onto the character before it. For example "R
				// F(1)|" is allowed because it follows ')', while "R  F(1|" is refused.
				if (isCaretPositionInAnotherFunction(rulesToMatchFunctionsTextArea.getText(), rulesToMatchFunctionsTextAreaCaretPosition)) {
					MessageLogger.showMessage(EditActiveRulesToMatchFunctionsDialog.this, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
					rulesToMatchFunctionsTextArea.requestFocus();
					return;
				}
				
				// The edit is built on a copy of the whole text and written back with one setText.
				String s = rulesToMatchFunctionsTextArea.getText();
		
				// Removes the saved selection first, from start up to but not including end.
				// Example: "abcd" with a selection of 1..3 leaves "ad".
				if (rulesToMatchFunctionsTextAreaSelectionStart < rulesToMatchFunctionsTextAreaSelectionEnd) {
					// remove selection first
					s = s.substring(0, rulesToMatchFunctionsTextAreaSelectionStart) + s.substring(rulesToMatchFunctionsTextAreaSelectionEnd);
					// Moves the saved caret back by the removed length. With the caret at the end
					// of selection 1..3 (offset 3), it becomes 1, where the removed text began.
					rulesToMatchFunctionsTextAreaCaretPosition -= (rulesToMatchFunctionsTextAreaSelectionEnd - rulesToMatchFunctionsTextAreaSelectionStart);
					// If removal leaves the caret just after a newline, it steps back onto the end
					// of the previous line. Example: in "ab\ncd", removing "cd" (3..5) with the
					// caret at 5 gives "ab\n" with caret 3, which becomes 2, so the function is
					// placed after "ab" on the same line.
					if (rulesToMatchFunctionsTextAreaCaretPosition > 0 && s.charAt(rulesToMatchFunctionsTextAreaCaretPosition-1) == '\n') {
						rulesToMatchFunctionsTextAreaCaretPosition--;
					}
				}
				
				// The displayed list entry, trimmed, is the function template to insert.
				String functionName = ((FindDuplicatesRuleFilesJList)event.getSource()).getSelectedValue().toString().trim();
	
				// Placeholder argument lists become sample literals so the inserted call is
				// already well formed: C becomes 'a', N becomes 1, D becomes 1.0 and S becomes
				// 'aa'. Two-argument and variadic forms are replaced before single ones. Example:
				// "(C1,C2)" becomes "('a', 'b')".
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

				// if need to get a file name, get it
				if (((functionName.startsWith("EQUIVALENTS_FILE(")) 
	    				|| (functionName.startsWith("EQUIVALENTS_FILE_WE("))
	    				|| (functionName.startsWith("EQUIVALENTS_FILE_PSE("))
	    				|| (functionName.startsWith("EQUIVALENTS_FILE_WSE(")))
	    				&& (functionName.contains("(F)"))
	       		) {
					// The chooser returns the chosen path already wrapped as ('…'), or "" on
					// cancel. On cancel the literal (F) stays in the inserted text.
					String equivsFileName = getBrowseForEquivalentsFileNames();
					if (!equivsFileName.equals("")) {
						functionName = BossCatStrings.replace(functionName, "(F)", equivsFileName);
					}
				} else {
					// Any other function with an (F) placeholder uses the same chooser and the
					// same cancel rule.
					if (functionName.contains("(F)")) {
						String dataSeedFileName = getBrowseForEquivalentsFileNames();
						if (!dataSeedFileName.equals("")) {
							functionName = BossCatStrings.replace(functionName, "(F)", dataSeedFileName);
						}
					}
				}
	
				// Extends the text by two characters filled with spaces, the same gap a drop adds,
				// so the next function is kept apart.
				functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
				
				// Splices the function in at the adjusted caret, on the text that already has the
				// selection removed.
				s = s.substring(0, rulesToMatchFunctionsTextAreaCaretPosition) + functionName + s.substring(rulesToMatchFunctionsTextAreaCaretPosition);
	
				rulesToMatchFunctionsTextArea.setText(s);
				// Places the caret just past the inserted text and its two spaces. Example: caret
				// 6 and inserted "F(1)  " (length 6) give caret 12.
				rulesToMatchFunctionsTextArea.setCaretPosition(rulesToMatchFunctionsTextAreaCaretPosition+functionName.length());
				
				setToolTipIfCaretInFunction();
								
				// Checks the new text at once instead of waiting for the key timer.
				highlightDisplay();
				rulesToMatchFunctionsTextArea.requestFocus();
			}
		}
	}	
	
	/**
	 * On a double-click, inserts the selected rule file name at the live caret, which must be at
	 * the start of a line. A right-click offers to open the selected rule file in its own edit
	 * dialog.
	 */
	private final class RuleFilesJListMouseAdapter extends MouseAdapter {
		
		public void mouseClicked(MouseEvent event) {
	
			if (event.getClickCount() == 2) {			
				// check caret position is at beginning of line.
				rulesToMatchFunctionsTextAreaCaretPosition = rulesToMatchFunctionsTextArea.getCaretPosition();
				
				// if caret is not at start of line, return
				if (!isCaretPositionAtBeginningOfLine(rulesToMatchFunctionsTextArea.getText(), rulesToMatchFunctionsTextAreaCaretPosition)) {
					MessageLogger.showMessage(EditActiveRulesToMatchFunctionsDialog.this, "This operation can only be performed when the cursor is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
					rulesToMatchFunctionsTextArea.requestFocus();
					return;
				}	
				
				// A name placed in front of '#' would become part of the comment, so comment lines
				// are refused.
				if (isCaretPositionOnACommentLine(rulesToMatchFunctionsTextArea.getText(), rulesToMatchFunctionsTextAreaCaretPosition)) {
					MessageLogger.showMessage(EditActiveRulesToMatchFunctionsDialog.this, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
					rulesToMatchFunctionsTextArea.requestFocus();
					return;
				}
				// At offset 0 this check always returns true, so a name cannot go at the very
				// start of the text. At the start of any later line the previous character is
				// '\n', which counts as whitespace, so the check passes.
				if (isCaretPositionInAnotherFunction(rulesToMatchFunctionsTextArea.getText(), rulesToMatchFunctionsTextAreaCaretPosition)) {
					MessageLogger.showMessage(EditActiveRulesToMatchFunctionsDialog.this, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
					rulesToMatchFunctionsTextArea.requestFocus();
					return;
				}
				
				String s = rulesToMatchFunctionsTextArea.getText();
				
				// Removes the saved selection first and moves the caret back in the same way as
				// the function list handler.
				if (rulesToMatchFunctionsTextAreaSelectionStart < rulesToMatchFunctionsTextAreaSelectionEnd) {
					// remove selection first
					s = s.substring(0, rulesToMatchFunctionsTextAreaSelectionStart) + s.substring(rulesToMatchFunctionsTextAreaSelectionEnd);
					rulesToMatchFunctionsTextAreaCaretPosition -= (rulesToMatchFunctionsTextAreaSelectionEnd - rulesToMatchFunctionsTextAreaSelectionStart);
					if (rulesToMatchFunctionsTextAreaCaretPosition > 0 && s.charAt(rulesToMatchFunctionsTextAreaCaretPosition-1) == '\n') {
						rulesToMatchFunctionsTextAreaCaretPosition--;
					}
				}
				
				String functionName = ((FindDuplicatesRuleFilesJList)event.getSource()).getSelectedValue().toString().trim();
	
				// Adds two space-filled characters after the name so a function can follow on the
				// same line.
				functionName = BossCatStrings.setLength(functionName, functionName.length() + 2, ' ');
				
				s = s.substring(0, rulesToMatchFunctionsTextAreaCaretPosition) + functionName + s.substring(rulesToMatchFunctionsTextAreaCaretPosition);
	
				rulesToMatchFunctionsTextArea.setText(s);
				// The caret ends after the name and its two spaces, ready for a function to be
				// double-clicked in.
				rulesToMatchFunctionsTextArea.setCaretPosition(rulesToMatchFunctionsTextAreaCaretPosition+functionName.length());
				
				setToolTipIfCaretInFunction();
				
				highlightDisplay();
				rulesToMatchFunctionsTextArea.requestFocus();
			}
		}
		
		/**
		 * Right-click: with a list entry selected, shows a one-item menu that opens that rule
		 * file; with nothing selected, no menu appears.
		 */
		public void mouseReleased(MouseEvent event) {
			if (event.isPopupTrigger() || SwingUtilities.isRightMouseButton(event)) {
				
				if (((FindDuplicatesRuleFilesJList)event.getSource()).getSelectedValue() == null) {
					return;
				}
				
				final String functionName = ((FindDuplicatesRuleFilesJList)event.getSource()).getSelectedValue().toString().trim(); 
				
				// Class loader used to find the menu icon as a classpath resource.
				ClassLoader cl = this.getClass().getClassLoader();
				JPopupMenu popupMenu = new JPopupMenu();
				
				FindDuplicatesJMenuItem editRuleFileMenuItem = new FindDuplicatesJMenuItem("Edit Rule File : '" + functionName + "'");
				editRuleFileMenuItem.addActionListener(new EditRuleFileActionListener(functionName));
				editRuleFileMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/EditRuleFile16.gif"));
				popupMenu.add(editRuleFileMenuItem);
							
				JComponent component = (JComponent)event.getSource();
				popupMenu.show(component, event.getX(), event.getY());   			
			}			
		}
	}
	
	/**
	 * Opens a rule file edit dialog for the name captured when the menu was built. The path is the
	 * system rule files directory and the name joined by '/'.
	 */
	private final class EditRuleFileActionListener implements ActionListener {

		private String editRuleFileName = "";
		
		public EditRuleFileActionListener(String s) {
			editRuleFileName = s; 
		}
		
		public void actionPerformed(ActionEvent e) {
			new EditRuleFileDialog(parentFrame, parentFrame.systemRuleFilesDirectory + "/" + editRuleFileName); 
		}
	}

	/**
	 * On each mouse move, sets the text area tooltip to the help for the function under the
	 * pointer, with a right-click hint added. It does nothing while tooltips are switched off
	 * globally.
	 */
	private final class TextAreaMouseMotionListener implements MouseMotionListener {
		
		public void mouseDragged(MouseEvent event) {

		}

		public void mouseMoved(MouseEvent event) {
			
			if (!ToolTipManager.sharedInstance().isEnabled()) {
				return;
			}
			
			Point p = event.getPoint();

			// Maps the pointer's pixel position to a character offset in the document.
			int currentCursorLocation = rulesToMatchFunctionsTextArea.viewToModel(p);
			
			String currentFunction = getFunctionMousePointerIsHoveringOver(currentCursorLocation).trim();
			String toolTipText = getToolTipForFunctionRegardlessOfLevel(currentFunction);
			
			// HTML help gets the hint inside the markup. Example: "<HTML>help</HTML>" becomes
			// "<HTML>help<BR><BR><B>Right click for options.</HTML>". Plain help gets the hint
			// after two newlines.
			if (toolTipText.endsWith("</HTML>")) {
				toolTipText = toolTipText.substring(0, toolTipText.lastIndexOf("</HTML>"));
				toolTipText += "<BR><BR><B>Right click for options.</HTML>";
			} else {
				toolTipText += "\n\nRight click for options.";
			}
			
			if (!toolTipText.equals("")) {
				rulesToMatchFunctionsTextArea.setToolTipText(toolTipText);	
			} else {
				rulesToMatchFunctionsTextArea.setToolTipText("Right click for options.");
			}
		}
	} 
	
	private final class TidyButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			tidyButtonAction();
		}
	}
	
	/**
	 * The constructor sets DO_NOTHING_ON_CLOSE, so the window close button goes through
	 * disposeRoutine, and the dialog stays open if the user declines to discard changes.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			disposeRoutine();		
		}
	}
	
	/**
	 * Undoes until the undo manager has nothing left, then re-highlights once and refreshes the
	 * Edit menu's enabled states.
	 */
	private final class UndoAllActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try {
				while (rulesToMatchFunctionsTextArea.getUndoManager().canUndo()) { 
					rulesToMatchFunctionsTextArea.getUndoManager().undo();
				}
				highlightDisplay();
				updateEditMenuUndoRedoMenuItems();
			}
			catch (CannotUndoException ex) {
				
			}
		}
	}
	
	/**
	 * Redoes until nothing is left, then re-highlights once and refreshes the menu states.
	 */
	private final class RedoAllActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try {
				while (rulesToMatchFunctionsTextArea.getUndoManager().canRedo()) { 
					rulesToMatchFunctionsTextArea.getUndoManager().redo();
				}
				highlightDisplay();
				updateEditMenuUndoRedoMenuItems();
			}
			catch (CannotRedoException ex) {
				
			}
		}
	}
	
	/**
	 * Drops all undo and redo history, so every undo and redo item becomes disabled.
	 */
	private final class InitialiseUndoActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			rulesToMatchFunctionsTextArea.getUndoManager().discardAllEdits();
			updateEditMenuUndoRedoMenuItems();
		}
	}
	
	/**
	 * Undoes a single step if one exists; the re-highlight and menu refresh run either way.
	 */
	private final class UndoActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try {
				if (rulesToMatchFunctionsTextArea.getUndoManager().canUndo()) {
					rulesToMatchFunctionsTextArea.getUndoManager().undo();
				}
				highlightDisplay();
				updateEditMenuUndoRedoMenuItems();
			}
			catch (CannotRedoException ex) {
				
			}
		}
	}
	
	/**
	 * Redoes a single step if one exists, then re-highlights and refreshes the menu states.
	 */
	private final class RedoActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try {
				if (rulesToMatchFunctionsTextArea.getUndoManager().canRedo()) {
					rulesToMatchFunctionsTextArea.getUndoManager().redo();
				}
				highlightDisplay();
				updateEditMenuUndoRedoMenuItems();
			}
			catch (CannotRedoException ex) {
				
			}
		}
	}

	/**
	 * Find and Find Next call the same helper, passing the search field, the match-case box and
	 * the main text area.
	 */
	private final class FindActionListener implements ActionListener {
		
		public FindActionListener() {
			
		}
	
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findAction(parentFrame, findTextField, EditActiveRulesToMatchFunctionsDialog.this.matchCaseCheckBox, rulesToMatchFunctionsTextArea);
		}
	}
	
	private final class FindNextActionListener implements ActionListener {
		
		public FindNextActionListener() {
			
		}
	
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findAction(parentFrame, findTextField, EditActiveRulesToMatchFunctionsDialog.this.matchCaseCheckBox, rulesToMatchFunctionsTextArea);
		}
	}
	
	/**
	 * Searches backwards from the current position using the same inputs.
	 */
	private final class FindPreviousActionListener implements ActionListener {
		
		public FindPreviousActionListener() {
			
		}
	
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findPreviousAction(parentFrame, findTextField, EditActiveRulesToMatchFunctionsDialog.this.matchCaseCheckBox, rulesToMatchFunctionsTextArea);
		}
	}
	
	/**
	 * Delegates to the helper's find-first search on the main text area.
	 */
	private final class FindFirstActionListener implements ActionListener {
		
		public FindFirstActionListener() {
			
		}
	
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findFirstAction(parentFrame, findTextField, EditActiveRulesToMatchFunctionsDialog.this.matchCaseCheckBox, rulesToMatchFunctionsTextArea);
		}
	}
	
	/**
	 * Delegates to the helper's find-last search on the main text area.
	 */
	private final class FindLastActionListener implements ActionListener {
		
		public FindLastActionListener() {
			
		}
	
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findLastAction(parentFrame, findTextField, EditActiveRulesToMatchFunctionsDialog.this.matchCaseCheckBox, rulesToMatchFunctionsTextArea);
		}
	}

	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			disposeRoutine();
		}
	}
	
	private final class SaveActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			saveAction();
		}
	}
	
	/**
	 * The helper edits the text area in place; re-highlighting afterwards updates the colours, the
	 * error list and the counts.
	 */
	private final class RemoveDuplicatedEntriesActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			RemoveDuplicatedEntries.removeDuplicatedEntries(EditActiveRulesToMatchFunctionsDialog.this.rulesToMatchFunctionsTextArea);
			highlightDisplay();
		}
	}
	
	/**
	 * Removes blank entries through the helper, then re-checks the text.
	 */
	private final class RemoveBlankEntriesActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(EditActiveRulesToMatchFunctionsDialog.this.rulesToMatchFunctionsTextArea);
			highlightDisplay();
		}
	}
	
	private final class SortActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			sortAction();
		}
	}
	
	/**
	 * Reloads the file from disk after confirming, if the text differs from the baseline. The
	 * reload rebuilds the baseline, adds lines for any missing active rule files and clears undo
	 * history.
	 */
	private final class ReloadFileActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			
			if (!rulesToMatchFunctionsTextArea.getText().equals(originalRulesToMatchFunctionsText)) {
				int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditActiveRulesToMatchFunctionsDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
				if (optionChosen != JOptionPane.YES_OPTION) {
					return;
				}
			}
			MessageLogger.showTimedMessage(parentFrame, "File reloading ...", "File Reloading ...");	
			// On a failed open the method returns before setText, so the current text stays as it
			// was.
			if (!openRulesToMatchFunctionsFileAction(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE)) {
				return;
			}
			// Clearing the re-entry guard makes sure this re-highlight is not skipped.
			inHighlighter = false;
			highlightDisplay();
			MessageLogger.showTimedMessage(parentFrame, "File reloaded ok.", "File Reloaded Ok");
		}
	}
	
	/**
	 * A single click syncs the tooltip and both list selections with the caret, as key releases
	 * do. A right-click builds a fresh popup that repeats the Edit menu, adding items that depend
	 * on the selection and the caret's line.
	 */
	private final class RulesToMatchFunctionsTextAreaMouseListener extends MouseAdapter {
		
		public void mouseClicked(MouseEvent event) {
					
			if (event.getClickCount() == 1) {
				setToolTipIfCaretInFunction();
				
				selectAndScrollToListValueIfCaretInFunction();
				
				selectAndScrollToListValueIfCaretInRuleFile();
			}
		}
		
		public void mouseReleased(MouseEvent event) {	
			
			if (event.isPopupTrigger() || SwingUtilities.isRightMouseButton(event)) {
				
				ClassLoader cl = this.getClass().getClassLoader();
				JPopupMenu popupMenu = new JPopupMenu();			
				
				FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
				undoMenuItem.addActionListener(new UndoActionListener());
				undoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Undo16.gif"));
				undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
				// Enabled states are read from the undo manager when the popup is built, so they
				// are correct at that moment.
				undoMenuItem.setEnabled(rulesToMatchFunctionsTextArea.getUndoManager().canUndo());
				popupMenu.add(undoMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
				undoAllMenuItem.addActionListener(new UndoAllActionListener());
				undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/UndoAll16.gif"));
				undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
				undoAllMenuItem.setEnabled(rulesToMatchFunctionsTextArea.getUndoManager().canUndo());
				popupMenu.add(undoAllMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
				redoMenuItem.addActionListener(new RedoActionListener());
				redoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Redo16.gif"));
				redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
				redoMenuItem.setEnabled(rulesToMatchFunctionsTextArea.getUndoManager().canRedo());
				popupMenu.add(redoMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
				redoAllMenuItem.addActionListener(new RedoAllActionListener());
				redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/RedoAll16.gif"));
				redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
				redoAllMenuItem.setEnabled(rulesToMatchFunctionsTextArea.getUndoManager().canRedo());
				popupMenu.add(redoAllMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
				initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
				initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/InitialiseUndo16.gif"));
				initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK + InputEvent.ALT_MASK + InputEvent.SHIFT_MASK));
				// Clear Undo is offered whenever there is anything to undo or redo.
				initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
				popupMenu.add(initialiseUndoMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				// Remove duplicated entries
				FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
				removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
				removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
				removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
				popupMenu.add(removeDuplicatedEntriesMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				// Remove Blank Entries
				FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
				removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
				removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
				removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
				popupMenu.add(removeBlankEntriesMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				// Sort Entries
				FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
				sortEntriesMenuItem.addActionListener(new SortActionListener());
				sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Sort16.gif"));
				sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
				popupMenu.add(sortEntriesMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
				reloadMenuItem.addActionListener(new ReloadFileActionListener());
				reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
				reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));	
				popupMenu.add(reloadMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				//Highlights On
				FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", highlightingOnCheckBoxMenuItem.isSelected());
				localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				localHighlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/HighlightsOn16.gif"));
				localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
				popupMenu.add(localHighlightingOnCheckBoxMenuItem);
				localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				//Save Menu Item
				FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
				saveMenuItem.addActionListener(new SaveActionListener());
				saveMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Save16.gif"));
				saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK	));
				popupMenu.add(saveMenuItem);
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				// Tidy display
				FindDuplicatesTidyDisplayJMenuItem tidyDisplayPopupMenuItem = new FindDuplicatesTidyDisplayJMenuItem();
				popupMenu.add(tidyDisplayPopupMenuItem);
				tidyDisplayPopupMenuItem.addActionListener(new TidyButtonActionListener());
				tidyDisplayPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));	
				
				// Externally Edit Selected Text (Appears only if an external editor is defined and text is selected.)
				if (!parentFrame.definedExternalEditorName.equals("")) {
					if ((rulesToMatchFunctionsTextArea.getSelectedText() != null) && !rulesToMatchFunctionsTextArea.getSelectedText().trim().equals("")) {
						popupMenu.add(new FindDuplicatesMenuSeparator());
						FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
						externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame, rulesToMatchFunctionsTextArea));
						externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
						popupMenu.add(externallyEditSelectedTextMenuItem);
					}
				
					popupMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, rulesToMatchFunctionsTextArea));
					externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
					 	
					popupMenu.add(externallyEditTextMenuItem);
			    }	
				
				// Edit Rule File : (If caret is in a valid rule file name)
				final String ruleFileCaretIsIn = getRuleFileCaretIsIn().trim();
				if (
						!ruleFileCaretIsIn.equals("")
						&& isValidRuleFileName(ruleFileCaretIsIn)
					) {
					popupMenu.add(new FindDuplicatesMenuSeparator());
					FindDuplicatesJMenuItem editRuleFileMenuItem = new FindDuplicatesJMenuItem("Edit Rule File : '" + ruleFileCaretIsIn + "'");
					editRuleFileMenuItem.addActionListener(new EditRuleFileActionListener(ruleFileCaretIsIn));
					editRuleFileMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/EditRuleFile16.gif"));
					popupMenu.add(editRuleFileMenuItem);
				}
				
				// Close
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
				closeMenuItem.addActionListener(new CloseActionListener());
				closeMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Close16.gif"));
				closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
				popupMenu.add(closeMenuItem);
				
				if (popupMenu.getComponentCount() < 1) {
					return;
				}
				
				JComponent popupInvoker = (JComponent)event.getSource();
		        popupMenu.show(popupInvoker, event.getX(), event.getY());   			
			}
		}
	}
	
	/**
	 * Static and reset to true by each constructor, then set to false when a save succeeds, so
	 * after the dialog closes it tells whether the last one saved.
	 */
	public static boolean isCancelled = true;
	
	/**
	 * The main editor. Every check reads its text and every edit writes it back through setText or
	 * the document.
	 */
	private FindDuplicatesTextArea rulesToMatchFunctionsTextArea = null;	

	/**
	 * Baseline for change detection. It is set to the loaded text (plus any appended lines) on
	 * open and reload, and to the tidied text after a save. disposeRoutine, reload and
	 * updateBorderCount compare against it.
	 */
	private String originalRulesToMatchFunctionsText;
	
    private FindDuplicatesTextField	findTextField;

    private FindDuplicatesCheckBox matchCaseCheckBox;
    
    private final FindDuplicatesUI parentFrame;
    
    /**
     * The selection bounds and caret saved when the text area loses focus. The list handlers read
     * these values and adjust the caret before inserting.
     */
    private int rulesToMatchFunctionsTextAreaSelectionStart;
	
	private int rulesToMatchFunctionsTextAreaSelectionEnd;
	
	private int rulesToMatchFunctionsTextAreaCaretPosition; 
	  
	/**
	 * The rule file and function lists come in east and west copies that show the same arrays, and
	 * caret moves select the same value in both.
	 */
	private final FindDuplicatesRuleFilesJList ruleFileNamesEastJList;
	
	/**
	 * Active rule file names fetched once at construction. They are used for the valid-name check,
	 * the tidy column width and the lines added on load.
	 */
	private final String[] ruleFileNamesStringArray;
	
	private final String[] matchingAndAliasFunctionsStringArray;
	
	private final FindDuplicatesRulesToMatchingFunctionsJList matchingAndAliasFunctionsEastJList;
	
	private final FindDuplicatesJScrollPane rulesToMatchFunctionsScrollPane;
	
	private FindDuplicatesRuleFilesJList ruleFileNamesWestJList;
	
	private FindDuplicatesRulesToMatchingFunctionsJList matchingAndAliasFunctionsWestJList;
	
	private FindDuplicatesTextArea rulesToMatchFunctionsTestTextArea;
	
	private FindDuplicatesJScrollPane rulesToMatchFunctionsTestScrollPane;	

	/**
	 * Re-entry guard: while true, highlightDisplay returns at once, so calls made during a pass
	 * are skipped.
	 */
	private boolean inHighlighter;
	
	/**
	 * Rebuilt on every highlight pass and shown in the error area once the pass ends.
	 */
	private StringBuffer errorsSB;
	
	/**
	 * The number of problems found in the last pass. Zero lets validateEntries run, and it chooses
	 * the message shown after a save.
	 */
	private int fileErrors;
	
	private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
	
	private FindDuplicatesJMenuItem	undoMenuItem;
	
	private FindDuplicatesJMenuItem	undoAllMenuItem;
	
	private FindDuplicatesJMenuItem	redoMenuItem;
	
	private FindDuplicatesJMenuItem	redoAllMenuItem;
	
	private FindDuplicatesJMenuItem	initialiseUndoMenuItem;
	
	/**
	 * Used only for its foreground colour, which gives the titled borders a consistent text
	 * colour.
	 */
	private FindDuplicatesJLabel labelForBorderTitleFont; 
	
	/**
	 * Receives the 1-based line numbers of errors and the total line count after every highlight
	 * pass.
	 */
	private RedButtonPanel redButtonPanel; 
 
	private FindDuplicatesJCheckBoxMenuItem viewLeftFunctionWindowsCheckBoxMenuItem;
	
	private FindDuplicatesJCheckBoxMenuItem viewRightFunctionWindowsCheckBoxMenuItem;
	
	private FindDuplicatesViewToolTipsJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem; 

	private JSplitPane eastSplitPane;
	
	private JSplitPane westSplitPane;

	private JPanel westPanel;
	
	private JPanel eastPanel;
	
	/**
	 * Main constructor for EditActiveRulesToMatchFunctionsDialog.
	 * @param parentFrame The parent frame of this dialog.
	 */
	public EditActiveRulesToMatchFunctionsDialog(final FindDuplicatesUI parentFrame) {
		// Modal dialog on the parent frame; the parent also supplies directories, aliases and the
		// external editor setting.
		super(parentFrame, "Edit Active Rules To Match Functions", true);
		
		this.parentFrame = parentFrame;
		
		// Must be filled before the file is opened, because opening appends lines for any active
		// rule file the file lacks.
		this.ruleFileNamesStringArray = this.getActiveRuleFileNames();
		
		isCancelled = true;
		// Cleared in disposeRoutine when the dialog closes, or before returning if the file cannot be opened.
		ColumnMatchingFunctionsTest.setInTest(true);

		setLayout(new BorderLayout());

		// Menus
		FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();		
		FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
		FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();
		JMenuBar menuBar = new JMenuBar();
		
		ClassLoader cl = this.getClass().getClassLoader();
		
		FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
		reloadMenuItem.addActionListener(new ReloadFileActionListener());
		reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
		reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));	
		fileMenu.add(reloadMenuItem);
		fileMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
		fileMenu.add(saveMenuItem);
		saveMenuItem.addActionListener(new SaveActionListener());
		saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		saveMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Save16.gif"));
		
		fileMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
		closeMenuItem.addActionListener(new CloseActionListener());
		closeMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Close16.gif"));
		closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));	
		fileMenu.add(closeMenuItem);

		this.undoMenuItem = new FindDuplicatesJMenuItem("Undo");
		this.undoMenuItem.addActionListener(new UndoActionListener());
		this.undoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Undo16.gif"));
		this.undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
		editMenu.add(this.undoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		this.undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
		this.undoAllMenuItem.addActionListener(new UndoAllActionListener());
		this.undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/UndoAll16.gif"));
		this.undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
		editMenu.add(this.undoAllMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		this.redoMenuItem = new FindDuplicatesJMenuItem("Redo");
		this.redoMenuItem.addActionListener(new RedoActionListener());
		this.redoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Redo16.gif"));
		this.redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
		editMenu.add(this.redoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		this.redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
		this.redoAllMenuItem.addActionListener(new RedoAllActionListener());
		this.redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/RedoAll16.gif"));
		this.redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
		editMenu.add(this.redoAllMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		this.initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
		this.initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
		this.initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/InitialiseUndo16.gif"));
		this.initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK + InputEvent.ALT_MASK + InputEvent.SHIFT_MASK));
		editMenu.add(this.initialiseUndoMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());

		// Remove duplicated entries
		FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
		removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
		removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
		removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
		editMenu.add(removeDuplicatedEntriesMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		// Remove Blank Entries
		FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
		removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
		removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
		removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
		editMenu.add(removeBlankEntriesMenuItem);
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		// Sort Entries
		FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
		sortEntriesMenuItem.addActionListener(new SortActionListener());
		sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/Sort16.gif"));
		sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		editMenu.add(sortEntriesMenuItem);
		
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesTidyDisplayJMenuItem tidyDisplayMenuItem;
		editMenu.add(tidyDisplayMenuItem = new FindDuplicatesTidyDisplayJMenuItem());
		tidyDisplayMenuItem.addActionListener(new TidyButtonActionListener());
		tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));	
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		// Highlights On
		this.highlightingOnCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", true);
		this.highlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		this.highlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/HighlightsOn16.gif"));
		this.highlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
		editMenu.add(this.highlightingOnCheckBoxMenuItem);
		this.highlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());
		
		// View Menu - left windows on	
		viewMenu.add(this.viewLeftFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Left Function Window", true));
		this.viewLeftFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));
		this.viewLeftFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewLeftFunctionWindowItemListener());
		this.viewLeftFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
		viewMenu.add(new FindDuplicatesMenuSeparator());
		
		viewMenu.add(this.viewRightFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Right Function Window", true));
		this.viewRightFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));
		this.viewRightFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewRightFunctionWindowItemListener());
		this.viewRightFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK + InputEvent.ALT_MASK));
		viewMenu.add(new FindDuplicatesMenuSeparator());
		
		// ToolTips on/off		
		this.viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem();
		viewMenu.add(this.viewToolTipsCheckBoxMenuItem);
		viewMenu.add(new FindDuplicatesMenuSeparator());
		
		// Control ToolTips
		FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips");
		viewMenu.add(viewControlToolTipsMenuItem);
		viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));
		viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ControlToolTips16.gif"));
		viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
		
		viewMenu.add(new FindDuplicatesMenuSeparator());
			
		// View Repaint Screen
		final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(parentFrame);
		viewMenu.add(viewRepaintScreenMenuItem);
		
		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		menuBar.add(viewMenu);
		setJMenuBar(menuBar);

		// The functions and aliases shown in both function lists, fetched before the lists are
		// built.
		this.matchingAndAliasFunctionsStringArray = this.getMatchingAndAliasFunctions();

		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		
		this.labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
		
		// rulesToMatchFunctions - center
		this.rulesToMatchFunctionsTextArea = new FindDuplicatesTextArea("", 15, 15);
		this.rulesToMatchFunctionsTextArea.setToolTipText("Right click for options");
		
		this.rulesToMatchFunctionsScrollPane = new FindDuplicatesJScrollPane(this.rulesToMatchFunctionsTextArea);
		this.rulesToMatchFunctionsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		this.rulesToMatchFunctionsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
		this.rulesToMatchFunctionsScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Active Rules To Match Functions", TitledBorder.LEFT, TitledBorder.TOP,
				new Font(rulesToMatchFunctionsScrollPane.getFont().getFontName(), Font.BOLD,
						SystemPreferences.getLabelFontSize()), this.labelForBorderTitleFont.getForeground()));
		this.rulesToMatchFunctionsTextArea.setEditable(true);
		this.rulesToMatchFunctionsTextArea.addMouseListener(new RulesToMatchFunctionsTextAreaMouseListener());
		this.rulesToMatchFunctionsTextArea.addFocusListener(new RulesToMatchFunctionsTextAreaFocusListener());
		this.rulesToMatchFunctionsTextArea.addKeyListener(new RulesToMatchFunctionsTextAreaKeyListener());
		this.rulesToMatchFunctionsTextArea.addMouseMotionListener(new TextAreaMouseMotionListener());
		this.rulesToMatchFunctionsTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
		this.rulesToMatchFunctionsTextArea.setCaretPosition(0);
		
		// for drag n drop
		this.rulesToMatchFunctionsTextArea.setTransferHandler(new DNDTransferHandler());
		
		JPanel listAndButtonPanel = new JPanel(new BorderLayout());

		// The red button panel is bound to the main text area so it can mark error lines.
		this.redButtonPanel = new RedButtonPanel(this.rulesToMatchFunctionsTextArea);
		final FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(this.redButtonPanel);
		
		listAndButtonPanel.add("Center", this.rulesToMatchFunctionsScrollPane);
		listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);
		
		// rulesToMatchFunctionsTest - errors area below the main text	 
		this.rulesToMatchFunctionsTestTextArea = new FindDuplicatesTextArea("", 15, 5);
		this.rulesToMatchFunctionsTestScrollPane = new FindDuplicatesJScrollPane(this.rulesToMatchFunctionsTestTextArea);
		this.rulesToMatchFunctionsTestTextArea.setForeground(Color.orange.darker());
		this.rulesToMatchFunctionsTestTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
		this.rulesToMatchFunctionsTestScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Active Rules To Match Functions - Errors", TitledBorder.LEFT, TitledBorder.TOP,
				new Font(rulesToMatchFunctionsTestScrollPane.getFont().getFontName(), Font.BOLD,
						SystemPreferences.getLabelFontSize()), this.labelForBorderTitleFont.getForeground()));
		this.rulesToMatchFunctionsTestTextArea.setEditable(false);
		this.rulesToMatchFunctionsTestTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
		this.rulesToMatchFunctionsTestTextArea.setCaretPosition(0);
		
		// east panel lists		
		this.ruleFileNamesEastJList = new FindDuplicatesRuleFilesJList();
		this.ruleFileNamesEastJList.setListData(this.ruleFileNamesStringArray);	
		this.ruleFileNamesEastJList.addMouseListener(new RuleFilesJListMouseAdapter());
		final FindDuplicatesJScrollPane dataRuleFilesEastJListScrollPane = new FindDuplicatesJScrollPane(this.ruleFileNamesEastJList);
		dataRuleFilesEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Active Rule File Names" + " (" + this.ruleFileNamesEastJList.getModel().getSize() + ")",
						TitledBorder.LEFT, TitledBorder.TOP, new Font(dataRuleFilesEastJListScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), this.labelForBorderTitleFont.getForeground()));

		this.matchingAndAliasFunctionsEastJList = new FindDuplicatesRulesToMatchingFunctionsJList(parentFrame);
		this.matchingAndAliasFunctionsEastJList.setListData(this.matchingAndAliasFunctionsStringArray);
		this.matchingAndAliasFunctionsEastJList.addMouseListener(new RulesToMatchingFunctionsJListMouseAdapter());	
		final FindDuplicatesJScrollPane dataMatchingFunctionsEastJListScrollPane= new FindDuplicatesJScrollPane(this.matchingAndAliasFunctionsEastJList);
		dataMatchingFunctionsEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Matching Functions And Aliases" + " (" + this.matchingAndAliasFunctionsEastJList.getModel().getSize() + ")",
						TitledBorder.LEFT, TitledBorder.TOP, new Font(dataMatchingFunctionsEastJListScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), this.labelForBorderTitleFont.getForeground()));
		
		// Kept both as a field, for the View menu toggle, and as a local, used to fill it. It has
		// two rows: rule files above, functions below.
		JPanel eastPanel = this.eastPanel = new JPanel(new GridLayout(2, 1));		
		
		eastPanel.add(dataRuleFilesEastJListScrollPane); // north
		eastPanel.add(dataMatchingFunctionsEastJListScrollPane); // center
		
		// Screen height less a margin. The vertical divider goes at (h/6)*4 with integer division.
		// Example: 1080 gives 1040, then 173, then 692.
		int frameHeight = ((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()) - 40;
		JSplitPane centerPanelSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT ,listAndButtonPanel, this.rulesToMatchFunctionsTestScrollPane);
		centerPanelSplitPane.setDividerLocation((frameHeight / 6) * 4);
		
		// Nesting: the west split holds the left lists and the east split, the east split holds
		// the editor split and the right lists, and the editor split holds the editor and red
		// buttons above the error area.
		this.eastSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, centerPanelSplitPane, eastPanel);
		
		// west panel lists		
		this.ruleFileNamesWestJList = new FindDuplicatesRuleFilesJList();
		this.ruleFileNamesWestJList.setListData(this.ruleFileNamesStringArray);	
		this.ruleFileNamesWestJList.addMouseListener(new RuleFilesJListMouseAdapter());
		final FindDuplicatesJScrollPane dataRuleFilesWestJListScrollPane= new FindDuplicatesJScrollPane(this.ruleFileNamesWestJList);
		dataRuleFilesWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Active Rule File Names" + " (" + this.ruleFileNamesWestJList.getModel().getSize() + ")",
						TitledBorder.LEFT, TitledBorder.TOP, new Font(dataRuleFilesWestJListScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), this.labelForBorderTitleFont.getForeground()));

		this.matchingAndAliasFunctionsWestJList = new FindDuplicatesRulesToMatchingFunctionsJList(parentFrame);
		this.matchingAndAliasFunctionsWestJList.setListData(this.matchingAndAliasFunctionsStringArray);
		this.matchingAndAliasFunctionsWestJList.addMouseListener(new RulesToMatchingFunctionsJListMouseAdapter());	
		final FindDuplicatesJScrollPane dataMatchingFunctionsWestJListScrollPane= new FindDuplicatesJScrollPane(this.matchingAndAliasFunctionsWestJList);
		dataMatchingFunctionsWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Matching Functions And Aliases" + " (" + this.matchingAndAliasFunctionsWestJList.getModel().getSize() + ")",
						TitledBorder.LEFT, TitledBorder.TOP, new Font(dataMatchingFunctionsWestJListScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), this.labelForBorderTitleFont.getForeground()));
		
		JPanel westPanel = this.westPanel = new JPanel(new GridLayout(2, 1));

		westPanel.add(dataRuleFilesWestJListScrollPane);
		westPanel.add(dataMatchingFunctionsWestJListScrollPane);
		
		this.westSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, westPanel, this.eastSplitPane);		
		centerPanel.add("Center", this.westSplitPane);
		
		
		// Screen width less a margin. Example: 1920 gives 1880, so the east divider is at
		// (1880/5)*3 = 1128 and the west divider at 1880/6 = 313.
		int frameWidth = ((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()) - 40;
		
		eastSplitPane.setDividerLocation((frameWidth / 5) * 3);
		westSplitPane.setDividerLocation((frameWidth / 6));
		
		// Wait cursor while the file is read and checked.
		setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
		
		// On open failure the constructor returns before the find bar is built and before
		// setVisible, so the dialog is never shown. The test flag is cleared and the dialog
		// disposed first.
		if (!openRulesToMatchFunctionsFileAction(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE)) {
			ColumnMatchingFunctionsTest.setInTest(false);
			dispose();
			return;
		}

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		// Find bar, plus Save and Close buttons, placed under the editor.
		JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel2.setBorder(BorderFactory.createTitledBorder(""));
		southPanel2.add(new FindDuplicatesBoldJLabel("Find"));
		
		this.findTextField = new FindDuplicatesTextField("", 20);
		southPanel2.add(this.findTextField);
		
		this.matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false);
		southPanel2.add(this.matchCaseCheckBox);
		this.matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
		this.matchCaseCheckBox.setBackground(southPanel2.getBackground());
		
		FindDuplicatesUIFindButton findButton =  new FindDuplicatesUIFindButton();
		findButton.setMnemonic('I');
		findButton.addActionListener(new FindActionListener());
		southPanel2.add(findButton);
		
		FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
		findNextButton.addActionListener(new FindNextActionListener());
		southPanel2.add(findNextButton);
		
		FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
		findPreviousButton.addActionListener(new FindPreviousActionListener());
		southPanel2.add(findPreviousButton);
		
		FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
		findFirstButton.addActionListener(new FindFirstActionListener());
		southPanel2.add(findFirstButton);
		
		FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
		findLastButton.addActionListener(new FindLastActionListener());
		southPanel2.add(findLastButton);
		southPanel2.add(new FindDuplicatesJLabel("  |  "));

		FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic('S');
		saveButton.addActionListener(new SaveActionListener());
		southPanel2.add(saveButton);
		
		FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic('C');
		closeButton.addActionListener(new CloseActionListener());
		southPanel2.add(closeButton);
		
		add("Center", centerPanel);
		add("South", southPanel2);

		// Closing is routed through disposeRoutine so unsaved changes are confirmed first.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener( new WindowClosingWindowAdapter());

		setSize(frameWidth-20, frameHeight-20);
		setLocationRelativeTo(parentFrame);

		// The first check runs before the dialog is shown, so colours and errors are present when
		// it appears.
		highlightDisplay();

		// Blocks here because the dialog is modal.
		setVisible(true);
	}
	
	/*
	 * Action for save Button.
	 */
	private void saveAction() {
		// Re-checks first so fileErrors matches the text being saved; that count picks the message
		// below. Errors do not stop the save.
		highlightDisplay();
		
		// Refuses a file that exists but cannot be written. A file that does not exist yet gets
		// past both checks.
		if (new File(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE).exists() &&
				!new File(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE).canWrite()) {
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE + "'." + "\n\n" + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE); 
			return;
		}
		// A file that exists but cannot be read is refused with the same message title.
		if (new File(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE).exists() &&
				!new File(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE).canRead()) {
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE + "'." + "\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE); 
			return;
		}
		// Writes the whole text area over the file; a false result shows the error and leaves the
		// baseline and isCancelled unchanged.
		if (!BossCatWriteFile.replaceTextInFile(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE, rulesToMatchFunctionsTextArea.getText())) {
			MessageLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE + "'.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		if (this.fileErrors == 0) {
			MessageLogger.showTimedMessage(this.parentFrame, "Active Rules To Match Functions file saved ok.", "File Saved Ok");
		} else {
			MessageLogger.showTimedMessage(this.parentFrame, "Active Rules To Match Functions file saved ok. (Errors exist).", "File Saved Ok", 4);
		}
		
		// Tidying rewrites the text and re-checks it after the file is written, so the file keeps
		// the text as it was before the tidy.
		this.tidyButtonAction();
		
		// The baseline is taken after tidying, so the tidied layout counts as unchanged for the
		// border marker and for the close prompt.
		this.originalRulesToMatchFunctionsText = this.rulesToMatchFunctionsTextArea.getText();
		
		this.updateBorderCount();
		
		isCancelled = false;
	}	
	
	/**
	 * Second-stage checks, run by highlightDisplay only when its own pass found no errors. It
	 * checks for a rule file name used twice, an unknown function, wrong argument count or type,
	 * and an alias not ending in "()". It stops at the first failing line, then checks the total
	 * count against the maximum.
	 */
	private void validateEntries(ArrayList<Integer> errorsAtLinesArrayList) {
		String[] lines = BossCatStrings.getAllFields(rulesToMatchFunctionsTextArea.getText(), "\r\n");	

		Highlighter columnNameLabelHighlighter = rulesToMatchFunctionsTextArea.getHighlighter();
		
		HashSet<String> ruleFileNameHashSet = new HashSet<String>(); // Used to check for any rule file names used twice.
		
		int numberOfRuleFiles = 0;
		
		int pos = 0;
		
		int indexOfTextToHighlightFrom = 0;
		int indexOfTextToHighlightTo = 0;
		
		for (int i = 0; i < lines.length; i++) {
			
			if (i > 0) {
				// pos tracks the document offset where line i starts by adding each earlier line's
				// length plus one separator. Example: lines "ab" and "cd" start at 0 and 3.
				pos += lines[i-1].length()+1;
			}	
			
			indexOfTextToHighlightFrom = pos;
			// Highlights from the line start up to the first space, which is the rule file name,
			// or the whole line if it has no space.
			indexOfTextToHighlightTo = pos + (lines[i].indexOf(" ") >= 0 ? lines[i].indexOf(" ") : lines[i].length());
			
			String t = lines[i].trim();
			if (t.equals("") || t.startsWith("#")) {
				continue;
			}
			// Counts every non-blank, non-comment line toward the maximum checked after the loop.
			numberOfRuleFiles++;
			
			// Get rule file name and matching function.
			String ruleFileName = t.substring(0,t.indexOf(" ")).trim();
			String matchingOrAliasFunctionName = t.substring(t.indexOf(" ")).trim();
			
			// Check rule file name is not specified twice.
			if (ruleFileNameHashSet.contains(ruleFileName)) {
				try {
					columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
				}
				catch (BadLocationException e) {
					e.printStackTrace();
				}
				errorsSB.append("Error : '" + ruleFileName + "' has already been used. It can only be used once.\n");
				errorsAtLinesArrayList.add(i + 1);
				this.fileErrors++;
				
				// Each check stops at the first failing line, so at most one error from this loop
				// is reported per pass.
				break;
			}
			ruleFileNameHashSet.add(ruleFileName);

			// Check if not a valid matching function
			if (!ColumnMatchingFunctions.isMatchingFunction(matchingOrAliasFunctionName) && !isAliasFunction(matchingOrAliasFunctionName)) {		
				try {
					columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
				}
				catch (BadLocationException e) {
					e.printStackTrace();
				}
				errorsSB.append("Error : '" + matchingOrAliasFunctionName + "' is not a valid matching function.\n");
				errorsAtLinesArrayList.add(i + 1);
				this.fileErrors++;
				
				break;
			}
			
			// Check arguments number and type of matching functions are correct.
			if (!this.isAliasFunction(matchingOrAliasFunctionName) && !ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(parentFrame, matchingOrAliasFunctionName, false)) {
				try {
					columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
				}
				catch (BadLocationException e) {
					e.printStackTrace();
				}
				errorsSB.append("Error : The matching function '" + matchingOrAliasFunctionName +  "' in line :\n\n" + "    " + lines[i].trim() + "\n\n" + "    is invalid or has an incorrect argument count or type.\n");
				errorsAtLinesArrayList.add(i + 1);
				this.fileErrors++;
				
				break;
			}
			
			// Alias functions must end with '()'.
			if (this.isAliasFunction(matchingOrAliasFunctionName) && !matchingOrAliasFunctionName.endsWith("()")) {
				try {
					columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
				}
				catch (BadLocationException e) {
					e.printStackTrace();
				}
				errorsSB.append("Error : The matching function '" + matchingOrAliasFunctionName +  "' in line :\n\n" + "    " + lines[i].trim() + "\n\n" + "    is invalid or has an incorrect argument count or type.\n");
				errorsAtLinesArrayList.add(i + 1);
				this.fileErrors++;
				
				break;
			}
		} 

		if (numberOfRuleFiles > SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_RULE_FILES) {
			try {
				columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
			}
			catch (BadLocationException e) {
				e.printStackTrace();
			}
			
			errorsSB.append("Error : The number of rule files specified defined exceeds the maximum allowed (512).\n");
			errorsAtLinesArrayList.add(1);
			this.fileErrors++;
			return;
		}
	}
	
	/**
	 * Exact string match against the first column of the parent's alias table, parentheses
	 * included, as a linear scan.
	 */
	private boolean isAliasFunction(String matchingOrAliasFunctionName) {
		int i = 0;
		for (i = 0; i < this.parentFrame.getMatchAliasesArray().length; i++) {
			if (matchingOrAliasFunctionName.equals(this.parentFrame.getMatchAliasesArray()[i][0])) {
				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * Asks before throwing away text that differs from the baseline. It stops the delay timer so
	 * no pending re-highlight runs after disposal, and turns test mode off before disposing.
	 */
	private void disposeRoutine() {
		
		if (!rulesToMatchFunctionsTextArea.getText().equals(originalRulesToMatchFunctionsText)) {
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
			if (optionChosen != JOptionPane.YES_OPTION) {
				return;
			}
		}
		
		highlightDelayTimer.stop();
		ColumnMatchingFunctionsTest.setInTest(false);
		dispose();
	}
	
	/**
	 * Returns false, with the text area untouched, when the file is missing, unreadable or a
	 * directory. An oversized file only triggers a warning and loading goes on.
	 */
	private boolean openRulesToMatchFunctionsFileAction(String rulesToMatchFunctionsFileName) {
		
		File rulesToMatchFunctionsFile = new File(rulesToMatchFunctionsFileName);
		
		if (!rulesToMatchFunctionsFile.exists()) {
			MessageLogger.showMessage(this, "File :-\n\n" + rulesToMatchFunctionsFileName + "\n\n" + " does not exist.", BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		if (!rulesToMatchFunctionsFile.canRead()) {
			MessageLogger.showMessage(this, "File :-\n\n" + rulesToMatchFunctionsFileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		if (rulesToMatchFunctionsFile.isDirectory()) {
			MessageLogger.showMessage(this, "File :-\n\n" + rulesToMatchFunctionsFileName + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		if (rulesToMatchFunctionsFile.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
			MessageLogger.showMessage(this, "File :-\n\n" + rulesToMatchFunctionsFileName + "\n\n" + 
					"might be too big to load.\n\n" +
					"You might wish to view the file with another program, such as a file viewer,\n" +
					"editor or word processor." +
							"\n\nHowever, " + "FindDuplicateRecords" + " will try to load the file.\n\n", "Large Rules To Match Functions File", JOptionPane.INFORMATION_MESSAGE);
		}
		// The text read from the file becomes the baseline before the additions below.
		originalRulesToMatchFunctionsText = BossCatReadFile.readWholeFileIntoString(rulesToMatchFunctionsFileName);
		
		// add any new rule files that are currently active.
		for (int i = 0; i < this.ruleFileNamesStringArray.length; i++) {
			// Presence is a plain substring search anywhere in the text, comments included. A
			// missing name is added on a new line with a "=()" placeholder function.
			if (originalRulesToMatchFunctionsText.indexOf(this.ruleFileNamesStringArray[i]) < 0) {
				originalRulesToMatchFunctionsText += "\n" + this.ruleFileNamesStringArray[i] + "    " + "=()";
			}
		}		  
		
		// Text longer than the limit is cut at the limit and a note line is added, and that cut
		// text becomes the baseline.
		if (originalRulesToMatchFunctionsText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
			originalRulesToMatchFunctionsText = originalRulesToMatchFunctionsText.substring(0,SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n\n" + 
			"Further match aliases exist, but cannot be loaded.\n";
		}
		
		rulesToMatchFunctionsTextArea.setText(originalRulesToMatchFunctionsText);
		rulesToMatchFunctionsTextArea.setCaretPosition(0);
		
		// Clearing history after setText means undo cannot go back past the loaded text.
		rulesToMatchFunctionsTextArea.getUndoManager().discardAllEdits();
		
		rulesToMatchFunctionsTextArea.requestFocus();
		
		return true;
	}
	

	/**
	 * Rebuilds the text with all comment lines first, in their original order, then two blank
	 * lines, then the other lines in String natural (case-sensitive) order. Every line is trimmed
	 * and blank lines are dropped.
	 */
	private void sortAction() {
		int caretPosition = rulesToMatchFunctionsTextArea.getCaretPosition();

		String[] s = BossCatStrings.getAllFields(rulesToMatchFunctionsTextArea.getText(), "\r\n");
		
		ArrayList<String> arrayListComments = new ArrayList<String>();
		ArrayList<String> arrayListNonComments = new ArrayList<String>();
		
		for (int i = 0; i < s.length; i++) {
			if (s[i].trim().equals("")) {
				// blank line
			} else {
				if (s[i].trim().startsWith("#")) {
					arrayListComments.add(s[i].trim());
				} else {
					arrayListNonComments.add(s[i].trim());
				}
				continue;
			}
		}

		
		s = new String[arrayListNonComments.size()];
		
		for (int i = 0; i < arrayListNonComments.size(); i++) {
			s[i] = arrayListNonComments.get(i);
		}
		
		// Sorting whole lines orders entries by rule file name first, since each line begins with
		// one.
		Arrays.sort(s);
		
		StringBuilder sb = new StringBuilder("");
		
		// add comments first
		for (int i = 0; i < arrayListComments.size(); i++) {
			sb.append(arrayListComments.get(i) + "\n");
		}	
		
		sb.append("\n\n");
		// add sorted rules to match functions after comments
		for (int i = 0; i < s.length; i++) {
			sb.append(s[i] + "\n");
		}	
		
		rulesToMatchFunctionsTextArea.setText(sb.toString());

		// Restores the old caret offset if it still fits the new text, otherwise moves to 0. The
		// offset may now point into a different line.
		if ((caretPosition >= 0) && (caretPosition <= rulesToMatchFunctionsTextArea.getText().length())) {
			rulesToMatchFunctionsTextArea.setCaretPosition(caretPosition);
		} else {
			rulesToMatchFunctionsTextArea.setCaretPosition(0);
		}
		
		highlightDisplay();
	}

    /**
     * Two passes over the lines. The first checks each rule file name: it must start with
     * RuleFileDefines_, have a function after it, exist on disk and be readable, writable, known
     * and active. The second colours each function found on the line. Problems are marked orange
     * (file access) or red (other), counted and described, and background colours for valid items
     * appear only when highlighting is on.
     */
    private void highlightDisplay() {
    	
    	// Skips a call made while a pass is already running.
    	if (this.inHighlighter) {
    		return;
    	}
    	ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();
    	
    	// The error area and all old highlights are cleared so each pass starts from a blank
    	// state.
    	this.rulesToMatchFunctionsTestTextArea.setText(""); 
    	this.inHighlighter = true;
    	
    	int i = 0;
    	
    	this.errorsSB = new StringBuffer("");
    	this.fileErrors = 0;
    	
    	Highlighter columnNameLabelHighlighter = this.rulesToMatchFunctionsTextArea.getHighlighter();
		Highlighter columnsToAppendHighlighter = null; 
		columnNameLabelHighlighter.removeAllHighlights();
		
		String localMatchingFunctionsFileName = "";
		int indexOfTextToHighlightFrom = 0;
		int indexOfTextToHighlightTo = 0;
		File localMatchingFunctionsFile = null;
		
		String text = this.rulesToMatchFunctionsTextArea.getText();
		// Both passes share this split and the same line-start offset rule.
		String[] lines = BossCatStrings.getAllFields(text, "\n\r");
	
		int pos = 0;
		
		// Highlight and check the rule file names.
		for (i = 0; i < lines.length; i++) {
			
			if (i > 0) {
				pos += lines[i-1].length()+1;
			}	
			
			if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {
				continue;
			}

			// Range from the line start to the first space of the untrimmed line, which is where
			// the rule file name sits.
			indexOfTextToHighlightFrom = pos;
			indexOfTextToHighlightTo = pos + (lines[i].indexOf(" ") >= 0 ? lines[i].indexOf(" ") : lines[i].length());
			
			try {
				if (lines[i].trim().startsWith("RuleFileDefines_")) {
					localMatchingFunctionsFileName = lines[i].trim();
					
					String ruleFileName = lines[i].trim();
					
					if (ruleFileName.indexOf(" ") >= 0) {
						ruleFileName = ruleFileName.substring(0, ruleFileName.indexOf(" "));
					}
					
					if (localMatchingFunctionsFileName.indexOf(" ") >= 0) {
						// Builds the rule file's path from the rule files directory and the first
						// token of the line.
						localMatchingFunctionsFileName = this.parentFrame.systemRuleFilesDirectory + "/" + localMatchingFunctionsFileName.substring(0, localMatchingFunctionsFileName.indexOf(" ")).trim();
						localMatchingFunctionsFile = new File(localMatchingFunctionsFileName);
						
						// A missing, unreadable or unwritable file is a warning in orange, counted
						// in fileErrors, and skips the later checks for the line.
						if (!localMatchingFunctionsFile.exists()) {
							columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.orange));
							this.errorsSB.append("Warning : Rule file '" + localMatchingFunctionsFileName + "' does not exist in line : \n\n" + lines[i].trim() + ".\n");
							errorsAtLinesArrayList.add(i + 1);
							this.fileErrors++;
							continue;
						}
						if (!localMatchingFunctionsFile.canRead()) {
							columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.orange));
							this.errorsSB.append("Warning : Rule file '" + localMatchingFunctionsFileName + "' cannot be read in line : \n\n" + lines[i].trim() + ".\n");
							errorsAtLinesArrayList.add(i + 1);
							this.fileErrors++;
							continue;
						}
						if (!localMatchingFunctionsFile.canWrite()) {
							columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.orange));
							this.errorsSB.append("Warning : Rule file '" + localMatchingFunctionsFileName + "' is not writable in line : \n\n" + lines[i].trim() + ".\n");
							errorsAtLinesArrayList.add(i + 1);
							this.fileErrors++;
							continue;
						}
						
						// Check the rule file is one of the valid rule files.
						boolean isValidRuleFileName = false;
						
						// Checked against the names loaded at construction.
						for (int j = 0; j < this.ruleFileNamesStringArray.length; j++) {
							if (ruleFileName.equals(this.ruleFileNamesStringArray[j])) {
								isValidRuleFileName = true;
								break;
							}
						}
						if (!isValidRuleFileName) {
							try {
								columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
							}
							catch (BadLocationException e) {
								e.printStackTrace();
							}
							this.errorsSB.append("Error : '" + ruleFileName + "' is not a valid rule file name.\n");
							errorsAtLinesArrayList.add(i + 1);
							this.fileErrors++;
							
							continue;
						}
						
						// Check the rule file is currently active.
						boolean isActiveRuleFileName = this.isActiveRuleFileName(ruleFileName);
						
						if (!isActiveRuleFileName) {
							try {
								columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.RED));
							}
							catch (BadLocationException e) {
								e.printStackTrace();
							}
							this.errorsSB.append("Error : '" + ruleFileName + "' is not currently an active rule file name.\n");
							errorsAtLinesArrayList.add(i + 1);
							this.fileErrors++;
							
							continue;
						}
						
						// A line that passes every check is coloured only when highlighting is on;
						// errors are coloured either way.
						if (highlightingOnCheckBoxMenuItem.isSelected()) {
							columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RULE_FILE_FUNCTION_BACKGROUND_COLOUR));
						}
						
						continue;
					} else {
						// A RuleFileDefines_ line with no space has no function after it.
						columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
						this.errorsSB.append("Error : Missing matching function in line : " + lines[i].trim() + ".\n");
						errorsAtLinesArrayList.add(i + 1);
						this.fileErrors++;
						continue;
					}
				}
				else {
					// Any line not starting with RuleFileDefines_ is marked red and counted, even
					// though the message calls it a warning.
					columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
					this.errorsSB.append("Warning : Line '" + lines[i].trim() + "' does not contain a valid Rule File Name.\n");
					errorsAtLinesArrayList.add(i + 1);
					this.fileErrors++;
					continue;
				}
			}
			catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
		
		// Highlight all the matching functions themselves.
		columnsToAppendHighlighter = this.rulesToMatchFunctionsTextArea.getHighlighter();
		
		pos = 0;
		
		for (i = 0; i < lines.length; i++) {
			
			if (i > 0) {
				pos += lines[i-1].length()+1;
			}	
						
			if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {
				continue;
			}

			// A line not ending in ')' gets its trailing text after the last ')' marked. Example:
			// in "R  F(1)x" only "x" is marked. A line with no ')' at all gets no mark in this
			// pass.
			if (!lines[i].trim().endsWith(")")) {
				indexOfTextToHighlightFrom = pos;
				indexOfTextToHighlightTo = pos + lines[i].length();
				
				if (lines[i].indexOf(")") >= 0) {
					indexOfTextToHighlightFrom = pos + lines[i].lastIndexOf(")") + 1;
					try {
						columnsToAppendHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
					}
					catch (BadLocationException e1) {
						e1.printStackTrace();
					}
					this.errorsSB.append("Error : Line does not end with a valid matching function in line : \n" + "    " + lines[i].trim() + ".\n");
					errorsAtLinesArrayList.add(i + 1);
					this.fileErrors++;
				}
				
				continue;
			}
			
			// The matching functions follow the rule file name.
			if (lines[i].indexOf(" ") >= 0) {
				indexOfTextToHighlightFrom = pos + lines[i].indexOf(" ");
			} else {
				continue;
			}
			
			
			// skip every space after the rule file name
			for (int j = lines[i].indexOf(" ") + 1; j < lines[i].length(); j++) {
				if (lines[i].charAt(j) == ' ') {
					continue;
				} else {
					indexOfTextToHighlightFrom = pos + j;
					for (int k = j + 1; k < lines[i].length(); k++) {
						if (lines[i].charAt(k) == ')') {
							indexOfTextToHighlightTo = pos + k + 1;
							while (indexOfTextToHighlightTo >= this.rulesToMatchFunctionsTextArea.getText().length()) {
								indexOfTextToHighlightTo--;
							}
							
							try {
								// Known matching functions are coloured only when highlighting is
								// on, aliases are always pink, and anything else is marked red and
								// counted as an error.
								if (ColumnMatchingFunctions.isMatchingFunction(this.rulesToMatchFunctionsTextArea.getText().substring(indexOfTextToHighlightFrom, indexOfTextToHighlightTo))) {
									if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
										columnsToAppendHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR));
									}
								} else {
									if (this.isAliasFunction(this.rulesToMatchFunctionsTextArea.getText().substring(indexOfTextToHighlightFrom, indexOfTextToHighlightTo))) {
										columnsToAppendHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
									} else {
										columnsToAppendHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
										this.errorsSB.append("Error : Invalid matching function in line : " + lines[i].trim() + ".\n");
										errorsAtLinesArrayList.add(i + 1);
										this.fileErrors++;
									}
								}
							}
							catch (BadLocationException e1) {
								e1.printStackTrace();
							}
							
							// Resuming after the ')' lets several functions on one line each be
							// checked. Example: "R  A(1) B(2)" checks "A(1)" and then "B(2)".
							j = k;
							
							break;
						}
					}
				}
			}
		}
	
		// Refreshes the count and the unsaved marker in the editor border.
		this.updateBorderCount();
		
		// The stricter checks run only on text that passed this pass, so their messages never mix
		// with the ones above.
		if (this.fileErrors == 0) {
			this.validateEntries(errorsAtLinesArrayList);
		}
		
		// Update the red button panel with any errors.
		this.redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList, lines.length); 

		this.rulesToMatchFunctionsTestTextArea.setText(this.errorsSB.toString());	

		this.rulesToMatchFunctionsTestTextArea.setCaretPosition(0);
		
		updateEditMenuUndoRedoMenuItems();
		
		// The error area's title shows the total number of problems found.
		this.rulesToMatchFunctionsTestScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Active Rules To Match Functions - Errors" + " (" + this.fileErrors + ")",
						TitledBorder.LEFT, TitledBorder.TOP, new Font(rulesToMatchFunctionsTestScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), this.labelForBorderTitleFont.getForeground()));
		
		// Raising the flag here cancels any delayed re-highlight started by a key press and still
		// pending, because that timer only redraws when it fires to find the flag clear.
		this.isInDelay = true;
		
		this.inHighlighter = false;
		
		this.rulesToMatchFunctionsTextArea.requestFocus();
	}
	
	/**
	 * Tidy up the display and validate.  
	 */
	private void tidyButtonAction() {
		// Aligns every rule line so functions start in one column, drops blank lines and trims
		// comment lines, then re-checks the text and moves the caret to the top.
		int i = 0, j = 0;

		int maxFileNameLength = 0;
		for (i = 0; i < this.ruleFileNamesStringArray.length; i++) {
			maxFileNameLength = Math.max(maxFileNameLength, ruleFileNamesStringArray[i].length());
		}
		
		// The column is the longest loaded rule file name plus eight. Example: longest 20 gives
		// 28, so "R F(1)" becomes "R" filled with spaces to 28 characters, followed by "F(1)".
		maxFileNameLength += 8;
		
		try {
			// Trimming first removes leading and trailing blank lines before the split.
			String[] lines = BossCatStrings.getAllFields(rulesToMatchFunctionsTextArea.getText().trim(), "\n\r");
			String ruleFileName = "";
			String matchingFunction = "";
			StringBuffer sb = new StringBuffer("");

			for (i = 0; i < lines.length; i++) {
				lines[i] = lines[i].trim();
				if (!lines[i].startsWith("#")) {
					j = lines[i].indexOf(" ");
					// Lines without a space are kept, trimmed, as they are.
					if (j >= 0) {
						ruleFileName = lines[i].substring(0, lines[i].indexOf(" "));
						matchingFunction = lines[i].substring(lines[i].indexOf(" ")).trim();
						ruleFileName = BossCatStrings.setLength(ruleFileName, maxFileNameLength, ' ');
						lines[i] = ruleFileName + matchingFunction;
					}
				}
				if (!lines[i].equals("")) {
					sb.append(lines[i] + "\n");	
				}
			}
			
			rulesToMatchFunctionsTextArea.setText(sb.toString());
	
			highlightDisplay();
			
			rulesToMatchFunctionsTextArea.setCaretPosition(0);
			setToolTipIfCaretInFunction();
			
			selectAndScrollToListValueIfCaretInFunction();
			
			selectAndScrollToListValueIfCaretInRuleFile();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		rulesToMatchFunctionsTextArea.requestFocus();
	}	
	
	/**
	 * Shows help for the function at the caret as the tooltip, or a right-click hint when there is
	 * none.
	 */
	private void setToolTipIfCaretInFunction() {
		String functionCaretIsIn = getFunctionCaretIsIn();
		
		String toolTipText = getToolTipForFunctionRegardlessOfLevel(functionCaretIsIn);

		if (!toolTipText.equals("")) {
			rulesToMatchFunctionsTextArea.setToolTipText(toolTipText);	
		} else {
			rulesToMatchFunctionsTextArea.setToolTipText("Right click for options.");
		}
	}
	
	/**
	 * Finds the word-and-arguments text at the caret. It walks back to the previous space or
	 * newline, then collects up to the next ')' or newline, leaving out the ')'. Example: "R
	 * F(1)" with the caret on '(' gives "F(1".
	 */
	private String getFunctionCaretIsIn() {
		String text = rulesToMatchFunctionsTextArea.getText();
		int caretPosition = rulesToMatchFunctionsTextArea.getCaretPosition();
		
		// The caret at the end of the text, or on a space, means there is no function.
		if ((caretPosition < 0) || (caretPosition >= text.length())) {
			return "";
		}
		
		if (text.charAt(caretPosition) == ' ') {
			return "";
		}
		
		while ((caretPosition > 0) && (text.charAt(caretPosition - 1) != '\n') && (text.charAt(caretPosition - 1) != ' ')) {
			caretPosition--;
		}
		if ((text.length() > caretPosition) && ((text.charAt(caretPosition) == '\n') || (text.charAt(caretPosition) == ' '))) {
			caretPosition++;
		}	
		
		StringBuilder sb = new StringBuilder("");
			
		while ((caretPosition < text.length()) && (text.charAt(caretPosition) != ')') && (text.charAt(caretPosition) != '\n')) {
			sb.append(text.charAt(caretPosition));
			caretPosition++;
		}
		
		// When the collected text runs from the rule file name into the function and counts as a
		// matching function, only the part after the first space is returned.
		if (ColumnMatchingFunctions.isMatchingFunction(sb.toString()) && sb.toString().contains(" ")) {
			return sb.toString().substring(sb.toString().indexOf(" ")).trim();	
		}
		return sb.toString().trim();
	}
	
	/**
	 * Returns the first token of the caret's line, which is its rule file name. Example:
	 * "RuleFileDefines_X  F(1)" with the caret anywhere on a non-space gives "RuleFileDefines_X".
	 * A caret on a space, at the end, or on a line with leading spaces gives "".
	 */
	private String getRuleFileCaretIsIn() {
		
		String text = rulesToMatchFunctionsTextArea.getText();
		int caretPosition = rulesToMatchFunctionsTextArea.getCaretPosition();
		
		if ((caretPosition < 0) || (caretPosition >= text.length())) {
			return "";
		}
		
		if (text.charAt(caretPosition) == ' ') {
			return "";
		}
		
		while ((caretPosition > 0) && (text.charAt(caretPosition - 1) != '\n')) {
			caretPosition--;
		}
		if ((text.length() > caretPosition) && (text.charAt(caretPosition) == '\n')) {
			caretPosition++;
		}	
		
		StringBuilder sb = new StringBuilder("");
			
		while ((caretPosition < text.length()) && (text.charAt(caretPosition) != ' ') && (text.charAt(caretPosition) != '\n')) {
			sb.append(text.charAt(caretPosition));
			caretPosition++;
		}
		
		return sb.toString().trim();
	}	
	
	/**
	 * Delegates to the help list's lookup. Callers treat an empty result as no help.
	 */
	private String getToolTipForFunctionRegardlessOfLevel(String functionCaretIsIn) {
		
		String s = FindDuplicatesColumnMatchingHelpFunctionsJList.getHelpTextForColumnMatchFunction(parentFrame, functionCaretIsIn);

		return s;
	}	
	
	/**
	 * Selects and scrolls to the caret's function in both function lists. Full matching functions
	 * use the list's full name, aliases get back the ')' that getFunctionCaretIsIn leaves out, and
	 * partial names select the first function starting with them.
	 */
	private void selectAndScrollToListValueIfCaretInFunction() {
		String functionCaretIsIn = getFunctionCaretIsIn();
		
		if (functionCaretIsIn.trim().equals("")) {
			return;
		}
		
		if (isMatchingFunction(functionCaretIsIn)) {
			this.matchingAndAliasFunctionsEastJList.setSelectedValue(ColumnMatchingFunctions.getFullNameForFunction(functionCaretIsIn), true);		
			this.matchingAndAliasFunctionsWestJList.setSelectedValue(ColumnMatchingFunctions.getFullNameForFunction(functionCaretIsIn), true);		
			
			return;
		}
		
		if (functionCaretIsIn.startsWith("ALIAS_")) {
			// Example: "ALIAS_X(" becomes "ALIAS_X()", matching the list entry.
			functionCaretIsIn += ")"; 
			this.matchingAndAliasFunctionsEastJList.setSelectedValue(functionCaretIsIn, true);
			this.matchingAndAliasFunctionsWestJList.setSelectedValue(functionCaretIsIn, true);
		} else {
			String s = ColumnMatchingFunctions.getFirstMatchingFunctionStartingWith(functionCaretIsIn);
			if (!s.equals("")) {
				this.matchingAndAliasFunctionsEastJList.setSelectedValue(s, true);	
				this.matchingAndAliasFunctionsWestJList.setSelectedValue(s, true);		
			}
		}
	}
	
	/**
	 * Selects and scrolls both rule file lists to the caret line's rule file name, if there is
	 * one.
	 */
	private void selectAndScrollToListValueIfCaretInRuleFile() {
		
		String ruleFileCaretIsIn = getRuleFileCaretIsIn();
		
		if (ruleFileCaretIsIn.trim().equals("")) {
			return;
		}
		
		this.ruleFileNamesEastJList.setSelectedValue(ruleFileCaretIsIn, true);
		this.ruleFileNamesWestJList.setSelectedValue(ruleFileCaretIsIn, true);
	}
	
	/**
	 * True at offset 0 or right after a newline. Callers pass a caret in the range 0 to the text
	 * length.
	 */
	boolean isCaretPositionAtBeginningOfLine(String s, int caretPosition) {
		if (caretPosition == 0) {
			return true;
		}
	
		if (s.charAt(caretPosition-1) == '\n') {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Walks back to the line start, skips spaces and tabs, and reports whether the first other
	 * character is '#'. Example: "  # x" with the caret at 4 gives true.
	 */
	boolean isCaretPositionOnACommentLine(String s, int pos) {
		// get to beginning of line
		while ((pos > 0) && (s.charAt(pos-1) != '\n')) {
			pos--;
		}
		
		while ((pos < s.length()-1) && Character.isWhitespace(s.charAt(pos)) && (s.charAt(pos) != '\n') && (s.charAt(pos) != '#')) {
			pos++;
		}
		
		if ((pos < s.length()) && (s.charAt(pos) == '#')) {
			return true;
		}

		return false;
	}
	
	/**
	 * True means an insert here is refused: past the end, at offset 0, or right after a character
	 * that is neither whitespace nor ')'. Inserting after a space, tab, newline or ')' is allowed.
	 */
	boolean isCaretPositionInAnotherFunction(String s, int pos) {
		if ((pos > s.length()) || (pos == 0)) {
			return true;
		}
		if ((pos > 0) && (!Character.isWhitespace(s.charAt(pos-1)) && (s.charAt(pos-1) != ')'))) {
			return true; // not between functions nor inside a function.
		}

		return false;
	}
	
	/**
	 * Opens a chooser in the equivalents directory and returns the chosen path as a quoted
	 * argument list, or "" on cancel. Backslashes become '/', the base directory prefix becomes
	 * "('" and "')" is appended, so "X(F)" in the caller becomes "X('relative/path')".
	 */
	String getBrowseForEquivalentsFileNames() {
		
		JFileChooser chooser = new JFileChooser(parentFrame.systemEquivalentsFileDirectory);

		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		chooser.setFileFilter(lenientFileFilter);
	
		int returnVal = chooser.showOpenDialog(this);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			fileName = BossCatStrings.replace(fileName, FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY, "('") + "')";
			return fileName;
		} 
		
		return "";		
	}

	
	/**
	 * Finds the function call under the mouse. It walks back to the previous ')' or newline,
	 * collects up to the next ')', puts back the ')', then keeps only the word just before '('
	 * plus the arguments. Example: in "R  F(1) G(2)" hovering on 'G' collects " G(2", adds ')',
	 * and returns "G(2)".
	 */
	private String getFunctionMousePointerIsHoveringOver(int pos) {
		String text = rulesToMatchFunctionsTextArea.getText();

		int caretPosition = pos;
		
		
		if ((caretPosition < 0) || (caretPosition >= text.length())) {
			return "";
		}
		
		if (text.charAt(caretPosition) == ' ') {
			return "";
		}
		
		while ((caretPosition > 0) && (caretPosition < text.length()-1) && (text.charAt(caretPosition) != ')') && (text.charAt(caretPosition) != '\n')) {
			caretPosition--;
		}
		// Steps past the ')' that ended the previous function so collecting starts just after it.
		if ((caretPosition < text.length()-1) && ((caretPosition < 0) || (text.charAt(caretPosition) == ')'))) {
			caretPosition++;
		}	
		
		StringBuilder sb = new StringBuilder("");
	
		while ((caretPosition < text.length()-1) && (text.charAt(caretPosition) != ')')) {
			sb.append(text.charAt(caretPosition));
			caretPosition++;	
		}
		
		// Puts back the ')' dropped by the collecting loop, but only when a '(' follows at least
		// one character.
		if (!sb.toString().equals("") && (sb.toString().indexOf("(") > 0)) {
			sb.append(")");
		}
		
		String s = sb.toString();
		String t = s;
		
		if (s.indexOf("(") > 0) {
			t = s.substring(s.indexOf("("));
			// Walks left from '(' until a space or tab, so only the function name before the
			// arguments is kept.
			for (int i = s.indexOf("(") - 1; i >= 0; i--) {
				if (s.charAt(i) == ' ') {
					break;
				}
				if (s.charAt(i) == '\t') {
					break;	
				}
				t = s.charAt(i) + t;
			}
			return t;
		} else {
			return t;
		}
	}	
	
	/**
	 * Active rule file names from the shared utility, fetched once in the constructor.
	 */
	String[] getActiveRuleFileNames() {
		return IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.getActiveDataClassFiles(parentFrame);
	}		
	
	/**
	 * Matching functions and match aliases together, as shown in both function lists.
	 */
	String[] getMatchingAndAliasFunctions() {
		return ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this.parentFrame);
	}	
	
	
	/** 
	 * Return true if function is a valid matching function.
	 * 
	 * @param s
	 * 
	 * @return boolean.
	 */
	private boolean isMatchingFunction(String s) {
		return ColumnMatchingFunctions.isMatchingFunction(s);
	}
	
	/**
	 * Sets the editor border title to the number of rule lines, the maximum allowed, and " *" when
	 * the text differs from the baseline.
	 */
	private void updateBorderCount() {
		boolean isChanged = !(this.rulesToMatchFunctionsTextArea.getText().equals(this.originalRulesToMatchFunctionsText));
		
		this.rulesToMatchFunctionsScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Active Rules To Match Functions." + " (Count : " + this.getCountOfRulesToMatchFunctions() + "   Max : " + SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_RULE_FILES + ")" + (isChanged ? " *" : ""),   
						TitledBorder.LEFT, TitledBorder.TOP, new Font(this.rulesToMatchFunctionsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel("").getForeground()));
	}
	
	/**
	 * Counts lines that are neither blank nor comments, which are the same lines the checks treat
	 * as rules.
	 */
	private int getCountOfRulesToMatchFunctions() {
		String s = this.rulesToMatchFunctionsTextArea.getText();
		
		String[] lines = BossCatStrings.getAllFields(s, "\n\r");
		
		int count = 0; 
		
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) {
				continue;
			}
			count++;
		}
		
		return count;
	}
	

	/**
	 * Public entry for re-highlighting, used when the highlighting check box changes.
	 */
	public void highlightsOnAction() {
		this.highlightDisplay();
	}
	
	/**
	 * Keeps the Edit menu items in step with the undo manager; it runs after every highlight pass
	 * and every undo action.
	 */
	private void updateEditMenuUndoRedoMenuItems() {
		this.undoMenuItem.setEnabled(this.rulesToMatchFunctionsTextArea.getUndoManager().canUndo());
		this.redoMenuItem.setEnabled(this.rulesToMatchFunctionsTextArea.getUndoManager().canRedo());
		this.undoAllMenuItem.setEnabled(this.rulesToMatchFunctionsTextArea.getUndoManager().canUndo());
		this.redoAllMenuItem.setEnabled(this.rulesToMatchFunctionsTextArea.getUndoManager().canRedo());
		
		this.initialiseUndoMenuItem.setEnabled(
				this.rulesToMatchFunctionsTextArea.getUndoManager().canUndo()
				|| this.rulesToMatchFunctionsTextArea.getUndoManager().canRedo()
				);
	}

	/**
	 * Uses the constructor's formula on screen width, not dialog width, then repaints so the moved
	 * dividers show.
	 */
	public void resetDividers() {
		
		int frameWidth = ((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()) - 40;

		eastSplitPane.setDividerLocation((frameWidth / 5) * 3);
		westSplitPane.setDividerLocation((frameWidth / 6));
		
		this.repaint();
	}

	/**
	 * Fetches the active list again on each call, so highlightDisplay sees the current state for
	 * every line it checks.
	 */
	private boolean isActiveRuleFileName(String ruleFileName) {
		boolean isActiveRuleFileName = false;
		
		String[] activeRuleFileNames = IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.getActiveDataClassFiles(parentFrame);
		
		for (int j = 0; j < activeRuleFileNames.length; j++) {
			if (ruleFileName.equals(activeRuleFileNames[j])) {
				isActiveRuleFileName = true;
				break;
			}
		}
		return isActiveRuleFileName;
	}
	
	/**
	 * Checks against the names loaded at construction; used by the popup before offering to edit a
	 * rule file.
	 */
	private boolean isValidRuleFileName(String ruleFileName) {
		boolean isValidRuleFileName = false;
		
		for (int j = 0; j < this.ruleFileNamesStringArray.length; j++) {
			if (ruleFileName.equals(this.ruleFileNamesStringArray[j])) {
				isValidRuleFileName = true;
				break;
			}
		}
		return isValidRuleFileName;
	}
	
}
