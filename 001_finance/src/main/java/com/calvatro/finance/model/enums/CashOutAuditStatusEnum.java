/*
 * Lists the three cash-out audit states, each with an Integer value, and looks a state up by that
 * value.
 */
package com.calvatro.finance.model.enums;

import java.util.Objects;

public enum CashOutAuditStatusEnum {
    /**
     * 待审核
     */
    PRE_AUDIT(0,"待审核"),
    /**
     * 审核通过
     */
    SUCCESS(1,"审核通过"),
    /**
     * 审核拒绝
     */
    FAIL(2,"审核拒绝");

    private Integer value;
    private String content;

    CashOutAuditStatusEnum(Integer value,String content){
        this.value = value;
        this.content = content;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * This overloads the compiler's valueOf(String) by taking an Integer. It returns null for null
     * or for an unknown value instead of throwing. Objects.equals compares the Integers by value,
     * so the lookup does not depend on reference identity.
     */
    public static CashOutAuditStatusEnum valueOf(Integer value){
        if(value == null){
            return null;
        }
        for (CashOutAuditStatusEnum cash: values()) {
            if(Objects.equals(cash.getValue(),value)){
                return  cash;
            }
        }
        return  null;
    }
}
