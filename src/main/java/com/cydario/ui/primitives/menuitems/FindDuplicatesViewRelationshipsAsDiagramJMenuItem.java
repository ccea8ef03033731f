/*
 * Builds the styled View Relationships As Diagram menu item with its icon. It sets no accelerator
 * and registers no listener itself.
 */
package com.cydario.ui.primitives.menuitems;

import genericfunctions.GeneralUseFunctions;

/**
 * The <CODE>FindDuplicatesViewRelationshipsAsDiagramJMenuItem</CODE>
 * class is a type of JMenuItem.
 *
 */
public final class FindDuplicatesViewRelationshipsAsDiagramJMenuItem extends FindDuplicatesJMenuItem
{ 

   /**
    * The default constructor.
    */
   public FindDuplicatesViewRelationshipsAsDiagramJMenuItem()
   {

      // The superclass applies the shared bold font and colours.
      super("View Relationships As Diagram");
      setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/ui/icons/ViewRelationshipsAsDiagram16.gif"));
      
   }

}
