/*
 * Carries one merged freight record for a channel: a merge key and outside order code, the order
 * code, payment flow ids, and income, pay and total amounts. It also holds the channel and store,
 * the merchant account number, and a bill month, bill date and entry time. Fields are plain
 * storage with getters and setters; nothing here sums amounts or fills names from codes, so all
 * consistency rests on the code that builds the object.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class ChannelFreightMergeVO extends BaseVO {
    private String mergeKey;
    private String outOrderCode;
    /**
     * totalAmount, incomeAmount and payAmount are set independently. No method here computes the
     * total from the other two, so all three must be set by the caller, and any of them may be
     * null.
     */
    private BigDecimal totalAmount;
    /**
     * Held as one String rather than a list, so any splitting into separate ids is done by the
     * code that reads it. The class itself imposes no format.
     */
    private String payFlowIds;
    private String orderCode;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * billMonth and billDate are two separate Date fields. The class neither derives one from the
     * other nor truncates billMonth to the start of a month.
     */
    private Date billMonth;
    private Date billDate;
    private String merchantAccountNo;
    private Date entryTime;

    public String getMergeKey() {
        return mergeKey;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayFlowIds() {
        return payFlowIds;
    }

    public void setPayFlowIds(String payFlowIds) {
        this.payFlowIds = payFlowIds;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }
}
