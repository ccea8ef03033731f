package genericfunctions;

import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ToolTipManager;

/**
 * Switches Swing's shared ToolTipManager, which is application-wide. Tooltips on every component
 * are enabled or disabled together.
 */
public class ViewToolTipsItemListener implements ItemListener {

  private FindDuplicatesJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
  
  /**
   * ViewToolTipsItemListener constructor.
   */
  public ViewToolTipsItemListener(
      FindDuplicatesJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem) {

    super();

    // The check box itself is read when the item state changes, not the state carried by the
    // event.
    this.viewToolTipsCheckBoxMenuItem = viewToolTipsCheckBoxMenuItem;

  }   // End of ViewToolTipsItemListener constructor
  
//-----------------------------------------------------------

  public void itemStateChanged(ItemEvent itemEvent) {
    
    // Turns on (or off) all of the existing tool tips in the system
    
    ToolTipManager.sharedInstance().setEnabled(viewToolTipsCheckBoxMenuItem.isSelected());
    
  }   // end of 'itemStateChanged' method
  
//	*****************************************************************************

}   // end of 'ViewToolTipsItemListener' class
