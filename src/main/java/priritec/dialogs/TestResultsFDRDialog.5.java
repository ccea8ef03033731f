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
import java.awt.event.InputEvent;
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
 * Dialog for viewing and editing test files, with one tab per file. The title of tab 3 carries a "
 * *" marker while the match functions text differs from the text last loaded or saved.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog
{
    /**
	* This class implements the mouse listener required to display a
	* popup menu for the conversion functions tests display.
	*/
	private final class ConversionFunctionsDisplayMouseListener extends MouseAdapter
	{
		public void mouseReleased(MouseEvent mouse)
		{
			// The popup is built from scratch on each trigger, so its enabled states always match
			// the current undo, redo and save state.
			if (mouse.isPopupTrigger())
			{
				ClassLoader loader = this.getClass().getClassLoader();

				JPopupMenu conversionFunctionsDisplayPopup = new JPopupMenu();

				FindDuplicatesJMenuItem menuItem = null;

				// Keep the order of the first five items and their separators. Clear Undo finds
				// Undo at component 0 and Redo at component 4, so inserting anything before Redo
				// breaks that check.
				menuItem = new FindDuplicatesJMenuItem("Undo");
				menuItem.addActionListener(new UndoActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Undo16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
				menuItem.setEnabled(conversionFunctionsTestsTextArea.getUndoManager().canUndo());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				// Undo All uses the same enabled test as Undo because its listener keeps undoing
				// while canUndo() is true.
				menuItem = new FindDuplicatesJMenuItem("Undo All");
				menuItem.addActionListener(new UndoAllActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/UndoAll16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
				menuItem.setEnabled(conversionFunctionsTestsTextArea.getUndoManager().canUndo());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());
				
				menuItem = new FindDuplicatesJMenuItem("Redo");
				menuItem.addActionListener(new RedoActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Redo16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
				menuItem.setEnabled(conversionFunctionsTestsTextArea.getUndoManager().canRedo());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				// Redo All uses the same enabled test as Redo because its listener keeps redoing
				// while canRedo() is true.
				menuItem = new FindDuplicatesJMenuItem("Redo All");
				menuItem.addActionListener(new RedoAllActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RedoAll16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
				menuItem.setEnabled(conversionFunctionsTestsTextArea.getUndoManager().canRedo());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Clear Undo");
				menuItem.addActionListener(new InitialiseUndoActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/InitialiseUndo16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.ALT_MASK+InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
				// The undo item is component 0 and the redo item is component 4.
				if (conversionFunctionsDisplayPopup.getComponent(0).isEnabled() ||
				    conversionFunctionsDisplayPopup.getComponent(4).isEnabled()) menuItem.setEnabled(true);
				else menuItem.setEnabled(false);
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
				menuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
				menuItem.addActionListener(new RemoveBlankEntriesActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/RemoveBlankEntries16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Sort Entries");
				menuItem.addActionListener(new SortActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Sort16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				FindDuplicatesJMenuItem formatConversionFunctionsDisplayMenuItem = new FindDuplicatesJMenuItem("Tidy Display");
				formatConversionFunctionsDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				formatConversionFunctionsDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/TidyDisplay16.gif"));
				formatConversionFunctionsDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(formatConversionFunctionsDisplayMenuItem);

				// Add the action listener.
				formatConversionFunctionsDisplayMenuItem.addActionListener(new FormatConversionFunctionsDisplayActionListener());

				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				FindDuplicatesJMenuItem condenseConversionFunctionsDisplayMenuItem = new FindDuplicatesJMenuItem("Condense Display");
				condenseConversionFunctionsDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				condenseConversionFunctionsDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/CondenseDisplay16.gif"));
				condenseConversionFunctionsDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(condenseConversionFunctionsDisplayMenuItem);

				// Add the action listener.
				condenseConversionFunctionsDisplayMenuItem.addActionListener(new CondenseDisplayActionListener());

				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem = 
					new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text",highlightingOnCheckBoxMenuItem.isSelected());
				localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
				localHighlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/HighlightsOn16.gif"));
				localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(localHighlightingOnCheckBoxMenuItem);

				localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

				// The external edit items appear only when an external editor name is defined.
				if (!parentFrame.definedExternalEditorName.equals(""))
				{
					// The selected-text item also needs a non-null, non-empty selection. The
					// whole-text item below does not.
					if (conversionFunctionsTestsTextArea.getSelectedText()!=null)
					{
						if (!conversionFunctionsTestsTextArea.getSelectedText().equals(""))
						{
							conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

							FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
							externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
							externallyEditSelectedTextMenuItem.addActionListener(
								new ExternallyEditSelectedTextActionListener(parentFrame,conversionFunctionsTestsTextArea));
							conversionFunctionsDisplayPopup.add(externallyEditSelectedTextMenuItem);
						}
					}
	
					conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
					externallyEditTextMenuItem.addActionListener(
						new ExternallyEditTextActionListener(parentFrame,conversionFunctionsTestsTextArea));
					conversionFunctionsDisplayPopup.add(externallyEditTextMenuItem);
				}
				
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Reload File");
				menuItem.addActionListener(new ReloadFileActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/ReloadSourceFile16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Save");
				menuItem.addActionListener(new SaveActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Save16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
				// The save items copy the enabled state of the matching buttons, so they never
				// offer a save that the buttons would refuse.
				menuItem.setEnabled(saveButton.isEnabled());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Save All");
				menuItem.addActionListener(new SaveAllActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/SaveAll16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
				menuItem.setEnabled(saveAllButton.isEnabled());
				conversionFunctionsDisplayPopup.add(menuItem);
				conversionFunctionsDisplayPopup.add(new FindDuplicatesMenuSeparator());

				menuItem = new FindDuplicatesJMenuItem("Close");
				menuItem.addActionListener(new CloseActionListener());
				menuItem.setIcon(GeneralUseFunctions.getIcon(loader,"com/cydario/ui/icons/Close16.gif"));
				menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
				conversionFunctionsDisplayPopup.add(menuItem);

				// Return if no popup menu.
				if (conversionFunctionsDisplayPopup==null) return;

				// Return if no popup menu components.
				if (conversionFunctionsDisplayPopup.getComponentCount()<1) return;

				// The listener must be attached to a JComponent, because the event source is cast
				// to one to anchor the popup.
				JComponent parent = (JComponent)mouse.getSource();

				// Display the popup menu (using the mouse position as the reference position).
				conversionFunctionsDisplayPopup.show(parent,mouse.getX(),mouse.getY());
			}
		}
	}
    
    
    /**
	* This class implements the key listener that refreshes the highlighting
	* after a delay and marks the match functions tab title as modified.
	*/
	private final class MatchingFunctionsDisplayKeyListener extends KeyAdapter
	{
		public void keyReleased(KeyEvent keyEvent)
		{
			// Navigation, modifier and whitespace keys do not trigger
			// a delayed highlight refresh.
			
			if (keyEvent.getKeyCode()!=KeyEvent.VK_HOME)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_END)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_RIGHT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_LEFT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_UP)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_DOWN)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_PAGE_UP)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_PAGE_DOWN)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_SPACE)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_ALT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_CONTROL)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_NUM_LOCK)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_INSERT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_SHIFT)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_CAPS_LOCK)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_SPACE)
			if (keyEvent.getKeyCode()!=KeyEvent.VK_TAB)
			{
				// Each qualifying key starts its own thread. That thread clears the flag, waits
				// 2000 ms, and then refreshes only if the flag is still false.
				isInDelay = true;

				Thread d = new Thread()
				{
					// The synchronized modifier locks only this thread object, so it does not
					// order threads started by different key presses.
					public synchronized void run()
					{
						isInDelay = false;
						BossCatSleep.sleep(2000);
						if (!isInDelay)	highlightApplicableTextArea();
					}
				};

				d.start();
			}

			// The text is compared with the last loaded or saved text, so undoing every edit by
			// hand also removes the marker.
			if (!originalMatchFunctionsText.equals(matchFunctionsTestsTextArea.getText()))
			{
				// The endsWith check stops the marker being added twice.
				if (!tabbedPane.getTitleAt(3).endsWith(" *"))
					tabbedPane.setTitleAt(3,tabbedPane.getTitleAt(3)+" *");
			}
			else
			{
				// Strip exactly the two marker characters, so "Title *" becomes "Title".
				if (tabbedPane.getTitleAt(3).endsWith(" *"))
					tabbedPane.setTitleAt(3,tabbedPane.getTitleAt(3).substring(0,tabbedPane.getTitleAt(3).length()-2));
			}
			
			// The save state and undo menu items are refreshed on every key release, including
			// navigation keys.
			setSaveAndSaveAsButtonEnabled();

			updateEditMenuUndoRedoMenuItems();
		}
	}
	
	
	/**
	* This class implements the action listener required for the undo text menu item.
	*/
	private final class UndoActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			try
			{
				// Undo only when history exists, so an empty history just refreshes the
				// highlighting and menus.
				if (getApplicableTextArea().getUndoManager().canUndo())
				{
					getApplicableTextArea().getUndoManager().undo();
				}
				
				highlightApplicableTextArea();
				
				updateEditMenuUndoRedoMenuItems();
				setSaveAndSaveAsButtonEnabled();				
			}
			catch (CannotRedoException e)
			{}
		}
	}
	
	
	/**
	* This class implements the action listener required for undo all.
	*/
	private final class UndoAllActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			try
			{
				// This drains the whole undo history. An exception thrown part way leaves the
				// steps already undone and skips the refresh calls below.
				while (getApplicableTextArea().getUndoManager().canUndo())
				{
					getApplicableTextArea().getUndoManager().undo();
				}
				
				highlightApplicableTextArea();
				
				updateEditMenuUndoRedoMenuItems();
				setSaveAndSaveAsButtonEnabled();				
			}
			catch (CannotUndoException e)
			{}
		}
	}


	/**
	* This class implements the action listener required for the redo text menu item.
	*/
	private final class RedoActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			try
			{
				// Redo only when a redo step exists, so an empty redo list just refreshes the
				// highlighting and menus.
				if (getApplicableTextArea().getUndoManager().canRedo())
				{
					getApplicableTextArea().getUndoManager().redo();
				}
				
				highlightApplicableTextArea();
				
				updateEditMenuUndoRedoMenuItems();
				setSaveAndSaveAsButtonEnabled();				
			}
			catch (CannotRedoException e)
			{}
		}
	}
	
	
	/**
	* This class implements the action listener required for redo all.
	*/
	private final class RedoAllActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			try
			{
				// This drains the whole redo list. A CannotRedoException thrown part way leaves
				// the steps already redone and skips the refresh calls below.
				while (getApplicableTextArea().getUndoManager().canRedo())
				{
					getApplicableTextArea().getUndoManager().redo();
				}
				
				highlightApplicableTextArea();
				
				updateEditMenuUndoRedoMenuItems();
				setSaveAndSaveAsButtonEnabled();				
			}
			catch (CannotRedoException e)
			{}
		}
	}
	
	
	/**
	* This class implements the action listener required for clearing undo.
	*/
	private final class InitialiseUndoActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			// discardAllEdits empties both the undo and the redo history, so both sets of items
			// are disabled afterwards.
			getApplicableTextArea().getUndoManager().discardAllEdits();
			
			updateEditMenuUndoRedoMenuItems();
			setSaveAndSaveAsButtonEnabled();
		}
	}
    

	/**
	* This class implements the action listener required
	* to call the save routine.
	*/
	private final class SaveActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			// Only tabs 1 to 3 hold savable test files. On any other tab Save does nothing.
			if (
				tabbedPane.getSelectedIndex()==1 ||
				tabbedPane.getSelectedIndex()==2 ||
				tabbedPane.getSelectedIndex()==3)
			{
				saveAction(getApplicableTestFileName(),getApplicableTextArea());
			}
		}
	}
	
	
	/**
	* This class implements the item listener required for
	* switching the main text highlighting on or off.
	*/
	private final class HighlightsOnItemListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent itemEvent)
		{
			// Copies the state of the popup check box menu item to the
			// highlighting check box menu item and applies it.
			
			highlightingOnCheckBoxMenuItem.setSelected(((FindDuplicatesJCheckBoxMenuItem)itemEvent.getSource()).isSelected());
			
			highlightsOnAction();
		}
	}
	
	
	/**
	* This boolean variable identifies whether a further key press has
	* occurred while a delayed highlight refresh is pending.
	*/

	public boolean isInDelay = false;


	private final FindDuplicatesJFrame parentFrame;
	
	private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
	
	/**
	 * Baseline text for the match functions tab. Comparing against it decides whether tab 3 shows
	 * the " *" marker.
	 */
	private String originalMatchFunctionsText = "";

	private FindDuplicatesUISaveButton saveButton;
	private FindDuplicatesUISaveAllButton saveAllButton;

	private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;

	private FindDuplicatesJMenuItem undoMenuItem;
	private FindDuplicatesJMenuItem undoAllMenuItem;
	private FindDuplicatesJMenuItem redoMenuItem;
	private FindDuplicatesJMenuItem redoAllMenuItem;
	private FindDuplicatesJMenuItem initialiseUndoMenuItem;
	
	private FindDuplicatesSaveAllJMenuItem saveAllMenuItem;
	private FindDuplicatesSaveJMenuItem saveMenuItem;
}
