/*
 * Reads a batch start-up file, shows its initial heap, maximum heap and stack sizes in three
 * spinners on a modal dialog, and writes them back to the same file or to a new one. The
 * constructor parses the file first, so the fields hold the saved values before the spinners are
 * built from them. Those fields then act as the baseline: spinner values are compared against them
 * to mark unsaved edits with an asterisk and to ask before discarding. Save, Save As and Close
 * each commit typed spinner text first. The two saves then validate before writing and refresh the
 * baseline only when the write succeeds.
 */
package rallevan;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.filefilters.StartUpFilesFileFilter;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveAsButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesCloseJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EditApplicationStartUpParametersDialog extends FindDuplicatesJDialog
{
	/**
	 * Owner of the dialog; it also supplies the starting directory for Save As and is the frame
	 * the success message is shown on.
	 */
	private final FindDuplicatesJFrame parentFrame;
	
	/**
	 * These are the defaults used when the file has no usable run line. After a load or a
	 * successful save they hold the last saved values that the spinners are compared against.
	 */
	private int initialHeapSizeMb = 64;
	private int maxHeapSizeMb = 512;
	private int stackSizeMb = 32;
	/**
	 * Module token copied as it is from the run line and written back in the same position; it
	 * stays empty if no six-field run line is read.
	 */
	private String module = "";
	
	/**
	 * Path of the file being edited. After Save As it holds the new path with backslashes turned
	 * into forward slashes, so the substring after the last '/' gives just the file name for the
	 * label.
	 */
	private String fileName;
	
	private final FindDuplicatesJSpinner maxHeapSizeSpinner;
	private final FindDuplicatesJSpinner initialHeapSizeSpinner;
	private final FindDuplicatesJSpinner stackSizeSpinner;
	
	private FindDuplicatesBoldJLabel fileNameStartUpJLabel;
	
	/**
	 * Set by commitSpinnerAction and read by isParametersValid; false means text typed into a
	 * spinner could not be parsed, so saving is refused.
	 */
	private boolean spinnerEditsCommitted = true;
	

	/**
	 * Because the default close operation is DO_NOTHING_ON_CLOSE, this adapter alone decides what
	 * the window's close button does, and disposeRoutine may leave the dialog open.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter
	{
		public void windowClosing(WindowEvent we)
		{
			// Committing first makes typed but unconfirmed spinner text count as a change in the
			// discard check.
			commitSpinnerAction();
			disposeRoutine();
		}
	}
	
	
	/**
	 * One instance per spinner; every value change re-evaluates the asterisk on the file label.
	 */
	private final class AnySpinnerChangeListener implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent e)
		{
			updateSavedStatus();
		}
	}
	
	
	/**
	 * Shared by the Save menu item and the Save button, so Ctrl+S, the mnemonic and Enter all take
	 * the same path.
	 */
	private final class SaveActionListener implements ActionListener
	{
        public void actionPerformed(ActionEvent ae)
        {
        	saveAction();
        }
	}


	/**
	 * Shared by the Save As menu item and the Save As button.
	 */
	private final class SaveAsActionListener implements ActionListener
	{
        public void actionPerformed(ActionEvent ae)
        {
        	saveAsAction();
        }
	}


	/**
	 * Used by the Close menu item and button; it behaves the same as closing the window.
	 */
	private final class CloseApplicationActionListener implements ActionListener
	{
        public void actionPerformed(ActionEvent ae)
        {
        	commitSpinnerAction();
			disposeRoutine();
        }
	}

	
	public EditApplicationStartUpParametersDialog(FindDuplicatesJFrame parentFrame, String fileName)
	{
		// The dialog is modal, so the setVisible(true) at the end of this constructor blocks until
		// the dialog is disposed.
		super(parentFrame, "StartUp Parameters", true);
		
		this.parentFrame = parentFrame;
		this.fileName = fileName;
		
		// Must run before the spinners are built, since their starting values and ranges come from
		// the fields it fills.
		getApplicationStartUpParameters();
		
		setLayout(new BorderLayout());

		FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
		
		JMenuBar menuBar = new JMenuBar();

		// Class loader used to find the menu icons as classpath resources.
		ClassLoader classLoader = this.getClass().getClassLoader();
		
		FindDuplicatesJMenuItem saveMenuItem;
		fileMenu.add(saveMenuItem = new FindDuplicatesJMenuItem("Save"));			
		saveMenuItem.addActionListener(new SaveActionListener());
		saveMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/Save16.gif"));
		saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));

		fileMenu.add(new FindDuplicatesMenuSeparator());

		FindDuplicatesJMenuItem saveAsMenuItem;
		fileMenu.add(saveAsMenuItem = new FindDuplicatesJMenuItem("Save As ..."));			
		saveAsMenuItem.addActionListener(new SaveAsActionListener());
		saveAsMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/SaveAs16.gif"));
		saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
		
		fileMenu.add(new FindDuplicatesMenuSeparator());

		FindDuplicatesCloseJMenuItem closeMenuItem;
		fileMenu.add(closeMenuItem = new FindDuplicatesCloseJMenuItem());
		closeMenuItem.addActionListener(new CloseApplicationActionListener());
		closeMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
		
		menuBar.add(fileMenu);
		
		setJMenuBar(menuBar);
		
		JPanel centerPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		
		centerPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);

		gridBagConstraints.gridy++;
		centerPanel.add(new FindDuplicatesBoldJLabel("StartUp File : "), gridBagConstraints);
		
	    gridBagConstraints.gridx++;
	    // Shows only the part after the last '/'. The trailing spaces count toward the label width
	    // when pack sizes the dialog; later updates set the text without them.
	    fileNameStartUpJLabel = new FindDuplicatesBoldJLabel(fileName.substring(fileName.lastIndexOf("/") + 1) + "       ");
		centerPanel.add(fileNameStartUpJLabel, gridBagConstraints);
	    
		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		
		centerPanel.add(new FindDuplicatesBoldJLabel("Initial Heap Size (Mb) "), gridBagConstraints);
		
		gridBagConstraints.gridx++;
		// SpinnerNumberModel throws IllegalArgumentException when the starting value lies outside
		// min..max, so the range is widened to take in a file value below 64 or above 8192. The step is 32.
		initialHeapSizeSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(initialHeapSizeMb, Math.min(64, initialHeapSizeMb), Math.max(8192, initialHeapSizeMb), 32));
		initialHeapSizeSpinner.addChangeListener(new AnySpinnerChangeListener());
		centerPanel.add(initialHeapSizeSpinner, gridBagConstraints);

		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		
		centerPanel.add(new FindDuplicatesBoldJLabel("Maximum Heap Size (Mb) "), gridBagConstraints);
		
		gridBagConstraints.gridx++;
		// Widened in the same way as the initial heap spinner; for example, a file value of 16384
		// gives the range 64..16384.
		maxHeapSizeSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(maxHeapSizeMb, Math.min(64, maxHeapSizeMb), Math.max(8192, maxHeapSizeMb), 32));
		maxHeapSizeSpinner.addChangeListener(new AnySpinnerChangeListener());
		centerPanel.add(maxHeapSizeSpinner, gridBagConstraints);

		gridBagConstraints.gridy++;
		gridBagConstraints.gridx = 0;
		
		centerPanel.add(new FindDuplicatesBoldJLabel("Stack Size (Mb) "), gridBagConstraints);
		
		gridBagConstraints.gridx++;
		// The stack range is 32..1024, widened to take in a stack size read from the file outside it.
		stackSizeSpinner = new FindDuplicatesJSpinner(new SpinnerNumberModel(stackSizeMb, Math.min(32, stackSizeMb), Math.max(1024, stackSizeMb), 32));
		stackSizeSpinner.addChangeListener(new AnySpinnerChangeListener());
		centerPanel.add(stackSizeSpinner, gridBagConstraints);

		gridBagConstraints.gridy++;
		
		centerPanel.add(new FindDuplicatesBoldJLabel(" "), gridBagConstraints);
		
        JScrollPane centerPanelScrollPane = new JScrollPane(centerPanel);
        centerPanelScrollPane.setBorder(BorderFactory.createTitledBorder(""));
		
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));
        
        FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
        saveButton.setMnemonic('S');
        saveButton.addActionListener(new SaveActionListener());
        southPanel.add(saveButton);
        
		FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton("Save As ...");
		saveAsButton.setMnemonic('A');
		saveAsButton.addActionListener(new SaveAsActionListener());
		southPanel.add(saveAsButton);
        
        FindDuplicatesUICloseButton closeApplicationButton = new FindDuplicatesUICloseButton();
        closeApplicationButton.setMnemonic('C');
        closeApplicationButton.addActionListener(new CloseApplicationActionListener());
        southPanel.add(closeApplicationButton);
        
        this.add("Center", centerPanelScrollPane);
        this.add("South", southPanel);
        
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        
        // Pressing Enter anywhere in the dialog triggers Save.
        getRootPane().setDefaultButton(saveButton);
		
        this.addWindowListener(new WindowClosingWindowAdapter());
        
        this.pack();
        
        this.setLocationRelativeTo(parentFrame);
        
        // Because the dialog is modal, control stays here until disposeRoutine calls dispose.
        this.setVisible(true);
	}

	
	/**
	 * Scans every line, and each line that begins with "call run" before trimming overwrites the
	 * fields, so the last such line wins. A matching line with other than six fields ends the scan
	 * at once, keeping whatever earlier lines set. A size field that is not an integer leaves that
	 * field at its current value. Example: "call run200.bat core 128 1024 64" sets module to core,
	 * initial heap to 128, max heap to 1024 and stack to 64.
	 */
	private void getApplicationStartUpParameters()
	{
        String[] arrays = BossCatReadFile.readWholeFileIntoStringArray(fileName);
	    
	    for (int i = 0; i < arrays.length; i++)
	    {
	    	if (arrays[i].startsWith("call run"))
	    	{
	    		arrays[i] = arrays[i].trim();
	    		
	    		String[] commandElements = BossCatStrings.getAllFields(arrays[i], " ");
	    		
	    		// call run200.bat <module> <initial heap size> <max heap size> <stack size>

	    		if (commandElements.length != 6)
	    		{
	    			return;
	    		}
	    		
	    		module = commandElements[2];
	    		
	    		if (BossCatStrings.parsesToInteger(commandElements[3]))
	    		{
	    			initialHeapSizeMb = Integer.parseInt(commandElements[3]);
	    		}
	    		
	    		if (BossCatStrings.parsesToInteger(commandElements[4]))
	    		{
	    			maxHeapSizeMb = Integer.parseInt(commandElements[4]);
	    		}
	    		
	    		if (BossCatStrings.parsesToInteger(commandElements[5]))
	    		{
	    			stackSizeMb = Integer.parseInt(commandElements[5]);
	    		}
	        }
	    }
	}

	
	/**
	 * Writes to the current file and moves the baseline to the spinner values only on success.
	 * updateSavedStatus runs either way, so a failed write leaves the asterisk showing.
	 */
	private void saveAction()
	{
		commitSpinnerAction();
		
		if (!isParametersValid())
		{
			return;
		}
	
		if (writeFile(fileName))
		{
			this.initialHeapSizeMb = (Integer) this.initialHeapSizeSpinner.getValue();
			this.maxHeapSizeMb = (Integer) this.maxHeapSizeSpinner.getValue();
			this.stackSizeMb = (Integer) this.stackSizeSpinner.getValue();
		}
		
		updateSavedStatus();
	}
	

	private boolean writeFile(String fileName)
	{
		if (!BossCatWriteFile.writeTextToFile(fileName, "@echo off"))
		{
			MessageLogger.showMessage
			(
				this,
				"There was a problem writing to file\n\n" +
				"'" + fileName + "'" + "." + "\n\n" +
				"The file is not writable.",
				"Error Writing To File",
				JOptionPane.ERROR_MESSAGE
			);
			
			return false;
		}
		else if (!BossCatWriteFile.appendTextToFile
		(
			fileName,
			"call run200.bat " + module + " " + 
			((Integer) this.initialHeapSizeSpinner.getValue()) + " " +
			((Integer) this.maxHeapSizeSpinner.getValue()) + " " +
			((Integer) this.stackSizeSpinner.getValue())		
		))
		{
			MessageLogger.showMessage
			(
				this,
				"There was a problem writing to file\n\n" +
				"'" + fileName + "'" + "." + "\n\n" +
				"The file is not writable.",
				"Error Writing To File",
				JOptionPane.ERROR_MESSAGE
			);
			
			return false;
		}
		
		MessageLogger.showTimedMessage(parentFrame, "Application Startup file saved ok.", "Application Startup File Saved Ok");

		return true;
	}


	/**
	 * Validates, then opens a chooser in the parent frame's start-up directory with the current
	 * file preselected; cancelling the chooser does nothing. For an existing target it asks before
	 * overwriting, then requires the file to be writable and readable, then deletes it before
	 * writeFile creates it again.
	 */
	private void saveAsAction()
	{
		commitSpinnerAction();
		
		if (!isParametersValid())
		{
			return;
		}
		
		JFileChooser chooser = new JFileChooser(parentFrame.systemStartupParametersDirectory);	
		chooser.setSelectedFile(new File(fileName));

		StartUpFilesFileFilter runFindDataBugsFileFilter = new StartUpFilesFileFilter();
		chooser.setFileFilter(runFindDataBugsFileFilter);
		
		int returnVal = chooser.showSaveDialog(this);
		
		if (returnVal == JFileChooser.APPROVE_OPTION) 
		{
			// Existing targets need confirmation; a new file name skips straight to writing.
			if ((new File(chooser.getSelectedFile().getAbsolutePath())).exists())
			{
				int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
				(
					this,
					"Are you sure you wish to overwrite an existing file?",
					"Overwrite Existing File?",
					JOptionPane.YES_NO_OPTION
				);	
			
				// Any answer other than Yes cancels, including closing the confirmation dialog.
				if (optionChosen != JOptionPane.YES_OPTION)
				{
					return;
				}
			}
			
			if ((new File(chooser.getSelectedFile().getAbsolutePath())).exists())
			{
				if (!(new File(chooser.getSelectedFile().getAbsolutePath())).canWrite())
				{
					MessageLogger.showMessage
					(
						this,
						"There was a problem writing to file\n\n" +
						"'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" +
						"The file is not writable.",
						"Error Writing To File",
						JOptionPane.ERROR_MESSAGE
					);
					
					return;
				}
			}
			
			if ((new File(chooser.getSelectedFile().getAbsolutePath())).exists())
			{
				if (!(new File(chooser.getSelectedFile().getAbsolutePath())).canRead())
				{
					MessageLogger.showMessage
					(
						this,
						"There was a problem writing to file\n\n" +
						"'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" +
						"The file is not readable.",
						"Error Writing To File",
						JOptionPane.ERROR_MESSAGE
					);
					
					return;
				}
			}
			
			// Each failed check above returned early, so the delete is reached only for a file the
			// user agreed to overwrite that is both writable and readable.
			if ((new File(chooser.getSelectedFile().getAbsolutePath())).exists())
			{
				if (!(new File(chooser.getSelectedFile().getAbsolutePath())).delete())
				{
					MessageLogger.showMessage
					(
						this,
						"There was a problem writing to file\n\n" +
						"'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" +
						"The existing file cannot be overwritten.",
						"Error Writing To File",
						JOptionPane.ERROR_MESSAGE
					);
					
					return;
				}
			}
			
			String saveAsFileName = chooser.getSelectedFile().getAbsolutePath();
			
			if (writeFile(saveAsFileName))
			{
				this.initialHeapSizeMb = (Integer) this.initialHeapSizeSpinner.getValue();
				this.maxHeapSizeMb = (Integer) this.maxHeapSizeSpinner.getValue();
				this.stackSizeMb = (Integer) this.stackSizeSpinner.getValue();
			}
			
			// From here on Save writes to the chosen path, and the label shows its name.
			fileName = BossCatStrings.replace(saveAsFileName, "\\", "/");
			fileNameStartUpJLabel.setText(fileName.substring(fileName.lastIndexOf("/") + 1));
			
			updateSavedStatus();
		}		
	}


	/**
	 * commitEdit parses each spinner's editor text into its model, in this order. A ParseException
	 * from any of them sets the flag to false, and the spinners after the one that failed are not
	 * committed.
	 */
	private void commitSpinnerAction()
	{
		try
		{
			this.initialHeapSizeSpinner.commitEdit();
			this.maxHeapSizeSpinner.commitEdit();
			this.stackSizeSpinner.commitEdit();
			spinnerEditsCommitted = true;
		}
		catch (ParseException e)
		{
			spinnerEditsCommitted = false;
			e.printStackTrace();
		}
	}


	/**
	 * Checks run in this order: unparsed text and initial heap larger than max heap are hard
	 * errors, while max heap below 512 and stack below 32 only ask for confirmation. Example:
	 * initial 1024 with max 512 is rejected without any prompt.
	 */
	private boolean isParametersValid()
	{
		if (!spinnerEditsCommitted)
		{
			MessageLogger.showMessage
			(
				this,
				"A typed value could not be read. Please enter a whole number.\n",
				"Invalid Value",
				JOptionPane.ERROR_MESSAGE
			);
			
			return false;
		}
		
		if ((Integer) this.initialHeapSizeSpinner.getValue() > (Integer) this.maxHeapSizeSpinner.getValue())
		{
			MessageLogger.showMessage
			(
				this,
				"The initial heap size cannot be larger than the maximum heap size.\n",
				"Initial Heap Size Too Large",
				JOptionPane.ERROR_MESSAGE
			);
			
			return false;
		}
		
		if ((Integer) this.maxHeapSizeSpinner.getValue() < 512)
		{
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
			(
				this,
				"Example Corp recommends that the maximim heap size should be no lower than 512 Mb.\n\n" +
				"Continue anyway ?",
				"Warning - Max Heap Size",
				JOptionPane.YES_NO_OPTION
			);			
		
			// Only Yes lets the save continue. Any other result, such as closing the
			// dialog, cancels.
			if (optionChosen != JOptionPane.YES_OPTION)
			{
				return false;
			}
		}		
		
		// The spinner minimum is 32 unless the file held a smaller value, so this prompt appears
		// only after such a value was read; for example, a file stack of 16 gives the range
		// 16..1024.
		if ((Integer) this.stackSizeSpinner.getValue() < 32)
		{
				int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
				(
					this,
					"Example Corp recommends that the stack size should be no lower than 32 Mb.\n\n" +
					"Continue anyway ?",
					"Warning - Stack Size",
					JOptionPane.YES_NO_OPTION
				);			
			
				if (optionChosen != JOptionPane.YES_OPTION)
				{
					return false;
				}
		}		
		
		return true;
	}

	
    /**
     * Resets the label to the bare file name, then appends " *" if any spinner differs from the
     * baseline fields, e.g. "start.bat *". The casts unbox to int, so the comparisons are numeric.
     */
    private void updateSavedStatus()
    {
    	fileNameStartUpJLabel.setText(fileName.substring(fileName.lastIndexOf("/") + 1));
    	
    	if
    	(
        	(Integer) this.initialHeapSizeSpinner.getValue() != initialHeapSizeMb ||
        	(Integer) this.maxHeapSizeSpinner.getValue() != maxHeapSizeMb ||
        	(Integer) this.stackSizeSpinner.getValue() != stackSizeMb
    	)
    	{
        	fileNameStartUpJLabel.setText(fileNameStartUpJLabel.getText() + " *");
    	}
    }
	
    
	/**
	 * Disposes directly when every spinner matches the baseline; otherwise it disposes only after
	 * the user confirms discarding.
	 */
	private void disposeRoutine()
	{
		if
		(
	    	(Integer) this.initialHeapSizeSpinner.getValue() != initialHeapSizeMb ||
	    	(Integer) this.maxHeapSizeSpinner.getValue() != maxHeapSizeMb ||
	    	(Integer) this.stackSizeSpinner.getValue() != stackSizeMb
		)
		{
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog
			(
				this,
				"Discard changes ?",
				"Discard Changes ?",
				JOptionPane.YES_NO_OPTION
			);			
		
			// Only Yes discards the edits and disposes. Any other result keeps the
			// dialog open.
			if (optionChosen != JOptionPane.YES_OPTION)
			{
				return;
			}
		}
		
		dispose();
	}
}
