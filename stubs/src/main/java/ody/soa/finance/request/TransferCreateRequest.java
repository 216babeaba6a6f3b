// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.math.BigDecimal;
import ody.soa.util.SoaDTO;

public class TransferCreateRequest extends SoaDTO {

    private BigDecimal amount;
    private String businessDescription;
    private String businessNo;
    private String businessRemark;
    private String businessType;
    private String channelCode;
    private String channelName;
    private String collectionAccount;
    private String collectionOrgName;
    private String collectionPayee;
    private Long merchantId;
    private String merchantName;
    private Long paymentConfigId;
    private Long storeId;
    private String storeName;

    public BigDecimal getAmount() {
        return amount;
    }

    public TransferCreateRequest setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public TransferCreateRequest setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
        return this;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public TransferCreateRequest setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
        return this;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    public TransferCreateRequest setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
        return this;
    }

    public String getBusinessType() {
        return businessType;
    }

    public TransferCreateRequest setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public TransferCreateRequest setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getChannelName() {
        return channelName;
    }

    public TransferCreateRequest setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public String getCollectionAccount() {
        return collectionAccount;
    }

    public TransferCreateRequest setCollectionAccount(String collectionAccount) {
        this.collectionAccount = collectionAccount;
        return this;
    }

    public String getCollectionOrgName() {
        return collectionOrgName;
    }

    public TransferCreateRequest setCollectionOrgName(String collectionOrgName) {
        this.collectionOrgName = collectionOrgName;
        return this;
    }

    public String getCollectionPayee() {
        return collectionPayee;
    }

    public TransferCreateRequest setCollectionPayee(String collectionPayee) {
        this.collectionPayee = collectionPayee;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public TransferCreateRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public TransferCreateRequest setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public Long getPaymentConfigId() {
        return paymentConfigId;
    }

    public TransferCreateRequest setPaymentConfigId(Long paymentConfigId) {
        this.paymentConfigId = paymentConfigId;
        return this;
    }

    public Long getStoreId() {
        return storeId;
    }

    public TransferCreateRequest setStoreId(Long storeId) {
        this.storeId = storeId;
        return this;
    }

    public String getStoreName() {
        return storeName;
    }

    public TransferCreateRequest setStoreName(String storeName) {
        this.storeName = storeName;
        return this;
    }
}
