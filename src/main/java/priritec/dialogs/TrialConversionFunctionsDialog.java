/*
 * A modal dialog for trying column conversion functions on one typed value. The constructor builds
 * one grid row per default conversion function: the original value, an editable combo box holding
 * the function text, the converted result and a status field. It then runs a trial before showing
 * itself. Each trial goes through ProcessInProgressDialog into trialConversionFunctions, which
 * gives every row a status of CONVERTED, NOT CONVERTED or FUNCTION NOT LEGAL.
 * redisplayConversionsAction then shows or hides each row by matching that status against the
 * three check boxes. The four row arrays share one index per row.
 */
package priritec.dialogs;

import com.cydario.constants.column.SystemColours;
import com.cydario.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;

import priritec.functions.ColumnConversionFunctionsForFindDuplicateRecords;
import priritec.renderers.ConversionAliasFunctionComboBoxRenderer;

import rallevan.ProcessInProgressDialog;

import genericfunctions.GeneralUseFunctions;

import renmera.FindDuplicatesProcessObject;
import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class TrialConversionFunctionsDialog extends JDialog
{
  
  /**
   * Sends the Close button through disposeRoutine, the same path the window-closing adapter uses.
   */
  private final class CloseActionListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      disposeRoutine();
    }
  }

  
  private final class TrialConversionFunctionsActionListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      trialConversionFunctionsAction();
    }
  }

  /**
   * Any change to the three check boxes only re-filters the rows from their existing status text;
   * it does not rerun any conversion.
   */
  private final class CheckBoxActionListener implements ItemListener
  {
    public void itemStateChanged(ItemEvent e)
    {
      redisplayConversionsAction();
    }
  }
    
  /**
   * Needed because the constructor sets DO_NOTHING_ON_CLOSE, so the window's close control
   * disposes the dialog only through this adapter.
   */
  private final class WindowClosingWindowAdapter extends WindowAdapter
  {
    public void windowClosing(WindowEvent e)
    {
      disposeRoutine();
    }
  }

  private FindDuplicatesJFrame parentFrame;
  
  /**
   * Index i in this array, trueFalseTextFields, unConvertedTextField and convertedTextField all
   * belong to grid row i, so the four arrays must keep the same length.
   */
  private FindDuplicatesEditableComboBox[] editableComboBoxs;
  private FindDuplicatesTextField[] trueFalseTextFields;
  
  private FindDuplicatesTextField conversionValueTextField;
  
  private FindDuplicatesCheckBox showConvertedCheckBox;
  private FindDuplicatesCheckBox showNotConvertedCheckBox;
  private FindDuplicatesCheckBox showIllegalSyntaxCheckBox;

  private FindDuplicatesTextField[] unConvertedTextField;
  private FindDuplicatesTextField[] convertedTextField;
  
  /**
   * Because the dialog is modal and the constructor ends with setVisible(true), the constructor
   * does not return until the dialog is disposed.
   */
  public TrialConversionFunctionsDialog(FindDuplicatesJFrame parentFrame, String conversionValue)
  {
    super(parentFrame, "Trial Conversion Functions", true);
    
    this.parentFrame = parentFrame;
    
    setLayout(new BorderLayout());
    
    JPanel northPanel = new JPanel();
    northPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    this.conversionValueTextField = new FindDuplicatesTextField(conversionValue, 15);
    this.conversionValueTextField.setToolTipText("<HTML>Enter Value To Convert here.</HTML>");
    northPanel.add(new FindDuplicatesBoldJLabel("Value : "));
    northPanel.add(this.conversionValueTextField);
    northPanel.setBorder(BorderFactory.createTitledBorder("Enter Value To Trial Convert"));
    
    northPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Enter Values For Trial Conversion", TitledBorder.LEFT, TitledBorder.TOP, this.conversionValueTextField.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
    
    JPanel centerPanel = new JPanel();
    centerPanel.setLayout(new GridBagLayout());
    
    JScrollPane centerScrollPane = new JScrollPane(centerPanel);
    centerScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Trial Conversion Results", TitledBorder.LEFT, TitledBorder.TOP, this.conversionValueTextField.getFont(), SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR));
    
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
    
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    centerPanel.add(new FindDuplicatesBoldJLabel("Original Value"), gridBagConstraints);
    
    gridBagConstraints.gridx = 1;
    centerPanel.add(new FindDuplicatesBoldJLabel("Conversion Function"), gridBagConstraints);
    
    gridBagConstraints.gridx = 2;
    centerPanel.add(new FindDuplicatesBoldJLabel("Converted Value"), gridBagConstraints);
    
    gridBagConstraints.gridx = 3;
    centerPanel.add(new FindDuplicatesBoldJLabel("Converted ?"), gridBagConstraints);
    
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    
    // The row count is the number of default conversion functions. The status array below is sized
    // from the combo box array so that it matches.
    this.unConvertedTextField = new FindDuplicatesTextField[ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsWithDefaultValuesSet().length];
    this.editableComboBoxs = new FindDuplicatesEditableComboBox[ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsWithDefaultValuesSet().length];
    this.convertedTextField = new FindDuplicatesTextField[ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsWithDefaultValuesSet().length];
    this.trueFalseTextFields = new FindDuplicatesTextField[this.editableComboBoxs.length];
    
    for (int i = 0; i < this.editableComboBoxs.length; i++)
    {
      gridBagConstraints.gridx = 0;
      
      // Each row starts with the value typed at construction; trialConversionFunctions copies the
      // current value back in on every run.
      this.unConvertedTextField[i] = new FindDuplicatesTextField(this.conversionValueTextField.getText(), 15);
      this.unConvertedTextField[i].setEnabled(false);
      centerPanel.add(this.unConvertedTextField[i], gridBagConstraints);

      gridBagConstraints.gridx++;
      
      // Every combo box lists all the default functions, but its editor starts on the i-th one, so
      // row i first tests function i and the user can type a different function into any row.
      this.editableComboBoxs[i] = new FindDuplicatesEditableComboBox(ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsWithDefaultValuesSet());
      this.editableComboBoxs[i].getEditor().setItem(ColumnConversionFunctionsForFindDuplicateRecords.getColumnConversionFunctionsWithDefaultValuesSet()[i]);
      this.editableComboBoxs[i].setPreferredSize(new Dimension(380, 25));
      this.editableComboBoxs[i].setRenderer(new ConversionAliasFunctionComboBoxRenderer(parentFrame));
      // The tooltip is computed once, from the function text the row starts with.
      this.editableComboBoxs[i].setToolTipText(ConversionAliasFunctionComboBoxRenderer.getHelpTextForColumnConversionFunction(parentFrame, this.editableComboBoxs[i].getEditor().getItem().toString()));
      this.editableComboBoxs[i].setMaximumRowCount(30);
      centerPanel.add(this.editableComboBoxs[i], gridBagConstraints);
      
      gridBagConstraints.gridx++;
      
      this.convertedTextField[i] = new FindDuplicatesTextField("", 15);
      this.convertedTextField[i].setEnabled(false);
      centerPanel.add(this.convertedTextField[i], gridBagConstraints);
      
      gridBagConstraints.gridx++;
      
      // This non-editable status text is what redisplayConversionsAction compares against, so its
      // exact wording matters.
      this.trueFalseTextFields[i] = new FindDuplicatesTextField("", 10);
      this.trueFalseTextFields[i].setEditable(false);
      centerPanel.add(this.trueFalseTextFields[i], gridBagConstraints);
      
      // Moving gridy down after each function places every function on its own row below the
      // header row at gridy 0.
      gridBagConstraints.gridy++;
    }
    
    JPanel southPanel = new JPanel(new GridLayout(2, 1));
    southPanel.setBorder(BorderFactory.createTitledBorder(""));
    
    JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    
    // All three filters start selected, so every row that gets one of the three statuses is
    // visible at first.
    this.showConvertedCheckBox = new FindDuplicatesCheckBox("Show Converted", true);
    this.showConvertedCheckBox.setBackground(southPanel.getBackground());
    this.showConvertedCheckBox.addItemListener(new CheckBoxActionListener());
    
    this.showNotConvertedCheckBox = new FindDuplicatesCheckBox("Show Not Converted", true);
    this.showNotConvertedCheckBox.setBackground(southPanel.getBackground());
    this.showNotConvertedCheckBox.addItemListener(new CheckBoxActionListener());
    
    this.showIllegalSyntaxCheckBox = new FindDuplicatesCheckBox("Show Illegal Functions", true);
    this.showIllegalSyntaxCheckBox.setBackground(southPanel.getBackground());
    this.showIllegalSyntaxCheckBox.addItemListener(new CheckBoxActionListener());
    
    southPanel1.add(this.showConvertedCheckBox);
    southPanel1.add(this.showNotConvertedCheckBox);
    southPanel1.add(this.showIllegalSyntaxCheckBox);
    
    JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    
    FindDuplicatesUIButton trialConversionFunctionsButton = new FindDuplicatesUIButton("Trial Conversion Functions");
    trialConversionFunctionsButton.setMnemonic('T');
    trialConversionFunctionsButton.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/ui/icons/TrialConversionFunctions16.gif"));
    trialConversionFunctionsButton.addActionListener(new TrialConversionFunctionsActionListener());
    
    southPanel2.add(trialConversionFunctionsButton);
    
    FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
    closeButton.setMnemonic('C');
    closeButton.addActionListener(new CloseActionListener());
    
    southPanel2.add(closeButton);
    
    southPanel.add(southPanel1);
    southPanel.add(southPanel2);
    
    add(BorderLayout.NORTH, northPanel);
    add(BorderLayout.CENTER, centerScrollPane);
    add(BorderLayout.SOUTH, southPanel);
    
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowClosingWindowAdapter());

    // The dialog opens at half the parent frame's width and height, centred on the parent by the
    // next call.
    setSize(parentFrame.getWidth() / 2, parentFrame.getHeight() / 2);
    
    setLocationRelativeTo(parentFrame);
    
    // Running the trial before setVisible means the rows already carry results and statuses when
    // the dialog first appears.
    this.trialConversionFunctionsAction();
    
    setVisible(true);
  }
  
  /**
   * A row is visible if at least one selected check box matches its status text. A row still
   * showing NOT TESTED matches none and stays hidden. For example, with only Show Converted
   * selected, a NOT CONVERTED row is hidden.
   */
  public void redisplayConversionsAction()
  {
    for (int i = 0; i < this.editableComboBoxs.length; i++)
    {
      boolean isVisible = false;
      
      if (this.showConvertedCheckBox.isSelected() && this.trueFalseTextFields[i].getText().equals("CONVERTED"))
        isVisible = true;
      
      if (this.showNotConvertedCheckBox.isSelected() && this.trueFalseTextFields[i].getText().equals("NOT CONVERTED"))
        isVisible = true;
      
      if (this.showIllegalSyntaxCheckBox.isSelected() && this.trueFalseTextFields[i].getText().equals("FUNCTION NOT LEGAL"))
        isVisible = true;
      
      // All four components of the row are toggled together so that the columns stay aligned.
      this.unConvertedTextField[i].setVisible(isVisible);
      this.editableComboBoxs[i].setVisible(isVisible);
      this.convertedTextField[i].setVisible(isVisible);
      this.trueFalseTextFields[i].setVisible(isVisible);
    }
  }
  
  /**
   * Wraps trialConversionFunctions in a process object and runs it through
   * ProcessInProgressDialog; any exception the process reports is only printed as a stack trace.
   */
  private void trialConversionFunctionsAction()
  {
    FindDuplicatesProcessObject findDuplicatesProcessObject = new FindDuplicatesProcessObject()
    {
      public void runProcess() { trialConversionFunctions(); }
      public void handleProcessException(Exception e) { processException(e); }
      
      private void processException(Exception exception) { exception.printStackTrace(); }
    };
    
    ProcessInProgressDialog processInProgressDialog = ProcessInProgressDialog.createInstance(this.parentFrame, findDuplicatesProcessObject, false, false);
    
    processInProgressDialog.go();
  }
  
  public void disposeRoutine()
  {
    dispose();
  }
  
  private void trialConversionFunctions()
  {
    // This setup call is made once before the loop, so every row converts after the same
    // initialisation.
    ColumnConversionFunctionsForFindDuplicateRecords.initialiseEquivalents(1);
    
    for (int i = 0; i < this.editableComboBoxs.length; i++)
    {
      // Each row is reset to the disabled, dark green, NOT TESTED look before it is evaluated.
      // Without this reset, red CONVERTED styling from an earlier run would carry over to a row
      // whose result changed.
      this.convertedTextField[i].setEnabled(false);
      this.convertedTextField[i].setEditable(false);
      this.convertedTextField[i].setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      this.unConvertedTextField[i].setText(this.conversionValueTextField.getText());
      
      this.trueFalseTextFields[i].setText("NOT TESTED");
      this.trueFalseTextFields[i].setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
      this.trueFalseTextFields[i].setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
      
      // The function is read from the editor text rather than the selected item, so edited or
      // newly typed functions are tested as written.
      String columnConversionFunction = this.editableComboBoxs[i].getEditor().getItem().toString();
      
      // A function that fails the argument count and type check is not converted; its result is
      // cleared and its status is greyed as FUNCTION NOT LEGAL.
      if (ColumnConversionFunctionsForFindDuplicateRecords.isArgumentsCountAndTypeCorrect(this.parentFrame, columnConversionFunction, false) == false)
      {
        this.convertedTextField[i].setText("");
        this.trueFalseTextFields[i].setText("FUNCTION NOT LEGAL");
        this.trueFalseTextFields[i].setBackground(Color.LIGHT_GRAY);
      }
      else
      {
        String convertedValue = ColumnConversionFunctionsForFindDuplicateRecords.convertField(this.parentFrame, this.conversionValueTextField.getText(), columnConversionFunction, 0);
      
        this.convertedTextField[i].setText(convertedValue);
      
        // A row counts as converted only when the output string differs from the input. For
        // example, if a function returns "SMITH" for input "smith", the row is CONVERTED; if it
        // returns "SMITH" for input "SMITH", it is NOT CONVERTED.
        boolean isConverted = ! this.conversionValueTextField.getText().equals(convertedValue);
      
        if (isConverted == true)
        {
          // Converted results are enabled and shown in red so they stand out; the field stays
          // read-only.
          this.convertedTextField[i].setEnabled(true);
          this.convertedTextField[i].setEditable(false);
          this.convertedTextField[i].setForeground(Color.red);
        
          this.trueFalseTextFields[i].setText("CONVERTED");
          this.trueFalseTextFields[i].setBackground(Color.RED);
          this.trueFalseTextFields[i].setForeground(Color.WHITE);
        }
        else
        {
          this.trueFalseTextFields[i].setText("NOT CONVERTED");
          this.trueFalseTextFields[i].setBackground(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
          this.trueFalseTextFields[i].setForeground(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
        }
      }
    }
    
    // The statuses have just changed, so the rows are re-filtered against the current check boxes.
    this.redisplayConversionsAction();
  }

}
