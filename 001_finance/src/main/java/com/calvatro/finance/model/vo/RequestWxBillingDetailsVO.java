package com.calvatro.finance.model.vo;

import java.io.Serializable;
import java.util.Date;

public class RequestWxBillingDetailsVO implements Serializable {

    private Integer itemsPerPage;
    private Integer currentPage;
    private Date startTime;
    private Date endTime;
    private String orderCode;
    private String outwardOrderCode;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutwardOrderCode() {
        return outwardOrderCode;
    }

    public void setOutwardOrderCode(String outwardOrderCode) {
        this.outwardOrderCode = outwardOrderCode;
    }
}
