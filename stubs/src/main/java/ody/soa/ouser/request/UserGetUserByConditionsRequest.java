// Stand-in for the vendor's ouser request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<UserGetUserByConditionsResponse> from the ouser stand-in.
package ody.soa.ouser.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserGetUserByConditionsResponse;

public class UserGetUserByConditionsRequest extends SoaSdkRequest<List<UserGetUserByConditionsResponse>> {

    private List<Long> userIdList;

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public UserGetUserByConditionsRequest setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
        return this;
    }
}
