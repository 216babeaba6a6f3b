/*
 * Lists the third-level business lines with code, display name and sort; queryAllEnums returns
 * them as an ordered code-to-name map.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Third-level business lines of the bookkeeping base rules.
 */
public enum LineThreeDepartment {

    ONLINE_RETAIL(1, "线上零售", 1),
    OFFLINE_RETAIL(2, "线下零售", 2),
    WHOLESALE(3, "批发", 3),
    OTHER(4, "其他", 4);

    private final Integer code;
    private final String name;
    private final Integer sort;

    LineThreeDepartment(Integer code, String name, Integer sort) {
        this.code = code;
        this.name = name;
        this.sort = sort;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Streams the constants sorted by ascending sort and fills a LinkedHashMap, so map order is
     * sort order, not declaration order; with the current values both give 1, 2, 3, 4. A new map
     * is built on each call.
     */
    public static Map<Integer, String> queryAllEnums() {
        Map<Integer, String> map = new LinkedHashMap<>();
        Arrays.stream(values()).sorted(Comparator.comparing(LineThreeDepartment::getSort)).forEach(item -> map.put(item.getCode(), item.getName()));
        return map;
    }
}
