// Stand-in for the vendor's TraceIdUtil: a trace id per thread (taken from the logging MDC "traceId" when
// set, else made once per thread), for log lines only.
package com.calvatro.architecture.trace.utils;

import java.util.UUID;

import org.slf4j.MDC;

public final class TraceIdUtil {

    private static final ThreadLocal<String> TRACE_ID = new ThreadLocal<String>();

    private TraceIdUtil() {
    }

    public static String getTraceId() {
        String id = MDC.get("traceId");
        if (id != null) {
            return id;
        }
        id = TRACE_ID.get();
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            TRACE_ID.set(id);
        }
        return id;
    }
}
