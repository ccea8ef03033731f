package com.cydario.ui.primitives.tablesandmodels;

import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.ui.systempreferences.SystemPreferences;

import javax.swing.JTable;

public class SetPreferredTableColumnWidthsFunctions
{
    public static void setTableColumnPreferredWidths(JTable table)
    {
        if ( table == null )
            return;

        // Only the first 200 rows are measured, and the average below is divided by at most 200.
        int MAX_ROWS_TO_SCAN = 200;         // Don't scan rows after this - staggers otherwise

        // Set width of each column so that it shows the biggest string in each of the columns
        for (int visibleColumnNumber=0; visibleColumnNumber<table.getColumnCount(); visibleColumnNumber++)
        {
            int totalColumnWidth = 0;
            int maximumWidth = 0;
            int adjustmentForHeaderIcon = 2;        // Extra room for the header sort icon

            // Get the maximum width that is needed for this column so that no cell in that column is truncated.
            for (int row=0; row<table.getRowCount() && row<MAX_ROWS_TO_SCAN; row++)
            {
                if ( table.getValueAt(row, visibleColumnNumber) == null )
                {
                    // This writes through to the model, so null cells become a single space from
                    // now on.
                    table.setValueAt(" ", row, visibleColumnNumber);
                }

                Object cellValue = table.getValueAt(row, visibleColumnNumber);
                String cellText = cellValue == null ? " " : cellValue.toString();
                if ( cellText != null && cellText.length() > 0 )
                {
                    // Remove all white space from the end and get remaining length
                    int lengthOfCurrentCell = BossCatRemoveCharactersFromString.removeTrailingWhiteSpace(cellText).length();
                    // Each measured cell counts as at least the header length plus 2.
                    lengthOfCurrentCell = Math.max(lengthOfCurrentCell, table.getColumnName(visibleColumnNumber).length() + adjustmentForHeaderIcon);       // Also include the column title length
                    maximumWidth = Math.max(maximumWidth, lengthOfCurrentCell);

                    totalColumnWidth += lengthOfCurrentCell;
                }
                else
                {
                    // Treat any empty cell as having the maximum width so far (or the column header width if none yet)
                    totalColumnWidth += maximumWidth == 0 ? (table.getColumnName(visibleColumnNumber).length() + adjustmentForHeaderIcon) : maximumWidth;
                }
            }

            // With zero rows the divisor is 1 and the average 0, so the header length decides the
            // width.
            int averageWidth = totalColumnWidth / Math.min(MAX_ROWS_TO_SCAN,(table.getRowCount()==0?1:table.getRowCount()));

            // Give some extended space to the column if the maximum width was higher than the average if the column isn't
            // too wide already (> 25)
            if ( averageWidth < maximumWidth )
            {
                averageWidth += maximumWidth / 3;
                // The last column, or one whose maximum is 25 or less, always gets the full
                // maximum.
                if ( averageWidth > maximumWidth || visibleColumnNumber == table.getColumnCount()-1 || (maximumWidth <= 25) )
                    averageWidth = maximumWidth;            // Column is not a big overflow so set its width at max
            }

            // Also set the column width so that it is no less than the length of the header name
            averageWidth = Math.max(averageWidth, table.getColumnModel().getColumn(visibleColumnNumber).getHeaderValue().toString().length());
            // Characters are turned into pixels at font size minus 4, e.g. 33 characters at size
            // 12 give 264.
            table.getColumnModel().getColumn(visibleColumnNumber).setPreferredWidth((int)( averageWidth * (SystemPreferences.getFieldFontSize() - 4.0 )));
        }
    }
}
