/*
 * Decides whether a field value is a legal simple object under a rule file and, through
 * getExplanationFor, lists the reasons a value passes that file's tests. getExplanationFor reads
 * the rule file once into a static cache keyed by its name. It then walks the lines in order,
 * treating each non-header line as one test: an inline pattern or value, a referenced value or
 * pattern file, or a function call. Lines fall into a leading mandatory part and optional sections
 * with a pass target, and a section that falls short stops the walk at the next optional header.
 * Referenced files are resolved to paths that are also cached in static maps, and the per-line
 * scratch lists are shared static fields, so every call reuses and overwrites the same state until
 * initialiseHashMapsAndArrays clears it.
 */
package com.cydario.bosscat;

import com.cydario.ui.primitives.FindDuplicatesJFrame;

import genericfunctions.MessageLogger;
import genericfunctions.RuleFileFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

/**
 * Static only: no member belongs to an instance, and every method works through the shared caches
 * and scratch lists declared below, so results of one call can depend on what earlier calls
 * cached.
 */
public class BossCatContainsSimpleObject {

    /**
     * The string constants from here down to the rule prefixes are message fragments.
     * getExplanationFor joins them into the sentences it returns and the dialogs it shows, so
     * editing one changes the text callers receive.
     */
    private static final String EVALUATES_TO_TRUE_IN_RULE_FILE_MANDATORY_SECTION = "evaluates to true in rule file (Mandatory section)";

    private static final String EVALUATES_TO_TRUE_IN_RULE_FILE_OPTIONAL_SECTION = "evaluates to true in rule file (Optional section)";

    private static final String RULE_IS = "Rule is";

    private static final String UNKNOWN_RULE = "Unknown Rule";

    /**
     * Dialog text used when a rule line starts with no known prefix and holds no parentheses;
     * RULE_IS and UNKNOWN_RULE complete that same dialog.
     */
    private static final String BOSS_CAT_CONTAINS_SIMPLE_OBJECT_UNKNOWN_RULE_IN_RULE_FILE = "BossCatContainsSimpleObject : Unknown rule in rule file";

    private static final String INFORMATION = "Information";

    /**
     * Shown as an information dialog just before an empty list file is written into the ListFiles
     * folder for a referenced file that was found nowhere.
     */
    private static final String CREATING_A_NEW_EMPTY_LIST_FILE_CALLED = "Creating a new, empty list file called";

    /**
     * Title of the dialog raised when the rule file itself exists but is unreadable; THE_RULE_FILE
     * starts that dialog's text.
     */
    private static final String CANNOT_READ_RULE_FILE = "Cannot Read Rule File";

    private static final String THE_RULE_FILE = "The rule file";

    private static final String PATTERN_OF_VALUE_MATCHES_A_PATTERN_DEFINED_IN_LEGAL_PATTERN_FILE = "Pattern of value matches a pattern defined in legal pattern file";

    private static final String AS_REFERENCED_IN_RULE_FILE_OPTIONAL_SECTION = "as referenced in rule file (Optional section)";

    private static final String AS_REFERENCED_IN_RULE_FILE_MANDATORY_SECTION = "as referenced in rule file (Mandatory section)";

    private static final String VALUE_MATCHES_A_VALUE_IN_LEGAL_VALUE_FILE = "Value matches a value in legal value file";

    private static final String DEFINED_SPECIFICALLY_AS_A_LEGAL_VALUE_BY_RULE_FILE = "Defined specifically as a legal value by rule file";

    private static final String IN_RULE_FILE_OPTIONAL_SECTION = "in rule file (Optional section)";

    private static final String IN_RULE_FILE_MANDATORY_SECTION = "in rule file (Mandatory section)";

    private static final String VALUE_MATCHES_PATTERN = "Value matches pattern";

    private static final String LEGAL_PATTERN_FILE = "legal pattern file";

    private static final String THE_FILE = "The file";

    private static final String REFERRED_TO_IN_RULE_FILE = "referred to in rule file";

    /**
     * Title shared by every dialog about a referenced value or pattern file that exists but cannot
     * be read, whichever folder it was found in.
     */
    private static final String NON_READABLE_FILE_REFERENCED_IN_RULE_FILE = "Non Readable File Referenced in Rule File";

    private static final String CANNOT_BE_READ = "cannot be read";

    private static final String LEGAL_VALUE_FILE = "legal value file";

    /**
     * Rule prefixes are compared with startsWith against the trimmed, upper-cased line, so a rule
     * file may write them in any case. Each ends in '=', which keeps LEGAL_VALUE_FILE= from
     * matching a LEGAL_VALUE_FILE_IGNORE_CASE= line and LEGAL_VALUE= from matching a
     * LEGAL_VALUE_FILE= line.
     */
    private static final String LEGAL_PATTERN_FILE_IGNORE_CASE_EQUALS = "LEGAL_PATTERN_FILE_IGNORE_CASE=";

    private static final String LEGAL_PATTERN_FILE_EQUALS = "LEGAL_PATTERN_FILE=";

    private static final String LEGAL_VALUE_FILE_IGNORE_CASE_EQUALS = "LEGAL_VALUE_FILE_IGNORE_CASE=";

    private static final String LEGAL_VALUE_FILE_EQUALS = "LEGAL_VALUE_FILE=";

    private static final String LEGAL_VALUE_IGNORE_CASE_EQUALS = "LEGAL_VALUE_IGNORE_CASE=";

    private static final String LEGAL_VALUE_EQUALS = "LEGAL_VALUE=";

    private static final String LEGAL_PATTERN_IGNORE_CASE_EQUALS = "LEGAL_PATTERN_IGNORE_CASE=";

    private static final String LEGAL_PATTERN_EQUALS = "LEGAL_PATTERN=";

    /**
     * An optional header may carry a pass target after a final colon, e.g. ':OPTIONAL_SECTION:2'
     * asks for two passing tests in that section. Because matching uses startsWith on the
     * upper-cased line, lower-case headers are accepted too.
     */
    private static final String OPTIONAL_SECTION = ":OPTIONAL_SECTION";

    /**
     * Lines before any header already count as mandatory, so this header is only needed to go back
     * to mandatory rules after an optional section.
     */
    private static final String MANDATORY_SECTION = ":MANDATORY_SECTION";

    /**
     * Rule lines for the current getExplanationFor call; filled from a fresh read or from the
     * cache, and set to null by initialiseHashMapsAndArrays.
     */
    private static String[] ruleFileRulesStringArray;

    /**
     * Rule lines cached by rule file name exactly as passed in, so two spellings of one path are
     * read and cached separately. Entries stay until initialiseHashMapsAndArrays runs.
     */
    private static final HashMap<String, String[]> ruleFileRulesHashMap = new HashMap<String, String[]>();

    /**
     * Maps a value-file name as written in a rule to the path where it was first found readable:
     * as given, under ListFiles, in the rule file's folder or under DictionaryFiles. Later lookups
     * use the stored path without touching the disk, so a file moved afterwards keeps its old path
     * until the caches are cleared.
     */
    private static final HashMap<String, String> legalValueFileHashMap = new HashMap<String, String>();

    /**
     * Scratch list for the current rule line. getExplanationFor empties it and the other per-line
     * lists before classifying each line, so at most one of them holds one entry at a time.
     */
    private static final ArrayList<String> legalValueFileArrayList = new ArrayList<String>(2);

    /**
     * Same name-to-path cache as legalValueFileHashMap but for LEGAL_VALUE_FILE_IGNORE_CASE=
     * rules; the two maps are filled independently, so one file name may be resolved once for each
     * rule kind.
     */
    private static final HashMap<String, String> legalValueFileIgnoreCaseHashMap = new HashMap<String, String>();

    private static final ArrayList<String> legalValueFileIgnoreCaseArrayList = new ArrayList<String>(2);

    /**
     * Per-line scratch lists for inline values and patterns; each holds the quoted text of the
     * current line when that line uses the matching prefix, otherwise it is empty.
     */
    private static final ArrayList<String> legalValueArrayList = new ArrayList<String>(10);

    private static final ArrayList<String> legalValueIgnoreCaseArrayList = new ArrayList<String>(10);

    private static final ArrayList<String> legalPatternArrayList = new ArrayList<String>(10);

    private static final ArrayList<String> legalPatternIgnoreCaseArrayList = new ArrayList<String>(10);

    /**
     * Name-to-path caches for LEGAL_PATTERN_FILE= and LEGAL_PATTERN_FILE_IGNORE_CASE= rules,
     * filled by the same lookup chain as the value-file caches.
     */
    private static final HashMap<String, String> legalPatternFileHashMap = new HashMap<String, String>();

    private static final ArrayList<String> legalPatternFileArrayList = new ArrayList<String>(2);

    private static final HashMap<String, String> legalPatternFileIgnoreCaseHashMap = new HashMap<String, String>();

    private static final ArrayList<String> legalPatternFileIgnoreCaseArrayList = new ArrayList<String>(2);

    /**
     * Holds the trimmed text of the current line when it is read as a function call, i.e. a line
     * with both '(' and ')' that matched no prefix.
     */
    private static final ArrayList<String> functionArrayList = new ArrayList<String>(2);

    /**
     * Drops every cached rule file and resolved file path as well as the scratch lists, so the
     * next getExplanationFor reads rule files from disk again and resolves referenced files from
     * scratch. Needed whenever rule or list files may have changed on disk during a run.
     */
    public static void initialiseHashMapsAndArrays() {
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

    /**
     * Returns at most one name: the whole input when the rule file accepts it as a legal value,
     * and null otherwise, including for null or empty input. The column number is passed through
     * unchanged to the legality check.
     */
    public static String[] extractSimpleObjectNames(final FindDuplicatesJFrame parentFrame, final String originalString,
            final String ruleFileName, final int actualColumnNumberInObject) {
        if (originalString == null) {
            return null;
        } else if (originalString.length() == 0) {
            return null;
        }
        final ArrayList<String> arrayList = new ArrayList<String>(10);

        // Is the whole string a simple object name according to the rule file?
        if (BossCatContainsSimpleObject.isSimpleObjectName(parentFrame, originalString, ruleFileName, actualColumnNumberInObject)) {
            // The untrimmed input is returned, surrounding spaces included.
            return new String[] { originalString };
        }

        // A second call with the same arguments; on success the value is stored trimmed, whereas
        // the return above keeps it as passed.
        if (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(parentFrame, originalString, ruleFileName,
                actualColumnNumberInObject)) {
            arrayList.add(originalString.trim());
        }
        // Null rather than an empty array signals that nothing matched.
        if (!(arrayList.isEmpty())) {
            return BossCatArrays.toStringArray(arrayList);
        }
        return null;
    }

    /**
     * Rejects null and empty strings itself and otherwise returns what
     * BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile says for the same four
     * arguments.
     */
    private static boolean isSimpleObjectName(final FindDuplicatesJFrame parentFrame, final String originalString,
            final String ruleFileName, final int actualColumnNumberInObject) {
        if (originalString == null) {
            return false;
        } else if (originalString.length() == 0) {
            return false;
        }

        return (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(parentFrame, originalString,
                ruleFileName, actualColumnNumberInObject));
    }

    /**
     * Builds the list of explanation sentences by walking the rule file line by line and appending
     * one sentence for each test the value passes, plus any explanation stored with it in a
     * matching value or pattern file. Unreadable referenced files add an 'Error :' line and end
     * the walk. Null or empty names and a missing or unreadable rule file give an empty array
     * instead of null.
     */
    public static String[] getExplanationFor(final FindDuplicatesJFrame parentFrame, final String ruleFileName,
            final String extractedName, final int actualColumnNumberInObject) {

        /*
         * This routine returns an array of reasons why extractedName
         * matches the rules defined in the rules file, ruleFileName.
         */

        /* 
         * Get a directory name where the ListFiles directory is that is
         * in the same directory as the directory in which the rule file
         * exists
         */
        String ruleFilesDirectory = BossCatStrings.replace(ruleFileName, "\\", "/");
        // Backslashes were already turned into slashes, so only '/' is searched. Example:
        // '/data/Rules/Dates/r.txt' gives ruleFilesDirectory '/data/Rules/Dates/', kept with its
        // trailing slash so file names can be appended directly.
        if (ruleFilesDirectory.indexOf("/") >= 0) {
            ruleFilesDirectory = ruleFilesDirectory.substring(0, ruleFilesDirectory.lastIndexOf("/")) + "/";
        }
        // Drop the trailing slash, then cut back to the parent folder and add ListFiles:
        // '/data/Rules/Dates/' becomes '/data/Rules/ListFiles/'. A rule file name with no
        // separator leaves ruleFilesDirectory without any '/', so lastIndexOf returns -1 and
        // substring(0, -1) throws StringIndexOutOfBoundsException; the name must therefore contain
        // a path separator.
        String listFilesDirectory = ruleFilesDirectory.substring(0, ruleFilesDirectory.lastIndexOf("/"));
        listFilesDirectory = listFilesDirectory.substring(0, listFilesDirectory.lastIndexOf("/") + 1) + "ListFiles/";

        // DictionaryFiles is another sibling of the rule file's folder, derived the same way:
        // '/data/Rules/Dates/' becomes '/data/Rules/DictionaryFiles/'.
        String dictionaryFilesDirectory = ruleFilesDirectory.substring(0, ruleFilesDirectory.lastIndexOf("/"));
        dictionaryFilesDirectory = dictionaryFilesDirectory.substring(0, dictionaryFilesDirectory.lastIndexOf("/") + 1)
                + "DictionaryFiles/";

        final ArrayList<String> returnStringArrayList = new ArrayList<String>(10);
        // The folder names are derived before this check, so ruleFileName is processed even when
        // the name to explain is empty; a null or empty name yields an empty array, not null.
        if (extractedName == null) {
            return BossCatArrays.toStringArray(returnStringArrayList);
        } else if (extractedName.length() == 0) {
            return BossCatArrays.toStringArray(returnStringArrayList);
        }

        // The cache is keyed by the exact ruleFileName string, so the disk read below happens once
        // per distinct name until the caches are cleared.
        if (!(BossCatContainsSimpleObject.ruleFileRulesHashMap.containsKey(ruleFileName))) {
            // The rule file has not been read in yet
            final File file = new File(ruleFileName);
            // A missing rule file is neither reported nor cached, so every call checks the disk
            // again and returns an empty array.
            if (!(file.exists())) {
                return BossCatArrays.toStringArray(returnStringArrayList);
            }
            // The rule file exists. Is the rule file readable?
            if (!(file.canRead())) {
                MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_RULE_FILE + "  : '" + ruleFileName
                        + "'" + " " + "exists but cannot be read" + ".", BossCatContainsSimpleObject.CANNOT_READ_RULE_FILE,
                        JOptionPane.OK_OPTION);
                return BossCatArrays.toStringArray(returnStringArrayList);
            }

            // readRuleFileIntoStringArray is given '#' along with the name, and the lines it
            // returns become the current rule set. The map stores a separate copy made next, so
            // later calls for this file point the shared field at that copy rather than at this
            // array.
            BossCatContainsSimpleObject.ruleFileRulesStringArray = BossCatReadFile.readRuleFileIntoStringArray(ruleFileName, "#");

            final String[] rulesStringArray = new String[BossCatContainsSimpleObject.ruleFileRulesStringArray.length];
            System.arraycopy(BossCatContainsSimpleObject.ruleFileRulesStringArray, 0, rulesStringArray, 0,
                    BossCatContainsSimpleObject.ruleFileRulesStringArray.length);
            BossCatContainsSimpleObject.ruleFileRulesHashMap.put(ruleFileName, rulesStringArray);
        } else {
            // Reuse the cached rules for this rule file
            BossCatContainsSimpleObject.ruleFileRulesStringArray = BossCatContainsSimpleObject.ruleFileRulesHashMap
                    .get(ruleFileName);
        }

        // Every test below compares removeLeadingAndTrailingSingleQuotes applied to the name;
        // extractedName itself is not used again.
        String deQuotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(extractedName);

        // Lines before any header count as mandatory. Both counters start at 1, so the shortfall
        // check at the first optional header passes even though no optional section came before
        // it.
        boolean isMandatorySection = true;
        boolean isOptionalSection = false;
        int optionalTarget = 1;
        int optionalTargetReachedSoFar = 1;
        // Set by the scan below, which reads only up to the first optional header: it becomes true
        // on a LEGAL_VALUE_FILE= or LEGAL_VALUE_FILE_IGNORE_CASE= line, drops back to false on any
        // other rule line (blank lines, comments and mandatory headers leave it unchanged), and
        // the scan stops early when a second such line follows with no other rule between them.
        boolean isFileIsOnlyEntryInRuleFile = false;
        // Does the rule file use any simple objects 
        // i.e. entries defining what values can be in a field?
        for (int ruleFileLineNumber = 0; ruleFileLineNumber < BossCatContainsSimpleObject.ruleFileRulesStringArray.length; ruleFileLineNumber++) {
            if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().equals("")) {
                continue;
            } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().startsWith("#")) {
                continue;
            } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                    .startsWith(BossCatContainsSimpleObject.MANDATORY_SECTION)) {
                continue;
            } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                    .startsWith(BossCatContainsSimpleObject.OPTIONAL_SECTION)) {
                break;
            } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                    .startsWith(BossCatContainsSimpleObject.LEGAL_VALUE_FILE_EQUALS)) {
                if (isFileIsOnlyEntryInRuleFile) {
                    // There is more than one simple object definition in the rule file
                    // i.e. the file does not only contain one entry in Mandatory or Optional Sections
                    break;
                }
                isFileIsOnlyEntryInRuleFile = true;
            } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                    .startsWith(BossCatContainsSimpleObject.LEGAL_VALUE_FILE_IGNORE_CASE_EQUALS)) {
                if (isFileIsOnlyEntryInRuleFile) {
                    // There is more than one simple object definition in the rule file
                    // i.e. the file does not only contain one entry in Mandatory or Optional Sections
                    break;
                }
                isFileIsOnlyEntryInRuleFile = true;
            } else {
                isFileIsOnlyEntryInRuleFile = false;
                continue;
            }
        }

        // Main pass. Each non-blank, non-comment line is either a section header or a single test.
        // Any break functionLoop ends all evaluation and returns the sentences gathered so far,
        // including an Error line when one was just added.
        functionLoop: for (int ruleFileLineNumber = 0; ruleFileLineNumber < BossCatContainsSimpleObject.ruleFileRulesStringArray.length; ruleFileLineNumber++) {
            if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().equals("")) {
                continue;
            } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().startsWith("#")) {
                continue;
            } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                    .startsWith(BossCatContainsSimpleObject.MANDATORY_SECTION)) {
                // Returning to mandatory rules resets the target to 1 but leaves
                // optionalTargetReachedSoFar alone, so the next optional header compares the
                // previous section's count against 1. Example: an optional section with target 2
                // and one pass, then a mandatory header, gives 1 < 1 false and evaluation
                // continues; with zero passes it would stop there.
                isMandatorySection = true;
                isOptionalSection = false;
                optionalTarget = 1;
                continue;
            } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                    .startsWith(BossCatContainsSimpleObject.OPTIONAL_SECTION)) {
                // This is the only place a shortfall is checked, and it judges the section just
                // left. A last optional section that falls short is not checked, and its matches
                // stay in the result.
                if (optionalTargetReachedSoFar < optionalTarget) {
                    // Insufficient OPTIONAL tests passed 
                    break functionLoop;
                }
                // Moves sectionStart past blank lines, comments and rule lines until it rests on
                // the next section header or on the array length.
                int sectionStart = ruleFileLineNumber + 1;
                while (sectionStart < BossCatContainsSimpleObject.ruleFileRulesStringArray.length) {
                    if (BossCatContainsSimpleObject.ruleFileRulesStringArray[sectionStart].trim().equals("")) {
                        sectionStart++;
                    } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[sectionStart].trim().startsWith("#")) {
                        sectionStart++;
                    } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[sectionStart].trim().toUpperCase()
                            .startsWith(BossCatContainsSimpleObject.MANDATORY_SECTION)) {
                        break;
                    } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[sectionStart].trim().toUpperCase()
                            .startsWith(BossCatContainsSimpleObject.OPTIONAL_SECTION)) {
                        break;
                    } else {
                        sectionStart++;
                        continue;
                    }
                }
                isOptionalSection = true;
                isMandatorySection = false;
                // The pass count restarts at 0 for the new section; each passing test inside it
                // adds one.
                optionalTargetReachedSoFar = 0;
                // The target comes from the text after the last colon: ':OPTIONAL_SECTION:2' gives
                // 2. For a plain ':OPTIONAL_SECTION' that text is 'OPTIONAL_SECTION',
                // parsesToInteger fails and the previous target is kept, which is 1 at the start
                // or after a mandatory header, but the earlier section's target when two optional
                // sections follow each other.
                String s = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase();
                if (BossCatStrings.parsesToInteger(s.substring(s.lastIndexOf(":") + 1).trim())) {
                    optionalTarget = Integer.parseInt(s.substring(s.lastIndexOf(":") + 1).trim());
                }
                continue;
            } else {

                // Emptying every scratch list first means the tests further down see only this
                // line; each branch below adds at most one entry to one list.
                legalPatternArrayList.clear();
                legalPatternIgnoreCaseArrayList.clear();
                legalValueArrayList.clear();
                legalValueIgnoreCaseArrayList.clear();
                legalValueFileArrayList.clear();
                legalValueFileIgnoreCaseArrayList.clear();
                legalPatternFileArrayList.clear();
                legalPatternFileIgnoreCaseArrayList.clear();
                functionArrayList.clear();
                // The quoted text lies between the first and last double quote of the trimmed
                // line, so LEGAL_PATTERN="[0-9]{4}" yields [0-9]{4} and inner quotes are kept.
                // With fewer than two double quotes the end index falls below the start index and
                // substring throws; the same extraction is used by every prefix branch below.
                if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .startsWith(BossCatContainsSimpleObject.LEGAL_PATTERN_EQUALS)) {
                    final String legalPattern = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                            .substring(
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf(
                                            '\"') + 1,
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                                            .lastIndexOf('\"'));
                    legalPatternArrayList.add(legalPattern);
                } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .startsWith(BossCatContainsSimpleObject.LEGAL_PATTERN_IGNORE_CASE_EQUALS)) {
                    final String legalPatternIgnoreCase = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber]
                            .trim()
                            .substring(
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf(
                                            '\"') + 1,
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                                            .lastIndexOf('\"'));
                    legalPatternIgnoreCaseArrayList.add(legalPatternIgnoreCase);
                } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .startsWith(BossCatContainsSimpleObject.LEGAL_VALUE_EQUALS)) {
                    final String legalValue = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                            .substring(
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf(
                                            '\"') + 1,
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                                            .lastIndexOf('\"'));
                    legalValueArrayList.add(legalValue);
                } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .startsWith(BossCatContainsSimpleObject.LEGAL_VALUE_IGNORE_CASE_EQUALS)) {
                    final String legalValueIgnoreCase = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber]
                            .trim()
                            .substring(
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf(
                                            '\"') + 1,
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                                            .lastIndexOf('\"'));
                    legalValueIgnoreCaseArrayList.add(legalValueIgnoreCase);
                } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .startsWith(BossCatContainsSimpleObject.LEGAL_VALUE_FILE_EQUALS)) {
                    // Lookup order for a referenced value file: cached path, the name as written,
                    // ListFiles, the rule file's folder, then DictionaryFiles. The first readable
                    // hit is cached under the name as written. An existing but unreadable file at
                    // the name itself, in the rule folder or in DictionaryFiles raises a dialog,
                    // adds an Error line and ends evaluation.
                    String legalValueFile = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                            .substring(
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf(
                                            '\"') + 1,
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                                            .lastIndexOf('\"'));
                    // A cached path is used as is; whether the file still exists is not checked
                    // again.
                    if (BossCatContainsSimpleObject.legalValueFileHashMap.containsKey(legalValueFile)) {
                        legalValueFileArrayList.add(BossCatContainsSimpleObject.legalValueFileHashMap.get(legalValueFile));
                    } else {
                        final File file = new File(legalValueFile);
                        if (file.exists() && file.canRead()) {
                            // A readable name that is absolute, or resolvable from the working
                            // directory as java.io.File does for relative names, is taken without
                            // searching the folders.
                            legalValueFileArrayList.add(legalValueFile);
                            BossCatContainsSimpleObject.legalValueFileHashMap.put(legalValueFile, legalValueFile);
                        } else {
                            if (file.exists() && !file.canRead()) {
                                MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n" + legalValueFile
                                        + "\n" + "\n" + "\n" + "\n" + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " "
                                        + "\n" + "\n" + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                        BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                        JOptionPane.OK_OPTION);
                                returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_VALUE_FILE + " '"
                                        + legalValueFile + "'" + " " + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                // Ending the whole walk here means no later rule line is
                                // evaluated; the caller gets the earlier sentences plus this Error
                                // line.
                                break functionLoop;
                            }
                            // ListFiles handles only the readable case; a file there that exists
                            // but cannot be read raises no message and falls through to the next
                            // folders.
                            File legalValueDirectoryFile = new File(listFilesDirectory + legalValueFile);
                            if (legalValueDirectoryFile.exists() && legalValueDirectoryFile.canRead()) {
                                legalValueFileArrayList.add(listFilesDirectory + legalValueFile);
                                BossCatContainsSimpleObject.legalValueFileHashMap.put(legalValueFile, listFilesDirectory
                                        + legalValueFile);
                            } else {
                                // Next the rule file's own folder; unlike ListFiles, an unreadable
                                // file here is reported and stops evaluation.
                                legalValueDirectoryFile = new File(ruleFilesDirectory + legalValueFile);
                                if (legalValueDirectoryFile.exists() && legalValueDirectoryFile.canRead()) {
                                    legalValueFileArrayList.add(ruleFilesDirectory + legalValueFile);
                                    BossCatContainsSimpleObject.legalValueFileHashMap.put(legalValueFile, ruleFilesDirectory
                                            + legalValueFile);
                                } else if (legalValueDirectoryFile.exists() && !legalValueDirectoryFile.canRead()) {
                                    MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                            + ruleFilesDirectory + legalValueFile + "\n" + "\n" + "\n" + "\n"
                                            + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n"
                                            + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                            BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                            JOptionPane.OK_OPTION);
                                    returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_VALUE_FILE + " '"
                                            + ruleFilesDirectory + legalValueFile + "'" + " "
                                            + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                    break functionLoop;
                                } else {
                                    // DictionaryFiles is the last folder tried before giving up.
                                    legalValueDirectoryFile = new File(dictionaryFilesDirectory + legalValueFile);
                                    if (legalValueDirectoryFile.exists() && legalValueDirectoryFile.canRead()) {
                                        legalValueFileArrayList.add(dictionaryFilesDirectory + legalValueFile);
                                        BossCatContainsSimpleObject.legalValueFileHashMap.put(legalValueFile,
                                                dictionaryFilesDirectory + legalValueFile);
                                    } else if (legalValueDirectoryFile.exists() && !legalValueDirectoryFile.canRead()) {
                                        MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                                + dictionaryFilesDirectory + legalValueFile + "\n" + "\n" + "\n"
                                                + "\n" + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n"
                                                + "\n" + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                                BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                                JOptionPane.OK_OPTION);
                                        returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_VALUE_FILE
                                                + " '" + dictionaryFilesDirectory + legalValueFile + "'" + " "
                                                + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                        break functionLoop;
                                    } else {
                                        // Found nowhere: an empty file with that name is written
                                        // into ListFiles, unless a file of that name already
                                        // exists there, so a later call resolves the name to that
                                        // ListFiles path.
                                        if (!new File(listFilesDirectory + legalValueFile).exists()) {
                                            MessageLogger.showMessage(null,
                                                    BossCatContainsSimpleObject.CREATING_A_NEW_EMPTY_LIST_FILE_CALLED
                                                            + "\n\n" + "'" + legalValueFile + "'" + ".",
                                                    BossCatContainsSimpleObject.INFORMATION, JOptionPane.INFORMATION_MESSAGE);
                                            BossCatWriteFile.writeTextToFile(listFilesDirectory + legalValueFile, "");
                                        }
                                        // Evaluation stops whether or not a file was written,
                                        // including when an unreadable ListFiles copy exists, in
                                        // which case nothing is written and no message appears.
                                        break functionLoop;
                                    }
                                }
                            }
                        }
                    }
                } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .startsWith(BossCatContainsSimpleObject.LEGAL_VALUE_FILE_IGNORE_CASE_EQUALS)) {
                    // Same lookup chain and outcomes as LEGAL_VALUE_FILE=, but with its own cache
                    // map and scratch list.
                    String legalValueFileIgnoreCase = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber]
                            .trim()
                            .substring(
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf(
                                            '\"') + 1,
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                                            .lastIndexOf('\"'));
                    if (BossCatContainsSimpleObject.legalValueFileIgnoreCaseHashMap.containsKey(legalValueFileIgnoreCase)) {
                        legalValueFileIgnoreCaseArrayList.add(BossCatContainsSimpleObject.legalValueFileIgnoreCaseHashMap
                                .get(legalValueFileIgnoreCase));
                    } else {
                        final File file = new File(legalValueFileIgnoreCase);
                        if (file.exists() && file.canRead()) {
                            legalValueFileIgnoreCaseArrayList.add(legalValueFileIgnoreCase);
                            BossCatContainsSimpleObject.legalValueFileIgnoreCaseHashMap.put(legalValueFileIgnoreCase,
                                    legalValueFileIgnoreCase);
                        } else {
                            if (file.exists() && !file.canRead()) {
                                MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                        + legalValueFileIgnoreCase + "\n" + "\n" + "\n" + "\n"
                                        + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n"
                                        + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                        BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                        JOptionPane.OK_OPTION);
                                returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_VALUE_FILE + " '"
                                        + legalValueFileIgnoreCase + "'" + " " + BossCatContainsSimpleObject.CANNOT_BE_READ
                                        + ".");
                                break functionLoop;
                            }
                            File legalValueFileIgnoreCaseDirectoryFile = new File(listFilesDirectory + legalValueFileIgnoreCase);
                            if (legalValueFileIgnoreCaseDirectoryFile.exists() && legalValueFileIgnoreCaseDirectoryFile.canRead()) {
                                legalValueFileIgnoreCaseArrayList.add(listFilesDirectory + legalValueFileIgnoreCase);
                                BossCatContainsSimpleObject.legalValueFileIgnoreCaseHashMap.put(legalValueFileIgnoreCase,
                                        listFilesDirectory + legalValueFileIgnoreCase);
                            } else {
                                legalValueFileIgnoreCaseDirectoryFile = new File(ruleFilesDirectory + legalValueFileIgnoreCase);
                                if (legalValueFileIgnoreCaseDirectoryFile.exists()
                                        && legalValueFileIgnoreCaseDirectoryFile.canRead()) {
                                    legalValueFileIgnoreCaseArrayList.add(ruleFilesDirectory + legalValueFileIgnoreCase);
                                    BossCatContainsSimpleObject.legalValueFileIgnoreCaseHashMap.put(legalValueFileIgnoreCase,
                                            ruleFilesDirectory + legalValueFileIgnoreCase);
                                } else if (legalValueFileIgnoreCaseDirectoryFile.exists()
                                        && !legalValueFileIgnoreCaseDirectoryFile.canRead()) {
                                    MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                            + ruleFilesDirectory + legalValueFileIgnoreCase + "\n" + "\n" + "\n" + "\n"
                                            + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n"
                                            + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                            BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                            JOptionPane.OK_OPTION);
                                    returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_VALUE_FILE + " '"
                                            + ruleFilesDirectory + legalValueFileIgnoreCase + "'" + " "
                                            + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                    break functionLoop;
                                } else {
                                    legalValueFileIgnoreCaseDirectoryFile = new File(dictionaryFilesDirectory
                                            + legalValueFileIgnoreCase);
                                    if (legalValueFileIgnoreCaseDirectoryFile.exists()
                                            && legalValueFileIgnoreCaseDirectoryFile.canRead()) {
                                        legalValueFileIgnoreCaseArrayList.add(dictionaryFilesDirectory + legalValueFileIgnoreCase);
                                        BossCatContainsSimpleObject.legalValueFileIgnoreCaseHashMap.put(legalValueFileIgnoreCase,
                                                dictionaryFilesDirectory + legalValueFileIgnoreCase);
                                    } else if (legalValueFileIgnoreCaseDirectoryFile.exists()
                                            && !legalValueFileIgnoreCaseDirectoryFile.canRead()) {
                                        MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                                + dictionaryFilesDirectory + legalValueFileIgnoreCase + "\n" + "\n" + "\n"
                                                + "\n" + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n"
                                                + "\n" + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                                BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                                JOptionPane.OK_OPTION);
                                        returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_VALUE_FILE
                                                + " '" + dictionaryFilesDirectory + legalValueFileIgnoreCase + "'" + " "
                                                + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                        break functionLoop;
                                    } else {
                                        if (!new File(listFilesDirectory + legalValueFileIgnoreCase).exists()) {
                                            MessageLogger.showMessage(null,
                                                    BossCatContainsSimpleObject.CREATING_A_NEW_EMPTY_LIST_FILE_CALLED
                                                            + "\n\n" + "'" + legalValueFileIgnoreCase + "'" + ".",
                                                    BossCatContainsSimpleObject.INFORMATION, JOptionPane.INFORMATION_MESSAGE);
                                            BossCatWriteFile.writeTextToFile(listFilesDirectory + legalValueFileIgnoreCase, "");
                                        }
                                        break functionLoop;
                                    }
                                }
                            }
                        }
                    }
                } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .startsWith(BossCatContainsSimpleObject.LEGAL_PATTERN_FILE_EQUALS)) {

                    // Same lookup chain again for pattern files; Error lines here carry the 'legal
                    // pattern file' label instead of the value-file one.
                    String legalPatternFile = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                            .substring(
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf(
                                            '\"') + 1,
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                                            .lastIndexOf('\"'));
                    if (BossCatContainsSimpleObject.legalPatternFileHashMap.containsKey(legalPatternFile)) {
                        legalPatternFileArrayList.add(BossCatContainsSimpleObject.legalPatternFileHashMap.get(legalPatternFile));
                    } else {
                        File file = new File(legalPatternFile);
                        if (file.exists() && file.canRead()) {
                            legalPatternFileArrayList.add(legalPatternFile);
                            BossCatContainsSimpleObject.legalPatternFileHashMap.put(legalPatternFile, legalPatternFile);
                        } else {
                            if (file.exists() && !file.canRead()) {
                                MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n" + legalPatternFile
                                        + "\n" + "\n" + "\n" + "\n" + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " "
                                        + "\n" + "\n" + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                        BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                        JOptionPane.OK_OPTION);
                                returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_PATTERN_FILE + " '"
                                        + legalPatternFile + "'" + " " + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                break functionLoop;
                            }
                            File legalPatternFileDirectoryFile = new File(listFilesDirectory + legalPatternFile);
                            if (legalPatternFileDirectoryFile.exists() && legalPatternFileDirectoryFile.canRead()) {
                                legalPatternFileArrayList.add(listFilesDirectory + legalPatternFile);
                                BossCatContainsSimpleObject.legalPatternFileHashMap.put(legalPatternFile, listFilesDirectory
                                        + legalPatternFile);
                            } else {
                                legalPatternFileDirectoryFile = new File(ruleFilesDirectory + legalPatternFile);
                                if (legalPatternFileDirectoryFile.exists() && legalPatternFileDirectoryFile.canRead()) {
                                    legalPatternFileArrayList.add(ruleFilesDirectory + legalPatternFile);
                                    BossCatContainsSimpleObject.legalPatternFileHashMap.put(legalPatternFile, ruleFilesDirectory
                                            + legalPatternFile);
                                } else if (legalPatternFileDirectoryFile.exists() && !legalPatternFileDirectoryFile.canRead()) {
                                    MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                            + ruleFilesDirectory + legalPatternFile + "\n" + "\n" + "\n" + "\n"
                                            + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n"
                                            + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                            BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                            JOptionPane.OK_OPTION);
                                    returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_PATTERN_FILE + " '"
                                            + ruleFilesDirectory + legalPatternFile + "'" + " "
                                            + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                    break functionLoop;
                                } else {
                                    legalPatternFileDirectoryFile = new File(dictionaryFilesDirectory + legalPatternFile);
                                    if (legalPatternFileDirectoryFile.exists() && legalPatternFileDirectoryFile.canRead()) {
                                        legalPatternFileArrayList.add(dictionaryFilesDirectory + legalPatternFile);
                                        BossCatContainsSimpleObject.legalPatternFileHashMap.put(legalPatternFile,
                                                dictionaryFilesDirectory + legalPatternFile);
                                    } else if (legalPatternFileDirectoryFile.exists() && !legalPatternFileDirectoryFile.canRead()) {
                                        MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                                + dictionaryFilesDirectory + legalPatternFile + "\n" + "\n" + "\n"
                                                + "\n" + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n"
                                                + "\n" + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                                BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                                JOptionPane.OK_OPTION);
                                        returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_PATTERN_FILE
                                                + " '" + dictionaryFilesDirectory + legalPatternFile + "'" + " "
                                                + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                        break functionLoop;
                                    } else {
                                        if (!new File(listFilesDirectory + legalPatternFile).exists()) {
                                            MessageLogger.showMessage(null,
                                                    BossCatContainsSimpleObject.CREATING_A_NEW_EMPTY_LIST_FILE_CALLED
                                                            + "\n\n" + "'" + legalPatternFile + "'" + ".",
                                                    BossCatContainsSimpleObject.INFORMATION, JOptionPane.INFORMATION_MESSAGE);
                                            BossCatWriteFile.writeTextToFile(listFilesDirectory + legalPatternFile, "");
                                        }
                                        break functionLoop;
                                    }
                                }
                            }
                        }
                    }
                } else if (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .startsWith(BossCatContainsSimpleObject.LEGAL_PATTERN_FILE_IGNORE_CASE_EQUALS)) {
                    // Case-insensitive pattern files use the same chain with their own cache map
                    // and scratch list.
                    String legalPatternFileIgnoreCase = BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber]
                            .trim()
                            .substring(
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf(
                                            '\"') + 1,
                                    BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim()
                                            .lastIndexOf('\"'));
                    if (BossCatContainsSimpleObject.legalPatternFileIgnoreCaseHashMap.containsKey(legalPatternFileIgnoreCase)) {
                        legalPatternFileIgnoreCaseArrayList
                                .add(BossCatContainsSimpleObject.legalPatternFileIgnoreCaseHashMap.get(legalPatternFileIgnoreCase));
                    } else {
                        File file = new File(legalPatternFileIgnoreCase);
                        if (file.exists() && file.canRead()) {
                            legalPatternFileIgnoreCaseArrayList.add(legalPatternFileIgnoreCase);
                            BossCatContainsSimpleObject.legalPatternFileIgnoreCaseHashMap.put(legalPatternFileIgnoreCase,
                                    legalPatternFileIgnoreCase);
                        } else {
                            if (file.exists() && !file.canRead()) {
                                MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                        + legalPatternFileIgnoreCase + "\n" + "\n" + "\n" + "\n"
                                        + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n"
                                        + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                        BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                        JOptionPane.OK_OPTION);
                                returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_PATTERN_FILE + " '"
                                        + legalPatternFileIgnoreCase + "'" + " " + BossCatContainsSimpleObject.CANNOT_BE_READ
                                        + ".");
                                break functionLoop;
                            }
                            File legalPatternFileIgnoreCaseDirectoryFile = new File(listFilesDirectory
                                    + legalPatternFileIgnoreCase);
                            if (legalPatternFileIgnoreCaseDirectoryFile.exists() && legalPatternFileIgnoreCaseDirectoryFile.canRead()) {
                                legalPatternFileIgnoreCaseArrayList.add(listFilesDirectory + legalPatternFileIgnoreCase);
                                BossCatContainsSimpleObject.legalPatternFileIgnoreCaseHashMap.put(legalPatternFileIgnoreCase,
                                        listFilesDirectory + legalPatternFileIgnoreCase);
                            } else {
                                legalPatternFileIgnoreCaseDirectoryFile = new File(ruleFilesDirectory + legalPatternFileIgnoreCase);
                                if (legalPatternFileIgnoreCaseDirectoryFile.exists()
                                        && legalPatternFileIgnoreCaseDirectoryFile.canRead()) {
                                    legalPatternFileIgnoreCaseArrayList.add(ruleFilesDirectory + legalPatternFileIgnoreCase);
                                    BossCatContainsSimpleObject.legalPatternFileIgnoreCaseHashMap.put(legalPatternFileIgnoreCase,
                                            ruleFilesDirectory + legalPatternFileIgnoreCase);
                                } else if (legalPatternFileIgnoreCaseDirectoryFile.exists()
                                        && !legalPatternFileIgnoreCaseDirectoryFile.canRead()) {
                                    MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                            + ruleFilesDirectory + legalPatternFileIgnoreCase + "\n" + "\n" + "\n" + "\n"
                                            + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " " + "\n" + "\n"
                                            + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                            BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                            JOptionPane.OK_OPTION);
                                    returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_PATTERN_FILE + " '"
                                            + ruleFilesDirectory + legalPatternFileIgnoreCase + "'" + " "
                                            + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                    break functionLoop;
                                } else {
                                    legalPatternFileIgnoreCaseDirectoryFile = new File(dictionaryFilesDirectory
                                            + legalPatternFileIgnoreCase);
                                    if (legalPatternFileIgnoreCaseDirectoryFile.exists()
                                            && legalPatternFileIgnoreCaseDirectoryFile.canRead()) {
                                        legalPatternFileIgnoreCaseArrayList.add(dictionaryFilesDirectory
                                                + legalPatternFileIgnoreCase);
                                        BossCatContainsSimpleObject.legalPatternFileIgnoreCaseHashMap.put(
                                                legalPatternFileIgnoreCase, dictionaryFilesDirectory + legalPatternFileIgnoreCase);
                                    } else if (legalPatternFileIgnoreCaseDirectoryFile.exists()
                                            && !legalPatternFileIgnoreCaseDirectoryFile.canRead()) {
                                        MessageLogger.showMessage(null, BossCatContainsSimpleObject.THE_FILE + " \n\n"
                                                + dictionaryFilesDirectory + legalPatternFileIgnoreCase + "\n" + "\n"
                                                + "\n" + "\n" + BossCatContainsSimpleObject.REFERRED_TO_IN_RULE_FILE + " "
                                                + "\n" + "\n" + ruleFileName + "\n" + "\n" + "exists but cannot be read" + ".",
                                                BossCatContainsSimpleObject.NON_READABLE_FILE_REFERENCED_IN_RULE_FILE + ".",
                                                JOptionPane.OK_OPTION);
                                        returnStringArrayList.add("Error :  " + BossCatContainsSimpleObject.LEGAL_PATTERN_FILE
                                                + " '" + dictionaryFilesDirectory + legalPatternFileIgnoreCase + "'" + " "
                                                + BossCatContainsSimpleObject.CANNOT_BE_READ + ".");
                                        break functionLoop;
                                    } else {
                                        if (!new File(listFilesDirectory + legalPatternFileIgnoreCase).exists()) {
                                            MessageLogger.showMessage(null,
                                                    BossCatContainsSimpleObject.CREATING_A_NEW_EMPTY_LIST_FILE_CALLED
                                                            + "\n\n" + "'" + legalPatternFileIgnoreCase + "'" + ".",
                                                    BossCatContainsSimpleObject.INFORMATION, JOptionPane.INFORMATION_MESSAGE);
                                            BossCatWriteFile
                                                    .writeTextToFile(listFilesDirectory + legalPatternFileIgnoreCase, "");
                                        }
                                        break functionLoop;
                                    }
                                }
                            }
                        }
                    }
                } else if ((BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                        .indexOf("(") >= 0)
                        && (BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase()
                                .indexOf(")") >= 0)) {
                    // Reached only when no prefix matched, so LEGAL_VALUE="f(x)" stays an inline
                    // value. Any other line holding both '(' and ')' is a function call, stored
                    // trimmed with its original case.
                    functionArrayList.add(BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim());
                } else {
                    // An unrecognised line only raises a dialog; every scratch list is empty, so
                    // none of the tests below fire and the walk moves on.
                    MessageLogger.showMessage(null, BossCatContainsSimpleObject.BOSS_CAT_CONTAINS_SIMPLE_OBJECT_UNKNOWN_RULE_IN_RULE_FILE
                            + "\n\n" + "'" + ruleFileName + "'" + "." + "\n" + "\n" + BossCatContainsSimpleObject.RULE_IS
                            + " " + "'"
                            + BossCatContainsSimpleObject.ruleFileRulesStringArray[ruleFileLineNumber].trim() + "'",
                            BossCatContainsSimpleObject.UNKNOWN_RULE, JOptionPane.OK_OPTION);
                }

                // Is the value described in a simple pattern that is defined in the rules file?
                if (!(BossCatContainsSimpleObject.legalPatternArrayList.isEmpty())) {
                    // String.matches needs the whole value to match, not just part of it. In an
                    // optional section a match counts toward the target, and once the count
                    // reaches it, continue moves straight to the next rule line.
                    final String pattern = BossCatContainsSimpleObject.legalPatternArrayList.get(0);
                    if (deQuotedValue.matches(pattern)) {
                        if (isOptionalSection) {
                            returnStringArrayList.add("Value matches pattern '" + pattern + "'" + " "
                                    + BossCatContainsSimpleObject.IN_RULE_FILE_OPTIONAL_SECTION + ".");
                            // Pre-increment: with target 2 and one earlier pass the count becomes
                            // 2 here, and 2 >= 2 holds.
                            if (++optionalTargetReachedSoFar >= optionalTarget) {
                                continue;
                            }
                        } else {
                            if (isMandatorySection) {
                                returnStringArrayList.add("Value matches pattern '" + pattern + "'" + " "
                                        + BossCatContainsSimpleObject.IN_RULE_FILE_MANDATORY_SECTION + ".");
                            }
                        }
                    }
                }
                if (!(BossCatContainsSimpleObject.legalPatternIgnoreCaseArrayList.isEmpty())) {
                    final String pattern = BossCatContainsSimpleObject.legalPatternIgnoreCaseArrayList.get(0);
                    // Case is ignored by upper-casing the value and passing the pattern through
                    // convertRegularExpressionPatternToUpperCase; the sentence shows the pattern
                    // as written in the rule file.
                    if (deQuotedValue.toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(pattern))) {
                        if (isOptionalSection) {
                            returnStringArrayList.add("Value matches pattern '" + pattern + "'" + " "
                                    + BossCatContainsSimpleObject.IN_RULE_FILE_OPTIONAL_SECTION + ".");
                            if (++optionalTargetReachedSoFar >= optionalTarget) {
                                continue;
                            }
                        } else {
                            if (isMandatorySection) {
                                returnStringArrayList.add("Value matches pattern '" + pattern + "'" + " "
                                        + BossCatContainsSimpleObject.IN_RULE_FILE_MANDATORY_SECTION + ".");
                            }
                        }
                    }
                }
                if (!(BossCatContainsSimpleObject.functionArrayList.isEmpty())) {
                    // Example: 'length(3, 5)' gives functionName 'LENGTH' and parameter text '3,
                    // 5'. Everything between the first '(' and the last ')' is kept, so nested
                    // parentheses stay in the parameter text.
                    String functionNameAndParameters = BossCatContainsSimpleObject.functionArrayList.get(0);
                    String functionName = functionNameAndParameters.substring(0, functionNameAndParameters.indexOf("("))
                            .toUpperCase();
                    functionNameAndParameters = functionNameAndParameters.substring(functionNameAndParameters.indexOf("(") + 1);
                    functionNameAndParameters = functionNameAndParameters.substring(0, functionNameAndParameters.lastIndexOf(")"));

                    // getFunctionParameters splits the text, while passesTest below receives the
                    // unsplit parameter text.
                    final String[] parametersStringArray = getFunctionParameters(functionNameAndParameters);
                    for (int i = 0; i < parametersStringArray.length; i++) {
                    }

                    // RuleFileFunctions.passesTest decides from the upper-cased name, the raw
                    // parameter text, the de-quoted value and the column number. The sentence is
                    // the rule line as written followed directly by the fixed wording.
                    if (RuleFileFunctions.passesTest(parentFrame, functionName, functionNameAndParameters, deQuotedValue,
                            actualColumnNumberInObject)) {
                        if (isOptionalSection) {
                            returnStringArrayList.add(BossCatContainsSimpleObject.functionArrayList.get(0)
                                    + BossCatContainsSimpleObject.EVALUATES_TO_TRUE_IN_RULE_FILE_OPTIONAL_SECTION + ".");
                            if (++optionalTargetReachedSoFar >= optionalTarget) {
                                continue;
                            }
                        } else {
                            if (isMandatorySection) {
                                returnStringArrayList.add(BossCatContainsSimpleObject.functionArrayList.get(0)
                                        + BossCatContainsSimpleObject.EVALUATES_TO_TRUE_IN_RULE_FILE_MANDATORY_SECTION + ".");
                            }
                        }
                    } else {
                        // If the value does not pass the test, do nothing
                        // Other simple objects or functions may exist in other Optional and Mandatory sections that will define a match
                    }
                }
                // An inline value passes only on an exact, case-sensitive match. The sentence does
                // not name the section, and in a mandatory section no counter changes.
                if ((BossCatContainsSimpleObject.legalValueArrayList.size() == 1)) {
                    String value = BossCatContainsSimpleObject.legalValueArrayList.get(0);
                    if (deQuotedValue.equals(value)) {
                        returnStringArrayList.add(BossCatContainsSimpleObject.DEFINED_SPECIFICALLY_AS_A_LEGAL_VALUE_BY_RULE_FILE
                                + ".");
                        if (isOptionalSection && (++optionalTargetReachedSoFar >= optionalTarget)) {
                            continue;
                        }
                    } else {
                        // Other simple objects or functions may exist in other Optional and Mandatory sections 
                        // that will define a match
                    }
                } else {
                    // Other simple objects or functions may exist in other Optional and Mandatory sections 
                    // that will define a match
                }
                if ((BossCatContainsSimpleObject.legalValueIgnoreCaseArrayList.size() == 1)) {
                    String value = BossCatContainsSimpleObject.legalValueIgnoreCaseArrayList.get(0);
                    // Both sides are upper-cased before comparing, so 'abc' passes a
                    // LEGAL_VALUE_IGNORE_CASE="ABC" rule.
                    if (deQuotedValue.toUpperCase().equals(value.toUpperCase())) {
                        returnStringArrayList.add(BossCatContainsSimpleObject.DEFINED_SPECIFICALLY_AS_A_LEGAL_VALUE_BY_RULE_FILE
                                + ".");
                        if (isOptionalSection && (++optionalTargetReachedSoFar >= optionalTarget)) {
                            continue;
                        }
                    } else {
                        // Other simple objects or functions may exist in other Optional and Mandatory sections 
                        // that will define a match
                    }
                }

                // The sentence names the resolved path rather than the name written in the rule.
                // After it, any explanation stored with the value in that file is added unless it
                // is null, empty or exactly 'No explanation available.'.
                if (!(BossCatContainsSimpleObject.legalValueFileArrayList.isEmpty())) {
                    String valueFile = BossCatContainsSimpleObject.legalValueFileArrayList.get(0);
                    if (BossCatStrings.doesValueExistInTextFile(deQuotedValue, valueFile, true)) {
                        if (isOptionalSection) {
                            returnStringArrayList.add(BossCatContainsSimpleObject.VALUE_MATCHES_A_VALUE_IN_LEGAL_VALUE_FILE
                                    + " '" + valueFile + "'" + " "
                                    + BossCatContainsSimpleObject.AS_REFERENCED_IN_RULE_FILE_OPTIONAL_SECTION + ".");
                            // A match that meets the optional target leaves through continue
                            // before the explanation lookup below, so the file's explanation is
                            // added only for matches in a mandatory section or ones that have not
                            // yet met the target.
                            if (++optionalTargetReachedSoFar >= optionalTarget) {
                                continue;
                            }
                        } else {
                            if (isMandatorySection) {
                                returnStringArrayList.add(BossCatContainsSimpleObject.VALUE_MATCHES_A_VALUE_IN_LEGAL_VALUE_FILE
                                        + " '" + valueFile + "'" + " "
                                        + BossCatContainsSimpleObject.AS_REFERENCED_IN_RULE_FILE_MANDATORY_SECTION + ".");
                            }
                        }
                        final String explanation = BossCatStrings
                                .getExplanationFromValueExistingInTextFileAsValueWithAnExplanation(deQuotedValue, valueFile, true);
                        if (explanation != null) {
                            if ((explanation.length() > 0) && !(explanation.equals("No explanation available."))) {
                                returnStringArrayList.add(explanation);
                            }
                        }
                    }
                }
                if (!(BossCatContainsSimpleObject.legalValueFileIgnoreCaseArrayList.isEmpty())) {
                    String valueFile = BossCatContainsSimpleObject.legalValueFileIgnoreCaseArrayList.get(0);
                    // The false flag, passed to both the lookup and the explanation call, is the
                    // only difference from the case-sensitive branch above.
                    if (BossCatStrings.doesValueExistInTextFile(deQuotedValue, valueFile, false)) {
                        if (isOptionalSection) {
                            returnStringArrayList.add(BossCatContainsSimpleObject.VALUE_MATCHES_A_VALUE_IN_LEGAL_VALUE_FILE
                                    + " '" + valueFile + "'" + " "
                                    + BossCatContainsSimpleObject.AS_REFERENCED_IN_RULE_FILE_OPTIONAL_SECTION + ".");
                            if (++optionalTargetReachedSoFar >= optionalTarget) {
                                continue;
                            }
                        } else {
                            if (isMandatorySection) {
                                returnStringArrayList.add(BossCatContainsSimpleObject.VALUE_MATCHES_A_VALUE_IN_LEGAL_VALUE_FILE
                                        + " '" + valueFile + "'" + " "
                                        + BossCatContainsSimpleObject.AS_REFERENCED_IN_RULE_FILE_MANDATORY_SECTION + ".");
                            }
                        }
                        final String explanation = BossCatStrings
                                .getExplanationFromValueExistingInTextFileAsValueWithAnExplanation(deQuotedValue, valueFile, false);
                        if (explanation != null) {
                            if ((explanation.length() > 0) && !(explanation.equals("No explanation available."))) {
                                returnStringArrayList.add(explanation);
                            }
                        }
                    }
                }

                // Same flow as the value-file branches, with doesPatternExistInTextFile deciding
                // the match and the pattern-file explanation lookup supplying extra text.
                if (!(BossCatContainsSimpleObject.legalPatternFileArrayList.isEmpty())) {
                    String valueFile = BossCatContainsSimpleObject.legalPatternFileArrayList.get(0);
                    if (BossCatStrings.doesPatternExistInTextFile(deQuotedValue, valueFile, true)) {
                        if (isOptionalSection) {
                            returnStringArrayList
                                    .add(BossCatContainsSimpleObject.PATTERN_OF_VALUE_MATCHES_A_PATTERN_DEFINED_IN_LEGAL_PATTERN_FILE
                                            + " '" + valueFile + "'" + " "
                                            + BossCatContainsSimpleObject.AS_REFERENCED_IN_RULE_FILE_OPTIONAL_SECTION + ".");
                            if (++optionalTargetReachedSoFar >= optionalTarget) {
                                continue;
                            }
                        } else {
                            if (isMandatorySection) {
                                returnStringArrayList
                                        .add(BossCatContainsSimpleObject.PATTERN_OF_VALUE_MATCHES_A_PATTERN_DEFINED_IN_LEGAL_PATTERN_FILE
                                                + " '" + valueFile + "'" + " "
                                                + BossCatContainsSimpleObject.AS_REFERENCED_IN_RULE_FILE_MANDATORY_SECTION
                                                + ".");
                            }
                        }
                        final String explanation = BossCatStrings
                                .getExplanationFromPatternExistingInTextFileAsValueWithAnExplanation(deQuotedValue, valueFile,
                                        true);
                        if (explanation != null) {
                            if ((explanation.length() > 0) && !(explanation.equals("No explanation available."))) {
                                returnStringArrayList.add(explanation);
                            }
                        }
                    }
                }
                // Case-insensitive counterpart of the pattern-file branch, differing only in the
                // false flag passed to both calls.
                if (!(BossCatContainsSimpleObject.legalPatternFileIgnoreCaseArrayList.isEmpty())) {
                    String valueFile = BossCatContainsSimpleObject.legalPatternFileIgnoreCaseArrayList.get(0);
                    if (BossCatStrings.doesPatternExistInTextFile(deQuotedValue, valueFile, false)) {
                        if (isOptionalSection) {
                            returnStringArrayList
                                    .add(BossCatContainsSimpleObject.PATTERN_OF_VALUE_MATCHES_A_PATTERN_DEFINED_IN_LEGAL_PATTERN_FILE
                                            + " '" + valueFile + "'" + " "
                                            + BossCatContainsSimpleObject.AS_REFERENCED_IN_RULE_FILE_OPTIONAL_SECTION + ".");
                            if (++optionalTargetReachedSoFar >= optionalTarget) {
                                continue;
                            }
                        } else {
                            if (isMandatorySection) {
                                returnStringArrayList
                                        .add(BossCatContainsSimpleObject.PATTERN_OF_VALUE_MATCHES_A_PATTERN_DEFINED_IN_LEGAL_PATTERN_FILE
                                                + " '" + valueFile + "'" + " "
                                                + BossCatContainsSimpleObject.AS_REFERENCED_IN_RULE_FILE_MANDATORY_SECTION
                                                + ".");
                            }
                        }
                        final String explanation = BossCatStrings
                                .getExplanationFromPatternExistingInTextFileAsValueWithAnExplanation(deQuotedValue, valueFile,
                                        false);
                        if (explanation != null) {
                            if ((explanation.length() > 0) && !(explanation.equals("No explanation available."))) {
                                returnStringArrayList.add(explanation);
                            }
                        }
                    }
                }
            }
        }
        // Sentences and Error lines come back in the order they were added, which follows the
        // order of lines in the rule file.
        return BossCatArrays.toStringArray(returnStringArrayList);
    }

    /**
     * Splits parameter text on commas outside quotes and returns the pieces in order. A quoted
     * part is added without its quotes as soon as it closes; text outside quotes, spaces included,
     * builds up until a comma or the last character. Example: input 'a,b', 3 yields a,b, then an
     * empty string, then ' 3'. Empty input gives an empty array.
     */
    private static String[] getFunctionParameters(final String functionNameAndParameters) {
        final ArrayList<String> arrayList = new ArrayList<String>(10);
        char c;
        StringBuffer currentParameter = new StringBuffer("");
        boolean isWithinSingleQuotes = false;
        boolean isWithinDoubleQuotes = false;
        for (int i = 0; i < functionNameAndParameters.length(); i++) {
            c = functionNameAndParameters.charAt(i);
            // The quote tests come before the within-quotes append, so a quote of the other kind
            // inside a quoted part toggles its own flag instead of becoming text: 'x"y' yields xy
            // and leaves the double-quote flag set for the rest of the text.
            if ((c == '\'') && !isWithinSingleQuotes) {
                isWithinSingleQuotes = true;
            } else if ((c == '\'') && isWithinSingleQuotes) {
                isWithinSingleQuotes = false;
                arrayList.add(currentParameter.toString());
                currentParameter = new StringBuffer("");
            } else if ((c == '\"') && !isWithinDoubleQuotes) {
                isWithinDoubleQuotes = true;
            } else if ((c == '\"') && isWithinDoubleQuotes) {
                isWithinDoubleQuotes = false;
                arrayList.add(currentParameter.toString());
                currentParameter = new StringBuffer("");
            } else if (isWithinDoubleQuotes || isWithinSingleQuotes) {
                currentParameter.append(c);
            } else if (c == ',') {
                arrayList.add(currentParameter.toString());
                currentParameter = new StringBuffer("");
            } else {
                currentParameter.append(c);
            }
            // Flush on the last character: only a non-empty buffer is added, so a trailing comma
            // adds nothing more and a closing quote at the end does not add its piece twice.
            // Examples: 3,5 gives 3 and 5; a, gives just a; an unclosed quote such as 'abc still
            // yields abc.
            if (i == functionNameAndParameters.length() - 1) {
                if (!(currentParameter.toString().equals(""))) {
                    arrayList.add(currentParameter.toString());
                }
            }
        }
        return BossCatArrays.toStringArray(arrayList);
    }

}
