package rallevan;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.GeneralUseFunctions;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Schema centre dialog for maintaining column name equivalents and viewing schema inconsistencies.
 */

public class SchemaCenterMain extends FindDuplicatesJDialog {

	private final FindDuplicatesTextArea columnNameEquivalentsTextArea;

	private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable;

	private FindDuplicatesJFrame parentFrame;

	private FindDuplicatesJTabbedPane tabbedPane;

	private String originalColumnNameEquivalentsTextAreaText = "";

	private HashMap<String, String> primaryKeyHashMap = new HashMap<String, String>();
	private HashMap<String, String> otherPrimaryKeyHashMap = new HashMap<String, String>();
	private HashMap<String, ArrayList<String>> databaseModelSummaryHashMap = new HashMap<String, ArrayList<String>>();
	private HashMap<String, ArrayList<String>> tablesWithIdenticalStructureHashMap = new HashMap<String, ArrayList<String>>();
	private HashMap<String, ArrayList<String>> tablesWithSameColumnNameHashMap = new HashMap<String, ArrayList<String>>();
	private HashMap<String, String[]> abbreviatedTableEntriesInDatabaseModelHashMap = new HashMap<String, String[]>();
	private HashMap<String, String[][]> otherTableDetailsHashMap = new HashMap<String, String[][]>();

	private final class ColumnHighlightingCheckBoxMenuItemListener implements ItemListener {
		@Override
		public void itemStateChanged(ItemEvent itemEvent) {
			// Any toggle of the highlighting option redraws the highlighting of the current text.
			highlightDisplay();
		}
	}

	private final class UndoAllActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
		try {
			// Undoes every recorded edit, then re-renders once rather than after each step.
			while (getApplicableTextArea().getUndoManager().canUndo())
				getApplicableTextArea().getUndoManager().undo();

			renderApplicableTextPane();

			updateEditMenuUndoRedoMenuItems();
		} catch (CannotUndoException exception) {
			}
		}
	}
	
	private final class RedoAllActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
		try {
			// Redoes every recorded edit, then re-renders once.
			while (getApplicableTextArea().getUndoManager().canRedo())
				getApplicableTextArea().getUndoManager().redo();

			renderApplicableTextPane();

			updateEditMenuUndoRedoMenuItems();
		} catch (CannotRedoException exception) {
			}
		}
	}
	
	private final class InitialiseUndoActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// Drops the whole undo history, so the current text becomes the point that undo cannot
			// go back past.
			getApplicableTextArea().getUndoManager().discardAllEdits();
			
			updateEditMenuUndoRedoMenuItems();
		}
	}
	
	private final class UndoActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
		try {
			if (getApplicableTextArea().getUndoManager().canUndo())
				getApplicableTextArea().getUndoManager().undo();

			renderApplicableTextPane();
			
			updateEditMenuUndoRedoMenuItems();
		} catch (CannotRedoException exception) {
			}
		}
	}

	private final class RedoActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
		try {
			if (getApplicableTextArea().getUndoManager().canRedo())
				getApplicableTextArea().getUndoManager().redo();

			renderApplicableTextPane();

			updateEditMenuUndoRedoMenuItems();
		} catch (CannotRedoException exception) {
			}
		}
	}
	
	private final class ViewColumnNameEquivalentsSuggestionsActionListener implements ActionListener {
		@Override
       	public void actionPerformed(ActionEvent actionEvent) {
       		viewColumnNameEquivalentsSuggestionsAction();
		}
	}

	private final class DNDTransferHandler extends TransferHandler {
		Position startPosition = null;
		Position endPosition = null;

		@Override
		public boolean canImport(TransferSupport support) {
			// Only plain string data is accepted for drops and pastes.
			if (!support.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				return false;
			}
			return true;
		}

		@Override
		public int getSourceActions(JComponent component) {
			return TransferHandler.COPY_OR_MOVE;
		}

		@Override
		protected Transferable createTransferable(JComponent component) {
			// Positions rather than plain offsets are kept because they follow later edits: when
			// text is dropped earlier in the same text area, the original selection has shifted by
			// the time exportDone runs.
			FindDuplicatesTextArea source = (FindDuplicatesTextArea) component;
			int start = source.getSelectionStart();
			int end = source.getSelectionEnd();
			Document doc = source.getDocument();

			// An empty selection gives no Transferable, so no drag or copy starts.
			if (start == end) {
				return null;
			}
			try {
				startPosition = doc.createPosition(start);
				endPosition = doc.createPosition(end);
			} catch (BadLocationException e) {
			}

			String data = source.getSelectedText();
			return new StringSelection(data);
		}

		@Override
		protected void exportDone(JComponent component, Transferable data,
				int action) {
			// Runs only if createTransferable recorded a non-empty range. The source text is
			// removed only for a MOVE; a COPY leaves it in place.
			if (startPosition != null && endPosition != null
					&& startPosition.getOffset() != endPosition.getOffset()) {
				try {
					JTextComponent tc = (JTextComponent) component;
					if (action == MOVE) {
						tc.getDocument().remove(startPosition.getOffset(),
								endPosition.getOffset() - startPosition.getOffset());
					}
				} catch (BadLocationException e) {
				}
			}
		}

		@Override
		public boolean importData(TransferSupport info) {
			if (!canImport(info)) {
				return false;
			}
			String data = "";
			Transferable transferable = info.getTransferable();
			try {
				data = (String) transferable
						.getTransferData(DataFlavor.stringFlavor);
			} catch (IOException exception) {
				exception.printStackTrace();
				return false;
			} catch (UnsupportedFlavorException exception) {
				exception.printStackTrace();
				return false;
			}

			// Table cells arrive tab-separated, so a dragged row such as "S<tab>T<tab>C" becomes
			// "S.T.C". Only the first three fields are kept, so the row must supply at least
			// three.
			if (info.isDrop()) { // This is a drop
				data = BossCatStrings.replace(data, "\t", ".");		//change tabs to . and then extract details into a string array
				String[] fields = BossCatStrings.getAllFields(data,".");
				data = fields[0] + "." + fields[1] + "." + fields[2] + " ";//note trailing space included
				JTextComponent.DropLocation dl = (JTextComponent.DropLocation) info.getDropLocation();
				FindDuplicatesTextArea tc = (FindDuplicatesTextArea) info.getComponent();
				String text = tc.getText();
				// The inserted text is the reference plus its trailing space plus two more spaces.
				// With "S.T.C" that inserts "S.T.C" followed by three spaces at the drop index.
				text = text.substring(0, dl.getIndex()) + data + "  " +text.substring(dl.getIndex());
				tc.setText(text);

				highlightDisplay();

				// The caret goes back to the drop index, which is the start of the inserted
				// reference.
				tc.setCaretPosition(dl.getIndex());
			} else { // This is a paste
				FindDuplicatesTextArea tc = (FindDuplicatesTextArea) info.getComponent();
				tc.replaceSelection(data);
			}

			return true;
		}
	}

	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent windowEvent) {
			disposeRoutine();
		}
	}

	private final class ColumnsViewSchemaInconsistenciesJListJTableMouseListener extends MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
			if(mouseEvent.getClickCount() == 2) {

				String reference = columnsViewSchemaInconsistenciesJListJTable.getValueAt(columnsViewSchemaInconsistenciesJListJTable.getSelectedRow(), 0).toString() + "."
								 + columnsViewSchemaInconsistenciesJListJTable.getValueAt(columnsViewSchemaInconsistenciesJListJTable.getSelectedRow(), 1).toString() + "."
								 + columnsViewSchemaInconsistenciesJListJTable.getValueAt(columnsViewSchemaInconsistenciesJListJTable.getSelectedRow(), 2).toString();

				// A double-click inserts a reference only while the first tab is showing; on other
				// tabs it does nothing.
				if (tabbedPane.getSelectedIndex() == 0) {
					int caretPosition = columnNameEquivalentsTextArea.getCaretPosition();
					String text = columnNameEquivalentsTextArea.getText();
					String updatedText = text.substring(0, caretPosition) + reference + ", " +text.substring(caretPosition);
					columnNameEquivalentsTextArea.setText(updatedText);

					highlightDisplay();

					// The +1 puts the caret after the comma and before the space. For "S.T.C"
					// inserted at caret 10, the caret moves to 16.
					columnNameEquivalentsTextArea.setCaretPosition(caretPosition + reference.length() + 1);
					columnNameEquivalentsTextArea.requestFocus();
				}
			}
		}

		@Override
		public void mouseReleased(MouseEvent mouseEvent) {
			if (mouseEvent.isPopupTrigger()) {
				ClassLoader classLoader = this.getClass().getClassLoader();

				JPopupMenu popupMenu = new JPopupMenu();

		     	// The external editor items appear only when an external editor name is defined.
		     	// The "edit selected text" item also needs a non-empty selection in the text area.
		     	if (!parentFrame.definedExternalEditorName.equals("")) {
		     		if (columnNameEquivalentsTextArea.getSelectedText() != null
					     && !columnNameEquivalentsTextArea.getSelectedText().equals("")) {
						popupMenu.add(new FindDuplicatesMenuSeparator());

		     			FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
		    	 		externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame, columnNameEquivalentsTextArea));
				        popupMenu.add(externallyEditSelectedTextMenuItem);
		     		}

					popupMenu.add(new FindDuplicatesMenuSeparator());

			     	FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, columnNameEquivalentsTextArea));
			     	popupMenu.add(externallyEditTextMenuItem);
		     	}

		 		popupMenu.add(new FindDuplicatesMenuSeparator());

		    	// Single-row mode offers a switch to multi-row mode, where rows can be dragged.
		    	// Multi-row mode offers the switch back and, with at least one row selected, the
		    	// transfer-to-text-area item, since dragging is off in that mode.
		    	if (columnsViewSchemaInconsistenciesJListJTable.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION) {
		    		FindDuplicatesJMenuItem changeToMultipleRowSelectionModeMenuItem = new FindDuplicatesJMenuItem("Multiple Row Selection Mode");
		    		changeToMultipleRowSelectionModeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/MultiRowSelectionMode16.gif"));

		    		popupMenu.add(changeToMultipleRowSelectionModeMenuItem);
		    		changeToMultipleRowSelectionModeMenuItem.addActionListener(new MultiRowSelectionModeActionListener());
				} else {
		    		FindDuplicatesJMenuItem changeToSingleRowSelectionModeMenuItem = new FindDuplicatesJMenuItem("Single Row Selection Mode");
		    		changeToSingleRowSelectionModeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SingleRowSelectionMode16.gif"));

		    		popupMenu.add(changeToSingleRowSelectionModeMenuItem);
		    		changeToSingleRowSelectionModeMenuItem.addActionListener(new SingleRowSelectionModeActionListener());

		    		popupMenu.add(new FindDuplicatesMenuSeparator());

			    	if (columnsViewSchemaInconsistenciesJListJTable.getSelectedRowCount() >= 1) {
		    			FindDuplicatesJMenuItem mapSelectedGroupInTextAreaMenuItem = new FindDuplicatesJMenuItem("Transfer Selections To Text Area - Current Cursor Position");
		    			mapSelectedGroupInTextAreaMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TransferSelectionToTextArea16.gif"));

			    		popupMenu.add(mapSelectedGroupInTextAreaMenuItem);
			    		mapSelectedGroupInTextAreaMenuItem.addActionListener(new TransferSelectionsToTextAreaActionListener());
			    	}
		    	}

				if (popupMenu.getComponentCount() < 1) {
					return;
				}

		        JComponent popupSource = (JComponent) mouseEvent.getSource();
	            popupMenu.show(popupSource, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}

	private final class TransferSelectionsToTextAreaActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			
			int caretPosition = columnNameEquivalentsTextArea.getCaretPosition();
			
			int[] selectedRowNumbers = columnsViewSchemaInconsistenciesJListJTable.getSelectedRows();

			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < selectedRowNumbers.length; i++) {
				String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRowNumbers[i], 0).toString();
				String table = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRowNumbers[i], 1).toString();
				String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRowNumbers[i], 2).toString();
				
				sb.append(schema + "." + table + "." + column);
				// A line continuation is added after entries 0, 3, 6, and so on, but never after
				// the last entry. With five rows the result is "e0, \" then a newline, then "e1,
				// e2, e3, \", then a newline, then "e4".
				if (i < (selectedRowNumbers.length - 1) && (i % 3 == 0)) {//continue on a new line after entries 0, 3, 6, ...
					sb.append(", \\\n");
				} else if (i < (selectedRowNumbers.length - 1)) {
					sb.append(", ");
				}
			}
			
			String text = columnNameEquivalentsTextArea.getText();
			// The block is set off by a blank line on each side. The caret is restored to its old
			// offset, which is now just before the leading blank lines.
			text = text.substring(0, caretPosition) + "\n\n" +sb.toString() + "\n\n" + text.substring(caretPosition);
			columnNameEquivalentsTextArea.setText(text);

			highlightDisplay();

			columnNameEquivalentsTextArea.setCaretPosition(caretPosition);
		}
	}

	private final class MultiRowSelectionModeActionListener implements ActionListener {
		@Override
   	    public void actionPerformed(ActionEvent actionEvent) {
   	    	// Drag is turned off when several rows can be selected, so rows move to the text area
   	    	// only through the popup transfer item.
   	    	columnsViewSchemaInconsistenciesJListJTable.setDragEnabled(false);
   	    	columnsViewSchemaInconsistenciesJListJTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

   	 		highlightDisplay();
   	    }
	}

	private final class SingleRowSelectionModeActionListener implements ActionListener {
		@Override
   	    public void actionPerformed(ActionEvent actionEvent) {
   	    	// Single-row mode turns drag back on, so one row at a time can be dropped into the
   	    	// text area as a schema.table.column reference.
   	    	columnsViewSchemaInconsistenciesJListJTable.setDragEnabled(true);
   	    	columnsViewSchemaInconsistenciesJListJTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

   	 		highlightDisplay();
   	    }
	}
}
