package rallevan;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.jtrees.FindDuplicatesJTreeForSuperHelpContents;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Non-modal help window. The page is read from the frame's help files directory, and the contents
 * tree on the left from its contents file, one "Title|page.html" entry a line (blank lines and
 * #, // or -- comments are skipped). Links are followed inside the viewer, and links to images
 * open in an ImageDrillDownDialog.
 */
public class SuperHelpViewerDialog extends FindDuplicatesJDialog
{
    private static final String TEXT_HTML = "text/html";
    private static final String NO_HELP_AVAILABLE = "No Help Available";

    private final JEditorPane centerEditorPane;
    private final String helpFilesDirectory;

    /**
     * One contents line. The tree shows the title, and selecting it shows the page.
     */
    private static final class HelpContentsEntry
    {
        private final String title;
        private final String pageName;

        private HelpContentsEntry(final String title, final String pageName)
        {
            this.title = title;
            this.pageName = pageName;
        }

        @Override
        public String toString()
        {
            return title;
        }
    }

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

    private final class ContentsTreeSelectionListener implements TreeSelectionListener
    {
        @Override
        public void valueChanged(final TreeSelectionEvent treeSelectionEvent)
        {
            final Object userObject = ((DefaultMutableTreeNode)treeSelectionEvent.getPath().getLastPathComponent()).getUserObject();
            // The root node holds a plain title and shows no page.
            if (userObject instanceof HelpContentsEntry)
            {
                showPage(((HelpContentsEntry)userObject).pageName);
            }
        }
    }

    private final class HelpHyperlinkListener implements HyperlinkListener
    {
        @Override
        public void hyperlinkUpdate(final HyperlinkEvent hyperlinkEvent)
        {
            // Only clicks (ACTIVATED) act, and a link that does not resolve to a URL is ignored.
            if (hyperlinkEvent.getEventType() != HyperlinkEvent.EventType.ACTIVATED || hyperlinkEvent.getURL() == null)
            {
                return;
            }
            if (hyperlinkEvent instanceof HTMLFrameHyperlinkEvent)
            {
                ((HTMLDocument)centerEditorPane.getDocument()).processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)hyperlinkEvent);
                return;
            }
            final URL url = hyperlinkEvent.getURL();
            final String lowerCasePath = url.getPath().toLowerCase();
            try
            {
                if (lowerCasePath.endsWith(".gif") || lowerCasePath.endsWith(".png") || lowerCasePath.endsWith(".jpg") || lowerCasePath.endsWith(".jpeg"))
                {
                    new ImageDrillDownDialog(SuperHelpViewerDialog.this, new File(url.toURI()).getPath());
                }
                else
                {
                    centerEditorPane.setPage(url);
                }
            }
            catch (IOException | URISyntaxException | IllegalArgumentException e)
            {
                // A link that cannot be followed is only printed, and the current page stays.
                e.printStackTrace();
            }
        }
    }

    public SuperHelpViewerDialog(final FindDuplicatesJFrame parentFrame, final String helpFrameName)
    {
        // Non-modal, so the main frame stays usable while help is open.
        super( parentFrame, "Help", false );
        helpFilesDirectory = parentFrame.systemHelpFilesDirectory;

        setLayout(new BorderLayout());

        centerEditorPane = new JEditorPane();
        centerEditorPane.setEditable(false);
        centerEditorPane.setContentType(TEXT_HTML);
        centerEditorPane.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        centerEditorPane.addHyperlinkListener( new HelpHyperlinkListener() );
        final FindDuplicatesJScrollPane centerScrollPane = new FindDuplicatesJScrollPane(centerEditorPane);
        centerScrollPane.setBorder(BorderFactory.createTitledBorder(""));

        final DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Contents");
        final File contentsFile = new File(parentFrame.systemHelpFilesContentFile);
        // Without a contents file the tree holds only its root.
        if (contentsFile.exists() && contentsFile.canRead() && contentsFile.isFile())
        {
            final String[] contentsLines = BossCatReadFile.readWholeFileExceptBlankLinesAndCommentsIntoStringArray(parentFrame.systemHelpFilesContentFile);
            for (int i = 0; i < contentsLines.length; i++)
            {
                final int separatorIndex = contentsLines[i].indexOf("|");
                // A line without a separator is not an entry.
                if (separatorIndex > 0)
                {
                    rootNode.add(new DefaultMutableTreeNode(new HelpContentsEntry(contentsLines[i].substring(0, separatorIndex).trim(), contentsLines[i].substring(separatorIndex + 1).trim())));
                }
            }
        }
        final FindDuplicatesJTreeForSuperHelpContents contentsTree = new FindDuplicatesJTreeForSuperHelpContents(rootNode);
        contentsTree.addTreeSelectionListener( new ContentsTreeSelectionListener() );
        final FindDuplicatesJScrollPane westScrollPane = new FindDuplicatesJScrollPane(contentsTree);
        westScrollPane.setBorder(BorderFactory.createTitledBorder(""));

        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic('C');
        closeButton.addActionListener( new CloseActionListener() );
        southPanel.add(closeButton);

        add("West", westScrollPane);
        add("Center", centerScrollPane);
        add("South", southPanel);

        showPage(helpFrameName);

        // The window close box and the Close button both end in dispose().
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener( new WindowClosingWindowAdapter() );
        final int frameWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() -40;
        final int frameHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() -40;
        setSize(frameWidth -20, frameHeight -20);
        setLocationRelativeTo(parentFrame);
        setVisible(true);
    }

    /**
     * Shows the named page of the help files directory, or "No Help Available" when it is not a
     * readable file.
     */
    private void showPage(final String pageName)
    {
        final File pageFile = new File(helpFilesDirectory + pageName);
        try
        {
            if (pageFile.exists() && pageFile.canRead() && pageFile.isFile())
            {
                centerEditorPane.setPage(pageFile.toURI().toURL());
                return;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        centerEditorPane.setContentType(TEXT_HTML);
        centerEditorPane.setText(NO_HELP_AVAILABLE);
    }
}
