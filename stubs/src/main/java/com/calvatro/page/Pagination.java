// Stand-in for the vendor's paging bean: current page (1-based) and page size, plus the offset helper.
package com.calvatro.page;

import java.io.Serializable;

public class Pagination implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer currentPage = 1;

    private Integer itemsPerPage = 10;

    /** Offset of the first row of a 1-based page: (page - 1) * size, 0 for page <= 0. */
    public static int getStartItem(int currentPage, int itemsPerPage) {
        if (currentPage <= 0) {
            return 0;
        }
        return (currentPage - 1) * itemsPerPage;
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
