/*
 * Read-only text pane in bold Arial at the field-size preference. Each change to its document is
 * recorded in an UndoManager that callers can fetch or swap, and its tooltips are formatted with
 * the help-text-area HTML variant or cleared.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

public class FindDuplicatesTextPane extends JTextPane {

    // undo manager
    private UndoManager undoManager = new UndoManager();

    public FindDuplicatesTextPane() {
        this.init();
    }
    
    private void init() {
        this.setEditable(false);
        this.setFont(new java.awt.Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));
        // Goes through the override below, which turns null into a cleared tooltip.
        this.setToolTipText(null);
        this.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        // add undo manager to system
        this.getDocument().addUndoableEditListener(new UndoableEditListener() {
            public void undoableEditHappened(UndoableEditEvent e) {
                // The field is read each time an edit happens, so setUndoManager redirects later
                // edits. Read-only blocks only typing, so programmatic document changes are still
                // recorded.
                undoManager.addEdit(e.getEdit());
            }
        });
    }

    public UndoManager getUndoManager() {
        return undoManager;
    }

    public void setUndoManager(UndoManager undoManager) {
        this.undoManager = undoManager;
    }

    @Override
    public void setToolTipText(String toolTipText) {
        // Null, blank or the trimmed word null clears the tooltip; other text is HTML-formatted.
        if ((toolTipText != null) && (!toolTipText.trim().equals("null")) && (!toolTipText.trim().equals(""))) {
            super.setToolTipText(ToolTipFunctions.formatToolTipToHTMLForHelpTextArea(toolTipText));
        }
        else {
            super.setToolTipText(null);
        }
    }

}
