/*
 * Carries a supplier purchase check record together with the bounds and lists used to select such
 * records. It mixes single values such as chkOrderCode, supplierCode and storeId with list forms
 * such as idList, chkOrderCodeList and supplierCodes. It also holds Start and End Date pairs,
 * numeric status codes with parallel display texts, paging numbers and a nested list of
 * ChkSupplierPurchaseDetailDTO lines. No method derives, checks or copies anything: each accessor
 * reads or replaces one field, so every consistency rule between fields is left to the callers.
 */
package com.calvatro.finance.model.dto.chk.purchase;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ChkSupplierPurchaseDTO implements Serializable {
    /**
     * Because this value is fixed at 1L, a stream written with a different set of fields still
     * deserializes. Fields absent from the stream come back null, and extra fields in the stream
     * are ignored.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Five Start and End Date pairs bound reference order creation, pay plan date, account expiry,
     * check time and settle time. Each bound is set separately, and nothing checks that the start
     * precedes the end or that both ends are present.
     */
    private Date refOrderCreateTimeStart;

    private Date refOrderCreateTimeEnd;

    private Date payPlanDateStart;

    private Date payPlanDateEnd;

    private Date accountExpireDateStart;

    private Date accountExpireDateEnd;

    private Date chkTimeStart;

    private Date chkTimeEnd;

    private Date settleTimeStart;

    private Date settleTimeEnd;

    /**
     * currencyName and currencyCode are independent strings, so setting one does not update the
     * other.
     */
    private String currencyName;

    private String currencyCode;

    /**
     * Each status-like value comes as an Integer code plus a String text: chkOrderType, chkStatus,
     * chkSupplierStatus, settleStatus, settleObjType and invoiceStatus. The text is never computed
     * from the code here, so a caller that changes a code must also set its text, or readers see
     * stale text.
     */
    private String chkOrderTypeText;

    /**
     * Compare these boxed codes with equals. With ==, two Integer values of 200 can be different
     * objects and compare false, because only values from -128 to 127 are cached by default.
     */
    private Integer chkOrderType;

    private String chkStatusText;

    private Integer chkStatus;

    private String chkSupplierStatusText;

    private Integer chkSupplierStatus;

    private String settleStatusText;

    private Integer settleStatus;

    private String settleObjTypeText;

    private Integer settleObjType;

    private String invoiceStatusText;

    private Integer invoiceStatus;

    /**
     * idList and chkOrderCodeList hold several ids or codes beside the single id and chkOrderCode
     * fields. A null list and an empty list are different states, and no method merges them.
     */
    private List<Long> idList;

    private List<String> chkOrderCodeList;

    /**
     * auditType is a bare Integer with no paired text field, unlike the status codes above.
     */
    private Integer auditType;

    /**
     * chkTime, chkUsername and chkUserid describe one check action as three separate fields, and
     * nothing sets them together.
     */
    private Date chkTime;

    private String chkUsername;

    private Long chkUserid;

    private String supplierCode;

    private String chkOrderCode;

    /**
     * Merchant and store each come as a Long id plus code and name strings. The three values can
     * disagree if they are set from different sources.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private String refOrderCode;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * exchangeRate has no default and stays null until set, so multiplying by it needs a null
     * check first. BigDecimal keeps the scale it was given, so 7.1 and 7.10 differ under equals
     * but are equal under compareTo.
     */
    private BigDecimal exchangeRate;

    private Long companyId;

    private String settleOrderCode;

    /**
     * The single dates refOrderCreateTime, payPlanDate, settleTime and accountExpireDate sit
     * beside the Start and End bounds of the same names and are set independently of them.
     */
    private Date refOrderCreateTime;

    private Date payPlanDate;

    private Date settleTime;

    /**
     * payableAmt keeps an exact decimal value, and nothing here sums the detail lines into it.
     */
    private BigDecimal payableAmt;

    /**
     * The detail list is held by reference, not copied, so adding to the caller's list after
     * setPurchaseDetailDTOs shows up in getPurchaseDetailDTOs.
     */
    private List<ChkSupplierPurchaseDetailDTO> purchaseDetailDTOs;

    /**
     * currentPage and itemsPerPage are Integers with no defaults or range checks. Both stay null
     * until set, and zero or negative values are accepted.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private String refOrderName;

    private Date accountExpireDate;

    private String supplierName;

    /**
     * bcCurrencyCode is a separate string from currencyCode, and neither is checked against the
     * other or against exchangeRate.
     */
    private String bcCurrencyCode;

    private String contractCode;

    /**
     * The settlement object is described by a code, a Long id and a name, plus settleObjType and
     * its text above; nothing keeps these values in step.
     */
    private String settleObjCode;

    private Long settleObjId;

    private String settleObjName;

    private Long id;

    /**
     * supplierCodes holds several supplier codes beside the single supplierCode and supplierName,
     * and the setter stores the given list itself.
     */
    private List<String> supplierCodes;

    /**
     * Returns the stored Date itself, so a caller that calls setTime on it changes this DTO.
     */
    public Date getRefOrderCreateTimeStart() {
        return refOrderCreateTimeStart;
    }

    public void setRefOrderCreateTimeStart(Date refOrderCreateTimeStart) {
        this.refOrderCreateTimeStart = refOrderCreateTimeStart;
    }

    public Date getRefOrderCreateTimeEnd() {
        return refOrderCreateTimeEnd;
    }

    public void setRefOrderCreateTimeEnd(Date refOrderCreateTimeEnd) {
        this.refOrderCreateTimeEnd = refOrderCreateTimeEnd;
    }

    public Date getPayPlanDateStart() {
        return payPlanDateStart;
    }

    public void setPayPlanDateStart(Date payPlanDateStart) {
        this.payPlanDateStart = payPlanDateStart;
    }

    public Date getPayPlanDateEnd() {
        return payPlanDateEnd;
    }

    public void setPayPlanDateEnd(Date payPlanDateEnd) {
        this.payPlanDateEnd = payPlanDateEnd;
    }

    public Date getAccountExpireDateStart() {
        return accountExpireDateStart;
    }

    public void setAccountExpireDateStart(Date accountExpireDateStart) {
        this.accountExpireDateStart = accountExpireDateStart;
    }

    public Date getAccountExpireDateEnd() {
        return accountExpireDateEnd;
    }

    public void setAccountExpireDateEnd(Date accountExpireDateEnd) {
        this.accountExpireDateEnd = accountExpireDateEnd;
    }

    public Date getChkTimeStart() {
        return chkTimeStart;
    }

    public void setChkTimeStart(Date chkTimeStart) {
        this.chkTimeStart = chkTimeStart;
    }

    public Date getChkTimeEnd() {
        return chkTimeEnd;
    }

    public void setChkTimeEnd(Date chkTimeEnd) {
        this.chkTimeEnd = chkTimeEnd;
    }

    public Date getSettleTimeStart() {
        return settleTimeStart;
    }

    public void setSettleTimeStart(Date settleTimeStart) {
        this.settleTimeStart = settleTimeStart;
    }

    public Date getSettleTimeEnd() {
        return settleTimeEnd;
    }

    public void setSettleTimeEnd(Date settleTimeEnd) {
        this.settleTimeEnd = settleTimeEnd;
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

    public String getChkOrderTypeText() {
        return chkOrderTypeText;
    }

    public void setChkOrderTypeText(String chkOrderTypeText) {
        this.chkOrderTypeText = chkOrderTypeText;
    }

    public Integer getChkOrderType() {
        return chkOrderType;
    }

    public void setChkOrderType(Integer chkOrderType) {
        this.chkOrderType = chkOrderType;
    }

    public String getChkStatusText() {
        return chkStatusText;
    }

    public void setChkStatusText(String chkStatusText) {
        this.chkStatusText = chkStatusText;
    }

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public String getChkSupplierStatusText() {
        return chkSupplierStatusText;
    }

    public void setChkSupplierStatusText(String chkSupplierStatusText) {
        this.chkSupplierStatusText = chkSupplierStatusText;
    }

    public Integer getChkSupplierStatus() {
        return chkSupplierStatus;
    }

    public void setChkSupplierStatus(Integer chkSupplierStatus) {
        this.chkSupplierStatus = chkSupplierStatus;
    }

    public String getSettleStatusText() {
        return settleStatusText;
    }

    public void setSettleStatusText(String settleStatusText) {
        this.settleStatusText = settleStatusText;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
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

    public String getInvoiceStatusText() {
        return invoiceStatusText;
    }

    public void setInvoiceStatusText(String invoiceStatusText) {
        this.invoiceStatusText = invoiceStatusText;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public List<String> getChkOrderCodeList() {
        return chkOrderCodeList;
    }

    public void setChkOrderCodeList(List<String> chkOrderCodeList) {
        this.chkOrderCodeList = chkOrderCodeList;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public Date getChkTime() {
        return chkTime;
    }

    public void setChkTime(Date chkTime) {
        this.chkTime = chkTime;
    }

    public String getChkUsername() {
        return chkUsername;
    }

    public void setChkUsername(String chkUsername) {
        this.chkUsername = chkUsername;
    }

    public Long getChkUserid() {
        return chkUserid;
    }

    public void setChkUserid(Long chkUserid) {
        this.chkUserid = chkUserid;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getChkOrderCode() {
        return chkOrderCode;
    }

    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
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

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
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

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getSettleOrderCode() {
        return settleOrderCode;
    }

    public void setSettleOrderCode(String settleOrderCode) {
        this.settleOrderCode = settleOrderCode;
    }

    public Date getRefOrderCreateTime() {
        return refOrderCreateTime;
    }

    public void setRefOrderCreateTime(Date refOrderCreateTime) {
        this.refOrderCreateTime = refOrderCreateTime;
    }

    public Date getPayPlanDate() {
        return payPlanDate;
    }

    public void setPayPlanDate(Date payPlanDate) {
        this.payPlanDate = payPlanDate;
    }

    public Date getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(Date settleTime) {
        this.settleTime = settleTime;
    }

    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public void setPayableAmt(BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
    }

    public List<ChkSupplierPurchaseDetailDTO> getPurchaseDetailDTOs() {
        return purchaseDetailDTOs;
    }

    public void setPurchaseDetailDTOs(List<ChkSupplierPurchaseDetailDTO> purchaseDetailDTOs) {
        this.purchaseDetailDTOs = purchaseDetailDTOs;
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

    public String getRefOrderName() {
        return refOrderName;
    }

    public void setRefOrderName(String refOrderName) {
        this.refOrderName = refOrderName;
    }

    public Date getAccountExpireDate() {
        return accountExpireDate;
    }

    public void setAccountExpireDate(Date accountExpireDate) {
        this.accountExpireDate = accountExpireDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getSupplierCodes() {
        return supplierCodes;
    }

    public void setSupplierCodes(List<String> supplierCodes) {
        this.supplierCodes = supplierCodes;
    }
}
