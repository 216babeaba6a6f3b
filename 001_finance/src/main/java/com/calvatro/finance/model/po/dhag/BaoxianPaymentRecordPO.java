/*
 * Carries seven column values of one payment record in private fields with plain getters and
 * setters that assign without checks. mergerKey is an ordinary stored field. Unlike
 * BaoxianDhagClaimStatisticsMonthlyPO.mergerKey(), no method here builds it from groupPolicyCode
 * and insuredCustomerNo, so it only holds what a caller sets.
 */
package com.calvatro.finance.model.po.dhag;

import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.base.model.ILogicDeleted;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table baoxian_payment_record; the audit columns come from BasePO.
 */
public class BaoxianPaymentRecordPO extends BasePO implements Serializable, ILogicDeleted {

    /**
     * Fixed at 1L; changing it breaks reading of streams written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not refreshed by setGroupPolicyCode or setInsuredCustomerNo; changing either leaves this
     * value as it was.
     */
    private String mergerKey;

    private String orderCode;

    private BigDecimal payAmount;

    private Integer payType;

    private String policyCode;

    private String groupPolicyCode;

    private String insuredCustomerNo;

    public String getMergerKey() {
        return mergerKey;
    }

    public void setMergerKey(String mergerKey) {
        this.mergerKey = mergerKey;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getGroupPolicyCode() {
        return groupPolicyCode;
    }

    public void setGroupPolicyCode(String groupPolicyCode) {
        this.groupPolicyCode = groupPolicyCode;
    }

    public String getInsuredCustomerNo() {
        return insuredCustomerNo;
    }

    public void setInsuredCustomerNo(String insuredCustomerNo) {
        this.insuredCustomerNo = insuredCustomerNo;
    }
}
