// Stand-in for the vendor's DatetimeUtils: formats a date with a pattern.
package com.calvatro.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DatetimeUtils {

    private DatetimeUtils() {
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
