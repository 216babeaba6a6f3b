package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table channel_check_agreement; the audit columns come from BasePO.
 */
public class ChannelCheckAgreementPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    private BigDecimal actualTotalAmount;

    private BigDecimal erpSettlementAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }
}
