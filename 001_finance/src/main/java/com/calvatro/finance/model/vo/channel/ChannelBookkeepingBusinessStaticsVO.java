/*
 * Stores one summary line for a channel and store under a settlement bill code. The line has a
 * business-type group and a business type, each as an Integer code plus a String, along with
 * income, pay and total amounts and a remark. It extends BaseVO and only stores values.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

public class ChannelBookkeepingBusinessStaticsVO extends BaseVO {
    /**
     * There are two code-and-text pairs, one for the group and one for the type. Nothing here ties
     * either code to its text, or the type to the group.
     */
    private Integer businessTypeGroupEnum;
    private String businessTypeGroup;
    private Integer businessTypeEnum;
    private String businessType;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    /**
     * totalAmount is stored as set, not computed from incomeAmount and payAmount, so changing
     * either of those leaves totalAmount as it was. BusinessStaticsRecordVO has the same three
     * amount fields, and moving values between the two classes means copying them field by field.
     */
    private BigDecimal totalAmount;
    private String remark;
    /**
     * settlementBillCode and the channel and store fields are plain values with no lookup here.
     * storeId may be set without storeCode or storeName, and the other way round.
     */
    private String settlementBillCode;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;

    public Integer getBusinessTypeGroupEnum() {
        return businessTypeGroupEnum;
    }

    public void setBusinessTypeGroupEnum(Integer businessTypeGroupEnum) {
        this.businessTypeGroupEnum = businessTypeGroupEnum;
    }

    public String getBusinessTypeGroup() {
        return businessTypeGroup;
    }

    public void setBusinessTypeGroup(String businessTypeGroup) {
        this.businessTypeGroup = businessTypeGroup;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSettlementBillCode() {
        return settlementBillCode;
    }

    public void setSettlementBillCode(String settlementBillCode) {
        this.settlementBillCode = settlementBillCode;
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
}
