// Stand-in for the vendor's UserCookie (type of EmployeeContainer.getUserCookie()): the platform carried by the sign-in cookie.
package com.calvatro.user.client.model.dto;

public class UserCookie {

    private Integer platformId;

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }
}
