/*
 * A "Stop" button carrying the Stop16.gif classpath icon.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIStopButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIStopButton() {
      super("Stop", "com/cydario/ui/icons/Stop16.gif");
  }
}
