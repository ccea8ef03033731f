/*
 * Read-only, non-wrapping text area in bold Arial at the field-size preference. Every edit to its
 * document is passed to an UndoManager that callers can read or replace. Tooltips use the
 * help-text-area HTML formatter, or are cleared when null, blank or the literal null.
 */
package com.cydario.ui.primitives;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ToolTipFunctions;

import java.awt.Font;

import javax.swing.JTextArea;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

public class FindDuplicatesTextArea extends JTextArea {

    // undo manager
    private UndoManager undoManager = new UndoManager();

    /**
     * The undoManager field is set before either constructor's body calls init, so the listener
     * always has a manager to add edits to.
     */
    public FindDuplicatesTextArea(int noOfRows, int noOfCols) {
        super(noOfRows, noOfCols);
        this.init();
    }

    public FindDuplicatesTextArea(String text, int noOfRows, int noOfCols) {
        // The initial text is inserted inside super(...), before init attaches the undo listener,
        // so it is never recorded as an undoable edit.
        super(text, noOfRows, noOfCols);
        this.init();
    }

    private void init() {
        this.setEditable(false);
        this.setWrapStyleWord(false);
        // With wrapping off, each line stays on one row however long it is; the word-wrap style
        // only matters once line wrap is on.
        this.setLineWrap(false);
        this.setFont(new java.awt.Font("Arial", Font.BOLD, SystemPreferences.getFieldFontSize()));
        this.setToolTipText(null);
        this.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        // add undo manager to system
        this.getDocument().addUndoableEditListener(new UndoableEditListener() {
            public void undoableEditHappened(UndoableEditEvent e) {
                // The manager is fetched through the getter at each edit, so one installed later
                // with setUndoManager receives all later edits. The listener is bound to the
                // document present during init, so a document set later is not tracked.
                getUndoManager().addEdit(e.getEdit());
            }
        });
    }

    @Override
    public void setToolTipText(String toolTipText) {
        // Same filter as the other primitives, but it uses the help-text-area formatter.
        if ((toolTipText != null) && (!toolTipText.trim().equals("null")) && (!toolTipText.trim().equals(""))) {
            super.setToolTipText(ToolTipFunctions.formatToolTipToHTMLForHelpTextArea(toolTipText));
        }
        else {
            super.setToolTipText(null);
        }
    }

    public UndoManager getUndoManager() {
        return undoManager;
    }

    public void setUndoManager(UndoManager undoManager) {
        this.undoManager = undoManager;
    }

}
