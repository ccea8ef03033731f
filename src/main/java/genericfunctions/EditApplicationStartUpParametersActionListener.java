package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class has a listener for the Edit Application Start Up Parameters menu item.
*
*/
public class EditApplicationStartUpParametersActionListener implements ActionListener {
  private FindDuplicatesJFrame parentFrame;

  /**
   * Holds the frame that supplies the chooser's starting directory and owns the startup parameters
   * dialog and the cursor change.
   */
  public EditApplicationStartUpParametersActionListener(FindDuplicatesJFrame parentFrame) {
    this.parentFrame = parentFrame;
  } // Class constructor

  /**
   * Let the user choose a startup parameters file and edit it.
   *
   */
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    // Choosing and editing both happen inside this call; cancelling the chooser makes it a no-op.
    ApplicationStartupParameters.applicationStartUpParametersAction(parentFrame);
  } // actionPerformed()

} // class EditApplicationStartUpParametersActionListener
