package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;

import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

/**
 * A Dialog that shows the results of Tests conducted by the user 
 * on Equivalents Files in Data Medic.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog

  {
  private FindDuplicatesTextArea testResultsTextArea = null;
  private final FindDuplicatesJFrame parentFrame;
  private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
  private FindDuplicatesTextArea matchFunctionsTestsTextArea;
  private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
  private FindDuplicatesJTabbedPane tabbedPane;
  private FindDuplicatesTextArea conversionFunctionsTestsCoverageTextArea;
  private FindDuplicatesTextArea ruleFileFunctionsCoverageTextArea;
  private FindDuplicatesTextArea matchFunctionsTestsCoverageTextArea;
  /**
   * Snapshots of each test tab's text as of its last save. They start empty, so any non-empty text
   * counts as unsaved until a save assigns them.
   */
  private String originalRuleFileFunctionsText = "";
  private String originalConversionFunctionsText = "";
  private String originalMatchFunctionsText = "";
  /**
   * These counts only choose the wording of the save message; a save goes ahead whatever their
   * values.
   */
  private int ruleFileFunctionErrors = 0;
  private int ruleFileFunctionWarnings = 0;
  private int conversionFunctionErrors = 0;
  private int conversionFunctionWarnings = 0;
  private int matchFunctionErrors = 0;
  private int matchFunctionWarnings = 0;
  /**
   * Lazily filled caches of upper-case function names, used by the two validity checks below.
   */
  HashSet<String> hashSetForConversionFunctions = new HashSet<String>();
  HashSet<String> hashSetForMatchingFunctions = new HashSet<String>();

  /**
   * Builds the set of known names once, on first use, from the text before the first "(" of each
   * listed entry, so every entry must contain "(". Names are compared in upper case, so "Trim" and
   * "TRIM" both match. If the list is empty, the set stays empty and is rebuilt on every call.
   */
  private boolean isAValidConversionFunctionName(String functionName) 

    {  
    if (hashSetForConversionFunctions.isEmpty())
    
      {
      for (int i = 0; i < ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions().length; i++)
      
        {
        String s = ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions()[i];
        s = s.substring(0, s.indexOf("("));
        hashSetForConversionFunctions.add(s.toUpperCase());
        }
      }
    return hashSetForConversionFunctions.contains(functionName.toUpperCase());
    }

  private boolean isAValidMatchingFunctionName(String functionName) 

    {
    if (hashSetForMatchingFunctions.isEmpty())
    
      {
      for (int i = 0; i < ColumnMatchingFunctions.getColumnMatchingFunctions().length; i++)
      
        {
        String s = ColumnMatchingFunctions.getColumnMatchingFunctions()[i];
        s = s.substring(0, s.indexOf("("));
        hashSetForMatchingFunctions.add(s.toUpperCase());
        }
      }
    return hashSetForMatchingFunctions.contains(functionName.toUpperCase());
    }

  public String getApplicableTestFileName()
  
    {
    // Tab order is fixed: 0 results, 1 rule file functions, 2 conversion functions, 3 matching
    // functions. The results tab has no test file, so it gets "".
    if (tabbedPane.getSelectedIndex() == 1) return parentFrame.systemInternalRuleFileInternalFunctionsFileName;
    else if (tabbedPane.getSelectedIndex() == 2) return parentFrame.systemInternalConversionFunctionsFileName;
    else if (tabbedPane.getSelectedIndex() == 3) return parentFrame.systemInternalMatchingFunctionsFileName;
    return "";
    }

  public FindDuplicatesTextArea getApplicableTextArea()
  
    {
    // Returns null outside tabs 0 to 3; callers such as sortAction use the result without a null
    // check.
    if (tabbedPane.getSelectedIndex() == 0) return testResultsTextArea;
    else if (tabbedPane.getSelectedIndex() == 1) return ruleFileFunctionsTestsTextArea;
    else if (tabbedPane.getSelectedIndex() == 2) return conversionFunctionsTestsTextArea;
    else if (tabbedPane.getSelectedIndex() == 3) return matchFunctionsTestsTextArea;
    return null;
    }


  /**
   * Only the three function tabs have coverage areas; the results tab gets null.
   */
  public FindDuplicatesTextArea getApplicableCoverageTextArea()
  
    {
    if (tabbedPane.getSelectedIndex() == 1) return ruleFileFunctionsCoverageTextArea;
    else if (tabbedPane.getSelectedIndex() == 2) return conversionFunctionsTestsCoverageTextArea;
    else if (tabbedPane.getSelectedIndex() == 3) return matchFunctionsTestsCoverageTextArea;
    return null;
    }


  /**
   * Method that highlights specified text in the Test Results Text Area.
   */
  private void highlightFailuresInInternalTestArea() 
  
    {
    Highlighter failuresHighlighter = testResultsTextArea.getHighlighter();
    // Highlights are cleared once here. The pass loop below adds to the same highlighter, so the
    // red failure marks survive alongside the green ones.
    failuresHighlighter.removeAllHighlights();
    String text = testResultsTextArea.getText();
    
    int pos = 0;
    
    while (pos  >= 0)
    
      {
      // Matching is exact and case sensitive. For "Pass. Fail." the red highlight covers 6 to 11
      // and the green one covers 0 to 5.
      pos = text.indexOf("Fail.", pos);
      
      if (pos  < 0) break;
      
      int indexOfTextToHighlightFrom = pos;
      int indexOfTextToHighlightTo = pos + "Fail.".length();
      if (indexOfTextToHighlightTo < 0) indexOfTextToHighlightTo = text.length();
      if (indexOfTextToHighlightFrom < 0) break;
      pos = indexOfTextToHighlightTo;
      
      try
      
        {
        failuresHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
        // The search resumes just after the match and stops once it reaches the end of the text.
        if (pos >= 0 && pos < text.length()) continue;
        break;
        }
      catch (BadLocationException badLocationException) { badLocationException.printStackTrace(); }

      } 

    Highlighter passesHighlighter = testResultsTextArea.getHighlighter();
    pos = 0;
    
    while (pos  >= 0)
    
      {
      pos = text.indexOf("Pass.", pos);
      
      if (pos  < 0) break;
      
      int indexOfTextToHighlightFrom = pos;
      int indexOfTextToHighlightTo = pos + "Pass.".length();
      if (indexOfTextToHighlightTo < 0) indexOfTextToHighlightTo = text.length();
      if (indexOfTextToHighlightFrom < 0) break;
      pos = indexOfTextToHighlightTo;
      
      try
      
        {
        passesHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN));
        if (pos >= 0 && pos < text.length()) continue;
        break;
        }
      catch (BadLocationException badLocationException) { badLocationException.printStackTrace(); }

      } 
    }

  private void disposeRoutine()
  
    {
    // Each editable tab is compared with the text recorded at its last save, so any edit since
    // then, including one undone by retyping something different, triggers the prompt.
    if (!originalRuleFileFunctionsText.equals(ruleFileFunctionsTestsTextArea.getText())
        || !originalConversionFunctionsText.equals(conversionFunctionsTestsTextArea.getText())
        || !originalMatchFunctionsText.equals(matchFunctionsTestsTextArea.getText()))
    
      {
      int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard all changes ?",
          "Discard All Changes ?", JOptionPane.YES_NO_OPTION);
      // Only an explicit No keeps the dialog open; Yes, or any other returned value, falls through
      // to dispose.
      if (optionChosen == JOptionPane.NO_OPTION) return;
      }
    
    dispose();  
    }

  
  private void saveAction(String fileName, FindDuplicatesTextArea textArea)

    {
    // Checks run in this order so that an unwritable or unreadable file is reported before any
    // attempt to delete it.
    if (new File(fileName).exists() && new File(fileName).canWrite() == false) 

      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".\n\n" + "The file is not writable.", "Error Writing To File", JOptionPane.OK_OPTION);
      return;
      }

    if (new File(fileName).exists() && new File(fileName).canRead() == false) 

      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".\n\n" + "The file is not readable.", "Error Writing To File", JOptionPane.OK_OPTION);
      return;
      }
 
    // The old file is deleted before writing because the text is written with an append call;
    // without the delete, the new text would be added after the previous contents.
    if (new File(fileName).exists() && new File(fileName).delete() == false) 

      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".\n\n" + "The existing file cannot be overwritten.", "Error Writing To File", JOptionPane.OK_OPTION);
      return;
      }
    
    if (!BossCatWriteFile.appendTextToFile(fileName, textArea.getText())) 

      {
      MessageLogger.showMessage(this, "There was a problem writing to file\n\n'" + fileName + "'" + ".", "Error Writing To File", JOptionPane.OK_OPTION);
      return;
      }

    if (textArea == ruleFileFunctionsTestsTextArea) 
      {
      if (ruleFileFunctionErrors == 0 && ruleFileFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Rule File Functions Test File saved ok.", "File Saved Ok");
      else if (ruleFileFunctionErrors == 0 && ruleFileFunctionWarnings > 0)
        MessageLogger.showTimedMessage(parentFrame, "Rule File Functions Test File saved ok. (Warnings exist).", "File Saved Ok", 4);
      else if (ruleFileFunctionErrors > 0 && ruleFileFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Rule File Functions Test File saved ok. (Errors exist).", "File Saved Ok", 4);
      else
        MessageLogger.showTimedMessage(parentFrame, "Rule File Functions Test File saved ok. (Errors and Warnings exist).", "File Saved Ok");
      // A trailing " *" on a tab title marks unsaved changes; the last two characters are cut to
      // remove it. Tab 1 must stay the rule file functions tab for this to match.
      if (tabbedPane.getTitleAt(1).endsWith(" *")) tabbedPane.setTitleAt(1, tabbedPane.getTitleAt(1).substring(0, tabbedPane.getTitleAt(1).length() - 2));
      // Recording the saved text here stops disposeRoutine from prompting about this tab.
      originalRuleFileFunctionsText = ruleFileFunctionsTestsTextArea.getText();
      }
    else if (textArea == conversionFunctionsTestsTextArea) 
      {
      if (conversionFunctionErrors == 0 && conversionFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Conversion Functions Test File saved ok.", "File Saved Ok");
      else if (conversionFunctionErrors == 0 && conversionFunctionWarnings > 0)
        MessageLogger.showTimedMessage(parentFrame, "Conversion Functions Test File saved ok. (Warnings exist).", "File Saved Ok", 4);
      else if (conversionFunctionErrors > 0 && conversionFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Conversion Functions Test File saved ok. (Errors exist).", "File Saved Ok", 4);
      else
        MessageLogger.showTimedMessage(parentFrame, "Conversion Functions Test File saved ok. (Errors and Warnings exist).", "File Saved Ok");
      if (tabbedPane.getTitleAt(2).endsWith(" *")) tabbedPane.setTitleAt(2, tabbedPane.getTitleAt(2).substring(0, tabbedPane.getTitleAt(2).length() - 2));
      originalConversionFunctionsText = conversionFunctionsTestsTextArea.getText();
      }
    else if (textArea == matchFunctionsTestsTextArea) 
      {
      if (matchFunctionErrors == 0 && matchFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Match Functions Test File saved ok.", "File Saved Ok");
      else if (matchFunctionErrors == 0 && matchFunctionWarnings > 0)
        MessageLogger.showTimedMessage(parentFrame, "Match Functions Test File saved ok. (Warnings exist).", "File Saved Ok", 4);
      else if (matchFunctionErrors > 0 && matchFunctionWarnings == 0)
        MessageLogger.showTimedMessage(parentFrame, "Match Functions Test File saved ok. (Errors exist).", "File Saved Ok", 4);
      else
        MessageLogger.showTimedMessage(parentFrame, "Match Functions Test File saved ok. (Errors and Warnings exist).", "File Saved Ok");
      if (tabbedPane.getTitleAt(3).endsWith(" *")) tabbedPane.setTitleAt(3, tabbedPane.getTitleAt(3).substring(0, tabbedPane.getTitleAt(3).length() - 2));
      originalMatchFunctionsText = matchFunctionsTestsTextArea.getText();
      }
    
    // Refreshes the save buttons after the saved-text snapshot changes.
    setSaveAndSaveAsButtonEnabled();
    textArea.requestFocus();
    }  

  
  private void sortAction()
  
    {
    FindDuplicatesTextArea textArea = getApplicableTextArea();
    
    // With no selection, the whole text is sorted without asking. Comment fields keep their order
    // at the top, then one blank line, then the other non-blank fields, trimmed and sorted in
    // String order. Blank fields are dropped.
    if (textArea.getSelectedText() == null || textArea.getSelectedText().equals("")) 
      {
      int caretPosition = textArea.getCaretPosition();

      String[] nonCommentLines = BossCatStrings.getAllNotBeginningFields(textArea.getText(), "#", "\r\n");
      String[] commentLines = BossCatStrings.getAllBeginningFields(textArea.getText(), "#", "\r\n");
    
      ArrayList<String> arrayList = new ArrayList<String>();
    
      for (int i = 0; i < nonCommentLines.length; i++)
      
        {
        if (!nonCommentLines[i].trim().equals("")) arrayList.add(nonCommentLines[i].trim());
        }
      
      nonCommentLines = new String[arrayList.size()];
      for (int i = 0; i < arrayList.size(); i++) nonCommentLines[i] = arrayList.get(i);
      // Arrays.sort uses natural String order, so upper case sorts before lower case.
      Arrays.sort(nonCommentLines);
      
      StringBuilder sb = new StringBuilder("");
      for (int i = 0; i < commentLines.length; i++) sb.append(commentLines[i]).append("\n");
      sb.append("\n");
      for (int i = 0; i < nonCommentLines.length; i++) sb.append(nonCommentLines[i]).append("\n");   

      textArea.setText(sb.toString());
      highlightApplicableTextArea();

      // The new text can be shorter than the old one, so the caret is restored only if it is still
      // in range; otherwise it goes to the start.
      if (caretPosition >= 0 && caretPosition <= textArea.getText().length()) textArea.setCaretPosition(caretPosition);
      else textArea.setCaretPosition(0);
      return;      
      }

    Object[] optionsObjectArray = { "Selected Entries Only", "All Entries", "Cancel"};
    ClassLoader classLoader = this.getClass().getClassLoader();
    // The returned index follows optionsObjectArray: 0 is selected entries, 1 is all entries, and
    // 2 is cancel. Any other value, such as a closed dialog, does nothing.
    int optionChosen = MessageLogger.logAndShowJOptionPaneOptionDialog(this, "Apply to selected entries or all entries ?",  "Apply To Selection / All ?", 
        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, 
        GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DataMedicSystemIcon16.gif"), optionsObjectArray, optionsObjectArray[0]);
       
    if (optionChosen == 0)  
      {
      int caretPosition = textArea.getCaretPosition();

      String[] nonCommentFields = BossCatStrings.getAllNotBeginningFields(textArea.getText(), "#", "\r\n");
      String[] commentFields = BossCatStrings.getAllBeginningFields(textArea.getText(), "#", "\r\n");
    
      ArrayList<String> arrayList = new ArrayList<String>();
    
      int pos = 0;
      
      int startPosition = textArea.getSelectionStart();
      int endPosition = textArea.getSelectionEnd();
      
      StringBuffer beforeString = new StringBuffer("");
      StringBuffer afterString = new StringBuffer("");
      
      for (int i = 0; i < nonCommentFields.length; i++)
      
        {
        if (pos >= startPosition && pos <= endPosition)
        
          {
          if (!nonCommentFields[i].trim().equals("")) arrayList.add(nonCommentFields[i].trim());
          }
        else if (pos < startPosition) beforeString.append(nonCommentFields[i].trim() + "\n");
        else afterString.append(nonCommentFields[i].trim() + "\n");
        }
        
      nonCommentFields = new String[arrayList.size()];
      for (int i = 0; i < arrayList.size(); i++) nonCommentFields[i] = arrayList.get(i);
      Arrays.sort(nonCommentFields);
      
      StringBuilder sb = new StringBuilder("");
      for (int i = 0; i < commentFields.length; i++) sb.append(commentFields[i]).append("\n");
      sb.append("\n");
      for (int i = 0; i < nonCommentFields.length; i++) sb.append(nonCommentFields[i]).append("\n");   

      String t = beforeString.toString();
      t += t.length() > 0 ? "\n" : "";
      t += sb.toString();
      t += afterString.toString();
        
      textArea.setText(t);
      highlightApplicableTextArea();

      if (caretPosition >= 0 && caretPosition <= textArea.getText().length()) textArea.setCaretPosition(caretPosition); else textArea.setCaretPosition(0);
      textArea.setSelectionStart(startPosition);
      textArea.setSelectionEnd(endPosition);
      return;      
      }
    else if (optionChosen == 1)  
      {
      int caretPosition = textArea.getCaretPosition();

      String[] nonCommentLines = BossCatStrings.getAllNotBeginningFields(textArea.getText(), "#", "\r\n");
      String[] commentLines = BossCatStrings.getAllBeginningFields(textArea.getText(), "#", "\r\n");
    
      ArrayList<String> arrayList = new ArrayList<String>();
    
      for (int i = 0; i < nonCommentLines.length; i++)
      
        {
        if (!nonCommentLines[i].trim().equals("")) arrayList.add(nonCommentLines[i].trim());
        }
      
      nonCommentLines = new String[arrayList.size()];
      for (int i = 0; i < arrayList.size(); i++) nonCommentLines[i] = arrayList.get(i);
      Arrays.sort(nonCommentLines);
      
      StringBuilder sb = new StringBuilder("");
      for (int i = 0; i < commentLines.length; i++) sb.append(commentLines[i]).append("\n");
      sb.append("\n");
      for (int i = 0; i < nonCommentLines.length; i++) sb.append(nonCommentLines[i]).append("\n");   

      textArea.setText(sb.toString());
      highlightApplicableTextArea();

      if (caretPosition >= 0 && caretPosition <= textArea.getText().length()) textArea.setCaretPosition(caretPosition);
      else textArea.setCaretPosition(0);
      return;      
      }
    else if (optionChosen == 2) return;            
    }

  
  boolean isCaretPositionOnACommentLine(String text, int caretPosition) 
  
    {
    int localCaretPosition;
    
    for (localCaretPosition = caretPosition; localCaretPosition > 0 && localCaretPosition < text.length() - 1 && text.charAt(localCaretPosition) != '\n'; localCaretPosition--);

    for (; localCaretPosition < text.length() -1 && Character.isWhitespace(text.charAt(localCaretPosition)) && text.charAt(localCaretPosition) != '\n' && text.charAt(localCaretPosition) != '#'; localCaretPosition++);

    if (localCaretPosition < text.length() && text.charAt(localCaretPosition) == '#') return true;
    return false;
    }

  
  String getBrowseForFileNames() 
  
  	{
    JFileChooser chooser = new JFileChooser(parentFrame.systemEquivalentsFileDirectory);
    LenientFileFilter lenientFileFilter = new LenientFileFilter();
    chooser.setFileFilter(lenientFileFilter);
    int returnVal = chooser.showOpenDialog(this);
     
    if (returnVal == JFileChooser.APPROVE_OPTION)
    
      {
    	// Backslashes are turned into forward slashes first. systemBaseDirectory must use forward
    	// slashes to be found in the path.
    	String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
      // The base directory prefix becomes "('" and "')" is appended. For example, base "C:/app/"
      // and chosen "C:\app\data\x.txt" give "('data/x.txt')".
      fileName = BossCatStrings.replace(fileName, parentFrame.systemBaseDirectory, "('");
      return fileName + "')";
      }
    
    // Cancelling the chooser returns "".
    return "";	  
    }
  

  /**
   * caretPosition must lie between 0 and text.length(). Both ends of the text count as outside a
   * function, and so does a caret right after a character that is neither whitespace nor ')'.
   */
  boolean isCaretPositionInAnotherFunction(String text, int caretPosition) 
  
    {
    if (caretPosition == text.length() || caretPosition == 0) return true;
    if (caretPosition > 0 && !Character.isWhitespace(text.charAt(caretPosition - 1)) && text.charAt(caretPosition - 1) != ')') return true;
    return false;
    }
  

  /**
   * caretPosition must be between 0 and text.length(). With "\r\n" line ends, the character just
   * before a line start is still '\n', so both line-end styles are handled.
   */
  boolean isCaretPositionAtBeginningOfLine(String text, int caretPosition) 
  
    {
    if (caretPosition == 0) return true;
    if (text.charAt(caretPosition - 1) == '\n') return true;
    return false;
    }  

  }
