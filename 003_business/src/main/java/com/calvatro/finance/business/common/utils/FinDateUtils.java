package com.calvatro.finance.business.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import com.calvatro.common.utils.log.LogUtils;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;

/**
 * Date helpers of the finance module. Day and month bounds are computed in the JVM's time zone;
 * text is "yyyy-MM-dd" for dates and "yyyy-MM-dd HH:mm:ss" for times unless a pattern is given.
 */
public class FinDateUtils {

    private static final Logger LOGGER = LogUtils.getLogger(FinDateUtils.class);

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final Pattern MONTH_PATTERN = Pattern.compile("^\\d{4}-(0[1-9]|1[0-2])$");

    private FinDateUtils() {
    }

    /**
     * The day of date at 00:00:00.000; null stays null.
     */
    public static Date getStartTimeOfDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * The day of date at 23:59:59.999; null stays null.
     */
    public static Date getEndTimeOfDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    public static Date getStartTime(Date date) {
        return getStartTimeOfDay(date);
    }

    public static Date getEndTime(Date date) {
        return getEndTimeOfDay(date);
    }

    /**
     * The date without its time of day (00:00:00.000).
     */
    public static Date formatDate(Date date) {
        return getStartTimeOfDay(date);
    }

    /**
     * The first day of date's month at 00:00:00.000.
     */
    public static Date getStartTimeOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(getStartTimeOfDay(date));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * The last day of date's month at 23:59:59.999.
     */
    public static Date getEndTimeOfMonth(Date date) {
        return getEndTimeOfDay(getLastDayOfMonth(date));
    }

    /**
     * The last day of date's month at 00:00:00.000.
     */
    public static Date getLastDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(getStartTimeOfDay(date));
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * The day before date, same time of day.
     */
    public static Date getLastDay(Date date) {
        return addDays(date, -1);
    }

    /**
     * The day after date, same time of day.
     */
    public static Date getNextDay(Date date) {
        return addDays(date, 1);
    }

    /**
     * One month before date, same day (or the month's last day) and time.
     */
    public static Date getLastMonth(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -1);
        return cal.getTime();
    }

    public static Date getLastMonth() {
        return getLastMonth(new Date());
    }

    /**
     * Every day from start to end, both included, each at start's time of day.
     */
    public static List<Date> getDatesBetweenTwoDate(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();
        if (startDate == null || endDate == null) {
            return dates;
        }
        Date endDay = getStartTimeOfDay(endDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        while (!getStartTimeOfDay(cal.getTime()).after(endDay)) {
            dates.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * The days from start to end (both included, stepping by step days) as text in format.
     */
    public static List<String> setDateSpaceStr(Date startDate, Date endDate, int step, String format) {
        List<String> dates = new ArrayList<>();
        if (startDate == null || endDate == null || step <= 0) {
            return dates;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date endDay = getStartTimeOfDay(endDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(getStartTimeOfDay(startDate));
        while (!cal.getTime().after(endDay)) {
            dates.add(sdf.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, step);
        }
        return dates;
    }

    /**
     * date as "yyyy-MM-dd"; null gives null.
     */
    public static String transferDateStr(Date date) {
        return format(date, DATE_FORMAT);
    }

    /**
     * A date value of unknown type (e.g. from a result map) as "yyyy-MM-dd"; null gives null, a
     * value that is not a date gives its text.
     */
    public static String transferDateStr(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return transferDateStr((Date) value);
        }
        return String.valueOf(value);
    }

    /**
     * date as "yyyy-MM-dd HH:mm:ss"; null gives null.
     */
    public static String transferDateTimeStr(Date date) {
        return format(date, DATE_TIME_FORMAT);
    }

    /**
     * date as text in pattern; null gives null.
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getStrByDateAndFormat(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * Parses text with pattern; null when text is empty or does not parse.
     */
    public static Date getDateByStrAndFormat(String text, String pattern) {
        if (StringUtils.isBlank(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text.trim());
        } catch (ParseException e) {
            LOGGER.warn("date text {} does not match {}", text, pattern);
            return null;
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text; null when it does not parse.
     */
    public static Date getDateFormatString(String text) {
        return getDateByStrAndFormat(text, DATE_TIME_FORMAT);
    }

    /**
     * Parses "yyyy-MM-dd" text (anything after the date is ignored); null when it does not parse.
     */
    public static Date getDate(String text) {
        return getDateByStrAndFormat(text, DATE_FORMAT);
    }

    public static Date string2Date(String text) {
        return getDate(text);
    }

    /**
     * True when text is a real date in pattern (no lenient roll-over such as 2023-02-30).
     */
    public static boolean isValidDate(String text, String pattern) {
        if (StringUtils.isBlank(text)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setLenient(false);
        try {
            Date date = sdf.parse(text.trim());
            return text.trim().equals(sdf.format(date));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * True for a month as "yyyy-MM".
     */
    public static boolean matchesMonthFormat(String text) {
        return text != null && MONTH_PATTERN.matcher(text).matches();
    }

    /**
     * Yesterday as "yyyy-MM-dd".
     */
    public static String previousDayString() {
        return transferDateStr(getLastDay(new Date()));
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentTimeString() {
        return transferDateTimeStr(new Date());
    }

    public static String getCurrentTimeStrByFormat(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getCurrentDateStrByFormat(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * date as "yyyy-MM".
     */
    public static String formatDateToMonth(Date date) {
        return format(date, "yyyy-MM");
    }

    /**
     * date as "yyyyMM".
     */
    public static String formatDateToMonth2(Date date) {
        return format(date, "yyyyMM");
    }

    /**
     * Today as "yyyyMMdd".
     */
    public static String formatDateDays() {
        return format(new Date(), "yyyyMMdd");
    }

    /**
     * date as the 14 digits "yyyyMMddHHmmss".
     */
    public static String getStr14(Date date) {
        return format(date, "yyyyMMddHHmmss");
    }

    private static Date addDays(Date date, int days) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }
}
