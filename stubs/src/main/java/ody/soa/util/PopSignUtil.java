// Stand-in for the vendor's POP signing helper: MD5 (upper-case hex) over the secret, the request's
// non-empty fields sorted by name, and the secret again.
package ody.soa.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.util.DigestUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ody.soa.oms.request.PopSignRequest;

public final class PopSignUtil {

    private PopSignUtil() {
    }

    public static String getSign(PopSignRequest request, String secret) {
        JSONObject fields = (JSONObject) JSON.toJSON(request);
        Map<String, Object> sorted = new TreeMap<>(fields);
        StringBuilder text = new StringBuilder(secret == null ? "" : secret);
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            if ("sign".equals(e.getKey()) || e.getValue() == null || "".equals(e.getValue())) {
                continue;
            }
            text.append(e.getKey()).append(e.getValue());
        }
        text.append(secret == null ? "" : secret);
        return DigestUtils.md5DigestAsHex(text.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
}
