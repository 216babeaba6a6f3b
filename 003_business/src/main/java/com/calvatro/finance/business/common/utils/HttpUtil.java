package com.calvatro.finance.business.common.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.calvatro.common.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Plain HTTP calls to the platform gateways.
 */
public class HttpUtil {

    private static final Logger LOGGER = LogUtils.getLogger(HttpUtil.class);

    private static final int TIMEOUT_MILLIS = 30000;

    private HttpUtil() {
    }

    /**
     * POSTs params as a form (application/x-www-form-urlencoded) and returns the response body;
     * null when the server answers with an error status.
     */
    public static String sendSimplePostRequest(String url, Map<?, ?> params) {
        Map<String, Object> form = new HashMap<>();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                form.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        try (HttpResponse response = HttpRequest.post(url).form(form).timeout(TIMEOUT_MILLIS).execute()) {
            if (!response.isOk()) {
                LOGGER.warn("post {} answered status {}", url, response.getStatus());
                return null;
            }
            return response.body();
        }
    }
}
