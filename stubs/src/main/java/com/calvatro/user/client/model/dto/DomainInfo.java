// Stand-in for the vendor's DomainInfo (type of EmployeeContainer.getDomainInfo()): the platform the signed-in employee works on.
package com.calvatro.user.client.model.dto;

public class DomainInfo {

    private Integer platformId;

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }
}
