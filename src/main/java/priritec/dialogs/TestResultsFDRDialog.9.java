package priritec.dialogs;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.ColumnTypeConstants;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.ui.systempreferences.SystemPreferences;
import genericfunctions.RuleFileInternalFunctions;

import cyvotia.RedButtonPanel;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

@SuppressWarnings("serial")
public class TestResultsFDRDialog extends FindDuplicatesJDialog {
	public boolean isInDelay = false;
	private FindDuplicatesTextArea conversionFunctionsTestsTextArea;
	private FindDuplicatesTextArea ruleFileFunctionsTestsTextArea;
	private FindDuplicatesJTabbedPane tabbedPane;
	private FindDuplicatesJScrollPane ruleFileFunctionsTestsTextAreaScrollPane;
	private FindDuplicatesJScrollPane conversionFunctionsTestsTextAreaScrollPane;
	private int ruleFileFunctionErrors = 0;
	private int conversionFunctionErrors = 0;
	private boolean inHighlighter = false;
	private FindDuplicatesJCheckBoxMenuItem highlightingOnCheckBoxMenuItem;
	private RedButtonPanel redButtonPanelRuleFile;
	private RedButtonPanel redButtonPanelConversionFunctions;

	



	public void formatConversionFunctionsDisplayAction() {
	    int caretPosition = getApplicableTextArea().getCaretPosition();

	    // Condensing first removes the old padding, so widths come from the real field text and
	    // not from an earlier format.
	    condenseDisplayAction();

	    String text = getApplicableTextArea().getText();
	    StringBuffer formatted = new StringBuffer("");

	    String[] lines = BossCatStrings.getAllFields(text, "\r\n");

	    // Widths are measured after condensing, so each includes the one trailing space condense
	    // added. For "A(1) |TEXT |x " and "LONGER(2) |NUMBER |yy " this gives {10, 7, 3}.
	    int[] maxWidths = new int[3];
	    for (int i=0; i<lines.length; i++) {
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<maxWidths.length; j++) {
	                maxWidths[j] = Math.max(maxWidths[j], fields[j].length());
	            }
	        }
	    }

	    for (int i=0; i<lines.length; i++) {
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<maxWidths.length; j++) {
	                fields[j] = fields[j].trim();
	                fields[j] = BossCatStrings.rPad(fields[j],maxWidths[j]+1," ");
	                if (j > 0) {
	                    formatted.append("|");
	                } 
	                if (j < (maxWidths.length-1)) {
	                    formatted.append(fields[j]);
	                } else {
	                // The last field is trimmed so lines carry no trailing padding.
	                formatted.append(fields[j].trim());
	                }
	                if (j == (maxWidths.length-1)) {
	                    formatted.append("\n");
	                }
	            }
	        } else {
	            formatted.append(lines[i].trim() + "\n");
	        }
	    }

	    getApplicableTextArea().setText(formatted.toString());

	    highlightConversionFunctionsDisplay();

	    highlightApplicableTextArea();

	    // The caret is restored only while it still falls inside the reformatted text.
	    if (caretPosition >= 0 && caretPosition < getApplicableTextArea().getText().length()) {
	        getApplicableTextArea().setCaretPosition(caretPosition);
	    }
	}

	private void highlightConversionFunctionsDisplay() {
		// Any call made while a highlight pass is already running returns at once; the flag is
		// cleared only at the end of the pass.
		if (inHighlighter) return;
		inHighlighter = true;

		ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();

		this.conversionFunctionErrors = 0;

		Highlighter conversionFunctionsHighlighter = conversionFunctionsTestsTextArea.getHighlighter();
		conversionFunctionsHighlighter.removeAllHighlights();

		String text = conversionFunctionsTestsTextArea.getText();
		String[] linesArray = BossCatStrings.getAllFields(text, "\n\r");

		int pos = 0;

		for (int i=0; i<linesArray.length; i++) {
			if (!linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#")) {
				int indexOfTextToHighlightFrom = pos;
				try {
					// A conversion test line needs exactly three fields: function(args) | column
					// type | expected result.
					if (BossCatStrings.count(linesArray[i], "|") != 2) {
						int indexOfTextToHighlightTo = pos + linesArray[i].length();

						conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));

						// Conversion lines add at most one error each, since the column type and
						// result fields are only coloured, never checked.
						errorsAtLinesArrayList.add(i+1);

						++this.conversionFunctionErrors;
					} else {
						int indexOfTextToHighlightTo = pos + (linesArray[i].indexOf("|") >= 0 ? linesArray[i].indexOf("|") : linesArray[i].length());
						String functionAndArgs = linesArray[i].substring(0, linesArray[i].indexOf("|"));
						// The name must be at least one character before '(' and the last ')' must
						// come after '('; "ABS(x)" passes, "(x)" and "ABS)x(" fail.
						if (functionAndArgs.indexOf("(") <= 0 || functionAndArgs.lastIndexOf(")") <= functionAndArgs.indexOf("(")) {
							conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));

							errorsAtLinesArrayList.add(i+1);

							++conversionFunctionErrors;
						} else {
							// The function highlight ends just past the first ')', so with nested
							// parentheses it stops at the inner closing bracket.
							indexOfTextToHighlightTo = pos + functionAndArgs.indexOf(")") + 1;
							String function = functionAndArgs.substring(0, functionAndArgs.indexOf("("));
							if (isAValidConversionFunctionName(function)) {
								// Valid parts are coloured only when the highlighting menu item is
								// on; errors are always marked in red.
								if (highlightingOnCheckBoxMenuItem.isSelected()) {
									conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR));
								}
							} else {
								conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));

								errorsAtLinesArrayList.add(i+1);

								++this.conversionFunctionErrors;
							}
						}
						indexOfTextToHighlightFrom = indexOfTextToHighlightFrom + linesArray[i].indexOf("|") + 1;
						String columnType = linesArray[i].substring(linesArray[i].indexOf("|") + 1);
						for (int j=0; j<columnType.length(); j++) {
							if (columnType.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						columnType = columnType.substring(0, columnType.indexOf("|")).trim();
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + columnType.length();
						if (highlightingOnCheckBoxMenuItem.isSelected()) {
							conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_LIGHTER_BACKGROUND_COLOUR));
						}
						// The result field runs from after the second '|' to the end of the line.
						indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 2) + 1;
						String lastArgument = linesArray[i].substring(BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 2) + 1);
						for (int j=0; j<lastArgument.length(); j++) {
							if (lastArgument.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + lastArgument.trim().length();
						if (highlightingOnCheckBoxMenuItem.isSelected()) {
							conversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_LEVEL_DATA_CONVERSION_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR));
						}
					}
				} catch (BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
				// Offsets assume exactly one separator character after each line, matching the
				// single newline that format and condense write; this keeps every later line's
				// highlights aligned even after a BadLocationException.
				pos += linesArray[i].length() + 1;
			} else {
				pos += linesArray[i].length() + 1;
			}
		}

		conversionFunctionsTestsTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests (" + getNumberOfTests() + ")", TitledBorder.LEFT, TitledBorder.TOP, new Font(conversionFunctionsTestsTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));	

		// Error line numbers are 1-based, matching the lines the panel shows.
		redButtonPanelConversionFunctions.updateRedButtonPanel(errorsAtLinesArrayList, linesArray.length);

		updateEditMenuUndoRedoMenuItems();

		setSaveAndSaveAsButtonEnabled();

		conversionFunctionsTestsTextArea.requestFocus();
		inHighlighter = false;
	}

	
	



	/**
	 * Each field of every data line is trimmed and given one trailing space, the last field
	 * included, so "  ABS(x)|  NUMBER|y" becomes "ABS(x) |NUMBER |y ". The field count is kept as
	 * written.
	 */
	public void condenseDisplayAction() {
	    int caretPosition = getApplicableTextArea().getCaretPosition();

	    String text = getApplicableTextArea().getText();
	    StringBuffer formatted = new StringBuffer("");

	    String[] lines = BossCatStrings.getAllFields(text, "\r\n");

	    for (int i=0; i<lines.length; i++) {
	        // Blank lines and lines starting with '#' are copied trimmed, without field handling.
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<fields.length; j++) {
	                fields[j] = fields[j].trim() + " ";
	                if (j > 0) {
	                    formatted.append("|");
	                }
	                formatted.append(fields[j]);
	                if (j == (fields.length-1)) {
	                    formatted.append("\n");
	                }
	            }
	        } else {
	            formatted.append(lines[i].trim() + "\n");
	        }
	    }

	    getApplicableTextArea().setText(formatted.toString());

	    highlightApplicableTextArea();

	    // The caret is put back at its old offset if the new text is still long enough, otherwise
	    // at the start.
	    if (caretPosition >= 0 && caretPosition < getApplicableTextArea().getText().length()) {
	        getApplicableTextArea().setCaretPosition(caretPosition);
	    } else {
	        getApplicableTextArea().setCaretPosition(0);
	    }
	}

	


	public void formatRuleFileFunctionsDisplayAction() {
	    int caretPosition = getApplicableTextArea().getCaretPosition();

	    condenseDisplayAction();

	    String text = getApplicableTextArea().getText();
	    StringBuffer formatted = new StringBuffer("");

	    String[] lines = BossCatStrings.getAllFields(text, "\r\n");

	    int[] maxWidths = new int[4];
	    for (int i=0; i<lines.length; i++) {
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<maxWidths.length; j++) {
	                maxWidths[j] = Math.max(maxWidths[j], fields[j].length());
	            }
	        }
	    }

	    for (int i=0; i<lines.length; i++) {
	        if (!lines[i].trim().equals("") && !lines[i].startsWith("#")) {
	            String[] fields = BossCatStrings.getAllFields(lines[i], "|");
	            for (int j=0; j<maxWidths.length; j++) {
	                fields[j] = fields[j].trim();
	                fields[j] = BossCatStrings.rPad(fields[j],maxWidths[j]+1," ");
	                if (j > 0) {
	                    formatted.append("|");
	                }
	                if (j < (maxWidths.length-1)) {
	                    formatted.append(fields[j]);
	                } else {
	                formatted.append(fields[j].trim());
	                }
	                if (j == (maxWidths.length-1)) {
	                    formatted.append("\n");
	                }
	            }
	        } else {
	            formatted.append(lines[i].trim() + "\n");
	        }
	    }

	    getApplicableTextArea().setText(formatted.toString());

	    highlightApplicableTextArea();

	    if (caretPosition >= 0 && caretPosition < getApplicableTextArea().getText().length()) {
	        getApplicableTextArea().setCaretPosition(caretPosition);
	    }  else {
	        getApplicableTextArea().setCaretPosition(0);
	    }
	}

	private void highlightApplicableTextArea() {
		getCoverage();

		// Tab 1 is rule-file tests, tab 2 conversion tests, tab 3 match tests; any other tab only
		// refreshes coverage.
		if (this.tabbedPane.getSelectedIndex() == 1) {
			highlightRuleFileFunctionsDisplay();
		} else if (this.tabbedPane.getSelectedIndex() == 2) {
			highlightConversionFunctionsDisplay();
		} else if (this.tabbedPane.getSelectedIndex() == 3) {
			highlightMatchFunctionsDisplay();
		}

		isInDelay = true;
	}

	private void highlightRuleFileFunctionsDisplay() {
		if (inHighlighter) return;
		inHighlighter = true;

		ArrayList<Integer> errorsAtLinesArrayList = new ArrayList<Integer>();

		this.ruleFileFunctionErrors = 0;

		Highlighter ruleFileFunctionsHighlighter = ruleFileFunctionsTestsTextArea.getHighlighter();
		ruleFileFunctionsHighlighter.removeAllHighlights();

		String text = ruleFileFunctionsTestsTextArea.getText();
		String[] linesArray = BossCatStrings.getAllFields(text, "\n\r");

		int pos = 0;

		for (int i=0; i<linesArray.length; i++) {
			if (!linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#")) {
				int indexOfTextToHighlightFrom = pos;
				try {
					// A rule-file test line needs exactly four fields: function(args) | column
					// type | argument | TRUE or FALSE.
					if (BossCatStrings.count(linesArray[i], "|") != 3) {
						int indexOfTextToHighlightTo = pos + linesArray[i].length();
						ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
						// A rule-file line can be counted up to three times (function name, column
						// type, TRUE/FALSE), so both the error count and this list track bad
						// fields, not bad lines.
						errorsAtLinesArrayList.add(i+1); // line numbers start at 1

						++this.ruleFileFunctionErrors;
					} else {
						int indexOfTextToHighlightTo = pos + (linesArray[i].indexOf("|") >= 0 ? linesArray[i].indexOf("|") : linesArray[i].length());
						String functionAndArgs = linesArray[i].substring(0, linesArray[i].indexOf("|"));
						if (functionAndArgs.indexOf("(") <= 0 || functionAndArgs.lastIndexOf(")") <= functionAndArgs.indexOf("(")) {
							ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
							errorsAtLinesArrayList.add(i+1); // line numbers start at 1

							++this.ruleFileFunctionErrors;
						} else {
							indexOfTextToHighlightTo = pos + functionAndArgs.indexOf(")") + 1;
							String function = functionAndArgs.substring(0, functionAndArgs.indexOf("("));
							if (isAValidIfLegalFunctionName(function)) {
								if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
									ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_RULE_FILE_FUNCTION_BACKGROUND_COLOUR));
								}
							} else {
								ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
								errorsAtLinesArrayList.add(i+1); // line numbers start at 1

								++this.ruleFileFunctionErrors;
							}
						}

						// Moves from the line start to just past the first '|', then skips leading
						// spaces (only spaces, not tabs) so the highlight starts on the column
						// type itself.
						indexOfTextToHighlightFrom = indexOfTextToHighlightFrom + linesArray[i].indexOf("|") + 1;
						String columnType = linesArray[i].substring(linesArray[i].indexOf("|") + 1);
						for (int j=0; j<columnType.length(); j++) {
							if (columnType.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						columnType = columnType.substring(0, columnType.indexOf("|")).trim();
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + columnType.length();
						// Column types are validated in upper case, so "number" and "NUMBER" are
						// treated alike.
						if (isAValidColumnType(columnType.toUpperCase())) {
							if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
								ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_RULE_FILE_FUNCTION_LIGHTER_BACKGROUND_COLOUR));
							}
						} else {
							ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
							errorsAtLinesArrayList.add(i+1); // line numbers start at 1

							++this.ruleFileFunctionErrors;
						}
						// The third field starts after the second '|'; getNthIndexOfChar counts
						// from 1 here.
						indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 2) + 1;
						String arg = linesArray[i].substring(BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 2) + 1);
						for (int j=0; j<arg.length(); j++) {
							if (arg.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						arg = arg.substring(0, arg.indexOf("|")).trim();
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + arg.length();
						if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
							ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_RULE_FILE_FUNCTION_LIGHTER_LIGHTER_BACKGROUND_COLOUR));
						}
						indexOfTextToHighlightFrom = pos + BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 3) + 1;
						String trueFalse = linesArray[i].substring(BossCatStrings.getNthIndexOfChar(linesArray[i], '|', 3) + 1);
						for (int j=0; j<trueFalse.length(); j++) {
							if (trueFalse.charAt(j) !=  ' ') {
								break;
							} else {
								++indexOfTextToHighlightFrom;
							}
						}
						indexOfTextToHighlightTo = indexOfTextToHighlightFrom + trueFalse.trim().length();
						// Only TRUE or FALSE, in any case and ignoring surrounding spaces, is
						// accepted in the last field.
						if (!trueFalse.trim().toUpperCase().equals("TRUE") && !trueFalse.trim().toUpperCase().equals("FALSE")) {
							ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(Color.red));
							errorsAtLinesArrayList.add(i+1); // line numbers start at 1

							++this.ruleFileFunctionErrors;
						} else {
							if (this.highlightingOnCheckBoxMenuItem.isSelected()) {
								ruleFileFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_RULE_FILE_FUNCTION_LIGHTER_LIGHTER_LIGHTER_BACKGROUND_COLOUR));
							}
						}
					}
				} catch (BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
				pos += linesArray[i].length() + 1;
			} else {
				pos += linesArray[i].length() + 1;
			}
		}

		this.redButtonPanelRuleFile.updateRedButtonPanel(errorsAtLinesArrayList, linesArray.length);

		ruleFileFunctionsTestsTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Tests (" + getNumberOfTests() + ")", TitledBorder.LEFT, TitledBorder.TOP, new Font(ruleFileFunctionsTestsTextAreaScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));	

		updateEditMenuUndoRedoMenuItems();

		setSaveAndSaveAsButtonEnabled();

		ruleFileFunctionsTestsTextArea.requestFocus();
		inHighlighter = false;
	}

	private boolean isAValidColumnType(String columnType) {
		return ColumnTypeConstants.isAValidColumnType(columnType);
	}

	HashSet<String> hashSetForRuleFileFunctions = new HashSet<String>();

	private boolean isAValidIfLegalFunctionName(String functionName) {
		// Names are loaded once and then reused; an empty function array leaves the set empty and
		// rebuilds it on every call.
		if (hashSetForRuleFileFunctions.isEmpty()) {
			for (int i=0; i<RuleFileInternalFunctions.getInternalfunctionsStringArray().length; i++) {
				String internalFunction = RuleFileInternalFunctions.getInternalfunctionsStringArray()[i];
				// Every internal function entry must contain '(' because only the text before it
				// is kept as the name.
				internalFunction = internalFunction.substring(0, internalFunction.indexOf("("));
				hashSetForRuleFileFunctions.add(internalFunction.toUpperCase());
			}
		}

		// Names are compared in upper case, so function names in tests are case-insensitive.
		return hashSetForRuleFileFunctions.contains(functionName.toUpperCase());
	}


	


}
