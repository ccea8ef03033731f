/*
 * A button with an empty label, the SetAllEntriesWithTableAnalysis16.gif icon, and a tooltip about
 * selecting tables with table analysis.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISetAllEntriesWithTableAnalysisButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISetAllEntriesWithTableAnalysisButton() {
      super("", "com/cydario/ui/icons/SetAllEntriesWithTableAnalysis16.gif");
      setToolTipText("Select all tables with table analysis.");
  }
}
