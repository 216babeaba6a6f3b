/*
 * Carries one contract as a flat bean: identity and tenant (id, companyId), delete and version
 * fields, creator and updater audit fields, the merchant and customer parties, status flags, trade
 * and delivery terms, the validity window, and the link to a previous contract. It extends
 * nothing, so every persisted value, the audit ones included, is a field here with its own
 * accessor pair. Accessors only store and return. No method checks that expireTime follows
 * effectiveTime or that codes match ids.
 */
package com.calvatro.finance.model.po.customer;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table contract; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class ContractPO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after fields change; fields
     * absent from an older stream deserialize to null, or to false for the one boolean.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * isDeleted is a Long, not a boolean or Integer, so callers compare it as a number; it is null
     * until set, and nothing here gives it a default.
     */
    private Long isDeleted;

    /**
     * versionNo is only stored; nothing in this class increments it.
     */
    private Integer versionNo;

    /**
     * The create and update groups each keep a user id, a user name and a time; the name is held
     * as its own string and is not looked up from the id.
     */
    private Long createUserid;

    private String createUsername;

    /**
     * Dates are java.util.Date, which is mutable; setters and getters hand over the same object,
     * so changing a returned Date changes this contract's value too.
     */
    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    /**
     * contractType, contractStatus and the other numeric codes are bare Integers; this class gives
     * no meaning to their values and accepts any, null included.
     */
    private Integer contractType;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long customerId;

    private String customerCode;

    private String customerName;

    /**
     * customerType is a Long while contractType is an Integer; Long.equals(Integer) is false even
     * for the same number, so a Long 1 and an Integer 1 compare unequal with equals.
     */
    private Long customerType;

    private Integer contractStatus;

    /**
     * isChange, isValid, isReturn, isPause and isForeignTrade are Integer flags, so each has null
     * as a third state besides whatever numbers callers store.
     */
    private Integer isChange;

    private Integer isValid;

    private Integer isReturn;

    private Integer isPause;

    private String contractCode;

    private String currencyCode;

    /**
     * paymentMethod is free text while paymentChannel is an Integer; the two are not
     * cross-checked.
     */
    private String paymentMethod;

    private Integer paymentChannel;

    private String distributionChannel;

    private String tradeMethod;

    private String deliveryMode;

    private String deliveryPort;

    private String receivePort;

    /**
     * effectiveTime and expireTime bound the contract only as data; a contract whose expireTime
     * falls before its effectiveTime is stored as is.
     */
    private Date effectiveTime;

    private Date expireTime;

    /**
     * oldContractId and oldContractCode point back to a prior contract; they are separate fields,
     * and nothing keeps the code matching the id.
     */
    private Long oldContractId;

    /**
     * periodPaymentMethod is the only primitive field, so it is false, never null, until set, and
     * its getter follows the isX bean naming instead of getX.
     */
    private boolean periodPaymentMethod;

    /**
     * paymentPeriodType and paymentPeriodDay are kept whether or not periodPaymentMethod is true;
     * no method clears them when it is false.
     */
    private Integer paymentPeriodType;

    private Integer paymentPeriodDay;

    private String oldContractCode;

    private Integer isForeignTrade;

    /**
     * contractChangeCode sits apart from contractCode; setting one leaves the other unchanged.
     */
    private String contractChangeCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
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

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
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

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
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

    public Integer getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }

    public Integer getIsChange() {
        return isChange;
    }

    public void setIsChange(Integer isChange) {
        this.isChange = isChange;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public Integer getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Integer isReturn) {
        this.isReturn = isReturn;
    }

    public Integer getIsPause() {
        return isPause;
    }

    public void setIsPause(Integer isPause) {
        this.isPause = isPause;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getDistributionChannel() {
        return distributionChannel;
    }

    public void setDistributionChannel(String distributionChannel) {
        this.distributionChannel = distributionChannel;
    }

    public String getTradeMethod() {
        return tradeMethod;
    }

    public void setTradeMethod(String tradeMethod) {
        this.tradeMethod = tradeMethod;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryPort() {
        return deliveryPort;
    }

    public void setDeliveryPort(String deliveryPort) {
        this.deliveryPort = deliveryPort;
    }

    public String getReceivePort() {
        return receivePort;
    }

    public void setReceivePort(String receivePort) {
        this.receivePort = receivePort;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public Long getOldContractId() {
        return oldContractId;
    }

    public void setOldContractId(Long oldContractId) {
        this.oldContractId = oldContractId;
    }

    public boolean isPeriodPaymentMethod() {
        return periodPaymentMethod;
    }

    public void setPeriodPaymentMethod(boolean periodPaymentMethod) {
        this.periodPaymentMethod = periodPaymentMethod;
    }

    public Integer getPaymentPeriodType() {
        return paymentPeriodType;
    }

    public void setPaymentPeriodType(Integer paymentPeriodType) {
        this.paymentPeriodType = paymentPeriodType;
    }

    public Integer getPaymentPeriodDay() {
        return paymentPeriodDay;
    }

    public void setPaymentPeriodDay(Integer paymentPeriodDay) {
        this.paymentPeriodDay = paymentPeriodDay;
    }

    public String getOldContractCode() {
        return oldContractCode;
    }

    public void setOldContractCode(String oldContractCode) {
        this.oldContractCode = oldContractCode;
    }

    public Integer getIsForeignTrade() {
        return isForeignTrade;
    }

    public void setIsForeignTrade(Integer isForeignTrade) {
        this.isForeignTrade = isForeignTrade;
    }

    public String getContractChangeCode() {
        return contractChangeCode;
    }

    public void setContractChangeCode(String contractChangeCode) {
        this.contractChangeCode = contractChangeCode;
    }
}
