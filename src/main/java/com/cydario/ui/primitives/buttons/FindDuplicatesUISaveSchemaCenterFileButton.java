/*
 * A "Save Schema Center File" button whose icon is loaded from SaveSchemaCenterFile16.gif on the
 * classpath.
 */
package com.cydario.ui.primitives.buttons;

public class FindDuplicatesUISaveSchemaCenterFileButton
    extends FindDuplicatesUIUtilityButtons {
  public FindDuplicatesUISaveSchemaCenterFileButton() {
      super("Save Schema Center File", "com/cydario/ui/icons/SaveSchemaCenterFile16.gif");
  }
}
