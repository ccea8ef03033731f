/*
 * A button with an empty label and a tooltip about last checked dates; its icon file name reads
 * LastCheckedDates, not LastCheckDates.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISetAllEntriesWithLastCheckDatesButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISetAllEntriesWithLastCheckDatesButton() {
      super("", "com/cydario/ui/icons/SetAllEntriesWithLastCheckedDates16.gif");
      setToolTipText("Select all tables with last checked dates.");
  }
}
