/*
 * Filename filter that passes only rule definition files listed as active, using a set of names
 * read once when the filter is constructed.
 */
package com.cydario.filefilters;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;

public final class RuleFilesThatAreActiveFilter implements FilenameFilter {
   private HashSet<String> activeRuleFileHashSet;
   
   public RuleFilesThatAreActiveFilter(final FindDuplicatesJFrame parentFrame) {
      activeRuleFileHashSet = BossCatReadFile.readRuleFileActiveListIntoHashSet(parentFrame);   
   }
   
   @Override
   public final boolean accept(final File dir, final String fileName) {
      // The name must start with 'RuleFileDefines_', end with '.txt' and appear exactly, case
      // included, in the active set; dir is not used.
      if ( fileName.startsWith("RuleFileDefines_") && fileName.endsWith(".txt") && activeRuleFileHashSet.contains(fileName) )
         return true;
      else
         return false;
   }     
}
