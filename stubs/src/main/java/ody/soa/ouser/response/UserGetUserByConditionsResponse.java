// Stand-in for the vendor's ouser response class: a plain bean with the fields this program uses.
package ody.soa.ouser.response;

import ody.soa.util.SoaDTO;

public class UserGetUserByConditionsResponse extends SoaDTO {

    private String mobile;
    private String username;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
