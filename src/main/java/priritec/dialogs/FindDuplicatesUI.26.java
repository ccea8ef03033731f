package priritec.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.supported.SupportedColumnDelimiterConstants;
import com.cydario.fielddelimiters.PossibleFileDelimiter;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditGeneratedSQLFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveCurrentMatchCriteriaJMenuItem;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import genericfunctions.MessageLogger;
import java.awt.Cursor;
import java.io.File;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class FindDuplicatesUI extends FindDuplicatesJFrame
{
	String columnConversionAndMatchingCriteriaString;
        private final JPanel centerPanel;
        public final FindDuplicatesUIFindDuplicatesButton advancedFindDuplicatesButton;
        private final FindDuplicatesSaveCurrentMatchCriteriaJMenuItem saveCurrentMatchCriteriaMenuItem;
        private final FindDuplicatesDeleteMatchCriteriaJMenuItem deleteMatchCriteriaMenuItem;
        private final FindDuplicatesLoadPreviousMatchCriteriaJMenuItem loadPreviousMatchCriteriaMenuItem;
        private final FindDuplicatesJScrollPane dataPreviewScrollPane;
        private final FindDuplicatesJScrollPane sourceRecordFilterScrollPane;
        public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;
        public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
	private final JSplitPane splitPane;
        public int estimatedTotalRecords = 0;
        private final FindDuplicatesReloadSourceDataJMenuItem reloadSourceFileMenuItem;
        final FindDuplicatesJMenuItem filterSourceRecordsMenuItem;
        private final FindDuplicatesEditGeneratedSQLFileJMenuItem editGeneratedSQLFileMenuItem;
        private JPanel dataPreviewTabbedPane;
        private FindDuplicatesGenerateMatchCriteriaJMenuItem generateMatchCriteriaMenuItem;
        private FindDuplicatesEditMatchCriteriaJMenuItem editMatchCriteriaMenuItem;
        public FindDuplicatesUIFindDuplicatesButton basicFindDuplicatesButton;
        public FindDuplicatesUIFindDuplicatesButton intermediateFindDuplicatesButton;
        private FindDuplicatesGenerateStatisticsJMenuItem generateStatisticsDataMenuItem;
        public FindDuplicatesDeleteStatisticsJMenuItem deleteStatisticsMenuItem;
        public FindDuplicatesEditStatisticsJMenuItem editStatisticsMenuItem;

        void openFileAction(boolean isSetAliases)
        {
            File sourceFile = new File(getFileName().trim());
            if(!sourceFile.exists()){
                MessageLogger.showMessage(this, 
                    "File :-\n\n" + getFileName().trim() + "\n\n" + " does not exist.",
                    BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
            return;
            }
            
            if(!sourceFile.canRead()){
                MessageLogger.showMessage(this,
                        "File :-\n\n" + getFileName().trim() + "\n\n" + "exists but cannot be read.",
                        "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            /*
             * Use the column titles on the first line of the file as the column aliases
             */
            if(isFirstLineOfFileContainsColumnTitles() && (getDataSourceType().equals("Text File With Delimited Fields") ||
                    getDataSourceType().equals("Text File With Fixed Length Fields")))
            {
                String delimiter = "";
                if(getDataSourceType().equals("Text File With Delimited Fields"))
                    delimiter = (getFieldDelimiter().length() > 0) ? getFieldDelimiter() : "";
                else if(getDataSourceType().equals("Text File With Fixed Length Fields"))
                    delimiter = "";
                
                String record1 = BossCatReadFile.readFirstLineOfFileWithContentInAllNFields(
                    getFileName(), Integer.parseInt((getFieldCount()).trim()), getDataSourceType(), 
                    delimiter, getFieldEnclosingCharacters(), getFixedFieldStartPositionsIntArray());
                
                if(getDataSourceType().equals("Text File With Delimited Fields"))
                    setColumnNameAliasesStringArray(BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(record1, delimiter));
                else if(getDataSourceType().equals("Text File With Fixed Length Fields"))
                    setColumnNameAliasesStringArray(BossCatStrings.getAllFixedLengthFieldsFromString(record1, getFixedFieldStartPositionsIntArray()));
            }
            else if((getDataSourceType().equals("Text File With Delimited Fields") || getDataSourceType().equals("Text File With Fixed Length Fields")) && isSetAliases)
            //Fill in default aliases
            {
                setColumnNameAliasesStringArray(new String[Integer.parseInt((getFieldCount()).trim())]);
                for(int i=0; i < Integer.parseInt((getFieldCount()).trim()); i++) getColumnNameAliasesStringArray()[i] = "COLUMN_" + (i+1);
            }

            String results = BossCatReadFile.readFirstNLinesIntoString(getFileName().trim(), 500);
            if(results.equals(""))
            {
                results = BossCatReadFile.readWholeFileIntoString(getFileName().trim());
                if(results.equals(""))
                    return;
            }

	    columnConversionAndMatchingCriteriaString = "";

            dataPreviewScrollPane.setVisible(false);
                dataPreviewTabbedPane.setVisible(false);
                sourceRecordFilterScrollPane.setVisible(isSourceRecordFiltersExist());
                centerPanel.setVisible(false);
                basicFindDuplicatesButton.setEnabled(false);
                intermediateFindDuplicatesButton.setEnabled(false);
                advancedFindDuplicatesButton.setEnabled(false);
		filterSourceRecordsMenuItem.setEnabled(false);
                editGeneratedSQLFileMenuItem.setEnabled(false);
                reloadSourceFileMenuItem.setEnabled(false);
                generateMatchCriteriaMenuItem.setEnabled(false);
                generateStatisticsDataMenuItem.setEnabled(false);
                loadPreviousMatchCriteriaMenuItem.setEnabled(false);
                deleteMatchCriteriaMenuItem.setEnabled(false);
                deleteStatisticsMenuItem.setEnabled(false);
                editMatchCriteriaMenuItem.setEnabled(false);
                editStatisticsMenuItem.setEnabled(false);
                saveCurrentMatchCriteriaMenuItem.setEnabled(false);
                
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            if(!previewSourceFile(results))//If there was some error while previewing the file
            {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                
                basicFindDuplicatesButton.setEnabled(false);
                intermediateFindDuplicatesButton.setEnabled(false);
                advancedFindDuplicatesButton.setEnabled(false);
                return;
            }
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            
            dataPreviewScrollPane.setVisible(true);
                dataPreviewTabbedPane.setVisible(true);
                centerPanel.setVisible(true);
                basicFindDuplicatesButton.setEnabled(true);
                intermediateFindDuplicatesButton.setEnabled(true);
                advancedFindDuplicatesButton.setEnabled(true);
		filterSourceRecordsMenuItem.setEnabled(true);
                editGeneratedSQLFileMenuItem.setEnabled(isConnectedToDatabase);
                reloadSourceFileMenuItem.setEnabled(true);
                generateMatchCriteriaMenuItem.setEnabled(true);
                generateStatisticsDataMenuItem.setEnabled(true);
                loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
                deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
                deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
                editMatchCriteriaMenuItem.setEnabled(true);
                editStatisticsMenuItem.setEnabled(true);
                saveCurrentMatchCriteriaMenuItem.setEnabled(true);

            setColumnCount(Integer.valueOf(getFieldCount()));
            
            updateColumnsJList(isSourceRecordFiltersExist());

            setDefaultsForBasicMatchCriteriaPanel();
            setDefaultsForIntermediateMatchCriteriaPanel();
            setDefaultsForAdvancedMatchCriteriaPanel();
            setDefaultsForOtherCriteriaPanel();
            setDefaultValueForColumnConversionCriteriaTextArea();
            
            setSourceFileLastModified(sourceFile.lastModified());
            
            advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].requestFocus();
            highlightRowsInMainScreenPanel(0);
            
            splitPane.setDividerLocation(
		300);
        }
        
        private boolean previewSourceFile(String results)
        {
            String[] linesReadStringArray = new String[SystemPreferences.getNumberOfRecordsToPreview()];
            int linesReadSoFar = 0;


            StringTokenizer stringTokenizer = new StringTokenizer(results, "\n\r", false);

            while(stringTokenizer.hasMoreTokens())//Extract records one at a time
            {
                String s = stringTokenizer.nextToken();
                if(s.trim().equals("") || s.startsWith("[" + getAliasForColumnNName("COLUMN_1") + "] "))
                    continue;//Ignore blank lines and display column names if present

                linesReadStringArray[linesReadSoFar++] = s;
            }

            if(linesReadStringArray[0] == null)
            {
                MessageLogger.showMessage(this, 
                    "The file\n\n" + getFileName() + "\n" + "\n" + "is empty.",
                    "The File Is Empty", JOptionPane.INFORMATION_MESSAGE);
                return false;
            }

            //Check whether the linesRead array contain at least 2 lines with some content
            int numberOfGoodLines = 0;
            for(int i=0; i < linesReadSoFar; i++)
                if(((linesReadStringArray[i] != null) && (linesReadStringArray[i].length() != 0)))
                    numberOfGoodLines++;
            if(numberOfGoodLines < 2)
            {
                MessageLogger.showMessage(this, 
                    "The file\n\n" + getFileName() + "\n" + "\n" + "does not contain enough entries to perform any matching.",
                    "File Content Is Insufficient For Matching", JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            
            if(getDataSourceType().equals("Text File With Delimited Fields"))
            {
                char commonestDelimiter = '\u0000';
		int instancesOfCommonDelimiter = 0;
		int delimiterCount = -1;
		
		if(getFieldDelimiter().equals("")) //Auto-detect delimiter
		{
		    PossibleFileDelimiter[] possibleFileDelimitersArray = new PossibleFileDelimiter[SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS().length];
	
		    for(int i=0; i < SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS().length; i++)
			possibleFileDelimitersArray[i] = new PossibleFileDelimiter(SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS()[i]);

		    for(int i=0; i < linesReadSoFar; i++)
			if((linesReadStringArray[i] != null) && (linesReadStringArray[i].length() != 0))
			    for(int j=0; j < possibleFileDelimitersArray.length; j++)
				possibleFileDelimitersArray[j].setInstanceCount(
					BossCatStrings.count(linesReadStringArray[i], possibleFileDelimitersArray[j].getPossibleFileDelimiter()));

			for(int j=0; j < possibleFileDelimitersArray.length; j++)
			{
			    int instances = possibleFileDelimitersArray[j].getCommonestInstanceCount();

			    if(instances > instancesOfCommonDelimiter)
			    {
				instancesOfCommonDelimiter = instances;
				commonestDelimiter = possibleFileDelimitersArray[j].getPossibleFileDelimiter();
				delimiterCount = possibleFileDelimitersArray[j].getCommonestDelimiterCount(instances);
			    }
			}	
		    //Set the automatically detected file delimiter
		    if(commonestDelimiter == '\u0000')
			setFieldDelimiter("");
		    else if(commonestDelimiter == '\t')
			setFieldDelimiter("\\t");
		    else
			setFieldDelimiter(commonestDelimiter + "");

		    if(commonestDelimiter <= '\u0000')//If no delimiter was found, assume the data is for one field
			setFieldCount("1");
		    else
			setFieldCount(Integer.toString(delimiterCount + 1));//Set the guessed field count
		}
                    
                expandPreviewTextByDelimiter();
            }
            else if(getDataSourceType().equals("Text File With Fixed Length Fields"))
            {
                setFieldDelimiter("");
                
                expandPreviewTextByFixedLengthFields();
            }
            
            estimatedTotalRecords = BossCatReadFile.countLinesInFile(getFileName(), Integer.MAX_VALUE);
            return true;
        }
}
