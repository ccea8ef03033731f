/*
 * Renders each entry of a list of match function names as a coloured label with an HTML help
 * tooltip. The constructor splits the frame's help text into lines and stores them in a static
 * array that every instance, and the static lookup method, reads; the lookup therefore needs at
 * least one renderer to have been constructed first. For each cell, the renderer looks up the
 * tooltip and then picks colours: magenta for cumulative functions, dark green for other matching
 * functions, and the alias colour for everything else. Alias names that have no help entry get
 * their details from the frame's match alias table.
 */
package priritec.renderers;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;

import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMatchingFunctionsHelpText;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A single label instance is reconfigured and returned for every cell, so each call must reset
 * every property it uses.
 */
public final class MatchAliasFunctionComboBoxRenderer
    extends FindDuplicatesJLabel
    implements ListCellRenderer<Object>
     {

    /**
     * Holds one help text line per element; each construction replaces it for all instances.
     */
    private static String[] matchFunctionsHelpTextEntries;

    /**
     * Kept so that tooltips for alias names can read the frame's match alias table.
     */
    private FindDuplicatesJFrame parentFrame;

    public MatchAliasFunctionComboBoxRenderer(final FindDuplicatesJFrame parentFrame) {
        super("");

        // Splitting on "\n" keeps the indented continuation lines as separate entries, which the
        // lookup later joins back to their heading line.
        matchFunctionsHelpTextEntries = BossCatStrings.getAllFields(ColumnMatchingFunctionsHelpText.getHelpText(parentFrame), "\n");
        this.parentFrame = parentFrame;
    }

    @Override
    public Component getListCellRendererComponent(final JList<?> list,
                                                  final Object value,
                                                  final int index,
                                                  final boolean isSelected,
                                                  final boolean cellHasFocus) {

        // The value must be non-null; its string form is the label text, the tooltip key and the
        // input to the colour checks.
        final String matchFunction = value.toString();

        this.setText(matchFunction);
        // Clears any icon left over from a previous use of this shared label.
        this.setIcon(null);

        this.setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(this.parentFrame, matchFunction));

        // The cumulative test runs first, so a name that both tests accept is shown in magenta.
        if (ColumnMatchingFunctions.isCumulativeMatchingFunction(matchFunction)) {
            // A selected cell swaps the colours so the function colour becomes the background and
            // the preview colour becomes the text.
            if (isSelected) {
                this.setBackground(Color.MAGENTA);
                this.setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            } else {
                this.setForeground(Color.MAGENTA);
                this.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            }
        } else if (ColumnMatchingFunctions.isMatchingFunction(matchFunction)) {

            if (isSelected) {
                this.setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
                this.setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            } else {
                this.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
                this.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            }

        } else {

            // Names that neither test accepts, such as aliases, use the alias colour.
            if (isSelected) {
                this.setBackground(SystemColours.ALIAS_FUNCTION_FOREGROUND_COLOUR);
                this.setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            } else {
                this.setForeground(SystemColours.ALIAS_FUNCTION_FOREGROUND_COLOUR);
                this.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
            }
        }

        // Copies the list's enabled state and font so the cell matches its list.
        this.setEnabled(list.isEnabled());

        this.setFont(list.getFont());

        // Without opacity the label would not paint the background colours set above.
        this.setOpaque(true);

        return this;
    }


    /**
     * Builds an HTML tooltip for a function name from the static help lines. For example, "FOO(3)"
     * matches a line starting "FOO(3)" or, since '(' is at index 3, a line starting "FOO(". The
     * text after that line's first "-" becomes the body, and any following continuation lines are
     * added to it.
     */
    public static String getHelpTextForColumnMatchFunction(final FindDuplicatesJFrame parentFrame,
                                                           final String matchFunction) {

        int index;

        // Every string starts with "", so without this early return an empty name would match the
        // first help line.
        if (matchFunction.equals("")) {
            return "";
        }

        // Linear scan that stops at the first match; when nothing matches, index ends equal to the
        // array length.
        for (index = 0; index < matchFunctionsHelpTextEntries.length; index++) {
            // The bracket prefix is only tried when '(' is found after position 0, and it includes
            // the '(' itself.
            if (matchFunctionsHelpTextEntries[index].startsWith(matchFunction) ||
                ((matchFunction.indexOf("(") > 0) && (matchFunctionsHelpTextEntries[index].startsWith(matchFunction.substring(0, (matchFunction.indexOf("(") + 1)))))) {
                break;
            }
        }

        // No help line matched, so an alias or unknown message is built instead.
        if (index >= matchFunctionsHelpTextEntries.length) {
            // Names with the ALIAS_ prefix are described from the frame's alias table rather than
            // the help text.
            if (matchFunction.startsWith("ALIAS_")) {
                return "<HTML>" +
                       "<FONT COLOR=\"#3737FF\">" +
                       "<B>This is a Match ALIAS function.</B>" +
                       "<BR>" +
                       "<BR>" +
                       "<FONT COLOR=\"#FF0000\">" +
                       "<B>" + getMatchAliasDetails(parentFrame, matchFunction) + "</B>" +
                       "<BR><BR>" +
                       "<FONT COLOR=\"#000000\">" +
                       "<BR><BR>" +
                       "<B>" +
                       "Note that most matching functions will match identical values, no matter what their type or name.<BR><BR>However, the following functions are exceptions to this.<BR><BR><UL><LI>A <B>IF_DIFFERENT_MATCH()</B> A    = FALSE</LI><LI>A <B>IF_DIFFERENT_MATCH_IC()</B> A    = FALSE</LI><LI>A <B>!<B>=()</B> A    = FALSE</LI><LI>A <B>!=IC()</B> A    = FALSE</LI><LI>A <B>NOT_BOTH_EMPTY_MATCH()</B> A    = FALSE</LI><LI>A <B>NEVER_MATCH()</B> A    = FALSE</LI></UL><BR><BR>" +
                       "</B>" +
                       "</HTML>";
                   }

            // Fallback for any other name that has no help line.
            return "<HTML>" +
                       "<FONT COLOR=\"#3737FF\">" +
                       "<B>This is an unknown Match Function.</B>" +
                       "<BR>" +
                       "<BR>" +
                       "<FONT COLOR=\"#FF0000\">" +
                       "<B>Unknown Match Function.</B>" +
                       "<BR><BR>" +
                       "<FONT COLOR=\"#000000\">" +
                       "<BR><BR>" +
                       "<B>" +
                       "Note that most matching functions will match identical values, no matter what their type or name.<BR><BR>However, the following functions are exceptions to this.<BR><BR><UL><LI>A <B>IF_DIFFERENT_MATCH()</B> A    = FALSE</LI><LI>A <B>IF_DIFFERENT_MATCH_IC()</B> A    = FALSE</LI><LI>A <B>!<B>=()</B> A    = FALSE</LI><LI>A <B>!=IC()</B> A    = FALSE</LI><LI>A <B>NOT_BOTH_EMPTY_MATCH()</B> A    = FALSE</LI><LI>A <B>NEVER_MATCH()</B> A    = FALSE</LI></UL><BR><BR>" +
                       "</B>" +
                       "</HTML>";
        }

        // After this, index - 1 is the matched heading line and index is the first candidate
        // continuation line.
        index++;

        // Takes the text after the first "-"; if there is no "-", indexOf gives -1, the substring
        // starts at 0 and the whole trimmed line is used.
        final StringBuffer returnString = new StringBuffer(matchFunctionsHelpTextEntries[(index - 1)].substring((matchFunctionsHelpTextEntries[(index - 1)].indexOf("-") + 1)).trim());

        // Continuation lines start with a space or are blank. For example, lines "A - x", " y",
        // "", "B - z" give "x<BR>y<BR>", and the scan stops at "B - z".
        while ((index < matchFunctionsHelpTextEntries.length) &&
               (matchFunctionsHelpTextEntries[index].startsWith(" ") || matchFunctionsHelpTextEntries[index].trim().equals(""))) {
            returnString.append("<BR>").append(matchFunctionsHelpTextEntries[index++].trim());
        }

        // The function name is shown in bold above the help body, followed by the shared note on
        // exceptions and a pointer to the test examples.
        return "<HTML>" +
                    "<B>" +
                        matchFunction +
                        "</B>" +
                        "<BR><BR>" +
                        "<FONT COLOR=\"#3737FF\">" +
                        "<B>" +
                        returnString.toString() +
                        "</B>" +
                    "<FONT COLOR=\"#000000\">" +
                "<BR><BR>" +
                "<B>" +
                "Note that most matching functions will match identical values, no matter what their type or name.<BR><BR>However, the following functions are exceptions to this.<BR><BR><UL><LI>A <B>IF_DIFFERENT_MATCH()</B> A    = FALSE</LI><LI>A <B>IF_DIFFERENT_MATCH_IC()</B> A    = FALSE</LI><LI>A <B>!<B>=()</B> A    = FALSE</LI><LI>A <B>!=IC()</B> A    = FALSE</LI><LI>A <B>NOT_BOTH_EMPTY_MATCH()</B> A    = FALSE</LI><LI>A <B>NEVER_MATCH()</B> A    = FALSE</LI></UL><BR><BR>" +
                "</B>" +
                "<BR><BR>" +
                "<B>" +
                "For examples of this function in use, see the 'Edit Tests' menu option under the 'Test' menu." +
                "</B><BR><BR>" +
                "</HTML>";
    }

    /**
     * Searches the frame's alias table, where column 0 is the alias name and column 1 is its
     * details, and returns the details of the first row whose name equals the function or starts
     * with its prefix up to and including '('.
     */
    private static String getMatchAliasDetails(final FindDuplicatesJFrame parentFrame, final String matchFunction) {

        for (int loop = 0; loop < parentFrame.getMatchAliasesArray().length; loop++) {
            if (matchFunction.equals(parentFrame.getMatchAliasesArray()[loop][0]) ||
                ((matchFunction.indexOf("(") > 0) && (parentFrame.getMatchAliasesArray()[loop][0].startsWith(matchFunction.substring(0, (matchFunction.indexOf("(") + 1)))))) {
                return parentFrame.getMatchAliasesArray()[loop][1];
            }
        }

        // Reached when no alias row matches, including when the table has no rows.
        return "No details are available for this match alias.";
    }
}
