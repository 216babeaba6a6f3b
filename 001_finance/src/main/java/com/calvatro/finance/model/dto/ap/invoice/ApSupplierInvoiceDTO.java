/*
 * Holds one supplier invoice's values as a serializable bean: invoice codes and numbers,
 * BigDecimal amounts, tax rate and deduction, purchaser and saler details, settleObj, merchant,
 * store, supplier and customer details, file path strings, detail and attachment lists, and status
 * codes, several of them paired with a text field. Every accessor reads or writes one field
 * directly, with no validation, defaults or derived values, so each field stays null until its
 * setter runs. Lists and dates are stored and returned as the very references passed in, so later
 * changes to those objects show through here. Alongside the single id it also keeps idList,
 * companyId and merchantIds.
 */
package com.calvatro.finance.model.dto.ap.invoice;

import com.calvatro.finance.model.dto.common.file.BaseFileAttachmentDTO;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;
import java.util.List;

public class ApSupplierInvoiceDTO implements Serializable {
    /**
     * Fixed at 1 so a serialized invoice still loads after fields are added or removed; changing a
     * field's type, say invoiceTaxRate away from BigDecimal, makes older serialized forms fail to
     * load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A mutable java.util.Date returned as the stored instance, so calling setTime on the value
     * from getAuditTime also changes this invoice's audit time.
     */
    private Date auditTime;

    private String auditUsername;

    private String customerCode;

    private Long customerId;

    private String customerName;

    /**
     * Typed Long, while the other type fields here are Integer, so copying a value between them
     * needs an explicit conversion.
     */
    private Long customerType;

    /**
     * Stored on its own; nothing in this class subtracts it from invoiceTaxedAmt or any other
     * amount.
     */
    private BigDecimal deduction;

    /**
     * A plain path string, like invoicePdfPath and the certificate paths; nothing here checks that
     * a file exists or that the string is non-empty.
     */
    private String invoiceImgPath;

    /**
     * Set independently of invoiceRightCode and invoiceCode; no combining or format check happens
     * here.
     */
    private String invoiceLeftCode;

    private String invoiceNo;

    private String invoicePdfPath;

    /**
     * Stored apart from purchaserEmail; setting one does not fill the other.
     */
    private String invoiceReceiverMail;

    private String invoiceRightCode;

    private Integer invoiceStyle;

    /**
     * Not applied here: setting a rate and invoiceUnTaxedAmt leaves invoiceTaxAmt as it was, and
     * this class fixes no scale for the rate, so it does not say whether a 13% rate would arrive
     * as 13 or as 0.13.
     */
    private BigDecimal invoiceTaxRate;

    private Date invoiceTime;

    private String invoiceTitleContent;

    private String merchantCode;

    private Long merchantId;

    private String merchantName;

    /**
     * proInvoiceCode, proInvoiceNo and proInvoiceId are three separate fields; updating one leaves
     * the others unchanged, so they can disagree.
     */
    private String proInvoiceCode;

    private String proInvoiceNo;

    /**
     * The purchaser fields and the saler fields form two parallel groups; none is required, and
     * nothing here copies values between them or checks tax codes, emails or phone numbers for
     * format.
     */
    private String purchaserAccountNo;

    private String purchaserAddress;

    private String purchaserBankName;

    private String purchaserCertificatePath;

    private String purchaserEmail;

    private String purchaserName;

    private String purchaserReceiverTel;

    private String purchaserTaxCode;

    private String purchaserTelephone;

    /**
     * Unlike the status codes further down, this code has no text field beside it, so any label
     * for it must come from outside this class.
     */
    private Integer purchaserType;

    /**
     * No check ties redReason to redFlag: either may be set without the other, and a null flag is
     * distinct from any numeric value.
     */
    private Integer redFlag;

    private String redReason;

    private String remark;

    private String salerAccountNo;

    private String salerAddress;

    private String salerBankName;

    private String salerCertificatePath;

    private String salerChecker;

    private String salerDrawer;

    private String salerName;

    private String salerPayee;

    private String salerTaxCode;

    private String salerTelephone;

    /**
     * The settleObj id, code, name and type are four independent fields; setting settleObjId does
     * not fill the code or name, so all four must be set together to stay consistent.
     */
    private String settleObjCode;

    private Long settleObjId;

    private String settleObjName;

    private Integer settleObjType;

    private String storeCode;

    private Long storeId;

    private String storeName;

    private String supplierCode;

    private String supplierName;

    /**
     * An Integer code with no text field or range check here, so any value, including null, is
     * kept.
     */
    private Integer taxTreatment;

    /**
     * A plain string stored as given, with no link to invoiceCode or proInvoiceCode checked here.
     */
    private String thirdInvoiceCode;

    private String validateNo;

    /**
     * Nothing in this class sums these details into invoiceTaxedAmt or the other totals; adding
     * two details leaves every total null until a caller sets it.
     */
    private List<ApSupplierInvoiceDetailDTO> supplierInvoiceDetail;

    private String invoiceCode;

    /**
     * The three amounts are not derived from one another: with 100 untaxed and 13 tax set,
     * invoiceTaxedAmt stays null rather than 113 until set, and BigDecimal equals compares scale,
     * so 113.0 differs from 113.00 unless compareTo is used.
     */
    private BigDecimal invoiceTaxAmt;

    private BigDecimal invoiceTaxedAmt;

    private BigDecimal invoiceUnTaxedAmt;

    /**
     * The caller's list is kept as is, so a null list and an empty list stay distinct, and later
     * changes to the caller's list show here.
     */
    private List<BaseFileAttachmentDTO> attachments;

    /**
     * A single id kept apart from idList; setting either leaves the other unchanged.
     */
    private Long id;

    /**
     * Boxed Integer paired with statusText; nothing here fills the text from the code, and
     * unboxing a null status into an int throws NullPointerException.
     */
    private Integer status;

    /**
     * This text field, like the other text fields below, is set only by its own setter, so
     * changing paymentStatus leaves the old paymentStatusText in place.
     */
    private String paymentStatusText;

    private Integer paymentStatus;

    private String settlementStatusText;

    private Integer settlementStatus;

    private String createSrcTypeText;

    private Integer createSrcType;

    private String invoiceTypeText;

    private Integer invoiceType;

    private String invoiceTitleTypeText;

    private Integer invoiceTitleType;

    private String openStatusText;

    private Integer openStatus;

    private String statusText;

    private Integer invoiceBillingType;

    private Long proInvoiceId;

    /**
     * The list reference itself is stored; ids added later to the caller's list show up here.
     */
    private List<Long> idList;

    /**
     * A single Long with no link to merchantIds or storeId checked here.
     */
    private Long companyId;

    /**
     * Independent of merchantId, merchantCode and merchantName; the single merchantId is not added
     * to this list.
     */
    private List<Long> merchantIds;

    /**
     * Returns the stored list itself, so adding a detail through the result changes this invoice
     * without calling the setter; returns null if the setter was never called.
     */
    public List<ApSupplierInvoiceDetailDTO> getSupplierInvoiceDetail() {
        return supplierInvoiceDetail;
    }

    /**
     * Replaces the whole list with the one passed, including null; it does not merge with the
     * details already held.
     */
    public void setSupplierInvoiceDetail(List<ApSupplierInvoiceDetailDTO> supplierInvoiceDetail) {
        this.supplierInvoiceDetail = supplierInvoiceDetail;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    /**
     * Returns the stored value, or null when unset; callers adding it to other amounts must handle
     * null first, since BigDecimal.add(null) throws NullPointerException.
     */
    public BigDecimal getInvoiceTaxAmt() {
        return invoiceTaxAmt;
    }

    public void setInvoiceTaxAmt(BigDecimal invoiceTaxAmt) {
        this.invoiceTaxAmt = invoiceTaxAmt;
    }

    public BigDecimal getInvoiceTaxedAmt() {
        return invoiceTaxedAmt;
    }

    public void setInvoiceTaxedAmt(BigDecimal invoiceTaxedAmt) {
        this.invoiceTaxedAmt = invoiceTaxedAmt;
    }

    public BigDecimal getInvoiceUnTaxedAmt() {
        return invoiceUnTaxedAmt;
    }

    public void setInvoiceUnTaxedAmt(BigDecimal invoiceUnTaxedAmt) {
        this.invoiceUnTaxedAmt = invoiceUnTaxedAmt;
    }

    public List<BaseFileAttachmentDTO> getAttachments() {
        return attachments;
    }

    /**
     * Replaces the held list wholesale; passing null clears it rather than leaving the old
     * attachments.
     */
    public void setAttachments(List<BaseFileAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getCreateSrcTypeText() {
        return createSrcTypeText;
    }

    public void setCreateSrcTypeText(String createSrcTypeText) {
        this.createSrcTypeText = createSrcTypeText;
    }

    public Integer getCreateSrcType() {
        return createSrcType;
    }

    public void setCreateSrcType(Integer createSrcType) {
        this.createSrcType = createSrcType;
    }

    public String getInvoiceTypeText() {
        return invoiceTypeText;
    }

    public void setInvoiceTypeText(String invoiceTypeText) {
        this.invoiceTypeText = invoiceTypeText;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitleTypeText() {
        return invoiceTitleTypeText;
    }

    public void setInvoiceTitleTypeText(String invoiceTitleTypeText) {
        this.invoiceTitleTypeText = invoiceTitleTypeText;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getOpenStatusText() {
        return openStatusText;
    }

    public void setOpenStatusText(String openStatusText) {
        this.openStatusText = openStatusText;
    }

    public Integer getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(Integer openStatus) {
        this.openStatus = openStatus;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public void setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
    }

    public Long getProInvoiceId() {
        return proInvoiceId;
    }

    public void setProInvoiceId(Long proInvoiceId) {
        this.proInvoiceId = proInvoiceId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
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

    public BigDecimal getDeduction() {
        return deduction;
    }

    /**
     * Takes the BigDecimal as given and keeps its scale, so 5 and 5.00 are stored differently and
     * print differently.
     */
    public void setDeduction(BigDecimal deduction) {
        this.deduction = deduction;
    }

    public String getInvoiceImgPath() {
        return invoiceImgPath;
    }

    public void setInvoiceImgPath(String invoiceImgPath) {
        this.invoiceImgPath = invoiceImgPath;
    }

    public String getInvoiceLeftCode() {
        return invoiceLeftCode;
    }

    public void setInvoiceLeftCode(String invoiceLeftCode) {
        this.invoiceLeftCode = invoiceLeftCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoicePdfPath() {
        return invoicePdfPath;
    }

    public void setInvoicePdfPath(String invoicePdfPath) {
        this.invoicePdfPath = invoicePdfPath;
    }

    public String getInvoiceReceiverMail() {
        return invoiceReceiverMail;
    }

    public void setInvoiceReceiverMail(String invoiceReceiverMail) {
        this.invoiceReceiverMail = invoiceReceiverMail;
    }

    public String getInvoiceRightCode() {
        return invoiceRightCode;
    }

    public void setInvoiceRightCode(String invoiceRightCode) {
        this.invoiceRightCode = invoiceRightCode;
    }

    public Integer getInvoiceStyle() {
        return invoiceStyle;
    }

    public void setInvoiceStyle(Integer invoiceStyle) {
        this.invoiceStyle = invoiceStyle;
    }

    public BigDecimal getInvoiceTaxRate() {
        return invoiceTaxRate;
    }

    public void setInvoiceTaxRate(BigDecimal invoiceTaxRate) {
        this.invoiceTaxRate = invoiceTaxRate;
    }

    public Date getInvoiceTime() {
        return invoiceTime;
    }

    /**
     * Keeps the caller's Date instance, so changing that Date afterwards also changes this
     * invoice's invoiceTime.
     */
    public void setInvoiceTime(Date invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getInvoiceTitleContent() {
        return invoiceTitleContent;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent) {
        this.invoiceTitleContent = invoiceTitleContent;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getProInvoiceCode() {
        return proInvoiceCode;
    }

    public void setProInvoiceCode(String proInvoiceCode) {
        this.proInvoiceCode = proInvoiceCode;
    }

    public String getProInvoiceNo() {
        return proInvoiceNo;
    }

    public void setProInvoiceNo(String proInvoiceNo) {
        this.proInvoiceNo = proInvoiceNo;
    }

    public String getPurchaserAccountNo() {
        return purchaserAccountNo;
    }

    public void setPurchaserAccountNo(String purchaserAccountNo) {
        this.purchaserAccountNo = purchaserAccountNo;
    }

    public String getPurchaserAddress() {
        return purchaserAddress;
    }

    public void setPurchaserAddress(String purchaserAddress) {
        this.purchaserAddress = purchaserAddress;
    }

    public String getPurchaserBankName() {
        return purchaserBankName;
    }

    public void setPurchaserBankName(String purchaserBankName) {
        this.purchaserBankName = purchaserBankName;
    }

    public String getPurchaserCertificatePath() {
        return purchaserCertificatePath;
    }

    public void setPurchaserCertificatePath(String purchaserCertificatePath) {
        this.purchaserCertificatePath = purchaserCertificatePath;
    }

    public String getPurchaserEmail() {
        return purchaserEmail;
    }

    public void setPurchaserEmail(String purchaserEmail) {
        this.purchaserEmail = purchaserEmail;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getPurchaserReceiverTel() {
        return purchaserReceiverTel;
    }

    public void setPurchaserReceiverTel(String purchaserReceiverTel) {
        this.purchaserReceiverTel = purchaserReceiverTel;
    }

    public String getPurchaserTaxCode() {
        return purchaserTaxCode;
    }

    public void setPurchaserTaxCode(String purchaserTaxCode) {
        this.purchaserTaxCode = purchaserTaxCode;
    }

    public String getPurchaserTelephone() {
        return purchaserTelephone;
    }

    public void setPurchaserTelephone(String purchaserTelephone) {
        this.purchaserTelephone = purchaserTelephone;
    }

    public Integer getPurchaserType() {
        return purchaserType;
    }

    public void setPurchaserType(Integer purchaserType) {
        this.purchaserType = purchaserType;
    }

    public Integer getRedFlag() {
        return redFlag;
    }

    public void setRedFlag(Integer redFlag) {
        this.redFlag = redFlag;
    }

    public String getRedReason() {
        return redReason;
    }

    public void setRedReason(String redReason) {
        this.redReason = redReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalerAccountNo() {
        return salerAccountNo;
    }

    public void setSalerAccountNo(String salerAccountNo) {
        this.salerAccountNo = salerAccountNo;
    }

    public String getSalerAddress() {
        return salerAddress;
    }

    public void setSalerAddress(String salerAddress) {
        this.salerAddress = salerAddress;
    }

    public String getSalerBankName() {
        return salerBankName;
    }

    public void setSalerBankName(String salerBankName) {
        this.salerBankName = salerBankName;
    }

    public String getSalerCertificatePath() {
        return salerCertificatePath;
    }

    public void setSalerCertificatePath(String salerCertificatePath) {
        this.salerCertificatePath = salerCertificatePath;
    }

    public String getSalerChecker() {
        return salerChecker;
    }

    public void setSalerChecker(String salerChecker) {
        this.salerChecker = salerChecker;
    }

    public String getSalerDrawer() {
        return salerDrawer;
    }

    public void setSalerDrawer(String salerDrawer) {
        this.salerDrawer = salerDrawer;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getSalerPayee() {
        return salerPayee;
    }

    public void setSalerPayee(String salerPayee) {
        this.salerPayee = salerPayee;
    }

    public String getSalerTaxCode() {
        return salerTaxCode;
    }

    public void setSalerTaxCode(String salerTaxCode) {
        this.salerTaxCode = salerTaxCode;
    }

    public String getSalerTelephone() {
        return salerTelephone;
    }

    public void setSalerTelephone(String salerTelephone) {
        this.salerTelephone = salerTelephone;
    }

    public String getSettleObjCode() {
        return settleObjCode;
    }

    public void setSettleObjCode(String settleObjCode) {
        this.settleObjCode = settleObjCode;
    }

    public Long getSettleObjId() {
        return settleObjId;
    }

    public void setSettleObjId(Long settleObjId) {
        this.settleObjId = settleObjId;
    }

    public String getSettleObjName() {
        return settleObjName;
    }

    public void setSettleObjName(String settleObjName) {
        this.settleObjName = settleObjName;
    }

    public Integer getSettleObjType() {
        return settleObjType;
    }

    public void setSettleObjType(Integer settleObjType) {
        this.settleObjType = settleObjType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public Integer getTaxTreatment() {
        return taxTreatment;
    }

    public void setTaxTreatment(Integer taxTreatment) {
        this.taxTreatment = taxTreatment;
    }

    public String getThirdInvoiceCode() {
        return thirdInvoiceCode;
    }

    public void setThirdInvoiceCode(String thirdInvoiceCode) {
        this.thirdInvoiceCode = thirdInvoiceCode;
    }

    public String getValidateNo() {
        return validateNo;
    }

    /**
     * Stored unchanged; no trimming, length or format check happens here, so surrounding spaces
     * are kept.
     */
    public void setValidateNo(String validateNo) {
        this.validateNo = validateNo;
    }
}
