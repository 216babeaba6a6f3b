/*
 * Holds a merchant bill in one mutable bean: party, merchant and store identifiers, amounts and
 * currencies, status, type and receipt codes with their labels, audit and update stamps, and
 * nested lists of fee, wholesale and invoice rows. The same class also carries paging numbers,
 * Begin/End date spans and list fields such as billCodes, statusList and merchantIds, so one
 * instance can hold a record and selection values together. Each accessor only stores or returns
 * its field, with no defaults, checks or derived values.
 */
package com.calvatro.finance.model.dto.ar.bill;

import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillInvoicePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every field starts as null, including the Integer paging fields and the Boolean firstCreate, so
 * code that unboxes them directly throws NullPointerException when they were never set.
 */
public class ArMerchantBillDTO implements Serializable {
    /**
     * The explicit serialVersionUID fixes the class identity for Java serialization. The nested
     * lists and their elements must also be serializable at runtime for an instance to be written.
     */
    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * receivableAmt, feePaymentAmt and feeReceiptAmt are independent BigDecimal fields, and no
     * total is computed from the fee or wholesale lists here.
     */
    private BigDecimal receivableAmt;

    private Date createTime;

    private String createUsername;

    /**
     * The fee and wholesale lists are returned as the stored list objects, so adding to a getter's
     * result changes this bill; both lists are null until set.
     */
    private List<ArMerchantBillFeeDTO> arMerchantBillFeeList;

    private List<ArMerchantBillWholesaleDTO> arMerchantBillWholesaleList;

    private Long id;

    /**
     * The party fields and the merchant and store fields form separate groups, each with an id,
     * code and name set one by one; partyType keeps its label in partyTypeText.
     */
    private Long partyId;

    private String partyCode;

    private String partyName;

    private Integer partyType;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * Two currency codes are stored side by side, with no conversion between them in this class.
     */
    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * createTimeBegin/createTimeEnd and planReceiptTimeBegin/planReceiptTimeEnd are pairs of
     * separate Dates; either end may be null, and their order is not checked.
     */
    private Date createTimeBegin;

    private Date createTimeEnd;

    /**
     * currentPage and itemsPerPage are raw Integers with no lower bound or default, so any range
     * rule belongs to the code that reads them.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private String receiptStatusText;

    /**
     * Each code field has a separate Text field for its label, and setting one never changes the
     * other.
     */
    private Integer receiptStatus;

    private String statusText;

    private Integer status;

    private String billTypeText;

    private Integer billType;

    private String partyTypeText;

    private String createTypeText;

    private Integer createType;

    private Date auditTime;

    private String auditUsername;

    private Date planReceiptTimeBegin;

    private Date planReceiptTimeEnd;

    /**
     * A Boolean wrapper, so it has three states: true, false, and null when unset.
     */
    private Boolean firstCreate;

    private String receiptCode;

    private Date updateTime;

    private String updateUsername;

    private BigDecimal feePaymentAmt;

    private BigDecimal feeReceiptAmt;

    private Long companyId;

    /**
     * billCodes, statusList and merchantIds are list forms beside billCode, status and merchantId,
     * and the class does not tie any list to its single counterpart.
     */
    private List<String> billCodes;

    private List<Integer> statusList;

    /**
     * This list holds ArMerchantBillInvoicePO elements rather than a DTO type, while
     * apSupplierInvoiceList holds beans from the supplier invoice package.
     */
    private List<ArMerchantBillInvoicePO> arMerchantBillInvoiceList;

    private List<ApSupplierInvoiceDTO> apSupplierInvoiceList;

    private List<Long> merchantIds;

    /**
     * The capital F is part of the accessor names getPlatForm and setPlatForm, so property-based
     * binding must use platForm.
     */
    private String platForm;

    /**
     * A receipt code kept apart from receiptCode; both are plain strings set independently.
     */
    private String receiptDetailReceiptCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public BigDecimal getReceivableAmt() {
        return receivableAmt;
    }

    public void setReceivableAmt(BigDecimal receivableAmt) {
        this.receivableAmt = receivableAmt;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public List<ArMerchantBillFeeDTO> getArMerchantBillFeeList() {
        return arMerchantBillFeeList;
    }

    public void setArMerchantBillFeeList(List<ArMerchantBillFeeDTO> arMerchantBillFeeList) {
        this.arMerchantBillFeeList = arMerchantBillFeeList;
    }

    public List<ArMerchantBillWholesaleDTO> getArMerchantBillWholesaleList() {
        return arMerchantBillWholesaleList;
    }

    public void setArMerchantBillWholesaleList(List<ArMerchantBillWholesaleDTO> arMerchantBillWholesaleList) {
        this.arMerchantBillWholesaleList = arMerchantBillWholesaleList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Date getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(Date createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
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

    public String getPartyTypeText() {
        return partyTypeText;
    }

    public void setPartyTypeText(String partyTypeText) {
        this.partyTypeText = partyTypeText;
    }

    public String getCreateTypeText() {
        return createTypeText;
    }

    public void setCreateTypeText(String createTypeText) {
        this.createTypeText = createTypeText;
    }

    public Integer getCreateType() {
        return createType;
    }

    public void setCreateType(Integer createType) {
        this.createType = createType;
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

    public Date getPlanReceiptTimeBegin() {
        return planReceiptTimeBegin;
    }

    public void setPlanReceiptTimeBegin(Date planReceiptTimeBegin) {
        this.planReceiptTimeBegin = planReceiptTimeBegin;
    }

    public Date getPlanReceiptTimeEnd() {
        return planReceiptTimeEnd;
    }

    public void setPlanReceiptTimeEnd(Date planReceiptTimeEnd) {
        this.planReceiptTimeEnd = planReceiptTimeEnd;
    }

    public Boolean getFirstCreate() {
        return firstCreate;
    }

    public void setFirstCreate(Boolean firstCreate) {
        this.firstCreate = firstCreate;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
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

    public BigDecimal getFeePaymentAmt() {
        return feePaymentAmt;
    }

    public void setFeePaymentAmt(BigDecimal feePaymentAmt) {
        this.feePaymentAmt = feePaymentAmt;
    }

    public BigDecimal getFeeReceiptAmt() {
        return feeReceiptAmt;
    }

    public void setFeeReceiptAmt(BigDecimal feeReceiptAmt) {
        this.feeReceiptAmt = feeReceiptAmt;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<String> getBillCodes() {
        return billCodes;
    }

    public void setBillCodes(List<String> billCodes) {
        this.billCodes = billCodes;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public List<ArMerchantBillInvoicePO> getArMerchantBillInvoiceList() {
        return arMerchantBillInvoiceList;
    }

    public void setArMerchantBillInvoiceList(List<ArMerchantBillInvoicePO> arMerchantBillInvoiceList) {
        this.arMerchantBillInvoiceList = arMerchantBillInvoiceList;
    }

    /**
     * Returns the stored list of supplier invoice beans without copying it, or null when none was
     * set.
     */
    public List<ApSupplierInvoiceDTO> getApSupplierInvoiceList() {
        return apSupplierInvoiceList;
    }

    public void setApSupplierInvoiceList(List<ApSupplierInvoiceDTO> apSupplierInvoiceList) {
        this.apSupplierInvoiceList = apSupplierInvoiceList;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getReceiptDetailReceiptCode() {
        return receiptDetailReceiptCode;
    }

    public void setReceiptDetailReceiptCode(String receiptDetailReceiptCode) {
        this.receiptDetailReceiptCode = receiptDetailReceiptCode;
    }
}
