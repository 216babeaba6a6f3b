/*
 * Groups paging fields, start and end dates, lists of wholesale ids and merchant stores, a type
 * code, a supplier code, a target id, sale and cost amounts each with and without tax, a cost rate
 * amount and an export value in one serializable bean. Each field has only a getter and a setter
 * that pass it through unchanged, with no checks and no derived values.
 */
package com.calvatro.finance.model.dto.report.statement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class WholesaleReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * startDate and endDate are not checked against each other here: either may be null, and
     * nothing requires start to come before end.
     */
    private Date startDate;

    private Date endDate;

    /**
     * wholesaleIds keeps the caller's List object rather than a copy, so edits to that list after
     * the setter call show up through the getter.
     */
    private List<Long> wholesaleIds;

    private Integer type;

    private String supplierCode;

    private Long targetId;

    /**
     * The with-tax and without-tax amounts are held independently, and no tax rate is stored or
     * applied, so the class cannot check that they agree.
     */
    private BigDecimal saleAmountWithTax;

    private BigDecimal saleAmountWithoutTax;

    private BigDecimal costWithTaxAmount;

    private BigDecimal costWithoutTaxAmount;

    /**
     * costRateAmount is not computed from the cost and sale fields; it holds whatever the caller
     * set.
     */
    private BigDecimal costRateAmount;

    /**
     * merchantStoreList, like wholesaleIds, is stored by reference, and a null list stays null
     * rather than being replaced by an empty one.
     */
    private List<Long> merchantStoreList;

    private Integer export;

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

    public List<Long> getWholesaleIds() {
        return wholesaleIds;
    }

    public void setWholesaleIds(List<Long> wholesaleIds) {
        this.wholesaleIds = wholesaleIds;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public BigDecimal getSaleAmountWithTax() {
        return saleAmountWithTax;
    }

    public void setSaleAmountWithTax(BigDecimal saleAmountWithTax) {
        this.saleAmountWithTax = saleAmountWithTax;
    }

    public BigDecimal getSaleAmountWithoutTax() {
        return saleAmountWithoutTax;
    }

    public void setSaleAmountWithoutTax(BigDecimal saleAmountWithoutTax) {
        this.saleAmountWithoutTax = saleAmountWithoutTax;
    }

    public BigDecimal getCostWithTaxAmount() {
        return costWithTaxAmount;
    }

    public void setCostWithTaxAmount(BigDecimal costWithTaxAmount) {
        this.costWithTaxAmount = costWithTaxAmount;
    }

    public BigDecimal getCostWithoutTaxAmount() {
        return costWithoutTaxAmount;
    }

    public void setCostWithoutTaxAmount(BigDecimal costWithoutTaxAmount) {
        this.costWithoutTaxAmount = costWithoutTaxAmount;
    }

    public BigDecimal getCostRateAmount() {
        return costRateAmount;
    }

    public void setCostRateAmount(BigDecimal costRateAmount) {
        this.costRateAmount = costRateAmount;
    }

    public List<Long> getMerchantStoreList() {
        return merchantStoreList;
    }

    public void setMerchantStoreList(List<Long> merchantStoreList) {
        this.merchantStoreList = merchantStoreList;
    }

    public Integer getExport() {
        return export;
    }

    public void setExport(Integer export) {
        this.export = export;
    }
}
