/*
 * Describes one cycle entry for a merchant and a cycle configuration: its type, start and end
 * dates, end day, year, period and quarter, and its closed and executed flags. It can also hold
 * child entries of the same type in list. It is a serializable bean implementing IEntity and has
 * no logic.
 */
package com.calvatro.finance.model.dto.account.cycle;

import com.calvatro.project.base.IEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AccountCycleDetailDTO implements Serializable, IEntity {
    private static final long serialVersionUID = 1L;

    private Integer cycleType;

    /**
     * endDay is an Integer kept apart from endDate, and setting one does not update the other.
     */
    private Integer endDay;

    private Date endDate;

    private Date startDate;

    private Long merchantId;

    private Long cycleConfigId;

    private Integer year;

    /**
     * Holds nested entries of this same class, and each can carry its own list, so a tree of any
     * depth fits. The list is stored by reference and may be null.
     */
    private List<AccountCycleDetailDTO> list;

    private String merchantName;

    private Long id;

    /**
     * isClosed and isExecute are Integer flags rather than booleans, so they can be null and can
     * hold more than two values.
     */
    private Integer isClosed;

    private Integer isExecute;

    /**
     * period and quarter are independent fields; nothing here derives the quarter from the period
     * or checks the range of either.
     */
    private Integer period;

    private Integer quarter;

    public Integer getCycleType() {
        return cycleType;
    }

    public void setCycleType(Integer cycleType) {
        this.cycleType = cycleType;
    }

    public Integer getEndDay() {
        return endDay;
    }

    public void setEndDay(Integer endDay) {
        this.endDay = endDay;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCycleConfigId() {
        return cycleConfigId;
    }

    public void setCycleConfigId(Long cycleConfigId) {
        this.cycleConfigId = cycleConfigId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public List<AccountCycleDetailDTO> getList() {
        return list;
    }

    public void setList(List<AccountCycleDetailDTO> list) {
        this.list = list;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(Integer isClosed) {
        this.isClosed = isClosed;
    }

    public Integer getIsExecute() {
        return isExecute;
    }

    public void setIsExecute(Integer isExecute) {
        this.isExecute = isExecute;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Integer getQuarter() {
        return quarter;
    }

    public void setQuarter(Integer quarter) {
        this.quarter = quarter;
    }
}
