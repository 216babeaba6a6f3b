/*
 * Fetches numeric ids from the SEQUtil sequence client, either one or a batch, and turns any
 * failure into a logged business exception with code 105230, so callers need not handle checked
 * errors.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UuidUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(UuidUtils.class);

    private UuidUtils() {
    }

    public static Long getUuid() {
        try {
            return SEQUtil.getUUID();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOGGER.error("get UUID error", e);
            throw OdyExceptionFactory.businessException(e, "105230", new Object[0]);
        }
    }

    /**
     * size is passed straight to SEQUtil.getUUIDs without checks, and the array it returns is
     * handed back unchanged.
     */
    public static Long[] getUuids(int size) {
        try {
            Long[] ids = SEQUtil.getUUIDs(size);
            return ids;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LOGGER.error("get UUID error", e);
            throw OdyExceptionFactory.businessException(e, "105230", new Object[0]);
        }
    }
}
