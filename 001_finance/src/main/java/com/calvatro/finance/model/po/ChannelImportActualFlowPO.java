/*
 * Holds one imported channel flow row as mutable fields: import and origin dates, income and pay
 * amounts, the batch and channel, store and order identifiers, and business type. It has no logic,
 * so values pass through getters and setters unchanged, and unset fields read as null.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table channel_import_actual_flow; the audit columns come from BasePO.
 */
public class ChannelImportActualFlowPO extends BasePO implements Serializable {

    /**
     * Kept at 1L so the declared serial identity stays the same when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * importTime and originDate are separate Dates; nothing here orders them or fills one from the
     * other.
     */
    private Date importTime;

    /**
     * incomeAmount and payAmount are both kept and no net amount is derived, so a caller wanting
     * one subtracts them itself, for example 100.00 minus 3.50 gives 96.50.
     */
    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    private Date originDate;

    private Long batchId;

    /**
     * channelCode is a plain String; it can be passed to ChannelCodeEnum.getName, which returns
     * null for a code that enum does not list.
     */
    private String channelCode;

    private String channelName;

    private String storeCode;

    /**
     * storeId, storeCode and storeName are set one by one; the class does not keep them in
     * agreement.
     */
    private Long storeId;

    private String storeName;

    /**
     * outOrderCode and orderCode are distinct columns; neither setter touches the other.
     */
    private String outOrderCode;

    private String orderCode;

    private String erpFlag;

    /**
     * businessTypeEnum is an Integer and businessType a String; setting one leaves the other
     * unchanged, so both must be set for them to agree.
     */
    private Integer businessTypeEnum;

    private String businessType;

    private String payOrderNo;

    private String merchantAccountNo;

    private String remark;

    public Date getImportTime() {
        return importTime;
    }

    public void setImportTime(Date importTime) {
        this.importTime = importTime;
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

    /**
     * Returns the stored Date reference, so mutating the result alters this row.
     */
    public Date getOriginDate() {
        return originDate;
    }

    public void setOriginDate(Date originDate) {
        this.originDate = originDate;
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
