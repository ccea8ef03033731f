/*
 * A JProgressBar with the shared bold label-size font and green-on-preview-background colours. Its
 * tooltip setter removes the tooltip for null, blank or "null" text, and otherwise stores the HTML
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
public class FindDuplicatesMemoryLineJProgressBar extends JProgressBar
{
    public FindDuplicatesMemoryLineJProgressBar()
    {
        super();

        // The font the look and feel installed keeps its family; only the style and the size
        // change.
        setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    }

    @Override
    public void setToolTipText(String tipText)
    {
        // Trimming first means " null " and "   " count as empty. Passing null to the superclass
        // also takes the bar out of Swing's tooltip manager.
        if ( tipText == null || tipText.trim().equals("null") || tipText.trim().equals("") )
        {
            super.setToolTipText(null);

            return;
        }

        super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(tipText));
    }
}
