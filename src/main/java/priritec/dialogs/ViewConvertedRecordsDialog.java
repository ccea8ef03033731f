/*
 * A modal dialog that shows records in a table holding both converted and unconverted versions of
 * the data, with a Flip button that switches between the two. The constructor builds the table,
 * sets its column widths, adds the Flip and Close buttons, and then blocks in setVisible until the
 * dialog is closed. flipAction toggles the table and then redoes its header renderers and column
 * widths for the newly shown data.
 */
package priritec.dialogs;

import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.tablesandmodels.FindDuplicatesConvertedRecordsPlainJTable;
import com.cydario.ui.primitives.tablesandmodels.SetPreferredTableColumnWidthsFunctions;

import genericfunctions.GeneralUseFunctions;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class ViewConvertedRecordsDialog extends JDialog {

    /**
     * Holds both data sets; flipAction works on it after construction.
     */
    private FindDuplicatesConvertedRecordsPlainJTable convertedRecordsJTable;
    //
    // Listeners
    //
    private final class CloseActionListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent actionEvent) {
            disposeRoutine();
        }
    }


    private final class FlipActionListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent actionEvent) {
            flipAction();
        }
    }


    private final class WindowClosingWindowAdapter extends WindowAdapter {

        @Override
        public void windowClosing(final WindowEvent windowEvent) {
            disposeRoutine();
        }
    }


    /**
     * The table constructor below takes unconvertedData before convertedData, the reverse of this
     * parameter order.
     */
    public ViewConvertedRecordsDialog(final FindDuplicatesJFrame parentFrame,
            final String[][] convertedData,
            final String [][] unconvertedData,
            final String [] columnTitles) {

        super(parentFrame, "Show Records After Data Conversion", true);

        setLayout(new BorderLayout());

        convertedRecordsJTable = new FindDuplicatesConvertedRecordsPlainJTable(parentFrame, unconvertedData, convertedData, columnTitles);

        SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(convertedRecordsJTable);

        final JScrollPane centerScrollPane = new JScrollPane(convertedRecordsJTable);

        final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        //
        // Set up buttons
        //
        final FindDuplicatesUIButton flipButton = new FindDuplicatesUIButton("Flip");
        flipButton.setMnemonic('F');
        flipButton.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/FlipTable16.gif"));
        flipButton.addActionListener(new FlipActionListener());

        southPanel.add(flipButton);

        final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic('C');
        closeButton.addActionListener(new CloseActionListener());

        southPanel.add(closeButton);

        add(BorderLayout.CENTER, centerScrollPane);
        add(BorderLayout.SOUTH, southPanel);

        // With the default close disabled, the window's close control goes through disposeRoutine,
        // like the Close button.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());

        // Integer division happens before the multiplication: a 1000-pixel-wide parent gives 1000
        // / 3 = 333, times 2 = 666.
        setSize(parentFrame.getWidth() / 3 * 2, parentFrame.getHeight() / 2);
        setLocationRelativeTo(parentFrame);

        setVisible(true);
    }

    /**
     * After the table switches between converted and unconverted data, the header renderers and
     * column widths are set again so they fit what is now shown.
     */
    public void flipAction() {
        convertedRecordsJTable.setConvertedUnConverted();
        convertedRecordsJTable.setHeaderOfColumnsWithCorrectIconRenderer(-1, false);
        SetPreferredTableColumnWidthsFunctions.setTableColumnPreferredWidths(convertedRecordsJTable);
        repaint();
    }
    
    public void disposeRoutine() {
        this.dispose();
    }
}
