package rallevan;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.progressbars.FindDuplicatesProcessOrSearchJProgressBar;

import renmera.FindDuplicatesInitiallyLoadingProcessObject;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 *
 * This class creates a dialog to indicate that an initially loading process is
 * in progress and is subclassed from #FindDuplicatesJDialog.java which is,
 * in turn, subclassed from JDialog
 *
 * In Swing, JLabels are not themselves threadsafe, they expect to be
 * manipulated in the EventDispatch Thread. As such, the progress label in this
 * dialog is updated via a recurring swing timer and the ActionEvents are
 * received in the same thread as paintComponent().
 *
 * The label is updated every second by swingTimerInstance.
 *
 * This ensures that all GUI updates are in the EventDispatch Thread
 *
 *
 */
public final class ProcessInitiallyLoadingInProgressDialog extends FindDuplicatesJDialog {
    private static final String INITIALISING = "Initialising ...";
    private static final String  PLEASE_WAIT = "Please wait";
    private static final String  PROCESSING = "Processing";
    private String searchPhaseLabel;
    private volatile boolean isProcessInProgress = false;
    private Timer swingTimerInstance = null;
    private FindDuplicatesInitiallyLoadingProcessObject findDuplicatesProcessObject;
    private final FindDuplicatesProcessOrSearchJProgressBar searchProgressBar = new FindDuplicatesProcessOrSearchJProgressBar();
    private final FindDuplicatesJFrame parentFrame;

    private ProcessInitiallyLoadingInProgressDialog(final FindDuplicatesJFrame parentFrame, final FindDuplicatesInitiallyLoadingProcessObject fdprocess) {
        // Modal, so setVisible(true) in go() blocks until the dialog is disposed. This title is
        // replaced in init(), and since the dialog is undecorated it is never shown.
        super(parentFrame, new StringBuilder(String.valueOf(parentFrame.getTitle())).append(" : ").append(PROCESSING).append(" ").append("...").append(" ").append(" ").toString(), true);
        // Removes the title bar and close box, so the user cannot dismiss the dialog while the
        // process runs.
        setUndecorated(true);
        this.parentFrame = parentFrame;
        /*
         * Make the mouse cursor into an hour glass
         */
        parentFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Both the parent frame and the dialog get the wait cursor; both are reset in cleanUp()
        // and again at the end of go().
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        init(fdprocess);
    }

    /**
     * Creates the dialog. Making the constructor private restricts callers to
     * calling the constructor via this static factory method
     */
    public static ProcessInitiallyLoadingInProgressDialog createInstance(final FindDuplicatesJFrame parentFrame, final FindDuplicatesInitiallyLoadingProcessObject fdprocess) {
        /*
         * Clear any previous cancellation by the user
         */
        parentFrame.setProcessCancelledByUser(false);
        // The cancellation flag is cleared before construction so a cancel from an earlier run
        // cannot stop this one.
        return new ProcessInitiallyLoadingInProgressDialog(parentFrame, fdprocess);
    }

    /*
     * Stores the process and builds the dialog's contents
     */
    private void init(final FindDuplicatesInitiallyLoadingProcessObject findDuplicatesProcessObject) {
        this.findDuplicatesProcessObject = findDuplicatesProcessObject;
        setTitle(new StringBuilder(String.valueOf(parentFrame.getTitle())).append(" : ").append(PROCESSING).append(" ").append("...").toString());
        // The trailing spaces widen the progress bar's painted string, and pack() below sizes the
        // dialog to it. This value must be set on the bar before pack() runs.
        searchPhaseLabel = "Please wait ...                                                                                                                                  ";
        // Five rows: blank, name and version, blank, progress bar, blank.
        final JPanel centerPanel = new JPanel(new GridLayout(5, 1));

        centerPanel.add(new FindDuplicatesBoldJLabel(" "));
        final FindDuplicatesBoldJLabel systemNameAndVersionLabel = new FindDuplicatesBoldJLabel(new StringBuilder(String.valueOf(parentFrame.systemCalledByModuleName)).append("  ").append(parentFrame.systemVersionNumber).toString());
        centerPanel.add(systemNameAndVersionLabel);
        systemNameAndVersionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        systemNameAndVersionLabel.setFont(new Font("Arial", Font.BOLD, 20));
        centerPanel.add(new FindDuplicatesBoldJLabel(" "));
        centerPanel.add(searchProgressBar);
        centerPanel.add(new FindDuplicatesBoldJLabel(" "));

        searchProgressBar.setStringPainted(true);
        searchProgressBar.setString(searchPhaseLabel);
        searchProgressBar.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
        centerPanel.setBackground(SystemColours.FILE_PREVIEW_PANEL_BACKGROUND_COLOUR);
        centerPanel.setBorder(BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR, 5));
        getContentPane().add(centerPanel, BorderLayout.CENTER);
        // Closing the window does nothing; the dialog goes away only through dispose() in
        // cleanUp() or go().
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        pack(); // Pack the JDialog so that it is just the right size for the label
        setLocationRelativeTo(parentFrame); // Centres the JDialog over the JFrame
    }

    /**
     *
     * go.
     *
     * Starts the delegated process and shows the dialog until it finishes.
     *
     * In Swing, JLabels are not themselves threadsafe, they expect to be
     * manipulated in the EventDispatch Thread. As such, the progress label is
     * updated via a swing timer and the ActionEvents are received in
     * the same thread as paintComponent().
     *
     * This ensures that all GUI updates are in the EventDispatch Thread
     *
     */
    public void go() {
        parentFrame.setCurrentProcessPhase(INITIALISING);
        parentFrame.setCurrentProcessNumber(0);
        parentFrame.setCurrentProcessTotal(0);
        if (parentFrame.getCurrentProcessPhase().equals("")) {
            parentFrame.setCurrentProcessPhase(new StringBuilder(PROCESSING).append(" ").append("...").toString());
        }
        searchPhaseLabel = parentFrame.getCurrentProcessPhase();
        searchProgressBar.setString(searchPhaseLabel);
        searchProgressBar.setIndeterminate(true);
        /*
         * Run the delegated process in its own thread
         */
        runProcess();
        /*
         * Enable the swing timer to update the screen every second (from the AWT event dispatch thread)
         */
        animateDialog();
        /*
         * Activate the dialog
         */
        setVisible(true);
        // Execution reaches here only after the dialog has been disposed. The teardown repeats
        // cleanUp() and is harmless if it already ran.
        if (swingTimerInstance != null) {
            swingTimerInstance.stop();
        }
        isProcessInProgress = false;
        parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        dispose();
    }

    /**
     *
     * animateDialog
     *
     * Starts a swing timer that, while the process is in progress, refreshes
     * the progress bar text from the parent frame's current process phase in
     * the AWT Event Dispatch Thread.
     *
     * The target process need not be aware of the relatively
     * regular updates from the screen attributed by the Timer.
     *
     *
     */
    private void animateDialog() {
        final Action processInProgressAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Ticks that arrive before the worker sets isProcessInProgress, or after cleanUp()
                // clears it, change nothing.
                if (isProcessInProgress) {
                    //
                    // Update Any Primitives ...
                    //
                    searchPhaseLabel = parentFrame.getCurrentProcessPhase();
                    searchProgressBar.setString(searchPhaseLabel);
                    searchProgressBar.setIndeterminate(true);
                    //
                    // Now put the dialog in front of its parent, if necessary
                    //
                    if (!isShowing()) {
                        toFront();
                    }
                    repaint();
                }
            }
        };
        /*
         * Set up the swing timer to update the screen every second
         */
        swingTimerInstance = new Timer(1000, processInProgressAction);
        swingTimerInstance.start(); // start the timer
    }

    /**
     *
     * runProcess
     *
     * This method runs the delegated process in a separate thread.
     *
     * At the end of the process, clean up is carried out in the AWT event
     * dispatch thread, which stops the swing timer and disposes the dialog.
     *
     *
     */
    private void runProcess() {
        final Thread searchThread = new Thread() {
            @Override
            public synchronized void run() {
                // The flag is set on the worker thread, so the timer starts refreshing only once
                // the process has actually begun.
                isProcessInProgress = true;
                try {
                    /*
                     * Now run the actual process
                     */
                    findDuplicatesProcessObject.runProcess();
                    /*
                     * Clean up in the event dispatch thread
                     */
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            cleanUp();
                            // The reference is dropped after cleanup, so a later queued handler
                            // sees null and skips the exception callback.
                            findDuplicatesProcessObject = null;
                        }
                    });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public synchronized void run() {
                            if (findDuplicatesProcessObject != null) {
                                findDuplicatesProcessObject.handleProcessException(e);
                            }
                            cleanUp();
                            findDuplicatesProcessObject = null;
                        }
                    });
                } catch (final Error error) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            cleanUp();
                            findDuplicatesProcessObject = null;
                        }
                    });
                    throw error;
                }
            }
        };
        searchThread.start();
    }

    /**
     * Stopping the timer and disposing the dialog here is what releases the modal setVisible(true)
     * in go().
     */
    private void cleanUp() {
        if (swingTimerInstance != null) {
            swingTimerInstance.stop();
        }
        isProcessInProgress = false;
        if (parentFrame != null) {
            parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        dispose();
    }
}
