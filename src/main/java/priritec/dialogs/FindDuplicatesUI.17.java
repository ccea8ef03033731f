package priritec.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateMatchCriteriaJMenuItem;

import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnConversionFunctionsTest;
import priritec.functions.ColumnMatchingFunctionsTest;
import rallevan.ProcessInProgressDialog;
import genericfunctions.MessageLogger;
import genericfunctions.RuleFileInternalFunctions;
import renmera.FindDuplicatesProcessObject;
import java.util.ArrayList;
import javax.swing.JOptionPane;

/**
 * Main frame of the duplicate-record finder. It holds the basic, intermediate and advanced
 * matching controls and drives the internal self-tests and the scripted GUI test.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame 
{		
	String columnConversionAndMatchingCriteriaString;

	public final FindDuplicatesUIFindDuplicatesButton advancedFindDuplicatesButton;

	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;

	public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
	private FindDuplicatesGenerateMatchCriteriaJMenuItem generateMatchCriteriaMenuItem;

	public FindDuplicatesUIFindDuplicatesButton basicFindDuplicatesButton;
	public FindDuplicatesUIFindDuplicatesButton intermediateFindDuplicatesButton;

	public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;
	
	public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox;
	
	/**
	 * Builds a String array of the column conversion function names, in the order the source
	 * returns them.
	 */
	String[] getColumnConversionFunctions()
	{
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 0; i < ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions().length; i++)
		{
			arrayList.add(ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctions()[i]);
		}
		return BossCatArrays.toStringArray(arrayList);
	}
	
	/**
	 * Lets the user pick test suites, runs them under a progress dialog and shows a summary
	 * followed by details. The selections are read from static flags on
	 * ChooseWhichFDRTestsToRunDialog, and the dialog instance is not kept.
	 */
	private void testAction()
	{
			new ChooseWhichFDRTestsToRunDialog(this);
		if (ChooseWhichFDRTestsToRunDialog.isTestRunCancelled)
		{
			return;
		}
		FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
		{
			@Override
			public void runProcess()
			{
				//Clear the result buffers, then run the selected tests
				BossCatStrings.setTestResultsInfoStringBuffer(new StringBuffer(""));
				// All four buffers are cleared whether or not their suite is selected. An
				// unselected suite therefore adds only empty text to the details below, and no
				// text from an earlier run can reach the summary.
				RuleFileInternalFunctions.setTestResultsInfoStringBuffer(new StringBuffer(""));
				ColumnConversionFunctionsTest.setTestResultsInfoStringBuffer(new StringBuffer(""));
				ColumnMatchingFunctionsTest.setTestResultsInfoStringBuffer(new StringBuffer(""));
				if (ChooseWhichFDRTestsToRunDialog.isTestInternalParsingFunctions)
				{
					BossCatStrings.testInternalParsingFunctions(FindDuplicatesUI.this, false, null);
				}
				if (ChooseWhichFDRTestsToRunDialog.isTestRuleFileFunctions)
				{
					RuleFileInternalFunctions.test(FindDuplicatesUI.this);
				}
				if (ChooseWhichFDRTestsToRunDialog.isTestConversionFunctions)
				{
					ColumnConversionFunctionsTest.test(FindDuplicatesUI.this);
				}
				if (ChooseWhichFDRTestsToRunDialog.isTestColumnMatchingFunctions)
				{
					ColumnMatchingFunctionsTest.test(FindDuplicatesUI.this);
				}
			}
			@Override
			public void handleProcessException(Exception exception)
			{
				// Exceptions from the tests go to the frame's own processException().
				FindDuplicatesUI.this.processException(exception);
			}
		};
		ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(
			this,
			findDuplicatesProcessObject,
			false,
			false);
		processInProgressDialog.go();
		repaint();
		// If the run was cancelled, no summary dialog is shown and the buffers keep whatever
		// partial text was written.
		if (isProcessCancelledByUser())
		{
			return;
		}
		// Each summary line is the buffer text from the first "Total Tests " to the end, trimmed.
		// For example, "log\nTotal Tests x: 0.\n" gives "Total Tests x: 0.". If the suite was not
		// selected or the marker is missing, the line reads "Not Tested." instead.
		String internalParsingFunctionsTestResults = BossCatStrings.getTestResultsInfoStringBuffer().toString();
		String ruleFileFunctionsTestResults = RuleFileInternalFunctions.getTestResultsInfoStringBuffer().toString();
		String conversionFunctionsTestResults = ColumnConversionFunctionsTest.getTestResultsInfoStringBuffer().toString();
		String matchFunctionsTestResults = ColumnMatchingFunctionsTest.getTestResultsInfoStringBuffer().toString();
		new TestResultsFDRDialog(this,
			"Internal Test Results Summary" + "\n" +
			"-----------------------------" + "\n\n" +
			"Internal Parsing Functions    : - " + 
				((ChooseWhichFDRTestsToRunDialog.isTestInternalParsingFunctions &&
					internalParsingFunctionsTestResults.indexOf("Total Tests ") >= 0) ?
					internalParsingFunctionsTestResults.substring(internalParsingFunctionsTestResults.indexOf("Total Tests ")).trim() :
					"Not Tested.") + "\n" +
			"Rule File Functions           : - " + 
				((ChooseWhichFDRTestsToRunDialog.isTestRuleFileFunctions &&
					ruleFileFunctionsTestResults.indexOf("Total Tests ") >= 0) ?
					ruleFileFunctionsTestResults.substring(ruleFileFunctionsTestResults.indexOf("Total Tests ")).trim() :
					"Not Tested.") + "\n" +
			"Column Conversion Functions   : - " + 
				((ChooseWhichFDRTestsToRunDialog.isTestConversionFunctions &&
					conversionFunctionsTestResults.indexOf("Total Tests ") >= 0) ?
					conversionFunctionsTestResults.substring(conversionFunctionsTestResults.indexOf("Total Tests ")).trim() :
					"Not Tested.") + "\n" +
			"Column Matching Functions     : - " + 
				((ChooseWhichFDRTestsToRunDialog.isTestColumnMatchingFunctions &&
					matchFunctionsTestResults.indexOf("Total Tests ") >= 0) ?
					matchFunctionsTestResults.substring(matchFunctionsTestResults.indexOf("Total Tests ")).trim() :
					"Not Tested.") + "\n\n\n" +
			((
					ChooseWhichFDRTestsToRunDialog.isTestInternalParsingFunctions &&
					(!internalParsingFunctionsTestResults.substring(internalParsingFunctionsTestResults.indexOf("Total Tests ")).trim().endsWith(": 0."))
				)
				||
				(
					ChooseWhichFDRTestsToRunDialog.isTestRuleFileFunctions &&
					(!ruleFileFunctionsTestResults.substring(ruleFileFunctionsTestResults.toString().indexOf("Total Tests ")).trim().endsWith(": 0."))
				)
				||
				(
					ChooseWhichFDRTestsToRunDialog.isTestConversionFunctions &&
					(!conversionFunctionsTestResults.substring(conversionFunctionsTestResults.indexOf("Total Tests ")).trim().endsWith(": 0."))
				)
				||
				(
					ChooseWhichFDRTestsToRunDialog.isTestColumnMatchingFunctions &&
					(!matchFunctionsTestResults.substring(matchFunctionsTestResults.indexOf("Total Tests ")).trim().endsWith(": 0."))
				) ?
				"\n\n\nDetails\n-------" + "\n\n" :
				"") +
			(ChooseWhichFDRTestsToRunDialog.isTestInternalParsingFunctions &&
			internalParsingFunctionsTestResults.substring(internalParsingFunctionsTestResults.indexOf("Total Tests ")).trim().endsWith(": 0.") ?
				"" :
				internalParsingFunctionsTestResults) + "\n\n" +
			(ChooseWhichFDRTestsToRunDialog.isTestRuleFileFunctions &&
			ruleFileFunctionsTestResults.indexOf("Total Tests ") >= 0 ?
				(ruleFileFunctionsTestResults.substring(ruleFileFunctionsTestResults.indexOf("Total Tests ")).trim().endsWith(": 0.") ?
					"" :
					ruleFileFunctionsTestResults) + "\n\n" :
				"") + (ChooseWhichFDRTestsToRunDialog.isTestConversionFunctions && 
			conversionFunctionsTestResults.indexOf("Total Tests ") >= 0 ?
				(conversionFunctionsTestResults.substring(conversionFunctionsTestResults.indexOf("Total Tests ")).trim().endsWith(": 0.") ?
					"" :
					conversionFunctionsTestResults) + "\n\n" :
				"") + (ChooseWhichFDRTestsToRunDialog.isTestColumnMatchingFunctions && 
			matchFunctionsTestResults.indexOf("Total Tests ") >= 0 ?
				(matchFunctionsTestResults.substring(matchFunctionsTestResults.indexOf("Total Tests ")).trim().endsWith(": 0.") ?
					"" :
					matchFunctionsTestResults) + "\n\n" :
				""));
		repaint();
	}
	
	/**
	 * Runs the scripted GUI test under a progress dialog, with inTestGUI set for its duration.
	 */
	private void editTestGUIAction()
	{
			// The flag stays set while the GUI test runs and is cleared only after go() returns.
			inTestGUI = true;
			FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
			{
				@Override
				public void runProcess()
				{
					testGUIAction();
				}
				@Override
				public void handleProcessException(Exception exception)
				{
					// Failures during the GUI test are only printed as a stack trace;
					// processException() of the frame is not used here.
					processException(exception);
				}
				private void processException(Exception exception)
				{
					exception.printStackTrace();
				}
			};
			ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(
				this,
				findDuplicatesProcessObject,
				false,
				false);
			processInProgressDialog.go();
			inTestGUI = false;
	}
	
	/**
	 * Scripted walk through the UI: it flips tabs, loads a new file, then fills the matching
	 * boxes, generates criteria and clicks Find Duplicates in basic, intermediate and advanced
	 * mode in turn. The 2 s pauses keep each step visible on screen.
	 */
	private void testGUIAction()
	{		
		//Preparation.
		if (
			(!columnConversionAndMatchingCriteriaString.trim().equals("")))
		{
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(
				this,
				"Discard current settings ready for test ?",
				"Discard Current Settings ?",
				JOptionPane.YES_NO_OPTION);
			if (optionChosen == JOptionPane.NO_OPTION)
		 	{
		 		return;
		 	}
		 }
		 MessageLogger.showTimedMessage(this, "Start Of Test.", "Start Of Test");
		 setCurrentProcessPhase("Testing GUI");
		 setCurrentProcessTotal(1);
		 setCurrentProcessNumber(0);
		 MessageLogger.showTimedMessage(this, "Flipping panels.", "Flipping panels");
		 // Visits tabs 0 to 3 and ends on 0, so the pane needs at least four tabs. The messages
		 // below treat 1 as intermediate and 2 as advanced mode.
		 middlePanelTabbedPane.setSelectedIndex(0);
		 BossCatSleep.sleep(2000);
		 middlePanelTabbedPane.setSelectedIndex(1);
		 BossCatSleep.sleep(2000);
		 middlePanelTabbedPane.setSelectedIndex(2);
		 BossCatSleep.sleep(2000);
		 middlePanelTabbedPane.setSelectedIndex(3);
		 BossCatSleep.sleep(2000);
     middlePanelTabbedPane.setSelectedIndex(0);
     BossCatSleep.sleep(2000);

     MessageLogger.showTimedMessage(this, "Loading New File.", "Loading New File");
     newAction();
		 // The progress phase, total and number are set back to "Testing GUI", 1 and 0 after each
		 // step that loads a file or runs a search.
		 setCurrentProcessPhase("Testing GUI");
		 setCurrentProcessTotal(1);
		 setCurrentProcessNumber(0);
     MessageLogger.showTimedMessage(this, "Loaded New File.", "Loaded New File");
		 MessageLogger.showTimedMessage(this, "Flipping panels.", "Flipping panels");
		 middlePanelTabbedPane.setSelectedIndex(0);
		 BossCatSleep.sleep(2000);
		 middlePanelTabbedPane.setSelectedIndex(1);
		 BossCatSleep.sleep(2000);
		 middlePanelTabbedPane.setSelectedIndex(2);
		 BossCatSleep.sleep(2000);
		 middlePanelTabbedPane.setSelectedIndex(3);
		 BossCatSleep.sleep(2000);
     middlePanelTabbedPane.setSelectedIndex(0);
     BossCatSleep.sleep(2000);
		 setCurrentProcessPhase("Testing GUI");
		 setCurrentProcessTotal(1);
		 setCurrentProcessNumber(0);
     MessageLogger.showTimedMessage(this, "Setting default matching functions 1.", "Setting default matching functions 1");
		 // Both passes give every basic box "=()" as its selected item and as its editor text.
		 for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++)
     {
        basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
        basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
        BossCatSleep.sleep(2000);
	   }
		 MessageLogger.showTimedMessage(this, "Setting default matching functions 2.", "Setting default matching functions 2");
		 for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++)
 		 {
			basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
			basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
			BossCatSleep.sleep(2000);
		 }
       MessageLogger.showTimedMessage(this, "Calling generate match criteria function.", "Calling generate match criteria function");
       // Clicking the menu item runs the same handler a user click would, using the values just
       // placed in the boxes.
       generateMatchCriteriaMenuItem.doClick();
			 setCurrentProcessPhase("Testing GUI");
			 setCurrentProcessTotal(1);
			 setCurrentProcessNumber(0);
       BossCatSleep.sleep(2000);
       MessageLogger.showTimedMessage(this, "Generate match criteria function completed.", "Generate Match Criteria function completed");
       BossCatSleep.sleep(2000);
       MessageLogger.showTimedMessage(this, "Calling routine to FindDuplicateRecords!", "Calling routine to FindDuplicateRecords!");
       BossCatSleep.sleep(2000);
			 basicFindDuplicatesButton.doClick();
			 // Pauses 30 s here and 30 s again below, 60 s in total after the basic search is
			 // clicked.
			 BossCatSleep.sleep(30000);
			 setCurrentProcessPhase("Testing GUI");
			 setCurrentProcessTotal(1);
			 setCurrentProcessNumber(0);
			 BossCatSleep.sleep(30000);
       MessageLogger.showTimedMessage(this, "Flipping to intermediate mode.", "Flipping to intermediate mode");
       BossCatSleep.sleep(2000);
       middlePanelTabbedPane.setSelectedIndex(1);
       BossCatSleep.sleep(2000);
		 MessageLogger.showTimedMessage(this, "Setting default matching functions 1.", "Setting default matching functions 1");
		 for (int i = 0; i < intermediateMainScreenMatchingFunctionEditableComboBox.length; i++)
     {
        // This first pass sets only the editor text; the second pass also sets the selected item.
        intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
        BossCatSleep.sleep(2000);
	   }
		 MessageLogger.showTimedMessage(this, "Setting default matching functions 2.", "Setting default matching functions 2");
		 for (int i = 0; i < intermediateMainScreenMatchingFunctionEditableComboBox.length; i++)
 		 {
			intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
			intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
			BossCatSleep.sleep(2000);
		 }
       MessageLogger.showTimedMessage(this, "Calling generate match criteria function.", "Calling Generate Match Criteria Function");
       generateMatchCriteriaMenuItem.doClick();
       BossCatSleep.sleep(2000);
			 setCurrentProcessPhase("Testing GUI");
			 setCurrentProcessTotal(1);
			 setCurrentProcessNumber(0);
       MessageLogger.showTimedMessage(this, "Generate Match Criteria function completed.", "Generate Match Criteria function completed");
       BossCatSleep.sleep(2000);
       MessageLogger.showTimedMessage(this, "Calling routine to FindDuplicateRecords!", "Calling routine to FindDuplicateRecords!");
       BossCatSleep.sleep(2000);
			 intermediateFindDuplicatesButton.doClick();
			 setCurrentProcessPhase("Testing GUI");
			 setCurrentProcessTotal(1);
			 setCurrentProcessNumber(0);
       BossCatSleep.sleep(30000);
       MessageLogger.showTimedMessage(this, "Flipping to advanced mode.", "Flipping to advanced mode");
       BossCatSleep.sleep(2000);
       middlePanelTabbedPane.setSelectedIndex(2);
       BossCatSleep.sleep(2000);
		 MessageLogger.showTimedMessage(this, "Setting default matching functions 1.", "Setting default matching functions 1");
		 for (int i = 0; i < advancedMainScreenMatchingFunctionEditableComboBox.length; i++)
     {
        // The second pass below overwrites this value, so every advanced box ends at "=()".
        advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("ALIAS_ADVANCED_MODE_EXACT_MATCH()");
        advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("ALIAS_ADVANCED_MODE_EXACT_MATCH()");
        BossCatSleep.sleep(2000);
	   }
		 MessageLogger.showTimedMessage(this, "Setting default matching functions 2.", "Setting default matching functions 2");
		 for (int i = 0; i < advancedMainScreenMatchingFunctionEditableComboBox.length; i++)
 		 {
			advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
			advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
			BossCatSleep.sleep(2000);
		 }
       MessageLogger.showTimedMessage(this, "Calling generate match criteria function.", "Calling generate match criteria function");
       generateMatchCriteriaMenuItem.doClick();
			 setCurrentProcessPhase("Testing GUI");
			 setCurrentProcessTotal(1);
			 setCurrentProcessNumber(0);
       BossCatSleep.sleep(2000);
       MessageLogger.showTimedMessage(this, "Generate Match Criteria function completed.", "Generate Match Criteria function completed");
       BossCatSleep.sleep(2000);
       MessageLogger.showTimedMessage(this, "Calling routine to FindDuplicateRecords!", "Calling routine to FindDuplicateRecords!");
       BossCatSleep.sleep(2000);
			 advancedFindDuplicatesButton.doClick();
			 // Only 5 s are allowed after the advanced search, against 60 s after basic and 30 s
			 // after intermediate.
			 BossCatSleep.sleep(5000);
			 setCurrentProcessPhase("Testing GUI");
			 setCurrentProcessTotal(1);
			 setCurrentProcessNumber(0);
			 MessageLogger.showTimedMessage(this, "End Of Test.", "End Of Test");
	}
	
	/**
	 * Shows the results dialog with a fixed "No Test Was Run" text.
	 */
	private void editTestsAction()
	{
		new TestResultsFDRDialog(this,
			"No Test Was Run\n" +
			"---------------\n\n");
			repaint();
	}
}
