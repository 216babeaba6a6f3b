/*
 * Lists eight actual business types for imported records, each pairing an integer key with a
 * Chinese display label and a sort rank. Static helpers look up a label by key, build a
 * key-to-label map ordered by rank, and list every key as a string.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 实际业务类型枚举
 */
public enum ImportActualBusinessTypeEnum {
    OFFLINE_OTHER(0,"线下（其他）",1),
    OFFLINE_INDEMNIFY_REFUND(1,"线下赔偿退款",2),
    OFFLINE_ORDER_COLLECTION(2,"线下单收款",3),
    CULTIVATE_REFUND(3,"基量培育单退款",4),
    EXPRESS_COMPANY_INDEMNIFY(4,"快递公司理赔",5),
    SYSTEM_ISSUES_BILL(5,"系统问题追账",6),
    OTHER_RECEIVABLES(6,"红包/小额打款等审批平账",7),
    STORE_DELIVERY_FINANCE(7,"门店发货款结算",8);

    private Integer key;

    private String value;

    private Integer sort;

    ImportActualBusinessTypeEnum() {
    }

    ImportActualBusinessTypeEnum(Integer key, String value, Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    /**
     * Returns the label of the first constant, in declaration order, whose key equals code, or
     * null when none matches or code is null; getName(2) gives OFFLINE_ORDER_COLLECTION's label.
     */
    public static String getName(Integer code) {
        Optional<ImportActualBusinessTypeEnum> platformBusinessOptional = Arrays.stream(ImportActualBusinessTypeEnum.values())
                .filter(i -> i.getKey().equals(code)).findFirst();
        return platformBusinessOptional.isPresent() ? platformBusinessOptional.get().getValue() : null;
    }

    public static Map<Integer, String> getAllTypes(){
        List<ImportActualBusinessTypeEnum> list = Arrays.asList(ImportActualBusinessTypeEnum.values());
        // values() returns a new array on each call, so sorting this list by rank leaves the
        // enum's own order untouched.
        Collections.sort(list, Comparator.comparingInt(chanType -> chanType.sort));
        // The LinkedHashMap keeps rank order for callers; ranks 1 to 8 follow keys 0 to 7 here, so
        // the map runs from key 0 to key 7.
        return list.stream().collect(LinkedHashMap::new,(map, item)->{map.put(item.getKey(),item.getValue());} ,Map::putAll);
    }

    public static List<String> getAllKey(){
        List<ImportActualBusinessTypeEnum> list = Arrays.asList(ImportActualBusinessTypeEnum.values());
        // Keys come out in declaration order, as the strings "0" to "7".
        return list.stream().map(i->i.getKey().toString()).collect(Collectors.toList());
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
