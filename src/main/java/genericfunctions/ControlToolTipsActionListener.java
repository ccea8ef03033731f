package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import rallevan.ControlToolTipsDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The ControlToolTipsActionListener class opens the ControlToolTipsDialog when its action is performed.
 *
 */
public class ControlToolTipsActionListener implements ActionListener {
  private FindDuplicatesJFrame parentFrame;

  /**
   * The frame is kept so that every action event constructs a new ControlToolTipsDialog on it;
   * repeated events build repeated dialogs.
   */
  public ControlToolTipsActionListener(FindDuplicatesJFrame parentFrame) {
    this.parentFrame = parentFrame;
  } // Class constructor

  /**
   * An event that causes the ControlToolTipsDialog to be called has taken place.
   *
   */
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    // create the new dialog screen
    new ControlToolTipsDialog(parentFrame);

  } // actionPerformed()
} // class ControlToolTipsActionListener
