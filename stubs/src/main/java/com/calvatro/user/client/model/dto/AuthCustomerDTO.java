// Stand-in for the vendor's AuthCustomerDTO: a customer the signed-in user may see.
package com.calvatro.user.client.model.dto;

public class AuthCustomerDTO {

    private Long customerId;

    private Integer customerType;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }
}
