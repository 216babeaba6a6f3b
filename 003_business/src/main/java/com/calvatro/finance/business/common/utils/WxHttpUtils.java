package com.calvatro.finance.business.common.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import java.util.Map;

/**
 * HTTP POST to the WeChat robot webhook. Host and Content-Length are worked out by the client when
 * the request is sent, so those header entries are not copied.
 */
public class WxHttpUtils {

    private static final int DEFAULT_TIMEOUT_MILLIS = 10000;

    private WxHttpUtils() {
    }

    /**
     * POSTs data with the headers and returns the response body; timeoutMillis null means 10
     * seconds.
     */
    public static String post(String url, String data, Map<String, String> headers, Integer timeoutMillis) throws Exception {
        HttpRequest request = HttpRequest.post(url)
                .timeout(timeoutMillis == null ? DEFAULT_TIMEOUT_MILLIS : timeoutMillis);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if ("Host".equalsIgnoreCase(header.getKey()) || "Content-Length".equalsIgnoreCase(header.getKey())) {
                    continue;
                }
                request.header(header.getKey(), header.getValue());
            }
        }
        request.body(data == null ? "" : data);
        try (HttpResponse response = request.execute()) {
            return response.body();
        }
    }
}
