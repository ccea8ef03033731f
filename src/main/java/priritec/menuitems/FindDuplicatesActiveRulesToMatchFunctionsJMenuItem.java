/*
 * A final menu item that only sets its label and a classpath icon in its constructor.
 */
package priritec.menuitems;

import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;

import genericfunctions.GeneralUseFunctions;

/**
 * The Edit Active Rules To Match Functions menu item
 */
public final class FindDuplicatesActiveRulesToMatchFunctionsJMenuItem extends FindDuplicatesJMenuItem {
     /**
     * Constructor
     */
    public FindDuplicatesActiveRulesToMatchFunctionsJMenuItem() {
       super("Edit Active Rules To Match Functions");
       
       // The icon path is resolved through this class's own class loader, so the file must be on
       // that loader's classpath.
       setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/RulesToMatchFunctions16.gif"));
    }
}
