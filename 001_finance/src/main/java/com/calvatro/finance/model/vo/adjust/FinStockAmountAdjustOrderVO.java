/*
 * Carries a stock amount adjustment order as plain properties, on top of what BaseVO declares: its
 * code, merchant and warehouse identity, approval status, the submitting and auditing users with
 * their times, and a remark. Accessors only read or replace fields, with no validation or state
 * checks, so any approval status can sit alongside any audit data.
 */
package com.calvatro.finance.model.vo.adjust;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class FinStockAmountAdjustOrderVO extends BaseVO {

    /**
     * approvalStatus is a bare Integer with no allowed values defined here. Changing it does not
     * fill or clear auditTime, auditUserid or auditUsername, so the caller keeps them in step.
     */
    private Integer approvalStatus;
    private Long merchantId;
    /**
     * The audit and commit groups each hold a user id, a user name and a time, all set separately.
     * Nothing requires commitTime to precede auditTime, or a user id to match its name.
     */
    private Date auditTime;
    private Long auditUserid;
    private String auditUsername;
    private Long commitUserid;
    private String commitUsername;
    private Date commitTime;
    /**
     * merchantId, merchantCode and merchantName, like warehouseId, warehouseCode and
     * warehouseName, are independent fields: setting merchantId leaves merchantCode and
     * merchantName as they were.
     */
    private String merchantCode;
    private String merchantName;
    private String stockAmountAdjustCode;
    private Long warehouseId;
    private String warehouseCode;
    private String warehouseName;
    private String remark;

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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

    public Long getCommitUserid() {
        return commitUserid;
    }

    public void setCommitUserid(Long commitUserid) {
        this.commitUserid = commitUserid;
    }

    public String getCommitUsername() {
        return commitUsername;
    }

    public void setCommitUsername(String commitUsername) {
        this.commitUsername = commitUsername;
    }

    public Date getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(Date commitTime) {
        this.commitTime = commitTime;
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

    public String getStockAmountAdjustCode() {
        return stockAmountAdjustCode;
    }

    public void setStockAmountAdjustCode(String stockAmountAdjustCode) {
        this.stockAmountAdjustCode = stockAmountAdjustCode;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
