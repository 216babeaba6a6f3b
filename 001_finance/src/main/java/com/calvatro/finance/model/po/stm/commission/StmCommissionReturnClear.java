/*
 * Holds one commission return-clear record as plain state, with audit data from BasePO. Each
 * getter returns its field, and each setter assigns its argument with no checks. The record
 * carries its own distributionCommissionReturnClearCode next to a distributionCommissionClearCode
 * that has the same name and type as the field on StmCommissionClearPO. It also carries separate
 * settlement, return and refund statuses, along with item counts. Every field starts as null, and
 * setters can run in any order.
 */
package com.calvatro.finance.model.po.stm.commission;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table stm_commission_return_clear; the audit columns come from BasePO.
 */
public class StmCommissionReturnClear extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so earlier serialized forms still deserialize, and fields missing from them
     * read back as null.
     */
    private static final long serialVersionUID = 1L;

    private Long returnId;

    private BigDecimal interestsVal;

    /**
     * Separate from distributionCommissionClearCode below. Setting one leaves the other unchanged.
     */
    private String distributionCommissionReturnClearCode;

    /**
     * Has the same name and type as the field on StmCommissionClearPO, so the value can be copied
     * across without conversion.
     */
    private String distributionCommissionClearCode;

    private String distributorModel;

    private Long distributorId;

    private String distributorName;

    private Integer distributorLevel;

    private String userName;

    private String ruleCode;

    private Integer interestsType;

    /**
     * One of three independent Integer statuses, with returnStatus and refundStatus. None of the
     * setters changes another status.
     */
    private Integer settlementStatus;

    private Long soReturnItemId;

    /**
     * Nullable and unchecked. Unboxing it before it is set throws NullPointerException.
     */
    private Integer returnStatus;

    private Integer refundStatus;

    private String orderCode;

    private Long userId;

    /**
     * Both this count and returnProductItemNum are nullable Integers, and no ordering between them
     * is enforced here. For example, a return count of 5 against an item count of 3 is stored
     * without complaint.
     */
    private Integer productItemNum;

    private Integer returnProductItemNum;

    /**
     * A nullable Long with no link to any other field checked in this class.
     */
    private Long merchantId;

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public BigDecimal getInterestsVal() {
        return interestsVal;
    }

    public void setInterestsVal(BigDecimal interestsVal) {
        this.interestsVal = interestsVal;
    }

    public String getDistributionCommissionReturnClearCode() {
        return distributionCommissionReturnClearCode;
    }

    public void setDistributionCommissionReturnClearCode(String distributionCommissionReturnClearCode) {
        this.distributionCommissionReturnClearCode = distributionCommissionReturnClearCode;
    }

    public String getDistributionCommissionClearCode() {
        return distributionCommissionClearCode;
    }

    public void setDistributionCommissionClearCode(String distributionCommissionClearCode) {
        this.distributionCommissionClearCode = distributionCommissionClearCode;
    }

    public String getDistributorModel() {
        return distributorModel;
    }

    public void setDistributorModel(String distributorModel) {
        this.distributorModel = distributorModel;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public Integer getDistributorLevel() {
        return distributorLevel;
    }

    public void setDistributorLevel(Integer distributorLevel) {
        this.distributorLevel = distributorLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public Integer getInterestsType() {
        return interestsType;
    }

    public void setInterestsType(Integer interestsType) {
        this.interestsType = interestsType;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public Long getSoReturnItemId() {
        return soReturnItemId;
    }

    public void setSoReturnItemId(Long soReturnItemId) {
        this.soReturnItemId = soReturnItemId;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Integer getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(Integer returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
