/*
 * Modal dialog that edits the three delays of Swing's shared ToolTipManager. Each spinner starts
 * from the manager's current value. Save commits the typed text, writes all three values back and
 * closes. Close or the window button closes without applying anything. The lastSaveApplied flag
 * carries the outcome of saveAction to the Save listener, which disposes the dialog only on
 * success.
 */
package rallevan;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.ToolTipManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class ControlToolTipsDialog extends JDialog {

	/**
	 * Each spinner allows 100 to 45000 ms in steps of 1. The starting value of 500 is replaced by
	 * the live manager value in the constructor.
	 */
	private JSpinner initialDelaySpinner;
	private JSpinner dismissDelaySpinner;
	private JSpinner reshowDelaySpinner;
	/**
	 * Written only by saveAction and read by SaveActionListener. It is true only when all three
	 * delays were applied.
	 */
	private boolean lastSaveApplied;
	
	//==========================================================================================
	
	// CLOSE action

	private final class CloseActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {	

			disposeRoutine();
		}
	}
	
	//===========================================================================================
	
	// SAVE action
	private final class SaveActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {	

			saveAction();
		
			// Save applies the values and then closes, unless a value fails to parse. Close or the
			// window button discards any edits.
			if (lastSaveApplied) {
				disposeRoutine();
			}
		}
	}
		
	//===========================================================================================
	
	// CLOSE window
	
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent windowEvent) {
			
			// Because DO_NOTHING_ON_CLOSE is set, this listener is how the title-bar close works,
			// and like Close it applies nothing.
			disposeRoutine();
		}
	}


	// ==========================================================================================

	
	public ControlToolTipsDialog (final FindDuplicatesJFrame parentFrame) {
		// The dialog is modal, so the setVisible(true) at the end of this constructor blocks until
		// the dialog is disposed.
		super(parentFrame, "Control ToolTips", true); //$NON-NLS-1$
		
		setLayout(new BorderLayout());
		
		final JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new GridBagLayout());
		// The grid panel sits inside a scroll pane, and the titled border is set on the scroll
		// pane rather than on the panel.
		final JScrollPane centerScrollPane = new JScrollPane(centerPanel);
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
	
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0; 
		
		initialDelaySpinner = new JSpinner(new SpinnerNumberModel(500, 100, 45000, 1));
		initialDelaySpinner.setToolTipText("<HTML>Specifies the initial delay value in milliseconds.</HTML>");
		
		dismissDelaySpinner = new JSpinner(new SpinnerNumberModel(500, 100, 45000, 1));
		dismissDelaySpinner.setToolTipText("<HTML>Specifies the amount of time the tooltip will appear for, in milliseconds.</HTML>");
		
		reshowDelaySpinner = new JSpinner(new SpinnerNumberModel(500, 100, 45000, 1));
		reshowDelaySpinner.setToolTipText("<HTML>Specifies the amount of time that will elapse before the tooltip will reappear, in milliseconds.</HTML>");
		
		// Shows the delays currently in force, so pressing Save without edits writes the same
		// values back.
		initialDelaySpinner.setValue(ToolTipManager.sharedInstance().getInitialDelay());
		dismissDelaySpinner.setValue(ToolTipManager.sharedInstance().getDismissDelay());
		reshowDelaySpinner.setValue(ToolTipManager.sharedInstance().getReshowDelay());
		
		// Each row puts a label in column 0 and its spinner in column 1. The gridx is reset and
		// gridy advanced between rows.
		centerPanel.add(new FindDuplicatesBoldJLabel("Set Initial Delay (Ms)"), gridBagConstraints);
		gridBagConstraints.gridx++;
		centerPanel.add(initialDelaySpinner, gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++; 
		centerPanel.add(new FindDuplicatesBoldJLabel("Set Dismiss Delay (Ms)"), gridBagConstraints);
		gridBagConstraints.gridx++;
		centerPanel.add(dismissDelaySpinner, gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++; 
		centerPanel.add(new FindDuplicatesBoldJLabel("Set Reshow Delay (Ms)"), gridBagConstraints);
		gridBagConstraints.gridx++;
		centerPanel.add(reshowDelaySpinner, gridBagConstraints);	
		
		final JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();		
		saveButton.setMnemonic('S');
		saveButton.addActionListener(new SaveActionListener());
		southPanel2.add(saveButton);
				
		final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic('C');
		closeButton.addActionListener(new CloseActionListener());
		southPanel2.add(closeButton);
					
		this.add("Center", centerScrollPane);
		this.add("South", southPanel2);
		
		centerScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Control Tooltips", TitledBorder.LEFT, TitledBorder.TOP,//$NON-NLS-1$ //$NON-NLS-2$
				closeButton.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));//$NON-NLS-1$

		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());
		this.pack();
		
		setLocationRelativeTo(parentFrame);	
		setVisible(true);
		
	}
	
	//===========================================================================================
	
	// Apply the spinner values to the shared ToolTipManager
	
	public void saveAction() {
		// Reset first, so that a success from an earlier click cannot close the dialog after a
		// failed parse.
		lastSaveApplied = false;
		try {
			// commitEdit moves typed text into each model, so a value typed without Enter still
			// counts. If one spinner fails to parse, nothing is applied and the user is told.
			initialDelaySpinner.commitEdit();
			dismissDelaySpinner.commitEdit();
			reshowDelaySpinner.commitEdit();
		}
		catch (ParseException e) {
			// After this message the flag stays false, so the dialog remains open for correction.
			JOptionPane.showMessageDialog(this, "Each delay must be a valid number of milliseconds.", //$NON-NLS-1$
					"Control ToolTips", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
			return;
		}
		
		// The values are Integers because the models were built with int arguments. Setting them
		// on the shared instance changes tooltip timing for every component that uses the shared
		// manager.
		ToolTipManager.sharedInstance().setInitialDelay(((Integer)initialDelaySpinner.getValue()).intValue());
		ToolTipManager.sharedInstance().setDismissDelay(((Integer)dismissDelaySpinner.getValue()).intValue());
		ToolTipManager.sharedInstance().setReshowDelay(((Integer)reshowDelaySpinner.getValue()).intValue());
		lastSaveApplied = true;
	}
	
	//===========================================================================================
	
	// Dispose the dialog locally	
	public void disposeRoutine() {
		// Single place that disposes the dialog for Close, for the window button and for a
		// successful Save.
		dispose();
	}

}
