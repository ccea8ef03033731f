/*
 * Browse button with an empty title; the tooltip set after construction is its only descriptive
 * text.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIBrowseFileSystemButton extends FindDuplicatesUIUtilityButtons {

    public FindDuplicatesUIBrowseFileSystemButton() {
        super("", "com/cydario/ui/icons/Browse16.gif");
        this.setToolTipText("Browse file system.");
    }

}
