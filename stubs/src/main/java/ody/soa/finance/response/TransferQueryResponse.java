// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import java.math.BigDecimal;
import java.util.Date;

import ody.soa.util.SoaDTO;

public class TransferQueryResponse extends SoaDTO {

    private Long id;
    private String businessNo;
    private Integer status;
    private String transferMessage;
    private String transferNo;
    private Date transferTime;
    private String collectionAccount;
    private String collectionPayee;
    private Long paymentConfigId;
    private BigDecimal amount;
    private String businessDescription;
    private String businessType;
    private Integer collectionAccountType;
    private Integer collectionType;
    private Date auditTime;
    private String env;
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
    private String offlineTransferRemark;

    public Long getId() {
        return id;
    }

    public TransferQueryResponse setId(Long id) {
        this.id = id;
        return this;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public TransferQueryResponse setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public TransferQueryResponse setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public String getTransferMessage() {
        return transferMessage;
    }

    public TransferQueryResponse setTransferMessage(String transferMessage) {
        this.transferMessage = transferMessage;
        return this;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public TransferQueryResponse setTransferNo(String transferNo) {
        this.transferNo = transferNo;
        return this;
    }

    public Date getTransferTime() {
        return transferTime;
    }

    public TransferQueryResponse setTransferTime(Date transferTime) {
        this.transferTime = transferTime;
        return this;
    }

    public String getCollectionAccount() {
        return collectionAccount;
    }

    public TransferQueryResponse setCollectionAccount(String collectionAccount) {
        this.collectionAccount = collectionAccount;
        return this;
    }

    public String getCollectionPayee() {
        return collectionPayee;
    }

    public TransferQueryResponse setCollectionPayee(String collectionPayee) {
        this.collectionPayee = collectionPayee;
        return this;
    }

    public Long getPaymentConfigId() {
        return paymentConfigId;
    }

    public TransferQueryResponse setPaymentConfigId(Long paymentConfigId) {
        this.paymentConfigId = paymentConfigId;
        return this;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public TransferQueryResponse setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public TransferQueryResponse setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
        return this;
    }

    public String getBusinessType() {
        return businessType;
    }

    public TransferQueryResponse setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public Integer getCollectionAccountType() {
        return collectionAccountType;
    }

    public TransferQueryResponse setCollectionAccountType(Integer collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
        return this;
    }

    public Integer getCollectionType() {
        return collectionType;
    }

    public TransferQueryResponse setCollectionType(Integer collectionType) {
        this.collectionType = collectionType;
        return this;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public TransferQueryResponse setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
        return this;
    }

    public String getEnv() {
        return env;
    }

    public TransferQueryResponse setEnv(String env) {
        this.env = env;
        return this;
    }

    public Long getStoreId() {
        return storeId;
    }

    public TransferQueryResponse setStoreId(Long storeId) {
        this.storeId = storeId;
        return this;
    }

    public String getStoreName() {
        return storeName;
    }

    public TransferQueryResponse setStoreName(String storeName) {
        this.storeName = storeName;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public TransferQueryResponse setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public TransferQueryResponse setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public TransferQueryResponse setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getChannelName() {
        return channelName;
    }

    public TransferQueryResponse setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    public TransferQueryResponse setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
        return this;
    }

    public String getCollectionOrgName() {
        return collectionOrgName;
    }

    public TransferQueryResponse setCollectionOrgName(String collectionOrgName) {
        this.collectionOrgName = collectionOrgName;
        return this;
    }

    public Integer getAuditMethod() {
        return auditMethod;
    }

    public TransferQueryResponse setAuditMethod(Integer auditMethod) {
        this.auditMethod = auditMethod;
        return this;
    }

    public Long getAuditUserid() {
        return auditUserid;
    }

    public TransferQueryResponse setAuditUserid(Long auditUserid) {
        this.auditUserid = auditUserid;
        return this;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public TransferQueryResponse setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
        return this;
    }

    public String getAuditRemarks() {
        return auditRemarks;
    }

    public TransferQueryResponse setAuditRemarks(String auditRemarks) {
        this.auditRemarks = auditRemarks;
        return this;
    }

    public String getOfflineTransferRemark() {
        return offlineTransferRemark;
    }

    public TransferQueryResponse setOfflineTransferRemark(String offlineTransferRemark) {
        this.offlineTransferRemark = offlineTransferRemark;
        return this;
    }
}
