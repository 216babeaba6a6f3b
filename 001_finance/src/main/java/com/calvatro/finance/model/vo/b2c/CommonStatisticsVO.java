/*
 * Holds one store's check statistics for a month as a flat bean: the platform, channel and store
 * it belongs to, then counts and amounts grouped by name into agreement, not-match, alone,
 * processed, pre, online, offline and dif buckets, most of them paired as an Erp and an Actual
 * figure. The class computes nothing, and every setter stores its argument unchecked, null
 * included. Nothing ties the two members of a pair together, so one can be set while the other
 * stays null.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fields shared by the store check statistics views; the view twin of CommonStatisticsPO.
 */
public class CommonStatisticsVO extends BaseVO {

    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    /**
     * storeId is a Long object, so compare ids with equals; == is only reliable inside the cached
     * range -128 to 127, and two separate Long objects holding 1000 compare unequal with ==.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * The field is a full java.util.Date and nothing here truncates it to a month boundary, so two
     * records for the same month can carry different timestamps; the getter also returns the
     * stored instance itself.
     */
    private Date checkBillMonth;
    /**
     * Counts are Integer and amounts BigDecimal, all nullable, so a count of 0 and an unset count
     * are different states, and unboxing a null count for arithmetic throws NullPointerException.
     */
    private Integer agreementNum;
    /**
     * Compare amounts with compareTo, not equals: BigDecimal.equals also weighs scale, so 10.0 and
     * 10.00 are unequal by equals while compareTo returns 0.
     */
    private BigDecimal agreementErpAmount;
    private BigDecimal agreementActualAmount;
    private Integer notMatchNum;
    private BigDecimal notMatchErpAmount;
    private BigDecimal notMatchActualAmount;
    /**
     * The alone group has a count on each side, aloneErpNum and aloneActualNum, whereas the
     * agreement and not-match groups share one count for both of their amounts.
     */
    private Integer aloneErpNum;
    private BigDecimal aloneErpAmount;
    private Integer aloneActualNum;
    private BigDecimal aloneActualAmount;
    /**
     * The processed and pre groups carry only amounts and have no count field.
     */
    private BigDecimal processedDifErpAmount;
    private BigDecimal processedDifActualAmount;
    private BigDecimal preDifErpAmount;
    private BigDecimal preDifActualAmount;
    /**
     * Online and offline amounts come as Erp/Actual pairs, while freightAmount between them is a
     * single value with no side.
     */
    private BigDecimal onlineErpAmount;
    private BigDecimal onlineActualAmount;
    private BigDecimal freightAmount;
    private BigDecimal offlineErpAmount;
    private BigDecimal offlineActualAmount;
    /**
     * The dif pair is stored, not derived: no accessor computes it from the other amounts, so it
     * holds only what the caller set.
     */
    private BigDecimal difErpAmount;
    private BigDecimal difActualAmount;
    /**
     * Free text; no length or content limit is applied here.
     */
    private String remark;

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

    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    public Integer getAgreementNum() {
        return agreementNum;
    }

    public void setAgreementNum(Integer agreementNum) {
        this.agreementNum = agreementNum;
    }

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

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
