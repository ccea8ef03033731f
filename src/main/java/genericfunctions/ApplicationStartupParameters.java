package genericfunctions;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.filefilters.StartUpFilesFileFilter;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import rallevan.EditApplicationStartUpParametersDialog;

import java.awt.Cursor;

import javax.swing.JFileChooser;

/**
* This class allows the user to specify a startup parameters file.
*
*/
public class ApplicationStartupParameters {
  /**
   * The user has selected the application startup parameters option
   *
   * @see genericfunctions.EditApplicationStartUpParametersActionListener
   */
	public static void applicationStartUpParametersAction(FindDuplicatesJFrame parentFrame) {
    // The chooser opens in the frame's configured startup parameters directory, and the filter
    // limits the listing to startup files.
    JFileChooser chooser = new JFileChooser(parentFrame.systemStartupParametersDirectory);
    StartUpFilesFileFilter runFindDuplicatesFileFilter = new StartUpFilesFileFilter();
    chooser.setFileFilter(runFindDuplicatesFileFilter);

    int returnVal = chooser.showOpenDialog(parentFrame);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      // Backslashes become forward slashes, so the dialog always gets a '/'-separated path; e.g.
      // C:\cfg\run.txt becomes C:/cfg/run.txt.
      String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(),"\\","/");
      // The wait cursor covers only the dialog constructor and is reset once it returns.
      // Cancelling the chooser changes nothing.
      parentFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new EditApplicationStartUpParametersDialog(parentFrame, fileName);
      parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     } // if user selected a file

     return;
  }
}
