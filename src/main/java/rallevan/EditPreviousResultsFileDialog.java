/*
 * Shows a modal dialog, sized from the screen, in which a previous results text file is loaded,
 * edited, searched and written back, either to the same path or to one picked in a file chooser.
 * The constructor builds the File and Edit menus, the text area and the find and save bar, loads
 * the file through openPreviousResultsFileAction and then blocks in setVisible until the dialog is
 * disposed. Most inner listener classes are thin adapters that call into the shared text area, its
 * undo manager or one of the private actions. originalPreviousResultsText is the baseline the
 * current text is compared with: loading, Save and Save As reset it, updateSavedStatus uses it to
 * add " *" to the border title, and Reload and closing use it to decide whether to ask before
 * edits are discarded. updateEditMenuUndoRedoMenuItems is called after undo, redo, clear and key
 * release steps to keep the Edit menu items in step with the undo manager.
 */
package rallevan;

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

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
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

/**
 * The dialog is modal, so it keeps input away from parentFrame while it is open. The inner
 * listener classes below are non-static, so each one reads and changes this dialog's fields
 * directly.
 */
public class EditPreviousResultsFileDialog extends FindDuplicatesJDialog {
	
	/**
	 * These message texts are shared by saveAction and saveAsAction. They serve as the error
	 * dialog title and as the opening of its message.
	 */
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	/**
	 * This is the prompt, with its title, that saveAsAction shows when the chosen file already
	 * exists.
	 */
	private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
	private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";


    /**
     * This listener is used only by the popup item that appears when the selection holds non-blank
     * text. ExternalEditor receives the frame and the text area and works on the current
     * selection.
     */
    private final class ExternallyEditSelectedTextActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
        	ExternalEditor.editSelectedTextAreaPaneText( parentFrame, editPreviousResultsTextArea );
        }
      
    }


    /**
     * This listener hands the whole text area to ExternalEditor. It is reached from the popup only
     * when an external editor name is set.
     */
    private final class ExternallyEditTextActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
        	ExternalEditor.editTextAreaPaneText( parentFrame, editPreviousResultsTextArea );
        }
      
    }


    /**
     * It is registered together with DO_NOTHING_ON_CLOSE, so the window's close box does not
     * dispose the dialog by itself. Closing goes through disposeRoutine and its discard prompt
     * instead.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter {
    	
	   	public WindowClosingWindowAdapter() {
			super();
		}
	
	   	@Override
		public void windowClosing( WindowEvent action ) {
	   		disposeRoutine();
	   	}

    }


    private final class UndoAllActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		
    		try {
    			// Steps back through every recorded edit, one at a time, until canUndo is false.
    			// The text returns to how it was at the last discardAllEdits, which is the load or
    			// reload point unless Clear Undo has been used since.
    			while ( editPreviousResultsTextArea.getUndoManager().canUndo() ) {
    				editPreviousResultsTextArea.getUndoManager().undo();
    			}
    			// The menu items are refreshed once at the end rather than after each step. The
    			// refresh also recomputes the " *" in the border title against the baseline.
    			updateEditMenuUndoRedoMenuItems();
    		} catch ( CannotUndoException e0 ) {
    		}
    		
    	}
    	
    }
    
    
    private final class RedoAllActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		
    		try {
    			// This mirrors Undo All: it replays every undone edit until the redo list is
    			// empty.
    			while ( editPreviousResultsTextArea.getUndoManager().canRedo() ) {
    				editPreviousResultsTextArea.getUndoManager().redo();
    			}
    			updateEditMenuUndoRedoMenuItems();
    		} catch ( CannotRedoException e0 ) {
    		}
    		
    	}
    	
    }
    
    
    private final class InitialiseUndoActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		
        	// `discardAllEdits` clears the undo / redo lists.
    		editPreviousResultsTextArea.getUndoManager().discardAllEdits();
    		// With both lists now empty, this refresh disables Undo, Undo All, Redo, Redo All and
    		// Clear Undo itself.
    		updateEditMenuUndoRedoMenuItems();
    		
    	}
    	
    }
    
    
    private final class UndoActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		
    		try {
    			// Undoes a single edit. The canUndo guard makes a click with nothing to undo do
    			// nothing, and the menu refresh runs only when an edit was actually undone.
    			if ( editPreviousResultsTextArea.getUndoManager().canUndo() ) {
    				editPreviousResultsTextArea.getUndoManager().undo();
    			    updateEditMenuUndoRedoMenuItems();
    			}
    		} catch ( CannotRedoException e0 ) {
    		}
    		
    	}
    	
    }
    
    
    private final class RedoActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		
    		try {
    			// Redoes a single edit, under the same guard as UndoActionListener.
    			if ( editPreviousResultsTextArea.getUndoManager().canRedo() ) {
    				editPreviousResultsTextArea.getUndoManager().redo();
    			    updateEditMenuUndoRedoMenuItems();
    			}
    		} catch ( CannotRedoException e0 ) {
    		}
    		
    	}
    	
    }
    
    
    private final class FindActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		// The search text and the Match Case state are read from the south panel fields when
    		// the button is clicked, not when the listener is created.
    		FindHelperFunctions.findAction( parentFrame, findTextField, matchCaseCheckBox, editPreviousResultsTextArea );
    	}
    	
    }
    
    
    private final class FindNextActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		// Find Next makes the same findAction call as Find, so the two buttons behave alike.
    		FindHelperFunctions.findAction( parentFrame, findTextField, matchCaseCheckBox, editPreviousResultsTextArea );
    	}
    	
    }
    
    
    private final class FindPreviousActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		// Searches backwards from the current position, using the same search text, case
    		// setting and text area as the other find listeners.
    		FindHelperFunctions.findPreviousAction( parentFrame, findTextField, matchCaseCheckBox, editPreviousResultsTextArea );
        }
    	
    }
    
    
    private final class FindFirstActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		// Delegates to findFirstAction with the same four arguments as the other find
    		// listeners. FindLastActionListener below does the same with findLastAction.
    		FindHelperFunctions.findFirstAction( parentFrame, findTextField, matchCaseCheckBox, editPreviousResultsTextArea );
    	}
    	
    }
    
    
    private final class FindLastActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		FindHelperFunctions.findLastAction( parentFrame, findTextField, matchCaseCheckBox, editPreviousResultsTextArea );
    	}
    	
    }
    
    
    private final class RemoveCommasActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {

      	    // The caret offset is saved before setText, because replacing the whole text may move
      	    // the caret. The replacement covers every comma in the text, not just those in the
      	    // selection.
      	    int caretPosition = editPreviousResultsTextArea.getCaretPosition();
      	    
      	    editPreviousResultsTextArea.setText( BossCatStrings.replace( editPreviousResultsTextArea.getText(), ",", " " ) );
      	
      	    // !Update the cursor position
      	      
      	    if ( ( caretPosition >= 0 ) && ( caretPosition < editPreviousResultsTextArea.getText().length() ) ) {
      	    	// Each comma becomes exactly one space, so the length is unchanged and the old
      	    	// offset still marks the same spot. For example, caret 12 in a 40-character text
      	    	// is put back at 12. An offset equal to the length (caret at the very end) falls
      	    	// to the else branch, and the caret goes to 0.
      	    	editPreviousResultsTextArea.setCaretPosition( caretPosition );
      	    } else {
      	    	editPreviousResultsTextArea.setCaretPosition( 0 );
      	    }

       }
    	
    }
    
    
    private final class EditPreviousResultsFileTextAreaKeyListener extends KeyAdapter {
    	
 	   @Override
		public void keyReleased( KeyEvent action ) {
 		   // Runs the menu and title refresh after every released key, so typed edits enable Undo
 		   // and add " *" to the border title as they happen.
 		   updateEditMenuUndoRedoMenuItems();
 	   }
 	
    }
    
    
    private final class EditPreviousResultsFileTextAreaMouseListener extends MouseAdapter {
    	
    	@Override
		public void mouseReleased( MouseEvent action ) {
    	
      	    // Testing both isPopupTrigger and the right button means the menu opens on this
      	    // release event even on platforms that report the popup trigger on press rather than
      	    // on release. A fresh menu is built on each qualifying release, so it reflects the
      	    // undo manager, the selection and the settings at that moment.
      	    if( action.isPopupTrigger() || SwingUtilities.isRightMouseButton( action ) ) {
      	    	
      	    	// Icons are loaded as class path resources through this loader, by their path
      	    	// under com/cydario/ui/icons.
      	    	ClassLoader classLoader = getClass().getClassLoader();
      	    	
      	    	// !Create 'right mouse' menu
      	    	
      	    	JPopupMenu popupMenu = new JPopupMenu();
      	    	
      	    	// These popup items are separate objects from the Edit menu fields. Their enabled
      	    	// state is therefore set here directly from the undo manager, not by
      	    	// updateEditMenuUndoRedoMenuItems.
      	    	FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem( "Undo" );
      	    	undoMenuItem.addActionListener( new UndoActionListener() );
      	    	undoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Undo16.gif" ) );
      	    	undoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ActionEvent.CTRL_MASK ) );
      	    	undoMenuItem.setEnabled( editPreviousResultsTextArea.getUndoManager().canUndo() );
      	    	popupMenu.add( undoMenuItem );

      	    	popupMenu.add( new FindDuplicatesMenuSeparator() );

      	    	FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem( "Undo All" );
      	    	undoAllMenuItem.addActionListener( new UndoAllActionListener() );
      	    	undoAllMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/UndoAll16.gif" ) );
      	    	undoAllMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK ) );
      	    	undoAllMenuItem.setEnabled( editPreviousResultsTextArea.getUndoManager().canUndo() );
      	    	popupMenu.add( undoAllMenuItem );

      	    	popupMenu.add( new FindDuplicatesMenuSeparator() );

      	    	FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem( "Redo" );
      	    	redoMenuItem.addActionListener( new RedoActionListener() );
      	    	redoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Redo16.gif" ) );
      	    	redoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ActionEvent.CTRL_MASK ) );
      	    	redoMenuItem.setEnabled( editPreviousResultsTextArea.getUndoManager().canRedo() );
      	    	popupMenu.add( redoMenuItem );

      	    	popupMenu.add( new FindDuplicatesMenuSeparator() );

      	    	FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem( "Redo All" );
      	    	redoAllMenuItem.addActionListener( new RedoAllActionListener() );
      	    	redoAllMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RedoAll16.gif" ) );
      	    	redoAllMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK ) );
      	    	redoAllMenuItem.setEnabled( editPreviousResultsTextArea.getUndoManager().canRedo() );
      	    	popupMenu.add( redoAllMenuItem );
        
      	    	popupMenu.add( new FindDuplicatesMenuSeparator() );

      	    	FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem( "Clear Undo" );
      	    	initialiseUndoMenuItem.addActionListener( new InitialiseUndoActionListener() );
      	    	initialiseUndoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif" ) );
      	    	initialiseUndoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_U, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK | ActionEvent.ALT_MASK ) );
      	    	// Clear Undo is offered when either list has entries, which is the same rule
      	    	// updateEditMenuUndoRedoMenuItems uses for the menu bar item.
      	    	initialiseUndoMenuItem.setEnabled( undoMenuItem.isEnabled() || redoMenuItem.isEnabled() );
      	    	popupMenu.add( initialiseUndoMenuItem );
     
      	    	popupMenu.add( new FindDuplicatesMenuSeparator() );

      	    	// Remove Commas is never disabled. On text without commas, it sets the same text
      	    	// again.
      	    	FindDuplicatesJMenuItem removeCommasMenuItem = new FindDuplicatesJMenuItem( "Remove Commas" );
      	    	removeCommasMenuItem.addActionListener( new RemoveCommasActionListener() );
      	    	removeCommasMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RemoveCommas16.gif" ) );
      	    	removeCommasMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_O, ActionEvent.CTRL_MASK ) );
      	    	popupMenu.add( removeCommasMenuItem );

      	    	// Both external editor items are added only when the parent frame's
      	    	// definedExternalEditorName is non-empty.
      	    	if ( !parentFrame.definedExternalEditorName.equals( "" ) ) {
      	    		
      	    		// getSelectedText returns null when nothing is selected. The trim test also
      	    		// skips a selection made only of spaces or line breaks.
      	    		if ( ( editPreviousResultsTextArea.getSelectedText() != null ) && !editPreviousResultsTextArea.getSelectedText().trim().equals( "" ) ) {

      	    			popupMenu.add( new FindDuplicatesMenuSeparator() );

	      	    		FindDuplicatesJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesJMenuItem( "Export Selection To External Editor" );
	      	    		externallyEditSelectedTextMenuItem.addActionListener( new ExternallyEditSelectedTextActionListener() );
	      	    		externallyEditSelectedTextMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/ExternallyEditSelection16.gif" ) );
	      	    		externallyEditSelectedTextMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_X, ActionEvent.CTRL_MASK ) );
	      	    		popupMenu.add( externallyEditSelectedTextMenuItem );
	      	    		
      	    		}
      	    		
      	    		popupMenu.add( new FindDuplicatesMenuSeparator() );

      	    		// This item comes from its own menu item class, so no text or icon is set
      	    		// here, only the listener and Ctrl+E.
      	    		FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
      	    		externallyEditTextMenuItem.addActionListener( new ExternallyEditTextActionListener() );
      	    		externallyEditTextMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_E, ActionEvent.CTRL_MASK ) );
   				    popupMenu.add( externallyEditTextMenuItem );
      	    		
      	    	}

      	    	// Reload is added after the optional external editor block, so it is the last item
      	    	// before the trailing separator.
      	    	FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem( "Reload File" );
      	    	reloadMenuItem.addActionListener( new ReloadFileActionListener() );
      	    	reloadMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif" ) );
		 	    reloadMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_R, ActionEvent.CTRL_MASK )  );
		 	    popupMenu.add( reloadMenuItem );
      	    	
			    popupMenu.add( new FindDuplicatesMenuSeparator() );
      	    	
      	    	// !Show the popup menu (if it has items)
      	    	
      	        if ( popupMenu.getComponentCount() < 1 ) {
      	    	    return;
      	    	}
      	        
      	    	JComponent sourceComponent = ( JComponent )action.getSource();
      	        // The menu is placed at the release point, in the coordinates of the component
      	        // that fired the event, which is the text area.
      	        popupMenu.show( sourceComponent, action.getX(), action.getY() );
      	        
      	    }
      	
      }
      
   }


    private final class ReloadFileActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
      	
            // Only a Yes answer goes on to reload, and the edits are lost. Any other returned
            // value cancels.
            if ( !editPreviousResultsTextArea.getText().equals( originalPreviousResultsText ) ) {
                int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog( EditPreviousResultsFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION );
                if ( optionChosen != JOptionPane.YES_OPTION ) {
                    return;
                }
            }
            
            // Reloads the current fileName, which Save As may have changed from the path the
            // dialog opened with. On failure, openPreviousResultsFileAction has already shown its
            // own message, so only the success note is skipped. On success, the baseline, the
            // caret and the undo lists are all reset.
            if ( !openPreviousResultsFileAction( fileName ) ) {
                return;
            }
            
            MessageLogger.showTimedMessage( parentFrame, "File reloaded ok.", "File Reloaded Ok" );
            
      }
      
   }


    private final class CloseActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
            // Shared by the Close menu item and the Close button.
            disposeRoutine();
        }
    	
    }


    private final class SaveActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		// Shared by the Save menu item (Ctrl+S) and the Save button.
    		saveAction();
     	}
     	
     }



    private final class SaveAsActionListener implements ActionListener {
    	
    	@Override
		public void actionPerformed( ActionEvent action ) {
    		saveAsAction();
    	}
    	
    }


	/**
	 * The owner of the dialog. It also supplies the external editor name and is the parent of the
	 * timed success messages.
	 */
	private final FindDuplicatesJFrame	parentFrame;
	
	/**
	 * The path that Save and Reload use. It starts as the constructor argument and is replaced by
	 * the chosen path, with backslashes turned into slashes, after a successful Save As.
	 */
	private String                  	fileName;
	/**
	 * The baseline text for change detection. It is set on each load and after each successful
	 * Save or Save As. Comparing it with the text area decides the " *" marker and whether the
	 * discard prompts appear.
	 */
	private String                  	originalPreviousResultsText;
	
	/**
	 * The single text area that the listeners, the find helpers and the external editor all work
	 * on. Its undo manager holds the undo and redo lists.
	 */
	private FindDuplicatesTextArea      editPreviousResultsTextArea = null;
	/**
	 * Kept as a field because updateSavedStatus replaces its titled border on each refresh.
	 */
	private FindDuplicatesJScrollPane	editPreviousResultsFileTextAreaScrollPane;
	
	/**
	 * Created in the constructor's south panel section, which runs only after the file has loaded.
	 */
	private FindDuplicatesTextField		findTextField;
	private FindDuplicatesCheckBox		matchCaseCheckBox;
	
	/**
	 * These Edit menu items are kept as fields so updateEditMenuUndoRedoMenuItems can enable and
	 * disable them.
	 */
	private FindDuplicatesJMenuItem		undoMenuItem;
	private FindDuplicatesJMenuItem		redoMenuItem;
	private FindDuplicatesJMenuItem		undoAllMenuItem;
	private FindDuplicatesJMenuItem		redoAllMenuItem;
	private FindDuplicatesJMenuItem		initialiseUndoMenuItem;
	
	/**
	 * This label is never shown. Only its foreground colour is read, so the border title is
	 * coloured like a normal label.
	 */
	private FindDuplicatesJLabel	    labelForBorderTitleFont;

	
	public EditPreviousResultsFileDialog( FindDuplicatesJFrame argParentFrame, String argFileName ) {
		
		// The third argument makes the dialog modal.
		super( argParentFrame, "Edit Previous Results File", true );
		
		parentFrame = argParentFrame;
		fileName = argFileName;
		
		setLayout( new BorderLayout() );

		FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
		FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();

		JMenuBar menuBar = new JMenuBar();
		
        ClassLoader classLoader = getClass().getClassLoader();
        
        // Save sits in the File menu. Save As exists only as a button in the south panel.
        FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem( "Save" );
		fileMenu.add( saveMenuItem );
		saveMenuItem.addActionListener( new SaveActionListener() );
		saveMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_S, ActionEvent.CTRL_MASK )  );
		saveMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Save16.gif" ) );
		
		fileMenu.add( new FindDuplicatesMenuSeparator() );
		
		FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem( "Close" );
		closeMenuItem.addActionListener( new CloseActionListener() );
		closeMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Close16.gif" ) );
	 	closeMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_C, ActionEvent.CTRL_MASK )  );
		fileMenu.add( closeMenuItem );

	 	undoMenuItem = new FindDuplicatesJMenuItem( "Undo" );
	 	undoMenuItem.addActionListener( new UndoActionListener() );
	 	undoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Undo16.gif" ) );
	 	undoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ActionEvent.CTRL_MASK ) );
		editMenu.add( undoMenuItem );

		editMenu.add( new FindDuplicatesMenuSeparator() );
		
	 	undoAllMenuItem = new FindDuplicatesJMenuItem( "Undo All" );
	 	undoAllMenuItem.addActionListener( new UndoAllActionListener() );
	 	undoAllMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/UndoAll16.gif" ) );
	 	undoAllMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK ) );
		editMenu.add( undoAllMenuItem );

		editMenu.add( new FindDuplicatesMenuSeparator() );
		
	 	redoMenuItem = new FindDuplicatesJMenuItem( "Redo" );
	 	redoMenuItem.addActionListener( new RedoActionListener() );
	 	redoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Redo16.gif" ) );
	 	redoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ActionEvent.CTRL_MASK ) );
		editMenu.add( redoMenuItem );

		editMenu.add( new FindDuplicatesMenuSeparator() );
		
	 	redoAllMenuItem = new FindDuplicatesJMenuItem( "Redo All" );
	 	redoAllMenuItem.addActionListener( new RedoAllActionListener() );
	 	redoAllMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RedoAll16.gif" ) );
	 	redoAllMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK ) );
		editMenu.add( redoAllMenuItem );

		editMenu.add( new FindDuplicatesMenuSeparator() );

	 	initialiseUndoMenuItem = new FindDuplicatesJMenuItem( "Clear Undo" );
	 	initialiseUndoMenuItem.addActionListener( new InitialiseUndoActionListener() );
	 	initialiseUndoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif" ) );
	 	initialiseUndoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_U, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK | ActionEvent.ALT_MASK ) );
		editMenu.add( initialiseUndoMenuItem );
		
        menuBar.add( fileMenu );
        menuBar.add( editMenu );
        
        setJMenuBar( menuBar );
		
		// !Centre panel
		
		JPanel centerPanel = new JPanel( new GridLayout( 1, 1 ) );
		
        // The label's text plays no part; see labelForBorderTitleFont.
        labelForBorderTitleFont = new FindDuplicatesJLabel( "dummy" );

        // The text area starts empty. The GridLayout(1, 1) centre panel stretches its scroll pane
        // to fill the whole centre of the dialog.
        editPreviousResultsTextArea = new FindDuplicatesTextArea( "", 15, 15 );
        editPreviousResultsTextArea.setToolTipText( null );
        editPreviousResultsFileTextAreaScrollPane = new FindDuplicatesJScrollPane( editPreviousResultsTextArea );
        editPreviousResultsTextArea.setForeground( SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR );
        editPreviousResultsTextArea.setBackground( SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR );
        // The font size comes from SystemPreferences, so it follows the field font setting.
        // Courier New is monospaced, so characters line up in columns.
        editPreviousResultsTextArea.setFont( new Font( "Courier New", Font.BOLD, SystemPreferences.getFieldFontSize() ) );
        // The title is " File " followed by the path, the same format updateSavedStatus rebuilds
        // later with an optional " *". For example, /data/r.txt gives " File /data/r.txt".
        editPreviousResultsFileTextAreaScrollPane.setBorder( BorderFactory.createTitledBorder( new TitledBorder( "" ), " File " + fileName, TitledBorder.LEFT, TitledBorder.TOP, new Font( editPreviousResultsFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ), labelForBorderTitleFont.getForeground() ) );
        editPreviousResultsTextArea.setEditable( true );

        editPreviousResultsTextArea.addMouseListener( new EditPreviousResultsFileTextAreaMouseListener() );
   	    editPreviousResultsTextArea.addKeyListener( new EditPreviousResultsFileTextAreaKeyListener() );

		// The text is still empty at this point. The load below sets the caret to 0 again once
		// text is in place.
		editPreviousResultsTextArea.setCaretPosition( 0 );
        
		centerPanel.add( editPreviousResultsFileTextAreaScrollPane );
	    
		// !Open the previous results file, and display the wait cursor until it has finished
		
		setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
		
        // Reads the file into the text area built above. If loading fails, its message has already
        // been shown and the constructor returns here. That happens before the south panel is
        // built and before setVisible, so the dialog is not displayed.
        if ( !openPreviousResultsFileAction( argFileName ) ) {
            return;
        }
		
		// The wait cursor set just before the load is replaced only on this success path.
		setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

		// !South panel
		
        JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
        southPanel.setBorder( BorderFactory.createTitledBorder( "" ) );

        southPanel.add( new FindDuplicatesBoldJLabel( "Find" ) );
        findTextField = new FindDuplicatesTextField( "", 20 );
		southPanel.add( findTextField );

		// Match Case starts unchecked each time the dialog opens.
		matchCaseCheckBox = new FindDuplicatesCheckBox( "Match Case", false );
		southPanel.add( matchCaseCheckBox );

		matchCaseCheckBox.setToolTipText( "Select to match case sensitive." );
		matchCaseCheckBox.setBackground( southPanel.getBackground() ); 

		final FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
		// This is the mnemonic for Find. Save, Save As and Close below get S, A and C.
		findButton.setMnemonic( 'I' );
		findButton.addActionListener( new FindActionListener() );
		southPanel.add( findButton );

		final FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
		findNextButton.addActionListener( new FindNextActionListener() );
		southPanel.add( findNextButton );

		final FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
		findPreviousButton.addActionListener( new FindPreviousActionListener() );
		southPanel.add( findPreviousButton );

		final FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
		findFirstButton.addActionListener( new FindFirstActionListener() );
		southPanel.add( findFirstButton );

		final FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
		findLastButton.addActionListener( new FindLastActionListener() );
		southPanel.add( findLastButton );

		// A plain text divider between the find controls and the file controls.
		southPanel.add( new FindDuplicatesJLabel( "  |  " ) );

	    final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton(); 
	    saveButton.setMnemonic( 'S' );
		saveButton.addActionListener( new SaveActionListener() );
	    southPanel.add( saveButton );

	    final FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton( "Save As ..." );
	    saveAsButton.setMnemonic( 'A' );
		saveAsButton.addActionListener( new SaveAsActionListener() );
	    southPanel.add( saveAsButton );
        
        final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton(); 
	    closeButton.setMnemonic( 'C' );
 	    closeButton.addActionListener( new CloseActionListener() );
        southPanel.add( closeButton );

        // !Add panels to dialog
   		
        add( "Center", centerPanel );
   		// The string form of add passes "Center" and "South" as constraints to the BorderLayout
   		// set at the top.
   		add( "South", southPanel );
   		
   	    // !Set the size of the dialog
   	    	
   	    setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );   // Catch this event via a window listener
   	    // This adapter is what makes the close box ask before discarding edits.
   	    addWindowListener( new WindowClosingWindowAdapter() );

   	    // Each dimension is reduced by 40 here and by 20 more in setSize, 60 in all. On a 1920 by
   	    // 1080 screen, the dialog is 1860 by 1020, centred on the parent frame.
   	    int frameWidth = ( int ) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
   	    int frameHeight = ( int ) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
   	    setSize( frameWidth - 20, frameHeight - 20 );
   	    setLocationRelativeTo( argParentFrame );
   	    
   	    // The dialog is modal, so this call blocks until disposeRoutine calls dispose. The
   	    // constructor therefore returns only after the dialog is closed.
   	    setVisible( true );
   	    
	}
    
	
    // ********** PRIVATE METHODS **********
	
	
    private void saveAction() {

    	    // !Check the file is writable and readable
    	    
    		if ( new File( fileName ).exists() && !new File( fileName ).canWrite() ) {
    			// Both checks apply only to a file that already exists. A path that does not exist
    			// skips them and goes straight to the write, whose result decides success.
    			MessageLogger.showMessage( this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + fileName + "'" + "." + "\n\n" + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE );
    	    	return;
    	    }
    	    
    		if ( new File( fileName ).exists() && !new File( fileName ).canRead() ) {
      			MessageLogger.showMessage( this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + fileName + "'" + "." + "\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE );
    	    	return;
    	    }
    		
    	    // !Write to file
    	    
    	    if ( !BossCatWriteFile.replaceTextInFile( fileName, editPreviousResultsTextArea.getText() ) ) {
      			// replaceTextInFile returned false, so the baseline is left unchanged and the text
      			// still counts as changed.
      			MessageLogger.showMessage( this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + fileName + "'" + ".", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE );
    	    	return;
    	    }
    	    
    	    // Write successful
    	    
    	    MessageLogger.showTimedMessage( parentFrame, "Results file saved ok.", "Results File Saved OK." );
    	    // The baseline is reset only after a successful write, so closing or reloading no
    	    // longer asks about discarding edits.
    	    originalPreviousResultsText = editPreviousResultsTextArea.getText();

    }

    
    /**
     * Checks whether the text has changed and marks the border title with " *" if it has.
     */
    private void updateSavedStatus() {
    	
        // !Check the text with that initially read from file
        
        boolean isChanged = !editPreviousResultsTextArea.getText().equals( originalPreviousResultsText );
        
        // !Update the saved status
        
        editPreviousResultsFileTextAreaScrollPane.setBorder( BorderFactory.createTitledBorder( new TitledBorder( "" ), " File " + fileName + ( isChanged ? " *" : "" ), TitledBorder.LEFT, TitledBorder.TOP, new Font( editPreviousResultsFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ), labelForBorderTitleFont.getForeground() ) );
    	
    }

    
    /**
     * Compares the text with the baseline rather than asking the undo manager. Edits that were
     * typed and then undone back to the saved text therefore close without a prompt.
     */
    private void disposeRoutine() {

    	    // !Prompt the user if the text for the file has changed
    	
    	    if ( !editPreviousResultsTextArea.getText().equals( originalPreviousResultsText ) ) {
    	 		// Shared by the Close item, the Close button and the window close. Only a Yes
    	 		// answer disposes the dialog and the changes are lost; any other returned value
    	 		// keeps it open.
    	 		int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog( this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION );
    	    	// Dispose ends the modal block in the constructor's setVisible call.
    	    	if ( optionChosen != JOptionPane.YES_OPTION ) {
    	    		return;
    		}
    	}
    	
    	    // !Dispose dialog
    	    
    	    dispose();
    	
    }


    /**
     * Loads argFileName into the text area and returns true, or shows a message and returns false.
     * The checks run in order: exists, readable, not a directory. A directory that exists and is
     * readable is therefore reported as a directory. On success, the baseline, the caret and both
     * undo lists are reset.
     */
    private boolean openPreviousResultsFileAction( String argFileName ) {
    	
      // !Check file exists
	
      File file = new File( argFileName );
   	    
      // Each failed check shows an information message, not an error, and nothing in the dialog
      // changes.
      if ( !file.exists() ) {
      	MessageLogger.showMessage( this, "File :-\n\n" + argFileName + "\n\n" + " does not exist.", BossCatStrings.toTitleCase( "File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters() ), JOptionPane.INFORMATION_MESSAGE );
   	    return false;
 	    }

 	    // !Check file is readable

      if ( !file.canRead() ) {
      	MessageLogger.showMessage( this, "File :-\n\n" + argFileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE );
   	    return false;
 	    }

 	    // !Check it isn't a directory
 	    
       if ( file.isDirectory() ) {
        	MessageLogger.showMessage( this, "File :-\n\n" + argFileName + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE );
    	    return false;
      }
  	    
      // !Warn about large files
      
      if ( file.length() > 128000000L ) {
      	// A file over 128,000,000 bytes gets a warning only, and loading continues below.
      	MessageLogger.showMessage( this, "File :-\n\n" + argFileName + "\n\n" + " might be too big to load.\n\n" + "You might wish to view / edit the file with another program, such as a file viewer,\n" + "editor or word processor.\n\n" + "However, this program will try to load the file.\n\n", "Large File", JOptionPane.INFORMATION_MESSAGE );
      }
      
      // !Read the file into string
      
      originalPreviousResultsText = BossCatReadFile.readWholeFileIntoString( argFileName );
      
      // This limit applies to the character count of the string that was read, not to bytes on
      // disk. Longer text is cut to MAXIMUM_READABLE_FILE_SIZE characters and a note is appended.
      // The note is part of the baseline, so it does not by itself mark the text as changed.
      if ( originalPreviousResultsText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE ) {
    	  originalPreviousResultsText = originalPreviousResultsText.substring( 0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE ) + "\n\n" + "Further results exists, but cannot be loaded.\n";
      }
      
      // The text area and the baseline hold equal strings, so updateSavedStatus shows no " *"
      // straight after a load.
      editPreviousResultsTextArea.setText( originalPreviousResultsText );
	  editPreviousResultsTextArea.setCaretPosition( 0 );
	  // Clearing edits after setText stops the load itself from being undoable, so Undo All stops
	  // at the loaded text.
	  editPreviousResultsTextArea.getUndoManager().discardAllEdits();
	  // Focus goes to the text area, so typing can start without a click.
	  editPreviousResultsTextArea.requestFocus();
      
      return true;
      
    }


    private void saveAsAction() {

        // The chooser opens in the directory part of fileName, found by the last "/", with the
        // current file preselected. Save As stores chosen paths with "/" separators at the end of
        // this method.
        JFileChooser chooser = new JFileChooser( fileName.substring( 0, fileName.lastIndexOf( "/" ) ) );
        chooser.setSelectedFile( new File( fileName ) );
        
        int returnVal = chooser.showSaveDialog( this );
    
        // Cancelling the chooser, or any other return value, leaves the file, fileName and the
        // baseline unchanged.
        if ( returnVal == JFileChooser.APPROVE_OPTION ) {
    
        	    // !Check to see if the file exists
           		
        	    if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists() ) {
       	 		    // A file that exists is confirmed first. The write and read checks below run
       	 		    // only after a Yes.
       	 		    int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog( this, ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE, OVERWRITE_EXISTING_FILE, JOptionPane.YES_NO_OPTION );
        	    	// As with the discard prompts, anything other than Yes cancels here, including
        	    	// closing the prompt.
        	    	if ( optionChosen != JOptionPane.YES_OPTION ) {
        	    		return;
        	    	}
        	    }
        	    
        	    // !Check the file is writable and readable
        	    
        		if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists() && !new File( chooser.getSelectedFile().getAbsolutePath() ).canWrite() ) {
        			// As in saveAction, these checks apply only when the chosen file exists.
        			MessageLogger.showMessage( this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE );
        	    	return;
        	    }
        	    
        		if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists() && !new File( chooser.getSelectedFile().getAbsolutePath() ).canRead() ) {
          			MessageLogger.showMessage( this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE );
        	    	return;
        	    }
        		
        	    // !Write to file
        	    
        	    if ( !BossCatWriteFile.replaceTextInFile( chooser.getSelectedFile().getAbsolutePath(), editPreviousResultsTextArea.getText() ) ) {
        			// A failed write leaves fileName and the baseline as they were, so later Saves
        			// still go to the old path.
        			MessageLogger.showMessage( this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE );
        	    	return;
        	    }

		 	    // Write success
		    
        	    MessageLogger.showTimedMessage( parentFrame, "Results file saved ok.", "Results File Saved Ok" );
        	    // Save and Reload now target the new file. Backslashes become "/" so the next Save
        	    // As can find the directory by the last "/". The border title shows the new name
        	    // from the next updateSavedStatus call.
        	    fileName = BossCatStrings.replace( chooser.getSelectedFile().getAbsolutePath(), "\\", "/" );
        	    // Resetting the baseline means the text now counts as unchanged compared with the
        	    // newly written file.
        	    originalPreviousResultsText = editPreviousResultsTextArea.getText();

        	}

    }
    
    
	private void updateEditMenuUndoRedoMenuItems() {

		// Enables and disables the five Edit menu bar items from the undo manager, then refreshes
		// the border title's " *" marker.
		undoMenuItem.setEnabled( editPreviousResultsTextArea.getUndoManager().canUndo() );
		redoMenuItem.setEnabled( editPreviousResultsTextArea.getUndoManager().canRedo() );
		
		undoAllMenuItem.setEnabled( editPreviousResultsTextArea.getUndoManager().canUndo() );
		redoAllMenuItem.setEnabled( editPreviousResultsTextArea.getUndoManager().canRedo() );
		
		// For example, after one edit followed by one undo, canUndo is false and canRedo is true.
		// Undo and Undo All are then disabled, while Redo, Redo All and Clear Undo are enabled.
		initialiseUndoMenuItem.setEnabled( ( editPreviousResultsTextArea.getUndoManager().canUndo() || editPreviousResultsTextArea.getUndoManager().canRedo() ) );

		// The title refresh sits here so that every caller of this method also keeps the saved
		// marker current.
		updateSavedStatus();
		
	}


}
