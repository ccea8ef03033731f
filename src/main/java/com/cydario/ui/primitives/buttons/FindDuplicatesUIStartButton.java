/*
 * A "Start" button with the Start16.gif icon; the second constructor accepts any label while
 * keeping the same icon.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIStartButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIStartButton() {
      super("Start", "com/cydario/ui/icons/Start16.gif");
  }

  public FindDuplicatesUIStartButton(String buttonName) {
      super(buttonName, "com/cydario/ui/icons/Start16.gif");
  }

}
