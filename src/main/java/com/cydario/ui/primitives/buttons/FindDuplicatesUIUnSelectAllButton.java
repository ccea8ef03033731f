/*
 * An "UnSelect All" button carrying the UnSelectAll16.gif classpath icon.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUnSelectAllButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUnSelectAllButton() {
      super("UnSelect All", "com/cydario/ui/icons/UnSelectAll16.gif");
  }
}
