/*
 * A button with an empty label, the SetAllInScreenColumn16.gif icon, and a tooltip about selecting
 * everything in a screen column.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISetAllInScreenColumnButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISetAllInScreenColumnButton() {
      super("", "com/cydario/ui/icons/SetAllInScreenColumn16.gif");
      setToolTipText("Select all in screen column.");
  }
}
