/*
 * Return and refund statuses, each with a code, an internal label and a customer-facing label;
 * several codes share one front label, e.g. 4000, 4010, 4030 and 4040 all show 退款中. getStatusStr
 * maps a code to its constant with a default.
 */
package com.calvatro.finance.model.enums.oms;

import java.util.EnumSet;
import java.util.Objects;

public enum ReturnStatusEnum {

    FRONT_RETURN_STATUS_4000(4000, "待审核", "退款中"),
    FRONT_RETURN_STATUS_4001(4001, "待审核", "退款中-客诉类型"),
    FRONT_RETURN_STATUS_4010(4010, "审核通过", "退款中"),
    FRONT_RETURN_STATUS_4020(4020, "审核不通过", "拒绝退款"),
    FRONT_RETURN_STATUS_4030(4030, "待验货", "退款中"),
    FRONT_RETURN_STATUS_4040(4040, "验货通过", "退款中"),
    FRONT_RETURN_STATUS_4041(4041, "验货不通过", "拒绝退款"),
    FRONT_RETURN_STATUS_4099(4099, "已完成", "退款成功"),
    FRONT_RETURN_STATUS_9000(9000, "已关闭", "退款关闭");

    private Integer code;
    private String name;
    private String frontStatusStr;

    public String getFrontStatusStr() {
        return frontStatusStr;
    }

    public void setFrontStatusStr(String frontStatusStr) {
        this.frontStatusStr = frontStatusStr;
    }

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

    private ReturnStatusEnum(Integer code, String name, String frontStatusStr) {
        this.code = code;
        this.name = name;
        this.frontStatusStr = frontStatusStr;
    }

    public static ReturnStatusEnum getStatusStr(Integer code) {
        // Objects.equals tolerates a null code; null or an unlisted code such as 4050 falls back
        // to FRONT_RETURN_STATUS_4000, so the result is never null.
        return EnumSet.allOf(ReturnStatusEnum.class).stream().filter(t -> Objects.equals(t.getCode(), code)).findFirst().orElse(FRONT_RETURN_STATUS_4000);
    }

}
