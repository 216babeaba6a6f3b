// Stand-in for the vendor's CustomerInfo: the customers the signed-in employee may see.
package com.calvatro.user.client.model.dto;

import java.util.List;

public class CustomerInfo {

    private List<AuthCustomerDTO> authCustomerList;

    public List<AuthCustomerDTO> getAuthCustomerList() {
        return authCustomerList;
    }

    public void setAuthCustomerList(List<AuthCustomerDTO> authCustomerList) {
        this.authCustomerList = authCustomerList;
    }
}
