/*
 * Describes a merchant's invoicing channel as a serializable holder: merchant and taxpayer
 * details, a sales tax code and rate, a status with its display text, and the channel's parameter
 * list. Single ids sit beside list or flag forms, such as merchantId beside merchantIds and
 * storeId beside storeIsNull. None of these pairs is tied together, so each is only as consistent
 * as the caller makes it. Nothing is computed or validated, and every getter returns the stored
 * value or reference.
 */
package com.calvatro.finance.model.dto.invoice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class InvoiceMerchantChannelDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String merchantBankAccount;

    private String merchantName;

    private Integer invoiceFileType;

    private String merchantAddress;

    private String merchantTaxpayerIdentificationCode;

    private String merchantTaxpayerName;

    private String merchantBankAddress;

    private String merchantTaxpayerTel;

    private String merchantDrawer;

    private String merchantPayee;

    private String merchantChecker;

    /**
     * mpType, mpName, mpSaleTaxCode and mpSaleTaxRate are separate fields; setting one leaves the
     * others unchanged.
     */
    private Integer mpType;

    private String mpName;

    private String mpSaleTaxCode;

    /**
     * BigDecimal keeps the rate exact with no fixed scale, so 0.1 and 0.10 are both kept as given
     * and differ under equals but not under compareTo.
     */
    private BigDecimal mpSaleTaxRate;

    private String channelCode;

    private Long id;

    /**
     * Nested config rows for this channel; serializing this object serializes each element too, so
     * the List implementation set here must itself be serializable or writing fails with
     * NotSerializableException. The getter returns the same list, so adding to it changes this
     * object.
     */
    private List<InvoiceMerchantChannelConfigDTO> invoiceMerchantChannelConfigs;

    /**
     * Display text kept beside status; nothing here derives it from status, so it stays null until
     * set.
     */
    private String statusText;

    private Integer status;

    private Long merchantId;

    private Long storeId;

    /**
     * Integer rather than Boolean, so it can take any number or null; the class does not compare
     * it with storeId.
     */
    private Integer storeIsNull;

    /**
     * Long here, while the invoice item and qualification DTOs hold isDeleted as Integer, so
     * copying the value between them needs an explicit conversion.
     */
    private Long isDeleted;

    private Long companyId;

    private String merchantCode;

    /**
     * May be set together with merchantId; the class neither merges nor checks the two, and a null
     * list and an empty list remain different states.
     */
    private List<Long> merchantIds;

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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<InvoiceMerchantChannelConfigDTO> getInvoiceMerchantChannelConfigs() {
        return invoiceMerchantChannelConfigs;
    }

    public void setInvoiceMerchantChannelConfigs(List<InvoiceMerchantChannelConfigDTO> invoiceMerchantChannelConfigs) {
        this.invoiceMerchantChannelConfigs = invoiceMerchantChannelConfigs;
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

    public Integer getStoreIsNull() {
        return storeIsNull;
    }

    public void setStoreIsNull(Integer storeIsNull) {
        this.storeIsNull = storeIsNull;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getInvoiceFileType() {
        return invoiceFileType;
    }

    public void setInvoiceFileType(Integer invoiceFileType) {
        this.invoiceFileType = invoiceFileType;
    }
}
