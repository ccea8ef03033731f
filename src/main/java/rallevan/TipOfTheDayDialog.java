/*
 * A dialog that shows one tip at a time from a caller-supplied string array, as bold coloured HTML
 * in a read-only editor pane. Next either moves forward through tips already seen or draws a
 * random index and appends it to a history list. Previous steps back through that history. The
 * history list and its cursor are shared by `nextTip` and `previousTip`. The Previous button is
 * enabled only when the cursor is past the first entry, which keeps `previousTip` from reading
 * below index zero. Links inside a tip open in the desktop browser, or inside the document for
 * frame events.
 */
package rallevan;

import com.cydario.bosscat.BossCatNumbers;
import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesEditorPane;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUINextButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIPreviousButton;

import genericfunctions.GeneralUseFunctions;
import genericfunctions.ToolTipFunctions;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

@SuppressWarnings("serial")
public class TipOfTheDayDialog extends FindDuplicatesJDialog {
    
    /**
     * Opens every tip's text; each `setText` call closes it with a literal `</FONT>` before the
     * bold and HTML end tags.
     */
    private static final String FONT_COLOR_TAG = "<FONT COLOR=\"#009966\">";
    private static final String DID_YOU_KNOW = "Did you know";
    private static final String NEXT_TIP = "Next Tip";
    private static final String PREVIOUS_TIP = "Previous Tip";
    private static final String TEXT_HTML = "text/html";
    private static final String TIP_OF_THE_DAY = "Tip of the Day";
    private static final String HTML_TAG = "<HTML>";
    private static final String HTML_TAG_END = "</HTML>";
    private static final String BOLD_TAG = "<B>";
    private static final String BOLD_TAG_END = "</B>";
    
    private FindDuplicatesUINextButton nextTipButton;
    private FindDuplicatesUICloseButton closeButton;
    private JEditorPane tipTextEditorPane;
    
    /**
     * Used only to load the shared button icon from its classpath resource path.
     */
    private final ClassLoader classLoader = this.getClass().getClassLoader();
    private final String[] tipsStringArray;
    
    private FindDuplicatesUIPreviousButton previousTipButton;
    
    /**
     * Tip indices in the order they were first shown. Repeats are possible, because each new tip
     * is drawn at random without checking this list.
     */
    private ArrayList<Integer> tipListSoFarArrayList = new ArrayList<>();
    
    /**
     * Cursor into the history. It starts at -1, so the first `nextTip` call takes the random
     * branch and then raises the cursor to 0.
     */
    private int tipListSoFarArrayListIndex = -1;
    
    
    /**
     * Bound to the Escape key in `init`, so Escape anywhere in the focused window disposes the
     * dialog.
     */
    private final class EscapeKeyActionListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            dispose();
        }
    }
    
    
    /**
     * Needed because `init` sets `DO_NOTHING_ON_CLOSE`; the window's own close control reaches
     * `dispose` only through this adapter.
     */
    private final class WindowClosingWindowAdapter extends WindowAdapter {
        public void windowClosing(WindowEvent windowEvent) {
            dispose();
        }
    }
    
    
    /**
     * The array is kept by reference, and tips are read from it on every navigation. A null array
     * fails at the length check.
     */
    public TipOfTheDayDialog(final JFrame frame, final String[] tipsStringArray) {
        super(frame, TIP_OF_THE_DAY, false);
        
        this.tipsStringArray = tipsStringArray;
        
        // This must run before `init`: `nextTip` takes the random index modulo the array length,
        // and an empty array would make that a division by zero.
        if (tipsStringArray.length == 0) {
            dispose();
            return;
        }
        
        init();
        
        // A third of the frame in each direction; for example, a 1200x900 frame gives a 400x300
        // dialog.
        setSize(frame.getWidth() / 3, frame.getHeight() / 3);
        
        setLocationRelativeTo(frame);
        
        setVisible(true);
    }
    
    
    private void init() {
        
        final ActionHandler actionHandler = new ActionHandler();
        
        final JPanel centerPanel = new JPanel(new BorderLayout(12, 12));
        
        centerPanel.setBorder(new EmptyBorder(12, 12, 12, 12));
        
        centerPanel.setToolTipText(ToolTipFunctions.formatToolTipToHTML(DID_YOU_KNOW + "?"));
        
        setContentPane(centerPanel);
        
        tipTextEditorPane = new FindDuplicatesEditorPane();
        
        tipTextEditorPane.setEditable(false);
        
        tipTextEditorPane.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        
        tipTextEditorPane.setContentType(TEXT_HTML);
        
        tipTextEditorPane.setToolTipText(ToolTipFunctions.formatToolTipToHTML(DID_YOU_KNOW + "?"));
        
        final JScrollPane scrollPane = new JScrollPane(tipTextEditorPane);
        
        // Keeps the view at the top of the text; each tip change repeats this for the same reason.
        tipTextEditorPane.setCaretPosition(0);
        
        tipTextEditorPane.addHyperlinkListener(createHyperLinkListener());
        
        scrollPane.setPreferredSize(new Dimension(150, 150));
        
        centerPanel.add(BorderLayout.CENTER, scrollPane);
        
        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        southPanel.setBorder(BorderFactory.createTitledBorder(""));
        
        nextTipButton = new FindDuplicatesUINextButton(NEXT_TIP);
        
        nextTipButton.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TipOfTheDay16.gif"));
        
        nextTipButton.addActionListener(actionHandler);
        
        nextTipButton.setMnemonic(KeyEvent.VK_N);
        
        southPanel.add(nextTipButton);
        
        previousTipButton = new FindDuplicatesUIPreviousButton(PREVIOUS_TIP);
        
        previousTipButton.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/ui/icons/TipOfTheDay16.gif"));
        
        previousTipButton.addActionListener(actionHandler);
        
        previousTipButton.setMnemonic(KeyEvent.VK_P);
        
        southPanel.add(previousTipButton);
        
        closeButton = new FindDuplicatesUICloseButton();
        
        closeButton.addActionListener(actionHandler);
        
        closeButton.setMnemonic(KeyEvent.VK_C);
        
        southPanel.add(closeButton);
        
        // This call must come after `previousTipButton` exists, because `nextTip` sets its enabled
        // state. It shows the first tip and leaves Previous disabled, since the history then holds
        // one entry.
        nextTip();
        
        // Next and Close share the wider of their two preferred widths, taking the height from
        // Next. For example, a 90-wide Next and a 70-wide Close both become 90. Previous keeps its
        // own size.
        Dimension dim = nextTipButton.getPreferredSize();
        
        dim.width = Math.max(dim.width, closeButton.getPreferredSize().width);
        
        nextTipButton.setPreferredSize(dim);
        
        closeButton.setPreferredSize(dim);
        
        centerPanel.add(BorderLayout.SOUTH, southPanel);
        
        final ActionListener escapeKeyListener = new EscapeKeyActionListener();
        
        // Replaces the empty border set earlier with a titled one that shows the tip count, e.g.
        // "Did you know ...?  (25 Tips)." for 25 tips, in the Close button's font and colour.
        centerPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), DID_YOU_KNOW + " ...?  (" + tipsStringArray.length + " Tips).",
                TitledBorder.LEFT, TitledBorder.TOP, closeButton.getFont(), closeButton.getForeground()));
        
        getRootPane().registerKeyboardAction(escapeKeyListener, "command", KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Enter presses Close, so Enter and Escape both dismiss the dialog.
        getRootPane().setDefaultButton(closeButton);
        
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        
        addWindowListener(new WindowClosingWindowAdapter());
    }
    
    
    /**
     * Precondition: the cursor is at least 1. It is reached only through the Previous button,
     * whose enabled state guarantees this. For example, history [4,7,2] with cursor 2 moves to
     * cursor 1 and shows tip 7.
     */
    private void previousTip() {
        
        tipListSoFarArrayListIndex--;
        
        int tipToShow = tipListSoFarArrayList.get(tipListSoFarArrayListIndex);
        
        tipTextEditorPane.setText(HTML_TAG + BOLD_TAG + "<BR>" + FONT_COLOR_TAG + tipsStringArray[tipToShow] + "</FONT>" + BOLD_TAG_END + HTML_TAG_END);
        
        // Recomputed after each step back, so reaching cursor 0 disables Previous and stops a
        // further decrement to -1.
        previousTipButton.setEnabled(tipListSoFarArrayList.size() > 1 && tipListSoFarArrayListIndex > 0);
        
        tipTextEditorPane.setCaretPosition(0);
    }
    
    
    private void nextTip() {
        
        // Replays history when the user has stepped back. For example, history [4,7,2] with cursor
        // 1 moves to cursor 2 and shows tip 2 again, with no new draw. At the end of the history,
        // or at -1, the else branch draws instead.
        if (tipListSoFarArrayListIndex >= 0 && tipListSoFarArrayListIndex < tipListSoFarArrayList.size() - 1) {
            
            tipListSoFarArrayListIndex++;
            
            tipTextEditorPane.setText(HTML_TAG + BOLD_TAG + "<BR>" + FONT_COLOR_TAG + tipsStringArray[tipListSoFarArrayList.get(tipListSoFarArrayListIndex)]
                    + "</FONT>" + BOLD_TAG_END + HTML_TAG_END);
        } else {
            int rnd = BossCatNumbers.getRandomInteger();
            
            // keeps Math.abs away from Integer.MIN_VALUE
            if (rnd < 0) {
                rnd = rnd + 1;
            }
            
            // Always lands in 0..length-1. For example, a draw of -7 becomes -6, its absolute
            // value is 6, and with 5 tips 6 % 5 gives index 1.
            int tipToShow = (Math.abs(rnd)) % tipsStringArray.length;
            
            tipTextEditorPane.setText(HTML_TAG + BOLD_TAG + "<BR>" + FONT_COLOR_TAG + tipsStringArray[tipToShow] + "</FONT>" + BOLD_TAG_END + HTML_TAG_END);
            
            // Appending and then incrementing leaves the cursor on the new last entry, so after
            // this branch the cursor always equals the list size minus one.
            tipListSoFarArrayList.add(tipToShow);
            
            tipListSoFarArrayListIndex++;
        }
        
        previousTipButton.setEnabled(tipListSoFarArrayList.size() > 1 && tipListSoFarArrayListIndex > 0);
        
        tipTextEditorPane.setCaretPosition(0);
    }
    
    
    /**
     * Dispatches by comparing the event source with the three button fields by identity, so those
     * fields must already be set when a click arrives.
     */
    private final class ActionHandler implements ActionListener {
        public void actionPerformed(ActionEvent actionEvent) {
            
            final Object source = actionEvent.getSource();
            
            if (source == nextTipButton) {
                
                nextTip();
            } else if (source == previousTipButton) {
                
                previousTip();
            } else if (source == closeButton) {
                
                dispose();
            }
        }
    }
    
    
    private HyperlinkListener createHyperLinkListener() {
        return new HyperlinkListener() {
            
            public void hyperlinkUpdate(HyperlinkEvent hyperlinkEvent) {
                if (hyperlinkEvent.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    // Frame-targeted links are handed to the HTML document to load into its frame.
                    // Any other activated link is passed to the system browser through its URL.
                    if (hyperlinkEvent instanceof HTMLFrameHyperlinkEvent) {
                        ((HTMLDocument) tipTextEditorPane.getDocument()).processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent) hyperlinkEvent);
                    } else
                        try {
                            Desktop.getDesktop().browse(URI.create(hyperlinkEvent.getURL().toString()));
                        } catch (IOException e) {
                            // A browse failure is only printed; the dialog stays open on the
                            // current tip.
                            e.printStackTrace();
                        }
                }
            }
        };
    }
    
}
