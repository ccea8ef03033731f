/*
 * A "Save As ..." button with the SaveAs16.gif icon; the second constructor takes a caller-chosen
 * label but keeps that icon.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISaveAsButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISaveAsButton() {
      super("Save As ...", "com/cydario/ui/icons/SaveAs16.gif");
  }

  public FindDuplicatesUISaveAsButton(String buttonName) {
      super(buttonName, "com/cydario/ui/icons/SaveAs16.gif");
  }

}
