package genericfunctions;

import java.io.File;

/**
 * This class clears old files from the sort area (more than 1 week old) at start up time
 *
 */
public class ClearOldSortFilesArea {
  /**
   * Delete old temporary files from sort area at start-up.
   */

  public static void clearOldSortFiles(String sortAreaDirectoryName) {
    File sortAreaDirectory = new File(sortAreaDirectoryName);
    // A null listing (missing or non-directory path) and an empty area both skip the loop.
    File[] oldSortAreaFiles = sortAreaDirectory.listFiles();

    if (oldSortAreaFiles != null && oldSortAreaFiles.length != 0) {
      for (int i = 0; i < oldSortAreaFiles.length; i++) {
        // Unlike the external editor area, every entry older than one week is deleted whatever its
        // name. A failed delete is not reported.
        if (oldSortAreaFiles[i].lastModified() < (System.currentTimeMillis() - 604800000L)) {// 604800000=1 week
          oldSortAreaFiles[i].delete();
        } // if too old
      } // for all files in this sort area
     }// if there are files in the sort area

    return;
  } // clearOldSortFiles()

} // ClearOldSortFilesArea Class
