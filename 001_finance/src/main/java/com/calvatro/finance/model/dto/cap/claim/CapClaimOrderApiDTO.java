/*
 * Serializable carrier for claim orders that mixes three kinds of field. It holds paging values,
 * query bounds such as applyTimeStart/applyTimeEnd and a min/max apply claim amount, and the data
 * of a single claim. That claim data covers audit details, amounts with currency codes, apply,
 * audit and cancel times, and status values. Every accessor is a direct field read or write, so
 * one instance can be filled in any combination and no field depends on another. Store scope can
 * be given as one storeId, a storeIdList, or both, and the class does not reconcile the two.
 */
package com.calvatro.finance.model.dto.cap.claim;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CapClaimOrderApiDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;

    /**
     * The list is held by reference: the getter returns the caller's own list, so changes through
     * either reference are shared, and null stays null.
     */
    private List<Long> storeIdList;

    /**
     * Paging values are stored as given. No lower bound, zero check or offset calculation happens
     * here, so turning them into a row offset is left to the caller.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private String storeCode;

    private String claimantName;

    /**
     * The Integer status fields (auditStatus, status, auditResult, payStatus) accept any value,
     * including null. This class attaches no meaning to their numbers.
     */
    private Integer auditStatus;

    /**
     * Code and name strings are stored verbatim. There is no trimming or emptiness check, so an
     * empty string and null stay distinct.
     */
    private String packageCode;

    /**
     * The start and end of the apply-time range are independent fields. Neither is compared with
     * the other or with applyTime.
     */
    private Date applyTimeStart;

    private Date applyTimeEnd;

    private String claimCode;

    private String orderCode;

    private String orderItem;

    /**
     * The min and max bounds are kept separately and never compared, so any pair is stored
     * unchanged.
     */
    private BigDecimal minApplyClaimAmount;

    private BigDecimal maxApplyClaimAmount;

    private Long merchantId;

    private String merchantName;

    private String merchantCode;

    private String storeName;

    private Integer status;

    private Integer auditResult;

    private String auditRemark;

    private String auditUsername;

    /**
     * Boxed Long like the other ids: null until set, and unboxing null to long throws
     * NullPointerException.
     */
    private Long auditUserId;

    /**
     * applyClaimAmount, acutalClaimAmount and applyAmount are three independent BigDecimal fields.
     * None is computed from another, and nothing here converts between currency codes.
     */
    private BigDecimal applyClaimAmount;

    /**
     * Currency codes are free-form strings with no format check.
     */
    private String applyCurrencyCode;

    private String claimReason;

    private Long id;

    /**
     * Set independently of the applied amount; its currency sits in acutalCurrencyCode, which is
     * also unchecked.
     */
    private BigDecimal acutalClaimAmount;

    private String acutalCurrencyCode;

    /**
     * Date fields return the stored instance, so mutating a returned Date alters this object's
     * timestamp.
     */
    private Date applyTime;

    private Date auditTime;

    private Date cancelTime;

    private String claimRemark;

    private Integer payStatus;

    /**
     * A String kept separately from status; setting one does not update the other.
     */
    private String statusText;

    /**
     * A third amount field beside applyClaimAmount and acutalClaimAmount; no link among them is
     * kept here.
     */
    private BigDecimal applyAmount;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    /**
     * No copy is taken, so later edits to the passed list show through getStoreIdList.
     */
    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getClaimantName() {
        return claimantName;
    }

    public void setClaimantName(String claimantName) {
        this.claimantName = claimantName;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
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

    public String getClaimCode() {
        return claimCode;
    }

    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(String orderItem) {
        this.orderItem = orderItem;
    }

    public BigDecimal getMinApplyClaimAmount() {
        return minApplyClaimAmount;
    }

    public void setMinApplyClaimAmount(BigDecimal minApplyClaimAmount) {
        this.minApplyClaimAmount = minApplyClaimAmount;
    }

    public BigDecimal getMaxApplyClaimAmount() {
        return maxApplyClaimAmount;
    }

    public void setMaxApplyClaimAmount(BigDecimal maxApplyClaimAmount) {
        this.maxApplyClaimAmount = maxApplyClaimAmount;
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

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(Integer auditResult) {
        this.auditResult = auditResult;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public Long getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Long auditUserId) {
        this.auditUserId = auditUserId;
    }

    public BigDecimal getApplyClaimAmount() {
        return applyClaimAmount;
    }

    public void setApplyClaimAmount(BigDecimal applyClaimAmount) {
        this.applyClaimAmount = applyClaimAmount;
    }

    public String getApplyCurrencyCode() {
        return applyCurrencyCode;
    }

    public void setApplyCurrencyCode(String applyCurrencyCode) {
        this.applyCurrencyCode = applyCurrencyCode;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getAcutalClaimAmount() {
        return acutalClaimAmount;
    }

    public void setAcutalClaimAmount(BigDecimal acutalClaimAmount) {
        this.acutalClaimAmount = acutalClaimAmount;
    }

    public String getAcutalCurrencyCode() {
        return acutalCurrencyCode;
    }

    public void setAcutalCurrencyCode(String acutalCurrencyCode) {
        this.acutalCurrencyCode = acutalCurrencyCode;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getClaimRemark() {
        return claimRemark;
    }

    public void setClaimRemark(String claimRemark) {
        this.claimRemark = claimRemark;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public BigDecimal getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(BigDecimal applyAmount) {
        this.applyAmount = applyAmount;
    }
}
