// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class UserAccountQueryAccountInfoRequest extends SoaDTO {

    private Long accountId;
    private Long userId;
    private Integer accountType;
    private Long merchantId;

    public Long getAccountId() {
        return accountId;
    }

    public UserAccountQueryAccountInfoRequest setAccountId(Long accountId) {
        this.accountId = accountId;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public UserAccountQueryAccountInfoRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public UserAccountQueryAccountInfoRequest setAccountType(Integer accountType) {
        this.accountType = accountType;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public UserAccountQueryAccountInfoRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }
}
