/*
 * Builds the tips-of-the-day list when the menu action fires and shows it in a TipOfTheDayDialog.
 * Tips come from the frame's global and system tip files, each read only if the file exists and is
 * readable. They are then merged, with the global tips first.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import rallevan.TipOfTheDayDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

public class TipOfTheDayActionListener implements ActionListener {

  private FindDuplicatesJFrame parentFrame;

//	********************************************************************************

  /**
   * TipOfTheDayActionListener constructor.
   * @param parentFrame - FindDuplicatesJFrame
   */
  public TipOfTheDayActionListener(FindDuplicatesJFrame parentFrame) {

    super();

    this.parentFrame = parentFrame;

  }

//	********************************************************************************

  public void actionPerformed(ActionEvent e) {

    File globalTipsOfTheDayFile = new File(parentFrame.globalTipsOfTheDayFile);
    File systemTipsOfTheDayFile = new File(parentFrame.systemTipsOfTheDayFile);

    String[] globalTipsOfTheDayStringArray = null;
    String[] systemTipsOfTheDayStringArray = null;

    // A missing or unreadable file leaves its array null, which the merge below treats as absent.
    if (globalTipsOfTheDayFile.exists() && globalTipsOfTheDayFile.canRead()) {
      globalTipsOfTheDayStringArray = 
          BossCatReadFile.readWholeFileIntoTipsOfTheDayStringArray(parentFrame,
              parentFrame.globalTipsOfTheDayFile);
    }

    if (systemTipsOfTheDayFile.exists() && systemTipsOfTheDayFile.canRead()) {
      systemTipsOfTheDayStringArray = 
          BossCatReadFile.readWholeFileIntoTipsOfTheDayStringArray(parentFrame,
              parentFrame.systemTipsOfTheDayFile);
    }

    String[] mergedTipsOfTheDayStringArray = null;

    // When both arrays are present, the system tips are appended after the global ones, and the
    // cast narrows append's result back to a String array.
    if (globalTipsOfTheDayStringArray != null && systemTipsOfTheDayStringArray != null) {
      mergedTipsOfTheDayStringArray = (String[])BossCatArrays.append(
          globalTipsOfTheDayStringArray, systemTipsOfTheDayStringArray);
    }
    else if (globalTipsOfTheDayStringArray != null) {
      mergedTipsOfTheDayStringArray = globalTipsOfTheDayStringArray;
    }
    else {
      // Reached when the global array is null; if the system array is null too, the dialog
      // receives null.
      mergedTipsOfTheDayStringArray = systemTipsOfTheDayStringArray;
    }

    // No reference to the dialog is kept here.
    new TipOfTheDayDialog(parentFrame, mergedTipsOfTheDayStringArray);
  }   // end of actionPerformed method.

//	********************************************************************************

}   // end of TipOfTheDayActionListener class.
