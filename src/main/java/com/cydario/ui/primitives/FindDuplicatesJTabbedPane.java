/*
 * Tabbed pane whose tab titles use a bold font at the label-size preference and which never takes
 * keyboard focus. Its tooltips are HTML-formatted, or cleared when null, blank or the literal
 * null.
 */
package com.cydario.ui.primitives;

import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JTabbedPane;

public final class FindDuplicatesJTabbedPane extends JTabbedPane {

    public FindDuplicatesJTabbedPane() {
        this.init();
    }

    /**
     * Method to initialise objects
     */
    private void init() {
        this.setFont(new java.awt.Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
        this.setFocusable(false);
    }

    @Override
    public void setToolTipText(String toolTipText) {
        // Example: "  " trims to an empty string and clears the tooltip; "Results" is formatted to
        // HTML.
        if ((toolTipText != null) && (!toolTipText.trim().equals("null")) && (!toolTipText.trim().equals(""))) {
            super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
        }
        else {
            super.setToolTipText(null);
        }
    }

}
