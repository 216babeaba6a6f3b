// Stand-in for the vendor's ouser request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<UserRoleQueryUserRoleListByUserIdAndRoleIdResponse> from the ouser stand-in.
package ody.soa.ouser.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserRoleQueryUserRoleListByUserIdAndRoleIdResponse;

public class UserRoleQueryUserRoleListByUserIdAndRoleIdRequest extends SoaSdkRequest<List<UserRoleQueryUserRoleListByUserIdAndRoleIdResponse>> {

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public UserRoleQueryUserRoleListByUserIdAndRoleIdRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }
}
