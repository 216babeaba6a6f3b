/*
 * Holds a query for billing details: page size and page number, start and end times as text, and
 * two order codes. Each has a plain getter and setter, and none is validated.
 */
package com.calvatro.finance.model.vo;

import java.io.Serializable;

public class RequestWxBillingDetailsVO implements Serializable {

    /**
     * Boxed Integers, so an unset page size or page number reads back as null rather than 0.
     */
    private Integer itemsPerPage;
    private Integer currentPage;
    /**
     * startTime and endTime are Strings. Neither their format nor their order (start before end)
     * is checked here.
     */
    private String startTime;
    private String endTime;
    /**
     * orderCode and outwardOrderCode are independent. Either, both or neither can be set.
     */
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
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
