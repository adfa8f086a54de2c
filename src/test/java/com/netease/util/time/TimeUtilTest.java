/*
 * Checks that TimeUtil renders recent timestamps as relative phrases, older ones as plain dates
 * and today's dates as a day tag, and checks compareDate on day-sized gaps.
 */
package com.netease.util.time;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Formats "now minus millis" in the default time zone, which is the string TimeUtil.getDate
     * then parses back.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat(FORMAT).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void relativeTimesUseTheAppStrings() {
        assertEquals("刚刚", TimeUtil.getDate(ago(20 * 1000L), FORMAT));
        // The extra 10 seconds keep the gap well inside the fifth minute, so slow test runs cannot
        // change the expected count.
        assertEquals("5分钟前", TimeUtil.getDate(ago(5 * 60 * 1000L + 10 * 1000L), FORMAT));
        assertEquals("2小时前", TimeUtil.getDate(ago(2 * 3600 * 1000L + 60 * 1000L), FORMAT));
        String now = ago(0);
        // The first 16 characters are "yyyy-MM-dd HH:mm"; with that shorter format the input is
        // expected back unchanged instead of as a relative phrase.
        String sameMinute = now.substring(0, 16);
        assertEquals(sameMinute, TimeUtil.getDate(sameMinute, "yyyy-MM-dd HH:mm"));
        assertEquals("2001-02-03", TimeUtil.getDate("2001-02-03 04:05:06", FORMAT));
        assertEquals("", TimeUtil.getDate("", FORMAT));

        assertEquals("刚刚", TimeUtil.getFormatDate(new Date(System.currentTimeMillis() - 5000L)));
        assertEquals("3分钟前", TimeUtil.getFormatDate(new Date(System.currentTimeMillis() - 3 * 60 * 1000L - 1000L)));
        assertEquals("刚刚", TimeUtil.getDate(RuntimeEnvironment.getApplication(), System.currentTimeMillis() - 1000L, FORMAT));
    }

    @Test
    public void datesAndDayComparisons() {
        Calendar today = Calendar.getInstance();
        // Ten past midnight would work as well; any time early on today's date must give the today
        // tag.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 1);
        String date = new SimpleDateFormat(FORMAT).format(today.getTime());
        assertEquals("今天", TimeUtil.getDateTag(RuntimeEnvironment.getApplication(), date));
        assertEquals("2001-02-03", TimeUtil.getDateTag(RuntimeEnvironment.getApplication(), "2001-02-03 04:05:06"));

        long day = 24 * 3600 * 1000L;
        // The three cases fit "the first time is at least n whole days after the second": 2 days
        // gives true, 2 days less 1 ms gives false, and a negative gap gives false.
        assertTrue(TimeUtil.compareDate(3 * day, day, 2));
        assertFalse(TimeUtil.compareDate(3 * day - 1, day, 2));
        assertFalse(TimeUtil.compareDate(day, 3 * day, 0));
    }
}
