/*
 * Holds two fixed lists of date and timestamp pattern strings built from y, M, d, H, m, s and S
 * letters, and hands them out only as copies, together with the shortest and longest pattern
 * lengths in each list. The date list varies the field order, the separator (dot, slash, dash or
 * none), the year width and the month form (numeric, three-letter or full name). The timestamp
 * list adds a time part that ends at hours, minutes, seconds or six fractional-second digits. The
 * four length methods rescan their array on every call and keep nothing between calls, so they may
 * be called in any order and at any time.
 */
package com.cydario.converters;

/**
 * All state lives in the two static final arrays, which are filled once when the class loads;
 * every method is static and none of them writes to either array, so concurrent reads see the same
 * contents.
 */
public class FindDuplicatesSupportedDateAndTimeStampFormats {
	
	/**
	 * This String array contains all the supported date formats.
	 */
	private static final String[] supportedDateFormatAttemptsStringArray = {
		"yyyy-MM-dd H:m:s", "yyyy.MM.dd H:m:s", "yyyy/MM/dd H:m:s",												//Contains the format 'yyyy.MM.dd H:m:s' though it is also a TimeStampFormat!
		"yyyy.MMMM.dd", "yyyy.dd.MMMM", "MMMM.dd.yyyy", "dd.MMMM.yyyy", "yyyy/MMMM/dd", "yyyy/dd/MMMM", "MMMM/dd/yyyy", "dd/MMMM/yyyy", "yyyy-MMMM-dd", "yyyy-dd-MMMM", "MMMM-dd-yyyy", "dd-MMMM-yyyy",
		"yyyy.MMM.dd", "yyyy.dd.MMM", "MMM.dd.yyyy", "dd.MMM.yyyy", "yyyy/MMM/dd", "yyyy/dd/MMM", "MMM/dd/yyyy", "dd/MMM/yyyy", "yyyy-MMM-dd", "yyyy-dd-MMM", "MMM-dd-yyyy", "dd-MMM-yyyy",
		"yyyy.dd.MM", "yy.MMMM.dd", "yy.dd.MMMM", "MMMM.dd.yy", "MM.dd.yyyy", "yyyy.MM.dd", "dd.MMMM.yy", "dd.MM.yyyy",
		"yyyy/dd/MM", "yy/MMMM/dd", "yy/dd/MMMM", "MM/dd/yyyy", "yyyy/MM/dd", "dd/MMMM/yy", "dd/MM/yyyy",
		"yyyy-dd-MM", "yy-MMMM-dd", "yy-dd-MMMM", "MMMM-dd-yy", "MM-dd-yyyy", "yyyy-MM-dd", "dd-MMMM-yy", "dd-MM-yyyy",
		"yy.MMM.dd", "yy.dd.MMM", "MMM.dd.yy", "dd.MMM.yy",
		"yy/MMM/dd", "yy/dd/MMM", "MMM/dd/yy", "dd/MMM/yy",
		"yy-MMM-dd", "yy-dd-MMM", "MMM-dd-yy", "dd-MMM-yy",
		"yy.MM.dd", "MM.dd.yy", "yy.dd.MM", "dd.MM.yy",
		"yy/MM/dd", "MM/dd/yy", "yy/dd/MM", "dd/MM/yy",
		"yyyyMMdd", "yyyyddMM", "MMddyyyy", "ddMMyyyy", 
		"yy-MM-dd", "MM-dd-yy", "yy-dd-MM", "dd-MM-yy",
		"yyMMdd", "yyddMM", "MMddyy", "ddMMyy",
	};
	
	/**
	 * This String Array contains all the supported time stamp formats.
	 */
	private static final String[] supportedTimeStampFormatAttemptsStringArray = {
		"yyyy.MMMM.dd HH:mm:ss.SSSSSS", "yyyy.dd.MMMM HH:mm:ss.SSSSSS", "MMMM.dd.yyyy HH:mm:ss.SSSSSS", "dd.MMMM.yyyy HH:mm:ss.SSSSSS", 
		"yyyy/MMMM/dd HH:mm:ss.SSSSSS", "yyyy/dd/MMMM HH:mm:ss.SSSSSS", "MMMM/dd/yyyy HH:mm:ss.SSSSSS", "dd/MMMM/yyyy HH:mm:ss.SSSSSS", 
		"yyyy-MMMM-dd HH:mm:ss.SSSSSS", "yyyy-dd-MMMM HH:mm:ss.SSSSSS", "MMMM-dd-yyyy HH:mm:ss.SSSSSS", "dd-MMMM-yyyy HH:mm:ss.SSSSSS", 
		"yyyy.MMM.dd HH:mm:ss.SSSSSS", "yyyy.dd.MMM HH:mm:ss.SSSSSS", "MMM.dd.yyyy HH:mm:ss.SSSSSS", "dd.MMM.yyyy HH:mm:ss.SSSSSS", 
		"yyyy/MMM/dd HH:mm:ss.SSSSSS", "yyyy/dd/MMM HH:mm:ss.SSSSSS", "MMM/dd/yyyy HH:mm:ss.SSSSSS", "dd/MMM/yyyy HH:mm:ss.SSSSSS", 
		"yyyy-MMM-dd HH:mm:ss.SSSSSS", "yyyy-dd-MMM HH:mm:ss.SSSSSS", "MMM-dd-yyyy HH:mm:ss.SSSSSS", "dd-MMM-yyyy HH:mm:ss.SSSSSS", 
		"yyyy.dd.MM HH:mm:ss.SSSSSS", "yy.MMMM.dd HH:mm:ss.SSSSSS", "yy.dd.MMMM HH:mm:ss.SSSSSS", 
		"MM.dd.yyyy HH:mm:ss.SSSSSS", "yyyy.MM.dd HH:mm:ss.SSSSSS", "dd.MMMM.yy HH:mm:ss.SSSSSS", "dd.MM.yyyy HH:mm:ss.SSSSSS", 
		"yyyy.MM.dd HH:mm:ss.SSSSSS", "yyyy/dd/MM HH:mm:ss.SSSSSS", "yy/MMMM/dd HH:mm:ss.SSSSSS", "yy/dd/MMMM HH:mm:ss.SSSSSS", 
		"MMMM/dd/yy HH:mm:ss.SSSSSS", "MM/dd/yyyy HH:mm:ss.SSSSSS", "yyyy/MM/dd HH:mm:ss.SSSSSS", "dd/MMMM/yy HH:mm:ss.SSSSSS", 
		"dd/MM/yyyy HH:mm:ss.SSSSSS", "yyyy/MM/dd HH:mm:ss.SSSSSS", "yyyy-dd-MM HH:mm:ss.SSSSSS", "yy-MMMM-dd HH:mm:ss.SSSSSS", 
		"yy-dd-MMMM HH:mm:ss.SSSSSS", "MMMM-dd-yy HH:mm:ss.SSSSSS", "MM-dd-yyyy HH:mm:ss.SSSSSS", "dd-MMMM-yy HH:mm:ss.SSSSSS", 
		"dd-MM-yyyy HH:mm:ss.SSSSSS", "yyyy-MM-dd HH:mm:ss.SSSSSS", 
		"yy.MMM.dd HH:mm:ss.SSSSSS", "yy.dd.MMM HH:mm:ss.SSSSSS", "MMM.dd.yy HH:mm:ss.SSSSSS", "dd.MMM.yy HH:mm:ss.SSSSSS",
		"yy/MMM/dd HH:mm:ss.SSSSSS", "yy/dd/MMM HH:mm:ss.SSSSSS", "MMM/dd/yy HH:mm:ss.SSSSSS", "dd/MMM/yy HH:mm:ss.SSSSSS",
		"yy-MMM-dd HH:mm:ss.SSSSSS", "yy-dd-MMM HH:mm:ss.SSSSSS", "MMM-dd-yy HH:mm:ss.SSSSSS", "dd-MMM-yy HH:mm:ss.SSSSSS",
		"yy.MM.dd HH:mm:ss.SSSSSS", "MM.dd.yy HH:mm:ss.SSSSSS", "yy.dd.MM HH:mm:ss.SSSSSS", "dd.MM.yy HH:mm:ss.SSSSSS",
		"yy/MM/dd HH:mm:ss.SSSSSS", "MM/dd/yy HH:mm:ss.SSSSSS", "yy/dd/MM HH:mm:ss.SSSSSS", "dd/MM/yy HH:mm:ss.SSSSSS",
		"yyyyMMdd HH:mm:ss.SSSSSS", "yyyyddMM HH:mm:ss.SSSSSS", "MMddyyyy HH:mm:ss.SSSSSS", "ddMMyyyy HH:mm:ss.SSSSSS",
		"yy-MM-dd HH:mm:ss.SSSSSS", "MM-dd-yy HH:mm:ss.SSSSSS", "yy-dd-MM HH:mm:ss.SSSSSS", "dd-MM-yy HH:mm:ss.SSSSSS",
		"yyMMdd HH:mm:ss.SSSSSS", "yyddMM HH:mm:ss.SSSSSS", "MMddyy HH:mm:ss.SSSSSS", "ddMMyy HH:mm:ss.SSSSSS",
		"yyyy.MMMM.dd HH:mm:ss", "yyyy.dd.MMMM HH:mm:ss", "MMMM.dd.yyyy HH:mm:ss", "dd.MMMM.yyyy HH:mm:ss", 
		"yyyy/MMMM/dd HH:mm:ss", "yyyy/dd/MMMM HH:mm:ss", "MMMM/dd/yyyy HH:mm:ss", "dd/MMMM/yyyy HH:mm:ss", 
		"yyyy-MMMM-dd HH:mm:ss", "yyyy-dd-MMMM HH:mm:ss", "MMMM-dd-yyyy HH:mm:ss", "dd-MMMM-yyyy HH:mm:ss", 
		"yyyy.MMM.dd HH:mm:ss", "yyyy.dd.MMM HH:mm:ss", "MMM.dd.yyyy HH:mm:ss", "dd.MMM.yyyy HH:mm:ss", 
		"yyyy/MMM/dd HH:mm:ss", "yyyy/dd/MMM HH:mm:ss", "MMM/dd/yyyy HH:mm:ss", "dd/MMM/yyyy HH:mm:ss", 
		"yyyy-MMM-dd HH:mm:ss", "yyyy-dd-MMM HH:mm:ss", "MMM-dd-yyyy HH:mm:ss", "dd-MMM-yyyy HH:mm:ss", 
		"yyyy.dd.MM HH:mm:ss", "yy.MMMM.dd HH:mm:ss", "yy.dd.MMMM HH:mm:ss", "MMMM.dd.yy HH:mm:ss",
		"MM.dd.yyyy HH:mm:ss", "yyyy.MM.dd HH:mm:ss", "dd.MMMM.yy HH:mm:ss", "dd.MM.yyyy HH:mm:ss", 
		"yyyy.MM.dd HH:mm:ss", "yyyy/dd/MM HH:mm:ss", "yy/MMMM/dd HH:mm:ss", "yy/dd/MMMM HH:mm:ss", 
		"MMMM/dd/yy HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "dd/MMMM/yy HH:mm:ss", 
		"dd/MM/yyyy HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-dd-MM HH:mm:ss", "yy-MMMM-dd HH:mm:ss", 
		"yy-dd-MMMM HH:mm:ss", "MMMM-dd-yy HH:mm:ss", "MM-dd-yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", 
		"dd-MMMM-yy HH:mm:ss", "dd-MM-yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
		"yy.MMM.dd HH:mm:ss", "yy.dd.MMM HH:mm:ss", "MMM.dd.yy HH:mm:ss", "dd.MMM.yy HH:mm:ss",
		"yy/MMM/dd HH:mm:ss", "yy/dd/MMM HH:mm:ss", "MMM/dd/yy HH:mm:ss", "dd/MMM/yy HH:mm:ss",
		"yy-MMM-dd HH:mm:ss", "yy-dd-MMM HH:mm:ss", "MMM-dd-yy HH:mm:ss", "dd-MMM-yy HH:mm:ss",
		"yyyy.MMMM.dd HH:mm", "yyyy.dd.MMMM HH:mm", "MMMM.dd.yyyy HH:mm", "dd.MMMM.yyyy HH:mm", 
		"yyyy/MMMM/dd HH:mm", "yyyy/dd/MMMM HH:mm", "MMMM/dd/yyyy HH:mm", "dd/MMMM/yyyy HH:mm", 
		"yyyy-MMMM-dd HH:mm", "yyyy-dd-MMMM HH:mm", "MMMM-dd-yyyy HH:mm", "dd-MMMM-yyyy HH:mm", 
		"yy.MM.dd HH:mm:ss", "MM.dd.yy HH:mm:ss", "yy.dd.MM HH:mm:ss", "dd.MM.yy HH:mm:ss", 
		"yy/MM/dd HH:mm:ss", "MM/dd/yy HH:mm:ss", "yy/dd/MM HH:mm:ss", "dd/MM/yy HH:mm:ss", 
		"yyyyMMdd HH:mm:ss", "yyyyddMM HH:mm:ss", "MMddyyyy HH:mm:ss", "ddMMyyyy HH:mm:ss", 
		"yy-MM-dd HH:mm:ss", "MM-dd-yy HH:mm:ss", "yy-dd-MM HH:mm:ss", "dd-MM-yy HH:mm:ss",
		"yyyy.MMM.dd HH:mm", "yyyy.dd.MMM HH:mm", "MMM.dd.yyyy HH:mm", "dd.MMM.yyyy HH:mm", 
		"yyyy/MMM/dd HH:mm", "yyyy/dd/MMM HH:mm", "MMM/dd/yyyy HH:mm", "dd/MMM/yyyy HH:mm", 
		"yyyy-MMM-dd HH:mm", "yyyy-dd-MMM HH:mm", "MMM-dd-yyyy HH:mm", "dd-MMM-yyyy HH:mm",
		"yyyy.dd.MM HH:mm", "yy.MMMM.dd HH:mm", "yy.dd.MMMM HH:mm",
		"MMMM.dd.yy HH:mm", "MM.dd.yyyy HH:mm", "yyyy.MM.dd HH:mm", "dd.MMMM.yy HH:mm",
		"dd.MM.yyyy HH:mm", "yyyy.MM.dd HH:mm",
		"yyyy/dd/MM HH:mm", "yy/MMMM/dd HH:mm", "yy/dd/MMMM HH:mm",
		"MMMM/dd/yy HH:mm", "MM/dd/yyyy HH:mm", "yyyy/MM/dd HH:mm",
		"dd/MMMM/yy HH:mm", "dd/MM/yyyy HH:mm", "yyyy/MM/dd HH:mm",
		"yyyy-dd-MM HH:mm", "yy-MMMM-dd HH:mm", "yy-dd-MMMM HH:mm",
		"MMMM-dd-yy HH:mm", "MM-dd-yyyy HH:mm", "yyyy-MM-dd HH:mm",
		"dd-MMMM-yy HH:mm", "dd-MM-yyyy HH:mm", "yyyy-MM-dd HH:mm",
		"yyMMdd HH:mm:ss", "yyddMM HH:mm:ss", "MMddyy HH:mm:ss", "ddMMyy HH:mm:ss",
		"yy.MMM.dd HH:mm", "yy.dd.MMM HH:mm", "MMM.dd.yy HH:mm", "dd.MMM.yy HH:mm", 
		"yy/MMM/dd HH:mm", "yy/dd/MMM HH:mm", "MMM/dd/yy HH:mm", "dd/MMM/yy HH:mm", 
		"yy-MMM-dd HH:mm", "yy-dd-MMM HH:mm", "MMM-dd-yy HH:mm", "dd-MMM-yy HH:mm",
		"yyyy.MMMM.dd HH", "yyyy.dd.MMMM HH", "MMMM.dd.yyyy HH", "dd.MMMM.yyyy HH", 
		"yyyy/MMMM/dd HH", "yyyy/dd/MMMM HH", "MMMM/dd/yyyy HH", "dd/MMMM/yyyy HH", 
		"yyyy-MMMM-dd HH", "yyyy-dd-MMMM HH", "MMMM-dd-yyyy HH", "dd-MMMM-yyyy HH", 
		"yy.MM.dd HH:mm", "MM.dd.yy HH:mm", "yy.dd.MM HH:mm", "dd.MM.yy HH:mm", 
		"yy/MM/dd HH:mm", "MM/dd/yy HH:mm", "yy/dd/MM HH:mm", "dd/MM/yy HH:mm", 
		"yyyyMMdd HH:mm", "yyyyddMM HH:mm", "MMddyyyy HH:mm", "ddMMyyyy HH:mm", 
		"yy-MM-dd HH:mm", "MM-dd-yy HH:mm", "yy-dd-MM HH:mm", "dd-MM-yy HH:mm",
		"yyyy.MMM.dd HH", "yyyy.dd.MMM HH", "MMM.dd.yyyy HH", "dd.MMM.yyyy HH", 
		"yyyy/MMM/dd HH", "yyyy/dd/MMM HH", "MMM/dd/yyyy HH", "dd/MMM/yyyy HH", 
		"yyyy-MMM-dd HH", "yyyy-dd-MMM HH", "MMM-dd-yyyy HH", "dd-MMM-yyyy HH",
		"yyyy.dd.MM HH", "yy.MMMM.dd HH", "yy.dd.MMMM HH",
		"MMMM.dd.yy HH", "MM.dd.yyyy HH", "yyyy.MM.dd HH", "dd.MMMM.yy HH", 
		"dd.MM.yyyy HH", "yyyy.MM.dd HH",
		"yyyy/dd/MM HH", "yy/MMMM/dd HH", "yy/dd/MMMM HH",
		"MMMM/dd/yy HH", "MM/dd/yyyy HH", "yyyy/MM/dd HH",
		"dd/MMMM/yy HH", "dd/MM/yyyy HH", "yyyy/MM/dd HH",
		"yyyy-dd-MM HH", "yy-MMMM-dd HH", "yy-dd-MMMM HH",
		"MMMM-dd-yy HH", "MM-dd-yyyy HH", "yyyy-MM-dd HH",
		"dd-MMMM-yy HH", "dd-MM-yyyy HH", "yyyy-MM-dd HH",
		"yyMMdd HH:mm", "yyddMM HH:mm", "MMddyy HH:mm", "ddMMyy HH:mm",
		"yy.MMM.dd HH", "yy.dd.MMM HH", "MMM.dd.yy HH", "dd.MMM.yy HH", 
		"yy/MMM/dd HH", "yy/dd/MMM HH", "MMM/dd/yy HH", "dd/MMM/yy HH", 
		"yy-MMM-dd HH", "yy-dd-MMM HH", "MMM-dd-yy HH", "dd-MMM-yy HH",
		"yy.MM.dd HH", "MM.dd.yy HH", "yy.dd.MM HH", "dd.MM.yy HH",
		"yy/MM/dd HH", "MM/dd/yy HH", "yy/dd/MM HH", "dd/MM/yy HH",
		"yyyyMMdd HH", "yyyyddMM HH", "MMddyyyy HH", "ddMMyyyy HH",
		"yy-MM-dd HH", "MM-dd-yy HH", "yy-dd-MM HH", "dd-MM-yy HH",
		"yyMMdd HH", "yyddMM HH", "MMddyy HH", "ddMMyy HH",
	};
	
	/**
	 * <p>Method <code>getSupportedDateFormatAttemptsArray</code> of String array type
	 *
	 * @return supportedDateFormatAttemptsStringArray.clone()
	 */
	public static String[] getSupportedDateFormatAttemptsArray() {
		// An array clone is a new array of the same length and order holding the same String
		// references; since Strings are immutable, a caller that sorts, nulls or replaces entries
		// in its copy cannot change what later callers receive.
		return FindDuplicatesSupportedDateAndTimeStampFormats.supportedDateFormatAttemptsStringArray.clone();
	}
	
	
	/**
	 * <p>Method <code>getSupportedTimeStampFormatAttemptsArray</code> of String array type
	 *
	 * @return supportedTimeStampFormatAttemptsStringArray.clone()
	 */
	public static String[] getSupportedTimeStampFormatAttemptsArray() {
		// Same copy rule as the date getter: the returned array keeps the listed order, including
		// the seconds-with-fraction forms before the shorter time forms, and changes made to it
		// never reach the static list.
		return FindDuplicatesSupportedDateAndTimeStampFormats.supportedTimeStampFormatAttemptsStringArray.clone();
	}
	
	/**
	 * <p>Method <code>getMinLengthOfDateFormat</code> of int type
	 *
	 * @return minLength out of each element of the supported date formats.
	 */
	public static int getMinLengthOfDateFormat() {
		// The sentinel is a fresh local set to -1 on each call, so the check below is true every
		// time and the full scan runs on every call; no result is kept for later calls.
		int minLengthOfDateFormat = -1;
		if (minLengthOfDateFormat < 0) {
			// Starting at Integer.MAX_VALUE lets the first length seen replace it; if the array
			// were ever emptied, the method would return Integer.MAX_VALUE rather than a real
			// length.
			int minLength = Integer.MAX_VALUE;
			// The scan runs from the last index down to 0; the order does not matter because
			// Math.min gives the same answer whichever way the entries are visited.
			for (int i = FindDuplicatesSupportedDateAndTimeStampFormats.supportedDateFormatAttemptsStringArray.length-1;i >= 0;--i) {
				minLength = Math.min(minLength, FindDuplicatesSupportedDateAndTimeStampFormats.supportedDateFormatAttemptsStringArray[i].length());
			}
			
			// With the current list, the six-character compact forms such as "yyMMdd" and "ddMMyy"
			// are the shortest, so the value stored here is 6.
			minLengthOfDateFormat = minLength;
		}
		// Callers get the length of a pattern string, not of a date written in that pattern; a
		// full month name such as "MMMM" can format to more or fewer characters than the pattern
		// itself.
		return minLengthOfDateFormat;
	}
	
	/**
	 * <p>Method <code>getMinLengthOfTimeStampFormat</code> of int type
	 *
	 * @return minLength out of each element of the supported time stamp formats.
	 */
	public static int getMinLengthOfTimeStampFormat() {
		// Same per-call sentinel as the date version: the condition below always holds and the
		// array is scanned anew each time.
		int minLengthOfTimeStampFormat = -1;
		if (minLengthOfTimeStampFormat < 0) {
			// An empty timestamp array would leave Integer.MAX_VALUE as the result, since no
			// length would ever lower it.
			int minLength = Integer.MAX_VALUE;
			for (int i = FindDuplicatesSupportedDateAndTimeStampFormats.supportedTimeStampFormatAttemptsStringArray.length-1; i >= 0; --i) {
				// Each entry is at least a date part, a space and "HH", so even the shortest is
				// longer than the shortest date pattern.
				minLength = Math.min(minLength, FindDuplicatesSupportedDateAndTimeStampFormats.supportedTimeStampFormatAttemptsStringArray[i].length());
			}
			
			// For the current list the minimum is 9, from entries such as "yyMMdd HH", which is
			// the six-character date, one space and two hour letters.
			minLengthOfTimeStampFormat = minLength;
		}
		return minLengthOfTimeStampFormat;
	}
	
	/**
	 * <p>Method <code>getMaxLengthOfDateFormat</code> of int type
	 *
	 * @return maxLength out of each element of the supported date formats.
	 */
	public static int getMaxLengthOfDateFormat() {
		// Reset to -1 on each call, so the scan below always runs and no maximum is carried
		// between calls.
		int maxLengthOfDateFormat = -1;
		if (maxLengthOfDateFormat < 0) {
			// Starting at Integer.MIN_VALUE lets any real length replace it; an empty array would
			// make the method return Integer.MIN_VALUE.
			int maxLength = Integer.MIN_VALUE;
			for (int i = FindDuplicatesSupportedDateAndTimeStampFormats.supportedDateFormatAttemptsStringArray.length-1;i >= 0;--i) {
				// Math.max keeps the larger of the running maximum and this entry's length, so
				// after the loop it holds the longest pattern length.
				maxLength = Math.max(maxLength, FindDuplicatesSupportedDateAndTimeStampFormats.supportedDateFormatAttemptsStringArray[i].length());
			}
			
			// For the current list the maximum is 16, from "yyyy-MM-dd H:m:s" and its dot and
			// slash versions; these beat the twelve-character full-month forms such as
			// "yyyy.MMMM.dd".
			maxLengthOfDateFormat = maxLength;
		}
		// Returned by value each call; because the loop covers every index from length-1 down to
		// 0, adding or removing patterns changes this result with no other edits needed.
		return maxLengthOfDateFormat;
	}
	
	/**
	 * <p>Method <code>getMaxLengthOfTimeStampFormat</code> of int type
	 *
	 * @return maxLength out of each element of the supported time stamp formats.
	 */
	public static int getMaxLengthOfTimeStampFormat() {
		// Per-call sentinel again, so the timestamp array is rescanned in full on each call.
		int maxLengthOfTimeStampFormat = -1;
		if (maxLengthOfTimeStampFormat < 0) {
			// Integer.MIN_VALUE is only a starting point; it comes back to the caller only if the
			// array has no entries.
			int maxLength = Integer.MIN_VALUE;
			for (int i = FindDuplicatesSupportedDateAndTimeStampFormats.supportedTimeStampFormatAttemptsStringArray.length-1; i >= 0; --i) {
				// Entries with six fractional digits are the longest because their time part
				// "HH:mm:ss.SSSSSS" alone is 15 characters.
				maxLength = Math.max(maxLength, FindDuplicatesSupportedDateAndTimeStampFormats.supportedTimeStampFormatAttemptsStringArray[i].length());
			}
			
			// For the current list the maximum is 28, for example "yyyy.MMMM.dd HH:mm:ss.SSSSSS":
			// a 12-character date, one space and the 15-character time.
			maxLengthOfTimeStampFormat = maxLength;
		}
		// As with the other length methods, the value measures pattern strings; text formatted
		// with a full or short month name can be longer or shorter than this bound.
		return maxLengthOfTimeStampFormat;
	}
}
