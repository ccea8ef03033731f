/*
 * Non-editable combo box that applies the application's colours and bold label-size font to
 * itself, its editor text field and its list cells. Tooltips are cleared for empty input or
 * converted to HTML. A private renderer redraws each entry with its text as tooltip and with
 * inverted colours when selected.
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

public class FindDuplicatesComboBox extends JComboBox<Object> {

   public FindDuplicatesComboBox(Object[] entriesObjectArray) {
      super(entriesObjectArray);
      setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
      setFont( new Font( super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ) );
      
      // The cast assumes the look and feel's editor component is a JTextField; it is styled here
      // even though this box is not set editable.
      JTextField textField = ( JTextField ) getEditor().getEditorComponent();
      textField.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      textField.setFont( new Font( super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ) );
      setRenderer( new MyCellRenderer(""));
   }
   
   @Override
   public void setToolTipText(final String toolTipText ) {
      // Null, blank or the literal text 'null' (after trimming) removes the tooltip; anything else
      // goes through the HTML formatter.
      if (toolTipText == null || toolTipText.trim().equals("null") || toolTipText.trim().equals("")) {
         super.setToolTipText(null);
      }
      else {
         super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
      }
   }
   
   /**
    * Swing asks this one instance to paint every cell, so each call resets text, tooltip, icon,
    * colours and font rather than relying on earlier state.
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
         else {
            setText("");
            super.setToolTipText(null);
         }

         setIcon(null);

         // Selected cells swap foreground and background, giving a green highlight with
         // preview-colour text.
         if (isSelected) {
            setBackground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            setForeground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
         } 
         else {
            setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
         }

         setEnabled(list.isEnabled());
         setFont(new Font( super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize() ) );
         // A JLabel is transparent by default; without this the background colours above would not
         // be painted.
         setOpaque(true);
         return this;
      }

   }

}
