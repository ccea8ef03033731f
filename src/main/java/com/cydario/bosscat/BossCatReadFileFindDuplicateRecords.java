/*
 * Reads a text file of matching-function test cases into rows of four values: three Strings and a
 * Boolean. Lines that are blank or start with '#' are skipped, and each other line is split on '|'
 * with each field trimmed and one pair of enclosing double quotes removed. Lines with the wrong
 * field count or a last field other than true/false are reported on standard error and dropped. An
 * I/O failure or running out of memory shows a dialog through MessageLogger, closes the readers
 * and returns a one-row array whose only row is empty.
 */
package com.cydario.bosscat;

import com.cydario.constants.system.SystemConstants;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class BossCatReadFileFindDuplicateRecords {

    public static Object[][] readInternalMatchingFunctionsFile(String fileName) {

        // each non-blank, non-comment line holds four '|' separated fields,
        // the last one being "true" or "false"

        if (fileName == null || fileName.trim().equals("")) {
            // A null or blank name yields zero rows, unlike the read-failure and no-valid-line
            // cases, which yield one empty row.
            return new String[0][];
        }

        ArrayList<Object[]> arrayList = new ArrayList<Object[]>(100);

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
                throw new IOException("File exists but cannot be read. " + fileName);
            }

            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {

                // The trimmed line is tested, so an indented "#" comment is also skipped.
                if (line.trim().equals("") || line.trim().startsWith("#")) {
                    continue;
                }

                String[] fieldsIn = BossCatStrings.getAllFields(line, "|");
                for (int i = 0; i < fieldsIn.length; i++) {
                    fieldsIn[i] = fieldsIn[i].trim();
                    // The length check keeps a lone quote, such as a field that is just a single
                    // '"', from being stripped to nothing; a field written as "abc" inside quotes
                    // becomes abc.
                    if (fieldsIn[i].length() >= 2 && fieldsIn[i].startsWith("\"") && fieldsIn[i].endsWith("\"")) {
                        fieldsIn[i] = fieldsIn[i].substring(1, fieldsIn[i].length() - 1);
                    }
                }

                // Quote stripping runs before this count check, so every field of an accepted line
                // is already trimmed and unquoted.
                if (fieldsIn.length != 4) {
                    System.err.println("Error : Line In Matching Functions Test File is not legal. (Length) '" + line + "'");
                    continue;
                }

                Object[] fieldsOut = new Object[4];
                fieldsOut[0] = fieldsIn[0];
                fieldsOut[1] = fieldsIn[1];
                fieldsOut[2] = fieldsIn[2];
                // Lower-casing accepts any case, so "TRUE" and "False" both parse, but "yes" or
                // "1" drop the line.
                if (fieldsIn[3].toLowerCase().equals("true")) {
                    fieldsOut[3] = new Boolean(true);
                } else if (fieldsIn[3].toLowerCase().equals("false")) {
                    fieldsOut[3] = new Boolean(false);
                } else {
                    System.err.println("Error : Line In Matching Functions Test File is not legal.  (true/false) '" + line + "'");
                    continue;
                }

                arrayList.add(fieldsOut);
            }
            fileReader.close();
            bufferedReader.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            MessageLogger.showMessage(null, "There was an error reading file \n\n'"
                    + fileName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(ioe.getMessage(), SystemConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n"),
                    "Error Reading File", JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException ioe2) {
                ioe2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (IOException ioe3) {
                ioe3.printStackTrace();
            }

            // Callers see the same shape here as for a file with no valid lines.
            return new String[][]{new String[0]};
        } catch (OutOfMemoryError oe) {
            oe.printStackTrace();
            MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n",
                    "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException ioe2) {
                ioe2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (IOException ioe3) {
                ioe3.printStackTrace();
            }

            return new String[][]{new String[0]};
        }

        // A file holding only comments, blank lines or rejected lines ends here.
        if (arrayList.size() == 0) {
            return new String[][]{new String[0]};
        }

        // The inner arrays allocated here are replaced by the list's own rows in the loop below.
        Object[][] returnStringArray = new Object[arrayList.size()][4];
        for (int i = 0; i < arrayList.size(); i++) {
            returnStringArray[i] = arrayList.get(i);
        }

        return returnStringArray;

    }
}
