/*
 * A button with an empty label and an unselect-by-last-checked-dates tooltip; its icon file name
 * reads LastCheckedDates, not LastCheckDates.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUnSetAllEntriesWithLastCheckDatesButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUnSetAllEntriesWithLastCheckDatesButton() {
      super("", "com/cydario/ui/icons/UnSetAllEntriesWithLastCheckedDates16.gif");
      setToolTipText("UnSelect all tables with last checked dates.");
  }
}
