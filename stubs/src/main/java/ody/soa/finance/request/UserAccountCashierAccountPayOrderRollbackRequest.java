// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class UserAccountCashierAccountPayOrderRollbackRequest extends SoaDTO {

    private Long userId;
    private String orderCode;

    public Long getUserId() {
        return userId;
    }

    public UserAccountCashierAccountPayOrderRollbackRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public UserAccountCashierAccountPayOrderRollbackRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }
}
