/*
 * Builds and shows a Help About window for the application frame passed in. The window is one tab
 * holding a two-column grid of caption and value rows: module name and version, web and email
 * buttons, purpose, supported data formats and licence. Further rows give Java and OS details,
 * user directories, and JVM processor and memory figures. All the work happens in the constructor,
 * which reads the frame's public fields and system properties once and lays the rows out with a
 * single reused GridBagConstraints. It then hands the tabbed pane to MessageLogger.showMessage,
 * and the two nested listeners open the web or mail link through the desktop browser when their
 * buttons are pressed.
 */
package rallevan;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.constants.supported.SupportedDatabaseFormats;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIEmailButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIWebSiteButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.MessageLogger;

import renmera.InsetsStaticObjects;

import java.awt.Desktop;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class HelpAboutDialog
{
	private static final class WebSiteActionListener implements ActionListener
	{
        
        /**
         * Address without a scheme, set once by the constructor and never changed.
         */
        private final String url;
        
        public WebSiteActionListener(final String url)
        {
            this.url = url;
        }

        @Override
		public void actionPerformed(final ActionEvent actionEvent)
		{
            try
            {
                Desktop.getDesktop().browse( URI.create("http://" + this.url) );
            }
            catch ( final IOException e )
            {
                e.printStackTrace();
            }
		}
	}
	
    /**
     * Hands its stored text to the desktop browser unchanged, so the caller must supply the full
     * URI including its scheme, as the constructor does with a mailto: prefix; failures are
     * handled as in WebSiteActionListener.
     */
    private static final class EmailActionListener implements ActionListener
	{
        
        private final String url;
        
        public EmailActionListener(final String url)
        {
            this.url = url;
        }

        @Override
		public void actionPerformed(final ActionEvent actionEvent)
		{
            try
            {
                Desktop.getDesktop().browse( URI.create(this.url) );
            }
            catch ( final IOException e )
            {
                e.printStackTrace();
            }
		}
	}
	
    /**
     * Row captions shown in column 0, and the system property keys whose values fill column 1
     * beside them.
     */
    private static final String PURPOSE = "Purpose";
    private static final String TWO_SPACES = "  ";
    private static final String USER_DOT_DIR = "user.dir";
    private static final String USER_DOT_HOME = "user.home";
    private static final String USER_DOT_NAME = "user.name";
    private static final String OS_DOT_VERSION = "os.version";
    public static final String OS_DOT_NAME = "os.name";
    private static final String JAVA_DOT_VERSION = "java.version";
    private static final String FREE_JVM_MEMORY_MB = "Free JVM Memory (Mb)";
    private static final String MAX_JVM_MEMORY_MB = "Max JVM Memory (Mb)";
    private static final String TOTAL_JVM_MEMORY_MB = "Total JVM Memory (Mb)";
    private static final String TOTAL_JVM_CPUS = "Total JVM CPUs";
    private static final String APPLICATION_HOME_DIRECTORY = "Application Home Directory  ";
    private static final String CURRENT_DIRECTORY = "Current Directory";
    private static final String HOME_DIRECTORY = "Home Directory";
    private static final String OS_VERSION = "OS Version";
    private static final String USER_NAME = "User Name";
    private static final String OS_NAME = "OS Name";
    private static final String JAVA_VERSION = "Java Version";
    

	/**
	 * Builds the whole window and shows it before returning; no reference to the pane is kept.
	 * Needs parentFrame's systemCalledByModuleName, systemVersionNumber, systemWwwAddressSuffix
	 * and systemPurpose set, and a null systemWwwAddressSuffix fails at toLowerCase.
	 */
	public HelpAboutDialog(final FindDuplicatesJFrame parentFrame)
	{
		// The tab caption keeps its current font face but is made bold at the label font size from
		// SystemPreferences.
		final FindDuplicatesJTabbedPane tabbedPane = new FindDuplicatesJTabbedPane();
        tabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        tabbedPane.setFont(new Font(tabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

        final JPanel findDataBugsPanel = new JPanel(new GridBagLayout());
        // A titled border with an empty title draws only the frame line around the grid.
        findDataBugsPanel.setBorder(BorderFactory.createTitledBorder(""));
        findDataBugsPanel.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);

        // One constraints object is reused for every row: GridBagLayout copies the constraints at
        // each add, so later changes to gridx and gridy do not move components already placed.
        // gridx 0 is the caption column and gridx 1 the value column; each new row resets gridx to
        // 0 and bumps gridy.
        final GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        
        // Module name with a trailing space, in the large heading font, with the version number
        // beside it in column 1 on the same row.
        final FindDuplicatesJLabel systemAndVersionJLabel = new FindDuplicatesJLabel(parentFrame.systemCalledByModuleName + " ");
        systemAndVersionJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        systemAndVersionJLabel.setFont(new Font("Arial", Font.BOLD, 24));
        findDataBugsPanel.add(systemAndVersionJLabel, gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        final FindDuplicatesJLabel systemVersionJLabel = new FindDuplicatesJLabel(parentFrame.systemVersionNumber);
        systemVersionJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        systemVersionJLabel.setFont(new Font("Arial", Font.BOLD, 24));
        findDataBugsPanel.add(systemVersionJLabel, gridBagConstraints1);

        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        // Rows holding only a blank label act as vertical spacers between groups of rows.
        findDataBugsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints1);

        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel("Web Address"), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        // The button shows the suffix as given while the listener opens it lowercased, so a suffix
        // such as MyTool is displayed that way but browsed as mytool.
        final FindDuplicatesUIWebSiteButton systemWWWButton = new FindDuplicatesUIWebSiteButton("www.sourceforge.net/projects/" + parentFrame.systemWwwAddressSuffix);
        systemWWWButton.addActionListener( new WebSiteActionListener("www.sourceforge.net/projects/" + parentFrame.systemWwwAddressSuffix.toLowerCase()) );
        systemWWWButton.setFont(new Font("Arial", Font.BOLD, 14));
        findDataBugsPanel.add(systemWWWButton, gridBagConstraints1);

        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints1);

        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel("Email Address"), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        // Label text and listener URI are built separately; only the listener's copy carries the
        // mailto: scheme the browser call needs.
        final FindDuplicatesUIEmailButton systemEmailAddressButton = new FindDuplicatesUIEmailButton("contact@mail.example");
        systemEmailAddressButton.setFont(new Font("Arial", Font.BOLD, 14));
        systemEmailAddressButton.addActionListener( new EmailActionListener("mailto:contact@mail.example") );
        findDataBugsPanel.add(systemEmailAddressButton, gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(TWO_SPACES), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(PURPOSE), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        findDataBugsPanel.add(new FindDuplicatesJLabel(parentFrame.systemPurpose), gridBagConstraints1);
        
        // gridx stays 1 here, so this spacer sits in the value column below the purpose text.
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(TWO_SPACES), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        // Formats are fetched in four slices by index range, 0 to 4 up through 12 to 16, each as
        // one string for one row; the checks below treat an empty string as an empty slice and
        // give it no row.
        final String supportedDataFormats1 = SupportedDatabaseFormats.getNextFourSupportedDatabaseFormats(parentFrame, 0, 4);
        final String supportedDataFormats2 = SupportedDatabaseFormats.getNextFourSupportedDatabaseFormats(parentFrame, 4, 8);
        final String supportedDataFormats3 = SupportedDatabaseFormats.getNextFourSupportedDatabaseFormats(parentFrame, 8, 12);
        final String supportedDataFormats4 = SupportedDatabaseFormats.getNextFourSupportedDatabaseFormats(parentFrame, 12, 16);

        // The caption goes on the first formats row, row 8 counting from the heading; each
        // non-empty slice then fills column 1 and advances gridy, so with two non-empty slices
        // they take rows 8 and 9 and the spacer after them lands on row 10.
        findDataBugsPanel.add(new FindDuplicatesJLabel("Supported Data Formats"), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        if ( !supportedDataFormats1.equals("") )
        {
        	findDataBugsPanel.add(new FindDuplicatesJLabel(supportedDataFormats1), gridBagConstraints1);
    		gridBagConstraints1.gridy++;
        }
        if ( !supportedDataFormats2.equals("") )
        {
        	findDataBugsPanel.add(new FindDuplicatesJLabel(supportedDataFormats2), gridBagConstraints1);
    		gridBagConstraints1.gridy++;
        }
        if ( !supportedDataFormats3.equals("") )
        {
        	findDataBugsPanel.add(new FindDuplicatesJLabel(supportedDataFormats3), gridBagConstraints1);
    		gridBagConstraints1.gridy++;
        }
        if ( !supportedDataFormats4.equals("") )
        {
        	findDataBugsPanel.add(new FindDuplicatesJLabel(supportedDataFormats4), gridBagConstraints1);
    		gridBagConstraints1.gridy++;
        }
        
        // Still in column 1, on the row after the last slice; if every slice is empty, gridy never
        // moved and this spacer shares the caption's row.
        findDataBugsPanel.add(new FindDuplicatesJLabel(TWO_SPACES), gridBagConstraints1);

        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel("Licence"), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        findDataBugsPanel.add(new FindDuplicatesJLabel("GNU General Public Licence 3"), gridBagConstraints1);

        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(TWO_SPACES), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        // System properties are read once here, so the values shown are those current when the
        // dialog was built.
        findDataBugsPanel.add(new FindDuplicatesJLabel(JAVA_VERSION), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        findDataBugsPanel.add(new FindDuplicatesJLabel(System.getProperty(JAVA_DOT_VERSION)), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(OS_NAME), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        findDataBugsPanel.add(new FindDuplicatesJLabel(System.getProperty(OS_DOT_NAME)), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(OS_VERSION), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        findDataBugsPanel.add(new FindDuplicatesJLabel(System.getProperty(OS_DOT_VERSION)), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(TWO_SPACES), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(USER_NAME), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        // The user name and each directory path go through BossCatStrings.replace with a backslash
        // and a forward slash as arguments before display.
        findDataBugsPanel.add(new FindDuplicatesJLabel(BossCatStrings.replace(System.getProperty(USER_DOT_NAME), "\\", "/")), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(HOME_DIRECTORY), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        findDataBugsPanel.add(new FindDuplicatesJLabel(BossCatStrings.replace(System.getProperty(USER_DOT_HOME), "\\", "/")), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(CURRENT_DIRECTORY), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        findDataBugsPanel.add(new FindDuplicatesJLabel(BossCatStrings.replace(System.getProperty(USER_DOT_DIR), "\\", "/")), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(APPLICATION_HOME_DIRECTORY), gridBagConstraints1);
        // The base directory constant must be non-empty, since substring(0, length - 1) on an
        // empty string throws StringIndexOutOfBoundsException.
        gridBagConstraints1.gridx = 1;
        // base directory shown without its trailing separator
        findDataBugsPanel.add(new FindDuplicatesJLabel(BossCatStrings.replace(FileDirectoriesConstants.DATA_MEDIC_BASE_DIRECTORY.substring(0, FileDirectoriesConstants.DATA_MEDIC_BASE_DIRECTORY.length() -1), "\\", "/")), gridBagConstraints1);

        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(TWO_SPACES), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(TOTAL_JVM_CPUS), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        // availableProcessors returns an int, widened here for Long.toString; it is the count at
        // the moment the dialog is built.
        findDataBugsPanel.add(new FindDuplicatesJLabel(Long.toString(Runtime.getRuntime().availableProcessors())), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(TOTAL_JVM_MEMORY_MB), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        // Byte counts are divided by 1024 twice with integer division, so 268435456 bytes shows as
        // 256, any remainder is dropped, and 1048575 bytes would show as 0.
        findDataBugsPanel.add(new FindDuplicatesJLabel(Long.toString(Runtime.getRuntime().totalMemory() / 1024L / 1024L)), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(MAX_JVM_MEMORY_MB), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        // maxMemory is the heap ceiling the JVM will try to use, totalMemory is what it currently
        // holds, and freeMemory is the unused part of that total, so free never exceeds total.
        findDataBugsPanel.add(new FindDuplicatesJLabel(Long.toString(Runtime.getRuntime().maxMemory() / 1024L / 1024L)), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(FREE_JVM_MEMORY_MB), gridBagConstraints1);
        gridBagConstraints1.gridx = 1;
        findDataBugsPanel.add(new FindDuplicatesJLabel(Long.toString(Runtime.getRuntime().freeMemory() / 1024L / 1024L)), gridBagConstraints1);
        
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy++;
        findDataBugsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints1);
        
        
        // The grid panel becomes the only tab, titled with the module name.
        tabbedPane.addTab( parentFrame.systemCalledByModuleName, findDataBugsPanel );
        // getTabCount()-1 addresses the tab just added, which is index 0 here.
        tabbedPane.setToolTipTextAt( tabbedPane.getTabCount()-1, parentFrame.systemCalledByModuleName );
        
        // The tabbed pane is passed as the message content, with a null parent, an information
        // message type and the title Help About.
        MessageLogger.showMessage(null, tabbedPane, "Help About ", JOptionPane.INFORMATION_MESSAGE);

	}

}
