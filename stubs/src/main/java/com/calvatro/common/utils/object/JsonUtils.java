// Stand-in for the vendor's JsonUtils: JSON text to object and back, through fastjson.
package com.calvatro.common.utils.object;

import com.alibaba.fastjson.JSON;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static <T> T JsonStringToObject(String json, Class<T> type) {
        return json == null ? null : JSON.parseObject(json, type);
    }

    public static String objectToJsonString(Object value) {
        return JSON.toJSONString(value);
    }
}
