/*
 * Builds and shows a modal dialog in which the user describes a text source file as either
 * delimited or fixed length, starting from a guess made by reading up to 500 lines of the file.
 * Construction fills a read-only file name, guesses the commonest supported delimiter and the
 * field count for the Delimited tab, and builds a one-character-per-cell grid for the Fixed Length
 * tab. On the Delimited tab the delimiter, field count and enclosing quotes drive a padded,
 * column-aligned preview. On the Fixed Length tab, clicks on cells or headers toggle field start
 * positions, which are kept both as a sorted comma-terminated list in a text field and as a flag
 * array shared with the table. OK validates the input, passes the definition to the parent frame
 * through its setters, writes a definition file and disposes; Cancel and window closing only blank
 * the parent's file name.
 */
package rallevan;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.supported.SupportedColumnDelimiterConstants;
import com.cydario.fielddelimiters.PossibleFileDelimiter;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearFieldButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesDefineFixedLengthFieldsJTable;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

/**
 * The constructor builds the whole dialog and ends by showing it modally, so code that creates it
 * resumes only after OK, Cancel or window closing has disposed it.
 */
class SelectDelimitedOrFixedLengthFieldsDialog extends FindDuplicatesJDialog 
  {
    private final static String      FILE_NAME                                                                                                 = "File Name";
    private final static String      COLUMN_COUNT                                                                                              = "Column Count";
    private final static String      CLICK_IN_THE_FILE_PREVIEW_AREA_TO_SELECT_DE_SELECT_FIELD_START_COLUMNS                                   = "Click in the file preview area to select / de-select field start columns.";
    private final static String      COLUMNS_START_AT_POSITIONS                                                                                = "Columns start at (positions)";
    private final static String      CLICK_ON_THE_TEXT_TO_SET_AND_UNSET_FIELD_START_POSITIONS                                                 = "Click on the text to set and unset field start positions.";
    /**
     * Header names for the fixed length grid, one per character column, each a single space, so
     * the header row gives no visible labels and the column widths are driven by a width of one.
     */
    private                  String[] columnNamesStringArray;
    /**
     * One flag per character column of the grid, handed to the table through
     * setSelectedColumnArray; index i is true when position i + 1 starts a field, and index 0 is
     * always true because position 1 always starts the first field.
     */
    private                  boolean[]isSelectedColumnsArray;
    private final FindDuplicatesJScrollPane                      centerPanelFFScrollPane                                                      = new FindDuplicatesJScrollPane();
    /**
     * Shows the number of commas in the start position list, which OK passes to the parent as the
     * fixed length field count.
     */
    private final FindDuplicatesBoldJLabel                       columnCountLabelValue                                                        = new FindDuplicatesBoldJLabel("1");
    /**
     * The 1-based field start positions as an ascending, comma-terminated list such as "1,5,12,";
     * only code changes it, and the trailing comma is what makes the comma count equal the field
     * count.
     */
    private final FindDuplicatesTextField                        columnsStartAtNonEditableTextField                                           = new FindDuplicatesTextField("",30);
    private       FindDuplicatesDefineFixedLengthFieldsJTable    findDuplicatesDefineFixedLengthFieldsJTable; 
    private final FindDuplicatesTextField                        fileNameTextField                                                            = new FindDuplicatesTextField("",100);
    /**
     * Starts with a double and a single quote; its key listener lets it hold at most three
     * distinct quote characters.
     */
    private final FindDuplicatesTextField                        fieldEnclosingCharactersTextField                                            = new FindDuplicatesTextField("\"'",3);
    private final FindDuplicatesBoldJLabel                       dummyLabel                                                                   = new FindDuplicatesBoldJLabel("dummy");
    private       JPanel                                         northPanel1;
    private final String                                         fileName; 
    private final FindDuplicatesJFrame                           parentFrame;
    private       int                                            classColumnCount = 1;
    private       JPanel                                         northPanel;
    private       JPanel                                         northPanel2FF;
    private       JPanel                                         northPanel2DF;
    private       FindDuplicatesTextArea                         centerPanelDFTextArea;
    private       FindDuplicatesJTabbedPane                      delimitedOrFixedLengthTabbedPanel;     
    private       FindDuplicatesEditableComboBox                 fieldDelimiterEditableComboBox;
    /**
     * Field count for delimited files, from 1 to 9999 in steps of 1; it sets how many column
     * widths expandTextByDelimiter tracks and which lines it measures.
     */
    private final FindDuplicatesJSpinner                         fieldCountSpinner                                                            = new FindDuplicatesJSpinner(new SpinnerNumberModel(1,1,9999,1));
    private       FindDuplicatesCheckBox                         isFirstLineOfFileContainsColumnNamesCheckBox;
    /**
     * Bare name of the definition file, set by OK just before saveSourceDefinitionFile reads it.
     */
    private       String                                         sourceDefinitionFileName;
    
    /**
     * Because the default close operation is DO_NOTHING_ON_CLOSE, this listener is the only thing
     * that closes the window from its title bar.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter
    {
      public void windowClosing(WindowEvent windowEvent)
      {
        // The parent's file name is blanked exactly as Cancel does, so closing the window leaves
        // no file set on the parent.
        parentFrame.setFileName("");
        dispose();
      }
    }
    
    /**
     * Filters each key of the enclosing characters field the same way in all three key phases: a
     * key is consumed unless it is one of the quotes ' " ` or delete (127) or backspace, and a
     * quote is also consumed when the field already holds three characters or already contains
     * that quote. Example: with "' in the field a ` is accepted, while a second ' is consumed
     * because indexOf finds it.
     */
    private final class FieldEnclosingCharactersKeyListener extends KeyAdapter
    {
      public void keyPressed(KeyEvent keyEvent)
      {
        if (keyEvent.getKeyChar()!='\'' & keyEvent.getKeyChar()!='"' & keyEvent.getKeyChar()!='`' & keyEvent.getKeyChar()!=127 & keyEvent.getKeyChar()!='\b')
          keyEvent.consume();
        // A non-quote key passes the first test of the ||, so backspace and delete return here and
        // are left alone, unless the first if has already consumed them.
        if (fieldEnclosingCharactersTextField.getText().length()<3 || (keyEvent.getKeyChar()!='\'' & keyEvent.getKeyChar()!='"' & keyEvent.getKeyChar()!='`'))
          if (fieldEnclosingCharactersTextField.getText().indexOf(keyEvent.getKeyChar())<0)
            return;
        keyEvent.consume();
      }
      
      public void keyReleased(KeyEvent keyEvent)
      {
        if (keyEvent.getKeyChar()!='\'' & keyEvent.getKeyChar()!='"' & keyEvent.getKeyChar()!='`' & keyEvent.getKeyChar()!=127 & keyEvent.getKeyChar()!='\b')
          keyEvent.consume();
        if (fieldEnclosingCharactersTextField.getText().length()<3 || (keyEvent.getKeyChar()!='\'' & keyEvent.getKeyChar()!='"' & keyEvent.getKeyChar()!='`'))
          if (fieldEnclosingCharactersTextField.getText().indexOf(keyEvent.getKeyChar())<0)
            return;
        keyEvent.consume();
      }

      public void keyTyped(KeyEvent keyEvent)
      {
        if (keyEvent.getKeyChar()!='\'' & keyEvent.getKeyChar()!='"' & keyEvent.getKeyChar()!='`' & keyEvent.getKeyChar()!=127 & keyEvent.getKeyChar()!='\b')
          keyEvent.consume();
        if (fieldEnclosingCharactersTextField.getText().length()<3 || (keyEvent.getKeyChar()!='\'' & keyEvent.getKeyChar()!='"' & keyEvent.getKeyChar()!='`'))
          if (fieldEnclosingCharactersTextField.getText().indexOf(keyEvent.getKeyChar())<0)
            return;
        keyEvent.consume();
      }
    }
    
    /**
     * A single click on a header cell toggles the start position of that character column, just
     * like a click inside the grid.
     */
    private final class TableHeaderMouseAdapter extends MouseAdapter
    {
      public void mouseClicked(MouseEvent mouseEvent)
      {
        TableColumnModel tableColumnModel = findDuplicatesDefineFixedLengthFieldsJTable.getColumnModel();
        // getColumnIndexAtX gives -1 when the click lies beyond the last column; that case is
        // rejected just below.
        int viewColumn = tableColumnModel.getColumnIndexAtX(mouseEvent.getX());
        // The view index is mapped to the model index so the toggle hits the right position even
        // if columns were reordered.
        int columnNumber = findDuplicatesDefineFixedLengthFieldsJTable.convertColumnIndexToModel(viewColumn);
        if (mouseEvent.getClickCount() == 1 & columnNumber != -1) 
        {
          // The selection is cleared after the toggle so the grid shows start columns only through
          // the flag array.
          updateTableAction(columnNumber);
          findDuplicatesDefineFixedLengthFieldsJTable.clearSelection();
          findDuplicatesDefineFixedLengthFieldsJTable.repaint();
        }
      }
    }
    
    /**
     * Swaps the option row under the file name to match the tab: index 0 (Delimited) shows the
     * delimiter, count and quotes row, and index 1 (Fixed Length) shows the start positions row.
     */
    private final class DelimitedOrFixedLengthTabbedPanelChangeListener implements ChangeListener
    {
      public void stateChanged(ChangeEvent changeEvent)
      {
        if (delimitedOrFixedLengthTabbedPanel.getSelectedIndex()==0)
        {
          // The old row is removed before the new one is added at South, since a BorderLayout
          // region holds one component at a time.
          northPanel.remove(northPanel2FF);
          northPanel.add("South",northPanel2DF);
          northPanel.repaint();
          fieldDelimiterEditableComboBox.requestFocus();
        }
        else
        {
          northPanel.remove(northPanel2DF);
          northPanel.add("South",northPanel2FF);
          northPanel.repaint();
          // previewSourceFile can switch to the Fixed Length tab during init, before
          // updateInstance has created the table, so the table may still be null here.
          if (findDuplicatesDefineFixedLengthFieldsJTable!=null)
            findDuplicatesDefineFixedLengthFieldsJTable.requestFocus();
        }
      }
    }
    
    private final class CancelActionListener implements ActionListener
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        parentFrame.setFileName("");
        dispose();
      }
    }
    
    /**
     * Works only from the tab that is showing: index 0 validates and sends the delimited settings,
     * index 1 derives fixed field starts and lengths, and both then save the definition file and
     * dispose.
     */
    private final class OKActionListener implements ActionListener
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        if (delimitedOrFixedLengthTabbedPanel.getSelectedIndex()==0)
        {
          //Exception checking
          if (fieldDelimiterEditableComboBox.getEditor().getItem().toString().length()!=1 && !fieldDelimiterEditableComboBox.getEditor().getItem().toString().equals("\\t"))
          {
            // Only a single character or the two-character text \t (backslash and t) passes this
            // check; for example "," and "\t" pass, while ",," and "tab" stop here.
            MessageLogger.showMessage(parentFrame,"The field delimiter must either be a single character file or '\\t'.","Invalid Field Delimiter",JOptionPane.INFORMATION_MESSAGE);
            return;
          }
          if (fieldDelimiterEditableComboBox.getEditor().getItem().toString().equals("\\n") || fieldDelimiterEditableComboBox.getEditor().getItem().toString().equals("\\r"))
          {
            MessageLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,"The field delimiter cannot be a newline or carriage return character.\n","Illegal Field Delimiter",JOptionPane.INFORMATION_MESSAGE);
            fieldDelimiterEditableComboBox.requestFocus();
            return;  
          }
          if (!(fieldDelimiterEditableComboBox.getEditor().getItem().toString().equals("\\t")) && (fieldDelimiterEditableComboBox.getEditor().getItem().toString().trim().length()>1))
          {
            MessageLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,"The field delimiter must be a single character.\n\n(For a TAB use '\\t' ).","Illegal Field Delimiter",JOptionPane.INFORMATION_MESSAGE);
            fieldDelimiterEditableComboBox.requestFocus();
            return;  
          }
          // A space passes the checks above but needs confirming; only an explicit No returns to
          // the combo box, and any other answer carries on.
          if (fieldDelimiterEditableComboBox.getEditor().getItem().toString().equals(" "))
          {
            int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(SelectDelimitedOrFixedLengthFieldsDialog.this,
                                                                                "Using a space character as the field delimiter is discouraged, as for many source files\nit can lead to unexpected results.\n\nAre you sure you wish to use a space ?",
                                                                                "Field Delimiter Value Discouraged",
                                                                                JOptionPane.YES_NO_OPTION);
            if (optionChosen==JOptionPane.NO_OPTION)
            {
              fieldDelimiterEditableComboBox.requestFocus();
              return; 
            }
          }
          // Each enclosing character must be one of the three quotes, and none may equal the
          // delimiter's first character. For example, delimiter ' with enclosing "' stops at the
          // second loop on '.
          if (fieldEnclosingCharactersTextField.getText().length()>0)
          {  
            String s = fieldEnclosingCharactersTextField.getText();
            for (int i = 0; i < s.length(); i++)
              if (s.charAt(i)!='"' & s.charAt(i)!='\'' & s.charAt(i)!='`')
              {
                MessageLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,"The 'Field Enclosing Characters' field contains an invalid character. Only the quotation characters \" , ' and ` are allowed.","Illegal Field Enclosing Character",JOptionPane.INFORMATION_MESSAGE);
                fieldEnclosingCharactersTextField.requestFocus();
                return;  
              }
            for (int i = 0; i < s.length(); i++)
              if (!fieldDelimiterEditableComboBox.getEditor().getItem().toString().equals("") && s.charAt(i)==fieldDelimiterEditableComboBox.getEditor().getItem().toString().charAt(0))
              {
                MessageLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,"The 'Field Delimiter Character' field cannot contain a 'Field Enclosing Character'.\n\nIn this case the character :-\n\n" + s.charAt(i) + "\n\n" +  
                                                                                        "cannot be present in both fields. Please change either field." ,"Field Delimiter / Enclosing Character Conflict",JOptionPane.INFORMATION_MESSAGE);
                fieldEnclosingCharactersTextField.requestFocus();
                return;
              }
          }
          // The delimited settings replace any fixed field text on the parent, and the file name
          // is set last, after all other settings.
          parentFrame.setDataSourceType("Text File With Delimited Fields");
          parentFrame.setFieldCount(fieldCountSpinner.getValue().toString());
          parentFrame.setFieldDelimiter(fieldDelimiterEditableComboBox.getEditor().getItem().toString());
          parentFrame.setFixedFields("");
          parentFrame.setFieldEnclosingCharacters(fieldEnclosingCharactersTextField.getText());
          parentFrame.setFirstLineOfFileContainsColumnTitles(isFirstLineOfFileContainsColumnNamesCheckBox.isSelected());
          parentFrame.setFileName(fileName);
        }
        else if (delimitedOrFixedLengthTabbedPanel.getSelectedIndex()==1)
        {
          // Fixed length definitions send an empty delimiter and empty enclosing characters; the
          // field count is the comma count shown in the label.
          parentFrame.setDataSourceType("Text File With Fixed Length Fields");
          parentFrame.setFieldCount(columnCountLabelValue.getText());
          parentFrame.setFieldDelimiter("");
          // The trailing comma is dropped, so the parent receives a list such as "1,5,12".
          if (columnsStartAtNonEditableTextField.getText().endsWith(","))
            columnsStartAtNonEditableTextField.setText(columnsStartAtNonEditableTextField.getText().substring(0, columnsStartAtNonEditableTextField.getText().length() - 1)); 
          parentFrame.setFixedFields(columnsStartAtNonEditableTextField.getText());
          // Each start is stored 0-based and each length is the gap to the next start, with the
          // last length running to the grid's column count, which is the longest line seen.
          // Example: "1,5,12" in a 20-column grid gives starts 0,4,11 and lengths 4,7,9.
          String[] fields = BossCatStrings.getAllFields(columnsStartAtNonEditableTextField.getText(), ",");
          parentFrame.setFixedFieldStartPositionsIntArray(new int[fields.length]);
          parentFrame.setFixedFieldColumnLengthsIntArray(new int[fields.length]);
          parentFrame.setFixedFieldStartPositionsInPreviewPanelIntArray(new int[fields.length]);
          for (int i = 0; i < fields.length; i++)
            parentFrame.getFixedFieldStartPositionsIntArray()[i] = Integer.parseInt(fields[i].trim()) - 1;
          for (int i = 0 ; i < fields.length - 1; i++)
            parentFrame.getFixedFieldColumnLengthsIntArray()[i] = parentFrame.getFixedFieldStartPositionsIntArray()[i + 1] - parentFrame.getFixedFieldStartPositionsIntArray()[i];
          // The last field gets all remaining columns up to the widest line, since there is no
          // following start to measure against.
          parentFrame.getFixedFieldColumnLengthsIntArray()[fields.length - 1] = findDuplicatesDefineFixedLengthFieldsJTable.getColumnCount() - parentFrame.getFixedFieldStartPositionsIntArray()[fields.length - 1];
          parentFrame.setFieldEnclosingCharacters("");
          parentFrame.setFirstLineOfFileContainsColumnTitles(isFirstLineOfFileContainsColumnNamesCheckBox.isSelected());
          parentFrame.setFileName(fileName);
        }
        // Only the part after the last '/' names the definition file, so it is saved under the
        // source file's bare name in the definitions directory.
        if (fileNameTextField.getText().trim().indexOf("/")>=0)
          sourceDefinitionFileName = fileNameTextField.getText().trim().substring(fileNameTextField.getText().trim().lastIndexOf("/") + 1).trim();
        else
          sourceDefinitionFileName = fileNameTextField.getText().trim();
        // The file is written from the dialog's controls, so it must be saved before dispose.
        saveSourceDefinitionFile();
        dispose();
      }
    }
    
    private final class ClearActionListener implements ActionListener
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        clearAction();
      }
    }
    
    private final class FieldDelimiterEditableComboBoxItemListener implements ItemListener
    {
      public void itemStateChanged(ItemEvent itemEvent)
      {
        // A combo box reports both the deselected and the selected item, so the preview is rebuilt
        // twice per change, both times with the newly selected item. An empty selection leaves the
        // preview as it is.
        if (!fieldDelimiterEditableComboBox.getSelectedItem().toString().equals(""))
          expandTextByDelimiter(fieldDelimiterEditableComboBox.getSelectedItem().toString());
      }
    }
    
    
    
    /**
     * Rebuilds the preview while a delimiter is typed, and holds the editor to one character or to
     * \t.
     */
    private final class FieldDelimiterEditableComboBoxKeyListener extends KeyAdapter
    {
      public void keyReleased(KeyEvent keyEvent)
      {
        // Once the editor holds exactly one character, or \t is selected, the preview is rebuilt
        // at once; longer text leaves the preview alone.
        if (fieldDelimiterEditableComboBox.getSelectedItem().toString().equals("\\t") || fieldDelimiterEditableComboBox.getEditor().getItem().toString().length()==1)
          expandTextByDelimiter(fieldDelimiterEditableComboBox.getEditor().getItem().toString());
        else if (fieldDelimiterEditableComboBox.getEditor().getItem().toString().length()>1)
          keyEvent.consume();
      }
      
      public void keyTyped(KeyEvent keyEvent)
      {
        // keyTyped sees the text before the new character goes in, so typing is allowed only into
        // an empty editor or after a lone backslash. Example: after "\" a t may be typed, giving
        // "\t", while after "," any further key is consumed.
        if (fieldDelimiterEditableComboBox.getEditor().getItem().toString().equals("\\") || fieldDelimiterEditableComboBox.getEditor().getItem().toString().length() < 1)
          return;
        keyEvent.consume();
      }
    }
    
    /**
     * Everything, including showing the dialog, happens in init; setVisible on a modal dialog
     * blocks, so the constructor returns only after the dialog is disposed.
     */
    SelectDelimitedOrFixedLengthFieldsDialog(FindDuplicatesJFrame parentFrame,String fileName)
    {
      super(parentFrame,"Define File Type",true);
      this.parentFrame = parentFrame;
      this.fileName = fileName;
      init(parentFrame);
    }
    
    /**
     * The file goes in the parent's systemSourceFileDefinitionsDirectory under the bare source
     * name; an existing file that cannot be written is left as it is and nothing is reported.
     */
    private void saveSourceDefinitionFile()
    {
      File newSourceDefinitionFile = new File(parentFrame.systemSourceFileDefinitionsDirectory + "/" + sourceDefinitionFileName.trim());
      if (newSourceDefinitionFile.exists() && !newSourceDefinitionFile.canWrite())
        return;
      saveSourceDefinitionFileImpl(newSourceDefinitionFile.getAbsolutePath());
    }
    
    /**
     * Writes seven "label : value" lines, with the first through writeTextToFile and the rest
     * through appendTextToFile, and stops at the first call that returns false, so the later lines
     * are then left out. The delimiter, count, quotes and start positions are all written
     * whichever tab is showing.
     */
    private void saveSourceDefinitionFileImpl(String fileName)
    {
      if (!BossCatWriteFile.writeTextToFile(fileName,"Source File Name                                : " + fileNameTextField.getText().trim())) 
        return;
      if (!BossCatWriteFile.appendTextToFile(fileName,"Source File Type                                : " + (delimitedOrFixedLengthTabbedPanel.getSelectedIndex()==0?"Text File With Delimited Fields":"Text File With Fixed Length Fields")))
        return;
      if (!BossCatWriteFile.appendTextToFile(fileName,"Source File Field Delimiter                     : " + fieldDelimiterEditableComboBox.getEditor().getItem().toString()))
        return;
      if (!BossCatWriteFile.appendTextToFile(fileName,"Source File Field Count                         : " + fieldCountSpinner.getValue().toString().trim()))
        return;
      if (!BossCatWriteFile.appendTextToFile(fileName,"Source File Field Enclosing Characters          : " + fieldEnclosingCharactersTextField.getText()))
        return;
      if (!BossCatWriteFile.appendTextToFile(fileName,"Source File First Row Is Column Titles          : " + (isFirstLineOfFileContainsColumnNamesCheckBox.isSelected()?"YES":"NO")))
        return;
      if (!BossCatWriteFile.appendTextToFile(fileName,"Source File Fixed Length Fields Start Positions : " + columnsStartAtNonEditableTextField.getText()))
        return;
    }
    
    /**
     * Reformats the Delimited preview into aligned columns in two passes over up to 500 lines of
     * the file, skipping blank lines. The first pass measures fields only on lines that split into
     * exactly the spinner's count, and the second pads each line's fields to those widths.
     */
    private void expandTextByDelimiter(String delimiter)
    {
      int[] columnWidthsArray;
      String[] columnsFromRecordArray;
      String s;
      StringBuffer st;
      int i;
      String results;
      // The preview is reloaded from the file each time, so the padding from a previous delimiter
      // is never reparsed.
      results = BossCatReadFile.readFirstNLinesIntoString(fileNameTextField.getText().trim(),500);
      centerPanelDFTextArea.setText(results);
      centerPanelDFTextArea.setCaretPosition(0);
      // One width slot per expected field; if no line splits into exactly this many fields, every
      // width stays 0 and fields are joined unpadded.
      int[] maxWidthsIntArrays = new int[Integer.parseInt(fieldCountSpinner.getValue().toString())];
      StringTokenizer stringTokeniser = new StringTokenizer(centerPanelDFTextArea.getText(),"\n\r",false);
      while (stringTokeniser.hasMoreTokens())
      {
        s = stringTokeniser.nextToken();  
        if (s.trim().equals(""))
          continue;
        if (delimiter.equals("\\t"))
          columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(s,'\t'); 
        else
          columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(s,delimiter.charAt(0));
        // Lines with a different field count do not affect the widths. Example: with a count of 3,
        // "a,b,c" is measured, while "a,b" and "a,b,c,d" are not.
        if (columnWidthsArray.length==maxWidthsIntArrays.length)
        {
          for (i = 0; i < maxWidthsIntArrays.length; i++)
          {
            // Each column is at least 33 characters wide; tab-separated fields get 8 more, as each
            // tab is shown as a single space. Example: comma fields of widths 2, 40 and 5 give
            // widths 33, 40 and 33.
            if (delimiter.equals("\\t"))
              maxWidthsIntArrays[i] = Math.max(maxWidthsIntArrays[i],Math.max(33,columnWidthsArray[i] + 8));
            else
              maxWidthsIntArrays[i] = Math.max(maxWidthsIntArrays[i],Math.max(33,columnWidthsArray[i]));
          }
        }
      }
      // For a space delimiter the raw text loaded above stays in the preview, without padding.
      if (!delimiter.equals(" "))
      {
        ArrayList<StringBuffer> arrayList = new ArrayList<StringBuffer>(10);
        stringTokeniser = new StringTokenizer(centerPanelDFTextArea.getText(),"\n\r",false);
        while (stringTokeniser.hasMoreTokens())
        {
          s = stringTokeniser.nextToken();  
          if (s.trim().equals(""))
            continue;
          if (delimiter.equals("\\t"))
            columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s,'\t'); 
          else
            columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s,delimiter.charAt(0));
          // Fields beyond the spinner's count are dropped, and missing or null fields become blank
          // padding, so every rebuilt line has the same layout.
          StringBuffer record = new StringBuffer("");
          for (i = 0; i < maxWidthsIntArrays.length; i++)
          {
            if ((i < columnsFromRecordArray.length) && (columnsFromRecordArray[i] != null))
              st = new StringBuffer(columnsFromRecordArray[i]);
            else
              st = new StringBuffer("");
            while (st.length() < maxWidthsIntArrays[i])
              st.append(" ");
            record.append(st);
            // A separator goes only between fields, never after the last one.
            if (i < maxWidthsIntArrays.length - 1)
            {
              // A tab is shown as a single space so the padded widths stay aligned in the preview.
              if (delimiter.equals("\\t"))
                record.append(" ");
              else
                record.append(delimiter);
            }
          }
          arrayList.add(record);
        }
        StringBuilder stringBuffer = new StringBuilder(""); 
        for (i = 0; i < arrayList.size(); i++)
          stringBuffer.append(arrayList.get(i)).append("\n");
        centerPanelDFTextArea.setText(stringBuffer.toString());
      }
      centerPanelDFTextArea.setCaretPosition(0);
    }
    
    /**
     * Builds the layout in an order the later steps depend on. The file name field is filled
     * before the preview and the grid read the path from it, the tab pane exists before
     * previewSourceFile selects a tab, and updateInstance builds the grid after that. Showing the
     * dialog comes last.
     */
    private void init(FindDuplicatesJFrame parentFrame)
    {
      setLayout(new BorderLayout());
      northPanel = new JPanel(new BorderLayout());
      northPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel northPanel1_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
      isFirstLineOfFileContainsColumnNamesCheckBox = new FindDuplicatesCheckBox("First Line Of File Contains Field Titles",false);
      isFirstLineOfFileContainsColumnNamesCheckBox.setToolTipText("Select if the first line of the file contains field titles.");
      northPanel1_1.add(isFirstLineOfFileContainsColumnNamesCheckBox);
      isFirstLineOfFileContainsColumnNamesCheckBox.setBackground(northPanel1_1.getBackground());
      northPanel2FF = new JPanel(new BorderLayout());
      JPanel northPanel21FF = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel northPanel22FF = new JPanel(new FlowLayout(FlowLayout.CENTER));
      northPanel2FF.add("North",northPanel21FF);
      northPanel2FF.add("South",northPanel22FF);
      northPanel2DF = new JPanel(new FlowLayout(FlowLayout.CENTER));
	  northPanel2DF.add(new FindDuplicatesBoldJLabel("Field Delimiter "));
	  fieldDelimiterEditableComboBox = new FindDuplicatesEditableComboBox(SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS_AS_STRING());
	  northPanel2DF.add(fieldDelimiterEditableComboBox);
	  fieldDelimiterEditableComboBox.addItemListener(new FieldDelimiterEditableComboBoxItemListener());
	  fieldDelimiterEditableComboBox.getEditor().getEditorComponent().addKeyListener(new FieldDelimiterEditableComboBoxKeyListener());
      fieldDelimiterEditableComboBox.setMaximumRowCount(20); 
      fieldDelimiterEditableComboBox.setPreferredSize(new Dimension(40, 25));
      fieldDelimiterEditableComboBox.setFont(new Font(fieldDelimiterEditableComboBox.getFont().getFontName(),Font.BOLD,SystemPreferences.getFieldFontSize()));
      northPanel2DF.add(new FindDuplicatesBoldJLabel("Field Count "));
      northPanel2DF.add(fieldCountSpinner);
      northPanel2DF.add(new FindDuplicatesBoldJLabel(" Field Enclosing Characters "));
      northPanel2DF.add(fieldEnclosingCharactersTextField);
      fieldEnclosingCharactersTextField.setToolTipText("Enter any quotation characters used to surround or enclose fields in the source file. Where present, these will be ignored when processing source file field values. Values allowed are \" , ' and ` .");
      fieldEnclosingCharactersTextField.setPreferredSize(new Dimension(20, 25));
      fieldEnclosingCharactersTextField.addKeyListener(new FieldEnclosingCharactersKeyListener());
      // Must run before previewSourceFile and updateInstance, which both read the file path from
      // fileNameTextField.
      populateSchemaTableOrFileNamePanel();
      northPanel.add("North",northPanel1);
      northPanel.add("Center",northPanel1_1);
      northPanel.add("South",northPanel2DF);
      JPanel centerPanelFF = new JPanel(new BorderLayout());
      centerPanelFF.add("North",new FindDuplicatesBoldJLabel(CLICK_ON_THE_TEXT_TO_SET_AND_UNSET_FIELD_START_POSITIONS));
      columnsStartAtNonEditableTextField.setText("1,");
      centerPanelFF.add("Center",centerPanelFFScrollPane);
      centerPanelDFTextArea = new FindDuplicatesTextArea("",10,80);
	  centerPanelDFTextArea.setToolTipText(null);
      centerPanelDFTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      centerPanelDFTextArea.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
      centerPanelDFTextArea.setFocusable(false);
      // A monospaced font keeps the padded delimited preview lined up in columns.
      centerPanelDFTextArea.setFont(new java.awt.Font("Courier",Font.BOLD,SystemPreferences.getFieldFontSize()));
	  FindDuplicatesJScrollPane centerPanelDFTextAreaScrollPane = new FindDuplicatesJScrollPane(centerPanelDFTextArea); 
      FindDuplicatesBoldJLabel columnsStartAtLabel = new FindDuplicatesBoldJLabel(COLUMNS_START_AT_POSITIONS);
      northPanel21FF.add(columnsStartAtLabel);
      columnsStartAtNonEditableTextField.setEditable(false);
      columnsStartAtNonEditableTextField.setToolTipText(CLICK_IN_THE_FILE_PREVIEW_AREA_TO_SELECT_DE_SELECT_FIELD_START_COLUMNS);
      columnsStartAtNonEditableTextField.setCaretPosition(0);
      northPanel21FF.add(columnsStartAtNonEditableTextField);
      FindDuplicatesUIClearFieldButton clearFieldButton = new FindDuplicatesUIClearFieldButton();
      northPanel21FF.add(clearFieldButton);
      clearFieldButton.setMnemonic(KeyEvent.VK_L);
      clearFieldButton.addActionListener(new ClearActionListener());
      FindDuplicatesBoldJLabel fieldCountLabel = new FindDuplicatesBoldJLabel(COLUMN_COUNT);
      northPanel21FF.add(fieldCountLabel);
      northPanel21FF.add(columnCountLabelValue);
      JPanel southPanel = new JPanel(new FlowLayout());
      FindDuplicatesUIOKButton okButton = new FindDuplicatesUIOKButton();
      okButton.setMnemonic(KeyEvent.VK_O);
      okButton.addActionListener(new OKActionListener());
      southPanel.add(okButton);
      FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
      cancelButton.addActionListener(new CancelActionListener());
      southPanel.add(cancelButton);
      cancelButton.setMnemonic(KeyEvent.VK_C);
      southPanel.setBorder(BorderFactory.createTitledBorder(""));
      delimitedOrFixedLengthTabbedPanel = new FindDuplicatesJTabbedPane();
      delimitedOrFixedLengthTabbedPanel.setFont(new java.awt.Font(delimitedOrFixedLengthTabbedPanel.getFont().getFontName(),Font.BOLD,SystemPreferences.getLabelFontSize()));
      delimitedOrFixedLengthTabbedPanel.addTab("Delimited",centerPanelDFTextAreaScrollPane);
      delimitedOrFixedLengthTabbedPanel.addTab("Fixed Length",centerPanelFF);
      delimitedOrFixedLengthTabbedPanel.addChangeListener(new DelimitedOrFixedLengthTabbedPanelChangeListener());
      delimitedOrFixedLengthTabbedPanel.setFocusable(false);
      centerPanelDFTextAreaScrollPane.setFocusable(false);
      centerPanelFF.setFocusable(false);
      add("North",northPanel);
      // Guesses the delimiter and field count, and may switch to the Fixed Length tab, firing the
      // tab listener while the fixed length table is still null.
      previewSourceFile();
      add("Center",delimitedOrFixedLengthTabbedPanel);
      add("South",southPanel);
      // Builds the fixed length grid from the file and resets the start positions to "1,".
      updateInstance();
      // Closing is left to WindowClosingWindowAdapter, so window closing clears the parent's file
      // name like Cancel.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      getRootPane().setDefaultButton(okButton);
      fieldDelimiterEditableComboBox.requestFocus();
      addWindowListener(new WindowClosingWindowAdapter());
      // Integer division truncates first, so a parent 1000 pixels wide gives 333 * 2 = 666.
      setSize(parentFrame.getWidth() / 3 * 2,parentFrame.getHeight() / 3 * 2);
      setLocationRelativeTo(parentFrame);
      // In Test › Test GUI a thread answers this dialog, as SelectConnectionTypeDialog and
      // ConnectToFileDialog answer theirs: the example file's first line holds its field titles.
      // It must start before setVisible, because the modal dialog blocks there. The pauses are
      // short, since the script reads the file some 4 s after this dialog shows.
      if (parentFrame.inTestGUI)
      {
        Thread delayThread = new Thread()
        {
          public void run()
          {
            // Delay until the Define File Type dialog shows, so that Ok is not pressed before.
            while (!isShowing())
              BossCatSleep.sleep(100);
            BossCatSleep.sleep(500);
            // Both steps go through invokeLater so the checkbox change and the click run on the
            // event thread, checkbox first.
            SwingUtilities.invokeLater(() -> isFirstLineOfFileContainsColumnNamesCheckBox.setSelected(true));
            BossCatSleep.sleep(500);
            SwingUtilities.invokeLater(okButton::doClick);
          }
        };
        delayThread.start();
      }
      setVisible(true);
    }
    
    /**
     * Returns the list sorted in ascending numeric order, each value followed by a comma. Example:
     * "1,12,5," becomes "1,5,12,", and an empty list becomes "".
     */
    private static String reorderTextField(String s) 
    {
      StringBuilder returnString = new StringBuilder("");
      ArrayList<Integer> intArrayList = readStringIntoOrderedArrayList(s);
      for (int i = 0; i < intArrayList.size(); i++)
        returnString.append(intArrayList.get(i).toString()).append(",");
      return returnString.toString();
    }
    
    /**
     * StringTokenizer skips empty tokens, so a trailing comma is harmless; every remaining token
     * must parse as an int, and duplicates are kept.
     */
    private static ArrayList<Integer> readStringIntoOrderedArrayList(String s)
    {
      StringTokenizer stringTokeniser; 
      ArrayList<Integer> arrayList;
      String token;
	  stringTokeniser = new StringTokenizer(s.trim(),",",false);
      arrayList = new ArrayList<Integer>(stringTokeniser.countTokens());
      while (stringTokeniser.hasMoreTokens())
      {
        token = stringTokeniser.nextToken();
        arrayList.add(Integer.valueOf(Integer.parseInt(token.trim())));
      }
      Collections.sort(arrayList);
      return arrayList;
    }
    
    /**
     * stringToTableDataArray also sizes the column names and the flag array, so it has to run
     * before the table is built with them.
     */
    private void updateInstance() 
    {
      String[][] stringToTableDataStringArray = stringToTableDataArray();
      findDuplicatesDefineFixedLengthFieldsJTable = new FindDuplicatesDefineFixedLengthFieldsJTable(stringToTableDataStringArray,columnNamesStringArray);
      // 0 is SINGLE_SELECTION and AUTO_RESIZE_OFF respectively, so a click selects one cell and
      // each character column keeps its own narrow width.
      findDuplicatesDefineFixedLengthFieldsJTable.setSelectionMode(0);
      findDuplicatesDefineFixedLengthFieldsJTable.setAutoResizeMode(0);
      findDuplicatesDefineFixedLengthFieldsJTable.setSelectedColumnArray(isSelectedColumnsArray);
      findDuplicatesDefineFixedLengthFieldsJTable.setFocusable(false);
      ListSelectionModel listSelectionModel = findDuplicatesDefineFixedLengthFieldsJTable.getSelectionModel();
      listSelectionModel.addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent listSelectionEvent) 
        {
          addListSelectionListenerAction(listSelectionEvent);
        }
      });
      MouseAdapter mouseAdapter = new TableHeaderMouseAdapter();
      findDuplicatesDefineFixedLengthFieldsJTable.getTableHeader().addMouseListener(mouseAdapter); 
      setTableColumnPreferredWidthsForFixedLengthFieldsTable(findDuplicatesDefineFixedLengthFieldsJTable);
      centerPanelFFScrollPane.setViewportView(findDuplicatesDefineFixedLengthFieldsJTable);
      // Each rebuild starts with only position 1 as a field start.
      columnsStartAtNonEditableTextField.setText("1,");
      updateSelectedColumnArrayFromColumnsStartAtTextField();
      findDuplicatesDefineFixedLengthFieldsJTable.repaint();
    }
    
    /**
     * Sets each column's preferred width to 9 pixels per character of an average cell width, taken
     * over at most 200 rows. Null cells are first filled with a space. A non-empty cell counts as
     * the larger of 1 and its header name length, and an empty cell counts the widest seen so far
     * or the header length. With single-space headers every cell counts 1, so each column comes
     * out as 1 * 9 = 9 pixels.
     */
    private static void setTableColumnPreferredWidthsForFixedLengthFieldsTable(JTable table) 
    {
      if (table == null)
        return;
      int lengthOfCurrentCell;
      int MAX_ROWS_TO_SCAN = 200;
      for (int visibleColumnNumber = 0; visibleColumnNumber < table.getColumnCount(); visibleColumnNumber++) 
      {
        int totalColumnWidth = 0;
        int maximumWidth     = 0;
        for (int row = 0; row < table.getRowCount() && row < MAX_ROWS_TO_SCAN; row++) 
        {
          //With FixedLengthFieldsTable where a cell in a column on a row does not exist, a space is entered. Cater for it here.
          if (table.getValueAt(row,visibleColumnNumber)==null)
            table.setValueAt(" ", row, visibleColumnNumber);
          String s = table.getValueAt(row,visibleColumnNumber).toString();
		  if(s!=null && (s.length()>0))
  		  {
  		    lengthOfCurrentCell = 1; 
  		    lengthOfCurrentCell = Math.max(lengthOfCurrentCell,table.getColumnName(visibleColumnNumber).length());
            maximumWidth        = Math.max(maximumWidth,lengthOfCurrentCell); 
            totalColumnWidth   += lengthOfCurrentCell;
		  }
		  else
            totalColumnWidth += (maximumWidth==0 ? table.getColumnName(visibleColumnNumber).length() : maximumWidth);
        }
        // An empty table divides by 1 instead of 0.
        int averageWidth = totalColumnWidth / Math.min(MAX_ROWS_TO_SCAN,table.getRowCount()==0 ? 1 : table.getRowCount());
        if (averageWidth < maximumWidth) 
        {
          // An average below the widest cell is raised by a third of the widest, but is capped at
          // the widest, and the last column or any column no wider than 25 takes the widest
          // outright.
          averageWidth = averageWidth + maximumWidth / 3;
          if ((averageWidth > maximumWidth) || (visibleColumnNumber == table.getColumnCount() - 1) || (maximumWidth <= 25))
            averageWidth = maximumWidth;
        }
        averageWidth = Math.max(averageWidth,table.getColumnModel().getColumn(visibleColumnNumber).getHeaderValue().toString().length());
        table.getColumnModel().getColumn(visibleColumnNumber).setPreferredWidth(averageWidth * 9);
      }
    }
    
    /**
     * Acts only on events flagged as adjusting, which come while the mouse selects a cell.
     * Clearing the selection afterwards lets a later click on the same column register again, and
     * the event fired by that clear has an empty selection, so it is ignored.
     */
    private void addListSelectionListenerAction(ListSelectionEvent listSelectionEvent) 
    {
      int selectedColumn = -1;
      if (listSelectionEvent.getValueIsAdjusting()) 
      {
        ListSelectionModel lsm = (ListSelectionModel)listSelectionEvent.getSource();
        if (!lsm.isSelectionEmpty()) 
        {
          selectedColumn = findDuplicatesDefineFixedLengthFieldsJTable.getSelectedColumn();
          updateTableAction(selectedColumn);
          findDuplicatesDefineFixedLengthFieldsJTable.clearSelection();
          findDuplicatesDefineFixedLengthFieldsJTable.repaint();
        }
      }
    }
    
    /**
     * Toggles the 1-based position of a grid column in the start list, keeps the flag array in
     * step with it, re-sorts the list and shows the comma count as the field count. Example:
     * "1,5," with index 11 becomes "1,5,12," (count 3), and index 4 then turns it into "1,12,"
     * (count 2).
     */
    private void updateTableAction(int selectedColumn) 
    {
      String s;
      int caretColumn = selectedColumn + 1; //Actual column is zero based.
      if (caretColumn==1) //Field 1 is irrelevant to split into fixed length records, so ignore.
        return;
      // The leading comma in the search keeps positions from matching inside larger numbers; for
      // example ",5," is not found in "1,15,".
      if (!columnsStartAtNonEditableTextField.getText().contains("," + caretColumn + ",") && !columnsStartAtNonEditableTextField.getText().startsWith(caretColumn + ","))
      {  
        s = columnsStartAtNonEditableTextField.getText().trim();
        if (!s.equals("") && !s.endsWith(","))
          s += ",";
        columnsStartAtNonEditableTextField.setText(s + caretColumn + ",");
        isSelectedColumnsArray[selectedColumn] = true;
      }
      else
      {
        s = columnsStartAtNonEditableTextField.getText();
        if (s.contains("," + caretColumn + ","))
          s = BossCatStrings.replace(s, "," + caretColumn + ",", ",");
        else if (s.startsWith(caretColumn + ","))
          s = s.substring(s.indexOf(",") + 1);
        columnsStartAtNonEditableTextField.setText(s);
        isSelectedColumnsArray[selectedColumn] = false;
      }
      columnsStartAtNonEditableTextField.setText(reorderTextField(columnsStartAtNonEditableTextField.getText()));
      int columnCount = BossCatStrings.count(columnsStartAtNonEditableTextField.getText(), ',');
      findDuplicatesDefineFixedLengthFieldsJTable.setSelectedColumnArray(isSelectedColumnsArray);
      columnCountLabelValue.setText(String.valueOf(columnCount));
    }
    
    /**
     * Turns up to 500 lines of the file into a grid of single characters: the widest line sets the
     * column count, and shorter lines are padded with empty strings. Example: lines "abc" and "de"
     * give 3 columns, with the second row "d", "e", "".
     */
    private String[][] stringToTableDataArray()
    {
      // At least one column, so column 1 exists even when the file has no characters.
      int maxFields = 1;
      String[] linesStringArray = BossCatReadFile.readNLinesOfFileIntoStringArray(fileNameTextField.getText(),500);
      for (int i = 0; i < linesStringArray.length; i++)
        maxFields = Math.max(maxFields,linesStringArray[i].length());
      String[][] tableDataStringArray = new String[linesStringArray.length][maxFields];
      for (int i = 0; i < linesStringArray.length; i++)
      {
        for (int j = 0; j < maxFields; j++)
        {
          // The last column takes the rest of the line, which is at most one character because no
          // line is longer than maxFields.
          if (j < maxFields - 1)
          {
            if (linesStringArray[i].length() > j + 1)
              tableDataStringArray[i][j] = linesStringArray[i].substring(j,j + 1);
            else if (linesStringArray[i].length() > j)
              tableDataStringArray[i][j] = linesStringArray[i].substring(j);
            else
              tableDataStringArray[i][j] = "";
          }
          else if (linesStringArray[i].length() > j)
            tableDataStringArray[i][j] = linesStringArray[i].substring(j);
          else
            tableDataStringArray[i][j] = "";
        }
      }
      // Names and flags are sized to the grid here, before updateInstance hands them to the table.
      if (tableDataStringArray.length == 0 || tableDataStringArray[0] != null)
      {
        initialiseColumnNames(maxFields);
        initialiseSelectedColumns(maxFields);
      }
      return tableDataStringArray;
    }
    
    /**
     * maxColumns is at least 1, so index 0 exists and position 1 is always marked as a start.
     */
    private void initialiseSelectedColumns(int maxColumns) 
    {
      isSelectedColumnsArray = new boolean[maxColumns];
      java.util.Arrays.fill(isSelectedColumnsArray,false);
      isSelectedColumnsArray[0] = true;
      classColumnCount = 1;
      columnCountLabelValue.setText(String.valueOf("1"));
    }
    
    /**
     * Keeps the array's size and clears every flag but the first.
     */
    private void initialiseAllSelectedColumns()
    {
      java.util.Arrays.fill(isSelectedColumnsArray,false);
      isSelectedColumnsArray[0] = true;
    }
    
    /**
     * On the first build the flag array is still null, so the || stops before
     * columnNamesStringArray, also still null, is read, and single-space names are made for every
     * column.
     */
    private void initialiseColumnNames(int maxColumns) 
    {
      if (isSelectedColumnsArray==null || isSelectedColumnsArray.length != columnNamesStringArray.length)
      {
        columnNamesStringArray = new String[maxColumns];
        for (int i = 0; i < columnNamesStringArray.length; i++)
          columnNamesStringArray[i] = " ";
        if (findDuplicatesDefineFixedLengthFieldsJTable != null)
          findDuplicatesDefineFixedLengthFieldsJTable.setColumnNames(columnNamesStringArray);
        return;
      }
    }
    
    /**
     * Returns to a single field starting at position 1; updateTableAction(0) refers to position 1,
     * which it ignores, so the list stays "1,".
     */
    private void clearAction() 
    {
      columnsStartAtNonEditableTextField.setText("1,");
      columnCountLabelValue.setText("1");
      updateTableAction(0);
      initialiseAllSelectedColumns();
      findDuplicatesDefineFixedLengthFieldsJTable.setSelectedColumnArray(isSelectedColumnsArray); 
      findDuplicatesDefineFixedLengthFieldsJTable.repaint();
    }
    
    /**
     * Marks each listed position's flag at index position - 1 and shows the comma count; flags of
     * positions not in the list are left unchanged.
     */
    private void updateSelectedColumnArrayFromColumnsStartAtTextField() 
    {
      String token;
      isSelectedColumnsArray[0] = true;
      StringTokenizer stringTokeniser = new StringTokenizer(columnsStartAtNonEditableTextField.getText(),",",false); 
      while (stringTokeniser.hasMoreTokens()) 
      {
        token = stringTokeniser.nextToken();
        if (token.equals(""))
          continue;
        isSelectedColumnsArray[Integer.parseInt(token) - 1] = true;
        classColumnCount = BossCatStrings.count(columnsStartAtNonEditableTextField.getText(), ',');
        columnCountLabelValue.setText(String.valueOf(classColumnCount)); 
      }
    }
    
    /**
     * Shows the source path read-only and unfocusable under a "File Name" titled border whose font
     * and colour come from dummyLabel.
     */
    private void populateSchemaTableOrFileNamePanel()
    {
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.anchor = GridBagConstraints.WEST;
      gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      northPanel1.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),FILE_NAME,TitledBorder.LEFT,TitledBorder.TOP,dummyLabel.getFont(),dummyLabel.getForeground()));
      northPanel1.add(fileNameTextField,gridBagConstraints);
      fileNameTextField.setText(fileName);
      fileNameTextField.setEditable(false);
      fileNameTextField.setFocusable(false);
      gridBagConstraints.gridy ++;
    }
    
    /**
     * Loads the preview and guesses the delimited settings from the non-blank lines. An empty
     * file, or one with fewer than two non-blank lines, gets a message and keeps the defaults.
     * Otherwise every supported delimiter is counted on every line, and the one with the largest
     * commonest count wins.
     */
    private void previewSourceFile()
    {
      PossibleFileDelimiter[] possibleFileDelimitersArray;
      StringTokenizer stringTokenizer;
      
      // Holds the non-blank lines read, up to the preview size set in SystemPreferences.
      String[] linesReadStringArray = new String[SystemPreferences.getNumberOfRecordsToPreview()];
      int      linesReadSoFar = 0;
      
      String s;
      
	  String results = BossCatReadFile.readFirstNLinesIntoString(fileNameTextField.getText().trim(),500);
      centerPanelDFTextArea.setText(results);
	  centerPanelDFTextArea.setCaretPosition(0);
      stringTokenizer = new StringTokenizer(centerPanelDFTextArea.getText(),"\n\r",false);
      while (stringTokenizer.hasMoreTokens())
      {
        s = stringTokenizer.nextToken();
	    if (s.trim().equals(""))
          continue;
		linesReadStringArray[linesReadSoFar++] = s;
	  }
	  if (linesReadStringArray[0]==null)
      {
        MessageLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,
                                  "The file\n\n" + fileNameTextField.getText() + "\n" +
                                  "\nis empty.",
                                  "The File Is Empty",
                                  JOptionPane.INFORMATION_MESSAGE);
        return; 
      }
      int numberOfGoodLines = 0;
      for (int i = 0; i < linesReadSoFar; i++)
        if (!(linesReadStringArray[i]==null || linesReadStringArray[i].length()==0))
          ++numberOfGoodLines;
      // At least two non-blank lines are needed before a delimiter is guessed.
      if (numberOfGoodLines < 2) 
      {
        MessageLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,
                                  "The file\n\n" + fileNameTextField.getText() + "\n" +
                                  "\ndoes not contain enough entries to perform any matching.",
                                  "File Content Is Insufficient For Matching",
                                  JOptionPane.INFORMATION_MESSAGE);
        return;  
      }
      possibleFileDelimitersArray = new PossibleFileDelimiter[SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS().length];
      for (int i = 0; i < SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS().length; i++)
        possibleFileDelimitersArray[i] = new PossibleFileDelimiter(SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS()[i]);
      // Each candidate receives one setInstanceCount call per non-blank line, carrying that line's
      // count of its character.
      for (int i = 0; i < linesReadSoFar; i++)
        if (!(linesReadStringArray[i]==null || linesReadStringArray[i].length()==0))
          for (int j = 0; j < possibleFileDelimitersArray.length; j++)
            possibleFileDelimitersArray[j].setInstanceCount(BossCatStrings.count(linesReadStringArray[i],possibleFileDelimitersArray[j].getPossibleFileDelimiter()));
      // '\0' means no candidate was found on any line; a candidate must have a commonest count
      // above 0 to be chosen.
      char commonestDelimiter             = '\0';
      int  instancesOfCommonDelimiter     = 0;
      int  instancesOfCommonDelimiterHash = -1;
      int  j;
      int  instances;
      for (j = 0; j < possibleFileDelimitersArray.length; j++)
      {
        instances = possibleFileDelimitersArray[j].getCommonestInstanceCount();
        // The strict > keeps the earlier delimiter in the supported list when two have the same
        // count.
        if (instances > instancesOfCommonDelimiter)
        { 
          instancesOfCommonDelimiter     = instances;
          commonestDelimiter             = possibleFileDelimitersArray[j].getPossibleFileDelimiter();
          instancesOfCommonDelimiterHash = possibleFileDelimitersArray[j].getCommonestDelimiterCount(instances);
        }
      }
      // With no delimiter found, the dialog opens on the Fixed Length tab with an empty delimiter
      // and a count of 1.
      if (commonestDelimiter=='\0')
      {
        fieldDelimiterEditableComboBox.getEditor().setItem("");
        fieldCountSpinner.setValue(1);
        delimitedOrFixedLengthTabbedPanel.setSelectedIndex(1);
      }
      else 
      {
        // A tab is shown as the two characters \t, the form the OK checks and
        // expandTextByDelimiter expect.
        if (commonestDelimiter=='\t')
          fieldDelimiterEditableComboBox.getEditor().setItem("\\t");
        else
          fieldDelimiterEditableComboBox.getEditor().setItem(commonestDelimiter + "");
        // The count is one more than getCommonestDelimiterCount's result, as n delimiters split a
        // line into n + 1 fields; if it returns 3, the spinner shows 4.
        fieldCountSpinner.setValue(instancesOfCommonDelimiterHash + 1);
        // The preview is reformatted with the guessed delimiter before the Delimited tab is
        // selected.
        expandTextByDelimiter(fieldDelimiterEditableComboBox.getEditor().getItem().toString());
        delimitedOrFixedLengthTabbedPanel.setSelectedIndex(0);
      }
    }
  }
