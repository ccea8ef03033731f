package com.cydario.ui.primitives.buttons;

import genericfunctions.GeneralUseFunctions;

public class FindDuplicatesUIUtilityButtons
    extends FindDuplicatesUIButton {
  /**
   * Creates a button with the given label and, if a path is given, the icon
   * loaded from that classpath resource.
   */
  public FindDuplicatesUIUtilityButtons(String buttonLabel, String iconPathAndFileName) {
      super(buttonLabel);
      // A null or empty path leaves the button without an icon, and no lookup is made.
      if (iconPathAndFileName != null && !iconPathAndFileName.equals("")) {
          // This is the runtime subclass's loader.
          ClassLoader loader = getClass().getClassLoader();
          setIcon(GeneralUseFunctions.getIcon(loader, iconPathAndFileName));
      }
  }

  public FindDuplicatesUIUtilityButtons(String wwwAddress) {
      super(wwwAddress);
  }

}
