package priritec.dialogs;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.constants.system.SystemDefaultValueConstants;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import priritec.functions.GenerateMatchCriteriaFunctionsForFindDuplicateRecords;
import rallevan.OtherDataMedicProgramsDialog;
import rallevan.SchemaCenterMain;
import rallevan.ViewDatabaseModelAsDiagramJDialog;
import genericfunctions.TableHashMapFunctions;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import com.cydario.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDeleteStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import priritec.buttons.FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton;
import priritec.menuitems.FindDuplicatesClearAllTabsJMenuItem;
import priritec.menuitems.FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem;
import priritec.menuitems.FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import com.cydario.bosscat.BossCatReadFile;
import priritec.constants.FindDuplicateRecordsConstants;
import priritec.functions.ColumnMergeFunctions;
import priritec.renderers.MatchAliasFunctionComboBoxRenderer;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.labels.FindDuplicatesDarkGreenBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesReloadSourceDataJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesSaveCurrentMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;
import priritec.buttons.FindDuplicatesUIFindDuplicatesButton;
import genericfunctions.ExternallyEditSelectedTableContentsActionListener;
import genericfunctions.ExternallyEditTableContentsActionListener;
import genericfunctions.GeneralUseFunctions;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditActiveRuleFileListJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditGeneratedSQLFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditSchemaCenterFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditListFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditRuleFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditStopWordFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateMatchCriteriaJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesGenerateStatisticsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesPrioritiseActiveRuleFilesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewRelationshipsAsDiagramJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesHelpJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMatchCriteriaJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesStatisticsJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesTestJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesViewJMenu;
import priritec.buttons.FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton;
import priritec.menuitems.FindDuplicatesActiveRulesToMatchFunctionsJMenuItem;
import priritec.menuitems.FindDuplicatesConversionAliasesJMenuItem;
import priritec.menuitems.FindDuplicatesMatchAliasesJMenuItem;
import priritec.renderers.ConversionAliasFunctionComboBoxRenderer;
import rallevan.SplashScreen;
import genericfunctions.TextFileQueryHandler;
import javax.swing.JSplitPane;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.logging.LoggingFunctions;
import priritec.functions.StatisticsFunctionsForFindDuplicateRecords;
import genericfunctions.MessageLogger;
import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.io.File;
import java.util.Arrays;
import javax.swing.JOptionPane;
import priritec.renderers.MergeAliasFunctionComboBoxRenderer;
import renmera.InsetsStaticObjects;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Dimension;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIGenerateMatchCriteriaColumnDataButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISetAllInScreenColumnButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIUnSetAllInScreenColumnButton;
import priritec.buttons.FindDuplicatesUISetAllMatchingFunctionsToEqualsInScreenColumnButton;
import javax.swing.ButtonGroup;
import javax.swing.SpinnerNumberModel;
import com.cydario.constants.supported.SupportedDatabaseFormats;
import com.cydario.ui.primitives.buttons.FindDuplicatesHelpAboutOtherDataMedicProgramsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesDefineExternalEditorJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditApplicationStartUpParametersJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditEquivalentsFileJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditTestGUIJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesEditTestsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesFilterSourceRecordsJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesFunctionsHelpJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpATypicalSessionJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpAboutJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpChangeLogJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpReleaseNotesJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesHelpTipOfTheDayJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesNewJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesTestJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesViewToolTipsJCheckBoxMenuItem;
import com.cydario.ui.systempreferences.SystemPreferences;
import genericfunctions.ClearOldExternalEditorFilesArea;
import genericfunctions.ClearOldSortFilesArea;
import genericfunctions.ControlToolTipsActionListener;
import genericfunctions.DefaultExternalEditorFunctions;
import genericfunctions.FileUtilityFunctions;
import genericfunctions.SystemUtilities;
import genericfunctions.TipOfTheDayActionListener;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.KeyStroke;
import com.cydario.filefilters.LenientFileFilter;
import rallevan.EditStopWordsFileDialog;
import rallevan.PrioritiseRuleFilesDialog;
import rallevan.ProcessInProgressDialog;
import renmera.FindDuplicatesProcessObject;
import javax.swing.JFileChooser;
import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatSleep;
import rallevan.SelectConnectionTypeDialog;
import rallevan.SelectDatabaseTableDialog;
import java.sql.SQLException;
import priritec.functions.ColumnConversionFunctionsTest;
import priritec.functions.ColumnMatchingFunctionsTest;
import genericfunctions.RuleFileInternalFunctions;
import genericfunctions.TableAndIndexFunctions;
import java.util.StringTokenizer;
import genericfunctions.ColumnFilterFunctions;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import com.cydario.bosscat.BossCatWriteFile;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.TreeMap;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.constants.supported.SupportedColumnDelimiterConstants;
import com.cydario.fielddelimiters.PossibleFileDelimiter;
import rallevan.ViewPreviouslyDeletedFileDialog;
import rallevan.ViewPreviouslyExportedFileDialog;
import javax.swing.border.TitledBorder;
import rallevan.ProcessInitiallyLoadingInProgressDialog;
import renmera.FindDuplicatesInitiallyLoadingProcessObject;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import com.cydario.converters.FindDuplicatesSupportedDateAndTimeStampFormats;
import rallevan.EditActiveRuleFilesListDialog;
import rallevan.EditGeneratedSQLFileDialog;
import rallevan.EditListFileDialog;
import rallevan.EditRuleFileDialog;

/**
 * Main Find Duplicates window. The inner listeners pass button, spinner and menu events to this
 * frame's action methods or set the per-column arrays of controls in bulk. The per-column arrays
 * are indexed by the same row number.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{

    /**
     * Set to false while this class sets combo values itself, and back to true once those calls
     * are done.
     */
    boolean isFireComboBoxEvents = true;

	
	/**
	 * References to items in the main screen used in the advanced tab.
	 */
	public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;

  /**
   * The five advanced conversion arrays are read at the same index for a column. Every one of them
   * must be at least as long as the first array, or the visibility update below throws.
   */
  public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays; // Main screen - Advanced case

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays; // Main screen - Advanced case

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays; // Main screen - Advanced case

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays; // Main screen - Advanced case

	// This is the editable combo box for the matching function.
	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;

    //Advanced Main Screen Merge Function Combo Box Arrays
    private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays;
    /**
     * Other-criteria widgets shared by both modes. Both transcribe methods write them with the
     * same keys and in the same order.
     */
    FindDuplicatesJSpinner otherCriteriaMinimumSizeOfMatchingGroupSpinner;
	FindDuplicatesJSpinner otherCriteriaMaximumSizeOfMatchingGroupSpinner;

    /**
     * Read by the check box listeners. Unticking it hides every merge function combo the next time
     * a column's match box changes.
     */
    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
	FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingGroupsSpinner;
	FindDuplicatesJSpinner otherCriteriaMaximumNumberOfMatchingRecordsSpinner;
	FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;

	/**
	 * List of editable combo boxes for the matching rules calculated for the
	 * specified column number.
	 */
	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes;

    /**
     * When false, RuleFileComboBoxItemListener ignores events. This stops its own setSelectedItem
     * call from running the handler again.
     */
    public boolean isFireRuleFileEvents = true;

	FindDuplicatesJCheckBoxMenuItem debugInformationToConsoleCheckBoxMenuItem;

	static final String THE_FILE_IS_NOT_WRITABLE = "The file is not writable.";
	static final String THE_FILE_IS_NOT_READABLE = "The file is not readable.";
	static final String THE_EXISTING_FILE_CANNOT_BE_OVERWRITTEN = "The existing file cannot be overwritten.";
	static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
	static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";
	static final String ERROR_WRITING_TO_FILE = "Error Writing To File";

	private ArrayList<String>[] candidateRuleFilesArrayList;
	private String[] columnDataClassStringArray;

	private final class EditGeneratedSQLFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editGeneratedSQLFileAction();
		}

	}

	private final class EditSchemaCenterFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			new SchemaCenterMain(FindDuplicatesUI.this);
		}
	}

	private final class EditListFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editListFileAction();
		}

	}

	private final class EditRuleFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editRuleFileAction();
		}

	}

	private final class FindAndTrialMatchingFunctionsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			findAndTrialMatchingFunctionsAction();
		}
	}

	/**
	 * Action listener
	 */
	private final class DuplicateRecordsUnSelectAllOnScreenButtonActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			// Clears every match check box, including those of hidden unsupported columns; each
			// change notifies that box's item listener.
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
				advancedMainScreenColumnMatchCheckBoxArrays[i].setSelected(false);
			}
		}
	}

	private final class EditRuleFileActiveListActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editRuleFileActiveListAction();
		}

	}

	private final class EditStopWordFileActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			editStopWordFileAction();
		}
	}

	private final class FunctionsHelpButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			new FunctionsHelpForFindDuplicateRecordsDialog(FindDuplicatesUI.this);
		}
	}

	/**
	 * Runs generateMatchCriteriaButtonAction() when the all-columns generate button is pressed.
	 */
	private final class GenerateMatchCriteriaButtonActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			generateMatchCriteriaButtonAction();
		}
	}

	private final class GenerateStatisticsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			generateStatisticsAction();
		}
	}


	private final class CallUpMatchCriteriaCenterActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			callUpMatchCriteriaCenterAction();
		}

	}

	private final class CallUpStatisticsCenterActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			callUpStatisticsCenterAction();
		}

	}

	private final class OtherDataMedicProgramsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			new OtherDataMedicProgramsDialog(FindDuplicatesUI.this);
		}

	}

	/**
	 * Every change to the spinner's value recolours the Other Criteria tab and does nothing else.
	 * The other spinner listeners below behave identically.
	 */
	private final class OtherCriteriaMaximumNumberOfMatchingGroupsSpinnerChangeListener implements ChangeListener {

	    @Override
	    public void stateChanged(final ChangeEvent changeEvent) {
	        setColourOfOtherCriteriaTab();
	    }
	}

	private final class OtherCriteriaMaximumNumberOfMatchingRecordsSpinnerChangeListener implements ChangeListener {

	    @Override
	    public void stateChanged(final ChangeEvent changeEvent) {
	        setColourOfOtherCriteriaTab();
	    }
	}

	private final class OtherCriteriaMinimumSizeOfMatchingGroupSpinnerChangeListener
	    implements ChangeListener {

	    @Override
	    public void stateChanged(final ChangeEvent changeEvent) {
	        setColourOfOtherCriteriaTab();
	    }
	}

	private final class OtherCriteriaShowSingletonRecordsOnlyCheckBoxItemListener implements ItemListener
	{
		@Override
		public void itemStateChanged(ItemEvent itemEvent)
		{
			// Merge is unchecked before it is disabled, so a singleton-only run never keeps a
			// merge choice hidden behind a greyed-out box.
			if (otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected())
			{
				otherCriteriaMergeRecordsCheckBox.setSelected(false);
			}
			// Group size and count limits do not apply to singletons, so they are disabled while
			// singletons only is chosen. Clearing the box enables them again, with their earlier
			// values kept.
			otherCriteriaMinimumSizeOfMatchingGroupSpinner.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			otherCriteriaMaximumSizeOfMatchingGroupSpinner.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			otherCriteriaMergeRecordsCheckBox.setEnabled(!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected());
			// Runs on both checking and clearing, so the tab colour always follows the current
			// state.
			setColourOfOtherCriteriaTab();
		}
	}

	private final class OtherCriteriaMaximumSizeOfMatchingGroupSpinnerChangeListener implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent changeEvent)
		{
			setColourOfOtherCriteriaTab();
		}// end stateChanged
	}

	private final class RegenerateMatchCriteriaColumnButtonActionListener implements ActionListener
	{

		/**
		 * Each column's button gets its own listener, which holds that column's number for good.
		 */
		private final int columnNumber;

		public RegenerateMatchCriteriaColumnButtonActionListener(int columnNumber)
		{
			this.columnNumber = columnNumber;
		}

		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			GenerateMatchCriteriaFunctionsForFindDuplicateRecords.generateMatchCriteriaAction(FindDuplicatesUI.this, columnNumber);
			// Repaints the whole frame after one column's match criteria are regenerated.
			FindDuplicatesUI.this.repaint();
		}

	}

	/**
	 * Action listener
	 */
	private final class SetAllAdvancedMergingFunctionsToMasterButtonActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			// Sets every column's merge box, including columns hidden as unsupported; each box
			// whose selection changes notifies its item listener.
			for (int i = 0; i < advancedMainScreenMergeFunctionComboBoxArrays.length; i++) {
				advancedMainScreenMergeFunctionComboBoxArrays[i].setSelectedItem("MASTER()");
			}
			// Focus goes to the first column's merge box, so at least one column must exist; with
			// none, index 0 throws.
			advancedMainScreenMergeFunctionComboBoxArrays[0].requestFocus();
		}
	}

	private final class SetAllConversionFunctionsToNoneButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{

			// Every conversion box in a row is set before that row is refreshed. Because combo box
			// events are off, visibility and tool tips are refreshed directly for each row. The
			// flag is set back only after the whole loop.
			isFireComboBoxEvents = false;

			// The bound comes from the first conversion array, so arrays two to five must be at
			// least as long.
			for (int i = 0; i < advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
			{
				advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
				advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].setSelectedItem("NONE()");
				advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].setSelectedItem("NONE()");
				advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].setSelectedItem("NONE()");
				advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].setSelectedItem("NONE()");
				// The refresh method gets i + 1, so row 0 is refreshed as number 1.
				setConversionComboBoxVisibilityAndToolTips(i + 1);
			}

			isFireComboBoxEvents = true;

			// Index 0 is used, so an empty array here throws ArrayIndexOutOfBoundsException. Focus
			// goes to the editor component, since that is what takes keyboard input in an editable
			// box.
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].getEditor().getEditorComponent().requestFocus();

		}
	}

	/**
	 * Action listener
	 */
	private final class SetAllInScreenColumnDuplicateRecordsButtonActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			// Selects every match check box, including those of hidden unsupported columns, which
			// the build below leaves unselected.
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
				advancedMainScreenColumnMatchCheckBoxArrays[i].setSelected(true);
			}
		}
	}

	/**
	 * Resets every row to the "STRING" rule file and the "=()" matching function.
	 */
	private final class SetAllMatchingFunctionsToEqualsButtonActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{

			// The loop runs to the length of the matching-function array, so the rule-file array
			// must be at least as long.
			for (int i = 0; i < advancedMainScreenMatchingFunctionEditableComboBox.length; i++)
			{

				// Rule-file events stay off only while the rule-file box changes, and are turned
				// back on before the matching-function box is set, so that box's changes still
				// fire. The rule-file box is made editable first because Swing ignores
				// setSelectedItem for a value missing from the list while the box is not editable.
				// Setting the editor item as well makes the shown text match, and the box is
				// locked again afterwards.
				isFireRuleFileEvents = false;
				advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(true);
				advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setSelectedItem("STRING");
				advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getEditor().setItem("STRING");
				advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(false);
				isFireRuleFileEvents = true;

				advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
				advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");

			}

			// Index 0 is used, so an empty array here throws ArrayIndexOutOfBoundsException.
			advancedMainScreenMatchingFunctionEditableComboBox[0].getEditor().getEditorComponent().requestFocus();

		}
	}

	private final class TrialConversionFunctionsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			trialConversionFunctionsAction();
		}
	}

	private final class TrialMatchingFunctionsActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			trialMatchingFunctionsAction();
		}
	}

	private final class ViewConversionFileFieldsMenuItemItemListener implements ItemListener
	{
		@Override
		public void itemStateChanged(ItemEvent itemEvent)
		{
			setConversionFieldsVisible();
		}
	}

	private final class ViewRuleFileFieldsMenuItemItemListener implements ItemListener
	{
		@Override
		public void itemStateChanged(ItemEvent itemEvent)
		{
			setRuleFileFieldsVisible();
		}
	}

    /**
     * Forwards the menu action to viewConvertedFieldsAction on the enclosing frame.
     */
    private final class ViewConvertedFieldsActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {
            viewConvertedFieldsAction();
        }
    }

	private final class DebugInformationToConsoleCheckBoxMenuItemListener implements ItemListener
	{
		@Override
		public void itemStateChanged(ItemEvent itemEvent)
		{
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
			{
				// Timestamp is day-first with a 24-hour clock, in the same format as the OFF
				// message.
				System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Debug option is ON.");
			}
			else
			{
				System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Debug option is OFF.");
			}
		}
	}

	private final class ViewDataModelAsDiagramMenuItemActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			// The schema name is read before database resources are closed, and the same name
			// qualifies both the main table and the one-element table list.
			String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
			ExecuteDatabaseTableSearch.closeDatabaseResources();
			new ViewDatabaseModelAsDiagramJDialog(FindDuplicatesUI.this, TableHashMapFunctions.getDatabaseTableRelationshipsFileName(FindDuplicatesUI.this), localSchemaName + "." + tableName, new String[]
			{ localSchemaName + "." + tableName }, null, -1, -1);
		}
	}

    //Menu Items
    private final FindDuplicatesDeleteMatchCriteriaJMenuItem deleteMatchCriteriaMenuItem;

	
	/**
	 * Tabbed center middle panel.
	 */
	public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
    private FindDuplicatesBoldJLabel otherCriteriaMergeMatchedColumnsOnlyJLabel;
    private FindDuplicatesBoldJLabel otherCriteriaMergeAllColumnsJLabel;

	// Used as the merge function label on the advanced configuration.
	private FindDuplicatesBoldJLabel advancedMainScreenMergeFunctionLabel;
    FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;
    FindDuplicatesJRadioButton otherCriteriaMergeAllColumnsRadioButton;

	/**
	 * Merge function label on the second header row, and the buttons that set
	 * all merging functions to MASTER().
	 */
	private Component advancedMainScreenMergeLabel;

    /**
     * Indexed by the 1-based column number, so it needs one more slot than the component arrays.
     */
    boolean[] isUnSupportedColumnTypes = null;
    private FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton advancedSetAllMergingFunctionsToMasterInScreenColumnButton1;
    private FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton advancedSetAllMergingFunctionsToMasterInScreenColumnButton2;
    /**
     * While false, MainScreenFocusListener ignores focus changes. Every tab change sets it back to
     * true.
     */
    private boolean isFocusGainedOperational = true;
    private FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem viewConversionFieldsCheckBoxMenuItem;
    private FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem viewRuleFileFieldsCheckBoxMenuItem;

    //Basic Main Screen Display Arrays
    public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays;

	
	/**
	 * References to items in the main screen used in the intermediate tab.
	 */
	public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays;
    private FindDuplicatesClearAllTabsJMenuItem clearMatchCriteriaMenuItem;
    public FindDuplicatesDeleteStatisticsJMenuItem deleteStatisticsMenuItem;
    private FindDuplicatesJMenuItem showConvertedRecordsMenuItem;

    private final class ClearMatchCriteriaActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // The wait cursor is shown for the length of the action, and the default cursor comes
            // back only after the action returns.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            clearMatchCriteriaAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class DeleteMatchCriteriaActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            deleteMatchCriteriaAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class DeleteStatisticsActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            deleteStatisticsAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class WindowClosingWindowAdapter extends WindowAdapter {

        @Override
        public void windowClosing(WindowEvent windowEvent) {
            // Closing the window and choosing Exit both go through disposeRoutine, so they share
            // one shutdown path.
            disposeRoutine();
        }
    }

    private final class OtherCriteriaShowMergedRecordsCheckBoxItemListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            // Merging and showing singleton records only are exclusive. Selecting merge clears
            // singleton-only, but clearing merge leaves singleton-only as it was.
            if (otherCriteriaMergeRecordsCheckBox.isSelected())
                otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(false);
            setColourOfOtherCriteriaTab();
            // Merge-option labels, radio buttons, merge-function combo boxes and set-all buttons
            // are shown only while merging is selected.
            otherCriteriaMergeMatchedColumnsOnlyJLabel.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            otherCriteriaMergeAllColumnsJLabel.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            otherCriteriaMergeMatchedColumnsOnlyRadioButton.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            otherCriteriaMergeAllColumnsRadioButton.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            for (int i = 0; i < advancedMainScreenMergeFunctionComboBoxArrays.length; i++) {
                advancedMainScreenMergeFunctionComboBoxArrays[i].setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
                // Combo box i belongs to column i + 1, so isUnSupportedColumnTypes must hold at
                // least one more entry than there are combo boxes. Enabled state depends only on
                // column type and DBMS checks, not on the merge check box.
                advancedMainScreenMergeFunctionComboBoxArrays[i].setEnabled(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            }
            advancedMainScreenMergeFunctionLabel.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedMainScreenMergeLabel.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedSetAllMergingFunctionsToMasterInScreenColumnButton1.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedSetAllMergingFunctionsToMasterInScreenColumnButton2.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedMainScreenMergeFunctionLabel.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedMainScreenMergeLabel.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());

            otherCriteriaMergeMatchedColumnsOnlyJLabel.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            otherCriteriaMergeAllColumnsJLabel.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            otherCriteriaMergeMatchedColumnsOnlyRadioButton.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            otherCriteriaMergeAllColumnsRadioButton.setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
            for (int i = 0; i < advancedMainScreenMergeFunctionComboBoxArrays.length; i++) {
                advancedMainScreenMergeFunctionComboBoxArrays[i].setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
                advancedMainScreenMergeFunctionComboBoxArrays[i].setEnabled(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            }
            // The merge labels and set-all buttons are also enabled only while merging is
            // selected, so hidden controls are disabled as well.
            advancedMainScreenMergeFunctionLabel.setEnabled(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedMainScreenMergeLabel.setEnabled(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedSetAllMergingFunctionsToMasterInScreenColumnButton1.setEnabled(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedSetAllMergingFunctionsToMasterInScreenColumnButton2.setEnabled(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedMainScreenMergeFunctionLabel.setEnabled(otherCriteriaMergeRecordsCheckBox.isSelected());
            advancedMainScreenMergeLabel.setEnabled(otherCriteriaMergeRecordsCheckBox.isSelected());
        }
    }

    /**
     * Forwards the menu action to removeSourceRecordsFiltersAction on the enclosing frame.
     */
    private final class RemoveSourceRecordsFiltersActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {
            removeSourceRecordsFiltersAction();
        }
    }

    /**
     * Shared by the "Filter Source Records" and "Edit Source Record Filters" items.
     */
    private final class FilterSourceRecordsActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {
            filterSourceRecordsAction();
        }
    }

    final class RemoveResultsRecordsFiltersActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            removeResultsRecordsFiltersAction();
        }
    }

    final class FilterResultsRecordsActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            filterResultsRecordsAction();
        }
    }

    // MainScreen
    private final class MiddlePanelTabbedPaneChangeListener implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent changeEvent) {
            // Re-arms per-column focus handling whenever the user switches tabs.
            isFocusGainedOperational = true;
            // The conversion-field, rule-field and converted-record views only apply to the
            // advanced tab, index 2.
            viewConversionFieldsCheckBoxMenuItem.setEnabled(middlePanelTabbedPane.getSelectedIndex() == 2);
            viewRuleFileFieldsCheckBoxMenuItem.setEnabled(middlePanelTabbedPane.getSelectedIndex() == 2);
            showConvertedRecordsMenuItem.setEnabled(middlePanelTabbedPane.getSelectedIndex() == 2);

            // Tab text is transcribed before setCurrentlySelectedMiddleTabbedPanePanel runs, so
            // the stored tab index still holds the previous value at this point.
            if (middlePanelTabbedPane.getSelectedIndex() == 0)
                transcribeBasicMainScreenSettingsIntoTextMode();
            else if (middlePanelTabbedPane.getSelectedIndex() == 1)
                transcribeIntermediateMainScreenSettingsIntoTextMode();
            else if (middlePanelTabbedPane.getSelectedIndex() == 2)
                transcribeAdvancedMainScreenSettingsIntoTextMode();
            // Any tab after the three match-criteria tabs disables the delete and clear items.
            deleteMatchCriteriaMenuItem.setEnabled(middlePanelTabbedPane.getSelectedIndex() <= 2);
            deleteStatisticsMenuItem.setEnabled(middlePanelTabbedPane.getSelectedIndex() <= 2);
            clearMatchCriteriaMenuItem.setEnabled(middlePanelTabbedPane.getSelectedIndex() <= 2);
            setCurrentlySelectedMiddleTabbedPanePanel(middlePanelTabbedPane.getSelectedIndex());
            setColourOfMatchCriteriaTabs();
            setColourOfOtherCriteriaTab();
            mainScreenAction();

            // Conversion combo boxes are refreshed for every column of the newly shown tab, using
            // column numbers from 1. For example, three check boxes give columns 1, 2 and 3. A tab
            // index above 2 refreshes nothing.
            if (middlePanelTabbedPane.getSelectedIndex() == 0) {
                for (int columnCtr = 0; columnCtr < basicMainScreenColumnMatchCheckBoxArrays.length; ++columnCtr) {
                    setConversionComboBoxVisibilityAndToolTips(columnCtr + 1);
                }
            }
            // Index 0 was handled by the separate if above, so only 1 and 2 are tested here.
            if (middlePanelTabbedPane.getSelectedIndex() == 1) {
                for (int columnCtr = 0; columnCtr < intermediateMainScreenColumnMatchCheckBoxArrays.length; ++columnCtr) {
                    setConversionComboBoxVisibilityAndToolTips(columnCtr + 1);
                }
            } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
                for (int columnCtr = 0; columnCtr < advancedMainScreenColumnMatchCheckBoxArrays.length; ++columnCtr) {
                    setConversionComboBoxVisibilityAndToolTips(columnCtr + 1);
                }
            }
        } // end of stateChanged
    } // end of class MiddlePanelTabbedPaneChangeListener

    private final class TestActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            testAction();
        }
    }

    private final class EditTestGUIActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            editTestGUIAction();
        }
    }

    private final class EditTestsActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            editTestsAction();
        }
    }

    private final class ReloadSourceDataActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {
            // The wait cursor covers the reload only because reloadSourceFileAction runs to
            // completion on this thread before the default cursor is restored.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            reloadSourceFileAction(false);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class LoadPreviousMatchCriteriaActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Nothing is loaded unless an up-to-date match criteria file exists. The true argument
            // is passed unchanged to loadPreviousMatchCriteriaAction.
            if (isDoesUpToDateMatchCriteriaFileExist())
                loadPreviousMatchCriteriaAction(true);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class ViewPreviouslyExportedResultsFileActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            viewPreviouslyExportedResultsFileAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class ViewPreviouslyDeletedResultsFileActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            viewPreviouslyDeletedResultsFileAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class EditMatchCriteriaActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            editMatchCriteriaAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class EditStatisticsActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            editStatisticsAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class SaveCurrentMatchCriteriaActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            saveCurrentMatchCriteriaAction();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private final class PrioritiseActiveRuleFilesActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            prioritiseRuleFilesAction();
        }
    }

    private final class ActiveRulesToMatchFunctionsActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            rulesToMatchFunctionsAction();
        }
    }

    private final class MatchAliasesActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            matchAliasesAction();
        }
    }

    private final class ConversionAliasesActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            conversionAliasesAction();
        }
    }

    /**
     * Keeps the frame given at construction and passes it to every duplicate search.
     */
    private final class FindDuplicateRecordsActionListener implements ActionListener {
        private final FindDuplicatesJFrame parentFrame;

        public FindDuplicateRecordsActionListener(FindDuplicatesJFrame parentFrame) {
            this.parentFrame = parentFrame;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            findDuplicateRecordsAction(parentFrame);
        }
    }

    private final class NewActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            newAction();
        }
    }

    private final class ExitActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            disposeRoutine();
        }
    }

    /**
     * When one column's control gains focus, this selects that column in the preview table and
     * refreshes the conversion combo visibility and tooltips for it. columnNumber is the field
     * index plus one, as passed by the panel builder.
     */
    private final class MainScreenFocusListener implements FocusListener {
        private final int columnNumber;

        public MainScreenFocusListener(final int columnNumber) {
            super();
            this.columnNumber = columnNumber;
        }

        @Override
        public void focusGained(final FocusEvent focusEvent) {
            // Focus gains have no effect while isFocusGainedOperational is false.
            if (isFocusGainedOperational) {
                selectTableColumn(columnNumber);
                setConversionComboBoxVisibilityAndToolTips(columnNumber);
                repaint();
            }
        }

        /**
         * Losing focus needs no action.
         */
        @Override
        public void focusLost(final FocusEvent focusEvent) {
        }
    }

	
	/**
	 * Reference to basic tab main screen matching function arrays.
	 */
	public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox;

    //Basic Main Screen Merge Function Combo Box Arrays
    private FindDuplicatesComboBox[] basicMainScreenMergeFunctionComboBoxArrays;

    public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox; // Main screen - Intermediate case

    public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays; // Main screen - Intermediate case
    private FindDuplicatesComboBox[] intermediateMainScreenMergeFunctionComboBoxArrays = null;

    /**
     * Validates the typed text of one of the five advanced conversion combos for a column on every
     * key release and colours the editor to show the result.
     */
    private final class MainScreenAdvancedConversionAliasFunctionComboBoxKeyListener extends KeyAdapter
    {
        private final int columnNumber;

        private int index;

        public MainScreenAdvancedConversionAliasFunctionComboBoxKeyListener(int columnNumber, int index)
        {
            this.columnNumber = columnNumber;

            this.index = index;
        }

        @Override
        public void keyReleased(KeyEvent keyEvent)
        {
            String conversionFunctionOrAlias = "";

            FindDuplicatesEditableComboBox editableComboBox = null;

            // Index picks one of the five advanced conversion combo arrays and must be 1 to 5. Any
            // other value leaves the combo null and the text empty.
            if(index == 1)
            {
                conversionFunctionOrAlias = advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnNumber - 1].getEditor().getItem().toString();

                editableComboBox = advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnNumber - 1];
            }
            else
            if(index == 2)
            {
                conversionFunctionOrAlias = advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnNumber - 1].getEditor().getItem().toString();

                editableComboBox = advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnNumber - 1];
            }
            else
            if(index == 3)
            {
                conversionFunctionOrAlias = advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnNumber - 1].getEditor().getItem().toString();

                editableComboBox = advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnNumber - 1];
            }
            else
            if(index == 4)
            {
                conversionFunctionOrAlias = advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnNumber - 1].getEditor().getItem().toString();

                editableComboBox = advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnNumber - 1];
            }
            else
            if(index == 5)
            {
                conversionFunctionOrAlias = advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnNumber - 1].getEditor().getItem().toString();

                editableComboBox = advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnNumber - 1];
            }

            // A case-sensitive "ALIAS_" prefix means the text is checked only as a conversion
            // alias: red if unknown, darker cyan if known. Any other text is checked as a function
            // call: red if its arguments are wrong, dark green if correct.
            if(conversionFunctionOrAlias.startsWith("ALIAS_"))
            {
                if(!ColumnConversionFunctionsForFindDuplicateRecords.isConversionAlias(FindDuplicatesUI.this, conversionFunctionOrAlias))
                {
                    editableComboBox.getEditor().getEditorComponent().setForeground(Color.red);
                }
                else
                {
                    editableComboBox.getEditor().getEditorComponent().setForeground(Color.cyan.darker());
                }
            }
            else
            if(!ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, conversionFunctionOrAlias, true))
            {
                editableComboBox.getEditor().getEditorComponent().setForeground(Color.red);
            }
            else
            {
                editableComboBox.getEditor().getEditorComponent().setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            }

            // After colouring, the edited column is selected and its conversion combos' visibility
            // and tool tips are refreshed before the repaint.
            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Same colour rules as the advanced conversion listener, but for the single intermediate
     * conversion combo of the column.
     */
    private final class MainScreenIntermediateConversionAliasFunctionComboBoxKeyListener extends KeyAdapter
    {
        private final int columnNumber;

        public MainScreenIntermediateConversionAliasFunctionComboBoxKeyListener(int columnNumber)
        {
            this.columnNumber = columnNumber;
        }

        @Override
        public void keyReleased(KeyEvent keyEvent)
        {
            String conversionFunctionOrAlias = "";

            conversionFunctionOrAlias = intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnNumber - 1].getEditor().getItem().toString();

            // Alias names are checked only for existence; function text is checked for argument
            // count and type.
            if(conversionFunctionOrAlias.startsWith("ALIAS_"))
            {
                if(!ColumnConversionFunctionsForFindDuplicateRecords.isConversionAlias(FindDuplicatesUI.this, conversionFunctionOrAlias))
                {
                    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.red);
                }
                else
                {
                    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.cyan.darker());
                }
            }
            else
            if(!ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, conversionFunctionOrAlias, true))
            {
                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.red);
            }
            else
            {
                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnNumber - 1].getEditor().getEditorComponent().setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            }

            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Colours the advanced matching combo by the matching function and alias rules, which are
     * separate from the conversion ones.
     */
    private final class MainScreenAdvancedMatchingAliasFunctionComboBoxKeyListener extends KeyAdapter
    {
        private final int columnNumber;

        public MainScreenAdvancedMatchingAliasFunctionComboBoxKeyListener(int columnNumber)
        {
            this.columnNumber = columnNumber;
        }

        @Override
        public void keyReleased(KeyEvent keyEvent)
        {
            String matchingFunctionOrAlias = advancedMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getItem().toString();

            // Red marks an unknown alias, darker cyan a known alias, and dark green a matching
            // function whose arguments check out.
            if(matchingFunctionOrAlias.startsWith("ALIAS_"))
            {
                if(!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias))
                {
                    advancedMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.red);
                }
                else
                {
                    advancedMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.cyan.darker());
                }
            }
            else
            if(!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true))
            {
                advancedMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.red);
            }
            else
            {
                advancedMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            }

            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Same matching rules as the advanced listener, applied to the intermediate matching combo.
     */
    private final class MainScreenIntermediateMatchingAliasFunctionComboBoxKeyListener extends KeyAdapter
    {
        private final int columnNumber;

        public MainScreenIntermediateMatchingAliasFunctionComboBoxKeyListener(int columnNumber)
        {
            this.columnNumber = columnNumber;
        }

        @Override
        public void keyReleased(KeyEvent keyEvent)
        {
            String matchingFunctionOrAlias = intermediateMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getItem().toString();

            if(matchingFunctionOrAlias.startsWith("ALIAS_"))
            {
                if(!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias))
                {
                    intermediateMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.red);
                }
                else
                {
                    intermediateMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.cyan.darker());
                }
            }
            else
            if(!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true))
            {
                intermediateMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.red);
            }
            else
            {
                intermediateMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            }

            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Same matching rules again, applied to the basic matching combo of the column.
     */
    private final class MainScreenBasicMatchingAliasFunctionComboBoxKeyListener extends KeyAdapter
    {
        private final int columnNumber;

        public MainScreenBasicMatchingAliasFunctionComboBoxKeyListener(int columnNumber)
        {
            this.columnNumber = columnNumber;
        }

        @Override
        public void keyReleased(KeyEvent keyEvent)
        {
            String matchingFunctionOrAlias = basicMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getItem().toString();

            if(matchingFunctionOrAlias.startsWith("ALIAS_"))
            {
                if(!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias))
                {
                    basicMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.red);
                }
                else
                {
                    basicMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.cyan.darker());
                }
            }
            else
            if(!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true))
            {
                basicMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(Color.red);
            }
            else
            {
                basicMainScreenMatchingFunctionEditableComboBox[columnNumber - 1].getEditor().getEditorComponent().setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
            }

            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Shared by the conversion combos. When a function is picked from the list, its placeholder
     * arguments are replaced with example values, and the result is checked.
     */
    private final class MainScreenConversionAliasFunctionComboBoxItemListener implements ItemListener
    {
        private final int columnNumber;

        public MainScreenConversionAliasFunctionComboBoxItemListener(int columnNumber)
        {
            this.columnNumber = columnNumber;
        }

        @Override
        public void itemStateChanged(ItemEvent itemEvent)
        {
            // When isFireComboBoxEvents is false, selection changes skip the placeholder rewrite,
            // the validation and the column selection entirely.
            if(!isFireComboBoxEvents) return;

            // Replace the argument placeholders of the chosen function with example values
            if(((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null)
            {
                String selectedText = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();

                // Only the first matching placeholder pattern in this chain is rewritten, and the
                // tests need a character before the pattern, so text that starts with it is left
                // alone. The ",..." marker is stripped first so a variadic entry reaches the
                // checks below in its short form. For example, "F(N,...)" becomes "F(N)", then
                // "(N)" turns it into "F(1)".
                if(selectedText.indexOf(",...") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, ",...", "");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);

                    selectedText = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString(); // Need to re-call this as we just replaced the entry with the replaced item
                }

                // "(S,C" must be tested before ",C)". Otherwise "X(S,C)" would become "X(S,1)"
                // instead of "X(ABC,D)". "(N1,N2" and "(C1,C2" likewise come before the
                // single-letter forms that share their opening.
                if(selectedText.indexOf("(S,C") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(S,C", "(ABC,D");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf("(N1,N2") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(N1,N2", "(1,2");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf("(N)") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(N)", "(1)");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf("(N,") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(N,", "(1,");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf(",N)") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, ",N)", ",1)");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf("(C1,C2") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(C1,C2", "(A,B");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf("(C)") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(C)", "(1)");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf("(C,") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(C,", "(1,");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf(",C)") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, ",C)", ",1)");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf("(D)") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(D)", "(1.00)");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
                else
                if(selectedText.indexOf("(F)") > 0)
                {
                    String replacedText = BossCatStrings.replace(selectedText, "(F)", "(PersonNames_English.txt)");

                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(replacedText);
                }
            }

            // Runs on the rewritten text. As in the key listeners, text starting with ALIAS_ is
            // checked only as a conversion alias; any other text is checked as a function call,
            // passing false where the key listeners pass true, so an unknown function is reported.
            // Only red is ever set here, so a valid choice keeps whatever foreground the editor
            // already had.
            if(((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null)
            {
                String conversionFunctionOrAlias = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();

                if(conversionFunctionOrAlias.startsWith("ALIAS_"))
                {
                    if(!ColumnConversionFunctionsForFindDuplicateRecords.isConversionAlias(FindDuplicatesUI.this, conversionFunctionOrAlias))
                    {
                        ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                    }
                }
                else
                if(!ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, conversionFunctionOrAlias, false))
                {
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                }
            }

            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Only match check box events change enabled state and visibility. Other boxes just select the
     * column and refresh.
     */
    private final class BasicMainScreenCheckBoxItemListener implements ItemListener
    {
        private final int columnNumber;

        private final boolean isMatchCheckBox;

        public BasicMainScreenCheckBoxItemListener(int columnNumber, boolean isMatchCheckBox)
        {
            this.columnNumber = columnNumber;

            this.isMatchCheckBox = isMatchCheckBox;
        }

        @Override
        public void itemStateChanged(ItemEvent itemEvent)
        {
            if(isMatchCheckBox)
            {
                // columnMinus1 indexes the widget arrays; columnMinus1 + 1 is the 1-based column
                // number.
                int columnMinus1 = columnNumber - 1;

                // The matching function can only be edited while the column is ticked for
                // matching.
                basicMainScreenMatchingFunctionEditableComboBox[columnMinus1].setEnabled(basicMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());

                // The merge combo is shown only when four things hold: the column is ticked for
                // matching, merge records is ticked, the column type is supported, and the DBMS
                // check passes. Both of the last two take the 1-based column number, not the array
                // index.
                basicMainScreenMergeFunctionComboBoxArrays[columnMinus1].setVisible(basicMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected() && otherCriteriaMergeRecordsCheckBox.isSelected() && (isUnSupportedColumnTypes[columnMinus1 + 1] == false) && isPassSpecificDBMSChecks(columnMinus1 + 1));
            }

            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Like the basic listener, but ticking or unticking also enables or disables the intermediate
     * conversion combo.
     */
    private final class IntermediateMainScreenCheckBoxItemListener implements ItemListener
    {
        private final int columnNumber;

        private final boolean isMatchCheckBox;

        public IntermediateMainScreenCheckBoxItemListener(int columnNumber, boolean isMatchCheckBox)
        {
            this.columnNumber = columnNumber;

            this.isMatchCheckBox = isMatchCheckBox;
        }

        @Override
        public void itemStateChanged(ItemEvent itemEvent)
        {
            if(isMatchCheckBox)
            {
                int columnMinus1 = columnNumber - 1;

                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setEnabled(intermediateMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                intermediateMainScreenMatchingFunctionEditableComboBox[columnMinus1].setEnabled(intermediateMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());

                // Same four visibility conditions as on the basic screen.
                intermediateMainScreenMergeFunctionComboBoxArrays[columnMinus1].setVisible(intermediateMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected() && otherCriteriaMergeRecordsCheckBox.isSelected() && (isUnSupportedColumnTypes[columnMinus1 + 1] == false) && isPassSpecificDBMSChecks(columnMinus1 + 1));
            }

            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Shared by the match checkboxes and other advanced-screen checkboxes. Only match checkboxes
     * change which conversion, matching, rule file and merge controls are enabled.
     */
    private final class AdvancedMainScreenCheckBoxItemListener implements ItemListener {
        //~ Instance fields ....................................................................................................................

        private final int columnNumber;
        private final boolean isMatchCheckBox;

        //~ Constructors .......................................................................................................................

        public AdvancedMainScreenCheckBoxItemListener(int columnNumber, boolean isMatchCheckBox) {
            this.columnNumber = columnNumber;
            this.isMatchCheckBox = isMatchCheckBox;
        }

        //~ Methods ............................................................................................................................

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            if (isMatchCheckBox) {
                // columnNumber is 1-based. Column 1 uses array slot 0.
                final int columnMinus1 = columnNumber - 1;
                advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected());
                // The rule file box needs the match box ticked, a supported column type and the
                // DBMS check to pass. The last two are looked up by the 1-based number.
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].setEnabled((advancedMainScreenColumnMatchCheckBoxArrays[columnMinus1].isSelected())
                        && (!isUnSupportedColumnTypes[(columnMinus1 + 1)]) && (isPassSpecificDBMSChecks(columnMinus1 + 1)));
                // Visibility follows the merge-records checkbox, not this column's match checkbox.
                // Enabled state depends only on column type and DBMS, so a merge box can be
                // enabled while its column is unmatched.
                advancedMainScreenMergeFunctionComboBoxArrays[columnMinus1].setVisible(otherCriteriaMergeRecordsCheckBox.isSelected());
                advancedMainScreenMergeFunctionComboBoxArrays[columnMinus1].setEnabled((!isUnSupportedColumnTypes[(columnMinus1 + 1)]) && (isPassSpecificDBMSChecks(columnMinus1 + 1)));
            }
            // Runs for every checkbox, matched or not, so the table selection and conversion
            // tooltips stay in step.
            selectTableColumn(columnNumber);
            setConversionComboBoxVisibilityAndToolTips(columnNumber);
            repaint();
        }
    }

    /**
     * Basic-screen twin of IntermediateMainScreenComboBoxItemListener. The two hold the same
     * logic, so a change to one must be made in the other.
     */
    private final class BasicMainScreenComboBoxItemListener implements ItemListener {
        //~ Instance fields ....................................................................................................................

        private final int columnNumber;

        //~ Constructors .......................................................................................................................

        public BasicMainScreenComboBoxItemListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        //~ Methods ............................................................................................................................

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            final int columnMinus1 = columnNumber - 1;

            // Tooltips are refreshed from the editor text. The merge box is assumed to have a
            // selected item here.
            if (basicMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem() != null) {
                basicMainScreenMatchingFunctionEditableComboBox[columnMinus1].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(FindDuplicatesUI.this,
                        basicMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem().toString()));
                basicMainScreenMergeFunctionComboBoxArrays[columnMinus1].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(basicMainScreenMergeFunctionComboBoxArrays[columnMinus1].getSelectedItem().toString()));
            }

            // Replaces a template's placeholders with sample arguments. In an editable JComboBox,
            // setSelectedItem fires this listener again for the new text, so each pass expands one
            // placeholder pattern until none is left.
            if (((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null) {
                String s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();

                if ((s.startsWith("DATE_")) && (s.endsWith("(S)"))) {
                    final String t = BossCatStrings.replace(s, "(S)", "yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.equals("DATE_WITHIN_N_UNITS_OF_MATCH(N,S1,S2)")) {
                    final String t = BossCatStrings.replace(s, "N,S1,S2", "1,YEAR,yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N1,N2") > 0) {
                    final String t = BossCatStrings.replace(s, "(N1,N2", "(1,2");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N)") > 0) {
                    final String t = BossCatStrings.replace(s, "(N)", "(1)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N,") > 0) {
                    final String t = BossCatStrings.replace(s, "(N,", "(1,");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf(",N)") > 0) {
                    final String t = BossCatStrings.replace(s, ",N)", ",1)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(D)") > 0) {
                    final String t = BossCatStrings.replace(s, "(D)", "(1.00)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(F)") > 0) {
                    final String t = BossCatStrings.replace(s, "(F)", "(PersonNames_English.txt)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("MATCH1[],MATCH2[],...") > 0) {
                    String t = "";
                    if (s.startsWith("ANY_THREE_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (s.startsWith("ANY_FOUR_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (s.startsWith("ANY_FIVE_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    }
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                }
                // Read again because a branch above may have replaced the selection.
                s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                // Drops a trailing ",..." left by any template. Example: "F(N,...)" becomes
                // "F(1,...)" above, then "F(1)" here.
                if (s.indexOf(",...") > 0) {
                    final String t = BossCatStrings.replace(s, ",...", "");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                    s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                }
            }

            // Text starting with ALIAS_ must name a known alias. Any other text must pass the
            // argument count and type check. A failure turns the editor text red, and nothing in
            // this listener turns it back.
            if (((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null) {
                final String matchingFunctionOrAlias = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                if (matchingFunctionOrAlias.startsWith("ALIAS_")) {
                    if (!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias)) {
                        ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                    }
                } else if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true)) {
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                }
            }

            // Runs even when nothing was selected, so the table and conversion boxes still
            // refresh.
            selectTableColumn(columnNumber);
            setConversionComboBoxVisibilityAndToolTips(columnNumber);
            repaint();
        }
    }

    /**
     * Intermediate-screen twin of BasicMainScreenComboBoxItemListener. Keep both in step.
     */
    private final class IntermediateMainScreenComboBoxItemListener implements ItemListener {
        //~ Instance fields ....................................................................................................................

        private final int columnNumber;

        //~ Constructors .......................................................................................................................

        public IntermediateMainScreenComboBoxItemListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        //~ Methods ............................................................................................................................

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            final int columnMinus1 = columnNumber - 1;

            if (intermediateMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem() != null) {
                intermediateMainScreenMatchingFunctionEditableComboBox[columnMinus1].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(FindDuplicatesUI.this,
                        intermediateMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem().toString()));
                intermediateMainScreenMergeFunctionComboBoxArrays[columnMinus1].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(intermediateMainScreenMergeFunctionComboBoxArrays[columnMinus1].getSelectedItem().toString()));
            }

            if (((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null) {
                String s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();

                if ((s.startsWith("DATE_")) && (s.endsWith("(S)"))) {
                    final String t = BossCatStrings.replace(s, "(S)", "yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.equals("DATE_WITHIN_N_UNITS_OF_MATCH(N,S1,S2)")) {
                    final String t = BossCatStrings.replace(s, "N,S1,S2", "1,YEAR,yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N1,N2") > 0) {
                    final String t = BossCatStrings.replace(s, "(N1,N2", "(1,2");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N)") > 0) {
                    final String t = BossCatStrings.replace(s, "(N)", "(1)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(N,") > 0) {
                    final String t = BossCatStrings.replace(s, "(N,", "(1,");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf(",N)") > 0) {
                    final String t = BossCatStrings.replace(s, ",N)", ",1)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(D)") > 0) {
                    final String t = BossCatStrings.replace(s, "(D)", "(1.00)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("(F)") > 0) {
                    final String t = BossCatStrings.replace(s, "(F)", "(PersonNames_English.txt)");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                } else if (s.indexOf("MATCH1[],MATCH2[],...") > 0) {
                    String t = "";
                    if (s.startsWith("ANY_THREE_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (s.startsWith("ANY_FOUR_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (s.startsWith("ANY_FIVE_MATCH(")) {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else {
                        t = BossCatStrings.replace(s, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    }
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                }
                s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                if (s.indexOf(",...") > 0) {
                    final String t = BossCatStrings.replace(s, ",...", "");
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).setSelectedItem(t);
                    s = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                }
            }

            if (((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null) {
                final String matchingFunctionOrAlias = ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString();
                if (matchingFunctionOrAlias.startsWith("ALIAS_")) {
                    if (!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias)) {
                        ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                    }
                } else if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true)) {
                    ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                }
            }

            selectTableColumn(columnNumber);
            setConversionComboBoxVisibilityAndToolTips(columnNumber);
            repaint();
        }
    }

    /**
     * When a rule file is chosen, sets the column's matching function to the one listed for that
     * file in the rules-to-functions file, or to "=()" if it is not listed.
     */
    private final class RuleFileComboBoxItemListener implements ItemListener {
        //~ Instance fields ....................................................................................................................

        private final int columnNumber;

        //~ Constructors .......................................................................................................................

        public RuleFileComboBoxItemListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        //~ Methods ............................................................................................................................

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            // Returns early for the event fired by this listener's own setSelectedItem below.
            if (!isFireRuleFileEvents) {
                return;
            }

            final int columnMinus1 = columnNumber - 1;

            String ruleFileName = advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].getSelectedItem().toString();

            // Keep only the text before the first space and add the .txt extension
            if (ruleFileName.indexOf(" ") >= 0) {
                // Example: "ABC some description" becomes "ABC.txt". Text with no space is used as
                // it is.
                ruleFileName = ruleFileName.substring(0, ruleFileName.indexOf(" ")).trim() + ".txt";

                // The flag is cleared only around setSelectedItem, the one call here that fires an
                // item event back into this listener.
                isFireRuleFileEvents = false;
                // A non-editable JComboBox ignores setSelectedItem for an item not in its list.
                // The box is made editable briefly so the cut-down name can be shown.
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].setEditable(true);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].setSelectedItem(ruleFileName);
                isFireRuleFileEvents = true;
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].getEditor().setItem(ruleFileName);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].setEditable(false);
            }

            // Default used when no line in the mapping file names this rule file.
            advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].setSelectedItem("=()");
            advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().setItem("=()");

            // Each non-comment line holds a rule file name, a space, then its matching function
            final String[] ruleFilesToMatchFunctionsStringArray = BossCatReadFile.readWholeFileIntoStringArray(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULES_TO_MATCHING_FUNCTIONS_FILE);
            for (int j = 0; j < ruleFilesToMatchFunctionsStringArray.length; j++) {
                // Blank lines and lines starting with # are skipped.
                if ((ruleFilesToMatchFunctionsStringArray[j].trim().equals("")) || (ruleFilesToMatchFunctionsStringArray[j].trim().startsWith("#"))) {
                    continue;
                }

                String ruleFile = ruleFilesToMatchFunctionsStringArray[j].trim();
                // Each remaining line must contain a space. Otherwise indexOf gives -1 and
                // substring throws, which aborts the handler. Everything after the first space,
                // trimmed, is the function.
                ruleFile = ruleFile.substring(0, ruleFile.indexOf(" ")).trim();

                String ruleFileMatchFunction = ruleFilesToMatchFunctionsStringArray[j].trim();
                ruleFileMatchFunction = ruleFileMatchFunction.substring(ruleFileMatchFunction.indexOf(" ")).trim();

                // Compares with the editor text, not the selected item, using a case-sensitive
                // exact match against the first word of the line.
                if (advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnMinus1].getEditor().getItem().toString().equals(ruleFile)) {
                    advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].setSelectedItem(ruleFileMatchFunction);
                    advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().setItem(ruleFileMatchFunction);
                    // The first matching line wins. Later lines for the same rule file are never
                    // read.
                    return;
                }
            }
        }
    }

  /**
   * Parsed by transcribeTextSettingsToBasicMainScreen, so it must be set before that runs.
   */
  String columnConversionAndMatchingCriteriaString = null;

    /**
     * One instance is attached to each column's matching function combo box. It fills placeholder
     * arguments with defaults, flags invalid entries in red and syncs the table and tool tips.
     */
    private final class AdvancedMainScreenComboBoxItemListener implements ItemListener {
        private final int columnNumber;

        public AdvancedMainScreenComboBoxItemListener(final int columnNumber) {
            this.columnNumber = columnNumber;
        }

        public void itemStateChanged(final ItemEvent ie) {
            // columnNumber is 1-based, while the per-column component arrays are 0-based. Column 1
            // uses index 0.
            final int columnMinus1 = columnNumber - 1;

            /*
             * Update the tool tips of this column's matching and merge
             * function combo boxes.
             */
            if (advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem() != null) {
                // The merge tool tip is refreshed alongside the matching tool tip for the same
                // column index.
                advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(FindDuplicatesUI.this,
                        advancedMainScreenMatchingFunctionEditableComboBox[columnMinus1].getEditor().getItem().toString()));
                advancedMainScreenMergeFunctionComboBoxArrays[columnMinus1].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(advancedMainScreenMergeFunctionComboBoxArrays[columnMinus1].getSelectedItem().toString()));
            }

            if (((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem() != null) {
                String selectedText = ((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem().toString();

                /*
                 * Fill the placeholder arguments of a newly chosen function
                 * with default values.
                 */
                if ((selectedText.startsWith("DATE_")) && (selectedText.endsWith("(S)"))) {
                    String replacedText = BossCatStrings.replace(selectedText, "(S)", "yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.equals("DATE_WITHIN_N_UNITS_OF_MATCH(N,S1,S2)")) {
                    String replacedText = BossCatStrings.replace(selectedText, "N,S1,S2", "1,YEAR,yyyy.MM.dd");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(N1,N2") > 0) {
                    String replacedText = BossCatStrings.replace(selectedText,"(N1,N2","(1,2");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(N)") > 0) {
                    String replacedText = BossCatStrings.replace(selectedText,"(N)","(1)");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(N,") > 0) {
                    String replacedText = BossCatStrings.replace(selectedText,"(N,","(1,");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf(",N)") > 0) {
                    String replacedText = BossCatStrings.replace(selectedText,",N)",",1)");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(D)") > 0) {
                    // "(D)" is filled as "(1.00)", "(N)" as "(1)", and a leading "(N," or trailing
                    // ",N)" as 1.
                    String replacedText = BossCatStrings.replace(selectedText,"(D)","(1.00)");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("(F)") > 0) {
                    // "(F)" is filled with PersonNames_English.txt as the default file argument.
                    String replacedText = BossCatStrings.replace(selectedText,"(F)","(PersonNames_English.txt)");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                } else if (selectedText.indexOf("MATCH1[],MATCH2[],...") > 0) {
                    // The argument count depends on the function name. ANY_THREE, ANY_FOUR and
                    // ANY_FIVE get 3, 4 and 5 copies of DAMERAU_MATCH[1], and any other name gets
                    // 2. For example, "ANY_THREE_MATCH(MATCH1[],MATCH2[],...)" becomes
                    // "ANY_THREE_MATCH(DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1])".
                    // Because ",..." is replaced as well, the later ",..." step has nothing left
                    // to remove.
                    String replacedText = "";
                    if (selectedText.startsWith("ANY_THREE_MATCH(")) {
                        replacedText = BossCatStrings.replace(selectedText, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (selectedText.startsWith("ANY_FOUR_MATCH(")) {
                        replacedText = BossCatStrings.replace(selectedText, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else if (selectedText.startsWith("ANY_FIVE_MATCH(")) {
                        replacedText = BossCatStrings.replace(selectedText, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    } else {
                        replacedText = BossCatStrings.replace(selectedText, "MATCH1[],MATCH2[],...", "DAMERAU_MATCH[1],DAMERAU_MATCH[1]");
                    }
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                }

                // The selection is read again because one of the branches above may have replaced
                // it through setSelectedItem. If that replacement raises another item event, the
                // new text no longer holds the placeholder, so the filling does not repeat.
                selectedText = ((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem().toString();

                // Drop a trailing ",..." left over from a variable-argument function.
                if ((selectedText.indexOf(",...")) > 0) {
                    String replacedText = BossCatStrings.replace(selectedText, ",...", "");
                    ((FindDuplicatesEditableComboBox) ie.getSource()).setSelectedItem(replacedText);
                    selectedText = ((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem().toString();
                }
            }

            // Show an unknown alias or a malformed function in red.
            if (((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem() != null) {
                final String matchingFunctionOrAlias = ((FindDuplicatesEditableComboBox) ie.getSource()).getSelectedItem().toString();

                // Aliases are checked by name lookup only, and everything else by argument count
                // and type. This listener only sets the editor text to red and never sets it back
                // to another colour.
                if (matchingFunctionOrAlias.startsWith("ALIAS_")) {
                    if (!ColumnMatchingFunctions.isMatchingAlias(FindDuplicatesUI.this, matchingFunctionOrAlias)) {
                        ((FindDuplicatesEditableComboBox) ie.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                    }
                } else if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, matchingFunctionOrAlias, true)) {
                    ((FindDuplicatesEditableComboBox) ie.getSource()).getEditor().getEditorComponent().setForeground(Color.red);
                }
            }
            // These steps run on every item event, even when the selection is null, so the
            // matching table column and the conversion boxes for this column always follow the
            // combo box.
            selectTableColumn(columnNumber);

            setConversionComboBoxVisibilityAndToolTips(columnNumber);

            repaint();
        }
    }

    /**
     * Changing the merge function only moves the table selection to this column and repaints.
     */
    private final class AdvancedMainScreenMergeComboBoxItemListener implements ItemListener {
        private final int columnNumber;

        public AdvancedMainScreenMergeComboBoxItemListener(final int columnNumber) {
            this.columnNumber = columnNumber;
        }

        public void itemStateChanged(final ItemEvent ie) {
            selectTableColumn(columnNumber);
            repaint();
        }
    }

    private final class ResizeTableActionListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            // Each use switches between auto resizing all columns and manual widths.
            if (dataPreviewJTable.getAutoResizeMode() == JTable.AUTO_RESIZE_OFF) {
                dataPreviewJTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            } else {
                /*
                 * When setting back to manual resize, the preferred width of
                 * each column needs to be recalculated.
                */
                dataPreviewJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                // With auto resize off, columns keep whatever widths the auto mode left, so
                // preferred widths are set again here.
                SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
            }
        }
    }

    /**
     * The menu is built again on every popup trigger, so its items reflect whether source record
     * filters exist at that moment.
     */
    private final class SourceRecordFilterJTableMouseListener extends MouseAdapter {
        public void mouseReleased(final MouseEvent me) {
            // X11 reports the popup trigger on the press, not the release, so the right button is
            // accepted here as well.
            if (me.isPopupTrigger() || SwingUtilities.isRightMouseButton(me)) {
                final ClassLoader classLoader = this.getClass().getClassLoader();
                final JPopupMenu popup = new JPopupMenu();
                FindDuplicatesJMenuItem menuItem;
                popup.add(menuItem = new FindDuplicatesJMenuItem("Resize Table"));
                menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ResizeTable16.gif"));
                menuItem.addActionListener(new ResizeTableActionListener());

                popup.add(new FindDuplicatesMenuSeparator());

                // In this menu the filter items appear only when filters already exist. The data
                // preview menu always offers "Edit Source Record Filters".
                if (isSourceRecordFiltersExist()) {
                    popup.add(menuItem = new FindDuplicatesJMenuItem("Filter Source Records"));
                    menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/FilterSourceRecords16.gif"));
                    menuItem.addActionListener(new FilterSourceRecordsActionListener());

                    popup.add(new FindDuplicatesMenuSeparator());

                    popup.add(menuItem = new FindDuplicatesJMenuItem("Remove Source Record Filters"));
                    menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveSourceRecordsFilters16.gif"));
                    menuItem.addActionListener(new RemoveSourceRecordsFiltersActionListener());
                }

                if ((popup == null) || (popup.getComponentCount() < 1)) {
                    return;
                }
                final JComponent component = (JComponent) me.getSource();
                popup.show(component, me.getX(), me.getY());
            }
        }
    }

    private final class DataPreviewMouseListener extends MouseAdapter {
        public void mouseClicked(final MouseEvent me) {
            // Any click in the preview table turns focus gained handling back on.
            isFocusGainedOperational = true;
            /*
             * A single click highlights the selected column in the main
             * screen panel.
            */
            if (me.getClickCount() == 1) {
                final int columnNumber = dataPreviewJTable.getSelectedColumn();
                // getSelectedColumn() returns -1 when nothing is selected. The > 0 test skips that
                // case and also the first preview column, which has no main screen row. Preview
                // column 3 highlights row index 2.
                if (columnNumber > 0) {
                    highlightRowsInMainScreenPanel(columnNumber - 1);
                }
            }
        }

        public void mouseReleased(final MouseEvent me) {
            // X11 reports the popup trigger on the press, not the release, so the right button is
            // accepted here as well.
            if (me.isPopupTrigger() || SwingUtilities.isRightMouseButton(me)) {
                final ClassLoader classLoader = this.getClass().getClassLoader();

                final JPopupMenu popup = new JPopupMenu();

                FindDuplicatesJMenuItem menuItem;
                popup.add(menuItem = new FindDuplicatesJMenuItem("Resize Table"));
                menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

                menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ResizeTable16.gif"));

                menuItem.addActionListener(new ResizeTableActionListener());

                popup.add(new FindDuplicatesMenuSeparator());

                final FindDuplicatesReloadSourceDataJMenuItem reloadSourceDataMenuItem;
                popup.add(reloadSourceDataMenuItem = new FindDuplicatesReloadSourceDataJMenuItem());
                reloadSourceDataMenuItem.addActionListener(new ReloadSourceDataActionListener());

                popup.add(new FindDuplicatesMenuSeparator());

                // This item is always offered so that filters can be created, not only edited.
                popup.add(menuItem = new FindDuplicatesJMenuItem("Edit Source Record Filters"));
                menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/FilterSourceRecords16.gif"));
                menuItem.addActionListener(new FilterSourceRecordsActionListener());

                if (isSourceRecordFiltersExist()) {

                    popup.add(new FindDuplicatesMenuSeparator());
                    popup.add(menuItem = new FindDuplicatesJMenuItem("Remove Source Record Filters"));
                    menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveSourceRecordsFilters16.gif"));
                    menuItem.addActionListener(new RemoveSourceRecordsFiltersActionListener());

                }

                /*
                 * Only offered when the functions are not at their default
                 * values.
                */
                if (isFunctionsNotAtDefaultValues()) {
                    popup.add(new FindDuplicatesMenuSeparator());
                    popup.add(menuItem = new FindDuplicatesJMenuItem("Show Records After Data Conversion"));
                    menuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
                    menuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ShowConvertedRecords16.gif"));
                    menuItem.addActionListener(new ViewConvertedFieldsActionListener());
                }

                /*
                 * Only offered when an external editor has been defined.
                */
                if (!definedExternalEditorName.equals("")) {
                    popup.add(new FindDuplicatesMenuSeparator());

                    // The "selected text" item is only added when some rows or columns are
                    // selected. The whole-table item below is always added.
                    if ((dataPreviewJTable.getSelectedRowCount() > 0) || (dataPreviewJTable.getSelectedColumnCount() > 0)) {
                        final FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
                        final ExternallyEditSelectedTableContentsActionListener keyPressedExternallyEditSelectedPopupTextActionListener =
                                new ExternallyEditSelectedTableContentsActionListener(FindDuplicatesUI.this, dataPreviewJTable);

                        externallyEditSelectedTextMenuItem.addActionListener(keyPressedExternallyEditSelectedPopupTextActionListener);

                        popup.add(externallyEditSelectedTextMenuItem);
                    }

                    popup.add(new FindDuplicatesMenuSeparator());

                    final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
                    final ExternallyEditTableContentsActionListener keyPressedExternallyEditPopupTextActionListener = new ExternallyEditTableContentsActionListener(FindDuplicatesUI.this, dataPreviewJTable);

                    externallyEditTextMenuItem.addActionListener(keyPressedExternallyEditPopupTextActionListener);

                    popup.add(externallyEditTextMenuItem);
                }

                if ((popup == null) || (popup.getComponentCount() < 1)) {
                    return;
                }
                final JComponent component = (JComponent) me.getSource();
                popup.show(component, me.getX(), me.getY());
            }
        }
    }

    private int currentlySelectedMiddleTabbedPanePanel = 0;
    private int columnCount = 0;

	private String[] columnConversionFunctionsStringArray;        // TODO: Do I really need this (pre-built) array? Why not read it from the complete criteria string itself?
    private String[] columnMatchingFunctionsStringArray;
    /**
     * Filled while the field is initialised, before the constructor body runs, and never
     * reassigned.
     */
    private final String[] columnMergingFunctionsStringArray = getColumnMergingFunctions();
	/**
	 * Stays null until a preview builds it, and both preview methods dereference it, so a preview
	 * without filters must run first.
	 */
	private FindDuplicatesPlainJTable sourceRecordFilterJTable = null;

	/**
	 * Starts null. It must be assigned before isPassSpecificDBMSChecks runs while connected to
	 * Ingres, Oracle or PostgreSQL, because those branches read its column names.
	 */
	public FindDuplicatesPlainJTable dataPreviewJTable = null;
    private final JPanel centerPanel;
    public final FindDuplicatesUIFindDuplicatesButton advancedFindDuplicatesButton;

    private int recordsWithErrors;

	// Hold the matching and conversion criteria for each column
	private String[] columnMatchingCriteriaStringArray;
    private String[][] columnConversionCriteriaStringArray;
    private int[] maxWidthsIntArrays;

    private final FindDuplicatesSaveCurrentMatchCriteriaJMenuItem saveCurrentMatchCriteriaMenuItem;
    private final FindDuplicatesLoadPreviousMatchCriteriaJMenuItem loadPreviousMatchCriteriaMenuItem;

    /**
     * Default cap on the number of matching records before processing stops.
     */
    private int stopProcessingAfterNRecordsFound = FindDuplicateRecordsConstants.MAXIMUM_NUMBER_OF_DUPLICATE_RECORDS_TO_FIND_BEFORE_SEARCH_STOPS;

    private boolean isThereAnyConversionsAtAll;
    private boolean[] isConvertColumnBooleanArray;
    private boolean[] isMustMatchColumnBooleanArray;

    private int matchingRecords;
    private boolean isSearchErrorOccurred;

    private final FindDuplicatesJScrollPane dataPreviewScrollPane;
    private final FindDuplicatesJScrollPane sourceRecordFilterScrollPane;
    private final FindDuplicatesJScrollPane advancedMainScreenMatchCriteriaScrollPane;
    private final FindDuplicatesJScrollPane mainScreenOtherCriteriaScrollPane;

	// This is the match criteria panel for the main advanced screen.
	private final JPanel advancedMainScreenMatchCriteriaPanel;
    private final JPanel mainScreenOtherCriteriaPanel;

	// Bold JLabel used for padding.
	private FindDuplicatesBoldJLabel[] advancedMainScreenColumnMatchJLabelLeftArrays;
    private FindDuplicatesBoldJLabel[] advancedMainScreenColumnMatchJLabelRightArrays;

	// Bold JLabel used for writing and updating Alias.
	private FindDuplicatesDarkGreenBoldJLabel[] advancedMainScreenColumnAliasTitleTextLabelArrays;

  private final FindDuplicatesMatchAliasesJMenuItem editMatchAliasesMenuItem;
  private FindDuplicatesEditListFileJMenuItem editListFileMenuItem;
  private FindDuplicatesEditRuleFileJMenuItem editRuleMenuItem;
  private int filePreviewHighlightedColumn;
  private int matchingGroups;
    /**
     * Passed with the values array to the sample SELECT when source record filters exist.
     */
    private String[] sourceFileFilterOperandsStringArray;
  private String[] sourceFileFilterValuesStringArray;

	// Results
	//
	String[] resultsFileFilterOperandsStringArray;
  String[] resultsFileFilterValuesStringArray;
  private final JSplitPane splitPane;
  MatchResultsPanel matchResultsPanel;

  /**
   * Cleared by newAction whenever an earlier results panel is removed.
   */
  ArrayList
    < String[] >
  unFilteredResultsArrayList;

	private TextFileQueryHandler textFileQueryHandler = null;
  public int estimatedTotalRecords = 0;
  private String[][] sourceRecordFilterData;
  private String[] sourceRecordFilterColumnTitles;
  private final JPanel sourceFileFilterAndPreviewPanel;
  FindDuplicatesCheckBox otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox;
  boolean isAtLeastOneSupportedColumnType;

	// preferences read from and written to the application preferences file.
	private String systemPreferencesSourceFile = "";
  private String systemPreferencesDatabaseType = "";
  private String systemPreferencesHostURL = "";
  private String systemPreferencesSchemaName = "";
  private String systemPreferencesUserName = "";
  private String systemPreferencesTableName = "";

  /**
   * Reset by newAction, so the warning can appear once more for the next source.
   */
  private boolean isUnSupportedColumnTypesWarningAlreadyDisplayed =
    false;
  private final FindDuplicatesReloadSourceDataJMenuItem reloadSourceFileMenuItem;
  final FindDuplicatesJMenuItem filterSourceRecordsMenuItem;
  private final FindDuplicatesFileJMenu fileMenu;
  private final FindDuplicatesEditJMenu editMenu;
  private final FindDuplicatesMatchCriteriaJMenu matchCriteriaMenu;
  private final FindDuplicatesStatisticsJMenu statisticsMenu;
  private final FindDuplicatesTestJMenu testMenu;
  private final FindDuplicatesHelpJMenu helpMenu;

	/**
	 * Stays -1 when the data arrives in no known order; otherwise it holds the column index that
	 * the rows come grouped on.
	 */
	private int databaseOrFileOrderByColumn = -1;
    /**
     * An array of date and timestamp formats which, in a database table, correspond to
     * columns that contain dates or timestamps.
     */
    private String[] columnDateAndTimeStampFormats;
  private final FindDuplicatesJCheckBoxMenuItem viewToolTipsCheckBoxMenuItem;
  private final FindDuplicatesViewJMenu viewMenu;
  private final FindDuplicatesEditGeneratedSQLFileJMenuItem editGeneratedSQLFileMenuItem;
  private final FindDuplicatesEditSchemaCenterFileJMenuItem editSchemaCenterFileMenuItem;
  boolean isSourceFilterChanged;
  final FindDuplicatesJMenuItem removeSourceRecordsFiltersMenuItem;
  private final FindDuplicatesViewRelationshipsAsDiagramJMenuItem viewDataModelAsDiagramMenuItem;
	
	
	/** The match criteria center dialog.*/
	MatchCriteriaCenterForFindDuplicateRecordsMain matchCriteriaCenterForFindDuplicateRecordsMain;
  private JPanel dataPreviewTabbedPane;
  private FindDuplicatesJMenuItem callUpMatchCriteriaCenterMenuItem;
  private FindDuplicatesActiveRulesToMatchFunctionsJMenuItem editActiveRulesToMatchFunctionsMenuItem;
  private FindDuplicatesPrioritiseActiveRuleFilesJMenuItem editPrioritiseActiveRuleFilesMenuItem;
  private FindDuplicatesGenerateMatchCriteriaJMenuItem generateMatchCriteriaMenuItem;
  private FindDuplicatesJMenuItem editDefineExternalEditorMenuItem;
  private FindDuplicatesEditMatchCriteriaJMenuItem editMatchCriteriaMenuItem;
  private FindDuplicatesJMenuItem viewPreviouslyExportedResultsFileMenuItem;
  private FindDuplicatesJMenuItem viewPreviouslyDeletedResultsFileMenuItem;

	// Labels for Advance configuration screen
	private FindDuplicatesBoldJLabel advancedRuleFileRuleLabel;
  private FindDuplicatesBoldJLabel advancedRuleFileFileLabel;
  private FindDuplicatesBoldJLabel advancedConversionFileConversionLabel;
  private FindDuplicatesBoldJLabel advancedConversionFileFunctionLabel;
  private FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton advancedSetAllConversionFunctionsToNoneInScreenColumnButton1;
  private FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton advancedSetAllConversionFunctionsToNoneInScreenColumnButton2;
  private FindDuplicatesConversionAliasesJMenuItem editConversionAliasesMenuItem;
  private FindDuplicatesEditStopWordFileJMenuItem editStopWordMenuItem;
  private JPanel basicMainScreenMatchCriteriaPanel;
  private FindDuplicatesJScrollPane basicMainScreenMatchCriteriaScrollPane;
  private JPanel intermediateMainScreenMatchCriteriaPanel;
  private JComponent intermediateMainScreenMatchCriteriaScrollPane;
  public FindDuplicatesUIFindDuplicatesButton basicFindDuplicatesButton;
  public FindDuplicatesUIFindDuplicatesButton intermediateFindDuplicatesButton;
  private FindDuplicatesBoldJLabel[] basicMainScreenColumnMatchJLabelLeftArrays;
  private FindDuplicatesBoldJLabel[] basicMainScreenColumnMatchJLabelRightArrays;
  private FindDuplicatesDarkGreenBoldJLabel[] basicMainScreenColumnAliasTitleTextLabelArrays;
  private FindDuplicatesBoldJLabel basicMainScreenMergeFunctionLabel;
  private FindDuplicatesBoldJLabel basicMainScreenMergeLabel;
  private FindDuplicatesBoldJLabel[] intermediateMainScreenColumnMatchJLabelLeftArrays;
  private FindDuplicatesBoldJLabel[] intermediateMainScreenColumnMatchJLabelRightArrays;
  private FindDuplicatesDarkGreenBoldJLabel[] intermediateMainScreenColumnAliasTitleTextLabelArrays;
  private FindDuplicatesBoldJLabel intermediateMainScreenMergeFunctionLabel;
  private FindDuplicatesBoldJLabel intermediateMainScreenMergeLabel;
  private FindDuplicatesBoldJLabel intermediateConversionFileConversionLabel;
  private FindDuplicatesBoldJLabel intermediateConversionFileFunctionLabel;
  /**
   * Starts at -1, which is outside any array index.
   */
  int previouslySelectedMatchCriteriaIndex = -1;
  

  /*
   * private declare instance variables
   */

  private FindDuplicatesEditActiveRuleFileListJMenuItem editRuleFileActiveListMenuItem;
  private FindDuplicatesJMenuItem callUpStatisticsCenterMenuItem;
  private FindDuplicatesGenerateStatisticsJMenuItem generateStatisticsDataMenuItem;
  public FindDuplicatesEditStatisticsJMenuItem editStatisticsMenuItem;
  private boolean isHasReadStatisticsFile;
  private boolean isStatisticsUpToDate;
  private int bestColumnToHashOnSoFarFromStats;
  private boolean isAnyExactMatches = false;

	// The generate match criteria button object.
	private FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton advancedGenerateMatchCriteriaDuplicateRecordsTabButton;
  public String sourceDefinitionFileName;

  public static void main(String[] args) {
    new SplashScreen("FindDuplicateRecords", "2.02", "FindDuplicateRe", FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SUPPORTED_DATABASE_FORMATS_FILE);
    new FindDuplicatesUI(false);
  }

  // Shows or hides the chained conversion combo boxes of one column; each further box only shows when the one before it holds a function
  public void setConversionComboBoxVisibilityAndToolTips(int columnNumber) {
    // columnNumber is 1-based, so column 1 reads index 0. Passing 0 gives index -1 and throws
    // ArrayIndexOutOfBoundsException. Every array read below must hold at least columnNumber
    // entries, including the intermediate one.
    int columnMinus1 = columnNumber - 1;
    boolean isConversionFieldsSelected = viewConversionFieldsCheckBoxMenuItem.isSelected();
    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setVisible(isConversionFieldsSelected);
    // getSelectedItem() must not be null here, since a box with no selection makes toString()
    // throw a NullPointerException. The same holds for every tooltip call further down.
    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].getSelectedItem().toString()));
    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setVisible(isConversionFieldsSelected);
    // Visibility is taken from the editor's text, not the selected item, so text typed but not yet
    // committed already decides whether the next box shows. Both "NONE()" and an empty editor
    // count as no function. Each test looks only at the previous box's text, not at whether that
    // box is itself visible. With the menu item cleared, boxes 2 to 5 are hidden whatever they
    // hold.
    advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].setVisible(!advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].getEditor().getItem().toString().equals("NONE()") && !advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].getEditor().getItem().toString().equals("") && isConversionFieldsSelected);
    advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].setVisible(!advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].getEditor().getItem().toString().equals("NONE()") && !advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].getEditor().getItem().toString().equals("") && isConversionFieldsSelected);
    advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].setVisible(!advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].getEditor().getItem().toString().equals("NONE()") &&  !advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].getEditor().getItem().toString().equals("") && isConversionFieldsSelected);
    advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].setVisible(!advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].getEditor().getItem().toString().equals("NONE()") &&  !advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].getEditor().getItem().toString().equals("") && isConversionFieldsSelected);
    // Tooltips are set only after all visibility above is decided, because the nested checks below
    // read isVisible(). Box 1 is always refreshed, shown or not. A hidden later box keeps whatever
    // tooltip it had before.
    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[columnMinus1].getSelectedItem().toString()));
    // The nesting stops at the first hidden box. For example, while box 3 is hidden, box 4's
    // tooltip is not refreshed even if box 4 itself is visible.
    if (advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].isVisible()) {
      advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[columnMinus1].getSelectedItem().toString()));
      if (advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].isVisible()) {
        advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[columnMinus1].getSelectedItem().toString()));
        if (advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].isVisible()) {
          advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[columnMinus1].getSelectedItem().toString()));
          if (advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].isVisible()) {
            advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[columnMinus1].getSelectedItem().toString()));
          }
        }
      }
    }
  }

  /**
   * Shows or hides every advanced rule file combo box and the two rule file header labels to match
   * the view menu check box.
   */
  public void setRuleFileFieldsVisible() {
    // The null test lets this run before the advanced rule file boxes exist. In that case, and
    // when the array is empty, the two labels keep their current state, since they are only set
    // inside the loop. Setting them once per box repeats the same value.
    for (int i = 0; advancedMainScreenMatchingRuleFilesEditableComboBoxes != null && i < advancedMainScreenMatchingRuleFilesEditableComboBoxes.length; i++) {
      advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setVisible(viewRuleFileFieldsCheckBoxMenuItem.isSelected());
      advancedRuleFileRuleLabel.setVisible(viewRuleFileFieldsCheckBoxMenuItem.isSelected());
      advancedRuleFileFileLabel.setVisible(viewRuleFileFieldsCheckBoxMenuItem.isSelected());
    }
  }

  /**
   * Reapplies the conversion view setting to every column, then to the intermediate and advanced
   * headers and the two advanced set-all buttons.
   */
  public void setConversionFieldsVisible() {
    boolean isConversionFieldsSelected = viewConversionFieldsCheckBoxMenuItem.isSelected();
    // Passes i + 1 because the called method takes a 1-based column number. A null first array
    // skips every column, so this is harmless before the advanced screen exists.
    for (int i = 0; advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays != null && i < advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++) {
      setConversionComboBoxVisibilityAndToolTips(i + 1);
    }
    // The conversion label is null until its screen is built. The function label is assumed to
    // exist whenever the conversion label does, so the two must be created together.
    if (intermediateConversionFileConversionLabel != null) {
      intermediateConversionFileConversionLabel.setVisible(isConversionFieldsSelected);
      intermediateConversionFileFunctionLabel.setVisible(isConversionFieldsSelected);
    }
    // Only the conversion label is tested. The function label and both set-all buttons are assumed
    // to exist whenever it does, so all four must be created together.
    if (advancedConversionFileConversionLabel != null) {
      advancedConversionFileConversionLabel.setVisible(isConversionFieldsSelected);
      advancedConversionFileFunctionLabel.setVisible(isConversionFieldsSelected);
      advancedSetAllConversionFunctionsToNoneInScreenColumnButton1.setVisible(isConversionFieldsSelected);
      advancedSetAllConversionFunctionsToNoneInScreenColumnButton2.setVisible(isConversionFieldsSelected);
    }
  }

    /**
     * Resets the selected tab's widgets, then offers to delete the criteria file. Declining the
     * file prompt leaves the widgets reset but skips the menu refresh.
     */
    void deleteMatchCriteriaAction() {
        // A blank criteria string means there is nothing to lose, so no confirmation is asked. The
        // string must not be null here.
        if (!columnConversionAndMatchingCriteriaString.trim().equals("")) {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                    "Do you wish to delete the current match criteria ?", "Delete Current Match Criteria ?",
                    JOptionPane.YES_NO_OPTION
            );
            if (optionChosen != JOptionPane.YES_OPTION) {
                return;
            }
        }

        if (middlePanelTabbedPane.getSelectedIndex() == 0) {
            initialiseMainBasicMatchingComponents();
            transcribeBasicMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
            initialiseMainIntermediateMatchingComponents();
            transcribeIntermediateMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            initialiseMainAdvancedMatchingComponents();
            transcribeAdvancedMainScreenSettingsIntoTextMode();
        }

        selectInitialTableColumn();

        final String matchCriteriaFileName = formFindDuplicateRecordsMatchCriteriaFileName(hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL), TableHashMapFunctions.getLocalSchemaName(this), tableName, getFileName());
        final File matchCriteriaFile = new File(matchCriteriaFileName);

        // Without an existing, readable and writable file, no prompt is shown and deletion is
        // tried directly. File.delete returns false for a missing file, so the not-deleted message
        // appears.
        if (matchCriteriaFile.exists() && matchCriteriaFile.canRead() && matchCriteriaFile.canWrite()) {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                    "Do you wish to delete the Match Criteria file from disk ?",
                    "Delete Current Match Criteria File ?", JOptionPane.YES_NO_OPTION
            );
            if (optionChosen != JOptionPane.YES_OPTION) {
                return;
            }
        }

        if (matchCriteriaFile.delete()) {
            MessageLogger.showTimedMessage(this, "Match Criteria file deleted.\n\n", "Match Criteria File Deleted");
        } else {
            MessageLogger.showTimedMessage(this, "Match Criteria file could not be deleted.\n\n", "Match Criteria File Not Deleted");
        }

        loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());

        editMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
        // Indexes above 2 are tabs other than the three match screens, and the delete item stays
        // disabled there.
        deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    }

    /**
     * A missing or unwritable file is reported and the method returns before any prompt.
     */
    void deleteStatisticsAction() {
        final String statisticsFileName = formFindDuplicateRecordsStatisticsFileName(hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL), TableHashMapFunctions.getLocalSchemaName(this), tableName, getFileName());
        final File statisticsFile = new File(statisticsFileName);
        if (!statisticsFile.exists()) {
            MessageLogger.showTimedMessage(this, "Statistics file not present.\n\n", "Statistics File Not Present");
            return;
        }
        if (!statisticsFile.canWrite()) {
            MessageLogger.showTimedMessage(this, "Statistics file cannot be deleted.\n\n", "Statistics File Cannot Be Deleted");
            return;
        }

        // Only a readable file gets the confirmation prompt.
        if (statisticsFile.exists() && statisticsFile.canRead() && statisticsFile.canWrite()) {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                    "Do you wish to delete the statistics file from disk ?",
                    "Delete Current Statistics File ?", JOptionPane.YES_NO_OPTION
            );
            if (optionChosen != JOptionPane.YES_OPTION) {
                return;
            }
        }

        if (statisticsFile.delete()) {
            MessageLogger.showTimedMessage(this, "Statistics file deleted.\n\n", "Statistics File Deleted");
        } else {
            MessageLogger.showTimedMessage(this, "Statistics file could not be deleted.\n\n", "Statistics File Not Deleted");
        }

        editStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist());
        deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    }

    /**
     * Same reset as deleteMatchCriteriaAction, but the criteria file on disk is left alone.
     */
    void clearMatchCriteriaAction() {
        if (!columnConversionAndMatchingCriteriaString.trim().equals("")) {
            final int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                    "Do you wish to clear the current match criteria ?", "Clear Current Match Criteria ?",
                    JOptionPane.YES_NO_OPTION
            );
            if (optionChosen != JOptionPane.YES_OPTION) {
                return;
            }
        }

        if (middlePanelTabbedPane.getSelectedIndex() == 0) {
            initialiseMainBasicMatchingComponents();
            transcribeBasicMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
            initialiseMainIntermediateMatchingComponents();
            transcribeIntermediateMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            initialiseMainAdvancedMatchingComponents();
            transcribeAdvancedMainScreenSettingsIntoTextMode();
        }

        selectInitialTableColumn();
    }

    /**
     * The loop runs over the matching function boxes but also indexes the check box and merge
     * arrays, so all three must be the same length. The matching value is written to both the
     * selection and the editor so the editable text shows "=()".
     */
    private void initialiseMainBasicMatchingComponents() {
        for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
            basicMainScreenColumnMatchCheckBoxArrays[i].setSelected(true);

            isFireComboBoxEvents = false;
            basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
            basicMainScreenMergeFunctionComboBoxArrays[i].setSelectedItem("MASTER()");
            isFireComboBoxEvents = true;
        }
    }

    /**
     * Only the alias box is set with isFireComboBoxEvents false. The matching and merge boxes are
     * set while it is true.
     */
    private void initialiseMainIntermediateMatchingComponents() {
        for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setSelected(true);

            isFireComboBoxEvents = false;
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
            isFireComboBoxEvents = true;
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
            intermediateMainScreenMergeFunctionComboBoxArrays[i].setSelectedItem("MASTER()");
        }
    }

    /**
     * Resets every advanced-tab column to checked, all five aliases "NONE()", rule file "STRING",
     * matching "=()" and merge "MASTER()". All of these arrays must be the same length.
     */
    private void initialiseMainAdvancedMatchingComponents() {
        for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
            advancedMainScreenColumnMatchCheckBoxArrays[i].setSelected(true);
            isFireComboBoxEvents = false;
            advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
            advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].setSelectedItem("NONE()");
            advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].setSelectedItem("NONE()");
            advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].setSelectedItem("NONE()");
            advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].setSelectedItem("NONE()");

            isFireComboBoxEvents = true;

            isFireRuleFileEvents = false;

            // A non-editable JComboBox ignores setSelectedItem for a value that is not in its
            // list. The box is therefore made editable just for the assignment and locked again
            // afterwards. The same pattern is used wherever rule file boxes are set.
            advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(true);

            advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setSelectedItem("STRING");
            advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getEditor().setItem("STRING");
            advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(false);

            isFireRuleFileEvents = true;

            advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem("=()");
            advancedMainScreenMergeFunctionComboBoxArrays[i].setSelectedItem("MASTER()");
        }
    }

    void generateStatisticsAction() {
        StatisticsFunctionsForFindDuplicateRecords.generateStatisticsDataAction(this, -1);
    }

    /**
     * On the basic tab a column counts only if it is checked and its typed matching function is
     * neither ALIAS_BASIC_MODE_DONT_MATCH() nor ALWAYS_MATCH(). On the other tabs any checked
     * column is enough.
     */
    void generateMatchCriteriaButtonAction() {
        boolean isAtLeastOneMatchSelected = false;
        if (middlePanelTabbedPane.getSelectedIndex() == 0) {
            for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
                // The editor text is read rather than the selected item, so a typed but
                // uncommitted value is what gets checked.
                if (basicMainScreenColumnMatchCheckBoxArrays[i].isSelected() &&
                        !basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("ALIAS_BASIC_MODE_DONT_MATCH()") &&
                        !basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("ALWAYS_MATCH()")) {
                    isAtLeastOneMatchSelected = true;
                    break;
                }
            }
        } else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
            for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
                if (intermediateMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
                    isAtLeastOneMatchSelected = true;
                    break;
                }
            }
        } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
                if (advancedMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
                    isAtLeastOneMatchSelected = true;
                    break;
                }
            }
        }
        if (!isAtLeastOneMatchSelected) {
            LoggingFunctions.showMessage(this, "At least one column must be selected for matching.", "Generate Match Criteria Action Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        GenerateMatchCriteriaFunctionsForFindDuplicateRecords.generateMatchCriteriaAction(this, -1);
        // Only the advanced tab has rule file boxes, so only that tab refreshes them from the
        // newly generated options file.
        if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            repopulateRuleFileFieldsFromMatchCriteriaOptionsFile();
        }
        repaint();
    }

    /**
     * Rebuilds each advanced-tab rule file list from the match criteria options file and keeps the
     * value each list showed before. If the file is missing or unreadable, nothing changes, but
     * isFireRuleFileEvents is still set back to true at the end.
     */
    private void repopulateRuleFileFieldsFromMatchCriteriaOptionsFile() {
        isFireRuleFileEvents = false;

        final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
        final String matchCriteriaOptionsFileName = GenerateMatchCriteriaFunctionsForFindDuplicateRecords.getMatchCriteriaOptionsFileName(this, hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL), localSchemaName, tableName, getFileName());
        final File matchCriteriaOptionsFile = new File(matchCriteriaOptionsFileName);
        if (matchCriteriaOptionsFile.exists() && matchCriteriaOptionsFile.canRead()) {
            String[] existingRuleFilePopupValues, lines;
            boolean[] isRuleFilePopupsCleared;
            // removeAllItems drops the current selection, so every column's value is saved here
            // and put back after the lists are rebuilt. This needs at least as many rule file
            // combo boxes as column names.
            existingRuleFilePopupValues = new String[getColumnNamesStringArray().length];
            for (int i = 0; i < existingRuleFilePopupValues.length; i++) {
                existingRuleFilePopupValues[i] = advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getSelectedItem().toString();
            }

            lines = BossCatReadFile.readWholeFileIntoStringArray(matchCriteriaOptionsFileName);
            isRuleFilePopupsCleared = new boolean[getColumnNamesStringArray().length];
            Arrays.fill(isRuleFilePopupsCleared, false);
            // Each option line has the form [columnName]ruleFileName
            for (int i = 0; i < lines.length; i++) {
                // Only a '#' in the first character marks a comment. A line with spaces before '#'
                // is parsed as an option line.
                if (lines[i].trim().equals("") || lines[i].startsWith("#")) {
                    continue;
                }
                // Each line has the form [column]ruleFile, split at the last ']'. For example
                // "[City]towns" gives column "City" and rule file "towns". A ']' inside the column
                // name survives, but a rule file name cannot contain one.
                final String columnName = lines[i].substring(1, lines[i].lastIndexOf("]"));
                final int columnNumber = getColumnIndexFromColumnName(columnName);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].setEditable(true);

                // The first line for a column empties its list and seeds it with "" and "STRING".
                // Later lines for that column only append to it. Columns with no line in the file
                // keep their old lists.
                if (!isRuleFilePopupsCleared[columnNumber]) {
                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].removeAllItems();
                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].addItem("");
                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].addItem("STRING");

                    isRuleFilePopupsCleared[columnNumber] = true;
                }
                // "STRING" is already seeded, so it is not added a second time.
                if (!lines[i].substring(lines[i].lastIndexOf("]") + 1).trim().equals("STRING")) {
                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].addItem(lines[i].substring(lines[i].lastIndexOf("]") + 1).trim());
                }

                advancedMainScreenMatchingRuleFilesEditableComboBoxes[columnNumber].setEditable(false);
            }

            for (int i = 0; i < existingRuleFilePopupValues.length; i++) {
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(true);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setSelectedItem(existingRuleFilePopupValues[i]);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getEditor().setItem(existingRuleFilePopupValues[i]);
                advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(false);
            }
        }
        isFireRuleFileEvents = true;
    }

    public void selectTableColumn(int columnNumber) {
        if (dataPreviewJTable == null) {
            return;
        }
        if (columnNumber >= dataPreviewJTable.getColumnCount()) {
            return;
        }

        // Preview and filter table column 0 is not a data column. Table column n corresponds to
        // main-screen row n - 1, so values below 1 are clamped to the first data column.
        // Out-of-range values are checked before the clamp and rejected without doing anything.
        if (columnNumber < 1) {
            columnNumber = 1;
        }
        highlightRowsInMainScreenPanel(columnNumber - 1);

        dataPreviewJTable.clearSelection();
        // An empty first cell in row 0 is taken to mean there is no preview data, so nothing is
        // selected or scrolled.
        if (dataPreviewJTable.getRowCount() > 0 && !dataPreviewJTable.getValueAt(0, 0).toString().equals("")) {
            dataPreviewJTable.setColumnSelectionInterval(columnNumber, columnNumber);
            dataPreviewJTable.setRowSelectionInterval(0, dataPreviewJTable.getRowCount() - 1);

            final Rectangle rectangle = dataPreviewJTable.getCellRect(0, columnNumber, true);
            dataPreviewJTable.scrollRectToVisible(rectangle);
        }

        sourceRecordFilterJTable.clearSelection();
        if (sourceRecordFilterJTable.isVisible() && sourceRecordFilterJTable.getRowCount() > 0) {
            sourceRecordFilterJTable.setColumnSelectionInterval(columnNumber, columnNumber);
            sourceRecordFilterJTable.setRowSelectionInterval(0, sourceRecordFilterJTable.getRowCount() - 1);

            // The scroll rectangle is taken from the preview table, with the same column index as
            // the filter table.
            final Rectangle rectangle = dataPreviewJTable.getCellRect(0, columnNumber, true);
            sourceRecordFilterJTable.scrollRectToVisible(rectangle);
        }
    }

    void removeSourceRecordsFiltersAction() {
        removeSourceRecordsFiltersMenuItem.setEnabled(false);
        // Empties every filter operand and value, so afterwards isSourceRecordFiltersExist decides
        // whether the filter row is hidden.
        for (int i = 0; i < getSourceFileFilterOperandsStringArray().length; i++) {
            getSourceFileFilterOperandsStringArray()[i] = "";
            getSourceFileFilterValuesStringArray()[i] = "";
        }

        sourceFileFilterAndPreviewPanel.removeAll();
        sourceFileFilterAndPreviewPanel.setLayout(new BorderLayout());
        sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);

        sourceRecordFilterScrollPane.setVisible(isSourceRecordFiltersExist());
        sourceRecordFilterJTable.setVisible(isSourceRecordFiltersExist());
        saveCurrentFiltersAction();
        // The match criteria are saved before reloadSourceFileAction and loaded back after it.
        // Keep this bracket around the reload.
        saveMatchCriteriaTemporarilyAction();
        reloadSourceFileAction(true);
        loadTemporaryMatchCriteriaAction();
        // The divider is put back at 300 pixels after the panel is rebuilt.
        splitPane.setDividerLocation(FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);
    }

    void filterSourceRecordsAction() {
        new FilterSourceRecordsForFindDuplicateRecordsDialog(this, getColumnNameAliasesStringArray());
        // The flag is read right after the dialog is created. If it is false, the panel and the
        // data are left untouched.
        if (!isSourceFilterChanged) {
            return;
        }
        sourceFileFilterAndPreviewPanel.removeAll();
        sourceFileFilterAndPreviewPanel.setLayout(new BorderLayout());
        if (isSourceRecordFiltersExist()) {
            removeSourceRecordsFiltersMenuItem.setEnabled(true);
            sourceRecordFilterScrollPane.setVisible(true);
            sourceFileFilterAndPreviewPanel.add("North", sourceRecordFilterScrollPane);
            // Filter table column i shows the filter for data column i - 1 as "operand value". For
            // example, operand " > " and value "10" give "> 10".
            for (int i = 1; i < sourceRecordFilterJTable.getColumnCount(); i++) {
                sourceRecordFilterJTable.setValueAt(getSourceFileFilterOperandsStringArray()[i - 1].trim() + " " + getSourceFileFilterValuesStringArray()[i - 1], 0, i);
            }
            sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
            sourceRecordFilterJTable.setVisible(true);
        } else {
            removeSourceRecordsFiltersMenuItem.setEnabled(false);
            sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
            sourceRecordFilterScrollPane.setVisible(false);
            sourceRecordFilterJTable.setVisible(false);
        }
        dataPreviewJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);

        saveCurrentFiltersAction();
        // Same order as when removing filters: save the filters, save the match criteria, reload,
        // then restore the criteria.
        saveMatchCriteriaTemporarilyAction();
        reloadSourceFileAction(true);
        loadTemporaryMatchCriteriaAction();
        splitPane.setDividerLocation(FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);
        setDependentTablesDependingOnFilters();
    }

  private void reloadSourceFileAction(boolean isReloadingFileAfterFilterLoad)
  {
    if (isConnectedToDatabase)
    readTable(isReloadingFileAfterFilterLoad);
    else
    readFile(isReloadingFileAfterFilterLoad);

    dataPreviewJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);

    // Zero rows and exactly one row get separate messages. Both mean a match cannot proceed.
    if (dataPreviewJTable.getRowCount() == 0)
    {
      MessageLogger.showTimedMessage(this, "The Data Preview table is empty, there are no records to match.\n\n", "Data Preview Table Empty");
    }
    else if (dataPreviewJTable.getRowCount() < 2)
    {
      MessageLogger.showTimedMessage(this, "The Data Preview table should contain at least two rows for a match to proceed.\n\n", "Match Cannot Proceed");
    }
  }

  private void filterSourceRecordsActionUponEntry()
  {
    // The panel is rebuilt from scratch each time. When filters exist, the filter table sits above
    // the preview.
    sourceFileFilterAndPreviewPanel.removeAll();
    sourceFileFilterAndPreviewPanel.setLayout(new BorderLayout());

    if (isSourceRecordFiltersExist())
    {
      removeSourceRecordsFiltersMenuItem.setEnabled(true);
      sourceRecordFilterScrollPane.setVisible(true);
      sourceFileFilterAndPreviewPanel.add("North", sourceRecordFilterScrollPane);

      // Column 0 of the filter table is skipped, so column i shows filter i - 1 in row 0. The "="
      // operand is shown here, unlike in the results filter table.
      for (int i = 1; i < sourceRecordFilterJTable.getColumnCount(); i++)
      {
        sourceRecordFilterJTable.setValueAt(getSourceFileFilterOperandsStringArray()[i - 1].trim() + " " + getSourceFileFilterValuesStringArray()[i - 1], 0, i);
      }
      sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
      sourceRecordFilterJTable.setVisible(true);

    }
    else
    {
      removeSourceRecordsFiltersMenuItem.setEnabled(false);
      sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
      sourceRecordFilterScrollPane.setVisible(false);
      sourceRecordFilterJTable.setVisible(false);

    }

    // The current criteria are saved before the reload and restored after it, so the user's
    // settings are put back once the data is re-read.
    saveMatchCriteriaTemporarilyAction();
    reloadSourceFileAction(true);
    loadTemporaryMatchCriteriaAction();

    SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
    splitPane.setDividerLocation(FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);
    setDependentTablesDependingOnFilters();
  }

  void removeResultsRecordsFiltersAction()
  {
    for (int i = 1; i < matchResultsPanel.matchResultsFilterJTable.getColumnCount(); i++)
    {
      getResultsFileFilterOperandsStringArray()[i - 1] = "";
      getResultsFileFilterValuesStringArray()[i - 1] = "";
      // Both arrays were just cleared, so the operand is "" rather than "=", and each cell ends up
      // as a single space (" " + "").
      matchResultsPanel.matchResultsFilterJTable.setValueAt(
      ((getResultsFileFilterOperandsStringArray()[i - 1].trim().equals("=")
      ? "" : (getResultsFileFilterOperandsStringArray()[i - 1].trim() + " "))
      + getResultsFileFilterValuesStringArray()[i - 1]), 0, i);
    }
    matchResultsPanel.setFilter(false);
  }

  void filterResultsRecordsAction()
  {
    new FilterResultsRecordsDialog(this, getColumnNameAliasesStringArray());
    // The arrays are read after the dialog is constructed, so the table shows what the dialog left
    // in them.
    final boolean isResultsRecordsFiltersExist = isResultsRecordFiltersExist();
    for (int i = 1; i < matchResultsPanel.matchResultsFilterJTable.getColumnCount(); i++)
    {
      // An "=" operand is hidden: "=" with "5" shows "5", while ">" with "5" shows "> 5". Column 0
      // is skipped, so column i shows filter i - 1 in row 0.
      matchResultsPanel.matchResultsFilterJTable.setValueAt(((getResultsFileFilterOperandsStringArray()[i - 1].trim().equals("=")
      ? "" : (getResultsFileFilterOperandsStringArray()[i - 1].trim() + " "))
      + getResultsFileFilterValuesStringArray()[i - 1]), 0, i);
    }

    matchResultsPanel.setFilter(isResultsRecordsFiltersExist);
    matchResultsPanel.matchResultsJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);

    setDependentTablesDependingOnFilters();
  }

  void setDependentTablesDependingOnFilters()
  {
    final boolean isSourceRecordsFiltersExist = isSourceRecordFiltersExist();
    final boolean isResultsRecordsFiltersExist = isResultsRecordFiltersExist();

    // Five or more tabs with a results panel is taken to mean match results are on screen. From
    // then on, source filters can no longer be added or removed.
    if (matchResultsPanel != null &&
      middlePanelTabbedPane.getTabCount() >= 5)
    {
      // With any filter, each table is linked both ways to its own filter table. Without filters,
      // the preview and results tables are linked to each other.
      if (isSourceRecordsFiltersExist || isResultsRecordsFiltersExist)
      {
        matchResultsPanel.matchResultsJTable.setDependentTable(matchResultsPanel.matchResultsFilterJTable);
        matchResultsPanel.matchResultsFilterJTable.setDependentTable(matchResultsPanel.matchResultsJTable);

        dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
        sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
      }
      else
      {
        dataPreviewJTable.setDependentTable(matchResultsPanel.matchResultsJTable);
        matchResultsPanel.matchResultsJTable.setDependentTable(dataPreviewJTable);
      }

      filterSourceRecordsMenuItem.setEnabled(false);
      removeSourceRecordsFiltersMenuItem.setEnabled(false);
    }
    else
    {
      dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
      sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
      filterSourceRecordsMenuItem.setEnabled(true);
      removeSourceRecordsFiltersMenuItem.setEnabled(isSourceRecordsFiltersExist);
    }
  }

  /**
   * Only operands are checked; a filter with a blank operand does not count, whatever its value. A
   * null array gives false, and no element may be null.
   */
  boolean isSourceRecordFiltersExist()
  {
    if (getSourceFileFilterOperandsStringArray() == null)
      return false;

    for (int i = 0; i < getSourceFileFilterOperandsStringArray().length; i++)
    {
      if (getSourceFileFilterOperandsStringArray()[i].trim().equals(""))
        continue;

      return true;
    }
    return false;
  }

  boolean isResultsRecordFiltersExist()
  {
    if (getResultsFileFilterOperandsStringArray() == null)
      return false;

    for (int i = 0; i < getResultsFileFilterOperandsStringArray().length; i++)
    {
      if (getResultsFileFilterOperandsStringArray()[i].trim().equals(""))
        continue;

      return true;
    }
    return false;
  }

  void highlightRowsInMainScreenPanel(final int columnNo)
  {
    highlightMainScreenRow(columnNo);
  }

  /**
   * Does nothing until the label arrays exist. The right array must be at least as long as the
   * left, and columnNo is a 0-based index into both.
   */
  private void highlightMainScreenRow(final int columnNo)
  {
    if (advancedMainScreenColumnMatchJLabelLeftArrays == null)
      return;

    // Every row is blanked before the chosen row gets the markers, so only one row is marked at a
    // time.
    for (int i = 0; i < advancedMainScreenColumnMatchJLabelLeftArrays.length; i++)
    {
      advancedMainScreenColumnMatchJLabelLeftArrays[i].setText("       ");
      advancedMainScreenColumnMatchJLabelRightArrays[i].setText("       ");
    }
    advancedMainScreenColumnMatchJLabelLeftArrays[columnNo].setText(">>");
    advancedMainScreenColumnMatchJLabelRightArrays[columnNo].setText("<< ");
  }

  private void mainScreenAction()
  {
    reloadSourceFileMenuItem.setEnabled(true);
    generateMatchCriteriaMenuItem.setEnabled(true);
    generateStatisticsDataMenuItem.setEnabled(true);
    loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
    // Deleting criteria or statistics is offered only on the first three tabs, and only when the
    // matching file exists.
    deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    editMatchCriteriaMenuItem.setEnabled(true);
    editStatisticsMenuItem.setEnabled(true);
    saveCurrentMatchCriteriaMenuItem.setEnabled(true);
    updateFontsOfAllBorders();
    validate();
    repaint();
  }

  /**
   * This function uses the text in
   * columnConversionAndMatchingCriteriaString
   * to tick the checkboxes for the matched Column Names, select
   * the matching function and the merge function for each of them,
   * and set the values of the other criteria controls
   * (MinimumSizeOfMatchingGroup, MaximumSizeOfMatchingGroup,
   * MaximumNumberOfMatchingGroups, MaximumNumberOfMatchingRecords,
   * MergeRecords, MergeMatchedColumnsOnly, MergeAllColumns,
   * ShowSingletonRecords, AlwaysSortSourceFileIfPossible)
   */
  private void transcribeTextSettingsToBasicMainScreen()
  {

    // Lines are split on the newline and carriage-return characters, and blank lines and lines
    // starting with "#" are skipped. Keys are tested against the untrimmed line, so an indented
    // key is not recognised.
    final String criteriaText = columnConversionAndMatchingCriteriaString;

    final String[] linesArray = BossCatStrings.getAllFields(criteriaText, "\n\r");

    // Columns the text does not name are not matched.
    for (int j = 0; j < basicMainScreenColumnMatchCheckBoxArrays.length; j++)
      basicMainScreenColumnMatchCheckBoxArrays[j].setSelected(false);

    for (int i = 0; i < linesArray.length; i++)
    {
      if ((linesArray[i].trim().equals("")) || (linesArray[i].trim().startsWith("#")))
        continue;

      // The other-criteria keys are tested inside this column loop. A matching line is applied
      // once per column, and with no columns none of those lines take effect.
      for (int j = 0; j < basicMainScreenMatchingFunctionEditableComboBox.length; j++)
      {
        // Column prefixes are built from 1-based names, so combo box j matches "COLUMN_" + (j +
        // 1). For example, j = 0 looks for the alias of COLUMN_1.
        if (linesArray[i].startsWith("[" + getAliasForColumnNName("COLUMN_" + (j + 1)) + "] "))
        {
          
          basicMainScreenColumnMatchCheckBoxArrays[j].setSelected(true);
         

          // Only a line holding "()" has its functions read. Without it the column is just ticked
          // and its combo boxes keep their values.
          if (linesArray[i].indexOf("()") > 0)
          {

            final String[] conversionAndMatchingFunctions = getColumnConversionAndMatchingFunctionsFromToken(linesArray[i].substring(("[" + getAliasForColumnNName(getColumnNamesStringArray()[j]) + "]").length()).trim());

            for (int k = 0; k < conversionAndMatchingFunctions.length; k++)
            {
              // Earlier (conversion) elements are ignored here. With a single element, length - 2
              // is -1, so that element is taken only as the merge function.
              if (k == (conversionAndMatchingFunctions.length - 2)) // Second to last element
              {
                final String matchingFunction = conversionAndMatchingFunctions[k].trim();
                
                basicMainScreenMatchingFunctionEditableComboBox[j].setSelectedItem(matchingFunction);
                basicMainScreenMatchingFunctionEditableComboBox[j].getEditor().setItem(matchingFunction);
              }
              else if (k == (conversionAndMatchingFunctions.length - 1)) // Last element
              {
                // The merge function is upper-cased before selection, while the matching function
                // keeps its case.
                final String mergingFunction = conversionAndMatchingFunctions[k].toUpperCase().trim();
                basicMainScreenMergeFunctionComboBoxArrays[j].setSelectedItem(mergingFunction);
              }
            }
          }
          break;
        }
        else if (linesArray[i].startsWith("MINIMUM_" + "SIZE_OF_MATCHING_GROUP("))
        {
          // The value is the text between the first "(" and the last ")". A non-integer value
          // makes Integer.parseInt throw NumberFormatException.
          otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")"))));
        }
        else if (linesArray[i].startsWith("MAXIMUM_" + "SIZE_OF_MATCHING_GROUP("))
        {
          otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")"))));
        }
        else if (linesArray[i].startsWith("MAXIMUM_" + "NUMBER_OF_MATCHING_GROUPS("))
        {
          otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(Integer.parseInt(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")"))));
        }
        else if (linesArray[i].startsWith("MAXIMUM_" + "NUMBER_OF_MATCHING_RECORDS("))
        {
          otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(Integer.parseInt(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")"))));
        }
        else if (linesArray[i].startsWith("MERGE_RECORDS("))
        {
          // Only the exact text "TRUE" selects. "true" or any other value deselects.
          otherCriteriaMergeRecordsCheckBox.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
        else if (linesArray[i].startsWith("MERGE_MATCHED_COLUMNS_ONLY("))
        {
          otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
        else if (linesArray[i].startsWith("MERGE_ALL_COLUMNS("))
        {
          otherCriteriaMergeAllColumnsRadioButton.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
        else if (linesArray[i].startsWith("SHOW_" + "SINGLETON_RECORDS("))
        {
          otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
        else if (linesArray[i].startsWith("ALWAYS_SORT_"
        + "SOURCE_"
        + "FILE_"
        + "IF_"
        + "POSSIBLE("))
        {
          otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setSelected(linesArray[i].substring((linesArray[i].indexOf("(") + 1), linesArray[i].lastIndexOf(")")).equals("TRUE"));
        }
      }
    }

    // isUnSupportedColumnTypes and isPassSpecificDBMSChecks take 1-based column numbers, so the
    // array must be longer than the number of combo boxes.
    for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++)
    basicMainScreenMatchingFunctionEditableComboBox[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
  }

    
    /**
     * Loads the settings text into the intermediate layout, which has one conversion box per
     * column and no rule file. Columns named in the text are ticked and the others cleared.
     */
    private void transcribeTextSettingsToIntermediateMainScreen() {

        // transcribe columnConversionAndMatchingCriteriaString to intermediate main screen of Find Duplicates main screen

        String strToUpsert=columnConversionAndMatchingCriteriaString;
        String[] fields=BossCatStrings.getAllFields(strToUpsert, "\n\r");
        for (int j=0; j<intermediateMainScreenColumnMatchCheckBoxArrays.length; j++) intermediateMainScreenColumnMatchCheckBoxArrays[j].setSelected(false);
        for (int i=0; i<fields.length; i++) {
            if (fields[i].trim().equals("") || fields[i].trim().startsWith("#")) continue;

            // Non-column lines fall through to the criteria branches below once per column and set
            // the same value each time. With no columns, those lines are never applied.
            for (int j=0; j<intermediateMainScreenColumnMatchCheckBoxArrays.length; j++) {
                // The bracketed alias and a following space must start the line, because the line
                // is not trimmed before this test.
                if (fields[i].startsWith("["+getAliasForColumnNName("COLUMN_"+(j+1))+"] ")) {
                    intermediateMainScreenColumnMatchCheckBoxArrays[j].setSelected(true);

                    // set correct conversion function
                    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setSelectedItem("NONE()");


                    // A line with only the column tag ticks the box and leaves the conversion at
                    // NONE().
                    if (fields[i].indexOf("()")>0) {

                        // break out each function and set it to the correct combo box

                        String allColumnConversionAndMatchingFunctionsFromToken=fields[i].substring( ("["+getAliasForColumnNName(getColumnNamesStringArray()[j])+"]").length() ).trim();
                        String[] allColumnConversionAndMatchingFunctionsFromTokenFields=getColumnConversionAndMatchingFunctionsFromToken(allColumnConversionAndMatchingFunctionsFromToken);
                        for (int k=0; k<allColumnConversionAndMatchingFunctionsFromTokenFields.length; k++) {
                            // The last two fields are the matching and merge functions, and every
                            // field before them is a conversion. With four fields, k=0 and 1 are
                            // conversions, k=2 is matching and k=3 is merge.
                            if (k<=allColumnConversionAndMatchingFunctionsFromTokenFields.length-3) { // do conversion function

                                String conversionFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].toUpperCase().trim();
                                // There is a single conversion box here and it was reset to NONE()
                                // above, so the first conversion fills it and later ones are
                                // ignored.
                                if (intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].getEditor().getItem().toString().equals("NONE()")) intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setSelectedItem(conversionFunction);

                                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setVisible(true);
                                setConversionComboBoxVisibilityAndToolTips(j+1); // reset ToolTipText and check for visibility
                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-2) { // do matching function

                                // The matching function keeps its case, while conversion and merge
                                // names are upper-cased.
                                String matchingFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].trim();
                                intermediateMainScreenMatchingFunctionEditableComboBox[j].setSelectedItem(matchingFunction);
                                // The editor text is set as well as the selection so the box shows
                                // this value.
                                intermediateMainScreenMatchingFunctionEditableComboBox[j].getEditor().setItem(matchingFunction);

                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-1) { // do merging function

                                String mergingFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].toUpperCase().trim();

                                intermediateMainScreenMergeFunctionComboBoxArrays[j].setSelectedItem(mergingFunction);

                            }
                        }

                    }

                    // A line configures at most one column.
                    break;
                } else if (fields[i].startsWith("MINIMUM_SIZE_OF_MATCHING_GROUP(")) {
                    // The value is the text between the first "(" and the last ")", so
                    // "MINIMUM_SIZE_OF_MATCHING_GROUP(2)" gives 2. A non-integer value throws
                    // NumberFormatException.
                    this.otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_SIZE_OF_MATCHING_GROUP(")) {
                    this.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(")) {
                    this.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(")) {
                    this.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MERGE_RECORDS(")) {
                    // Only the exact upper-case "TRUE" selects; "true" or " TRUE" deselects.
                    this.otherCriteriaMergeRecordsCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("MERGE_MATCHED_COLUMNS_ONLY(")) {
                    this.otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("MERGE_ALL_COLUMNS(")) {
                    this.otherCriteriaMergeAllColumnsRadioButton.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("SHOW_SINGLETON_RECORDS(")) {
                    this.otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(")) {
                    this.otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                }
            }

        }


        // Check all matching function combo boxes for visibility
        for (int i=0; i<intermediateMainScreenMatchingFunctionEditableComboBox.length; i++) {
            // A matching box is shown only when its column type is supported and the DBMS checks
            // pass.
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setVisible(!this.isUnSupportedColumnTypes[i+1] && isPassSpecificDBMSChecks(i+1) );
        }

        // reset all conversion functions to proper visibility and ToolTip text
        for (int j=0; j<intermediateMainScreenColumnMatchCheckBoxArrays.length; j++) {
            // Runs after every line is read, so the final visibility and tool tips reflect all
            // settings just loaded.
            setConversionComboBoxVisibilityAndToolTips(j+1); // reset ToolTipText and check for visibility
        }

    }

    /**
     * Loads the settings text into the advanced layout, which adds up to five conversion boxes and
     * a quoted matching rule file per column. Columns named in the text are ticked and the others
     * cleared.
     */
    private void transcribeTextSettingsToAdvancedMainScreen() {

        // transcribe columnConversionAndMatchingCriteriaString to advanced main screen of Find Duplicates main screen

        String strToUpsert=columnConversionAndMatchingCriteriaString;
        String[] fields=BossCatStrings.getAllFields(strToUpsert, "\n\r");
        for (int j=0; j<advancedMainScreenColumnMatchCheckBoxArrays.length; j++) advancedMainScreenColumnMatchCheckBoxArrays[j].setSelected(false);
        for (int i=0; i<fields.length; i++) {

            if (fields[i].trim().equals("") || fields[i].trim().startsWith("#")) continue;

            for (int j=0; j<advancedMainScreenColumnMatchCheckBoxArrays.length; j++) {
                if (fields[i].startsWith("["+getAliasForColumnNName("COLUMN_"+(j+1))+"] ")) {
                    advancedMainScreenColumnMatchCheckBoxArrays[j].setSelected(true);
                    
                    // set correct conversion function
                    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setSelectedItem("NONE()");


                    if (fields[i].indexOf("()")>0) {

                        // break out each function and set it to the correct combo box
                        
                        String allColumnConversionAndMatchingFunctionsFromToken=fields[i].substring( ("["+getAliasForColumnNName(getColumnNamesStringArray()[j])+"]").length() ).trim();
                        String[] allColumnConversionAndMatchingFunctionsFromTokenFields=getColumnConversionAndMatchingFunctionsFromToken(allColumnConversionAndMatchingFunctionsFromToken);
                        for (int k=0; k<allColumnConversionAndMatchingFunctionsFromTokenFields.length; k++) {
                            // The last three fields are the rule file, the matching function and
                            // the merge function, and every field before them is a conversion.
                            // With six fields, k=0..2 are conversions, k=3 is the rule file, k=4
                            // is matching and k=5 is merge.
                            if (k<=allColumnConversionAndMatchingFunctionsFromTokenFields.length-4) { // do conversion function

                                String conversionFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].toUpperCase().trim();

                                // Each conversion goes into the first of the five boxes whose
                                // editor still shows NONE(). Only box 1 is reset above. Once all
                                // five boxes are filled, further conversions are dropped.
                                if (advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setSelectedItem(conversionFunction);
                                } else if (advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[j].setSelectedItem(conversionFunction);
                                } else if (advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[j].setSelectedItem(conversionFunction);
                                } else if (advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[j].setSelectedItem(conversionFunction);
                                } else if (advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[j].getEditor().getItem().toString().equals("NONE()")) {
                                    advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[j].setSelectedItem(conversionFunction);
                                }


                                advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[j].setVisible(true);
                                setConversionComboBoxVisibilityAndToolTips(j+1); // reset ToolTipText and check for visibility
                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-3) { // do matching rule file

                                String ruleFileName=allColumnConversionAndMatchingFunctionsFromTokenFields[k].trim();
                                // Takes the text between the first and last single quote and trims
                                // it, so "'  rules.txt '" gives "rules.txt". A field with no quote
                                // calls substring(0, -1) and throws
                                // StringIndexOutOfBoundsException.
                                ruleFileName=ruleFileName.substring(ruleFileName.indexOf("'")+1, ruleFileName.lastIndexOf("'")).trim();
                                // Rule file listeners are meant to see this flag as false, so
                                // loading the name is not handled as a user choosing a file. It is
                                // set back to true right after.
                                this.isFireRuleFileEvents=false;
                                    // A non-editable JComboBox ignores setSelectedItem for an item
                                    // not in its list. The box is made editable just long enough
                                    // to show a file name that may not be listed.
                                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[j].setEditable(true);
                                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[j].setSelectedItem(ruleFileName);
                                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[j].getEditor().setItem(ruleFileName);
                                    advancedMainScreenMatchingRuleFilesEditableComboBoxes[j].setEditable(false);
                                this.isFireRuleFileEvents=true;
                                
                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-2) { // do matching function

                                // As in the intermediate layout, the matching function keeps its
                                // case.
                                String matchingFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].trim();
                                advancedMainScreenMatchingFunctionEditableComboBox[j].setSelectedItem(matchingFunction);
                                advancedMainScreenMatchingFunctionEditableComboBox[j].getEditor().setItem(matchingFunction);

                            } else if (k==allColumnConversionAndMatchingFunctionsFromTokenFields.length-1) { // do merging function

                                String mergingFunction=allColumnConversionAndMatchingFunctionsFromTokenFields[k].toUpperCase().trim();

                                advancedMainScreenMergeFunctionComboBoxArrays[j].setSelectedItem(mergingFunction);
                                
                            }
                        }
                        
                    }
                    
                    break;
                } else if (fields[i].startsWith("MINIMUM_SIZE_OF_MATCHING_GROUP(")) {
                    // Same parsing as the intermediate layout: the text between the first "(" and
                    // the last ")" must be an integer.
                    this.otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_SIZE_OF_MATCHING_GROUP(")) {
                    this.otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(")) {
                    this.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(")) {
                    this.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(Integer.parseInt(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")"))));
                } else if (fields[i].startsWith("MERGE_RECORDS(")) {
                    // Only the exact upper-case "TRUE" selects.
                    this.otherCriteriaMergeRecordsCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("MERGE_MATCHED_COLUMNS_ONLY(")) {
                    this.otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("MERGE_ALL_COLUMNS(")) {
                    this.otherCriteriaMergeAllColumnsRadioButton.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("SHOW_SINGLETON_RECORDS(")) {
                    this.otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                } else if (fields[i].startsWith("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(")) {
                    this.otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setSelected(fields[i].substring(fields[i].indexOf("(")+1, fields[i].lastIndexOf(")")).equals("TRUE"));
                }
            }

        }

        
        // Check all matching function combo boxes for visibility
        for (int i=0; i<advancedMainScreenMatchingFunctionEditableComboBox.length; i++) {
            // Visible only for a supported column type that passes the DBMS checks. The flag array
            // is read by 1-based column number.
            advancedMainScreenMatchingFunctionEditableComboBox[i].setVisible(!this.isUnSupportedColumnTypes[i+1] && isPassSpecificDBMSChecks(i+1) );
        }
        
        // reset all conversion functions to proper visibility and ToolTip text
        for (int j=0; j<advancedMainScreenColumnMatchCheckBoxArrays.length; j++) {
            setConversionComboBoxVisibilityAndToolTips(j+1); // reset ToolTipText and check for visibility
        }

    }

    /**
     * Rebuilds the whole panel, so it may be called again. Every control array is reallocated, and
     * removeAll drops the old components along with their listeners.
     */
    private void setDefaultsForBasicMatchCriteriaPanel() {
        basicMainScreenColumnMatchJLabelLeftArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenColumnMatchJLabelRightArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenColumnAliasTitleTextLabelArrays = new FindDuplicatesDarkGreenBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenColumnMatchCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenMatchingFunctionEditableComboBox = new FindDuplicatesEditableComboBox[Integer.valueOf(getFieldCount()).intValue()];
        basicMainScreenMergeFunctionComboBoxArrays = new FindDuplicatesComboBox[Integer.valueOf(getFieldCount()).intValue()];

        basicMainScreenMatchCriteriaPanel.removeAll();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel("Column"), gridBagConstraints);
        gridBagConstraints.gridx++;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel("Match"), gridBagConstraints);
        gridBagConstraints.gridx++;
        FindDuplicatesBoldJLabel mainScreenMatchingFunctionLabel = new FindDuplicatesBoldJLabel("Matching");
        basicMainScreenMatchCriteriaPanel.add(mainScreenMatchingFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        basicMainScreenMergeFunctionLabel = new FindDuplicatesBoldJLabel("Merge");
        basicMainScreenMergeFunctionLabel.setEnabled(false);
        // The merge headers and combo boxes show only when the merge records check box exists and
        // is selected. The null test lets this run before that check box is built.
        basicMainScreenMergeFunctionLabel.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
        basicMainScreenMatchCriteriaPanel.add(basicMainScreenMergeFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 1;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Name"), gridBagConstraints);
        gridBagConstraints.gridx++;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Column"), gridBagConstraints);
        gridBagConstraints.gridx++;
        FindDuplicatesBoldJLabel mainScreenMatchingFunctionSecondRowLabel = new FindDuplicatesBoldJLabel("Function");
        basicMainScreenMatchCriteriaPanel.add(mainScreenMatchingFunctionSecondRowLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        basicMainScreenMergeLabel = new FindDuplicatesBoldJLabel("Function");
        basicMainScreenMergeLabel.setEnabled(false);
        basicMainScreenMergeLabel.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
        basicMainScreenMatchCriteriaPanel.add(basicMainScreenMergeLabel, gridBagConstraints);
        // Header rows 1 and 2 are centred, and the field rows below are left-aligned. A spacer
        // fills row 3, so field i sits at gridy 4 + 2i (field 0 at 4, field 1 at 6), with a blank
        // row after each.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
        gridBagConstraints.gridy++;

        // Indexed by table column, not by field, so column 0 is never flagged. The table must have
        // at least getFieldCount() + 1 columns, since each field row reads the entry at i + 1.
        isUnSupportedColumnTypes = new boolean[dataPreviewJTable.getColumnCount()];
        Arrays.fill(isUnSupportedColumnTypes, false);

        // Flag columns whose first preview row reports an unsupported column type
        for (int i = 1; i < dataPreviewJTable.getColumnCount(); i++) {
            // Cells are read with toString, so row 0 must hold no null values. Nothing is flagged
            // when the table has no rows or cell (0, 0) is an empty string.
            if (dataPreviewJTable.getRowCount() > 0
                    && !dataPreviewJTable.getValueAt(0, 0).toString().equals("")
                    && dataPreviewJTable.getValueAt(0, i).toString().equals("UNSUPPORTED_COLUMN_TYPE")) {
                isUnSupportedColumnTypes[i] = true;
            }
        }

        String[] matchingAndMatchingAliasFunctions = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
        for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
            basicMainScreenColumnMatchJLabelLeftArrays[i] = new FindDuplicatesBoldJLabel("       ");
            basicMainScreenColumnMatchJLabelLeftArrays[i].setFont(new Font(basicMainScreenColumnMatchJLabelLeftArrays[i].getFont().getFontName(), Font.BOLD, 16));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenColumnMatchJLabelLeftArrays[i], gridBagConstraints);
            // A row is shown only if its column type is supported and it passes
            // isPassSpecificDBMSChecks. Every control in the row repeats this test, so hidden
            // columns leave no stray widgets.
            basicMainScreenColumnMatchJLabelLeftArrays[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            gridBagConstraints.gridx++;
            basicMainScreenColumnAliasTitleTextLabelArrays[i] = new FindDuplicatesDarkGreenBoldJLabel(getAliasForColumnNName("COLUMN_" + (i + 1)));
            basicMainScreenColumnAliasTitleTextLabelArrays[i].setToolTipText(null);
            basicMainScreenColumnAliasTitleTextLabelArrays[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenColumnAliasTitleTextLabelArrays[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            basicMainScreenColumnMatchCheckBoxArrays[i] = new FindDuplicatesCheckBox("", true);
            basicMainScreenColumnMatchCheckBoxArrays[i].setFocusable(false);
            basicMainScreenColumnMatchCheckBoxArrays[i].setBackground(basicMainScreenMatchCriteriaPanel.getBackground());
            basicMainScreenColumnMatchCheckBoxArrays[i].setToolTipText("Select if you wish to match on this column.");
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenColumnMatchCheckBoxArrays[i], gridBagConstraints);
            basicMainScreenColumnMatchCheckBoxArrays[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            // Hidden columns start unselected, so they take no part in matching by default. The
            // item listener is attached after this, so the initial selection fires no event.
            basicMainScreenColumnMatchCheckBoxArrays[i].setSelected((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            basicMainScreenColumnMatchCheckBoxArrays[i].addItemListener(new BasicMainScreenCheckBoxItemListener(i + 1, true));
            gridBagConstraints.gridx++;
            basicMainScreenMatchingFunctionEditableComboBox[i] = new FindDuplicatesEditableComboBox(matchingAndMatchingAliasFunctions);
            // Set before the item listener is added, so the default "=()" fires no event, and the
            // tooltip set below describes it.
            basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            basicMainScreenMatchingFunctionEditableComboBox[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            basicMainScreenMatchingFunctionEditableComboBox[i].addItemListener(new BasicMainScreenComboBoxItemListener(i + 1));
            // The focus listener goes on the editor component because an editable combo box takes
            // focus in its text editor, not in the box itself.
            basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
            basicMainScreenMatchingFunctionEditableComboBox[i].setRenderer(new MatchAliasFunctionComboBoxRenderer(this));
            basicMainScreenMatchingFunctionEditableComboBox[i].setMaximumRowCount(30);
            basicMainScreenMatchingFunctionEditableComboBox[i].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(this, basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()));
            basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getEditorComponent().addKeyListener(new MainScreenBasicMatchingAliasFunctionComboBoxKeyListener(i + 1));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenMatchingFunctionEditableComboBox[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            basicMainScreenMergeFunctionComboBoxArrays[i] = new FindDuplicatesComboBox(ColumnMergeFunctions.getVoidMergeFunctions());
            basicMainScreenMergeFunctionComboBoxArrays[i].addItemListener(new BasicMainScreenComboBoxItemListener(i + 1));
            basicMainScreenMergeFunctionComboBoxArrays[i].addFocusListener(new MainScreenFocusListener(i + 1));
            basicMainScreenMergeFunctionComboBoxArrays[i].setRenderer(new MergeAliasFunctionComboBoxRenderer());
            basicMainScreenMergeFunctionComboBoxArrays[i].setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected() && (!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            // Needs a selected item, since the tooltip follows the void merge function selected at
            // start.
            basicMainScreenMergeFunctionComboBoxArrays[i].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(basicMainScreenMergeFunctionComboBoxArrays[i].getSelectedItem().toString()));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenMergeFunctionComboBoxArrays[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            basicMainScreenColumnMatchJLabelRightArrays[i] = new FindDuplicatesBoldJLabel("       ");
            basicMainScreenColumnMatchJLabelRightArrays[i].setFont(new Font(basicMainScreenColumnMatchJLabelRightArrays[i].getFont().getFontName(), Font.BOLD, 16));
            basicMainScreenMatchCriteriaPanel.add(basicMainScreenColumnMatchJLabelRightArrays[i], gridBagConstraints);
            basicMainScreenColumnMatchJLabelRightArrays[i].setVisible((!isUnSupportedColumnTypes[i + 1]) && isPassSpecificDBMSChecks(i + 1));
            // gridx still points past the right label here, so the spacer lands in that column
            // before gridx returns to 0 for the next field.
            gridBagConstraints.gridy++;
            basicMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
            gridBagConstraints.gridy++;
            gridBagConstraints.gridx = 0;
        }
        // Components were added to a panel that may already be showing, so the layout is validated
        // and repainted.
        basicMainScreenMatchCriteriaPanel.validate();
        basicMainScreenMatchCriteriaPanel.repaint();
    }

    /**
     * Builds the intermediate match-criteria panel: its column headers, per-column labels, match
     * check boxes, conversion and matching function combo boxes, and merge controls.
     */
    private void setDefaultsForIntermediateMatchCriteriaPanel() {
        // Per-field arrays hold one slot per field from getFieldCount(), indexed from 0.
        intermediateMainScreenColumnMatchJLabelLeftArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenColumnMatchJLabelRightArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenColumnAliasTitleTextLabelArrays = new FindDuplicatesDarkGreenBoldJLabel[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenColumnMatchCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenMatchingFunctionEditableComboBox = new FindDuplicatesEditableComboBox[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays = new FindDuplicatesEditableComboBox[Integer.valueOf(getFieldCount()).intValue()];
        intermediateMainScreenMergeFunctionComboBoxArrays = new FindDuplicatesComboBox[Integer.valueOf(getFieldCount()).intValue()];
        // The panel is rebuilt from scratch on each call. Its components are removed and all
        // per-column arrays above are reallocated, so they no longer refer to earlier components.
        intermediateMainScreenMatchCriteriaPanel.removeAll();
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel("Column"), gridBagConstraints);
        gridBagConstraints.gridx++;
        gridBagConstraints.gridy = 1;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Match"), gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateConversionFileConversionLabel = new FindDuplicatesBoldJLabel(" Conversion");
        intermediateMainScreenMatchCriteriaPanel.add(intermediateConversionFileConversionLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        final FindDuplicatesBoldJLabel mainScreenMatchingFunctionLabel = new FindDuplicatesBoldJLabel("Matching");
        intermediateMainScreenMatchCriteriaPanel.add(mainScreenMatchingFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateMainScreenMergeFunctionLabel = new FindDuplicatesBoldJLabel("Merge");
        intermediateMainScreenMergeFunctionLabel.setEnabled(false);
        // The merge header is hidden when the merge-records check box is absent or unchecked. It
        // stays disabled either way.
        intermediateMainScreenMergeFunctionLabel.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
        intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenMergeFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 1;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Name"), gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Column"), gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateConversionFileFunctionLabel = new FindDuplicatesBoldJLabel(" Function");
        intermediateMainScreenMatchCriteriaPanel.add(intermediateConversionFileFunctionLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        final FindDuplicatesBoldJLabel mainScreenMatchingFunctionSecondRowLabel = new FindDuplicatesBoldJLabel("Function");
        intermediateMainScreenMatchCriteriaPanel.add(mainScreenMatchingFunctionSecondRowLabel, gridBagConstraints);
        gridBagConstraints.gridx++;
        intermediateMainScreenMergeLabel = new FindDuplicatesBoldJLabel("Function");
        intermediateMainScreenMergeLabel.setEnabled(false);
        intermediateMainScreenMergeLabel.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
        intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenMergeLabel, gridBagConstraints);
        // The headers above stay centred. WEST applies to the spacer and to every column row
        // below.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridy = 4;
        intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx++;
        gridBagConstraints.gridx++;
        gridBagConstraints.gridy++;
        // The moves from gridy 4 net out here: the first column row starts at gridx 0, gridy 6.
        gridBagConstraints.gridx = 0;
        // This array is indexed by table column, not by field. Index 0 is never flagged.
        isUnSupportedColumnTypes = new boolean[dataPreviewJTable.getColumnCount()];
        Arrays.fill(isUnSupportedColumnTypes, false);
        for (int i = 1; i < dataPreviewJTable.getColumnCount(); i++) {
            // Types are flagged only when the table has a row and cell (0, 0) is not empty.
            // Otherwise every column counts as supported. A null in cell (0, 0), or in row 0 of a
            // scanned column, would throw here.
            if (dataPreviewJTable.getRowCount() > 0 && !dataPreviewJTable.getValueAt(0, 0).toString().equals("")) {
                if (dataPreviewJTable.getValueAt(0, i).toString().equals("UNSUPPORTED_COLUMN_TYPE")) {
                    isUnSupportedColumnTypes[i] = true;
                }
            }
        }
        final String[] columnConversionAndConversionAliasFunctionsForFindDuplicateRecords = ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsAndConversionAliases(this);
        final String[] columnMatchingAndMatchingAliasFunctions = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
        // Row i describes table column i + 1, because column 0 of the preview table is skipped by
        // the unsupported-type scan. The table needs at least getFieldCount() + 1 columns, or
        // isUnSupportedColumnTypes[i + 1] runs past its end.
        for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
            // Each column row fills gridx 0 to 6 in this order: left spacer, alias, match box,
            // conversion, matching, merge, right spacer. Cells 1 to 5 sit under the two header
            // rows.
            intermediateMainScreenColumnMatchJLabelLeftArrays[i] = new FindDuplicatesBoldJLabel("       ");
            intermediateMainScreenColumnMatchJLabelLeftArrays[i].setFont(new Font(intermediateMainScreenColumnMatchJLabelLeftArrays[i].getFont().getFontName(), Font.BOLD, 16));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenColumnMatchJLabelLeftArrays[i], gridBagConstraints);
            intermediateMainScreenColumnMatchJLabelLeftArrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            gridBagConstraints.gridx++;
            // Alias keys are 1-based, so field 0 is looked up as "COLUMN_1".
            intermediateMainScreenColumnAliasTitleTextLabelArrays[i] = new FindDuplicatesDarkGreenBoldJLabel(getAliasForColumnNName("COLUMN_" + (i + 1)));
            intermediateMainScreenColumnAliasTitleTextLabelArrays[i].setToolTipText(null);
            intermediateMainScreenColumnAliasTitleTextLabelArrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenColumnAliasTitleTextLabelArrays[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            intermediateMainScreenColumnMatchCheckBoxArrays[i] = new FindDuplicatesCheckBox("", true);
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setFocusable(false);
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setBackground(intermediateMainScreenMatchCriteriaPanel.getBackground());
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setToolTipText("Select if you wish to match on this column.");
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenColumnMatchCheckBoxArrays[i], gridBagConstraints);
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            // The selection is set before the item listener is attached, so clearing the box for a
            // hidden column does not fire the listener. A hidden column also starts unselected, so
            // it is not matched.
            intermediateMainScreenColumnMatchCheckBoxArrays[i].setSelected(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            intermediateMainScreenColumnMatchCheckBoxArrays[i].addItemListener(new IntermediateMainScreenCheckBoxItemListener(i + 1, true));
            gridBagConstraints.gridx++;
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i] = new FindDuplicatesEditableComboBox(columnConversionAndConversionAliasFunctionsForFindDuplicateRecords);
            // The default is set before the item listener is added, so the listener does not fire
            // for the initial value.
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].addItemListener(new MainScreenConversionAliasFunctionComboBoxItemListener(i + 1));
            // Focus and key listeners go on the editor component, the part that takes focus and
            // keystrokes while the user edits.
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setRenderer(new ConversionAliasFunctionComboBoxRenderer(this));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setPreferredSize(new Dimension(300, 20));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setMaximumRowCount(30);
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i], gridBagConstraints);
            // The tooltip is read from the editor after the default is set, so it first describes
            // "NONE()".
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this, intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString()));
            intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getEditorComponent().addKeyListener(new MainScreenIntermediateConversionAliasFunctionComboBoxKeyListener(i + 1));
            gridBagConstraints.gridx++;
            intermediateMainScreenMatchingFunctionEditableComboBox[i] = new FindDuplicatesEditableComboBox(columnMatchingAndMatchingAliasFunctions);
            // As with the conversion combo, "=()" is chosen before the listener exists, so no item
            // event reaches it.
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].addItemListener(new IntermediateMainScreenComboBoxItemListener(i + 1));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setRenderer(new MatchAliasFunctionComboBoxRenderer(this));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setMaximumRowCount(30);
            intermediateMainScreenMatchingFunctionEditableComboBox[i].setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(this, intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()));
            intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getEditorComponent().addKeyListener(new MainScreenIntermediateMatchingAliasFunctionComboBoxKeyListener(i + 1));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenMatchingFunctionEditableComboBox[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            intermediateMainScreenMergeFunctionComboBoxArrays[i] = new FindDuplicatesComboBox(ColumnMergeFunctions.getVoidMergeFunctions());
            intermediateMainScreenMergeFunctionComboBoxArrays[i].addItemListener(new IntermediateMainScreenComboBoxItemListener(i + 1));
            intermediateMainScreenMergeFunctionComboBoxArrays[i].addFocusListener(new MainScreenFocusListener(i + 1));
            intermediateMainScreenMergeFunctionComboBoxArrays[i].setRenderer(new MergeAliasFunctionComboBoxRenderer());
            // A merge combo shows only when merge records is selected and the column itself is
            // shown.
            intermediateMainScreenMergeFunctionComboBoxArrays[i].setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected() && !isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            // This relies on the combo having a selected item, which needs getVoidMergeFunctions()
            // to return at least one entry. Otherwise getSelectedItem() gives null.
            intermediateMainScreenMergeFunctionComboBoxArrays[i].setToolTipText(ColumnMergeFunctions.getVoidMergeFunctionToolTip(intermediateMainScreenMergeFunctionComboBoxArrays[i].getSelectedItem().toString()));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenMergeFunctionComboBoxArrays[i], gridBagConstraints);
            gridBagConstraints.gridx++;
            intermediateMainScreenColumnMatchJLabelRightArrays[i] = new FindDuplicatesBoldJLabel("       ");
            intermediateMainScreenColumnMatchJLabelRightArrays[i].setFont(new Font(intermediateMainScreenColumnMatchJLabelRightArrays[i].getFont().getFontName(), Font.BOLD, 16));
            intermediateMainScreenMatchCriteriaPanel.add(intermediateMainScreenColumnMatchJLabelRightArrays[i], gridBagConstraints);
            intermediateMainScreenColumnMatchJLabelRightArrays[i].setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
            // Each column takes two grid rows, its controls and then a blank spacer, so field i's
            // controls sit at gridy 6 + 2i. For example, i = 2 gives gridy 10.
            gridBagConstraints.gridy++;
            intermediateMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
            gridBagConstraints.gridy++;
            gridBagConstraints.gridx = 0;
        }
        // Components were added to a panel that may already be showing, so validate lays it out
        // again and repaint redraws it.
        intermediateMainScreenMatchCriteriaPanel.validate();
        intermediateMainScreenMatchCriteriaPanel.repaint();
    }

	/**
	 * Creates the advanced match criteria panel.
	 */
	private void setDefaultsForAdvancedMatchCriteriaPanel() {
		// Every per-column array is sized from getFieldCount(), which is parsed as a decimal
		// string; a non-numeric value throws NumberFormatException before the panel is cleared.
		// All these arrays and the loop below share this one length, so index i is the same column
		// in each.
		advancedMainScreenColumnMatchJLabelLeftArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCount())
				.intValue()];
		advancedMainScreenColumnMatchJLabelRightArrays = new FindDuplicatesBoldJLabel[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenColumnAliasTitleTextLabelArrays = new FindDuplicatesDarkGreenBoldJLabel[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenColumnMatchCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCount())
				.intValue()];
		advancedMainScreenMatchingRuleFilesEditableComboBoxes = new FindDuplicatesEditableComboBox[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenMatchingFunctionEditableComboBox = new FindDuplicatesEditableComboBox[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays = new FindDuplicatesEditableComboBox[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays = new FindDuplicatesEditableComboBox[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays = new FindDuplicatesEditableComboBox[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays = new FindDuplicatesEditableComboBox[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays = new FindDuplicatesEditableComboBox[Integer
				.valueOf(getFieldCount()).intValue()];
		advancedMainScreenMergeFunctionComboBoxArrays = new FindDuplicatesComboBox[Integer.valueOf(getFieldCount())
				.intValue()];

		// The panel is rebuilt from scratch on every call; removing the old components first stops
		// repeated calls from stacking a second copy of every row.
		advancedMainScreenMatchCriteriaPanel.removeAll();

		// Setup all constraints.
		final GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// CENTER applies only to the two header rows; the anchor switches to WEST before the bulk
		// buttons and stays WEST for every column row.
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

		// First header row.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		advancedMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel("Column"), gridBagConstraints);
		gridBagConstraints.gridx++;
		gridBagConstraints.gridy = 1;
		advancedMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Match"), gridBagConstraints);
		gridBagConstraints.gridx++;

		// Set the Conversion label
		advancedConversionFileConversionLabel = new FindDuplicatesBoldJLabel(" Conversion");
		advancedMainScreenMatchCriteriaPanel.add(advancedConversionFileConversionLabel, gridBagConstraints);
		gridBagConstraints.gridx++;

		// Set the Rule label
		advancedRuleFileRuleLabel = new FindDuplicatesBoldJLabel(" Rule");
		advancedMainScreenMatchCriteriaPanel.add(advancedRuleFileRuleLabel, gridBagConstraints);
		gridBagConstraints.gridx++;

		// Match function label
		final FindDuplicatesBoldJLabel mainScreenMatchingFunctionLabel = new FindDuplicatesBoldJLabel("Matching");
		advancedMainScreenMatchCriteriaPanel.add(mainScreenMatchingFunctionLabel, gridBagConstraints);
		gridBagConstraints.gridx++;

		// Disable and set the visibility of the merge function label
		advancedMainScreenMergeFunctionLabel = new FindDuplicatesBoldJLabel("Merge");
		// The merge header is created disabled and shown only while merging is selected; a null
		// merge check box counts as not merging.
		advancedMainScreenMergeFunctionLabel.setEnabled(false);
		advancedMainScreenMergeFunctionLabel
				.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
		advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenMergeFunctionLabel, gridBagConstraints);

		// On the second header row, the all-columns generate button sits at x=1, above the
		// per-column regenerate buttons.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridx = 1;
		advancedGenerateMatchCriteriaDuplicateRecordsTabButton = new FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton();
		advancedMainScreenMatchCriteriaPanel.add(advancedGenerateMatchCriteriaDuplicateRecordsTabButton,
				gridBagConstraints);
		advancedGenerateMatchCriteriaDuplicateRecordsTabButton
				.addActionListener(new GenerateMatchCriteriaButtonActionListener());

		gridBagConstraints.gridx++;
		advancedMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Name"), gridBagConstraints);
		gridBagConstraints.gridx++;
		advancedMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" Column"), gridBagConstraints);
		gridBagConstraints.gridx++;

		// Set the Conversion label
		advancedConversionFileFunctionLabel = new FindDuplicatesBoldJLabel(" Function(s)");
		advancedMainScreenMatchCriteriaPanel.add(advancedConversionFileFunctionLabel, gridBagConstraints);
		gridBagConstraints.gridx++;

		// Set the Rule label
		advancedRuleFileFileLabel = new FindDuplicatesBoldJLabel(" Files");
		advancedMainScreenMatchCriteriaPanel.add(advancedRuleFileFileLabel, gridBagConstraints);
		gridBagConstraints.gridx++;

		// Matching function label (second row).
		final FindDuplicatesBoldJLabel mainScreenMatchingFunctionSecondRowLabel = new FindDuplicatesBoldJLabel("Function");
		advancedMainScreenMatchCriteriaPanel.add(mainScreenMatchingFunctionSecondRowLabel, gridBagConstraints);
		gridBagConstraints.gridx++;

		// Disable and set the visibility of the merge function label (on second row)
		advancedMainScreenMergeLabel = new FindDuplicatesBoldJLabel("Function");
		advancedMainScreenMergeLabel.setEnabled(false);
		advancedMainScreenMergeLabel
				.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
		// Held only in this local array; after the build each regenerate button is reached only
		// through its own listener.
		final FindDuplicatesUIGenerateMatchCriteriaColumnDataButton[] reGenerateMatchCriteriaDuplicateRecordsButtonArray = new FindDuplicatesUIGenerateMatchCriteriaColumnDataButton[Integer
				.parseInt(getFieldCount())];
		advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenMergeLabel, gridBagConstraints);

		// This sets the alignment to left for the buttons to come.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Row 3 stays empty. Select-all for the match check boxes goes at row 4, x=3; unselect-all
		// goes below it at row 5, with the NONE(), =() and MASTER() buttons on that same row.
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridx = 3;
		FindDuplicatesUISetAllInScreenColumnButton duplicateRecordsSetAllInScreenColumnButton = new FindDuplicatesUISetAllInScreenColumnButton();
		duplicateRecordsSetAllInScreenColumnButton = new FindDuplicatesUISetAllInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(duplicateRecordsSetAllInScreenColumnButton, gridBagConstraints);
		duplicateRecordsSetAllInScreenColumnButton.setToolTipText("Select all entries in this screen column.");
		duplicateRecordsSetAllInScreenColumnButton.addActionListener(new SetAllInScreenColumnDuplicateRecordsButtonActionListener());

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy++;
		FindDuplicatesUIUnSetAllInScreenColumnButton duplicateRecordsPortionUnSelectAllButton = new FindDuplicatesUIUnSetAllInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(duplicateRecordsPortionUnSelectAllButton, gridBagConstraints);
		duplicateRecordsPortionUnSelectAllButton.setToolTipText("UnSelect all entries on this screen.");
		duplicateRecordsPortionUnSelectAllButton.addActionListener(new DuplicateRecordsUnSelectAllOnScreenButtonActionListener());

		gridBagConstraints.gridx++;
		advancedSetAllConversionFunctionsToNoneInScreenColumnButton1 = new FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(advancedSetAllConversionFunctionsToNoneInScreenColumnButton1,
				gridBagConstraints);
		advancedSetAllConversionFunctionsToNoneInScreenColumnButton1
				.setToolTipText("Set all conversion functions to 'NONE()'.");
		advancedSetAllConversionFunctionsToNoneInScreenColumnButton1
				.addActionListener(new SetAllConversionFunctionsToNoneButtonActionListener());

		// Skips x=5, so no bulk button sits over the rule file column; the next button lands over
		// the matching functions at x=6.
		gridBagConstraints.gridx++;

		gridBagConstraints.gridx++;
		final FindDuplicatesUISetAllMatchingFunctionsToEqualsInScreenColumnButton setAllMatchingFunctionsToEqualsInScreenColumnButton1 = new FindDuplicatesUISetAllMatchingFunctionsToEqualsInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(setAllMatchingFunctionsToEqualsInScreenColumnButton1,
				gridBagConstraints);
		setAllMatchingFunctionsToEqualsInScreenColumnButton1.setToolTipText("Set all matching functions to '=()'.");
		setAllMatchingFunctionsToEqualsInScreenColumnButton1
				.addActionListener(new SetAllMatchingFunctionsToEqualsButtonActionListener());

		gridBagConstraints.gridx++;
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton1 = new FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(advancedSetAllMergingFunctionsToMasterInScreenColumnButton1,
				gridBagConstraints);
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton1.setToolTipText("Set all merging functions to 'MASTER()'.");
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton1
				.addActionListener(new SetAllAdvancedMergingFunctionsToMasterButtonActionListener());
		// Starts disabled even when shown, and is visible only while merging is selected.
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton1.setEnabled(false);
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton1.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());

		// Reset the constraints and add the components for the first and
		// subsequent rows.
		gridBagConstraints.gridy++;
		// Column rows start at gridy 6. Each column takes six rows: the main row, four rows for
		// conversion boxes 2 to 5 at x=4, and a spacer. Column k (0-based) starts at row 6 + 6k,
		// e.g. the third column at row 18.
		gridBagConstraints.gridx = 0;

		// One flag per preview table column. Criteria column i uses flag i + 1, and table column 0
		// is never flagged. The table needs at least getFieldCount() + 1 columns, or the loop
		// below reads past this array.
		isUnSupportedColumnTypes = new boolean[dataPreviewJTable.getColumnCount()];
		Arrays.fill(isUnSupportedColumnTypes, false);
		// Determine if any unsupported column types exist.
		for (int i = 1; i < dataPreviewJTable.getColumnCount(); i++) {
			if (dataPreviewJTable.getRowCount() > 0
					&& !dataPreviewJTable.getValueAt(0, 0).toString().equals("")) {
				if (dataPreviewJTable.getValueAt(0, i).toString().equals("UNSUPPORTED_COLUMN_TYPE")) {
					isUnSupportedColumnTypes[i] = true;
				}
			}
		}

		// Fetched once and shared as the item list for all five conversion boxes of every column.
		final String[] conversionAndConversionAliasFunctions = ColumnConversionFunctionsForFindDuplicateRecords
				.getColumnConversionFunctionsAndConversionAliases(this);
		final String[] matchingAndMatchingAliasFunctions = ColumnMatchingFunctions
				.getColumnMatchingFunctionsAndMatchAliases(this);

		// One block of rows per column.
		for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
			// Set the component label.
			advancedMainScreenColumnMatchJLabelLeftArrays[i] = new FindDuplicatesBoldJLabel("       ");
			// Left padding at x=0: a blank bold 16-point label in the label's own font family
			// gives each block a fixed margin.
			advancedMainScreenColumnMatchJLabelLeftArrays[i]
					.setFont(new Font(advancedMainScreenColumnMatchJLabelLeftArrays[i].getFont().getFontName(),
							Font.BOLD, 16));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenColumnMatchJLabelLeftArrays[i],
					gridBagConstraints);
			// The same condition (column supported and isPassSpecificDBMSChecks passing) drives
			// the visibility of every per-column widget, so a change to it has to be made at each
			// use.
			advancedMainScreenColumnMatchJLabelLeftArrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			gridBagConstraints.gridx++;

			reGenerateMatchCriteriaDuplicateRecordsButtonArray[i] = new FindDuplicatesUIGenerateMatchCriteriaColumnDataButton();
			advancedMainScreenMatchCriteriaPanel
					.add(reGenerateMatchCriteriaDuplicateRecordsButtonArray[i], gridBagConstraints);
			// This listener gets the 0-based index i, while every other per-column listener here
			// gets the 1-based column number i + 1.
			reGenerateMatchCriteriaDuplicateRecordsButtonArray[i].addActionListener(new RegenerateMatchCriteriaColumnButtonActionListener(i));

			reGenerateMatchCriteriaDuplicateRecordsButtonArray[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			gridBagConstraints.gridx++;

			// Set the title text label.
			advancedMainScreenColumnAliasTitleTextLabelArrays[i] = new FindDuplicatesDarkGreenBoldJLabel(
					getAliasForColumnNName("COLUMN_" + String.valueOf(i + 1)));
			// The alias above is looked up by 1-based name, e.g. i = 0 gives "COLUMN_1"; the
			// label's tooltip is cleared.
			advancedMainScreenColumnAliasTitleTextLabelArrays[i].setToolTipText(null);
			advancedMainScreenColumnAliasTitleTextLabelArrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenColumnAliasTitleTextLabelArrays[i],
					gridBagConstraints);
			gridBagConstraints.gridx++;

			// Set the check box for the match column property.
			advancedMainScreenColumnMatchCheckBoxArrays[i] = new FindDuplicatesCheckBox("", true);
			// The match check box takes no keyboard focus, and its background matches the panel.
			advancedMainScreenColumnMatchCheckBoxArrays[i].setFocusable(false);
			advancedMainScreenColumnMatchCheckBoxArrays[i]
					.setBackground(advancedMainScreenMatchCriteriaPanel.getBackground());
			advancedMainScreenColumnMatchCheckBoxArrays[i].setToolTipText("Select if you wish to match on this column.");
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenColumnMatchCheckBoxArrays[i],
					gridBagConstraints);
			advancedMainScreenColumnMatchCheckBoxArrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			// Created selected, then set to whether the column is supported, so unsupported or
			// failing columns start unmatched. This runs before the item listener is attached, so
			// the initial state fires no event.
			advancedMainScreenColumnMatchCheckBoxArrays[i]
					.setSelected(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenColumnMatchCheckBoxArrays[i]
					.addItemListener(new AdvancedMainScreenCheckBoxItemListener(i + 1, true));
			gridBagConstraints.gridx++;

			// Add the conversion function combo box.
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i] = new FindDuplicatesEditableComboBox(
					conversionAndConversionAliasFunctions);
			// NONE() is chosen before the item listener is added, so the default does not trigger
			// it; conversion boxes 2 to 5 and the matching box keep the same order.
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem("NONE()");
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i]
					.addItemListener(new MainScreenConversionAliasFunctionComboBoxItemListener(i + 1));
			// Focus and key listeners go on the editor component, which receives focus and
			// keystrokes in an editable combo box.
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor()
					.getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i]
					.setRenderer(new ConversionAliasFunctionComboBoxRenderer(this));
			// A fixed 300 by 20 size keeps all five conversion boxes of a column the same width
			// within x=4.
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i]
					.setPreferredSize(new Dimension(300, 20));
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setMaximumRowCount(30);
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i],
					gridBagConstraints);
			// The tooltip is read from the editor after NONE() is chosen, so it describes the
			// initial function.
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i]
					.setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this,
							advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor()
									.getItem().toString()));
			advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor()
					.getEditorComponent().addKeyListener(
							new MainScreenAdvancedConversionAliasFunctionComboBoxKeyListener(i + 1, 1));
			gridBagConstraints.gridx++;

			// Set the rule file combo box.
			advancedMainScreenMatchingRuleFilesEditableComboBoxes[i] = new FindDuplicatesEditableComboBox(
					new String[] { "", "STRING" });
			// The rule file box offers only an empty entry and "STRING", and it is made
			// non-editable below, so its value can only come from that list.
			advancedMainScreenMatchingRuleFilesEditableComboBoxes[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenMatchingRuleFilesEditableComboBoxes[i]
					.setToolTipText("<HTML>This is the rule file calculated for this column, which in" + "<BR>"
							+ "turn determines the default Matching Function used for" + "<BR>" + "this column.</HTML>");
			advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setEditable(false);
			advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].setPreferredSize(new Dimension(300, 20));
			advancedMainScreenMatchingRuleFilesEditableComboBoxes[i]
					.addItemListener(new RuleFileComboBoxItemListener(i + 1));
			// This box is non-editable, so the focus listener goes on the box itself rather than
			// on an editor component.
			advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].addFocusListener(new MainScreenFocusListener(i + 1));
			// Enabled only for a matched, supported column. The check box was just set to the
			// support condition, so this starts equal to that condition.
			advancedMainScreenMatchingRuleFilesEditableComboBoxes[i]
					.setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[i].isSelected()
							&& !isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenMatchingRuleFilesEditableComboBoxes[i],
					gridBagConstraints);
			gridBagConstraints.gridx++;

			// Add the matching function combo box.
			advancedMainScreenMatchingFunctionEditableComboBox[i] = new FindDuplicatesEditableComboBox(
					matchingAndMatchingAliasFunctions);
			advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem("=()");
			advancedMainScreenMatchingFunctionEditableComboBox[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenMatchingFunctionEditableComboBox[i]
					.addItemListener(new AdvancedMainScreenComboBoxItemListener(i + 1));
			advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor()
					.getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
			advancedMainScreenMatchingFunctionEditableComboBox[i]
					.setRenderer(new MatchAliasFunctionComboBoxRenderer(this));
			advancedMainScreenMatchingFunctionEditableComboBox[i].setMaximumRowCount(30);
			advancedMainScreenMatchingFunctionEditableComboBox[i]
					.setToolTipText(MatchAliasFunctionComboBoxRenderer.getHelpTextForColumnMatchFunction(this,
							advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()));
			advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor()
					.getEditorComponent().addKeyListener(
							new MainScreenAdvancedMatchingAliasFunctionComboBoxKeyListener(i + 1));
			// Same enable rule as the rule file box: matched and supported.
			advancedMainScreenMatchingFunctionEditableComboBox[i]
					.setEnabled(advancedMainScreenColumnMatchCheckBoxArrays[i].isSelected()
							&& !isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenMatchingFunctionEditableComboBox[i],
					gridBagConstraints);
			gridBagConstraints.gridx++;

			advancedMainScreenMergeFunctionComboBoxArrays[i] = new FindDuplicatesComboBox(
					ColumnMergeFunctions.getVoidMergeFunctions());
			advancedMainScreenMergeFunctionComboBoxArrays[i]
					.addItemListener(new AdvancedMainScreenMergeComboBoxItemListener(i + 1));
			advancedMainScreenMergeFunctionComboBoxArrays[i].addFocusListener(new MainScreenFocusListener(i + 1));
			advancedMainScreenMergeFunctionComboBoxArrays[i]
					.setRenderer(new MergeAliasFunctionComboBoxRenderer());
			// Visibility follows the merge check box, not column support. With merging on, an
			// unsupported column still shows its merge box, only disabled by the next call.
			advancedMainScreenMergeFunctionComboBoxArrays[i]
					.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());
			advancedMainScreenMergeFunctionComboBoxArrays[i]
					.setEnabled(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			// getVoidMergeFunctions() must supply at least one item, because the tooltip reads the
			// selected item, which is null for an empty list.
			advancedMainScreenMergeFunctionComboBoxArrays[i].setToolTipText(ColumnMergeFunctions
					.getVoidMergeFunctionToolTip(advancedMainScreenMergeFunctionComboBoxArrays[i].getSelectedItem()
							.toString()));
			// Add the combo box to the main panel so user can pick a custom merge
			// function for each column.
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenMergeFunctionComboBoxArrays[i],
					gridBagConstraints);
			gridBagConstraints.gridx++;

			// Set the component label.
			advancedMainScreenColumnMatchJLabelRightArrays[i] = new FindDuplicatesBoldJLabel("       ");
			advancedMainScreenColumnMatchJLabelRightArrays[i]
					.setFont(new Font(advancedMainScreenColumnMatchJLabelRightArrays[i].getFont().getFontName(),
							Font.BOLD, 16));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenColumnMatchJLabelRightArrays[i],
					gridBagConstraints);
			advancedMainScreenColumnMatchJLabelRightArrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			// Moves down one row and back to x=4, so conversion box 2 sits under box 1; boxes 3 to
			// 5 follow the same way.
			gridBagConstraints.gridy++;
			gridBagConstraints.gridx = 4;

			// Add the second conversion function combo box.
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i] = new FindDuplicatesEditableComboBox(
					conversionAndConversionAliasFunctions);
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].setSelectedItem("NONE()");
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i]
					.addItemListener(new MainScreenConversionAliasFunctionComboBoxItemListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].getEditor()
					.getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i]
					.setRenderer(new ConversionAliasFunctionComboBoxRenderer(this));
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].setMaximumRowCount(30);
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i]
					.setPreferredSize(new Dimension(300, 20));
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i]
					.setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this,
							advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].getEditor()
									.getItem().toString()));
			advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].getEditor()
					.getEditorComponent().addKeyListener(
							new MainScreenAdvancedConversionAliasFunctionComboBoxKeyListener(i + 1, 2));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i],
					gridBagConstraints);

			gridBagConstraints.gridy++;

			// Add the third conversion function combo box.
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i] = new FindDuplicatesEditableComboBox(
					conversionAndConversionAliasFunctions);
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].setSelectedItem("NONE()");
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i]
					.addItemListener(new MainScreenConversionAliasFunctionComboBoxItemListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].getEditor()
					.getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i]
					.setRenderer(new ConversionAliasFunctionComboBoxRenderer(this));
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].setMaximumRowCount(30);
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i]
					.setPreferredSize(new Dimension(300, 20));
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i]
					.setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this,
							advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].getEditor()
									.getItem().toString()));
			advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].getEditor()
					.getEditorComponent().addKeyListener(
							new MainScreenAdvancedConversionAliasFunctionComboBoxKeyListener(i + 1, 3));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i],
					gridBagConstraints);
			gridBagConstraints.gridy++;

			// Add the fourth conversion function combo box.
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i] = new FindDuplicatesEditableComboBox(
					conversionAndConversionAliasFunctions);
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].setSelectedItem("NONE()");
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i]
					.addItemListener(new MainScreenConversionAliasFunctionComboBoxItemListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].getEditor()
					.getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i]
					.setRenderer(new ConversionAliasFunctionComboBoxRenderer(this));
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].setMaximumRowCount(30);
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i]
					.setPreferredSize(new Dimension(300, 20));
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i]
					.setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this,
							advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].getEditor()
									.getItem().toString()));
			advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].getEditor()
					.getEditorComponent().addKeyListener(
							new MainScreenAdvancedConversionAliasFunctionComboBoxKeyListener(i + 1, 4));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i],
					gridBagConstraints);
			gridBagConstraints.gridy++;

			// Add the fifth conversion function combo box.
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i] = new FindDuplicatesEditableComboBox(
					conversionAndConversionAliasFunctions);
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].setSelectedItem("NONE()");
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i]
					.setVisible(!isUnSupportedColumnTypes[i + 1] && isPassSpecificDBMSChecks(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i]
					.addItemListener(new MainScreenConversionAliasFunctionComboBoxItemListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].getEditor()
					.getEditorComponent().addFocusListener(new MainScreenFocusListener(i + 1));
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i]
					.setRenderer(new ConversionAliasFunctionComboBoxRenderer(this));
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].setMaximumRowCount(30);
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i]
					.setPreferredSize(new Dimension(300, 20));
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i]
					.setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(this,
							advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].getEditor()
									.getItem().toString()));
			advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].getEditor()
					.getEditorComponent().addKeyListener(
							new MainScreenAdvancedConversionAliasFunctionComboBoxKeyListener(i + 1, 5));
			advancedMainScreenMatchCriteriaPanel.add(advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i],
					gridBagConstraints);
			gridBagConstraints.gridy++;

			// This blank label at x=4 forms the spacer row that separates one column block from
			// the next.
			advancedMainScreenMatchCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
			gridBagConstraints.gridy++;

			// Resets to x=0 so the next column's padding label starts at the left edge.
			gridBagConstraints.gridx = 0;
		}

		// Leaves one empty row after the last block. With two columns, the blocks end at row 17,
		// row 18 stays empty, and the footer buttons start at row 19.
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 3;
		FindDuplicatesUISetAllInScreenColumnButton duplicateRecordsSetAllButton = new FindDuplicatesUISetAllInScreenColumnButton();
		duplicateRecordsSetAllButton = new FindDuplicatesUISetAllInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(duplicateRecordsSetAllButton, gridBagConstraints);
		duplicateRecordsSetAllButton.setToolTipText("Select all entries in this screen column.");
		duplicateRecordsSetAllButton.addActionListener(new SetAllInScreenColumnDuplicateRecordsButtonActionListener());

		gridBagConstraints.gridx++;
		advancedSetAllConversionFunctionsToNoneInScreenColumnButton2 = new FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(advancedSetAllConversionFunctionsToNoneInScreenColumnButton2,
				gridBagConstraints);
		advancedSetAllConversionFunctionsToNoneInScreenColumnButton2
				.setToolTipText("Set all conversion functions to 'NONE()'.");
		advancedSetAllConversionFunctionsToNoneInScreenColumnButton2
				.addActionListener(new SetAllConversionFunctionsToNoneButtonActionListener());

		// Skips the rule file column, as in the header.
		gridBagConstraints.gridx++;

		gridBagConstraints.gridx++;
		final FindDuplicatesUISetAllMatchingFunctionsToEqualsInScreenColumnButton setAllMatchingFunctionsToEqualsInScreenColumnButton = new FindDuplicatesUISetAllMatchingFunctionsToEqualsInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(setAllMatchingFunctionsToEqualsInScreenColumnButton,
				gridBagConstraints);
		setAllMatchingFunctionsToEqualsInScreenColumnButton.setToolTipText("Set all matching functions to '=()'.");
		setAllMatchingFunctionsToEqualsInScreenColumnButton
				.addActionListener(new SetAllMatchingFunctionsToEqualsButtonActionListener());

		gridBagConstraints.gridx++;
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton2 = new FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(advancedSetAllMergingFunctionsToMasterInScreenColumnButton2,
				gridBagConstraints);
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton2.setToolTipText("Set all merging functions to 'MASTER()'.");
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton2
				.addActionListener(new SetAllAdvancedMergingFunctionsToMasterButtonActionListener());
		// Starts disabled here too, and is visible only while merging is selected.
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton2.setEnabled(false);
		advancedSetAllMergingFunctionsToMasterInScreenColumnButton2.setVisible(otherCriteriaMergeRecordsCheckBox != null && otherCriteriaMergeRecordsCheckBox.isSelected());

		gridBagConstraints.gridx = 3;
		// In the footer, the NONE(), =() and MASTER() buttons share the select-all row, and
		// unselect-all goes alone on the row below, which reverses the header layout.
		gridBagConstraints.gridy++;
		// Reuses the header's local variable; the header button stays in the panel with its
		// listener.
		duplicateRecordsPortionUnSelectAllButton = new FindDuplicatesUIUnSetAllInScreenColumnButton();
		advancedMainScreenMatchCriteriaPanel.add(duplicateRecordsPortionUnSelectAllButton, gridBagConstraints);
		duplicateRecordsPortionUnSelectAllButton.setToolTipText("UnSelect all entries on this screen.");
		duplicateRecordsPortionUnSelectAllButton.addActionListener(new DuplicateRecordsUnSelectAllOnScreenButtonActionListener());

		// After removeAll and add on a panel that may already be on screen, validate recomputes
		// the grid layout and repaint redraws it.
		advancedMainScreenMatchCriteriaPanel.validate();
		advancedMainScreenMatchCriteriaPanel.repaint();
	}

 
    /**
     * Rejects the DBMS-specific row identifier columns (Ingres TID, Oracle ORACLE_ROWID, PostgreSQL CTID).
     */
    private boolean isPassSpecificDBMSChecks(final int columnNumber) {

        // With no database connection every column passes, since the row identifier names only
        // matter for database sources.
        if (!isConnectedToDatabase) {
            return true;
        }
        else {
            if (DatabaseUtilityFunctions.isAnIngresDatabase(this)) {
                // Exact, case-sensitive match on the column heading, so a column named "tid"
                // passes.
                if (dataPreviewJTable.getColumnName(columnNumber).equals("TID"))  {
                    return false;
                }
                else {
                    return true;
                }
            }

            else if (DatabaseUtilityFunctions.isAMySQLDatabase(this)) 
            {
                return true;
            }

            else if (DatabaseUtilityFunctions.isASQLServerDatabase(this)) {
                return true;
            }

            else if (DatabaseUtilityFunctions.isAnOracleDatabase(this)) {
                if (dataPreviewJTable.getColumnName(columnNumber).equals("ORACLE_ROWID")) {
                    return false;
                }
                else {
                    return true;
                }
            }

            else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(this)) {
                if (dataPreviewJTable.getColumnName(columnNumber).equals("CTID")) {
                    return false;
                }
                else {
                    return true;
                }
            }

            // exiting routine on a true at this point - all DBMS checks have been made
            return true;
        }
    }

    /**
     * Rebuilds the Other Criteria panel from scratch with default values.
     * mainScreenOtherCriteriaPanel must already exist, since its background and contents are used
     * throughout.
     */
    private void setDefaultsForOtherCriteriaPanel() {
        final FindDuplicatesBoldJLabel otherCriteriaMinimumSizeOfMatchingGroupLabel = new FindDuplicatesBoldJLabel("Minimum Members Of Any One Matching Group");
        // SpinnerNumberModel(value, min, max, step) gives a range of 2 to 99999 with a default of
        // 2. Each model bounds only its own value, so these spinners do not keep the minimum group
        // size below the maximum.
        otherCriteriaMinimumSizeOfMatchingGroupSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(SystemDefaultValueConstants.MINIMUM_SIZE_OF_A_MATCHING_GROUP, SystemDefaultValueConstants.MINIMUM_SIZE_OF_A_MATCHING_GROUP, SystemDefaultValueConstants.MAXIMUM_SIZE_OF_A_MATCHING_GROUP, 1));
        otherCriteriaMinimumSizeOfMatchingGroupSpinner.setToolTipText("Set the minimum number of members within a matching group.");
        otherCriteriaMinimumSizeOfMatchingGroupSpinner.addChangeListener(new OtherCriteriaMinimumSizeOfMatchingGroupSpinnerChangeListener());

        final FindDuplicatesBoldJLabel otherCriteriaMaximumSizeOfMatchingGroupLabel = new FindDuplicatesBoldJLabel("Maximum Members Of Any One Matching Group");
        // Defaults to the upper bound 99999, so group size is effectively uncapped until the user
        // lowers it.
        otherCriteriaMaximumSizeOfMatchingGroupSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(SystemDefaultValueConstants.DEFAULT_MAXIMUM_SIZE_OF_MATCHING_GROUP, SystemDefaultValueConstants.MINIMUM_SIZE_OF_A_MATCHING_GROUP, SystemDefaultValueConstants.MAXIMUM_SIZE_OF_A_MATCHING_GROUP, 1));
        otherCriteriaMaximumSizeOfMatchingGroupSpinner.setToolTipText("Set the maximum number of members within a matching group.");
        otherCriteriaMaximumSizeOfMatchingGroupSpinner.addChangeListener(new OtherCriteriaMaximumSizeOfMatchingGroupSpinnerChangeListener());

        final FindDuplicatesBoldJLabel otherCriteriaMaximumNumberOfMatchingGroupsLabel = new FindDuplicatesBoldJLabel("Maximum Number Of Matching Groups");
        // This is the only spinner here whose lower bound is 1; the others stop at 2.
        otherCriteriaMaximumNumberOfMatchingGroupsSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(SystemDefaultValueConstants.DEFAULT_MAXIMUM_NUMBER_OF_MATCHING_GROUPS, 1, 99999, 1));
        otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setToolTipText("Set the maximum number of matching groups.");
        otherCriteriaMaximumNumberOfMatchingGroupsSpinner.addChangeListener(new OtherCriteriaMaximumNumberOfMatchingGroupsSpinnerChangeListener());

        final FindDuplicatesBoldJLabel otherCriteriaMaximumNumberOfDuplicatesLabel = new FindDuplicatesBoldJLabel("Maximum Number Of Matching Records");
        otherCriteriaMaximumNumberOfMatchingRecordsSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(SystemDefaultValueConstants.DEFAULT_MAXIMUM_NUMBER_OF_DUPLICATES_TO_FIND, 2, 99999, 1));
        otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setToolTipText("Set the maximum number of matching records to find before the search cuts off.");
        otherCriteriaMaximumNumberOfMatchingRecordsSpinner.addChangeListener(new OtherCriteriaMaximumNumberOfMatchingRecordsSpinnerChangeListener());

        final FindDuplicatesBoldJLabel otherCriteriaMergeRecordsJLabel = new FindDuplicatesBoldJLabel("Merge Records");
        otherCriteriaMergeRecordsCheckBox = new FindDuplicatesCheckBox("", false);
        // The background is copied once so the box blends into the panel. A later change to the
        // panel's background is not followed.
        otherCriteriaMergeRecordsCheckBox.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaMergeRecordsCheckBox.setToolTipText("Select if you wish to display records calculated as the result of a merge of two or more matching records.");
        otherCriteriaMergeRecordsCheckBox.addItemListener(new OtherCriteriaShowMergedRecordsCheckBoxItemListener());

        // The merge-mode labels and radio buttons start hidden, with Matched Columns Only
        // preselected.
        otherCriteriaMergeMatchedColumnsOnlyJLabel = new FindDuplicatesBoldJLabel("Merge Data In Matched Columns Only");
        otherCriteriaMergeMatchedColumnsOnlyJLabel.setVisible(false);
        otherCriteriaMergeMatchedColumnsOnlyRadioButton = new FindDuplicatesJRadioButton("", true);
        otherCriteriaMergeMatchedColumnsOnlyRadioButton.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaMergeMatchedColumnsOnlyRadioButton.setToolTipText("Select if you wish to conduct data merges within matched columns only.");
        otherCriteriaMergeMatchedColumnsOnlyRadioButton.setVisible(false);

        otherCriteriaMergeAllColumnsJLabel = new FindDuplicatesBoldJLabel("Merge Data In All Columns");
        otherCriteriaMergeAllColumnsJLabel.setVisible(false);
        otherCriteriaMergeAllColumnsRadioButton = new FindDuplicatesJRadioButton("", false);
        otherCriteriaMergeAllColumnsRadioButton.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaMergeAllColumnsRadioButton.setToolTipText("Select if you wish to conduct data merges within all columns only.");
        otherCriteriaMergeAllColumnsRadioButton.setVisible(false);

        final FindDuplicatesBoldJLabel otherCriteriaShowSingletonRecordsOnlyJLabel = new FindDuplicatesBoldJLabel("Show Only Singleton Records");
        otherCriteriaShowSingletonRecordsOnlyCheckBox = new FindDuplicatesCheckBox("", false);
        otherCriteriaShowSingletonRecordsOnlyCheckBox.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaShowSingletonRecordsOnlyCheckBox.setToolTipText("Select if you wish to display singleton, rather than matching, records.");
        otherCriteriaShowSingletonRecordsOnlyCheckBox.addItemListener(new OtherCriteriaShowSingletonRecordsOnlyCheckBoxItemListener());

        final FindDuplicatesBoldJLabel otherCriteriaAlwaysSortSourceFileIfPossibleJLabel = new FindDuplicatesBoldJLabel("Always Sort Source File If Possible");
        otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox = new FindDuplicatesCheckBox("", false);
        otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setBackground(mainScreenOtherCriteriaPanel.getBackground());
        otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setToolTipText("Select if you want to sourt the source file if this is possible - this can speed up the search.");
        otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.addItemListener(new OtherCriteriaShowSingletonRecordsOnlyCheckBoxItemListener());

        // The group makes the two merge-mode buttons mutually exclusive. A local variable is
        // enough because each Swing button model keeps a reference to its group.
        final ButtonGroup otherCriteriaButtonGroup = new ButtonGroup();
        otherCriteriaButtonGroup.add(otherCriteriaMergeMatchedColumnsOnlyRadioButton);
        otherCriteriaButtonGroup.add(otherCriteriaMergeAllColumnsRadioButton);

        // Clearing first lets this method run again without stacking duplicate components.
        mainScreenOtherCriteriaPanel.removeAll();
        // A single constraints object is reused. GridBagLayout copies the constraints on add, so
        // changing gridx or gridy afterwards does not move components already added.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        // Labels go in column 0 and controls in column 1. Rows run: 0 to 3 spinners, 4 spacer, 5
        // merge, 6 and 7 merge modes, 8 spacer, 9 singletons, 10 spacer, 11 sort.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMinimumSizeOfMatchingGroupLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMinimumSizeOfMatchingGroupSpinner, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumSizeOfMatchingGroupLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumSizeOfMatchingGroupSpinner, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumNumberOfMatchingGroupsLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumNumberOfMatchingGroupsSpinner, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumNumberOfDuplicatesLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMaximumNumberOfMatchingRecordsSpinner, gridBagConstraints);

        // gridx is still 1 from the previous control, so this spacer sits in column 1.
        gridBagConstraints.gridy++;
        mainScreenOtherCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeRecordsJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeRecordsCheckBox, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeMatchedColumnsOnlyJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeMatchedColumnsOnlyRadioButton, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeAllColumnsJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaMergeAllColumnsRadioButton, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaShowSingletonRecordsOnlyJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaShowSingletonRecordsOnlyCheckBox, gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        mainScreenOtherCriteriaPanel.add(otherCriteriaAlwaysSortSourceFileIfPossibleJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        mainScreenOtherCriteriaPanel.add(otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox, gridBagConstraints);

        // The panel may already be on screen, so layout and painting must be redone for the new
        // components to appear.
        mainScreenOtherCriteriaPanel.validate();
        mainScreenOtherCriteriaPanel.repaint();
    }
   
  /**
   * construct the FindDuplicatesUI object
   * 
   *          runs when the FindDuplicateRecords - FindDuplicatesUI class is instantiated
   */
  public FindDuplicatesUI(final boolean isIntendingToConnectToDatabase) {

    /*
     * set the title bar to the name of the module
     */
    super("FindDuplicateRecords 2.02");

    /*
     * Initialise System File Names
     */
    // .FindDuplicatesApplicationPreferences File Name
    systemApplicationPreferencesFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_APPLICATION_PREFERENCES_FILE;
    
    // Start Up Parameters Directory
    systemStartupParametersDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_APPLICATION_STARTUP_PARAMETERS_DIRECTORY;

    // Source Files Directory
    systemSourceFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SOURCE_FILES_DIRECTORY;

    // Source Files Configuration File Name
    systemSupportedDatabaseFormatsFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SUPPORTED_DATABASE_FORMATS_FILE;

    // The directory and file names above and below are all set before any call that is handed this
    // frame. Those calls run after them and therefore see every field assigned. Keep new system
    // fields above SupportedDatabaseFormats.initialise.
    systemWwwAddressSuffix = "FindDuplicateRe";

    systemPurpose = "To Help Find And Fix Duplicate And Matching Records";


    systemHelpFilesContentFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_HELP_FILES_CONTENT_FILE;

    systemHelpFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_HELP_FILES_DIRECTORY;

    systemExternalEditorFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_EXTERNAL_EDITOR_FILES_DIRECTORY;
    
    systemVersionNumber = "2.02";

    // setTitle further down joins this name and the version number with a space, giving
    // "FindDuplicateRecords 2.02". That is the same text already passed to the superclass
    // constructor; changing either field changes the title bar.
    systemCalledByModuleName = "FindDuplicateRecords";

    systemSourceFileDefinitionsDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SOURCE_FILE_DEFINITIONS_DIRECTORY;

    systemMainHelpFrame = "FindDuplicateRecords.html";
    systemATypicalSessionHelpFrame = "SettingUpASearchForDuplicateRecords.html";
    systemChangeLogHelpFrame = "ChangeLog.html";
    systemReleaseNotesHelpFrame = "ReleaseNotes.html";
    systemSortArea = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SORT_AREA_DIRECTORY;
    systemEquivalentsFileDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_EQUIVALENTS_FILES_DIRECTORY;
    systemStopWordFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_STOP_WORD_FILES_DIRECTORY;
    systemRuleFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULE_FILES_DIRECTORY;
    systemRuleFilesActiveListFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULE_FILES_ACTIVE_LIST_FILE;
    systemPrioritiseRuleFilesFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_PRIORITISE_RULE_FILES_FILE;
    systemListFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_LIST_FILES_DIRECTORY;
    systemRowCountsDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_ROW_COUNTS_DIRECTORY;
    systemBugCountsDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BUG_COUNTS_DIRECTORY;
    systemMatchCriteriaFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCH_CRITERIA_FILES_DIRECTORY;
    systemStatisticsFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_STATISTICS_FILES_DIRECTORY;
    systemMatchCriteriaOptionsFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCH_CRITERIA_OPTIONS_FILES_DIRECTORY;
    systemExportedFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_EXPORTED_FILES_DIRECTORY;
    systemFilterFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_FILTER_FILES_DIRECTORY;
    systemAdditionalSQLDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_ADDITIONAL_SQL_DIRECTORY;
    systemTipsOfTheDayFile = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_TIPS_OF_THE_DAY_FILE;
    systemBaseDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_BASE_DIRECTORY;
    systemSchemaCenterFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SCHEMA_CENTER_FILES_DIRECTORY;
    systemConnectionCenterFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONNECTION_CENTER_FILES_DIRECTORY;
    systemDatabaseModelFilesFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_DATABASE_MODEL_FILES_DIRECTORY;
    systemGeneratedSQLFilesDirectory = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_GENERATED_SQL_FILES_DIRECTORY;
    systemInternalRuleFileInternalFunctionsFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_RULE_FILE_FUNCTIONS_FILE_NAME;
    systemInternalConversionFunctionsFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONVERSION_FUNCTIONS_FILE_NAME;
    systemInternalMatchingFunctionsFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCHING_FUNCTIONS_FILE_NAME;
    systemMatchingFunctionsIndexHelpFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCHING_FUNCTIONS_INDEX_HELP_FILE_NAME;
    systemConversionFunctionsIndexHelpFileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONVERSION_FUNCTIONS_INDEX_HELP_FILE_NAME;

    // Runs before the four isADatabaseConnectionFeasible checks further down, which also receive
    // this frame and decide which database items are placed in the menus.
    SupportedDatabaseFormats.initialise(this);
    
    // The SystemPreferences construction that follows keeps no reference; building it is the step
    // that matters. It precedes every SystemPreferences.getLabelFontSize call in the constructor.
    FileUtilityFunctions.initialise();

    /*
     * Initialise System Preferences
     */
    new SystemPreferences(this);

    // Set Up Main Layout Grid
    setLayout(new GridLayout(1, 1));

    /*
     * update the system conversion Aliases and Match Aliases
     */
    updateConversionAliases();
    
    // Conversion and match aliases are refreshed before any menu or tab is built.
    updateMatchAliases();
   
    /*
     * set the title bar of the JFrame
     */
    setTitle(systemCalledByModuleName + " " + systemVersionNumber);

    /*
     * declare and initialise JMenu Classes
     */
    fileMenu = new FindDuplicatesFileJMenu();
    editMenu = new FindDuplicatesEditJMenu();
    matchCriteriaMenu = new FindDuplicatesMatchCriteriaJMenu();
    statisticsMenu = new FindDuplicatesStatisticsJMenu();
    viewMenu = new FindDuplicatesViewJMenu();
    testMenu = new FindDuplicatesTestJMenu();
    helpMenu = new FindDuplicatesHelpJMenu();
    

    /*
     * declare and initialise JMenuBar menu
     */
    final JMenuBar menuBar = new JMenuBar();

    /*
     * add JMenuItems to file menu, add action listeners and add file menu to menubar
     */
    final FindDuplicatesNewJMenuItem newMenuItem;

    fileMenu.add(newMenuItem = new FindDuplicatesNewJMenuItem());
    newMenuItem.addActionListener(new NewActionListener());
    newMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));

    // ---------------
    // Add Separator
    // ---------------
    fileMenu.add(new FindDuplicatesMenuSeparator());

    reloadSourceFileMenuItem = new FindDuplicatesReloadSourceDataJMenuItem();
    fileMenu.add(reloadSourceFileMenuItem);
    reloadSourceFileMenuItem.addActionListener(new ReloadSourceDataActionListener());
    reloadSourceFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
    // Reload starts disabled and is disabled again near the end of the constructor.
    reloadSourceFileMenuItem.setEnabled(false);

    // ---------------
    // Add Separator
    // ---------------
    fileMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesJMenuItem exitMenuItem;

    fileMenu.add(exitMenuItem = new FindDuplicatesJMenuItem("Exit"));
    exitMenuItem.addActionListener(new ExitActionListener());

    // Icons below are loaded through this class's loader. Their paths start at the classpath root
    // with no leading slash, the form class loader resource names take.
    final ClassLoader classLoader = this.getClass().getClassLoader();

    exitMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ExitApplication16.gif"));

    exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));

    // Add Look And Feel Menu Items
    setUpLookAndFeelMenuAndMenuItems(editMenu);

    /*
     * add JMenuItems to edit menu and add action listeners
     */
    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    filterSourceRecordsMenuItem = new FindDuplicatesFilterSourceRecordsJMenuItem();
    filterSourceRecordsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
    editMenu.add(filterSourceRecordsMenuItem);
    filterSourceRecordsMenuItem.setEnabled(false);
    filterSourceRecordsMenuItem.addActionListener(new FilterSourceRecordsActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    removeSourceRecordsFiltersMenuItem = new FindDuplicatesJMenuItem("Remove Source Records Filters");
    removeSourceRecordsFiltersMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/RemoveSourceRecordsFilters16.gif"));
    // Ctrl+O removes source record filters, and Ctrl+Shift+O opens the other programs item in
    // Help.
    removeSourceRecordsFiltersMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
    editMenu.add(removeSourceRecordsFiltersMenuItem);
    removeSourceRecordsFiltersMenuItem.setEnabled(false);
    removeSourceRecordsFiltersMenuItem.addActionListener(new RemoveSourceRecordsFiltersActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editGeneratedSQLFileMenuItem = new FindDuplicatesEditGeneratedSQLFileJMenuItem();
    editSchemaCenterFileMenuItem = new FindDuplicatesEditSchemaCenterFileJMenuItem();
    // The item is always created, wired and configured below, even when it is not placed in the
    // menu. That keeps the field non-null for the later setEnabled calls. When it is left out, its
    // Ctrl+G accelerator does nothing, because only items reachable from the menu bar receive
    // accelerators.
    if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(this)) {
      editMenu.add(editGeneratedSQLFileMenuItem);
      editMenu.add(editSchemaCenterFileMenuItem);
      // ---------------
      // Add Separator
      // ---------------
      editMenu.add(new FindDuplicatesMenuSeparator());
    }
    editGeneratedSQLFileMenuItem.addActionListener(new EditGeneratedSQLFileActionListener());
    editGeneratedSQLFileMenuItem.setEnabled(false);
    editGeneratedSQLFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK));
    editSchemaCenterFileMenuItem.addActionListener(new EditSchemaCenterFileActionListener());
    editSchemaCenterFileMenuItem.setEnabled(false);

    editMenu.add(editConversionAliasesMenuItem = new FindDuplicatesConversionAliasesJMenuItem());
    editConversionAliasesMenuItem.addActionListener(new ConversionAliasesActionListener());
    // Modifier masks are added rather than OR-ed. That gives the same result only because
    // CTRL_MASK and SHIFT_MASK are distinct single bits. Adding the same mask twice would produce
    // a different bit, so each mask must appear once.
    editConversionAliasesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editMatchAliasesMenuItem = new FindDuplicatesMatchAliasesJMenuItem());
    editMatchAliasesMenuItem.addActionListener(new MatchAliasesActionListener());
    // Ctrl+A edits match aliases, while Ctrl+Shift+A generates match criteria.
    editMatchAliasesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editListFileMenuItem = new FindDuplicatesEditListFileJMenuItem());
    editListFileMenuItem.addActionListener(new EditListFileActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editStopWordMenuItem = new FindDuplicatesEditStopWordFileJMenuItem());
    editStopWordMenuItem.addActionListener(new EditStopWordFileActionListener());
    editStopWordMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    // add JMenuItems to edit menu and add action listeners
    editMenu.add(editRuleMenuItem = new FindDuplicatesEditRuleFileJMenuItem());
    editRuleMenuItem.addActionListener(new EditRuleFileActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    // add JMenuItems to edit menu and add action listeners
    editMenu.add(editRuleFileActiveListMenuItem = new FindDuplicatesEditActiveRuleFileListJMenuItem());
    editRuleFileActiveListMenuItem.addActionListener(new EditRuleFileActiveListActionListener());

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editPrioritiseActiveRuleFilesMenuItem = new FindDuplicatesPrioritiseActiveRuleFilesJMenuItem());
    editPrioritiseActiveRuleFilesMenuItem.addActionListener(new PrioritiseActiveRuleFilesActionListener());
    // Ctrl+F3 prioritises active rule files and Ctrl+F4, two items below, maps active rules to
    // match functions.
    editPrioritiseActiveRuleFilesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.CTRL_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    editMenu.add(editActiveRulesToMatchFunctionsMenuItem = new FindDuplicatesActiveRulesToMatchFunctionsJMenuItem());
    editActiveRulesToMatchFunctionsMenuItem.addActionListener(new ActiveRulesToMatchFunctionsActionListener());
    editActiveRulesToMatchFunctionsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.CTRL_MASK));

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesEditEquivalentsFileJMenuItem editEquivalentsMenuItem = new FindDuplicatesEditEquivalentsFileJMenuItem(this);
    editMenu.add(editEquivalentsMenuItem);

    editMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesEditApplicationStartUpParametersJMenuItem editApplicationStartUpParametersMenuItem = new FindDuplicatesEditApplicationStartUpParametersJMenuItem(this);
    editMenu.add(editApplicationStartUpParametersMenuItem);

    // ---------------
    // Add Separator
    // ---------------
    editMenu.add(new FindDuplicatesMenuSeparator());
    
    editDefineExternalEditorMenuItem = new FindDuplicatesDefineExternalEditorJMenuItem(this);
    editMenu.add(editDefineExternalEditorMenuItem);
    
    // ----------------------------------------------------------------------------
    // Add callUpMatchCriteriaCenterMenuItem For Connecting to Database
    // ----------------------------------------------------------------------------
    callUpMatchCriteriaCenterMenuItem = new FindDuplicatesJMenuItem("Call Match Criteria Center");
    callUpMatchCriteriaCenterMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/AnalyseColumnData16.gif"));
    callUpMatchCriteriaCenterMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8, InputEvent.CTRL_MASK));
    callUpMatchCriteriaCenterMenuItem.addActionListener(new CallUpMatchCriteriaCenterActionListener());
    // Starts disabled whether or not it is added; the final state is set from
    // isConnectedToDatabase at the end of the constructor.
    callUpMatchCriteriaCenterMenuItem.setEnabled(false);

    // Same pattern as the generated SQL item: the Match Criteria Center item exists either way,
    // but only appears, with its separator, when a database connection is feasible. Its enabled
    // state is decided again near the end of the constructor from isConnectedToDatabase.
    if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(this)) {
      matchCriteriaMenu.add(callUpMatchCriteriaCenterMenuItem);
      // -------------------------------------------------
      // add Line Separator
      // -------------------------------------------------
      matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());
    }

    generateMatchCriteriaMenuItem = new FindDuplicatesGenerateMatchCriteriaJMenuItem();
    generateMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
    matchCriteriaMenu.add(generateMatchCriteriaMenuItem);
    generateMatchCriteriaMenuItem.addActionListener(new GenerateMatchCriteriaButtonActionListener());
    generateMatchCriteriaMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());
    
    loadPreviousMatchCriteriaMenuItem = new FindDuplicatesLoadPreviousMatchCriteriaJMenuItem();
    // Ctrl+L is taken here. Ctrl+Shift+L belongs to Clear Match Criteria, so Shift alone separates
    // loading from clearing.
    loadPreviousMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
    matchCriteriaMenu.add(loadPreviousMatchCriteriaMenuItem);
    loadPreviousMatchCriteriaMenuItem.addActionListener(new LoadPreviousMatchCriteriaActionListener());
    loadPreviousMatchCriteriaMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());

    saveCurrentMatchCriteriaMenuItem = new FindDuplicatesSaveCurrentMatchCriteriaJMenuItem();
    matchCriteriaMenu.add(saveCurrentMatchCriteriaMenuItem);
    saveCurrentMatchCriteriaMenuItem.addActionListener(new SaveCurrentMatchCriteriaActionListener());
    saveCurrentMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
    saveCurrentMatchCriteriaMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());
    
    clearMatchCriteriaMenuItem = new FindDuplicatesClearAllTabsJMenuItem();
    clearMatchCriteriaMenuItem.setText("Clear Match Criteria");
    matchCriteriaMenu.add(clearMatchCriteriaMenuItem);
    clearMatchCriteriaMenuItem.addActionListener(new ClearMatchCriteriaActionListener());
    // Ctrl+L loads previous criteria and Ctrl+Shift+L clears them; the two differ only by Shift.
    // Check both when rebinding either one, since two items with the same key stroke conflict.
    clearMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
    // Clear Match Criteria is the one Match Criteria item that starts enabled. It can still be
    // used only once the Match Criteria menu itself is enabled.
    clearMatchCriteriaMenuItem.setEnabled(true);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());
    
    deleteMatchCriteriaMenuItem = new FindDuplicatesDeleteMatchCriteriaJMenuItem();
    matchCriteriaMenu.add(deleteMatchCriteriaMenuItem);
    deleteMatchCriteriaMenuItem.addActionListener(new DeleteMatchCriteriaActionListener());
    // Ctrl+D deletes match criteria, while Ctrl+Shift+D opens the previously deleted results file.
    // Rebinding one must not collide with the other.
    deleteMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
    deleteMatchCriteriaMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    matchCriteriaMenu.add(new FindDuplicatesMenuSeparator());

    editMatchCriteriaMenuItem = new FindDuplicatesEditMatchCriteriaJMenuItem();
    matchCriteriaMenu.add(editMatchCriteriaMenuItem);
    editMatchCriteriaMenuItem.addActionListener(new EditMatchCriteriaActionListener());
    editMatchCriteriaMenuItem.setEnabled(false);
    
    // ----------------------------------------------------------------------------
    // Add callUpStatisticsCenterMenuItem For Connecting to Database
    // ----------------------------------------------------------------------------
    callUpStatisticsCenterMenuItem = new FindDuplicatesJMenuItem("Call Statistics Center");
    callUpStatisticsCenterMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/StatisticsCenter16.gif"));
    callUpStatisticsCenterMenuItem.addActionListener(new CallUpStatisticsCenterActionListener());
    callUpStatisticsCenterMenuItem.setEnabled(false);

    // As with the Match Criteria Center, the Statistics Center item is added only when a database
    // connection is feasible. Its enabled state is reset near the end of the constructor.
    if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(this)) {
      statisticsMenu.add(callUpStatisticsCenterMenuItem);
      // -------------------------------------------------
      // add Line Separator
      // -------------------------------------------------
      statisticsMenu.add(new FindDuplicatesMenuSeparator());
    }
    
    generateStatisticsDataMenuItem = new FindDuplicatesGenerateStatisticsJMenuItem();
    statisticsMenu.add(generateStatisticsDataMenuItem);
    generateStatisticsDataMenuItem.addActionListener(new GenerateStatisticsActionListener());
    generateStatisticsDataMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    statisticsMenu.add(new FindDuplicatesMenuSeparator());
    
    deleteStatisticsMenuItem = new FindDuplicatesDeleteStatisticsJMenuItem();
    statisticsMenu.add(deleteStatisticsMenuItem);
    deleteStatisticsMenuItem.addActionListener(new DeleteStatisticsActionListener());
    deleteStatisticsMenuItem.setEnabled(false);

    // -------------------------------------------------
    // add Line Separator
    // -------------------------------------------------
    statisticsMenu.add(new FindDuplicatesMenuSeparator());

    editStatisticsMenuItem = new FindDuplicatesEditStatisticsJMenuItem();
    statisticsMenu.add(editStatisticsMenuItem);
    editStatisticsMenuItem.addActionListener(new EditStatisticsActionListener());
    editStatisticsMenuItem.setEnabled(false);
    
    /*
     * add view menu items
     */
    viewDataModelAsDiagramMenuItem = new FindDuplicatesViewRelationshipsAsDiagramJMenuItem();
    viewDataModelAsDiagramMenuItem.addActionListener(new ViewDataModelAsDiagramMenuItemActionListener());
    // Zero insets remove the item's inner margin; the two check box items in this menu get the
    // same.
    viewDataModelAsDiagramMenuItem.setMargin(InsetsStaticObjects.zeroZeroZeroZeroInsets);
    viewDataModelAsDiagramMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));
    viewDataModelAsDiagramMenuItem.setEnabled(false);
    
    showConvertedRecordsMenuItem = new FindDuplicatesJMenuItem("Show Records After Data Conversion");
    showConvertedRecordsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    showConvertedRecordsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ShowConvertedRecords16.gif"));
    viewMenu.add(showConvertedRecordsMenuItem);
    showConvertedRecordsMenuItem.addActionListener(new ViewConvertedFieldsActionListener());
    showConvertedRecordsMenuItem.setEnabled(true);

    // ---------------
    // Add Separator
    // ---------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    // The data model diagram item appears only when a database connection is feasible. Its enabled
    // state is decided at the end of the constructor from three conditions.
    if (SupportedDatabaseFormats.isADatabaseConnectionFeasible(this)) {
      viewMenu.add(viewDataModelAsDiagramMenuItem);

      // ---------------------------------------------------------------------------------------------
      // Add Separator.
      // ---------------------------------------------------------------------------------------------
      viewMenu.add(new FindDuplicatesMenuSeparator());
    }
   
    viewConversionFieldsCheckBoxMenuItem = new FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem();
    viewConversionFieldsCheckBoxMenuItem.addItemListener(new ViewConversionFileFieldsMenuItemItemListener());
    viewConversionFieldsCheckBoxMenuItem.setMargin(InsetsStaticObjects.zeroZeroZeroZeroInsets);
    viewMenu.add(viewConversionFieldsCheckBoxMenuItem);

    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    viewRuleFileFieldsCheckBoxMenuItem = new FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem();
    viewRuleFileFieldsCheckBoxMenuItem.addItemListener(new ViewRuleFileFieldsMenuItemItemListener());
    viewRuleFileFieldsCheckBoxMenuItem.setMargin(InsetsStaticObjects.zeroZeroZeroZeroInsets);
    viewMenu.add(viewRuleFileFieldsCheckBoxMenuItem);
    
    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
   
    viewMenu.add(viewPreviouslyExportedResultsFileMenuItem = new FindDuplicatesJMenuItem("View Previously Exported Results Files"));
    viewPreviouslyExportedResultsFileMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ViewPreviouslyExportedResultsFile16.gif"));
    viewPreviouslyExportedResultsFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
    viewPreviouslyExportedResultsFileMenuItem.addActionListener(new ViewPreviouslyExportedResultsFileActionListener());
    
    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
   
    viewMenu.add(viewPreviouslyDeletedResultsFileMenuItem = new FindDuplicatesJMenuItem("View Previously Deleted Results File"));
    viewPreviouslyDeletedResultsFileMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ViewPreviouslyDeletedResultsFile16.gif"));
    // Ctrl+Shift+D here versus Ctrl+D for Delete Match Criteria; only Shift distinguishes them.
    viewPreviouslyDeletedResultsFileMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK +  InputEvent.SHIFT_MASK));   
    viewPreviouslyDeletedResultsFileMenuItem.addActionListener(new ViewPreviouslyDeletedResultsFileActionListener());

    // ---------------------------
    // Add separator
    // ---------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    viewMenu.add(viewToolTipsCheckBoxMenuItem = new FindDuplicatesViewToolTipsJCheckBoxMenuItem());

    // ---------------------------
    // Add separator
    // ---------------------------
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    final FindDuplicatesJMenuItem viewControlToolTipsMenuItem = new FindDuplicatesJMenuItem("Control ToolTips");
    viewMenu.add(viewControlToolTipsMenuItem);
    viewControlToolTipsMenuItem.addActionListener(new ControlToolTipsActionListener(this));
    viewControlToolTipsMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/ControlToolTips16.gif"));
    viewControlToolTipsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK +  InputEvent.SHIFT_MASK));
    
    viewMenu.add(new FindDuplicatesMenuSeparator());
    
    final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem(this);
    viewMenu.add(viewRepaintScreenMenuItem);
   
    /*
     * add menu items to test menu
     */
    // ---------------
    // Add Tests Menu
    // ---------------
    final FindDuplicatesTestJMenuItem testMenuItem = new FindDuplicatesTestJMenuItem();
    testMenu.add(testMenuItem);
    testMenuItem.addActionListener(new TestActionListener());
    testMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));

    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesEditTestsJMenuItem editTestsMenuItem = new FindDuplicatesEditTestsJMenuItem();
    // The T key carries three bindings in this menu: Ctrl+Shift+T runs tests, Shift+Alt+T edits
    // tests, and Ctrl+Shift+Alt+T edits the test GUI. Each modifier set must stay unique.
    editTestsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.SHIFT_MASK + InputEvent.ALT_MASK));
    testMenu.add(editTestsMenuItem);
    editTestsMenuItem.addActionListener(new EditTestsActionListener());
    
    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesJMenuItem trialConversionFunctionsMenuItem = new FindDuplicatesJMenuItem("Interactively Trial Conversion Functions");
    trialConversionFunctionsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    trialConversionFunctionsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TrialConversionFunctions16.gif"));
    testMenu.add(trialConversionFunctionsMenuItem);
    trialConversionFunctionsMenuItem.addActionListener(new TrialConversionFunctionsActionListener());

    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesJMenuItem trialMatchingFunctionsMenuItem = new FindDuplicatesJMenuItem("Interactively Trial Matching Functions");
    trialMatchingFunctionsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    trialMatchingFunctionsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TrialMatchingFunctions16.gif"));
    testMenu.add(trialMatchingFunctionsMenuItem);
    trialMatchingFunctionsMenuItem.addActionListener(new TrialMatchingFunctionsActionListener());

    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesJMenuItem findAndTrialMatchingFunctionsMenuItem = new FindDuplicatesJMenuItem("Interactively Find Minimum Matching Function Parameters");
    findAndTrialMatchingFunctionsMenuItem.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
    findAndTrialMatchingFunctionsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TrialMatchingFunctionParameters16.gif"));
    testMenu.add(findAndTrialMatchingFunctionsMenuItem);
    findAndTrialMatchingFunctionsMenuItem.addActionListener(new FindAndTrialMatchingFunctionsActionListener());

    // ---------------------------------------------------------------------------------------------
    // Add Separator.
    // ---------------------------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesEditTestGUIJMenuItem editTestGUIMenuItem = new FindDuplicatesEditTestGUIJMenuItem();
    // Ctrl+Shift+Alt+T adds Alt to the Ctrl+Shift+T used by the Test item. Dropping any modifier
    // here would clash with one of the other two T bindings.
    editTestGUIMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK + InputEvent.ALT_MASK));
    testMenu.add(editTestGUIMenuItem);
    editTestGUIMenuItem.addActionListener(new EditTestGUIActionListener());

    // ----------------------------------------------------------------------------
    // Add Debug Information To Console CheckBox.
    // ----------------------------------------------------------------------------
    // ----------------------------------------------------------------------------
    // Add Separator.
    // ----------------------------------------------------------------------------
    testMenu.add(new FindDuplicatesMenuSeparator());
    // Debug output to the console starts switched off each time the frame is built.
    debugInformationToConsoleCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Debug Information To Console", false);
    debugInformationToConsoleCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/DebugInformationToConsole16.gif"));
    debugInformationToConsoleCheckBoxMenuItem.addItemListener(new DebugInformationToConsoleCheckBoxMenuItemListener());
    testMenu.add(debugInformationToConsoleCheckBoxMenuItem);

    /*
     * add menu items to help menu
     */
    final FindDuplicatesHelpJMenuItem helpMenuItem = new FindDuplicatesHelpJMenuItem(this);
    helpMenu.add(helpMenuItem);

    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesFunctionsHelpJMenuItem functionsHelpMenuItem = new FindDuplicatesFunctionsHelpJMenuItem();
    // Functions help is bound to Alt+F1.
    functionsHelpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.ALT_MASK));
    functionsHelpMenuItem.addActionListener(new FunctionsHelpButtonActionListener());
    helpMenu.add(functionsHelpMenuItem);
    
    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesHelpAboutJMenuItem helpAboutMenuItem = new FindDuplicatesHelpAboutJMenuItem(this);
    helpMenu.add(helpAboutMenuItem);

    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesHelpATypicalSessionJMenuItem helpATypicalSessionMenuItem = new FindDuplicatesHelpATypicalSessionJMenuItem(this);
    helpMenu.add(helpATypicalSessionMenuItem);

    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesHelpReleaseNotesJMenuItem helpReleaseNotesMenuItem = new FindDuplicatesHelpReleaseNotesJMenuItem(this);
    helpMenu.add(helpReleaseNotesMenuItem);

    helpMenu.add(new FindDuplicatesMenuSeparator());

    final FindDuplicatesHelpChangeLogJMenuItem helpChangeLogMenuItem = new FindDuplicatesHelpChangeLogJMenuItem(this);
    helpMenu.add(helpChangeLogMenuItem);

    /*
     * Add Tips Of The Day
     */
    final String[] tipsOfTheDayArray = BossCatReadFile.readWholeFileIntoTipsOfTheDayStringArray(this, globalTipsOfTheDayFile);

    final String[] systemTipsOfTheDayArray = BossCatReadFile.readWholeFileIntoTipsOfTheDayStringArray(this, systemTipsOfTheDayFile);

    // The Tip Of The Day item and its separator appear only when the global and system tip files
    // together yield at least one tip. With 0 and 0 nothing is added; with 0 and 3 the item
    // appears. Both reads must return an array, empty when no tips exist, because .length is taken
    // on each.
    if (tipsOfTheDayArray.length + systemTipsOfTheDayArray.length > 0) {
      helpMenu.add(new FindDuplicatesMenuSeparator());
      final FindDuplicatesHelpTipOfTheDayJMenuItem helpTipOfTheDayMenuItem = new FindDuplicatesHelpTipOfTheDayJMenuItem();
      helpTipOfTheDayMenuItem.addActionListener(new TipOfTheDayActionListener(this));
      helpMenu.add(helpTipOfTheDayMenuItem);
    }
    
    // This separator is added whether or not the tip item was, so it always precedes the other
    // programs item.
    helpMenu.add(new FindDuplicatesMenuSeparator());
    
    final FindDuplicatesHelpAboutOtherDataMedicProgramsJMenuItem helpAboutOtherDataMedicProgramsMenuItem = new FindDuplicatesHelpAboutOtherDataMedicProgramsJMenuItem();
    helpAboutOtherDataMedicProgramsMenuItem.addActionListener(new OtherDataMedicProgramsActionListener());
    helpAboutOtherDataMedicProgramsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK + InputEvent.SHIFT_MASK));
    helpMenu.add(helpAboutOtherDataMedicProgramsMenuItem);

    /*
     * add menus to menuBar
     */
    menuBar.add(fileMenu);

    menuBar.add(editMenu);

    menuBar.add(matchCriteriaMenu);
    
    menuBar.add(statisticsMenu);

    menuBar.add(viewMenu);

    menuBar.add(testMenu);

    // Help is added last, so it sits rightmost on the bar. Directly after this, Edit, View, Test,
    // Match Criteria and Statistics are disabled, leaving only File and Help usable at start-up.
    // Disabling a whole menu also stops its items' accelerators from firing, because the menu bar
    // skips disabled menus when dispatching key strokes. An item enabled inside a disabled menu,
    // such as Clear Match Criteria, stays unreachable until its menu is enabled.
    menuBar.add(helpMenu);

    // disable Edit Menu
    editMenu.setEnabled(false);

    // disable View Menu
    viewMenu.setEnabled(false);
    
    // disable Test Menu
    testMenu.setEnabled(false);
    
    // disable Match Criteria Menu
    matchCriteriaMenu.setEnabled(false);

    // disable Statistics Menu
    statisticsMenu.setEnabled(false);

    // add menuBar to the JFrame
    setJMenuBar(menuBar);

    /*
     * declare and initialise GridBagConstraints
     */
    final GridBagConstraints gridBagConstraints = new GridBagConstraints();

    // --------------------------------------------------------------------------
    // Declare Other Grid Bag Items
    // --------------------------------------------------------------------------
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    // The insets object is shared, not a fresh copy; every button added with these constraints
    // gets the same one-pixel gap.
    gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

    // --------------------------------------------------------------------------
    // Declare The Data Preview Table, Its Scroll Pane And Its Mouse Listener
    // --------------------------------------------------------------------------
    dataPreviewJTable = new FindDuplicatesPlainJTable(this, new String[][] { { "" } }, new String[] { "" });

    
    dataPreviewJTable.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

    dataPreviewScrollPane = new FindDuplicatesJScrollPane(dataPreviewJTable);

    // The preview table does not take keyboard focus.
    dataPreviewJTable.setFocusable(false);

    dataPreviewJTable.addMouseListener(new DataPreviewMouseListener());

    /*
     * instantiate sourceRecordFilterJTable
     */
    sourceRecordFilterJTable = new FindDuplicatesPlainJTable(this, new String[][] { { "" } }, new String[] { "" });
    // Both tables get their own mouse listener and are linked to each other as dependents in both
    // directions just below.
    sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());

    /*
     * instantiate sourceRecordFilterScrollPane
     */
    sourceRecordFilterScrollPane = new FindDuplicatesJScrollPane(sourceRecordFilterJTable);

    // make sourceRecordFilterJTable not visible
    sourceRecordFilterJTable.setVisible(false);
    // The filter table starts hidden. The visibility of its scroll pane is decided separately
    // below from whether source record filters exist, which is evaluated once, here at
    // construction.
    sourceRecordFilterJTable.setFocusable(false);

    // link the Data Preview JTable to the Source Record Filter JTable
    dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);

    // link the Source Record Filter JTable to the Data Preview JTable
    sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);

    /*
     * add adjustment listeners to dataPreview and sourceFileFilter scrollPanes so that one always moves when the other moves
     */
    dataPreviewScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      @Override
      public void adjustmentValueChanged(final AdjustmentEvent adjustmentEvent) {
        // Each scroll bar copies its value to the other, which would loop if every set raised a
        // new event. It stops because a scroll bar model fires nothing when the value does not
        // change. Dragging the preview to 240 sets the filter bar to 240; the filter bar's
        // listener then sets the preview to 240 again, which is no change, so no further event
        // follows.
        sourceRecordFilterScrollPane.getHorizontalScrollBar().setValue(dataPreviewScrollPane.getHorizontalScrollBar().getValue());
      }
    });

    sourceRecordFilterScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      @Override
      public void adjustmentValueChanged(final AdjustmentEvent adjustmentEvent) {
        // Mirror of the listener above; the two must stay symmetric so that scrolling either table
        // keeps the columns of both aligned.
        dataPreviewScrollPane.getHorizontalScrollBar().setValue(sourceRecordFilterScrollPane.getHorizontalScrollBar().getValue());
      }
    });

    // -----------------------------------------------
    // show the source record filter only if source record filters exist
    // ------------------------------------------------
    sourceRecordFilterScrollPane.setVisible(isSourceRecordFiltersExist());

    // link the Data Preview JTable to the Source Record Filter JTable
    dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);

    // link the Source Record Filter JTable to the Data Preview JTable
    sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);

    /*
     * instantiate the center panel
     */
    centerPanel = new JPanel(new BorderLayout());

    /*
     * declare and initialise the panels needed for the JScrollPanes
     */
    final JPanel centerConversionTextAndButtonsPanel = new JPanel(new BorderLayout());

    // Starts empty for each new frame.
    columnConversionAndMatchingCriteriaString = "";

    /*
     * instantiate the general screenAndPreviewScreenPanel and set Layout
     */
    final JPanel screenAndPreviewScreenPanel = new JPanel(new GridLayout(1, 1));

    /*
     * declare Basic Match Criteria extra panels needed here to center the panels above them correctly, add extraPanel border titles
     */
    final JPanel basicMatchCriteriaPanel = new JPanel(new BorderLayout());

    basicMainScreenMatchCriteriaPanel = new JPanel(new GridBagLayout());

    // createTitledBorder with no text still draws the titled border's line. The same empty-titled
    // border is used on each criteria panel, scroll pane and south panel.
    basicMatchCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));

    // set ScrollPane to scroll about
    basicMainScreenMatchCriteriaScrollPane = new FindDuplicatesJScrollPane(basicMainScreenMatchCriteriaPanel);
    basicMainScreenMatchCriteriaScrollPane.setBorder(BorderFactory.createTitledBorder(""));

    // The string form of add passes the region name to BorderLayout, so "Center" and "South" here
    // act as BorderLayout.CENTER and BorderLayout.SOUTH.
    basicMatchCriteriaPanel.add("Center", basicMainScreenMatchCriteriaScrollPane);

    final JPanel basicMatchCriteriaModeSouthPanel = new JPanel(new GridBagLayout());
    basicMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    basicMatchCriteriaPanel.add("South", basicMatchCriteriaModeSouthPanel);

    /*
     * declare Intermediate Match Criteria extra panels needed here to center the panels above them correctly, add extraPanel border titles
     */
    final JPanel intermediateMatchCriteriaPanel = new JPanel(new BorderLayout());

    intermediateMainScreenMatchCriteriaPanel = new JPanel(new GridBagLayout());

    intermediateMatchCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));

    // set ScrollPane to scroll about
    intermediateMainScreenMatchCriteriaScrollPane = new FindDuplicatesJScrollPane(intermediateMainScreenMatchCriteriaPanel);
    intermediateMainScreenMatchCriteriaScrollPane.setBorder(BorderFactory.createTitledBorder(""));

    intermediateMatchCriteriaPanel.add("Center", intermediateMainScreenMatchCriteriaScrollPane);

    final JPanel intermediateMatchCriteriaModeSouthPanel = new JPanel(new GridBagLayout());
    intermediateMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    intermediateMatchCriteriaPanel.add("South", intermediateMatchCriteriaModeSouthPanel);

    /*
     * declare Advanced Match Criteria extra panels needed here to center the panels above them correctly, add extraPanel border titles
     */
    final JPanel advancedMatchCriteriaPanel = new JPanel(new BorderLayout());

    advancedMainScreenMatchCriteriaPanel = new JPanel(new GridBagLayout());
    advancedMatchCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));

    // set ScrollPane to scroll about
    advancedMainScreenMatchCriteriaScrollPane = new FindDuplicatesJScrollPane(advancedMainScreenMatchCriteriaPanel);
    advancedMainScreenMatchCriteriaScrollPane.setBorder(BorderFactory.createTitledBorder(""));

    advancedMatchCriteriaPanel.add("Center", advancedMainScreenMatchCriteriaScrollPane);

    final JPanel advancedMatchCriteriaModeSouthPanel = new JPanel(new GridBagLayout());
    advancedMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    advancedMatchCriteriaPanel.add("South", advancedMatchCriteriaModeSouthPanel);

    /*
     * declare Other Criteria extra panels needed here to center the panels above them correctly, add extraPanel border titles
     */
    final JPanel otherCriteriaPanel = new JPanel(new BorderLayout());

    mainScreenOtherCriteriaPanel = new JPanel(new GridBagLayout());

    // set ScrollPane to scroll about
    mainScreenOtherCriteriaScrollPane = new FindDuplicatesJScrollPane(mainScreenOtherCriteriaPanel);
    otherCriteriaPanel.add("Center", mainScreenOtherCriteriaScrollPane);

    mainScreenOtherCriteriaScrollPane.setBorder(BorderFactory.createTitledBorder(""));

    otherCriteriaPanel.setBorder(BorderFactory.createTitledBorder(""));

    // -------------------------------------------------
    // add tabs for Basic, Intermediate, Advanced And Other Criteria
    // -------------------------------------------------
    gridBagConstraints.gridx = 0;

    // One constraints object is reused for every button. GridBagLayout copies the constraints when
    // a component is added, so later changes to gridx do not move buttons already placed. The
    // gridx steps give Basic column 2, Intermediate column 3 and Advanced column 4. Each south
    // panel holds only its one button, so the empty columns take no space.
    gridBagConstraints.gridy = 0;

    middlePanelTabbedPane = new FindDuplicatesJTabbedPane();

    middlePanelTabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

    // Bold tab labels use the label font size from system preferences, built earlier in the
    // constructor.
    middlePanelTabbedPane.setFont(new Font(middlePanelTabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

    // The tab pane does not take keyboard focus, like the preview table.
    middlePanelTabbedPane.setFocusable(false);

    // Tab order fixes the indices that other code tests. Basic is 0, Intermediate is 1, Advanced
    // is 2 and Other Criteria is 3. The "getSelectedIndex() <= 2" checks near the end of the
    // constructor rely on this to mean "one of the three match criteria tabs". Inserting or
    // reordering a tab shifts those indices and silently changes which tabs allow deleting
    // criteria or statistics.
    middlePanelTabbedPane.addTab("Basic Match Criteria", basicMatchCriteriaPanel);

    middlePanelTabbedPane.addTab("Intermediate Match Criteria", intermediateMatchCriteriaPanel);

    middlePanelTabbedPane.addTab("Advanced Match Criteria", advancedMatchCriteriaPanel);

    middlePanelTabbedPane.addTab("Other Criteria", otherCriteriaPanel);

    // The listener is added after all four tabs on purpose. Adding the first tab selects index 0
    // and fires a change event, and that event would reach a listener registered earlier. No tab
    // change is reported during construction, so the starting tab is recorded directly through
    // setCurrentlySelectedMiddleTabbedPanePanel further down.
    middlePanelTabbedPane.addChangeListener(new MiddlePanelTabbedPaneChangeListener());

    screenAndPreviewScreenPanel.add(middlePanelTabbedPane);

    centerConversionTextAndButtonsPanel.add("Center", screenAndPreviewScreenPanel);

    centerPanel.add("Center", centerConversionTextAndButtonsPanel);

    // increment x counter
    gridBagConstraints.gridx++;

    basicMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    // The second increment here brings gridx from 1 to 2 before the Basic button is added.
    gridBagConstraints.gridx++;

    basicFindDuplicatesButton = new FindDuplicatesUIFindDuplicatesButton();

    // All three Find Duplicates buttons use Alt+R. Each sits on a different tab and only one tab
    // is displayed at a time, so only the button on the visible tab can answer the mnemonic.
    basicFindDuplicatesButton.setMnemonic('R');

    basicFindDuplicatesButton.addActionListener(new FindDuplicateRecordsActionListener(this));

    basicMatchCriteriaModeSouthPanel.add(basicFindDuplicatesButton, gridBagConstraints);

    basicFindDuplicatesButton.setEnabled(false);

    // Each setDefaultButton call replaces the previous default button. After the three calls in
    // this constructor, the Advanced button is the one the Enter key triggers. The Basic and
    // Intermediate settings here are overwritten before the frame is shown.
    getRootPane().setDefaultButton(basicFindDuplicatesButton);

    intermediateMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    // increment x counter
    gridBagConstraints.gridx++;

    intermediateFindDuplicatesButton = new FindDuplicatesUIFindDuplicatesButton();

    intermediateFindDuplicatesButton.setMnemonic('R');

    intermediateFindDuplicatesButton.addActionListener(new FindDuplicateRecordsActionListener(this));

    intermediateMatchCriteriaModeSouthPanel.add(intermediateFindDuplicatesButton, gridBagConstraints);

    intermediateFindDuplicatesButton.setEnabled(false);

    getRootPane().setDefaultButton(intermediateFindDuplicatesButton);

    advancedMatchCriteriaModeSouthPanel.setBorder(BorderFactory.createTitledBorder(""));

    // increment x counter
    gridBagConstraints.gridx++;

    advancedFindDuplicatesButton = new FindDuplicatesUIFindDuplicatesButton();

    advancedFindDuplicatesButton.setMnemonic('R');

    advancedFindDuplicatesButton.addActionListener(new FindDuplicateRecordsActionListener(this));

    advancedMatchCriteriaModeSouthPanel.add(advancedFindDuplicatesButton, gridBagConstraints);

    advancedFindDuplicatesButton.setEnabled(false);
    // This is the last setDefaultButton call in the constructor, so the Advanced button ends up as
    // the root pane's default button whichever tab is showing.
    getRootPane().setDefaultButton(advancedFindDuplicatesButton);

    // The preview and the criteria area both start hidden, so the split shows nothing usable until
    // data is loaded.
    dataPreviewScrollPane.setVisible(false);
    centerPanel.setVisible(false);
    
    // A single-cell panel holds the preview panel, so the preview fills the top half of the split.
    dataPreviewTabbedPane = new JPanel(new GridLayout(1, 1));
    
    dataPreviewTabbedPane.setVisible(false);
   
    dataPreviewTabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

    dataPreviewTabbedPane.setFont(new Font(dataPreviewTabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
    
    // Only the preview scroll pane is placed in this panel's centre.
    sourceFileFilterAndPreviewPanel = new JPanel(new BorderLayout());
    sourceFileFilterAndPreviewPanel.add("Center", dataPreviewScrollPane);
    dataPreviewTabbedPane.add(sourceFileFilterAndPreviewPanel);
    
    // ------------------------------------------------------------------------------------
    // instantiate the SplitPane - data preview above, match criteria below
    // ------------------------------------------------------------------------------------   
    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, dataPreviewTabbedPane, centerPanel);
    
    // The divider is placed 300 pixels from the top, giving the data preview that height above the
    // match criteria. It is set again after the frame has been sized, so the final position is
    // also 300 pixels.
    splitPane.setDividerLocation(FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);

    // add the splitPane to the JFrame
    add(splitPane);

    // add WindowClosingWindowAdapter to the JFrame
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    // With DO_NOTHING_ON_CLOSE set just above, the window's close button has no built-in effect.
    // Every close goes through WindowClosingWindowAdapter, so removing that adapter would leave
    // the window impossible to close from its title bar.
    addWindowListener(new WindowClosingWindowAdapter());

    /*
     * set JFrame size to the screen size
     */
    final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    // The frame fills the screen width and stops 30 pixels short of its height. On a 1920x1080
    // screen the frame is 1920x1050, placed at the top-left corner by the setLocation below.
    final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 30;
    setSize(frameWidth, frameHeight);
    setLocation(0, 0);

    // check for minimum heap status and java version
    SystemUtilities.minimumHeapCheck(systemCalledByModuleName);
    // Heap size and Java version are checked after the frame has been sized but before it is
    // shown.
    SystemUtilities.javaVersionCheck(systemCalledByModuleName);

    /*
     * set flags for screen position
     */
    // set the current position of the Tabbed Pane
    setCurrentlySelectedMiddleTabbedPanePanel(middlePanelTabbedPane.getSelectedIndex());

    /*
     * update fonts of all borders
     */
    updateFontsOfAllBorders();

    /*
     * disable the reload file item on the menu
     */
    reloadSourceFileMenuItem.setEnabled(false);

    /*
     * disable the 'Save Current Match Criteria' item on the menu
     */
    saveCurrentMatchCriteriaMenuItem.setEnabled(false);

    /*
     * set the preferred height of the source record filter scroll pane
     */
    sourceRecordFilterScrollPane.setPreferredSize(new Dimension(dataPreviewScrollPane.getWidth(), 120));

    // set the divider location again
    splitPane.setDividerLocation(FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);

    /*
     * enable the database dependent menu items only when connected to a database
     */
    callUpMatchCriteriaCenterMenuItem.setEnabled(isConnectedToDatabase);
    // Enabled only when connected; if the item was never added to its menu, this setting has no
    // visible effect.
    callUpStatisticsCenterMenuItem.setEnabled(isConnectedToDatabase);
    // && short-circuits left to right. When not connected, the data model directory and file
    // checks are never evaluated. All three must be true for the diagram item to be enabled.
    viewDataModelAsDiagramMenuItem.setEnabled(isConnectedToDatabase && TableHashMapFunctions.isDataModelFileDirectoryExists(this) && isDataModelExistAndWritable());

    /*
     * Read Application Preferences File
     */
    readApplicationPreferencesFile();

    /*
     * Set Default Value For External Editor If Unset
     */
    DefaultExternalEditorFunctions.setDefaultValueForExternalEditorIfUnSet(this);

    /*
     * Update Defined External Editor Text
     */
    editDefineExternalEditorMenuItem.setText("Define External Editor" + (!definedExternalEditorName.equals("") ? ": ( " + definedExternalEditorName + " )" : " (Not Yet Defined)"));

    // Borders are updated a second time because the first call ran before the application
    // preferences file was read, and this one runs after it. The external editor label above
    // depends on the same order. The preferences are read first, then a default editor is applied
    // if none is set, then the label is built. A defined name such as myeditor gives "Define
    // External Editor: ( myeditor )"; otherwise it reads "Define External Editor (Not Yet
    // Defined)". definedExternalEditorName must be non-null when the label is built, since equals
    // is called on it.
    updateFontsOfAllBorders();
    
    /*
     * Clear Old External Editor Files
     */
    ClearOldExternalEditorFilesArea.clearOldExternalEditorFiles(systemExternalEditorFilesDirectory);
    
    /*
     * Clear Old Sort Files
     */
    ClearOldSortFilesArea.clearOldSortFiles(systemSortArea);

    // Tab colours are set after the preferences file has been read and old files have been
    // cleared.
    setColourOfMatchCriteriaTabs();

    setColourOfOtherCriteriaTab();
    
    // The same file check gates three items: Load and Edit need only the file, while Delete also
    // needs a match criteria tab to be selected.
    loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
    
    editMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
    
    // Index 2 is the Advanced tab, so deletion is offered only when an up-to-date criteria file
    // exists and one of the Basic, Intermediate or Advanced tabs is selected. On the Other
    // Criteria tab (index 3) it starts disabled.
    deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);

    // Editing statistics needs only a previous statistics file; the tab does not matter here.
    editStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist());

    // Same tab rule as the match criteria delete item: only indices 0 to 2 qualify, and a previous
    // statistics file must also exist.
    deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
    
    // make the FindDuplicatesUI JFrame visible
    setVisible(true);
   
  }

    private void setColourOfMatchCriteriaTabs() {

        // Tabs 0 to 2 are the match criteria tabs. The selected one is painted red, and while a
        // tab after index 2 is selected, the criteria tab chosen last stays red. With the starting
        // value of -1, all three stay green until one of them has been selected.
        middlePanelTabbedPane.setForegroundAt(0, (middlePanelTabbedPane.getSelectedIndex() == 0 || (previouslySelectedMatchCriteriaIndex == 0 && middlePanelTabbedPane.getSelectedIndex() > 2)) ? Color.red : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        middlePanelTabbedPane.setForegroundAt(1, (middlePanelTabbedPane.getSelectedIndex() == 1 || (previouslySelectedMatchCriteriaIndex == 1 && middlePanelTabbedPane.getSelectedIndex() > 2)) ? Color.red : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        middlePanelTabbedPane.setForegroundAt(2, (middlePanelTabbedPane.getSelectedIndex() == 2 || (previouslySelectedMatchCriteriaIndex == 2 && middlePanelTabbedPane.getSelectedIndex() > 2)) ? Color.red : SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        // The remembered index only changes while a criteria tab (or no tab, index -1) is
        // selected, so visiting later tabs never clears it.
        if (middlePanelTabbedPane.getSelectedIndex() <= 2) {
            previouslySelectedMatchCriteriaIndex = middlePanelTabbedPane.getSelectedIndex();
        }

    }

    private void prioritiseRuleFilesAction() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // The wait cursor is shown until the dialog constructor returns.
        new PrioritiseRuleFilesDialog(this, systemEquivalentsFileDirectory);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        repaint();
    }

    private void rulesToMatchFunctionsAction() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        new EditActiveRulesToMatchFunctionsDialog(this);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        repaint();
    }

    private void matchAliasesAction() {
        // The selected column is captured before the dialog opens and reselected afterwards,
        // whether or not the edit was cancelled.
        int selectedColumn = dataPreviewJTable.getSelectedColumn();
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        new EditMatchAliasesDialog(this);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // isCancelled is read from the dialog class rather than an instance, so it reflects the
        // dialog that was just shown.
        if (!EditMatchAliasesDialog.isCancelled) {
            // The alias reload runs through the progress dialog. Exceptions are only printed to
            // the error stream, so a failed reload leaves the combo boxes as they were at the
            // point of failure.
            FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {

                @Override
                public void runProcess() {
                    updateMatchAliases();
                }

                @Override
                public void handleProcessException(Exception exception) {
                    processException(exception);
                }

                private void processException(Exception exception) {
                    exception.printStackTrace();
                }

            };

            ProcessInProgressDialog processInProgressDialog;
            processInProgressDialog = ProcessInProgressDialog.createInstance(this, findDuplicatesProcessObject, false, false);
            processInProgressDialog.go();
        }

        selectTableColumn(selectedColumn);
        repaint();

    }

    private void conversionAliasesAction() {
        // The selected column is kept across the dialog so it can be restored at the end.
        int selectedColumn = dataPreviewJTable.getSelectedColumn();
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        new EditConversionAliasesDialog(this);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        if (!EditConversionAliasesDialog.isCancelled) {
            FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {

                @Override
                public void runProcess() {
                    updateConversionAliases();
                }

                @Override
                public void handleProcessException(Exception exception) {
                    processException(exception);
                }

                private void processException(Exception exception) {
                    exception.printStackTrace();
                }

            };
            ProcessInProgressDialog processInProgressDialog;
            processInProgressDialog = ProcessInProgressDialog.createInstance(this, findDuplicatesProcessObject, false, false);
            processInProgressDialog.go();

        }
        selectTableColumn(selectedColumn);
        repaint();
    }

    private void updateConversionAliases() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

        for (int i = 0; i < getConversionAliasesArray().length; i++) {
            // Every slot is cleared before the file is reread, so aliases removed from the file do
            // not survive, and rows past the last accepted line stay "".
            Arrays.fill(getConversionAliasesArray()[i], "");
        }

        String[] linesArray = BossCatReadFile.readWholeFileIntoStringArray(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_CONVERSION_ALIAS_FILE);
        int index = 0;
        for (int i = 0; i < linesArray.length; i++) {
            String s = linesArray[i].trim();

            // An alias line starts with a name ending in "()" (no blanks before it), followed by its definition
            if (!s.equals("") && !s.startsWith("#") && s.contains("()") && (!s.contains(" ") || s.indexOf(" ") >= s.indexOf("()")) && (!s.contains("\t") || s.indexOf("\t") >= s.indexOf("()"))) {
                // The name keeps its "()" (hence + 2) and the rest of the line is the definition.
                // For example, "NAME() abc" gives "NAME()" and "abc". Only accepted lines advance
                // index, so the alias array needs at least one row, with two slots, per accepted
                // line.
                getConversionAliasesArray()[index][0] = linesArray[i].substring(0, linesArray[i].indexOf("()") + 2).trim();
                getConversionAliasesArray()[index++][1] = linesArray[i].substring(linesArray[i].indexOf("()") + 2).trim();
            }
        }

        // Refreshed only after the alias table has been rebuilt above.
        columnConversionFunctionsStringArray = getColumnConversionFunctions();

        if (basicMainScreenMatchingFunctionEditableComboBox != null) {
        }

        if (intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays != null) {
            // The flag stays false while the items are rebuilt, so any code that checks it can
            // ignore the events raised by removeAllItems, addItem and setSelectedItem. It is set
            // back to true only after the whole group is done.
            isFireComboBoxEvents = false;
            // One option list, built after the conversion alias table was reloaded, is shared by
            // every box in this group.
            String[] options = ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsAndConversionAliases(this);
            for (int i = 0; i < intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++) {

                // The editor text is read before the items are cleared because removeAllItems
                // drops the selection. Setting the item back on an editable combo box keeps a
                // typed value even when it is not among the new options.
                String existingSelectedConversionFunction = intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString();
                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].addItem(options[j]);
                }
                intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem(existingSelectedConversionFunction);

            }
            isFireComboBoxEvents = true;
        }

        if (advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays != null) {
            isFireComboBoxEvents = false;
            String[] options = ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsAndConversionAliases(this);
            for (int i = 0; i < advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++) {

                String existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].setSelectedItem(existingSelectedConversionFunction);

                // The arrays for boxes 2 to 5 are indexed with the length of array 1, so they must
                // be non-null and at least as long whenever array 1 is set.
                existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[i].setSelectedItem(existingSelectedConversionFunction);

                existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[i].setSelectedItem(existingSelectedConversionFunction);

                existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[i].setSelectedItem(existingSelectedConversionFunction);

                existingSelectedConversionFunction = advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].getEditor().getItem().toString();
                advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].addItem(options[j]);
                }
                advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[i].setSelectedItem(existingSelectedConversionFunction);

            }
            isFireComboBoxEvents = true;
        }

        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        repaint();
    }

    private void updateMatchAliases() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));

        for (int i = 0; i < getMatchAliasesArray().length; i++) {
            // Clears all slots first, so only aliases still present in the match alias file remain
            // afterwards.
            Arrays.fill(getMatchAliasesArray()[i], "");
        }

        String[] linesArray = BossCatReadFile.readWholeFileIntoStringArray(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_MATCH_ALIAS_FILE);
        int index = 0;
        for (int i = 0; i < linesArray.length; i++) {
            String s = linesArray[i].trim();

            // An alias line starts with a name ending in "()" (no blanks before it), followed by its definition
            if (!s.equals("") && !s.startsWith("#") && s.contains("()") && (!s.contains(" ") || s.indexOf(" ") >= s.indexOf("()")) && (!s.contains("\t") || s.indexOf("\t") >= s.indexOf("()"))) {
                getMatchAliasesArray()[index][0] = linesArray[i].substring(0, linesArray[i].indexOf("()") + 2).trim();
                getMatchAliasesArray()[index++][1] = linesArray[i].substring(linesArray[i].indexOf("()") + 2).trim();
            }
        }

        // Refreshed only after the match alias table has been rebuilt above.
        columnMatchingFunctionsStringArray = getColumnMatchingFunctions();

        if (basicMainScreenMatchingFunctionEditableComboBox != null) {
            isFireComboBoxEvents = false;
            String[] options = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
            for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
                String existingSelectedMatchFunction = basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
                basicMainScreenMatchingFunctionEditableComboBox[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    basicMainScreenMatchingFunctionEditableComboBox[i].addItem(options[j]);
                }
                basicMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(existingSelectedMatchFunction);
                // The saved text is also written straight back into the editor, so the shown text
                // is the value read before the rebuild.
                basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(existingSelectedMatchFunction);
            }
            isFireComboBoxEvents = true;
        }

        if (intermediateMainScreenMatchingFunctionEditableComboBox != null) {
            isFireComboBoxEvents = false;
            String[] options = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
            for (int i = 0; i < intermediateMainScreenMatchingFunctionEditableComboBox.length; i++) {
                String existingSelectedMatchFunction = intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
                intermediateMainScreenMatchingFunctionEditableComboBox[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    intermediateMainScreenMatchingFunctionEditableComboBox[i].addItem(options[j]);
                }
                intermediateMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(existingSelectedMatchFunction);
                intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(existingSelectedMatchFunction);

            }
            isFireComboBoxEvents = true;
        }

        if (advancedMainScreenMatchingFunctionEditableComboBox != null) {
            isFireComboBoxEvents = false;
            String[] options = ColumnMatchingFunctions.getColumnMatchingFunctionsAndMatchAliases(this);
            for (int i = 0; i < advancedMainScreenMatchingFunctionEditableComboBox.length; i++) {
                String existingSelectedMatchFunction = advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString();
                advancedMainScreenMatchingFunctionEditableComboBox[i].removeAllItems();
                for (int j = 0; j < options.length; j++) {
                    advancedMainScreenMatchingFunctionEditableComboBox[i].addItem(options[j]);
                }
                advancedMainScreenMatchingFunctionEditableComboBox[i].setSelectedItem(existingSelectedMatchFunction);
                advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().setItem(existingSelectedMatchFunction);
            }
            isFireComboBoxEvents = true;
        }

        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

    }

    public void editStopWordFileAction() {
        final String fileName;
        JFileChooser chooser = new JFileChooser(systemStopWordFilesDirectory);
        LenientFileFilter lenientFileFilter = new LenientFileFilter();
        chooser.setFileFilter(lenientFileFilter);

        int returnVal = chooser.showOpenDialog(this);
        // Cancelling the chooser leaves everything unchanged and opens no dialog.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Backslashes become forward slashes, so the dialog always receives a path with one
            // kind of separator.
            fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
            setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
            new EditStopWordsFileDialog(this, fileName);
            setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        }

    }

    private void updateColumnsJList(boolean implementFilters) {
        if (!isConnectedToDatabase) {
            if (isFirstLineOfFileContainsColumnTitles()) {
                String record1 = BossCatReadFile.readFirstLineOfFileWithContentInAllNFields(getFileName(), Integer.valueOf(getFieldCount()), getDataSourceType(), getFieldDelimiter(), getFieldEnclosingCharacters(), getFixedFieldStartPositionsIntArray());
                // An empty result means no line had content in all fields, so numbered placeholder
                // aliases are used instead.
                if (record1.equals("")) {
                    setColumnNameAliasesStringArray(new String[Integer.valueOf(getFieldCount())]);
                    for (int i = 0; i < getColumnNameAliasesStringArray().length; i++) {
                        getColumnNameAliasesStringArray()[i] = "COLUMN_" + (i + 1);
                    }
                } else {

                    if (getDataSourceType().equals("Text File With Delimited Fields")) {
                        setCalculatedDelimiter(getFieldDelimiter().length() > 0 ? getFieldDelimiter() : "");
                    } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                        setCalculatedDelimiter("");
                    }

                    if (getDataSourceType().equals("Text File With Delimited Fields")) {
                        setColumnNameAliasesStringArray(BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(record1, getCalculatedDelimiter()));
                    } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                        // Fixed length records have no delimiter; the fields are cut at the
                        // configured start positions.
                        setColumnNameAliasesStringArray(BossCatStrings.getAllFixedLengthFieldsFromString(record1, getFixedFieldStartPositionsIntArray()));
                    }

                }
            }

            // For a file source the column names are always generated from the field count. For
            // example, a count of 3 gives COLUMN_1, COLUMN_2, COLUMN_3.
            setColumnNamesStringArray(new String[Integer.valueOf(getFieldCount())]);
            for (int i = 0; i < getColumnNamesStringArray().length; i++) {
                getColumnNamesStringArray()[i] = "COLUMN_" + (i + 1);
            }

            setColumnNameAliasesStringArray(new String[Integer.valueOf(getFieldCount())]);
            for (int i = 0; i < getColumnNameAliasesStringArray().length; i++) {
                getColumnNameAliasesStringArray()[i] = "COLUMN_" + (i + 1);
            }
        } else {
            setColumnNamesStringArray(new String[Integer.valueOf(getFieldCount())]);

            setColumnNameAliasesStringArray(new String[Integer.valueOf(getFieldCount())]);

            // Name i comes from preview column i + 1, so column 0 of the preview table is never
            // used as a data column. The table needs at least field count + 1 columns.
            for (int i = 0; i < getColumnNameAliasesStringArray().length; i++) {
                getColumnNamesStringArray()[i] = dataPreviewJTable.getColumnName(i + 1);
                getColumnNameAliasesStringArray()[i] = getColumnNamesStringArray()[i];
            }

        }

        // Filters are reset only when they are not being applied. The new arrays match the column
        // count and hold "" rather than null. When true, the existing filter arrays are kept as
        // they were.
        if (!implementFilters) {
            sourceFileFilterOperandsStringArray = new String[getColumnNameAliasesStringArray().length];
            sourceFileFilterValuesStringArray = new String[getColumnNameAliasesStringArray().length];

            Arrays.fill(sourceFileFilterOperandsStringArray, "");
            Arrays.fill(sourceFileFilterValuesStringArray, "");
        }
    }

    private void setDefaultValueForColumnConversionCriteriaTextArea() {
        // The column count is reset from the field count before the criteria lines are built.
        setColumnCount(Integer.valueOf(getFieldCount()));
        int longestColumnLength = 0;
        for (int i = 0; i < getColumnCount(); i++) {
            longestColumnLength = Math.max(8, longestColumnLength);
        }

        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < getColumnCount(); i++) {

            // Each line pads the column alias with spaces to one more than the longest alias, so
            // the "=" signs line up. For example, with a longest alias of 8, "NAME" is followed by
            // 5 spaces and then "=()  MASTER()".
            stringBuilder.append(BossCatStrings.setLength(getAliasForColumnNName(getColumnNamesStringArray()[i]), getLengthOfLongestAliasName() + 1, ' ')).append("=()  MASTER()\n");

        }

        // The trim removes the newline after the last line. With zero columns the result is "".
        columnConversionAndMatchingCriteriaString = stringBuilder.toString().trim();

    }

  private void newAction() {
    int optionChosen;
    // The discard prompt appears only when criteria have been entered, and never in the test GUI.
    // Answering No leaves everything untouched.
    if (!columnConversionAndMatchingCriteriaString.trim().equals("")) {
      if (!inTestGUI) {
        optionChosen =
          MessageLogger.logAndShowJOptionPaneConfirmDialog
            (this, "Discard current settings ?",
             "Discard Current Settings ?",
                JOptionPane.YES_NO_OPTION);
        if (optionChosen != JOptionPane.YES_OPTION) {
          return;
        }
      }
    }

    // This method sets this flag back to true only when a file or table has been chosen. If the
    // user picks nothing, it stays false.
    isFocusGainedOperational =
      false;

    // Search resources are closed before the menus are disabled and the connection is dropped.
    ExecuteDatabaseTableSearch.closeDatabaseResources();

    editMenu.setEnabled(false);
    viewMenu.setEnabled(false);
    testMenu.setEnabled(false);
    matchCriteriaMenu.setEnabled(false);
    statisticsMenu.setEnabled(false);

    if (isConnectedToDatabase) {
      closeAnyOpenDatabaseConnection();
    }

    isUnSupportedColumnTypesWarningAlreadyDisplayed =
      false;

    // Source settings are cleared before the connection dialog. The enclosing characters default
    // to double and single quote.
    setFileName("");
    tableName =
      "";
    setFieldDelimiter("");
    setFieldCount("");
    setFieldEnclosingCharacters
      ("\"'");

    // This resets the preview to a single blank cell rather than to zero rows. The check that
    // decides whether to enable the menus relies on that blank cell.
    dataPreviewJTable.setData
     (new String[][]{{""}},
        new String[]
          {""});
    columnConversionAndMatchingCriteriaString =
      "";

    sourceRecordFilterScrollPane.setVisible
      (false);
    sourceRecordFilterJTable.setVisible
      (false);
    dataPreviewScrollPane.setVisible
      (false);
    dataPreviewTabbedPane.setVisible
      (false);
    centerPanel.setVisible
      (false);

    basicFindDuplicatesButton.setEnabled
      (false);
    intermediateFindDuplicatesButton.setEnabled
      (false);
    advancedFindDuplicatesButton.setEnabled
      (false);

    filterSourceRecordsMenuItem.setEnabled
      (false);
    reloadSourceFileMenuItem.setEnabled
      (false);

    generateMatchCriteriaMenuItem.setEnabled
      (false);
    generateStatisticsDataMenuItem.setEnabled
      (false);
    loadPreviousMatchCriteriaMenuItem.setEnabled
      (false);
    deleteMatchCriteriaMenuItem.setEnabled
      (false);
    deleteStatisticsMenuItem.setEnabled
      (false);
    editMatchCriteriaMenuItem.setEnabled
      (false);
    editStatisticsMenuItem.setEnabled
      (false);
    saveCurrentMatchCriteriaMenuItem.setEnabled
      (false);
    editGeneratedSQLFileMenuItem.setEnabled
      (false);
    editSchemaCenterFileMenuItem.setEnabled(false);

    // The other-criteria defaults are restored only when an earlier match produced a results
    // panel. They are minimum group size 2 and limits of 99999.
    if (matchResultsPanel != null) {
      middlePanelTabbedPane.remove
        (matchResultsPanel);

      // Removing the results tab could leave a later tab selected, so the first tab is selected
      // again.
      middlePanelTabbedPane.setSelectedIndex
        (0);

      Arrays.fill(sourceFileFilterOperandsStringArray, "");
      Arrays.fill(sourceFileFilterValuesStringArray, "");
      otherCriteriaMinimumSizeOfMatchingGroupSpinner.setValue(SystemDefaultValueConstants.MINIMUM_SIZE_OF_A_MATCHING_GROUP);
      otherCriteriaMaximumSizeOfMatchingGroupSpinner.setValue(SystemDefaultValueConstants.DEFAULT_MAXIMUM_SIZE_OF_MATCHING_GROUP);
      otherCriteriaMaximumNumberOfMatchingGroupsSpinner.setValue(SystemDefaultValueConstants.DEFAULT_MAXIMUM_NUMBER_OF_MATCHING_GROUPS);
      otherCriteriaMaximumNumberOfMatchingRecordsSpinner.setValue(SystemDefaultValueConstants.DEFAULT_MAXIMUM_NUMBER_OF_DUPLICATES_TO_FIND);
      otherCriteriaMergeRecordsCheckBox.setSelected(false);
      otherCriteriaMergeMatchedColumnsOnlyRadioButton.setSelected(true);
      otherCriteriaMergeAllColumnsRadioButton.setSelected(false);
      otherCriteriaShowSingletonRecordsOnlyCheckBox.setSelected(false);
      otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.setSelected(false);
      unFilteredResultsArrayList.clear();
      matchResultsPanel = null;
    }

    // The branch below reads isConnectedToDatabase as it stands after this dialog returns.
    new SelectConnectionTypeDialog
          (this);

    if (isConnectedToDatabase) {
      new SelectDatabaseTableDialog
        (this,
            systemCalledByModuleName,
            systemRowCountsDirectory);

      if (!tableName.equals("")) {
        updateFontsOfAllBorders();
        readTable(false);
      }
    } else {
      if (inTestGUI) {
        BossCatSleep.sleep(10000L);
      }

      if (!getFileName().trim().equals("")) {
        updateFontsOfAllBorders();
        readFile(false);
      }
    }

    // This repeats the condition under which a source was actually read, so filters and menus are
    // set up only for a chosen file or table.
    if ((!isConnectedToDatabase &&
         !getFileName().trim().equals(""))
        ||
        (isConnectedToDatabase &&
         !tableName.equals(""))) {
      // Saved filters are loaded and applied before the divider and menus are set, so the preview
      // shown reflects the filtered records.
      if (isDoesPreviousFilterFileExist
            ()) {
        loadPreviousFiltersAction();
        filterSourceRecordsActionUponEntry();
      }

      // The divider is placed at 300 pixels once a source has been read.
      splitPane.setDividerLocation(FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);
      updateFontsOfAllBorders();

      // The placeholder preview left by the reset above still has one row, so a blank first cell
      // is treated as no data. The row count alone would wrongly enable the menus.
      if (dataPreviewJTable.getRowCount() >
          0 &&
          !dataPreviewJTable.getValueAt
            (0, 0).toString().equals("")) {
        editMenu.setEnabled(true);
        viewMenu.setEnabled(true);
        testMenu.setEnabled(true);
        matchCriteriaMenu.setEnabled(true);
        statisticsMenu.setEnabled(true);
        reloadSourceFileMenuItem.setEnabled(true);
        saveCurrentMatchCriteriaMenuItem.setEnabled(true);
        // The match criteria centre and statistics centre are offered only for a database source.
        // The diagram also needs the data model directory and a writable data model.
        callUpMatchCriteriaCenterMenuItem.setEnabled(isConnectedToDatabase);
        callUpStatisticsCenterMenuItem.setEnabled(isConnectedToDatabase);
        viewDataModelAsDiagramMenuItem.setEnabled
          (isConnectedToDatabase &&
           TableHashMapFunctions.isDataModelFileDirectoryExists(this) &&
           isDataModelExistAndWritable());
      } else {
        editMenu.setEnabled(false);
        viewMenu.setEnabled(false);
        testMenu.setEnabled(false);
        matchCriteriaMenu.setEnabled(false);
        statisticsMenu.setEnabled(false);
        reloadSourceFileMenuItem.setEnabled(false);
        saveCurrentMatchCriteriaMenuItem.setEnabled(false);
        callUpMatchCriteriaCenterMenuItem.setEnabled(isConnectedToDatabase);
        callUpStatisticsCenterMenuItem.setEnabled(isConnectedToDatabase);
        viewDataModelAsDiagramMenuItem.setEnabled
          (isConnectedToDatabase &&
           TableHashMapFunctions.isDataModelFileDirectoryExists(this) &&
           isDataModelExistAndWritable());
      }

      isFocusGainedOperational =
        true;

      setDependentTablesDependingOnFilters();

      // After a failed load the blank placeholder row still counts as one row, so the "at least
      // two rows" message is shown rather than the empty one.
      if (dataPreviewJTable.getRowCount() ==
          0) {
        MessageLogger.showTimedMessage(this, "The Data Preview table is empty, there are no records to match.\n\n",
                "Data Preview Table Empty");
      } else if (dataPreviewJTable.getRowCount() <
                 2) {
        MessageLogger.showTimedMessage(this, "The Data Preview table should contain at least two rows for a match to proceed.\n\n",
                "Match Cannot Proceed");
      }
    } else {
      editMenu.setEnabled(false);
      viewMenu.setEnabled(false);
      testMenu.setEnabled(false);
      matchCriteriaMenu.setEnabled(false);
      statisticsMenu.setEnabled(false);
      reloadSourceFileMenuItem.setEnabled(false);
      saveCurrentMatchCriteriaMenuItem.setEnabled(false);
      callUpMatchCriteriaCenterMenuItem.setEnabled(isConnectedToDatabase);
      callUpStatisticsCenterMenuItem.setEnabled(isConnectedToDatabase);
      viewDataModelAsDiagramMenuItem.setEnabled
        (isConnectedToDatabase &&
         TableHashMapFunctions.isDataModelFileDirectoryExists(this) &&
         isDataModelExistAndWritable());
    }

    // Filtering is re-enabled on every path, including when no source was chosen.
    filterSourceRecordsMenuItem.setEnabled
      (true);

    setConversionFieldsVisible();

    setColourOfOtherCriteriaTab();
  }

  void readFile(final boolean isReloadingFileAfterFilterLoad) {
    sourceFileName = getFileName().trim();

    // When the frame is visible the read runs inside the progress dialog. Otherwise it runs
    // directly on the calling thread with no dialog.
    if (isVisible()) {
      setCursor(new Cursor
                     (Cursor.WAIT_CURSOR));

      FindDuplicatesProcessObject findDuplicatesProcessObject =
        new FindDuplicatesProcessObject() {
          public void runProcess() {

            setCurrentProcessTotal
              (500);
            setCurrentProcessNumber
              (1);

            String
              shortenedFileName;

            shortenedFileName =
              getFileName().trim();

            // Only the text after the last forward slash is kept, e.g. "/data/in/people.csv"
            // becomes "people.csv". Back slashes are not split.
            if (shortenedFileName.indexOf
                  ("/") >=
                0) {
              shortenedFileName =
                shortenedFileName.substring
                        (shortenedFileName.lastIndexOf
                              ("/") +
                         1).trim();
            }

            setCurrentProcessPhase
              ("Reading Source File : " +
               shortenedFileName +
               " ...");

            // On a reload this phase text replaces the reading message just set.
            if (isReloadingFileAfterFilterLoad) {
              setCurrentProcessPhase
                ("Filtering Source File ...");
            }

            openFileAction
              (false);

            String
              pairOfTableName,
              localSchemaName;

            localSchemaName =
              TableHashMapFunctions.getLocalSchemaName
                (FindDuplicatesUI.this);
            // The criteria file name combines host database type, database name, schema, table
            // name and file name. It must match the name used when criteria are saved.
            pairOfTableName =
            formFindDuplicateRecordsMatchCriteriaFileName
                            (hostDatabaseType,
                             DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                             localSchemaName,
                             tableName,
                             getFileName());

            File
            previousMatchCriteriaFile =
              new File(pairOfTableName);

            // With the progress dialog, previous match criteria are loaded whenever an up-to-date
            // criteria file exists, whatever the reload flag says.
            if (previousMatchCriteriaFile.exists()
                  &&
                previousMatchCriteriaFile.canRead()) {
              // Progress is reset to 1 of 500 before criteria are loaded, so the bar restarts for
              // this phase.
              setCurrentProcessTotal
                (500);
              setCurrentProcessNumber
                (1);

              setCurrentProcessPhase
                ("Reading Source File : " + shortenedFileName + " ...");

              if (isReloadingFileAfterFilterLoad) {
                setCurrentProcessPhase
                  ("Loading Match Criteria ...");
              }

              if (isDoesUpToDateMatchCriteriaFileExist()) {
                loadPreviousMatchCriteriaAction
                  (false);
              }
            }
          }

          // Exceptions from the background process are only printed to standard error.
          public void handleProcessException
            (Exception exception) {
            processException
              (exception);
          }

          private void processException
            (Exception exception) {
            exception.printStackTrace();
          }
        };

      ProcessInProgressDialog
        processInProgressDialog
          = ProcessInProgressDialog.createInstance
              (this,
               findDuplicatesProcessObject,
               false,
               false);
      processInProgressDialog.go();
    } else {
      String
        shortenedFileName;


      shortenedFileName =
        getFileName().trim();

      if (shortenedFileName.indexOf("/") >=
          0) {
        shortenedFileName =
          shortenedFileName.substring
                  (shortenedFileName.lastIndexOf
                        ("/") + 1).trim();
      }


      setCurrentProcessPhase ("Reading Source File : " +
      shortenedFileName + " ...");
      if (isReloadingFileAfterFilterLoad) {
        setCurrentProcessPhase ("Filtering Source File ...");
      }

      openFileAction (false);

            String
              pairOfTableName,
              localSchemaName;

            localSchemaName =
              TableHashMapFunctions.getLocalSchemaName
                (FindDuplicatesUI.this);
            pairOfTableName =
            formFindDuplicateRecordsMatchCriteriaFileName
                            (hostDatabaseType,
                             DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                             localSchemaName,
                             tableName,
                             getFileName());

      File previousMatchCriteriaFile =
        new File(pairOfTableName);

      // Without the progress dialog, match criteria are only reloaded after a filter load
      if (isReloadingFileAfterFilterLoad &&
            previousMatchCriteriaFile.exists()
            &&
                previousMatchCriteriaFile.canRead()) {
        if (isDoesUpToDateMatchCriteriaFileExist()) {
          setCurrentProcessPhase
            ("Loading Match Criteria ...");

          loadPreviousMatchCriteriaAction
            (false);
        }
      }
    }
  }

  /**
   * Unlike readFile, this always runs through the progress dialog, whether or not the frame is
   * visible.
   */
  void readTable(final boolean isReloadingFileAfterFilterLoad) {
    FindDuplicatesProcessObject findDuplicatesProcessObject = new
        FindDuplicatesProcessObject() {
          public void runProcess() {

            setCurrentProcessTotal
              (500);
            setCurrentProcessNumber
              (1);

            setCurrentProcessPhase
              ("Reading Table : " +
               tableName + " ...");

            if (isReloadingFileAfterFilterLoad) {
              setCurrentProcessPhase
                ("Filtering Table ...");
            }

            // This is set before the table is opened, so the criteria file name below is formed
            // for a database source.
            isConnectedToDatabase =
              true;

            openDatabaseTableAction();

      String
        pairOfTableName,
        localSchemaName;

      localSchemaName =
        TableHashMapFunctions.getLocalSchemaName
          (FindDuplicatesUI.this);
      pairOfTableName =
      formFindDuplicateRecordsMatchCriteriaFileName
                      (hostDatabaseType,
                       DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                       localSchemaName,
                       tableName,
                       getFileName());

      File previousMatchCriteriaFile =
        new File(pairOfTableName);

      if (previousMatchCriteriaFile.exists()
            &&
          previousMatchCriteriaFile.canRead()) {
        // For tables, the criteria phase uses a total of 100 rather than 500.
        setCurrentProcessTotal
          (100);
        setCurrentProcessNumber
          (1);

        setCurrentProcessPhase
          ("Reading Table : " +
           tableName + " ...");

        if (isReloadingFileAfterFilterLoad) {
          setCurrentProcessPhase
            ("Filtering Table ...");
        }

        if (isDoesUpToDateMatchCriteriaFileExist()) {
          loadPreviousMatchCriteriaAction(false);
        }
      }

          }

          public void handleProcessException(Exception
            exception) {
            processException(exception);
          }

          private void processException(Exception
                                        exception) {
            exception.printStackTrace();
          }
        };

    ProcessInProgressDialog
      processInProgressDialog
        = ProcessInProgressDialog.createInstance
          (this,
           findDuplicatesProcessObject,
           false, false);
    processInProgressDialog.go();
  }

  private void closeAnyOpenDatabaseConnection() {
    if (databaseConnector != null) {
      if (databaseConnector.getConnection() != null) {
        // Commit any pending work before the connection is closed
        try {
          // Pending work is committed only when auto-commit is off. A failed commit is printed and
          // the close still goes ahead.
          if (databaseConnector.getConnection().
                getAutoCommit() == false) {
            databaseConnector.getConnection().
              commit();
          }
        }
        catch(SQLException sqlException) {
          sqlException.printStackTrace();
        }

        // Search resources are released before the connection they were opened on is closed.
        ExecuteDatabaseTableSearch.closeDatabaseResources();

        try {
          databaseConnector.getConnection().
            close();
        }
        catch(SQLException sqlException) {
          sqlException.printStackTrace();
        }
      }

      // The host and credential fields are cleared whenever a connector object exists, even if it
      // held no live connection.
      hostDatabaseType = "";
      hostURL = "";
      userName = "";
      userPassword = "";
      schemaName = "";

      databaseConnector = null;

      // This is reset only when a connector existed. With no connector, the flag is left as it
      // was.
      isConnectedToDatabase =
        false;
    }
  }

  /**
   * The result lists match aliases first, up to the first alias whose first column is blank, then
   * the built-in functions. For example, aliases "A", "B", "" with three built-ins give five
   * entries.
   */
  String [] getColumnMatchingFunctions() {
    ArrayList
      < String >
    allColumnMatchingFunctionsList;

    allColumnMatchingFunctionsList =
      new ArrayList
        < String >();

    // Match aliases up to the first blank one come first, then the built-in functions
    for (int i = 0; i < getMatchAliasesArray().length; i++) {
      if (getMatchAliasesArray()[i][0].trim().equals("")) {
        break;
      } else {
        allColumnMatchingFunctionsList.add(getMatchAliasesArray()[i][0]);
      }
    }

    // Built-in functions are appended in the order ColumnMatchingFunctions returns them.
    for (int i = 0; i < ColumnMatchingFunctions.getColumnMatchingFunctions().length; i++) {
      allColumnMatchingFunctionsList.add(ColumnMatchingFunctions.
                                         getColumnMatchingFunctions() [i]);
    }

    return
      BossCatArrays.toStringArray
        (allColumnMatchingFunctionsList);
  }

  /**
   * Merging offers only the void merge functions; no aliases are added here.
   */
  String [] getColumnMergingFunctions() {
    return ColumnMergeFunctions.getVoidMergeFunctions();
  }
	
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
			if (optionChosen != JOptionPane.YES_OPTION)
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

	/**
	 * Runs the duplicate search after a fixed series of checks. Any failed check, or a NO answer
	 * to a confirm dialog, returns without searching. Answering YES to generating match criteria
	 * or statistics runs that action instead and returns, so the search must be started again
	 * afterwards.
	 */
	private void findDuplicateRecordsAction(final FindDuplicatesJFrame parentFrame) {
		if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : New Search Initiated.");

		previouslySelectedMatchCriteriaIndex = -1;

		// Refreshes the source file's modification time. The statistics freshness checks below
		// compare the statistics file against it.
		if (!isConnectedToDatabase) setSourceFileLastModified((new File(getFileName())).lastModified());

		// Tabs 0, 1 and 2 are the basic, intermediate and advanced criteria. The search silently
		// does nothing if the controls for the selected tab have not been built. When any other
		// tab, such as Match Results, is selected, none of the tab branches in this method run.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			if (basicMainScreenMatchingFunctionEditableComboBox == null) {
				return;
			}
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			if (intermediateMainScreenColumnMatchCheckBoxArrays == null) {
				return;
			}
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			if (advancedMainScreenColumnMatchCheckBoxArrays == null) {
				return;
			}
		}

		// Closes any database resources still open from an earlier search before a new one starts.
		ExecuteDatabaseTableSearch.closeDatabaseResources();

		ColumnConversionFunctionsTest.setInTest(false);
		ColumnMatchingFunctionsTest.setInTest(false);

		// Must happen before the criteria text is tokenised below, so the parse reflects what is
		// currently on screen.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			transcribeBasicMainScreenSettingsIntoTextMode();
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			transcribeIntermediateMainScreenSettingsIntoTextMode();
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			transcribeAdvancedMainScreenSettingsIntoTextMode();
		} // end of if (middlePanelTabbedPane.getSelectedIndex() == 0) ... else

		// SELECT CHECK - At least one column selected
		boolean isAtLeastOneColumnMatched = false;
		// On the basic tab, a checked column only counts if its function can tell records apart.
		// ALWAYS_MATCH() and the don't-match alias cannot, so they don't count.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
				if (basicMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
					if (!basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("ALIAS_BASIC_MODE_DONT_MATCH" + "()")) {
						if (!basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().equals("ALWAYS_MATCH" + "()")) {
							isAtLeastOneColumnMatched = true;
							break;
						}
					}
				}
			}
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
				if (intermediateMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
					isAtLeastOneColumnMatched = true;
					break;
				}
			}
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
				if (advancedMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
					isAtLeastOneColumnMatched = true;
					break;
				}
			}
		} // end of if (middlePanelTabbedPane.getSelectedIndex() == 0) ... else
		if (isAtLeastOneColumnMatched == false) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "At least one column must be matched." + " Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "At least one column must be matched.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		} // end of if (isAtLeastOneColumnMatched == false)

		// Source Table Check
		//
		// DATA PREVIEW TABLE CHECKS
		//
		if (dataPreviewJTable.getRowCount() == 0) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "The Data Preview table is empty, there are no records to match." + " Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "The Data Preview table is empty," + " there are no records to match.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		} // end of if (dataPreviewJTable.getRowCount() == 0)
		// A single row can never have a duplicate, so at least two rows are required.
		if (dataPreviewJTable.getRowCount() < 2) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "The Data Preview table should contain at least two rows" + " for the match to proceed." + " Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "The Data Preview table should contain at least two rows" + " for the match to proceed.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		} // end of if (dataPreviewJTable.getRowCount() < 2)

		// Initialise equivalents for each column
		//
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
			ColumnMatchingFunctions.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
		} // end of if (middlePanelTabbedPane.getSelectedIndex() == 0) ... else

		isThereAnyConversionsAtAll = false;
		StringTokenizer stringTokenizer = new StringTokenizer(convertConversionAndMatchingAliases(columnConversionAndMatchingCriteriaString).trim(), "\n", false); // Exclude delimiters
		while (stringTokenizer.hasMoreTokens()) {
			String token = stringTokenizer.nextToken().trim();
			if (token.trim().equals("")) continue;
			if (token.trim().startsWith("#")) continue;
			// Skip a leading [column alias] to reach the first function
			int indexOfFirstFunction = 0;
			for (int i = 0; i < getColumnNamesStringArray().length; i++) {
				if (token.trim().toUpperCase().startsWith("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + " ")) {
					if (token.trim().toUpperCase().startsWith("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + " ")) {
						indexOfFirstFunction = ("[" + getAliasForColumnNName(getColumnNamesStringArray()[i]) + "]").length();
					} // end of if
					break;
				} // end of if
			} // end of for (int i = 0; i < getColumnNamesStringArray().length; i++)
			String[] columnEntryElementsStringArray = getColumnConversionAndMatchingFunctionsFromToken(token.substring(indexOfFirstFunction).trim());

			// Test if any entries in column entry
			// Test functions for single column
			if (columnEntryElementsStringArray == null) {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No functions. Match Cannot Proceed");
				LoggingFunctions.showMessage(this, "The entry :\n\n" + GeneralUseFunctions.splitUpMessage(token, FindDuplicateRecordsConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n") + "\n" + "\n" + "contains no functions.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
				return;
			} // end of if (columnEntryElementsStringArray == null)
			// All function names in the entry are validated before any NEVER_MATCH() or argument
			// check runs. The first invalid name stops the search.
			for (int i = 0; i < columnEntryElementsStringArray.length; i++) {
				if (validateColumnConversionsMatchingOrMergingFunction(columnEntryElementsStringArray[i]) == false) {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Invalid function " + columnEntryElementsStringArray[i] + ". Match Cannot Proceed");
					LoggingFunctions.showMessage(this, "The entry :\n\n" + "'" + GeneralUseFunctions.splitUpMessage(token, FindDuplicateRecordsConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n") + "'" + "\n" + "\n" + "contains an invalid function :-" + "\n" + "\n" + "'" + columnEntryElementsStringArray[i] + "'", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
					return;
				} // end of if (validateColumnConversionsMatchingOrMergingFunction(columnEntryElementsStringArray[i]) == false)
			} // end of for (int i = 0; i < columnEntryElementsStringArray.length; i++)
			// NEVER_MATCH() anywhere guarantees an empty result, so the search is refused rather
			// than run.
			for (int i = 0; i < columnEntryElementsStringArray.length; i++) {
				if (columnEntryElementsStringArray[i].trim().equals("NEVER_MATCH()")) {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "The use of NEVER_MATCH() guarantees there will be no results from this search. Match Will Not Proceed");
					LoggingFunctions.showMessage(this, "The use of NEVER_MATCH()" + " guarantees there will be no results from this search.\n\n" + "Therefore the search will not proceed.", "Search Will Not Proceed", JOptionPane.INFORMATION_MESSAGE);
					return;
				} // end of if (columnEntryElementsStringArray[i].trim().equals("NEVER_MATCH()"))

				if (!isArgumentsCountAndTypeCorrect(this, columnEntryElementsStringArray[i].trim())) {
					// Equivalents-file functions get their own message, because their check also
					// fails when the named file is absent or unreadable.
					if ((columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS_FILE(")) || (columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS_FILE_WE(")) || (columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS_FILE_WSE(")) || (columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS_FILE_PSE("))) {
						if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Invalid equivalents conversion function or missing file. Match Cannot Proceed");
						MessageLogger.showMessage(this, "The conversion function '" + columnEntryElementsStringArray[i].trim() + "' in line :\n\n" + "'" + GeneralUseFunctions.splitUpMessage(token, FindDuplicateRecordsConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n") + "'" + "\n\n" + "is invalid, has an incorrect argument count or type or the\nEquivalents File does not exist or is unreadable.\n\n" + "Please correct before saving.", "Conversion Function Error", JOptionPane.INFORMATION_MESSAGE);
					} else {
						if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Invalid function " + columnEntryElementsStringArray[i] + ". Match Cannot Proceed");
						LoggingFunctions.showMessage(this, "The entry :\n\n" + "'" + GeneralUseFunctions.splitUpMessage(token, FindDuplicateRecordsConstants.DEFAULT_WIDTH_FOR_SPLIT_UP_MESSAGE, "\n") + "'" + "\n" + "\n" + "contains an invalid function :-" + "\n" + "\n" + columnEntryElementsStringArray[i] + "\n" + "\n" + "The parameter count is incorrect, one of the parameters is the wrong type, the enclosing\n" + "brackets are not balanced, the function is not valid or has some other error." + "\n\n" + "Parameters should be separated by commas.", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
					} // end of if ((columnEntryElementsStringArray[i].trim().startsWith("EQUIVALENTS...")) ... else
					return;
				} // end of if (!isArgumentsCountAndTypeCorrect(this, columnEntryElementsStringArray[i].trim()))
			} // end of for (int i = 0; i < columnEntryElementsStringArray.length; i++)

		} // end of while (stringTokenizer.hasMoreTokens()) {

		// FIELD COUNT
		if (Integer.parseInt(getFieldCount().trim()) > FindDuplicateRecordsConstants.MAXIMUM_NUMBER_OF_SOURCE_FILE_FIELDS) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Maxium number of columns exceeded. Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "Sorry, the maximum number of columns allowed in a source record" + "\n" + "for the current version of " + systemCalledByModuleName + " is " + FindDuplicateRecordsConstants.MAXIMUM_NUMBER_OF_SOURCE_FILE_FIELDS + "." + "\n" + "\n" + "Please reduce the number of fields in the source records." + "\n", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		} // end of if

		isAtLeastOneSupportedColumnType = false;
		// Starts at index 0+1, so entry 0 never makes a column count as supported. With a
		// single-entry array the search always stops below.
		for (int i = 1; i < isUnSupportedColumnTypes.length; i++) {
			if (!isUnSupportedColumnTypes[i]) {
				isAtLeastOneSupportedColumnType = true;
				break;
			}
		}

		// ALL COLUMN TYPES UNSUPPORTED
		if (!isAtLeastOneSupportedColumnType) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "All column types in the table are unsupported. Match Cannot Proceed");
			LoggingFunctions.showMessage(this, "Sorry, all column types in the table are unsupported." + "\n\n" + "the match cannot proceed." + "\n\n", "Match Cannot Proceed", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		// MERGING RECORDS WARNING - we are defaulting to those held on the 'Advanced Match Criteria' tab
		if (otherCriteriaMergeRecordsCheckBox.isSelected() && (middlePanelTabbedPane.getSelectedIndex() == 0 || middlePanelTabbedPane.getSelectedIndex() == 1)) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Defaulting the Merging functions to those held on the Advanced Match Criteria Panel.");
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "You have selected to merge records." + "\n\n" + "On the 'Advanced Match Criteria' tab you can change the Merging functions for each column." + "\n\n" + "On this tab, the merging function will default to that shown on the 'Advanced Match Criteria' tab" + "\n" + "for each column." + "\n\n" + "Do you wish to proceed with the search ?", "Default Merge Functions", JOptionPane.YES_NO_OPTION);
			if (optionChosen == JOptionPane.NO_OPTION) return;
		} // end of if

		// Offer to generate match criteria when default functions are used and no up to date match criteria exists
		if (isFunctionsNotAtDefaultValues() || isDoesUpToDateMatchCriteriaFileExist()) {
			; // Do nothing, just proceed with search
		} else {
			int optionChosen;
			if (!isDoesMatchCriteriaFileExist()) {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No match criteria file present.");
				optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "No match criteria has yet been generated for this source file." + "\n\n" + "Match criteria can help make the search for matching records more accurate." + "\n\n" + "Do you wish to generate match criteria now ?", "Generate Match Criteria Now ?", JOptionPane.YES_NO_OPTION);
			} else {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Match criteria file present, but out of date.");
				optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "The match criteria generated for this source file is present but now out of date." + "\n\n" + "Up to date match criteria can help make the search for matching records more accurate." + "\n\n" + "Do you wish to generate new match criteria now ?", "Generate New Match Criteria Now ?", JOptionPane.YES_NO_OPTION);
			}

			if (optionChosen == JOptionPane.YES_OPTION) {
				generateMatchCriteriaButtonAction();
				return;
			}
		} // end of if (isFunctionsNotAtDefaultValues() || isDoesUpToDateMatchCriteriaFileExist()) ... else

		String localSchemaName = TableHashMapFunctions.getLocalSchemaName(parentFrame);
		// Backslashes are turned into forward slashes so the same name works for the File checks
		// below.
		final String statisticsFileName = BossCatStrings.replace(formFindDuplicateRecordsStatisticsFileName(parentFrame.hostDatabaseType, DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL), localSchemaName, parentFrame.tableName, parentFrame.getFileName()), "\\", "/");

		// Statistics are offered only for file sources. Database sources skip this step and the
		// statistics read below.
		if (!isConnectedToDatabase) {
			File statisticsFile = new File(statisticsFileName);
			if (!statisticsFile.exists()) {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No statistics file present.");
				int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "No statistics have yet been generated for this source file." + "\n\n" + "Statistics can help speed up the search process." + "\n\n" + "Do you wish to generate statistics now ?", "Generate Statistics Now ?", JOptionPane.YES_NO_OPTION);
				if (optionChosen == JOptionPane.YES_OPTION) {
					generateStatisticsAction();
					return;
				} // end of if (optionChosen == JOptionPane.YES_OPTION)
			} else {
				// Statistics count as up to date when the file was modified no earlier than the
				// source file, so equal timestamps pass.
				isStatisticsUpToDate = (statisticsFile.lastModified() >= getSourceFileLastModified());
				if (!isStatisticsUpToDate) {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Statistics file present but out of date.");
					int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "The existing statistics are out of date for this source file." + "\n\n" + "Up to date statistics can help speed up the search process." + "\n\n" + "Do you wish to update these statistics now ?", "Update Statistics Now ?", JOptionPane.YES_NO_OPTION);
					if (optionChosen == JOptionPane.YES_OPTION) {
						generateStatisticsAction();
						return;
					} // end of if (optionChosen == JOptionPane.YES_OPTION)
				} // end of if (!isStatisticsUpToDate)
			} // end of if (!statisticsFile.exists()) ... else
		} // end of if (!isConnectedToDatabase)

		// UNSUPPORTED COLUMN TYPES WARNING
		for (int i = 0; i < isUnSupportedColumnTypes.length; i++) {
			if (isUnSupportedColumnTypes[i] && !isUnSupportedColumnTypesWarningAlreadyDisplayed) {
				if (otherCriteriaMergeRecordsCheckBox.isSelected()) {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Unsupported column types present.");
					int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Unsupported column types exist." + "\n\n" + "No matching will be conducted on any unsupported column." + "\n\n" + "Any records marked for deletion will be deleted without reference to the unsupported columns." + "\n\n" + "Any merged records will not contain the unsupported data." + "\n\n" + "Do you still wish to continue ?", "Unsupported Column Types Exist", JOptionPane.YES_NO_OPTION);
					if (optionChosen == JOptionPane.NO_OPTION) return;
				} else {
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Unsupported column types present.");
					int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Unsupported column types exist." + "\n\n" + "No matching will be conducted on any unsupported column." + "\n\n" + "Any records marked for deletion will be deleted without reference to the unsupported columns." + "\n\n" + "Do you still wish to continue ?", "Unsupported Column Types Exist", JOptionPane.YES_NO_OPTION);
					if (optionChosen == JOptionPane.NO_OPTION) return;
				}
				isUnSupportedColumnTypesWarningAlreadyDisplayed = true;
				break;
			}
		}

		// Fills the conversion and matching arrays. The unique-index check and the statistics
		// choice below read them, so this must run first.
		initialiseConversionAndMatchingCriteriaArrays();

		// If a column with no conversion is matched exactly with "=()" and has a unique index of
		// its own, no two rows can share its value. No duplicates are then possible, so the search
		// stops here. The index list is fetched at most once, on the first such column.
		if (isConnectedToDatabase) {
			// CHECK IF UNIQUE INDEX ON NON-ANY-MATCHING COLUMN
			String[][] indexesOnTable = null;
			for (int i = 0; i < columnConversionCriteriaStringArray.length; i++) {
				if ((columnConversionCriteriaStringArray[i][0].equals("") || columnConversionCriteriaStringArray[i][0].equals("NONE()")) && (columnMatchingCriteriaStringArray[i].equals("=()"))) {
					if (indexesOnTable == null) indexesOnTable = TableAndIndexFunctions.getUniqueIndexNamesAndColumns(this, localSchemaName, tableName);
					String columnName = ((getColumnNamesStringArray()[i]).toLowerCase());
					boolean isSingleColumnUniqueIndex = false;
					// Each row of indexesOnTable is read as [index name, column name], and rows of
					// the same index must be adjacent. The loop stops at the first row with a null
					// index name. A column counts as having its own unique index only when the
					// rows on both sides belong to other indexes. For example, with rows (IX1,A),
					// (IX1,B), (IX2,C), column C qualifies but A and B do not. Column names are
					// compared case-insensitively.
					for (int j = 0; (indexesOnTable != null) && ((j < indexesOnTable.length) && (indexesOnTable[j][0] != null)); j++) {
						if (indexesOnTable[j][1].toLowerCase().equals(columnName)) {
							if (((j == 0) || ((j > 0) && (!indexesOnTable[j - 1][0].equals(indexesOnTable[j][0])))) && ((j == indexesOnTable.length - 1) || ((j < (indexesOnTable.length - 1)) && (!indexesOnTable[j + 1][0].equals(indexesOnTable[j][0]))))) isSingleColumnUniqueIndex = true;
						} // end of if (indexesOnTable[j][1].toLowerCase().equals(columnName))
					} // end of for ((j < indexesOnTable.length) && (indexesOnTable[j][0] != null))

					// Tells the user why there are no duplicates instead of running a search that
					// cannot find any.
					if (isSingleColumnUniqueIndex) {
						if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Unique index exists - there will be no duplicates found." + " Match Will Not Proceed.");
						LoggingFunctions.showMessage(this, "There are no duplicates." + "\n\n" + "Column '" + columnName + "' has its own unique index in the database" + "\n" + "and is matched with functions " + "  NONE()  " + "  and  " + "  =().", "Unique Index Present on NONE() / =() Column", JOptionPane.INFORMATION_MESSAGE);
						return;
					} // end of if (isSingleColumnUniqueIndex)
				} // end of if (columnConversionCriteriaStringArray[i][0] ... NONE() && =())
			} // end of for (int i = 0; i < columnConversionCriteriaStringArray.length; i++)
		} // end of if (isConnectedToDatabase)

		setProcessCancelledByUser(false);
		// Existing results are replaced only on YES. The old tab is removed, its rows cleared and
		// the panel reference dropped.
		if (matchResultsPanel != null) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Results screen already present - overwrite ?.");
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "Overwrite the existing results ?", "Overwrite Existing Results ?", JOptionPane.YES_NO_OPTION);
			if (optionChosen != JOptionPane.YES_OPTION) return;
			middlePanelTabbedPane.remove(matchResultsPanel);
			unFilteredResultsArrayList.clear();
			matchResultsPanel = null;
		} // end of if (matchResultsPanel != null)

		// The basic and intermediate tabs treat every column as "STRING". The advanced tab takes
		// each column's selected rule-file entry.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			setColumnDataClassStringArray(new String[basicMainScreenMatchingFunctionEditableComboBox.length]);
			for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
				getColumnDataClassStringArray()[i] = "STRING";
			} // end of for
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			setColumnDataClassStringArray(new String[intermediateMainScreenColumnMatchCheckBoxArrays.length]);
			for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++) {
				getColumnDataClassStringArray()[i] = "STRING";
			} // end of for
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			setColumnDataClassStringArray(new String[advancedMainScreenColumnMatchCheckBoxArrays.length]);
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++) {
				getColumnDataClassStringArray()[i] = advancedMainScreenMatchingRuleFilesEditableComboBoxes[i].getSelectedItem().toString();
			} // end of for
		} // end of if (middlePanelTabbedPane.getSelectedIndex() == 0) ... else

		// These arrays are indexed by Data Preview column. The criteria arrays use the same column
		// minus one, so preview column 0 has no criteria entry. Columns with no statistics line
		// keep null, false and 0.0.
		setCurrentProcessPhase("Reading Statistics File ...");
		isHasReadStatisticsFile = false;
		String[] statisticsColumnName = new String[dataPreviewJTable.getColumnCount()];
		boolean[] statisticsIsUniqueValues = new boolean[dataPreviewJTable.getColumnCount()];
		double[] statisticsAverageCountPerValue = new double[dataPreviewJTable.getColumnCount()];

		// -1 means no column chosen yet. This stays -1 for database sources and for unreadable
		// statistics files.
		bestColumnToHashOnSoFarFromStats = -1;
		isStatisticsUpToDate = false;

		if (!isConnectedToDatabase) {
			File statisticsFile = new File(statisticsFileName);
			if ((statisticsFile.exists()) && (statisticsFile.canRead())) {
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Reading statistics file.");
				String[] statisticsLines = BossCatReadFile.readWholeFileIntoStringArray(statisticsFileName);
				for (int i = 0; i < statisticsLines.length; i++) {
					if ((statisticsLines[i].trim().equals("")) || (statisticsLines[i].trim().startsWith("#"))) continue;
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + statisticsLines[i]);
					// Lines look like [COLUMN_NAME] IS_UNIQUE_VALUES(true) or [COLUMN_NAME] AVERAGE_COUNT_PER_VALUE(<n>)
					String columnNameFromStatsFile = statisticsLines[i].substring(1, statisticsLines[i].indexOf("]")).trim();
					String contentTypeFromStatsFile = statisticsLines[i].substring(statisticsLines[i].indexOf("]") + 1).trim();
					String contentValueFromStatsFile = contentTypeFromStatsFile.substring(contentTypeFromStatsFile.indexOf("(") + 1, contentTypeFromStatsFile.lastIndexOf(")")).trim();
					statisticsColumnName[getColumnIndexFromTableColumnName(columnNameFromStatsFile)] = columnNameFromStatsFile;
					if (contentTypeFromStatsFile.startsWith("IS_UNIQUE_VALUES(")) {
						statisticsIsUniqueValues[getColumnIndexFromTableColumnName(columnNameFromStatsFile)] = contentValueFromStatsFile.equals("true");
					} else if (contentTypeFromStatsFile.startsWith("AVERAGE_COUNT_PER_VALUE(")) {
						statisticsAverageCountPerValue[getColumnIndexFromTableColumnName(columnNameFromStatsFile)] = Double.parseDouble(contentValueFromStatsFile);
					}
				} // end of for
				isHasReadStatisticsFile = true;

				// Find best column
				double bestStatisticsAverageCountPerValueSoFar = Double.MAX_VALUE;
				for (int i = 0; i < statisticsColumnName.length; i++) {
					if ((statisticsIsUniqueValues[i]) && (columnMatchingCriteriaStringArray[i - 1].equals("=()"))) {
						bestColumnToHashOnSoFarFromStats = getColumnIndexFromTableColumnName(statisticsColumnName[i]) - 1;
						break;
					} else if ((statisticsAverageCountPerValue[i] > 0) && (statisticsAverageCountPerValue[i] < bestStatisticsAverageCountPerValueSoFar) && (columnMatchingCriteriaStringArray[i - 1].equals("=()"))) {
						bestStatisticsAverageCountPerValueSoFar = statisticsAverageCountPerValue[i];
						bestColumnToHashOnSoFarFromStats = getColumnIndexFromTableColumnName(statisticsColumnName[i]) - 1;
					} // end of if ((statisticsIsUniqueValues[i]) &&
				} // end of for (int i = 0; i < statisticsColumnName.length; i++)

				// Fall back to the first exactly matched column
				if (bestColumnToHashOnSoFarFromStats < 0) {
					for (int i = 0; i < columnMatchingCriteriaStringArray.length; i++) {
						if (columnMatchingCriteriaStringArray[i].equals("=()")) {
							bestColumnToHashOnSoFarFromStats = i;
							break;
						} // end of if (columnMatchingCriteriaStringArray[i].equals("=()"))
					} // end of for
				} // end of if (bestColumnToHashOnSoFarFromStats < 0)

				// Fall back to the best column from the statistics regardless of its matching function
				if (bestColumnToHashOnSoFarFromStats < 0) {
					for (int i = 0; i < statisticsColumnName.length; i++) {
						if (statisticsIsUniqueValues[i]) {
							bestColumnToHashOnSoFarFromStats = getColumnIndexFromTableColumnName(statisticsColumnName[i]);
							break;
						} else if ((statisticsAverageCountPerValue[i] > 0) && (statisticsAverageCountPerValue[i] < bestStatisticsAverageCountPerValueSoFar)) {
							bestStatisticsAverageCountPerValueSoFar = statisticsAverageCountPerValue[i];
							bestColumnToHashOnSoFarFromStats = getColumnIndexFromTableColumnName(statisticsColumnName[i]) - 1;
						} // end of if (statisticsIsUniqueValues[i]) ... else
					} // end of for (int i = 0; i < statisticsColumnName.length; i++)
				} // end of if (bestColumnToHashOnSoFarFromStats < 0)

				// Recomputed because the flag was cleared before reading. The futility prompt
				// below depends on it.
				isStatisticsUpToDate = statisticsFile.lastModified() >= getSourceFileLastModified();

				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "bestColumnToHashOnSoFarFromStats = " + bestColumnToHashOnSoFarFromStats);
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "isStatisticsUpToDate = " + isStatisticsUpToDate);
				// Defaults to column 0 when the statistics led to no choice.
				if (bestColumnToHashOnSoFarFromStats < 0) bestColumnToHashOnSoFarFromStats = 0;

			} // end of if ((statisticsFile.exists()) && (statisticsFile.canRead()))

		} // end of if (!isConnectedToDatabase)

		isAnyExactMatches = false;
		// fieldCountAsInteger is kept on the frame as well as driving this scan. The scan assumes
		// the matching array has at least that many entries.
		fieldCountAsInteger = Integer.valueOf(getFieldCount().trim());
		for (int i = 0; i < fieldCountAsInteger; i++) {
			if (columnMatchingCriteriaStringArray[i].equals("=()")) {
				isAnyExactMatches = true;
				break;
			}
		}
		if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "isAnyExactMatches = " + isAnyExactMatches);
		if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "isHasReadStatisticsFile = " + isHasReadStatisticsFile);

		if (isHasReadStatisticsFile) {
			setCurrentProcessPhase("Checking Search Futility ...");

			// Futility is only judged when statistics were read and some column is matched
			// exactly. A selected column with unique values matched with "=()" cannot yield
			// duplicates. The user may still continue, and the wording depends on whether the
			// statistics are up to date.
			if (isAnyExactMatches) {
				boolean isSearchFutile = false;

				// An exactly matched column with unique values cannot produce duplicates
				for (int j = 1; j < dataPreviewJTable.getColumnCount(); j++) {
					if (statisticsIsUniqueValues[j]) {
						if (middlePanelTabbedPane.getSelectedIndex() == 0) {
							if ((basicMainScreenColumnMatchCheckBoxArrays[j - 1].isSelected())) {
								if (columnMatchingCriteriaStringArray[j - 1].equals("=()")) {
									isSearchFutile = true;
									break;
								}
							} // end of if
						} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
							if ((intermediateMainScreenColumnMatchCheckBoxArrays[j - 1].isSelected())) {
								if (columnMatchingCriteriaStringArray[j - 1].equals("=()")) {
									isSearchFutile = true;
									break;
								}
							} // end of if
						} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
							if ((advancedMainScreenColumnMatchCheckBoxArrays[j - 1].isSelected())) {
								if (columnMatchingCriteriaStringArray[j - 1].equals("=()")) {
									isSearchFutile = true;
									break;
								}
							} // end of if
						} // end of if
						if (isConnectedToDatabase) if ((j == 1) && (((hostDatabaseType.equals("Ingres")) && (dataPreviewJTable.getColumnName(1).equals("TID"))) || ((hostDatabaseType.equals("PostgreSQL")) && (dataPreviewJTable.getColumnName(1).equals("CTID"))) || ((hostDatabaseType.equals("Oracle")) && (dataPreviewJTable.getColumnName(1).equals("ROWID")))));
					} // end of if (statisticsIsUniqueValues[j])
				} // end of for (int j = 1; j < dataPreviewJTable.getColumnCount(); j++)

				if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "isSearchFutile = " + isSearchFutile);

				if (isSearchFutile) {
					if (isStatisticsUpToDate) {
						int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(FindDuplicatesUI.this, "The Statistics are up to data and assert that this search will find no duplicate records." + "\n\n" + "Do you still wish to continue anyway ?", "Statistics Show Search Is Futile", JOptionPane.YES_NO_OPTION);
						if (optionChosen == JOptionPane.NO_OPTION) return;
					} else {
						int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(FindDuplicatesUI.this, "The Statistics are not fully up to data but suggest this search might find no duplicate records." + "\n\n" + "Do you still wish to continue anyway ?", "Statistics Show Search Maybe Futile", JOptionPane.YES_NO_OPTION);
						if (optionChosen == JOptionPane.NO_OPTION) return;
					}
				} // end of if (isSearchFutile)
			} // end of if (isAnyExactMatches)

		} // end of if (isHasReadStatisticsFile)

		// A new list is created for this run, so any reference to the previous list does not see
		// the new rows.
		unFilteredResultsArrayList = new ArrayList<String[]>();
		// Cleared before the run and read once the progress dialog returns.
		isSearchErrorOccurred = false;

		setRecordsWithErrors(0);
		setMatchingRecords(0);

		// runProcess performs the match. Any exception it raises is passed to processException.
		FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject() {
			@Override
			public void runProcess() {
				FindDuplicatesUI.this.setCurrentProcessPhase("Searching And Matching ...");
				FindDuplicatesUI.this.doLatestMatchingProcess();
			}

			@Override
			public void handleProcessException(Exception exception) {
				FindDuplicatesUI.this.processException(exception);
			}
		};

		ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(this, findDuplicatesProcessObject, true, false);

		// The code below reads the counts, flags and results produced by this run.
		processInProgressDialog.go();
		repaint();

		// Equivalents are initialised again after the run with the same sizes as before it.
		if (middlePanelTabbedPane.getSelectedIndex() == 0) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
			ColumnMatchingFunctions.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
		} else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
		} else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
		}

		repaint();

		// After an error, the database work is rolled back and resources are closed. A rollback
		// failure is only printed.
		if (isSearchErrorOccurred) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Search error occurred.");
			if (isConnectedToDatabase) {
				try {
					parentFrame.databaseConnector.getConnection().rollback();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			} // end of if (isConnectedToDatabase)

			LoggingFunctions.showMessage(FindDuplicatesUI.this, "An error occurred during the search.", "An Error Occurred", JOptionPane.INFORMATION_MESSAGE);

			return;
		} // end of if (isSearchErrorOccurred)

		// The outcomes are checked in this order. No matching records at all commits (only when
		// auto-commit is off) and explains why. Matches that form no group within the size limits
		// also commit. A cancel rolls back. When singleton-only display is selected, both empty
		// outcomes are skipped and the results panel is still built.
		if ((!isProcessCancelledByUser()) && (getMatchingRecords() == 0) && (!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected())) {

			if (isConnectedToDatabase) {
				try {
					if (parentFrame.databaseConnector.getConnection().getAutoCommit() == false) parentFrame.databaseConnector.getConnection().commit();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			} // end of if (isConnectedToDatabase)

			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No results were found.");
			// The trailing else pairs with the outer if. When the criteria are up to date or the
			// functions are customised, customised functions get the plain message and default
			// functions get a hint about relaxing them. Otherwise the hint says whether the match
			// criteria are missing or out of date.
			if (isDoesUpToDateMatchCriteriaFileExist() || isFunctionsNotAtDefaultValues())
				if (isFunctionsNotAtDefaultValues()) {
					LoggingFunctions.showMessage(FindDuplicatesUI.this, "No duplicate/matching records were found.", "No Duplicate/Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
				} else {
					LoggingFunctions.showMessage(FindDuplicatesUI.this, "No duplicate/matching records were found.\n\nUsing the existing generated match criteria\nor relaxing some of the matching functions\nmay result in some matches being identified.", "No Duplicate/Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
				} else {
				if (!isDoesMatchCriteriaFileExist()) {
					LoggingFunctions.showMessage(FindDuplicatesUI.this, "No duplicate/matching records were found.\n\nHowever, no match criteria has yet been generated.\n\nGenerating match criteria or relaxing some of the matching functions\nmay result in some matches being identified.", "No Duplicate/Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
				} else {
					LoggingFunctions.showMessage(FindDuplicatesUI.this, "No duplicate/matching records were found.\n\nHowever, the match criteria for this source file is out of date.\n\nGenerating up to date match criteria or relaxing some of the matching functions\nmay result in some matches being identified.", "No Duplicate/Matching Records Found", JOptionPane.INFORMATION_MESSAGE);
				}
			} // end of if
			return;
		} else if ((!isProcessCancelledByUser()) && (unFilteredResultsArrayList.size() == 0) && (!otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected())) {

			if (isConnectedToDatabase) {
				try {
					if (parentFrame.databaseConnector.getConnection().getAutoCommit() == false) parentFrame.databaseConnector.getConnection().commit();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			} // end of if (isConnectedToDatabase)

			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "No matching groups were found, though matching records were found.");
			LoggingFunctions.showMessage(FindDuplicatesUI.this, "Duplicate/matching records were found." + "\n\n" + "However, none were found in matching groups of between the minimum and maximum size limits (" + (Integer) otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue() + " and " + (Integer) otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue() + ")." + "\n\n" + "Reducing the minimum size or increasing the maximum matching group size on the 'Other Criteria' panel" + "\n" + "may result in some matches being identified.", "Duplicate/Matching Records Found. No Matching Groups Exist", JOptionPane.INFORMATION_MESSAGE);
			return;
		} else if (isProcessCancelledByUser()) {
			if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Search cancelled.");

			if (isConnectedToDatabase) {
				try {
					parentFrame.databaseConnector.getConnection().rollback();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			} // end of if (isConnectedToDatabase)

			return;
		} // end of if ((!isProcessCancelledByUser()) && (getMatchingRecords() == 0)) ... else

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		this.repaint();

		// There is one filter operand and one value per column alias. They start as empty strings
		// rather than null.
		resultsFileFilterOperandsStringArray = new String[getColumnNameAliasesStringArray().length];
		resultsFileFilterValuesStringArray = new String[getColumnNameAliasesStringArray().length];

		Arrays.fill(resultsFileFilterOperandsStringArray, "");
		Arrays.fill(resultsFileFilterValuesStringArray, "");

		// Records which criteria tab produced these results. It stays -1 for any search that ends
		// before this point.
		previouslySelectedMatchCriteriaIndex = middlePanelTabbedPane.getSelectedIndex();

		// Display Results
		if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "Results found now being displayed.");
		matchResultsPanel = new MatchResultsPanel(FindDuplicatesUI.this, previouslySelectedMatchCriteriaIndex);
		// The results go in a new tab after the criteria tabs, and that tab is selected.
		middlePanelTabbedPane.addTab("Match Results", matchResultsPanel);
		middlePanelTabbedPane.setSelectedComponent(matchResultsPanel);
		repaint();

		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// Runs once the results panel exists.
		setDependentTablesDependingOnFilters();
	}

	/**
	 * Reads every source record, gathers matching records into groups, then keeps the groups that
	 * pass the size rules. Each kept group is optionally followed by a merged row and then by a
	 * blank separator row.
	 */
	private void doLatestMatchingProcess()
	{
		try
		{
			setCurrentProcessPhase("Checking For Exact Matches ...");
			setCurrentProcessPhase("Selecting Hashing Column ...");
			setCurrentProcessTotal(dataPreviewJTable.getRowCount());

			// One set per preview table column. Table column j holds field j - 1, so set 0 is
			// never filled.
			HashSet[] columnUniqueValueHashSet = new HashSet[dataPreviewJTable.getColumnCount()];
			for (int j = 0; j < columnUniqueValueHashSet.length; j = j + 1)
			{
				columnUniqueValueHashSet[j] = new HashSet();
			}
			// Determine the number of unique values in each column (on the content of the preview results table)
			for (int j = 1; j < dataPreviewJTable.getColumnCount(); j = j + 1)
			{
				// If the column is selected for exact matching and its exact matching only then fill the unique value count
				if ((this.getIsMustMatchColumnBooleanArray()[j - 1] == true) && (this.columnMatchingCriteriaStringArray[j
						- 1].equals("=()") || this.columnMatchingCriteriaStringArray[j - 1].equals("ALWAYS_MATCH()"))
						&& !(isConnectedToDatabase && j == 1 && ((hostDatabaseType.equals("Ingres")
								&& dataPreviewJTable.getColumnName(1).equals("TID"))
								|| (hostDatabaseType.equals("PostgreSQL")
										&& dataPreviewJTable.getColumnName(1).equals("CTID"))
								|| (hostDatabaseType.equals("Oracle")
										&& dataPreviewJTable.getColumnName(1).equals("ROWID")))))
				{
					// Only must-match columns compared with "=()" or "ALWAYS_MATCH()" are counted.
					// A database row identifier in column 1 (TID, CTID or ROWID) is left out.
					for (int i = 0; i < dataPreviewJTable.getRowCount(); i = i + 1)
					{
						columnUniqueValueHashSet[j].add(dataPreviewJTable.getValueAt(i, j).toString());
					}
				}
			}

			int highestUniqueColumnCountSoFar = 0;
			int bestColumnToHashOnSoFar = -1;
			boolean is_MATCH_IC_FunctionPresent = false;

			// If there is no statistics file or statistics file is not up to date in terms of the selected columns then ...
			if (isHasReadStatisticsFile == false || isStatisticsUpToDate == false)
			{
				for (int i = 1; i < dataPreviewJTable.getColumnCount(); i = i + 1)
				{
					// Strict ">" keeps the earlier column on a tie. Only "=()" columns can win
					// here.
					if ((columnUniqueValueHashSet[i].size() > highestUniqueColumnCountSoFar)
							&& this.columnMatchingCriteriaStringArray[i - 1].equals("=()"))
					{
						highestUniqueColumnCountSoFar = columnUniqueValueHashSet[i].size();
						bestColumnToHashOnSoFar = i;
					}
				}
				// Step back from the table column to the field index; if no "exact" column was found allow other columns to be included
				bestColumnToHashOnSoFar = bestColumnToHashOnSoFar - 1;
				// No "=()" column won, so the value is now -2. Any filled set may win, and the
				// index kept here is the table column index i.
				if (bestColumnToHashOnSoFar < 0)
				{
					for (int i = 1; i < dataPreviewJTable.getColumnCount(); i = i + 1)
					{
						if (columnUniqueValueHashSet[i].size() > highestUniqueColumnCountSoFar)
						{
							highestUniqueColumnCountSoFar = columnUniqueValueHashSet[i].size();
							bestColumnToHashOnSoFar = i;
						}
					}
				}
				// Every set was empty, so hash on field 0.
				if (bestColumnToHashOnSoFar < 0)
				{
					bestColumnToHashOnSoFar = 0;
				}
			}
			else
			{
				bestColumnToHashOnSoFar = bestColumnToHashOnSoFarFromStats;
			}

			if (isHasReadStatisticsFile == false || isStatisticsUpToDate == false)
			{
				if (this.debugInformationToConsoleCheckBoxMenuItem.isSelected())
				{
					System.out
							.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
									+ "Best column to hash on (based on preview)= " + bestColumnToHashOnSoFar);
				}
			}
			else
			{
				if (this.debugInformationToConsoleCheckBoxMenuItem.isSelected())
				{
					System.out
							.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
									+ "Best column to hash on (based on statistics)= " + bestColumnToHashOnSoFar);
				}
			}

			// Release the unique value sets that are larger than the highest count so they can be gc

			for (int i = 0; i < dataPreviewJTable.getColumnCount(); i = i + 1)
			{
				// Sets with more entries than the winning count are dropped. The sets are not read
				// again after this loop.
				if (columnUniqueValueHashSet[i].size() > highestUniqueColumnCountSoFar)
				{
					columnUniqueValueHashSet[i].clear();
					columnUniqueValueHashSet[i] = null;
				}
			}

			for (int j = 0; j < this.columnMatchingCriteriaStringArray.length; j = j + 1)
			{
				// This flag is passed unchanged to every isColumnMatch call below.
				if (this.columnMatchingCriteriaStringArray[j].endsWith("_MATCH_IC()"))
				{
					is_MATCH_IC_FunctionPresent = true;
					break;
				}
			}

			if (this.debugInformationToConsoleCheckBoxMenuItem.isSelected())
			{
				System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
						+ "is_MATCH_IC_FunctionPresent = " + is_MATCH_IC_FunctionPresent);
			}
			matchingGroups = 0;

			// The estimate is only the starting progress total. It grows while reading and is
			// replaced by the real count at the end.
			setCurrentProcessTotal(estimatedTotalRecords);
			setCurrentProcessPhase("Searching And Matching ...");
			int maximumSizeOfMatchingGroup = ((Integer) this.otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue())
					.intValue();
			int maximumNumberOfMatchingGroups = ((Integer) this.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue())
					.intValue();
			boolean isSourceRecordFiltersExist = isSourceRecordFiltersExist();
			String[] allFields1;
			// If we are dealing with a delimited text file then setup the delimit correctly
			if (this.getDataSourceType().equals("Text File With Delimited Fields"))
			{
				this.setCalculatedDelimiter(this.getFieldDelimiter().length() > 0 ? this.getFieldDelimiter() : "");
			}
			else if (this.getDataSourceType().equals("Text File With Fixed Length Fields"))
			{
				this.setCalculatedDelimiter("");
			}
			else if (this.getDataSourceType().equals("DATABASE"))
			{
				this.setCalculatedDelimiter("");
			}

			// One map per field, from a converted value to an index into
			// separateMatchingGroupsArrayList. A later put overwrites an earlier one, so a value
			// points at the newest group that stored it.
			HashMap[] convertedValuesHashMap = new HashMap[this.fieldCountAsInteger];
			for (int i = 0; i < convertedValuesHashMap.length; i = i + 1)
			{
				convertedValuesHashMap[i] = new HashMap<String, Object>();
			}
			ArrayList<ArrayList<String[]>> separateMatchingGroupsArrayList = new ArrayList<ArrayList<String[]>>();
			// A failed query marks the run as cancelled and returns before any record is read. The
			// commit and close code after the catch block does not run.
			if (doQuery(bestColumnToHashOnSoFar) == false)
			{
				setProcessCancelledByUser(true);
				if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
				{
					System.out.println(
							BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
									+ "The search did not proceed.");
				}
				LoggingFunctions.showMessage(this, "The search did not proceed.", "Search Did Not Proceed",
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			// There are three possible ways of finding potential matches, by accessing an ordered view of the data, by accessing a hashed unordered view of the data or by accessing an
			// unordered view with no "exact" matching criteria.
			// we can use an optimised procedure based on exact match criteria instead of the much slower approach of actually explicitly comparing values
			boolean[] isExactMatchInColumn = new boolean[this.basicMainScreenMatchingFunctionEditableComboBox.length];
			Arrays.fill(isExactMatchInColumn, false);
			// Index k is a field index, the same as in columnMatchingCriteriaStringArray.
			for (int k = 0; k < this.columnMatchingCriteriaStringArray.length; k = k + 1)
			{
				if (this.columnMatchingCriteriaStringArray[k].equals("=()"))
				{
					isExactMatchInColumn[k] = true;
				}
			}

			setCurrentProcessPhase("Searching And Matching ...");
			setCurrentProcessTotal(estimatedTotalRecords);
			int recordsProcessed = 0;
			boolean isSkippedFirstLine = false;
			String lastOrderByColumnValue = "";
			int countOfCurrentKey = 0;
			String[] allFields1LastTime = null;
			boolean optimizedIf = false;

			// Reading stops on cancel, at end of input, once the matching record count reaches its
			// spinner limit, or when the group limit is hit further down.
			while (isProcessCancelledByUser() == false && getMatchingRecords() < (Integer) this.otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue())
			{
				allFields1 = this.readNextRecordAndSplitIntoFields();
				if (allFields1 == null)
				{
					break;
				}
				// The title line is skipped only for file sources and is not counted in
				// recordsProcessed.
				if (isConnectedToDatabase == false && isFirstLineOfFileContainsColumnTitles() == true && isSkippedFirstLine == false)
				{
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
					{
						System.out.println(
								BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
										+ "Skipping first line in source file.");
					}
					isSkippedFirstLine = true;
					continue;
				}
				// Records rejected further down by column count or filter are still counted.
				// Numbers therefore follow source position, not result position.
				recordsProcessed = recordsProcessed + 1;
				setCurrentProcessNumber(recordsProcessed);
				// Raises the total when the estimate was too low, so progress never passes 100%.
				if (recordsProcessed > getCurrentProcessTotal())
				{
					setCurrentProcessTotal(recordsProcessed);
				}

				// At this point the record has been read
				// Apply source record filters if defined
				if (allFields1.length != this.fieldCountAsInteger)
				{
					// the column count is wrong
					continue;
				}
				if (isSourceRecordFiltersExist == true)
				{
					if (ColumnFilterFunctions.isRecordPassesFilter(this, allFields1,
							this.sourceFileFilterOperandsStringArray,
							this.sourceFileFilterValuesStringArray) == false)
					{
						continue;
					}
				}
				// Copy taken before conversion. Element 0 holds the record number and the fields
				// shift right by one, which is why stored rows are read at j + 1. Example: record
				// 7 with fields {"A","B"} becomes {"7","A","B"}.
				String[] allFields1UnAltered = new String[allFields1.length + 1];
				allFields1UnAltered[0] = Integer.toString(recordsProcessed);
				System.arraycopy(allFields1, 0, allFields1UnAltered, 1, allFields1UnAltered.length - 1);
				// Conversion changes allFields1 in place. Matching and map keys use converted
				// values, while the stored row keeps the source values.
				if (isThereAnyConversionsAtAll == true)
				{
					for (int k = 0; k < allFields1.length; k = k + 1)
					{
						if (getIsConvertColumnBooleanArray()[k] == true)
						{
							allFields1[k] = this.convert(allFields1[k], k);
						}
					}
				}
				// Ordered search: the input is taken as sorted on this column, and each change of
				// its value starts a new group.
				if (databaseOrFileOrderByColumn >= 0)
				{
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected() && separateMatchingGroupsArrayList.size() == 0)
					{
						System.out.println(
								BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
										+ "Ordered search commencing.");
					}
					String currentOrderByColumnValue = allFields1[databaseOrFileOrderByColumn];
					// The recordsProcessed == 1 test starts a group for the first record even when
					// its value equals the initial "".
					if (recordsProcessed == 1 || !currentOrderByColumnValue.equals(lastOrderByColumnValue))
					{
						// The previous key had only one record. Its group, and its map entries
						// keyed by that record's values, are removed unless singleton-only results
						// were asked for.
						if (countOfCurrentKey == 1 && allFields1LastTime != null && !otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected())
						{
							if (isAnyExactMatches)
							{
								for (int k = 0; k < allFields1.length; k = k + 1)
								{
									if (isExactMatchInColumn[k] == true)
									{
										convertedValuesHashMap[k].remove(allFields1LastTime[k]);
									}
								}
							}
							separateMatchingGroupsArrayList.remove(separateMatchingGroupsArrayList.size() - 1);
						}
						// As in the slower comparison below, a record that needs a group beyond the
						// group limit stops the search.
						if (separateMatchingGroupsArrayList.size() >= maximumNumberOfMatchingGroups)
						{
							break;
						}
						countOfCurrentKey = 1;
						ArrayList<String[]> newMatchingGroupArrayList = new ArrayList<String[]>();
						newMatchingGroupArrayList.add(allFields1UnAltered);
						separateMatchingGroupsArrayList.add(newMatchingGroupArrayList);
						if (isAnyExactMatches)
						{
							for (int k = 0; k < allFields1.length; k = k + 1)
							{
								if (isExactMatchInColumn[k] == true)
								{
									convertedValuesHashMap[k].put(allFields1[k], separateMatchingGroupsArrayList.size()
											- 1);
								}
							}
						}

						lastOrderByColumnValue = currentOrderByColumnValue;
						if (allFields1LastTime == null)
						{
							allFields1LastTime = new String[allFields1.length];
						}
						for (int k = 0; k < allFields1.length; k = k + 1)
						{
							allFields1LastTime[k] = allFields1[k];
						}

						// The first record of a new key skips matching, since its group holds only
						// itself.
						continue;
					}
					else if (currentOrderByColumnValue.equals(lastOrderByColumnValue))
					{
						// A repeat of the same key is not added here. It goes through the matching
						// below like any other record.
						countOfCurrentKey = countOfCurrentKey + 1;
					}

					lastOrderByColumnValue = currentOrderByColumnValue;
					if (allFields1LastTime == null)
					{
						allFields1LastTime = new String[allFields1.length];
					}
					for (int k = 0; k < allFields1.length; k = k + 1)
					{
						allFields1LastTime[k] = allFields1[k];
					}
				}
				else if (debugInformationToConsoleCheckBoxMenuItem.isSelected() && separateMatchingGroupsArrayList.size() == 0)
				{
					// This is the hashed search
					System.out.println(
							BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
									+ "UnOrdered search commencing.");
				}

				if (isAnyExactMatches)
				{
					// there are exact matches so try a fast match
					int matchingGroupIndex = -1;
					// Once optimizedIf is set it stays set for the rest of the run. The lookup is
					// used only when the hash column is must-match with "=()".
					if (optimizedIf || (this.getIsMustMatchColumnBooleanArray()[bestColumnToHashOnSoFar]
							&& this.columnMatchingCriteriaStringArray[bestColumnToHashOnSoFar].equals("=()")))
					{

						optimizedIf = true;
						if (convertedValuesHashMap[bestColumnToHashOnSoFar].containsKey(allFields1[bestColumnToHashOnSoFar]))
						{
							// The candidate is the newest group holding this converted value.
							matchingGroupIndex = (Integer) convertedValuesHashMap[bestColumnToHashOnSoFar].get(allFields1[bestColumnToHashOnSoFar]);
						}
					}
					if (matchingGroupIndex >= 0)
					{
						boolean isOverallMatch = false;
						boolean isMatch = true;
						ArrayList<String[]> arrayList = separateMatchingGroupsArrayList.get(matchingGroupIndex);
						String[] allFields2UnAltered = arrayList.get(0);

						// Only the group's first record is compared. It is cloned and converted
						// again each time because stored rows keep the source values.
						String[] allFields2 = allFields2UnAltered.clone();
						for (int j = 0; j < allFields1.length; j = j + 1)
						{
							if (this.getIsMustMatchColumnBooleanArray()[j] == true)
							{
								if (this.getIsConvertColumnBooleanArray()[j] == true)
								{
									allFields2[j + 1] = this.convert(allFields2UnAltered[j + 1], j);
								}
								if (ColumnMatchingFunctions.isColumnMatch(this, allFields1[j], allFields2[j + 1],
										this.columnMatchingCriteriaStringArray[j],
										is_MATCH_IC_FunctionPresent) == false)
								{
									isMatch = false;
									break;
								}
							}
						}

						// The size and count limits follow the slower comparison below. A record
						// that matches a full group starts a group of its own, and the map keeps
						// pointing at the full group, so each later record with the same value
						// starts its own group too, as in the slower comparison, which always
						// meets the full group first.
						boolean isGroupFull = isMatch == true && arrayList.size() >= maximumSizeOfMatchingGroup;
						if (isMatch == true && isGroupFull == false)
						{
							arrayList.add(allFields1UnAltered);
							// When a group reaches two records, both are counted and the group
							// counts as matching. Each later record adds one. Example: group sizes
							// 1, 2, 3 add 2 and then 1, giving 3 matching records and 1 group.
							if (arrayList.size() != 2)
							{
								setMatchingRecords(getMatchingRecords() + 1);
							}
							else
							{
								// we are at record number 2 !!
								setMatchingRecords(getMatchingRecords() + 2);
								matchingGroups = matchingGroups + 1;
							}

							isOverallMatch = true;
							for (int k = 0; k < allFields1.length; k = k + 1)
							{
								if (this.getIsMustMatchColumnBooleanArray()[k] == true && isExactMatchInColumn[k] == true)
								{
									convertedValuesHashMap[k].put(allFields1[k], matchingGroupIndex);
								}
							}
						}
						// The group was full, or the candidate failed on some other must-match
						// column, so the record starts its own group; a record that needs a group
						// beyond the group limit stops the search. After a failed candidate the map
						// entries point at the new group.
						if (isOverallMatch == false)
						{
							if (separateMatchingGroupsArrayList.size() >= maximumNumberOfMatchingGroups)
							{
								break;
							}
							ArrayList<String[]> newMatchingGroupArrayList = new ArrayList<String[]>();
							newMatchingGroupArrayList.add(allFields1UnAltered);
							separateMatchingGroupsArrayList.add(newMatchingGroupArrayList);
							for (int k = 0; k < allFields1.length; k = k + 1)
							{
								if (isExactMatchInColumn[k] == true && isGroupFull == false)
								{
									convertedValuesHashMap[k].put(allFields1[k], separateMatchingGroupsArrayList.size()
											- 1);
								}
							}
						}
						if (debugInformationToConsoleCheckBoxMenuItem.isSelected() && separateMatchingGroupsArrayList.size() == 0)
						{
							System.out.println(
									BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
											+ "Fast Match.");
						}
						continue;
					}
					else
					{
						// No group holds this value, so a new group is started without scanning
						// the others, unless the group limit is reached, which stops the search.
						if (separateMatchingGroupsArrayList.size() >= maximumNumberOfMatchingGroups)
						{
							break;
						}
						ArrayList<String[]> newMatchingGroupArrayList = new ArrayList<String[]>();

						newMatchingGroupArrayList.add(allFields1UnAltered);
						separateMatchingGroupsArrayList.add(newMatchingGroupArrayList);
						for (int k = 0; k < allFields1.length; k = k + 1)
						{
							if (isExactMatchInColumn[k] == true)
							{
								convertedValuesHashMap[k].put(allFields1[k], separateMatchingGroupsArrayList.size()
										- 1);
							}
						}

						if (debugInformationToConsoleCheckBoxMenuItem.isSelected() && separateMatchingGroupsArrayList.size() == 0)
						{
							System.out.println(
									BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
											+ "Fast Match.");
						}
						continue;
					}
				}
				else
				{
					if (debugInformationToConsoleCheckBoxMenuItem.isSelected()
							&& separateMatchingGroupsArrayList.size() == 0)
					{
						System.out.println(
								BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
										+ "There are no exact matches. The search will be slow.");
					}
				}
				boolean isOverallMatch = false;
				// Slow path: groups are tried in creation order and the first match wins. Cost
				// grows with records times groups.
				for (int i = 0; i < separateMatchingGroupsArrayList.size(); i = i + 1)
				{
					boolean isMatch = true;
					ArrayList<String[]> arrayList = separateMatchingGroupsArrayList.get(i);
					String[] allFields2UnAltered = arrayList.get(0);
					String[] allFields2 = allFields2UnAltered.clone();
					for (int j = 0; j < allFields1.length; j = j + 1)
					{
						if (this.getIsMustMatchColumnBooleanArray()[j] == true)
						{
							if (this.getIsConvertColumnBooleanArray()[j] == true)
							{
								allFields2[j + 1] = this.convert(allFields2UnAltered[j + 1], j);
							}
							if (ColumnMatchingFunctions.isColumnMatch(this, allFields1[j], allFields2[j + 1],
									this.columnMatchingCriteriaStringArray[j],
									is_MATCH_IC_FunctionPresent) == false)
							{
								isMatch = false;
								break;
							}
						}
					}

					if (isMatch == true)
					{
						// A match with a full group ends the scan. The record then starts a new
						// group below.
						if (arrayList.size() >= maximumSizeOfMatchingGroup)
						{
							isOverallMatch = false;
							break;
						}
						arrayList.add(allFields1UnAltered);
						if (arrayList.size() != 2)
						{
							setMatchingRecords(getMatchingRecords() + 1);
						}
						else
						{
							setMatchingRecords(getMatchingRecords() + 2);
							matchingGroups = matchingGroups + 1;
						}
						isOverallMatch = true;
						if (isAnyExactMatches)
						{
							for (int k = 0; k < allFields1.length; k = k + 1)
							{
								if (this.getIsMustMatchColumnBooleanArray()[k] == true && isExactMatchInColumn[k] == true)
								{
									convertedValuesHashMap[k].put(allFields1[k], i);
								}
							}
						}
						break;
					}
				}

				if (isOverallMatch == false)
				{
					// Hitting the group limit stops reading the whole input, not just this record.
					if (separateMatchingGroupsArrayList.size() >= ((Integer) this.otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()))
					{
						break;
					}
					ArrayList<String[]> newMatchingGroupArrayList = new ArrayList<String[]>();

					newMatchingGroupArrayList.add(allFields1UnAltered);
					separateMatchingGroupsArrayList.add(newMatchingGroupArrayList);
					if (isAnyExactMatches)
					{
						for (int k = 0; k < allFields1.length; k = k + 1)
						{
							if (isExactMatchInColumn[k] == true)
							{
								convertedValuesHashMap[k].put(allFields1[k], separateMatchingGroupsArrayList.size() - 1);
							}
						}
					}
				}
			}

			for (int i = 0; i < convertedValuesHashMap.length; i = i + 1)
			{
				convertedValuesHashMap[i].clear();
				convertedValuesHashMap[i] = null;
			}
			if (this.isConnectedToDatabase == false)
			{
				if (this.textFileQueryHandler != null)
				{
					this.textFileQueryHandler.doCloseFile();
					this.textFileQueryHandler = null;
				}
			}
			// Returns before unFilteredResultsArrayList is replaced, so results from the previous
			// run stay in place.
			if (isProcessCancelledByUser())
			{
				separateMatchingGroupsArrayList.clear();
				return;
			}
			setCurrentProcessTotal(recordsProcessed);
			// The real count becomes the estimate used by the next run.
			estimatedTotalRecords = recordsProcessed;

			if (this.unFilteredResultsArrayList != null)
			{
				this.unFilteredResultsArrayList.clear();
			}
			unFilteredResultsArrayList = new ArrayList<String[]>();
			if (this.debugInformationToConsoleCheckBoxMenuItem.isSelected())
			{
				System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : "
						+ "Search complete. Initial results generated.");
			}

			// One shared blank row is appended after every kept group as a separator. Every
			// position refers to the same array.
			String[] padderStringArray = new String[fieldCountAsInteger + 1];
			Arrays.fill(padderStringArray, "");
			setCurrentProcessPhase("Filtering Results ...");
			setCurrentProcessTotal(separateMatchingGroupsArrayList.size());
			int minimumSizeOfMatchingGroup = (Integer) this.otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue();
			for (int j = 0; j < separateMatchingGroupsArrayList.size(); j = j + 1)
			{
				if (isProcessCancelledByUser())
				{
					separateMatchingGroupsArrayList.clear();
					unFilteredResultsArrayList.clear();
					return;
				}
				setCurrentProcessNumber(separateMatchingGroupsArrayList.size());
				// Singleton-only mode keeps groups of one record. Otherwise a group must reach the
				// minimum size.
				if ((otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()) ? separateMatchingGroupsArrayList.get(j).size() <= 1 : separateMatchingGroupsArrayList.get(j).size() >= minimumSizeOfMatchingGroup)
				{
					unFilteredResultsArrayList.addAll(separateMatchingGroupsArrayList.get(j));
					if (otherCriteriaMergeRecordsCheckBox.isSelected() == true)
					{

						// Column 0 reads "Merged". Other columns start as a copy of the group's
						// first record and are then replaced column by column.
						String[] calculatedMergeStringArray = new String[this.fieldCountAsInteger + 1];
						calculatedMergeStringArray[0] = "Merged";
						for (int i = 1; i < calculatedMergeStringArray.length; i = i + 1)
						{
							calculatedMergeStringArray[i] = separateMatchingGroupsArrayList.get(j).get(0)[i];
						}
						for (int i = 1; i < calculatedMergeStringArray.length; i = i + 1)
						{
							// The database row identifier is blanked, because no merged row has
							// its own.
							if (isConnectedToDatabase && i == 1 && ((hostDatabaseType.equals("Ingres") && dataPreviewJTable.getColumnName(1).equals("TID")) || (hostDatabaseType.equals("PostgreSQL") && dataPreviewJTable.getColumnName(1).equals("CTID")) || (hostDatabaseType.equals("Oracle") && dataPreviewJTable.getColumnName(1).equals("ROWID"))))
							{
								calculatedMergeStringArray[i] = "";
							}
							else
							{
								String mergingFunctionForCurrentColumn = "";

								mergingFunctionForCurrentColumn = this.advancedMainScreenMergeFunctionComboBoxArrays[i - 1].getSelectedItem().toString();

								// Only columns ticked on the selected tab (0 basic, 1
								// intermediate, 2 advanced) are merged. The others keep the first
								// record's value.
								if (otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected())
								{
									if (this.middlePanelTabbedPane.getSelectedIndex() == 0)
									{
										if (this.basicMainScreenColumnMatchCheckBoxArrays[i - 1].isSelected() == true)
										{
											calculatedMergeStringArray[i] =
													this.assignMergedColumnValueForColumn(i,
															mergingFunctionForCurrentColumn,
															separateMatchingGroupsArrayList.get(j));
										}
									}
									else if (this.middlePanelTabbedPane.getSelectedIndex() == 1)
									{
										if (this.intermediateMainScreenColumnMatchCheckBoxArrays[i - 1].isSelected() == true)
										{
											calculatedMergeStringArray[i] =
													this.assignMergedColumnValueForColumn(i,
															mergingFunctionForCurrentColumn,
															separateMatchingGroupsArrayList.get(j));
										}
									}
									else if (this.middlePanelTabbedPane.getSelectedIndex() == 2)
									{
										if (this.advancedMainScreenColumnMatchCheckBoxArrays[i - 1].isSelected() == true)
										{
											calculatedMergeStringArray[i] =
													this.assignMergedColumnValueForColumn(i,
															mergingFunctionForCurrentColumn,
															separateMatchingGroupsArrayList.get(j));
										}
									}
								}
								else
								{
									calculatedMergeStringArray[i] = this.assignMergedColumnValueForColumn(i,
											mergingFunctionForCurrentColumn,
											separateMatchingGroupsArrayList.get(j));
								}
							}
						}
						unFilteredResultsArrayList.add(calculatedMergeStringArray);
					}
					unFilteredResultsArrayList.add(padderStringArray);

				}

			}
			separateMatchingGroupsArrayList.clear();
			// Drops the separator after the last group. The check avoids a remove on an empty
			// list.
			if (unFilteredResultsArrayList.size() - 1 >= 0)
			{
				unFilteredResultsArrayList.remove(unFilteredResultsArrayList.size() - 1);
			}

		}
		catch (OutOfMemoryError outOfMemory)
		{
			// Closes the source and resets the equivalents sized for the active tab. Control then
			// falls through to the database commit and close below.
			outOfMemory.printStackTrace();
			if (isConnectedToDatabase == false)
			{
				if (this.textFileQueryHandler != null)
				{
					this.textFileQueryHandler.doCloseFile();
					this.textFileQueryHandler = null;
				}
			}
			else
			{
				ExecuteDatabaseTableSearch.closeDatabaseResources();
			}
			MessageLogger.showMessage(null, "There is not enough free memory to process this option.\n",
					"Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
			if (this.middlePanelTabbedPane.getSelectedIndex() == 0)
			{
				ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
				ColumnMatchingFunctions.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
			}
			else if (this.middlePanelTabbedPane.getSelectedIndex() == 1)
			{
				ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
				ColumnMatchingFunctions.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
			}
			else if (this.middlePanelTabbedPane.getSelectedIndex() == 2)
			{
				ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
				ColumnMatchingFunctions.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
			}
			this.isSearchErrorOccurred = true;
		}
		// Runs after a normal finish or after running out of memory, but not after the early
		// returns above.
		if (isConnectedToDatabase)
		{
			try
			{
				// An explicit commit is needed only when auto-commit is off.
				if (databaseConnector.getConnection().getAutoCommit() == false)
				{
					databaseConnector.getConnection().commit();
				}
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
			ExecuteDatabaseTableSearch.closeDatabaseResources();
		}
		return;
	}

    /**
     * Works out the merged value for one column of a group of duplicate records, according
     * to the merging function chosen for that column.
     */
    private String assignMergedColumnValueForColumn(int columnNumber, String mergingFunctionForCurrentColumn,
                                                    ArrayList<String[]> arrayList) {
        String assignedMergedColumnValue;
        // Column formats are worked out lazily, on the first call or whenever the first entry is
        // still unset, so that every later lookup can index the array directly.
        if (columnDateAndTimeStampFormats == null || columnDateAndTimeStampFormats[0] == null) {
            if (isConnectedToDatabase) {
                // The open search resources are closed before the column types are determined from
                // the pre-table data.
                ExecuteDatabaseTableSearch.closeDatabaseResources();
            }
            determineLikelyColumnTypesFromPreTableData();
            for (int i = 0; i < columnDateAndTimeStampFormats.length; i++) {
            }
        }
        // The format array is offset from the record's column numbers by one, or by two for
        // Ingres, Oracle and PostgreSQL. For example, column 3 reads format index 2 normally, but
        // index 1 on those three databases.
        int adjuster = 1;
        if (DatabaseUtilityFunctions.isAnIngresDatabase(this)) {
            adjuster = 2;
        } else if (DatabaseUtilityFunctions.isAnOracleDatabase(this)) {
            adjuster = 2;
        } else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(this)) {
            adjuster = 2;
        }
        String dateFormat = columnDateAndTimeStampFormats[columnNumber - adjuster];

        // The first record of the group is the default result, so the group must hold at least one
        // record. Any merging function not matched below, including "MASTER()", returns this value
        // unchanged.
        assignedMergedColumnValue = arrayList.get(0)[columnNumber];
        if (!mergingFunctionForCurrentColumn.equals("MASTER()")) {
            if (mergingFunctionForCurrentColumn.equals("FIRST_SLAVE()")) {
                // This needs at least two records in the group, or the index is out of range.
                assignedMergedColumnValue = arrayList.get(1)[columnNumber];
            } else if (mergingFunctionForCurrentColumn.equals("LAST_SLAVE()")) {
                assignedMergedColumnValue = arrayList.get(arrayList.size() - 1)[columnNumber];
            } else if (mergingFunctionForCurrentColumn.equals("CONTENT()")) {
                // This keeps the first non-empty value in record order, starting with the first
                // record. It stays empty only if every record is empty in this column.
                for (int j = 0; j < arrayList.size(); j++) {
                    if (assignedMergedColumnValue.equals("") && !arrayList.get(j)[columnNumber].equals("")) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("NULL()")) {
                // If any record is empty in this column, the result becomes empty. Otherwise the
                // first record's value is kept.
                for (int j = 0; j < arrayList.size(); j++) {
                    if (!assignedMergedColumnValue.equals("") && arrayList.get(j)[columnNumber].equals("")) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("SHORTEST()")) {
                // The strict comparison means that, among equally short values, the earliest
                // record wins. LONGEST below breaks ties the same way.
                for (int j = 0; j < arrayList.size(); j++) {
                    if (arrayList.get(j)[columnNumber].length() < assignedMergedColumnValue.length()) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("LONGEST()")) {
                for (int j = 0; j < arrayList.size(); j++) {
                    if (arrayList.get(j)[columnNumber].length() > assignedMergedColumnValue.length()) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("LOWEST()")) {
                // Each value is classified before any comparison. A numeric comparison needs every
                // value to parse as a double. A date comparison needs every value to parse as a
                // date or timestamp and none to parse as a number. Any mix, or any other value,
                // falls back to text.
                boolean isAllParseToNumbers = true;
                boolean isAllParseToDates = true;
                for (int j = 0; j < arrayList.size(); j++) {
                    if (BossCatStrings.
                            parsesToDouble(arrayList.get(j)[columnNumber])) {
                        // A number rules out the date path but keeps the numeric path open.
                        isAllParseToDates = false;
                    } else if (BossCatDatesAndTimes.
                            parsesToDate(arrayList.get(j)[columnNumber], dateFormat)) {
                        isAllParseToNumbers = false;
                    } else if (BossCatDatesAndTimes.
                            parsesToTimeStamp(arrayList.get(j)[columnNumber], dateFormat)) {
                        isAllParseToNumbers = false;
                    } else {
                        // neither a number nor a date: compare as text
                        isAllParseToNumbers = false;
                        isAllParseToDates = false;
                    }
                }
                // In the text fallback, comparison is by character, not by magnitude. For example,
                // "10" sorts below "9", and an empty string sorts below everything. Strict
                // comparison keeps the earliest record among equal values.
                for (int j = 0; j < arrayList.size(); j++) {
                    if (isAllParseToNumbers) {
                        if (Double.parseDouble(arrayList.get(j)[columnNumber]) <
                                Double.parseDouble(assignedMergedColumnValue)) {
                            assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                        }
                    } else if (isAllParseToDates) {
                        // Values that passed only as timestamps are still converted with toDate
                        // using the same column format.
                        if (BossCatDatesAndTimes.
                                toDate(arrayList.get(j)[columnNumber], dateFormat).
                                compareTo(BossCatDatesAndTimes.
                                        toDate(assignedMergedColumnValue, dateFormat)) < 0) {
                            assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                        }
                    } else if (arrayList.get(j)[columnNumber].
                            compareTo(assignedMergedColumnValue) < 0) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("HIGHEST()")) {
                // The classification rules are the same as for LOWEST(), applied for the largest
                // value instead.
                boolean isAllParseToNumbers = true;
                boolean isAllParseToDates = true;
                for (int j = 0; j < arrayList.size(); j++) {
                    if (BossCatStrings.
                            parsesToDouble(arrayList.get(j)[columnNumber])) {
                        isAllParseToDates = false;
                    } else if (BossCatDatesAndTimes.
                            parsesToDate(arrayList.get(j)[columnNumber], dateFormat)) {
                        isAllParseToNumbers = false;
                    } else if (BossCatDatesAndTimes.
                            parsesToTimeStamp(arrayList.get(j)[columnNumber], dateFormat)) {
                        isAllParseToNumbers = false;
                    } else {
                        // neither a number nor a date: compare as text
                        isAllParseToNumbers = false;
                        isAllParseToDates = false;
                    }
                }
                for (int j = 0; j < arrayList.size(); j++) {
                    if (isAllParseToNumbers) {
                        if (Double.parseDouble(arrayList.get(j)[columnNumber]) >
                                Double.parseDouble(assignedMergedColumnValue)) {
                            assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                        }
                    } else if (isAllParseToDates) {
                        if (BossCatDatesAndTimes.
                                toDate(arrayList.get(j)[columnNumber], dateFormat).
                                compareTo(BossCatDatesAndTimes.
                                        toDate(assignedMergedColumnValue, dateFormat)) > 0) {
                            assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                        }
                    } else if (arrayList.get(j)[columnNumber].
                            compareTo(assignedMergedColumnValue) > 0) {
                        assignedMergedColumnValue = arrayList.get(j)[columnNumber];
                    }
                }
            } else if (mergingFunctionForCurrentColumn.equals("COMMONEST()")) {
                // Each distinct raw value maps to the number of records holding it. For example,
                // values "a", "b", "a" give {a=2, b=1}, so the result is "a".
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    int count = 0;
                    if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                        count =
                                commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                        commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                    } else {
                        count++;
                    }
                    commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                }
                String maxKey = "";
                int maxCount = 0;
                // Only a strictly higher count replaces the current choice. Among tied values, the
                // winner depends on HashMap iteration order, not on record order.
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count > maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                // With no counted values, the result is the empty string rather than the first
                // record's value.
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("COMMONEST_NOT_NULL()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // The blank test trims the value, but the untrimmed value is what gets
                    // counted. So "x" and "x " are tallied separately.
                    if (!arrayList.get(j)[columnNumber].trim().equals("")) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = 0;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count > maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("COMMONEST_NOT_ZERO()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // Only the exact trimmed strings "0" and "0.0" count as zero. Values such as
                    // "0.00" or "-0" are still counted.
                    if (!(arrayList.get(j)[columnNumber].trim().equals("0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals("0.0"))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                // If every record is zero, the map is empty and the result is "".
                String maxKey = "";
                int maxCount = 0;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count > maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.
                    equals("COMMONEST_NOT_NULL_NOT_ZERO()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // Values that are blank, "0" or "0.0" after trimming are all skipped. If
                    // nothing is left, the result is "".
                    if (!(arrayList.get(j)[columnNumber].trim().equals("0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals("0.0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals(""))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = 0;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count > maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("LEAST_COMMONEST()")) {
                // Counting works as in COMMONEST(), but the value with the smallest count is
                // chosen. For example, "a", "b", "a" gives "b".
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    int count = 0;
                    if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                        count =
                                commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                        commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                    } else {
                        count++;
                    }
                    commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                }
                String maxKey = "";
                // The search starts at Integer.MAX_VALUE so that the first entry always replaces
                // it. Ties among the rarest values again follow HashMap iteration order.
                int maxCount = Integer.MAX_VALUE;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count < maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("LEAST_COMMONEST_NOT_NULL()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // Blank values are left out of the count, so an all-blank column yields "".
                    if (!(arrayList.get(j)[columnNumber].trim().equals(""))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = Integer.MAX_VALUE;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count < maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.equals("LEAST_COMMONEST_NOT_ZERO()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // Only the exact trimmed strings "0" and "0.0" are skipped. An all-zero column
                    // yields "".
                    if (!(arrayList.get(j)[columnNumber].trim().equals("0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals("0.0"))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = Integer.MAX_VALUE;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count < maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            } else if (mergingFunctionForCurrentColumn.
                    equals("LEAST_COMMONEST_NOT_NULL_NOT_ZERO()")) {
                HashMap<String, Integer> commonestHashMap = new HashMap<String, Integer>();
                for (int j = 0; j < arrayList.size(); j++) {
                    // The rarest value that is neither blank, "0" nor "0.0" is chosen. If there
                    // are none, the result is "".
                    if (!(arrayList.get(j)[columnNumber].trim().equals("0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals("0.0")) &&
                            !(arrayList.get(j)[columnNumber].trim().equals(""))) {
                        int count = 0;
                        if (commonestHashMap.containsKey(arrayList.get(j)[columnNumber])) {
                            count =
                                    commonestHashMap.get(arrayList.get(j)[columnNumber]) + 1;
                            commonestHashMap.remove(arrayList.get(j)[columnNumber]);
                        } else {
                            count++;
                        }
                        commonestHashMap.put(arrayList.get(j)[columnNumber], count);
                    }
                }
                String maxKey = "";
                int maxCount = Integer.MAX_VALUE;
                for (Map.Entry<String, Integer> entry : commonestHashMap.entrySet()) {
                    String key = entry.getKey();
                    int count = entry.getValue();
                    if (count < maxCount) {
                        maxCount = count;
                        maxKey = key;
                    }
                }
                assignedMergedColumnValue = maxKey;
            }
        }
        return assignedMergedColumnValue;
    }

	/*
	 * Opens the source data for checking: a delimited or fixed length text file (offering to sort a large file on the
	 * chosen column first), or a database table (ordered on the chosen column where it is compared exactly).
	 */
private boolean doQuery(int bestColumnToHashOnSoFar)
{
    if (((!(isConnectedToDatabase)) && ((getDataSourceType().equals("Text File With Delimited Fields")) || (getDataSourceType().equals("Text File With Fixed Length Fields")))))
    {
        databaseOrFileOrderByColumn = -1;

        // Ordering helps only when the column has no conversion and is matched exactly with "=()".
        // Otherwise values that count as equal need not sort next to each other.
        if (((columnConversionCriteriaStringArray[bestColumnToHashOnSoFar][0].equals("")) || (columnConversionCriteriaStringArray[bestColumnToHashOnSoFar][0].equals("NONE()"))) && (columnMatchingCriteriaStringArray[bestColumnToHashOnSoFar].equals("=()")))
        {
            // Sorting is offered when the file is over 128,000,000 bytes, when more than 50,000
            // records are estimated, or when always-sort is ticked.
            if (((new File(getFileName())).length() > 128000000L) || (estimatedTotalRecords > FindDuplicateRecordsConstants.MAXIMUM_NUMBER_OF_RECORDS_BEFORE_MANDATORY_FILE_SORT) || (otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected()))
            {
                if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
                    System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "File needs to be sorted.");

                String fileName = getFileName();

                // Keep the sort information apart from the source file itself.
                fileName = new File(fileName).getName();
                // Only the bare file name is kept, so source files with the same name in different
                // directories share one sort information file.
                fileName = FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_SORT_INFORMATION_DIRECTORY + "/"
                        + fileName;

                File sortInfoFile = new File(fileName);

                int previouslySortedColumn = -1;

                // previouslySortedColumn stays -1 unless the file exists, can be read and written,
                // and holds a single integer.
                if ((sortInfoFile.exists()) && (sortInfoFile.canRead()) && (sortInfoFile.canWrite()))
                {
                    String contents = BossCatReadFile.readWholeFileIntoString(fileName);

                    contents = contents.trim();

                    if (BossCatStrings.parsesToInteger(contents))
                        previouslySortedColumn = Integer.parseInt(contents);
                }

                // This reads the whole source once. If it passes, the column is recorded so a
                // later run can skip the sort.
                if (isSourceFileAlreadyUniquelyOrdered(bestColumnToHashOnSoFar))
                {
                    if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "File already sorted.");

                    databaseOrFileOrderByColumn = bestColumnToHashOnSoFar;
                    BossCatWriteFile.writeTextToFile(fileName, Integer.toString(bestColumnToHashOnSoFar));
                }

                else
                {
                    // The sort is skipped only if the recorded sort is no older than the source
                    // and names the same column.
                    if ((sortInfoFile.exists()) && (sortInfoFile.canRead()) && (sortInfoFile.canWrite()) && (sortInfoFile.lastModified() >= getSourceFileLastModified()) && (previouslySortedColumn == bestColumnToHashOnSoFar))
                    {
                        // Do nothing - it's already sorted.
                    }

                    else
                    {
                        int returnValue = -1;

                        // The progress display is hidden while the modal dialog is up and shown
                        // again after an answer.
                        setProcessInProgressVisible(false);

                        if (!otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected())
                        {
                            // The column is shown counting from one, so index 0 appears as column
                            // 1.
                            returnValue = MessageLogger.logAndShowJOptionPaneConfirmDialog(this, "The source file is large and could be checked more quickly if it was sorted (on column " + (bestColumnToHashOnSoFar + 1) + ").\n\nVery large unsorted source files can sometimes cause an out of memory condition.\n\nDo you want the source file sorted first ?", "Sort Large Source File ?", JOptionPane.YES_NO_CANCEL_OPTION);
                            setProcessInProgressVisible(true);

                            if (returnValue == JOptionPane.YES_OPTION)
                            {
                                // If the sort fails, the order column stays -1 and the file is
                                // read unsorted.
                                if ((sortLargeSourceFileOnColumn(bestColumnToHashOnSoFar, fileName)))
                                {
                                    if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
                                        System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "File now sorted.");

                                    databaseOrFileOrderByColumn = bestColumnToHashOnSoFar;
                                }
                            }

                            else if (returnValue == JOptionPane.NO_OPTION)
                            {
                                // Do nothing - user just elected to process the file without sorting.
                            }

                            else // User must have selected CANCEL or closed the dialog.
                            {
                                // On cancel or close, the source file is never opened.
                                return false;
                            }
                        }

                        else
                        {
                            setProcessInProgressVisible(true);

                            if ((sortLargeSourceFileOnColumn(bestColumnToHashOnSoFar, fileName)))
                                databaseOrFileOrderByColumn = bestColumnToHashOnSoFar;
                        }
                    }
                }
            }
        }

        // The same name is opened whether or not a sort ran.
        textFileQueryHandler = new TextFileQueryHandler(getFileName());
        return textFileQueryHandler.doOpenFile();
    }

    else if (isConnectedToDatabase)
    {
        // Resources from any earlier query are closed before the new one starts.
        ExecuteDatabaseTableSearch.closeDatabaseResources();

        String orderByString = "";
        databaseOrFileOrderByColumn = -1;

        if (((columnConversionCriteriaStringArray[bestColumnToHashOnSoFar][0].equals(""))
                || (columnConversionCriteriaStringArray[bestColumnToHashOnSoFar][0].equals("NONE()")))
                && (columnMatchingCriteriaStringArray[bestColumnToHashOnSoFar]
                        .equals("=()")))
        {
            orderByString = " ORDER BY " + columnNamesStringArray[bestColumnToHashOnSoFar].toLowerCase();

            if ((columnNamesStringArray[bestColumnToHashOnSoFar].toLowerCase().contains(" "))
                    && (!DatabaseUtilityFunctions.isAnIngresDatabase(this))
                    && (!DatabaseUtilityFunctions.isAMySQLDatabase(this)))
            {
                // SQL Server needs a column name that contains a space to be wrapped in brackets.
                if (DatabaseUtilityFunctions.isASQLServerDatabase(this))
                    orderByString = " ORDER BY [" + columnNamesStringArray[bestColumnToHashOnSoFar].toLowerCase() + "]";

                else if (!DatabaseUtilityFunctions.isAnOracleDatabase(this))
                    DatabaseUtilityFunctions.isAPostgreSQLDatabase(this);
            }

            // Set for every database type whenever the column is compared exactly.
            databaseOrFileOrderByColumn = bestColumnToHashOnSoFar;
        }

        String sql = "";

        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);

        // Ingres, Oracle and PostgreSQL put a row identifier in front of the table columns. MySQL
        // and SQL Server add none. An unmatched database type leaves sql empty.
        if (DatabaseUtilityFunctions.isAnIngresDatabase(this))
            sql = "SELECT TID, * FROM " + localSchemaName + "." + tableName;

        else if (DatabaseUtilityFunctions.isAMySQLDatabase(this))
            sql = "SELECT * FROM " + localSchemaName + "." + tableName;

        else if (DatabaseUtilityFunctions.isASQLServerDatabase(this))
            sql = "SELECT * FROM [" + localSchemaName + "].[" + tableName
                    + "]";

        else if (DatabaseUtilityFunctions.isAnOracleDatabase(this))
        {
            sql = "SELECT ROWIDTOCHAR(ROWID) ORACLE_ROWID, \""
                    + localSchemaName + "\".\"" + tableName + "\"" + ".* FROM " + "\"" + localSchemaName + "\".\""
                    + tableName + "\"";
        }

        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(this))
            sql = "SELECT " + "CAST(CTID AS CHARACTER VARYING)"
                    + ", " + "*" + " FROM " + "\""
                    + localSchemaName + "\"." + "\"" + tableName + "\"";

        if (debugInformationToConsoleCheckBoxMenuItem.isSelected())
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : " + "sql = " + sql);

        // The count uses the query without ORDER BY, because order does not change the total.
        setCurrentProcessTotal(ExecuteDatabaseTableSearch.doCheckCountOnly(this, sql));

        ExecuteDatabaseTableSearch.doQuery(this, sql + orderByString);
        return true;
    }

    else
        return false;
}

/*
	 * Reads the source text file and checks that equal values in the given column only ever appear next to each other,
	 * i.e. that the file is already grouped on that column.
	 */
private boolean isSourceFileAlreadyUniquelyOrdered(int bestColumnToHashOnSoFar)
{
    setCurrentProcessPhase("Checking if source file is already sorted ...");
    setCurrentProcessTotal(estimatedTotalRecords);
    setCurrentProcessNumber(0);

    // For storing each row read from the source file.
    String importedTransactionRowStringTemp = "";

    String[] fieldsFromStringArray = null;

    String lastKeyField = null;
    HashSet<Integer> sourceIdHashSet = new HashSet<Integer>();

    BufferedReader bufferedReader = null;
    FileReader fileReader = null;

    try
    {
        // This reads the file named by the fileName field.
        File sourceFile = new File(fileName);

        // A missing, unreadable or directory path counts as not ordered.
        if ((sourceFile.exists()) && (sourceFile.canRead()) && (!sourceFile.isDirectory()))
        {
            fileReader = new FileReader(fileName);
            bufferedReader = new BufferedReader(fileReader);

            while ((importedTransactionRowStringTemp = bufferedReader.readLine()) != null)
            {
                // Blank lines are skipped and not counted toward progress.
                if ((importedTransactionRowStringTemp.trim().equals("")))
                    continue;

                // Split the row into its fields.
                if (getDataSourceType().equals("Text File With Delimited Fields"))
                {
                    fieldsFromStringArray = BossCatStrings
                            .getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(
                                    importedTransactionRowStringTemp, getCalculatedDelimiter());
                }

                else if (getDataSourceType()
                        .equals("Text File With Fixed Length Fields"))
                {
                    fieldsFromStringArray = BossCatStrings.getAllFixedLengthFieldsFromString(
                            importedTransactionRowStringTemp, getFixedFieldStartPositionsIntArray());
                }

                else
                {
                    System.err.println("Error - unknown file type.");

                    // The readers are closed before each early return.
                    fileReader.close();
                    bufferedReader.close();

                    return false;
                }

                // A key may repeat only on the row right after its last one. With keys A, A, B, B
                // the check passes; with A, A, B, A it fails at the fourth row. Only hash codes
                // are stored, so two different keys with the same hash can cause a false result
                // but never a wrong true.
                if ((lastKeyField == null) || (fieldsFromStringArray[bestColumnToHashOnSoFar].equals(lastKeyField))
                        || (!sourceIdHashSet.contains(fieldsFromStringArray[bestColumnToHashOnSoFar].hashCode())))
                {
                    // Do nothing - it seems the file really is uniquely ordered so far, or it's the first value checked against.
                }

                else
                {
                    fileReader.close();
                    bufferedReader.close();

                    return false;
                }

                sourceIdHashSet.add(fieldsFromStringArray[bestColumnToHashOnSoFar].hashCode());
                lastKeyField = fieldsFromStringArray[bestColumnToHashOnSoFar];
                setCurrentProcessNumber(getCurrentProcessNumber() + 1);
            }

            fileReader.close();
            bufferedReader.close();

            return true;
        }

        else
            return false;
    }

    catch (IOException excep)
    {
        excep.printStackTrace();
        return false;
    }
}

    /**
     * Sorts the source file on column bestColumnToHashOnSoFar with an external merge sort and
     * rewrites the source file in place. Records are cut into blocks of
     * numberOfRecordsToReadAtOnePass lines, each block is sorted into its own work file, and the
     * work files are then merged. Returns false on cancel or on any read, delete or copy error,
     * and true only after the sorted copy has replaced the source.
     */
    private boolean sortLargeSourceFileOnColumn(int bestColumnToHashOnSoFar, String sortInfoFileName) {
        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : File sort commencing.");
        }
        // A title line is not sorted with the records: it is written back first, below.
        int startAtRecordNumber = isFirstLineOfFileContainsColumnTitles() ? 2 : 1;
        int numberOfRecordsToReadAtOnePass = 1000;
        int fileGenerationNo = 1;
        int numberOfRecords = 0;
        // random stem used to name the temporary sort files
        String randomStump = String.valueOf(BossCatStrings.getRandomConsonant()) + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant() + BossCatStrings.getRandomConsonant();
        setCurrentProcessPhase("Sorting source file ...");
        setCurrentProcessTotal(estimatedTotalRecords);
        setCurrentProcessNumber(0);
        while (true) {
            if (isProcessCancelledByUser()) {
                setCurrentProcessPhase("Removing old sort files ...");
                setCurrentProcessTotal(fileGenerationNo);
                // Only work files with numbers below fileGenerationNo have been written, so
                // cleanup stops there.
                for (int j = 1; j < fileGenerationNo; j++) {
                    setCurrentProcessNumber(j);
                    String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(j), 7, "0");
                    File currentSortAreaFile = new File(currentSortAreaFileName);
                    if ((currentSortAreaFile.exists() && currentSortAreaFile.isFile())) {
                        if (!currentSortAreaFile.delete()) {
                            System.err.println("Warning : Could not remove sort area file : '" + currentSortAreaFile.getAbsolutePath() + "'");
                        }
                    }
                }
                return false;
            }
            // Read the next block of records as String[]
            String[] lines = BossCatReadFile.readNLinesOfFileStartingFromLineNIntoStringArray(getFileName(), startAtRecordNumber, numberOfRecordsToReadAtOnePass);
            // If this is an error then this indicates a serious problem
            if (lines != null && lines.length == 1 && lines[0].equals("!!ERROR!!")) {
                return false;
            }
            // If we're at the end of the file, exit and continue
            if (lines == null || lines.length <= 0) {
                break;
            }
            // Block starts are 1-based: 1, 1001, 2001, and so on.
            startAtRecordNumber += numberOfRecordsToReadAtOnePass;
            String[][] allFields = new String[lines.length][];
            for (int j = 0; j < lines.length; j++) {
                if (getDataSourceType().equals("Text File With Delimited Fields")) {
                    allFields[j] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(lines[j], getCalculatedDelimiter());
                } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                    allFields[j] = BossCatStrings.getAllFixedLengthFieldsFromString(lines[j], getFixedFieldStartPositionsIntArray());
                }
            }
            numberOfRecords = numberOfRecords + lines.length;
            // TreeMap orders keys by String.compareTo, which is the same comparison the merge
            // uses. Work files and merge therefore agree on the order. Each key maps to the
            // indexes of every line in the block holding it, in arrival order, so duplicates are
            // kept rather than overwritten.
            TreeMap<String, int[]> treeMap = new TreeMap<String, int[]>();
            int[] previousIndexesForValue;
            for (int j = 0; j < lines.length; j++) {
                if (treeMap.containsKey(allFields[j][bestColumnToHashOnSoFar])) {
                    previousIndexesForValue = treeMap.get(allFields[j][bestColumnToHashOnSoFar]);
                    previousIndexesForValue = BossCatArrays.append(previousIndexesForValue, j);

                } else {
                    previousIndexesForValue = new int[]{j};
                }
                treeMap.put(allFields[j][bestColumnToHashOnSoFar], previousIndexesForValue);
            }
            // Work files are named stem.generation, with the generation zero-padded to 7 digits,
            // e.g. generation 12 gives suffix 0000012. The cleanup and merge code rebuild the same
            // names from the same counter.
            String sortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(fileGenerationNo), 7, "0");
            File sortAreaFile = new File(sortAreaFileName);
            // Lines are appended, so a leftover file with the same name must go first or its old
            // lines would mix into this block.
            if ((sortAreaFile.exists() && sortAreaFile.isFile())) {
                if (!sortAreaFile.delete()) {
                    return false;
                }
            }
            Iterator<Map.Entry<String, int[]>> iterator = treeMap.entrySet().iterator();
            Map.Entry<String, int[]> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                previousIndexesForValue = entry.getValue();
                for (int i = 0; i < previousIndexesForValue.length; i++) {
                    BossCatWriteFile.appendTextToFile(sortAreaFileName, lines[previousIndexesForValue[i]]);
                }
            }
            fileGenerationNo++;
            // Progress advances by a whole block, so the last, shorter block can push it past the
            // real record count.
            setCurrentProcessNumber(getCurrentProcessNumber() + numberOfRecordsToReadAtOnePass);
        }
        setCurrentProcessPhase("Reforming sorted file ...");
        setCurrentProcessTotal(fileGenerationNo);
        setCurrentProcessNumber(0);
        String amalgamatedSortFileName = systemSortArea + "/" + randomStump + "." + "Sorted";
        File amalgamatedSortFile = new File(amalgamatedSortFileName);
        if ((amalgamatedSortFile.exists() && amalgamatedSortFile.isFile())) {
            if (!amalgamatedSortFile.delete()) {
                return false;
            }
        }
        if (isFirstLineOfFileContainsColumnTitles()) {
            BossCatWriteFile.appendTextToFile(amalgamatedSortFileName, BossCatReadFile.readNLinesOfFileStartingFromLineNIntoStringArray(getFileName(), 1, 1)[0]);
        }
        // fileGenerationNo is one past the last work file written, so there are fileGenerationNo -
        // 1 work files. For example, 2500 records give files 1 to 3 and fileGenerationNo 4.
        int[] topIndexesOfWorkFiles = new int[fileGenerationNo - 1];
        Arrays.fill(topIndexesOfWorkFiles, 0);
        String[][] workFileLines = new String[fileGenerationNo - 1][];
        String[][] allFields = new String[fileGenerationNo - 1][];
        setCurrentProcessPhase("Reading initial sort files ...");
        setCurrentProcessTotal(fileGenerationNo);
        for (int i = 1; i < fileGenerationNo; i++) {
            if (isProcessCancelledByUser()) {
                setCurrentProcessPhase("Removing old sort files ...");
                setCurrentProcessTotal(fileGenerationNo);
                for (int j = 1; j < fileGenerationNo; j++) {
                    setCurrentProcessNumber(j);
                    String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(j), 7, "0");
                    File currentSortAreaFile = new File(currentSortAreaFileName);
                    if ((currentSortAreaFile.exists() && currentSortAreaFile.isFile())) {
                        if (!currentSortAreaFile.delete()) {
                            System.err.println("Warning : Could not remove sort area file : '" + currentSortAreaFile.getAbsolutePath() + "'");
                        }
                    }
                }
                return false;
            }
            setCurrentProcessNumber(i);
            String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(i), 7, "0");
            // Line numbers passed to the reader are 1-based, so the next unread line is the count
            // consumed plus one.
            workFileLines[i - 1] = BossCatReadFile.readNLinesOfFileStartingFromLineNIntoStringArray(currentSortAreaFileName, topIndexesOfWorkFiles[i - 1] + 1, 1);
            if (workFileLines[i - 1][0].equals("!!ERROR!!")) {
                return false;
            }
            if (getDataSourceType().equals("Text File With Delimited Fields")) {
                allFields[i - 1] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(workFileLines[i - 1][0], getCalculatedDelimiter());
            } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                allFields[i - 1] = BossCatStrings.getAllFixedLengthFieldsFromString(workFileLines[i - 1][0], getFixedFieldStartPositionsIntArray());
            }
            setCurrentProcessNumber(i);
        }
        setCurrentProcessTotal(numberOfRecords);
        setCurrentProcessPhase("Sorting/Amalgamating source file ...");
        // Runs exactly once per input record, so every line is written once. It also guarantees
        // that at least one work file still has a current line when the minimum is searched.
        for (int i = 0; i < numberOfRecords; i++) {
            if (isProcessCancelledByUser()) {
                setCurrentProcessPhase("Removing old sort files ...");
                setCurrentProcessTotal(fileGenerationNo);
                for (int j = 1; j < fileGenerationNo; j++) {
                    setCurrentProcessNumber(j);
                    String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(j), 7, "0");
                    File currentSortAreaFile = new File(currentSortAreaFileName);
                    if ((currentSortAreaFile.exists() && currentSortAreaFile.isFile())) {
                        if (!currentSortAreaFile.delete()) {
                            System.err.println("Warning : Could not remove sort area file : '" + currentSortAreaFile.getAbsolutePath() + "'");
                        }
                    }
                }
                return false;
            }
            setCurrentProcessNumber(i + 1);
            // Start from the first work file that still has a current line. Files already
            // exhausted hold null fields and are skipped.
            int minIndexSoFar = -1;
            for (int j = 0; j < allFields.length; j++) {
                if (allFields[j] != null) {
                    minIndexSoFar = j;
                    break;
                }
            }
            for (int j = 0; j < allFields.length; j++) {
                // The comparison is strict, so on equal keys the earlier work file wins. Within a
                // block, equal keys already keep input order, so records with the same key leave
                // the merge in their original source order.
                if (allFields[j] != null && allFields[j][bestColumnToHashOnSoFar].compareTo(allFields[minIndexSoFar][bestColumnToHashOnSoFar]) < 0) {
                    minIndexSoFar = j;
                }
            }
            if (workFileLines[minIndexSoFar] != null || workFileLines[minIndexSoFar].length > 0) {
                BossCatWriteFile.appendTextToFile(amalgamatedSortFileName, workFileLines[minIndexSoFar][0]);
            }
            topIndexesOfWorkFiles[minIndexSoFar] = topIndexesOfWorkFiles[minIndexSoFar] + 1;
            // A work file never holds more than one block. It counts as exhausted once
            // numberOfRecordsToReadAtOnePass lines have been taken from it. The last, shorter file
            // runs dry earlier, when the read returns no line and its fields are set to null
            // below.
            if (topIndexesOfWorkFiles[minIndexSoFar] < numberOfRecordsToReadAtOnePass) {
                String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(minIndexSoFar + 1), 7, "0");
                workFileLines[minIndexSoFar] = BossCatReadFile.readNLinesOfFileStartingFromLineNIntoStringArray(currentSortAreaFileName, topIndexesOfWorkFiles[minIndexSoFar] + 1, 1);
            } else { // all lines read from this file
                workFileLines[minIndexSoFar] = null;
            }
            // A failed read of the next line aborts the whole sort.
            if (workFileLines[minIndexSoFar] != null && workFileLines[minIndexSoFar].length > 0 && workFileLines[minIndexSoFar][0].equals("!!ERROR!!")) {
                System.err.println("Error : Sort file : '" + minIndexSoFar + "' returned an error.");
                return false;
            }
            if (workFileLines[minIndexSoFar] != null && workFileLines[minIndexSoFar].length > 0) {
                if (getDataSourceType().equals("Text File With Delimited Fields")) {
                    allFields[minIndexSoFar] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(workFileLines[minIndexSoFar][0], getCalculatedDelimiter());
                } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                    allFields[minIndexSoFar] = BossCatStrings.getAllFixedLengthFieldsFromString(workFileLines[minIndexSoFar][0], getFixedFieldStartPositionsIntArray());
                }
            } else {
                allFields[minIndexSoFar] = null;
            }
        }
        // remove all the old sort files
        setCurrentProcessPhase("Removing old sort files ...");
        setCurrentProcessTotal(fileGenerationNo);
        for (int i = 1; i < fileGenerationNo; i++) {
            setCurrentProcessNumber(i);
            String currentSortAreaFileName = systemSortArea + "/" + randomStump + "." + BossCatStrings.lPad(Integer.toString(i), 7, "0");
            File currentSortAreaFile = new File(currentSortAreaFileName);
            if ((currentSortAreaFile.exists() && currentSortAreaFile.isFile())) {
                if (!currentSortAreaFile.delete()) {
                    System.err.println("Warning : Could not remove sort area file : '" + currentSortAreaFile.getAbsolutePath() + "'");
                }
            }
        }
        // The source is deleted before the sorted copy is written back. From here until the copy
        // succeeds, the sorted file in the sort area is the only full copy of the data.
        if (!new File(getFileName()).delete()) {
            System.err.println("Error : Could not remove source file : '" + getFileName() + "'");
            return false;
        }
        // amalgamate sorted work file into source file
        setCurrentProcessPhase("Reforming source file ...");
        if (!BossCatReadFile.readAndCopyFile(this, amalgamatedSortFileName, getFileName(), estimatedTotalRecords)) {
            System.err.println("Error : Could not read and copy sort file '" + amalgamatedSortFileName + "' to source file : '" + getFileName() + "'");
            System.err.println("Advice : A copy of the source file is in sort file '" + amalgamatedSortFileName + "'");
            return false;
        }
        // remove the main sort file
        setCurrentProcessPhase("Removing main sort file ...");
        if (!new File(amalgamatedSortFileName).delete()) {
            System.err.println("Warning : Could not delete sort file '" + amalgamatedSortFileName + "'");
        }
        // set File modified date
        setSourceFileLastModified(new File(getFileName().trim()).lastModified());
        setCurrentProcessPhase("Writing sort information file ...");
        // The sort information file holds just the column index sorted on, e.g. "3".
        BossCatWriteFile.writeTextToFile(sortInfoFileName, Integer.toString(bestColumnToHashOnSoFar));

        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : File sort completed.");
        }
        return true;
    }

    /**
     * Returns the next record split into fields, or null at the end of a text file. A text source
     * whose type is neither delimited nor fixed length also yields null. Database rows come
     * straight from the table search.
     */
    private String[] readNextRecordAndSplitIntoFields() {
        String[] fields = null;
        String record;
        // Text records are split the same way as in the sort, so field indexes line up with the
        // sorted column.
        if (!isConnectedToDatabase) { // it's a text file
            record = textFileQueryHandler.readNextRecord();
            if (record == null) {
                return null;
            }
            if (getDataSourceType().equals("Text File With Delimited Fields")) {
                // set the fields using the current delimiter
                fields = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(record, getCalculatedDelimiter());
            } else if (getDataSourceType().equals("Text File With Fixed Length Fields")) {
                fields = BossCatStrings.getAllFixedLengthFieldsFromString(record, getFixedFieldStartPositionsIntArray());
            }
        } else { // it's a database
            fields = ExecuteDatabaseTableSearch.getNextRow(this);
        }
        return fields;
    }

    /**
     * Rebuilds the basic-screen settings as a text-mode criteria script and stores it in
     * columnConversionAndMatchingCriteriaString. Only columns whose match box is ticked appear in
     * it.
     */
    private void transcribeBasicMainScreenSettingsIntoTextMode() {
        StringBuilder sb = new StringBuilder("");
        sb.append("# ------------------------------------------------------------------------------------\n");
        sb.append("# " + systemCalledByModuleName + " : " + systemVersionNumber + "\n");
        sb.append("# ------------------------------------------------------------------------------------\n\n\n");
        sb.append("# ------------------------------------------------------------------------------------------------------------------\n");
        if (isConnectedToDatabase) {
            sb.append("# DatabaseName : " + hostURL + "\n");
            sb.append("# SchemaName   : " + schemaName + "\n");
            sb.append("# TableName    : " + tableName + "\n");
            sb.append("# UserName     : " + userName + "\n");
        } else {
            sb.append("# FileName     : " + sourceFileName + "\n");
        }
        sb.append("# \n");
        sb.append("# Mode         : BASIC\n");
        sb.append("# \n");
        sb.append("# ------------------------------------------------------------------------------------------------------------------\n\n\n");
        // The width is taken over ticked columns only, so the function column lines up. For
        // example, functions of length 5 and 9 are both padded to 9.
        int longestFunctionLength = 0;
        // The matching-function array sets the loop bound, so the check box, alias label and merge
        // arrays must be at least as long.
        for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
            if (basicMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
                longestFunctionLength = Math.max(basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString().length(), longestFunctionLength);
            }
        }
        for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++) {
            if (basicMainScreenColumnMatchCheckBoxArrays[i].isSelected()) {
                // This has a side effect: each ticked column's alias is stored in trimmed form,
                // while the script line below uses the untrimmed label text.
                setColumnAliasNameAtIndex(i, basicMainScreenColumnAliasTitleTextLabelArrays[i].getText().trim());
                sb.append(BossCatStrings.setLength("[" + basicMainScreenColumnAliasTitleTextLabelArrays[i].getText() + "]", getLengthOfLongestAliasName(), ' '));
                sb.append("  ");
                sb.append(BossCatStrings.setLength(basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString(), longestFunctionLength, ' ')).append("  ");
                sb.append(basicMainScreenMergeFunctionComboBoxArrays[i].getSelectedItem().toString());
                sb.append("\n");
            }
        }
        // Each option is written as NAME(value), with booleans spelled TRUE or FALSE.
        sb.append("MINIMUM_SIZE_OF_MATCHING_GROUP(" + (Integer) otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue() + ")\n");
        sb.append("MAXIMUM_SIZE_OF_MATCHING_GROUP(" + (Integer) otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue() + ")\n");
        sb.append("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(" + (Integer) otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue() + ")\n");
        sb.append("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(" + (Integer) otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue() + ")\n");
        sb.append("MERGE_RECORDS(" + (otherCriteriaMergeRecordsCheckBox.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("MERGE_MATCHED_COLUMNS_ONLY(" + (otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("MERGE_ALL_COLUMNS(" + (otherCriteriaMergeAllColumnsRadioButton.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("SHOW_SINGLETON_RECORDS(" + (otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(" + (otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected() ? "TRUE" : "FALSE") + ")\n");
        sb.append("\n\n");
        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Basic Mode Search Criteria.");
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Match Criteria :-\n");
            System.out.println(sb.toString() + "\n\n");
        }
        columnConversionAndMatchingCriteriaString = sb.toString();
    }

    /**
     * Builds the intermediate-mode criteria text: a header, one line per selected column, then the
     * other criteria. Along the way it records the alias names of the selected columns.
     */
    private void transcribeIntermediateMainScreenSettingsIntoTextMode() {
        StringBuilder sqlPanelText = new StringBuilder("");
        sqlPanelText.append("# ------------------------------------------------------------------------------------\n");
        sqlPanelText.append("# ").append(systemCalledByModuleName).append(" : ").append(systemVersionNumber).append("\n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------\n\n\n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------------------------------------\n");
        // When connected, the header lists database, schema, table and user; otherwise it lists
        // only the source file name.
        if (isConnectedToDatabase) {
            sqlPanelText.append("# DatabaseName : ").append(hostURL).append("\n");
            sqlPanelText.append("# SchemaName   : ").append(schemaName).append("\n");
            sqlPanelText.append("# TableName    : ").append(tableName).append("\n");
            sqlPanelText.append("# UserName     : ").append(userName).append("\n");
        } else {
            sqlPanelText.append("# FileName     : ").append(sourceFileName).append("\n");
        }
        sqlPanelText.append("# \n");
        sqlPanelText.append("# Mode         : INTERMEDIATE").append("\n");
        sqlPanelText.append("# \n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------------------------------------\n\n\n");
        // find longest value, i.e. function length, of the selected columns
        int[] longestFunctionLength = new int[2];
        String tmpString = "";
        // First pass. Every field width must be known before any row is written, so each selected
        // row can be padded to the longest value in that field. Only selected columns count. If
        // none is selected, both widths stay 0 and no rows follow. Every per-column array must be
        // at least as long as the checkbox array, because all of them are read at the same index.
        for (int index = 0; index < intermediateMainScreenColumnMatchCheckBoxArrays.length; index++) {
            if (intermediateMainScreenColumnMatchCheckBoxArrays[index].isSelected()) {
                // conversion alias function
                longestFunctionLength[0] = Math.max(intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[0]);
                // matching function
                longestFunctionLength[1] = Math.max(intermediateMainScreenMatchingFunctionEditableComboBox[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[1]);
            }
        }
        // Second pass writes one line per selected column: [alias], conversion function, matching
        // function, then merge function. Each padded field is followed by two spaces, so a field
        // of width 8 takes 10 characters of the line.
        for (int index = 0; index < intermediateMainScreenColumnMatchCheckBoxArrays.length; index++) {
            if (intermediateMainScreenColumnMatchCheckBoxArrays[index].isSelected()) {
                // Side effect: the trimmed label text is stored as the alias for this index, while
                // the bracketed text written below keeps the label untrimmed. Unselected columns
                // keep whatever alias was stored before.
                setColumnAliasNameAtIndex(index, intermediateMainScreenColumnAliasTitleTextLabelArrays[index].getText().trim());
                tmpString = "[" + intermediateMainScreenColumnAliasTitleTextLabelArrays[index].getText() + "]";
                sqlPanelText.append(BossCatStrings.setLength(tmpString, getLengthOfLongestAliasName(), ' '));
                sqlPanelText.append("  ");
                // conversion alias function
                sqlPanelText.append(BossCatStrings.setLength(intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[0], ' ')).append("  ");
                // matching function
                sqlPanelText.append(BossCatStrings.setLength(intermediateMainScreenMatchingFunctionEditableComboBox[index].getEditor().getItem().toString(), longestFunctionLength[1], ' ')).append("  ");
                // merge function
                sqlPanelText.append(intermediateMainScreenMergeFunctionComboBoxArrays[index].getSelectedItem().toString());
                // The merge function is written last and unpadded, so only the newline follows it.
                sqlPanelText.append("\n");
            }
        }
        // other criteria
        sqlPanelText.append("MINIMUM_SIZE_OF_MATCHING_GROUP").append("(").append(((Integer) otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue()).intValue()).append(")\n");
        // Like the minimum-size line above, each spinner value is cast to Integer. A model that
        // yields another Number type throws ClassCastException.
        sqlPanelText.append("MAXIMUM_SIZE_OF_MATCHING_GROUP").append("(").append(((Integer) otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_NUMBER_OF_MATCHING_GROUPS").append("(").append(((Integer) otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_NUMBER_OF_MATCHING_RECORDS").append("(").append(((Integer) otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MERGE_RECORDS").append("(").append((otherCriteriaMergeRecordsCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        // Each merge radio button is written as its own flag, taken from its own selected state.
        sqlPanelText.append("MERGE_MATCHED_COLUMNS_ONLY").append("(").append((otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("MERGE_ALL_COLUMNS").append("(").append((otherCriteriaMergeAllColumnsRadioButton.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("SHOW_SINGLETON_RECORDS").append("(").append((otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE").append("(").append((otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("\n\n");
        // Debug echo: the full text goes to standard output with a timestamp only when the menu
        // item is checked. It does not change the stored result.
        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Intermediate Mode Search Criteria.");
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Match Criteria :-\n");
            System.out.println(sqlPanelText.toString() + "\n\n");
        }
        // The field is assigned only once the text is complete, so until then it keeps the
        // previous result. Every call replaces it whole.
        columnConversionAndMatchingCriteriaString = sqlPanelText.toString();
    }

    /**
     * Same layout as intermediate mode, but with seven padded fields per row. Widths 0 to 4 are
     * the five conversion aliases, 5 is the rule-file entry and 6 is the matching function. The
     * merge function follows unpadded.
     */
    private void transcribeAdvancedMainScreenSettingsIntoTextMode() {
        StringBuilder sqlPanelText = new StringBuilder("");
        sqlPanelText.append("# ------------------------------------------------------------------------------------\n");
        sqlPanelText.append("# ").append(systemCalledByModuleName).append(" : ").append(systemVersionNumber).append("\n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------\n\n\n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------------------------------------\n");
        if (isConnectedToDatabase) {
            sqlPanelText.append("# DatabaseName : ").append(hostURL).append("\n");
            sqlPanelText.append("# SchemaName   : ").append(schemaName).append("\n");
            sqlPanelText.append("# TableName    : ").append(tableName).append("\n");
            sqlPanelText.append("# UserName     : ").append(userName).append("\n");
        } else {
            sqlPanelText.append("# FileName     : ").append(sourceFileName).append("\n");
        }
        sqlPanelText.append("# \n");
        sqlPanelText.append("# Mode         : ADVANCED").append("\n");
        sqlPanelText.append("# \n");
        sqlPanelText.append("# ------------------------------------------------------------------------------------------------------------------\n\n\n");
        // find longest value, i.e. function length, of the selected columns
        int[] longestFunctionLength = new int[7];
        String tmpStr2 = "";
        // Same two-pass rule: all seven widths come from selected columns only.
        for (int index = 0; index < advancedMainScreenColumnMatchCheckBoxArrays.length; index++) {
            if (advancedMainScreenColumnMatchCheckBoxArrays[index].isSelected()) {
                // field 1's conversion alias
                longestFunctionLength[0] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[0]);
                // field 2's conversion alias
                longestFunctionLength[1] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[1]);
                // field 3's conversion alias
                longestFunctionLength[2] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[2]);
                // field 4's conversion alias
                longestFunctionLength[3] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[3]);
                // field 5's conversion alias
                longestFunctionLength[4] = Math.max(advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[4]);
                // matching rules
                tmpStr2 = "RULE_FILE_NAME" + "('" + advancedMainScreenMatchingRuleFilesEditableComboBoxes[index].getSelectedItem().toString() + "')";
                // The width is measured on the whole wrapped entry, not on the bare file name,
                // because the row loop pads that same wrapped text. For a selected item
                // "rules.txt" (9 characters) the entry is RULE_FILE_NAME('rules.txt'), which is 14
                // + 2 + 9 + 2 = 27 characters. This field reads getSelectedItem, while the others
                // read the editor text.
                longestFunctionLength[5] = Math.max(tmpStr2.length(), longestFunctionLength[5]);
                // matching function
                longestFunctionLength[6] = Math.max(advancedMainScreenMatchingFunctionEditableComboBox[index].getEditor().getItem().toString().length(),
                        longestFunctionLength[6]);
            }
        }
        String tmpStr = "";
        for (int index = 0; index < advancedMainScreenColumnMatchCheckBoxArrays.length; index++) {
            if (advancedMainScreenColumnMatchCheckBoxArrays[index].isSelected()) {
                setColumnAliasNameAtIndex(index, advancedMainScreenColumnAliasTitleTextLabelArrays[index].getText().trim());
                tmpStr = "[" + advancedMainScreenColumnAliasTitleTextLabelArrays[index].getText() + "]";
                sqlPanelText.append(BossCatStrings.setLength(tmpStr, getLengthOfLongestAliasName(), ' '));
                sqlPanelText.append("  ");
                // field 1's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[0], ' ')).append("  ");
                // field 2's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[1], ' ')).append("  ");
                // field 3's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[2], ' ')).append("  ");
                // field 4's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[3], ' ')).append("  ");
                // field 5's conversion alias
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays[index].getEditor().getItem().toString(),
                        longestFunctionLength[4], ' ')).append("  ");
                // matching rules
                tmpStr2 = "RULE_FILE_NAME" + "('" + advancedMainScreenMatchingRuleFilesEditableComboBoxes[index].getSelectedItem().toString() + "')";
                // This entry must be built exactly as in the width pass, from the same source, or
                // this column no longer lines up across rows.
                sqlPanelText.append(BossCatStrings.setLength(tmpStr2, longestFunctionLength[5], ' ')).append("  ");
                // matching function
                sqlPanelText.append(BossCatStrings.setLength(advancedMainScreenMatchingFunctionEditableComboBox[index].getEditor().getItem().toString(),
                        longestFunctionLength[6], ' ')).append("  ");
                // merge function
                sqlPanelText.append(advancedMainScreenMergeFunctionComboBoxArrays[index].getSelectedItem().toString());
                sqlPanelText.append("\n");
            }
        }
        // other criteria
        sqlPanelText.append("MINIMUM_SIZE_OF_MATCHING_GROUP").append("(").append(((Integer) otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_SIZE_OF_MATCHING_GROUP").append("(").append(((Integer) otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_NUMBER_OF_MATCHING_GROUPS").append("(").append(((Integer) otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MAXIMUM_NUMBER_OF_MATCHING_RECORDS").append("(").append(((Integer) otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue()).intValue()).append(")\n");
        sqlPanelText.append("MERGE_RECORDS").append("(").append((otherCriteriaMergeRecordsCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("MERGE_MATCHED_COLUMNS_ONLY").append("(").append((otherCriteriaMergeMatchedColumnsOnlyRadioButton.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("MERGE_ALL_COLUMNS").append("(").append((otherCriteriaMergeAllColumnsRadioButton.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("SHOW_SINGLETON_RECORDS").append("(").append((otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE").append("(").append((otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected()) ? "TRUE" : "FALSE").append(")\n");
        sqlPanelText.append("\n\n");
        if (debugInformationToConsoleCheckBoxMenuItem.isSelected()) {
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Advanced Mode Search Criteria.");
            System.out.println(BossCatDatesAndTimes.getCurrentDateInSpecifiedFormat("dd.MM.yyyy HH:mm:ss") + " : Match Criteria :-\n");
            System.out.println(sqlPanelText.toString() + "\n\n");
        }
        columnConversionAndMatchingCriteriaString = sqlPanelText.toString();
    }

    /**
     * index must lie within the array returned by getColumnNameAliasesStringArray, otherwise
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private void setColumnAliasNameAtIndex(int index, String name) {
        getColumnNameAliasesStringArray()[index] = name;
    }

    /**
     * Applies the alias replacements in table order: all conversion aliases first, then all match
     * aliases. Replacements are cumulative, so a later pair also acts on text that an earlier pair
     * produced. Reordering either table can change the result.
     */
    private String convertConversionAndMatchingAliases(String s) {
        String returnString = s;
        // convert conversion aliases, up to the first empty entry
        for (int i = 0; i < getConversionAliasesArray().length; i++) {
            // The first row with an empty key ends the table, and rows after it are never applied.
            // A null key throws NullPointerException here.
            if (getConversionAliasesArray()[i][0].equals("")) {
                break;
            } else {
                returnString = BossCatStrings.replace(returnString, getConversionAliasesArray()[i][0], getConversionAliasesArray()[i][1], false);
            }
        }
        // convert match aliases, up to the first empty entry
        for (int i = 0; i < getMatchAliasesArray().length; i++) {
            if (getMatchAliasesArray()[i][0].equals("")) {
                break;
            } else {
                returnString = BossCatStrings.replace(returnString, getMatchAliasesArray()[i][0], getMatchAliasesArray()[i][1], false);
            }
        }
        // If both tables start with an empty key, s is returned unchanged.
        return returnString;
    }


	private void initialiseConversionAndMatchingCriteriaArrays() {
		String columnName;

		// =====Size and initialise the criteria arrays which will hold the data structure

		// Size the column match criteria string array
		columnMatchingCriteriaStringArray = new String[getColumnNamesStringArray().length];
		// Empty strings instead of nulls let every later equals("") test run without a null check.
		Arrays.fill(columnMatchingCriteriaStringArray, "");

		// Size the column criteria string array
		columnConversionCriteriaStringArray = new String[getColumnNamesStringArray().length][500];
		for (int i = 0; i < columnConversionCriteriaStringArray.length; i++) {
			Arrays.fill(columnConversionCriteriaStringArray[i], "");
		}

		// ===========Parse the criteria text

		// Each newline is one conversion command
		// If the letter [ occurs at the beginning of a line without any spaces in front of it
		// then it affects only the column whose alias is in the brackets.

		// Replace all aliases in the conversion and matching criteria string with their column names
		final String LOCAL_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_STRING = convertConversionAndMatchingAliases(columnConversionAndMatchingCriteriaString.trim());
		// StringTokenizer skips consecutive newlines, so blank lines give no token.
		// Whitespace-only lines are filtered out below.
		final StringTokenizer STRING_TOKENIZER = new StringTokenizer(LOCAL_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_STRING, "\n", false);

		String[] conversionAndMatchingFunctionsFromToken;
		while (STRING_TOKENIZER.hasMoreTokens()) {
			String token = STRING_TOKENIZER.nextToken();
			// This is reset for every line, so a line without a bracket prefix is resolved through
			// getColumnIndexFromColumnName with an empty name.
			columnName = "";

			// Ignore empty tokens and comment lines
			if ((!token.trim().equals("")) && !(token.startsWith("#"))) {
				int indexOfFirstFunction = 0;

				for (int i = 0; i < getColumnNamesStringArray().length; i++) {
					// A line targets a column only when its trimmed, upper-cased text starts with
					// "[ALIAS]" followed by a space or a tab. So "[name] TRIM()" matches
					// case-insensitively, while "[name]TRIM()" with no gap does not.
					if (token.trim().toUpperCase().startsWith(("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + " "))
							||
							(token.trim().toUpperCase().startsWith(("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + "\t")))
							) {         // TODO: Fix this to compare actual aliases

						if ((token.trim().toUpperCase().startsWith(("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + " "))
								||
								(token.trim().toUpperCase().startsWith(("[" + getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase()) + "]" + "\t")))
								)) {

							columnName = getAliasForColumnNName(getColumnNamesStringArray()[i].toUpperCase());    //TODO: Is this OK? Even if alias is not defined, it will just return the column name
							// Only the length of "[alias]" is used here, to skip the prefix. The
							// gap after the bracket is removed by the trim on the substring below.
							indexOfFirstFunction = ("[" + getAliasForColumnNName(getColumnNamesStringArray()[i]) + "]").length();
						} else {
							indexOfFirstFunction = 0;
						}
						break;
					}
				}


				// columnName can be empty

				conversionAndMatchingFunctionsFromToken = getColumnConversionAndMatchingFunctionsFromToken(token.substring(indexOfFirstFunction).trim());

				// ----Process all functions in columnConversionAndMatchingFunctionsFromToken

				// commands can be valid matching commands, merging commands or conversions
				int indexc = 0;
				// indexc is set to 0 once per line and shared by every function group on that
				// line, so conversions from one line occupy consecutive slots from 0.
				for (int i = 0; i < conversionAndMatchingFunctionsFromToken.length; i++) {
					// Create a functions array holding individual functions from the functions list string
					String[] functionsOnLineStringArray = new String[500];
					for (int j = 0; j < functionsOnLineStringArray.length; j++) {
						functionsOnLineStringArray[j] = "";
					}


					// ----Insert functions from one line into a new functions array
					int numberOfBrakets = 0;

					String function = "";
					int j;
					int index = 0;

					char c;
					// This splits the line wherever the bracket depth returns to zero, so nested
					// brackets stay inside one function. For example, "TRIM()LEFT(3)" yields
					// "TRIM()" and "LEFT(3)". Unlike
					// getColumnConversionAndMatchingFunctionsFromToken, quotes are not considered
					// here. Text after the last balanced ")" is dropped.
					for (j = 0; j < conversionAndMatchingFunctionsFromToken[i].length(); j++) {
						c = conversionAndMatchingFunctionsFromToken[i].charAt(j);
						function += c;

						if (c == '(') {
							numberOfBrakets++;
						} else if (c == ')') {
							numberOfBrakets--;
							if (numberOfBrakets == 0) {
								// Every stored entry ends with ")" and contains "(", because the
								// count only returns to zero after an opening bracket. This is why
								// the later indexOf("(") calls find a position.
								functionsOnLineStringArray[index++] = function.trim();
								function = "";
							}
						}
					}


					// This command can be used to set up a conversion for the column whose name is in "columnName"

					final int INDEX_1_OF_COLUMN_CONVERSION_CRITERIA_ARRAY = getColumnIndexFromColumnName(columnName);
					// Loop through all functions on the line
					for (j = 0; j < functionsOnLineStringArray.length; j++) {

						// Exit the loop when there are no more functions
						if (functionsOnLineStringArray[j].equals("")) {
							// Functions fill the array from slot 0 without gaps, so the first
							// empty slot marks the end of the list.
							break;
						}

						if (isConversionFunction(functionsOnLineStringArray[j])) {
							columnConversionCriteriaStringArray[INDEX_1_OF_COLUMN_CONVERSION_CRITERIA_ARRAY][indexc++] = functionsOnLineStringArray[j];
						}

						// Must be a matching command
						else if (isMatchingFunction(functionsOnLineStringArray[j])) {
							// Each column keeps a single matching function, so a later one
							// overwrites an earlier one.
							columnMatchingCriteriaStringArray[INDEX_1_OF_COLUMN_CONVERSION_CRITERIA_ARRAY] = functionsOnLineStringArray[j];
						}
					}

				} // End looping through all functions in columnConversionAndMatchingFunctionsFromToken
			}
		}

		// The flags are rebuilt from scratch on every call, so no column keeps state from earlier
		// criteria text.
		isThereAnyConversionsAtAll = false;
		// ===All commands processed into respective arrays

		// Initialise the is convert column flags to false
		setIsConvertColumnBooleanArray(new boolean[getColumnNamesStringArray().length]);
		Arrays.fill(getIsConvertColumnBooleanArray(), false);

		// Initialise the is column must match column criteria specified to false
		setIsMustMatchColumnBooleanArray(new boolean[getColumnNamesStringArray().length]);
		Arrays.fill(getIsMustMatchColumnBooleanArray(), false);

		// Make all conversion function names upper case (including brackets)
		for (int i = 0; i < columnConversionCriteriaStringArray.length; i++) {
			for (int j = 0; j < columnConversionCriteriaStringArray[i].length; j++) {
				if (columnConversionCriteriaStringArray[i][j].equals("")) {
					// Conversions are stored contiguously from slot 0, so the first empty entry
					// ends this column.
					break;
				}

				// Only the name and its "(" are upper-cased, and the arguments keep their case.
				// For example, "trim( 'a' )" becomes "TRIM('a' )".
				columnConversionCriteriaStringArray[i][j] = columnConversionCriteriaStringArray[i][j].substring(0, columnConversionCriteriaStringArray[i][j].indexOf("(") + 1).toUpperCase().trim() + columnConversionCriteriaStringArray[i][j].substring(columnConversionCriteriaStringArray[i][j].indexOf("(") + 1).trim();

				// Flag that this column has conversions
				getIsConvertColumnBooleanArray()[i] = true;

				isThereAnyConversionsAtAll = true;
			}
		}

		// Make all matching function names upper case (including brackets)
		for (int i = 0; i < columnMatchingCriteriaStringArray.length; i++) {
			if (!columnMatchingCriteriaStringArray[i].equals("")) {
				columnMatchingCriteriaStringArray[i] = columnMatchingCriteriaStringArray[i].substring(0, columnMatchingCriteriaStringArray[i].indexOf("(") + 1).toUpperCase().trim() + columnMatchingCriteriaStringArray[i].substring(columnMatchingCriteriaStringArray[i].indexOf("(") + 1).trim();
				getIsMustMatchColumnBooleanArray()[i] = true;
			}
		}
	}


	private boolean isMatchingFunction(String function) {
		return ColumnMatchingFunctions.isMatchingFunction(function);
	}


	private boolean isConversionFunction(String function) {
		return ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(function);
	}


	// Takes an array of true or false values and returns true if all values in it are true, otherwise returns false
	boolean isRecordMatch(boolean[] isFieldsMatchedArray) {
		// Loop through all fields and compare them one by one
		for (int j = 0; j < isFieldsMatchedArray.length; j++) {
			// An empty array gives true, because no field reports a mismatch.
			if (isFieldsMatchedArray[j] == false) {
				return false;
			}
		}

		// Returns true if all fields match
		return true;
	}


	// Returns the 0-based index of the column whose alias matches columnName, or -1 if none does
	private int getColumnIndexFromColumnName(String columnName) {

		for (int i = 0; i < getColumnNamesStringArray().length; i++) {
			if (columnName.toUpperCase().equals(getAliasForColumnNName(getColumnNamesStringArray()[i]).toUpperCase())) {
				return i;
			}
		}

		return -1;
	}

	private int getColumnIndexFromTableColumnName(String columnName) {
		for (int i = 0; i < dataPreviewJTable.getColumnCount(); i++) {
			// Case is ignored: the statistics file keeps the header as the table shows it.
			if (columnName.toUpperCase().equals(dataPreviewJTable.getColumnName(i).toUpperCase())) {
				return i;
			}
		}

		return -1;
	}


	// Convert the field passed to it and after finishing return it to the calling method
	private String convert(String field, int fieldIndex) {
		String convertedField = field;

		// For each conversion to apply
		for (int i = 0; i < columnConversionCriteriaStringArray[fieldIndex].length; i++) {
			// Skip empty entries
			if (columnConversionCriteriaStringArray[fieldIndex][i].equals("")) {
				continue;
			}

			convertedField = ColumnConversionFunctionsForFindDuplicateRecords.convertField(this, convertedField, columnConversionCriteriaStringArray[fieldIndex][i], fieldIndex);
		}

		return convertedField;
	}


	public void processException(Exception exception) {
		exception.printStackTrace();
	}


	// TODO: Do I really need this special check or can I just count the () pairs to do the job?
	private boolean isArgumentsCountAndTypeCorrect(FindDuplicatesJFrame parentFrame, String conversionOrMatchingFunction) {
		// The following function calls are not sent to any function to make sure that the arguments are correct
		if (conversionOrMatchingFunction.startsWith("RULE_FILE_NAME(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MINIMUM_SIZE_OF_MATCHING_GROUP(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MAXIMUM_SIZE_OF_MATCHING_GROUP(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("CREATE_OVERSPILL_MATCHING_GROUPS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MERGE_RECORDS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MERGE_MATCHED_COLUMNS_ONLY(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("MERGE_ALL_COLUMNS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("SHOW_SINGLETON_RECORDS(")) {
			return true;
		}
		if (conversionOrMatchingFunction.startsWith("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(")) {
			return true;
		}
		String[] functionsOnLineStringArray = new String[500];
		for (int i = 0; i < functionsOnLineStringArray.length; i++) {
			functionsOnLineStringArray[i] = "";
		}
		int numberOfBrakets = 0;
		String function = "";
		int j;
		int index = 0;
		char c;
		// This uses the same bracket-depth split as the parser, so the validation sees the same
		// function boundaries.
		for (j = 0; j < conversionOrMatchingFunction.length(); j++) {
			c = conversionOrMatchingFunction.charAt(j);
			function += c;
			// When you hit a "(" , increment the brakets counter
			if (c == '(') {
				numberOfBrakets++;
			}
			// On hitting a ")", decrement the brakets counter
			else if (c == ')') {
				numberOfBrakets--;
				// if brakets counter returns to 0, you've finished one complete function and it now exists in the function buffer
				if (numberOfBrakets == 0) {
					functionsOnLineStringArray[index++] = function.trim();
					function = "";
				}
			}

		}
		for (int i = 0; i < functionsOnLineStringArray.length && !functionsOnLineStringArray[i].equals(""); i++) {
			if (ColumnConversionFunctionsForFindDuplicateRecords.isConversionFunction(functionsOnLineStringArray[i])) {
				if (!ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(this, functionsOnLineStringArray[i], false)) {
					return false;
				}
			} else if (ColumnMatchingFunctions.isMatchingFunction(functionsOnLineStringArray[i])) {
				if (!ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect(parentFrame, functionsOnLineStringArray[i], false)) {
					return false;
				}
			} else if (!ColumnMergeFunctions.isMergingFunction(functionsOnLineStringArray[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The input must contain "(", because the name is taken from the text before the first "(".
	 * Only names are compared, case-insensitively, and arguments are ignored.
	 */
	private boolean validateColumnConversionsMatchingOrMergingFunction(String conversionMatchingOrMergingFunction) {

		for (int i = 0; i < columnConversionFunctionsStringArray.length; i++) {
			if (conversionMatchingOrMergingFunction.substring(0, conversionMatchingOrMergingFunction.indexOf("(")).toUpperCase().trim().equals(columnConversionFunctionsStringArray[i].substring(0, columnConversionFunctionsStringArray[i].indexOf("(")).toUpperCase().trim())) {
				return true;
			}
		}

		// Check if it is a rule filename line

		if (conversionMatchingOrMergingFunction.substring(0, conversionMatchingOrMergingFunction.indexOf("(")).toUpperCase().trim().equals("RULE_FILE_NAME")) {
			return true;
		}

		for (int i = 0; i < columnMatchingFunctionsStringArray.length; i++) {
			if (conversionMatchingOrMergingFunction.substring(0, conversionMatchingOrMergingFunction.indexOf("(")).toUpperCase().trim().equals(columnMatchingFunctionsStringArray[i].substring(0, columnMatchingFunctionsStringArray[i].indexOf("(")).toUpperCase().trim())) {
				return true;
			}
		}

		for (int i = 0; i < columnMergingFunctionsStringArray.length; i++) {
			if (conversionMatchingOrMergingFunction.substring(0, conversionMatchingOrMergingFunction.indexOf("(")).toUpperCase().trim().equals(columnMergingFunctionsStringArray[i].substring(0, columnMergingFunctionsStringArray[i].indexOf("(")).toUpperCase().trim())) {
				return true;
			}
		}

		// Unlike the lists above, these control names match only in upper case.
		if (conversionMatchingOrMergingFunction.startsWith("MINIMUM_SIZE_OF_MATCHING_GROUP(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MAXIMUM_SIZE_OF_MATCHING_GROUP(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("CREATE_OVERSPILL_MATCHING_GROUPS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MAXIMUM_NUMBER_OF_MATCHING_GROUPS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MAXIMUM_NUMBER_OF_MATCHING_RECORDS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MERGE_RECORDS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MERGE_MATCHED_COLUMNS_ONLY(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("MERGE_ALL_COLUMNS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("SHOW_SINGLETON_RECORDS(")) {
			return true;
		}

		if (conversionMatchingOrMergingFunction.startsWith("ALWAYS_SORT_SOURCE_FILE_IF_POSSIBLE(")) {
			return true;
		}

		return false;
	}


	// Extracts all column conversion functions within a token into a string array and returns this array
	// A ")" inside single quotes does not end a function
	private String[] getColumnConversionAndMatchingFunctionsFromToken(String allColumnConversionAndMatchingFunctionsFromToken) {
		final ArrayList<String> ARRAY_LIST_NAME = new ArrayList<>();

		final String LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN = allColumnConversionAndMatchingFunctionsFromToken.trim();
		StringBuffer sb = new StringBuffer("");

		boolean isWithinSingleQuotes = false;

		for (int i = 0; i < LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN.length(); i++) {
			if (LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN.charAt(i) == '\'') {
				isWithinSingleQuotes = !isWithinSingleQuotes;
			}

			// Append the character to the string buffer
			sb.append(LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN.charAt(i));
			if ((LOCAL_ALL_COLUMN_CONVERSION_AND_MATCHING_FUNCTIONS_FROM_TOKEN.charAt(i) == ')') && !isWithinSingleQuotes) {
				ARRAY_LIST_NAME.add(sb.toString());
				sb = new StringBuffer("");
			}
		}

		if (ARRAY_LIST_NAME.size() > 0) {
			return BossCatArrays.toStringArray(ARRAY_LIST_NAME);
		}
		return null;
	}


	/**
	 * Resources are released before the criteria and preferences are written, and the window is
	 * disposed last.
	 */
	private void disposeRoutine() {
		// Close connection to database if there is one
		if (isConnectedToDatabase) {
			ExecuteDatabaseTableSearch.closeDatabaseResources();
			closeAnyOpenDatabaseConnection();
		}

		// If this is a file based search
		else {
			if (textFileQueryHandler != null) {
				textFileQueryHandler.doCloseFile();

				// Clearing the handler stops a second call from closing the file again.
				textFileQueryHandler = null;
			}
		}

		saveCurrentMatchCriteriaOnExitAction();

		writeApplicationPreferencesFile();

		dispose();
	}

    /**
     * Inspect the databaseTableName and see which database is being processed,
     * namely Ingres, MySQL, SQL Server, Oracle, or PostgreSQL. Actions depend
     * upon which database is being processed.
     *
     */
    public void openDatabaseTableAction() {
        //**************************************************************************************
        //**** SELECT a filtered sample from the specified database table into
        //**** the data preview JTable.
        //**************************************************************************************

        //** GET SCHEMA FOR THE TABLE
        String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);

        //**================================
        //** TABLE PROCESSING FOR INGRES **
        //**===============================
        if (DatabaseUtilityFunctions.isAnIngresDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT TID, * FROM " + localSchemaName + "."
                    + tableName,
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        } //**===============================
        //** TABLE PROCESSING FOR MySQL **
        //**==============================
        else if (DatabaseUtilityFunctions.isAMySQLDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT * FROM " + localSchemaName + "."
                    + tableName,
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        } //**===============================
        //** TABLE PROCESSING FOR MS SQL SERVER **
        //**==============================
        else if (DatabaseUtilityFunctions.isASQLServerDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT * FROM [" + localSchemaName + "].[" + tableName + "]",
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        } //**===================================
        //** TABLE PROCESSING FOR ORACLE **
        //**===================================
        else if (DatabaseUtilityFunctions.isAnOracleDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT ROWIDTOCHAR(ROWID) ORACLE_ROWID, "
                    + tableName + ".* FROM " + "\"" + localSchemaName
                    + "\".\"" + tableName + "\"",
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        } //**===================================
        //** TABLE PROCESSING FOR PostgreSQL **
        //**===================================
        else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(FindDuplicatesUI.this)) {
            //** SELECT and put the results into a JTable
            dataPreviewJTable = ExecuteSQLRunner.runSampleSelectFilteredReturnJTable(
                    FindDuplicatesUI.this,
                    "SELECT CAST(CTID AS CHARACTER VARYING), * FROM \""
                    + localSchemaName + "\".\"" + tableName + "\"",
                    isSourceRecordFiltersExist(),
                    sourceFileFilterOperandsStringArray,
                    sourceFileFilterValuesStringArray);
        }

        // If none of the five database checks matched, dataPreviewJTable still holds whatever it
        // held before this call. With auto-commit off, the sample SELECT's transaction is ended
        // here. A failed commit is only printed, and the preview still loads.
        try {
            if (databaseConnector.getConnection().getAutoCommit() == false) {
                databaseConnector.getConnection().commit();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Search resources are closed before the preview table is used.
        ExecuteDatabaseTableSearch.closeDatabaseResources();

        // SETTING TABLE FOREGROUND COLOUR
        dataPreviewJTable.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        // SETTING DATA IN JTABLE FOR DATA PREVIEW purposes
        dataPreviewScrollPane.setViewportView(dataPreviewJTable);
        dataPreviewJTable.setFocusable(false);
        dataPreviewJTable.addMouseListener(new DataPreviewMouseListener());

        splitPane.setDividerLocation(FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);
        // The first preview column is not counted as a field, so a preview with 6 columns sets the
        // field count to "5". The filter table likewise keeps column 0 for its "Filter" label.
        setFieldCount(Integer.toString(dataPreviewJTable.getColumnCount() - 1));

        // ** SOURCE RECORD FILTERS JTABLE **
        if (isSourceRecordFiltersExist() == false) {
            // The filter table mirrors the preview's columns, with a blank title over the label
            // column.
            sourceRecordFilterColumnTitles = new String[dataPreviewJTable.getColumnCount()];
            sourceRecordFilterColumnTitles[0] = "";

            for (int i = 1; i < dataPreviewJTable.getColumnCount(); i++) {
                sourceRecordFilterColumnTitles[i] = dataPreviewJTable.getColumnName(i);
            }

            sourceRecordFilterData = new String[1][dataPreviewJTable.getColumnCount()];
            // Every filter cell starts as an empty string rather than null, and the label cell
            // reads "Filter".
            Arrays.fill(sourceRecordFilterData[0], "");
            sourceRecordFilterData[0][0] = "Filter";

            sourceRecordFilterJTable = new FindDuplicatesPlainJTable(
                    FindDuplicatesUI.this,
                    sourceRecordFilterData,
                    sourceRecordFilterColumnTitles);

            // FILTER TABLE DATA
            sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());
            // The filter table and its scroll pane are created hidden.
            sourceRecordFilterJTable.setVisible(false);
            sourceRecordFilterJTable.setFocusable(false);
            dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
            sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);

            // FILTER TABLE SCROLL PANE
            sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
            sourceRecordFilterScrollPane.setVisible(false);
        }
        // This runs on every call because dataPreviewJTable is replaced each time. When filters
        // already exist, the filter table built on an earlier call is linked to the new preview
        // here.
        dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
        sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
        // Match criteria text from any earlier table is discarded on each open.
        columnConversionAndMatchingCriteriaString = "";
        // Every control is first reset to hidden or disabled. Each one then ends in the state set
        // below, whatever it was before.
        dataPreviewScrollPane.setVisible(false);
        dataPreviewTabbedPane.setVisible(false);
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
        dataPreviewScrollPane.setVisible(true);
        dataPreviewTabbedPane.setVisible(true);
        centerPanel.setVisible(true);
        basicFindDuplicatesButton.setEnabled(true);
        intermediateFindDuplicatesButton.setEnabled(true);
        advancedFindDuplicatesButton.setEnabled(true);
        filterSourceRecordsMenuItem.setEnabled(true);
        // Editing the generated SQL file is offered only when connected to a database.
        editGeneratedSQLFileMenuItem.setEnabled(isConnectedToDatabase);
        editSchemaCenterFileMenuItem.setEnabled(isConnectedToDatabase);
        reloadSourceFileMenuItem.setEnabled(true);
        generateMatchCriteriaMenuItem.setEnabled(true);
        generateStatisticsDataMenuItem.setEnabled(true);
        loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
        // Deleting is offered only when a saved file exists and one of the first three tabs (index
        // 0 to 2) is selected.
        deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist()
                && middlePanelTabbedPane.getSelectedIndex() <= 2);
        deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist()
                && middlePanelTabbedPane.getSelectedIndex() <= 2);
        editMatchCriteriaMenuItem.setEnabled(true);
        editStatisticsMenuItem.setEnabled(true);
        saveCurrentMatchCriteriaMenuItem.setEnabled(true);

        // This parses the count back from the field count string, so it equals the preview column
        // count minus one.
        setColumnCount(Integer.valueOf(getFieldCount()));
        updateColumnsJList(isSourceRecordFiltersExist());
        SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
        // Widths are copied column by column from the preview, so the filter table needs at least
        // as many columns as the preview.
        for (int i = 0; i < dataPreviewJTable.getColumnCount(); i++) {
            sourceRecordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(dataPreviewJTable.getColumnModel().getColumn(i).getPreferredWidth());
        }
        setDefaultsForBasicMatchCriteriaPanel();
        setDefaultsForIntermediateMatchCriteriaPanel();
        setDefaultsForAdvancedMatchCriteriaPanel();
        setDefaultsForOtherCriteriaPanel();

        // Only the first three tabs are transcribed into text mode; any other selected tab leaves
        // it as it was.
        if (middlePanelTabbedPane.getSelectedIndex() == 0) {
            transcribeBasicMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 1) {
            transcribeIntermediateMainScreenSettingsIntoTextMode();
        } else if (middlePanelTabbedPane.getSelectedIndex() == 2) {
            transcribeAdvancedMainScreenSettingsIntoTextMode();
        }
        setDefaultValueForColumnConversionCriteriaTextArea();
        highlightRowsInMainScreenPanel(0);
        // The divider is set again because the panels were rebuilt after the first setting.
        splitPane.setDividerLocation(FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);

        // VALIDATION
        if (dataPreviewJTable.getRowCount() == 0) {
            MessageLogger.showMessage(FindDuplicatesUI.this,
                    "The table '" + schemaName + "."
                    + tableName + "' contains no rows.",
                    "Table Contains No Rows", JOptionPane.INFORMATION_MESSAGE);
            basicFindDuplicatesButton.setEnabled(false);
            intermediateFindDuplicatesButton.setEnabled(false);
            advancedFindDuplicatesButton.setEnabled(false);
        }

        // The conversion combo box array must hold at least one element, or this line fails.
        advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[0].requestFocus();
    }

    /**
     * Reports whether a saved match criteria file exists for the current table or source file and
     * is not older than the source.
     */
    private boolean isDoesUpToDateMatchCriteriaFileExist() {
        String previousMatchCriteriaFileName;

        if (isConnectedToDatabase) {
            String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
            previousMatchCriteriaFileName
                    = formFindDuplicateRecordsMatchCriteriaFileName(
                            hostDatabaseType,
                            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                            localSchemaName,
                            tableName, "");
        } else {
            // Without a database connection, the name is formed from the source file name alone,
            // with the other four parts empty.
            previousMatchCriteriaFileName
                    = formFindDuplicateRecordsMatchCriteriaFileName(
                            "", "", "", "", getFileName());
        }
        File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);

        // The file must exist, be a regular file, and be both readable and writable. A directory
        // with that name does not count.
        if (previousMatchCriteriaFile.exists()
                && previousMatchCriteriaFile.canRead()
                && previousMatchCriteriaFile.canWrite()
                && previousMatchCriteriaFile.isFile()) {
            // Connected to a database, any readable, writable match criteria file counts as up to
            // date. From a source file, the criteria file must be no older than the source. For
            // example, criteria saved at 1000 ms and a source modified at 2000 ms is stale; equal
            // times count as current.
            if ((isConnectedToDatabase == false
                    && previousMatchCriteriaFile.lastModified() >= getSourceFileLastModified())
                    || isConnectedToDatabase) {
                return (true);
            }
        }

        return (false);
    }

    /**
     * Same lookup as isDoesUpToDateMatchCriteriaFileExist, but with no check of the file's age.
     */
    private boolean isDoesMatchCriteriaFileExist() {
        String previousMatchCriteriaFileName;

        if (isConnectedToDatabase) {
            String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
            previousMatchCriteriaFileName
                    = formFindDuplicateRecordsMatchCriteriaFileName(
                            hostDatabaseType,
                            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                            localSchemaName,
                            tableName, "");
        } else {
            previousMatchCriteriaFileName
                    = formFindDuplicateRecordsMatchCriteriaFileName(
                            "", "", "", "", getFileName());
        }
        File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);

        if (previousMatchCriteriaFile.exists()
                && previousMatchCriteriaFile.canRead()
                && previousMatchCriteriaFile.canWrite()
                && previousMatchCriteriaFile.isFile()) {
            return (true);
        }

        return (false);
    }

    /**
     * Statistics files follow the same rule as match criteria: any file counts when connected, and
     * from a source file it must be no older than the source.
     */
    private boolean isDoesPreviousStatisticsFileExist() {
        String previousStatisticsFileName;

        if (isConnectedToDatabase) {
            String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
            previousStatisticsFileName
                    = formFindDuplicateRecordsStatisticsFileName(
                            hostDatabaseType,
                            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                            localSchemaName,
                            tableName, "");
        } else {
            previousStatisticsFileName
                    = formFindDuplicateRecordsStatisticsFileName(
                            "", "", "", "", getFileName());
        }
        File previousStatisticsFile = new File(previousStatisticsFileName);

        if (previousStatisticsFile.exists()
                && previousStatisticsFile.canRead()
                && previousStatisticsFile.canWrite()
                && previousStatisticsFile.isFile()) {
            if ((isConnectedToDatabase == false
                    && previousStatisticsFile.lastModified() >= getSourceFileLastModified())
                    || isConnectedToDatabase) {
                return (true);
            }
        }

        return (false);
    }

    /**
     * Reports whether a saved filters file exists and is no older than the source.
     */
    private boolean isDoesPreviousFilterFileExist() {
        String previousFilterFileName;

        if (isConnectedToDatabase) {
            String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
            previousFilterFileName
                    = formFindDuplicateRecordsFiltersFileName(
                            hostDatabaseType,
                            DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
                            localSchemaName,
                            tableName, "");
        } else {
            previousFilterFileName
                    = formFindDuplicateRecordsFiltersFileName(
                            "", "", "", "", getFileName());
        }
        File previousFiltersFile = new File(previousFilterFileName);

        if (previousFiltersFile.exists()
                && previousFiltersFile.canRead()
                && previousFiltersFile.canWrite()
                && previousFiltersFile.isFile()) {
            // Unlike the match criteria and statistics checks, this timestamp comparison applies
            // whether or not a database is connected.
            if (previousFiltersFile.lastModified() >= getSourceFileLastModified()) {
                return (true);
            }
        }

        return (false);
    }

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
                editSchemaCenterFileMenuItem.setEnabled(isConnectedToDatabase);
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
		FindDuplicateRecordsConstants.MAIN_SCREEN_DIVIDER_LOCATION);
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
	
	/**
	 * Builds the preview for fixed-length records, cutting each line at the fixed start positions.
	 */
	private void expandPreviewTextByFixedLengthFields()
	{
		String[] results;
		
		if (! isSourceRecordFiltersExist())
			results = BossCatReadFile.readNLinesOfFileIntoStringArray(getFileName().trim(), 500);
		else
			results = BossCatReadFile.readNLinesOfFileApplyingFiltersIntoStringArray
			(
					this,
					getFileName().trim(),
					500,
					sourceFileFilterOperandsStringArray,
					sourceFileFilterValuesStringArray,
					getDataSourceType(),
					getFieldCount(),
					getFieldDelimiter(),
					getFixedFieldStartPositionsIntArray(),
					isFirstLineOfFileContainsColumnTitles()
			);
		
		// One extra slot is reserved for the RECORD_NO column ahead of the fixed-length fields.
		setMaxWidthsIntArrays(new int[getFixedFieldColumnLengthsIntArray().length + 1]);
			
		final int[] columnWidthsArray = new int[getFixedFieldColumnLengthsIntArray().length + 1];
		// The field count becomes the number of fixed fields, so a single field takes the whole
		// line below.
		setFieldCount(Integer.toString(getFixedFieldColumnLengthsIntArray().length));
		
		for (int i = 0; i < columnWidthsArray.length; ++i)
		{
			if (i == 0)
				columnWidthsArray[i] = 10;
			else
				columnWidthsArray[i] = getFixedFieldColumnLengthsIntArray()[i - 1];
		} // for (int i = 0; i < columnWidthsArray.length; ++i)
		
		// Each column is at least one wider than the longest alias name and at least its field
		// length. Column 0 starts at 10 for the record number.
		for (int i = 0; i < getMaxWidthsIntArrays().length; ++i)
			getMaxWidthsIntArrays()[i] = Math.max(getMaxWidthsIntArrays()[i], Math.max((getLengthOfLongestAliasName() + 1), columnWidthsArray[i]));
		
		// Each preview-panel start position from 1 up to the one before last is moved right by the
		// width of its own column. The first and last entries are left unchanged.
		for (int i = 1; i < (getMaxWidthsIntArrays().length - 1); ++i)
			getFixedFieldStartPositionsInPreviewPanelIntArray()[i] = getFixedFieldStartPositionsInPreviewPanelIntArray()[i] + getMaxWidthsIntArrays()[i];
		
		final String[] columnTitles = new String[getMaxWidthsIntArrays().length];
		
		for (int i = 0; i < columnTitles.length; ++i)
		{
			if (i == 0)
				columnTitles[i] = "RECORD_NO";
			else
				columnTitles[i] = new StringBuilder("COLUMN_").append(i).toString();
		} // for (int i = 0; i < columnTitles.length; ++i)
	
		// The first non-blank line supplies the titles. It must split into at least as many fields
		// as there are data columns, or the title loop runs past the field array.
		if (isFirstLineOfFileContainsColumnTitles())
		{
			for (int i = 0; i < results.length; ++i)
			{
				setCurrentProcessNumber(i+1);
				
				final String token = results[i];
				
				String[] columnsFromRecordArray;
				
				if (token.trim().equals(""))
					continue;
				
				if (getFieldCount().equals("1"))
					columnsFromRecordArray = new String[]{token};
				
				else
					columnsFromRecordArray = BossCatStrings.getAllFixedLengthFieldsFromString(token, getFixedFieldStartPositionsIntArray());
				
				for (int j = 0; j < columnTitles.length; ++j)
				{
					if (j == 0)
						columnTitles[j] = "RECORD_NO";
					else
						columnTitles[j] = columnsFromRecordArray[j - 1];
				} // for (int j = 0; j < columnTitles.length; ++j)
				
				break;
				
			} // for (int i = 0; i < results.length; ++i)
		} // if (isFirstLineOfFileContainsColumnTitles())
		
		// The first non-blank line is skipped once in the data loop when it holds the titles.
		boolean skippedColumnTitlesLine = false;
		
		// One row per record, the titles line not counted. Rows start as empty strings and are
		// filled from row 0 down. Any row left unfilled keeps an empty RECORD_NO cell, which the
		// trimming step below uses to find where the data ends.
		String[][] tableData = new String[results.length - (isFirstLineOfFileContainsColumnTitles() && (results.length > 0) ? 1 : 0)][getMaxWidthsIntArrays().length];
		
		for (int i = 0; i < tableData.length; ++i)
			Arrays.fill(tableData[i], "");
		
		dataPreviewJTable = new FindDuplicatesPlainJTable(this, tableData, columnTitles);
		
		dataPreviewJTable.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR); 
		dataPreviewJTable.setFocusable(false);
		dataPreviewJTable.addMouseListener(new DataPreviewMouseListener());
		
		dataPreviewJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);
		
		int nextAvailableRowIndex = 0;
		
		for (int i = 0; i < results.length; ++i)
		{
			setCurrentProcessNumber(i+1);
			
			final String token = results[i];
			
			if (token.trim().equals(""))
				continue;
			
			if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine))
			{
				skippedColumnTitlesLine = true;
				continue;
			} // if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine))
			
			String[] columnsFromRecordArray;
			
			if (getFieldCount().equals("1"))
				columnsFromRecordArray = new String[]{token};
			
			else			
				columnsFromRecordArray = BossCatStrings.getAllFixedLengthFieldsFromString(token, getFixedFieldStartPositionsIntArray());
			
			// Record numbers count raw line positions, blank lines included, less one for the
			// titles line. With titles at index 0, the line at index 1 becomes record 1.
			int recordNumber = i + 1;
			
			if (isFirstLineOfFileContainsColumnTitles())
				--recordNumber;
			
			for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
			{
				if (! isSourceRecordFiltersExist())
				{
					if (j == 0)
						dataPreviewJTable.setValueAt(Integer.toString(recordNumber), nextAvailableRowIndex, j);
					else
						dataPreviewJTable.setValueAt(columnsFromRecordArray[j - 1], nextAvailableRowIndex, j);
					
					continue;
				} // if (! isSourceRecordFiltersExist())
				
				// The filter result is the same for every column of a record. A failing record
				// writes no cells, but the row index still advances below.
				if (! ColumnFilterFunctions.isRecordPassesFilter(
						this,
						columnsFromRecordArray,
						sourceFileFilterOperandsStringArray,
						sourceFileFilterValuesStringArray
					))					
					continue;
				
				if (j == 0)
					dataPreviewJTable.setValueAt(Integer.toString(recordNumber), nextAvailableRowIndex, j);
				else
					dataPreviewJTable.setValueAt(columnsFromRecordArray[j - 1], nextAvailableRowIndex, j);
				
			} // for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
			
			++nextAvailableRowIndex;
			
		} // for (int i = 0; i < results.length; ++i)
		
		setColumnCount(getMaxWidthsIntArrays().length);
		
		selectInitialTableColumn();
		
		dataPreviewScrollPane.setViewportView(dataPreviewJTable);
		
		// With filters, the table is cut down to the rows before the first empty record number.
		// With no empty record number the copy stays null and the table is left as built.
		if (isSourceRecordFiltersExist())
		{
			String[][] copyTableData = null;
			
			for (int i = 0; i < dataPreviewJTable.getRowCount(); ++i)
			{
				if (dataPreviewJTable.getValueAt(i, 0).equals(""))
				{
					copyTableData = new String[i][dataPreviewJTable.getColumnCount()];
					break;
				} // if (dataPreviewJTable.getValueAt(i, 0).equals(""))
				
			} // for (int i = 0; i < dataPreviewJTable.getRowCount(); ++i)
			
			for (int i = 0; (copyTableData != null) && (i < copyTableData.length); ++i)
			{
				for (int j = 0; j < copyTableData[i].length; ++j)
					copyTableData[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
			} // for (int i = 0; (copyTableData != null) ... )
			
			if (copyTableData != null)
			{
				tableData = new String[copyTableData.length][dataPreviewJTable.getColumnCount()];
				
				for (int i = 0; i < copyTableData.length; ++i)
					System.arraycopy(copyTableData[i], 0, tableData[i], 0, copyTableData[i].length);
				
				determineLikelyColumnTypesFromPreTableData();
				dataPreviewJTable.setData(tableData, columnTitles);
				SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
			} // if (copyTableData != null)
			
			// With filters, the preview takes its column widths from the filter table so the two
			// stay aligned. The filter table must already exist with at least as many columns.
			for (int i = 0; i < dataPreviewJTable.getColumnCount(); ++i)
				dataPreviewJTable.getColumnModel().getColumn(i).setPreferredWidth(sourceRecordFilterJTable.getColumnModel().getColumn(i).getPreferredWidth());
				
		} // if (isSourceRecordFiltersExist())
		
		dataPreviewScrollPane.setViewportView(dataPreviewJTable);
		
		if (! isSourceRecordFiltersExist())
			SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
		
		if (! isSourceRecordFiltersExist())
		{
			// This needs sourceRecordFilterJTable to be non-null: this method never creates it
			// unless the column count differs. The filter table is rebuilt only when its column
			// count no longer matches the preview, so filter values survive a re-preview with the
			// same layout.
			if (sourceRecordFilterJTable.getColumnCount() != dataPreviewJTable.getColumnCount())
			{
				sourceRecordFilterColumnTitles     = new String[dataPreviewJTable.getColumnCount()];
				sourceRecordFilterColumnTitles[0] = "";
				
				for (int i = 1; i < dataPreviewJTable.getColumnCount(); ++i)
					sourceRecordFilterColumnTitles[i] = dataPreviewJTable.getColumnName(i);
				
				sourceRecordFilterData = new String[1][dataPreviewJTable.getColumnCount()];
				Arrays.fill(sourceRecordFilterData[0], "");
				sourceRecordFilterData[0][0] = "Filter";
				
				sourceRecordFilterJTable = new FindDuplicatesPlainJTable(this, sourceRecordFilterData, sourceRecordFilterColumnTitles);
				
				sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());
				sourceRecordFilterJTable.setVisible(false);
				sourceRecordFilterJTable.setFocusable(false);
				
				dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
				sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
				
				sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
			} // if (sourceRecordFilterJTable.getColumnCount() != dataPreviewJTable.getColumnCount())
			
			// Without filters the widths flow the other way, from the preview into the filter
			// table.
			for (int i = 0; i < dataPreviewJTable.getColumnCount(); ++i)
				sourceRecordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(dataPreviewJTable.getColumnModel().getColumn(i).getPreferredWidth());
			
			sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
			dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
			sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
		} // if (! isSourceRecordFiltersExist())
		
	} // private void expandPreviewTextByFixedLengthFields()
	
	/**
	 * Builds the preview for delimited records. A delimiter inside single quotes does not split a
	 * field.
	 */
	private void expandPreviewTextByDelimiter()
	{		
		String[] results;
		
		if (! isSourceRecordFiltersExist())
			results = BossCatReadFile.readNLinesOfFileIntoStringArray(getFileName().trim(), 500);
		else
			results = BossCatReadFile.readNLinesOfFileApplyingFiltersIntoStringArray
			(
					this,
					getFileName().trim(),
					500,
					sourceFileFilterOperandsStringArray,
					sourceFileFilterValuesStringArray,
					getDataSourceType(),
					getFieldCount(),
					getFieldDelimiter(),
					new int[0],
					isFirstLineOfFileContainsColumnTitles()
			);
		
		// getFieldCount() must parse as an int or this throws NumberFormatException. The widths
		// array has one slot per field, and the table below adds one more column for the record
		// number.
		setMaxWidthsIntArrays(new int[Integer.valueOf(getFieldCount()).intValue()]);
		
		boolean skippedColumnTitlesLine = false;
			
		for (int i = 0; i < results.length; ++i)
		{
			setCurrentProcessNumber(i+1);
			
			String token = results[i];
			
			// The titles line is the first non-blank line. Blank lines before it fall through to
			// the blank check below and are never taken as titles.
			if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine) && (! token.trim().equals("")))
			{
				skippedColumnTitlesLine = true;
				continue;
			} // if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine) && (! token.trim().equals("")))
			
			if (token.trim().equals(""))
				continue;
			
			int[] columnWidthsArray;
			
			// "\\t" in source is the two-character text backslash-t, so the delimiter setting
			// holds tab in escaped form and is mapped to a real tab character; charAt(0) on it
			// would give the backslash instead.
			if (getFieldCount().equals("1"))
				columnWidthsArray = new int[]{token.length()};
				
			else if (getFieldDelimiter().equals("\\t"))
				columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(token, '\t');
			
			else
				columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(token, getFieldDelimiter().charAt(0));
			
			// Only lines that split into exactly field-count fields widen the columns, so short or
			// ragged lines leave the widths alone. Slot 0 is fixed at 10 and slot j takes the
			// width of field j-1.
			if (columnWidthsArray.length == getMaxWidthsIntArrays().length)
			{
				for (int j = 0; j < getMaxWidthsIntArrays().length; ++j)
				{
					if (j == 0)
						getMaxWidthsIntArrays()[j] = 10;
					else
					{
						// Tab-delimited fields get 8 extra characters. A 5-character field gives
						// max(alias length, 13).
						if (getFieldDelimiter().equals("\\t"))
							getMaxWidthsIntArrays()[j] = Math.max(getMaxWidthsIntArrays()[j], Math.max(getLengthOfLongestAliasName(), columnWidthsArray[j - 1] + 8));
						else
							getMaxWidthsIntArrays()[j] = Math.max(getMaxWidthsIntArrays()[j], Math.max(getLengthOfLongestAliasName(), columnWidthsArray[j - 1]));
					} // else
					
				} // for (int j = 0; j < getMaxWidthsIntArrays().length; ++j)
				
			} // if (columnWidthsArray.length == getMaxWidthsIntArrays().length)
			
		} // for (int i = 0; i < results.length; ++i)
		
		skippedColumnTitlesLine = false;
		
		// One row per record, the titles line not counted. One extra column holds the record number.
		String[][] tableData = new String[results.length - (isFirstLineOfFileContainsColumnTitles() && (results.length > 0) ? 1 : 0)][getMaxWidthsIntArrays().length + 1];
		
		for (int i = 0; i < tableData.length; ++i)
			Arrays.fill(tableData[i], "");
		
		String[] columnTitles = new String[getMaxWidthsIntArrays().length + 1];
		
		for (int i = 0; i < columnTitles.length; ++i)
		{
			if (i == 0)
				columnTitles[i] = "RECORD_NO";
			else
				columnTitles[i] = new StringBuilder("COLUMN_").append(i).toString();
		} // for (int i = 0; i < columnTitles.length; ++i)
		
		if (isFirstLineOfFileContainsColumnTitles())
		{
			for (int i = 0; i < results.length; ++i)
			{
				setCurrentProcessNumber(i+1);
				
				final String token = results[i];
				
				if (token.trim().equals(""))
					continue;
				
				String[] columnsFromRecordArray;
				
				if (getFieldCount().equals("1"))
					columnsFromRecordArray = new String[]{token};
				
				else if (getFieldDelimiter().equals("\\t"))
					columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(token, '\t');
				
				else
					columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(token, getFieldDelimiter().charAt(0));
				
				// The first non-blank line gives the column titles, with filters too: the filtered
				// read returns the titles line first, unfiltered.
				for (int j = 0; j < columnTitles.length; ++j)
				{
					if (j == 0)
						columnTitles[j] = "RECORD_NO";
					else
						columnTitles[j] = columnsFromRecordArray[j - 1];
				} // for (int j = 0; j < columnTitles.length; ++j)
				
				break;
				
			} // for (int i = 0; i < results.length; ++i)
			
		} // if (isFirstLineOfFileContainsColumnTitles())
		
		skippedColumnTitlesLine = false;
		
		dataPreviewJTable = new FindDuplicatesPlainJTable(this, tableData, columnTitles);
		dataPreviewJTable.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR); 
		dataPreviewJTable.setFocusable(false);
		dataPreviewJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);

		dataPreviewJTable.addMouseListener(new DataPreviewMouseListener());
		
		// The filter table is created before rows are filled so the dependent links below can be
		// set. With filters, the existing one is kept.
		if (! isSourceRecordFiltersExist())
		{
			sourceRecordFilterColumnTitles = new String[dataPreviewJTable.getColumnCount()];
			sourceRecordFilterColumnTitles[0] = "";
		
			for (int i = 1; i < dataPreviewJTable.getColumnCount(); ++i)
				sourceRecordFilterColumnTitles[i] = dataPreviewJTable.getColumnName(i);
		
			sourceRecordFilterData = new String[1][dataPreviewJTable.getColumnCount()];
			Arrays.fill(sourceRecordFilterData[0], "");
			sourceRecordFilterData[0][0] = "Filter";
			
			sourceRecordFilterJTable = new FindDuplicatesPlainJTable(this, sourceRecordFilterData, sourceRecordFilterColumnTitles);
			
			sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());
			sourceRecordFilterJTable.setVisible(false);
			sourceRecordFilterJTable.setFocusable(false);
		} // if (! isSourceRecordFiltersExist())
		
		// The filter table must exist here. It is created just above when no filters are set, and
		// otherwise kept from an earlier preview.
		dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
		sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
		
		int nextAvailableRowIndex = 0;
		
		for (int i = 0; i < results.length; ++i)
		{
			setCurrentProcessNumber(i+1);
			
			final String token = results[i];
			
			if (token.trim().equals(""))
				continue;
			
			String[] columnsFromRecordArray;
			
			if (getFieldCount().equals("1"))
				columnsFromRecordArray = new String[]{token};
			
			else if (getFieldDelimiter().equals("\\t"))
				columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(token, '\t');
			
			else
				columnsFromRecordArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(token, getFieldDelimiter().charAt(0));
			
			if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine))
			{
				skippedColumnTitlesLine = true;
				continue;
			} // if (isFirstLineOfFileContainsColumnTitles() && (! skippedColumnTitlesLine))
			
			int recordNumber = i + 1;
			
			if (isFirstLineOfFileContainsColumnTitles())
				--recordNumber;
			
			// Rows are packed from index 0. A record that fails the filter is skipped without
			// advancing nextAvailableRowIndex, so it leaves no gap.
			if (! isSourceRecordFiltersExist())
			{
				for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
				{
					if (j == 0)
						dataPreviewJTable.setValueAt(Integer.toString(recordNumber), nextAvailableRowIndex, j);
					else
						dataPreviewJTable.setValueAt(columnsFromRecordArray[j - 1], nextAvailableRowIndex, j);					
				} // for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
				
				++nextAvailableRowIndex;
				continue;
			} // if (! isSourceRecordFiltersExist())
			
			if (! ColumnFilterFunctions.isRecordPassesFilter(
					this,
					columnsFromRecordArray,
					sourceFileFilterOperandsStringArray,
					sourceFileFilterValuesStringArray
				))				
				continue;
			
			for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
			{
				if (j == 0)
					dataPreviewJTable.setValueAt(Integer.toString(recordNumber), nextAvailableRowIndex, j);
				else
					dataPreviewJTable.setValueAt(columnsFromRecordArray[j - 1], nextAvailableRowIndex, j);
			} // for (int j = 0; j < dataPreviewJTable.getColumnCount(); ++j)
			
			++nextAvailableRowIndex;
			
		} // for (int i = 0; i < results.length; ++i)
		
		// The column count includes the RECORD_NO column.
		setColumnCount(getMaxWidthsIntArrays().length + 1);
		
		if (isSourceRecordFiltersExist())
		{
			String[][] copyTableData = null;
			
			for (int i = 0; i < dataPreviewJTable.getRowCount(); ++i)
			{
				if (dataPreviewJTable.getValueAt(i, 0).equals(""))
				{
					copyTableData = new String[i][dataPreviewJTable.getColumnCount()];
					break;
				} // if (dataPreviewJTable.getValueAt(i, 0).equals(""))
				
			} // for (int i = 0; i < dataPreviewJTable.getRowCount(); ++i)
			
			for (int i = 0; (copyTableData != null) && (i < copyTableData.length); ++i)
			{
				for (int j = 0; j < copyTableData[i].length; ++j)
					copyTableData[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
			} // for (int i = 0; (copyTableData != null) ... )
			
			if (copyTableData != null)
			{
				tableData = new String[copyTableData.length][dataPreviewJTable.getColumnCount()];
				
				for (int i = 0; i < copyTableData.length; ++i)
					System.arraycopy(copyTableData[i], 0, tableData[i], 0, copyTableData[i].length);
				
				determineLikelyColumnTypesFromPreTableData();
				dataPreviewJTable.setData(tableData, columnTitles);
				SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
			} // if (copyTableData != null)
			
			for (int i = 0; i < dataPreviewJTable.getColumnCount(); ++i)
				dataPreviewJTable.getColumnModel().getColumn(i).setPreferredWidth(sourceRecordFilterJTable.getColumnModel().getColumn(i).getPreferredWidth());
		} // if (isSourceRecordFiltersExist())
		
		dataPreviewScrollPane.setViewportView(dataPreviewJTable);
		
		if (! isSourceRecordFiltersExist())
			SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);
		
		if (! isSourceRecordFiltersExist())
		{
			if (sourceRecordFilterJTable.getColumnCount() != dataPreviewJTable.getColumnCount())
			{
				sourceRecordFilterColumnTitles = new String[dataPreviewJTable.getColumnCount()];
				sourceRecordFilterColumnTitles[0] = "";
		
				for (int i = 1; i < dataPreviewJTable.getColumnCount(); ++i)
					sourceRecordFilterColumnTitles[i] = dataPreviewJTable.getColumnName(i);
		
				sourceRecordFilterData = new String[1][dataPreviewJTable.getColumnCount()];
				Arrays.fill(sourceRecordFilterData[0], "");
				sourceRecordFilterData[0][0] = "Filter";
						
				sourceRecordFilterJTable = new FindDuplicatesPlainJTable(this, sourceRecordFilterData, sourceRecordFilterColumnTitles);
				
				sourceRecordFilterJTable.addMouseListener(new SourceRecordFilterJTableMouseListener());
				sourceRecordFilterJTable.setVisible(false);
				sourceRecordFilterJTable.setFocusable(false);
				
				dataPreviewJTable.setDependentTable(sourceRecordFilterJTable);
				sourceRecordFilterJTable.setDependentTable(dataPreviewJTable);
				
				sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
			} // if (sourceRecordFilterJTable.getColumnCount() != dataPreviewJTable.getColumnCount())
			
			for (int i = 0; i < dataPreviewJTable.getColumnCount(); ++i)
				sourceRecordFilterJTable.getColumnModel().getColumn(i).setPreferredWidth(dataPreviewJTable.getColumnModel().getColumn(i).getPreferredWidth());
					
			sourceRecordFilterScrollPane.setViewportView(sourceRecordFilterJTable);
		} // if (! isSourceRecordFiltersExist())
		
	} // private void expandPreviewTextByDelimiter()
	
	/**
	 * Opens a chooser in the exported-files directory and shows the chosen file.
	 */
	public void viewPreviouslyExportedResultsFileAction()
    {
		JFileChooser chooser = new JFileChooser(systemExportedFilesDirectory);
	    
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		
		chooser.setFileFilter(lenientFileFilter);
		int returnVal = chooser.showOpenDialog(this);
	    
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			// Backslashes become forward slashes so the dialog gets a single separator style.
			String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			// The wait cursor covers building the dialog and is reset afterwards.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new ViewPreviouslyExportedFileDialog(this, fileName);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} // if (returnVal == JFileChooser.APPROVE_OPTION)
		
    } // public void viewPreviouslyExportedResultsFileAction()
	
	/**
	 * Shows the deleted-records file for the current data file: the same base name under the
	 * deleted-records directory.
	 */
	public void viewPreviouslyDeletedResultsFileAction()
    {		
		String deleteRecordsFileName = BossCatStrings.replace(getFileName(), "\\", "/");
		
		// Only the part after the last slash is kept. A name with no slash is used whole, so
		// "C:\data\in.txt" becomes "in.txt".
		if (deleteRecordsFileName.indexOf("/") >= 0)
			deleteRecordsFileName = deleteRecordsFileName.substring(deleteRecordsFileName.lastIndexOf("/") + 1);
		
		deleteRecordsFileName = new StringBuilder(String.valueOf(FindDuplicateRecordsConstants.FIND_DUPLICATE_RECORDS_DELETED_RECORDS_DIRECTORY)).append("/").append(deleteRecordsFileName).toString();
		
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		new ViewPreviouslyDeletedFileDialog(this, deleteRecordsFileName);
		
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	  
    } // public void viewPreviouslyDeletedResultsFileAction()

	/**
	 * This is the action strategy for the "Edit Match Criteria   ..." menu item.
	 */
	public void editMatchCriteriaAction()
    {
    	final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);

		// Try to form a file name from the table name.
		String matchCriteriaFileName = 
            BossCatStrings.replace(
                formFindDuplicateRecordsMatchCriteriaFileName(
                	hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					)
					,"\\","/");
    	
    	// The settings on the selected tab are turned into text first, so the file holds what is
    	// on screen. Any tab index above 2 leaves the text as it was last set.
    	if (middlePanelTabbedPane.getSelectedIndex() == 0)
    	{
    		transcribeBasicMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 1)
    	{
    		transcribeIntermediateMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 2)
    	{
    		transcribeAdvancedMainScreenSettingsIntoTextMode();
    	}
    	
    	// The current settings are written before the dialog opens, so the editor shows them. If
    	// the write fails, the dialog is not opened and the menu items are not refreshed.
    	if (!BossCatWriteFile.writeTextToFile(matchCriteriaFileName, columnConversionAndMatchingCriteriaString))
    	{
			MessageLogger.showMessage(this,
			        "There was a problem writing to file\n\n'" + matchCriteriaFileName + "'" + ".",
					"Error Writing To File", JOptionPane.ERROR_MESSAGE);

			return;
		}
 
    	// The wait cursor is set back to the default once the dialog constructor returns.
    	setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	new EditMatchCriteriaFileDialog(this, matchCriteriaFileName);
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    	
    	// MatchCriteria file might have been edited so need to re-read it and check it exists.
        loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
        editMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());
        
    	// Refresh the delete match criteria option depending on whether the match criteria file exists.
        deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);

        // Only a saved edit is reloaded. Passing true shows the loaded message when the frame is
        // visible.
        if (EditMatchCriteriaFileDialog.isWasMatchCriteriaSaved)
        {
        	loadPreviousMatchCriteriaAction(true);
        }
	}

	/**
	 * This is the action strategy for the "Edit Statistics   ..." menu item.
	 */
	public void editStatisticsAction()
	{
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);

		// Try to form a file name from the table name.
		final String statisticsFileName = 
            BossCatStrings.replace(
                    formFindDuplicateRecordsStatisticsFileName(
                	hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					)
					,"\\","/");
		
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new EditStatisticsFileDialog(this, statisticsFileName);
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		// Statistics file might have been edited so need to re-read it and check it exists.
	    editStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist());
	    
		// Refresh the delete statistics option depending on whether the statistics file exists.
	    deleteStatisticsMenuItem.setEnabled(isDoesPreviousStatisticsFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
	}

    /**
	 * Saves the current Match Criteria for the table, along with the current source record filters,
	 * so that they can be recalled later.
	 */
    public void saveCurrentMatchCriteriaAction()
    {
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String previousMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
    	if (middlePanelTabbedPane.getSelectedIndex() == 0)
    	{
    		transcribeBasicMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 1)
    	{
    		transcribeIntermediateMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 2)
    	{
    		transcribeAdvancedMainScreenSettingsIntoTextMode();
    	}
		
		// On a failed write, the method returns before the filters are saved and before the menu
		// items are refreshed.
		if (!BossCatWriteFile.writeTextToFile(previousMatchCriteriaFileName, columnConversionAndMatchingCriteriaString))
    	{
			MessageLogger.showMessage(this,
			        "There was a problem writing to file\n\n'" + previousMatchCriteriaFileName + "'" + ".",
					"Error Writing To File", JOptionPane.ERROR_MESSAGE);

			return;
		}
		        
        // Filters are saved only once the criteria file has been written.
        saveCurrentFiltersAction();

		// Update enabled, now that the file will exist.        
		loadPreviousMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist());

    	// Refresh the delete match criteria option depending on whether the match criteria file exists.
        deleteMatchCriteriaMenuItem.setEnabled(isDoesUpToDateMatchCriteriaFileExist() && middlePanelTabbedPane.getSelectedIndex() <= 2);
        
        MessageLogger.showTimedMessage(this, "Match Criteria saved.", "Match Criteria Saved");
	}	    

    /**
	 * Saves the current Match Criteria for the table on exit, unless a match criteria file already exists,
	 * and then saves the current source record filters the same way.
	 */
    public void saveCurrentMatchCriteriaOnExitAction()
    {
    	// Nothing is saved unless the preview table exists, is visible and has rows.
    	if (dataPreviewJTable == null || !dataPreviewJTable.isVisible() || dataPreviewJTable.getRowCount() == 0)
    	{
			// Do not bother saving anything as no row data is showing.
    		return;
    	}

		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String previousMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);
		
	    // We only want to write the file if it didn't already exist.
        if (!previousMatchCriteriaFile.exists())
        {
        	// The text written is whatever was last transcribed or loaded, since the screens are
        	// not transcribed here. The filter save below also runs when this file already
        	// existed.
        	if (!BossCatWriteFile.writeTextToFile(previousMatchCriteriaFileName, columnConversionAndMatchingCriteriaString))
        	{
    			MessageLogger.showMessage(this,
    			        "There was a problem writing to file\n\n'" + previousMatchCriteriaFileName + "'" + ".",
    					"Error Writing To File", JOptionPane.ERROR_MESSAGE);

    			return;
    		}
        }
        
        saveCurrentFiltersActionOnExit();
	}	    

    /**
	 * Saves the current source record filters for the table, replacing any existing filter file.
	 */
    private void saveCurrentFiltersAction()
    {
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String filterFileName = 
				formFindDuplicateRecordsFiltersFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File filterFile = new File(filterFileName);
		
        if (isSourceRecordFiltersExist())
        {
        	// Each column gives three lines: alias, operand and value. For alias NAME, operand
        	// LIKE and value A%, this appends "NAME\nLIKE\nA%\n". A null entry is written as the
        	// text "null" by string concatenation. The alias array must be at least as long as the
        	// operand array.
        	StringBuffer sb = new StringBuffer("");
        	// Save the column name, filter operand and filter value of each column.
            for (int i = 0; i < sourceFileFilterOperandsStringArray.length; i++)
            {
            	sb.append(getColumnNameAliasesStringArray()[i] + "\n");
            	sb.append(sourceFileFilterOperandsStringArray[i] + "\n");
            	sb.append(sourceFileFilterValuesStringArray[i] + "\n");
        	}
        	
        	BossCatWriteFile.replaceTextInFile(filterFileName, sb.toString());
        }
        // Without filters, any existing file is removed.
        else
        {
        	filterFile.delete();
        }
    }

    /**
	 * Saves the current source record filters for the table on exit, unless a filter file already exists.
	 */
    private void saveCurrentFiltersActionOnExit()
    {
    	if (dataPreviewJTable == null || !dataPreviewJTable.isVisible() || dataPreviewJTable.getRowCount() == 0)
    	{
			// Do not bother saving anything as no row data is showing.
    		return;
    	}

		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String filterFileName = 
				formFindDuplicateRecordsFiltersFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File filterFile = new File(filterFileName);
		
	    // We only want to write the file if it didn't already exist.
        if (!filterFile.exists())
        {
            if (isSourceRecordFiltersExist())
            {
            	StringBuffer sb = new StringBuffer("");
            	// Save the column name, filter operand and filter value of each column.
                for (int i = 0; i < sourceFileFilterOperandsStringArray.length; i++)
                {
                    sb.append(getColumnNameAliasesStringArray()[i] + "\n");
                    sb.append(sourceFileFilterOperandsStringArray[i] + "\n");
                    sb.append(sourceFileFilterValuesStringArray[i] + "\n");
            	}

            	BossCatWriteFile.writeTextToFile(filterFileName, sb.toString());
            }
        }
    }    

    /**
     * Loads the source record filters saved for the table into the filter arrays. The file must
     * exist and be both readable and writable.
     */
    private void loadPreviousFiltersAction()
    {
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String filterFileName = 
				formFindDuplicateRecordsFiltersFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File filterFile = new File(filterFileName);
		
        if (filterFile.exists() && filterFile.canRead() && filterFile.canWrite())
        {
            // Both arrays are cleared first, so a column missing from the file ends with an empty
            // filter. When the file is absent or cannot be both read and written, the arrays keep
            // their current values.
            Arrays.fill(sourceFileFilterOperandsStringArray,"");
            Arrays.fill(sourceFileFilterValuesStringArray,"");

        	// Each filter takes three lines: column name, operand and value.
        	String filterFileNameArray[] = BossCatReadFile.readWholeFileAsIsIntoStringArray(filterFileName);
        	int filterFileLinesCounter = 0;
            // Only whole groups of three lines are read. With 7 lines, i takes 0 and 3, giving two
            // filters, and the seventh line is ignored. The column-name line at i is skipped, so
            // filters are put back by their order in the file, not by name. The file must hold no
            // more groups than the arrays have columns.
            for (int i = 0; i < filterFileNameArray.length - 2; i=i+3)
            {
            	sourceFileFilterOperandsStringArray[filterFileLinesCounter] = filterFileNameArray[i+1];
            	sourceFileFilterValuesStringArray[filterFileLinesCounter++] = filterFileNameArray[i+2];
        	}
        }

        int num = 0;
        for (int i = 0; i < sourceFileFilterOperandsStringArray.length; i++)
        {
        	if (sourceFileFilterOperandsStringArray[i] != null && !sourceFileFilterOperandsStringArray[i].equals(""))
        	{
        		num++;
        	}
    	}
	}
	/**
	 * Saves the current Match Criteria to a temporary (".tmp") match criteria file, so that the set up can be
	 * restored later by loadTemporaryMatchCriteriaAction.
	 */
	private void saveMatchCriteriaTemporarilyAction()
    {
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String temporaryMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					) + ".tmp";
		
    	if (middlePanelTabbedPane.getSelectedIndex() == 0)
    	{
    		transcribeBasicMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 1)
    	{
    		transcribeIntermediateMainScreenSettingsIntoTextMode();
    	}
    	else if (middlePanelTabbedPane.getSelectedIndex() == 2)
    	{
    		transcribeAdvancedMainScreenSettingsIntoTextMode();
    	}
		
		if (!BossCatWriteFile.writeTextToFile(temporaryMatchCriteriaFileName, columnConversionAndMatchingCriteriaString))
    	{
			MessageLogger.showMessage(this,
			        "There was a problem writing to file\n\n'" + temporaryMatchCriteriaFileName + "'" + ".",
					"Error Writing To File", JOptionPane.ERROR_MESSAGE);
		        
			return;
		}
	}

    /**
	 * Loads the Match Criteria previously saved for the table and shows it on the screen matching its mode
	 * (basic, intermediate or advanced).
	 */
    private void loadPreviousMatchCriteriaAction(boolean isDisplayMatchCriteriaLoadingMessage)
	{
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String previousMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					);
		
		File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);
		
		if (previousMatchCriteriaFile.exists() && previousMatchCriteriaFile.canRead())
		{
		    String readStringIntoTemporaryString = BossCatReadFile.readWholeFileIntoString(previousMatchCriteriaFileName);
		    // An empty read is retried once. If both reads are empty, the method returns before
		    // the column selection at the end, and the current settings are left untouched.
		    if (readStringIntoTemporaryString.equals(""))
		    {
			    readStringIntoTemporaryString = BossCatReadFile.readWholeFileIntoString(previousMatchCriteriaFileName);
			    if (readStringIntoTemporaryString.equals(""))
			    {
			    	// We made 2 attempts but to no avail - so we've not loaded anything.
			    	return;
			    }
		    }
		    columnConversionAndMatchingCriteriaString = readStringIntoTemporaryString;
		    
			// The markers are tested in the order BASIC, INTERMEDIATE, ADVANCED, and the first one
			// found wins. The test is greater than zero, so a marker must come after some other
			// text. A marker found only at the very start is treated like no marker and falls to
			// the advanced screen.
			if (columnConversionAndMatchingCriteriaString.indexOf("# Mode         : BASIC") > 0)
			{
				transcribeTextSettingsToBasicMainScreen();
				middlePanelTabbedPane.setSelectedIndex(0);
			}
			else if (columnConversionAndMatchingCriteriaString.indexOf("# Mode         : INTERMEDIATE") > 0)
			{
				transcribeTextSettingsToIntermediateMainScreen();
				middlePanelTabbedPane.setSelectedIndex(1);
			}
			else if (columnConversionAndMatchingCriteriaString.indexOf("# Mode         : ADVANCED") > 0)
			{
				transcribeTextSettingsToAdvancedMainScreen();
				middlePanelTabbedPane.setSelectedIndex(2);
			}
			else
			{
				// No mode given - default to the advanced screen.
				transcribeTextSettingsToAdvancedMainScreen();
				middlePanelTabbedPane.setSelectedIndex(2);
			}
	
			// The loaded message and the repopulation of rule file fields happen only when the
			// frame is visible and the caller asked for the message.
			if (isVisible() && isDisplayMatchCriteriaLoadingMessage)
			{
				repaint();
				MessageLogger.showTimedMessage(this, "Match Criteria loaded.", "Match Criteria Loaded");
				repopulateRuleFileFieldsFromMatchCriteriaOptionsFile();
			}
		}
		else if (isVisible())
		{
		    MessageLogger.showMessage(this, "The match criteria file : \n\n" + previousMatchCriteriaFileName + 
		            "\n\n" + "could not be found or could not be read.",
					"File Not Found / Could Not Be Read", JOptionPane.ERROR_MESSAGE);
		}
		
		selectInitialTableColumn();
		
		int visibleColumnIndex = getIndexOfFirstVisibleSupportedColumn();
		selectTableColumn(visibleColumnIndex);
	}	


	/**
	 * Loads the Match Criteria saved in the temporary (".tmp") match criteria file into the advanced screen,
	 * then removes the temporary file.
	 */
	private void loadTemporaryMatchCriteriaAction()
	{
		final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
    	
		// Try to form a file name from the table name.
		final String temporaryMatchCriteriaFileName = 
				formFindDuplicateRecordsMatchCriteriaFileName(
					hostDatabaseType,
					DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),
					localSchemaName,
					tableName,
					getFileName()
					) + ".tmp";
		
		File previousMatchCriteriaFile = new File(temporaryMatchCriteriaFileName);
		
		if (previousMatchCriteriaFile.exists() && previousMatchCriteriaFile.canRead())
		{
		    String readStringIntoTemporaryString = BossCatReadFile.readWholeFileIntoString(temporaryMatchCriteriaFileName);
		    if (readStringIntoTemporaryString.equals(""))
		    {
			    readStringIntoTemporaryString = BossCatReadFile.readWholeFileIntoString(temporaryMatchCriteriaFileName);
			    if (readStringIntoTemporaryString.equals(""))
			    {
			    	// We made 2 attempts but to no avail - so we've not loaded anything.
			    	return;
			    }
		    }
		    columnConversionAndMatchingCriteriaString = readStringIntoTemporaryString;
		    
		    // The temporary file is always loaded into the advanced screen, whatever mode line it
		    // holds, and the selected tab is not changed.
		    transcribeTextSettingsToAdvancedMainScreen();
		    	
		    File file = new File(temporaryMatchCriteriaFileName);
		    
	        // The temporary file is removed once loaded. If removal fails, the method returns
	        // after the message, skipping the repaint and the column selection.
	        if (file.exists() && !file.delete())
	        {
	    	    MessageLogger.showMessage(this, "Unable to remove file :-\n\n"
					+ file.getAbsolutePath(), "Unable To Remove File"
					, JOptionPane.INFORMATION_MESSAGE);
	            return;
	        }
			repaint();
		}
		else
		{
		    // Unlike the load of the saved criteria, this message is shown whether or not the
		    // frame is visible.
		    MessageLogger.showMessage(this, "The temporary match criteria file : \n\n" + temporaryMatchCriteriaFileName + 
		            "\n\n" + "could not be found or could not be read.",
					"File Not Found / Could Not Be Read", JOptionPane.ERROR_MESSAGE);
		}
		
		selectInitialTableColumn();
		
		int visibleColumnIndex = getIndexOfFirstVisibleSupportedColumn();
		selectTableColumn(visibleColumnIndex);
	}	

	/**
	 * Loops through the active / visible columns and gets the 1st one in order that is actually visible on the screen.
	 * 
	 * @return the column index of the first visible column.
	 */
	private int getIndexOfFirstVisibleSupportedColumn()
	{
		if (middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			for (int i = 0; i < basicMainScreenMatchingFunctionEditableComboBox.length; i++)
			{
				if (basicMainScreenMatchingFunctionEditableComboBox[i].isVisible())
				{
					// The result is one more than the control's position, so the first control
					// maps to table column 1.
					return i + 1;
				}
			}
		}
		else if (middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			for (int i = 0; i < intermediateMainScreenColumnMatchCheckBoxArrays.length; i++)
			{
				if (intermediateMainScreenColumnMatchCheckBoxArrays[i].isVisible())
				{
					return i + 1;
				}
			}		
		}	
		else if (middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			for (int i = 0; i < advancedMainScreenColumnMatchCheckBoxArrays.length; i++)
			{
				if (advancedMainScreenColumnMatchCheckBoxArrays[i].isVisible())
				{
					return i + 1;
				}
			}			
		}
		
		// No visible column found - fall back to the initially selected table column.
		selectInitialTableColumn();
		// JTable returns -1 here when no column is selected.
		return this.dataPreviewJTable.getSelectedColumn();	
	}
	
	void setMatchingRecords(int matchingRecords)
	{
		this.matchingRecords = matchingRecords;
	}

	public int getMatchingRecords()
	{
		return matchingRecords;
	}

	private void setRecordsWithErrors(int recordsWithErrors)
	{
		this.recordsWithErrors = recordsWithErrors;
	}

	public int getRecordsWithErrors()
	{
		return recordsWithErrors;
	}

	/**
	 * @param stopProcessingAfterNRecordsFound the stopProcessingAfterNRecordsFound to set
	 */
	public void setStopProcessingAfterNRecordsFound(int stopProcessingAfterNRecordsFound)
	{
		this.stopProcessingAfterNRecordsFound = stopProcessingAfterNRecordsFound;
	}

	/**
	 * @return the stopProcessingAfterNRecordsFound
	 */
	public int getStopProcessingAfterNRecordsFound()
	{
		return stopProcessingAfterNRecordsFound;
	}

	/**
	 * @param isMustMatchColumnBooleanArray the isMustMatchColumnBooleanArray to set
	 */
	void setIsMustMatchColumnBooleanArray(boolean[] isMustMatchColumnBooleanArray)
	{
		this.isMustMatchColumnBooleanArray = isMustMatchColumnBooleanArray;
	}

	/**
	 * @return the isMustMatchColumnBooleanArray
	 */
	boolean[] getIsMustMatchColumnBooleanArray()
	{
		return isMustMatchColumnBooleanArray;
	}

	/**
	 * @param columnNName a column name of the form COLUMN_n
	 * @return the alias of column n, or the given name if it has no alias
	 */
	@Override
	public String getAliasForColumnNName(String columnNName)
	{
		if (!columnNName.toUpperCase().startsWith("COLUMN_"))
		{
			return columnNName; // Assume it has already been done.
		}
		
		// The number after the first underscore, made zero-based: "column_12" gives 11. A suffix
		// that is not a whole number makes parseInt throw NumberFormatException.
		int index = Integer.parseInt(columnNName.substring(columnNName.indexOf("_") + 1).trim())
				- 1;
		
		if (getColumnNameAliasesStringArray() == null)
		{
			return columnNName;
		}
		// Numbers outside the alias array, such as COLUMN_0 giving -1, return the name unchanged.
		if (index >= 0 && index < getColumnNameAliasesStringArray().length)
		{
			return getColumnNameAliasesStringArray()[index];
		}
		return columnNName;
	}

	/**
	 * @return the length of the longest alias plus 2, or the length of "COLUMN_9999" if there are no aliases
	 */
	int getLengthOfLongestAliasName()
	{
		int length = 0;

		if (getColumnNameAliasesStringArray() == null)
		{
			// With no aliases, the width is that of "COLUMN_9999", which is 11 characters.
			return "COLUMN_9999".length();
		}
		
		// However many characters are needed for the longest column name plus 2.
		for (int i = 0; i < getColumnNameAliasesStringArray().length; i++)
		{
			length = Math.max(length,getColumnNameAliasesStringArray()[i].length());
		}
		// Two characters are added to the longest alias. A longest alias of 7 characters gives 9,
		// and an empty alias array gives 2.
		return length + 2;
	}

    void updateFontsOfAllBorders()
    {
	    final String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);

	    sourceRecordFilterScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder("")
	    	, "Source Records Filter"
	    	, TitledBorder.LEFT, TitledBorder.TOP, advancedFindDuplicatesButton.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));

	    // The schema and name are joined by "." only when connected to a database. When filters
	    // exist, "[filtered]" follows "500" with no space between them.
	    dataPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(
	    		new TitledBorder("")
	            , "Data Preview - (Upto First 500" + (isSourceRecordFiltersExist() ? "[filtered]" : "") +
	                            " Records) Of " + (isConnectedToDatabase ? "Table" : "File") + "  : " + localSchemaName  + 
	                            (isConnectedToDatabase ? "." : "") + getAbridgedTableOrFileName() + getDatabaseName()
	            , TitledBorder.LEFT, TitledBorder.TOP, advancedFindDuplicatesButton.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));

	    advancedMainScreenMatchCriteriaScrollPane.setBorder(BorderFactory.createEmptyBorder());

	    mainScreenOtherCriteriaScrollPane.setBorder(BorderFactory.createEmptyBorder());

		// Force a re-paint of the titled borders on the various panels.  
	    sourceRecordFilterScrollPane.repaint();
	    dataPreviewScrollPane.repaint();
	    advancedMainScreenMatchCriteriaScrollPane.repaint();
	    mainScreenOtherCriteriaScrollPane.repaint();
    }

	public int getMatchingGroups()
	{
		return matchingGroups;
	}

	public void setMatchingGroups(int matchingGroups)
	{
		this.matchingGroups = matchingGroups;
	}
	
	/**
	 * @param currentlySelectedMiddleTabbedPanePanel the currentlySelectedMiddleTabbedPanePanel to set
	 */
	void setCurrentlySelectedMiddleTabbedPanePanel(
			int currentlySelectedMiddleTabbedPanePanel) {
		this.currentlySelectedMiddleTabbedPanePanel = currentlySelectedMiddleTabbedPanePanel;
	}
	/**
	 * @return the currentlySelectedMiddleTabbedPanePanel
	 */
	public int getCurrentlySelectedMiddleTabbedPanePanel() {
		return currentlySelectedMiddleTabbedPanePanel;
	}
	/**
	 * @return the sourceFileFilterOperandsStringArray
	 */
	public String[] getSourceFileFilterOperandsStringArray() {
		// This and the other array getters return the stored array itself, so a caller's changes
		// show up in this frame.
		return sourceFileFilterOperandsStringArray;
	}
	/**
	 * @return the sourceFileFilterValuesStringArray
	 */
	public String[] getSourceFileFilterValuesStringArray() {
		return sourceFileFilterValuesStringArray;
	}
	/**
	 * @return the resultsFileFilterOperandsStringArray
	 */
	public String[] getResultsFileFilterOperandsStringArray() {
		return resultsFileFilterOperandsStringArray;
	}
	/**
	 * @return the resultsFileFilterValuesStringArray
	 */
	public String[] getResultsFileFilterValuesStringArray() {
		return resultsFileFilterValuesStringArray;
	}
	/**
	 * @param columnCount the columnCount to set
	 */
	void setColumnCount(int columnCount)
	{
		this.columnCount = columnCount;
	}
	/**
	 * @return the columnCount
	 */
	int getColumnCount() {
		return columnCount;
	}
	/**
	 * @param filePreviewHighlightedColumn the filePreviewHighlightedColumn to set
	 */
	public void setFilePreviewHighlightedColumn(int filePreviewHighlightedColumn) {
		this.filePreviewHighlightedColumn = filePreviewHighlightedColumn;
	}

	/**
	 * @return the filePreviewHighlightedColumn
	 */
	public int getFilePreviewHighlightedColumn() {
		return filePreviewHighlightedColumn;
	}

	/**
	 * @param isConvertColumnBooleanArray the isConvertColumnBooleanArray to set
	 */
	void setIsConvertColumnBooleanArray(boolean[] isConvertColumnBooleanArray) {
		this.isConvertColumnBooleanArray = isConvertColumnBooleanArray;
	}

	/**
	 * @return the isConvertColumnBooleanArray
	 */
	boolean[] getIsConvertColumnBooleanArray() {
		return isConvertColumnBooleanArray;
	}
	
	/**
	 * @param maxWidthsIntArrays the maxWidthsIntArrays to set
	 */
	@Override
	public void setMaxWidthsIntArrays(int[] maxWidthsIntArrays) {
		this.maxWidthsIntArrays = maxWidthsIntArrays;
	}

	/**
	 * @return the maxWidthsIntArrays
	 */
	@Override
	public int[] getMaxWidthsIntArrays() {
		return maxWidthsIntArrays;
	}

	private void readApplicationPreferencesFile()
	{
		int j;
		
		File systemPreferencesFile = new File(systemApplicationPreferencesFileName);
		
		if (systemPreferencesFile.exists() && (systemPreferencesFile.canRead()))
		{
			String lines[] = BossCatReadFile.readWholeFileIntoStringArray(systemApplicationPreferencesFileName);
		
			for (int i = 0; i < lines.length; i++)
			{
				// The value is the text after the first colon, trimmed. A line with no colon
				// yields the whole trimmed line, because indexOf gives -1 and adding 1 gives 0.
				String lineMainEntry = lines[i].substring(lines[i].indexOf(":") + 1).trim();
				
				// The Program and Version lines are written for information only and are never
				// applied.
				if (
						(!(lines[i].startsWith("Program "))) &&
						(!(lines[i].startsWith("Version ")))
					)
				{
					// Keys are matched as prefixes with a trailing space, so a longer key sharing
					// the same start is not taken for this one. The tool-tip and debug keys below
					// have no trailing space.
					if (lines[i].startsWith("SourceFile "))
					{
						systemPreferencesSourceFile = lineMainEntry;
					}
					else if (lines[i].startsWith("DatabaseType "))
					{
						systemPreferencesDatabaseType = lineMainEntry;     				 
					}
					else if (lines[i].startsWith("HostURL "))
					{
						systemPreferencesHostURL = lineMainEntry;			
					}
					else if (lines[i].startsWith("SchemaName "))
					{
						systemPreferencesSchemaName = lineMainEntry;       				 
					}
					else if (lines[i].startsWith("UserName "))
					{
						systemPreferencesUserName = lineMainEntry;
					}
					else if (lines[i].startsWith("TableName "))
					{
						systemPreferencesTableName = lineMainEntry;       				 
					}
					else if (lines[i].startsWith("DefinedExternalEditorName "))
					{
						definedExternalEditorName = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						if (definedExternalEditorName == null)
						{
							definedExternalEditorName = "";
						}
					}
					else if (lines[i].startsWith("LookAndFeel "))
					{
						if (lines[i].contains(":"))
						{
							String lookAndFeel = lines[i].substring(lines[i].indexOf(":") + 1).trim();
							// Every look-and-feel item is cleared and only the one whose name
							// matches is selected. This indexes the menu items by installed
							// look-and-feel position, so there must be at least one item per
							// installed look and feel.
							for (j = 0; j < UIManager.getInstalledLookAndFeels().length; j++)
							{
								setLookAndFeelCheckBoxMenuItems[j].setSelected(false);
								if (lookAndFeel.equals(UIManager.getInstalledLookAndFeels()[j].getName()))
								{
									setLookAndFeelAction(UIManager.getInstalledLookAndFeels()[j].getClassName(),true);
									setLookAndFeelCheckBoxMenuItems[j].setSelected(true);
								}
							}
						}
					}
					else if (lines[i].startsWith("ViewConversionFields "))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						// Only "TRUE" in any letter case selects the item. Any other value,
						// including an empty one, clears it.
						viewConversionFieldsCheckBoxMenuItem.setSelected(s.toUpperCase().equals("TRUE"));
					}
					else if (lines[i].startsWith("ViewRuleFileFields "))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						viewRuleFileFieldsCheckBoxMenuItem.setSelected(s.toUpperCase().equals("TRUE"));
					}	
					else if (lines[i].startsWith("EnableToolTips "))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						viewToolTipsCheckBoxMenuItem.setSelected(s.toUpperCase().equals("TRUE"));
					}	
					else if (lines[i].startsWith("ToolTipInitialDelayMS"))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						// The value must be a whole number of milliseconds, or Integer.parseInt
						// throws. writeApplicationPreferencesFile writes the three delays back.
						ToolTipManager.sharedInstance().setInitialDelay(Integer.parseInt(s.trim()));
					}	
					else if (lines[i].startsWith("ToolTipDismissDelayMS"))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						ToolTipManager.sharedInstance().setDismissDelay(Integer.parseInt(s.trim()));
					}	
					else if (lines[i].startsWith("ToolTipReshowDelayMS"))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						ToolTipManager.sharedInstance().setReshowDelay(Integer.parseInt(s.trim()));
					}	
					else if (lines[i].startsWith("DebugInformationToConsole"))
					{
						String s = lines[i].substring(lines[i].indexOf(":") + 1).trim();
						debugInformationToConsoleCheckBoxMenuItem.setSelected(s.toUpperCase().equals("TRUE"));
					}
				}
			}
			
			// With no saved source path, nothing beyond the preference values is restored.
			if (!(systemPreferencesSourceFile.equals("")))
			{
				File t = new File(systemPreferencesSourceFile);
				if (t.exists() && (t.canRead()) && t.canWrite() && (t.isFile()))
				{
					sourceDefinitionFileName = "";
					// Backslashes become forward slashes so the last "/" marks the file name on
					// any platform. For "C:\data\people.csv", the definition path is the
					// definitions directory followed by "/people.csv".
					if (BossCatStrings.replace(t.getAbsolutePath(),"\\","/").indexOf("/") >= 0)
					{
						sourceDefinitionFileName = (BossCatStrings.replace(t.getAbsolutePath(),"\\","/"));
						sourceDefinitionFileName = systemSourceFileDefinitionsDirectory + sourceDefinitionFileName.substring(sourceDefinitionFileName.lastIndexOf("/"));
					}
					else
					{
						sourceDefinitionFileName = systemSourceFileDefinitionsDirectory + sourceFileName;
					}
					File s = new File(sourceDefinitionFileName);
					// A saved definition is used only if it is a readable, writable regular file.
					// For a file source it must also be no older than the source file. When
					// connected to a database, the age check is skipped.
					if (s.exists() && (s.canRead()) && (s.canWrite()) && (s.isFile()) && (((!(isConnectedToDatabase)) && (s.lastModified() >= getSourceFileLastModified())) || (isConnectedToDatabase)))
					{
						lines = BossCatReadFile.readWholeFileIntoStringArray(sourceDefinitionFileName);
						
						for (j = 0; j < lines.length; j++)
						{
							if (lines[j].startsWith("Source File Name"))
							{	
								// The value on this line is ignored. The name always comes from
								// the preferences path, with forward slashes.
								setFileName(BossCatStrings.replace(t.getAbsolutePath(),"\\","/"));	
								sourceFileName = getFileName();
							}
							else 
							if (lines[j].startsWith("Source File Type"))
							{	
								setDataSourceType(lines[j].substring(lines[j].indexOf(":") + 1).trim());			
							}
							else
							if (lines[j].startsWith("Source File Field Delimiter"))
							{	
								setFieldDelimiter(lines[j].substring(lines[j].indexOf(":") + 1).trim());			
							}
							else
							if (lines[j].startsWith("Source File Field Count"))
							{	
								setFieldCount(lines[j].substring(lines[j].indexOf(":") + 1).trim());			
							}
							else
							if (lines[j].startsWith("Source File Field Enclosing Characters"))
							{	
								setFieldEnclosingCharacters(lines[j].substring(lines[j].indexOf(":") + 1).trim());		
							}
							else
							if (lines[j].startsWith("Source File First Row Is Column Titles"))
							{	
								// Only a value ending in upper-case "YES" counts as true.
								setFirstLineOfFileContainsColumnTitles( lines[j].substring(lines[j].indexOf(":") + 1).trim().endsWith("YES"));		
							}
							else
							if (lines[j].startsWith("Source File Fixed Length Fields Start Positions"))
							{

								setFixedFields(lines[j].substring(lines[j].indexOf(":") + 1).trim());
	
								// A trailing comma is dropped so that splitting on "," does not
								// yield an empty last entry, which would not parse as a number.
								if (getFixedFields().endsWith(","))
								{	
									setFixedFields(getFixedFields().substring(0,getFixedFields().length() - 1));
								}
								
								if (!(getFixedFields().trim().equals("")))
								{	
									String fields[] = (BossCatStrings.getAllFields(getFixedFields(),","));
									
									// All three arrays are replaced and sized to the number of
									// start positions. The preview-panel positions are only
									// allocated here, not filled.
									setFixedFieldStartPositionsIntArray(new int[fields.length]);
									setFixedFieldColumnLengthsIntArray(new int[fields.length]);
									setFixedFieldStartPositionsInPreviewPanelIntArray(new int[fields.length]);
									
									// Start positions are 1-based in the definition file and
									// stored 0-based, so "1,5,12" becomes 0, 4 and 11. A
									// non-numeric entry throws NumberFormatException.
									for (int k = 0; k < fields.length; k++)
										getFixedFieldStartPositionsIntArray()[k] = Integer.parseInt(fields[k].trim()) - 1;
									
									// Each column's length is the gap to the next column's start.
									// For stored starts 0, 4 and 11, the first two lengths are 4
									// and 7.
									for (int k = 0; k < fields.length - 1; k++)
									{
										getFixedFieldColumnLengthsIntArray()[k] = getFixedFieldStartPositionsIntArray()[k + 1] - getFixedFieldStartPositionsIntArray()[k];	
									}
									// The last column has no following start, so its length runs
									// to the Field Count value. That value must already have been
									// read from an earlier line of the definition file. With
									// starts "1,5,12" and a count of 20, the lengths are 4, 7 and
									// 20 - 11 + 1 = 10.
									getFixedFieldColumnLengthsIntArray()[fields.length - 1] = Integer.parseInt(getFieldCount()) - getFixedFieldStartPositionsIntArray()[fields.length - 1] + 1;
								}
							}
						}
						
						// Loading starts only when the definition file supplied a Source File Name
						// line.
						if (!(getFileName().trim().equals("")))
						{
							updateFontsOfAllBorders();
							
							// Loads the data, then the previous filters, then the previous match criteria.
							FindDuplicatesInitiallyLoadingProcessObject findDuplicatesInitiallyLoadingProcessObject = new FindDuplicatesInitiallyLoadingProcessObject()
							{
								@Override
								public void runProcess()
								{
									// The records are read before any filters or match criteria,
									// because both act on the loaded data.
									readFile(false);
									
									if (isDoesPreviousFilterFileExist())
									{
										loadPreviousFiltersAction();
										filterSourceRecordsActionUponEntry();
									}
									// The match criteria are loaded after any filters, because the filters' reload
									// puts back the criteria shown before it, which are the defaults here.
									{
										String localSchemaName = TableHashMapFunctions.getLocalSchemaName(FindDuplicatesUI.this);
										
										String previousMatchCriteriaFileName = formFindDuplicateRecordsMatchCriteriaFileName(hostDatabaseType,DatabaseUtilityFunctions.getDatabaseNameFromHostURL(hostURL),localSchemaName,tableName,getFileName());				
										File previousMatchCriteriaFile = new File(previousMatchCriteriaFileName);
										// The match criteria are restored only when the criteria
										// file is readable and up to date.
										if (previousMatchCriteriaFile.exists() && previousMatchCriteriaFile.canRead() && isDoesUpToDateMatchCriteriaFileExist())
										{	
											FindDuplicatesUI.this.setCurrentProcessPhase("Loading Match Criteria ..."); loadPreviousMatchCriteriaAction(false);
										}
									}

									// The rule file fields are repopulated on every path, whether
									// filters, match criteria or neither were loaded.
									FindDuplicatesUI.this.setCurrentProcessPhase("Loading Match Criteria Options ..."); repopulateRuleFileFieldsFromMatchCriteriaOptionsFile();
								}

								@Override
								public void handleProcessException(Exception exception)
								{
									// The exception is printed and not rethrown, so the menus
									// below are still enabled after a failed load.
									processException(exception);
								}
								
								private void processException(Exception exception)
								{
									exception.printStackTrace();
								}
							};
							
							ProcessInitiallyLoadingInProgressDialog processInitiallyLoadingInProgressDialog = ProcessInitiallyLoadingInProgressDialog.createInstance(this,findDuplicatesInitiallyLoadingProcessObject);
							processInitiallyLoadingInProgressDialog.go();	
														
							setConversionFieldsVisible();
							setRuleFileFieldsVisible();
							
							editMenu.setEnabled(true);
							viewMenu.setEnabled(true);
							testMenu.setEnabled(true);
							matchCriteriaMenu.setEnabled(true);
							statisticsMenu.setEnabled(true);
							
							reloadSourceFileMenuItem.setEnabled(true);
							saveCurrentMatchCriteriaMenuItem.setEnabled(true);
							
							SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(dataPreviewJTable);                                    
		                    
							// An empty table and a table with exactly one row get different
							// messages. In both cases the menus have already been enabled.
							if (dataPreviewJTable.getRowCount() == 0)
							{
								MessageLogger.showTimedMessage(this, "The Data Preview table is empty, there are no records to match.\n\n","Data Preview Table Empty");
								return;
							}
							if (dataPreviewJTable.getRowCount() < 2)
							{
								MessageLogger.showTimedMessage(this,"The Data Preview table should contain at least two rows for a match to proceed.\n\n","Match Cannot Proceed");
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rewrites the preferences file as one "Key : value" line per setting. Each line is written
	 * only if the previous one succeeded, and true is returned only when all lines are written.
	 * The reader trims the value, so the padding before the colon only aligns the file.
	 */
	boolean writeApplicationPreferencesFile()
	{
		// The lines are written to a temporary file that is then moved over the old file, so the
		// old file stays in place if a write fails part way through.
		final String temporaryPreferencesFileName = systemApplicationPreferencesFileName + ".tmp";
		File systemPreferencesFile = new File(temporaryPreferencesFileName);
		
		if ((!(systemPreferencesFile.exists())) || ((systemPreferencesFile.delete())))
		{
			if (BossCatWriteFile.writeTextToFile(temporaryPreferencesFileName,"Program                   : " + systemCalledByModuleName))
			{
				if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"Version                   : " + systemVersionNumber))	
				{
					// This writes the current file name, not the path read at start-up.
					if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"SourceFile                : " + getFileName()))	
					{
						if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"DatabaseType              : " + systemPreferencesDatabaseType))	
						{
							if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"HostURL                   : " + systemPreferencesHostURL))	
							{
								if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"SchemaName                : " + systemPreferencesSchemaName))	
								{
									if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"UserName                  : " + systemPreferencesUserName))
									{
										if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"DefinedExternalEditorName : " + definedExternalEditorName))
										{
											if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"LookAndFeel               : " + UIManager.getLookAndFeel().getName()))
											{
												if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"ViewConversionFields      : " + (viewConversionFieldsCheckBoxMenuItem.isSelected() ? "TRUE" : "FALSE") ))
												{
													if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"ViewRuleFileFields        : " + (viewRuleFileFieldsCheckBoxMenuItem.isSelected() ? "TRUE" : "FALSE") ))
													{
														if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"EnableToolTips            : " + (viewToolTipsCheckBoxMenuItem.isSelected() ? "TRUE" : "FALSE") ))
														{
															if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"ToolTipInitialDelayMS     : " + ToolTipManager.sharedInstance().getInitialDelay()))
															{
																if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"ToolTipDismissDelayMS     : " + ToolTipManager.sharedInstance().getDismissDelay()))
																{
																	if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"ToolTipReshowDelayMS      : " + ToolTipManager.sharedInstance().getReshowDelay()))
																	{
																		if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"DebugInformationToConsole : " + (debugInformationToConsoleCheckBoxMenuItem.isSelected() ? "TRUE" : "FALSE") ))
																		{
																			if (BossCatWriteFile.appendTextToFile(temporaryPreferencesFileName,"TableName                 : " + systemPreferencesTableName))
																			{
																				try
																				{
																					Files.move(systemPreferencesFile.toPath(), new File(systemApplicationPreferencesFileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
																					return true;
																				}
																				catch (IOException ioException)
																				{
																					ioException.printStackTrace();
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		systemPreferencesFile.delete();
		return false;
	}
	
	/**
	 * @param candidateRuleFilesArrayList the candidateRuleFilesArrayList to set
	 */
	public void setCandidateRuleFilesArrayList(
			ArrayList<String>[] candidateRuleFilesArrayList) {
		this.candidateRuleFilesArrayList = candidateRuleFilesArrayList;
	}
	/**
	 * @return the candidateRuleFilesArrayList
	 */
	public ArrayList<String>[] getCandidateRuleFilesArrayList() {
		return candidateRuleFilesArrayList;
	}
	/**
	 * @param columnDataClassStringArray the columnDataClassStringArray to set
	 */
	public void setColumnDataClassStringArray(String[] columnDataClassStringArray) {
		this.columnDataClassStringArray = columnDataClassStringArray;
	}
	/**
	 * @return the columnDataClassStringArray
	 */
	public String[] getColumnDataClassStringArray() {
		return columnDataClassStringArray;
	}

	/**
	 * For a database source, the name is directory/type.database.schema.table, for example
	 * "dir/X.sales.main.people". For a text file, it is the directory plus the part of the file
	 * name after the last "/". A name without "/" gives an empty part, so the result is the
	 * directory itself.
	 */
	private String formFindDuplicateRecordsFiltersFileName(String hostDatabaseType, String databaseName,String schemaName, String tableName, String textFileName)
	{	
		File filterFileName;
		
		if (isConnectedToDatabase)
		{
			filterFileName = new File(
						 			  systemFilterFilesDirectory+"/"+                       	   	/* 8 SECTION: DIRECTORY */
									  hostDatabaseType+                     	                /* 8 SECTION: DATABASE TYPE */
									  "."+                                                  /* 8 SECTION: SEPARATOR */
									  databaseName+                     					/* 8 SECTION: DATABASE NAME */
									  "."+                                                  /* 8 SECTION: SEPARATOR */
									  schemaName+                     					    /* 8 SECTION: SCHEMA NAME */
									  "."+                     								/* 8 SECTION: SEPARATOR */
									  tableName			                                   	/* 8 SECTION: TABLE NAME */
					 				) ;
		}	
		else
		{
			filterFileName = new File(							
									 systemFilterFilesDirectory+"/"+                             	/* 8 SECTION: DIRECTORY */
									 (( textFileName.contains("/")) ? textFileName.substring(textFileName.lastIndexOf("/") + 1) : "")     /* 8 SECTION: FILENAME MINUS THE DIRECTORY NAME PART */
								) ;
		}
		
		// A relative filter directory is resolved against the process working directory.
		return filterFileName.getAbsolutePath();
	}

	/**
	 * Returns the match criteria file name. When connected to a database it is
	 * formed from the host database type, database, schema and table names;
	 * otherwise from the name of the text file alone.
	 */
	String formFindDuplicateRecordsMatchCriteriaFileName(final String hostDatabaseType,
	    final String databaseName, final String schemaName, final String tableName, final String TEXTFileName)
	{
		File TEXTFileObject;
		
		// The file name depends only on the connection state. Database names use the pattern
		// directory/RDBMS.type.database.schema.table.txt that the Match Criteria Center writes,
		// for example "RDBMS.Oracle.ORCL.HR.EMP.txt".
		if (isConnectedToDatabase)
		{
			TEXTFileObject = new File(systemMatchCriteriaFilesDirectory + "/" + "RDBMS." + hostDatabaseType + "." + databaseName
			    + "." + schemaName + "." + tableName + ".txt");
		} 
		else
		{
			// Only "/" is treated as a separator. A name with no "/" (a bare name, or one that
			// uses backslashes) gives "", so the path resolves to the match criteria directory
			// itself.
			String textFileNameOnly = TEXTFileName.contains("/") ? TEXTFileName
			    .substring(TEXTFileName.lastIndexOf("/") + 1) : "";
			TEXTFileObject = new File(systemMatchCriteriaFilesDirectory + "/" + textFileNameOnly);
		}

		// getAbsolutePath resolves a relative directory against the current working directory.
		return TEXTFileObject.getAbsolutePath();
	}

	
	/**
	 * Returns the statistics file name. When connected to a database it is
	 * formed from the host database type, database, schema and table names;
	 * otherwise from the name of the text file alone.
	 */
	public String formFindDuplicateRecordsStatisticsFileName(final String hostDatabaseType,
	    final String databaseName, final String schemaName, final String tableName, final String textFileName)
	{
		File textFileObject;
		
		// The file name follows the same rule as the match criteria file name, under the
		// statistics directory.
		if (isConnectedToDatabase)
		{
			textFileObject = new File(systemStatisticsFilesDirectory + "/" + hostDatabaseType + "." + databaseName + "."
			    + schemaName + "." + tableName);
		} 
		else
		{
			// As with the match criteria file, a name with no "/" gives "" and the path becomes
			// the statistics directory itself.
			String textFileNameOnly = textFileName.contains("/") ? textFileName.substring(textFileName
			    .lastIndexOf("/") + 1) : "";
			textFileObject = new File(systemStatisticsFilesDirectory + "/" + textFileNameOnly);
		}

		return textFileObject.getAbsolutePath();
	}

	
	/**
	 * Determines likely column types, lengths, scales and date and timestamp
	 * formats from the data in the data preview JTable.
	 */
	private void determineLikelyColumnTypesFromPreTableData()
	{		
		String[] tempColumnTypesStringArray = null;

		/**
		 * For a text file, infer each column's type from the preview data.
		 * 
		 * A column that is blank in every row is treated as a string.
		 */
		if (!isConnectedToDatabase)
		{
			// The preview's column 0 is not a data column, so every array is one shorter and table
			// column c maps to index c-1.
			tempColumnTypesStringArray = new String[dataPreviewJTable.getColumnCount() - 1];
			String tempVendorColumnTypesStringArray[] = new String[dataPreviewJTable.getColumnCount() - 1];
			columnTypesStringArray = new String[dataPreviewJTable.getColumnCount() - 1];
			columnLengthIntArray = new int[dataPreviewJTable.getColumnCount() - 1];
			columnScaleIntArray = new int[dataPreviewJTable.getColumnCount() - 1];
			
			for (int column = 1; column < dataPreviewJTable.getColumnCount(); column++)
			{
				boolean isDate = true;
				boolean isTimeStamp = true;
				boolean isNumeric = true;
				int noBlanks = 0;

				for (int row = 0; row < dataPreviewJTable.getRowCount(); row++)
				{
					String originalValueAssociatedWithField = dataPreviewJTable.getValueAt(row, column).toString().trim();

					/**
					 * Cope with case where original data is non-existent.
					 */
					if (originalValueAssociatedWithField.equals(""))
					{
						noBlanks++;
					} 
					else
					{
						// Length is the longest trimmed non-blank value. For example, "12.5" and
						// "7" give 4.
						columnLengthIntArray[column - 1] = Math.max(columnLengthIntArray[column - 1],
						    originalValueAssociatedWithField.length());

						// Once a flag turns false it stays false, and the && skips any further
						// parsing of that kind for the column.
						if (isDate && !BossCatDatesAndTimes.parsesToDate(originalValueAssociatedWithField,
						    FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()))
							isDate = false;
						
						if (isTimeStamp && !BossCatDatesAndTimes.parsesToTimeStamp(originalValueAssociatedWithField,
						    FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedTimeStampFormatAttemptsArray())) 
							isTimeStamp = false;

						// Scale is the digit count after the first "." and is taken only while the
						// column still parses as numeric. For example, "12.345" gives 6 - (2 + 1)
						// = 3, and the maximum over the rows is kept.
						if (isNumeric && !BossCatStrings.parsesToDouble(originalValueAssociatedWithField))
							isNumeric = false;
						else if (isNumeric && originalValueAssociatedWithField.indexOf(".") >= 0)
							columnScaleIntArray[column - 1] = Math.max(columnScaleIntArray[column - 1],
							    (originalValueAssociatedWithField.trim().length() - (originalValueAssociatedWithField
							        .trim().indexOf(".") + 1)));
					}
				}
				
				// The order sets priority: a column that passes several tests becomes DATE before
				// TIMESTAMP before REAL_NUMBER. A column blank in every row, or a preview with no
				// rows, keeps all flags true but falls through to STRING.
				if (isDate && noBlanks < dataPreviewJTable.getRowCount()) 
				{
					tempColumnTypesStringArray[column - 1] = "DATE";
				}
				else if (isTimeStamp && noBlanks < dataPreviewJTable.getRowCount()) 
				{
					tempColumnTypesStringArray[column - 1] = "TIMESTAMP";
				}
				else if (isNumeric && noBlanks < dataPreviewJTable.getRowCount())
				{
					tempColumnTypesStringArray[column - 1] = "REAL_NUMBER";
				} 
				else
				{
					tempColumnTypesStringArray[column - 1] = "STRING";
				}
			}
			
			System.arraycopy(tempColumnTypesStringArray, 0, tempVendorColumnTypesStringArray, 0,
			    dataPreviewJTable.getColumnCount() - 1);
			System.arraycopy(tempColumnTypesStringArray, 0, columnTypesStringArray, 0,
			    dataPreviewJTable.getColumnCount() - 1);
		}
		
		else
		{
			// For a database, the types come from the connector for the physical columns, not from
			// the preview values.
			String localSchemaName = TableHashMapFunctions.getLocalSchemaName(this);
			String[] tableNameColumnTitlesStringArray = getPhysicalColumnTitlesFromTable(dataPreviewJTable);
			
			tempColumnTypesStringArray = databaseConnector.getListOfColumnTypesForTable(localSchemaName, tableName,
			    tableNameColumnTitlesStringArray, this);
			databaseConnector.getListOfVendorColumnTypesForTable(localSchemaName, tableName, tableNameColumnTitlesStringArray);
		}
		
		// j is shared as the row index by both format searches below.
		int j = 0;
		// Every entry starts as "" so that non-date columns hold "" rather than null, and the
		// equals tests below never meet null.
		columnDateAndTimeStampFormats = new String[tempColumnTypesStringArray.length];
		
		for (int i = 0; i < columnDateAndTimeStampFormats.length; i++)
		{
			columnDateAndTimeStampFormats[i] = "";
		}
		
		for (int i = 0; i < tempColumnTypesStringArray.length; i++)
		{
			if (tempColumnTypesStringArray[i].equals("DATE"))
			{
				// Every candidate format is tried in turn. A format is stored only when the row
				// loop reaches the last row without a parse failure, so when several formats fit,
				// the last one in the array wins.
				for (int dateFormatAttemptNumber = 0; dateFormatAttemptNumber < FindDuplicatesSupportedDateAndTimeStampFormats
				    .getSupportedDateFormatAttemptsArray().length; dateFormatAttemptNumber++)
				{
					String candidateDateFormatToTest;
					candidateDateFormatToTest = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedDateFormatAttemptsArray()[dateFormatAttemptNumber];

					for (j = 0; j < dataPreviewJTable.getRowCount(); j++)
					{
						String valueToStoreAsDate;
						
						valueToStoreAsDate = dataPreviewJTable.getValueAt(j, i).toString().trim();
					
						/**
						 * If a blank, ignore.
						 */
						if (valueToStoreAsDate.equals(""))
						{
							// If the last row is blank, this continue skips the assignment for
							// that candidate, and the default below applies unless another path
							// assigned a format.
							continue;
						}
						
						if (BossCatDatesAndTimes.parsesToDate(valueToStoreAsDate, candidateDateFormatToTest))
						{
							if (j == dataPreviewJTable.getRowCount() - 1)
							{
								columnDateAndTimeStampFormats[i] = candidateDateFormatToTest;
							}
						}
						else
						{
							// One value that does not parse rejects the candidate for the whole
							// column.
							break;
						}
					}
				}
				
				/**
				 * If date format remains unassigned, set as "yyyy.MM.dd".
				 */
				if (columnDateAndTimeStampFormats[i].equals(""))
				{
					columnDateAndTimeStampFormats[i] = "yyyy.MM.dd";
				}
			}
			else if (tempColumnTypesStringArray[i].equals("TIMESTAMP"))
			{
				// The same rules as the date search apply: the last fitting format wins, blanks
				// are skipped, and one failure rejects the candidate.
				for (int timeStampFormatAttemptNumber = 0; timeStampFormatAttemptNumber < FindDuplicatesSupportedDateAndTimeStampFormats
				    .getSupportedTimeStampFormatAttemptsArray().length; timeStampFormatAttemptNumber++)
				{
					String candidateTimeStampFormatToTest;
					candidateTimeStampFormatToTest = FindDuplicatesSupportedDateAndTimeStampFormats.getSupportedTimeStampFormatAttemptsArray()[timeStampFormatAttemptNumber];

					for (j = 0; j < dataPreviewJTable.getRowCount(); j++)
					{
						String valueToStoreAsTimeStamp;
						
						valueToStoreAsTimeStamp = dataPreviewJTable.getValueAt(j, i).toString().trim();
					
						/**
						 * If a blank, ignore.
						 */
						if (valueToStoreAsTimeStamp.equals(""))
						{
							continue;
						}
						
						if (BossCatDatesAndTimes.parsesToTimeStamp(valueToStoreAsTimeStamp, candidateTimeStampFormatToTest))						
						{
							if (j == dataPreviewJTable.getRowCount() - 1)
							{
								columnDateAndTimeStampFormats[i] = candidateTimeStampFormatToTest;
							}
						}
						else
						{
							break;
						}
					}
				}
				
				/**
				 * If timestamp format remains unassigned, set as "yyyy.MM.dd HH:mm:ss.SSSSSS".
				 */
				if (columnDateAndTimeStampFormats[i].equals(""))
				{
					columnDateAndTimeStampFormats[i] = "yyyy.MM.dd HH:mm:ss.SSSSSS";
				}
			}
		}
	}

	
	/**
	 * Returns the physical column names of the table, skipping the first
	 * column and, for Ingres, Oracle and PostgreSQL, the row id column too.
	 */
	private String[] getPhysicalColumnTitlesFromTable(final FindDuplicatesPlainJTable paramDataPreviewJTable)
	{
		int columnNumber;
		ArrayList<String> physicalTableColumnStringArrayList = new ArrayList<String>();
				
		columnNumber = 1;
		
		// For these three vendors the preview carries a row id column at index 1 (TID, ROWID or
		// CTID), so physical column names start at index 2.
		if (DatabaseUtilityFunctions.isAnIngresDatabase(this)
				|| DatabaseUtilityFunctions.isAnOracleDatabase(this)
				|| DatabaseUtilityFunctions.isAPostgreSQLDatabase(this)
				)
		{
			columnNumber = 2;
		}
		
		for (int i = columnNumber; i < paramDataPreviewJTable.getColumnCount(); i++)
		{			
			physicalTableColumnStringArrayList.add(paramDataPreviewJTable
			    .getColumnName(i));
		}
		
		return BossCatArrays.toStringArray(physicalTableColumnStringArrayList);
	}
	
		
	/**
	 * Runs the edit generated SQL file dialog.
	 */
	private void editGeneratedSQLFileAction()
	{
		String selectedFileName;
		
		/**
		 * Establish full path name of chosen file.
		 */
		JFileChooser JFC = new JFileChooser(systemGeneratedSQLFilesDirectory);
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		JFC.setFileFilter(lenientFileFilter);
		int returnVal = JFC.showOpenDialog(this);
		
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			/**
			 * Replace any back slashes with forward slashes.
			 */
			selectedFileName = BossCatStrings.replace(JFC.getSelectedFile().getAbsolutePath(), "\\", "/");
			
			/**
			 * Open the file in the editor, showing a wait cursor meanwhile.
			 */
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new EditGeneratedSQLFileDialog(this, selectedFileName, systemCalledByModuleName);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	
	/**
	 * Decide whether or not can update data model file.
	 */
	private boolean isDataModelExistAndWritable()
	{
		/**
		 * Determine if the database connection URL is null.
		 */
		if (hostURL == null || hostURL.equals(""))
		{
			return false;
		} 
		else
		{
			String databaseModelFileName = TableHashMapFunctions.getDatabaseTableRelationshipsFileName(this);
			
			File databaseModelFile = new File(databaseModelFileName);
			// The method returns true only when the relationships file exists and is both readable
			// and writable.
			if (databaseModelFile.exists() && databaseModelFile.canRead() && databaseModelFile.canWrite())
			{
				return true;
			} 
			else
			{
				return false;
			}
		}
	}
	
	
	/**
	 * Runs the edit rule file dialog.
	 */
	public void editRuleFileAction()
	{
		String selectedFileName;
		
		/**
		 * Establish full path name of chosen file.
		 */
		JFileChooser JFC = new JFileChooser(systemRuleFilesDirectory);
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		JFC.setFileFilter(lenientFileFilter);
		int returnVal = JFC.showOpenDialog(this);

		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			/**
			 * Replace any back slashes with forward slashes.
			 */
			selectedFileName = BossCatStrings.replace(JFC.getSelectedFile().getAbsolutePath(), "\\", "/");
			
			/**
			 * Open the file in the editor, showing a wait cursor meanwhile.
			 */
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new EditRuleFileDialog(this, selectedFileName);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	
	/**
	 * Runs the edit rule file active list dialog.
	 */
	public void editRuleFileActiveListAction()
	{
		/**
		 * Open the file in the editor, showing a wait cursor meanwhile. The dialog reads the active
		 * list file itself; it is given the folder its equivalents browser starts in.
		 */
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new EditActiveRuleFilesListDialog(this, systemEquivalentsFileDirectory);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	
	/**
	 * Runs the edit list file dialog.
	 */
	public void editListFileAction()
	{
		String selectedFileName;
		
		/**
		 * Establish full path name of chosen file.
		 */
		JFileChooser JFC = new JFileChooser(systemListFilesDirectory);
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		JFC.setFileFilter(lenientFileFilter);
		int returnVal = JFC.showOpenDialog(this);

		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			/**
			 * Replace any back slashes with forward slashes.
			 */
			selectedFileName = BossCatStrings.replace(JFC.getSelectedFile().getAbsolutePath(), "\\", "/");
			
			/**
			 * Open the file in the editor, showing a wait cursor meanwhile.
			 */
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new EditListFileDialog(this, selectedFileName);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	
	/**
	 * Calls up the match criteria center.
	 */
	void callUpMatchCriteriaCenterAction()
	{
		/**
		 * Run match criteria dialog.
		 */
		new MatchCriteriaCenterForFindDuplicateRecordsMain(this);
		// The center reads each analysed table's columns into this frame, so the open table is
		// read again, which also loads the criteria the center wrote for it.
		reloadSourceFileAction(false);
	}
	
	
	/**
	 * Calls up the statistics center; currently does nothing.
	 */
	void callUpStatisticsCenterAction()
	{
	}
	
	
	/**
	 * Selects a table column intelligently.
	 */
	public void selectInitialTableColumn()
	{
		if (isConnectedToDatabase)
		{
			if (DatabaseUtilityFunctions.isAnIngresDatabase(this)
					|| DatabaseUtilityFunctions.isAnOracleDatabase(this)
			    || DatabaseUtilityFunctions.isAPostgreSQLDatabase(this)
			    )
			{
				// The row id column at index 1 is skipped for these vendors, so the first real
				// column is 2.
				selectTableColumn(2);
			} 
			else
			{
				selectTableColumn(1);
			}
		} 
		else
		{
			selectTableColumn(1);
		}
	}

	
	/**
	 * Applies the object filter search.
	 */
	@Override
  public void applyObjectFilterAction()
  {
		// A dark green apply button is taken to mean there is nothing to apply. The comparison is
		// by reference, so only that exact colour constant matches.
		if (matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.applySchemaNameFilterButton.getForeground() == SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR)
		{
			return;
		}

		// The list is read again from the database, as File › Reload Source Data does: only that
		// total refresh applies the pattern filters.
		matchCriteriaCenterForFindDuplicateRecordsMain.reloadSourceDataApplyingCurrentFilters();
		matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.setAllFilterColours();
		matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.schemaNameFilterTextField.requestFocus();
	}
	
	
	/**
	 * Clears the object filter search.
	 */
	@Override
  public void clearObjectFilterAction()
  {
		// The filters are reset and the table list reloaded only when the filters differ from
		// factory values, which avoids a needless repopulation.
		if (!matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.isAtFactoryValues()) 
		{
			matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.resetToFactoryValues();

			// Read again in full, as Apply does, so the tables an earlier filter left out return.
			matchCriteriaCenterForFindDuplicateRecordsMain.reloadSourceDataApplyingCurrentFilters();
			matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.setAllFilterColours();
			matchCriteriaCenterForFindDuplicateRecordsMain.genericFiltersPanel.schemaNameFilterTextField.requestFocus();
		}
  }
	
	
	/**
	 * Returns true if the selected tab uses an alias matching function or a
	 * conversion function other than NONE(); otherwise returns false.
	 */
	private boolean isFunctionsNotAtDefaultValues()
	{
		/**
		 * If is at basic tab.
		 */
		if (middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			// The null check sits in the loop condition, so a tab whose combo array is not yet
			// built counts as at defaults.
			for (int i = 0; basicMainScreenMatchingFunctionEditableComboBox != null
			    && i < basicMainScreenMatchingFunctionEditableComboBox.length; i++)
			{
				// The editor item is the text currently shown in the editable combo, which may
				// have been typed rather than chosen from the list.
				if (basicMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()
				    .startsWith("ALIAS_"))
				{
					return true;
				}
			}
		}
		
		/**
		 * Intermediate tab: if a conversion function is set or a matching
		 * function is an alias, return true.
		 */
		else if (middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			for (int i = 0; intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays != null
			    && i < intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
			{
				if (!intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor()
				    .getItem().toString().equals("NONE()"))
				{
					return true;
				}
			
				// The matching array is indexed with the same i as the conversion array, so both
				// must have the same length.
				if (intermediateMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()
				    .startsWith("ALIAS_"))
				{
					return true;
				}
			}
		}
		
		/**
		 * Advanced tab: if a conversion function is set or a matching
		 * function is an alias, return true.
		 */
		else if (middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			for (int i = 0; advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays != null
			    && i < advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays.length; i++)
			{
				if (!advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays[i].getEditor()
				    .getItem().toString().equals("NONE()"))
				{
					return true;
				}
			
				if (advancedMainScreenMatchingFunctionEditableComboBox[i].getEditor().getItem().toString()
				    .startsWith("ALIAS_"))
				{
					return true;
				}
			}
		}

		/**
		 * Otherwise all functions are at their default values.
		 */
		return false;
	}
	
	
	/**
	 * Displays window on which you can enter a test value and display the
	 * output as it appears after conversion.
	 */
	public void trialConversionFunctionsAction()
	{
		// This placeholder is kept when the preview is absent or too small.
		String testValue = "value1";
		
		/**
		 * Populate the test value from the preview table where possible.
		 */
		if (dataPreviewJTable != null && dataPreviewJTable.getRowCount() > 1 && dataPreviewJTable.getColumnCount() > 1)
		{
			testValue = dataPreviewJTable.getValueAt(0, 1).toString(); 
		}
		
		new TrialConversionFunctionsDialog(this, testValue);
	}
	
	
	/**
	 * Displays window on which you can enter test values and see how the
	 * matching functions compare them.
	 */
	public void trialMatchingFunctionsAction()
	{
		String testValue1 = "value1";
		String testValue2 = "value2";
		
		/**
		 * Populate the test value from the preview table where possible.
		 */
		if (dataPreviewJTable != null && dataPreviewJTable.getRowCount() > 1 && dataPreviewJTable.getColumnCount() > 1)
		{
			// Both values start equal, so the trial opens with identical inputs.
			testValue2 = testValue1 = dataPreviewJTable.getValueAt(0, 1).toString();
		}
		
		new TrialMatchingFunctionsDialog(this, testValue1, testValue2);
	}
	
	
	/**
	 * Displays window on which you can enter test values and find and try
	 * matching functions on them.
	 */
	public void findAndTrialMatchingFunctionsAction()
	{
		String testValue1 = "value1";
		String testValue2 = "value2";
		
		/**
		 * Populate the test value from the preview table where possible.
		 */
		if (dataPreviewJTable != null && dataPreviewJTable.getRowCount() > 1 && dataPreviewJTable.getColumnCount() > 1)
		{
			testValue2 = testValue1 = dataPreviewJTable.getValueAt(0, 1).toString();
		}
		
		new FindAndTrialMatchingFunctionsDialog(this, testValue1, testValue2);
	}
	
	
	/**
	 * Displays window which shows whether or not individual fields have been
	 * or not have been converted.
	 */
	public void viewConvertedFieldsAction()
	{
		/**
		 * Transcribe the selected tab's settings and initialise the function equivalents.
		 */
		if (middlePanelTabbedPane.getSelectedIndex() == 0)
		{
			transcribeBasicMainScreenSettingsIntoTextMode();
			// The equivalents are sized to the number of columns on the selected tab.
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
			ColumnMatchingFunctions.initialiseEquivalents(basicMainScreenMatchingFunctionEditableComboBox.length);
		} 
		else if (middlePanelTabbedPane.getSelectedIndex() == 1)
		{
			transcribeIntermediateMainScreenSettingsIntoTextMode();
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(intermediateMainScreenColumnMatchCheckBoxArrays.length);
		}
		else if (middlePanelTabbedPane.getSelectedIndex() == 2)
		{
			transcribeAdvancedMainScreenSettingsIntoTextMode();
			ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
			ColumnMatchingFunctions.initialiseEquivalents(advancedMainScreenColumnMatchCheckBoxArrays.length);
		}
				
		initialiseConversionAndMatchingCriteriaArrays();
		
		/**
		 * Retrieve column names for title row.
		 */
		String[] tempColumnNameStringArray = new String[dataPreviewJTable.getColumnCount()];

		for (int j = 0; j < dataPreviewJTable.getColumnCount(); j++)
		{
			tempColumnNameStringArray[j] = dataPreviewJTable.getColumnName(j);
		}
		
		/**
		 * Converted and unconverted copies of the preview data.
		 */
		String[][] tempStringArray = new String[dataPreviewJTable.getRowCount()][dataPreviewJTable.getColumnCount()];
		// This array holds the raw values, while tempStringArray holds the converted ones. The
		// dialog receives them in that order.
		String[][] tempStringArray2 = new String[dataPreviewJTable.getRowCount()][dataPreviewJTable.getColumnCount()];

		for (int i = 0; i < dataPreviewJTable.getRowCount(); i++)
		{
			for (int j = 0; j < dataPreviewJTable.getColumnCount(); j++)
			{
				tempStringArray2[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
				
				/**
				 * The first column is not converted.
				 */
				if (j == 0)
				{
					tempStringArray[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
				}

				/**
				 * Don't convert any tid, rowid, or ctid.
				 */
				else if (isConnectedToDatabase
				    && j == 1
				    && ((hostDatabaseType.equals("Ingres") && dataPreviewJTable.getColumnName(1).equals(
				        "TID"))
				        || (hostDatabaseType.equals("PostgreSQL") && dataPreviewJTable.getColumnName(1)
				            .equals("CTID")) || (hostDatabaseType.equals("Oracle") && dataPreviewJTable
				        .getColumnName(1).equals("ROWID"))))
				{
					tempStringArray[i][j] = dataPreviewJTable.getValueAt(i, j).toString();
				} 
				else
				{
					String fieldValueAsImported = dataPreviewJTable.getValueAt(i, j).toString();
					
					/**
					 * Convert only the columns marked for conversion.
					 */
					if (getIsConvertColumnBooleanArray()[j - 1])
					{
						fieldValueAsImported = convert(fieldValueAsImported, (j - 1));
					}
					
					tempStringArray[i][j] = fieldValueAsImported;
				}
			}
		}
		
		/**
		 * Show the converted and unconverted records.
		 */
		new ViewConvertedRecordsDialog(this, tempStringArray, tempStringArray2, tempColumnNameStringArray);
	}
	
	
	/**
	 * Sets the color of the label on the Other Criteria tab to orange if the criteria have
	 * been amended from their default
	 */
	private void setColourOfOtherCriteriaTab()
	{
		/**
		 * Initialise to default dark green value.
		 */
		middlePanelTabbedPane.setForegroundAt(3, SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

		// The spinners are null until the Other Criteria tab is built, and the tab then stays
		// green.
		if (otherCriteriaMinimumSizeOfMatchingGroupSpinner == null)
		{
			return;
		}
		
		/**
		 * Only have to amend above system defaults... otherwise keep at default, dark green.
		 * The spinner values are compared, not the text field values.
		 */
		if (((Integer)otherCriteriaMinimumSizeOfMatchingGroupSpinner.getValue()).intValue() != SystemDefaultValueConstants.MINIMUM_SIZE_OF_A_MATCHING_GROUP
		|| ((Integer)otherCriteriaMaximumNumberOfMatchingRecordsSpinner.getValue()).intValue() != SystemDefaultValueConstants.DEFAULT_MAXIMUM_NUMBER_OF_DUPLICATES_TO_FIND
		|| ((Integer)otherCriteriaMaximumSizeOfMatchingGroupSpinner.getValue()).intValue() != SystemDefaultValueConstants.DEFAULT_MAXIMUM_SIZE_OF_MATCHING_GROUP
		|| ((Integer)otherCriteriaMaximumNumberOfMatchingGroupsSpinner.getValue()).intValue() != SystemDefaultValueConstants.DEFAULT_MAXIMUM_NUMBER_OF_MATCHING_GROUPS
		|| otherCriteriaMergeRecordsCheckBox.isSelected()
		|| otherCriteriaShowSingletonRecordsOnlyCheckBox.isSelected()
		|| otherCriteriaAlwaysSortSourceFileIfPossibleCheckBox.isSelected()
		)
		{
			middlePanelTabbedPane.setForegroundAt(3, Color.ORANGE);
			return;
		}
	}

}// end class FindDuplicatesUI
