/*
 * Displays a saved duplicate-record analysis results file in a read-only text pane and lets the
 * user delete it. The constructor loads the file through openFindDuplicatesResultsFileAction,
 * which puts the text in the pane and then calls renderAnalysisTextResultsTextPane to colour each
 * line by its leading character. A mouse listener opens a drill-down dialog and reloads the file
 * on double click, and offers a popup menu on right click. The popup item and the south button
 * share DeleteAnalysisActionListener, which removes the file, clears and disables the pane and the
 * button, and disables the first tab of the owning match criteria centre.
 */
package priritec.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.system.SystemConstants;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIDeleteAnalysisButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditSelectedTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesExternallyEditTextJMenuItem;
import com.cydario.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.ui.primitives.menus.FindDuplicatesMenuSeparator;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.ExternallyEditSelectedTextActionListener;
import genericfunctions.ExternallyEditTextActionListener;
import genericfunctions.GeneralUseFunctions;
import genericfunctions.MessageLogger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class AnalysisForFindDuplicateRecordsResultsPanel extends JPanel 
{
	/**
	 * Owner for message dialogs; its definedExternalEditorName decides whether the popup offers
	 * external editing.
	 */
	private FindDuplicatesJFrame parentFrame;
	private final JTextPane analysisTextResultsTextPane;
	private final MatchCriteriaCenterForFindDuplicateRecordsMain analysisCenterMain;
	/**
	 * Path of the results file, never reassigned, so load, reload and delete always act on the
	 * same path; an empty string means no file has been named.
	 */
	private final String analysisResultsFileName;

	/**
	 * Handles double and right clicks on the results pane, using the outer panel's pane, file name
	 * and parent frame.
	 */
	private final class AnalysisTextResultsTextAreaMouseListener extends MouseAdapter
	{
		@Override
		public void mouseClicked(MouseEvent evt)
		{
			if(evt.getClickCount() == 2) // if double click
			{
				// bring up drill down dialog
				new AnalysisTextResultsForFindDuplicateRecordsDrillDownDialog(analysisCenterMain, analysisResultsFileName, analysisTextResultsTextPane.getText());
				
				// The reload happens after the dialog call, and only while the file still exists
				// and is readable, so a missing file shows no message here.
				if(!analysisResultsFileName.equals("") && new File(analysisResultsFileName).exists() && new File(analysisResultsFileName).canRead())
				{
					openFindDuplicatesResultsFileAction(analysisResultsFileName);
				}
			}
		}
		@Override
		public void mouseReleased(MouseEvent evt) 
		{
			// Checked on release: either the platform popup trigger or any right-button release
			// opens the menu.
			if(evt.isPopupTrigger() || SwingUtilities.isRightMouseButton(evt))
			{
				// A blank pane, whether nothing was loaded or the analysis was just deleted, gets
				// no popup at all.
				if(analysisTextResultsTextPane.getText().trim().equals("")) // nothing to act on
				{
					return;
				}				

				ClassLoader cl = this.getClass().getClassLoader();	

				JPopupMenu popup = new JPopupMenu();

				FindDuplicatesJMenuItem deleteAnalysisMenuItem = new FindDuplicatesJMenuItem("Delete Analysis");
				deleteAnalysisMenuItem.addActionListener(new DeleteAnalysisActionListener());
				deleteAnalysisMenuItem.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/ui/icons/DeleteAnalysis16.gif"));
				popup.add(deleteAnalysisMenuItem);

				// External edit items appear only when an editor name is configured; the
				// edit-selected item comes first and only while a non-empty selection exists, so
				// text must be selected before right-clicking.
				if(!parentFrame.definedExternalEditorName.equals(""))
				{
					if(analysisTextResultsTextPane.getSelectedText() != null && !analysisTextResultsTextPane.getSelectedText().equals("")) // select text first, then edit
					{
						popup.add(new FindDuplicatesMenuSeparator());

						FindDuplicatesExternallyEditSelectedTextJMenuItem externallyEditSelectedTextMenuItem = new FindDuplicatesExternallyEditSelectedTextJMenuItem();
						externallyEditSelectedTextMenuItem.addActionListener(new ExternallyEditSelectedTextActionListener(parentFrame, analysisTextResultsTextPane));
						popup.add(externallyEditSelectedTextMenuItem);					
					}

					popup.add(new FindDuplicatesMenuSeparator());

					FindDuplicatesExternallyEditTextJMenuItem externallyEditTextMenuItem = new FindDuplicatesExternallyEditTextJMenuItem();
					externallyEditTextMenuItem.addActionListener(new ExternallyEditTextActionListener(parentFrame, analysisTextResultsTextPane));
					popup.add(externallyEditTextMenuItem);
				}

				if(popup.getComponentCount() < 1)
				{
					return;
				}

				JComponent source = (JComponent)evt.getSource(); // so popup will show at the component - not over it
				popup.show(source, evt.getX(), evt.getY());		
			}
		}		
	} // end inner class for AnalysisTextResultsTextAreaMouseListener

	/**
	 * Serves both the popup item and the south button; database resources are closed before the
	 * question is asked, whatever the answer.
	 */
	private final class DeleteAnalysisActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent evt)
		{
			// close JDBC resources
			ExecuteDatabaseTableSearch.closeDatabaseResources();
			
			// The prompt speaks of match criteria, but what this listener removes is the results
			// file at analysisResultsFileName.
			int optionChosen = MessageLogger.logAndShowJOptionPaneConfirmDialog(parentFrame, "Delete match criteria ? ", "Delete Current Match Criteria ?", JOptionPane.YES_NO_OPTION);
			// Only YES_OPTION goes on to the delete.
			if(optionChosen != JOptionPane.YES_OPTION)
			{
				return;
			}

			File analysisResultsFile = new File(analysisResultsFileName);
			// A file that is absent or lacks read or write permission is not touched, yet the
			// panel below is still cleared and disabled.
			if(analysisResultsFile.exists() && analysisResultsFile.canRead() && analysisResultsFile.canWrite())
			{
				// A failed delete reports and returns before the reset, leaving the text, the
				// button and the tab as they were.
				if(analysisResultsFile.delete() == false)
				{
					MessageLogger.showMessage(parentFrame, "File :-"+"\n\n"+analysisResultsFile+"\n\n"+"cannot be deleted.", "File Not Deleted", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}

		    analysisTextResultsTextPane.setText("");
			analysisTextResultsTextPane.setEnabled(false);
			// deleteAnalysisButton is assigned in the constructor, which finishes before any click
			// can reach this listener.
			deleteAnalysisButton.setEnabled(false);
			
			// reset the tab status to unselectable
			analysisCenterMain.tabbedPane.setEnabledAt(0, false);

		} // end actionPerformed() for DeleteAnalysisActionListener()
	} // end inner class for DeleteAnalysisActionListener
	/**
	 * South-panel delete button, package-visible; disabled once the analysis is deleted.
	 */
	FindDuplicatesUIDeleteAnalysisButton deleteAnalysisButton;



	/**
	 * Callers must pass a non-null file name. An empty name skips loading and leaves the pane
	 * empty and enabled; a named file is loaded only if it exists and is readable and writable.
	 */
	public AnalysisForFindDuplicateRecordsResultsPanel(FindDuplicatesJFrame parentFrame, MatchCriteriaCenterForFindDuplicateRecordsMain analysisCenterMain, String analysisResultsFileName) 
	{
		super();

		this.parentFrame = parentFrame;
		this.analysisCenterMain = analysisCenterMain;
		this.analysisResultsFileName = analysisResultsFileName;

		setLayout(new BorderLayout());

		// Used only to borrow its foreground colour for the border title below.
		FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");

		analysisTextResultsTextPane = new JTextPane();
		analysisTextResultsTextPane.setText("");
		renderAnalysisTextResultsTextPane();


		analysisTextResultsTextPane.setToolTipText("FindDuplicateRecords Results");
		FindDuplicatesJScrollPane analysisBugsTextResultsScrollPane = new FindDuplicatesJScrollPane(analysisTextResultsTextPane);

		analysisTextResultsTextPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		analysisTextResultsTextPane.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		analysisTextResultsTextPane.addMouseListener(new AnalysisTextResultsTextAreaMouseListener());
		analysisTextResultsTextPane.setSelectionColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);	
		analysisTextResultsTextPane.setEditable(false);

		analysisBugsTextResultsScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""),
				"Results",
				TitledBorder.LEFT, 
				TitledBorder.TOP, 
				new Font(analysisBugsTextResultsScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), 
				labelForBorderTitleFont.getForeground()));
		JViewport viewportTextResults = analysisBugsTextResultsScrollPane.getViewport();
		viewportTextResults.add(analysisTextResultsTextPane);
		analysisTextResultsTextPane.setCaretPosition(0);
		
		//
		// only set the analysis results for display if the file has already been specified   
		//
		analysisTextResultsTextPane.setFont(new Font("Courier New", Font.BOLD, SystemPreferences.getFieldFontSize()));
		//
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		if(!analysisResultsFileName.equals(""))
		{
			File analysisResultsFile = new File(analysisResultsFileName);
			// A file that exists and is readable but not writable also falls to the else branch
			// and is shown as not yet analysed.
			if(analysisResultsFile.exists() && analysisResultsFile.canRead() && analysisResultsFile.canWrite())
			{
				if(!new File(analysisResultsFileName).exists() || !new File(analysisResultsFileName).canRead()) // this should never happen
				{
					// nothing to load
				}
				else if(openFindDuplicatesResultsFileAction(analysisResultsFileName))
				{
					// Runs only when the load returned true; after a failed load the pane keeps
					// its default state and the user has already seen that method's message.
					analysisTextResultsTextPane.setEnabled(true);
					analysisTextResultsTextPane.setEditable(false);
				}
			}
			else // not yet analysed
			{
				// The placeholder goes through the same colouring pass as results text.
				analysisTextResultsTextPane.setText("This table has not yet been analysed.");
				renderAnalysisTextResultsTextPane();
				analysisTextResultsTextPane.setEnabled(false);
			}
		}

		// The wait cursor set before loading is restored whether or not the load succeeded.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));

		deleteAnalysisButton = new FindDuplicatesUIDeleteAnalysisButton();
		deleteAnalysisButton.setMnemonic('D');
		deleteAnalysisButton.addActionListener(new DeleteAnalysisActionListener());
		southPanel.add(deleteAnalysisButton);


		add("Center", analysisBugsTextResultsScrollPane);
		add("South", southPanel);       

		setVisible(true);

	} // end constructor()

	/**
	 * Returns true only when text was put in the pane. Missing, unreadable or near-empty files
	 * show a message and return false without touching the pane; an oversized file only gets a
	 * warning and loading continues.
	 */
	private boolean openFindDuplicatesResultsFileAction(String matchResultsFileName) 
	{
		File resultsFile = new File(matchResultsFileName);

		if(resultsFile.exists() == false)
		{
			MessageLogger.showMessage(this, "File :-"+"\n\n"+matchResultsFileName+"\n\n"+" does not exist.", BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		if(!resultsFile.canRead())
		{
			MessageLogger.showMessage(this, "File :-"+"\n\n"+matchResultsFileName+"\n\n"+"exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		// Compares the size in bytes with the same limit later applied to the character count, so
		// a large file is warned about here and may also be cut down below.
		if (resultsFile.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
		{
			MessageLogger.showMessage(this, "File :-"+"\n\n"+matchResultsFileName+"\n\n"+"might be too big to load."+"\n\n"+"You might wish to view the file with another program, such as a file viewer,"+"\n"+ "editor or word processor."+"\n\n" + "However, "+ "FindDuplicateRecords" +" will try to load the file."+"\n\n","Large Results File", JOptionPane.INFORMATION_MESSAGE);			
		}
		
		String results = BossCatReadFile.readWholeFileIntoString(matchResultsFileName);
		
		// Anything under 10 characters, such as a file holding only a blank line, counts as empty.
		if(results.length() < 10)
		{
			MessageLogger.showMessage(this, "File :-"+"\n\n"+matchResultsFileName+"\n\n"+"is empty."+"\n", "File Empty", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		// truncate very large results
		if (results.length() > SystemConstants.MAXIMUM_READABLE_FILE_SIZE)
		{
			// Keeps the first MAXIMUM_READABLE_FILE_SIZE characters and appends a note, so the
			// pane holds slightly more than the limit.
			results = results.substring(0, SystemConstants.MAXIMUM_READABLE_FILE_SIZE) + "\n\n" +  "Further results exist, but cannot be loaded."+"\n";
		}
		
		analysisTextResultsTextPane.setText(results);
		// Colouring must follow setText because it works on the offsets of the text just set.
		renderAnalysisTextResultsTextPane();
		//
		analysisTextResultsTextPane.setCaretPosition(0);
		analysisTextResultsTextPane.requestFocus();

		return true;
	}

	// this is for colour rendering of the StyledDocument 
	void renderAnalysisTextResultsTextPane()
	{
		// SET STYLE AN ATTRIBUTES    
		SimpleAttributeSet attrs = new SimpleAttributeSet();
		// Base style is dark green bold. One attribute set is mutated and reused for every span,
		// and each setCharacterAttributes call replaces rather than merges, so a later span in a
		// line overrides earlier colour wherever they overlap.
		StyleConstants.setForeground(attrs, SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);  
		StyleConstants.setBold(attrs, true);
	   
		// SET ACTUAL TEXT STYLE FOR THIS TEXTPANE  				
		// this retrieves the StyledDocument for this JTectPane 	
		StyledDocument sdoc = analysisTextResultsTextPane.getStyledDocument();
		// retrieve the set string for the JTextPane        	
		String s = analysisTextResultsTextPane.getText();

		// pos tracks the document offset at which each of these lines starts.
		String[] sLines = BossCatStrings.getAllFields(s, "\r\n");
		int pos = 0;
		for(int i =0; i < sLines.length; i++)
		{
			// Lines starting with "#" after trimming are headings, made black bold in two calls:
			// the first character, then the rest.
			if(sLines[i].trim().startsWith("#"))
			{
				// first character black bold
				attrs.addAttribute(StyleConstants.Foreground, Color.BLACK);
				StyleConstants.setBold(attrs, true);
				sdoc.setCharacterAttributes( pos, pos+1, attrs, true);
				// the rest black (and bold)
				attrs.addAttribute(StyleConstants.Foreground, Color.BLACK);  
				sdoc.setCharacterAttributes( pos+1, pos + sLines[i].length(), attrs, true);
			}
			else if(!sLines[i].trim().equals(""))
			{
				// Lines starting with "[" are split into four coloured parts: grey up to "]",
				// orange from after "]" to x, dark green from x+1, and magenta after the last
				// space for the field name.
				if(sLines[i].trim().startsWith("["))
				{
					// square bracketed items
					attrs.addAttribute(StyleConstants.Foreground, Color.GRAY);  
					StyleConstants.setBold(attrs, true);			
					sdoc.setCharacterAttributes(pos, pos+sLines[i].indexOf("]") , attrs, true);
					
					// function - orange 
					attrs.addAttribute(StyleConstants.Foreground, Color.ORANGE);  
					StyleConstants.setBold(attrs, true);			
					// get last char posn of function
					int x = getLastCharPosnOfConversionFunction(sLines[i]);
					sdoc.setCharacterAttributes(pos+(sLines[i].indexOf("]")+1), pos+x, attrs, true);

					// table name
					attrs.addAttribute(StyleConstants.Foreground, SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
					StyleConstants.setBold(attrs, true);			
					sdoc.setCharacterAttributes( pos+(x + 1), sLines[i].lastIndexOf(" "), attrs, true);

					// field name (magenta)
					attrs.addAttribute(StyleConstants.Foreground, Color.MAGENTA);
					StyleConstants.setBold(attrs, true);
					sdoc.setCharacterAttributes( pos+sLines[i].lastIndexOf(" ")+1, (pos+sLines[i].length()), attrs, true);		
				}
				else
				{
					// text before the opening round bracket darkish grey bold
					attrs.addAttribute(StyleConstants.Foreground, Color.DARK_GRAY);  
					StyleConstants.setBold(attrs, true);			
					sdoc.setCharacterAttributes( pos, pos+sLines[i].indexOf("("), attrs, true);
					// text inside the rounded brackets
					attrs.addAttribute(StyleConstants.Foreground, Color.RED);
					sdoc.setCharacterAttributes( pos+(sLines[i].indexOf("(")+1), pos+(sLines[i].indexOf(")")), attrs, true);
					// closing round brackets darkish grey bold
					attrs.addAttribute(StyleConstants.Foreground, Color.DARK_GRAY);
					sdoc.setCharacterAttributes( (pos+sLines[i].indexOf(")")), (pos+sLines[i].length()), attrs, true);				
				}
			}
			// Assumes exactly one separator character after each line; blank lines still advance
			// pos so later offsets stay aligned.
			pos = pos + sLines[i].length() + 1;      // + 1 for the line break
		}	
	} // end of method

	// length of the line up to the end of the conversion function
	private int getLastCharPosnOfConversionFunction(String s)
	{
		// only deal with the base word (it might have blanks internal to it
		String localS = s.substring(0, s.lastIndexOf(" "));
		// The line needs a space, a "(" before that last space, and a space before that "("; if
		// one is absent, substring receives -1 and throws StringIndexOutOfBoundsException.
		localS = localS.trim();
		// chop off the field name details
		localS = localS.substring(0, localS.lastIndexOf("("));
		// cut back to field...return this
		localS = localS.substring(0, localS.lastIndexOf(" "));

		localS = localS.trim();

		// For "[1] UPPER (TBL) CUST NAME": cutting at the last space gives "[1] UPPER (TBL) CUST",
		// cutting at the last "(" gives "[1] UPPER ", cutting at its last space and trimming gives
		// "[1] UPPER", so x is 9, the index just past UPPER.
		int x = localS.length();

		return x;
	}




	
} // end class
