/*
 * Shows a statistics file in an editable text area, with undo and redo, find, save and close, and
 * guards the close against losing edits. The constructor builds the menus and text area, then
 * loads the file through openStatisticsFileAction. That call records the loaded text as a baseline
 * and clears undo history; if loading fails the constructor returns before adding the control
 * panel or showing the dialog. Key releases and the edit actions call
 * updateEditMenuUndoRedoMenuItems, which syncs the menu-bar undo items with the undo manager and
 * adds " *" to the border title while the text differs from the baseline. saveAction writes the
 * text, moves the baseline and sets the static saved flag. disposeRoutine compares against that
 * baseline before closing.
 */
package priritec.dialogs;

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
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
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

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class EditStatisticsFileDialog extends FindDuplicatesJDialog
{
	/**
	 * Dialog title and message prefix shared by the three failure messages in saveAction.
	 */
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	/**
	 * Static, so one flag is shared by every instance; each constructor resets it to false, and it
	 * turns true only after a successful write, letting a caller check it once the dialog is done.
	 */
	public static boolean isWasStatisticsSaved = false;
	/**
	 * Created in the constructor before any listener can fire; every inner listener reaches it
	 * through this field.
	 */
	private FindDuplicatesTextArea editStatisticsFileTextArea = null;
	/**
	 * statisticsFileName is the path used for loading, saving and the border title;
	 * originalStatisticsFileText is the baseline that disposeRoutine and the title asterisk
	 * compare against, set on load and on each successful save.
	 */
	private String statisticsFileName, originalStatisticsFileText;
	private FindDuplicatesTextField findTextField;
	private FindDuplicatesCheckBox matchCaseCheckBox;
	/**
	 * Owner frame, passed to the find helpers and external-edit listeners, used for the save
	 * confirmation, and read for the external editor name.
	 */
	private final FindDuplicatesJFrame parentFrame;
	/**
	 * Edit-menu items whose enabled state updateEditMenuUndoRedoMenuItems keeps in step with the
	 * undo manager; the popup builds its own separate items on each click.
	 */
	private FindDuplicatesJMenuItem undoAllMenuItem, redoAllMenuItem, initialiseUndoMenuItem, undoMenuItem, redoMenuItem;
	private FindDuplicatesJScrollPane editStatisticsFileTextAreaScrollPane;
	/**
	 * Never shown; only its foreground colour is read, so the border title takes the normal label
	 * text colour.
	 */
	private FindDuplicatesJLabel labelForBorderTitleFont;

	/**
	 * Steps back through every recorded edit, so the text returns to its state when the history
	 * was last cleared.
	 */
	private final class UndoAllActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			try
			{
				// Loops until canUndo is false, then refreshes the menus once rather than after
				// each step.
				while( editStatisticsFileTextArea.getUndoManager().canUndo() )
					editStatisticsFileTextArea.getUndoManager().undo();
				updateEditMenuUndoRedoMenuItems();
			}
			catch( CannotUndoException cannotUndoException )
			{
				return;
			}
		}
	}

	/**
	 * Replays every undone edit in turn until canRedo is false, then refreshes the menus once.
	 */
	private final class RedoAllActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			try
			{
				while( editStatisticsFileTextArea.getUndoManager().canRedo() )
					editStatisticsFileTextArea.getUndoManager().redo();
				updateEditMenuUndoRedoMenuItems();
			}
			catch( CannotRedoException cannotRedoException )
			{
				return;
			}
		}
	}

	/**
	 * Drops all undo and redo history without changing the text, so the current text becomes the
	 * earliest reachable state; the title asterisk still compares against the file baseline.
	 */
	private final class InitialiseUndoActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			editStatisticsFileTextArea.getUndoManager().discardAllEdits();
			updateEditMenuUndoRedoMenuItems();
		}
	}

	/**
	 * Undoes one edit. The canUndo guard means that with nothing to undo, the action only
	 * refreshes the menus.
	 */
	private final class UndoActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			try
			{
				if( editStatisticsFileTextArea.getUndoManager().canUndo() )
					editStatisticsFileTextArea.getUndoManager().undo();
				updateEditMenuUndoRedoMenuItems();
			}
			catch( CannotRedoException cannotRedoException )
			{
				return;
			}
		}
	}

	/**
	 * Redoes one edit when one is available, then refreshes the menus.
	 */
	private final class RedoActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			try
			{
				if( editStatisticsFileTextArea.getUndoManager().canRedo() )
					editStatisticsFileTextArea.getUndoManager().redo();
				updateEditMenuUndoRedoMenuItems();
			}
			catch( CannotRedoException cannotRedoException )
			{
				return;
			}
		}
	}

	/**
	 * Searches the text area for the find field's text, using the Match Case setting.
	 */
	private final class FindActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			FindHelperFunctions.findAction( parentFrame, findTextField, matchCaseCheckBox, editStatisticsFileTextArea );
		}
	}

	/**
	 * Calls the same helper with the same arguments as Find, so both buttons behave alike.
	 */
	private final class FindNextActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			FindHelperFunctions.findAction( parentFrame, findTextField, matchCaseCheckBox, editStatisticsFileTextArea );
		}
	}

	/**
	 * Search backwards through the text area.
	 */
	private final class FindPreviousActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			FindHelperFunctions.findPreviousAction( parentFrame, findTextField, matchCaseCheckBox, editStatisticsFileTextArea );
		}
	}

	/**
	 * Jumps to the first match in the text area.
	 */
	private final class FindFirstActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			FindHelperFunctions.findFirstAction( parentFrame, findTextField, matchCaseCheckBox, editStatisticsFileTextArea );
		}
	}

	/**
	 * Jumps to the last match in the text area.
	 */
	private final class FindLastActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			FindHelperFunctions.findLastAction( parentFrame, findTextField, matchCaseCheckBox, editStatisticsFileTextArea );
		}
	}

	/**
	 * Refreshes after every key release, so the menu states and the title asterisk follow typing
	 * as it happens.
	 */
	private final class EditStatisticsFileTextAreaKeyListener extends KeyAdapter
	{
		public void keyReleased( @SuppressWarnings("unused") final KeyEvent keyEvent )
		{
			updateEditMenuUndoRedoMenuItems();
		}
	}

	/**
	 * Strips blank entries from the text area, then refreshes, since that edit changes the text
	 * and can change the undo state.
	 */
	private final class RemoveBlankEntriesActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			RemoveBlankEntriesFromTextArea.removeBlankEntriesAction( editStatisticsFileTextArea );
			updateEditMenuUndoRedoMenuItems();
		}
	}
	
	/**
	 * Needed because the constructor sets DO_NOTHING_ON_CLOSE; the window close button goes
	 * through disposeRoutine, which can refuse to close.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter
	{
		@Override
		public void windowClosing( @SuppressWarnings("unused") final WindowEvent windowEvent )
		{
			disposeRoutine();
		}
	}
	
	/**
	 * Shared by the File menu item, the popup item and the Save button.
	 */
	private final class SaveActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			saveAction();
		}
	}

	/**
	 * Shared by the File menu item, the popup item and the Close button; each goes through the
	 * same discard check.
	 */
	private final class CloseActionListener implements ActionListener
	{
		public void actionPerformed( @SuppressWarnings("unused") final ActionEvent actionEvent )
		{
			disposeRoutine();
		}
	}

	/**
	 * Builds a fresh context menu on each qualifying mouse release, so enabled states reflect the
	 * undo manager at the moment of the click.
	 */
	private final class EditStatisticsFileTextAreaMouseListener extends MouseAdapter
	{
		public void mouseReleased( final MouseEvent mouseEvent )
		{
			// Either the platform popup trigger or a plain right-button release opens the menu.
			if( mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton( mouseEvent ) )
			{
				final ClassLoader classLoader = getClass().getClassLoader();
				final JPopupMenu popup = new JPopupMenu();
				FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem( "Undo" );
				undoMenuItem.addActionListener( new UndoActionListener() );
				undoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Undo16.gif" ) );
				undoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ActionEvent.CTRL_MASK ) );
				// The popup's own items get their enabled state here from the current history, not
				// from the menu-bar fields.
				undoMenuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canUndo() );
				popup.add( undoMenuItem );

				popup.add( new FindDuplicatesMenuSeparator() );
				FindDuplicatesJMenuItem menuItem = new FindDuplicatesJMenuItem( "Undo All" );
				menuItem.addActionListener( new UndoAllActionListener() );
				menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/UndoAll16.gif" ) );
				menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK ) );
				menuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canUndo() );
				popup.add( menuItem );

				popup.add( new FindDuplicatesMenuSeparator() );
				FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem( "Redo" );
				redoMenuItem.addActionListener( new RedoActionListener() );
				redoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Redo16.gif" ) );
				redoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ActionEvent.CTRL_MASK ) );
				redoMenuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canRedo() );
				popup.add( redoMenuItem );

				popup.add( new FindDuplicatesMenuSeparator() );
				menuItem = new FindDuplicatesJMenuItem( "Redo All" );
				menuItem.addActionListener( new RedoAllActionListener() );
				menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RedoAll16.gif" ) );
				menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK ) );
				menuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canRedo() );
				popup.add( menuItem );

				popup.add( new FindDuplicatesMenuSeparator() );
				menuItem = new FindDuplicatesJMenuItem( "Clear Undo" );
				menuItem.addActionListener( new InitialiseUndoActionListener() );
				menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif" ) );
				menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK + ActionEvent.ALT_MASK ) );
				// Reuses the two states just computed: Clear Undo is enabled when either undo or
				// redo is possible.
				menuItem.setEnabled( undoMenuItem.isEnabled() || redoMenuItem.isEnabled() );
				popup.add( menuItem );
				
				popup.add( new FindDuplicatesMenuSeparator() );
				menuItem = new FindDuplicatesJMenuItem( "Remove Blank Entries" );
				menuItem.addActionListener( new RemoveBlankEntriesActionListener() );
				menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif" ) );
				menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_B, ActionEvent.CTRL_MASK ) );
				popup.add( menuItem );
				
				// External-edit items appear only when the owner frame has a non-empty external
				// editor name.
				if( !parentFrame.definedExternalEditorName.equals( "" ) )
				{
					// Editing the selection is offered only when a selection exists and holds more
					// than whitespace.
					if( editStatisticsFileTextArea.getSelectedText() != null && !editStatisticsFileTextArea.getSelectedText().trim().equals( "" ) )
					{
						popup.add( new FindDuplicatesMenuSeparator() );
						FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextJMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
						externallyEditSelectedTextJMenuItem.addActionListener( new ExternallyEditSelectedTextActionListener( parentFrame, editStatisticsFileTextArea ) );
						popup.add( externallyEditSelectedTextJMenuItem );
					}

					popup.add( new FindDuplicatesMenuSeparator() );
					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextJMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextJMenuItem.addActionListener( new ExternallyEditTextActionListener( parentFrame, editStatisticsFileTextArea ) );
					popup.add( externallyEditTextJMenuItem );
				}

				popup.add( new FindDuplicatesMenuSeparator() );
				menuItem = new FindDuplicatesJMenuItem( "Save" );
				menuItem.addActionListener( new SaveActionListener() );
				menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Save16.gif" ) );
				menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_S, ActionEvent.CTRL_MASK ) );
				popup.add( menuItem );

				popup.add( new FindDuplicatesMenuSeparator() );
				menuItem = new FindDuplicatesJMenuItem( "Close" );
				menuItem.addActionListener( new CloseActionListener() );
				menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Close16.gif" ) );
				menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_C, ActionEvent.CTRL_MASK ) );
				popup.add( menuItem );

				if( popup.getComponentCount() < 1 )
					return;
				// The listener is only attached to the text area, so the event source is that
				// component and the popup opens at the click point inside it.
				final JComponent component = (JComponent) mouseEvent.getSource();
				popup.show( component, mouseEvent.getX(), mouseEvent.getY() );
			}
		}
	}

	/**
	 * Builds the dialog and loads statisticsFileName. The text area must exist before
	 * openStatisticsFileAction runs, and the menu items, scroll pane and label must exist before
	 * any listener calls updateEditMenuUndoRedoMenuItems.
	 */
	public EditStatisticsFileDialog( final FindDuplicatesJFrame parent, final String statisticsFileName )
	{
		super( parent, "Edit Statistics File", true );
		this.parentFrame = parent;
		this.statisticsFileName = statisticsFileName;
		// Clears any saved state left by a previous instance, since the flag is static.
		EditStatisticsFileDialog.isWasStatisticsSaved = false;

		setLayout( new BorderLayout() );

		final FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
		final FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();

		final JMenuBar menuBar = new JMenuBar();
		final ClassLoader classLoader = getClass().getClassLoader();

		FindDuplicatesJMenuItem menuItem = new FindDuplicatesJMenuItem( "Save" );
		fileMenu.add( menuItem );
		menuItem.addActionListener( new SaveActionListener() );
		menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_S, ActionEvent.CTRL_MASK ) );
		menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Save16.gif" ) );

		fileMenu.add( new FindDuplicatesMenuSeparator() );
		menuItem = new FindDuplicatesJMenuItem( "Close" );
		menuItem.addActionListener( new CloseActionListener() );
		menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Close16.gif" ) );
		menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_C, ActionEvent.CTRL_MASK ) );
		fileMenu.add( menuItem );

		undoMenuItem = new FindDuplicatesJMenuItem( "Undo" );
		undoMenuItem.addActionListener( new UndoActionListener() );
		undoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/Undo16.gif" ) );
		undoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ActionEvent.CTRL_MASK ) );
		editMenu.add( undoMenuItem );

		editMenu.add( new FindDuplicatesMenuSeparator() );
		undoAllMenuItem = new FindDuplicatesJMenuItem( "Undo All" );
		undoAllMenuItem.addActionListener( new UndoAllActionListener() );
		undoAllMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/UndoAll16.gif" ) );
		undoAllMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK ) );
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
		redoAllMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK ) );
		editMenu.add( redoAllMenuItem );

		editMenu.add( new FindDuplicatesMenuSeparator() );
		initialiseUndoMenuItem = new FindDuplicatesJMenuItem( "Clear Undo" );
		initialiseUndoMenuItem.addActionListener( new InitialiseUndoActionListener() );
		initialiseUndoMenuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif" ) );
		initialiseUndoMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK + ActionEvent.ALT_MASK ) );
		editMenu.add( initialiseUndoMenuItem );

		editMenu.add( new FindDuplicatesMenuSeparator() );
		menuItem = new FindDuplicatesJMenuItem( "Remove Blank Entries" );
		menuItem.addActionListener( new RemoveBlankEntriesActionListener() );
		menuItem.setIcon( GeneralUseFunctions.getIcon( classLoader, "com/cydario/ui/icons/RemoveBlankEntries16.gif" ) );
		menuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_B, ActionEvent.CTRL_MASK ) );
		editMenu.add( menuItem );
		
		editMenu.add( new FindDuplicatesMenuSeparator() );
		menuBar.add( fileMenu );
		menuBar.add( editMenu );
		setJMenuBar( menuBar );

		// A single-cell grid, so the scroll pane fills the whole centre area.
		final JPanel centrePanel = new JPanel( new GridLayout( 1, 1 ) );

		labelForBorderTitleFont = new FindDuplicatesJLabel( "dummy" );
		// Starts empty; openStatisticsFileAction fills it once the panel is built.
		editStatisticsFileTextArea = new FindDuplicatesTextArea( "", 15, 15 );
		editStatisticsFileTextArea.setToolTipText( null );
		editStatisticsFileTextAreaScrollPane = new FindDuplicatesJScrollPane( editStatisticsFileTextArea );
		editStatisticsFileTextArea.setForeground( SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR );
		editStatisticsFileTextArea.setBackground( SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR );
		editStatisticsFileTextArea.setFont( new Font( "Courier New", Font.BOLD, SystemPreferences.getFieldFontSize() ) );
		// The title shows only the part after the last "/": "data/stats.txt" gives "Statistics
		// File stats.txt". A name without "/" gives lastIndexOf -1, so the substring starts at 0
		// and the full name is shown.
		editStatisticsFileTextAreaScrollPane.setBorder( BorderFactory.createTitledBorder( new TitledBorder( "" ), "Statistics File " + statisticsFileName.substring( statisticsFileName.lastIndexOf( "/" ) + 1 ), TitledBorder.LEFT, TitledBorder.TOP, new Font( editStatisticsFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ), labelForBorderTitleFont.getForeground() ) );
		editStatisticsFileTextArea.addKeyListener( new EditStatisticsFileTextAreaKeyListener() );
		editStatisticsFileTextArea.setEditable( true );
		editStatisticsFileTextArea.addMouseListener( new EditStatisticsFileTextAreaMouseListener() );
		editStatisticsFileTextArea.setCaretPosition( 0 );
		centrePanel.add( editStatisticsFileTextAreaScrollPane );

		// Wait cursor during the read. On failure the constructor returns here, so the control
		// panel, size and visibility below are never set.
		setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
		if( !openStatisticsFileAction( statisticsFileName ) )
			return;
		setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

		final JPanel controlPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
		controlPanel.setBorder( BorderFactory.createTitledBorder( "" ) );

		controlPanel.add( new FindDuplicatesBoldJLabel( "Find" ) );
		findTextField = new FindDuplicatesTextField( "", 20 );
		controlPanel.add( findTextField );
		matchCaseCheckBox = new FindDuplicatesCheckBox( "Match Case", false );
		controlPanel.add( matchCaseCheckBox );
		matchCaseCheckBox.setToolTipText( "Select to match case sensitive." );
		matchCaseCheckBox.setBackground( controlPanel.getBackground() );

		FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
		findButton.setMnemonic( KeyEvent.VK_I );
		findButton.addActionListener( new FindActionListener() );
		controlPanel.add( findButton );

		FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
		findNextButton.addActionListener( new FindNextActionListener() );
		controlPanel.add( findNextButton );

		FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
		findPreviousButton.addActionListener( new FindPreviousActionListener() );
		controlPanel.add( findPreviousButton );

		FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
		findFirstButton.addActionListener( new FindFirstActionListener() );
		controlPanel.add( findFirstButton );

		FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
		findLastButton.addActionListener( new FindLastActionListener() );
		controlPanel.add( findLastButton );

		controlPanel.add( new FindDuplicatesJLabel( "  |  " ) );

		FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic( KeyEvent.VK_S );
		saveButton.addActionListener( new SaveActionListener() );
		controlPanel.add( saveButton );

		FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic( KeyEvent.VK_C );
		closeButton.addActionListener( new CloseActionListener() );
		controlPanel.add( closeButton );

		add( "Center", centrePanel );
		add( "South", controlPanel );
		// Lets the window listener below decide whether the close goes ahead.
		setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
		addWindowListener( new WindowClosingWindowAdapter() );
		// The size works out to screen size minus 60 on each axis: a 1920 by 1080 screen gives
		// width 1880 and height 1040, then setSize uses 1860 by 1020.
		final int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		final int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
		setSize( width - 20, height - 20 );
		setLocationRelativeTo( parent );
		setVisible( true );
	}

	/**
	 * Writes the text area's contents over the file. On success it moves the baseline and sets the
	 * saved flag; on any failure it shows an error and leaves both unchanged.
	 */
	private void saveAction()
	{
		// Both pre-checks apply only to an existing file; for a missing path they are skipped and
		// the write is attempted directly.
		if( new File( statisticsFileName ).exists() && !new File( statisticsFileName ).canWrite() )
		{
			MessageLogger.showMessage( EditStatisticsFileDialog.this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + statisticsFileName + "'" + "." + "\n\n" + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE ); //$NON-NLS-1$
			return;
		}

		if( new File( statisticsFileName ).exists() && !new File( statisticsFileName ).canRead() )
		{
			MessageLogger.showMessage( EditStatisticsFileDialog.this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + statisticsFileName + "'" + "." + "\n\n" + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE ); //$NON-NLS-1$
			return;
		}

		// Any false return from replaceTextInFile stops here with an error, so the baseline still
		// reflects the last good save and closing will still prompt.
		if( !BossCatWriteFile.replaceTextInFile( statisticsFileName, editStatisticsFileTextArea.getText() ) )
		{
			MessageLogger.showMessage( EditStatisticsFileDialog.this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" + "'" + statisticsFileName + "'" + ".", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE ); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		else
			MessageLogger.showTimedMessage( parentFrame, "Statistics file saved ok.", "Statistics File Saved OK." ); //$NON-NLS-1$
		// Moving the baseline after the write means disposeRoutine lets the dialog close without
		// asking until the text is edited again.
		originalStatisticsFileText = editStatisticsFileTextArea.getText();
		EditStatisticsFileDialog.isWasStatisticsSaved = true;
	}

	/**
	 * Asks only when the text differs from the baseline. Only an explicit Yes disposes the
	 * dialog. No, or closing the prompt, keeps it open.
	 */
	private void disposeRoutine()
	{
		// The baseline comes from the load or the last successful save, so text typed and then
		// undone back to it closes without a prompt.
		if( !editStatisticsFileTextArea.getText().equals( originalStatisticsFileText ) )
		{
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog( EditStatisticsFileDialog.this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION ); //$NON-NLS-1$
			if( optionChosen != JOptionPane.YES_OPTION )
				return;
		}
		dispose();
	}

	/**
	 * Checks the path, reads it into the text area and sets the baseline. Returns false after
	 * showing a message if the path is missing, unreadable or a directory. The checks run in that
	 * order, so a readable directory reaches the third one.
	 */
	private boolean openStatisticsFileAction( final String fileName )
	{
		final File file = new File( fileName );
		if( !file.exists() )
		{
			MessageLogger.showMessage( EditStatisticsFileDialog.this, "File :-\n\n" + fileName + "\n\n" + " does not exist.", BossCatStrings.toTitleCase( "File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters() ), JOptionPane.INFORMATION_MESSAGE );
			return false;
		}
		else if( !file.canRead() )
		{
			MessageLogger.showMessage( EditStatisticsFileDialog.this, "File :-\n\n" + fileName + "\n\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE ); //$NON-NLS-1$
			return false;
		}
		else if( file.isDirectory() )
		{
			MessageLogger.showMessage( EditStatisticsFileDialog.this, "File :-\n\n" + fileName + "\n\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE ); //$NON-NLS-1$
			return false;
		}
		// A file longer than 128000000 bytes only triggers a warning; loading still goes ahead.
		if( file.length() > 128000000L )
			MessageLogger.showMessage( EditStatisticsFileDialog.this, "File :-\n\n" + fileName + "\n\n" + " might be too big to load.\n\n" + "You might wish to view / edit the file with another program, such as a file viewer,\n" + "editor or word processor.\n\n" + "However, this program will try to load the file.\n\n", "Large Statistics File", JOptionPane.INFORMATION_MESSAGE ); //$NON-NLS-1$ //$NON-NLS-2$

		// Text longer than MAXIMUM_READABLE_FILE_SIZE characters is cut to that length and a
		// notice line is added. The baseline includes that notice, so the loaded text counts as
		// unchanged until the user edits it.
		originalStatisticsFileText = BossCatReadFile.readWholeFileIntoString( fileName );
		if( originalStatisticsFileText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE )
			originalStatisticsFileText = originalStatisticsFileText.substring( 0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE ) + "\n\nFurther Statistics exists, but cannot be loaded.\n"; //$NON-NLS-1$
		editStatisticsFileTextArea.setText( originalStatisticsFileText );
		// Puts the caret at the start of the new text.
		editStatisticsFileTextArea.setCaretPosition( 0 );
		// Clears any edits recorded before or during loading, so undo history starts from the
		// loaded text.
		editStatisticsFileTextArea.getUndoManager().discardAllEdits();
		editStatisticsFileTextArea.requestFocus();
		return true;
	}

	/**
	 * Sets the menu-bar undo items from the undo manager and rebuilds the border title. It adds "
	 * *" when the text differs from the baseline, so undoing back to the loaded text removes the
	 * mark.
	 */
	private void updateEditMenuUndoRedoMenuItems()
	{
		undoMenuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canUndo() );
		redoMenuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canRedo() );
		undoAllMenuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canUndo() );
		redoAllMenuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canRedo() );
		// Clear Undo is enabled whenever there is any history in either direction.
		initialiseUndoMenuItem.setEnabled( editStatisticsFileTextArea.getUndoManager().canUndo() || editStatisticsFileTextArea.getUndoManager().canRedo() );

		boolean isChanged = !editStatisticsFileTextArea.getText().equals( originalStatisticsFileText );
		// Same title as the constructor builds, plus the change marker: "data/stats.txt" with
		// edits shows "Statistics File stats.txt *".
		editStatisticsFileTextAreaScrollPane.setBorder( BorderFactory.createTitledBorder( new TitledBorder( "" ), "Statistics File " + statisticsFileName.substring( statisticsFileName.lastIndexOf( "/" ) + 1 ) + ( isChanged ? " *" : "" ), TitledBorder.LEFT, TitledBorder.TOP, new Font( editStatisticsFileTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ), labelForBorderTitleFont.getForeground() ) );
	}

}
