/*
 * Mutable holder for a merged freight record: two String fields of referenced flow ids, an entry
 * time, order, platform-order, payment and merchant-account references, income, pay and total
 * amounts, and platform, channel, store and billing date fields. Each getter returns the stored
 * value and each setter overwrites it, with no checks or derived values.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class CheckFreightMergeVO extends BaseVO {
    /**
     * Each of these two fields is one opaque String even though its name is plural; the class does
     * no splitting, parsing or deduplication of the ids inside it.
     */
    private String refOnlineActualFlowIds;
    private String refOnlineWalletFlowsIds;
    /**
     * Mutable Date returned by reference: editing the object returned by getEntryTime changes this
     * record too.
     */
    private Date entryTime;
    private String outOrderCode;
    private String orderCode;
    private String platformOrderNumber;
    private String payOrderNo;
    private String merchantAccountNo;
    /**
     * totalAmount is its own field and is not recomputed when incomeAmount or payAmount change;
     * setting income 50 and pay 20 leaves totalAmount null until it is set explicitly.
     */
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    /**
     * Compare amounts with compareTo rather than equals, because BigDecimal equals also checks
     * scale: 5.0 and 5.00 differ by equals but compare as 0.
     */
    private BigDecimal totalAmount;
    /**
     * The platform and channel codes and names are written by separate setters, and this class
     * never keeps them in step.
     */
    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    /**
     * storeId, storeCode and storeName are three independent values; none is looked up from
     * another here.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;
    private Date billDate;
    /**
     * As with billDate, no truncation is applied, so a billMonth set in the middle of a month
     * keeps its day and time.
     */
    private Date billMonth;

    public String getRefOnlineActualFlowIds() {
        return refOnlineActualFlowIds;
    }

    public void setRefOnlineActualFlowIds(String refOnlineActualFlowIds) {
        this.refOnlineActualFlowIds = refOnlineActualFlowIds;
    }

    public String getRefOnlineWalletFlowsIds() {
        return refOnlineWalletFlowsIds;
    }

    public void setRefOnlineWalletFlowsIds(String refOnlineWalletFlowsIds) {
        this.refOnlineWalletFlowsIds = refOnlineWalletFlowsIds;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }
}
