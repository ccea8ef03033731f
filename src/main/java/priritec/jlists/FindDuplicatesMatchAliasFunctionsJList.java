/*
 * Lists match alias functions for dragging, with every cell painted by one reused renderer label.
 * Each cell gets the item's text, a bold Arial font sized from system preferences and the alias
 * colour pair. When Swing tooltips are on, its tooltip holds only the usage hints, with no
 * per-function help text.
 */
package priritec.jlists;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.dialogs.FindDuplicatesUI;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;

public class FindDuplicatesMatchAliasFunctionsJList extends FindDuplicatesJList
{
	public FindDuplicatesMatchAliasFunctionsJList(final FindDuplicatesUI findDuplicatesUI)
	{	
		setCellRenderer(new FindDuplicatesMatchAliasFunctionsJListRenderer());
		setDragEnabled(true); // This will enable "Drag and Drop" to be enabled for the element(s) which have been selected in the list		
	}
	
    private final class FindDuplicatesMatchAliasFunctionsJListRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object> 
    {
	    /**
	     * The same green hint text as the other function lists, wrapped in bold HTML below.
	     */
	    private static final String DOUBLE_CLICK_TO_TRANSFER_THIS_FUNCTION_INTO_THE_TEXT_AREA = "<FONT COLOR=\"#009966\">" +
      		  																					 "(Double click or drag to transfer this function into the area)." +
      		  																					 "<BR>" +
      		  																					 "(Right click for other options)." + 
      		  																					 "<FONT COLOR=\"#000000\">";
	    public FindDuplicatesMatchAliasFunctionsJListRenderer()
	    {
	         super(""); 
	    }

	    @Override
	    public Component getListCellRendererComponent(final JList<?> list, final Object item, int index, boolean isSelected, boolean hasFocus)
	    {
	        // The item's string form is shown as is.
	        final String roundedBracketedItem = item.toString(); 
	        setText(roundedBracketedItem);
	        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getLabelFontSize()));
	        // Cleared on each call because this one label paints every cell in turn.
	        setIcon(null);
	        
	        if (ToolTipManager.sharedInstance().isEnabled()) // If the isEnabled() property is "true"...
	        {
	        	// The tooltip is the same string for every item, so hovering any row shows
	        	// identical hints.
	        	setToolTipText("<HTML>" +
                		   	   "<B>" +
                		   	   DOUBLE_CLICK_TO_TRANSFER_THIS_FUNCTION_INTO_THE_TEXT_AREA +
                		   	   "</B>" +
                		   	   "</HTML>");
	        }
	        // Selection swaps the alias background and foreground colours, inverting the row.
	        if (isSelected) 
	        {
	        	setForeground(SystemColours.COLUMN_LEVEL_DATA_ALIAS_FUNCTION_BACKGROUND_COLOUR);
	        	setBackground(SystemColours.COLUMN_LEVEL_DATA_ALIAS_FUNCTION_FOREGROUND_COLOUR);	        	
	        }
	        else 
	        {
	        	setBackground(SystemColours.COLUMN_LEVEL_DATA_ALIAS_FUNCTION_BACKGROUND_COLOUR);
	        	setForeground(SystemColours.COLUMN_LEVEL_DATA_ALIAS_FUNCTION_FOREGROUND_COLOUR);	      	       	
	        }
	        // A disabled list greys out its cells through this label's enabled state.
	        setEnabled(list.isEnabled());
	        // Makes the label fill its background so the chosen colour shows.
	        setOpaque(true);
	        return this;
	    }
	}
}
