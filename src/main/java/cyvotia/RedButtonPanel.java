/*
 * Draws a narrow error-marker strip beside a text area, made of 100 hidden red buttons stacked in
 * one column. updateRedButtonPanel maps each error line to a slot by its relative position in the
 * text, records that line in errorLineHashMap and shows that slot's button. Clicking a visible
 * button looks up its line and scrolls the text area to it.
 */
package cyvotia;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesTextArea;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;

public class RedButtonPanel extends JPanel {

    private FindDuplicatesUIButton redButton[] = new FindDuplicatesUIButton[100];
    private FindDuplicatesTextArea textArea;

    /**
     * Maps a slot index (0 to 99) to the last error line placed there; entries are overwritten but
     * never removed, and stale entries belong to hidden buttons, which cannot be clicked.
     */
    HashMap<Integer, Integer> errorLineHashMap = new HashMap<Integer, Integer>();

    private final class RedButtonActionListener implements ActionListener {
        private int buttonIndex; private Rectangle r;

        public RedButtonActionListener(int buttonIndex) {
            this.buttonIndex = buttonIndex;
        }

        public void actionPerformed(ActionEvent e) {
            // The target is 20 lines past the error; its character offset is the sum of each
            // earlier field's length plus one for a separator, capped at the text length.
            int lineToScrollTo = errorLineHashMap.get(buttonIndex) + 20;
            String theLinesArray[] = BossCatStrings.getAllFields(
                    textArea.getText(),
                    "\n\r"
                    );
            int currentPosition = 0;
            for (int i=0; i <lineToScrollTo && i < theLinesArray.length; ++i) {
                currentPosition += (theLinesArray[i].length() + 1);
            }
            currentPosition = Math.min(currentPosition, textArea.getText().length());

            try {
                // Scrolling to the top first means the second scroll moves down only until the
                // target shows at the lower edge, leaving the error line, 20 lines earlier, in
                // view above it.
                r = textArea.modelToView(0);
                textArea.scrollRectToVisible(r);
                r = textArea.modelToView(currentPosition);
                textArea.scrollRectToVisible(r);
                textArea.requestFocus();
            } catch (BadLocationException e1) {
                e1.printStackTrace();
            }
        }
    }

    public RedButtonPanel(FindDuplicatesTextArea textArea) {
        this.textArea = textArea;
        // One grid row per button, so each slot covers 1% of the strip height.
        setLayout(new GridLayout(100, 1));
        setBorder(BorderFactory.createTitledBorder(""));
        setBackground(Color.white);
        setPreferredSize(new Dimension(30,50));

        for (int i=0; i < 100; ++i) {
            redButton[i] = new FindDuplicatesUIButton(".");
            redButton[i].setBackground(Color.red);
            redButton[i].setVisible(false);
            redButton[i].addActionListener(new RedButtonActionListener(i));
            add(redButton[i]);
        }
    }

    public void updateRedButtonPanel(ArrayList<Integer> errorsAtLinesArrayList, int noOfLines) {
        for (int i=0; i < 100; ++i) {
            redButton[i].setVisible(false);  // before repainting, set all buttons to not visible
        }

        // each error line maps to the button at its relative position in the text
        for (int i=0; i < errorsAtLinesArrayList.size(); ++i) {
            int errorLineNumber = errorsAtLinesArrayList.get(i);
            double y = (double)errorLineNumber/(double)noOfLines * 100;
            if (y < 0) {
                y = 0;
            } else if (y >= 100){
                y = 99;
            }
            errorLineHashMap.put((int)y, errorLineNumber);
            redButton[(int)y].setVisible(true);
        }
    }
}
