// Stand-in for the vendor's WebUtils: the request's parameters as a map (one value as text, several as a
// text array), leaving out the names given.
package com.calvatro.project.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartHttpServletRequest;

public final class WebUtils {

    private WebUtils() {
    }

    public static Map<String, Object> getParameterMap(MultipartHttpServletRequest request) {
        return getParameterMap(request, new String[0]);
    }

    public static Map<String, Object> getParameterMap(MultipartHttpServletRequest request, String[] excludes) {
        List<String> skip = excludes == null ? java.util.Collections.<String>emptyList() : Arrays.asList(excludes);
        Map<String, Object> result = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet()) {
            if (skip.contains(e.getKey())) {
                continue;
            }
            String[] values = e.getValue();
            result.put(e.getKey(), values != null && values.length == 1 ? values[0] : values);
        }
        return result;
    }
}
