/*
 * Keeps one DataAuth per thread in a static ThreadLocal. Set it, read it on the same thread, then
 * remove it, or the value stays with that thread.
 */
package com.calvatro.finance.model.annotation;

public class DataAuthAspectContext {
    private static final ThreadLocal<DataAuth> threadLocal = new ThreadLocal<>();

    public static void setDataAuthKey(DataAuth dataAuth) {
        threadLocal.set(dataAuth);
    }

    public static DataAuth getDataAuthKey() {
        return threadLocal.get();
    }

    public static void removeDataAuthKey() {
        threadLocal.remove();
    }
}
