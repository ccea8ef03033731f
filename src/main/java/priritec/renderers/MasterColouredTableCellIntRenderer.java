package priritec.renderers;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.renderers.FindDuplicatesDefaultTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * The right aligned renderer to distinguish the master/singleton records when the 
 * user performs a search.
 */
public final class MasterColouredTableCellIntRenderer extends FindDuplicatesDefaultTableCellRenderer {
    /** Unselected background colour */
    private static final Color UNSELECTED_BACKGROUND_COLOUR = SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR;
    /** Selected background colour */
    private static final Color SELECTED_BACKGROUND_COLOUR = new Color(0, 153, 0);
    /** Unselected foreground colour */
    private static final Color UNSELECTED_FOREGROUND_COLOUR = new Color(0, 153, 0);
    /** Selected foreground colour */
    private static final Color SELECTED_FOREGROUND_COLOUR = SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR;

    /** True if we are in singleton search mode, false otherwise */
    private boolean isSingletonSearch;

    /**
     * Constructor - sets opaque and sets search mode field
     * 
     * @param isSingletonSearch
     * 		  true if we are in singleton search mode, false otherwise
     */
    public MasterColouredTableCellIntRenderer(final boolean isSingletonSearch) {
        // Needed so the colours set for each cell fill the background.
        setOpaque(true);
        // Fixed for the life of the renderer; it changes only the tip wording, never the colours.
        this.isSingletonSearch = isSingletonSearch;
    }
    /**
     * Return a derived cell renderer
     * 
     * @param table
     *            the JTable
     * @param value
     *            an Object
     * @param isSelected
     *            a boolean
     * @param hasFocus
     *            a boolean
     * @param rowIndex
     *            the row index
     * @param columnIndex
     *            the column index
     * @return the renderer component
     */
    @Override
    public Component getTableCellRendererComponent(final JTable table, 
	                                           final Object value, 
	                                           final boolean isSelected,
	                                           final boolean hasFocus, 
	                                           final int rowIndex, 
	                                           final int columnIndex) {
	// Called first so the colours set below override the ones it picks for selection.
	super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, columnIndex);

        // Set on every call because this one component draws every cell it renders.
        setHorizontalAlignment(RIGHT);

	// Selection inverts the pair: green text on the preview background, or text in that background
	// colour on green.
	if (isSelected) {
	    setBackground(SELECTED_BACKGROUND_COLOUR);
	    setForeground(SELECTED_FOREGROUND_COLOUR);
	} else {
	    setBackground(UNSELECTED_BACKGROUND_COLOUR);
	    setForeground(UNSELECTED_FOREGROUND_COLOUR);
	}

	// Set tip text conditional upon the content of the cell
	String realCellContent = table.getValueAt(rowIndex, columnIndex).toString();

	// Longer than 60 characters keeps the first 59 plus " ...". A 75-character value becomes 63
	// characters; exactly 60 is left whole.
	if (realCellContent.length() > 60) {
	    realCellContent = realCellContent.substring(0, 59) + " ...";
	}

	// If in singleton search mode use the singleton tip text. Otherwise,
	// use the normal tip text for non singleton search mode
	if (!isSingletonSearch) {
	    // The tip takes the table's value at this row and column, not the value argument.
	    setToolTipText(new StringBuilder("<HTML><B>This is a MASTER record.<BR><BR>Right click for options. Value : <BR><BR>").
	    	    	   append(realCellContent).
	    	    	   append("</B></HTML>").
	    	    	   toString());
	} else {
	    setToolTipText(new StringBuilder("<HTML><B>This is a SINGLETON record.<BR><BR>Right click for options. Value : <BR><BR>").
	    		   append(realCellContent).
	    		   append("</B></HTML>").
	    		   toString());
	}
	
	return this;
    }
}
