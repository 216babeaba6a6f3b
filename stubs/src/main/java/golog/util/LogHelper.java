// Stand-in for the operation-log framework's LogHelper: there is no log store here; an operation is logged.
package golog.util;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogHelper {

    private static final Logger logger = LoggerFactory.getLogger(LogHelper.class);

    private LogHelper() {
    }

    public static void logOperation(String note, String model, String refid, Map<String, Object> context) {
        logger.info("operation: note={}, model={}, refid={}, context={}", note, model, refid, context);
    }
}
