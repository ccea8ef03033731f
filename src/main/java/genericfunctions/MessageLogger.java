/*
 * Thin wrappers around JOptionPane and TimedMessageDialog. The confirm and option wrappers only
 * show the dialog and return JOptionPane's result. showMessage adds an icon looked up through a
 * label's class loader. The showTimedMessage overloads differ in parent and content, and all but
 * one use the default duration constant.
 */
package genericfunctions;

import com.cydario.constants.system.SystemConstants;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;

import rallevan.TimedMessageDialog;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MessageLogger
{
	/**
	 * The object is the dialog body and the message string becomes the title; returns the option
	 * value JOptionPane reports.
	 */
	public static int logAndShowJOptionPaneConfirmDialog( Component component, Object object, String message, int optionType )
	{
		int optionChosen = JOptionPane.showConfirmDialog(component, object, message, optionType);
		
		return optionChosen;
	}
	
	public static void showMessage( Component component, Object text, String title, int MESSAGE_TYPE )
	{
		// The label exists only to supply a class loader for the icon lookup; getIcon yields null
		// when the resource is missing.
		FindDuplicatesJLabel labelForClassLoader = new FindDuplicatesJLabel(" ");
		JOptionPane.showMessageDialog(component, text, title, MESSAGE_TYPE, GeneralUseFunctions.getIcon(labelForClassLoader.getClass().getClassLoader(), "com/cydario/ui/icons/LauncherSystemIcon16.gif"));
	}
	
	/**
	 * Returns the index of the chosen entry in options, or JOptionPane.CLOSED_OPTION when the
	 * dialog is closed.
	 */
	public static int logAndShowJOptionPaneOptionDialog( Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue)
	{
		int optionChosen = JOptionPane.showOptionDialog(parentComponent, message, title, optionType, messageType, icon, options, initialValue);
		
		return optionChosen;
	}
	
	/**
	 * The new dialog is not kept; it shows the panel for the default number of seconds.
	 */
	public static void showTimedMessage( FindDuplicatesJFrame parentFrame, JPanel panel, String text, String title )
	{
		new TimedMessageDialog(parentFrame, panel, text, title, SystemConstants.DEFAULT_TIMED_MESSAGE_DURATION_SECONDS);
	}
	
	public static void showTimedMessage( FindDuplicatesJFrame parentFrame, JScrollPane scrollPane, String text, String title )
	{
		new TimedMessageDialog(parentFrame, scrollPane, text, title, SystemConstants.DEFAULT_TIMED_MESSAGE_DURATION_SECONDS);
	}
	
	public static void showTimedMessage( FindDuplicatesJFrame parentFrame, FindDuplicatesJTabbedPane tabbedPane, String text, String title )
	{
		new TimedMessageDialog(parentFrame, tabbedPane, text, title, SystemConstants.DEFAULT_TIMED_MESSAGE_DURATION_SECONDS);
	}

	/**
	 * The only overload that takes the display time from the caller.
	 */
	public static void showTimedMessage( FindDuplicatesJFrame parentFrame, String text, String title, int seconds )
	{
		new TimedMessageDialog(parentFrame, text, title, seconds);
	}
	
	public static void showTimedMessage( FindDuplicatesJFrame parentFrame, String text, String title )
	{
		new TimedMessageDialog(parentFrame, text, title, SystemConstants.DEFAULT_TIMED_MESSAGE_DURATION_SECONDS);
	}
	
	/**
	 * Same as the frame version but owned by a dialog.
	 */
	public static void showTimedMessage( FindDuplicatesJDialog parentDialog, String text, String title )
	{
		new TimedMessageDialog(parentDialog, text, title, SystemConstants.DEFAULT_TIMED_MESSAGE_DURATION_SECONDS);
	}
}
