/*
 * Turns a time string into a day heading for grouped lists by comparing its date part with today's
 * and yesterday's dates in the device's calendar.
 */
package com.peltelor.browser.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The day label of a "yyyy-MM-dd ..." time: 今天, 昨天, or the date itself. Two times on the same
     * day give the same label; text that is not such a time comes back unchanged.
     */
    public static String stringToDateStr(String time) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date day;
        try {
            // parse reads only the leading yyyy-MM-dd part and ignores what follows, so every time
            // of day maps to its own day.
            day = dayFormat.parse(time);
        } catch (ParseException e) {
            return time;
        }
        // Formatting the parsed day again drops the time; the result is both the value compared
        // below and the label returned when the day is neither today nor yesterday.
        String date = dayFormat.format(day);
        Calendar calendar = Calendar.getInstance();
        if (date.equals(dayFormat.format(calendar.getTime()))) {
            return "今天";
        }
        // Stepping back one day through Calendar handles the turn of a month or a year.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        if (date.equals(dayFormat.format(calendar.getTime()))) {
            return "昨天";
        }
        return date;
    }
}
