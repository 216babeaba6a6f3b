/*
 * Holds the header of a price adjustment, with its code, an Integer status and the time it was
 * audited, on top of BasePO's fields. Accessors store and return values unchanged.
 */
package com.calvatro.finance.model.po.customer.productprice;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table contract_price_adjust; the audit columns come from BasePO.
 */
public class ContractPriceAdjustPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String adjustCode;

    private Integer status;

    /**
     * auditTime is a mutable Date shared with callers and stays null until set.
     */
    private Date auditTime;

    public String getAdjustCode() {
        return adjustCode;
    }

    public void setAdjustCode(String adjustCode) {
        this.adjustCode = adjustCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }
}
