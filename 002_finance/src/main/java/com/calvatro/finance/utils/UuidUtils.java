/*
 * Supplies Long ids from SEQUtil.getUUID, logging any exception and rethrowing it as a business
 * exception.
 */
package com.calvatro.finance.utils;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper class of SEQUtil
 * 生成UUID
 */
public class UuidUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(UuidUtils.class);

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private UuidUtils() {
    }

    /**
     * 获取UUID
     *
     * @return Long
     */
    public static Long getUuid() {
        try {
            return SEQUtil.getUUID();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOGGER.error("get UUID error", e);
            // The caught exception goes to the factory with the code, so callers get a business
            // exception.
            throw OdyExceptionFactory.businessException(e, "105230");
        }
    }

}
