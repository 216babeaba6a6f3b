/*
 * Carries one claim record as a mutable bean: the claimant and the compensator, each described by
 * id, code, name and type code, the apply, audit, pay and cancel times, the applied amount with
 * its currency and an exchange rate, the actual amount with its currency, status and audit fields,
 * and a list of claim codes. Every setter stores its argument as given, with no check or
 * conversion, and no field is computed from another, so callers must keep related fields
 * consistent. It extends FinanceBasePo and overrides getId and setId, so calls made through a
 * base-class reference use this class's own id field.
 */
package com.calvatro.finance.model.po.cap.claim;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the runtime List held in claimCodeList is
 * itself serializable; the Date, BigDecimal, String and boxed number fields all are.
 */
public class CapClaimOrderPO extends FinanceBasePo implements Serializable {

    private Long id;
    private String claimCode;
    /**
     * The type and status values here and below are boxed Integers that start null. Comparing one
     * to an int literal unboxes it, and that throws NullPointerException while it is still null.
     */
    private Integer claimType;
    private Long claimantId;
    private String claimantCode;
    private String claimantName;
    private Integer claimantType;
    private Long compensatorId;
    private String compensatorCode;
    private String compensatorName;
    private Integer compensatorType;
    /**
     * The four time fields are set independently and nothing orders them, so a record can hold a
     * payTime with no auditTime.
     */
    private Date applyTime;
    private Date auditTime;
    private Date payTime;
    private Date cancelTime;
    /**
     * The applied amount, exchange rate and actual amount are stored side by side and no method
     * applies the rate. A caller that changes applyClaimAmount must set acutalClaimAmount itself.
     */
    private BigDecimal applyClaimAmount;
    private String applyCurrencyCode;
    private BigDecimal inExchangeRate;
    private BigDecimal acutalClaimAmount;
    private String acutalCurrencyCode;
    private String claimSoOrder;
    private String claimSoItem;
    private String claimReason;
    private String claimRemark;
    private String auditRemark;
    private Integer status;
    private Integer payStatus;

    /**
     * auditLevel and auditLevelName have separate setters, so updating the level code leaves the
     * name as it was.
     */
    private Integer auditLevel;
    private String sysCode;

    private String auditLevelName;

    private List<String> claimCodeList;

    private Long auditUserId;

    private String auditUsername;

    private String packageCode;

    /**
     * Attachments are held as one String; the class never splits or parses it.
     */
    private String attachFileListStr;

    public String getAttachFileListStr() {
        return attachFileListStr;
    }

    public void setAttachFileListStr(String attachFileListStr) {
        this.attachFileListStr = attachFileListStr;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Long getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Long auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    /**
     * Returns the same list object that was stored, so changes a caller makes to it show up in
     * this record.
     */
    public List<String> getClaimCodeList() {
        return claimCodeList;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list change this
     * record; null is kept as null.
     */
    public void setClaimCodeList(List<String> claimCodeList) {
        this.claimCodeList = claimCodeList;
    }

    /**
     * Overrides the base accessor, so FinanceBasePo code that calls getId on this object reads
     * this id field.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getClaimCode() {
        return claimCode;
    }

    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    public Integer getClaimType() {
        return claimType;
    }

    public void setClaimType(Integer claimType) {
        this.claimType = claimType;
    }

    public Long getClaimantId() {
        return claimantId;
    }

    public void setClaimantId(Long claimantId) {
        this.claimantId = claimantId;
    }

    public String getClaimantCode() {
        return claimantCode;
    }

    public void setClaimantCode(String claimantCode) {
        this.claimantCode = claimantCode;
    }

    public String getClaimantName() {
        return claimantName;
    }

    public void setClaimantName(String claimantName) {
        this.claimantName = claimantName;
    }

    public Integer getClaimantType() {
        return claimantType;
    }

    public void setClaimantType(Integer claimantType) {
        this.claimantType = claimantType;
    }

    public Long getCompensatorId() {
        return compensatorId;
    }

    public void setCompensatorId(Long compensatorId) {
        this.compensatorId = compensatorId;
    }

    public String getCompensatorCode() {
        return compensatorCode;
    }

    public void setCompensatorCode(String compensatorCode) {
        this.compensatorCode = compensatorCode;
    }

    public String getCompensatorName() {
        return compensatorName;
    }

    public void setCompensatorName(String compensatorName) {
        this.compensatorName = compensatorName;
    }

    public Integer getCompensatorType() {
        return compensatorType;
    }

    public void setCompensatorType(Integer compensatorType) {
        this.compensatorType = compensatorType;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    /**
     * Stores the caller's Date object itself, so calling setTime on it afterwards also changes
     * this record's applyTime.
     */
    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }


    public String getApplyCurrencyCode() {
        return applyCurrencyCode;
    }

    public void setApplyCurrencyCode(String applyCurrencyCode) {
        this.applyCurrencyCode = applyCurrencyCode;
    }

    public BigDecimal getApplyClaimAmount() {
        return applyClaimAmount;
    }

    public void setApplyClaimAmount(BigDecimal applyClaimAmount) {
        this.applyClaimAmount = applyClaimAmount;
    }

    public BigDecimal getInExchangeRate() {
        return inExchangeRate;
    }

    public void setInExchangeRate(BigDecimal inExchangeRate) {
        this.inExchangeRate = inExchangeRate;
    }

    /**
     * The accessor names copy the field's spelling, so any mapping by property name must use
     * acutalClaimAmount.
     */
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

    public String getClaimSoOrder() {
        return claimSoOrder;
    }

    public void setClaimSoOrder(String claimSoOrder) {
        this.claimSoOrder = claimSoOrder;
    }

    public String getClaimSoItem() {
        return claimSoItem;
    }

    public void setClaimSoItem(String claimSoItem) {
        this.claimSoItem = claimSoItem;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public String getClaimRemark() {
        return claimRemark;
    }

    public void setClaimRemark(String claimRemark) {
        this.claimRemark = claimRemark;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts any value in any order; no transition between status codes is checked here.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getAuditLevel() {
        return auditLevel;
    }

    public void setAuditLevel(Integer auditLevel) {
        this.auditLevel = auditLevel;
    }

    public String getAuditLevelName() {
        return auditLevelName;
    }

    public void setAuditLevelName(String auditLevelName) {
        this.auditLevelName = auditLevelName;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }
}
