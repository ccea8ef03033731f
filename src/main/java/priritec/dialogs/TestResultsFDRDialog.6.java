package priritec.dialogs;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAllButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.jlists.FindDuplicatesRuleFileFunctionsJList;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveAllJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import priritec.jlists.FindDuplicatesConversionFunctionsJList;
import priritec.jlists.FindDuplicatesMatchingFunctionsJList;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.GeneralUseFunctions;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Dialog that shows test results in a tabbed pane. Tabs 1 to 3 hold editable test texts with their
 * own undo history, and this dialog keeps counts of errors and warnings for the rule file,
 * conversion and match functions.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog {
    private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
    private FindDuplicatesJMenuItem undoMenuItem;
    private FindDuplicatesJMenuItem undoAllMenuItem;
    private FindDuplicatesJMenuItem redoMenuItem;
    private FindDuplicatesJMenuItem redoAllMenuItem;
    private FindDuplicatesJMenuItem initialiseUndoMenuItem;
    private FindDuplicatesSaveAllJMenuItem saveAllMenuItem;
    private FindDuplicatesSaveJMenuItem saveMenuItem;
    private FindDuplicatesTextArea testResultsTextArea = null;
    private final FindDuplicatesTextField findTextField;
    private final FindDuplicatesCheckBox matchCaseCheckBox;
    private final FindDuplicatesJFrame parentFrame;
    private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
    private FindDuplicatesTextArea matchFunctionsTestsTextArea;
    private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
    private FindDuplicatesUISaveButton saveButton;
    private FindDuplicatesJTabbedPane tabbedPane;
    private FindDuplicatesRuleFileFunctionsJList ruleFileEastFunctionsJList;
    private JPanel eastRuleFilePanel;
    private JPanel eastConversionPanel;
    private FindDuplicatesConversionFunctionsJList conversionFunctionsEastJList;
    private JPanel eastMatchPanel;
    private FindDuplicatesMatchingFunctionsJList matchFunctionsEastJList;
    private FindDuplicatesTextArea conversionFunctionsTestsCoverageTextArea;
    private FindDuplicatesTextArea ruleFileFunctionsCoverageTextArea;
    private FindDuplicatesTextArea matchFunctionsTestsCoverageTextArea;
    private FindDuplicatesJScrollPane ruleFileTestsCoverageScrollPane;
    private FindDuplicatesJScrollPane conversionTestsCoverageWestScrollPane;
    private FindDuplicatesJScrollPane matchFunctionsTestsCoverageScrollPane;
    private FindDuplicatesRuleFileFunctionsJList ruleFileFunctionsWestJList;
    private FindDuplicatesConversionFunctionsJList conversionFunctionsWestJList;
    private FindDuplicatesMatchingFunctionsJList matchFunctionsWestJList;
    private boolean isSelectionListenerFiring = true;
    private String originalRuleFileFunctionsText = "";
    private String originalConversionFunctionsText = "";
    private String originalMatchFunctionsText = "";
    private FindDuplicatesUISaveAllButton saveAllButton;
    private final FindDuplicatesFileJMenu fileMenu;
    private final FindDuplicatesEditJMenu editMenu;
    private final FindDuplicatesViewJMenu viewMenu;
    private FindDuplicatesJScrollPane ruleFileFunctionsTestsTextAreaScrollPane;
    private FindDuplicatesJScrollPane conversionFunctionsTestsTextAreaScrollPane;
    private FindDuplicatesJScrollPane matchFunctionsTestsTextAreaScrollPane;
    /**
     * Error and warning counts start at zero for each of the three function groups.
     */
    private int ruleFileFunctionErrors = 0;
    private int ruleFileFunctionWarnings = 0;
    private int conversionFunctionErrors = 0;
    private int conversionFunctionWarnings = 0;
    private int matchFunctionErrors = 0;
    private int matchFunctionWarnings = 0;
        
    /**
     * Undoes every edit held by the text area of the current tab. The loop ends because each undo
     * uses up one edit, so canUndo eventually turns false.
     */
    private final class UndoAllActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                // The text area is looked up again on each pass rather than held, so the loop
                // always follows the currently applicable tab.
                while(getApplicableTextArea().getUndoManager().canUndo()) {
                    getApplicableTextArea().getUndoManager().undo();
                }
                
                // Highlighting, menu states and save buttons are refreshed only after the whole
                // loop, so they reflect the final text. If an undo throws, these refresh steps are
                // skipped.
                highlightApplicableTextArea();
                updateEditMenuUndoRedoMenuItems();
                setSaveAndSaveAsButtonEnabled();
            } catch (CannotUndoException cue) {}
        }
    }
    
    /**
     * Mirror of Undo All: it reapplies every redoable edit on the current tab's text area, then
     * refreshes highlighting, menus and save buttons once.
     */
    private final class RedoAllActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                while(getApplicableTextArea().getUndoManager().canRedo()) {
                    getApplicableTextArea().getUndoManager().redo();
                }
                
                highlightApplicableTextArea();
                updateEditMenuUndoRedoMenuItems();
                setSaveAndSaveAsButtonEnabled();
            } catch (CannotRedoException cre) {}
        }
    }
        
    /**
     * Discards both the undo and redo history of the current tab's text area. The menus are
     * refreshed afterwards so that Undo, Redo and their "All" forms become disabled.
     */
    private final class InitialiseUndoActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            getApplicableTextArea().getUndoManager().discardAllEdits();
            updateEditMenuUndoRedoMenuItems();
            setSaveAndSaveAsButtonEnabled();
        }
    }
    
    private final class UndoActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                // The canUndo guard makes this a no-op when there is nothing to undo. The refresh
                // steps below still run.
                if(getApplicableTextArea().getUndoManager().canUndo())
                    getApplicableTextArea().getUndoManager().undo();
                
                highlightApplicableTextArea();
                updateEditMenuUndoRedoMenuItems();
                setSaveAndSaveAsButtonEnabled();
                
            } catch (CannotRedoException cre) {}
        }
    }
    
    private final class RedoActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                // The canRedo guard makes this a no-op when there is nothing to redo. The refresh
                // steps below still run.
                if(getApplicableTextArea().getUndoManager().canRedo())
                    getApplicableTextArea().getUndoManager().redo();
                
                highlightApplicableTextArea();
                updateEditMenuUndoRedoMenuItems();
                setSaveAndSaveAsButtonEnabled();
            } catch (CannotRedoException cre) {}
            
        }
    }
    
    private final class SaveActionListener implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
            // Only tabs 1, 2 and 3 have a test file behind them. Saving from any other tab does
            // nothing.
            if(tabbedPane.getSelectedIndex() == 1 || tabbedPane.getSelectedIndex() == 2 ||
            		tabbedPane.getSelectedIndex() == 3) {
            	saveAction(getApplicableTestFileName(), getApplicableTextArea());
            }
	    }
    }
    
    /**
     * The popup's checkbox is rebuilt on every opening, so its new state is copied onto the
     * dialog's own menu item. That item is what survives and what seeds the next popup.
     */
    private final class HighlightsOnItemListener implements ItemListener {
 	   public void itemStateChanged(ItemEvent itemEvent) {
 		   highlightingOnCheckBoxMenuItem.setSelected(((FindDuplicatesJCheckBoxMenuItem)itemEvent.getSource()).isSelected());
 		   
 		   highlightsOnAction();
 	   }		
 	}
    
    /**
     * The popup is built from scratch on every trigger. Its enabled states therefore read the undo
     * history, selection and save buttons as they are at that moment.
     */
    private final class MatchingFunctionsDisplayMouseListener extends MouseAdapter { 		
 	    public void mouseReleased(final MouseEvent evt) {
 	    	if(evt.isPopupTrigger()) {
 	    		// Icons are loaded by resource path through this class's loader, so the image
 	    		// files must sit on the same class path.
 	    		final ClassLoader classLoader = getClass().getClassLoader();
 	    		final JPopupMenu menu = new JPopupMenu();
 	    	
 		    	// These local menu items share names with the dialog's fields but shadow them, so
 		    	// the fields are left untouched.
 		    	final FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
 			    undoMenuItem.addActionListener(new UndoActionListener());
 			    undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Undo16.gif"));
 			    // ActionEvent's modifier masks have the same values as InputEvent's, which is what
 			    // KeyStroke expects. Ctrl+Z and Shift+Ctrl+Z are therefore separate strokes.
 			    undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
 			    undoMenuItem.setEnabled(matchFunctionsTestsTextArea.getUndoManager().canUndo());
 			    menu.add(undoMenuItem);

 			    menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
 			    undoAllMenuItem.addActionListener(new UndoAllActionListener());
 			    undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/UndoAll16.gif"));
 			    undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, 
	    	    		ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK));
 			    undoAllMenuItem.setEnabled(matchFunctionsTestsTextArea.getUndoManager().canUndo());
 			    menu.add(undoAllMenuItem);
 			    
 			   menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
 			    redoMenuItem.addActionListener(new RedoActionListener());
 			    redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Redo16.gif"));
 			    redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
 			    redoMenuItem.setEnabled(matchFunctionsTestsTextArea.getUndoManager().canRedo());
 			    menu.add(redoMenuItem);
 	    	
 			    menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
 			    redoAllMenuItem.addActionListener(new RedoAllActionListener());
 			    redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/RedoAll16.gif"));
 			    redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, 
	    	    		ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK));
 			    redoAllMenuItem.setEnabled(matchFunctionsTestsTextArea.getUndoManager().canRedo());
 			    menu.add(redoAllMenuItem);
 			    
 			    menu.add(new FindDuplicatesMenuSeparator());
	    		
 			    final FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
 			    initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
 			    initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/InitialiseUndo16.gif"));
 			    initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, 
	    	    		ActionEvent.ALT_MASK | ActionEvent.CTRL_MASK | 
	    	    		ActionEvent.SHIFT_MASK));
 			    
 			    // Relies on the Undo and Redo items above having already been enabled or disabled.
 			    // Clearing is offered only when some undo or redo history exists.
 			    initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
 			    menu.add(initialiseUndoMenuItem);
 			   
 			   menu.add(new FindDuplicatesMenuSeparator());
 			   
 			    final FindDuplicatesJMenuItem removeDuplicatedEntriesMenuItem = 
 			    	new FindDuplicatesJMenuItem("Remove Duplicated Entries");
 			    removeDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
 			    removeDuplicatedEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/RemoveDuplicateEntries16.gif"));
 			    removeDuplicatedEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, 
	    	    		ActionEvent.CTRL_MASK));
 			    menu.add(removeDuplicatedEntriesMenuItem);
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    		
 	    		final FindDuplicatesJMenuItem removeBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
 			    removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
 			    removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
 			    removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, 
	    	    		ActionEvent.CTRL_MASK));
 			    menu.add(removeBlankEntriesMenuItem);
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 		    	
 	    		final FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
 			    sortEntriesMenuItem.addActionListener(new SortActionListener());
 			    sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Sort16.gif"));
 			    sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, 
	    	    		ActionEvent.CTRL_MASK));
 			    menu.add(sortEntriesMenuItem);
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    	
 	    		final FindDuplicatesJMenuItem tidyDisplayMenuItem = new FindDuplicatesJMenuItem("Tidy Display");
 	    		tidyDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
 	    		tidyDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/TidyDisplay16.gif"));
 			    tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, 
	    	    		ActionEvent.CTRL_MASK));
 	    		menu.add(tidyDisplayMenuItem);
 	    		
 	    		tidyDisplayMenuItem.addActionListener(new FormatMatchFunctionsDisplayActionListener());
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    		
 	    		final FindDuplicatesJMenuItem condenseDisplayMenuItem = new FindDuplicatesJMenuItem("Condense Display");
 	    		condenseDisplayMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
 	    		condenseDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/CondenseDisplay16.gif"));
 			    condenseDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, 
	    	    		ActionEvent.CTRL_MASK));
 	    		menu.add(condenseDisplayMenuItem);
 	    		
 	    		condenseDisplayMenuItem.addActionListener(new CondenseDisplayActionListener());
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    	
 	    		final FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem = 
 	    			new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text", highlightingOnCheckBoxMenuItem.isSelected());
 	    		localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
 	    		localHighlightingOnCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/HighlightsOn16.gif"));
 	    		localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, 
	    	    		ActionEvent.CTRL_MASK));
 	    		menu.add(localHighlightingOnCheckBoxMenuItem);
 	    		
 	    		localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());
 	    		
 	    		// Both external editing entries are added only when the parent frame names an
 	    		// external editor.
 	    		if(!(parentFrame.definedExternalEditorName.equals(""))) { // Only add the options if an external editor is defined
 		    		// getSelectedText returns null when nothing is selected. Both checks are
 		    		// needed before "edit selection" is offered, because an empty selection has
 		    		// nothing to edit.
 		    		if(matchFunctionsTestsTextArea.getSelectedText() != null &&
 		    				!matchFunctionsTestsTextArea.getSelectedText().equals("")) {
 		    			menu.add(new FindDuplicatesMenuSeparator());
	    				
	    				final FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = 
	    					new FindDuplicatesExternallyEditSelectedTextJMenuItem();
	    				
	    				externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, 
	    	    			ActionEvent.CTRL_MASK));
	    				externallyEditSelectedTextMenuItem.addActionListener(
	        					new ExternallyEditSelectedTextActionListener(parentFrame, matchFunctionsTestsTextArea));
	    	
	    				menu.add(externallyEditSelectedTextMenuItem);
		    		}
		    		
		    		// Editing the whole text is offered whenever an editor is defined, whether or
		    		// not there is a selection.
		    		menu.add(new FindDuplicatesMenuSeparator());
		    		
		    		final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = 
						new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, 
	    			    ActionEvent.CTRL_MASK));
					externallyEditTextMenuItem.addActionListener(
	    					new ExternallyEditTextActionListener(parentFrame, matchFunctionsTestsTextArea));
	    			menu.add(externallyEditTextMenuItem);
 	    		}
 	    		
 	    		menu.add(new FindDuplicatesMenuSeparator());
 	    		
 	    		final FindDuplicatesJMenuItem reloadMenuItem = new FindDuplicatesJMenuItem("Reload File");
 			    reloadMenuItem.addActionListener(new ReloadFileActionListener());
 			    reloadMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/ReloadSourceFile16.gif"));
 			    reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, 
	    	    		ActionEvent.CTRL_MASK));
 			    
 			    menu.add(reloadMenuItem);
 			   menu.add(new FindDuplicatesMenuSeparator());
	    		
 			    final FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
 			    saveMenuItem.addActionListener(new SaveActionListener());
 			    saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Save16.gif"));
 			    saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, 
    	    		ActionEvent.CTRL_MASK));
 			    // Save and Save All follow the enabled state of the dialog's buttons, so the popup
 			    // never offers a save that the buttons would refuse.
 			    saveMenuItem.setEnabled(saveButton.isEnabled());
 			    menu.add(saveMenuItem);
 			    
 			    menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem saveAllMenuItem = new FindDuplicatesJMenuItem("Save All");
 			    saveAllMenuItem.addActionListener(new SaveAllActionListener());
 			    saveAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/SaveAll16.gif"));
 			    saveAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, 
    	    		ActionEvent.CTRL_MASK));
 			    saveAllMenuItem.setEnabled(saveAllButton.isEnabled());
 			    menu.add(saveAllMenuItem);
 			    
 			    menu.add(new FindDuplicatesMenuSeparator());
 			    
 			    final FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
 			    closeMenuItem.addActionListener(new CloseActionListener());
 			    closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
 		                "com/cydario/ui/icons/Close16.gif"));
 			    closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, 
	    	    		ActionEvent.CTRL_MASK));
	    		menu.add(closeMenuItem);
	    		
	    		if(menu == null || menu.getComponentCount() < 1)
	    			return;
	    		
				// The event source is cast to JComponent. This listener therefore must only be
				// attached to Swing components, or the cast throws ClassCastException.
				final JComponent invoker = (JComponent)evt.getSource();
				
				// The coordinates are relative to the invoker, so the menu opens at the point
				// where the mouse was released.
				menu.show(invoker, evt.getX(), evt.getY());
	    	}
 	    }
 	}
}
