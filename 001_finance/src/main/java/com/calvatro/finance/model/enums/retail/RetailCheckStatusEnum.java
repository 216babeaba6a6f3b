/*
 * Defines the retail reconciliation result states, each with an integer key, a display label and a
 * sort rank that orders them for display. toMap builds an ordered key-to-label map for listings,
 * and getType resolves a stored key back to its constant. A standalone main prints one query per
 * table name.
 */
package com.calvatro.finance.model.enums.retail;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *  零售核对结果状态
 */
public enum  RetailCheckStatusEnum {

    TO_CHECK(0, " 待核对",0),

    CHECK_CONSISTENT(1, " 核对一致",1),

    NOT_RETURNED_ONLY_THIRD_BILL(2, "未回款三方平台账单单边",2),

    NOT_RETURNED(3,"未回款",3),

    RETURNED_ONLY_THIRD_BILL(4, "已回款三方平台账单单边",4),

    RETURNED_NO_BILL(5,"已回款无账单",5),

    AGENCY_RETURNED_ONLY_THIRD_BILL(6,"代运营三方平台账单单边",6),

    AGENCY_RETURNED_NO_BILL(7,"代运营无账单",7),

    AGENCY_CHECK_CONSISTENT(8, "代运营核对一致",8);

    private Integer key;

    private String value;

    /**
     * Ordering rank read by toMap. It currently equals the key for every constant, so sorted order
     * matches declaration order.
     */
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

    private RetailCheckStatusEnum(){}

    private RetailCheckStatusEnum(Integer key, String value, Integer sort){
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    public static Map<Integer, String> toMap(){
        // values() returns a new array on each call, so sorting this list view reorders only that
        // copy and never the enum's own order.
        List<RetailCheckStatusEnum> list = Arrays.asList(RetailCheckStatusEnum.values());
        // List.sort is stable, so constants with equal ranks keep their declaration order.
        list.sort(Comparator.comparingInt(retailCheckStatusEnum -> retailCheckStatusEnum.sort));

        // The LinkedHashMap keeps the sorted insertion order, giving keys 0, 1, 2 up to 8. If two
        // constants shared a key, the later label would replace the earlier one in its first
        // position.
        return list.stream().collect(LinkedHashMap::new, (map, item)-> map.put(item.getKey(), item.getValue()), Map::putAll);
    }

    /**
     * Scans the constants in declaration order and returns the first whose key equals the
     * argument. An unknown or null key yields null. For example, getType(5) gives RETURNED_NO_BILL
     * and getType(9) gives null.
     */
    public static RetailCheckStatusEnum getType(Integer key) {
        return Arrays.asList(RetailCheckStatusEnum.values()).stream().filter(x -> x.getKey().equals(key)).findFirst().orElse(null);
    }

    public static void main(String[] args) {
        List<String> tables= Arrays.asList("channel_check_pool_snapshot_statistics_jd",
                "channel_check_pool_snapshot_jd",
                "channel_check_agreement_jd",
                "channel_check_pool_jd",
                "channel_oms_bill_jd",
                "channel_actual_pay_flow_jd",
                "channel_actual_pay_bill_jd",
                "channel_erp_bill_jd",
                "channel_check_pool_snapshot_statistics",
                "channel_check_pool_snapshot",
                "channel_check_agreement",
                "channel_check_pool",
                "channel_oms_bill",
                "channel_actual_pay_flow",
                "channel_actual_pay_bill",
                "channel_erp_bill",
                "channel_check_diff_statistics",
                "channel_check_diff_statistics_jd");

        String s = "select id from finance.%s where store_code = '' limit 1;";

        Map<Long, String> map = new HashMap<>();
        map.put(2210090030614132L, "JD311555");
        map.put(2112310000679543L, "JD310117");
        map.put(2112310000679550L, "JD309709");
        map.put(2112310000679541L, "JD310316");
        map.put(2210090032592651L, "JD311446");
        map.put(2210310012300739L, "15206217");
        map.put(2210090030643229L, "JD310810");
        map.put(2210260012474256L, "JD12684038");
        map.put(2112310000679532L, "JD5043");
        map.put(2112310000679553L, "JD5010");
        map.put(2112310000679547L, "JD5017");
        map.put(2210090032493292L, "JD311001");
        map.put(2112310000679544L, "JD5025");
        map.put(2112310000679540L, "JD5030");
        map.put(2112310000679535L, "JD5035");
        map.put(2210090030773587L, "JD311179");
        map.put(2112310000679539L, "JD310437");

        // Prints one query per table name, in list order, by substituting the name into the single
        // placeholder of s.
        tables.forEach(p ->{
            System.out.println(String.format(s, p));
        });
    }

}
