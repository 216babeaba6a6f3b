// Stand-in for the vendor's DateFormat: named date patterns that format dates and parse strings.
package com.calvatro.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public enum DateFormat {

    DATE_DASH_TIME_COLON("yyyy-MM-dd HH:mm:ss"),
    DATE_DASH_TIME_COLON_MINUTE("yyyy-MM-dd HH:mm"),
    DATE_DASH("yyyy-MM-dd"),
    DATE_SLASH_TIME_COLON("yyyy/MM/dd HH:mm:ss"),
    DATE_SLASH("yyyy/MM/dd"),
    DATE_COMPACT_TIME("yyyyMMddHHmmss"),
    DATE_COMPACT("yyyyMMdd");

    private final String pattern;

    DateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(Date date) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Tries every pattern in turn (the whole string must match); null when none fits.
     */
    public static Date tryParse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String s = text.trim();
        for (DateFormat f : values()) {
            if (f.pattern.length() != s.length()) {
                continue;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(f.pattern);
            sdf.setLenient(false);
            try {
                return sdf.parse(s);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }
}
