/*
 * Rounds date-time strings to calendar units from the second up to the millennium, either up, down
 * or to the nearest boundary, and keeps the caller's date pattern. The two public dispatchers
 * first check that the trimmed text parses under that pattern, then search a function name or unit
 * word for a unit keyword and call one private helper. The public last-day-of-quarter, half-year
 * and year helpers are called directly by other code. Second, minute and hour helpers work on
 * epoch milliseconds from BossCatDatesAndTimes.toLong, while the larger units read year, month and
 * day as integers, build a "day sep month sep year 00:00:00" string and convert it back into the
 * caller's pattern. The nearest helpers only pick between the matching up and down helpers by a
 * threshold, and the class keeps no mutable state.
 */
package genericfunctions;

import com.cydario.bosscat.BossCatDatesAndTimes;

import java.time.YearMonth;
import java.util.Calendar;

public class DateRoundingFunctions {

    /**
     * Two-digit day, month and time pieces are pasted into the intermediate date strings, so each
     * must stay exactly two characters to match the dd and MM fields of the source pattern built
     * below.
     */
    private static final String _07             = "07";
    private static final String _12             = "12";
    private static final String _01             = "01";
    private static final String _06             = "06";
    private static final String _30             = "30";
    private static final String _31             = "31";
    private static final String _00             = "00";
    /**
     * These three constants, joined by the pattern's own separator, form the source layout "dd sep
     * MM sep yyyy HH:mm:ss" that every built string follows; getDateInSpecifiedFormat receives
     * this layout as its third argument when converting the built string into the caller's
     * pattern.
     */
    private static final String YYYY_HH_MM_SS   = "yyyy HH:mm:ss";
    private static final String DD              = "dd";
    private static final String MM              = "MM";

    /**
     * Chooses the direction from roundDateUpDown: exactly "UP" or "DOWN" (case-sensitive), and any
     * other value, including an empty string, means round to the nearest. Inside each direction
     * the first keyword found in functionName wins, so the order of the checks matters. If the
     * text parses but no keyword matches, the trimmed text is returned without rounding. A null
     * fieldValue or roundDateUpDown throws NullPointerException on trim or equals.
     */
    public static String roundFormattedDateValues(String fieldValue,
                                                  String functionName,
                                                  String dateFormat,
                                                  String roundDateUpDown) {
        // The untrimmed input is kept so a value that fails to parse comes back exactly as it was
        // given, surrounding spaces included.
        String originalFieldValue = fieldValue;
        // The helpers and the parse check see only the trimmed text, so a successfully rounded
        // result never carries the input's leading or trailing spaces.
        fieldValue = fieldValue.trim();
        //*********************************************************************
        //  If the value cannot be parsed as a date,
        //  then just return the original field value...
        //*********************************************************************
        if (!BossCatDatesAndTimes.parsesToDate(fieldValue,
                                               dateFormat)) {
            // Returning early means no helper below ever receives text that BossCatDatesAndTimes
            // cannot parse with this pattern.
            return originalFieldValue;
        }

        // Only the exact upper-case word selects this branch; "up" or "Up" falls through to
        // round-to-nearest.
        if (roundDateUpDown.equals("UP")) {
            // Each keyword includes its opening parenthesis, so a match needs the unit name
            // directly followed by "(" somewhere in functionName; "MILLENIUM(" is spelt as the
            // callers' function names use it.
            if (functionName.indexOf("MILLENIUM(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestMillenium(fieldValue,
                                                                             dateFormat);
            }
            else if (functionName.indexOf("CENTURY(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestCentury(fieldValue,
                                                                           dateFormat);
            }
            else if (functionName.indexOf("DECADE(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestDecade(fieldValue,
                                                                          dateFormat);
            }
            else if (functionName.indexOf("HALF_YEAR(") >= 0) {
                // "HALF_YEAR(" must be tested before "YEAR(" because the longer keyword contains
                // the shorter; with the order swapped, a half-year function would be rounded to a
                // whole year.
                fieldValue = DateRoundingFunctions.roundUpToNearestHalfYear(fieldValue,
                                                                            dateFormat);
            }
            else if (functionName.indexOf("YEAR(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestYear(fieldValue,
                                                                        dateFormat);
            }
            else if (functionName.indexOf("QUARTER(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestQuarter(fieldValue,
                                                                           dateFormat);
            }
            else if (functionName.indexOf("MONTH(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestMonth(fieldValue,
                                                                         dateFormat);
            }
            else if (functionName.indexOf("WEEK(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestWeek(fieldValue,
                                                                        dateFormat);
            }
            else if (functionName.indexOf("DAY(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestDay(fieldValue,
                                                                       dateFormat);
            }
            else if (functionName.indexOf("HOUR(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestHour(fieldValue,
                                                                        dateFormat);
            }
            else if (functionName.indexOf("MINUTE(") >= 0) {
                fieldValue = DateRoundingFunctions.roundUpToNearestMinute(fieldValue,
                                                                          dateFormat);
            }
            else if ((functionName.indexOf("SECOND(") >= 0) &&
                     (functionName.indexOf("MILLISECOND(") < 0)) {
                // "MILLISECOND(" contains "SECOND(", so the extra check keeps millisecond
                // functions from being rounded to whole seconds; such names match nothing here and
                // come back as the trimmed text.
                fieldValue = DateRoundingFunctions.roundUpToNearestSecond(fieldValue,
                                                                          dateFormat);
            }
        }
        else if (roundDateUpDown.equals("DOWN")) {
            // Same keyword order and the same HALF_YEAR and MILLISECOND precautions as the upward
            // branch, but each match calls the roundDown helper.
            if (functionName.indexOf("MILLENIUM(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestMillenium(fieldValue,
                                                                               dateFormat);
            }
            else if (functionName.indexOf("CENTURY(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestCentury(fieldValue,
                                                                             dateFormat);
            }
            else if (functionName.indexOf("DECADE(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestDecade(fieldValue,
                                                                            dateFormat);
            }
            else if (functionName.indexOf("HALF_YEAR(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestHalfYear(fieldValue,
                                                                              dateFormat);
            }
            else if (functionName.indexOf("YEAR(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestYear(fieldValue,
                                                                          dateFormat);
            }
            else if (functionName.indexOf("QUARTER(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestQuarter(fieldValue,
                                                                             dateFormat);
            }
            else if (functionName.indexOf("MONTH(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestMonth(fieldValue,
                                                                           dateFormat);
            }
            else if (functionName.indexOf("WEEK(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestWeek(fieldValue,
                                                                          dateFormat);
            }
            else if (functionName.indexOf("DAY(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestDay(fieldValue,
                                                                         dateFormat);
            }
            else if (functionName.indexOf("HOUR(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestHour(fieldValue,
                                                                          dateFormat);
            }
            else if (functionName.indexOf("MINUTE(") >= 0) {
                fieldValue = DateRoundingFunctions.roundDownToNearestMinute(fieldValue,
                                                                            dateFormat);
            }
            else if ((functionName.indexOf("SECOND(") >= 0) &&
                     (functionName.indexOf("MILLISECOND(") < 0)) {
                fieldValue = DateRoundingFunctions.roundDownToNearestSecond(fieldValue,
                                                                            dateFormat);
            }
        }
        else {
            // Reached for any roundDateUpDown other than "UP" or "DOWN"; each match calls a
            // roundToNearest helper, which then chooses an up or down helper itself.
            if (functionName.indexOf("MILLENIUM(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestMillenium(fieldValue,
                                                                           dateFormat);
            }
            else if (functionName.indexOf("CENTURY(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestCentury(fieldValue,
                                                                         dateFormat);
            }
            else if (functionName.indexOf("DECADE(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestDecade(fieldValue,
                                                                        dateFormat);
            }
            else if (functionName.indexOf("HALF_YEAR(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestHalfYear(fieldValue,
                                                                          dateFormat);
            }
            else if (functionName.indexOf("YEAR(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestYear(fieldValue,
                                                                      dateFormat);
            }
            else if (functionName.indexOf("QUARTER(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestQuarter(fieldValue,
                                                                         dateFormat);
            }
            else if (functionName.indexOf("MONTH(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestMonth(fieldValue,
                                                                          dateFormat);
            }
            else if (functionName.indexOf("WEEK(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestWeek(fieldValue,
                                                                      dateFormat);
            }
            else if (functionName.indexOf("DAY(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestDay(fieldValue,
                                                                        dateFormat);
            }
            else if (functionName.indexOf("HOUR(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestHour(fieldValue,
                                                                        dateFormat);
            }
            else if (functionName.indexOf("MINUTE(") >= 0) {
                fieldValue = DateRoundingFunctions.roundToNearestMinute(fieldValue,
                                                                            dateFormat);
            }
            else if ((functionName.indexOf("SECOND(") >= 0) &&
                     (functionName.indexOf("MILLISECOND(") < 0)) {
                fieldValue = DateRoundingFunctions.roundToNearestSecond(fieldValue,
                                                                            dateFormat);
            }
        }

        // Holds the rounded value, or the trimmed input when no keyword matched.
        return fieldValue;

    }

    /**
     * Always rounds down, using plain unit words rather than function names; dateUnit is searched
     * without a trailing "(", so any text containing the word matches, for example "DAYS" still
     * selects the day helper. As in the other dispatcher, the first match wins and an unmatched
     * unit returns the trimmed text.
     */
    public static String roundFormattedDateValuesForFDR(String fieldValue,
                                                        String dateUnit,
                                                        String dateFormat) {
        // Kept so that unparseable input is returned unchanged, spaces included.
        String originalFieldValue = fieldValue;
        // Trimmed before the parse check and the rounding, so rounded output carries no
        // surrounding spaces.
        fieldValue = fieldValue.trim();
        //*********************************************************************
        //  If the value cannot be parsed as a date,
        //  then just return the original field value...
        //*********************************************************************
        if (!BossCatDatesAndTimes.parsesToDate(fieldValue,
                                               dateFormat)) {
            return originalFieldValue;
        }

        // "MILLENIUM" is tested first; since the checks are substring searches, a unit word
        // containing several keywords is handled by whichever appears earliest in this chain.
        if (dateUnit.indexOf("MILLENIUM") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestMillenium(fieldValue,
                                                                           dateFormat);
        }
        else if (dateUnit.indexOf("CENTURY") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestCentury(fieldValue,
                                                                         dateFormat);
        }
        else if (dateUnit.indexOf("DECADE") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestDecade(fieldValue,
                                                                        dateFormat);
        }
        else if (dateUnit.indexOf("HALF_YEAR") >= 0) {
            // Must come before the "YEAR" test, which would also match "HALF_YEAR".
            fieldValue = DateRoundingFunctions.roundDownToNearestHalfYear(fieldValue,
                                                                          dateFormat);
        }
        else if (dateUnit.indexOf("YEAR") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestYear(fieldValue,
                                                                      dateFormat);
        }
        else if (dateUnit.indexOf("QUARTER") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestQuarter(fieldValue,
                                                                         dateFormat);
        }
        else if (dateUnit.indexOf("MONTH") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestMonth(fieldValue,
                                                                       dateFormat);
        }
        else if (dateUnit.indexOf("WEEK") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestWeek(fieldValue,
                                                                      dateFormat);
        }
        else if (dateUnit.indexOf("DAY") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestDay(fieldValue,
                                                                     dateFormat);
        }
        else if (dateUnit.indexOf("HOUR") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestHour(fieldValue,
                                                                      dateFormat);
        }
        else if (dateUnit.indexOf("MINUTE") >= 0) {
            fieldValue = DateRoundingFunctions.roundDownToNearestMinute(fieldValue,
                                                                        dateFormat);
        }
        else if ((dateUnit.indexOf("SECOND") >= 0) &&
                 (dateUnit.indexOf("MILLISECOND") < 0)) {
            // Excludes "MILLISECOND", which contains "SECOND"; a millisecond unit therefore leaves
            // the value unrounded.
            fieldValue = DateRoundingFunctions.roundDownToNearestSecond(fieldValue,
                                                                        dateFormat);
        }


        // Rounded value, or the trimmed input when the unit matched nothing.
        return fieldValue;

    }

    /**
     * Moves a time with a fractional second forward to the next whole second; a time already on a
     * whole second is returned as given, so its text is not reformatted.
     */
    private static String roundUpToNearestSecond(String dateString, String dateFormat) {

        String      outString   = null;
        long        ms          = 0;
        long        multiplier  = 1000L;


        // If the actual format of the string is lower than a second then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        // Epoch milliseconds of the parsed value; the rounding below is done on this number and
        // then formatted back with the same pattern.
        ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);


        // Example: a value ending in 12.250 seconds gives remainder 250 against 1000, so rounding
        // is needed.
        if (ms % multiplier != 0) {

            // Adding one whole unit first and then dropping the remainder lands on the next
            // boundary: 1,250 becomes 2,250 and then 2,000.
            ms += multiplier;

            ms -= ms % multiplier;

            outString = BossCatDatesAndTimes.longToDateString(ms, dateFormat);

        } else {

            // otherwise no rounding is required
            outString = dateString;

        }

        return outString;

    }

    /**
     * Same add-then-truncate scheme with a 60,000 ms unit: 10:15:20 becomes 10:16:00, while
     * 10:15:00.000 is returned as given.
     */
    private static String roundUpToNearestMinute(String dateString, String dateFormat) {

        String      outString   = null;
        long        ms          = 0;
        long        multiplier  = 60000L;


        // If the actual format of the string is lower than a minute then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);


        // Example: 10:15:20 is 20,000 ms into its minute, so the value is moved forward to
        // 10:16:00.
        if (ms % multiplier != 0) {

            ms += multiplier;

            ms -= ms % multiplier;

            outString = BossCatDatesAndTimes.longToDateString(ms, dateFormat);

        } else {

            // otherwise no rounding is required
            outString = dateString;

        }

        return outString;

    }

    /**
     * Same scheme with a 3,600,000 ms unit: 10:15:20 becomes 11:00:00, and a time exactly on the
     * hour is returned as given.
     */
    private static String roundUpToNearestHour(String dateString, String dateFormat) {

        String      outString   = null;
        long        ms          = 0;
        long        multiplier  = 3600000L;


        // If the actual format of the string is lower than an hour then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);


        // Since the remainder is taken on epoch milliseconds, the hour boundary is counted from
        // the epoch rather than from the local clock; this only matches a local whole hour when
        // the zone offset is a whole number of hours.
        if (ms % multiplier != 0) {

            ms += multiplier;

            ms -= ms % multiplier;

            outString = BossCatDatesAndTimes.longToDateString(ms, dateFormat);

        } else {

            // otherwise no rounding is required
            outString = dateString;

        }

        return outString;

    }

    /**
     * Moves any time after midnight to 00:00:00 on the following day, carrying into the next month
     * and year; a value already at 00:00:00 is returned as given. Milliseconds are not examined,
     * so only hour, minute and second decide whether to round.
     */
    private static String roundUpToNearestDay(String dateString, String dateFormat) {

        int     h   = BossCatDatesAndTimes.getHour(dateString, dateFormat);
        int     mi  = BossCatDatesAndTimes.getMinute(dateString, dateFormat);
        int     s   = BossCatDatesAndTimes.getSecond(dateString, dateFormat);
        int     d   = BossCatDatesAndTimes.getDay(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        // The pattern's separator is reused so the built string matches the source layout passed
        // to getDateInSpecifiedFormat.
        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);


        // Any non-zero hour, minute or second triggers the move to the next day.
        if ((h != 0) || (mi != 0) || (s != 0)) {

            // need to round up the day
            d++;

            // move to the first day of the next month once past the month's last day
            if (d > YearMonth.of(y, m).lengthOfMonth()) {
                // YearMonth.lengthOfMonth supplies 28 to 31 days, leap Februaries included.
                // Example: 31/12/2023 10:00:00 gives d=32, which exceeds 31, so the day becomes 1,
                // the month 13 and then 1, and the year 2024, giving 01/01/2024 00:00:00.
                d = 1;
                m++;
                if (m > 12) {
                    m = 1;
                    y++;
                }
            }

            // Return as a string in the same format as the
            // the passed date string
            String newDateString =
                ((d < 10) ? "0" + Integer.toString(d) : Integer.toString(d)) + ds +
                ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
                ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
                " " + _00 + ":" + _00 + ":" + _00 ;
            // The day and month were zero-padded to two digits to fit the dd and MM fields of the
            // source layout; the string is then rewritten into the caller's pattern.
            newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                          dateFormat,
                                                                          new StringBuilder(DD)
                                                                            .append(ds)
                                                                            .append(MM)
                                                                            .append(ds)
                                                                            .append(YYYY_HH_MM_SS).toString());
            return newDateString;

        }

        // Midnight values are already on a day boundary and are returned unchanged.
        return dateString;

    }

    /**
     * Walks forward a day at a time until the Calendar reports its first day of the week, then
     * drops the time of day; an input already on that weekday stays on the same date. The first
     * day of the week comes from the default locale, so the target weekday differs between
     * locales.
     */
    private static String roundUpToNearestWeek(String dateString, String dateFormat) {

        long        ms          = BossCatDatesAndTimes.toLong(dateString, dateFormat);
        // Calendar.getInstance uses the default time zone and locale, which decide both the
        // weekday reported and getFirstDayOfWeek.
        Calendar    cal         = Calendar.getInstance();

        cal.setTimeInMillis(ms);

        // At most six steps are needed, since seven consecutive days include every weekday.
        while (cal.get(Calendar.DAY_OF_WEEK) != cal.getFirstDayOfWeek()) {
            // Steps of exactly 86,400,000 ms keep the time of day fixed, except across a
            // daylight-saving change in the default zone.
            cal.setTimeInMillis(cal.getTimeInMillis() + 86400000L);
        }

        ms = cal.getTimeInMillis();

        long multiplier = 86400000L;


        // The remainder is taken on epoch milliseconds, so the day boundary here is midnight as
        // counted from the epoch, not midnight in the local zone.
        if (ms % multiplier != 0) {

            // For non-negative values this drops the time of day, for example 1,000 ms past a day
            // boundary becomes the boundary itself.
            if (ms >= 0) ms -= ms % multiplier;
            else         ms += ms % multiplier;

            // The truncated millisecond value is formatted through longToDate and the caller's
            // pattern so that year, month and day can be read back as integers.
            String  d = BossCatDatesAndTimes.getDateInSpecifiedFormat( BossCatDatesAndTimes.longToDate(ms), dateFormat);
            int     y = BossCatDatesAndTimes.getYear(d, dateFormat);
            int     m = BossCatDatesAndTimes.getMonth(d, dateFormat);
            int     da = BossCatDatesAndTimes.getDay(d, dateFormat);
            // The date is rebuilt at 00:00:00 in the source layout, then converted to the caller's
            // pattern, as in the day helper.
            String  ds = BossCatDatesAndTimes.getDateSeparator(dateFormat);

            // Return as a string in the same format as the
            // the passed date string
            String newDateString =
                ((da < 10) ? "0" + Integer.toString(da) : Integer.toString(da)) + ds +
                ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
                ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
                " " + _00 + ":" + _00 + ":" + _00 ;
            newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                          dateFormat,
                                                                          new StringBuilder(DD)
                                                                            .append(ds)
                                                                            .append(MM)
                                                                            .append(ds)
                                                                            .append(YYYY_HH_MM_SS).toString());
            return newDateString;

        }

        // Reached only when the milliseconds already sit on a day boundary; that value is
        // formatted directly with the caller's pattern.
        return BossCatDatesAndTimes.longToDateString(ms, dateFormat);

    }

    /**
     * Always moves to the first day of the following month at 00:00:00, even when the input is
     * already the first of a month at midnight: 15/03/2024 and 01/03/2024 both become 01/04/2024
     * 00:00:00.
     */
    private static String roundUpToNearestMonth(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);

        m++;

        // December rolls over to January of the next year, for example 20/12/2023 becomes
        // 01/01/2024.
        if (m == 13) {
            m = 1;
            y++;
        }

        String newDateString =
            _01 + ds +
            ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
            ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Moves to the first day of the next quarter, whose first months are 1, 4, 7 and 10; the month
     * is first advanced by one, so a date in the last month of a quarter reaches the next
     * quarter's start at once. Like the month helper it always advances, even from a quarter's
     * first day.
     */
    private static String roundUpToNearestQuarter(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);

        m++;

        // Month 12 becomes month 1 of the next year, which is already a quarter start and needs no
        // further step.
        if (m == 13) {
            m = 1;
            y++;
        }

        // After the first step a month with remainder 1 is a quarter start. Remainder 2 needs two
        // more months and remainder 0 needs one: January becomes 2 and then 4, May becomes 6 and
        // then 7, November becomes 12 and then 13.
        if ((m % 3) != 1) {
            // move forward to the first month of the next quarter
            m += ((m % 3) == 2) ? 2 : 1;
            // Example: October becomes 11 and then 13 here, which rolls over to January of the
            // next year.
            if (m > 12) {
                m = 1;
                y++;
            }
        }

        String newDateString =
            _01 + ds +
            ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
            ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Moves to the start of the next half year: months 1 to 6 go to 01/07 of the same year and
     * months 7 to 12 to 01/01 of the next year. Day and time are ignored, so 01/07 itself becomes
     * 01/01 of the next year.
     */
    private static String roundUpToNearestHalfYear(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);

        if (m <= 6) {
            m = 7;
        } else {
            m = 1;
            y++;
        }

        String newDateString =
            _01 + ds +
            ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
            ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Always returns 01/01 of the following year at 00:00:00, even for a value that is already
     * 01/01 at midnight: 01/01/2024 becomes 01/01/2025.
     */
    private static String roundUpToNearestYear(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);

        // need to round up the year
        y++;

        // Day and month are both fixed at 01; only the padded year varies.
        String newDateString =
            _01 + ds + _01  + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Moves to 01/01 of the next year divisible by 10; a year already divisible by 10 keeps its
     * year but still has month, day and time reset to 01/01 00:00:00.
     */
    private static String roundUpToNearestDecade(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);

        if ((y % 10) != 0) {

            // need to round up to the next decade
            y += 10;
            // Adding ten and then removing the remainder reaches the next multiple: 2023 becomes
            // 2033 and then 2030.
            y -= (y % 10);

        }

        String newDateString =
            _01 + ds + _01  + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Moves to 01/01 of the next year divisible by 100; a year already divisible by 100 keeps its
     * year, with month, day and time reset.
     */
    private static String roundUpToNearestCentury(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);

        if ((y % 100) != 0) {

            // need to round up to the next century
            y += 100;
            // Example: 1950 becomes 2050 and then 2000.
            y -= (y % 100);

        }

        String newDateString =
            _01 + ds + _01  + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Picks the first of the thresholds 1000 to 9000 that lies above the year and returns 01/01 of
     * it. An exact multiple moves on to the next one, so 2000 becomes 3000 and 1999 becomes 2000.
     * Years of 9000 and above keep their year, with month, day and time reset.
     */
    private static String roundUpToNearestMillenium(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);

        if (y < 1000) y = 1000;
        else if (y < 2000) y = 2000;
        else if (y < 3000) y = 3000;
        else if (y < 4000) y = 4000;
        else if (y < 5000) y = 5000;
        else if (y < 6000) y = 6000;
        else if (y < 7000) y = 7000;
        else if (y < 8000) y = 8000;
        else if (y < 9000) y = 9000;

        String newDateString =
            _01 + ds + _01  + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Drops the fractional second: 12:30:45.750 becomes 12:30:45. A value on a whole second is
     * returned as given, with its text not reformatted.
     */
    private static String roundDownToNearestSecond(String dateString, String dateFormat) {

        String      outString   = null;
        long        ms          = 0;
        long        multiplier  = 1000L;


        // If the actual format of the string is lower than a second then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);


        if (ms % multiplier != 0) {

            // Subtracting the remainder truncates toward the earlier boundary, for example 45,750
            // ms becomes 45,000.
            ms -= ms % multiplier;

            outString = BossCatDatesAndTimes.longToDateString(ms, dateFormat);

        } else {

            // otherwise no rounding is required
            outString = dateString;

        }

        return outString;

    }

    /**
     * Drops seconds and milliseconds, for example 10:15:40 becomes 10:15:00; a value exactly on a
     * minute is returned as given.
     */
    private static String roundDownToNearestMinute(String dateString, String dateFormat) {

        String      outString   = null;
        long        ms          = 0;
        long        multiplier  = 60000L;


        // If the actual format of the string is lower than a minute then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);


        if (ms % multiplier != 0) {

            // Example: 40,000 ms into the minute are removed, leaving the minute's start.
            ms -= ms % multiplier;

            outString = BossCatDatesAndTimes.longToDateString(ms, dateFormat);

        } else {

            // otherwise no rounding is required
            outString = dateString;

        }

        return outString;

    }

    /**
     * Drops everything below the hour, for example 10:45:00 becomes 10:00:00; as in the upward
     * hour helper, the boundary is counted on epoch milliseconds.
     */
    private static String roundDownToNearestHour(String dateString, String dateFormat) {

        String      outString   = null;
        long        ms          = 0;
        long        multiplier  = 3600000L;


        // If the actual format of the string is lower than an hour then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);


        if (ms % multiplier != 0) {

            ms -= ms % multiplier;

            outString = BossCatDatesAndTimes.longToDateString(ms, dateFormat);

        } else {

            // otherwise no rounding is required
            outString = dateString;

        }

        return outString;

    }

    /**
     * Resets a time after midnight to 00:00:00 on the same date, so 14/05/2024 17:20:00 becomes
     * 14/05/2024 00:00:00. A value already at midnight by hour, minute and second is returned as
     * given, milliseconds included.
     */
    private static String roundDownToNearestDay(String dateString, String dateFormat) {

        int     h   = BossCatDatesAndTimes.getHour(dateString, dateFormat);
        int     mi  = BossCatDatesAndTimes.getMinute(dateString, dateFormat);
        int     s   = BossCatDatesAndTimes.getSecond(dateString, dateFormat);
        int     d   = BossCatDatesAndTimes.getDay(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);


        // Only the time of day changes, so no day, month or year carry is needed here, unlike the
        // upward day helper.
        if ((h != 0) || (mi != 0) || (s != 0)) {

            // need to round down the day
            String newDateString =
                ((d < 10) ? "0" + Integer.toString(d) : Integer.toString(d)) + ds +
                ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
                ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
                " " + _00 + ":" + _00 + ":" + _00 ;
            // Day and month were zero-padded to two digits so the built string fits the dd and MM
            // fields of the source layout before being converted to the caller's pattern.
            newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                          dateFormat,
                                                                          new StringBuilder(DD)
                                                                            .append(ds)
                                                                            .append(MM)
                                                                            .append(ds)
                                                                            .append(YYYY_HH_MM_SS).toString());
            return newDateString;

        }

        return dateString;

    }

    /**
     * Mirror of the upward week helper: it steps back a day at a time until the Calendar's
     * locale-dependent first day of the week is reached, then drops the time of day. An input on
     * that weekday stays on its own date.
     */
    private static String roundDownToNearestWeek(String dateString, String dateFormat) {

        long        ms          = BossCatDatesAndTimes.toLong(dateString, dateFormat);
        Calendar    cal         = Calendar.getInstance();

        cal.setTimeInMillis(ms);

        // At most six backward steps are needed, since the week start is always within the
        // previous six days.
        while (cal.get(Calendar.DAY_OF_WEEK) != cal.getFirstDayOfWeek()) {
            cal.setTimeInMillis(cal.getTimeInMillis() - 86400000L);
        }

        ms = cal.getTimeInMillis();

        long multiplier = 86400000L;


        // As in the upward helper, the remainder is taken on epoch milliseconds, so the boundary
        // is midnight as counted from the epoch.
        if (ms % multiplier != 0) {

            if (ms >= 0) ms -= ms % multiplier;
            else         ms += ms % multiplier;

            // The truncated value is formatted in the caller's pattern and read back as integers
            // to rebuild the date.
            String  d = BossCatDatesAndTimes.getDateInSpecifiedFormat( BossCatDatesAndTimes.longToDate(ms), dateFormat);
            int     y = BossCatDatesAndTimes.getYear(d, dateFormat);
            int     m = BossCatDatesAndTimes.getMonth(d, dateFormat);
            int     da = BossCatDatesAndTimes.getDay(d, dateFormat);
            String  ds = BossCatDatesAndTimes.getDateSeparator(dateFormat);

            // Two-digit month and day strings are needed to fit the MM and dd fields of the source
            // layout, for example 3 becomes "03".
            String mo = Integer.toString(m);
            if (m < 10) mo = "0" + mo;

            String day = Integer.toString(da);
            if (da < 10) day = "0" + day;

            // The time is written as the literal " 00:00:00" rather than from the constants,
            // giving the same text as the other helpers build.
            String dt = day + ds + mo + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) + " 00:00:00";

            return(BossCatDatesAndTimes.getDateInSpecifiedFormat(dt, dateFormat,
                    new StringBuilder(DD).append(ds).append(MM).append(ds).append(YYYY_HH_MM_SS).toString()));

        }

        // Reached only when the value is already on a day boundary, in which case it is formatted
        // directly.
        return BossCatDatesAndTimes.longToDateString(ms, dateFormat);

    }

    /**
     * Returns the first day of the same month at 00:00:00; the input's day and time are discarded,
     * for example 18/09/2024 11:00:00 becomes 01/09/2024 00:00:00.
     */
    private static String roundDownToNearestMonth(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);

        String newDateString =
            _01 + ds +
            ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
            ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    private static String roundDownToNearestQuarter(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);

        // Each month is mapped to its quarter's first month: 1 to 3 give 1, 4 to 6 give 4, 7 to 9
        // give 7, 10 to 12 give 10.
        if (m <= 3)        m = 1;
        else if (m <= 6)   m = 4;
        else if (m <= 9)   m = 7;
        else               m = 10;

        String newDateString =
            _01 + ds +
            ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
            ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Returns the last day of the latest quarter ending in or before the input's month, at
     * 00:00:00. An input in a quarter's final month, namely March, June, September or December,
     * gets that month's end even if its day is earlier, so 01/06/2024 becomes 30/06/2024.
     */
    public static String roundDownToNearestLastDayOfQuarter(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);

        int     normalMonth = m;

        // Subtracting the remainder of division by 3 gives the previous quarter-end month: May (5)
        // becomes 3 and August (8) becomes 6.
        if ((normalMonth % 3) != 0) {
            normalMonth -= (normalMonth % 3);
        }
        // January and February reduce to 0, which means December of the previous year: 10/02/2024
        // becomes 31/12/2023.
        if (normalMonth == 0) {
            normalMonth = 12;
            y--;
        }

        // Quarter ends are only 3, 6, 9 or 12, so 30 days are needed just for June and September;
        // March and December have 31.
        String  d   = "31";
        if ((normalMonth == 6) ||
            (normalMonth == 9)) {
            d = "30";
        }

        String newDateString =
            d + ds +
            ((normalMonth < 10) ? "0" + Integer.toString(normalMonth) : Integer.toString(normalMonth)) +
            ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Returns 01/01 for months 1 to 6 and 01/07 for months 7 to 12 of the same year, always at
     * 00:00:00.
     */
    private static String roundDownToNearestHalfYear(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
        int     d   = BossCatDatesAndTimes.getDay(dateString, dateFormat);

        // An input on the first day of January gets 01/01 of its year with the time reset to
        // 00:00:00.
        if ((m == 1) &&
            (d == 1)) {

            // no rounding is required.
            String newDateString =
                _01 + ds +
                _01 + ds +
                BossCatDatesAndTimes.getYearAsPaddedString(y) +
                " " + _00 + ":" + _00 + ":" + _00 ;
            newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                          dateFormat,
                                                                          new StringBuilder(DD)
                                                                            .append(ds)
                                                                            .append(MM)
                                                                            .append(ds)
                                                                            .append(YYYY_HH_MM_SS).toString());
            return newDateString;

        }

        // Likewise the first day of July gets 01/07 of its year at 00:00:00.
        if ((m == 7) &&
            (d == 1)) {

            // no rounding is required.
            String newDateString =
                _01 + ds +
                _07 + ds +
                BossCatDatesAndTimes.getYearAsPaddedString(y) +
                " " + _00 + ":" + _00 + ":" + _00 ;
            newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                          dateFormat,
                                                                          new StringBuilder(DD)
                                                                            .append(ds)
                                                                            .append(MM)
                                                                            .append(ds)
                                                                            .append(YYYY_HH_MM_SS).toString());
            return newDateString;

        }

        // default
        if (m <= 6) m = 1;
        else        m = 7;

        // Example: 15/09/2024 has month 9, which gives 7, producing 01/07/2024 00:00:00.
        String newDateString =
            _01 + ds +
            ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
            ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Returns the end of the latest half year ending on or before the input, at 00:00:00. 30/06
     * and 31/12 keep their own date, while other dates go back to 31/12 of the previous year or to
     * 30/06 of the same year.
     */
    public static String roundDownToNearestLastDayOfHalfYear(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
        int     d   = BossCatDatesAndTimes.getDay(dateString, dateFormat);


        // An input on 30 June gets 30/06 of its year, whatever its time.
        if ((m == 6) &&
            (d == 30)) {

            // no rounding is required.
            String newDateString =
                _30 + ds +
                _06 + ds +
                BossCatDatesAndTimes.getYearAsPaddedString(y) +
                " " + _00 + ":" + _00 + ":" + _00 ;
            newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                          dateFormat,
                                                                          new StringBuilder(DD)
                                                                            .append(ds)
                                                                            .append(MM)
                                                                            .append(ds)
                                                                            .append(YYYY_HH_MM_SS).toString());
            return newDateString;

        }

        // An input on 31 December gets 31/12 of its year, whatever its time.
        if ((m == 12) &&
            (d == 31)) {

            // no rounding is required.
            String newDateString =
                _31 + ds +
                _12 + ds +
                BossCatDatesAndTimes.getYearAsPaddedString(y) +
                " " + _00 + ":" + _00 + ":" + _00 ;
            newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                          dateFormat,
                                                                          new StringBuilder(DD)
                                                                            .append(ds)
                                                                            .append(MM)
                                                                            .append(ds)
                                                                            .append(YYYY_HH_MM_SS).toString());
            return newDateString;

        }


        // default
        if (m <= 6) {
            // Any other date in January to June falls back to the end of the previous year:
            // 10/03/2024 becomes 31/12/2023. A June date other than the 30th also lands here, so
            // 15/06/2024 becomes 31/12/2023.
            m = 12;
            y--;
        }
        else {
            // Dates in July to December, other than 31/12, go back to 30 June of the same year:
            // 15/08/2024 becomes 30/06/2024.
            m = 6;
        }

        // June has 30 days and December 31, so the day depends only on which of the two months was
        // chosen.
        String  dd   = "31";
        if (m == 6) {
            dd = "30";
        }

        String newDateString =
            dd + ds +
            ((m < 10) ? "0" + Integer.toString(m) : Integer.toString(m)) +
            ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Returns 01/01 of the same year at 00:00:00, discarding month, day and time: 20/11/2024
     * 15:00:00 becomes 01/01/2024 00:00:00.
     */
    private static String roundDownToNearestYear(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);

        String newDateString =
            _01 + ds + _01 + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Returns 31/12 of the input's year when the input is on 31 December, otherwise 31/12 of the
     * previous year, always at 00:00:00: 31/12/2024 gives 31/12/2024 and 30/12/2024 gives
     * 31/12/2023.
     */
    public static String roundDownToNearestLastDayOfYear(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        int     m   = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
        int     d   = BossCatDatesAndTimes.getDay(dateString, dateFormat);

        if ((m == 12) && (d == 31)) {

            String  dd   = "31";

            String newDateString =
                dd + ds +
                _12 + ds +
                BossCatDatesAndTimes.getYearAsPaddedString(y) +
                " " + _00 + ":" + _00 + ":" + _00 ;
            newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                          dateFormat,
                                                                          new StringBuilder(DD)
                                                                            .append(ds)
                                                                            .append(MM)
                                                                            .append(ds)
                                                                            .append(YYYY_HH_MM_SS).toString());
            return newDateString;

        }

        // Every other date, including one later in the year such as 20/12/2024, goes back to the
        // end of the previous year.
        y--;

        String newDateString =
            _31 + ds +
            _12 + ds +
            BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Returns 01/01 of the latest year divisible by 10 at or before the input year, for example
     * 2027 gives 01/01/2020; a year divisible by 10 keeps its year.
     */
    private static String roundDownToNearestDecade(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);

        // Only a non-zero remainder changes the year: 2027 becomes 2027 minus 7, which is 2020.
        if ((y % 10) != 0) {

            // need to round down to the nearest decade
            y -= (y % 10);

        }

        String newDateString =
            _01 + ds + _01  + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Returns 01/01 of the latest year divisible by 100 at or before the input year, for example
     * 1987 gives 01/01/1900.
     */
    private static String roundDownToNearestCentury(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);

        if ((y % 100) != 0) {

            // need to round down to the nearest century
            y -= (y % 100);

        }

        String newDateString =
            _01 + ds + _01  + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Picks the first threshold from 9000 down to 0 that lies below the year and returns 01/01 of
     * it. A year strictly between thresholds drops to the lower one (2500 becomes 2000), while an
     * exact multiple drops a full millennium (2000 becomes 1000, 1000 becomes 0). Years of 0 or
     * below keep their year.
     */
    private static String roundDownToNearestMillenium(String dateString, String dateFormat) {

        String  ds  = BossCatDatesAndTimes.getDateSeparator(dateFormat);
        int     y   = BossCatDatesAndTimes.getYear(dateString, dateFormat);

        if      (y > 9000)  y = 9000;
        else if (y > 8000)  y = 8000;
        else if (y > 7000)  y = 7000;
        else if (y > 6000)  y = 6000;
        else if (y > 5000)  y = 5000;
        else if (y > 4000)  y = 4000;
        else if (y > 3000)  y = 3000;
        else if (y > 2000)  y = 2000;
        else if (y > 1000)  y = 1000;
        else if (y > 0)     y = 0;

        String newDateString =
            _01 + ds + _01  + ds + BossCatDatesAndTimes.getYearAsPaddedString(y) +
            " " + _00 + ":" + _00 + ":" + _00 ;
        newDateString = BossCatDatesAndTimes.getDateInSpecifiedFormat(newDateString,
                                                                      dateFormat,
                                                                      new StringBuilder(DD)
                                                                        .append(ds)
                                                                        .append(MM)
                                                                        .append(ds)
                                                                        .append(YYYY_HH_MM_SS).toString());
        return newDateString;

    }

    /**
     * Rounds up when the fractional second is at least 500 ms, otherwise down; ties at exactly 500
     * ms go up. Example: 12:00:00.499 gives 12:00:00 and 12:00:00.500 gives 12:00:01.
     */
    private static String roundToNearestSecond(String dateString, String dateFormat) {

        // If the actual format of the string is lower than a second then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        // The remainder test here only chooses the helper; each helper reparses the string and
        // applies its own rounding.
        long ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);
        if (ms % 1000 >= 500) return DateRoundingFunctions.roundUpToNearestSecond(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestSecond(dateString, dateFormat);
    }

    /**
     * Rounds up when at least 30,000 ms into the minute, so 10:15:30 gives 10:16:00 and 10:15:29
     * gives 10:15:00.
     */
    private static String roundToNearestMinute(String dateString, String dateFormat) {

        // If the actual format of the string is lower than a minute then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        long ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);
        if (ms % 60000 >= 30000) return DateRoundingFunctions.roundUpToNearestMinute(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestMinute(dateString, dateFormat);
    }

    /**
     * Rounds up when at least 1,800,000 ms (30 minutes) past the hour, as counted on epoch
     * milliseconds: 10:30:00 gives 11:00:00 and 10:29:59 gives 10:00:00.
     */
    private static String roundToNearestHour(String dateString, String dateFormat) {

        // If the actual format of the string is lower than a hour then
        // return the original dateString value
        if (dateFormat.length() < 19) return dateString;

        long ms = BossCatDatesAndTimes.toLong(dateString, dateFormat);
        if (ms % 3600000 >= 1800000) return DateRoundingFunctions.roundUpToNearestHour(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestHour(dateString, dateFormat);
    }

    /**
     * Only the hour decides: 12:00:00 or later rounds up to the next day's midnight, and anything
     * earlier, such as 11:59:59, goes to the same day's midnight.
     */
    private static String roundToNearestDay(String dateString, String dateFormat) {

        int h = BossCatDatesAndTimes.getHour(dateString, dateFormat);
        if (h >= 12) return DateRoundingFunctions.roundUpToNearestDay(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestDay(dateString, dateFormat);
    }

    /**
     * Computes both the upward and downward week boundaries and measures each one's difference in
     * seconds from the input with differenceInSecondsBetween. The downward result is used only
     * when its difference is strictly smaller, so equal differences go up. Each chosen helper runs
     * a second time to produce the returned value.
     */
    private static String roundToNearestWeek(String dateString, String dateFormat) {

        long upSeconds = BossCatDatesAndTimes.differenceInSecondsBetween(roundUpToNearestWeek(dateString, dateFormat), dateFormat, dateString, dateFormat);
        long downSeconds = BossCatDatesAndTimes.differenceInSecondsBetween(roundDownToNearestWeek(dateString, dateFormat), dateFormat, dateString, dateFormat);
        if(downSeconds<upSeconds) return DateRoundingFunctions.roundDownToNearestWeek(dateString, dateFormat);
        return DateRoundingFunctions.roundUpToNearestWeek(dateString, dateFormat);
    }

    /**
     * Day 15 or later rounds up to the next month's first day, and days 1 to 14 round down: 15/03
     * gives 01/04 and 14/03 gives 01/03.
     */
    private static String roundToNearestMonth(String dateString, String dateFormat) {

        int d = BossCatDatesAndTimes.getDay(dateString, dateFormat);
        if (d >= 15) return DateRoundingFunctions.roundUpToNearestMonth(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestMonth(dateString, dateFormat);
    }

    /**
     * Uses the month's position in its quarter, from its remainder of division by 3. The middle
     * month (remainder 2) rounds up from day 15 onward. The first month, and the middle month
     * before day 15, round down. The last month (remainder 0) always rounds up.
     */
    private static String roundToNearestQuarter(String dateString, String dateFormat) {

        int d = BossCatDatesAndTimes.getDay(dateString, dateFormat);
        int m = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
        // Example: 20/05 has remainder 2 and day 20, so it goes up to 01/07; 10/05 falls to the
        // next test and goes down to 01/04.
        if (((m % 3) == 2) && (d >= 15)) return DateRoundingFunctions.roundUpToNearestQuarter(dateString, dateFormat);
        else if ((m % 3) != 0) return DateRoundingFunctions.roundDownToNearestQuarter(dateString, dateFormat);
        // Only months 3, 6, 9 and 12 reach here, and each rounds up to the following quarter's
        // first day, for example 01/06 gives 01/07.
        return DateRoundingFunctions.roundUpToNearestQuarter(dateString, dateFormat);
    }

    /**
     * Months 4 to 6 and 10 to 12 round up; months 1 to 3 and 7 to 9 round down. Example: May gives
     * 01/07 of its year, November gives 01/01 of the next year, and August gives 01/07 of its
     * year.
     */
    private static String roundToNearestHalfYear(String dateString, String dateFormat) {

        int m = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
        if (((m > 3) && (m < 7)) || (m > 9)) return DateRoundingFunctions.roundUpToNearestHalfYear(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestHalfYear(dateString, dateFormat);
    }

    /**
     * Months 7 to 12 round up to the next year's 01/01, and months 1 to 6 round down to their own
     * year's 01/01; the day is not consulted.
     */
    private static String roundToNearestYear(String dateString, String dateFormat) {

        int m = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
        if (m >= 7) return DateRoundingFunctions.roundUpToNearestYear(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestYear(dateString, dateFormat);
    }

    /**
     * A year ending in 5 to 9 rounds up to the next multiple of 10 and one ending in 0 to 4 rounds
     * down: 2025 gives 2030 and 2024 gives 2020.
     */
    private static String roundToNearestDecade(String dateString, String dateFormat) {

        int y = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        if ((y % 10) >= 5) return DateRoundingFunctions.roundUpToNearestDecade(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestDecade(dateString, dateFormat);
    }

    /**
     * Remainder 50 or more rounds up to the next multiple of 100, and anything less rounds down:
     * 1950 gives 2000 and 1949 gives 1900.
     */
    private static String roundToNearestCentury(String dateString, String dateFormat) {

        int y = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        if ((y % 100) >= 50) return DateRoundingFunctions.roundUpToNearestCentury(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestCentury(dateString, dateFormat);
    }

    private static String roundToNearestMillenium(String dateString, String dateFormat) {

        int y = BossCatDatesAndTimes.getYear(dateString, dateFormat);
        // A year divisible by 1000 goes to the century helper, which keeps the year and sets 01/01
        // 00:00:00; this keeps the millennium helpers away from exact multiples, which they would
        // move by a full millennium.
        if ((y % 1000) == 0) return DateRoundingFunctions.roundDownToNearestCentury(dateString, dateFormat);
        // Otherwise a remainder of 500 or more rounds up and less rounds down: 2500 gives 3000 and
        // 2499 gives 2000.
        if ((y % 1000) >= 500) return DateRoundingFunctions.roundUpToNearestMillenium(dateString, dateFormat);
        return DateRoundingFunctions.roundDownToNearestMillenium(dateString, dateFormat);
    }
}
