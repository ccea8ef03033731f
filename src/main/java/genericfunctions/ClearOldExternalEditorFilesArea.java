package genericfunctions;

import java.io.File;

/**
 * This class clears old files from the external editor area (more than 1 week old) at start up time
 *
 */
public class ClearOldExternalEditorFilesArea {
  /**
   * Delete old temporary files from external editor area at start-up - process everything in area more than 1 week old that starts with a numeric character.
   */

  public static void clearOldExternalEditorFiles(String externalEditorDirectoryName) {
    File externalEditorDirectory = new File(externalEditorDirectoryName);
    // listFiles returns null when the path is missing or not a directory; the guard below skips
    // that case as well as an empty area.
    File[] externalEditorAreaFiles = externalEditorDirectory.listFiles();
    String externalEditorFileName;

    if (externalEditorAreaFiles != null && externalEditorAreaFiles.length != 0) {
      for (int i = 0; i < externalEditorAreaFiles.length; i++) {
        externalEditorFileName = externalEditorAreaFiles[i].getName();
        // Only the part after the last '/' is kept, so the digit test below looks at the file name
        // and not the directory path.
        if (externalEditorFileName.indexOf("/") >= 0) {
          externalEditorFileName = externalEditorFileName.substring(externalEditorFileName.lastIndexOf("/") + 1).trim();
        } //  if getting file name from full path

        // Both tests must pass: last modified more than 604800000 ms (7 x 24 x 3600 x 1000) ago,
        // and a name starting with 0-9. Other files are kept however old they are.
        if ((externalEditorAreaFiles[i].lastModified() < (System.currentTimeMillis() - 604800000L)) && (externalEditorFileName.charAt(0) >= '0' && externalEditorFileName.charAt(0) <= '9')) {// 604800000=1 week
          externalEditorAreaFiles[i].delete();
        } // if too old
      } // for all files in the external editor area
    }// if there are files in the external editor area

    return;
  } // clearOldExternalEditorFiles()

} // ClearOldExternalEditorFilesArea Class
