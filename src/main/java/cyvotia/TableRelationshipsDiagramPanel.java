package cyvotia;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.constants.column.SystemColours;
import com.cydario.database.DatabaseUtilityFunctions;
import com.cydario.database.ExecuteSQLRunner;
import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.MessageLogger;
import genericfunctions.TableHashMapFunctions;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * This class is used to represent the Table Relationships Diagram as a panel.
 * 
 **/

public class TableRelationshipsDiagramPanel extends JPanel {
	
	/** These constants define the geometry of the way the Table Relationship Diagram is drawn **/
	private int DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; /** Start of line to run across to the right from left hand edge of image for downward pointing relationships **/
	/**
	 * These distances are not final: reDrawYourself rewrites both from the relationship count on
	 * every paint, so these values only apply before the first paint.
	 */
	private int DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96; /** Start of line to run across to the right from left hand edge of image for upward pointing relationships **/
	/**
	 * Stems and base lines use multiples of this gap, but child rows use literal offsets (±128 and
	 * −72). Changing it moves the lines without moving the boxes.
	 */
	private static final int VERTICAL_PIXEL_GAP = 64; /** Vertical gap between tables in diagram **/
	/**
	 * This caps the drawing loop and the warning in doTooManyRelationshipsCheck, and the layout
	 * branches have exactly this many positions.
	 */
	private static final int MOST_RELATIONSHIPS_POSSIBLE_TO_DISPLAY = 14; /** Most relationships drawn in the diagram **/
	
	/**
	 * The field is null until paint has run once.
	 */
	private Graphics graphics; /** Graphics object is set up from the paint method **/
	private String dataModelFileName; /** Name of the Data Model file **/
	/**
	 * Painting may replace this with the master table's name when the table is found only as a
	 * child.
	 */
	private String schemaAndTableName; /** Name of current table whose relationships are being shown with <schema.table> format **/
	private final FindDuplicatesJFrame parentFrame; /** Parent frame **/
	private boolean isShowRelationships = true; /** Indicates whether the names of the relationships are to be displayed - default is TRUE **/
	private boolean isShowTableJoinColumns = true; /** Indicates whether the columns in the join between the parent and child tables are to be displayed - default is TRUE **/
	private boolean isShowRowCounts = true; /** Indicates whether the row counts of the tables are to be displayed - default is TRUE **/
	private JTable table; /** Reference to the table information to be displayed as Table Relationships Diagram **/
	private int columnContainingRowCount; /** Column position in table information containing row count **/
	/**
	 * A negative value, like a negative row-count column, stops the cache from being filled from
	 * the table information.
	 */
	private int columnContainingTableName; /** Column position in table information containing table name **/
	private int fontSize = 12; /** Font size used in the display - default is 12 **/
	/**
	 * The cache is null until the first row count is drawn and reset by setTable. It also holds
	 * catalogue estimates and zeros.
	 */
	private HashMap<String,String> rowCountHashmap; /** This Hashmap built up from table information **/
	
	/**
	 * Constructor
	 * 
	 * @param parentFrame - Reference to the Parent Frame
	 * @param dataModelFileName - Data Model File Name
	 * @param schemaAndTableName - Schema and Table Name of the table whose relationships are to be shown
	 * @param table - Table information
	 * @param columnContainingTableName - Column position in table information containing table name
	 * @param columnContainingRowCount - Column position in table information containing row count
	 * 
	 **/
	public TableRelationshipsDiagramPanel(FindDuplicatesJFrame parentFrame, String dataModelFileName, String schemaAndTableName, JTable table,
			                              int columnContainingTableName,int columnContainingRowCount,boolean isCalledByTabbedDialog) {
		this.parentFrame = parentFrame;
		this.dataModelFileName = dataModelFileName;
		this.schemaAndTableName = schemaAndTableName;
		this.table = table;
		this.columnContainingTableName = columnContainingTableName ;
		this.columnContainingRowCount = columnContainingRowCount ;
		setVisible(true);
	}	
	
	/**
	 * Paint method - this is the method called to repaint this component 
	 * 
	 **/
	@Override
	public void paint(Graphics g) {
		// The Graphics is kept for the helper methods. reDrawYourself fails with
		// NullPointerException if called before the first paint. super.paint is not called, so the
		// whole area is painted here, which the fill in reDrawYourself covers.
		this.graphics = g;
		reDrawYourself();
	}	

	/**
	 * reDrawYourself method is called when necessary to re-draw the component as a Diagram of Table Relationships
	 * 
	 **/
	void reDrawYourself() {
			
		/** Set up Font **/
		graphics.setFont(new Font("Arial", Font.BOLD, fontSize));
		
		/** Draw boundary of Table Relationships Diagram **/
		graphics.setColor(SystemColours.DATA_MEDIC_FAMILY_DARK_GREEN_COLOUR);
		// Width − 1 and height − 1 keep the one-pixel border inside the component. The fill at 1,1
		// with width − 2 and height − 2 then covers only the interior, so the border survives.
		graphics.drawRect(0,0,getWidth() - 1,getHeight() - 1);
		
		/** Set Panel background colour **/
		graphics.setColor(SystemColours.FILE_PREVIEW_BACKGROUND_COLOUR);
		graphics.fillRect(1,1,getWidth() - 2,getHeight() - 2);
		
		/** Start drawing graphics in black **/
		graphics.setColor(Color.BLACK);

		/** Draw heading for Data Model relevant to this table whose relationships are being displayed **/ 
		if (dataModelFileName.lastIndexOf("/") >= 0) {
			// "/" is checked before "\", and only the text after the last one found is shown. A
			// name with neither separator gets no heading, and a null name throws
			// NullPointerException.
			graphics.drawString("Table Relationships File : " + dataModelFileName.substring(dataModelFileName.lastIndexOf("/") + 1),20,20);
		} else if (dataModelFileName.lastIndexOf("\\") >= 0) {
			graphics.drawString("Table Relationships File : " + dataModelFileName.substring(dataModelFileName.lastIndexOf("\\") + 1),20,20);
		}			
		
		/** Obtain array of table relationships lines for this table if it is a Master Table **/
		String[] linesStartingWithSchemaTable = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame,schemaAndTableName,null);
		
		/** If the table was not found to be a Master Table, try and obtain details from the Master Table Relationships position if it is a child table **/
		if (linesStartingWithSchemaTable == null) {
			// The child lookup is reached only when the master lookup returned null. An empty
			// array from the master lookup skips it and leads to the no-relationships message.
			linesStartingWithSchemaTable = TableHashMapFunctions.getDatabaseModelLinesForCurrentTableAsChild(parentFrame,schemaAndTableName,null);
			if (linesStartingWithSchemaTable != null) {
				// The master's name is taken from the first returned line, up to its first space,
				// and stored in the field itself. Every later repaint, row-count lookup and
				// doTooManyRelationshipsCheck therefore works on the master table, not on the
				// child that was set. A first line with no space throws
				// StringIndexOutOfBoundsException here.
				schemaAndTableName = linesStartingWithSchemaTable[0].substring(0,linesStartingWithSchemaTable[0].indexOf(" "));
				// The lines are read again under the master's name, so the diagram shows the
				// master with all of its children.
				linesStartingWithSchemaTable = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame,schemaAndTableName,null);				
			}
		}
		
		// This is the raw line count and may exceed 14. The layout branches select on it, while
		// the loop stops at MOST_RELATIONSHIPS_POSSIBLE_TO_DISPLAY.
		int relationshipCountForThisTable = 0;
		if (linesStartingWithSchemaTable != null) {
			relationshipCountForThisTable = linesStartingWithSchemaTable.length;
		}
			
		/** Draw the Master Table **/
		int reqdLengthForSchemaAndTableName = schemaAndTableName.length()  * (fontSize + 2);
		int currentXPosition = (getWidth() / 2) - (reqdLengthForSchemaAndTableName / 4);
		// The master sits at mid-height. Children are placed 128 pixels below it and, from the
		// eighth on, 128 above it, with their join-column lists extending further outward.
		int currentYPosition = (getHeight() / 2);
		// The master is drawn with null column arrays, so no join columns are listed under it. Its
		// row count is still shown when enabled.
		drawTableAt(schemaAndTableName,currentXPosition,currentYPosition,reqdLengthForSchemaAndTableName, null, null, "", "", true);
		
		/** Set up the distance in pixels from the left edge of the panel at which a connecting 'stem' down to each child table should be drawn **/
		switch (relationshipCountForThisTable) {
		case 0 : /** There are no Relationships at all - draw the line for tables at the 'usual' place **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		case 1 : /** Table has one singleton relationship with a Child Table - draw the line for tables at the 'usual' place **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		case 2 : /** Table has two Relationships with Child Tables - draw those on the left and right hand side of the panel **/
			// At 500 the panel must be wider than 1000 pixels for the left-hand child to stay left
			// of the right-hand one. At 800 wide the stems fall at 500 and 300.
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 500; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		case 3 : /** Table has three Relationships with Child Tables - draw those on the left and right hand side of the panel, and one in the centre **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 432; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		case 4 : /** Table has four Relationships with Child Tables - draw those on the left and right hand side of the panel, and one each inboard of these **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 372; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		case 5 : /** Table has five Relationships with Child Tables - draw those on the left and right hand side of the panel, and set a further three inboard of these **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 312; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		case 6 : /** Table has six Relationships with Child Tables - draw those on the left and right hand side of the panel, and set a further four inboard of these **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 168; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		case 7 : /** Table has seven Relationships with Child Tables - draw those on the left and right hand side of the panel, and set a further five inboard of these **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		// With eight, the eighth child sits straight above the centre of the master, so the upper
		// distance is not read.
		case 8 : /** Table has eight Relationships with Child Tables - seven are drawn below the Master Table, the rest above **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		// From nine to fourteen the upper row holds count minus 7 children. Its distance repeats
		// the lower value for that many children: 500, 432, 372, 312, 168 and 96.
		case 9 : /** Table has nine Relationships with Child Tables - seven are drawn below the Master Table, the rest above **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 500; 
			break;
		case 10 : /** Table has ten Relationships with Child Tables - seven are drawn below the Master Table, the rest above **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 432; 
			break;
		case 11 : /** Table has eleven Relationships with Child Tables - seven are drawn below the Master Table, the rest above **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 372; 
			break;
		case 12 : /** Table has twelve Relationships with Child Tables - seven are drawn below the Master Table, the rest above **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 312; 
			break;
		case 13 : /** Table has thirteen Relationships with Child Tables - seven are drawn below the Master Table, the rest above **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 168;
			break;
		case 14 : /** Table has fourteen Relationships with Child Tables - seven are drawn below the Master Table, the rest above **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		// Above 14 both rows use the seven-stem spacing. The loop below draws only the first 14
		// lines.
		default : /** More than 14 relationships - only the first 14 are drawn **/
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE = 96; 
			DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE = 96;
			break;
		}

		/** Draw base of tree structure from beneath Master Table **/
		if (relationshipCountForThisTable > 0) { /** Are there any entries in relationships table ?... **/
			
			// This stem runs from the bottom of the master box (y + 16, the box height) down to
			// the base line at y + 64.
			drawTableBaseAt(currentXPosition,currentYPosition,reqdLengthForSchemaAndTableName,relationshipCountForThisTable);

			/** Draw line traversing the table structure above the "sub-tables" **/
			if (relationshipCountForThisTable > 1) {
				drawTableLongBaseAt(currentXPosition,currentYPosition,reqdLengthForSchemaAndTableName,relationshipCountForThisTable);
			} else {
				// A single child gets no horizontal line. The stem runs from the base line at y +
				// 64 straight down to the child's box top at y + 128, at the master's centre.
				int x1 = currentXPosition + ((reqdLengthForSchemaAndTableName / 2) + 4) / 2;
				graphics.drawLine(x1,currentYPosition + VERTICAL_PIXEL_GAP,x1,currentYPosition + (VERTICAL_PIXEL_GAP * 2)); /** If there is only one relationship, draw a single line straight down to the sub-table **/
			}
			
			/** Draw 'up' line from beneath Master Table if there are more than 7 sub-tables (to go off this way from edges of panel) **/
			if (relationshipCountForThisTable > 7) {
				
				/** Draw 'up' line from beneath Master Table **/
				drawUpwardTableBaseAt(currentXPosition,currentYPosition,reqdLengthForSchemaAndTableName,relationshipCountForThisTable);
					
				/** Draw "upper" line traversing the table structure across the "up" tables **/
				drawUpwardTableLongBaseAt(currentXPosition,currentYPosition,reqdLengthForSchemaAndTableName,relationshipCountForThisTable);
			}
		}

		/** Parse through Relationships Lines that were found for this Table **/
		for (int i = 0; ((linesStartingWithSchemaTable != null) && (i < linesStartingWithSchemaTable.length)) && (i < MOST_RELATIONSHIPS_POSSIBLE_TO_DISPLAY); i++) {
			// Each array holds at most 99 key columns, and a longer list throws
			// ArrayIndexOutOfBoundsException in the copy loops. The "" fill marks the end of the
			// list, because drawTableAt stops at the first blank entry, so a column that trims to
			// blank also ends it.
			String[] parentTableKeyColumns = new String[99]; /** 99 is an arbitrary limit **/
			String parentTableWhereClause = "";
			String[] secondaryTableKeyColumns = new String[99];
			String secondaryTableWhereClause = "";
			Arrays.fill(parentTableKeyColumns,"");
			Arrays.fill(secondaryTableKeyColumns,"");
			// The parsing below expects "<master> (<keys>) [(<where>)] <type> <secondary> (<keys>)
			// [(<where>)]", with the tokens separated by spaces. For example, "app.orders (id) 1:N
			// app.lines (order_id)" gives type "1:N", secondary "app.lines", parent keys {"id"}
			// and secondary keys {"order_id"}. A missing space or parenthesis makes indexOf return
			// -1 and substring throw.
			String s = linesStartingWithSchemaTable[i];
						
			/** Remove leading schema and table from line **/
			s = s.substring(s.indexOf(" ")).trim();
			
			// The list is the text between the first "(" and the first ")" of the remaining line.
			String keyColumnsString = s.substring(s.indexOf("(") + 1 , s.indexOf(")")); 
			String[] keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");
			for (int j = 0; j < keyColumns.length; j++) {
				parentTableKeyColumns[j] = keyColumns[j];
			}

			/** Remove parent table keys from line ... **/
			s = s.substring(s.indexOf(")") + 1).trim();
			
			/** If there is a 'where clause' associated with the parent table join, display this too ... **/
			if (s.startsWith("(")) {
				// A where clause ends at its first ")". One that contains parentheses is cut
				// there, and the rest is then read as the relationship type.
				parentTableWhereClause = s.substring(1,s.indexOf(")"));
				s = s.substring(s.indexOf(")") + 1).trim();
			}
			
			/** Obtain relationship type from line ...**/
			String relationshipType = s.substring(0,s.indexOf(" ")).trim();
			
			/** Remove relationship type from line ... **/
			s = s.substring(s.indexOf(" ")).trim();
			
			/** Obtain secondary table name from line ... **/
			String secondaryTable = s.substring(0,s.indexOf(" ")).trim();
			
			/** Remove secondary table from line ... **/
			s = s.substring(s.indexOf(" ")).trim();
			
			/** Obtain secondary table key columns from line ... **/
			keyColumnsString = s.substring(s.indexOf("(") + 1 , s.indexOf(")")); 
			keyColumns = BossCatStrings.getAllFields(keyColumnsString, ",");
			for (int j = 0; j < keyColumns.length; j++) {
				secondaryTableKeyColumns[j] = keyColumns[j];
			}
			
			/** Remove secondary table key columns from line ... **/
			s = s.substring(s.indexOf(")") + 1).trim();
			
			/** If there is a 'where clause' associated with the secondary table join, display this too ... **/
			if (s.startsWith("(")) {
				secondaryTableWhereClause = s.substring(1,s.indexOf(")"));
				s = s.substring(s.indexOf(")") + 1).trim();
			}
						
			/** Calculate length in characters of the secondary table and relationship type **/
			
			int requiredLengthForSecondaryTable = secondaryTable.length()  * (fontSize + 2);
			int requiredLengthForRelationship = relationshipType.length()  * (fontSize + 2);
			
			/** If there is only one relationship found, draw it directly below master table in line with with the Master Table **/
			if (relationshipCountForThisTable == 1) {
				// A single child's box and label are centred on getWidth()/2, within a couple of
				// pixels of the master's stem.
				currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
				int currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
				if (isShowRelationships) {
					int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
					drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
				}
				drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
						    parentTableWhereClause,secondaryTableWhereClause,true);
			} else {	
				if (relationshipCountForThisTable == 2) {
					int currentXRelationshipPosition;
					if (i == 0) {
						// For each child, x = stem − required length / 4 centres its box on the
						// stem. The label is centred the same way from its own length.
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else {
						// The right-hand child mirrors the left: its stem is getWidth() minus the
						// same distance.
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
					}
					drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,true);
				} else if (relationshipCountForThisTable == 3) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
					}
					drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,true);
				} else if (relationshipCountForThisTable == 4) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						// Four children split the base line in thirds, with stems at d, d + L/3,
						// width − (d + L/3) and width − d, where L = width − 2d. At 1200 wide with
						// d = 372, L = 456 and the stems are 372, 524, 676 and 828.
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 3)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 3)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 3))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 3))) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
					}
					drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,true);
				} else if (relationshipCountForThisTable == 5) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						// Five children split it in quarters, with i = 2 centred. At 1200 wide
						// with d = 312, L = 576 and the stems are 312, 456, 600, 744 and 888.
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 4)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 4)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 4))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 4))) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
					}
					drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,true);
				} else if (relationshipCountForThisTable == 6) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						// Six children split it in fifths with truncated division. At 1200 wide
						// with d = 168, L = 864 and L/5 = 172, giving stems 168, 340, 512, 688,
						// 860 and 1032; the middle gap is 176.
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 5)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 5)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 5) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 5) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 5) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 5) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 5))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 5))) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
					}
					drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,true);
				} else if (relationshipCountForThisTable == 7) {
					// Seven children split it in sixths, with i = 3 centred. Indices 0 to 6 are
					// placed this way for every count from seven up, so the lower row is the same
					// in all of them.
					int currentXRelationshipPosition = 0;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 5) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else if (i == 6) {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 6);
					} 
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
					}
					drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,true);
				} else if (relationshipCountForThisTable == 8) { 
					int currentXRelationshipPosition = 0;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 5) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else if (i == 6) {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 6);
					} else if (i == 7) {
						// With eight children the eighth is centred on getWidth()/2, under the
						// only upward stem drawUpwardTableLongBaseAt draws for that count.
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} 
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						// From index 7 on, children go above the master. The label goes at y − 72,
						// and the box at y − 128 with isDirectionDown false, which puts the box
						// above that line.
						if (i < 7) {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
						} else {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition - 72,requiredLengthForRelationshipType);
						}
					}
					if (i < 7) {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,true);
					} else {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition - 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,false);
					}
				} else if (relationshipCountForThisTable == 9) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 5) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else if (i == 6) {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 6);
					} else if (i == 7) {
						// With nine, the two upper children hang from the ends of the upper line,
						// placed with the upper distance, not the lower one.
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						if (i < 7) {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
						} else {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition - 72,requiredLengthForRelationshipType);
						}
					}
					if (i < 7) {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,true);
					} else {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition - 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
							    parentTableWhereClause,secondaryTableWhereClause,false);
					}
				} else if (relationshipCountForThisTable == 10) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 5) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else if (i == 6) {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 7) {
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 8) {
						// With ten, the middle upper child is centred, under the centre stem drawn
						// for even counts.
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						if (i < 7) {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
						} else {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition - 72,requiredLengthForRelationshipType);
						}
					}
					if (i < 7) {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,true);
					} else {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition - 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,false);
					}
				} else if (relationshipCountForThisTable == 11) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 5) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else if (i == 6) {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 7) {
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 8) {
						// With eleven, the four upper children split the upper line in thirds,
						// using the upper distance.
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 3)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 3)) - (requiredLengthForRelationship / 4);
					} else if (i == 9) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 3))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 3))) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						if (i < 7) {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
						} else {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition - 72,requiredLengthForRelationshipType);
						}
					}
					if (i < 7) {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,true);
					} else {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition - 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,false);
					}
				} else if (relationshipCountForThisTable == 12) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 5) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else if (i == 6) {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 7) {
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 8) {
						// With twelve, the five upper children split it in quarters, with i = 9
						// centred.
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 4)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 4)) - (requiredLengthForRelationship / 4);
					} else if (i == 9) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 10) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 4))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 4))) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						if (i < 7) {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
						} else {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition - 72,requiredLengthForRelationshipType);
						}
					}
					if (i < 7) {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,true);
					} else {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition - 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,false);
					}
				} else if (relationshipCountForThisTable == 13) {
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 5) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else if (i == 6) {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 6);
					} else if (i == 7) {
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 8) {
						// With thirteen, the six upper children split it in fifths.
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 5)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 5)) - (requiredLengthForRelationship / 4);
					} else if (i == 9) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 5) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 5) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 10) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 5) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 5) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 11) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 5))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 5))) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						if (i < 7) {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
						} else {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition - 72,requiredLengthForRelationshipType);
						}
					}
					if (i < 7) {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,true);
					} else {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition - 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,false);
					}
				} else 	if (relationshipCountForThisTable >= 14) {				
					// Fourteen and above repeat the seven-child sixths on the upper row, with i =
					// 10 centred. Counts above 14 reach this branch, but the loop ends at index
					// 13.
					int currentXRelationshipPosition;
					if (i == 0) {  
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 1) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 2) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 3) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 4) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 5) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else if (i == 6) {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (requiredLengthForRelationship / 6);
					} else if (i == 7) {
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 4);
					} else if (i == 8) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 6)) - (requiredLengthForRelationship / 4);
					} else if (i == 9) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 6) * 2)) - (requiredLengthForRelationship / 4);
					} else if (i == 10) {
						currentXPosition = (getWidth() / 2) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() / 2) - (requiredLengthForRelationship / 4);
					} else if (i == 11) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 6) * 2))) - (requiredLengthForRelationship / 4);
					} else if (i == 12) {
						int lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
						currentXPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = (getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 6))) - (requiredLengthForRelationship / 4);
					} else {
						currentXPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForSecondaryTable / 4);
						currentXRelationshipPosition = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (requiredLengthForRelationship / 6);
					}
					if (isShowRelationships) {
						int requiredLengthForRelationshipType = relationshipType.length()  * (fontSize + 2);
						if (i < 7) {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition + 128,requiredLengthForRelationshipType);
						} else {
							drawRelationshipAt(relationshipType,currentXRelationshipPosition,currentYPosition - 72,requiredLengthForRelationshipType);
						}
					}
					if (i < 7) {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition + 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,true);
					} else {
						drawTableAt(secondaryTable,currentXPosition,currentYPosition - 128, requiredLengthForSecondaryTable, parentTableKeyColumns, secondaryTableKeyColumns,
								    parentTableWhereClause,secondaryTableWhereClause,false);
					}
				} 
			}			
		}	
		
		// The message reuses the width estimate to centre itself, at the height where the base
		// line would otherwise be.
		if (relationshipCountForThisTable == 0) { /** If there are no relationships at all for this table display a line indicating such ... **/
			String messageString = "There are no relationships for table : " + schemaAndTableName;
			reqdLengthForSchemaAndTableName = messageString.length()  * (fontSize + 2);
			currentXPosition = (getWidth() / 2) - (reqdLengthForSchemaAndTableName / 4);
			graphics.drawString(messageString, currentXPosition + 2, currentYPosition + VERTICAL_PIXEL_GAP);
		}		
	}	
	
	/**
	 * Draws the relationship type between tables at the appropriate position
	 * 
	 * @param relationshipType - Type of relationship between tables
	 * @param currentXPosition - Current X Position on Panel where relationship type should be drawn
	 * @param currentYPosition - Current Y Position on Panel where relationship type should be drawn
	 * @param requiredLengthForRelationshipType - Length required for relationship type displayed
	 * 
	 **/
	private void drawRelationshipAt(String relationshipType, int currentXPosition, int currentYPosition, int requiredLengthForRelationshipType) {
		// The colour is left blue, but drawTableAt sets black before drawing its box.
		graphics.setColor(Color.BLUE);
		// The baseline is y − 24. For a lower child (master + 128) the label lands at master +
		// 104, between the base line and the box top. For an upper child (master − 72) it lands at
		// master − 96, beside the upward stem.
		graphics.drawString(relationshipType, currentXPosition, currentYPosition - (VERTICAL_PIXEL_GAP / 2) + 8);
	}
	
	/**
	 * Draws the amount of spacing required for the base upon which sub-tables are displayed 
	 * 
	 * @param currentXPosition - Current X Position on Panel where base line should be drawn
	 * @param currentYPosition - Current Y Position on Panel where base line should be drawn
	 * @param reqdLengthForSchemaAndTableName - Length required for schema and table name to be displayed
	 * @param relationshipCountForThisTable - Number of relationships being drawn
	 * 
	 **/
	private void drawTableBaseAt(int currentXPosition, int currentYPosition, int reqdLengthForSchemaAndTableName, int relationshipCountForThisTable) {
		int x1;
		graphics.setColor(Color.BLACK);
		// x1 is the horizontal centre of the master box: its left edge plus half its width of
		// reqd/2 + 4.
		x1 = currentXPosition + ((reqdLengthForSchemaAndTableName / 2) + 4) / 2;
		graphics.drawLine(x1,currentYPosition + (VERTICAL_PIXEL_GAP / 4),x1,currentYPosition + VERTICAL_PIXEL_GAP);
	}
	
	/**
	 * Draws the amount of spacing required for the base upon which sub-tables are displayed (for sub-tables being drawn upwards if needed to avoid going off edge of panel)  
	 * 
	 * @param currentXPosition - Current X Position on Panel where base line should be drawn
	 * @param currentYPosition - Current Y Position on Panel where base line should be drawn
	 * @param reqdLengthForSchemaAndTableName - Length required for schema and table name to be displayed
	 * @param relationshipCountForThisTable - Number of relationships being drawn
	 * 
	 **/
	private void drawUpwardTableBaseAt(int currentXPosition, int currentYPosition, int reqdLengthForSchemaAndTableName, int relationshipCountForThisTable) {
		int x1;
		graphics.setColor(Color.BLACK);
		// This upward stem runs from the top of the master box (y) to y − 64, where the upper line
		// lies.
		x1 = currentXPosition + ((reqdLengthForSchemaAndTableName / 2) + 4) / 2;
		graphics.drawLine(x1,currentYPosition,x1,currentYPosition - VERTICAL_PIXEL_GAP);
	}
	
	/**
	 * Draws the amount of spacing required for the base upon which sub-tables are displayed on a second level where there is a relationship structure preventing all the tables from being displayed
	 * on one level, or where there is an odd number to be displayed ...
	 * 
	 * @param currentXPosition - Current X Position on Panel where base line should be drawn
	 * @param currentYPosition - Current Y Position on Panel where base line should be drawn
	 * @param reqdLengthForSchemaAndTableName - Length required for schema and table name to be displayed
	 * @param relationshipCountForThisTable - Number of relationships being drawn
	 * 
	 **/
	private void drawTableLongBaseAt(int currentXPosition, int currentYPosition, int reqdLengthForSchemaAndTableName, int relationshipCountForThisTable) {
		int lengthOfBaseLine;
		// Every x drawn here must equal the stem position that reDrawYourself uses to place the
		// box for the same count and index. Changing a division or distance in one place needs the
		// same change in the other.
		graphics.setColor(Color.BLACK);
		
		/** Just draw the second level line for tables ... **/
		graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE,currentYPosition + VERTICAL_PIXEL_GAP,
				          getWidth() - DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE,currentYPosition + VERTICAL_PIXEL_GAP); 
		
		/** If there is an odd number involved in the relationships (hence three or more) or more than 7 - draw a single line downwards from centre of master table **/
		if (((relationshipCountForThisTable) % 2 != 0) || (relationshipCountForThisTable) > 7) {
			// This centre stem serves a middle child. Odd lower counts place one there, and every
			// count above seven has seven children below with i = 3 centred. Even counts up to six
			// have no centre child.
			graphics.drawLine(currentXPosition + ((reqdLengthForSchemaAndTableName / 2) + 4) / 2,currentYPosition + VERTICAL_PIXEL_GAP,
					          currentXPosition + ((reqdLengthForSchemaAndTableName / 2) + 4) / 2,currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
		}
		
		/** Draw the inboard sub lines down to the sub-tables for counts of 4 or more **/
		if (relationshipCountForThisTable == 4) {
			// These are the same thirds as the four-child placement. At 1200 wide with d = 372 the
			// inner stems fall at 524 and 676.
			lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 3),currentYPosition + VERTICAL_PIXEL_GAP,
	                		  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 3),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (lengthOfBaseLine / 3),currentYPosition + VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (lengthOfBaseLine / 3),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
		}
		
		if (relationshipCountForThisTable == 5) {
			lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 4),currentYPosition + VERTICAL_PIXEL_GAP,
	                		  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 4),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (lengthOfBaseLine / 4),currentYPosition + VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (lengthOfBaseLine / 4),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
		}

		if (relationshipCountForThisTable == 6) {
			lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 5),currentYPosition + VERTICAL_PIXEL_GAP,
	                		  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 5),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (lengthOfBaseLine / 5),currentYPosition + VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (lengthOfBaseLine / 5),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 5) * 2),currentYPosition + VERTICAL_PIXEL_GAP,
                			  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 5) * 2),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - ((lengthOfBaseLine / 5) * 2),currentYPosition + VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - ((lengthOfBaseLine / 5) * 2),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
		}

		// From seven up the spacing is in sixths: inner stems at L/6 and 2·L/6 from each end, plus
		// the centre and end stems, seven in all. At 1200 wide with d = 96 the inner ones are 264,
		// 432, 768 and 936.
		if (relationshipCountForThisTable >= 7) {
			lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE * 2);
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6),currentYPosition + VERTICAL_PIXEL_GAP,
	                		  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + (lengthOfBaseLine / 6),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (lengthOfBaseLine / 6),currentYPosition + VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - (lengthOfBaseLine / 6),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2),currentYPosition + VERTICAL_PIXEL_GAP,
                			  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE + ((lengthOfBaseLine / 6) * 2),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - ((lengthOfBaseLine / 6) * 2),currentYPosition + VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE) - ((lengthOfBaseLine / 6) * 2),currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
		}
		
		// End stems are drawn for every count from two up. This method is only called for counts
		// above one.
		if (relationshipCountForThisTable >= 2) {
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE,currentYPosition + VERTICAL_PIXEL_GAP,DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE,currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE,currentYPosition + VERTICAL_PIXEL_GAP,
		                      getWidth() - DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_LOWER_LINE,currentYPosition + (VERTICAL_PIXEL_GAP * 2)); 
		}
			
	}
		
	/**
	 * Draws the amount of spacing required for the base upon which sub-tables are displayed on a second level (for sub-tables being drawn upwards if needed to avoid going off edge of panel) 
	 * where there is a relationship structure preventing all the tables from being displayed on one level, or where there is an odd number to be displayed ...
	 * 
	 * @param currentXPosition - Current X Position on Panel where base line should be drawn
	 * @param currentYPosition - Current Y Position on Panel where base line should be drawn
	 * @param reqdLengthForSchemaAndTableName - Length required for schema and table name to be displayed
	 * @param relationshipCountForThisTable - Number of relationships being drawn
	 * 
	 **/
	private void drawUpwardTableLongBaseAt(int currentXPosition, int currentYPosition, int reqdLengthForSchemaAndTableName, int relationshipCountForThisTable) {
		int lengthOfBaseLine;
		graphics.setColor(Color.BLACK);
		
		/** Just draw the second level line for 'up' tables ... **/
		if (relationshipCountForThisTable > 8) {
			// The upper horizontal line appears only from nine up. With eight, the single upper
			// child hangs from the centre stem alone.
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE,currentYPosition - VERTICAL_PIXEL_GAP,
				          getWidth() - DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE,currentYPosition - VERTICAL_PIXEL_GAP); 
		}
		/** If there is an even number involved in the relationships (hence two or more) and at least 8, draw a single line upwards from centre of master table **/
		if (((relationshipCountForThisTable) % 2 == 0)) {
			graphics.drawLine(currentXPosition + ((reqdLengthForSchemaAndTableName / 2) + 4) / 2,currentYPosition - VERTICAL_PIXEL_GAP,
					          currentXPosition + ((reqdLengthForSchemaAndTableName / 2) + 4) / 2,currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
		}
		
		/** Draw the inboard sub lines up to the 'up' tables for counts between 11 and 14 **/
		if (relationshipCountForThisTable == 11) {
			// These are the thirds for eleven, matching the i = 8 and i = 9 placements.
			lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 3),currentYPosition - VERTICAL_PIXEL_GAP,
	                		  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 3),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (lengthOfBaseLine / 3),currentYPosition - VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (lengthOfBaseLine / 3),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
		}
		if (relationshipCountForThisTable == 12) {
			lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 4),currentYPosition - VERTICAL_PIXEL_GAP,
	                		  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 4),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (lengthOfBaseLine / 4),currentYPosition - VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (lengthOfBaseLine / 4),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
		}

		if (relationshipCountForThisTable == 13) {
			lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 5),currentYPosition - VERTICAL_PIXEL_GAP,
	                		  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 5),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (lengthOfBaseLine / 5),currentYPosition - VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (lengthOfBaseLine / 5),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 5) * 2),currentYPosition - VERTICAL_PIXEL_GAP,
                			  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 5) * 2),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - ((lengthOfBaseLine / 5) * 2),currentYPosition - VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - ((lengthOfBaseLine / 5) * 2),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
		}

		if (relationshipCountForThisTable == 14) {
			lengthOfBaseLine = getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE * 2);
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 6),currentYPosition - VERTICAL_PIXEL_GAP,
	                		  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + (lengthOfBaseLine / 6),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (lengthOfBaseLine / 6),currentYPosition - VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - (lengthOfBaseLine / 6),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 6) * 2),currentYPosition - VERTICAL_PIXEL_GAP,
                			  DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE + ((lengthOfBaseLine / 6) * 2),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - ((lengthOfBaseLine / 6) * 2),currentYPosition - VERTICAL_PIXEL_GAP,
		                	  getWidth() - (DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE) - ((lengthOfBaseLine / 6) * 2),currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
		}
		// The outermost upper children hang from these end stems, from nine up.
		if (relationshipCountForThisTable > 8) {
			graphics.drawLine(DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE,currentYPosition - VERTICAL_PIXEL_GAP,
					      DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE,currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
			graphics.drawLine(getWidth() - DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE,currentYPosition - VERTICAL_PIXEL_GAP,
		                      getWidth() - DISTANCE_IN_PIXELS_FROM_LEFT_EDGE_UPPER_LINE,currentYPosition - (VERTICAL_PIXEL_GAP * 2)); 
		}
	}
	
	/**
	 * Draws a sub-table at the appropriate position on the panel
	 * 
	 * @param schemaAndTableName - Qualified Schema and Table Name to be displayed
	 * @param currentXPosition - Current X position of the start of entry on Panel
	 * @param currentYPosition - current Y position of the start of entry on Panel
	 * @param reqdLengthForSchemaAndTableName - Length required for Schema and Table Name to be displayed
	 * @param parentTableColumns - Array of Parent Table Columns
	 * @param secondaryTableColumns - Array of Secondary Table Columns
	 * @param parentTableWhereClause - WHERE clause against Parent Table in join
	 * @param secondaryTableWhereClause - WHERE clause against Secondary Table in join
	 * @param isDirectionDown - Indication of whether 'sub' table is being drawn beneath (TRUE) the higher level table, or above (FALSE)
	 * 
	 **/
	private void drawTableAt(String schemaAndTableName,int currentXPosition,int currentYPosition, int reqdLengthForSchemaAndTableName,
			                 String[] parentTableColumns, String[] secondaryTableColumns,
			                 String parentTableWhereClause, String secondaryTableWhereClause,
			                 boolean isDirectionDown) {
		// One routine serves both directions. For upward boxes y is the bottom edge and every
		// offset is mirrored, so text lists grow away from the master either way.
		int localYPosition;
		int verticalAdjustmentMajor = 20; /** Major Adjustment for vertical position (used for main row)**/
		int verticalAdjustment = 12; /** Adjustment for vertical position (used for attribute rows) if going down **/
		// The row count goes outside the box on the side facing the master: y − 8 above a downward
		// box, y + 16 below an upward one.
		int verticalAdjustmentRowCount = -8; /** Adjustment for vertical position (used for row count rows) if going down **/
		if (!isDirectionDown) {
			verticalAdjustmentMajor = -20; /** Major Adjustment for vertical position (used for main row) if going up **/
			verticalAdjustment = -12; /** Adjustment for vertical position (used for attribute rows) if going up**/
			verticalAdjustmentRowCount = 16; /** Adjustment for vertical position (used for row count rows) if going up **/
		}
	
		/** Draw row counts (if selected) as first entry ... **/
		if (isShowRowCounts) {
			graphics.setColor(Color.MAGENTA);
			graphics.drawString(getRowCountForTable(schemaAndTableName) + " rows.",currentXPosition + 2,currentYPosition + verticalAdjustmentRowCount); /** Put information outside entry box **/
		}

		graphics.setColor(Color.BLACK);
		if (isDirectionDown) {
			// The box is 16 pixels high and reqd/2 + 4 wide. An upward box starts 16 above y, so
			// its bottom edge is at y.
			graphics.drawRect(currentXPosition,currentYPosition,(reqdLengthForSchemaAndTableName / 2) + 4,16);
		} else {
			graphics.drawRect(currentXPosition,currentYPosition - 16,(reqdLengthForSchemaAndTableName / 2) + 4,16);
		}
		
		if (isDirectionDown) {
			graphics.drawString(schemaAndTableName,currentXPosition + 2, currentYPosition + verticalAdjustment); /** Put information inside box **/
		} else {
			graphics.drawString(schemaAndTableName,currentXPosition + 2, currentYPosition - 4); /** Put information inside box **/
		}
	
		/** Draw table join columns (if displayed, and passed through) **/
		if (isShowTableJoinColumns && (parentTableColumns != null) && (secondaryTableColumns != null)) {
			// The list starts 20 from y and each row steps 12 further out. Going down, the first
			// parent column is at y + 32 and the next at y + 44.
			localYPosition = currentYPosition + verticalAdjustmentMajor;
			
			graphics.setColor(Color.RED);
			// The loop ends at the first blank entry and relies on the "" fill. A null entry would
			// throw NullPointerException.
			for (int i = 0; (i < parentTableColumns.length) && (!parentTableColumns[i].trim().equals("")); i++) {
				localYPosition = localYPosition + verticalAdjustment;
				graphics.drawString("[P] " + parentTableColumns[i] ,currentXPosition + 2, localYPosition);
			}
			if (!parentTableWhereClause.trim().equals("")) {
				localYPosition = localYPosition + verticalAdjustment;
				graphics.setColor(Color.GRAY);
				graphics.drawString("[P] Has Where Clause" ,currentXPosition + 2, localYPosition);				
			}
			// This extra step leaves one empty row between the parent and secondary lists.
			localYPosition = localYPosition + verticalAdjustment;
			graphics.setColor(new Color(0,153,51));
			for (int i = 0; (i < secondaryTableColumns.length) && (!secondaryTableColumns[i].trim().equals("")); i++) {
				localYPosition = localYPosition + verticalAdjustment;
				graphics.drawString("[S] " + secondaryTableColumns[i] ,currentXPosition + 2, localYPosition);
			}
			if (!secondaryTableWhereClause.trim().equals("")) {
				localYPosition = localYPosition + verticalAdjustment;
				graphics.setColor(Color.GRAY);
				graphics.drawString("[S] Has Where Clause" ,currentXPosition + 2, localYPosition);				
			}

		}

	}
	
	/**
	 * Sets the table information to be used in the generation of the diagram
	 * 
	 * @param table - Table Information
	 * 
	 **/
	public void setTable(JTable table) {
	   	this.table = table;
	   	// Clearing the cache makes getRowCountForTable rebuild it from the new table and query the
	   	// catalogue again for names it lacks. No repaint is requested here.
	   	rowCountHashmap = null; /** Reset the HashMap **/
	}
	
	/**
	 * Sets the column position within the table information which contains the table name
	 * 
	 * @param columnContainingTableName - Column within table information containing table name
	 * 
	 **/
	public void setColumnContainingTableName(int columnContainingTableName) {
	   	// The row-count cache is not cleared here, so a new column takes effect only once the
	   	// cache is rebuilt after setTable.
	   	this.columnContainingTableName = columnContainingTableName;
	}
	
	/**
	 * Sets the column position within the table information which contains the row count
	 * 
	 * @param columnContainingRowCount - Column within table information containing row count
	 * 
	 **/
	public void setColumnContainingRowCount(int columnContainingRowCount) {
	   	// As with the name column, an existing cache keeps the old counts until setTable clears
	   	// it.
	   	this.columnContainingRowCount = columnContainingRowCount;
	}
	
	/**
	 * Returns the number of rows in the table, taken from the table information or, failing that, estimated from the database catalogue
	 * 
	 * @param qualifiedTableName - Schema and table name in <schema.table> format
	 * 
	 * @return Number of rows recorded against the table
	 * 
	 **/
	private String getRowCountForTable(String qualifiedTableName) {
		   // The cache is built once from every row of the table information, keyed by the name
		   // cell's toString; a null cell throws NullPointerException. A null table or a negative
		   // column index leaves the cache empty, so every lookup goes to the catalogue.
		   if (rowCountHashmap == null) {
			   rowCountHashmap = new HashMap<String,String>();
			   if ((table != null) && (columnContainingTableName >= 0) && (columnContainingRowCount >= 0)) {
			      for (int i = 0; i < table.getRowCount(); i++) {
			    	  rowCountHashmap.put(table.getValueAt(i,columnContainingTableName).toString(),table.getValueAt(i, columnContainingRowCount).toString());
			      }
			   }
		   }
		   // The name must contain "."; without one, substring(0, -1) throws. Splitting at the
		   // first "." means the rebuilt key equals the original name.
		   String schemaName = qualifiedTableName.substring(0,qualifiedTableName.indexOf("."));
		   String tableName = qualifiedTableName.substring(qualifiedTableName.indexOf(".") + 1);
		   if (rowCountHashmap.containsKey(schemaName + "." + tableName)) {
			   return rowCountHashmap.get(schemaName + "." + tableName);
		   } else {
			   int estimatedRowCount = 0;
		       // A cache miss runs a catalogue query while painting. The result is cached,
		       // including 0 when no database type matches, so each table is queried at most once
		       // until setTable clears the map. Single quotes in names are doubled inside the SQL
		       // literals.
		       if (DatabaseUtilityFunctions.isAnIngresDatabase(parentFrame)) {
		    	   String sql = "SELECT num_rows FROM iitables WHERE table_name = '" + tableName.trim().replace("'", "''") + "' and table_owner = '" + 
		                     (schemaName.trim().equals("") ? parentFrame.userName.toLowerCase() : schemaName.trim()).replace("'", "''") + "'";
		    	   String rowCount = ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame,sql);
		    	   // Integer.parseInt throws NumberFormatException on any result that is not a
		    	   // plain whole number, here and in the branches below but PostgreSQL's. Nothing
		    	   // in this class catches it.
		    	   estimatedRowCount = Integer.parseInt(rowCount.trim());
		       } else if (DatabaseUtilityFunctions.isAMySQLDatabase(parentFrame)) {
		    	   String sql = "SELECT table_rows FROM information_schema.tables WHERE table_name = '" + tableName.trim().replace("'", "''") + "' and table_schema = '" + 
			                     DatabaseUtilityFunctions.getDatabaseNameFromHostURL(parentFrame.hostURL)  + "'";
		    	   String rowCount = ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame,sql);
		    	   estimatedRowCount = Integer.parseInt(rowCount.trim());
		       } else if (DatabaseUtilityFunctions.isASQLServerDatabase(parentFrame)) {
		    	   // This branch, and the Oracle and PostgreSQL ones below, match on the table
		    	   // name alone.
		    	   String sql = "SELECT rows FROM [sys].[sysindexes] WHERE object_name(id) = '" + tableName.trim().replace("'", "''") + "'";
		    	   String rowCount = ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame,sql);
		    	   estimatedRowCount = Integer.parseInt(rowCount.trim());
		       } else if (DatabaseUtilityFunctions.isAnOracleDatabase(parentFrame)) {
		    	   String sql = "SELECT num_rows FROM user_tables WHERE table_name = '" + tableName.trim().replace("'", "''") + "'";
		    	   String rowCount = ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame,sql);
		    	   estimatedRowCount = Integer.parseInt(rowCount.trim());	    	   
		       } else if (DatabaseUtilityFunctions.isAPostgreSQLDatabase(parentFrame)) {
		    	   String sql = "SELECT reltuples FROM pg_class WHERE relname = '" + tableName.trim().replace("'", "''") + "'";
		    	   String rowCount = ExecuteSQLRunner.runAdHocSelectReturnRowCount(parentFrame,sql);
		    	   // reltuples is a real number, for example "5.0", or "-1.0" before the table is
		    	   // first analysed.
		    	   estimatedRowCount = (int) Double.parseDouble(rowCount.trim());	    	   
		       }
		       rowCountHashmap.put(schemaName + "." + tableName, Integer.toString(estimatedRowCount));
			   return Integer.toString(estimatedRowCount);
		   }
	}
	
	/**
	 * Sets the name used as the title of the Data Model being used to show relationships
	 * 
	 * @param dataModelFileName - Name of the Data Model file
	 * 
	 **/
	public void setDataTableRelationshipsName(String dataModelFileName) {
		this.dataModelFileName = dataModelFileName;
		// repaint only schedules a paint, so the check below runs on the current name before the
		// diagram is redrawn. It opens a message whenever more than 14 are found, and every setter
		// here triggers it.
		repaint();
		doTooManyRelationshipsCheck();
	}
	
	/**
	 * Checks whether there are too many relationships to be displayed - if there are, issues a warning
	 * 
	 **/
	public void doTooManyRelationshipsCheck() {
		/** Obtain array of table relationships lines for this table if it is a Master Table **/
		String[] linesStartingWithSchemaTable = TableHashMapFunctions.getDatabaseTableRelationshipsLinesForCurrentTableAsMaster(parentFrame,schemaAndTableName,null);

		// Only lines with the current name as master are counted; there is no child fallback.
		// After a paint has replaced the name with the master's, this count matches the diagram's.
		int relationshipCountForThisTable = 0;
		if (linesStartingWithSchemaTable != null) {
			relationshipCountForThisTable = linesStartingWithSchemaTable.length;
		}

		if (relationshipCountForThisTable > MOST_RELATIONSHIPS_POSSIBLE_TO_DISPLAY) {
			// The array cannot be null here, since the count is above 14.
			MessageLogger.showMessage(parentFrame,"Only the first 14 relationships can be shown.\n\nThere are " + linesStartingWithSchemaTable.length + " relationships for this table in total.",
				 					  "Some Relationships Not Shown", JOptionPane.INFORMATION_MESSAGE);
		}
		
	}
	
	/**
	 * Sets the schema name and table name to be displayed - this is the Main Table (or Master Table) - the 'sub' tables are children within a master-child relationship
	 * 
	 * @param schemaAndTableName - Full schema and table name to be displayed in <schema.table> format
	 * 
	 **/
	public void setSchemaAndTableName(String schemaAndTableName) {
		this.schemaAndTableName = schemaAndTableName;
		repaint();
		doTooManyRelationshipsCheck();
	}

	/**
	 * Sets the indicator whether names of relationships are to be displayed
	 * 
	 * @param isSelected - Indicator of whether to show relationship (TRUE) or not (FALSE)
	 * 
	 **/
	public void setShowRelationships(boolean isSelected) {
		isShowRelationships = isSelected;
		repaint();
		doTooManyRelationshipsCheck();
	}

	/**
	 * Sets the indicator whether join columns are to be displayed
	 * 
	 * @param isSelected - Indicator of whether to show join columns (TRUE) or not (FALSE)
	 * 
	 **/
	public void setShowJoinColumns(boolean isSelected) {
		isShowTableJoinColumns = isSelected;
		repaint();
		doTooManyRelationshipsCheck();
	}

	/**
	 * Sets the indicator whether row counts are to be displayed
	 * 
	 * @param isSelected - Indicator of whether to show row counts (TRUE) or not (FALSE)
	 * 
	 **/
	public void setRowCounts(boolean isSelected) {
		isShowRowCounts = isSelected;
		repaint();
		doTooManyRelationshipsCheck();
	}
	
	/**
	 * Sets the font size used for the display
	 * 
	 * @param fontSize - Size of font used for display
	 * 
	 **/
	public void setFontSize(int fontSize) {
		// The font size scales every width estimate (characters × (size + 2)), so larger sizes
		// widen boxes and move their left edges.
		this.fontSize = fontSize;
		repaint();
		// The check is skipped while hostDatabaseType is null. The other setters always run it.
		if (parentFrame.hostDatabaseType != null) {
			doTooManyRelationshipsCheck();
		}
	}
	
}
