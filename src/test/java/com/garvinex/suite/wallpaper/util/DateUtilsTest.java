/*
 * Checks how DateUtils reads the server's "yyyy-MM-dd HH:mm:ss" strings in the default time zone.
 * Malformed, empty or null input yields 0, an empty string or false instead of an exception.
 */
package com.garvinex.suite.wallpaper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The server's pub_time strings: paging cursor, day digits, and the "published today" check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    private static String serverTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    @Test
    public void pubTimeIsReadInLocalTime() {
        // The deprecated Date constructor counts years from 1900 and months from 0, so 115, 6, 7
        // is 7 July 2015 in local time. The cursor is those milliseconds divided by 1000.
        long millis = new Date(115, 6, 7, 8, 30, 15).getTime();
        assertEquals(millis, DateUtils.parseDateTime("2015-07-07 08:30:15"));
        assertEquals(millis / 1000, DateUtils.parseDateToEpochSeconds("2015-07-07 08:30:15"));
        assertEquals("07", DateUtils.getDayOfMonthPadded("2015-07-07 08:30:15"));
        assertEquals("Tuesday", DateUtils.formatDate("2015-07-07 08:30:15", "EEEE"));
    }

    @Test
    public void malformedTimeGivesNoCursorAndNoText() {
        assertEquals(0, DateUtils.parseDateToEpochSeconds("2015/07/07"));
        assertEquals(0, DateUtils.parseDateTime(null));
        assertEquals("", DateUtils.getDayOfMonthPadded(""));
        assertFalse(DateUtils.isToday("yesterday"));
    }

    @Test
    public void todayMeansTheSameCalendarDate() {
        long now = System.currentTimeMillis();
        assertTrue(DateUtils.isToday(serverTime(now)));
        // Exactly one day either side, formatted the same way, must not count as today. The check
        // therefore depends on the calendar date and not only on how close the times are.
        assertFalse(DateUtils.isToday(serverTime(now - 24 * 60 * 60 * 1000L)));
        assertFalse(DateUtils.isToday(serverTime(now + 24 * 60 * 60 * 1000L)));
    }
}
