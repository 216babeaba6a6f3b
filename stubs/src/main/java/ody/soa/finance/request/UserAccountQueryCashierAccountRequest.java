// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class UserAccountQueryCashierAccountRequest extends SoaDTO {

    private Long userId;
    private Long merchantId;

    public Long getUserId() {
        return userId;
    }

    public UserAccountQueryCashierAccountRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public UserAccountQueryCashierAccountRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }
}
