package com.cydario.bosscat;

import java.text.NumberFormat;
import java.util.Random;

/** NUMBERS!  Just about all numbers operations!  :) */
public final class BossCatNumbers {

    /**
     * Compared against the upper-cased result text, because Double.toString writes a NaN value as
     * "NaN".
     */
    private static final String NAN = "NAN";

    /** A single java.util.Random object for use in methods that need a
     *  random number.  Also, it's more effective to reuse 1 Random object
     *  that to keep recreating them.
     */
    private static final Random random = new Random();


    /** Method that returns a random int.
     *  @return A random int.
     */
    public static final int getRandomInteger() {
        // Any int value, negatives included, from the shared generator.
        return random.nextInt();
    }


    /** Method that returns a random double within a given set of double
     *  boundaries.
     *  @param standardStartRange
     *  @param standardEndRange
     *  @return A random double.
     */
    public final static double getRandomDoubleInRange(final double standardStartRange,
                                                      final double standardEndRange) {
        // Ends closer than 1e-06 count as equal and return the start unchanged, so the search loop
        // never runs on an empty range; e.g. 2.0 and 2.0000005 give 2.0.
        if (Math.abs(standardStartRange - standardEndRange) < 1e-06)
            return standardStartRange;
        // Swap so that localStartRange <= localEndRange; the arguments may come in either order.
        double localStartRange = standardStartRange;
        double localEndRange = standardEndRange;
        if (localStartRange > localEndRange) {
            final double tmp = localEndRange;
            localEndRange = localStartRange;
            localStartRange = tmp;
        }

        // Draw a candidate and double or halve it until it lies within the
        // range, giving up after 100 iterations.
        int iterations = 0;
        double returnVal;
        do {
            returnVal = Math.random() * ((long) standardEndRange + 1L);
            // A zero draw can never be doubled up to a positive start, so it is counted and
            // redrawn instead of entering the doubling loop.
            if (returnVal == 0
                && returnVal < localStartRange)
                iterations++;
            else {
                // Doubling and then halving can leave the value below the start again; the outer
                // loop then draws a new candidate.
                while (returnVal < localStartRange && iterations < 100) {
                    returnVal *= 2;
                    iterations++;
                }
                while (returnVal > localEndRange && iterations < 100) {
                    returnVal /= 2;
                    iterations++;
                }
                iterations++;
                // Each doubling, halving and draw is counted, so a very narrow range stops after
                // 100 steps and falls back to the start value.
                if (iterations >= 100)
                    return standardStartRange;
            }
        } while (returnVal < localStartRange
                 || returnVal > localEndRange);

        return returnVal;
    }


    /** Method that rounds up an long number to its next nearest multiple of N.
     *  @param value
     *  @param n
     *  @return The round up value.
     */
    public final static long roundUpToNearestMultipleOfN(final long value,
                                                         final long n) {
        // n must not be 0, because long % 0 throws ArithmeticException. This steps up one at a
        // time, at most |n|-1 steps; e.g. (17, 5) gives 20 and (-7, 5) gives -5, since % keeps the
        // sign of the value.
        if (value % n == 0)
            return  value;
        long localValue = value;
        while (true) {
            localValue++;
            if (localValue % n == 0)
                return localValue;
        }
    }


    /** Method that converts a number from one base to another.
     *  @param d
     *  @param fromBase
     *  @param toBase
     *  @return The new number.
     */
    public final static String convertNumberBase(final String d,
                                                 final int fromBase,
                                                 final int toBase) {
        // The untouched input d is returned whenever a digit is invalid, with its fractional part
        // still on it.
        String localD = d;

        // Get rid of the decimal portion, if there is one.
        if (localD.indexOf(".") >= 0)
            localD = localD.substring(0, localD.indexOf("."));

        // Digits are checked only for bases 16, 10, 8 and 2, case-insensitively. Input for any
        // other base is not checked, and a character that is not a digit or A-F then makes
        // Long.parseLong throw NumberFormatException.
        for (int i=0; i<localD.length(); i++) {
            final char c = Character.toUpperCase(localD.charAt(i));
            if (fromBase == 16 && !Character.isDigit(c)) {
                if (c != 'A' &&
                    c != 'B' &&
                    c != 'C' &&
                    c != 'D' &&
                    c != 'E' &&
                    c != 'F')
                    return d;  // Because not all letters are valid since this is hexidecimal.
            }

            if (fromBase == 10 && !Character.isDigit(c))
                return d;

            if (fromBase == 8) {
                // After the digit test, this rejects 8 and 9, which leaves only 0 to 7.
                if (!Character.isDigit(c) || c == '9' || c == '8')
                    return d; // Because there are no 8's or 9's in octal.
            }

            if (fromBase == 2) {
                if (c != '0' && c != '1')
                    return d;  // Because there are no valid digits outside of 0 and 1.
            }
        }

        String c;
        String lString = localD;

        // Turn the number into base 10 first.
        long numberInBase10 = 0;
        // index holds fromBase raised to the position of the digit; e.g. "1F" from base 16 gives
        // F*1 + 1*16 = 31.
        long index = 1;
        long x;
        // Digits are summed from right to left. Results beyond the long range wrap around without
        // an error, and an empty integral part such as "" or ".5" gives "0".
        for (int i=lString.length()-1; i>=0; i--) {
            c = Character.toString(lString.charAt(i)).toUpperCase();
            if (c.equals("A"))
                x = 10;
            else if (c.equals("B"))
                x = 11;
            else if (c.equals("C"))
                x = 12;
            else if (c.equals("D"))
                x = 13;
            else if (c.equals("E"))
                x = 14;
            else if (c.equals("F"))
                x = 15;
            else
                x = Long.parseLong(c);
            x *= index;
            numberInBase10 += x;
            index *= fromBase;
        }

        // Any toBase other than 2, 8 or 10 falls through to hexadecimal.
        if (toBase == 2)
            return Long.toBinaryString(numberInBase10).toUpperCase();

        if (toBase == 8)
            return Long.toOctalString(numberInBase10).toUpperCase();

        if (toBase == 10)
            return Long.toString(numberInBase10).toUpperCase();

        // Default -- base 16 -- Java supports this...
        return Long.toHexString(numberInBase10).toUpperCase();
    }


    /** Method that returns a random integer within a given range.
     *  @param standardStartRange
     *  @param standardEndRange
     *  @return The value.
     */
    public final static int getRandomIntegerInRange(final int standardStartRange,
                                                    final int standardEndRange) {
        if (standardStartRange == standardEndRange)
            return (standardStartRange);

        int localStartRange = standardStartRange;
        int localEndRange = standardEndRange;
        if (localStartRange > localEndRange) {
            final int tmp = localEndRange;
            localEndRange = localStartRange;
            localStartRange = tmp;
        }
        Random r = new Random();
        int returnVal;
        do {
            // Random.nextInt(bound) needs bound > 0, so an end below 0, or an end of
            // Integer.MAX_VALUE (whose + 1 overflows), throws IllegalArgumentException.
            returnVal = r.nextInt(localEndRange + 1);
            // With a negative start, half of the draws come from [-|start|, 0] instead, so
            // negative results are possible at all.
            if (standardStartRange < 0) {
                final int flipBit = r.nextInt(2);
                if (flipBit == 1) {
                    returnVal = r.nextInt(Math.abs(standardStartRange) + 1);
                    returnVal = 0 - returnVal;
                    while (returnVal < localStartRange)
                        returnVal /= 2;
                }
            }
            // A zero below the start cannot be doubled up to it, so it is left as is and the loop
            // draws again.
            if (returnVal == 0
                && returnVal < localStartRange) {
            } else {
                while (returnVal < localStartRange)
                    returnVal *= 2;
            }
        } while (returnVal < localStartRange
                 || returnVal > localEndRange);
        return returnVal;
    }


    /** Method that rounds down an long to its nearest multiple of N.
     *  @param value
     *  @param n
     *  @return The new value.
     */
    public final static long roundDownToNearestMultipleOfN(final long value,
                                                           final long n) {
        // Mirror of rounding up: steps down one at a time; e.g. (17, 5) gives 15 and (-7, 5) gives
        // -10.
        if (value % n == 0)
            return  value;
        long localValue = value;
        while (true) {
            localValue--;
            if (localValue % n == 0)
                return localValue;
        }
    }


    /** Method that rounds down a number to a number of decimal places.
     *  @param d
     *  @param n
     *  @return The value rounded to n decimal places.
     */
    public final static String roundDownToNDecimalPlaces(final double d,
                                                         final int n) {
        // This truncates the decimal text and does no arithmetic rounding; e.g. (2.789, 2) gives
        // "2.78" and (-2.789, 2) gives "-2.78".
        StringBuffer s = new StringBuffer(Double.toString(d));

        // First deal with the E notation, the scientific notation for
        // e-to-the-something.
        if (s.toString().indexOf("E-") >= 0) {
            // Double.toString uses E notation for small magnitudes such as 1.0E-4, so the value is
            // reformatted as plain digits. The output follows the default locale's number format.
            final NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumIntegerDigits(500);
            nf.setMaximumFractionDigits(500);
            s = new StringBuffer(nf.format((Double.parseDouble(s.toString().trim()))));
        }

        // Add the placeholder zeros if necessary.  No rounding will be necessary.
        if (s.indexOf(".") < 0) {
            // A value with no point gets one, followed by n zeros.
            s.append(".");
            for (int i=0; i<n; i++)
                s.append("0");
        } else
            if (s.indexOf(".") + n >= s.length()) {
                // Pads with zeros until n digits follow the point; e.g. "2.5" with n = 3 gives
                // "2.500".
                while (s.indexOf(".") + n >= s.length())
                    s.append("0");
            } else {
                // Shortcut
                if (n == 0) {
                    // The cast truncates toward zero and the result has no point; e.g. 2.7 gives
                    // "2" and -2.7 gives "-2".
                    long l = (long)d;
                    String retStr = Long.toString(l);
                    return retStr;
                }

                // Round down to the nearest n decimal places.
                s = new StringBuffer(s.substring(0, s.indexOf(".") + n + 1));
            }

        // This can happen if the value is NaN.
        if (s.toString().toUpperCase().startsWith(NAN))
            return padToNDecimalPlaces(s.toString(), n);

        return s.toString();
    }


    /** Method that rounds up a number to a number of decimal places.
     *  @param d
     *  @param numberOfDecimalPlaces
     *  @return The value rounded up to numberOfDecimalPlaces decimal places.
     */
    public final static String roundUpToNDecimalPlaces(final double d,
                                                       final int numberOfDecimalPlaces) {
        StringBuffer s = new StringBuffer(Double.toString(d));

        // First deal with the E notation, the scientific notation for
        // e-to-the-something.
        if (s.toString().indexOf("E-") >= 0) {
            final NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumIntegerDigits(500);
            nf.setMaximumFractionDigits(500);
            s = new StringBuffer(nf.format((Double.parseDouble(s.toString().trim()))));
        }

        // Add the placeholder zeros if necessary.  No rounding will be necessary.
        if (s.indexOf(".") < 0) {
            s.append(".");
            for (int i=0; i<numberOfDecimalPlaces; i++)
                s.append("0");
        } else
            if (s.indexOf(".") + numberOfDecimalPlaces >= s.length()) {
                while (s.indexOf(".") + numberOfDecimalPlaces >= s.length())
                    s.append("0");
            } else {
                // Shortcut
                if (s.indexOf(".") + numberOfDecimalPlaces == s.length()-1)
                    return s.toString();

                // Shortcut
                if (numberOfDecimalPlaces == 0) {
                    long l = (long)d;
                    l++;
                    String retStr = Long.toString(l);
                    return retStr;
                }

                // This is the tricky part...  Get the substring, convert it
                // to a long, then add 1 and recombine with the other part
                // (then we might need to insert one or more placeholder zeros)...
                s = new StringBuffer(s.substring(0, s.indexOf(".") + numberOfDecimalPlaces + 1));
                // The kept fraction digits are bumped by one as a long, so leading zeros are lost
                // and restored below; e.g. 2.0561 with 3 places keeps "2.056", 56 becomes 57, and
                // the result is "2.057".
                long l = Long.parseLong(s.substring(s.indexOf(".")+1).trim());
                l++;
                String fraction = Long.toString(l);
                if (fraction.length() > numberOfDecimalPlaces) {
                    // The fraction overflowed, so carry into the integral part.
                    int x = Integer.parseInt(s.substring(0, s.indexOf(".")));
                    x++;
                    // substring(1) drops the carried leading 1, so "100" leaves "00".
                    s = new StringBuffer(Integer.toString(x) + "." + fraction.substring(1));
                } else {
                    while (fraction.length() < numberOfDecimalPlaces)
                        fraction = "0" + fraction;
                    s = new StringBuffer(s.substring(0, s.indexOf(".")) + "." + fraction);
                }
                while (s.indexOf(".") + numberOfDecimalPlaces >= s.length())
                    s.append("0");
            }

        // This can happen if the value is NaN.
        if (s.toString().toUpperCase().startsWith(NAN))
            return padToNDecimalPlaces(s.toString(), numberOfDecimalPlaces);

        return s.toString();
    }


    /** Method that returns true if the number is even, false otherwise.
     *  @param number
     *  @return True if the number is even, false otherwise.
     */
    private final static boolean isEven(final long number) {
        // Comparing with 0 keeps negative numbers right, because an odd negative % 2 gives -1, not
        // 1.
        if (number % 2 == 0)
            return true;
        return false;
    }


    /** Method that returns true if the number is odd, false otherwise.
     *  @param number
     *  @return True if the number is odd, false otherwise.
     */
    public final static boolean isOdd(final long number) {
        return !(isEven(number));
    }


    /** Method that returns true if the number is prime, false otherwise.
     *  @param number
     *  @return True if the number is prime, false otherwise.
     */
    public final static boolean isPrime(final long number) {

        if (number < 2)
            return false;

        if (number == 1
            || number == 2)
            return true;

        if (isEven(number))
            return false;

        // Trial division uses odd divisors up to floor(sqrt); e.g. 91 tries 3, 5 and 7, and 7
        // divides it.
        final long squareRootOfNumber = (long)Math.sqrt(number);
        for (long i=3; i<=squareRootOfNumber; i+=2) {
            if (number % i == 0) {
                return false;
            }
        }
        return true;
    }


    /** Method that returns true if the number is the square of a number,
     *  false otherwise.
     *  @param number
     *  @return True if the number is the square of a number, false otherwise.
     */
    public final static boolean isSquareOfNumber(final long number) {
        // Negatives are tested by magnitude, so -16 counts as a square. A root whose text ends in
        // ".0" is whole; e.g. 16 gives "4.0" and 15 gives "3.87...".
        final double d = Math.sqrt(Math.abs(number));
        if (!BossCatStrings.parsesToLong(Double.toString(d))
            && !Double.toString(d).endsWith(".0"))
            return false;
        return true;
    }


    /** Method that returns true if the number is the cube of a number,
     *  false otherwise.
     *  @param number
     *  @return True if the number is the cube of a number, false otherwise.
     */
    public final static boolean isCubeOfNumber(final long number) {
        // Same test with the cube root; e.g. 27 and -27 both give "3.0".
        final double d = Math.cbrt(Math.abs(number));
        if (!BossCatStrings.parsesToLong(Double.toString(d))
            && !Double.toString(d).endsWith(".0"))
            return false;
        return true;
    }


    /** Method that pads a number by appending the max number of decimal
     *  digits found in a list that also includes the specified number as
     *  one element in the list.  As we pad the string with zeroes, we also
     *  add that many zeroes to the right of the decimal point (whose place
     *  it is based upon the maximum number of zeroes to the right of the
     *  decimal point within any other number in the list.  In other words,
     *  if you pass this method 10.0 and you've found that the maximum
     *  number of zeroes located to the right of the decimal point is 3,
     *  your specified 10.0 would become 10.000.
     *  @param s
     *  @param maximumNumberOfDecimalDigits
     *  @return The original string padded with appropriate placeholder
     *          zeroes (if necessary).  The string will now have
     *          maximumNumberOfDecimalDigits placeholder zeros.
     */
    public final static String padToNDecimalPlaces(final String s,
                                                   final int maximumNumberOfDecimalDigits) {
        StringBuffer returnStringBuffer = new StringBuffer(s.trim());
        // Integral text gets a point and n zeros; e.g. "10" with n = 3 gives "10.000".
        if (BossCatStrings.parsesToLong(returnStringBuffer.toString())) {
            returnStringBuffer.append(".");
            for (int i=0; i<maximumNumberOfDecimalDigits; i++)
                returnStringBuffer.append("0");
        } else if (returnStringBuffer.toString().equals("0")) {
            for (int i=0; i<maximumNumberOfDecimalDigits; i++)
                returnStringBuffer.append("0");
        } else if (BossCatStrings.parsesToDouble(returnStringBuffer.toString())
                   && returnStringBuffer.indexOf(".") >= 0) {
            // Appends zeros while fewer than n digits follow the point. Extra digits are never
            // cut; e.g. "10.5" with 3 gives "10.500", while "10.1234" with 2 stays as it is.
            while (returnStringBuffer.indexOf(".") >= returnStringBuffer.length()-maximumNumberOfDecimalDigits)
               returnStringBuffer.append("0");
        } else if (BossCatStrings.parsesToDouble(returnStringBuffer.toString())
                   && returnStringBuffer.indexOf(".") < 0) {
            returnStringBuffer.append(".");
            while (returnStringBuffer.indexOf(".") >= returnStringBuffer.length()-maximumNumberOfDecimalDigits)
                returnStringBuffer.append("0");
        } else {
            // Text that fails these checks comes back exactly as given, untrimmed.
            returnStringBuffer = new StringBuffer(s);
        }
        // With n = 0 the integral branch leaves a bare trailing point, which is removed here; e.g.
        // "10" stays "10".
        if (returnStringBuffer.toString().endsWith("."))
            returnStringBuffer.deleteCharAt(returnStringBuffer.length()-1);
        return returnStringBuffer.toString();
    }


    /** Method that:
     *          Rounds up the number to n decimal places
     *          if the digit on (n+1)-th decimal position
     *          is >= than 5, and rounds down the number
     *          to n decimal places if the digit on (n+1)-th
     *          decimal position is < 5.
     *  @param d
     *  @param n
     *  @return The value.
     */
    // Note: This implementation *does* handle numbers that *start* with one
    // or more placeholder zeros.
    public static String roundToNDecimalPlaces(final double d,
                                               final int n) {
        String s = Double.toString(d);

        // First deal with the E notation, the scientific notation for
        // e-to-the-something.
        if (s.indexOf("E-") >= 0) {
            final NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumIntegerDigits(500);
            nf.setMaximumFractionDigits(500);
            s = nf.format((Double.parseDouble(s.trim())));
        }

        if (s.indexOf(".") > 0) {
            // pos ends on the last kept digit; e.g. "2.3456" with n = 2 puts pos on the '4'.
            int pos = s.indexOf(".");
            for (int i=0; i < n && i < s.length(); i++)
                pos++;
            // Fewer than n fraction digits means no rounding is needed, only padding.
            if (pos >= s.length())
                return padToNDecimalPlaces(s, n);
            // The digit after pos decides the direction; e.g. "2.3456" with n = 2 sees '5' and
            // rounds up to "2.35". The original double is passed on, not the reformatted text.
            if ((pos+2) <= s.length()) {
                if (s.charAt(pos+1) >= '5') {
                    // Bottom line is, if the digit at the (pos+1)
                    // position is >= than 5, we'll round UP...
                    return roundUpToNDecimalPlaces(d,n);
                }
            }
            // Rounding down is a cut after pos; e.g. "2.3449" with n = 2 gives "2.34". With n = 0
            // the cut leaves "2.", whose point the padding removes.
            return padToNDecimalPlaces(s.substring(0,pos+1), n);
        } else {
            // Reached when no point follows a leading digit; Math.round rounds halves up.
            final long l = Math.round(d);
            return padToNDecimalPlaces(Long.toString(l), n);
        }
    }


    /** Method that uses the "number near vendor boundary" analysis technique
     *  to determine if a number is near the vendor boundary and could
     *  potentially cause a problem in the system (overflow, loss of data,
     *  and so on).
     *  @param s
     *  @param columnNumber
     *  @param lowerBoundary
     *  @param upperBoundary
     *  @return True if the number causes bad things to happen (or could potentially
     * cause bad things to happen) and we think you might want to know about it.
     */
    public final static boolean isNumberNearVendorBoundary(final String s,
                                                    final int columnNumber,
                                                    final String lowerBoundary,
                                                    final String upperBoundary) {

        // Either boundary written as "unknown", in any case, disables the check.
        if (lowerBoundary.toUpperCase().equals("UNKNOWN")
            || upperBoundary.toUpperCase().equals("UNKNOWN")) {
            // Nothing can be said about an unknown boundary, so skip it.
            return false;
        }

        // All three texts must parse as longs; anything else returns false without comparing.
        if (!(BossCatStrings.parsesToLong(s))
            || !(BossCatStrings.parsesToLong(lowerBoundary))
            || !(BossCatStrings.parsesToLong(upperBoundary)))
            return false; // Don't worry about overflow, our number or range is not integral!

        // Trimmed because Long.parseLong rejects surrounding spaces.
        final long value = Long.parseLong(s.trim());
        final long lowerLong = Long.parseLong(lowerBoundary.trim());
        final long upperLong = Long.parseLong(upperBoundary.trim());

        // Each check covers a range and flags values lying close to either of
        // its ends (the comparisons are inclusive).
        if (lowerLong >= -128L
            && upperLong <= 128L) {
            // Any range that fits an earlier check also fits every later one, and the later
            // thresholds are larger, so the first check a range fits sets the limit; e.g. bounds
            // -100..100 with value 125 return true here.
            if (value <= -120L
                || value >= 120L)
                return true;
        }

        if (lowerLong >= -256L
            && upperLong <= 256L) {
            if (value <= -240L
                || value >= 240L)
                return true;
        }

        if (lowerLong >= -512L
            && upperLong <= 512L) {
            if (value <= -480L
                || value >= 480L)
                return true;
        }

        if (lowerLong >= -1024L
            && upperLong <= 1024L) {
            if (value <= -950L
                || value >= 950L)
                return true;
        }

        if (lowerLong >= -2048L
            && upperLong <= 2048L) {
            if (value <= -2000L
                || value >= 2000L)
                return true;
        }

        if (lowerLong >= -4096L
            && upperLong <= 4096L) {
            if (value <= -4000L
                || value >= 4000L)
                return true;
        }

        if (lowerLong >= -8192L
            && upperLong <= 8192L) {
            if (value <= -8000L
                || value >= 8000L)
                return true;
        }

        if (lowerLong >= -16384L
            && upperLong <= 16384L) {
            if (value <= -16000L
                || value >= 16000L)
                return true;
        }

        if (lowerLong >= -32768L
            && upperLong <= 32768L) {
            if (value <= -32000L
                || value >= 32000L)
                return true;
        }

        if (lowerLong >= -65536L
            && upperLong <= 65536L) {
            if (value <= -65000L
                || value >= 65000L)
                return true;
        }

        if (lowerLong >= -131072L
            && upperLong <= 131072L) {
            if (value <= -130000L
                || value >= 130000L)
                return true;
        }

        if (lowerLong >= -262140L
            && upperLong <= 262140L) {
            if (value <= -261000L
                || value >= 261000L)
                return true;
        }

        if (lowerLong >= -524280L
            && upperLong <= 524280L) {
            if (value <= -510000L
                || value >= 510000L)
                return true;
        }

        if (lowerLong >= -1048560L
            && upperLong <= 1048560L) {
            if (value <= -1040000L
                || value >= 1040000L)
                return true;
        }

        if (lowerLong >= -2097120L
            && upperLong <= 2097120L) {
            if (value <= -2000000L
                || value >= 2000000L)
                return true;
        }

        if (lowerLong >= -4194240L
            && upperLong <= 4194240L) {
            if (value <= -4000000L
                || value >= 4000000L)
                return true;
        }

        if (lowerLong >= -8388480L
            && upperLong <= 8388480L) {
            if (value <= -8000000L
                || value >= 8000000L)
                return true;
        }

        if (lowerLong >= -16776960L
            && upperLong <= 16776960L) {
            if (value <= -16000000L
                || value >= 16000000L)
                return true;
        }

        if (lowerLong >= -33553920L
            && upperLong <= 33553920L) {
            if (value <= -33000000L
                || value >= 33000000L)
                return true;
        }

        if (lowerLong >= -67107840L
            && upperLong <= 67107840L) {
            if (value <= -67000000L
                || value >= 67000000L)
                return true;
        }

        if (lowerLong >= -134215680L
            && upperLong <= 134215680L) {
            if (value <= -130000000L
                || value >= 130000000L)
                return true;
        }

        if (lowerLong >= -2147483648L
            && upperLong <= 2147483647L) {
            if (value <= -2146483648L
                || value >= 2147383647L)
                return true; // Valid int, but near boundary - invalid!?
        }

        if (lowerLong >= Long.MIN_VALUE
            && upperLong <= Long.MAX_VALUE) {
            if (value <= -9223372036844775808L
                || value >= 9223372036853775807L)
                return true; // Valid long, but near boundary - invalid!?
        }

        // If we got this far, the number is not near the boundary!
        return false;
    }


    /** Method that returns true if the number is even, false otherwise.
     *  @param number
     *  @return True if the number is even, false otherwise.
     */
    public final static boolean isEven(final int number) {
        // Same sign rule as the long version: an odd negative % 2 is -1.
        if (number % 2 == 0)
            return true;
        return false;
    }


    /** Method that returns true if the number is odd, false otherwise.
     *  @param number
     *  @return True if the number is odd, false otherwise.
     */
    public final static boolean isOdd(final int number) {
        return !(isEven(number));
    }


    /** Method that returns true if the number is prime, false otherwise.
     *  @param number
     *  @return True if the number is prime, false otherwise.
     */
    public final static boolean isPrime(final int number) {

        if (number < 2)
            return false;

        if (number == 1
            || number == 2)
            return true;

        if (isEven(number))
            return false;

        // Odd divisors up to floor(sqrt) only; e.g. 49 stops at 7.
        final int squareRootOfNumber = (int)Math.sqrt(number);
        for (int i=3; i<=squareRootOfNumber; i+=2) {
            if (number % i == 0) {
                return false;
            }
        }
        return true;
    }


    /** Method that returns true if any of the given numbers in the given
     *  range are prime, and false otherwise.
     *  @param adjacentBoundary1
     *  @param adjacentBoundary2
     *  @return True if any of the given numbers in the given range are prime,
     *          false otherwise.
     */
    public final static boolean isPrimeNumberExistsInRange(final int adjacentBoundary1,
                                                           final int adjacentBoundary2) {
        // The bounds may come in either order.
        int boundary1 = adjacentBoundary1;
        int boundary2 = adjacentBoundary2;
        if (boundary1 > boundary2) {
            final int x = boundary1;
            boundary1 = boundary2;
            boundary2 = x;
        }
        // Both ends are inclusive, and each number is tested separately, so the cost grows with
        // the width of the range.
        for (int i=boundary1; i<=boundary2;i++) {
            if (isPrime(i))
                return true;
        }
        return false;
    }


    /** Method that gets the scale of the number.  This defines, in our terms,
     *  the number of numbers to the right of the decimal point.  Numbers to the
     *  left are not counted or otherwise considered.
     *  @param s
     *  @return The scale.  The scale, in our terms, defines the number of
     *          numbers to the right of the decimal point of a number.
     *          Numbers to the left are not counted or otherwise considered.
     */
    public final static int getScaleOfNumber(final String s) {
        // Counts every character after the first point, trailing zeros included; e.g. "3.1400"
        // gives 4 and "3." gives 0.
        String localS = s.trim();
        if (localS.indexOf(".") < 0)
            return 0; // No decimal point found - a "long" or integral number!
        localS = localS.substring(localS.indexOf(".")+1).trim();
        return localS.length();
    }


    /** Method that "takes the max" of the given 3 numbers (takes care of Infinity and
     *  NaN values).
     *  @param x
     *  @param y
     *  @param z
     *  @return The final value.
     */
    public static final double max3(final double x,
                                    final double y,
                                    final double z) {
        // Math.max returns NaN if any argument is NaN, and infinities compare normally.
        return Math.max(x, Math.max(y, z));
    }


    /** Method that "takes the max" of the given 4 numbers (takes care of Infinity and
     *  NaN values).
     *  @param w
     *  @param x
     *  @param y
     *  @param z
     *  @return The final value.
     */
    public static double max4(final double w,
                              final double x,
                              final double y,
                              final double z) {
        return Math.max(Math.max(w, x), Math.max(y, z));
    }


    /** Method that "takes the min" of the given 3 numbers (takes care of Infinity and
     *  NaN values).
     *  @param x
     *  @param y
     *  @param z
     *  @return The final value.
     */
    public static final double min3(final double x,
                                    final double y,
                                    final double z) {
        // Math.min returns NaN if any argument is NaN.
        return Math.min(x, Math.min(y, z));
    }


    /** Method that "takes the max" of the given 3 numbers.
     *  @param x
     *  @param y
     *  @param z
     *  @return The final value.
     */
    public static final int max3(final int x,
                                 final int y,
                                 final int z) {
        return Math.max(x, Math.max(y, z));
    }


    /** Method that "takes the min" of the given 3 numbers.
     *  @param x
     *  @param y
     *  @param z
     *  @return The final value.
     */
    public static final int min3(final int x,
                                 final int y,
                                 final int z) {
        return Math.min(x, Math.min(y, z));
    }

}
