/*
 * Holds the answer to a cash-out audit: an Integer success value, which can also be null, the
 * cash-out code and a remark. Each is stored by its setter as given, with no check.
 */
package com.calvatro.finance.model.vo;

import java.io.Serializable;

public class CashOutAuditResultVO implements Serializable {

    private Integer success;
    private String cashOutCode;
    private String remark;

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getCashOutCode() {
        return cashOutCode;
    }

    public void setCashOutCode(String cashOutCode) {
        this.cashOutCode = cashOutCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
