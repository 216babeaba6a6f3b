// Stand-in for the vendor's ouser request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with UserAccountQueryUserAccountResponse from the ouser stand-in.
package ody.soa.ouser.request;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserAccountQueryUserAccountResponse;

public class UserAccountQueryUserAccountRequest extends SoaSdkRequest<UserAccountQueryUserAccountResponse> {

    private Long entityId;
    private Integer entityType;
    private Integer subType;
    private Integer type;

    public Long getEntityId() {
        return entityId;
    }

    public UserAccountQueryUserAccountRequest setEntityId(Long entityId) {
        this.entityId = entityId;
        return this;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public UserAccountQueryUserAccountRequest setEntityType(Integer entityType) {
        this.entityType = entityType;
        return this;
    }

    public Integer getSubType() {
        return subType;
    }

    public UserAccountQueryUserAccountRequest setSubType(Integer subType) {
        this.subType = subType;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public UserAccountQueryUserAccountRequest setType(Integer type) {
        this.type = type;
        return this;
    }
}
