package priritec.menuitems;

import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;

import genericfunctions.GeneralUseFunctions;

/**
 * The View Conversion File Fields check box menu item, initially selected
 */
public final class FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem extends FindDuplicatesJCheckBoxMenuItem {
     /**
     * Constructor
     */
    public FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem() {
       super("View Conversion File Fields", true);
       
       // The icon is loaded through this class's loader, so its path is written from the classpath
       // root, with no leading slash.
       setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ViewConversionFileFields16.gif"));
    }
}
