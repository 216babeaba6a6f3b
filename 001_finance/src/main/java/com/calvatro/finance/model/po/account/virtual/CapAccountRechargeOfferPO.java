/*
 * Holds one recharge offer row as a mutable bean extending BasePO. It adds audit details, an
 * effect status, a sort value and two amounts, each with a plain getter and setter. No method
 * validates or derives anything, so payAmt and rechargeVirtualAmt are stored exactly as given and
 * may be null or differ freely.
 */
package com.calvatro.finance.model.po.account.virtual;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_account_recharge_offer; the audit columns come from BasePO.
 */
public class CapAccountRechargeOfferPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * auditStatus, auditTime, auditUserid and auditUsername are set independently; the class does
     * not require them to be filled together or in any order.
     */
    private Integer auditStatus;

    private Date auditTime;

    private Long auditUserid;

    private String auditUsername;

    private String offerCode;

    private Integer effectStatus;

    private BigDecimal rechargeVirtualAmt;

    /**
     * offerSort is a nullable Integer with no range or uniqueness imposed here, and no ordering by
     * it happens inside this class.
     */
    private Integer offerSort;

    private BigDecimal payAmt;

    private String offerName;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    /**
     * Keeps the passed Date reference without copying it, so later changes to that Date show up
     * here.
     */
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

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public Integer getEffectStatus() {
        return effectStatus;
    }

    public void setEffectStatus(Integer effectStatus) {
        this.effectStatus = effectStatus;
    }

    public BigDecimal getRechargeVirtualAmt() {
        return rechargeVirtualAmt;
    }

    public void setRechargeVirtualAmt(BigDecimal rechargeVirtualAmt) {
        this.rechargeVirtualAmt = rechargeVirtualAmt;
    }

    public Integer getOfferSort() {
        return offerSort;
    }

    public void setOfferSort(Integer offerSort) {
        this.offerSort = offerSort;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }
}
