package priritec.functions;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;

/**
  * Process the conversion functions Test 
  * Display the overall results.
  */
public class ColumnConversionFunctionsTest
{

    /**
     * Method to test the column conversion functions.
     * @param parentFrame  Application main frame.
     */
    public static void test(FindDuplicatesJFrame parentFrame)
    {
        // Within Test.
        setInTest(true);
        
        // Initialise the Test information
        // Title of Test plus its own Results Information
        setTestResultsInfoStringBuffer(new StringBuffer("\n\nTest Of Column Conversion Functions\n-----------------------------------\n\n"));

        // This stays null when the file check fails. The loop guard and the summary branch both
        // test for null before using it.
        Object[][] testInternalColumnConversionFunctions = null;
        
        // Get information from Test File
        File testInternalConversionFunctionsFile = new File(parentFrame.systemInternalConversionFunctionsFileName);
        if (testInternalConversionFunctionsFile.exists() && testInternalConversionFunctionsFile.canRead() && testInternalConversionFunctionsFile.isFile())
        {
            // Get Test File Contents.
            testInternalColumnConversionFunctions = BossCatReadFile.readInternalConversionFunctionsFile(parentFrame.systemInternalConversionFunctionsFileName);
            
            // Set up parameters for progress dialog
            parentFrame.setCurrentProcessPhase("Test Of Column Conversion Functions ...");
            // The progress total is one step per test row. The loop below sets step i + 1, so the
            // dialog ends at exactly this total.
            parentFrame.setCurrentProcessTotal(testInternalColumnConversionFunctions.length);
                 
            // Initialise any Equivalent()s
            ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(1);

            // Test each one in turn.
            int failCount = 0;
            int passCount = 0;
            // A null array or zero rows skips the loop, leaving both counters at 0.
            for (int i = 0; testInternalColumnConversionFunctions != null && i < testInternalColumnConversionFunctions.length; i++)
            {
                // This pauses 10 ms per row, so 300 rows add at least 3 seconds to a run.
                BossCatSleep.sleep(10);
                // Cancelling returns at once and skips the totals summary. The buffer keeps only
                // the failures recorded so far, and inTest stays true.
                if (parentFrame.isProcessCancelledByUser())
                {
                    // Process Cancelled by user's request. 
                    return;
                }
                // Increase Process number.
                parentFrame.setCurrentProcessNumber(i + 1);

                // Get parameters from Test File
                String functionToTest   = testInternalColumnConversionFunctions[i][0].toString();
                // Each row needs at least three non-null cells: function, input and expected
                // output. A shorter row or a null cell throws here rather than counting as a
                // failure.
                String functionInput    = testInternalColumnConversionFunctions[i][1].toString();
                // Expected output is compared with String.equals, so case, spaces and padding must
                // match exactly.
                String expectedOutput   = testInternalColumnConversionFunctions[i][2].toString();
                                                                            
                // Test is it a function in appropriate list and if so test parameter types and count.
                boolean isParameterTypesAndCountCorrect = ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(parentFrame, functionToTest, false);
                // The conversion only runs when the function name and its arguments are accepted.
                // Otherwise the row fails without any output being produced.
                if (isParameterTypesAndCountCorrect)
                {
                    // Test in Paramters Type and Count are not incorrect ...

                    // Get Actual results of particular function with parameters.
                    String actualOutput = ColumnConversionFunctionsForFindDuplicateRecords.convertField(parentFrame, functionInput, functionToTest, 0);                         

                    // Record results.                  
                    if (!actualOutput.equals(expectedOutput))
                    {
                        // Returned result does not match ...

                        // Record another failed test.
                        failCount++;

                        // Output Results Of Test.
                        getTestResultsInfoStringBuffer().append("Function         : ").append(functionToTest);
                        // Every row that reaches this branch has already passed the argument
                        // check, so this line is always "Pass". Labels are padded to one width so
                        // the values line up.
                        getTestResultsInfoStringBuffer().append("\nArgs Type & Count: Pass.");
                        getTestResultsInfoStringBuffer().append("\nInput            : \"").append(functionInput).append("\"");
                        getTestResultsInfoStringBuffer().append("\nExpected Output  : \"").append(expectedOutput).append("\"");
                        getTestResultsInfoStringBuffer().append("\nActual   Output  : \"").append(actualOutput).append("\"");
                        getTestResultsInfoStringBuffer().append("\nResult           : Fail. (Output).\n\n");
                    }
                    else
                    {
                        // Returned result does matches ...
                        // Record another successfull test.
                        passCount++;
                    }                    
                }
                else
                {
                    // Incorrect Paramters Type and Count.

                    // Record another failed test.
                    getTestResultsInfoStringBuffer().append("Function         : ").append(functionToTest);
                    // Argument failures report only the function name, because no input or output
                    // was produced.
                    getTestResultsInfoStringBuffer().append("\nArgs Type & Count: Fail.\n\n");
                    failCount++;
                }
            }

            // Check result of Test
            if ((testInternalColumnConversionFunctions != null) && (testInternalColumnConversionFunctions.length > 0))
            {
                // Every row bumps exactly one counter, so after a full run Pass plus Fail equals
                // Total. Counts go through setLength with width 5 and a space fill.
                getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(testInternalColumnConversionFunctions.length).
                append("   Pass : ").append(BossCatStrings.setLength(Integer.toString(passCount), 5, ' ')).
                append(" Fail : ").append(BossCatStrings.setLength(Integer.toString(failCount), 5, ' ')).append(".\n\n\n");
            }
            else
            {
                // This branch is reached for a test file with no rows, so Total is written as 0
                // and both counts are 0.
                getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(0).
                append("   Pass : ").append(BossCatStrings.setLength(Integer.toString(passCount), 5, ' ')).
                append(" Fail : ").append(BossCatStrings.setLength(Integer.toString(failCount), 5, ' ')).append(".\n\n\n");
            }
        }
        else
        {
            // No Test File or unreadable or not a file.
            getTestResultsInfoStringBuffer().append("\nTest File '").append(parentFrame.systemInternalConversionFunctionsFileName).append("' is missing or unreadable.\n");
        }

        // Done.
        return;
    }

    /** Getter for property testResultsInfoStringBuffer.
     * @return Value of property testResultsInfoStringBuffer.
     *
     */
    public static StringBuffer getTestResultsInfoStringBuffer()
    {
        // This returns the shared buffer itself. Appending to it changes the results every caller
        // sees.
        return testResultsInfoStringBuffer;
    }
    
    /** Setter for property testResultsInfoStringBuffer.
     * @param testResultsInfoStringBuffer New value of property testResultsInfoStringBuffer.
     *
     */
    public static void setTestResultsInfoStringBuffer(StringBuffer testResultsInfoStringBuffer)
    {
        // This replaces the single static buffer. test() calls it first, so each run discards
        // earlier results and starts with its own title.
        ColumnConversionFunctionsTest.testResultsInfoStringBuffer = testResultsInfoStringBuffer;
    }

    /** Setter for property inTest.
     * @param inTest New value of property inTest.
     *
     */
    public static void setInTest(boolean inTest)
    {
        // The code here only ever sets this to true. Nothing in this class clears it again.
        ColumnConversionFunctionsTest.inTest = inTest;
    }
    
    /**
    * Initialise the results information of column conversion functions test.
    */ 
    public static void initialiseTestResultsInfoStringBuffer()
    {
        // The buffer is reset to empty, without the title that test() writes.
        setTestResultsInfoStringBuffer(new StringBuffer(""));
    }
        
    /**
     * Flag indicating that application in Testing mode.
     */
    static boolean inTest = false; 

    /**
     * The errors from the given column conversion functions test.
     */
    static StringBuffer testResultsInfoStringBuffer = new StringBuffer("");
}
