/*
 * Gathers a receipt's data in one serializable object: payer and payee, merchant, customer and
 * party, receipt method and times, a list of receipt detail lines, many amount and balance
 * figures, and query inputs such as paging, a creation-time range and an export value. Each field
 * is private and reached only through a plain getter and setter, with no defaults, checks or
 * derived values, so no amount is ever computed from another here. Fields a caller leaves unset
 * stay null.
 */
package com.calvatro.finance.model.dto.ar.receipt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ArMerchantReceiptDTO implements Serializable {
    /**
     * Fixed serial version; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Payer and payee are held as ids, with their kinds in payerType and payeeType; nothing here
     * checks the ids against those types.
     */
    private Long payerId;

    private Long payeeId;

    /**
     * Boxed status, null when unset, with statusText as a label set separately.
     */
    private Integer status;

    /**
     * Holds the caller's list reference, not a copy; serializing this object also serializes the
     * list and its elements, which succeeds only if they are serializable.
     */
    private List<ArMerchantReceiptDetailDTO> arReceiptDetailList;

    /**
     * Merchant comes as id, code and name; the three are not checked against one another.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private String remark;

    /**
     * Separate from receiptDetailReceiptCode and receiptSerial; nothing here links the three
     * codes.
     */
    private String receiptCode;

    /**
     * Company id kept apart from the merchant and party fields; nothing here relates them.
     */
    private Long companyId;

    private Date createTime;

    private String createUsername;

    private Long id;

    private Date updateTime;

    private String updateUsername;

    /**
     * Paging inputs, null when unset and unchecked; the size field is named itemsPerPage here but
     * itemPerPage in ArMerchantFeeDTO, so copying between them by property name skips it.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * Audit time and auditUsername are set separately and may each be null.
     */
    private Date auditTime;

    private String auditUsername;

    /**
     * Method, receiptChannel and payChannel are free text with no fixed set of values here.
     */
    private String receiptMethod;

    private String receiptChannel;

    /**
     * One of several separate time fields, along with acutalReceiptTime, planReceiptTime and
     * receivedTime; none is derived from or checked against another.
     */
    private Date receiptTime;

    private BigDecimal receiptAmount;

    /**
     * Stored apart from receivableAmount and receiptAmount; no code here sums the detail lines
     * into it.
     */
    private BigDecimal totalReceivableAmount;

    /**
     * Payee and payer kinds are Integer codes, while partyType is a String, so they cannot be
     * compared without a conversion.
     */
    private Integer payeeType;

    /**
     * Account number kept as text, stored exactly as the caller passes it, with its kind in
     * payeeAccountType.
     */
    private String payeeAccountNo;

    private Integer payeeAccountType;

    private String receiptSerial;

    private Date acutalReceiptTime;

    /**
     * Creation-time bounds; either may be null, and nothing here requires createTimeBegin to be on
     * or before createTimeEnd.
     */
    private Date createTimeBegin;

    private Date createTimeEnd;

    /**
     * Boxed Integer, so unlike the boolean export in ArMerchantFeeDTO it can be null; unboxing a
     * null throws NullPointerException.
     */
    private Integer export;

    private String currencyCode;

    private String receiptDetailReceiptCode;

    private String billCode;

    private Integer orderType;

    /**
     * Second currency code kept beside currencyCode; this object holds no rate and does no
     * conversion between them.
     */
    private String bcCurrencyCode;

    private String partyType;

    private Integer payerType;

    private String statusText;

    /**
     * Customer code and name sit beside the merchant and party names; nothing here chooses among
     * them.
     */
    private String customerCode;

    private String customerName;

    /**
     * Party name is held here without a party id; partyType gives its kind as text.
     */
    private String partyName;

    private Date planReceiptTime;

    /**
     * Receivable, received, unreceived and adjustment amounts are independent fields: setting
     * receivableAmount to 100 and receivedAmount to 40 leaves unReceivedAmount null until a caller
     * sets it to 60 itself.
     */
    private BigDecimal receivableAmount;

    private String payChannel;

    private BigDecimal receivedAmount;

    private Date receivedTime;

    private BigDecimal unReceivedAmount;

    private BigDecimal adjustmentAmount;

    /**
     * Wholesale code and billCode are plain strings stored as given; nothing here checks them or
     * ties them to orderType.
     */
    private String wholesaleCode;

    /**
     * balance and advanceBalance are two separate figures; neither setter touches the other.
     */
    private BigDecimal balance;

    /**
     * These two unreceived totals are set by callers and never computed here from unReceivedAmount
     * or from any date.
     */
    private BigDecimal shouldPayUnreceivedAmount;

    private BigDecimal undueDateUnreceivedAmount;

    /**
     * Five generic amount slots, set and read independently; this object defines no meaning or
     * relation among them.
     */
    private BigDecimal amount1;

    private BigDecimal amount2;

    private BigDecimal amount3;

    private BigDecimal amount4;

    private BigDecimal amount5;

    private BigDecimal advanceBalance;

    public Long getPayerId() {
        return payerId;
    }

    public void setPayerId(Long payerId) {
        this.payerId = payerId;
    }

    public Long getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(Long payeeId) {
        this.payeeId = payeeId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this receipt's
     * detail lines.
     */
    public List<ArMerchantReceiptDetailDTO> getArReceiptDetailList() {
        return arReceiptDetailList;
    }

    public void setArReceiptDetailList(List<ArMerchantReceiptDetailDTO> arReceiptDetailList) {
        this.arReceiptDetailList = arReceiptDetailList;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the stored Date itself, so changing the result changes this object.
     */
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getReceiptMethod() {
        return receiptMethod;
    }

    public void setReceiptMethod(String receiptMethod) {
        this.receiptMethod = receiptMethod;
    }

    public String getReceiptChannel() {
        return receiptChannel;
    }

    public void setReceiptChannel(String receiptChannel) {
        this.receiptChannel = receiptChannel;
    }

    public Date getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }

    /**
     * BigDecimal amounts here have no scale or rounding rule; compare them with compareTo, since
     * equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public BigDecimal getTotalReceivableAmount() {
        return totalReceivableAmount;
    }

    public void setTotalReceivableAmount(BigDecimal totalReceivableAmount) {
        this.totalReceivableAmount = totalReceivableAmount;
    }

    public Integer getPayeeType() {
        return payeeType;
    }

    public void setPayeeType(Integer payeeType) {
        this.payeeType = payeeType;
    }

    public String getPayeeAccountNo() {
        return payeeAccountNo;
    }

    public void setPayeeAccountNo(String payeeAccountNo) {
        this.payeeAccountNo = payeeAccountNo;
    }

    public Integer getPayeeAccountType() {
        return payeeAccountType;
    }

    public void setPayeeAccountType(Integer payeeAccountType) {
        this.payeeAccountType = payeeAccountType;
    }

    public String getReceiptSerial() {
        return receiptSerial;
    }

    public void setReceiptSerial(String receiptSerial) {
        this.receiptSerial = receiptSerial;
    }

    public Date getAcutalReceiptTime() {
        return acutalReceiptTime;
    }

    public void setAcutalReceiptTime(Date acutalReceiptTime) {
        this.acutalReceiptTime = acutalReceiptTime;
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

    /**
     * May return null, so callers that unbox it into an int must check first.
     */
    public Integer getExport() {
        return export;
    }

    public void setExport(Integer export) {
        this.export = export;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getReceiptDetailReceiptCode() {
        return receiptDetailReceiptCode;
    }

    public void setReceiptDetailReceiptCode(String receiptDetailReceiptCode) {
        this.receiptDetailReceiptCode = receiptDetailReceiptCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public String getPartyType() {
        return partyType;
    }

    public void setPartyType(String partyType) {
        this.partyType = partyType;
    }

    public Integer getPayerType() {
        return payerType;
    }

    public void setPayerType(Integer payerType) {
        this.payerType = payerType;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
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

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public Date getPlanReceiptTime() {
        return planReceiptTime;
    }

    public void setPlanReceiptTime(Date planReceiptTime) {
        this.planReceiptTime = planReceiptTime;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public BigDecimal getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(BigDecimal receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public Date getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(Date receivedTime) {
        this.receivedTime = receivedTime;
    }

    public BigDecimal getUnReceivedAmount() {
        return unReceivedAmount;
    }

    public void setUnReceivedAmount(BigDecimal unReceivedAmount) {
        this.unReceivedAmount = unReceivedAmount;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public String getWholesaleCode() {
        return wholesaleCode;
    }

    public void setWholesaleCode(String wholesaleCode) {
        this.wholesaleCode = wholesaleCode;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getShouldPayUnreceivedAmount() {
        return shouldPayUnreceivedAmount;
    }

    public void setShouldPayUnreceivedAmount(BigDecimal shouldPayUnreceivedAmount) {
        this.shouldPayUnreceivedAmount = shouldPayUnreceivedAmount;
    }

    public BigDecimal getUndueDateUnreceivedAmount() {
        return undueDateUnreceivedAmount;
    }

    public void setUndueDateUnreceivedAmount(BigDecimal undueDateUnreceivedAmount) {
        this.undueDateUnreceivedAmount = undueDateUnreceivedAmount;
    }

    /**
     * Returns whatever the caller last set, or null; no other amount is consulted.
     */
    public BigDecimal getAmount1() {
        return amount1;
    }

    public void setAmount1(BigDecimal amount1) {
        this.amount1 = amount1;
    }

    public BigDecimal getAmount2() {
        return amount2;
    }

    public void setAmount2(BigDecimal amount2) {
        this.amount2 = amount2;
    }

    public BigDecimal getAmount3() {
        return amount3;
    }

    public void setAmount3(BigDecimal amount3) {
        this.amount3 = amount3;
    }

    public BigDecimal getAmount4() {
        return amount4;
    }

    public void setAmount4(BigDecimal amount4) {
        this.amount4 = amount4;
    }

    public BigDecimal getAmount5() {
        return amount5;
    }

    public void setAmount5(BigDecimal amount5) {
        this.amount5 = amount5;
    }

    /**
     * Returns the stored figure as set, with no link to balance.
     */
    public BigDecimal getAdvanceBalance() {
        return advanceBalance;
    }

    /**
     * Replaces only advanceBalance; balance and the other amounts keep their values.
     */
    public void setAdvanceBalance(BigDecimal advanceBalance) {
        this.advanceBalance = advanceBalance;
    }
}
