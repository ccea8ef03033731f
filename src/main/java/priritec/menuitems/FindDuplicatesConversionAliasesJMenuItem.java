/*
 * A final menu item whose constructor sets the label "Edit Conversion Aliases" and its icon.
 */
package priritec.menuitems;

import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;

import genericfunctions.GeneralUseFunctions;

/**
 * The Edit Conversion Aliases menu item
 */
public final class FindDuplicatesConversionAliasesJMenuItem extends FindDuplicatesJMenuItem {
     /**
     * Constructor
     */
    public FindDuplicatesConversionAliasesJMenuItem() {
       super("Edit Conversion Aliases");
       
       // The icon is loaded the same way as for the other menu items, through
       // GeneralUseFunctions.getIcon with this class's loader.
       setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ConversionAliases16.gif"));
    }
}
