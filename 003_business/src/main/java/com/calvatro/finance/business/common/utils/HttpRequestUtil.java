package com.calvatro.finance.business.common.utils;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import java.util.Map;

/**
 * HTTP POST of a text body (JSON for the ERP client) with the caller's headers.
 */
public class HttpRequestUtil {

    private static final int TIMEOUT_MILLIS = 30000;

    private HttpRequestUtil() {
    }

    /**
     * POSTs body with the headers and returns the response body; an error status throws.
     */
    public static String post(String url, String body, Map<String, String> headers) throws Exception {
        HttpRequest request = HttpRequest.post(url).timeout(TIMEOUT_MILLIS);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        request.body(body == null ? "" : body);
        try (HttpResponse response = request.execute()) {
            if (!response.isOk()) {
                throw new IllegalStateException("post " + url + " answered status " + response.getStatus()
                        + ": " + response.body());
            }
            return response.body();
        }
    }
}
