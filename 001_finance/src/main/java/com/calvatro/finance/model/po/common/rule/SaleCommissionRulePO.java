/*
 * Holds one sale_commission_rule row as mutable fields with get/set pairs and no logic, beside the
 * audit columns from BasePO. The row carries a status with effective and expire times.
 */
package com.calvatro.finance.model.po.common.rule;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table sale_commission_rule; the audit columns come from BasePO.
 */
public class SaleCommissionRulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** see SaleCommissionRuleConst.STATUS */
    private Integer status;

    /**
     * The two times are not ordered or checked here. Each Date is shared by reference, so changing
     * the instance passed in or returned changes the stored time.
     */
    private Date effectiveTime;

    private Date expireTime;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
}
