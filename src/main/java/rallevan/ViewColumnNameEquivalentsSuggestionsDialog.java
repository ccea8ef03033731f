/*
 * Shows a dialog that compares each row of a column table with every later row and lists suggested
 * column-name equivalents in an editable text area. Criteria controls set name normalisation, one
 * of four name tests (exact after normalisation, soundex, consonants, edit distance), which
 * attribute differences are tolerated, cross-schema pairing and an optional data-content test.
 * Start runs the search through ProcessInProgressDialog, and an exception goes to
 * processException, which sets isSearchFailed to suppress the empty-result message. A right-click
 * menu tidies, sorts or externally edits the text, and can copy the text or the selection into the
 * static returnedText before disposing the dialog.
 */
package rallevan;

import com.cydario.bosscat.BossCatDamerau;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatSoundex;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIStartButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesPlainJListJTable;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;
import genericfunctions.RemoveBlankEntriesFromTextArea;

import renmera.FindDuplicatesProcessObject;
import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Dialog that generates suggestions for column name equivalents from the
 * columns held in a table.
 * 
 */
public class ViewColumnNameEquivalentsSuggestionsDialog extends FindDuplicatesJDialog
{

    /**
     * This inner class extends WindowAdapter for handling the closing of the
     * window.
     * 
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter
    {
        /**
         * Closing from the window frame goes through disposeRoutine, like the Close button and the
         * menu's Close item, and leaves returnedText untouched.
         */
        @Override
        public void windowClosing(final WindowEvent windowEvent)
        {
            disposeRoutine();
        }
    }

    /**
     * Returns the selected text to the caller and closes the dialog.
     * 
     */
    private final class ReturnSelectedTextToCallerActionListener implements ActionListener
    {
        /**
         * Stores only the highlighted text in the shared static returnedText and then disposes the
         * dialog. The menu item that triggers this is added only when a non-empty selection
         * exists, so getSelectedText has something to return here.
         */
        @Override
        public void actionPerformed(final ActionEvent actionEvent)
        {
            returnedText = textArea.getSelectedText();
            disposeRoutine();
        }
    }

    /**
     * Returns all the text to the caller and closes the dialog.
     * 
     */
    private final class ReturnTextToCallerActionListener implements ActionListener
    {
        /**
         * Stores the whole text area content in returnedText before disposing the dialog. This
         * includes any '#' header lines that Remove Comments has not stripped.
         */
        @Override
        public void actionPerformed(final ActionEvent actionEvent)
        {
            returnedText = textArea.getText();
            disposeRoutine();
        }
    }

    /**
     * Generates the suggestions for the current criteria.
     * 
     */
    private final class StartActionListener implements ActionListener
    {
        /**
         * Each press starts a fresh search. Clearing the output area and resetting the failure
         * flag keeps an earlier run's text or error from affecting the empty-result check made
         * after the process is run.
         */
        @Override
        public void actionPerformed(final ActionEvent actionEvent)
        {
            textArea.setText("");
            isSearchFailed = false;

            // The search logic sits in this process object so ProcessInProgressDialog can drive
            // it. runProcess does the work, and handleProcessException forwards any exception to
            // the dialog's processException.
            final FindDuplicatesProcessObject runnable = new FindDuplicatesProcessObject()
            {
                /**
                 * Compares each column with all the columns after it.
                 * 
                 * @see renmera.FindDuplicatesProcessObject#runProcess()
                 */
                @Override
                public void runProcess()
                {

                    parentFrame.setCurrentProcessPhase("Searching for suggestions ...");
                    // Progress reporting uses the row count as the total and the outer index as
                    // the current number, so with 50 rows the counter moves from 0 to 49.
                    parentFrame.setCurrentProcessTotal(columnsViewSchemaInconsistenciesJTable.getRowCount());
                    // The wait cursor is cleared at the end of runProcess when the loop completes,
                    // or by processException when something is thrown.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));

                    // Each row is compared only with the rows below it. Every unordered pair is
                    // therefore examined once and reported under the earlier row: with rows 0, 1
                    // and 2 the pairs are (0,1), (0,2) and (1,2).
                    for (int i = 0; i < columnsViewSchemaInconsistenciesJTable.getRowCount(); i++)
                    {
                        // Schema and table names are lower-cased and trimmed, so the same-table
                        // and cross-schema tests ignore case. The column name is trimmed but keeps
                        // its case, because case handling is left to the Ignore Case box.
                        final String sourceSchemaName = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 0)
                                .toString().toLowerCase().trim();
                        final String sourceTableName = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 1)
                                .toString().toLowerCase().trim();
                        // This working copy is the one normalised below. It is declared outside
                        // the inner loop, so whatever is done to it persists into the later target
                        // comparisons for the same source row.
                        String sourceColumnName = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 2).toString()
                                .trim();
                        // Untouched copy of the name, used for output and for the same-name and
                        // differing-raw-names tests, because sourceColumnName may already be
                        // normalised.
                        final String realSourceColumnName = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 2)
                                .toString().trim();
                        // Type is upper-cased so that type comparisons in the attribute gate
                        // ignore case.
                        final String sourceColumnType = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 3)
                                .toString().toUpperCase().trim();
                        // The length and scale cells are joined with a dot. A column of length 10
                        // and scale 2 becomes "10.2", so both parts must agree for the lengths to
                        // count as equal.
                        final String sourceColumnLength = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 4)
                                .toString().trim()
                                + "."
                                + columnsViewSchemaInconsistenciesJTable.getValueAt(i, 5).toString().trim();
                        // Nullability and default value are kept as trimmed text and compared
                        // exactly in the attribute gate.
                        final String sourceColumnNulls = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 6)
                                .toString().trim();
                        final String sourceColumnDefaultValue = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 7)
                                .toString().trim();
                        // Data class, minimum and maximum come from cells 12 to 14 and are used
                        // only by the data-content pass. An empty data class skips that pass for
                        // this row.
                        final String sourceColumnDataClass = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 12)
                                .toString().trim();
                        final String sourceColumnDataMinValue = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 13)
                                .toString().trim();
                        final String sourceColumnDataMaxValue = columnsViewSchemaInconsistenciesJTable.getValueAt(i, 14)
                                .toString().trim();

                        // These flags make the prefix and suffix cuts on sourceColumnName happen
                        // at most once per source row. Without them, the persistent working name
                        // would be cut again at every target. targetColumnName is re-read and cut
                        // afresh for each j.
                        boolean isIgnorePrefixEnacted = false;
                        boolean isIgnoreSuffixEnacted = false;

                        // The outer index is sent as the current progress position before the
                        // inner scan starts.
                        parentFrame.setCurrentProcessNumber(i);
                        // wrs collects the name-based suggestions for this source row. It stays
                        // empty until the first qualifying target and is flushed to the text area
                        // after the inner loop.
                        StringBuilder wrs = new StringBuilder("");
                        // The header line starts with '#', which Remove Comments and Sort both
                        // treat as a comment line. It is built from the still-unnormalised source
                        // name and has two leading newlines and one trailing newline.
                        String tableNote = "\n\n# Schema/Table/Column : " + sourceSchemaName + "." + sourceTableName
                        + "." + sourceColumnName + "\n";

                        // Target values are read fresh on every pass, so targetColumnName always
                        // starts as the raw trimmed cell value before normalisation.
                        for (int j = i + 1; j < columnsViewSchemaInconsistenciesJTable.getRowCount(); j++)
                        {
                            final String targetSchemaName = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 0)
                                    .toString().toLowerCase().trim();
                            final String targetTableName = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 1)
                                    .toString().toLowerCase().trim();
                            String targetColumnName = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 2)
                                    .toString().trim();
                            final String realTargetColumnName = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 2)
                                    .toString().trim();
                            final String targetColumnType = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 3)
                                    .toString().toUpperCase().trim();
                            final String targetColumnLength = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 4)
                                    .toString().trim()
                                    + "."
                                    + columnsViewSchemaInconsistenciesJTable.getValueAt(j, 5).toString().trim();
                            final String targetColumnNulls = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 6)
                                    .toString().trim();
                            final String targetColumnDefaultValue = columnsViewSchemaInconsistenciesJTable
                                    .getValueAt(j, 7).toString().trim();

                            // Three skip rules come before any matching. Columns of the same table
                            // are never paired, and this test ignores case because both names were
                            // lower-cased. A different schema is skipped unless Allow Cross Schema
                            // Comparisons is ticked. Identical raw names are skipped: exactly when
                            // Ignore Case is off, and after upper-casing both when it is on.
                            if (sourceSchemaName.equals(targetSchemaName) && sourceTableName.equals(targetTableName))
                            {
                                // Same Schema / Table
                            }
                            else if (!sourceSchemaName.equals(targetSchemaName)
                                    && !allowCrossSchemaComparisonsCheckBox.isSelected())
                            {
                                // Skip
                            }
                            else if (ignoreCaseCheckBox.isSelected() == false && realSourceColumnName.equals(targetColumnName))
                            {
                                // Same Column Name..
                            }
                            else if (ignoreCaseCheckBox.isSelected() == true &&
                                    realSourceColumnName.toUpperCase().equals(targetColumnName.toUpperCase()))
                            {
                                // Same Column Name..
                            }
                            else
                            {
                                // Normalisation runs in a fixed order: digits, underscores,
                                // upper-casing, Ignore Characters, prefix cut, suffix cut. It
                                // applies to the freshly read target and to the source working
                                // name, which still holds the results of earlier targets, so each
                                // source step may run again on an already processed name.
                                if (ignoreNumbersCheckBox.isSelected())
                                {
                                    // removeCharactersSpecified is called with the ten digit
                                    // characters on both names, so the two names are treated the
                                    // same way.
                                    sourceColumnName = BossCatRemoveCharactersFromString.removeCharactersSpecified(
                                            sourceColumnName,
                                            "0123456789");
                                    targetColumnName = BossCatRemoveCharactersFromString.removeCharactersSpecified(
                                            targetColumnName,
                                            "0123456789");
                                }

                                // Underscore handling comes after digits and before upper-casing,
                                // using the same helper with a single underscore character.
                                if (ignoreUnderscoresCheckBox.isSelected())
                                {
                                    sourceColumnName = BossCatRemoveCharactersFromString.removeCharactersSpecified(
                                            sourceColumnName,
                                            "_");
                                    targetColumnName = BossCatRemoveCharactersFromString.removeCharactersSpecified(
                                            targetColumnName,
                                            "_");
                                }

                                // Upper-casing comes before the Ignore Characters step. With
                                // Ignore Case ticked, the characters typed there are therefore
                                // applied to upper-cased names.
                                if (ignoreCaseCheckBox.isSelected())
                                {
                                    sourceColumnName = sourceColumnName.toUpperCase();
                                    targetColumnName = targetColumnName.toUpperCase();
                                }

                                // The field text is trimmed, so spaces at either end of what was
                                // typed are not passed on, and a blank field skips this step.
                                if (!ignoreCharactersTextField.getText().trim().equals(""))
                                {
                                    sourceColumnName = BossCatRemoveCharactersFromString.removeCharactersSpecified(
                                            sourceColumnName,
                                            ignoreCharactersTextField.getText().trim());
                                    targetColumnName = BossCatRemoveCharactersFromString.removeCharactersSpecified(
                                            targetColumnName,
                                            ignoreCharactersTextField.getText().trim());
                                }

                                // Prefix cut: everything up to and including the marker's first
                                // occurrence is dropped. For "PK_CUSTOMER" with marker "_",
                                // indexOf gives 2 and substring(3) leaves "CUSTOMER". A name
                                // without the marker is left unchanged.
                                if (!ignorePrefixEndingTextField.getText().trim().equals(""))
                                {
                                    // If Not Already Processed
                                    if (!isIgnorePrefixEnacted)
                                    {
                                        if ((sourceColumnName
                                                .indexOf(ignorePrefixEndingTextField.getText().trim())) >= 0)
                                        {
                                            sourceColumnName = sourceColumnName.substring(sourceColumnName
                                                    .indexOf(ignorePrefixEndingTextField.getText().trim())
                                                    + ignorePrefixEndingTextField.getText().trim().length());
                                        }

                                        // The flag is set whether or not the marker was found, so
                                        // the source name is not searched for the marker again
                                        // during this row.
                                        isIgnorePrefixEnacted = true;
                                    }

                                    // The target is cut on every pass, because it is re-read for
                                    // each j.
                                    if ((targetColumnName
                                            .indexOf(ignorePrefixEndingTextField.getText().trim())) >= 0)
                                    {
                                        targetColumnName = targetColumnName.substring(targetColumnName
                                                .indexOf(ignorePrefixEndingTextField.getText().trim())
                                                + ignorePrefixEndingTextField.getText().trim().length());
                                    }
                                }

                                // Suffix cut: substring(0, index) keeps only the text before the
                                // marker's first occurrence, so "CUSTOMER_ID" with "_" becomes
                                // "CUSTOMER". A marker at index 0 empties the name. The suffix cut
                                // runs after the prefix cut, so it searches what the prefix cut
                                // left.
                                if (!ignoreSuffixStartingTextField.getText().trim().equals(""))
                                {
                                    // If Not Already Processed
                                    if (!isIgnoreSuffixEnacted)
                                    {
                                        if ((sourceColumnName
                                                .indexOf(ignoreSuffixStartingTextField.getText().trim())) >= 0)
                                        {
                                            sourceColumnName = sourceColumnName.substring(0,
                                                    (sourceColumnName.indexOf(ignoreSuffixStartingTextField.getText()
                                                            .trim())));
                                        }

                                        // The flag is set even when the marker is absent, for the
                                        // same reason as the prefix flag.
                                        isIgnoreSuffixEnacted = true;
                                    }

                                    if ((targetColumnName
                                            .indexOf(ignoreSuffixStartingTextField.getText().trim())) >= 0)
                                    {
                                        // As with the prefix cut, the target is trimmed at its own
                                        // first marker occurrence on every pass.
                                        targetColumnName = targetColumnName.substring(0,
                                                (targetColumnName.indexOf(ignoreSuffixStartingTextField.getText()
                                                        .trim())));
                                    }
                                }

                                // Exact test: the raw names must differ while the normalised names
                                // are equal. It applies only when Sounds Like and Same Consonants
                                // are unticked, the edit distance is 0 and both marker fields are
                                // blank. Otherwise the chain tries the soundex, consonant and
                                // edit-distance tests in that order. The first passing test
                                // decides, even if its attribute gate then rejects the pair. With
                                // a marker filled in, a fuzzy test must be enabled for any name
                                // suggestion to appear.
                                if (!realSourceColumnName.equals(realTargetColumnName)
                                        && sourceColumnName.equals(targetColumnName)
                                        && !soundsLikeCheckBox.isSelected()
                                        && !sameConsonantsCheckBox.isSelected()
                                        && (Integer) editDistanceSpinner.getValue() == 0
                                        && ignorePrefixEndingTextField.getText().trim().equals("")
                                        && ignoreSuffixStartingTextField.getText().trim().equals(""))
                                {
                                    // Match On Column Name
                                    if ((ignoreDifferencesInColumnTypesCheckBox.isSelected() || sourceColumnType
                                            .equals(targetColumnType))
                                            && (ignoreDifferencesInColumnLengthsCheckBox.isSelected() || sourceColumnLength
                                                    .equals(targetColumnLength))
                                                    && (ignoreDifferencesInColumnNullabillityCheckBox.isSelected() || sourceColumnNulls
                                                            .equals(targetColumnNulls))
                                                            && (ignoreDifferencesInColumnDefaultValuesCheckBox.isSelected() || sourceColumnDefaultValue
                                                                    .equals(targetColumnDefaultValue)))
                                    {
                                        // Reached once the attribute gate passes. Type, the
                                        // length.scale string, nullability and default must each
                                        // be equal unless the matching Ignore box is ticked. The
                                        // first hit for a row writes the header and the source
                                        // name followed by ", ". Later hits add only the
                                        // separator, giving for example "sales.orders.CustId,
                                        // hr.staff.CustID, hr.pay.Cust_Id".
                                        if (wrs.toString().equals(""))
                                        {
                                            wrs.append(tableNote).append(sourceSchemaName).append(".")
                                                    .append(sourceTableName)
                                                    .append(".").append(realSourceColumnName)
                                                    .append(", ");
                                        }
                                        else
                                        {
                                            wrs.append(", ");
                                        }

                                        // The target schema and table appear lower-cased, as they
                                        // were read, while the column name is the raw trimmed cell
                                        // value rather than the normalised one.
                                        wrs.append(targetSchemaName).append(".")
                                                .append(targetTableName)
                                                .append(".").append(realTargetColumnName);
                                    }

                                }
                                else if (soundsLikeCheckBox.isSelected() && !sourceColumnName.equals(targetColumnName)
                                        && BossCatSoundex.soundex(sourceColumnName).equals(
                                                BossCatSoundex.soundex(targetColumnName)))
                                {
                                    // Sounds Like Column Name
                                    if ((ignoreDifferencesInColumnTypesCheckBox.isSelected() || sourceColumnType
                                            .equals(targetColumnType))
                                            && (ignoreDifferencesInColumnLengthsCheckBox.isSelected() || sourceColumnLength
                                                    .equals(targetColumnLength))
                                                    && (ignoreDifferencesInColumnNullabillityCheckBox.isSelected() || sourceColumnNulls
                                                            .equals(targetColumnNulls))
                                                            && (ignoreDifferencesInColumnDefaultValuesCheckBox.isSelected() || sourceColumnDefaultValue
                                                                    .equals(targetColumnDefaultValue)))
                                    {
                                        // Reached from the soundex test. It needs Sounds Like
                                        // ticked, normalised names that differ, and equal
                                        // BossCatSoundex.soundex codes for those names. The
                                        // attribute gate and the output layout are the same as in
                                        // the exact test.
                                        if (wrs.toString().equals(""))
                                        {
                                            wrs.append(tableNote).append(sourceSchemaName).append(".")
                                            .append(sourceTableName).append(".").append(realSourceColumnName).append(", ");
                                        }
                                        else
                                        {
                                            wrs.append(", ");
                                        }

                                        // Appends the target in the same schema.table.column form
                                        // as the exact test, so all four tests produce one uniform
                                        // line per source row.
                                        wrs.append(targetSchemaName).append(".")
                                                .append(targetTableName)
                                                .append(".").append(realTargetColumnName);
                                    }

                                }
                                else if (sameConsonantsCheckBox.isSelected() && !sourceColumnName.equals(targetColumnName)
                                        && (
                                                BossCatStrings.toConsonants(sourceColumnName).equals(
                                                        BossCatStrings.toConsonants(targetColumnName)) ||

                                                        ignoreCaseCheckBox.isSelected()
                                                        && BossCatStrings.toConsonants(sourceColumnName.toUpperCase()).equals(
                                                                BossCatStrings
                                                                        .toConsonants(targetColumnName.toUpperCase()))
                                        )
                                        )
                                {
                                    // Same Consonants
                                    if ((ignoreDifferencesInColumnTypesCheckBox.isSelected() || sourceColumnType
                                            .equals(targetColumnType))
                                            && (ignoreDifferencesInColumnLengthsCheckBox.isSelected() || sourceColumnLength
                                                    .equals(targetColumnLength))
                                                    && (ignoreDifferencesInColumnNullabillityCheckBox.isSelected() || sourceColumnNulls
                                                            .equals(targetColumnNulls))
                                                            && (ignoreDifferencesInColumnDefaultValuesCheckBox.isSelected() || sourceColumnDefaultValue
                                                                    .equals(targetColumnDefaultValue)))
                                    {
                                        // Reached from the consonant test. It needs Same
                                        // Consonants ticked, normalised names that differ, and
                                        // equal BossCatStrings.toConsonants results, compared
                                        // either as the names stand or, with Ignore Case ticked,
                                        // after upper-casing.
                                        if (wrs.toString().equals(""))
                                        {
                                            wrs.append(tableNote).append(sourceSchemaName).append(".")
                                            .append(sourceTableName).append(".").append(realSourceColumnName).append(", ");
                                        }
                                        else
                                        {
                                            wrs.append(", ");
                                        }

                                        wrs.append(targetSchemaName).append(".")
                                                .append(targetTableName)
                                                .append(".")
                                                .append(realTargetColumnName);
                                    }

                                }
                                else if ((Integer) editDistanceSpinner.getValue() > 0 &&
                                        !sourceColumnName.equals(targetColumnName)
                                        && (
                                                BossCatDamerau.getDamerauDistance(sourceColumnName, targetColumnName) <=
                                                (Integer) editDistanceSpinner.getValue()

                                                || ignoreCaseCheckBox.isSelected()
                                                && BossCatDamerau
                                                        .getDamerauDistance(sourceColumnName.toUpperCase(),
                                                                targetColumnName.toUpperCase()) <=
                                                        ((Integer) editDistanceSpinner.getValue())
                                        )
                                        )
                                {
                                    // Edit Distance <=
                                    if ((ignoreDifferencesInColumnTypesCheckBox.isSelected() || sourceColumnType
                                            .equals(targetColumnType))
                                            && (ignoreDifferencesInColumnLengthsCheckBox.isSelected() || sourceColumnLength
                                                    .equals(targetColumnLength))
                                                    && (ignoreDifferencesInColumnNullabillityCheckBox.isSelected() || sourceColumnNulls
                                                            .equals(targetColumnNulls))
                                                            && (ignoreDifferencesInColumnDefaultValuesCheckBox.isSelected() || sourceColumnDefaultValue
                                                                    .equals(targetColumnDefaultValue)))
                                    {
                                        // Reached from the edit-distance test. It needs the
                                        // spinner above 0, normalised names that differ, and a
                                        // BossCatDamerau.getDamerauDistance result no greater than
                                        // the spinner. With the spinner at 2, a distance of 1 or 2
                                        // qualifies and 3 does not.
                                        if (wrs.toString().equals(""))
                                        {
                                            wrs.append(tableNote).append(sourceSchemaName).append(".")
                                            .append(sourceTableName).append(".").append(realSourceColumnName).append(", ");
                                        }
                                        else
                                        {
                                            wrs.append(", ");
                                        }

                                        wrs.append(targetSchemaName).append(".")
                                                .append(targetTableName)
                                                .append(".").append(realTargetColumnName);
                                    }

                                }
                            }

                        }

                        // Only a row with at least one name match adds output. The group is
                        // appended after a newline and the whole text is trimmed. The first group
                        // therefore has no leading blank lines, while later groups keep the
                        // header's leading newlines as a gap of two blank lines.
                        if (!wrs.toString().trim().equals(""))
                        {
                            textArea.setText(textArea.getText() + "\n" + wrs.toString());
                            textArea.setText(textArea.getText().trim());
                        }

                        // Suggestions by data content analysis
                        wrs = new StringBuilder("");

                        // Runs only when the data-content box is ticked and the source row has a
                        // data class. It is a second, independent scan of the later rows with its
                        // own output group. Because it reuses tableNote, a row matched by both
                        // passes shows its header twice.
                        if (useDataContentAnalysisCheckBox.isSelected() && !sourceColumnDataClass.equals(""))
                        {
                            // Uses the same pairing order as the name pass, but names are not
                            // normalised here. Only the skip rules and the data profile decide.
                            for (int j = i + 1; j < columnsViewSchemaInconsistenciesJTable.getRowCount(); j++)
                            {
                                // Schema and table are lower-cased as in the name pass so the skip
                                // tests below ignore case.
                                final String targetSchemaName = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 0)
                                        .toString()
                                        .toLowerCase().trim();
                                final String targetTableName = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 1)
                                        .toString()
                                        .toLowerCase().trim();
                                String targetColumnName = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 2)
                                        .toString().trim();
                                final String realTargetColumnName = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 2)
                                        .toString()
                                        .trim();
                                final String targetColumnType = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 3)
                                        .toString()
                                        .toUpperCase().trim();
                                final String targetColumnNulls = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 6)
                                        .toString()
                                        .trim();
                                final String targetColumnDefaultValue = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 7).toString()
                                        .trim();
                                // Cells 12 to 14 of the target supply its data class, minimum and
                                // maximum for the profile comparison.
                                final String targetColumnDataClass = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 12).toString()
                                        .trim();
                                final String targetColumnDataMinValue = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 13)
                                        .toString().trim();
                                final String targetColumnDataMaxValue = columnsViewSchemaInconsistenciesJTable.getValueAt(j, 14)
                                        .toString().trim();

                                // The same-table and cross-schema skips mirror the name pass, on
                                // values that are already trimmed and lower-cased. A pair whose
                                // raw names are equal ignoring case is skipped whatever the Ignore
                                // Case box says.
                                if (sourceSchemaName.trim().toLowerCase().equals(targetSchemaName.trim().toLowerCase())
                                        && sourceTableName.trim().toLowerCase().equals(targetTableName.trim().toLowerCase()))
                                {
                                    // Same Schema / Table
                                }
                                else if (!allowCrossSchemaComparisonsCheckBox.isSelected()
                                        && !sourceSchemaName.trim().toLowerCase().equals(
                                                targetSchemaName.trim().toLowerCase()))
                                {
                                    // Skip
                                }
                                else if (realSourceColumnName.trim().toLowerCase().equals(targetColumnName.trim().toLowerCase()))
                                {
                                    // Same Column Name.
                                }
                                else
                                {
                                    // The exclusion check looks only at the source row's data
                                    // class, compared case-insensitively against
                                    // excludedDataClasses, so it gives the same answer for every
                                    // target of this row.
                                    boolean isExcludedDataClass = false;

                                    for (int k = 0; k < excludedDataClasses.length; k++)
                                    {
                                        if (sourceColumnDataClass.toLowerCase().equals(
                                                excludedDataClasses[k].toLowerCase()))
                                        {
                                            isExcludedDataClass = true;
                                            // Stops scanning the exclusion list at the first
                                            // match.
                                            break;
                                        }
                                    }

                                    // A pair qualifies when the source class is not excluded and
                                    // data class, minimum and maximum are all equal as exact
                                    // strings, for example two columns with the same class,
                                    // minimum "1" and maximum "100". Column type, length,
                                    // nullability and default play no part in this pass.
                                    if (!isExcludedDataClass
                                            && sourceColumnDataClass.equals(targetColumnDataClass) &&
                                            sourceColumnDataMinValue.equals(targetColumnDataMinValue)
                                            && sourceColumnDataMaxValue.equals(targetColumnDataMaxValue))
                                    {
                                        // The first hit writes the header, source and target in
                                        // one chain. Later hits add ", " and the target, which
                                        // gives the same line layout as the name pass.
                                        if (wrs.toString().equals(""))
                                        {
                                            wrs.append(tableNote).append(sourceSchemaName).append(".")
                                            .append(sourceTableName).append(".")
                                                    .append(realSourceColumnName)
                                                    .append(", ")
                                                    .append(targetSchemaName).append(".")
                                                    .append(targetTableName)
                                                    .append(".")
                                                    .append(realTargetColumnName);
                                        }
                                        else
                                        {
                                            wrs.append(", ").append(targetSchemaName).append(".")
                                                    .append(targetTableName).append(".")
                                                    .append(realTargetColumnName);
                                        }
                                    }
                                    else
                                    {
                                        // Skip
                                    }
                                }
                            }

                            // The data group is appended and trimmed in the same way as the name
                            // group.
                            if (!wrs.toString().trim().equals(""))
                            {
                                textArea.setText(textArea.getText() + "\n" + wrs.toString());
                                textArea.setText(textArea.getText().trim());
                            }
                        }

                        // Cleared once the row is done; the next outer iteration builds a fresh
                        // header from its own source row.
                        tableNote = "";

                    } // for

                    // Reached only when the row loop finishes without throwing.
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }

                /**
                 * Passes exceptions raised by the process on to the dialog.
                 * 
                 * @see renmera.FindDuplicatesProcessObject#handleProcessException
                 *      (java.lang.Exception)
                 */
                @Override
                public void handleProcessException(final Exception exception)
                {
                    // Routes any exception from the process to the dialog, which records the
                    // failure and reports it.
                    processException(exception);
                }
            };

            // Run the search with a progress dialog
            final ProcessInProgressDialog processInProgressDialog =
                    ProcessInProgressDialog.createInstance(parentFrame, runnable, true, true);
            // go() runs the process object through a progress dialog created for the parent frame.
            // The empty-result check that follows reads isSearchFailed and the text area after
            // this call.
            processInProgressDialog.go();

            // Only a run that did not fail and left the area blank gets the timed notice. A failed
            // run has already shown an error dialog from processException.
            if (!isSearchFailed && textArea.getText().trim().equals(""))
            {
                MessageLogger.showTimedMessage(parentFrame,
                        "No column name equivalent suggestions were generated.", "No Column Name Equivalents", 2);
            }
        }

    }

    /**
     * This method handles exceptions caught in the thread.
     * 
     * @param exception
     *            The exception.
     */
    private void processException(final Exception exception)
    {
        // Prints the stack trace and reports the failure to the user.
        exception.printStackTrace();
        // Marks the run as failed, so StartActionListener skips its "no suggestions" notice.
        isSearchFailed = true;
        // An exception thrown inside runProcess skips its closing cursor reset, so the default
        // cursor is restored here.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // String.valueOf shows the exception's toString, which is normally its class name and
        // message, in the error dialog.
        MessageLogger.showMessage(this, "The search for suggestions failed.\n\n" + String.valueOf(exception),
                "Error Searching For Suggestions", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Closes the dialog.
     * 
     */
    private final class CloseActionListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent actionEvent)
        {
            disposeRoutine();
        }
    }

    /**
     * This inner class extends MouseAdapter class implements MouseListener
     * interface.
     * 
     */
    private final class ColumnNameEquivalentsTextAreaMouseListener extends MouseAdapter
    {
        /**
         * This method is invoked when a mouse button has been released on a
         * component.
         * 
         * @param mouseEvent
         *            The event that characterizes the user's interaction with
         *            the mouse.
         */
        @Override
        public void mouseReleased(final MouseEvent mouseEvent)
        {
            // Checks both the platform popup trigger and the right button, so the menu opens on a
            // right-button release even where isPopupTrigger is false for that event.
            if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent))
            {

                // No menu is built for an empty or whitespace-only area, so none of the tidy or
                // return actions can run on empty text from here.
                if (textArea.getText().trim().equals(""))
                {
                    return;
                }

                // Class loader used to load the menu icons
                final ClassLoader classLoader = getClass().getClassLoader();

                // The menu and its items are rebuilt on every qualifying click, so the current
                // selection and external editor setting are re-read each time.
                final JPopupMenu popupMenu = new JPopupMenu();

                // Remove Blank Entries
                final FindDuplicatesJMenuItem removeBlankEntriesMenuItem =
                        new FindDuplicatesJMenuItem("Remove Blank Entries");
                removeBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
                // Icons are loaded by resource path through the class loader of this listener
                // class.
                removeBlankEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
                        "com/cydario/ui/icons/RemoveBlankEntries16.gif"));
                removeBlankEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
                popupMenu.add(removeBlankEntriesMenuItem);

                // Menu Separator
                popupMenu.add(new FindDuplicatesMenuSeparator());

                // Remove Comments
                final FindDuplicatesJMenuItem removeCommentsMenuItem = new FindDuplicatesJMenuItem("Remove Comments");
                // Remove Comments strips only lines starting with '#', while Sort also recognises
                // '//' and '--' as comments.
                removeCommentsMenuItem.addActionListener(new RemoveCommentsActionListener());
                removeCommentsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader,
                        "com/cydario/ui/icons/RemoveSQLComments16.gif"));
                removeCommentsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
                popupMenu.add(removeCommentsMenuItem);

                // Menu Separator
                popupMenu.add(new FindDuplicatesMenuSeparator());

                // Sort Entries
                final FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
                // Sorting regroups the text line by line; see sortAction for the resulting layout.
                sortEntriesMenuItem.addActionListener(new SortActionListener());
                sortEntriesMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Sort16.gif"));
                sortEntriesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
                popupMenu.add(sortEntriesMenuItem);

                // External-editor items appear only when the parent frame has an editor name
                // defined. Within that case, the whole-text item is always added, and the
                // selected-text item also needs a non-empty selection.
                if (!(parentFrame.definedExternalEditorName.equals("")))
                {
                    // Only show if some text is selected.
                    if ((textArea.getSelectedText() == null) || textArea.getSelectedText().equals(""))
                    {
                        // Ignore!
                    }
                    else
                    {
                        // Menu Separator
                        popupMenu.add(new FindDuplicatesMenuSeparator());

                        // External Editor - Selected Text (If Some)
                        final FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem =
                                new FindDuplicatesExternallyEditSelectedTextJMenuItem();
                        // Both editor listeners receive the parent frame and this text area, so
                        // edits are made on the dialog's own output.
                        externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(
                                parentFrame, textArea));
                        popupMenu.add(externallyEditSelectedTextMenuItem);
                    }

                    // Menu Separator
                    popupMenu.add(new FindDuplicatesMenuSeparator());

                    // External Editor - Text
                    final FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem =
                            new FindDuplicatesExternallyEditTextJMenuItem();
                    externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame,
                            textArea));
                    popupMenu.add(externallyEditTextMenuItem);
                }

                // Return Selected Text To Caller
                // Only show if some text is selected.
                if ((textArea.getSelectedText() == null) || textArea.getSelectedText().equals(""))
                {
                    // Ignore!
                }
                else
                {
                    // Menu Separator
                    popupMenu.add(new FindDuplicatesMenuSeparator());

                    // Returning the selection is offered only when some text is highlighted, which
                    // keeps ReturnSelectedTextToCallerActionListener from storing a null
                    // selection.
                    final FindDuplicatesJMenuItem returnSelectedTextToCallerMenuItem =
                            new FindDuplicatesJMenuItem("Return Selection To Database Schema Center Screen");
                    returnSelectedTextToCallerMenuItem.addActionListener(new ReturnSelectedTextToCallerActionListener());
                    returnSelectedTextToCallerMenuItem.setIcon(
                            GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReturnSelectedTextToCaller16.gif"));
                    popupMenu.add(returnSelectedTextToCallerMenuItem);
                }

                // Menu Separator
                popupMenu.add(new FindDuplicatesMenuSeparator());

                // Return Text To Caller
                final FindDuplicatesJMenuItem returnTextToCallerMenuItem =
                        new FindDuplicatesJMenuItem("Return Entries To Database Schema Center Screen");
                // Returning all entries is always offered once the area is non-blank; it copies
                // whatever the user has edited, not the raw search output.
                returnTextToCallerMenuItem.addActionListener(new ReturnTextToCallerActionListener());
                returnTextToCallerMenuItem.setIcon(
                        GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/ReturnTextToCaller16.gif"));
                popupMenu.add(returnTextToCallerMenuItem);

                // Menu Separator
                popupMenu.add(new FindDuplicatesMenuSeparator());

                // Close
                final FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
                // Close from the menu ends in disposeRoutine, the same path as the Close button
                // and the window close box.
                closeMenuItem.addActionListener(new CloseActionListener());
                closeMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Close16.gif"));
                closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
                popupMenu.add(closeMenuItem);

                if (popupMenu.getComponentCount() < 1)
                {
                    // There isn't anything to show.
                    // So ignore!
                    return;
                }

                // The event source is cast to JComponent for JPopupMenu.show. This listener is
                // attached only to the text area, which satisfies the cast.
                final JComponent sourceComponent = (JComponent) mouseEvent.getSource();

                // The menu is shown at the click point, in the text area's own coordinates.
                popupMenu.show(sourceComponent, mouseEvent.getX(), mouseEvent.getY());
            }
        }

    }

    /**
     * Removes the blank entries from the text area.
     * 
     */
    private final class RemoveBlankEntriesActionListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent actionEvent)
        {
            removeBlankEntriesAction();
        }
    }

    /**
     * Removes the comments from the text area.
     * 
     */
    private final class RemoveCommentsActionListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent actionEvent)
        {
            removeCommentsAction();
        }
    }

    /**
     * Sorts the entries in the text area.
     * 
     */
    private final class SortActionListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent actionEvent)
        {
            sortAction();
        }

    }

    /**
     * The editable output area. The search appends suggestion groups to it, the popup actions
     * rewrite it in place, and the return actions copy from it into returnedText.
     */
    private final FindDuplicatesTextArea textArea;
    /**
     * Owner frame. Besides parenting the dialog, it receives progress updates during the search
     * and supplies the external editor name and the module name that decide which menu items and
     * controls appear.
     */
    private final FindDuplicatesJFrame parentFrame;
    /**
     * Source of every compared row. The search reads cells 0 to 7 and 12 to 14 of each row by
     * position through getValueAt and toString, so this column order is a precondition of the
     * search.
     */
    private final FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJTable;
    /**
     * Ticked by default. When on, names are upper-cased before matching, and names equal ignoring
     * case are treated as the same name and skipped.
     */
    private final FindDuplicatesCheckBox ignoreCaseCheckBox;
    private final FindDuplicatesCheckBox ignoreNumbersCheckBox;
    private final FindDuplicatesCheckBox ignoreUnderscoresCheckBox;
    private final FindDuplicatesCheckBox soundsLikeCheckBox;
    private final FindDuplicatesCheckBox sameConsonantsCheckBox;
    /**
     * Edit-distance threshold from a SpinnerNumberModel running from 0 to 10 in steps of 1. The
     * value 0 turns the edit-distance test off and is also required for the exact test to run.
     */
    private final FindDuplicatesJSpinner editDistanceSpinner;
    private final FindDuplicatesTextField ignoreCharactersTextField;
    /**
     * When non-blank, names lose everything up to and including the first occurrence of this text;
     * the source name loses it once per row.
     */
    private final FindDuplicatesTextField ignorePrefixEndingTextField;
    /**
     * When non-blank, names lose everything from the first occurrence of this text onward; the cut
     * is applied after the prefix cut.
     */
    private final FindDuplicatesTextField ignoreSuffixStartingTextField;
    /**
     * This box and the three below each let a pair through the attribute gate when that attribute
     * differs; all start unticked.
     */
    private final FindDuplicatesCheckBox ignoreDifferencesInColumnTypesCheckBox;
    private final FindDuplicatesCheckBox ignoreDifferencesInColumnLengthsCheckBox;
    private final FindDuplicatesCheckBox ignoreDifferencesInColumnNullabillityCheckBox;
    private final FindDuplicatesCheckBox ignoreDifferencesInColumnDefaultValuesCheckBox;
    /**
     * When unticked, only rows in the same schema as the source row are paired, in both the name
     * pass and the data-content pass.
     */
    private final FindDuplicatesCheckBox allowCrossSchemaComparisonsCheckBox;
    /**
     * Always constructed, even when it is not placed on the panel, so the search can call
     * isSelected on it; it starts unticked.
     */
    private FindDuplicatesCheckBox useDataContentAnalysisCheckBox;
    /**
     * Set by processException and reset by each Start press. It is read after the process runs so
     * that a failed search does not also report that no suggestions were found.
     */
    private boolean isSearchFailed;

    // Text returned to caller...
    public static String returnedText = "";

    /**
     * This constructor is called when the dialog is being initialised for the
     * first time.
     * 
     * @param theParentFrame
     *            The parent JFrame that invoked the modal dialog.
     * @param columnsViewSchemaInconsistenciesJTable
     *            A reference to the FindDuplicatesPlainJListJTable that holds
     *            column information relevant to suggestions.
     * @param isAnyAnalysIsAvailable
     *            True if an analysis is available, false otherwise.
     */
    public ViewColumnNameEquivalentsSuggestionsDialog(
            final FindDuplicatesJFrame theParentFrame,
            final FindDuplicatesPlainJListJTable columnsViewSchemaInconsistenciesJTable,
            final boolean isAnyAnalysIsAvailable)
    {
        super(theParentFrame, "Column Name Equivalents - Suggestions Generator", true);

        this.parentFrame = theParentFrame;
        this.columnsViewSchemaInconsistenciesJTable = columnsViewSchemaInconsistenciesJTable;
        // Clears the shared static result whenever a new dialog is built, so text returned by an
        // earlier dialog is not taken for this one's.
        returnedText = "";

        setLayout(new BorderLayout());
        final JPanel northPanel = new JPanel(new GridBagLayout());

        // The criteria panel gets a titled border in the preferred label font size, bold.
        northPanel.setBorder(BorderFactory.createTitledBorder(
                new TitledBorder(""), "Current Criteria",
                TitledBorder.LEFT,
                TitledBorder.TOP,
                new Font(northPanel.getFont().getFontName(), Font.BOLD,
                        SystemPreferences.getLabelFontSize()),
                SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));

        // One constraints object is changed and reused for every add. GridBagLayout stores a copy
        // at each add, so later changes to gridx and gridy do not move components already placed.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // Left column layout: labels at gridx 0, their controls at gridx 1, and one row per gridy
        // step, starting at row 0.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        final FindDuplicatesBoldJLabel byNameLabel =
                new FindDuplicatesBoldJLabel("Suggestions By Name");
        northPanel.add(byNameLabel, gridBagConstraints);

        gridBagConstraints.gridy++;

        final FindDuplicatesJLabel ignoreCaseLabel =
                new FindDuplicatesJLabel("Ignore Case");
        northPanel.add(ignoreCaseLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        // Ignore Case starts ticked; every other criterion box in the dialog starts unticked.
        ignoreCaseCheckBox = new FindDuplicatesCheckBox("", true);
        northPanel.add(ignoreCaseCheckBox, gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignoreNumbersLabel =
                new FindDuplicatesJLabel("Ignore Numbers");
        northPanel.add(ignoreNumbersLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignoreNumbersCheckBox = new FindDuplicatesCheckBox("", false);
        northPanel.add(ignoreNumbersCheckBox, gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignoreUnderscoresLabel =
                new FindDuplicatesJLabel("Ignore Underscores");
        northPanel.add(ignoreUnderscoresLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignoreUnderscoresCheckBox = new FindDuplicatesCheckBox("", false);
        northPanel.add(ignoreUnderscoresCheckBox, gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel soundsLikeLabel =
                new FindDuplicatesJLabel("Sounds Like");
        northPanel.add(soundsLikeLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        soundsLikeCheckBox = new FindDuplicatesCheckBox("", false);
        northPanel.add(soundsLikeCheckBox, gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel sameConsonantsLabel =
                new FindDuplicatesJLabel("Same Consonants");
        northPanel.add(sameConsonantsLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        sameConsonantsCheckBox = new FindDuplicatesCheckBox("", false);
        northPanel.add(sameConsonantsCheckBox, gridBagConstraints);

        // Blank
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        northPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel editDistanceLabel =
                new FindDuplicatesJLabel("Edit Distance <=");
        northPanel.add(editDistanceLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        // The integer arguments give the spinner Integer values, which is why the search can cast
        // getValue() to Integer.
        editDistanceSpinner =
                new FindDuplicatesJSpinner(new SpinnerNumberModel(0, 0, 10, 1));
        northPanel.add(editDistanceSpinner, gridBagConstraints);

        // Blank
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        northPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignoreCharactersLabel =
                new FindDuplicatesJLabel("Ignore Characters");
        northPanel.add(ignoreCharactersLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignoreCharactersTextField = new FindDuplicatesTextField("", 15);
        northPanel.add(ignoreCharactersTextField, gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignorePrefixEndingLabel =
                new FindDuplicatesJLabel("Ignore Prefix Ending");
        northPanel.add(ignorePrefixEndingLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignorePrefixEndingTextField = new FindDuplicatesTextField("", 15);
        northPanel.add(ignorePrefixEndingTextField, gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignoreSuffixStartingLabel =
                new FindDuplicatesJLabel("Ignore Suffix Starting");
        northPanel.add(ignoreSuffixStartingLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignoreSuffixStartingTextField = new FindDuplicatesTextField("", 15);
        northPanel.add(ignoreSuffixStartingTextField, gridBagConstraints);

        // Blank
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        northPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        // -----------------------
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignoreDifferencesInColumnTypesLabel =
                new FindDuplicatesJLabel("Ignore Column Type Differences");
        northPanel.add(ignoreDifferencesInColumnTypesLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignoreDifferencesInColumnTypesCheckBox = new FindDuplicatesCheckBox("", false);
        northPanel.add(ignoreDifferencesInColumnTypesCheckBox, gridBagConstraints);

        // -----------------------

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignoreDifferencesInColumnLengthsLabel =
                new FindDuplicatesJLabel("Ignore Column Length Differences");
        northPanel.add(ignoreDifferencesInColumnLengthsLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignoreDifferencesInColumnLengthsCheckBox = new FindDuplicatesCheckBox("", false);
        northPanel.add(ignoreDifferencesInColumnLengthsCheckBox, gridBagConstraints);

        // -----------------------

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignoreDifferencesInColumnNullabillityLabel =
                new FindDuplicatesJLabel("Ignore Column Nullability Differences");
        northPanel.add(ignoreDifferencesInColumnNullabillityLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignoreDifferencesInColumnNullabillityCheckBox = new FindDuplicatesCheckBox("", false);
        northPanel.add(ignoreDifferencesInColumnNullabillityCheckBox, gridBagConstraints);

        // -----------------------

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;

        final FindDuplicatesJLabel ignoreDifferencesInColumnDefaultValuesLabel =
                new FindDuplicatesJLabel("Ignore Column Default Value Differences");
        northPanel.add(ignoreDifferencesInColumnDefaultValuesLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        ignoreDifferencesInColumnDefaultValuesCheckBox =
                new FindDuplicatesCheckBox("", false);
        northPanel.add(ignoreDifferencesInColumnDefaultValuesCheckBox, gridBagConstraints);

        // Right side suggestions.
        gridBagConstraints.gridy = 0;
        // The right-hand column restarts at row 0. gridx 3 holds a spacer label that separates it
        // from the controls at gridx 1.
        gridBagConstraints.gridx = 3;

        northPanel.add(new FindDuplicatesJLabel("          "), gridBagConstraints);

        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridx = 4;

        final FindDuplicatesBoldJLabel byDataContentAnalysisLabel =
                new FindDuplicatesBoldJLabel("Suggestions By Data Content (Analysis By FindDataBugs)");
        // Only display if data analysis module
        if (theParentFrame.systemCalledByModuleName.equals("FindDataBugs"))
        {
            // The data-content heading, label and checkbox are placed only when the owning frame's
            // module name is "FindDataBugs". Otherwise the checkbox exists but is never shown, so
            // it stays unticked and the data-content pass does not run.
            northPanel.add(byDataContentAnalysisLabel, gridBagConstraints);
        }

        // Blank
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridx = 4;

        northPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 4;

        final FindDuplicatesJLabel useDataContentAnalysisLabel =
                new FindDuplicatesJLabel("Use Data Content (Analysis FindDataBugs)");
        // Only display if data analysis module
        if (theParentFrame.systemCalledByModuleName.equals("FindDataBugs"))
        {
            northPanel.add(useDataContentAnalysisLabel, gridBagConstraints);
        }

        // Blank
        gridBagConstraints.gridx = 4;

        northPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridx = 5;

        // Just after creation, the box is enabled only when the constructor's analysis flag is
        // true, so a visible but disabled box cannot be ticked.
        useDataContentAnalysisCheckBox = new FindDuplicatesCheckBox("", false);
        // Only display if data analysis module
        if (theParentFrame.systemCalledByModuleName.equals("FindDataBugs"))
        {
            northPanel.add(useDataContentAnalysisCheckBox, gridBagConstraints);
        }

        // Only enable if an analysis is available.
        useDataContentAnalysisCheckBox.setEnabled(isAnyAnalysIsAvailable);

        // Blank
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 4;

        northPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 4;

        final FindDuplicatesBoldJLabel crossSchemaComparisonsLabel =
                new FindDuplicatesBoldJLabel("Cross Schema Comparisons");
        northPanel.add(crossSchemaComparisonsLabel, gridBagConstraints);

        // The cross-schema controls sit below the data-content controls in the right-hand column
        // and are added whatever the module name.
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 4;

        final FindDuplicatesJLabel allowCrossSchemaComparisonsLabel =
                new FindDuplicatesJLabel("Allow Cross Schema Comparisons");
        northPanel.add(allowCrossSchemaComparisonsLabel, gridBagConstraints);

        // gridx moves from 4 to 5, which puts the cross-schema checkbox beside its label.
        gridBagConstraints.gridx++;

        allowCrossSchemaComparisonsCheckBox = new FindDuplicatesCheckBox("", false);
        northPanel.add(allowCrossSchemaComparisonsCheckBox, gridBagConstraints);

        // TEXT AREA.
        // --------
        textArea = new FindDuplicatesTextArea("", 15, 15);
        textArea.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        textArea.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        // With no line wrap, each suggestion group stays on one visual line, however many targets
        // it lists.
        textArea.setLineWrap(false);
        // The area is editable, so the user can prune or add entries before returning them to the
        // caller.
        textArea.setEditable(true);
        textArea.setToolTipText(null);

        // Mouse Listener For Popup Menu
        textArea.addMouseListener(new ColumnNameEquivalentsTextAreaMouseListener());
        // The tooltip points to the popup menu, which is built by
        // ColumnNameEquivalentsTextAreaMouseListener.
        textArea.setToolTipText("Right click for options.");

        // A fixed-width font, sized from system preferences, keeps the dotted schema.table.column
        // names aligned.
        textArea.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));

        final FindDuplicatesJScrollPane centerScrollPane = new FindDuplicatesJScrollPane(textArea);

        centerScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
                "Column Name Equivalents Suggestions For Current Criteria", TitledBorder.LEFT,
                TitledBorder.TOP,
                new Font(centerScrollPane.getFont().getFontName(), Font.BOLD,
                        SystemPreferences.getLabelFontSize()),
                SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
        // ---------------------------------------------------------------------------------

        // *********************************************************************************
        // SOUTH PANEL
        // *********************************************************************************
        final JPanel southPanel = new JPanel();
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        // **********************
        final FindDuplicatesUIStartButton startButton = new FindDuplicatesUIStartButton();
        startButton.setMnemonic('S');
        // Start launches the search through StartActionListener.
        startButton.addActionListener(new StartActionListener());
        southPanel.add(startButton);

        // **********************

        final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic('C');
        // Close and the window close box both end in disposeRoutine, without setting returnedText.
        closeButton.addActionListener(new CloseActionListener());
        southPanel.add(closeButton);
        // **********************

        // -----------------------------------------------------------------
        // Place the criteria panel, the text area and the buttons on the GUI.
        // -----------------------------------------------------------------
        add("North", northPanel);
        // The results area takes the center region, so it grows with the dialog while the criteria
        // and buttons keep their preferred size.
        add("Center", centerScrollPane);
        add("South", southPanel);
        addWindowListener(new WindowClosingWindowAdapter());
        // -----------------------------------------------------------------

        setSize(theParentFrame.getWidth() - 80, theParentFrame
                .getHeight() - 60);

        // Just before this, the size is set to the parent's width less 80 and height less 60
        // pixels; the dialog is then centred on the parent.
        setLocationRelativeTo(theParentFrame);
        // Made visible as the final step, after all components and listeners are in place.
        setVisible(true);
    }

    /**
     * Routine used to dispose of the dialog box.
     */
    void disposeRoutine()
    {
        // Dispose Of Dialog And Free Resources...
        dispose();
    }

    // ********************************************************
    // NOTE: The following methods do not dispose of the window,
    // they act on the text area.
    // ********************************************************

    /**
     * Removes blank entries from the text area on the screen.
     */
    void removeBlankEntriesAction()
    {
        // Delegates blank-entry removal on this text area to the shared helper.
        RemoveBlankEntriesFromTextArea.removeBlankEntriesAction(textArea);
    }

    /**
     * Removes comments from the text area on the screen.
     */
    void removeCommentsAction()
    {
        // Get the current caret position, to restore after the change has been
        // made.
        // If its invalid, set to zero.
        int caretPosition = textArea.getCaretPosition();

        // getAllFields receives the newline and carriage-return characters as its delimiter
        // argument, and each resulting entry is treated as a line below.
        final String[] linesArray = BossCatStrings.getAllFields(textArea.getText(), "\n\r");
        StringBuffer stringBuffer = new StringBuffer("");

        // Entries whose trimmed form starts with '#' are dropped, which removes the headers
        // written by the search.
        for (int i = 0; i < linesArray.length; i++)
        {

            // Not a comment
            if (!linesArray[i].trim().startsWith("#"))
            {
                // Kept lines are trimmed, so leading and trailing spaces on them are lost.
                stringBuffer.append(linesArray[i].trim());

                // A newline follows each kept entry except the array's last. If the last entry is
                // a comment, a trailing newline is left behind: with entries "a" and "# x" the
                // buffer is "a\n", which the loop below trims to "a".
                if (i < (linesArray.length - 1))
                {
                    stringBuffer.append("\n");
                }
            }
            else
            {
                // Don't add as it's a comment.
                continue;
            }
        }

        while (stringBuffer.toString().endsWith("\n"))
        {
            // Each pass drops one trailing newline, so a run of several is removed completely.
            stringBuffer = new StringBuffer(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
        }

        textArea.setText(stringBuffer.toString());

        // The caret is kept only if it is still strictly inside the rewritten text; otherwise it
        // goes to 0, since setCaretPosition rejects positions beyond the document length.
        if (caretPosition >= 0 && caretPosition < textArea.getText().length())
        {
            textArea.setCaretPosition(caretPosition);
        }
        else
        {
            textArea.setCaretPosition(0);
        }

    }

    /**
     * Sorts the text area on the screen.
     */
    private void sortAction()
    {
        // Get the current caret position, to restore after the change has been
        // made.
        // If its invalid, set to zero.
        final int caretPosition = textArea.getCaretPosition();

        // Uses the same two delimiter characters as removeCommentsAction, passed in the other
        // order.
        String[] allFields = BossCatStrings.getAllFields(textArea.getText(), "\r\n");
        final ArrayList<String> arrayListComments = new ArrayList<String>();
        final ArrayList<String> arrayListNonComments = new ArrayList<String>();

        // Trimmed entries are sorted into groups. Blank ones are dropped, and those starting with
        // '#', '//' or '--' are comments kept in their original order. Everything else is data to
        // be sorted. The two else-if tests are exact opposites, so every non-blank entry lands in
        // exactly one list.
        for (int i = 0; i < allFields.length; i++)
        {
            if (allFields[i].trim().equals(""))
            {
                // Skip!
            }
            else if (!allFields[i].trim().startsWith("#")
                    && !allFields[i].trim().startsWith("//")
                    && !allFields[i].trim().startsWith("--"))
            {
                arrayListNonComments.add((allFields[i].trim()));
            }
            else if (allFields[i].trim().startsWith("#")
                    || allFields[i].trim().startsWith("//")
                    || allFields[i].trim().startsWith("--"))
            {
                arrayListComments.add((allFields[i].trim()));
            }
        }

        // The non-comment list is copied into a fresh array so Arrays.sort can order it.
        allFields = new String[arrayListNonComments.size()];

        for (int i = 0; i < arrayListNonComments.size(); i++)
        {
            allFields[i] = arrayListNonComments.get(i);
        }

        // Arrays.sort uses natural String order, which compares character codes, so "Zeta" sorts
        // before "alpha".
        Arrays.sort(allFields);

        final StringBuilder stringBuilder = new StringBuilder("");

        // Comments come first, each on its own line. Because they are gathered separately, a '#'
        // group header ends up apart from the suggestion line it introduced.
        for (int i = 0; i < arrayListComments.size(); i++)
        {
            stringBuilder.append(arrayListComments.get(i)).append("\n");
        }

        // Two newlines separate the comment block from the sorted entries. With entries "b", "# h"
        // and "a", the result is "# h", two blank lines, then "a" and "b", each line ending with a
        // newline.
        stringBuilder.append("\n\n");

        for (int i = 0; i < allFields.length; i++)
        {
            stringBuilder.append(allFields[i]).append("\n");
        }

        textArea.setText(stringBuilder.toString());

        // Unlike removeCommentsAction, this keeps a caret equal to the new length, which
        // setCaretPosition allows; that places it at the very end.
        if (caretPosition < 0 || caretPosition > textArea.getText().length())
        {
            textArea.setCaretPosition(0);
        }
        else
        {
            textArea.setCaretPosition(caretPosition);
        }
    }

    /**
     * Matched against the source row's data class, ignoring case; a source column whose class is
     * listed here gets no data-content suggestions at all.
     */
    private static final String[] excludedDataClasses =
            // Data classes excluded from data content suggestions
    {
            "RuleFileDefines_Booleans.txt",
    };
}
