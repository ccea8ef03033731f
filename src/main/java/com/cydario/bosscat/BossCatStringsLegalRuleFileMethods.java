/*
 * Decides whether a single value passes a rule file, a text file of rule lines grouped into
 * mandatory and optional sections. The rule file is located, read once and cached by path; then
 * each line is turned into at most one condition and tested against the value at once. Rules can
 * name list files, and these are looked up beside the given name, then in sibling ListFiles, rule
 * and DictionaryFiles directories, and the resolved paths are cached. Every cache and working list
 * is a static field, so all calls share them until clearAllHashMaps empties them. Conditions whose
 * names contain parentheses are handed to RuleFileFunctions with the frame and column number.
 */
package com.cydario.bosscat;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.MessageLogger;
import genericfunctions.RuleFileFunctions;
import genericfunctions.RuleFileInternalFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

/**
 * Holds only static members, so every call works on the same caches and scratch lists;
 * isLegalValueAccordingToRulesFile is the entry point and clearAllHashMaps the reset.
 */
public class BossCatStringsLegalRuleFileMethods {

	private static final String THE_RULE_FILE = "The rule file";
	private static final String RULE_IS = "Rule is";
	private static final String THE_FILE = "The file";
	private static final String BOSS_CAT_STRINGS_LEGAL_RULE_FILE_METHODS_UNKNOWN_RULE_IN_RULE_FILE=
			"BossCatStringsLegalRuleFileMethods : Unknown rule in rule file";
	private static final String UNKNOWN_RULE = "Unknown Rule";
	private static final String INFORMATION = "Information";
	private static final String CREATING_A_NEW_EMPTY_LIST_FILE_CALLED = "Creating a new, empty list file called";
	private static final String REFERRED_TO_IN_RULE_FILE = "referred to in rule file";
	private static final String NON_READABLE_FILE_REFERENCED_IN_RULE_FILE =
			"Non Readable File Referenced in Rule File";
	private static final String RULE_FILE_CANNOT_BE_READ = "Rule File Cannot Be Read";
	
	/**
	 * Lines of the rule file being evaluated, reassigned on every call that gets past the null or
	 * empty value check; after a cache hit it refers to the cached array itself, after a fresh
	 * read to the array that was read.
	 */
	private static String[] ruleFileRulesStringArray;
	/**
	 * Rule file lines keyed by the full normalised path (slashes, directory prefix, .txt suffix),
	 * so each rule file is read from disk once until clearAllHashMaps is called.
	 */
	private static final HashMap<String,String[]>	ruleFileRulesHashMap = new HashMap<String,String[]>();
	/**
	 * Maps a list file name exactly as written inside a rule to the readable path it was found at;
	 * the three other file maps below work the same way for their rule kinds. The key is the bare
	 * name, not the rule file, so a name resolved for one rule file is reused for every rule file.
	 * Only successful lookups are stored, so a missing or unreadable file is searched for again on
	 * each call.
	 */
	private static final HashMap<String,String>	legalValueFileHashMap = new HashMap<String,String>();
	/**
	 * Scratch list for the current line's LEGAL_VALUE_FILE path; like the other per-line lists it
	 * is cleared before each rule line and only its first element is ever tested.
	 */
	private static final ArrayList<String> legalValueFileArrayList = new ArrayList<String>(2);
	private static final HashMap<String,String>	legalValueFileIgnoreCaseHashMap = new HashMap<String,String>();
	private static final ArrayList<String> legalValueFileIgnoreCaseArrayList = new ArrayList<String>(2);
	/**
	 * Per-line holders for literal values and regular expressions taken from the current rule
	 * line; at most one of them is filled for any line.
	 */
	private static final ArrayList<String> legalValueArrayList = new ArrayList<String>(10);
	private static final ArrayList<String> legalValueIgnoreCaseArrayList = new ArrayList<String>(10);
	private static final ArrayList<String> legalPatternArrayList = new ArrayList<String>(10);
	private static final ArrayList<String> legalPatternIgnoreCaseArrayList = new ArrayList<String>(10);
	private static final HashMap<String,String>	legalPatternFileHashMap = new HashMap<String,String>();
	private static final ArrayList<String> legalPatternFileArrayList = new ArrayList<String>(2);
	private static final HashMap<String,String>	legalPatternFileIgnoreCaseHashMap = new HashMap<String,String>();
	private static final ArrayList<String> legalPatternFileIgnoreCaseArrayList = new ArrayList<String>(2);
	/**
	 * Holds the raw text of a function-style rule line such as NAME(args) for the current line
	 * only.
	 */
	private static final ArrayList<String> functionArrayList = new ArrayList<String>(2);

	/**
	 * Empties every rule file and list file cache and every scratch list, so the next check reads
	 * rule files from disk and searches for list files again, picking up any edits or moved files.
	 */
	public static void clearAllHashMaps() {
		ruleFileRulesStringArray = null;
		ruleFileRulesHashMap.clear();
		legalValueFileHashMap.clear();
		legalValueFileArrayList.clear();
		legalValueFileIgnoreCaseHashMap.clear();
		legalValueFileIgnoreCaseArrayList.clear();
		legalValueArrayList.clear();
		legalValueIgnoreCaseArrayList.clear();		
		legalPatternArrayList.clear();
		legalPatternIgnoreCaseArrayList.clear();
		legalPatternFileHashMap.clear();
		legalPatternFileArrayList.clear();
		legalPatternFileIgnoreCaseHashMap.clear();
		legalPatternFileIgnoreCaseArrayList.clear();
		functionArrayList.clear();
	}

	/** checks if the value from the object passes the rule file
	 * 
	 * @param parentFrame frame supplying the default rule files directory
	 * @param originalString value to check
	 * @param ruleFileName name or path of the rule file
	 * @param actualColumnNumberInObject column of the value, passed on to rule functions
	 * @return true iff value in object passes the rule file
	 */
	public static boolean isLegalValueAccordingToRulesFile( 
			FindDuplicatesJFrame parentFrame, String originalString, String ruleFileName
			, int actualColumnNumberInObject )
	{
		String listFilesDirectory;
		String ruleFilesDirectory;
		String dictionaryDirectory;
		// Rule directory is the directory part of the given name when it has a path separator,
		// otherwise the frame's system rule directory; e.g. "C:\data\RuleFiles\zip.txt" becomes
		// "C:/data/RuleFiles/". The result always ends with "/", which the two derivations below
		// rely on.
		ruleFilesDirectory = BossCatStrings.replace(ruleFileName, "\\", "/");
		if ( ruleFilesDirectory.indexOf( "/" ) >= 0 )
			ruleFilesDirectory = ruleFilesDirectory.substring( 0, ruleFilesDirectory.lastIndexOf( "/" ) )+"/";
		else 
			ruleFilesDirectory = parentFrame.systemRuleFilesDirectory+"/";
		// put listFiles directory into string which sits alongside the
		// rule files directory
		listFilesDirectory=ruleFilesDirectory.substring( 0, ruleFilesDirectory.lastIndexOf( "/" ) );
		// Drops the trailing slash and the last directory name, then adds ListFiles;
		// "C:/data/RuleFiles/" gives "C:/data/RuleFiles" and then "C:/data/ListFiles/". When only
		// one directory level is present the lastIndexOf is -1, so the result is the relative
		// "ListFiles/".
		listFilesDirectory=listFilesDirectory.substring(0,listFilesDirectory.lastIndexOf( "/" )+1)
					+ "ListFiles/";
		// put dictionary lists directory into string which sits alongside
		// the rule files directory
		dictionaryDirectory=ruleFilesDirectory.substring( 0, ruleFilesDirectory.lastIndexOf( "/" ) );
		// Same derivation as the list directory, so "C:/data/RuleFiles/" gives
		// "C:/data/DictionaryFiles/".
		dictionaryDirectory=dictionaryDirectory.substring(0,dictionaryDirectory.lastIndexOf( "/" )+1)
					+ "DictionaryFiles/";
		// A null or empty value skips all rule processing and falls through to the final return
		// false, so an empty field never passes any rule file.
		if ( originalString!=null && originalString.length()!=0 ){
			// Builds the cache key and disk path: a bare name like "zip" becomes
			// ruleFilesDirectory + "zip" and then "zip.txt"; a ${RULE_DIR} token anywhere is
			// replaced by the rule directory; the .txt suffix is added only when missing.
			String localRuleFileName=BossCatStrings.replace(ruleFileName, "\\", "/");
			if ( ! ( localRuleFileName.contains( "/" ) ) )
				localRuleFileName = ruleFilesDirectory +localRuleFileName;
			localRuleFileName=BossCatStrings.replace( localRuleFileName, "${RULE_DIR}", ruleFilesDirectory );
			if (!(localRuleFileName.endsWith( ".txt" ) ) ) localRuleFileName+=".txt";
			// put rules from rule file into rulefile rules array
			if ( ! ruleFileRulesHashMap.containsKey( localRuleFileName ) ) {
				File file = new File( localRuleFileName );
				// A rule file that does not exist makes the value fail without any message, and
				// nothing is cached, so the check is repeated each time.
				if ( ! file.exists()){
					return (false);
				} else if ( ! file.canRead() ){
					MessageLogger.showMessage( null
							, THE_RULE_FILE + "  : '" + localRuleFileName + "'" + " "
							+ "exists but cannot be read" + "." , RULE_FILE_CANNOT_BE_READ
							, JOptionPane.ERROR_MESSAGE );
					return (false);
				} else {
					// Lines are read with "#" passed as the comment marker, and a separate copy is
					// put in the cache, so the cache does not hold the same array object as
					// ruleFileRulesStringArray after this fresh read.
					ruleFileRulesStringArray=BossCatReadFile.readRuleFileIntoStringArray( localRuleFileName, "#");
					String[] rulesStringArray = new String[ruleFileRulesStringArray.length];
					System.arraycopy(ruleFileRulesStringArray, 0, rulesStringArray, 0, ruleFileRulesStringArray.length);
					ruleFileRulesHashMap.put( localRuleFileName, rulesStringArray );
				}
			} else {
				// On a cache hit the field refers to the cached array itself rather than a copy.
				ruleFileRulesStringArray = ruleFileRulesHashMap.get( localRuleFileName );
			}
			// Every comparison below uses this processed value, not originalString.
			String deQuotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(originalString);
			// Section state: lines are mandatory until an :OPTIONAL_SECTION marker appears, and a
			// failing mandatory condition rejects the value at once.
			boolean isMandatorySection=true;
			boolean isOptionalSection=false;
			// optionalTarget is how many conditions of the current optional section must pass, and
			// optionalTargetReachedSoFar how many have passed; both start at 1 so the first
			// :OPTIONAL_SECTION marker passes its entry check when no optional section came before
			// it.
			int optionalTarget=1;
			int optionalTargetReachedSoFar=1;
			int optionalConditionsInCurrentOptionalSection=0;
			int optionalConditionsProccessedSoFarInCurrentOptionalSection=0;
			boolean isSkipFurtherOptionalConditionsInCurrentOptionalSection=false;
			boolean isFileIsOnlyEntryInRuleFile=false;
			for ( int ruleFileLineNumber=0; ruleFileLineNumber<ruleFileRulesStringArray.length; ruleFileLineNumber++ ) {
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().equals( "" ) )
				{ continue; }
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().startsWith( "#" ) )
				{ continue; }
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( ":MANDATORY_SECTION" ))
				{ continue; }
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( ":OPTIONAL_SECTION"))
				{ break; }
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_VALUE_FILE=" ))
				{ if ( isFileIsOnlyEntryInRuleFile) break;isFileIsOnlyEntryInRuleFile=true; }
				else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_VALUE_FILE_IGNORE_CASE=" ))
				{ if ( isFileIsOnlyEntryInRuleFile) break;isFileIsOnlyEntryInRuleFile=true; }
				else isFileIsOnlyEntryInRuleFile=false;
			}
			// Main pass: each non-blank, non-comment line is either a section marker or exactly
			// one condition, which is tested as soon as it is parsed, so a failing condition can
			// return false before later lines are read.
			for ( int ruleFileLineNumber=0; ruleFileLineNumber<ruleFileRulesStringArray.length; ruleFileLineNumber++ )
			{
				// skip lines starting with # - comment lines
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().equals( "" ) )
				{ continue; }
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().startsWith( "#" ) )
				{ continue; }
				// Starting a mandatory section clears the optional-section bookkeeping so later
				// failures are again fatal; optionalTargetReachedSoFar is left as it is.
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( ":MANDATORY_SECTION" )) {
					isMandatorySection=true;
					isOptionalSection=false;
					isSkipFurtherOptionalConditionsInCurrentOptionalSection=false;
					optionalTarget=1;
					optionalConditionsInCurrentOptionalSection=0;
					optionalConditionsProccessedSoFarInCurrentOptionalSection=0;
					continue;
				}
				// Entering an optional section first rejects the value if the section just left
				// has not yet reached its target, then counts how many conditions the new section
				// holds.
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( ":OPTIONAL_SECTION")) {
					if ( optionalTargetReachedSoFar < optionalTarget ) return ( false );
					optionalConditionsInCurrentOptionalSection=0;
					// Looks ahead to the next section marker or the end of the file and counts the
					// condition lines, skipping blanks and comments, so a failure can be
					// recognised as unrecoverable before the section ends.
					for (int o=ruleFileLineNumber+1; o<ruleFileRulesStringArray.length; o++) {
						if ( ruleFileRulesStringArray[o].trim().equals( "" ) )
						{ continue; }
						if ( ruleFileRulesStringArray[o].trim().startsWith( "#" ) )
						{ continue; }
						if ( ruleFileRulesStringArray[o].trim().toUpperCase().startsWith( ":MANDATORY_SECTION" ))
						{ break; }
						if ( ruleFileRulesStringArray[o].trim().toUpperCase().startsWith( ":OPTIONAL_SECTION"))
						{ break; }
						optionalConditionsInCurrentOptionalSection++;
					}
					isOptionalSection=true;
					isSkipFurtherOptionalConditionsInCurrentOptionalSection=false;
					isMandatorySection=false;
					optionalTargetReachedSoFar=0;
					optionalConditionsProccessedSoFarInCurrentOptionalSection=0;
					String s=ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase();
					// The target is the text after the last colon when it parses as an integer:
					// ":OPTIONAL_SECTION:2" gives 2. Plain ":OPTIONAL_SECTION" leaves
					// "OPTIONAL_SECTION", which does not parse, so optionalTarget keeps its
					// current value (1 at the start or after a mandatory marker).
					if (BossCatStrings.parsesToInteger( s.substring(s.lastIndexOf( ":" )+1).trim() )) {
						optionalTarget=Integer.parseInt( s.substring(s.lastIndexOf( ":" )+1).trim() );
					}
					continue;
				}
				// Once an optional section has reached its target, its remaining conditions are
				// counted as processed but not tested, so they can neither fail the value nor
				// change the tally.
				if ( isSkipFurtherOptionalConditionsInCurrentOptionalSection ) {
					optionalConditionsProccessedSoFarInCurrentOptionalSection++;
					continue;				
				}
				// The per-line lists are cleared before the line is classified, so only the
				// current line's condition is tested below; without this, conditions from earlier
				// lines would be tested again.
				legalPatternArrayList.clear();
				legalPatternIgnoreCaseArrayList.clear();
				legalValueArrayList.clear();
				legalValueIgnoreCaseArrayList.clear();
				legalValueFileArrayList.clear();
				legalValueFileIgnoreCaseArrayList.clear();
				legalPatternFileArrayList.clear();
				legalPatternFileIgnoreCaseArrayList.clear();				
				functionArrayList.clear();
				// Each keyword rule takes the text between the first and the last double quote on
				// the line, so LEGAL_VALUE="N/A" yields N/A and inner quotes are kept. A line with
				// fewer than two quotes makes substring throw StringIndexOutOfBoundsException.
				// Because the keyword checks include the "=", LEGAL_PATTERN= does not also match
				// LEGAL_PATTERN_IGNORE_CASE=.
				if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_PATTERN=" )) {
					String legalPattern=ruleFileRulesStringArray[ruleFileLineNumber].trim().
							substring( 
							ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf( '"' )+1
							, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf( '"' )
							);
					legalPatternArrayList.add( legalPattern );
				} else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_PATTERN_IGNORE_CASE=" )) {
					String legalPatternIgnoreCase=ruleFileRulesStringArray[ruleFileLineNumber].trim().
							substring( 
							ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf( '"' )+1
							, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf( '"' )
							);
					legalPatternIgnoreCaseArrayList.add( legalPatternIgnoreCase );
				} else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_VALUE=" )) {
					String legalValue=ruleFileRulesStringArray[ruleFileLineNumber].trim().
							substring( 
							ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf( '"' )+1
							, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf( '"' )
							);
					legalValueArrayList.add( legalValue );
				} else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_VALUE_IGNORE_CASE=" )) {
					String legalValue=ruleFileRulesStringArray[ruleFileLineNumber].trim().
							substring( 
							ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf( '"' )+1
							, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf( '"' )
							);
					legalValueIgnoreCaseArrayList.add( legalValue );
				} else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_VALUE_FILE=" )) {
					String legalValueFile=ruleFileRulesStringArray[ruleFileLineNumber].trim().
						substring( 
						ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf( '"' )+1
						, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf( '"' )
						);
					// A list file name already resolved on an earlier line or call is reused
					// without touching the disk.
					if (legalValueFileHashMap.containsKey( legalValueFile ) ) {
						legalValueFileArrayList.add( legalValueFileHashMap.get( legalValueFile )  );
					} else {
						// Search order: the name as given (absolute or relative to the working
						// directory), then ListFiles, then the rule directory, then
						// DictionaryFiles. The first readable match is used and cached.
						File file = new File( legalValueFile );
						if ( file.exists() && file.canRead() ) {
							legalValueFileArrayList.add( legalValueFile );
							legalValueFileHashMap.put( legalValueFile, legalValueFile );
						} else if ( file.exists() && ! file.canRead() ) {
							// A file that exists at the given path but cannot be read stops the
							// search with an error dialog and fails the value; in the ListFiles
							// directory the same case is not reported and the search goes on.
							MessageLogger.showMessage( 
									null
									, THE_FILE + " " + "\n" + "\n" + legalValueFile + "\n"+"\n"+"\n"+"\n"
									+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n"
									+ "\n" + "exists but cannot be read" + "." 
									, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
									, JOptionPane.ERROR_MESSAGE 
									);
							return false;
						} else { // search in listfiles directory and rule file directories
							// Tried only when the name does not exist as given.
							File listDirectoryFile = new File( listFilesDirectory + legalValueFile );
							if ( listDirectoryFile.exists() && listDirectoryFile.canRead() ) {
								legalValueFileArrayList.add( listFilesDirectory + legalValueFile );
								legalValueFileHashMap.put( legalValueFile, listFilesDirectory + legalValueFile );
							} else {
								// Tried only when the ListFiles candidate is missing or
								// unreadable.
								File ruleDirectoryFile = new File( ruleFilesDirectory + legalValueFile );
								if (ruleDirectoryFile.exists() && ruleDirectoryFile.canRead()) {
									legalValueFileArrayList.add( ruleFilesDirectory + legalValueFile );
									legalValueFileHashMap.put( legalValueFile, ruleFilesDirectory + legalValueFile );									
								} else if (ruleDirectoryFile.exists() && (! ruleDirectoryFile.canRead() ) ) {
									MessageLogger.showMessage( 
											null, THE_FILE + " " + "\n" + "\n" +ruleFilesDirectory+legalValueFile+ "\n" +"\n"+"\n"+"\n"
											+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n" 
											+ "\n" + "exists but cannot be read" + "."
											, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
											, JOptionPane.ERROR_MESSAGE 
											);
									return false;
								} else { // search in dictionary lists directory
									// Last place searched; an unreadable file here is reported
									// like the rule directory case.
									File dictionaryDirectoryFile = new File( dictionaryDirectory + legalValueFile );
									if (dictionaryDirectoryFile.exists() && dictionaryDirectoryFile.canRead()) {
										legalValueFileArrayList.add( dictionaryDirectory + legalValueFile );
										legalValueFileHashMap.put( legalValueFile, dictionaryDirectory + legalValueFile );									
									} else if (dictionaryDirectoryFile.exists() && (! dictionaryDirectoryFile.canRead() ) ) {
										MessageLogger.showMessage( 
												null, THE_FILE + " " + "\n" + "\n" +dictionaryDirectory+legalValueFile+ "\n" +"\n"+"\n"+"\n"
												+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n" 
												+ "\n" + "exists but cannot be read" + "."
												, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
												, JOptionPane.ERROR_MESSAGE 
												);
										return false;
									} else { // not found - create an empty list file if none exists
										// When the name is found nowhere, an empty file of that
										// name is created in ListFiles, but only if no file of
										// that name is already there (one may exist but be
										// unreadable). The value fails in both cases, and since
										// nothing is cached, a later call finds the new empty file
										// in ListFiles.
										if (! listDirectoryFile.exists() ) {
											MessageLogger.showMessage( 
													null
													, CREATING_A_NEW_EMPTY_LIST_FILE_CALLED + "\n\n" + "'" + legalValueFile + "'" + "."
													, INFORMATION
													, JOptionPane.INFORMATION_MESSAGE 
													);
											BossCatWriteFile.writeTextToFile( listFilesDirectory + legalValueFile, "" );
										}
										return false;
									}
								}
							}
						}
					}
				} else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_VALUE_FILE_IGNORE_CASE=" )) {
					// Same quote extraction, caching, four-place search, error dialogs and
					// empty-file creation as LEGAL_VALUE_FILE, but stored in the ignore-case map
					// and list.
					String legalValueFileIgnoreCase=ruleFileRulesStringArray[ruleFileLineNumber].trim().
						substring( 
						ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf( '"' )+1
						, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf( '"' )
						);
					if (legalValueFileIgnoreCaseHashMap.containsKey( legalValueFileIgnoreCase ) ) {
						legalValueFileIgnoreCaseArrayList.add( legalValueFileIgnoreCaseHashMap.get( legalValueFileIgnoreCase )  );
					} else {
						File file = new File( legalValueFileIgnoreCase );
						if ( file.exists() && file.canRead() ) {
							legalValueFileIgnoreCaseArrayList.add( legalValueFileIgnoreCase );
							legalValueFileIgnoreCaseHashMap.put( legalValueFileIgnoreCase, legalValueFileIgnoreCase );
						} else if ( file.exists() && ! file.canRead() ) {
							MessageLogger.showMessage( 
									null
									, THE_FILE + " " + "\n" + "\n" + legalValueFileIgnoreCase + "\n"+"\n"+"\n"+"\n"
									+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n"
									+ "\n" + "exists but cannot be read" + "." 
									, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
									, JOptionPane.ERROR_MESSAGE 
									);
							return false;
						} else { // search in listfiles directory
							File listDirectoryFile = new File( listFilesDirectory + legalValueFileIgnoreCase );
							if ( listDirectoryFile.exists() && listDirectoryFile.canRead() ) {
								legalValueFileIgnoreCaseArrayList.add( listFilesDirectory + legalValueFileIgnoreCase );
								legalValueFileIgnoreCaseHashMap.put( legalValueFileIgnoreCase, listFilesDirectory + legalValueFileIgnoreCase );
							} else {
								File ruleDirectoryFile = new File( ruleFilesDirectory + legalValueFileIgnoreCase );
								if (ruleDirectoryFile.exists() && ruleDirectoryFile.canRead()) {
									legalValueFileIgnoreCaseArrayList.add( ruleFilesDirectory + legalValueFileIgnoreCase );
									legalValueFileIgnoreCaseHashMap.put( legalValueFileIgnoreCase, ruleFilesDirectory + legalValueFileIgnoreCase );									
								} else if (ruleDirectoryFile.exists() && (! ruleDirectoryFile.canRead() ) ) {
									MessageLogger.showMessage( 
											null, THE_FILE + " " + "\n" + "\n" +ruleFilesDirectory+legalValueFileIgnoreCase+ "\n" +"\n"+"\n"+"\n"
											+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n" 
											+ "\n" + "exists but cannot be read" + "."
											, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
											, JOptionPane.ERROR_MESSAGE 
											);
									return false;
								} else { // search in dictionary lists directory
									File dictionaryDirectoryFile = new File( dictionaryDirectory + legalValueFileIgnoreCase );
									if (dictionaryDirectoryFile.exists() && dictionaryDirectoryFile.canRead()) {
										legalValueFileIgnoreCaseArrayList.add( dictionaryDirectory + legalValueFileIgnoreCase );
										legalValueFileIgnoreCaseHashMap.put( legalValueFileIgnoreCase, dictionaryDirectory + legalValueFileIgnoreCase );									
									} else if (dictionaryDirectoryFile.exists() && (! dictionaryDirectoryFile.canRead() ) ) {
										MessageLogger.showMessage( 
												null, THE_FILE + " " + "\n" + "\n" +dictionaryDirectory+legalValueFileIgnoreCase+ "\n" +"\n"+"\n"+"\n"
												+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n" 
												+ "\n" + "exists but cannot be read" + "."
												, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
												, JOptionPane.ERROR_MESSAGE 
												);
										return false;
									} else { // not found - create an empty list file if none exists
										if (! listDirectoryFile.exists() ) {
											MessageLogger.showMessage( 
													null
													, CREATING_A_NEW_EMPTY_LIST_FILE_CALLED + "\n\n" + "'" + legalValueFileIgnoreCase + "'" + "."
													, INFORMATION
													, JOptionPane.INFORMATION_MESSAGE 
													);
											BossCatWriteFile.writeTextToFile( listFilesDirectory + legalValueFileIgnoreCase, "" );
										}
										return false;
									}
								}
							}
						}
					}
				} else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_PATTERN_FILE=" )) {
					// Resolves a file of patterns with the same search order, dialogs and
					// empty-file creation as the value files, stored in the pattern-file map and
					// list.
					String legalPatternFile=ruleFileRulesStringArray[ruleFileLineNumber].trim().
						substring( 
						ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf( '"' )+1
						, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf( '"' )
						);
					if (legalPatternFileHashMap.containsKey( legalPatternFile ) ) {
						legalPatternFileArrayList.add( legalPatternFileHashMap.get( legalPatternFile )  );
					} else {
						File file = new File( legalPatternFile );
						if ( file.exists() && file.canRead() ) {
							legalPatternFileArrayList.add( legalPatternFile );
							legalPatternFileHashMap.put( legalPatternFile, legalPatternFile );
						} else if ( file.exists() && ! file.canRead() ) {
							MessageLogger.showMessage( 
									null
									, THE_FILE + " " + "\n" + "\n" + legalPatternFile + "\n"+"\n"+"\n"+"\n"
									+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n"
									+ "\n" + "exists but cannot be read" + "." 
									, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
									, JOptionPane.ERROR_MESSAGE 
									);
							return false;
						} else { // search in listfiles directory
							File listDirectoryFile = new File( listFilesDirectory + legalPatternFile );
							if ( listDirectoryFile.exists() && listDirectoryFile.canRead() ) {
								legalPatternFileArrayList.add( listFilesDirectory + legalPatternFile );
								legalPatternFileHashMap.put( legalPatternFile, listFilesDirectory + legalPatternFile );
							} else {
								File ruleDirectoryFile = new File( ruleFilesDirectory + legalPatternFile );
								if (ruleDirectoryFile.exists() && ruleDirectoryFile.canRead()) {
									legalPatternFileArrayList.add( ruleFilesDirectory + legalPatternFile );
									legalPatternFileHashMap.put( legalPatternFile, ruleFilesDirectory + legalPatternFile );									
								} else if (ruleDirectoryFile.exists() && (! ruleDirectoryFile.canRead() ) ) {
									MessageLogger.showMessage( 
											null, THE_FILE + " " + "\n" + "\n" +ruleFilesDirectory+legalPatternFile+ "\n" +"\n"+"\n"+"\n"
											+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n" 
											+ "\n" + "exists but cannot be read" + "."
											, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
											, JOptionPane.ERROR_MESSAGE 
											);
									return false;
								} else { // search in dictionary lists directory
									File dictionaryDirectoryFile = new File( dictionaryDirectory + legalPatternFile );
									if (dictionaryDirectoryFile.exists() && dictionaryDirectoryFile.canRead()) {
										legalPatternFileArrayList.add( dictionaryDirectory + legalPatternFile );
										legalPatternFileHashMap.put( legalPatternFile, dictionaryDirectory + legalPatternFile );									
									} else if (dictionaryDirectoryFile.exists() && (! dictionaryDirectoryFile.canRead() ) ) {
										MessageLogger.showMessage( 
												null, THE_FILE + " " + "\n" + "\n" +dictionaryDirectory+legalPatternFile+ "\n" +"\n"+"\n"+"\n"
												+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n" 
												+ "\n" + "exists but cannot be read" + "."
												, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
												, JOptionPane.ERROR_MESSAGE 
												);
										return false;
									} else { // not found - create an empty list file if none exists
										if (! listDirectoryFile.exists() ) {
											MessageLogger.showMessage( 
													null
													, CREATING_A_NEW_EMPTY_LIST_FILE_CALLED + "\n\n" + "'" + legalPatternFile + "'" + "."
													, INFORMATION
													, JOptionPane.INFORMATION_MESSAGE 
													);
											BossCatWriteFile.writeTextToFile( listFilesDirectory + legalPatternFile, "" );
										}
										return false;
									}
								}
							}
						}
					}
				} else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith( "LEGAL_PATTERN_FILE_IGNORE_CASE=" )) {
					// Ignore-case counterpart of LEGAL_PATTERN_FILE, with its own map and list but
					// the same search order and failure handling.
					String legalPatternFileIgnoreCase=ruleFileRulesStringArray[ruleFileLineNumber].trim().
						substring( 
						ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf( '"' )+1
						, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf( '"' )
						);
					if (legalPatternFileIgnoreCaseHashMap.containsKey( legalPatternFileIgnoreCase ) ) {
						legalPatternFileIgnoreCaseArrayList.add( legalPatternFileIgnoreCaseHashMap.get( legalPatternFileIgnoreCase )  );
					} else {
						File file = new File( legalPatternFileIgnoreCase );
						if ( file.exists() && file.canRead() ) {
							legalPatternFileIgnoreCaseArrayList.add( legalPatternFileIgnoreCase );
							legalPatternFileIgnoreCaseHashMap.put( legalPatternFileIgnoreCase, legalPatternFileIgnoreCase );
						} else if ( file.exists() && ! file.canRead() ) {
							MessageLogger.showMessage( 
									null
									, THE_FILE + " " + "\n" + "\n" + legalPatternFileIgnoreCase + "\n"+"\n"+"\n"+"\n"
									+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n"
									+ "\n" + "exists but cannot be read" + "." 
									, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
									, JOptionPane.ERROR_MESSAGE 
									);
							return false;
						} else { // search in listfiles directory
							File listDirectoryFile = new File( listFilesDirectory + legalPatternFileIgnoreCase );
							if ( listDirectoryFile.exists() && listDirectoryFile.canRead() ) {
								legalPatternFileIgnoreCaseArrayList.add( listFilesDirectory + legalPatternFileIgnoreCase );
								legalPatternFileIgnoreCaseHashMap.put( legalPatternFileIgnoreCase, listFilesDirectory + legalPatternFileIgnoreCase );
							} else {
								File ruleDirectoryFile = new File( ruleFilesDirectory + legalPatternFileIgnoreCase );
								if (ruleDirectoryFile.exists() && ruleDirectoryFile.canRead()) {
									legalPatternFileIgnoreCaseArrayList.add( ruleFilesDirectory + legalPatternFileIgnoreCase );
									legalPatternFileIgnoreCaseHashMap.put( legalPatternFileIgnoreCase, ruleFilesDirectory + legalPatternFileIgnoreCase );									
								} else if (ruleDirectoryFile.exists() && (! ruleDirectoryFile.canRead() ) ) {
									MessageLogger.showMessage( 
											null, THE_FILE + " " + "\n" + "\n" +ruleFilesDirectory+legalPatternFileIgnoreCase+ "\n" +"\n"+"\n"+"\n"
											+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n" 
											+ "\n" + "exists but cannot be read" + "."
											, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
											, JOptionPane.ERROR_MESSAGE 
											);
									return false;
								} else { // search in dictionary lists directory
									File dictionaryDirectoryFile = new File( dictionaryDirectory + legalPatternFileIgnoreCase );
									if (dictionaryDirectoryFile.exists() && dictionaryDirectoryFile.canRead()) {
										legalPatternFileIgnoreCaseArrayList.add( dictionaryDirectory + legalPatternFileIgnoreCase );
										legalPatternFileIgnoreCaseHashMap.put( legalPatternFileIgnoreCase, dictionaryDirectory + legalPatternFileIgnoreCase );									
									} else if (dictionaryDirectoryFile.exists() && (! dictionaryDirectoryFile.canRead() ) ) {
										MessageLogger.showMessage( 
												null, THE_FILE + " " + "\n" + "\n" +dictionaryDirectory+legalPatternFileIgnoreCase+ "\n" +"\n"+"\n"+"\n"
												+ REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n" + localRuleFileName + "\n" 
												+ "\n" + "exists but cannot be read" + "."
												, NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + "."
												, JOptionPane.ERROR_MESSAGE 
												);
										return false;
									} else { // not found - create an empty list file if none exists
										if (! listDirectoryFile.exists() ) {
											MessageLogger.showMessage( 
													null
													, CREATING_A_NEW_EMPTY_LIST_FILE_CALLED + "\n\n" + "'" + legalPatternFileIgnoreCase + "'" + "."
													, INFORMATION
													, JOptionPane.INFORMATION_MESSAGE 
													);
											BossCatWriteFile.writeTextToFile( listFilesDirectory + legalPatternFileIgnoreCase, "" );
										}
										return false;
									}
								}
							}
						}
					}
				} else if ( ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().contains( "(" )
						&& ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().contains( ")" ))
				{
					// A function call is recognised only after every keyword check has failed, so
					// a keyword rule whose quoted value contains parentheses is still handled by
					// its own branch.
					functionArrayList.add(
							ruleFileRulesStringArray[ruleFileLineNumber].trim() );
				}
				else {
					// An unrecognised line is reported in a dialog but does not end the
					// evaluation; it fills no list, so no condition is tested for it and the loop
					// moves on.
					MessageLogger.showMessage( null
							, BOSS_CAT_STRINGS_LEGAL_RULE_FILE_METHODS_UNKNOWN_RULE_IN_RULE_FILE +"\n" + "\n" + "'" + localRuleFileName + "'" + "." 
							+"\n"+"\n"
							+ RULE_IS + " " + "'" + ruleFileRulesStringArray[ruleFileLineNumber].trim() + "'"
							, UNKNOWN_RULE, JOptionPane.ERROR_MESSAGE );
				}
				// now run the rule
				if (!(legalPatternArrayList.isEmpty())) {
					// The value must match the whole regular expression (String.matches), not just
					// a part of it. Each tested condition below follows the same pattern: a pass
					// in an optional section raises the pass count and can stop further tests in
					// the section, and a failure in a mandatory section returns false.
					String pattern = legalPatternArrayList.get( 0 );
					if (deQuotedValue.matches( 
							pattern 
							) ) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						// A failure in an optional section returns false only when the passes
						// still needed exceed the conditions left; e.g. target 2 in a section of
						// 3, first fails: needed 2, left 2, keep going; second fails: needed 2,
						// left 1, return false.
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}
				}
				if (!(legalPatternIgnoreCaseArrayList.isEmpty())) {
					// Case is ignored by upper-casing the value and passing the pattern through
					// convertRegularExpressionPatternToUpperCase before a whole-string match.
					String pattern = legalPatternIgnoreCaseArrayList.get( 0 );
					if (deQuotedValue.toUpperCase().
							matches( 
							BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(
									pattern 
									) ) ) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}
				}
				if (!(functionArrayList.isEmpty())) {
					// Splits the line into an upper-cased name before the first "(" and an
					// argument string between that "(" and the last ")"; e.g. "Check(1,5)" gives
					// "CHECK" and "1,5".
					String functionNameAndParameters = functionArrayList.get( 0 );
					String functionName=functionNameAndParameters.substring(
							0,
							functionNameAndParameters.indexOf( "(" )
							).toUpperCase();
					functionNameAndParameters=functionNameAndParameters.substring( functionNameAndParameters.indexOf( "(" )+1 );
					functionNameAndParameters=functionNameAndParameters.substring( 
							0,functionNameAndParameters.lastIndexOf( ")" )
							);
					// test if function arguments are correct
					if (!(RuleFileInternalFunctions.isArgumentsCountAndTypeCorrect( "LEGAL_IF(" + functionArrayList.get( 0 ) + ")" ))) {
						// Arguments that fail the count and type check, done on the line wrapped
						// as LEGAL_IF(...), reject the value even inside an optional section.
						return (false);
					}
					// The function gets the frame, name, argument text, processed value and column
					// number, and its boolean result is counted like any other condition.
					if (RuleFileFunctions.passesTest( 
							parentFrame
							, functionName, functionNameAndParameters
							, deQuotedValue, actualColumnNumberInObject 
							) ) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}				
				}
				if (legalValueArrayList.size()==1) {
					// A case-sensitive exact comparison with the quoted literal; an empty literal
					// matches nothing because the value is never empty here.
					String value = legalValueArrayList.get( 0 );
					if (deQuotedValue.equals(value)) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}
				}
				if (legalValueIgnoreCaseArrayList.size()==1) {
					// Both sides are upper-cased before comparing, so "abc" and "ABC" count as
					// equal.
					String value = legalValueIgnoreCaseArrayList.get( 0 );
					if (deQuotedValue.toUpperCase().equals(value.toUpperCase())) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}
				}
				if (!(legalValueFileArrayList.isEmpty())) {
					// Looks the value up in the resolved list file; the flag is true here and
					// false in the ignore-case branch below.
					String valueFile = legalValueFileArrayList.get( 0 );
					if (BossCatStrings.doesValueExistInTextFile(
							deQuotedValue, valueFile, true
							)) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}
				}
				if (!(legalValueFileIgnoreCaseArrayList.isEmpty())) {
					// Same lookup as above with the flag set to false.
					String valueFile = legalValueFileIgnoreCaseArrayList.get( 0 );
					if (BossCatStrings.doesValueExistInTextFile(
							deQuotedValue, valueFile, false
							)) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}
				}
				if (!(legalPatternFileArrayList.isEmpty())) {
					// Tests the value against the patterns held in the resolved file, with the
					// flag true here and false in the ignore-case branch.
					String valueFile = legalPatternFileArrayList.get( 0 );
					if (BossCatStrings.doesPatternExistInTextFile(
							deQuotedValue, valueFile, true
							)) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}
				}
				if (!(legalPatternFileIgnoreCaseArrayList.isEmpty())) {
					// Same pattern-file test with the flag set to false.
					String valueFile = legalPatternFileIgnoreCaseArrayList.get( 0 );
					if (BossCatStrings.doesPatternExistInTextFile(
							deQuotedValue, valueFile, false
							)) {
						if (isOptionalSection) {
							optionalTargetReachedSoFar++;
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( optionalTargetReachedSoFar >= optionalTarget ) {
								isSkipFurtherOptionalConditionsInCurrentOptionalSection=true;					
							}
						}
					} else {
						if (isOptionalSection) {
							optionalConditionsProccessedSoFarInCurrentOptionalSection++;
							if ( (optionalTarget-optionalTargetReachedSoFar)
									>(optionalConditionsInCurrentOptionalSection-optionalConditionsProccessedSoFarInCurrentOptionalSection) ) return (false); 
					    } else if (isMandatorySection) return (false);
					}
				}
			}
			// Reached once every line has been processed without an early return.
			return ( true );
		}
		// Result for a null or empty value: it is rejected without the rule file being read.
		return ( false );
	}

}
