/*
 * Check box styled with the application's green-on-preview-background colours and a bold font
 * sized by the label font preference.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JCheckBox;

public class FindDuplicatesCheckBox extends JCheckBox {

   public FindDuplicatesCheckBox(final String label, final boolean isSelected) {
      super(label, isSelected);
      setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
      // Keeps the look-and-feel font family and replaces only the style and size.
      setFont( new Font( super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ) );
   }

}
