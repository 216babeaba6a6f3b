/*
 * Lists the check statuses of a B2B channel record as integer keys with display text and a sort
 * rank. getByKey resolves a stored key, and toMap builds an ordered key-to-text map for display.
 */
package com.calvatro.finance.model.enums.b2b;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public enum B2bChannelCheckStatusEnum {

    TO_CHECK(0,"待核对",0),
    CHECK_CONSISTENT(1,"对账一致",1),
    AMOUNT_NOT_MATCH(2,"金额不符",2),
    ERP_UNILATERAL(3,"erp单边",3),
    OMS_UNILATERAL(4,"oms单边",4),

    ;

    private Integer key;

    private String value;
    //排序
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

    B2bChannelCheckStatusEnum() {
    }

    B2bChannelCheckStatusEnum(Integer key, String value,Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    /**
     * 根据key值获取枚举
     */
    public static B2bChannelCheckStatusEnum getByKey(int key) {
        // Compares against the primitive key, so getByKey(3) returns ERP_UNILATERAL, and a key
        // with no constant, such as 9, returns null.
        Optional<B2bChannelCheckStatusEnum> channelEnumOptional = Arrays.stream(values()).filter(i -> i.getKey().intValue() == key).findFirst();
        return channelEnumOptional.orElse(null);
    }

    /**
     * 转化为map
     */
    public static Map<Integer, String> toMap() {
        // values() returns a fresh array, so sorting this list by sort leaves the enum's own order
        // untouched.
        List<B2bChannelCheckStatusEnum> list = Arrays.asList(values());
        list.sort(Comparator.comparingInt(b2bChannelCheckStatusEnum -> b2bChannelCheckStatusEnum.sort));

        // The LinkedHashMap keeps the sorted order. Since each sort equals its key, the result
        // runs from key 0 to key 4.
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getKey(), item.getValue()), Map::putAll);
    }

    public static void main(String[] args) {
        System.out.println(toMap());
    }

}
