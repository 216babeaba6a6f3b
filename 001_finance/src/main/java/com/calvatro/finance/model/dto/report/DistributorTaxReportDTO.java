/*
 * Bundles fields named for paging and date ranges with a distributor's identity, certificate data,
 * income, four donation amounts, a tax rate, and tax and derate amounts, all as plain get/set
 * pairs with no logic. Every field is a reference type, so each starts null and reads back null
 * until its setter runs. No setter checks or converts its argument, and no value is computed from
 * another.
 */
package com.calvatro.finance.model.dto.report;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DistributorTaxReportDTO implements Serializable {
    /**
     * Fixed at 1L, so Java serialization still reads older streams after fields are added; a field
     * missing from the stream reads back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer with no bound checked, so zero, negative or null values pass through as given.
     */
    private Integer itemsPerPage;

    /**
     * Date-typed range bound kept apart from the String beginDate and endDate; setting either form
     * never updates the other.
     */
    private Date beginDateTime;

    private Date endDateTime;

    private Integer currentPage;

    /**
     * Plain String with no format check.
     */
    private String yearMonth;

    private Long distributorId;

    private String distributorName;

    /**
     * certType and certNo are independent Strings; nothing pairs or validates them.
     */
    private String certType;

    private String certNo;

    private String beginDate;

    private String endDate;

    private BigDecimal incomeAmount;

    private BigDecimal donationAmount;

    /**
     * donationAmount through donationAmount4 are four independent slots; nothing here sums them or
     * relates them to incomeAmount.
     */
    private BigDecimal donationAmount2;

    private BigDecimal donationAmount3;

    private BigDecimal donationAmount4;

    /**
     * Long, unlike the BigDecimal amounts, so only whole numbers fit and a fractional rate cannot
     * be stored here.
     */
    private Long taxRate;

    /**
     * Set directly; nothing here computes it from incomeAmount and taxRate.
     */
    private BigDecimal taxAmount;

    private BigDecimal derateAmount;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this DTO's value.
     */
    public Date getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(Date beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(BigDecimal donationAmount) {
        this.donationAmount = donationAmount;
    }

    public BigDecimal getDonationAmount2() {
        return donationAmount2;
    }

    public void setDonationAmount2(BigDecimal donationAmount2) {
        this.donationAmount2 = donationAmount2;
    }

    public BigDecimal getDonationAmount3() {
        return donationAmount3;
    }

    public void setDonationAmount3(BigDecimal donationAmount3) {
        this.donationAmount3 = donationAmount3;
    }

    public BigDecimal getDonationAmount4() {
        return donationAmount4;
    }

    public void setDonationAmount4(BigDecimal donationAmount4) {
        this.donationAmount4 = donationAmount4;
    }

    public Long getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Long taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Read and written on its own; no method in this type combines it with taxAmount.
     */
    public BigDecimal getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(BigDecimal derateAmount) {
        this.derateAmount = derateAmount;
    }
}
