// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import java.math.BigDecimal;

import ody.soa.util.SoaDTO;

public class RetailImportFailRecordsDTO extends SoaDTO {

    private Long id;
    private String batchNo;
    private String channelCode;
    private BigDecimal freight;
    private BigDecimal prescribeAmount;
    private BigDecimal otherAmount;
    private String thirdOrgCode;
    private String remark;
    private String orderCode;
    private String outOrderCode;
    private Integer inputType;
    private Integer rowNum;
    private String errorCode;
    private String errorMsg;

    public Long getId() {
        return id;
    }

    public RetailImportFailRecordsDTO setId(Long id) {
        this.id = id;
        return this;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public RetailImportFailRecordsDTO setBatchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public RetailImportFailRecordsDTO setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public RetailImportFailRecordsDTO setFreight(BigDecimal freight) {
        this.freight = freight;
        return this;
    }

    public BigDecimal getPrescribeAmount() {
        return prescribeAmount;
    }

    public RetailImportFailRecordsDTO setPrescribeAmount(BigDecimal prescribeAmount) {
        this.prescribeAmount = prescribeAmount;
        return this;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public RetailImportFailRecordsDTO setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public RetailImportFailRecordsDTO setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public RetailImportFailRecordsDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public RetailImportFailRecordsDTO setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public RetailImportFailRecordsDTO setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
        return this;
    }

    public Integer getInputType() {
        return inputType;
    }

    public RetailImportFailRecordsDTO setInputType(Integer inputType) {
        this.inputType = inputType;
        return this;
    }

    public Integer getRowNum() {
        return rowNum;
    }

    public RetailImportFailRecordsDTO setRowNum(Integer rowNum) {
        this.rowNum = rowNum;
        return this;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public RetailImportFailRecordsDTO setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public RetailImportFailRecordsDTO setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
