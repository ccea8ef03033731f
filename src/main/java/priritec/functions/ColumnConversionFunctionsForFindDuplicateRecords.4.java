package priritec.functions;
import com.cydario.bosscat.BossCatStrings;
import priritec.dialogs.FindDuplicatesUI;
import java.util.HashMap;

public class ColumnConversionFunctionsForFindDuplicateRecords {

    private static final HashMap<String, String> columnConversionFunctionsHelpHashMap = new HashMap<String, String>();
    private static String[] helpTextEntriesForConversionFunctions;

    /**
     * Takes the text between the first "(" and the last ")", so nested calls stay inside one
     * argument. Commas inside single quotes do not split arguments. argumentNumber is zero-based,
     * and an index past the last argument throws. A string with no ")" also throws.
     */
    private static String getArgument(String localColumnConversionFunction, int argumentNumber) {
        String s = localColumnConversionFunction
                .substring(localColumnConversionFunction.indexOf("(") + 1,
                localColumnConversionFunction.lastIndexOf(")")).trim();
        String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');
        return argumentsArray[argumentNumber];
    }

    private static String[] getAllArguments(String localColumnConversionFunction) {
        String s = localColumnConversionFunction
                .substring(localColumnConversionFunction.indexOf("(") + 1, localColumnConversionFunction.lastIndexOf(")")).trim();
        String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');
        return argumentsArray;
    }

    private static int getArgumentCount(String localColumnConversionFunction) {
        String s = localColumnConversionFunction.substring(localColumnConversionFunction.indexOf("(") + 1,
                localColumnConversionFunction.lastIndexOf(")")).trim();
        String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');
        return argumentsArray.length;
    }

    public static boolean isEquivsFunctionPresent(String token) {
        String tokenInUpperCase = token.toUpperCase();
        // Matching ignores case and looks anywhere in the token. Each variant needs its own check
        // because "EQUIVALENTS_FILE(" with its "(" does not occur inside "EQUIVALENTS_FILE_WE(".
        if ((tokenInUpperCase.indexOf("EQUIVALENTS_FILE(") < 0) && (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WE(") < 0) &&
                (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WSE(") < 0) &&
                (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_PSE(") < 0)) {
            return false;
        }
        return true;
    }

    public static String getEquivalentsFileFromToken(String token) {
        int pos = -1;
        String tokenInUpperCase = token.toUpperCase();

        if (tokenInUpperCase.indexOf("EQUIVALENTS_FILE(") >= 0) {
            pos = tokenInUpperCase.indexOf("EQUIVALENTS_FILE(") + "EQUIVALENTS_FILE(".length();
        } else if (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WE(") >= 0) {
            pos = tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WE(") + "EQUIVALENTS_FILE_WE(".length();
        } else if (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WSE(") >= 0) {
            pos = tokenInUpperCase.indexOf("EQUIVALENTS_FILE_WSE(") + "EQUIVALENTS_FILE_WSE(".length();
        } else if (tokenInUpperCase.indexOf("EQUIVALENTS_FILE_PSE(") >= 0) {
            pos = tokenInUpperCase.indexOf("EQUIVALENTS_FILE_PSE(") + "EQUIVALENTS_FILE_PSE(".length();
        }

        StringBuffer sb = new StringBuffer("");
        if (pos > 0) {
            // Copies only up to the first ")", so a file name cannot contain ")". For example,
            // "equivalents_file_we( 'names.txt' )" gives "names.txt".
            for (int i = pos; (i < token.length()) && (token.charAt(i) != ')'); i++) {
                sb.append(token.charAt(i));
            }

            // In case equivalents file is a quoted parameter, strip quotes.
            String possiblyQuotedFileName = sb.toString().trim();
            // Only one outer pair is stripped, and only when both ends carry a quote.
            if (possiblyQuotedFileName.startsWith("'") && possiblyQuotedFileName.endsWith("'")) {
                possiblyQuotedFileName = possiblyQuotedFileName.substring(1, possiblyQuotedFileName.length() - 1);
            }
            return possiblyQuotedFileName;
        }

        return "";
    }

    public static String getHelpTextForConversionFunction(String s, FindDuplicatesUI findDuplicateRecordsUI) {
        // Blank text and text starting with "#" get no help.
        if (s.equals("") || s.startsWith("#")) {
            return "";
        }
        // The map is built on the first call and then reused. If no help entry matches, the map
        // stays empty and is rebuilt on every call.
        if (columnConversionFunctionsHelpHashMap.isEmpty()) {
            helpTextEntriesForConversionFunctions = BossCatStrings.getAllFields(
                    ColumnConversionFunctionsHelpText.getHelpText(findDuplicateRecordsUI), "\n");
            // each entry will look like, e.g.:
            // LEFT(               -  LEFT(<column reference>,<length>)
            int startPoint = 0;
            // startPoint only moves forward. This assumes help entries appear in the same order as
            // columnConversionFunctions, and an entry found earlier in the text is never matched.
            for (int k = 0; k < columnConversionFunctions.length; k++) {
                String prefixOfOtherFunction = columnConversionFunctions[k].substring(0, columnConversionFunctions[k].indexOf("(") + 1);
                for (int i = startPoint; i < helpTextEntriesForConversionFunctions.length; i++) {
                    if (helpTextEntriesForConversionFunctions[i].startsWith(prefixOfOtherFunction)) {
                        StringBuffer returnString = new StringBuffer(new StringBuilder("<B>").append(helpTextEntriesForConversionFunctions[i].substring(helpTextEntriesForConversionFunctions[i].indexOf("-") + 1).trim()).append("</B>").toString());
                        int j;
                        // Continuation lines start with a space or are blank. The first other line
                        // begins the next entry.
                        for (j = i + 1; j < helpTextEntriesForConversionFunctions.length; ++j) {
                            if (!helpTextEntriesForConversionFunctions[j].startsWith(" ") && !helpTextEntriesForConversionFunctions[j].trim().equals("")) {
                                break;
                            }

                            returnString.append("<BR>").append(new StringBuilder("<B>").append(helpTextEntriesForConversionFunctions[j].trim()).append("</B>").toString());
                        }
                        startPoint = j;
                        // The key is the name up to and including "(", for example "LEFT(".
                        columnConversionFunctionsHelpHashMap.put(prefixOfOtherFunction, new StringBuilder("<HTML><B>").append(columnConversionFunctions[k]).append("</B>").append("<BR><BR>").append("<FONT COLOR=\"#3737FF\">").append(returnString.toString()).append("<FONT COLOR=\"#000000\">").append("<BR><BR><B>For examples of this function in use, see the 'Edit Tests' menu option under the 'Test' menu.</B><BR><BR></HTML>").toString());
                        break;
                    }
                }
            }
        }
        if (s.indexOf("(") >= 0) {
            String t = s.substring(0, s.indexOf("(") + 1);
            if (columnConversionFunctionsHelpHashMap.containsKey(t)) {
                return columnConversionFunctionsHelpHashMap.get(t).toString();
            }

        }

        // The scan stops at the first null or empty alias name. Only the typed text is
        // upper-cased, so stored alias names must already be upper case.
        for (int i = 0; (i < findDuplicateRecordsUI.getConversionAliasesArray().length) && (findDuplicateRecordsUI.getConversionAliasesArray()[i][0] != null) && !findDuplicateRecordsUI.getConversionAliasesArray()[i][0].equals(""); i++) {
            if (s.toUpperCase().equals(findDuplicateRecordsUI.getConversionAliasesArray()[i][0])) {
                return new StringBuilder("<HTML><B>").append(findDuplicateRecordsUI.getConversionAliasesArray()[i][0]).append("</B>").append("<BR><BR>").append("<FONT COLOR=\"#FF0000\">").append("<B>This is an ALIAS function. See Edit -> Aliases.</B>").append("<BR><BR>").append("<FONT COLOR=\"#3737FF\">").append("<B>").append(findDuplicateRecordsUI.getConversionAliasesArray()[i][1]).append("</B>").append("<FONT COLOR=\"#000000\">").append("</HTML>").toString();
            }
        }

        return "";
    }

    public static String getFullNameForFunction(String functionCaretIsIn) {
        if (functionCaretIsIn.indexOf("(") < 0) {
            return "";
        }
        for (int i = 0; i < columnConversionFunctions.length; i++) {
            // Compares up to and including "(", so "LEFT(" does not match a longer name such as
            // "LEFTX(". The first match in array order wins.
            if (columnConversionFunctions[i].startsWith(functionCaretIsIn.substring(0, functionCaretIsIn.indexOf("(") + 1))) {
                return columnConversionFunctions[i];
            }
        }

        return "";
    }

    public static String getFirstConversionFunctionStartingWith(String functionCaretIsIn) {
        for (int i = 0; i < columnConversionFunctions.length; i++) {
            // An empty argument matches the first function.
            if (columnConversionFunctions[i].startsWith(functionCaretIsIn)) {
                return columnConversionFunctions[i];
            }
        }

        // no prefix match: fall back to the first function that sorts
        // at or after the given text
        for (int i = 0; i < columnConversionFunctions.length; i++) {
            if (columnConversionFunctions[i].compareTo(functionCaretIsIn) >= 0) {
                return columnConversionFunctions[i];
            }
        }

        return "";
    }

    public static String[] getColumnConversionFunctionsWithDefaultValuesSet() {
        // Callers get the shared array itself.
        return columnConversionFunctionsWithDefaultValuesSet;
    }
}
