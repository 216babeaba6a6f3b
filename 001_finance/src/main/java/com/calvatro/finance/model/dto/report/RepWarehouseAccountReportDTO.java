/*
 * Joins range bounds for create and report times and paging fields with the columns of a warehouse
 * account row. That row holds id, report and warehouse codes, company, currency code, text forms
 * of the two times, and start, transaction and end amounts. Each member is a plain get/set pair,
 * so no range is validated, no text is formatted from a Date and no amount is derived.
 */
package com.calvatro.finance.model.dto.report;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RepWarehouseAccountReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Begin and end bounds are separate fields; nothing checks that createTimeBegin is not after
     * createTimeEnd, and either may be null.
     */
    private Date createTimeBegin;

    private Date createTimeEnd;

    /**
     * The report-time bounds work the same way and are independent of the create-time pair.
     */
    private Date reportTimeBegin;

    private Date reportTimeEnd;

    private Integer currentPage;

    private Integer itemsPerPage;

    private Long id;

    private String reportCode;

    private String warehouseCode;

    private String warehouseName;

    private Long companyId;

    private String companyName;

    /**
     * The BigDecimal amounts carry no currency of their own; currencyCode is the only currency
     * marker in this type, and it is not validated.
     */
    private String currencyCode;

    /**
     * Text kept apart from the Date range fields; setting a time bound never fills createTimeText
     * or reportTimeText.
     */
    private String createTimeText;

    private String reportTimeText;

    private BigDecimal startPeriodAmount;

    private BigDecimal transAmount;

    /**
     * Stored as set; nothing here computes it from startPeriodAmount and transAmount, so 100 and
     * 25 do not make it 125 unless a caller sets that.
     */
    private BigDecimal endPeriodAmount;

    /**
     * Returns the stored Date itself, so edits made to it change this object.
     */
    public Date getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(Date createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Date getReportTimeBegin() {
        return reportTimeBegin;
    }

    public void setReportTimeBegin(Date reportTimeBegin) {
        this.reportTimeBegin = reportTimeBegin;
    }

    public Date getReportTimeEnd() {
        return reportTimeEnd;
    }

    public void setReportTimeEnd(Date reportTimeEnd) {
        this.reportTimeEnd = reportTimeEnd;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public String getReportTimeText() {
        return reportTimeText;
    }

    public void setReportTimeText(String reportTimeText) {
        this.reportTimeText = reportTimeText;
    }

    public BigDecimal getStartPeriodAmount() {
        return startPeriodAmount;
    }

    public void setStartPeriodAmount(BigDecimal startPeriodAmount) {
        this.startPeriodAmount = startPeriodAmount;
    }

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }

    public BigDecimal getEndPeriodAmount() {
        return endPeriodAmount;
    }

    public void setEndPeriodAmount(BigDecimal endPeriodAmount) {
        this.endPeriodAmount = endPeriodAmount;
    }
}
