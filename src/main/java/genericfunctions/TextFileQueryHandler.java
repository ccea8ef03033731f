package genericfunctions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Class for reading sequentially from a text file.
 */
public class TextFileQueryHandler {

  private final String fileName;
  
  /**
   * Offset just after the last line returned. It is 0 after doOpenFile, after doCloseFile, and
   * before any read.
   */
  private long currentSeekAddress = 0;   // This gets updated everytime the 'readNextRecord' method gets invoked.
  
  private RandomAccessFile randomAccessFile;

//-----------------------------------------------------------------------------------------------

  /**
   * TextFileQueryHandler constructor.
   * @param fileName - String
   */
  public TextFileQueryHandler(
      String fileName) {

	  this.fileName = fileName;
  }

//-----------------------------------------------------------------------------------------------

  /* 
   * Opens the file for reading. Returns false if the file can't be opened.
   */
  public boolean doOpenFile() {
  
	  this.currentSeekAddress = 0;   // reset the current seek position to zero.
	  
	  try {
		// Opens read-only. A missing or unreadable file is reported by the false return, not by an
		// exception.
		randomAccessFile = new RandomAccessFile(this.fileName, "r");
		return true;
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	}
	return false;   // Couldn't open file
}

//-----------------------------------------------------------------------------------------------

  public String readNextRecord() {

    // Reads the next line of the file, or returns null at end of file or on error.

	try {
		// doOpenFile must have succeeded first. Only IOException is caught here.
		randomAccessFile.getFilePointer();
		
		// Now read the line and check that it isn't a null 
		String lineRead = randomAccessFile.readLine();
		// RandomAccessFile.readLine strips "\n", "\r" or "\r\n" and takes each byte as one char
		// without charset decoding. At end of file it returns null, and currentSeekAddress keeps
		// its last value.
		if (lineRead == null) {
			return lineRead;   // i.e. - end of file
		}
		
		// Otherwise in the normal 'read line' case below
		
		this.currentSeekAddress = randomAccessFile.getFilePointer();   // Will point to start of next record
	    return lineRead;	
	} catch (IOException e) {
		e.printStackTrace();
	}
	
	return null;  // i.e. - we have failed...
  }

//-----------------------------------------------------------------------------------------------

  public boolean doCloseFile() {
  
	  this.currentSeekAddress = 0;   // reset the current seek position to zero.
	  
	  try {
		// The null check lets close be called when no file was ever opened. It still returns true
		// in that case.
		if (randomAccessFile != null ) {
        randomAccessFile.close();
		}
	    return true;
	} catch (IOException e) {
		e.printStackTrace();
	}
	  return false;    // Couldn't close file.
  }   // End of 'doCloseFile' method

//-----------------------------------------------------------------------------------------------

    /**
     * Method getCurrentSeekAddress.
     * @return long
     */
    public long getCurrentSeekAddress() {
        
        return this.currentSeekAddress;
    }   // end of 'getCurrentSeekAddress' method

// End of TextFileQueryHandler class
}
