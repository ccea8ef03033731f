package com.cydario.bosscat;

import com.cydario.constants.system.SystemConstants;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

/**
 * Contains functions for writing to text files.
 */
public class BossCatWriteFile 
{
	/*
	 * Constants
	 */
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_AN_ERROR_WRITING_TO_FILE = "There was an error writing to file ";

   /**
    * Appends a line of text to a file.
    * @param fileName The path and filename of the file to append to.
    * @param textToWrite A String representing a line to append to the file.
    * @return true if the file could be written to, otherwise returns false.
    */
	public static boolean appendTextToFile(String fileName, String textToWrite)
	{
		FileOutputStream fileOutputStream = null;
		PrintWriter printWriter = null;
		try{
			boolean isAppendToFile = true;
			// Append mode keeps existing content and creates the file if it is absent.
			fileOutputStream = new FileOutputStream(fileName, isAppendToFile);
    		printWriter = new PrintWriter(fileOutputStream);
    		printWriter.println(textToWrite);
    		// Closing the PrintWriter flushes the buffered line. Without the close, the text may
    		// never reach the file.
    		printWriter.close();
    		fileOutputStream.close();
    		// PrintWriter does not throw on write errors, such as a full disk, but records them.
    		if (printWriter.checkError())
    			throw new IOException("The text could not be written.");
    		return true;		
	   }catch (IOException ioexception){
			ioexception.printStackTrace();
			// Failure is shown to the user in a dialog and returned as false rather than thrown.
			MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_WRITING_TO_FILE + "\n\n" + fileName + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ioexception.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			// Either stream may still be null if its constructor threw, so only what was opened
			// gets closed.
			if(printWriter != null)
				printWriter.close();
			if(fileOutputStream != null){
				try{
					fileOutputStream.close();
				}catch(IOException e){
					e.printStackTrace();
				}					
			} 
		}
		// Reached only after an IOException.
		return false;
	}
	
	/**
    * Writes the specified text to a file.
    * @param fileName The path and filename of the file to write to.
    * @param textToWrite A String representing a line to write to the file.
    * @return true if the file could be written to, otherwise returns false.
    */
	public static boolean writeTextToFile(String fileName, String textToWrite)
	{
		try{
	      // Without the append flag, an existing file is truncated.
	      FileOutputStream fileOutputStream = new FileOutputStream(fileName);
	      PrintWriter printWriter = new PrintWriter(fileOutputStream);
	      printWriter.println(textToWrite);
	      printWriter.close();
	      // PrintWriter does not throw on write errors, such as a full disk, but records them.
	      if (printWriter.checkError())
	    	  throw new IOException("The text could not be written.");
	      return true;
		}catch(IOException ioException){
			ioException.printStackTrace();
			MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_WRITING_TO_FILE + "\n\n" + fileName + "'.\n" + "\n" + GeneralUseFunctions.splitUpMessage(ioException.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return false;		
		} 
	}
	
	/**
    * Replaces the text of a file. The text is written to a temporary file beside it, which is then
    * moved over the file, so the old file stays as it was if the write fails.
    * @param fileName The path and filename of the file to write to.
    * @param textToWrite A String representing a line to write to the file.
    * @return true if the file could be written to, otherwise returns false.
    */
	public static boolean replaceTextInFile(String fileName, String textToWrite)
	{
		File temporaryFile = new File(fileName + ".tmp");
		if (writeTextToFile(temporaryFile.getPath(), textToWrite))
		{
			try
			{
				Files.move(temporaryFile.toPath(), new File(fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
				return true;
			}
			catch (IOException ioException)
			{
				ioException.printStackTrace();
				MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_WRITING_TO_FILE + "\n\n" + fileName + "'.\n" + "\n" + GeneralUseFunctions.splitUpMessage(ioException.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			}
		}
		temporaryFile.delete();
		return false;
	}
	
	/**
    * Writes the specified Strings to a file.
    * @param strings One String per line to be written to the file.
    * @param fileName The path and filename of the file to write.
    * @return true if the file could be written to, otherwise returns false.
    */
	public static boolean writeStringArrayToFile(String[] strings, String fileName)
	{
		try
		{
			FileOutputStream fileOutputStream = new FileOutputStream(fileName);
	    	PrintWriter printWriter = new PrintWriter(fileOutputStream);
	    	// Each element goes on its own line; an empty array leaves an empty file.
	    	for(int in=0; in<strings.length; in++)
	    		printWriter.println(strings[in]);
	    
	    	printWriter.close();
	    
	    	return true;
		}
		catch(FileNotFoundException fileNotFoundException){
			fileNotFoundException.printStackTrace();
			MessageLogger.showMessage(null, THERE_WAS_AN_ERROR_WRITING_TO_FILE + "\n\n" + fileName + "'.\n" + "\n" + GeneralUseFunctions.splitUpMessage(fileNotFoundException.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return false;		
		}		
	}
}
