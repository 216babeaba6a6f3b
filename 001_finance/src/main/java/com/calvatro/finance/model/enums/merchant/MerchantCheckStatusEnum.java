/*
 * Reconciliation statuses for store records, each with an integer key, a Chinese label and a sort
 * rank. toMap turns them into a key-to-label map ordered by rank, and main prints that map.
 */
package com.calvatro.finance.model.enums.merchant;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum MerchantCheckStatusEnum {
    TO_CHECK(0, " 待核对", 0),
    CHECK_CONSISTENT(1, " 核对一致", 1),
    AMOUNT_NOT_MATCH(2, "金额不符", 2),
    RECEIVABLE_UNILATERAL(3, "应收单边", 3),
    ACTUAL_UNILATERAL(4, "实收单边", 4),
    ;

    private Integer key;
    private String value;
    private Integer sort;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    MerchantCheckStatusEnum() {
    }

    MerchantCheckStatusEnum(Integer key, String value, Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    /**
     * values() returns a new array on each call, so sorting the Arrays.asList view reorders only
     * that copy. LinkedHashMap keeps insertion order, so with ranks 0 to 4 the keys come out as 0,
     * 1, 2, 3, 4. Map::putAll only merges partial maps when the stream runs in parallel. A sort
     * value set to null through setSort would make comparingInt throw NullPointerException.
     */
    public static Map<Integer, String> toMap() {
        List<MerchantCheckStatusEnum> list = Arrays.asList(values());
        list.sort(Comparator.comparingInt(merchantCheckStatusEnum -> merchantCheckStatusEnum.sort));
        return list.stream().collect(LinkedHashMap::new,
                (map, item) -> {
                    map.put(item.getKey(), item.getValue());
                },
                Map::putAll);
    }

    public static void main(String[] args) {
        System.out.println(toMap());
    }
}
