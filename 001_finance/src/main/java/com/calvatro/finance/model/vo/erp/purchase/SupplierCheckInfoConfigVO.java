/*
 * Carries one supplier check configuration on top of BaseVO: a supplier, the bookkeeping company
 * it belongs to, and the check customer and check company codes and names, all as independent
 * mutable fields. It uses the same field names as SupplierCheckInfoConfigExcelVO for the supplier,
 * company name and check fields. It adds bookkeepingCompanyId and easCompanyCode, which have no
 * column there, and it has no createTime.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import com.calvatro.project.support.base.model.BaseVO;

public class SupplierCheckInfoConfigVO extends BaseVO {

    private String supplierCode;

    private String supplierName;

    /**
     * Boxed Long, so an unset company reads back as null, and nothing checks that it matches
     * bookkeepingCompanyName.
     */
    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    private String easCompanyCode;

    /**
     * Each code field is paired with a name field that is set separately, and the class does not
     * look names up from codes.
     */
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
