/*
 * Static helpers that read text files line by line into strings, arrays, sets, maps, tallies or
 * counts, plus two that query a connected database instead of a file. Most file readers follow one
 * shape: reject a null or blank name, turn a missing or unreadable file into an IOException, read
 * with a BufferedReader, skip or parse each line, then close both readers by hand. The local catch
 * blocks print the stack trace, show a MessageLogger dialog and return a sentinel value (empty,
 * null, false, zero, a marker string or a string of spaces) instead of rethrowing. Field splitting
 * is delegated to BossCatStrings and row filtering to ColumnFilterFunctions. Progress,
 * cancellation, file names and database settings come from the FindDuplicatesJFrame passed in, and
 * no mutable state is kept between calls.
 */
package com.cydario.bosscat;

import com.cydario.constants.system.SystemConstants;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.ColumnFilterFunctions;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Every member is static, so the methods are called on the class. Each call opens and closes its
 * own readers, and the only class fields are the message constants below.
 */
public class BossCatReadFile {
    
	// read parameter files and load into meaningful structures ...
	
	static final String ERROR_READING_FILE = "Error Reading File";
	/**
	 * Starts the dialog body. Each handler appends the quoted file name and the exception text,
	 * split into lines by GeneralUseFunctions.splitUpMessage.
	 */
	static final String THERE_WAS_AN_ERROR_READING_FILE = "There was an error reading file ";

	/**
	 * Suffix joined after FILE and a file name, so FILE + "a.txt" + DOES_NOT_EXIST gives "File
	 * 'a.txt' does not exist."
	 */
	private static final String DOES_NOT_EXIST = "' does not exist.";
	private static final String EXISTS_BUT_CANNOT_BE_READ = "' exists but cannot be read.";
	/**
	 * Opening half of the quoted-name messages. It supplies the leading quote that DOES_NOT_EXIST
	 * and EXISTS_BUT_CANNOT_BE_READ close.
	 */
	private static final String FILE = "File '";

    /*
     * Read the first non-blank line of a data file that has the expected number of fields, all of them non-blank, and return it as a String.
     * 
     * If no such line is found or the file can't be read, an empty string is returned.
     */ 
    public static String readFirstLineOfFileWithContentInAllNFields(String fileName, int noOfFields, String dataSourceTypeString,
                                        String fieldDelimiter, String fieldEnclosingCharacters, int[] fixedFieldStartPositionsIntArray) {
       
        // The || short-circuits, so trim is never called on a null name. The method returns ""
        // without showing a dialog or touching the file system.
        if (fileName == null || fileName.trim().equals("")) {
            return ""; 
        }
        
        // Only these two exact type strings are handled. Any other value, including one that
        // differs only in case, returns "" before the file is opened. A null type string would
        // throw NullPointerException here, because equals is called on it.
        if (!dataSourceTypeString.equals("Text File With Delimited Fields") && !dataSourceTypeString.equals("Text File With Fixed Length Fields")) {
            return "";
        }
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            // A missing or unreadable file is turned into an IOException. The single catch below
            // then reports it in a dialog and returns "" like any other read error.
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";

            String[] allFieldsStringArray = null;

            boolean isABlankField = false;
            
            // readLine strips the line terminator, so a line returned from this loop never ends in
            // a newline or carriage return.
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue; // ignore blank lines
                }

                // Read all the delimited columns into a String[] ...
                allFieldsStringArray = null; 
                
                // The delimited branch hands the enclosing characters to the splitter together
                // with the delimiter. The fixed-length branch cuts the line at the given start
                // positions instead. The delimiter string is not used for fixed-length files.
                if ( dataSourceTypeString.equals("Text File With Delimited Fields") ) { 
                    allFieldsStringArray =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(currentRowOfData, fieldDelimiter, fieldEnclosingCharacters, false, null);
                }
                else {    
                    allFieldsStringArray =  BossCatStrings.getAllFixedLengthFieldsFromString(currentRowOfData, fixedFieldStartPositionsIntArray);     
                }    
                
                // A line whose parsed field count differs from noOfFields is passed over. For
                // example, a line with 4 fields when 3 are expected is skipped, so short or
                // overlong rows never qualify.
                if (allFieldsStringArray.length != noOfFields ) {
                    continue; // ignore line 
                }
    
                // Check that no fields are blank ...
                isABlankField = false;   
                // Fields are trimmed before the test, so a field of spaces counts as blank. With a
                // comma delimiter and noOfFields 3, "a, ,c" is rejected and "a,b,c" is returned.
                for (int i = 0; i < allFieldsStringArray.length; i++) {
                
                    if ( allFieldsStringArray[i].trim().equals("") ) {
                        isABlankField = true; 
                        break; 
                    }
                }
                    
                // There is no finally block, so both readers are closed here before the early
                // return. The raw line is returned unchanged, not the parsed fields.
                if ( !isABlankField ) { // no blank fields found ?
                    fileReader.close();
                    bufferedReader.close();
                    return currentRowOfData;
                }
            } // end of While loop reading rows from input file
            
            fileReader.close();
            bufferedReader.close();
    
            // Reached when the file ends without a qualifying line. This gives the same "" as a
            // read error or a blank name, so the return value alone does not tell those cases
            // apart.
            return "";
            
        } catch (IOException ex) {
            
            // The stack trace goes to standard error, and a modal error dialog names the file and
            // shows the exception message wrapped at the default width.
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            // Each close has its own try, so a failure closing one reader still lets the other be
            // tried. The null checks cover a failure that happened before the readers were
            // created.
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return "";
        }
        catch (OutOfMemoryError e) {
            
            // OutOfMemoryError is an Error, not an IOException, so it needs its own catch. It is
            // reported as an information dialog and the method returns "" just as for an I/O
            // failure.
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return "";
        }

    } // end of readFirstLineOfFileWithContentInAllNFields() 

    // Read N lines of a file into a String array
    
    public static String[] readNLinesOfFileIntoStringArray(String fileName, int readToLineNNo) {
        
        // The caller gets a zero-length array for a null or blank name, and no dialog is shown.
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
    
        // The capacity of 100 only presizes the list. It grows past that for longer reads.
        ArrayList<String> rowsAsArrayList = new ArrayList<String>(100);

        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            int currentRecordNo = 0;  
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                // Blank and whitespace-only lines are neither kept nor counted, so readToLineNNo
                // limits non-blank lines only.
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                else {
                    rowsAsArrayList.add(currentRowOfData);
                    
                    // The pre-increment counts this line before the comparison. readToLineNNo 3
                    // yields at most the first three non-blank lines. Because the test follows the
                    // add, a value of 0 or less still returns the first non-blank line.
                    if ( ++currentRecordNo >= readToLineNNo ) {
                        break; 
                    }
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // On an I/O failure the result is a one-element array holding a run of spaces, not an
            // empty array. Its length is 1, unlike the zero length returned for a blank name.
            return new String[]{"                                      "};
        }
        catch (OutOfMemoryError e) {
    
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"                                      "};
        }
    
        // The collected lines are copied into a String[] by BossCatArrays.toStringArray, in file
        // order.
        return BossCatArrays.toStringArray(rowsAsArrayList);
    
    } // end of readNLinesOfFileIntoStringArray()  

    // Read N records of a file into an array of String
    
    public static String[] readNLinesOfFileStartingFromLineNIntoStringArray(String fileName, int readRecordNFromNo, int readNoOfLines) {
        
        // A zero-length array means the name was null or blank. Error cases return a marker array
        // instead, as below.
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
    
        ArrayList<String> rowsAsArrayList = new ArrayList<String>(100);

        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            int currentRecordNo = 0;  
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                else {
                    
                    // The record counter is 1-based and advances only for non-blank lines, so the
                    // window is measured in non-blank records.
                    currentRecordNo++;
                    
                    // Records before the start are counted but not kept. With readRecordNFromNo 3
                    // and readNoOfLines 2, records 1 and 2 are skipped here, records 3 and 4 are
                    // kept, and record 5 triggers the break.
                    if (currentRecordNo < readRecordNFromNo) {
                        continue;
                    }
                    // The window is the half-open range from readRecordNFromNo up to
                    // readRecordNFromNo plus readNoOfLines. A readNoOfLines of 0 breaks at the
                    // first record in range and returns nothing. Start 0 with 2 lines keeps only
                    // record 1.
                    if (currentRecordNo >= readRecordNFromNo + readNoOfLines) {
                        break;
                    }

                    rowsAsArrayList.add(currentRowOfData);
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // Read failures return a one-element array holding the "!!ERROR!!" marker. Sibling
            // readers return spaces instead, so callers of this method can test for that marker.
            return new String[]{"!!ERROR!!"};
        }
        catch (OutOfMemoryError e) {
    
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"!!ERROR!!"};
        }
    
        return BossCatArrays.toStringArray(rowsAsArrayList);
    
    } // end of readNLinesOfFileStartingFromLineNIntoStringArray()

    /* 
     * Read a whole file and copy to a new file.
     */
    public static boolean readAndCopyFile(FindDuplicatesJFrame findBugsJFrame, String s_sourceFileName, String s_targetFileName, int i_noOfSourceRecords ) {
        
        // A null or blank source name returns false without showing a dialog. Every other failure
        // below shows one.
        if (s_sourceFileName == null || s_sourceFileName.trim().equals("")) {
            return false; 
        }

        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        FileOutputStream fileOutputStream = null;
        PrintWriter printWriter = null;
        try {
            File file = new File(s_sourceFileName);
            if (s_sourceFileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + s_sourceFileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + s_sourceFileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            // The File variable is reused for the target. An existing target raises an
            // IOException, so the method refuses to overwrite anything. That dialog still names
            // the source file.
            file = new File(s_targetFileName);
            if (s_targetFileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            
            if (file.exists()) {
                throw new IOException("Target file already exists." );
            }

            // The source reader is opened before the target stream is created. A failure to open
            // the source therefore creates no target file.
            fileReader = new FileReader(s_sourceFileName);
            bufferedReader = new BufferedReader(fileReader);

            // The progress total is the record count supplied by the caller. This method does not
            // count the source lines itself.
            findBugsJFrame.setCurrentProcessTotal(i_noOfSourceRecords); 
            
            String currentRowOfData = "";
            
            int i_thisRecordNo = 0; 
            
            // Open file for writing ...
    
            fileOutputStream = new FileOutputStream(s_targetFileName,false);
            // FileOutputStream is opened with append false, which creates the target. The
            // PrintWriter wraps it without auto-flush, so output is buffered until close.
            printWriter = new PrintWriter(fileOutputStream);

            // Every line is copied, blank lines included. println writes the platform line
            // separator, so the copy may use different line endings from the source.
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {

                // Cancellation is polled only when the record number is a multiple of 100 (0, 100,
                // 200 and so on). On cancel, all four streams are closed and false is returned,
                // which leaves a partial target file on disk.
                if (i_thisRecordNo % 100 == 0) {  
                    if (findBugsJFrame.isProcessCancelledByUser()) {
                        fileReader.close();
                        bufferedReader.close();
                        printWriter.close();
                        fileOutputStream.close();
                        return false; 
                    }
                }
                 
                // The post-increment passes 0 for the first line, so the reported progress numbers
                // run from 0 up to one less than the number of lines copied.
                findBugsJFrame.setCurrentProcessNumber(i_thisRecordNo++); 
                
                // Just write everything ...
                printWriter.println(currentRowOfData);
            }
            
            // Closing the PrintWriter flushes its buffered lines to the stream. The stream is
            // closed after it.
            fileReader.close();
            bufferedReader.close();
            printWriter.close();
            fileOutputStream.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + s_sourceFileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // PrintWriter.close declares no checked exception, so unlike the other three closes it
            // needs no try block.
            if (printWriter != null) printWriter.close();
            try { if (fileOutputStream != null) fileOutputStream.close(); } catch (IOException e) { e.printStackTrace(); }
            return false;
        }
        catch (OutOfMemoryError e) {
    
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            if (printWriter != null) printWriter.close();
            try { if (fileOutputStream != null) fileOutputStream.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return false;
        }
    
        // True only when the whole source has been written to the new target without cancellation
        // or error.
        return true;
        
    } // readAndCopyFile() - read a whole input file and copy to output file with no transformation of data ...


    public static String[] readNLinesOfFileApplyingFiltersIntoStringArray(FindDuplicatesJFrame findDuplicatesJFrame, String fileName, int readToLineNNo, 
    		String[] fileFilterOperandsArray, String[] fileFilterRightValuesArray, String fileType, String fieldCountString, String inputfieldDelimiter, int[] fixedFieldStartPositionsIntArray, boolean isFirstLineOfFileContainsColumnTitles) {
        
        // A null or blank name gives a zero-length array. Read failures give a one-element array
        // of spaces instead.
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
    
        ArrayList<String> rowsAsArrayList = new ArrayList<String>(100);

        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            int i_thisRecordNo = 0; 
            
            // Records whether the title line has already been captured, so only the first
            // non-blank line is treated as titles.
            boolean isAddedColumnTitlesLine = false;
            
            String[] allFieldsArray;
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                // When titles are expected, the first non-blank line is kept as is, bypasses the
                // filter and is not counted toward readToLineNNo. The result can therefore hold
                // readToLineNNo plus one lines, with the titles first.
                if (isFirstLineOfFileContainsColumnTitles && !isAddedColumnTitlesLine ) {
                    isAddedColumnTitlesLine = true;
                    rowsAsArrayList.add(currentRowOfData); // record for later use 
                    continue;
                }

                // Apply filter ....
                
                // Parse the File Line into its Fields ...
                if (fileType.equals("Text File With Delimited Fields")) {
                    // A field count of "1" makes the whole line the only field with no splitting,
                    // so any delimiter characters in it stay part of that field.
                    if ( fieldCountString.equals("1") ) {
                        allFieldsArray = new String[]{currentRowOfData};
                    }	
                    else {
                        // A tab delimiter arrives as the two-character text backslash-t and is
                        // mapped to a real tab character. Otherwise only the first character of
                        // inputfieldDelimiter is used, so "||" splits on a single "|". An empty
                        // delimiter string would throw at charAt(0).
                        if ( inputfieldDelimiter.equals("\\t")) {
                            // Delimited lines here are split by the single-quote-aware splitter
                            // with a char delimiter, not the enclosing-character splitter that
                            // readFirstNLinesFiltered uses.
                            allFieldsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(currentRowOfData,'\t');
                        }
                        else {
                            allFieldsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(currentRowOfData, inputfieldDelimiter.charAt(0));
                        }    
                    }    
                }
                else {
                   	// Fixed-length files follow the same single-field shortcut. Otherwise the line
                   	// is cut at the given start positions.
                   	if ( fieldCountString.equals("1") ) {
                        allFieldsArray = new String[]{currentRowOfData};
                    }	
                    else {
                    	allFieldsArray =  BossCatStrings.getAllFixedLengthFieldsFromString(currentRowOfData, fixedFieldStartPositionsIntArray);     
                    }
                }    
            	// The parsed fields are tested against the parallel operand and right-value
            	// arrays. Rows that fail are skipped and do not count toward readToLineNNo.
            	if ( !ColumnFilterFunctions.isRecordPassesFilter(findDuplicatesJFrame, allFieldsArray, fileFilterOperandsArray, fileFilterRightValuesArray) ) {
            		continue;
            	}
                
                rowsAsArrayList.add(currentRowOfData);
                
                // The count is of rows that passed the filter. With readToLineNNo 50, reading
                // stops after the fiftieth passing row, however many lines were skipped before it.
                if ( ++i_thisRecordNo >= readToLineNNo ) {
                    break; 
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // Read failures return a one-element array of spaces, the same sentinel used by
            // readNLinesOfFileIntoStringArray.
            return new String[]{"                                      "};
        }
        catch (OutOfMemoryError e) {
    
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"                                      "};
        }
    
        return BossCatArrays.toStringArray(rowsAsArrayList);
    
    } // end of readNLinesOfFileApplyingFiltersIntoStringArray()  

    public static TreeSet<String> readWholeFileWordsIgnoreCaseIntoStringTreeSet(String fileName, String wordDelimiters) {

    	// The TreeSet keeps its entries sorted and drops duplicates. The same set is returned from
    	// the catch path, so a read error yields whatever was added before the failure.
    	TreeSet<String> listAsTreeSet = new TreeSet<String>();
        
        if (fileName == null || fileName.trim().equals("")) {
            return listAsTreeSet; // return an empty set  
        }
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                // The line is trimmed first. The comment cut and the blank test below therefore
                // work on text without surrounding whitespace.
                currentRowOfData = currentRowOfData.trim();
                
                // trim any comments after // ...
                if ( currentRowOfData.indexOf("//") >= 0 ) {
                    // Everything from the first "//" onward is dropped, so "Red Green // colours"
                    // becomes "Red Green". A line that is only a comment becomes empty and is
                    // skipped below.
                    currentRowOfData = currentRowOfData.substring(0, currentRowOfData.indexOf("//")).trim();
                }

                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                
                // Words are split from the comment-free line with the caller's delimiter
                // characters, through BossCatStrings.getAllWords.
                String words[] = BossCatStrings.getAllWords(currentRowOfData, wordDelimiters);

                // Both the whole line and each word go into the set in upper case. For "Red Green"
                // this adds "RED GREEN" plus each word getAllWords returns, uppercased, so lookups
                // must also use upper case.
                listAsTreeSet.add(currentRowOfData.toUpperCase());  // Add whole line as well     
                
                for (int i = 0; i < words.length; i++) {
                	
                	listAsTreeSet.add(words[i].toUpperCase());
                }
                
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
        
        }
        
        return listAsTreeSet;
    
    } // end of readWholeFileWordsIgnoreCaseIntoStringTreeSet()  

    public static TreeSet<String> readWholeFileWordsIntoStringTreeSet(String fileName, String wordDelimiters) {

    	// The same sorted, de-duplicated set as the upper-case variant. It is also returned partly
    	// filled on a read error.
    	TreeSet<String> listAsTreeSet = new TreeSet<String>();
        
        if (fileName == null || fileName.trim().equals("")) {
            return listAsTreeSet; // return an empty set  
        }
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                currentRowOfData = currentRowOfData.trim();
                
                // trim any comments after // ...
                if ( currentRowOfData.indexOf("//") >= 0 ) {
                    // The comment cut works as in the upper-case variant: text from the first "//"
                    // is removed and the remainder trimmed again.
                    currentRowOfData = currentRowOfData.substring(0, currentRowOfData.indexOf("//")).trim();
                }

                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                
                String words[] = BossCatStrings.getAllWords(currentRowOfData, wordDelimiters);

                // Case is preserved here, so "Red" and "RED" become separate entries. The whole
                // line is stored alongside its words.
                listAsTreeSet.add(currentRowOfData);  // Add whole line as well     
                // All words are added at once. Duplicates of words or of the whole line collapse
                // in the set.
                listAsTreeSet.addAll(Arrays.asList(words));
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
        
        }
        
        return listAsTreeSet;
    
    } // end of readWholeFileWordsIntoStringTreeSet()  
 
    public static TreeMap<String,String> readWholeFileIntoStringTreeMapIncludingExplanations(String fileName) {

    	// The TreeMap sorts entries by key. A key that appears on several lines keeps the
    	// explanation from the last such line, because put overwrites.
    	TreeMap<String,String> treeMap = new TreeMap<String,String>();
        
        if (fileName == null || fileName.trim().equals("")) {
            return treeMap; // return an empty set; 
        }
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                currentRowOfData = currentRowOfData.trim();
                
                // key is the text before // and explanation the text after it ...
                if ( currentRowOfData.indexOf("//") >= 0 ) {
                	// The key is the trimmed text before the first "//" and the value the trimmed
                	// text after it, so "abc // first entry" maps "abc" to "first entry". Lines
                	// without "//" are ignored entirely. A line starting with "//" stores the key
                	// "". Any later "//" stays in the value.
                	treeMap.put(currentRowOfData.substring(0, currentRowOfData.indexOf("//")).trim(), currentRowOfData.substring(currentRowOfData.indexOf("//") + "//".length()).trim() );
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
        
        }
        
        // A read error still returns the map, holding the entries added before the failure.
        return treeMap;
    
    } // end of readWholeFileIntoStringTreeMapIncludingExplanations() 

    // Read a file as a TreeMap IGNORE CASE
    public static TreeMap<String,String> readWholeFileIgnoreCaseIntoStringTreeMapIncludingExplanations(String fileName) {

    	TreeMap<String,String> treeMap = new TreeMap<String,String>();
        
        if (fileName == null || fileName.trim().equals("")) {
            return treeMap; // return an empty set; 
        }
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                currentRowOfData = currentRowOfData.trim();
                
                // key is the text before // and explanation the text after it ...
                if ( currentRowOfData.indexOf("//") >= 0 ) {
                	// Only the key is uppercased; the explanation keeps its case. Callers must
                	// look up keys in upper case, and lines whose keys differ only in case
                	// overwrite each other.
                	treeMap.put(currentRowOfData.substring(0, currentRowOfData.indexOf("//")).trim().toUpperCase(), currentRowOfData.substring(currentRowOfData.indexOf("//") + "//".length()).trim() );
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
        
        }
        
        return treeMap;
    
    } // end of readWholeFileIgnoreCaseIntoStringTreeMapIncludingExplanations() 

    // Read a file as a TreeSet 
    public static TreeSet<String> readWholeFileIgnoreCaseIntoStringTreeSet(String fileName) {

    	// A null or blank name returns this empty set without a dialog.
    	TreeSet<String> listAsTreeSet = new TreeSet<String>();
        
        if (fileName == null || fileName.trim().equals("")) {
            return listAsTreeSet; // return an empty set  
        }
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                currentRowOfData = currentRowOfData.trim();
                
                // trim any comments after // ...
                if ( currentRowOfData.indexOf("//") >= 0 ) {
                    // Text from the first "//" is removed, so trailing comments do not become part
                    // of the stored line.
                    currentRowOfData = currentRowOfData.substring(0, currentRowOfData.indexOf("//")).trim();
                }

                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                
                // Unlike the word variants, lines are not split into words. Each comment-free,
                // trimmed line is stored once, in upper case.
                listAsTreeSet.add(currentRowOfData.toUpperCase());  // Add whole line in upper case     
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
        
        }
        
        return listAsTreeSet;
    
    } // end of readWholeFileIgnoreCaseIntoStringTreeSet() 

    // Read a file as a TreeSet 
    public static TreeSet<String> readWholeFileIntoStringTreeSet(String fileName) {

    	TreeSet<String> listAsTreeSet = new TreeSet<String>();
        
        if (fileName == null || fileName.trim().equals("")) {
            return listAsTreeSet; // return an empty set  
        }
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                currentRowOfData = currentRowOfData.trim();
                
                // trim any comments after // ...
                if ( currentRowOfData.indexOf("//") >= 0 ) {
                    currentRowOfData = currentRowOfData.substring(0, currentRowOfData.indexOf("//")).trim();
                }

                // The line has already been trimmed and cut at "//", so a plain equals test is
                // enough to detect an empty result.
                if (currentRowOfData.equals("")) {
                    continue;
                }
                
                // The trimmed, comment-free line is stored with its original case. Duplicates
                // collapse and the set iterates in sorted order.
                listAsTreeSet.add(currentRowOfData);  // Add whole line     
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
        
        }
        
        return listAsTreeSet;
    
    } // end of readWholeFileIntoStringTreeSet() 

    // Read a file as a String Array 
    public static String[] readWholeFileIntoStringArray(String fileName) {
        
        // A null or blank name gives a zero-length array. Read failures give a one-element array
        // of spaces.
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {

            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                // This message is built with a different wording from the FILE-constant form used
                // by several other readers.
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                else {
                    // Non-blank lines are kept untrimmed, in file order, duplicates included. Only
                    // whitespace-only lines are dropped.
                    listAsArrayList.add(currentRowOfData);
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return new String[]{"                                      "};
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"                                      "};
        }
        
        return BossCatArrays.toStringArray(listAsArrayList); 
     
    } // readWholeFileIntoStringArray() ...
    
    public static ArrayList<String> readDefaultStopWordFile(String fileName) {
    
        // Returns an empty list for a null or blank name. The error paths below also return an
        // empty list rather than a sentinel line.
        if (fileName == null || fileName.trim().equals("")) {
            return new ArrayList<String>(); // return an empty set  
        }
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {

            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                else {
                    // Lines are stored untrimmed. A stop word written with trailing spaces keeps
                    // them, and exact-match lookups will see the spaces.
                    listAsArrayList.add(currentRowOfData);
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // An I/O failure yields an empty list after the dialog. The result does not carry a
            // marker, so an empty list cannot be told apart from an empty file.
            return new ArrayList<String>();
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new ArrayList<String>();
        }
        
        return listAsArrayList; 
     
    } // readDefaultStopWordFile() ...

    // Read form the whole file and replace any system names that are in the .txt file ...
    public static String[] readWholeFileIntoTipsOfTheDayStringArray(FindDuplicatesJFrame findBugsJFrame, String fileName) {
        
        // A null or blank name gives a zero-length array without a dialog.
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
        
        // Each entry is a literal token that may appear in the text of the file. The tokens are
        // processed in array order, and each has a matching branch below that supplies its
        // replacement text.
        String[] oldValueStringArray = {  "SystemConstants.DATA_BUGS_SYSTEM_NAME",  "SystemConstants.DATABASE_TABLE_RELATIONSHIPS_BUGS_SYSTEM_NAME", "SystemConstants.FIND_DUPLICATE_RECORDS_SYSTEM_NAME",  
                                            "SystemConstants.DATABASE_SCHEMA_BUGS_SYSTEM_NAME",  "SystemConstants.DATABASE_STRUCTURE_BUGS_SYSTEM_NAME",   
                                            "SystemConstants.DATABASE_TABLE_AND_INDEX_BUGS_SYSTEM_NAME", 
                                            "SystemConstants.DATA_CAPACITY_PLANNER_SYSTEM_NAME", "SystemConstants.DATA_PROFILER_SYSTEM_NAME", "SystemConstants.GENERATE_DATA_SYSTEM_NAME",
                                            "SystemConstants.DATA_MEDIC_SYSTEM_EMAIL_ADDRESS", "SYSTEM_CALLED_BY_MODULE_NAME"  
                                        };
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        // Declared outside the try, unlike the sibling readers, but it is only used inside the
        // read loop.
        String currentRowOfData = "";
        
        try {

            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }

                // Replace any special strings in the text for program names etc ...
                for (int i = 0; i < oldValueStringArray.length; i++) {
                    // The indexOf test skips the replacement loop for tokens that do not occur in
                    // the line, so most lines pass through untouched.
                    if ( currentRowOfData.indexOf(oldValueStringArray[i]) >= 0 ) {
                        
                        // Starts empty and is set by the branch matching the current token. Each
                        // token in the array has a branch, so an empty replacement is never used.
                        String s_newValue = ""; 
                        
                        // The loop repeats replace on the line and stops only when a call leaves
                        // it unchanged. This covers every occurrence of the token, whatever number
                        // replace handles per call.
                        for (;;) {
                            
                            if ( oldValueStringArray[i].equals("SystemConstants.DATA_BUGS_SYSTEM_NAME") ) {
                                s_newValue =  "FindDataBugs";
                            } 
                            else if ( oldValueStringArray[i].equals("SystemConstants.DATABASE_TABLE_RELATIONSHIPS_BUGS_SYSTEM_NAME") ) {
                                s_newValue =  "Database Table Relationships Bugs"; 
                            }
                            else if ( oldValueStringArray[i].equals("SystemConstants.FIND_DUPLICATE_RECORDS_SYSTEM_NAME") ) {
                                s_newValue =  "FindDuplicateRecords"; 
                            }
                            else if ( oldValueStringArray[i].equals("SystemConstants.DATABASE_SCHEMA_BUGS_SYSTEM_NAME") ) {
                                s_newValue =  "Database Schema Bugs";
                            }
                            else if ( oldValueStringArray[i].equals("SystemConstants.DATABASE_STRUCTURE_BUGS_SYSTEM_NAME") ) {
                                s_newValue =  "Database Structure Bugs";
                            }
                            else if ( oldValueStringArray[i].equals("SystemConstants.DATABASE_TABLE_AND_INDEX_BUGS_SYSTEM_NAME") ) {
                                s_newValue =  "Database Table And Index Bugs";
                            }
                            else if ( oldValueStringArray[i].equals("SystemConstants.DATA_CAPACITY_PLANNER_SYSTEM_NAME") ) {
                                s_newValue =  "Data Capacity Planner";
                            }
                            else if ( oldValueStringArray[i].equals("SystemConstants.DATA_PROFILER_SYSTEM_NAME") ) {
                                s_newValue =  "Data Profiler";
                            }
                            else if ( oldValueStringArray[i].equals("SystemConstants.GENERATE_DATA_SYSTEM_NAME") ) {
                                s_newValue =  "GenerateData";
                            }
                            
                            else if ( oldValueStringArray[i].equals("SystemConstants.DATA_MEDIC_SYSTEM_EMAIL_ADDRESS") ) {
                                // This token is replaced with a fixed contact string.
                                s_newValue =  "support@mail.example";
                            }

                            else if ( oldValueStringArray[i].equals("SYSTEM_CALLED_BY_MODULE_NAME") ) {
                                // Read from the frame's systemCalledByModuleName field at call
                                // time. The frame must be non-null whenever a line contains this
                                // token.
                                s_newValue =  findBugsJFrame.systemCalledByModuleName; 
                            }

                            // Replace the old value with the new ...
                            if ( currentRowOfData.equals(BossCatStrings.replace(currentRowOfData,oldValueStringArray[i],s_newValue)) ) {
                                // Leaving when replace makes no change ends this token's
                                // processing. The outer loop then moves on to the next token,
                                // against the updated line.
                                break;
                            }
                            currentRowOfData = BossCatStrings.replace(currentRowOfData,oldValueStringArray[i],s_newValue);
                        }
                    }
                }
                
                // Every non-blank line is kept after substitution, with its whitespace untouched.
                // Lines without tokens are copied verbatim.
                listAsArrayList.add(currentRowOfData);
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return new String[]{"                                      "};
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"                                      "};
        }
        
        return BossCatArrays.toStringArray(listAsArrayList); 
     
    } // readWholeFileIntoTipsOfTheDayStringArray() ...

    // Read a file as a String Array, keeping every line as is (blank lines included) ...
    public static String[] readWholeFileAsIsIntoStringArray(String fileName) {
        
        // A null or blank name gives a zero-length array without a dialog.
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
            
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {

                // Blank lines are kept too, so index i holds file line i + 1. For example, the
                // fifth line of the file is at index 4.
                listAsArrayList.add(currentRowOfData);
            }   
                
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // On failure the caller gets one element of spaces, not a partial list of the lines
            // already read.
            return new String[]{"                                      "};
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"                                      "};
        }
        
        return BossCatArrays.toStringArray(listAsArrayList); 
     
    } // readWholeFileAsIsIntoStringArray() ...
    
    // As above but exclude blank lines and #, // and -- style comments ...
    public static String[] readWholeFileExceptBlankLinesAndCommentsIntoStringArray(String fileName) {
        
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
            
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {

            	// Whitespace-only lines are dropped before the comment test.
            	if (currentRowOfData.trim().equals("")) {
                    continue;
                }
            	
            	// A comment marker counts only at the start of the trimmed line. "# note" and "
            	// -- note" are skipped, while "x = 1 # note" is kept whole.
            	if (currentRowOfData.trim().startsWith("#") || currentRowOfData.trim().startsWith("//")  
            			|| currentRowOfData.trim().startsWith("--")) {
                    continue;
                }
            	
                // Kept lines are stored untrimmed, so their leading indentation survives.
                listAsArrayList.add(currentRowOfData);
            }   
                
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return new String[]{"                                      "};
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"                                      "};
        }
        
        return BossCatArrays.toStringArray(listAsArrayList); 
     
    }

    // As above but exclude lines starting with the character specified if its not an "" ...
    public static String[] readRuleFileIntoStringArray(String fileName, String dontIncludeLinesWhichBeginWithThisChar) {
        
        // A null or blank name gives a zero-length array. Read failures give a one-element array
        // of spaces.
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
            
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {

                // Blank lines are removed first, so the prefix test only sees lines that have
                // content.
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }

                // Skip lines which start with the given prefix, if one was given ...
               if ( !dontIncludeLinesWhichBeginWithThisChar.equals("") && currentRowOfData.trim().startsWith(dontIncludeLinesWhichBeginWithThisChar) ) {
                    // Reached when the prefix is non-empty and the trimmed line starts with it.
                    // The whole prefix string is compared, so "--" skips lines starting with two
                    // dashes but keeps those with one. An empty prefix keeps every non-blank line.
                    continue;
                }

                listAsArrayList.add(currentRowOfData);
            }   
                
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return new String[]{"                                      "};
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"                                      "};
        }
        
        return BossCatArrays.toStringArray(listAsArrayList); 
     
    }

    // Read a file as a Single String.
    public static String readWholeFileIntoString(String fileName) {
        
        // The text is accumulated in a buffer and returned as one string. An I/O failure returns
        // "" instead of partial content.
        StringBuffer fileInputAsStringBuffer = new StringBuffer("");
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            
            File file = new File(fileName);
            // There is no early guard in this method, so a blank name reaches this check. It is
            // reported through the dialog, and the method returns "".
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                // Uses the FILE and DOES_NOT_EXIST pieces, giving a message of the form "File
                // 'name' does not exist."
                throw new IOException( FILE + fileName+ DOES_NOT_EXIST);
            }
            
            if (!file.canRead()) {
            	throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                // Every line, including blank ones and the last, is followed by "\n". A file
                // holding "a", CRLF, then "b" therefore becomes "a\nb\n", normalising line endings
                // and adding a final newline.
                fileInputAsStringBuffer.append(currentRowOfData).append("\n");
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return "";
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return "";
        }
        return fileInputAsStringBuffer.toString();
        
    } // readWholeFileIntoString() 

    // Read N Lines of a file as a Single String.
    public static String readFirstNLinesIntoString(String fileName, int n) {
        
        StringBuffer fileInputAsStringBuffer = new StringBuffer("");
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            // Unlike the array readers, this counter includes blank lines, because every line read
            // is appended and counted.
            int i_recordCount = 0; 
            
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
            	throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                fileInputAsStringBuffer.append(currentRowOfData).append("\n");
                
                // With n 2 and a file of "a", an empty line, then "b", the result is "a\n\n". An n
                // of 0 or less still returns the first line, because the test follows the append.
                if ( ++i_recordCount >= n ) {
                    break; 
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return "";
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return "";
        }
        
        return fileInputAsStringBuffer.toString();
        
    } // readFirstNLinesIntoString() 

    // Read and parse a .list file 
    public static String[] readListFileIntoStringArray(String fileName) {
    
        // Delegates unchanged, so a .list file gets the same blank-line skipping and the same
        // sentinels as readWholeFileIntoStringArray.
        return readWholeFileIntoStringArray(fileName);
        
    } 
    
    // Read and parse a dictionary file 
    public static String[] readDictionaryFileIntoStringArray(String fileName) {
    
        // Also a plain delegation: the dictionary lines are returned untrimmed, with blank lines
        // removed.
        return readWholeFileIntoStringArray(fileName);
        
    } // readDictionaryFileIntoStringArray() 
    
    // **************************************************************
    //
    // Read the Source File and Tally the Instances of Distinct Values of this field
    //
    // **************************************************************
    
    public static void readSourceFileIntoHashMap(FindDuplicatesJFrame dataBugsJFrame, HashMap<String,Integer> post2000DGCodeHashMap, int colNo, JTable t_findDataBugsSourceFileJTable ) {
        
        // The frame's isConnectedToDatabase flag chooses the source. When it is false the frame's
        // file is tallied line by line; when it is true a GROUP BY query does the counting.
        if ( !dataBugsJFrame.isConnectedToDatabase ) {
            // The file name comes from the frame, not from a parameter, so the frame must already
            // be set up with the source file.
            String fileName = dataBugsJFrame.getFileName();
            
            String s_databaseRecord;
            
            BufferedReader bufferedReader = null;
            FileReader fileReader = null;
            
            try {
                File file = new File(fileName);
                if (fileName.trim().equals("")) {
                    throw new IOException("Filename is blank."); 
                }
                if (!file.exists()) {
                    throw new IOException("File does not exist. " + fileName);
                }
                
                if (!file.canRead()) {
                    throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
                }
            
                fileReader = new FileReader(fileName);
                bufferedReader = new BufferedReader(fileReader);

                while ( (s_databaseRecord = bufferedReader.readLine()) != null ) {

                    // The record is trimmed before splitting, so leading spaces of the first field
                    // and trailing spaces of the last field are lost.
                    s_databaseRecord = s_databaseRecord.trim();
                    
                    if (s_databaseRecord.trim().equals("")) {
                        continue;
                    }
                    
                    // Read all the delimited columns into a String[] , ignoring delimiters between the field enclosing characters ...
                    String fieldsStringArray[] =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(s_databaseRecord, dataBugsJFrame.getCalculatedDelimiter(), dataBugsJFrame.getFieldEnclosingCharacters(), false, null); 
                    
                    // Skip over any line that is padding ...
                    if ( fieldsStringArray.length != dataBugsJFrame.getFieldCountAsInteger() ) {
                        // Lines whose field count differs from the frame's configured count are
                        // not tallied. A title line with the same count as the data is tallied
                        // like any other row.
                        continue; // next line igbore  
                    }    
                    
                    // colNo is a zero-based field index and must be less than the configured field
                    // count, or the lookup would go past the end of the array.
                    if ( post2000DGCodeHashMap.containsKey(fieldsStringArray[colNo]) ) {
                        
                        // The map passed in is added to, not reset. Starting empty, the values
                        // "A", "B", "A" leave A mapped to 2 and B mapped to 1.
                        int i_HasMapNoOfOccurrences = post2000DGCodeHashMap.get(fieldsStringArray[colNo]) + 1; // Get and increment counter for this value
                        
                        post2000DGCodeHashMap.remove(fieldsStringArray[colNo]); // remove old value
                        
                        post2000DGCodeHashMap.put(fieldsStringArray[colNo], i_HasMapNoOfOccurrences ); // record KEY=Field Value  Value=count 
                    }
                    else {
                        // A value seen for the first time starts at a count of 1.
                        post2000DGCodeHashMap.put(fieldsStringArray[colNo], 1 ); // record KEY=Field Value  Value=count (initially 1) 
                    }
                }
                
                fileReader.close();
                bufferedReader.close();
                
            } catch (IOException ex) {
                ex.printStackTrace();
                MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
                try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
                try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        else {
            
            // The schema name is looked up from the frame. It becomes the qualifier of the table
            // in the FROM clause.
            String schemaNameFieldValue = TableHashMapFunctions.getLocalSchemaName(dataBugsJFrame);
            
            // Add Column to select list
            String s_sqlCommand = "";
            
            if ( DatabaseUtilityFunctions.isASQLServerDatabase(dataBugsJFrame) ) { 
                // For the isASQLServerDatabase dialect, schema and table are wrapped in square
                // brackets. The column name comes from the JTable header at colNo and is inserted
                // unquoted, both in SELECT and in GROUP BY.
                s_sqlCommand = "SELECT " + t_findDataBugsSourceFileJTable.getColumnName(colNo) + ", COUNT(*)" + " FROM " + "[" + schemaNameFieldValue + "]" + "." + "[" + dataBugsJFrame.tableName + "]" + " GROUP BY " + t_findDataBugsSourceFileJTable.getColumnName(colNo); 
            }
            else if ( DatabaseUtilityFunctions.isAnOracleDatabase(dataBugsJFrame) ) { 
                // For the isAnOracleDatabase dialect, schema and table are wrapped in double
                // quotes, which also makes their case significant.
                s_sqlCommand = "SELECT " + t_findDataBugsSourceFileJTable.getColumnName(colNo) + ", COUNT(*)" + " FROM " + "\"" + schemaNameFieldValue + "\".\"" + dataBugsJFrame.tableName + "\"" + " GROUP BY " + t_findDataBugsSourceFileJTable.getColumnName(colNo); 
            }
            else if ( DatabaseUtilityFunctions.isAPostgreSQLDatabase(dataBugsJFrame) ) { 
                // The isAPostgreSQLDatabase dialect uses the same double-quoted form.
                s_sqlCommand = "SELECT " + t_findDataBugsSourceFileJTable.getColumnName(colNo) + ", COUNT(*)" + " FROM " + "\"" + schemaNameFieldValue + "\".\"" + dataBugsJFrame.tableName + "\"" + " GROUP BY " + t_findDataBugsSourceFileJTable.getColumnName(colNo); 
            }
            else { // All other database management systems NOT just MySQL
                // Any other dialect gets schema.table with no quoting at all.
                s_sqlCommand = "SELECT " + t_findDataBugsSourceFileJTable.getColumnName(colNo) + ", COUNT(*)" + " FROM " + schemaNameFieldValue + "." + dataBugsJFrame.tableName + " GROUP BY " + t_findDataBugsSourceFileJTable.getColumnName(colNo); 
            }
            
            // Each result row is expected to hold the grouped value in column 0 and its COUNT in
            // column 1, both as strings.
            String[][] results = ExecuteSQLRunner.runAdHocSelectForDataBugsResultsReturnStringArray(dataBugsJFrame, s_sqlCommand);                                             
        
            // A null result is tested in the loop condition, so a failed query adds nothing to the
            // map.
            for (int i_allRowCounter = 0; (results != null) && (i_allRowCounter < results.length); i_allRowCounter++) {

                if (post2000DGCodeHashMap.containsKey(results[i_allRowCounter][0])) {
                    
                    // The count text is trimmed and parsed, and a non-numeric count would throw
                    // NumberFormatException. An existing A mapped to 2 plus a database count of 5
                    // stores 7.
                    int i_HasMapNoOfOccurrences = post2000DGCodeHashMap.get(results[i_allRowCounter][0]) + Integer.parseInt(results[i_allRowCounter][1].trim()); // Get and add row count to counter for this value
                    
                    post2000DGCodeHashMap.remove(results[i_allRowCounter][0]); // remove old value
                    
                    post2000DGCodeHashMap.put(results[i_allRowCounter][0], i_HasMapNoOfOccurrences ); // record KEY=Field Value  Value=count 
                }
                else {
                    // A new value starts at the database row count, not at 1.
                    post2000DGCodeHashMap.put(results[i_allRowCounter][0], Integer.parseInt(results[i_allRowCounter][1].trim()) ); // record KEY=Field Value  Value=count (initially the row count) 
                }
            }
        }
        
    } // readSourceFileIntoHashMap()
    
    // **************************************************************
    //
    // Read the distinct values of a column from a file
    //
    // **************************************************************
    
    public static TreeSet<String> readDistinctColumnValuesFromFile(FindDuplicatesJFrame dataBugsJFrame, String fileName, int colNo, String delimiter ) {

        String s_databaseRecord;
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        // The sorted set removes duplicate column values. It is returned as the distinct list.
        TreeSet<String> tHashSet = new TreeSet<String>();
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);

            while ( (s_databaseRecord = bufferedReader.readLine()) != null ) {

                // The record is trimmed before splitting, as in readSourceFileIntoHashMap.
                s_databaseRecord = s_databaseRecord.trim();
                
                if (s_databaseRecord.trim().equals("")) {
                    continue;
                }
                
                // Read all the delimited columns into a String[] ...
                String fieldsStringArray[] =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(s_databaseRecord, delimiter ); 
                
                // Skip over any line that is padding ...
                if ( fieldsStringArray.length < colNo + 1 ) {
                    // Lines with fewer than colNo + 1 fields are skipped. For colNo 2 a line needs
                    // at least three fields to contribute.
                    continue; // next line ignore  
                }    
                                
                // Values are stored as split, without trimming, so "x" and " x" are distinct
                // entries.
                tHashSet.add(fieldsStringArray[colNo]);
            }
            
            fileReader.close();
            bufferedReader.close();
            
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // A read error returns a new empty set, not the partly filled one.
            return new TreeSet<String>();
        }
        return tHashSet;
    }
    
    // **************************************************************
    //
    // Read values of a column from a table ...
    //
    // **************************************************************
    
    public static String[] readColumnValuesFromTable(FindDuplicatesJFrame findDataBugsJFrame, String tableName, String columnName, String whereClause) {

        // This unquoted form is the default for dialects not matched below. No DISTINCT filtering
        // happens in Java; duplicates are removed by the query itself.
        String sqlCommand = "SELECT DISTINCT " + columnName + " FROM " + tableName ;
        
        if (DatabaseUtilityFunctions.isASQLServerDatabase(findDataBugsJFrame)) {
            // The isASQLServerDatabase dialect brackets only the table name. The column stays
            // unquoted.
            sqlCommand = "SELECT DISTINCT " + columnName + " FROM " + "[" + tableName + "]" ;
        }
        else if ( DatabaseUtilityFunctions.isAnOracleDatabase(findDataBugsJFrame) ) {
            // The isAnOracleDatabase dialect double-quotes both column and table, so both must
            // match their stored case.
            sqlCommand = "SELECT DISTINCT " + "\"" + columnName + "\"" + " FROM " + "\"" + tableName + "\"" ;
        }
        else if ( DatabaseUtilityFunctions.isAPostgreSQLDatabase(findDataBugsJFrame) ) {
            sqlCommand = "SELECT DISTINCT " + "\"" + columnName + "\"" + " FROM " + "\"" + tableName + "\"" ;
        }
        
        // The blank test uses the trimmed clause, but the untrimmed text is appended verbatim
        // after WHERE.
        if ( !whereClause.trim().equals("") ) {
            sqlCommand += " WHERE " + whereClause; 
        }
 
        // The query runs with a null frame argument. Only column 0 of each result row is used
        // below.
        String[][] results = ExecuteSQLRunner.runAdHocSelectReturnStringArray(null, sqlCommand);

        // The output array has one slot per result row and keeps the row order returned by the
        // query.
        String[] returnStringArray = new String[results.length]; 
        
        for (int rowCtr = 0; rowCtr < results.length; rowCtr++) {
            returnStringArray[rowCtr] = results[rowCtr][0];
        }
        
        return returnStringArray;
    }
    
    // **************************************************************
    //
    // Read values of a column from a file ...
    //
    // **************************************************************
    
    public static String[] readColumnValuesFromFile(FindDuplicatesJFrame findDataBugsJFrame, String fileName, int colNo, String whereClause, String delimiter ) {

        // Reads one column of a delimited file, optionally restricted by a where clause written as
        // column-name and literal pairs.
        String s_databaseRecord;
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        ArrayList<String> arrayList = new ArrayList<String>();
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);

            while ( (s_databaseRecord = bufferedReader.readLine()) != null ) {

                s_databaseRecord = s_databaseRecord.trim();
                
                // Trimmed lines that are empty are skipped before splitting.
                if (s_databaseRecord.trim().equals("")) {
                    continue;
                }
                
                // Read all the delimited columns into a String[] ...
                String fieldsStringArray[] =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(s_databaseRecord, delimiter ); 
                
                // Skip over any line that is padding ...
                if ( fieldsStringArray.length < colNo + 1 ) {
                    // Lines too short to contain colNo are skipped, whatever the where clause
                    // says.
                    continue; // next line ignore  
                }    
                
                // With an empty where clause every line long enough for colNo contributes its
                // value. Duplicates are kept, unlike readDistinctColumnValuesFromFile.
                if (whereClause.trim().equals("") ) {
                    
                    arrayList.add(fieldsStringArray[colNo]);
                    
                    continue; 
                }
                
                // Check the where clause passess ...
                String[] whereClauseStringArray =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(whereClause, ' ');
                
                boolean isPassedWhereClause = true; 
                
                // Each condition spans four tokens: the name, an operator, the literal and a
                // connector. The inner += 2 and the loop's += 2 together move i from name to
                // literal, then on to the next name.
                for (int i = 0; i < whereClauseStringArray.length; i += 2) {
                                                       
                	String columnName = whereClauseStringArray[i];
                	
                    // The field number is the text after the first "_", and it is 1-based. "COL_3"
                    // gives 3 - 1 = 2, so field index 2. A name with no "_" parses the whole name,
                    // which throws NumberFormatException.
                    int currentColumnNamesFieldLocationInFile = Integer.parseInt(columnName.substring(columnName.indexOf("_") + 1).trim()) - 1;
                    
                    if ( fieldsStringArray.length < currentColumnNamesFieldLocationInFile + 1 ) {
                        // A condition that names a field this line does not have makes the line
                        // fail.
                        isPassedWhereClause = false;
                        break;
                    }
                    
                    // This skips the operator token, which is never read. Every condition is
                    // therefore tested as exact equality, whatever operator is written.
                    i += 2;
                    String literalValue = whereClauseStringArray[i];
                    
                    // Check this is correct ..
                    if ( !fieldsStringArray[currentColumnNamesFieldLocationInFile].equals(literalValue) ) {
                        // The comparison uses equals, so it is case-sensitive and uses the literal
                        // exactly as the splitter returned it. The first mismatch fails the line.
                        isPassedWhereClause = false;
                        break; 
                    }
                }
                    
                // All conditions must hold, because they are combined as AND. Any connector words
                // in the clause are ignored.
                if (isPassedWhereClause) { 
                    
                	arrayList.add(fieldsStringArray[colNo]);
                }
            }
            
            fileReader.close();
            bufferedReader.close();
            
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // A read error returns an empty array, not a marker, so it looks the same as a file
            // with no matches.
            return new String[]{};
        }
        
        return BossCatArrays.toStringArray(arrayList);
    }

    // **************************************************************
    //
    // Read multiple columns... from a file and return a String[][]
    //
    // **************************************************************
    
    public static String[][] readMultipleColumnValuesFromOtherFile(FindDuplicatesJFrame findBugsJFrame, String fileName, int[] columnArray, String whereClause, String delimiter ) {

        String s_databaseRecord;
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        // Each element is one line's values, in the order given by columnArray.
        ArrayList<String[]> arrayList = new ArrayList<String[]>();
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
            
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            while ( (s_databaseRecord = bufferedReader.readLine()) != null ) {
                
                s_databaseRecord = s_databaseRecord.trim();
                                
                if (s_databaseRecord.trim().equals("")) {
                    continue;
                }
                
                // A fresh array is built for each line, so the rows added to the list never share
                // storage.
                String[] colValueArray = new String[columnArray.length];
                
                // Read all the delimited columns into a String[] ...
                String fieldsStringArray[] =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(s_databaseRecord, delimiter ); 
                
                // Skip over any line that is padding ...
                boolean isPaddingLine = false;
                // The line is skipped if any requested column index is beyond its field count. For
                // columnArray {0, 4}, a line needs at least five fields.
                for (int i = 0; i < columnArray.length; i++) {
                    if ( fieldsStringArray.length < columnArray[i] + 1 ) {
                        isPaddingLine = true;
                        break;
                    }
                }
                if ( isPaddingLine ) {
                    continue; // next line ignore  
                }

                // With no where clause, the requested values are copied for every line that has
                // all the columns.
                if (whereClause.trim().equals("") ) {
                    
                    for (int i = 0; i < columnArray.length; i++) {
                        colValueArray[i] = fieldsStringArray[columnArray[i]];
                    }    

                    arrayList.add(colValueArray);

                    continue; 
                }
                
                // Check the where clause passess ...
                String[] whereClauseStringArray =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(whereClause, ' ');
                
                // The clause is evaluated exactly as in readColumnValuesFromFile: four tokens per
                // condition, exact equality, and all conditions required.
                boolean isPassedWhereClause = true; 
                
                for (int i = 0; i < whereClauseStringArray.length; i += 2) {
                                                       
                	String columnName = whereClauseStringArray[i];
                	
                    // Field numbers in the clause are 1-based. "COL_1" selects index 0.
                    int currentColumnNamesFieldLocationInFile = Integer.parseInt(columnName.substring(columnName.indexOf("_") + 1).trim()) - 1;
                    
                    if ( fieldsStringArray.length < currentColumnNamesFieldLocationInFile + 1 ) {
                        isPassedWhereClause = false;
                        break;
                    }
                    
                    i += 2;
                    String literalValue = whereClauseStringArray[i];
                    
                    // Check this is correct ..
                    if ( !fieldsStringArray[currentColumnNamesFieldLocationInFile].equals(literalValue) ) {
                        isPassedWhereClause = false;
                        break; 
                    }
                }
                    
                if (isPassedWhereClause) {
                    
                    for (int i = 0; i < columnArray.length; i++) {
                        colValueArray[i] = fieldsStringArray[columnArray[i]];
                    }    
                    
                    // A row is added only when every condition matched.
                    arrayList.add(colValueArray);
                }
            }
            
            fileReader.close();
            bufferedReader.close();
            
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // A read error returns an array with no rows.
            return new String[][]{};
        }
        
        // The list is copied into a jagged array. Every row's length equals columnArray.length.
        String[][] returnStringArray = new String[arrayList.size()][]; 
        
        for (int i = 0; i < arrayList.size(); i++) {
            returnStringArray[i] = arrayList.get(i);
        }
        
        return returnStringArray;
    }

    
    // **************************************************************
    //
    // Test that every line of a file has the columns asked for and the columns named in the where clause
    //
    // **************************************************************
    
    public static boolean isTestReadMultipleColumnValuesFromOtherFile(FindDuplicatesJFrame findBugsJFrame, String fileName, int[] columnArray, String whereClause, String delimiter ) {

        String s_databaseRecord;
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                // A blank name goes through the catch, which shows a dialog before returning
                // false.
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                // A missing or unreadable file returns false silently, unlike the blank-name case.
                return false;   
            }
            
            if (!file.canRead()) {
                return false;   
            }
            
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            while ( (s_databaseRecord = bufferedReader.readLine()) != null ) {
                
                s_databaseRecord = s_databaseRecord.trim();
                                
                if (s_databaseRecord.trim().equals("")) {
                    continue;
                }
                
                // Read all the delimited columns into a String[] ...
                String fieldsStringArray[] =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(s_databaseRecord, delimiter ); 
                
                // Fail on any line that is too short ...
                for (int i = 0; i < columnArray.length; i++) {
                    // The first line lacking any requested column ends the test. Both readers are
                    // closed and false is returned.
                    if ( fieldsStringArray.length < columnArray[i] + 1 ) {
                        fileReader.close();
                        bufferedReader.close();
                        return false;   
                    }
                }

                if (whereClause.trim().equals("") ) {
                    continue; 
                }
                
                String[] whereClauseStringArray =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(whereClause, ' ');
                
                // The stride of 4 matches how readColumnValuesFromFile walks the clause. With the
                // tokens COL_3, =, 'a', AND, COL_5, =, 'b', the names are read at indexes 0 and 4.
                for (int i = 0; i < whereClauseStringArray.length; i += 4) {
                	
                	String columnName = whereClauseStringArray[i];
                	
                    int currentColumnNamesFieldLocationInFile = Integer.parseInt(columnName.substring(columnName.indexOf("_") + 1).trim()) - 1;
                    
                    // Only the existence of the named field is tested. The literal values are
                    // never compared here.
                    if ( fieldsStringArray.length < currentColumnNamesFieldLocationInFile + 1 ) {
                        fileReader.close();
                        bufferedReader.close();
                        return false;
                    }
                }
            }
            
            fileReader.close();
            bufferedReader.close();
            
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return false;
        }
        
        // Returned when every non-blank line has all the requested columns and all the fields
        // named in the clause. An empty file also passes.
        return true;
    }

    // Read a file and exclude any matches where lines begin with String[] array passed
    public static String[] readWholeFileIntoStringArrayExceptLinesBeginning(String fileName, String[] wordsArray) {

        // A null or blank name gives a zero-length array. Read failures give a one-element array
        // of spaces.
        if (fileName == null || fileName.trim().equals("")) {
            return new String[0]; // return an empty set  
        }
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {

            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                else {

                    boolean apparsMatch = false; 
                    
                    for (int i = 0; i < wordsArray.length; i++) {
                        // The trimmed line is compared with each prefix in turn, stopping at the
                        // first match. An empty string in wordsArray excludes every line.
                        if ( currentRowOfData.trim().startsWith(wordsArray[i]) ) {
                            apparsMatch = true; 
                            break; 
                        }
                    }
                    
                    if ( !apparsMatch ) {
                        // The original untrimmed line is kept when no prefix matched.
                        listAsArrayList.add(currentRowOfData);
                    }
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return new String[]{"                                      "};
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[]{"                                      "};
        }
        
        return BossCatArrays.toStringArray(listAsArrayList); 
    
    } // readWholeFileIntoStringArrayExceptLinesBeginning()
    
    // Read a file and keep only the lines that begin with one of the words in the String[] array passed
    public static String[] readWholeFileIntoStringArrayOnlyLinesBeginning(String fileName, String[] wordsArray) {

        if (fileName == null || fileName.trim().equals("")) {
            // This reader returns null rather than an empty array for a blank name, an error or no
            // matches, so callers must check for null.
            return null; // return an null  
        }
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {

            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                // Blank lines are not skipped first. A trimmed blank line matches only an empty
                // prefix, and each line is added at most once because of the break.
                for (int i = 0; i < wordsArray.length; i++) {
                    if ( currentRowOfData.trim().startsWith(wordsArray[i]) ) {
                        listAsArrayList.add(currentRowOfData);
                        break; 
                    }
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return null;
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return null;
        }
        
        // An empty result is turned into null, matching the error return.
        if (listAsArrayList.size() == 0) {
            return null;
        }
        
        return BossCatArrays.toStringArray(listAsArrayList); 
    
    } // readWholeFileIntoStringArrayOnlyLinesBeginning()

    // Read a DataModel file and return a String [] containing just entries wanted for this Table 
    public static String[] readWholeFileIntoStringArrayJustEntriesForCurrentTable(String fileName, String schemaName, String tableName) {

        if (fileName == null || fileName.trim().equals("")) {
            // Returns null for a blank name, an error or no matching entries.
            return null; // return an null  
        }
        
        ArrayList<String> listAsArrayList = new ArrayList<String>(100);
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {

            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                // Here the blank-name message is built with the FILE constant, in the same
                // quoted-name form as the messages below.
                throw new IOException( FILE + fileName + "' has a blank file name." ); 
            }
            if (!file.exists()) {
                throw new IOException( FILE + fileName+ DOES_NOT_EXIST);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            // Only the table name is lowercased, not the schema. Schema "sales" and table "Orders"
            // give the prefix "sales.orders".
            String fullTableName = schemaName + "." + tableName.toLowerCase();
            // Each entry for the table starts with its full name followed by a space ...
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
            
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                else if ( currentRowOfData.trim().startsWith("#") ) {
                    // Lines starting with "#" after trimming are comments and are skipped.
                    continue;
                }
                else if ( currentRowOfData.trim().startsWith(fullTableName + " ") ) {
                    // The trailing space in the prefix means "sales.orders col1" matches while
                    // "sales.orders_x col1" does not. Matching lines are kept untrimmed.
                    listAsArrayList.add(currentRowOfData);
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            return null;
        }
        catch (OutOfMemoryError e) {
        
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return null;
        }
        
        if (listAsArrayList.size() == 0) {
            // No matching entries gives null, the same as a read failure.
            return null;
        }
        
        return BossCatArrays.toStringArray(listAsArrayList); 
    
    } 

    /* 
     * Read and apply the filters passed to the first 500 data lines of a delimited or fixed length input file. 
     */  
    public static String[][] readFirstNLinesFiltered(FindDuplicatesJFrame findDuplicatesJFrame, String fileName, String fileType, String fieldDelimiter, String fieldEnclosingCharacters, 
    		int[] fixedFieldStartPositionsIntArray, boolean isFirstLineOfFileContainsColumnTitles,
    		String[] fileFilterAndOperandsArray, String[] fileFilterRightValuesArray) {
        
        if (fileName == null || fileName.trim().equals("")) {
            // A null or blank name gives a zero-row array.
            return new String[0][]; // return an empty set  
        }
    
        ArrayList<String[]> rowsAsArrayList = new ArrayList<String[]>(100);

        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            boolean isHasReadTitleLine = false; 
            
            String[] allFieldsStringArray;
            
            int i_thisRecordNo = 0; 
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                // When titles are expected, the first non-blank line is discarded, not returned.
                // readNLinesOfFileApplyingFiltersIntoStringArray keeps it instead.
                if ( isFirstLineOfFileContainsColumnTitles && !isHasReadTitleLine ) {
                    isHasReadTitleLine = true; 
                    continue;
                }

                // Read all the delimited columns into a String[] ...
                allFieldsStringArray = null; 
                
                if ( fileType.equals("Text File With Delimited Fields") ) { 
                    // Delimited lines use the two-argument enclosing-character splitter.
                    // Fixed-length lines are cut at the given start positions.
                    allFieldsStringArray =  BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(currentRowOfData, fieldDelimiter);
                }
                else {    
                    allFieldsStringArray =  BossCatStrings.getAllFixedLengthFieldsFromString(currentRowOfData, fixedFieldStartPositionsIntArray);     
                }    

                // Apply filters before allowing row to be included ...
                if ( !ColumnFilterFunctions.isRecordPassesFilter(findDuplicatesJFrame, allFieldsStringArray, fileFilterAndOperandsArray, fileFilterRightValuesArray) ) {
                	// Rows that fail the filter are skipped and do not get a sequence number.
                	continue; 
                }
                
                i_thisRecordNo = i_thisRecordNo + 1; 
                
                // A 1-based sequence number is prepended to the fields. The second passing row
                // {"x","y"} becomes {"2","x","y"}, so field indexes in each row shift up by one.
                rowsAsArrayList.add((String[])BossCatArrays.append(new String[]{Integer.toString(i_thisRecordNo)},allFieldsStringArray));
                
                // The preview stops after 500 passing rows, however many lines the file has.
                if ( i_thisRecordNo >= 500 ) {
                    break; 
                }
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // Errors return a zero-row array, the same as an empty or wholly filtered file.
            return new String[0][];
        }
        catch (OutOfMemoryError e) {
    
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[0][];
        }

        if (rowsAsArrayList.size() == 0) {
            return new String[0][]; // return an empty set  
        }
        
        // The list is copied into a jagged array. Row lengths can differ if lines split into
        // different field counts.
        String[][] results = new String[rowsAsArrayList.size()][];
        
        for (int i = 0; i < rowsAsArrayList.size(); i++) {
            results[i] = rowsAsArrayList.get(i);
        }    
        
        return results;

    } 

    /* 
     * Count the non-blank lines in a file, stopping once the given maximum is reached.
     */
    public static int countLinesInFile(String fileName, int n_terminateAtThisRowNoRunDeleteUntilFoundEndOfFile) {
        
        if (fileName == null || fileName.trim().equals("")) {
            // A blank or null name counts as 0 lines and shows no dialog.
            return 0;  
        }
    
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        int recordCountReadForCommit = 0; 
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                // Only non-blank lines are counted, and the pre-increment caps the result. A file
                // with 3 such lines and a limit of 5 gives 3. A limit of 0 or less still gives 1
                // if any non-blank line exists, so the result is min(count, max(limit, 1)).
                if ( ++recordCountReadForCommit >= n_terminateAtThisRowNoRunDeleteUntilFoundEndOfFile) {
                    break;
                }   
            }
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // Read errors return 0 after the dialog, the same value as an empty file.
            return 0;
        }
        catch (OutOfMemoryError e) {
    
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return 0;
        }
    
        return recordCountReadForCommit;
    
    } // end of countLinesInFile()

    /*
     * Read a legal/illegal functions test file. Each line has 4 '|' separated fields: a value, a data type, a third field and true/false.
     */
    public static Object[][] readInternalLegalIllegalFunctionsFile(String fileName) {
        
        if (fileName == null || fileName.trim().equals("")) {
            // A blank name gives a zero-row String[][], returned through the Object[][] type. The
            // error paths below use a different empty shape.
            return new String[0][]; // return an empty set  
        }
    
        ArrayList<Object[]> rowsAsArrayList = new ArrayList<Object[]>(100);

        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
        
            if (!file.canRead()) {
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                else if ( currentRowOfData.trim().startsWith("#") ) {
                    continue;
                }
                else {
                                        
                    // Each remaining line is split on "|". Comment lines starting with "#" and
                    // blank lines never reach here.
                    String[] allFieldsStringArray = BossCatStrings.getAllFields(currentRowOfData,"|" );

                    // Strip out and double quotes ...
                    for (int i = 0; i < allFieldsStringArray.length; i++) {
                        
                        // Each field is trimmed, then one pair of surrounding double quotes is
                        // removed. ` "abc" ` becomes abc, while a lone `"` is kept because it is
                        // shorter than 2 characters.
                        allFieldsStringArray[i] = allFieldsStringArray[i].trim();
                        
                        if ( allFieldsStringArray[i].length() >= 2 && allFieldsStringArray[i].startsWith("\"") && allFieldsStringArray[i].endsWith("\"") ) {
                            allFieldsStringArray[i] = allFieldsStringArray[i].substring(1, allFieldsStringArray[i].length() - 1);
                        }
                    }
                    // The field count is checked after cleaning. Lines without exactly 4 fields
                    // are reported on standard error and skipped, without a dialog.
                    if ( allFieldsStringArray.length != 4 ) {
                        System.err.println("Error : Line In LegalIf Functions Test File is not legal. (Length) '" + currentRowOfData + "'");     
                        continue; // skip of and do next line from file 
                    }
                    
                    Object[] oneRowAsStringArray = new Object[4]; 
                    
                    oneRowAsStringArray[0] = allFieldsStringArray[0]; 
                    oneRowAsStringArray[1] = allFieldsStringArray[1];
                    oneRowAsStringArray[2] = allFieldsStringArray[2];
                    // The fourth field is compared case-insensitively, so "TRUE" and "True" both
                    // become Boolean true. Any other word rejects the line.
                    if ( allFieldsStringArray[3].toLowerCase().equals("true") ) {
                        oneRowAsStringArray[3] = new Boolean(true);    
                    }
                    else if ( allFieldsStringArray[3].toLowerCase().equals("false") ) {
                        oneRowAsStringArray[3] = new Boolean(false);    
                    }
                    else {
                        System.err.println("Error : Line In LegalIf Functions Test File is not legal.  (true/false) '" + currentRowOfData + "'");     
                        continue; // skip of and do next line from file 
                    } 
                        
                    // Check Data Type is correctly spelied ...
                    if ( !allFieldsStringArray[1].toUpperCase().trim().equals("STRING") 
                      && !allFieldsStringArray[1].toUpperCase().trim().equals("BOOLEAN") 
                      && !allFieldsStringArray[1].toUpperCase().trim().equals("WHOLE_NUMBER")  
                      && !allFieldsStringArray[1].toUpperCase().trim().equals("SIGNED_REAL_NUMBER")  
                      && !allFieldsStringArray[1].toUpperCase().trim().equals("REAL_NUMBER") 
                      && !allFieldsStringArray[1].toUpperCase().trim().equals("DATE")  
                      && !allFieldsStringArray[1].toUpperCase().trim().equals("TIMESTAMP") ) { 
                        // The second field must be one of the seven type names, compared in upper
                        // case, so "string" is accepted. The stored value keeps its original case
                        // and surrounding spaces.
                        System.err.println("Error : Line In LegalIf Functions Test File is not legal. (type) '" + currentRowOfData + "'");     
                        continue; // skip of and do next line from file 
                    } 
                     
                    // Only lines passing all three checks are added. Each is an Object[4] with
                    // three strings and a Boolean.
                    rowsAsArrayList.add(oneRowAsStringArray);
                }  
            } 
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // Read failures return one row with zero columns, so results.length is 1 and
            // results[0].length is 0.
            return new String[][] { new String[0] };
        }
        catch (OutOfMemoryError e) {
    
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[][] { new String[0] };
        }

        if (rowsAsArrayList.size() == 0) {
            // A file with no valid lines returns the same one-empty-row shape as an error.
            return new String[][] { new String[0] }; // return an empty set  
        }
        
        // The inner arrays allocated here are replaced by the list rows in the loop below.
        Object[][] results = new Object[rowsAsArrayList.size()][4];
        
        for (int i = 0; i < rowsAsArrayList.size(); i++) {
            results[i] = rowsAsArrayList.get(i);
        }    
        
        return results;  
        
    } // end of readInternalLegalIllegalFunctionsFile()

    /*
     * Read a conversion functions test file. Each line has 3 '|' separated fields.
     */
    public static Object[][] readInternalConversionFunctionsFile(String fileName) {
        
        if (fileName == null || fileName.trim().equals("")) {
            // A blank name gives a zero-row array, as in readInternalLegalIllegalFunctionsFile.
            return new String[0][]; // return an empty set  
        }
    
        ArrayList<Object[]> rowsAsArrayList = new ArrayList<Object[]>(100);

        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
        
            if (!file.canRead()) {
                throw new IOException( "File exists but cannot be read. " + fileName );
            }
        
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                if (currentRowOfData.trim().equals("")) {
                    continue;
                }
                else if ( currentRowOfData.trim().startsWith("#") ) {
                    continue;
                }
                else {
                                        
                    // Lines are split on "|" after "#" comment and blank lines have been dropped.
                    String[] allFieldsStringArray = BossCatStrings.getAllFields(currentRowOfData,"|" );

                    // Strip out and double quotes ...
                    for (int i = 0; i < allFieldsStringArray.length; i++) {
                        
                        // Fields are trimmed and lose one pair of surrounding double quotes, the
                        // same cleaning as the legal/illegal reader.
                        allFieldsStringArray[i] = allFieldsStringArray[i].trim();
                        
                        if ( allFieldsStringArray[i].length() >= 2 && allFieldsStringArray[i].startsWith("\"") && allFieldsStringArray[i].endsWith("\"") ) {
                            allFieldsStringArray[i] = allFieldsStringArray[i].substring(1, allFieldsStringArray[i].length() - 1);
                        }
                    }
                    // Lines without exactly 3 fields are reported on standard error and skipped.
                    if ( allFieldsStringArray.length != 3 ) {
                        System.err.println("Error : Line In Conversion Functions Test File is not legal. (Length) '" + currentRowOfData + "'");     
                        continue; // skip of and do next line from file 
                    }
                    
                    Object[] oneRowAsStringArray = new Object[3]; 
                    
                    // All three fields are stored as cleaned strings, with no type conversion or
                    // validation.
                    oneRowAsStringArray[0] = allFieldsStringArray[0]; 
                    oneRowAsStringArray[1] = allFieldsStringArray[1];
                    oneRowAsStringArray[2] = allFieldsStringArray[2];
 
                    rowsAsArrayList.add(oneRowAsStringArray);
                }  
            } 
            
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
            // Read failures return one row with zero columns.
            return new String[][] { new String[0] };
        }
        catch (OutOfMemoryError e) {
    
            e.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException ee) { ee.printStackTrace(); }
            return new String[][] { new String[0] };
        }

        if (rowsAsArrayList.size() == 0) {
            // A file with no valid lines returns the same one-empty-row shape.
            return new String[][] { new String[0] }; // return an empty set  
        }
        
        Object[][] results = new Object[rowsAsArrayList.size()][3];
        
        for (int i = 0; i < rowsAsArrayList.size(); i++) {
            results[i] = rowsAsArrayList.get(i);
        }    
        
        return results;  
        
    } // end of readInternalConversionFunctionsFile()

    /*
     * Read in just the File Names of Active Rule Files (without comments)
     */
    public static HashSet<String> readRuleFileActiveListIntoHashSet(FindDuplicatesJFrame findBugsJFrame) {
        
        HashSet<String> activeRuleFileHashSet = new HashSet<String>();
        
        // The file name is taken from the frame's systemRuleFilesActiveListFile field, not from a
        // parameter.
        String fileName = findBugsJFrame.systemRuleFilesActiveListFile;
        
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        
        try {
            
            File file = new File(fileName);
            if (fileName.trim().equals("")) {
                throw new IOException("Filename is blank."); 
            }
            if (!file.exists()) {
                throw new IOException("File does not exist. " + fileName);
            }
            
            if (!file.canRead()) {
                throw new IOException( FILE + fileName + EXISTS_BUT_CANNOT_BE_READ );
            }
            
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            
            String currentRowOfData = "";
            
            while ( (currentRowOfData = bufferedReader.readLine()) != null ) {
                
                // Entries are trimmed before storing, so surrounding whitespace never makes two
                // names differ.
                currentRowOfData = currentRowOfData.trim();
                
                if ( currentRowOfData.trim().equals("") ) {
                    continue;
                }
                else if ( currentRowOfData.trim().startsWith("#") ) {
                    // Lines starting with "#" are comments. Only the remaining names go into the
                    // set.
                    continue;
                }
                // The HashSet has no order and keeps one copy of a repeated name. It is meant for
                // membership tests on rule file names.
                activeRuleFileHashSet.add(currentRowOfData);
            }   
                
            fileReader.close();
            bufferedReader.close();
        
        } catch (IOException ex) {
            ex.printStackTrace();
            MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ex.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
            try { if (bufferedReader != null) bufferedReader.close(); } catch (IOException e) { e.printStackTrace(); }
            try { if (fileReader != null) fileReader.close(); } catch (IOException e) { e.printStackTrace(); }
        }
        
        // A read error still returns the set, holding whatever names were added before the
        // failure.
        return activeRuleFileHashSet;
     
    } // readRuleFileActiveListIntoHashSet() ...
    
}
