/*
 * A "Show All" button carrying the ShowAll16.gif classpath icon.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIShowAllButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIShowAllButton() {
      super("Show All", "com/cydario/ui/icons/ShowAll16.gif");
  }
}
