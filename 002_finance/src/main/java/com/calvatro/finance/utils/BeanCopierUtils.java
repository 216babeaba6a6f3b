package com.calvatro.finance.utils;

import org.springframework.cglib.beans.BeanCopier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Copies the properties of the same name and type from one bean to another (cached cglib
 * BeanCopier).
 */
public class BeanCopierUtils {

    private static final Map<String, BeanCopier> COPIERS = new ConcurrentHashMap<>();

    private BeanCopierUtils() {
    }

    public static void copy(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        String key = source.getClass().getName() + "->" + target.getClass().getName();
        BeanCopier copier = COPIERS.computeIfAbsent(key, k -> BeanCopier.create(source.getClass(), target.getClass(), false));
        copier.copy(source, target, null);
    }
}
