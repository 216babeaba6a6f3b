// Stand-in for the vendor's TraceSession: no tracing runs here; the ticket is the current trace id text.
package com.calvatro.architecture.trace.session;

import brave.propagation.TraceContext;

import com.calvatro.architecture.trace.utils.TraceIdUtil;

public final class TraceSession {

    private TraceSession() {
    }

    public static TraceContext getTraceContext() {
        return null;
    }

    public static String getTraceTicket() {
        return TraceIdUtil.getTraceId();
    }
}
