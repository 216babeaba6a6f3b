// Stand-in for the vendor's AuthSupplierDTO: a supplier the signed-in user may see.
package com.calvatro.user.client.model.dto;

public class AuthSupplierDTO {

    private String supplierCode;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
