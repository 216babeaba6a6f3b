package com.calvatro.finance.business.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Date and elapsed-time helpers. The date methods give the same results as FinDateUtils; the
 * convert methods turn two System.nanoTime() readings into elapsed seconds or milliseconds.
 */
public class FinDateTimeUtils {

    private static final long NANOS_PER_MILLI = 1000000L;

    private FinDateTimeUtils() {
    }

    /**
     * Now as the 17 digits "yyyyMMddHHmmssSSS".
     */
    public static String getCurrentTimeStampStr() {
        return FinDateUtils.format(new Date(), "yyyyMMddHHmmssSSS");
    }

    /**
     * Seconds between two System.nanoTime() readings, three decimals.
     */
    public static BigDecimal convertSeconds(long end, long begin) {
        return new BigDecimal(end - begin).divide(new BigDecimal(NANOS_PER_MILLI * 1000L), 3, RoundingMode.HALF_UP);
    }

    /**
     * Milliseconds between two System.nanoTime() readings.
     */
    public static Long convertMillis(long end, long begin) {
        return (end - begin) / NANOS_PER_MILLI;
    }

    /**
     * date as "yyyy-MM-dd"; null gives null.
     */
    public static String transferDateStr(Date date) {
        return FinDateUtils.transferDateStr(date);
    }

    /**
     * The time of day of date as "HH:mm:ss"; null gives null.
     */
    public static String transferTimeStr(Date date) {
        return FinDateUtils.format(date, "HH:mm:ss");
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text; null when it does not parse.
     */
    public static Date getDateFormatString(String text) {
        return FinDateUtils.getDateFormatString(text);
    }

    public static Date getStartTime(Date date) {
        return FinDateUtils.getStartTimeOfDay(date);
    }

    public static Date getEndTime(Date date) {
        return FinDateUtils.getEndTimeOfDay(date);
    }

    public static Date getStartTimeOfDay(Date date) {
        return FinDateUtils.getStartTimeOfDay(date);
    }

    public static String formatDate(Date date, String pattern) {
        return FinDateUtils.format(date, pattern);
    }

    public static String format(Date date, String pattern) {
        return FinDateUtils.format(date, pattern);
    }

    public static String getStrByDateAndFormat(Date date, String pattern) {
        return FinDateUtils.format(date, pattern);
    }

    public static Date getDateByStrAndFormat(String text, String pattern) {
        return FinDateUtils.getDateByStrAndFormat(text, pattern);
    }

    /**
     * The last day of date's month at 00:00:00.000.
     */
    public static Date getLastDayOfMonth(Date date) {
        return FinDateUtils.getLastDayOfMonth(date);
    }

    public static Date getNextDay(Date date) {
        return FinDateUtils.getNextDay(date);
    }
}
