package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * One listener per look-and-feel menu item. menuIndex must be a valid index into
 * parentFrame.setLookAndFeelCheckBoxMenuItems.
 */
public class SetLookAndFeelActionListener implements ActionListener {
  private FindDuplicatesJFrame parentFrame = null;
  private final String lookAndFeelClassName;
  private final int menuIndex;
  
  /**
   * SetLookAndFeelActionListener constructor.
   * @param parentFrame - FindDuplicatesJFrame
   * @param menuIndex - int
   * @param lookAndFeelClassName - String
   */
  public SetLookAndFeelActionListener(
      FindDuplicatesJFrame parentFrame,
      int menuIndex,
      String lookAndFeelClassName) {
    
    super();
    
    this.parentFrame = parentFrame;
    this.menuIndex = menuIndex;
    this.lookAndFeelClassName = lookAndFeelClassName;

  } // end of SetLookAndFeelActionListener constructor.

  /**
   * Method actionPerformed.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    // ensure that only the correct menu item is now checked
    this.parentFrame.setLookAndFeelCheckBoxMenuItems[this.menuIndex].setSelected(true);
    // Clears every other item so the check boxes act as a single choice.
    this.selectCorrectLookAndFeel(this.menuIndex, this.lookAndFeelClassName);
    
  } // end of actionPerformed method.
  
  // -------------------------------------------------------------------------

  /**
   * Method selectCorrectLookAndFeel.
   * @param menuIndex - int
   * @param lookAndFeelClassName - String
   */
  private void selectCorrectLookAndFeel(int menuIndex, String lookAndFeelClassName) {
    for (int i = 0; i < this.parentFrame.setLookAndFeelCheckBoxMenuItems.length; i++) {
      if (i == menuIndex) {
        this.parentFrame.setLookAndFeelCheckBoxMenuItems[menuIndex].setSelected(true);
        // The look and feel is applied once, when the loop reaches this item's index.
        this.parentFrame.setLookAndFeelAction(lookAndFeelClassName, false);
      }
      else {
        this.parentFrame.setLookAndFeelCheckBoxMenuItems[i].setSelected(false);
      }
    } // end of for loop.
    
  } // end of selectCorrectLookAndFeel method.
  
  // -------------------------------------------------------------------------

} // end of SetLookAndFeelActionListener class.
