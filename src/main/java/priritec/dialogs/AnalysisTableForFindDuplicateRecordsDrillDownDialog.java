/*
 * Shows a copy of the match criteria centre's analysisJTable in a "Table Drill Down" dialog and
 * writes edits back on OK. The constructor snapshots every cell into an array, builds a new table
 * with the parent's column titles, sizes the dialog to the parent and shows it. OK copies each
 * cell back to the same row and column of the parent table and reapplies column widths; Cancel and
 * the window close button only dispose, discarding any changes.
 */
package priritec.dialogs;

import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainAnalysisJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class AnalysisTableForFindDuplicateRecordsDrillDownDialog extends FindDuplicatesJDialog
{
	/**
	 * Dialog's own table, built from the snapshot, so its row and column counts match the parent
	 * at opening time.
	 */
	private final FindDuplicatesPlainAnalysisJTable analysisBugsJTable; 
	/**
	 * Owner whose analysisJTable is read when the dialog opens and written on OK.
	 */
	private final MatchCriteriaCenterForFindDuplicateRecordsMain analysisCenterForFindDuplicateRecordsMain;


	private final class OKActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{	
			// The copy-back happens before dispose, while the dialog table still holds the user's
			// values.
			setParentTableFromCurrentAnalysisTable(analysisBugsJTable);

			dispose();

			return;
		}	
	}
	private final class CancelActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{	
			dispose();

			return;		
		}	
	}
	/**
	 * With DO_NOTHING_ON_CLOSE set, this adapter is what closes the window, with the same effect
	 * as Cancel.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter	
	{
		@Override
		public void windowClosing(WindowEvent e)
		{   					
			dispose();
		} 
	}
	
	public AnalysisTableForFindDuplicateRecordsDrillDownDialog(FindDuplicatesJFrame parentFrame, MatchCriteriaCenterForFindDuplicateRecordsMain theCenterForFindDuplicateRecordsMain)
	{
		// The owner handed to the super constructor is the centre component; parentFrame goes only
		// to the table.
		super(theCenterForFindDuplicateRecordsMain, "Table Drill Down", true);
		this.analysisCenterForFindDuplicateRecordsMain = theCenterForFindDuplicateRecordsMain;

		setLayout(new BorderLayout());

		// The array is new, but each cell holds the same object reference the parent table
		// returned.
		Object[][] obj = getAnalysisTableDataFromParent(theCenterForFindDuplicateRecordsMain.analysisJTable);
		analysisBugsJTable = new FindDuplicatesPlainAnalysisJTable(parentFrame, obj, theCenterForFindDuplicateRecordsMain.analysisJTableColumnTitles, "", "", "");
		
		FindDuplicatesJScrollPane centerScrollPane = new FindDuplicatesJScrollPane(analysisBugsJTable);
		centerScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), 
			                                                       "Table Drill Down", 
			                                                       TitledBorder.LEFT, 
			                                                       TitledBorder.TOP, 
			                                                       new Font(centerScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), 
			                                                       new FindDuplicatesJLabel(" ").getForeground()));
		
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(analysisBugsJTable);
		// Column 0 is narrowed after the general width pass so that pass cannot widen it again.
		analysisBugsJTable.getColumnModel().getColumn(0).setPreferredWidth(20);
		analysisBugsJTable.getTableHeader().resizeAndRepaint();
		
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));
		
		FindDuplicatesUIOKButton okButton = new FindDuplicatesUIOKButton();
		okButton.setMnemonic('S');
		okButton.addActionListener(new OKActionListener());
		southPanel.add(okButton);
		FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(new CancelActionListener());
		southPanel.add(cancelButton);
		
		add("Center", centerScrollPane);
		add("South", southPanel);
		
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowClosingWindowAdapter());
		
		// Same size as the parent component and centred on it.
		setSize(theCenterForFindDuplicateRecordsMain.getWidth(), theCenterForFindDuplicateRecordsMain.getHeight());
		setLocationRelativeTo(theCenterForFindDuplicateRecordsMain); // centres it on the parent
		setVisible(true);	
	}
	
	/**
	 * Reads every cell through getValueAt by row and column index; a parent with no rows yields an
	 * empty array.
	 */
	private Object[][] getAnalysisTableDataFromParent(FindDuplicatesPlainAnalysisJTable parentAnalysisTable)
	{
		Object[][] dataToReturn = new Object[parentAnalysisTable.getRowCount()][parentAnalysisTable.getColumnCount()];
		
		for(int row = 0; row < parentAnalysisTable.getRowCount(); row++) 
        {
		   	for(int col = 0; col < parentAnalysisTable.getColumnCount(); col++) 
            {	
		   		dataToReturn[row][col] = parentAnalysisTable.getValueAt(row, col);		
            }	
        }

		return dataToReturn;
	}
    
	/**
	 * Writes back by index, so the parent must still have at least as many rows and columns as
	 * when the dialog opened; any extra parent rows or columns are left untouched.
	 */
	private void setParentTableFromCurrentAnalysisTable(FindDuplicatesPlainAnalysisJTable analysisBugsJTable)
	{
		for(int row = 0; row < analysisBugsJTable.getRowCount(); row++) 
        {
		   	for(int col = 0; col < analysisBugsJTable.getColumnCount(); col++) 
            {	
		   		this.analysisCenterForFindDuplicateRecordsMain.analysisJTable.setValueAt(analysisBugsJTable.getValueAt(row, col), row, col);		
            }	
        }
		
		// Widths are recomputed on the parent after its values change, then column 0 is pinned to
		// 20 again.
		SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(this.analysisCenterForFindDuplicateRecordsMain.analysisJTable);
		this.analysisCenterForFindDuplicateRecordsMain.analysisJTable.getColumnModel().getColumn(0).setPreferredWidth(20);
	}
	
} // end class
