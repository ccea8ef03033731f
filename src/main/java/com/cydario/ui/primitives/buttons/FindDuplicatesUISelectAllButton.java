/*
 * A "Select All" button with the SelectAll16.gif icon and a tooltip restating its action.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISelectAllButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISelectAllButton() {
      super("Select All", "com/cydario/ui/icons/SelectAll16.gif");
      setToolTipText("Select all.");
  }
}
