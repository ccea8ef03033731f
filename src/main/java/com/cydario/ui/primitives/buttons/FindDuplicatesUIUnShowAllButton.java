/*
 * An "UnShow All" button carrying the UnShowAll16.gif classpath icon.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUnShowAllButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUnShowAllButton() {
      super("UnShow All", "com/cydario/ui/icons/UnShowAll16.gif");
  }
}
