/*
 * Records one failed row of an import. batchNo and rowNum locate the row, errorCode and errorMsg
 * carry the error, and the other fields hold the row's channel, org code, order codes, amounts,
 * input type and remark. Every field is a plain mutable value over BaseVO with no checks.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

public class RetailImportFailRecordsVO extends BaseVO {
    /**
     * batchNo and rowNum are plain values. Nothing here checks that the batch exists or that the
     * row number is positive, so null, zero or negative numbers are stored as given.
     */
    private String batchNo;
    private String channelCode;
    /**
     * freight, prescribeAmount and otherAmount are separate nullable BigDecimals. No total is
     * kept, and no sign or scale is enforced.
     */
    private BigDecimal freight;
    private BigDecimal prescribeAmount;
    private BigDecimal otherAmount;
    private String thirdOrgCode;
    private String remark;
    /**
     * orderCode and outOrderCode are independent strings. Either can be missing, and they are
     * never compared.
     */
    private String orderCode;
    private String outOrderCode;
    private Integer inputType;
    private Integer rowNum;
    /**
     * errorCode and errorMsg are set separately. A message can exist without a code, or a code
     * without a message.
     */
    private String errorCode;
    private String errorMsg;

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

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getPrescribeAmount() {
        return prescribeAmount;
    }

    public void setPrescribeAmount(BigDecimal prescribeAmount) {
        this.prescribeAmount = prescribeAmount;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public Integer getRowNum() {
        return rowNum;
    }

    public void setRowNum(Integer rowNum) {
        this.rowNum = rowNum;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
