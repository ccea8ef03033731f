/*
 * File-chooser filter that lists batch files whose names start with 'Run' and end with '.bat',
 * leaving out 'Run200.bat'.
 */
package com.cydario.filefilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class StartUpFilesFileFilter extends FileFilter {
   private static final String description = "StartUp Files";
   
   @Override
   public boolean accept(File file) {
      // Matching is case-sensitive and looks only at the name, so 'run1.BAT' is rejected.
      if ( file.getName().startsWith("Run") && file.getName().endsWith(".bat") && !file.getName().equals("Run200.bat") )
         return true;
      else
         return false;
   }

   @Override
   public String getDescription() {      
      return description;
   }

}
