/*
 * Holds one invoice_merchant_channel record in plain fields: merchant and store identifiers, a
 * channelCode, status and invoiceFileType codes, the mp* name, tax code and tax rate, and the
 * merchant's taxpayer, bank, address and signatory strings. It has no logic. Each getter returns
 * its field as stored, and each setter overwrites it without validation, so any field can be null
 * and no field is kept consistent with another. Fields declared by BasePO are inherited alongside
 * these.
 */
package com.calvatro.finance.model.po.invoice.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table invoice_merchant_channel; the audit columns come from BasePO.
 */
public class InvoiceMerchantChannelPO extends BasePO implements Serializable {

    /**
     * Pinned at 1 so that older serialized instances still load after fields are added. Changing
     * it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Nothing here ties storeId to merchantId; both are set independently and either may be null.
     */
    private Long merchantId;

    private Long storeId;

    private String merchantCode;

    private String merchantName;

    private String channelCode;

    /**
     * Compare status codes with equals, not ==. Boxed Integers outside -128 to 127 are not
     * guaranteed to be the same object, and unboxing an unset value throws NullPointerException.
     */
    private Integer status;

    /**
     * Stored as a bare Integer with no range check, so any value, including negative ones, is
     * accepted.
     */
    private Integer invoiceFileType;

    private Integer mpType;

    private String mpName;

    private String mpSaleTaxCode;

    /**
     * No range or scale is enforced. new BigDecimal("0.13").equals(new BigDecimal("0.130")) is
     * false while compareTo gives 0, so compare rates with compareTo.
     */
    private BigDecimal mpSaleTaxRate;

    /**
     * Kept exactly as the setter receives it, with no trimming or format check, so a value with
     * spaces is stored with its spaces.
     */
    private String merchantBankAccount;

    private String merchantAddress;

    /**
     * Not validated or normalised here; an empty String and null are both accepted and remain
     * distinct.
     */
    private String merchantTaxpayerIdentificationCode;

    private String merchantTaxpayerName;

    private String merchantBankAddress;

    private String merchantTaxpayerTel;

    /**
     * The drawer, payee and checker strings are independent of one another; setting one leaves the
     * others untouched.
     */
    private String merchantDrawer;

    private String merchantPayee;

    private String merchantChecker;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getInvoiceFileType() {
        return invoiceFileType;
    }

    public void setInvoiceFileType(Integer invoiceFileType) {
        this.invoiceFileType = invoiceFileType;
    }

    public Integer getMpType() {
        return mpType;
    }

    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpSaleTaxCode() {
        return mpSaleTaxCode;
    }

    public void setMpSaleTaxCode(String mpSaleTaxCode) {
        this.mpSaleTaxCode = mpSaleTaxCode;
    }

    public BigDecimal getMpSaleTaxRate() {
        return mpSaleTaxRate;
    }

    public void setMpSaleTaxRate(BigDecimal mpSaleTaxRate) {
        this.mpSaleTaxRate = mpSaleTaxRate;
    }

    public String getMerchantBankAccount() {
        return merchantBankAccount;
    }

    public void setMerchantBankAccount(String merchantBankAccount) {
        this.merchantBankAccount = merchantBankAccount;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getMerchantTaxpayerIdentificationCode() {
        return merchantTaxpayerIdentificationCode;
    }

    public void setMerchantTaxpayerIdentificationCode(String merchantTaxpayerIdentificationCode) {
        this.merchantTaxpayerIdentificationCode = merchantTaxpayerIdentificationCode;
    }

    public String getMerchantTaxpayerName() {
        return merchantTaxpayerName;
    }

    public void setMerchantTaxpayerName(String merchantTaxpayerName) {
        this.merchantTaxpayerName = merchantTaxpayerName;
    }

    public String getMerchantBankAddress() {
        return merchantBankAddress;
    }

    public void setMerchantBankAddress(String merchantBankAddress) {
        this.merchantBankAddress = merchantBankAddress;
    }

    public String getMerchantTaxpayerTel() {
        return merchantTaxpayerTel;
    }

    public void setMerchantTaxpayerTel(String merchantTaxpayerTel) {
        this.merchantTaxpayerTel = merchantTaxpayerTel;
    }

    public String getMerchantDrawer() {
        return merchantDrawer;
    }

    public void setMerchantDrawer(String merchantDrawer) {
        this.merchantDrawer = merchantDrawer;
    }

    public String getMerchantPayee() {
        return merchantPayee;
    }

    public void setMerchantPayee(String merchantPayee) {
        this.merchantPayee = merchantPayee;
    }

    public String getMerchantChecker() {
        return merchantChecker;
    }

    public void setMerchantChecker(String merchantChecker) {
        this.merchantChecker = merchantChecker;
    }
}
