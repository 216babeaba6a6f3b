/*
 * Bundles fields laid out like refund-detail filters as a mutable, serializable bean. It holds
 * apply-time and refund-time ranges; merchant, store, order, mobile and after-sale identifiers;
 * refund type, account type and sub-status; and currentPage and itemsPerPage. Single and list
 * forms sit side by side, such as merchantId with merchantIds and storeCode with storeIds. Nothing
 * here reconciles those pairs or checks the ranges.
 */
package com.calvatro.finance.model.dto.cap.refund;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CapRefundDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long refundManageId;

    /**
     * applyTimeStart/applyTimeEnd and refundTimeStart/refundTimeEnd are independent fields, and
     * their order is never checked. The setters keep the caller's mutable Date instances.
     */
    private Date applyTimeStart;

    private Date applyTimeEnd;

    private Date refundTimeStart;

    private Date refundTimeEnd;

    private String mobile;

    private String aftersaleCode;

    private String orderCode;

    private Integer refundType;

    private Long merchantId;

    private String merchantName;

    /**
     * Held by reference. There is no single storeId field here, so a store is otherwise identified
     * only through storeCode and storeName.
     */
    private List<Long> storeIds;

    private String storeCode;

    private String storeName;

    private String currencyCode;

    private Integer refundAccountType;

    private String paidSerial;

    private Integer refundSubStatus;

    /**
     * Unlike the offline recharge DTOs, this class has no startItem field and computes no offset
     * from currentPage and itemsPerPage.
     */
    private Integer itemsPerPage;

    private Integer currentPage;

    private List<Long> merchantIds;

    /**
     * Despite the name this is a single String, while refundAccountType is an Integer. The class
     * defines no format for this String and never parses it.
     */
    private String refundAccountTypeList;

    public Long getRefundManageId() {
        return refundManageId;
    }

    public void setRefundManageId(Long refundManageId) {
        this.refundManageId = refundManageId;
    }

    public Date getApplyTimeStart() {
        return applyTimeStart;
    }

    public void setApplyTimeStart(Date applyTimeStart) {
        this.applyTimeStart = applyTimeStart;
    }

    public Date getApplyTimeEnd() {
        return applyTimeEnd;
    }

    public void setApplyTimeEnd(Date applyTimeEnd) {
        this.applyTimeEnd = applyTimeEnd;
    }

    public Date getRefundTimeStart() {
        return refundTimeStart;
    }

    public void setRefundTimeStart(Date refundTimeStart) {
        this.refundTimeStart = refundTimeStart;
    }

    public Date getRefundTimeEnd() {
        return refundTimeEnd;
    }

    public void setRefundTimeEnd(Date refundTimeEnd) {
        this.refundTimeEnd = refundTimeEnd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAftersaleCode() {
        return aftersaleCode;
    }

    public void setAftersaleCode(String aftersaleCode) {
        this.aftersaleCode = aftersaleCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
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

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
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

    public Integer getRefundAccountType() {
        return refundAccountType;
    }

    public void setRefundAccountType(Integer refundAccountType) {
        this.refundAccountType = refundAccountType;
    }

    public String getPaidSerial() {
        return paidSerial;
    }

    public void setPaidSerial(String paidSerial) {
        this.paidSerial = paidSerial;
    }

    public Integer getRefundSubStatus() {
        return refundSubStatus;
    }

    public void setRefundSubStatus(Integer refundSubStatus) {
        this.refundSubStatus = refundSubStatus;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getRefundAccountTypeList() {
        return refundAccountTypeList;
    }

    public void setRefundAccountTypeList(String refundAccountTypeList) {
        this.refundAccountTypeList = refundAccountTypeList;
    }
}
