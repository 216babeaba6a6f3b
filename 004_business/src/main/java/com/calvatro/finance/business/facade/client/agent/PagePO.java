/*
 * Holds paging input for list queries and turns a page number and page size into the row offset
 * and count used for a LIMIT clause.
 */
package com.calvatro.finance.business.facade.client.agent;

import java.io.Serializable;

/**
 * 分页参数
 */
public class PagePO extends BasePO implements Serializable {
    private static final long serialVersionUID = -1577273218946418519L;

    // 当前页
    private Integer currentPage = 0;
    // 每页多少条
    private Integer itemsPerPage = 10;

    public PagePO() {
    }

    public PagePO(Integer currentPage, Integer itemsPerPage) {
        this.currentPage = currentPage;
        this.itemsPerPage = itemsPerPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * Pages count from 1: page 3 with 10 per page gives (3-1)*10 = 20, and page 0 or 1 gives 0. A
     * null page is first stored back as 0. A null page size throws NullPointerException once the
     * page is above 0.
     */
    public Integer getLimitClauseStart() {
        if (currentPage == null) {
            currentPage = 0;
        }
        return currentPage > 0 ? (currentPage - 1) * itemsPerPage : 0;
    }

    public Integer getLimitClauseCount() {
        return itemsPerPage;
    }

}
