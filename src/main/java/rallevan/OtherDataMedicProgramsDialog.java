/*
 * Builds and at once shows a dialog listing six companion programs. Each gets a bold title, a
 * download button that opens a web address in the system browser, and a one-line description. The
 * constructor fills a single-tab pane over a grid-bag panel by stepping one shared
 * GridBagConstraints down the rows, and puts a close button in a bottom strip. The close button
 * and the window's close box both dispose the dialog through small inner listeners, while each
 * download button's listener holds only the address it opens.
 */
package rallevan;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIDownloadButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.systempreferences.SystemPreferences;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class OtherDataMedicProgramsDialog extends FindDuplicatesJDialog {

	/**This class implements an action listener for the close button.**/

	private final class CloseActionListener implements ActionListener {

		/**This method performs an action when an action event is fired.**/

		public void actionPerformed(ActionEvent actionEvent) {
			// The class is non-static, so dispose() here acts on the enclosing dialog.
			dispose();
		}

	}

	/**This class implements an action listener to open a URL in a web browser.**/

	private static final class WWWActionListener implements ActionListener {

		/**
		 * Host and path without a scheme, since actionPerformed adds the http prefix itself.
		 */
		private final String url;

		/**
		 * One instance is created per download button, each carrying that button's own address.
		 */
		public WWWActionListener(String url) {
			this.url = url;
		}

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            try {
                // The prefix and the stored address are joined into one URI and handed to the
                // platform's default browser. Desktop.getDesktop throws
                // UnsupportedOperationException where the desktop API is unsupported, and that
                // exception is not caught here.
                Desktop.getDesktop().browse(URI.create("http://" + url));
            } catch (IOException e) {
                // A failed browse is only printed to standard error, and the dialog stays open so
                // the user can try again.
                e.printStackTrace();
            }
        }
    }

	/**This class overrides windowClosing to dispose the dialog if the user closes the dialog via the 'x' button.**/

	private final class WindowClosingWindowAdapter extends WindowAdapter {

		public void windowClosing(WindowEvent windowEvent) {
			// Needed because the constructor sets DO_NOTHING_ON_CLOSE, so without this adapter the
			// close box would leave the window open.
			dispose();
		}

	}

    /**
     * Everything is built and shown in this constructor, so creating the object is enough to
     * display it and callers need not call setVisible themselves.
     */
    public OtherDataMedicProgramsDialog(FindDuplicatesJFrame parentFrame) {

        super(parentFrame, "Other Data Medic Programs", false);

        setLayout(new BorderLayout());

        //Create tabbed pane

        FindDuplicatesJTabbedPane tabbedPane = new FindDuplicatesJTabbedPane();

        //Create 'Other Data Medic Programs' panel

        JPanel otherProgramsPanel = new JPanel(new GridBagLayout());
        otherProgramsPanel.setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
        otherProgramsPanel.setBorder(BorderFactory.createTitledBorder(""));

        // The tab font keeps the panel's font family but switches to bold at the label size from
        // the preferences.
        tabbedPane.setFont(new Font(otherProgramsPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()));

        tabbedPane.addTab("Other Data Medic Programs", otherProgramsPanel);

        // Index 0 is valid only because addTab has just added the first and only tab; setting the
        // tooltip before addTab would throw IndexOutOfBoundsException.
        tabbedPane.setToolTipTextAt(0, "Other Data Medic Programs");
        tabbedPane.setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        tabbedPane.setFocusable(false);

        // This single constraints object is reused for every cell. That is safe because
        // GridBagLayout copies the constraints on each add, so later changes to gridx or gridy do
        // not move components already placed.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        // WEST left-aligns each component in its cell, so titles, buttons and descriptions line up
        // on their left edges.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

        //Top strut

        gridBagConstraints.gridx = 0;
        // Row layout: rows 0 to 2 are spacers, and each program then takes four rows (title and
        // button, description, two spacers). The first title lands on row 3 and the sixth on row
        // 23, with its last spacer on row 26.
        gridBagConstraints.gridy = 0;

        // A single-space label gives the row the height of one line of text, which acts as a
        // vertical gap.
        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridx = 0;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        //FindDuplicateRecords

        gridBagConstraints.gridy++;

        FindDuplicatesJLabel findDuplicateRecordsSystemAndVersionJLabel =
                new FindDuplicatesJLabel("FindDuplicateRecords ");

        findDuplicateRecordsSystemAndVersionJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        findDuplicateRecordsSystemAndVersionJLabel.setFont(new Font("Arial", Font.BOLD, 16));

        otherProgramsPanel.add(findDuplicateRecordsSystemAndVersionJLabel, gridBagConstraints);

        // The download button sits in column 1, to the right of the title in column 0.
        gridBagConstraints.gridx = 1;

        FindDuplicatesUIDownloadButton downloadFindDuplicateRecordsButton =
                new FindDuplicatesUIDownloadButton("FindDuplicateRecords");

        downloadFindDuplicateRecordsButton.setForeground(
                SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);

        downloadFindDuplicateRecordsButton.setFont(new Font("Arial", Font.BOLD, 14));

        // Every download button gets its own listener with a different address. A new program row
        // needs its own listener in the same way.
        downloadFindDuplicateRecordsButton.addActionListener(
                new WWWActionListener("www.sourceforge.net/projects/findduplicatere"));

        otherProgramsPanel.add(downloadFindDuplicateRecordsButton, gridBagConstraints);

        // Only the final gridx value of 1 matters here, so the description sits under the button
        // rather than under the title.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 1;

        otherProgramsPanel.add(
                new FindDuplicatesJLabel(
                        "To Find Identical And Similar Records In Your Data And Optionally Remove Or Merge Them."),
                gridBagConstraints);

        // gridx is reset so the following spacer rows fall in column 0.
        gridBagConstraints.gridx = 0;

        gridBagConstraints.gridy++;
        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;
        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        //FindDataBugs

        gridBagConstraints.gridy++;

        FindDuplicatesJLabel findDataBugsSystemAndVersionJLabel = new FindDuplicatesJLabel(
                "FindDataBugs ");

        findDataBugsSystemAndVersionJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        findDataBugsSystemAndVersionJLabel.setFont(new Font("Arial", Font.BOLD, 16));

        otherProgramsPanel.add(findDataBugsSystemAndVersionJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        FindDuplicatesUIDownloadButton downloadFindDataBugsButton =
                new FindDuplicatesUIDownloadButton("FindDataBugs");

        downloadFindDataBugsButton.
                setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);

        downloadFindDataBugsButton.setFont(new Font("Arial", Font.BOLD, 14));

        downloadFindDataBugsButton.addActionListener(
                new WWWActionListener("www.sourceforge.net/projects/finddatabugs"));

        otherProgramsPanel.add(downloadFindDataBugsButton, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 1;

        otherProgramsPanel.add(
                new FindDuplicatesJLabel(
                        "To Help Identify And Fix Bugs In Your Data"),
                gridBagConstraints);

        // gridx is still 1 from the description above, so these two spacers go into column 1. It
        // is reset to 0 only before the next title.
        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        //ConvertData

        gridBagConstraints.gridx = 0;

        // The new title row begins one row below the last spacer. The same pattern repeats for
        // each remaining program.
        gridBagConstraints.gridy++;

        FindDuplicatesJLabel convertDataSystemAndVersionJLabel =
                new FindDuplicatesJLabel("ConvertData ");

        convertDataSystemAndVersionJLabel.setForeground(SystemColours.
                DATA_MEDIC_FAMILY_GREEN_COLOUR);

        convertDataSystemAndVersionJLabel.setFont(new Font("Arial", Font.BOLD, 16));

        otherProgramsPanel.add(convertDataSystemAndVersionJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        FindDuplicatesUIDownloadButton downloadConvertDataButton =
                new FindDuplicatesUIDownloadButton("ConvertData");

        downloadConvertDataButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);

        downloadConvertDataButton.setFont(new Font("Arial", Font.BOLD, 14));

        downloadConvertDataButton.addActionListener(new WWWActionListener("www.sourceforge.net/projects/convertdata"));

        otherProgramsPanel.add(downloadConvertDataButton, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 1;

        otherProgramsPanel.add(
                new FindDuplicatesJLabel(
                        "To Convert Structured Data From One Form To Another"),
                gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        //GenerateData

        gridBagConstraints.gridy++;
        // Here gridx is reset after gridy is incremented rather than before. Only the values at
        // the next add count, so the title still lands in column 0.
        gridBagConstraints.gridx = 0;

        FindDuplicatesJLabel GenerateDataSystemAndVersionJLabel = new FindDuplicatesJLabel(
                "GenerateData ");

        GenerateDataSystemAndVersionJLabel.setForeground(SystemColours.
                DATA_MEDIC_FAMILY_GREEN_COLOUR);

        GenerateDataSystemAndVersionJLabel.setFont(new Font("Arial", Font.BOLD, 16));

        otherProgramsPanel.add(GenerateDataSystemAndVersionJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        FindDuplicatesUIDownloadButton downloadGenerateDataButton =
                new FindDuplicatesUIDownloadButton("GenerateData");

        downloadGenerateDataButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        downloadGenerateDataButton.setFont(new Font("Arial", Font.BOLD, 14));

        downloadGenerateDataButton.addActionListener(new WWWActionListener("www.sourceforge.net/projects/generatedata"));

        otherProgramsPanel.add(downloadGenerateDataButton, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 1;

        otherProgramsPanel.add(
                new FindDuplicatesJLabel("To Generate Fictional Test Data In Separate Or Referentially Consistent files."),
                gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        //MaskData

        gridBagConstraints.gridx = 0;

        gridBagConstraints.gridy++;

        FindDuplicatesJLabel maskDataSystemAndVersionJLabel =
                new FindDuplicatesJLabel("MaskData ");

        maskDataSystemAndVersionJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        maskDataSystemAndVersionJLabel.setFont(new Font("Arial", Font.BOLD, 16));

        otherProgramsPanel.add(maskDataSystemAndVersionJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        FindDuplicatesUIDownloadButton downloadMaskDataButton =
                new FindDuplicatesUIDownloadButton("MaskData");

        downloadMaskDataButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        downloadMaskDataButton.setFont(new Font("Arial", Font.BOLD, 14));

        downloadMaskDataButton.addActionListener(new WWWActionListener("www.sourceforge.net/projects/maskdata"));

        otherProgramsPanel.add(downloadMaskDataButton, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 1;

        otherProgramsPanel.add(
                new FindDuplicatesJLabel("To Mask Your Data To Make It Appear Fictional"),
                gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        //ExtractData

        gridBagConstraints.gridx = 0;

        gridBagConstraints.gridy++;

        FindDuplicatesJLabel extractDataSystemAndVersionJLabel =
                new FindDuplicatesJLabel("ExtractData ");

        extractDataSystemAndVersionJLabel.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        extractDataSystemAndVersionJLabel.setFont(new Font("Arial", Font.BOLD, 16));

        otherProgramsPanel.add(extractDataSystemAndVersionJLabel, gridBagConstraints);

        gridBagConstraints.gridx = 1;

        FindDuplicatesUIDownloadButton downloadExtractDataButton =
                new FindDuplicatesUIDownloadButton("ExtractData");

        downloadExtractDataButton.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        downloadExtractDataButton.setFont(new Font("Arial", Font.BOLD, 14));

        downloadExtractDataButton.addActionListener(new WWWActionListener("www.sourceforge.net/projects/extractdata"));

        otherProgramsPanel.add(downloadExtractDataButton, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx = 1;

        otherProgramsPanel.add(
                new FindDuplicatesJLabel("To Extract Specific Data Types From Your Data"),
                gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        gridBagConstraints.gridy++;

        otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);

        //Close button panel

        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        //Close button

        FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();

        // VK_C binds the C key as the button's mnemonic, usually triggered together with Alt.
        closeButton.setMnemonic(KeyEvent.VK_C);
        // The button closes the dialog through the same dispose() call the window adapter uses.
        closeButton.addActionListener(new CloseActionListener());

        southPanel.add(closeButton);

        // The tab pane fills the centre and the button strip the bottom, so any extra height from
        // resizing goes to the program list.
        add(BorderLayout.CENTER, tabbedPane);
        add(BorderLayout.SOUTH, southPanel);

        // This stops Swing from closing the window on its own, so closing happens only through the
        // listener added below.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Making the close button the root pane's default lets Enter close the dialog wherever
        // focus sits.
        getRootPane().setDefaultButton(closeButton);

        // This listener turns a click on the window's close box into dispose(), because the
        // default close operation above does nothing.
        addWindowListener(new WindowClosingWindowAdapter());

        // pack() must run before the window is positioned, because centring needs the final size.
        pack();

        // The dialog is centred over the parent frame, computed from the size that pack() set.
        setLocationRelativeTo(parentFrame);
        // The dialog is shown as the constructor's last step, only after all components, listeners
        // and the size are in place.
        setVisible(true);

    }

}
