package com.calvatro.finance.business.common.utils;

import com.calvatro.finance.model.constant.account.AccountConst;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Day and month arithmetic for bill dates and accounting periods. Results are dates at 00:00:00.000
 * (JVM time zone) unless a method says otherwise.
 */
public class DateUtils {

    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** quarters in a year; a 13th accounting period counts to the last quarter */
    private static final int LAST_QUARTER = 4;

    private DateUtils() {
    }

    /**
     * The first day of date's month.
     */
    public static Date getFirstDayOfMonth(Date date) {
        return FinDateUtils.getStartTimeOfMonth(date);
    }

    /**
     * The last day of date's month.
     */
    public static Date getLastDayOfMonth(Date date) {
        return FinDateUtils.getLastDayOfMonth(date);
    }

    /**
     * The last day of the month before date's month.
     */
    public static Date getLastDayOfLastMonth(Date date) {
        return getLastDayOfMonth(addMonths(date, -1));
    }

    /**
     * The last day of the month two months before date's month.
     */
    public static Date getLastDayOfTwoMonthAgo(Date date) {
        return getLastDayOfMonth(addMonths(date, -2));
    }

    /**
     * January 1st of year.
     */
    public static Date getFirstDayOfYear(Integer year) {
        if (year == null) {
            return null;
        }
        return toDate(LocalDate.of(year, 1, 1));
    }

    /**
     * Parses "yyyy-MM-dd" text to that day.
     */
    public static Date convertLocalDate(String text) {
        return toDate(LocalDate.parse(text.trim(), DATE_FORMATTER));
    }

    /**
     * Every day from start to end, both included.
     */
    public static List<Date> getDatesBetweenDays(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();
        if (startDate == null || endDate == null) {
            return dates;
        }
        LocalDate end = toLocalDate(endDate);
        for (LocalDate day = toLocalDate(startDate); !day.isAfter(end); day = day.plusDays(1)) {
            dates.add(toDate(day));
        }
        return dates;
    }

    /**
     * date plus the given hours, same minutes and seconds.
     */
    public static Date afterHourFromDate(Date date, Integer hours) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.HOUR_OF_DAY, hours == null ? 0 : hours);
        return cal.getTime();
    }

    /**
     * The day after date.
     */
    public static Date addOneDay(Date date) {
        if (date == null) {
            return null;
        }
        return toDate(toLocalDate(date).plusDays(1));
    }

    /**
     * The end (or start) of the next accounting period: one calendar month later for a natural
     * month cycle (or when no end day is set), otherwise day endDay of the next month (the month's
     * last day when it is shorter).
     */
    public static Date addOneMonth(Integer cycleType, Date date, Integer endDay) {
        if (date == null) {
            return null;
        }
        LocalDate next = toLocalDate(date).plusMonths(1);
        if (AccountConst.ACCOUNT_CYCLE_TYPE_NATURE.equals(cycleType) || cycleType == null || endDay == null) {
            return toDate(next);
        }
        return toDate(next.withDayOfMonth(Math.min(endDay, next.lengthOfMonth())));
    }

    /**
     * The first day numbered endDay after start: in start's month when endDay, capped to that
     * month's last day, is after start's day, otherwise in the next month (capped to the month's
     * last day); null when endDay is not
     * a day of month.
     */
    public static Date getNextDate(Date startDate, Integer endDay) {
        if (startDate == null || endDay == null || endDay < 1 || endDay > 31) {
            return null;
        }
        LocalDate start = toLocalDate(startDate);
        LocalDate month = Math.min(endDay, start.lengthOfMonth()) > start.getDayOfMonth() ? start : start.plusMonths(1);
        return toDate(month.withDayOfMonth(Math.min(endDay, month.lengthOfMonth())));
    }

    /**
     * The day of month of date (1 to 31).
     */
    public static Integer getDayNum(Date date) {
        return toLocalDate(date).getDayOfMonth();
    }

    /**
     * The month of date (1 to 12).
     */
    public static Integer getMonthNum(Date date) {
        return toLocalDate(date).getMonthValue();
    }

    /**
     * The quarter (1 to 4) of the accounting period with 0-based index; three periods a quarter, a
     * 13th period falls in the fourth.
     */
    public static Integer getQuaterNum(int periodIndex) {
        return Math.min(periodIndex / 3 + 1, LAST_QUARTER);
    }

    /**
     * True when both dates fall on the same day (two nulls are equal).
     */
    public static boolean compareEqualDate(Date first, Date second) {
        if (first == null || second == null) {
            return first == second;
        }
        return toLocalDate(first).equals(toLocalDate(second));
    }

    private static Date addMonths(Date date, int months) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, months);
        return cal.getTime();
    }

    private static LocalDate toLocalDate(Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static Date toDate(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
