// Stand-in for the vendor's monitor DateUtil: formats a date with a pattern.
package com.calvatro.monitor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

    private DateUtil() {
    }

    public static String getFormatDateTime(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }
}
