/*
 * Read-only HTML pane that shows the given markup in bold Courier New at the field font size, with
 * no tooltip.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JEditorPane;

public final class FindDuplicatesJEditorPane extends JEditorPane {

   public FindDuplicatesJEditorPane(final String text) {
      super();
      init(text);
   }
   
   private void init(final String text ) {
      // The content type must be set before setText so the text is parsed as HTML rather than
      // shown as plain text.
      setContentType("text/html");
      setEditable(false);
      setFont( new Font( "Courier New", Font.BOLD, SystemPreferences.getFieldFontSize() ) );
      setToolTipText(null);
      setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);      
      setText(text);
   }

}
