/*
 * Lists the retail import categories, each an integer key with a display label, and exposes their
 * keys as a list.
 */
package com.calvatro.finance.model.enums.retail;

import java.util.ArrayList;
import java.util.List;

public enum RetailImportEnum {
    //类型金额标签
    FREIGHT(1,"物流费"),
    PRESCRIBE_AMOUNT(2,"处方笺费"),
    OTHER_AMOUNT(3,"其他费用"),
    RETURNED(4,"已回款订单导入");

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

    private RetailImportEnum() {
    }

    private RetailImportEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns a new list of keys in declaration order, 1 to 4. Each call builds its own list, so
     * callers may modify it freely.
     */
    public static List<Integer> getAllEnumKey(){
        RetailImportEnum[] enums = RetailImportEnum.values();
        List<Integer> list = new ArrayList<>(4);
        for (RetailImportEnum item : enums) {
            list.add(item.getKey());
        }
        return list;
    }
}
