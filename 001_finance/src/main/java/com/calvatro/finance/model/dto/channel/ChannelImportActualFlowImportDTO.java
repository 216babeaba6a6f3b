/*
 * Holds one row of imported data: its row number, channel and store identity, an erpFlag, an
 * actual check code, and the amount, business type, pay order number, merchant account, remark,
 * origin date and order codes. Values that look numeric or date-like are kept as text, so
 * converting and validating them is left to whatever reads this bean.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class ChannelImportActualFlowImportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String erpFlag;

    /**
     * storeId is a Long, while storeName and storeCode are strings set separately; nothing here
     * checks that they refer to the same store.
     */
    private Long storeId;

    private String storeName;

    private String storeCode;

    private String channelName;

    private String channelCode;

    private String actualCheckCode;

    /**
     * This class never assigns row, so it stays null unless a caller sets it.
     */
    private Integer row;

    /**
     * amount is a String, not a BigDecimal as in ChannelBookkeepingParamDTO, so any text, numeric
     * or not, is stored unchanged and fails only when something later parses it.
     */
    private String amount;

    /**
     * businessType is held as text here, unlike the Integer type codes used in
     * ChannelBookkeepingParamDTO.
     */
    private String businessType;

    private String payOrderNo;

    private String merchantAccountNo;

    private String remark;

    /**
     * originDate is a String, and this class enforces no format on it.
     */
    private String originDate;

    /**
     * outOrderCode and orderCode are independent; either may be null while the other is set.
     */
    private String outOrderCode;

    private String orderCode;

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getActualCheckCode() {
        return actualCheckCode;
    }

    public void setActualCheckCode(String actualCheckCode) {
        this.actualCheckCode = actualCheckCode;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getOriginDate() {
        return originDate;
    }

    public void setOriginDate(String originDate) {
        this.originDate = originDate;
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
}
