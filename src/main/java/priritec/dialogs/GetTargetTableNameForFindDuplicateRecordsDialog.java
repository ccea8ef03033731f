/*
 * Asks the user for the name of a new table, validates it and hands it back by writing
 * matchResultsPanel.targetTableName. The dialog is modal, so the constructor blocks at setVisible
 * until the dialog is disposed, and the caller can read the field as soon as construction returns.
 * OK writes the checked name, while Exit and the window close write an empty string instead. A
 * rejected name shows an error message and leaves the dialog open for another try.
 */
package priritec.dialogs;

import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIExitApplicationButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class GetTargetTableNameForFindDuplicateRecordsDialog extends FindDuplicatesJDialog {

	/**
	 * Prefilled with the panel's current target name, so an earlier entry reappears when the
	 * dialog is opened again.
	 */
	private final FindDuplicatesTextField targetFileNameTextField;
	private final FindDuplicatesJFrame parentFrame;
	private MatchResultsPanel matchResultsPanel;

	private final class WindowClosingWindowAdapter extends WindowAdapter {
		public void windowClosing(WindowEvent evt) {
			// Closing the window clears the name in the same way as Exit.
			matchResultsPanel.targetTableName = "";
			disposeRoutine();
		}
	}

	private final class ExitActionListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			matchResultsPanel.targetTableName = "";
			disposeRoutine();
		}
	}

	private final class OkActionListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			// The trimmed text is written back into the field, so every check below and the stored
			// result see it without surrounding spaces; '  Sales_2 ' becomes 'Sales_2'.
			targetFileNameTextField.setText(targetFileNameTextField.getText().trim());				
			if (targetFileNameTextField.getText().equals("")) {
				MessageLogger.showMessage(parentFrame, "The target table name cannot be blank.", "Target Table Name Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// At most 32 characters are allowed after trimming; a 33-character name is rejected
			// here.
			if (targetFileNameTextField.getText().length() > 32) {
				MessageLogger.showMessage(parentFrame, "The target table name cannot be longer than 32 characters.", "Target Table Name Error", JOptionPane.ERROR_MESSAGE);
				return;				
			}
			// Checks run in order and the first failure stops them: the first character must be a
			// letter, then every character must be a letter, digit or underscore.
			// Character.isLetter and isDigit accept Unicode letters and digits, not only ASCII.
			// '2Sales' fails the first test and 'my-table' fails at the hyphen.
			for (int i = 0; i < targetFileNameTextField.getText().length(); i++) {
				if (i == 0) {
					if (!Character.isLetter(targetFileNameTextField.getText().charAt(0))) {
						MessageLogger.showMessage(parentFrame, "The target table name must start with a letter.", "Target Table Name Error", JOptionPane.ERROR_MESSAGE);
						return;										
					}
				}
				if (!(Character.isLetter(targetFileNameTextField.getText().charAt(i)) || (Character.isDigit(targetFileNameTextField.getText().charAt(i))) || (targetFileNameTextField.getText().charAt(i) == '_'))) {
					MessageLogger.showMessage(parentFrame, "The target table name must consist of letters, numbers or underscore characters.", "Target Table Name Error", JOptionPane.ERROR_MESSAGE);
					return;					
				}
			}					
			// The comparison with the source name from the parent frame ignores case, so
			// 'customers' is refused when the source is 'CUSTOMERS'.
			if (targetFileNameTextField.getText().trim().toUpperCase().equals(parentFrame.getFileName().trim().toUpperCase())) {
				MessageLogger.showMessage(parentFrame, "The target table name cannot be the same as the source table.", "Target Table Name Error", JOptionPane.ERROR_MESSAGE);
				return;										
			}			
			// Queries the database for the tables of the local schema on each OK press and refuses
			// any name that matches one of them, regardless of case.
			String[] existingListOfTables = parentFrame.databaseConnector.getListOfTables(TableHashMapFunctions.getLocalSchemaName(parentFrame));
			for (int i = 0; i < existingListOfTables.length; i++) {
				if (targetFileNameTextField.getText().trim().toUpperCase().equals(existingListOfTables[i].toUpperCase())) {
					MessageLogger.showMessage(parentFrame, "The target table name cannot be the same as an existing table.", "Target Table Name Error", JOptionPane.ERROR_MESSAGE);
					return;										
				}
			}
			// Only a name that passed every check reaches here; it is stored and the modal dialog
			// closes, which lets the constructor return.
			matchResultsPanel.targetTableName = targetFileNameTextField.getText();
			disposeRoutine();
		}
	}

	/**
	 * Creates and shows the modal dialog.
	 * @param parentFrame FindDuplicatesJFrame
	 * @param matchResultsPanel MatchResultsPanel
	 */
	public GetTargetTableNameForFindDuplicateRecordsDialog(FindDuplicatesJFrame parentFrame, MatchResultsPanel matchResultsPanel) {
		// Modal (true): setVisible at the end of the constructor does not return until the dialog
		// is disposed.
		super(parentFrame, "Select Target Table Name", true);
		this.parentFrame = parentFrame;
		this.matchResultsPanel = matchResultsPanel;
		setLayout(new BorderLayout());
		JPanel centerPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Created only to borrow a label's foreground colour for the border title.
		FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
		centerPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Select Target Table Name", TitledBorder.LEFT, TitledBorder.TOP, new Font(centerPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));
		targetFileNameTextField = new FindDuplicatesTextField(matchResultsPanel.targetTableName, 15);
		targetFileNameTextField.setToolTipText("Enter a new table name. This table must not already exist in the database.");
		centerPanel.add(targetFileNameTextField, gridBagConstraints);
		gridBagConstraints.gridy = 1;
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));
		FindDuplicatesUIOKButton okButton = new FindDuplicatesUIOKButton();
		okButton.setMnemonic('O');
		okButton.addActionListener(new OkActionListener());
		southPanel.add(okButton);
		this.getRootPane().setDefaultButton(okButton);
		FindDuplicatesUIExitApplicationButton exitButton = new FindDuplicatesUIExitApplicationButton();
		exitButton.setMnemonic('X');
		exitButton.addActionListener(new ExitActionListener());
		southPanel.add(exitButton);
		add("Center", centerPanel);
		add("South", southPanel);
		// A title-bar close goes through the adapter, so the name is cleared before disposal.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());
		// The dialog takes a quarter of the screen in each direction; a 1920 by 1080 screen gives
		// 480 by 270. setResizable(false) below fixes this size.
		int frameWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 4;
		int frameHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 4;
		setSize(frameWidth, frameHeight);
		setLocationRelativeTo(parentFrame);
		setResizable(false);
		setVisible(true);
	}	

	/**
	 * Disposes the dialog and then ends the whole JVM with status 0.
	 */
	public void exitApplicationRoutine() {
		disposeRoutine();
		System.exit(0);
	}

	private void disposeRoutine() {
		this.dispose();
	}	

}
