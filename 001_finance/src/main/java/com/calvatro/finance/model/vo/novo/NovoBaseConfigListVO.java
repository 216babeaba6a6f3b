/*
 * Holds one store's Novo base config row, made of the store id, an order flag and a technical
 * service fee, as a mutable bean whose setters take any value; all three fields start null.
 */
package com.calvatro.finance.model.vo.novo;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class NovoBaseConfigListVO extends BaseVO {

    private Long storeId;

    private String orderFlag;

    /**
     * Kept at whatever scale it was set with; no rounding happens here.
     */
    private BigDecimal technicalServiceFee;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public BigDecimal getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(BigDecimal technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }
}
