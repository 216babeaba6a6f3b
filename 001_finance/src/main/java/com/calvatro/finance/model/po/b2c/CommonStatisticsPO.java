/*
 * Carries one row of reconciliation statistics for a platform, channel and store in a bill month.
 * It holds order counts and paired expected (ERP) and actual amounts for matched, unmatched,
 * one-sided, processed-difference and pre-stored-difference orders, plus online and offline
 * subtotals, overall totals and internal freight. It is a plain mutable holder extending BasePO,
 * and each accessor stores or returns its field unchanged. Nothing here derives one field from
 * another, so totals such as onlineErpAmount or difActualAmount hold only what a caller sets, and
 * every field is null until set.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Declares no id field of its own and lists no interfaces, unlike CheckWalletImportActualFlowPO.
 */
public class CommonStatisticsPO extends BasePO
{

    /* 平台Code */
    private String platformCode;
    /* 平台名称 */
    private String platformName;
    /* 渠道Code */
    private String channelCode;
    /* 渠道名称 */
    private String channelName;
    /* 店铺ID */
    private Long storeId;
    /* 店铺编号 */
    private String storeCode;
    /* 店铺名称 */
    private String storeName;
    /* 对账月份 */
    private Date checkBillMonth;

    /* 预期收款订单数 */
    private Integer agreementNum;
    /* 预期收款应回款 */
    private BigDecimal agreementErpAmount;
    /* 预期收款实际回款 */
    private BigDecimal agreementActualAmount;

    /* 未匹配成功订单数 */
    private Integer notMatchNum;
    /* 未匹配成功订单应回款 */
    private BigDecimal notMatchErpAmount;
    /* 未匹配成功订单实际回款 */
    private BigDecimal notMatchActualAmount;

    /* 仅存在ERP未收款订单数 */
    private Integer aloneErpNum;
    /* 仅存在ERP未收款应回款 */
    private BigDecimal aloneErpAmount;
    /* 仅存在渠道实际回款订单数 */
    private Integer aloneActualNum;
    /* 仅存在渠道实际回款实际回款 */
    private BigDecimal aloneActualAmount;

    /* 已处理异常差异应回款 */
    private BigDecimal processedDifErpAmount;
    /* 已处理异常差异实际回款 */
    private BigDecimal processedDifActualAmount;

    /* 预存差异款应回款 */
    private BigDecimal preDifErpAmount;
    /* 预存差异款实际回款 */
    private BigDecimal preDifActualAmount;

    /* 线上应回款合计 */
    private BigDecimal onlineErpAmount;
    /* 线上实际回款合计 */
    private BigDecimal onlineActualAmount;

    /* 内部运费 */
    private BigDecimal freightAmount;

    /* 线下应回款合计 */
    private BigDecimal offlineErpAmount;
    /* 线下实际回款合计 */
    private BigDecimal offlineActualAmount;

    /* 应回款合计 */
    private BigDecimal difErpAmount;
    /* 实际回款合计 */
    private BigDecimal difActualAmount;

    /* 备注 */
    private String remark;

    /**
     * Platform and channel are each held as a code and name pair set independently; no lookup ties
     * a name to its code.
     */
    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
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

    /**
     * A store is identified three ways, by id, code and name, each set on its own with no check
     * that they match.
     */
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

    /**
     * Date keeps a full instant and nothing here truncates it to a month, so two rows for one
     * month compare equal only if callers store the same instant. The stored instance is returned,
     * not copied.
     */
    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    /**
     * Counts are Integer and null until set, so summing them across rows needs a null check before
     * unboxing.
     */
    public Integer getAgreementNum() {
        return agreementNum;
    }

    public void setAgreementNum(Integer agreementNum) {
        this.agreementNum = agreementNum;
    }

    /**
     * Each category pairs an ERP amount with an actual amount and leaves their gap uncomputed; a
     * caller gets it with subtract, e.g. 100.00 minus 98.50 gives 1.50.
     */
    public BigDecimal getAgreementErpAmount() {
        return agreementErpAmount;
    }

    public void setAgreementErpAmount(BigDecimal agreementErpAmount) {
        this.agreementErpAmount = agreementErpAmount;
    }

    public BigDecimal getAgreementActualAmount() {
        return agreementActualAmount;
    }

    public void setAgreementActualAmount(BigDecimal agreementActualAmount) {
        this.agreementActualAmount = agreementActualAmount;
    }

    public Integer getNotMatchNum() {
        return notMatchNum;
    }

    public void setNotMatchNum(Integer notMatchNum) {
        this.notMatchNum = notMatchNum;
    }

    public BigDecimal getNotMatchErpAmount() {
        return notMatchErpAmount;
    }

    public void setNotMatchErpAmount(BigDecimal notMatchErpAmount) {
        this.notMatchErpAmount = notMatchErpAmount;
    }

    public BigDecimal getNotMatchActualAmount() {
        return notMatchActualAmount;
    }

    public void setNotMatchActualAmount(BigDecimal notMatchActualAmount) {
        this.notMatchActualAmount = notMatchActualAmount;
    }

    /**
     * The ERP-only category has a count and an ERP amount but no actual amount, while the
     * channel-only category below has a count and an actual amount but no ERP amount.
     */
    public Integer getAloneErpNum() {
        return aloneErpNum;
    }

    public void setAloneErpNum(Integer aloneErpNum) {
        this.aloneErpNum = aloneErpNum;
    }

    public BigDecimal getAloneErpAmount() {
        return aloneErpAmount;
    }

    public void setAloneErpAmount(BigDecimal aloneErpAmount) {
        this.aloneErpAmount = aloneErpAmount;
    }

    public Integer getAloneActualNum() {
        return aloneActualNum;
    }

    public void setAloneActualNum(Integer aloneActualNum) {
        this.aloneActualNum = aloneActualNum;
    }

    public BigDecimal getAloneActualAmount() {
        return aloneActualAmount;
    }

    public void setAloneActualAmount(BigDecimal aloneActualAmount) {
        this.aloneActualAmount = aloneActualAmount;
    }

    /**
     * Processed and pre-stored difference categories carry amounts only, with no order count
     * field.
     */
    public BigDecimal getProcessedDifErpAmount() {
        return processedDifErpAmount;
    }

    public void setProcessedDifErpAmount(BigDecimal processedDifErpAmount) {
        this.processedDifErpAmount = processedDifErpAmount;
    }

    public BigDecimal getProcessedDifActualAmount() {
        return processedDifActualAmount;
    }

    public void setProcessedDifActualAmount(BigDecimal processedDifActualAmount) {
        this.processedDifActualAmount = processedDifActualAmount;
    }

    public BigDecimal getPreDifErpAmount() {
        return preDifErpAmount;
    }

    public void setPreDifErpAmount(BigDecimal preDifErpAmount) {
        this.preDifErpAmount = preDifErpAmount;
    }

    public BigDecimal getPreDifActualAmount() {
        return preDifActualAmount;
    }

    public void setPreDifActualAmount(BigDecimal preDifActualAmount) {
        this.preDifActualAmount = preDifActualAmount;
    }

    /**
     * The online subtotal is stored as set, not summed from the categories above.
     */
    public BigDecimal getOnlineErpAmount() {
        return onlineErpAmount;
    }

    public void setOnlineErpAmount(BigDecimal onlineErpAmount) {
        this.onlineErpAmount = onlineErpAmount;
    }

    public BigDecimal getOnlineActualAmount() {
        return onlineActualAmount;
    }

    public void setOnlineActualAmount(BigDecimal onlineActualAmount) {
        this.onlineActualAmount = onlineActualAmount;
    }

    /**
     * Freight is one amount with no ERP and actual split, unlike the other categories.
     */
    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    /**
     * Offline figures have no per-category breakdown fields in this class; they are held only as
     * these two totals.
     */
    public BigDecimal getOfflineErpAmount() {
        return offlineErpAmount;
    }

    public void setOfflineErpAmount(BigDecimal offlineErpAmount) {
        this.offlineErpAmount = offlineErpAmount;
    }

    public BigDecimal getOfflineActualAmount() {
        return offlineActualAmount;
    }

    public void setOfflineActualAmount(BigDecimal offlineActualAmount) {
        this.offlineActualAmount = offlineActualAmount;
    }

    /**
     * Overall totals are stored, not computed, so nothing here keeps difErpAmount equal to the
     * online plus offline ERP amounts.
     */
    public BigDecimal getDifErpAmount() {
        return difErpAmount;
    }

    public void setDifErpAmount(BigDecimal difErpAmount) {
        this.difErpAmount = difErpAmount;
    }

    public BigDecimal getDifActualAmount() {
        return difActualAmount;
    }

    public void setDifActualAmount(BigDecimal difActualAmount) {
        this.difActualAmount = difActualAmount;
    }

    /**
     * Remark is free text stored as given.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
