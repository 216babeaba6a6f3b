// Stand-in for the vendor's datastructure CollectionUtil: null-safe emptiness checks.
package com.calvatro.common.utils.datastructure;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isBlank(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isBlank(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
