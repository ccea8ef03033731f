package priritec.functions;

/**
 * Holds the names and tool tips of the column merge functions.
 */
public class ColumnMergeFunctions 
{
    /**
     * Array of column merging functions that take no arguments.
     */
    private static String[] voidMergeFunctions = 
    {
        "MASTER()",
        "FIRST_SLAVE()",
        "LAST_SLAVE()",
        "CONTENT()",
        "NULL()",
        "SHORTEST()",
        "LONGEST()",
        "LOWEST()",
        "HIGHEST()",
        "COMMONEST()",
        "COMMONEST_NOT_NULL()",
        "COMMONEST_NOT_ZERO()",
        "COMMONEST_NOT_NULL_NOT_ZERO()",
        "LEAST_COMMONEST()",
        "LEAST_COMMONEST_NOT_NULL()",
        "LEAST_COMMONEST_NOT_ZERO()",
        "LEAST_COMMONEST_NOT_NULL_NOT_ZERO()"
    };
    
    /**
     * Tool tips of the void merge functions.
     */
    private static String[] voidMergeFunctionToolTips = 
    {
        "MASTER()",
        "<HTML><B>MASTER()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the master record.</B><FONT COLOR=\"#000000\"></HTML>",
        "FIRST_SLAVE()",
        "<HTML><B>FIRST_SLAVE()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the first slave record.</B><FONT COLOR=\"#000000\"></HTML>",
        "LAST_SLAVE()",
        "<HTML><B>LAST_SLAVE()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the last slave record.</B><FONT COLOR=\"#000000\"></HTML>",
        "CONTENT()",
        "<HTML><B>CONTENT()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record with content in the column.</B><FONT COLOR=\"#000000\"></HTML>",
        "NULL()",
        "<HTML><B>NULL()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record with no content in the column.</B><FONT COLOR=\"#000000\"></HTML>",
        "SHORTEST()",
        "<HTML><B>SHORTEST()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the value with the shortest length.</B><FONT COLOR=\"#000000\"></HTML>",
        "LONGEST()",
        "<HTML><B>LONGEST()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the value with the longest length.</B><FONT COLOR=\"#000000\"></HTML>",
        "LOWEST()",
        "<HTML><B>LOWEST()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the value with the lowest value.</B><FONT COLOR=\"#000000\"></HTML>",
        "HIGHEST()",
        "<HTML><B>HIGHEST()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the value with the highest value.</B><FONT COLOR=\"#000000\"></HTML>",
        "COMMONEST()",
        "<HTML><B>COMMONEST()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the commonest value from the matching group.</B><FONT COLOR=\"#000000\"></HTML>",
        "COMMONEST_NOT_NULL()",
        "<HTML><B>COMMONEST_NOT_NULL()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the commonest non null value from the matching group.</B><FONT COLOR=\"#000000\"></HTML>",
        "COMMONEST_NOT_ZERO()",
        "<HTML><B>COMMONEST_NOT_ZERO()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the commonest non zero value from the matching group.</B><FONT COLOR=\"#000000\"></HTML>",
        "COMMONEST_NOT_NULL_NOT_ZERO()",
        "<HTML><B>COMMONEST_NOT_NULL_NOT_ZERO()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the commonest non null, non zero value from the matching group.</B><FONT COLOR=\"#000000\"></HTML>",
        "LEAST_COMMONEST()",
        "<HTML><B>LEAST_COMMONEST()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the least commonest value from the matching group.</B><FONT COLOR=\"#000000\"></HTML>",
        "LEAST_COMMONEST_NOT_NULL()",
        "<HTML><B>LEAST_COMMONEST_NOT_NULL()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the least commonest non null value from the matching group.</B><FONT COLOR=\"#000000\"></HTML>",
        "LEAST_COMMONEST_NOT_ZERO()",
        "<HTML><B>LEAST_COMMONEST_NOT_ZERO()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the least commonest non zero value from the matching group.</B><FONT COLOR=\"#000000\"></HTML>",
        "LEAST_COMMONEST_NOT_NULL_NOT_ZERO()",
        "<HTML><B>LEAST_COMMONEST_NOT_NULL_NOT_ZERO()</B><BR><BR><FONT COLOR=\"#3737FF\"><B>Merge the column value from the record containing the least commonest non null, non zero value from the matching group.</B><FONT COLOR=\"#000000\"></HTML>"
    };
    
    /**
     * Method to get the void merge functions.
     */
    public static String[] getVoidMergeFunctions()
    {
        // This returns the shared array itself, not a copy. Changing an element changes the list
        // seen by isMergingFunction and by every other caller.
        return voidMergeFunctions;
    }
    
    /**
     * Method to get the tool tip for a void column merge function.
     * @param mergeFunction  The void column merge function to get tool tip for.
     * @return The tool tip for the given void column merge function.
     */
    public static String getVoidMergeFunctionToolTip(String mergeFunction)
    {
        // Go for the first matching function name.
        for (int i = 0; i < voidMergeFunctionToolTips.length; i = i+2)
        {
            // The tool tip array holds name/tip pairs: even indices are names and the next index
            // is the tip. The array length must stay even, or matching the last name would read
            // past the end.
            if (voidMergeFunctionToolTips[i].equals(mergeFunction))
            {
                // The first matching pair wins, so a duplicated name never shows its second tip.
                return voidMergeFunctionToolTips[i+1];
            }
        }
        // An unknown name, or a function added to voidMergeFunctions without a pair here, gets an
        // empty tip rather than null.
        return "";
    }
    
    /**
     * Method to determine is the given value a merge function or not.
     * @param function  The function for which to determine is it a merge function or not.
     * @return If the given value is a merge function or not.
     */    
    public static boolean isMergingFunction(String function)
    {
        // Go through each type of merging function and determine if the function is of that type.
        for (int i = 0; i < voidMergeFunctions.length; i++)
        {
            // This is an exact, case-sensitive match including the parentheses, so "master()" or
            // "MASTER" is not a merge function. A null argument throws.
            if (function.equals(voidMergeFunctions[i]))
            {
                return true;
            }
        }
        // Only names listed in voidMergeFunctions are accepted. The tool tip array is not
        // consulted here.
        return false;
    }  
}
