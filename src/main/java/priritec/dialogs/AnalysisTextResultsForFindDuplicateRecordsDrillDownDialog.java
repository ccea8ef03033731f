/*
 * Shows a block of result text in a dialog titled with the last path segment of a file name, where
 * the user can edit it, save it to a chosen file, or clear it. The constructor builds the whole
 * window and makes it visible as its last step. Clearing closes database resources, empties and
 * disables the text area and both buttons, and disables the first tab of the parent frame. Saving
 * goes through saveAsAction, which writes the area's current text. Cancel and the window's close
 * box both only dispose the dialog.
 */
package priritec.dialogs;

import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIClearFieldButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAsButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.border.TitledBorder;


class AnalysisTextResultsForFindDuplicateRecordsDrillDownDialog extends FindDuplicatesJDialog {
    // errors/warnings
    private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
    private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
    private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE =
            "Are you sure you wish to overwrite an existing file?";
    private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";

    /**
     * Assigned once in the constructor and read by the listeners, so Clear and Save As act on
     * these exact components.
     */
    private final FindDuplicatesTextArea analysisTextResultsTextArea;
    private final FindDuplicatesUISaveAsButton saveAsButton;
    private final FindDuplicatesUIClearFieldButton clearFieldButton;

    /**
     * Used after construction for two things: disabling its first tab on Clear, and owning the
     * success message after a save.
     */
    private final MatchCriteriaCenterForFindDuplicateRecordsMain parentFrame;

    /**
     * Needed because the constructor sets DO_NOTHING_ON_CLOSE, so without this listener the close
     * box would do nothing.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter {
        @Override
        public void windowClosing(WindowEvent windowEvent) {
            dispose();
        }
    }


    /**
     * Clear leaves the dialog open but inert: nothing in the area, and Save As and Clear both
     * disabled. Only Cancel or the close box remain useful.
     */
    private final class ClearFieldActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            ExecuteDatabaseTableSearch.closeDatabaseResources();

            analysisTextResultsTextArea.setText("");
            analysisTextResultsTextArea.setEnabled(false);
            saveAsButton.setEnabled(false);
            clearFieldButton.setEnabled(false);

            // Reaches straight into the parent's tabbedPane field, so that field must stay visible
            // to this package.
            parentFrame.tabbedPane.setEnabledAt(0, false);
        }
    }


    private final class CancelActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            dispose();
        }
    }


    private final class SaveAsActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            saveAsAction();
        }
    }


    /**
     * The file name is used only for the title and the text only as the initial content. Neither
     * is kept as a field.
     */
    public AnalysisTextResultsForFindDuplicateRecordsDrillDownDialog(
            MatchCriteriaCenterForFindDuplicateRecordsMain analysisCenterMain, String analysisResultsFileName,
            String text) {
        // Takes what follows the last "/": "/out/run1/results.txt" gives "results.txt". With no
        // "/", lastIndexOf returns -1, so the substring starts at 0 and the whole name is used.
        super(analysisCenterMain,
                analysisResultsFileName.substring(analysisResultsFileName.lastIndexOf("/") + 1),
                true);

        this.parentFrame = analysisCenterMain;

        FindDuplicatesJScrollPane analysisBugsTextResultsScrollPane;
        JPanel southPanel;
        JViewport viewportTextResults;

        setLayout(new BorderLayout());

        // This label is never added to the layout. It is made only so its foreground colour can
        // serve as the border title colour below.
        FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");

        analysisTextResultsTextArea = new FindDuplicatesTextArea(text, 30, 30);
        analysisTextResultsTextArea.setToolTipText("FindDuplicateRecords Results");
        analysisBugsTextResultsScrollPane = new FindDuplicatesJScrollPane(analysisTextResultsTextArea);
        analysisTextResultsTextArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        analysisTextResultsTextArea.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        // The title font is bold, takes the scroll pane's font name, and uses the label size from
        // SystemPreferences.
        analysisBugsTextResultsScrollPane.setBorder(
                BorderFactory.createTitledBorder(new TitledBorder(""), "Results", TitledBorder.LEFT,
                        TitledBorder.TOP,
                        new Font(analysisBugsTextResultsScrollPane.getFont().getFontName(), Font.BOLD,
                                SystemPreferences.getLabelFontSize()),
                        labelForBorderTitleFont.getForeground()));

        viewportTextResults = analysisBugsTextResultsScrollPane.getViewport();
        viewportTextResults.add(analysisTextResultsTextArea);

        analysisTextResultsTextArea.setCaretPosition(0);              // start at top
        analysisTextResultsTextArea.setEnabled(true);
        // Editable, so any changes the user types are what Save As writes out.
        analysisTextResultsTextArea.setEditable(true);
        analysisTextResultsTextArea.setFont(new Font("Courier New", Font.BOLD,
                SystemPreferences.getFieldFontSize()));

        southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        saveAsButton = new FindDuplicatesUISaveAsButton();
        saveAsButton.setMnemonic('S');
        saveAsButton.addActionListener(new SaveAsActionListener());

        southPanel.add(saveAsButton);

        clearFieldButton = new FindDuplicatesUIClearFieldButton();
        clearFieldButton.setMnemonic('L');
        clearFieldButton.addActionListener(new ClearFieldActionListener());

        southPanel.add(clearFieldButton);

        FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(new CancelActionListener());
        southPanel.add(cancelButton);

        // The dialog takes the parent frame's current width and height.
        setSize(analysisCenterMain.getWidth(), analysisCenterMain.getHeight());

        setLocationRelativeTo(analysisCenterMain);
        add(BorderLayout.CENTER, analysisBugsTextResultsScrollPane);
        add(BorderLayout.SOUTH, southPanel);

        // Closing is routed through WindowClosingWindowAdapter instead of the default close
        // action.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());
        // Called last, so every component is in place before the dialog is shown.
        setVisible(true);
    } // AnalysisTextResultsForFindDuplicateRecordsDrillDownDialog


    /**
     * Saves the area's current text to a file picked by the user. The checks run in a fixed order:
     * confirm overwrite, writable, readable, then write. Any failed step
     * shows an error and stops without writing.
     */
    private void saveAsAction() {
        JFileChooser chooser = new JFileChooser();
        // Any result other than APPROVE_OPTION, such as the user cancelling the chooser, ends the
        // method with nothing written.
        int returnVal = chooser.showSaveDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // A new file skips this prompt. Only an existing file asks for confirmation.
            if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
                int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                        ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE, OVERWRITE_EXISTING_FILE,
                        JOptionPane.YES_NO_OPTION);

                // Any answer other than YES_OPTION leaves the existing file untouched.
                if (optionChosen != JOptionPane.YES_OPTION) {
                    return;
                }
            }

            // check if writable, readable, & overwritable
            if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() &&
                    !new File(chooser.getSelectedFile().getAbsolutePath()).canWrite()) {
                MessageLogger.showMessage(this,
                        THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() +
                                "'" + "." + "\n\n" +
                                "The file is not writable.",
                        ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
                return;
            }

            if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() &&
                    !new File(chooser.getSelectedFile().getAbsolutePath()).canRead()) {
                MessageLogger.showMessage(this,
                        THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() +
                                "'" + "." + "\n\n" +
                                "The file is not readable.",
                        ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
                return;
            }

            // A false return shows a shorter error without a reason line and stops before the
            // success message.
            if (!BossCatWriteFile.replaceTextInFile(chooser.getSelectedFile().getAbsolutePath(),
                    analysisTextResultsTextArea.getText())) {
                MessageLogger.showMessage(this,
                        THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n\n'" + chooser.getSelectedFile().getAbsolutePath() +
                                "'" + ".",
                        ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
                return;
            }

            // The success message is owned by the parent frame, not this dialog, and the dialog
            // stays open afterwards.
            MessageLogger.showTimedMessage(parentFrame, "Results file saved ok.", "Results File Saved Ok");
        }
    } // saveAsAction

} // AnalysisTextResultsForFindDuplicateRecordsDrillDownDialog
