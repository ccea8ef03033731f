package rallevan;

import com.cydario.bosscat.BossCatSleep;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.TreeSet;

public class SchemaCenterMain extends FindDuplicatesJDialog {
	
	// Column name equivalents tab components.
	private String originalColumnNameEquivalentsTextAreaText = "";
	private final FindDuplicatesTextArea columnNameEquivalentsTextArea;
	private FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJListJTable;
	private FindDuplicatesJFrame parentFrame;
	private FindDuplicatesJTabbedPane tabbedPane;
	
	// Other column name equivalents tab attributes.
	private boolean isInDelay = false;
	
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
			
			if ( keyEvent.getKeyCode() == KeyEvent.VK_PERIOD ) {
				// The options popup for period.
				String objectAtCursor = getOjectAtCursor(columnNameEquivalentsTextArea.getCaretPosition());
				
				// A period after white space or on a '#' line gets no options.
				if (objectAtCursor.trim().equals("")) { return; }
				
				String[] options = getOptionsForObjectAtCursor(objectAtCursor);
				if ( options == null || options.length == 0 ) { return; }
				
				new MenuOptionsDialog( parentFrame, columnNameEquivalentsTextArea, options, getMousePosition() );
				
				// An empty returnValue means no option was chosen.
				if ( MenuOptionsDialog.returnValue.equals("") ) { return; }
				// Keep the caret so it can be put back after the inserted option. A caret of 7
				// plus "orders" gives 13.
				int caretPosition = columnNameEquivalentsTextArea.getCaretPosition();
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
				isInDelay = true;
				// Each key sets isInDelay. The thread clears it, sleeps two seconds, and
				// highlights only if it is still clear.
				Thread delayThread = new Thread() {
					@Override
					public synchronized void run() {
						isInDelay = false;
						BossCatSleep.sleep( 2000L );
						if ( ! isInDelay ) { highlightDisplay(); }
					}
				};
				delayThread.start();
			}
			
			// The " *" marker tracks only whether the text differs from the original.
			if ( ! originalColumnNameEquivalentsTextAreaText.equals( columnNameEquivalentsTextArea.getText() ) ) {
				// Title ends with " *"?  Append if not.
				if ( ! tabbedPane.getTitleAt(0).endsWith(" *") ) { tabbedPane.setTitleAt(0, tabbedPane.getTitleAt(0) + " *" ); }
			} else {
				// No longer modified?  Remove the " *".
				if ( tabbedPane.getTitleAt(0).endsWith(" *") ) { tabbedPane.setTitleAt(0, tabbedPane.getTitleAt(0).substring(0, tabbedPane.getTitleAt(0).length() - 2)); }
			}
			updateEditMenuUndoRedoMenuItems();
			
		}
		
		@Override
		public void keyTyped(KeyEvent keyEvent) { return; }
		
		private String[] getOptionsForObjectAtCursor ( String objectAtCursor ) {
			// The TreeSet sorts the options and drops duplicate names.
			TreeSet<String> treeSet = new TreeSet<String>();
			
			// With no dot, every table name from column 1 is offered. With "schema.table", only
			// the column-2 names of rows whose columns 0 and 1 match are offered, split at the
			// first dot.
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
		
		private String getOjectAtCursor (int caretPosition) {

			String s = columnNameEquivalentsTextArea.getText();
			int i = 0;
			// Lines starting with '#' are comments and get no options.
			for ( i = caretPosition - 1; i >= 0; i-- ) {
				if ( i == 0 && s.charAt(i) == '#' ) { return ""; }
				// Step past the newline to test the first character of the caret's line.
				if ( s.charAt(i) == '\n' )          { i++; if ( s.charAt(i) == '#' ) { return ""; } break; }
			}
			// Find the start of the word before the cursor.
			for ( i = caretPosition - 1; i > 0; i-- ) {
				if ( s.charAt(i) == ' ' || s.charAt(i) == '\t' || s.charAt(i) == ',' || s.charAt(i) == '\n' ) { i++; break; }
			}
			// The caret sits just after the typed period, so the word excludes it. For example,
			// with the text "a, dbo." and the caret at 7, i stops at 3 and the method returns
			// "dbo".
			return s.substring( i, caretPosition - 1 );
			
		}
		
	}
}
