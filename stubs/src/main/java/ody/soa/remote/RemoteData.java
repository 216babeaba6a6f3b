// Stand-in helper for the remote-system stand-ins: the records one remote system holds, read with fastjson
// from soa/<system>.json on the classpath and kept in memory (writes by the system's requests stay for the run).
package ody.soa.remote;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.util.StreamUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ody.soa.SoaSdkException;
import ody.soa.util.PageResponse;

final class RemoteData {

    private final String system;
    private final JSONObject root;

    private RemoteData(String system, JSONObject root) {
        this.system = system;
        this.root = root;
    }

    static RemoteData load(String system) {
        String path = "soa/" + system + ".json";
        try (InputStream in = RemoteData.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return new RemoteData(system, new JSONObject());
            }
            return new RemoteData(system, JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    /** The records of one kind (a live list: changes are kept). */
    synchronized List<JSONObject> rows(String kind) {
        JSONArray array = root.getJSONArray(kind);
        if (array == null) {
            array = new JSONArray();
            root.put(kind, array);
        }
        List<JSONObject> rows = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            rows.add(array.getJSONObject(i));
        }
        return rows;
    }

    synchronized JSONObject object(String kind) {
        return root.getJSONObject(kind);
    }

    synchronized void add(String kind, JSONObject row) {
        rows(kind);
        root.getJSONArray(kind).add(row);
    }

    List<JSONObject> find(String kind, Predicate<JSONObject> filter) {
        return rows(kind).stream().filter(filter).collect(Collectors.toList());
    }

    JSONObject first(String kind, Predicate<JSONObject> filter) {
        return rows(kind).stream().filter(filter).findFirst().orElse(null);
    }

    <T> List<T> find(String kind, Predicate<JSONObject> filter, Class<T> type) {
        return toBeans(find(kind, filter), type);
    }

    <T> T first(String kind, Predicate<JSONObject> filter, Class<T> type) {
        JSONObject row = first(kind, filter);
        return row == null ? null : row.toJavaObject(type);
    }

    /** The remote system's answer to a request it refuses. */
    SoaSdkException fail(String message) {
        return new SoaSdkException.SoaSdkResponseException("-1", system + ": " + message);
    }

    static <T> List<T> toBeans(List<JSONObject> rows, Class<T> type) {
        List<T> beans = new ArrayList<>(rows.size());
        for (JSONObject row : rows) {
            beans.add(row.toJavaObject(type));
        }
        return beans;
    }

    /** One page of rows (pages count from 1; no page size means everything). */
    static <T> PageResponse<T> page(List<T> all, Integer currentPage, Integer itemsPerPage) {
        PageResponse<T> page = new PageResponse<>();
        int size = itemsPerPage == null || itemsPerPage <= 0 ? Math.max(all.size(), 1) : itemsPerPage;
        int from = Math.min(((currentPage == null || currentPage < 1 ? 1 : currentPage) - 1) * size, all.size());
        page.setList(new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        page.setTotal(Integer.valueOf(all.size()));
        return page;
    }

    /** True when no filter value is given or the row's value matches it. */
    static boolean eq(JSONObject row, String key, Object value) {
        if (value == null || "".equals(value)) {
            return true;
        }
        Object own = row.get(key);
        return own != null && Objects.equals(String.valueOf(own), String.valueOf(value));
    }

    /** True when no filter list is given or the row's value is in it. */
    static boolean in(JSONObject row, String key, Collection<?> values) {
        if (values == null || values.isEmpty()) {
            return true;
        }
        Object own = row.get(key);
        if (own == null) {
            return false;
        }
        for (Object v : values) {
            if (v != null && String.valueOf(v).equals(String.valueOf(own))) {
                return true;
            }
        }
        return false;
    }

    /** True when the row's list under key holds the value (no value: true). */
    static boolean has(JSONObject row, String key, Object value) {
        if (value == null) {
            return true;
        }
        JSONArray list = row.getJSONArray(key);
        return list != null && list.stream().anyMatch(v -> String.valueOf(v).equals(String.valueOf(value)));
    }

    static BigDecimal amount(JSONObject row, String key) {
        BigDecimal v = row.getBigDecimal(key);
        return v == null ? BigDecimal.ZERO : v;
    }
}
