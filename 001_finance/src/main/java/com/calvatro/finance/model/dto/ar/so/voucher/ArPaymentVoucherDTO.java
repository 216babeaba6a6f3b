/*
 * Bundles a payment voucher's identifiers, amounts, status codes, payer and receiver bank details,
 * audit information, merchant references and several date-range bounds into one serializable bean.
 * Each getter and setter reads or writes its field directly, with no validation, defaults or
 * derived values, so the fields are independent and any of them may be null. Date and list fields
 * are held by reference, so if a caller later changes one of those objects, the change shows
 * through this bean.
 */
package com.calvatro.finance.model.dto.ar.so.voucher;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ArPaymentVoucherDTO implements Serializable {
    /**
     * The fixed value keeps older serialized vouchers readable after compatible changes such as
     * added fields; changing the number makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String businessOrderCode;

    private Integer receiverAccountType;

    private String payerTransOrderNo;

    /**
     * This amount and the other BigDecimal amounts (orderPayableAmount, paidAmount, allowAmount,
     * payableAmount) are stored exactly as given; no relation among them is enforced and scale is
     * not normalized, so 5.0 and 5.00 are unequal under equals although compareTo returns 0.
     */
    private BigDecimal paymentAmount;

    /**
     * The start and end bounds for audit time and create time are four separate Date fields.
     * Nothing checks that a start comes before its end, and either bound can be null on its own.
     * Each setter keeps the passed Date object, so mutating it afterwards changes the bound held
     * here.
     */
    private Date auditTimeStart;

    private Date auditTimeEnd;

    private Date createTimeStart;

    private Date createTimeEnd;

    private String merchantName;

    private String storeName;

    private String currencyCode;

    private String customerCode;

    private String customerName;

    /**
     * This field is a Long, while status, businessType and the two account type fields are
     * Integer, so moving values between them needs explicit conversion.
     */
    private Long customerType;

    private BigDecimal orderPayableAmount;

    private BigDecimal paidAmount;

    private BigDecimal allowAmount;

    /**
     * This text and statusText, businessTypeText and customerTypeText are separate from their
     * numeric counterparts; changing a code does not fill in or update its text.
     */
    private String receiverAccountTypeText;

    private String statusText;

    private Integer status;

    private String businessTypeText;

    private Integer businessType;

    private String customerTypeText;

    private String paymentVoucherCode;

    /**
     * auditTime and createTime each hold a single point in time, separate from the range bounds
     * above; setting one has no effect on the bounds, and setting a bound has no effect on it.
     */
    private Date auditTime;

    private Date createTime;

    private String remark;

    /**
     * The receiver fields, and the payer fields further down, are plain strings with no format
     * check, so account numbers keep leading zeros and separators exactly as set.
     */
    private String receiverEnterpriseName;

    private String receiverSubBankName;

    private String receiverBankName;

    private String receiverAccountNo;

    /**
     * Like receiverAccountType, this is an Integer code, but the payer side has no matching text
     * field.
     */
    private Integer payerAccountType;

    private String payerAccountNo;

    private String payerBankName;

    private String payerSubBankName;

    /**
     * Because the id is a boxed Long, an unset id reads as null rather than 0. Compare ids with
     * equals: == on two Long objects compares references and is only reliable inside the cached
     * range of -128 to 127.
     */
    private Long id;

    /**
     * The audit user name and user id are set independently, so one can be present while the other
     * is null.
     */
    private String auditUsername;

    private Long auditUserid;

    /**
     * A single merchantId sits beside the merchantIds list at the end; neither is required, and
     * the id does not have to appear in the list.
     */
    private Long merchantId;

    private BigDecimal payableAmount;

    /**
     * This is a String rather than a Boolean, so any text, including null or an empty string, is
     * accepted, and the code that reads it decides what it means.
     */
    private String autoAudit;

    /**
     * The same list reference goes in and comes out with no copy, and serialization needs the list
     * implementation to be serializable, as ArrayList is.
     */
    private List<Long> merchantIds;

    public String getBusinessOrderCode() {
        return businessOrderCode;
    }

    public void setBusinessOrderCode(String businessOrderCode) {
        this.businessOrderCode = businessOrderCode;
    }

    public Integer getReceiverAccountType() {
        return receiverAccountType;
    }

    public void setReceiverAccountType(Integer receiverAccountType) {
        this.receiverAccountType = receiverAccountType;
    }

    public String getPayerTransOrderNo() {
        return payerTransOrderNo;
    }

    public void setPayerTransOrderNo(String payerTransOrderNo) {
        this.payerTransOrderNo = payerTransOrderNo;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Long customerType) {
        this.customerType = customerType;
    }

    public BigDecimal getOrderPayableAmount() {
        return orderPayableAmount;
    }

    public void setOrderPayableAmount(BigDecimal orderPayableAmount) {
        this.orderPayableAmount = orderPayableAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public BigDecimal getAllowAmount() {
        return allowAmount;
    }

    public void setAllowAmount(BigDecimal allowAmount) {
        this.allowAmount = allowAmount;
    }

    public String getReceiverAccountTypeText() {
        return receiverAccountTypeText;
    }

    public void setReceiverAccountTypeText(String receiverAccountTypeText) {
        this.receiverAccountTypeText = receiverAccountTypeText;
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

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getCustomerTypeText() {
        return customerTypeText;
    }

    public void setCustomerTypeText(String customerTypeText) {
        this.customerTypeText = customerTypeText;
    }

    public String getPaymentVoucherCode() {
        return paymentVoucherCode;
    }

    public void setPaymentVoucherCode(String paymentVoucherCode) {
        this.paymentVoucherCode = paymentVoucherCode;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiverEnterpriseName() {
        return receiverEnterpriseName;
    }

    public void setReceiverEnterpriseName(String receiverEnterpriseName) {
        this.receiverEnterpriseName = receiverEnterpriseName;
    }

    public String getReceiverSubBankName() {
        return receiverSubBankName;
    }

    public void setReceiverSubBankName(String receiverSubBankName) {
        this.receiverSubBankName = receiverSubBankName;
    }

    public String getReceiverBankName() {
        return receiverBankName;
    }

    public void setReceiverBankName(String receiverBankName) {
        this.receiverBankName = receiverBankName;
    }

    public String getReceiverAccountNo() {
        return receiverAccountNo;
    }

    public void setReceiverAccountNo(String receiverAccountNo) {
        this.receiverAccountNo = receiverAccountNo;
    }

    public Integer getPayerAccountType() {
        return payerAccountType;
    }

    public void setPayerAccountType(Integer payerAccountType) {
        this.payerAccountType = payerAccountType;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public String getPayerBankName() {
        return payerBankName;
    }

    public void setPayerBankName(String payerBankName) {
        this.payerBankName = payerBankName;
    }

    public String getPayerSubBankName() {
        return payerSubBankName;
    }

    public void setPayerSubBankName(String payerSubBankName) {
        this.payerSubBankName = payerSubBankName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public Long getAuditUserid() {
        return auditUserid;
    }

    public void setAuditUserid(Long auditUserid) {
        this.auditUserid = auditUserid;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getAutoAudit() {
        return autoAudit;
    }

    public void setAutoAudit(String autoAudit) {
        this.autoAudit = autoAudit;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
