/*
 * Carries one purchase bookkeeping company configuration: a type code, the company id, name and
 * code, and text fields for tax rates and organisation names, each with a plain getter and setter.
 */
package com.calvatro.finance.model.po.erp.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table erp_purchase_bookkeeping_company_config; the audit columns come from BasePO.
 */
public class ErpPurchaseBookkeepingCompanyConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer type;

    private Long bookkeepingCompanyId;

    /**
     * taxRates and orgNames are plain Strings, unlike the BigDecimal taxRate in the detail rows.
     * This class neither parses nor checks their content, so whatever format they use is set by
     * the code that writes them.
     */
    private String taxRates;

    private String orgNames;

    // Written from the add request and read back by the company config list.
    private String bookkeepingCompanyName;

    private String easCompanyCode;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The id and the name are stored separately; the name is not looked up from the id here.
     */
    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(String taxRates) {
        this.taxRates = taxRates;
    }

    public String getOrgNames() {
        return orgNames;
    }

    public void setOrgNames(String orgNames) {
        this.orgNames = orgNames;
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
}
