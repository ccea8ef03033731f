/*
 * A "View Table Relationships Diagram" button whose icon file is ViewDataModelAsDiagram16.gif.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUIViewTableRelationshipsDiagramButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUIViewTableRelationshipsDiagramButton() {
      super("View Table Relationships Diagram", "com/cydario/ui/icons/ViewDataModelAsDiagram16.gif");
  }
}
