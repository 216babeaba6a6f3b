package com.calvatro.finance.business.common.utils;

import java.util.UUID;

/**
 * Random unique codes.
 */
public class IDGenerator {

    private IDGenerator() {
    }

    /**
     * A random UUID as 32 lowercase hex digits (no dashes).
     */
    public static String genUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
