/*
 * A button with an empty label, the UnSetAllEntriesWithTableAnalysis16.gif icon, and a tooltip
 * about unselecting tables with table analysis.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIUnSetAllEntriesWithTableAnalysisButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIUnSetAllEntriesWithTableAnalysisButton() {
      super("", "com/cydario/ui/icons/UnSetAllEntriesWithTableAnalysis16.gif");
      setToolTipText("UnSelect all tables with table analysis.");
  }
}
