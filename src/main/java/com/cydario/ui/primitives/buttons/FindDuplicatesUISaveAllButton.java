/*
 * A "Save All" button whose icon comes from the SaveAll16.gif classpath resource.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISaveAllButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISaveAllButton() {
      super("Save All", "com/cydario/ui/icons/SaveAll16.gif");
  }
}
