/*
 * Holds one merchant settlement statement. It has a settle code and date, the merchant it is for,
 * separate merchant and platform confirmation states, payment, audit and voucher sync states, the
 * order settle type, the payment time, three amounts and a remark. Each accessor stores or returns
 * its own field unchanged, so fields start null, can be set in any order, and no method reads any
 * field but its own.
 */
package com.calvatro.finance.model.po.stm.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table stm_merchant_so_statement; the audit columns come from BasePO.
 */
public class StmMerchantSoStatementPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L. Changing it makes previously serialized statements fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String settleCode;

    private Date settleDate;

    /**
     * merchantId, merchantName and merchantCode are set separately, and nothing here keeps them
     * describing the same merchant.
     */
    private Long merchantId;

    private String merchantName;

    private String merchantCode;

    /**
     * The five Integer state fields change only through their own setters. The class does not tie,
     * for example, payStatus to whether actualPayTime has been set. Compare these codes with
     * equals, not ==.
     */
    private Integer merchantConfirmStatus;

    private Integer platformConfirmStatus;

    private Integer payStatus;

    private Integer auditStatus;

    private Integer voucherSyncStatus;

    private Integer orderSettleType;

    private Date actualPayTime;

    /**
     * settleAmount is not computed from settleOrderAmount and settleReturnOrderAmount here. A
     * caller that wants it to equal orders minus returns, such as 1000.00 - 200.00 = 800.00, must
     * compute that value and set it. Use compareTo for checks, since BigDecimal.equals separates
     * 800.0 from 800.00.
     */
    private BigDecimal settleAmount;

    private BigDecimal settleOrderAmount;

    private BigDecimal settleReturnOrderAmount;

    private String remark;

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public Date getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(Date settleDate) {
        this.settleDate = settleDate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Integer getMerchantConfirmStatus() {
        return merchantConfirmStatus;
    }

    public void setMerchantConfirmStatus(Integer merchantConfirmStatus) {
        this.merchantConfirmStatus = merchantConfirmStatus;
    }

    public Integer getPlatformConfirmStatus() {
        return platformConfirmStatus;
    }

    public void setPlatformConfirmStatus(Integer platformConfirmStatus) {
        this.platformConfirmStatus = platformConfirmStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getVoucherSyncStatus() {
        return voucherSyncStatus;
    }

    public void setVoucherSyncStatus(Integer voucherSyncStatus) {
        this.voucherSyncStatus = voucherSyncStatus;
    }

    public Integer getOrderSettleType() {
        return orderSettleType;
    }

    public void setOrderSettleType(Integer orderSettleType) {
        this.orderSettleType = orderSettleType;
    }

    public Date getActualPayTime() {
        return actualPayTime;
    }

    /**
     * Keeps the caller's Date object, so later changes to it show through getActualPayTime.
     */
    public void setActualPayTime(Date actualPayTime) {
        this.actualPayTime = actualPayTime;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    public BigDecimal getSettleOrderAmount() {
        return settleOrderAmount;
    }

    public void setSettleOrderAmount(BigDecimal settleOrderAmount) {
        this.settleOrderAmount = settleOrderAmount;
    }

    public BigDecimal getSettleReturnOrderAmount() {
        return settleReturnOrderAmount;
    }

    public void setSettleReturnOrderAmount(BigDecimal settleReturnOrderAmount) {
        this.settleReturnOrderAmount = settleReturnOrderAmount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the remark as given, with no length check, and null is allowed.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
