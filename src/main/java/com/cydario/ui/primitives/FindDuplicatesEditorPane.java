/*
 * Editor pane using bold Courier New at the field font size and the application's selection
 * colour. Tooltips are cleared for null, blank or literal 'null' text and otherwise formatted as
 * HTML.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JEditorPane;

public final class FindDuplicatesEditorPane extends JEditorPane {

   public FindDuplicatesEditorPane() {
      super();
      // Courier New is requested by name; where that font is absent, AWT substitutes a default
      // family.
      setFont( new Font( "Courier New", Font.BOLD, SystemPreferences.getFieldFontSize() ) );
      setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
   }
   
   @Override
   public void setToolTipText(final String toolTipText ) {
      if (toolTipText == null || toolTipText.trim().equals("null") || toolTipText.trim().equals("")) {
         super.setToolTipText(null);
      }
      else {
         super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
      }
   }
}
