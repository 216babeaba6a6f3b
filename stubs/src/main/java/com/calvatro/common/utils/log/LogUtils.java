// Stand-in for the vendor's LogUtils: hands out slf4j loggers.
package com.calvatro.common.utils.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogUtils {

    private LogUtils() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return LoggerFactory.getLogger(clazz);
    }

    public static Logger getLogger(String name) {
        return LoggerFactory.getLogger(name == null ? "null" : name);
    }

    /**
     * Logger named after the class of the given object.
     */
    public static Logger getLogger(Object owner) {
        if (owner instanceof Class) {
            return LoggerFactory.getLogger((Class<?>) owner);
        }
        return LoggerFactory.getLogger(owner == null ? LogUtils.class : owner.getClass());
    }
}
