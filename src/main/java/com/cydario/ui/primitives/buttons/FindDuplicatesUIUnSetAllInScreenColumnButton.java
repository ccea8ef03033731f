/*
 * A button with an empty label and an unselect-in-screen-column tooltip; its icon file is
 * RemoveAllInScreenColumn16.gif.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUnSetAllInScreenColumnButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUnSetAllInScreenColumnButton() {
      super("", "com/cydario/ui/icons/RemoveAllInScreenColumn16.gif");
      setToolTipText("Unselect all in screen column.");
  }
}
