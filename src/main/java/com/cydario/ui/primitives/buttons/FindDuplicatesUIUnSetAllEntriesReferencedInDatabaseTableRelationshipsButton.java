/*
 * A button with an empty label, the UnSetAllEntriesReferencedInTheDataModel16.gif icon, and a
 * tooltip about unselecting tables referenced in the relationships.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUnSetAllEntriesReferencedInDatabaseTableRelationshipsButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUnSetAllEntriesReferencedInDatabaseTableRelationshipsButton() {
      super("", "com/cydario/ui/icons/UnSetAllEntriesReferencedInTheDataModel16.gif");
      setToolTipText("UnSelect all tables referenced in the table relationships.");
  }
}
