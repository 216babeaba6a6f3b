package com.calvatro.finance.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the finance processes: month boundaries, day offsets, formatting and parsing.
 */
public class DateUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** First day of the date's month, 00:00:00. */
    public static Date getFirstDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = startOfDay(calendar(date));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** Last day of the date's month, 00:00:00. */
    public static Date getLastDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = startOfDay(calendar(date));
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /** First day of the month before the date's month. */
    public static Date getPreMonthFistDay(Date date) {
        Calendar c = calendar(getFirstDayOfMonth(date));
        c.add(Calendar.MONTH, -1);
        return c.getTime();
    }

    /** First day of the month after the date's month. */
    public static Date getNextMonthFistDay(Date date) {
        Calendar c = calendar(getFirstDayOfMonth(date));
        c.add(Calendar.MONTH, 1);
        return c.getTime();
    }

    /** Last day of the month after the date's month. */
    public static Date getNextMonthLastDay(Date date) {
        return getLastDayOfMonth(getNextMonthFistDay(date));
    }

    /** Whether the date falls on the last day of its month. */
    public static Boolean isMonthEnd(Date date) {
        if (date == null) {
            return false;
        }
        Calendar c = calendar(date);
        return c.get(Calendar.DAY_OF_MONTH) == c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Number of days in the date's month. */
    public static Integer getMonthDay(Date date) {
        return calendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Day of month of the date (1-31). */
    public static Integer getDayNum(Date date) {
        if (date == null) {
            return null;
        }
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /** True when the first date lies before the second. */
    public static boolean compareDate(Date first, Date second) {
        return first.before(second);
    }

    public static Date addNDays(Date date, Integer days) {
        Calendar c = calendar(date);
        c.add(Calendar.DAY_OF_MONTH, days == null ? 0 : days);
        return c.getTime();
    }

    public static Date addNDay(Date date, int days) {
        return addNDays(date, days);
    }

    /**
     * The date one month later; when no date is given, dateStr is parsed with pattern
     * (yyyy-MM-dd when no pattern is given).
     */
    public static Date addOneMonth(String dateStr, Date date, String pattern) {
        Date base = date;
        if (base == null) {
            try {
                base = new SimpleDateFormat(pattern == null ? DATE_PATTERN : pattern).parse(dateStr);
            } catch (ParseException e) {
                throw new IllegalArgumentException("日期格式错误:" + dateStr, e);
            }
        }
        Calendar c = calendar(base);
        c.add(Calendar.MONTH, 1);
        return c.getTime();
    }

    /** Minutes from start to end. */
    public static Long getDatePoor(Date end, Date start) {
        return (end.getTime() - start.getTime()) / (60L * 1000L);
    }

    /** False when a date is missing or the span from start to end exceeds the given days. */
    public static boolean timeInterval(Date start, Date end, int days) {
        if (start == null || end == null) {
            return false;
        }
        long span = Math.abs(end.getTime() - start.getTime());
        return span <= days * 24L * 60L * 60L * 1000L;
    }

    /** Parses yyyy-MM-dd (a longer text keeps its date part); null when it does not parse. */
    public static Date strToDate(String str) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
            format.setLenient(false);
            return format.parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToStr(Date date) {
        return dateToStr(date, DATE_TIME_PATTERN);
    }

    public static String dateToStr(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Whether the text is a JSON object or array. */
    public static boolean getJSONType(String str) {
        if (str == null) {
            return false;
        }
        String s = str.trim();
        if (s.isEmpty()) {
            return false;
        }
        try {
            Object parsed = com.alibaba.fastjson.JSON.parse(s);
            return parsed instanceof com.alibaba.fastjson.JSONObject || parsed instanceof com.alibaba.fastjson.JSONArray;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
