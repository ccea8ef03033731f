/*
 * A button labelled with the given string through the one-argument constructor, so no icon is
 * loaded, drawn in blue on the file-preview background colour.
 */
package com.cydario.ui.primitives.buttons;

import com.cydario.constants.column.SystemColours;

import java.awt.Color;

public class FindDuplicatesUIWebSiteButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIWebSiteButton(String wwwAddress) {
      super(wwwAddress);
      setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
      setForeground(Color.BLUE);
  }
}
