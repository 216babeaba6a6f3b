/*
 * Mutable row holder extending BaseVO for imported payment flow records. It carries the business
 * type as both an Integer code and a String, order and payment references, a merchant account,
 * income and pay amounts, platform, channel and store fields, two dates, batch and task ids, and
 * an erp flag. Each accessor is a direct field read or write, so an imported value passes through
 * unchanged, null included. Nothing is parsed, converted or checked.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class CheckActualPayFlowImportVO extends BaseVO {
    /**
     * businessTypeEnum and businessType are set separately. A row can carry one without the other,
     * and no code here maps the string to the code.
     */
    private Integer businessTypeEnum;
    private String businessType;
    private String orderCode;
    private String outOrderCode;
    private String payOrderNo;
    private String merchantAccountNo;
    /**
     * incomeAmount and payAmount are separate BigDecimals. There is no net or balance field, and
     * neither value's sign nor scale is checked.
     */
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    private String remark;
    /**
     * platformCode is a String here, unlike the Integer platformCode in ActualFileRecordVO, so
     * converting between the two types is left to callers.
     */
    private String platformCode;
    private String platformName;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * importTime and originDate are independent Date references shared with callers, and this
     * class fills in neither of them.
     */
    private Date importTime;
    private Date originDate;
    /**
     * batchId and taskId are boxed Longs, null until set, with no link between them checked.
     */
    private Long batchId;
    private Long taskId;
    /**
     * Kept as a String rather than a boolean, so any value can be stored and none is checked.
     */
    private String erpFlag;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Date getImportTime() {
        return importTime;
    }

    public void setImportTime(Date importTime) {
        this.importTime = importTime;
    }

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

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }
}
