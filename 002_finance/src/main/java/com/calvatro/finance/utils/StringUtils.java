package com.calvatro.finance.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * String helpers of the jobs and services: job parameters "k1=v1&k2=v2" to a map, joined keys,
 * and change messages built from templates.
 */
public class StringUtils {

    private static final String KEY_SEPARATOR = "-";

    private StringUtils() {
    }

    /** "a=1&b=2" to {a=1, b=2}; a name without value maps to ""; empty map when there is no "=". */
    public static Map<String, Object> stringToMap(String param) {
        if (param == null || !param.contains("=")) {
            return Collections.emptyMap();
        }
        String[] pairs = param.split("&");
        Map<String, Object> map = new HashMap<>(pairs.length);
        for (String pair : pairs) {
            String trim = pair.trim();
            if (trim.isEmpty()) {
                continue;
            }
            int idx = trim.indexOf('=');
            if (idx < 0) {
                map.put(trim, "");
            } else {
                map.put(trim.substring(0, idx).trim(), trim.substring(idx + 1).trim());
            }
        }
        return map;
    }

    /** The values joined with "-", null as "". */
    public static String build4Key(Object... values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; values != null && i < values.length; i++) {
            if (i > 0) {
                sb.append(KEY_SEPARATOR);
            }
            sb.append(values[i] == null ? "" : values[i]);
        }
        return sb.toString();
    }

    /** The two values joined with "-", null as "". */
    public static String joinWithDefault(Object first, Object second) {
        return (first == null ? "" : first.toString()) + KEY_SEPARATOR + (second == null ? "" : second.toString());
    }

    /**
     * For each key whose value differs from the value of "new" + Key, the template at the same
     * position with its {name} placeholders filled in; lines joined with "；".
     */
    public static String buildMessage(Map<String, String> map, List<String> keyList, String... templates) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyList.size() && i < templates.length; i++) {
            String key = keyList.get(i);
            String newKey = "new" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            String oldValue = map.get(key) == null ? "" : map.get(key);
            String newValue = map.get(newKey) == null ? "" : map.get(newKey);
            if (oldValue.equals(newValue)) {
                continue;
            }
            String line = templates[i];
            for (Map.Entry<String, String> entry : map.entrySet()) {
                line = line.replace("{" + entry.getKey() + "}", entry.getValue() == null ? "" : entry.getValue());
            }
            if (sb.length() > 0) {
                sb.append("；");
            }
            sb.append(line);
        }
        return sb.toString();
    }
}
