package rallevan;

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
 *  
 * EditActiveRuleFilesListDialog.java
 * 
 * This dialog edits the file listing the active rule files.
 *
 */

@SuppressWarnings("serial")
public class EditActiveRuleFilesListDialog extends FindDuplicatesJDialog {
	// constants
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";

	// the following keeps a record of cursor location. Used after events like 'list select' to retain cursor position after reformatting
	// the display
	public int editRuleFilesActiveListTextAreaCaretPosition;
	public int editRuleFilesActiveListTextAreaSelectionEnd;
	public int editRuleFilesActiveListTextAreaSelectionStart;

	// flag indicating whether a 'delay' is in progress 
	public boolean isInDelay = false;

	private final Timer highlightDelayTimer = new Timer(2000, new ActionListener() {
		public void actionPerformed(ActionEvent actionEvent) {
			if (!isInDelay) {
				highlightDisplay();
			}
		}
	});

	// classes
	/*
	 * ViewLeftFunctionWindowItemListener - ViewLeftFunctionWindowsCheckBoxMenuItem controller
	 */
	private final class ViewLeftFunctionWindowItemListener implements ItemListener {

		@Override
		public void itemStateChanged(ItemEvent itemEvent) {
			westPanel.setVisible(viewLeftFunctionWindowsCheckBoxMenuItem.isSelected());
				
			// Both dividers return to their screen-derived defaults, so a divider the user has
			// dragged snaps back whenever either side panel is toggled.
			resetDividers();
		}
	} // ViewLeftFunctionWindowItemListener
	
	
	/*
	 * ViewRightFunctionWindowItemListener - ViewRightFunctionWindowsCheckBoxMenuItem controller
	 */
	private final class ViewRightFunctionWindowItemListener implements ItemListener {

		@Override
		public void itemStateChanged(ItemEvent itemEvent) {
			eastPanel.setVisible(viewRightFunctionWindowsCheckBoxMenuItem.isSelected());
				
			resetDividers();			
		}
	} // ViewRightFunctionWindowItemListener
	
	
	/*
	 * Records the text area caret and selection positions when a list loses focus
	 */
	private final class RuleFilesJListFocusListener implements FocusListener {
		@Override
		public void focusGained(FocusEvent focusEvent) {
			// do nothing
		}

		@Override
		public void focusLost(FocusEvent focusEvent) {
			// reset these to current caret and selection positions
			editRuleFilesActiveListTextAreaSelectionStart = editRuleFilesActiveListTextArea.getSelectionStart();
			// The double-click handler refreshes these before using them.
			editRuleFilesActiveListTextAreaSelectionEnd = editRuleFilesActiveListTextArea.getSelectionEnd();
			editRuleFilesActiveListTextAreaCaretPosition = editRuleFilesActiveListTextArea.getCaretPosition();
		}
	} // RuleFilesJListFocusListener


	// selecting/de-selecting list values controller
	private final class RuleFilesJListMouseAdapter extends MouseAdapter { // on a double click, insert the rule file name
		@Override
		public void mouseClicked(MouseEvent mouseEvent) { // select a line from the list
			 // A double click inserts the clicked list name at the text area caret. The caret and
			 // the block selection bounds are read fresh here.
			 if (mouseEvent.getClickCount() == 2) { // double click
					 
					 editRuleFilesActiveListTextAreaSelectionStart = editRuleFilesActiveListTextArea.getSelectionStart();
					 editRuleFilesActiveListTextAreaSelectionEnd = editRuleFilesActiveListTextArea.getSelectionEnd();
					 editRuleFilesActiveListTextAreaCaretPosition = editRuleFilesActiveListTextArea.getCaretPosition();
					 
					 if (isCaretPositionOnACommentLine(editRuleFilesActiveListTextArea.getText(), // text
							 									editRuleFilesActiveListTextAreaCaretPosition)) { // Condition - On a comment line 
						MessageLogger.showMessage(EditActiveRuleFilesListDialog.this,
								"This operation cannot be performed when the cursor is on a comment line.", 
								"Operation Not Possible At Current Cursor Position",
								JOptionPane.INFORMATION_MESSAGE );
						editRuleFilesActiveListTextArea.requestFocus(); // return focus to main text area.
						return;		
					 }	
					 
					 // isCaretPositionInAnotherFunction refuses offset 0 and any caret that
					 // follows a non-blank character other than ')'. As a result, an empty text
					 // area never accepts a double-click insertion.
					 if (isCaretPositionInAnotherFunction(editRuleFilesActiveListTextArea.getText(), // text
			 													editRuleFilesActiveListTextAreaCaretPosition)) {	// Condition - in another function.
						MessageLogger.showMessage(EditActiveRuleFilesListDialog.this,
								"This operation cannot be performed at the current cursor position.", 
								"Operation Not Possible At Current Cursor Position",
								JOptionPane.INFORMATION_MESSAGE );
						editRuleFilesActiveListTextArea.requestFocus(); // return focus to main text area.
						return;																								
					 }
					 
					 String text = editRuleFilesActiveListTextArea.getText();
					 
					 // When a block is selected it is deleted first, and the name goes where the
					 // block started.
					 if (editRuleFilesActiveListTextAreaSelectionStart < editRuleFilesActiveListTextAreaSelectionEnd) {
						 // there is a block selection, remove the block, from start up to but not
						 // including end
						 text = text.substring(0, editRuleFilesActiveListTextAreaSelectionStart ) +
								text.substring(editRuleFilesActiveListTextAreaSelectionEnd); // remove selected text
						 
						 // adjust caret position
						 editRuleFilesActiveListTextAreaCaretPosition = editRuleFilesActiveListTextAreaSelectionStart;
					 }
					 
					 // The cast holds because this adapter is installed only on the two
					 // FindDuplicatesRuleFilesJList instances.
					 String ruleFileName = ((FindDuplicatesRuleFilesJList) mouseEvent.getSource()).getSelectedValue().toString(); // insert into main text area
					 ruleFileName = ruleFileName.trim(); // trim for leading spaces
					 
					 // The name is lengthened by two with spaces so it stays apart from what
					 // follows. The drop handler pads dropped names with the same two spaces.
					 ruleFileName = BossCatStrings.setLength( ruleFileName, ruleFileName.length() + 2, ' ') ; // tidy up - add two spaces
					 		
					 // adjust text
					 text = text.substring(0, editRuleFilesActiveListTextAreaCaretPosition ) +
							ruleFileName + text.substring(editRuleFilesActiveListTextAreaCaretPosition );
						
					// insert the rule file name
					editRuleFilesActiveListTextArea.setText(text);
					// The caret ends after the name and its padding. A 20-character name puts it
					// 22 characters past the insertion point.
					editRuleFilesActiveListTextArea.setCaretPosition(
										editRuleFilesActiveListTextAreaCaretPosition + ruleFileName.length()); // set caret position after the new rule file name

					highlightDisplay();
					
					editRuleFilesActiveListTextArea.requestFocus(); // return focus to main text area.
				} // if
			 
		} // mouseClicked
		
		@Override
		/*
		 * Provide right click options
		 */
		public void mouseReleased(MouseEvent mouseEvent) {
			if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
				
				// The menu acts on the list's current selection. A right click does not change a
				// JList selection, so the selected row need not be the row under the pointer. With
				// nothing selected, no menu is shown.
				if (((FindDuplicatesRuleFilesJList) mouseEvent.getSource()).getSelectedValue() == null) {
					return;
				}
				String ruleFileName = ((FindDuplicatesRuleFilesJList) mouseEvent.getSource()).getSelectedValue().toString(); // edit this rule file
				ruleFileName = ruleFileName.trim(); // trim for leading spaces

				// for icons			
				ClassLoader classLoader = getClass().getClassLoader();

				JPopupMenu popupMenu = new JPopupMenu();

				FindDuplicatesJMenuItem editRuleFileMenuItem =  new FindDuplicatesJMenuItem(
									"Edit Rule File : '" +	ruleFileName +  "'"); // just _one_ is enough
				editRuleFileMenuItem.addActionListener(new EditRuleFileActionListener(ruleFileName));
				
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	editRuleFileMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditRuleFile16.gif")	
		    	);
		        popupMenu.add(editRuleFileMenuItem);
						        
		        JComponent component = (JComponent) (mouseEvent.getSource());
		        popupMenu.show(component,  mouseEvent.getX(),  mouseEvent.getY());
			}
		} // mouseReleased
		
	} // RuleFilesJListMouseAdapter
	
	/*
	 * EditRuleFileActionListener - controller class for 'edit rule file' right click option 
	 */
	private final class EditRuleFileActionListener implements ActionListener {
		private String editRuleFileName;
	
		public EditRuleFileActionListener(String ruleFileName) { // rule file name 
			this.editRuleFileName = ruleFileName;
		}

		@Override
		public void actionPerformed(ActionEvent actionEvent) {
        	
			// The path is the rule files directory, a forward slash and the name, the same form
			// highlightDisplay checks for existence.
			new EditRuleFileDialog(parentFrame,  
					parentFrame.systemRuleFilesDirectory + "/" +  editRuleFileName);	            
                            
        } // actionPerformed
        
	} // EditRuleFileActionListener
	
	/*
	 * HighlightsOnItemListener - HighlightingOnCheckBoxMenuItem and MainTextArea highlighter controller
	 */
	private final class HighlightsOnItemListener implements ItemListener {
		@Override
		public void itemStateChanged(ItemEvent itemEvent) {
			// When the source is the dialog's own item, the state does not change, so setSelected
			// fires no second event.
			highlightingOnCheckBoxMenuItem.setSelected(
					((FindDuplicatesJCheckBoxMenuItem) itemEvent.getSource()).isSelected()); // keep the two controllers in sync 
			highlightsOnAction(); // go highlight
		}
	} // HighlightsOnItemListener

	
	
	// This is the class that does the drag and drop work.
	private final class DNDTransferHandler extends TransferHandler {
	    /**
	     * These are Document Positions rather than plain offsets. A Position shifts with edits
	     * made before it, so exportDone can still locate the dragged text after the drop has
	     * changed the document. The fields keep the values from the most recent drag that had a
	     * selection.
	     */
	    Position startPosition = null;
	    Position endPosition = null;	      

		// Overridden methods
	    
	    /*
	     * Only process string transfers from the source
	     */
		@Override
	    public boolean canImport(TransferHandler.TransferSupport support) {
	        // Only plain strings are accepted. Files, images and other flavours are refused.
	        if (support.isDataFlavorSupported(DataFlavor.stringFlavor)) {
	            return true; // Provides valid data
	        } 
	        return false; // Not a String, can't handle 
	    } // canImport
	    

		/*
		 *  Allow both copy and move actions
		 */
		@Override
	    public int getSourceActions(JComponent component) {
	        return TransferHandler.COPY_OR_MOVE;
	    } // getSourceActions
	    

		
		/*
		 *  Control work for exporting from source
		 */
		@Override
	    protected Transferable createTransferable(JComponent component) {
	        // The cast holds only while this handler is installed on a JTextArea, as the
	        // constructor does.
	        JTextArea c = (JTextArea) component;

	        // get the selected offsets
	        int start = c.getSelectionStart();
	        int end = c.getSelectionEnd();
	        
	        // An empty selection makes this return null, so nothing is offered for dragging or
	        // copying.
	        Document doc = c.getDocument();
	       
	        // nothing selected, nothing to transfer
	        if(start == end) return null;
	        // Create positions for both selection points
	        try {
	            startPosition = doc.createPosition(start);
	            endPosition = doc.createPosition(end);
	        } catch(BadLocationException e) { }

	        
	        // Get the selected text
	        String data = c.getSelectedText();
	        
	        // return it as transferable data
	        return new StringSelection(data);
	    } // createTransferable

		
		
		/*
		 * end the actual drag and drop action, remove the moved text from the source.
		 */
		@Override
	    protected void exportDone(JComponent component, Transferable data, int action) {
	    	
	    	// If the tracked range has collapsed to zero length, there is nothing left to remove
	    	// and the move leaves the document alone.
	    	if (startPosition == null || endPosition == null ||
	    		startPosition.getOffset() == endPosition.getOffset()) {
	    		// nothing to remove
				return;	    		
	    	}

		     try{
		            JTextComponent tc = (JTextComponent)component;
		            // Only a MOVE removes the source text. A COPY, or a transfer the target
		            // refused, leaves it in place.
		            if( action == TransferHandler.MOVE )
		                tc.getDocument().remove(startPosition.getOffset(), 
		                   endPosition.getOffset() - startPosition.getOffset());		        
		     } catch(BadLocationException e) { }
		      
		} // exportDone
		
		
		
	    /*
	     *  Perform the actual import.
	     */
		@Override
	    public boolean importData(TransferHandler.TransferSupport info) {
		      // canImport is checked again because importData can be reached by a paste as well as
		      // by a drop that canImport already approved.
		      if(!canImport(info))
		    	      return false;
		      
		      // Fetch the Transferable and its data
		      Transferable transferable = info.getTransferable();
		      String data;

		      try{
		            data = (String)transferable.getTransferData(DataFlavor.stringFlavor);
		      } catch (IOException e) {
		    	  e.printStackTrace();
	    	      return false;
	      } catch (UnsupportedFlavorException e) {
		    	  e.printStackTrace();
		    	  return false;
		      }
		      
		      if(info.isDrop()) {

		    	  	// Drop: the dragged string plus two spaces is inserted at the drop index. The
		    	  	// caret goes to the drop index, before the inserted text. For example, dropping
		    	  	// "RuleFileDefines_A" at index 0 of "X" gives "RuleFileDefines_A  X".
		    	  	JTextComponent.DropLocation dl = (JTextComponent.DropLocation)info.getDropLocation();

					// just inserted name
					editRuleFilesActiveListTextArea.insert(data + "  ", dl.getIndex());
					editRuleFilesActiveListTextArea.setCaretPosition(dl.getIndex()); // set caret position at the drop point
					
					highlightDisplay();	    	  
		      } else {
		            // Not a drop, so this is a paste through this handler, which replaces the text
		            // area's default one. The pasted string takes the place of the selection and
		            // gets no padding, unlike a drop.
		            JTextArea tc = (JTextArea) info.getComponent();
		            tc.replaceSelection(data); // exchange the transfered data for the current selection
					highlightDisplay();	    	  
		      }
		      
		      return true;
	    } // importData
		
	} // DNDTransferHandler
	
	/*
	 * MainTextAreaMouseListener - controller that closely follows the selected rule file
	 */
	private final class MainTextAreaMouseListener extends MouseAdapter {

		public void mouseClicked(MouseEvent mouseEvent) {
			// A click refreshes at once, unlike typing, which waits out the delay.
			highlightDisplay();

			selectAndScrollToListValueIfCaretOnRuleFile();
		}
		
	} // MainTextAreaMouseListener
	
	
	/*
	 * MainTextAreaKeyListener - controller that closely tracks keys in edit area where appropriate
	 */
	private final class MainTextAreaKeyListener extends KeyAdapter {
		@Override
		public void keyReleased(KeyEvent keyEvent) { // arrows, home and end moving within the field, don't refresh the highlights. Likewise other control keys.
			// Navigation and modifier keys schedule no refresh, but every key release still syncs
			// the list selection to the caret line.
			if (!(keyEvent.getKeyCode() == KeyEvent.VK_HOME
					|| keyEvent.getKeyCode() == KeyEvent.VK_END
					|| keyEvent.getKeyCode() == KeyEvent.VK_RIGHT
					|| keyEvent.getKeyCode() == KeyEvent.VK_LEFT
					|| keyEvent.getKeyCode() == KeyEvent.VK_UP
					|| keyEvent.getKeyCode() == KeyEvent.VK_DOWN
					|| keyEvent.getKeyCode() == KeyEvent.VK_PAGE_UP
					|| keyEvent.getKeyCode() == KeyEvent.VK_PAGE_DOWN
					|| keyEvent.getKeyCode() == KeyEvent.VK_ALT
					|| keyEvent.getKeyCode() == KeyEvent.VK_CONTROL
					|| keyEvent.getKeyCode() == KeyEvent.VK_NUM_LOCK
					|| keyEvent.getKeyCode() == KeyEvent.VK_INSERT
					|| keyEvent.getKeyCode() == KeyEvent.VK_SHIFT					
					|| keyEvent.getKeyCode() == KeyEvent.VK_CAPS_LOCK					
					)) {
				
				// Each qualifying key release clears isInDelay and restarts the 2000 ms timer, which
				// refreshes only if the flag is still clear. highlightDisplay sets the flag as it
				// finishes, so a refresh that completes during the wait cancels this delayed one.
				isInDelay = false; // cleared here, set again by any highlight in the meantime
				highlightDelayTimer.setRepeats(false);
				highlightDelayTimer.restart();

			} // if
			
			selectAndScrollToListValueIfCaretOnRuleFile();
			
		} // keyReleased
		
	} // MainTextAreaKeyListener
	
	
	   
	/*
	 * EditRuleFilesActiveListTextAreaFocusListener
	 */
	private final class EditRuleFilesActiveListTextAreaFocusListener implements FocusListener {

		@Override
		public void focusGained(FocusEvent focusEvent) {
			// do nothing
		}

		@Override
		public void focusLost(FocusEvent focusEvent) {
			if (editRuleFilesActiveListTextArea == null) { // sanity check only
				return;
			}
		}		
	} // EditRuleFilesActiveListTextAreaFocusListener
		

	/* 
	 * TidyButtonActionListener - controller class for tidy button. Reformats the display.
	 */
	private final class TidyButtonActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
				tidyButtonAction();
		} // actionPerformed		
	} // TidyButtonActionListener

	
	/*
	 * WindowClosingWindowAdapter  - catch and control closing windows
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent windowEvent) {
			disposeRoutine();
		} // windowClosing
	} // WindowClosingWindowAdapter


	private final class UndoAllActionListener implements ActionListener { // implements UndoAll menu item option

		public void actionPerformed(ActionEvent actionEvent){
			try {
				// This undoes until nothing remains. A CannotUndoException ends the loop and skips
				// the refresh and the menu update.
				while (editRuleFilesActiveListTextArea.getUndoManager().canUndo()){
					editRuleFilesActiveListTextArea.getUndoManager().undo();
				} // while
				
				highlightDisplay();
				
				updateEditMenuUndoRedoMenuItems();
				return;
			} catch (CannotUndoException exp) { // do nothing on a cannot undo - can
				// happen. Just ignore.
			}
		} // actionPerformed
	} // UndoAllActionListener
	
	private final class RedoAllActionListener implements ActionListener { // implements RedoAll menu item option

		public void actionPerformed(ActionEvent actionEvent){
			try {
				// This redoes until nothing remains. A CannotRedoException ends the loop and skips
				// the refresh and the menu update.
				while (editRuleFilesActiveListTextArea.getUndoManager().canRedo()){
					editRuleFilesActiveListTextArea.getUndoManager().redo();
				} // while
				
				highlightDisplay();
								
				updateEditMenuUndoRedoMenuItems();
				return;
			} catch (CannotRedoException exp) { // do nothing on a cant redo - can
				// happen. Just ignore.
			}
		} // actionPerformed
	} // RedoAllActionListener
		
	private final class InitialiseUndoActionListener implements ActionListener { // implements InitialiseUndo menu item option

		public void actionPerformed(ActionEvent actionEvent){			
			// This drops both undo and redo history. The text itself is untouched.
			editRuleFilesActiveListTextArea.getUndoManager().discardAllEdits();				
			updateEditMenuUndoRedoMenuItems();
		} // actionPerformed
	} // InitialiseUndoActionListener

	
	private final class UndoActionListener implements ActionListener { // implements single Undo menu item option
		public void actionPerformed(ActionEvent actionEvent) {
			try {
				
				if (editRuleFilesActiveListTextArea.getUndoManager().canUndo()){
					editRuleFilesActiveListTextArea.getUndoManager().undo();
				} 
				
				highlightDisplay();
		
				updateEditMenuUndoRedoMenuItems();
			}  catch (CannotRedoException exp) { // do nothing on a cant redo - can
				// happen. Just ignore.
			}
		} // actionPerformed
		
	} // UndoActionListener

	private final class RedoActionListener implements ActionListener { // implements single Redo menu item option
		public void actionPerformed(ActionEvent actionEvent) {
			try {
				
				if (editRuleFilesActiveListTextArea.getUndoManager().canRedo()){
					editRuleFilesActiveListTextArea.getUndoManager().redo();
				} // if
				
				highlightDisplay();
		
				updateEditMenuUndoRedoMenuItems();
			}  catch (CannotRedoException exp) { // do nothing on a cant redo - can
				// happen. Just ignore.
			} // catch
		} // actionPerformed
		
	} // RedoActionListener
	
	
	
	/*
	 * FindActionListener - controller for Find option
	 */
	private final class FindActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			FindHelperFunctions.findAction(
					parentFrame,
					findTextField, 
					matchCaseCheckBox, 
					editRuleFilesActiveListTextArea
			);
		} // actionPerformed		
	} // FindActionListener
	
	/*
	 * FindNextActionListener - controller for FindNext option
	 */
	private final class FindNextActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			FindHelperFunctions.findAction(
					parentFrame,
					findTextField, 
					matchCaseCheckBox, 
					editRuleFilesActiveListTextArea
			);
		} // actionPerformed		
	} // FindNextActionListener

	
	/*
	 * FindPreviousActionListener - controller for FIND PREVIOUS
	 */
	private final class FindPreviousActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			FindHelperFunctions.findPreviousAction(
					parentFrame,
					findTextField, 
					matchCaseCheckBox, 
					editRuleFilesActiveListTextArea
			);
		} // actionPerformed
	} // FindPreviousActionListener
	
	
	/*
	 * FindFirstActionListener - controller for FIND FIRST
	 */
	private final class FindFirstActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			FindHelperFunctions.findFirstAction(
					parentFrame,
					findTextField, 
					matchCaseCheckBox, 
					editRuleFilesActiveListTextArea
			);
		} // actionPerformed
	} // FindFirstActionListener

	
	/*
	 * FindLastActionListener - controller for FIND LAST
	 */
	private final class FindLastActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			FindHelperFunctions.findLastAction(
					parentFrame,
					findTextField, 
					matchCaseCheckBox, 
					editRuleFilesActiveListTextArea
			);
		} // actionPerformed
	} // FindLastActionListener

	
	/*
	 * CloseActionListener - controller for Close
	 */
	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			disposeRoutine();
		} // actionPerformed
	} // CloseActionListener

	
	/*
	 * SaveActionListener - controller for Save button
	 */
	private final class SaveActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			saveAction();
		} // actionPerformed
	} // SaveActionListener


	/*
	 * ReloadFileActionListener - controller for Reloading the Edit Active Rule Files List.
	 */
	private final class ReloadFileActionListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {  
			
			// Same rule as disposeRoutine: only YES discards the edits, and any other answer
			// cancels the reload.
			if (!editRuleFilesActiveListTextArea.getText().equals(originalRuleFilesActiveListText)) { // reload file, discarding changes ?
				int optionChosen;
				if ((optionChosen =	MessageLogger.logAndShowJOptionPaneConfirmDialog(
						EditActiveRuleFilesListDialog.this, 
						"Discard changes ?",
						"Discard Changes ?",
						JOptionPane.YES_NO_OPTION))
						!=  JOptionPane.YES_OPTION) {
					return; // no, do nothing
				} // if
			} // if changes made
					
			MessageLogger.showTimedMessage(parentFrame,
					"File reloading ...",
					"File Reloading ..."); // let the user know 
					
			// On failure the current text and baseline stay as they were.
			if (!openRuleFilesActiveListFileAction(parentFrame.systemRuleFilesActiveListFile)) {
				return;
			} // if reload error
    			
			// The guard flag is cleared by hand so the refresh after a reload cannot be skipped by
			// the re-entry check.
			inHighlighter = false; // to allow one reload
			highlightDisplay();
    			
			MessageLogger.showTimedMessage(parentFrame,
					"File reloaded ok.",
					"File Reloaded Ok"); // to the user


		} // actionPerformed
	} // ReloadFileActionListener

	
	/*
	 * EditRuleFilesActiveListTextAreaMouseListener - mouse controller class for the main text area
	 */	
	private final class EditRuleFilesActiveListTextAreaMouseListener extends MouseAdapter {
				
		/*
		 * mouseReleased - popup menu if popup trigger
		 */
		public void mouseReleased(MouseEvent mouseEvent) {
			if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
				// for icons			
				ClassLoader classLoader = getClass().getClassLoader();				
				// The popup is rebuilt on every trigger, so each item's enabled state reflects the
				// undo manager now rather than when the dialog opened.
				JPopupMenu popupMenu = new JPopupMenu();

				// Undo menu item
				FindDuplicatesJMenuItem undoMenuItem =  new FindDuplicatesJMenuItem("Undo");
				undoMenuItem.addActionListener(new UndoActionListener());
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	undoMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif")	
		    	);
				undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
				undoMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canUndo()); // enable (or not) as appropriate
		        popupMenu.add(undoMenuItem);

		        popupMenu.add(new FindDuplicatesMenuSeparator());

				// UndoAll menu item
				FindDuplicatesJMenuItem undoAllMenuItem =  new FindDuplicatesJMenuItem("Undo All");
				undoAllMenuItem.addActionListener(new UndoAllActionListener());
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	undoAllMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif")	
		    	);
		    	undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK+ ActionEvent.SHIFT_MASK));
		    	undoAllMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canUndo()); // enable (or not) as appropriate
		        popupMenu.add(undoAllMenuItem);

		        popupMenu.add(new FindDuplicatesMenuSeparator()); 
        
				// Redo menu item
				FindDuplicatesJMenuItem redoMenuItem =  new FindDuplicatesJMenuItem("Redo");
				redoMenuItem.addActionListener(new RedoActionListener());
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	redoMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif")	
		    	);
		    	redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
		    	redoMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canRedo()); // enable (or not) as appropriate		    	
		        popupMenu.add(redoMenuItem);

		        popupMenu.add(new FindDuplicatesMenuSeparator()); 

		        // RedoAll menu item
				FindDuplicatesJMenuItem redoAllMenuItem =  new FindDuplicatesJMenuItem("Redo All");
				redoAllMenuItem.addActionListener(new RedoAllActionListener());
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	redoAllMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif")	
		    	);
		    	redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
		    	redoAllMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canRedo()); // enable (or not) as appropriate		    	
				popupMenu.add(redoAllMenuItem);
			    	
		        popupMenu.add(new FindDuplicatesMenuSeparator()); 
		        
		        // InitialiseUndo menu item
				FindDuplicatesJMenuItem initialiseUndoMenuItem =  new FindDuplicatesJMenuItem("Clear Undo");
				initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());				
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	initialiseUndoMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif")	
		    	);
		    	initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK+ ActionEvent.ALT_MASK)); // Ctrl+Shift+Alt+U
		    	initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled()); 
				popupMenu.add(initialiseUndoMenuItem); 
			    	

		        popupMenu.add(new FindDuplicatesMenuSeparator());

				
				// reload menu item
				FindDuplicatesJMenuItem reloadMenuItem =  new FindDuplicatesJMenuItem("Reload File");
				reloadMenuItem.addActionListener(new ReloadFileActionListener());
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	reloadMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif")	
		    	);
		    	reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
				popupMenu.add(reloadMenuItem);

		        popupMenu.add(new FindDuplicatesMenuSeparator());

				
				// save menu item
				FindDuplicatesJMenuItem saveMenuItem =  new FindDuplicatesJMenuItem("Save");
				saveMenuItem.addActionListener(new SaveActionListener());
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	saveMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif")	
		    	);
		    	saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
				popupMenu.add(saveMenuItem);

		        popupMenu.add(new FindDuplicatesMenuSeparator());       
		        
				
				// Tidy menu item
				FindDuplicatesTidyDisplayJMenuItem tidyDisplayPopupMenuItem =  new FindDuplicatesTidyDisplayJMenuItem(); // just _one_ is enough				
				popupMenu.add(tidyDisplayPopupMenuItem);
				tidyDisplayPopupMenuItem.addActionListener(new TidyButtonActionListener());
				tidyDisplayPopupMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));

				popupMenu.add(new FindDuplicatesMenuSeparator()); 
				
				// highlight on check box menu item
				FindDuplicatesJCheckBoxMenuItem localHighlightingOnCheckBoxMenuItem =
						new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text",
								( // we have to override the default with the toggle menu options
										EditActiveRuleFilesListDialog.this.highlightingOnCheckBoxMenuItem.isSelected()
								)
						);
				// The popup's highlight item is a separate checkbox that starts from the dialog's
				// item. HighlightsOnItemListener copies its state back to the dialog's item.
				localHighlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
				localHighlightingOnCheckBoxMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif")	
		    	);
				localHighlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK));
				popupMenu.add(localHighlightingOnCheckBoxMenuItem);
				localHighlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

				
				
			    // External editor menu items			
				if (!parentFrame.definedExternalEditorName.equals("")) { // if there is an external editor defined, support it

					// Selected text only external edit Accelerator
					if (editRuleFilesActiveListTextArea.getSelectedText() != null && // work with selected text
							! (editRuleFilesActiveListTextArea.getSelectedText().trim().equals(""))) { // make sure something is selected					
				    	// The selected-text item appears only when the selection holds something
				    	// other than whitespace.
				    	popupMenu.add(new  FindDuplicatesMenuSeparator());

						// just _one_ needed
						FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
						externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(
								parentFrame,
								editRuleFilesActiveListTextArea));					
						externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
						popupMenu.add(externallyEditSelectedTextMenuItem);
					} // if
										
			    	// Both external-editor items appear only when an external editor name is
			    	// defined.
			    	popupMenu.add(new  FindDuplicatesMenuSeparator());

					// just _one_ needed
					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(
							parentFrame,
							editRuleFilesActiveListTextArea));					
					externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
					
					popupMenu.add(externallyEditTextMenuItem);
				} // if external editor name defined

				// edit rule file
				String ruleFileName = getRuleFileCaretIsIn().trim();
				// The edit item appears only when the caret line is a name from the rule files
				// directory.
				if (!ruleFileName.equals("")) { // condition
					if (isValidRuleFileName(ruleFileName)) { // have we located a rule file name ?
						
				    	popupMenu.add(new  FindDuplicatesMenuSeparator());
				    	
						FindDuplicatesJMenuItem editRuleFileMenuItem =  new FindDuplicatesJMenuItem(
								"Edit Rule File : '" +	ruleFileName +  "'"); // just _one_ is enough
						editRuleFileMenuItem.addActionListener(new EditRuleFileActionListener(ruleFileName));
						
				        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
				    	editRuleFileMenuItem.setIcon(
				    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/EditRuleFile16.gif")	
				    	);
				        popupMenu.add(editRuleFileMenuItem);
						
					} // if a valid rule file name
				} // if							
				
				popupMenu.add(new FindDuplicatesMenuSeparator());				
				
				// close menu item
				FindDuplicatesJMenuItem closeMenuItem =  new FindDuplicatesJMenuItem("Close");
				closeMenuItem.addActionListener(new CloseActionListener());
		        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		    	closeMenuItem.setIcon(
		    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif")	
		    	);
		    	closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
				popupMenu.add(closeMenuItem);
		        
				if (popupMenu.getComponentCount() < 1) {
					return;
				}
				
		        JComponent component = (JComponent) (mouseEvent.getSource());
		        popupMenu.show(component,  mouseEvent.getX(),  mouseEvent.getY());
			} // if

		} // mouseReleased
		
	} // EditRuleFilesActiveListTextAreaMouseListener
	
	// statics
	/*
	 * isCancelled - static that can be set as a return code
	 */
	public static boolean isCancelled = true;

	// vars
	// main text area
	private FindDuplicatesTextArea editRuleFilesActiveListTextArea = null;
	/**
	 * Baseline text, set on load and after a successful save. It drives the asterisk and the
	 * discard prompts.
	 */
	private String originalRuleFilesActiveListText;
	private FindDuplicatesTextField findTextField;
	private FindDuplicatesCheckBox matchCaseCheckBox;	
	private final FindDuplicatesJFrame parentFrame;
	private final FindDuplicatesRuleFilesJList ruleFileNamesEastJList;
	/**
	 * Names of the entries in the rule files directory, read once at construction.
	 */
	private final String[] ruleFileNamesStringArray;
	private final FindDuplicatesJScrollPane editRuleFilesActiveListScrollPane;
	private String equivalentsDirectory;
	private FindDuplicatesRuleFilesJList ruleFileNamesWestJList;
	// errors
	private FindDuplicatesTextArea editRuleFilesActiveListTestTextArea;
	private FindDuplicatesJScrollPane editRuleFilesActiveListTestScrollPane;
	
	/**
	 * Re-entry guard for highlightDisplay.
	 */
	private boolean inHighlighter;

	private StringBuffer errorsSB;

	/**
	 * Count of errors and warnings from the last highlightDisplay pass. saveAction reads it to
	 * choose its message.
	 */
	private int fileErrors;

	private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;

	private FindDuplicatesJMenuItem undoAllMenuItem;

	private FindDuplicatesJMenuItem redoAllMenuItem;

	private FindDuplicatesJMenuItem initialiseUndoMenuItem;

	private FindDuplicatesJMenuItem redoMenuItem;

	private FindDuplicatesJMenuItem undoMenuItem;

	private FindDuplicatesJLabel labelForBorderTitleFont;

	private RedButtonPanel redButtonPanel;

	private FindDuplicatesJCheckBoxMenuItem viewLeftFunctionWindowsCheckBoxMenuItem;
	private FindDuplicatesJCheckBoxMenuItem viewRightFunctionWindowsCheckBoxMenuItem;

	private FindDuplicatesViewToolTipsJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
	
	private JSplitPane eastSplitPane;
	private JSplitPane westSplitPane;
	
	private JPanel westPanel;
	private JPanel eastPanel;

	
	/**
	 * EditActiveRuleFilesListDialog - constructor
	 *
	 * @param parentFrame - the parent frame
	 * @param equivalentsDirectory - starting directory for the equivalents file browser
	 */
	
	public EditActiveRuleFilesListDialog(FindDuplicatesJFrame parentFrame, String equivalentsDirectory) {
				
		// dialog title
		super(parentFrame, "Edit Active Rule Files List", true);
		
		// parentFrame must be stored before getRuleFileNames runs, because that method reads the
		// rule files directory from it.
		this.parentFrame = parentFrame;
		this.equivalentsDirectory = equivalentsDirectory;
		
		// This one array backs both lists and every isValidRuleFileName check. It is read once, so
		// files added to the directory while the dialog is open are not recognised until it is
		// reopened.
		ruleFileNamesStringArray = getRuleFileNames(); // names of the files in the rule files directory
		
		// isCancelled is static, so every instance shares it. It is reset here and set false only
		// by a save whose write succeeded.
		isCancelled = true; // presume cancel if the cancel selected or edit window is closed
		
		setLayout(new BorderLayout() );
		
		FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
		FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
		FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();
		
		// main menu and sub menu items		
		JMenuBar menuBar = new JMenuBar();
		
		// for icons			
		ClassLoader classLoader = getClass().getClassLoader();
		
		FindDuplicatesJMenuItem reloadMenuItem =  new FindDuplicatesJMenuItem("Reload File");
		reloadMenuItem.addActionListener(new ReloadFileActionListener());
        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
    	reloadMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif")	
    	);
    	reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
		fileMenu.add(reloadMenuItem);

		fileMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesJMenuItem saveMenuItem =  new FindDuplicatesJMenuItem("Save"); 
		fileMenu.add(saveMenuItem); 
		saveMenuItem.addActionListener(new SaveActionListener());
    	saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		// Depending on icon availability, set icon or name. Intended for Right Click Popup Menu. 	
    	saveMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif")	
    	);


		fileMenu.add(new FindDuplicatesMenuSeparator());

		
		FindDuplicatesJMenuItem closeMenuItem =  new FindDuplicatesJMenuItem("Close");
		closeMenuItem.addActionListener(new CloseActionListener());
        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
    	closeMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif")	
    	);
    	closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
		fileMenu.add(closeMenuItem);
				
		
		undoMenuItem =  new FindDuplicatesJMenuItem("Undo");
		undoMenuItem.addActionListener(new UndoActionListener());
		// Depending on icon availability, set icon or name. Intended for Right Click Popup Menu. 	
		undoMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif")	
		);
		undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
		editMenu.add(undoMenuItem);

		editMenu.add(new FindDuplicatesMenuSeparator());
		
		// UndoAll menu item
		undoAllMenuItem =  new FindDuplicatesJMenuItem("Undo All");
		undoAllMenuItem.addActionListener(new UndoAllActionListener());
		// Depending on icon availability, set icon or name. Intended for Right Click Popup Menu. 	
		undoAllMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif")	
		);
		undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
		editMenu.add(undoAllMenuItem);

		editMenu.add(new FindDuplicatesMenuSeparator());
		
		// Redo menu item
		redoMenuItem =  new FindDuplicatesJMenuItem("Redo");
		redoMenuItem.addActionListener(new RedoActionListener());
		// Depending on icon availability, set icon or name. Intended for Right Click Popup Menu. 	
		redoMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif")	
		);
		redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
		editMenu.add(redoMenuItem);

		editMenu.add(new FindDuplicatesMenuSeparator());
		
		// RedoAll menu item
		redoAllMenuItem =  new FindDuplicatesJMenuItem("Redo All");
		redoAllMenuItem.addActionListener(new RedoAllActionListener());
		// Depending on icon availability, set icon or name. Intended for Right Click Popup Menu. 	
		redoAllMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif")	
		);
		redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
		editMenu.add(redoAllMenuItem);
		
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		// InitialiseUndo menu item
		initialiseUndoMenuItem =  new FindDuplicatesJMenuItem("Clear Undo");		
		initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());		
		// Depending on icon availability, set icon or name. Intended for Right Click Popup Menu. 	
		initialiseUndoMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif")	
		);
		initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK + ActionEvent.ALT_MASK)); // ctrl - ALT - SHIFT - U
		editMenu.add(initialiseUndoMenuItem);
		    					
		
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesTidyDisplayJMenuItem tidyDisplayMenuItem =  new FindDuplicatesTidyDisplayJMenuItem(); // just _one_ is enough				
		editMenu.add(tidyDisplayMenuItem);
		tidyDisplayMenuItem.addActionListener(new TidyButtonActionListener());
		tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
		
		editMenu.add(new FindDuplicatesMenuSeparator());
		
		// Highlighting of valid entries starts on. highlightDisplay reads this item, and the
		// popup's copy of it is kept in step.
		highlightingOnCheckBoxMenuItem =			new FindDuplicatesJCheckBoxMenuItem("Highlight Main Text",
														true);
		highlightingOnCheckBoxMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		
        // Depending on icon availability, set icon or name. Intended for the PopupMenu. 	
		highlightingOnCheckBoxMenuItem.setIcon(
    			GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/HighlightsOn16.gif")	
    	);
		highlightingOnCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK));
		editMenu.add(highlightingOnCheckBoxMenuItem);
		highlightingOnCheckBoxMenuItem.addItemListener(new HighlightsOnItemListener());

		viewMenu.add(viewLeftFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem (
				"View Left Function Window",
				true)
		);
		viewLeftFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));
		viewLeftFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewLeftFunctionWindowItemListener());
		viewLeftFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK ));

		viewMenu.add(new FindDuplicatesMenuSeparator());

		viewMenu.add(viewRightFunctionWindowsCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem (
				"View Right Function Window",
				true)
		);
		viewRightFunctionWindowsCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ViewFunctionWindows16.gif"));
		viewRightFunctionWindowsCheckBoxMenuItem.addItemListener(new ViewRightFunctionWindowItemListener());
		viewRightFunctionWindowsCheckBoxMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK + ActionEvent.ALT_MASK));

		viewMenu.add(new FindDuplicatesMenuSeparator());
		
		viewMenu.add(viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem());

		viewMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesJMenuItem viewControlToolTipsMenuItem =  new FindDuplicatesJMenuItem("Control ToolTips");
		viewMenu.add(viewControlToolTipsMenuItem);
		viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));
		viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(),
                "com/cydario/ui/icons/ControlToolTips16.gif")
        );
		viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
		
		viewMenu.add(new FindDuplicatesMenuSeparator());
		
		FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem =  new FindDuplicatesRepaintScreenJMenuItem(parentFrame); 
		viewMenu.add(viewRepaintScreenMenuItem);

		
		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		menuBar.add(viewMenu);

		setJMenuBar(menuBar);

		// main working panel

		JPanel centerPanel  = new JPanel(new GridLayout(1, 1));

		// This label exists only to borrow the default label foreground colour for the titled
		// borders. Its text is never shown.
		labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");

		editRuleFilesActiveListTextArea = new FindDuplicatesTextArea("", 15, 15); 
		editRuleFilesActiveListTextArea.setToolTipText("Right click for options");	
		editRuleFilesActiveListScrollPane = new FindDuplicatesJScrollPane( editRuleFilesActiveListTextArea);
		editRuleFilesActiveListTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		editRuleFilesActiveListTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);		
		editRuleFilesActiveListScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""),
				"Rule Files Active List",
				TitledBorder.LEFT,
				TitledBorder.TOP, 
				new Font(
						editRuleFilesActiveListScrollPane.getFont().getFontName(), // retain the font
						Font.BOLD, SystemPreferences.getLabelFontSize()),
				labelForBorderTitleFont.getForeground() // retain the foreground color
				)
		);
		editRuleFilesActiveListTextArea.setEditable(true);
		
		// Two mouse listeners sit on the text area: this one builds the right-click menu, and
		// MainTextAreaMouseListener refreshes on every click.
		editRuleFilesActiveListTextArea.addMouseListener(new EditRuleFilesActiveListTextAreaMouseListener()); // right click options		


		// key pressed manager
		editRuleFilesActiveListTextArea.addFocusListener(new EditRuleFilesActiveListTextAreaFocusListener());
		editRuleFilesActiveListTextArea.addKeyListener(new MainTextAreaKeyListener());
		
		editRuleFilesActiveListTextArea.addMouseListener(new MainTextAreaMouseListener());
		
		editRuleFilesActiveListTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
		editRuleFilesActiveListTextArea.setCaretPosition(0);

		JPanel listAndButtonPanel = new JPanel(new BorderLayout());
		// put in the red buttons panel
        redButtonPanel = new RedButtonPanel(editRuleFilesActiveListTextArea);
        FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane =
        		new FindDuplicatesJScrollPane(redButtonPanel);		

        listAndButtonPanel.add("Center", editRuleFilesActiveListScrollPane);
        listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

        editRuleFilesActiveListTestTextArea = new FindDuplicatesTextArea("", 15, 5); 
        editRuleFilesActiveListTestScrollPane = new FindDuplicatesJScrollPane(editRuleFilesActiveListTestTextArea);		
        editRuleFilesActiveListTestTextArea.setForeground(Color.orange.darker());
        editRuleFilesActiveListTestTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);		
        editRuleFilesActiveListTestScrollPane.setBorder(BorderFactory.createTitledBorder(
        		new TitledBorder(""),
        		"Edit Active Rule Files List",
        		TitledBorder.LEFT,
        		TitledBorder.TOP, 
        		new Font(
        				editRuleFilesActiveListTestScrollPane.getFont().getFontName(), // retain the font
        				Font.BOLD, SystemPreferences.getLabelFontSize()),
        				labelForBorderTitleFont.getForeground() // retain the foreground color
        		)
        		);
        editRuleFilesActiveListTestTextArea.setEditable(false);
        editRuleFilesActiveListTestTextArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
        editRuleFilesActiveListTestTextArea.setCaretPosition(0);
        // setup drag and drop
        editRuleFilesActiveListTextArea.setTransferHandler(new DNDTransferHandler());
		

		
		// The east and west lists show the same names and use the same listener classes.
		// selectAndScrollToListValueIfCaretOnRuleFile keeps their selections matched.
		ruleFileNamesEastJList = new FindDuplicatesRuleFilesJList ();

		ruleFileNamesEastJList.setListData(ruleFileNamesStringArray);
		ruleFileNamesEastJList.addMouseListener(new RuleFilesJListMouseAdapter());
		ruleFileNamesEastJList.addFocusListener(new RuleFilesJListFocusListener()); // in case we wish to add this rule file.
		
		FindDuplicatesJScrollPane ruleFilesEastJListScrollPane = new FindDuplicatesJScrollPane(ruleFileNamesEastJList);
		ruleFilesEastJListScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""),
				"Rule File Names (" + ruleFileNamesEastJList.getModel().getSize()+ ")",
				TitledBorder.LEFT,
				TitledBorder.TOP, 
				new Font(
						ruleFilesEastJListScrollPane.getFont().getFontName(),
						Font.BOLD, SystemPreferences.getLabelFontSize()),
				labelForBorderTitleFont.getForeground() // retain the foreground color
				)
		);

		eastPanel = new JPanel(new GridLayout(1,1));
		eastPanel.add(ruleFilesEastJListScrollPane);
		
		// Sizes come from the screen, not the parent frame. A 1920x1080 screen gives frameWidth
		// 1880 and frameHeight 1040, and a 1860x1020 dialog.
		int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

		JSplitPane centerPanelSplitPane = new JSplitPane(
												JSplitPane.VERTICAL_SPLIT,
												listAndButtonPanel, 
												editRuleFilesActiveListTestScrollPane
											);
		// Integer division runs first: 1040 / 6 * 4 is 173 * 4 = 692, not 693.
		centerPanelSplitPane.setDividerLocation(frameHeight / 6 * 4);		
		eastSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				centerPanelSplitPane, eastPanel);

		ruleFileNamesWestJList = new FindDuplicatesRuleFilesJList ();

		ruleFileNamesWestJList.setListData(ruleFileNamesStringArray);
		ruleFileNamesWestJList.addMouseListener(new RuleFilesJListMouseAdapter());
		ruleFileNamesWestJList.addFocusListener(new RuleFilesJListFocusListener()); // in case we wish to add this rule file.
		
		FindDuplicatesJScrollPane ruleFilesWestJListScrollPane = new FindDuplicatesJScrollPane(ruleFileNamesWestJList);
		ruleFilesWestJListScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""),
				"Rule File Names (" + ruleFileNamesWestJList.getModel().getSize()+ ")",
				TitledBorder.LEFT,
				TitledBorder.TOP, 
				new Font(
						ruleFilesWestJListScrollPane.getFont().getFontName(),
						Font.BOLD, SystemPreferences.getLabelFontSize()),
				labelForBorderTitleFont.getForeground() // retain the foreground color
				)
		);		
	
		westPanel = new JPanel(new GridLayout(1,1));
		westPanel.add(ruleFilesWestJListScrollPane);

		
		westSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				westPanel, eastSplitPane);
		
		
		centerPanel.add("Center", westSplitPane);

		int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		// The east divider is measured inside eastSplitPane, which starts at the west divider.
		// With frameWidth 1880, the west list takes 1880 / 6 = 313 pixels and the centre pane 1880
		// / 5 * 3 = 1128 pixels.
		eastSplitPane.setDividerLocation(frameWidth / 5 * 3); 
		westSplitPane.setDividerLocation(frameWidth / 6) ;
				
		// read the rule files active list file into the editor	

		// set off hourglass cursor	
		setCursor(new Cursor(Cursor.WAIT_CURSOR)); // pause for reading the file
		// If the file cannot be opened, the constructor returns before the dialog is made visible.
		// The dialog never shows and isCancelled stays true.
		if (!openRuleFilesActiveListFileAction(parentFrame.systemRuleFilesActiveListFile)) {
			return;
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// bottom field 
		
		JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER)); 
		southPanel2.setBorder(BorderFactory.createTitledBorder(""));	
		southPanel2.add(new FindDuplicatesBoldJLabel("Find"));

		findTextField = new FindDuplicatesTextField("", 20);

		southPanel2.add(findTextField);

		matchCaseCheckBox = new FindDuplicatesCheckBox("Match Case", false); 
		southPanel2.add(matchCaseCheckBox);
		matchCaseCheckBox.setToolTipText("Select to match case sensitive.");
		matchCaseCheckBox.setBackground(southPanel2.getBackground());


		FindDuplicatesUIFindButton findButton= new FindDuplicatesUIFindButton();
		findButton.setMnemonic('I'); // Alt-I initiates a find
		findButton.addActionListener(new FindActionListener());
		southPanel2.add(findButton);

		FindDuplicatesUIFindNextButton findNextButton= new FindDuplicatesUIFindNextButton();
		findNextButton.addActionListener(new FindNextActionListener());
		southPanel2.add(findNextButton);


		FindDuplicatesUIFindPreviousButton findPreviousButton = new FindDuplicatesUIFindPreviousButton();
		findPreviousButton.addActionListener(new FindPreviousActionListener());
		southPanel2.add(findPreviousButton);

		FindDuplicatesUIFindFirstButton findFirstButton= new FindDuplicatesUIFindFirstButton();
		findFirstButton.addActionListener(new FindFirstActionListener());
		southPanel2.add(findFirstButton);

		FindDuplicatesUIFindLastButton findLastButton= new FindDuplicatesUIFindLastButton();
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

		// add to dialog
		add("Center", centerPanel);
		add("South", southPanel2);

		// Closing from the window frame must go through disposeRoutine, which asks before
		// discarding unsaved changes.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());
		this.setSize(frameWidth - 20, frameHeight - 20);

		this.setLocationRelativeTo(parentFrame); // centre on the parent frame

		// Validation runs before the dialog is shown, so the error pane, red buttons and count
		// title are filled when it opens.
		highlightDisplay(); // highlight any errors (this might be a long file)
		
		selectAndScrollToListValueIfCaretOnRuleFile();

		// The dialog is modal (the super call passes true), so setVisible blocks here until the
		// dialog is disposed. Callers can read isCancelled once the constructor returns.
		setVisible(true); 
	} // EditActiveRuleFilesListDialog

	
	
	

	/*
	 * saveAction
	 */
	private void saveAction() {

		// go off and validate the display
		highlightDisplay(); // will set fileErrors
					
		// highlightDisplay has just run, so fileErrors matches the text about to be written.
		// Saving still proceeds when errors exist.
		File ruleFilesActiveListFile= new File(parentFrame.systemRuleFilesActiveListFile);
		
		if (ruleFilesActiveListFile.exists() && !ruleFilesActiveListFile.canWrite()) { // localised check
			MessageLogger.showMessage(EditActiveRuleFilesListDialog.this, 
					THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" +
							"'" + (parentFrame.systemRuleFilesActiveListFile) + "'" +	".\n\n" +
							"The file is not writable.",
					ERROR_WRITING_TO_FILE,
					JOptionPane.ERROR_MESSAGE);
			return;
		} // if
		
		if (ruleFilesActiveListFile.exists() && !ruleFilesActiveListFile.canRead()) { // localised sanity check		
			MessageLogger.showMessage(EditActiveRuleFilesListDialog.this, 
					THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" +
							"'" + (parentFrame.systemRuleFilesActiveListFile) + "'" +	".\n\n" +
							"The file is not readable.",
					ERROR_WRITING_TO_FILE,
					JOptionPane.ERROR_MESSAGE);
			return;
		} // if		
		
		if (!BossCatWriteFile.replaceTextInFile(
				parentFrame.systemRuleFilesActiveListFile,
				editRuleFilesActiveListTextArea.getText())) {
			MessageLogger.showMessage(EditActiveRuleFilesListDialog.this, 
					THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n" +
							"'" + (parentFrame.systemRuleFilesActiveListFile) + "'" +	".",
					ERROR_WRITING_TO_FILE,
					JOptionPane.ERROR_MESSAGE);
			return;
		} // if error

		if (fileErrors == 0) {
			MessageLogger.showTimedMessage(parentFrame,
				"Rule Files Active List file saved ok.",
				"File Saved Ok");	                					
		} else {
			MessageLogger.showTimedMessage(parentFrame,
					"Rule Files Active List file saved ok. (Errors exist).",
					"File Saved Ok",
					4
					);	                					
		}		

		// Tidying and the new baseline come after the write. The baseline matches the tidied
		// display, so the border loses its asterisk.
		tidyButtonAction(); // tidy up the display: trim lines and collapse multiple new lines
		
		originalRuleFilesActiveListText = editRuleFilesActiveListTextArea.getText(); // reset to the 'current image'
		updateBorderCount();
		
		// since the user has edited the list of active rule files, the cached static variables need refreshing
		IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.ruleFilesThatAreActiveFilter = null; // choice of rule files has changed
		IdentifyAndExplain_ContainOrDoNotContainUtilityFunctions.rulesFilesThatAreActiveArray = null; // rule files that are active
		
		// This is reached only after a successful write, whatever fileErrors holds.
		isCancelled = false; // changes saved
		
	} // saveAction

	
	/*
	 * validateEntries - check each entry is a known rule file name, appears only once,
	 * and that the number of rule files does not exceed the maximum
	 */
	private void validateEntries(ArrayList<Integer> errorsAtLinesArrayList) {

		String localText = editRuleFilesActiveListTextArea.getText();
		
		String[] lines = BossCatStrings.getAllFields(localText, "\r\n");
		HashSet<String> ruleFileNameHashSet = new HashSet<String>();
		
		Highlighter columnNameLabelHighlighter = editRuleFilesActiveListTextArea.getHighlighter();
		
		int numberOfRuleFiles = 0;		
	
		int pos = 0;
		int indexOfTextToHighlightFrom = 0;
		int indexOfTextToHighlightTo = 0;

		for (int i = 0; i < lines.length; i++) {
			
			if (i > 0) {
				// pos is the start offset of line i: the previous start, plus the previous length,
				// plus one separator.
				pos += (lines[i - 1].length()) + 1;				
			} // if i > 0

			if (lines[i].trim().equals("") ||  lines[i].trim().startsWith("#")) { // tolerate comment lines and blanks
				 // ignore blank lines
				continue;
			
			} // if
			indexOfTextToHighlightFrom = pos;
			indexOfTextToHighlightTo =	pos +
					lines[i].length();
			
			
			String ruleFileName = lines[i].trim();
			
			// This is an exact match against the directory listing after trimming, so case and
			// inner spaces matter.
			boolean isValidRuleFileName = isValidRuleFileName(ruleFileName);
			
			if (!isValidRuleFileName) {
				try {
					columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom,
							indexOfTextToHighlightTo,
							new DefaultHighlighter.DefaultHighlightPainter(Color.red));
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
				errorsSB.append("Error : " + "'" + ruleFileName + "'" + " is not a valid rule file name.\n");
				errorsAtLinesArrayList.add(i + 1); // first element is 1
				fileErrors++;
				// Validation stops at the first error. Each pass adds at most one message, and
				// later lines go unchecked.
				return;				
			}
			
			// validate against duplicates
			
			if (ruleFileNameHashSet.contains(ruleFileName)) {
				
				// Only the second and later copies are marked. The first copy was already accepted
				// into the set.
				try {
					columnNameLabelHighlighter.addHighlight(indexOfTextToHighlightFrom,
							indexOfTextToHighlightTo,
							new DefaultHighlighter.DefaultHighlightPainter(Color.red));
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
				errorsSB.append("Error : " + "'" + ruleFileName + "'" + " appears more than once in the display.\n");
				errorsAtLinesArrayList.add(i + 1); // first element is 1				
				fileErrors++;
				return; // don't continue			

			} // if

			// add the rule file name to the hash set
			ruleFileNameHashSet.add(ruleFileName);

			++numberOfRuleFiles;

		} // for i  ...

		// updateBorderCount's title shows the same limit of 512. Over the limit,
		// the last counted line is highlighted and the red button goes on line 1.
		if (numberOfRuleFiles > SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_RULE_FILES) {
			try {
				columnNameLabelHighlighter.addHighlight(
						indexOfTextToHighlightFrom,
						indexOfTextToHighlightTo,
						new DefaultHighlighter.DefaultHighlightPainter(Color.red)
				);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			// add error message
			errorsSB.append("Error : " + "The number of rule files specified defined exceeds the maximum allowed " +		
					"(" + SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_RULE_FILES +
					").\n"
			);
			errorsAtLinesArrayList.add(1); // first element is 1				
			fileErrors++;
			return; // don't continue			
		}
		
		return;
		
	} // validateEntries

	/*
	 * isValidRuleFileName
	 */
	private boolean isValidRuleFileName(String ruleFileName) {

		boolean isValidRuleFileName = false;
		
		// The loop scans the whole array without stopping early. Any entry name in the rule files
		// directory counts as valid, directories included.
		for (int j = 0; j < ruleFileNamesStringArray.length; j++) {
			if (ruleFileName.equals(ruleFileNamesStringArray[j])) {	
				isValidRuleFileName = true;				
			}			
		}	
		
		return isValidRuleFileName;
		
	} // isValidRuleFileName
	

	/*
	 * disposeRoutine
	 */
	private void disposeRoutine() {
		
		// The prompt appears only when the text differs from the last loaded or saved text. Only
		// Only YES disposes the dialog; any other answer keeps it open.
		if (!editRuleFilesActiveListTextArea.getText().equals(originalRuleFilesActiveListText)) { // discard changes ?
			int optionChosen;
			if ((optionChosen =	MessageLogger.logAndShowJOptionPaneConfirmDialog(EditActiveRuleFilesListDialog.this, 
															"Discard changes ?",
															"Discard Changes ?",
															JOptionPane.YES_NO_OPTION
					))
				!=  JOptionPane.YES_OPTION) {
					return; // no, do nothing
			} // if
		}		

		dispose(); // ok with changes

	} // disposeRoutine

	
	
	/*
	 * openRuleFilesActiveListFileAction - open a file
	 */
	private boolean openRuleFilesActiveListFileAction(String ruleFilesActiveListFileName) {
		
		File ruleFilesActiveListFile = new File(ruleFilesActiveListFileName);

		// The checks run in order: exists, readable, not a directory. Each failure shows a message
		// and returns false, leaving the editor text and baseline unchanged.
		if (!ruleFilesActiveListFile.exists()) {

			MessageLogger.showMessage(EditActiveRuleFilesListDialog.this,
					"File :-" + "\n\n" + ruleFilesActiveListFileName + "\n\n" + " does not exist.",
					BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()),
					JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		if (!ruleFilesActiveListFile.canRead()) {
			MessageLogger.showMessage(EditActiveRuleFilesListDialog.this,
					"File :-" + "\n\n" + ruleFilesActiveListFileName + "\n\n" + "exists but cannot be read.",
					"File Cannot Be Read",
					JOptionPane.INFORMATION_MESSAGE);
			return false;

		} // if

		if (ruleFilesActiveListFile.isDirectory()) {
			MessageLogger.showMessage(EditActiveRuleFilesListDialog.this,
					"File :-" + "\n\n" + ruleFilesActiveListFileName + "\n\n"  + "Is a directory, not a file.",
					"Directory Not File",
					JOptionPane.INFORMATION_MESSAGE);
			return false;
		} // if 

		// A file over 128,000,000 bytes only triggers a warning. Loading still goes ahead.
		if (ruleFilesActiveListFile.length() > 128000000L) {
			MessageLogger.showMessage(EditActiveRuleFilesListDialog.this,
					"File :-" + "\n\n" + ruleFilesActiveListFileName + "\n\n" +
							"might be too big to load." +  "\n\n" + 
							"You might wish to view the file with another program, such as a file viewer," +
							"\n" +
							"editor or word processor.\n\nHowever, " +
							"FindDuplicateRecords" +
							" will try to load the file.\n\n",
							"Large Rule Files Active List File",
							JOptionPane.INFORMATION_MESSAGE);

		} // if			
		
		originalRuleFilesActiveListText = BossCatReadFile.readWholeFileIntoString(ruleFilesActiveListFileName);
		// Text beyond 128,000,000 characters is cut and a note is appended. The note is in the
		// baseline as well as the editor, so it is not flagged as a change, and Save would write
		// it.
		if (originalRuleFilesActiveListText.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE) {
			originalRuleFilesActiveListText = originalRuleFilesActiveListText
					.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n\n" +
					"Further match aliases exist, but cannot be loaded." + "\n";
		} // if
		editRuleFilesActiveListTextArea.setText(originalRuleFilesActiveListText);				 
		editRuleFilesActiveListTextArea.setCaretPosition(0);					 
		// Clearing the undo history after setText means the load itself cannot be undone back to
		// the previous content.
		editRuleFilesActiveListTextArea.getUndoManager().discardAllEdits(); // start afresh
		editRuleFilesActiveListTextArea.requestFocus(); // give the text area the focus
		
		return true;
		
	} // openRuleFilesActiveListFileAction


	
	
	/*
	 * highlightDisplay
	 * 
	 * editRuleFilesActiveListTextArea is highlighted,
	 * errors are written to errorsSB and shown in the errors pane,
	 * borders are updated and red button panel updated.
	 * 
	 */
	private void highlightDisplay() {
		// Re-entry guard. inHighlighter is set before the text area and highlighter are touched
		// and cleared only at the very end, so a nested call made while a pass is running returns
		// at once and refreshes nothing.
		if (inHighlighter) {
			return; // prevent re-entrant highlighting
		} // if
		
		ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>(); // to show the red buttons
		
		// go off and validate the display
		inHighlighter = true;
		
		editRuleFilesActiveListTestTextArea.setText(""); // clear out the test pane
		
		// errorsSB and fileErrors are rebuilt from zero on every pass. saveAction relies on this
		// to see the error count for the text it is saving.
		errorsSB = new StringBuffer("");
		fileErrors = 0;
		
		Highlighter columnNameLabelHighlighter = editRuleFilesActiveListTextArea.getHighlighter();
		
		columnNameLabelHighlighter.removeAllHighlights(); // clean out all the highlights in the text area
		
		String text = editRuleFilesActiveListTextArea.getText();

		
		String[] linesArray = BossCatStrings.getAllFields(text, "\n\r");
		
		// The offset arithmetic below assumes each element is followed by exactly one separator
		// character in the text. Highlights drift if that does not hold.
		int pos = 0;
		
		for (int i = 0; i < linesArray.length; i++) { 
			
			// Blank and '#' lines are skipped but still advance pos by their length plus one.
			if (linesArray[i].trim().equals("") || linesArray[i].trim().startsWith("#")) { // tolerate comment lines and blanks
				// ignore blank lines
				pos += (linesArray[i].length()) + 1;
				continue;
			}
			
			int indexOfTextToHighlightFrom = pos;
			int indexOfTextToHighlightTo = pos + linesArray[i].length();
			
			try {
				// Once trimmed, each remaining line must start with RuleFileDefines_. Any other
				// line is marked red and counted in fileErrors.
				if (!linesArray[i].trim().startsWith("RuleFileDefines_")) { // not a rule file name
					columnNameLabelHighlighter.addHighlight(
							indexOfTextToHighlightFrom,
							indexOfTextToHighlightTo,
							new DefaultHighlighter.DefaultHighlightPainter(Color.red));
					
					errorsSB.append("Warning : Line " + "'" + linesArray[i].trim() + "'" +
							" does not contain a valid Rule File Name.\n" );
					errorsAtLinesArrayList.add(i + 1); // first element is 1
					fileErrors++;
				} else {
					String fileName = linesArray[i].trim();
					// The name is resolved against the rule files directory with a forward slash,
					// the same form the edit menu item opens. Of exists, readable and writable,
					// only the first failing check is reported, in orange.
					File file = new File (parentFrame.systemRuleFilesDirectory + "/" + fileName);
					
					if (!file.exists()) {
						columnNameLabelHighlighter.addHighlight(
								indexOfTextToHighlightFrom,
								indexOfTextToHighlightTo,
								new DefaultHighlighter.DefaultHighlightPainter(Color.orange));
							
						errorsSB.append("Warning : Rule file '" + fileName + "'" + " does not exist in line : \n\n" + linesArray[i].trim() + ".\n");
						errorsAtLinesArrayList.add(i+1); // first element is 1
						fileErrors++;
						
					} else if (!file.canRead()) {
						columnNameLabelHighlighter.addHighlight(
								indexOfTextToHighlightFrom,
								indexOfTextToHighlightTo,
								new DefaultHighlighter.DefaultHighlightPainter(Color.orange));
							
						errorsSB.append("Warning : Rule file '" + fileName + "'" + " cannot be read in line : \n\n" + linesArray[i].trim() + ".\n");
						errorsAtLinesArrayList.add(i+1); // first element is 1
						fileErrors++;
						
					} else if (!file.canWrite()) {
						columnNameLabelHighlighter.addHighlight(
								indexOfTextToHighlightFrom,
								indexOfTextToHighlightTo,
								new DefaultHighlighter.DefaultHighlightPainter(Color.orange));
							
						errorsSB.append("Warning : Rule file '" + fileName + "'" + " is not writable in line : \n\n" + linesArray[i].trim() + ".\n");
						errorsAtLinesArrayList.add(i+1); // first element is 1
						fileErrors++;
					} else if (highlightingOnCheckBoxMenuItem.isSelected()) { // highlight the valid rule files
						columnNameLabelHighlighter.addHighlight(
								indexOfTextToHighlightFrom,
								indexOfTextToHighlightTo,
								new DefaultHighlighter.DefaultHighlightPainter(
										SystemColours.RULE_FILE_FUNCTION_BACKGROUND_COLOUR)
								);
					}
				} // on a rule file entry
			} catch (BadLocationException exp) {
				exp.printStackTrace();
			}
			
			pos += (linesArray[i].length()) + 1;
		} // for i
	
		
		updateBorderCount(); // count any entries already in the panel
		
		// validateEntries runs only when every line passed the checks above. Duplicates and the
		// 512 limit are therefore reported only on an otherwise clean list.
		if (fileErrors == 0) { // no errors so far, validate the entries themselves
			validateEntries( errorsAtLinesArrayList );
		} // if
		
		// Line numbers here are 1-based (i + 1), matching the red buttons.
		redButtonPanel.updateRedButtonPanel( errorsAtLinesArrayList, linesArray.length);		
		editRuleFilesActiveListTestTextArea.setText(errorsSB.toString());
		editRuleFilesActiveListTestTextArea.setCaretPosition(0);
		
		updateEditMenuUndoRedoMenuItems();	// enable the 'undo' menu items as appropriate
		
		editRuleFilesActiveListTestScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""),
				"Edit Active Rule Files List - Errors (" + fileErrors + ")",
				TitledBorder.LEFT,
				TitledBorder.TOP, 
				new Font(
						editRuleFilesActiveListTestScrollPane.getFont().getFontName(), // retain the font
						Font.BOLD, SystemPreferences.getLabelFontSize()),
				labelForBorderTitleFont.getForeground() // retain the foreground color
				)
		);
		
		// suppress a pending delayed highlight, the display is now up to date
		isInDelay = true;
		
		// Cleared last, after the error pane, borders, red buttons and menu items are updated. Any
		// call that arrives before this point is dropped by the guard at the top.
		inHighlighter = false;
		
		editRuleFilesActiveListTextArea.requestFocus();
		
	} // highlightDisplay
	
	/*
	 * tidyButtonAction - trim each line and collapse runs of blank lines
	 */
	private void tidyButtonAction() {
		try {
			// collapse multiple blank lines
			while (editRuleFilesActiveListTextArea.getText().indexOf("\n\n\n") >= 0) {
				// This repeats until no run of three newlines remains, leaving at most one blank
				// line between entries. For example, "a\n\n\n\nb" becomes "a\n\n\nb" and then
				// "a\n\nb".
				editRuleFilesActiveListTextArea.setText(
						BossCatStrings.replace(
								editRuleFilesActiveListTextArea.getText(),
								"\n\n\n", "\n\n"
						)
				);
			} // while

			// The whole text is trimmed first, so leading and trailing blank lines go. Each
			// remaining line is trimmed and ends with a single "\n".
			String[] lines = BossCatStrings.getAllFields(editRuleFilesActiveListTextArea.getText().trim(), "\n\r");

			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < lines.length; i++) {
				sb.append(lines[i].trim() + "\n");
			} // for i

			editRuleFilesActiveListTextArea.setText(sb.toString());		
			highlightDisplay();
			editRuleFilesActiveListTextArea.setCaretPosition(0);
			
			selectAndScrollToListValueIfCaretOnRuleFile();
			
		} catch (Exception exp) {
			// Any exception is printed, and the display stays as far as tidying got.
			exp.printStackTrace();
		}
		
		editRuleFilesActiveListTextArea.requestFocus();
	} // tidyButtonAction



	/*
	 * getRuleFileCaretIsIn - the trimmed text of the line the caret is on
	 */

	private String getRuleFileCaretIsIn() {

		String localText = editRuleFilesActiveListTextArea.getText(); // running text

		int caretPositionInALine = editRuleFilesActiveListTextArea.getCaretPosition();

		// A caret at the very end of the text, or on a space, yields "". No list selection or
		// popup edit item follows from it.
		if (caretPositionInALine < 0 || caretPositionInALine >= localText.length()) {
			return ""; // place marker not useful to us here
		}
		if (localText.charAt(caretPositionInALine) == ' ') { // no point continuing
			return ""; // place marker not useful to us here
		}

		// go to beginning of line
		while (caretPositionInALine > 0 &&
				localText.charAt(caretPositionInALine - 1) != '\n') {
			// This walks back to the start of the line. In "x\nRuleFileDefines_A" with the caret
			// at 5, it stops at 2.
			--caretPositionInALine;
		} // while caret in line	

		if (localText.length() > caretPositionInALine && localText.charAt(caretPositionInALine) == '\n') {
			// This is reached only on an empty line, where the caret sits on a newline at offset 0
			// or after another newline. The scan then reads the following line instead.
			++caretPositionInALine; // keep on the same line
		}

		// build up the buffer
		StringBuilder sb = new StringBuilder("");

		while (caretPositionInALine < localText.length() && localText.charAt(caretPositionInALine) != '\n') {
			sb.append(localText.charAt(caretPositionInALine));
			++caretPositionInALine;
		} // while

		return sb.toString().trim();
		
	} // getRuleFileCaretIsIn


	/*
	 * selectAndScrollToListValueIfCaretOnRuleFile
	 * 
	 * If the caret is on a valid rule file name, select it in both lists and scroll to it
	 */
	private void selectAndScrollToListValueIfCaretOnRuleFile() {
		String ruleFileName = getRuleFileCaretIsIn();
		
		ruleFileName = ruleFileName.trim();
		
		if (ruleFileName.equals("")) {
			return;
		}
		// Only names found in the directory listing move the lists. setSelectedValue with true
		// also scrolls each list to the name.
		if (!isValidRuleFileName(ruleFileName)) {
			return;
		}
		// select this rule file name and scroll to it
		ruleFileNamesEastJList.setSelectedValue(ruleFileName, true);
		ruleFileNamesWestJList.setSelectedValue(ruleFileName, true);
		
	}


	/*
	 * isCaretPositionAtBeginningOfLine
	 */
	boolean isCaretPositionAtBeginningOfLine(String text, int caretPosition) {
		
		// The caller must pass a caret no greater than text.length(). Offset 0 counts as a line
		// start even for empty text.
		if (caretPosition == 0) { // are we at the beginning of the text ?
			return true;
		} // if
		
		// otherwise, is the previous character a new line ?
		if (text.charAt(caretPosition -1) == '\n') {
			return true;
		}
		return false;
	} // isCaretPositionAtBeginningOfLine



	
	/*
	 * isCaretPositionOnACommentLine - is the first non-whitespace character of the caret's line a '#'
	 */
	boolean isCaretPositionOnACommentLine(String text, int caretPosition) {

		// The forward scan stays below text.length() - 1. The result is true only if the scans
		// end on a '#'. Empty text gives false.
		int localCaretPosition = caretPosition;
		
		// firstly, back up to the preceding new line.
		while (localCaretPosition > 0  &&
				localCaretPosition <= text.length() &&
				text.charAt(localCaretPosition - 1) != '\n') {
			--localCaretPosition; 
		} // while
		
		// now move forward to see if there is a comment on the line.
		while (localCaretPosition < text.length() -1 &&
				Character.isWhitespace(text.charAt(localCaretPosition)) &&
				text.charAt(localCaretPosition) != '\n' &&
				text.charAt(localCaretPosition) != '#') { // skip over whitespace
			++localCaretPosition;
		} // while

		if (localCaretPosition < text.length() &&
				text.charAt(localCaretPosition) == '#') { // at a '#'
			return true;
		}

		return false;
		
	} // isCaretPositionOnACommentLine




	/*
	 * isCaretPositionInAnotherFunction - true when the caret cannot take an insertion
	 */
	boolean isCaretPositionInAnotherFunction(String text, int caretPosition) {
		
		// Offset 0 and any offset past the end are always refused.
		if (caretPosition > text.length() || caretPosition == 0) { // beyond the text or at its start
			return true;
		} // if
		
		// In "abc |", a caret after the space is allowed. A caret right after "c" is refused, and
		// a caret right after ")" is allowed.
		if (caretPosition > 0 &&
				!Character.isWhitespace(text.charAt(caretPosition -1)) && // previous character is not whitespace
				text.charAt(caretPosition -1) != ')') { // or close bracket
			return true;
		} // if		
		return false;
		
	} // isCaretPositionInAnotherFunction


	/*
	 * getBrowseForEquivalentsFileNames - browse for a file, returned relative to the base directory
	 */
	String getBrowseForEquivalentsFileNames() {
		
		String baseDirectoryName = BossCatStrings.replace(equivalentsDirectory, "\\", "/"); // ensure forward slashes
		if (baseDirectoryName.indexOf("/") >= 0) { // find the last directory delimiter
			// The last path element is dropped to get the base. "C:\data\equiv" becomes "C:/data".
			// A path with no slash is used whole.
			baseDirectoryName  = baseDirectoryName.substring(0, baseDirectoryName.lastIndexOf("/")); // parent directory
		} // if

		JFileChooser chooser = new JFileChooser(equivalentsDirectory);
		LenientFileFilter lenientFileFilter = new LenientFileFilter();		

		chooser.setFileFilter(lenientFileFilter);
		
	    int returnVal = chooser.showOpenDialog(EditActiveRuleFilesListDialog.this);
	    if (returnVal == JFileChooser.APPROVE_OPTION) {
	    	String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/"); // sort slash directions ...	    
	    	
	    	// Every occurrence of the base is replaced. Choosing "C:\data\equiv\a.txt" returns
	    	// "('/equiv/a.txt')". A path outside the base keeps its full form and only gains the
	    	// trailing "')".
	    	fileName = BossCatStrings.replace(fileName, baseDirectoryName, "('");
	    	return fileName  + "')";
	    	
	    } else { // cancelled
	    	// A cancelled chooser returns "", so callers must treat empty as no choice.
	    	return "";
	    } // else
	    
	} // getBrowseForEquivalentsFileNames
		

	/*
	 * getRuleFileNames
	 * 
	 * Names of the files in the parent frame's rule files directory
	 */
	private String[] getRuleFileNames()
	{ 
		return getRuleFileNames(parentFrame);
	} // getRuleFileNames
		

	/*
	 * updateBorderCount
	 * 
	 * Update the editRuleFilesActiveListTextArea screen border with the current count and the maximum (512).
	 */
	private void updateBorderCount() {

		// has this been altered
		boolean isChanged = !( editRuleFilesActiveListTextArea.getText().equals(originalRuleFilesActiveListText));
		
		// The asterisk shows whenever the text differs from the baseline, even after edits that
		// were later typed back by hand.
		editRuleFilesActiveListScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""),
				"Rule Files Active List." + " (" +
						"Count : " + getCountOfRuleFiles() +
						"   " +
						"Max : " + SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_RULE_FILES + ")" +
						(isChanged?" *":""), // had this file been altered ? If so, put up the asterisk
						TitledBorder.LEFT,
						TitledBorder.TOP, 
						new Font(
								editRuleFilesActiveListScrollPane.getFont().getFontName(), // retain the font
								Font.BOLD, SystemPreferences.getLabelFontSize()),
								new FindDuplicatesJLabel("").getForeground() // retain the foreground color
				)
		);
		
	} //updateBorderCount
	

	/*
	 * getCountOfRuleFiles - count of non-blank, non-comment lines
	 */
	private int getCountOfRuleFiles() {
	
		// Every non-blank, non-'#' line is counted, valid or not, so the title count can differ
		// from what validateEntries accepts.
		String localText = editRuleFilesActiveListTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(localText, "\n\r");

		int count = 0;

		for (int i = 0; i < lines.length; i++) {

			if (lines[i].trim().equals("") || lines[i].trim().startsWith("#")) { // tolerate comment lines and blanks
				// ignore blank lines
				continue;
			
			} else {
				++count;
				
			}

				
		} // for i  ...				
	
		return count;
		
	} // getCountOfRuleFiles


	
	/*
	 * highlightsOnAction
	 */
	public void highlightsOnAction() {
		
		highlightDisplay(); // redo
		
	} // highlightsOnAction
	
	
	/*
	 * updateEditMenuUndoRedoMenuItems - enable or disable the undo and redo menu options depending on state
	 */
	private void updateEditMenuUndoRedoMenuItems() {

		undoMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canUndo());
		redoMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canRedo());

		undoAllMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canUndo());
		redoAllMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canRedo());

		// Clear Undo is enabled while there is anything to undo or redo. The popup builds its own
		// items with the same rule.
		initialiseUndoMenuItem.setEnabled(editRuleFilesActiveListTextArea.getUndoManager().canUndo() ||
				editRuleFilesActiveListTextArea.getUndoManager().canRedo()
		);
		
	} // updateEditMenuUndoRedoMenuItems
	
	/*
	 * resetDividers
	 */
	public void resetDividers() {
		// This is the same formula the constructor uses, and the two must change together.
		int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		eastSplitPane.setDividerLocation(frameWidth / 5 * 3); 
		westSplitPane.setDividerLocation(frameWidth / 6) ;
		repaint();
	
		
	} //resetDividers
	
	
	/*
	 * getRuleFileNames - aux helper function to return a list of rule files
	 * 
	 * pre: systemRuleFilesDirectory points to the rule files directory.
	 */

	private String[] getRuleFileNames(FindDuplicatesJFrame parentFrame) {
				
		// listFiles returns every entry, directories included, in no guaranteed order, and that
		// order is the order both lists show. It returns null when the path is not a readable
		// directory, which gives no names.
		File[] ruleFiles = new File(parentFrame.systemRuleFilesDirectory).listFiles(); // Including directories
		if (ruleFiles == null) {
			ruleFiles = new File[0];
		}
	
				
		String[]	ruleFileNames = new String[ruleFiles.length];
		
		for (int i = 0; i < ruleFiles.length; i++) {
			ruleFileNames[i] = ruleFiles[i].getName();
		} // for i
		
		return ruleFileNames;
		
	} // getRuleFileNames

} // EditActiveRuleFilesListDialog
