/*
 * Wraps a query object of any type T together with the page number, page size and company id of a
 * paged request. None of the three numbers has a default or a range check, so null, zero or
 * negative values pass through unchanged to whatever code reads them.
 */
package com.calvatro.finance.model.vo;

import java.io.Serializable;

/**
 * Paged request: the query object and the page asked for (current page from 1, rows per page).
 */
public class PagerRequestVO<T> implements Serializable {

    private T obj;
    private Integer currentPage;
    private Integer itemsPerPage;
    private Long companyId;

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
