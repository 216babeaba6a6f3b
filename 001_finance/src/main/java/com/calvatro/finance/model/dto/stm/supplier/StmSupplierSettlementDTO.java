/*
 * Carries one supplier settlement as a serializable value object. It holds currency data, several
 * BigDecimal amounts, status codes with matching display texts, audit, payment and creation
 * details, start/end bounds for those times, and nested relation and store lists. Every accessor
 * reads or writes only its own field, so the object can be filled in any order and derives
 * nothing. Amounts, codes and text labels are never computed or reconciled here. The nested lists
 * and Date values are shared by reference with whoever set them.
 */
package com.calvatro.finance.model.dto.stm.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class StmSupplierSettlementDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * currencyCode and exchangeRate are stored separately, and no amount in this class is
     * converted by the rate.
     */
    private String currencyCode;

    private BigDecimal exchangeRate;

    private Long merchantId;

    /**
     * BigDecimal equals() compares scale as well as value, so 1.0 and 1.00 are not equal.
     * compareTo() returns 0 for them, which matters when a caller compares these amounts.
     */
    private BigDecimal invoiceAmt;

    private BigDecimal chkBillWithTaxAmt;

    private BigDecimal settleWithTaxAmt;

    private BigDecimal settleTaxAmt;

    private Date auditTime;

    private String settlementCode;

    private Long companyId;

    private BigDecimal paidAmt;

    private Integer paymentStatus;

    /**
     * status holds one code and statusList holds several. Both may be set at once, and the class
     * gives neither priority.
     */
    private Integer status;

    private Date paymentTime;

    private List<Integer> statusList;

    /**
     * Nested per-relation and per-store records. Each child carries its own settlementCode, and
     * nothing here checks that it matches this object's settlementCode.
     */
    private List<StmSupplierSettlementRelationDTO> relationList;

    private List<StmSupplierSettlementStoreDTO> storeList;

    private Long id;

    private Integer settlementType;

    private Integer auditType;

    private String merchantCode;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    /**
     * Display texts sit beside their Integer codes (statusText with status, and so on), but no
     * member fills one from the other, so they can disagree.
     */
    private String statusText;

    private String paymentStatusText;

    private String settlementTypeText;

    private String supplierConfirmStatusText;

    private Integer supplierConfirmStatus;

    private String settleObjTypeText;

    private Integer settleObjType;

    /**
     * Start/end pairs for audit, create and payment times. None are checked for order or nullness,
     * and a range with one end null is stored as given.
     */
    private Date auditTimeStart;

    private Date auditTimeEnd;

    private Date createTimeStart;

    private Date createTimeEnd;

    private Date paymentTimeStart;

    private Date paymentTimeEnd;

    private String merchantName;

    private String supplierCode;

    private String supplierName;

    /**
     * The settle object is described by an id, a code, a name and a type with its text. These are
     * set independently, so they need not match.
     */
    private Long settleObjId;

    private String settleObjCode;

    private String settleObjName;

    private String auditUsername;

    private BigDecimal feeReceiptAmt;

    private BigDecimal feePaymentAmt;

    /**
     * supplierCodes holds several codes and supplierCode holds one. Both are kept, and the list is
     * returned as the same reference the setter received.
     */
    private List<String> supplierCodes;

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public List<StmSupplierSettlementRelationDTO> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<StmSupplierSettlementRelationDTO> relationList) {
        this.relationList = relationList;
    }

    public List<StmSupplierSettlementStoreDTO> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StmSupplierSettlementStoreDTO> storeList) {
        this.storeList = storeList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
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

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPaymentStatusText() {
        return paymentStatusText;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        this.paymentStatusText = paymentStatusText;
    }

    public String getSettlementTypeText() {
        return settlementTypeText;
    }

    public void setSettlementTypeText(String settlementTypeText) {
        this.settlementTypeText = settlementTypeText;
    }

    public String getSupplierConfirmStatusText() {
        return supplierConfirmStatusText;
    }

    public void setSupplierConfirmStatusText(String supplierConfirmStatusText) {
        this.supplierConfirmStatusText = supplierConfirmStatusText;
    }

    public Integer getSupplierConfirmStatus() {
        return supplierConfirmStatus;
    }

    public void setSupplierConfirmStatus(Integer supplierConfirmStatus) {
        this.supplierConfirmStatus = supplierConfirmStatus;
    }

    public String getSettleObjTypeText() {
        return settleObjTypeText;
    }

    public void setSettleObjTypeText(String settleObjTypeText) {
        this.settleObjTypeText = settleObjTypeText;
    }

    public Integer getSettleObjType() {
        return settleObjType;
    }

    public void setSettleObjType(Integer settleObjType) {
        this.settleObjType = settleObjType;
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

    public Long getSettleObjId() {
        return settleObjId;
    }

    public void setSettleObjId(Long settleObjId) {
        this.settleObjId = settleObjId;
    }

    public String getSettleObjCode() {
        return settleObjCode;
    }

    public void setSettleObjCode(String settleObjCode) {
        this.settleObjCode = settleObjCode;
    }

    public String getSettleObjName() {
        return settleObjName;
    }

    public void setSettleObjName(String settleObjName) {
        this.settleObjName = settleObjName;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public BigDecimal getFeeReceiptAmt() {
        return feeReceiptAmt;
    }

    public void setFeeReceiptAmt(BigDecimal feeReceiptAmt) {
        this.feeReceiptAmt = feeReceiptAmt;
    }

    public BigDecimal getFeePaymentAmt() {
        return feePaymentAmt;
    }

    public void setFeePaymentAmt(BigDecimal feePaymentAmt) {
        this.feePaymentAmt = feePaymentAmt;
    }

    public List<String> getSupplierCodes() {
        return supplierCodes;
    }

    public void setSupplierCodes(List<String> supplierCodes) {
        this.supplierCodes = supplierCodes;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public BigDecimal getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceAmt(BigDecimal invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    /**
     * Returns the checked-bill amount including tax. It is stored separately from settleWithTaxAmt
     * and settleTaxAmt, with no difference or sum computed.
     */
    public BigDecimal getChkBillWithTaxAmt() {
        return chkBillWithTaxAmt;
    }

    public void setChkBillWithTaxAmt(BigDecimal chkBillWithTaxAmt) {
        this.chkBillWithTaxAmt = chkBillWithTaxAmt;
    }

    public BigDecimal getSettleWithTaxAmt() {
        return settleWithTaxAmt;
    }

    public void setSettleWithTaxAmt(BigDecimal settleWithTaxAmt) {
        this.settleWithTaxAmt = settleWithTaxAmt;
    }

    public BigDecimal getSettleTaxAmt() {
        return settleTaxAmt;
    }

    public void setSettleTaxAmt(BigDecimal settleTaxAmt) {
        this.settleTaxAmt = settleTaxAmt;
    }

    /**
     * Returns the stored Date itself. Calling setTime on the result changes this object's audit
     * time too.
     */
    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }
}
