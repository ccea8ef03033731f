/*
 * Pops up an undecorated modal list of option strings with a filter field beneath it, and stores
 * the user's choice in the static returnValue. Typing in the field refilters the list to options
 * that start with the typed text, ignoring case. Enter or a double click picks the selected
 * option, Escape clears the result, and each of these disposes the dialog. The constructor blocks
 * in setVisible until then, so callers read returnValue once it returns.
 */
package rallevan;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JDialog;

public class MenuOptionsDialog extends JDialog
{

	private final class ListMouseListener extends MouseAdapter
	{
		@Override
		public void mouseClicked(final MouseEvent mouseEvent)
		{
        	// A filter that matches no option leaves the list empty, with nothing to choose.
        	if (list.getSelectedValue() == null) return;
        	// A single click copies the selected option into the filter field without refiltering,
        	// since rebuildList only runs on key release in the field; a double click picks it.
        	if (mouseEvent.getClickCount() == 2)
        	{
			    returnValue = list.getSelectedValue().toString();
        	    dispose();
        	}
        	else if (mouseEvent.getClickCount() == 1)
        	{
			    findField.setText( list.getSelectedValue().toString() );
        	}
		}
	}

	private final class ListKeyListener extends KeyAdapter
	{
        @Override
		public void keyReleased(final KeyEvent keyEvent)
		{
            if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                returnValue = "";
                dispose();
            }
            else if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && list.getSelectedValue() != null)
            {
			    returnValue = list.getSelectedValue().toString();
        	    dispose();
            }
		}
	}

	private final class FindFieldKeyListener extends KeyAdapter
	{
        @Override
		public void keyReleased(final KeyEvent keyEvent)
		{
            if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
            {
                returnValue = "";
                dispose();
            }
            else if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && list.getSelectedValue() != null)
            {
			    returnValue = list.getSelectedValue().toString();
        	    dispose();
            }
            // Runs after every key release, arrows and Escape included.
            rebuildList();
		}
	}

	/**
	 * Shared by every instance and written only on a pick or on Escape; it is not reset when a new
	 * dialog opens.
	 */
	static String returnValue = "";

	private FindDuplicatesTextField findField;

	private String[] options;

	private FindDuplicatesJList list;

	public MenuOptionsDialog(final FindDuplicatesJFrame parentFrame, final FindDuplicatesTextArea columnNameEquivalentsTextArea, final String[] options, final Point point)
	{
		super(parentFrame, "", true);

        this.options = options;

        setLayout(new BorderLayout());

		list = new FindDuplicatesJList(options);
		final FindDuplicatesJScrollPane scrollPane = new FindDuplicatesJScrollPane(list);
		list.addMouseListener(new ListMouseListener());
		list.addKeyListener(new ListKeyListener());

		add("Center", scrollPane);
		// Starts with the first option selected so Enter works at once; an empty array leaves
		// nothing selected.
		if (options.length > 0) list.setSelectedIndex(0);

		findField = new FindDuplicatesTextField("", 10);
		findField.setBackground(Color.white);
		findField.addKeyListener(new FindFieldKeyListener());
		add("South", findField);

		setUndecorated(true);
		pack();
        // With a 1080-pixel screen frameHeight is 1050, so a point below y 900, say 950, is raised
        // to 800; the caller's Point object is changed in place.
        final int frameHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() -30;

        // move the popup up when it would open too close to the bottom of the screen
        if (point.y > (frameHeight -150) )
		    point.y = point.y -150;
		setLocation(point.x, point.y);
		setVisible(true);

		findField.requestFocus();
	}

	/**
	 * An empty filter matches every option. With options Name, Number and Address, typing n keeps
	 * Name and Number with Name selected, and typing na leaves only Name, which is written back
	 * into the field, replacing the typed text with the option's own spelling and case.
	 */
	public void rebuildList()
	{
		final ArrayList<String> qualifyingArrayList = new ArrayList<String>();

		final String s = findField.getText();
	    for (int i=0; i<options.length; i++)
	    {
	    	if ( options[i].toUpperCase().startsWith( s.toUpperCase() ))
	    	{
	    		qualifyingArrayList.add(options[i]);
	    	}
	    }

        list.setListData( BossCatArrays.toStringArray(qualifyingArrayList) );

        if ( qualifyingArrayList.size() > 0 ) list.setSelectedIndex(0);

        if ( qualifyingArrayList.size() == 1 )
        {
            findField.setText( list.getSelectedValue().toString() );
        }
	}
}
