/*
 * Swing file-chooser filter that shows an analysis file only when its header names the database
 * host and schema the application is connected to. The decision uses the lines returned by
 * readNLinesOfFileIntoStringArray with a limit of 999.
 */
package com.cydario.filefilters;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.TableHashMapFunctions;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DataModelFileFilter extends FileFilter {
   private FindDuplicatesJFrame parentFrame;

   public DataModelFileFilter(final FindDuplicatesJFrame parentFrame) {
      this.parentFrame = parentFrame;
   }

   @Override
   public boolean accept(File file) {
      boolean accept = false;
      
      // Without a database connection every file is rejected.
      if ( parentFrame.isConnectedToDatabase ) {
         final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
         final String[] lines = BossCatReadFile.readNLinesOfFileIntoStringArray(file.getAbsolutePath(), 999);
         String schemaNameOfAnalysisFile, databaseNameOfAnalysisFile;
         // Only the first '# DatabaseName' line with a colon after position 0 decides the result,
         // since every branch below breaks out of the loop. A file with no such line is rejected.
         for ( int i = 0; i < lines.length; i++ ) {
            if ( lines[i].startsWith("# DatabaseName") && lines[i].indexOf(":")  > 0 ) {
               // The value is everything after the first colon, trimmed, so '# DatabaseName :
               // host1' gives 'host1'; it must equal hostURL exactly.
               databaseNameOfAnalysisFile = lines[i].substring(lines[i].indexOf(":") + ":".length()).trim();
               if ( databaseNameOfAnalysisFile.equals(parentFrame.hostURL) ) {
                  // The schema line must directly follow the database line; any other next line,
                  // or the end of the lines, rejects the file.
                  i++;
                  if ( i < lines.length && lines[i].startsWith("# SchemaName") && lines[i].indexOf(":") > 0 ) {
                     schemaNameOfAnalysisFile = lines[i].substring(lines[i].indexOf(":") + ":".length()).trim();
                     if ( schemaNameOfAnalysisFile.equals(localSchemaName) ) {
                        accept = true;
                        break;
                     }
                     else {
                        accept = false;
                        break;
                     }
                  }
                  else {
                     accept = false;
                     break;
                  }
               }
               else {
                  accept = false;
                  break;
               }
            }
         }
      }      
      return accept;
   }

   @Override
   public String getDescription() {      
      return "";
   }

}
