/*
 * A button with an empty label, the UnSetAllEntriesWithBugs16.gif icon, and a tooltip about
 * unselecting tables with bugs.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUnSetAllEntriesWithBugsButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUnSetAllEntriesWithBugsButton() {
      super("", "com/cydario/ui/icons/UnSetAllEntriesWithBugs16.gif");
      setToolTipText("UnSelect all tables with bugs.");
  }
}
