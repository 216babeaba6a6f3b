// Stand-in for the vendor's BeanUtils: copies same-named properties between beans (Spring BeanUtils).
package com.calvatro.util;

import org.springframework.beans.BeanInstantiationException;

public final class BeanUtils {

    private BeanUtils() {
    }

    /**
     * A new instance of the type with the properties of the source; a null source gives null.
     */
    public static <T> T copyProperties(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        try {
            T target = org.springframework.beans.BeanUtils.instantiateClass(type);
            org.springframework.beans.BeanUtils.copyProperties(source, target);
            return target;
        } catch (BeanInstantiationException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        }
    }

    public static <T> T copyProperties(Object source, T target) {
        if (source != null && target != null) {
            org.springframework.beans.BeanUtils.copyProperties(source, target);
        }
        return target;
    }
}
