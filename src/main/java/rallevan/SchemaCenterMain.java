/*
 * Runs a modal Swing dialog for editing a schema center text file beside a table of every column
 * read from the connected database's metadata; each non-comment line of the file is a
 * comma-separated set of schema.table.column entries. The constructor builds the menus and panels,
 * then inside a ProcessInProgressDialog it loads the column rows, loads or creates the file and
 * collects the imported and exported key sets. Nearly every edit, selection and menu action ends
 * in highlightDisplay, which re-validates the whole text, repaints the highlights, lists the
 * errors and sets schemaCenterFileErrors, the count that gates tidyDisplayAction. Section
 * refreshes find fixed header comment lines, remove the old section, insert a rebuilt one and
 * tidy.
 */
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
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.TreeSet;
import genericfunctions.MessageLogger;
import java.awt.Toolkit;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveSchemaCenterFileButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import renmera.FindDuplicatesProcessObject;
import cyvotia.DSBObjectFiltersPanel;
import cyvotia.RedButtonPanel;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import javax.swing.JScrollPane;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewToolTipsJCheckBoxMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.ui.systempreferences.SystemPreferences;
import genericfunctions.ClearOldExternalEditorFilesArea;
import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.FileUtilityFunctions;
import genericfunctions.SystemUtilities;
import renmera.InsetsStaticObjects;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import com.cydario.bosscat.BossCatArrays;
import java.util.Arrays;
import javax.swing.event.ListSelectionEvent;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.constants.system.TableRelationshipsConstants;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import genericfunctions.TableHashMapFunctions;
import java.io.File;
import java.util.Map;
import java.util.TreeMap;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.database.ExecuteDatabaseTableSearch;

/**
 * Schema centre dialog for maintaining column name equivalents and viewing schema inconsistencies.
 */

public class SchemaCenterMain extends FindDuplicatesJDialog {

	/**
	 * The one editable text. getApplicableTextArea returns this area, so every undo, redo, tidy
	 * and load action works on its undo manager and document. Its transfer handler, key listener
	 * and mouse listener are all attached in the constructor.
	 */
	private final FindDuplicatesTextArea columnNameEquivalentsTextArea;
	/**
	 * Filtered column rows, one row per column, laid out as columnTitles; code throughout reads
	 * indices 0, 1 and 2 as schema, table and column. The table is reloaded whenever the filters
	 * change. highlightDisplay checks that an entry exists against the unfiltered copy, but checks
	 * coverage against this table.
	 */
	private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable; // Column view and Schema inconsistencies

	/**
	 * Supplies the database connection, the module name that switches sections and menu items on
	 * or off, the file directories, the external editor name and the progress counters that
	 * ProcessInProgressDialog shows.
	 */
	private FindDuplicatesJFrame parentFrame;

	// Main tabbed pane.
	private FindDuplicatesJTabbedPane tabbedPane;
	/**
	 * Text as of the last load or save. The key listener compares the text against it to add or
	 * drop the " *" on the tab title, and Discard Changes restores it.
	 */
	private String originalColumnNameEquivalentsTextAreaText = "";

	/**
	 * Cache from "schema|table" to that table's primary key column names, each followed by "|",
	 * for example "ID|SEQ|", or "" when the table has no key. Both primary key maps are cleared at
	 * the start of each reload. The other caches below are not cleared there.
	 */
	private HashMap<String, String> primaryKeyHashMap = new HashMap<String, String>();
	/**
	 * Same form as primaryKeyHashMap, for the other tables that the same-primary-key search in
	 * addListSelectionListenerAction looks up.
	 */
	private HashMap<String, String> otherPrimaryKeyHashMap = new HashMap<String, String>();
	/**
	 * Holds a single entry under the key "Fixed": the relationship summary is computed once from
	 * the relationships file and shown for every selected table.
	 */
	private HashMap<String, ArrayList<String>> databaseModelSummaryHashMap = new HashMap<String, ArrayList<String>>();
	/**
	 * Keyed by "schema|table" of the selected table. The value lists the "schema.table" names
	 * found with identical column lists, or an empty list when there are none, so a second
	 * selection of the same table skips the scan.
	 */
	private HashMap<String, ArrayList<String>> tablesWithIdenticalStructureHashMap = new HashMap<String, ArrayList<String>>();
	/**
	 * Keyed by column name alone, not by table, so every table that shares a column name reuses
	 * the list computed at the first selection of that name.
	 */
	private HashMap<String, ArrayList<String>> tablesWithSameColumnNameHashMap = new HashMap<String, ArrayList<String>>();
	/**
	 * Keyed by "schema|table". A value may be null when the relationships file cannot be used, and
	 * that null is cached as well.
	 */
	private HashMap<String, String[]> abbreviatedTableEntriesInDatabaseModelHashMap = new HashMap<String, String[]>();
	/**
	 * Keyed by "schema|table". Holds the key and value rows from the catalogue query, cached even
	 * when they are empty or null.
	 */
	private HashMap<String, String[][]> otherTableDetailsHashMap = new HashMap<String, String[][]>();

    /**
     * highlightDisplay reads the check box state on every run, so toggling the box only needs the
     * highlights repainted.
     */
    private final class ColumnHighlightingCheckBoxMenuItemListener implements ItemListener {

        public void itemStateChanged(ItemEvent itemEvent) {
            highlightDisplay();
        }
    }

  /**
   * Undoes every step on the stack. It then rebuilds the highlights, because undo changes the text
   * without passing through the key listener, and refreshes the enabled state of the Edit menu
   * items.
   */
  private final class UndoAllActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      try {
        // Loops until canUndo is false. A CannotUndoException thrown partway through jumps to the
        // catch, which skips the re-render and the menu refresh below.
        while (getApplicableTextArea().getUndoManager().canUndo()) {
          getApplicableTextArea().getUndoManager().undo();
        }
        
        renderApplicableTextPane();
        updateEditMenuUndoRedoMenuItems();
      }
      catch (CannotUndoException e) {
        // Ignore
      }
    }
  }

    /**
     * Mirrors the undo-all listener: redoes until canRedo is false, then rehighlights and updates
     * the menu items. A CannotRedoException skips both follow-up calls.
     */
    private final class RedoAllActionListener implements ActionListener {

        public void actionPerformed(ActionEvent actionEvent) {
            try {
                while (getApplicableTextArea().getUndoManager().canRedo()) {
                    getApplicableTextArea().getUndoManager().redo();
                }
                renderApplicableTextPane();
                updateEditMenuUndoRedoMenuItems();
            }
            catch (javax.swing.undo.CannotRedoException cue) {
                // do nothing
            }
        }
    }

  /**
   * Empties the undo history without changing the text. Afterwards canUndo and canRedo are both
   * false, so updateEditMenuUndoRedoMenuItems disables all five undo-related Edit items.
   */
  private final class InitialiseUndoActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      getApplicableTextArea().getUndoManager().discardAllEdits();
      updateEditMenuUndoRedoMenuItems();
    }
  }

  /**
   * Takes one undo step when one exists. The highlights and menu states are refreshed even when
   * there was nothing to undo.
   */
  private final class UndoActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      try {
        if (getApplicableTextArea().getUndoManager().canUndo()) {
          getApplicableTextArea().getUndoManager().undo();
        }
        
        renderApplicableTextPane();
        updateEditMenuUndoRedoMenuItems();
      }
      catch (CannotRedoException e) {
        // Ignore
      }
    }
  }

  /**
   * Takes one redo step when one exists, then refreshes the highlights and menu states in the same
   * way as single undo.
   */
  private final class RedoActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      try {
        if (getApplicableTextArea().getUndoManager().canRedo()) {
          getApplicableTextArea().getUndoManager().redo();
        }
        
        renderApplicableTextPane();
        updateEditMenuUndoRedoMenuItems();
      }
      catch (CannotRedoException e) {
        // Ignore
      }
    }
  }
	
	/**
	 * Delegates to viewColumnNameEquivalentsSuggestionsAction, which appends the chosen
	 * suggestions to the text.
	 */
	private final class ViewColumnNameEquivalentsSuggestionsActionListener implements ActionListener {
		@Override
       	public void actionPerformed(ActionEvent actionEvent) {
       		viewColumnNameEquivalentsSuggestionsAction();
		}
	}

	/**
	 * Replaces the text area's default transfer handling. Plain pastes, drops of text and drops of
	 * rows dragged from the columns table all arrive through importData. Drags out of the area go
	 * through createTransferable and exportDone.
	 */
	private final class DNDTransferHandler extends TransferHandler {
		/**
		 * Document Positions move with edits, so the dragged range is still correct in exportDone
		 * even when the drop inserted text ahead of it in the same area.
		 */
		Position startPosition = null;
		Position endPosition = null;

		@Override
		public boolean canImport(TransferSupport support) {
			// Only plain string data is accepted; any other data is refused for both drops and
			// pastes.
			if (!support.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				return false;
			}
			return true;
		}

		@Override
		public int getSourceActions(JComponent component) {
			// Allows both copy and move, so a drag within the area can relocate text; the source
			// range is removed only when the action is MOVE.
			return TransferHandler.COPY_OR_MOVE;
		}

		@Override
		protected Transferable createTransferable(JComponent component) {
			// The cast holds because this handler is installed only on
			// columnNameEquivalentsTextArea.
			FindDuplicatesTextArea source = (FindDuplicatesTextArea) component;
			int start = source.getSelectionStart();
			int end = source.getSelectionEnd();
			Document doc = source.getDocument();

			// With no selection there is nothing to drag, and returning null cancels the export.
			if (start == end) {
				return null;
			}
			try {
				// Positions rather than plain offsets are recorded here, at the start of the drag.
				startPosition = doc.createPosition(start);
				endPosition = doc.createPosition(end);
			} catch (BadLocationException e) {
			}

			// Exports the selected text as a string, the flavor that canImport accepts.
			String data = source.getSelectedText();
			return new StringSelection(data);
		}

		@Override
		protected void exportDone(JComponent component, Transferable data,
				int action) {
			// Nothing is removed when no range was recorded, or when the range has shrunk to
			// nothing, for example because the dragged text was already deleted.
			if (startPosition != null && endPosition != null
					&& startPosition.getOffset() != endPosition.getOffset()) {
				try {
					JTextComponent tc = (JTextComponent) component;
					// Only a move deletes the source; a copy leaves it in place. The Positions
					// give the current offsets: a range 10..15 becomes 14..19 after four
					// characters are dropped ahead of it.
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
			// Reads the payload as a string. A read failure or a missing string flavor returns
			// false, so the drop or paste is refused.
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
			// three. Dropped text without a tab is not a table row, and is inserted as a paste is.
			if (info.isDrop() && data.indexOf("\t") >= 0) { // This is a drop of a table row
				data = BossCatStrings.replace(data, "\t", ".");		//change tabs to . and then extract details into a string array
				String[] fields = BossCatStrings.getAllFields(data,".");
				data = fields[0] + "." + fields[1] + "." + fields[2] + " ";//note trailing space included
				// The drop index is the offset in the text where the mouse released the row.
				JTextComponent.DropLocation dl = (JTextComponent.DropLocation) info.getDropLocation();
				FindDuplicatesTextArea tc = (FindDuplicatesTextArea) info.getComponent();
				// Two more spaces follow the trailing one, so a row for s.t.c goes in at the drop
				// point as "s.t.c" followed by three spaces.
				tc.insert(data + "  ", dl.getIndex());

				// The insert bypasses the key listener, so the highlights are rebuilt here to
				// include the new entry.
				highlightDisplay();

				// Moves the caret back to the drop point, at the start of the inserted entry.
				tc.setCaretPosition(dl.getIndex());
			} else { // This is a paste, or a drop of other text
				FindDuplicatesTextArea tc = (FindDuplicatesTextArea) info.getComponent();
				// Pasted text, and dropped text with no tab, replaces any selection exactly as
				// given.
				tc.replaceSelection(data);
			}

			return true;
		}
	}

	/**
	 * The constructor sets DO_NOTHING_ON_CLOSE, so closing the window is routed through
	 * disposeRoutine, where the unsaved-changes prompt can keep the dialog open.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent windowEvent) {
			disposeRoutine();
		}
	}

	/**
	 * A double click copies the selected row into the text. A right click opens a popup for the
	 * selection mode, row transfer and external editing.
	 */
	private final class ColumnsViewSchemaInconsistenciesJListJTableMouseListener extends MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
			if(mouseEvent.getClickCount() == 2) {

				// Joins columns 0, 1 and 2 of the selected row as schema.table.column, for example
				// "sales.orders.id".
				String reference = columnsViewSchemaInconsistenciesJListJTable.getValueAt(columnsViewSchemaInconsistenciesJListJTable.getSelectedRow(), 0).toString() + "."
								 + columnsViewSchemaInconsistenciesJListJTable.getValueAt(columnsViewSchemaInconsistenciesJListJTable.getSelectedRow(), 1).toString() + "."
								 + columnsViewSchemaInconsistenciesJListJTable.getValueAt(columnsViewSchemaInconsistenciesJListJTable.getSelectedRow(), 2).toString();

				// Index 0 is the only tab the constructor adds, the schema center file tab.
				if (tabbedPane.getSelectedIndex() == 0) {
					int caretPosition = columnNameEquivalentsTextArea.getCaretPosition();
					String text = columnNameEquivalentsTextArea.getText();
					// The reference and ", " go in at the caret, so double-clicking rows one after
					// another builds an equivalence set in that order.
					String updatedText = text.substring(0, caretPosition) + reference + ", " +text.substring(caretPosition);
					columnNameEquivalentsTextArea.setText(updatedText);

					highlightDisplay();

					// Moves the caret past the reference and the comma only: "a.b.c" inserted at
					// 10 leaves the caret at 16, just before the space.
					columnNameEquivalentsTextArea.setCaretPosition(caretPosition + reference.length() + 1);
					columnNameEquivalentsTextArea.requestFocus();
				}
			}
		}

		@Override
		public void mouseReleased(MouseEvent mouseEvent) {
			// Opens the popup on a right-button release or the platform trigger. A new menu is
			// built each time, so its items follow the current selection mode, selection and
			// editor settings.
			if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
				ClassLoader classLoader = this.getClass().getClassLoader();

				JPopupMenu popupMenu = new JPopupMenu();

		     	// The external editor items act on the text area, not on the table, and appear
		     	// only when an editor name is defined. The edit-selection item also needs selected
		     	// text.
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

		    	// Single-row mode offers a switch to multiple-row mode. Multiple-row mode offers a
		    	// switch back and, when any row is selected, transfers those rows to the text.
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

				// The separator added just above means the count is at least one here.
				if (popupMenu.getComponentCount() < 1) {
					return;
				}

		        JComponent popupSource = (JComponent) mouseEvent.getSource();
	            popupMenu.show(popupSource, mouseEvent.getX(), mouseEvent.getY());
			}
		}
	}

	/**
	 * Writes every selected row into the text at the caret as one comma-separated set, set apart
	 * by blank lines.
	 */
	private final class TransferSelectionsToTextAreaActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			
			int caretPosition = columnNameEquivalentsTextArea.getCaretPosition();
			
			// getSelectedRows returns view indices in ascending order, so the entries follow the
			// table's current row order.
			int[] selectedRowNumbers = columnsViewSchemaInconsistenciesJListJTable.getSelectedRows();

			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < selectedRowNumbers.length; i++) {
				String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRowNumbers[i], 0).toString();
				String table = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRowNumbers[i], 1).toString();
				String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRowNumbers[i], 2).toString();
				
				sb.append(schema + "." + table + "." + column);
				// For five rows the first entry stands alone on the first line and the rest follow
				// three per line: "e0, \", then "e1, e2, e3, \", then "e4". The last entry gets no
				// separator.
				if (i < (selectedRowNumbers.length - 1) && (i % 3 == 0)) {//continue on a new line after entries 0, 3, 6, ...
					sb.append(", \\\n");
				} else if (i < (selectedRowNumbers.length - 1)) {
					sb.append(", ");
				}
			}
			
			String text = columnNameEquivalentsTextArea.getText();
			// The block is framed by two newlines on each side. The caret returns to where it was,
			// the start of the leading newlines.
			text = text.substring(0, caretPosition) + "\n\n" +sb.toString() + "\n\n" + text.substring(caretPosition);
			columnNameEquivalentsTextArea.setText(text);

			highlightDisplay();

			columnNameEquivalentsTextArea.setCaretPosition(caretPosition);
		}
	}

	/**
	 * Multiple-row mode turns table dragging off. highlightDisplay paints the orange
	 * selected-entry highlight only in single-selection mode, so this rehighlight removes it.
	 */
	private final class MultiRowSelectionModeActionListener implements ActionListener {
		@Override
   	    public void actionPerformed(ActionEvent actionEvent) {
   	    	columnsViewSchemaInconsistenciesJListJTable.setDragEnabled(false);
   	    	columnsViewSchemaInconsistenciesJListJTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

   	 		highlightDisplay();
   	    }
	}

	/**
	 * Returns to single-row mode: rows can again be dragged into the text, and the rehighlight
	 * restores the orange highlight on the selected entry.
	 */
	private final class SingleRowSelectionModeActionListener implements ActionListener {
		@Override
   	    public void actionPerformed(ActionEvent actionEvent) {
   	    	columnsViewSchemaInconsistenciesJListJTable.setDragEnabled(true);
   	    	columnsViewSchemaInconsistenciesJListJTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

   	 		highlightDisplay();
   	    }
	}

	
	// Other column name equivalents tab attributes.
	private boolean isInDelay = false;
	
	/**
	 * Deferred rehighlight after typing. The key listener clears isInDelay and restarts this
	 * timer. highlightDisplay sets isInDelay true when it finishes, so any other highlight within
	 * the two seconds, for example from a click, cancels the pending run.
	 */
	private final Timer highlightDelayTimer = new Timer( 2000, new ActionListener() {
		@Override
		public void actionPerformed( ActionEvent actionEvent ) {
			if ( ! isInDelay ) { highlightDisplay(); }
		}
	} );
	
	/**
	 * A key listener for the column name equivalents text area.  Typing a period offers the
	 * matching tables or columns; other keys refresh the highlighting after a short delay.
	 */
	private final class ColumnNameEquivalentsTextPaneKeyListener extends KeyAdapter {
		
		/**
		 * On a period, get the word before the cursor and, if it is not white space, offer
		 * the tables (or the columns of a schema.table) from the inconsistencies table.
		 * 
		 * Afterwards mark the tab title as modified when the text differs from the original.
		 */
		@Override
		public void keyReleased(KeyEvent keyEvent) {
			
			// On key release the period is already in the text, just before the caret, so the word
			// read below ends immediately before it.
			if ( keyEvent.getKeyCode() == KeyEvent.VK_PERIOD ) {
				// The options popup for period.
				String objectAtCursor = getOjectAtCursor(columnNameEquivalentsTextArea.getCaretPosition());
				
				// A period typed after white space, or on a comment line, offers nothing.
				if (objectAtCursor.trim().equals("")) { return; }
				
				String[] options = getOptionsForObjectAtCursor(objectAtCursor);
				// When no table or column matches, no popup is shown.
				if ( options == null || options.length == 0 ) { return; }
				
				// With the mouse outside this dialog there is no mouse position, and the options open at the origin.
				Point mousePosition = getMousePosition();
				// The choice is read from MenuOptionsDialog's static returnValue once the
				// constructor returns. An empty value means nothing was picked, and the text stays
				// as it is.
				new MenuOptionsDialog( parentFrame, columnNameEquivalentsTextArea, options, (mousePosition != null) ? mousePosition : new Point() );
				
				if ( MenuOptionsDialog.returnValue.equals("") ) { return; }
				int caretPosition = columnNameEquivalentsTextArea.getCaretPosition();
				// The choice goes in at the caret, after the period: "sales." with "orders" chosen
				// becomes "sales.orders", and the caret lands after the inserted name.
				StringBuffer s = new StringBuffer( columnNameEquivalentsTextArea.getText() );
				s.insert( columnNameEquivalentsTextArea.getCaretPosition(), MenuOptionsDialog.returnValue );
				columnNameEquivalentsTextArea.setText( s.toString() );
				highlightDisplay();
				columnNameEquivalentsTextArea.setCaretPosition( caretPosition + MenuOptionsDialog.returnValue.length() );
				
			} else if (    keyEvent.getKeyCode() != KeyEvent.VK_SPACE   && keyEvent.getKeyCode() != KeyEvent.VK_ALT  
					    && keyEvent.getKeyCode() != KeyEvent.VK_CONTROL && keyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK
					    && keyEvent.getKeyCode() != KeyEvent.VK_INSERT && keyEvent.getKeyCode() != KeyEvent.VK_SHIFT
					    && keyEvent.getKeyCode() != KeyEvent.VK_CAPS_LOCK) {
				// Refresh the display.
				// Each key clears isInDelay and restarts the two-second timer, which highlights
				// only if it is still clear.
				isInDelay = false;
				// setRepeats(false) makes the timer fire once per restart, so steady typing keeps
				// pushing the single highlight back.
				highlightDelayTimer.setRepeats( false );
				highlightDelayTimer.restart();
			}
			
			// Runs after every key, including the period case, so the tab title tracks whether the
			// text differs from the last load or save.
			if ( ! originalColumnNameEquivalentsTextAreaText.equals( columnNameEquivalentsTextArea.getText() ) ) {
				// Title ends with " *"?  Append if not.
				if ( ! tabbedPane.getTitleAt(0).endsWith(" *") ) { tabbedPane.setTitleAt(0, tabbedPane.getTitleAt(0) + " *" ); }
			} else {
				// No longer modified?  Remove the " *".
				if ( tabbedPane.getTitleAt(0).endsWith(" *") ) { tabbedPane.setTitleAt(0, tabbedPane.getTitleAt(0).substring(0, tabbedPane.getTitleAt(0).length() - 2)); }
			}
			// Typing adds undoable edits, so the Edit menu states are refreshed on every key
			// release.
			updateEditMenuUndoRedoMenuItems();
			
		}
		
		@Override
		public void keyTyped(KeyEvent keyEvent) { return; }
		
		/**
		 * With no dot in the word, offers every table name in column 1 of the filtered table,
		 * whatever its schema. With a dot, splits the word at the first dot into schema and table
		 * and offers that table's columns. Matching is exact and case-sensitive, and the TreeSet
		 * sorts the names and removes duplicates. So "sales" lists tables, "sales.orders" lists
		 * the columns of sales.orders, and "a.b.c" looks for a table "b.c" and gives an empty
		 * array.
		 */
		private String[] getOptionsForObjectAtCursor ( String objectAtCursor ) {
			TreeSet<String> treeSet = new TreeSet<String>();
			
			if (objectAtCursor.indexOf(".") < 0) {
				for (int i = 0; i < columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {
					treeSet.add( columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString() );
				}
			} else {
				String schema = objectAtCursor.substring(0,objectAtCursor.indexOf("."));
				String table = objectAtCursor.substring(objectAtCursor.indexOf(".") + 1);
				for (int i = 0; i < columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {
					if (    columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString().equals( schema )
							&& columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString().equals( table ) ) {
						treeSet.add( columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 2).toString() );
					}
				}
			}
			
			Iterator<String> iterator = treeSet.iterator();
			String[] options = new String[ treeSet.size() ];
			int i = 0;
			while ( iterator.hasNext() ) {
				options[i++] = iterator.next();
			}
			return options;
		}
		
		/**
		 * Returns the word that ends just before the typed period, or "" on a comment line.
		 */
		private String getOjectAtCursor (int caretPosition) {

			String s = columnNameEquivalentsTextArea.getText();
			int i = 0;
			// Lines starting with '#' are comments and get no options.
			for ( i = caretPosition - 1; i >= 0; i-- ) {
				// The first loop walks back to the start of the current line and returns "" when
				// that line begins with "#".
				if ( i == 0 && s.charAt(i) == '#' ) { return ""; }
				if ( s.charAt(i) == '\n' )          { i++; if ( s.charAt(i) == '#' ) { return ""; } break; }
			}
			// Find the start of the word before the cursor.
			for ( i = caretPosition - 1; i > 0; i-- ) {
				// The second loop walks back to the last space, tab, comma or newline and starts
				// just after it; reaching index 0 starts at the beginning of the text. For "a,
				// sales.orders." with the caret at 16, it stops at the space at 2, and the
				// substring is "sales.orders".
				if ( s.charAt(i) == ' ' || s.charAt(i) == '\t' || s.charAt(i) == ',' || s.charAt(i) == '\n' ) { i++; break; }
			}
			return s.substring( i, caretPosition - 1 );
			
		}
		
	}

  /**
   * Vertical split with the info tables on top and, below, the tab that holds the text and error
   * pane. Several actions set its divider to half the screen height.
   */
  private JSplitPane summaryCenterSplitPane;
  /**
   * Grid of info tables for the selected row. A double click and the expand and shrink items
   * toggle its visibility, and addListSelectionListenerAction skips filling the tables while it is
   * hidden.
   */
  private JPanel infoCenterPanel;

    // Edit menu undo and redo items.
    private FindDuplicatesJMenuItem undoMenuItem;
  /**
   * The Edit menu undo items are kept as fields so updateEditMenuUndoRedoMenuItems can enable
   * them. The text popup builds its own copies, with states read when the popup opens.
   */
  private FindDuplicatesJMenuItem undoAllMenuItem;
  private FindDuplicatesJMenuItem redoMenuItem;
  private FindDuplicatesJMenuItem redoAllMenuItem;
  private FindDuplicatesJMenuItem initialiseUndoMenuItem;

    // Number of errors found in the schema center file.
    private int schemaCenterFileErrors = 0;	

	/**
	 * Set through the multiple-schemas prompt. When true, default entries are grouped by schema
	 * and column, and each schema gets its own sub-header.
	 */
	boolean isKeepDifferentSchemasSeparate   = false;
  /**
   * When true, the populate action starts from a fresh header that replaces the whole text. The
   * populate listener sets it true on every run.
   */
  boolean isDoCreateInitialHeaderComments = true;
	/**
	 * Copy of the rows loaded at launch, built once and not replaced afterwards. highlightDisplay
	 * tests whether an entry exists against this copy, so entries for columns hidden by a later
	 * filter are not marked invalid.
	 */
	private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesUnFilteredJListJTable; // Column view and Schema inconsistencies (un-filtered).
  
  /**
   * Flips the info panel's visibility: the item hides the panel when it is shown, giving the text
   * area the room, and shows it when it is hidden.
   */
  private final class ExpandWindowActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      infoCenterPanel.setVisible(! infoCenterPanel.isVisible());
      resizeInfoPanelTableColumns();
    }
  }

  /**
   * Always shows the info panel and sets the divider to half the screen height: screen height / 3
   * * 1.5, so 1080 gives 540.
   */
  private final class ShrinkWindowActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      infoCenterPanel.setVisible(true);
      resizeInfoPanelTableColumns();
      summaryCenterSplitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 3 * 1.5));
    }
  }

  /**
   * The tidy takes effect only when the last highlight found no errors.
   */
  private final class TidyDisplayActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      tidyDisplayAction();
    }
  }

  /**
   * Asks first only when the trimmed text differs from the text loaded at launch or last saved.
   * Unchanged text is cleared without a prompt.
   */
  private final class RemoveAllEntriesActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
      if (tabbedPane.getSelectedIndex() == 0 &&
        ! definedColumnNameEquivalents.trim().equals(columnNameEquivalentsTextArea.getText().trim())) {
        int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
          (SchemaCenterMain.this, "Remove all entries ?", "Remove All Entries ?", JOptionPane.YES_NO_OPTION);

        // Only an explicit Yes removes the entries.
        if (optionChosen != JOptionPane.YES_OPTION) {
          return;
        }
      }

      clearAllEntriesAction();
    }
  }

  /**
   * A single click rehighlights, because moving the caret changes which entry drives column
   * highlighting. A double click toggles the info panel and, when the panel reappears, resets the
   * divider to half the screen height.
   */
  private final class ColumnNameEquivalentsTextPaneMouseListener extends MouseAdapter {
    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
      if (mouseEvent.getClickCount() == 1) {
        highlightDisplay();
      }
      else if (mouseEvent.getClickCount() == 2) {
        infoCenterPanel.setVisible(! infoCenterPanel.isVisible());
        
        if (infoCenterPanel.isVisible()) {
          summaryCenterSplitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 3 * 1.5));
        }
        
        highlightDisplay();
      }
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
      // X11 reports the popup trigger on the press, not the release, so the right button is
      // accepted here as well.
      if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
        // A fresh popup is built on each release, so the enabled states reflect the undo manager
        // and error count at this moment.
        ClassLoader classLoader = getClass().getClassLoader();
        JPopupMenu popupMenu = new JPopupMenu();

        FindDuplicatesJMenuItem undoMenuItem = new FindDuplicatesJMenuItem("Undo");
        undoMenuItem.addActionListener(new UndoActionListener());
        undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
        undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
        undoMenuItem.setEnabled(columnNameEquivalentsTextArea.getUndoManager().canUndo());
        popupMenu.add(undoMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
        undoAllMenuItem.addActionListener(new UndoAllActionListener());
        undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
        undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        undoAllMenuItem.setEnabled(columnNameEquivalentsTextArea.getUndoManager().canUndo());
        popupMenu.add(undoAllMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem redoMenuItem = new FindDuplicatesJMenuItem("Redo");
        redoMenuItem.addActionListener(new RedoActionListener());
        redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
        redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
        redoMenuItem.setEnabled(columnNameEquivalentsTextArea.getUndoManager().canRedo());
        popupMenu.add(redoMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
        redoAllMenuItem.addActionListener(new RedoAllActionListener());
        redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
        redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        redoAllMenuItem.setEnabled(columnNameEquivalentsTextArea.getUndoManager().canRedo());
        popupMenu.add(redoAllMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Clear Undo");
        initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
        initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
        initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK + ActionEvent.ALT_MASK + ActionEvent.SHIFT_MASK));
        // Clear Undo is enabled when there is anything to undo or redo.
        initialiseUndoMenuItem.setEnabled(undoMenuItem.isEnabled() || redoMenuItem.isEnabled());
        popupMenu.add(initialiseUndoMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        FindDuplicatesJMenuItem populateDefaultSetOfEntriesMenuItem =
          new FindDuplicatesJMenuItem("Populate Display With Default Schema Center Entries");

        populateDefaultSetOfEntriesMenuItem.addActionListener(new PopulateWithDefaultSchemaCenterEntriesActionListener());
        populateDefaultSetOfEntriesMenuItem.setIcon(
          GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/PopulateWithDefaultSchemaCenterEntries16.gif"));
        populateDefaultSetOfEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
        popupMenu.add(populateDefaultSetOfEntriesMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        FindDuplicatesJMenuItem refreshDatabaseImportedExportedKeysSectionMenuItem =
          new FindDuplicatesJMenuItem("Refresh Imported And Exported Keys Section");

        refreshDatabaseImportedExportedKeysSectionMenuItem.addActionListener(new RefreshDatabaseImportedExportedKeysSectionActionListener());
        refreshDatabaseImportedExportedKeysSectionMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK));
        refreshDatabaseImportedExportedKeysSectionMenuItem.setIcon(
          GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UpdateFromDatabase16.gif"));
        popupMenu.add(refreshDatabaseImportedExportedKeysSectionMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        // The model section item exists only in the "Database Table Relationships Bugs" module,
        // the same condition the Edit menu uses.
        if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")) {
          popupMenu.add(new FindDuplicatesMenuSeparator());

          FindDuplicatesJMenuItem refreshEntriesDerivedFromDatabaseModelSectionMenuItem =
            new FindDuplicatesJMenuItem("Refresh Entries Derived From Database Model Section");

          refreshEntriesDerivedFromDatabaseModelSectionMenuItem.addActionListener
            (new RefreshEntriesDerivedFromDatabaseModelSectionActionListener());
          
          refreshEntriesDerivedFromDatabaseModelSectionMenuItem.setIcon(
            GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UpdateFromModel16.gif"));

          refreshEntriesDerivedFromDatabaseModelSectionMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
          popupMenu.add(refreshEntriesDerivedFromDatabaseModelSectionMenuItem);
        }
        
        FindDuplicatesJMenuItem refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem    =
          new FindDuplicatesJMenuItem("Refresh Entries Based On Identical Column Names Section");

        refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem.addActionListener
          (new RefreshDefaultEntriesBasedOnIdenticalColumnNamesSectionActionListener());
        
        refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem.setAccelerator
          (KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
        
        refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem.setIcon(
          GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RefreshEntriesBaseOnIdenticalColumnNames16.gif"));

        popupMenu.add(refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());
        
        FindDuplicatesJMenuItem removeAllEntriesMenuItem = new FindDuplicatesJMenuItem("Remove All Entries");
        removeAllEntriesMenuItem.addActionListener(new RemoveAllEntriesActionListener());
        removeAllEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ClearField16.gif"));
        removeAllEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        popupMenu.add(removeAllEntriesMenuItem);
        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem tidyDisplayMenuItem = new FindDuplicatesJMenuItem("Tidy Display");
        tidyDisplayMenuItem.addActionListener(new TidyDisplayActionListener());
        tidyDisplayMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TidyDisplay16.gif"));
        tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
        popupMenu.add(tidyDisplayMenuItem);

        // Tidy is disabled while the last highlight found errors, the same test tidyDisplayAction
        // makes before it does anything.
        if (schemaCenterFileErrors > 0) {
          tidyDisplayMenuItem.setEnabled(false);
        }

        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem discardChangesMenuItem = new FindDuplicatesJMenuItem("Discard Changes");
        discardChangesMenuItem.addActionListener(new DiscardChangesActionListener());
        discardChangesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Cancel16.gif"));
        discardChangesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));

        popupMenu.add(discardChangesMenuItem);

        if (! parentFrame.definedExternalEditorName.equals("")) {
          if (columnNameEquivalentsTextArea.getSelectedText() != null &&
            ! columnNameEquivalentsTextArea.getSelectedText().equals("")) {
            popupMenu.add(new FindDuplicatesMenuSeparator());
            FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem =
              new FindDuplicatesExternallyEditSelectedTextJMenuItem();
            
            externallyEditSelectedTextMenuItem.addActionListener
              (new ExternallyEditSelectedTextActionListener(parentFrame, columnNameEquivalentsTextArea));
            
            externallyEditSelectedTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK + ActionEvent.ALT_MASK));
            popupMenu.add(externallyEditSelectedTextMenuItem);
          }

          popupMenu.add(new FindDuplicatesMenuSeparator());
          FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
          externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, columnNameEquivalentsTextArea));
          externallyEditTextMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
          popupMenu.add(externallyEditTextMenuItem);
        }
                
        popupMenu.add(new FindDuplicatesMenuSeparator());

        // Only the item that changes the current state is offered: expand while the info panel is
        // shown, shrink while it is hidden.
        if (infoCenterPanel.isVisible()) {
          FindDuplicatesJMenuItem expandWindowMenuItem = new FindDuplicatesJMenuItem("Expand Schema Center File Window");
          expandWindowMenuItem.addActionListener(new ExpandWindowActionListener());
          expandWindowMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExpandWindow16.gif"));
          expandWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
          popupMenu.add(expandWindowMenuItem);
        }
        else {
          FindDuplicatesJMenuItem shrinkWindowMenuItem = new FindDuplicatesJMenuItem("Shrink Schema Center File Window");
          shrinkWindowMenuItem.addActionListener(new ShrinkWindowActionListener());
          shrinkWindowMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ShrinkWindow16.gif"));
          shrinkWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, ActionEvent.CTRL_MASK));
          popupMenu.add(shrinkWindowMenuItem);
        }

        popupMenu.add(new FindDuplicatesMenuSeparator());

        FindDuplicatesJMenuItem viewColumnNameEquivalentsSuggestionsMenuItem =
          new FindDuplicatesJMenuItem("Column Name Equivalents Suggestions");
        viewColumnNameEquivalentsSuggestionsMenuItem.setIcon(
          GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ColumnNameEquivalentsSuggestions16.gif"));
        popupMenu.add(viewColumnNameEquivalentsSuggestionsMenuItem);
        viewColumnNameEquivalentsSuggestionsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
        viewColumnNameEquivalentsSuggestionsMenuItem.addActionListener(new ViewColumnNameEquivalentsSuggestionsActionListener());

        // Never true here, since separators and items were added unconditionally above.
        if (popupMenu.getComponentCount() < 1) {
          return;
        }

        JComponent sourceComponent = (JComponent) mouseEvent.getSource();
        popupMenu.show(sourceComponent, mouseEvent.getX(), mouseEvent.getY());
      }
    }
  }

	/**
	 * Acts only when the equivalents tab is selected and the trimmed text differs from the text
	 * loaded at launch or last saved. On Yes it restores the snapshot taken at the last load or
	 * save and rehighlights. Unchanged text makes it do nothing.
	 */
	private final class DiscardChangesActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			if (tabbedPane.getSelectedIndex() == 0
					&& !definedColumnNameEquivalents.trim().equals(columnNameEquivalentsTextArea.getText().trim())) {
				int iOption = MessageLogger.logAndShowJOptionPaneConfirmDialog(SchemaCenterMain.this,
						"Discard changes in equivalents tab ?", "Discard Changes In Equivalents Tab ?",
						JOptionPane.YES_NO_OPTION);
				if (iOption != JOptionPane.YES_OPTION)
					return;

				// discard changes, and return
				columnNameEquivalentsTextArea.setText(originalColumnNameEquivalentsTextAreaText);
				highlightDisplay();
				return;
			}
		}
	}// ActionListener for discard changes.

	/**
	 * Shows the schema, table and column counts of the current filtered rows, as set by
	 * populateColumnsJListJTable.
	 */
	private FindDuplicatesBoldJLabel matchingTablesAndColumnsLabel = new FindDuplicatesBoldJLabel("");
	/**
	 * Trimmed text as of the launch load and of each save. disposeRoutine, Remove All Entries and
	 * Discard Changes compare the trimmed text against it to decide whether to ask first.
	 */
	private String definedColumnNameEquivalents = "";
	/**
	 * Raw metadata rows from the database connector. populateTable fills it, and
	 * populateColumnsJListJTable then replaces it with only the rows that passed the filters.
	 * Indices used: 2 schema, 3 table, 4 column, 6 type, 7 length, 9 decimal places, 12 remarks,
	 * 13 default, 17 position, 18 nullable, and 23 auto-increment when the row is long enough.
	 */
	private String[][] currentListOfTablesAndColumns = null;
	/**
	 * Metadata rows that pass the exclusion check and the filters, in metadata order. The list is
	 * emptied once it has been turned back into an array.
	 */
	private ArrayList<String[]> currentListOfTablesAndColumnsArrayList = new ArrayList<String[]>();

	/**
	 * Scroll panes of the six info tables. updateInfoPanelBorders retitles each pane with its
	 * table's row count.
	 */
	private JScrollPane tablesWithSameStructureScrollPane;
	private JScrollPane tablesWithSamePrimaryKeyScrollPane;
	private JScrollPane tablesWithSameColumnNameScrollPane;
	private JScrollPane databaseModelSummaryScrollPane;
	private JScrollPane abbreviatedTableEntriesInDatabaseModelScrollPane;
	private JScrollPane otherTableDetailsScrollPane;

	/**
	 * Info tables. Each starts with one blank row, which getRealSizeOfJTable counts as zero.
	 */
	private FindDuplicatesPlainJListJTable tablesWithIdenticalStructureJTable;
	private FindDuplicatesPlainJListJTable tablesWithSamePrimaryKeyJTable;
	private FindDuplicatesPlainJListJTable tablesWithSameColumnNameJTable;
	private FindDuplicatesPlainJListJTable databaseModelSummaryJTable;
	private FindDuplicatesPlainJListJTable abbreviatedTableEntriesInDatabaseModelJTable;
	private FindDuplicatesPlainJListJTable otherTableDetailsJTable;

    /**
     * Titles of the 15 columns of every filtered row, in the order populateColumnsJListJTable
     * builds the rows.
     */
    private String[] columnTitles = {"Schema", "Table", "Column", "Type", "Length", "Decimal Places", "Nulls", "Default Value", "AutoIncrement", "PK Column", "Remarks", "Position", "Data Class", "Min Value", "Max Value"};

	/**
	 * Working arrays rebuilt on each selection by addListSelectionListenerAction: the selected
	 * table's rows as "column|type|length", and every other row as
	 * "schema*table|column|type|length", both sorted.
	 */
	private String[] globalColumnListStringArray1 = null;
	private String[] globalColumnListStringArray2 = null;

	/**
	 * Rebuilds the whole file from defaults after up to three prompts: whether to use only the
	 * filtered rows, whether to keep schemas apart, and whether existing entries may be cleared.
	 * Cancelling or closing any prompt stops before anything changes.
	 */
	private final class PopulateWithDefaultSchemaCenterEntriesActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			isKeepDifferentSchemasSeparate = false;
			isDoCreateInitialHeaderComments = true;

			if (isSchemaCenterFiltersExist()) {
				int iOption = MessageLogger.logAndShowJOptionPaneConfirmDialog(SchemaCenterMain.this,
						"Schema Center filters exist. Do you want to populate default entries for just the filtered entries ?",
						"Generate Subset Of Default Entries ?", JOptionPane.YES_NO_CANCEL_OPTION);

				// No means use all rows, so the filters are reset and the table reloaded. Yes
				// keeps the filtered rows, and any other answer returns.
				if (iOption == JOptionPane.NO_OPTION) {
					clearObjectFilterAction();
					applyObjectFilterAction();
				} else if (iOption != JOptionPane.YES_OPTION)
					return;
			}

			if (isDoMultipleSchemasExist()) {
				int iOption = MessageLogger.logAndShowJOptionPaneConfirmDialog(SchemaCenterMain.this,
						"Multiple schemas exist. Do you want to keep them separated ?",
						"Keep Different Schemas Separated ?", JOptionPane.YES_NO_CANCEL_OPTION);

				if (iOption == JOptionPane.YES_OPTION)
					isKeepDifferentSchemasSeparate = true;
				else if (iOption == JOptionPane.NO_OPTION)
					isKeepDifferentSchemasSeparate = false;
				else
					return;
			}

			// Entries are lines that are neither blank nor comments, so a text holding only
			// headers goes straight on without asking.
			if (isDoEntriesAlreadyExist()) {
				int iOption = MessageLogger.logAndShowJOptionPaneConfirmDialog(SchemaCenterMain.this,
						"Schema Center entries already exist. These will be cleared - is this ok ?", "Remove Existing Entries ?",
						JOptionPane.YES_NO_OPTION);
				if (iOption == JOptionPane.YES_OPTION)
					clearAllEntriesAction();
				else
					return;
			}

			parentFrame.setCurrentProcessPhase("Generating default Schema Center File Entries ...");
			// The progress total is the row count plus one.
			parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount() + 1);
			parentFrame.setCurrentProcessNumber(0);

			// Section order in the rebuilt text: header, imported and exported keys, the model
			// section in the relationships module, then default entries. Passing false avoids a
			// second multiple-schemas prompt, since it was answered above. Each refresh inserts at
			// its own header, or at the end when that header is missing.
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				@Override
				public void runProcess() {
					if (isDoCreateInitialHeaderComments)
						columnNameEquivalentsTextArea.setText(SchemaCenterHelper.getSchemaCenterFileHeader(parentFrame));

					refreshDatabaseImportedExportedKeysSectionAction();
					if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
						refreshEntriesDerivedFromDatabaseModelSectionAction();
					refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionAction(false);

					// Tidies after all sections are rebuilt, using the error count from the final
					// highlight inside the last refresh.
					tidyDisplayAction();
				}

				@Override
				public void handleProcessException(Exception ex) {
					SchemaCenterMain.this.processException(ex);
				}
			};

			// The success message follows go() with no check of the cancel flag.
			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
					findDuplicatesProcessObject, true, true);

			processInProgressDialog.go();
			MessageLogger.showTimedMessage(parentFrame, "Schema Center File populated successfully",
					"Schema Center File Populated Successfully");
		}
	}// ActionListener for Populate with default Entries.

	/**
	 * Rebuilds only the default entries section, asking about schemas first when several exist,
	 * then tidies.
	 */
	private final class RefreshDefaultEntriesBasedOnIdenticalColumnNamesSectionActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				@Override
				public void runProcess() {
					refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionAction(true);
					tidyDisplayAction();
				}

				@Override
				public void handleProcessException(Exception ex) {
					SchemaCenterMain.this.processException(ex);
				}
			};

			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
					findDuplicatesProcessObject, true, true);

			processInProgressDialog.go();
			MessageLogger.showTimedMessage(parentFrame, "Entries Based On Identical Column Names Section refreshed.",
					"Entries Based On Identical Column Names Section refreshed.");
		}
	}// ActionListener for refresh Entries based on Identical Column Names Section.

	/**
	 * Re-queries the imported and exported keys for every table, rebuilds that section and then
	 * tidies.
	 */
	private final class RefreshDatabaseImportedExportedKeysSectionActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				@Override
				public void runProcess() {
					refreshDatabaseImportedExportedKeysSectionAction();
					tidyDisplayAction();
				}

				@Override
				public void handleProcessException(Exception ex) {
					SchemaCenterMain.this.processException(ex);
				}
			};

			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
					findDuplicatesProcessObject, true, true);

			processInProgressDialog.go();
			MessageLogger.showTimedMessage(parentFrame, "Imported and Exported Keys Section refreshed.",
					"Imported and Exported Keys Section refreshed.");
		}
	}// ActionListener for refresh Database Imported Exported Keys Section.

	/**
	 * Rebuilds the section derived from the table relationships file. Unlike the other refreshes,
	 * no tidy follows in this process.
	 */
	private final class RefreshEntriesDerivedFromDatabaseModelSectionActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
				@Override
				public void runProcess() {
					refreshEntriesDerivedFromDatabaseModelSectionAction();
				}

				@Override
				public void handleProcessException(Exception ex) {
					SchemaCenterMain.this.processException(ex);
				}
			};

			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
					findDuplicatesProcessObject, true, true);

			processInProgressDialog.go();
			MessageLogger.showTimedMessage(parentFrame, "Entries Derived From Database Model Section refreshed.",
					"Entries Derived From Database Model Section refreshed");
		}
	}// ActionListener for refresh Entries Derived From Database Model Section.
    
    // Red button. //
    private RedButtonPanel redButtonPanel;
	/**
	 * Save button, wired to the same listener as the File menu's save item.
	 */
	private FindDuplicatesUISaveSchemaCenterFileButton saveSchemaCenterFileButton;

	/**
	 * The last array that populateColumnsJListJTable returned.
	 */
	private String[][] tPopGlobals;
	private FindDuplicatesJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
	/**
	 * Filter panel. populateTable reads its schema, table and column pattern fields and its
	 * exclude-system-tables box.
	 */
	private DSBObjectFiltersPanel dsbFiltersPanel;
	private JScrollPane genericFiltersScrollPane;
	private JScrollPane columnNameEquivalentsScrollPane;
	/**
	 * Set by populateColumnsJListJTable when any analysis file gives minimum and maximum values,
	 * and passed to the suggestions dialog.
	 */
	private boolean isAnyAnalysIsAvailable;
	/**
	 * Error text from the last highlightDisplay run, one message per problem, shown in
	 * coverageTextArea.
	 */
	private StringBuffer sbErrors;
    private boolean inHighlighter = false; // Blocks further entry if an earlier highlight is still running.

	/**
	 * Read-only error pane under the text. Its border title carries the error count.
	 */
	private FindDuplicatesTextArea coverageTextArea;
	private JScrollPane coverageScrollPane;
    // Highlight the currently selected entry in the table. //
	private int currentlySelectedTableCaretStartPosition;
	/**
	 * Offsets of the selected row's entry in the text, set by highlightAndScrollToEntry, or -1
	 * when the entry was not found. Both start at 0, an empty range, before the first selection.
	 */
	private int currentlySelectedTableCaretEndPosition;
    /**
     * Every endpoint of an imported or exported key, held as exact-case "schema.table.column". The
     * sets are filled at launch, are not cleared afterwards, and highlightDisplay colours entries
     * that match them.
     */
    private HashSet<String> importedKeysHashSet = new HashSet<String>();
	private HashSet<String> exportedKeysHashSet = new HashSet<String>();
    
    // Column Highlighting. //
    private FindDuplicatesJCheckBoxMenuItem columnHighlightingCheckBoxMenuItem;

	/**
	 * The suggestions dialog reports through its static returnedText. A blank result leaves the
	 * text unchanged; otherwise the result is appended after a blank line and the text
	 * rehighlighted.
	 */
	public void viewColumnNameEquivalentsSuggestionsAction() {
		new ViewColumnNameEquivalentsSuggestionsDialog(parentFrame, columnsViewSchemaInconsistenciesJListJTable, isAnyAnalysIsAvailable);

		if (ViewColumnNameEquivalentsSuggestionsDialog.returnedText.trim().equals(""))
			return;

		columnNameEquivalentsTextArea.setText(
				columnNameEquivalentsTextArea.getText() + "\n\n" + ViewColumnNameEquivalentsSuggestionsDialog.returnedText);
		highlightDisplay();
	}// method to view column name equivalents suggestion.

	/**
	 * Recomputes the preferred widths of all six info tables; called whenever the info panel is
	 * shown or toggled.
	 */
	public void resizeInfoPanelTableColumns() {
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(tablesWithIdenticalStructureJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(tablesWithSamePrimaryKeyJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(tablesWithSameColumnNameJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(databaseModelSummaryJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(abbreviatedTableEntriesInDatabaseModelJTable);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(otherTableDetailsJTable);
	}

	/**
	 * True when any line is neither blank nor a "#" comment, so a text holding only headers counts
	 * as having no entries.
	 */
	public boolean isDoEntriesAlreadyExist() {
		String fields = columnNameEquivalentsTextArea.getText();
		String[] allLines = BossCatStrings.getAllFields(fields, "\r\n");

		for (int i = 0; i < allLines.length; i++)
			if (!allLines[i].trim().equals("") && !allLines[i].trim().startsWith("#"))
				return true;

		return false;
	}

	public void clearAllEntriesAction() {
		columnNameEquivalentsTextArea.setText("");
		highlightDisplay();
		columnNameEquivalentsTextArea.setCaretPosition(0);
	}

	/**
	 * Returns the offset of the first line that is neither blank nor a comment, counting one
	 * separator per line: for "#h\na.b.c" it is 3. With no such line it returns length - 1, or 0
	 * for empty text.
	 */
	public int getInsertAtPosition() {
		String fields = columnNameEquivalentsTextArea.getText();
		String[] allLines = BossCatStrings.getAllFields(fields, "\r\n");

		int charPos = 0;

		for (int i = 0; i < allLines.length; i++) {
			if (!allLines[i].trim().equals("") && !allLines[i].trim().startsWith("#"))
				return charPos;

			charPos += allLines[i].length() + 1;
		}

		return Math.max(0, fields.length() - 1);
	}

	/**
	 * True when column 0 of the filtered table holds two or more distinct schema names. An empty
	 * table gives false.
	 */
	public boolean isDoMultipleSchemasExist() {
		// test to see if multiple schemas exist
		HashSet<String> schemasHashSet = new HashSet<String>();

		for (int iDebug = 0; iDebug < columnsViewSchemaInconsistenciesJListJTable.getRowCount(); iDebug++) {
			String tSchema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(iDebug, 0).toString();

			if (!schemasHashSet.contains(tSchema))
				schemasHashSet.add(tSchema);
		}

		if (schemasHashSet.size() > 1)
			return true;
		else
			return false;
	}

	public boolean isSchemaCenterFiltersExist() {
		return dsbFiltersPanel.isDoFiltersExist();
	}

	/**
	 * The undo and redo listeners call this; it only rehighlights.
	 */
	public void renderApplicableTextPane() {
		highlightDisplay();
	}

	/**
	 * Drops lines that are empty once extra white space is removed, and trims the rest. The
	 * newline is added only after a line that is not the last input line, so trailing newlines can
	 * remain, and the loop below strips them.
	 */
	public void removeBlankEntriesAction() {
		FindDuplicatesTextArea textPane = columnNameEquivalentsTextArea;
		int originalCaretPosition = textPane.getCaretPosition();

		String[] lineArray = BossCatStrings.getAllFields(textPane.getText(), "\n\r");

		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < lineArray.length; i++) {
			if (!BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(lineArray[i]).equals("")) {
				sb.append(lineArray[i].trim());
				if (i < lineArray.length - 1)
					sb.append("\n");
			}
		}

		// make sure there are no trailing carriage returns ...
		while (sb.toString().endsWith("\n"))
			sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));

		textPane.setText(sb.toString());
		highlightDisplay();

		// Keeps the old caret offset when it still lies inside the shorter text; otherwise the
		// caret goes to 0.
		if (originalCaretPosition < 0 || originalCaretPosition >= textPane.getText().length())
			textPane.setCaretPosition(0);
		else
			textPane.setCaretPosition(originalCaretPosition);
	}

	/**
	 * Reloads the column table with the current filters under a progress dialog.
	 */
	public void doMainUpdate() {
		FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
			@Override
			public void runProcess() {
				reloadSourceDataApplyingCurrentFilters();
			}

			@Override
			public void handleProcessException(Exception ex) {
				SchemaCenterMain.this.processException(ex);
			}
		};

		ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame,
				findDuplicatesProcessObject, true, true);

		processInProgressDialog.go();
	}

	private void reloadSourceDataApplyingCurrentFilters() {
		// Reload the column rows into columnsViewSchemaInconsistenciesJListJTable with the current filters applied

		primaryKeyHashMap.clear();
		// Both primary key caches are emptied first, so keys are read again from the database
		// after a reload.
		otherPrimaryKeyHashMap.clear();

		// A cancelled run leaves the table as it was.
		if (parentFrame.isProcessCancelledByUser())
			return;

		// populateColumnsJListJTable returns null when the run was cancelled or nothing matched
		// the filters.
		String[][] s = populateColumnsJListJTable(false);
		this.columnsViewSchemaInconsistenciesJListJTable.setData(s, columnTitles);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(this.columnsViewSchemaInconsistenciesJListJTable);
		// Selecting the first row fires the selection listener, which fills the info tables and
		// highlights that row's entry.
		if (this.columnsViewSchemaInconsistenciesJListJTable.getRowCount() > 0)
			this.columnsViewSchemaInconsistenciesJListJTable.addRowSelectionInterval(0, 0);

		updateInfoPanelBorders();
	}

	/**
	 * Returns the table's primary key column names, each followed by "|", in the order the
	 * metadata rows arrive; column 4 of getPrimaryKeys is COLUMN_NAME. A table without a key gives
	 * "". On SQLException the stack trace is printed and the names read so far are returned.
	 */
	private String getPrimaryKeyForTable(String tSchema, String tTable) {
		ResultSet primaryIndexInfoForTableResultSet = null;
		String primaryKeyColumnsString = "";

		try {
			primaryIndexInfoForTableResultSet = parentFrame.databaseConnector
					.getConnection().getMetaData().getPrimaryKeys(null, tSchema, tTable);

			while (primaryIndexInfoForTableResultSet.next()) {
				// This gets the columns for primary key
				primaryKeyColumnsString = primaryKeyColumnsString + primaryIndexInfoForTableResultSet.getString(4) + "|";
			}

			// close the resultset
			primaryIndexInfoForTableResultSet.close();

			return primaryKeyColumnsString;
		} catch (SQLException sqle) {
			sqle.printStackTrace();

			if (primaryIndexInfoForTableResultSet != null)
				try {
					primaryIndexInfoForTableResultSet.close();
				} catch (SQLException sqle2) {
					sqle2.printStackTrace();
				}
		}

		return primaryKeyColumnsString;
	}

	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			disposeRoutine();
		}
	}// ActionListener for close button.

	/**
	 * Shows the wait cursor during the save and updates the snapshot afterwards, whether or not
	 * the write succeeded.
	 */
	private final class SaveSchemaCenterFileActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			saveSchemaCenterFileAction();
			originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} // save.
	}// ActionListener for save button.

	/**
	 * Reloads the file when the user allows the overwrite; the snapshot is updated only after a
	 * successful load. definedColumnNameEquivalents is left unchanged.
	 */
	private final class LoadSchemaCenterFileActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			if (loadSchemaCenterFileAction()) {
				MessageLogger.showTimedMessage(parentFrame, "Schema Center file loaded ok",
						"Schema Center File Loaded");
				originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();
			}

			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} // load.
	}// ActionListener for load button.

    /**
     * Builds the menus and panels, then loads the data under a progress dialog and shows the
     * dialog. The dialog is modal, so setVisible(true) at the end returns only when it closes. A
     * cancelled load disposes the dialog without ever showing it.
     */
    public SchemaCenterMain(FindDuplicatesJFrame parentFrame) {
        super(parentFrame, "Database Schema Center 2.00", true);

        JMenuBar menuBar;
        FindDuplicatesJMenuItem menuItem;

        this.parentFrame = parentFrame;

        FileUtilityFunctions.initialise();

        getContentPane().setLayout(new BorderLayout());

        //set menus and menu items
        FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
        FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
        FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();

        menuBar = new JMenuBar();
        ClassLoader classLoader = getClass().getClassLoader();


		//file menu items
        //reload Schema Center file
        final FindDuplicatesJMenuItem reloadSchemaCenterFileMenuItem = new FindDuplicatesJMenuItem("Reload Schema Center File");
        reloadSchemaCenterFileMenuItem.addActionListener(new LoadSchemaCenterFileActionListener());
        reloadSchemaCenterFileMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReloadSourceFile16.gif"));
        // Reload is enabled only when the file exists and is writable. The load step checks this
        // again, after a default file may have been created.
        reloadSchemaCenterFileMenuItem.setEnabled(SchemaCenterHelper.isSchemaCenterFileExistAndWritable(parentFrame.hostURL, parentFrame.hostDatabaseType, parentFrame.userName, parentFrame.isConnectedToDatabase, parentFrame.systemSchemaCenterFilesDirectory));
        reloadSchemaCenterFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_L,
                java.awt.event.InputEvent.CTRL_MASK));
        fileMenu.add(reloadSchemaCenterFileMenuItem);

        //add menu separator
        fileMenu.add(new FindDuplicatesMenuSeparator());

        //save Schema Center file
        menuItem = new FindDuplicatesJMenuItem("Save Schema Center File");
        menuItem.addActionListener(new SaveSchemaCenterFileActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S,
                java.awt.event.InputEvent.CTRL_MASK));
        fileMenu.add(menuItem);

        //add menu separator
        fileMenu.add(new FindDuplicatesMenuSeparator());

        //close form
        fileMenu.add(menuItem = new FindDuplicatesJMenuItem("Close"));
        menuItem.addActionListener(new CloseActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,
                java.awt.event.InputEvent.CTRL_MASK));


        //edit menu items
        //undo menu item
        undoMenuItem = new FindDuplicatesJMenuItem("Undo");
        undoMenuItem.addActionListener(new UndoActionListener());
        undoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Undo16.gif"));
        undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(undoMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //undo all menu item
        undoAllMenuItem = new FindDuplicatesJMenuItem("Undo All");
        undoAllMenuItem.addActionListener(new UndoAllActionListener());
        undoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UndoAll16.gif"));
        undoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z,
                java.awt.event.InputEvent.CTRL_MASK + java.awt.event.InputEvent.SHIFT_MASK));
        editMenu.add(undoAllMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //redo menu item
        redoMenuItem = new FindDuplicatesJMenuItem("Redo");
        redoMenuItem.addActionListener(new RedoActionListener());
        redoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Redo16.gif"));
        redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Y,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(redoMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //redo all menu item
        redoAllMenuItem = new FindDuplicatesJMenuItem("Redo All");
        redoAllMenuItem.addActionListener(new RedoAllActionListener());
        redoAllMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RedoAll16.gif"));
        redoAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Y,
                java.awt.event.InputEvent.CTRL_MASK + java.awt.event.InputEvent.SHIFT_MASK));
        editMenu.add(redoAllMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //initialise undo menu item
        initialiseUndoMenuItem = new FindDuplicatesJMenuItem("Initialise Undo");
        initialiseUndoMenuItem.addActionListener(new InitialiseUndoActionListener());
        initialiseUndoMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/InitialiseUndo16.gif"));
        initialiseUndoMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_U,
                java.awt.event.InputEvent.CTRL_MASK + java.awt.event.InputEvent.SHIFT_MASK + java.awt.event.InputEvent.ALT_MASK));
        editMenu.add(initialiseUndoMenuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //populate display with default Schema Center entries
        menuItem = new FindDuplicatesJMenuItem("Populate Display With Default Schema Center Entries");
        menuItem.addActionListener(new PopulateWithDefaultSchemaCenterEntriesActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/PopulateWithDefaultSchemaCenterEntries16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);
        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //refresh database (imported and exported keys) section of SchemaCenter entries
        menuItem = new FindDuplicatesJMenuItem("Refresh Imported And Exported Keys Section");
        menuItem.addActionListener(new RefreshDatabaseImportedExportedKeysSectionActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UpdateFromDatabase16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_U,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        // The model section item exists only in the "Database Table Relationships Bugs" module,
        // matching the section checks in highlightDisplay.
        if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")) {
            //add menu separator
            editMenu.add(new FindDuplicatesMenuSeparator());

            //refresh entries derived from database model section of SchemaCenter entries
            menuItem = new FindDuplicatesJMenuItem("Refresh Entries Derived From Database Model Section");
            menuItem.addActionListener(new RefreshEntriesDerivedFromDatabaseModelSectionActionListener());
            menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/UpdateFromModel16.gif"));
            menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A,
                    java.awt.event.InputEvent.CTRL_MASK));
            editMenu.add(menuItem);
        }
        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //refresh entries derived from database based on identical column names section of SchemaCenter entries
        menuItem = new FindDuplicatesJMenuItem("Refresh Entries Based On Identical Column Names Section");
        menuItem.addActionListener(new RefreshDefaultEntriesBasedOnIdenticalColumnNamesSectionActionListener());
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D,
                java.awt.event.InputEvent.CTRL_MASK));
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RefreshEntriesBaseOnIdenticalColumnNames16.gif"));
        editMenu.add(menuItem);
        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //remove all entries
        menuItem = new FindDuplicatesJMenuItem("Remove All Entries");
        menuItem.addActionListener(new RemoveAllEntriesActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ClearField16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());


        //tidy display
        menuItem = new FindDuplicatesJMenuItem("Tidy Display");
        menuItem.addActionListener(new TidyDisplayActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TidyDisplay16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);
        // schemaCenterFileErrors is still 0 while the constructor runs, so this item starts
        // enabled and is not checked again later. tidyDisplayAction itself returns early when
        // errors exist.
        if (schemaCenterFileErrors > 0) {
            menuItem.setEnabled(false);
        }

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //discard changes
        menuItem = new FindDuplicatesJMenuItem("Discard Changes");
        menuItem.addActionListener(new DiscardChangesActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Cancel16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //column name equivalents suggestions
        FindDuplicatesJMenuItem viewColumnNameEquivalentsSuggestionsMenuItem = new FindDuplicatesJMenuItem("Column Name Equivalents Suggestions");
        viewColumnNameEquivalentsSuggestionsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ColumnNameEquivalentsSuggestions16.gif"));
        editMenu.add(viewColumnNameEquivalentsSuggestionsMenuItem);
        viewColumnNameEquivalentsSuggestionsMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I,
                java.awt.event.InputEvent.CTRL_MASK));
        viewColumnNameEquivalentsSuggestionsMenuItem.addActionListener(new ViewColumnNameEquivalentsSuggestionsActionListener());

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //expand Schema Center file window
        menuItem = new FindDuplicatesJMenuItem("Expand Schema Center File Window");
        menuItem.addActionListener(new ExpandWindowActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExpandWindow16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        //add menu separator
        editMenu.add(new FindDuplicatesMenuSeparator());

        //shrink Schema Center file window
        menuItem = new FindDuplicatesJMenuItem("Shrink Schema Center File Window");
        menuItem.addActionListener(new ShrinkWindowActionListener());
        menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ShrinkWindow16.gif"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_K,
                java.awt.event.InputEvent.CTRL_MASK));
        editMenu.add(menuItem);

        // Column highlighting starts on, and its listener rehighlights on each toggle.
        columnHighlightingCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("View Column Highlighting", true);
        columnHighlightingCheckBoxMenuItem.addItemListener(new ColumnHighlightingCheckBoxMenuItemListener());
        viewMenu.add(columnHighlightingCheckBoxMenuItem);

        //add menu separator
        viewMenu.add(new FindDuplicatesMenuSeparator());

		//view tooltips
        viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem();
        viewMenu.add(viewToolTipsCheckBoxMenuItem);

        //add menu separator
        viewMenu.add(new FindDuplicatesMenuSeparator());

        //control tooltips
        FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips");
        viewMenu.add(viewControlToolTipsMenuItem);
        viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(parentFrame));
        viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ControlToolTips16.gif"));
        viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E,
                java.awt.event.InputEvent.CTRL_MASK + java.awt.event.InputEvent.SHIFT_MASK));

        //add menu separator
        viewMenu.add(new FindDuplicatesMenuSeparator());

        //repaint screen
        FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(parentFrame);
        viewMenu.add(viewRepaintScreenMenuItem);


        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(viewMenu);

        setJMenuBar(menuBar);

        // These constraints only place the counts label in eastSouthNorthPanel; the south panel
        // uses FlowLayout, which takes no constraints.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;

        //do insets
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        //SOUTH PANEL
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        southPanel.setBorder(BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(southPanel.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));


        //save schema center file button
        gridBagConstraints.gridx++;
        saveSchemaCenterFileButton = new FindDuplicatesUISaveSchemaCenterFileButton();
        saveSchemaCenterFileButton.addActionListener(new SaveSchemaCenterFileActionListener());
        saveSchemaCenterFileButton.setMnemonic('S');
        southPanel.add(saveSchemaCenterFileButton);

        //close button
        gridBagConstraints.gridx++;
        FindDuplicatesUICloseButton closeApplicationButton = new FindDuplicatesUICloseButton();
        closeApplicationButton.setMnemonic('C');
        closeApplicationButton.addActionListener(new CloseActionListener());
        southPanel.add(closeApplicationButton);


        //CENTER PANEL
        gridBagConstraints.gridy++;

        //column names equivalents text area
        columnNameEquivalentsTextArea = new FindDuplicatesTextArea("", 15, 15);
        columnNameEquivalentsTextArea.setEditable(true);
        columnNameEquivalentsTextArea.setLineWrap(false);
        columnNameEquivalentsTextArea.setFont(new java.awt.Font("Courier New",
                Font.BOLD,
                SystemPreferences.getFieldFontSize()));
        columnNameEquivalentsTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
        columnNameEquivalentsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        columnNameEquivalentsTextArea.addMouseListener(new ColumnNameEquivalentsTextPaneMouseListener());
        // With this handler installed, a plain paste goes through importData's paste branch
        // instead of the default text handling.
        columnNameEquivalentsTextArea.setTransferHandler(new DNDTransferHandler());
        columnNameEquivalentsTextArea.addKeyListener(new ColumnNameEquivalentsTextPaneKeyListener());
        // definedColumnNameEquivalents is still empty at this point; the file's text arrives in
        // the load step.
        columnNameEquivalentsTextArea.setText(definedColumnNameEquivalents);
        columnNameEquivalentsTextArea.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        coverageTextArea = new FindDuplicatesTextArea("", 15, 15);
        coverageTextArea.setEditable(false);
        coverageTextArea.setLineWrap(false);
        coverageTextArea.setFont(new java.awt.Font("Courier New",
                Font.BOLD,
                SystemPreferences.getFieldFontSize()));
        coverageTextArea.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
        coverageTextArea.setForeground(Color.red);
        coverageTextArea.setText("");
        coverageTextArea.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        coverageScrollPane = new JScrollPane(coverageTextArea);
        coverageScrollPane.setBorder(BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "Schema Center File - Errors",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(coverageScrollPane.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));

        //INFO CENTER PANEL
        if (parentFrame.systemCalledByModuleName.equals("Database Schema Bugs")) {
            // The "Database Schema Bugs" module uses a 2 by 2 grid for its four tables and hides
            // the panel after loading. Other modules use 2 by 3, filled with six tables only in
            // the relationships module.
            infoCenterPanel = new JPanel(new GridLayout(2, 2));
        } else {
            infoCenterPanel = new JPanel(new GridLayout(2, 3));
        }

        // Each info table starts with one blank row, counted as zero in the border titles, and
        // stays hidden until the load step has run.
        tablesWithIdenticalStructureJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Tables"}, null, null, null);
        tablesWithSamePrimaryKeyJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Tables"}, null, null, null);
        tablesWithSameColumnNameJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Table"}, null, null, null);
        databaseModelSummaryJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Table Relationships"}, null, null, null);
        abbreviatedTableEntriesInDatabaseModelJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, new String[]{"Abbreviated Table Relationships Entries"}, null, null, null);
        otherTableDetailsJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{"", ""}}, new String[]{"Key", "Value"}, null, null, null);

		//do not show horizontal grid lines
        tablesWithIdenticalStructureJTable.setShowHorizontalLines(false);
        tablesWithSamePrimaryKeyJTable.setShowHorizontalLines(false);
        tablesWithSameColumnNameJTable.setShowHorizontalLines(false);
        databaseModelSummaryJTable.setShowHorizontalLines(false);
        abbreviatedTableEntriesInDatabaseModelJTable.setShowHorizontalLines(false);
        otherTableDetailsJTable.setShowHorizontalLines(false);

        tablesWithSameStructureScrollPane = new JScrollPane(tablesWithIdenticalStructureJTable);
        tablesWithSamePrimaryKeyScrollPane = new JScrollPane(tablesWithSamePrimaryKeyJTable);
        tablesWithSameColumnNameScrollPane = new JScrollPane(tablesWithSameColumnNameJTable);
        databaseModelSummaryScrollPane = new JScrollPane(databaseModelSummaryJTable);
        abbreviatedTableEntriesInDatabaseModelScrollPane = new JScrollPane(abbreviatedTableEntriesInDatabaseModelJTable);
        otherTableDetailsScrollPane = new JScrollPane(otherTableDetailsJTable);


        tablesWithSameStructureScrollPane.setPreferredSize(new Dimension(200, 100));
        tablesWithSamePrimaryKeyScrollPane.setPreferredSize(new Dimension(200, 100));
        tablesWithSameColumnNameScrollPane.setPreferredSize(new Dimension(200, 100));
        databaseModelSummaryScrollPane.setPreferredSize(new Dimension(200, 100));
        abbreviatedTableEntriesInDatabaseModelScrollPane.setPreferredSize(new Dimension(200, 100));
        otherTableDetailsScrollPane.setPreferredSize(new Dimension(200, 100));

        //set info panel borders
        updateInfoPanelBorders();
        // updateInfoPanelBorders has just run on tables that hold only their blank row, so every
        // title first reads (0).
        infoCenterPanel.add(tablesWithSameStructureScrollPane);
        infoCenterPanel.add(tablesWithSamePrimaryKeyScrollPane);
        infoCenterPanel.add(tablesWithSameColumnNameScrollPane);

        // The relationship summary and abbreviated entries panes are added only in the
        // relationships module. Their tables are still updated on each selection in other modules,
        // but are not displayed.
        if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")) {
            infoCenterPanel.add(databaseModelSummaryScrollPane);
            infoCenterPanel.add(abbreviatedTableEntriesInDatabaseModelScrollPane);
        }
        infoCenterPanel.add(otherTableDetailsScrollPane);

        columnNameEquivalentsScrollPane = new JScrollPane(columnNameEquivalentsTextArea);

        columnNameEquivalentsScrollPane.setBorder(BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(columnNameEquivalentsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));

        // The red button panel receives the error line numbers and the line count from each
        // highlightDisplay run.
        redButtonPanel = new RedButtonPanel(columnNameEquivalentsTextArea);
        FindDuplicatesJScrollPane redButtonPanelFunctionsScrollPane = new FindDuplicatesJScrollPane(redButtonPanel);

        JPanel listAndButtonPanel = new JPanel(new BorderLayout());
        listAndButtonPanel.add("Center", columnNameEquivalentsScrollPane);
        listAndButtonPanel.add("East", redButtonPanelFunctionsScrollPane);

        tabbedPane = new FindDuplicatesJTabbedPane();
        tabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        tabbedPane.setFont(new Font(tabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

        JPanel mainPanel = new JPanel(new BorderLayout());
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                listAndButtonPanel,
                coverageScrollPane);
        // Places the divider at two thirds of the screen height, for example 720 on a 1080 screen,
        // leaving the lower third for the error pane.
        splitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() / (double) 3 * (double) 2));

        mainPanel.add("Center", splitPane);
        tabbedPane.addTab("Schema Center File", mainPanel);
        tabbedPane.setFocusable(false);

        //add split pane to combine infocenterpanel and tabbedpane
        summaryCenterSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                infoCenterPanel,
                tabbedPane);
        // Screen height / 3 * 1.5 is half the screen height.
        summaryCenterSplitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() / (double) 3 * 1.5));


        //EAST PANEL
        JPanel eastPanel = new JPanel(new BorderLayout());

        columnsViewSchemaInconsistenciesJListJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, columnTitles, null, null, null);
        columnsViewSchemaInconsistenciesJListJTable.setRowSelectionAllowed(true);
        columnsViewSchemaInconsistenciesJListJTable.setColumnSelectionAllowed(false);
        // Starts in single selection, so rows can be dragged into the text and the selected entry
        // gets the orange highlight.
        columnsViewSchemaInconsistenciesJListJTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        JScrollPane eastPanelScrollPane = new JScrollPane(columnsViewSchemaInconsistenciesJListJTable);

        //add function to add listselectionlistener to columnsviewschemainconsistenciesjlist
        javax.swing.ListSelectionModel listSelectionModel = columnsViewSchemaInconsistenciesJListJTable.getSelectionModel();

        //add mouse listener
        columnsViewSchemaInconsistenciesJListJTable.addMouseListener(new ColumnsViewSchemaInconsistenciesJListJTableMouseListener());

        // Every selection change runs addListSelectionListenerAction, which highlights the row's
        // entry and fills the info tables.
        listSelectionModel.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent) {
                addListSelectionListenerAction(listSelectionEvent);
            }
        });

        // A dragged row arrives at the text area's importData as the row's cells joined by tabs.
        columnsViewSchemaInconsistenciesJListJTable.setDragEnabled(true);

        // The filter panel gets a reference to this dialog. populateTable reads its text fields
        // and its exclude box.
        dsbFiltersPanel = new DSBObjectFiltersPanel(parentFrame, this);
        dsbFiltersPanel.tableCountBoldJLabel.setVisible(false);

        genericFiltersScrollPane = new JScrollPane(dsbFiltersPanel);
        genericFiltersScrollPane.setBorder(BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "Filters",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(genericFiltersScrollPane.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));

        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;

        JPanel eastSouthNorthPanel = new JPanel(new GridBagLayout());
        eastSouthNorthPanel.setBorder(BorderFactory.createTitledBorder(""));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        eastSouthNorthPanel.add(matchingTablesAndColumnsLabel, gridBagConstraints);

        JSplitPane eastPanelSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, genericFiltersScrollPane, eastPanelScrollPane);

        eastPanel.add("Center", eastPanelSplitPane);
        eastPanel.add("South", eastSouthNorthPanel);

        eastPanelScrollPane.setBorder((javax.swing.border.Border) BorderFactory.createTitledBorder(new javax.swing.border.TitledBorder(""),
                "Tables And Columns",
                javax.swing.border.TitledBorder.LEFT,
                javax.swing.border.TitledBorder.TOP,
                new java.awt.Font(eastPanelScrollPane.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()),
                new FindDuplicatesJLabel(" ").getForeground()));
        add("East", eastPanel);

        //combine main central panel and east panel using a split pane
        JSplitPane mainCentralSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                summaryCenterSplitPane,
                eastPanel);
        // The int cast applies before the * 2, so a 1366-pixel-wide screen gives 455 * 2 = 910.
        mainCentralSplitPane.setDividerLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() / (double) 3) * 2);
        add("Center", mainCentralSplitPane);

        add("South", southPanel);

        // Closing the window does nothing by default; WindowClosingWindowAdapter handles it
        // instead.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());

        // Sizes the dialog slightly smaller than the parent frame.
        final int frameWidth = parentFrame.getWidth() - 40;
        final int frameHeight = parentFrame.getHeight() - 30;
        setSize(frameWidth, frameHeight);

        //hide info tables until they are populated
        tablesWithIdenticalStructureJTable.setVisible(false);
        tablesWithSamePrimaryKeyJTable.setVisible(false);
        tablesWithSameColumnNameJTable.setVisible(false);
        databaseModelSummaryJTable.setVisible(false);
        abbreviatedTableEntriesInDatabaseModelJTable.setVisible(false);
        otherTableDetailsJTable.setVisible(false);
        tablesWithIdenticalStructureJTable.getTableHeader().setVisible(false);
        tablesWithSamePrimaryKeyJTable.getTableHeader().setVisible(false);
        tablesWithSameColumnNameJTable.getTableHeader().setVisible(false);
        databaseModelSummaryJTable.getTableHeader().setVisible(false);
        abbreviatedTableEntriesInDatabaseModelJTable.getTableHeader().setVisible(false);
        otherTableDetailsJTable.getTableHeader().setVisible(false);

        columnNameEquivalentsTextArea.requestFocus();

        //minimum memory and Java version checks
        SystemUtilities.minimumHeapCheck(parentFrame.systemCalledByModuleName);

        SystemUtilities.javaVersionCheck(parentFrame.systemCalledByModuleName);

        //clear old external editor temp files
        ClearOldExternalEditorFilesArea.clearOldExternalEditorFiles(parentFrame.systemExternalEditorFilesDirectory);

        // Launch sequence: load the filtered rows, copy them once as the unfiltered table, select
        // the first row, reveal the info tables, create the default file if needed, load it and
        // take both snapshots, then collect the key sets. The key sets are gathered last, so key
        // colouring first appears with the highlight run after go() returns.
        FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {

            public void runProcess() {
                columnsViewSchemaInconsistenciesJListJTable.setData(populateColumnsJListJTable(true), columnTitles);

                // The copy is built only once; later filter reloads do not come through here, so
                // it keeps the launch rows.
                if (columnsViewSchemaInconsistenciesUnFilteredJListJTable == null) {
                    //create table for unfiltered version of matching tables and columns
                    columnsViewSchemaInconsistenciesUnFilteredJListJTable = new FindDuplicatesPlainJListJTable(parentFrame, new String[][]{{""}}, columnTitles, null, null, null);
                    //populate table with column/table object data
                    columnsViewSchemaInconsistenciesUnFilteredJListJTable.setData(columnsViewSchemaInconsistenciesJListJTable.getData(), columnTitles);

                }

                //set preferred column widths
                SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(columnsViewSchemaInconsistenciesJListJTable);

                if (columnsViewSchemaInconsistenciesJListJTable.getRowCount() > 0) {
                    // Selecting row 0 here runs the selection listener before the file is loaded,
                    // so its search for the entry finds empty text and records -1.
                    columnsViewSchemaInconsistenciesJListJTable.addRowSelectionInterval(0, 0);
                }

                //update border for info table and cmdt
                updateInfoPanelBorders();
                //set column widths
                resizeTableColumns();

                tablesWithIdenticalStructureJTable.setVisible(true);
                tablesWithSamePrimaryKeyJTable.setVisible(true);
                tablesWithSameColumnNameJTable.setVisible(true);
                databaseModelSummaryJTable.setVisible(true);
                abbreviatedTableEntriesInDatabaseModelJTable.setVisible(true);

                otherTableDetailsJTable.setVisible(true);
                tablesWithIdenticalStructureJTable.getTableHeader().setVisible(true);
                tablesWithSamePrimaryKeyJTable.getTableHeader().setVisible(true);
                tablesWithSameColumnNameJTable.getTableHeader().setVisible(true);
                databaseModelSummaryJTable.getTableHeader().setVisible(true);
                abbreviatedTableEntriesInDatabaseModelJTable.getTableHeader().setVisible(true);

                otherTableDetailsJTable.getTableHeader().setVisible(true);

                setCursor(new Cursor(Cursor.WAIT_CURSOR));

                //create default Schema Center file stored in the system if it does not already exist
                if (!isSchemaCenterFileExist()) {
                    // When no file exists, a default file is created before the load below reads
                    // it.
                    parentFrame.setCurrentProcessPhase("Creating default Schema Center file (Column Name Equivalents) ...");
                    SchemaCenterHelper.isCreateDefaultSchemaCenterFile(parentFrame);
                }
                // The text area is still empty at launch, so the overwrite prompt inside the load
                // is skipped.
                loadSchemaCenterFileAction();
                originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();

                reloadSchemaCenterFileMenuItem.setEnabled(SchemaCenterHelper.isSchemaCenterFileExistAndWritable(parentFrame.hostURL, parentFrame.hostDatabaseType, parentFrame.userName, parentFrame.isConnectedToDatabase, parentFrame.systemSchemaCenterFilesDirectory));

                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // definedColumnNameEquivalents is set only here and on save, so the close prompt
                // compares against the launch load, not against later reloads.
                definedColumnNameEquivalents = columnNameEquivalentsTextArea.getText().trim();

                setTitle("Database Schema Center 2.00"
                        + "   Connected To Database :    "
                        + parentFrame.hostURL
                        + "    As User :    "
                        + parentFrame.userName);

                // This module keeps the info panel hidden after loading.
                if (parentFrame.systemCalledByModuleName.equals("Database Schema Bugs")) {
                    infoCenterPanel.setVisible(false);
                }

                formListOfImportedAndExportedKeys();
            }

            public void handleProcessException(java.lang.Exception exception) {
                processException(exception);
            }
        };

        ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true, true);
        processInProgressDialog.go();

        // A cancelled load closes the dialog before it is ever shown.
        if (parentFrame.isProcessCancelledByUser()) {

            dispose();
            return;
        }

        // Rehighlights now that the key sets exist, so the imported and exported key colours
        // appear.
        highlightDisplay();

        setLocationRelativeTo(parentFrame);
        setVisible(true);
    }

    
	/**
	 * Rebuilds every highlight and the error list from the whole text. Each entry line is checked
	 * for shape, for a table repeated within the set, for existence in the unfiltered table and
	 * for repeats across the file. Section headers are checked for presence, repetition and order,
	 * and every filtered row must appear somewhere. Each problem adds a message, a red-button line
	 * and one to schemaCenterFileErrors.
	 */
	private void highlightDisplay()
	{
		// Guards against re-entry while a run is in progress; inHighlighter is set below and
		// cleared at the very end.
		if (inHighlighter)
			return;
		
		// Implement error highlighting. //
		
		// Step 1 : Check that each item has <schema>.<table>.<column> format.
		// Step 2 : Check that there is only one equivalent per <schema>.<table> per set.
		// Step 3 : Check that each row of the table has an entry in the display. //

		ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<>(); // Holds error line numbers for the red button.
		
		// For column highlighting. //
		String currentEntryCaretIsOn = getCurrentEntryCaretIsOn().trim();
		// The entry under the caret, such as "s.t.c", is split into "s.t" and "c" only when it has
		// exactly two dots; those parts drive column highlighting.
		String currentSchemaAndTableCaretIsOn = "";
		String currentColumnCaretIsOn = "";
		
		if (columnHighlightingCheckBoxMenuItem.isSelected() && !currentEntryCaretIsOn.equals(""))
		{
			if (BossCatStrings.count(currentEntryCaretIsOn, '.') == 2)
			{
				currentSchemaAndTableCaretIsOn = currentEntryCaretIsOn.substring(0, currentEntryCaretIsOn.lastIndexOf("."));
				currentColumnCaretIsOn = currentEntryCaretIsOn.substring(currentEntryCaretIsOn.lastIndexOf(".")+1);
			}
		}

		// Upper-cased entries seen so far, invalid ones included; used for the cross-line
		// duplicate test and the final coverage check.
		HashSet<String> individualElementsHashSet = new HashSet<String>();
		inHighlighter = true;
		schemaCenterFileErrors = 0;
		
		String text = columnNameEquivalentsTextArea.getText();
		sbErrors = new StringBuffer("");
		
		// pos below adds each line's length plus one, matching the single "\n" line ends that the
		// Swing document holds, so the highlight offsets line up.
		String[] sLines = BossCatStrings.getAllFields(text, "\r\n");
		
		int pos = 0;
		
        Highlighter columnDefinitionFunctionsHighlighter = columnNameEquivalentsTextArea.getHighlighter();
        // All highlights, the selected-row one included, are dropped and repainted from scratch on
        // every run.
        columnDefinitionFunctionsHighlighter.removeAllHighlights();
        
        // Highlight the currently selected entry in the table. //
        if (currentlySelectedTableCaretStartPosition >= 0 && columnsViewSchemaInconsistenciesJListJTable.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
        {
            // Orange marks the selected table row's entry, only in single-selection mode and only
            // when the entry was found.
            try { columnDefinitionFunctionsHighlighter.addHighlight(currentlySelectedTableCaretStartPosition, currentlySelectedTableCaretEndPosition, new DefaultHighlighter.DefaultHighlightPainter(Color.ORANGE)); }
            catch (javax.swing.text.BadLocationException e) { e.printStackTrace(); }
        }

        // Presence flags for the four section headers.
        boolean isImportedExportedKeysSectionPresent = false;
        // Starts true so that outside the relationships module this section is never required;
        // that module resets it to false and must find the header.
        boolean isEntriesDerivedFromDatabaseModelSectionPresent = true; // only present in Database Table Relationships Bugs.
        boolean isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent = false;
        boolean isYourCustomEntriesSectionPresent = false;
        
        if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
        	isEntriesDerivedFromDatabaseModelSectionPresent = false; // initialise accordingly.
        
        // Tests for duplication.
        boolean isImportedExportedKeysSectionPresentAgain = false;
        // Each of these is set when its header appears a second time.
        boolean isEntriesDerivedFromDatabaseModelSectionPresentAgain = false;
        boolean isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresentAgain = false;
        boolean isYourCustomEntriesSectionPresentAgain = false;
        
        // Tests for first, second, third, fourth....
        
        boolean isImportedExportedKeysFirstSectionPresent = false;
        // Each order flag is set when its header appears after the headers that must precede it
        // and before those that must follow it. Outside the relationships module, if Default
        // Entries comes before Imported And Exported Keys, the Imported header finds Default
        // already present, its first-section flag stays false, and an order error is reported.
        boolean isEntriesDerivedFromDatabaseModelSecondSectionPresent = false;
        boolean isDefaultEntriesBasedOnIdenticalColumnNamesSecondSectionPresent = false;
        boolean isYourCustomEntriesThirdSectionPresent = false;
        

		for (int i = 0; i < sLines.length; i++)
		{
			// The offset of line i is the previous offset plus the previous line's length and one
			// separator.
			if (i > 0)
				pos += sLines[i-1].length()+1;
			
			// Headers are matched by trimmed prefix, with exactly four spaces after "#"; any other
			// spacing makes the line a plain comment.
			if (sLines[i].trim().startsWith("#    Imported And Exported Keys") || sLines[i].trim().startsWith("#    Entries Derived From Database Model") || sLines[i].trim().startsWith("#    Default Entries Based On Identical Column Names") || sLines[i].trim().startsWith("#    Your Custom Entries"))
			{
                if (sLines[i].trim().startsWith("#    Imported And Exported Keys"))
                {
                    if (isImportedExportedKeysSectionPresent)
                        isImportedExportedKeysSectionPresentAgain = true;
                    
                    isImportedExportedKeysSectionPresent = true;
                    
                    if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
                    {
                        if (!isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent && !isEntriesDerivedFromDatabaseModelSectionPresent && !isYourCustomEntriesSectionPresent)
                            isImportedExportedKeysFirstSectionPresent = true;
                    }
                    else // All other modules. //
                    {
                        if (!isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent && !isYourCustomEntriesSectionPresent)
                            isImportedExportedKeysFirstSectionPresent = true;
                    }
                }
                else if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") && sLines[i].trim().startsWith("#    Entries Derived From Database Model"))
                {
                    if (isEntriesDerivedFromDatabaseModelSectionPresent)
                        isEntriesDerivedFromDatabaseModelSectionPresentAgain = true;
                    
                    isEntriesDerivedFromDatabaseModelSectionPresent = true;
                    
                    if (isImportedExportedKeysSectionPresent && !isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent && !isYourCustomEntriesSectionPresent)
                        isEntriesDerivedFromDatabaseModelSecondSectionPresent = true;
                }
                else if (sLines[i].trim().startsWith("#    Default Entries Based On Identical Column Names"))
                {
                    if (isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent)
                        isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresentAgain = true;
                    
                    isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent = true;
                    
                    if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
                    {
                        if (isImportedExportedKeysSectionPresent && isEntriesDerivedFromDatabaseModelSectionPresent && !isYourCustomEntriesSectionPresent)
                            isDefaultEntriesBasedOnIdenticalColumnNamesSecondSectionPresent = true;
                    }
                    else // All other modules. //
                    {
                        if (isImportedExportedKeysSectionPresent && !isYourCustomEntriesSectionPresent)
                            isDefaultEntriesBasedOnIdenticalColumnNamesSecondSectionPresent = true;
                    }
                }
                else if (sLines[i].trim().startsWith("#    Your Custom Entries"))
                {
                    if (isYourCustomEntriesSectionPresent)
                        isYourCustomEntriesSectionPresentAgain = true;
                    
                    isYourCustomEntriesSectionPresent = true;
                    
                    if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
                    {
                        if (isImportedExportedKeysSectionPresent && isEntriesDerivedFromDatabaseModelSectionPresent && isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent)
                            isYourCustomEntriesThirdSectionPresent = true;
                    }
                    else // All other modules. //
                    {
                        if (isImportedExportedKeysSectionPresent && isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent)
                            isYourCustomEntriesThirdSectionPresent = true;
                    }
                }
                
                // Skips the first five characters, "#" and four spaces, taking the header to start
                // at the beginning of the line, and paints the rest cyan.
                int indexOfTextToHighlightFrom = pos+5;
                int indexOfTextToHighlightTo = pos+sLines[i].length();
                try {columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.CYAN));}
                catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				continue;
			}
			
			// Schema sub-headers written by the default entries refresh are painted light orange.
			if (sLines[i].trim().startsWith("#    Schema : "))
			{
                int indexOfTextToHighlightFrom = pos+5;
                int indexOfTextToHighlightTo = pos+sLines[i].length();
                try {columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.ORANGE.brighter()));}
                catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				continue;
			}

			// Entry lines are those that are neither blank nor "#" comments.
			if (!sLines[i].trim().startsWith("#") && !sLines[i].trim().equals(""))
			{
				int indexOfTextToHighlightFrom = pos;
				int indexOfTextToHighlightTo = pos+sLines[i].length();

				// The whole-line shape checks come first, and only the first failing one is
				// reported per line. A line ending in ",\", as continued sets are written, passes,
				// because it ends with a backslash rather than a comma.
				if (sLines[i].trim().endsWith(","))
				{
					try
					{
						columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						sbErrors.append("Line : '"+ sLines[i] +"' ends with a comma.\n");
						errorsAtLinesArrayList.add(i+1);
						schemaCenterFileErrors++;
					}
					catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				}
				else if (sLines[i].trim().startsWith(","))
				{
					try
					{
						columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						sbErrors.append("Line : '"+ sLines[i] +"' starts with a comma.\n");
						errorsAtLinesArrayList.add(i+1);
						schemaCenterFileErrors++;
					}
					catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				}
				else if (sLines[i].trim().endsWith("."))
				{
					try
					{
						columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						sbErrors.append("Line : '"+ sLines[i] +"' ends with a full stop.\n");
						errorsAtLinesArrayList.add(i+1);
						schemaCenterFileErrors++;
					}
					catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				}
				else if (sLines[i].trim().startsWith("."))
				{
					try
					{
						columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						sbErrors.append("Line : '"+ sLines[i] +"' starts with a full stop.\n");
						errorsAtLinesArrayList.add(i+1);
						schemaCenterFileErrors++;
					}
					catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
				}
				else
				{
					// Splits the line into entries at the commas; the trailing "\" of a continued
					// line becomes a field of its own.
					String[] individualEquivalents = BossCatStrings.getAllFields(sLines[i], ",");

					String[] schema = new String[individualEquivalents.length];
					String[] table = new String[individualEquivalents.length];
					String[] column = new String[individualEquivalents.length];
					
					for (int j = 0; j < individualEquivalents.length; j++)
					{
						// isError marks this entry as invalid or repeated; it also suppresses the
						// key and column colours below.
						boolean isError = false;

						// Strip a leading backslash. //
						if (individualEquivalents[j].trim().startsWith("\\"))
							individualEquivalents[j] = individualEquivalents[j].substring(1).trim();
						
						// Finds the highlight range by searching the line for the trimmed entry. A
						// field that was only "\" is empty by now and skipped below. indexOf finds
						// the first occurrence, so identical text appearing twice on a line maps
						// to the first place.
						indexOfTextToHighlightFrom = pos + sLines[i].indexOf(individualEquivalents[j].trim());
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + individualEquivalents[j].trim().length();
						
						individualEquivalents[j] = individualEquivalents[j].trim();
						
						if (!individualEquivalents[j].equals(""))
						{
							// A valid entry has exactly two dots and none at either end, such as
							// "sales.orders.id". "orders.id" and "sales.orders." fail and are
							// reported as invalid.
							if (!individualEquivalents[j].startsWith(".") && !individualEquivalents[j].endsWith(".") && BossCatStrings.count(individualEquivalents[j], '.') == 2)
							{
								if (individualEquivalents[j].startsWith("\\\n"))
									individualEquivalents[j] = individualEquivalents[j].substring(1).trim(); // Corner case : entry starts with a backslash followed by a newline.

								// The parts are lower-cased so the comparisons below ignore case.
								schema[j] = individualEquivalents[j].substring(0, individualEquivalents[j].indexOf(".")).toLowerCase();
								table[j] = individualEquivalents[j].substring(individualEquivalents[j].indexOf(".")+1, individualEquivalents[j].lastIndexOf(".")).toLowerCase();;
								column[j] = individualEquivalents[j].substring(individualEquivalents[j].lastIndexOf(".")+1).toLowerCase();;

								// Within one set each schema.table may appear only once, so in
								// "s.t.a, s.t.b" the second entry is flagged. An earlier invalid
								// entry leaves null parts, which flags every later entry on the
								// line as well.
								for (int k = 0; k < j; k++)
								{
									if (schema[k] == null || table[k] == null) // < Can be because entry is invalid.
									{
										isError = true;
										break;
									}
									else if (schema[k].equals(schema[j]) && table[k].equals(table[j]))
									{
										isError = true;
										break;
									}
								}

								// Matches entries on the Column View and Schema Inconsistencies table. //
								if (!isError)
								{
									// The entry must name a row of the unfiltered table; all three
									// parts are compared in lower case.
									boolean isMatched = false;

									for (int k = 0; k < columnsViewSchemaInconsistenciesUnFilteredJListJTable.getRowCount(); k++)
									{
										// Matched against the un-filtered table.
										if (schema[j].equals(columnsViewSchemaInconsistenciesUnFilteredJListJTable.getValueAt(k,0).toString().toLowerCase()) && table[j].equals(columnsViewSchemaInconsistenciesUnFilteredJListJTable.getValueAt(k,1).toString().toLowerCase()) && column[j].equals(columnsViewSchemaInconsistenciesUnFilteredJListJTable.getValueAt(k,2).toString().toLowerCase()))
										{
											isMatched = true;
											break;
										}

									}
									
									if (!isMatched)
										isError = true;
								}
								
								// Error case - highlight.
								if (isError)
								{	
									try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink)); }
									catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}

									sbErrors.append(
											"Line : '"+ sLines[i] +"' has an invalid or duplicated table entry :-\n" +
											"    " + individualEquivalents[j] + "\n");
									
									errorsAtLinesArrayList.add(i+1);
									
									schemaCenterFileErrors++;
								}
								
								// Test for duplication elsewhere in the file. //
								if (!isError)
								{
									// An entry already seen earlier in the file, or earlier on
									// this line, is reported again here as a duplicate.
									if (individualElementsHashSet.contains(individualEquivalents[j].toUpperCase()))
									{
										try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink)); }
										catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}

										sbErrors.append(
												"Line : '"+ sLines[i] +"' has an table entry duplicated elsewhere :-\n" +
												"    " + individualEquivalents[j] + "\n");
										
										errorsAtLinesArrayList.add(i+1);
										
										schemaCenterFileErrors++;
									}
								}
							}
							else
							{
						        // Entries of the wrong shape are painted pink and reported as
						        // invalid.
						        try
						        {
						        	columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.pink));
						        	
						        	sbErrors.append("Line : '"+ sLines[i] +"' has an invalid entry :-\n" +
						        		 	"    " + individualEquivalents[j] + "\n");
						        	
						        	errorsAtLinesArrayList.add(i+1);
						        	
						        	schemaCenterFileErrors++;
						        }
								catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
							}
							
                            // Highlighting. //
							if (!isError)
							{
								// Colour precedence for valid entries: an exported key endpoint is
								// green, otherwise an imported one is cyan, otherwise column
								// highlighting applies. The key sets hold exact-case names, so
								// only entries written in the same case as the metadata get these
								// colours.
								if (exportedKeysHashSet.contains(individualEquivalents[j]))
								{
									try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN)); }
									catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}		
								}
								else if (importedKeysHashSet.contains(individualEquivalents[j]))
								{
									try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.CYAN)); }
									catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
								}
								else if (columnHighlightingCheckBoxMenuItem.isSelected())
								{
									// ColumnHighlighting. //
									String thisSchemaAndTable = "";
									String thisColumn = "";

									// Compares the entry with the caret's entry. The same
									// schema.table paints the first part light green, and the same
									// column paints the column part. With the caret on "s.t.id",
									// "s.t.name" gets its table part coloured and "x.y.id" its
									// column part.
									if (BossCatStrings.count(individualEquivalents[j], '.') == 2) // If an invalid entry, ignore.
									{
										thisSchemaAndTable = individualEquivalents[j].substring(0, individualEquivalents[j].lastIndexOf("."));
										thisColumn = individualEquivalents[j].substring(individualEquivalents[j].lastIndexOf(".")+1);

										if (currentSchemaAndTableCaretIsOn.equals(thisSchemaAndTable))
										{
											// Highlight just the schema and table part of the entry.
											try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightFrom + thisSchemaAndTable.length(), new DefaultHighlighter.DefaultHighlightPainter(Color.green.brighter())); }
											catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}																	
										}
										if (currentColumnCaretIsOn.equals(thisColumn))
										{
											// Highlight just the column part of the entry.
											try { columnDefinitionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom + thisSchemaAndTable.length() + 1, indexOfTextToHighlightFrom + thisSchemaAndTable.length() + 1 + thisColumn.length(), new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_DEFINITIONS_BACKGROUND_COLOUR)); }
											catch (javax.swing.text.BadLocationException e) {e.printStackTrace();}
										}
									}
								}
							}
							
							individualElementsHashSet.add(individualEquivalents[j].toUpperCase()); // Add to hashset regardless of error to detect whether there is a corresponding display entry.
						}
					}
				}
			}
		}
		
		// Check that every row of the table has an entry in the display.
		if (individualElementsHashSet.size() != columnsViewSchemaInconsistenciesJListJTable.getRowCount())
		{
			// Coverage check: when the set already holds exactly as many entries as the filtered
			// table has rows, the per-row check is skipped. Otherwise each missing row adds an
			// error that points at the first text line.
			for (int i = 0; i < columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++)
			{
				String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
                String table = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();
				String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 2).toString();
				String tableEntry = schema + "." + table + "." + column;
				tableEntry = tableEntry.toUpperCase();

				if (!individualElementsHashSet.contains(tableEntry))
				{
					sbErrors.append("The display has no entry for schema.table.column  : '" + schema + "." + table + "." + column + "'.\n");
					
					errorsAtLinesArrayList.add(1);
					
					schemaCenterFileErrors++;
				}
			}
		}
		
		// Section checks; every one of these errors points the red buttons at the first text line.
		if (!isImportedExportedKeysSectionPresent)
		{
			sbErrors.append("The 'Imported And Exported Keys' section is not present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (isImportedExportedKeysSectionPresentAgain)
		{
			sbErrors.append("The 'Imported And Exported Keys' section is present more than once.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		// The model section is required, and checked for repeats, only in the relationships
		// module.
		if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") && !isEntriesDerivedFromDatabaseModelSectionPresent)
		{
			sbErrors.append("The 'Entries Derived From Database Model' section is not present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") && isEntriesDerivedFromDatabaseModelSectionPresentAgain)
		{
			sbErrors.append("The 'Entries Derived From Database Model' section is present more than once.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresent)
		{
			sbErrors.append("The 'Default Entries Based On Identical Column Names' section is not present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (isDefaultEntriesBasedOnIdenticalColumnNamesSectionPresentAgain)
		{
			sbErrors.append("The 'Default Entries Based On Identical Column Names' section is present more than once.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isYourCustomEntriesSectionPresent)
		{
			sbErrors.append("The 'Your Custom Entries' section is not present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (isYourCustomEntriesSectionPresentAgain)
		{
			sbErrors.append("The 'Your Custom Entries' section is present more than once.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		// The order checks use the flags set during the scan. A missing section also fails its
		// order check, so it counts as two errors.
		if (!isImportedExportedKeysFirstSectionPresent)
		{
			sbErrors.append("The 'Imported And Exported Keys' section must be the first section present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") && !isEntriesDerivedFromDatabaseModelSecondSectionPresent)
		{
			sbErrors.append("The 'Entries Derived From Database Model' section must be the second section present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isDefaultEntriesBasedOnIdenticalColumnNamesSecondSectionPresent)
		{
			// The expected position depends on the module: third when the model section exists,
			// second when it does not.
			sbErrors.append("The 'Default Entries Based On Identical Column Names' section must be the " + (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")? "third" : "second") + " section present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}
		
		if (!isYourCustomEntriesThirdSectionPresent)
		{
			sbErrors.append("The 'Your Custom Entries' section must be the " + (parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs")? "fourth" : "third") + " section present.\n");
			errorsAtLinesArrayList.add(1);
			schemaCenterFileErrors++;
		}

		// Update the red buttons.
		redButtonPanel.updateRedButtonPanel(errorsAtLinesArrayList, sLines.length);
		
		// The error list goes into the lower pane with the caret at the top, so the first errors
		// are visible.
		coverageTextArea.setText(sbErrors.toString());
		coverageTextArea.setCaretPosition(0);
		
		// The border title carries the count, for example "Schema Center File - Errors (3)".
		coverageScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Schema Center File - Errors (" + schemaCenterFileErrors + ")", TitledBorder.LEFT, TitledBorder.TOP, new Font(coverageScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));
	
		// Focus returns to the editor after every run.
		columnNameEquivalentsTextArea.requestFocus();
		
		// Setting isInDelay cancels any pending timer highlight, and clearing inHighlighter allows
		// the next run.
		isInDelay = true;
		inHighlighter = false;
	}

	
	

	/**
	 * Returns the entry the caret sits in, or "" when the caret is at or past the end or on a
	 * space, comma, backslash or newline. It walks back to the previous newline or space, then
	 * takes the text up to the nearest newline, comma or space. In "x\ns.t.c, a.b.c\n" with the
	 * caret on "t", it returns "s.t.c".
	 */
	private String getCurrentEntryCaretIsOn() {
		int caretPosition =  columnNameEquivalentsTextArea.getCaretPosition();
        
        String s =columnNameEquivalentsTextArea.getText();
        if (s == null|| s.length() == 0 || caretPosition >= s.length()) {
        	return "";
        }

        if (s.charAt(caretPosition) == ' ' ||s.charAt(caretPosition) == ',' ||s.charAt(caretPosition) == '\\' || s.charAt(caretPosition) == '\n') {
        	return  "";
        }
        
        while (caretPosition > 0 && s.charAt(caretPosition) != '\n' && s.charAt(caretPosition) !=' ') caretPosition--;
        caretPosition++;             
        String t = s.substring(caretPosition); 
        t =  t.substring(0, Math.max(0, Math.min(t.indexOf("\n"), Math.min(t.indexOf(","), t.indexOf(" ")) ) ));
        
        
        return  t; 
	}

	
	
	/**
	 * Every width follows the same-structure pane's width: the single-column tables take that
	 * width less 30 pixels, and the key and value columns take half each.
	 */
	private void resizeTableColumns() {
		tablesWithIdenticalStructureJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		tablesWithSamePrimaryKeyJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		tablesWithSameColumnNameJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		databaseModelSummaryJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		abbreviatedTableEntriesInDatabaseModelJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		otherTableDetailsJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth()/2);
		otherTableDetailsJTable.getColumnModel().getColumn(1).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth()/2);
		
	}
	
	/**
	 * Retitles each info pane with its table's current row count, such as "Other Table Details
	 * (4)", then resizes the columns.
	 */
	private void updateInfoPanelBorders() {

		tablesWithSameStructureScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Other Tables With Same Structure ("  +getRealSizeOfJTable(tablesWithIdenticalStructureJTable)+ ")", TitledBorder.LEFT,  
						TitledBorder.TOP,  new Font(tablesWithSameStructureScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),  new FindDuplicatesJLabel(" ").getForeground())	);
		tablesWithSamePrimaryKeyScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Other Tables With Same Primary Key ("+getRealSizeOfJTable(tablesWithSamePrimaryKeyJTable)+")" , TitledBorder.LEFT,  
						TitledBorder.TOP,  new Font(tablesWithSamePrimaryKeyScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),  new FindDuplicatesJLabel(" ").getForeground())	);
		tablesWithSameColumnNameScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Other Tables With Same Column Name ("+getRealSizeOfJTable(tablesWithSameColumnNameJTable)+")" , TitledBorder.LEFT,  
					TitledBorder.TOP,  new Font(tablesWithSameColumnNameScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),  new FindDuplicatesJLabel(" ").getForeground())	);
		
		
		databaseModelSummaryScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Table Relationships Summary ("+getRealSizeOfJTable(databaseModelSummaryJTable)+")" , TitledBorder.LEFT,  
					TitledBorder.TOP,  new Font(databaseModelSummaryScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),  new FindDuplicatesJLabel(" ").getForeground())	);
		
		abbreviatedTableEntriesInDatabaseModelScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Abbreviated Entries For Table In Table Relationships ("+getRealSizeOfJTable(abbreviatedTableEntriesInDatabaseModelJTable)+")" , TitledBorder.LEFT,  
					TitledBorder.TOP,  new Font(abbreviatedTableEntriesInDatabaseModelScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),  new FindDuplicatesJLabel(" ").getForeground())	);
		
		otherTableDetailsScrollPane.setBorder(BorderFactory.createTitledBorder(
				new TitledBorder(""), "Other Table Details ("+getRealSizeOfJTable(otherTableDetailsJTable)+")" , TitledBorder.LEFT,  
					TitledBorder.TOP,  new Font(otherTableDetailsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),  new FindDuplicatesJLabel(" ").getForeground())	);

	
		resizeTableColumns();

	}
	
	// a table holding a single blank row counts as empty
	private String getRealSizeOfJTable(FindDuplicatesPlainJListJTable infoPanelJTable) {
		int sizeOfJTable = infoPanelJTable. getRowCount();
		if (sizeOfJTable == 1 && infoPanelJTable.getValueAt(0,0).toString().trim().equals("")) sizeOfJTable--;
		return Integer.toString(sizeOfJTable);

	}

	/**
	 * Runs on each selection change. It ignores multiple-row mode, sorting and adjusting events,
	 * so a drag across rows is handled once, when it settles. With no selection, only the titles
	 * are refreshed.
	 */
	private void addListSelectionListenerAction(ListSelectionEvent listSelectionEvent) {
        if (this.columnsViewSchemaInconsistenciesJListJTable.getSelectionModel().getSelectionMode()!= ListSelectionModel.SINGLE_SELECTION) {
            return;
        }
        if (columnsViewSchemaInconsistenciesJListJTable.isTableBeingSorted) {
            return;
        }
	if (listSelectionEvent.getValueIsAdjusting()==true) {
            return;
        }
        int selectedRow = columnsViewSchemaInconsistenciesJListJTable.getSelectedRow();      
       
        if (selectedRow<0) {
             updateInfoPanelBorders();
             return;
        }
        selectedRow=columnsViewSchemaInconsistenciesJListJTable.getSelectedRow();
        String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRow, 0).toString().trim();
        String table = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRow, 1).toString().trim();
        String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(selectedRow, 2).toString().trim();
        // The selected schema, table and column are stored on the table object itself.
        columnsViewSchemaInconsistenciesJListJTable.setCurrentlySelectedTableSchema(schema);
        columnsViewSchemaInconsistenciesJListJTable.setCurrentlySelectedTableTable(table);
        columnsViewSchemaInconsistenciesJListJTable.setCurrentlySelectedTableColumn(column);
        String schemaTableColumn = schema+"."+table+"."+column;

        // Finds and records the entry, moving the caret to it, before the rehighlight paints the
        // orange range recorded here.
        highlightAndScrollToEntry(schemaTableColumn);

        highlightDisplay();

        // While the panel is hidden the info tables are not refilled; they keep the previous
        // table's data until a selection is made with the panel shown.
        if (infoCenterPanel.isVisible() == false) {
            return;
        }


        // Splits all rows into the selected table's rows and the rest. Columns 3 and 4, Type and
        // Length by columnTitles, are kept with the column name: "id|int|4" for the selected table
        // and "s*t2|id|int|4" for others. The "*" joins schema and table, so the first "|" ends
        // the table key.
        ArrayList<String> selectedTableArrayList = new ArrayList<String>();
        ArrayList<String> otherTablesArrayList = new ArrayList<String>();
        for (int i=0;i < columnsViewSchemaInconsistenciesJListJTable.getRowCount();i++) {
            String localSchema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,0).toString().trim();
            String localTable = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString().trim();
            String localcolumn = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 2).toString().trim();
            String localtype = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 3).toString().trim();
            String localnulls = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 4).toString().trim();

            if (localSchema.equals(schema) && localTable.equals(table) ) {
                selectedTableArrayList.add(localcolumn+"|"+localtype+"|"+localnulls);
            } else {
                otherTablesArrayList.add(localSchema+"*"+localTable+"|"+localcolumn+"|"+localtype+"|"+localnulls);
            }

        }
        globalColumnListStringArray1 = BossCatArrays.toStringArray(selectedTableArrayList);
        globalColumnListStringArray2 = BossCatArrays.toStringArray(otherTablesArrayList);
        // Sorting puts the rows of each other table next to each other, which the grouping scans
        // below rely on.
        Arrays.sort(globalColumnListStringArray1);
        Arrays.sort(globalColumnListStringArray2);

        ArrayList<String> localTableArrayList = new ArrayList<String>();

        String thisTableAndSchema;
        String lastTableAndSchema = "";
        ArrayList<String> tablesWithIdenticalStructureArrayList = new ArrayList<String>();
        // Identical-structure scan. Rows of other tables are grouped by their "schema*table"
        // prefix. When the prefix changes, the finished group is sorted, stripped of its prefix
        // and compared with the selected table's list. A selected list of "id|int|4" and
        // "name|varchar|20" matches a group "s*t2" holding the same two rows, which adds "s.t2".
        if (tablesWithIdenticalStructureHashMap.containsKey(schema+"|"+table)==false) {
            for (int i=0;i<globalColumnListStringArray2.length;i++) {
                thisTableAndSchema = globalColumnListStringArray2[i].substring(0, globalColumnListStringArray2[i].indexOf("|"));
                String[] sortedTableEntries;
                boolean isMatch;
                // A group is compared only when the next group starts.
                if (i != 0 && thisTableAndSchema.equals(lastTableAndSchema) == false) {
                    sortedTableEntries = BossCatArrays.toStringArray(localTableArrayList);
                    if (sortedTableEntries.length == globalColumnListStringArray1.length) {
                        isMatch = true;
                        Arrays.sort(sortedTableEntries);
                        for (int j = 0; j < globalColumnListStringArray1.length; j++) {
                            if (sortedTableEntries[j].substring(sortedTableEntries[j].indexOf("|") + 1).equals(globalColumnListStringArray1[j]) == false) {
                                isMatch = false;
                            }
                        }
                        if (isMatch == true) {
                            tablesWithIdenticalStructureArrayList.add(BossCatStrings.replace(sortedTableEntries[0].substring(0,sortedTableEntries[0].indexOf("|")),"*","."));
                        }

                    }
                    localTableArrayList.clear();
                    localTableArrayList.add(globalColumnListStringArray2[i]);
                } else {
                    localTableArrayList.add(globalColumnListStringArray2[i]);
                }
                lastTableAndSchema = thisTableAndSchema;
            }
        } else {
            // Uses the cached result for this table from an earlier selection.
            tablesWithIdenticalStructureArrayList = tablesWithIdenticalStructureHashMap.get(schema+"|"+table);
        }
        String[] tableEntries;

        if (tablesWithIdenticalStructureArrayList.size()>0) {
            tableEntries = BossCatArrays.toStringArray(tablesWithIdenticalStructureArrayList);
            tablesWithIdenticalStructureJTable.setData(BossCatArrays.toTwoDimensionalStringArray(tableEntries), new String[]{"Tables"});
            if (tablesWithIdenticalStructureHashMap.containsKey(schema+"|"+table)==false) {
                tablesWithIdenticalStructureHashMap.put(schema+"|"+table, tablesWithIdenticalStructureArrayList);
            }
        } else {
            tablesWithIdenticalStructureJTable.setData(new String[][]{{""}}, new String[]{"Tables"});
            // Empty results are cached too, so a table with no twins is not scanned again.
            if (tablesWithIdenticalStructureHashMap.containsKey(schema+"|"+table)==false) {
                tablesWithIdenticalStructureHashMap.put(schema+"|"+table, tablesWithIdenticalStructureArrayList);
            }
        }
        localTableArrayList.clear();

        String primaryKeyEntryForCurrentTable="";
        // The selected table's primary key string is read once and then cached.
        if (primaryKeyHashMap.containsKey(schema + "|" + table)) {
            primaryKeyEntryForCurrentTable = primaryKeyHashMap.get(schema + "|" + table).toString();
        } else {
            primaryKeyHashMap.put(schema + "|" + table, getPrimaryKeyForTable(schema, table));
            primaryKeyEntryForCurrentTable = primaryKeyHashMap.get(schema + "|" + table).toString();
        }

        // A table with no primary key skips the search and shows the blank row.
        if (primaryKeyEntryForCurrentTable.trim().equals("")==false) {
           ArrayList<String> tablesWithSamePrimaryKeyArrayList = new ArrayList<String>();
           lastTableAndSchema = "";
           // Collects the other tables as "schema|table", with "*" turned into "|" to match the
           // primary key cache keys.
           for (int i=0;i<globalColumnListStringArray2.length;i++) {
                thisTableAndSchema = BossCatStrings.replace(globalColumnListStringArray2[i].substring(0, globalColumnListStringArray2[i].indexOf("|")), "*", "|");
                if (i == 0 || (thisTableAndSchema.equals(lastTableAndSchema) && localTableArrayList.contains(thisTableAndSchema)==false)) {
                    localTableArrayList.add(thisTableAndSchema);
                }
                lastTableAndSchema = thisTableAndSchema;
            }

            String primaryKeyEntryForOtherTable="";
            for (int i=0;i<localTableArrayList.size();i++) {
                String entry = localTableArrayList.get(i);
                // The other tables' key strings are cached in otherPrimaryKeyHashMap.
                if (otherPrimaryKeyHashMap.containsKey(entry)==true ) {
                    primaryKeyEntryForOtherTable = otherPrimaryKeyHashMap.get(entry).toString();
                } else {
                    otherPrimaryKeyHashMap.put(entry, getPrimaryKeyForTable(entry.substring(0,entry.indexOf("|")),entry.substring(entry.indexOf("|")+1)));
                    primaryKeyEntryForOtherTable = otherPrimaryKeyHashMap.get(entry).toString();
                }

                // Key strings must be equal in full, for example "ID|" and "ID|". The loop stops
                // at the first match, so at most one table is listed.
                if (primaryKeyEntryForCurrentTable.equals(primaryKeyEntryForOtherTable)) {
                    tablesWithSamePrimaryKeyArrayList.add(entry);
                    break;
                }
            }
            if (tablesWithSamePrimaryKeyArrayList.size()>0) {
                tableEntries = BossCatArrays.toStringArray(tablesWithSamePrimaryKeyArrayList);
                tablesWithSamePrimaryKeyJTable.setData(BossCatArrays.toTwoDimensionalStringArray(tableEntries), new String[]{"Tables"});
            } else {
                tablesWithSamePrimaryKeyJTable.setData(new String[][]{{""}}, new String[]{"Tables"});
            }

        } else {
            tablesWithSamePrimaryKeyJTable.setData(new String[][]{{""}}, new String[]{"Tables"});
        }
        localTableArrayList.clear();

        lastTableAndSchema = "";

        ArrayList<String> tablesWithSameColumnNameArrayList = new ArrayList<String>();
        // Same-column-name scan: in each finished group from another table, the first row whose
        // column name exactly equals the selected column adds "schema.table.column".
        if (tablesWithSameColumnNameHashMap.containsKey(column)==false) {

            for (int i = 0; i<globalColumnListStringArray2.length; i++) {
                thisTableAndSchema = globalColumnListStringArray2[i].substring(0, globalColumnListStringArray2[i].indexOf("|"));
                String[] sortedTableEntries;

                boolean isMatch;
                if (i != 0 && thisTableAndSchema.equals(lastTableAndSchema) == false) {
                    sortedTableEntries = BossCatArrays.toStringArray(localTableArrayList);
                        isMatch = false;
                        Arrays.sort(sortedTableEntries);
                        int matchIndex = 0;
                        for (int j = 0; j < sortedTableEntries.length; j++) {
                            String localColumnName = sortedTableEntries[j].substring(sortedTableEntries[j].indexOf("|") + 1);
                            localColumnName = localColumnName.substring(0, localColumnName.indexOf("|"));

                            if (localColumnName.equals(column) == true) {
                                isMatch = true;
                                matchIndex = j;
                                break;
                            }
                        }
                        if (isMatch == true) {
                            String matchedEntry = sortedTableEntries[matchIndex];
                            // Rebuilds "schema*table.column" from the group row, and the replace
                            // below turns the "*" into ".".
                            matchedEntry = matchedEntry.substring(0, matchedEntry.indexOf("|")) + "." + matchedEntry.substring(matchedEntry.indexOf("|") + 1, matchedEntry.indexOf("|", matchedEntry.indexOf("|") + 1));
                            tablesWithSameColumnNameArrayList.add(BossCatStrings.replace(matchedEntry, "*", "."));
                        }

                    localTableArrayList.clear();
                    localTableArrayList.add(globalColumnListStringArray2[i]);
                } else {
                    localTableArrayList.add(globalColumnListStringArray2[i]);
                }
                lastTableAndSchema = thisTableAndSchema;
            }
        } else {
            tablesWithSameColumnNameArrayList = tablesWithSameColumnNameHashMap.get(column);
        }
        if (tablesWithSameColumnNameArrayList.size()>0) {
            tableEntries = BossCatArrays.toStringArray(tablesWithSameColumnNameArrayList);
            tablesWithSameColumnNameJTable.setData(BossCatArrays.toTwoDimensionalStringArray(tableEntries), new String[]{"Tables"});
            if (tablesWithSameColumnNameHashMap.containsKey(column)==false) {
                tablesWithSameColumnNameHashMap.put(column, tablesWithSameColumnNameArrayList);
            }
        } else {
            tablesWithSameColumnNameJTable.setData(new String[][]{{""}}, new String[]{"Tables"});
            if (tablesWithSameColumnNameHashMap.containsKey(column)==false) {
                tablesWithSameColumnNameHashMap.put(column, tablesWithSameColumnNameArrayList);
            }
        }
        localTableArrayList.clear();
        lastTableAndSchema="";

        localTableArrayList.clear();
        lastTableAndSchema = "";

        localTableArrayList.clear();
        lastTableAndSchema = "";

        // Returns null outside the relationships module, which leaves the blank row in place.
        String[] databaseModelSummaryStringArray = getDatabaseModelSummaryStringArray(schema, table);

        if (databaseModelSummaryStringArray!=null && databaseModelSummaryStringArray.length>0) {
            databaseModelSummaryJTable.setData(BossCatArrays.toTwoDimensionalStringArray(databaseModelSummaryStringArray), new String[]{"Table Relationships"});
        } else {
            databaseModelSummaryJTable.setData(new String[][]{{""}}, new String[]{"Table Relationships"});
        }
        SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(databaseModelSummaryJTable);
        // The summary's first column is then set to 100 pixels.
        databaseModelSummaryJTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        
        localTableArrayList.clear();
        lastTableAndSchema = "";
        String[] abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray;
        // Abbreviated entries come from the cache when present, including a cached null.
        if (abbreviatedTableEntriesInDatabaseModelHashMap.containsKey(schema + "|" + table)) {
            abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray = abbreviatedTableEntriesInDatabaseModelHashMap.get(schema + "|" + table);
        } else {
            abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray = getAbbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray(schema,table);
        }
            

        if (abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray!=null && abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray.length>0) {
            abbreviatedTableEntriesInDatabaseModelJTable.setData(BossCatArrays.toTwoDimensionalStringArray(abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray), new String[]{"Table Relationships Entries"});
            if (abbreviatedTableEntriesInDatabaseModelHashMap.containsKey(schema+"|"+table)==false) {
                abbreviatedTableEntriesInDatabaseModelHashMap.put(schema+"|"+table,abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray);
            }
        } else {
            abbreviatedTableEntriesInDatabaseModelJTable.setData(new String[][]{{""}}, new String[]{"Table Relationships Entries"});
            if (abbreviatedTableEntriesInDatabaseModelHashMap.containsKey(schema+"|"+table)==false) {
                abbreviatedTableEntriesInDatabaseModelHashMap.put(schema+"|"+table,abbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray);
            }
        }


        String[][] otherTableDetailsStringArray;
        // Other table details likewise come from the cache when present.
        if (otherTableDetailsHashMap.containsKey(schema+"|"+table)==true) {
            otherTableDetailsStringArray=otherTableDetailsHashMap.get(schema+"|"+table);
        } else {
            otherTableDetailsStringArray=getTableOtherInfoStringArray(schema, table);
        }
        if (otherTableDetailsStringArray!=null && otherTableDetailsStringArray.length>0) {
            otherTableDetailsJTable.setData(otherTableDetailsStringArray, new String[]{"Table", "Value"});
            if (otherTableDetailsHashMap.containsKey(schema+"|"+table)==false) {
                otherTableDetailsHashMap.put(schema+"|"+table, otherTableDetailsStringArray);
            }
        } else {
            otherTableDetailsJTable.setData(new String[][]{{""}}, new String[]{"Key", "Value"});
            if (otherTableDetailsHashMap.containsKey(schema+"|"+table)==false) {
                otherTableDetailsHashMap.put(schema+"|"+table, otherTableDetailsStringArray);
            }

        }
        // The borders are retitled with the new counts.
        updateInfoPanelBorders();
    }
    /**
     * Finds where the entry for schema.table.column sits in the text and moves the caret to its
     * end. Patterns are tried in turn: after a newline and before a comma or a newline, after a
     * comma or a space and before a newline, after a space and before a comma, then at the very
     * start of the text. Matching is exact and case-sensitive.
     */
    private int highlightAndScrollToEntry(String schemaTableColumn) {
        int index;
        int startPosn=-1;
        int endPosn=-1;


        String text = columnNameEquivalentsTextArea.getText();

        // Empty text marks the entry as not found, so no orange highlight is drawn.
        if (text.equals("")) {
            currentlySelectedTableCaretStartPosition = -1;
            currentlySelectedTableCaretEndPosition = -1;
            return -1;
        }
        index = text.indexOf("\n"+schemaTableColumn+",");
        if (index>=0) {
            startPosn = index +1;
            endPosn = startPosn+schemaTableColumn.length();
        }

        if (startPosn<0) {
            index = text.indexOf("\n"+schemaTableColumn+"\n");
            if (index>=0) {
                startPosn = index +1;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn<0) {
            index = text.indexOf(","+schemaTableColumn+"\n");
            if (index>=0) {
                startPosn = index +1;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn<0) {
            // In "#\na.b.c, d.e.f\n", "d.e.f" is found through " d.e.f\n" at index 8, giving the
            // range 9 to 14.
            index = text.indexOf(" "+schemaTableColumn+"\n");
            if (index>=0) {
                startPosn = index +1;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn<0) {
            index = text.indexOf(" "+schemaTableColumn+",");
            if (index>=0) {
                startPosn = index +1;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        if (startPosn<0) {
            if (text.startsWith(schemaTableColumn+"\n")==true || text.startsWith(schemaTableColumn+",")==true) {
                startPosn = 0;
                endPosn = startPosn+schemaTableColumn.length();
            }
        }
        // The caret moves only when the entry was found; otherwise the recorded range is -1 to -1.
        if (startPosn>=0) {
            columnNameEquivalentsTextArea.setCaretPosition(endPosn);
        }
        currentlySelectedTableCaretStartPosition=startPosn;
        currentlySelectedTableCaretEndPosition=endPosn;
        return startPosn;
    }

	/**
	 * Looks up one table in the database catalogue, choosing the query by database type, and
	 * returns key and value rows. A branch fills rows only when the result has exactly two rows:
	 * row 0 gives the keys and row 1 the values. No match, or several matches, give no rows.
	 */
	private String[][] getTableOtherInfoStringArray(String schema, String table)
		{
		ArrayList<String[]> arrayList = new ArrayList<>();
		String sql = "";
		String[][] tableInfoStringArray = null;
		// quote literals safely inside the SQL text ...
		String schemaLiteral = schema == null ? null : schema.replace("'", "''");
		// Single quotes are doubled so the names stay inside the SQL literals: a table named a'b
		// is written as 'a''b'.
		String tableLiteral = table == null ? null : table.replace("'", "''");
		if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame))
			{
			sql = "SELECT * FROM iitables WHERE table_owner = '" + schemaLiteral + "' AND ";
			sql += "table_name = '" + tableLiteral + "'";
			tableInfoStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForTable(parentFrame, sql);
			for (int i = 0; tableInfoStringArray != null && tableInfoStringArray.length == 2 && i < tableInfoStringArray[0].length; i++)
				{
				arrayList.add(new String[] { tableInfoStringArray[0][i], tableInfoStringArray[1][i] });
				}
			}
		else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
			{
			sql = "SELECT * FROM information_schema.tables WHERE table_schema = '" + schemaLiteral + "'";
			sql += " AND ";
			sql += "table_name = '" + tableLiteral + "'";
			tableInfoStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForTable(parentFrame, sql);
			for (int i = 0; tableInfoStringArray != null && tableInfoStringArray.length == 2 && i < tableInfoStringArray[0].length; i++)
				{
				arrayList.add(new String[] { tableInfoStringArray[0][i], tableInfoStringArray[1][i] });
				}
			}
		else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame))
			{
			sql = "SELECT * FROM [sys].[tables] WHERE table_name = '" + tableLiteral + "'";
			tableInfoStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForTable(parentFrame, sql);
			for (int i = 0; tableInfoStringArray != null && tableInfoStringArray.length == 2 && i < tableInfoStringArray[0].length; i++)
				{
				arrayList.add(new String[] { tableInfoStringArray[0][i], tableInfoStringArray[1][i] });
				}
			}
		else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame))
			{
			sql = "SELECT * FROM sys.all_tables WHERE table_name = '" + tableLiteral + "'";
			sql += " AND ";
			sql += "owner = '" + schemaLiteral + "'";
			}
		else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame))
			{
			sql = "SELECT t1.relname FROM pg_class t1, pg_roles t2 WHERE t1.relname = '" + tableLiteral + "' ";
			sql += "AND t1.relkind = 'r' AND t1.relowner = t2.oid AND t2.rolname = '";
			sql += DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL) + "'";
			tableInfoStringArray = ExecuteSQLRunner.runAdHocSelectReturnStringArrayForTable(parentFrame, sql);
			for (int i = 0; tableInfoStringArray != null && tableInfoStringArray.length == 2 && i < tableInfoStringArray[0].length; i++)
				{
				arrayList.add(new String[] { tableInfoStringArray[0][i], tableInfoStringArray[1][i] });
				}
			}
		return BossCatArrays.toTwoDimensionalStringArray(arrayList);
		}

	/**
	 * True only when connected with a non-empty host URL, and the relationships file exists and is
	 * readable and writable.
	 */
	private boolean isDatabaseModelFileExistAndWritable()
		{
		if (parentFrame.hostURL == null || parentFrame.hostURL.equals("") || !parentFrame.isConnectedToDatabase)
			{
			return false;
			}
		String modelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
		File databaseModelFile = new File(modelFileName);
		if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite())
			{
			return false;
			}
		return true;
		}

	/**
	 * Returns this table's relationship lines, with the table as master, rewritten as "parent
	 * TYPE  child", or null when the relationships file cannot be used. "s.a (id) ONE-TO-MANY s.b
	 * (a_id) DELETE" becomes "s.a  ONE-TO-MANY  s.b", provided ONE-TO-MANY is one of the known
	 * types.
	 */
	private String[] getAbbreviatedTableEntriesInDatabaseModelForThisSchemaTableStringArray(String schema, String table)
		{
		if (isDatabaseModelFileExistAndWritable())
			{
			String[] entries = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame, schema + "." + table, null);
			for (int i = 0; entries != null && entries.length > 0 && i < entries.length; i++)
				{
				String parentTable = getParentTableFromEntry(entries[i]);
				String childTable = getChildTableFromEntry(entries[i]);
				String relationship = getRelationshipTypeFromModelEntry(entries[i]);
				entries[i] = parentTable + "  " + relationship + "  " + childTable;
				}
			return entries;
			}
		return null;
		}

	/**
	 * Returns the first known relationship type found with a space on each side, matching in upper
	 * case, or "" when no type appears after the first character.
	 */
	private String getRelationshipTypeFromModelEntry(String entry)
		{
		int j;
		for (j = 0; j < TableRelationshipsConstants.getTableRelationshipTypes().length; j++)
			{
			if (entry.toUpperCase().indexOf(" " + TableRelationshipsConstants.getTableRelationshipTypes()[j] + " ") > 0)
				{
				return TableRelationshipsConstants.getTableRelationshipTypes()[j];
				}
			}
		return "";
		}

	/**
	 * Returns the word after the first relationship type found, matched case-sensitively, up to
	 * the next space; returns "" when no type is found. A space must follow the child name, as the
	 * key list does in this format, or substring throws.
	 */
	public String getChildTableFromEntry(String entry)
		{
		String childTable = "";
		for (int i = 0; i < TableRelationshipsConstants.getTableRelationshipTypes().length; i++)
			{
			if (entry.indexOf(" " + TableRelationshipsConstants.getTableRelationshipTypes()[i] + " ") > 0)
				{
				childTable = entry.substring(entry.indexOf(" " + TableRelationshipsConstants.getTableRelationshipTypes()[i] + " ")
						+ TableRelationshipsConstants.getTableRelationshipTypes()[i].length() + 2).trim();
				childTable = childTable.substring(0, childTable.indexOf(" "));
				break;
				}
			}
		return childTable;
		}

	/**
	 * Returns the first word of the line; the line must contain a space.
	 */
	public String getParentTableFromEntry(String entry)
		{
		return entry.substring(0, entry.indexOf(" "));
		}

	/**
	 * Builds, once, a sorted list of the parent tables in the relationships file with their line
	 * counts: lines for s.a, s.a and s.b give "s.a  (2)" and "s.b  (1)". The schema and table
	 * arguments do not narrow the list. Outside the relationships module it returns null. An
	 * unreadable file also gives null, and nothing is cached, so the next call tries again.
	 */
	private String[] getDatabaseModelSummaryStringArray(String schema, String table)
		{
		if (!parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs"))
			{
			return null;
			}
		if (databaseModelSummaryHashMap.containsKey("Fixed"))
			{
			ArrayList<String> arrayList = databaseModelSummaryHashMap.get("Fixed");
			if (arrayList == null)
				{
				return null;
				}
			String[] summaryLines = new String[arrayList.size()];
			for (int i = 0; i < arrayList.size(); i++)
				{
				summaryLines[i] = arrayList.get(i);
				}
			return summaryLines;
			}
		String[] allModelLinesForDatabases = null;
		String currentDatabaseModelFileName = null;
		currentDatabaseModelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
		File currentDatabaseModelFile = new File(currentDatabaseModelFileName);
		if (currentDatabaseModelFile.exists() && currentDatabaseModelFile.canRead())
			{
			allModelLinesForDatabases = BossCatReadFile.readWholeFileIntoStringArray(currentDatabaseModelFileName);
			TreeMap<String, Integer> treeMap = new TreeMap<String, Integer>();
			for (int i = 0; allModelLinesForDatabases != null && i < allModelLinesForDatabases.length; i++)
				{
				// Blank lines and lines starting with "#" are not counted.
				if (allModelLinesForDatabases[i].trim().equals("") || allModelLinesForDatabases[i].startsWith("#"))
					{
					continue;
					}
				String parentTable = getParentTableFromEntry(allModelLinesForDatabases[i]);
				if (treeMap.containsKey(parentTable))
					{
					int count = treeMap.get(parentTable).intValue();
					treeMap.remove(parentTable);
					treeMap.put(parentTable, count + 1);
					}
				else
					{
					treeMap.put(parentTable, 1);
					}
				}
			ArrayList<String> arrayList = new ArrayList<String>();
			Iterator<?> iterator = treeMap.entrySet().iterator();
			while (iterator.hasNext())
				{
				@SuppressWarnings("rawtypes")
				Map.Entry entry = (Map.Entry) iterator.next();
				String key = (String) entry.getKey();
				int value = ((Integer) entry.getValue()).intValue();
				arrayList.add(key.trim() + "  (" + Integer.toString(value) + ")");
				}
			databaseModelSummaryHashMap.put("Fixed", arrayList);
			String[] summaryLines = new String[arrayList.size()];
			for (int i = 0; i < arrayList.size(); i++)
				{
				summaryLines[i] = arrayList.get(i);
				}
			return summaryLines;
			}
		return null;
		}

	/**
	 * Loads the rows and turns them into 15-column display rows. At launch it calls populateTable
	 * directly, because it already runs inside the launch progress dialog; otherwise it opens a
	 * progress dialog of its own. Returns null when cancelled or when nothing matched.
	 */
	private String[][] populateColumnsJListJTable(boolean isLaunchingScreen)
		{
		ArrayList<String[]> arrayList = new ArrayList<String[]>();
		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(100);
		parentFrame.setCurrentProcessPhase("Scanning For Database Tables ...");
		isAnyAnalysIsAvailable = false;
		if (isLaunchingScreen)
			{
			populateTable();
			}
		else
			{
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
				{
				@Override
				public void runProcess()
					{
					SchemaCenterMain.this.populateTable();
					}
				@Override
				public void handleProcessException(Exception exception)
					{
					SchemaCenterMain.this.processException(exception);
					}
				};
			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(parentFrame, findDuplicatesProcessObject, true,
					true);
			processInProgressDialog.go();
			if (parentFrame.isProcessCancelledByUser())
				{
				return null;
				}
			}
		// An empty result is reported to the user and gives null.
		if (currentListOfTablesAndColumnsArrayList.size() == 0)
			{
			MessageLogger.showMessage(this, "No tables or columns matched the supplied filter(s).", "No Results Returned", JOptionPane.INFORMATION_MESSAGE);
			return null;
			}
		// The row width is taken from the old full metadata array before that array is replaced by
		// the kept rows.
		int size = currentListOfTablesAndColumns[0].length;
		currentListOfTablesAndColumns = new String[currentListOfTablesAndColumnsArrayList.size()][size];
		for (int i = 0; i < currentListOfTablesAndColumnsArrayList.size(); i++)
			{
			currentListOfTablesAndColumns[i] = currentListOfTablesAndColumnsArrayList.get(i);
			}
		currentListOfTablesAndColumnsArrayList.clear();
		HashSet<String> schemaListHashSet = new HashSet<String>();
		HashSet<String> tableListHashSet = new HashSet<String>();
		for (int i = 0; i < currentListOfTablesAndColumns.length; i++)
			{
			String schema = currentListOfTablesAndColumns[i][2];
			String table = currentListOfTablesAndColumns[i][3];
			String columns = currentListOfTablesAndColumns[i][4];
			// Type and length are lower-cased, decimal places of "0" show as blank, and an empty
			// nullable value shows as "unknown".
			String types = currentListOfTablesAndColumns[i][6].toLowerCase();
			String lengths = currentListOfTablesAndColumns[i][7].toLowerCase();
			String decPlaces = currentListOfTablesAndColumns[i][9].equals("0") ? "" : currentListOfTablesAndColumns[i][9];
			String nullable = currentListOfTablesAndColumns[i][18].toLowerCase().trim().equals("") ? "unknown" : currentListOfTablesAndColumns[i][18].toLowerCase().trim();
			String defaultValue = currentListOfTablesAndColumns[i][13];
			String pkNumber = "";
			String dataClass = "";
			String dataMinValue = "";
			String dataMaxValue = "";
			// Primary keys are read once per table, in the same cache the info panel uses.
			if (!primaryKeyHashMap.containsKey(schema + "|" + table))
				{
				primaryKeyHashMap.put(schema + "|" + table, getPrimaryKeyForTable(schema, table));
				}
			String[] allColumnsInPrimaryKey = BossCatStrings.getAllFields(primaryKeyHashMap.get(schema + "|" + table), "|");
			// pkNumber is the column's 1-based place in the cached key string, so "SEQ" in
			// "ID|SEQ|" gives 2. Columns not in the key stay blank, and the comparison is
			// exact-case.
			for (int j = 0; j < allColumnsInPrimaryKey.length; j++)
				{
				if (columns.equals(allColumnsInPrimaryKey[j]))
					{
					pkNumber = Integer.toString(j + 1);
					break;
					}
				}
			String ordinalPosition = currentListOfTablesAndColumns[i][17];
			String remarks = currentListOfTablesAndColumns[i][12];
			String autoIncrement = currentListOfTablesAndColumns[i].length >= 24 ? currentListOfTablesAndColumns[i][23] : "";
			schemaListHashSet.add(schema);
			tableListHashSet.add(table);
			// Each table's analysis results are looked for in the match criteria directory.
			// Without a readable file, the last three columns stay blank.
			String analysisResultsFileName = formAnalysisFileName(parentFrame, parentFrame.hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), table, parentFrame.getFileName());
			File analysisResultsFile = new File(analysisResultsFileName);
			if (analysisResultsFile.exists() && analysisResultsFile.canRead())
				{
				String[] linesFromAnalysisFile = BossCatReadFile.readListFileIntoStringArray(analysisResultsFileName);
				for (int j = 0; j < linesFromAnalysisFile.length; j++)
					{
					// A line for this column starts with "[COLUMN] " in any case and may carry
					// DATA_CLASS1(...): "[AMOUNT] DATA_CLASS1('numeric')" gives numeric, with the
					// quotes stripped.
					if (linesFromAnalysisFile[j].toUpperCase().startsWith("[" + columns.toUpperCase() + "] ") && linesFromAnalysisFile[j].toUpperCase().indexOf("DATA_CLASS1(") > 0)
						{
						String classText = linesFromAnalysisFile[j].substring(linesFromAnalysisFile[j].indexOf("DATA_CLASS1("));
						classText = classText.substring(classText.indexOf("(") + 1, classText.lastIndexOf(")")).trim();
						// remove the single quote marks if present ...
						if (classText.startsWith("'") && classText.endsWith("'"))
							{
							classText = classText.substring(1, classText.length() - 1);
							}
						dataClass = classText;
						}
					else if (linesFromAnalysisFile[j].toUpperCase().startsWith("[" + columns.toUpperCase() + "] ")
							&& linesFromAnalysisFile[j].toUpperCase().indexOf(" BOUNDARIES(") > 0)
						{
						// For BOUNDARIES('1', '99'), the text between the outer brackets is split
						// at the quote, comma, space, quote sequence, giving a minimum of 1 and a
						// maximum of 99 once the quotes are stripped.
						String boundsText = linesFromAnalysisFile[j].substring(linesFromAnalysisFile[j].indexOf(" BOUNDARIES("));
						boundsText = boundsText.substring(boundsText.indexOf("(") + 1, boundsText.lastIndexOf(")")).trim();
						String minText = boundsText.substring(0, boundsText.indexOf("', '") + 1).trim();
						String maxText = boundsText.substring(boundsText.indexOf("', '") + "', ".length()).trim();
						// remove the single quote marks if present ...
						if (minText.startsWith("'") && minText.endsWith("'"))
							{
							minText = minText.substring(1, minText.length() - 1);
							}
						if (maxText.startsWith("'") && maxText.endsWith("'"))
							{
							maxText = maxText.substring(1, maxText.length() - 1);
							}
						dataMinValue = minText;
						dataMaxValue = maxText;
						// Only boundaries set this flag; a data class alone does not.
						isAnyAnalysIsAvailable = true;
						}
					}
				}
			String[] row = { schema, table, columns, types, lengths, decPlaces, nullable, defaultValue, autoIncrement, pkNumber, remarks, ordinalPosition,
					dataClass, dataMinValue, dataMaxValue };
			arrayList.add(row);
			}
		// Tables are counted by name only, so one table name used in two schemas counts once.
		matchingTablesAndColumnsLabel.setText("Schemas : " + Integer.toString(schemaListHashSet.size()) + "      Tables : " + Integer.toString(tableListHashSet.size())
				+ "      Columns : " + Integer.toString(arrayList.size()));
		parentFrame.setCurrentProcessNumber(currentListOfTablesAndColumns.length);
		repaint();
		// The returned rows are also kept in tPopGlobals, and progress steps once per row.
		tPopGlobals = new String[arrayList.size()][];
		parentFrame.setCurrentProcessTotal(arrayList.size());
		for (int i = 0; i < arrayList.size(); i++)
			{
			parentFrame.setCurrentProcessNumber(i + 1);
			tPopGlobals[i] = arrayList.get(i);
			}
		return tPopGlobals;
		}

	/**
	 * Reads every table and column from the metadata, then keeps the rows that are not excluded
	 * and that match all non-empty filters. A cancel returns early and leaves the kept list as far
	 * as it had got.
	 */
	protected void populateTable()
		{
		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(100);
		parentFrame.setCurrentProcessPhase("Scanning For Database Tables ...");
		// Every pattern is "%", so every schema, table and column of the database named in the
		// host URL is fetched.
		currentListOfTablesAndColumns = parentFrame.databaseConnector.getDatabaseTableAndColumnDetails(parentFrame,
				DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL).toLowerCase(), "%", "%", "%", "%");
		currentListOfTablesAndColumnsArrayList.clear();
		parentFrame.setCurrentProcessTotal(currentListOfTablesAndColumns.length);
		for (int i = 0; i < currentListOfTablesAndColumns.length; i++)
			{
			// allow cancel to break out ...
			if (parentFrame.isProcessCancelledByUser())
				{
				return;
				}
			parentFrame.setCurrentProcessNumber(i);

			// IF MYSQL, MAKE SURE SCHEMA_NAME IS POPULATED AS DATABASE ...
			if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame))
				{
				// For the database type tested above, an empty schema value is replaced by the
				// database name taken from the host URL.
				if (currentListOfTablesAndColumns[i][2].trim().equals(""))
					{
					currentListOfTablesAndColumns[i][2] = DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL).trim();
					}
				}
			}
		String[] schemaNamePatterns = null;
		String[] tableNamePatterns = null;
		String[] columnNamePatterns = null;

		// Each filter field holds a comma-separated list, and each pattern is trimmed.
		if (!dsbFiltersPanel.schemaNameFilterTextField.getText().trim().equals(""))
			{
			schemaNamePatterns = BossCatStrings.getAllFields(dsbFiltersPanel.schemaNameFilterTextField.getText().trim(), ",");
			for (int j = 0; j < schemaNamePatterns.length; j++)
				{
				schemaNamePatterns[j] = schemaNamePatterns[j].trim();
				}
			}
		if (!dsbFiltersPanel.tableNameFilterTextField.getText().trim().equals(""))
			{
			tableNamePatterns = BossCatStrings.getAllFields(dsbFiltersPanel.tableNameFilterTextField.getText().trim(), ",");
			for (int j = 0; j < tableNamePatterns.length; j++)
				{
				tableNamePatterns[j] = tableNamePatterns[j].trim();
				}
			}
		if (!dsbFiltersPanel.columnNameFilterTextField.getText().trim().equals(""))
			{
			columnNamePatterns = BossCatStrings.getAllFields(dsbFiltersPanel.columnNameFilterTextField.getText().trim(), ",");
			for (int j = 0; j < columnNamePatterns.length; j++)
				{
				columnNamePatterns[j] = columnNamePatterns[j].trim();
				}
			}
		// Filtering starts at index 1, so the first metadata row is never kept.
		for (int i = 1; i < currentListOfTablesAndColumns.length; i++)
			{
			// allow cancel to break out ...
			if (parentFrame.isProcessCancelledByUser())
				{
				return;
				}
			parentFrame.setCurrentProcessNumber(i);

			// keep only rows that are not excluded and match every supplied filter ...
			if (!DatabaseUtilityFunctions.isTableExludedCheck(parentFrame, dsbFiltersPanel.excludeSystemTablesCheckBox, currentListOfTablesAndColumns, i, 2))
				{
				if (!dsbFiltersPanel.schemaNameFilterTextField.getText().trim().equals(""))
					{
					boolean isAllowable = false;
					for (int j = 0; j < schemaNamePatterns.length; j++)
						{
						// Patterns are Java regular expressions matched against the whole name,
						// both sides lower-cased: "ord.*" keeps "ORDERS", but "ord" alone keeps
						// only "ord".
						if (currentListOfTablesAndColumns[i][2].toLowerCase().matches(schemaNamePatterns[j].toLowerCase()))
							{
							isAllowable = true;
							break;
							}
						}
					if (!isAllowable)
						{
						continue;
						}
					}
				if (!dsbFiltersPanel.tableNameFilterTextField.getText().trim().equals(""))
					{
					boolean isAllowable = false;
					for (int j = 0; j < tableNamePatterns.length; j++)
						{
						if (currentListOfTablesAndColumns[i][3].toLowerCase().matches(tableNamePatterns[j].toLowerCase()))
							{
							isAllowable = true;
							break;
							}
						}
					if (!isAllowable)
						{
						continue;
						}
					}
				if (!dsbFiltersPanel.columnNameFilterTextField.getText().trim().equals(""))
					{
					boolean isAllowable = false;
					for (int j = 0; j < columnNamePatterns.length; j++)
						{
						if (currentListOfTablesAndColumns[i][4].toLowerCase().matches(columnNamePatterns[j].toLowerCase()))
							{
							isAllowable = true;
							break;
							}
						}
					if (!isAllowable)
						{
						continue;
						}
					}
				currentListOfTablesAndColumnsArrayList.add(currentListOfTablesAndColumns[i]);
				}
			}
		}

	String formAnalysisFileName(FindDuplicatesJFrame parentFrame, String hostDatabaseType, String databaseName, String tableName, String textFileName)
		{
		if (parentFrame.isConnectedToDatabase)
			{
			String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
			File analysisFile = new File(parentFrame.systemMatchCriteriaFilesDirectory + "/" + "RDBMS." + hostDatabaseType + "." + databaseName + "." + localSchemaName + "."
					+ tableName + ".txt");
			return analysisFile.getAbsolutePath();
			}
		else
			{
			File analysisFile = new File(parentFrame.systemMatchCriteriaFilesDirectory + "/" + "FILE."
					+ (textFileName.contains("/") ? textFileName.substring(textFileName.lastIndexOf("/") + 1) : textFileName) + ".txt");
			return analysisFile.getAbsolutePath();
			}
		}

	/**
	 * Exceptions from progress runs are only printed to standard error.
	 */
	private void processException(Exception exception)
		{
		exception.printStackTrace();
		}

       
    /**
     * Prompts only when the trimmed text differs from definedColumnNameEquivalents; unchanged text
     * closes at once.
     */
    private void disposeRoutine() {
		if (!definedColumnNameEquivalents.trim().equals(columnNameEquivalentsTextArea.getText().trim())) {
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
			// Only an explicit Yes disposes the dialog. Closing the confirm box returns
			// CLOSED_OPTION and the dialog stays open.
			if (optionChosen != JOptionPane.YES_OPTION) return;
			ExecuteDatabaseTableSearch.closeDatabaseResources();
		}

        dispose();
	}

    /**
    *  Save the column name equivalents text to the schema center file.
    */
    private void saveSchemaCenterFileAction() {
		String schemaCenterFileName = getSchemaCenterFileName(parentFrame.hostURL, parentFrame.hostDatabaseType);
		// A file that does not exist yet passes both checks below, and the write is left to handle
		// it.
		File schemaCenterFile = new File(schemaCenterFileName);
		
		// Make sure we can write to schemaCenterFile.
		if (schemaCenterFile.exists() && schemaCenterFile.canWrite() == false) {
			MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + schemaCenterFile.getAbsolutePath() + "'" + "." + "\n\n" + "The file is not writable.", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Make sure we can read from schemaCenterFile.
		if (schemaCenterFile.exists() && schemaCenterFile.canRead() == false) {
			MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + schemaCenterFile.getAbsolutePath() + "'" + "." + "\n\n" + "The file is not readable.", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Dump columnNameEquivalentsTextArea data to schemaCenterFile.
		if (BossCatWriteFile.replaceTextInFile(schemaCenterFile.getAbsolutePath(), columnNameEquivalentsTextArea.getText()) == false) {
			// A failed write shows this error and returns, leaving both snapshots and the tab
			// title unchanged.
			MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + schemaCenterFile.getAbsolutePath() + "'" + ".", "Error Writing To File", JOptionPane.ERROR_MESSAGE);
			return;	
		}

		// Text with errors is still saved. The parent frame's flag records "Y" or "N" from the
		// error count of the last highlight.
		if (schemaCenterFileErrors == 0) {
			MessageLogger.showTimedMessage(parentFrame, "Schema Center File Saved OK.", "Schema Center File Saved OK.");
			parentFrame.schemaCenterFileHaveErrorsString = "N";
		}
		else {
			MessageLogger.showTimedMessage(parentFrame, "Schema Center File Saved OK. (Errors exist).", "Schema Center File Saved OK.", 4);
			parentFrame.schemaCenterFileHaveErrorsString = "Y";
		}
		
		// Reset so that we know that the text of columnNameEquivalentsTextArea has not changed.
		originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();
		// Taken as the saved text only once the file is written. disposeRoutine compares against
		// this value, not against originalColumnNameEquivalentsTextAreaText.
		definedColumnNameEquivalents = columnNameEquivalentsTextArea.getText().trim();
		// Drops the " *" unsaved marker from the tab title.
		if (tabbedPane.getTitleAt(0).endsWith(" *")) tabbedPane.setTitleAt(0, tabbedPane.getTitleAt(0).substring(0, tabbedPane.getTitleAt(0).length()-2));
    }
	
    /**
    *  Load schema center file & also populate Equivalent Column Name display.
    */
    private boolean loadSchemaCenterFileAction() {
		int optionChosen;

		// Confirm before overwriting existing text.
		if(!columnNameEquivalentsTextArea.getText().trim().equals("")){
			// Confirms only when the area holds non-blank text; at launch it is empty, so no
			// prompt appears.
			optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Overwrite Current Settings?", "Overwrite Current Settings?", JOptionPane.YES_NO_OPTION);
			// Returns false unless the user answers Yes. Closing the confirm box does not load.
			if (optionChosen != JOptionPane.YES_OPTION) return false;
		}

		String schemaCenterFileName = getSchemaCenterFileName(parentFrame.hostURL, parentFrame.hostDatabaseType);
		File schemaCenterFile = new File(schemaCenterFileName);
		// The file is used only when it exists and is both readable and writable. Otherwise, and
		// also for an empty file, the default header from SchemaCenterHelper is shown.
		if (schemaCenterFile.exists() && schemaCenterFile.canRead() && schemaCenterFile.canWrite()) {
			String schemaCenterEquivalentsFileNameDetails = BossCatReadFile.readWholeFileIntoString(schemaCenterFileName);
			if (schemaCenterEquivalentsFileNameDetails.trim().equals("")) {
				schemaCenterEquivalentsFileNameDetails = SchemaCenterHelper.getSchemaCenterFileHeader(parentFrame);
			}

			columnNameEquivalentsTextArea.setText(schemaCenterEquivalentsFileNameDetails);
		}
		else {
			columnNameEquivalentsTextArea.setText(SchemaCenterHelper.getSchemaCenterFileHeader(parentFrame));
		}

        // The rehighlight validates the loaded text and sets the error count before anything else
        // reads it.
        highlightDisplay();

		columnNameEquivalentsTextArea.setCaretPosition(0);
		originalColumnNameEquivalentsTextAreaText = columnNameEquivalentsTextArea.getText();

		// Loading the file is not an undoable edit.
		getApplicableTextArea().getUndoManager().discardAllEdits();
		repaint();

		return true;
    }	

    // Is the active schema center file present ? 
	private boolean isSchemaCenterFileExist() {
		// Being unconnected, or having no host URL, counts as having no file.
		if (parentFrame.hostURL == null || parentFrame.hostURL.equals("") || parentFrame.isConnectedToDatabase == false) return false;
        String schemaCenterFileName = getSchemaCenterFileName(parentFrame.hostURL, parentFrame.hostDatabaseType);
		File schemaCenterFile = new File(schemaCenterFileName);
        return schemaCenterFile.exists();
	}

    // Get RDBMS.database_type.database_name.txt active schema center filename. 
    private String getSchemaCenterFileName(String hostURL, String hostDatabaseType) {

        File schemaCenterFile = new File(parentFrame.systemSchemaCenterFilesDirectory + "/" + 
                                         "RDBMS." + hostDatabaseType + "." + DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL) +
                                         ".txt");
        return schemaCenterFile.getAbsolutePath();
	}

    // Put the content of columnNameEquivalentsTextArea into a sensible format. 
   private void tidyDisplayAction() {
	   // Don't tidy while errors exist.
   	   if (schemaCenterFileErrors > 0) { 
 		   return;
 	   }
 	   
	   // Rebuilds the text line by line. Leading blank lines are dropped, and each entry line
	   // loses all its spaces and gets ", " after every comma. An entry line followed by a
	   // non-blank line gets a blank line after it unless it ends with a backslash, which keeps
	   // continued sets together.
	   int caretPosition = getApplicableTextArea().getCaretPosition();
	   String[] s = BossCatStrings.getAllFields(getApplicableTextArea().getText(), "\r\n");
	   ArrayList<String> arrayList = new ArrayList<String>(); 
	   boolean isContentYet = false;

	   for (int i = 0; i < s.length; i++) {
		   if (!isContentYet) {	   
			   if (s[i].trim().equals("")) continue;
			   isContentYet = true;
		   }
		   
		   // Don't publish more than one consecutive blank line. 
		   if (i > 0 && i < s.length-1 && s[i].trim().equals("") && s[i-1].trim().equals("") && s[i+1].trim().equals("")) {
			   // A blank line is dropped only when both of its neighbours are blank, so three
			   // blank lines between two entries become two.
			   continue;
		   }

		   // "a.b.c ,d.e.f" followed by "x.y.z" becomes "a.b.c, d.e.f", a blank line, then
		   // "x.y.z".
		   if (i < s.length-1 && !s[i].trim().equals("") && !s[i].trim().startsWith("#") && !s[i].trim().endsWith("\\") && !s[i+1].trim().equals("")) {
			   // Add Blank Line Break.
			   s[i] = s[i].trim();
			   // Comment lines keep their inner spacing and are only trimmed.
			   if (!s[i].startsWith("#")) {
				   s[i] = BossCatStrings.replace(s[i], " ", "");	
				   s[i] = BossCatStrings.replace(s[i], ",", ", ");	
			   }
			   arrayList.add(s[i].trim());
			   arrayList.add("");
		   }
		   else {
			   // No Blank Line Break.
			   s[i] = s[i].trim();
			   if (!s[i].startsWith("#")) {
				   s[i] = BossCatStrings.replace(s[i], " ", "");	
				   s[i] = BossCatStrings.replace(s[i], ",", ", ");	
			   }
			   arrayList.add(s[i]);
		   }	   
	   }

	   s = new String[arrayList.size()];
	   for (int i = 0; i < arrayList.size(); i++) {
		   s[i] = arrayList.get(i).toString();  
	   }
	   
	    // Every line, the last included, ends with "\n".
	    StringBuffer sb = new StringBuffer("");	   
		for (int i = 0; i < s.length; i++) {	   
		     sb.append(s[i]).append("\n");
		}

	    getApplicableTextArea().setText(sb.toString());

		highlightDisplay();

		// The old caret offset is reused when it still fits, even though the text before it may
		// have changed.
		if (caretPosition >= 0 && caretPosition <= getApplicableTextArea().getText().length()) getApplicableTextArea().setCaretPosition(caretPosition);
		else getApplicableTextArea().setCaretPosition(0);	  
   }
   
   /**
    * Validate one table relationship line, reporting the first error found. 
    */   
	private boolean isParseModelPortion(String modelPortion) {
	    // Ignore Blank Lines and Comment Lines; carry on to the next line. 
		if (modelPortion.trim().equals("") || modelPortion.trim().startsWith("#")) return false;
 		
	    // Each key column array has 99 slots; slots past the names hold "", so the index of the
	    // first empty slot gives the count. More than 99 names would make the arraycopy throw.
	    String[] parentTableKeyColumns = new String[99];
	       Arrays.fill(parentTableKeyColumns, "");
	    String parentTableWhereClause = "";
	    String[] secondaryTableKeyColumns = new String[99];
	       Arrays.fill(secondaryTableKeyColumns, "");
	    String secondaryTableWhereClause = "";
	    String relationshipType;
	
	    // Get Primary Table & associated primary table key columns.
	    String s = modelPortion;
	    // Expected layout: "parent (k1,k2) [(where)] TYPE child (k1,k2) [(where)] ACTION ...", for
	    // example "s.a (id) ONE-TO-MANY s.b (a_id) DELETE CASCADE". Parsing cuts at spaces and
	    // brackets, so the parent name ends at the first space.
	    String parentTable = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();
	    String keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
	    String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ","); 
	       System.arraycopy(keyColumns, 0, parentTableKeyColumns, 0, keyColumns.length);
		    s = s.substring(s.indexOf(")")+1).trim();
		
		    //check for any where clause after the primary table
			parentTableWhereClause = "";
			if (s.startsWith("(") ){
				parentTableWhereClause = s.substring(1, s.indexOf(")"));
				s = s.substring(s.indexOf(")")+1).trim();
			}
			
	    // Parse MANY-TO-MANY, MANY-TO-ONE, ONE-TO-MANY etc.
	    relationshipType = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();
	    	String secondaryTable = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();
	    	// Get Secondary Table & associated secondary table key columns.
			keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
	    	keyColumns = BossCatStrings.getAllFields(keyColumnsString, ","); 
	        System.arraycopy(keyColumns, 0, secondaryTableKeyColumns, 0, keyColumns.length);
			s = s.substring(s.indexOf(")")+1).trim();

		    //check for any where clause after the secondary table	
			secondaryTableWhereClause = "";
			if (s.startsWith("(") ){
				secondaryTableWhereClause = s.substring(1, s.indexOf(")"));
				s = s.substring(s.indexOf(")")+1).trim();
			}
			
	  	    // Parse UPDATE SET_NULL, UPDATE NO_CHANGE, DELETE CASCADE etc. The action may end the line.
	    	String secondaryTableAction = (s.indexOf(" ") < 0 ? s : s.substring(0, s.indexOf(" "))).trim();
	        
	  	    // Null or Blank Primary Table. Too long. 
	    	if (parentTable.equals("") || parentTable.length() > 32) {
	    		// The checks run in order and stop at the first failure, showing one message that
	    		// quotes the line. Table names longer than 32 characters fail.
	    		MessageLogger.showMessage(parentFrame, "Primary table is blank or too long in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}
	    	
	  	    // Null or Blank Primary Table Column. Incorrect Number of Columns. 
	    	if (parentTableKeyColumns[0].equals("")) {
	    		MessageLogger.showMessage(parentFrame, "Primary key column is blank in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}
	    	
	    	// Column counts are the index of the first empty slot: "(a,b)" gives 2 and "(x)" gives
	    	// 1, which fails the comparison below.
	    	int primaryColumn = -1;
	    	for (int i = 0; i < parentTableKeyColumns.length; i++) {
	    		if (parentTableKeyColumns[i].equals("")) {
	    			primaryColumn = i;
	    			break;
	    		}
	    	}
	    	int secondaryColumn = -1;
	    	for (int i = 0; i < secondaryTableKeyColumns.length; i++) {
	    		if (secondaryTableKeyColumns[i].equals("")) {
	    			secondaryColumn = i;
	    			break;
	    		}
	    	}
	    	
	    	if (primaryColumn != secondaryColumn) {
	    		MessageLogger.showMessage(parentFrame, "The number of primary key columns is not equal to the number of secondary key columns in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}

	    	// Null or Blank Secondary Table. Too long. 
	    	if (secondaryTable.equals("") || secondaryTable.length() > 32) {
	    		MessageLogger.showMessage(parentFrame, "Secondary table is blank or too long in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}
	    	
	    	// Invalid Relationship Type.
	    	if (!TableRelationshipsConstants.isValidTableRelationship(relationshipType.toUpperCase())) {
	    		MessageLogger.showMessage(parentFrame, "Invalid relationship type in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;
	    	}

	    	// Invalid Secondary Table Action.
	    	if (!secondaryTableAction.toUpperCase().equals("UPDATE") && !secondaryTableAction.toUpperCase().equals("DELETE")) {
	    		// Only UPDATE or DELETE, in any case, may follow the second table; "DELETE
	    		// CASCADE" passes on its first word.
	    		MessageLogger.showMessage(parentFrame, "Invalid secondary table action '" + secondaryTableAction + "' in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;	    	    
	    	}

	    	// Invalid Primary Table Where Clause.
	    	if (parentTableWhereClause.toUpperCase().toUpperCase().startsWith("WHERE ")) {
	    		// Where clauses are written without the keyword, for example "(status = 1)"; a
	    		// clause that starts with "WHERE " is refused.
	    		MessageLogger.showMessage(parentFrame, "Primary table where clause should not start with 'WHERE ' in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;	    	    
	    	}

	    	// Invalid Secondary Table Where Clause.
	    	if (secondaryTableWhereClause.toUpperCase().startsWith("WHERE ")) {
	    		MessageLogger.showMessage(parentFrame, "Secondary table where clause should not start with 'WHERE ' in line :- \n\n" + modelPortion.trim(), "Invalid Line In Table Relationships File", JOptionPane.ERROR_MESSAGE);
	    		return false;	    	    
	    	}
	    	
	        for (int i = 0; i < parentTableKeyColumns.length; i++) {
	        	if (parentTableKeyColumns[i].equals("")) break;
	        }
	        
	        for (int i = 0; i < secondaryTableKeyColumns.length; i++) {
	        	if (secondaryTableKeyColumns[i].equals("")) break;
	        }
	        
	        return true;
	}

	/**
	 * Turns each valid relationships line into a pair of entries for key columns whose names
	 * differ, ignoring case. "s.a (id) ONE-TO-MANY s.b (a_id) DELETE" gives "s.a.id, s.b.a_id",
	 * while "(id)" paired with "(id)" gives nothing. Returns "" when the file is missing,
	 * unreadable or not writable.
	 */
	private String updateFromDatabaseModelAction() {
		String databaseModelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(parentFrame);
		File databaseModelFile = new File(databaseModelFileName);
		if (!databaseModelFile.exists() || !databaseModelFile.canRead() || !databaseModelFile.canWrite()) return "";

		String[] modelLines = BossCatReadFile.readWholeFileIntoStringArray(databaseModelFileName);
		StringBuffer returnStringBuffer = new StringBuffer("");
		for (int i = 0; i < modelLines.length; i++) {
		    // Ignore Blank Lines and Comment Lines; carry on to the next line. 
			if (modelLines[i].trim().startsWith("#") ||
				modelLines[i].trim().startsWith("//") ||
				modelLines[i].trim().startsWith("--") ||
				modelLines[i].trim().equals("")) continue;

			// Invalid lines are skipped after isParseModelPortion has shown its message, one
			// dialog per bad line.
			if (isParseModelPortion(modelLines[i]) == false) continue;
		   	
		    String[] parentTableKeyColumns = new String[99];
		    	Arrays.fill(parentTableKeyColumns, "");
		    String[] secondaryTableKeyColumns = new String[99];
	    		Arrays.fill(secondaryTableKeyColumns, "");

		    // Get Primary Table & associated primary table key columns.
	    	String s = modelLines[i].trim();	    	
		    String primarySchemaAndTable = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();
			String keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
		    String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ","); 
		    for (int j = 0; j < keyColumns.length; j++) {
		        parentTableKeyColumns[j] = keyColumns[j];
		    }
		    s = s.substring(s.indexOf(")")+1).trim();

		    // Remove optional Table Where clause.
		    if (s.startsWith("(")) {
		    	s = s.substring(s.indexOf(")")+1).trim(); 
		    }
		    
		    // Parse MANY-TO-MANY, MANY-TO-ONE, ONE-TO-MANY etc.
		    s = s.substring(s.indexOf(" ")).trim();
		    // The substring above dropped the relationship type word, which the pairs do not
		    // record; this takes the second table's name.
		    String secondarySchemaAndTable = s.substring(0, s.indexOf(" ")).trim();
		    s = s.substring(s.indexOf(" ")).trim();

		    // Get Secondary Table & associated secondary table key columns.
			keyColumnsString = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
		    keyColumns = BossCatStrings.getAllFields(keyColumnsString, ","); 
		    for (int j = 0; j < keyColumns.length; j++) {
		        secondaryTableKeyColumns[j] = keyColumns[j];
		    }
			s = s.substring(s.indexOf(")")+1).trim();

		    //check for and ignore where clause after the secondary table
		    if (s.startsWith("(")) {
		    	s = s.substring(s.indexOf(")")+1).trim();
		    }

				// Key columns are paired by position, first with first.
				for (int j = 0; j < parentTableKeyColumns.length; j++) {
					if (!parentTableKeyColumns[j].equals("") && !parentTableKeyColumns[j].trim().toLowerCase().equals(secondaryTableKeyColumns[j].trim().toLowerCase())) {
						returnStringBuffer.append(primarySchemaAndTable + "." + parentTableKeyColumns[j] + ", " + secondarySchemaAndTable + "." + secondaryTableKeyColumns[j].trim() + "\n");}
				}
		}
	    
		return returnStringBuffer.toString();
	}

    /**
     * The apply button's foreground colour serves as the state test: when it is the dark green,
     * nothing reloads. Otherwise the rows are reloaded, the first row is selected and the filter
     * colours are updated.
     */
    public void applyObjectFilterAction() {
		if (dsbFiltersPanel.applySchemaNameFilterButton.getForeground() == SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR) return;
		columnsViewSchemaInconsistenciesJListJTable.setData(populateColumnsJListJTable(false), columnTitles);
  	    SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(columnsViewSchemaInconsistenciesJListJTable);	

		if (columnsViewSchemaInconsistenciesJListJTable.getRowCount() > 0) columnsViewSchemaInconsistenciesJListJTable.addRowSelectionInterval(0, 0);

   		 dsbFiltersPanel.setAllFilterColours();
		 dsbFiltersPanel.schemaNameFilterTextField.requestFocus();
    }
	
    /**
     * Does nothing when the filters are already at their factory values; otherwise resets them and
     * reloads all the rows.
     */
    public void clearObjectFilterAction() {
		if (dsbFiltersPanel.isAtFactoryValues()) return;

		dsbFiltersPanel.resetToFactoryValues();

		columnsViewSchemaInconsistenciesJListJTable.setData(populateColumnsJListJTable(false), columnTitles);
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(columnsViewSchemaInconsistenciesJListJTable);
			
		if (columnsViewSchemaInconsistenciesJListJTable.getRowCount() > 0) columnsViewSchemaInconsistenciesJListJTable.addRowSelectionInterval(0, 0);

		dsbFiltersPanel.setAllFilterColours();
   		dsbFiltersPanel.schemaNameFilterTextField.requestFocus();
    }

	/**
	* Re-render and repaint all tables.
	*/
	public void updateStateOfAllJTables() {
		columnsViewSchemaInconsistenciesJListJTable.renderJTable();
		columnsViewSchemaInconsistenciesJListJTable.repaint();

		tablesWithIdenticalStructureJTable.renderJTable();
		tablesWithIdenticalStructureJTable.repaint();

		tablesWithSamePrimaryKeyJTable.renderJTable();
		tablesWithSamePrimaryKeyJTable.repaint();

		tablesWithSameColumnNameJTable.renderJTable();
		tablesWithSameColumnNameJTable.repaint();

        // Database Model Summary
        databaseModelSummaryJTable.renderJTable();
        databaseModelSummaryJTable.repaint();

		abbreviatedTableEntriesInDatabaseModelJTable.renderJTable();
		abbreviatedTableEntriesInDatabaseModelJTable.repaint();

		otherTableDetailsJTable.renderJTable();
		otherTableDetailsJTable.repaint();
	}

	/**
	* Visual updates to ensure all relevant JMenuItems are correctly enabled/disabled.
	*/
	private void updateEditMenuUndoRedoMenuItems() {
		// Undo and Undo All share canUndo, Redo and Redo All share canRedo, and Initialise Undo
		// needs either.
		undoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo());
		redoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canRedo());

		undoAllMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo());
		redoAllMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canRedo());

		initialiseUndoMenuItem.setEnabled(getApplicableTextArea().getUndoManager().canUndo() || getApplicableTextArea().getUndoManager().canRedo());
	}
	
	private FindDuplicatesTextArea getApplicableTextArea() {
		return columnNameEquivalentsTextArea;
    }

	
	/**
	 * Rebuilds the default entries section. Rows are grouped by column name, or by schema and
	 * column when schemas are kept apart, and each group becomes one equivalence set. The TreeMap
	 * sorts the groups by key, so the section comes out in alphabetical order.
	 */
	private void refreshDefaultEntriesBasedOnIdenticalColumnNamesSectionAction(boolean isAskAboutMultipleSchemas) {

		// Populate passes false because it has already asked this question.
		if(isAskAboutMultipleSchemas) {
		if(isDoMultipleSchemasExist()) {

			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(
					this,
					"Multiple schemas exist. Do you want to keep them separated ?",
					"Keep Different Schemas Separated ?",
					JOptionPane.YES_NO_CANCEL_OPTION);

			if(optionChosen==JOptionPane.YES_OPTION) {
				isKeepDifferentSchemasSeparate   = true;
			}
			else if (optionChosen==JOptionPane.NO_OPTION) {
				isKeepDifferentSchemasSeparate   = false;
			}
			else {
				return;
			}
		}
		}

		TreeMap<String,String> treeMap = new TreeMap<String,String>();

		if(!isKeepDifferentSchemasSeparate) {
			for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {
				parentFrame.setCurrentProcessNumber(i);
				String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,0).toString().trim();
				String table  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,1).toString().trim();
				String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,2).toString().trim();
				// Grouping is case-sensitive, so "ID" and "id" form separate sets. A column id in
				// s.a and s.b gives "s.a.id, s.b.id".
				if(treeMap.containsKey(column)) {
					String s = treeMap.get(column);
					s += ", " + schema + "." + table + "." + column;
					treeMap.remove(column);
					treeMap.put(column,s);
				}
				else {
					String s = schema + "." + table + "." + column;
					treeMap.put(column,s);
				}

			}
		}
		else {
			for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {
				parentFrame.setCurrentProcessNumber(i);
				String schema = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,0).toString().trim();
				String table  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,1).toString().trim();
				String column = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i,2).toString().trim();
				// Keys here are "schema.column", so the same column name in two schemas gives two
				// sets.
				if(treeMap.containsKey(schema + "." + column)) {
					String s = treeMap.get(schema + "." + column);
					s += ", " + schema + "." + table + "." + column;
					treeMap.remove(schema + "." + column);
					treeMap.put(schema + "." + column,s);
				}
				else {
					String s = schema + "." + table + "." + column;
					treeMap.put(schema + "." + column,s);
				}

			}

		}
		// Progress jumps to nearly the end once grouping is done.
		parentFrame.setCurrentProcessNumber(parentFrame.getCurrentProcessTotal() - 1);
		StringBuffer sb = new StringBuffer("");
		sb.append("#" + "\n");
		sb.append("#    Default Entries Based On Identical Column Names" + "\n");
		sb.append("#    -----------------------------------------------" + "\n");
		Iterator<Map.Entry<String,String>> i = treeMap.entrySet().iterator();
		String lastSchema = "";
		while(i.hasNext()) {
			Map.Entry<String,String> entry = i.next();
			String key = entry.getKey();
			String value = entry.getValue();
			if(key.indexOf(".")>=0) {
				key = key.substring(key.indexOf(".")+1);
			}
			String schema = value.substring(0,value.indexOf("."));
			// In separate mode a schema sub-header comes before each new schema. The keys sort by
			// schema first, so each schema header appears once.
			if(!schema.equals(lastSchema) && isKeepDifferentSchemasSeparate) {
				// The dashes under "Schema" are padded to the length of the schema name.
				sb.append("\n\n#\n#    Schema : " + schema + "\n#    ------" + "   " + BossCatStrings.rPad("",schema.length(),"-") + "\n\n");
			}
			// Three entries per line, continued with a trailing backslash
			String[] s = BossCatStrings.getAllFields(value, ",");
			// Four entries become "s.a.id, s.b.id, s.c.id,\" and then "s.d.id": every line of a
			// set except the last ends with ",\".
			for(int j = 0; j<s.length; j+=3) {
				String ss = s[j].trim();
				if(j+1 < s.length) {
					ss += "," + s[j+1];
				}
				if(j+2 < s.length) {
					ss += "," + s[j+2];
				}
				if(j+3 < s.length) {
					ss += ",\\";
				}
				sb.append(ss + "\n");
			}
			sb.append("\n");
			lastSchema = schema;
		}
		parentFrame.setCurrentProcessNumber(parentFrame.getCurrentProcessTotal());
		// The insert position is taken before the removal: the offset of the "#" line before the
		// old header, or the end of the text when there is no header.
		int insertAtPosition = getInsertAtDefaultEntriesBasedOnIdenticalColumnNamesIndex();

		// The removal drops the old section and keeps the custom section that follows it.
		removeDefaultEntriesBasedOnIdenticalColumnNamesSectionAction();

		String s = columnNameEquivalentsTextArea.getText();

		// The removal kept the "Your Custom Entries" section after the rebuilt one; a fresh header
		// is appended only when the text has none.
		s = s.substring(0,insertAtPosition) + "\n\n" + sb.toString() + s.substring(insertAtPosition) + (s.contains("#    Your Custom Entries") ? "" : "#\n" + "#    Your Custom Entries" + "\n" + "#    -------------------" + "\n\n");  
		columnNameEquivalentsTextArea.setText(s);
		// When the removal took out the old header, its highlight reported the section as missing,
		// so schemaCenterFileErrors is above zero and this tidy returns at once; the listeners
		// call tidyDisplayAction again after the highlight below.
		tidyDisplayAction();
		highlightDisplay();

		// The caret goes to the start of the rebuilt section.
		columnNameEquivalentsTextArea.setCaretPosition(insertAtPosition);

	}


	
	/**
	 * Rebuilds the imported and exported keys section. For each table in the filtered rows it asks
	 * the connector for the imported keys, then the exported keys, and writes one "local, other"
	 * line per key column. A cancel returns before the text is touched.
	 */
	private void refreshDatabaseImportedExportedKeysSectionAction() {

		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
		parentFrame.setCurrentProcessPhase("Determining Imported Keys ...");

		String schemaLines = "\n#\n#    Imported And Exported Keys\n";
		schemaLines += "#    --------------------------\n\n";

		for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {

			if(parentFrame.isProcessCancelledByUser()) {
				return;
			}

			parentFrame.setCurrentProcessNumber(i);

			String lSchemaName = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
			String lTableName  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();

			parentFrame.setProcessCancelledByUser(false);

			// For imported keys, the local side comes from indices 5 to 7 of each row and the
			// other side from indices 1 to 3.
			String[][] importedKeys = parentFrame.databaseConnector.getListOfImportedKeys(lSchemaName, lTableName);

			String localSchema   = "";
			String localTable    = "";
			String localColumn   = "";
			String otherSchema   = "";
			String otherTable    = "";
			String otherColumn   = "";


			for(int jj = 0; importedKeys!=null && jj<importedKeys.length; jj++) {

				localSchema   = importedKeys[jj][5];
				localTable    = importedKeys[jj][6];
				localColumn   = importedKeys[jj][7];

				otherSchema   = importedKeys[jj][1];
				otherTable    = importedKeys[jj][2];
				otherColumn   = importedKeys[jj][3];

				schemaLines += localSchema + "." + localTable + "." + localColumn + ", " + otherSchema + "." + otherTable + "." + otherColumn + "\n";

			}
			// Skip the remaining rows of the same table
			for(int ii = i+1; ii<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); ii++) {
				if(!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 0).toString().equals(lSchemaName) ||
						!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 1).toString().equals(lTableName)) {
					i = ii-1;
					break;
				}
				i = ii;
			}
		}

		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
		parentFrame.setCurrentProcessPhase("Determining Exported Keys ...");

		for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {

			if(parentFrame.isProcessCancelledByUser()) {
				return;
			}

			parentFrame.setCurrentProcessNumber(i);

			String lSchemaName = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
			String lTableName  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();

			parentFrame.setProcessCancelledByUser(false);

			String[][] exportedKeys = parentFrame.databaseConnector.getListOfExportedKeys(lSchemaName, lTableName);

			String localSchema         = "";
			String localTable          = "";
			String otherSchema         = "";
			String otherTable          = "";
			String localColumn         = "";
			String otherColumn         = "";


			for(int jj = 0; exportedKeys!=null && jj<exportedKeys.length; jj++) {

				// For exported keys the sides are swapped: local from indices 1 to 3, other from
				// indices 5 to 7.
				otherSchema   = exportedKeys[jj][5];
				otherTable    = exportedKeys[jj][6];
				otherColumn   = exportedKeys[jj][7];

				localSchema   = exportedKeys[jj][1];
				localTable    = exportedKeys[jj][2];
				localColumn   = exportedKeys[jj][3];

				schemaLines += localSchema + "." + localTable + "." + localColumn + ", " + otherSchema + "." + otherTable + "." + otherColumn + "\n";

			}
			// Same skip as in the imported pass. With rows (s,a), (s,a), (s,b), i becomes 1 after
			// table a and the loop increment moves it to 2, so each table is queried once. This
			// relies on the rows of a table being adjacent.
			for(int ii = i+1; ii<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); ii++) {
				if(!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 0).toString().equals(lSchemaName) ||
						!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 1).toString().equals(lTableName)) {
					i = ii-1;
					break;
				}
				i = ii;
			}
		}


		// The section always ends with a blank line.
		if (!schemaLines.endsWith("\n\n")) {
			schemaLines += "\n\n";
		}

		// The insert position is taken before the removal: the offset of the "#" line before the
		// old header, or the end of the text when there is no header.
		int insertAtImportedKeysPosition = getInsertAtImportedKeysIndex();

		// Removes the old section and keeps the following sections.
		removeEntriesDerivedFromDatabaseImportedKeysSectionAction();

		String t1 = columnNameEquivalentsTextArea.getText();

		t1 = t1.substring(0, insertAtImportedKeysPosition) + "\n\n" + schemaLines + t1.substring(insertAtImportedKeysPosition);
		columnNameEquivalentsTextArea.setText(t1);
		// As in the default entries refresh, when the old header was removed this tidy follows a
		// highlight that found errors and returns at once; the listeners tidy again afterwards.
		tidyDisplayAction();
		highlightDisplay();
		
		columnNameEquivalentsTextArea.setCaretPosition(insertAtImportedKeysPosition);

	}


	/**
	 * Fills importedKeysHashSet and exportedKeysHashSet with both endpoints of every key of every
	 * table, walking the tables the same way as the section refresh. The sets only grow, and they
	 * are used only to colour entries in highlightDisplay.
	 */
	private void formListOfImportedAndExportedKeys() {

		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
		parentFrame.setCurrentProcessPhase("Determining Imported Keys ...");


		for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {

			if(parentFrame.isProcessCancelledByUser()) {
				return;
			}

			// The total is reset on every pass, so the progress bar stays sized to the row count.
			parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
			parentFrame.setCurrentProcessNumber(i);

			String lSchemaName = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
			String lTableName  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();

			parentFrame.setProcessCancelledByUser(false);

			String[][] importedKeys = parentFrame.databaseConnector.getListOfImportedKeys(lSchemaName, lTableName);

			String localSchema   = "";
			String localTable    = "";
			String localColumn   = "";
			String otherSchema   = "";
			String otherTable    = "";
			String otherColumn   = "";


			for(int jj = 0; importedKeys!=null && jj<importedKeys.length; jj++) {

				localSchema   = importedKeys[jj][5];
				localTable    = importedKeys[jj][6];
				localColumn   = importedKeys[jj][7];

				otherSchema   = importedKeys[jj][1];
				otherTable    = importedKeys[jj][2];
				otherColumn   = importedKeys[jj][3];

				importedKeysHashSet.add(localSchema + "." + localTable + "." + localColumn);
				importedKeysHashSet.add(otherSchema + "." + otherTable + "." + otherColumn);
			}
			for(int ii = i+1; ii<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); ii++) {
				if(!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 0).toString().equals(lSchemaName) ||
						!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 1).toString().equals(lTableName)) {
					i = ii-1;
					break;
				}
				i = ii;
			}
		}


		parentFrame.setProcessCancelledByUser(false);
		parentFrame.setCurrentProcessNumber(1);
		parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
		parentFrame.setCurrentProcessPhase("Determining Exported Keys ...");

		for(int i = 0; i<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); i++) {

			if(parentFrame.isProcessCancelledByUser()) {
				return;
			}

			parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJListJTable.getRowCount());
			parentFrame.setCurrentProcessNumber(i);

			String lSchemaName = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 0).toString();
			String lTableName  = columnsViewSchemaInconsistenciesJListJTable.getValueAt(i, 1).toString();

			parentFrame.setProcessCancelledByUser(false);

			String[][] exportedKeys = parentFrame.databaseConnector.getListOfExportedKeys(lSchemaName, lTableName);

			String localSchema         = "";
			String localTable          = "";
			String otherSchema         = "";
			String otherTable          = "";
			String localColumn         = "";
			String otherColumn         = "";


			for(int jj = 0; exportedKeys!=null && jj<exportedKeys.length; jj++) {

				otherSchema   = exportedKeys[jj][5];
				otherTable    = exportedKeys[jj][6];
				otherColumn   = exportedKeys[jj][7];

				localSchema   = exportedKeys[jj][1];
				localTable    = exportedKeys[jj][2];
				localColumn   = exportedKeys[jj][3];

				exportedKeysHashSet.add(localSchema + "." + localTable + "." + localColumn);
				exportedKeysHashSet.add(otherSchema + "." + otherTable + "." +  otherColumn);

			}
			for(int ii = i+1; ii<columnsViewSchemaInconsistenciesJListJTable.getRowCount(); ii++) {
				if(!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 0).toString().equals(lSchemaName) ||
						!columnsViewSchemaInconsistenciesJListJTable.getValueAt(ii, 1).toString().equals(lTableName)) {
					i = ii-1;
					break;
				}
				i = ii;
			}
		}

	}


	/**
	 * Builds the model section from a two-line header, a "#" line and the pairs from
	 * updateFromDatabaseModelAction, then inserts it where the model section belongs.
	 */
	private void refreshEntriesDerivedFromDatabaseModelSectionAction() {

		StringBuffer modifiedTextPaneContentsStringBuffer = new StringBuffer("");

		String updateFromModel = updateFromDatabaseModelAction();

		String s = columnNameEquivalentsTextArea.getText();

		modifiedTextPaneContentsStringBuffer.append("#    Entries Derived From Database Model" + "\n");
		modifiedTextPaneContentsStringBuffer.append("#    -----------------------------------" + "\n");
		modifiedTextPaneContentsStringBuffer.append("#" + "\n");
		// An empty pairs result still produces the header and a blank line.
		modifiedTextPaneContentsStringBuffer.append(updateFromModel + "\n");

		int insertModelEntriesAt = getInsertAtEntriesDerivedFromDatabaseModelIndex();

		removeEntriesDerivedFromDatabaseModelIndexSectionAction();

		s = s.substring(0,insertModelEntriesAt) + modifiedTextPaneContentsStringBuffer.toString() + s.substring(insertModelEntriesAt);
		columnNameEquivalentsTextArea.setText(s);
		tidyDisplayAction();
		highlightDisplay();

		columnNameEquivalentsTextArea.setCaretPosition(insertModelEntriesAt);

	}


	/**
	 * Uses the same offset rule as getInsertAtDefaultEntriesBasedOnIdenticalColumnNamesIndex, for
	 * the model section header: the offset of the line before the header, or the end of the text
	 * when there is no header.
	 */
	private int getInsertAtEntriesDerivedFromDatabaseModelIndex() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		int position = 0;
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#    Entries Derived From Database Model")) {
				return position-lines[i-1].length()-1;
			}
			position += (lines[i].length() + 1);
		}
		return (Math.max(0, s.endsWith("\n") ? s.length()-1 : s.length()));
	}


	/**
	 * Drops the model section, from the "#" line before its header up to but not including the "#"
	 * line before the default entries header, which must match exactly, with no surrounding white
	 * space. Kept lines are trimmed, each ending in "\n". When no default header follows, only the
	 * final line survives after the "#" line.
	 */
	private void removeEntriesDerivedFromDatabaseModelIndexSectionAction() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		ArrayList<String> arrayList = new ArrayList<String>();
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#") && i+1 < lines.length && lines[i+1].trim().equals("#    Entries Derived From Database Model")) {
				for(int j = i; j<lines.length-1; j++) {
					if(lines[j].startsWith("#") &&
							lines[j+1].equals("#    Default Entries Based On Identical Column Names")) {
						i = j;
						arrayList.add(lines[j].trim());
						break;
					}
					else {
						i = j;
					}
				}
				for(int k = i+1; k<lines.length; k++) {
					arrayList.add(lines[k].trim());
				}
				break;
			}
			else {
				arrayList.add(lines[i].trim());
			}
		}

		StringBuffer sb = new StringBuffer("");
		for(int i = 0; i<arrayList.size(); i++) {
			sb.append(arrayList.get(i) + "\n");
		}

		columnNameEquivalentsTextArea.setText(sb.toString());
		highlightDisplay();

	}


	/**
	 * Uses the same offset rule, for the imported and exported keys header: "#\n#    Imported And
	 * Exported Keys" gives 0, the start of the "#" line.
	 */
	private int getInsertAtImportedKeysIndex() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		int position = 0;
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#    Imported And Exported Keys")) {
				return position-lines[i-1].length()-1;
			}
			position += (lines[i].length() + 1);
		}
		return (Math.max(0, s.endsWith("\n") ? s.length()-1 : s.length()));
	}


	/**
	 * Drops the imported keys section, from its "#" line to just before the next section's "#"
	 * line, and keeps everything else trimmed, one "\n" per line.
	 */
	private void removeEntriesDerivedFromDatabaseImportedKeysSectionAction() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		ArrayList<String> arrayList = new ArrayList<String>();
		for(int i = 0; i<lines.length; i++) {

			if(lines[i].trim().equals("#") && i+1 < lines.length && lines[i+1].trim().equals("#    Imported And Exported Keys")) {

				for(int j = i; j<lines.length-1; j++) {

					// In this module the imported-keys section ends at the model section.
					// Otherwise it ends at the default entries section, or at the custom entries
					// section when that comes first. Whichever matching header comes first ends it.
					if(parentFrame.systemCalledByModuleName.equals("Database Table Relationships Bugs") &&
							lines[j].startsWith("#") && lines[j+1].equals("#    Entries Derived From Database Model")) {
						i = j;
						arrayList.add(lines[j].trim());
						break;
					}
					else 
						if(lines[j].startsWith("#") && (lines[j+1].equals("#    Default Entries Based On Identical Column Names") || lines[j+1].trim().equals("#    Your Custom Entries"))) {
							i = j;
							arrayList.add(lines[j].trim());
							break;
						}
						else {
							i = j;
						}
				}
				// Lines from the next section's "#" line onward are copied after it; with no later
				// header, only the final line is kept.
				for(int k = i+1; k<lines.length; k++) {
					arrayList.add(lines[k].trim());
				}
				break;
			}
			else {
				arrayList.add(lines[i].trim());
			}
		}

		StringBuffer sb = new StringBuffer("");
		for(int i = 0; i<arrayList.size(); i++) {
			sb.append(arrayList.get(i) + "\n");
		}

		columnNameEquivalentsTextArea.setText(sb.toString());
		highlightDisplay();

	}

	/**
	 * Returns the offset of the "#" line just before the header, counting one separator character
	 * per line. Example: for "a\n#\n#    Default ..." the header is line 2, so 4 - 1 - 1 = 2. The
	 * header must not be the first line. When it is missing, the result is length-1 when the text
	 * ends with a newline, else length, so the last line is not split; 0 for empty text.
	 */
	private int getInsertAtDefaultEntriesBasedOnIdenticalColumnNamesIndex() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		int position = 0;
		for(int i = 0; i<lines.length; i++) {
			// The header is matched on the trimmed line, but the position counts the untrimmed
			// line lengths.
			if(lines[i].trim().equals("#    Default Entries Based On Identical Column Names")) {
				return position-lines[i-1].length()-1;
			}
			position += (lines[i].length() + 1);
		}
		return (Math.max(0, s.endsWith("\n") ? s.length()-1 : s.length()));
	}


	/**
	 * Keeps only the lines before the "#" line that opens the section, and the "Your Custom
	 * Entries" section from its "#" line on; the lines between are dropped. Every kept line is
	 * trimmed and ends with "\n", so indentation and "\r\n" endings are lost even when the header
	 * is absent.
	 */
	private void removeDefaultEntriesBasedOnIdenticalColumnNamesSectionAction() {

		String s = columnNameEquivalentsTextArea.getText();

		String[] lines = BossCatStrings.getAllFields(s, "\r\n");

		ArrayList<String> arrayList = new ArrayList<String>();
		for(int i = 0; i<lines.length; i++) {
			if(lines[i].trim().equals("#") && i+1 < lines.length && lines[i+1].trim().equals("#    Default Entries Based On Identical Column Names")) {
				// The custom section that follows is kept, from its "#" line on.
				for(int j = i; j<lines.length-1; j++) {
					if(lines[j].trim().equals("#") && lines[j+1].trim().equals("#    Your Custom Entries")) {
						for(int k = j; k<lines.length; k++) {
							arrayList.add(lines[k].trim());
						}
						break;
					}
				}
				// Setting i to the length and breaking both end the outer scan, so no line after
				// the section is added twice.
				i = lines.length;
				break;
			}
			else {
				arrayList.add(lines[i].trim());
			}
		}

		StringBuffer sb = new StringBuffer("");
		for(int i = 0; i<arrayList.size(); i++) {
			sb.append(arrayList.get(i) + "\n");
		}

		columnNameEquivalentsTextArea.setText(sb.toString());
		highlightDisplay();

	}
}
