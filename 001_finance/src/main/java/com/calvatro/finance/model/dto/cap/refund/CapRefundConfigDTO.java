/*
 * Holds one refund configuration record as coded fields: fund channel, refund method, promotion
 * type, company type, merchant type and an auto-refund status. It is a plain serializable carrier
 * with getters and setters and no logic or validation.
 */
package com.calvatro.finance.model.dto.cap.refund;

import java.io.Serializable;

public class CapRefundConfigDTO implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible field
     * changes. Change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 6924771685597300928L;

    private Long id;

    /**
     * 资金通道
     */
    private Integer refundAcctType;

    /**
     * 退款方式
     */
    private Integer payType;


    /**
     * The Integer fields are nullable codes whose meanings are defined outside this class. Null
     * means the field is not set.
     */
    private Integer orderPromotionType;

    private String companyType;

    private String merchantType;

    private Integer refundAutoStatus;


    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRefundAcctType() {
        return refundAcctType;
    }

    public void setRefundAcctType(Integer refundAcctType) {
        this.refundAcctType = refundAcctType;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
    }

    public Integer getRefundAutoStatus() {
        return refundAutoStatus;
    }

    public void setRefundAutoStatus(Integer refundAutoStatus) {
        this.refundAutoStatus = refundAutoStatus;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }
}
