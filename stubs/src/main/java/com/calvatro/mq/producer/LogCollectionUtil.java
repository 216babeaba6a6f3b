// Stand-in for the vendor's LogCollectionUtil: operation logs are written to the application log.
package com.calvatro.mq.producer;

import com.calvatro.architecture.caddy.trace.log.OPLog;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogCollectionUtil {

    private static final Logger logger = LoggerFactory.getLogger(LogCollectionUtil.class);

    private static final LogCollectionUtil INSTANCE = new LogCollectionUtil();

    private LogCollectionUtil() {
    }

    public static LogCollectionUtil getInstances(boolean async) {
        return INSTANCE;
    }

    public void sendOPLog(List<OPLog> logs) {
        if (logs != null) {
            for (OPLog log : logs) {
                logger.info("operation log: {}", log);
            }
        }
    }
}
