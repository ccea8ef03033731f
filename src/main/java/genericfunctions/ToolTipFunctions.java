package genericfunctions;

import com.cydario.bosscat.BossCatStrings;

/**
 * Functions for dealing with the formatting of tool tips.
 */
public class ToolTipFunctions {

// ------------------------------------------------------------------------------------------------

  private final static int SPLIT_UP_EVERY_N_CHARACTERS = 50;

// ------------------------------------------------------------------------------------------------

  /**
   * Method formatToolTipToHTML.
   * Method to format a tool tip into a HTML format.
   */
  public static String formatToolTipToHTML(String toolTipText) {

    // null and "" are returned unchanged.
    if (toolTipText != null && !toolTipText.equals("")) {

      // Text already starting with <HTML>, in any case and after leading whitespace, is returned
      // as given, untrimmed and unwrapped.
      if (toolTipText.toUpperCase().trim().startsWith("<HTML>")) {
       return toolTipText; 
      }

       toolTipText = toolTipText.trim();   // remove any spaces either side

       // Upper-case <BR> tags are turned into spaces so wrapping is recomputed from scratch.
       String localToolTipText = BossCatStrings.replace(toolTipText, "<BR>", " ");

        StringBuilder stringBuffer = new StringBuilder("");

        int n = 0;
        // Breaks after every 50 characters, then extends to the next whitespace so no word is
        // split. Text of 50 characters or fewer skips the loop. For example, with 60 characters
        // and a space at 53, the first line is characters 0 to 52 and the rest follows the <BR>.
        while ((n + SPLIT_UP_EVERY_N_CHARACTERS) < localToolTipText.length()) {
          stringBuffer.append(localToolTipText.substring(n, n + SPLIT_UP_EVERY_N_CHARACTERS));
                   // First append the tool tip up to SPLIT_UP_EVERY_N_CHARACTERS characters
          
          n = n + SPLIT_UP_EVERY_N_CHARACTERS;

          // Keep appending characters until the next whitespace so no word is split
          
          while (n < localToolTipText.length() && !Character.isWhitespace(localToolTipText.charAt(n))) {

            stringBuffer.append(localToolTipText.charAt(n));
            n++;
          }   // end of while loop

          // If we reach here, we are at a space. Append a <BR>
          
          stringBuffer.append("<BR>");
        }   // end of while loop

        stringBuffer.append(localToolTipText.substring(n).trim());

        // Get rid of the last remaining '<BR>' if it exists
        
        if (stringBuffer.toString().endsWith("<BR>")) {
          // Left when the last word extension reached the end of the text, leaving nothing after
          // the final <BR>.
          stringBuffer.delete(
              stringBuffer.length() - "<BR>".length(), stringBuffer.length());
        }
        
        // Now append the <HTML> ... </HTML> bracketing tags
        
        stringBuffer.insert(0, "<HTML>");
        stringBuffer.append("</HTML>");
    
    return stringBuffer.toString();

  }  // end of if text is non-null and non-zero length
  else {   // i.e. null or empty text
	  return toolTipText;
  }

  }   // end of formatToolTipToHTML method.

// ------------------------------------------------------------------------------------------------

  public static String formatToolTipToHTMLForHelpTextArea(String toolTipText) {

    if (toolTipText != null && !toolTipText.equals("")) {

      if (toolTipText.toUpperCase().trim().startsWith("<HTML>")) {
       return toolTipText; 
      }

    // No wrapping is done here. Each "\n" in the trimmed text becomes a <BR>.
    return "<HTML>" +   // Put the string back together again with the inserted <BR> tags
    BossCatStrings.replace(toolTipText.trim(), "\n", "<BR>")
        + "</HTML>";

  }  // end of if text is non-null and non-zero length
  else {   // i.e. null or empty text
    return toolTipText;
  }

  }   // end of formatToolTipToHTMLForHelpTextArea method.

//  ------------------------------------------------------------------------------------------------

// End of ToolTipFunctions class
}
