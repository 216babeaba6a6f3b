// Stand-in for the vendor's OdyExceptionFactory: builds unchecked business exceptions and logs caught ones.
package com.calvatro.exception.factory;

import com.calvatro.exception.model.OdyBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OdyExceptionFactory {

    private static final Logger logger = LoggerFactory.getLogger(OdyExceptionFactory.class);

    private OdyExceptionFactory() {
    }

    public static OdyBusinessException businessException(String code, Object... args) {
        return new OdyBusinessException(null, code, args);
    }

    public static OdyBusinessException businessException(Throwable cause, String code, Object... args) {
        return new OdyBusinessException(cause, code, args);
    }

    public static void log(Throwable e) {
        if (e != null) {
            logger.error(String.valueOf(e.getMessage()), e);
        }
    }
}
