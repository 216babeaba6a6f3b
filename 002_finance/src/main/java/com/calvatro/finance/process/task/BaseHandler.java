package com.calvatro.finance.process.task;

import com.calvatro.exception.model.OdyBusinessException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the job handlers that first build their run DTO from the job parameter
 * (initDTOByParameters) and then run on it (doTask).
 *
 * @param <T> the run DTO
 */
public abstract class BaseHandler<T> {

    /**
     * Builds the run DTO from the job parameter "k1=v1&k2=v2".
     */
    public abstract void initDTOByParameters(String parameters) throws OdyBusinessException;

    /**
     * Runs on the DTO built by initDTOByParameters.
     */
    public abstract void doTask();

    /**
     * "a=1&b=2" to {a=1, b=2}; a name without value maps to ""; an empty map when there is no "=".
     */
    protected Map<String, String> stringToMap(String param) {
        if (param == null || !param.contains("=")) {
            return Collections.emptyMap();
        }
        String[] split = param.split("&");
        Map<String, String> map = new HashMap<>(split.length);
        for (String pair : split) {
            String trim = pair.trim();
            if (trim.isEmpty()) {
                continue;
            }
            String[] kv = trim.split("=");
            map.put(kv[0].trim(), kv.length > 1 ? kv[1].trim() : "");
        }
        return map;
    }
}
