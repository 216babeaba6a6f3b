/*
 * Holds one transfer configuration row: a business type, the lower amount bound for audit, a
 * remark, a version number and two database timestamps. Values move through plain getters and
 * setters with no checks, so null, zero or negative values pass through unchanged.
 */
package com.calvatro.finance.model.po.transfer;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TransferConfigPO extends BasePO implements Serializable {

    /**
     * Integer code for the business kind this configuration applies to; which codes are valid is
     * not checked here.
     */
    private Integer businessType;
    /**
     * 审核金额下限
     */
    private BigDecimal auditMinAmount;
    /**
     * 备注
     */
    private String remark;
    /**
     * 版本
     */
    private Integer versionNo;

    private Date createTimeDb;

    private Date updateTimeDb;


    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * Returned exactly as stored; comparing it against a transfer amount, and deciding whether the
     * bound is inclusive, is left to callers.
     */
    public BigDecimal getAuditMinAmount() {
        return auditMinAmount;
    }

    public void setAuditMinAmount(BigDecimal auditMinAmount) {
        this.auditMinAmount = auditMinAmount;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }
}
