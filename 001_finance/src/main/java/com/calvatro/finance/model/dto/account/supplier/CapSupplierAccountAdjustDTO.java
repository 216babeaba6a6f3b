/*
 * Holds one supplier account adjustment: supplier and merchant, the operation amount with its
 * source amount and source order, currency, and confirm, audit and pay status with their details.
 * It also carries start/end time pairs for creation, payment and audit, and a merchant id list.
 * Each status code has a matching text field that is set on its own, and the amount has a text
 * form too. The class is a serializable bean with no logic, so no field is derived, validated or
 * kept in step with another.
 */
package com.calvatro.finance.model.dto.account.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapSupplierAccountAdjustDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * supplierCode, supplierId and supplierName are separate fields, and nothing here checks that
     * they name the same supplier.
     */
    private String supplierCode;

    /**
     * merchantId holds one merchant while merchantIds holds many. Both can be set at once, and
     * neither is derived from the other.
     */
    private Long merchantId;

    private String remark;

    private Long id;

    /**
     * operationAmount and sourceOperationAmount are BigDecimals with no sign or scale rule.
     * operationAmountText is a separate String, so changing the amount does not refresh it.
     */
    private BigDecimal operationAmount;

    private BigDecimal sourceOperationAmount;

    /**
     * sourceOrderCode and orderCode are two distinct codes, both free Strings with no format
     * check.
     */
    private String sourceOrderCode;

    /**
     * currencyCode is a String here, unlike the Integer currency of AccountInfoDTO.
     */
    private String currencyCode;

    private String orderCode;

    /**
     * confirmStatus, auditStatus and operationType are boxed Integers, so null stands for unset.
     * Each status has a text twin further down that is set separately.
     */
    private Integer confirmStatus;

    private Integer auditStatus;

    private Integer operationType;

    /**
     * Audit user id, user name and remark are separate fields; nothing here fills or clears them
     * together.
     */
    private Long auditUserid;

    private String auditUsername;

    private String auditRemark;

    /**
     * payType and payStatus pair with payTypeText and payStatusText, and the codes and texts are
     * set independently.
     */
    private Integer payType;

    private Integer payStatus;

    /**
     * accountId is a boxed Long distinct from id, and both stay null until set.
     */
    private Long accountId;

    private String supplierName;

    /**
     * paySerial, payRemark, payAcctNo and payTime have no link to payStatus, so a payTime may be
     * present alongside any status value.
     */
    private String paySerial;

    private String payRemark;

    private String payAcctNo;

    private Date payTime;

    /**
     * Creation, payment and audit times each come as a start and end Date pair. No order between
     * start and end is enforced, and null is accepted on either side.
     */
    private Date createTimeStart;

    private Date createTimeEnd;

    private Date payTimeStart;

    private Date payTimeEnd;

    private Date auditTimeStart;

    private Date auditTimeEnd;

    /**
     * companyId, accountType and accountOprType are boxed and unchecked; accountOprType is a
     * separate field from operationType.
     */
    private Long companyId;

    private Integer accountType;

    private Integer accountOprType;

    /**
     * The four status text fields and operationAmountText are Strings set only through their own
     * setters. No getter derives them from the codes or the amount.
     */
    private String payTypeText;

    private String payStatusText;

    private String auditStatusText;

    private String confirmStatusText;

    private String operationAmountText;

    /**
     * Print and update each keep an id and a name with no check that they match. Mind the case:
     * the properties are printUserId but updateUserid, so name-based mapping must use these exact
     * spellings.
     */
    private Long printUserId;

    private String printUsername;

    private Long updateUserid;

    private String updateUsername;

    private Long supplierId;

    /**
     * merchantIds is stored by reference: the setter keeps the caller's list and the getter
     * returns that same list, so edits on either side show in both.
     */
    private List<Long> merchantIds;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(BigDecimal operationAmount) {
        this.operationAmount = operationAmount;
    }

    public BigDecimal getSourceOperationAmount() {
        return sourceOperationAmount;
    }

    public void setSourceOperationAmount(BigDecimal sourceOperationAmount) {
        this.sourceOperationAmount = sourceOperationAmount;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Long getAuditUserid() {
        return auditUserid;
    }

    public void setAuditUserid(Long auditUserid) {
        this.auditUserid = auditUserid;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPaySerial() {
        return paySerial;
    }

    public void setPaySerial(String paySerial) {
        this.paySerial = paySerial;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public String getPayAcctNo() {
        return payAcctNo;
    }

    public void setPayAcctNo(String payAcctNo) {
        this.payAcctNo = payAcctNo;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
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

    public Date getPayTimeStart() {
        return payTimeStart;
    }

    public void setPayTimeStart(Date payTimeStart) {
        this.payTimeStart = payTimeStart;
    }

    public Date getPayTimeEnd() {
        return payTimeEnd;
    }

    public void setPayTimeEnd(Date payTimeEnd) {
        this.payTimeEnd = payTimeEnd;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Integer getAccountOprType() {
        return accountOprType;
    }

    public void setAccountOprType(Integer accountOprType) {
        this.accountOprType = accountOprType;
    }

    public String getPayTypeText() {
        return payTypeText;
    }

    public void setPayTypeText(String payTypeText) {
        this.payTypeText = payTypeText;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public String getConfirmStatusText() {
        return confirmStatusText;
    }

    public void setConfirmStatusText(String confirmStatusText) {
        this.confirmStatusText = confirmStatusText;
    }

    public String getOperationAmountText() {
        return operationAmountText;
    }

    public void setOperationAmountText(String operationAmountText) {
        this.operationAmountText = operationAmountText;
    }

    public Long getPrintUserId() {
        return printUserId;
    }

    public void setPrintUserId(Long printUserId) {
        this.printUserId = printUserId;
    }

    public String getPrintUsername() {
        return printUsername;
    }

    public void setPrintUsername(String printUsername) {
        this.printUsername = printUsername;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
