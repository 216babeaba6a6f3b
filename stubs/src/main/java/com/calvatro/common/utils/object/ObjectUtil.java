// Stand-in for the vendor's ObjectUtil: an object is blank when null, a blank text, or an empty collection,
// map or array.
package com.calvatro.common.utils.object;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class ObjectUtil {

    private ObjectUtil() {
    }

    public static boolean isBlank(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return value.toString().trim().isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }
}
