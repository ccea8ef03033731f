/*
 * Shows a non-modal help window in which three tabbed lists name the conversion, matching and
 * merging functions taken from the parent frame, and an HTML pane beside them shows the help text
 * for the selected entry. Each list's selection listener fetches text from its own source and
 * replaces the pane content, then scrolls back to the top. Switching tabs fires the selection of
 * the newly visible list again, so the pane follows the tab. Clicked links are handled inside the
 * document's frames or opened in the system browser. The Close button, the Enter key and the
 * window close all end in dispose.
 */
package priritec.dialogs;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.systempreferences.SystemPreferences;

import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.functions.ColumnMergeFunctions;
import priritec.jlists.FindDuplicatesColumnConversionHelpFunctionsJList;
import priritec.jlists.FindDuplicatesColumnMatchingHelpFunctionsJList;
import priritec.jlists.FindDuplicatesColumnMergingHelpFunctionsJList;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

@SuppressWarnings("serial")
/**
 * Dialog showing the help text for the conversion, matching and merging functions.
 */
public class FunctionsHelpForFindDuplicateRecordsDialog extends FindDuplicatesJDialog {
	
	/**
	 * MIME type that makes the editor pane parse its text as HTML, so help text can carry
	 * formatting and links.
	 */
	private static final String TEXT_HTML = "text/html";
	/**
	 * One list per tab; tab indexes 0, 1 and 2 match these three lists in the order declared, and
	 * TabbedPaneChangeListener relies on that order.
	 */
	private final FindDuplicatesColumnConversionHelpFunctionsJList columnConversionHelpFunctionsJList;
	private final FindDuplicatesColumnMatchingHelpFunctionsJList columnMatchingHelpFunctionsJList;
	private final FindDuplicatesColumnMergingHelpFunctionsJList columnMergingHelpFunctionsJList;
	/**
	 * Shared display for all three lists; whichever listener fired last decides its content.
	 */
	private final JEditorPane centerEditorPane;
	private final FindDuplicatesJScrollPane centerScrollPane;
	private FindDuplicatesUI parentFrame;
	private FindDuplicatesJTabbedPane tabbedPane;
	
	/**
	 * Routes the title-bar close through disposeRoutine, because the default close operation is
	 * set to do nothing.
	 */
	private final class WindowClosingWindowAdapter extends WindowAdapter {
		public void windowClosing(WindowEvent evt) {
			disposeRoutine();
		}
	}
	
	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			disposeRoutine();
		}
	}
	
	/**
	 * Keeps the pane in step with the visible tab; without it the pane would keep showing the text
	 * of the list on the previous tab.
	 */
	private final class TabbedPaneChangeListener implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			// Reselect the current entry so the help text of the newly shown tab is displayed
			int selectedIndex = 0;
			// A selection model notifies listeners only when the selection really changes, so
			// setting the same index again would not reload the pane. The list is first moved to
			// another index and then back, and the second event loads the help for the original
			// entry. Example: with entry 3 selected the list goes to 0 and then to 3; with entry 0
			// selected it goes to 1 and then to 0.
			if (tabbedPane.getSelectedIndex() == 0) {
				selectedIndex = columnConversionHelpFunctionsJList.getSelectedIndex();
				columnConversionHelpFunctionsJList.setSelectedIndex(selectedIndex == 0 ? 1 : 0);
				columnConversionHelpFunctionsJList.setSelectedIndex(selectedIndex);
			} else if (tabbedPane.getSelectedIndex() == 1) {
				selectedIndex = columnMatchingHelpFunctionsJList.getSelectedIndex();
				columnMatchingHelpFunctionsJList.setSelectedIndex(selectedIndex == 0 ? 1 : 0);
				columnMatchingHelpFunctionsJList.setSelectedIndex(selectedIndex);				
			} else if (tabbedPane.getSelectedIndex() == 2) {
				selectedIndex = columnMergingHelpFunctionsJList.getSelectedIndex();
				columnMergingHelpFunctionsJList.setSelectedIndex(selectedIndex == 0 ? 1 : 0);
				columnMergingHelpFunctionsJList.setSelectedIndex(selectedIndex);				
			}			
		}		
	}
	
	/**
	 * Creates and shows the dialog.
	 * @param parentFrame FindDuplicatesUI
	 */
	public FunctionsHelpForFindDuplicateRecordsDialog(FindDuplicatesUI parentFrame) {
		// Non-modal (false), so the constructor returns after setVisible and the parent frame
		// stays usable while help is open.
		super(parentFrame, "Functions Help", false);
		this.parentFrame = parentFrame;
		setLayout(new BorderLayout());
		centerEditorPane = new JEditorPane();
		// A JEditorPane delivers hyperlink events only when it is not editable, so the link
		// listener added below depends on this.
		centerEditorPane.setEditable(false);
		centerEditorPane.setContentType(TEXT_HTML);
		centerScrollPane = new FindDuplicatesJScrollPane(centerEditorPane);
		centerScrollPane.getVerticalScrollBar().setValue(0);
		centerEditorPane.setCaretPosition(0);		
		columnConversionHelpFunctionsJList = new FindDuplicatesColumnConversionHelpFunctionsJList();
		columnConversionHelpFunctionsJList.setListData(parentFrame.getColumnConversionFunctions());
		// The pane is filled directly with the first conversion function's help, because the
		// selection of index 0 below is made before any listener exists and so fires nothing.
		// Reading element 0 requires the conversion list to hold at least one function.
		centerEditorPane.setText(ColumnConversionFunctionsForFindDuplicateRecords.getHelpTextForConversionFunction(columnConversionHelpFunctionsJList.getModel().getElementAt(0).toString(), parentFrame));
		centerEditorPane.setToolTipText(null);
		centerEditorPane.addHyperlinkListener(createHyperLinkListener());
		centerEditorPane.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		centerScrollPane.setBorder(BorderFactory.createTitledBorder(""));
		// This is set before the listener is registered, so no selection event fires here.
		columnConversionHelpFunctionsJList.setSelectedIndex(0);
		ListSelectionModel listSelectionModelConversionFunctions = columnConversionHelpFunctionsJList.getSelectionModel();
		listSelectionModelConversionFunctions.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent listSelectionEvent) {
				addListSelectionListenerActionConversionFunctions(listSelectionEvent);
			}
		});				
		columnMatchingHelpFunctionsJList = new FindDuplicatesColumnMatchingHelpFunctionsJList(parentFrame);
		columnMatchingHelpFunctionsJList.setListData(parentFrame.getColumnMatchingFunctions());
		// The matching and merging lists also preselect entry 0 without any notification. Their
		// help text is first loaded when their tab is shown and the tab listener fires the
		// selection again.
		columnMatchingHelpFunctionsJList.setSelectedIndex(0);
		ListSelectionModel listSelectionModelMatchingFunctions = columnMatchingHelpFunctionsJList.getSelectionModel();
		listSelectionModelMatchingFunctions.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent listSelectionEvent) {
				addListSelectionListenerActionMatchingFunctions(listSelectionEvent);
			}
		});				
		columnMergingHelpFunctionsJList = new FindDuplicatesColumnMergingHelpFunctionsJList();
		columnMergingHelpFunctionsJList.setListData(parentFrame.getColumnMergingFunctions());
		columnMergingHelpFunctionsJList.setSelectedIndex(0);
		ListSelectionModel listSelectionModelMergingFunctions = columnMergingHelpFunctionsJList.getSelectionModel();
		listSelectionModelMergingFunctions.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent listSelectionEvent) {
				addListSelectionListenerActionMergingFunctions(listSelectionEvent);
			}
		});				
		tabbedPane = new FindDuplicatesJTabbedPane();
		FindDuplicatesJScrollPane conversionFunctionsScrollPane = new FindDuplicatesJScrollPane(columnConversionHelpFunctionsJList);
		tabbedPane.addTab("Conversion Functions", conversionFunctionsScrollPane);
		FindDuplicatesJScrollPane matchingFunctionsScrollPane = new FindDuplicatesJScrollPane(columnMatchingHelpFunctionsJList);
		tabbedPane.addTab("Matching Functions", matchingFunctionsScrollPane);	
		FindDuplicatesJScrollPane mergingFunctionsScrollPane = new FindDuplicatesJScrollPane(columnMergingHelpFunctionsJList);
		tabbedPane.addTab("Merging Functions", mergingFunctionsScrollPane);				
		tabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		tabbedPane.setFont(new Font(tabbedPane.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));
		tabbedPane.setFocusable(false);
		tabbedPane.addChangeListener(new TabbedPaneChangeListener());
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));
		FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic('C');
		closeButton.addActionListener(new CloseActionListener());
		southPanel.add(closeButton);
		// Tabs sit on the left, the help pane fills the centre and the Close button runs along the
		// bottom.
		add("West", tabbedPane);
		add("Center", centerScrollPane);
		add("South", southPanel);
		// Close requests are handled by the window adapter added below instead of by Swing.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Pressing Enter anywhere in the dialog presses Close.
		getRootPane().setDefaultButton(closeButton);
		addWindowListener(new WindowClosingWindowAdapter());
		// Width is two thirds of the parent's width, with the division done first in integer
		// arithmetic, and height is the parent's height less 100 pixels; a 1000 by 800 parent
		// gives 666 by 700.
		setSize((parentFrame.getWidth() / 3) * 2, parentFrame.getHeight() - 100);
		setLocationRelativeTo(parentFrame);
		setVisible(true);
	}
	
	/**
	 * Loads conversion help for the newly selected entry and skips events with no selection or an
	 * entry whose text is empty. It then scrolls the pane and moves the caret to the top, so the
	 * new text is shown from its start rather than at the old scroll position.
	 */
	private void addListSelectionListenerActionConversionFunctions(ListSelectionEvent listSelectionEvent) {
		ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
		if ((!lsm.isSelectionEmpty()) && (!columnConversionHelpFunctionsJList.getSelectedValue().toString().equals(""))) {	
			String selectedListValue = columnConversionHelpFunctionsJList.getSelectedValue().toString();
			String functionHelpText = ColumnConversionFunctionsForFindDuplicateRecords.getHelpTextForConversionFunction(selectedListValue, parentFrame);
			centerEditorPane.setText(functionHelpText);
			centerScrollPane.getVerticalScrollBar().setValue(0);
			centerEditorPane.setCaretPosition(0);				
		}
	}
	
	/**
	 * Works like the conversion handler, but the text comes from the matching list's static
	 * lookup, given the parent frame and the entry name.
	 */
	private void addListSelectionListenerActionMatchingFunctions(ListSelectionEvent listSelectionEvent) {
		ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
		if ((!lsm.isSelectionEmpty()) && (!columnMatchingHelpFunctionsJList.getSelectedValue().toString().equals(""))) {	
			String selectedListValue = columnMatchingHelpFunctionsJList.getSelectedValue().toString();
			String functionHelpText = FindDuplicatesColumnMatchingHelpFunctionsJList.getHelpTextForColumnMatchFunction(parentFrame, selectedListValue);
			centerEditorPane.setText(functionHelpText);
			centerScrollPane.getVerticalScrollBar().setValue(0);
			centerEditorPane.setCaretPosition(0);				
		}
	}
	
	/**
	 * Follows the same pattern, with the help text taken from the merge function tooltip for the
	 * entry name; the parent frame is not passed.
	 */
	private void addListSelectionListenerActionMergingFunctions(ListSelectionEvent listSelectionEvent) {
		ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
		if ((!lsm.isSelectionEmpty()) && (!columnMergingHelpFunctionsJList.getSelectedValue().toString().equals(""))) {	
			String selectedListValue = columnMergingHelpFunctionsJList.getSelectedValue().toString();
			String functionHelpText = ColumnMergeFunctions.getVoidMergeFunctionToolTip(selectedListValue);
			centerEditorPane.setText(functionHelpText);
			centerScrollPane.getVerticalScrollBar().setValue(0);
			centerEditorPane.setCaretPosition(0);				
		}
	}	
	
	/**
	 * Shared exit for the Close button and the window close, both of which only dispose this
	 * dialog.
	 */
	private void disposeRoutine() {
		this.dispose();
	}
	
	/**
	 * Acts only on ACTIVATED events, so hovering over a link does nothing.
	 */
	private HyperlinkListener createHyperLinkListener() {
		return new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent hyperlinkEvent) {
				if (hyperlinkEvent.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					// Links that target a frame are handed to the HTML document, which updates
					// that frame in place; every other link is opened by the desktop's default
					// browser.
					if (hyperlinkEvent instanceof HTMLFrameHyperlinkEvent) {
						((HTMLDocument)centerEditorPane.getDocument()).processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)hyperlinkEvent);
					} else {
						try {
							Desktop.getDesktop().browse(URI.create(hyperlinkEvent.getURL().toString()));
						} catch (IOException e) {
							// A browse failure is printed to standard error and the help window
							// stays open.
							e.printStackTrace();
						}
					}
				}
			}
		};						
	}
	
}
