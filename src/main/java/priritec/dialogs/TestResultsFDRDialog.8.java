package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAllButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.jlists.FindDuplicatesRuleFileFunctionsJList;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveAllJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveJMenuItem;
import com.cydario.ui.systempreferences.SystemPreferences;
import priritec.jlists.FindDuplicatesConversionFunctionsJList;
import priritec.jlists.FindDuplicatesMatchingFunctionsJList;

import cyvotia.RedButtonPanel;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

/**
 * Dialog with tabs of editable test text. Each editable tab has a west and an east function list
 * kept on the same selected index, and choosing a function scrolls its text area to it.
 */
public class TestResultsFDRDialog extends FindDuplicatesJDialog {

  private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
  private FindDuplicatesTextArea matchFunctionsTestsTextArea;
  private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
  private FindDuplicatesUISaveButton saveButton;
  private FindDuplicatesJTabbedPane tabbedPane;
  private FindDuplicatesRuleFileFunctionsJList ruleFileEastFunctionsJList;
  private FindDuplicatesConversionFunctionsJList conversionFunctionsEastJList;
  private FindDuplicatesMatchingFunctionsJList matchFunctionsEastJList;
  private FindDuplicatesRuleFileFunctionsJList ruleFileFunctionsWestJList;
  private FindDuplicatesConversionFunctionsJList conversionFunctionsWestJList;
  private FindDuplicatesMatchingFunctionsJList matchFunctionsWestJList;
  /**
   * True means a list selection is user driven and should be mirrored to the partner list; false
   * marks the single event caused by that mirroring.
   */
  private boolean isSelectionListenerFiring = true;
  /**
   * Each original text is compared with the live text to decide whether saving is enabled; all
   * three start empty.
   */
  private String originalRuleFileFunctionsText = "";
  private String originalConversionFunctionsText = "";
  private String originalMatchFunctionsText = "";
  private FindDuplicatesUISaveAllButton saveAllButton;
  private FindDuplicatesJScrollPane matchFunctionsTestsTextAreaScrollPane;
  /**
   * This is reset at the start of each match highlighting pass and counts problems, not lines.
   */
  private int matchFunctionErrors = 0;
  private boolean inHighlighter = false;
  
  private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
  private RedButtonPanel redButtonPanelMatchFunctions;
  private FindDuplicatesSaveAllJMenuItem saveAllMenuItem;
  private FindDuplicatesSaveJMenuItem saveMenuItem;
  private FindDuplicatesJCheckBoxMenuItem viewLeftFunctionWindowsCheckBoxMenuItem;
  private FindDuplicatesJCheckBoxMenuItem viewRightFunctionWindowsCheckBoxMenuItem;

  private void setSaveAndSaveAsButtonEnabled() {

    // Nothing is enabled or disabled while any button, text area or its text is still null.
    if ( saveButton != null && ruleFileFunctionsTestsTextArea != null
         && conversionFunctionsTestsTextArea != null && matchFunctionsTestsTextArea != null
         && ruleFileFunctionsTestsTextArea.getText() != null && conversionFunctionsTestsTextArea.getText() != null
         && matchFunctionsTestsTextArea.getText() != null ) {

         // Tab 0 has no editable tests. Tabs 1, 2 and 3 map to rule file, conversion and match
         // functions, and Save is enabled only when the selected tab's text differs from its
         // original.
         saveButton.setEnabled( 
             tabbedPane.getSelectedIndex() > 0
             && ( tabbedPane.getSelectedIndex() == 1 && !originalRuleFileFunctionsText.equals( ruleFileFunctionsTestsTextArea.getText() )
                 || tabbedPane.getSelectedIndex() == 2 && !originalConversionFunctionsText.equals( conversionFunctionsTestsTextArea.getText() )
                 || tabbedPane.getSelectedIndex() == 3 && !originalMatchFunctionsText.equals( matchFunctionsTestsTextArea.getText() ) ) );
  
        // The menu item always mirrors the button state.
        saveMenuItem.setEnabled( saveButton.isEnabled() );

    }

    if ( saveAllButton != null && ruleFileFunctionsTestsTextArea != null
         && conversionFunctionsTestsTextArea != null && matchFunctionsTestsTextArea != null
         && ruleFileFunctionsTestsTextArea.getText() != null && conversionFunctionsTestsTextArea.getText() != null
         && matchFunctionsTestsTextArea.getText() != null ) {

         // Save All is enabled when any of the three texts has changed, but still only when a tab
         // other than 0 is selected.
         saveAllButton.setEnabled( 
             tabbedPane.getSelectedIndex() > 0
             && ( !originalRuleFileFunctionsText.equals( ruleFileFunctionsTestsTextArea.getText() )
                 || !originalConversionFunctionsText.equals( conversionFunctionsTestsTextArea.getText() )
                 || !originalMatchFunctionsText.equals( matchFunctionsTestsTextArea.getText() ) ) );
  
        saveAllMenuItem.setEnabled( saveAllButton.isEnabled() );

    }

    // The function list windows can be toggled only on the editable tabs.
    viewLeftFunctionWindowsCheckBoxMenuItem.setEnabled( tabbedPane.getSelectedIndex() > 0 );
    viewRightFunctionWindowsCheckBoxMenuItem.setEnabled( tabbedPane.getSelectedIndex() > 0 );

  }

  /**
   * Reapplies highlighting to all three test areas, for example after the highlighting option
   * changes.
   */
  public void highlightsOnAction() {

    highlightRuleFileFunctionsDisplay();
    highlightConversionFunctionsDisplay();
    highlightMatchFunctionsDisplay();

  }

  /**
   * Returns the function prefix on the caret's line, or "" when the caret is past all lines.
   */
  public String getFunctionCaretIsOnInCoverageTextArea( FindDuplicatesTextArea coverageFindDuplicatesTextArea ) {

    int caretPosition = coverageFindDuplicatesTextArea.getCaretPosition();
    String[] lines = BossCatStrings.getAllFields( coverageFindDuplicatesTextArea.getText(), "\r\n" );
    int linesCaretPosition = 0;

    for ( int i = 0; i < lines.length; i++ ) {

         // A caret sitting just after a line's last character still belongs to that line, and the
         // first matching line wins.
         if ( linesCaretPosition <= caretPosition && linesCaretPosition + lines[i].length() >= caretPosition ) {

            // Keeps the text up to and including the first "(", then trims it, so "  exact(a) | T"
            // gives "exact(". A line with no "(" gives "".
            String functionNameInCoverageArea = lines[i].substring( 0, lines[i].indexOf( "(" ) + 1 ).trim();
            return functionNameInCoverageArea;

         }

         linesCaretPosition += lines[ i ].length() + 1; 

     }

     // not found in any of the lines in the text area.

     return "";

  }

  private void addListSelectionRuleFileFunctionsEastJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( ruleFileEastFunctionsJList.getSelectedIndex() < 0 ) {

         return;

    }

    // The partner list's listener runs inside setSelectedIndex while the flag is false, so it only
    // resets the flag and returns instead of mirroring back and scrolling a second time.
    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    // The flag must be false before setSelectedIndex on the partner list, or the two lists would
    // keep re-selecting each other. It is set back to true afterwards even if the index did not
    // change and no event fired.
    isSelectionListenerFiring = false;
    // the eastFunctionsJList ( on the right ) had a function selected.

    // we will select the corresponding function in the westFunctionsJList ( on the left ) and scroll the text area to it.

    ruleFileFunctionsWestJList.setSelectedIndex( ruleFileEastFunctionsJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), ruleFileEastFunctionsJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  private void addListSelectionRuleFileFunctionsWestJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( ruleFileFunctionsWestJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;

    ruleFileEastFunctionsJList.setSelectedIndex( ruleFileFunctionsWestJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), ruleFileFunctionsWestJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  private void addListSelectionConversionFunctionsEastJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( conversionFunctionsEastJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;
    // the eastFunctionsJList ( on the right ) had a function selected.

    // we will select the corresponding function in the westFunctionsJList ( on the left ) and scroll the text area to it.

    conversionFunctionsWestJList.setSelectedIndex( conversionFunctionsEastJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), conversionFunctionsEastJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  private void addListSelectionConversionFunctionsWestJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( conversionFunctionsWestJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {
        
         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;

    conversionFunctionsEastJList.setSelectedIndex( conversionFunctionsWestJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), conversionFunctionsWestJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  private void addListSelectionMatchFunctionsEastJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( matchFunctionsEastJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;
    // the eastFunctionsJList ( on the right ) had a function selected.

    // we will select the corresponding function in the westFunctionsJList ( on the left ) and scroll the text area to it.

    matchFunctionsWestJList.setSelectedIndex( matchFunctionsEastJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), matchFunctionsEastJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  private void addListSelectionMatchFunctionsWestJListListenerAction( ListSelectionEvent listSelectionEvent ) {

    if ( listSelectionEvent.getValueIsAdjusting() ) {

         return;

    }

    if ( matchFunctionsWestJList.getSelectedIndex() < 0 ) {

         return;

    }

    if ( !isSelectionListenerFiring ) {

         isSelectionListenerFiring = true;

         return;

    }

    isSelectionListenerFiring = false;

    matchFunctionsEastJList.setSelectedIndex( matchFunctionsWestJList.getSelectedIndex() );

    scrollToFunctionNameInTextArea( getApplicableTextArea(), matchFunctionsWestJList.getSelectedValue().toString() );

    isSelectionListenerFiring = true;

  }

  private void scrollToFunctionNameInTextArea( FindDuplicatesTextArea coverageFindDuplicatesTextArea, String functionNameSelected ) {

    if ( functionNameSelected == null || functionNameSelected.trim().equals( "" ) ) {

         return;

    }

    // A name with no "(" gives an empty prefix, which startsWith matches on the first non-blank,
    // non-comment line.
    String localFunctionNameSelectedUpToFirstBracket = functionNameSelected.substring( 0, functionNameSelected.indexOf( "(" ) + 1 );
    String[] lines = BossCatStrings.getAllFields( coverageFindDuplicatesTextArea.getText(), "\r\n" );
    int caretPosition = 0;

    for ( int i = 0; i < lines.length; i++ ) {

         // Blank and comment lines can never be selected, but their length still counts toward the
         // caret offset.
         if ( lines[i].trim().equals( "" ) || lines[i].trim().startsWith( "#" ) ) {

              caretPosition += lines[ i ].length() + 1; 
              continue;

         }

         if ( lines[i].trim().startsWith( localFunctionNameSelectedUpToFirstBracket ) ) {

              coverageFindDuplicatesTextArea.setCaretPosition( caretPosition );
              coverageFindDuplicatesTextArea.setSelectionStart( caretPosition );
              // The selection spans the whole untrimmed line, including any leading spaces.
              coverageFindDuplicatesTextArea.setSelectionEnd( caretPosition + lines[ i ].length() );
              return;

         }

         caretPosition += lines[ i ].length() + 1; 

    }

  }

  public void formatMatchFunctionsDisplayAction() {

    // The caret is saved before the text is rebuilt and put back only if it still falls inside the
    // new text.
    int caretPosition = getApplicableTextArea().getCaretPosition();

    condenseDisplayAction();

    String s = getApplicableTextArea().getText();
    StringBuffer sb = new StringBuffer( "" );

    String[] lines = BossCatStrings.getAllFields( s, "\r\n" );

    // for each column, find the max number of characters that contents of that column uses.

    int[] maxWidths = new int[ 4 ];
    
    for ( int i = 0; i < lines.length; i++ ) {

         // Only a "#" in the first column marks a comment here, so an indented "#" line is
         // measured as data. Every data line must split into at least four fields.
         if ( lines[ i ].trim().equals( "" ) || lines[ i ].startsWith( "#" ) ) {

              continue;

         }

         String[] fields = BossCatStrings.getAllFields( lines[ i ], "|" );

         for ( int j = 0; j < maxWidths.length; j++ ) {

              maxWidths[ j ] = Math.max( maxWidths[ j ], fields[ j ].length() );

         }

    }

    for ( int i = 0; i < lines.length; i++ ) {

         if ( lines[ i ].trim().equals( "" ) || lines[ i ].startsWith( "#" ) ) {

              // Blank and comment lines are kept but trimmed, and the rebuilt text ends every line
              // with "\n".
              sb.append( lines[ i ].trim() + "\n" );
              continue;

         }

         String[] fields = BossCatStrings.getAllFields( lines[ i ], "|" );

         for ( int j = 0; j < maxWidths.length; j++ ) {

              fields[ j ] = fields[ j ].trim();

              // put spaces at the end of the field so that it lines up in the text area - ie. now make the fields approx the same width.

              fields[ j ] = BossCatStrings.rPad( fields[ j ], maxWidths[ j ] + 1, " " );

              // add the | symbols.

              if ( j > 0 ) {

                   sb.append( "|" );

              }

              if ( j < maxWidths.length - 1 ) {

                   sb.append( fields[ j ] );

              }
              else {

                   // The last column is trimmed so formatted lines carry no trailing spaces.
                   sb.append( fields[ j ].trim() );

              }

              if ( j == maxWidths.length - 1 ) {

                   sb.append( "\n" );

              }

         }

    }

    getApplicableTextArea().setText( sb.toString() );

    // Highlighting must follow setText, since the old highlight offsets no longer fit the
    // reformatted text.
    highlightApplicableTextArea();

    if ( caretPosition >= 0 && caretPosition < getApplicableTextArea().getText().length() ) {

         getApplicableTextArea().setCaretPosition( caretPosition );

    }

  }

  private void highlightMatchFunctionsDisplay() {

    // Guards against a nested run while highlights are rebuilt; cleared before the save buttons
    // and menus are updated.
    if ( inHighlighter ) {

         return;

    }

    inHighlighter = true;

    ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<>();

    matchFunctionErrors = 0;

    Highlighter matchFunctionsHighlighter = matchFunctionsTestsTextArea.getHighlighter();
    matchFunctionsHighlighter.removeAllHighlights();

    String text = matchFunctionsTestsTextArea.getText();
    String[] linesArray = BossCatStrings.getAllFields( text, "\n\r" );
    int pos = 0;

    for ( int i = 0; i < linesArray.length; i++ ) {

         if ( linesArray[ i ].trim().equals( "" ) || linesArray[ i ].trim().startsWith( "#" ) ) {

              // Offsets assume each line is followed by exactly one separator character, so blank
              // and comment lines must still advance pos or later highlights shift.
              pos += linesArray[ i ].length() + 1;
              continue;

         }

         int indexOfTextToHighlightFrom = pos;

         try {

              // each test line must have exactly three | symbols: function | column type | argument | true/false

              if ( BossCatStrings.count( linesArray[ i ], "|" ) != 3 ) {

                   int indexOfTextToHighlightTo = pos + linesArray[ i ].length();

                   matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                           new DefaultHighlighter.DefaultHighlightPainter( Color.red ) );
                   // Errors are counted per problem, not per line, so one line can be listed
                   // twice, for example a bad function name and a bad true/false value.
                   errorsAtLinesArrayList.add( Integer.valueOf( i + 1 ) );
                   matchFunctionErrors++;

              }
              else {

                   // The default end is the first "|", used when the function part is malformed.
                   int indexOfTextToHighlightTo = pos + ( linesArray[ i ].indexOf( "|" ) >= 0
                                                          ? linesArray[ i ].indexOf( "|" ) : linesArray[ i ].length() );

                   // the matching function and its arguments.

                   String functionAndArgs = linesArray[ i ].substring( 0, linesArray[ i ].indexOf( "|" ) );

                   // The function needs a name before "(" and a ")" somewhere after it. For
                   // "exact(a) | T | x | true" the highlight covers "exact(a)", from pos up to
                   // just past the first ")".
                   if ( functionAndArgs.indexOf( "(" ) > 0
                        && functionAndArgs.lastIndexOf( ")" ) > functionAndArgs.indexOf( "(" ) ) {

                        indexOfTextToHighlightTo = pos + functionAndArgs.indexOf( ")" ) + 1;

                        String function = functionAndArgs.substring( 0, functionAndArgs.indexOf( "(" ) );

                        if ( isAValidMatchingFunctionName( function ) ) {

                             if ( highlightingOnCheckBoxMenuItem.isSelected() ) {

                                  matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                          new DefaultHighlighter.DefaultHighlightPainter( SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR ) );

                             }

                        }
                        else {

                             matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                     new DefaultHighlighter.DefaultHighlightPainter( Color.red ) );
                             errorsAtLinesArrayList.add( Integer.valueOf( i + 1 ) );
                             matchFunctionErrors++;

                        }

                   }
                   else {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( Color.red ) );
                        errorsAtLinesArrayList.add( Integer.valueOf( i + 1 ) );
                        matchFunctionErrors++;

                   }

                   // the column type, between the first and second | symbols.

                   indexOfTextToHighlightFrom = indexOfTextToHighlightFrom + linesArray[ i ].indexOf( "|" ) + 1;

                   String columnType = linesArray[ i ].substring( linesArray[ i ].indexOf( "|" ) + 1 );

                   // Leading spaces are skipped so the highlight starts on the first visible
                   // character; the value is then trimmed so it ends on the last one.
                   for ( int j = 0; j < columnType.length() && columnType.charAt( j ) == ' '; j++ ) {

                        indexOfTextToHighlightFrom++;

                   }

                   columnType = columnType.substring( 0, columnType.indexOf( "|" ) ).trim();

                   indexOfTextToHighlightTo = indexOfTextToHighlightFrom + columnType.length();

                   if ( highlightingOnCheckBoxMenuItem.isSelected() ) {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( SystemColours.DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_BACKGROUND_COLOUR ) );

                   }

                   // the argument, between the second and third | symbols.

                   indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar( linesArray[ i ], '|', 2 ) + 1;

                   String arg = linesArray[ i ].substring( BossCatStrings.getNthIndexOfChar( linesArray[ i ], '|', 2 ) + 1 );

                   for ( int j = 0; j < arg.length() && arg.charAt( j ) == ' '; j++ ) {

                        indexOfTextToHighlightFrom++;

                   }

                   arg = arg.substring( 0, arg.indexOf( "|" ) ).trim();

                   indexOfTextToHighlightTo = indexOfTextToHighlightFrom + arg.length();

                   if ( highlightingOnCheckBoxMenuItem.isSelected() ) {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( SystemColours.DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR ) );

                   }

                   // the expected result after the third | symbol, which must be true or false.

                   indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar( linesArray[ i ], '|', 3 ) + 1;

                   String trueFalse = linesArray[ i ].substring( BossCatStrings.getNthIndexOfChar( linesArray[ i ], '|', 3 ) + 1 );

                   for ( int j = 0; j < trueFalse.length() && trueFalse.charAt( j ) == ' '; j++ ) {

                        indexOfTextToHighlightFrom++;

                   }

                   indexOfTextToHighlightTo = indexOfTextToHighlightFrom + trueFalse.trim().length();

                   // The check ignores case, and an empty expected result counts as an error with
                   // a zero-length highlight.
                   if ( !trueFalse.trim().toUpperCase().equals( "TRUE" )
                        && !trueFalse.trim().toUpperCase().equals( "FALSE" ) ) {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( Color.red ) );
                        errorsAtLinesArrayList.add( Integer.valueOf( i + 1 ) );
                        matchFunctionErrors++;

                   }
                   else if ( highlightingOnCheckBoxMenuItem.isSelected() ) {

                        matchFunctionsHighlighter.addHighlight( indexOfTextToHighlightFrom, indexOfTextToHighlightTo,
                                                                new DefaultHighlighter.DefaultHighlightPainter( SystemColours.DATA_COLUMN_MATCHING_FUNCTION_LIGHTER_LIGHTER_LIGHTER_BACKGROUND_COLOUR ) );

                   }

              }

         }
         catch ( BadLocationException badLocationException ) {

              badLocationException.printStackTrace();

         }

         // Reached even after a BadLocationException, so later lines keep correct offsets; the
         // rest of the failing line's checks are skipped.
         pos += linesArray[ i ].length() + 1;

    }

    // The total includes blank and comment lines, matching the 1-based line numbers collected
    // above.
    redButtonPanelMatchFunctions.updateRedButtonPanel( errorsAtLinesArrayList, linesArray.length );

    // The title's test count comes from getApplicableTextArea, not directly from the match
    // functions area.
    matchFunctionsTestsTextAreaScrollPane.setBorder( BorderFactory.createTitledBorder( new TitledBorder( "" ),
                                                     "Tests (" + getNumberOfTests() + ")", TitledBorder.LEFT, TitledBorder.TOP,
                                                     new Font( matchFunctionsTestsTextAreaScrollPane.getFont().getFontName(), Font.BOLD,
                                                               SystemPreferences.getLabelFontSize() ),
                                                     SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR ) );

    inHighlighter = false;

    updateEditMenuUndoRedoMenuItems();

    setSaveAndSaveAsButtonEnabled();

    // Focus goes back to the match area after the border and menus are rebuilt.
    matchFunctionsTestsTextArea.requestFocus();

  }

  /**
   * Unlike the formatter, this trims before the "#" test, so indented comment lines are not
   * counted as tests.
   */
  private int getNumberOfTests() {

    FindDuplicatesTextArea textArea = getApplicableTextArea();
    String[] lines = BossCatStrings.getAllFields( textArea.getText(), "\r\n" );
    int numberOfTests = 0;

    // every line that is neither empty nor a comment is a test.

    for ( int i = 0; i < lines.length; i++ ) {

         if ( !lines[ i ].trim().equals( "" ) && !lines[ i ].trim().startsWith( "#" ) ) {

              numberOfTests++;

         }

    }

    return numberOfTests;

  }

}
