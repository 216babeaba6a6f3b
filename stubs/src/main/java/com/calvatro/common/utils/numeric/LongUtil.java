// Stand-in for the vendor's LongUtil: a Long is blank when null or zero.
package com.calvatro.common.utils.numeric;

public final class LongUtil {

    private LongUtil() {
    }

    public static boolean isBlank(Long value) {
        return value == null || value == 0L;
    }
}
