package priritec.dialogs;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main duplicate-finding window. Tabs 0, 1 and 2 of middlePanelTabbedPane hold the basic,
 * intermediate and advanced match settings, and the listeners below switch controls to suit the
 * chosen tab.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

    private final FindDuplicatesDeleteMatchCriteriaJMenuItem deleteMatchCriteriaMenuItem;
    public FindDuplicatesCheckBox advancedMainScreenColumnMatchCheckBoxArrays[];
    private FindDuplicatesComboBox advancedMainScreenMergeFunctionComboBoxArrays[];
    public final FindDuplicatesJTabbedPane middlePanelTabbedPane;
    private FindDuplicatesBoldJLabel otherCriteriaMergeMatchedColumnsOnlyJLabel;
    private FindDuplicatesBoldJLabel otherCriteriaMergeAllColumnsJLabel;
    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;
    FindDuplicatesCheckBox otherCriteriaShowSingletonRecordsOnlyCheckBox;
    private FindDuplicatesBoldJLabel advancedMainScreenMergeFunctionLabel;
    FindDuplicatesJRadioButton otherCriteriaMergeMatchedColumnsOnlyRadioButton;
    FindDuplicatesJRadioButton otherCriteriaMergeAllColumnsRadioButton;
    private Component advancedMainScreenMergeLabel;
    /**
     * Read by column number, from 1 up, so index 0 is never read by the merge-function code here.
     */
    boolean isUnSupportedColumnTypes[];
    private FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton advancedSetAllMergingFunctionsToMasterInScreenColumnButton1;
    private FindDuplicatesUISetAllMergingFunctionsToMasterInScreenColumnButton advancedSetAllMergingFunctionsToMasterInScreenColumnButton2;
    /**
     * While false, MainScreenFocusListener ignores focus changes. Every tab change sets it back to
     * true.
     */
    private boolean isFocusGainedOperational = true;
    private FindDuplicatesViewConversionFileFieldsCheckBoxMenuItem viewConversionFieldsCheckBoxMenuItem;
    private FindDuplicatesViewRuleFileFieldsCheckBoxMenuItem viewRuleFileFieldsCheckBoxMenuItem;
    public FindDuplicatesCheckBox basicMainScreenColumnMatchCheckBoxArrays[];
    public FindDuplicatesCheckBox intermediateMainScreenColumnMatchCheckBoxArrays[];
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

    private final class RemoveSourceRecordsFiltersActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            removeSourceRecordsFiltersAction();
        }
    }

    private final class FilterSourceRecordsActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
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
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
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
     * One listener per column. columnNumber follows the 1-based numbering that the tab listener
     * passes to setConversionComboBoxVisibilityAndToolTips.
     */
    private final class MainScreenFocusListener implements FocusListener {
        private final int columnNumber;

        public MainScreenFocusListener(int columnNumber) {
            this.columnNumber = columnNumber;
        }

        @Override
        public void focusGained(FocusEvent focusEvent) {
            // Focus changes do nothing while isFocusGainedOperational is false.
            if (isFocusGainedOperational) {
                selectTableColumn(columnNumber);
                setConversionComboBoxVisibilityAndToolTips(columnNumber);
                // Repaints so the new column selection and combo box state show at once.
                repaint();
            }
        }

        @Override
        public void focusLost(FocusEvent focusEvent) {
        }
    }

    boolean isFireComboBoxEvents = true;

}
