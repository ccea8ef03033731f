package rallevan;

import com.cydario.constants.column.SystemColours;
import com.cydario.database.ExecuteDatabaseTableSearch;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIStopButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.progressbars.FindDuplicatesMemoryLineJProgressBar;
import com.cydario.ui.primitives.progressbars.FindDuplicatesProcessOrSearchJProgressBar;

import genericfunctions.GeneralUseFunctions;

import renmera.FindDuplicatesProcessObject;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Class that extends the FindDuplicatesJDialog class.
 *
 * This class is used to display a dialog that stops all user input and on screen action while a process is partially or completely in motion.
 * 
 *
 */
@SuppressWarnings("serial")
public final class ProcessInProgressDialog extends FindDuplicatesJDialog
{

	private static final String INITIALISING = "Initialising ...                              ";
	private static final String MEMORY_USED = "Memory Used";
	private static final String PLEASE_WAIT = "Please wait";
	private static final String PROCESSING = "Processing";
	private FindDuplicatesBoldJLabel searchPhaseLabel;																		/*JLabel containing the search phase (e.g. "Calculating").*/
	private volatile boolean isProcessInProgress = false;																				/*Boolean is true if a process is in progress.*/
	/**
	 * The timer stays null until go() calls animateDialog. Every stop path checks for null because
	 * a cancel can arrive before that.
	 */
	private Timer swingTimerInstance = null; 
	private FindDuplicatesProcessObject findDuplicatesProcessObject;
	private final FindDuplicatesProcessOrSearchJProgressBar searchProgressBar = new FindDuplicatesProcessOrSearchJProgressBar();				/*JProgressBar stating the progress of a process.*/
	private final FindDuplicatesMemoryLineJProgressBar memoryUsageProgressBar = new FindDuplicatesMemoryLineJProgressBar();				/*JProgressBar stating the percentage of memory in use.*/
	private final FindDuplicatesJFrame parentFrame;																				/*FindDuplicatesJFrame that is the holder of the progress dialog, this is used to set the FindDuplicatesJFrame cursor when a search is in progress.*/
	private FindDuplicatesUIStopButton stopButton;																					/*Button that allows a process to be stopped.*/

	public static final boolean CAN_STOP_SEARCH = true;																		/*Constant that shows that the search/process being set up can be stopped.*/ 
	private boolean isCanStopSearch = CAN_STOP_SEARCH;																		/*Boolean as to whether the current search can be stopped*/
	/**
	 * These hold the full dialog size so it can be restored after being collapsed to 20x20.
	 */
	private int previousWidth = 0;
	private int previousHeight = 0;

	/**
	 *
	 * Inner private class that handles a click by the user on the "Stop" button. 
	 * 
	 *
	 */
	private final class StopActionListener implements ActionListener
	{
		/**
		 * Method that handles a mouse click event from the user, indicating that they want to stop the progress of a process.
		 * 
		 */
		public void actionPerformed(ActionEvent actionEvent)
		{
			stopAction();
		}

	}

	/**
	 * Inner private class that handles a mouse move over the cancel search button. 
	 * 
	 *
	 */
	private final class CancelSearchButtonMouseMotionListener extends MouseMotionAdapter
	{
		/**
		 * Method that handles a mouse move event.
		 * 
		 */
		public void mouseMoved(MouseEvent mouseEvent)
		{
			// The frame and dialog show the wait cursor for the whole run. Over a usable stop
			// button the cursor returns to default so the button looks clickable.
			if(stopButton.isVisible() && stopButton.isEnabled())
			{
				if(parentFrame != null)
				{
					parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				stopButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}

	}

	/**
	 * Inner private class that handles the ProcessInProgressDialog being closed via the windowAdapter. 
	 * 
	 *
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter
	{
		/**
		 * Method that handles the event when the ProcessInProgressDialog is closed by the user.
		 * 
		 */
		public void windowClosing(WindowEvent windowEvent)
		{
			stopAction();
		}
	}

	/**
	 * Private constructor for the ProcessInProgressDialog class.
	 * @param parentFrame - the parent interface of the ProcessInProgressDialog.
	 * @param findDuplicatesProcessObject - the parent object that is controlling the process.
	 * @param isCanStopSearch - initial boolean value as to whether the process is able to be stopped.
	 */
	private ProcessInProgressDialog(FindDuplicatesJFrame parentFrame, FindDuplicatesProcessObject findDuplicatesProcessObject, boolean isCanStopSearch)
	{
		super
		(
				parentFrame, 																			//The parent frame.
				PROCESSING + " ...  ",																	//The title of the frame.
				true 																					//Modal dialog
				);
		this.parentFrame = parentFrame;
		if(parentFrame != null)																		//If the parent frame is not null
		{
			parentFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));									//setting the parent frame's cursor to the wait cursor.
		}
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));												//Setting the current dialog's cursor to the wait cursor.
		this.isCanStopSearch = isCanStopSearch;
		// This must run before the dialog becomes displayable. Swing rejects setUndecorated on a
		// displayable dialog, so it stays in the constructor ahead of any show.
		setUndecorated(true);																		//Remove any extra window decorations, the user should not be able to resize or move the window
		init(findDuplicatesProcessObject);															//initialising the contents.
		// As the default button, Enter also triggers the stop.
		getRootPane().setDefaultButton(stopButton);													//Setting the default button.
	}

	public static ProcessInProgressDialog createInstance (FindDuplicatesJFrame parentFrame, FindDuplicatesProcessObject process, boolean isCanStopSearch, boolean isDisplayBugsFound)
	{
		// The cancel flag from an earlier run is cleared before construction. Otherwise the first
		// timer tick would read it and stop the new process at once. The parent frame is
		// dereferenced here and in init, so it must not be null.
		parentFrame.setProcessCancelledByUser(false);
		return new ProcessInProgressDialog(parentFrame, process, isCanStopSearch);
	}

	/**
	 * Method to set up the contents of the ProcessInProgressDialog.
	 */			
	private void init(FindDuplicatesProcessObject findDuplicatesProcessObject)
	{
		this.findDuplicatesProcessObject = findDuplicatesProcessObject;
		setTitle(parentFrame.getTitle() + " " + PROCESSING + " " + "...");																					//the title of the dialog
		searchPhaseLabel = new FindDuplicatesBoldJLabel("Please wait ...                                                      ");			//The label showing the current search/process phase.
		FindDuplicatesBoldJLabel memoryLabel = new FindDuplicatesBoldJLabel(MEMORY_USED);														//The label showing that the memory usage progress bar follows.
		// There are four rows: phase label, progress bar, memory label and memory bar. A stoppable
		// process gets a fifth row for the blank spacer added below.
		JPanel centerPanel = new JPanel(new GridLayout(isCanStopSearch ? 5 : 4, 1));															//The panel beneath the search phase label.
		centerPanel.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);																				//Setting the background colour
		centerPanel.setBorder(BorderFactory.createTitledBorder(""));																	//Setting a border round the child components.
		if(!isCanStopSearch)																													//If the current search cannot be stopped.
		{
			centerPanel.setBorder(BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR,5));												//Making the outside of the border a different colour to show the search can't be stopped.
		}
		centerPanel.add(searchPhaseLabel);																										//Adding the search phase label.
		centerPanel.add(searchProgressBar);																										//Adding the search progress bar.
		searchProgressBar.setStringPainted(true);																								//Setting the progress bar to display a string.
		centerPanel.add(memoryLabel);																											//Adding the label showing that the memory usage progress bar follows.
		centerPanel.add(memoryUsageProgressBar);																								//Adding a progress bar that states the percentage of memory in use.
		memoryUsageProgressBar.setStringPainted(true);																							//Setting the progress bar to display a string.
		if(isCanStopSearch)
		{
			centerPanel.add(new FindDuplicatesBoldJLabel(" "));																							//A blank label to separate the memory usage label and the stop button.
		}
		JPanel mainPanel = new JPanel(new BorderLayout());																						//The main panel.
		mainPanel.add(centerPanel,BorderLayout.CENTER);																							//Adding the centre panel to the main panel.
		mainPanel.setBorder(BorderFactory.createLineBorder(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR,5));											//The main panel has a line border of a specific colour.
		stopButton = new FindDuplicatesUIStopButton();																								//The stop button.
		ClassLoader classLoaderRef = getClass().getClassLoader();
		stopButton.setIcon(GeneralUseFunctions.getIcon(classLoaderRef,"com/cydario/ui/icons/CancelSearch16.gif"));						//Setting the stop button image icon.
		stopButton.addActionListener(new StopActionListener());																					//Setting the action listener for the button. 
		stopButton.addMouseMotionListener(new CancelSearchButtonMouseMotionListener());															//adding a mouse move listener, to help with setting the cursor over the stop button.
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));																		//The panel beneath the above-mentioned panel.
		buttonPanel.setBorder(BorderFactory.createTitledBorder(""));																	//Setting the border of the panel, a blank text string acts as a simple separator between the elements in the dialog window.
		buttonPanel.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);																				//Setting the background colour
		if(isCanStopSearch)
		{
			buttonPanel.add(stopButton);																											//adding the stop button.
		}
		stopButton.setMnemonic(KeyEvent.VK_S);																									//Setting the stop button mnemonic to "S", to be selected with alt+S.
		// When the process cannot be stopped, the button is created and disabled but never added
		// to a panel.
		stopButton.setEnabled(isCanStopSearch);
		if(isCanStopSearch)
		{
			mainPanel.add(buttonPanel,BorderLayout.SOUTH);																							//adding the button panel.
		}
		getContentPane().add(mainPanel,BorderLayout.CENTER);																					//adding the main panel to the window.
		addWindowListener(new WindowAdapter()																									//Adding a window listener to this dialog
		{
			public void windowClosing(WindowEvent windowEvent)
			{
				stopAction();
			}
		});
		ActionListener listenerForEscapeKey = new StopActionListener();																			//Adding an action listener for the escape key, allowing the stop button to be activated.
		// WHEN_IN_FOCUSED_WINDOW makes Escape stop the process even when the stop button does not
		// have focus.
		if(isCanStopSearch)
		{
			getRootPane().registerKeyboardAction(listenerForEscapeKey,"command",KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),JComponent.WHEN_IN_FOCUSED_WINDOW);
		}
		// With DO_NOTHING_ON_CLOSE, a close request only runs the window listeners, which stop the
		// process, instead of hiding the dialog while the worker keeps going.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);																							//Overriding the default close operation for the dialog.
		addWindowListener(new WindowClosingWindowAdapter());																					//Adding a window listener that overrides the actions when the window is closed.
		if(isCanStopSearch)
		{
			// Example: a 1200x800 parent gives a 400x160 dialog when it can be stopped, or 400x80
			// without the stop button row.
			setSize(parentFrame.getWidth()/3,parentFrame.getHeight()/5);															//Setting the size of the dialog, relative to the size of the parent window (which depends on the resolution of the screen).
		}
		else
		{
			setSize(parentFrame.getWidth()/3,parentFrame.getHeight()/10);															//Setting the size of the dialog, relative to the size of the parent window (which depends on the resolution of the screen).
		}
		// The initial size is stored so the first collapse test in the timer sees matching widths.
		previousWidth = getWidth();
		previousHeight = getHeight();
		setLocationRelativeTo(parentFrame);																										//Setting the position of the dialog to be over the parent window.
	}	

	/**
	 * Method to cancel the query.
	 */
	private void cancelQuery() 
	{
		// reference the statement of the query
	    // invoke a method to cancel the query
	    if(parentFrame.isConnectedToDatabase)
	    {
	    	// Cancelling the open JDBC statements lets a worker that is blocked in a query return.
	    	// Each cancel has its own try, so a failure on one statement does not skip the other.
	    	if(ExecuteSQLRunner.getStatement() != null)
	    	{
			    try 
			    {
			    	ExecuteSQLRunner.getStatement().cancel();
			    } catch (SQLException sQLException) 
			    {
			    	sQLException.printStackTrace();
			    }
	    	}
	    	if(ExecuteDatabaseTableSearch.getStatement() != null)
	    	{
			    try 
			    {
			    	ExecuteDatabaseTableSearch.getStatement().cancel();
			    } catch (SQLException sQLException) 
			    {
			    	sQLException.printStackTrace();
			    }
	    	}
	    }
	    // While a process is still held, the cancel is recorded on the parent and the reference is
	    // cleared before cleanUp. This makes the worker's exception handler skip
	    // handleProcessException. Without a process, the same teardown runs inline.
	    if(findDuplicatesProcessObject != null)
	    {
			parentFrame.setProcessCancelledByUser(true);
			findDuplicatesProcessObject = null;
			cleanUp();
	    }
	    else
	    {
	    	if(swingTimerInstance != null)
	    	{
	    		swingTimerInstance.stop();																															//Stop animating the dialog.
	    	}
	    	isProcessInProgress = false;																						//Indicating that the process is no longer in progress.
	    	parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));																								//Setting the calling interface's mouse cursor back to its default value.
	    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));																										//Setting the current progress dialog's mouse cursor back to its default value.
	    	dispose();																															//Dispose of the dialog.
	    }
	}
	
	/**
	 * Method to actually display the progress dialog.
	 */
	public void go()
	{
		parentFrame.setCurrentProcessPhase(INITIALISING);																					//Setting the current process's phase to being "Initialising ".
		parentFrame.setCurrentProcessNumber(0);																						//Setting the number of units that the current process/search has completed to 0.
		parentFrame.setCurrentProcessTotal(0);																							//Setting the total number of units that the current process/search should complete to 0.
		if(parentFrame.getCurrentProcessPhase().equals(""))																		//if there is no string defined in the current process phase (from the calling interface object).
		{
			parentFrame.setCurrentProcessPhase(PROCESSING + " ...");
		}
		searchPhaseLabel.setText(parentFrame.getCurrentProcessPhase());																		//Setting the label containing the current search phase (from the calling interface object).
		searchProgressBar.setMinimum(0);																							//Setting the minimum bound of the search progress bar to 0.
		searchProgressBar.setMaximum(parentFrame.getCurrentProcessTotal());																	//Setting the maximum bound of the search progress bar, this is the total number of units that the current process/search must reach.
		searchProgressBar.setString(Integer.toString(parentFrame.getCurrentProcessNumber()) + "/" + Integer.toString(parentFrame.getCurrentProcessTotal())); //Setting the string to be displayed in the progress bar, this shows how many units the current process/search has completed.
		searchProgressBar.setToolTipText(searchProgressBar.getString());																	//Setting the search progress bar's tooltip text, this makes sure that user can still see the text in the progress bar (for instance if another dialog or window is placed over the progress bar).
		// A bar with no completed units shows as indeterminate instead of a fixed 0/0.
		searchProgressBar.setIndeterminate((parentFrame.getCurrentProcessNumber() == 0));											//if the number of units that the current process has completed is equal to 0, this means that the searchProgressBar is in the indeterminate state.
		memoryUsageProgressBar.setMinimum(0);																						//Setting the minimum bound of the memory usage progress bar to 0.
		// The bar's maximum is first set on the first timer tick, so only the value is set here.
		memoryUsageProgressBar.setValue((int)(Runtime.getRuntime().totalMemory()/1024) - (int)(Runtime.getRuntime().freeMemory()/1024));			//Setting the value of the memory usage progress bar to be the amount of memory in use (measured in KB).
		memoryUsageProgressBar.setString(Long.toString((Runtime.getRuntime().totalMemory()/1024/1024) - ((Runtime.getRuntime().freeMemory()/1024)/1024)) + "/" + Long.toString(Runtime.getRuntime().totalMemory()/1024/1024) + " " + "M (" + Integer.toString(100 - (int)((Double.valueOf(Runtime.getRuntime().freeMemory())/Double.valueOf(Runtime.getRuntime().totalMemory()))*100)) + "%" + ")");
		//Setting the string to be displayed in the memory usage progress bar, this shows the amount of memory used by the program (measured in MB), and the percentage of total memory that is used.
		memoryUsageProgressBar.setToolTipText(memoryUsageProgressBar.getString());																				//Setting the memory usage progress bar's tooltip text, this makes sure that user can still see the text in the progress bar (for instance if another dialog or window is placed over the progress bar).
		// The worker thread and the timer must both be started before setVisible, because
		// setVisible on this modal dialog blocks until the dialog is disposed.
		runProcess();																	//Running the process in another thread.
		animateDialog();																							//Animating the progress dialog.
		setVisible(true);																							//Setting the progress dialog visible - this must stay here, as it is a modal dialog, the code after this does not get executed until the dialog is disposed.
		// This is reached only after the dialog has been disposed, by cleanUp, cancelQuery or
		// stopAction. The teardown is repeated here so the cursors are reset whichever path closed
		// the dialog.
		if(swingTimerInstance != null)
		{
			swingTimerInstance.stop();																															//Stop animating the dialog.
		}
		isProcessInProgress = false;																						//Indicating that the process is no longer in progress.
		parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));																								//Setting the calling interface's mouse cursor back to its default value.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));																										//Setting the current progress dialog's mouse cursor back to its default value.
		dispose();																															//Dispose of the dialog.
	}
	
	/**
	 * Method to animate the dialog.
	 */
	private void animateDialog()
	{
		Action processInProgressAction = new AbstractAction() 
		{
			/**
			 * Invoked when an action occurs.
			 */
			public void actionPerformed(ActionEvent actionEvent) 
			{
				// A cancel flag raised elsewhere is acted on at the next tick. isProcessInProgress
				// is cleared so the rest of this tick does not update a dialog that has just been
				// disposed.
				if(parentFrame.isProcessCancelledByUser())
				{
					stopAction();
					isProcessInProgress = false;
				}
				if(isProcessInProgress)
				{
					// The parent controls visibility through isProcessInProgressVisible. The
					// dialog is hidden by shrinking it to 20x20 and sending it back, not by hiding
					// it, so the modal block in go() stays in place. The width check stops a
					// second collapse: once shrunk, the width is 20, which no longer equals
					// previousWidth, so the full size stored here is kept.
					if(!parentFrame.isProcessInProgressVisible() && ((getWidth() == previousWidth)))
					{
						previousWidth = getWidth();
						previousHeight = getHeight();
						setSize(20, 20);
						setLocationRelativeTo(parentFrame);
						toBack();
					}
					else if(parentFrame.isProcessInProgressVisible() && (getWidth() != previousWidth))
					{
						setSize(previousWidth,previousHeight);
						setLocationRelativeTo(parentFrame);
						toFront();
					}
					
					searchPhaseLabel.setText(parentFrame.getCurrentProcessPhase());	 																		//Setting the phase of the process being done by the search thread.
					searchProgressBar.setMaximum(parentFrame.getCurrentProcessTotal());																				//Setting the searchProgressBar's maximum value to the total number of units that the current process/search should complete.
					searchProgressBar.setIndeterminate((parentFrame.getCurrentProcessNumber() == 0));	
					searchProgressBar.setValue(parentFrame.getCurrentProcessNumber());																				
					// Both counts are converted to Double so the ratio is not truncated by integer
					// division before scaling. Example: 25 of 200 gives 0.125 * 100, which is cast
					// down to 12%.
					searchProgressBar.setString(parentFrame.getCurrentProcessNumber() + "/" + Integer.toString(parentFrame.getCurrentProcessTotal()) + " (" + (int)((Double.valueOf(parentFrame.getCurrentProcessNumber())/Double.valueOf(parentFrame.getCurrentProcessTotal())) * 100) + "%" + ")");
					searchProgressBar.setToolTipText(searchProgressBar.getString());																											//Setting the searchProgressBar's tooltip text, this makes sure that user can still see the text in the progress bar (for instance if another dialog or window is placed over the progress bar).
					memoryUsageProgressBar.setMaximum((int)(Runtime.getRuntime().totalMemory()/1024));																														//Setting the memory usage progress bar's maximum value to the total amount of memory that can be used (measured in KB).
					// The used amount is total minus free, in KB, to fit an int bar. Example:
					// total 262144 KB minus free 65536 KB gives 196608 KB.
					memoryUsageProgressBar.setValue((int)(Runtime.getRuntime().totalMemory()/1024) - (int)(Runtime.getRuntime().freeMemory()/1024));																																	//Setting the memory usage progress bar's value to the total amount of memory that is being used (measured in KB).
					// Used and total are shown in whole MB, and the percent is 100 minus the free
					// share, truncated. Example: 256 MB total with 64 MB free gives "192/256 M
					// (75%)".
					memoryUsageProgressBar.setString(Long.toString((Runtime.getRuntime().totalMemory()/1024/1024) - ((Runtime.getRuntime().freeMemory()/1024)/1024)) + "/" + Long.toString(Runtime.getRuntime().totalMemory()/1024/1024) + " " + "M (" + Integer.toString(100 - (int)((Double.valueOf(Runtime.getRuntime().freeMemory())/Double.valueOf(Runtime.getRuntime().totalMemory()))*100)) + "%" + ")");
					//Setting the string to be displayed in the memory usage progress bar, this shows the amount of memory used by the program (measured in MB), and the percentage of total memory that is used.
					memoryUsageProgressBar.setToolTipText(memoryUsageProgressBar.getString());																						//Setting the memory usage progress bar's tooltip text, this makes sure that user can still see the text in the progress bar (for instance if another dialog or window is placed over the progress bar).
					if(!isShowing())																															//if the dialog is not showing.
					{
						toFront();																																	//Setting the progress dialog to be the top window.
					}
					repaint();																																	//re-painting the whole dialog
				}
			}

		};
		// The timer fires every 1000 ms on the event dispatch thread, so phase, progress and
		// memory are refreshed at most once a second.
		swingTimerInstance = new Timer(1000, processInProgressAction);
		swingTimerInstance.start();
	}
	
	/**
	 * Method to run the process being controlled in another thread.
	 */
	private void runProcess()
	{
		// The process runs off the event dispatch thread so the timer can keep the dialog
		// refreshed while it works.
		Thread searchThread = new Thread()
		{
			/**
			 * Runs the controlled process and cleans up afterwards.
			 */
			public synchronized void run()
			{
				// Timer ticks skip all updates until this worker thread sets the flag.
				isProcessInProgress = true;																	//Indicating that the process is in progress.
				try
				{
					findDuplicatesProcessObject.runProcess();				//Running the process being controlled.
					// Teardown is posted to the event dispatch thread because it stops the Swing
					// timer and disposes the dialog. The reference is dropped afterwards, so a
					// later cancelQuery takes its else branch instead of flagging a cancel.
					SwingUtilities.invokeLater (new Runnable () {
						public void run() {
							cleanUp();											//Clean up the search.
							findDuplicatesProcessObject = null;					//Indicating that if the timer wakes up (after a delay), it should do nothing.
						}
					});
				}
				catch(final RuntimeException runtimeException)																//A runtime exception has been caught.
				{
					runtimeException.printStackTrace();
					SwingUtilities.invokeLater (new Runnable () {
						public synchronized void run() {
							// The reference may already be null if the user stopped the process,
							// because cancelQuery clears it. In that case the exception is not
							// passed on.
							if(findDuplicatesProcessObject != null) {
								findDuplicatesProcessObject.handleProcessException(runtimeException);
							}
							cleanUp();																				//Clean up the search.
							findDuplicatesProcessObject = null;				//Indicating that if the timer wakes up (after a delay), it should do nothing.
						}
					});
				}
				catch(final Error error)
				{
					SwingUtilities.invokeLater (new Runnable () {
						public void run() {
							cleanUp();											//Clean up the search.
							findDuplicatesProcessObject = null;					//Indicating that if the timer wakes up (after a delay), it should do nothing.
						}
					});
					throw error;
				}
			}
		};
		searchThread.start();
	}
	
	/**
	 * Method to clean up after the process has finished.
	 */
	private void cleanUp()
	{
    	if(swingTimerInstance != null)
    	{
    		swingTimerInstance.stop();																															//Stop animating the dialog.
    	}
		isProcessInProgress = false;																						//Indicating that the process is no longer in progress.
		if(parentFrame != null)
		{
			parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));																									//Setting the calling interface's mouse cursor back to its default value.
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));																										//Setting the current progress dialog's mouse cursor back to its default value.
    	dispose();																															//Dispose of the dialog.
	}
	
	/**
	 * Method to stop the animation. 
	 */
	private void stopAction()
	{
	    // Cancel the query manually.
		parentFrame.setProcessCancelledByUser(true);
		cancelQuery();
    	if(swingTimerInstance != null)
    	{
    		swingTimerInstance.stop();																															//Stop animating the dialog.
    	}
    	// The fields and cursors are reset here even if cancelQuery already did it. Repeating the
    	// reset keeps the ending state the same on every path.
    	isProcessInProgress = false;																														//Indicating the the process has completed (or been stopped).
    	parentFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));																												//Setting the parent interface's mouse cursor back to its default value.
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));																														//Setting the process dialog's mouse cursor back to its default value.
    	dispose();																																			//Dispose of the process dialog.
	}
}
