/*
 * A JProgressBar with the shared bold label-size font and green-on-preview-background colours. Its
 * tooltip setter clears the tooltip for null, blank or "null" text, and otherwise stores the HTML
 * form that ToolTipFunctions produces.
 */
package com.cydario.ui.primitives.progressbars;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JProgressBar;

/**
 * This class is effectively a JProgressBar item for this file.
 * 
 */

public class FindDuplicatesProcessOrSearchJProgressBar extends JProgressBar
{
    public FindDuplicatesProcessOrSearchJProgressBar()
    {
        super();

        // The family of the look-and-feel font is kept; only bold style and the preference label
        // size are applied.
        setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    }

    @Override
    public void setToolTipText(String tipText)
    {
        // " null " and whitespace-only text trim to values caught here, so they clear the tooltip
        // the same way a real null does.
        if ( tipText == null || tipText.trim().equals("null") || tipText.trim().equals("") )
        {
            super.setToolTipText(null);

            return;
        }
            
        super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(tipText));
    }
}
