/*
 * Holds one row of reconciliation figures for a channel, store and bill month. It carries a count,
 * ERP sale, refund and settlement amounts, actual custom, insurance and total amounts, the
 * ERP-to-actual difference, a check status, and a difference code and remark. The class is a plain
 * mutable bean with no logic: each field is null until its setter runs, and no amount is
 * recomputed when another changes.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table channel_check_diff_statistics; the audit columns come from BasePO.
 */
public class ChannelCheckDiffStatisticsPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; changing it makes Java serialization reject rows written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer with no range check: it is null until set, and zero or negative values are accepted.
     */
    private Integer diffNumber;

    /**
     * The ERP amounts are stored separately; nothing here derives erpSettlementAmount from the
     * sale and refund figures.
     */
    private BigDecimal erpSaleAmount;

    private BigDecimal erpRefundAmount;

    private BigDecimal erpSettlementAmount;

    private BigDecimal actualCustomAmount;

    private BigDecimal actualInsuranceAmount;

    /**
     * Stored as given; 70.00 custom plus 30.00 insurance does not set it to 100.00 unless a caller
     * does so.
     */
    private BigDecimal actualTotalAmount;

    /**
     * A stored value, not a computed one; changing erpSettlementAmount or actualTotalAmount leaves
     * it untouched.
     */
    private BigDecimal diffErpActualAmount;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * java.util.Date with no truncation to a month, returned by reference from getBillMonth.
     */
    private Date billMonth;

    /**
     * Integer wrapper with no range check; null until set.
     */
    private Integer checkStatus;

    /**
     * diffCode and diffRemark are set separately; nothing here looks the remark up from the code.
     */
    private String diffCode;

    private String diffRemark;

    private String remark;

    public Integer getDiffNumber() {
        return diffNumber;
    }

    public void setDiffNumber(Integer diffNumber) {
        this.diffNumber = diffNumber;
    }

    public BigDecimal getErpSaleAmount() {
        return erpSaleAmount;
    }

    public void setErpSaleAmount(BigDecimal erpSaleAmount) {
        this.erpSaleAmount = erpSaleAmount;
    }

    public BigDecimal getErpRefundAmount() {
        return erpRefundAmount;
    }

    public void setErpRefundAmount(BigDecimal erpRefundAmount) {
        this.erpRefundAmount = erpRefundAmount;
    }

    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    public BigDecimal getActualCustomAmount() {
        return actualCustomAmount;
    }

    public void setActualCustomAmount(BigDecimal actualCustomAmount) {
        this.actualCustomAmount = actualCustomAmount;
    }

    public BigDecimal getActualInsuranceAmount() {
        return actualInsuranceAmount;
    }

    public void setActualInsuranceAmount(BigDecimal actualInsuranceAmount) {
        this.actualInsuranceAmount = actualInsuranceAmount;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getDiffCode() {
        return diffCode;
    }

    public void setDiffCode(String diffCode) {
        this.diffCode = diffCode;
    }

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
