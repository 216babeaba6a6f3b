// Stand-in for the vendor's StringUtil: blank checks, truncation and removal of texts.
package com.calvatro.common.utils.string;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * The text with every occurrence of each target (plain text, not a pattern) replaced by the replacement.
     */
    public static String replaceAll(String text, String replacement, String... targets) {
        if (text == null || targets == null) {
            return text;
        }
        String r = replacement == null ? "" : replacement;
        String s = text;
        for (String t : targets) {
            if (t != null && !t.isEmpty()) {
                s = s.replace(t, r);
            }
        }
        return s;
    }

    /**
     * The text cut to maxLength characters (the suffix appended, within the limit) when it is longer.
     */
    public static String subStringIfTooLong(String s, int maxLength, String suffix) {
        if (s == null || s.length() <= maxLength) {
            return s;
        }
        String end = suffix == null ? "" : suffix;
        int keep = Math.max(maxLength - end.length(), 0);
        return s.substring(0, keep) + end;
    }
}
