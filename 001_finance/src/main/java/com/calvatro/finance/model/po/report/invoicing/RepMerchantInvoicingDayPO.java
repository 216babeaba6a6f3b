package com.calvatro.finance.model.po.report.invoicing;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Row of table rep_merchant_invoicing_day; the audit columns come from BasePO.
 */
public class RepMerchantInvoicingDayPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    @Transient
    private List<Long> merchantIds;

    private String reportDateStart;

    private String reportDateEnd;

    private BigDecimal beginAmountWithoutTax;

    private BigDecimal beginAmountWithTax;

    private BigDecimal beginCount;

    private BigDecimal endAmountWithoutTax;

    private BigDecimal endAmountWithTax;

    private BigDecimal endCount;

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getReportDateStart() {
        return reportDateStart;
    }

    public void setReportDateStart(String reportDateStart) {
        this.reportDateStart = reportDateStart;
    }

    public String getReportDateEnd() {
        return reportDateEnd;
    }

    public void setReportDateEnd(String reportDateEnd) {
        this.reportDateEnd = reportDateEnd;
    }

    public BigDecimal getBeginAmountWithoutTax() {
        return beginAmountWithoutTax;
    }

    public void setBeginAmountWithoutTax(BigDecimal beginAmountWithoutTax) {
        this.beginAmountWithoutTax = beginAmountWithoutTax;
    }

    public BigDecimal getBeginAmountWithTax() {
        return beginAmountWithTax;
    }

    public void setBeginAmountWithTax(BigDecimal beginAmountWithTax) {
        this.beginAmountWithTax = beginAmountWithTax;
    }

    public BigDecimal getBeginCount() {
        return beginCount;
    }

    public void setBeginCount(BigDecimal beginCount) {
        this.beginCount = beginCount;
    }

    public BigDecimal getEndAmountWithoutTax() {
        return endAmountWithoutTax;
    }

    public void setEndAmountWithoutTax(BigDecimal endAmountWithoutTax) {
        this.endAmountWithoutTax = endAmountWithoutTax;
    }

    public BigDecimal getEndAmountWithTax() {
        return endAmountWithTax;
    }

    public void setEndAmountWithTax(BigDecimal endAmountWithTax) {
        this.endAmountWithTax = endAmountWithTax;
    }

    public BigDecimal getEndCount() {
        return endCount;
    }

    public void setEndCount(BigDecimal endCount) {
        this.endCount = endCount;
    }
}
