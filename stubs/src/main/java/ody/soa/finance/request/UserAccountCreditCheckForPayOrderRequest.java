// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.math.BigDecimal;

import ody.soa.util.SoaDTO;

public class UserAccountCreditCheckForPayOrderRequest extends SoaDTO {

    private Long userId;
    private Long merchantId;
    private BigDecimal orderAmount;

    public Long getUserId() {
        return userId;
    }

    public UserAccountCreditCheckForPayOrderRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public UserAccountCreditCheckForPayOrderRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public UserAccountCreditCheckForPayOrderRequest setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }
}
