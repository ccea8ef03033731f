package rallevan;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatSleep;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import genericfunctions.GeneralUseFunctions;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * SplashScreen.java
 * 
 * 
 * SplashScreen displays the name, version, supported data formats and web address of a System Module
 * for a few seconds and then disposes itself.
 * 
 */

public class SplashScreen extends FindDuplicatesJFrame
{       
    /**
     * Prefix for the version label, so a version of "2.1" reads "Version 2.1".
     */
    private static final String VERSION = "Version ";
    
    /**
     * Display time in seconds. It is multiplied by 1000 before the sleep, so 4 gives 4000 ms, and
     * the constructor blocks its caller for that long before it disposes the frame.
     */
    private static final int DEFAULT_NUMBER_OF_SECONDS_TO_DISPLAY = 4;
    
    /**
     * Escape ends the whole JVM with status 0, not just this frame. It is bound through the root
     * pane further down, so it works whichever component inside the frame has focus.
     */
    private static final class EscapeKeyListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            System.exit(0);
        }
    }

    /**
     * Closing this window also ends the JVM. This only takes effect because the default close
     * operation is set to DO_NOTHING_ON_CLOSE before this adapter is added.
     */
    private static final class WindowClosingWindowAdapter extends WindowAdapter
    {            
        public void windowClosing(WindowEvent event)
        {
            System.exit(0);
        }
    }
    
    /**
     * One entry per line of the formats file. getSupportedDatabaseFormats reads it in fixed groups
     * of four, so it must be filled before any group is requested.
     */
    private String[] supportedDatabaseFormats;

    /**
     * @param calledByModule = the System Module name, also used as the title
     * @param version        = the version text shown after "Version "
     * @param wwwAddressSuffix = the project name appended to "www.sourceforge.net/projects/" (in lower case)
     * @param databaseSupportedFormatsFile = the file listing the supported data formats, one per line
     * 
     */
    public SplashScreen(String calledByModule, String version, String wwwAddressSuffix, String databaseSupportedFormatsFile)
    {
        // setup a base JFrame for the Splashscreen to be drawn upon ...
        super("");
        
        // make this Splashscreen undecorated 
        setUndecorated(true);
        
        // set the title of this Splashscreen ...
        setTitle(calledByModule);
        
        // set the GUI to the System Look and Feel ...
        try
        {
            // Set System L&F ...
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        }

        catch(Exception exception)
        {
            // If the system look and feel cannot be set, fall back to the cross-platform one. If
            // that also fails, the exception is ignored and whatever look and feel is current
            // stays in place.
            try
            {
                // Set cross-platform Java L&F (also called "Metal") if setting System Look and Feel invokes an exception ...
                UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());

            }

            catch(Exception secondException)
            {
                
            }                                                
    
        }
        
        // UIManager defaults are shared by the whole application, so this colour applies to every
        // combo box whose UI is installed from here on, not just to this frame.
        UIManager.put("ComboBox.selectionBackground", SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        
        // force all frames to update their look and feel ...
        SwingUtilities.updateComponentTreeUI(this);

        UIManager.getDefaults();

        // setup a BorderLayout for top level management of the SplashScreen GUI ...
        setLayout(new BorderLayout());
        
        // set the background colour for this SplashScreen GUI  ...
        setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
        
        // centre panel to house all components on this SplashScreen GUI ...
        JPanel centerPanel = new JPanel(new GridBagLayout()); 
        
        // set centerPanel background colour ...
        centerPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    

        // set centerPanel border and border colour ...
        centerPanel.setBorder(  BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR, 10) );
               
        // A single constraints object is reused for every row. GridBagLayout copies the
        // constraints when a component is added, so bumping gridy afterwards only moves the next
        // row.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.CENTER;

        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        // Everything sits in column 0. Rows start at 0 and gridy grows by one after each add, so
        // the order of the add calls below is the top-to-bottom order on screen.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        
        // Used to resolve the icon paths below as class-path resources.
        ClassLoader classLoader = getClass().getClassLoader();

        // spacer panel on the top border of this SplashScreen GUI ...
        JPanel topSpacerPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );  
        // A label holding a single space keeps one text line of height. An empty string would let
        // the spacer collapse.
        topSpacerPanel.add( new FindDuplicatesJLabel(" ") );        

        // Icon panel at the top border of this SplashScreen GUI ...
        JPanel topIconPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );         
        // The same icon path is used for all three icon rows.
        JLabel topIconJLabel = new JLabel("", GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/LauncherSystemIcon16.gif"), JLabel.CENTER);
        topIconPanel.add(topIconJLabel);        
        
        // tiny spacer panel for visual delineation on this SplashScreen GUI ...
        JPanel tinySpacerPanel1 = new JPanel( new FlowLayout(FlowLayout.CENTER) );  
        tinySpacerPanel1.add( new FindDuplicatesJLabel(" ") );        

        // company system module name of the database for this SplashScreen GUI ...
        JPanel companySystemModuleNamePanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
        FindDuplicatesJLabel companySystemModuleNameJLabel;
        companySystemModuleNameJLabel = new FindDuplicatesJLabel(calledByModule);
        // If Arial is not installed, AWT falls back to a default font, so the size and style still
        // apply.
        companySystemModuleNameJLabel.setFont(new Font("Arial", Font.BOLD, 28));
        companySystemModuleNameJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        companySystemModuleNamePanel.add(companySystemModuleNameJLabel);
        
        // create the www.sourceforge.net system www address JLabel ...
        JPanel wwwFileNamePanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
        FindDuplicatesJLabel systemWWWJLabel;
        systemWWWJLabel = new FindDuplicatesJLabel("www.sourceforge.net/projects/" + wwwAddressSuffix.toLowerCase());
        wwwFileNamePanel.add(systemWWWJLabel);
        systemWWWJLabel.setFont(new Font("Arial", Font.BOLD, 18));
        systemWWWJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        // create the email address JLabel ...
        JPanel emailFileNamePanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
        // The font and colour for this label are set after the formats file has been read.
        FindDuplicatesJLabel systemEmailAddressJLabel = new FindDuplicatesJLabel("support@mail.example");
        
        // read the supported data formats from the file supplied by the databaseSupportedFormatsFile parameter ...
        supportedDatabaseFormats = BossCatReadFile.readWholeFileIntoStringArray(databaseSupportedFormatsFile);

        for(int i = 0; i < supportedDatabaseFormats.length; i++)
        {
       
        }
        
        // retrieve 4 sections of supportedDatabaseFormat data for the SplashScreen GUI ...
        String supportedDataFormats1 = getSupportedDatabaseFormats(0, 3);
        // Groups are inclusive index ranges of four: 0-3, 4-7, 8-11 and 12-15. At most 16 formats
        // are shown, and lines from index 16 on never appear. With 6 formats, group 2 holds
        // indices 4-5 and groups 3 and 4 are "".
        String supportedDataFormats2 = getSupportedDatabaseFormats(4, 7);
        String supportedDataFormats3 = getSupportedDatabaseFormats(8, 11);
        String supportedDataFormats4 = getSupportedDatabaseFormats(12, 15);

        systemEmailAddressJLabel.setFont(new Font("Arial", Font.BOLD, 18));
        systemEmailAddressJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        emailFileNamePanel.add(systemEmailAddressJLabel);
        
        // Icon panel below the version of this SplashScreen GUI ...
        JPanel bottomIconPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );         
        JLabel bottomIconJLabel = new JLabel("", GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/LauncherSystemIcon16.gif"), JLabel.CENTER);
        bottomIconPanel.add(bottomIconJLabel);  
        
        // version of the database as a JLabel add to a panel for this SplashScreen GUI ...
        JPanel versionFileNamePanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
        FindDuplicatesJLabel systemVersionJLabel = new FindDuplicatesJLabel(VERSION + version);
        systemVersionJLabel.setFont(new Font("Arial", Font.BOLD, 18));
        systemVersionJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        versionFileNamePanel.add(systemVersionJLabel);
        
        // bottom spacer panel for this SplashScreen GUI ...
        JPanel bottomSpacerPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );  
        bottomSpacerPanel.add( new FindDuplicatesJLabel(" ") );        

        // supporting text ...
        JPanel supportingPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );
        FindDuplicatesJLabel supportingJLabel = new FindDuplicatesJLabel("Supporting ...");
        supportingPanel.add(supportingJLabel);
        supportingJLabel.setFont(new Font("Arial", Font.BOLD, 14));
        supportingJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);

        // panel with the 1st section of supported data formats ...
        JPanel supportedFormatsJPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        // An empty group gets a single-space label, so the panel still keeps a line of height.
        if(!supportedDataFormats1.equals(""))
            supportedFormatsJPanel1.add(new FindDuplicatesJLabel(supportedDataFormats1));

        else
            supportedFormatsJPanel1.add(new FindDuplicatesJLabel(" "));                 
        
        // panel with the 2nd section of supported data formats ...
        JPanel supportedFormatsJPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        if(!supportedDataFormats2.equals(""))
            supportedFormatsJPanel2.add(new FindDuplicatesJLabel(supportedDataFormats2));

        else
            supportedFormatsJPanel2.add(new FindDuplicatesJLabel(" "));                 
        
        // panel with the 3rd section of supported data formats ...
        JPanel supportedFormatsJPanel3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        if(!supportedDataFormats3.equals(""))
            supportedFormatsJPanel3.add(new FindDuplicatesJLabel(supportedDataFormats3));

        else
            supportedFormatsJPanel3.add(new FindDuplicatesJLabel(" "));                 
        
        // panel with the 4th section of supported data formats ...
        JPanel supportedFormatsJPanel4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        if(!supportedDataFormats4.equals(""))
            supportedFormatsJPanel4.add(new FindDuplicatesJLabel(supportedDataFormats4));

        else
            supportedFormatsJPanel4.add(new FindDuplicatesJLabel(" "));                 
        
        // Icon panel at the bottom border of this SplashScreen GUI ...
        JPanel bottomSystemModuleIconPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );         
        JLabel bottomSystemModuleIconJLabel = new JLabel("", GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/LauncherSystemIcon16.gif"), JLabel.CENTER);
        bottomSystemModuleIconPanel.add(bottomSystemModuleIconJLabel);          

        // spacer panel on the bottom border of this SplashScreen GUI ...
        JPanel bottomSystemModuleSpacerPanel = new JPanel( new FlowLayout(FlowLayout.CENTER) );  
        bottomSystemModuleSpacerPanel.add( new FindDuplicatesJLabel(" ") );        
        
        // Each row is added and then gridy is advanced. Moving an add moves that row on screen.
        centerPanel.add( topSpacerPanel, gridBagConstraints);
        topSpacerPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;

        centerPanel.add( topIconPanel, gridBagConstraints);
        topIconPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;
          
        centerPanel.add( tinySpacerPanel1, gridBagConstraints);
        tinySpacerPanel1.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;                   

        centerPanel.add( companySystemModuleNamePanel, gridBagConstraints);
        companySystemModuleNamePanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;                     

        centerPanel.add( versionFileNamePanel, gridBagConstraints);
        versionFileNamePanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;
          
        centerPanel.add( bottomIconPanel, gridBagConstraints);
        bottomIconPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;

        // Blank labels added straight to the grid act as vertical gaps between sections.
        centerPanel.add( new FindDuplicatesJLabel(" "), gridBagConstraints);
          gridBagConstraints.gridy++;         

        centerPanel.add(supportingPanel, gridBagConstraints);
        supportingPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;          
          
        centerPanel.add( new FindDuplicatesJLabel(" "), gridBagConstraints);
          gridBagConstraints.gridy++; 
                  
        // The first formats row is always added, even when empty, so the "Supporting ..." heading
        // always has a line beneath it.
        centerPanel.add( supportedFormatsJPanel1, gridBagConstraints);
          supportedFormatsJPanel1.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;     
          
        // Groups 2 to 4 are only placed when they hold text. Because gridy only advances when a
        // row is added, the rows beneath shift up and no gap is left.
        if(!supportedDataFormats2.equals(""))
        {
            centerPanel.add(supportedFormatsJPanel2, gridBagConstraints);
            supportedFormatsJPanel2.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
            gridBagConstraints.gridy++;         
 
        }

        if(!supportedDataFormats3.equals(""))
        {
            centerPanel.add(supportedFormatsJPanel3, gridBagConstraints);
            supportedFormatsJPanel3.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
            gridBagConstraints.gridy++;         
 
        }

        if(!supportedDataFormats4.equals(""))
        {
            centerPanel.add(supportedFormatsJPanel4, gridBagConstraints);
            supportedFormatsJPanel4.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
            gridBagConstraints.gridy++;         
 
        }
          
        centerPanel.add( new FindDuplicatesJLabel(" "), gridBagConstraints);
          gridBagConstraints.gridy++;         
          
        centerPanel.add( wwwFileNamePanel, gridBagConstraints);
        wwwFileNamePanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;
           
        centerPanel.add( emailFileNamePanel, gridBagConstraints);
        emailFileNamePanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;

        centerPanel.add( bottomSpacerPanel, gridBagConstraints);
        bottomSpacerPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;          

        centerPanel.add( bottomSystemModuleIconPanel, gridBagConstraints);
        bottomSystemModuleIconPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;                    

        centerPanel.add( bottomSystemModuleSpacerPanel, gridBagConstraints);
        bottomSystemModuleSpacerPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);                                    
          gridBagConstraints.gridy++;                     
          
        // add the center panel to this SplashScreen GUI  ...
        add(BorderLayout.CENTER, centerPanel);       
          
        // Stops Swing from closing the frame by itself, so WindowClosingWindowAdapter alone
        // decides what closing does.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());

        ActionListener listenerForEscapeKey = new EscapeKeyListener();

        // WHEN_IN_FOCUSED_WINDOW fires Escape from any focused descendant of this frame. "command"
        // is only the action command passed to the listener.
        getRootPane().registerKeyboardAction(listenerForEscapeKey, "command", KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);            
            
        // pack the Splashscreen GUI  ...
        pack();        

        // set the Location Relative to null and hence, center the Splashscreen GUI ...
        setLocationRelativeTo(null);
        
        // show the Splashscreen GUI ...
        setVisible(true);
        
        // invoke a 4 second sleep while this Splashscreen is shown ...
        BossCatSleep.sleep(DEFAULT_NUMBER_OF_SECONDS_TO_DISPLAY * 1000);
        
        // swapout the SplashScreen GUI  ...
        dispose();                                
        
    }
    
    /**
     * Joins the entries from lowerIndex to upperIndex inclusive, title-cased and separated by ",
     * ", ending in ".". For entries a, b, c and the range (0, 3), it gives the title-cased a, b
     * and c joined by ", " followed by ".". It returns "" when lowerIndex is at or past the array
     * length.
     */
    private String getSupportedDatabaseFormats(int lowerIndex, int upperIndex)
    {
        String returnString = "";
        
        // The loop runs to the end of the array, but only indices up to upperIndex are appended. A
        // range that starts past the end yields no entries.
        for(int i = lowerIndex; i < supportedDatabaseFormats.length; i++)
        {
            if(i <= upperIndex)
            {
                // add commas to separate data ...
                if(i > lowerIndex)
                {
                    // The separator goes before every entry except the first one of the range, so
                    // there is no leading or trailing comma.
                    returnString += ", ";
                    
                }
                
                // Word boundaries for title-casing come from the system preferences.
                returnString += BossCatStrings.toTitleCase(supportedDatabaseFormats[i], SystemPreferences.getDefinedWordBoundaryCharacters());
                
            }
             
        }
        
        // add a period ...
        if(!returnString.equals(""))
        {
            // The period is only added when something was appended, so an empty group stays "",
            // which is what the constructor tests for.
            returnString += ".";            
            
        }

        return returnString;
        
    }
        
}
