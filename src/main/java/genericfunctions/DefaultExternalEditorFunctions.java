package genericfunctions;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

/**
* This class applies a default for the external editor's program name when none has been defined.
* The default is dependent on the type of operating system running the system.
*
* <pre>
* The defaults are:
*       Windows                      - notepad
*       Linux, Unix, AIX, SunOS      - vi
*       Mac                          - TextEdit
*       any other system             - left unset
* </pre>
*
*/
public class DefaultExternalEditorFunctions {
  /**
   * This method sets the default value for the external editor program if none has been defined yet.
   *
   */
  public static void setDefaultValueForExternalEditorIfUnSet(FindDuplicatesJFrame parentFrame) {
    // Null and empty both count as unset; any other value is kept. Names are tested in order on
    // the upper-cased os.name and the first match wins, e.g. "Mac OS X" contains "MAC" and gets
    // TextEdit. An unmatched system leaves the name unset.
    if (parentFrame.definedExternalEditorName == null || parentFrame.definedExternalEditorName.equals("")) {
      // set default based on operating system
      if      (System.getProperty("os.name").toUpperCase().indexOf("WINDOWS") >= 0) parentFrame.definedExternalEditorName = "notepad";
      else if (System.getProperty("os.name").toUpperCase().indexOf("LINUX") >= 0  ) parentFrame.definedExternalEditorName = "vi";
      else if (System.getProperty("os.name").toUpperCase().indexOf("UNIX") >= 0  )  parentFrame.definedExternalEditorName = "vi";
      else if (System.getProperty("os.name").toUpperCase().indexOf("AIX") >= 0   )  parentFrame.definedExternalEditorName = "vi";
      else if (System.getProperty("os.name").toUpperCase().indexOf("SUNOS") >= 0 )  parentFrame.definedExternalEditorName = "vi";
      else if (System.getProperty("os.name").toUpperCase().indexOf("MAC") >= 0   )  parentFrame.definedExternalEditorName = "TextEdit";
    } // if nothing has been defined for the external editor

    return;
  } // setDefaultValueForExternalEditorIfUnSet()

} // class DefaultExternalEditorFunctions
