/*
 * Holds one invoice record in plain fields: status and audit codes, order references, the pro* and
 * final invoice codes and numbers, a pdfUrl, the with-tax, without-tax and tax totals, a
 * deductAmount, seller and buyer details, and merchant, store and user ids. It has no logic. Each
 * getter returns its field unchanged and each setter overwrites it without validation, so any
 * field may be null and no field is kept consistent with another. Line items are not held here;
 * InvoiceItemPO carries an invoiceId of its own instead. Fields declared by BasePO are inherited
 * alongside these.
 */
package com.calvatro.finance.model.po.invoice.invoice;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table invoice; the audit columns come from BasePO.
 */
public class InvoicePO extends BasePO implements Serializable {

    /**
     * Pinned at 1 so that previously serialized invoices still deserialize when fields are added.
     * Changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Compare status codes with equals. Integer.valueOf(5) == Integer.valueOf(5) is true because
     * of the box cache, but the same test with 500 can be false. An unset status is null, and
     * unboxing it throws NullPointerException.
     */
    private Integer invoiceStatus;

    private String orderCode;

    /**
     * Independent of orderCode; nothing here sets one from the other.
     */
    private String orderCodeInner;

    /**
     * auditStatus and auditType are separate Integers, and setting one leaves the other unchanged.
     */
    private Integer auditStatus;

    private Integer invoiceBillingType;

    /**
     * The pro* trio and invoiceTradeNo, invoiceCode and invoiceNo are six separate fields. Filling
     * one set does not copy anything into the other.
     */
    private String proInvoiceCode;

    private String proInvoiceTradeNo;

    private String proInvoiceNo;

    private String invoiceTradeNo;

    private String invoiceCode;

    private String invoiceNo;

    private String invoiceCheckCode;

    /**
     * Date is stored and returned by reference. Calling getInvoiceDate().setTime(0) changes this
     * object's value, and so does mutating the Date later that was passed to the setter.
     */
    private Date invoiceDate;

    /**
     * Kept as a plain String; it is not parsed or checked as a URL here.
     */
    private String pdfUrl;

    /**
     * The field and its accessors use a lowercase t in Withtax, so anything that maps by property
     * name must use invoiceWithtaxAmount.
     */
    private BigDecimal invoiceWithtaxAmount;

    /**
     * The three totals are not derived from each other or from items. With invoiceWithoutTaxAmount
     * 100.00 and invoiceTaxAmount 13.00 set, invoiceWithtaxAmount stays null until it is set too.
     * Compare totals with compareTo, since 113.00 and 113 are not equals.
     */
    private BigDecimal invoiceWithoutTaxAmount;

    private BigDecimal invoiceTaxAmount;

    private Integer auditType;

    private String sellerBankAccount;

    private String sellerAddress;

    private String sellerTaxpayerIdentificationCode;

    private String sellerName;

    private String sellerBankAddress;

    private String sellerTel;

    private String drawer;

    private String payee;

    private String checker;

    private Integer invoiceType;

    private Integer invoiceFileType;

    /**
     * Null until set, so setPushCount(getPushCount() + 1) throws NullPointerException on a fresh
     * object. There is no upper bound: incrementing past 2147483647 wraps to -2147483648.
     */
    private Integer pushCount;

    /**
     * A boxed Long; compare ids with equals, because == between Longs outside -128 to 127 can be
     * false.
     */
    private Long userId;

    /**
     * Mutable Date kept by reference, like invoiceDate.
     */
    private Date orderCreateTime;

    private Integer buyerType;

    private Integer invoiceTaxType;

    /**
     * No sign or range check, and no link to the totals: a deductAmount larger than
     * invoiceWithtaxAmount is accepted as is.
     */
    private BigDecimal deductAmount;

    /**
     * Like the other buyer fields, an optional String with no format check. The buyer details stay
     * null unless each one is set.
     */
    private String buyerTaxpayerIdentificationCode;

    private String buyerName;

    private String buyerMobile;

    private String buyerEmail;

    /**
     * Set independently of storeId and userId; nothing here checks that they agree.
     */
    private Long merchantId;

    private Long storeId;

    private String buyerAddress;

    private String buyerTel;

    private String buyerBankAddress;

    private String buyerBankAccount;

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCodeInner() {
        return orderCodeInner;
    }

    public void setOrderCodeInner(String orderCodeInner) {
        this.orderCodeInner = orderCodeInner;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public void setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
    }

    public String getProInvoiceCode() {
        return proInvoiceCode;
    }

    public void setProInvoiceCode(String proInvoiceCode) {
        this.proInvoiceCode = proInvoiceCode;
    }

    public String getProInvoiceTradeNo() {
        return proInvoiceTradeNo;
    }

    public void setProInvoiceTradeNo(String proInvoiceTradeNo) {
        this.proInvoiceTradeNo = proInvoiceTradeNo;
    }

    public String getProInvoiceNo() {
        return proInvoiceNo;
    }

    public void setProInvoiceNo(String proInvoiceNo) {
        this.proInvoiceNo = proInvoiceNo;
    }

    public String getInvoiceTradeNo() {
        return invoiceTradeNo;
    }

    public void setInvoiceTradeNo(String invoiceTradeNo) {
        this.invoiceTradeNo = invoiceTradeNo;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceCheckCode() {
        return invoiceCheckCode;
    }

    public void setInvoiceCheckCode(String invoiceCheckCode) {
        this.invoiceCheckCode = invoiceCheckCode;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public BigDecimal getInvoiceWithtaxAmount() {
        return invoiceWithtaxAmount;
    }

    public void setInvoiceWithtaxAmount(BigDecimal invoiceWithtaxAmount) {
        this.invoiceWithtaxAmount = invoiceWithtaxAmount;
    }

    public BigDecimal getInvoiceWithoutTaxAmount() {
        return invoiceWithoutTaxAmount;
    }

    public void setInvoiceWithoutTaxAmount(BigDecimal invoiceWithoutTaxAmount) {
        this.invoiceWithoutTaxAmount = invoiceWithoutTaxAmount;
    }

    public BigDecimal getInvoiceTaxAmount() {
        return invoiceTaxAmount;
    }

    public void setInvoiceTaxAmount(BigDecimal invoiceTaxAmount) {
        this.invoiceTaxAmount = invoiceTaxAmount;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public String getSellerBankAccount() {
        return sellerBankAccount;
    }

    public void setSellerBankAccount(String sellerBankAccount) {
        this.sellerBankAccount = sellerBankAccount;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public String getSellerTaxpayerIdentificationCode() {
        return sellerTaxpayerIdentificationCode;
    }

    public void setSellerTaxpayerIdentificationCode(String sellerTaxpayerIdentificationCode) {
        this.sellerTaxpayerIdentificationCode = sellerTaxpayerIdentificationCode;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerBankAddress() {
        return sellerBankAddress;
    }

    public void setSellerBankAddress(String sellerBankAddress) {
        this.sellerBankAddress = sellerBankAddress;
    }

    public String getSellerTel() {
        return sellerTel;
    }

    public void setSellerTel(String sellerTel) {
        this.sellerTel = sellerTel;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Integer getInvoiceFileType() {
        return invoiceFileType;
    }

    public void setInvoiceFileType(Integer invoiceFileType) {
        this.invoiceFileType = invoiceFileType;
    }

    public Integer getPushCount() {
        return pushCount;
    }

    /**
     * Stores any value, including negative numbers or null, with no check against the current
     * count.
     */
    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Integer getBuyerType() {
        return buyerType;
    }

    public void setBuyerType(Integer buyerType) {
        this.buyerType = buyerType;
    }

    public Integer getInvoiceTaxType() {
        return invoiceTaxType;
    }

    public void setInvoiceTaxType(Integer invoiceTaxType) {
        this.invoiceTaxType = invoiceTaxType;
    }

    public BigDecimal getDeductAmount() {
        return deductAmount;
    }

    /**
     * Overwrites the amount without adjusting any total, so callers that change it must update
     * related amounts themselves.
     */
    public void setDeductAmount(BigDecimal deductAmount) {
        this.deductAmount = deductAmount;
    }

    public String getBuyerTaxpayerIdentificationCode() {
        return buyerTaxpayerIdentificationCode;
    }

    public void setBuyerTaxpayerIdentificationCode(String buyerTaxpayerIdentificationCode) {
        this.buyerTaxpayerIdentificationCode = buyerTaxpayerIdentificationCode;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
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

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public void setBuyerTel(String buyerTel) {
        this.buyerTel = buyerTel;
    }

    public String getBuyerBankAddress() {
        return buyerBankAddress;
    }

    public void setBuyerBankAddress(String buyerBankAddress) {
        this.buyerBankAddress = buyerBankAddress;
    }

    public String getBuyerBankAccount() {
        return buyerBankAccount;
    }

    /**
     * Stores the String as given, untrimmed and unchecked. It is the last buyer field, and no
     * field here combines the buyer values.
     */
    public void setBuyerBankAccount(String buyerBankAccount) {
        this.buyerBankAccount = buyerBankAccount;
    }
}
