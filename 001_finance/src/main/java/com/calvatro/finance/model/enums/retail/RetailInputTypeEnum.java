/*
 * Names the retail import types with integer keys 1 to 4 and display labels. It has no lookup
 * helpers, so callers read getKey and getValue on a constant directly.
 */
package com.calvatro.finance.model.enums.retail;

/*导入类型枚举*/
public enum RetailInputTypeEnum {
    TRANSPORT_AMOUNT(1,"物流费"),

    PRESCRIBE_AMOUNT(2,"处方笺费"),

    OTHER_AMOUNT(3,"其他费用"),

    RETURN_ORDER_IMPORT(4, "已回款订单导入");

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

    private RetailInputTypeEnum() {
    }

    private RetailInputTypeEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }
}
