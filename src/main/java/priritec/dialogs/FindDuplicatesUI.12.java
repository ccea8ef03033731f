package priritec.dialogs;

import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIGenerateMatchCriteriaColumnDataButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISetAllInScreenColumnButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIUnSetAllInScreenColumnButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesDarkGreenBoldJLabel;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJTable;
import priritec.buttons.FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton;
import priritec.buttons.FindDuplicatesUISetAllMatchingFunctionsToEqualsInScreenColumnButton;
import priritec.buttons.FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import priritec.functions.ColumnMergeFunctions;
import priritec.renderers.ConversionAliasFunctionComboBoxRenderer;
import priritec.renderers.MatchAliasFunctionComboBoxRenderer;
import priritec.renderers.MergeAliasFunctionComboBoxRenderer;
import renmera.InsetsStaticObjects;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import javax.swing.JPanel;

/**
 * Holds the Find Duplicates Records user interface.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

	/**
	 * Runs generateMatchCriteriaButtonAction() when the all-columns generate button is pressed.
	 */
	private final class GenerateMatchCriteriaButtonActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			generateMatchCriteriaButtonAction();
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

	// Table holding the data preview.
	public FindDuplicatesPlainJTable dataPreviewJTable = null;

	// Bold JLabel used for padding.
	private FindDuplicatesBoldJLabel[] advancedMainScreenColumnMatchJLabelLeftArrays;
	private FindDuplicatesBoldJLabel[] advancedMainScreenColumnMatchJLabelRightArrays;

	// Bold JLabel used for writing and updating Alias.
	private FindDuplicatesDarkGreenBoldJLabel[] advancedMainScreenColumnAliasTitleTextLabelArrays;

	/**
	 * List of match check boxes to include in the match criteria.
	 */
	public FindDuplicatesCheckBox[] advancedMainScreenColumnMatchCheckBoxArrays;

	/**
	 * Conversion function combo boxes, up to five per column.
	 */
	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays;

	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays;

	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays;

	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays;

	public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays;

	// This is the editable combo box for the matching function.
	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox;

	// Used as the merge function label on the advanced configuration.
	private FindDuplicatesBoldJLabel advancedMainScreenMergeFunctionLabel;

	/**
	 * List of editable combo boxes for the matching rules calculated for the
	 * specified column number.
	 */
	public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingRuleFilesEditableComboBoxes;

	// Whether records are to be merged; controls visibility of the merge widgets.
	FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;

	// Merge function combo boxes, one per column.
	private FindDuplicatesComboBox[] advancedMainScreenMergeFunctionComboBoxArrays;

	// Marks the preview columns whose type is unsupported.
	boolean[] isUnSupportedColumnTypes;

	private FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton advancedSetAllConversionFunctionsToNoneInScreenColumnButton1;
	private FindDuplicatesUISetAllConversionFunctionsToNoneInScreenColumnButton advancedSetAllConversionFunctionsToNoneInScreenColumnButton2;

	// Labels for Advance configuration screen
	private FindDuplicatesBoldJLabel advancedRuleFileRuleLabel;
	private FindDuplicatesBoldJLabel advancedRuleFileFileLabel;
	private FindDuplicatesBoldJLabel advancedConversionFileConversionLabel;
	private FindDuplicatesBoldJLabel advancedConversionFileFunctionLabel;

	/**
	 * Merge function label on the second header row, and the buttons that set
	 * all merging functions to MASTER().
	 */
	private Component advancedMainScreenMergeLabel;
	private FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton advancedSetAllMergingFunctionsToMasterInScreenColumnButton1;
	private FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton advancedSetAllMergingFunctionsToMasterInScreenColumnButton2;

	// This is the match criteria panel for the main advanced screen.
	private final JPanel advancedMainScreenMatchCriteriaPanel;

	// The generate match criteria button object.
	private FindDuplicatesUIGenerateMatchCriteriaForAllColumnsInTabButton advancedGenerateMatchCriteriaDuplicateRecordsTabButton;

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
		final FindDuplicatesBoldJLabel mainScreenMatchToleranceLowHighLabel = new FindDuplicatesBoldJLabel("Function");
		advancedMainScreenMatchCriteriaPanel.add(mainScreenMatchToleranceLowHighLabel, gridBagConstraints);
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

}
