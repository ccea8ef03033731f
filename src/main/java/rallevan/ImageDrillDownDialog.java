/*
 * Shows the image file at the given path in a modal dialog owned by a SuperHelpViewerDialog,
 * inside a scroll pane so images larger than the window can be scrolled. The Close button and the
 * window's close box both just dispose the dialog. Because the dialog is modal, setVisible at the
 * end of the constructor blocks the caller until then.
 */
package rallevan;

import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ImageDrillDownDialog extends FindDuplicatesJDialog
{

    private final class WindowClosingWindowAdapter extends WindowAdapter
    {
        @Override
        public void windowClosing(final WindowEvent windowEvent)
        {
            dispose();
        }
    }

    private final class CloseActionListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent actionEvent)
        {
            dispose();
        }
    }

    /**
     * The window title repeats the path, and ImageIcon loads the picture from the file system by
     * that same path.
     */
    public ImageDrillDownDialog(final SuperHelpViewerDialog parentFormInTheStack, final String path)
    {
        super( parentFormInTheStack, "Image : " + path, true );
        
        setLayout(new BorderLayout());
        
        // A 1x1 GridLayout makes the single image label fill the panel.
        final JPanel panel = new JPanel(new GridLayout(1,1));
        panel.setBorder(BorderFactory.createTitledBorder(""));
        final ImageIcon image = new ImageIcon(path);
        final JLabel screenShotLabel = new JLabel(image);
        // Never displayed; it only supplies the foreground colour for the scroll pane's border
        // title.
        final FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
        final FindDuplicatesJScrollPane centerScrollPane = new FindDuplicatesJScrollPane(panel);
        centerScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Image", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font(centerScrollPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), labelForBorderTitleFont.getForeground()));
        
        panel.add(screenShotLabel);
        
        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic('C');
        closeButton.addActionListener( new CloseActionListener() );
        southPanel.add(closeButton);
        
        add("Center", centerScrollPane);
        add("South", southPanel);
        
        // Closing is routed through WindowClosingWindowAdapter, which disposes the dialog in place
        // of a default close operation.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener( new WindowClosingWindowAdapter() );
        // Screen size minus 40 and then 20 more, so on a 1920x1080 screen the dialog is 1860x1020,
        // then centred on the parent.
        final int frameWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() -40;
        final int frameHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() -40;
        setSize(frameWidth -20, frameHeight -20);
        setLocationRelativeTo(parentFormInTheStack);
        setVisible(true);
    }

}
