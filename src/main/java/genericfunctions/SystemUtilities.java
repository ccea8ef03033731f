package genericfunctions;

import javax.swing.JOptionPane;

/**
 * Start-up checks on the available heap memory and the Java version.
 */
public class SystemUtilities {

  /**
   * Check the minimum heap memory is available.
   */
  public static void minimumHeapCheck(String systemName) {

    // Check the maximum memory available against the recommended 128Mb.
    // Below half of it we stop, below three quarters of it we warn.
    int minimumRecommendedHeapMemoryForThisSystem = 128;
    // maxMemory is in bytes, and the division truncates to whole Mb. For example, 100,663,296
    // bytes gives 96.
    int heapMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L / 1024L);

    // With the 128 Mb figure: under 64 Mb stops the program, 64 up to but not including 96 only
    // warns, and 96 or more shows nothing.
    if ((heapMemory) < (minimumRecommendedHeapMemoryForThisSystem * 0.5)) {

      MessageLogger.showMessage(
          null,
          systemName + " recommends a minimum of " +
              minimumRecommendedHeapMemoryForThisSystem + " Mb of free heap memory." +
              "\n" +
              "At present only " + heapMemory + " Mb" + " has been allocated." +
              "\n" +
              "\n" +
              "This is too low to for " + systemName + " to be able to continue." +
              "\n" +
              "\n" +
              "Try altering the  '-Xmx[nnn]M'  setting in the file :-" +
              "\n\n" +
              "RunFindDataBugs.bat" +
              "\n\n" +
              "to  '-Xmx" + minimumRecommendedHeapMemoryForThisSystem +
              "M'  instead and restarting " + systemName + "." +
              "\n\nAlternatively, use one of the other batch files provided to invoke " +
              systemName + ".",
          "Insufficient Heap Memory",
          JOptionPane.ERROR_MESSAGE);

      // Exits with status 1 once the message call returns.
      System.exit(1);  // We can't continue
    }   // end of 'if heapMemory is less than 0.5 * minimumRecommended'
    else {

      if ((heapMemory) < (minimumRecommendedHeapMemoryForThisSystem * 0.75)) {

        // This message is NOT an error, just a warning
        MessageLogger.showMessage(
            null,
            systemName + " recommends a minimum of " +
                minimumRecommendedHeapMemoryForThisSystem + " Mb of free heap memory." +
                "\n" +
                "At present only " + heapMemory + " Mb" + " has been allocated." +
                "\n" +
                "\n" +
                systemName + " will continue for now, but you may experience memory shortages." +
                "\n" +
                "\n" +
                "Altering the  '-Xmx[nnn]M'  setting in the file :-" +
                "\n\n" +
                "RunFindDataBugs.bat" +
                "\n\n" +
                "to  '-Xmx" + minimumRecommendedHeapMemoryForThisSystem +
                "M'  would remedy this." +
                "\n\nAlternatively, use one of the other batch files provided to invoke " +
                systemName + ".",
            "Insufficient Heap Memory",
            JOptionPane.INFORMATION_MESSAGE);
      }   // end of 'if heapMemory is less than 0.75 * minimumRecommended'
    }   // end of 'if heapMemory is not less than 0.5 * minimumRecommended'

  }   // End of  minimumHeapCheck method

//	*****************************************************************************************

  public static void javaVersionCheck(String systemName) {

    // Alert those running in a Java environment BELOW version 1.7 to get the version updated.

    String version = System.getProperty("java.version");   // Returns something like '1.7.0_51'

    // Math.min stops a short property value such as "9" from throwing. For example, "1.6.0_45"
    // becomes "1.6".
    version = version.substring(0, Math.min(3, version.length()));   // i.e. - make it e.g. '1.7' or '1.8'

    // This is a lexicographic string comparison. "1.6" warns, while "9.0" and "11." (from
    // "11.0.2") both compare greater than "1.7" and pass.
    if (version.compareTo("1.7") < 0) {   // i.e. < 1.7

      MessageLogger.showMessage(
          null,
          systemName + " needs Java version 1.7 or higher to run properly." +
              "\n\n" +
              "The version installed and running now is Java " + version + "." +
              "\n\n" +
              systemName + " will continue, but some functionality may not work correctly." +
              "\n\n" +
              "Java 1.7 can be obtained from www.java.sun.com." +
              "\n\n",
          "Java Version",
          JOptionPane.ERROR_MESSAGE);
    }   // end of 'if version in use is less than 1.7'
    
  }   // End of  javaVersionCheck method
  
//	*****************************************************************************************

}   // end of SystemUtilities class
