/*
 * Lists matching functions for dragging, painted by one reused renderer label. The renderer keeps
 * the parent frame to look up each function's help text. When tooltips are enabled, that text is
 * merged with usage hints into one HTML tooltip. Cells use the matching-function colour pair,
 * inverted on selection, and a bold Arial font sized from system preferences.
 */
package priritec.jlists;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.functions.ColumnMatchingFunctions;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;

public class FindDuplicatesMatchingFunctionsJList extends FindDuplicatesJList
{
	public FindDuplicatesMatchingFunctionsJList(FindDuplicatesJFrame parentFrame)
	{	
		setCellRenderer(new FindDuplicatesMatchingFunctionsJListRenderer(parentFrame));
		setDragEnabled(true); // This will enable "Drag and Drop" to be enabled for the element(s) which have been selected in the list
	}
	
    private final class FindDuplicatesMatchingFunctionsJListRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object> 
    {
    	/**
    	 * Passed to the help lookup for each rendered item.
    	 */
    	private FindDuplicatesJFrame parentFrame;

	    private static final String DOUBLE_CLICK_TO_TRANSFER_THIS_FUNCTION_INTO_THE_TEXT_AREA = "<FONT COLOR=\"#009966\">" +
      		  																					 "(Double click or drag to transfer this function into the area)." +
      		  																					 "<BR>" +
      		  																					 "(Right click for other options)." + 
      		  																					 "<FONT COLOR=\"#000000\">";
	    public FindDuplicatesMatchingFunctionsJListRenderer(FindDuplicatesJFrame parentFrame)
	    {
	         super(""); 
	         this.parentFrame = parentFrame;
	    }

	    @Override
	    public Component getListCellRendererComponent(JList<?> list, Object item, int index, boolean isSelected, boolean hasFocus)
	    {
	        // The item's string form is both the shown text and the lookup key.
	        String roundedBracketedItem = item.toString();
	        setText(roundedBracketedItem);
	        // Reset on each call since this one label paints every cell.
	        setIcon(null);
	        if (ToolTipManager.sharedInstance().isEnabled()) // If the isEnabled() property is "true"...
	        {           	
	        	// Removing the closing tag lets the hints join the same HTML block before the tag
	        	// is added back.
	        	final String replaceAndEndHtml = BossCatStrings.replace(ColumnMatchingFunctions.getHelpTextForMatchingFunction(parentFrame,roundedBracketedItem), "</HTML>", ""); // This removes the "</HTML>"
	        	
				setToolTipText(new StringBuilder(String.valueOf(replaceAndEndHtml)).
						       append("<BR>").
						       append("<B>").
                       		   append(DOUBLE_CLICK_TO_TRANSFER_THIS_FUNCTION_INTO_THE_TEXT_AREA).
                       		   append("</B>").
                       		   append("</HTML>").
                       		   toString()); // ...then tell the user what this list item represents
	        }
	        // Selected rows swap the two matching-function colours.
	        if (isSelected) 
	        {
	        	setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
	        	setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);	        	
	        }
	        else 
	        {
	        	setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
	        	setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);	      	       	
	        }
	        setEnabled(list.isEnabled());
	        // Rebuilt on every call, so a changed preference size shows on the next repaint.
	        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getLabelFontSize()));
	        // Lets the background colour set above be painted.
	        setOpaque(true);
	        return this;
	    }
	}
}
