package priritec.renderers;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;

import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnConversionFunctionsHelpText;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * The cell renderer that displays the names of the conversion functions and
 * conversion aliases.
 */
@SuppressWarnings("serial")
public final class ConversionAliasFunctionComboBoxRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object> {
    /**
     * Shared by every instance and reloaded by each constructor from that renderer's frame. The
     * static help-text lookup reads it, so a renderer must be built before that lookup is called.
     */
    private static String[] conversionFunctionsHelpTextEntries;
    private FindDuplicatesJFrame parentFrame;

    /**
     * Constructor. Loads the help text entries of the conversion functions.
     * 
     * @param parentFrame
     *            the parent FindDuplicatesJFrame
     */
    public ConversionAliasFunctionComboBoxRenderer(final FindDuplicatesJFrame parentFrame) {
	// Starts with no text; each list cell sets its own.
	super("");

	// Set up the list of conversion functions and aliased functions and
	// their details
	conversionFunctionsHelpTextEntries = BossCatStrings.getAllFields(ColumnConversionFunctionsHelpText.getHelpText(parentFrame), "\n");

	// Kept for the alias lookup when tooltips are built.
	this.parentFrame = parentFrame;
    }

    /**
     * Return a derived cell renderer 
     * 
     * @param list
     *            a JList
     * @param value
     *            an Object
     * @param index
     *            an int
     * @param isSelected
     *            a boolean
     * @param cellHasFocus
     *            a boolean
     * @return a Component
     */
    @Override
    public Component getListCellRendererComponent(final JList<?> list, final Object value, 
	                                          final int index, final boolean isSelected, 
	                                          final boolean cellHasFocus) {
	// The item's string form is both the text shown and the key for its tooltip.
	final String s = value.toString();
	setText(s);

	// Cleared each time because this one label is reused for every cell.
	setIcon(null);

	setToolTipText(getHelpTextForColumnConversionFunction(parentFrame, s));

	// Built-in conversion functions are dark green and anything else uses the alias colour. A
	// selected cell swaps foreground and background.
	if (ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(s)) {
	    if (isSelected) {
		setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
	    } else {
		setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
	    }
	} else {
	    if (isSelected) {
		setBackground(SystemColours.ALIAS_FUNCTION_FOREGROUND_COLOUR);
		setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
	    } else {
		setForeground(SystemColours.ALIAS_FUNCTION_FOREGROUND_COLOUR);
		setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
	    }
	}

	setEnabled(list.isEnabled());
	setFont(list.getFont());
	// Without this the label is not opaque, and the background colours set above would not be
	// painted.
	setOpaque(true);

	// The same label is returned for every cell, so each property must be set on every call or the
	// previous cell's value would show.
	return this;
    }

    /**
     * Get the HTML help text for a conversion function or conversion alias.
     * 
     * @param parentFrame
     *            the parent FindDuplicatesJFrame
     * @param expression
     * 			  the expression
     * @return a String
     */
    public static String getHelpTextForColumnConversionFunction(final FindDuplicatesJFrame parentFrame,
	                                                            final String expression) {
	if (expression.equals("")) {
	    return "";
	}

	// Find the help text entry that starts with the expression, or with
	// the function name up to and including its opening bracket
	int entryIndex = -1;
	// The first match wins. For "TRIM(x)", an entry starting "TRIM(" matches. A bare name matches
	// any entry it prefixes, so "TRIM" could also hit an entry for a longer name if that entry
	// comes first.
	for (int i = 0; i < conversionFunctionsHelpTextEntries.length; i++) {
	    if (conversionFunctionsHelpTextEntries[i].startsWith(expression)
		    || ((expression.indexOf("(") > 0) && conversionFunctionsHelpTextEntries[i].startsWith(expression.substring(0,
			    expression.indexOf("(") + 1)))) {
		entryIndex = i;
		break;
	    }
	}

	if (entryIndex > -1) {
	    // Keeps the text after the first "-", trimmed. If there is no "-", indexOf gives -1, so
	    // the whole entry is kept.
	    final StringBuffer returnString = new StringBuffer(conversionFunctionsHelpTextEntries[entryIndex].substring(conversionFunctionsHelpTextEntries[entryIndex].indexOf("-") + 1).trim());

	    int n = entryIndex + 1;

	    // Indented or blank lines that follow continue the entry
	    while ((n < conversionFunctionsHelpTextEntries.length)
		    && (conversionFunctionsHelpTextEntries[n].startsWith(" ") || conversionFunctionsHelpTextEntries[n].trim().equals(""))) {
		// Stops at the first line that is neither indented nor blank, or at the end of the
		// entries.
		returnString.append("<BR>").append(conversionFunctionsHelpTextEntries[n++].trim());
	    }

	    // Build the HTML text for the entry
	    return new StringBuilder("<HTML><B>").append(expression).append("</B><BR><BR>").
		   append("<FONT COLOR=\"#3737FF\">").append("<B>").
		   append(returnString.toString()).append("</B>").
		   append("<FONT COLOR=\"#000000\">").append("<BR><BR><B>").
		   append("For examples of this function in use, see the 'Edit Tests' menu option under the 'Test' menu.").
		   append("</B><BR><BR>").append("</HTML>").
		   toString();
	} else if (expression.startsWith("ALIAS_")) {
	    // Reached only when no help entry matched the expression.
	    return new StringBuilder("<HTML><FONT COLOR=\"#3737FF\"><B>This is a Conversion ALIAS function.</B><BR><BR>").
		   append("<FONT COLOR=\"#FF0000\"><B>").
		   append(getConversionAliasDetails(parentFrame, expression)).append("</B><BR><BR>").
		   append("<FONT COLOR=\"#000000\">").append("</HTML>").
		   toString();
	}

	// Anything that is neither a known function nor an ALIAS_ name.
	return "<HTML><FONT COLOR=\"#3737FF\"><B>This is an unknown Conversion Function.</B><BR><BR><FONT COLOR=\"#FF0000\"><B>" +
	       "Unknown Conversion Function</B><BR><BR><FONT COLOR=\"#000000\"></HTML>";
    }

    /**
     * Get the details for a Conversion Alias
     * 
     * @param parentFrame
     *            the parent FindDuplicatesJFrame
     * @param conversionAliasName
     *            the name of the alias
     * @return a String
     */
    private static String getConversionAliasDetails(final FindDuplicatesJFrame parentFrame, final String conversionAliasName) {
	for (int i = 0; i < parentFrame.getConversionAliasesArray().length; i++) {
	    // Column 0 holds the alias name and column 1 its details. As in the help lookup, a name
	    // containing a bracket is compared using the text up to and including its first "(".
	    if (conversionAliasName.equals(parentFrame.getConversionAliasesArray()[i][0]) || 
	    	((conversionAliasName.indexOf("(") > 0) && 
	    	 parentFrame.getConversionAliasesArray()[i][0].startsWith(conversionAliasName.substring(0, conversionAliasName.indexOf("(") + 1)))) {
		return parentFrame.getConversionAliasesArray()[i][1];
	    }
	}

	// Returned when no row matches, including when there are no aliases.
	return "No details available for conversion alias.";
    }
}
