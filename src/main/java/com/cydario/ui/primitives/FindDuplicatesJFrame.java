package com.cydario.ui.primitives;

import com.cydario.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.constants.system.SystemConstants;
import com.cydario.database.DatabaseConnector;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;

import rallevan.HelpAboutDialog;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.SetLookAndFeelActionListener;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This subclass of JFrame, also contains some program global information.
 * such as the help-files directories.
 *
 *
 */
public class FindDuplicatesJFrame extends JFrame {

    /**
     * Menus
     */
    final FindDuplicatesJMenu setLookAndFeelMenu = new FindDuplicatesJMenu("Set Look And Feel");

    /**
     * Set Look And Feel MenuItems in an Array
     */
    public FindDuplicatesJCheckBoxMenuItem[] setLookAndFeelCheckBoxMenuItems = null;


    /**
     * List of Supported Databases in an Array
     */
    public String[] supportedDatabaseFormatsStringArray;

    /**
     * Boolean to indicate whether the Display should be tidied after a table
     * Preview has been displayed.
     */
    public boolean isTidyDisplayAfterPreview = false;

    /**
     * Contains the current phase of the process that is currently in-progress.
     */
    private String currentProcessPhase = "";

    /**
     * Contains the current total number of the process that is currently in-progress.
     */
    private int currentProcessTotal = 0;

    /**
     * Contains the current number of the process that is currently in-progress.
     */
    private int currentProcessNumber = 0;
    /**
     * Boolean indicating whether the progress component is visible or not.
     */
    private boolean isProcessInProgressVisible = true;

    /**
     * fileName of the Data which will be analysed
     */
    public String fileName = "";

    /**
     * fieldDelimiter of the Data which will be analysed
     */
    public String fieldDelimiter = "";

    /**
     * fieldCount of the Data which will be analysed
     */
    public String fieldCount = "0";

    /**
     * Type of the data source
     */
    public String dataSourceType;
    /**
     * Type of the host Database
     */
    public String hostDatabaseType;
    /**
     * Host of the Database where the Data will be analysed
     */
    public String hostURL;

    /**
     * Username of the Database where the Data will be analysed
     */
    public String userName = "root";

    /**
     * Name of the Source File
     */
    public String sourceFileName = "";

    /**
     * Name of the Database Table
     */
    public String tableName = "";

    /**
     * Name of the Database Catalog where the table lives in
     */
    public String catalogName = "";

    /**
     * Name of the Schema where the table lives in
     */
    public String schemaName = "";

    /**
     * Password of the Database where the Data will be analysed
     */
    public String userPassword = "";

    /**
     * Indicates whether the Database connection will use auto-commit or not
     */
    public boolean autoCommit = false;

    /**
     *  Indicates whether there is an active connection to a Database
     *
     */
    public boolean isConnectedToDatabase = false;

    /**
     * FixedFieldContentsString
     */
    public String fixedFields = ""; // Contents of the Fixed-Field TextArea : e.g. Field 1: 01/01 to 02/02.
    /**
     *  Int array containing the start positions of the field in the fixed-width file when fixed-width file selected
     *
     */
    public int[] fixedFieldStartPositionsIntArray,
            fixedFieldColumnLengthsIntArray,
            fixedFieldStartPositionsInPreviewPanelIntArray;

    /**
     *  Boolean indicating whether the first line of the file contains the column titles.
     *
     */
    public boolean isFirstLineOfFileContainsColumnTitles;

    /*
     * DatabaseConnector
     */
    public DatabaseConnector databaseConnector;

    /**
     * Characters to take account of when delimiting fields.
     *
     */
    public String fieldEnclosingCharacters = "\"'`";

    /**
     * Holds the number of Fields as an integer.
     */
    public int fieldCountAsInteger = 0;
    /**
     * Long to indicate when the Source File was last modified by the Operating System,
     *
     */
    private long sourceFileLastModified = 0L;

    /**
     * Indicates whether the user has cancelled the process currently in-progress.
     */
    public boolean isProcessCancelledByUser = false;

    /**
     * String Array Of Column Names
     */
    public String[] columnNamesStringArray;
    /**
     * Aliases by column position, where index 0 is column 1. getAliasForColumnNName reads this
     * array only when no database is connected, and a null array means no aliases.
     */
    private String[] columnNameAliasesStringArray;
    /**
     * String Array Of Column Types
     */
    public String[] columnTypesStringArray;
    /**
     * String Array Of Column Vendor Types
     */
    public String[] columnVendorTypesStringArray;
    public String[] columnVendorTypesLowerBoundaryStringArray;
    public String[] columnVendorTypesUpperBoundaryStringArray;
    public int[] columnLengthIntArray, columnScaleIntArray;
    public boolean[] isNullsAllowedBooleanArray,
            isNumberSignedBooleanArray,
            isColumnWritableBooleanArray,
            isColumnAutoIncrementBooleanArray;


    /**
     * Fixed table of 512 rows, each holding two strings. The field is final, so the outer array is
     * never replaced, but its rows can still be filled in place.
     */
    public final String[][] conversionAliasesArray = new String[SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_ALIASES][2];
    public final String[][] matchAliasesArray = new String[SystemConstants.MAXIMUM_NUMBER_OF_DIFFERENT_ALIASES][2];
    /**
     * String Array Of Column Data Generation Functions
     */
    public String[] columnDataGenerationFunctionsStringArray;
    /**
     * String Array Of Column Conversion Functions
     */
    public String[] columnConversionFunctionsStringArray;
    /**
     * String Array Of Column Matching Functions
     */
    public String[] columnMatchingFunctionsStringArray;
    /**
     * Boolean Array Of Column Types; Set to true where the Column Type is not supported by DataMedic
     */
    public boolean[] isUnSupportedColumnTypes;
    /*
     * Set to false if none of the columns types are supported by DataMedic
     * e.g. strings, numbers, dates etc..
     */
    public boolean isAtLeastOneSupportedColumnType;
    /**
     * MAX Widths As Int Array
     *
     */
    private int[] maxWidthsIntArrays;
    /**
     * Default Values
     *
     */
    private String[] defaultValuesStringArray;
    /**
     *  String containing the delimiter calculated from the data in the file.
     *
     */
    private String calculatedDelimiter;

    /**
     * The default external editor
     *
     */
    public String definedExternalEditorName = "";


    /**
     * System files, directories and settings
     *
     */
    public String systemExternalEditorFilesDirectory = "";
    public String systemSourceFileDefinitionsDirectory = "";
    public String systemCalledByModuleName = "";
    public String systemVersionNumber = "";
    public String systemHelpFilesDirectory = "";
    public String systemHelpFilesContentFile = "";
    public String systemWwwAddressSuffix = "";
    public String systemPurpose = "";
    public String systemSupportedDatabaseFormatsFile = "";
    public String systemSourceFilesDirectory = "";
    public String systemStartupParametersDirectory = "";
    public String systemMainHelpFrame = "";
    public String systemATypicalSessionHelpFrame = "";
    public String systemApplicationPreferencesFileName = "";
    public String systemSortArea = "";
    public String systemEquivalentsFileDirectory = "";
    public String systemListFilesDirectory = "";
    public String systemRuleFilesDirectory = "";
    public String systemRuleFilesActiveListFile = "";
    public String systemPrioritiseRuleFilesFile = "";
    public String systemRowCountsDirectory = "";
    public String systemBugCountsDirectory = "";
    public String systemMatchCriteriaFilesDirectory = "";
    public String systemMatchCriteriaOptionsFilesDirectory = "";
    public String systemStatisticsFilesDirectory = "";
    public String systemExportedFilesDirectory = "";
    public String systemFilterFilesDirectory = "";
    public String systemAdditionalSQLDirectory = "";
    public String systemTipsOfTheDayFile = "";
    public String systemBaseDirectory = "";
    public String systemGeneratedSQLFilesDirectory = "";
    public String systemSchemaCenterFilesDirectory = "";
    public String systemConnectionCenterFilesDirectory = "";
    public String systemDatabaseModelFilesFilesDirectory = "";
    public String globalTipsOfTheDayFile = FileDirectoriesConstants.GLOBAL_TIPS_OF_THE_DAY_FILE;
    /**
     * This path is built by plain concatenation, so DATA_MEDIC_BASE_DIRECTORY must end with a path
     * separator or the file name runs into the last directory name.
     */
    public String systemLegalIfHelpFilesDirectory = FileDirectoriesConstants.DATA_MEDIC_BASE_DIRECTORY + "GenericHelpFiles/_MainHelpFileForLegalIfFunctions.txt";
    public String systemInternalRuleFileInternalFunctionsFileName = "";
    public String systemInternalColumnDefinitionsFunctionsFileName = "";
    public String systemInternalConversionFunctionsFileName = "";
    public String systemInternalMatchingFunctionsFileName = "";
    public String systemMatchingFunctionsIndexHelpFileName = "";
    public String systemConversionFunctionsIndexHelpFileName = "";
    public String systemFileLevelDataGenerationFunctionsIndexHelpFileName = "";
    public String systemColumnLevelDataGenerationFunctionsIndexHelpFileName = "";
    public String systemFileLevelDataConversionFunctionsIndexHelpFileName = "";
    public String systemColumnLevelDataConversionFunctionsIndexHelpFileName = "";
    public String systemFileLevelDataAssertionFunctionsIndexHelpFileName = "";
    public String systemColumnLevelDataAssertionFunctionsIndexHelpFileName = "";
    public String systemFileLevelDataConditionalFunctionsIndexHelpFileName = "";
    public String systemColumnLevelDataConditionalFunctionsIndexHelpFileName = "";
    public String systemFileLevelDataOtherFunctionsIndexHelpFileName = "";
    public String systemColumnLevelDataOtherFunctionsIndexHelpFileName = "";
    public String systemInternalFileLevelDataGenerationFunctionsFileName = "";
    public String systemInternalColumnLevelDataGenerationFunctionsFileName = "";
    public String systemInternalColumnLevelCustomDataGenerationFunctionsFileName = "";
    public String systemInternalFileLevelDataConversionFunctionsFileName = "";
    public String systemInternalColumnLevelDataConversionFunctionsFileName = "";
    public String systemInternalColumnLevelDataAssertionFunctionsFileName = "";
    public String systemInternalFileLevelDataAssertionFunctionsFileName = "";
    public String systemInternalColumnLevelDataConditionalFunctionsFileName = "";
    public String systemInternalFileLevelDataConditionalFunctionsFileName = "";
    public String systemInternalColumnLevelDataOtherFunctionsFileName = "";
    public String systemInternalFileLevelDataOtherFunctionsFileName = "";
    public String systemChangeLogHelpFrame = "";
    public String systemReleaseNotesHelpFrame = "";
    public String schemaCenterFileHaveErrorsString = "";
    public String systemDefaultDictionaryFile = "";
    public String systemStopWordFilesDirectory = "";
    public boolean inTestGUI = false;

    /**
     * Constructor
     */
    public FindDuplicatesJFrame(String frameTitle) {
        super(frameTitle);


        // The icon is looked up as a classpath resource through this class's loader, so the path
        // has no leading slash and is resolved from the classpath root.
        ClassLoader classLoader = this.getClass().getClassLoader();

        ImageIcon frameIconImage = GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/LauncherSystemIcon16.gif");
        // A missing icon resource leaves the frame with its default window icon instead of failing
        // construction.
        if (frameIconImage != null) {
            this.setIconImage(frameIconImage.getImage());
        }
    }

    /**
     * Setter And Getter : Data Source Type
     */
    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public String getDataSourceType() {
        return this.dataSourceType;
    }

    /**
     * Setter And Getter : Field Count
     */
    public String getFieldCount() {
        return this.fieldCount;
    }

    /**
     * Setter And Getter : File Name
     */
    public String getFileName() {
        return this.fileName;
    }

    /**
     * Setter And Getter : Field Delimiter
     */
    public String getFieldDelimiter() {
        return this.fieldDelimiter;
    }

    /**
     * Setter And Getter : Field Enclosing Characters
     */
    public void setFieldEnclosingCharacters(String fieldEnclosingCharacters) {
        this.fieldEnclosingCharacters = fieldEnclosingCharacters;
    }

    /**
     * Setter And Getter : Field Enclosing Characters
     */
    public String getFieldEnclosingCharacters() {
        return this.fieldEnclosingCharacters;
    }

    /**
     * Setter And Getter : FixedFields
     */
    public String getFixedFields() {
        return this.fixedFields;
    }

    /**
     * Setter And Getter : FixedFields
     */
    public void setFixedFields(String aString) {
        this.fixedFields = aString;
    }

    /**
     * Set Start Positions
     */
    public void setFixedFieldStartPositionsIntArray(int[] fixedFieldStartPositionsIntArray) {
        this.fixedFieldStartPositionsIntArray = fixedFieldStartPositionsIntArray;
    }

    /**
     * Get Start Positions
     */
    public int[] getFixedFieldStartPositionsIntArray() {
        return this.fixedFieldStartPositionsIntArray;
    }

    /**
     * Set Column Lengths
     */
    public void setFixedFieldColumnLengthsIntArray(int[] fixedFieldColumnLengthsIntArray) {
        this.fixedFieldColumnLengthsIntArray = fixedFieldColumnLengthsIntArray;
    }

    /**
     * Get Column Lengths
     */
    public int[] getFixedFieldColumnLengthsIntArray() {
        return this.fixedFieldColumnLengthsIntArray;
    }

    public void setFixedFieldStartPositionsInPreviewPanelIntArray(int[] fixedFieldStartPositionsInPreviewPanelIntArray) {
        this.fixedFieldStartPositionsInPreviewPanelIntArray = fixedFieldStartPositionsInPreviewPanelIntArray;
    }

    public int[] getFixedFieldStartPositionsInPreviewPanelIntArray() {
        return this.fixedFieldStartPositionsInPreviewPanelIntArray;
    }

    /*
     * Setter And Getter : isFirstLineOfFileContainsColumnTitles
     */
    public void setFirstLineOfFileContainsColumnTitles(boolean isFirstLineOfFileContainsColumnTitles) {
        this.isFirstLineOfFileContainsColumnTitles = isFirstLineOfFileContainsColumnTitles;
    }

    /**
     * Setter And Getter : isFirstLineOfFileContainsColumnTitles
     */
    public boolean isFirstLineOfFileContainsColumnTitles() {
        return this.isFirstLineOfFileContainsColumnTitles;
    }

    /**
     * Setter And Getter : Field Count
     */
    public void setFieldCount(String aString) {
        this.fieldCount = aString;
    }

    /**
     * Setter And Getter : Field Delimiter
     */
    public void setFieldDelimiter(String aString) {
        this.fieldDelimiter = aString;
    }

    /**
     * Setter And Getter : File Name
     */
    public void setFileName(String aString) {
        this.fileName = aString;
    }

    /**
     * Setter And Getter : The number of Fields
     */
    public void setFieldCountAsInteger(int fieldCountAsInteger) {
        this.fieldCountAsInteger = fieldCountAsInteger;
    }

    /**
     * Setter And Getter : The number of Fields
     */
    public int getFieldCountAsInteger() {
        return this.fieldCountAsInteger;
    }

    /**
     * Setter And Getter : The Time Source File was last modified.
     */
    public long getSourceFileLastModified() {
        return this.sourceFileLastModified;
    }

    /**
     * Setter And Getter : The Time Source File was last modified.
     */
    public void setSourceFileLastModified(long sourceFileLastModified) {
        this.sourceFileLastModified = sourceFileLastModified;
    }

    /**
     * Setter : The current process Name.
     */
    public void setCurrentProcessPhase(String currentProcessPhase) {
        this.currentProcessPhase = currentProcessPhase;
    }

    /**
     * Getter : The current process Name.
     */
    public String getCurrentProcessPhase() {
        return this.currentProcessPhase;
    }

    /**
     * Setter : Set the current number of the process in-progress.
     */
    public void setCurrentProcessNumber(int currentProcessNumber) {
        this.currentProcessNumber = currentProcessNumber;
    }

    /**
     * Getter : Get the current number of the process in-progress.
     */
    public int getCurrentProcessNumber() {
        return this.currentProcessNumber;
    }

    /**
     * Setter : Set the total of the process in-progress.
     */
    public void setCurrentProcessTotal(int currentProcessTotal) {
        this.currentProcessTotal = currentProcessTotal;
    }

    /**
     * Getter : Get the total of the process in-progress.
     */
    public int getCurrentProcessTotal() {
        return this.currentProcessTotal;
    }

    /**
     * Display the HelpAboutDialog
     */
    public void helpAboutAction(String systemName, String systemVersionNumber, String wwwAddressSuffix, String purpose) {

        new HelpAboutDialog(this);
    }


    /**
     * If isProcessCancelledByUser set to true then the user has cancelled the current process.
     */
    public void setProcessCancelledByUser(boolean isProcessCancelledByUser) {
        this.isProcessCancelledByUser = isProcessCancelledByUser;
    }

    /**
     * Returns true if the user has cancelled the current process.
     */
    public boolean isProcessCancelledByUser() {
        return this.isProcessCancelledByUser;
    }

    public String[][] getConversionAliasesArray() {
        // clone() on a two-dimensional array copies only the outer array. The 512 inner rows stay
        // shared, so a caller that writes into a row changes the frame's table.
        return conversionAliasesArray.clone();
    }

    public String[][] getMatchAliasesArray() {
        // Shallow copy as above: the rows are still the frame's own.
        return matchAliasesArray.clone();
    }

    /**
     * Column Names
     *
     */
    public String[] getColumnNamesStringArray() {
        return this.columnNamesStringArray;
    }

    public void setColumnNamesStringArray(String[] columnNamesStringArray) {
        this.columnNamesStringArray = columnNamesStringArray;
    }

    /**
     * Column Name Aliases
     *
     */
    public String[] getColumnNameAliasesStringArray() {
        return this.columnNameAliasesStringArray;
    }

    /**
     * Column Name Aliases
     *
     */
    public void setColumnNameAliasesStringArray(String[] columnAliasesStringArray) {
        this.columnNameAliasesStringArray = columnAliasesStringArray;
    }

    /**
     * Column Types
     *
     */
    public void setColumnTypesStringArray(String[] columnTypesStringArray) {

        this.columnTypesStringArray = columnTypesStringArray;
    }

    public String[] getColumnTypesStringArray() {

        return this.columnTypesStringArray;
    }

    /**
     * Column Vendor Types
     *
     */
    public void setColumnVendorTypesStringArray(String[] columnVendorTypesStringArray) {

        this.columnVendorTypesStringArray = columnVendorTypesStringArray;
    }

    public String[] getColumnVendorTypesStringArray() {

        return this.columnVendorTypesStringArray;
    }

    /**
     * Column Vendor Types Lower Boundary
     *
     */
    public void setColumnVendorTypesLowerBoundaryStringArray(String[] columnVendorTypesLowerBoundaryStringArray) {

        this.columnVendorTypesLowerBoundaryStringArray = columnVendorTypesLowerBoundaryStringArray;
    }

    /**
     * Column Vendor Types Lower Boundary
     *
     */
    public String[] getColumnVendorTypesLowerBoundaryStringArray() {

        return this.columnVendorTypesLowerBoundaryStringArray;
    }

    /**
     * Column Vendor Types Upper Boundary
     *
     */
    public void setColumnVendorTypesUpperBoundaryStringArray(String[] columnVendorTypesUpperBoundaryStringArray) {

        this.columnVendorTypesUpperBoundaryStringArray = columnVendorTypesUpperBoundaryStringArray;
    }

    /**
     * Column Vendor Types Upper Boundary
     *
     */
    public String[] getColumnVendorTypesUpperBoundaryStringArray() {

        return this.columnVendorTypesUpperBoundaryStringArray;
    }

    /**
     * Column Lengths
     *
     */
    public void setColumnLengthIntArray(int[] columnLengthIntArray) {

        this.columnLengthIntArray = columnLengthIntArray;
    }

    public int[] getColumnLengthIntArray() {

        return this.columnLengthIntArray;
    }

    /**
     * Column Scales - i.e. Number of digits to the right of the decimal point
     *
     */
    public void setColumnScaleIntArray(int[] columnScaleIntArray) {

        this.columnScaleIntArray = columnScaleIntArray;
    }

    public int[] getColumnScaleIntArray() {

        return this.columnScaleIntArray;
    }

    /**
     * Are Nulls Allowed.
     *
     */
    public void setIsNullsAllowedBooleanArray(boolean[] isNullsAllowedBooleanArray) {

        this.isNullsAllowedBooleanArray = isNullsAllowedBooleanArray;
    }

    public boolean[] getIsNullsAllowedBooleanArray() {

        return this.isNullsAllowedBooleanArray;
    }

    /**
     * Is the Number required to be signed.
     *
     */
    public void setIsNumberSignedBooleanArray(boolean[] isNumberSignedBooleanArray) {

        this.isNumberSignedBooleanArray = isNumberSignedBooleanArray;
    }

    public boolean[] getIsNumberSignedBooleanArray() {

        return this.isNumberSignedBooleanArray;
    }

    /**
     * Is the Column Writable.
     *
     */
    public void setIsColumnWritableBooleanArray(boolean[] isColumnWritableBooleanArray) {

        this.isColumnWritableBooleanArray = isColumnWritableBooleanArray;
    }

    public boolean[] getIsColumnWritableBooleanArray() {

        return this.isColumnWritableBooleanArray;
    }

    /**
     * Is the Column Auto-Increment
     *
     */
    public void setIsColumnAutoIncrementBooleanArray(boolean[] isColumnAutoIncrementBooleanArray) {

        this.isColumnAutoIncrementBooleanArray = isColumnAutoIncrementBooleanArray;
    }

    public boolean[] getIsColumnAutoIncrementBooleanArray() {

        return this.isColumnAutoIncrementBooleanArray;
    }

    /**
     * Setter And Getter : Max Widths
     */
    public void setMaxWidthsIntArrays(int[] maxWidthsIntArrays) {
        this.maxWidthsIntArrays = maxWidthsIntArrays;
    }

    /**
     * Setter And Getter : Max Widths
     */
    public int[] getMaxWidthsIntArrays() {
        return this.maxWidthsIntArrays;
    }

    /**
     * Setter And Getter : Default Values
     */
    public void setDefaultValuesStringArray(String[] defaultValuesStringArray) {
        this.defaultValuesStringArray = defaultValuesStringArray;
    }

    /**
     * Setter And Getter : Default Values
     */
    public String[] getDefaultValuesStringArray() {
        return this.defaultValuesStringArray;
    }

    /**
     * With a database connected this returns the table name. Otherwise it returns the file name,
     * cut to its last 180 characters.
     */
    public String getTableOrFileName() {

        if (this.isConnectedToDatabase) {

            return this.tableName;
        } else {
            // limit the text length.
            if (this.fileName.length() > 180) {

                // The tail is kept so the file name itself stays visible. For example, a
                // 200-character path gives "... " plus characters 20 to 199, 184 characters in
                // all.
                return "... " + this.fileName.substring(this.fileName.length() - 180);
            } else {

                return this.fileName;
            }
        }
    }

    /**
     * Same choice between table and file as getTableOrFileName, but the directory part is removed
     * instead of the length being limited.
     */
    public String getAbridgedTableOrFileName() {

        if (this.isConnectedToDatabase) {

            return this.tableName;
        } else {
            // strip the directory path.

            if (this.fileName.indexOf("/") >= 0) {

                // Only '/' is taken as a separator. For example, "data/in/x.csv" gives "x.csv",
                // and a name with no '/' is returned whole.
                return this.fileName.substring(this.fileName.lastIndexOf("/") + 1);
            } else {

                return this.fileName;
            }
        }
    }

    /**
     * Checks to see is the modified time changed?
     */
    public boolean isSourceModifiedTimeChanged() {

        // File.lastModified returns 0 for a file that does not exist or cannot be read, so a
        // missing file reports no change. Only a strictly newer timestamp counts as a change. The
        // file name is trimmed before the lookup.
        if (this.getSourceFileLastModified() < new File(this.getFileName().trim()).lastModified()) {

            return true;
        } else {

            return false;
        }

    }

    public String getDatabaseName() {

        if (this.isConnectedToDatabase) {

            // The two leading spaces let this text be appended straight after another sentence.
            // With no connection, the empty string adds nothing.
            return "  In Database : '" + this.hostURL + "'.";
        } else {

            return "";
        }
    }

    /*
     * Get Alias For Column Name...
     */
    public String getAliasForColumnNName(String columnNName) {

        // columnNName must not be null. Anything that is not one of the known column names comes
        // back unchanged.
        if (!this.isAColumnN(columnNName.toUpperCase())) {return columnNName;}

        if (this.isConnectedToDatabase) {

            return columnNName;
        } else {

            // The text between the first underscore and the closing bracket must parse as an
            // integer, or Integer.parseInt throws NumberFormatException. One is subtracted because
            // column numbers count from 1 and the alias array counts from 0.
            int columnNumber = Integer.parseInt(columnNName.substring(columnNName.indexOf("_") + 1, columnNName.indexOf("]")).trim()) - 1;

            // If there aren't any column name aliases just return the column name unchanged...
            if (this.columnNameAliasesStringArray == null) {return columnNName;}

            // If there are Column name Aliases; return the Alias for the Column N...
            if (columnNumber >= 0 && columnNumber < this.columnNameAliasesStringArray.length) {

                return this.columnNameAliasesStringArray[columnNumber];
            } else {

                return columnNName;
            }
        }
    }

    /**
     * The delimiter calculated from the data in the file
     */
    public void setCalculatedDelimiter(String calculatedDelimiter) {
        this.calculatedDelimiter = calculatedDelimiter;
    }

    /**
     * The delimiter calculated from the data in the file
     */
    public String getCalculatedDelimiter() {
        return this.calculatedDelimiter;
    }

    /**
     * Apply the Object Filter Action
     */
    public void applyObjectFilterAction() {}

    /**
     * Is this a columN name?
     */
    public boolean isAColumnN(String candidateColumnN) {
        // A copy is used so the caller's string is left untouched while any alias suffix is
        // removed.
        String localCandidateColumnN = candidateColumnN;

        // Get rid of trailing Alias reference.
        if (localCandidateColumnN.indexOf(" ") > 0) {

            // Only text from the first space onward is dropped, and only when that space is not at
            // position 0. For example, "[NAME] x" is tested as "[NAME]".
            localCandidateColumnN = localCandidateColumnN.substring(0, localCandidateColumnN.indexOf(" "));
        }

        // A null column-name array makes every candidate false. Each entry in the array must be
        // non-null, because each one is upper-cased.
        for (int ctr = 0; this.getColumnNamesStringArray() != null && ctr < this.getColumnNamesStringArray().length; ctr++) {

            // The match ignores case and needs the square brackets. For example, "[Name]" matches
            // the column "NAME", but "Name" alone does not.
            if (localCandidateColumnN.toUpperCase().equals("[" + this.getColumnNamesStringArray()[ctr].toUpperCase() + "]")) {

                return true;
            }
        }
        return false;
    }

    /*
     * Clear Object Filter Action
     */
    public void clearObjectFilterAction() {}

    /*
     * Apply File Filter Action
     */
    public void applyFileFilterAction() {}

    /*
     * Clear File Filter Action
     */
    public void clearFileFilterAction() {}

    /*
     * update State Of All JTables
     */
    public void updateStateOfAllJTables() {}

    /**
     * Getter : Whether the progress component is visible.
     */
    public boolean isProcessInProgressVisible() {
        return this.isProcessInProgressVisible;
    }

    public void setProcessInProgressVisible(boolean isProcessInProgressVisible) {
        this.isProcessInProgressVisible = isProcessInProgressVisible;
    }

    /**
     * Set the look-and-feel
     *
     *
     */
    public void setLookAndFeelAction(String lookAndFeelClassName, boolean isForce) {


        // Have we already selected this look-and-feel?
        if (!isForce && UIManager.getLookAndFeel().getClass().getName().equals(lookAndFeelClassName)) {

            return;
        }

        // If this *is* the current look and feel, don't bother to continue...
        if (!isForce && UIManager.getLookAndFeel().getClass().getName().equals(lookAndFeelClassName)) {

            return;
        }

        // An unknown or unusable class name is not passed back to the caller. It switches to the
        // first installed look-and-feel instead.
        try {

            javax.swing.UIManager.setLookAndFeel(lookAndFeelClassName);
        } catch (Exception e) {
            // Defer to the first-installed look and feel

            try {

                // This assumes at least one look-and-feel is installed. An empty list throws here
                // and ends in the message below.
                javax.swing.UIManager.setLookAndFeel(UIManager.getInstalledLookAndFeels()[0].getClassName());
            } catch (Exception f) {

                // The user is told only when both the requested and the fallback look-and-feel
                // fail.
                MessageLogger.showMessage(this, "Sorry, could not change the look and feel.", "Unable To Change Look And Feel", JOptionPane.INFORMATION_MESSAGE);
                e.printStackTrace();
            }
        }

        // Components that already exist keep their old UI delegates until the tree is refreshed.
        // This refresh runs even when both attempts failed.
        SwingUtilities.updateComponentTreeUI(this);
    }

    /**
     * Set up Look And Feel
     *
     * @param editMenu
     */
    public void setUpLookAndFeelMenuAndMenuItems(FindDuplicatesEditJMenu editMenu) {

        setLookAndFeelMenu.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/LookAndFeel16.gif"));
        // There is one check box per installed look-and-feel, in installed order. Each call
        // replaces this array but adds another full set of items to the same menu field.
        setLookAndFeelCheckBoxMenuItems = new FindDuplicatesJCheckBoxMenuItem[UIManager.getInstalledLookAndFeels().length];
        for (int i = 0; i < UIManager.getInstalledLookAndFeels().length; i++) {

            // An item starts checked when its display name equals the name of the look-and-feel
            // currently in use.
            setLookAndFeelCheckBoxMenuItems[i] = new FindDuplicatesJCheckBoxMenuItem(UIManager.getInstalledLookAndFeels()[i].getName(), UIManager.getInstalledLookAndFeels()[i].getName().equals(UIManager.getLookAndFeel().getName()));
            setLookAndFeelMenu.add(setLookAndFeelCheckBoxMenuItems[i]);
            // Separators go only between items, so none follows the last one.
            if (i < UIManager.getInstalledLookAndFeels().length - 1) {

                setLookAndFeelMenu.add(new FindDuplicatesMenuSeparator());
            }
            // The listener gets the position i and the class name, so the order of this array must
            // stay the same as the installed list.
            setLookAndFeelCheckBoxMenuItems[i].addActionListener(new SetLookAndFeelActionListener(this, i, UIManager.getInstalledLookAndFeels()[i].getClassName()));
        }
        editMenu.add(setLookAndFeelMenu);
    }
}
