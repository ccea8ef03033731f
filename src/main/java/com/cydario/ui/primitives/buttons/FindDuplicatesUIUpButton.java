/*
 * An "Up" button carrying the Up16.gif classpath icon.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUpButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUpButton() {
      super("Up", "com/cydario/ui/icons/Up16.gif");
  }
}
