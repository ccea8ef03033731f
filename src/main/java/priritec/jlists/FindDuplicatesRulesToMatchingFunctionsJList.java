/*
 * Lists rules for matching functions, painted by one reused renderer label. For every cell the
 * renderer looks up column match help text through the stored frame and uses it twice. The help
 * text becomes the tooltip body, and a search for a fixed phrase marks match alias items in red.
 * Selected alias rows get a red background and unselected alias rows red text. Other rows use the
 * matching-function colour pair, swapped on selection.
 */
package priritec.jlists;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.renderers.MatchAliasFunctionComboBoxRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;

public class FindDuplicatesRulesToMatchingFunctionsJList extends FindDuplicatesJList
{
	/**
	 * Read by the inner renderer for each help lookup; the non-static inner class reaches this
	 * outer field directly.
	 */
	private FindDuplicatesJFrame parentFrame;

	public FindDuplicatesRulesToMatchingFunctionsJList(FindDuplicatesJFrame parentFrame)
	{
		this.parentFrame = parentFrame;
		
		setCellRenderer(new FindDuplicatesMatchingFunctionsJListRenderer());
		setDragEnabled(true); // This will enable "Drag and Drop" to be enabled for the element(s) which have been selected in the list		
	}
			
    private final class FindDuplicatesMatchingFunctionsJListRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object> 
    {
	    private static final String DOUBLE_CLICK_TO_TRANSFER_THIS_FUNCTION_INTO_THE_TEXT_AREA = "<FONT COLOR=\"#009966\">" +
      		  																					 "(Double click or drag to transfer this function into the area)." +
      		  																					 "<BR>" +
      		  																					 "(Right click for other options)." + 
      		  																					 "<FONT COLOR=\"#000000\">";
	    public FindDuplicatesMatchingFunctionsJListRenderer()
	    {
	         super(""); 
	    }

	    @Override
	    public Component getListCellRendererComponent(JList<?> list, Object item, int index, boolean isSelected, boolean hasFocus)
	    {
	        String roundedBracketedItem = item.toString();
	        // The item's string form is both the shown text and the key for the help lookup.
	        setText(roundedBracketedItem);
	        setIcon(null);
	        // Looked up outside the tooltip check because the alias colouring below needs it even
	        // when tooltips are off.
	        final String helpText = MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(parentFrame,roundedBracketedItem);
	        // A null help text counts as not an alias, so such rows keep the normal colours.
	        final boolean isMatchAlias = helpText != null && helpText.indexOf("This is a Match ALIAS") >= 0;
	        if (ToolTipManager.sharedInstance().isEnabled()) // If the isEnabled() property is "true"...
	        {           	
	        	// Dropping the closing tag lets the hints join the same HTML block; the tag is
	        	// appended again below.
	        	final String replaceAndEndHtml = BossCatStrings.replace(helpText, "</HTML>", ""); // This removes the "</HTML>"
	        	
				setToolTipText(new StringBuilder(String.valueOf(replaceAndEndHtml)).
						       append("<BR>").
						       append("<B>").
                       		   append(DOUBLE_CLICK_TO_TRANSFER_THIS_FUNCTION_INTO_THE_TEXT_AREA).
                       		   append("</B>").
                       		   append("</HTML>").
                       		   toString()); // ...then tell the user what this list item represents
	        }
	        if (isSelected) 
	        {
	        	setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
	        	// Alias items are found by this phrase in the help text looked up above, so the colour
	        	// follows the help text's wording. Selected alias rows get a red background.
	        	if (isMatchAlias)
	        		setBackground(Color.RED);
	        	else
	        		setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);	        	
	        }
	        else 
	        {
	        	// All unselected rows share the usual background; only the text colour marks an
	        	// alias.
	        	setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
	        	if (isMatchAlias)
	        		setForeground(Color.RED);
	        	else
	        		setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);	      	       	
	        }
	        setEnabled(list.isEnabled());
	        // Rebuilt on every call, so a changed preference size shows on the next repaint.
	        setFont(new Font("Arial", Font.BOLD, SystemPreferences.getLabelFontSize()));
	        // Lets the background colour chosen above be painted.
	        setOpaque(true);
	        return this;
	    }
	}
}
