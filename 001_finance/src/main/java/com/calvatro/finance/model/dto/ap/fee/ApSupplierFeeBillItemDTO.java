/*
 * Holds one fee line's values as a serializable bean: fee type and transaction type codes, status
 * codes with text beside them, a currency, BigDecimal amounts and rate, and merchant and supplier
 * names. It holds no reference to a bill object, only the feeBillCode string, and nothing here
 * checks that code against any bill. Each accessor reads or writes its field directly, with no
 * checks or derived values, so fields stay null until set.
 */
package com.calvatro.finance.model.dto.ap.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ApSupplierFeeBillItemDTO implements Serializable {
    /**
     * Held at 1 so serialized items stay readable across recompiles that only add or drop fields;
     * changing a field's type breaks older serialized forms.
     */
    private static final long serialVersionUID = 1L;

    private String feeBillCode;

    private String feeTransactionTypeText;

    /**
     * Boxed Integer: null means unset, and unboxing a null into an int throws
     * NullPointerException. feeTransactionTypeText is not filled from this code here.
     */
    private Integer feeTransactionType;

    private String settlementStatusText;

    private Integer settlementStatus;

    private String paymentStatusText;

    private Integer paymentStatus;

    /**
     * This and paymentTimeEnd form a range with no single paymentTime beside them; neither end is
     * required or checked against the other.
     */
    private Date paymentTimeStart;

    private Date paymentTimeEnd;

    /**
     * currencyName and currencyCode are set separately, so a new code leaves the old name in
     * place.
     */
    private String currencyName;

    private String currencyCode;

    /**
     * feeItemAmt and paidAmt are independent; an item of 50 with 20 paid stores no remaining 30
     * here, and equals on these values also compares scale, so 20.0 differs from 20.00.
     */
    private BigDecimal feeItemAmt;

    private BigDecimal paidAmt;

    private Long id;

    private String remark;

    /**
     * A list of merchant ids sits beside a single merchantName with no merchantId field, and
     * nothing here keeps the two matched.
     */
    private List<Long> merchantIds;

    private String feeItemCode;

    private String feeTypeCode;

    private String feeTypeName;

    private String merchantName;

    private String supplierCode;

    private String supplierName;

    /**
     * This item's own rate, separate from any rate on a bill; nothing here applies it to
     * feeItemAmt.
     */
    private BigDecimal exchangeRate;

    public String getFeeBillCode() {
        return feeBillCode;
    }

    public void setFeeBillCode(String feeBillCode) {
        this.feeBillCode = feeBillCode;
    }

    public String getFeeTransactionTypeText() {
        return feeTransactionTypeText;
    }

    public void setFeeTransactionTypeText(String feeTransactionTypeText) {
        this.feeTransactionTypeText = feeTransactionTypeText;
    }

    public Integer getFeeTransactionType() {
        return feeTransactionType;
    }

    public void setFeeTransactionType(Integer feeTransactionType) {
        this.feeTransactionType = feeTransactionType;
    }

    public String getSettlementStatusText() {
        return settlementStatusText;
    }

    public void setSettlementStatusText(String settlementStatusText) {
        this.settlementStatusText = settlementStatusText;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getPaymentStatusText() {
        return paymentStatusText;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        this.paymentStatusText = paymentStatusText;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Date getPaymentTimeStart() {
        return paymentTimeStart;
    }

    public void setPaymentTimeStart(Date paymentTimeStart) {
        this.paymentTimeStart = paymentTimeStart;
    }

    public Date getPaymentTimeEnd() {
        return paymentTimeEnd;
    }

    public void setPaymentTimeEnd(Date paymentTimeEnd) {
        this.paymentTimeEnd = paymentTimeEnd;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getFeeItemAmt() {
        return feeItemAmt;
    }

    public void setFeeItemAmt(BigDecimal feeItemAmt) {
        this.feeItemAmt = feeItemAmt;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made through the result show in this item; it is
     * null until setMerchantIds is called.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getFeeItemCode() {
        return feeItemCode;
    }

    public void setFeeItemCode(String feeItemCode) {
        this.feeItemCode = feeItemCode;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
}
