// Stand-in for the vendor's ouser request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with UserAccountProcessUserAccountResponse from the ouser stand-in.
package ody.soa.ouser.request;

import java.math.BigDecimal;
import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserAccountProcessUserAccountResponse;

public class UserAccountProcessUserAccountRequest extends SoaSdkRequest<UserAccountProcessUserAccountResponse> {

    private BigDecimal amount;
    private Long entityId;
    private String processDetailStr;
    private Integer processType;
    private Long relId;
    private String uniqueIdentification;

    public BigDecimal getAmount() {
        return amount;
    }

    public UserAccountProcessUserAccountRequest setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public Long getEntityId() {
        return entityId;
    }

    public UserAccountProcessUserAccountRequest setEntityId(Long entityId) {
        this.entityId = entityId;
        return this;
    }

    public String getProcessDetailStr() {
        return processDetailStr;
    }

    public UserAccountProcessUserAccountRequest setProcessDetailStr(String processDetailStr) {
        this.processDetailStr = processDetailStr;
        return this;
    }

    public Integer getProcessType() {
        return processType;
    }

    public UserAccountProcessUserAccountRequest setProcessType(Integer processType) {
        this.processType = processType;
        return this;
    }

    public Long getRelId() {
        return relId;
    }

    public UserAccountProcessUserAccountRequest setRelId(Long relId) {
        this.relId = relId;
        return this;
    }

    public String getUniqueIdentification() {
        return uniqueIdentification;
    }

    public UserAccountProcessUserAccountRequest setUniqueIdentification(String uniqueIdentification) {
        this.uniqueIdentification = uniqueIdentification;
        return this;
    }
}
