/*
 * Holds one order's net-receipts figures: the order code and task id, a check flag and check time,
 * the user-paid price, and the platform claims, freight and commission amounts. It also holds
 * serviceChargeWx, a summed net-receipts amount, a reconciliation status and four update times.
 * The class only stores and returns these values and computes nothing from them.
 */
package com.calvatro.finance.model.po.fin;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table order_net_receipts; the audit columns come from BasePO.
 */
public class OrderNetReceiptsPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long taskId;

    /**
     * checkFlag and checkTime are set independently, so a row can have a flag with a null time, or
     * the reverse.
     */
    private Integer checkFlag;

    private Date checkTime;

    /**
     * Each amount is a BigDecimal that stays null until set. Any sum over them must handle null
     * explicitly, because BigDecimal.add(null) throws NullPointerException.
     */
    private BigDecimal userPayPrice;

    private BigDecimal platformClaimsAmount;

    private BigDecimal platformFreight;

    private BigDecimal platformCommissionAmount;

    private BigDecimal serviceChargeWx;

    /**
     * This total is stored, not computed. Setting userPayPrice or any platform amount leaves it
     * unchanged, so code that sets the parts must also set the sum.
     */
    private BigDecimal netReceiptsSumAmount;

    private Integer reconciliationStatus;

    private String orderCode;

    /**
     * Each update time has its own setter and is never touched by the amount setters. For
     * instance, setUserPayPrice does not refresh priceUpdateTime.
     */
    private Date priceUpdateTime;

    private Date claimsUpdateTime;

    private Date commissionUpdateTime;

    private Date wxPriceUpdateTime;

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

    public BigDecimal getUserPayPrice() {
        return userPayPrice;
    }

    public void setUserPayPrice(BigDecimal userPayPrice) {
        this.userPayPrice = userPayPrice;
    }

    public BigDecimal getPlatformClaimsAmount() {
        return platformClaimsAmount;
    }

    public void setPlatformClaimsAmount(BigDecimal platformClaimsAmount) {
        this.platformClaimsAmount = platformClaimsAmount;
    }

    public BigDecimal getPlatformFreight() {
        return platformFreight;
    }

    public void setPlatformFreight(BigDecimal platformFreight) {
        this.platformFreight = platformFreight;
    }

    public BigDecimal getPlatformCommissionAmount() {
        return platformCommissionAmount;
    }

    public void setPlatformCommissionAmount(BigDecimal platformCommissionAmount) {
        this.platformCommissionAmount = platformCommissionAmount;
    }

    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }

    public BigDecimal getNetReceiptsSumAmount() {
        return netReceiptsSumAmount;
    }

    public void setNetReceiptsSumAmount(BigDecimal netReceiptsSumAmount) {
        this.netReceiptsSumAmount = netReceiptsSumAmount;
    }

    public Integer getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(Integer reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Date getPriceUpdateTime() {
        return priceUpdateTime;
    }

    public void setPriceUpdateTime(Date priceUpdateTime) {
        this.priceUpdateTime = priceUpdateTime;
    }

    public Date getClaimsUpdateTime() {
        return claimsUpdateTime;
    }

    public void setClaimsUpdateTime(Date claimsUpdateTime) {
        this.claimsUpdateTime = claimsUpdateTime;
    }

    public Date getCommissionUpdateTime() {
        return commissionUpdateTime;
    }

    public void setCommissionUpdateTime(Date commissionUpdateTime) {
        this.commissionUpdateTime = commissionUpdateTime;
    }

    public Date getWxPriceUpdateTime() {
        return wxPriceUpdateTime;
    }

    public void setWxPriceUpdateTime(Date wxPriceUpdateTime) {
        this.wxPriceUpdateTime = wxPriceUpdateTime;
    }
}
