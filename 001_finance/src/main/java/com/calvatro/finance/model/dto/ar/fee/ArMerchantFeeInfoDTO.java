/*
 * Holds a fee's header data together with its detail lines, given as a list of
 * ArMerchantFeeDetailDTO, so one object carries a fee and all its details. Beside the list sit
 * party, currency, merchant and store data and audit stamps, each in a private field reached only
 * through a plain getter and setter. No code here totals the details or checks them against the
 * header, so any such rule rests with whoever fills the object.
 */
package com.calvatro.finance.model.dto.ar.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ArMerchantFeeInfoDTO implements Serializable {
    /**
     * Fixed serial version for Java serialization; changing it makes earlier serialized forms
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Label paired with status; the two are set independently.
     */
    private String statusText;

    private Integer status;

    private String receiptMethodText;

    /**
     * Boxed Integer here, while ArMerchantFeeDTO keeps receiptMethod as a String, so copying
     * between them needs a conversion.
     */
    private Integer receiptMethod;

    private String feeCode;

    /**
     * Serializing this object also serializes the list, which works when the list implementation
     * is serializable, as ArMerchantFeeDetailDTO is; the field holds the caller's reference, not a
     * copy.
     */
    private List<ArMerchantFeeDetailDTO> arFeeBillDetailDTOs;

    private Integer billType;

    /**
     * Separate from billType; neither value is checked or derived here.
     */
    private Integer feeType;

    private Long partyId;

    private String partyCode;

    private String partyName;

    private Integer partyType;

    /**
     * Rate kept as BigDecimal beside currencyCode and bcCurrencyCode; no conversion between the
     * two currencies is done here.
     */
    private BigDecimal exchangeRate;

    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * Merchant and store each come as id, code and name; the fields are not checked against one
     * another.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private String remark;

    /**
     * Creation and update stamps are mutable Date objects returned as stored, so changing a
     * returned Date changes this object.
     */
    private Date createTime;

    private Date updateTime;

    /**
     * Set separately from updateTime; nothing here pairs the two.
     */
    private String updateUsername;

    private Long id;

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReceiptMethodText() {
        return receiptMethodText;
    }

    public void setReceiptMethodText(String receiptMethodText) {
        this.receiptMethodText = receiptMethodText;
    }

    public Integer getReceiptMethod() {
        return receiptMethod;
    }

    public void setReceiptMethod(Integer receiptMethod) {
        this.receiptMethod = receiptMethod;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's details.
     */
    public List<ArMerchantFeeDetailDTO> getArFeeBillDetailDTOs() {
        return arFeeBillDetailDTOs;
    }

    public void setArFeeBillDetailDTOs(List<ArMerchantFeeDetailDTO> arFeeBillDetailDTOs) {
        this.arFeeBillDetailDTOs = arFeeBillDetailDTOs;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }

    public Long getPartyId() {
        return partyId;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    public String getPartyCode() {
        return partyCode;
    }

    public void setPartyCode(String partyCode) {
        this.partyCode = partyCode;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public Integer getPartyType() {
        return partyType;
    }

    public void setPartyType(Integer partyType) {
        this.partyType = partyType;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Long getId() {
        return id;
    }

    /**
     * Kept apart from the id fields of the detail lines in the list; nothing here copies it to
     * them.
     */
    public void setId(Long id) {
        this.id = id;
    }
}
