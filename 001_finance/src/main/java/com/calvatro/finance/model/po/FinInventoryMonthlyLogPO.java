/*
 * Records the outcome of a monthly run for one merchant: a status code, the month as free text,
 * the merchant's id and name, and an error message. All of these are plain mutable fields with no
 * validation.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_inventory_monthly_log; the audit columns come from BasePO.
 */
public class FinInventoryMonthlyLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer status;

    /**
     * Stored as a String with no format check, so any sorting or matching on it depends on every
     * writer using one fixed-width layout.
     */
    private String month;

    private Long merchantId;

    private String merchantName;

    /**
     * Nothing ties this to status; a row can hold a message under any status code, or none at all.
     */
    private String errorMsg;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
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

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
