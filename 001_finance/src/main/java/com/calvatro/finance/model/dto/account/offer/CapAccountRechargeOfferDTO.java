/*
 * Carries a recharge offer: its code, name and sort order, the amount paid and the recharge
 * virtual amount, and its audit details (status, remark, time, user). It also holds the put-on and
 * put-off user and time. Status codes sit beside text fields that are set separately. As a
 * serializable bean with no logic, it does not check amounts or keep the audit and put-on/put-off
 * fields consistent.
 */
package com.calvatro.finance.model.dto.account.offer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CapAccountRechargeOfferDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * offerSort is a boxed Integer that accepts both null and duplicate values; nothing here
     * orders offers by it.
     */
    private Integer offerSort;

    private Long id;

    /**
     * auditStatus and auditStatusText are separate fields, so changing the code leaves the text as
     * it was. Anyone changing one sets the other too to keep them in step.
     */
    private Integer auditStatus;

    /**
     * effectStatus is paired with effectStatusText in the same way, and neither is computed from
     * the other.
     */
    private Integer effectStatus;

    private String offerCode;

    private String auditRemark;

    /**
     * Audit time, user id and user name are three independent fields, so setting one leaves the
     * others untouched. The Date is kept by reference.
     */
    private Date auditTime;

    private Long auditUserid;

    private String auditUsername;

    private String auditStatusText;

    private String effectStatusText;

    // The offer itself: required on save (checked by name) and copied by name into CapAccountRechargeOfferPO.
    private String offerName;

    /**
     * payAmt and rechargeVirtualAmt are BigDecimals with no scale, sign or ordering rule between
     * them. BigDecimal equals is scale-sensitive, so 10 and 10.00 differ unless compared with
     * compareTo.
     */
    private BigDecimal payAmt;

    private BigDecimal rechargeVirtualAmt;

    /**
     * Put-on and put-off each record a user name, a time and a user id. Both sets can be filled at
     * once, since nothing here clears one when the other is set.
     */
    private String putOnUsername;

    private Date putOnTime;

    private Long putOnUserid;

    private String putOffUsername;

    private Date putOffTime;

    private Long putOffUserid;

    public Integer getOfferSort() {
        return offerSort;
    }

    public void setOfferSort(Integer offerSort) {
        this.offerSort = offerSort;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getEffectStatus() {
        return effectStatus;
    }

    public void setEffectStatus(Integer effectStatus) {
        this.effectStatus = effectStatus;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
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

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public String getEffectStatusText() {
        return effectStatusText;
    }

    public void setEffectStatusText(String effectStatusText) {
        this.effectStatusText = effectStatusText;
    }

    public String getPutOnUsername() {
        return putOnUsername;
    }

    public void setPutOnUsername(String putOnUsername) {
        this.putOnUsername = putOnUsername;
    }

    public Date getPutOnTime() {
        return putOnTime;
    }

    public void setPutOnTime(Date putOnTime) {
        this.putOnTime = putOnTime;
    }

    public Long getPutOnUserid() {
        return putOnUserid;
    }

    public void setPutOnUserid(Long putOnUserid) {
        this.putOnUserid = putOnUserid;
    }

    public String getPutOffUsername() {
        return putOffUsername;
    }

    public void setPutOffUsername(String putOffUsername) {
        this.putOffUsername = putOffUsername;
    }

    public Date getPutOffTime() {
        return putOffTime;
    }

    public void setPutOffTime(Date putOffTime) {
        this.putOffTime = putOffTime;
    }

    public Long getPutOffUserid() {
        return putOffUserid;
    }

    public void setPutOffUserid(Long putOffUserid) {
        this.putOffUserid = putOffUserid;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public BigDecimal getRechargeVirtualAmt() {
        return rechargeVirtualAmt;
    }

    public void setRechargeVirtualAmt(BigDecimal rechargeVirtualAmt) {
        this.rechargeVirtualAmt = rechargeVirtualAmt;
    }
}
