/*
 * Holds a purchase bookkeeping company configuration as plain fields on top of BaseVO: a type
 * code, organisation names, tax rates and the bookkeeping company's id, name and EAS code.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.calvatro.project.support.base.model.BaseVO;

public class PurchaseBookkeepingCompanyConfigVO  extends BaseVO {

    /**
     * Integer code with no paired readable name here, unlike the list VO's taxRatesName.
     */
    private Integer type;

    private String orgNames;

    private String taxRates;

    /**
     * A Long, matching PurchaseBookkeepingCompanyConfigListVO, so the id moves between the two
     * with no conversion.
     */
    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    private String easCompanyCode;

    public String getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(String taxRates) {
        this.taxRates = taxRates;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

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
