// Stand-in for the vendor's oms response class: a plain bean with the fields this program uses.
package ody.soa.oms.response;

import java.math.BigDecimal;
import ody.soa.util.SoaDTO;

public class OrderQueryListOrderResponse extends SoaDTO {

    private BigDecimal orderAmount;
    private Integer orderSource;
    private Long storeId;
    private String sysSource;

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
