package com.calvatro.finance.model.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; blank gives null.
     */
    public static Date string2DateTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME_PATTERN).parse(text.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误:" + text, e);
        }
    }

    /**
     * Parses a date-time written in any of the common forms (for example "yyyy/MM/dd HH:mm:ss"
     * from exported files); blank gives null.
     */
    public static Date string2DateTime1(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return cn.hutool.core.date.DateUtil.parse(text.trim()).toJdkDate();
    }

    /**
     * 00:00:00.000 of the given day.
     */
    public static Date dayStart(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 23:59:59.999 of the given day.
     */
    public static Date dayEnd(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    /**
     * 00:00:00.000 of the day written in the text (any common date or date-time form); blank gives null.
     */
    public static Date dayStart(String text) {
        return dayStart(string2DateTime1(text));
    }

    /**
     * 23:59:59.999 of the day written in the text (any common date or date-time form); blank gives null.
     */
    public static Date dayEnd(String text) {
        return dayEnd(string2DateTime1(text));
    }
}
