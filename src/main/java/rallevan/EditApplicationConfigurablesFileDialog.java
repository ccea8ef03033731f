/*
 * Loads a text file chosen by the caller into an editable text area in a dialog, lets the user
 * search it, strip blank entries and save it back, and asks before edits are thrown away on close.
 * The constructor builds the menus and text area, loads the file, and only then builds the find
 * bar and shows the window. Each inner listener is a thin shim that hands off to
 * FindHelperFunctions, RemoveBlankEntriesFromTextArea, saveAction or disposeRoutine. The text area
 * and originalApplicationConfigurableText form the shared state: the baseline is set on load and
 * after each successful save, and disposeRoutine compares against it. Saving replaces the file by
 * deleting it and writing the area's text, and puts the earlier contents back if that write fails.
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
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesCloseJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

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
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Each listener below is a new instance per control, so the menu bar, button bar and popup menu
 * share behaviour but not listener objects.
 */
public class EditApplicationConfigurablesFileDialog extends FindDuplicatesJDialog
	{
	/**
	 * Shared by every find listener, the blank-entry remover, saveAction and disposeRoutine;
	 * created in the constructor before the file is loaded into it.
	 */
	private FindDuplicatesTextArea editApplicationConfigurableFileTextArea = null;
	
	/**
	 * Path that saveAction checks, deletes and rewrites; it is the same string the constructor was
	 * given and is never changed afterwards.
	 */
	private String applicationConfigurableFileName;

	/**
	 * Baseline for change detection. It holds the loaded text, including any truncation note, and
	 * is replaced with the area's text after a successful save.
	 */
	private String originalApplicationConfigurableText;
	
	/**
	 * Built only after a successful load. Together with matchCaseCheckBox it is passed to every
	 * FindHelperFunctions call.
	 */
	private FindDuplicatesTextField findTextField;
	
	private FindDuplicatesCheckBox matchCaseCheckBox;
	
	// MessageLogger needs this.
	private final FindDuplicatesJFrame parentFrame;

	// Constants
	private final static String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private final static String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	
	
	public EditApplicationConfigurablesFileDialog
		(
		final FindDuplicatesJFrame parentFrame,
		final String sqlFileName
		)
		{
		super(parentFrame,"Data Med+c - Edit Application Configurable File",true);
		
		this.parentFrame = parentFrame;
		
		applicationConfigurableFileName = sqlFileName;
		
		setLayout(new BorderLayout());
		
		// Menubar.
		final FindDuplicatesFileJMenu fileJMenu = new FindDuplicatesFileJMenu();
	
		final FindDuplicatesEditJMenu editJMenu = new FindDuplicatesEditJMenu();
		
		final JMenuBar menuBar = new JMenuBar();
	
		// Submenu.
		final FindDuplicatesJMenuItem saveMenuItem;
	
		final FindDuplicatesJMenuItem closeMenuItem;
	
		// Used only to resolve the classpath icon paths given to GeneralUseFunctions.getIcon.
		final ClassLoader classLoader = this.getClass().getClassLoader();
	
		// The assignment inside add keeps a reference so the listener, icon and Ctrl+S accelerator
		// can be attached to the same item afterwards.
		fileJMenu.add(saveMenuItem = new FindDuplicatesJMenuItem("Save"));
		
		// Save.
		saveMenuItem.addActionListener(new SaveActionListener());
		
		// Save.
		saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,"com/cydario/ui/icons/Save16.gif"));
		
		// Save.
		saveMenuItem.setAccelerator 
			(KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK));
		
		// Separator.
		fileJMenu.add(new FindDuplicatesMenuSeparator());
	
		// Exit.
		fileJMenu.add(closeMenuItem = new FindDuplicatesJMenuItem("Exit"));
		
		// Exit.
		closeMenuItem.addActionListener(new CloseActionListener());
		
		// Exit.
		closeMenuItem.setIcon(GeneralUseFunctions.getIcon( classLoader,"com/cydario/ui/icons/ExitApplication16.gif"));
		
		// Exit.
		// Ctrl + X
		closeMenuItem.setAccelerator
			(KeyStroke.getKeyStroke(KeyEvent.VK_X,ActionEvent.CTRL_MASK));
		
		// Remove Blank Entries Menu item.
		final FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
		
		removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());

		removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon( classLoader,"com/cydario/ui/icons/RemoveBlankEntries16.gif"));
		
		removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B,ActionEvent.CTRL_MASK));

		editJMenu.add(removeBlankEntriesMenuItem);	
		
		// Add the menu.
		menuBar.add(fileJMenu);
		
		menuBar.add(editJMenu);
		
		// Add the menubar to the frame.
		setJMenuBar(menuBar);

		// A one-by-one grid makes the scroll pane fill the whole centre region as the dialog is
		// resized.
		final JPanel jPanel = new JPanel(new GridLayout(1,1));
		
		// We use this to get the colour of the border title.
		final FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
		
		// Created empty; openFindDuplicatesApplicationConfigurableFileAction fills it further
		// down, so it must exist before that call.
		editApplicationConfigurableFileTextArea =
			new FindDuplicatesTextArea("",15,15);
		
		editApplicationConfigurableFileTextArea.setToolTipText(null);

		final FindDuplicatesJScrollPane editApplicationConfigurableFileTextAreaScrollPane = new FindDuplicatesJScrollPane(editApplicationConfigurableFileTextArea);
		
		editApplicationConfigurableFileTextArea.setForeground
			(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		
		editApplicationConfigurableFileTextArea.setBackground
			(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);

		// The title shows only the part after the last forward slash: "conf/app.properties" gives
		// "app.properties". With no slash, lastIndexOf returns -1, and adding 1 gives 0, so the
		// whole name is shown. Backslash-separated paths are not split.
		editApplicationConfigurableFileTextAreaScrollPane.setBorder
			(BorderFactory.createTitledBorder
				(new TitledBorder(""),
				"File : " + sqlFileName.substring(sqlFileName.lastIndexOf("/") + 1),
				TitledBorder.LEFT,TitledBorder.TOP,
				new Font(editApplicationConfigurableFileTextAreaScrollPane.getFont().getFontName(),Font.BOLD,SystemPreferences.getLabelFontSize()),
				labelForBorderTitleFont.getForeground()));

		editApplicationConfigurableFileTextArea.setEditable(true);
		
		// A fixed-width font keeps columns in the file lined up; the size follows the user's field
		// font preference.
		editApplicationConfigurableFileTextArea.setFont(new Font("Courier New",Font.BOLD,SystemPreferences.getFieldFontSize()));
		
		editApplicationConfigurableFileTextArea.addMouseListener(new EditApplicationConfigurableFileTextAreaMouseListener());
		
		editApplicationConfigurableFileTextArea.setCaretPosition(0);
		
		jPanel.add(editApplicationConfigurableFileTextAreaScrollPane);
		
		// Wait cursor.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		// Open the application configurable file.
		if
			(!openFindDuplicatesApplicationConfigurableFileAction(sqlFileName))
			{
			// If the load fails, the constructor stops here. The find bar, close handling, sizing
			// and setVisible are never reached, so the dialog is not shown and the wait cursor set
			// just above is not reset.
			return;
			}
		
		// Normal cursor.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		// The find bar is only built once the file has loaded, so the find fields are still null
		// on the early-return path above.
		final JPanel jPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));

		jPanel2.setBorder(BorderFactory.createTitledBorder(""));
		
		// Label.
		jPanel2.add(new FindDuplicatesBoldJLabel("Find"));

		// Find text field.
		findTextField = new FindDuplicatesTextField("",20);
		
		// Find text field.
		jPanel2.add(findTextField);

		// Match case check box.
		// Case sensitive check box.
		matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case",false);
		jPanel2.add(matchCaseCheckBox);
		matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
		matchCaseCheckBox.setBackground(jPanel2.getBackground());

		final FindDuplicatesUIFindButton findButton = new FindDuplicatesUIFindButton();
		findButton.setMnemonic('I');
		findButton.addActionListener(new FindActionListener());
		jPanel2.add(findButton);
		
		// Find Next calls the same findAction helper as the Find button.
		final FindDuplicatesUIFindNextButton findNextButton = new FindDuplicatesUIFindNextButton();
		findNextButton.addActionListener(new FindNextActionListener());
		jPanel2.add(findNextButton);

		// Previous, First and Last each use their own FindHelperFunctions entry point, all with
		// the same field, check box and text area.
		final FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
		findPreviousButton.addActionListener(new FindPreviousActionListener());
		jPanel2.add(findPreviousButton);
		
		final FindDuplicatesUIFindFirstButton findFirstButton = new FindDuplicatesUIFindFirstButton();
		findFirstButton.addActionListener(new FindFirstActionListener());
		jPanel2.add(findFirstButton);

		final FindDuplicatesUIFindLastButton findLastButton = new FindDuplicatesUIFindLastButton();
		findLastButton.addActionListener(new FindLastActionListener());
		jPanel2.add(findLastButton);
		
		// Label.
		jPanel2.add(new FindDuplicatesJLabel("  |  "));

		// Save button.
		final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic('S');
		saveButton.addActionListener(new SaveActionListener());
		jPanel2.add(saveButton);

		// Exit button.
		final FindDuplicatesUICloseButton closeApplicationButton = new FindDuplicatesUICloseButton();
		closeApplicationButton.setMnemonic('X');
		// The Close button goes through disposeRoutine, the same as the window close box and both
		// Exit menu items, so every way out checks for unsaved edits.
		closeApplicationButton.addActionListener(new CloseApplicationActionListener());
		jPanel2.add(closeApplicationButton);
		
		// Main add to frame.
		add("Center",jPanel);
		
		add("South",jPanel2);
		
		// Closing is handled by the window listener.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		
		// Exit if you click the Close button.
		addWindowListener(new WindowClosingWindowAdapter());
		
		// Set the frame size and location.
		final int frameWidth = ((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()-40);
		// Both dimensions lose 40 here and 20 more in setSize. A 1920 x 1080 screen gives a 1860 x
		// 1020 dialog.
		final int frameHeight = ((int) Toolkit.getDefaultToolkit().getScreenSize().getHeight()-40);
		
		setSize(frameWidth-20,frameHeight-20);
		
		// Centres the dialog over the parent frame, which must already be sized for the placement
		// to be meaningful.
		setLocationRelativeTo(parentFrame);
		
		// Called last, after every component and listener is in place.
		setVisible(true);
		}
	
	/**
	 * Reached from the popup menu's Restore To Factory Defaults item, through
	 * RestoreToFactoryDefaultsActionListener.
	 */
	public void restoreToFactoryDefaults()
		{
		if
			(this.parentFrame.systemCalledByModuleName.equals("FindDataBugs"))
			{
			}
		}

	/**
	 * Needed because the default close operation is DO_NOTHING_ON_CLOSE. Without this adapter the
	 * title-bar close button would do nothing.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter
		{
		public WindowClosingWindowAdapter()
			{
			}

		public void windowClosing(final WindowEvent we)
			{
			disposeRoutine();
			}
		}

	private final class FindActionListener implements ActionListener
		{
		public FindActionListener ()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{
			FindHelperFunctions.findAction (parentFrame,findTextField,matchCaseCheckBox,editApplicationConfigurableFileTextArea);
			}
		}
	
	private final class FindNextActionListener implements ActionListener
		{
		public FindNextActionListener ()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{
			FindHelperFunctions.findAction (parentFrame,findTextField,matchCaseCheckBox,editApplicationConfigurableFileTextArea);
			}
		}
	
	private final class FindPreviousActionListener implements ActionListener
		{
		public FindPreviousActionListener ()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{
			FindHelperFunctions.findPreviousAction (parentFrame,findTextField,matchCaseCheckBox,editApplicationConfigurableFileTextArea);
			}
		}
	
	private final class FindFirstActionListener implements ActionListener
		{
		public FindFirstActionListener ()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{
			FindHelperFunctions.findFirstAction (parentFrame,findTextField,matchCaseCheckBox,editApplicationConfigurableFileTextArea);
			}
		}
	
	private final class FindLastActionListener implements ActionListener
		{
		public FindLastActionListener ()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{
			FindHelperFunctions.findLastAction (parentFrame,findTextField,matchCaseCheckBox,editApplicationConfigurableFileTextArea);
			}
		}
	
	private final class RestoreToFactoryDefaultsActionListener implements ActionListener
		{
		public RestoreToFactoryDefaultsActionListener()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{	
			restoreToFactoryDefaults();
			}
		}
	
	/**
	 * The helper edits only the text area, so removed lines reach disk only on a later save. Until
	 * then, disposeRoutine treats them as unsaved changes.
	 */
	private final class RemoveBlankEntriesActionListener implements ActionListener
		{
		public RemoveBlankEntriesActionListener()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{	
			RemoveBlankEntriesFromTextArea.removeBlankEntriesAction
				(
				editApplicationConfigurableFileTextArea
				);
			}
		}
	
	/**
	 * Builds a fresh popup menu on every qualifying mouse release instead of keeping one instance.
	 */
	private final class EditApplicationConfigurableFileTextAreaMouseListener extends MouseAdapter
		{
		public EditApplicationConfigurableFileTextAreaMouseListener()
			{
			}

		public void mouseReleased(final MouseEvent mouseEvent)
			{
			// isPopupTrigger is tested on release. The right-button check also opens the menu on
			// platforms where the trigger is reported on press rather than release.
			if
				(mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent))
				{
				// This is the inner class's loader. The icon paths resolve from the classpath
				// through it, in the same way as the constructor's loader.
				final ClassLoader classLoader = this.getClass().getClassLoader();
				
				final JPopupMenu popupMenu = new JPopupMenu();
				
				FindDuplicatesJMenuItem restoreToFactoryDefaultsMenuItem = null;
				
				FindDuplicatesJMenuItem removeBlankEntriesMenuItem = null;
				
				restoreToFactoryDefaultsMenuItem =
					new FindDuplicatesJMenuItem
							(
							"Restore To Factory Defaults"
							);
				
				restoreToFactoryDefaultsMenuItem.addActionListener(new RestoreToFactoryDefaultsActionListener());
				
				restoreToFactoryDefaultsMenuItem.setIcon(GeneralUseFunctions.getIcon( classLoader,"com/cydario/ui/icons/RestoreToFactoryDefaults16.gif"));
				
				restoreToFactoryDefaultsMenuItem.setAccelerator
							(
							KeyStroke.getKeyStroke
								(
								KeyEvent.VK_R,
								ActionEvent.CTRL_MASK
								)
							);
				
				popupMenu.add(restoreToFactoryDefaultsMenuItem);
				
				// Separator.
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				removeBlankEntriesMenuItem =
					new FindDuplicatesJMenuItem
						(
						"Remove Blank Entries"
						);

				removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
				
				removeBlankEntriesMenuItem.setIcon
					(
					GeneralUseFunctions.getIcon
						( 
						classLoader,
						"com/cydario/ui/icons/RemoveBlankEntries16.gif"
						)
					);
				
				removeBlankEntriesMenuItem.setAccelerator
						(
						KeyStroke.getKeyStroke
								(
								KeyEvent.VK_B,
								ActionEvent.CTRL_MASK
								)
						);
				
				popupMenu.add(removeBlankEntriesMenuItem);
				
				// Separator.
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				// "Save" menu item.
				final FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
				
				// Listener.
				saveMenuItem.addActionListener(new SaveActionListener());
				
				// Icon.
				saveMenuItem.setIcon
						(
						GeneralUseFunctions.getIcon
										(
										classLoader,
										"com/cydario/ui/icons/Save16.gif"
										)
						);
				
				// Accelerator key.
				saveMenuItem.setAccelerator
						(
						KeyStroke.getKeyStroke
									(
									KeyEvent.VK_S,
									ActionEvent.CTRL_MASK
									)
						);
				
				// Add the save menu item.
				popupMenu.add(saveMenuItem);
				
				// Separator.
				popupMenu.add(new FindDuplicatesMenuSeparator());
				
				// This popup item uses the dedicated close item class and Ctrl+C. The menu bar's
				// Exit uses a plain item and Ctrl+X. Both end in disposeRoutine.
				final FindDuplicatesCloseJMenuItem closeMenuItem = new FindDuplicatesCloseJMenuItem();
				
				closeMenuItem.addActionListener(new CloseApplicationActionListener());
				
				closeMenuItem.setIcon
						(
						GeneralUseFunctions.getIcon
									(
									classLoader,
									"com/cydario/ui/icons/Close16.gif"
									)
						);
				
				// Accelerator key.
				closeMenuItem.setAccelerator
						(
						KeyStroke.getKeyStroke
									(
									KeyEvent.VK_C,
									ActionEvent.CTRL_MASK
									)
						);
				
				// Add the close menu item.
				popupMenu.add(closeMenuItem);
				
				// No menu items, we don't show the menu.
				if
					(popupMenu.getComponentCount() < 1)
					{
					return;
					}
	
				// The listener is registered only on the text area, so the event source is that
				// area, and the menu opens at the click point within it.
				final JComponent jComponent = (JComponent)mouseEvent.getSource();
				
				popupMenu.show(jComponent,mouseEvent.getX(),mouseEvent.getY());
				}
			}
		}

	private final class CloseApplicationActionListener implements ActionListener
		{
		public CloseApplicationActionListener()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{
			disposeRoutine();
			}
		}
	
	private final class SaveActionListener implements ActionListener
		{
		public SaveActionListener()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{
			saveAction();
			}
		}
	
	private final class CloseActionListener implements ActionListener
		{
		public CloseActionListener()
			{
			}
		
		public void actionPerformed(final ActionEvent actionEvent)
			{
			disposeRoutine();
			}
		}
	
	/**
	 * Order matters. The permission checks run before anything on disk changes, the old text is
	 * read before the delete, and the baseline is updated only after a successful write.
	 */
	private void saveAction()
		{
		// Make sure the text box is ok.
		if
			(!validateEntries())
			{
			// validateEntries always returns true, so this return is never taken.
			return;
			}
		
		// Cannot write over a file thats readonly.
		if
			(new File(applicationConfigurableFileName).exists()
			&&
			!new File(applicationConfigurableFileName).canWrite())
			{
			// A read-only existing file stops here, before the delete, so it is left untouched. A
			// file that does not exist passes both permission checks and goes straight to the
			// write.
			MessageLogger.showMessage
				(
				this,
				THERE_WAS_A_PROBLEM_WRITING_TO_FILE
					+
					"\n\n"
					+
					"'"
					+
					applicationConfigurableFileName
					+
					"'"
					+
					"."
					+
					"\n\n"
					+
					"The file is not writable.",
				ERROR_WRITING_TO_FILE,
				JOptionPane.ERROR_MESSAGE
				);
			
			return;
			}
		
		// Cannot write over a file thats not readable.
		if
			(new File(applicationConfigurableFileName).exists()
			&&
			!new File(applicationConfigurableFileName).canRead())
			{
			MessageLogger.showMessage
				(
				this,
				THERE_WAS_A_PROBLEM_WRITING_TO_FILE
					+
					"\n\n"
					+
					"'"
					+
					applicationConfigurableFileName
					+
					"'"
					+
					"."
					+
					"\n\n"
					+
					"The file is not readable.",
				ERROR_WRITING_TO_FILE,
				JOptionPane.ERROR_MESSAGE
				);
			
			return;
			}
		
		// This is read before the delete below. It is null when there was no file, and in that
		// case a failed write has nothing to put back.
		final String previousText = new File(applicationConfigurableFileName).exists() ? BossCatReadFile.readWholeFileIntoString(applicationConfigurableFileName) : null;
		
		// File exists but can't delete it.
		if
			(new File(applicationConfigurableFileName).exists()
			&&
			!new File(applicationConfigurableFileName).delete())
			{
			// Once the delete has succeeded, the old contents are gone from disk. A failed write
			// below writes the copy held in memory back.
			MessageLogger.showMessage
				(
				this,
				THERE_WAS_A_PROBLEM_WRITING_TO_FILE
					+
					"\n\n"
					+
					"'"
					+
					applicationConfigurableFileName
					+
					"'"
					+
					"."
					+
					"\n\n"
					+
					"The existing file cannot be overwritten.",
				ERROR_WRITING_TO_FILE,
				JOptionPane.ERROR_MESSAGE
				);
			
			// Nothing has been changed on disk at this point, because the delete is what failed.
			return;
			}
		
		// Write text to file.
		if
			(
			!BossCatWriteFile.appendTextToFile
				(
				applicationConfigurableFileName,
				editApplicationConfigurableFileTextArea.getText()
				)
			)
			{
			// If the file did not exist before the save, it is neither cleaned up nor restored
			// here. Whatever the failed write left behind stays.
			if
				(previousText != null)
				{
				// Removes any partial output first, so the restored text is not added after it.
				new File(applicationConfigurableFileName).delete();
				BossCatWriteFile.appendTextToFile(applicationConfigurableFileName,previousText);
				}
			
			MessageLogger.showMessage
						(
						this,
						THERE_WAS_A_PROBLEM_WRITING_TO_FILE
						+
						"\n\n"
						+
						"'"
						+
						applicationConfigurableFileName
						+
						"'" 
						+
						".",
						ERROR_WRITING_TO_FILE, 
						JOptionPane.ERROR_MESSAGE
						);
			
			return;
			}
		
		// Shown against the parent frame rather than this dialog, unlike the error messages above.
		MessageLogger.showTimedMessage
				(
				this.parentFrame,
				"Application Configurable file saved ok.",
				"Application Configurable File Saved OK."
				);
		
		// With the baseline matching the saved text, closing right after a save does not ask to
		// discard changes.
		originalApplicationConfigurableText = editApplicationConfigurableFileTextArea.getText();
		}
	
	/**
	 * saveAction calls this first and stops if it returns false.
	 */
	private boolean validateEntries()
		{
		if
			(this.parentFrame.systemCalledByModuleName.equals("FindDataBugs"))
			{
			}

		return true;
		}
		
	/**
	 * Compares trimmed text, so edits that only add or remove leading or trailing whitespace do
	 * not count as changes. Only Yes discards the edits and closes.
	 */
	private void disposeRoutine()
		{
		// Only leading and trailing whitespace is ignored, so an original "a=1\n" and an edited
		// "a=1" match and the dialog closes without asking. A change inside the text, such as
		// "a=2", triggers the prompt.
		if
			(!editApplicationConfigurableFileTextArea.getText().trim().equals(originalApplicationConfigurableText.trim()))
			{
			// Only answering "Yes" closes the dialog.
			final int optionChosen =
				MessageLogger.logAndShowJOptionPaneConfirmDialog
							(
							this,
							"Discard changes ?",
							"Discard Changes ?",
							JOptionPane.YES_NO_OPTION
							);
			
			// NO_OPTION and a confirm dialog closed without an answer both reach the default case.
			// Either way the edits are kept and the dialog stays open.
			switch(optionChosen)
				{
				case JOptionPane.YES_OPTION:
					{
					break;
					}
				default:
					{
					return;
					}
				}
			}
		
		// Release screen resources.
		dispose();
		}
	
	/**
	 * Returns false after telling the user why, if the file is missing, unreadable or a directory.
	 * The constructor then stops there. An oversized file only draws a warning, and loading goes
	 * ahead.
	 */
	private boolean openFindDuplicatesApplicationConfigurableFileAction(final String sqlFileName)
		{
		// The checks below run in order, so a missing path is reported as missing even if other
		// checks would also fail.
		final File sqlFile = new File(sqlFileName);
		
		// Might not exist.
		if
			(!sqlFile.exists())
			{
			MessageLogger.showMessage
				(
				this,
				"File :-"
					+
					"\n\n"
					+
					sqlFileName
					+
					"\n\n"
					+
					" does not exist.",
				BossCatStrings.toTitleCase("File Does Not Exist",SystemPreferences.getDefinedWordBoundaryCharacters()),
				JOptionPane.INFORMATION_MESSAGE
				);
			
			return false;
			}
		
		// Might be a no read access.
		if
			(!sqlFile.canRead())
			{
			MessageLogger.showMessage
				(
				this,
				"File :-"
					+
					"\n\n"
					+
					sqlFileName
					+
					"\n\n"
					+
					"exists but cannot be read.",
				"File Cannot Be Read",
				JOptionPane.INFORMATION_MESSAGE
				);
			
			return false;
			}
		
		// Might be a directory?
		if
			(sqlFile.isDirectory())
			{
			MessageLogger.showMessage
				(
				this,
				"File :-"
					+
					"\n\n"
					+
					sqlFileName
					+
					"\n\n"
					+
					"Is a directory, not a file.",
				"Directory Not File",
				JOptionPane.INFORMATION_MESSAGE
				);
			
			return false;
			}
		
		// Might be too big?
		if
			(sqlFile.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
			{
			// This is a warning only. With no return, the file is still read below, and the text
			// is truncated if it is too long.
			MessageLogger.showMessage
				(
				this,
				"File :-"
					+
					"\n\n"
					+
					sqlFileName
					+
					"\n\n"
					+
					" might be too big to load.\n\n"
					+
					"You might wish to view / edit the file with another program, such as a file viewer,\n"
					+
					"editor or word processor.\n\n"
					+
					"However, "
					+
					"Data Med+c"
					+
					" will try to load the file.\n\n",
				"Large Application Configurable File",
				JOptionPane.INFORMATION_MESSAGE
				);
			}
		
		// The loaded text becomes the baseline before it goes into the area, so an unedited dialog
		// closes without a prompt.
		originalApplicationConfigurableText = BossCatReadFile.readWholeFileIntoString(sqlFileName);
		
		if
			(originalApplicationConfigurableText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
			{
			// Keeps the first MAXIMUM_READABLE_FILE_SIZE characters and appends a note. The note
			// becomes part of both the editable text and the baseline, so its presence alone does
			// not count as an edit.
			originalApplicationConfigurableText = originalApplicationConfigurableText.substring(0,SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
				+
				"\n\n" 
				+
				"Further Application Configurable exists, but cannot be loaded.\n";
			}
		
		editApplicationConfigurableFileTextArea.setText(originalApplicationConfigurableText);
		
		// Moves the caret back to the start after setText, so the view opens at the top of the
		// file.
		editApplicationConfigurableFileTextArea.setCaretPosition(0);
		
		editApplicationConfigurableFileTextArea.requestFocus();
		
		// The caller reads true as the signal to go on building the find bar and show the dialog.
		return true;
		}
	}
