/*
 * Carries a merchant statement record together with query filters for it. Identity and merchant
 * fields, several Integer codes each with a matching text field, five Date ranges, a list of ids
 * and three BigDecimal amounts sit side by side in one mutable serializable object. Every field is
 * set on its own and nothing is derived. A code and its text agree only if the caller sets both,
 * and nothing computes one amount from another.
 */
package com.calvatro.finance.model.dto.stm.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Not final and without equals or hashCode, so instances compare by identity.
 */
public class StmMerchantSoStatementDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Id of a single record; idList below is a separate field, and the class never checks one
     * against the other.
     */
    private Long id;

    private String settleCode;

    /**
     * settleDate holds one value, while settleDateStart and settleDateEnd form an independent
     * range. Setting one does not affect the others.
     */
    private Date settleDate;

    private Long merchantId;

    private String merchantName;

    private String merchantCode;

    /**
     * merchantConfirmStatus and platformConfirmStatus are separate boxed Integers. Either may be
     * null, and the class attaches no meaning to particular values.
     */
    private Integer merchantConfirmStatus;

    private Integer platformConfirmStatus;

    private Integer payStatus;

    private Integer auditStatus;

    private Long companyId;

    /**
     * Declared as a Long rather than a boolean, so any long value or null can be stored; the class
     * does not restrict it.
     */
    private Long isDeleted;

    /**
     * Held by reference, not copied. Null and an empty list are different states and are returned
     * exactly as stored.
     */
    private List<Long> idList;

    /**
     * Each range pair that follows is two unrelated Date fields, and a start later than its end,
     * or only one bound set, is accepted. The Date objects are the caller's mutable instances, so
     * changing one after setting it changes what this object returns.
     */
    private Date actualPayTimeStart;

    private Date actualPayTimeEnd;

    private Date advicePayTimeStart;

    private Date advicePayTimeEnd;

    private Date applyPayTimeStart;

    private Date applyPayTimeEnd;

    private Date createTimeStart;

    private Date createTimeEnd;

    private Date settleDateStart;

    private Date settleDateEnd;

    /**
     * Text fields are stored next to their Integer codes but never filled from them here;
     * setAuditStatus, for example, leaves auditStatusText untouched.
     */
    private String auditStatusText;

    private String payStatusText;

    private String voucherSyncStatusText;

    /**
     * Like the other codes, a null here stays null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer voucherSyncStatus;

    private String merchantConfirmStatusText;

    private String platformConfirmStatusText;

    private String orderSettleTypeText;

    /**
     * orderSettleType is an Integer code with orderSettleTypeText as its text counterpart; neither
     * is validated.
     */
    private Integer orderSettleType;

    /**
     * actualPayTime is a single instant, separate from the actualPayTimeStart/actualPayTimeEnd
     * range above.
     */
    private Date actualPayTime;

    /**
     * Amounts are BigDecimal, so equals also compares scale. 10.0 and 10.00 are unequal under
     * equals, but compareTo returns 0 for them, which matters when matching amounts.
     */
    private BigDecimal settleAmount;

    /**
     * No amount is derived from another. For example, setting settleOrderAmount to 100 and
     * settleReturnOrderAmount to 20 leaves settleAmount unchanged, or null if it was never set.
     */
    private BigDecimal settleOrderAmount;

    private BigDecimal settleReturnOrderAmount;

    /**
     * Free text, stored as given.
     */
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public Date getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(Date settleDate) {
        this.settleDate = settleDate;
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

    public Integer getMerchantConfirmStatus() {
        return merchantConfirmStatus;
    }

    public void setMerchantConfirmStatus(Integer merchantConfirmStatus) {
        this.merchantConfirmStatus = merchantConfirmStatus;
    }

    public Integer getPlatformConfirmStatus() {
        return platformConfirmStatus;
    }

    public void setPlatformConfirmStatus(Integer platformConfirmStatus) {
        this.platformConfirmStatus = platformConfirmStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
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

    /**
     * Returns the stored list itself, so adding to the result changes this object's list.
     */
    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public Date getActualPayTimeStart() {
        return actualPayTimeStart;
    }

    public void setActualPayTimeStart(Date actualPayTimeStart) {
        this.actualPayTimeStart = actualPayTimeStart;
    }

    public Date getActualPayTimeEnd() {
        return actualPayTimeEnd;
    }

    public void setActualPayTimeEnd(Date actualPayTimeEnd) {
        this.actualPayTimeEnd = actualPayTimeEnd;
    }

    public Date getAdvicePayTimeStart() {
        return advicePayTimeStart;
    }

    public void setAdvicePayTimeStart(Date advicePayTimeStart) {
        this.advicePayTimeStart = advicePayTimeStart;
    }

    public Date getAdvicePayTimeEnd() {
        return advicePayTimeEnd;
    }

    public void setAdvicePayTimeEnd(Date advicePayTimeEnd) {
        this.advicePayTimeEnd = advicePayTimeEnd;
    }

    public Date getApplyPayTimeStart() {
        return applyPayTimeStart;
    }

    public void setApplyPayTimeStart(Date applyPayTimeStart) {
        this.applyPayTimeStart = applyPayTimeStart;
    }

    public Date getApplyPayTimeEnd() {
        return applyPayTimeEnd;
    }

    public void setApplyPayTimeEnd(Date applyPayTimeEnd) {
        this.applyPayTimeEnd = applyPayTimeEnd;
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

    public Date getSettleDateStart() {
        return settleDateStart;
    }

    public void setSettleDateStart(Date settleDateStart) {
        this.settleDateStart = settleDateStart;
    }

    public Date getSettleDateEnd() {
        return settleDateEnd;
    }

    public void setSettleDateEnd(Date settleDateEnd) {
        this.settleDateEnd = settleDateEnd;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getVoucherSyncStatusText() {
        return voucherSyncStatusText;
    }

    public void setVoucherSyncStatusText(String voucherSyncStatusText) {
        this.voucherSyncStatusText = voucherSyncStatusText;
    }

    public Integer getVoucherSyncStatus() {
        return voucherSyncStatus;
    }

    public void setVoucherSyncStatus(Integer voucherSyncStatus) {
        this.voucherSyncStatus = voucherSyncStatus;
    }

    public String getMerchantConfirmStatusText() {
        return merchantConfirmStatusText;
    }

    public void setMerchantConfirmStatusText(String merchantConfirmStatusText) {
        this.merchantConfirmStatusText = merchantConfirmStatusText;
    }

    public String getPlatformConfirmStatusText() {
        return platformConfirmStatusText;
    }

    public void setPlatformConfirmStatusText(String platformConfirmStatusText) {
        this.platformConfirmStatusText = platformConfirmStatusText;
    }

    public String getOrderSettleTypeText() {
        return orderSettleTypeText;
    }

    public void setOrderSettleTypeText(String orderSettleTypeText) {
        this.orderSettleTypeText = orderSettleTypeText;
    }

    public Integer getOrderSettleType() {
        return orderSettleType;
    }

    public void setOrderSettleType(Integer orderSettleType) {
        this.orderSettleType = orderSettleType;
    }

    public Date getActualPayTime() {
        return actualPayTime;
    }

    public void setActualPayTime(Date actualPayTime) {
        this.actualPayTime = actualPayTime;
    }

    /**
     * Returns the stored instance; because BigDecimal is immutable, callers cannot change it
     * through this reference.
     */
    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    public BigDecimal getSettleOrderAmount() {
        return settleOrderAmount;
    }

    public void setSettleOrderAmount(BigDecimal settleOrderAmount) {
        this.settleOrderAmount = settleOrderAmount;
    }

    public BigDecimal getSettleReturnOrderAmount() {
        return settleReturnOrderAmount;
    }

    public void setSettleReturnOrderAmount(BigDecimal settleReturnOrderAmount) {
        this.settleReturnOrderAmount = settleReturnOrderAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
