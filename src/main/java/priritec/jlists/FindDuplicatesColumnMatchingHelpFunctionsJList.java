/*
 * Shows column matching function names in a list and builds HTML help text for a function name
 * from a shared table of help lines. The constructor loads that text, split at newlines, into a
 * static array shared by every instance and by the static lookup, which loads it itself if no list
 * has been built yet. The renderer looks up each cell's help text and colours the entry magenta
 * for composite functions, red for match aliases and dark green otherwise. Names with no help line
 * are described as aliases when they start with ALIAS_, using the frame's match alias table, or
 * otherwise as unknown.
 */
package priritec.jlists;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.dialogs.FindDuplicatesUI;
import priritec.functions.ColumnMatchingFunctionsHelpText;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;

public class FindDuplicatesColumnMatchingHelpFunctionsJList extends FindDuplicatesJList
{
 /**
  * Help text lines in order. Each constructor call replaces the array, so the last list built
  * decides what every lookup reads.
  */
 private static String[] matchFunctionsHelpTextEntries;

 public FindDuplicatesColumnMatchingHelpFunctionsJList(FindDuplicatesUI parentFrame)
 {
  matchFunctionsHelpTextEntries = BossCatStrings.getAllFields(ColumnMatchingFunctionsHelpText.getHelpText(parentFrame), "\n");

  // Set renderer.
  this.setCellRenderer(new FindDuplicatesColumnMatchingHelpFunctionsJListRenderer(parentFrame));
  this.setToolTipText(null);
 }

 private static final class FindDuplicatesColumnMatchingHelpFunctionsJListRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object>
 {
  /**
   * Frame passed to the help lookup for every rendered cell.
   */
  private FindDuplicatesUI parentFrame = null;

  public FindDuplicatesColumnMatchingHelpFunctionsJListRenderer(FindDuplicatesUI parentFrame)
  {
   super("");
   this.parentFrame = parentFrame;
  }

  @Override
  public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
   String s = value.toString();
   setText(s);
   setIcon(null);
   setToolTipText(null);

   setFont(new Font("Arial", Font.BOLD, SystemPreferences.getLabelFontSize()));
   setForeground(Color.black);

   // The help text is built for each cell only to pick its colours. It is empty when tooltips are
   // disabled application-wide or the entry is blank, and then the entry falls through to dark
   // green.
   String helpText = getHelpTextForColumnMatchFunction(parentFrame, s);

   if (isSelected)
   {
    setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

    // The phrase checks run in order, so a help text containing both phrases is coloured as
    // composite.
    if (helpText.indexOf("composite matching function") >= 0)
    {
     setBackground(Color.magenta);
    }
    else if (helpText.indexOf("This is a Match ALIAS") >= 0)
    {
     setBackground(Color.red);
    }
    else
    {
     setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }
   }
   else
   {
    setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

    if (helpText.indexOf("composite matching function") >= 0)
    {
     setForeground(Color.magenta);
    }
    else if (helpText.indexOf("This is a Match ALIAS") >= 0)
    {
     setForeground(Color.red);
    }
    else
    {
     setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }
   }

   setEnabled(list.isEnabled());
   setOpaque(true);
   return this;
  }
 }

 public static String getHelpTextForColumnMatchFunction(FindDuplicatesJFrame parentFrame, String columnMatchFunction)
 {
  // Loaded here as well, so the static method works before any list has been constructed.
  if (matchFunctionsHelpTextEntries == null)
  {
   matchFunctionsHelpTextEntries = BossCatStrings.getAllFields(ColumnMatchingFunctionsHelpText.getHelpText(parentFrame), "\n");
  }

  if (columnMatchFunction.equals(""))
  {
   return "";
  }

  // With tooltips turned off application-wide, no help text is built at all.
  if (!(ToolTipManager.sharedInstance().isEnabled()))
  {
   return "";
  }

  for (int i = 0; matchFunctionsHelpTextEntries != null && i < matchFunctionsHelpTextEntries.length; i++)
  {
   // A line matches when it starts with the full name, or, if the name has a bracket, with the
   // part before the first bracket; e.g. ABC(2) matches a line beginning ABC. Matching is by
   // prefix, so the first qualifying line wins, even one for a longer name.
   if ((!(matchFunctionsHelpTextEntries[i].startsWith(columnMatchFunction)))
      && (!(columnMatchFunction.indexOf("(") >= 0)
         || !(matchFunctionsHelpTextEntries[i].startsWith(columnMatchFunction.substring(0, columnMatchFunction.indexOf("("))))))
   {
    continue;
   }

   // The description is the text after the line's first hyphen, trimmed. A line with no hyphen is
   // used whole, since indexOf gives -1 and the substring then starts at 0.
   StringBuffer returnString = new StringBuffer(matchFunctionsHelpTextEntries[i].substring(matchFunctionsHelpTextEntries[i].indexOf("-") + 1).trim());

   // Add the following lines while they start with a space or are blank.
   for (int j = i + 1; j < matchFunctionsHelpTextEntries.length; j++)
   {
    // Continuation lines start with a space or are blank; each is trimmed and joined with an HTML
    // line break, and the first other line ends the description.
    if (matchFunctionsHelpTextEntries[j].startsWith(" ") || (matchFunctionsHelpTextEntries[j].trim().equals("")))
    {
     returnString.append("<BR>").append(matchFunctionsHelpTextEntries[j].trim());
    }
    else
    {
     break;
    }
   }

   String helpText = "<HTML>" + "<B>" + columnMatchFunction + "</B>" + "<BR><BR>" + "<FONT COLOR=\"#3737FF\">"
     + "<B>" + returnString.toString() + "</B>" + "<FONT COLOR=\"#000000\">"
     + "<BR><BR><B>" + "Note that most matching functions will match identical values, "
     + "no matter what their type or name.<BR><BR>" + "However, the following functions are exceptions to this.<BR><BR>"
     + "<UL>" + "<LI>" + "A <B>" + "IF_DIFFERENT_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "IF_DIFFERENT_MATCH_IC()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "!" + "<B>" + "=()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "!=IC()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "NOT_BOTH_EMPTY_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "NEVER_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "</UL>" + "<BR><BR>" + "</B>"
     + "<BR><BR><B>For examples of this function in use, see the " + "'Edit Tests'" + " menu option under the "
     + "'Test'" + " menu." + "</B><BR><BR>"
     + "</HTML>";

   return helpText;
  }

  // Reached only when no help line matched; the name is trimmed just for this prefix test.
  if (columnMatchFunction.trim().startsWith("ALIAS_"))
  {
   // Alias details from the frame's alias table are shown in red under a blue heading, followed by
   // the same note as for a known function.
   String helpText = "<HTML>" + "<FONT COLOR=\"#3737FF\">" + "<B>" + "This is a Match ALIAS function." + "</B>"
     + "<BR><BR>" +
     "<FONT COLOR=\"#FF0000\">" + "<B>" + getMatchAliasDetails(parentFrame, columnMatchFunction) + "</B>" + "<BR><BR>"
     + "<FONT COLOR=\"#000000\">" + "<BR><BR><B>" + "Note that most matching functions will match identical values, " +
     "no matter what their type or name.<BR><BR>" + "However, the following functions are exceptions to this.<BR><BR>" +
     "<UL>" + "<LI>" + "A <B>" + "IF_DIFFERENT_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "IF_DIFFERENT_MATCH_IC()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "!" + "<B>" + "=()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "!=IC()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "NOT_BOTH_EMPTY_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>"
     + "<LI>" + "A <B>" + "NEVER_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>" + "</UL>" + "<BR><BR>" + "</B>"
     + "</HTML>";

   return helpText;
  }

  // Must be an unknown match function.
  String helpText = "<HTML>" + "<FONT COLOR=\"#3737FF\">" + "<B>" + "This is an unknown Match Function." + "</B>"
    + "<BR><BR>" +
    "<FONT COLOR=\"#FF0000\">" + "<B>" + "Unknown Match Function." + "</B>" + "<BR><BR>"
    + "<FONT COLOR=\"#000000\">"
    + "<BR><BR>" + "<B>" + "Note that most matching functions will match identical values, "
    + "no matter what their type or name.<BR><BR>" + "However, the following functions are exceptions to this.<BR><BR>"
    + "<UL>" + "<LI>" + "A <B>" + "IF_DIFFERENT_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>"
    + "<LI>" + "A <B>" + "IF_DIFFERENT_MATCH_IC()" + "</B>" + " A    = " + "FALSE" + "</LI>"
    + "<LI>" + "A <B>" + "!" + "<B>" + "=()" + "</B>" + " A    = " + "FALSE" + "</LI>"
    + "<LI>" + "A <B>" + "!=IC()" + "</B>" + " A    = " + "FALSE" + "</LI>"
    + "<LI>" + "A <B>" + "NOT_BOTH_EMPTY_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>"
    + "<LI>" + "A <B>" + "NEVER_MATCH()" + "</B>" + " A    = " + "FALSE" + "</LI>" + "</UL>" + "<BR><BR>" + "</B>"
    + "</HTML>";

  return helpText;
 }

 /**
  * Scans the frame's match alias rows, where element 0 is the alias name and element 1 its
  * details, and returns the details of the first row that fits. A row fits when its name equals
  * aliasName, or when aliasName has a bracket after its first character and the row name starts
  * with everything after that bracket, closing bracket included: for F(AB) the row name must start
  * with AB).
  */
 private static String getMatchAliasDetails(FindDuplicatesJFrame parentFrame, String aliasName)
 {
  for (int i = 0; i < parentFrame.getMatchAliasesArray().length; i++)
  {
   if ((aliasName.equals(parentFrame.getMatchAliasesArray()[i][0]))
      || (aliasName.indexOf("(") > 0)
         && (parentFrame.getMatchAliasesArray()[i][0].startsWith(aliasName.substring(aliasName.indexOf("(") + 1))))
   {
    return parentFrame.getMatchAliasesArray()[i][1];
   }
  }

  // Returned when no row fits, which includes an empty alias table.
  return "No details are available for this match alias.";
 }
}
