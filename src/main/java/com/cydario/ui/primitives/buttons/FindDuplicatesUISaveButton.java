/*
 * A "Save" button carrying the Save16.gif classpath icon.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISaveButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISaveButton() {
      super("Save", "com/cydario/ui/icons/Save16.gif");
  }
}
