/*
 * Menu item with a fixed label and an icon loaded by GeneralUseFunctions.getIcon through this
 * class's class loader. The path is written from the classpath root, with no leading slash.
 */
package com.cydario.ui.primitives.buttons;

import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;

import genericfunctions.GeneralUseFunctions;

public class FindDuplicatesHelpAboutOtherDataMedicProgramsJMenuItem extends FindDuplicatesJMenuItem {

    public FindDuplicatesHelpAboutOtherDataMedicProgramsJMenuItem() {
        super("About Other Data Med+c Programs");
        this.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/LauncherSystemIcon16.gif"));
    }
}
