/*
 * Carries the columns shared by the bill classes that extend it: a platform code, a check status
 * code and a check time, each passed through its accessor unchanged.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table base_bill_check_info; the audit columns come from BasePO.
 */
public class BaseBillCheckInfoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String platformCode;

    private Integer checkStatus;

    private Date checkTime;

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    /**
     * Stores the given Date by reference, so later changes to that object show up in checkTime.
     */
    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }
}
