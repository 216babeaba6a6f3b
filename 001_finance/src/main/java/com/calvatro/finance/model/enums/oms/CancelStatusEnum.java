/*
 * Interception statuses with codes -1 to 3 and Chinese labels, plus a lookup from code to
 * constant.
 */
package com.calvatro.finance.model.enums.oms;

public enum CancelStatusEnum {
    PREPARE_TO_CANCEL(-1, "待拦截"),
    NOT_CANCELED(0, "拦截中"),
    HAS_CANCELED(1, "拦截成功"),
    FAILED_CANCELED(2, "拦截失败"),
    KF_ORDER_CREATED(3, "创建工单");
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

    private CancelStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public static CancelStatusEnum getByCode(Integer code) {
        if (code == null) {
            return null;
        }
        CancelStatusEnum[] values = values();
        for (CancelStatusEnum value : values) {
            Integer valueCode = value.getCode();
            // compareTo compares numeric values rather than Integer object identity.
            if (valueCode.compareTo(code) == 0) {
                return value;
            }
        }
        // Any unlisted code, e.g. 7, resolves to FAILED_CANCELED rather than null; only a null
        // code, caught above, returns null.
        return FAILED_CANCELED;
    }

}
