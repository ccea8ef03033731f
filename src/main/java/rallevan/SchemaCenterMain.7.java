package rallevan;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import com.cydario.ui.systempreferences.SystemPreferences;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class SchemaCenterMain extends FindDuplicatesJDialog {

	private final FindDuplicatesTextArea columnNameEquivalentsTextArea;
	private JScrollPane tablesWithSameStructureScrollPane;
	private JScrollPane tablesWithSamePrimaryKeyScrollPane;
	private JScrollPane tablesWithSameColumnNameScrollPane;
	private JScrollPane databaseModelSummaryScrollPane;
	private JScrollPane abbreviatedTableEntriesInDatabaseModelScrollPane;
	private JScrollPane otherTableDetailsScrollPane;
	private FindDuplicatesPlainJListJTable tablesWithIdenticalStructureJTable;
	private FindDuplicatesPlainJListJTable tablesWithSamePrimaryKeyJTable;
	private FindDuplicatesPlainJListJTable tablesWithSameColumnNameJTable;
	private FindDuplicatesPlainJListJTable databaseModelSummaryJTable;
	private FindDuplicatesPlainJListJTable abbreviatedTableEntriesInDatabaseModelJTable;
	private FindDuplicatesPlainJListJTable otherTableDetailsJTable;	
	
	

	/**
	 * Returns the comma-, space- or newline-delimited entry under the caret in the column-name
	 * equivalents text, or "" when there is none.
	 */
	private String getCurrentEntryCaretIsOn() {
		int caretPosition =  columnNameEquivalentsTextArea.getCaretPosition();
        
        String s =columnNameEquivalentsTextArea.getText();
        // A caret at the very end of the text (position == length) has no character under it, so
        // it counts as no entry; this also keeps the charAt calls below in range.
        if (s == null|| s.length() == 0 || caretPosition >= s.length()) {
        	return "";
        }

        // A caret resting on a separator is between entries, not inside one.
        if (s.charAt(caretPosition) == ' ' ||s.charAt(caretPosition) == ',' ||s.charAt(caretPosition) == '\\' || s.charAt(caretPosition) == '\n') {
        	return  "";
        }
        
        while (caretPosition > 0 && s.charAt(caretPosition) != '\n' && s.charAt(caretPosition) !=' ') caretPosition--;
        // Steps past the separator the loop stopped on.
        caretPosition++;             
        String t = s.substring(caretPosition); 
        // Ends the entry at the nearest separator. For "abc, d\n", newline is at 6, comma at 3 and
        // space at 4, so the result is "abc".
        t =  t.substring(0, Math.max(0, Math.min(t.indexOf("\n"), Math.min(t.indexOf(","), t.indexOf(" ")) ) ));
        
        
        return  t; 
	}

	
	
	/**
	 * Every table is sized from the same-structure pane's width, not from its own pane's width.
	 */
	private void resizeTableColumns() {
		tablesWithIdenticalStructureJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		tablesWithSamePrimaryKeyJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		tablesWithSameColumnNameJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		databaseModelSummaryJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		abbreviatedTableEntriesInDatabaseModelJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth() - 30);
		// The details table has two columns that split that width evenly.
		otherTableDetailsJTable.getColumnModel().getColumn(0).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth()/2);
		otherTableDetailsJTable.getColumnModel().getColumn(1).setPreferredWidth(tablesWithSameStructureScrollPane.getWidth()/2);
		
	}
	
	/**
	 * Each title shows the table's row count, so call this again whenever table contents change.
	 * Titles are bold at the label font size from SystemPreferences, in the foreground colour of a
	 * new FindDuplicatesJLabel.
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

}
