/*
 * Editable combo box where the user may type a value or pick one of the given strings. It is
 * styled with the application's colours and a bold font sized by the field font preference. A
 * fixed prompt tooltip is set through the overridden setToolTipText, which clears empty text and
 * converts the rest to HTML. A private renderer paints each list entry with its text as its
 * tooltip.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;

public class FindDuplicatesEditableComboBox extends JComboBox<Object> {

   private static final String ENTER_A_VALUE_OR_SELECT_AN_ENTRY_FROM_THE_LIST = "Enter a value or select an entry from the list";

   public FindDuplicatesEditableComboBox(final String[] entriesStringArray) {
      super(entriesStringArray);
      setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
      setFont( new Font( super.getFont().getFontName(), Font.BOLD, SystemPreferences.getFieldFontSize() ) );
      // This goes through the override below, so the prompt with its added full stop is
      // HTML-formatted.
      setToolTipText(ENTER_A_VALUE_OR_SELECT_AN_ENTRY_FROM_THE_LIST + '.');
      setEditable(true);
      
      // The cast assumes the look and feel's editor component is a JTextField, so that typed text
      // uses the same colours as the box.
      final JTextField textField = ( JTextField ) getEditor().getEditorComponent();
      textField.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      textField.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR );
      textField.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR );

      setRenderer( new MyCellRenderer(""));
   }
   
   @Override
   public void setToolTipText(final String toolTipText ) {
      // Null, blank or the literal 'null' after trimming removes the tooltip.
      if (toolTipText == null || toolTipText.trim().equals("null") || toolTipText.trim().equals("")) {
         super.setToolTipText(null);
      }
      else {
         super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
      }
   }
   
   /**
    * One instance paints every list cell, so each call sets icon, colours, enabled state and font
    * afresh.
    */
   private static final class MyCellRenderer extends FindDuplicatesJLabel implements ListCellRenderer<Object> {

      public MyCellRenderer(final String label) {
         super(label);
      }

      @Override
      public Component getListCellRendererComponent(
            final JList<?> list,
            final Object value,
            final int index,
            final boolean isSelected,
            final boolean cellHasFocus) {
         if (value != null) {
            String text = value.toString();
            setText(text);
            super.setToolTipText(text);
         } 

         setIcon(null);

         // Selected cells swap foreground and background.
         if (isSelected) {
            setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
         } 
         else {
            setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
         }

         setEnabled(list.isEnabled());
         // Cells take the list's font rather than the bold field font set on the box itself.
         setFont(list.getFont());
         // Needed so the background colours are painted, since a JLabel is transparent by default.
         setOpaque(true);
         return this;
      }

   }

}
