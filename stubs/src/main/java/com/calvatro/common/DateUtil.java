// Stand-in for the vendor's common DateUtil: date formatting and day arithmetic.
package com.calvatro.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The date as yyyy-MM-dd; null gives null.
     */
    public static String getFormatDate(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The current time in the given pattern.
     */
    public static String getFormatDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String getCurrentDateString(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String getFormatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * The start of the date's day as yyyy-MM-dd 00:00:00.
     */
    public static String getOneDayStart(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date) + " 00:00:00";
    }

    public static Date getDateAdd(Date date, int days) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}
