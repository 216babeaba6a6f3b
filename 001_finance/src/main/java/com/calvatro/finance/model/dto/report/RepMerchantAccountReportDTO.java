/*
 * Holds just two Integer fields, currentPage and itemsPerPage, as get/set pairs; both start null
 * and take any value, zero and negatives included, without checks.
 */
package com.calvatro.finance.model.dto.report;

import java.io.Serializable;

public class RepMerchantAccountReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer currentPage;

    private Integer itemsPerPage;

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
