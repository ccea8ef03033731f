package priritec.menuitems;

import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;

import genericfunctions.GeneralUseFunctions;

/**
 * The View Rule File Fields check box menu item, initially selected
 */
public final class FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem extends FindDuplicatesJCheckBoxMenuItem {
     /**
     * Constructor
     */
    public FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem() {
       super("View Rule File Fields", true);
       
       // The icon is loaded through this class's loader, so its path is written from the classpath
       // root.
       setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ViewRuleFileFields16.gif"));
    }
}
