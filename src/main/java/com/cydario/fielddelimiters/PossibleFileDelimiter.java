/*
 * Tallies, for one candidate delimiter character, how often it occurs in each record and how many
 * records share each count. A caller can then find the per-record count that recurs most. Callers
 * feed one count per record through setInstanceCount. They then ask getCommonestInstanceCount for
 * the top record tally and pass that tally to getCommonestDelimiterCount to get the occurrence
 * count it belongs to.
 */
package com.cydario.fielddelimiters;

public final class PossibleFileDelimiter {
   private final char                      possibleFileDelimiter;
   private static final int                frequencyListLength = 10;
   private final int[][]                   frequencyOfOccurrenceInRecordsIntArray = new int[frequencyListLength][2]; //2nd element is frequency count; 1st element is count attached to a valid delimiter

   public PossibleFileDelimiter(final char delimiter ) {
      possibleFileDelimiter = delimiter;
      
      for ( int i = 0; i < frequencyListLength; i++ ) {
         frequencyOfOccurrenceInRecordsIntArray[i][0] = 0;
         frequencyOfOccurrenceInRecordsIntArray[i][1] = 0;
      }
   }
   
   public final void setInstanceCount( final int countOfInstancesOfDelimiterInRecord ) {
      // Zero or negative counts are ignored, which also keeps 0 free as the empty-slot marker.
      if ( countOfInstancesOfDelimiterInRecord <= 0 )
         return;
      
      // Slots fill from index 0, and a zero count marks an empty slot. A count adds to its own
      // slot or claims the first empty one, and once all ten slots hold other counts a new count
      // is dropped. Example: counts 3, 3, 5 give slots {3,2} and {5,1}.
      for ( int i = 0; i < frequencyListLength; i++ ) {
         if ( frequencyOfOccurrenceInRecordsIntArray[i][0] == 0 ) {
            frequencyOfOccurrenceInRecordsIntArray[i][0] = countOfInstancesOfDelimiterInRecord;
            frequencyOfOccurrenceInRecordsIntArray[i][1]++;
            break;
         }
         else if ( frequencyOfOccurrenceInRecordsIntArray[i][0] == countOfInstancesOfDelimiterInRecord ) {
            frequencyOfOccurrenceInRecordsIntArray[i][1]++;
            break;
         }
      }
   }
   
   /**
    * Returns the largest record tally, not an occurrence count; for the example above it gives 2,
    * and with nothing recorded it gives 0.
    */
   public final int getCommonestInstanceCount() {
      int commonestInstanceCount = 0;
      for ( int i = 0; i < frequencyListLength; i++ ) {
         if (frequencyOfOccurrenceInRecordsIntArray[i][1] > commonestInstanceCount )
            commonestInstanceCount = frequencyOfOccurrenceInRecordsIntArray[i][1];
      }
      return commonestInstanceCount;
   }
   
   public final char getPossibleFileDelimiter() {
      return possibleFileDelimiter;
   }
   
   /**
    * Returns the occurrence count of the first slot whose tally equals instances, so ties go to
    * the count recorded first, or -1 when none match; for the example, 2 gives 3.
    */
   public int getCommonestDelimiterCount(final int instances ) {
      for ( int i = 0; i < frequencyListLength; i++ ) {
         if ( frequencyOfOccurrenceInRecordsIntArray[i][1] == instances )
            return frequencyOfOccurrenceInRecordsIntArray[i][0];
      }
      return -1;
   }
}
