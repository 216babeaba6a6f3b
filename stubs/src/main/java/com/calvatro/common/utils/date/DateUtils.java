// Stand-in for the vendor's common DateUtils: date to text and text to date.
package com.calvatro.common.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMddHHmmss", "yyyyMMdd"};

    private DateUtils() {
    }

    public static String convertDate2String(Date date, DateFormat format) {
        return date == null ? null : new SimpleDateFormat(format.pattern()).format(date);
    }

    /**
     * Parses with the first of the usual patterns that fits the whole text; blank gives null.
     */
    public static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String s = text.trim();
        for (String p : PATTERNS) {
            if (p.length() == s.length()) {
                Date d = tryParse(s, p);
                if (d != null) {
                    return d;
                }
            }
        }
        throw new IllegalArgumentException("unparseable date: " + text);
    }

    public static Date parseDate(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        Date d = tryParse(text.trim(), pattern);
        if (d == null) {
            throw new IllegalArgumentException("unparseable date: " + text + " (" + pattern + ")");
        }
        return d;
    }

    private static Date tryParse(String text, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        try {
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
