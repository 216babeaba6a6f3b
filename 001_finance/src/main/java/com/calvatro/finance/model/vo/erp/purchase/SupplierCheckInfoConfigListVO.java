/*
 * Carries one list row of supplier check-info settings as a plain bean extending BaseVO. Each
 * field has a plain getter and setter with no checks, defaults or derived values, so a getter
 * returns exactly the last value set, or null if none was set. Because rows are filled by matching
 * field names, renaming a field here quietly stops that one field from being copied in, while the
 * rest still arrive.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.calvatro.project.support.base.model.BaseVO;

/**
 * One row of the supplier check-info config list; the fields of the config row are copied in by name.
 */
public class SupplierCheckInfoConfigListVO extends BaseVO {

    /**
     * Supplier data comes as a String code plus a display name, and the same code-and-name pairing
     * repeats for the check customer and the check company below; no pair is kept in step by this
     * class.
     */
    private String supplierCode;
    private String supplierName;
    /**
     * The bookkeeping company is the only one keyed by a Long id rather than a String code; its
     * name and easCompanyCode are separate fields and are never filled from the id here.
     */
    private Long bookkeepingCompanyId;
    private String bookkeepingCompanyName;
    private String easCompanyCode;
    private String checkCustomerCode;
    private String checkCustomerName;
    private String checkCompanyCode;
    private String checkCompanyName;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public String getCheckCustomerCode() {
        return checkCustomerCode;
    }

    public void setCheckCustomerCode(String checkCustomerCode) {
        this.checkCustomerCode = checkCustomerCode;
    }

    public String getCheckCustomerName() {
        return checkCustomerName;
    }

    public void setCheckCustomerName(String checkCustomerName) {
        this.checkCustomerName = checkCustomerName;
    }

    public String getCheckCompanyCode() {
        return checkCompanyCode;
    }

    public void setCheckCompanyCode(String checkCompanyCode) {
        this.checkCompanyCode = checkCompanyCode;
    }

    public String getCheckCompanyName() {
        return checkCompanyName;
    }

    public void setCheckCompanyName(String checkCompanyName) {
        this.checkCompanyName = checkCompanyName;
    }
}
