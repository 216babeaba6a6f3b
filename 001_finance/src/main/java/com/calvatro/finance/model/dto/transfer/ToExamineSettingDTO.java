/*
 * Pairs a business type with an audit amount threshold in a plain mutable bean, with no checks on
 * either value.
 */
package com.calvatro.finance.model.dto.transfer;

import java.math.BigDecimal;

public class ToExamineSettingDTO {
    /** 业务类型 */
    private Integer businessType;

    /** 审核金额 */
    private BigDecimal auditMinAmount;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getAuditMinAmount() {
        return auditMinAmount;
    }

    /**
     * Stored as given; scale and sign are not normalized.
     */
    public void setAuditMinAmount(BigDecimal auditMinAmount) {
        this.auditMinAmount = auditMinAmount;
    }
}
