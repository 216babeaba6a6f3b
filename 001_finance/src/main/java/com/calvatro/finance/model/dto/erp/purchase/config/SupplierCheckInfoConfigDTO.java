/*
 * Holds one supplier check-info entry nested in ErpPurchaseSettlementCompanyConfigDTO, mapping a
 * supplier code and EAS company code to check customer and check company codes and names. It
 * mirrors the add request's supplier and check fields without the bookkeeping company id and name.
 * It carries no validation, so any field may be null.
 */
package com.calvatro.finance.model.dto.erp.purchase.config;

public class SupplierCheckInfoConfigDTO {

    private String supplierCode;

    private String supplierName;

    private String easCompanyCode;

    /**
     * 核算客户编码
     */
    private String checkCustomerCode;

    /**
     * 核算客户名称
     */
    private String checkCustomerName;

    /**
     * 核算公司编码
     */
    private String checkCompanyCode;

    /**
     * 核算公司名称
     */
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
