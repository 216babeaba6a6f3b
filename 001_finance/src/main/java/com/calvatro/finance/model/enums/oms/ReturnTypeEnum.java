/*
 * Return types 1 to 4, covering refund-only before or after shipping, refund with goods returned,
 * and exchange, with a lookup from code to constant.
 */
package com.calvatro.finance.model.enums.oms;

import java.util.EnumSet;
import java.util.Objects;

public enum ReturnTypeEnum {

    RETURN_TYPE_RO(1, "仅退款未发货"),
    RETURN_TYPE_RD(2, "仅退款已发货"),
    RETURN_TYPE_RR(3, "退款退货"),
    RETURN_TYPE_RE(4, "换货");

    private Integer code;
    private String name;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private ReturnTypeEnum(Integer code, String name){
        this.code = code;
        this.name = name;
    }



    public static ReturnTypeEnum getStatusStr(Integer code) {
        // Null or unknown codes, e.g. 5, default to RETURN_TYPE_RO instead of returning null.
        return EnumSet.allOf(ReturnTypeEnum.class).stream().filter(t -> Objects.equals(t.getCode(), code)).findFirst().orElse(RETURN_TYPE_RO);
    }
}
