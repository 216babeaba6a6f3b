/*
 * Carries the filter and paging values for a bill-detail lookup: a time window, three separate
 * reference numbers and the page to fetch. It extends BaseVO, and each accessor only reads or
 * writes one field, with no checks or conversion.
 */
package com.calvatro.finance.model.vo.bill;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class BillDetailVO extends BaseVO {

    /**
     * The two bounds are independent Date references, and nothing here requires startTime to come
     * before endTime. The setter keeps the caller's own instance, so later changes to that Date
     * show through here.
     */
    private Date startTime;
    private Date endTime;
    private String orderCode;
    private String outsideNo;
    private String zfbStreamNo;
    /**
     * Unlike CapClaimOrderVO, both paging fields start as null, so whoever reads them must choose
     * a page and size when they are unset.
     */
    private Integer currentPage;
    private Integer itemsPerPage;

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

    public String getOutsideNo() {
        return outsideNo;
    }

    public void setOutsideNo(String outsideNo) {
        this.outsideNo = outsideNo;
    }

    public String getZfbStreamNo() {
        return zfbStreamNo;
    }

    public void setZfbStreamNo(String zfbStreamNo) {
        this.zfbStreamNo = zfbStreamNo;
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
}
