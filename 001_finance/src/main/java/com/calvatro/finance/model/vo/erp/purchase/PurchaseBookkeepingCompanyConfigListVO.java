/*
 * Holds one row of a purchase bookkeeping company configuration list for JSON output: tax rates,
 * organisation names, the bookkeeping company's id, name and EAS code, and a creation time. It has
 * no base class and no Excel annotations.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class PurchaseBookkeepingCompanyConfigListVO {

    private Long id;

    /**
     * Tax rates kept as one string, with readable text in taxRatesName; nothing here parses or
     * checks either.
     */
    private String taxRates;

    private String taxRatesName;

    private String orgNames;

    /**
     * A Long here, while ErpPurchaseSettlementBillVO keeps the same-named field as a String.
     */
    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    private String easCompanyCode;

    /**
     * No timezone is given, so Jackson's configured default zone applies, unlike the fixed GMT+8
     * in the settlement bill VOs.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    public String getOrgNames() {
        return orgNames;
    }

    public void setOrgNames(String orgNames) {
        this.orgNames = orgNames;
    }

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getTaxRatesName() {
        return taxRatesName;
    }

    public void setTaxRatesName(String taxRatesName) {
        this.taxRatesName = taxRatesName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(String taxRates) {
        this.taxRates = taxRates;
    }

    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
