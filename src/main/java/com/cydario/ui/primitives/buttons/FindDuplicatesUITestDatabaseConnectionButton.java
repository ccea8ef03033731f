/*
 * A "Test Database Connection" button whose icon file is ConnectToDatabase16.gif.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUITestDatabaseConnectionButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUITestDatabaseConnectionButton() {
      super("Test Database Connection", "com/cydario/ui/icons/ConnectToDatabase16.gif");
  }
}
