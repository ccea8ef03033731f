/*
 * Validates and shifts clock-style time strings in three fixed formats, HH:mm:ss, HH:mm and mm:ss,
 * chosen by an exact string match on the format argument. Both methods split the input on ':' with
 * BossCatStrings helpers, trim each field and apply the same checks: a non-negative leading field
 * with no upper bound, and later fields between 0 and 59. parsesToTime only reports whether those
 * checks pass. addSecondsToTimeInFormat also turns the fields into a total second count, adds the
 * offset and rebuilds a string in the same format.
 */
package com.cydario.bosscat;

public class BossCatTimes
{
	/**
	 * Determines if the supplied String parses to a time in the specified format.
	 * @param timeString The time in a string format.
	 * @param timeFormat either HH:mm:ss, HH:mm or mm:ss 
	 * @return Returns true if the time parses using the specified format, otherwise returns false.
	 */
    public static boolean parsesToTime(String timeString, String timeFormat)
    {
    	// Each branch first requires BossCatStrings.count to report the expected number of ':'
    	// separators, two for HH:mm:ss, before the fields are split and indexed.
    	if(timeFormat.equals("HH:mm:ss"))
        {
            if(BossCatStrings.count(timeString, ':') != 2)
                return false;

            final String[] fields = BossCatStrings.getAllFields(timeString, ":");
            // Whitespace is trimmed from each field in place, so padded input such as " 1: 05: 00"
            // is checked without its spaces.
            for(int i = 0; i < fields.length; i++)
                fields[i] = fields[i].trim();

            // The || short-circuits, so Integer.parseInt runs only after parsesToInteger accepts
            // the field. Hours have no upper bound, so "30:00:00" passes.
            if(!BossCatStrings.parsesToInteger(fields[0].trim()) || Integer.parseInt(fields[0]) < 0)
                return false;
            
            if(!BossCatStrings.parsesToInteger(fields[1].trim()) || Integer.parseInt(fields[1]) < 0 || Integer.parseInt(fields[1]) > 59)
                return false;
            
            if(!BossCatStrings.parsesToInteger(fields[2].trim()) || Integer.parseInt(fields[2]) < 0 || Integer.parseInt(fields[2]) > 59)
                return false;

            return true;
        } 
        else if(timeFormat.equals("HH:mm"))
        {
            // HH:mm and mm:ss both need exactly one separator, so a string such as "12:30" passes
            // either format.
            if(BossCatStrings.count(timeString, ':') != 1)
                return false;

            final String[] fields = BossCatStrings.getAllFields(timeString, ":");
            for(int i = 0; i < fields.length; i++)
                fields[i] = fields[i].trim();

            if(!BossCatStrings.parsesToInteger(fields[0].trim()) || Integer.parseInt(fields[0]) < 0)
                return false;
            
            if(!BossCatStrings.parsesToInteger(fields[1].trim()) || Integer.parseInt(fields[1]) < 0 || Integer.parseInt(fields[1]) > 59)
                return false;
            
            return true;
        }
        else if(timeFormat.equals("mm:ss"))
        {
            if(BossCatStrings.count(timeString, ':') != 1)
                return false;

            final String[] fields = BossCatStrings.getAllFields(timeString, ":");
            for(int i = 0; i < fields.length; i++)
                fields[i] = fields[i].trim();

            // The leading minutes field is not capped here, so "90:15" is accepted as mm:ss.
            if(!BossCatStrings.parsesToInteger(fields[0].trim()) || Integer.parseInt(fields[0]) < 0)
                return false;

            if(!BossCatStrings.parsesToInteger(fields[1].trim()) || Integer.parseInt(fields[1]) < 0 || Integer.parseInt(fields[1]) > 59)
                return false;

            return true;
        }

        // Any other format string, including a differently cased one such as "hh:mm", is rejected.
        return false;
    }
    
    /**
     * Adds a specified number of seconds to a HH:mm:ss, HH:mm or mm:ss format time.
     * @param timeString Any time as a string.
     * @param timeFormat The format to treat timeString as. May be HH:mm:ss, HH:mm or mm:ss.
     * @param secondsToAdd The number of seconds to add.
     * @return The time as a String. It is in the format supplied in timeFormat.
     */
    public static String addSecondsToTimeInFormat(String timeString, String timeFormat, int secondsToAdd)
    {
    	/*
    	 * HH:mm:ss
    	 */
	    if(timeFormat.equals("HH:mm:ss"))
		{
		    // Input that fails the same checks as parsesToTime is returned unchanged instead of
		    // being shifted.
		    if(BossCatStrings.count(timeString, ':') != 2)
		        return timeString;
		    
		    final String[] timeStringFields = BossCatStrings.getAllFields(timeString, ":");
		    for(int i = 0; i < timeStringFields.length; i++)
		        timeStringFields[i] = timeStringFields[i].trim();
		    
		    if(!BossCatStrings.parsesToInteger(timeStringFields[0].trim()) || Integer.parseInt(timeStringFields[0]) < 0)
		        return timeString;
		    
		    if(!BossCatStrings.parsesToInteger(timeStringFields[1].trim()) || Integer.parseInt(timeStringFields[1]) < 0 || Integer.parseInt(timeStringFields[1]) > 59)
		        return timeString;
		    
		    if(!BossCatStrings.parsesToInteger(timeStringFields[2].trim()) || Integer.parseInt(timeStringFields[2]) < 0 || Integer.parseInt(timeStringFields[2]) > 59)
		        return timeString;
		    
		    int hours = Integer.parseInt(timeStringFields[0]);
		    int minutes = Integer.parseInt(timeStringFields[1]);
		    int seconds = Integer.parseInt(timeStringFields[2]);
		    
		    // For "1:59:30" plus 45 seconds, the total is 3600 + 3540 + 30 + 45 = 7215.
		    int secondsNow = hours * 60 * 60;
		    secondsNow += minutes * 60;
		    secondsNow += seconds;
		    secondsNow += secondsToAdd;
		    
		    // Continuing the example, 7215 / 3600 gives 2 hours with 15 left over, which is 0
		    // minutes and 15 seconds. Hours do not wrap at 24, so "23:00:00" plus 7200 gives
		    // 90000, which becomes "25:00:00".
		    hours = secondsNow / 3600;
		    secondsNow = secondsNow - (hours * 3600);
		    minutes = secondsNow / 60;
		    secondsNow = secondsNow - (minutes * 60);
		    seconds = secondsNow;
		    
		    // The hour is not zero-padded, giving "2:00:15", while minute and second are padded to
		    // two digits.
		    final String hour = Integer.toString(hours);
		    
		    String minute = Integer.toString(minutes);
		    if(minute.length() == 1)
		        minute = "0" + minute;
		    
		    String second = Integer.toString(seconds);
		    if(second.length() == 1)
		        second = "0" + second;
		    
		    return hour + ":" + minute + ":" + second;
		}
	    
	    /*
    	 * HH:mm
    	 */
	    if(timeFormat.equals("HH:mm"))
		{
		    if(BossCatStrings.count(timeString, ':') != 1)
		        return timeString;
		    
		    final String[] timeStringFields = BossCatStrings.getAllFields(timeString, ":");
		    for(int i = 0; i < timeStringFields.length; i++)
		        timeStringFields[i] = timeStringFields[i].trim();
		    
		    if(!BossCatStrings.parsesToInteger(timeStringFields[0].trim()) || Integer.parseInt(timeStringFields[0]) < 0)
		        return timeString;
		    
		    if(!BossCatStrings.parsesToInteger(timeStringFields[1].trim()) || Integer.parseInt(timeStringFields[1]) < 0 || Integer.parseInt(timeStringFields[1]) > 59)
		        return timeString;
		    
		    int hours = Integer.parseInt(timeStringFields[0]);
		    int minutes = Integer.parseInt(timeStringFields[1]);
		    // HH:mm carries no seconds, so the count starts on a whole minute.
		    int seconds = 0;
		    
		    int secondsNow = hours * 60 * 60;
		    secondsNow += minutes * 60;
		    secondsNow += seconds;
		    secondsNow += secondsToAdd;
		    
		    hours = secondsNow / 3600;
		    secondsNow = secondsNow - (hours * 3600);
		    minutes = secondsNow / 60;
		    // Leftover seconds are dropped from the result. For "10:05" plus 90, the total 36390
		    // gives 10 hours, 6 minutes and 30 spare seconds, so the result is "10:06".
		    secondsNow = secondsNow - (minutes * 60);
		    
		    final String hour = Integer.toString(hours);
		    
		    String minute = Integer.toString(minutes);
		    if(minute.length() == 1)
		        minute = "0" + minute;
		    
		    return hour + ":" + minute;
		}
	    
	    /*
    	 * mm:ss
    	 */
	    if(timeFormat.equals("mm:ss"))
		{
		    if(BossCatStrings.count(timeString, ':') != 1)
		        return timeString;
		    
		    final String[] timeStringFields = BossCatStrings.getAllFields(timeString, ":");
		    for(int i = 0; i < timeStringFields.length; i++)
		        timeStringFields[i] = timeStringFields[i].trim();
		    
		    if(!BossCatStrings.parsesToInteger(timeStringFields[0].trim()) || Integer.parseInt(timeStringFields[0]) < 0)
		        return timeString;
		    
		    if(!BossCatStrings.parsesToInteger(timeStringFields[1].trim()) || Integer.parseInt(timeStringFields[1]) < 0 || Integer.parseInt(timeStringFields[1]) > 59)
		        return timeString;

		    int minutes = Integer.parseInt(timeStringFields[0]);
		    int seconds = Integer.parseInt(timeStringFields[1]);
		    
		    // mm:ss has no hour field, so minutes never roll over into hours: "59:50" plus 20
		    // gives 3610, which is 60 minutes and 10 seconds, so the result is "60:10".
		    int secondsNow = minutes * 60;
		    secondsNow += seconds;
		    secondsNow += secondsToAdd;

		    minutes = secondsNow / 60;
		    secondsNow = secondsNow - (minutes * 60);
		    seconds = secondsNow;
		    
		    String minute = Integer.toString(minutes);
		    if(minute.length() == 1)
		        minute = "0" + minute;
		    
		    String second = Integer.toString(seconds);
		    if(second.length() == 1)
		        second = "0" + second;
		    
		    return minute + ":" + second;
		}
	      
	    // An unrecognised format string leaves the input untouched.
	    return timeString;
    }
}
