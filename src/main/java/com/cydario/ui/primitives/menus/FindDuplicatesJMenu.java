/*
 * Base for the duplicate-finder menus, giving each one a bold label-size font and fixed
 * green-on-preview-background colours. Its tooltip setter screens the text: a blank or "null"
 * value removes the tooltip, and any other text is passed through ToolTipFunctions for HTML
 * formatting first.
 */
package com.cydario.ui.primitives.menus;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JMenu;

/**
 * This class is effectively a basic JMenu item for this file.
 * 
 */
public class FindDuplicatesJMenu extends JMenu
{
    public FindDuplicatesJMenu(String title)
    {
        super(title);

        // super.getFont() is the font the look and feel installed while JMenu was being built, so
        // its family is kept.
        setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    }

    @Override
    public void setToolTipText(String tipText)
    {
        // Text is trimmed before the checks, so " null " and whitespace-only text clear the
        // tooltip just as a real null does.
        if (tipText == null || tipText.trim().equals("null") || tipText.trim().equals(""))
        {
            super.setToolTipText(null);
            return;
        }

        super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(tipText));
    }
}
