/*
 * A Swing file chooser filter that lets every file and directory through, and shows itself in the
 * chooser as "All Files".
 */
package com.cydario.filefilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class LenientFileFilter extends FileFilter {
   private static final String description = "All Files";
   
   @Override
   public boolean accept(File file) {
      // Every file and directory is accepted.
      return true;
   }

   @Override
   public String getDescription() {      
      return description;
   }

}
