// Stand-in for the vendor's UserContainer: the signed-in user; with the plain sign-in (finance.identity)
// every request is signed in.
package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.UserInfo;

public final class UserContainer {

    private UserContainer() {
    }

    public static UserInfo getUserInfo() {
        return EmployeeContainer.getUserInfo();
    }

    public static boolean isLogin() {
        return true;
    }
}
