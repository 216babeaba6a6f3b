// Stand-in for the vendor's SOA string helper.
package com.calvatro.soa.common.util;

public class StringUtils {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
