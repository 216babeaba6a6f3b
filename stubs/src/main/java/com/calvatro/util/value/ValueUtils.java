// Stand-in for the vendor's ValueUtils: converts a loosely typed value (text, number, map, JSON text, enum name)
// to the wanted type, through fastjson's conversions.
package com.calvatro.util.value;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

public final class ValueUtils {

    private ValueUtils() {
    }

    public static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        if (type == String.class) {
            return type.cast(value instanceof CharSequence || value instanceof Number || value instanceof Enum
                    ? String.valueOf(value) : JSON.toJSONString(value));
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            if (s.isEmpty()) {
                return null;
            }
            if (s.startsWith("{") || s.startsWith("[")) {
                return JSON.parseObject(s, type);
            }
        }
        return TypeUtils.cast(value, type, ParserConfig.getGlobalInstance());
    }
}
