// Stand-in for the vendor's OdyExceptionFactory: builds unchecked business exceptions (message: the text of the
// code in lang_zh_CN.properties on the classpath, else the code itself) and logs caught ones.
package com.calvatro.exception.factory;

import com.calvatro.exception.model.OdyBusinessException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OdyExceptionFactory {

    private static final Logger logger = LoggerFactory.getLogger(OdyExceptionFactory.class);

    private static final Properties TEXTS = loadTexts();

    private OdyExceptionFactory() {
    }

    public static OdyBusinessException businessException(String code, Object... args) {
        return businessException((Throwable) null, code, args);
    }

    public static OdyBusinessException businessException(Throwable cause, String code, Object... args) {
        return new OdyBusinessException(cause, code == null ? null : TEXTS.getProperty(code, code), args);
    }

    private static Properties loadTexts() {
        Properties texts = new Properties();
        try (InputStream in = OdyExceptionFactory.class.getClassLoader().getResourceAsStream("lang_zh_CN.properties")) {
            if (in != null) {
                texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            logger.warn("lang_zh_CN.properties not readable, codes are used as messages", e);
        }
        return texts;
    }

    public static void log(Throwable e) {
        if (e != null) {
            logger.error(String.valueOf(e.getMessage()), e);
        }
    }
}
