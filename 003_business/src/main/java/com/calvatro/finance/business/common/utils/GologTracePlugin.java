/*
 * Supplies golog's uuid from the current trace: the trace id, a "-" and the current date in
 * DateFormat.DATE_COMPACT form. It returns null when there is no trace context or the trace id is
 * empty.
 */
package com.calvatro.finance.business.common.utils;

import brave.propagation.TraceContext;

import com.calvatro.architecture.trace.session.TraceSession;
import com.calvatro.util.date.DateFormat;

import golog.plugin.UuidPlugin;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;

/**
 * description:Golog trace-id mdc plugin
 **/
@Lazy(false)
public class GologTracePlugin extends UuidPlugin {

    @Override
    public String getUuid() {
        TraceContext traceContext = TraceSession.getTraceContext();

        if (traceContext != null) {
            String trace = traceContext.traceIdString();

            // With one argument, isNoneEmpty is true only for a non-null, non-empty string.
            if (StringUtils.isNoneEmpty(trace)) {
                return trace + "-" + DateFormat.DATE_COMPACT.format(new Date());
            }
        }

        return null;
    }
}
