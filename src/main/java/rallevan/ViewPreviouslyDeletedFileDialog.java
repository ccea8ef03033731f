/*
 * Opens a text file of previously deleted records in an editable area. The user can search it,
 * undo and redo edits, hand the text to an external editor, save it back over the same path, and
 * close it, with a prompt when there are unsaved changes. The constructor builds the menus, text
 * area and find bar, loads the file through openPreviouslyDeletedResultsFileAction, and shows the
 * dialog only when loading succeeds. The loaded text is kept in
 * originalPreviouslyDeletedResultsFileText as the baseline that disposeRoutine and
 * updateEditMenuUndoRedoMenuItems compare the area's text against, and saveAction refreshes it
 * after a good write. The inner listener classes are thin adapters that send menu, popup, button,
 * key and window events to these shared methods and to the text area's undo manager.
 */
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
import java.awt.event.InputEvent;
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
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

//Dialog to view and edit a possibly large text file.
public class ViewPreviouslyDeletedFileDialog extends FindDuplicatesJDialog {
    
    /*
     * Inner classes
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter {
        
        /**
         * Sends the title-bar close through disposeRoutine. This works because the constructor
         * sets DO_NOTHING_ON_CLOSE, so the window is disposed only when the text matches the
         * baseline or the user confirms discarding changes.
         */
        @Override
        public void windowClosing( WindowEvent event ) {
            
            disposeRoutine();
            
        }
        
    }
    
    /**
     * Rolls the text back to the oldest state the undo manager still holds, which is the loaded
     * text or the state at the last Clear Undo. The menu items and title are refreshed once after
     * the whole loop, not after each step.
     */
    private final class UndoAllActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            try {
                
                // canUndo is tested before every step. With an empty history the body never runs
                // and only the refresh below happens; with three recorded edits it undoes three
                // times and then stops.
                while ( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() ) {
                    
                    editPreviouslyDeletedResultsFileTextArea.getUndoManager().undo();
                    
                } // end while ( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() ) {
                
                // The refresh also rebuilds the border title. After undoing back to exactly the
                // loaded text, the changed marker is dropped.
                updateEditMenuUndoRedoMenuItems();
                
            } // end try {
            catch ( CannotUndoException exception ) {
            } // end catch ( CannotUndoException exception ) {
            
        }
        
    }
    
    /**
     * Does the reverse of Undo All and reapplies every edit still on the redo side, in order. For
     * example, after three single undos it redoes all three. It then refreshes the menus and title
     * once.
     */
    private final class RedoAllActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            try {
                
                while ( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() ) {
                    
                    editPreviouslyDeletedResultsFileTextArea.getUndoManager().redo();
                    
                } // end while ( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() ) {
                
                updateEditMenuUndoRedoMenuItems();
                
            } // end try {
            catch ( CannotRedoException exception ) {
            } // end catch ( CannotRedoException exception ) {
            
        }
        
    }
    
    /**
     * Discards the recorded history without touching the text, so the refresh that follows
     * disables Undo, Redo and both All items. The changed marker still depends only on the text
     * compared with the baseline, so an edited text stays marked even though it can no longer be
     * undone.
     */
    private final class InitialiseUndoActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            editPreviouslyDeletedResultsFileTextArea.getUndoManager().discardAllEdits();
            updateEditMenuUndoRedoMenuItems();
            
        }
        
    }
    
    /**
     * Undoes one step, guarded by canUndo. A press with nothing to undo does nothing and leaves
     * the menus as they are.
     */
    private final class UndoActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            try {
                
                if ( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() ) {
                    
                    editPreviouslyDeletedResultsFileTextArea.getUndoManager().undo();
                    updateEditMenuUndoRedoMenuItems();
                    
                } // end if ( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() ) {
                
            } // end try {
            catch ( CannotRedoException exception ) {
            } // end catch ( CannotRedoException exception ) {
            
        }
        
    }
    
    /**
     * Redoes one step, with the same kind of guard as single undo. The menus are refreshed only
     * when a redo actually ran.
     */
    private final class RedoActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            try {
                
                if ( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() ) {
                    
                    editPreviouslyDeletedResultsFileTextArea.getUndoManager().redo();
                    updateEditMenuUndoRedoMenuItems();
                    
                } // end if ( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() ) {
                
            } // end try {
            catch ( CannotRedoException exception ) {
            } // end catch ( CannotRedoException exception ) {
            
        }
        
    }
    
    /**
     * The five find listeners each pass the same four arguments to FindHelperFunctions: the owning
     * frame, the search field, the match-case box and the text area to search. If any of these
     * fields is replaced, keep all five calls in step.
     */
    private final class FindActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            // findTextField and matchCaseCheckBox are created only after the file loads. These
            // listeners are attached only to buttons built in that same later part of the
            // constructor, so both fields are set before any find action can run.
            FindHelperFunctions.findAction( parentFrame, findTextField, matchCaseCheckBox, editPreviouslyDeletedResultsFileTextArea );
            
        }
        
    }
    
    private final class FindNextActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            FindHelperFunctions.findAction( parentFrame, findTextField, matchCaseCheckBox, editPreviouslyDeletedResultsFileTextArea );
            
        }
        
    }
    
    private final class FindPreviousActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            FindHelperFunctions.findPreviousAction( parentFrame, findTextField, matchCaseCheckBox, editPreviouslyDeletedResultsFileTextArea );
            
        }
        
    }
    
    private final class FindFirstActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent event ) {
            
            FindHelperFunctions.findFirstAction( parentFrame, findTextField, matchCaseCheckBox, editPreviouslyDeletedResultsFileTextArea );
            
        }
        
    }
    
    private final class FindLastActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent event ) {
            
            FindHelperFunctions.findLastAction( parentFrame, findTextField, matchCaseCheckBox, editPreviouslyDeletedResultsFileTextArea );
            
        }
        
    }
    
    /**
     * Removes blank entries from the text area in place. It then refreshes the menus and title, so
     * the undo states and the changed marker match the altered text straight away and not only at
     * the next key release.
     */
    private final class RemoveBlankEntriesActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent event ) {
            
            RemoveBlankEntriesFromTextArea.removeBlankEntriesAction( editPreviouslyDeletedResultsFileTextArea );
            updateEditMenuUndoRedoMenuItems();
            
        }
        
    }
    
    /**
     * Refreshes the edit menu and title after every key release, which is how typing marks the
     * title as changed. Each refresh compares the whole text with the baseline, so its cost grows
     * with the size of the loaded file.
     */
    private final class EditPreviouslyDeletedResultsFileTextAreaKeyListener extends KeyAdapter {
        
        @Override
        public void keyReleased( KeyEvent event ) {
            
            updateEditMenuUndoRedoMenuItems();
            
        } // end public void keyReleased( KeyEvent event ) {
        
    } // end private final class EditPreviouslyDeletedResultsFileTextAreaKeyListener extends KeyAdapter {
    
    /**
     * Builds a new popup on each qualifying release. Each item's enabled state is read from the
     * undo manager at that moment, because updateEditMenuUndoRedoMenuItems only updates the
     * menu-bar items held in fields, not these.
     */
    private final class EditPreviouslyDeletedResultsFileTextAreaMouseListener extends MouseAdapter {
        
        @Override
        public void mouseReleased( MouseEvent e ) {
            
            // X11 reports the popup trigger on the press, not the release, so the right button is
            // accepted here as well.
            if ( e.isPopupTrigger() || SwingUtilities.isRightMouseButton( e ) ) {
                
                FindDuplicatesJMenuItem menuItem;
                JPopupMenu popup;
                ClassLoader classLoader = getClass().getClassLoader();
                
                popup = new JPopupMenu();
                
                /*
                 * Edit menu
                 */
                menuItem = new FindDuplicatesJMenuItem( "Undo" );
                menuItem.addActionListener( new UndoActionListener() );
                menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Undo16.gif" ) );
                menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK ) ); // ctrl z.
                // Undo and Undo All are enabled by canUndo, and Redo and Redo All below by
                // canRedo. These are the same rules updateEditMenuUndoRedoMenuItems applies to the
                // menu bar, so both menus agree at the moment the popup opens.
                menuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() );
                popup.add( menuItem );
                
                menuItem = null;
                
                popup.add( new FindDuplicatesMenuSeparator() );
                
                menuItem = new FindDuplicatesJMenuItem(
                        "Undo All" );
                menuItem.addActionListener(
                        new UndoAllActionListener() );
                menuItem.setIcon(
                        GeneralUseFunctions.getIcon(
                                classLoader,
                                "com/cydario/ui/icons/UndoAll16.gif" ) );
                menuItem.setAccelerator(
                        KeyStroke.getKeyStroke(
                                KeyEvent.VK_Z,
                                ( InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK ) ) ); // ctrl shift z.
                menuItem.setEnabled(
                        editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() );
                popup.add(
                        menuItem );
                
                menuItem = null;
                
                popup.add( new FindDuplicatesMenuSeparator() );
                
                menuItem = new FindDuplicatesJMenuItem( "Redo" );
                menuItem.addActionListener( new RedoActionListener() );
                menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Redo16.gif" ) );
                menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK ) ); // ctrl y.
                menuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() );
                popup.add( menuItem );
                
                menuItem = null;
                
                popup.add( new FindDuplicatesMenuSeparator() );
                
                menuItem = new FindDuplicatesJMenuItem( "Redo All" );
                menuItem.addActionListener( new RedoAllActionListener() );
                menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RedoAll16.gif" ) );
                menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ( InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK ) ) ); // ctrl shift y.
                menuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() );
                popup.add( menuItem );
                
                menuItem = null;
                
                popup.add( new FindDuplicatesMenuSeparator() );
                
                menuItem = new FindDuplicatesJMenuItem( "Clear Undo" );
                menuItem.addActionListener( new InitialiseUndoActionListener() );
                menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif" ) );
                menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_U, ( InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK | InputEvent.ALT_DOWN_MASK ) ) ); // ctrl shift alt u.
                // Clear Undo is offered when either direction of the history has entries. The
                // non-short-circuit | runs both getters, which gives the same result as || for
                // these two boolean calls.
                menuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() |
                        editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() );
                popup.add( menuItem );
                
                menuItem = null;
                
                popup.add( new FindDuplicatesMenuSeparator() );
                
                menuItem = new FindDuplicatesJMenuItem( "Remove Blank Entries" );
                menuItem.addActionListener( new RemoveBlankEntriesActionListener() );
                menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif" ) );
                menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK ) ); // ctrl b.
                // Remove Blank Entries gets no setEnabled call, so the popup offers it whatever
                // the undo state or the content.
                popup.add( menuItem );
                
                // The external-editor items appear only when the parent frame has a non-empty
                // editor name. Otherwise the popup goes straight from Remove Blank Entries to
                // Save.
                if ( !parentFrame.definedExternalEditorName.equals( "" ) ) {
                    
                    /*
                     * Externally edit selected text
                     */
                    if ( ( editPreviouslyDeletedResultsFileTextArea.getSelectedText() != null ) &&
                            !editPreviouslyDeletedResultsFileTextArea.getSelectedText().trim().equals( "" ) ) {
                        
                        // The selection item needs a selection that is not just whitespace.
                        // getSelectedText is null when nothing is selected, and a selection of
                        // three spaces trims to empty, so in both cases only the whole-text item
                        // below is offered.
                        popup.add( new FindDuplicatesMenuSeparator() );
                        
                        menuItem = new FindDuplicatesJMenuItem( "Export Selection To External Editor" );
                        menuItem.addActionListener( new ExternallyEditSelectedTextActionListener() );
                        menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/ExternallyEditSelection16.gif" ) );
                        popup.add( menuItem );
                        
                        menuItem = null;
                        
                    } // end if ( ( editPreviouslyDeletedResultsFileTextArea.getSelectedText() != null ) &&
                    
                    // The whole-text export item is added whenever an editor name is set, with or
                    // without a selection, so there is always a route to the external editor once
                    // one is configured.
                    popup.add( new FindDuplicatesMenuSeparator() );
                        
                    /*
                     * Externally edit all text
                     */
                    FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                    externallyEditTextMenuItem.addActionListener( new ExternallyEditTextActionListener() );
                    popup.add( externallyEditTextMenuItem );
                    
                } // if ( !parentFrame.definedExternalEditorName.equals( "" ) ) {
                    
                menuItem = null;
                
                /*
                 * Save
                 */
                popup.add( new FindDuplicatesMenuSeparator() );
                
                // Save and Close use the same listener classes as the File menu and the bottom
                // buttons. All three routes therefore share saveAction and disposeRoutine and
                // their checks and prompts.
                menuItem = new FindDuplicatesJMenuItem( "Save" );
                menuItem.addActionListener( new SaveActionListener() );
                menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Save16.gif" ) );
                menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK ) ); // ctrl s.
                popup.add( menuItem );
                
                menuItem = null;
                
                /*
                 * Close window
                 */
                popup.add( new FindDuplicatesMenuSeparator() );
                
                menuItem = new FindDuplicatesJMenuItem( "Close" );
                menuItem.addActionListener( new CloseActionListener() );
                menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Close16.gif" ) );
                menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK ) ); // ctrl c.
                popup.add( menuItem );
                
                menuItem = null;
                
                if ( popup.getComponentCount() < 1 ) {
                    
                    return;
                    
                }
                
                // The source can be cast to JComponent because this listener is added only to the
                // text area. The popup is shown at the release point, in that component's
                // coordinates.
                JComponent component = ( JComponent ) e.getSource();
                
                popup.show( component, e.getX(), e.getY() );
                
            } // end if ( e.isPopupTrigger() ) {
            
        } // end public void mouseReleased( MouseEvent e ) {
        
    } // end private final class EditPreviouslyDeletedResultsFileTextAreaMouseListener extends MouseAdapter {
    
    private final class CloseActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            disposeRoutine();
            
        } // end public void actionPerformed( ActionEvent e ) {
        
    } // end private final class CloseActionListener implements ActionListener {
    
    private final class SaveActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            saveAction();
            
        }
        
    }
    
    /**
     * Writes the current selection to a newly named work file in the module's external-files
     * directory and starts the configured editor on it. Nothing in this listener reads that file
     * back, so changes made in the editor do not reach this dialog's text area.
     */
    private final class ExternallyEditSelectedTextActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            File file;
            String workFileName;
            Runtime runTime;
            // The selection is read once, before the file name is built. What gets written is the
            // text selected when the item was chosen, which the popup has already checked is not
            // blank.
            final String textToSave = editPreviouslyDeletedResultsFileTextArea.getSelectedText();
            
            // The name is the directory, a slash, a random integer and .txt. For example, a draw
            // of 12345 gives <dir>/12345.txt. Each export draws again, and a clash with an
            // existing file is handled by the exists and delete test that follows.
            workFileName = ExternalEditor.getModuleExternalFilesDirectory( parentFrame ) +
                    "/" +
                    Integer.toString( BossCatNumbers.getRandomIntegerInRange( 0, Integer.MAX_VALUE - 1 ) ) +
                    ".txt";
            
            // The file is used only if it is absent or can be deleted. Because the exists test
            // short-circuits, delete runs only when the name is already taken, and a failed delete
            // leads to the 'Unable to remove' message instead of a write.
            file = new File( workFileName );
            
            /*
             * Ensure any duplicate of random file name is removed
             */
            if ( !file.exists() ||
                    ( file.exists() && file.delete() ) ) {
                
                /*
                 * Write the selected text to the work file.
                 */
                if ( BossCatWriteFile.writeTextToFile( file.getAbsolutePath(), textToSave.replace( "\n", "\r\n" ) ) ) {
                    
                    /*
                     * Start the external editor
                     */
                    runTime = Runtime.getRuntime();
                    // Reached only after the write succeeded with every \n turned into \r\n, so
                    // "a\nb" is stored as "a\r\nb". The timed message is shown before exec is
                    // called, so the user gets feedback while the editor starts.
                    try {
                        
                        MessageLogger.showTimedMessage(
                                ViewPreviouslyDeletedFileDialog.this,
                                "Launching external editor ..." +
                                        "\n" +
                                        "\n",
                                "Launching External Editor ..." );
                        // The editor name and the absolute path are passed to Runtime.exec as two
                        // separate arguments. exec starts the editor without waiting for it to
                        // finish.
                        runTime.exec( new String[] { parentFrame.definedExternalEditorName, file.getAbsolutePath() } );
                        
                    } // end try {
                    catch ( IOException exception ) {
                        
                        // A launch failure is printed to the error stream and reported as an
                        // information message. The work file written above stays on disk.
                        exception.printStackTrace();
                        MessageLogger.showMessage(
                                ViewPreviouslyDeletedFileDialog.this,
                                "Problem launching external editor.",
                                "Problem Launching External Editor",
                                JOptionPane.INFORMATION_MESSAGE );
                        
                    } // end catch ( IOException exception ) {
                    
                } // if ( BossCatWriteFile.writeTextToFile( file.getAbsolutePath(), textToSave.replace( "\n", "\r\n" ) ) ) {
                else {
                    
                    // Reached when writing the work file failed. The message shows the absolute
                    // path so the user can find and remove the file by hand, as the message
                    // suggests.
                    MessageLogger.showMessage(
                            ViewPreviouslyDeletedFileDialog.this,
                            "Unable to write to file :" +
                                    "\n" +
                                    "\n" +
                                    file.getAbsolutePath() +
                                    "\n" +
                                    "\n" +
                                    "Try again or manually remove this file and start again.",
                            "Problem Writing To File",
                            JOptionPane.INFORMATION_MESSAGE );
                    
                } // end else
                    
            } // end if ( !file.exists() ||
            else {
                
                // Reached when the random name already existed and could not be deleted. Nothing
                // is written and no editor is started.
                MessageLogger.showMessage(
                        ViewPreviouslyDeletedFileDialog.this,
                        "Unable to remove a previously used copy of file :" +
                                "\n" +
                                "\n" +
                                file.getAbsolutePath() +
                                "\n" +
                                "\n" +
                                "Try again or manually remove this file.",
                        "Problem Removing Existing File",
                        JOptionPane.INFORMATION_MESSAGE );
                
            } // end else
                
        } // end public void actionPerformed( ActionEvent e ) {
        
    } // end private final class ExternallyEditSelectedTextActionListener implements ActionListener {
    
    /**
     * Follows the same sequence as the selection export but uses the entire text area, so it needs
     * no selection. What is written is the area's current contents, including edits not yet saved
     * to the records file.
     */
    private final class ExternallyEditTextActionListener implements ActionListener {
        
        @Override
        public void actionPerformed( ActionEvent e ) {
            
            File file;
            Runtime runTime;
            final String textToSave = editPreviouslyDeletedResultsFileTextArea.getText();
            
            // A new random name is drawn on each call, so exporting twice normally produces two
            // separate work files rather than overwriting the first.
            String workFileName = ExternalEditor.getModuleExternalFilesDirectory( parentFrame ) +
                    "/" +
                    Integer.toString( BossCatNumbers.getRandomIntegerInRange( 0, Integer.MAX_VALUE - 1 ) ) +
                    ".txt";
            
            file = new File( workFileName );
            
            /*
             * Ensure any duplicate of random file name is removed
             */
            if ( !file.exists() ||
                    ( file.exists() && file.delete() ) ) {
                
                /*
                 * Write the text to the work file.
                 */
                if ( BossCatWriteFile.writeTextToFile( file.getAbsolutePath(), textToSave.replace( "\n", "\r\n" ) ) ) {
                    
                    /*
                     * Start the external editor
                     */
                    runTime = Runtime.getRuntime();
                    try {
                        
                        MessageLogger.showTimedMessage(
                                ViewPreviouslyDeletedFileDialog.this,
                                "Launching external editor ..." +
                                        "\n" +
                                        "\n",
                                "Launching External Editor ..." );
                        // The editor name and the path go in separate array elements, so
                        // Runtime.exec treats the path as one argument even if it contains spaces.
                        runTime.exec( new String[] { parentFrame.definedExternalEditorName, file.getAbsolutePath() } );
                        
                    } // end try {
                    catch ( IOException exception ) {
                        
                        // As with the selection export, a failure to start the editor leaves the
                        // already written work file in place and only reports the problem.
                        exception.printStackTrace();
                        MessageLogger.showMessage(
                                ViewPreviouslyDeletedFileDialog.this,
                                "Problem launching external editor.",
                                "Problem Launching External Editor",
                                JOptionPane.INFORMATION_MESSAGE );
                        
                    } // end catch ( IOException exception ) {
                    
                } // if ( BossCatWriteFile.writeTextToFile( file.getAbsolutePath(), textToSave.replace( "\n", "\r\n" ) ) ) {
                else {
                    
                    // The write failed. No editor is launched, and the message points at the path
                    // that could not be written.
                    MessageLogger.showMessage(
                            ViewPreviouslyDeletedFileDialog.this,
                            "Unable to write to file :" +
                                    "\n" +
                                    "\n" +
                                    file.getAbsolutePath() +
                                    "\n" +
                                    "\n" +
                                    "Try again or manually remove this file and start again.",
                            "Problem Writing To File",
                            JOptionPane.INFORMATION_MESSAGE );
                    
                } // end else
                    
            } // end if ( !file.exists() ||
            else {
                
                // The randomly chosen name was in use and the old file could not be deleted. The
                // export stops before writing anything.
                MessageLogger.showMessage(
                        ViewPreviouslyDeletedFileDialog.this,
                        "Unable to remove a previously used copy of file :" +
                                "\n" +
                                "\n" +
                                file.getAbsolutePath() +
                                "\n" +
                                "\n" +
                                "Try again or manually remove this file.",
                        "Problem Removing Existing File",
                        JOptionPane.INFORMATION_MESSAGE );
                
            } // end else
                
        } // end public void actionPerformed( ActionEvent e ) {
        
    } // end private final class ExternallyEditTextActionListener implements ActionListener {
    
    /*
     * Local constants
     */
    private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
    /**
     * These two constants give every saveAction failure message the same title and the same
     * opening line, so the three failure cases read alike.
     */
    private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
    
    /*
     * Local variables
     */
    private String previouslyDeletedFileName;
    /**
     * The baseline for change detection. It is set when the file loads, including the appended
     * notice when the content was cut short, and again after each successful save. disposeRoutine
     * and updateEditMenuUndoRedoMenuItems compare the area's text against it.
     */
    private String originalPreviouslyDeletedResultsFileText;
    /**
     * Kept for the whole life of the dialog. It supplies definedExternalEditorName and the
     * external-files directory, is the owner for the find helpers' messages, and receives the save
     * confirmation.
     */
    private final FindDuplicatesJFrame parentFrame;
    /**
     * Every listener and helper reads this area. The constructor creates it before attaching
     * listeners or loading the file.
     */
    private FindDuplicatesTextArea editPreviouslyDeletedResultsFileTextArea = null;
    /**
     * Kept as a field because updateEditMenuUndoRedoMenuItems replaces this pane's titled border
     * on every refresh.
     */
    private FindDuplicatesJScrollPane editPreviouslyDeletedResultsFileTextAreaScrollPane;
    /**
     * Created only after a successful load, in the find bar section of the constructor.
     */
    private FindDuplicatesTextField findTextField;
    private FindDuplicatesCheckBox matchCaseCheckBox;
    /**
     * The menu-bar undo items are fields so the refresh method can change their enabled state. The
     * popup builds its own separate items each time it opens.
     */
    private FindDuplicatesJMenuItem undoAllMenuItem;
    private FindDuplicatesJMenuItem redoAllMenuItem;
    private FindDuplicatesJMenuItem initialiseUndoMenuItem;
    private FindDuplicatesJMenuItem undoMenuItem;
    private FindDuplicatesJMenuItem redoMenuItem;
    private FindDuplicatesJLabel labelForBorderTitleFont;

    /**
     * Builds and shows the dialog for fileName in a fixed order: menus, then the text area and its
     * listeners, then the file load, then the find bar and buttons, and finally sizing and
     * setVisible. A failed load returns early, before the find bar exists and before setVisible,
     * so in that case the dialog is never shown.
     */
    public ViewPreviouslyDeletedFileDialog ( FindDuplicatesJFrame parent, String fileName ) {

        super( parent, "View Previously Deleted Records File", true );

        /*
         * Save parent container for later use. 
         */
        parentFrame = parent;

        // The full path is kept for saving and for rebuilding the border title. Only the part
        // after the last slash is displayed.
        previouslyDeletedFileName = fileName;

        setLayout( new BorderLayout() );

        FindDuplicatesFileJMenu fileFileJMenu = new FindDuplicatesFileJMenu();
        FindDuplicatesEditJMenu fileEditJMenu = new FindDuplicatesEditJMenu();
        JMenuBar menuBar = new JMenuBar();

        ClassLoader classLoader = getClass().getClassLoader();

        FindDuplicatesJMenuItem tempJMenuItem;

        // The File menu holds Save and Close, wired to the same listener classes as the popup and
        // the bottom buttons.
        tempJMenuItem = new FindDuplicatesJMenuItem( "Save" );
        fileFileJMenu.add( tempJMenuItem );
        tempJMenuItem.addActionListener( new SaveActionListener() );
        tempJMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_S, InputEvent.CTRL_MASK ) ); // ctrl s.
        tempJMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Save16.gif" ) );

        fileFileJMenu.add( new FindDuplicatesMenuSeparator() );

        tempJMenuItem = new FindDuplicatesJMenuItem( "Close" );
        tempJMenuItem.addActionListener( new CloseActionListener() );
        tempJMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Close16.gif" ) );
        tempJMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_C, InputEvent.CTRL_MASK ) ); // ctrl c.
        fileFileJMenu.add( tempJMenuItem );

        tempJMenuItem = null;

        /*
         * Edit menu
         */
        undoMenuItem = new FindDuplicatesJMenuItem( "Undo" );
        // The Edit menu items created here are the ones updateEditMenuUndoRedoMenuItems later
        // enables and disables from the text area's undo manager.
        undoMenuItem.addActionListener( new UndoActionListener() );
        undoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Undo16.gif" ) );
        undoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK ) ); // ctrl z.
        fileEditJMenu.add( undoMenuItem );
        fileEditJMenu.add( new FindDuplicatesMenuSeparator() );

        undoAllMenuItem = new FindDuplicatesJMenuItem( "Undo All" );
        undoAllMenuItem.addActionListener( new UndoAllActionListener() );
        undoAllMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/UndoAll16.gif" ) );
        undoAllMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ( InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK ) ) ); // ctrl shift z.
        fileEditJMenu.add( undoAllMenuItem );

        fileEditJMenu.add( new FindDuplicatesMenuSeparator() );

        redoMenuItem = new FindDuplicatesJMenuItem( "Redo" );
        redoMenuItem.addActionListener( new RedoActionListener() );
        redoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Redo16.gif" ) );
        redoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK ) ); // ctrl y.
        fileEditJMenu.add( redoMenuItem );

        fileEditJMenu.add( new FindDuplicatesMenuSeparator() );

        redoAllMenuItem = new FindDuplicatesJMenuItem( "Redo All" );
        redoAllMenuItem.addActionListener( new RedoAllActionListener() );
        redoAllMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RedoAll16.gif" ) );
        redoAllMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ( InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK ) ) ); // ctrl shift y.
        fileEditJMenu.add( redoAllMenuItem );

        fileEditJMenu.add( new FindDuplicatesMenuSeparator() );

        initialiseUndoMenuItem = new FindDuplicatesJMenuItem( "Clear Undo" );
        initialiseUndoMenuItem.addActionListener( new InitialiseUndoActionListener() );
        initialiseUndoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif" ) );
        initialiseUndoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_U, ( InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK | InputEvent.ALT_DOWN_MASK ) ) ); // ctrl shift alt u.
        fileEditJMenu.add( initialiseUndoMenuItem );

        fileEditJMenu.add( new FindDuplicatesMenuSeparator() );

        // Remove Blank Entries stays a local item rather than a field, because nothing changes its
        // enabled state.
        tempJMenuItem = new FindDuplicatesJMenuItem( "Remove Blank Entries" );
        tempJMenuItem.addActionListener( new RemoveBlankEntriesActionListener() );
        tempJMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif" ) );
        tempJMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK ) ); // ctrl b.
        fileEditJMenu.add( tempJMenuItem );

        fileEditJMenu.add( new FindDuplicatesMenuSeparator() );

        menuBar.add( fileFileJMenu );
        menuBar.add( fileEditJMenu );

        setJMenuBar( menuBar );

        /*
         * Now add the main content components
         */
        JPanel centrePanel = new JPanel( new GridLayout( 1, 1 ) );

        /*
         * Label used only to supply the foreground colour for the border title
         */
        labelForBorderTitleFont = new FindDuplicatesJLabel( "dummy" );

        // The area starts empty. The file content arrives later through setText in
        // openPreviouslyDeletedResultsFileAction, after which the undo history is cleared.
        editPreviouslyDeletedResultsFileTextArea = new FindDuplicatesTextArea( "", 15, 15 );
        editPreviouslyDeletedResultsFileTextArea.setToolTipText( null );
        editPreviouslyDeletedResultsFileTextAreaScrollPane = new FindDuplicatesJScrollPane( editPreviouslyDeletedResultsFileTextArea );
        editPreviouslyDeletedResultsFileTextArea.setForeground( SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR );
        editPreviouslyDeletedResultsFileTextArea.setBackground( SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR );
        // Courier New is a monospaced face, so characters line up in columns. It is shown bold at
        // the configured field font size.
        editPreviouslyDeletedResultsFileTextArea.setFont( new Font( "Courier New", Font.BOLD, SystemPreferences.getFieldFontSize() ) );
        // The title shows only the last path segment. For example, "data/old/deleted.txt" gives
        // "Previously Deleted File deleted.txt". With no slash, lastIndexOf returns -1, the
        // substring starts at 0, and the whole name is shown.
        editPreviouslyDeletedResultsFileTextAreaScrollPane.setBorder( BorderFactory.createTitledBorder(
                ( new TitledBorder( "" ) ), "Previously Deleted File" +
                        " " +
                        fileName.substring( fileName.lastIndexOf( "/" ) + 1 ),
                TitledBorder.LEFT, TitledBorder.TOP,
                new Font( editPreviouslyDeletedResultsFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ),
                labelForBorderTitleFont.getForeground() ) );

        editPreviouslyDeletedResultsFileTextArea.setEditable( true );

        /*
         * Add mouse and key listeners
         */
        editPreviouslyDeletedResultsFileTextArea.addMouseListener( new EditPreviouslyDeletedResultsFileTextAreaMouseListener() );
        // The mouse listener supplies the right-click popup. The key listener keeps the menu
        // states and the changed marker current while the user types.
        editPreviouslyDeletedResultsFileTextArea.addKeyListener( new EditPreviouslyDeletedResultsFileTextAreaKeyListener() );

        editPreviouslyDeletedResultsFileTextArea.setCaretPosition( 0 );

        centrePanel.add( editPreviouslyDeletedResultsFileTextAreaScrollPane );
        // The wait cursor covers the file load and is set back to the default cursor after a
        // successful load.
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

        /*
         * Open the previously deleted records file
         */
        if ( openPreviouslyDeletedResultsFileAction( fileName ) == true ) {

            /*
             * Set the cursor back to the default.
             */
            setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

        } // end if ( openPreviouslyDeletedResultsFileAction ( fileName ) == true ) {
        else {

            return;

        } // end else

        // The find bar and the Save and Close buttons are built only after the load succeeded.
        JPanel southPanel2 = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
        southPanel2.setBorder( BorderFactory.createTitledBorder( "" ) );
        FindDuplicatesBoldJLabel findLabel = new FindDuplicatesBoldJLabel( "Find" );
        southPanel2.add( findLabel );
        findTextField = new FindDuplicatesTextField( "", 20 );
        southPanel2.add( findTextField );
        // Match Case starts unchecked. Its state is read by the find helpers each time a find
        // button is pressed.
        matchCaseCheckBox = new FindDuplicatesCheckBox( "Match Case", false );
        southPanel2.add( matchCaseCheckBox );
        matchCaseCheckBox.setToolTipText( "Select to match case sensitive." );
        // The box's background is copied from the panel so it does not stand out against the find
        // bar.
        matchCaseCheckBox.setBackground( southPanel2.getBackground() );
        FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
        // Mnemonics I, S and C are set on Find, Save and Close.
        findButton.setMnemonic( KeyEvent.VK_I );
        findButton.addActionListener( new FindActionListener() );
        southPanel2.add( findButton );
        FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
        findNextButton.addActionListener( new FindNextActionListener() );
        southPanel2.add( findNextButton );
        FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
        findPreviousButton.addActionListener( new FindPreviousActionListener() );
        southPanel2.add( findPreviousButton );
        FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
        findFirstButton.addActionListener( new FindFirstActionListener() );
        southPanel2.add( findFirstButton );
        FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
        findLastButton.addActionListener( new FindLastActionListener() );
        southPanel2.add( findLastButton );

        // A spaced bar label separates the find controls from the Save and Close buttons.
        southPanel2.add( new FindDuplicatesJLabel( "  " + "|" + "  " ) );

        /*
         * Finally add the save and close buttons.
         */
        FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
        saveButton.setMnemonic( KeyEvent.VK_S );
        saveButton.addActionListener( new SaveActionListener() );
        southPanel2.add( saveButton );

        FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic( KeyEvent.VK_C );
        closeButton.addActionListener( new CloseActionListener() );
        southPanel2.add( closeButton );

        // This uses the string-constraint form of Container.add with BorderLayout. The text pane
        // takes the centre and all spare space, while the find bar sits in the south at its
        // preferred height.
        add( "Center", centrePanel );
        add( "South", southPanel2 );

        // Must stay paired with the listener added next. JDialog runs window listeners before its
        // default close operation, so under the default hide behaviour the dialog would be hidden
        // even after the user chose No at the discard prompt.
        setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );

        addWindowListener( new WindowClosingWindowAdapter() );

        // The dialog ends up 60 pixels smaller than the screen on each axis. For example, 1920 by
        // 1080 gives 1880 by 1040 here, and then 1860 by 1020 after the extra 20 taken off below.
        int elementWidth = ( int ) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
        int elementHeight = ( int ) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

        setSize( elementWidth - 20, elementHeight - 20 );

        /*
         * Position relative to the parent frame
         */
        setLocationRelativeTo( parent );

        /*
         * Make visible
         */
        setVisible( true );

    }

    /**
     * Saves the whole text area over the file. Any existing file must be writable and readable,
     * and those checks run in that order before anything is changed. replaceTextInFile then writes
     * the text, leaving the old file as it was if the write fails. Each failed check shows an
     * error and returns with the file left as it was.
     */
    private void saveAction() {

        /*
         * Check that the file is writable etc.
         */
        if ( new File( previouslyDeletedFileName ).exists() &&
                ( new File( previouslyDeletedFileName ).canWrite() == false ) ) {

            // An existing file that is not writable is checked first. A missing file passes both
            // checks, because each test requires exists(), and goes straight to replaceTextInFile.
            MessageLogger.showMessage(
                    this,
                    THERE_WAS_A_PROBLEM_WRITING_TO_FILE +
                            "\n" +
                            "\n" +
                            "'" +
                            previouslyDeletedFileName +
                            "'" +
                            "." +
                            "\n" +
                            "\n" +
                            "The file is not writable.",
                    ERROR_WRITING_TO_FILE,
                    JOptionPane.ERROR_MESSAGE );

            return;

        } // end if to check that file is writable.
        else if ( new File( previouslyDeletedFileName ).exists() &&
                ( new File( previouslyDeletedFileName ).canRead() == false ) ) {

            // Reached only for an existing, writable file that cannot be read.
            MessageLogger.showMessage(
                    this,
                    THERE_WAS_A_PROBLEM_WRITING_TO_FILE +
                            "\n" +
                            "\n" +
                            "'" +
                            previouslyDeletedFileName +
                            "'" +
                            "." +
                            "\n" +
                            "\n" +
                            "The file is not readable.",
                    ERROR_WRITING_TO_FILE,
                    JOptionPane.ERROR_MESSAGE );

            return;

        } // end if to check that file is readable.
        else if ( BossCatWriteFile.replaceTextInFile( previouslyDeletedFileName,
                editPreviouslyDeletedResultsFileTextArea.getText() ) ) {

            // The confirmation is timed and is owned by the parent frame rather than this dialog.
            MessageLogger.showTimedMessage( parentFrame,
                    "Previously Deleted Records file saved ok.",
                    "Previously Deleted File Saved OK." );
            // Resetting the baseline to the saved text means closing right after a save does not
            // ask about discarding changes.
            originalPreviouslyDeletedResultsFileText = editPreviouslyDeletedResultsFileTextArea.getText();

        } // end if ( BossCatWriteFile.replaceTextInFile (
        else {

            // Reached when the write failed; the old file, if any, is as it was.
            MessageLogger.showMessage(
                    this,
                    THERE_WAS_A_PROBLEM_WRITING_TO_FILE +
                            "\n" +
                            "\n" +
                            "'" +
                            previouslyDeletedFileName +
                            "'" +
                            ".",
                    ERROR_WRITING_TO_FILE,
                    JOptionPane.ERROR_MESSAGE );

        } // end else

    } // end private void saveAction () {

    // Dispose routine.
    private void disposeRoutine() {

        // Discard changes ?
        if ( !editPreviouslyDeletedResultsFileTextArea.getText().equals( originalPreviouslyDeletedResultsFileText ) ) {

            // The prompt appears only when the text differs from the baseline. Typing a character
            // and then deleting it leaves the text equal to the baseline, so the dialog closes
            // without asking.
            int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(
                    this,
                    "Discard changes ?",
                    "Discard Changes ?",
                    JOptionPane.YES_NO_OPTION );

            // Only an explicit Yes falls through to dispose(). No, and any other result from the
            // confirm dialog, keeps the dialog open.
            if ( optionChosen != JOptionPane.YES_OPTION ) {

                return;

            }

        }

        // Reached with no changes, or after an explicit Yes.
        dispose();

    }

    /**
     * Shows a message and returns false for three hard failures, tested in order: missing,
     * unreadable, directory. An oversized file only triggers a warning and loading continues. On
     * success it fills the area, sets the baseline, clears the undo history and returns true.
     */
    private boolean openPreviouslyDeletedResultsFileAction( String sqlFileName ) {

        File sqlFile = new File( sqlFileName );

        /*
         * Check that file exists and can be read.
         */
        if ( !sqlFile.exists() ) {

            MessageLogger.showMessage( this,
                    "File" +
                            " :-" +
                            "\n" +
                            "\n" +
                            sqlFileName +
                            "\n" +
                            "\n" +
                            " does not exist.",
                    BossCatStrings.toTitleCase( "File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters() ),
                    JOptionPane.INFORMATION_MESSAGE );

            return false;

        } // end if ( !sqlFile.exists() ) {

        // The exists test comes first because a missing file also fails canRead. This order makes
        // sure a missing file gets the 'does not exist' message rather than 'cannot be read'.
        if ( sqlFile.canRead() == false ) {

            MessageLogger.showMessage( this,
                    "File" +
                            " :-" +
                            "\n" +
                            "\n" +
                            sqlFileName +
                            "\n" +
                            "\n" +
                            "exists but cannot be read.",
                    "File Cannot Be Read",
                    JOptionPane.INFORMATION_MESSAGE );

            return false;

        } // end if ( sqlFile.canRead() == false ) {

        // A readable directory passes both earlier checks, so it needs this separate test before
        // any attempt to read it as text.
        if ( sqlFile.isDirectory() == true ) {

            MessageLogger.showMessage( this,
                    "File" +
                            " :-" +
                            "\n" +
                            "\n" +
                            sqlFileName +
                            "\n" +
                            "\n" +
                            "Is a directory, not a file.",
                    "Directory Not File",
                    JOptionPane.INFORMATION_MESSAGE );

            return false;

        } // end if ( sqlFile.isDirectory() == true ) {

        // File.length counts bytes, while the cut-off below counts characters. A file with
        // multibyte characters can therefore trigger this warning without being cut, when its byte
        // count is over the limit but its character count is not.
        if ( sqlFile.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE ) {

            MessageLogger.showMessage( this,
                    "File" +
                            " :-" +
                            "\n" +
                            "\n" +
                            sqlFileName +
                            "\n" +
                            "\n" +
                            " might be too big to load." +
                            "\n" +
                            "\n" +
                            "You might wish to view / edit the file with another program, such as a file viewer," +
                            "\n" +
                            "editor or word processor." +
                            "\n" +
                            "\n" +
                            "However, this program will try to load the file." +
                            "\n" +
                            "\n",
                    "Large Previously Deleted File",
                    JOptionPane.INFORMATION_MESSAGE );

        } // end if ( sqlFile.length() > 128000000 ) {

        // The whole file is read into one string, which becomes the baseline before any truncation
        // is applied.
        originalPreviouslyDeletedResultsFileText = BossCatReadFile.readWholeFileIntoString( sqlFileName );

        /*
         * Only keep the first 128000000 characters if larger than this.
         */
        if ( originalPreviouslyDeletedResultsFileText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE ) {

            // With a limit of N and a text of N + 10 characters, the first N are kept and a blank
            // line plus a notice line is appended. The last 10 characters never reach the area,
            // and the notice becomes part of the baseline.
            originalPreviouslyDeletedResultsFileText = originalPreviouslyDeletedResultsFileText.substring( 0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE ) + // Only put first 128000000 characters in text area.
                    "\n" +
                    "\n" +
                    "Further Previously Deleted Records file contents exist, but cannot be loaded." +
                    "\n";

        } // if ( originalPreviouslyDeletedResultsFileText.length() > 128000000 ) {

        // The caret is set back to 0 after setText, so the view opens at the top of the content.
        editPreviouslyDeletedResultsFileTextArea.setText( originalPreviouslyDeletedResultsFileText );
        editPreviouslyDeletedResultsFileTextArea.setCaretPosition( 0 );
        // Clearing the history after setText makes the loaded content the starting point for undo,
        // so Undo All stops at the loaded text.
        editPreviouslyDeletedResultsFileTextArea.getUndoManager().discardAllEdits();
        editPreviouslyDeletedResultsFileTextArea.requestFocus();

        /*
         * All ok so return true
         */
        return true;

    }

    /*
     * Update undo, redo, undo all, redo all and initialise undo menu items, and mark the border title if changed.
     */
    private void updateEditMenuUndoRedoMenuItems () {
        
        /*
         * Update undo, redo, undo all, redo all and initialise undo menu items
         */
        undoMenuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() );
        // Undo and Undo All follow canUndo, Redo and Redo All follow canRedo, and Clear Undo is
        // enabled when either holds. With a fresh history, all five are disabled.
        redoMenuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() );
        undoAllMenuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() );
        redoAllMenuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() );
        initialiseUndoMenuItem.setEnabled( editPreviouslyDeletedResultsFileTextArea.getUndoManager().canUndo() | 
                editPreviouslyDeletedResultsFileTextArea.getUndoManager().canRedo() );
        
        // Compares the whole current text with the baseline. Undoing every edit back to the loaded
        // text makes this false again and removes the marker.
        boolean isChanged = !editPreviouslyDeletedResultsFileTextArea.getText().equals( originalPreviouslyDeletedResultsFileText );
        
        // A new titled border is built each time rather than the old title being edited. When the
        // text has changed the title reads, for example, "Previously Deleted File deleted.txt *",
        // and the same font and colour as the constructor's title are reused.
        editPreviouslyDeletedResultsFileTextAreaScrollPane.setBorder( BorderFactory.createTitledBorder(
                ( new TitledBorder( "" ) ), "Previously Deleted File" +
                " " +
                previouslyDeletedFileName.substring( previouslyDeletedFileName.lastIndexOf( "/" ) + 1 ) +
                ( isChanged ? " " + "*" : "" ),
                TitledBorder.LEFT, TitledBorder.TOP,
                new Font( editPreviouslyDeletedResultsFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ),
                labelForBorderTitleFont.getForeground() ) );

    }

}
