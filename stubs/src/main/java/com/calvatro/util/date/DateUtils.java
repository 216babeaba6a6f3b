// Stand-in for the vendor's util DateUtils: date to text with a pattern, and text to date.
package com.calvatro.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    public static String date2Str(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Parses the usual date and date-time forms; blank or unparseable text gives null.
     */
    public static Date str2Date(String text) {
        return DateFormat.tryParse(text);
    }
}
