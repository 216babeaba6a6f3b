/*
 * Carries the header of a bill for a merchant and warehouse: its codes, type and statuses, who
 * audited and completed it and when, remarks, and availability, version and process fields. Every
 * field is a plain mutable value on top of BaseVO, and every setter stores its argument unchecked.
 * Nothing here moves the bill between states or ties the audit or completion fields to the status
 * codes, so any combination can be held.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class FinImReceiveUseBillVO extends BaseVO {
    /**
     * merchantId and warehouseId are bare ids. No lookup or existence check is made here.
     */
    private Long merchantId;
    private Long warehouseId;
    /**
     * billCode and sourceBillCode are both free strings. Nothing checks that they differ or that
     * the source code refers to anything.
     */
    private String billCode;
    private String sourceBillCode;
    /**
     * billType is a String, while billStatus and billAuditStatus are Integer codes. None of the
     * three is limited to a fixed set in this class, and each is null until set.
     */
    private String billType;
    private Integer billStatus;
    private Integer billAuditStatus;
    /**
     * auditUsername, auditTime and billAuditRemark are independent. Setting billAuditStatus does
     * not fill them, and they do not fill it.
     */
    private String auditUsername;
    private Date auditTime;
    private String billAuditRemark;
    /**
     * completeUsername and completeTime are set separately, so one can be present without the
     * other.
     */
    private String completeUsername;
    private Date completeTime;
    /**
     * redRushRemark and remark are two separate free-text fields. Neither is copied into the
     * other.
     */
    private String redRushRemark;
    private String remark;
    /**
     * isAvailable and versionNo are boxed Integers with no default. They read back as null, not 0,
     * until a setter runs.
     */
    private Integer isAvailable;
    private Integer versionNo;
    /**
     * processType is another bare integer code. No values for it are defined in this class.
     */
    private Integer processType;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getSourceBillCode() {
        return sourceBillCode;
    }

    public void setSourceBillCode(String sourceBillCode) {
        this.sourceBillCode = sourceBillCode;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public Integer getBillAuditStatus() {
        return billAuditStatus;
    }

    public void setBillAuditStatus(Integer billAuditStatus) {
        this.billAuditStatus = billAuditStatus;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getBillAuditRemark() {
        return billAuditRemark;
    }

    public void setBillAuditRemark(String billAuditRemark) {
        this.billAuditRemark = billAuditRemark;
    }

    public String getCompleteUsername() {
        return completeUsername;
    }

    public void setCompleteUsername(String completeUsername) {
        this.completeUsername = completeUsername;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    public String getRedRushRemark() {
        return redRushRemark;
    }

    public void setRedRushRemark(String redRushRemark) {
        this.redRushRemark = redRushRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getProcessType() {
        return processType;
    }

    public void setProcessType(Integer processType) {
        this.processType = processType;
    }
}
