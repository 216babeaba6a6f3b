package com.calvatro.finance.business.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * JSON text to and from objects with fastjson (which also reads single-quoted keys and strings).
 */
public class JSonUtils {

    private JSonUtils() {
    }

    /**
     * obj as JSON text; null gives null.
     */
    public static String toJsonString(Object obj) {
        if (obj == null) {
            return null;
        }
        return JSON.toJSONString(obj);
    }

    /**
     * The JSON text parsed into clazz; blank text gives null.
     */
    public static <T> T JsonStringToObject(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    /**
     * The JSON array text parsed into a list of clazz; blank text gives null.
     */
    public static <T> List<T> JsonStringToList(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }
}
