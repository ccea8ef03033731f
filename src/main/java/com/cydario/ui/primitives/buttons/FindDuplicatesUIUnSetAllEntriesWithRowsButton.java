/*
 * A button with an empty label, the UnSetAllEntriesWithRows16.gif icon, and a tooltip about
 * unselecting tables with rows.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUnSetAllEntriesWithRowsButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUnSetAllEntriesWithRowsButton() {
      super("", "com/cydario/ui/icons/UnSetAllEntriesWithRows16.gif");
      setToolTipText("UnSelect all tables with rows.");
  }
}
