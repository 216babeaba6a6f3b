/*
 * Puts fields named for filtering, paging and export (distributor, company, currentPage,
 * itemsPerPage, isExport) next to five BigDecimal balance columns in one get/set bean with no
 * logic. Each field starts null and holds whatever its setter last received.
 */
package com.calvatro.finance.model.dto.report;

import java.io.Serializable;
import java.math.BigDecimal;

public class RepDistributorAgingDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long distributorId;

    private String distributorName;

    /**
     * Paging values are not checked; a null or zero currentPage is stored as given.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private Long companyId;

    /**
     * Integer rather than Boolean, so any int or null fits and nothing restricts it to two values;
     * getIsExport exposes it under the bean property name isExport.
     */
    private Integer isExport;

    /**
     * balanceAmount is its own field and nothing here sums balanceAmount1 to balanceAmount4 into
     * it; for example, 10, 20, 30 and 40 in those slots leave balanceAmount at whatever was set,
     * not 100.
     */
    private BigDecimal balanceAmount;

    private BigDecimal balanceAmount1;

    private BigDecimal balanceAmount2;

    private BigDecimal balanceAmount3;

    private BigDecimal balanceAmount4;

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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsExport() {
        return isExport;
    }

    public void setIsExport(Integer isExport) {
        this.isExport = isExport;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getBalanceAmount1() {
        return balanceAmount1;
    }

    public void setBalanceAmount1(BigDecimal balanceAmount1) {
        this.balanceAmount1 = balanceAmount1;
    }

    public BigDecimal getBalanceAmount2() {
        return balanceAmount2;
    }

    public void setBalanceAmount2(BigDecimal balanceAmount2) {
        this.balanceAmount2 = balanceAmount2;
    }

    public BigDecimal getBalanceAmount3() {
        return balanceAmount3;
    }

    public void setBalanceAmount3(BigDecimal balanceAmount3) {
        this.balanceAmount3 = balanceAmount3;
    }

    public BigDecimal getBalanceAmount4() {
        return balanceAmount4;
    }

    public void setBalanceAmount4(BigDecimal balanceAmount4) {
        this.balanceAmount4 = balanceAmount4;
    }
}
