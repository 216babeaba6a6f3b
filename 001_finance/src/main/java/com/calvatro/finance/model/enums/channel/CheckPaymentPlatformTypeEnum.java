/*
 * Lists five account types, each with an Integer key, a label and a sort value that equals its
 * key. getAllStatus is the only lookup, and it returns the types as a key-to-label map ordered by
 * sort.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部应收款列表枚举
 */
public enum CheckPaymentPlatformTypeEnum {

    OTHER_DUES(1, "其他应付款", 1),
    /**
     * TRADE_OUT_INCOME and WAIT_INVOICING_COST reuse names from ChannelPaymentTypeEnum but carry
     * keys 2 and 3 here, against 5 and 4 there. A key therefore cannot be passed between the two
     * enums.
     */
    TRADE_OUT_INCOME(2, "营业外收入", 2),
    WAIT_INVOICING_COST(3, "待开票费用", 3),
    INTEREST_INCOME(4, "利息收入", 4),
    OTHER_RECEIVABLES(5,"其他应收款",5);


    private Integer key;
    private String value;
    private Integer sort;

    CheckPaymentPlatformTypeEnum() {
    }

    CheckPaymentPlatformTypeEnum(Integer key, String value, Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    public static Map<Integer, String> getAllStatus() {
        List<CheckPaymentPlatformTypeEnum> list = Arrays.asList(CheckPaymentPlatformTypeEnum.values());
        list.sort(Comparator.comparingInt(checkPaymentTypeEnum -> checkPaymentTypeEnum.sort));
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getKey(), item.getValue()), Map::putAll);
    }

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
}
