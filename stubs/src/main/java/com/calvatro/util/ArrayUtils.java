// Stand-in for the vendor's ArrayUtils: joins texts with a separator.
package com.calvatro.util;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static String join(String[] values, String separator) {
        return values == null ? null : String.join(separator == null ? "" : separator, values);
    }
}
