/*
 * Holds one bill line as twenty-four mutable fields with getters and setters only. It carries a
 * batchNo, channel, merchant and store identifiers, a settlement date and amount, the raw
 * originData text, and two groups of progress fields, one for syncing and one for charging.
 * batchNo, channelCode, storeId and originData match FinThirdOriginBillBatchPO by name and type,
 * but this class holds no reference to a batch object. The sync group and the charge group are
 * independent, so setting one leaves the other untouched.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table fin_third_origin_bill_item; the audit columns come from BasePO.
 */
public class FinThirdOriginBillItemPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String batchNo;

    private String channelCode;

    private String channelName;

    /**
     * This class declares no equals or hashCode, so two instances with the same thirdUniqueCode
     * are not matched automatically; deduplicating needs an explicit key, such as a map keyed by
     * getThirdUniqueCode().
     */
    private String thirdUniqueCode;

    private Integer orderType;

    /**
     * outReturnCode and outOrderCode are both present; which one is filled for a given orderType
     * is left to the caller, as no check ties them together.
     */
    private String outReturnCode;

    private String outOrderCode;

    private Long merchantId;

    private String merchantNo;

    private String merchantName;

    private Long storeId;

    private String thirdOrgCode;

    private String thirdStoreCode;

    private Date thirdSettlementDate;

    /**
     * The settlement and charge amounts are separate BigDecimal fields and neither is derived from
     * the other; for example, a settlementAmount of 100.00 and a chargeAmount of 0.60 stay as set,
     * with no net figure kept.
     */
    private BigDecimal settlementAmount;

    private String originData;

    /**
     * syncCount starts as null, so a retry counter must treat null as zero before adding;
     * syncFailReason is not cleared when syncStatus changes.
     */
    private Integer syncStatus;

    private Integer syncCount;

    private String syncFailReason;

    private Integer chargeStatus;

    private BigDecimal chargeAmount;

    /**
     * chargeRule is stored as free text; nothing here parses it or recomputes chargeAmount from
     * it.
     */
    private String chargeRule;

    private Date chargeTime;

    private String remark;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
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

    public String getThirdUniqueCode() {
        return thirdUniqueCode;
    }

    public void setThirdUniqueCode(String thirdUniqueCode) {
        this.thirdUniqueCode = thirdUniqueCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
    }

    public String getThirdStoreCode() {
        return thirdStoreCode;
    }

    public void setThirdStoreCode(String thirdStoreCode) {
        this.thirdStoreCode = thirdStoreCode;
    }

    public Date getThirdSettlementDate() {
        return thirdSettlementDate;
    }

    public void setThirdSettlementDate(Date thirdSettlementDate) {
        this.thirdSettlementDate = thirdSettlementDate;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getOriginData() {
        return originData;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public Integer getSyncCount() {
        return syncCount;
    }

    public void setSyncCount(Integer syncCount) {
        this.syncCount = syncCount;
    }

    public String getSyncFailReason() {
        return syncFailReason;
    }

    public void setSyncFailReason(String syncFailReason) {
        this.syncFailReason = syncFailReason;
    }

    public Integer getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(Integer chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public BigDecimal getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(BigDecimal chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getChargeRule() {
        return chargeRule;
    }

    public void setChargeRule(String chargeRule) {
        this.chargeRule = chargeRule;
    }

    public Date getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(Date chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
