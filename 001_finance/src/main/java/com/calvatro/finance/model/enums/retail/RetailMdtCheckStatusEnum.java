/*
 * Enumerates retail check states with integer keys 0 to 4 and display labels, and can return all
 * keys as a list.
 */
package com.calvatro.finance.model.enums.retail;

import java.util.ArrayList;
import java.util.List;

/**
 * 零售核对状态枚举
 */
public enum RetailMdtCheckStatusEnum {

    //未回款单边
    FALSE_SIDE(0," 未回款单边"),
    //已回款单边
    TRUE_SIDE(1," 已回款单边"),
    //核对一致
    CHECK_TRUE(2,"核对一致"),
    //未结算单列表
    NOT_SETTLEMENT(3,"未结算单列表"),
    //已回款无账单
    RETURNED_NO_BILL(4,"已回款无账单"),;
    private Integer key;
    private String value;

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

    private RetailMdtCheckStatusEnum() {
    }

    private RetailMdtCheckStatusEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Builds a new list holding 0, 1, 2, 3, 4 in declaration order, sized for the five constants.
     * The trailing comma after the last constant is legal Java and adds no entry.
     */
    public static List<Integer> getAllEnumKey(){
        RetailMdtCheckStatusEnum[] enums = RetailMdtCheckStatusEnum.values();
        List<Integer> list = new ArrayList<>(5);
        for (RetailMdtCheckStatusEnum item : enums) {
            list.add(item.getKey());
        }
        return list;
    }
}
