// Stand-in for the vendor's common DateFormat: named date patterns for DateUtils.
package com.calvatro.common.utils.date;

public enum DateFormat {

    Date("yyyy-MM-dd"),
    DateTime("yyyy-MM-dd HH:mm:ss");

    private final String pattern;

    DateFormat(String pattern) {
        this.pattern = pattern;
    }

    String pattern() {
        return pattern;
    }
}
