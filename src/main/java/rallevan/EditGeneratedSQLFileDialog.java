package rallevan;

import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.system.SystemConstants;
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
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAsButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternalEditor;
import genericfunctions.FindHelperFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.RemoveBlankEntriesFromTextArea;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Class EditGeneratedSQLFileDialog
 * 
 * Edit generated SQL file dialog.
 * 
 *
 */

@SuppressWarnings("serial")
public class EditGeneratedSQLFileDialog extends FindDuplicatesJDialog {
	//
	// Constants.
	//
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	/**
	 * These messages are shared by saveAction and saveAsAction.
	 */
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
	private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";
	
	/**
	 * Class ExternallyEditSelectedTextActionListener
	 * 
	 * Externally edit selected text action listener.
	 * 
	 *
	 */
	private final class ExternallyEditSelectedTextActionListener implements ActionListener {
		/**
		 * Externally edit selected text.
		 */
		public void actionPerformed(ActionEvent e) {
			// This item is only added to the popup when the selection is non-null and not blank,
			// so the selection is expected to be present here.
			String textSelected = editSQLFileTextArea.getSelectedText();
			
			// The work file is named by a random integer in the module's external files directory.
			// For example, 123456 gives ".../123456.txt". A clash with an earlier file of the same
			// name is handled by deleting it first. The text is written with each \n turned into
			// \r\n, so "a\nb" is saved as "a\r\nb".
			File workFile = new File(ExternalEditor.getModuleExternalFilesDirectory(parentFrame) + "/" + Integer.toString(BossCatNumbers.getRandomIntegerInRange(0, Integer.MAX_VALUE - 1)) + ".txt");
			
			// If the file already exists, remove it.
			if (workFile.exists()) {
				if (!workFile.delete()) {
					MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
							"Unable to remove a previously used copy of file :\n\n" + workFile.getAbsolutePath() + "\n\n"
							+ "Try again or manually remove this file.",
							"Problem Removing Existing File",
							JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}
			
			// Write the text to file.
			if (!BossCatWriteFile.writeTextToFile(workFile.getAbsolutePath(), 
					textSelected.replace("\n", "\r\n"))) {
				// Failure writing to file.
				MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
						"Unable to write to file :\n\n" + workFile.getAbsolutePath() + "\n\n" 
						+ "Try again or manually remove this file and start again.",
						"Problem Writing To File",
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}					
    		
    		// Launch the external editor.
			Runtime runTime = java.lang.Runtime.getRuntime();
    		
			try {
				MessageLogger.showTimedMessage(EditGeneratedSQLFileDialog.this, "Launching external editor ...\n\n",
						"Launching External Editor ...");
				// The editor name and the work file path are passed as separate arguments. exec
				// starts the editor and returns without waiting. Nothing here reads the work file
				// back into the text area.
				runTime.exec(new String[] {parentFrame.definedExternalEditorName, workFile.getAbsolutePath()});                			
			} 
			catch (IOException e1) {
				// Reached when the editor command cannot be started. The work file written above
				// is left in place.
				e1.printStackTrace();
				MessageLogger.showMessage(EditGeneratedSQLFileDialog.this, 
						"Problem launching external editor.",
						"Problem Launching External Editor",
						JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

	/**
	 * Class ExternallyEditTextActionListener
	 * 
	 * Externally edit text action listener.
	 * 
	 *
	 */
	private final class ExternallyEditTextActionListener implements ActionListener {
		/**
		 * Externally edit text.
		 */
		public void actionPerformed(ActionEvent e) {
			String text = editSQLFileTextArea.getText();
			
			// Same steps as exporting the selection, but with the whole text area contents.
			File workFile = new File(ExternalEditor.getModuleExternalFilesDirectory(parentFrame) + "/" + Integer.toString(BossCatNumbers.getRandomIntegerInRange(0, Integer.MAX_VALUE - 1)) + ".txt");
			
			// If the file already exists, remove it.
			if (workFile.exists()) {
				if (!workFile.delete()) {
					MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
							"Unable to remove a previously used copy of file :\n\n" + workFile.getAbsolutePath() + "\n\n"
							+ "Try again or manually remove this file.",
							"Problem Removing Existing File",
							JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}
			
			// Write the text to file.
			if (!BossCatWriteFile.writeTextToFile(workFile.getAbsolutePath(), 
					text.replace("\n", "\r\n"))) {
				// Failure writing to file.
				MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
						"Unable to write to file :\n\n" + workFile.getAbsolutePath() + "\n\n" 
						+ "Try again or manually remove this file and start again.",
						"Problem Writing To File",
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}					
    		
    		// Launch the external editor.
			Runtime runTime = java.lang.Runtime.getRuntime();
			
			try {
				MessageLogger.showTimedMessage(EditGeneratedSQLFileDialog.this, "Launching external editor ...\n\n",
						"Launching External Editor ...");
				runTime.exec(new String[] {parentFrame.definedExternalEditorName, workFile.getAbsolutePath()});                			
			} 
			catch (IOException e1) {
				e1.printStackTrace();
				MessageLogger.showMessage(EditGeneratedSQLFileDialog.this, 
						"Problem launching external editor.",
						"Problem Launching External Editor",
						JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

	/**
	 * Class WindowClosingWindowAdapter
	 * 
	 * Window closing window adapter.
	 * 
	 * Capture the window closing event and dispose of the dialog.
	 * 
	 *
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		/**
		 * Window close shares disposeRoutine with the Close button and menu item, so unsaved
		 * changes prompt the same way.
		 */
		public void windowClosing(WindowEvent e) {
			disposeRoutine();
		}
	}
	
	/**
	 * Class UndoAllActionListener
	 * 
	 * Undo all action listener.
	 * 
	 *
	 */
	private final class UndoAllActionListener implements ActionListener {
		/**
		 * Undo all changes.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				// Undo everything.
				while (editSQLFileTextArea.getUndoManager().canUndo()) {
					// Undo repeats until the history is empty. The menu items are refreshed once
					// afterwards.
					editSQLFileTextArea.getUndoManager().undo();
				}
				
				// Update the edit undo / redo menu items.
				updateEditMenuUndoRedoMenuItems();
			} 
			catch (CannotUndoException ex) {
				
			}
		}
	}

	/**
	 * Class RedoAllActionListener
	 * 
	 * Redo all action listener.
	 * 
	 */
	private final class RedoAllActionListener implements ActionListener {
		/**
		 * Redo all changes.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				// Redo repeats until nothing is left to redo.
				while (editSQLFileTextArea.getUndoManager().canRedo()) {
					editSQLFileTextArea.getUndoManager().redo();

					// Update the undo / redo menu items.
					updateEditMenuUndoRedoMenuItems();
				}
				
				// Update the edit undo / redo menu items.
				updateEditMenuUndoRedoMenuItems();
			} 
			catch (CannotRedoException ex) {
				
			}
		}
	}	

	/**
	 * Class InitialiseUndoActionListener
	 * 
	 * Initialise undo action listener.
	 * 
	 *
	 */
	private final class InitialiseUndoActionListener implements ActionListener {
		/**
		 * Initialise undo.
		 */
		public void actionPerformed(ActionEvent e) {
			// This clears both the undo and redo history but leaves the text unchanged. Change
			// detection against originalSQLText is unaffected.
			editSQLFileTextArea.getUndoManager().discardAllEdits();
			
			// Update the edit undo / redo menu items.
			updateEditMenuUndoRedoMenuItems();
		}
	}	
		
	/**
	 * Class UndoActionListener
	 * 
	 * Undo action listener.
	 * 
	 *
	 */
	private final class UndoActionListener implements ActionListener {
		/**
		 * Undo the last undoable action.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				// The canUndo guard avoids calling undo on an empty history.
				if (editSQLFileTextArea.getUndoManager().canUndo()) {
					editSQLFileTextArea.getUndoManager().undo();
					
					// Update the edit undo / redo menu items.
					updateEditMenuUndoRedoMenuItems();
				}
			} 
			catch (CannotRedoException ex) {
				
			}
		}
	}	
	
	/**
	 * Class RedoActionListener
	 * 
	 * Redo action listener.
	 * 
	 */
	private final class RedoActionListener implements ActionListener {
		/**
		 * Redo the last redoable action.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				if (editSQLFileTextArea.getUndoManager().canRedo()) {
					editSQLFileTextArea.getUndoManager().redo();

					// Update the edit undo / redo menu items.
					updateEditMenuUndoRedoMenuItems();
				}
			} 
			catch (CannotRedoException ex) {
				
			}
		}
	}
	
	/**
	 * Class FindActionListener
	 * 
	 * Find action listener.
	 * 
	 *
	 */
	private final class FindActionListener implements ActionListener {
		/**
		 * Find specific text.
		 */
		public void actionPerformed(ActionEvent e) {
			// Find and Find Next make the same helper call, so the two buttons behave identically.
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editSQLFileTextArea);
		}
	}

	/**
	 * Class FindNextActionListener
	 * 
	 * Find next action listener.
	 * 
	 *
	 */
	private final class FindNextActionListener implements ActionListener {
		/**
		 * Find next instance of text.
		 */
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findAction(parentFrame, findTextField, matchCaseCheckBox, editSQLFileTextArea);
		}
	}

	/**
	 * Class FindPreviousActionListener
	 * 
	 * Find previous action listener.
	 * 
	 *
	 */
	private final class FindPreviousActionListener implements ActionListener {
		/**
		 * Find previous instance of text.
		 */
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findPreviousAction(parentFrame, findTextField, matchCaseCheckBox, editSQLFileTextArea);
		}
	}
	
	/**
	 * Class FindFirstActionListener
	 * 
	 * Find first action listener.
	 * 
	 *
	 */
	private final class FindFirstActionListener implements ActionListener {
		/**
		 * Find the first instance of the string being searched.
		 */
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findFirstAction(parentFrame, findTextField, matchCaseCheckBox, editSQLFileTextArea);
		}
	}
	
	/**
	 * Class FindLastActionListener
	 * 
	 * Find last action listener.
	 * 
	 *
	 */
	private final class FindLastActionListener implements ActionListener {
		/**
		 * Find the the last occurrence of the string being searched.
		 */
		public void actionPerformed(ActionEvent e) {
			FindHelperFunctions.findLastAction(parentFrame, findTextField, matchCaseCheckBox, editSQLFileTextArea);
		}
	}
	
	/**
	 * Class RemoveBlankEntriesActionListener
	 * 
	 * Remove blank entries action listener.
	 * 
	 *
	 */
	private final class RemoveBlankEntriesActionListener implements ActionListener {
		/**
		 * Remove blank entries from the text area.
		 */
		public void actionPerformed(ActionEvent e) {
			// Removing blank entries changes the text, so the undo and redo menu items are
			// refreshed afterwards.
			RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(editSQLFileTextArea);
			
			// Update the edit undo / redo menu items.
			updateEditMenuUndoRedoMenuItems();
		}
	}
	
	/**
	 * Class EditGeneratedSQLFileTextAreaKeyListener
	 * 
	 * Edit generated SQL file text area key listener.
	 * 
	 *
	 */
	private final class EditGeneratedSQLFileTextAreaKeyListener extends KeyAdapter {
		/**
		 * Typing changes the undo history with no other notification here. Each key release
		 * refreshes the menu bar undo and redo items.
		 */
		public void keyReleased(KeyEvent e) {
			// Update the undo / redo menu items.
			updateEditMenuUndoRedoMenuItems();
		}
	}
	
	/**
	 * Class EditGeneratedSQLFileTextAreaMouseListener
	 * 
	 * Edit generated SQL file text area mouse listener.
	 * 
	 *
	 */
	private final class EditGeneratedSQLFileTextAreaMouseListener extends MouseAdapter {
		/**
		 * Process mouse event on text field.
		 */
		public void mouseReleased(MouseEvent e) {
			if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
				ClassLoader classLoader = this.getClass().getClassLoader();
				
				// The popup is rebuilt on every trigger. Its enabled states and its external
				// editor and selection items therefore reflect the state at the moment it opens.
				JPopupMenu fieldPopupMenu = new JPopupMenu();
				
				FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
				undoMenuItem.addActionListener(new UndoActionListener());
				undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
				undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
				
				// Popup items are separate objects from the menu bar items. Their enabled state is
				// read from the undo manager here and is not kept up to date by
				// updateEditMenuUndoRedoMenuItems.
				undoMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canUndo());
						
				fieldPopupMenu.add(undoMenuItem);
				fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
				undoAllMenuItem.addActionListener(new UndoAllActionListener());
				undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
				undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
				
				undoAllMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canUndo());
						
				fieldPopupMenu.add(undoAllMenuItem);
				fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
				redoMenuItem.addActionListener(new RedoActionListener());
				redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
				redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
				
				redoMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canRedo());
						
				fieldPopupMenu.add(redoMenuItem);
				fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
				redoAllMenuItem.addActionListener(new RedoAllActionListener());
				redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
				redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
				
				redoAllMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canRedo());
						
				fieldPopupMenu.add(redoAllMenuItem);
				fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
				initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
				initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
				initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK + ActionEvent.ALT_MASK));
				
				// Clear Undo is enabled when either the undo or the redo history is non-empty.
				initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
						
				fieldPopupMenu.add(initialiseUndoMenuItem);
				fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
				
				FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
				removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
				removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
				removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
				
				fieldPopupMenu.add(removeBlankEntriesMenuItem);
				
				// If a suitable external editor is available, include the externally edit menu option.
				if (!parentFrame.definedExternalEditorName.equals("")) {											
					// Add the selected text menu item if there is selected text.
					if (editSQLFileTextArea.getSelectedText() != null && !editSQLFileTextArea.getSelectedText().trim().equals("")) {
						fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
						
						FindDuplicatesJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesJMenuItem("Export Selection To External Editor");
						externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener());
						externallyEditSelectedTextMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExternallyEditSelection16.gif"));
						externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
						
						fieldPopupMenu.add(externallyEditSelectedTextMenuItem);					
					}
					
					fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
					
					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener());
					externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
					
					fieldPopupMenu.add(externallyEditTextMenuItem);							
				}
				
		        fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
		        
		        FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
				reloadMenuItem.addActionListener(new ReloadFileActionListener());
				reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
				reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
				
				fieldPopupMenu.add(reloadMenuItem);
		        
		        fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
		        
		        FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
				saveMenuItem.addActionListener(new SaveActionListener());
				saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
				saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
				
				fieldPopupMenu.add(saveMenuItem);
				
		        fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
		        
		        FindDuplicatesJMenuItem saveAsMenuItem = new FindDuplicatesJMenuItem("Save As ...");
				saveAsMenuItem.setFocusable(false);
				saveAsMenuItem.addActionListener(new SaveAsActionListener());
				
				fieldPopupMenu.add(saveAsMenuItem);
				
		        fieldPopupMenu.add(new FindDuplicatesMenuSeparator());
		        
		        FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
				closeMenuItem.addActionListener(new CloseActionListener());
				closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
				closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
				
				fieldPopupMenu.add(closeMenuItem);
		        
		        // Only show the popup menu if there are menu items available.
		        if (fieldPopupMenu.getComponentCount() < 1) {
		        	return;
		        }
		        
				// Show the field popup menu under the mouse cursor.
		        JComponent component = (JComponent)e.getSource();				        
				fieldPopupMenu.show(component, e.getX(), e.getY());
			}
		}
	}
	
	/**
	 * Class ReloadFileActionListener
	 * 
	 * Reload file action listener.
	 * 
	 *
	 */
	private final class ReloadFileActionListener implements ActionListener {
		/**
		 * @param e The ActionEvent.
		 */
		public void actionPerformed(ActionEvent e) {
			// Check to see if the current text area text is different.
			if (!editSQLFileTextArea.getText().equals(originalSQLText)) {
				// Ask the user for permission to discard changes.
				int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(EditGeneratedSQLFileDialog.this,
						"Discard changes ?", "Discard Changes ?",
						JOptionPane.YES_NO_OPTION);
				
				// Only YES_OPTION goes ahead; any other returned value cancels the reload. This
				// check compares the text exactly, while Close compares trimmed text. For example,
				// adding only a trailing newline prompts on Reload but closes without asking.
				if (optionChosen != JOptionPane.YES_OPTION) {
					return;
				}
			}
			
			// Reload the file from disk.
			MessageLogger.showTimedMessage(parentFrame, "File reloading ...", "File Reloading ...");
				
			// openSQLFileAction shows its own message on failure and returns before touching the
			// text area or baseline, so the current text stays as it was.
			if (!openSQLFileAction(sqlFileName)) {
				return;
			}
			
			MessageLogger.showTimedMessage(parentFrame, "File reloaded ok.", "File Reloaded Ok");
		}
	}

	/**
	 * Class CloseActionListener
	 * 
	 * Close action listener.
	 * 
	 *
	 */
	private final class CloseActionListener implements ActionListener {
		/** 
		 * @param e The ActionEvent.
		 */
		public void actionPerformed(ActionEvent e) {
			disposeRoutine();
		}
	}

	/**
	 * Class SaveActionListener
	 * 
	 * Save action listener.
	 * 
	 *
	 */
	private final class SaveActionListener implements ActionListener {
		/**
		 * Save the file. Only allows one copy to be saved. 
		 * If a previous file exists, it will be overwritten.
		 */
		public void actionPerformed(ActionEvent e) {
			saveAction();
		}
	}
	
	/**
	 * Class SaveAsActionListener
	 * 
	 * Save as action listener.
	 * 
	 *
	 */
	private final class SaveAsActionListener implements ActionListener {
		/**
		 * Save file menu item.		
		 */
		public void actionPerformed(ActionEvent e) {	
			saveAsAction();
		}
	}

	private FindDuplicatesTextArea editSQLFileTextArea = null;
	
	private String sqlFileName; // SQL file name.
	/**
	 * Null until the first successful open.
	 */
	private String originalSQLText; // The original text from the file. 
	private FindDuplicatesTextField findTextField;
	private FindDuplicatesCheckBox matchCaseCheckBox;
	
	private final FindDuplicatesJFrame parentFrame;
	
	private final String callingModule;
	
	private FindDuplicatesJMenuItem undoAllMenuItem;
	private FindDuplicatesJMenuItem redoAllMenuItem;
	private FindDuplicatesJMenuItem initialiseUndoMenuItem;
	private FindDuplicatesJMenuItem redoMenuItem;
	private FindDuplicatesJMenuItem undoMenuItem;

	/**
	 * Constructor
	 * 
	 */
	public EditGeneratedSQLFileDialog(FindDuplicatesJFrame parentFrame, String fileName, String callingModule) {
		// The dialog is modal, so setVisible(true) at the end of the constructor blocks until the
		// dialog is closed.
		super(parentFrame, callingModule + " - Edit SQL File", true);
		
		this.parentFrame = parentFrame;
		this.sqlFileName = fileName;
		this.callingModule = callingModule;	
		
		setLayout(new BorderLayout());
		
        FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
        FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
        
        JMenuBar menuBar = new JMenuBar();
        
        ClassLoader classLoader = this.getClass().getClassLoader();
        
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
        
        // The undo and redo items are kept as fields so updateEditMenuUndoRedoMenuItems can enable
        // and disable them later.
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
		initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK + ActionEvent.ALT_MASK));
		
        editMenu.add(initialiseUndoMenuItem);
        editMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
		removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
		removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
		removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
		
		editMenu.add(removeBlankEntriesMenuItem);
        
        editMenu.add(new FindDuplicatesMenuSeparator());
               				        
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        setJMenuBar(menuBar);
		
		JPanel centerPanel = new JPanel(new GridLayout(1,1));
		
		// This label is only used for its foreground colour in the border title.
		FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
		
		// The text area must exist before openSQLFileAction runs below, because loading writes
		// straight into it.
		editSQLFileTextArea = new FindDuplicatesTextArea("", 15, 15);
		editSQLFileTextArea.setToolTipText(null);
		FindDuplicatesJScrollPane editSQLFileTextAreaScrollPane = new FindDuplicatesJScrollPane(editSQLFileTextArea);
		
		editSQLFileTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		editSQLFileTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);		
		editSQLFileTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
				
		editSQLFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "SQL File " + fileName,
        		TitledBorder.LEFT,
        		TitledBorder.TOP, new Font(editSQLFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));
		
		editSQLFileTextArea.setEditable(true);		
		editSQLFileTextArea.addMouseListener(new EditGeneratedSQLFileTextAreaMouseListener());
		editSQLFileTextArea.addKeyListener(new EditGeneratedSQLFileTextAreaKeyListener());
        editSQLFileTextArea.setCaretPosition(0);
        				
		centerPanel.add(editSQLFileTextAreaScrollPane);
		
		// The wait cursor covers the file load. It is reset only when the load succeeds.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		// If the file cannot be opened, the constructor returns before the find panel, window
		// listener and setVisible. The dialog is then never shown, and findTextField and
		// matchCaseCheckBox stay unset.
		if (!openSQLFileAction(fileName)) {
			return;
		}
		
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
        // Find panel.
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        // Add a label on the left.
        southPanel.add(new FindDuplicatesBoldJLabel("Find"));
        
        // Add a text field on the left.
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
        
        FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton("Save As ...");
        saveAsButton.setMnemonic('A');
        saveAsButton.addActionListener(new SaveAsActionListener());
        southPanel.add(saveAsButton);
                     
        FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic('C');
        closeButton.addActionListener(new CloseActionListener());
        southPanel.add(closeButton);
                      
        add("Center", centerPanel);
        add("South", southPanel);

        // Closing must do nothing by default so that WindowClosingWindowAdapter can route the
        // close through disposeRoutine and its discard prompt. Any other close operation would let
        // the window go without asking.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());
		
		// Set the size to the maximum desktop size - 40.
		int width = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		// With the further 20 subtracted in setSize, the dialog ends up 60 pixels smaller than the
		// screen each way. For example, 1920 x 1080 gives 1860 x 1020.
		int height = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
		
		// Finally set the size of the dialog.
		setSize(width - 20, height - 20);
		setLocationRelativeTo(parentFrame);
		setVisible(true);
	}
	
	/**
	 * Save routine. Only allows one copy to be saved. 
	 * If a previous file exists, it will be overwritten.
	 */
	private void saveAction() {
		// Check that the file is writable.
		if (new File(sqlFileName).exists()) {
			// The writable and readable checks apply only to an existing file. A new path goes
			// straight to the write.
			if (!(new File(sqlFileName).canWrite())) {
				MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
						THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + sqlFileName + "'" + "." + "\n\n" + "The file is not writable.",
						ERROR_WRITING_TO_FILE,
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		
		// Check whether we can read from the file.
		if (new File(sqlFileName).exists()) {
			if (!(new File(sqlFileName).canRead())) {
				MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
						THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + sqlFileName + "'" + "." + "\n\n" + "The file is not readable.",
						ERROR_WRITING_TO_FILE,
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
			
		// Replace the file's contents with the text area as it stands, with no \n to \r\n conversion
		// as done for the external editor copy.
		if (!BossCatWriteFile.replaceTextInFile(sqlFileName, editSQLFileTextArea.getText())) {
			MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
					THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + sqlFileName + "'" + ".",
					ERROR_WRITING_TO_FILE,
					JOptionPane.ERROR_MESSAGE);
			return;
		}
				
		// The baseline is only updated after a successful write. A failed save therefore still
		// counts as unsaved changes for Reload and Close.
		MessageLogger.showTimedMessage(parentFrame, "SQL file saved ok.", "SQL File Saved OK.");
		
		// Set the original SQL text to the current text.
        originalSQLText = editSQLFileTextArea.getText();
	}

	/**
	 * Close routine.
	 */
	private void disposeRoutine() {
		// Check to see the original and displayed SQL text are the same.
		if (!editSQLFileTextArea.getText().trim().equals(originalSQLText.trim())) {
			// Ask the user for permission to discard changes.
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
				"Discard changes ?", "Discard Changes ?",
				JOptionPane.YES_NO_OPTION);
			
			// Only YES_OPTION disposes the dialog; any other returned value keeps it open. Text and
			// baseline are trimmed before the comparison, so whitespace-only changes at either end
			// close without a prompt.
			if (optionChosen != JOptionPane.YES_OPTION) {
				return;
			}
		}
		
		dispose();
	}
	
	/**
	 * Open SQL file.
	 * 
     * @param sqlFileName The SQL file to open.
     */
    private boolean openSQLFileAction(String sqlFileName) {
    	// The checks run in order (exists, readable, not a directory), and the first failure shows
    	// its message and returns false.
    	File sqlFile = new File(sqlFileName);
		
		// See if the file exists.
		if (!sqlFile.exists()) {
			MessageLogger.showMessage(this,
					"File :-\n\n" + sqlFileName + "\n\n" + " does not exist.",
					BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()),
					JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		else {
			// See if we can read the file.
			if (!sqlFile.canRead()) {
				MessageLogger.showMessage(this,
						"File :-\n\n" + sqlFileName + "\n\n" + 
						"exists but cannot be read.",
						"File Cannot Be Read", 
						JOptionPane.INFORMATION_MESSAGE);
				return false;
			}
			else {
				// Check to see if the file is a directory, not a file.
				if (sqlFile.isDirectory()) {
					MessageLogger.showMessage(this,
							"File :-\n\n" + sqlFileName + "\n\n" + 
							"Is a directory, not a file.",
							"Directory Not File", 
							JOptionPane.INFORMATION_MESSAGE);
					return false;
				}
			}
		}
		
		// Warn on very large files.
		if (sqlFile.length() > 128000000L) {
			// This is only a warning; loading continues regardless of size.
			MessageLogger.showMessage(this,
					"File :-\n\n" + sqlFileName + "\n\n" + 
					" might be too big to load.\n\n" +
					"You might wish to view / edit the file with another program, such as a file viewer,\n" +
					"editor or word processor.\n\n" +
					"However, " + callingModule + " will try to load the file.\n\n",
					"Large SQL File", 
					JOptionPane.INFORMATION_MESSAGE);
		}
		
		// originalSQLText becomes the baseline that Reload and Close compare against. It is set
		// here on load, and again after a successful Save or Save As.
		originalSQLText = BossCatReadFile.readWholeFileIntoString(sqlFileName);
		
		// Check we haven't read too much!
		if (originalSQLText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
			// The file length check above is in bytes, but this limit is in String characters. A
			// file of 130000000 single-byte characters triggers the warning and is cut to its
			// first 128000000 characters. The note is appended to the baseline itself, so a
			// truncated file that is left unedited does not count as changed.
			originalSQLText = originalSQLText.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n\n" +
			"Further SQL exists, but cannot be loaded.\n";
		}
		
		// The undo history is cleared right after the text is set. Whatever setText recorded is
		// discarded along with earlier edits, so Undo cannot step back into previously loaded
		// text.
		editSQLFileTextArea.setText(originalSQLText);
        editSQLFileTextArea.setCaretPosition(0);
        
        // Discard any edits.
        editSQLFileTextArea.getUndoManager().discardAllEdits();
        
        // Give the text area the focus.
        editSQLFileTextArea.requestFocus();
        
		return true;
	}
	
	/**
	 * Save as action.	
	 */
	private void saveAsAction() {
		String sqlFilesDirectory = "";
		sqlFilesDirectory = parentFrame.systemGeneratedSQLFilesDirectory;
		
		// Use a file browser.
		JFileChooser chooser = new JFileChooser(sqlFilesDirectory);     
		// The chooser opens in the generated SQL files directory, with the current file name
		// preselected.
		chooser.setSelectedFile(new File(sqlFileName));
		
		int returnVal = chooser.showSaveDialog(this);
		
		// Cancelling or closing the chooser saves nothing.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// If the file exists, ask the user to overwrite it.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
				int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
						ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE,
						OVERWRITE_EXISTING_FILE,
						JOptionPane.YES_NO_OPTION);
				
				// As with the discard prompts, this one proceeds only on YES_OPTION. Any other
				// returned value leaves the existing file untouched.
				if (optionChosen != JOptionPane.YES_OPTION) {
					return;
				}
			}
			
			// Check that the file is writable.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
				if (!(new File(chooser.getSelectedFile().getAbsolutePath()).canWrite())) {
					MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
							THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" + "The file is not writable.",
							ERROR_WRITING_TO_FILE,
							JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
			
			// Check whether we can read from the file.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
				if (!(new File(chooser.getSelectedFile().getAbsolutePath()).canRead())) {
					MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
							THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" + "The file is not readable.",
							ERROR_WRITING_TO_FILE,
							JOptionPane.ERROR_MESSAGE);
					return;
				}
			}

			// Output the text to file. 
			if (!BossCatWriteFile.replaceTextInFile(chooser.getSelectedFile().getAbsolutePath(), editSQLFileTextArea.getText())) {
				MessageLogger.showMessage(EditGeneratedSQLFileDialog.this,
						THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".",
						ERROR_WRITING_TO_FILE,
						JOptionPane.ERROR_MESSAGE);
				return;				
			}
					
			// After a successful Save As, sqlFileName follows the chosen file with backslashes
			// turned into slashes. For example, C:\sql\a.sql becomes C:/sql/a.sql. Later Save and
			// Reload use this new path. The scroll pane border title keeps the name given at
			// construction.
			MessageLogger.showTimedMessage(parentFrame, "SQL file saved ok.", "SQL File Saved Ok");
			
			// Set the sqlFileName to the new name, if needed.
			sqlFileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			
			// Set the original SQL text to the current text.
            originalSQLText = editSQLFileTextArea.getText();
		}
	}
	
	/**
	 * Method updateEditMenuUndoRedoMenuItems
	 * 
	 * Update the edit menu undo / redo menu items.
	 * 
	 */
	private void updateEditMenuUndoRedoMenuItems() {
		// All five menu bar items are fields assigned in the constructor. This is called after
		// every action that changes the undo history. Undo and Undo All share canUndo, and Redo
		// and Redo All share canRedo.
		undoMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canUndo());				
		redoMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canRedo());
		
		undoAllMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canUndo());				
		redoAllMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canRedo());
		
		initialiseUndoMenuItem.setEnabled(editSQLFileTextArea.getUndoManager().canUndo() || editSQLFileTextArea.getUndoManager().canRedo());
	}

}
