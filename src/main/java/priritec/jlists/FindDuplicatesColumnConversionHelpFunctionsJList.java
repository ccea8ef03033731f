/*
 * Gives a list a cell renderer that draws each entry as its toString text, in bold Arial at the
 * preference label size, with no icon or tooltip and with colours swapped when selected.
 */
package priritec.jlists;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class FindDuplicatesColumnConversionHelpFunctionsJList extends FindDuplicatesJList
{
 public FindDuplicatesColumnConversionHelpFunctionsJList()
 {
  // Set renderer.
  this.setCellRenderer(new FindDuplicatesColumnConversionHelpFunctionsJListRenderer());
  // Tooltips are switched off on the list itself as well as on each rendered cell.
  this.setToolTipText(null);
 }

 private static final class FindDuplicatesColumnConversionHelpFunctionsJListRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object>
 {
  public FindDuplicatesColumnConversionHelpFunctionsJListRenderer()
  {
   super("");
  }

  @Override
  public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
   String s = value.toString();
   setText(s);
   // One renderer label is reused for every cell, so the icon and tooltip are reset on each call.
   setIcon(null);
   setToolTipText(null);

   setFont(new Font("Arial", Font.BOLD, SystemPreferences.getLabelFontSize()));
   setForeground(Color.black);

   if (isSelected)
   {
    setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
   }
   else
   {
    setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
   }

   setEnabled(list.isEnabled());
   // Opaque so that the background colour set above is actually painted.
   setOpaque(true);
   return this;
  }
 }
}
