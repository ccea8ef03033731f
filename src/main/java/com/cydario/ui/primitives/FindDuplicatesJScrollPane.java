/*
 * A scroll pane whose two constructors, one with a component to show and one without, both set a
 * bold font at the preferences' label font size.
 */
package com.cydario.ui.primitives;

import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JScrollPane;

/**
 * Generic JScrollPane which communicates with the application preferences
 *
 *
 */
public final class FindDuplicatesJScrollPane extends JScrollPane {

    /**
     * Calls super-class constructor.
     *
     */
    public FindDuplicatesJScrollPane(Component tableToBeEmbeddedInTheScrollPane) {

        super(tableToBeEmbeddedInTheScrollPane);

        this.setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
    }

    /**
     * Calls super-class constructor.
     *
     */
    public FindDuplicatesJScrollPane() {

        // This form starts with an empty viewport until a view is set later.
        this.setFont(new Font(super.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
    }
}
