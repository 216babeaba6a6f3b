// Stand-in helper for the remote systems that the project reaches through Feign clients: the records one
// system holds, read with fastjson from soa/<system>.json on the classpath and kept in memory for the run.
package com.calvatro.soa.remote;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.springframework.util.StreamUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class FeignRemoteData {

    private final JSONObject root;

    private FeignRemoteData(JSONObject root) {
        this.root = root;
    }

    static FeignRemoteData load(String system) {
        String path = "soa/" + system + ".json";
        try (InputStream in = FeignRemoteData.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return new FeignRemoteData(new JSONObject());
            }
            return new FeignRemoteData(JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    /** The first record of the kind whose key equals the value (compared as text), or null. */
    synchronized JSONObject first(String kind, String key, Object value) {
        JSONArray rows = root.getJSONArray(kind);
        if (rows == null || value == null) {
            return null;
        }
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Object own = row.get(key);
            if (own != null && Objects.equals(String.valueOf(own), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }
}
