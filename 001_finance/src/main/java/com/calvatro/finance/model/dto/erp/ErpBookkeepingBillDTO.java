/*
 * Groups three Integer codes (bookkeepingType, bookkeepingBusiness, groupType), a billMonth Date
 * and a String taskType in one serializable bean with no validation.
 */
package com.calvatro.finance.model.dto.erp;

import java.io.Serializable;
import java.util.Date;

public class ErpBookkeepingBillDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer bookkeepingType;

    private Integer bookkeepingBusiness;

    private Integer groupType;

    /**
     * A full java.util.Date, so it carries a day and time as well as a month; this class does not
     * truncate it, and two values in the same month compare unequal if their times differ.
     */
    private Date billMonth;

    private String taskType;

    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
