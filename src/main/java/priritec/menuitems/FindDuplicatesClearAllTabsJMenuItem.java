/*
 * A final menu item whose constructor sets the label "Clear All Tabs" and an icon.
 */
package priritec.menuitems;

import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;

import genericfunctions.GeneralUseFunctions;

/**
 * The Clear All Tabs menu item
 */
public final class FindDuplicatesClearAllTabsJMenuItem extends FindDuplicatesJMenuItem {
     /**
     * Constructor
     */
    public FindDuplicatesClearAllTabsJMenuItem() {
       // The label goes to the superclass constructor, which Java requires to run before anything
       // else here.
       super("Clear All Tabs");
       
       setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ClearAllTabs16.gif"));
    }
}
