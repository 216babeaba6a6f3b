// Stand-in for the vendor's SEQUtil (sequence service client): unique, increasing long ids made locally from
// the clock (milliseconds since 2020-01-01, shifted left 12 bits) plus a counter, so they keep increasing across
// restarts and stay below 2^53.
package com.calvatro.architecture.oseq.client;

public final class SEQUtil {

    private static final long EPOCH = 1577836800000L;

    private static final int COUNTER_BITS = 12;

    private static long last;

    private SEQUtil() {
    }

    public static synchronized Long getUUID() {
        long candidate = (System.currentTimeMillis() - EPOCH) << COUNTER_BITS;
        last = candidate > last ? candidate : last + 1;
        return last;
    }

    public static Long[] getUUIDs(int count) {
        Long[] ids = new Long[Math.max(count, 0)];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = getUUID();
        }
        return ids;
    }
}
