/*
 * Read-only, non-wrapping text area for help text, with help-specific colours and bold Courier New
 * at the field font size. Both constructors finish with the same init call after the parent text
 * area is built.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

public final class FindDuplicatesHelpDocsTextArea extends FindDuplicatesTextArea {
   private static final String TEXT_AREA = "Text area";

   public FindDuplicatesHelpDocsTextArea(final int rows, final int columns) {
      super(rows, columns);
      init();
   }

   public FindDuplicatesHelpDocsTextArea(final String text, final int rows, final int columns) {
      super(text, rows, columns);
      init();
   }
   
   private void init() {
      setBackground(SystemColours.HELP_TEXT_BACKGROUND_COLOUR);
      setForeground(SystemColours.HELP_TEXT_FOREGROUND_COLOUR);
      setEditable(false);
      // Word-boundary wrapping only takes effect when line wrap is on, so with line wrap off long
      // lines stay whole.
      setWrapStyleWord(false);
      setLineWrap(false);
      setFont( new Font( "Courier New", Font.BOLD, SystemPreferences.getFieldFontSize() ) );
      setToolTipText(TEXT_AREA + '.');
      setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
   }
}
