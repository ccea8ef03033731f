package com.cydario.bosscat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// This class provides for date and time operations.
//
public final class BossCatDatesAndTimes {

	/**
	 * Every method builds its own SimpleDateFormat and Calendar. SimpleDateFormat keeps parsing
	 * state between calls and is not thread-safe, so a shared instance would break concurrent
	 * callers. Both use the default time zone and locale. In this array, index 0 is left empty so
	 * a 1-based month number indexes it directly, e.g. 10 gives "OCTOBER".
	 */
	static final String[] monthsOfYear = {"", "JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", 
		                                      "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"}; // NOTE: 0 is NOT a month.
        /**
         * Indexes line up with the Calendar.DAY_OF_WEEK constants, with SUNDAY = 1 through
         * SATURDAY = 7.
         */
        private static String[] daysOfWeek   = {"", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"}; // NOTE: 0 is NOT a day of week.
  
	// This method returns the current date and time formatted with the given SimpleDateFormat pattern.
        public static String getCurrentDateInSpecifiedFormat(final String dateFormat) {
            
            // A new formatter is built on each call, so concurrent callers never share one.
            return new SimpleDateFormat(dateFormat).format(new Date());
        }

        /**
         * 
         * This static method is an alternative to the <code>.getTime()</code> method which
         * is more explicit and hence easier to read.<br><br>
         * If <code>qqq</code> is of type <code>Date</code> then: <blockquote><pre>
         * long msec = qqq.getTime();
         * </pre></blockquote>
         * may be written as: <blockquote><pre>
         * long msec = toLong(qqq);
         * </pre></blockquote>
         * 
         * @param date
         * @return the date as a long value (milliseconds since Jan 1 1970 UTC).
         */
        private static long toLong(final Date date) {
            
            return date.getTime();
        }

	/** 
         * Returns the day of the week like Monday, Tuesday, etc. Given milliseconds since Jan 1 1970 UTC.
         * @param msSince1970
         * @return the day name A STRING IN UPPER CASE
         */
        public static String getDayName(final long msSince1970) {

		// Calendar.getInstance() uses the default time zone, so one instant can fall on different
		// days. 0 ms is THURSDAY in UTC but WEDNESDAY in any zone west of it.
		final Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(msSince1970);
		          
		// 0 is Sunday
		return translateToDayOfWeekName(cal.get(Calendar.DAY_OF_WEEK) - 1);	
	}

	/**
         * Returns the day of the week like Monday, Tuesday, etc. Given the date string and the date format.
         * e.g. if dateString=2017-07-26 and dateFormat="yyyy-MM-dd", will return WEDNESDAY.
         * @param dateString
         * @param dateFormat
         * @return the day name A STRING IN UPPER CASE
         */
        public static String getDayName(final String dateString, final String dateFormat) {
		
		// Null input gives null, but a string that fails to parse gives "", so callers can tell
		// the two cases apart.
		if (dateString == null || dateFormat == null) {
                    return null;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		// Non-lenient parsing rejects "2017-02-30" instead of rolling it into March.
		sdf.setLenient(false);
		
		Date date = null;
		
		try {
			BossCatSleep.sleep(100L);
			date = sdf.parse(dateString);
		} catch (ParseException pe) {
			pe.printStackTrace();
			return "";
		}

		final Calendar cal = Calendar.getInstance();
		cal.setTime(date);
						          
		// 0 is Sunday
		return translateToDayOfWeekName(cal.get(Calendar.DAY_OF_WEEK) - 1);	
	}
	
        /**
         * Returns the year of the given date string; -1 if it can't be parsed.
         * @param dateString
         * @param dateFormat
         * @return the year or -1
         */
        public static int getYearFromDate(final String dateString, final String dateFormat) {
		
		// A null argument and a failed parse both give -1.
		if (dateString == null || dateFormat == null) {
                    return -1;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(false);
		
		Date date = null;
		
		try {
                    date = sdf.parse(dateString);
		}
                catch (final ParseException pe) {
                    pe.printStackTrace();
                    return -1;
		}

		final Calendar cal = Calendar.getInstance();
		cal.setTime(date);
						          
		return cal.get(Calendar.YEAR);
	}
	
        /**
         * Returns the month (1-12) of the given date string; -1 if it can't be parsed.
         * @param dateString
         * @param dateFormat
         * @return the month or -1
         */
        public static int getMonthFromDate(final String dateString, final String dateFormat) {
		
		// A null argument and a failed parse both give -1. Calendar.MONTH is 0-based, which is why
		// one is added below.
		if (dateString == null || dateFormat == null) {
                    return -1;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(false);
		
		Date date = null;
		
		try {
                    date = sdf.parse(dateString);
		}
                catch (final ParseException pe) {
                    pe.printStackTrace();
                    return -1;
		}

		final Calendar cal = Calendar.getInstance();
		cal.setTime(date);
      
                // 1 = January (WARNING: NOT zero like in Java Date objects)
		return cal.get(Calendar.MONTH) + 1;
	}
	
        /** Returns the DayOfWeek name from a number.
         *  @param dayOfWeekAsNumber - 0, 1, 2, ... 6 for Sunday, Monday, Tuesday, ... Saturday
         *  @return dayBaseName a string; null if number is invalid. 
         */
        public static String translateToDayOfWeekName(final int dayOfWeekAsNumber) {
	
		// This takes 0 to 6 with 0 = SUNDAY, one less than Calendar.DAY_OF_WEEK. Anything outside
		// that range gives null.
		if (dayOfWeekAsNumber < 0 || dayOfWeekAsNumber >= 7) {
                    return null;
                }
		
		if (dayOfWeekAsNumber == 0) {
                    return "SUNDAY";
                }
                else if (dayOfWeekAsNumber == 1) {
                    return "MONDAY";
                }
                else if (dayOfWeekAsNumber == 2) {
                    return "TUESDAY";
                }
                else if (dayOfWeekAsNumber == 3) {
                    return "WEDNESDAY";
                }
                else if (dayOfWeekAsNumber == 4) {
                    return "THURSDAY";
                }
                else if (dayOfWeekAsNumber == 5) {
                    return "FRIDAY";
                }
                else if (dayOfWeekAsNumber == 6) {
                    return "SATURDAY";
                }
		else {
                    return null;
                }
	}

        /** 
         * Returns the date or time as a string in the specified string format.
         * e.g. toString(aDate, "yyyyMMdd");
         * 
         * @param date
         * @param dateFormat 
         * @return 
         */
        public static String toString(final Date date, final String dateFormat) {
            
		return new SimpleDateFormat(dateFormat).format(date);
	}

	/**
         * 
         * This method adds the date and time and creates a new date object. This saves you having
         * to create a new Calendar object and do the add and then transfer the date to another Date object.
         * 
         * @param date
         * @param daysToAdd
         * @param hoursToAdd
         * @param minutesToAdd
         * @param secondsToAdd
         * @return 
         */
        public static Date add(final Date date, final long daysToAdd,
		                       final long hoursToAdd, final long minutesToAdd, final long secondsToAdd) {

		// Units have fixed lengths, so a day is always 86,400,000 ms and the local clock time
		// shifts by an hour across a daylight-saving change. For example, 1 day and 2 hours add
		// 93,600,000 ms. Negative amounts subtract. All the products are long because the
		// parameters are long.
		long msec = toLong(date); 
		msec += (secondsToAdd * 1000);
		msec += (minutesToAdd * 60 * 1000);
		msec += (hoursToAdd * 60 * 60 * 1000);
		msec += (daysToAdd * 60 * 60 * 24 * 1000);
		
		return longToDate(msec);
	}
        
        /** 
         * Converts a date or time in a string to a java.util.Date object using a format string.
         * 
         * @param dateOrTime the date or time as a string
         * @param dateFormat
         * @return a <code>Date</code> object;  <code>null</code> if the string can't be parsed.
         */
        public static Date toDate(final String dateOrTime, final String dateFormat) {
            
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date date = null;
                sdf.setLenient(false);
		
		try {
                    // Only ParseException is caught, and it leads to null after a printed stack
                    // trace. A null string or pattern, or an invalid pattern, propagates as an
                    // unchecked exception.
                    date = sdf.parse(dateOrTime);
		} catch (ParseException pe) {
                    pe.printStackTrace();
		}
                
		return date;
	}

        public static Date toTimeStamp(final String dateTimeStamp, final String dateFormat) {
            
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date date = null;
                sdf.setLenient(false);
		
		try {
                    // This behaves the same as toDate, returning null after a printed stack trace
                    // when parsing fails.
                    date = sdf.parse(dateTimeStamp);
		} 
                catch (ParseException pe) {
			pe.printStackTrace();
		}
                
		return date;
	}
	
	// RULES
	// * If SimpleDateFormat is lenient (leniency defaults to true, but can be changed with a 
	//   <code>.setLenient(false)</code> call), then invalid dates are adjusted as if it is 
	//   April 31, then it is adjusted to May 1.
	// * If SimpleDateFormat is not lenient, then invalid dates are NOT adjusted.
	//   e.g. February 30 would cause a ParseException to be thrown.
        public static boolean parsesToDate(final String dateString, final String dateFormat) {
		
		return parsesToDate(dateString, dateFormat, false);
        }
	
        /**
         * Tests for whether a date string can be parsed to a date given an array of date formats.
         * @param dateString
         * @param dateFormatsStringArray
         * @return true or false - whether or not the given string can be parsed to any date in the date Strings array.
         */
        public static boolean parsesToDate(final String dateString, final String[] dateFormatsStringArray) {
		
		// Return true if the string can be parsed to a date with any of the suggested date strings.
		for (int ii = 0; ii < dateFormatsStringArray.length; ii++) {
                    // Empty format strings are skipped, and the first format that parses ends the
                    // loop with true. An empty array gives false, and a null entry throws
                    // NullPointerException.
                    if (dateFormatsStringArray[ii].equals("")) {
                        continue;
                    }
                    
                    if (parsesToDate(dateString, dateFormatsStringArray[ii], false)){
                        return true;
                    }
		}
		
		// Return false if we had all possible failures.
		return false;
	}
	
        /**
         * Tests in general for whether a string can be parsed to a timestamp.
         * @param dateTimeStampString
         * @param dateTimeStampFormat
         * @return true or false
         */
        public static boolean parsesToTimeStamp(final String dateTimeStampString, final String dateTimeStampFormat) {
		return parsesToTimeStamp(dateTimeStampString, dateTimeStampFormat, false);
        }
	
        /**
         * Tests for whether a timestamp can be parsed to at least one format within an array of timestamps. 
         * @param dateTimeStampString
         * @param dateTimeStampFormatsStringArray
         * @return 
         */
        public static boolean parsesToTimeStamp(final String dateTimeStampString, final String[] dateTimeStampFormatsStringArray) {
		
		// Return true if the string can be parsed to a date with any of the suggested date strings.
		for (int ii = 0; ii < dateTimeStampFormatsStringArray.length; ii++) {
                    // Empty formats are skipped and the first format that parses returns true. An
                    // empty array gives false.
                    if (dateTimeStampFormatsStringArray[ii].equals("")) {
                        continue;
                    }
                    
                    if (parsesToTimeStamp(dateTimeStampString, dateTimeStampFormatsStringArray[ii], false)) {
                        return true;
                    }
		}
		
		// Return false if we had all possible failures.
		return false;
	}
	
	// RULES
	// * If SimpleDateFormat is lenient (leniency defaults to true, but can be changed with a 
	//   <code>.setLenient(false)</code> call), then invalid dates are adjusted as if it is 
	//   April 31, then it is adjusted to May 1.
	// * If SimpleDateFormat is not lenient, then invalid dates are NOT adjusted.
	//   e.g. February 30 would cause a ParseException to be thrown.
        public static boolean parsesToDate(final String dateString, final String dateFormat, final boolean isLenient) {
		
		// Null or empty input gives false before any formatter is built. dateFormat is not
		// checked, so a null pattern throws NullPointerException from the SimpleDateFormat
		// constructor, while parsesToTimeStamp returns false instead.
		if (dateString == null || dateString.equals("")) {
                    return false;
                }
                
		boolean parses;
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(isLenient);

		try {
                    // parse(String) may stop before the end of the text, so trailing characters
                    // after a full match still count as parsing. "2017-07-26xyz" parses with
                    // "yyyy-MM-dd".
                    sdf.parse(dateString);
			parses = true;
		}
                catch (ParseException ParseException) {
			parses = false;
		}
                
		if (parses) {
                    return true;
                }
		else {
                    return false;
                }
        }
	
        /**
         * Tests if a given string can be parsed to a timestamp given a specified timestamp format.
         * @param dateTimeStampString
         * @param dateTimeStampFormat
         * @param isLenient
         * @return true of the string parses to a timestamp given the timeStamp format.
         */
        private static boolean parsesToTimeStamp(final String dateTimeStampString, final String dateTimeStampFormat, final boolean isLenient) {
		
            if (dateTimeStampString == null || dateTimeStampString.equals("")) {

                return false;
            }

            // A null format gives false here rather than an exception.
            if (dateTimeStampFormat == null) {

                return false;
            }

            boolean parses;

            final SimpleDateFormat sdf = new SimpleDateFormat(dateTimeStampFormat);
            sdf.setLenient(isLenient);

            try {
                // As with dates, trailing text after a full match still counts as parsing.
                sdf.parse(dateTimeStampString);
                parses = true;
            }
            catch (ParseException ParseException) {
                    parses = false;
            }

            if (parses) {
                return true;
            }
            else {
                return false;
            }
        }	

        /* 
         * This method provides an easy way of changing a given format of a date to a specified
	 * new format. It does not require that a java.util.Date object be created to be transferred into a string.
         * 
         * @param localConvertedField a date in string format
         * @param desiredDateFormat the desired output format
         * @param currentDateFormat the date format of the localConvertedField    
         * @return 
         */
        public static String getDateInSpecifiedFormat(final String localConvertedField, final String desiredDateFormat, final String currentDateFormat) {
            
		// An unparseable input gives "", because toDate returns null and the Date overload maps
		// null to "".
		return getDateInSpecifiedFormat(toDate(localConvertedField, currentDateFormat), desiredDateFormat);
	}
	
	/**
         * This method provides an easy way of changing a given format of a date to a specified
	 * new format. It does not require that a java.util.Date object be created to be transferred into a string.
         * 
         * @param localConvertedField
         * @param desiredTimeStampFormat 
         * @param currentTimeStampFormat 
         * @return 
         */
        public static String getTimeStampInSpecifiedFormat(final String localConvertedField, final String desiredTimeStampFormat, final String currentTimeStampFormat) {
		
		// An unparseable input gives "", because toTimeStamp returns null.
		return getTimeStampInSpecifiedFormat(toTimeStamp(localConvertedField, currentTimeStampFormat), desiredTimeStampFormat);
	}
	
	// This method formats a date in the specified format; "" if the date is null.
        public static String getDateInSpecifiedFormat(final Date date, final String dateFormat) {
            
		if (date == null) {

                    return "";
                }
		
		return new SimpleDateFormat(dateFormat).format(date);
	}
	
	// This method formats a timestamp in the specified format; "" if the date is null.
        private static String getTimeStampInSpecifiedFormat(final Date date, final String dateFormat) {
		
		if (date == null) {

                    return "";
                }

		return new SimpleDateFormat(dateFormat).format(date);
	}
	
        /**
         * Tests whether a string is a valid date given the date separator.
         * @param dateString a date in the form day, month, year like 31-10-2012.
         * @param dateSeparator either - or / or .
         * @return true or false
         */
        public static boolean isValidDateDD_MM_YYYY(String dateString, String dateSeparator) {
		
		// NOTE: year must be at least 100 and at most 2200.
		// NOTE: All months before month 10 may have a preceding 0 or not.
		
        	String localConvertedField = getFirstDatePart(dateString, dateSeparator);
        	
        	// A null dateString throws NullPointerException in getFirstDatePart, because nothing
        	// checks for it. "31-10-2012" with "-" gives day 31, month 10 and year 2012. Leading
        	// zeros are optional, so "5/1/2012" with "/" is read as day 5, month 1.
        	if (!BossCatStrings.parsesToInteger(localConvertedField.trim())) {

                    return false;
                }

        	int aDay = Integer.parseInt(localConvertedField.trim());
        	
        	localConvertedField = getSecondDatePart(dateString, dateSeparator);
        	
        	if (!BossCatStrings.parsesToInteger(localConvertedField.trim())) {

                    return false;
                }
        	
        	int aMonth = Integer.parseInt(localConvertedField.trim());
        	
        	localConvertedField = getThirdDatePart(dateString, dateSeparator);

        	if (!BossCatStrings.parsesToInteger(localConvertedField.trim())) {

                    return false;
                }
		
		int aYear = Integer.parseInt(localConvertedField.trim());
		
		boolean constraintsOK = isValidDayMonthYear(aDay, aMonth, aYear);
		
		// The lower bound on the year is applied here, while isValidDayMonthYear only caps it at
		// 2200. Both limits therefore hold only where the caller adds this check.
		if (aYear < 100) {
                    constraintsOK = false;
                }
		
		if (!constraintsOK) {

                    return false;
                }
	
		return true;
	}
	
	private static boolean isValidDayMonthYear(final int aDay, final int aMonth, final int aYear) {
		
		
		// Days above 31 and non-positive days are rejected before the month is looked at.
		if ((aDay <= 0) ||
			(aDay > 31)) {

                    return false;
                }

		if ((aMonth < 1) || (aMonth > 12)) {

                    return false;
                }

		// Only the upper year limit lives here. Callers add the lower limit of 100 themselves.
		if (aYear > 2200) {

                    return false;
                }

		// Day 31 is refused in February and in the four 30-day months.
		if ((aDay == 31) &&
			((aMonth == 2) || (aMonth == 4) || (aMonth == 6) || (aMonth == 9) || (aMonth == 11))) {

                    return false;
                }

		// February above 29 is refused for every year.
		if ((aMonth == 2) && (aDay > 29)) {

                    return false;
                }

		if ((aMonth == 2) && (aDay == 29) && (((aYear % 4) != 0) || (((aYear % 100) == 0) && ((aYear % 400) != 0)))) {

                    return false;
                }
		
		return true;
	}

	// YYYY-MM-DD HH24:MI:SS.FFFFFF
	// dateSeparator is the date separator such as / . -
	public static boolean isValidTimeStamp_YYYY_MM_DD_HH24_MI_SS_FFFFFF(String dateString, String dateSeparator) {
		
		final String localConvertedField = getFirstDatePart(dateString, dateSeparator);
        	
        	if (!BossCatStrings.parsesToInteger(localConvertedField.trim())) {

                    return false;
                }

        	int aYear = Integer.parseInt(localConvertedField.trim());
        	
        	String localConvertedField2 = getSecondDatePart(dateString, dateSeparator);
        	
        	if (!BossCatStrings.parsesToInteger(localConvertedField2.trim())) {

                    return false;
                }
        	
        	int aMonth = Integer.parseInt(localConvertedField2.trim());
        	
        	// This takes care of cases where there is a time on day.
        	String localConvertedField3 = getThirdDatePart(dateString, dateSeparator);
        	
        	// The third part still carries the time, e.g. "31 23:59:59.5", so it is cut at the
        	// first space before the day is read.
        	if (localConvertedField3.indexOf(" ") >= 0) {

                    localConvertedField3 = localConvertedField3.substring(0, localConvertedField3.indexOf(" "));
                }        	
        	
        	if (!BossCatStrings.parsesToInteger(localConvertedField3.trim())) {

                    return false;
                }
		
		int aDay = Integer.parseInt(localConvertedField3.trim());

                // This takes care of time of day stuff.
		localConvertedField2 = getFourthDatePart(dateString, dateSeparator, ":");
        	
        	if (!BossCatStrings.parsesToInteger(localConvertedField2.trim())) {

                    return false;
                }
		
		// hours
		int aHour = Integer.parseInt(localConvertedField2.trim());

                // This takes care of time of day stuff.
		localConvertedField2 = getFifthDatePart(dateString, dateSeparator, ":");
        	
        	if (!BossCatStrings.parsesToInteger(localConvertedField2.trim())) {

                    return false;
                }
		
		// minutes
		int aMinute = Integer.parseInt(localConvertedField2.trim());
		
		// This takes care of time of day stuff.
		localConvertedField2 = getSixthDatePart(dateString, dateSeparator, ":");
        	
        	// Seconds may carry a fraction, so they are read as a double and must stay below 60.
        	// 59.999 passes and 60.0 fails.
        	if (!BossCatStrings.parsesToDouble(localConvertedField2)) {

                    return false;
                }
		
		// seconds
		double aSeconds = Double.parseDouble(localConvertedField2);

		// The date result is held until hour, minute and seconds have also been checked. Any
		// failing check gives false.
		boolean constraintsOK = isValidDayMonthYear(aDay, aMonth, aYear);
		
		// Years must have at least 3 digits.
		if (aYear < 100){
                    constraintsOK = false;
                }
		
		if ((aHour < 0) || (aHour >= 24)) {

                    return false;
                }

		if ((aMinute < 0) || (aMinute >= 60)) {

                    return false;
                }

		if ((aSeconds < 0) || (aSeconds >= 60)) {

                    return false;
                }

		if (!constraintsOK) {

                    return false;
                }
	
		return true;
	}

	// This method will return the first date part between two separators or it
	// will return the date itself if separators are not present in the date.
	// e.g. "2015-07-31" --> "2015"
	//      "2015" --> "2015"
	private static String getFirstDatePart(final String dateString, final String separator) {
		
        	if (dateString.indexOf(separator) < 0) {

                    return dateString;
                }
		else {

                    return dateString.substring(0, dateString.indexOf(separator));
                }
	}
	
	// This method will return the second date part between two separators or it
	// will return the date itself if separators are not present in the date.
        private static String getSecondDatePart(final String dateString, final String separator) {

                if (dateString.indexOf(separator) < 0) {

                    return dateString;
                }
		else {

                    // Once a first separator is present, a second one is required. "2015-07" has
                    // only one "-", so the end index is -1 and substring throws
                    // StringIndexOutOfBoundsException. "2015-07-31" gives "07".
                    return dateString.substring(dateString.indexOf(separator) + 1, dateString.indexOf(separator, dateString.indexOf(separator) + 1)); 
                }
	}
	
	// This method will return the third date part between two separators or it
	// will return the date itself if separators are not present in the date.
	private static String getThirdDatePart(final String dateString, final String separator) {

                if (dateString.indexOf(separator) < 0) {

                    return dateString;
                }
		else {
                    // e.g. YYYY-MM-DD HH24:MI-MM.FFFFF
                    //          |---------------------^
			return dateString.substring(dateString.indexOf(separator, dateString.indexOf(separator) + 1) + 1); 
                }
	}
	
	// This method will return the third date part between two separators or it
	// will return the date itself if separators are not present in the date.
	// Then, it will return the hour portion of the third date part. If there is no hour portion, "" is returned.
	private static String getFourthDatePart(final String dateString, final String separator, final String secondSeparator) {

            // For "2015-07-31 10:20:30.5" with "-" and ":" this yields "10".
            String localConvertedField = getThirdDatePart(dateString, separator);
            
            if (localConvertedField.indexOf(" ") >= 0) {

                // Add 1 so we don't have the space (and maybe more).
                localConvertedField = localConvertedField.substring(localConvertedField.indexOf(" ") + 1);

                // e.g. YYYY-MM-DD HH24:MI-MM.FFFFF --> HH24
                return getFirstDatePart(localConvertedField, secondSeparator);
            }
            
            // Without a space after the day there is no time part.
            return "";
	}
	
	// This method will return the third date part between two separators or it
	// will return the date itself if separators are not present in the date.
	// Then, it will return the minutes portion of the third date part. If there is no time portion, "" is returned.
	private static String getFifthDatePart(final String dateString, final String separator, final String secondSeparator) {

            // e.g. YYYY-MM-DD HH24:MI-MM.FFFFF --> DD HH24:MI-MM.FFFFF   // 3rd part
            String localConvertedField = getThirdDatePart(dateString, separator);

            if (localConvertedField.indexOf(" ") >= 0) {

                localConvertedField = localConvertedField.substring(localConvertedField.indexOf(" ") + 1);
                return getSecondDatePart(localConvertedField, secondSeparator);
            }

            return "";
	}
	
	// This method will return the third date part between two separators or it
	// will return the date itself if separators are not present in the date.
	// Then, it will return the seconds portion of the third date part. If there is no time portion, "" is returned.
	private static String getSixthDatePart(final String dateString, final String separator, final String secondSeparator) {
            
            // For "2015-07-31 10:20:30.5" this yields "30.5". Everything after the second ":" is
            // kept, fraction included.
            String localConvertedField = getThirdDatePart(dateString, separator);

            if (localConvertedField.indexOf(" ") >= 0) {

                // Add 1 so we don't have the space (and maybe more).
                localConvertedField = localConvertedField.substring(localConvertedField.indexOf(" ") + 1);
                return getThirdDatePart(localConvertedField, secondSeparator);
            }

            return "";
	}
	
        private static long interval(final Date date1, final Date date2, String unitsOfTime) {
		
		if (date1 == null) {

                    return -1;
                }

		if (date2 == null) {

                    return -1;
                }

		if (unitsOfTime == null) {

                    return -1;
                }

		// Units match without regard to case or surrounding blanks, so " hour " counts as "HOUR".
		unitsOfTime = unitsOfTime.toUpperCase().trim();
		// The absolute value makes the order of the two dates irrelevant. Each unit then truncates
		// toward zero, so 5,400,000 ms (90 minutes) gives 1 for "HOUR" and 0 for "DAY".
		final long intervalInMs = Math.abs(toLong(date1) - toLong(date2));
		
		if (unitsOfTime.equals("MILLISECOND")) {

                    return intervalInMs;
                }

		if (unitsOfTime.equals("SECOND")) {

                    return intervalInMs / 1000;
                }

		if (unitsOfTime.equals("MINUTE")) {

                    return intervalInMs / (60 * 1000);
                }

		if (unitsOfTime.equals("HOUR")) {

                    return intervalInMs / (60 * 60 * 1000);
                }

		if (unitsOfTime.equals("DAY")) {

                    return intervalInMs / (24 * 60 * 60 * 1000);
                }

		if (unitsOfTime.equals("WEEK")) {

                    return intervalInMs / (7l * 24 * 60 * 60 * 1000);
                }

		if (unitsOfTime.equals("MONTH")) {

                    // A month is a fixed 30 days here and a year a fixed 365 days, so 400 days
                    // gives 13 for "MONTH" and 1 for "YEAR".
                    return intervalInMs / (30l * 24 * 60 * 60 * 1000);
                }

		if (unitsOfTime.equals("YEAR")) {

                    // The long literal 365l must stay in each year-based divisor. 365 * 24 * 60 *
                    // 60 * 1000 is 31,536,000,000, which does not fit in an int, while the day
                    // divisor of 86,400,000 still does.
                    return intervalInMs / (365l * 24 * 60 * 60 * 1000);
                }

		if (unitsOfTime.equals("CENTURY")) {

                    return intervalInMs / (100 * 365l * 24 * 60 * 60 * 1000);
                }

		if (unitsOfTime.equals("MILLENIUM")) {

                    return intervalInMs / (1000 * 365l * 24 * 60 * 60 * 1000);
                }

		if (unitsOfTime.equals("DECADE")) {

                    return intervalInMs / (10 * 365l * 24 * 60 * 60 * 1000);
                }
                
                // The exception is thrown only to print its stack trace. The caller gets -1, the
                // same value a null argument produces.
                try {
			throw new Exception("Unexpected condition in code. unitsOfTime = '" + unitsOfTime + "'");
		}
                catch (final Exception e) {
			e.printStackTrace();
		}

		return -1;
	}

	private static long intervalInMillis(final Date date1, final Date date2, String unitsOfTime) {
		
		if (date1 == null) {

                    return -1;
                }

		if (date2 == null) {

                    return -1;
                }

		if (unitsOfTime == null) {

                    return -1;
                }

		unitsOfTime = unitsOfTime.toUpperCase().trim();
		final long intervalInMs = Math.abs(toLong(date1) - toLong(date2));
		
		return intervalInMs;
		
	}
	
	public static Date longToDate(final long msSince1970) {
		
		return new Date(msSince1970);
	}
	
	public static long toLong(String dateOrTimeOrTimeStampString, String format) {
	
	    return getMilliseconds(dateOrTimeOrTimeStampString, format);
	}
	
	//e.g. yyyyMMdd
        private static long getMilliseconds(final String dateOrTimeOrTimeStampString, final String format) {
		
		// -1 marks null input or a failed parse. Otherwise the result is the epoch milliseconds
		// for the string as read in the default time zone.
		if ((dateOrTimeOrTimeStampString == null) || (format == null)) {

                    return -1;
                }
		
            final SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setLenient(false);

            Date date = null;

            try {
                date = sdf.parse(dateOrTimeOrTimeStampString);
            }
            catch(ParseException pe) {
                pe.printStackTrace();
                return -1;
            }

            if (date != null) {

                return toLong(date);
            }

            return -1;
        }
	
        private static long interval(final long dateMilliSeconds1, final long dateMilliSeconds2, final String unitsOfTime) {
		
		return interval(longToDate(dateMilliSeconds1), longToDate(dateMilliSeconds2), unitsOfTime);
	}

        private static long intervalInMillis(final long dateMilliSeconds1, final long dateMilliSeconds2, final String unitsOfTime) {
		
		return intervalInMillis(longToDate(dateMilliSeconds1), longToDate(dateMilliSeconds2), unitsOfTime);
	}
	
	// Returns interval between two dates in the given units of time.
	// unitsOfTime = MILLISECOND ... CENTURY, ... MILLENIUM
	public static long interval(String date1, String format1, 
			                    String date2, String format2,
                                        String unitsOfTime) {

    	    // Each date is parsed with its own format, so the two inputs may use different
    	    // layouts.
    	    final long date1MilliSeconds = toLong(date1, format1);
    	    final long date2MilliSeconds = toLong(date2, format2);
		
            if (date1MilliSeconds == -1 || date2MilliSeconds == -1) {
                return -1;
            }
            return interval(date1MilliSeconds, date2MilliSeconds, unitsOfTime);
	}

	public static long intervalInMillis(final String date1, final String format1, 
			                            final String date2, final String format2,
                                                    final String unitsOfTime) {
		
    	    final long date1MilliSeconds = toLong(date1, format1);
    	    final long date2MilliSeconds = toLong(date2, format2);
		
            return intervalInMillis(date1MilliSeconds, date2MilliSeconds, unitsOfTime);
	}
	
	// This method will return true if the date part is within a specified set of values (as an array of strings).
	// e.g. YYYY-MM-DD HH24:MI-MM.FFFFF
	// datePartType - YEAR, MONTH, DAY, HOUR, MINUTE, SECOND, MILLISECOND.
	public static boolean isDatePartIn(final String localConvertedField, final String dateFormat, 
			                           final String datePartType, 
			                           final String[] datePartInStringArray) {
		
		// Get dateString as a string.
		final String convertedLocalConvertedField = getDateInSpecifiedFormat(localConvertedField, "yyyy-MM-dd HH:mm:ss.SSSSSS", dateFormat);
		// The value is rebuilt with the fixed pattern "yyyy-MM-dd HH:mm:ss.SSSSSS" so that "-", "
		// " and ":" split it the same way whatever dateFormat was. Parts are compared as
		// zero-padded text, so July is "07" and hour 9 is "09".
		final String str1 = convertedLocalConvertedField; 
		String dateString = str1;
		
		// For "2015-07-31 10:20:30.000000" the parts are "2015", "07", "31", "10", "20" and
		// "30.000000".
		String firstDatePart = getFirstDatePart(dateString, "-");
		String secondDatePart = getSecondDatePart(dateString, "-");
		
		// This takes care of cases where there is a time on day.
		String thirdOfFirstPart = getThirdDatePart(str1, "-");
		
		if (thirdOfFirstPart.indexOf(" ") >= 0) {

                    thirdOfFirstPart = thirdOfFirstPart.substring(0, thirdOfFirstPart.indexOf(" "));
                }     
		
		String thirdDatePart = thirdOfFirstPart;
		
                // This takes care of time of day stuff.
		String fourthofSecondPart = getFourthDatePart(dateString, "-", ":");

		String fourthDatePart = fourthofSecondPart;
		
                // This takes care of time of day stuff.
		String fifthDatePart = getFifthDatePart(dateString, "-", ":");

		String firstofSecondPart = getSixthDatePart(dateString, "-", ":");
		String firstTimePart = firstofSecondPart;

		// parseDouble runs before datePartType is looked at, so every part type needs a readable
		// seconds field. A value that cannot be parsed with dateFormat becomes "", every part is
		// then "", and this line throws NumberFormatException instead of returning false.
		final double second = Double.parseDouble(firstTimePart);
		
		// datePartType must match exactly in upper case, unlike the units in interval. Any other
		// type falls through to false.
		if (datePartType.equals("YEAR")) {

                    return BossCatArrays.contains(datePartInStringArray, firstDatePart, true);
                }

		if (datePartType.equals("MONTH")) {

                    return BossCatArrays.contains(datePartInStringArray, secondDatePart, true);
                }

		if (datePartType.equals("DAY")) {

                    return BossCatArrays.contains(datePartInStringArray, thirdDatePart, true);
                }

		if (datePartType.equals("HOUR")) {

                    return BossCatArrays.contains(datePartInStringArray, fourthDatePart, true);
                }

		if (datePartType.equals("MINUTE")) {
			return BossCatArrays.contains(datePartInStringArray, fifthDatePart, true);
		}

		if (datePartType.equals("SECOND")) {
			return BossCatArrays.contains(datePartInStringArray, firstTimePart, true);
		}

		if (datePartType.equals("MILLISECOND")) {
			final int milliSeconds = (int) Math.round((second - (int)second) * 1000000);
			return BossCatArrays.contains(datePartInStringArray, Integer.toString(milliSeconds), true);
		}

		return false;
	}
	
	// This method will return true if the date part is within a specified set of values (as an array of strings).
	// e.g. YYYY-MM-DD HH24:MI-MM.FFFFF
	// datePartType - YEAR, MONTH, DAY, HOUR, MINUTE, SECOND, MILLISECOND.
	public static boolean isDatePartEquals(final String localConvertedField, final String dateFormat, 
			                           final String datePartType, 
			                           final String[] datePartInStringArray) {


	    // Get dateString as a string.
	    final String convertedLocalConvertedField = getDateInSpecifiedFormat(localConvertedField, "yyyy-MM-dd HH:mm:ss.SSSSSS", dateFormat);
	    final String str1 = convertedLocalConvertedField; 
	    String dateString = str1;
		
		// This uses the same normalising and splitting as isDatePartIn. An unparseable value also
		// ends in NumberFormatException at the parseDouble below.
		String firstDatePart = getFirstDatePart(dateString, "-");
		String secondDatePart = getSecondDatePart(dateString, "-");
		
		// This takes care of cases where there is a time on day.
		String thirdOfFirstPart = getThirdDatePart(str1, "-");
		
		if (thirdOfFirstPart.indexOf(" ") >= 0) {

                    thirdOfFirstPart = thirdOfFirstPart.substring(0, thirdOfFirstPart.indexOf(" "));
                }     
		
		String thirdDatePart = thirdOfFirstPart;
		
                // This takes care of time of day stuff.
		String fourthofSecondPart = getFourthDatePart(dateString, "-", ":");

		String fourthDatePart = fourthofSecondPart;
		
                // This takes care of time of day stuff.
		String fifthDatePart = getFifthDatePart(dateString, "-", ":");

		String firstofSecondPart = getSixthDatePart(dateString, "-", ":");
		String firstTimePart = firstofSecondPart;

		final double second = Double.parseDouble(firstTimePart);

		if (datePartType.equals("YEAR")) {

                    return BossCatArrays.contains(datePartInStringArray, firstDatePart, true);
                }
		
		if (datePartType.equals("MONTH")) {

                    return BossCatArrays.contains(datePartInStringArray, secondDatePart, true);
                }

		if (datePartType.equals("DAY")) {

                    return BossCatArrays.contains(datePartInStringArray, thirdDatePart, true);
                }
		
		if (datePartType.equals("HOUR")) {

                    return BossCatArrays.contains(datePartInStringArray, fourthDatePart, true);
                }
		
		if (datePartType.equals("MINUTE")) {

                    return BossCatArrays.contains(datePartInStringArray, fifthDatePart, true);
                }

		if (datePartType.equals("SECOND")) {

                    return BossCatArrays.contains(datePartInStringArray, firstTimePart, true);
                }
		
		if (datePartType.equals("MILLISECOND")) {
	    	    final int milliSeconds = (int) Math.round((second - (int)second) * 1000000);
		    return BossCatArrays.contains(datePartInStringArray, Integer.toString(milliSeconds), true);
		}

		return false;
	}
	
	// This method will return true if the date part is within a specified inclusive integer range.
	// e.g. YYYY-MM-DD HH24:MI-MM.FFFFF
	// datePartType - YEAR, MONTH, DAY, HOUR, MINUTE, SECOND, MILLISECOND.
	public static boolean isDatePartInRange(final String localConvertedField, final String dateFormat, 
			                                final String datePartType, 
                                                        final String startRangeInclusive,
                                                        final String endRangeInclusive) {


    	    // Get dateString as a string.
    	    final String convertedLocalConvertedField = getDateInSpecifiedFormat(localConvertedField, "yyyy-MM-dd HH:mm:ss.SSSSSS", dateFormat);
    	    final String str1 = convertedLocalConvertedField; 
    	    String dateString = str1;
		
		// This uses the same normalising and splitting as isDatePartIn. An unparseable value ends
		// in NumberFormatException at the parseDouble below.
		String firstDatePart = getFirstDatePart(dateString, "-");
		String secondDatePart = getSecondDatePart(dateString, "-");
		
		// This takes care of cases where there is a time on day.
		String thirdOfFirstPart = getThirdDatePart(str1, "-");
		
		if (thirdOfFirstPart.indexOf(" ") >= 0) {

                    thirdOfFirstPart = thirdOfFirstPart.substring(0, thirdOfFirstPart.indexOf(" "));
                }     
		
		String thirdDatePart = thirdOfFirstPart;
		
                // This takes care of time of day stuff.
		String fourthofSecondPart = getFourthDatePart(dateString, "-", ":");

		String fourthDatePart = fourthofSecondPart;
		
                // This takes care of time of day stuff.
		String fifthDatePart = getFifthDatePart(dateString, "-", ":");

		String firstofSecondPart = getSixthDatePart(dateString, "-", ":");
		String firstTimePart = firstofSecondPart;

		final double second = Double.parseDouble(firstTimePart);
		
            if (datePartType.equals("YEAR")) {

                // Both bounds are inclusive and are parsed with Integer.parseInt on each
                // comparison. A bound that is not an integer throws NumberFormatException.
                if (Integer.parseInt(firstDatePart) >= Integer.parseInt(startRangeInclusive)
                    && Integer.parseInt(firstDatePart) <= Integer.parseInt(endRangeInclusive)) {

                    return true;
                }
                
                return false;
            }
		
            if (datePartType.equals("MONTH")) {

                if (Integer.parseInt(secondDatePart) >= Integer.parseInt(startRangeInclusive)
                    && Integer.parseInt(secondDatePart) <= Integer.parseInt(endRangeInclusive)) {

                    return true;
                }
                
                return false;
            }

            if (datePartType.equals("DAY")) {

                if (Integer.parseInt(thirdDatePart) >= Integer.parseInt(startRangeInclusive)
                    && Integer.parseInt(thirdDatePart) <= Integer.parseInt(endRangeInclusive)) {

                    return true;
                }
                
                return false;
            }

            if (datePartType.equals("HOUR")) {

                if (Integer.parseInt(fourthDatePart) >= Integer.parseInt(startRangeInclusive)
                    && Integer.parseInt(fourthDatePart) <= Integer.parseInt(endRangeInclusive)) {

                    return true;
                }
                
                return false;
            }

            if (datePartType.equals("MINUTE")) {

                if (Integer.parseInt(fifthDatePart) >= Integer.parseInt(startRangeInclusive)
                        && Integer.parseInt(fifthDatePart) <= Integer.parseInt(endRangeInclusive)) {

                    return true;
                }

                return false;
            }

            if (datePartType.equals("SECOND")) {

                // The seconds part carries a fraction, so compare its whole seconds.
                if ((int) second >= Integer.parseInt(startRangeInclusive)
                        && (int) second <= Integer.parseInt(endRangeInclusive)) {

                    return true;
                }

                return false;
            }

            if (datePartType.equals("MILLISECOND")) {
                final int milliSeconds = (int) Math.round((second - (int)second) * 1000000);

                if (milliSeconds >= Integer.parseInt(startRangeInclusive)
                        && milliSeconds <= Integer.parseInt(endRangeInclusive)) {

                    return true;
                }

                return false;
            }

            // An unknown datePartType gives false, as in the other two part checks.
            return false;
	}
	
	// NOTE: The dateFormat must be consistent with the dateString.
	// dateFormat = "yyyy-MM-dd HH:mm:ss.SSSSSS"
        public static int getHour(final String dateString, final String dateFormat) {
		
		// A null argument and a failed parse both give -1.
		if (dateString == null || dateFormat == null) {

                    return -1;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(false);
		
		Date date = null;
		
		try {
                    date = sdf.parse(dateString);
		}
                catch (final ParseException pe) {
                    pe.printStackTrace();
                    return -1;
		}

		final Calendar cal = Calendar.getInstance();
	 	cal.setTime(date);
	
	 	// 0 - midnight, 1 - 1 am, ... 23 - 11 pm.
		return cal.get(Calendar.HOUR_OF_DAY);	
	}
	
	// This method allows the year to be an integer and returns a string of 4 characters for the year.
	public static String getYearAsPaddedString(final int year) {
            
		String yearAsString = Integer.toString(year);
		
		// Each check adds one more zero, so the checks cascade. 7 gives "0007", 45 gives "0045",
		// 999 gives "0999", and 1000 and up are unchanged.
		if (year < 1000) {

                    yearAsString = "0" + yearAsString;
                }

		if (year < 100) {

                    yearAsString = "0" + yearAsString;
                }

	        if (year < 10) {

                    yearAsString = "0" + yearAsString;
                }

		return yearAsString;
	}
	
	// second = 0 - 59.
	// dateFormat can be "yyyy-MM-dd HH:mm:ss.SSSSSS"
        public static int getSecond(final String dateString, final String dateFormat) {

		// A null argument and a failed parse both give -1. Any fraction of a second is not part of
		// the result.
		if (dateString == null || dateFormat == null) {

                    return -1;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(false);
		
		Date date = null;
		
		try {
			date = sdf.parse(dateString);
		}
                catch (final ParseException pe) {
			pe.printStackTrace();
                        return -1;
		}

		final Calendar cal = Calendar.getInstance();
	 	cal.setTime(date);
		          
		return cal.get(Calendar.SECOND);
				
	}
	
	// minute = 0 - 59
	// dateFormat can be "yyyy-MM-dd HH:mm:ss.SSSSSS"
        public static int getMinute(final String dateString, final String dateFormat) {
		
		if (dateString == null || dateFormat == null) {

                    return -1;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(false);
		
		Date date = null;
		
		try {
			date = sdf.parse(dateString);
		}
                catch (ParseException pe) {
			pe.printStackTrace();
                        return -1;
		}

		final Calendar cal = Calendar.getInstance();
	 	cal.setTime(date);
		          
		return cal.get(Calendar.MINUTE);
				
	}
	
        // Returns the separator that occurs exactly twice in the date format, or "" if none does.
        public static String getDateSeparator(String dateFormat) {
		
		// The checks run in this order, so when a pattern holds two of more than one kind of
		// separator, "-" is returned first.
		if (BossCatStrings.count(dateFormat, "-") == 2) {

                    return "-";
                }
		else if (BossCatStrings.count(dateFormat, "/") == 2) {

                    return "/";
                }
		else if (BossCatStrings.count(dateFormat, ".") == 2) {

                    return ".";
                }
		else {

                    return "";
                }
	}
	
	// Returns year like 2012 when date of 2012-10-31 is given to dateString.
        public static int getYear(final String dateString, final String dateFormat) {
		
		if (dateString == null || dateFormat == null) {

                    return -1;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(false);
		
		Date date = null;
		
		try {

			date = sdf.parse(dateString);
		}
                catch (final ParseException pe) {
			pe.printStackTrace();
                        return -1;
		}

		final Calendar cal = Calendar.getInstance();
                cal.setTime(date);
		          
		return cal.get(Calendar.YEAR);
	}
    
        /*
        *  
        * Return the month using index 1-12. e.g. October = 10.
        * 
        * @param dateString
        * @param dateFormat
        * @return 
        */
        public static int getMonth(final String dateString, final String dateFormat) {

            if (dateString == null || dateFormat == null) {

                return -1;
            }

            final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            sdf.setLenient(false);

            Date date = null;

            try {
                date = sdf.parse(dateString);
            }
            catch (final ParseException pe) {
                pe.printStackTrace();
                return -1;
            }

            final Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
            // 1 = January. 0 = January in a Calendar.
            return cal.get(Calendar.MONTH) + 1;
	}

	// This method returns the day number in the month. First day is 1.
	// day should be 1-31.
        public static int getDay(final String dateString, final String dateFormat) {
		
		// A null argument and a failed parse both give -1. Days start at 1.
		if (dateString == null || dateFormat == null) {

                    return -1;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(false);
		
		Date date = null;
		
		try {
			date = sdf.parse(dateString);
		}
                catch (final ParseException pe) {
			pe.printStackTrace();
                        return -1;
		}

		final Calendar cal = Calendar.getInstance();
	 	cal.setTime(date);

		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
        public static int getWeekInYearNumber(final String dateString, final String dateFormat) {
		
		if (dateString == null || dateFormat == null) {

                    return -1;
                }
		
		final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setLenient(false);
		
		Date date = null;
		
		try {
			date = sdf.parse(dateString);
		}
                catch (final ParseException pe) {
			pe.printStackTrace();
                        return -1;
		}
                
                final Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// WEEK_OF_YEAR follows the default locale's first day of the week and the minimal days in
		// the first week, so a late-December date can report week 1.
		return cal.get(Calendar.WEEK_OF_YEAR);
	}

	
        /**
         * Returns a date string given milliseconds since 1970 and the desired format. e.g. "yyyyMMdd".
         * 
         * @param msSince1970
         * @param dateFormat
         * @return 
         */
        public static String longToDateString(final long msSince1970, final String dateFormat) {

            return new SimpleDateFormat(dateFormat).format(new Date(msSince1970));
        }

        public static long differenceInSecondsBetween(final String date1, final String dateFormat1,
                                                      final String date2, final String dateFormat2 ) {
            
		final long lDate1 = BossCatDatesAndTimes.toLong(date1, dateFormat1);
		final long lDate2 = BossCatDatesAndTimes.toLong(date2, dateFormat2);
		
		// The difference is taken as an absolute value and truncated to whole seconds, so 2,999 ms
		// gives 2.
		final long millisDiff = Math.abs(lDate1 - lDate2); 
		final long secondsDiff = millisDiff / 1000l;

		return secondsDiff;
	}

	public static String getMonthNameFromMonthNumber(final int monthNum) {
		
		// Months are 1-based here, so the number indexes monthsOfYear directly. Out-of-range
		// values give "".
		if (monthNum < 1 || monthNum > 12) {

                    return "";
                }

		return monthsOfYear[monthNum];
	}
        
	public static String getDayNameFromDayOfWeekNumber(final int dayOfWeekNum) {
		
		// This takes 1 to 7 as in Calendar.DAY_OF_WEEK and reads daysOfWeek directly. Out-of-range
		// values give "" rather than the null that translateToDayOfWeekName returns.
		if (dayOfWeekNum < 1 || dayOfWeekNum > 7) {

                    return "";
                }

		return daysOfWeek[dayOfWeekNum];
	}
	
        /**
         * Gets the calendar month number between 1-12 from a Calendar month constant.
         * @param mmm is a Calendar month constant, e.g. Calendar.MAY.
         * @return the month from 1 to 12 corresponding to Calendar.JANUARY to Calendar.DECEMBER; 0 otherwise
         */
        public static int getCalendarMonthNumberFromMonthNumber(final int mmm) {

            // Calendar.JANUARY is 0, so for 0 to 11 the result is the constant plus one. Any other
            // value gives 0.
            if (mmm == Calendar.JANUARY) {

                return 1;
            }

            if (mmm == Calendar.FEBRUARY) {

                return 2;
            }

            if (mmm == Calendar.MARCH) {

                return 3;
            }

            if (mmm == Calendar.APRIL) {

                return 4;
            }

            if (mmm == Calendar.MAY) {

                return 5;
            }

            if (mmm == Calendar.JUNE) {

                return 6;
            }

            if (mmm == Calendar.JULY) {

                return 7;
            }

            if (mmm == Calendar.AUGUST) {

                return 8;
            }

            if (mmm == Calendar.SEPTEMBER) {

                return 9;
            }

            if (mmm == Calendar.OCTOBER) {

                return 10;
            }

            if (mmm == Calendar.NOVEMBER) {

                return 11;
            }

            if (mmm == Calendar.DECEMBER) {

                return 12;
            }

            return 0;
	}
        
        /**
         * Get quarter number from 1 to 4.
         * @param localConvertedField
         * @param dateFormat
         * @return 1, 2, 3, or 4.
         */
        public static int getQuarter(final String localConvertedField, final String dateFormat) {
            
            final int mm = BossCatDatesAndTimes.getMonth(localConvertedField, dateFormat);

            // Boundary months map as 3 to 1, 4 to 2, 9 to 3 and 10 to 4.
            if (mm <= 3) {

                return 1;
            }

            if (mm <= 6) {

                return 2;
            }

            if (mm <= 9) {

                return 3;
            }

            return 4;
        }
        
        /**
         * Get half of year number from 1 to 2.
         * @param localConvertedField
         * @param dateFormat
         * @return 1 or 2
         */
        public static int getHalfYear(final String localConvertedField, final String dateFormat) {
		
            int mm = BossCatDatesAndTimes.getMonth(localConvertedField, dateFormat);

            // Months 1 to 6 give 1 and months 7 to 12 give 2.
            return mm < 7 ? 1 : 2;
	}
}
