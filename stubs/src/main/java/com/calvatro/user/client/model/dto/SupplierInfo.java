// Stand-in for the vendor's SupplierInfo (type of EmployeeContainer.getSupplierInfo()): the suppliers the signed-in employee may see.
package com.calvatro.user.client.model.dto;

import java.util.List;

public class SupplierInfo {

    private List<AuthSupplierDTO> authSupplierList;

    public List<AuthSupplierDTO> getAuthSupplierList() {
        return authSupplierList;
    }

    public void setAuthSupplierList(List<AuthSupplierDTO> authSupplierList) {
        this.authSupplierList = authSupplierList;
    }
}
