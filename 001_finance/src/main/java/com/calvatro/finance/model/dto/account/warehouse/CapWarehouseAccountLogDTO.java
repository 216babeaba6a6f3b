package com.calvatro.finance.model.dto.account.warehouse;

import java.io.Serializable;
import java.util.Date;

public class CapWarehouseAccountLogDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;

    private Date transTimeBegin;

    private Date transTimeEnd;

    private Date createTimeBegin;

    private Date createTimeEnd;

    private Integer currentPage;

    private Integer itemsPerPage;

    private Date reportTime;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getTransTimeBegin() {
        return transTimeBegin;
    }

    public void setTransTimeBegin(Date transTimeBegin) {
        this.transTimeBegin = transTimeBegin;
    }

    public Date getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(Date transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }

    public Date getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(Date createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Date getReportTime() {
        return reportTime;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }
}
