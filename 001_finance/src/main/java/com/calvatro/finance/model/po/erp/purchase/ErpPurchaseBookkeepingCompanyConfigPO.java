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

    private String taxRates;

    private String orgNames;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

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
}
