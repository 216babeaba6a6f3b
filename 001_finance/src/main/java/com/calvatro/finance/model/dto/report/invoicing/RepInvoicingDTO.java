/*
 * Holds a merchant id, a company id and three java.util.Date values as a mutable serializable
 * carrier. Each accessor reads or replaces one field without checks, so startDate may fall after
 * endDate and any unset field is null.
 */
package com.calvatro.finance.model.dto.report.invoicing;

import java.io.Serializable;
import java.util.Date;

public class RepInvoicingDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private Long companyId;

    /**
     * Date instances are kept by reference, so a caller that later mutates the Date it passed in
     * also changes this object.
     */
    private Date startDate;

    private Date endDate;

    private Date reportDate;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }
}
