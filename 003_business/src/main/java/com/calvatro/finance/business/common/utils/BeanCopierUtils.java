package com.calvatro.finance.business.common.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.cglib.beans.BeanCopier;

/**
 * Copies the properties of the same name and type from one bean to another with cached cglib
 * BeanCopiers (one per source and target class pair).
 */
public class BeanCopierUtils {

    private static final Map<String, BeanCopier> COPIERS = new ConcurrentHashMap<>();

    private BeanCopierUtils() {
    }

    /**
     * Copies source's properties into target; nothing happens when either is null.
     */
    public static void copy(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        String key = source.getClass().getName() + "->" + target.getClass().getName();
        BeanCopier copier = COPIERS.computeIfAbsent(key,
                k -> BeanCopier.create(source.getClass(), target.getClass(), false));
        copier.copy(source, target, null);
    }
}
