package com.calvatro.finance.model.dto.report;

import java.io.Serializable;
import java.util.Date;

public class DistributorTaxReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer itemsPerPage;

    private Date beginDateTime;

    private Date endDateTime;

    private Integer currentPage;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Date getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(Date beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }
}
