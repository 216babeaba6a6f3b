// Stand-in for the vendor's OdySession: no tracing runs here; the ticket is the current trace id text.
package com.calvatro.architecture.caddy.trace.session;

import com.calvatro.architecture.trace.utils.TraceIdUtil;

public final class OdySession {

    private OdySession() {
    }

    public static String getTraceTicket() {
        return TraceIdUtil.getTraceId();
    }
}
