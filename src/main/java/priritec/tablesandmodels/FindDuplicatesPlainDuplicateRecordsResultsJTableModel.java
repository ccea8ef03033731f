package priritec.tablesandmodels;

import javax.swing.table.DefaultTableModel;

/**
 * A custom table model for the plain results JTable duplicate records results. Overrides the cell *editibility* mechanism.
 */
@SuppressWarnings("serial")
class FindDuplicatesPlainDuplicateRecordsResultsJTableModel extends DefaultTableModel {

    /**
     * Kept so setData can pass the same headers back, because setDataVector replaces the column
     * identifiers along with the rows.
     */
    private final String[] columnNamesStringArray;

    FindDuplicatesPlainDuplicateRecordsResultsJTableModel(Object[][] tableDataObjectArray, String[] columnNamesStringArray) {
        super(tableDataObjectArray, columnNamesStringArray);
        this.columnNamesStringArray = columnNamesStringArray;
    }

    /**
     * Notifies listeners that the table data has changed, so the screen is refreshed.
     */
    public final void setColumnNames() {
        this.fireTableDataChanged();
    }

    @Override
    public boolean isCellEditable(int row, int visibleColumnNumber) {
        // Always false, so no cell of the results table can be edited.
        return false;
    }

    /**
     * Use this to change the table data and then update the screen.
     *
     * @param dataObjectArray2D
     */
    public final void setData(Object[][] dataObjectArray2D) {
        this.setDataVector(dataObjectArray2D, this.columnNamesStringArray);
        this.fireTableDataChanged();
    }

}
