/*
 * A button with an empty label that loads the SetAllEntriesAssociatedInTheDataModel16.gif icon and
 * sets a tooltip.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISetAllEntriesAssociatedInDatabaseTableRelationshipsButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISetAllEntriesAssociatedInDatabaseTableRelationshipsButton() {
      super("", "com/cydario/ui/icons/SetAllEntriesAssociatedInTheDataModel16.gif");
      // The HTML markup lets the BR tag split this tooltip across two lines.
      setToolTipText("<HTML>Select all tables associated with the currently<BR>selected tables in the table relationships.</HTML>");
  }
}
