// Stand-in for the vendor's CurrentTempTraceSwitch: per-thread trace switches; no tracing runs here, so the
// switches are only recorded.
package com.calvatro.architecture.trace.switchs;

import com.calvatro.architecture.trace.constant.LogType;

import java.util.EnumMap;
import java.util.Map;

public final class CurrentTempTraceSwitch {

    private static final ThreadLocal<Map<LogType, Boolean>> SWITCHES = new ThreadLocal<Map<LogType, Boolean>>();

    private CurrentTempTraceSwitch() {
    }

    public static void offDB() {
        Map<LogType, Boolean> m = SWITCHES.get();
        if (m == null) {
            m = new EnumMap<LogType, Boolean>(LogType.class);
            SWITCHES.set(m);
        }
        m.put(LogType.DB, Boolean.FALSE);
    }

    public static void remove() {
        SWITCHES.remove();
    }
}
