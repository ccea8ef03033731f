/*
 * Modal dialog that lets the user pick a source file and then loads that file's layout settings
 * into the parent frame. The user browses for a file, and the browser opens by itself when the
 * field is empty. OK copies the path into the static fileName and into the parent frame. It then
 * either reads a newer matching source definition file from the parent's definitions directory, or
 * opens SelectDelimitedOrFixedLengthFieldsDialog so the fields can be described. Cancel, the
 * Ctrl+C menu item and the window close button all clear both file names and dispose the dialog.
 * Callers read the result through the static getFileName once the modal dialog has closed.
 */
package rallevan;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.filefilters.LenientFileFilter;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesCancelJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class ConnectToFileDialog extends FindDuplicatesJDialog {
	/**
	 * Static, so it is shared by every instance and outlives each dialog. It is reset in the
	 * constructor, set on OK, and cleared on cancel or close.
	 */
	private static String fileName = "";
	private final FindDuplicatesTextField fileNameTextField;
	private final FindDuplicatesUIOKButton okButton;
	private final FindDuplicatesJFrame parentFrame;
	
	/**
	 * With DO_NOTHING_ON_CLOSE set in the constructor, this listener is how the title-bar close
	 * works, and it behaves exactly like Cancel.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent windowEvent) {
			setFileName("");
			parentFrame.setFileName("");
			disposeRoutine();
		}
	}

	//==========================================================================================
	
	// CANCEL action	
	private final class CancelActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {	

			// Both the dialog's static name and the parent's name are cleared, so callers can tell
			// that no file was chosen. This listener serves both the Cancel button and the Ctrl+C
			// menu item.
			setFileName("");
			parentFrame.setFileName("");

			disposeRoutine();
		}
	}

	//==========================================================================================

	
	// OK action	
	private final class OkActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {	
			
			// A blank field does nothing and leaves the dialog open. OK is normally disabled until
			// a file has been picked.
			if (fileNameTextField.getText().trim().equals("")) {
				return;								
			}
			
			// The untrimmed text goes to both places, while the definition lookup below uses
			// trimmed text.
			setFileName(fileNameTextField.getText());			
			parentFrame.setFileName(fileNameTextField.getText());
			
			// The dialog is hidden rather than disposed while the definition is processed, so it
			// can be shown again at the end if no file name remains.
			setVisible(false);
			
			String sourceDefinitionFileName = "";
			
			// Only "/" is searched for, and browseFileSystemAction turns backslashes into "/", so
			// chosen paths split here. For example "/data/in/abc.txt" gives "abc.txt", and the
			// definition file becomes "<definitions dir>/abc.txt".
			if (fileNameTextField.getText().trim().indexOf("/") >= 0) {
				// remove all directory paths
				sourceDefinitionFileName = fileNameTextField.getText().trim().substring(fileNameTextField.getText().trim().lastIndexOf("/") + 1).trim();
			}
			else {
				sourceDefinitionFileName = fileNameTextField.getText().trim();
			}
			
			// see if a source definition file exists for this data source
			File sourceDefinitionFile = new File(parentFrame.systemSourceFileDefinitionsDirectory + "/" + sourceDefinitionFileName.trim());
			
			// A definition is used only if it is a readable regular file modified later than the
			// source file. A missing or older definition falls through to the else branch, which
			// asks the user to describe the fields again.
			if(sourceDefinitionFile.exists() && sourceDefinitionFile.canRead() && sourceDefinitionFile.isFile() 
					&& sourceDefinitionFile.lastModified() > new File(fileNameTextField.getText()).lastModified()) {
				// look at the Source Definition File
				
				String[] sdfLines = BossCatReadFile.readWholeFileIntoStringArray(sourceDefinitionFile.getAbsolutePath());				
				
				// Each line is matched by its prefix. The value is the trimmed text after the
				// first colon, and a line with no colon passes its whole text. Lines matching no
				// prefix are ignored.
				for (int j = 0; j < sdfLines.length; j++) {										
					
					if(sdfLines[j].startsWith("Source File Name")){
						// The name comes from the text field, not from the definition line, and it
						// is also copied into the parent's sourceFileName.
						parentFrame.setFileName(fileNameTextField.getText());
						parentFrame.sourceFileName = parentFrame.getFileName();
					}
					else if(sdfLines[j].startsWith("Source File Type")){
						parentFrame.setDataSourceType(sdfLines[j].substring(sdfLines[j].indexOf(":")+1).trim());
					}
					else if(sdfLines[j].startsWith("Source File Field Delimiter")){
						parentFrame.setFieldDelimiter(sdfLines[j].substring(sdfLines[j].indexOf(":")+1).trim());
					}
					else if(sdfLines[j].startsWith("Source File Field Count")){
						parentFrame.setFieldCount(sdfLines[j].substring(sdfLines[j].indexOf(":")+1).trim());
					}
					else if(sdfLines[j].startsWith("Source File Field Enclosing Characters")){
						parentFrame.setFieldEnclosingCharacters(sdfLines[j].substring(sdfLines[j].indexOf(":")+1).trim());
					}
					else if(sdfLines[j].startsWith("Source File First Row Is Column Titles")){
						// True only when the value ends with "YES"; any other text means the first
						// row is not column titles.
						parentFrame.setFirstLineOfFileContainsColumnTitles(sdfLines[j].substring(sdfLines[j].indexOf(":")+1).trim().endsWith("YES"));
					}
					else if(sdfLines[j].startsWith("Source File Fixed Length Fields Start Positions")){
						parentFrame.setFixedFields(sdfLines[j].substring(sdfLines[j].indexOf(":")+1).trim());
						
						// One trailing comma is stripped so that splitting gives no empty last
						// field. For example "1,5,10," becomes "1,5,10".
						if (parentFrame.getFixedFields().endsWith(",")) {
							parentFrame.setFixedFields(parentFrame.getFixedFields().substring(0, parentFrame.getFixedFields().length()-1));
						}
						
						// An empty list leaves the three arrays on the parent untouched.
						if(!parentFrame.getFixedFields().trim().equals("")){
							String[] fields = BossCatStrings.getAllFields(parentFrame.getFixedFields(), ",");
							
							parentFrame.setFixedFieldStartPositionsIntArray(new int[fields.length]);
							parentFrame.setFixedFieldColumnLengthsIntArray(new int[fields.length]);
							parentFrame.setFixedFieldStartPositionsInPreviewPanelIntArray(new int[fields.length]);								
							
							// Start positions are 1-based in the definition and become 0-based
							// here. Each length except the last is the gap to the next start.
							for(int k = 0; k<fields.length; k++) parentFrame.getFixedFieldStartPositionsIntArray()[k] = Integer.parseInt(fields[k].trim())-1;
							for(int k = 0; k < fields.length-1; k++) {
								parentFrame.getFixedFieldColumnLengthsIntArray()[k] = parentFrame.getFixedFieldStartPositionsIntArray()[k+1] - parentFrame.getFixedFieldStartPositionsIntArray()[k];
							}
							// The last field runs up to the field count, parsed as an integer.
							// Example: "1,5,10" with a count of "20" gives starts 0, 4 and 9, and
							// lengths 4, 5 and 20-9+1=12. A non-numeric entry throws
							// NumberFormatException.
							parentFrame.getFixedFieldColumnLengthsIntArray()[fields.length-1]  = Integer.parseInt(parentFrame.getFieldCount()) - parentFrame.getFixedFieldStartPositionsIntArray()[fields.length-1] + 1;
						}
					}
				}
			}
			else {
				// need to determine whether we have delimited or fixed length fields
				// and if we have fixed length data, what the locations are of the start of the fields

				new SelectDelimitedOrFixedLengthFieldsDialog(parentFrame, fileNameTextField.getText());											
			}		
			
			// A non-blank parent name means the connection went through, so the dialog is
			// disposed. A blank name shows the dialog again so another file can be chosen.
			if(!parentFrame.getFileName().trim().equals("")) {
				disposeRoutine();	
			}
			else {
				setVisible(true);
			}
		}
	}

	

	private final class BrowseFileSystemActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {	
			
			browseFileSystemAction();
		}
	}
	
	//==========================================================================================

	public ConnectToFileDialog(final FindDuplicatesJFrame parentFrame){
		// The dialog is modal, so the final setVisible(true) in this constructor blocks until the
		// dialog is hidden or disposed.
		super(parentFrame, "Select File To Connect To", true); //$NON-NLS-1$
		// Clears any name left by an earlier instance, since the field is static.
		setFileName("");
		fileNameTextField = new FindDuplicatesTextField(parentFrame.sourceFileName, 100);
		this.parentFrame = parentFrame;
		
		setLayout(new BorderLayout());
        FindDuplicatesFileJMenu mainFileJMenu = new FindDuplicatesFileJMenu();
        JMenuBar mainMenuBar = new JMenuBar();
        
        FindDuplicatesCancelJMenuItem cancelJMenuItem1 = new FindDuplicatesCancelJMenuItem();
        cancelJMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
        cancelJMenuItem1.addActionListener(new CancelActionListener());
        mainFileJMenu.add(cancelJMenuItem1);
        
        mainMenuBar.add(mainFileJMenu);
        this.setJMenuBar(mainMenuBar);
        
		final JPanel centerPanel = new JPanel(new GridBagLayout());
				
		final GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;		
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;	

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		
		centerPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Connect To File", TitledBorder.LEFT, TitledBorder.TOP,//$NON-NLS-1$ //$NON-NLS-2$
				new Font(centerPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));//$NON-NLS-1$
		centerPanel.add(fileNameTextField, gridBagConstraints);
		// The field is read-only, so the path changes only through the file chooser or the
		// test-mode thread. Both of those also update the OK button.
		fileNameTextField.setEditable(false);
		fileNameTextField.setPreferredSize(new Dimension(300, 25));
		fileNameTextField.setToolTipText("This is the name of the source file. If blank, click the browse button to select a source file.");
		centerPanel.add(fileNameTextField, gridBagConstraints);
		
		if (!parentFrame.sourceFileName.equals("") && new File(parentFrame.sourceFileName).exists() && new File(parentFrame.sourceFileName).canRead() && new File(parentFrame.sourceFileName).isFile()) { 
			
			fileNameTextField.setText(parentFrame.sourceFileName);
		}		
		
		gridBagConstraints.gridx++;
		final FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();		
		centerPanel.add(browseFileSystemButton, gridBagConstraints);
		browseFileSystemButton.setToolTipText("Browse the file system and select the source file to load.");
		browseFileSystemButton.setMnemonic(KeyEvent.VK_B);
		browseFileSystemButton.addActionListener( new BrowseFileSystemActionListener() );
		
		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		southPanel.setBorder(BorderFactory.createTitledBorder(""));
		
		okButton =  new FindDuplicatesUIOKButton();		
		okButton.setMnemonic('O');
		okButton.addActionListener(new OkActionListener());	
		// OK starts enabled only when the field already holds a name from the parent.
		okButton.setEnabled(!fileNameTextField.getText().equals(""));
		southPanel.add(okButton);		
		// Pressing Enter triggers OK.
		getRootPane().setDefaultButton(okButton);		
		
		final FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();		
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(new CancelActionListener());
		southPanel.add(cancelButton);
		
		this.add("Center", centerPanel);
		this.add("South", southPanel);
		
		// The title-bar close is routed through WindowClosingWindowAdapter so that it clears the
		// names the same way Cancel does.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());
		this.pack();
		
		setLocationRelativeTo(parentFrame);
		
		// In test-GUI mode, a background thread fills in a sample file from the parent's source
		// files directory after two seconds, then clicks OK two seconds later. It must start
		// before setVisible, because that call blocks.
		if (parentFrame.inTestGUI) {
			Thread delayThread = new Thread(){
				public synchronized void run(){
										
					BossCatSleep.sleep(2000);
					MessageLogger.showTimedMessage(parentFrame, "Connecting to ExampleSourceFile6_500_Records_3_Duplicates.txt", "Connecting to file");
					fileNameTextField.setText(parentFrame.systemSourceFilesDirectory + "/ExampleSourceFile6_500_Records_3_Duplicates.txt");
					parentFrame.sourceFileName = fileNameTextField.getText();
					okButton.setEnabled(true);
					BossCatSleep.sleep(2000);
					okButton.doClick();
				}
			};
			delayThread.start();
		}			
		
		// open the file browser automatically when no file name is set yet
		Thread delayThread = new Thread(){
			public synchronized void run(){

				BossCatSleep.sleep(500);
				
				// The 500 ms wait gives the modal dialog time to appear first. The thread is
				// started before the blocking setVisible(true) call below.
				if(fileNameTextField.getText() == null || fileNameTextField.getText().equals("")) browseFileSystemButton.doClick();
			}
		};
		delayThread.start();
		
		setVisible(true);

	}

	//=========================================================================================================================================

	private void disposeRoutine(){
		// Single exit point shared by cancel, window close and a successful OK.
		dispose();
	}
	
	//=========================================================================================================================================
	
	private void browseFileSystemAction() {
		JFileChooser chooser = new JFileChooser(parentFrame.systemSourceFilesDirectory);
		// With no source files directory set, the method returns without showing the chooser, so
		// Browse does nothing.
		if(parentFrame.systemSourceFilesDirectory.equals("")){
			return;
		}
		LenientFileFilter lenientFileFilter = new LenientFileFilter();
		chooser.setFileFilter(lenientFileFilter);

		// Now open chooser
		int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			// Backslashes become "/" so the OK handler can strip directories. The path is pushed
			// to the parent's sourceFileName straight away, even before OK is pressed.
			fileNameTextField.setText(BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(),"\\","/"));			
			parentFrame.sourceFileName = fileNameTextField.getText();			
			// Cancelling the chooser skips this block, leaving the field and the OK button
			// unchanged.
			okButton.setEnabled(!fileNameTextField.getText().equals(""));
		}

	}
	

	//=========================================================================================================================================

	private static void setFileName(final String fileName) {
		ConnectToFileDialog.fileName = fileName;
	}

	//=========================================================================================================================================	
	
	public static String getFileName() {
		// Holds the last value stored by any instance: empty after cancel, close or a new
		// constructor, and the chosen path after OK.
		return fileName;
	}
}
