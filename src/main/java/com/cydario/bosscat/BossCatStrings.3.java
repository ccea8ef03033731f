package com.cydario.bosscat;
import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * The BOSSCat Strings object contains static string based functions that can be referenced statically
 * <P>by other classes</P>
 */

public final class BossCatStrings
{

  /**
   * Replace in originalString, fromString with toString, but replace only once. Case sensitivity
   * <P>is enabled via flag isCaseSensitive</P>
   * 
   * @param originalString
   * @param fromString
   * @param toString
   * @param isCaseSensitive true if case sensitive
   * @return string
   */
  public static String replaceOnceOnly( String originalString, String fromString, String toString, boolean isCaseSensitive )
  {
    // indexOf("") finds a match at 0, so without this check toString would be prepended to the
    // original string.
    if( fromString.equals( "" ))
    {
      return originalString;
    }
    int characterPosition;
    if( isCaseSensitive )
    {
      characterPosition = originalString.indexOf( fromString );
    }
    else
    {
      // In case-insensitive mode the match is found in upper-cased copies, but the splice below is
      // made on the original, so the original's case is kept outside the replaced part.
      characterPosition = originalString.toUpperCase().indexOf( fromString.toUpperCase());
    }
    String originalStringLocal = originalString;
    if( characterPosition >= 0 )
    {
      // Only the first occurrence is replaced, e.g. "a-b-c" with "-" to "+" gives "a+b-c".
      originalStringLocal = originalStringLocal.substring( 0, characterPosition ) + toString
          + originalStringLocal.substring( characterPosition + fromString.length());
    }
    return originalStringLocal;
  }

  /**
   * Returns a String representation of the passed in numeric character in the hundreds column
   * <P>of a number</P>
   * 
   * @param numericCharacter
   * @return string
   */
  private static String numericCharacterInHundredsAsWord( char numericCharacter )
  {
    switch( numericCharacter )
    {
      case '1' :
        return "one";

      case '2' :
        return "two";

      case '3' :
        return "three";

      case '4' :
        return "four";

      case '5' :
        return "five";

      case '6' :
        return "six";

      case '7' :
        return "seven";

      case '8' :
        return "eight";

      case '9' :
        return "nine";

      default :
        return "";
    }
  }

  /**
   * Converts the number passed in to a String representation, designed to be used when number is
   * <P>less than 20</P>
   * 
   * @param number
   * @return string
   */
  private static String numericUnderTwentyAsWord( int number )
  {
    switch( number )
    {
      case 1 :
        // Each word is padded with a space on both sides; the number converter collapses the
        // double spaces and trims the result afterwards.
        return " one ";

      case 2 :
        return " two ";

      case 3 :
        return " three ";

      case 4 :
        return " four ";

      case 5 :
        return " five ";

      case 6 :
        return " six ";

      case 7 :
        return " seven ";

      case 8 :
        return " eight ";

      case 9 :
        return " nine ";

      case 10 :
        return " ten ";

      case 11 :
        return " eleven ";

      case 12 :
        return " twelve ";

      case 13 :
        return " thirteen ";

      case 14 :
        return " fourteen ";

      case 15 :
        return " fifteen ";

      case 16 :
        return " sixteen ";

      case 17 :
        return " seventeen ";

      case 18 :
        return " eighteen ";

      case 19 :
        return " nineteen ";

      default :
        return "";
    }
  }

  /**
   * Converts the passed in numeric character to a String representation in the tens column
   * 
   * @param firstNumericCharacter
   * @param secondCharacter
   * @return string
   */
  private static String numericCharacterInTensAsWord( char firstNumericCharacter, char secondCharacter )
  {
    switch( firstNumericCharacter )
    {
      case '0' :
      case '1' :
        // A '1' in the tens column means the value is a teen, so both digits are read as one
        // number and worded from the under-twenty table, e.g. '1','3' gives 13, " thirteen ". The
        // units method then returns "" for that digit so the teen is not worded twice.
        return numericUnderTwentyAsWord(Integer.parseInt(firstNumericCharacter + ""
            + secondCharacter + ""));

      case '2' :
        // Only the tens are named here; the units column supplies the rest, e.g. '4','2' gives
        // "forty " and the units call adds "two".
        return "twenty ";

      case '3' :
        return "thirty ";

      case '4' :
        return "forty ";

      case '5' :
        return "fifty ";

      case '6' :
        return "sixty ";

      case '7' :
        return "seventy ";

      case '8' :
        return "eighty ";

      case '9' :
        return "ninety ";

      default :
        return "";
    }
  }

  /**
   * Converts the passed in numeric character held in the units column to a String representation.
   * <P>Returns an empty String when precedingCharacter is '1', as the teens are worded by the tens column</P>
   * 
   * @param numericCharacter
   * @param precedingCharacter
   * @return string
   */
  private static String numericCharacterInUnitsAsWord( char numericCharacter, char precedingCharacter )
  {
    // The teens are already fully worded by the tens column, so a units digit after '1' must add
    // nothing. Callers pass ' ' when there is no preceding digit, so this guard only fires for a
    // real '1'.
    if( precedingCharacter == '1' )
    {
      return "";
    }
    switch( numericCharacter )
    {
      case '0' :
        return "zero";

      case '1' :
        return "one";

      case '2' :
        return "two";

      case '3' :
        return "three";

      case '4' :
        return "four";

      case '5' :
        return "five";

      case '6' :
        return "six";

      case '7' :
        return "seven";

      case '8' :
        return "eight";

      case '9' :
        return "nine";

      default :
        return "";
    }
  }

  /**
   * Converts all whole numbers in the string originalString to words. Tokens are split on any of
   * <P>the definedWordBoundaryCharacters, which are kept in the output</P>
   * 
   * @param originalString
   * @param definedWordBoundaryCharacters
   * @return string
   */
  public static String convertWholeNumbersToWords( String originalString, String definedWordBoundaryCharacters )
  {
    StringBuilder returnString = new StringBuilder("");
    // Split the original string to process each 'number' separately
    StringTokenizer stringTokenizer = new StringTokenizer(originalString, definedWordBoundaryCharacters, true);
    while( stringTokenizer.hasMoreTokens())
    {
      String token = stringTokenizer.nextToken();
      String sign = "";
      // Tokens that are not numbers are output unchanged
      StringBuffer outToken = new StringBuffer(token);
      if( parsesToLong(token))
      {
        // Clear the output token, ready to hold the number in words
        outToken = new StringBuffer("");
        // Info. If a minus symbol exist, get a notation for later, and remove it
        if( token.charAt(0) == '-' )
        {
          sign = "minus ";
          token = token.substring(1);
        }
        // Remove any leading zero's
        while( token.length() > 1 && token.charAt(0) == '0' )
        {
          token = token.substring(1);
        }
        // Information. Leading zero's have been removed. If reached a length of 0, it's zero
        if( token.length() == 0 )
        {
          return "zero ";
        }
        // Theres a hundredPrefix digit
        if( token.length() == 9 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInHundredsAsWord(token.charAt(0)) + " hundred and ");
          word.append(numericCharacterInTensAsWord(token.charAt(1), token.charAt(2))).append(' ');
          word.append(numericCharacterInUnitsAsWord(token.charAt(2), token.charAt(1))).append(" million ");
          outToken.append(word);
          // Trim the token to remove processed elements
          token = token.substring(3);
        }
        // Theres a tensPrefix digit
        else if( token.length() == 8 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInTensAsWord(token.charAt(0), token.charAt(1)) + "");
          word.append(numericCharacterInUnitsAsWord(token.charAt(1), token.charAt(0))).append(" million ");
          outToken.append(word);
          // Trim the token to remove processed elements
          token = token.substring(2);
        }
        // Theres one digit
        else if( token.length() == 7 )
        {
          outToken.append(numericCharacterInUnitsAsWord(token.charAt(0), ' ')).append(" million ");
          // Trim the token to remove processed elements
          token = token.substring(1);
        }
        // Theres a hundredPrefix digit
        if( token.length() == 6 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInHundredsAsWord(token.charAt(0)) + " hundred and ");
          word.append(numericCharacterInTensAsWord(token.charAt(1), token.charAt(2))).append(' ');
          word.append(numericCharacterInUnitsAsWord(token.charAt(2), token.charAt(1))).append(" thousand ");
          outToken.append(word);
          // Trim the token to remove processed elements
          token = token.substring(3);
        }
        // Theres a tensPrefix digit
        else if( token.length() == 5 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInTensAsWord(token.charAt(0), token.charAt(1)) + "");
          word.append(numericCharacterInUnitsAsWord(token.charAt(1), token.charAt(0))).append(" thousand ");
          outToken.append(word);
          // Trim the token to remove processed elements
          token = token.substring(2);
        }
        // Theres one digit
        else if( token.length() == 4 )
        {
          outToken.append(numericCharacterInUnitsAsWord(token.charAt(0), ' ')).append(" thousand ");
          // Trim the token to remove processed elements
          token = token.substring(1);
        }
        // Theres a hundredPrefix digit
        if( token.length() == 3 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInHundredsAsWord(token.charAt(0)) + " hundred and ");
          word.append(numericCharacterInTensAsWord(token.charAt(1), token.charAt(2))).append("");
          word.append(numericCharacterInUnitsAsWord(token.charAt(2), token.charAt(1))).append("");
          // Trim off the conveying suffix, particularly from hundred and xx and zero...
          if(word.toString().endsWith( " and zero" ))
          {
            // Trim " and zero" when the last two digits are both zero, so "100" becomes "one
            // hundred" instead of "one hundred and zero".
            word = new StringBuilder(word.substring(0, word.length() - " and zero".length()));
          }
          // Collapse double spaces
          word = new StringBuilder(replace(word.toString(), "  ", " "));
          outToken.append(word);
        }
        // Theres a tensPrefix digit
        else if( token.length() == 2 )
        {
          StringBuilder word = new StringBuilder(numericCharacterInTensAsWord(token.charAt(0), token.charAt(1)) + "");
          word.append(numericCharacterInUnitsAsWord(token.charAt(1), token.charAt(0)));
          word.append("");
          outToken.append(word);
        }
        // Theres one digit
        else if( token.length() == 1 )
        {
          outToken.append(numericCharacterInUnitsAsWord(token.charAt(0), ' '));
          outToken.append("");
        }
        // Lets cut out double spaces!!!
        outToken = new StringBuffer(replace(outToken.toString(), "  ", " "));
        // Lets get rid of any leading and trailing spaces!!
        outToken = new StringBuffer(outToken.toString().trim());
      }
      returnString.append(sign).append(outToken);
    }
    return returnString.toString();
  }

  /**
   * Pads the String originalString on the left with padWithChar creating a String of the required lPadToLength
   * 
   * @param originalString
   * @param lPadToLength
   * @param padWithChar
   * @return string
   */
  public static String lPad( String originalString, int lPadToLength, String padWithChar )
  {
    String paddedString = originalString;
    // Only the first character of padWithChar is used, and only when padding is needed. A string
    // already at or above the length is returned unchanged, never truncated. For example,
    // lPad("7", 3, "0") gives "007".
    while( paddedString.length() < lPadToLength )
    {
      paddedString = Character.toString(padWithChar.charAt(0)) + paddedString;
    }
    return paddedString;
  }

  /**
   * Pads the String originalString on the right with padWithChar creating a String of the required lPadToLength
   * 
   * @param originalString
   * @param lPadToLength
   * @param padWithChar
   * @return string
   */
  public static String rPad( String originalString, int lPadToLength, String padWithChar )
  {
    StringBuilder sb = new StringBuilder(originalString);
    // The same rule applies on the right: rPad("ab", 4, "*") gives "ab**", and a longer string is
    // returned as is.
    while( sb.length() < lPadToLength )
    {
      sb.append(Character.toString(padWithChar.charAt(0)));
    }
    return sb.toString();
  }

  /**
   * Returns a randomly selected character in the range lower to upper
   * 
   * @param lower
   * @param upper
   * @return character
   */
  public static char getRandomCharacterInRange( char lower, char upper )
  {
    char localLower = lower;
    char localUpper = upper;
    // The bounds are swapped when given in reverse order, so ('z', 'a') draws from the same range
    // as ('a', 'z').
    if( localLower > localUpper )
    {
      char temporaryCharacter = localLower;
      localLower = localUpper;
      localUpper = temporaryCharacter;
    }
    return (char) BossCatNumbers.getRandomIntegerInRange(localLower, localUpper);
  }

  /**
   * Returns a randomly selected upper case consonant
   *
   * @return string
   */
  public static String getRandomConsonant()
  {
    // Y is counted as a consonant, and only upper-case letters are produced.
    String consonants = "BCDFGHJKLMNPQRSTVWXYZ";
    return "" + consonants.charAt(BossCatNumbers.getRandomIntegerInRange(0, consonants.length() - 1));
  }

  /**
   * Returns a randomly selected upper case vowel
   *
   * @return string
   */
  public static String getRandomVowel()
  {
    String vowels = "AEIOU";
    return "" + vowels.charAt(BossCatNumbers.getRandomIntegerInRange(0, vowels.length() - 1));
  }

  /** Returns true if the letters in fieldValue1 and fieldValue2 match, ignoring case
   * @param fieldValue1
   * @param fieldValue2
   * @return boolean */
  public static boolean doFieldsAlphasMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1.toUpperCase();
    final StringBuilder alphasFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2.toUpperCase();
    final StringBuilder alphasFromField2 = new StringBuilder("");
    // Letters are kept in their original order, so "O'Neil" matches "oneil" but "neil o" does not.
    // Two fields with no letters match.
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      if( Character.isLetter(localFieldValue1.charAt(i)))
      {
        alphasFromField1.append(localFieldValue1.charAt(i));
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      if( Character.isLetter(localFieldValue2.charAt(i)))
      {
        alphasFromField2.append(localFieldValue2.charAt(i));
      }
    }
    return alphasFromField1.toString().equals(alphasFromField2.toString());
  }

  /**
   * Returns a String with each letter that appears being randomly upper or lower case
   *
   * @param originalString
   * @return string
   */
  public static String toRandomCase( String originalString )
  {
    StringBuilder localString = new StringBuilder("");
    for( int i = 0; i < originalString.length(); i++ )
    {
      if( Character.isLetter(originalString.charAt(i)))
      {
        // Each letter is chosen independently; non-letters are copied as they are.
        if( BossCatNumbers.getRandomInteger() % 2 == 0 )
        {
          // lower case
          localString.append(Character.toLowerCase(originalString.charAt(i)));
        }
        else
        {
          // Upper case
          localString.append(Character.toUpperCase(originalString.charAt(i)));
        }
      }
      else
      {
        localString.append(originalString.charAt(i));
      }
    }
    return localString.toString();
  }

  /**
   * Returns a new String with case having been toggled, i.e. lower to upper and upper to lower
   *
   * @param originalString
   * @return string
   */
  public static String toToggleCase( String originalString )
  {
    StringBuilder localString = new StringBuilder("");
    for( int i = 0; i < originalString.length(); i++ )
    {
      // Letters that are neither upper nor lower case fall through to the else branch and are
      // copied unchanged.
      if( Character.isLetter(originalString.charAt(i)) && Character.isUpperCase(originalString.charAt(i)))
      {
        // Upper case, so Lower
        localString.append(Character.toLowerCase(originalString.charAt(i)));
      }
      else if( Character.isLetter(originalString.charAt(i)) && Character.isLowerCase(originalString.charAt(i)))
      {
        // Lower case. so Upper
        localString.append(Character.toUpperCase(originalString.charAt(i)));
      }
      else
      {
        localString.append(originalString.charAt(i));
      }
    }
    return localString.toString();
  }

  /** Returns true if the letters and digits in fieldValue1 and fieldValue2 match.
   * <P>Note: the strings are first UpperCased, hence not a case sensitive character matching</P>
   * @param fieldValue1
   * @param fieldValue2
   * @return boolean */
  public static boolean doFieldsAlphaNumericsMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1.toUpperCase();
    StringBuilder alphaNumericsFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2.toUpperCase();
    StringBuilder alphaNumericsFromField2 = new StringBuilder("");
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      // Letters and digits are kept in order with all else dropped, so "AB-12" matches "ab12".
      if( Character.isLetterOrDigit(localFieldValue1.charAt(i)))
      {
        alphaNumericsFromField1.append(localFieldValue1.charAt(i));
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      if( Character.isLetterOrDigit(localFieldValue2.charAt(i)))
      {
        alphaNumericsFromField2.append(localFieldValue2.charAt(i));
      }
    }
    return alphaNumericsFromField1.toString().equals(alphaNumericsFromField2.toString());
  }

  /** Performs an english parse of the data in String values field1 and field2.
   * <P>
   * Returns true only if both parse to true or both parse to false; values that parse to different
   * states, or that do not parse, do not match.
   * @param field1
   * @param field2
   * @return boolean */
  public static boolean isBooleanMatch( final String field1, final String field2 )
  {
    // Both fields are trimmed and upper-cased first, so " y" matches "True".
    final String localField1 = field1.toUpperCase().trim();
    final String localField2 = field2.toUpperCase().trim();
    // Valid representations for true- yes | y | true | t
    if( (localField1.equals( "YES" ) || localField1.equals( "Y" ) || localField1.equals( "TRUE" ) || localField1.equals( "T" )) && ((localField2.equals( "YES" ) || localField2.equals( "Y" ) || localField2.equals( "TRUE" ) || localField2.equals( "T" )) ))
    {
      // They are two things that parse to true
      return true;
    }
    // Valid representations for false- no | n | false | f
    if(! ((localField1.equals( "NO" ) || localField1.equals( "N" ) || localField1.equals( "FALSE" ) || localField1.equals( "F" )) && ((localField2.equals( "NO" ) || localField2.equals( "N" ) || localField2.equals( "FALSE" ) || localField2.equals( "F" )) )))
    {
      // They do not both parse to false
      return false;
    }
    // They both parsed to false so they are equivilant!
    return true;
  }

  /** Returns true if both the consonants and the vowels of fieldValue1 and fieldValue2 match.<p/> */
  public static boolean doFieldsConsonantsVowelsMatch( String fieldValue1, String fieldValue2 )
  {
    // Consonants and vowels are compared as separate sequences, so "TAB" against "BAT" fails on
    // the consonants even though the vowels match.
    if( doFieldsConsonantsMatch(fieldValue1, fieldValue2) && doFieldsVowelsMatch(fieldValue1, fieldValue2))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /** Returns true if the same number of words exist in both fieldValue1 and fieldValue2.
   * <p>The method also requires that each of these words must begin with the same character.
   * <p>Words divide when the Strings hold any of the passed in definedWordBoundaryCharacters</p>
   * @param fieldValue1
   * @param fieldValue2
   * @param definedWordBoundaryCharacters
   * @return boolean true if the words of both Strings start on the same characters
   */
  public static boolean doFieldsContainWordsBeginningWithSameLetter( final String fieldValue1, final String fieldValue2, final String definedWordBoundaryCharacters )
  {
    final String[] wordsStringArray1 = getAllWords( fieldValue1, definedWordBoundaryCharacters );
    final String[] wordsStringArray2 = getAllWords( fieldValue2, definedWordBoundaryCharacters );
    // First catch, incase there are not the same number of words
    if( wordsStringArray1.length != wordsStringArray2.length )
    {
      return false;
    }
    for( int i = 0; i < wordsStringArray1.length; i++ )
    {
      // An empty word has no first character to compare, so it counts as a mismatch instead of
      // being skipped.
      if( wordsStringArray1[i].length() == 0 || wordsStringArray2[i].length() == 0 )
      {
        return false;
      }
      // The comparison is case sensitive and follows word order: "Big Dog" against "bad dig" is
      // false.
      if( wordsStringArray1[i].charAt( 0 ) != wordsStringArray2[i].charAt( 0 ) )
      {
        return false;
      }
    }
    // If it has got this far, its a match
    return true;
  }

  /** Returns the number of transpositions (swapped adjacent characters) between field1 and field2.
   * <P>Returns Integer.MAX_VALUE when the lengths differ or when the strings differ by anything
   * <P>other than transpositions
   * @param field1
   * @param field2
   * @param isCaseSensitive
   * @return int */
  public static int getNumberOfTranspositions( String field1, String field2, boolean isCaseSensitive )
  {
    if( field1.length() != field2.length() )
    {
      // Integer.MAX_VALUE is the "not transpositions only" result, so callers can treat any value
      // below it as a count.
      return Integer.MAX_VALUE;
    }
    int numberOfTranspositions = 0;
    // A matched swap advances i past its second character, so a character is never counted in two
    // swaps. For example "abcd" against "badc" counts 2, and equal strings give 0.
    for( int i = 0; i < field1.length() - 1; i++ )
    {
      if( isCaseSensitive )
      {
        if( field1.charAt( i ) != field2.charAt( i ) )
        {
          // Not a perfect match, do they differ by a transposition
          if( field1.charAt( i ) == field2.charAt( i + 1 ) && field1.charAt( i + 1 ) == field2.charAt( i ) )
          {
            // They differ by a transposition, so
            numberOfTranspositions++;
            // Skip the second, it's correct AND part of this transposition
            i++;
          }
          else
          {
            // String already differ by more than one transposition, quit now!
            return Integer.MAX_VALUE;
          }
        }
      }
      else
      // Ignore the case
      {
        if( Character.toUpperCase( field1.charAt( i ) ) != Character.toUpperCase( field2.charAt( i ) ) )
        {
          // Not a perfect match, do they differ by a transposition
          if( Character.toUpperCase( field1.charAt( i ) ) == Character.toUpperCase( field2.charAt( i + 1 ) ) && Character.toUpperCase( field1.charAt( i + 1 ) ) == Character.toUpperCase( field2.charAt( i ) ) )
          {
            // They differ by a transposition, so
            numberOfTranspositions++;
            // Skip the second, it's correct AND part of this transposition
            i++;
          }
          else
          {
            // String already differ by more than one transposition, quit now!
            return Integer.MAX_VALUE;
          }
        }
      }
    }
    return numberOfTranspositions;
  }

  /** Returns the computed word count of the String fieldValue, where words are separated by
   *  definedWordBoundaryCharacters.
   * @param fieldValue
   * @param definedWordBoundaryCharacters
   * @return int The number of words, 0 for a null or empty String */
  public static int getWordCount( String fieldValue, String definedWordBoundaryCharacters )
  {
    // Null or empty input is answered here before getAllWords is reached.
    if( fieldValue != null && !fieldValue.equals( "" ))
    {
      return getAllWords( fieldValue, definedWordBoundaryCharacters ).length;
    }
    else
    {
      return 0;
    }
  }

  /** Returns the computed sentence count of the String fieldValue, where sentences are separated by
   *  definedSentenceBoundaryCharacters.
   * @param fieldValue
   * @param definedSentenceBoundaryCharacters
   * @return int The number of sentences, 0 for a null or empty String */
  public static int getSentenceCount( String fieldValue, String definedSentenceBoundaryCharacters )
  {
    if( fieldValue != null && !fieldValue.equals( "" ))
    {
      // Sentences are split by the same helper as words, only with sentence boundary characters.
      return getAllWords( fieldValue, definedSentenceBoundaryCharacters ).length;
    }
    else
    {
      return 0;
    }
  }

  /** Returns true if fieldValue1 contains the same words as fieldValue2, in any order.
   * <P>Words are delimited by any of the definedWordBoundaryCharacters; the comparison is case sensitive
   * @param fieldValue1
   * @param fieldValue2
   * @param definedWordBoundaryCharacters
   * @return boolean */
  public static boolean doFieldsContainTheSameWords( String fieldValue1, String fieldValue2, String definedWordBoundaryCharacters )
  {
    // Lets parse the words from each backing field into String Arrays
    final String[] allWords1 = getAllWords( fieldValue1, "[" + definedWordBoundaryCharacters + "]" );
    final String[] allWords2 = getAllWords( fieldValue2, "[" + definedWordBoundaryCharacters + "]" );
    if( allWords1.length != allWords2.length )
    {
      return false;
    }
    // Sorting puts equal words at the same index, so a duplicate must appear the same number of
    // times in both fields. "b a a" matches "a b a", but "a a b" does not match "a b b".
    String[] allWords1ClonedStringArray = allWords1.clone();
    String[] allWords2ClonedStringArray = allWords2.clone();
    Arrays.sort( allWords1ClonedStringArray );
    Arrays.sort( allWords2ClonedStringArray );
    for( int i = 0; i < allWords1ClonedStringArray.length; i++ )
    {
      if(! allWords1ClonedStringArray[i].equals( allWords2ClonedStringArray[i] ))
      {
        return false;
      }
    }
    return true;
  }

  /** Returns true if fieldValue1 contains the same characters as fieldValue2, in any order.
   * <P>The comparison is case sensitive</P>
   * @param fieldValue1
   * @param fieldValue2
   * @return boolean */
  public static boolean doFieldsContainTheSameCharacters( String fieldValue1, String fieldValue2 )
  {
    // The length test must come first, since the index loop below reads charArray2 at every index
    // of charArray1.
    if( fieldValue1.length() != fieldValue2.length() )
    {
      return false;
    }
    char[] charArray1 = fieldValue1.toCharArray();
    char[] charArray2 = fieldValue2.toCharArray();
    // After sorting, the same characters in any order line up, e.g. "listen" and "silent". Case
    // counts, so 'A' and 'a' differ.
    Arrays.sort( charArray1 );
    Arrays.sort( charArray2 );
    for( int i = 0; i < charArray1.length; i++ )
    {
      if( charArray1[i] != charArray2[i] )
      {
        return false;
      }
    }
    return true;
  }

  /** Returns true if the digits in fieldValue1 and fieldValue2 match.<p/> */
  public static boolean doFieldsNumericsMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1.toUpperCase();
    final StringBuilder numbersFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2.toUpperCase();
    final StringBuilder numbersFromField2 = new StringBuilder("");
    // Only the ASCII digits 0 to 9 are kept, in order, so "12-34" matches "1234".
    final String numbers = "0123456789";
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      for( int j = 0; j < numbers.length(); j++ )
      {
        if( localFieldValue1.charAt(i) == numbers.charAt(j))
        {
          numbersFromField1.append(localFieldValue1.charAt(i));
        }
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      for( int j = 0; j < numbers.length(); j++ )
      {
        if( localFieldValue2.charAt(i) == numbers.charAt(j))
        {
          numbersFromField2.append(localFieldValue2.charAt(i));
        }
      }
    }
    return numbersFromField1.toString().equals(numbersFromField2.toString());
  }

  /** Returns true if the vowels in fieldValue1 and fieldValue2 match.<p/> */
  public static boolean doFieldsVowelsMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1;
    StringBuilder vowelsFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2;
    StringBuilder vowelsFromField2 = new StringBuilder("");
    // Both cases are listed and compared as written, so the vowel match is case sensitive: "A"
    // against "a" is false. Y is not a vowel here.
    String vowels = "AEIOUaeiou";
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      for( int j = 0; j < vowels.length(); j++ )
      {
        if( localFieldValue1.charAt(i) == vowels.charAt(j))
        {
          vowelsFromField1.append(localFieldValue1.charAt(i));
        }
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      for( int j = 0; j < vowels.length(); j++ )
      {
        if( localFieldValue2.charAt(i) == vowels.charAt(j))
        {
          vowelsFromField2.append(localFieldValue2.charAt(i));
        }
      }
    }
    return vowelsFromField1.toString().equals(vowelsFromField2.toString());
  }

  /** Returns true if the consonants in fieldValue1 and fieldValue2 match.<p/> */
  public static boolean doFieldsConsonantsMatch( String fieldValue1, String fieldValue2 )
  {
    String localFieldValue1 = fieldValue1;
    StringBuilder consonantsFromField1 = new StringBuilder("");
    String localFieldValue2 = fieldValue2;
    StringBuilder consonantsFromField2 = new StringBuilder("");
    // Y is a consonant here, and the match is case sensitive, as for vowels.
    String consonants = "BCDFGHJKLMNPQRSTVWXYZbcdfghjklmnpqrstvwxyz";
    for( int i = 0; i < localFieldValue1.length(); i++ )
    {
      for( int j = 0; j < consonants.length(); j++ )
      {
        if( localFieldValue1.charAt(i) == consonants.charAt(j))
        {
          consonantsFromField1.append(localFieldValue1.charAt(i));
        }
      }
    }
    for( int i = 0; i < localFieldValue2.length(); i++ )
    {
      for( int j = 0; j < consonants.length(); j++ )
      {
        if( localFieldValue2.charAt(i) == consonants.charAt(j))
        {
          consonantsFromField2.append(localFieldValue2.charAt(i));
        }
      }
    }
    return consonantsFromField1.toString().equals(consonantsFromField2.toString());
  }
}
