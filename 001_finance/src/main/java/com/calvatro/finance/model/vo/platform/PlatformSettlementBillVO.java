package com.calvatro.finance.model.vo.platform;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class PlatformSettlementBillVO extends BaseVO {

    private Date billMonth;
    private Date againCreateTime;
    private Date checkTime;
    private Integer checkStatus;

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getAgainCreateTime() {
        return againCreateTime;
    }

    public void setAgainCreateTime(Date againCreateTime) {
        this.againCreateTime = againCreateTime;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }
}
