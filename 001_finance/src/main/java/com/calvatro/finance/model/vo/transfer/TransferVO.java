/*
 * Holds one transfer record: the business it pays for, the receiving collection account, the
 * amount, its status and outcome, the audit that passed it, and the store, merchant and channel it
 * belongs to. Every member is a plain field with a getter and setter over BaseVO. Nothing here
 * validates a field, derives one field from another or moves the status along. Each field
 * therefore stays null until some caller sets it, and the meaning of every Integer code lives with
 * that caller.
 */
package com.calvatro.finance.model.vo.transfer;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class TransferVO extends BaseVO {
    /**
     * Identifies the business record the transfer belongs to; businessDescription, businessType
     * and businessRemark further down describe that same business.
     */
    private String businessNo;
    /**
     * The status is a bare Integer with no constants or checks here, so any value a caller sets is
     * kept as is, null included.
     */
    private Integer status;
    /**
     * The message, the transfer number and the transfer time describe the outcome of the transfer
     * itself, apart from the business number above.
     */
    private String transferMessage;
    private String transferNo;
    /**
     * transferTime and auditTime are java.util.Date objects passed through by reference, so
     * changing a returned Date changes the one held here.
     */
    private Date transferTime;
    /**
     * Account, payee and, further down, organisation name describe the receiving side;
     * collectionAccountType and collectionType are bare Integer codes for that same side.
     */
    private String collectionAccount;
    private String collectionPayee;
    /**
     * Refers by id to a payment configuration held elsewhere; this class keeps only the id, not
     * the configuration.
     */
    private Long paymentConfigId;
    /**
     * The amount is a BigDecimal, so it carries an exact decimal value; no sign, scale or upper
     * bound is enforced here.
     */
    private BigDecimal amount;
    private String businessDescription;
    private String businessType;
    private Integer collectionAccountType;
    private Integer collectionType;
    /**
     * The audit time, together with auditMethod, auditUserid, auditUsername and auditRemarks
     * below, records who audited the transfer and how; they are set independently, so nothing ties
     * the user name to the user id.
     */
    private Date auditTime;
    /**
     * env is a free string kept exactly as set.
     */
    private String env;
    /**
     * Store, merchant and channel are each kept as an id or code plus a display name, set
     * separately, so no name is looked up from its id here.
     */
    private Long storeId;
    private String storeName;
    private Long merchantId;
    private String merchantName;
    private String channelCode;
    private String channelName;
    private String businessRemark;
    private String collectionOrgName;
    private Integer auditMethod;
    private Long auditUserid;
    private String auditUsername;
    private String auditRemarks;
    /**
     * offlineTransferRemark is its own field, separate from businessRemark and auditRemarks, and
     * is not filled from either of them.
     */
    private String offlineTransferRemark;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTransferMessage() {
        return transferMessage;
    }

    public void setTransferMessage(String transferMessage) {
        this.transferMessage = transferMessage;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public Date getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(Date transferTime) {
        this.transferTime = transferTime;
    }

    public String getCollectionAccount() {
        return collectionAccount;
    }

    public void setCollectionAccount(String collectionAccount) {
        this.collectionAccount = collectionAccount;
    }

    public String getCollectionPayee() {
        return collectionPayee;
    }

    public void setCollectionPayee(String collectionPayee) {
        this.collectionPayee = collectionPayee;
    }

    public Long getPaymentConfigId() {
        return paymentConfigId;
    }

    public void setPaymentConfigId(Long paymentConfigId) {
        this.paymentConfigId = paymentConfigId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public void setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Integer getCollectionAccountType() {
        return collectionAccountType;
    }

    public void setCollectionAccountType(Integer collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
    }

    public Integer getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(Integer collectionType) {
        this.collectionType = collectionType;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public String getCollectionOrgName() {
        return collectionOrgName;
    }

    public void setCollectionOrgName(String collectionOrgName) {
        this.collectionOrgName = collectionOrgName;
    }

    public Integer getAuditMethod() {
        return auditMethod;
    }

    public void setAuditMethod(Integer auditMethod) {
        this.auditMethod = auditMethod;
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

    public String getAuditRemarks() {
        return auditRemarks;
    }

    public void setAuditRemarks(String auditRemarks) {
        this.auditRemarks = auditRemarks;
    }

    public String getOfflineTransferRemark() {
        return offlineTransferRemark;
    }

    public void setOfflineTransferRemark(String offlineTransferRemark) {
        this.offlineTransferRemark = offlineTransferRemark;
    }
}
