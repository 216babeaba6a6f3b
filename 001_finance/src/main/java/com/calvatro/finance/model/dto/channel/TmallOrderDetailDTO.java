/*
 * Holds one order detail with commission and service fee already as BigDecimal amounts, identified
 * by id and the external order code.
 */
package com.calvatro.finance.model.dto.channel;

import java.math.BigDecimal;

public class TmallOrderDetailDTO {
    private Long id;

    private String outOrderCode;

    /**
     * BigDecimal, so amounts should be compared with compareTo, since equals also weighs scale.
     */
    private BigDecimal commission;

    private BigDecimal serviceFee;

    /**
     * An Integer code despite the name, so any value, null included, can be stored.
     */
    private Integer commissionTypeEnum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public Integer getCommissionTypeEnum() {
        return commissionTypeEnum;
    }

    public void setCommissionTypeEnum(Integer commissionTypeEnum) {
        this.commissionTypeEnum = commissionTypeEnum;
    }
}
