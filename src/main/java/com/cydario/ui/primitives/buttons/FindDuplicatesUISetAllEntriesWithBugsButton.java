/*
 * A button with an empty label, the SetAllEntriesWithBugs16.gif icon, and a tooltip about
 * selecting tables with bugs.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISetAllEntriesWithBugsButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISetAllEntriesWithBugsButton() {
      super("", "com/cydario/ui/icons/SetAllEntriesWithBugs16.gif");
      setToolTipText("Select all tables with bugs.");
  }
}
