package cyvotia;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIApplyFilterButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearFilterButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIFilterBrowseButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import renmera.InsetsStaticObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GenericFileFiltersPanel extends JPanel {
    public static final String FILE_NAMES = "FILE_NAMES";

    public final FindDuplicatesTextField fileNameFilterTextField;
    public final FindDuplicatesUIApplyFilterButton applyFileNameFilterButton;
    private final FindDuplicatesUIClearFilterButton clearFileNameFilterButton;
    public final FindDuplicatesBoldJLabel fileCountBoldJLabel;
    private final FindDuplicatesJFrame parentFrame;

    public final FindDuplicatesComboBox fileSizeComboBox;
    public final FindDuplicatesJSpinner fileSizeSpinner;

    public final FindDuplicatesBoldJLabel fileSizeBoldJLabel;
    // This panel shows the ways in which files can be filtered: by file name pattern and by file size.
    public GenericFileFiltersPanel(final FindDuplicatesJFrame parentFrame) {
        this.parentFrame = parentFrame;
        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        gridBagConstraints.gridx = 0;
        // Rows start at 1 because row 0 holds only the right-hand padding label.
        gridBagConstraints.gridy = 1;
        add(new FindDuplicatesBoldJLabel("File Name Pattern(s)"), gridBagConstraints);

        gridBagConstraints.gridx++;
        fileNameFilterTextField = new FindDuplicatesTextField("", 30);
        fileNameFilterTextField.setToolTipText("<HTML>Enter one or more table patterns (as regular expressions), separated by commas.</HTML>");
        add(fileNameFilterTextField, gridBagConstraints);
        // Only keystrokes mark the filter as altered; text put in with setText, as in
        // resetToFactoryValues, leaves the buttons unchanged.
        fileNameFilterTextField.addKeyListener(new FilterTextFieldKeyListener());
        fileNameFilterTextField.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        fileNameFilterTextField.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        gridBagConstraints.gridx++;
        FindDuplicatesUIFilterBrowseButton fileNameFilterBrowseButton = new FindDuplicatesUIFilterBrowseButton();
        fileNameFilterBrowseButton.addActionListener(new BrowseFileNamesActionListener());
        add(fileNameFilterBrowseButton, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        fileSizeBoldJLabel = new FindDuplicatesBoldJLabel("File Size");
        add(fileSizeBoldJLabel, gridBagConstraints);

        gridBagConstraints.gridx++;
        JPanel rowCountPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        // The order matters: index 0 is the default that resetToFactoryValues selects and
        // isAtFactoryValues tests for.
        fileSizeComboBox = new FindDuplicatesComboBox(new String[] {">=", "<=", "="});
        rowCountPanel.add(fileSizeComboBox);
        fileSizeComboBox.addItemListener(new FileSizeComparatorComboBoxItemListener());
        fileSizeComboBox.setPreferredSize(new Dimension(80, 20));

        // The range runs from 0 to Integer.MAX_VALUE in steps of 1, with 0 as the default that
        // isAtFactoryValues and resetToFactoryValues rely on.
        fileSizeSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
        rowCountPanel.add(fileSizeSpinner);
        fileSizeSpinner.addChangeListener(new FileSizeComparatorSpinnerChangeListener());
        add(rowCountPanel, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy++;
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        applyFileNameFilterButton = new FindDuplicatesUIApplyFilterButton();
        applyFileNameFilterButton.addActionListener(new ApplyFilterActionListener());
        buttonsPanel.add(applyFileNameFilterButton);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;

        clearFileNameFilterButton = new FindDuplicatesUIClearFilterButton();
        clearFileNameFilterButton.addActionListener(new ClearFilterActionListener());
        buttonsPanel.add(clearFileNameFilterButton);
        add(buttonsPanel, gridBagConstraints);

        gridBagConstraints.gridy++;
        // Column 1 is still in effect here, so the blank row lines up with the buttons.
        add(new FindDuplicatesBoldJLabel("   "), gridBagConstraints);  // This is a deliberate, manual blank line to increase spacing between panels.

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy++;
        fileCountBoldJLabel = new FindDuplicatesBoldJLabel("Files : 0, Selected : 0.");
        add(fileCountBoldJLabel, gridBagConstraints);


        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);  // Fake label to ensure that something is at the left of the panel.

        // Column 3 lies right of the browse button in column 2, and row 0 lies above the first row
        // of filters.
        gridBagConstraints.gridx = 3;   // Padding label at the right of the panel.
        gridBagConstraints.gridy = 0;
        add(new FindDuplicatesBoldJLabel("            "), gridBagConstraints);

    }


/****************
 * INNER CLASS: Listener for the file name browse button; it currently does nothing.
 */
    private final class BrowseFileNamesActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
        }
    }


    /****************
     * INNER CLASS: Applies the current file filter.
     */
    private final class ApplyFilterActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            parentFrame.applyFileFilterAction();
        }
    }


    /****************
     * INNER CLASS: Clears the current file filter.
     */
    private final class ClearFilterActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            parentFrame.clearFileFilterAction();
        }
    }


    /****************
     * INNER CLASS: Marks the filter as altered when the file name pattern is edited.
     */
    private final class FilterTextFieldKeyListener extends KeyAdapter {

        /**
         * One keystroke can reach processThisKeyEvent up to three times (pressed, released,
         * typed); this is harmless because it only sets the same colours again.
         */
        public void keyPressed(KeyEvent keyEvent) {
            processThisKeyEvent(keyEvent);
        }

        public void keyReleased(KeyEvent keyEvent) {
            processThisKeyEvent(keyEvent);
        }

        public void keyTyped(KeyEvent keyEvent) {
            processThisKeyEvent(keyEvent);
        }
    }


    /****************
     * INNER CLASS: Marks the filter as altered when the size comparator changes.
     */
    private final class FileSizeComparatorComboBoxItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            processThisEvent();
        }
    }


    /****************
     * INNER CLASS: Marks the filter as altered when the size value changes.
     */
    private final class FileSizeComparatorSpinnerChangeListener implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent changeEvent) {
            processThisEvent();
        }
    }


/****************
 * METHOD: Change the filter apply/clear button colours to red, to signal that the current filter has now been altered but not yet applied.
 * Navigation and insert keys are ignored.
 */
    void processThisKeyEvent(KeyEvent keyEvent) {
        // keyTyped events carry VK_UNDEFINED as their key code, so they always pass this test.
        // Navigation keys send no keyTyped, so they never turn the buttons red.
        if (keyEvent.getKeyCode() != KeyEvent.VK_LEFT &&
                keyEvent.getKeyCode() != KeyEvent.VK_RIGHT &&
                keyEvent.getKeyCode() != KeyEvent.VK_UP &&
                keyEvent.getKeyCode() != KeyEvent.VK_DOWN &&
                keyEvent.getKeyCode() != KeyEvent.VK_HOME &&
                keyEvent.getKeyCode() != KeyEvent.VK_END &&
                keyEvent.getKeyCode() != KeyEvent.VK_PAGE_UP &&
                keyEvent.getKeyCode() != KeyEvent.VK_PAGE_DOWN &&
                keyEvent.getKeyCode() != KeyEvent.VK_INSERT) {
            applyFileNameFilterButton.setForeground(Color.red);
            clearFileNameFilterButton.setForeground(Color.red);
        }
    }



/****************
 * METHOD: Change the filter apply/clear button colours to red, to signal that the current filter has now been altered but not yet applied.
 */
	public void processThisEvent() {
        applyFileNameFilterButton.setForeground(Color.red);
        clearFileNameFilterButton.setForeground(Color.red);
    }


/****************
 * METHOD: When filtering, reset apply/clear buttons colour to normal.
 */
    public void setAllFilterColours() {
        // This is the same colour that resetToFactoryValues sets, so both leave the buttons in the
        // unaltered state.
        applyFileNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        clearFileNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }


/****************
 * METHOD: When filtering, test is needed to identify that all are at factory values.
 *
 * @return true if no visible filter field differs from its default
 */
    public boolean isAtFactoryValues() {
        // Only visible fields are checked, so a hidden field holding a non-default value still
        // counts as factory. Any text, even spaces, counts as changed.
        if (fileNameFilterTextField.isVisible() && !fileNameFilterTextField.getText().equals("")) {
            return false;
        } else if (fileSizeComboBox.isVisible() && (fileSizeComboBox.getSelectedIndex() > 0)) {
            return false;
        } else if (fileSizeSpinner.isVisible() && ((int)fileSizeSpinner.getValue() > 0)) {
            return false;
        }
        else {
            return true;
        }
    }


/****************
 * METHOD: Reset all filter fields to their factory defaults.
 */
    public void resetToFactoryValues() {
        // The field resets below fire the combo and spinner listeners, which turn the buttons red;
        // the colour reset must stay after them so the buttons end up green.
        fileNameFilterTextField.setText("");
        fileSizeComboBox.setSelectedIndex(0);
        fileSizeSpinner.setValue(0);
        // This text must match the initial label text, so a reset looks the same as a newly built
        // panel.
        fileCountBoldJLabel.setText("Files : 0, Selected : 0.");
        applyFileNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        clearFileNameFilterButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
    }

}
