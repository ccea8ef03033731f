/*
 * A modal dialog for overwriting one cell value of a column shown by the parent FindDuplicatesUI.
 * Above the editable text field it shows the column's type with its length and scale, any custom
 * data class, and its null rule. The constructor builds the layout and ends by showing the dialog,
 * so it returns only after the dialog is disposed; callers then read the static savedValue, which
 * starts as the existing value and changes only when Save completes. Save checks the edited text
 * against the column's type, length and nullability, and asks for confirmation before keeping an
 * invalid value. Cancel and the window close button both ask before discarding an edit. The
 * parent's delimiter character is blocked from being typed into the field.
 */
package priritec.dialogs;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

class ManuallyEditValueDialog extends FindDuplicatesJDialog
{

    //Instance variable(s) - START
    private final String originalValue;
    /**
     * Filled with the existing value by the constructor; 30 is the column width passed to the text
     * field.
     */
    private final FindDuplicatesTextField existingValueTextField = new FindDuplicatesTextField("", 30);
    /**
     * Index into each of the parent's per-column arrays (types, lengths, scales, data classes,
     * null flags, defaults).
     */
    private final int columnNumber;
    private FindDuplicatesUI parentFrame;

    /**
     * Static, so it is shared by every instance and reset by each constructor; read it only after
     * the constructor returns, when the modal dialog has closed.
     */
    public static String savedValue = "";
    //Instance variable(s) - END

    //Constructor(s) - START
    public ManuallyEditValueDialog(FindDuplicatesUI parentFrame, int columnNumber, String existingValue)
    {
        // Modal, so the setVisible(true) call at the end of the constructor blocks until dispose.
        super(parentFrame, "Manually Edit Value", true);
        originalValue = existingValue;
        // Reset here so that if the user cancels, savedValue still equals the value passed in.
        savedValue = existingValue;
        this.parentFrame = parentFrame;
        this.columnNumber = columnNumber;
        this.setLayout(new BorderLayout());
        JPanel centerPanel = new JPanel(new GridBagLayout());
        // Never added to the panel; it only supplies the label foreground colour so the border
        // title matches the other labels.
        FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
        centerPanel.setBorder(
            BorderFactory.createTitledBorder(
                new TitledBorder(""), "Manually Edit Value",
                TitledBorder.LEFT,
                TitledBorder.TOP,
                new Font(centerPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()),
                labelForBorderTitleFont.getForeground()));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        centerPanel.add(new FindDuplicatesBoldJLabel("Data Type And Length"), gridBagConstraints);
        gridBagConstraints.gridx = 1;
        // For example, a REAL_NUMBER column with length 10 and scale 2 shows "REAL_NUMBER(10.2)",
        // and a WHOLE_NUMBER column with length 8 shows "WHOLE_NUMBER(8)".
        String columnType = parentFrame.getColumnTypesStringArray()[columnNumber];
        String lengthAndPrecisionString = parentFrame.getColumnLengthIntArray()[columnNumber] + "";
        if (columnType.equals("SIGNED_REAL_NUMBER") ||
            columnType.equals("REAL_NUMBER"))
        {
            lengthAndPrecisionString += "." + parentFrame.getColumnScaleIntArray()[columnNumber];
        }
        centerPanel.add(new FindDuplicatesBoldJLabel(columnType + "(" + lengthAndPrecisionString + ")"), gridBagConstraints);
        // The Data Class row appears only when the class, trimmed and upper-cased, is none of the
        // listed built-in names. A blank class is not in the list, so it also reaches this branch
        // and is shown as STRING.
        if (!(parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("UNKNOWN")
            || parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("STRING")
            || parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("BOOLEAN")
            || parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("WHOLE_NUMBER")
            || parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("SIGNED_WHOLE_NUMBER")
            || parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("REAL_NUMBER")
            || parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("SIGNED_REAL_NUMBER")
            || parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("DATE")
            || parentFrame.getColumnDataClassStringArray()[columnNumber].toUpperCase().trim().equals("TIMESTAMP")))
        {
            gridBagConstraints.gridy++;
            gridBagConstraints.gridx = 0;
            centerPanel.add(new FindDuplicatesBoldJLabel("Data Class"), gridBagConstraints);
            gridBagConstraints.gridx = 1;
            String dataClassFile = parentFrame.getColumnDataClassStringArray()[columnNumber];
            // Cuts at the last dot, so "postcode.txt" becomes "postcode" and "a.b.c" becomes
            // "a.b".
            if (dataClassFile.indexOf(".") >= 0)
            {
                dataClassFile = dataClassFile.substring(0, dataClassFile.lastIndexOf("."));
            } else
            {
                if (dataClassFile.trim().equals(""))
                {
                    dataClassFile = "STRING";
                }
            }
            centerPanel.add(new FindDuplicatesBoldJLabel(dataClassFile), gridBagConstraints);
        }
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        // A blank label acts as a spacer row between the type rows and the Nulls row.
        centerPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        centerPanel.add(new FindDuplicatesBoldJLabel("Nulls"), gridBagConstraints);
        gridBagConstraints.gridx = 1;
        // When connected, shows the column's real null flag and default, e.g. IFNULL('N', '0').
        // Otherwise it shows a fixed rule that allows nulls with an empty default.
        if (parentFrame.isConnectedToDatabase)
        {
            centerPanel.add(new FindDuplicatesBoldJLabel("IFNULL('" +
                                                            (parentFrame.getIsNullsAllowedBooleanArray()[columnNumber] ? "Y" : "N") +
                                                            "', '" +
                                                            parentFrame.getDefaultValuesStringArray()[columnNumber] +
                                                            "')"), gridBagConstraints);
        } else
        {
            centerPanel.add(new FindDuplicatesBoldJLabel("IFNULL('Y', '')"), gridBagConstraints);
        }
        // gridy moves forward twice here, but GridBagLayout gives the skipped empty row no height,
        // so only the spacer label takes space.
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        centerPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        centerPanel.add(new FindDuplicatesBoldJLabel("Value"), gridBagConstraints);
        gridBagConstraints.gridx++;
        // existingValue must not be null, because its length() is read two lines below.
        existingValueTextField.setText(existingValue);
        existingValueTextField.setToolTipText("Amend the data and press click to save a pending change.");
        // Selects the whole value so that the first keystroke replaces it.
        existingValueTextField.setSelectionStart(0);
        existingValueTextField.setSelectionEnd(existingValue.length());
        // Filters out the delimiter character; see ExistingValueTextFieldKeyListener.
        existingValueTextField.addKeyListener(new ExistingValueTextFieldKeyListener());
        centerPanel.add(existingValueTextField, gridBagConstraints);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        centerPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy++;
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(
            BorderFactory.createTitledBorder(""));
        FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
        saveButton.setMnemonic('S');
        saveButton.addActionListener(new SaveActionListener());
        southPanel.add(saveButton);
        FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(new CancelActionListener());
        southPanel.add(cancelButton);
        // The string form of add passes "Center" and "South" as the BorderLayout constraints.
        this.add("Center", centerPanel);
        this.add("South", southPanel);
        // The frame's close button does not dispose directly; the window listener routes it
        // through the same discard prompt as Cancel.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowClosingWindowAdapter());
        this.pack();
        this.setLocationRelativeTo(parentFrame);
        // Because the dialog is modal, code after this line runs only after the dialog has been
        // disposed.
        this.setVisible(true);   //show the modal dialog; blocks until it is disposed

    }
    //Constructor(s) - END

    //Logic method(s) - START
    private void saveAction()
    {
        // Unchanged text skips every check and falls through to save the original value unchanged.
        if (!existingValueTextField.getText().equals(originalValue))
        {
            boolean isValidError = false;
            String invalidBecauseString = "";
            // Validation goes by the column type, not the data class shown above.
            String columnType = parentFrame.getColumnTypesStringArray()[columnNumber];
            if (columnType.equals("REAL_NUMBER"))
            {
                // Short-circuit evaluation means parseDouble runs only after parsesToDouble has
                // accepted the trimmed text. For example, "-1.5" is rejected as negative and "3.2"
                // passes.
                if (!BossCatStrings.parsesToDouble(existingValueTextField.getText().trim()) ||
                    Double.parseDouble(existingValueTextField.getText().trim()) < 0)
                {
                    isValidError = true;
                    invalidBecauseString = "the value does not parse to an unsigned real number.";
                }
            } else
            {
                if (columnType.equals("SIGNED_REAL_NUMBER"))
                {
                    if (!BossCatStrings.parsesToDouble(existingValueTextField.getText().trim()))
                    {
                        isValidError = true;
                        invalidBecauseString = "the value does not parse to a signed real number.";
                    }
                } else
                {
                    if (columnType.equals("WHOLE_NUMBER"))
                    {
                        // Unlike the real-number checks, the whole-number checks receive the
                        // untrimmed text.
                        if (!BossCatStrings.parsesToZeroOrPositiveLong(existingValueTextField.getText()))
                        {
                            isValidError = true;
                            invalidBecauseString = "the value does not parse to an unsigned whole number.";
                        }
                    } else
                    {
                        if (columnType.equals("SIGNED_WHOLE_NUMBER"))
                        {
                            // Any other column type, such as STRING or DATE, gets no format check
                            // and goes straight to the length check.
                            if (!BossCatStrings.parsesToLong(existingValueTextField.getText()))
                            {
                                isValidError = true;
                                invalidBecauseString = "the value does not parse to a signed whole number.";
                            }
                        }
                    }
                }
            }
            // Runs only if the type check passed, so the user sees just the first failure. The
            // untrimmed length is compared, including any sign or decimal point; with a column
            // length of 5, "123456" fails.
            if (!isValidError && existingValueTextField.getText().length() > parentFrame.getColumnLengthIntArray()[columnNumber])
            {
                isValidError = true;
                invalidBecauseString = "the value is too long for this column.";
            }
            // Nullability is known only when connected to a database. Blank or whitespace-only
            // text counts as null.
            if (!isValidError && parentFrame.isConnectedToDatabase)
            {
                if (!parentFrame.getIsNullsAllowedBooleanArray()[columnNumber] && existingValueTextField.getText().trim().equals(""))
                {
                    isValidError = true;
                    invalidBecauseString = "the value is null and nulls are not allowed.";
                }
            }
            if (isValidError)
            {
                // Lists the value and the reason, then lets the user keep the invalid value
                // anyway.
                int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                                                                                    "The value \n\n'" +
                                                                                    existingValueTextField.getText() +
                                                                                    "'\n\nis invalid for the current column definitions because\n\n" +
                                                                                    invalidBecauseString +
                                                                                    "\n\n" +
                                                                                    "Do you want to save it anyway ?",
                                                                                    "Save Invalid Value ?",
                                                                                    JOptionPane.YES_NO_OPTION);
                // Only an explicit Yes saves the invalid value. Any other return value, including
                // dismissing the prompt, keeps the dialog open.
                if (optionChosen != JOptionPane.YES_OPTION)
                {
                    return;
                }
            }
        }
        // The raw field text is stored, not the trimmed text used in the checks.
        savedValue = existingValueTextField.getText();
        this.dispose();
    }

    /**
     * Shared by Cancel and the window close button. An edited value needs an explicit Yes to be
     * discarded; any other answer leaves the dialog open with the edit intact.
     */
    private void disposeRoutine()
    {
        if (!existingValueTextField.getText().equals(originalValue))
        {
            int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(this,
                                                                                "Discard changes ?",
                                                                                "Discard Changes ?",
                                                                                JOptionPane.YES_NO_OPTION);
            if (optionChosen != JOptionPane.YES_OPTION)
            {
                return;
            }
        }
        // savedValue is not touched here, so it keeps the value set by the constructor.
        this.dispose();
    }
    //Logic method(s) - END

    //Inner class(es) - START
    private final class WindowClosingWindowAdapter extends WindowAdapter
    {

        /**
         * Needed because the default close operation is DO_NOTHING_ON_CLOSE.
         */
        public void windowClosing(WindowEvent e)
        {
            disposeRoutine();
        }
    }

    private final class CancelActionListener implements ActionListener
    {

        /**
         * Cancel follows the same confirmation path as closing the window.
         */
        public void actionPerformed(ActionEvent e)
        {
            disposeRoutine();
        }
    }

    private final class SaveActionListener implements ActionListener
    {

        /**
         * Validation and storing of the value happen in saveAction, which may leave the dialog
         * open.
         */
        public void actionPerformed(ActionEvent e)
        {
            saveAction();
        }
    }

    private final class ExistingValueTextFieldKeyListener extends KeyAdapter
    {

        public void keyPressed(KeyEvent e)
        {
            // The length test guards charAt(0) against an empty delimiter, in which case nothing
            // is blocked.
            if (parentFrame.getCalculatedDelimiter().length() > 0 &&
                e.getKeyChar() == parentFrame.getCalculatedDelimiter().charAt(0))
            {
                e.consume();
            }
        }

        /**
         * Same test as keyPressed, applied to key release.
         */
        public void keyReleased(KeyEvent e)
        {
            if (parentFrame.getCalculatedDelimiter().length() > 0 &&
                e.getKeyChar() == parentFrame.getCalculatedDelimiter().charAt(0))
            {
                e.consume();
            }
        }

        /**
         * Consuming keyTyped is what keeps the delimiter character from being inserted into the
         * field.
         */
        public void keyTyped(KeyEvent e)
        {
            if (parentFrame.getCalculatedDelimiter().length() > 0 &&
                e.getKeyChar() == parentFrame.getCalculatedDelimiter().charAt(0))
            {
                e.consume();
            }
        }
    }
    //Inner class(es) - END
    
}
