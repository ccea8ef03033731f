/*
 * A button with an empty label and the StoredDatabaseConnection16.gif icon; it sets no tooltip.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIStoredConnectionButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIStoredConnectionButton() {
      super("", "com/cydario/ui/icons/StoredDatabaseConnection16.gif");
  }
}
