/*
 * Carries one row of channel reconciliation pool data as a flat, serializable bean: every value is
 * set and read through plain accessors, with no checks and no derived logic. The two VO classes
 * beside it keep months and times as java.util.Date, but this class holds them as Strings
 * (billMonthStr, checkAgreementTimeStr, minSaleOutDate). It also adds accessPlatformStr next to
 * the Integer accessPlatform. Whoever fills it must therefore format those values, because nothing
 * here converts them. Fields start as null and stay null until a setter runs, and no setter ties
 * one field to another.
 */
package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable requires every field type to be serializable, which Long, String, Integer and
 * BigDecimal all are; adding a field of a non-serializable type would make serializing an instance
 * fail with NotSerializableException.
 */
public class ChannelCheckPoolSnapshotDTO implements Serializable {

    /**
     * Unlike the VOs, which extend BaseVO, this class declares its own id; as a Long wrapper, an
     * unset id reads as null rather than 0.
     */
    private Long id;
    private String poolCode;
    private String statisticsNo;
    private String actualPayBills;
    private String erpBills;
    private String orderCode;
    private String outOrderCode;
    private String originalOrderNo;
    private String outOfStockOrderNo;
    /**
     * accessPlatform is the Integer form and accessPlatformStr the String form; they are separate
     * fields, and setting one never updates the other.
     */
    private Integer accessPlatform;
    private String payOrderNo;
    private String payChannel;
    private String orderFlag;
    /**
     * billMonthStr differs in both name and type from the Date billMonth in the VO classes, so a
     * copy that matches properties by name leaves it null; it must be set from an explicitly
     * formatted date.
     */
    private String billMonthStr;
    private String merchantAccountNo;
    private String channelCode;
    private String channelName;
    /**
     * checkStatus, checkType and manualProcessingStatus are Integer wrappers, so an unset value is
     * null, and unboxing it, as in int s = dto.getCheckStatus(), throws NullPointerException.
     */
    private Integer checkStatus;
    private Integer checkType;
    private Integer manualProcessingStatus;
    private String manualProcessingRemark;
    /**
     * Compare these BigDecimal amounts with compareTo, because equals also counts scale: 1.0 and
     * 1.00 are unequal by equals, but compareTo returns 0.
     */
    private BigDecimal erpSaleAmount;
    private BigDecimal erpRefundAmount;
    private BigDecimal erpSettlementAmount;
    private BigDecimal actualCustomAmount;
    private BigDecimal actualInsuranceAmount;
    private BigDecimal actualTotalAmount;
    /**
     * diffErpActualAmount is stored as given; nothing here computes it from the ERP and actual
     * amounts, so it matches them only if the caller set it that way.
     */
    private BigDecimal diffErpActualAmount;
    private String diffRemark;
    private String remark;
    /**
     * checkAgreementTimeStr is text, so sorting or range checks on it compare strings, which
     * follow time order only if every value uses the same fixed-width format.
     */
    private String checkAgreementTimeStr;
    private String accessPlatformStr;
    private String storeName;
    /**
     * minSaleOutDate has the same name as the Date field in both VO classes but is a String here,
     * so moving it between them by name needs an explicit conversion.
     */
    private String minSaleOutDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
    }

    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public Integer getAccessPlatform() {
        return accessPlatform;
    }

    public void setAccessPlatform(Integer accessPlatform) {
        this.accessPlatform = accessPlatform;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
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

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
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

    public String getCheckAgreementTimeStr() {
        return checkAgreementTimeStr;
    }

    public void setCheckAgreementTimeStr(String checkAgreementTimeStr) {
        this.checkAgreementTimeStr = checkAgreementTimeStr;
    }

    public String getAccessPlatformStr() {
        return accessPlatformStr;
    }

    /**
     * setAccessPlatformStr stores the text unchanged and does not read or change accessPlatform.
     */
    public void setAccessPlatformStr(String accessPlatformStr) {
        this.accessPlatformStr = accessPlatformStr;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    /**
     * The text is kept exactly as passed, with no parsing or validation, so an empty or malformed
     * string is stored as is.
     */
    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
