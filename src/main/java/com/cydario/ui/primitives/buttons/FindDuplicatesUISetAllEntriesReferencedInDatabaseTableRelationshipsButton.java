/*
 * A button with an empty label, the SetAllEntriesReferencedInTheDataModel16.gif icon, and a
 * tooltip about selecting tables referenced in the relationships.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISetAllEntriesReferencedInDatabaseTableRelationshipsButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISetAllEntriesReferencedInDatabaseTableRelationshipsButton() {
      super("", "com/cydario/ui/icons/SetAllEntriesReferencedInTheDataModel16.gif");
      setToolTipText("Select all tables referenced in the table relationships.");
  }
}
