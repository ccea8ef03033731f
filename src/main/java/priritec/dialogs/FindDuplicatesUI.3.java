package priritec.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMatchingFunctions;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Frame holding the per-column widgets of the basic, intermediate and advanced main screens. Every
 * array here is indexed by 1-based column number minus one.
 */
@SuppressWarnings("serial")
public class FindDuplicatesUI extends FindDuplicatesJFrame
{
    /**
     * Read only by the conversion item listener; the key and check box listeners do not consult
     * it.
     */
    boolean isFireComboBoxEvents = true;

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox1Arrays; // Main screen - Advanced case

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox2Arrays; // Main screen - Advanced case

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox3Arrays; // Main screen - Advanced case

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox4Arrays; // Main screen - Advanced case

    public FindDuplicatesEditableComboBox[] advancedMainScreenConversionAliasFunctionEditableComboBox5Arrays; // Main screen - Advanced case

    public FindDuplicatesEditableComboBox[] advancedMainScreenMatchingFunctionEditableComboBox; // Main screen - Advanced case

    /**
     * Read by the check box listeners. Unticking it hides every merge function combo the next time
     * a column's match box changes.
     */
    FindDuplicatesCheckBox otherCriteriaMergeRecordsCheckBox;

    /**
     * Indexed by 1-based column number (callers pass columnMinus1 + 1), so the array needs one
     * more slot than there are columns.
     */
    boolean[] isUnSupportedColumnTypes;

    public FindDuplicatesCheckBox[] basicMainScreenColumnMatchCheckBoxArrays; // Main screen - Basic case

    public FindDuplicatesEditableComboBox[] basicMainScreenMatchingFunctionEditableComboBox; // Main screen - Basic case

    private FindDuplicatesComboBox[] basicMainScreenMergeFunctionComboBoxArrays;

    public FindDuplicatesCheckBox[] intermediateMainScreenColumnMatchCheckBoxArrays; // Main screen - Intermediate case

    public FindDuplicatesEditableComboBox[] intermediateMainScreenMatchingFunctionEditableComboBox; // Main screen - Intermediate case

    public FindDuplicatesEditableComboBox[] intermediateMainScreenConversionAliasFunctionEditableComboBox1Arrays; // Main screen - Intermediate case

    private FindDuplicatesComboBox[] intermediateMainScreenMergeFunctionComboBoxArrays;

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

            // Runs on the rewritten text and passes false where the key listeners pass true. Only
            // red is ever set here, so a valid choice keeps whatever foreground the editor already
            // had.
            if(((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem() != null)
            {
                if(!ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(FindDuplicatesUI.this, ((FindDuplicatesEditableComboBox) itemEvent.getSource()).getSelectedItem().toString(), false))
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
}
