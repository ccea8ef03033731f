/*
 * Styles a Swing spinner for the program's forms: system dark-green text on the preview background
 * with a bold font sized from the field-size preference. It gives the editor's inner text field
 * the same look, and it sends every tooltip through a filter that either formats it as HTML or
 * clears it.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;

public class FindDuplicatesJSpinner extends JSpinner {

    private static final String ENTER_A_VALUE_OR_USE_THE_ARROWS_TO_INCREASE_OR_DECREASE_VALUES = "Enter a value or use the arrows to increase or decrease values";

    public FindDuplicatesJSpinner(SpinnerModel spinnerModel) {
        super(spinnerModel);
        this.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        this.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        this.setFont(new java.awt.Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getFieldFontSize()));
        // This call goes through the override below, so the sentence is stored as formatted HTML
        // rather than plain text.
        this.setToolTipText("Enter a value or use the arrows to increase or decrease values.");

        // spinner text field
        final JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) getEditor();
        // super(spinnerModel) has already built the editor, and the editors JSpinner creates for
        // itself all extend DefaultEditor, so the cast holds. Its text field is a separate
        // component, so it gets its own colours and font here.
        final JTextField textFieldEditor = editor.getTextField();
        textFieldEditor.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        textFieldEditor.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        textFieldEditor.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        textFieldEditor.setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getFieldFontSize()));
    }

    @Override
    public void setToolTipText(String toolTipText) {
        // Null, blank, or the word null after trimming (for example "  null ") clears the tooltip.
        // Any other text goes through ToolTipFunctions.formatToolTipToHTML first.
        if ((toolTipText != null) && (!toolTipText.trim().equals("null")) && (!toolTipText.trim().equals(""))) {
            super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
        }
        else {
            super.setToolTipText(null);
        }
    }

}
