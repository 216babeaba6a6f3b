/*
 * Serializable base for API request parameters: a token, paging values and a date range, all held
 * as strings with no parsing or checks.
 */
package com.calvatro.finance.model.common;

import java.io.Serializable;

public class ApiBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apiToken;

    /**
     * Paging values are strings that callers must parse; Integer.parseInt throws
     * NumberFormatException for null, blank or non-numeric text.
     */
    private String currentPageIndex;

    private String itemsPerPage;

    private String queryDateFrom;

    private String queryDateTo;

    /**
     * Returns fixed text with no field values, so logging an instance shows neither the token nor
     * the paging or date fields.
     */
    @Override
    public String toString() {
        return "ApiBase{}";
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(String currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public String getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(String itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public String getQueryDateFrom() {
        return queryDateFrom;
    }

    public void setQueryDateFrom(String queryDateFrom) {
        this.queryDateFrom = queryDateFrom;
    }

    public String getQueryDateTo() {
        return queryDateTo;
    }

    public void setQueryDateTo(String queryDateTo) {
        this.queryDateTo = queryDateTo;
    }
}
