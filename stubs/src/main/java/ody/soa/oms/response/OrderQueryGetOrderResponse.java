// Stand-in for the vendor's oms response class: a plain bean with the fields this program uses.
package ody.soa.oms.response;

import java.math.BigDecimal;
import ody.soa.util.SoaDTO;

public class OrderQueryGetOrderResponse extends SoaDTO {

    private String sysSource;
    private Long userId;
    private BigDecimal paymentAmount;

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
