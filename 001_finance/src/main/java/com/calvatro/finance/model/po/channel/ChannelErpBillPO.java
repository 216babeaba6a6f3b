/*
 * Holds one ERP-side channel bill row as a mutable bean. Each field has a plain getter and setter
 * with no validation and no cross-field logic, so callers set the bill type, the amounts and the
 * check fields independently. It extends TableReplacePO and is Serializable. It keeps its own id
 * field and overrides the inherited id accessors to read and write that field. The Swagger
 * annotations only feed generated API documentation and do not change any value.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.finance.model.po.TableReplacePO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@ApiModel(value = "ChannelErpBill对象", description = "渠道账单表")
public class ChannelErpBillPO extends TableReplacePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization uses this value instead of deriving a UID from the class
     * shape; adding or removing fields later does not by itself make older serialized forms fail
     * the UID check.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "主键")
    private Long id;
    /**
     * erpDtId and erpMtId are boxed Longs with no annotation, so both stay null until a caller
     * sets them.
     */
    private Long erpDtId;
    private Long erpMtId;
    @ApiModelProperty(value = "订单标识")
    private String orderFlag;
    /**
     * A boxed Integer, so null is possible and is distinct from the documented codes 1 and 2; code
     * that compares it must guard against null before unboxing.
     */
    @ApiModelProperty(value = "单据类型,1销售出库,2销售退回")
    private Integer billType;

    @ApiModelProperty(value = "销售渠道")
    private String channelCode;
    @ApiModelProperty(value = "销售渠道名称")
    private String channelName;
    private Long storeId;
    private String storeCode;
    /**
     * java.lang.String written out in full is the same type as the plain String used elsewhere in
     * this class.
     */
    private java.lang.String storeName;

    @ApiModelProperty(value = "中台订单号")
    private String orderCode;
    @ApiModelProperty(value = "销售单位")
    private String soldOrgName;
    @ApiModelProperty(value = "商品编码")
    private String soldGoodCode;
    @ApiModelProperty(value = "商品名称")
    private String soldGoodName;
    @ApiModelProperty(value = "出库订单号")
    private String outOfStockOrderNo;
    @ApiModelProperty(value = "原始订单号")
    private String originalOrderNo;
    /**
     * Stored as text, not as a number, so summing or comparing quantities needs parsing first, and
     * the setter accepts non-numeric text without complaint.
     */
    @ApiModelProperty(value = "商品售出数量")
    private String soldNum;
    /**
     * One field carries either the outbound amount or the return amount, and billType is the only
     * field here that tells which one applies.
     */
    @ApiModelProperty(value = "销售出库金额/销售退回金额")
    private BigDecimal billAmount;
    @ApiModelProperty(value = "成本金额")
    private BigDecimal costAmount;
    @ApiModelProperty(value = "账期")
    private java.util.Date billDate;
    /**
     * A primitive int, so a new instance starts at 0, the value documented as awaiting check, and
     * it can never be null; ChannelSnapshotAmountSum holds the same codes in a nullable Integer
     * instead.
     */
    @ApiModelProperty(value = "核对状态:0-待核对,1-核对一致,2-金额不符,3-订单单边")
    private int checkStatus;
    /**
     * checkTime and checkAgreementTime are set apart from checkStatus and no setter updates
     * another, so moving the status to 1 leaves checkAgreementTime unchanged unless the caller
     * also sets it.
     */
    @ApiModelProperty(value = "核对时间")
    private java.util.Date checkTime;
    @ApiModelProperty(value = "核对一致时间")
    private java.util.Date checkAgreementTime;
    @ApiModelProperty(value = "备注")
    private String remark;
    @ApiModelProperty(value = "三方平台订单号")
    private String platformOrderNumber;

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }



    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public java.util.Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(java.util.Date checkTime) {
        this.checkTime = checkTime;
    }

    public java.util.Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(java.util.Date checkAgreementTime) {
        this.checkAgreementTime = checkAgreementTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Overrides the inherited accessor so that id reads and writes go to this class's private id
     * field and not to any state of TableReplacePO.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getSoldOrgName() {
        return soldOrgName;
    }

    public void setSoldOrgName(String soldOrgName) {
        this.soldOrgName = soldOrgName;
    }

    public String getSoldGoodCode() {
        return soldGoodCode;
    }

    public void setSoldGoodCode(String soldGoodCode) {
        this.soldGoodCode = soldGoodCode;
    }

    public String getSoldGoodName() {
        return soldGoodName;
    }

    public void setSoldGoodName(String soldGoodName) {
        this.soldGoodName = soldGoodName;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public String getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(String soldNum) {
        this.soldNum = soldNum;
    }


    public java.lang.Long getErpMtId() {
        return erpMtId;
    }

    public void setErpMtId(java.lang.Long erpMtId) {
        this.erpMtId = erpMtId;
    }


    public java.util.Date getBillDate() {
        return billDate;
    }

    public void setBillDate(java.util.Date billDate) {
        this.billDate = billDate;
    }

    public java.lang.Long getErpDtId() {
        return erpDtId;
    }

    public void setErpDtId(java.lang.Long erpDtId) {
        this.erpDtId = erpDtId;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
