/*
 * Pairs a subject name filter with a page number and a page size for a paged lookup, in a
 * serializable bean of plain accessors.
 */
package com.calvatro.finance.model.dto.common;

import java.io.Serializable;

public class ComReceiptSubjectDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so an unset page reads as null; zero or negative values are stored unchanged.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private String subjectName;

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

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
