package com.garvinex.suite.wallpaper.util;

import android.content.Context;

import com.garvinex.suite.wallpaper.international.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's pub_time and start_time strings, "yyyy-MM-dd HH:mm:ss" in local time.
 */
public class DateUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;

    private static Date parse(String time) throws ParseException {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(time);
    }

    /**
     * Milliseconds since the epoch; 0 for a missing or malformed time.
     */
    public static long parseDateTime(String time) {
        try {
            return parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Seconds since the epoch, the paging cursor the server takes; 0 for a malformed time.
     */
    public static long parseDateToEpochSeconds(String time) {
        return parseDateTime(time) / 1000;
    }

    /**
     * The time in the given pattern and the device language, e.g. "MMMM" gives "July"; empty for
     * a malformed time.
     */
    public static String formatDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(parse(time));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Two-digit day of the month, e.g. "07"; empty for a malformed time.
     */
    public static String getDayOfMonthPadded(String time) {
        return formatDate(time, "dd");
    }

    /**
     * True when the time falls on today's calendar date.
     */
    public static boolean isToday(String time) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(parse(time));
            Calendar now = Calendar.getInstance();
            return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Days left while more than a day remains, else hours, both rounded up; the out-of-date text
     * once endTime has passed.
     */
    public static String getTimeLeftText(Context context, long endTime) {
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            return context.getString(R.string.vip_wallpaper_time_left_out_of_date);
        }
        boolean days = left > DAY;
        int count = (int) ((left + (days ? DAY : HOUR) - 1) / (days ? DAY : HOUR));
        return context.getResources().getQuantityString(days ? R.plurals.vip_wallpaper_time_left_days
                : R.plurals.vip_wallpaper_time_left_hours, count, count);
    }
}
