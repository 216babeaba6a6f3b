// Stand-in for the vendor's base DTO: the id and company id that SOA beans carry.
package ody.soa.util;

import java.io.Serializable;

public class BaseDTO implements Serializable {

    private Long id;
    private Long companyId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
