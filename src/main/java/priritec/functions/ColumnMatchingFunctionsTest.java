package priritec.functions;

import com.cydario.bosscat.BossCatReadFileFindDuplicateRecords;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import java.io.File;

/**
 * Process the matching functions Test 
 * Display the overall results.
 */
public class ColumnMatchingFunctionsTest
{

    /**
     * Method to test the column matching functions.
     * @param parentFrame  Application main frame.
     */
    public static void test(FindDuplicatesJFrame parentFrame)
    {
        // Within Test.
        setInTest(true);
        
        // Initialise the Test information
        // Title of Test plus its own Results Information
        setTestResultsInfoStringBuffer(new StringBuffer("\n\nTest Of Column Matching Functions\n---------------------------------\n\n"));
        
        // This stays null when the file check fails. The loop guard and the summary branch both
        // test for null before using it.
        Object[][] testInternalColumnMatchingFunctions = null;

        // Get information from Test File
        File testInternalMatchingFunctionsFile = new File(parentFrame.systemInternalMatchingFunctionsFileName);
        if (testInternalMatchingFunctionsFile.exists() && testInternalMatchingFunctionsFile.canRead() && testInternalMatchingFunctionsFile.isFile())
        {
            // Get Test File Contents.
            testInternalColumnMatchingFunctions = BossCatReadFileFindDuplicateRecords.readInternalMatchingFunctionsFile(parentFrame.systemInternalMatchingFunctionsFileName);
            
            // Set up parameters for progress dialog
            parentFrame.setCurrentProcessPhase("Test Of Column Matching Functions ...");
            // The progress total is one step per test row, reached as the loop sets step i + 1.
            parentFrame.setCurrentProcessTotal(testInternalColumnMatchingFunctions.length);
                 
            // Initialise any Equivalent()s
            ColumnMatchingFunctions.initialiseEquivalents(1);

            // Test each one in turn.
            int failCount = 0;
            int passCount = 0;
            // A null array or zero rows skips the loop, leaving both counters at 0.
            for (int i = 0; testInternalColumnMatchingFunctions != null && i < testInternalColumnMatchingFunctions.length; i++)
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
                String functionToTest   = testInternalColumnMatchingFunctions[i][0].toString();
                // Rows need at least four cells, with the first three non-null.
                String field1           = testInternalColumnMatchingFunctions[i][1].toString();
                String field2           = testInternalColumnMatchingFunctions[i][2].toString();
                // The fourth cell must be a non-null Boolean. Any other type fails the cast and
                // throws.
                boolean expectedOutput  = ((Boolean)testInternalColumnMatchingFunctions[i][3]).booleanValue();
                
                // Set up Trace information in case needed.
                StringBuffer sb = new StringBuffer("");                     
                // The trace is built for every row but only copied into the results when the row
                // fails.
                sb.append(functionToTest).append(" : ");
                sb.append("\nField1           : ").append(field1).append("");
                sb.append("\nField2           : ").append(field2).append("");
                sb.append("\nExpected Output  : ").append(expectedOutput).append("");
                
                // Test is it a function in appropriate list and if so test parameter types and count.
                boolean isParameterTypesAndCountCorrect = ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(parentFrame, functionToTest, false);
                // The match only runs when the function name and its arguments are accepted.
                // Otherwise the row fails without any output.
                if (isParameterTypesAndCountCorrect)
                {
                    // Test that Paramters Type and Count are not incorrect ...
                    sb.append("\nArgs Type & Count: Pass.");

                    // Get Actual results of particular function with parameters.
                    boolean actualOutput = ColumnMatchingFunctions.isColumnMatch(parentFrame, field1, field2, functionToTest, true);                         
                    // The actual result goes into the trace before the comparison, so a failure
                    // report shows both values.
                    sb.append("\nActual   Output  : ").append(actualOutput).append("");

                    // Record results.                  
                    if (actualOutput != (expectedOutput))
                    {
                        // Returned result does not match ...

                        // Record another failed test.
                        failCount++;

                        // Output Results Of Test.
                        getTestResultsInfoStringBuffer().append(sb);
                        // The trace already holds the function, both fields, the expected and
                        // actual values and "Pass" for arguments. This line adds only the verdict.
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
                    
                    // Output Results Of Test.
                    getTestResultsInfoStringBuffer().append(sb);
                    // An argument failure still reports both fields and the expected value from
                    // the trace, but no actual output.
                    getTestResultsInfoStringBuffer().append("\nArgs Type & Count: Fail.\n\n");
                    
                    // Record another failed test.
                    failCount++;
                }
            }

            // Check result of Test
            if ((testInternalColumnMatchingFunctions != null) && (testInternalColumnMatchingFunctions.length > 0))
            {
                // Every row bumps exactly one counter, so after a full run Pass plus Fail equals
                // Total. Counts go through setLength with width 5 and a space fill.
                getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(testInternalColumnMatchingFunctions.length).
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
            getTestResultsInfoStringBuffer().append("\nTest File '").append(parentFrame.systemInternalMatchingFunctionsFileName).append("' is missing or unreadable.\n");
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
        ColumnMatchingFunctionsTest.testResultsInfoStringBuffer = testResultsInfoStringBuffer;
    }

    /** Setter for property inTest.
     * @param inTest New value of property inTest.
     *
     */
    public static void setInTest(boolean inTest)
    {
        // The code here only ever sets this to true. Nothing in this class clears it again.
        ColumnMatchingFunctionsTest.inTest = inTest;
    }
    
    /**
    * Initialise the results information of matching functions test.
    */ 
    public static void initialiseTestResultsInfoStringBuffer()
    {
        // The buffer is reset to empty, without the title that test() writes.
        setTestResultsInfoStringBuffer(new StringBuffer(""));
    }
        
    /**
     * The errors from the given matching functions test.
     */
    static StringBuffer testResultsInfoStringBuffer = new StringBuffer("");

    /**
     * Flag indicating that application in Testing mode.
     */
    static boolean inTest = false; 
}
