package priritec.functions;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.ui.primitives.FindDuplicatesJFrame;
import genericfunctions.MessageLogger;

/**
 * Validates column conversion function entries; every check is a static method with no state kept
 * between calls.
 */
public class ColumnConversionFunctionsForFindDuplicateRecords
{
  /**
   * Checks a column conversion function for the correct number and type of arguments.
   * Functions without arguments that appear in the list of column conversion functions
   * are accepted directly. For each other function that is matched, a test decides
   * whether the passed string's arguments conform to that function's requirements.
   * An unknown function is reported to the user unless testing or keying.
   */
  public static boolean isArgumentsCountAndTypeCorrect(FindDuplicatesJFrame pFrame,
      String pColumnConversionFunction,
      boolean pIsKeyingFunction)
  {
    // Switch to Uppercase the function name only
    String localConversionFunction = pColumnConversionFunction.substring(0,pColumnConversionFunction.indexOf("(")+1);
    // Only the part up to and including the first "(" is upper-cased, so argument text keeps its
    // case: "left(Ab)" becomes "LEFT(Ab)". With no "(" indexOf gives -1, the first part is empty
    // and the whole entry keeps its original case.
    localConversionFunction = localConversionFunction.toUpperCase().trim();
    // The remainder is trimmed only at its ends, so spaces inside the argument list survive. Later
    // calls that read arguments back from this string therefore see the same argument text as the
    // original entry.
    localConversionFunction += pColumnConversionFunction.substring(pColumnConversionFunction.indexOf("(")+1).trim();

    // Counted from the original entry. Branches below mix this count with arguments read from the
    // normalised string, and both hold the same argument text.
    int argumentCount = getArgumentCount(pColumnConversionFunction);
    String argument0 = null;
    String argument1 = null;
    // argument0 and argument1 stay null when there are fewer arguments. Every branch below tests
    // argumentCount first and relies on && short-circuiting before touching them, so keep that
    // order when adding conditions.
    if (argumentCount >= 1) argument0 = getArgument(pColumnConversionFunction,0);
    if (argumentCount >= 2) argument1 = getArgument(pColumnConversionFunction,1);

    // A listed name is accepted here only in its exact "NAME()" form. The same name written with
    // arguments falls through and, unless a branch below knows it, is reported as unknown.
    for (int i=0; i<getColumnConversionFunctions().length; i++)
    {
      if (localConversionFunction.equals(getColumnConversionFunctions()[i])
          && localConversionFunction.endsWith("()") ) return true;
    }

    // ---------------------------------------
    // Check argument counts
    // ---------------------------------------
    if (localConversionFunction.startsWith("APPEND_IF_NOT_PRESENT(")
      || localConversionFunction.startsWith("APPEND_IF_NOT_PRESENT_IC(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("BIT_AND(")
      || localConversionFunction.startsWith("BIT_OR(")
      || localConversionFunction.startsWith("BIT_XOR(") )
    {
      // parsesToLong is used, so values beyond the int range are accepted for these operators.
      if (argumentCount == 1
          && BossCatStrings.parsesToLong(argument0) )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("BIT_SET(")
      || localConversionFunction.startsWith("BIT_UNSET(") )
    {
      // Bit positions run from 1 to 64. parsesToInteger is checked first so Integer.parseInt never
      // sees text it cannot parse.
      if (argumentCount==1
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1
          && Integer.parseInt(argument0.trim()) <= 64 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("CASE_IF(")
      || localConversionFunction.startsWith("CASE_IF_IC(") )
    {
      // The count must be odd and at least three: 3, 5 and 7 pass; 1, 2 and 4 fail.
      if (argumentCount%2 != 0
          && argumentCount >= 3 )
        return true;
      else return false;
    }

    // ---------------------------------------
    // Check for integer arguments
    // ---------------------------------------
    if (localConversionFunction.startsWith("CHARACTERS_AT(")
      || localConversionFunction.startsWith("CHARACTERS_NOT_AT(") )
    {
      if (argumentCount == 0)
        return false;

      for (int i=0; i<argumentCount; i++)
      {
        // Every argument must be an integer; an empty argument list is rejected just above.
        if (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()) )
          return false;
      }
      return true;
    }

    // ---------------------------------------
    // Check for date/time format argument
    // ---------------------------------------
    if (localConversionFunction.startsWith("DATE_HALF_YEAR_NUMBER(")
      || localConversionFunction.startsWith("DATE_QUARTER_NUMBER(")
      || localConversionFunction.startsWith("DATE_DAY_OF_WEEK(")
      || localConversionFunction.startsWith("DATE_ERA(")
      || localConversionFunction.startsWith("DATE_WEEK_OF_MONTH(")
      || localConversionFunction.startsWith("DATE_WEEK_OF_YEAR(") )
    {
      if (argumentCount != 1) return false;
      String dateFormat = argument0.trim();
      try
      {
        // The formatter is built only to test the pattern; SimpleDateFormat throws
        // IllegalArgumentException for an invalid pattern, which becomes false here. The object
        // itself is never used.
        java.text.SimpleDateFormat fmt_ = new java.text.SimpleDateFormat(dateFormat);
        return true;
      }
      catch (Exception e)
      { return false; }
    }

    if (localConversionFunction.startsWith("DATE_PART_ISOLATE("))
    {
      if (argumentCount != 2) return false;
      // Part names are upper-cased before comparison, so "month" and "Month" are both accepted.
      String datePartName = argument0.trim().toUpperCase();
      String dateFormat1 = argument1.trim();
      if (! datePartName.equals("YEAR")
          && ! datePartName.equals("MONTH")
          && ! datePartName.equals("DAY")
          && ! datePartName.equals("HOUR")
          && ! datePartName.equals("MINUTE")
          && ! datePartName.equals("SECOND")
          && ! datePartName.equals("MILLISECOND") )
      {
        return false;
      }
      try
      {
        java.text.SimpleDateFormat fmt_ = new java.text.SimpleDateFormat(dateFormat1);
        return true;
      }
      catch (Exception e)
      { return false; }
    }

    if (localConversionFunction.startsWith("DATE_PART_SET("))
    {
      if (argumentCount != 3) return false;
      String datePartName = argument0.trim().toUpperCase();
      String dateFormat1 = argument1.trim();
      // The third argument is read from the normalised string, whose argument text matches the
      // original entry.
      String dateSetAmount = getArgument(localConversionFunction,2).trim();
      if (! datePartName.equals("YEAR")
          && ! datePartName.equals("MONTH")
          && ! datePartName.equals("DAY")
          && ! datePartName.equals("HOUR")
          && ! datePartName.equals("MINUTE")
          && ! datePartName.equals("SECOND")
          && ! datePartName.equals("MILLISECOND") )
      {
        return false;
      }
      try
      {
        java.text.SimpleDateFormat fmt_ = new java.text.SimpleDateFormat(dateFormat1);
      }
      catch (Exception e)
      { return false; }

      // YEAR takes any non-negative value; MONTH must be 1 to 12, DAY 1 to 31, HOUR 0 to 23,
      // MINUTE and SECOND 0 to 59, and MILLISECOND 0 to 9999. A negative or non-integer amount
      // drops through to the final false.
      if (BossCatStrings.parsesToInteger(dateSetAmount) )
      {
        if (Integer.parseInt(dateSetAmount) >= 0)
        {
          int dt = Integer.parseInt(dateSetAmount);
          if (datePartName.equals("MONTH") && (dt < 1 || dt > 12)) return false;
          if (datePartName.equals("DAY") && (dt < 1 || dt > 31)) return false;
          if (datePartName.equals("HOUR") && dt > 23) return false;
          if (datePartName.equals("MINUTE") && dt > 59) return false;
          if (datePartName.equals("SECOND") && dt > 59) return false;
          if (datePartName.equals("MILLISECOND") && dt > 9999) return false;
          return true;
        }
      }
      return false;
    }

    if (localConversionFunction.startsWith("DATE_ROUND_IN_FORMAT_DOWN_TO_UNIT(")
      || localConversionFunction.startsWith("DATE_ROUND_IN_FORMAT_UP_TO_UNIT(")
      || localConversionFunction.startsWith("DATE_ROUND_IN_FORMAT_TO_UNIT(") )
    {
      // Format comes first and unit second. The unit is upper-cased, so its case does not matter.
      if (argumentCount != 2) return false;
      String dateFormat = argument0.trim();
      try
      {
        java.text.SimpleDateFormat fmt_ = new java.text.SimpleDateFormat(dateFormat);
      }
      catch (Exception e)
      { return false; }
      String dateUnit = argument1.trim().toUpperCase();
      String[] dateUnits = {"DECADE", "HALF_YEAR", "MILLENIUM", "YEAR", "WEEK", "FORTNIGHT", "QUARTER", "CENTURY", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND"};
      if (! com.cydario.bosscat.BossCatArrays.contains(dateUnits,dateUnit,false) )
        return false;
      return true;
    }

    if (localConversionFunction.startsWith("DELETE_CHARACTERS_AT("))
    {
      // Both numbers must be at least 1.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1
          && BossCatStrings.parsesToInteger(argument1.trim())
          && Integer.parseInt(argument1.trim()) >= 1 )
        return true;
      else return false;
    }

    // ---------------------------------------
    // Check for one readable equivalents file argument
    // ---------------------------------------
    if (localConversionFunction.startsWith("EQUIVALENTS_FILE(")
      || localConversionFunction.startsWith("EQUIVALENTS_FILE_WE(")
      || localConversionFunction.startsWith("EQUIVALENTS_FILE_PSE(")
      || localConversionFunction.startsWith("EQUIVALENTS_FILE_WSE(") )
    {
      if (argumentCount == 1 && argument0 != null && argument0.length() != 0)
      {
        String localArg0 = argument0;
        // A bare file name with no "/" is looked up in the frame's system equivalents directory,
        // so "names.txt" becomes that directory plus "/names.txt". A name containing "/" is used
        // as written.
        if (localArg0.indexOf("/") < 0) localArg0 = pFrame.systemEquivalentsFileDirectory + "/" + localArg0;
        java.io.File file = new java.io.File(localArg0);
        // Only an existing, readable, non-directory file passes; any other case falls to false.
        if (file.exists()
            && file.canRead()
          )
          if ( ! file.isDirectory()) return true;
      }
      return false;
    }

    // ---------------------------------------
    // Check for at least one argument
    // ---------------------------------------
    if (localConversionFunction.startsWith("EQUIVALENTS_WE(")
      || localConversionFunction.startsWith("EQUIVALENTS_PSE(")
      || localConversionFunction.startsWith("EQUIVALENTS_WSE(") )
    {
      // Any content is accepted as long as there is at least one argument.
      if (argumentCount > 0) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_DATE_IN_FORMAT(")
      || localConversionFunction.startsWith("IF_DATE_IN_FORMAT(") )
    {
      if (argumentCount == 2) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_NULL("))
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_ONE_OF_THEN(")
      || localConversionFunction.startsWith("IF_NOT_ONE_OF_THEN_IC(") )
    {
      if (argumentCount >= 2) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_ONE_OF_THEN_ELSE(")
      || localConversionFunction.startsWith("IF_NOT_ONE_OF_THEN_ELSE_IC(") )
    {
      if (argumentCount >= 3) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_REAL_NUMBER(")
      || localConversionFunction.startsWith("IF_REAL_NUMBER(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_RECOGNISED_DATE(")
      || localConversionFunction.startsWith("IF_RECOGNISED_DATE(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_THEN(")
      || localConversionFunction.startsWith("IF_NOT_THEN_IC(") )
    {
      if (argumentCount == 2) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_THEN_ELSE(")
      || localConversionFunction.startsWith("IF_NOT_THEN_ELSE_IC(") )
    {
      if (argumentCount == 3) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NOT_WHOLE_NUMBER(")
      || localConversionFunction.startsWith("IF_WHOLE_NUMBER(")
      || localConversionFunction.startsWith("IF_ZERO(")
      || localConversionFunction.startsWith("IF_NOT_ZERO(")
      || localConversionFunction.startsWith("IF_ZERO_OR_NEGATIVE(")
      || localConversionFunction.startsWith("IF_ZERO_OR_POSITIVE(")
      || localConversionFunction.startsWith("IF_NOT_ZERO_OR_NEGATIVE(")
      || localConversionFunction.startsWith("IF_NOT_ZERO_OR_POSITIVE(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_NULL("))
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_ONE_OF_THEN(")
      || localConversionFunction.startsWith("IF_ONE_OF_THEN_IC(") )
    {
      if (argumentCount >= 2) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_ONE_OF_THEN_ELSE(")
      || localConversionFunction.startsWith("IF_ONE_OF_THEN_ELSE_IC(") )
    {
      if (argumentCount >= 3) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_THEN(")
      || localConversionFunction.startsWith("IF_THEN_IC(") )
    {
      // The count must be even and at least two: 2, 4 and 6 pass; 0, 1 and 3 fail.
      if (argumentCount%2 == 0
          && argumentCount >= 2 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("IF_THEN_ELSE(")
      || localConversionFunction.startsWith("IF_THEN_ELSE_IC(") )
    {
      // Same rule as CASE_IF: odd and at least three.
      if (argumentCount%2 != 0
          && argumentCount >= 3 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("INSERT_CHARACTERS_AT_IF_NOT_PRESENT(")
      || localConversionFunction.startsWith("INSERT_CHARACTERS_AT_IF_NOT_PRESENT_IC(") )
    {
      // The position comes first and must be a positive integer. The second argument must be
      // non-empty, while the third is not checked.
      if (argumentCount == 3
          && !argument1.equals("")
          && BossCatStrings.parsesToPositiveInteger(argument0.trim()) )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("INSERT_CHARACTERS_AT("))
    {
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1)
      {return true;}
      else return false;
    }

    if (localConversionFunction.startsWith("INTEGER_MAX(")
      || localConversionFunction.startsWith("INTEGER_MIN(")
      || localConversionFunction.startsWith("INTEGER_MOD(") )
    {
      if (argumentCount == 1
          && BossCatStrings.parsesToLong(argument0) )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("JOIN_CHARACTERS("))
    {
      if (argumentCount == 1
          && ! argument0.equals("") )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("LEFT(")
      || localConversionFunction.startsWith("RIGHT(") )
    {
      // Character counts start at 1, so a zero or negative count is rejected.
      if (argumentCount == 1
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("LEFT_PAD_TO("))
    {
      // The pad character is measured untrimmed, so a single space is a valid pad while "" or two
      // spaces are not.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(getArgument(localConversionFunction,0).trim())
          && Integer.parseInt(argument0.trim()) > 0
          && argument1.length() == 1)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("MAX("))
    {
      if (argumentCount == 1
          && ! argument0.trim().equals("") )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("MID("))
    {
      // Both the start and the length must be positive integers.
      if(argumentCount == 2
         && BossCatStrings.parsesToInteger(argument0.trim())
         && Integer.parseInt(argument0.trim()) > 0
         && BossCatStrings.parsesToInteger(argument1.trim())
         && Integer.parseInt(argument1.trim()) > 0)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("MIN(")
      || localConversionFunction.startsWith("PREPEND_IF_NOT_PRESENT(")
      || localConversionFunction.startsWith("PREPEND_IF_NOT_PRESENT_IC(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REAL_MAX(")
      || localConversionFunction.startsWith("REAL_MIN(") )
    {
      if (argumentCount==1
          && BossCatStrings.parsesToDouble(argument0.trim()) )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REAL_MOD("))
    {
      // Zero and negative divisors are rejected. Double.parseDouble ignores surrounding
      // whitespace, so reading the untrimmed text gives the same value as the trimmed check.
      if (argumentCount==1
          && BossCatStrings.parsesToDouble(argument0.trim())
          && Double.parseDouble(argument0) > 0)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_ALL_CHARACTERS_EXCEPT(") )
    {
      // The character set must be non-empty; its content is otherwise unchecked.
      if (argumentCount == 1 && ! argument0.equals(""))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_NON_ALPHA_NUMERICS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_ALPHAS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_CONSONANTS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_NUMERICS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_PUNCTUATION_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_VOWELS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_NON_WHITESPACE_EXCEPT(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_ALPHAS_EXCEPT(")
      || localConversionFunction.startsWith("REMOVE_ALPHA_NUMERICS_EXCEPT(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_REPEATEDLY(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_IC(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_RPT_IC(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REPLACE(")
      || localConversionFunction.startsWith("REPLACE_IC(")
      || localConversionFunction.startsWith("REPLACE_CONTINUALLY(")
      || localConversionFunction.startsWith("REPLACE_CONTINUALLY_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_INCLUSIVE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_INCLUSIVE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_IC(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE(")
      || localConversionFunction.startsWith("REPLACE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(") )
    {
      // Only the search text must be non-empty; the replacement may be empty.
      if (argumentCount == 2 && ! argument0.equals("") )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_AT_IF_PRESENT(")
      || localConversionFunction.startsWith("REPLACE_AT_IF_PRESENT_IC(") )
    {
      // Same shape as INSERT_CHARACTERS_AT_IF_NOT_PRESENT: positive position, non-empty second
      // argument, third unchecked.
      if (argumentCount == 3
          && !argument1.equals("")
          && BossCatStrings.parsesToPositiveInteger(argument0.trim()) )
        { return true; }
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_LAST_WORD(")
      || localConversionFunction.startsWith("REPLACE_LAST_WORD_RETAIN_CASE(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_NTH_WORD(")
      || localConversionFunction.startsWith("REPLACE_NTH_WORD_RETAIN_CASE(") )
    {
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 1)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_ONCE(")
      || localConversionFunction.startsWith("REPLACE_ONCE_IC(")
      || localConversionFunction.startsWith("REPLACE_ONCE_RETAIN_CASE(") )
    {
      if (argumentCount==2
          && ! argument0.equals("") )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_PERSON_FORENAMES(")
      || localConversionFunction.startsWith("REPLACE_PERSON_FORENAMES_FEMALE(")
      || localConversionFunction.startsWith("REPLACE_PERSON_FORENAMES_MALE(")
      || localConversionFunction.startsWith("REPLACE_PERSON_NAMES(")
      || localConversionFunction.startsWith("REPLACE_PERSON_SURNAMES(") )
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION(")
      || localConversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_IC(")
      || localConversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_ONCE(")
      || localConversionFunction.startsWith("REPLACE_REGULAR_EXPRESSION_ONCE_IC(") )
    {
      // The regex is the second argument here. Calling matches compiles the pattern, so an invalid
      // expression raises PatternSyntaxException and is rejected; the sample text has no bearing
      // on the result.
      if (argumentCount!=2) return false;
        try
        {
          "AAA".matches(argument1);
          return true;
        }
        catch (java.util.regex.PatternSyntaxException pse)
        {
          return false;
        }
    }

    if (localConversionFunction.startsWith("REPLACE_RETAIN_CASE(")
      || localConversionFunction.startsWith("REPLACE_RETAIN_CASE_ONCE(")
      || localConversionFunction.startsWith("REPLACE_WORD(")
      || localConversionFunction.startsWith("REPLACE_WORD_IC(")
      || localConversionFunction.startsWith("REPLACE_WORD_ONCE(")
      || localConversionFunction.startsWith("REPLACE_WORD_ONCE_IC(")
      || localConversionFunction.startsWith("REPLACE_WORD_ONCE_RETAIN_CASE(")
      || localConversionFunction.startsWith("REPLACE_WORD_RETAIN_CASE(") )
    {
      if (argumentCount == 2
          && ! argument0.equals(""))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("RIGHT_PAD_TO("))
    {
      // Same rule as LEFT_PAD_TO: positive width and exactly one untrimmed pad character.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) > 0
          && argument1.length() == 1)
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_INCLUSIVE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_AFTER_LAST_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_INCLUSIVE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_INCLUSIVE_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_IC(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_BEFORE_LAST_INCLUSIVE_IC(") )
    {
      if (argumentCount == 1 && !argument0.equals(""))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN("))
    {
      // Both delimiters must be non-empty and differ from each other. The _IC form below compares
      // them upper-cased, so "a" and "A" count as equal there.
      if (argumentCount==2
          && !argument0.equals("")
          && !argument1.equals("")
          && ! argument0.equals(argument1))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_IC("))
    {
      if (argumentCount==2
          && !argument0.equals("")
          && !argument1.equals("")
          && ! argument0.toUpperCase().equals(argument1.toUpperCase()))
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE("))
    {
      // The nested ifs apply the same three conditions as the && chain in
      // REMOVE_CHARACTERS_BETWEEN.
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.equals(argument1))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_BETWEEN_EXCLUSIVE_IC("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.toUpperCase().equals(argument1.toUpperCase()))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.equals(argument1))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_IC("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.toUpperCase().equals(argument1.toUpperCase()))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.equals(argument1))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_INCLUSIVE_IC("))
    {
      if (argumentCount==2
          && !argument0.equals(""))
        if (!argument1.equals(""))
          if (!argument0.toUpperCase().equals(argument1.toUpperCase()))
            return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_GREATER_THAN(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_LESS_THAN(") )
    {
      if (argumentCount == 1
          && argument0.length() == 1 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_GREATER_THAN_ASCII(")
      || localConversionFunction.startsWith("REMOVE_CHARACTERS_LESS_THAN_ASCII(") )
    {
      // ASCII codes 0 to 255 inclusive are accepted; 256 or a negative code returns false.
      if (argumentCount == 1
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 0)
        if (Integer.parseInt(argument0.trim()) < 256)
          return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_ASCII_RANGE("))
    {
      // Both bounds must be integers from 0 to 255.
      if (argumentCount == 2
          && BossCatStrings.parsesToInteger(argument0.trim())
          && BossCatStrings.parsesToInteger(argument1.trim())
          && Integer.parseInt(argument0.trim()) >= 0)
        if (Integer.parseInt(argument0.trim()) < 256
            && Integer.parseInt(argument1.trim())>=0
            && Integer.parseInt(argument1.trim())<256)
          return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_OUTSIDE_RANGE("))
    {
      // Each bound must be exactly one character, measured without trimming.
      if (argumentCount == 2
          && argument0.length() == 1
          && argument1.length() == 1 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_CHARACTERS_IN_RANGE("))
    {
      if (argumentCount == 2
          && argument0.length() == 1
          && argument1.length() == 1 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_REPEATEDLY(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_IC(")
      || localConversionFunction.startsWith("REMOVE_ENCLOSING_CHARACTERS_RPT_IC(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_LEADING_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_LEADING_CHARACTERS_REPEATEDLY(")
      || localConversionFunction.startsWith("REMOVE_LEADING_CHARACTERS_IC(")
      || localConversionFunction.startsWith("REMOVE_LEADING_CHARACTERS_RPT_IC(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION(")
      || localConversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_IC(")
      || localConversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_ONCE(")
      || localConversionFunction.startsWith("REMOVE_REGULAR_EXPRESSION_ONCE_IC(") )
    {
      // Here the regex is the only argument, checked the same way by compiling it through matches.
      if (argumentCount!=1) return false;
        try
        {
          "AAA".matches(argument0);
          return true;
        }
        catch (java.util.regex.PatternSyntaxException pse)
        {
          return false;
        }
    }

    if (localConversionFunction.startsWith("REMOVE_SENTENCES_NUMBERS("))
    {
      if (argumentCount == 0) return false;
      for (int i=0; i<argumentCount; i++)
      {
        // Sentence numbers count from 1, so zero and negatives fail, and one bad entry rejects the
        // whole list.
        if ( (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()))
             || ( (Integer.parseInt(getArgument(localConversionFunction,i).trim())
                 <= 0))
           )
          return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_SENTENCES_NUMBERS_IN_RANGE("))
    {
      // The range form takes exactly a start and an end, each checked like the list above.
      if (argumentCount != 2) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if ( (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()))
             || ( (Integer.parseInt(getArgument(localConversionFunction,i).trim())
                 <= 0))
           )
          return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_STRINGS(")
      || localConversionFunction.startsWith("REMOVE_STRINGS_IC(") )
    {
      if (argumentCount == 0) return false;
      for (int i=0; i<argumentCount; i++)
      {
        // Each string must be non-empty. It is not trimmed, so whitespace alone is accepted.
        if (getArgument(localConversionFunction,i).equals("")) return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS(")
      || localConversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_REPEATEDLY(")
      || localConversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_IC(")
      || localConversionFunction.startsWith("REMOVE_TRAILING_CHARACTERS_RPT_IC(") )
    {
      if (argumentCount == 1 && argument0.length() > 0)
        return true;
      return false;
    }

    if (localConversionFunction.startsWith("REMOVE_WORDS(")
      || localConversionFunction.startsWith("REMOVE_WORDS_IC(") )
    {
      if (argumentCount == 0) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if (getArgument(localConversionFunction,i).equals("")) return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_WORDS_NUMBERS("))
    {
      if (argumentCount == 0) return false;
      for (int i=0; i<argumentCount; i++)
      {
        // Word numbers count from 1; one zero, negative or non-integer entry rejects the whole
        // list.
        if ( (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()))
             || ( (Integer.parseInt(getArgument(localConversionFunction,i).trim())
                 <= 0))
           )
          return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("REMOVE_WORDS_NUMBERS_IN_RANGE("))
    {
      if (argumentCount != 2) return false;
      for (int i=0; i<argumentCount; i++)
      {
        if ( (!BossCatStrings.parsesToInteger(getArgument(localConversionFunction,i).trim()))
             || ( (Integer.parseInt(getArgument(localConversionFunction,i).trim())
                 <= 0))
           )
          return false;
      }
      return true;
    }

    if (localConversionFunction.startsWith("TO_VALUE("))
    {
      if (argumentCount == 1) return true;
      else return false;
    }

    if (localConversionFunction.startsWith("TRANSLATE(")
      || localConversionFunction.startsWith("TRANSLATE_IC(") )
    {
      // Only the second argument is restricted, to a single character; the first may be any text.
      if (argumentCount == 2
          && argument1.length() == 1 )
        return true;
      else return false;
    }

    if (localConversionFunction.startsWith("TRUNCATE_TO("))
    {
      // Zero is allowed here, whereas LEFT and RIGHT need at least 1.
      if (argumentCount == 1
          && BossCatStrings.parsesToInteger(argument0.trim())
          && Integer.parseInt(argument0.trim()) >= 0)
        return true;
      else return false;
    }

    // ---------------------------------------
    // If we're here, we haven't been able to match the user's entry
    // ---------------------------------------
    if (!ColumnConversionFunctionsTest.inTest && !pIsKeyingFunction) MessageLogger.showMessage(null,"Unknown or invalid function encountered processing the entry containing : \n\n '" + localConversionFunction + "'.\n\n","Unknown Or Invalid Function Error",1);
    return false;
  }

}
