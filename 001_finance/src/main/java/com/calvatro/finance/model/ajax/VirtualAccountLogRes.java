/*
 * One entry of a virtual account log as returned to clients. It holds business and document type
 * codes, each paired with display text, along with the document code, amount, currency, income or
 * expense direction, transaction time and a remark. The time is held both as a Date and as a
 * string. Nothing in the class derives one half of a pair from the other, so the code that builds
 * the entry must fill both halves to keep them in step.
 */
package com.calvatro.finance.model.ajax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel
public class VirtualAccountLogRes {

    @ApiModelProperty("业务类型")
    private Integer businessType;

    /**
     * Display text for businessType; because it is set separately, it can be null even when the
     * code is present.
     */
    @ApiModelProperty("业务类型文本")
    private String businessTypeText;

    @ApiModelProperty("单据类型")
    private Integer sourceOrderType;

    @ApiModelProperty("单据类型文本")
    private String sourceOrderTypeText;

    @ApiModelProperty("单据编号")
    private String sourceOrderCode;

    /**
     * The amount is in the unit named by currencyCode; this class does not fix whether it is
     * signed or whether it relies on operationType for its direction.
     */
    @ApiModelProperty("交易金额")
    private BigDecimal operationAmount;

    @ApiModelProperty("币种code")
    private String currencyCode;

    @ApiModelProperty("收支类型")
    private Integer operationType;

    /**
     * Shares its Swagger label with transTimeStr; the Date holds the raw instant, while the string
     * carries whatever formatting the producer applied.
     */
    @ApiModelProperty("交易日期")
    private Date transTime;

    @ApiModelProperty("交易日期")
    private String transTimeStr;

    @ApiModelProperty("备注")
    private String remark;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public String getSourceOrderTypeText() {
        return sourceOrderTypeText;
    }

    public void setSourceOrderTypeText(String sourceOrderTypeText) {
        this.sourceOrderTypeText = sourceOrderTypeText;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public BigDecimal getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(BigDecimal operationAmount) {
        this.operationAmount = operationAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Date getTransTime() {
        return transTime;
    }

    public void setTransTime(Date transTime) {
        this.transTime = transTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTransTimeStr() {
        return transTimeStr;
    }

    public void setTransTimeStr(String transTimeStr) {
        this.transTimeStr = transTimeStr;
    }
}
