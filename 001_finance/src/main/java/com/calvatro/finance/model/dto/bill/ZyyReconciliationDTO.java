/*
 * Carries lookup filters and paging values: a type, an order create-time range, an order
 * complete-date range, a single orderCode and outOrderNo, a list of order codes, and currentPage
 * with itemsPerPage. All fields start null, and nothing is validated or derived here.
 */
package com.calvatro.finance.model.dto.bill;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ZyyReconciliationDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer type;

    /**
     * Each range is two independent Date fields. The class checks neither that the start precedes
     * the end nor that both are set.
     */
    private Date orderCreateTimeStart;

    private Date orderCreateTimeEnd;

    private Date orderCompleteDateStart;

    private Date orderCompleteDateEnd;

    private String orderCode;

    private String outOrderNo;

    /**
     * orderCodeList sits beside the single orderCode and the class does not combine them. The
     * getter returns the stored list itself.
     */
    private List<String> orderCodeList;

    /**
     * currentPage and itemsPerPage are plain Integers with no bounds check, and nothing here fixes
     * whether pages count from 0 or 1.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getOrderCreateTimeStart() {
        return orderCreateTimeStart;
    }

    public void setOrderCreateTimeStart(Date orderCreateTimeStart) {
        this.orderCreateTimeStart = orderCreateTimeStart;
    }

    public Date getOrderCreateTimeEnd() {
        return orderCreateTimeEnd;
    }

    public void setOrderCreateTimeEnd(Date orderCreateTimeEnd) {
        this.orderCreateTimeEnd = orderCreateTimeEnd;
    }

    public Date getOrderCompleteDateStart() {
        return orderCompleteDateStart;
    }

    public void setOrderCompleteDateStart(Date orderCompleteDateStart) {
        this.orderCompleteDateStart = orderCompleteDateStart;
    }

    public Date getOrderCompleteDateEnd() {
        return orderCompleteDateEnd;
    }

    public void setOrderCompleteDateEnd(Date orderCompleteDateEnd) {
        this.orderCompleteDateEnd = orderCompleteDateEnd;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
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
