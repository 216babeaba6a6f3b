/*
 * Holds one billing-cycle record for a merchant: the cycle configuration it came from, the cycle
 * type, a year and period number, start and end dates, a quarter value, a version number and two
 * integer flags. Every field is boxed and starts null, and the accessors store and return values
 * as given. Nothing here derives the period, quarter or dates from one another, so callers must
 * keep them consistent, for example a quarter that matches the start date.
 */
package com.calvatro.finance.model.po.account.cycle;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

public class AccountCycleDetailPO extends BasePO {

    //商家id
    private Long merchantId;
    //账期配置原始id
    private Long cycleConfigId;
    //账期类型
    private Integer cycleType;
    //年
    private Integer year;
    //期数-周结时为第几周 月结时为第几个月 半月结时为第几个半月
    private Integer period;
    //一个账期的开始时间
    private Date startDate;
    //一个账期的结束时间
    private Date endDate;
    //第几季度 冗余字段
    private Integer quarter;
    //版本号
    private Integer versionNo;

    /**
     * Integer flag with no value rules in this class; it is null until set, so unboxing it without
     * a null check throws NullPointerException.
     */
    private Integer isClosed;

    /**
     * Another integer flag, set and read only through its plain accessors; like isClosed it stays
     * null until a caller sets it.
     */
    private Integer isExecute;

    public Integer getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(Integer isClosed) {
        this.isClosed = isClosed;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setCycleConfigId(Long cycleConfigId) {
        this.cycleConfigId = cycleConfigId;
    }

    public Long getCycleConfigId() {
        return cycleConfigId;
    }

    public void setCycleType(Integer cycleType) {
        this.cycleType = cycleType;
    }

    public Integer getCycleType() {
        return cycleType;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getYear() {
        return year;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setQuarter(Integer quarter) {
        this.quarter = quarter;
    }

    public Integer getQuarter() {
        return quarter;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public Integer getIsExecute() {
        return isExecute;
    }

    public void setIsExecute(Integer isExecute) {
        this.isExecute = isExecute;
    }
}
