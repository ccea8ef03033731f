/*
 * A final menu item whose constructor sets the label "Edit Match Aliases" and an icon from a
 * classpath resource.
 */
package priritec.menuitems;

import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;

import genericfunctions.GeneralUseFunctions;

/**
 * The Edit Match Aliases menu item
 */
public final class FindDuplicatesMatchAliasesJMenuItem extends FindDuplicatesJMenuItem {
     /**
     * Constructor
     */
    public FindDuplicatesMatchAliasesJMenuItem() {
       super("Edit Match Aliases");
       
       // The icon comes from the same icons package that the other menu items use.
       setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/MatchAliases16.gif"));
    }
}
