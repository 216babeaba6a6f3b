/*
 * Carries fee records and the filters used to query them in one serializable object: paging,
 * creation and audit time ranges, bill, settlement and status codes, lists of fee codes and
 * merchant ids, and an export flag sit beside the fee's amounts, party, merchant, store and audit
 * details. Each field is private and reached through a plain getter and setter, with no checks or
 * derived values. So any relation between fields, such as a range's start preceding its end or a
 * text label matching its code, holds only if callers set both sides.
 */
package com.calvatro.finance.model.dto.ar.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ArMerchantFeeDTO implements Serializable {
    /**
     * Fixed serial version; changing it stops Java serialization from reading instances written
     * before the change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Page inputs are boxed and null when unset; nothing here checks that they are positive, and
     * the page-size field is named itemPerPage here but itemsPerPage in ArMerchantReceiptDTO, so
     * copying between the two by property name skips it.
     */
    private Integer currentPage;

    private Integer itemPerPage;

    /**
     * Lower and upper creation-time bounds; either may be null, and no check here requires the
     * start to be on or before the end.
     */
    private Date createTimeStart;

    private Date createTimeEnd;

    /**
     * Audit-time bounds with the same rules as the creation-time pair; separate from auditTime,
     * which holds a single value.
     */
    private Date auditTimeStart;

    private Date auditTimeEnd;

    private String billTypeText;

    private Integer billType;

    private String billCode;

    private Integer settlementStatus;

    private String settlementCode;

    /**
     * Stored as the caller's list reference, not a copy, so later changes to that list show
     * through the getter; it may be null or empty.
     */
    private List<String> feeCodes;

    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike
     * ArMerchantReceiptDTO, whose export field is a boxed Integer.
     */
    private boolean export;

    /**
     * Label paired with status; like every Text field here, it is filled independently of its
     * code.
     */
    private String statusText;

    private Integer status;

    private String receiptStatusText;

    private Integer receiptStatus;

    private String receiptMethodText;

    /**
     * Text here, whereas ArMerchantFeeInfoDTO keeps receiptMethod as an Integer, so moving values
     * between the two needs a conversion.
     */
    private String receiptMethod;

    private String partyTypeText;

    private Integer partyType;

    private String settlementStatusText;

    /**
     * Currency code stored as given, with currencyCodeText as its separate label.
     */
    private String currencyCode;

    private String currencyCodeText;

    /**
     * Stored apart from feeAmt; no code here sums or derives either amount from the other.
     */
    private BigDecimal feeTotalAmount;

    private Long id;

    private String feeCode;

    private String auditUsername;

    private Date auditTime;

    private Long merchantId;

    private Long partyId;

    /**
     * List of merchant ids beside the single merchantId; both may be set at once, and neither
     * overrides the other here.
     */
    private List<Long> merchantIds;

    private BigDecimal feeAmt;

    private String partyCode;

    private String partyName;

    /**
     * Rate held as BigDecimal with no scale or rounding rule; null until set.
     */
    private BigDecimal exchangeRate;

    private String merchantName;

    private String storeCode;

    private String storeName;

    private String createUsername;

    /**
     * Date is mutable and the getter returns the stored object itself, so changing the returned
     * Date changes this DTO too.
     */
    private Date createTime;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Date getAuditTimeStart() {
        return auditTimeStart;
    }

    public void setAuditTimeStart(Date auditTimeStart) {
        this.auditTimeStart = auditTimeStart;
    }

    public Date getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(Date auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public String getBillTypeText() {
        return billTypeText;
    }

    public void setBillTypeText(String billTypeText) {
        this.billTypeText = billTypeText;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public List<String> getFeeCodes() {
        return feeCodes;
    }

    public void setFeeCodes(List<String> feeCodes) {
        this.feeCodes = feeCodes;
    }

    /**
     * Uses the is prefix that JavaBeans gives boolean getters, so bean tools map it to the
     * property export.
     */
    public boolean isExport() {
        return export;
    }

    public void setExport(boolean export) {
        this.export = export;
    }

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

    public String getReceiptStatusText() {
        return receiptStatusText;
    }

    public void setReceiptStatusText(String receiptStatusText) {
        this.receiptStatusText = receiptStatusText;
    }

    public Integer getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(Integer receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getReceiptMethodText() {
        return receiptMethodText;
    }

    public void setReceiptMethodText(String receiptMethodText) {
        this.receiptMethodText = receiptMethodText;
    }

    public String getReceiptMethod() {
        return receiptMethod;
    }

    public void setReceiptMethod(String receiptMethod) {
        this.receiptMethod = receiptMethod;
    }

    public String getPartyTypeText() {
        return partyTypeText;
    }

    public void setPartyTypeText(String partyTypeText) {
        this.partyTypeText = partyTypeText;
    }

    public Integer getPartyType() {
        return partyType;
    }

    public void setPartyType(Integer partyType) {
        this.partyType = partyType;
    }

    public String getSettlementStatusText() {
        return settlementStatusText;
    }

    public void setSettlementStatusText(String settlementStatusText) {
        this.settlementStatusText = settlementStatusText;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCodeText() {
        return currencyCodeText;
    }

    public void setCurrencyCodeText(String currencyCodeText) {
        this.currencyCodeText = currencyCodeText;
    }

    public BigDecimal getFeeTotalAmount() {
        return feeTotalAmount;
    }

    public void setFeeTotalAmount(BigDecimal feeTotalAmount) {
        this.feeTotalAmount = feeTotalAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPartyId() {
        return partyId;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    /**
     * Returns the stored list itself; callers that edit it edit this DTO's state.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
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

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the caller's Date reference, so a later change the caller makes to that object shows
     * up here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
