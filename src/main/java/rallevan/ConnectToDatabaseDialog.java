package rallevan;

import com.cydario.constants.supported.AvailableDatabaseTypes;
import com.cydario.constants.system.SystemConstants;
import com.cydario.database.DatabaseConnector;
import com.cydario.database.DatabaseDrivers;
import com.cydario.ui.primitives.FindDuplicatesComboBox;
import com.cydario.ui.primitives.FindDuplicatesJDialog;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import com.cydario.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.ui.systempreferences.SystemPreferences;

import renmera.InsetsStaticObjects;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Modal dialog for connecting to a database. On OK it loads the driver of the chosen database
 * type and connects with the URL, user and password typed. The parent frame then holds the
 * connector and the connection details, and its isConnectedToDatabase is true only if the
 * connection was made.
 */
public class ConnectToDatabaseDialog extends FindDuplicatesJDialog {
	/**
	 * Each row is {database type, JDBC sub-protocol}. The sub-protocol is also part of the name of
	 * the type's driver class in DatabaseDrivers.
	 */
	private static final String[][] JDBC_SUB_PROTOCOLS = { { AvailableDatabaseTypes.POSTGRESQL, "postgresql" }, { AvailableDatabaseTypes.ORACLE, "oracle" },
			{ AvailableDatabaseTypes.MYSQL, "mysql" }, { AvailableDatabaseTypes.MICROSOFT_SQL_SERVER, "sqlserver" }, { AvailableDatabaseTypes.INGRES, "ingres" } };
	private final FindDuplicatesComboBox databaseTypeComboBox;
	private final FindDuplicatesTextField hostURLTextField;
	private final FindDuplicatesTextField userNameTextField;
	private final JPasswordField userPasswordField;
	private final FindDuplicatesJFrame parentFrame;

	private final class WindowClosingWindowAdapter extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent windowEvent) {
			// Closing the window is the same as Cancel.
			parentFrame.isConnectedToDatabase = false;
			disposeRoutine();
		}
	}

	//==========================================================================================

	// CANCEL action
	private final class CancelActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {

			parentFrame.isConnectedToDatabase = false;

			disposeRoutine();
		}
	}

	//==========================================================================================

	// OK action
	private final class OkActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent actionEvent) {

			parentFrame.isConnectedToDatabase = false;

			// A failed driver load or connection has shown its own message, and leaves the dialog
			// open so the details can be corrected or the dialog cancelled.
			if (!DatabaseDrivers.loadDriver(getDriverName(String.valueOf(databaseTypeComboBox.getSelectedItem())))) {
				return;
			}

			DatabaseConnector databaseConnector = new DatabaseConnector();
			String password = new String(userPasswordField.getPassword());

			if (databaseConnector.makeConnection(hostURLTextField.getText().trim(), userNameTextField.getText().trim(), password)
					&& databaseConnector.getConnection() != null) {
				parentFrame.databaseConnector = databaseConnector;
				parentFrame.hostURL = hostURLTextField.getText().trim();
				parentFrame.userName = userNameTextField.getText().trim();
				parentFrame.userPassword = password;
				parentFrame.hostDatabaseType = databaseConnector.getHostDatabaseType();
				// The search reads the source as a table only for this data source type.
				parentFrame.setDataSourceType(SystemConstants.DATABASE);
				parentFrame.isConnectedToDatabase = true;

				disposeRoutine();
			}
		}
	}

	//==========================================================================================

	public ConnectToDatabaseDialog(final FindDuplicatesJFrame parentFrame) {
		super(parentFrame, "Connect To Database", true); //$NON-NLS-1$
		this.parentFrame = parentFrame;

		// Only the database types named in the supported formats file are offered.
		ArrayList<String> databaseTypes = new ArrayList<String>();
		for (String[] jdbcSubProtocol : JDBC_SUB_PROTOCOLS) {
			if (Arrays.asList(parentFrame.supportedDatabaseFormatsStringArray).contains(jdbcSubProtocol[0])) {
				databaseTypes.add(jdbcSubProtocol[0]);
			}
		}
		databaseTypeComboBox = new FindDuplicatesComboBox(databaseTypes.toArray());
		// The last connection's details are offered again.
		hostURLTextField = new FindDuplicatesTextField(parentFrame.hostURL, 40);
		userNameTextField = new FindDuplicatesTextField(parentFrame.userName, 20);
		userPasswordField = new JPasswordField(parentFrame.userPassword, 20);
		if (databaseTypes.contains(parentFrame.hostDatabaseType)) {
			databaseTypeComboBox.setSelectedItem(parentFrame.hostDatabaseType);
		}

		setLayout(new BorderLayout());

		final JPanel centerPanel = new JPanel(new GridBagLayout());

		final GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

		centerPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Connect To Database", TitledBorder.LEFT, TitledBorder.TOP,//$NON-NLS-1$ //$NON-NLS-2$
				new Font(centerPanel.getFont().getFontName(), Font.BOLD, SystemPreferences.getLabelFontSize()), new FindDuplicatesJLabel(" ").getForeground()));//$NON-NLS-1$

		databaseTypeComboBox.setToolTipText("The type of the database to connect to.");
		hostURLTextField.setToolTipText("The JDBC URL of the database, for example jdbc:postgresql://localhost:5432/mydatabase, jdbc:mysql://localhost:3306/mydatabase, jdbc:oracle:thin:@localhost:1521:orcl, jdbc:sqlserver://localhost:1433;databaseName=mydatabase; or jdbc:ingres://localhost:II7/mydatabase");
		userNameTextField.setToolTipText("The user name to connect as.");
		userPasswordField.setToolTipText("The password of the user.");

		String[] labels = { "Database Type", "JDBC URL", "User Name", "Password" };
		JComponent[] fields = { databaseTypeComboBox, hostURLTextField, userNameTextField, userPasswordField };
		for (int i = 0; i < labels.length; i++) {
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = i;
			centerPanel.add(new FindDuplicatesJLabel(labels[i]), gridBagConstraints);
			gridBagConstraints.gridx = 1;
			centerPanel.add(fields[i], gridBagConstraints);
		}

		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		southPanel.setBorder(BorderFactory.createTitledBorder(""));

		final FindDuplicatesUIOKButton okButton = new FindDuplicatesUIOKButton();
		okButton.setMnemonic('O');
		okButton.addActionListener(new OkActionListener());
		southPanel.add(okButton);
		getRootPane().setDefaultButton(okButton);

		final FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(new CancelActionListener());
		southPanel.add(cancelButton);

		this.add("Center", centerPanel);
		this.add("South", southPanel);

		// Closing goes through WindowClosingWindowAdapter so that it counts as Cancel.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter());
		this.pack();

		setLocationRelativeTo(parentFrame);

		// Modal, so the constructor returns only after the dialog is disposed.
		setVisible(true);
	}

	//=========================================================================================================================================

	private void disposeRoutine() {
		dispose();
	}

	//=========================================================================================================================================

	/**
	 * The driver class of a database type, from the drivers DatabaseDrivers knows. For example,
	 * "PostgreSQL" gives "org.postgresql.Driver".
	 */
	private static String getDriverName(final String databaseType) {
		for (String[] jdbcSubProtocol : JDBC_SUB_PROTOCOLS) {
			if (jdbcSubProtocol[0].equals(databaseType)) {
				for (String driverName : DatabaseDrivers.getListOfAvailableDrivers()) {
					if (driverName.toLowerCase().contains(jdbcSubProtocol[1])) {
						return driverName;
					}
				}
			}
		}
		return "";
	}
}
