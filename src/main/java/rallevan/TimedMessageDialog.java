package rallevan;

import com.cydario.bosscat.BossCatSleep;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * TimedMessageDialog.java
 * 
 * 
 * TimedMessageDialog shows an undecorated modal message dialog with a seconds count down in its title
 * and disposes itself from a background thread.
 * 
 */

public class TimedMessageDialog extends FindDuplicatesJDialog
{
    /**
     * The dialog is modal, so setVisible(true) at the end blocks the caller until the dialog is
     * disposed, either by the timer thread or by the close adapter.
     */
    public TimedMessageDialog(FindDuplicatesJDialog parent, String message, String title, int seconds)
    {
        super(parent, title, true);
        
        // setup a BorderLayout for top level management of this dialog ...
        setLayout(new BorderLayout());
        
        // make this popup undecorated ...
        setUndecorated(true);

        JPanel centerPanel = new JPanel(new FlowLayout()); 
        
        // The spaces, 22 before and 25 after, pad the label so the packed dialog is wider than the
        // bare message.
        FindDuplicatesBoldJLabel messageJLabel = new FindDuplicatesBoldJLabel("                      " + message + "                         ");
        centerPanel.add( messageJLabel );

        // add the center panel to this dialog  ...
        add(BorderLayout.CENTER, centerPanel);        
  
        // set centerPanel border and border colour ...
        centerPanel.setBorder(  BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR, 5) );
               
        // set centerPanel background colour ...
        centerPanel.setBackground( SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR );            
        
        // Closing is handed to WindowClosingWindowAdapter, which only disposes this dialog and
        // does not exit the application.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);        
        addWindowListener(new WindowClosingWindowAdapter());

        pack();
        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);
        
        // start an anonymous thread to perform all the logic for this count down dialog ...
        Thread searchThread = new Thread()
        {
            // The work is done on a separate thread because the modal setVisible call at the end
            // blocks this constructor.
            public synchronized void run()
            {
                try
                {
                    // count down the seconds, updating the title on the event dispatch thread ...
                    // Counts down from seconds to 1, sleeping 1000 ms per step. A
                    // value of 3 shows "(3 Seconds)", "(2 Seconds)" and "(1 Second)".
                    // Zero or a negative value leaves the title unchanged.
                    for(int i = seconds; i > 0; i--)
                    {
                        final int count = i;

                        SwingUtilities.invokeLater
                        ( 
                            new Runnable()
                            {
                                public void run()
                                {    
                                    // The singular "Second" is only used for 1.
                                    if(count == 1)
                                        setTitle(title + " (" + count + " Second)");
                                    
                                    else
                                        setTitle(title + " (" + count + " Seconds)");
                        
                                }
                    
                            } 

                        );

                        BossCatSleep.sleep(1000);
         
                    }

                }

                catch(RuntimeException exception)
                {
                    // A runtime exception is printed rather than rethrown, so disposeRoutine below
                    // still runs.
                    exception.printStackTrace();

                }

                // dispose of this Dialog ...
                disposeRoutine();
                                                    
            }

        };

        // start the thread ...
        startThread(searchThread);
        
        // show this dialog ...
        setVisible(true);        

    }    

    /**
     * Here parent must not be null, because its inTestGUI field is read, and message must not be
     * null, because indexOf is called on it. When the GUI is in test mode, or the message contains
     * "(Errors exist)", the background turns pink instead of the usual colour.
     */
    public TimedMessageDialog(FindDuplicatesJFrame parent, String message, String title, int seconds)
    {
        super(parent, title, true);
        
        // make this popup undecorated ...
        setUndecorated(true);

        // setup a BorderLayout for top level management of this dialog ...
        setLayout(new BorderLayout());

        JPanel centerPanel = new JPanel(new FlowLayout()); 
        
        FindDuplicatesBoldJLabel messageJLabel = new FindDuplicatesBoldJLabel("                      " + message + "                         ");
        centerPanel.add( messageJLabel );
        
        // set centerPanel border and border colour ...
        centerPanel.setBorder(  BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR, 5) );
               
        // set centerPanel background colour ...
        centerPanel.setBackground( SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR );
        
        // if in TEST mode, or the message contains the string "(Errors exist)" show errors with a pink background ...
        if(parent.inTestGUI || message.indexOf("(Errors exist)") >= 0)
        {
            // set centerPanel background colour ...
            centerPanel.setBackground( Color.pink );
            
        }

        // add the center panel to this dialog  ...
        add(BorderLayout.CENTER, centerPanel);
        
        // Closing only disposes this dialog, through disposeRoutine.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);        
        addWindowListener(new WindowClosingWindowAdapter());

        pack();
        setLocationRelativeTo(null);
        
        // start an anonymous thread to perform all the logic for this count down dialog ...
        Thread searchThread = new Thread()
        {
            public synchronized void run()
            {
                try
                {
                    // count down the seconds, updating the title on the event dispatch thread ...
                    // Same countdown as in the other constructors: one title per
                    // second, with the singular form only for 1.
                    for(int i = seconds; i > 0; i--)
                    {
                        final int count = i;

                        SwingUtilities.invokeLater
                        ( 
                            new Runnable()
                            {
                                public void run()
                                {    
                                    if(count == 1)
                                        setTitle(title + " (" + count + " Second)");
                                    
                                    else
                                        setTitle(title + " (" + count + " Seconds)");
                        
                                }
                    
                            } 

                        );

                        BossCatSleep.sleep(1000);
         
                    }

                }

                catch(RuntimeException exception)
                {
                    // The exception is printed, and the dialog is still disposed below.
                    exception.printStackTrace();

                }

                // dispose of this Dialog ...
                disposeRoutine();
                                                    
            }

        };

        // start the thread ...
        startThread(searchThread);
        
        // show this dialog ...
        setVisible(true);        

    }        

    /**
     * Same dialog as the other constructors, but positioned relative to childFrame rather than the
     * screen centre.
     */
    public TimedMessageDialog(FindDuplicatesJFrame parent, JPanel childFrame, String message, String title, int seconds)
    {
        super(parent, title, true);
        
        // setup a BorderLayout for top level management of the popup GUI ...
        setLayout(new BorderLayout());
        
        // make this popup undecorated ...
        setUndecorated(true);

        JPanel centerPanel = new JPanel(new FlowLayout()); 
        
        FindDuplicatesBoldJLabel messageJLabel = new FindDuplicatesBoldJLabel("                      " + message + "                         ");
        centerPanel.add( messageJLabel );

        // add the center panel to this dialog  ...
        add(BorderLayout.CENTER, centerPanel);        
  
        // set centerPanel border and border colour ...
        centerPanel.setBorder(  BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR, 5) );
               
        // set centerPanel background colour ...
        centerPanel.setBackground( SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR );        
        
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);        
        addWindowListener(new WindowClosingWindowAdapter());

        pack();
        // If childFrame is null, or is not showing, Swing centres the dialog on the screen
        // instead.
        setLocationRelativeTo(childFrame);
        
        // start an anonymous thread to perform all the logic for this count down dialog ...
        Thread searchThread = new Thread()
        {
            public synchronized void run()
            {
                try
                {
                    // count down the seconds, updating the title on the event dispatch thread ...
                    for(int i = seconds; i > 0; i--)
                    {
                        final int count = i;

                        SwingUtilities.invokeLater
                        ( 
                            new Runnable()
                            {
                                public void run()
                                {    
                                    if(count == 1)
                                        setTitle(title + " (" + count + " Second)");
                                    
                                    else
                                        setTitle(title + " (" + count + " Seconds)");
                        
                                }
                    
                            } 

                        );

                        BossCatSleep.sleep(1000);
         
                    }

                }

                catch(RuntimeException exception)
                {
                    // The exception is printed, and the dialog is still disposed below.
                    exception.printStackTrace();

                }

                // dispose of this Dialog ...
                disposeRoutine();
                                                    
            }

        };

        // start the thread ...
        startThread(searchThread);
        
        // show this dialog ...
        setVisible(true);        

    }    
    
    /**
     * Same dialog, positioned relative to the given scroll pane.
     */
    public TimedMessageDialog(FindDuplicatesJFrame parent, JScrollPane childJScrollPane, String message, String title, int seconds)
    {
        super(parent, title, true);
        
        // setup a BorderLayout for top level management of the popup GUI ...
        setLayout(new BorderLayout());
        
        // make this popup undecorated ...
        setUndecorated(true);

        JPanel centerPanel = new JPanel(new FlowLayout()); 
        
        FindDuplicatesBoldJLabel messageJLabel = new FindDuplicatesBoldJLabel("                      " + message + "                         ");
        centerPanel.add( messageJLabel );

        // add the center panel to this dialog  ...
        add(BorderLayout.CENTER, centerPanel);        
  
        // set centerPanel border and border colour ...
        centerPanel.setBorder(  BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR, 5) );
               
        // set centerPanel background colour ...
        centerPanel.setBackground( SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR );        
        
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);        
        addWindowListener(new WindowClosingWindowAdapter());

        pack();
        // If the scroll pane is null, or is not showing, Swing centres the dialog on the screen.
        setLocationRelativeTo(childJScrollPane);
        
        // start an anonymous thread to perform all the logic for this count down dialog ...
        Thread searchThread = new Thread()
        {
            public synchronized void run()
            {
                try
                {
                    // count down the seconds, updating the title on the event dispatch thread ...
                    for(int i = seconds; i > 0; i--)
                    {
                        final int count = i;

                        SwingUtilities.invokeLater
                        ( 
                            new Runnable()
                            {
                                public void run()
                                {    
                                    if(count == 1)
                                        setTitle(title + " (" + count + " Second)");
                                    
                                    else
                                        setTitle(title + " (" + count + " Seconds)");
                        
                                }
                    
                            } 

                        );

                        BossCatSleep.sleep(1000);
         
                    }

                }

                catch(RuntimeException exception)
                {
                    exception.printStackTrace();

                }

                // dispose of this Dialog ...
                disposeRoutine();
                                                    
            }

        };

        // start the thread ...
        startThread(searchThread);
        
        // show this dialog ...
        setVisible(true);        

    }  
    
    /**
     * Same dialog, positioned relative to the given tabbed pane.
     */
    public TimedMessageDialog(FindDuplicatesJFrame parent, FindDuplicatesJTabbedPane tabbedPane, String message, String title, int seconds)
    {
        super(parent, title, true);
        
        // setup a BorderLayout for top level management of the popup GUI ...
        setLayout(new BorderLayout());
        
        // make this popup undecorated ...
        setUndecorated(true);

        JPanel centerPanel = new JPanel(new FlowLayout()); 
        
        FindDuplicatesBoldJLabel messageJLabel = new FindDuplicatesBoldJLabel("                      " + message + "                         ");
        centerPanel.add( messageJLabel );

        // add the center panel to this dialog  ...
        add(BorderLayout.CENTER, centerPanel);        
  
        // set centerPanel border and border colour ...
        centerPanel.setBorder(  BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR, 5) );
               
        // set centerPanel background colour ...
        centerPanel.setBackground( SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR );        
        
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);        
        addWindowListener(new WindowClosingWindowAdapter());

        pack();
        // If the tabbed pane is null, or is not showing, Swing centres the dialog on the screen.
        setLocationRelativeTo(tabbedPane);
        
        // start an anonymous thread to perform all the logic for this count down dialog ...
        Thread searchThread = new Thread()
        {
            public synchronized void run()
            {
                try
                {
                    // count down the seconds, updating the title on the event dispatch thread ...
                    for(int i = seconds; i > 0; i--)
                    {
                        final int count = i;

                        SwingUtilities.invokeLater
                        ( 
                            new Runnable()
                            {
                                public void run()
                                {    
                                    if(count == 1)
                                        setTitle(title + " (" + count + " Second)");
                                    
                                    else
                                        setTitle(title + " (" + count + " Seconds)");
                        
                                }
                    
                            } 

                        );

                        BossCatSleep.sleep(1000);
         
                    }

                }

                catch(RuntimeException exception)
                {
                    exception.printStackTrace();

                }

                // dispose of this Dialog ...
                disposeRoutine();
                                                    
            }

        };

        // start the thread ...
        startThread(searchThread);
        
        // show this dialog ...
        setVisible(true);        

    }    
    
    /**
     * This has to be called before setVisible(true). The modal show blocks until dispose, so a
     * thread started afterwards would only run once the dialog had already gone.
     */
    private void startThread(Thread searchThread)
    {
        searchThread.start();
        
    }
    
    /**
     * The single dispose point, shared by the timer thread and the close adapter.
     */
    private void disposeRoutine()
    {
        dispose();

    }
    
    /**
     * A non-static inner class, because it calls this dialog's disposeRoutine. Unlike the splash
     * screen adapter, it never exits the JVM.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter
    {    
        public void windowClosing(WindowEvent event)
        {
            disposeRoutine();

        }

    }                         

}
