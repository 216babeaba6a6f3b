/*
 * Holds one order receivable row: channel, return and order codes, a merchant id, statementsType
 * and type codes, and the user-paid, claims, platform freight discount and platform commission
 * amounts. It also holds a task id, check flag and check time, a reconciliation status and a
 * summed receivable amount. Every value goes through its getter and setter unchanged, with no
 * validation and no arithmetic.
 */
package com.calvatro.finance.model.po.fin;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table order_receivable; the audit columns come from BasePO.
 */
public class OrderReceivablePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String returnCode;

    private String orderCode;

    private Long merchantId;

    /**
     * statementsType and type are two separate Integer codes, and the class neither links nor
     * validates them.
     */
    private Integer statementsType;

    private Integer type;

    /**
     * The four amounts are independent BigDecimals that are null until set, so code adding them
     * must handle null before calling add.
     */
    private BigDecimal userPayAmount;

    private BigDecimal claimsAmount;

    private BigDecimal platformFreightDiscountAmount;

    private BigDecimal platformCommission;

    /**
     * A Long, as in OrderNetReceiptsPO, so task ids from these two rows can be compared directly
     * with equals.
     */
    private Long taskId;

    private Integer checkFlag;

    private Date checkTime;

    private Integer reconciliationStatus;

    /**
     * A stored field, not recomputed from the amounts above. For example, if the sum was set to 80
     * and the user-paid amount is later set to 100, getReceivableSumAmount still returns 80 until
     * the sum is set again.
     */
    private BigDecimal receivableSumAmount;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getStatementsType() {
        return statementsType;
    }

    public void setStatementsType(Integer statementsType) {
        this.statementsType = statementsType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getUserPayAmount() {
        return userPayAmount;
    }

    public void setUserPayAmount(BigDecimal userPayAmount) {
        this.userPayAmount = userPayAmount;
    }

    public BigDecimal getClaimsAmount() {
        return claimsAmount;
    }

    public void setClaimsAmount(BigDecimal claimsAmount) {
        this.claimsAmount = claimsAmount;
    }

    public BigDecimal getPlatformFreightDiscountAmount() {
        return platformFreightDiscountAmount;
    }

    public void setPlatformFreightDiscountAmount(BigDecimal platformFreightDiscountAmount) {
        this.platformFreightDiscountAmount = platformFreightDiscountAmount;
    }

    public BigDecimal getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(BigDecimal platformCommission) {
        this.platformCommission = platformCommission;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public BigDecimal getReceivableSumAmount() {
        return receivableSumAmount;
    }

    public void setReceivableSumAmount(BigDecimal receivableSumAmount) {
        this.receivableSumAmount = receivableSumAmount;
    }
}
