/*
 * A button with an empty label, the SetAllEntriesWithRows16.gif icon, and a tooltip about
 * selecting tables with rows.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISetAllEntriesWithRowsButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISetAllEntriesWithRowsButton() {
      super("", "com/cydario/ui/icons/SetAllEntriesWithRows16.gif");
      setToolTipText("Select all tables with rows.");
  }
}
