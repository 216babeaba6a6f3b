/*
 * Holds the header of a supplier fee bill as a mutable bean extending BasePO. It covers bill
 * identity and type, merchant, supplier, store and contract details, fee and paid amounts in two
 * currencies with an exchange rate, audit data, and settlement and payment state. Each field has a
 * getter and setter that store or return it as is. No method sums item amounts, applies the
 * exchange rate or changes a status, so every value is simply what a caller last set.
 */
package com.calvatro.finance.model.po.ap.fee;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table ap_supplier_fee_bill; the audit columns come from BasePO.
 */
public class ApSupplierFeeBillPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * feeAmt and paidAmt are independent. The class does not keep paidAmt within feeAmt, derive an
     * outstanding amount, or total ApSupplierFeeBillItemPO amounts into feeAmt.
     */
    private BigDecimal feeAmt;

    private BigDecimal paidAmt;

    private Integer billStatus;

    /**
     * Only the auditor's name and the audit time are held here, with no auditor id field as
     * CapAccountRechargeOfferPO has; both are nullable and set separately.
     */
    private String auditUsername;

    private Date auditTime;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private String supplierCode;

    private String supplierName;

    private String billCode;

    private String billName;

    /**
     * billType, paymentMethod and contractType are Integer codes with no allowed values defined in
     * this class.
     */
    private Integer billType;

    private Integer paymentMethod;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * feeBcAmt is stored as set, not computed from feeAmt and exchangeRate. For example, feeAmt
     * 100 with exchangeRate 7 and feeBcAmt 650 is accepted unchanged, because this class performs
     * no conversion or rounding.
     */
    private BigDecimal feeBcAmt;

    /**
     * settlementStatus and paymentStatus are separate nullable Integers, as on the item class, and
     * the bill's values are not derived from the statuses of its items.
     */
    private Integer settlementStatus;

    private String contractCode;

    private String contractName;

    private Integer contractType;

    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * exchangeRate is a BigDecimal with no scale or direction fixed by this class. A null or zero
     * rate is accepted, so code dividing by it must check first, since BigDecimal division by zero
     * throws ArithmeticException.
     */
    private BigDecimal exchangeRate;

    private String remark;

    /**
     * paymentTime keeps the caller's Date instance, and neither it nor paymentStatus is updated
     * when paidAmt changes.
     */
    private Date paymentTime;

    private Integer paymentStatus;

    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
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

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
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

    public BigDecimal getFeeBcAmt() {
        return feeBcAmt;
    }

    public void setFeeBcAmt(BigDecimal feeBcAmt) {
        this.feeBcAmt = feeBcAmt;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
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

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
